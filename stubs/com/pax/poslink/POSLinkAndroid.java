// Stand-in for the PAX POSLink SDK (not served): SDK start-up; the stand-in terminal needs no set-up.
package com.pax.poslink;

import android.content.Context;

public class POSLinkAndroid {
    public static void init(Context context, CommSetting commSetting) {
    }
}
