package com.dordazo.hostel.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class HostelSmsHistoryListModel {
}
