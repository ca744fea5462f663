package com.dordazo.attendance.common;

/**
 * Attendance of one student: present, absent or on leave. The names are the texts shown and kept
 * in the status map.
 */
public enum AttendanceStatus {
    P, A, L
}
