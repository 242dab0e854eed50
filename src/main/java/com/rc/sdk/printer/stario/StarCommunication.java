package com.rc.sdk.printer.stario;

import android.content.Context;

/**
 * Sends command bytes to a Star printer on a background thread; the result reaches the callback
 * on the main thread.
 */
public class StarCommunication {

    public enum Result {
        Success,
        ErrorOpenPort,
        ErrorBeginCheckedBlock,
        ErrorEndCheckedBlock,
        ErrorWritePort,
        ErrorReadPort,
    }

    public interface SendCallback {
        void onStatus(boolean result, Result communicateResult);
    }

    /**
     * Opens the port by name, writes the commands once the printer answers a status request, and
     * releases the port. Sends sharing the same lock run one after another.
     */
    public static void sendCommands(Object lock, byte[] commands, String portName, String portSettings, int timeout,
                                    Context context, SendCallback callback) {
        new SendCommandDoNotCheckConditionThread(lock, commands, portName, portSettings, timeout, context, callback).start();
    }
}
