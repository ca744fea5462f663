/*
 * Holds a status code and message, read-only; both stay 0 and null unless filled in from outside.
 */
package com.dordazo.model;

/**
 * Status and message of create_voice_call_template.
 */
public class AddVoiceNoteModel {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
