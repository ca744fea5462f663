/*
 * Custom View that draws a grey full ring and, over it, a green arc for progress out of max. Each
 * setter stores its value and calls invalidate(), so the next onDraw repaints the arc from the
 * current pair.
 */
package com.dordazo.hostel.viewUi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows progress out of max: the floor card's present share.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 8px stroke is also the basis of the inset in onDraw.
        paint.setStrokeWidth(8f);
    }

    public synchronized void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width (4px here) pulls the oval in, so the stroke's outer edge stays
        // inside the view instead of being clipped.
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.GREEN);
        // The arc starts at -90 degrees, the top of the ring, and sweeps clockwise. For example,
        // progress 30 with max 120 gives 360*30/120 = 90 degrees, a quarter ring. A max of 0 or
        // below draws no arc, which avoids dividing by zero.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, paint);
    }
}
