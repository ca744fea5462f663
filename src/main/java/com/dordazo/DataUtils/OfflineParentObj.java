package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm type of the offline parent data, only cleared by DatabaseUtils.clearOfflineData. Nothing
 * in the app stores or reads its fields, so none are declared.
 */
public class OfflineParentObj extends RealmObject {

    public OfflineParentObj() {
    }
}
