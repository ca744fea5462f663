package com.dordazo.Dashboard;

/**
 * One dashboard tile: its label, its icon (which also identifies the tile to the dashboard) and
 * the unread count shown on it.
 */
public class DashboardElementSubModel {

    private String optionName;
    private int optionResourceId;
    private int notificationCount;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public int getOptionResourceId() {
        return optionResourceId;
    }

    public void setOptionResourceId(int optionResourceId) {
        this.optionResourceId = optionResourceId;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
