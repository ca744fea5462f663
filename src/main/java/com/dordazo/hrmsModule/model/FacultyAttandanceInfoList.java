package com.dordazo.hrmsModule.model;

/**
 * One legend row of the staff attendance calendar: the mark's short name, the code it is matched
 * on, its description and the background drawable.
 */
public class FacultyAttandanceInfoList {
    private String attendanceType;
    private String checkString;
    private String description;
    private int imgId;

    public FacultyAttandanceInfoList(String attendanceType, String checkString, String description, int imgId) {
        this.attendanceType = attendanceType;
        this.checkString = checkString;
        this.description = description;
        this.imgId = imgId;
    }

    public String getAttendanceType() {
        return attendanceType;
    }

    public String getCheckString() {
        return checkString;
    }

    public String getDescription() {
        return description;
    }

    public int getImgId() {
        return imgId;
    }
}
