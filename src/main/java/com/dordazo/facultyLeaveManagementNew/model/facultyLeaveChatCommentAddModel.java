package com.dordazo.facultyLeaveManagementNew.model;

/**
 * Answer to adding a comment; the screen treats success 1 as added.
 */
public class facultyLeaveChatCommentAddModel {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
