package com.dordazo.model;

import java.util.List;

/**
 * Reply of send_otp (forgotten password): status 0 means the OTP went out for user_id; status 2
 * means the number belongs to several institutes, listed in institutes, and one must be chosen.
 */
public class AuthenticationSendOtpModel {

    private int status;
    private String msg;
    private String user_id;
    private List<InstitutesBean> institutes;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public void setInstitutes(List<InstitutesBean> institutes) {
        this.institutes = institutes;
    }

    /**
     * An institute the mobile number belongs to, offered when the reply has status 2.
     */
    public static class InstitutesBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
