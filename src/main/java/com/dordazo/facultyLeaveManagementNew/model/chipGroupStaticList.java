/*
 * Holds one label and integer id pair, and builds the fixed list of four such pairs on demand.
 */
package com.dordazo.facultyLeaveManagementNew.model;

import java.util.ArrayList;

public class chipGroupStaticList {
    private String type;
    private int TypeId;

    public chipGroupStaticList(String type, int typeId) {
        this.type = type;
        TypeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    /**
     * Builds a new list on each call, so callers can change it without affecting later calls. Ids
     * follow list order, so each id is one more than its index: index 0 is "PENDING LEAVES" with
     * id 1.
     */
    static public ArrayList<chipGroupStaticList> getChipList() {
        ArrayList<chipGroupStaticList> chipnames = new ArrayList<>();
        chipnames.add(new chipGroupStaticList("PENDING LEAVES", 1));
        chipnames.add(new chipGroupStaticList("APPROVED LEAVES", 2));
        chipnames.add(new chipGroupStaticList("REJECTED LEAVES", 3));
        chipnames.add(new chipGroupStaticList("CANCEL LEAVES", 4));

        return chipnames;
    }
}
