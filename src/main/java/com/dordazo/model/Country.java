/*
 * Builds a phone code and a country id from a JSON object, storing the code with a leading plus
 * sign.
 */
package com.dordazo.model;

import org.json.JSONObject;

public class Country {
    public String phonecode;
    public int countryId;

    public Country(JSONObject jsonobject) {
        setCountryId(jsonobject.optInt("countryId"));
        // optString yields "" for a missing key, so the code becomes just "+"; an input of "91"
        // becomes "+91".
        setCountryCode(jsonobject.optString("phonecode"));
    }

    public String getCountryName() {
        return phonecode;
    }

    public void setCountryCode(String phonecode) {
        this.phonecode = "+"+phonecode;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
}
