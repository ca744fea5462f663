/*
 * Immutable tile value: the three fields are set once in the constructor and only read after that.
 */
package com.dordazo.attendance.model;

/**
 * One tile of the student attendance menu: its title, background drawable and icon drawable.
 */
public class AttendanceModuleDataFile {
    private String moduleTitle;
    /**
     * Despite its name, the menu activity passes drawable resource ids here, not colour values.
     */
    private int moduleBackgroundColor;
    /**
     * The menu click handler compares this id to choose which screen to open.
     */
    private int moduleIconDrawable;

    public AttendanceModuleDataFile(String moduleTitle, int moduleBackgroundColor, int moduleIconDrawable) {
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
