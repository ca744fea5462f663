/*
 * Holds a set of string settings plus an int status, exposed through getters and setters, with a
 * toString for printing the settings.
 */
package com.dordazo.model;

/**
 * Settings holder whose settings fields all start as empty strings. The getters therefore return ""
 * rather than null unless a setter stores null. status is the reply's status, 0 for success.
 */
public class CheckGeneralSettingsModel {

    /**
     * Has a getter but no setter, and nothing in this class assigns it.
     */
    private int status;
    /**
     * A fresh instance therefore prints each setting as an empty quoted value, for example
     * version=''.
     */
    private String version = "";
    private String coupon_active = "";
    private String update_role = "";
    private String reg_code = "";
    private String comp_updt = "";
    private String reg_line = "";
    private String class_ui = "";
    private String instiute_id = "";
    private String see_institute_profile = "";


    /**
     * Lists every string setting but leaves out status. A setting set to null prints as null
     * inside the quotes, for example version='null'.
     */
    @Override
    public String toString() {
        return "CheckGeneralSettingsModel{" +
                "version='" + version + '\'' +
                ", coupon_active='" + coupon_active + '\'' +
                ", update_role='" + update_role + '\'' +
                ", reg_code='" + reg_code + '\'' +
                ", comp_updt='" + comp_updt + '\'' +
                ", reg_line='" + reg_line + '\'' +
                ", class_ui='" + class_ui + '\'' +
                ", instiute_id='" + instiute_id + '\'' +
                ", see_institute_profile='" + see_institute_profile + '\'' +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCoupon_active() {
        return coupon_active;
    }

    public void setCoupon_active(String coupon_active) {
        this.coupon_active = coupon_active;
    }

    public String getUpdate_role() {
        return update_role;
    }

    public void setUpdate_role(String update_role) {
        this.update_role = update_role;
    }

    public String getReg_code() {
        return reg_code;
    }

    public void setReg_code(String reg_code) {
        this.reg_code = reg_code;
    }

    public String getComp_updt() {
        return comp_updt;
    }

    public void setComp_updt(String comp_updt) {
        this.comp_updt = comp_updt;
    }

    public String getReg_line() {
        return reg_line;
    }

    public void setReg_line(String reg_line) {
        this.reg_line = reg_line;
    }

    public String getClass_ui() {
        return class_ui;
    }

    public void setClass_ui(String class_ui) {
        this.class_ui = class_ui;
    }

    public String getInstiute_id() {
        return instiute_id;
    }

    public void setInstiute_id(String instiute_id) {
        this.instiute_id = instiute_id;
    }

    public String getSee_institute_profile() {
        return see_institute_profile;
    }

    public void setSee_institute_profile(String see_institute_profile) {
        this.see_institute_profile = see_institute_profile;
    }
}
