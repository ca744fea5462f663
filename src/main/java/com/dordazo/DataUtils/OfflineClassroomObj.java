package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm copy of an institute's classroom list reply (the JSON that MyClassroomListing reads):
 * its default and created classes. Queried by "i_id" (text).
 */
public class OfflineClassroomObj extends RealmObject {

    private String i_id;
    private RealmList<DefaultClassObj> default_class;
    private RealmList<CreatedClassObj> created_class;

    public OfflineClassroomObj() {
    }

    public RealmList<DefaultClassObj> getDefault_class() {
        return default_class;
    }

    public RealmList<CreatedClassObj> getCreated_class() {
        return created_class;
    }
}
