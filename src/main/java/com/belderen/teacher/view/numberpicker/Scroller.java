package com.belderen.teacher.view.numberpicker;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * This class encapsulates scrolling. It collects the data needed to produce a
 * scrolling animation, for example in response to a fling gesture. The scroller
 * tracks scroll offsets over time, but it doesn't apply those positions to a view.
 */
public class Scroller {
    private int mCurrX;
    private int mCurrY;
    private int mStartX;
    private int mStartY;
    private int mMinX;
    private int mMaxX;
    private int mMinY;
    private int mMaxY;
    private int mFinalX;
    private int mFinalY;
    private long mStartTime;
    private int mDuration;
    private float mDurationReciprocal;
    private float mDeltaX;
    private float mDeltaY;
    private boolean mFinished = true;
    private Interpolator mInterpolator;
    private float mCurrVelocity;

    /**
     * Exponent linking fling velocity to duration and distance, about 2.73.
     */
    private static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    private static float FLING_DECELERATION = 800.0f;
    private static float START_TENSION = 0.4f;
    /**
     * Spline control tensions; the end tension is 1 - 0.4 = 0.6.
     */
    private static float END_TENSION = 1.0f - START_TENSION;


    private float mDeceleration;
    private static final int DEFAULT_DURATION = 250;
    private static final int MODE_SCROLL = 0;
    private static final int MODE_FLING = 1;
    private static final int NB_SAMPLES = 100;
    private int mMode;

    private final float mPpi;

    /**
     * Normalized fling distance at 101 evenly spaced fractions of the fling time, filled in the
     * static block.
     */
    private static final float[] SPLINE_POSITION = new float[NB_SAMPLES + 1];

    private static float VISCOUS_SCALE = 8.0f;
    private static float VISCOUS_NORMALIZE = 1.0f;

    /**
     * Create a Scroller with the default duration and interpolator.
     */
    public Scroller(Context context) {
        this(context, null);
    }

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used. "Flywheel" behavior
     * is enabled.
     */
    public Scroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    /**
     * Create a Scroller with the specified interpolator. If the interpolator is
     * null, the default (viscous) interpolator will be used. Specify whether or
     * not to support progressive "flywheel" behavior in flinging.
     */
    public Scroller(Context context, Interpolator interpolator, boolean flywheel) {
        mInterpolator = interpolator;
        // Screen pixels per inch, with density 1 at 160; e.g. density 2 gives 320.
        mPpi = context.getResources().getDisplayMetrics().density * 160.0f;
        mDeceleration = computeDeceleration(ViewConfiguration.getScrollFriction());
        mFlywheel = flywheel;
    }

    private float computeDeceleration(float friction) {
        // Deceleration in pixels per second squared; 386.0878 turns g into inches. E.g. ppi 320
        // and friction 0.015 give about 1853.
        return mPpi       // pixels per inch
                * 386.0878f  // g (m/s^2) * inch/meter
                * friction;
    }

    /**
     * Returns whether the scroller has finished scrolling.
     *
     * @return True if the scroller has finished scrolling, false otherwise.
     */
    public final boolean isFinished() {
        return mFinished;
    }

    /**
     * Force the finished field to a particular value.
     *
     * @param finished The new finished value.
     */
    public final void setFinished(boolean finished) {
        mFinished = finished;
    }

    /**
     * Returns how long the scroll event will take, in milliseconds.
     *
     * @return The duration of the scroll in milliseconds.
     */
    public final int getDuration() {
        return mDuration;
    }

    /**
     * Returns the current X offset in the scroll.
     *
     * @return The new X offset as an absolute distance from the origin.
     */
    public final int getCurrX() {
        return mCurrX;
    }

    /**
     * Returns the current Y offset in the scroll.
     *
     * @return The new Y offset as an absolute distance from the origin.
     */
    public final int getCurrY() {
        return mCurrY;
    }

    /**
     * Returns the current velocity.
     *
     * @return The original velocity less the deceleration.  Result may be
     * negative.
     */
    public float getCurrVelocity() {
        // Falls linearly with elapsed time and can go below zero.
        return mCurrVelocity - mDeceleration * timePassed() / 2000.0f;
    }

    /**
     * Returns the start X offset in the scroll.
     *
     * @return The start X offset as an absolute distance from the origin.
     */
    public final int getStartX() {
        return mStartX;
    }

    /**
     * Returns the start Y offset in the scroll.
     *
     * @return The start Y offset as an absolute distance from the origin.
     */
    public final int getStartY() {
        return mStartY;
    }

    /**
     * Returns the final X offset in the scroll.
     *
     * @return The final X offset as an absolute distance from the origin.
     */
    public final int getFinalX() {
        return mFinalX;
    }

    /**
     * Returns the final Y offset in the scroll.
     *
     * @return The final Y offset as an absolute distance from the origin.
     */
    public final int getFinalY() {
        return mFinalY;
    }

    /**
     * Returns how long the scroll event has been running, in milliseconds.
     *
     * @return The elapsed time in milliseconds.
     */
    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);
    }

    /**
     * Sets the final position (X) for this scroller.
     *
     * @param newX The new X offset as an absolute distance from the origin.
     * @see #extendDuration(int)
     * @see #setFinalY(int)
     */
    public void setFinalX(int newX) {
        mFinalX = newX;
        mDeltaX = mFinalX - mStartX;
        mFinished = false;
    }

    /**
     * Sets the final position (Y) for this scroller.
     *
     * @param newY The new Y offset as an absolute distance from the origin.
     * @see #extendDuration(int)
     * @see #setFinalX(int)
     */
    public void setFinalY(int newY) {
        mFinalY = newY;
        mDeltaY = mFinalY - mStartY;
        mFinished = false;
    }

    /**
     * Sets the friction used to compute the fling deceleration.
     */
    public final void setFriction(float friction) {
        mDeceleration = computeDeceleration(friction);
    }

    /**
     * Call this when you want to know the new location.  If it returns true, the animation is not yet finished.
     */
    public boolean computeScrollOffset() {
        if (mFinished) {
            return false;
        }

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - mStartTime);

        if (timePassed < mDuration) {
            switch (mMode) {
                case MODE_SCROLL:
                    // The fraction of the duration elapsed, in 0..1, using the reciprocal set by
                    // startScroll or extendDuration.
                    float sc = timePassed * mDurationReciprocal;

                    // A null interpolator falls back to viscousFluid.
                    if (mInterpolator == null)
                        sc = viscousFluid(sc);
                    else
                        sc = mInterpolator.getInterpolation(sc);

                    mCurrX = mStartX + Math.round(sc * mDeltaX);
                    mCurrY = mStartY + Math.round(sc * mDeltaY);
                    break;
                case MODE_FLING:
                    // Interpolate between the sampled spline positions
                    final float t = (float) timePassed / mDuration;
                    // t < 1 here, so index <= 99 and index + 1 stays inside the 101-entry table.
                    final int index = (int) (t * NB_SAMPLES);
                    final float tInf = (float) index / NB_SAMPLES;
                    final float tSup = (float) (index + 1) / NB_SAMPLES;
                    final float dInf = SPLINE_POSITION[index];
                    final float dSup = SPLINE_POSITION[index + 1];
                    // Linear blend between neighbouring samples; e.g. t = 0.255 lands halfway
                    // between samples 25 and 26.
                    final float distanceCoef = dInf + (t - tInf) / (tSup - tInf) * (dSup - dInf);

                    mCurrX = mStartX + Math.round(distanceCoef * (mFinalX - mStartX));
                    // Pin to mMinX <= mCurrX <= mMaxX
                    mCurrX = Math.min(mCurrX, mMaxX);
                    mCurrX = Math.max(mCurrX, mMinX);

                    mCurrY = mStartY + Math.round(distanceCoef * (mFinalY - mStartY));
                    // Pin to mMinY <= mCurrY <= mMaxY
                    mCurrY = Math.min(mCurrY, mMaxY);
                    mCurrY = Math.max(mCurrY, mMinY);

                    // Clamping can reach the final point early, which ends the fling before
                    // mDuration.
                    if (mCurrX == mFinalX && mCurrY == mFinalY) {
                        mFinished = true;
                    }
                    break;
            }
        } else {
            mCurrX = mFinalX;
            mCurrY = mFinalY;
            mFinished = true;
        }
        // Still true on the call that finishes, so the caller reads the final position once.
        return true;
    }

    /**
     * Start scrolling based on a fling gesture. The distance travelled will
     * depend on the initial velocity of the fling.
     *
     * @param startX Starting point of the scroll (X)
     * @param startY Starting point of the scroll (Y)
     * @param velocityX Initial velocity of the fling (X) measured in pixels per
     * second.
     * @param velocityY Initial velocity of the fling (Y) measured in pixels per
     * second
     * @param minX Minimum X value. The scroller will not scroll past this
     * point.
     * @param maxX Maximum X value. The scroller will not scroll past this
     * point.
     * @param minY Minimum Y value. The scroller will not scroll past this
     * point.
     * @param maxY Maximum Y value. The scroller will not scroll past this
     * point.
     */
    public void fling(int startX, int startY, int velocityX, int velocityY,
                      int minX, int maxX, int minY, int maxY) {

        // Continue a scroll or fling in progress
        if (mFlywheel && !mFinished) {
            // With flywheel on, a new fling going the same way on both axes adds the running
            // velocity, so repeated flings speed up.
            float oldVel = getCurrVelocity();

            float dx = (mFinalX - mStartX);
            float dy = (mFinalY - mStartY);
            float hyp = (float) Math.sqrt(dx * dx + dy * dy);

            float ndx = dx / hyp;
            float ndy = dy / hyp;

            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            if (Math.signum(velocityX) == Math.signum(oldVelocityX) &&
                    Math.signum(velocityY) == Math.signum(oldVelocityY)) {
                velocityX += oldVelocityX;
                velocityY += oldVelocityY;
            }
        }

        mMode = MODE_FLING;
        mFinished = false;

        float velocity = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);

        mCurrVelocity = velocity;
        // Duration = 1000 × (0.4 v / 800)^(1 / (rate − 1)); e.g. v = 2000 gives a base of 1, so
        // 1000 ms.
        mDuration = (int) (1000 * Math.exp(
                Math.log(START_TENSION * velocity / FLING_DECELERATION) / (DECELERATION_RATE - 1.0)));

        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;

        // At zero velocity the log is −infinity, so duration and distance both become 0 and the
        // final point equals the start. The 1.0 coefficients only avoid 0 / 0.
        float coeffX = velocity == 0 ? 1.0f : velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : velocityY / velocity;

        // Distance = 800 × (0.4 v / 800)^(rate / (rate − 1)); v = 2000 gives 800 px.
        double totalDistance = (int) (FLING_DECELERATION *
                Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * (Math.log(START_TENSION * velocity / FLING_DECELERATION))));

        mMinX = minX;
        mMaxX = maxX;
        mMinY = minY;
        mMaxY = maxY;

        // The end point is clamped to the bounds, so computeScrollOffset can reach it and finish.
        mFinalX = startX + Math.round((float) totalDistance * coeffX);
        // Pin to mMinX <= mFinalX <= mMaxX
        mFinalX = Math.min(mFinalX, mMaxX);
        mFinalX = Math.max(mFinalX, mMinX);

        mFinalY = startY + Math.round((float) totalDistance * coeffY);
        // Pin to mMinY <= mFinalY <= mMaxY
        mFinalY = Math.min(mFinalY, mMaxY);
        mFinalY = Math.max(mFinalY, mMinY);
    }

    /**
     * Extend the scroll animation. This allows a running animation to scroll
     * further and longer, when used with {@link #setFinalX(int)} or
     * {@link #setFinalY(int)}.
     *
     * @param extend Additional time to scroll in milliseconds.
     * @see #setFinalX(int)
     * @see #setFinalY(int)
     */
    public void extendDuration(int extend) {
        // The new duration counts from the original start time, not from now.
        int passed = timePassed();
        mDuration = passed + extend;
        mDurationReciprocal = 1.0f / mDuration;
        mFinished = false;
    }

    /**
     * Aborts the animation, setting the current X value to the ultimate X value and
     * the current Y value to the ultimate Y value.
     */
    public void abortAnimation() {
        // The next computeScrollOffset returns false.
        mCurrX = mFinalX;
        mCurrY = mFinalY;
        mFinished = true;
    }

    /**
     * Returns whether a running scroll moves in the same direction as the given velocity.
     *
     * @param xvel X component of the velocity
     * @param yvel Y component of the velocity
     */
    public boolean isScrollingInDirection(float xvel, float yvel) {
        // signum of 0 only matches 0, so an axis without movement needs a zero velocity component.
        return !mFinished && Math.signum(xvel) == Math.signum(mFinalX - mStartX) &&
                Math.signum(yvel) == Math.signum(mFinalY - mStartY);
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     *
     * @param startX Starting point of the scroll (X)
     * @param startY Starting point of the scroll (Y)
     * @param dx Distance to travel along the X axis.
     * @param dy Distance to travel along the Y axis.
     */
    public void startScroll(int startX, int startY, int dx, int dy) {
        startScroll(startX, startY, dx, dy, DEFAULT_DURATION);
    }

    /**
     * Start scrolling by providing a starting point and the distance to travel.
     *
     * @param startX Starting point of the scroll (X)
     * @param startY Starting point of the scroll (Y)
     * @param dx Distance to travel along the X axis.
     * @param dy Distance to travel along the Y axis.
     * @param duration Duration of the scroll in milliseconds.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mMode = MODE_SCROLL;
        mFinished = false;
        // With duration 0, the first computeScrollOffset jumps straight to the final position.
        mDuration = duration;
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStartX = startX;
        mStartY = startY;
        mFinalX = startX + dx;
        mFinalY = startY + dy;
        mDeltaX = dx;
        mDeltaY = dy;
        mDurationReciprocal = 1.0f / mDuration;
    }

    private boolean mFlywheel;

    static {
        float x, tx;

        float tmp;
        float coef;
        // The lower bound is kept from the previous sample
        float prev = 0.0f;
        float next;
        // For each time fraction x, bisect for the curve parameter tx whose time curve is within
        // 1e-5 of x, then store the distance curve at tx.
        for (int i = 0; i <= NB_SAMPLES; i++) {
            x = (float) i / NB_SAMPLES;
            next = 1.0f;
            while (true) {
                tx = prev + (next - prev) / 2.0f;
                tmp = 1.0f - tx;
                coef = 3.0f * tx * tmp;
                final float xx = coef * (tmp * START_TENSION + tx * END_TENSION) + tx * tx * tx;
                if (Math.abs(xx - x) < 1e-05) {
                    break;
                }
                if (xx > x) {
                    next = tx;
                } else {
                    prev = tx;
                }
            }
            SPLINE_POSITION[i] = coef + (tx * tx * tx);
        }
        // Forced to exactly 1 so a fling covers its full distance.
        SPLINE_POSITION[NB_SAMPLES] = 1.0f;
        // Must be 1 before the next call, because viscousFluid multiplies by it. That call then
        // rescales so viscousFluid(1) = 1.
        VISCOUS_NORMALIZE = 1.0f;

        VISCOUS_NORMALIZE = 1.0f / viscousFluid(1.0f);
    }

    static float viscousFluid(float x) {
        // Input 0..1 is stretched to 0..8.
        x *= VISCOUS_SCALE;
        float f;
        // Below 1 the curve speeds up, and above 1 it decays toward 1. Both pieces give 1/e at x =
        // 1, so the joint is continuous.
        if (x < 1.0f) {
            f = x - (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;   // 1/e == exp(-1)
            f = 1.0f - (float) Math.exp(1.0f - x);
            f = start + f * 0.63212055f; // 1 - 1/e
        }
        return f * VISCOUS_NORMALIZE;
    }

}
