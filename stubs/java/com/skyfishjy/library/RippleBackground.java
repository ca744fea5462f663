// Stand-in for the ripple animation view of com.skyfishjy:ripplebackground (not on Maven
// Central): a plain layout that remembers whether its animation runs.
package com.skyfishjy.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleBackground extends RelativeLayout {
    private boolean animationRunning;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
        animationRunning = true;
    }

    public void stopRippleAnimation() {
        animationRunning = false;
    }
}
