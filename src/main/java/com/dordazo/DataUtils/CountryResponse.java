package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm copy of the countrylist_v2 reply. Storing it also stores each country as a CountryObj,
 * which is what DatabaseUtils.getCountryList reads.
 */
public class CountryResponse extends RealmObject {

    private int status;
    private RealmList<CountryObj> countries;

    public CountryResponse() {
    }
}
