/*
 * Realm model for one stored topic. It holds the topic's keys, name and timestamps, its member
 * list, a preview of the last message, the unread count, and the category and creator, each read
 * and written through plain getters and setters with no checks.
 */
package com.dordazo.DataUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TopicDataTable extends RealmObject{

    /**
     * id is the Realm primary key, so each stored topic needs its own value; the separate topicId
     * string is not a key.
     */
    @PrimaryKey
    int id;
    String topicId;
    String topicName;
    /**
     * Timestamps are kept as Strings, so any Realm sort on them compares text, not time.
     */
    String topicTimeStamp;
    int messageType;
    /**
     * Members are held in one String rather than a list, so callers must encode and decode it.
     */
    String topicMemberList;


    String lastMessageTimeStamp;
    String lastMessageContent;
    String lastMessageId;
    /**
     * Starts at 0 for a new object, and only the setter changes it.
     */
    int unreadCount;
    int topicCategoryId;
    String topicCategoryName;
    int createdById;
    String createdByName;

    /**
     * Realm needs a public no-argument constructor to build the objects it loads.
     */
    public TopicDataTable() {
    }

    public String getTopicMemberList() {
        return topicMemberList;
    }

    public void setTopicMemberList(String topicMemberList) {
        this.topicMemberList = topicMemberList;
    }

    public String getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public void setLastMessageTimeStamp(String lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicTimeStamp() {
        return topicTimeStamp;
    }

    public void setTopicTimeStamp(String topicTimeStamp) {
        this.topicTimeStamp = topicTimeStamp;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getTopicCategoryId() {
        return topicCategoryId;
    }

    public void setTopicCategoryId(int topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public String getTopicCategoryName() {
        return topicCategoryName;
    }

    public void setTopicCategoryName(String topicCategoryName) {
        this.topicCategoryName = topicCategoryName;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }
}
