/*
 * Top of the stored hierarchy: a Realm object with a status, a message, two id strings and the
 * department list, which leads down to classrooms, subjects and teachers.
 */
package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

public class OfflineResponseComp extends RealmObject{

    private int status;
    private String msg;
    private String i_id;
    private String year_id;


    private RealmList<OfflineDepartmentResponse> departments;

    /**
     * Realm needs this no-argument constructor; departments starts null.
     */
    public OfflineResponseComp() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public String getYear_id() {
        return year_id;
    }

    public void setYear_id(String year_id) {
        this.year_id = year_id;
    }

    /**
     * setAudience and getAudience read and write the departments field; this class has no separate
     * audience list.
     */
    public void setAudience(RealmList<OfflineDepartmentResponse> audience) {
        this.departments = audience;
    }

    public RealmList<OfflineDepartmentResponse> getAudience() {
        return departments;
    }

}
