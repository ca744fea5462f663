package com.dordazo.DataUtils;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm-persisted academic year of an institute (InstituteResponseObj.years) with the
 * departments open in that year. Queried by "id".
 */
public class InstituteYears extends RealmObject {

    private int id;
    private String name;
    private RealmList<InstituteDepartments> departments;

    public InstituteYears() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<InstituteDepartments> getDepartments() {
        return departments;
    }
}
