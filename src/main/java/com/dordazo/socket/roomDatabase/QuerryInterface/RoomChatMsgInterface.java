/*
 * Declares the operations on stored RoomChatMsgTable messages: counting, reading, inserting,
 * updating and deleting them. Most methods take a topic ID string that limits the work to one
 * topic, and some also filter by a message status, a message unique ID, or a paging window given
 * by startRow and limit.
 */
package com.dordazo.socket.roomDatabase.QuerryInterface;

import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;

import java.util.List;

public interface RoomChatMsgInterface {

    int countRoomChatMessageTable();

    List<RoomChatMsgTable> getNewChatMessageByTopicID(String chatMsgTopicID, String lastMessageStatus);

    RoomChatMsgTable getServerChatMessageByTopicID(String chatMsgTopicID, String lastMessageStatus);

    List<RoomChatMsgTable> getChatMessageByTopicID(String chatMsgTopicID);

    List<RoomChatMsgTable> getOldChatMessageByTopicID(String chatMsgTopicID, int startRow, int limit);

    /**
     * Overload of the paged read that also takes lastMsgId.
     */
    List<RoomChatMsgTable> getOldChatMessageByTopicID(String chatMsgTopicID, int startRow, int limit, String lastMsgId);

    List<RoomChatMsgTable> getUnDeliveredChatMessageByMessageStatus(String chatMsgTopicID, int messageStatus);

    String ifExistRecord(String chatMsgTopicID, String messageUniqueID, int messageStatus);

    String ifExistLocalRecord(String chatMsgTopicID, String messageUniqueID, int messageStatus);

    RoomChatMsgTable getLastSyncMsg(String chatMsgTopicID, int messageStatus, int topicCategoryID);

    /**
     * Varargs, so one call can pass any number of messages, including none.
     */
    void insertAll(RoomChatMsgTable... items);

    void delete(RoomChatMsgTable items);

    void updateByMessageUniqueID(String chatMsgTopicID, String messageUniqueID, int messageStatus, String chatMsgId, String messageText, String createDate);

    void deleteAll();

    List<RoomChatMsgTable> getAll();
}
