/*
 * Declares the operations on stored RoomTopicDataTable records: reading topic IDs, names, category
 * IDs and unread counts, and inserting, updating and deleting records. Most lookups pair a topic
 * ID with a room ID or with the m_id parameter.
 */
package com.dordazo.socket.roomDatabase.QuerryInterface;

import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;

import java.util.ArrayList;
import java.util.List;

public interface RoomTopicInterface {

    List<String> getTopicIdList(String roomId);

    String getTopicNameByTopicID(String topicId, String roomId);

    int getTopicCategoryIdByTopicID(String topicId, String m_id);

    int countUnreadInTopicTable(String roomId);

    RoomTopicDataTable getRoomChatMsgTableByTopicID(String topicId, String roomId);

    void updateRoomTopicDataTable(RoomTopicDataTable items);

    void insert(RoomTopicDataTable items);

    void insertAll(ArrayList<RoomTopicDataTable> items);


    void updateSingleColumn(String m_id, int topicCategoryID, String userName, String role);

    List<RoomTopicDataTable> getDESCAll(String m_id);

    List<RoomTopicDataTable> getAll();

    /**
     * Overloaded: this form takes an array of topic IDs, the next a single ID, and both also take
     * m_id.
     */
    void deleteByTopicId(String[] topicId, String m_id);

    void deleteByTopicId(String topicId, String m_id);

    void delete(RoomTopicDataTable obj);

    void deleteAll();

}
