// Stand-in for com.prolificinteractive.materialcalendarview.spans.DotSpan (see
// MaterialCalendarView in the folder above for why).
package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Draws a filled dot of the given radius and colour centred below the day's number.
 */
public class DotSpan implements LineBackgroundSpan {

    private final float radius;
    private final int color;

    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        if (color != 0) {
            paint.setColor(color);
        }
        canvas.drawCircle((left + right) / 2f, bottom + radius, radius, paint);
        paint.setColor(oldColor);
    }
}
