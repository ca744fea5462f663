/*
 * Draws pie slices from a list that setDate copies in; setDate and showPercentLabel each call
 * invalidate so that onDraw runs again. onDraw fits the largest square into the padded area and
 * centres it. It then sweeps each slice clockwise from the top, and the end angle of one slice
 * becomes the start of the next. Percents are not scaled to their total: a total under 100 leaves
 * a gap, and one over 100 overlaps.
 */
package com.dordazo.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pie chart: each PieHelper is a slice sized by its percent, drawn clockwise from the top. With
 * showPercentLabel the slices carry their percentage.
 */
public class PieView extends View {
    private final List<PieHelper> slices = new ArrayList<>();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean showPercentLabel = false;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setDate(ArrayList<PieHelper> helperList) {
        slices.clear();
        if (helperList != null) {
            slices.addAll(helperList);
        }
        invalidate();
    }

    public void showPercentLabel(boolean show) {
        showPercentLabel = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // A view that has not been laid out yet, or whose padding takes all the space, draws
        // nothing.
        if (size <= 0) {
            return;
        }
        // Example: a view 300 wide and 200 high with no padding gives size 200, left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        // In Canvas angles, -90 degrees points to twelve o'clock and angles grow clockwise.
        float start = -90f;
        for (PieHelper slice : slices) {
            // Example: a slice of 25 percent sweeps 90 degrees.
            float sweep = 360f * slice.getPercent() / 100f;
            slicePaint.setColor(slice.getColor());
            canvas.drawArc(bounds, start, sweep, true, slicePaint);
            if (showPercentLabel && slice.getPercent() > 0) {
                double middle = Math.toRadians(start + sweep / 2f);
                float radius = size / 3f;
                float x = (float) (bounds.centerX() + radius * Math.cos(middle));
                // The label sits on the slice's middle angle, one third of the size from the
                // centre, which is two thirds of the radius. Subtracting half of descent plus
                // ascent centres the text vertically on that point.
                float y = (float) (bounds.centerY() + radius * Math.sin(middle)) - (labelPaint.descent() + labelPaint.ascent()) / 2f;
                canvas.drawText(Math.round(slice.getPercent()) + "%", x, y, labelPaint);
            }
            start += sweep;
        }
    }
}
