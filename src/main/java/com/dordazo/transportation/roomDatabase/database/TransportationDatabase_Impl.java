/*
 * Builds and checks the on-device SQLite schema for two tables, student data and student
 * attendance, and hands out the query objects that read and write them. createOpenHelper wraps a
 * RoomOpenHelper delegate whose hooks create, drop, validate and open the schema at version 1,
 * then asks the configured factory for the helper that the base class uses.
 * createInvalidationTracker names the same two tables so observers learn of changes to them.
 * clearAllTables empties both tables in one transaction. The two getters each lazily create one
 * query object, which is then shared by all callers through a volatile field.
 */
package com.dordazo.transportation.roomDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordazo.transportation.roomDatabase.QuerryInterface.HostelUserAttendanceInterface;
import com.dordazo.transportation.roomDatabase.QuerryInterface.HostelUserAttendanceInterface_Impl;
import com.dordazo.transportation.roomDatabase.QuerryInterface.HostelUserDataEntityInterface;
import com.dordazo.transportation.roomDatabase.QuerryInterface.HostelUserDataEntityInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class TransportationDatabase_Impl extends TransportationDatabase {
  /**
   * Created on the first call to getHostelUserAttendanceInterface; volatile so a thread that skips
   * the lock still sees a fully constructed object.
   */
  private volatile HostelUserAttendanceInterface _hostelUserAttendanceInterface;

  private volatile HostelUserDataEntityInterface _hostelUserDataEntityInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper checks it and the identity hash stored in
    // room_master_table against the file on disk to decide whether to create, migrate or only
    // validate the schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id and institute_user_id are NOT NULL here, and onValidateSchema must mark exactly
        // the same columns as not-null, or validation fails on every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transportation_student_data_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_code` TEXT, `user_name` TEXT, `institute_user_id` INTEGER NOT NULL, `hostel_id` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transportation_student_attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` TEXT, `institute_id` TEXT, `user_unique_id` TEXT, `punch_time` TEXT, `in_out` TEXT, `waypoint_id` TEXT, `route_id` TEXT, `institute_user_id` TEXT, `attendance_date` TEXT, `attendance_time` TEXT, `attendance_status` TEXT)");
        // Row 42 of the master table keeps the identity hash that later opens read back; it must
        // equal the first hash passed to RoomOpenHelper below, or the file is treated as a schema
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '94653944c08b727ae6836bf8a11b5a03')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: both entity tables are dropped, then every registered
        // callback is told, so listeners can react to the data loss.
        _db.execSQL("DROP TABLE IF EXISTS `transportation_student_data_file`");
        _db.execSQL("DROP TABLE IF EXISTS `transportation_student_attendance`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks run only after createAllTables has built the tables, so they see
        // the finished schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class field is set first so that tracker setup and the user onOpen callbacks
        // act on this open connection.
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
        // Clears any full-text-search sync triggers before migrations run; onPostMigrate has
        // nothing to restore because neither table uses FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is (name, type, notNull, primaryKeyPosition, default, origin); a position of
        // 1 marks id as the only key column, and 0 means the column is not in the key.
        final HashMap<String, TableInfo.Column> _columnsTransportationStudentDataFile = new HashMap<String, TableInfo.Column>(5);
        _columnsTransportationStudentDataFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentDataFile.put("unique_code", new TableInfo.Column("unique_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentDataFile.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // institute_user_id is INTEGER NOT NULL in this table but TEXT and nullable in the
        // attendance table, so the two checks differ for the same column name.
        _columnsTransportationStudentDataFile.put("institute_user_id", new TableInfo.Column("institute_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentDataFile.put("hostel_id", new TableInfo.Column("hostel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransportationStudentDataFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransportationStudentDataFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransportationStudentDataFile = new TableInfo("transportation_student_data_file", _columnsTransportationStudentDataFile, _foreignKeysTransportationStudentDataFile, _indicesTransportationStudentDataFile);
        // The live table's columns, foreign keys and indices are read back, and any difference in
        // type, nullability or key position makes equals false.
        final TableInfo _existingTransportationStudentDataFile = TableInfo.read(_db, "transportation_student_data_file");
        if (!_infoTransportationStudentDataFile.equals(_existingTransportationStudentDataFile)) {
          // Validation stops at the first mismatching table, and RoomOpenHelper reports this
          // message, which lists the expected schema before the found one, as an error.
          return new RoomOpenHelper.ValidationResult(false, "transportation_student_data_file(com.dordazo.transportation.roomDatabase.model.TransportationStudentDataEntity).\n"
                  + " Expected:\n" + _infoTransportationStudentDataFile + "\n"
                  + " Found:\n" + _existingTransportationStudentDataFile);
        }
        final HashMap<String, TableInfo.Column> _columnsTransportationStudentAttendance = new HashMap<String, TableInfo.Column>(12);
        _columnsTransportationStudentAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("login_user_id", new TableInfo.Column("login_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("user_unique_id", new TableInfo.Column("user_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("punch_time", new TableInfo.Column("punch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("in_out", new TableInfo.Column("in_out", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("waypoint_id", new TableInfo.Column("waypoint_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("route_id", new TableInfo.Column("route_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("institute_user_id", new TableInfo.Column("institute_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("attendance_date", new TableInfo.Column("attendance_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("attendance_time", new TableInfo.Column("attendance_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransportationStudentAttendance.put("attendance_status", new TableInfo.Column("attendance_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransportationStudentAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransportationStudentAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransportationStudentAttendance = new TableInfo("transportation_student_attendance", _columnsTransportationStudentAttendance, _foreignKeysTransportationStudentAttendance, _indicesTransportationStudentAttendance);
        final TableInfo _existingTransportationStudentAttendance = TableInfo.read(_db, "transportation_student_attendance");
        if (!_infoTransportationStudentAttendance.equals(_existingTransportationStudentAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "transportation_student_attendance(com.dordazo.transportation.roomDatabase.model.TransportationStudentAttendance).\n"
                  + " Expected:\n" + _infoTransportationStudentAttendance + "\n"
                  + " Found:\n" + _existingTransportationStudentAttendance);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "94653944c08b727ae6836bf8a11b5a03", "b7ff291139ec24710c8839d6487cad69");
    // A null name from the configuration gives an in-memory database; the callback makes the
    // factory's helper send create, upgrade and open events through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the two real
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "transportation_student_data_file","transportation_student_attendance");
  }

  @Override
  public void clearAllTables() {
    // Rejects main-thread calls unless the builder allowed them, since the deletes and VACUUM
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either fails, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `transportation_student_data_file`");
      _db.execSQL("DELETE FROM `transportation_student_attendance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a delete throws. The checkpoint copies the
      // write-ahead log into the main file, and VACUUM then shrinks that file. VACUUM cannot run
      // inside a transaction, so it is skipped when clearAllTables is called within an outer
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HostelUserDataEntityInterface getHostelUserDataEntityInterface() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating an instance.
    if (_hostelUserDataEntityInterface != null) {
      return _hostelUserDataEntityInterface;
    } else {
      synchronized(this) {
        if(_hostelUserDataEntityInterface == null) {
          _hostelUserDataEntityInterface = new HostelUserDataEntityInterface_Impl(this);
        }
        return _hostelUserDataEntityInterface;
      }
    }
  }

  @Override
  public HostelUserAttendanceInterface getHostelUserAttendanceInterface() {
    // Uses the same lazy pattern as the data-entity getter, locking on this database object.
    if (_hostelUserAttendanceInterface != null) {
      return _hostelUserAttendanceInterface;
    } else {
      synchronized(this) {
        if(_hostelUserAttendanceInterface == null) {
          _hostelUserAttendanceInterface = new HostelUserAttendanceInterface_Impl(this);
        }
        return _hostelUserAttendanceInterface;
      }
    }
  }
}
