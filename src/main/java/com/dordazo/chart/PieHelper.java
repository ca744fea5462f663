package com.dordazo.chart;

/**
 * One slice of a PieView: its share in percent (0 to 100), an optional title and its colour.
 */
public class PieHelper {
    private final float percent;
    private final String title;
    private final int color;

    public PieHelper(float percent, int color) {
        this(percent, null, color);
    }

    public PieHelper(float percent, String title, int color) {
        this.percent = percent;
        this.title = title;
        this.color = color;
    }

    public float getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
