package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm-persisted class that the user may send announcements to (RightsResponseObj
 * announcement_class). class_id is text; it goes to AddEvent as the string extra "class_id".
 */
public class AnnounceClassResponseObj extends RealmObject {

    private String class_id;
    private String class_name;

    public AnnounceClassResponseObj() {
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }
}
