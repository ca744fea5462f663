/*
 * Stores and looks up TransportationStudentDataEntity rows in transportation_student_data_file
 * through Room, in the same pattern as the attendance DAO above. It uses an INSERT OR REPLACE
 * adapter for lists, a delete adapter keyed on id, and a shared statement that empties the whole
 * table. Each write runs in its own transaction on the shared RoomDatabase. Reads take a pooled
 * query, map rows into new entities, and release the cursor and query in finally. Two overloaded
 * single-row lookups return the first match or null: one filters by hostel_id and unique_code, the
 * other by unique_code alone.
 */
package com.dordazo.transportation.roomDatabase.QuerryInterface;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordazo.transportation.roomDatabase.model.TransportationStudentDataEntity;

import java.util.ArrayList;
import java.util.List;

public final class HostelUserDataEntityInterface_Impl implements HostelUserDataEntityInterface {
  /**
   * The shared database that opens the transactions and runs every statement below.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TransportationStudentDataEntity> __insertionAdapterOfTransportationStudentDataEntity;

  private final EntityDeletionOrUpdateAdapter<TransportationStudentDataEntity> __deletionAdapterOfTransportationStudentDataEntity;

  /**
   * Reusable compiled statement for deleteAll. Unlike the attendance table's deleteAll, it has no
   * WHERE clause and no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HostelUserDataEntityInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransportationStudentDataEntity = new EntityInsertionAdapter<TransportationStudentDataEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database picks the key. A nonzero id that
        // already exists is replaced in full by OR REPLACE.
        return "INSERT OR REPLACE INTO `transportation_student_data_file` (`id`,`unique_code`,`user_name`,`institute_user_id`,`hostel_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportationStudentDataEntity value) {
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
        // institute_user_id is bound with bindLong and no null check, so this code never writes
        // that column as NULL, unlike the string columns around it.
        stmt.bindLong(4, value.getInstitute_user_id());
        if (value.getHostel_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHostel_id());
        }
      }
    };
    this.__deletionAdapterOfTransportationStudentDataEntity = new EntityDeletionOrUpdateAdapter<TransportationStudentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `transportation_student_data_file` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportationStudentDataEntity value) {
        // Only the id is bound, so the delete removes the row with that id and ignores every other
        // field.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table.
        final String _query = "DELETE FROM transportation_student_data_file";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<TransportationStudentDataEntity> hostelUserDataEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception on any entity rolls back the
      // ones already inserted.
      __insertionAdapterOfTransportationStudentDataEntity.insert(hostelUserDataEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TransportationStudentDataEntity hostelUserDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and executes the delete; an id with no row deletes nothing.
      __deletionAdapterOfTransportationStudentDataEntity.handle(hostelUserDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed from the shared statement and released in finally for reuse; there are no arguments
    // to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Commits only if the delete runs without throwing; otherwise endTransaction rolls it back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TransportationStudentDataEntity> getAll() {
    final String _sql = "SELECT * FROM transportation_student_data_file";
    // A pooled query with no arguments. The cursor below is read directly, with no copy and no
    // cancellation signal, and is closed in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      // An empty table gives an empty list. Row order is not fixed, since there is no ORDER BY.
      final List<TransportationStudentDataEntity> _result = new ArrayList<TransportationStudentDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransportationStudentDataEntity _item;
        _item = new TransportationStudentDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _item.setUnique_code(_tmpUnique_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _item.setUser_name(_tmpUser_name);
        final int _tmpInstitute_user_id;
        // Read as an int, matching the bindLong used on insert.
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
  public TransportationStudentDataEntity getUserByHostelIdAndInstitureId(final String hostel_id,
      final String unique_code) {
    // With limit 1 and moveToFirst, only the first matching row is returned. When several rows
    // match, which one comes first is not fixed, since there is no ORDER BY.
    final String _sql = "SELECT * FROM transportation_student_data_file where hostel_id = ? AND unique_code = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null hostel_id or unique_code binds NULL, which equals nothing in SQL, so the lookup then
    // returns null.
    if (hostel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hostel_id);
    }
    _argIndex = 2;
    if (unique_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unique_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; a missing column throws instead of misreading.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      final TransportationStudentDataEntity _result;
      // With no matching row the cursor is empty and the method returns null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new TransportationStudentDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _result.setUnique_code(_tmpUnique_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _result.setUser_name(_tmpUser_name);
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
  public TransportationStudentDataEntity getUserByHostelIdAndInstitureId(final String unique_code) {
    // Matches on unique_code alone; unlike the two-argument overload, it does not compare the
    // hostel_id column.
    final String _sql = "SELECT * FROM transportation_student_data_file where unique_code = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null unique_code binds NULL, which matches no row and gives a null result.
    if (unique_code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unique_code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUniqueCode = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_code");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfHostelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hostel_id");
      final TransportationStudentDataEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new TransportationStudentDataEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUnique_code;
        _tmpUnique_code = _cursor.getString(_cursorIndexOfUniqueCode);
        _result.setUnique_code(_tmpUnique_code);
        final String _tmpUser_name;
        _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        _result.setUser_name(_tmpUser_name);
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
      // Closed and released even if mapping throws, so the pooled query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
