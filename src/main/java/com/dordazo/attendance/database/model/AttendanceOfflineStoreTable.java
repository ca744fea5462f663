/*
 * Room entity for one queued attendance record: each public field is a column of
 * tbl_room_attendance_offline_store, and the getters and setters only read and write those same
 * fields. Ids, flags and dates are all stored as strings, so nothing is converted between what is
 * queued and what is read back. The DAO inserts rows with REPLACE and removes them one id at a
 * time.
 */
package com.dordazo.attendance.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One attendance record taken on the device and not yet uploaded. Every value is kept as the text
 * that AttendanceSyncService sends: data is the list of [student id, status, subject id] triples,
 * attachmentData a JSON array of local files.
 */
@Entity(tableName = "tbl_room_attendance_offline_store")
public class AttendanceOfflineStoreTable {

    /**
     * Room assigns a new row id when a record is inserted with id 0, the int default. A record
     * that keeps an id already stored replaces that row, because the DAO insert uses REPLACE.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * i_id and the other id fields are text, unlike the int ids of AttendanceHistoryModel.Info.
     */
    public String i_id;
    public String attendance_date;
    public String class_id;
    public String subject_id;
    /**
     * Each SMS flag is a separate String column with no default, so a flag that was never set is
     * stored as null.
     */
    public String send_sms_non;
    public String send_sms_parent;
    public String send_sms_parent2;
    public String send_sms;
    /**
     * Same field name as the key carried by AttendanceHistoryModel.Info.
     */
    public String timestamp_key;
    public String user_id;
    public String caption;
    public String attachmentData;
    public String standard_id;
    public String faculty_id;
    public String department_id;
    /**
     * The whole triple list is one text value; Room stores it without parsing it.
     */
    public String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getI_id() {
        return i_id;
    }

    public void setI_id(String i_id) {
        this.i_id = i_id;
    }

    public String getAttendance_date() {
        return attendance_date;
    }

    public void setAttendance_date(String attendance_date) {
        this.attendance_date = attendance_date;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSend_sms_non() {
        return send_sms_non;
    }

    public void setSend_sms_non(String send_sms_non) {
        this.send_sms_non = send_sms_non;
    }

    public String getSend_sms_parent() {
        return send_sms_parent;
    }

    public void setSend_sms_parent(String send_sms_parent) {
        this.send_sms_parent = send_sms_parent;
    }

    public String getSend_sms_parent2() {
        return send_sms_parent2;
    }

    public void setSend_sms_parent2(String send_sms_parent2) {
        this.send_sms_parent2 = send_sms_parent2;
    }

    public String getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(String send_sms) {
        this.send_sms = send_sms;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(String attachmentData) {
        this.attachmentData = attachmentData;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the identifying fields and data, leaving out caption, attachments, user id
        // and the SMS flags.
        return "AttendanceOfflineStoreTable{id=" + id + ", class_id=" + class_id + ", subject_id=" + subject_id
                + ", attendance_date=" + attendance_date + ", timestamp_key=" + timestamp_key + ", data=" + data + "}";
    }
}
