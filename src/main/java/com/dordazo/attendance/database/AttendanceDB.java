package com.dordazo.attendance.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordazo.attendance.database.model.AttendanceOfflineStoreTable;
import com.dordazo.attendance.database.queryinterface.AttendanceOfflineTransactionInterface;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * The queue of attendance records taken offline, waiting for AttendanceSyncService to upload them.
 * One instance for the app, opened on the application context; queries are allowed on the main
 * thread, as TakeAttendanceActivity writes the record there.
 */
@Database(entities = {AttendanceOfflineStoreTable.class}, version = 1, exportSchema = false)
public abstract class AttendanceDB extends RoomDatabase {

    private static final String DATABASE_NAME = "attendance_database";

    private static volatile AttendanceDB instance;

    public abstract AttendanceOfflineTransactionInterface getAttendanceOfflineTransactionInterface();

    public static AttendanceDB getInstance() {
        if (instance == null) {
            synchronized (AttendanceDB.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getAppContext(), AttendanceDB.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
