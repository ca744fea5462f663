/*
 * The step runnable dims every dot but the active one, advances the index and posts itself again
 * while the view is shown. Becoming visible or attaching restarts that chain, and detaching ends
 * it. The active index is kept between restarts, so the turn picks up where it stopped.
 */
package com.dordazo.Utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Three dots that take turns being shown fully while the view is visible: the "someone is typing"
 * animation.
 */
public class LoadingDots extends LinearLayout {

    private static final int DOTS = 3;
    private static final long STEP_MS = 300;
    private int active = 0;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setAlpha(i == active ? 1f : 0.3f);
            }
            // Example: with active 0, dot 0 gets alpha 1 and dots 1 and 2 get 0.3, then active
            // becomes 1. After 2 it wraps to 0.
            active = (active + 1) % DOTS;
            if (isShown()) postDelayed(this, STEP_MS);
        }
    };

    public LoadingDots(Context context) {
        this(context, null);
    }

    public LoadingDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 6 dp dot size is turned into pixels, and each dot gets a third of that as its left
        // and right margin.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOTS; i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0xFF9E9E9E);
            dot.setBackground(shape);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 3, 0, size / 3, 0);
            addView(dot, lp);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing first keeps one chain at most; otherwise each visibility change would start
        // another loop and the dots would step faster.
        removeCallbacks(step);
        if (isShown()) post(step);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) post(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
