/*
 * Stores and reads offline vehicle location records in the SQLite table
 * tbl_locationStorageForVehicle through Room. Inserts go through an insertion adapter that maps
 * each LocationStorageTable field to one of eighteen columns, and single-row deletes reuse one
 * shared prepared statement. Both reads run a plain SELECT and copy every column back into a new
 * entity through its setters. All four methods check that they are not inside a suspending
 * transaction, and the two writes run inside their own transaction on the shared database.
 */
package com.dordazo.transportation.database.queryInterface;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dordazo.transportation.database.model.LocationStorageTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO contract over one RoomDatabase; the adapter and the shared delete statement
 * are built once in the constructor and reused for every call.
 */
public final class LocationOfflineTransactionInterface_Impl implements LocationOfflineTransactionInterface {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and the field-to-placeholder binding used by insertAll.
   */
  private final EntityInsertionAdapter<LocationStorageTable> __insertionAdapterOfLocationStorageTable;

  /**
   * Wraps the delete-by-id SQL so one compiled statement can be acquired, bound and released on
   * each call instead of being recompiled.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteParticularDataInLocationTable;

  public LocationOfflineTransactionInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationStorageTable = new EntityInsertionAdapter<LocationStorageTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, while any other id is written as given. OR
        // REPLACE makes a row that clashes on a unique constraint overwrite the old row rather
        // than fail. For example, an entity with id 0 is inserted with a NULL id, and one with id
        // 5 replaces an existing row 5.
        return "INSERT OR REPLACE INTO `tbl_locationStorageForVehicle` (`id`,`vehicle_id`,`institute_id`,`track_date_time`,`tracking_date`,`tracking_time`,`latitude`,`longitude`,`speed`,`heading`,`vehicleNumber`,`routeID`,`driverName`,`instituteUserID`,`deviceBattery`,`deviceName`,`appVersionCode`,`appVersionName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationStorageTable value) {
        // Placeholders are 1-based and must follow the column order in createQuery; id is bound as
        // a long with no null check because getId yields a value bindLong accepts directly.
        stmt.bindLong(1, value.getId());
        // Each string field binds NULL when the getter returns null, so absent values are stored
        // as SQL NULL rather than failing the bind; the remaining seventeen blocks repeat this for
        // placeholders 2 to 18.
        if (value.getVehicle_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVehicle_id());
        }
        if (value.getInstitute_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstitute_id());
        }
        if (value.getTrack_date_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrack_date_time());
        }
        if (value.getTracking_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTracking_date());
        }
        if (value.getTracking_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTracking_time());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSpeed());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeading());
        }
        if (value.getVehicleNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVehicleNumber());
        }
        if (value.getRouteID() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRouteID());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDriverName());
        }
        if (value.getInstituteUserID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInstituteUserID());
        }
        if (value.getDeviceBattery() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceBattery());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceName());
        }
        if (value.getAppVersionCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAppVersionCode());
        }
        if (value.getAppVersionName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAppVersionName());
        }
      }
    };
    this.__preparedStmtOfDeleteParticularDataInLocationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder receives the id passed to deleteParticularDataInLocationTable.
        final String _query = "DELETE FROM tbl_locationStorageForVehicle WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LocationStorageTable... mLocationStorageTable) {
    // Throws if called from a suspending transaction, which would otherwise mix blocking and
    // coroutine-based database access.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole array, so either every entity is written or, if an insert
    // throws before setTransactionSuccessful, endTransaction rolls all of them back.
    __db.beginTransaction();
    try {
      // An empty argument list inserts nothing and commits an empty transaction.
      __insertionAdapterOfLocationStorageTable.insert(mLocationStorageTable);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception; without setTransactionSuccessful having been
      // reached it rolls back instead of committing.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteParticularDataInLocationTable(final int actionId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared wrapper before the transaction starts and must be
    // handed back with release in the finally block, or it is not returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParticularDataInLocationTable.acquire();
    int _argIndex = 1;
    // Binds to placeholder 1 of the DELETE; for actionId 7 this removes the row whose id is 7, and
    // an id with no matching row deletes nothing without error.
    _stmt.bindLong(_argIndex, actionId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so callers cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction so the statement is not reused while this transaction
      // is still open.
      __preparedStmtOfDeleteParticularDataInLocationTable.release(_stmt);
    }
  }

  @Override
  public List<LocationStorageTable> getLocationRoomDatabase() {
    final String _sql = "SELECT * From tbl_locationStorageForVehicle";
    // Acquires a pooled query object with zero bind arguments because the SQL has no placeholders;
    // it must be released after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the shared database with no cancellation signal and returns a cursor over
    // every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if the
      // table lacks any of these eighteen column names, so renaming a column without updating this
      // list fails here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfTrackDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_date_time");
      final int _cursorIndexOfTrackingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_date");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
      final int _cursorIndexOfRouteID = CursorUtil.getColumnIndexOrThrow(_cursor, "routeID");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfInstituteUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserID");
      final int _cursorIndexOfDeviceBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBattery");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
      // The list is presized to the row count so adding each row does not regrow it; an empty
      // table returns an empty list, never null.
      final List<LocationStorageTable> _result = new ArrayList<LocationStorageTable>(_cursor.getCount());
      // Each row produces a fresh entity, filled through setters in the same column order the
      // insert uses.
      while(_cursor.moveToNext()) {
        final LocationStorageTable _item;
        _item = new LocationStorageTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpVehicle_id;
        // getString returns null for a NULL column, so fields stored as NULL by bind come back as
        // null.
        _tmpVehicle_id = _cursor.getString(_cursorIndexOfVehicleId);
        _item.setVehicle_id(_tmpVehicle_id);
        final String _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getString(_cursorIndexOfInstituteId);
        _item.setInstitute_id(_tmpInstitute_id);
        final String _tmpTrack_date_time;
        _tmpTrack_date_time = _cursor.getString(_cursorIndexOfTrackDateTime);
        _item.setTrack_date_time(_tmpTrack_date_time);
        final String _tmpTracking_date;
        _tmpTracking_date = _cursor.getString(_cursorIndexOfTrackingDate);
        _item.setTracking_date(_tmpTracking_date);
        final String _tmpTracking_time;
        _tmpTracking_time = _cursor.getString(_cursorIndexOfTrackingTime);
        _item.setTracking_time(_tmpTracking_time);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _item.setSpeed(_tmpSpeed);
        final String _tmpHeading;
        _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        _item.setHeading(_tmpHeading);
        final String _tmpVehicleNumber;
        _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
        _item.setVehicleNumber(_tmpVehicleNumber);
        final String _tmpRouteID;
        _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
        _item.setRouteID(_tmpRouteID);
        final String _tmpDriverName;
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        _item.setDriverName(_tmpDriverName);
        final String _tmpInstituteUserID;
        _tmpInstituteUserID = _cursor.getString(_cursorIndexOfInstituteUserID);
        _item.setInstituteUserID(_tmpInstituteUserID);
        final String _tmpDeviceBattery;
        _tmpDeviceBattery = _cursor.getString(_cursorIndexOfDeviceBattery);
        _item.setDeviceBattery(_tmpDeviceBattery);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpAppVersionCode;
        _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
        _item.setAppVersionCode(_tmpAppVersionCode);
        final String _tmpAppVersionName;
        _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
        _item.setAppVersionName(_tmpAppVersionName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to its pool, and both run
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocationStorageTable getLocationLogSingleData() {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite reads first, so the code does not
    // guarantee the oldest or lowest id.
    final String _sql = "SELECT * FROM tbl_locationStorageForVehicle LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVehicleId = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle_id");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfTrackDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "track_date_time");
      final int _cursorIndexOfTrackingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_date");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
      final int _cursorIndexOfVehicleNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicleNumber");
      final int _cursorIndexOfRouteID = CursorUtil.getColumnIndexOrThrow(_cursor, "routeID");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
      final int _cursorIndexOfInstituteUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "instituteUserID");
      final int _cursorIndexOfDeviceBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBattery");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
      final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
      final LocationStorageTable _result;
      // moveToFirst is false on an empty table, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new LocationStorageTable();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpVehicle_id;
        _tmpVehicle_id = _cursor.getString(_cursorIndexOfVehicleId);
        _result.setVehicle_id(_tmpVehicle_id);
        final String _tmpInstitute_id;
        _tmpInstitute_id = _cursor.getString(_cursorIndexOfInstituteId);
        _result.setInstitute_id(_tmpInstitute_id);
        final String _tmpTrack_date_time;
        _tmpTrack_date_time = _cursor.getString(_cursorIndexOfTrackDateTime);
        _result.setTrack_date_time(_tmpTrack_date_time);
        final String _tmpTracking_date;
        _tmpTracking_date = _cursor.getString(_cursorIndexOfTrackingDate);
        _result.setTracking_date(_tmpTracking_date);
        final String _tmpTracking_time;
        _tmpTracking_time = _cursor.getString(_cursorIndexOfTrackingTime);
        _result.setTracking_time(_tmpTracking_time);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpSpeed;
        _tmpSpeed = _cursor.getString(_cursorIndexOfSpeed);
        _result.setSpeed(_tmpSpeed);
        final String _tmpHeading;
        _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
        _result.setHeading(_tmpHeading);
        final String _tmpVehicleNumber;
        _tmpVehicleNumber = _cursor.getString(_cursorIndexOfVehicleNumber);
        _result.setVehicleNumber(_tmpVehicleNumber);
        final String _tmpRouteID;
        _tmpRouteID = _cursor.getString(_cursorIndexOfRouteID);
        _result.setRouteID(_tmpRouteID);
        final String _tmpDriverName;
        _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
        _result.setDriverName(_tmpDriverName);
        final String _tmpInstituteUserID;
        _tmpInstituteUserID = _cursor.getString(_cursorIndexOfInstituteUserID);
        _result.setInstituteUserID(_tmpInstituteUserID);
        final String _tmpDeviceBattery;
        _tmpDeviceBattery = _cursor.getString(_cursorIndexOfDeviceBattery);
        _result.setDeviceBattery(_tmpDeviceBattery);
        final String _tmpDeviceName;
        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        _result.setDeviceName(_tmpDeviceName);
        final String _tmpAppVersionCode;
        _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
        _result.setAppVersionCode(_tmpAppVersionCode);
        final String _tmpAppVersionName;
        _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
        _result.setAppVersionName(_tmpAppVersionName);
      } else {
        // Callers must handle null, returned when the table holds no rows.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as getLocationRoomDatabase: close the cursor, then return the query
      // object to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
