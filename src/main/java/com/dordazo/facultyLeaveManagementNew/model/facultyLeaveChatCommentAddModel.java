package com.dordazo.facultyLeaveManagementNew.model;

/**
 * Fields are added by the part whose screens read them.
 */
public class facultyLeaveChatCommentAddModel {
}
