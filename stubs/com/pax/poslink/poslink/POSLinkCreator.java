// Stand-in for the PAX POSLink SDK (not served): makes a PosLink bound to the stand-in terminal.
package com.pax.poslink.poslink;

import android.content.Context;

import com.pax.poslink.PosLink;

public class POSLinkCreator {
    public static PosLink createPoslink(Context context) {
        return new PosLink();
    }
}
