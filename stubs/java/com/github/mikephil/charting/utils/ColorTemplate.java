/*
 * Stand-in for com.github.mikephil.charting.utils.ColorTemplate (MPAndroidChart, not served by
 * Maven Central): ready-made chart colours.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
