package com.dordazo.hrmsModule.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class FacultyAttandanceHistoryModel {
}
