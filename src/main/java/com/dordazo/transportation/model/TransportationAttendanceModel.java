package com.dordazo.transportation.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class TransportationAttendanceModel {
}
