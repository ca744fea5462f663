package com.dordazo.attendance.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class ClassWiseTakeAttendanceModel {
}
