package com.dordazo.holidayCalendarModule.popupMenuUtils;

/**
 * One row of a PowerMenu: its title and an optional icon (0 for none).
 */
public class PowerMenuItem {
    private final CharSequence title;
    private final int iconRes;

    public PowerMenuItem(CharSequence title) {
        this(title, 0);
    }

    public PowerMenuItem(CharSequence title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
