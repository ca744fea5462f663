/*
 * Robolectric tests of raising on-duty and overtime requests as the faculty user, on the add
 * screen opened from the dashboard tile. openAsFaculty removes the faculty member's rights row on
 * the server before opening, so the screen shows the form for one's own requests. Tests that keep
 * that row get the job title and employee pickers and raise a request for another employee.
 * Pickers are driven through OvertimeDriver's choose, which reopens a card's picker until the
 * server's options show, and confirmPicker. Tests that submit a whole form read the stored request
 * back and check the saved keys; the others check the toast naming the missing field and that
 * nothing was stored.
 */
package com.dordazo.overtime;

import static com.dordazo.overtime.OvertimeDriver.confirmPicker;
import static com.dordazo.overtime.OvertimeDriver.choose;
import static com.dordazo.overtime.OvertimeDriver.stored;
import static com.dordazo.overtime.OvertimeDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.overtimeAndOnDuty.activity.AddOverTimeAndOnDutyDashboardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import host.AppDriver;
import stubserver.Json;

/** An employee raises an on-duty or an overtime request for today. */
@RunWith(RobolectricTestRunner.class)
public class OvertimeRequestTest {

    private static AddOverTimeAndOnDutyDashboardActivity openAsFaculty() {
        android.app.Activity home = OvertimeDriver.signInFaculty();
        // The rights row is removed before the tile opens, so the screen loads without the right
        // to raise for others.
        OvertimeDriver.server.store().remove("ot_od_rights", "institute_user_id", "102");
        AddOverTimeAndOnDutyDashboardActivity add = OvertimeDriver.openTile(home, AddOverTimeAndOnDutyDashboardActivity.class);
        // Without the right to raise for others, the job title and employee pickers go away.
        assertTrue(waitFor(() -> add.findViewById(R.id.cardViewSelectJobTitle).getVisibility() == View.GONE));
        // The caller gets the screen only after the job-title card has gone, so it can go straight
        // to the fields for its own request.
        return add;
    }

    /** The slot from 00:00 to 23:59. */
    private static void pickTheWholeDay(AddOverTimeAndOnDutyDashboardActivity add) {
        // Each time field opens a dialog, and confirmPicker sets its TimePicker and presses OK, so
        // 0:00 and 23:59 span the whole day.
        AppDriver.click(add, R.id.txtFromTime);
        confirmPicker(0, 0);
        AppDriver.click(add, R.id.txtToTime);
        confirmPicker(23, 59);
    }

    private static String today(String pattern) {
        // Locale.ENGLISH keeps month names in English whatever the device locale, to match the
        // server's payable_month text.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    @Test
    public void facultyRaisesAnOnDutyRequestForHimself() {
        AddOverTimeAndOnDutyDashboardActivity add = openAsFaculty();
        AppDriver.click(add, R.id.cardViewSelectDate);
        // The date dialog has no TimePicker, so confirmPicker only presses OK and keeps the
        // picker's starting date, which the date check below expects to be today.
        confirmPicker(0, 0);
        // choose retries the card until its options have arrived from the server, then taps the
        // matching row.
        choose(add, R.id.cardViewSelectType, "First Half Day");
        choose(add, R.id.cardViewSelectReflectTo, "Add To Attendance");
        choose(add, R.id.cardViewSelectReason, "Client visit");
        AppDriver.type(add, R.id.etDescription, "Bank visit for the school");
        pickTheWholeDay(add);
        AppDriver.click(add, R.id.cardViewSubmitRequest);

        // The activity finishing is the sign that the submit's reply came back.
        assertTrue(waitFor(add::isFinishing));
        assertEquals("On-duty request added.", ShadowToast.getTextOfLatestToast());
        JsonObject r = stored("onduty");
        assertEquals("102", Json.str(r, "emp_institute_user_id"));
        assertEquals(today("yyyy-MM-dd"), Json.str(r, "date"));
        // Labels chosen in the pickers are stored as keys, such as first_half_day and attendance
        // here.
        assertEquals("first_half_day", Json.str(r, "onduty_type_key"));
        assertEquals("attendance", Json.str(r, "subtype_key"));
        JsonObject slot = Json.arr(r, "slots").get(0).getAsJsonObject();
        assertEquals("00:00", Json.str(slot, "from_time"));
        // The reason chosen by its label is stored by key, here "1".
        assertEquals("1", Json.str(slot, "reason_key"));
    }

    /** An on-duty or overtime request for another employee: the faculty member's stored right shows the job title and employee cards. */
    @Test
    public void facultyWithTheRightRaisesOnDutyAndOvertimeForAnotherEmployee() {
        android.app.Activity home = OvertimeDriver.signInFaculty();
        AddOverTimeAndOnDutyDashboardActivity add = OvertimeDriver.openTile(home, AddOverTimeAndOnDutyDashboardActivity.class);
        // The rights row stays in this test, so the job-title card turns visible once the rights
        // have loaded.
        assertTrue(waitFor(() -> add.findViewById(R.id.cardViewSelectJobTitle).getVisibility() == View.VISIBLE));
        choose(add, R.id.cardViewSelectJobTitle, "Admin");
        choose(add, R.id.cardViewSelectEmployee, "Anita Admin");
        AppDriver.click(add, R.id.cardViewSelectDate);
        confirmPicker(0, 0);
        choose(add, R.id.cardViewSelectType, "Full Day");
        choose(add, R.id.cardViewSelectReflectTo, "Add To Attendance");
        choose(add, R.id.cardViewSelectReason, "Event duty");
        AppDriver.type(add, R.id.etDescription, "Sports day");
        pickTheWholeDay(add);
        AppDriver.click(add, R.id.cardViewSubmitRequest);
        assertTrue(waitFor(add::isFinishing));
        // The request belongs to the chosen employee, while raised_by keeps the faculty member's
        // own id.
        assertEquals("101", Json.str(stored("onduty"), "emp_institute_user_id"));
        assertEquals("102", Json.str(stored("onduty"), "raised_by"));

        // A second add screen is opened from the same dashboard for the overtime request.
        AddOverTimeAndOnDutyDashboardActivity again = OvertimeDriver.openTile(home, AddOverTimeAndOnDutyDashboardActivity.class);
        AppDriver.click(again, R.id.linearOvertimeContainer);
        // txtAddMoreTiming exists only on the overtime form, so its presence shows that the tab
        // switched.
        assertTrue(waitFor(() -> again.findViewById(R.id.txtAddMoreTiming) != null
                && again.findViewById(R.id.cardViewSelectJobTitle).getVisibility() == View.VISIBLE));
        choose(again, R.id.cardViewSelectJobTitle, "Admin");
        choose(again, R.id.cardViewSelectEmployee, "Anita Admin");
        AppDriver.click(again, R.id.cardViewSelectDate);
        confirmPicker(0, 0);
        choose(again, R.id.cardViewSelectReflectTo, "Add To Salary");
        pickTheWholeDay(again);
        // On the overtime form the reason picker is the txtSelectReason view, not a card.
        choose(again, R.id.txtSelectReason, "Training");
        AppDriver.type(again, R.id.etDescription, "Sports day");
        AppDriver.click(again, R.id.cardViewSubmitRequest);
        assertTrue(waitFor(again::isFinishing));
        assertEquals("101", Json.str(stored("overtime"), "emp_institute_user_id"));
    }

    @Test
    public void facultyRaisesOvertimeAndTheServerNamesItsPayableMonth() {
        AddOverTimeAndOnDutyDashboardActivity add = openAsFaculty();
        AppDriver.click(add, R.id.linearOvertimeContainer);
        assertTrue(waitFor(() -> add.findViewById(R.id.txtAddMoreTiming) != null
                && add.findViewById(R.id.cardViewSelectJobTitle).getVisibility() == View.GONE));
        AppDriver.click(add, R.id.cardViewSelectDate);
        confirmPicker(0, 0);
        TextView month = add.findViewById(R.id.txtSelectPayableMonth);
        // After the date is picked, the payable month fills in with the current month as
        // MMMM-yyyy, the value later checked in the stored request.
        assertTrue(waitFor(() -> today("MMMM-yyyy").equals(month.getText().toString())));
        choose(add, R.id.cardViewSelectReflectTo, "Add To Salary");
        pickTheWholeDay(add);
        choose(add, R.id.txtSelectReason, "Training");
        AppDriver.type(add, R.id.etDescription, "Annual day rehearsal");
        AppDriver.click(add, R.id.cardViewSubmitRequest);

        assertTrue(waitFor(add::isFinishing));
        JsonObject r = stored("overtime");
        assertEquals(today("MMMM-yyyy"), Json.str(r, "payable_month"));
        assertEquals("salary", Json.str(r, "subtype_key"));
        JsonObject slot = Json.arr(r, "slots").get(0).getAsJsonObject();
        assertEquals("2", Json.str(slot, "reason_key"));
        assertEquals("Annual day rehearsal", Json.str(slot, "description"));
    }

    @Test
    public void anIncompleteOnDutyFormNamesTheFirstMissingFieldAndSendsNothing() {
        AddOverTimeAndOnDutyDashboardActivity add = openAsFaculty();
        AppDriver.click(add, R.id.cardViewSubmitRequest);
        // An empty form stops at the first check, the date, and shows its prompt.
        assertEquals(add.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());
        AppDriver.click(add, R.id.cardViewSelectDate);
        confirmPicker(0, 0);
        AppDriver.click(add, R.id.cardViewSubmitRequest);
        // With a date set, the next missing field is the day type; checks go in form order and
        // stop at the first gap.
        assertEquals(add.getString(R.string.select_day_type_overtime), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // stored gives null when no on-duty request exists, so this shows that nothing was sent.
        assertNull(stored("onduty"));
    }

    /** With the right to raise for others, a job title and an employee alone are not a whole form. */
    @Test
    public void anOnDutyFormForAnotherEmployeeStillNeedsItsDate() {
        android.app.Activity home = OvertimeDriver.signInFaculty();
        AddOverTimeAndOnDutyDashboardActivity add = OvertimeDriver.openTile(home, AddOverTimeAndOnDutyDashboardActivity.class);
        assertTrue(waitFor(() -> add.findViewById(R.id.cardViewSelectJobTitle).getVisibility() == View.VISIBLE));
        choose(add, R.id.cardViewSelectJobTitle, "Admin");
        choose(add, R.id.cardViewSelectEmployee, "Anita Admin");
        AppDriver.click(add, R.id.cardViewSubmitRequest);
        // The job title and employee alone do not satisfy the date check, which still fails first.
        assertEquals(add.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());
        assertNull(stored("onduty"));
    }

    /** Removing the first of two timing rows leaves the other showing its own description. */
    @Test
    public void aRemovedTimingRowTakesItsDescriptionAlong() {
        AddOverTimeAndOnDutyDashboardActivity add = openAsFaculty();
        AppDriver.click(add, R.id.linearOvertimeContainer);
        assertTrue(waitFor(() -> add.findViewById(R.id.txtAddMoreTiming) != null));
        AppDriver.type(add, R.id.etDescription, "Exam duty");
        AppDriver.click(add, R.id.txtAddMoreTiming);
        RecyclerView rows = add.findViewById(R.id.recyclerViewTimingContainer);
        // The test waits for the added row to be bound before typing into it.
        AppDriver.idleUntil(() -> rows.getLayoutManager().findViewByPosition(1) != null, 10000);
        ((EditText) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.etDescription)).setText("Annual day");
        // Removing row 0 must move row 1's data up into its place.
        AppDriver.tap(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtRemove), "Remove");
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getLayoutManager().findViewByPosition(0) != null));
        // The remaining row must show the second row's description; the first row's text still
        // showing here would fail this check.
        assertEquals("Annual day", ((TextView) rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.etDescription)).getText().toString());
    }
}
