// Stand-in for Realm's engine, which has no JVM build. Realm's annotation processor
// would generate this interface; it declares the realmGet$/realmSet$ accessors that
// com.dordazo model ExamSubmitObj implements.
package io.realm;

public interface ExamSubmitObjRealmProxyInterface {
    String realmGet$class_id();
    String realmGet$data();
    String realmGet$department_id();
    String realmGet$examId();
    int realmGet$examSchedulerExamId();
    String realmGet$exam_date();
    String realmGet$exam_name();
    String realmGet$exam_time();
    String realmGet$faculty_id();
    String realmGet$i_id();
    boolean realmGet$isEdit();
    boolean realmGet$isFromExamScheduler();
    String realmGet$send_sms();
    String realmGet$send_sms_non();
    String realmGet$send_sms_parent();
    String realmGet$subject_id();
    String realmGet$timestamp_key();
    String realmGet$total_marks();
    String realmGet$user_id();
    String realmGet$year_id();
    void realmSet$class_id(String class_id);
    void realmSet$data(String data);
    void realmSet$department_id(String department_id);
    void realmSet$examId(String examId);
    void realmSet$examSchedulerExamId(int examSchedulerExamId);
    void realmSet$exam_date(String exam_date);
    void realmSet$exam_name(String exam_name);
    void realmSet$exam_time(String exam_time);
    void realmSet$faculty_id(String faculty_id);
    void realmSet$i_id(String i_id);
    void realmSet$isEdit(boolean isEdit);
    void realmSet$isFromExamScheduler(boolean isFromExamScheduler);
    void realmSet$send_sms(String send_sms);
    void realmSet$send_sms_non(String send_sms_non);
    void realmSet$send_sms_parent(String send_sms_parent);
    void realmSet$subject_id(String subject_id);
    void realmSet$timestamp_key(String timestamp_key);
    void realmSet$total_marks(String total_marks);
    void realmSet$user_id(String user_id);
    void realmSet$year_id(String year_id);
}
