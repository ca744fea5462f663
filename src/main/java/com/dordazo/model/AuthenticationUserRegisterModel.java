/*
 * Holds the user_registration reply as a mutable bean, with one getter and setter per field and no
 * checks or derived values.
 */
package com.dordazo.model;

/**
 * Reply of user_registration: the new account (stud_id is its user id) and its institute.
 */
public class AuthenticationUserRegisterModel {

    /**
     * Nothing here ties the other fields to a given status. A failed reply leaves the ints at 0
     * and the Strings null when their keys are absent.
     */
    private int status;
    private String msg;
    /**
     * stud_id and institute_user_id are two distinct ints, and nothing here links them, so reading
     * one where the other is meant gives a different id.
     */
    private int stud_id;
    private String name;
    private int role_id;
    private int institute_id;
    private int institute_user_id;
    private String institute_name;
    /**
     * Kept as sent; nothing here checks whether it is a full address or a relative path.
     */
    private String institute_logo;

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

    public int getStud_id() {
        return stud_id;
    }

    public void setStud_id(int stud_id) {
        this.stud_id = stud_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }

    public void setInstitute_user_id(int institute_user_id) {
        this.institute_user_id = institute_user_id;
    }

    public String getInstitute_name() {
        return institute_name;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public String getInstitute_logo() {
        return institute_logo;
    }

    public void setInstitute_logo(String institute_logo) {
        this.institute_logo = institute_logo;
    }
}
