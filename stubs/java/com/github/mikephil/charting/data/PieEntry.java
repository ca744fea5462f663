/*
 * Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served by Maven
 * Central): one slice value, with an optional object the caller attaches.
 */
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;
    private final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public Object getData() {
        return data;
    }
}
