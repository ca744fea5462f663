/*
 * Turns one notification JSON object into a plain object. Its fields are public and also reachable
 * through getters and setters, so both routes read and write the same value. The constructor reads
 * every key with optString or optInt, so absent keys give empty strings or 0 instead of
 * exceptions. Only the exam id is read under a presence check, so its "" default survives when the
 * key is absent. getExamId is the one getter that changes the stored value on the way out.
 */
package com.dordazo.classroom.model;

import org.json.JSONObject;

public class Notifications {

    public String notificationId;

    public String classId;

    public String testId;

    public String userId;

    public String notification;

    public String viewStatus;

    public String requestBy;

    public String className;

    public String createdBy;

    public String  identifier;

    public String  actionId;

    public String  identifierId;

    public String  notificationSubtype;

    public String reportUrl;

    public String notificationType;

    public String isRead;

    public String onCreate;

    /**
     * This default is kept when "exam_id" is absent, because the constructor sets the field only
     * under a has check.
     */
    public String examId = "";

    /**
     * Stays 0 when the key is missing, since optInt returns 0 for an absent or non-numeric value.
     */
    public int notification_insti_user_id = 0;

    /**
     * jsonObject must not be null. The id comes from the key "notificaion_id" exactly as written.
     * viewStatus comes from "viewed", separately from isRead, which comes from "is_read".
     */
    public Notifications(JSONObject jsonObject) {

       setNotification_insti_user_id(jsonObject.optInt("notification_insti_user_id"));
       setNotificationId(jsonObject.optString("notificaion_id"));
       setClassId(jsonObject.optString("class_id"));
       setTestId(jsonObject.optString("test_id"));
       setUserId(jsonObject.optString("user_id"));
       setNotification(jsonObject.optString("notification"));
       setViewStatus(jsonObject.optString("viewed"));
       setRequestBy(jsonObject.optString("request_by"));
       setCreatedBy(jsonObject.optString("creator_id"));
       setClassName(jsonObject.optString("class_name"));
       setIdentifier(jsonObject.optString("identifier"));
       setIdentifierId(jsonObject.optString("identifier_id"));
       setActionId(jsonObject.optString("action_id"));
       setNotificationSubType(jsonObject.optString("notification_subtype"));
       setNotificationType(jsonObject.optString("notification_type"));
       setIsRead(jsonObject.optString("is_read"));
       setReportUrl(jsonObject.optString("report_url"));
       setOnCreate(jsonObject.optString("on_create"));
       // has is true even when the value is JSON null. If the value then reads as the text "null",
       // getExamId filters it out.
       if (jsonObject.has("exam_id")) {
          setExamId(jsonObject.optString("exam_id"));
        }
    }

    public int getNotification_insti_user_id() {
        return notification_insti_user_id;
    }

    public void setNotification_insti_user_id(int notification_insti_user_id) {
        this.notification_insti_user_id = notification_insti_user_id;
    }

    /**
     * Null, an empty string and the literal text "null" all come back as "", so callers can test
     * the result with isEmpty. Example: an exam_id of "null" is stored as given but read back as
     * "", while "42" is returned unchanged.
     */
    public String getExamId() {
        return (examId != null && !examId.isEmpty() && !examId.equals("null")) ? examId : "";
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public String getRequestBy() {
        return requestBy;
    }

    public void setRequestBy(String requestBy) {
        this.requestBy = requestBy;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifierId() {
        return identifierId;
    }

    public void setIdentifierId(String identifierId) {
        this.identifierId = identifierId;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    /**
     * Pairs with getNotificationSubtype below. The two names differ in case but share the
     * notificationSubtype field, which is filled from "notification_subtype".
     */
    public void setNotificationSubType(String notificationSubtype) {
        this.notificationSubtype = notificationSubtype;
    }

    public String getNotificationSubtype() {
        return notificationSubtype;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getOnCreate() {
        return onCreate;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }
}
