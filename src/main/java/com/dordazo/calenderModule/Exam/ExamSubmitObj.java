/*
 * Holds one exam record as a Realm object: institute, class, department, subject, year and faculty
 * ids, exam name, date, time, total marks, three SMS options, a free-form data string and two
 * flags plus an int id tied to the exam scheduler. Every public getter and setter forwards to the
 * matching realmGet$ or realmSet$ method instead of touching the field. A Realm proxy subclass
 * overrides those methods so the call reaches the database, while on a plain unmanaged instance
 * they just read and write the fields below. All values except the two booleans and the scheduler
 * id are strings, so callers format and parse numbers, dates and flags themselves.
 */
package com.dordazo.calenderModule.Exam;

import io.realm.ExamSubmitObjRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ExamSubmitObj extends RealmObject implements ExamSubmitObjRealmProxyInterface {

    private String i_id;
    private String class_id;
    private String department_id;
    private String subject_id;
    /**
     * send_sms, send_sms_non and send_sms_parent are strings rather than booleans, and whatever
     * values callers pass are stored unchanged.
     */
    private String send_sms;
    private String timestamp_key;
    private String user_id;
    private String send_sms_non;
    private String exam_name;

    private String exam_date;
    private String exam_time;
    private String send_sms_parent;

    private String year_id;
    /**
     * Total marks are kept as text, so nothing here checks that the value is numeric.
     */
    private String total_marks;
    private String faculty_id;
    private String data;
    /**
     * examId (a string) and examSchedulerExamId (an int) are separate values; neither setter fills
     * in the other.
     */
    private String examId;
    /**
     * isEdit and isFromExamScheduler read as false, and examSchedulerExamId as 0, until they are
     * set, so an unset value cannot be told apart from an explicit false or 0.
     */
    private boolean isEdit;
    private int examSchedulerExamId;
    private boolean isFromExamScheduler;

    /**
     * When the instance is a Realm proxy, its object context is injected here, before any accessor
     * can run. For a plain new ExamSubmitObj the check is false, and the fields keep the Java
     * defaults null, false and 0.
     */
    public ExamSubmitObj() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The getter and setter drop the "is" prefix of the field name but still go through
     * realmGet$isFromExamScheduler and realmSet$isFromExamScheduler.
     */
    public boolean isFromExamScheduler() {
        return realmGet$isFromExamScheduler();
    }

    public void setFromExamScheduler(boolean fromExamScheduler) {
        realmSet$isFromExamScheduler(fromExamScheduler);
    }

    public int getExamSchedulerExamId() {
        return realmGet$examSchedulerExamId();
    }

    public void setExamSchedulerExamId(int examSchedulerExamId) {
        realmSet$examSchedulerExamId(examSchedulerExamId);
    }

    public String getExamId() {
        return realmGet$examId();
    }

    public void setExamId(String examId) {
        realmSet$examId(examId);
    }

    /**
     * Same naming as isFromExamScheduler: the boolean getter is isEdit() and the setter is
     * setEdit(), both routed through the realmGet$/realmSet$ pair.
     */
    public boolean isEdit() {
        return realmGet$isEdit();
    }

    public void setEdit(boolean edit) {
        realmSet$isEdit(edit);
    }

    public String getSubject_id() {
        return realmGet$subject_id();
    }

    public void setSubject_id(String subject_id) {
        realmSet$subject_id(subject_id);
    }

    public String getTotal_marks() {
        return realmGet$total_marks();
    }

    public void setTotal_marks(String total_marks) {
        realmSet$total_marks(total_marks);
    }

    public String getYear_id() {
        return realmGet$year_id();
    }

    public void setYear_id(String year_id) {
        realmSet$year_id(year_id);
    }

    public String getExam_name() {
        return realmGet$exam_name();
    }

    public void setExam_name(String exam_name) {
        realmSet$exam_name(exam_name);
    }

    public String getFaculty_id() {
        return realmGet$faculty_id();
    }

    public void setFaculty_id(String faculty_id) {
        realmSet$faculty_id(faculty_id);
    }

    public String getExam_time() {
        return realmGet$exam_time();
    }

    public void setExam_time(String exam_time) {
        realmSet$exam_time(exam_time);
    }

    public String getExam_date() {
        return realmGet$exam_date();
    }

    public void setExam_date(String exam_date) {
        realmSet$exam_date(exam_date);
    }

    public String getClass_id() {
        return realmGet$class_id();
    }

    public void setClass_id(String class_id) {
        realmSet$class_id(class_id);
    }

    public String getDepartment_id() {
        return realmGet$department_id();
    }

    public void setDepartment_id(String department_id) {
        realmSet$department_id(department_id);
    }

    public String getI_id() {
        return realmGet$i_id();
    }

    public void setI_id(String i_id) {
        realmSet$i_id(i_id);
    }

    public String getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(String user_id) {
        realmSet$user_id(user_id);
    }

    public String getTimestamp_key() {
        return realmGet$timestamp_key();
    }

    public void setTimestamp_key(String timestamp_key) {
        realmSet$timestamp_key(timestamp_key);
    }

    public String getSend_sms() {
        return realmGet$send_sms();
    }

    public void setSend_sms(String send_sms) {
        realmSet$send_sms(send_sms);
    }

    public String getSend_sms_parent() {
        return realmGet$send_sms_parent();
    }

    public void setSend_sms_parent(String send_sms_parent) {
        realmSet$send_sms_parent(send_sms_parent);
    }

    public String getSend_sms_non() {
        return realmGet$send_sms_non();
    }

    public void setSend_sms_non(String send_sms_non) {
        realmSet$send_sms_non(send_sms_non);
    }

    /**
     * data is an opaque string; this class never parses it, so its format is entirely up to
     * whoever sets it.
     */
    public String getData() {
        return realmGet$data();
    }

    public void setData(String data) {
        realmSet$data(data);
    }

    /**
     * From here on, each realmGet$ returns its field directly and each realmSet$ assigns it. These
     * are the only methods that touch the fields, which is why the public accessors above call
     * them: a proxy override then takes effect for every caller.
     */
    @Override
    public String realmGet$class_id() {
        return class_id;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public String realmGet$department_id() {
        return department_id;
    }

    @Override
    public String realmGet$examId() {
        return examId;
    }

    @Override
    public int realmGet$examSchedulerExamId() {
        return examSchedulerExamId;
    }

    @Override
    public String realmGet$exam_date() {
        return exam_date;
    }

    @Override
    public String realmGet$exam_name() {
        return exam_name;
    }

    @Override
    public String realmGet$exam_time() {
        return exam_time;
    }

    @Override
    public String realmGet$faculty_id() {
        return faculty_id;
    }

    @Override
    public String realmGet$i_id() {
        return i_id;
    }

    @Override
    public boolean realmGet$isEdit() {
        return isEdit;
    }

    @Override
    public boolean realmGet$isFromExamScheduler() {
        return isFromExamScheduler;
    }

    @Override
    public String realmGet$send_sms() {
        return send_sms;
    }

    @Override
    public String realmGet$send_sms_non() {
        return send_sms_non;
    }

    @Override
    public String realmGet$send_sms_parent() {
        return send_sms_parent;
    }

    @Override
    public String realmGet$subject_id() {
        return subject_id;
    }

    @Override
    public String realmGet$timestamp_key() {
        return timestamp_key;
    }

    @Override
    public String realmGet$total_marks() {
        return total_marks;
    }

    @Override
    public String realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$year_id() {
        return year_id;
    }

    /**
     * No validation, trimming or copying is done, so null and empty strings are stored exactly as
     * given and the last write wins.
     */
    @Override
    public void realmSet$class_id(String class_id) {
        this.class_id = class_id;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$department_id(String department_id) {
        this.department_id = department_id;
    }

    @Override
    public void realmSet$examId(String examId) {
        this.examId = examId;
    }

    /**
     * A primitive is assigned, so this value can never be null; an unset value reads back as 0.
     */
    @Override
    public void realmSet$examSchedulerExamId(int examSchedulerExamId) {
        this.examSchedulerExamId = examSchedulerExamId;
    }

    @Override
    public void realmSet$exam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    @Override
    public void realmSet$exam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    @Override
    public void realmSet$exam_time(String exam_time) {
        this.exam_time = exam_time;
    }

    @Override
    public void realmSet$faculty_id(String faculty_id) {
        this.faculty_id = faculty_id;
    }

    @Override
    public void realmSet$i_id(String i_id) {
        this.i_id = i_id;
    }

    @Override
    public void realmSet$isEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void realmSet$isFromExamScheduler(boolean isFromExamScheduler) {
        this.isFromExamScheduler = isFromExamScheduler;
    }

    @Override
    public void realmSet$send_sms(String send_sms) {
        this.send_sms = send_sms;
    }

    @Override
    public void realmSet$send_sms_non(String send_sms_non) {
        this.send_sms_non = send_sms_non;
    }

    @Override
    public void realmSet$send_sms_parent(String send_sms_parent) {
        this.send_sms_parent = send_sms_parent;
    }

    @Override
    public void realmSet$subject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    @Override
    public void realmSet$timestamp_key(String timestamp_key) {
        this.timestamp_key = timestamp_key;
    }

    @Override
    public void realmSet$total_marks(String total_marks) {
        this.total_marks = total_marks;
    }

    @Override
    public void realmSet$user_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$year_id(String year_id) {
        this.year_id = year_id;
    }
}
