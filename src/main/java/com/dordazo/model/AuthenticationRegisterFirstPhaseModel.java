/*
 * Carries the register_phase1 reply as a mutable bean with a getter and setter per field, plus a
 * nested list of institutes. It only holds values and makes no decisions, so callers reading the
 * field_* values decide which phase-two inputs appear.
 */
package com.dordazo.model;

import java.util.List;

/**
 * Reply of register_phase1: each field_* flag is 1 when phase two shows that field; name is the
 * known name of the mobile's owner, if any; status 2 asks for an institute code.
 */
public class AuthenticationRegisterFirstPhaseModel {

    private int status;
    private String msg;
    /**
     * May be null when no owner is known; it is returned as set, with no default filled in here.
     */
    private String name;
    private String i_code_message;
    /**
     * The field_* flags are ints rather than booleans. A key missing from the reply leaves 0,
     * which reads the same as "field not shown", so a test such as getField_city() == 1 treats an
     * absent flag and a 0 alike.
     */
    private int field_password;
    private int field_city;
    private int field_institute_code;
    private int field_parent_number;
    private int field_parent_name;
    private int field_role;
    /**
     * Null when the key is absent rather than an empty list, so check for null before reading its
     * size.
     */
    private List<InstitutesData> institutes;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getI_code_message() {
        return i_code_message;
    }

    public void setI_code_message(String i_code_message) {
        this.i_code_message = i_code_message;
    }

    public int getField_password() {
        return field_password;
    }

    public void setField_password(int field_password) {
        this.field_password = field_password;
    }

    public int getField_city() {
        return field_city;
    }

    public void setField_city(int field_city) {
        this.field_city = field_city;
    }

    public int getField_institute_code() {
        return field_institute_code;
    }

    public void setField_institute_code(int field_institute_code) {
        this.field_institute_code = field_institute_code;
    }

    public int getField_parent_number() {
        return field_parent_number;
    }

    public void setField_parent_number(int field_parent_number) {
        this.field_parent_number = field_parent_number;
    }

    public int getField_parent_name() {
        return field_parent_name;
    }

    public void setField_parent_name(int field_parent_name) {
        this.field_parent_name = field_parent_name;
    }

    public int getField_role() {
        return field_role;
    }

    public void setField_role(int field_role) {
        this.field_role = field_role;
    }

    public List<InstitutesData> getInstitutes() {
        return institutes;
    }

    public void setInstitutes(List<InstitutesData> institutes) {
        this.institutes = institutes;
    }

    /**
     * An institute whose courses the new user may choose from (also the "institutes" of
     * validate_institute_code, passed between screens as JSON).
     */
    public static class InstitutesData {

        /**
         * Instances are passed between screens as JSON, so the names id and name must stay as they
         * are for that round trip to restore them.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
