/*
 * Keeps TransportationStudentAttendance records in the transportation_student_attendance table
 * through Room. Inserts go through an INSERT OR REPLACE adapter, single-row deletes go through an
 * adapter keyed on id, and bulk deletes use a reusable prepared statement limited to one
 * login_user_id and institute_id pair. Each write runs inside its own transaction on the shared
 * RoomDatabase. Each read takes a pooled query, maps every cursor row into a new entity, and
 * releases the cursor and the query in a finally block. All methods block and must not be called
 * from inside a suspending Room transaction.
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

import com.dordazo.transportation.roomDatabase.model.TransportationStudentAttendance;

import java.util.ArrayList;
import java.util.List;

public final class HostelUserAttendanceInterface_Impl implements HostelUserAttendanceInterface {
  /**
   * The database handle shared by every adapter and method here; it owns the transactions they
   * open and the connection their statements run on.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole entities. It is built once in the constructor and reused by both insert and
   * insertAll.
   */
  private final EntityInsertionAdapter<TransportationStudentAttendance> __insertionAdapterOfTransportationStudentAttendance;

  private final EntityDeletionOrUpdateAdapter<TransportationStudentAttendance> __deletionAdapterOfTransportationStudentAttendance;

  /**
   * Compiled once and handed out through acquire/release, so repeated deleteAll calls reuse one
   * statement instead of compiling the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HostelUserAttendanceInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransportationStudentAttendance = new EntityInsertionAdapter<TransportationStudentAttendance>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is 0 gets a key chosen by
        // the database. A nonzero id that already has a row replaces that row in full because of
        // OR REPLACE. For example, saving id 7 twice leaves one row holding the second set of
        // values.
        return "INSERT OR REPLACE INTO `transportation_student_attendance` (`id`,`login_user_id`,`institute_id`,`user_unique_id`,`punch_time`,`in_out`,`waypoint_id`,`route_id`,`institute_user_id`,`attendance_date`,`attendance_time`,`attendance_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportationStudentAttendance value) {
        // Placeholder positions follow the column list in createQuery, so adding or reordering a
        // column means changing both together. Each string field binds NULL when it is null,
        // because bindString needs a non-null value.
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
        if (value.getUser_unique_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_unique_id());
        }
        if (value.getPunch_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPunch_time());
        }
        if (value.getIn_out() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIn_out());
        }
        if (value.getWaypoint_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWaypoint_id());
        }
        if (value.getRoute_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRoute_id());
        }
        if (value.getInstitute_user_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstitute_user_id());
        }
        if (value.getAttendance_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAttendance_date());
        }
        if (value.getAttendance_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAttendance_time());
        }
        if (value.getAttendance_status() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAttendance_status());
        }
      }
    };
    this.__deletionAdapterOfTransportationStudentAttendance = new EntityDeletionOrUpdateAdapter<TransportationStudentAttendance>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on id alone, so only getId matters on the entity passed in. An id with no
        // matching row deletes nothing.
        return "DELETE FROM `transportation_student_attendance` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransportationStudentAttendance value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is login_user_id and the second is institute_id; deleteAll binds
        // both, in that order, before it executes.
        final String _query = "DELETE FROM transportation_student_attendance where login_user_id = ? AND institute_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TransportationStudentAttendance... transportationStudentAttendance) {
    // Rejects a call made from within a suspending Room transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All passed entities are written in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the earlier rows as
      // well. Calling with no arguments writes nothing.
      __insertionAdapterOfTransportationStudentAttendance.insert(transportationStudentAttendance);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure so the transaction is always closed; without the success
      // mark, closing it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TransportationStudentAttendance> transportationStudentAttendanceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves like insert, using one transaction for the whole List; an empty list commits an
      // empty transaction.
      __insertionAdapterOfTransportationStudentAttendance.insert(transportationStudentAttendanceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TransportationStudentAttendance transportationStudentAttendance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id into the delete adapter's statement and executes it.
      __deletionAdapterOfTransportationStudentAttendance.handle(transportationStudentAttendance);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String login_user_id, final String institute_id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block below returns it so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null argument binds SQL NULL. Because login_user_id = NULL is never true in SQL, a null
    // user id or institute id deletes no rows.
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
    // Arguments are bound before the transaction opens. The delete commits only if
    // executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back for reuse even if the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TransportationStudentAttendance> getAll() {
    final String _sql = "SELECT * FROM transportation_student_attendance";
    // Takes a pooled query object with zero bind arguments. It must be released, which the finally
    // block does, so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null gives no cancellation
    // signal. The cursor therefore reads straight from the database and must be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "login_user_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfUserUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_unique_id");
      final int _cursorIndexOfPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punch_time");
      final int _cursorIndexOfInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "in_out");
      final int _cursorIndexOfWaypointId = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfAttendanceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_time");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      // Sized to the row count in advance. With no rows the loop is skipped and an empty list, not
      // null, is returned. There is no ORDER BY, so row order is whatever SQLite yields.
      final List<TransportationStudentAttendance> _result = new ArrayList<TransportationStudentAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransportationStudentAttendance _item;
        _item = new TransportationStudentAttendance();
        final int _tmpId;
        // id is read as an int and every other column as a string; a NULL string column comes back
        // as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLogin_user_id;
        _tmpLogin_user_id = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLogin_user_id(_tmpLogin_user_id);
        final String _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final String _tmpUser_unique_id;
        _tmpUser_unique_id = _cursor.getString(_cursorIndexOfUserUniqueId);
        _item.setUser_unique_id(_tmpUser_unique_id);
        final String _tmpPunch_time;
        _tmpPunch_time = _cursor.getString(_cursorIndexOfPunchTime);
        _item.setPunch_time(_tmpPunch_time);
        final String _tmpIn_out;
        _tmpIn_out = _cursor.getString(_cursorIndexOfInOut);
        _item.setIn_out(_tmpIn_out);
        final String _tmpWaypoint_id;
        _tmpWaypoint_id = _cursor.getString(_cursorIndexOfWaypointId);
        _item.setWaypoint_id(_tmpWaypoint_id);
        final String _tmpRoute_id;
        _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
        _item.setRoute_id(_tmpRoute_id);
        final String _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpAttendance_date;
        _tmpAttendance_date = _cursor.getString(_cursorIndexOfAttendanceDate);
        _item.setAttendance_date(_tmpAttendance_date);
        final String _tmpAttendance_time;
        _tmpAttendance_time = _cursor.getString(_cursorIndexOfAttendanceTime);
        _item.setAttendance_time(_tmpAttendance_time);
        final String _tmpAttendance_status;
        _tmpAttendance_status = _cursor.getString(_cursorIndexOfAttendanceStatus);
        _item.setAttendance_status(_tmpAttendance_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TransportationStudentAttendance> getAttendanceByUserIdAndInstitureId(
      final String login_user_id, final String institute_id) {
    // Maps rows the same way as getAll, filtered on both ids.
    final String _sql = "SELECT * FROM transportation_student_attendance where login_user_id = ? AND institute_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding null here makes the = comparison unknown for every row. A null argument therefore
    // yields an empty list, not the rows whose column is NULL.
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
      final int _cursorIndexOfUserUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_unique_id");
      final int _cursorIndexOfPunchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "punch_time");
      final int _cursorIndexOfInOut = CursorUtil.getColumnIndexOrThrow(_cursor, "in_out");
      final int _cursorIndexOfWaypointId = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoint_id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfInstituteUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_user_id");
      final int _cursorIndexOfAttendanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_date");
      final int _cursorIndexOfAttendanceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_time");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      final List<TransportationStudentAttendance> _result = new ArrayList<TransportationStudentAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransportationStudentAttendance _item;
        _item = new TransportationStudentAttendance();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLogin_user_id;
        _tmpLogin_user_id = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLogin_user_id(_tmpLogin_user_id);
        final String _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final String _tmpUser_unique_id;
        _tmpUser_unique_id = _cursor.getString(_cursorIndexOfUserUniqueId);
        _item.setUser_unique_id(_tmpUser_unique_id);
        final String _tmpPunch_time;
        _tmpPunch_time = _cursor.getString(_cursorIndexOfPunchTime);
        _item.setPunch_time(_tmpPunch_time);
        final String _tmpIn_out;
        _tmpIn_out = _cursor.getString(_cursorIndexOfInOut);
        _item.setIn_out(_tmpIn_out);
        final String _tmpWaypoint_id;
        _tmpWaypoint_id = _cursor.getString(_cursorIndexOfWaypointId);
        _item.setWaypoint_id(_tmpWaypoint_id);
        final String _tmpRoute_id;
        _tmpRoute_id = _cursor.getString(_cursorIndexOfRouteId);
        _item.setRoute_id(_tmpRoute_id);
        final String _tmpInstitute_user_id;
        _tmpInstitute_user_id = _cursor.getString(_cursorIndexOfInstituteUserId);
        _item.setInstitute_user_id(_tmpInstitute_user_id);
        final String _tmpAttendance_date;
        _tmpAttendance_date = _cursor.getString(_cursorIndexOfAttendanceDate);
        _item.setAttendance_date(_tmpAttendance_date);
        final String _tmpAttendance_time;
        _tmpAttendance_time = _cursor.getString(_cursorIndexOfAttendanceTime);
        _item.setAttendance_time(_tmpAttendance_time);
        final String _tmpAttendance_status;
        _tmpAttendance_status = _cursor.getString(_cursorIndexOfAttendanceStatus);
        _item.setAttendance_status(_tmpAttendance_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
