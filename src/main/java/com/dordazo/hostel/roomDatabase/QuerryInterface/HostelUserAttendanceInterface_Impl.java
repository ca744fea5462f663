/*
 * Stores and reads punch records in the hostel_user_attendance table through the Room database
 * passed to the constructor. The constructor prepares three reusable SQL pieces: an
 * insert-or-replace adapter for whole records, a delete-by-id adapter, and a shared statement that
 * deletes the rows matching one login user value and one institute user value. Each write method
 * runs its statement in a transaction that commits only after the statement finishes. Each read
 * method binds its arguments into a pooled query, builds a new HostelUserAttendance from every
 * cursor row by column name, then closes the cursor and releases the query. No state is kept apart
 * from the database and these prepared statements.
 */
package com.dordazo.hostel.roomDatabase.QuerryInterface;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordazo.hostel.roomDatabase.model.HostelUserAttendance;

import java.util.ArrayList;
import java.util.List;

public final class HostelUserAttendanceInterface_Impl implements HostelUserAttendanceInterface {
  /**
   * Database that every adapter and query runs against; it also supplies the begin, commit and end
   * transaction calls used by each write method.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HostelUserAttendance> __insertionAdapterOfHostelUserAttendance;

  private final EntityDeletionOrUpdateAdapter<HostelUserAttendance> __deletionAdapterOfHostelUserAttendance;

  /**
   * Compiled once and handed out through acquire and release, so deleteAll releases it after each
   * use to let the next call reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HostelUserAttendanceInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHostelUserAttendance = new EntityInsertionAdapter<HostelUserAttendance>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a record whose id already exists overwrite that row. nullif(?, 0) turns
        // an id of 0 into NULL, so a new record built with id 0 gets a key chosen by SQLite (when
        // id is the integer primary key) instead of replacing row 0. For example, id 0 is stored
        // under the next free rowid, while id 5 replaces row 5.
        return "INSERT OR REPLACE INTO `hostel_user_attendance` (`id`,`login_user_id`,`institute_id`,`institute_user_id`,`user_unique_id`,`punch_time`,`in_out`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostelUserAttendance value) {
        stmt.bindLong(1, value.getId());
        if (value.getLogin_user_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLogin_user_id());
        }
        if (value.getInstitute_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstitute_id());
        }
        if (value.getInstitute_user_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInstitute_user_id());
        }
        if (value.getUser_unique_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_unique_id());
        }
        if (value.getPunch_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPunch_time());
        }
        if (value.getIn_out() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIn_out());
        }
      }
    };
    this.__deletionAdapterOfHostelUserAttendance = new EntityDeletionOrUpdateAdapter<HostelUserAttendance>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, so any record object carrying the right id removes that row
        // whatever its other fields hold; if no row has that id, nothing is deleted.
        return "DELETE FROM `hostel_user_attendance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostelUserAttendance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value passed as deleteAll's second argument, named institute_id, is matched against
        // the institute_user_id column. A NULL bound to either placeholder matches no row, since =
        // NULL is never true in SQL.
        final String _query = "DELETE FROM hostel_user_attendance where login_user_id = ? AND institute_user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HostelUserAttendance... hostelUserAttendance) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All records of one varargs call share a single transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHostelUserAttendance.insert(hostelUserAttendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<HostelUserAttendance> hostelUserAttendanceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing batch as insert, but over a List; an empty list just commits an empty
      // transaction.
      __insertionAdapterOfHostelUserAttendance.insert(hostelUserAttendanceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HostelUserAttendance hostelUserAttendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this record's id and runs the delete-by-id statement once.
      __deletionAdapterOfHostelUserAttendance.handle(hostelUserAttendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String login_user_id, final String institute_id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block after
    // endTransaction, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (login_user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, login_user_id);
    }
    _argIndex = 2;
    if (institute_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, institute_id);
    }
    __db.beginTransaction();
    try {
      // Removes every row matching both values; the number of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HostelUserAttendance> getAll() {
    final String _sql = "SELECT * FROM hostel_user_attendance";
    // Pooled query with zero argument slots; it is released in the finally block so the pooled
    // object can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a result missing any of these seven columns throws
      // IllegalArgumentException here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfUserUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_unique_id");
      final int _cursorIndexOfPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punch_time");
      final int _cursorIndexOfInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "in_out");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<HostelUserAttendance> _result = new ArrayList<HostelUserAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostelUserAttendance _item;
        _item = new HostelUserAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLogin_user_id;
        // getString returns null for a NULL column, so unset text fields come back as null on the
        // record.
        _tmpLogin_user_id = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLogin_user_id(_tmpLogin_user_id);
        final String _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final String _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpUser_unique_id;
        _tmpUser_unique_id = _cursor.getString(_cursorIndexOfUserUniqueId);
        _item.setUser_unique_id(_tmpUser_unique_id);
        final String _tmpPunch_time;
        _tmpPunch_time = _cursor.getString(_cursorIndexOfPunchTime);
        _item.setPunch_time(_tmpPunch_time);
        final String _tmpIn_out;
        _tmpIn_out = _cursor.getString(_cursorIndexOfInOut);
        _item.setIn_out(_tmpIn_out);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HostelUserAttendance> getAttendanceByUserIdAndInstitureId(final String login_user_id,
      final String institute_id) {
    final String _sql = "SELECT * FROM hostel_user_attendance where login_user_id = ? AND institute_user_id = ?";
    // Two argument slots, filled in placeholder order: login_user_id first, then the value
    // compared with institute_user_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (login_user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, login_user_id);
    }
    _argIndex = 2;
    if (institute_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, institute_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfUserUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_unique_id");
      final int _cursorIndexOfPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punch_time");
      final int _cursorIndexOfInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "in_out");
      final List<HostelUserAttendance> _result = new ArrayList<HostelUserAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostelUserAttendance _item;
        _item = new HostelUserAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLogin_user_id;
        _tmpLogin_user_id = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLogin_user_id(_tmpLogin_user_id);
        final String _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final String _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpUser_unique_id;
        _tmpUser_unique_id = _cursor.getString(_cursorIndexOfUserUniqueId);
        _item.setUser_unique_id(_tmpUser_unique_id);
        final String _tmpPunch_time;
        _tmpPunch_time = _cursor.getString(_cursorIndexOfPunchTime);
        _item.setPunch_time(_tmpPunch_time);
        final String _tmpIn_out;
        _tmpIn_out = _cursor.getString(_cursorIndexOfInOut);
        _item.setIn_out(_tmpIn_out);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released on normal return and on exception alike.
      _cursor.close();
      _statement.release();
    }
  }
}
