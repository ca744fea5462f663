/*
 * Drives the class screen end to end against a stub server, signing in either as a class member or
 * as the class's teacher and then opening class 61. Each test taps one of the screen's pager tabs:
 * the quiz tab (1), the practice tab (2) or the store tab (3). It then acts through real views and
 * dialogs and checks both the screen and the records the server store ends up holding. setUp seeds
 * the store and clears local state before every test, and leave() runs after each one. leave()
 * takes in late replies and removes the class fragment, so that nothing leaks into the next test.
 */
package com.dordazo.tests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.classroom.PracticeDrawerActivity;
import com.dordazo.classroom.Result;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import host.AppDriver;
import stubserver.Json;

/**
 * The class screen's quiz and practice tabs (a member) and its store tab (the class's teacher, from her classes).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassScreenTest {

    /**
     * The dashboard the sign-in returned; the open helpers keep it so that later steps can reach
     * the app's first screen.
     */
    private Activity home;
    /**
     * The class screen under test, or null once leave() has torn it down; leave() checks this to
     * skip a second teardown.
     */
    private ClassRoomDetaiilActivity room;

    /** Class 61 shows its tests. */
    @Before
    public void setUp() {
        // TestsDriver helpers read this static field, so a fresh server must be in place before
        // any of them is called.
        TestsDriver.server = AppDriver.startServer();
        // The practice screen plays a sound for each answer.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // Deleting the default Realm clears the app's local database, so data cached by an earlier
        // test cannot show up on this screen.
        io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
        // The store edits below change records already in the fresh server's store, so they are
        // made after this step and before any sign-in reads them.
        TestsDriver.addGuest();
        // Sets the quiz property to "1" on classroom 61.
        TestsDriver.server.store().find("classrooms", "id", "61").addProperty("quiz", "1");
        // The fractions quiz starts in half an hour.
        TestsDriver.server.store().find("quiz_tests", "id", "401").addProperty("test_date",
                LocalDateTime.now().plusMinutes(30).format(DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss")));
        // Nothing of the practice test is unpacked yet.
        try (java.util.stream.Stream<java.nio.file.Path> unpacked = java.nio.file.Files.walk(java.nio.file.Paths.get(
                com.dordazo.classroom.utill.CommonUtil.getUnZipPath(org.robolectric.RuntimeEnvironment.getApplication()), "901"))) {
            // Reverse order visits each file before the directory holding it, since a directory
            // only deletes once it is empty. When the folder is absent, Files.walk throws and the
            // catch below ignores it.
            unpacked.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (java.io.IOException none) {
            // not downloaded before
        }
    }

    /** A member of class 61 opens it from the guest dashboard's row "Std 5 - A". */
    private void openAsMember() {
        // The member's dashboard lists the class as "Std 5 - A"; the wait gives up after 10
        // seconds if the row never appears.
        home = host.StartApp.signIn("9000000007", "student123");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Std 5 - A"), 10000);
        AppDriver.tapText(home, "Std 5 - A");
        // followTo waits for the class screen that the tap started.
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
    }

    /** The class's teacher (Farhan Faculty, who manages its stores) opens it from her classes, the dashboard's Classroom tile. */
    private void openAsOwner() {
        // Signs in at one institute by name, then reaches the class through the Classroom tile
        // rather than a dashboard row.
        home = host.StartApp.signInAt("9000000002", "faculty123", "Green Valley School");
        AppDriver.idleUntil(() -> AppDriver.find(home.getWindow().getDecorView(), "Classroom") != null, 10000);
        AppDriver.tapText(home, "Classroom");
        // The Classroom tile opens the same helper activity that later hosts store materials; here
        // it lists the teacher's classes.
        Activity tabs = AppDriver.followTo(com.dordazo.classroom.materialstore.FragmentHelperActivity.class, 10000);
        AppDriver.idleUntil(() -> TestsDriver.shows(tabs, "Std 5 - A"), 10000);
        AppDriver.tapText(tabs, "Std 5 - A");
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
    }

    /**
     * A member marks that they will sit the upcoming quiz, and the server records it under user 7.
     * The alarm the app scheduled is fired by hand, and its notification's tap reopens the class
     * on the quiz tab, where the row now reads as appearing with a count of 1.
     */
    @Test
    public void memberWillAppearAndIsRemindedOfTheTest() {
        openAsMember();
        // Position 1 of the tab strip is the quiz tab.
        tab(room, 1);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Fractions quiz")));
        // row() climbs from the title text to the list row, so the appear label is looked up
        // inside this quiz's row only.
        View row = row(room, "Fractions quiz");
        TextView appear = row.findViewById(R.id.tvAppearTestDesh);
        assertEquals(room.getString(R.string.will_you_appear), appear.getText().toString());
        appear.performClick();
        // The confirm button lives in the popup the appear label opened.
        TestsDriver.dialogView(R.id.tvYesPopApp).performClick();
        // The server gets the request asynchronously, so the test polls its store for the
        // will-appear record of test 401.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("quiz_will_appear", "test_id", "401") != null));
        assertEquals("7", Json.str(TestsDriver.server.store().find("quiz_will_appear", "test_id", "401"), "user_id"));

        // Ten minutes before the start the reminder opens the class on its quiz tab.
        AlarmManager alarms = (AlarmManager) room.getSystemService(Context.ALARM_SERVICE);
        // Instead of advancing the clock, every scheduled alarm whose intent names this quiz is
        // broadcast at once, as if it had fired.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
            Intent fired = shadowOf(a.operation).getSavedIntent();
            if ("Fractions quiz".equals(fired.getStringExtra("test_name"))) room.sendBroadcast(fired);
        }
        NotificationManager notes = (NotificationManager) room.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the polling lambda below hand the found notification out, since
        // a lambda cannot assign a local.
        Notification[] n = new Notification[1];
        assertTrue(TestsDriver.waitFor(() -> {
            for (Notification x : shadowOf(notes).getAllNotifications()) {
                // A match is made on the notification title; if several carry this title, the last
                // one wins.
                if ("Fractions quiz".equals(String.valueOf(x.extras.getCharSequence(Notification.EXTRA_TITLE)))) n[0] = x;
            }
            return n[0] != null;
        }));
        assertTrue(n[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Fractions quiz"));
        // The old screen is torn down before the notification's intent starts a new one.
        leave();
        // The content intent is the one a tap would send; launching it shows which tab the app
        // opens.
        room = (ClassRoomDetaiilActivity) AppDriver.launch(shadowOf(n[0].contentIntent).getSavedIntent());
        // Pager item 1 proves the reminder opened the quiz tab rather than the screen's first
        // page.
        assertEquals(1, ((ViewPager) room.findViewById(R.id.pager_class_detail)).getCurrentItem());
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Fractions quiz")));
        row = row(room, "Fractions quiz");
        // After a reload the row reports this member as appearing, and the count beside it is 1.
        assertEquals(room.getString(R.string.appearing), ((TextView) row.findViewById(R.id.tvAppearTestDesh)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tvAppearingTestDesh)).getText().toString());
    }

    /** Each upcoming test of the quiz tab keeps its own reminder. */
    @Test
    public void memberIsRemindedOfEachUpcomingTest() {
        // A second quiz, test 400, set to start 45 minutes from now, so two upcoming tests exist
        // at once.
        TestsDriver.server.store().find("quiz_tests", "id", "400").addProperty("test_date",
                LocalDateTime.now().plusMinutes(45).format(DateTimeFormatter.ofPattern("MM-dd-yyyy HH:mm:ss")));
        openAsMember();
        tab(room, 1);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Fractions quiz") && TestsDriver.shows(room, "Decimals quiz")));
        java.util.Set<String> reminded = new java.util.HashSet<>();
        // The test_name extra of every scheduled alarm is gathered into a set, so repeated alarms
        // for one test count once.
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) room.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            reminded.add(shadowOf(a.operation).getSavedIntent().getStringExtra("test_name"));
        }
        // containsAll lets other alarms exist; on failure the message prints every name that was
        // reminded.
        assertTrue(reminded.toString(), reminded.containsAll(java.util.List.of("Fractions quiz", "Decimals quiz")));
    }

    /** The practice tab's search, once emptied, shows every test again. */
    @Test
    public void practiceSearchEmptiedShowsEveryTest() {
        openAsMember();
        // Position 2 is the practice tab.
        tab(room, 2);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Olympiad practice")));
        // A row's parent is the ListView and the ListView's parent is the page, so two steps up
        // reach the page that holds the search box.
        ViewGroup page = (ViewGroup) row(room, "Fractions practice").getParent().getParent();
        TextView search = null;
        // The search box is the page's EditText child; if there were several, the last one found
        // would be used.
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof android.widget.EditText) search = (TextView) page.getChildAt(i);
        }
        assertEquals(room.getString(R.string.search), search.getHint().toString());
        search.setText("olympiad");
        // Typing "olympiad" must hide the fractions row, which proves the filter ran before it is
        // cleared.
        assertTrue(TestsDriver.waitFor(() -> !TestsDriver.shows(room, "Fractions practice")));
        // Clearing the text is the case under test: the list must come back whole, not stay empty
        // or keep the last filter.
        search.setText("");
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Fractions practice") && TestsDriver.shows(room, "Olympiad practice")));
    }

    /**
     * The member is refused a premium practice test, then downloads a free one. The member answers
     * its two questions from the unpacked copy, one right and one wrong, and checks that the
     * result screen reports 1 right and 1 wrong under the test's name.
     */
    @Test
    public void memberDownloadsAndPractisesOffline() {
        openAsMember();
        tab(room, 2);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Olympiad practice")));
        // A premium practice test stays locked.
        row(room, "Olympiad practice").findViewById(R.id.tvPracticeICON).performClick();
        // The lock shows as the latest dialog, whose text offers premium membership.
        assertNotNull(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), room.getString(R.string.join_as_premium_member)));

        // A free test not yet on the phone offers a download; setUp removed any unpacked copy so
        // this label is certain.
        TextView icon = row(room, "Fractions practice").findViewById(R.id.tvPracticeICON);
        assertEquals(room.getString(R.string.download_upper), icon.getText().toString());
        icon.performClick();
        // The row is looked up on each poll because the list may rebuild its views once the
        // download finishes and the label turns to start.
        assertTrue(TestsDriver.waitFor(() -> room.getString(R.string.start_upper).equals(
                ((TextView) row(room, "Fractions practice").findViewById(R.id.tvPracticeICON)).getText().toString())));
        row(room, "Fractions practice").findViewById(R.id.tvPracticeICON).performClick();

        // Offline, from the unpacked test: the first answer is right, the second wrong.
        PracticeDrawerActivity quiz = TestsDriver.openQuiz(PracticeDrawerActivity.class);
        // After a submit, the button reads CONTINUE while the solution shows, and it reads RESULT
        // on the last question.
        answer(quiz, R.id.rbQuestionAnsA, "CONTINUE");
        assertNotNull(AppDriver.find(quiz.getWindow().getDecorView(), "Solution"));
        // Pressing CONTINUE moves to the second question.
        quiz.findViewById(R.id.btQuestionSubmit).performClick();
        answer(quiz, R.id.rbQuestionAnsA, "RESULT");
        // Pressing RESULT leaves the quiz for the result screen.
        quiz.findViewById(R.id.btQuestionSubmit).performClick();
        Result result = AppDriver.followTo(Result.class, 10000);
        // Each count is prefixed to its label, so one right answer reads "1 " followed by the
        // right string.
        assertEquals("1 " + result.getString(R.string.right), ((TextView) result.findViewById(R.id.tvResultRight)).getText().toString());
        assertEquals("1 " + result.getString(R.string.wrong), ((TextView) result.findViewById(R.id.tvResultWrong)).getText().toString());
        assertEquals("Fractions practice", ((TextView) result.findViewById(R.id.tvResultName)).getText().toString());
        AppDriver.tapText(result, "Exit");
        // Exit must finish the result screen, which is polled because finishing is not immediate.
        assertTrue(TestsDriver.waitFor(result::isFinishing));
    }

    /**
     * The teacher creates a store named Worksheets on the store tab and renames it through its row
     * menu. She then deletes it, and each step is checked both on screen and in the server's
     * material_stores table.
     */
    @Test
    public void classAdminCreatesRenamesAndDeletesAStore() {
        openAsOwner();
        tab(room, 3);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Std 5 Notes")));
        // The create icon opens a popup with a name field and Cancel and Create buttons.
        AppDriver.click(room, R.id.fragment_material_store_iv_create_store);
        ((TextView) TestsDriver.dialogView(R.id.popup_create_store_et_store_name)).setText("Worksheets");
        assertEquals("Cancel", ((TextView) TestsDriver.dialogView(R.id.popup_create_store_btn_cancel)).getText().toString());
        assertEquals("Create", ((TextView) TestsDriver.dialogView(R.id.popup_create_store_btn_create)).getText().toString());
        TestsDriver.dialogView(R.id.popup_create_store_btn_create).performClick();
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Worksheets")));
        // The new record is bound to class 61 and to creator 102, the id of the signed-in teacher.
        JsonObject created = TestsDriver.server.store().find("material_stores", "store_name", "Worksheets");
        assertEquals("61", Json.str(created, "class_id"));
        assertEquals("102", Json.str(created, "created_by"));

        // storeMenu opens the row's popup menu, and its Edit reuses the create popup.
        AppDriver.find(storeMenu("Worksheets"), "Edit").performClick();
        ((TextView) TestsDriver.dialogView(R.id.popup_create_store_et_store_name)).setText("Worksheets 5A");
        // For a rename, the create button saves the new name onto the same record id.
        TestsDriver.dialogView(R.id.popup_create_store_btn_create).performClick();
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Worksheets 5A")));
        // The lookup by id, not by name, proves the record was renamed and not replaced by a new
        // one.
        assertEquals("Worksheets 5A", Json.str(TestsDriver.server.store().find("material_stores", "id", Json.str(created, "id")), "store_name"));

        AppDriver.find(storeMenu("Worksheets 5A"), "Delete").performClick();
        // The delete confirmation reuses the create popup's button as its confirm action.
        TestsDriver.dialogView(R.id.popup_create_store_btn_create).performClick();
        assertTrue(TestsDriver.waitFor(() -> !TestsDriver.shows(room, "Worksheets 5A")));
        // find returns null once the record is gone from the table.
        assertEquals(null, TestsDriver.server.store().find("material_stores", "id", Json.str(created, "id")));
    }

    /**
     * The teacher shares and deletes a link material, then posts a YouTube link and a photo to the
     * same store. Each one lands in the server's materials table, tied to store 501.
     */
    @Test
    public void classAdminDeletesAMaterialAndPostsToTheStore() throws Exception {
        // Adds a third material to store 501, a link with no file extension and no downloaded
        // copy.
        TestsDriver.server.store().add("materials", Json.obj("id", "513", "store_id", "501", "mat_name", "Fractions video",
                "file_name", "Fractions video", "extention", "", "file_type", "link", "secure", "0",
                "file_path", "https://youtu.be/abc123", "upload_by", "Farhan Faculty", "on_create", "2026-12-11"));
        openAsOwner();
        tab(room, 3);
        com.dordazo.classroom.materialstore.FragmentHelperActivity materials = openStore();
        android.widget.GridView grid = materials.findViewById(R.id.fragment_material_lv_material);
        // Two seeded materials plus the added link make 3 grid items.
        assertTrue(TestsDriver.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3));
        // The screen loads the list twice: the delete waits for both answers, as a late one would bring the row back.
        assertTrue(AppDriver.awaitReplies(10000));
        // The link's menu shares it; it has no downloaded copy to delete from the phone.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.raw_material_list_iv_action).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(null, AppDriver.find(menu, "Delete from phone"));
        AppDriver.find(menu, "Share").performClick();
        // Share goes through a chooser, so the started intent wraps the real send intent in
        // EXTRA_INTENT, whose text must carry the material's name.
        assertTrue(shadowOf(materials).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("Fractions video"));
        // The same menu is used again after Share, since it is still the view tree the menu was
        // shown from.
        AppDriver.find(menu, "Delete").performClick();
        TestsDriver.dialogView(R.id.popup_create_store_btn_create).performClick();
        // The server is polled until material 513 is gone, and only then is the grid expected to
        // drop to 2 items.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("materials", "id", "513") == null));
        assertTrue(TestsDriver.waitFor(() -> grid.getAdapter().getCount() == 2));

        // A YouTube link and a photo posted to the store; the photo goes up through the upload service.
        AppDriver.click(materials, R.id.fragment_material_store_iv_post_material);
        // The post icon opens the discussion composer, which attaches the link and the photo.
        com.dordazo.discussionModule.AddDiscussion add = AppDriver.followTo(com.dordazo.discussionModule.AddDiscussion.class, 10000);
        AppDriver.click(add, R.id.btDiscussionAttachmentYoutube);
        com.dordazo.discussionModule.AddYoutubeVideoLinkActivity link =
                AppDriver.followTo(com.dordazo.discussionModule.AddYoutubeVideoLinkActivity.class, 10000);
        AppDriver.type(link, R.id.etYoutubeVideoName, "Fractions song");
        AppDriver.type(link, R.id.etYoutubeVideoLink, "https://youtu.be/frac123");
        AppDriver.tapText(link, "Add");
        // Add closes the link form once the material is posted.
        assertTrue(TestsDriver.waitFor(link::isFinishing));
        // The link is stored under the name typed, with the URL as its file path.
        assertEquals("https://youtu.be/frac123", Json.str(TestsDriver.server.store().find("materials", "mat_name", "Fractions song"), "file_path"));

        // postPhoto attaches and sends a photo, which the server then stores under the name chart.
        TestsDriver.postPhoto(add);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("materials", "mat_name", "chart") != null));
        // Store 501 is the one the composer was opened from.
        assertEquals("501", Json.str(TestsDriver.server.store().find("materials", "mat_name", "chart"), "store_id"));
    }

    /** A store file downloaded by a tap keeps its copy: once the store is opened again, its ⋮ menu deletes the copy from the phone. */
    @Test
    public void downloadedFileIsDeletedFromThePhone() {
        // Opens the store as its teacher; the downloaded copy checked below belongs to this
        // store's Timetable material.
        openAsOwner();
        tab(room, 3);
        com.dordazo.classroom.materialstore.FragmentHelperActivity materials = openStore();
        // The local copy sits in the app's material folder under the file name timetable.pdf.
        java.io.File copy = new java.io.File(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(materials) + "timetable.pdf");
        // The copy is removed first, so that its existence after the tap can only come from this
        // download.
        copy.delete();
        AppDriver.tapText(materials, "Timetable");
        assertTrue(TestsDriver.waitFor(copy::exists));
        // The store is closed and reopened, so the new list is built with the copy already on the
        // phone.
        materials.finish();

        materials = openStore();
        View row = AppDriver.find(materials.getWindow().getDecorView(), "Timetable");
        while (row.findViewById(R.id.raw_material_list_iv_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.raw_material_list_iv_action).performClick();
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete from phone"), "Delete from phone");
        // The confirmation's OK (its plain dialog is laid out a few px wide here, where a phone gives it its minimum width).
        AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        // The check is made right after OK, with no wait, so the delete must finish within the
        // click.
        assertTrue(!copy.exists());
    }

    /** While the teacher confirms deleting a downloaded material, the list reloads (an upload to the store finished); that material goes, no other. */
    @Test
    public void classAdminDeletesTheMaterialWhoseMenuSheOpened() throws Exception {
        // The teacher confirms the delete of material 511 while a broadcast makes the list reload
        // underneath the dialog. The test checks that 511 is removed and that 512 stays.
        openAsOwner();
        tab(room, 3);
        // Writing a local copy first means the material counts as downloaded when the menu opens.
        java.io.File copy = new java.io.File(com.dordazo.classroom.utill.CommonUtil.getMaterialPath(room) + "timetable.pdf");
        java.nio.file.Files.write(copy.toPath(), "timetable".getBytes());
        com.dordazo.classroom.materialstore.FragmentHelperActivity materials = openStore();
        View row = AppDriver.find(materials.getWindow().getDecorView(), "Timetable");
        while (row.findViewById(R.id.raw_material_list_iv_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.raw_material_list_iv_action).performClick();
        AppDriver.tap(AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete"), "Delete");
        // The confirmation dialog is held here, because OK is clicked on it only after the reload.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        // Broadcast while the confirmation is open, then every server reply is awaited, so the
        // list has reloaded before OK is pressed.
        materials.sendBroadcast(new Intent("7501"));
        assertTrue(AppDriver.awaitReplies(10000));
        AppDriver.find(confirm.getWindow().getDecorView(), "OK").performClick();
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.server.store().find("materials", "id", "511") == null));
        // Material 512 must survive, so a reload that shifted the rows must not change which
        // material gets deleted.
        assertNotNull(TestsDriver.server.store().find("materials", "id", "512"));
        // The file written above is removed so later tests start with no copy.
        copy.delete();
    }

    /** The teacher opens the store she created: its header offers the rename. */
    @Test
    public void storeOwnerIsOfferedTheRename() {
        openAsOwner();
        tab(room, 3);
        com.dordazo.classroom.materialstore.FragmentHelperActivity materials = openStore();
        // The edit link is shown as VISIBLE in the store's header.
        assertEquals(View.VISIBLE, materials.findViewById(R.id.material_store_tv_edit).getVisibility());
    }

    /** The class screen's store tab: its store "Std 5 Notes" tapped, once its list has settled; returns the store's materials. */
    private com.dordazo.classroom.materialstore.FragmentHelperActivity openStore() {
        // Shared by the store tests: it waits for the tab's store list, then opens Std 5 Notes and
        // returns its materials screen.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Std 5 Notes")));
        // The tab asks for its stores twice; the row is tapped once the list has settled.
        assertTrue(AppDriver.awaitReplies(10000));
        // The condition is never true, so this just runs the app for a full second and lets a
        // second load land before the tap.
        AppDriver.idleUntil(() -> false, 1000);
        AppDriver.tapText(room, "Std 5 Notes");
        com.dordazo.classroom.materialstore.FragmentHelperActivity materials =
                AppDriver.followTo(com.dordazo.classroom.materialstore.FragmentHelperActivity.class, 10000);
        // The materials screen counts as ready once Timetable is shown and its own replies are in.
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(materials, "Timetable")));
        assertTrue(AppDriver.awaitReplies(10000));
        return materials;
    }

    /** The store tab's search finds only the material holding the word, the teacher's own, whose menu opens the edit form. */
    @Test
    public void uploaderEditsAMaterialFoundBySearch() {
        // Makes the teacher the uploader of material 511 and gives it the keywords timetable and
        // old, which the edit form will show as tags.
        TestsDriver.server.store().find("materials", "id", "511").addProperty("user_id", "2");
        TestsDriver.server.store().find("materials", "id", "511").add("keyword", Json.parse("[\"timetable\", \"old\"]"));
        openAsOwner();
        tab(room, 3);
        assertTrue(TestsDriver.waitFor(() -> TestsDriver.shows(room, "Std 5 Notes")));
        // The tab asks for its stores twice (on create and on resume); both answers are in before the search.
        AppDriver.idleUntil(() -> false, 1000);
        View stores = null;
        // Finds the store list fragment among the child fragments of the class screen's container;
        // if there are several, the last one wins.
        for (androidx.fragment.app.Fragment f : room.getSupportFragmentManager().findFragmentById(R.id.frameContainer).getChildFragmentManager().getFragments()) {
            if (f instanceof com.dordazo.classroom.materialstore.MaterialStoreListFragment) stores = f.getView();
        }
        TextView search = stores.findViewById(R.id.et_search);
        search.setText("time");
        // The search runs on the keyboard's DONE action, not on each keystroke.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // The lambda below needs an effectively final copy, since stores was assigned in the loop.
        View list = stores;
        androidx.recyclerview.widget.RecyclerView rows = stores.findViewById(R.id.fragment_material_store_rv_stores);
        // A match needs three things: the material found, the store row gone and exactly one item
        // in the adapter.
        assertTrue(TestsDriver.waitFor(() -> AppDriver.find(list, "Timetable") != null && AppDriver.find(list, "Std 5 Notes") == null
                && rows.getAdapter().getItemCount() == 1));
        View row = AppDriver.find(list, "Timetable");
        while (row.findViewById(R.id.raw_material_list_iv_action) == null) row = (View) row.getParent();
        row.findViewById(R.id.raw_material_list_iv_action).performClick();
        // The row's menu is a popup window, not a dialog, so its content is read from the
        // application's latest popup window.
        AppDriver.find(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Edit").performClick();
        com.dordazo.classroom.materialstore.FragmentHelperActivity form =
                AppDriver.followTo(com.dordazo.classroom.materialstore.FragmentHelperActivity.class, 10000);
        // This wait's result is not checked; the assertion that follows fails anyway if the title
        // field never appears.
        TestsDriver.waitFor(() -> form.findViewById(R.id.fragment_add_edit_material_et_title) != null);
        assertEquals("Timetable", ((TextView) form.findViewById(R.id.fragment_add_edit_material_et_title)).getText().toString());
        AppDriver.type(form, R.id.fragment_add_edit_material_et_title, "Timetable, term 2");
        // The saved tag "old" is deleted with a long press.
        AppDriver.find(form.findViewById(R.id.ll_new_discussion_selected_tags), "old").performLongClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper applies the tag removal before the post reads the tags.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.click(form, R.id.fragment_add_edit_material_btn_post);
        assertTrue(TestsDriver.waitFor(form::isFinishing));
        assertEquals("Timetable, term 2", Json.str(TestsDriver.server.store().find("materials", "id", "511"), "mat_name"));
        // Only the keyword timetable remains once old was removed.
        assertEquals("[\"timetable\"]", Json.arr(TestsDriver.server.store().find("materials", "id", "511"), "keyword").toString());
    }

    /** The row menu (rename, delete) of the store with this name. */
    private View storeMenu(String name) {
        // Climbs from the store's name to its row, which holds the action icon; it throws if the
        // name is not on screen.
        View v = AppDriver.find(room.getWindow().getDecorView(), name);
        while (v.findViewById(R.id.raw_store_list_iv_action) == null) v = (View) v.getParent();
        v.findViewById(R.id.raw_store_list_iv_action).performClick();
        // Returns the menu's content view, so the caller can find Edit or Delete in it by text.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks an option of the open question and submits it; the button then reads next. */
    private static void answer(PracticeDrawerActivity quiz, int option, String next) {
        // The step waits until the option exists and the button no longer reads CONTINUE, which
        // means the next question is showing and not the previous solution.
        assertTrue(TestsDriver.stepUntil(() -> quiz.findViewById(option) != null && !"CONTINUE".equals(((TextView) quiz.findViewById(R.id.btQuestionSubmit)).getText().toString())));
        quiz.findViewById(option).performClick();
        quiz.findViewById(R.id.btQuestionSubmit).performClick();
        // Checked right after submitting, since the button's label changes within the click.
        assertEquals(next, ((TextView) quiz.findViewById(R.id.btQuestionSubmit)).getText().toString());
    }

    /** Taps the class screen's tab at this position. */
    private static void tab(Activity room, int position) {
        // The tab layout's first child is the strip of tab views, so position indexes the tabs
        // left to right.
        ViewGroup strip = (ViewGroup) ((ViewGroup) room.findViewById(R.id.tabs_classroom_detail)).getChildAt(0);
        strip.getChildAt(position).performClick();
        // The wait's result is ignored; callers check the content they expect on that tab instead.
        TestsDriver.waitFor(() -> ((ViewPager) room.findViewById(R.id.pager_class_detail)).getCurrentItem() == position);
    }

    private static View row(Activity a, String text) {
        // Climbs from the text to the child of the nearest ListView, so the caller can look up
        // that row's other views.
        View v = AppDriver.find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /**
     * The class's discussion tab marks the open class for pushes until it is closed. Its tabs'
     * replies still on the way are taken in first, so none reaches the next test's start.
     */
    @After
    public void leave() {
        // Tests can call this themselves, and it runs again after each test; clearing room makes a
        // later call do nothing.
        if (room != null) {
            // Runs the app for a second so that replies still pending arrive before the fragment
            // goes.
            AppDriver.idleUntil(() -> false, 1000);
            // commitNow removes the class fragment at once, so it is gone before the next test
            // starts.
            room.getSupportFragmentManager().beginTransaction().remove(room.getSupportFragmentManager().findFragmentById(R.id.frameContainer)).commitNow();
            room = null;
        }
    }
}
