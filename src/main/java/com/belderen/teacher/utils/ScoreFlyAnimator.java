/*
 * Chains a grow, a move and a shrink of one score view into a single AnimatorSet kept in running.
 * Callers set the activity, source and target first, then call start, which measures both views'
 * window positions and moves the view by their difference. An end listener puts translation and
 * scale back, so the same source view can fly again for the next score. start cancels any earlier
 * flight first, so a second start on the same animator does not overlap the first.
 */
package com.belderen.teacher.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Lets a given score fly from where it was entered to the score label: it grows, moves to the
 * target view and shrinks away, then the source view is put back.
 */
public class ScoreFlyAnimator {

    /**
     * Durations in milliseconds; the setters below change them, and start reads them only when it
     * builds a flight, so a change applies to the next flight, not the running one.
     */
    private int scaleInDuration = 200;
    private int moveDuration = 300;
    private int scaleOutDuration = 200;
    private Activity activity;
    private TextView sourceView;
    private View targetView;
    private AnimatorSet running;
    private Animator.AnimatorListener listener;

    public void setScaleInDuration(int scaleInDuration) {
        this.scaleInDuration = scaleInDuration;
    }

    public void setMoveDuration(int moveDuration) {
        this.moveDuration = moveDuration;
    }

    public void setScaleOutDuration(int scaleOutDuration) {
        this.scaleOutDuration = scaleOutDuration;
    }

    public ScoreFlyAnimator activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ScoreFlyAnimator setSourceView(TextView sourceView) {
        this.sourceView = sourceView;
        return this;
    }

    public ScoreFlyAnimator setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * The listener hears the flight that runs now, or else the next one.
     */
    public ScoreFlyAnimator setAnimatorListener(Animator.AnimatorListener listener) {
        // Moves the listener from the old one to the new one on the running set, so a replaced
        // listener hears nothing more of this flight.
        if (running != null && this.listener != null) {
            running.removeListener(this.listener);
        }
        this.listener = listener;
        if (running != null && listener != null) {
            running.addListener(listener);
        }
        return this;
    }

    public void start() {
        // Nothing runs without all three references or for a finishing activity; no error is
        // raised.
        if (activity == null || activity.isFinishing() || sourceView == null || targetView == null) {
            return;
        }
        cancel();
        // Window coordinates of each view's top-left corner; e.g. a source at (100, 800) and a
        // target at (40, 120) give a move of (-60, -680).
        int[] from = new int[2];
        int[] to = new int[2];
        sourceView.getLocationInWindow(from);
        targetView.getLocationInWindow(to);
        final View view = sourceView;
        AnimatorSet scaleIn = new AnimatorSet();
        scaleIn.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.5f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.5f));
        scaleIn.setDuration(scaleInDuration);
        AnimatorSet move = new AnimatorSet();
        // The move starts from translation 0, the place the end listener restores, so each flight
        // begins where the view is laid out.
        move.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, to[0] - from[0]),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, to[1] - from[1]));
        move.setDuration(moveDuration);
        AnimatorSet scaleOut = new AnimatorSet();
        scaleOut.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.5f, 0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.5f, 0f));
        scaleOut.setDuration(scaleOutDuration);
        running = new AnimatorSet();
        running.playSequentially(scaleIn, move, scaleOut);
        running.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // AnimatorSet.cancel also calls onAnimationEnd, so a cancelled flight restores the
                // view as well.
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        });
        if (listener != null) {
            running.addListener(listener);
        }
        running.start();
    }

    public void cancel() {
        if (running != null) {
            running.cancel();
            // Clearing running makes setAnimatorListener keep a listener for the next flight only.
            running = null;
        }
    }
}
