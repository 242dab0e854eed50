// Stand-in for the PAX POSLink SDK (not served): the SDK's log, written to standard error.
package com.pax.poslink.util;

public class LogStaticWrapper {
    private static final LogStaticWrapper LOG = new LogStaticWrapper();

    public static LogStaticWrapper getLog() {
        return LOG;
    }

    public void exceptionLog(Exception e) {
        e.printStackTrace();
    }
}
