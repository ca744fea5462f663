/*
 * Blends two ARGB colors by mixing each channel linearly, where ratio 0 keeps color1 and ratio 1
 * gives color2.
 */
package com.dordazo.announcement.UtilsHoldAndRecord;

import android.graphics.Color;

final class ColorHelper {

    static int blend(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        final float a = Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio;
        final float r = Color.red(color1) * inverseRatio + Color.red(color2) * ratio;
        final float g = Color.green(color1) * inverseRatio + Color.green(color2) * ratio;
        final float b = Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio;

        // The casts truncate: alpha 255 and 0 at ratio 0.25 give 191.25, stored as 191.
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
