package com.dordazo.common;

/**
 * One entry of the navigation drawer: the title that DrawerActivity matches to open a screen, and
 * the icon drawn beside it (a drawable resource id, or -1 when the icons array has none).
 */
public class NavDrawerItem {

    private String title;
    private int icon;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
