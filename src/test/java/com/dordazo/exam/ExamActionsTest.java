/*
 * Robolectric tests of exam actions against the stub server. A student opens the result report
 * card, which loads a WebView and stays open when only an image fails. An admin seeds an exam with
 * ExamDriver.storeExam, then deletes it, deletes its results, or edits it. The actions are reached
 * from the exam card's "⋮" popup through menu(), or from the details screen. Each test checks the
 * server's exams and exam_marks tables.
 */
package com.dordazo.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.dordazo.R;
import com.dordazo.examSchedulerRevised.activity.CreateExamSchedulerRevisedActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultReportCardActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleDetailsListActivity;
import com.dordazo.examSchedulerRevised.activity.ExamScheduleListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import host.AppDriver;
import stubserver.Json;

/** An exam's edit, delete and delete results from the card's and the details' menu, and the report card. */
@RunWith(RobolectricTestRunner.class)
public class ExamActionsTest {

    @Test
    public void studentOpensTheResultAndReportCard() {
        // 9000000003 is the student, user 103.
        Activity home = ExamDriver.signIn("9000000003", "student123");
        ExamDriver.downloadPrimary(home);
        ExamResultReportCardActivity card = ExamDriver.openTile(home, R.drawable.ic_result_report, ExamResultReportCardActivity.class);
        WebView page = card.findViewById(R.id.webViewExamResultReport);
        // The shadow records the last URL the WebView was asked to load.
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the prefix is compared, since the token at the end is not fixed; the ids are the
        // student's, their class's and the year's.
        assertTrue(url, url.startsWith("https://portal.example/result/getTemplates?institute_id=1&institute_user_id=103&standard_ids=51&classroom_ids=61&year_id=11&department_id=31&token="));
        // The server knew the student's result card, so the screen stays.
        ExamDriver.idle();
        // Idles first so the page's handling has run before checking the screen did not close.
        assertFalse(card.isFinishing());
        // An image of the page fails to load, not the page itself: the card stays shown.
        android.webkit.WebResourceRequest image = (android.webkit.WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{android.webkit.WebResourceRequest.class}, (p, m, a) -> m.getName().equals("toString") ? "logo.png" : false);
        // The error itself is passed as null; only the request matters here.
        shadowOf(page).getWebViewClient().onReceivedError(page, image, null);
        assertEquals(android.view.View.VISIBLE, page.getVisibility());
    }

    /** Opens the first card's menu in the exam list and picks the item. */
    private static ExamScheduleListActivity menu(Activity home, int item) {
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        // The row is unused; the call is made before the tap so the first card is there.
        ExamDriver.row(list.findViewById(R.id.rvExamList), 0);
        // Taps the first "⋮" found, the first card's menu.
        AppDriver.tapText(list, "⋮");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the chosen item, as a click on that item would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        ExamDriver.idle();
        return list;
    }

    @Test
    public void adminDeletesAnUnpublishedExamAfterConfirming() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // 0 here for an unpublished exam; the results test passes 1.
        String id = ExamDriver.storeExam("Unit test 3", 0);
        menu(home, R.id.delete_exam);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // exam(id) returns null once the exam is gone from the store.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.exam(id) == null));
    }

    @Test
    public void adminDeletesTheResultsOfAnExam() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        String id = ExamDriver.storeExam("Unit test 4", 1);
        ExamDriver.storeMarks(id, "40");
        menu(home, R.id.delete_result);
        // The confirmation dialog's action button is btnSmsSendAction.
        ExamDriver.dialogWith(R.id.btnSmsSendAction).findViewById(R.id.btnSmsSendAction).performClick();
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.server.store().find("exam_marks", "exam_id", id) == null));
        // Only the marks are deleted; the exam itself stays with its name.
        assertEquals("Unit test 4", Json.str(ExamDriver.exam(id), "name"));
    }

    @Test
    public void adminRenamesAnExam() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        // Unlike the other admin tests, this one downloads the primary data before editing.
        ExamDriver.downloadPrimary(home);
        String id = ExamDriver.storeExam("Unit test 5", 0);
        // From the exam's details, opened from its card, whose "⋮" menu edits it too.
        ExamScheduleListActivity list = ExamDriver.openTile(home, R.drawable.ic_exams_results, ExamScheduleListActivity.class);
        ExamDriver.row(list.findViewById(R.id.rvExamList), 0);
        // Tapping the exam's name opens its details screen.
        AppDriver.tapText(list, "Unit test 5");
        ExamScheduleDetailsListActivity details = AppDriver.followTo(ExamScheduleDetailsListActivity.class, 10000);
        AppDriver.tapText(details, "⋮");
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.edit));
        CreateExamSchedulerRevisedActivity form = AppDriver.followTo(CreateExamSchedulerRevisedActivity.class, 10000);
        // Waits until the form has the exam's name before typing over it.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(form, "Unit test 5")));
        AppDriver.type(form, R.id.etExamName, "Unit test 5b");
        AppDriver.click(form, R.id.btnCreateExam);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ExamDriver.waitFor(() -> "Unit test 5b".equals(Json.str(ExamDriver.exam(id), "name"))));
        // The exam keeps its single classroom, 61.
        assertEquals("[\"61\"]", Json.arr(ExamDriver.exam(id), "classroom_ids").toString());
        // No exam has the old name left, so the exam was renamed rather than copied.
        assertNull(ExamDriver.server.store().find("exams", "name", "Unit test 5"));
    }

    @Test
    public void anEditedExamKeepsItsDepartment() {
        Activity home = ExamDriver.signIn("9000000001", "admin123");
        String id = ExamDriver.storeExam("Unit test 6", 0);
        com.google.gson.JsonObject exam = ExamDriver.exam(id);
        exam.addProperty("department_id", "32");
        exam.addProperty("standard_id", "52");
        // These changes are made on the object exam(id) returns, before the form opens, and the
        // test relies on them reaching the stored exam.
        exam.getAsJsonArray("classroom_ids").set(0, new com.google.gson.JsonPrimitive("62"));
        exam.getAsJsonArray("subjects").get(0).getAsJsonObject().addProperty("subject_id", "73");
        menu(home, R.id.edit);
        CreateExamSchedulerRevisedActivity form = AppDriver.followTo(CreateExamSchedulerRevisedActivity.class, 10000);
        // The form shows "Secondary", the department the exam was moved to, before the name is
        // typed.
        assertTrue(ExamDriver.waitFor(() -> ExamDriver.shows(form, "Secondary")));
        AppDriver.type(form, R.id.etExamName, "Unit test 6b");
        AppDriver.click(form, R.id.btnCreateExam);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ExamDriver.waitFor(() -> "Unit test 6b".equals(Json.str(ExamDriver.exam(id), "name"))));
        // Saving keeps the exam's own department, 32.
        assertEquals("32", Json.str(ExamDriver.exam(id), "department_id"));
    }
}
