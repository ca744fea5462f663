/*
 * Gives the rest of the app one entry point to the Room database. Each method fetches
 * TransportationDatabase.getInstance(), takes either the student-data or the attendance query
 * interface, and forwards a single call to it. The manager holds no state apart from its own
 * lazily created instance.
 */
package com.dordazo.transportation.roomDatabase.databaseManager;

import com.dordazo.transportation.roomDatabase.database.TransportationDatabase;
import com.dordazo.transportation.roomDatabase.model.TransportationStudentAttendance;
import com.dordazo.transportation.roomDatabase.model.TransportationStudentDataEntity;

import java.util.List;

public class RoomTransportationDatabaseManager {
    private static final String TAG = "RoomTransportationDatabaseManager";
    private static volatile RoomTransportationDatabaseManager instance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one manager.
     */
    public static synchronized RoomTransportationDatabaseManager getInstance() {
        if (instance == null) {
            instance = new RoomTransportationDatabaseManager();
        }
        return instance;
    }

    public void setHostelUserData(List<TransportationStudentDataEntity> hostelUserDataEntities) {
        TransportationDatabase.getInstance().getHostelUserDataEntityInterface()
                .insertAll(hostelUserDataEntities);
    }

    /**
     * Returns what the student-data query yields for the given unique code, so the result can be
     * null-checked to test existence.
     */
    public TransportationStudentDataEntity ifUserExist(String hostelId, String uniqueCode) {

        TransportationDatabase transportationDatabase = TransportationDatabase.getInstance();
        return transportationDatabase.getHostelUserDataEntityInterface().getUserByHostelIdAndInstitureId(uniqueCode);
    }

    public List<TransportationStudentDataEntity> getHostelUserData() {
        TransportationDatabase transportationDatabase = TransportationDatabase.getInstance();
        return transportationDatabase.getHostelUserDataEntityInterface().getAll();
    }

    /**
     * Goes through the student-data interface only; attendance rows are removed separately, per
     * user and institute, by deleteAllAttendance.
     */
    public void deleteAll() {
        TransportationDatabase transportationDatabase = TransportationDatabase.getInstance();
        transportationDatabase.getHostelUserDataEntityInterface().deleteAll();
    }




    public void setHostelUserAttendanceData(TransportationStudentAttendance transportationStudentAttendance) {
        TransportationDatabase.getInstance().getHostelUserAttendanceInterface()
                .insert(transportationStudentAttendance);
    }

    /**
     * Passes the login user id first and the institute id second, the same order
     * deleteAllAttendance uses.
     */
    public List<TransportationStudentAttendance> getHostelUserAttendanceData(String login_user_id, String institute_id) {
        TransportationDatabase transportationDatabase = TransportationDatabase.getInstance();
        return transportationDatabase.getHostelUserAttendanceInterface().getAttendanceByUserIdAndInstitureId(login_user_id, institute_id);
    }

    public void deleteAllAttendance(String login_user_id, String institute_id) {
        TransportationDatabase transportationDatabase = TransportationDatabase.getInstance();
        transportationDatabase.getHostelUserAttendanceInterface().deleteAll(login_user_id, institute_id);
    }
}
