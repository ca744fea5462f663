/*
 * Draws up to five colored dots beneath a line of text. It uses the caller's Paint and puts its
 * color back after each dot, so later drawing is unaffected.
 */
package com.dordazo.holidayCalendarModule.decorators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Span to draw up to five dots under the text, one for each color.
 */
public class CustmMultipleDotSpan implements LineBackgroundSpan {

    private final float radius;
    private int[] color = {};
    /**
     * Filled from the constructor's HashSet, so the dot order follows that set's iteration order.
     */
    private List<Integer> colors = new ArrayList<>();

    /**
     * Creates a Span that draws dots under the text.
     *
     * @param radius The radius of each dot.
     * @param color The colors of the dots.
     */
    public CustmMultipleDotSpan(float radius, HashSet<Integer> color) {
        this.radius = radius;
        colors.addAll(color);
    }

    @Override
    public void drawBackground(
            Canvas c, Paint p,
            int left, int right,
            int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end,
            int lineNum
    ) {
        // Any colors beyond the first five get no dot.
        int limite = colors.size() > 5 ? 5 : colors.size();

        // dots are 20px apart and centered horizontally
        int dotOffset = (-10) * (limite - 1);


        for (int i = 0; i < limite; i++){

            int oldColor = p.getColor();

            // A color of 0 draws the dot in the Paint's current color.
            if (colors.get(i) != 0) {
                p.setColor(colors.get(i));
            }
            // x is the centre minus dotOffset. For three colors dotOffset starts at -20, giving
            // centre+20, centre, then centre-20. y places each dot's top edge on the line's
            // bottom.
            c.drawCircle((left + right) / 2-dotOffset, bottom + radius, radius, p);
            p.setColor(oldColor);
            dotOffset = dotOffset+20;
        }
    }
}
