package com.dordazo.classroom.model;

import org.json.JSONObject;

/** A city offered in the classroom search: one row of the city list's "cat" array. */
public class CityData {

    private final String keyword_name;

    public CityData(JSONObject json) {
        keyword_name = json.optString("keyword_name");
    }

    public String getKeyword_name() {
        return keyword_name;
    }
}
