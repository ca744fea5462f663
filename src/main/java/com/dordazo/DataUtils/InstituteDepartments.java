/*
 * Persists one department entry through Realm, with an int id, a name and two material counts kept
 * as text, each readable and writable through getters and setters.
 */
package com.dordazo.DataUtils;

import io.realm.RealmObject;

public class InstituteDepartments extends RealmObject {
    private int id;
    private String name;
    private String new_materials;
    private String total_materials;

    /**
     * Realm requires this public no-argument constructor.
     */
    public InstituteDepartments() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNew_materials() {
        return new_materials;
    }

    public String getTotal_materials() {
        return total_materials;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Material counts are Strings, so this setter accepts any text and callers parse it
     * themselves.
     */
    public void setTotal_materials(String total_materials) {
        this.total_materials = total_materials;
    }

    public void setNew_materials(String new_materials) {
        this.new_materials = new_materials;
    }
}
