/*
 * Setters store the activity, the view to copy, the destination, the duration and an optional
 * listener, and each returns this so the calls chain. The activity, target and destination must be
 * set before startAnimation, which calls methods on all three. startAnimation draws the target
 * into a bitmap and lays an ImageView copy over the target in the window's decor view. It then
 * runs translation, scale and alpha animators together and removes the copy when they end.
 */
package com.albezo.servio.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Flies a picture of the tapped view to the cart view: the copy moves from the target's place to
 * the centre of the destination while shrinking and fading, then is removed. The listener hears
 * the animation's start and end.
 */
public class FlyToCartAnimation {
    private Activity activity;
    private View targetView;
    private View destView;
    private int moveDuration;
    /**
     * May stay null, in which case only the internal removal listener is attached.
     */
    private Animator.AnimatorListener animationListener;

    public FlyToCartAnimation attachActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FlyToCartAnimation setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Flight time in milliseconds. */
    public FlyToCartAnimation setMoveDuration(int moveDuration) {
        this.moveDuration = moveDuration;
        return this;
    }

    public FlyToCartAnimation setDestView(View destView) {
        this.destView = destView;
        return this;
    }

    public FlyToCartAnimation setAnimationListener(Animator.AnimatorListener animationListener) {
        this.animationListener = animationListener;
        return this;
    }

    public void startAnimation() {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        // The target must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(bitmap));
        ImageView flyingView = new ImageView(activity);
        flyingView.setImageBitmap(bitmap);

        int[] decorPos = new int[2];
        int[] startPos = new int[2];
        int[] destPos = new int[2];
        // The margins are relative to the decor view, so its window position is subtracted from
        // the target's. For example, a target at (300, 500) with the decor view at (0, 48) gets
        // margins 300 and 452.
        decorView.getLocationInWindow(decorPos);
        targetView.getLocationInWindow(startPos);
        destView.getLocationInWindow(destPos);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(targetView.getWidth(), targetView.getHeight());
        params.leftMargin = startPos[0] - decorPos[0];
        params.topMargin = startPos[1] - decorPos[1];
        decorView.addView(flyingView, params);

        // Centre of the copy onto centre of the destination.
        float dx = destPos[0] + destView.getWidth() / 2f - (startPos[0] + targetView.getWidth() / 2f);
        // Example: a 100 by 100 target at (300, 500) and a 40 by 40 destination at (900, 40) give
        // dx = 920 - 350 = 570 and dy = 60 - 550 = -490. The translations start at 0, so they are
        // measured from the copy's starting place.
        float dy = destPos[1] + destView.getHeight() / 2f - (startPos[1] + targetView.getHeight() / 2f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(flyingView, View.TRANSLATION_X, 0f, dx),
                ObjectAnimator.ofFloat(flyingView, View.TRANSLATION_Y, 0f, dy),
                ObjectAnimator.ofFloat(flyingView, View.SCALE_X, 1f, 0.1f),
                ObjectAnimator.ofFloat(flyingView, View.SCALE_Y, 1f, 0.1f),
                ObjectAnimator.ofFloat(flyingView, View.ALPHA, 1f, 0.3f));
        // Applies to every child animator; with the default of 0 the copy jumps straight to its
        // end state.
        animatorSet.setDuration(moveDuration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the copy here keeps stale images from gathering in the decor view after
                // each flight.
                decorView.removeView(flyingView);
            }
        });
        if (animationListener != null) {
            animatorSet.addListener(animationListener);
        }
        animatorSet.start();
    }
}
