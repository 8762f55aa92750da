// Stand-in for MPAndroidChart 3.0.x (a renderer): a plain stand-in that keeps what the app gives it and lets its code run.
package com.github.mikephil.charting.utils;

/** The drawing area handed to value formatters; the stand-in charts keep no geometry in it. */
public class ViewPortHandler {
}
