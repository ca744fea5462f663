/*
 * Concrete ChatDatabase: it creates the three chat tables on first open, checks on later opens
 * that the file still matches version 1 of the schema, tracks table changes for observers and
 * hands out the DAOs. createOpenHelper wires these steps into a RoomOpenHelper. The DAO getters
 * build one instance of each kind lazily under the database's lock and return it to every caller,
 * and clearAllTables empties all three tables in one transaction.
 */
package com.dordazo.socket.roomDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordazo.socket.roomDatabase.QuerryInterface.RoomChatMsgInterface;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomChatMsgInterface_Impl;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomTopicInterface;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomTopicInterface_Impl;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomTopicMemberInterface;
import com.dordazo.socket.roomDatabase.QuerryInterface.RoomTopicMemberInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings from the Room API used below, for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Each DAO field is volatile so that the unlocked first read in its getter sees a fully built
  // instance published by another thread.
  private volatile RoomTopicInterface _roomTopicInterface;

  private volatile RoomChatMsgInterface _roomChatMsgInterface;

  private volatile RoomTopicMemberInterface _roomTopicMemberInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 goes to the delegate; RoomOpenHelper compares it with the stored version and uses
    // the configuration's migrations when they differ.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Topic rows: id autoincrements, columns for primitive int fields are NOT NULL, and every
        // text column may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `topicName` TEXT, `topicTimeStamp` TEXT, `messageType` INTEGER NOT NULL, `lastMessageContent` TEXT, `lastMessageId` TEXT, `lastMessageTimeStamp` TEXT, `unreadCount` INTEGER NOT NULL, `topicCategoryId` INTEGER NOT NULL, `topicCategoryName` TEXT, `createdById` TEXT, `createdByName` TEXT, `topicMemberList` TEXT, `from_un` TEXT, `to_un` TEXT, `instituteUserId` TEXT, `mcount` INTEGER NOT NULL)");
        // Message rows: messageType, messageTimeStamp, messageStatus and messageDeletedBy are NOT
        // NULL integers; all text columns, messageId and topicId among them, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_chat_msg_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` TEXT, `topicId` TEXT, `senderId` TEXT, `messageType` INTEGER NOT NULL, `message` TEXT, `messageTimeStamp` INTEGER NOT NULL, `messageStatus` INTEGER NOT NULL, `messageDate` TEXT, `messageDeletedBy` INTEGER NOT NULL, `tempId` TEXT, `messageDateFromServer` TEXT, `senderName` TEXT, `from_un` TEXT, `to_un` TEXT)");
        // No unique index exists on topicId and userId; only the id key can conflict, so a REPLACE
        // insert replaces a row only when its id matches.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_topic_members_data_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `topicId` TEXT, `userName` TEXT, `profilePic` TEXT, `memberId` TEXT, `userId` TEXT, `createdDate` TEXT, `adminUserId` TEXT, `isAdmin` INTEGER NOT NULL, `roleId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity_hash equals the first string passed to RoomOpenHelper below, which
        // reads this row on open to tell whether the file was created for this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '53d64e065cf826d9633fa7cb8c0a0959')");
      }

      // Runs only on destructive migration; it drops the three entity tables but keeps
      // room_master_table, then lets each registered callback react.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_chat_msg_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_topic_members_data_table`");
        // The callback list is null when the builder registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once when the file is first created, after createAllTables; it only forwards to the
      // registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the invalidation tracker starts and before the
        // callbacks run, so both already see a usable connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS sync triggers before the migration steps run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No step runs after migrations in this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table and compares it with what TableInfo.read
      // finds in the file; the first table that differs yields a failed result carrying both
      // descriptions, and the result is valid only when all three match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 18 equals the topic table's column count.
        final HashMap<String, TableInfo.Column> _columnsRoomTopicDataTable = new HashMap<String, TableInfo.Column>(18);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (1 for id, 0
        // for the rest), default value and origin, matching createAllTables.
        _columnsRoomTopicDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("topicName", new TableInfo.Column("topicName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("topicTimeStamp", new TableInfo.Column("topicTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("lastMessageContent", new TableInfo.Column("lastMessageContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("lastMessageId", new TableInfo.Column("lastMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("lastMessageTimeStamp", new TableInfo.Column("lastMessageTimeStamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("unreadCount", new TableInfo.Column("unreadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("topicCategoryId", new TableInfo.Column("topicCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("topicCategoryName", new TableInfo.Column("topicCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("createdById", new TableInfo.Column("createdById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("createdByName", new TableInfo.Column("createdByName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("topicMemberList", new TableInfo.Column("topicMemberList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("from_un", new TableInfo.Column("from_un", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("to_un", new TableInfo.Column("to_un", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("instituteUserId", new TableInfo.Column("instituteUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicDataTable.put("mcount", new TableInfo.Column("mcount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so both sets stay empty and the table read from
        // the file must match them.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTopicDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTopicDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTopicDataTable = new TableInfo("room_topic_data_table", _columnsRoomTopicDataTable, _foreignKeysRoomTopicDataTable, _indicesRoomTopicDataTable);
        final TableInfo _existingRoomTopicDataTable = TableInfo.read(_db, "room_topic_data_table");
        // Example: if the file's topic table lacks mcount, the read description has 17 columns,
        // equals fails and the message shows both descriptions; the other two tables are then not
        // checked.
        if (! _infoRoomTopicDataTable.equals(_existingRoomTopicDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_topic_data_table(com.dordazo.socket.roomDatabase.model.RoomTopicDataTable).\n"
                  + " Expected:\n" + _infoRoomTopicDataTable + "\n"
                  + " Found:\n" + _existingRoomTopicDataTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomChatMsgTable = new HashMap<String, TableInfo.Column>(15);
        _columnsRoomChatMsgTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // messageTimeStamp is INTEGER NOT NULL while the topic table's timestamps are TEXT; a type
        // change in either fails validation.
        _columnsRoomChatMsgTable.put("messageTimeStamp", new TableInfo.Column("messageTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("messageStatus", new TableInfo.Column("messageStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("messageDate", new TableInfo.Column("messageDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("messageDeletedBy", new TableInfo.Column("messageDeletedBy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("tempId", new TableInfo.Column("tempId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("messageDateFromServer", new TableInfo.Column("messageDateFromServer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("from_un", new TableInfo.Column("from_un", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomChatMsgTable.put("to_un", new TableInfo.Column("to_un", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomChatMsgTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomChatMsgTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomChatMsgTable = new TableInfo("room_chat_msg_table", _columnsRoomChatMsgTable, _foreignKeysRoomChatMsgTable, _indicesRoomChatMsgTable);
        final TableInfo _existingRoomChatMsgTable = TableInfo.read(_db, "room_chat_msg_table");
        // The same check for the message table and its 15 columns.
        if (! _infoRoomChatMsgTable.equals(_existingRoomChatMsgTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_chat_msg_table(com.dordazo.socket.roomDatabase.model.RoomChatMsgTable).\n"
                  + " Expected:\n" + _infoRoomChatMsgTable + "\n"
                  + " Found:\n" + _existingRoomChatMsgTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomTopicMembersDataTable = new HashMap<String, TableInfo.Column>(10);
        _columnsRoomTopicMembersDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("memberId", new TableInfo.Column("memberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("adminUserId", new TableInfo.Column("adminUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isAdmin is INTEGER NOT NULL, the column that the member DAO's admin check reads.
        _columnsRoomTopicMembersDataTable.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomTopicMembersDataTable.put("roleId", new TableInfo.Column("roleId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomTopicMembersDataTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomTopicMembersDataTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomTopicMembersDataTable = new TableInfo("room_topic_members_data_table", _columnsRoomTopicMembersDataTable, _foreignKeysRoomTopicMembersDataTable, _indicesRoomTopicMembersDataTable);
        final TableInfo _existingRoomTopicMembersDataTable = TableInfo.read(_db, "room_topic_members_data_table");
        // The same check for the member table and its 10 columns.
        if (! _infoRoomTopicMembersDataTable.equals(_existingRoomTopicMembersDataTable)) {
          return new RoomOpenHelper.ValidationResult(false, "room_topic_members_data_table(com.dordazo.socket.roomDatabase.model.RoomMembersDataTable).\n"
                  + " Expected:\n" + _infoRoomTopicMembersDataTable + "\n"
                  + " Found:\n" + _existingRoomTopicMembersDataTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "53d64e065cf826d9633fa7cb8c0a0959", "b9ca58a6d24e4118e17dc6d1694d7ddc");
    // The SQLite helper takes the database name from the configuration and runs every create, open
    // and migrate step through the callback above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks the three chat tables so observers are told when any of them changes; with no shadow
  // tables or views, both maps stay empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_topic_data_table","room_chat_msg_table","room_topic_members_data_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed, as ChatDatabase's
    // builder does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `room_topic_data_table`");
      _db.execSQL("DELETE FROM `room_chat_msg_table`");
      _db.execSQL("DELETE FROM `room_topic_members_data_table`");
      // Without this call endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed: the transaction ends first, then a full checkpoint moves
      // the write-ahead log into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM can't run inside a transaction, so it is skipped while an outer transaction is
      // still open; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the common path reads the volatile field without locking, and the lock
  // is taken only to build the first instance.
  @Override
  public RoomTopicInterface getRoomTopicTable() {
    if (_roomTopicInterface != null) {
      return _roomTopicInterface;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both passed the first check still share
        // one DAO.
        if(_roomTopicInterface == null) {
          _roomTopicInterface = new RoomTopicInterface_Impl(this);
        }
        return _roomTopicInterface;
      }
    }
  }

  // The same lazy single instance, here for the message DAO.
  @Override
  public RoomChatMsgInterface getRoomChatMessageTable() {
    if (_roomChatMsgInterface != null) {
      return _roomChatMsgInterface;
    } else {
      synchronized(this) {
        if(_roomChatMsgInterface == null) {
          _roomChatMsgInterface = new RoomChatMsgInterface_Impl(this);
        }
        return _roomChatMsgInterface;
      }
    }
  }

  // The same lazy single instance, here for the member DAO.
  @Override
  public RoomTopicMemberInterface getRoomTopicMemberTable() {
    if (_roomTopicMemberInterface != null) {
      return _roomTopicMemberInterface;
    } else {
      synchronized(this) {
        if(_roomTopicMemberInterface == null) {
          _roomTopicMemberInterface = new RoomTopicMemberInterface_Impl(this);
        }
        return _roomTopicMemberInterface;
      }
    }
  }

}
