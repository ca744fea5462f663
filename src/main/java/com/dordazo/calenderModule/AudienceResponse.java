/*
 * Holds one audience entry as plain mutable fields, each with a getter and setter, plus a toString
 * that prints every field. Nothing is validated: each setter stores its argument as given,
 * including null, and each getter returns the stored value. The two list getters return the
 * ArrayList object the instance itself holds, so changes made through them change the entry.
 * Defaults differ by field: role_id, subrole_id, id, institute_user_id, status and userOnLeave
 * start at 0, while user_id, on_leave, class_id and subject_id start at -1.
 */
package com.dordazo.calenderModule;

import java.util.ArrayList;

public class AudienceResponse {
        /**
         * A caller reading 0 here cannot tell whether a setter stored 0 or the field was never
         * set; the same holds for the other ints that default to 0.
         */
        private int role_id = 0;
        private int subrole_id = 0;
        private int id = 0;
        private int institute_user_id = 0;
        /**
         * String fields start empty rather than null, so a fresh instance reads "" until a setter
         * runs. A setter given null replaces that, and toString then prints 'null'.
         */
        private String name ="";
        private String mobile ="";
        private String profile_pic ="";
        private String parent1_number ="";
        private String parent2_number ="";
        private String parent1_id ="";
        private String role_name ="";
        private String parent1_institute_user_id ="";
        private String parent2_institute_user_id ="";
        /**
         * Capitalised unlike its neighbours. setObtain_marks assigns it without this because its
         * parameter, obtain_marks, differs in case and does not shadow it.
         */
        private String Obtain_marks ="";
        private String city_name ="";
        private String email ="";
        private String parent2_id ="";
        /**
         * Defaults to 0 like the leading ints, not to -1 like the fields further down.
         */
        private int status = 0;
        private String role_no ="";
        /**
         * Starts as an empty list owned by this instance until setLeaveHistory stores the caller's
         * list in its place.
         */
        private ArrayList<String> leaveHistory = new ArrayList<>();
        private int userOnLeave = 0;
        private String today_attendance_status = "";
        /**
         * Kept apart from leaveHistory; nothing in this class copies one into the other.
         */
        private ArrayList<String> leaveHistoryBuilder = new ArrayList<>();
        /**
         * From here down the int fields start at -1, so -1 means no other value was stored unless
         * a caller set -1 itself.
         */
        private int user_id = -1;
        /**
         * Separate from userOnLeave, which defaults to 0. Neither setter changes the other field.
         */
        private int on_leave = -1;
        /**
         * A plain string, separate from the two leave-history lists; this class never keeps them
         * in step.
         */
        private String leave_history = "";
        private int class_id = -1;
        private String class_name = "";
        private String timestamp_key = "";
        private int subject_id = -1;
        private String subject_name = "";

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and lists use ArrayList.toString. For example, name
        // "A" with leaveHistory holding "x" and "y" prints name='A' and leaveHistory=[x, y].
        return "AudienceResponse{" +
                "role_id=" + role_id +
                ", subrole_id=" + subrole_id +
                ", id=" + id +
                ", institute_user_id=" + institute_user_id +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", profile_pic='" + profile_pic + '\'' +
                ", parent1_number='" + parent1_number + '\'' +
                ", parent2_number='" + parent2_number + '\'' +
                ", parent1_id='" + parent1_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", parent1_institute_user_id='" + parent1_institute_user_id + '\'' +
                ", parent2_institute_user_id='" + parent2_institute_user_id + '\'' +
                ", Obtain_marks='" + Obtain_marks + '\'' +
                ", city_name='" + city_name + '\'' +
                ", email='" + email + '\'' +
                ", parent2_id='" + parent2_id + '\'' +
                ", status=" + status +
                ", role_no='" + role_no + '\'' +
                ", leaveHistory=" + leaveHistory +
                ", userOnLeave=" + userOnLeave +
                ", today_attendance_status='" + today_attendance_status + '\'' +
                ", leaveHistoryBuilder=" + leaveHistoryBuilder +
                ", user_id=" + user_id +
                ", on_leave=" + on_leave +
                ", leave_history='" + leave_history + '\'' +
                ", class_id=" + class_id +
                ", class_name='" + class_name + '\'' +
                ", timestamp_key='" + timestamp_key + '\'' +
                ", subject_id=" + subject_id +
                ", subject_name='" + subject_name + '\'' +
                '}';
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getSubrole_id() {
        return subrole_id;
    }

    public void setSubrole_id(int subrole_id) {
        this.subrole_id = subrole_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null is accepted and stored, so a later getName returns null instead of the empty default.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getParent1_number() {
        return parent1_number;
    }

    public void setParent1_number(String parent1_number) {
        this.parent1_number = parent1_number;
    }

    public String getParent2_number() {
        return parent2_number;
    }

    public void setParent2_number(String parent2_number) {
        this.parent2_number = parent2_number;
    }

    public String getParent1_id() {
        return parent1_id;
    }

    public void setParent1_id(String parent1_id) {
        this.parent1_id = parent1_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getParent1_institute_user_id() {
        return parent1_institute_user_id;
    }

    public void setParent1_institute_user_id(String parent1_institute_user_id) {
        this.parent1_institute_user_id = parent1_institute_user_id;
    }

    public String getParent2_institute_user_id() {
        return parent2_institute_user_id;
    }

    public void setParent2_institute_user_id(String parent2_institute_user_id) {
        this.parent2_institute_user_id = parent2_institute_user_id;
    }

    public String getObtain_marks() {
        return Obtain_marks;
    }

    public void setObtain_marks(String obtain_marks) {
        Obtain_marks = obtain_marks;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getParent2_id() {
        return parent2_id;
    }

    public void setParent2_id(String parent2_id) {
        this.parent2_id = parent2_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRole_no() {
        return role_no;
    }

    public void setRole_no(String role_no) {
        this.role_no = role_no;
    }

    public String getToday_attendance_status() {
        return today_attendance_status;
    }

    public void setToday_attendance_status(String today_attendance_status) {
        this.today_attendance_status = today_attendance_status;
    }

    /**
     * Returns the held list itself, not a copy, so adding to the result adds to this entry.
     */
    public ArrayList<String> getLeaveHistory() {
        return leaveHistory;
    }

    /**
     * Stores the caller's list by reference, so changes the caller makes to it later show up here.
     * Passing null makes getLeaveHistory return null.
     */
    public void setLeaveHistory(ArrayList<String> leaveHistory) {
        this.leaveHistory = leaveHistory;
    }

    public int getUserOnLeave() {
        return userOnLeave;
    }

    public void setUserOnLeave(int userOnLeave) {
        this.userOnLeave = userOnLeave;
    }

    /**
     * Like getLeaveHistory, this returns the stored list, so changes made through the result
     * change this entry.
     */
    public ArrayList<String> getLeaveHistoryBuilder() {
        return leaveHistoryBuilder;
    }

    /**
     * Stores the reference as given, so this entry and the caller share one list.
     */
    public void setLeaveHistoryBuilder(ArrayList<String> leaveHistoryBuilder) {
        this.leaveHistoryBuilder = leaveHistoryBuilder;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns -1 until setOn_leave runs, unlike getUserOnLeave, which returns 0 in that case.
     */
    public int getOn_leave() {
        return on_leave;
    }

    public void setOn_leave(int on_leave) {
        this.on_leave = on_leave;
    }

    public String getLeave_history() {
        return leave_history;
    }

    public void setLeave_history(String leave_history) {
        this.leave_history = leave_history;
    }

    /**
     * Returns -1 for an entry whose class was never set. This differs from getId, which returns 0
     * in that case.
     */
    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    /**
     * Returns -1 until a subject is set, matching class_id's default rather than the 0 used by
     * role_id.
     */
    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
