/*
 * Room entity holding one topic member per row in room_topic_members_data_table. It is a plain
 * bean whose fields Room maps to columns through the getters and setters.
 */
package com.dordazo.socket.roomDatabase.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One member of a chat topic, as listed by the server's "TMLR" packet.
 */
@Entity(tableName = "room_topic_members_data_table")
public class RoomMembersDataTable {

    /**
     * Local key assigned by Room on insert when it is 0. memberId and userId are kept as ordinary
     * text columns beside it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String topicId;
    private String userName;
    private String profilePic;
    private String memberId;
    private String userId;
    private String createdDate;
    private String adminUserId;
    /**
     * An int rather than a boolean; an unset value is stored as 0.
     */
    private int isAdmin;
    private int roleId;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(String adminUserId) {
        this.adminUserId = adminUserId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }
}
