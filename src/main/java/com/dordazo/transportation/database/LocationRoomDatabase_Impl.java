/*
 * Creates, checks and opens the SQLite file behind the location log database. createOpenHelper
 * wraps a version 1 delegate that builds the table on first open, drops it on destructive
 * migration, and compares the on-disk schema with the expected column list on each open, failing
 * the open on a mismatch. Lifecycle steps forward to the callbacks registered on the database
 * builder, held in mCallbacks. The invalidation tracker watches the single table, and the DAO
 * object is built once on first request and reused.
 */
package com.dordazo.transportation.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dordazo.transportation.database.queryInterface.LocationOfflineTransactionInterface;
import com.dordazo.transportation.database.queryInterface.LocationOfflineTransactionInterface_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database implementation for the vehicle location log, written in the form Room's processor
 * gives (annotation processing is off in this build); its SQL matches LocationStorageTable.
 */
public final class LocationRoomDatabase_Impl extends LocationRoomDatabase {
  /**
   * Volatile so the lazily built DAO is seen fully built by other threads after the
   * check-lock-check below.
   */
  private volatile LocationOfflineTransactionInterface _locationOfflineTransactionInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; a version change with no matching migration leads to
    // dropAllTables below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types must match LocationStorageTable and the check in
        // onValidateSchema, or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_locationStorageForVehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` TEXT, `institute_id` TEXT, `track_date_time` TEXT, `tracking_date` TEXT, `tracking_time` TEXT, `latitude` TEXT, `longitude` TEXT, `speed` TEXT, `heading` TEXT, `vehicleNumber` TEXT, `routeID` TEXT, `driverName` TEXT, `instituteUserID` TEXT, `deviceBattery` TEXT, `deviceName` TEXT, `appVersionCode` TEXT, `appVersionName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to the RoomOpenHelper below; Room
        // compares them to spot a schema change on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1c0b7e3a2f4c6d8e9f0a1b2c3d4e5f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; the builder callbacks are then told a destructive migration
        // took place.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_locationStorageForVehicle`");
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
        // The opened database is stored before the invalidation tracker is set up, since the
        // tracker works on that database.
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
        // Clears full-text search sync triggers before any migration runs; this schema defines no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: 18 columns, with id as the only primary key column (position 1) and the
        // only one marked not null.
        final HashMap<String, TableInfo.Column> _columnsLocation = new HashMap<String, TableInfo.Column>(18);
        _columnsLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("vehicle_id", new TableInfo.Column("vehicle_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("track_date_time", new TableInfo.Column("track_date_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("tracking_date", new TableInfo.Column("tracking_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("tracking_time", new TableInfo.Column("tracking_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("vehicleNumber", new TableInfo.Column("vehicleNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("routeID", new TableInfo.Column("routeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("instituteUserID", new TableInfo.Column("instituteUserID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("deviceBattery", new TableInfo.Column("deviceBattery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("appVersionCode", new TableInfo.Column("appVersionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocation.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocation = new TableInfo("tbl_locationStorageForVehicle", _columnsLocation, _foreignKeysLocation, _indicesLocation);
        final TableInfo _existingLocation = TableInfo.read(_db, "tbl_locationStorageForVehicle");
        // Any difference from the on-disk table, even one column, makes validation fail and the
        // message lists expected against found.
        if (!_infoLocation.equals(_existingLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_locationStorageForVehicle(com.dordazo.transportation.database.model.LocationStorageTable).\n"
                  + " Expected:\n" + _infoLocation + "\n"
                  + " Found:\n" + _existingLocation);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1c0b7e3a2f4c6d8e9f0a1b2c3d4e5f", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
    // The file name comes from the builder configuration, so this class never sets it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is watched, so observers are notified after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_locationStorageForVehicle");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, even though the builder allows main-thread queries for
    // other calls.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in a transaction so either all rows go or, on failure, none do.
      _db.execSQL("DELETE FROM `tbl_locationStorageForVehicle`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends: the checkpoint and VACUUM reclaim file space,
      // and VACUUM is skipped when an outer transaction is still open because it cannot run inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LocationOfflineTransactionInterface getLocationOfflineTransactionInterface() {
    // Fast path without locking once the DAO exists.
    if (_locationOfflineTransactionInterface != null) {
      return _locationOfflineTransactionInterface;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing here still build only one DAO.
        if(_locationOfflineTransactionInterface == null) {
          _locationOfflineTransactionInterface = new LocationOfflineTransactionInterface_Impl(this);
        }
        return _locationOfflineTransactionInterface;
      }
    }
  }
}
