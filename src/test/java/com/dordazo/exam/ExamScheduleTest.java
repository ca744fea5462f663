/*
 * Sign in a seed admin, faculty member, student or parent through ExamDriver, add rows to the stub
 * server's exams and exam_marks tables, drive the exam screens by taps, and check both what the
 * screens show and the rows the server holds afterwards. Each sign-in replaces ExamDriver.server,
 * so every test seeds its rows only after signing in. The status numbers trace an exam's path: the
 * create form stores 0, publishing sets 2, submitted marks set 5 and declaring the result sets 1.
 * Every wait gives up after 10 s and returns false, so a step that never happens fails its
 * assertion instead of hanging.
 */
package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.examSchedulerRevised.activity.CreateExamSchedulerRevisedActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultSubjectWiseSummeryActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDateWiseListActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleFillMarksActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import stubserver.Json;

/** The exam list, publishing, marks and results. */
@RunWith(RobolectricTestRunner.class)
public class ExamScheduleTest {

    @Test
    public void adminPublishesAnExamFromTheList() {
        // Signing in starts a new stub server, so the exam has to be stored after this line or it
        // would land in the previous server.
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // Status 0 is an unpublished exam, which gives the admin's card its publish button; the
        // last assertion expects 2 once it is published.
        String id = ExamDriver.storeExam("Unit test 1", 0);
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvExamList);
        View card = ExamDriver.row(rows, 0);
        assertTrue(ExamDriver.shows(list, "Unit test 1"));
        // The card's button only opens a confirmation dialog; the status changes only after its
        // send action is clicked.
        card.findViewById(R.id.btnType).performClick();
        ExamDriver.idle();
        ExamDriver.dialogWith(R.id.btnSmsSendAction).findViewById(R.id.btnSmsSendAction).performClick();
        // Polls the stored row while idling the main looper, because the publish request is
        // answered asynchronously.
        assertTrue(ExamDriver.waitFor(() -> Json.num(ExamDriver.exam(id), "status") == 2));
    }

    /** Ticks the row with this text in the selection dialog that is open and confirms it. */
    private static void pick(Activity form, String field, String row) {
        // tapField searches the whole window for a visible EditText with this hint, so a hint that
        // is hidden or misspelt fails with an assertion.
        ExamDriver.tapField(form, field);
        android.app.Dialog d = ExamDriver.dialogWith(R.id.lvDialogClass);
        android.widget.ListView list = d.findViewById(R.id.lvDialogClass);
        // Robolectric's ListView builds no row views until it is laid out; populateItems creates
        // them so the row text can be found and clicked.
        org.robolectric.Shadows.shadowOf(list).populateItems();
        AppDriver.find(list, row).performClick();
        // Ticking a row only marks it; the choice is applied when the dialog's OK is clicked.
        d.findViewById(R.id.tvDialogClassOK).performClick();
        ExamDriver.idle();
    }

    @Test
    public void adminSchedulesAnExamForAClassAndSubject() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // The Primary department is downloaded before the form's standard, class and subject
        // pickers are used.
        ExamDriver.downloadPrimary(home);
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        // No exam yet: the list says so.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(list, "No data available")));
        // The create button shows its icon on the window.
        android.widget.ImageView fab = list.findViewById(R.id.fabCreateExam);
        // getGlobalVisibleRect returns true only when part of the button is really on screen, so
        // this checks that the button can be tapped and not just that it exists.
        assertTrue(fab.getDrawable() != null && fab.getGlobalVisibleRect(new android.graphics.Rect()));
        fab.performClick();
        CreateExamSchedulerRevisedActivity form = AppDriver.followTo(CreateExamSchedulerRevisedActivity.class, 10000);
        // Fields are then searched by hint under the content view, which leaves the bar's title
        // out of the search.
        View page = form.findViewById(android.R.id.content);
        ExamDriver.typeInto(page, "Exam name", "Unit test 2");
        ExamDriver.typeInto(page, "Description", "Chapters 1 to 3");
        pick(form, "Select Standard", "Std 5");
        pick(form, "Select class", "Std 5 - A");
        pick(form, "Select Subject", "Mathematics");
        ExamDriver.typeInto(page, "Total marks", "50");
        ExamDriver.typeInto(page, "Passing Marks", "18");
        ExamDriver.tapField(form, "Select date");
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month index is zero-based, so 0 is January and the stored date must carry month 01
        // and day 11.
        date.updateDate(2027, 0, 11);
        date.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.tapField(form, "Select Time");
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog takes a 24-hour time, which the server stores as "10:30".
        time.updateTime(10, 30);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ExamDriver.idle();
        // The form's own "Create Exam" button (the bar's title reads the same).
        AppDriver.tap(AppDriver.find(page, "Create Exam"), "Create Exam");
        // Waits for the create request to reach the store before the row is read and checked field
        // by field.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().find("exams", "name", "Unit test 2") != null));
        com.google.gson.JsonObject exam = ExamDriver.server.store().find("exams", "name", "Unit test 2");
        // The class chosen as "Std 5 - A" must be stored as the single classroom id "61".
        assertEquals("[\"61\"]", Json.arr(exam, "classroom_ids").toString());
        // The whole subject entry is compared, so an extra or renamed field fails as well as a
        // wrong mark, date or time.
        assertEquals(Json.obj("subject_id", "71", "total_marks", 50, "required_marks", 18, "exam_date", "2027-01-11", "exam_time", "10:30"),
                Json.arr(exam, "subjects").get(0));
        // A newly created exam stays at status 0 (unpublished) until an admin publishes it.
        assertEquals(0, Json.num(exam, "status"));
    }

    /** From the faculty's "Send exam marks" tile, the published exam's details and the fill-marks screen of its subject. */
    private static ExamScheduleFillMarksActivity fillMarks(Activity home) {
        // The faculty's own tile opens the same list activity as the admin's exam tile.
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_grid_send_exam_marks, ExamScheduleListActivity.class);
        // Waits until at least one card is loaded and laid out, so that tapping "Fill Marks" can
        // find it.
        ExamDriver.row(list.findViewById(R.id.rvExamList), 0);
        AppDriver.tapText(list, "Fill Marks");
        ExamScheduleDetailsListActivity details = AppDriver.followTo(ExamScheduleDetailsListActivity.class, 10000);
        // The subject row's own "Fill Marks" (the exam's status above it reads the same).
        View fill = AppDriver.find(ExamDriver.row(details.findViewById(R.id.rvSubjectList), 0), "Fill Marks");
        // performClick ignores visibility, so the check that the button is on the window is what
        // proves a user could reach it.
        assertTrue(AppDriver.onWindow(fill));
        fill.performClick();
        ExamScheduleFillMarksActivity marks = AppDriver.followTo(ExamScheduleFillMarksActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(marks, "Sara Student")));
        return marks;
    }

    @Test
    public void facultyFillsMarksAndTheExamAwaitsItsResult() {
        Activity home = ExamDriver.signInFaculty();
        // Status 2 is a published exam, the only state whose card offers "Fill Marks" in these
        // tests.
        String id = ExamDriver.storeExam("Unit test 1", 2);
        ExamScheduleFillMarksActivity marks = fillMarks(home);
        // 42 is within the paper's total of 50, so it passes the check tested in
        // marksAboveTheTotalAreNotSent.
        AppDriver.type(marks, R.id.etExamElementMarks, "42");
        AppDriver.tapText(marks, "Submit");
        // Submitting marks moves the exam from 2 to 5, where it waits for the admin to declare the
        // result.
        assertTrue(ExamDriver.waitFor(() -> Json.num(ExamDriver.exam(id), "status") == 5));
        assertEquals("42", Json.str(ExamDriver.server.store().find("exam_marks", "exam_id", id), "marks"));
    }

    @Test
    public void theFacultyCanTypeTheMarks() {
        Activity home = ExamDriver.signInFaculty();
        ExamDriver.storeExam("Unit test 1", 2);
        ExamScheduleFillMarksActivity marks = fillMarks(home);
        assertTrue(marks.findViewById(R.id.etExamElementMarks).isEnabled());
    }

    @Test
    public void publishingAfterTheSecondPageReloadsTheFirstPageOnce() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // Eleven exams, one more than the ten cards of the first page, as the last assertion
        // shows.
        for (int i = 1; i <= 11; i++) ExamDriver.storeExam("Exam " + i, 0);
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvExamList);
        // Scrolled to the tenth card, the list asks for the next page and shows the eleventh.
        AppDriver.onWindow(ExamDriver.row(rows, 9));
        assertTrue(ExamDriver.waitFor(() -> rows.getAdapter().getItemCount() == 11));
        // The first card is "Exam 11", the exam stored last, which is why the status of "Exam 11"
        // is checked.
        AppDriver.tap(AppDriver.find(ExamDriver.row(rows, 0), "Publish Now"), "Publish Now");
        ExamDriver.dialogWith(R.id.btnSmsSendAction).findViewById(R.id.btnSmsSendAction).performClick();
        assertTrue(ExamDriver.waitFor(() -> Json.num(ExamDriver.server.store().find("exams", "name", "Exam 11"), "status") == 2));
        // Gives the reload after publishing up to 10 s to finish before the cards are counted.
        AppDriver.awaitReplies(10000);
        // The reload starts again from the first page, so no card shows twice.
        assertEquals(10, rows.getAdapter().getItemCount());
    }

    @Test
    public void marksAboveTheTotalAreNotSent() {
        Activity home = ExamDriver.signInFaculty();
        String id = ExamDriver.storeExam("Unit test 1", 2);
        ExamScheduleFillMarksActivity marks = fillMarks(home);
        // 51 is one above the paper's total of 50.
        AppDriver.type(marks, R.id.etExamElementMarks, "51");
        AppDriver.click(marks, R.id.btnSubmit);
        // The check runs in the app before anything is sent: no marks row is stored and the status
        // stays at 2.
        assertEquals("Entered marks should not be greater than total marks of Sara Student", ExamDriver.toast());
        assertEquals(0, ExamDriver.server.store().findAll("exam_marks", "exam_id", id).size());
        assertEquals(2, Json.num(ExamDriver.exam(id), "status"));
    }

    @Test
    public void adminDeclaresTheResultAndSeesTheClassResult() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // Status 5 means marks are in and the result is not yet declared; the one marks row holds
        // 42 of 50.
        String id = ExamDriver.storeExam("Unit test 1", 5);
        ExamDriver.storeMarks(id, "42");
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        // At status 5 the card's txtTypes opens the declare dialog; its send action declares the
        // result and opens the class result.
        ExamDriver.row(list.findViewById(R.id.rvExamList), 0).findViewById(R.id.txtTypes).performClick();
        ExamDriver.idle();
        ExamDriver.dialogWith(R.id.btnSmsSendAction).findViewById(R.id.btnSmsSendAction).performClick();
        ExamResultAdminActivity result = AppDriver.followTo(ExamResultAdminActivity.class, 10000);
        // Declaring sets the status to 1.
        assertEquals(1, Json.num(ExamDriver.exam(id), "status"));
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(result, "Sara Student") && ExamDriver.shows(result, "Mathematics")));
        // The overall tab: the one student of the class sat the exam.
        assertTrue(ExamDriver.shows(result, "100%"));
        // The first open's tour starts after 1.5 s, on the bar's filter item at the host's 320dp.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(result.findViewById(R.id.action_filter) != null && !result.isFinishing());
    }

    @Test
    public void aStudentWhoDidNotSitIsLeftOutOfTheLowestMarkAndTheRank() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // A second student in the same classroom 61 who has no marks row, so they count as absent.
        ExamDriver.server.store().add("users", Json.obj("institute_user_id", "108", "user_id", "8", "institute_id", "1",
                "role_id", "3", "name", "Ali Absent", "classroom_id", "61", "roll_no", "2"));
        // The exam is already declared (status 1), so btnType opens the result screen directly,
        // without a dialog.
        ExamDriver.storeMarks(ExamDriver.storeExam("Unit test 1", 1), "42");
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        ExamDriver.row(list.findViewById(R.id.rvExamList), 0).findViewById(R.id.btnType).performClick();
        ExamResultAdminActivity result = AppDriver.followTo(ExamResultAdminActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(result, "Lowest Marks")));
        // The lowest mark is 42, not 0, because the absent student is left out of it.
        assertEquals("42", ((TextView) result.findViewById(R.id.txtLowestData)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.txtPresentData)).getText().toString());
        // The name search of the tab shows the one who did not sit, unranked ("-") and "Absent".
        android.view.MenuItem search = org.robolectric.Shadows.shadowOf(result).getOptionsMenu().findItem(R.id.action_search);
        // The search view only takes a query after the menu item is expanded.
        search.expandActionView();
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("Ali", false);
        RecyclerView rows = result.findViewById(R.id.recycleView);
        assertTrue(ExamDriver.waitFor(() -> AppDriver.find(rows, "Ali Absent") != null));
        // The query matches one name, so child 0 is that student's row.
        assertEquals("-", ((TextView) rows.getChildAt(0).findViewById(R.id.txtRankNumber)).getText().toString());
        assertEquals("Absent", ((TextView) rows.getChildAt(0).findViewById(R.id.txtMarks)).getText().toString());
        // Clearing the search brings the whole class back.
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("", false);
        // An empty query lists both students of the class again.
        assertTrue(ExamDriver.waitFor(() -> rows.getAdapter().getItemCount() == 2));
    }

    @Test
    public void studentSeesOwnDeclaredResultButNoUnpublishedExam() {
        Activity home = ExamDriver.signIn("9000000003", "student123");
        // 12 of 50 is below the passing mark of 18, so the result reads as a fail.
        String id = ExamDriver.storeExam("Unit test 1", 1);
        ExamDriver.storeMarks(id, "12");
        // An unpublished exam (status 0), which a student must not see; hence a single card at the
        // count below.
        ExamDriver.storeExam("Final exam", 0);
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvExamList);
        // The card's button reads "See Result".
        AppDriver.tap(AppDriver.find(ExamDriver.row(rows, 0).findViewById(R.id.btnType), "See Result"), "See Result");
        assertEquals(1, rows.getAdapter().getItemCount());
        ExamResultStudentActivity mine = AppDriver.followTo(ExamResultStudentActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(mine, "12/50")));
        assertTrue(ExamDriver.shows(mine, mine.getString(R.string.fail)));
        // trim drops padding around the text; one student with marks gives rank 1 out of 1.
        assertEquals("Your Rank is 1 out of 1", ((TextView) mine.findViewById(R.id.txtRankData)).getText().toString().trim());
    }

    @Test
    public void parentSeesTheChildsResultsBySubject() {
        Activity home = ExamDriver.signIn("9000000004", "parent123");
        // 40 of 50 in the first exam; the second exam has no marks row for the child.
        ExamDriver.storeMarks(ExamDriver.storeExam("Unit test 1", 1), "40");
        ExamDriver.storeExam("Unit test 2", 1);
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        AppDriver.tapText(list, "My Result");
        ExamResultSubjectWiseSummeryActivity summary = AppDriver.followTo(ExamResultSubjectWiseSummeryActivity.class, 10000);
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(summary, "Mathematics")));
        // 40 of 50 in one paper, absent from the other: 40 of 100.
        assertTrue(ExamDriver.shows(summary, "40.0%"));
        // The subject's sheet lists its papers on the window.
        AppDriver.tapText(summary, "Mathematics");
        RecyclerView papers = summary.findViewById(R.id.recyclerviewExamSummeryDetail);
        assertTrue(ExamDriver.waitFor(() -> AppDriver.find(papers, "Unit test 2") != null));
        assertTrue(AppDriver.onWindow(AppDriver.find(papers, "Unit test 2")));
    }

    @Test
    public void theMonthCalendarListsThePapersOfTheMonth() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        String id = ExamDriver.storeExam("Unit test 1", 2);
        // The paper is dated today so that it falls in the month the calendar opens on.
        ExamDriver.exam(id).getAsJsonArray("subjects").get(0).getAsJsonObject().addProperty("exam_date", java.time.LocalDate.now().toString());
        String old = ExamDriver.storeExam("Last year's exam", 2);
        // A paper in the same month a year earlier, which must not be counted for this month.
        ExamDriver.exam(old).getAsJsonArray("subjects").get(0).getAsJsonObject().addProperty("exam_date", java.time.LocalDate.now().minusYears(1).toString());
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        AppDriver.tapText(list, "Exam Schedules");
        ExamScheduleDateWiseListActivity calendar = AppDriver.followTo(ExamScheduleDateWiseListActivity.class, 10000);
        RecyclerView papers = calendar.findViewById(R.id.rvExamSchedule);
        ExamDriver.row(papers, 0);
        // Only today's paper is listed; the one from a year earlier is left out.
        assertEquals(1, papers.getAdapter().getItemCount());
        // "Published" is the label of status 2.
        assertTrue(ExamDriver.shows(calendar, "Unit test 1") && ExamDriver.shows(calendar, "Published"));
        // "View all" brings up the sheet of the month's exams, on the window.
        AppDriver.tapText(calendar, "View all");
        RecyclerView all = calendar.findViewById(R.id.rvAllExamList);
        assertTrue(AppDriver.onWindow(AppDriver.find(all, "Unit test 1")));
    }
}
