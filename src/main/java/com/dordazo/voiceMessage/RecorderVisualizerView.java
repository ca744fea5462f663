package com.dordazo.voiceMessage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the recent amplitudes of a recording as vertical lines, newest on the right.
 */
public class RecorderVisualizerView extends View {

    private static final int LINE_WIDTH = 3;
    private final List<Float> amplitudes = new ArrayList<>();
    private final Paint linePaint = new Paint();

    public RecorderVisualizerView(Context context) {
        this(context, null);
    }

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0xFF3F51B5);
        linePaint.setStrokeWidth(LINE_WIDTH);
    }

    public void clear() {
        amplitudes.clear();
        invalidate();
    }

    /**
     * Adds one amplitude as returned by MediaRecorder.getMaxAmplitude (0..32767).
     */
    public void addAmplitude(float amplitude) {
        amplitudes.add(amplitude);
        int max = getWidth() / LINE_WIDTH;
        while (max > 0 && amplitudes.size() > max) {
            amplitudes.remove(0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = getHeight() / 2;
        float x = getWidth() - amplitudes.size() * LINE_WIDTH;
        for (float amplitude : amplitudes) {
            float half = (amplitude / 32767f) * middle;
            canvas.drawLine(x, middle - half, x, middle + half, linePaint);
            x += LINE_WIDTH;
        }
    }
}
