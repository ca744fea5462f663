/*
 * Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served by Maven
 * Central): a pie or donut drawn plainly on a Canvas, with value labels, a centre text, a legend
 * and the Y (sweep) animation. Touch rotation and highlighting are not drawn.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * Each onDraw draws the slices, values, hole, centre text and legend from the stored settings.
 * Unlike MPAndroidChart, it stores the rotation, tap-highlight, friction and entry-label colour
 * and size settings but never reads them, so the chart neither spins nor highlights, and it draws
 * each slice's value without its entry label.
 */
public class PieChart extends View {

    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();

    private boolean usePercentValues = false;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    /**
     * Fraction of each slice's sweep that is drawn; the Y animation takes it from 0 to 1.
     */
    private float phaseY = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * Extra space around the chart, in dp.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /**
     * Radius of the hole, in percent of the chart's radius.
     */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    /**
     * Where the first slice starts, in degrees clockwise from three o'clock.
     */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSizeDp = sizeDp;
    }

    /**
     * This stand-in draws no highlights, so there is nothing to undo.
     */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /**
     * Grows the slices from nothing to their full sweep over durationMillis.
     */
    public void animateY(int durationMillis, final Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            phaseY = easing == null ? fraction : easing.getInterpolation(fraction);
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(offsetLeft);
        float top = getPaddingTop() + dp(offsetTop);
        float right = getWidth() - getPaddingRight() - dp(offsetRight);
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom);

        PieDataSet dataSet = data == null ? null : data.getDataSet();
        float legendWidth = 0f;
        if (dataSet != null && !legend.isDrawInsideEnabled()
                && legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            textPaint.setTextSize(dp(11f));
            legendWidth = dp(16f) + textPaint.measureText(dataSet.getLabel() == null ? "" : dataSet.getLabel());
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                right -= legendWidth;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                left += legendWidth;
            }
        }

        float size = Math.min(right - left, bottom - top);
        if (size <= 0) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = size / 2f;
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        if (dataSet != null) {
            drawSlices(canvas, dataSet, cx, cy, radius);
        }
        if (drawHole) {
            holePaint.setColor(transparentCircleColor);
            holePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, holePaint);
            holePaint.setColor(holeColor);
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            drawCenterText(canvas, cx, cy, radius);
        }
        if (dataSet != null) {
            drawLegend(canvas, dataSet, right, left, top, bottom);
        }
        if (description.isEnabled() && description.getText().length() > 0) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(8f));
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - textPaint.measureText(description.getText()),
                    getHeight() - getPaddingBottom() - dp(2f), textPaint);
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet dataSet, float cx, float cy, float radius) {
        float sum = dataSet.getYValueSum();
        if (sum <= 0f) {
            return;
        }
        float angle = rotationAngle;
        float gap = dataSet.getSliceSpace();
        float labelRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.65f;
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            float value = dataSet.getEntries().get(i).getValue();
            float sweep = 360f * value / sum * phaseY;
            if (sweep > 0f) {
                slicePaint.setColor(dataSet.getColor(i));
                // The slice space is taken as degrees cut from each sweep, not as MPAndroidChart's
                // gap in dp. For example, a space of 2 on a 90° slice draws 88° starting 1° late,
                // and a sweep smaller than the space still draws 0.5°.
                float drawnSweep = Math.max(sweep - gap, 0.5f);
                canvas.drawArc(circleBox, angle + gap / 2f, drawnSweep, true, slicePaint);

                float middle = (float) Math.toRadians(angle + sweep / 2f);
                // Without percent values the formatter is skipped and the raw value is printed
                // with one decimal (25 gives "25.0"), whereas MPAndroidChart passes values through
                // the data's formatter either way.
                String label = usePercentValues
                        ? (data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(100f * value / sum)
                        : String.format(Locale.US, "%.1f %%", 100f * value / sum))
                        : String.format(Locale.US, "%.1f", value);
                canvas.drawText(label, cx + labelRadius * (float) Math.cos(middle),
                        cy + labelRadius * (float) Math.sin(middle) + textPaint.getTextSize() / 3f, textPaint);
            }
            angle += sweep;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        float innerRadius = drawHole ? radius * holeRadiusPercent / 100f : radius;
        int width = (int) Math.max(innerRadius * 1.4f, 1f);
        textPaint.setColor(centerTextColor);
        textPaint.setTypeface(centerTextTypeface);
        textPaint.setTextSize(dp(12f));
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        canvas.clipRect(0, 0, width, Math.min(layout.getHeight(), innerRadius * 2f));
        layout.draw(canvas);
        canvas.restore();
    }

    private void drawLegend(Canvas canvas, PieDataSet dataSet, float chartRight, float chartLeft, float top, float bottom) {
        float box = dp(8f);
        float lineHeight = dp(14f) + dp(legend.getYEntrySpace());
        textPaint.setTextSize(dp(11f));
        textPaint.setColor(Color.BLACK);
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? chartRight + dp(4f) : getPaddingLeft() + dp(4f);
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM
                ? bottom - lineHeight * dataSet.getEntries().size() : top + dp(legend.getYOffset());
        for (int i = 0; i < dataSet.getEntries().size(); i++) {
            slicePaint.setColor(dataSet.getColor(i));
            float rowTop = y + i * lineHeight;
            canvas.drawRect(x, rowTop, x + box, rowTop + box, slicePaint);
            // Each slice gets only a colour box, and the data set's label sits beside the last
            // box; MPAndroidChart's legend also writes each entry's own label.
            if (i == dataSet.getEntries().size() - 1 && dataSet.getLabel() != null) {
                canvas.drawText(dataSet.getLabel(), x + box + dp(legend.getXEntrySpace()) / 2f, rowTop + box, textPaint);
            }
        }
    }
}
