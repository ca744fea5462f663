/*
 * Stores one class teacher as a Realm-storable record of teacher id, teacher name and institute
 * user id. Each field has a getter and a setter, and toString prints all three.
 */
package com.dordazo.DataUtils;

import io.realm.RealmObject;

public class OfflineClassTeachers extends RealmObject {
    private int classteacher_id;
    private String classteacher_name;
    private int institute_user_id;

    /**
     * Realm needs this public no-argument constructor. Both ids start at 0 and the name at null
     * until set.
     */
    public OfflineClassTeachers() {

    }

    @Override
    public String toString() {
        return "OfflineClassTeachers{" +
                "classteacher_id=" + classteacher_id +
                ", classteacher_name='" + classteacher_name + '\'' +
                ", institute_user_id=" + institute_user_id +
                '}';
    }

    public int getClassteacher_id() {
        return classteacher_id;
    }

    public String getClassteacher_name() {
        return classteacher_name;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public void setClassteacher_id(int classteacher_id) {
        this.classteacher_id = classteacher_id;
    }

    public void setClassteacher_name(String classteacher_name) {
        this.classteacher_name = classteacher_name;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }
}
