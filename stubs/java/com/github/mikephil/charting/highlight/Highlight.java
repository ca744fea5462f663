/*
 * Stand-in for com.github.mikephil.charting.highlight.Highlight (MPAndroidChart, not served by
 * Maven Central): a selected value; this stand-in draws no highlights.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
}
