/*
 * Maps RoomTopicDataTable objects to and from rows of room_topic_data_table through a Room
 * database handle. The constructor prepares an insert adapter, a delete-by-id adapter, a full-row
 * update adapter and three reusable SQL statements, all tied to the same database. Every write
 * method wraps its statement in a begin, mark-successful, end transaction, so an exception rolls
 * the change back. Every read method binds its arguments into a pooled query, walks the resulting
 * cursor, copies columns into new objects or a single value, and closes the cursor and releases
 * the query in a finally block. Queries that take an instituteUserId filter on it, usually
 * together with topicId.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RoomTopicInterface on one RoomDatabase; it keeps no row data of its own, only
 * prepared adapters and statements.
 */
public final class RoomTopicInterface_Impl implements RoomTopicInterface {
  /**
   * The database that every adapter and statement below is created against; all transactions and
   * queries in this class go through it.
   */
  private final RoomDatabase __db;

  /**
   * Shared by both insert overloads: the INSERT is compiled once and each entity is bound in turn.
   */
  private final EntityInsertionAdapter<RoomTopicDataTable> __insertionAdapterOfRoomTopicDataTable;

  /**
   * Deletes by primary key only, so only the id of the passed object affects which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<RoomTopicDataTable> __deletionAdapterOfRoomTopicDataTable;

  /**
   * Overwrites every column of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<RoomTopicDataTable> __updateAdapterOfRoomTopicDataTable;

  /**
   * A shared compiled statement; each acquire must be paired with a release so later calls can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSingleColumn;

  /**
   * Shared statement that deletes one topic for one institute user, with the same acquire and
   * release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTopicId;

  /**
   * Shared statement with no parameters that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RoomTopicInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in the INSERT and the parameter indexes in bind must stay in step: index n
    // fills the n-th listed column, so adding a column means changing both.
    this.__insertionAdapterOfRoomTopicDataTable = new EntityInsertionAdapter<RoomTopicDataTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an unset id of 0 leaves the key to SQLite when
        // id is the INTEGER PRIMARY KEY, while an id of 7 is stored as 7. OR ABORT makes a
        // constraint clash, such as an id that already exists, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `room_topic_data_table` (`id`,`topicId`,`topicName`,`topicTimeStamp`,`messageType`,`lastMessageContent`,`lastMessageId`,`lastMessageTimeStamp`,`unreadCount`,`topicCategoryId`,`topicCategoryName`,`createdById`,`createdByName`,`topicMemberList`,`from_un`,`to_un`,`instituteUserId`,`mcount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTopicDataTable value) {
        // The id is bound as a number here; the 0 case is handled by the nullif in the SQL, not by
        // this code.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound with bindNull when absent, because Android's SQLite
        // binding rejects a null passed to bindString.
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicName());
        }
        if (value.getTopicTimeStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicTimeStamp());
        }
        // messageType, unreadCount, topicCategoryId and mcount come from numeric getters and are
        // bound with bindLong, so this adapter never writes NULL into those columns.
        stmt.bindLong(5, value.getMessageType());
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMessageContent());
        }
        if (value.getLastMessageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMessageId());
        }
        if (value.getLastMessageTimeStamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMessageTimeStamp());
        }
        stmt.bindLong(9, value.getUnreadCount());
        stmt.bindLong(10, value.getTopicCategoryId());
        if (value.getTopicCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTopicCategoryName());
        }
        if (value.getCreatedById() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedById());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedByName());
        }
        if (value.getTopicMemberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTopicMemberList());
        }
        if (value.getFrom_un() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFrom_un());
        }
        if (value.getTo_un() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTo_un());
        }
        if (value.getInstituteUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstituteUserId());
        }
        // Index 18 is the last column; the VALUES clause has exactly 18 placeholders.
        stmt.bindLong(18, value.getMcount());
      }
    };
    // Only the primary key is bound, so the object passed needs just a correct id.
    this.__deletionAdapterOfRoomTopicDataTable = new EntityDeletionOrUpdateAdapter<RoomTopicDataTable>(__db) {
      @Override
      public String createQuery() {
        // A row whose id matches is removed; an id with no row deletes nothing and raises no
        // error.
        return "DELETE FROM `room_topic_data_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTopicDataTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The bind order must match the SET list in the query, with one extra index at the end for the
    // WHERE clause.
    this.__updateAdapterOfRoomTopicDataTable = new EntityDeletionOrUpdateAdapter<RoomTopicDataTable>(__db) {
      @Override
      public String createQuery() {
        // 19 placeholders: 18 for the SET list in insert order, then one for WHERE id. OR ABORT
        // throws on a constraint clash instead of skipping the row.
        return "UPDATE OR ABORT `room_topic_data_table` SET `id` = ?,`topicId` = ?,`topicName` = ?,`topicTimeStamp` = ?,`messageType` = ?,`lastMessageContent` = ?,`lastMessageId` = ?,`lastMessageTimeStamp` = ?,`unreadCount` = ?,`topicCategoryId` = ?,`topicCategoryName` = ?,`createdById` = ?,`createdByName` = ?,`topicMemberList` = ?,`from_un` = ?,`to_un` = ?,`instituteUserId` = ?,`mcount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomTopicDataTable value) {
        // Indexes 1 to 18 mirror the insertion bind exactly, including bindNull for absent
        // strings.
        stmt.bindLong(1, value.getId());
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopicName());
        }
        if (value.getTopicTimeStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopicTimeStamp());
        }
        stmt.bindLong(5, value.getMessageType());
        if (value.getLastMessageContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastMessageContent());
        }
        if (value.getLastMessageId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastMessageId());
        }
        if (value.getLastMessageTimeStamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLastMessageTimeStamp());
        }
        stmt.bindLong(9, value.getUnreadCount());
        stmt.bindLong(10, value.getTopicCategoryId());
        if (value.getTopicCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTopicCategoryName());
        }
        if (value.getCreatedById() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreatedById());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedByName());
        }
        if (value.getTopicMemberList() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTopicMemberList());
        }
        if (value.getFrom_un() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFrom_un());
        }
        if (value.getTo_un() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTo_un());
        }
        if (value.getInstituteUserId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInstituteUserId());
        }
        stmt.bindLong(18, value.getMcount());
        // The WHERE key is the same id bound at index 1, so the matched row keeps its id; for
        // example an object with id 12 rewrites row 12, and if there is no row 12 nothing changes.
        stmt.bindLong(19, value.getId());
      }
    };
    // Despite its name, this statement sets two columns, topicName and topicCategoryId, for one
    // topic of one institute user.
    this.__preparedStmtOfUpdateSingleColumn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters in order: topicName, topicCategoryId, then the two keys topicId and
        // instituteUserId.
        final String _query = "UPDATE room_topic_data_table SET topicName = ? ,topicCategoryId = ? WHERE topicId =? AND instituteUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByTopicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the given user's copy of the topic is removed; the same topicId stored under
        // another instituteUserId stays.
        final String _query = "DELETE FROM room_topic_data_table WHERE topicId = ? AND instituteUserId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row for every user is deleted.
        final String _query = "DELETE FROM room_topic_data_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ArrayList<RoomTopicDataTable> users) {
    // Throws if Room reports a suspending transaction in progress, since this method blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If a row fails under OR ABORT, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted; for
    // example a failure on the third of five rows leaves none stored.
    __db.beginTransaction();
    try {
      // Inserts the elements in list order through the one compiled statement.
      __insertionAdapterOfRoomTopicDataTable.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RoomTopicDataTable users) {
    __db.assertNotSuspendingTransaction();
    // Same transaction pattern as insertAll; a clash throws out of this method after the rollback.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomTopicDataTable.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoomTopicDataTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the count of affected rows it yields is dropped,
      // so callers can't tell whether a row matched.
      __deletionAdapterOfRoomTopicDataTable.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoomTopicDataTable(final RoomTopicDataTable items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is dropped here as well, so an object whose id has no row passes
      // silently.
      __updateAdapterOfRoomTopicDataTable.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingleColumn(String topicName, int topicCategoryId, String topicId,
      String instituteUserId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; all four indexes are bound on every call,
    // so values from an earlier call never leak into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSingleColumn.acquire();
    int _argIndex = 1;
    // A null topicName stores NULL in that column rather than leaving it unchanged.
    if (topicName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, topicCategoryId);
    _argIndex = 3;
    // In SQL, topicId = NULL is never true, so a null topicId or a null instituteUserId updates no
    // row.
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    _argIndex = 4;
    if (instituteUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteUserId);
    }
    __db.beginTransaction();
    try {
      // Updates every row matching both keys; the returned row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in the finally block, after the transaction ends, so the statement goes back to
      // its shared slot even when the update throws.
      __preparedStmtOfUpdateSingleColumn.release(_stmt);
    }
  }

  @Override
  public void deleteByTopicId(String topicId, String instituteUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTopicId.acquire();
    int _argIndex = 1;
    // As with the update, binding NULL for either key makes the WHERE clause match nothing.
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteUserId);
    }
    __db.beginTransaction();
    try {
      // Every row matching both keys is removed, whatever its id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTopicId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters to bind, so the shared statement runs as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RoomTopicDataTable> getAll() {
    final String _sql = "SELECT * FROM room_topic_data_table";
    // acquire(_sql, 0) takes a pooled query object sized for zero arguments; the release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order SELECT * returns; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfTopicTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTimeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfLastMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimeStamp");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTopicCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryId");
      final int _cursorIndexOfTopicCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryName");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfTopicMemberList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicMemberList");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      // Presized with the cursor's row count; an empty table yields an empty list, never null.
      final List<RoomTopicDataTable> _result = new ArrayList<RoomTopicDataTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTopicDataTable _item;
        _item = new RoomTopicDataTable();
        final int _tmpId;
        // For the SQLite cursor used here, getInt reads a NULL as 0 and getString reads a NULL as
        // null, so missing numbers come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final String _tmpTopicTimeStamp;
        _tmpTopicTimeStamp = _cursor.getString(_cursorIndexOfTopicTimeStamp);
        _item.setTopicTimeStamp(_tmpTopicTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpLastMessageContent;
        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        _item.setLastMessageContent(_tmpLastMessageContent);
        final String _tmpLastMessageId;
        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        _item.setLastMessageId(_tmpLastMessageId);
        final String _tmpLastMessageTimeStamp;
        _tmpLastMessageTimeStamp = _cursor.getString(_cursorIndexOfLastMessageTimeStamp);
        _item.setLastMessageTimeStamp(_tmpLastMessageTimeStamp);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpTopicCategoryId;
        _tmpTopicCategoryId = _cursor.getInt(_cursorIndexOfTopicCategoryId);
        _item.setTopicCategoryId(_tmpTopicCategoryId);
        final String _tmpTopicCategoryName;
        _tmpTopicCategoryName = _cursor.getString(_cursorIndexOfTopicCategoryName);
        _item.setTopicCategoryName(_tmpTopicCategoryName);
        final String _tmpCreatedById;
        _tmpCreatedById = _cursor.getString(_cursorIndexOfCreatedById);
        _item.setCreatedById(_tmpCreatedById);
        final String _tmpCreatedByName;
        _tmpCreatedByName = _cursor.getString(_cursorIndexOfCreatedByName);
        _item.setCreatedByName(_tmpCreatedByName);
        final String _tmpTopicMemberList;
        _tmpTopicMemberList = _cursor.getString(_cursorIndexOfTopicMemberList);
        _item.setTopicMemberList(_tmpTopicMemberList);
        final String _tmpFrom_un;
        _tmpFrom_un = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFrom_un(_tmpFrom_un);
        final String _tmpTo_un;
        _tmpTo_un = _cursor.getString(_cursorIndexOfToUn);
        _item.setTo_un(_tmpTo_un);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstituteUserId(_tmpInstituteUserId);
        final int _tmpMcount;
        _tmpMcount = _cursor.getInt(_cursorIndexOfMcount);
        _item.setMcount(_tmpMcount);
        // Each row becomes a new object, so changes to list items don't reach the table until an
        // item is passed back to an update method.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomTopicDataTable> getDESCAll(String instituteUserId) {
    // Only this user's rows, ordered by lastMessageTimeStamp as SQLite compares the stored values,
    // largest first; if they are stored as text the order goes by characters, so "9" comes before
    // "10".
    final String _sql = "SELECT * FROM room_topic_data_table WHERE instituteUserId = ? ORDER BY lastMessageTimeStamp DESC";
    // One bound argument; a null instituteUserId matches no row and gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based column mapping as getAll, repeated because each query has its own cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfTopicTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTimeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfLastMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimeStamp");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTopicCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryId");
      final int _cursorIndexOfTopicCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryName");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfTopicMemberList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicMemberList");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final List<RoomTopicDataTable> _result = new ArrayList<RoomTopicDataTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomTopicDataTable _item;
        _item = new RoomTopicDataTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final String _tmpTopicTimeStamp;
        _tmpTopicTimeStamp = _cursor.getString(_cursorIndexOfTopicTimeStamp);
        _item.setTopicTimeStamp(_tmpTopicTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpLastMessageContent;
        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        _item.setLastMessageContent(_tmpLastMessageContent);
        final String _tmpLastMessageId;
        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        _item.setLastMessageId(_tmpLastMessageId);
        final String _tmpLastMessageTimeStamp;
        _tmpLastMessageTimeStamp = _cursor.getString(_cursorIndexOfLastMessageTimeStamp);
        _item.setLastMessageTimeStamp(_tmpLastMessageTimeStamp);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _item.setUnreadCount(_tmpUnreadCount);
        final int _tmpTopicCategoryId;
        _tmpTopicCategoryId = _cursor.getInt(_cursorIndexOfTopicCategoryId);
        _item.setTopicCategoryId(_tmpTopicCategoryId);
        final String _tmpTopicCategoryName;
        _tmpTopicCategoryName = _cursor.getString(_cursorIndexOfTopicCategoryName);
        _item.setTopicCategoryName(_tmpTopicCategoryName);
        final String _tmpCreatedById;
        _tmpCreatedById = _cursor.getString(_cursorIndexOfCreatedById);
        _item.setCreatedById(_tmpCreatedById);
        final String _tmpCreatedByName;
        _tmpCreatedByName = _cursor.getString(_cursorIndexOfCreatedByName);
        _item.setCreatedByName(_tmpCreatedByName);
        final String _tmpTopicMemberList;
        _tmpTopicMemberList = _cursor.getString(_cursorIndexOfTopicMemberList);
        _item.setTopicMemberList(_tmpTopicMemberList);
        final String _tmpFrom_un;
        _tmpFrom_un = _cursor.getString(_cursorIndexOfFromUn);
        _item.setFrom_un(_tmpFrom_un);
        final String _tmpTo_un;
        _tmpTo_un = _cursor.getString(_cursorIndexOfToUn);
        _item.setTo_un(_tmpTo_un);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstituteUserId(_tmpInstituteUserId);
        final int _tmpMcount;
        _tmpMcount = _cursor.getInt(_cursorIndexOfMcount);
        _item.setMcount(_tmpMcount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomTopicDataTable getRoomChatMsgTableByTopicID(String findTopicId,
      String instituteUserId) {
    // There is no LIMIT: if several rows match, the cursor holds all of them, but only the first
    // becomes an object.
    final String _sql = "SELECT * FROM room_topic_data_table WHERE topicId = ? AND instituteUserId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfTopicTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "topicTimeStamp");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfLastMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageContent");
      final int _cursorIndexOfLastMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageId");
      final int _cursorIndexOfLastMessageTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageTimeStamp");
      final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _cursorIndexOfTopicCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryId");
      final int _cursorIndexOfTopicCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicCategoryName");
      final int _cursorIndexOfCreatedById = CursorUtil.getColumnIndexOrThrow(_cursor, "createdById");
      final int _cursorIndexOfCreatedByName = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByName");
      final int _cursorIndexOfTopicMemberList = CursorUtil.getColumnIndexOrThrow(_cursor, "topicMemberList");
      final int _cursorIndexOfFromUn = CursorUtil.getColumnIndexOrThrow(_cursor, "from_un");
      final int _cursorIndexOfToUn = CursorUtil.getColumnIndexOrThrow(_cursor, "to_un");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserId");
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final RoomTopicDataTable _result;
      // moveToFirst is false when nothing matched, and the method then returns null instead of
      // throwing, so callers must check the result for null.
      if(_cursor.moveToFirst()) {
        _result = new RoomTopicDataTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _result.setTopicId(_tmpTopicId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _result.setTopicName(_tmpTopicName);
        final String _tmpTopicTimeStamp;
        _tmpTopicTimeStamp = _cursor.getString(_cursorIndexOfTopicTimeStamp);
        _result.setTopicTimeStamp(_tmpTopicTimeStamp);
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        _result.setMessageType(_tmpMessageType);
        final String _tmpLastMessageContent;
        _tmpLastMessageContent = _cursor.getString(_cursorIndexOfLastMessageContent);
        _result.setLastMessageContent(_tmpLastMessageContent);
        final String _tmpLastMessageId;
        _tmpLastMessageId = _cursor.getString(_cursorIndexOfLastMessageId);
        _result.setLastMessageId(_tmpLastMessageId);
        final String _tmpLastMessageTimeStamp;
        _tmpLastMessageTimeStamp = _cursor.getString(_cursorIndexOfLastMessageTimeStamp);
        _result.setLastMessageTimeStamp(_tmpLastMessageTimeStamp);
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        _result.setUnreadCount(_tmpUnreadCount);
        final int _tmpTopicCategoryId;
        _tmpTopicCategoryId = _cursor.getInt(_cursorIndexOfTopicCategoryId);
        _result.setTopicCategoryId(_tmpTopicCategoryId);
        final String _tmpTopicCategoryName;
        _tmpTopicCategoryName = _cursor.getString(_cursorIndexOfTopicCategoryName);
        _result.setTopicCategoryName(_tmpTopicCategoryName);
        final String _tmpCreatedById;
        _tmpCreatedById = _cursor.getString(_cursorIndexOfCreatedById);
        _result.setCreatedById(_tmpCreatedById);
        final String _tmpCreatedByName;
        _tmpCreatedByName = _cursor.getString(_cursorIndexOfCreatedByName);
        _result.setCreatedByName(_tmpCreatedByName);
        final String _tmpTopicMemberList;
        _tmpTopicMemberList = _cursor.getString(_cursorIndexOfTopicMemberList);
        _result.setTopicMemberList(_tmpTopicMemberList);
        final String _tmpFrom_un;
        _tmpFrom_un = _cursor.getString(_cursorIndexOfFromUn);
        _result.setFrom_un(_tmpFrom_un);
        final String _tmpTo_un;
        _tmpTo_un = _cursor.getString(_cursorIndexOfToUn);
        _result.setTo_un(_tmpTo_un);
        final String _tmpInstituteUserId;
        _tmpInstituteUserId = _cursor.getString(_cursorIndexOfInstituteUserId);
        _result.setInstituteUserId(_tmpInstituteUserId);
        final int _tmpMcount;
        _tmpMcount = _cursor.getInt(_cursorIndexOfMcount);
        _result.setMcount(_tmpMcount);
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
  public int countUnreadInTopicTable(String instituteUserId) {
    // SUM over zero matching rows returns one row holding NULL, and getInt reads it as 0, so a
    // user with no topics yields 0. Example: unread counts 3, 0 and 4 give 7.
    final String _sql = "SELECT sum(unreadCount) from room_topic_data_table where instituteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, so the else branch is only a fallback.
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
  public List<String> getTopicIdList(String instituteUserId) {
    // Only one column is selected, so each value is read at index 0 below.
    final String _sql = "SELECT topicId FROM room_topic_data_table WHERE instituteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A row with a NULL topicId adds a null entry to the list rather than being skipped.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTopicCategoryIdByTopicID(String findTopicId, String instituteUserId) {
    // If several rows match, the value is taken from the first row the cursor returns.
    final String _sql = "SELECT topicCategoryId FROM room_topic_data_table where topicId = ? AND instituteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No match returns 0, which can't be told apart from a stored topicCategoryId of 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTopicNameByTopicID(String findTopicId, String instituteUserId) {
    // Like the category lookup, only the first matching row is read.
    final String _sql = "SELECT topicName FROM room_topic_data_table where topicId = ? AND instituteUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (instituteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instituteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        // A null result means either no matching row or a stored NULL topicName.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This array overload keeps the listed topics: it deletes the user's rows whose topicId is NOT
   * in the array.
   */
  @Override
  public void deleteByTopicId(String[] topicId, String instituteUserId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the placeholder count depends on the array length; for
    // {"a","b"} it reads DELETE  FROM room_topic_data_table WHERE topicId NOT IN (?,?) AND
    // instituteUserId = ?.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE  FROM room_topic_data_table WHERE topicId NOT IN (");
    // A null array throws NullPointerException here, before any statement is compiled or
    // transaction started.
    final int _inputSize = topicId.length;
    // Appends one comma-separated ? per element; for an empty array the list is empty, SQLite
    // treats NOT IN () as true, and all of the user's rows are deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND instituteUserId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh rather than taken from a shared slot, since the statement text changes with
    // the array length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Elements take indexes 1 to n in array order. A null element is bound as NULL, and with a
    // NULL in the list NOT IN is never true, so no row is deleted.
    for (String _item : topicId) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The user id follows the n topic placeholders; for three topics it is bound at index 4.
    _argIndex = 1 + _inputSize;
    if (instituteUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, instituteUserId);
    }
    // A single transaction, so either every row selected for deletion goes or, on an exception,
    // none does.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
