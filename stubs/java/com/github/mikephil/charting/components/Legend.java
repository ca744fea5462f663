/*
 * Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served by Maven
 * Central): where the chart lists its data set's colours and label.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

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
