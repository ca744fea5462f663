package com.dordazo.DataUtils;

import io.realm.RealmObject;

/**
 * Realm copy of an attendance being edited (DatabaseUtils.createEditAttendance), cleared by
 * deleteAttendanceObj. Nothing in the app reads its fields, so none are declared.
 */
public class AttendanceEditObj extends RealmObject {

    public AttendanceEditObj() {
    }
}
