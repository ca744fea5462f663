/*
 * Keeps hostel user records in the hostel_user_data_file table, using the Room database passed to
 * the constructor. Writes go through three prepared pieces: an insert-or-replace adapter for lists
 * of records, a delete-by-id adapter, and a shared statement that empties the table. Each write
 * runs in its own transaction that commits only if the statement finishes. Reads bind their
 * filters into a pooled query, map each row by column name onto a new HostelUserDataEntity, and
 * close the cursor and release the query before returning. One lookup gives the first record for a
 * hostel and code or null, and another gives every record sharing a code.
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

import com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class HostelUserDataEntityInterface_Impl implements HostelUserDataEntityInterface {
  /**
   * Database shared by all adapters and queries; it also provides the transaction calls wrapped
   * around every write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HostelUserDataEntity> __insertionAdapterOfHostelUserDataEntity;

  private final EntityDeletionOrUpdateAdapter<HostelUserDataEntity> __deletionAdapterOfHostelUserDataEntity;

  /**
   * Compiled once and reused across deleteAll calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HostelUserDataEntityInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHostelUserDataEntity = new EntityInsertionAdapter<HostelUserDataEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so a record built with id 0 is added under a key
        // SQLite assigns (when id is the integer primary key) instead of replacing row 0. A
        // non-zero id that already exists has its row overwritten because of OR REPLACE.
        return "INSERT OR REPLACE INTO `hostel_user_data_file` (`id`,`unique_code`,`user_name`,`institute_id`,`institute_user_id`,`hostel_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostelUserDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUnique_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUnique_code());
        }
        if (value.getUser_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUser_name());
        }
        stmt.bindLong(4, value.getInstitute_id());
        stmt.bindLong(5, value.getInstitute_user_id());
        if (value.getHostel_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHostel_id());
        }
      }
    };
    this.__deletionAdapterOfHostelUserDataEntity = new EntityDeletionOrUpdateAdapter<HostelUserDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone; the other fields of the passed record play no part.
        return "DELETE FROM `hostel_user_data_file` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HostelUserDataEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so deleteAll removes every record in the table.
        final String _query = "DELETE FROM hostel_user_data_file";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<HostelUserDataEntity> hostelUserDataEntities) {
    // One transaction covers the whole list: if inserting any element throws,
    // setTransactionSuccessful is skipped and endTransaction discards every row already inserted
    // in this call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHostelUserDataEntity.insert(hostelUserDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HostelUserDataEntity hostelUserDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, no row changes and no error is raised.
      __deletionAdapterOfHostelUserDataEntity.handle(hostelUserDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement has no arguments to bind. It is acquired before the transaction and
    // released after endTransaction in the finally block, so the next call can reuse the compiled
    // statement even after a failure.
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
  public List<HostelUserDataEntity> getAll() {
    final String _sql = "SELECT * FROM hostel_user_data_file";
    // Pooled query with no argument slots; released in the finally block so the pool can hand it
    // out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException if any named column is absent from
      // the result, before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<HostelUserDataEntity> _result = new ArrayList<HostelUserDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostelUserDataEntity _item;
        _item = new HostelUserDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _item.setUnique_code(_tmpUnique_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final int _tmpInstitute_id;
        // The two institute columns are read as ints, matching the numeric binds in the insert
        // adapter.
        _tmpInstitute_id = _cursor.getInt(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final int _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getInt(_cursorIndexOfInstituteUserId);
        _item.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpHostel_id;
        _tmpHostel_id = _cursor.getString(_cursorIndexOfHostelId);
        _item.setHostel_id(_tmpHostel_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HostelUserDataEntity getUserByHostelIdAndInstitureId(final String hostelId,
      final String uniqueCode) {
    // limit 1 returns at most one row even when several records share the hostel and code; with no
    // ORDER BY, the query does not fix which one comes first.
    final String _sql = "SELECT * FROM hostel_user_data_file where hostel_id = ? AND unique_code = ? limit 1";
    // Two argument slots, hostelId first and uniqueCode second, matching the placeholder order. A
    // null argument is bound as NULL, and = NULL matches no row, so the method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (hostelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostelId);
    }
    _argIndex = 2;
    if (uniqueCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      final HostelUserDataEntity _result;
      // moveToFirst is false on an empty result, which leaves _result null; callers must handle a
      // null return.
      if(_cursor.moveToFirst()) {
        _result = new HostelUserDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _result.setUnique_code(_tmpUnique_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _result.setUser_name(_tmpUser_name);
        final int _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getInt(_cursorIndexOfInstituteId);
        _result.setInstitute_id(_tmpInstitute_id);
        final int _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getInt(_cursorIndexOfInstituteUserId);
        _result.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpHostel_id;
        _tmpHostel_id = _cursor.getString(_cursorIndexOfHostelId);
        _result.setHostel_id(_tmpHostel_id);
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
  public List<HostelUserDataEntity> getUserByHostelIdAndInstitureId(final String uniqueCode) {
    // Filters on unique_code only and has no limit, so every record with that code is returned,
    // across all hostels.
    final String _sql = "SELECT * FROM hostel_user_data_file where unique_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uniqueCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uniqueCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      // Presized to the row count; no match gives an empty list rather than the null returned by
      // the two-argument overload.
      final List<HostelUserDataEntity> _result = new ArrayList<HostelUserDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HostelUserDataEntity _item;
        _item = new HostelUserDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _item.setUnique_code(_tmpUnique_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final int _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getInt(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final int _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getInt(_cursorIndexOfInstituteUserId);
        _item.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpHostel_id;
        _tmpHostel_id = _cursor.getString(_cursorIndexOfHostelId);
        _item.setHostel_id(_tmpHostel_id);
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
