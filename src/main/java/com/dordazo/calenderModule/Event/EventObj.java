/*
 * Realm-persisted record for one calendar schedule entry, made of one private field per value with
 * a plain getter and setter for each. Nearly every value, including flags, coordinates and times,
 * is stored as a String, so any parsing or comparison falls to callers; only isTarget, isEdit and
 * isStandardAdded are real booleans. Because the class extends RealmObject, a managed instance is
 * read and written through Realm, so setters on it must run inside a write transaction on the
 * thread that owns its Realm.
 */
package com.dordazo.calenderModule.Event;

import io.realm.RealmObject;

/**
 * Every declared field is a persisted Realm column, since none is marked to be ignored; adding,
 * renaming or retyping a field changes the stored schema.
 */
public class EventObj extends RealmObject {

    /**
     * There is no primary-key annotation, so Realm does not enforce that schedule_id is unique
     * across stored events, and duplicates can be saved.
     */
    private String schedule_id;
    private String schedule_type;
    private String timestamp_key;
    private String description;
    private String title;
    private String user_id;
    private String notify_at;
    private String attachment;
    /**
     * send_sms, send_sms_parent and send_sms_none are independent String columns; nothing in this
     * class keeps them consistent with one another.
     */
    private String send_sms_parent;
    private String send_sms_none;
    private String schedule_date;
    /**
     * Kept as a String rather than a boolean, so checks against it must be string comparisons, and
     * an unset value reads as null.
     */
    private String is_published;
    private String send_sms;


    private String institute_userId;
    /**
     * Several of these id columns are single Strings; any splitting into separate ids is left to
     * the code that reads them.
     */
    private String department_ids;
    private String data;
    private String class_id;

    private String web_url;
    private String year_id;
    /**
     * Latitude and longitude are stored as text; numeric use needs parsing, which fails if the
     * value is null or not a number.
     */
    private String e_lat;
    private String e_long;
    private String address;
    private String display_address;
    private String faculty_id;
    private String start_time;
    private String subject_ids;
    private String deleteAttachments;
    private String publish_timestamp;
    private String i_id;
    /**
     * Unlike the String fields, the three boolean fields default to false instead of null until
     * they are set.
     */
    private boolean isTarget;
    private String targetId;

    private boolean isEdit;
    private boolean isStandardAdded;


    /**
     * Realm needs a public no-argument constructor to create instances when loading and copying
     * objects, so this must stay even though it does nothing.
     */
    public EventObj() {
    }

    /**
     * Accessors for the boolean fields drop the "is" prefix in the setter name, so
     * setStandardAdded writes isStandardAdded.
     */
    public boolean isStandardAdded() {
        return isStandardAdded;
    }

    /**
     * On a managed object, calling this or any other setter outside a write transaction throws
     * IllegalStateException; on an unmanaged instance it only sets the field.
     */
    public void setStandardAdded(boolean standardAdded) {
        isStandardAdded = standardAdded;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getFaculty_id() {
        return faculty_id;
    }

    public void setFaculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    public String getInstitute_userId() {
        return institute_userId;
    }

    public void setInstitute_userId(String institute_userId) {
        this.institute_userId = institute_userId;
    }

    public String getDeleteAttachments() {
        return deleteAttachments;
    }

    public void setDeleteAttachments(String deleteAttachments) {
        this.deleteAttachments = deleteAttachments;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    /**
     * Reports only the stored flag; nothing in this class sets it on its own when other fields
     * change.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSchedule_type() {
        return schedule_type;
    }

    public void setSchedule_type(String schedule_type) {
        this.schedule_type = schedule_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getNotify_at() {
        return notify_at;
    }

    public void setNotify_at(String notify_at) {
        this.notify_at = notify_at;
    }

    public String getSend_sms() {
        return send_sms;
    }

    public void setSend_sms(String send_sms) {
        this.send_sms = send_sms;
    }

    public String getSend_sms_parent() {
        return send_sms_parent;
    }

    public void setSend_sms_parent(String send_sms_parent) {
        this.send_sms_parent = send_sms_parent;
    }

    public String getSend_sms_none() {
        return send_sms_none;
    }

    public void setSend_sms_none(String send_sms_none) {
        this.send_sms_none = send_sms_none;
    }

    public String getTimestamp_key() {
        return timestamp_key;
    }

    public void setTimestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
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

    public String getDepartment_ids() {
        return department_ids;
    }

    public void setDepartment_ids(String department_ids) {
        this.department_ids = department_ids;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getE_lat() {
        return e_lat;
    }

    public void setE_lat(String e_lat) {
        this.e_lat = e_lat;
    }

    public String getE_long() {
        return e_long;
    }

    public void setE_long(String e_long) {
        this.e_long = e_long;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDisplay_address() {
        return display_address;
    }

    public void setDisplay_address(String display_address) {
        this.display_address = display_address;
    }

    public String getIs_published() {
        return is_published;
    }

    public void setIs_published(String is_published) {
        this.is_published = is_published;
    }

    public String getPublish_timestamp() {
        return publish_timestamp;
    }

    public void setPublish_timestamp(String publish_timestamp) {
        this.publish_timestamp = publish_timestamp;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    /**
     * Like isEdit and isStandardAdded, this flag is persisted with the record rather than kept
     * only in memory.
     */
    public boolean isTarget() {
        return isTarget;
    }

    public void setTarget(boolean target) {
        isTarget = target;
    }
}
