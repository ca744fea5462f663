package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted attendance taken while offline, waiting for SyncProcess to post it to
 * calendar/takeattendance2 (each field is sent under the parameter of the same name;
 * send_sms_parent2 goes as "send_sms_parent_2"). attachmentData is a JSON array of objects whose
 * "file_path" names the files to upload. Deleted by timestamp_key once sent.
 */
public class AttendanceSubmitObj extends RealmObject {

    private String attendance_date;
    private String class_id;
    private String send_sms_non;
    private String send_sms_parent;
    private String send_sms_parent2;
    private String send_sms;
    private String timestamp_key;
    private String user_id;
    private String i_id;
    private String department_id;
    private String faculty_id;
    private String data;
    private String caption;
    private String standard_id;
    private String attachmentData;

    public AttendanceSubmitObj() {
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getSend_sms_non() {
        return send_sms_non;
    }

    public String getSend_sms_parent() {
        return send_sms_parent;
    }

    public String getSend_sms_parent2() {
        return send_sms_parent2;
    }

    public String getSend_sms() {
        return send_sms;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getI_id() {
        return i_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public String getData() {
        return data;
    }

    public String getCaption() {
        return caption;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public String getAttachmentData() {
        return attachmentData;
    }
}
