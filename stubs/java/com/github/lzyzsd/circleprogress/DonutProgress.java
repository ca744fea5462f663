/*
 * Stand-in for com.github.lzyzsd.circleprogress.DonutProgress (the CircleProgress library, not
 * served by Maven Central): a ring whose filled arc shows progress out of max, with the percentage
 * in the middle.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {

    private float progress = 0;
    private int max = 100;
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(stroke);
        unfinishedPaint.setColor(Color.rgb(204, 204, 204));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(stroke);
        finishedPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress > max ? progress % max : progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = finishedPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, unfinishedPaint);
        canvas.drawArc(oval, -90, progress / max * 360f, false, finishedPaint);
        String text = (int) (progress * 100 / max) + "%";
        canvas.drawText(text, getWidth() / 2f, (getHeight() - textPaint.descent() - textPaint.ascent()) / 2f, textPaint);
    }
}
