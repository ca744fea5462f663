package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm copy of the login reply (AuthenticationLoginDataModel turned into JSON), stored by
 * DatabaseUtils.storeLoginResponse through createObjectFromJson. The field names are the reply's
 * JSON keys; its institutes and children lists are not kept here (the institutes come from
 * MultiInstituteResponse). Nothing in the app reads it back yet, so it has no accessors.
 */
public class LoginResponse extends RealmObject {

    private int status;
    private String msg;
    private String ID;
    private String institute_user_id;
    private String role_id;
    private String subrole_id;
    private String role_name;
    private String name;
    private String user_pic;
    private String profile_pic;
    private String institute_id;
    private String institute_name;
    private String countrie_id;
    private String country_name;
    private String cityName;
    private String institute_logo;
    private String token;
    private String children_id;
    private String year_id;
    private String year_name;

    public LoginResponse() {
    }
}
