/*
 * Room entity for the topic list, one row per topic and institute user in room_topic_data_table.
 * Each row carries the topic's details, its creator and category, and a last-message summary. Room
 * maps each field through the getters and setters, and the class itself does no checks or
 * conversion.
 */
package com.dordazo.socket.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One chat topic as seen by one institute user (instituteUserId), with the summary of its last
 * message and its unread count. The same topic can be stored once per institute user.
 */
@Entity(tableName = "room_topic_data_table")
public class RoomTopicDataTable {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private String topicId;
    private String topicName;
    /**
     * Stored as text, as is lastMessageTimeStamp, so ordering by either column in SQL compares
     * strings, unlike the long messageTimeStamp of RoomChatMsgTable.
     */
    private String topicTimeStamp;
    private int messageType;
    private String lastMessageContent;
    private String lastMessageId;
    private String lastMessageTimeStamp;
    /**
     * A plain count column with no lower bound enforced here; an unset value is 0.
     */
    private int unreadCount;
    /**
     * The category id and name are stored side by side, and nothing here keeps them consistent.
     */
    private int topicCategoryId;
    private String topicCategoryName;
    private String createdById;
    private String createdByName;
    // The topic's members as a JSON array string, or "" when the packet carried none.
    private String topicMemberList;
    private String from_un;
    private String to_un;
    /**
     * Because one topic can have a row per institute user, a lookup by topicId alone can return
     * several rows; it must also match this field to pick one user's copy.
     */
    private String instituteUserId;
    private int mcount;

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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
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

    public String getLastMessageTimeStamp() {
        return lastMessageTimeStamp;
    }

    public void setLastMessageTimeStamp(String lastMessageTimeStamp) {
        this.lastMessageTimeStamp = lastMessageTimeStamp;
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

    public String getCreatedById() {
        return createdById;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getTopicMemberList() {
        return topicMemberList;
    }

    public void setTopicMemberList(String topicMemberList) {
        this.topicMemberList = topicMemberList;
    }

    public String getFrom_un() {
        return from_un;
    }

    public void setFrom_un(String from_un) {
        this.from_un = from_un;
    }

    public String getTo_un() {
        return to_un;
    }

    public void setTo_un(String to_un) {
        this.to_un = to_un;
    }

    public String getInstituteUserId() {
        return instituteUserId;
    }

    public void setInstituteUserId(String instituteUserId) {
        this.instituteUserId = instituteUserId;
    }

    public int getMcount() {
        return mcount;
    }

    public void setMcount(int mcount) {
        this.mcount = mcount;
    }
}
