package com.dordazo.hostel.model;

/**
 * Reply of a hostel resident lookup (status 1 = ok).
 */
public class HostelQrUserDirectorySearch {
    private int status;
    private String message;
    private HostelStudentData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public HostelStudentData getData() {
        return data;
    }
}
