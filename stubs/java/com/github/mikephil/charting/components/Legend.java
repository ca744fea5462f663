/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by Maven
 * Central): where the chart lists its data set's colours and label.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /** The older API's single placement setting. */
    public enum LegendPosition { RIGHT_OF_CHART, LEFT_OF_CHART, BELOW_CHART_LEFT }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float yOffset = 3f;

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    /**
     * Only three of the library's legacy positions exist here; unlike MPAndroidChart, which also
     * resets draw-inside to false for these three, this stub leaves drawInside as it was.
     */
    public void setPosition(LegendPosition position) {
        orientation = position == LegendPosition.BELOW_CHART_LEFT ? LegendOrientation.HORIZONTAL : LegendOrientation.VERTICAL;
        verticalAlignment = position == LegendPosition.BELOW_CHART_LEFT ? LegendVerticalAlignment.BOTTOM : LegendVerticalAlignment.TOP;
        horizontalAlignment = position == LegendPosition.RIGHT_OF_CHART ? LegendHorizontalAlignment.RIGHT : LegendHorizontalAlignment.LEFT;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /**
     * Space between entries, in dp.
     */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getYOffset() {
        return yOffset;
    }
}
