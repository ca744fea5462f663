package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted country from countrylist_v2, one entry of CountryResponse.countries.
 * mobile_code holds the dial code digits only.
 */
public class CountryObj extends RealmObject {

    private String id;
    private String name;
    private String mobile_code;
    private String shortcode;

    public CountryObj() {
    }

    public String getId() {
        return id;
    }

    public String getMobile_code() {
        return mobile_code;
    }

    public String getShortcode() {
        return shortcode;
    }
}
