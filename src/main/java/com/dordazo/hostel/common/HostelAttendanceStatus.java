package com.dordazo.hostel.common;

/**
 * A resident's hostel attendance: present, absent or on leave; the name is what is sent and stored.
 */
public enum HostelAttendanceStatus {
    P,
    A,
    L
}
