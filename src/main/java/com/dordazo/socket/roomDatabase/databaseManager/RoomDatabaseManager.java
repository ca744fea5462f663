/*
 * Keeps the chat app's local Room store in step with socket packets through one lazily created
 * singleton. Topic packets go through storeTopicsIntoDatabase, which runs storeTopics in a single
 * transaction: first it inserts topics the current institute user does not have yet, then it
 * updates those rows with conversation details. Member-list packets replace a topic's stored
 * members and then announce the change by broadcast. Chat messages are written first with a
 * temporary id and later found or updated by that id, and the remaining methods are thin
 * pass-throughs to the ChatDatabase DAOs.
 */
package com.dordazo.socket.roomDatabase.databaseManager;

import android.content.Intent;

import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomDatabaseManager {

    private static final String TAG = "RoomDatabaseManager";

    /**
     * Volatile together with the synchronized getter lets every thread see the single instance
     * once it has been created.
     */
    private static volatile RoomDatabaseManager instance = null;

    public static synchronized RoomDatabaseManager getInstance() {
        if (instance == null) {
            instance = new RoomDatabaseManager();
        }
        return instance;
    }

    /**
     * Synchronized so that two packets cannot both miss the lookup below and insert the same topic
     * twice. A bad entry in "nodata" is skipped, but any error in the "conv" pass rolls back the
     * whole packet.
     */
    public synchronized void storeTopicsIntoDatabase(JSONObject mJsonObject) {
        // One transaction: a reader sees the packet's topics whole (with their creator) or not at all.
        try {
            ChatDatabase.getInstance().runInTransaction(() -> storeTopics(mJsonObject));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception, including the ClassCastException thrown when an array entry is not an object,
     * is rethrown as a RuntimeException so that runInTransaction rolls back. The inner catch in
     * the "nodata" loop takes only JSONException.
     */
    private void storeTopics(JSONObject mJsonObject) {
        try {
            //region For New Conversation
            JSONArray nodata = mJsonObject.optJSONArray("nodata");

            ArrayList<RoomTopicDataTable> roomTopicTableList = new ArrayList<>();

            if (nodata != null && nodata.length() > 0) {
                for (int i = 0; i < nodata.length(); i++) {
                    try {
                        JSONObject dataJsonObject = (JSONObject) nodata.get(i);
                        // The lookup is scoped to the current institute user, so a topic id stored
                        // under another user still counts as new here.
                        RoomTopicDataTable roomChatMsgTableByTopicID = ChatDatabase.getInstance().getRoomTopicTable().getRoomChatMsgTableByTopicID(dataJsonObject.optString("tid"), CommonUtils.GetData.getInstituteUserId());
                        if (roomChatMsgTableByTopicID == null) {
                            RoomTopicDataTable roomTopicTable = new RoomTopicDataTable();
                            Logger.i(TAG, "storeTopicsIntoDatabase: dataJsonObject >> " + dataJsonObject);

                            roomTopicTable.setTopicId(dataJsonObject.optString("tid"));
                            roomTopicTable.setCreatedByName(dataJsonObject.optString("un"));
                            // The "nodata" pass fills in only the id, creator name, timestamp and
                            // owner. The remaining columns stay at their defaults until a "conv"
                            // entry for the same topic updates the row.
                            roomTopicTable.setTopicTimeStamp(dataJsonObject.optString("jd"));
                            roomTopicTable.setInstituteUserId("" + CommonUtils.GetData.getInstituteUserId());
                            roomTopicTableList.add(roomTopicTable);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Runs even when the list is empty. The rows it inserts are visible to the lookups in
            // the "conv" pass below because both run inside the same transaction.
            ChatDatabase.getInstance().getRoomTopicTable().insertAll(roomTopicTableList);
            //endregion

            //region For Conversation Data
            JSONArray jsonArray = mJsonObject.optJSONArray("conv");

            if (jsonArray != null && jsonArray.length() > 0) {
                String[] topicIds = new String[jsonArray.length()];
                String[] topicName = new String[jsonArray.length()];

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataJsonObject = (JSONObject) jsonArray.get(i);
                    Logger.i(TAG, "<<<DTCLR>>> : dataJsonObject " + dataJsonObject.toString());

                    // Only topics that already exist are updated. A "conv" entry whose "_id"
                    // matches no stored row for this user is skipped without an error.
                    RoomTopicDataTable roomTopicDataTable = ChatDatabase.getInstance().getRoomTopicTable().getRoomChatMsgTableByTopicID(dataJsonObject.optString("_id"), CommonUtils.GetData.getInstituteUserId());
                    Logger.i(TAG, "<<<DTCLR>>> : Unread Count :  " + dataJsonObject.optInt("uc"));

                    // These arrays are filled for every entry, matched or not, and topicIds is
                    // written to the log once the loop ends.
                    topicIds[i] = dataJsonObject.optString("_id");
                    topicName[i] = dataJsonObject.optString("tn");
                    if (roomTopicDataTable != null) {
                        roomTopicDataTable.setInstituteUserId("" + CommonUtils.GetData.getInstituteUserId());
                        roomTopicDataTable.setLastMessageContent(dataJsonObject.optString("msg"));
                        // optInt and optString return 0 and "" for missing keys, so an absent
                        // field overwrites the stored value rather than keeping it.
                        roomTopicDataTable.setUnreadCount(dataJsonObject.optInt("uc"));
                        roomTopicDataTable.setMessageType(dataJsonObject.optInt("type"));
                        roomTopicDataTable.setTopicName(dataJsonObject.optString("tn"));
                        roomTopicDataTable.setLastMessageTimeStamp(dataJsonObject.optString("cd"));

                        roomTopicDataTable.setFrom_un(dataJsonObject.optString("from_un"));
                        roomTopicDataTable.setTo_un(dataJsonObject.optString("to_un"));
                        // The creator name set from "un" during the "nodata" pass is replaced here
                        // by the sender name of the latest conversation entry.
                        roomTopicDataTable.setCreatedByName(dataJsonObject.optString("from_un"));
                        roomTopicDataTable.setCreatedById(dataJsonObject.optString("from"));
                        roomTopicDataTable.setTopicCategoryId(dataJsonObject.optInt("tcategory"));
                        roomTopicDataTable.setMcount(dataJsonObject.optInt("mcount"));

                        Logger.i(TAG, "<<<DTCLR>>> : roomTopicDataTable " + roomTopicDataTable.toString());

                        JSONArray mems = dataJsonObject.optJSONArray("mems");
                        Logger.i(TAG, "<<<DTCLR>>> : mems " + mems);
                        if (mems != null && mems.length() > 0) {
                            // The member list is stored as raw JSON text. Both a missing array and
                            // an empty array are stored as "".
                            roomTopicDataTable.setTopicMemberList(mems.toString());
                        } else {
                            roomTopicDataTable.setTopicMemberList("");
                        }

                        ChatDatabase.getInstance().getRoomTopicTable().updateRoomTopicDataTable(roomTopicDataTable);
                    }
                }
                Logger.i(TAG, "storeTopicsIntoDatabase: " + Arrays.toString(topicIds));
            }
            //endregion
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Deletes only the row owned by the current institute user. Any exception is printed and
     * swallowed, so the caller cannot tell whether the delete happened.
     */
    public void removeTopicFromLocalDatabase(String topicId) {
        try {
            ChatDatabase.getInstance().getRoomTopicTable().deleteByTopicId(topicId, CommonUtils.GetData.getInstituteUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<RoomTopicDataTable> getTopicListFromLocalDatabase(String instituteUserId) {
        return ChatDatabase.getInstance().getRoomTopicTable().getDESCAll(instituteUserId);
    }

    public void updateLocalChatMessageIntoDatabase(String tempId, String messageDate, String senderName, String message, String messageId, int messageStatus) {
        ChatDatabase.getInstance().getRoomChatMessageTable().updateByMessageUniqueID(messageDate, senderName, messageStatus, message, messageId, tempId);
    }

    /**
     * lastMessageTimeStamp must not be null. An empty string fetches every message of the topic,
     * and any other value is handed to the DAO to fetch only the newer ones.
     */
    public List<RoomChatMsgTable> getNewChatMessagesFromTopicId(String topicId, String lastMessageTimeStamp) {
        if (lastMessageTimeStamp.equalsIgnoreCase("")) {
            return ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByTopicID(topicId);
        } else {
            return ChatDatabase.getInstance().getRoomChatMessageTable().getNewChatMessageByTopicID(topicId, lastMessageTimeStamp);
        }
    }

    /**
     * Paging works the same way: an empty timestamp pages through the whole topic, and a non-empty
     * one uses the timestamped overload.
     */
    public List<RoomChatMsgTable> getOldChatMessagesFromTopicId(String topicId, int perPageCount, int pageNo, String lastMessageTimeStamp) {
        if (lastMessageTimeStamp.equalsIgnoreCase("")) {
            return ChatDatabase.getInstance().getRoomChatMessageTable().getOldChatMessageByTopicID(topicId, perPageCount, pageNo);
        } else {
            return ChatDatabase.getInstance().getRoomChatMessageTable().getOldChatMessageByTopicID(topicId, perPageCount, pageNo, lastMessageTimeStamp);
        }
    }

    /**
     * tempId is the value that storeLocalChatMessageIntoDatabase saves from messageUniqueId, so a
     * message written locally can be found again by it.
     */
    public RoomChatMsgTable getServerChatMessageByTopicID(String topicId, String tempId) {
        return ChatDatabase.getInstance().getRoomChatMessageTable().getServerChatMessageByTopicID(topicId, tempId);
    }

    public long storeLocalChatMessageIntoDatabase(String messageData, String senderId, String topicId, int messageType, String messageDate, String messageUniqueId, String senderName,
                                                  String from_un, String to_un, String messageId, int messageStatus) {
        RoomChatMsgTable messageBean = new RoomChatMsgTable();
        // The pattern uses HH (24-hour clock, 0 to 23), so 01:00 and 13:00 UTC format
        // distinctly in the local date string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        // The date string is rendered in UTC, so the "z" in the pattern prints the UTC zone name
        // whatever the device's own zone is.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        TimeZone tz = TimeZone.getTimeZone("GMT");
        Calendar c = Calendar.getInstance(tz);
        // getTimeInMillis is epoch milliseconds and does not depend on the zone, so the GMT
        // calendar yields the same value as the current system time.
        long chatMessageTimeStamp = c.getTimeInMillis();
        Date newDate = new Date();
        String dateTypeString = formatter.format(newDate);

        messageBean.setMessage(messageData);
        messageBean.setMessageType(messageType);
        messageBean.setSenderId(senderId);
        messageBean.setMessageDate(dateTypeString); // Local date
        messageBean.setMessageTimeStamp(chatMessageTimeStamp);
        // The caller's messageDate is kept separately from the device-side date set above.
        messageBean.setMessageDateFromServer(messageDate);
        messageBean.setTopicId(topicId);
        // messageUniqueId is stored as tempId. updateLocalChatMessageIntoDatabase later matches
        // that column to fill in the server's id, date and status.
        messageBean.setTempId(messageUniqueId);
        messageBean.setSenderName(senderName);
        messageBean.setMessageStatus(messageStatus);
        messageBean.setMessageId(messageId);
        messageBean.setFrom_un(from_un);
        messageBean.setTo_un(to_un);

        ChatDatabase.getInstance().getRoomChatMessageTable().insertAll(messageBean);
        // The return value is always -1 and carries no row id or insert result.
        return -1;
    }

    public RoomTopicDataTable getTopicInfoByTopicID(String topicId) {
        return ChatDatabase.getInstance().getRoomTopicTable().getRoomChatMsgTableByTopicID(topicId, CommonUtils.GetData.getInstituteUserId());
    }

    /**
     * The DAO takes its arguments in a different order (name, category, topic id, owner), so the
     * arguments are reordered when they are passed on.
     */
    public void updateTopicTable(String topicId, String topicName, int topicCategoryId, String instituteUserId) {
        ChatDatabase.getInstance().getRoomTopicTable().updateSingleColumn(topicName, topicCategoryId, topicId, instituteUserId);
    }

    /**
     * The DAO result is copied into a new ArrayList so that callers receive the ArrayList type
     * this method declares.
     */
    public ArrayList<RoomMembersDataTable> getTopicMemberListByTopicID(String topicId) {
        ArrayList<RoomMembersDataTable> roomMembersDataTableArrayList = new ArrayList<>();

        roomMembersDataTableArrayList.addAll(ChatDatabase.getInstance().getRoomTopicMemberTable().getRoomTopicMemberListByTopicID(topicId));

        return roomMembersDataTableArrayList;
    }

    public int isCheckAdmin(String topicId, String uniqueMemberId) {
        return ChatDatabase.getInstance().getRoomTopicMemberTable().isCheckAdmin(topicId, uniqueMemberId);
    }

    public void deleteMember(String topicId, String uniqueMemberId) {

        ChatDatabase.getInstance().getRoomTopicMemberTable().deleteByMemberId(topicId, uniqueMemberId);
    }

    /**
     * Acts only when "en" equals "TMLR", ignoring case. A missing "en" or "data" raises a
     * JSONException, which is printed and otherwise ignored. "members" must be present:
     * optJSONArray returns null without it, and dataArray.length() then throws outside the
     * JSONException catch.
     */
    public void insertTopicMemberList(JSONObject dataObject) {
        try {
            if (dataObject.getString("en").equalsIgnoreCase("TMLR")) {
                ArrayList<RoomMembersDataTable> roomMembersDataTables = new ArrayList<>();
                JSONObject data = dataObject.getJSONObject("data");
                JSONArray dataArray = data.optJSONArray("members");
                String topicId = "";
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataJsonObject = (JSONObject) dataArray.get(i);
                    RoomMembersDataTable roomMembersDataTable = new RoomMembersDataTable();

                    // The topic whose members are replaced is taken from the first member's "tid".
                    // With an empty array topicId stays "", so the delete below receives "" and
                    // nothing is inserted.
                    if (topicId.equalsIgnoreCase("")) {
                        topicId = dataJsonObject.optString("tid");
                    }

                    roomMembersDataTable.setTopicId(dataJsonObject.optString("tid"));
                    roomMembersDataTable.setUserName(dataJsonObject.optString("un"));
                    roomMembersDataTable.setProfilePic(dataJsonObject.optString("pp"));
                    roomMembersDataTable.setMemberId(dataJsonObject.optString("_id"));
                    // Keeps the second segment of an underscore-separated id, so "12_345" gives
                    // "345" and "12_345_6" also gives "345". An id without an underscore is kept
                    // whole, and an id such as "_" splits to an empty array, so the raw value is
                    // kept.
                    String[] spitUserId = dataJsonObject.optString("uid").split("_");
                    if (spitUserId.length > 0) {
                        if (1 < spitUserId.length) {
                            roomMembersDataTable.setUserId(spitUserId[1]);
                        } else {
                            roomMembersDataTable.setUserId(dataJsonObject.optString("uid"));
                        }
                    } else {
                        roomMembersDataTable.setUserId(dataJsonObject.optString("uid"));
                    }
                    roomMembersDataTable.setCreatedDate(dataJsonObject.optString("jd"));
                    roomMembersDataTable.setAdminUserId(dataJsonObject.optString("auid"));
                    roomMembersDataTable.setRoleId(dataJsonObject.optInt("rid"));
                    roomMembersDataTable.setIsAdmin(dataJsonObject.optInt("isAdmin"));

                    roomMembersDataTables.add(roomMembersDataTable);
                }
                // The old members are deleted before the new list is inserted, so the stored list
                // matches the packet exactly rather than being merged with what was there.
                ChatDatabase.getInstance().getRoomTopicMemberTable().deleteByTopicId(topicId);
                ChatDatabase.getInstance().getRoomTopicMemberTable().insertAll(roomMembersDataTables);

                // The broadcast is sent only after the database writes, so receivers that read the
                // member table see the new list. The full packet goes with it as "messagePacket".
                Intent intent = new Intent();
                intent.setAction("broadcastAction_DTCLR");
                intent.putExtra("messagePacket", dataObject.toString());
                MyApplication.getAppContext().sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * toUserId is passed on as the senderId argument of storeLocalChatMessageIntoDatabase, and
     * that method's return value is discarded.
     */
    public void storeDataIntoLocalDatabase(String message, int messageType, String toUserId, String topicId, String messageDate, String messageUniqueId, String senderName, String from_un,
                                           String to_un, String messageId, int status) {
        RoomDatabaseManager.getInstance().storeLocalChatMessageIntoDatabase(message,
                toUserId, topicId, messageType,
                messageDate, messageUniqueId, senderName, from_un, to_un, messageId, status);
    }

    /**
     * deleteAll takes no user id, so this and the two methods below clear their table for every
     * institute user, not only the current one.
     */
    public void deleteAllChatMsg() {
        ChatDatabase.getInstance().getRoomChatMessageTable().deleteAll();
    }

    public void deleteAllTopic() {
        ChatDatabase.getInstance().getRoomTopicTable().deleteAll();
    }

    public void deleteAllTopicMember() {
        ChatDatabase.getInstance().getRoomTopicMemberTable().deleteAll();
    }

}
