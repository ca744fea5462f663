package com.dordazo.HomeWorkModule.Utils;

import android.view.View;

/**
 * Entry animations for list rows. The position staggers the start (-1: no delay); the type picks
 * the animation: 0 none, 1 fade in, 2 slide up from the bottom, 3 slide in from the left.
 */
public class ItemAnimation {

    private static final long DURATION = 300;
    private static final long STAGGER = 50;

    public static void animate(View view, int position, int type) {
        long delay = position < 0 ? 0 : position * STAGGER;
        switch (type) {
            case 1:
                view.setAlpha(0f);
                view.animate().alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
                break;
            case 2:
                view.setTranslationY(view.getResources().getDisplayMetrics().heightPixels / 4f);
                view.setAlpha(0f);
                view.animate().translationY(0f).alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
                break;
            case 3:
                view.setTranslationX(-view.getResources().getDisplayMetrics().widthPixels / 2f);
                view.setAlpha(0f);
                view.animate().translationX(0f).alpha(1f).setStartDelay(delay).setDuration(DURATION).start();
                break;
            default:
                break;
        }
    }
}
