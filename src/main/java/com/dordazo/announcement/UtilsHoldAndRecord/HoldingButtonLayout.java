/*
 * Turns a press on this layout into a hold gesture that its listeners follow. When enabled, it
 * takes each ACTION_DOWN away from its children, so the whole gesture reaches onTouchEvent. A down
 * records the raw x and reports expand. Each move turns the horizontal travel into an offset from
 * 0 to 1 and reports it. An up or cancel reports collapse once. mExpanded links these steps: moves
 * and lifts are ignored unless a down was handled first.
 */
package com.dordazo.announcement.UtilsHoldAndRecord;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Hold-to-record container: pressing it expands (recording starts), sliding toward the sliding
 * direction by the cancel distance marks the hold cancelled, and lifting collapses it, cancelled or
 * not. Written from the listener, helpers and the screen that use it.
 */
public class HoldingButtonLayout extends FrameLayout {

    public enum LayoutDirection {
        LTR, RTL
    }

    public enum Direction {
        START, END;

        Direction toRtl() {
            return this == START ? END : START;
        }
    }

    /**
     * Each dispatch loops over a fresh copy of this list, so a listener can add or remove
     * listeners inside its callback without breaking the loop.
     */
    private final List<HoldingButtonLayoutListener> mListeners = new ArrayList<>();
    private boolean mButtonEnabled = true;
    private boolean mExpanded;
    /**
     * Recomputed on every move, so sliding back short of the cancel distance clears it again
     * before the lift.
     */
    private boolean mCancelled;
    private float mDownX;
    /**
     * A fraction of getWidth(); with the default 0.3, a layout 400 px wide cancels after a 120 px
     * slide.
     */
    private float mCancelOffset = 0.3f;

    public HoldingButtonLayout(Context context) {
        super(context);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(HoldingButtonLayoutListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(HoldingButtonLayoutListener listener) {
        mListeners.remove(listener);
    }

    public void setButtonEnabled(boolean enabled) {
        mButtonEnabled = enabled;
    }

    public boolean isButtonEnabled() {
        return mButtonEnabled;
    }

    /** The share of the layout's width to slide that cancels the hold. */
    public void setCancelOffset(float offset) {
        mCancelOffset = offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mButtonEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mButtonEnabled) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mCancelled = false;
                mExpanded = true;
                for (HoldingButtonLayoutListener l : new ArrayList<>(mListeners)) l.onBeforeExpand();
                for (HoldingButtonLayoutListener l : new ArrayList<>(mListeners)) l.onExpand();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mExpanded) return false;
                float offset = slideOffset(event.getRawX());
                mCancelled = offset >= 1f;
                for (HoldingButtonLayoutListener l : new ArrayList<>(mListeners)) l.onOffsetChanged(offset, mCancelled);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mExpanded) return false;
                mExpanded = false;
                // A system ACTION_CANCEL counts as cancelled even if the finger never slid.
                boolean cancel = mCancelled || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                for (HoldingButtonLayoutListener l : new ArrayList<>(mListeners)) l.onBeforeCollapse();
                for (HoldingButtonLayoutListener l : new ArrayList<>(mListeners)) l.onCollapse(cancel);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** How far the finger slid toward the sliding direction, as a share of the cancel distance (0..1). */
    private float slideOffset(float rawX) {
        Direction direction = DirectionHelper.resolveDefaultSlidingDirection(this);
        float moved = direction == Direction.START ? mDownX - rawX : rawX - mDownX;
        // At least 1, so a zero width or zero offset cannot divide by zero. Example: width 400 and
        // offset 0.3 give 120. A 60 px slide gives 0.5. A 150 px slide gives 1.25, which is
        // clamped to 1 and so cancels. A slide the other way goes negative and clamps to 0.
        float cancelDistance = Math.max(1f, getWidth() * mCancelOffset);
        return Math.max(0f, Math.min(1f, moved / cancelDistance));
    }
}
