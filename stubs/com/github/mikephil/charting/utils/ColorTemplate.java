// Stand-in for MPAndroidChart 3.0.x (a renderer): a plain stand-in that keeps what the app gives it and lets its code run.
package com.github.mikephil.charting.utils;

/** Colour palettes for data sets. */
public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {0xFFC62828, 0xFFEF6C00, 0xFFF9A825, 0xFF2E7D32, 0xFF1565C0};
    public static final int[] LIBERTY_COLORS = {0xFF80CBC4, 0xFF4DB6AC, 0xFF26A69A, 0xFF00897B, 0xFF00695C};
    public static final int[] PASTEL_COLORS = {0xFFB39DDB, 0xFF90CAF9, 0xFFA5D6A7, 0xFFFFE082, 0xFFFFAB91};
    public static final int[] VORDIPLOM_COLORS = {0xFFE6EE9C, 0xFFFFCC80, 0xFF81D4FA, 0xFFF48FB1, 0xFFC5E1A5};
    public static final int[] JOYFUL_COLORS = {0xFFEC407A, 0xFFAB47BC, 0xFF5C6BC0, 0xFF29B6F6, 0xFF66BB6A};

    /** Android's holo blue. */
    public static int getHoloBlue() {
        return 0xFF33B5E5;
    }
}
