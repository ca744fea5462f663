/*
 * Implements RoomTopicMemberInterface over the SQLite table room_topic_members_data_table, using
 * Room's low-level API. The constructor builds three entity adapters (insert-or-replace, delete by
 * id, update by id) and three shared delete statements, all tied to one RoomDatabase, and the
 * methods reuse them. Each write runs in its own transaction and commits only if its statement
 * finishes. Reads copy cursor rows into RoomMembersDataTable objects or a single int, and close
 * the cursor before returning.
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

import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;

import java.util.ArrayList;
import java.util.List;

public final class RoomTopicMemberInterface_Impl implements RoomTopicMemberInterface {
  /**
   * Database that every adapter and statement is built against; it supplies the transactions and
   * cursors for all methods.
   */
  private final RoomDatabase __db;

  /**
   * Writes one full row per entity; built once here and reused by every insertAll call.
   */
  private final EntityInsertionAdapter<RoomMembersDataTable> __insertionAdapterOfRoomMembersDataTable;

  private final EntityDeletionOrUpdateAdapter<RoomMembersDataTable> __deletionAdapterOfRoomMembersDataTable;

  private final EntityDeletionOrUpdateAdapter<RoomMembersDataTable> __updateAdapterOfRoomMembersDataTable;

  /**
   * Acquired per call and released in a finally block, so the next call can reuse the same
   * compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTopicId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMemberId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds adapters and statement factories; no SQL runs until a statement is first acquired.
   */
  public RoomTopicMemberInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomMembersDataTable = new EntityInsertionAdapter<RoomMembersDataTable>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a key conflict overwrite the existing row rather than fail.
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 lets SQLite assign
        // the key instead of storing 0.
        return "INSERT OR REPLACE INTO `room_topic_members_data_table` (`id`,`topicId`,`userName`,`profilePic`,`memberId`,`userId`,`createdDate`,`adminUserId`,`isAdmin`,`roleId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMembersDataTable value) {
        // Bind positions follow the column list above: 1 is id, 2 to 8 are the nullable strings, 9
        // is isAdmin and 10 is roleId.
        stmt.bindLong(1, value.getId());
        // A null field is stored as SQL NULL; the same pattern repeats for positions 3 to 8.
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePic());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDate());
        }
        if (value.getAdminUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdminUserId());
        }
        // isAdmin and roleId are primitives, so they are bound without a null check.
        stmt.bindLong(9, value.getIsAdmin());
        stmt.bindLong(10, value.getRoleId());
      }
    };
    this.__deletionAdapterOfRoomMembersDataTable = new EntityDeletionOrUpdateAdapter<RoomMembersDataTable>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so only the entity's id matters for a delete; an id with no row
        // deletes nothing.
        return "DELETE FROM `room_topic_members_data_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMembersDataTable value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRoomMembersDataTable = new EntityDeletionOrUpdateAdapter<RoomMembersDataTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // overwriting another row.
        return "UPDATE OR ABORT `room_topic_members_data_table` SET `id` = ?,`topicId` = ?,`userName` = ?,`profilePic` = ?,`memberId` = ?,`userId` = ?,`createdDate` = ?,`adminUserId` = ?,`isAdmin` = ?,`roleId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomMembersDataTable value) {
        stmt.bindLong(1, value.getId());
        if (value.getTopicId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getProfilePic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePic());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMemberId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDate());
        }
        if (value.getAdminUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdminUserId());
        }
        stmt.bindLong(9, value.getIsAdmin());
        stmt.bindLong(10, value.getRoleId());
        // Position 11 binds the id again for the WHERE clause. Since position 1 sets id to that
        // same value, the key never changes. Example: an entity with id 7 rewrites the row whose
        // id is 7, and nothing changes if no row has id 7.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByTopicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_topic_members_data_table where topicId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMemberId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_topic_members_data_table where topicId =? AND userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_topic_members_data_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ArrayList<RoomMembersDataTable> users) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities go in under one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch. An empty list commits with nothing
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomMembersDataTable.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RoomMembersDataTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deletion adapter binds only the id, so the other fields of user are ignored.
      __deletionAdapterOfRoomMembersDataTable.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRoomTopicMemberData(final RoomMembersDataTable items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the eleven-argument UPDATE inside its own transaction; rolled back if the statement
      // throws.
      __updateAdapterOfRoomMembersDataTable.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByTopicId(final String topicId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins. release runs in finally, so the statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTopicId.acquire();
    int _argIndex = 1;
    // SQL = never matches NULL, so a null topicId deletes no rows.
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTopicId.release(_stmt);
    }
  }

  @Override
  public void deleteByMemberId(final String topicId, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMemberId.acquire();
    int _argIndex = 1;
    if (topicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, topicId);
    }
    // Index 2 is the userId placeholder, following the query's topicId-then-userId order; the
    // memberId column plays no part in the match.
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMemberId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row goes; on an empty table it affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<RoomMembersDataTable> getAll() {
    final String _sql = "SELECT * FROM room_topic_members_data_table";
    // Zero bind arguments; the pooled query object is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop, and the lookup throws if the
      // column is missing. SELECT * leaves column positions to the table schema.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<RoomMembersDataTable> _result = new ArrayList<RoomMembersDataTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomMembersDataTable _item;
        _item = new RoomMembersDataTable();
        final int _tmpId;
        // For a NULL value, getInt reads 0 and getString reads null, so a NULL id, isAdmin or
        // roleId comes back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpProfilePic;
        _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
        _item.setProfilePic(_tmpProfilePic);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpAdminUserId;
        _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
        _item.setAdminUserId(_tmpAdminUserId);
        final int _tmpIsAdmin;
        _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin);
        _item.setIsAdmin(_tmpIsAdmin);
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exception: the cursor closes and the statement goes back to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomMembersDataTable> getRoomTopicMemberListByTopicID(final String findTopicId) {
    // Same row-to-object mapping as getAll, limited to one topicId.
    final String _sql = "SELECT * FROM room_topic_members_data_table where topicId =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null findTopicId binds NULL, which = never matches, so the result is an empty list.
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "adminUserId");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "roleId");
      final List<RoomMembersDataTable> _result = new ArrayList<RoomMembersDataTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomMembersDataTable _item;
        _item = new RoomMembersDataTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTopicId;
        _tmpTopicId = _cursor.getString(_cursorIndexOfTopicId);
        _item.setTopicId(_tmpTopicId);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpProfilePic;
        _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
        _item.setProfilePic(_tmpProfilePic);
        final String _tmpMemberId;
        _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpAdminUserId;
        _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
        _item.setAdminUserId(_tmpAdminUserId);
        final int _tmpIsAdmin;
        _tmpIsAdmin = _cursor.getInt(_cursorIndexOfIsAdmin);
        _item.setIsAdmin(_tmpIsAdmin);
        final int _tmpRoleId;
        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
        _item.setRoleId(_tmpRoleId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isCheckAdmin(final String findTopicId, final String userID) {
    // Reads only the first matching row's isAdmin. The query sets no order, so if several rows
    // match topicId and userId, the one returned is not fixed.
    final String _sql = "SELECT isAdmin FROM room_topic_members_data_table where topicId = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (findTopicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, findTopicId);
    }
    _argIndex = 2;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // No matching row gives 0, the same value a stored 0 gives, so callers cannot tell the two
      // cases apart.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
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
  public int countRoomTopicMember() {
    // COUNT(*) always returns exactly one row, for example 0 for an empty table, so moveToFirst
    // succeeds and the else branch is only a fallback.
    final String _sql = "SELECT COUNT(*) from room_topic_members_data_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
