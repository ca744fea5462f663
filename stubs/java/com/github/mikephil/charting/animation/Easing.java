/*
 * Stand-in for com.github.mikephil.charting.animation.Easing (MPAndroidChart, not served by Maven
 * Central): the easing curves that chart animations follow.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * The older API's names for the curves.
     */
    public enum EasingOption implements EasingFunction {
        EaseInOutQuad;

        @Override
        public float getInterpolation(float input) {
            return Easing.EaseInOutQuad.getInterpolation(input);
        }
    }

    /**
     * Maps the elapsed fraction of an animation (0 to 1) to its progress (0 to 1).
     */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input;
            }
            input -= 1f;
            return -0.5f * (input * (input - 2f) - 1f);
        }
    };
}
