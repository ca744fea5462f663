/*
 * Stores and reads chat message rows in the SQLite table room_chat_msg_table through Room, turning
 * RoomChatMsgTable objects into bound statement arguments and cursor rows back into objects. The
 * constructor builds five reusable SQL pieces: an insert adapter, a delete-by-id adapter and two
 * shared statements, one for updating rows by tempId and one for clearing the table. Each write
 * binds its arguments and runs inside its own transaction, which commits only if every step
 * succeeds. Each read takes a pooled query object, binds the topic and filter values, copies every
 * matching row into a new RoomChatMsgTable, and then closes the cursor and returns the query to
 * the pool. Most reads filter by topicId, and many of them sort by messageTimeStamp.
 */
package com.dordazo.socket.roomDatabase.QuerryInterface;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-access object over one RoomDatabase; every public method is blocking and runs on the
 * caller's thread, so callers must stay off any thread where Room forbids database access.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomChatMsgInterface_Impl implements RoomChatMsgInterface {
  // The database every statement, transaction and query in this class goes through; it is fixed at
  // construction.
  private final RoomDatabase __db;

  // Writes whole RoomChatMsgTable objects, one row each; built once and reused by insertAll.
  private final EntityInsertionAdapter<RoomChatMsgTable> __insertionAdapterOfRoomChatMsgTable;

  // Removes rows by primary key only; built once and reused by delete.
  private final EntityDeletionOrUpdateAdapter<RoomChatMsgTable> __deletionAdapterOfRoomChatMsgTable;

  // Reusable UPDATE keyed on tempId; it must be acquired before binding and released afterwards,
  // which updateByMessageUniqueID does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateByMessageUniqueID;

  // Reusable statement that empties the whole table; it takes no arguments.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the adapter and statement objects; the SQL text is supplied through createQuery
  // and none of it runs here.
  public RoomChatMsgInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomChatMsgTable = new EntityInsertionAdapter<RoomChatMsgTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object whose id was never set is stored
        // without an explicit key of 0. OR REPLACE means that a row clashing with an existing
        // unique key, such as the same id, replaces the stored row instead of failing the insert.
        return "INSERT OR REPLACE INTO `room_chat_msg_table` (`id`,`messageId`,`topicId`,`senderId`,`messageType`,`message`,`messageTimeStamp`,`messageStatus`,`messageDate`,`messageDeletedBy`,`tempId`,`messageDateFromServer`,`senderName`,`from_un`,`to_un`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomChatMsgTable value) {
        // Positions 1 to 15 follow the column list of the INSERT in order, so adding or moving a
        // column means renumbering every bind below.
        stmt.bindLong(1, value.getId());
        // Object fields are checked for null because bindString cannot take null; a null field is
        // stored as SQL NULL.
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getTopicId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        // messageType, messageTimeStamp, messageStatus and messageDeletedBy, like id, come from
        // primitive getters and are bound straight as integers, with no null check.
        stmt.bindLong(5, value.getMessageType());
        if (value.getMessage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessage());
        }
        stmt.bindLong(7, value.getMessageTimeStamp());
        stmt.bindLong(8, value.getMessageStatus());
        if (value.getMessageDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageDate());
        }
        stmt.bindLong(10, value.getMessageDeletedBy());
        if (value.getTempId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTempId());
        }
        if (value.getMessageDateFromServer() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMessageDateFromServer());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSenderName());
        }
        if (value.getFrom_un() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFrom_un());
        }
        if (value.getTo_un() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTo_un());
        }
      }
    };
    this.__deletionAdapterOfRoomChatMsgTable = new EntityDeletionOrUpdateAdapter<RoomChatMsgTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed object matters; all other fields are ignored, and an id with
        // no matching row deletes nothing.
        return "DELETE FROM `room_chat_msg_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomChatMsgTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateByMessageUniqueID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by tempId, not by id or messageId; the six placeholders run in this
        // order: server date, sender name, status, message text, messageId, tempId.
        final String _query = "UPDATE room_chat_msg_table SET messageDateFromServer = ?, senderName = ?, messageStatus = ?,message = ?, messageId = ? WHERE tempId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this deletes every row in the table.
        final String _query = "DELETE FROM room_chat_msg_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final RoomChatMsgTable... roomChatMsgTables) {
    // Room's guard that throws if this blocking call is made while a suspending transaction is in
    // progress on another thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects in the varargs array are written inside one transaction, so one failing row
      // rolls back the whole batch; an empty array commits nothing.
      __insertionAdapterOfRoomChatMsgTable.insert(roomChatMsgTables);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached, otherwise rolls back; inside an outer
      // transaction the outer one decides the final outcome.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoomChatMsgTable roomChatMsgTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's id into the DELETE statement and runs it.
      __deletionAdapterOfRoomChatMsgTable.handle(roomChatMsgTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateByMessageUniqueID(final String messageDateFromServer, final String senderName,
      final int messageStatus, final String messageContent, final String messageId,
      final String tempID) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back with release or the next
    // caller must compile a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByMessageUniqueID.acquire();
    // The parameter order matches the placeholder order of the UPDATE exactly, so the Java
    // arguments map one to one onto the SQL placeholders 1 to 6.
    int _argIndex = 1;
    if (messageDateFromServer == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageDateFromServer);
    }
    _argIndex = 2;
    if (senderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, senderName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, messageStatus);
    _argIndex = 4;
    if (messageContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageContent);
    }
    _argIndex = 5;
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    _argIndex = 6;
    // A null tempID binds NULL, and tempId = NULL is never true in SQL, so that call updates no
    // rows.
    if (tempID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tempID);
    }
    // Binding happens before the transaction starts; only the execution itself is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the update throws, so the shared statement
      // always goes back.
      __preparedStmtOfUpdateByMessageUniqueID.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire and release pattern as the update, but with nothing to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RoomChatMsgTable> getAll() {
    // Loads the whole table with no filter or ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "SELECT * FROM room_chat_msg_table";
    // Takes a pooled query object sized for zero arguments; release in the finally block puts it
    // back into the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here, before
      // any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      // getCount presizes the list to the exact row count, so the loop never grows it.
      final List<RoomChatMsgTable> _result = new ArrayList<RoomChatMsgTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChatMsgTable _item;
        _item = new RoomChatMsgTable();
        // Each column is read with the getter that matches its field type: getInt for the int
        // fields, getLong for the timestamp and getString for the text fields.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _item.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _item.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _item.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _item.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _item.setTo_un(_cursor.getString(_cursorIndexOfToUn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and both happen even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomChatMsgTable> getChatMessageByTopicID(final String findTopicId) {
    // Returns every message of one topic, newest first by messageTimeStamp; a null topic binds
    // NULL, matches nothing and gives an empty list.
    final String _sql = "SELECT * FROM room_chat_msg_table where topicId = ? ORDER BY messageTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<RoomChatMsgTable> _result = new ArrayList<RoomChatMsgTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChatMsgTable _item;
        _item = new RoomChatMsgTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _item.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _item.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _item.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _item.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _item.setTo_un(_cursor.getString(_cursorIndexOfToUn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomChatMsgTable> getOldChatMessageByTopicID(final String findTopicId,
      final int limit, final int offset) {
    // Pages through a topic newest first; for example, limit 20 and offset 40 skip the 40 newest
    // rows and return rows 41 to 60.
    final String _sql = "SELECT * FROM room_chat_msg_table  where topicId = ? ORDER BY messageTimeStamp DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    // limit and offset are bound as integers; in SQLite a negative LIMIT means no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<RoomChatMsgTable> _result = new ArrayList<RoomChatMsgTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChatMsgTable _item;
        _item = new RoomChatMsgTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _item.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _item.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _item.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _item.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _item.setTo_un(_cursor.getString(_cursorIndexOfToUn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomChatMsgTable> getOldChatMessageByTopicID(final String findTopicId,
      final int limit, final int offset, final String firstSyncDate) {
    // Same paging, but only over rows whose messageTimeStamp is strictly below firstSyncDate; the
    // offset counts from the newest such row, not from the newest row overall.
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND messageTimeStamp < ? ORDER BY messageTimeStamp DESC LIMIT ? OFFSET ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    // firstSyncDate is the last Java parameter but fills placeholder 2, because the SQL puts the
    // time bound before LIMIT and OFFSET; it is bound as text, not as a number.
    _argIndex = 2;
    if (firstSyncDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, firstSyncDate);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<RoomChatMsgTable> _result = new ArrayList<RoomChatMsgTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChatMsgTable _item;
        _item = new RoomChatMsgTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _item.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _item.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _item.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _item.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _item.setTo_un(_cursor.getString(_cursorIndexOfToUn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomChatMsgTable> getNewChatMessageByTopicID(final String findTopicId,
      final String lastSyncDate) {
    // Returns all rows of the topic with messageTimeStamp strictly above lastSyncDate, newest
    // first and with no limit; a row stamped exactly at lastSyncDate is left out.
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND messageTimeStamp > ? ORDER BY messageTimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (lastSyncDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lastSyncDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<RoomChatMsgTable> _result = new ArrayList<RoomChatMsgTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChatMsgTable _item;
        _item = new RoomChatMsgTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _item.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _item.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _item.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _item.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _item.setTo_un(_cursor.getString(_cursorIndexOfToUn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String ifExistRecord(final String findTopicId, final String messageId, final int limit) {
    // Tests whether a messageId is already stored for a topic: the result is the matched messageId
    // itself, or null when no row matches.
    final String _sql = "SELECT messageId FROM room_chat_msg_table WHERE topicId = ? AND messageId = ? ORDER BY messageTimeStamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (messageId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    _argIndex = 3;
    // A limit of 0 yields no rows, so the method then returns null even when a matching row
    // exists.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only one column is selected, so it is read by position 0 and only the first row is looked
      // at.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String ifExistLocalRecord(final String findTopicId, final String tempId, final int limit) {
    // Looks up a row by tempId within a topic and returns that row's messageId column.
    final String _sql = "SELECT messageId FROM room_chat_msg_table WHERE topicId = ? AND tempId = ? ORDER BY messageTimeStamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (tempId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tempId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A row that exists but still has a NULL messageId also returns null here, so null does
        // not by itself mean the row is absent.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomChatMsgTable getServerChatMessageByTopicID(final String findTopicId,
      final String id) {
    // The id parameter is compared against the tempId column; LIMIT 1 with no ORDER BY means that,
    // when several rows match, which one comes back is not fixed.
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND tempId =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final RoomChatMsgTable _result;
      // Builds an object only if a row came back; otherwise the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new RoomChatMsgTable();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _result.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _result.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _result.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _result.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _result.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _result.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _result.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _result.setTo_un(_cursor.getString(_cursorIndexOfToUn));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countRoomChatMessageTable() {
    // Counts every row of the table, across all topics.
    final String _sql = "SELECT COUNT(*) from room_chat_msg_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always produces one row, so the 0 fallback is reached only if the cursor is empty
      // anyway.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomChatMsgTable> getUnDeliveredChatMessageByMessageStatus(final String findTopicId,
      final int messageStatus) {
    // Returns one topic's rows with exactly the given status, oldest first; this is the only topic
    // query here that sorts ascending.
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND messageStatus = ? ORDER BY messageTimeStamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, messageStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final List<RoomChatMsgTable> _result = new ArrayList<RoomChatMsgTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomChatMsgTable _item;
        _item = new RoomChatMsgTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _item.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _item.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _item.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _item.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _item.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _item.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _item.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _item.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _item.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _item.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _item.setTo_un(_cursor.getString(_cursorIndexOfToUn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomChatMsgTable getLastSyncMsg(final String findTopicId, final int messageStatus,
      final int limit) {
    // Finds the newest row of a topic that has the given status, by messageTimeStamp descending.
    final String _sql = "SELECT * FROM room_chat_msg_table WHERE topicId = ? AND messageStatus = ? ORDER BY messageTimeStamp DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, messageStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "messageTimeStamp");
      final int _cursorIndexOfMessageStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "messageStatus");
      final int _cursorIndexOfMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDate");
      final int _cursorIndexOfMessageDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDeletedBy");
      final int _cursorIndexOfTempId = CursorUtil.getColumnIndexOrThrow(_cursor, "tempId");
      final int _cursorIndexOfMessageDateFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "messageDateFromServer");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final RoomChatMsgTable _result;
      // Only the first, newest row is mapped; any extra rows allowed by limit are ignored, and a
      // limit of 0 or no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new RoomChatMsgTable();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMessageId(_cursor.getString(_cursorIndexOfMessageId));
        _result.setTopicId(_cursor.getString(_cursorIndexOfTopicId));
        _result.setSenderId(_cursor.getString(_cursorIndexOfSenderId));
        _result.setMessageType(_cursor.getInt(_cursorIndexOfMessageType));
        _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _result.setMessageTimeStamp(_cursor.getLong(_cursorIndexOfMessageTimeStamp));
        _result.setMessageStatus(_cursor.getInt(_cursorIndexOfMessageStatus));
        _result.setMessageDate(_cursor.getString(_cursorIndexOfMessageDate));
        _result.setMessageDeletedBy(_cursor.getInt(_cursorIndexOfMessageDeletedBy));
        _result.setTempId(_cursor.getString(_cursorIndexOfTempId));
        _result.setMessageDateFromServer(_cursor.getString(_cursorIndexOfMessageDateFromServer));
        _result.setSenderName(_cursor.getString(_cursorIndexOfSenderName));
        _result.setFrom_un(_cursor.getString(_cursorIndexOfFromUn));
        _result.setTo_un(_cursor.getString(_cursorIndexOfToUn));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
