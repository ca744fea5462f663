/*
 * Wraps one int in a Realm object so it can sit where Realm needs objects, as in a RealmList.
 */
package com.dordazo.DataUtils;

import io.realm.RealmObject;

public class RealmInt extends RealmObject {

    private int val;

    public RealmInt() {
    }

    public RealmInt(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
