/*
 * The Builder gathers the settings, and the constructor wires click, long-click and touch
 * listeners onto both buttons. A tap calls increment or decrement once. A long press sets a
 * direction flag and posts the one shared runnable, which steps and reposts itself while its flag
 * is set; lifting or cancelling the touch clears the flag and ends the loop. Every step reads the
 * current value back from the counter view, so the listener must write the number it gets into
 * that view, or each step starts from the same text.
 */
package com.albezo.servio.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Steps a number up and down with a pair of buttons. A tap moves it one step; holding a button
 * keeps stepping every counterDelay ms until it is released. The number starts from the counter
 * view's text, or from startNumber while that text holds no number. The new value goes to the
 * listener, which shows it.
 */
public class CounterHandler {
    /**
     * Bound to the main looper, so repeated steps run on the UI thread, like the touch events that
     * start and stop them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View incrementalView;
    private final View decrementalView;
    private final TextView counterView;
    private final long minRange;
    private final long maxRange;
    private final long startNumber;
    private final long counterStep;
    private final long counterDelay;
    private final boolean isCycle;
    private final CounterListener listener;

    /**
     * Set by a long press and cleared on touch up or cancel. The runnable stops reposting once
     * both are false.
     */
    private boolean autoIncrement;
    private boolean autoDecrement;

    private final Runnable counterRunnable = new Runnable() {
        @Override
        public void run() {
            // Increment is checked first, so if both flags were set, the runnable would only count
            // up.
            if (autoIncrement) {
                increment();
                handler.postDelayed(this, counterDelay);
            } else if (autoDecrement) {
                decrement();
                handler.postDelayed(this, counterDelay);
            }
        }
    };

    private CounterHandler(Builder builder) {
        incrementalView = builder.incrementalView;
        decrementalView = builder.decrementalView;
        counterView = builder.counterView;
        minRange = builder.minRange;
        maxRange = builder.maxRange;
        startNumber = builder.startNumber;
        counterStep = builder.counterStep;
        counterDelay = builder.counterDelay;
        isCycle = builder.isCycle;
        listener = builder.listener;
        initDecrementalView();
        initIncrementalView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initIncrementalView() {
        incrementalView.setOnClickListener(v -> increment());
        incrementalView.setOnLongClickListener(v -> {
            autoIncrement = true;
            handler.postDelayed(counterRunnable, counterDelay);
            // Returning true consumes the long press, so no click, and no extra step, follows on
            // release.
            return true;
        });
        incrementalView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                autoIncrement = false;
            }
            // Returns false so the view still handles the touch itself and can fire its click and
            // long-click.
            return false;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initDecrementalView() {
        decrementalView.setOnClickListener(v -> decrement());
        decrementalView.setOnLongClickListener(v -> {
            autoDecrement = true;
            handler.postDelayed(counterRunnable, counterDelay);
            return true;
        });
        decrementalView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                autoDecrement = false;
            }
            return false;
        });
    }

    /** Past maxRange the number goes to minRange when cycling, else it stays at maxRange. */
    private void increment() {
        // With range 1 to 10, step 1 and text 10, 11 is past the top, giving 1 when cycling, else
        // 10. Cycling lands on minRange itself with no carry-over, so step 3 from 9 also gives 1.
        long number = currentNumber() + counterStep;
        if (number > maxRange) {
            number = isCycle ? minRange : maxRange;
        }
        if (listener != null) {
            listener.onIncrement(counterView, number);
        }
    }

    /** Below minRange the number goes to maxRange when cycling, else it stays at minRange. */
    private void decrement() {
        // With range 1 to 10, step 1 and text 1, 0 is below the bottom, giving 10 when cycling,
        // else 1.
        long number = currentNumber() - counterStep;
        if (number < minRange) {
            number = isCycle ? maxRange : minRange;
        }
        if (listener != null) {
            listener.onDecrement(counterView, number);
        }
    }

    /** The whole part of the number in the counter view, or startNumber if it has none. */
    private long currentNumber() {
        // With no counter view, the empty string is parsed; that fails, so startNumber is used.
        String text = counterView == null ? "" : counterView.getText().toString().trim();
        try {
            // The cast truncates toward zero: 3.7 gives 3 and -2.9 gives -2.
            return (long) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return startNumber;
        }
    }

    public interface CounterListener {
        void onIncrement(View view, long number);

        void onDecrement(View view, long number);
    }

    public static final class Builder {
        private View incrementalView;
        private View decrementalView;
        private TextView counterView;
        /**
         * Defaults are the full long range, start 0, step 1, a 50 ms repeat and no cycling.
         */
        private long minRange = Long.MIN_VALUE;
        private long maxRange = Long.MAX_VALUE;
        private long startNumber = 0;
        private long counterStep = 1;
        private long counterDelay = 50;
        private boolean isCycle;
        private CounterListener listener;

        public Builder setCounterView(TextView counterView) {
            this.counterView = counterView;
            return this;
        }

        public Builder incrementalView(View incrementalView) {
            this.incrementalView = incrementalView;
            return this;
        }

        public Builder decrementalView(View decrementalView) {
            this.decrementalView = decrementalView;
            return this;
        }

        public Builder minRange(long minRange) {
            this.minRange = minRange;
            return this;
        }

        public Builder maxRange(long maxRange) {
            this.maxRange = maxRange;
            return this;
        }

        public Builder startNumber(long startNumber) {
            this.startNumber = startNumber;
            return this;
        }

        public Builder counterStep(long counterStep) {
            this.counterStep = counterStep;
            return this;
        }

        public Builder counterDelay(long counterDelay) {
            this.counterDelay = counterDelay;
            return this;
        }

        public Builder isCycle(boolean isCycle) {
            this.isCycle = isCycle;
            return this;
        }

        public Builder listener(CounterListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * incrementalView and decrementalView must be set before this, because the constructor
         * attaches listeners to both at once.
         */
        public CounterHandler build() {
            return new CounterHandler(this);
        }
    }
}
