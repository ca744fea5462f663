package com.dordazo.hostel.roomDatabase.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dordazo.hostel.roomDatabase.QuerryInterface.HostelUserAttendanceInterface;
import com.dordazo.hostel.roomDatabase.QuerryInterface.HostelUserDataEntityInterface;
import com.dordazo.hostel.roomDatabase.model.HostelUserAttendance;
import com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity;
import com.dordazo.webserviceConstant.MyApplication;

/**
 * The hostel scanner's store: known residents and in/out punches not yet sent. One instance for the
 * app, opened on the application context; the scanner screen queries it on the main thread.
 */
@Database(entities = {HostelUserDataEntity.class, HostelUserAttendance.class}, version = 1, exportSchema = false)
public abstract class HostelDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "hostel_database";

    private static volatile HostelDatabase instance;

    public abstract HostelUserDataEntityInterface getHostelUserDataEntityInterface();

    public abstract HostelUserAttendanceInterface getHostelUserAttendanceInterface();

    public static HostelDatabase getInstance() {
        if (instance == null) {
            synchronized (HostelDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getAppContext(), HostelDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
