/*
 * Holds one classroom as a Realm-persisted object: its id and name, a setup flag, a standard id, a
 * roll number and rights string, and linked lists of subjects and class teachers. It sits inside
 * department records and owns its subject lists, and each subject in turn holds its own teachers.
 * Values arrive through setters or the two-argument constructor, and getters read them back, some
 * under shorter names such as getId and getName.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineClassroomResponse extends RealmObject{

    private int class_id;
    private String class_name;
    /**
     * Exposed as isClassRoomSetup and setClassRoomSetup; it stays false until set, so a new record
     * reads as not set up.
     */
    private boolean isClassRoomSetup;
    private int standard_id;

    /**
     * The two subject lists are independent, since nothing here links subjects to subjects2, and
     * both stay null until their setters run.
     */
    private RealmList<OfflineSubjectResponse> subjects;
    private RealmList<OfflineSubjectResponse> subjects2;

    private RealmList<OfflineClassTeachers> class_teachers;

    private String roll_no;
    private String rights;

    /**
     * Realm needs a public no-argument constructor to create instances when reading stored rows.
     */
    public OfflineClassroomResponse() {
    }

    /**
     * Sets only id and name; the lists stay null, the ints 0 and the flag false.
     */
    public OfflineClassroomResponse(int class_id, String class_name) {

        this.class_id = class_id;
        this.class_name = class_name;
    }

    public boolean isClassRoomSetup() {
        return isClassRoomSetup;
    }

    public void setClassRoomSetup(boolean classRoomSetup) {
        isClassRoomSetup = classRoomSetup;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setSubjects(RealmList<OfflineSubjectResponse> subjects) {
        this.subjects = subjects;
    }

    public void setSubjects2(RealmList<OfflineSubjectResponse> subjects2) {
        this.subjects2 = subjects2;
    }

    public void setClass_teachers(RealmList<OfflineClassTeachers> class_teachers) {
        this.class_teachers = class_teachers;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }
    public void setStandard_id(int standard_id) {
        this.standard_id = standard_id;
    }
    public int getStandard_id() {
        return standard_id;
    }

    public RealmList<OfflineSubjectResponse> getSubjects2() {
        return subjects2;
    }
    public int getId() {
        return class_id;
    }

    public String getName() {
        return class_name;
    }

    public RealmList<OfflineSubjectResponse> getSubjects() {
        return subjects;
    }
    public RealmList<OfflineClassTeachers> getClass_teachers() {

        return class_teachers;
    }
    public String getRoll_no() {
        return roll_no;
    }
    public String getRights() {
        return rights;
    }

    /**
     * Prints every field, and each list through its own toString, so nested subjects and teachers
     * appear too.
     */
    @Override
    public String toString() {
        return "OfflineClassroomResponse{" +
                "class_id=" + class_id +
                ", class_name='" + class_name + '\'' +
                ", isClassRoomSetup=" + isClassRoomSetup +
                ", subjects=" + subjects +
                ", subjects2=" + subjects2 +
                ", class_teachers=" + class_teachers +
                ", roll_no='" + roll_no + '\'' +
                ", rights='" + rights + '\'' +
                ", standard_id=" + standard_id +
                '}';
    }
}
