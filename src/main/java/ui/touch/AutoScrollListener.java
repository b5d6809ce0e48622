/*
 * Scrolls a list automatically while a touch stays near its top or bottom edge. onTouch turns each
 * down or move position into per-axis deltas with computeScrollDelta and stores them in the shared
 * ScrollState. When canScrollInDirection allows it, onTouch starts a ScrollRunnable, delayed by
 * the tap timeout on the first start after a down and run at once otherwise; up and cancel go to
 * updateScrollState. Nothing happens until mEnabled is set, and onTouch returns false on every
 * path, so the touch still reaches the view.
 */
package ui.touch;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

import app.ui.callbacks.ScrollRunnable;

import compat.ViewHelper;

import widget.ItemModel;

public final class AutoScrollListener implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public boolean mAnimating;
    public boolean mCancelPending;
    public final AccelerateInterpolator mEdgeInterpolator;
    /**
     * Fraction of the view's size, per axis (0 is x, 1 is y), that counts as the active edge; 0.2
     * of a 1000 px height gives 200 px.
     */
    public final float[] mEdgeRatio;
    public boolean mEnabled;
    /**
     * Caps the edge size in pixels per axis; at Float.MAX_VALUE only the ratio limits it.
     */
    public final float[] mMaxDistance;
    public final float[] mMaxSpeed;
    public final float[] mMinSpeed;
    public final int mMode;
    /**
     * Multiplies the source view's size to give the target speed; 0.001 times 1000 px gives 1.
     */
    public final float[] mRampUp;
    /**
     * Set when scrolling starts; while it is set, updateScrollState only clears mAnimating.
     */
    public boolean mResetPending;
    public ScrollRunnable mScrollRunnable;
    public final ScrollState mScrollState;
    public final ItemModel mScrollableView;
    /**
     * Whether the runnable has been posted or run since the last touch-down; cleared on down so
     * the next start waits the tap timeout again.
     */
    public boolean mScheduled;
    public final int mScrollingDelayMs;
    public final ItemModel mSourceView;

    /**
     * The scrolled list and the view whose size sets the speed are the same view. Speeds start
     * from 1575 and 315 scaled by screen density, rounded, then divided by 1000. At density 2 that
     * gives 3150 and 630 px, so limits of 3.15 and 0.63. Both axes share every setting, and
     * ScrollState starts at Long.MIN_VALUE with a 500 ms duration cap.
     */
    public AutoScrollListener(ItemModel view) {
        ScrollState scrollState = new ScrollState();
        scrollState.mStartTime = Long.MIN_VALUE;
        scrollState.mLastTime = -1L;
        scrollState.mDeltaTime = 0L;
        this.mScrollState = scrollState;
        this.mEdgeInterpolator = new AccelerateInterpolator();
        this.mEdgeRatio = new float[]{0.0f, 0.0f};
        this.mMaxDistance = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.mRampUp = new float[]{0.0f, 0.0f};
        this.mMinSpeed = new float[]{0.0f, 0.0f};
        this.mMaxSpeed = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.mScrollableView = view;
        this.mSourceView = view;
        float density = Resources.getSystem().getDisplayMetrics().density;
        int maxSpeedPx = (int) ((1575.0f * density) + 0.5f);
        int minSpeedPx = (int) ((density * 315.0f) + 0.5f);
        float[] maxSpeed = this.mMaxSpeed;
        float maxSpeedValue = maxSpeedPx / 1000.0f;
        maxSpeed[0] = maxSpeedValue;
        maxSpeed[1] = maxSpeedValue;
        float[] minSpeed = this.mMinSpeed;
        float minSpeedValue = minSpeedPx / 1000.0f;
        minSpeed[0] = minSpeedValue;
        minSpeed[1] = minSpeedValue;
        this.mMode = 1;
        float[] maxDistance = this.mMaxDistance;
        maxDistance[1] = Float.MAX_VALUE;
        maxDistance[0] = Float.MAX_VALUE;
        float[] edgeRatio = this.mEdgeRatio;
        edgeRatio[1] = 0.2f;
        edgeRatio[0] = 0.2f;
        float[] rampUp = this.mRampUp;
        rampUp[1] = 0.001f;
        rampUp[0] = 0.001f;
        this.mScrollingDelayMs = TAP_TIMEOUT;
        scrollState.mDurationMs = 500;
        this.mScrollState.mMaxDurationMs = 500;
    }

    /**
     * Only the vertical delta decides. Its sign gives the direction, and a zero delta gives 0/0,
     * which is NaN, casts to 0 and returns false. Moving down (positive) is possible while items
     * remain past the last visible one or the last child's bottom lies below the view. Moving up
     * needs a first visible position above 0 or a first child whose top is above the view.
     */
    public final boolean canScrollInDirection() {
        ScrollState scrollState = this.mScrollState;
        float deltaY = scrollState.mDeltaY;
        int direction = (int) (deltaY / Math.abs(deltaY));
        Math.abs(scrollState.mDeltaX);
        if (direction == 0) {
            return false;
        }
        ItemModel itemModel = this.mScrollableView;
        int count = itemModel.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = itemModel.getChildCount();
        int firstVisiblePosition = itemModel.getFirstVisiblePosition();
        return direction > 0 ? firstVisiblePosition + childCount < count || itemModel.getChildAt(childCount - 1).getBottom() > itemModel.getHeight() : direction < 0 && (firstVisiblePosition > 0 || itemModel.getChildAt(0).getTop() < 0);
    }

    /**
     * Maps a distance from one edge into a strength from 0 to 1: with a 100 px edge, 20 px inside
     * gives 0.8, and 100 px or more gives 0. A negative distance, a touch outside the view, gives
     * 1 only in mode 1 while already animating; mode 2 instead grows with the distance past the
     * edge. A zero edge size gives 0.
     */
    public final float computeEdgeValue(float current, float edgeSize) {
        if (edgeSize != 0.0f) {
            int mode = this.mMode;
            if (mode != 0 && mode != 1) {
                if (mode == 2 && current < 0.0f) {
                    return current / (-edgeSize);
                }
            } else if (current < edgeSize) {
                if (current >= 0.0f) {
                    return 1.0f - (current / edgeSize);
                }
                if (this.mAnimating && mode == 1) {
                    return 1.0f;
                }
            }
        }
        return 0.0f;
    }

    /**
     * Combines the strengths of both edges of one axis, with the leading edge negative. It shapes
     * the result through the AccelerateInterpolator, which squares the input at its default
     * factor, scales by rampUp times the source size and clamps to the speed limits. At density 2,
     * with size and target 1000 and a touch at 50: edge 200, leading 0.75, trailing 0, so -0.75
     * becomes -0.5625, times 1 is 0.5625, raised to the minimum 0.63, giving -0.63.
     */
    public final float computeScrollDelta(float position, float size, float targetSize, int axis) {
        float edgeSize = clamp(this.mEdgeRatio[axis] * size, 0.0f, this.mMaxDistance[axis]);
        float leadingValue = computeEdgeValue(position, edgeSize);
        float edgeValue = computeEdgeValue(size - position, edgeSize) - leadingValue;
        float value;
        if (edgeValue < 0.0f) {
            value = clamp(-this.mEdgeInterpolator.getInterpolation(-edgeValue), -1.0f, 1.0f);
        } else if (!(edgeValue > 0.0f)) {
            value = 0.0f;
        } else {
            value = clamp(this.mEdgeInterpolator.getInterpolation(edgeValue), -1.0f, 1.0f);
        }
        // Outside both edges the result is exactly 0, so the minimum speed is not applied there.
        if (value == 0.0f) {
            return 0.0f;
        }
        float rampUp = this.mRampUp[axis];
        float minSpeed = this.mMinSpeed[axis];
        float maxSpeed = this.mMaxSpeed[axis];
        float targetVelocity = rampUp * targetSize;
        if (value > 0.0f) {
            return clamp(value * targetVelocity, minSpeed, maxSpeed);
        }
        return -clamp((-value) * targetVelocity, minSpeed, maxSpeed);
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Pins the elapsed time into 0..mMaxDurationMs (500 here) before ScrollState computes its
     * delta, so the stored elapsed value stays in that range whatever the start time.
     */
    public final void updateScrollState() {
        if (this.mResetPending) {
            this.mAnimating = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        ScrollState scrollState = this.mScrollState;
        int elapsed = (int) (now - scrollState.mStartTime);
        int maxDuration = scrollState.mMaxDurationMs;
        if (elapsed > maxDuration) {
            elapsed = maxDuration;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        scrollState.mElapsed = elapsed;
        scrollState.mStopValue = scrollState.computeDelta(now);
        scrollState.mLastTime = now;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.mEnabled) {
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked != 0) {
                if (actionMasked != 1) {
                    if (actionMasked != 2) {
                        if (actionMasked == 3) {
                            updateScrollState();
                        }
                        return false;
                    }
                } else {
                    updateScrollState();
                    return false;
                }
            } else {
                this.mCancelPending = true;
                this.mScheduled = false;
            }
            float x = motionEvent.getX();
            float width = view.getWidth();
            View sourceView = this.mSourceView;
            // Each axis compares the touch position with the touched view's size but scales speed
            // by the source view's size.
            float deltaX = computeScrollDelta(x, width, sourceView.getWidth(), 0);
            float deltaY = computeScrollDelta(motionEvent.getY(), view.getHeight(), sourceView.getHeight(), 1);
            ScrollState scrollState = this.mScrollState;
            scrollState.mDeltaX = deltaX;
            scrollState.mDeltaY = deltaY;
            // Scrolling starts only when not already running and the list can move in the vertical
            // direction of the new delta; the runnable is created once and reused.
            if (!this.mAnimating && canScrollInDirection()) {
                if (this.mScrollRunnable == null) {
                    this.mScrollRunnable = new ScrollRunnable(29, this);
                }
                this.mAnimating = true;
                this.mResetPending = true;
                int delayMs;
                // Only the first start after a touch-down is delayed
                if (!this.mScheduled && (delayMs = this.mScrollingDelayMs) > 0) {
                    ScrollRunnable scrollRunnable = this.mScrollRunnable;
                    WeakHashMap weakHashMap = ViewHelper.TAGS;
                    sourceView.postOnAnimationDelayed(scrollRunnable, delayMs);
                } else {
                    this.mScrollRunnable.run();
                }
                this.mScheduled = true;
            }
        }
        return false;
    }
}
