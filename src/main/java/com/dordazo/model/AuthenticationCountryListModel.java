package com.dordazo.model;

import java.util.List;

/**
 * Reply of countrylist_v2: {status, countries:[{id, name, mobile_code}]}. Status 0 means the list
 * is present.
 */
public class AuthenticationCountryListModel {

    private int status;
    private List<CountriesBean> countries;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CountriesBean> getCountries() {
        return countries;
    }

    public void setCountries(List<CountriesBean> countries) {
        this.countries = countries;
    }

    /**
     * One country. mobile_code holds the dial code digits only (for example "91"); the screens add
     * the "+" themselves.
     */
    public static class CountriesBean {

        private String id;
        private String name;
        private String mobile_code;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile_code() {
            return mobile_code;
        }

        public void setMobile_code(String mobile_code) {
            this.mobile_code = mobile_code;
        }
    }
}
