// Stand-in for MPAndroidChart 3.0.x (a renderer): a plain stand-in that keeps what the app gives it and lets its code run.
package com.github.mikephil.charting.animation;

public class Easing {
    /** Animation curves; the stand-in charts do not animate. */
    public enum EasingOption {
        Linear, EaseInOutQuad
    }
}
