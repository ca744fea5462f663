package com.dordazo.model;

import com.dordazo.calenderModule.AudienceResponse;

import java.util.List;

/**
 * Answer of the attendance calls that return students: the day's roster with leave history and
 * today's status (audience), a saved attendance (info), or just the status of an upload.
 */
public class AttendanceSyncData {
    private int status;
    private String msg;
    private List<AudienceResponse> audience;
    private List<AudienceResponse> info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<AudienceResponse> getAudience() {
        return audience;
    }

    public List<AudienceResponse> getInfo() {
        return info;
    }
}
