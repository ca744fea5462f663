package com.dordazo.hrleave;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubserver.Json;
import stubserver.StubServer;

/** Driver steps of the student leave tests; sign-in and dialogs come from the staff leave driver. */
final class StudentLeaveDriver {

    private StudentLeaveDriver() {
    }

    /** A leave of Sara Student (institute user 103, class Std 5 - A) as the server keeps it. */
    static void storeStudentLeave(StubServer server, String id, String start, String end, int state) {
        server.store().add("student_leaves", Json.obj("id", id, "institute_id", "1", "year_id", "11", "institute_user_id", "103",
                "classroom_id", "61", "start_date", start, "end_date", end, "days", "1", "reason", "Fever", "is_approve", state,
                "remark", "", "approved_by", "", "created_at", start + " 09:00:00"));
    }

    /** The view with this id in the list's row at the position. */
    static View inRow(RecyclerView list, int position, int id) {
        HrLeaveDriver.waitFor(() -> {
            list.scrollToPosition(position);
            return list.getLayoutManager().findViewByPosition(position) != null;
        });
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /** A view of a shown popup window (popups are windows of their own, outside the activity). */
    static View inPopup(int id) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(StudentLeaveDriver.class.getClassLoader(),
                "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no shown popup holds the view");
    }

    static int state(StubServer server, String id) {
        return Json.num(server.store().find("student_leaves", "id", id), "is_approve");
    }
}
