/*
 * Callback that forwards raw touch events so the receiver can read their coordinates.
 */
package com.albezo.servio.listener;

import android.view.MotionEvent;

public interface SwipeTouchCallback {
    void getTouchCoordinates(MotionEvent ev);
}
