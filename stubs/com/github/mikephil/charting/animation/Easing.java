/*
 * Stand-in for the MPAndroidChart chart library, which no registry here serves: it keeps what the
 * app gives it so that tests can read it, and draws nothing.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuad = input ->
            input < 0.5f ? 2 * input * input : 1 - (-2 * input + 2) * (-2 * input + 2) / 2;
}
