package com.dordazo.model;

/**
 * Status and message of send_voice_call and delete_voice_call_template.
 */
public class SendVoiceMessage {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
