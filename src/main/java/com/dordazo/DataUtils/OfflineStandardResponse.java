package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted standard (grade) of an offline department. standard_id is an int: classrooms
 * are filtered by it with equalTo("standard_id", int).
 */
public class OfflineStandardResponse extends RealmObject {

    private int standard_id;
    private String standard_name;

    public OfflineStandardResponse() {
    }

    public int getStandard_id() {
        return standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }
}
