package com.dordazo.hostel.model;

/**
 * A quick action of the floor attendance screen: its label, the status it sets (P, A or L) and the
 * colour shown for it.
 */
public class HostelAttendanceStatusModel {
    private String title;
    private String statusName;
    private int statusColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(int statusColor) {
        this.statusColor = statusColor;
    }
}
