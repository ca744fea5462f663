/*
 * A Room database holds the student and attendance tables. It is opened lazily as one shared
 * instance on the application context and may run queries on the main thread. Callers reach the
 * tables through the two abstract DAO getters, which Room implements. Changing either entity's
 * fields without raising the version of 1 makes Room fail when it opens the existing file.
 */
package com.dordazo.transportation.roomDatabase.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordazo.transportation.roomDatabase.QuerryInterface.HostelUserAttendanceInterface;
import com.dordazo.transportation.roomDatabase.QuerryInterface.HostelUserDataEntityInterface;
import com.dordazo.transportation.roomDatabase.model.TransportationStudentAttendance;
import com.dordazo.transportation.roomDatabase.model.TransportationStudentDataEntity;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * The transport scanner's store: known students and punches not yet sent. One instance for the
 * app, opened on the application context; the scanner screen queries it on the main thread.
 */
@Database(entities = {TransportationStudentDataEntity.class, TransportationStudentAttendance.class}, version = 1, exportSchema = false)
public abstract class TransportationDatabase extends RoomDatabase {

    // This is the file name on the device; a different name would open a new, empty database.
    private static final String DATABASE_NAME = "transportation_database";

    // volatile makes a fully built instance visible to other threads under the double-checked
    // locking below.
    private static volatile TransportationDatabase instance;

    public abstract HostelUserDataEntityInterface getHostelUserDataEntityInterface();

    public abstract HostelUserAttendanceInterface getHostelUserAttendanceInterface();

    public static TransportationDatabase getInstance() {
        if (instance == null) {
            synchronized (TransportationDatabase.class) {
                // The second check inside the lock stops two racing threads from both building a
                // database.
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getAppContext(), TransportationDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
