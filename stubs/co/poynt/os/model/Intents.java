// Stand-in for the Poynt SDK (not served): intents that reach the Poynt OS services (absent here).
package co.poynt.os.model;

import android.content.ComponentName;
import android.content.Intent;

public class Intents {
    public static final ComponentName COMPONENT_POYNT_BUSINESS_SERVICE =
            new ComponentName("co.poynt.services", "co.poynt.os.services.v1.PoyntBusinessService");
    public static final ComponentName COMPONENT_POYNT_ACCESSORY_SERVICE =
            new ComponentName("co.poynt.services", "co.poynt.os.services.v1.PoyntAccessoryManager");
    public static final ComponentName COMPONENT_POYNT_SECOND_SCREEN_SERVICE_V2 =
            new ComponentName("co.poynt.services", "co.poynt.os.services.v2.PoyntSecondScreenService");

    public static Intent getComponentIntent(ComponentName component) {
        return new Intent().setComponent(component);
    }

    public static Intent getInAppBillingIntent() {
        return new Intent("com.poynt.store.PoyntInAppBillingService.BIND").setPackage("com.poynt.store");
    }
}
