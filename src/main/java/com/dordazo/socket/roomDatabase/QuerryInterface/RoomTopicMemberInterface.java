package com.dordazo.socket.roomDatabase.QuerryInterface;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Member store for chat topics, keyed by topic id; a member's userId is the part of the server's
 * uid after "_".
 */
@Dao
public interface RoomTopicMemberInterface {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ArrayList<RoomMembersDataTable> users);

    @Delete
    void delete(RoomMembersDataTable user);

    @Update
    void updateRoomTopicMemberData(RoomMembersDataTable items);

    @Query("DELETE FROM room_topic_members_data_table where topicId = :topicId")
    void deleteByTopicId(String topicId);

    @Query("DELETE FROM room_topic_members_data_table where topicId =:topicId AND userId = :userId")
    void deleteByMemberId(String topicId, String userId);

    @Query("DELETE FROM room_topic_members_data_table")
    void deleteAll();

    @Query("SELECT * FROM room_topic_members_data_table")
    List<RoomMembersDataTable> getAll();

    @Query("SELECT * FROM room_topic_members_data_table where topicId =:findTopicId ")
    List<RoomMembersDataTable> getRoomTopicMemberListByTopicID(String findTopicId);

    /**
     * 1 when the user is an admin of the topic; 0 when not, or when the user is no member.
     */
    @Query("SELECT isAdmin FROM room_topic_members_data_table where topicId = :findTopicId AND userId = :userID")
    int isCheckAdmin(String findTopicId, String userID);

    @Query("SELECT COUNT(*) from room_topic_members_data_table")
    int countRoomTopicMember();
}
