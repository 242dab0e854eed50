package com.rc.sdk.printer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Collects what the stand-in Star port writes (it writes to standard output) and waits on the
 * main looper for a send to report back.
 */
class StarPrintCapture {

    private final PrintStream original = System.out;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    StarPrintCapture() {
        System.setOut(new PrintStream(written, true));
    }

    void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.setOut(original);
    }

    byte[] bytes() {
        return written.toByteArray();
    }

    String text() {
        return written.toString();
    }

    static boolean contains(byte[] haystack, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= haystack.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
