package com.dordazo.userRemarksModule.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.dordazo.R;
import com.dordazo.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnDismissedListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnMenuItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;

/**
 * Menus shared by the remark screens.
 */
public class PowerMenuUtils {

    /**
     * The search-by menu of the recipient search: a heading at position 0, then name (1), mobile
     * number (2), group (3) and user id (4). The menu is built for the screen that shows it; it
     * has no state of its own to keep across that screen's lifecycle.
     */
    public static PowerMenu getSearchFilterPowerMenu(Context context, LifecycleOwner lifecycleOwner,
                                                     OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener,
                                                     OnDismissedListener onDismissedListener) {
        return new PowerMenu.Builder(context)
                .addItem(new PowerMenuItem(context.getString(R.string.search_by)))
                .addItem(new PowerMenuItem(context.getString(R.string.name)))
                .addItem(new PowerMenuItem(context.getString(R.string.mobile_number)))
                .addItem(new PowerMenuItem(context.getString(R.string.search_group)))
                .addItem(new PowerMenuItem(context.getString(R.string.search_user_id)))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(ContextCompat.getColor(context, R.color.black))
                .setMenuColor(Color.WHITE)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .setOnDismissListener(onDismissedListener)
                .build();
    }
}
