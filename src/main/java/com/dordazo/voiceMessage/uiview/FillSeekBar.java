/*
 * Draws a grey track across the whole view and a coloured fill from the left edge, and redraws
 * each time the maximum or the progress is set.
 */
package com.dordazo.voiceMessage.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flat progress bar: the part of its width up to progress / maxVal is filled.
 */
public class FillSeekBar extends View {

    private final Paint backPaint = new Paint();
    private final Paint fillPaint = new Paint();
    /**
     * A maximum of zero or less draws only the track.
     */
    private long maxVal = 100;
    private long progress = 0;

    public FillSeekBar(Context context) {
        this(context, null);
    }

    public FillSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(0xFFDDDDDD);
        fillPaint.setColor(0xFF3F51B5);
    }

    public void setMaxVal(long maxVal) {
        this.maxVal = maxVal;
        invalidate();
    }

    public long getMaxVal() {
        return maxVal;
    }

    public void setProgress(long progress) {
        this.progress = progress;
        invalidate();
    }

    public long getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backPaint);
        if (maxVal > 0) {
            // The ratio is capped at 1, so progress beyond the maximum fills the full width; for
            // example, width 200, progress 30 and maximum 120 give a fill 50 pixels wide.
            float end = getWidth() * Math.min(1f, (float) progress / maxVal);
            canvas.drawRect(0, 0, end, getHeight(), fillPaint);
        }
    }
}
