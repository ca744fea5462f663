package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-persisted offline data of one institute and year: the departments downloaded for it.
 * Queried by "i_id" (an int) and "year_id" (text).
 */
public class OfflineUserResponse extends RealmObject {

    private int i_id;
    private String year_id;
    private RealmList<OfflineDepartmentResponse> departments;

    public OfflineUserResponse() {
    }

    public RealmList<OfflineDepartmentResponse> getDepartments() {
        return departments;
    }
}
