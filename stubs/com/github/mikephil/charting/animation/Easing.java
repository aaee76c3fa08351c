// Stand-in for MPAndroidChart's Easing (not served): the easing the app names; charts here draw without animating.
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f ? 2 * input * input : 1 - 2 * (1 - input) * (1 - input);
}
