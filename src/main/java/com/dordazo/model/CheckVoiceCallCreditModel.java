/*
 * Holds a status, a message and a nested DataBean whose int voice_credit is the value callers
 * read.
 */
package com.dordazo.model;

/**
 * Reply of voice-call-credit-check: the institute's remaining voice call credit.
 */
public class CheckVoiceCallCreditModel {

    private int status;
    private String msg;
    /**
     * Null when the reply has no data key, so getData().getVoice_credit() needs a null check
     * first.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int voice_credit;

        public int getVoice_credit() {
            return voice_credit;
        }
    }
}
