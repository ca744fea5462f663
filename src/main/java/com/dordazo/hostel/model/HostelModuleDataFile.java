/*
 * Describes one dashboard tile built in code rather than read from a reply: the constructor sets
 * all three values and no setters exist, so a tile never changes after creation.
 */
package com.dordazo.hostel.model;

/**
 * One tile of the hostel dashboard: its title, background drawable and icon drawable.
 */
public class HostelModuleDataFile {
    private String moduleTitle;
    private int moduleBackgroundColor;
    private int moduleIconDrawable;

    /**
     * Stores the arguments as given with no checks, so a null title stays null.
     */
    public HostelModuleDataFile(String moduleTitle, int moduleBackgroundColor, int moduleIconDrawable) {
        this.moduleTitle = moduleTitle;
        this.moduleBackgroundColor = moduleBackgroundColor;
        this.moduleIconDrawable = moduleIconDrawable;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public int getModuleBackgroundColor() {
        return moduleBackgroundColor;
    }

    public int getModuleIconDrawable() {
        return moduleIconDrawable;
    }
}
