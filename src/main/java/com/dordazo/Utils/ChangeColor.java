package com.dordazo.Utils;

import android.content.Context;

/**
 * Row colours for list adapters: the same palette as CommonUtils.getDarkColorsList, by position.
 */
public class ChangeColor {

    public int getDarkColorsList(Context context, int position, boolean isDark) {
        return CommonUtils.getDarkColorsList(context, position, isDark);
    }
}
