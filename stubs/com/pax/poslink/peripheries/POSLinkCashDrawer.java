// Stand-in for the PAX POSLink SDK (not served): the cash drawer; opening it is written to standard output.
package com.pax.poslink.peripheries;

import android.content.Context;

public class POSLinkCashDrawer {
    public static POSLinkCashDrawer getInstance(Context context) {
        return new POSLinkCashDrawer();
    }

    public ProcessResult open() {
        System.out.println("[PAX cash drawer] open");
        return new ProcessResult("000000", "OK");
    }
}
