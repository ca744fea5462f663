package com.dordazo.holidayCalendarModule.popupMenuUtils;

/**
 * One row of a PowerMenu: its title and an optional icon (0 for none).
 */
public class PowerMenuItem {
    private final String title;
    private final int iconRes;

    public PowerMenuItem(String title) {
        this(title, 0);
    }

    public PowerMenuItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
