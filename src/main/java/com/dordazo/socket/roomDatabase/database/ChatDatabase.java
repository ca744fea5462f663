package com.dordazo.socket.roomDatabase.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordazo.socket.roomDatabase.QuerryInterface.RoomChatMsgInterface;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomTopicInterface;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomTopicMemberInterface;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * The chat store: topics, their messages and their members. One instance for the app, opened on
 * the application context; queries are allowed on the main thread, as the chat screens read it
 * there.
 */
@Database(entities = {RoomTopicDataTable.class, RoomChatMsgTable.class, RoomMembersDataTable.class}, version = 1, exportSchema = false)
public abstract class ChatDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "chat_database";

    private static volatile ChatDatabase instance;

    public abstract RoomTopicInterface getRoomTopicTable();

    public abstract RoomChatMsgInterface getRoomChatMessageTable();

    public abstract RoomTopicMemberInterface getRoomTopicMemberTable();

    public static ChatDatabase getInstance() {
        if (instance == null) {
            synchronized (ChatDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getAppContext(), ChatDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
