package com.dordazo.model;

import java.util.List;

/**
 * Reply of register_otp: status 0 means the OTP went out; status 2 means an institute must be
 * chosen from institutes first.
 */
public class AuthenticationSendRegistrationOtpModel {

    private int status;
    private String msg;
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

    public List<InstitutesBean> getInstitutes() {
        return institutes;
    }

    public void setInstitutes(List<InstitutesBean> institutes) {
        this.institutes = institutes;
    }

    /**
     * An institute offered when the reply has status 2.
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
