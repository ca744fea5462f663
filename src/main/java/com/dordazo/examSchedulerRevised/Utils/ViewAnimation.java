/*
 * Animates a view open from zero to its measured natural size, or closed from its current height
 * to nothing, by rewriting its layout params on every frame and asking for a new layout. expand
 * and expandX share expandAction and differ only in the axis, while collapse works on height
 * alone. The duration grows with the distance travelled, and an optional listener hears when an
 * expand ends.
 */
package com.dordazo.examSchedulerRevised.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Opens and closes a panel by animating its height (or width, for expandX) between nothing and
 * its natural size.
 */
public class ViewAnimation {

    public interface AnimListener {
        void onFinish();
    }

    public static void expand(final View v, final AnimListener animListener) {
        Animation a = expandAction(v, false);
        a.setAnimationListener(finishListener(animListener));
        v.startAnimation(a);
    }

    public static void expandX(final View v, final AnimListener animListener) {
        Animation a = expandAction(v, true);
        a.setAnimationListener(finishListener(animListener));
        v.startAnimation(a);
    }

    public static void collapse(final View v) {
        // Starts from the measured height, so the view must have been laid out at least once
        // before collapsing.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than set to 0; its height param
                // keeps the last step's value until expandAction sets it to 0 again.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration(v, initialHeight));
        v.startAnimation(a);
    }

    private static Animation expandAction(final View v, final boolean horizontal) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int parentWidth = v.getParent() instanceof View ? ((View) v.getParent()).getWidth() : 0;
        // Vertical expands measure at the parent's exact width so wrapped content gets the height
        // it will really take; horizontal expands, or a parent not laid out yet (width 0), measure
        // unconstrained.
        int widthSpec = horizontal || parentWidth == 0 ? unspecified : View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, unspecified);
        final int target = horizontal ? v.getMeasuredWidth() : v.getMeasuredHeight();
        if (horizontal) {
            v.getLayoutParams().width = 0;
        } else {
            // Set to 0 before the view becomes visible so it does not flash at full size for a
            // frame.
            v.getLayoutParams().height = 0;
        }
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the opened view can still grow or
                // shrink with its content afterwards.
                int size = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (target * interpolatedTime);
                if (horizontal) {
                    v.getLayoutParams().width = size;
                } else {
                    v.getLayoutParams().height = size;
                }
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(duration(v, target));
        return a;
    }

    /** One millisecond per density-independent pixel. */
    private static long duration(View v, int size) {
        // For example, a 300 px panel on a density 2 screen gives 150 ms.
        return (long) (size / v.getContext().getResources().getDisplayMetrics().density);
    }

    private static Animation.AnimationListener finishListener(final AnimListener animListener) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null listener is allowed and simply hears nothing.
                if (animListener != null) {
                    animListener.onFinish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
