package com.albezo.webservice;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;

import sun.misc.Unsafe;

/**
 * Host fix for tests only: the JDK's HttpURLConnection, which Volley's HurlStack uses under
 * Robolectric, refuses PATCH (Android's allows it). This adds PATCH to its allowed methods.
 */
final class PatchMethodHostFix {

    private PatchMethodHostFix() {
    }

    static synchronized void allowPatch() throws Exception {
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field methods = HttpURLConnection.class.getDeclaredField("methods");
        Object base = unsafe.staticFieldBase(methods);
        long offset = unsafe.staticFieldOffset(methods);
        String[] allowed = (String[]) unsafe.getObject(base, offset);
        if (!Arrays.asList(allowed).contains("PATCH")) {
            String[] withPatch = Arrays.copyOf(allowed, allowed.length + 1);
            withPatch[allowed.length] = "PATCH";
            unsafe.putObject(base, offset, withPatch);
        }
    }
}
