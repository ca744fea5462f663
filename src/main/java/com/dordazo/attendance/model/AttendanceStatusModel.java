package com.dordazo.attendance.model;

/**
 * One quick action of the attendance screen ("All Present"...): its title, the status name it
 * sets and the card colour (a colour int, not a resource id).
 */
public class AttendanceStatusModel {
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
