/*
 * Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart, not served by
 * Maven Central): the chart's caption, which this stand-in draws in a bottom corner when enabled.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }
}
