/*
 * Builds the SQLite open helper for the attendance database and supplies the hooks Room calls
 * while opening it: creating the offline-store table and Room's bookkeeping table, dropping the
 * data table on destructive migration, checking the on-disk schema against the expected 17
 * columns, and passing create and open events to registered callbacks. The invalidation tracker
 * watches that single table. clearAllTables empties it inside a transaction and then compacts the
 * file. The DAO accessor lazily builds one AttendanceOfflineTransactionInterface_Impl bound to
 * this database and returns it on every later call.
 */
package com.dordazo.attendance.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordazo.attendance.database.queryinterface.AttendanceOfflineTransactionInterface;
import com.dordazo.attendance.database.queryinterface.AttendanceOfflineTransactionInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttendanceDB_Impl extends AttendanceDB {
  // Declared volatile for the double-checked locking in the accessor below, so a thread that reads
  // a non-null reference also sees a fully constructed instance.
  private volatile AttendanceOfflineTransactionInterface _attendanceOfflineTransactionInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first trailing string passed to RoomOpenHelper
    // must equal the hash written into room_master_table below, because Room compares the two when
    // it opens an existing database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Seventeen columns: id is an AUTOINCREMENT integer key and every other column is nullable
        // TEXT. This list must match the column map in onValidateSchema and the INSERT in the DAO,
        // or validation or binding fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_room_attendance_offline_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `i_id` TEXT, `attendance_date` TEXT, `class_id` TEXT, `subject_id` TEXT, `send_sms_non` TEXT, `send_sms_parent` TEXT, `send_sms_parent2` TEXT, `send_sms` TEXT, `timestamp_key` TEXT, `user_id` TEXT, `caption` TEXT, `attachmentData` TEXT, `standard_id` TEXT, `faculty_id` TEXT, `department_id` TEXT, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash. INSERT OR REPLACE keeps a single row even if
        // table creation runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35076e6e7a9d066ed60a896164005853')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped here; the callbacks are then told that stored rows were
        // discarded by a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_room_attendance_offline_store`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // The database reference is stored and the invalidation tracker is initialised before user
        // callbacks run, so both are ready when onOpen callbacks fire.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before a migration runs; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected column map with a capacity of 17, one entry per column. Each Column
        // takes the name, the SQL type, the not-null flag, the primary-key position (1 for id, 0
        // for all others) and no default value.
        final HashMap<String, TableInfo.Column> _columnsTbl_room_attendance_offline_store = new HashMap<String, TableInfo.Column>(17);
        _columnsTbl_room_attendance_offline_store.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("i_id", new TableInfo.Column("i_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("attendance_date", new TableInfo.Column("attendance_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("class_id", new TableInfo.Column("class_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("subject_id", new TableInfo.Column("subject_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("send_sms_non", new TableInfo.Column("send_sms_non", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("send_sms_parent", new TableInfo.Column("send_sms_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("send_sms_parent2", new TableInfo.Column("send_sms_parent2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("send_sms", new TableInfo.Column("send_sms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("timestamp_key", new TableInfo.Column("timestamp_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("attachmentData", new TableInfo.Column("attachmentData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("standard_id", new TableInfo.Column("standard_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("faculty_id", new TableInfo.Column("faculty_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("department_id", new TableInfo.Column("department_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbl_room_attendance_offline_store.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the table on disk must have none either for
        // the comparison below to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbl_room_attendance_offline_store = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbl_room_attendance_offline_store = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbl_room_attendance_offline_store = new TableInfo("tbl_room_attendance_offline_store", _columnsTbl_room_attendance_offline_store, _foreignKeysTbl_room_attendance_offline_store, _indicesTbl_room_attendance_offline_store);
        // Reads the table's actual definition from the open database for comparison with the
        // expected one.
        final TableInfo _existingTbl_room_attendance_offline_store = TableInfo.read(_db, "tbl_room_attendance_offline_store");
        // Any difference in columns, keys or indices makes the schema invalid. The message shows
        // the expected and found definitions so a mismatch can be diagnosed.
        if (! _infoTbl_room_attendance_offline_store.equals(_existingTbl_room_attendance_offline_store)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_room_attendance_offline_store(com.dordazo.attendance.database.model.AttendanceOfflineStoreTable).\n"
                  + " Expected:\n" + _infoTbl_room_attendance_offline_store + "\n"
                  + " Found:\n" + _existingTbl_room_attendance_offline_store);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35076e6e7a9d066ed60a896164005853", "c903174b4113837421a91f47d4bb428f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the concrete helper, which calls back into
    // _openCallback on create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views; the tracker
    // observes only the offline-store table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_room_attendance_offline_store");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction. If it throws, endTransaction rolls it back because
      // setTransactionSuccessful was never reached.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_room_attendance_offline_store`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the deleted pages back to the main file first. VACUUM is
      // skipped while an enclosing transaction is still open, because SQLite cannot vacuum inside
      // a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AttendanceOfflineTransactionInterface getAttendanceOfflineTransactionInterface() {
    // Fast path without locking once the instance exists.
    if (_attendanceOfflineTransactionInterface != null) {
      return _attendanceOfflineTransactionInterface;
    } else {
      synchronized(this) {
        // Checks again under the lock, so two threads that both saw null still create only one
        // instance.
        if(_attendanceOfflineTransactionInterface == null) {
          _attendanceOfflineTransactionInterface = new AttendanceOfflineTransactionInterface_Impl(this);
        }
        return _attendanceOfflineTransactionInterface;
      }
    }
  }
}
