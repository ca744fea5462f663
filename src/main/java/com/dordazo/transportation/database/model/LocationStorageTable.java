/*
 * Holds one recorded vehicle location together with the details of the vehicle, device and app
 * that produced it. Room maps each private field to a column of the same name through its getter
 * and setter pair. Every value except the id is a String, so the class enforces no number or date
 * format.
 */
package com.dordazo.transportation.database.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One vehicle location fix recorded on the device, kept until it is sent to the server.
 */
@Entity(tableName = "tbl_locationStorageForVehicle")
public class LocationStorageTable {

    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the next row id, so new rows
     * should leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Field names are also column names; renaming one changes the schema and breaks the checked
     * layout in the database class.
     */
    private String vehicle_id;
    private String institute_id;
    /**
     * The combined stamp and the separate date and time fields are independent strings; nothing
     * here keeps them consistent.
     */
    private String track_date_time;
    private String tracking_date;
    private String tracking_time;
    /**
     * Coordinates are kept as text, so readers must parse them before doing arithmetic.
     */
    private String latitude;
    private String longitude;
    /**
     * Speed and heading are text as well; units and format are whatever the caller stores.
     */
    private String speed;
    private String heading;
    private String vehicleNumber;
    /**
     * May be null; every column except id allows null.
     */
    private String routeID;
    private String driverName;
    private String instituteUserID;
    /**
     * Device battery, device name and app version describe the phone that recorded the fix, not
     * the vehicle.
     */
    private String deviceBattery;
    private String deviceName;
    private String appVersionCode;
    private String appVersionName;

    /**
     * Room reads the generated key through this getter and writes it back through setId when it
     * loads a row.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    /**
     * Setters perform no checks, so null or empty strings are stored as given.
     */
    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public String getTrack_date_time() {
        return track_date_time;
    }

    public void setTrack_date_time(String track_date_time) {
        this.track_date_time = track_date_time;
    }

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
    }

    public String getTracking_time() {
        return tracking_time;
    }

    public void setTracking_time(String tracking_time) {
        this.tracking_time = tracking_time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getRouteID() {
        return routeID;
    }

    public void setRouteID(String routeID) {
        this.routeID = routeID;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getInstituteUserID() {
        return instituteUserID;
    }

    public void setInstituteUserID(String instituteUserID) {
        this.instituteUserID = instituteUserID;
    }

    public String getDeviceBattery() {
        return deviceBattery;
    }

    public void setDeviceBattery(String deviceBattery) {
        this.deviceBattery = deviceBattery;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    /**
     * The last column of the table; a field added after it needs a matching column in the create
     * statement and in the validation map.
     */
    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }
}
