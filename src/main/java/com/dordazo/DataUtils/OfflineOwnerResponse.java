package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted owner (head) of an offline department, offered first as the faculty of an
 * event.
 */
public class OfflineOwnerResponse extends RealmObject {

    private int id;
    private String name;
    private int institute_user_id;

    public OfflineOwnerResponse() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getInstitute_user_id() {
        return institute_user_id;
    }
}
