/*
 * Sends a prepared command byte array to a Star printer on its own thread and reports the outcome
 * to a SendCallback on the main thread. It either uses a port the caller already opened, which it
 * leaves open, or opens one from a port name and settings and releases it afterwards. Before
 * writing, it only checks that the status reply has a non-zero length, not what the status
 * reports. All the work runs while holding the shared lock object, so threads built with the same
 * lock send one at a time.
 */
package com.rc.sdk.printer.stario;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;

class SendCommandDoNotCheckConditionThread extends Thread {
    private final StarCommunication.SendCallback mCallback;
    private final byte[] mCommands;
    private String mPortName = null;
    private String mPortSettings;
    private int mTimeout;
    private Context mContext;
    private StarIOPort mPort;
    private final Object mLock;

    /**
     * Uses a port the caller already opened; this thread does not release it.
     */
    SendCommandDoNotCheckConditionThread(Object lock, byte[] commands, StarIOPort port, StarCommunication.SendCallback callback) {
        mLock = lock;
        mCommands = commands;
        mPort = port;
        mCallback = callback;
    }

    /**
     * Opens the port by name inside run and releases it when done.
     */
    SendCommandDoNotCheckConditionThread(Object lock, byte[] commands, String portName, String portSettings,
                                         int timeout, Context context, StarCommunication.SendCallback callback) {
        mLock = lock;
        mCommands = commands;
        mPortName = portName;
        mPortSettings = portSettings;
        mTimeout = timeout;
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void run() {
        boolean result = false;
        // Holds the stage reached, so a StarIOPortException leaves ErrorOpenPort if opening
        // failed, or ErrorWritePort if the status read or the write failed.
        StarCommunication.Result communicateResult = StarCommunication.Result.ErrorOpenPort;

        synchronized (mLock) {
            try {
                if (mPort == null) {
                    if (mPortName == null) {
                        resultSendCallback(false, communicateResult, mCallback);
                        return;
                    }

                    mPort = StarIOPort.getPort(mPortName, mPortSettings, mTimeout, mContext);
                }

                if (mPort == null) {
                    communicateResult = StarCommunication.Result.ErrorOpenPort;
                    resultSendCallback(false, communicateResult, mCallback);
                    return;
                }

                communicateResult = StarCommunication.Result.ErrorWritePort;
                StarPrinterStatus status = mPort.retreiveStatus();

                // An empty status reply is turned into an exception, so the send ends as
                // ErrorWritePort without writing.
                if (status.rawLength == 0) {
                    throw new StarIOPortException("Unable to communicate with printer.");
                }

                communicateResult = StarCommunication.Result.ErrorWritePort;
                mPort.writePort(mCommands, 0, mCommands.length);
                communicateResult = StarCommunication.Result.Success;
                result = true;

            } catch (StarIOPortException e) {
            }

            if (mPort != null) {
                // Only ports opened here by name are released; a caller's port stays open.
                if (mPortName != null) {
                    try {
                        StarIOPort.releasePort(mPort);
                    } catch (StarIOPortException e) {
                    }

                    mPort = null;
                }
            }

            resultSendCallback(result, communicateResult, mCallback);
        }
    }

    private static void resultSendCallback(final boolean result, final StarCommunication.Result communicateResult, final StarCommunication.SendCallback callback) {
        if (callback != null) {
            // Posts to the main looper, so onStatus always runs on the main thread, after the lock
            // is released.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStatus(result, communicateResult);
                }
            });
        }
    }
}
