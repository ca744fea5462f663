/*
 * Drives the homework screen through sign-in, attachments and saving, then checks what reached the
 * server's store and what the student and faculty screens show. Each test signs in, opens the
 * homework tile through HomeworkDriver and polls with waitFor until the asynchronous server
 * answers appear on screen. File picks are simulated by handing the intent started by the
 * attachment icon back to the activity with a result. Store records are read or changed directly
 * through HomeworkDriver.server to set up data or to check what a save wrote.
 */
package com.dordazo.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dordazo.HomeWorkModule.activities.AddHomeWorkActivity;
import com.dordazo.HomeWorkModule.activities.HomeWorkAttachmentActivity;
import com.dordazo.HomeWorkModule.activities.HomeWorkStudentListActivity;
import com.dordazo.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import host.AppDriver;
import stubserver.Json;

/** Homework given per subject, read by the student, completion recorded. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * Formatted once when the class loads, in the yyyy-MM-dd form that the stored homework date is
     * compared against; the fixed English locale keeps the digits Latin whatever the device locale
     * is.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());

    @Test
    public void facultyGivesHomeworkForASubjectOfTheClass() throws Exception {
        Activity home = HomeworkDriver.signIn("9000000002", "faculty123");
        AddHomeWorkActivity screen = HomeworkDriver.openTile(home, R.drawable.ic_homework, AddHomeWorkActivity.class);
        // The subject list arrives from the server, so its first subject has to be shown before
        // the class field and the cards can be relied on.
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "Mathematics")));
        assertEquals("Std 5 - A", ((TextView) screen.findViewById(R.id.etClass)).getText().toString());

        // A card with neither text nor files is refused on the device.
        HomeworkDriver.writeAndSave(screen, "");
        // The empty save is rejected before any request is sent, so the toast is read at once with
        // no wait.
        assertEquals("Please add homework description or media files", ShadowToast.getTextOfLatestToast());

        // A file picked on the device goes up with the card.
        HomeworkDriver.card(screen, 0).findViewById(R.id.imgAttechment).performClick();
        // The file is written into the app's own files directory so that the file URI handed back
        // below points at real bytes the screen can read.
        File sheet = new File(screen.getFilesDir(), "sheet.txt");
        Files.write(sheet.toPath(), "fractions".getBytes());
        // getNextStartedActivity takes the picker intent that the icon click started, and
        // receiveResult returns it to the activity as a successful pick of this file.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "sheet.txt")));
        // Saving happens only after the file name is on the card, so the upload includes the
        // attachment.
        HomeworkDriver.writeAndSave(screen, "Exercise 4.2, questions 1-5");
        assertTrue(HomeworkDriver.waitFor(() -> "Homework added successfully.".equals(ShadowToast.getTextOfLatestToast())));
        // The homework is looked up by its class id, and the first media entry must carry the
        // picked file's name.
        JsonObject stored = HomeworkDriver.server.store().find("homeworks", "classroom_id", "61");
        assertEquals("sheet.txt", Json.str(Json.arr(stored, "media").get(0).getAsJsonObject(), "media_name"));
        // Description, date and subject id are joined with "|" so one comparison checks all three
        // and a failure prints them together.
        assertEquals("Exercise 4.2, questions 1-5|" + TODAY + "|71", Json.str(stored, "description") + "|" + Json.str(stored, "date") + "|" + Json.str(stored, "subject_id"));
    }

    @Test
    public void facultyAttachesADocumentThatTheProviderNamesWithItsFolder() {
        Activity home = HomeworkDriver.signIn("9000000002", "faculty123");
        AddHomeWorkActivity screen = HomeworkDriver.openTile(home, R.drawable.ic_homework, AddHomeWorkActivity.class);
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "Mathematics")));
        // A document of the device's storage: its last path segment is "primary:Download/sheet.txt".
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fsheet.txt");
        // Registering a stream for the document URI lets the content resolver open it as if a
        // storage provider served it.
        shadowOf(screen.getContentResolver()).registerInputStream(document, new java.io.ByteArrayInputStream("fractions".getBytes()));
        HomeworkDriver.card(screen, 0).findViewById(R.id.imgAttechment).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(document));
        // The card must show only the part after the folder, not the provider's whole segment with
        // its volume and folder prefix.
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "sheet.txt")));
    }

    @Test
    public void aCardKeepsItsPickedFileWhenAnotherCardGetsOneFirst() throws Exception {
        Activity home = HomeworkDriver.signIn("9000000002", "faculty123");
        AddHomeWorkActivity screen = HomeworkDriver.openTile(home, R.drawable.ic_homework, AddHomeWorkActivity.class);
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "Mathematics")));
        // Card 0 picks first and card 1 second, and each result goes back against the intent that
        // its own click started.
        for (int card = 0; card < 2; card++) {
            HomeworkDriver.card(screen, card).findViewById(R.id.imgAttechment).performClick();
            File sheet = new File(screen.getFilesDir(), "sheet" + card + ".txt");
            Files.write(sheet.toPath(), "fractions".getBytes());
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(sheet)));
        }
        // Waiting for the second file name ensures both picks have been handled before the save.
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "sheet1.txt")));
        HomeworkDriver.writeAndSave(screen, "Exercise 4.2");
        assertTrue(HomeworkDriver.waitFor(() -> "Homework added successfully.".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject stored = HomeworkDriver.server.store().find("homeworks", "classroom_id", "61");
        // The stored media must still be card 0's file: the second pick must not take the place of
        // the first card's attachment.
        assertEquals("sheet0.txt", Json.str(Json.arr(stored, "media").get(0).getAsJsonObject(), "media_name"));
    }

    @Test
    public void studentSeesTheHomeworkAndItsStatus() {
        Activity home = HomeworkDriver.signIn("9000000003", "student123");
        // The seeded homework has one media entry, so the attachment screen has exactly one file
        // to name.
        JsonObject h = HomeworkDriver.server.store().add("homeworks", Json.obj("classroom_id", "61", "subject_id", "72",
                "date", TODAY, "description", "Read chapter 3", "given_by", "Farhan Faculty", "media", Json.GSON.toJsonTree(new Object[]{
                        Json.obj("media_id", 1, "media_name", "ch3.pdf", "media_url", "https://api.edusuite.example/download/media/timetable.pdf")})));
        // A status of "1" for user 103 is expected to show as "Partially Completed" on the
        // student's card.
        HomeworkDriver.server.store().add("homework_status", Json.obj("homework_id", Json.str(h, "id"), "institute_user_id", "103", "status", "1"));

        AddHomeWorkActivity screen = HomeworkDriver.openTile(home, R.drawable.ic_homework, AddHomeWorkActivity.class);
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "Read chapter 3")));
        assertTrue(HomeworkDriver.shows(screen, "Partially Completed"));
        // A tap on the card's border layout expands it; only then does the "Given by" line appear.
        HomeworkDriver.card(screen, 1).findViewById(R.id.lytBgBorder).performClick();
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "Given by: Farhan Faculty")));
        AppDriver.tapText(screen, "ch3.pdf");
        // A tap on the file name opens the attachment screen, which is awaited for up to 10 000 ms
        // and must name the same file.
        assertTrue(HomeworkDriver.shows(AppDriver.followTo(HomeWorkAttachmentActivity.class, 10000), "ch3.pdf"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the counts' words take their real widths
    public void facultyRecordsCompletionOnlyWithinTheSmsBalance() {
        // Faculty sign-in, because only the faculty card has the report icon that leads to the
        // student list.
        Activity home = HomeworkDriver.signIn("9000000002", "faculty123");
        // The seeded homework belongs to class 61 and subject 71 with no media, so card 0 is this
        // homework.
        HomeworkDriver.server.store().add("homeworks", Json.obj("classroom_id", "61", "subject_id", "71", "date", TODAY,
                "description", "Exercise 5", "given_by", "Farhan Faculty", "media", new JsonArray()));
        AddHomeWorkActivity screen = HomeworkDriver.openTile(home, R.drawable.ic_homework, AddHomeWorkActivity.class);
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(screen, "Exercise 5")));
        HomeworkDriver.card(screen, 0).findViewById(R.id.imgReport).performClick();
        HomeWorkStudentListActivity list = AppDriver.followTo(HomeWorkStudentListActivity.class, 10000);
        assertTrue(HomeworkDriver.waitFor(() -> HomeworkDriver.shows(list, "Sara Student")));
        // One pending: the only student listed has no status row yet.
        assertEquals("1", ((TextView) list.findViewById(R.id.txtCountPending)).getText().toString());

        // A faculty's first visit: a tip covers the report until a tap on it dismisses it.
        assertTrue(HomeworkDriver.waitFor(() -> list.findViewById(R.id.material_target_prompt_view) != null));
        // A touch on the prompt view dismisses it; until then it covers the controls that the next
        // steps touch.
        HomeworkDriver.touch(list, list.findViewById(R.id.material_target_prompt_view));
        // The "set for all" button beside the counts reads C (completed).
        HomeworkDriver.touch(list, AppDriver.find(list.getWindow().getDecorView(), "C"));
        // No SMS credit left: an SMS to the student is refused and nothing is stored.
        HomeworkDriver.server.store().find("institutes", "id", "1").addProperty("remaining_sms", 0);
        // Submit opens a dialog and sends nothing yet; the balance is checked only when that
        // dialog's submit button is pressed.
        HomeworkDriver.touch(list, AppDriver.find(list.getWindow().getDecorView(), "Submit"));
        assertTrue(HomeworkDriver.waitFor(HomeworkTest::submitDialogShown));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cbElementSendStudent)).setChecked(true);
        dialog.findViewById(R.id.btElementSubmit).performClick();
        // The refusal toast appears synchronously when submit is pressed with the student SMS box
        // ticked and no credit.
        assertEquals(list.getString(R.string.insufficient_balance), ShadowToast.getTextOfLatestToast());
        // An empty status table shows that the refusal happened before any status was written.
        assertTrue(HomeworkDriver.server.store().table("homework_status").isEmpty());

        // With credit again, the SMS to the student takes one from the balance.
        HomeworkDriver.server.store().find("institutes", "id", "1").addProperty("remaining_sms", 100);
        // The second attempt uses the button's id rather than its text, reaching the same submit
        // action.
        AppDriver.click(list, R.id.btnSubmit);
        // Comparing against the first dialog makes the wait succeed only for a newly opened submit
        // dialog, not for the one already handled.
        assertTrue(HomeworkDriver.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && submitDialogShown()));
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cbElementSendStudent)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btElementSubmit).performClick();
        // The list activity finishes once the save succeeds, which marks the end of the
        // asynchronous submit.
        assertTrue(HomeworkDriver.waitFor(list::isFinishing));
        // The "set for all" choice C is stored as status "0" for user 103.
        assertEquals("0", Json.str(HomeworkDriver.server.store().find("homework_status", "institute_user_id", "103"), "status"));
        // One SMS to one student: a balance of 100 drops to 99.
        assertEquals(99, Json.num(HomeworkDriver.server.store().find("institutes", "id", "1"), "remaining_sms"));
    }

    /**
     * True only for a showing dialog that holds the submit button, so the tip or any other dialog
     * does not count as the submit dialog.
     */
    private static boolean submitDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.btElementSubmit) != null;
    }
}
