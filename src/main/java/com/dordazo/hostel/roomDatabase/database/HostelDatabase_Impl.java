/*
 * Builds and opens the SQLite store behind HostelDatabase with two tables, one of user records and
 * one of attendance punches, and hands out lazily created query objects for each. createOpenHelper
 * wires a RoomOpenHelper delegate whose hooks create, drop, validate and open the schema. onOpen
 * stores the live database and starts the invalidation tracker, which createInvalidationTracker
 * sets up to watch both tables. The CREATE statements, the expected columns in onValidateSchema
 * and the stored identity hash must all agree, or an existing file fails validation. Both query
 * getters synchronize on this database object.
 */
package com.dordazo.hostel.roomDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordazo.hostel.roomDatabase.QuerryInterface.HostelUserAttendanceInterface;
import com.dordazo.hostel.roomDatabase.QuerryInterface.HostelUserAttendanceInterface_Impl;
import com.dordazo.hostel.roomDatabase.QuerryInterface.HostelUserDataEntityInterface;
import com.dordazo.hostel.roomDatabase.QuerryInterface.HostelUserDataEntityInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HostelDatabase_Impl extends HostelDatabase {
  // Created on the first call to its getter and then reused; volatile so a thread that skips the
  // lock in the getter sees a fully built object.
  private volatile HostelUserDataEntityInterface _hostelUserDataEntityInterface;

  private volatile HostelUserAttendanceInterface _hostelUserAttendanceInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate; the hash strings passed after the delegate are what
    // RoomOpenHelper compares with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hostel_user_data_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_code` TEXT, `user_name` TEXT, `institute_id` INTEGER NOT NULL, `institute_user_id` INTEGER NOT NULL, `hostel_id` TEXT)");
        // Unlike the user table, institute_id and institute_user_id here are nullable TEXT, not
        // INTEGER NOT NULL; onValidateSchema expects exactly these types.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hostel_user_attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` TEXT, `institute_id` TEXT, `institute_user_id` TEXT, `user_unique_id` TEXT, `punch_time` TEXT, `in_out` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash, which must equal the first hash passed to
        // RoomOpenHelper below so the open check can match it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b64e98fb2fc409c371cf9d36ed681909')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row with INSERT OR REPLACE, so no duplicate appears.
        _db.execSQL("DROP TABLE IF EXISTS `hostel_user_data_file`");
        _db.execSQL("DROP TABLE IF EXISTS `hostel_user_attendance`");
        // Registered callbacks hear of the destructive migration only after the drops, in list
        // order; a null list means none were registered.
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
        // The handle is stored first so the tracker and the callbacks that follow run against the
        // database this object now uses.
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
        // Removes FTS sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column is name, declared type, not-null flag, position in the primary key (1 for
        // id, 0 otherwise) and default value (none); capacity 6 matches the six columns.
        final HashMap<String, TableInfo.Column> _columnsHostelUserDataFile = new HashMap<String, TableInfo.Column>(6);
        _columnsHostelUserDataFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserDataFile.put("unique_code", new TableInfo.Column("unique_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserDataFile.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserDataFile.put("institute_id", new TableInfo.Column("institute_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserDataFile.put("institute_user_id", new TableInfo.Column("institute_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserDataFile.put("hostel_id", new TableInfo.Column("hostel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHostelUserDataFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHostelUserDataFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHostelUserDataFile = new TableInfo("hostel_user_data_file", _columnsHostelUserDataFile, _foreignKeysHostelUserDataFile, _indicesHostelUserDataFile);
        final TableInfo _existingHostelUserDataFile = TableInfo.read(_db, "hostel_user_data_file");
        // Compares the expected description with the one read from the file; on the first mismatch
        // validation fails with an Expected/Found dump, and the attendance table is not checked.
        if (! _infoHostelUserDataFile.equals(_existingHostelUserDataFile)) {
          return new RoomOpenHelper.ValidationResult(false, "hostel_user_data_file(com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity).\n"
                  + " Expected:\n" + _infoHostelUserDataFile + "\n"
                  + " Found:\n" + _existingHostelUserDataFile);
        }
        final HashMap<String, TableInfo.Column> _columnsHostelUserAttendance = new HashMap<String, TableInfo.Column>(7);
        _columnsHostelUserAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserAttendance.put("login_user_id", new TableInfo.Column("login_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserAttendance.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserAttendance.put("institute_user_id", new TableInfo.Column("institute_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserAttendance.put("user_unique_id", new TableInfo.Column("user_unique_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserAttendance.put("punch_time", new TableInfo.Column("punch_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHostelUserAttendance.put("in_out", new TableInfo.Column("in_out", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHostelUserAttendance = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHostelUserAttendance = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHostelUserAttendance = new TableInfo("hostel_user_attendance", _columnsHostelUserAttendance, _foreignKeysHostelUserAttendance, _indicesHostelUserAttendance);
        final TableInfo _existingHostelUserAttendance = TableInfo.read(_db, "hostel_user_attendance");
        if (! _infoHostelUserAttendance.equals(_existingHostelUserAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "hostel_user_attendance(com.dordazo.hostel.roomDatabase.model.HostelUserAttendance).\n"
                  + " Expected:\n" + _infoHostelUserAttendance + "\n"
                  + " Found:\n" + _existingHostelUserAttendance);
        }
        // Reached only when both tables match their expected form.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b64e98fb2fc409c371cf9d36ed681909", "cc7a7552048dac26f0b0d34345806a98");
    // The helper gets the caller's context, file name and the callback above; the configured
    // factory picks the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches only the two entity tables by
    // name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hostel_user_data_file","hostel_user_attendance");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless main-thread queries were allowed, since deleting
    // and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if either throws, neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hostel_user_data_file`");
      _db.execSQL("DELETE FROM `hostel_user_attendance`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends a full WAL checkpoint is forced; VACUUM is skipped while an
      // outer transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HostelUserDataEntityInterface getHostelUserDataEntityInterface() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each building an instance.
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
