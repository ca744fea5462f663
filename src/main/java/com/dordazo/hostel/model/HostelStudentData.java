package com.dordazo.hostel.model;

/**
 * A student placed in the hostel: who, and the wing, floor, room and bed. Fields are added by
 * the part whose screens read them.
 */
public class HostelStudentData {
    private String institute_user_id;
    private String userName;
    private String profile_pic;
    private String phone_number;
    private String student_hostel_id;
    private String wing_name;
    private String floor_name;
    private String room_name;
    private String bed_name;

    public String getInstitute_user_id() {
        return institute_user_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getStudent_hostel_id() {
        return student_hostel_id;
    }

    public String getWing_name() {
        return wing_name;
    }

    public String getFloor_name() {
        return floor_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getBed_name() {
        return bed_name;
    }
}
