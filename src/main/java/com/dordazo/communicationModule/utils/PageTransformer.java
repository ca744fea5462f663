/*
 * Shrinks and fades ViewPager pages as they move away from the centre, and hides any page more
 * than one page width off.
 */
package com.dordazo.communicationModule.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.90f;
    private static final float MIN_ALPHA = 0.10f;

    @Override
    public void transformPage(final View page, final float position) {
        // position is the page's offset from the centre in page widths; outside the range -1 to 1
        // the page is fully transparent.
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            // Scale and alpha fall linearly with distance but have floors: at 0.5, scale is 0.9
            // and alpha is 0.5; at 0.95, alpha bottoms out at 0.1.
            page.setScaleX(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
            page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
        } else {
            page.setAlpha(0);
        }
    }
}
