/*
 * Describes one person in an institute audience as a Realm-storable record. It holds numeric role
 * and user ids, contact details, references to up to two parents, and nested lists of
 * OfflineClassroomResponse and OfflineSubjectResponse records. Most fields have only getters.
 * status, subjects and the roll number kept in role_no are the only fields this class can change.
 * The constructor sets nothing, so unset strings and lists stay null.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineAudienceResponse extends RealmObject {
    /**
     * The person's own ids are ints, while the parent ids are Strings. Matching a
     * parent1_institute_user_id of "42" against another record's institute_user_id of 42 therefore
     * needs a parse or a String.valueOf.
     */
    private int role_id;
    private int subrole_id;
    private int id;
    private int institute_user_id;
    private String name;
    private String mobile;
    private String profile_pic;
    private String parent1_number;
    private String parent2_number;
    private String parent1_id;
    private String role_name;
    private String parent1_institute_user_id;
    private String parent2_institute_user_id;
    /**
     * The field keeps its capital first letter. getObtain_marks is its only accessor.
     */
    private String Obtain_marks;
    private String city_name;
    private String email;
    private String parent2_id;
    private int status;
    /**
     * role_no has no accessor under its own name. It is read and written only through
     * getSelectedRoll and setSelectedRoll.
     */
    private String role_no;
    /**
     * There is no setter for classrooms. On a fresh instance getClassrooms() returns null.
     */
    private RealmList<OfflineClassroomResponse> classrooms;
    private RealmList<OfflineSubjectResponse> subjects;

    public RealmList<OfflineSubjectResponse> getSubjects() {
        return subjects;
    }

    /**
     * Replaces the whole subjects list rather than adding to it.
     */
    public void setSubjects(RealmList<OfflineSubjectResponse> subjects) {
        this.subjects = subjects;
    }

    /**
     * Empty no-argument constructor as Realm requires. Ints start at 0, and strings and lists
     * start at null.
     */
    public OfflineAudienceResponse() {
    }

    public int getRole_id() {
        return role_id;
    }

    public int getSubrole_id() {
        return subrole_id;
    }

    public int getId() {
        return id;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getParent1_institute_user_id() {
        return parent1_institute_user_id;
    }

    public String getParent2_institute_user_id() {
        return parent2_institute_user_id;
    }

    public String getObtain_marks() {
        return Obtain_marks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * Backed by role_no, so a value given to setSelectedRoll shows up as role_no in toString.
     */
    public String getSelectedRoll() {
        return role_no;
    }

    public void setSelectedRoll(String selectedRoll) {
        this.role_no = selectedRoll;
    }

    public String getParent1_number() {
        return parent1_number;
    }

    public String getParent2_number() {
        return parent2_number;
    }

    public String getParent1_id() {
        return parent1_id;
    }

    public String getParent2_id() {
        return parent2_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getEmail() {
        return email;
    }

    public RealmList<OfflineClassroomResponse> getClassrooms() {
        return classrooms;
    }

    /**
     * Prints every field, including both nested lists. Unset strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "OfflineAudienceResponse{" +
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
                ", classrooms=" + classrooms +
                ", subjects=" + subjects +
                '}';
    }
}
