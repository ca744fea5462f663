package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm wrapper that lets DatabaseUtils.storeOfflineUser store the offlineuserdata_2 array in one
 * createObjectFromJson call: the array is put under the key "offlineUserList".
 */
public class OfflineResponse extends RealmObject {

    private RealmList<OfflineUserResponse> offlineUserList;

    public OfflineResponse() {
    }
}
