/*
 * Checks that a POYNT-type device whose billing service reports no subscription shows the
 * activation dialog at startup. The device type is a static setting in DeviceTypeFactory, so the
 * test saves it when the instance is built and restores it afterwards. The billing intent is bound
 * to a bare Binder and the splash screen is launched. The main looper is then drained before the
 * fragment manager is searched by the dialog's simple class name.
 */
package com.albezo.servio.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Looper;

import co.poynt.os.model.Intents;

import com.albezo.servio.device.DeviceTypeFactory;
import com.albezo.servio.fragment.dialog.PoyntBillingActivationDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityBillingTest {

    /**
     * Read when the test instance is built, before the test changes it, so restoreDevice can put
     * back the type other tests expect.
     */
    private final DeviceTypeFactory.EcrDeviceType previous = DeviceTypeFactory.getDeviceType();

    @After
    public void restoreDevice() {
        DeviceTypeFactory.setDeviceType(previous);
    }

    @Test
    public void withoutASubscriptionThePoyntActivationDialogIsShown() {
        DeviceTypeFactory.setDeviceType(DeviceTypeFactory.EcrDeviceType.POYNT);
        Application app = RuntimeEnvironment.getApplication();
        // The Poynt OS billing service: a binder from outside this app, which has no subscription.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intents.getInAppBillingIntent(),
                new ComponentName("com.poynt.store", "InAppBilling"), new Binder());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks still queued on the main looper, so work posted after startup has run
        // before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.getSupportFragmentManager().findFragmentByTag(
                PoyntBillingActivationDialogFragment.class.getSimpleName()) instanceof PoyntBillingActivationDialogFragment);
    }
}
