/*
 * Gives the app one shared entry point for reading and writing hostel user records and attendance
 * punches, passing each call straight to the query objects of HostelDatabase.getInstance(). It
 * holds no data beyond the singleton reference, so each call reaches whatever database that
 * accessor returns.
 */
package com.dordazo.hostel.roomDatabase.databaseManager;

import com.dordazo.hostel.roomDatabase.database.HostelDatabase;
import com.dordazo.hostel.roomDatabase.model.HostelUserAttendance;
import com.dordazo.hostel.roomDatabase.model.HostelUserDataEntity;

import java.util.ArrayList;
import java.util.List;


public class RoomHostelDatabaseManager {

    private static final String TAG = "RoomHostelDatabaseManager";
    private static volatile RoomHostelDatabaseManager instance = null;

    /**
     * Synchronized so concurrent first calls create only one instance; later calls return that
     * same one.
     */
    public static synchronized RoomHostelDatabaseManager getInstance() {
        if (instance == null)
            instance = new RoomHostelDatabaseManager();
        return instance;
    }


    public void setHostelUserData(List<HostelUserDataEntity> hostelUserDataEntities) {
        HostelDatabase.getInstance().getHostelUserDataEntityInterface().insertAll(hostelUserDataEntities);
    }

    public List<HostelUserDataEntity> ifUserExist(String hostelId, String uniqueCode) {

        // The rows found by uniqueCode are copied into a fresh list, so the caller can modify the
        // result freely.
        List<HostelUserDataEntity> userDataEntities = new ArrayList<>();
        userDataEntities.addAll(HostelDatabase.getInstance().
                getHostelUserDataEntityInterface().
                getUserByHostelIdAndInstitureId(uniqueCode));

        return userDataEntities;

    }


    public List<HostelUserDataEntity> getHostelUserData() {
        return HostelDatabase.getInstance().getHostelUserDataEntityInterface().getAll();
    }

    public void deleteAll() {
        HostelDatabase.getInstance().getHostelUserDataEntityInterface().deleteAll();
    }


    public void setHostelUserAttendanceData(HostelUserAttendance hostelUserAttendance) {

        HostelDatabase.getInstance().getHostelUserAttendanceInterface().insert(hostelUserAttendance);
    }


    /**
     * Returns only attendance rows matching both the login user and the institute;
     * deleteAllAttendance below removes rows by the same pair.
     */
    public List<HostelUserAttendance> getHostelUserAttendanceData(String login_user_id, String institute_id) {
        return HostelDatabase.getInstance().getHostelUserAttendanceInterface().getAttendanceByUserIdAndInstitureId(login_user_id, institute_id);
    }

    public void deleteAllAttendance(String login_user_id, String institute_id) {
        HostelDatabase.getInstance().getHostelUserAttendanceInterface().deleteAll(login_user_id, institute_id);
    }

}
