/*
 * Carries out the offline-store queries on tbl_room_attendance_offline_store through a
 * RoomDatabase: batch insert-or-replace, delete by id, read all rows and read one row. Writes use
 * objects built once in the constructor: an insertion adapter that binds all 17 entity fields, and
 * a shared delete statement that is acquired and released around each call. Each write runs in its
 * own transaction. Reads take a pooled RoomSQLiteQuery, map columns by name onto new
 * AttendanceOfflineStoreTable objects, and close the cursor and release the query in finally. The
 * INSERT column order, the bind indexes and the cursor mappings must all stay aligned with the
 * table schema.
 */
package com.dordazo.attendance.database.queryinterface;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordazo.attendance.database.model.AttendanceOfflineStoreTable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceOfflineTransactionInterface_Impl implements AttendanceOfflineTransactionInterface {
  // The database every statement runs against; its schema must contain the offline-store table.
  private final RoomDatabase __db;

  // Built once and reused for every insert, so the INSERT text is prepared by the adapter rather
  // than on each call.
  private final EntityInsertionAdapter<AttendanceOfflineStoreTable> __insertionAdapterOfAttendanceOfflineStoreTable;

  // Shared delete statement. A caller acquires it, binds the id, executes it and releases it, so
  // later calls can reuse the prepared statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleRecordById;

  public AttendanceOfflineTransactionInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendanceOfflineStoreTable = new EntityInsertionAdapter<AttendanceOfflineStoreTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign the next
        // AUTOINCREMENT id. A non-zero id replaces the existing row with that id because of OR
        // REPLACE. For example, id 0 inserts a new row, while id 5 overwrites row 5 or creates it.
        return "INSERT OR REPLACE INTO `tbl_room_attendance_offline_store` (`id`,`i_id`,`attendance_date`,`class_id`,`subject_id`,`send_sms_non`,`send_sms_parent`,`send_sms_parent2`,`send_sms`,`timestamp_key`,`user_id`,`caption`,`attachmentData`,`standard_id`,`faculty_id`,`department_id`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendanceOfflineStoreTable value) {
        // id is a primitive, so it is bound directly and is never null; 0 is the value that
        // requests a new id.
        stmt.bindLong(1, value.id);
        // bindString does not accept null, so each String field is checked first and a null field
        // is bound as SQL NULL. The pattern repeats for indexes 2 to 17 in the same order as the
        // INSERT column list.
        if (value.i_id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.i_id);
        }
        if (value.attendance_date == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.attendance_date);
        }
        if (value.class_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.class_id);
        }
        if (value.subject_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.subject_id);
        }
        if (value.send_sms_non == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.send_sms_non);
        }
        if (value.send_sms_parent == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.send_sms_parent);
        }
        if (value.send_sms_parent2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.send_sms_parent2);
        }
        if (value.send_sms == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.send_sms);
        }
        if (value.timestamp_key == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.timestamp_key);
        }
        if (value.user_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.user_id);
        }
        if (value.caption == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.caption);
        }
        if (value.attachmentData == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.attachmentData);
        }
        if (value.standard_id == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.standard_id);
        }
        if (value.faculty_id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.faculty_id);
        }
        if (value.department_id == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.department_id);
        }
        if (value.data == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.data);
        }
      }
    };
    this.__preparedStmtOfDeleteSingleRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most one row, since id is the primary key.
        final String _query = "DELETE FROM tbl_room_attendance_offline_store where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final AttendanceOfflineStoreTable... attendanceOfflineStoreTables) {
    // Rejects calls made from inside a suspending Room transaction, which this blocking method
    // cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch is written in one transaction. If any row fails, the exception skips
      // setTransactionSuccessful and endTransaction rolls back every row in the batch. An empty
      // array commits an empty transaction.
      __insertionAdapterOfAttendanceOfflineStoreTable.insert(attendanceOfflineStoreTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSingleRecordById(final int ID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleRecordById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts; the statement has a single placeholder, at
    // index 1.
    _stmt.bindLong(_argIndex, ID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next caller
      // can acquire it again.
      __preparedStmtOfDeleteSingleRecordById.release(_stmt);
    }
  }

  @Override
  public List<AttendanceOfflineStoreTable> getAttendanceOfflineStoreList() {
    // There is no ORDER BY, so the order of the returned rows is whatever SQLite produces.
    final String _sql = "SELECT * From tbl_room_attendance_offline_store";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfSendSmsNon = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_non");
      final int _cursorIndexOfSendSmsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent");
      final int _cursorIndexOfSendSmsParent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent2");
      final int _cursorIndexOfSendSms = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms");
      final int _cursorIndexOfTimestampKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfAttachmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentData");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfFacultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty_id");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<AttendanceOfflineStoreTable> _result = new ArrayList<AttendanceOfflineStoreTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttendanceOfflineStoreTable _item;
        _item = new AttendanceOfflineStoreTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // getString returns null for SQL NULL, so null fields written by the insert come back as
        // null.
        _item.i_id = _cursor.getString(_cursorIndexOfIId);
        _item.attendance_date = _cursor.getString(_cursorIndexOfAttendanceDate);
        _item.class_id = _cursor.getString(_cursorIndexOfClassId);
        _item.subject_id = _cursor.getString(_cursorIndexOfSubjectId);
        _item.send_sms_non = _cursor.getString(_cursorIndexOfSendSmsNon);
        _item.send_sms_parent = _cursor.getString(_cursorIndexOfSendSmsParent);
        _item.send_sms_parent2 = _cursor.getString(_cursorIndexOfSendSmsParent2);
        _item.send_sms = _cursor.getString(_cursorIndexOfSendSms);
        _item.timestamp_key = _cursor.getString(_cursorIndexOfTimestampKey);
        _item.user_id = _cursor.getString(_cursorIndexOfUserId);
        _item.caption = _cursor.getString(_cursorIndexOfCaption);
        _item.attachmentData = _cursor.getString(_cursorIndexOfAttachmentData);
        _item.standard_id = _cursor.getString(_cursorIndexOfStandardId);
        _item.faculty_id = _cursor.getString(_cursorIndexOfFacultyId);
        _item.department_id = _cursor.getString(_cursorIndexOfDepartmentId);
        _item.data = _cursor.getString(_cursorIndexOfData);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the query to Room's pool
      // even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AttendanceOfflineStoreTable getAttendanceOfflineStoreData() {
    // LIMIT 1 without ORDER BY returns one row, but which row is not specified.
    final String _sql = "SELECT * FROM tbl_room_attendance_offline_store LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
      final int _cursorIndexOfSendSmsNon = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_non");
      final int _cursorIndexOfSendSmsParent = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent");
      final int _cursorIndexOfSendSmsParent2 = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms_parent2");
      final int _cursorIndexOfSendSms = CursorUtil.getColumnIndexOrThrow(_cursor, "send_sms");
      final int _cursorIndexOfTimestampKey = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_key");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCaption = CursorUtil.getColumnIndexOrThrow(_cursor, "caption");
      final int _cursorIndexOfAttachmentData = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentData");
      final int _cursorIndexOfStandardId = CursorUtil.getColumnIndexOrThrow(_cursor, "standard_id");
      final int _cursorIndexOfFacultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty_id");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "department_id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final AttendanceOfflineStoreTable _result;
      // An empty table leaves the cursor without a first row, so the method returns null and
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new AttendanceOfflineStoreTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.i_id = _cursor.getString(_cursorIndexOfIId);
        _result.attendance_date = _cursor.getString(_cursorIndexOfAttendanceDate);
        _result.class_id = _cursor.getString(_cursorIndexOfClassId);
        _result.subject_id = _cursor.getString(_cursorIndexOfSubjectId);
        _result.send_sms_non = _cursor.getString(_cursorIndexOfSendSmsNon);
        _result.send_sms_parent = _cursor.getString(_cursorIndexOfSendSmsParent);
        _result.send_sms_parent2 = _cursor.getString(_cursorIndexOfSendSmsParent2);
        _result.send_sms = _cursor.getString(_cursorIndexOfSendSms);
        _result.timestamp_key = _cursor.getString(_cursorIndexOfTimestampKey);
        _result.user_id = _cursor.getString(_cursorIndexOfUserId);
        _result.caption = _cursor.getString(_cursorIndexOfCaption);
        _result.attachmentData = _cursor.getString(_cursorIndexOfAttachmentData);
        _result.standard_id = _cursor.getString(_cursorIndexOfStandardId);
        _result.faculty_id = _cursor.getString(_cursorIndexOfFacultyId);
        _result.department_id = _cursor.getString(_cursorIndexOfDepartmentId);
        _result.data = _cursor.getString(_cursorIndexOfData);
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
