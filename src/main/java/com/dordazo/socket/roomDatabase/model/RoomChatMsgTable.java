/*
 * Room entity for the chat messages of topics, one row per message in room_chat_msg_table. It is a
 * plain bean: Room reads and writes each stored field through its getter and setter, and the class
 * itself does no checks or conversion.
 */
package com.dordazo.socket.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One chat message of a topic. tempId is the id the app gives a message before the server
 * answers; messageId is the server's id, filled in when the server copy arrives.
 */
@Entity(tableName = "room_chat_msg_table")
public class RoomChatMsgTable {

    /**
     * Local row key. With autoGenerate, Room treats 0 as unset and assigns the next key on insert,
     * so a new message is inserted with id 0. This key is separate from both messageId and tempId.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String messageId;
    private String topicId;
    private String senderId;
    /**
     * messageType, messageStatus and messageDeletedBy are plain int codes with no range check
     * here; a row whose field was never set stores 0.
     */
    private int messageType;
    private String message;
    /**
     * A numeric time, while messageDate and messageDateFromServer are kept as text; nothing in
     * this class converts between them.
     */
    private long messageTimeStamp;
    private int messageStatus;
    private String messageDate;
    private int messageDeletedBy;
    private String tempId;
    private String messageDateFromServer;
    private String senderName;
    private String from_un;
    private String to_un;
    /** Marked on the chat screen while the message is selected; not stored. */
    @Ignore
    private boolean rowSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getMessageTimeStamp() {
        return messageTimeStamp;
    }

    public void setMessageTimeStamp(long messageTimeStamp) {
        this.messageTimeStamp = messageTimeStamp;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public int getMessageDeletedBy() {
        return messageDeletedBy;
    }

    public void setMessageDeletedBy(int messageDeletedBy) {
        this.messageDeletedBy = messageDeletedBy;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getMessageDateFromServer() {
        return messageDateFromServer;
    }

    public void setMessageDateFromServer(String messageDateFromServer) {
        this.messageDateFromServer = messageDateFromServer;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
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

    public boolean isRowSelected() {
        return rowSelected;
    }

    public void setRowSelected(boolean rowSelected) {
        this.rowSelected = rowSelected;
    }
}
