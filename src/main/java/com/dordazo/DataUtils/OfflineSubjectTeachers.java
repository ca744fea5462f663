package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted teacher of an offline subject; the same shape as OfflineClassTeachers, into
 * which the attendance screen copies it.
 */
public class OfflineSubjectTeachers extends RealmObject {

    private int subjectteacher_id;
    private String subjectteacher_name;
    private int institute_user_id;

    public OfflineSubjectTeachers() {
    }

    public int getSubjectteacher_id() {
        return subjectteacher_id;
    }

    public String getSubjectteacher_name() {
        return subjectteacher_name;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }
}
