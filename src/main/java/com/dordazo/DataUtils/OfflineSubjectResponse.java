/*
 * Stores one subject as a Realm object: an id, a name, a setup flag and a linked list of its
 * teachers, read back through getId, getName and getSubject_teachers.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineSubjectResponse extends RealmObject {

    private int subject_id;
    private String subject_name;
    /**
     * Stays false until setSubjectDataSetup(true) is called, so a new subject reads as not set up.
     */
    private boolean isSubjectDataSetup;
    /**
     * This class has no setter for the list, so it is only read through getSubject_teachers.
     */
    private RealmList<OfflineSubjectTeachers> subject_teachers;


    public OfflineSubjectResponse() {

    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getId() {

        return subject_id;
    }

    public String getName() {
        return subject_name;
    }

    public boolean isSubjectDataSetup() {
        return isSubjectDataSetup;
    }

    public void setSubjectDataSetup(boolean subjectDataSetup) {
        isSubjectDataSetup = subjectDataSetup;
    }

    public RealmList<OfflineSubjectTeachers> getSubject_teachers() {
        return subject_teachers;
    }

    /**
     * Nested teacher entries print through the list's own toString.
     */
    @Override
    public String toString() {
        return "OfflineSubjectResponse{" +
                "subject_id=" + subject_id +
                ", subject_name='" + subject_name + '\'' +
                ", isSubjectDataSetup=" + isSubjectDataSetup +
                ", subject_teachers=" + subject_teachers +
                '}';
    }
}
