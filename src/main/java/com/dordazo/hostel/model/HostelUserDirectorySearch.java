/*
 * Unlike HostelQrUserDirectorySearch, whose data is a single resident, this reply holds an
 * ArrayList of them, so one lookup can match several.
 */
package com.dordazo.hostel.model;

import java.util.ArrayList;

/**
 * Reply of a hostel resident lookup (status 1 = ok).
 */
public class HostelUserDirectorySearch {
    private int status;
    private String message;
    private ArrayList<HostelStudentData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<HostelStudentData> getData() {
        return data;
    }
}
