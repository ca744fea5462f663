package com.dordazo.calenderModule.Exam;

import io.realm.RealmObject;

/**
 * Realm copy of an exam result being edited (DatabaseUtils.createEditExam), cleared by
 * deleteExamObj. Nothing in the app reads its fields, so none are declared.
 */
public class EditExamResultObj extends RealmObject {

    public EditExamResultObj() {
    }
}
