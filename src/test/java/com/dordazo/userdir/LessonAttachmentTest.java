/*
 * Robolectric tests of lesson planner attachments. openPlanner signs the teacher in on a wiped
 * Realm, and openMathematics walks from the planner through the Teachers Diary to today's
 * Mathematics lecture. Photos come from LessonPlannerAttachmentActivity, either answered as the
 * file picker or as the camera. Its result is handed back to the lecture screen by hand, because
 * Robolectric does not route results between activities. The tests then check the gallery intent
 * that a thumbnail tap starts and the record the stub server keeps.
 */
package com.dordazo.userdir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonDetailsInfoActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerAttachmentActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerDashboardActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.dordazo.lessonPlanner.activity.MyLessonPlannerGalleryOpenViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.mpt.storage.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerConst;
import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** The teacher attaches a photo to a lecture's classwork, opens it in the lesson gallery, saves it and sees it stored. */
@RunWith(RobolectricTestRunner.class)
public class LessonAttachmentTest {

    /**
     * Covers the full round: pick, send back, open in the gallery, save, upload and reload.
     */
    @Test
    public void teacherAttachesAClassworkPhotoAndOpensIt() throws Exception {
        StubServer server = AppDriver.startServer();
        // Today's Mathematics slot (301 + weekday) already covers Fractions, so the lecture can be saved.
        String slot = String.valueOf(300 + LocalDate.now().getDayOfWeek().getValue());
        // Today's record already lists lesson 401 and topic 4011, while classwork, homework and
        // their attachments start empty.
        server.store().add("lesson_records", Json.obj("timeslot_id", slot, "date", LocalDate.now().toString(),
                "lesson_ids", "401", "topics_partial", "", "topics", "4011", "classwork", "", "homework", ""));
        LessonPlannerDashboardActivity planner = openPlanner();
        LessonDetailsInfoActivity details = openMathematics(planner);

        // Classwork attachment from the gallery: the picker's photo comes back as "filePath".
        AppDriver.click(details, R.id.imgClassworkAddAttachments);
        AppDriver.tapText(details, "Gallery");
        LessonPlannerAttachmentActivity attach = AppDriver.followTo(LessonPlannerAttachmentActivity.class, 10000);
        File photo = new File(attach.getCacheDir(), "board.jpg");
        // The picked photo must exist on disk, so placeholder bytes are written before the picker
        // is answered.
        Files.write(photo.toPath(), "jpeg".getBytes());
        // The attachment screen launched the picker when it started; its intent is taken so that
        // the result can be matched to it.
        Intent pick = shadowOf(attach).getNextStartedActivityForResult().intent;
        shadowOf(attach).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(photo.getPath()))));
        AppDriver.click(attach, R.id.fabSendAttachment);
        // The attachment screen's own intent, result code and data are passed to the lecture
        // screen, as the system would do when it finishes.
        shadowOf(details).receiveResult(attach.getIntent(), shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView classwork = details.findViewById(R.id.recyclerViewClassworkAttachments);
        assertEquals(1, classwork.getAdapter().getItemCount());
        // The list gets a layout pass by hand; without it no row views exist and getChildAt(0)
        // would be null.
        classwork.measure(0, 0);
        classwork.layout(0, 0, 1000, 400);
        classwork.getChildAt(0).findViewById(R.id.img_InstituteInfra).performClick();
        MyLessonPlannerGalleryOpenViewActivity gallery = AppDriver.followTo(MyLessonPlannerGalleryOpenViewActivity.class, 10000);
        ArrayList<DownloadFileModel> files = gallery.getIntent().getParcelableArrayListExtra("attachmentdata");
        // The gallery gets the whole attachment list plus a position, and the entry at that
        // position must be the picked photo's path.
        assertEquals(photo.getPath(), files.get(gallery.getIntent().getIntExtra("position", -1)).getFilePath());

        // Saved, the photo is uploaded; the lecture opened again shows it from the server.
        AppDriver.click(details, R.id.btnSubmit);
        // Waits until the server's record for today's slot holds exactly one classwork attachment.
        assertTrue(AppDriver.idleUntil(() -> Json.arr(server.store().find("lesson_records", "timeslot_id", slot), "classwork_attachments").size() == 1, 10000));
        LessonDetailsInfoActivity reopened = openMathematics(planner);
        RecyclerView saved = reopened.findViewById(R.id.recyclerViewClassworkAttachments);
        assertEquals(1, saved.getAdapter().getItemCount());
        // The reopened lecture gets its attachments from the intent extra, whose paths now point
        // into the server's upload folder instead of the local cache.
        assertTrue(reopened.getIntent().getStringExtra("classWorkAttachmentArray").contains("/uploads/lesson/"));
    }

    /** Of two classwork photos, the first is removed: a tap on the one left opens that one. */
    @Test
    public void thePhotoLeftAfterARemovalOpens() {
        AppDriver.startServer();
        LessonDetailsInfoActivity details = openMathematics(openPlanner());
        AppDriver.click(details, R.id.imgClassworkAddAttachments);
        AppDriver.tapText(details, "Gallery");
        LessonPlannerAttachmentActivity attach = AppDriver.followTo(LessonPlannerAttachmentActivity.class, 10000);
        // Only the paths are needed here, so neither file is written.
        String board = new File(attach.getCacheDir(), "board.jpg").getPath(), notes = new File(attach.getCacheDir(), "notes.jpg").getPath();
        shadowOf(attach).receiveResult(shadowOf(attach).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_PHOTOS, new ArrayList<>(List.of(board, notes))));
        AppDriver.click(attach, R.id.fabSendAttachment);
        shadowOf(details).receiveResult(attach.getIntent(), shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        RecyclerView classwork = details.findViewById(R.id.recyclerViewClassworkAttachments);
        classwork.measure(0, 0);
        classwork.layout(0, 0, 1000, 400);
        // Deletes the first photo, "board"; the second layout pass then rebinds the rows, so child
        // 0 becomes "notes".
        classwork.getChildAt(0).findViewById(R.id.img_delete).performClick();
        classwork.measure(0, 0);
        classwork.layout(0, 0, 1000, 400);
        classwork.getChildAt(0).findViewById(R.id.img_InstituteInfra).performClick();
        Intent opened = AppDriver.followTo(MyLessonPlannerGalleryOpenViewActivity.class, 10000).getIntent();
        ArrayList<DownloadFileModel> files = opened.getParcelableArrayListExtra("attachmentdata");
        // The position sent to the gallery must index "notes" in the list as it stands after the
        // removal.
        assertEquals(notes, files.get(opened.getIntExtra("position", -1)).getFilePath());
    }

    /** The screen turned while the camera is open, the photo the camera saved is the one sent back. */
    @Test
    public void aPhotoTakenWhileTheScreenTurnsIsKept() {
        AppDriver.startServer();
        // As on a device, the app's external files lie inside external storage, which FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath());
        ComponentName cameraApp = new ComponentName("com.example.camera", "com.example.camera.Camera");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cameraApp);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cameraApp, capture);
        // The "camera" extra makes the screen launch the capture intent as soon as setup brings it
        // up.
        ActivityController<LessonPlannerAttachmentActivity> screen = Robolectric.buildActivity(LessonPlannerAttachmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LessonPlannerAttachmentActivity.class).putExtra("data", "camera")).setup();
        Intent camera = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        // The file the screen prepared for the camera is read before the turn, since the recreated
        // instance must send back this same path.
        File[] shots = screen.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // recreate destroys the instance and builds a new one, just as a rotation does while the
        // camera is in front.
        screen.recreate();
        // The camera writes to the file it was given and returns no data, so the result intent is
        // null.
        shadowOf(screen.get()).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.click(screen.get(), R.id.fabSendAttachment);
        assertEquals(List.of(shots[0].getPath()), shadowOf(screen.get()).getResultIntent().getStringArrayListExtra("filePath"));
    }

    /** Signs the teacher in to Green Valley School and opens the lesson planner. */
    private static LessonPlannerDashboardActivity openPlanner() {
        // Deletes the default Realm so that no data stored by an earlier test carries over.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        DashboardActivity home = StartApp.signInAt("9000000002", "faculty123", "Green Valley School");
        // The planner is opened only after the saved academic year, selected_year_id, has become
        // 11.
        assertTrue(AppDriver.idleUntil(() -> SharedPreferenceUtil.getInt("selected_year_id", 0) == 11, 10000));
        home.dashboardOptionSelection(R.drawable.ic_lesson_planner);
        return AppDriver.followTo(LessonPlannerDashboardActivity.class, 10000);
    }

    /** Opens today's Mathematics lecture from the planner's Teachers Diary. */
    private static LessonDetailsInfoActivity openMathematics(LessonPlannerDashboardActivity planner) {
        AppDriver.tapText(planner, "Teachers Diary");
        LessonPlannerTimeTableListActivity diary = AppDriver.followTo(LessonPlannerTimeTableListActivity.class, 10000);
        // Waits until the timetable shows Mathematics before tapping it, since the list fills from
        // a reply.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(diary).contains("Mathematics"), 10000));
        AppDriver.tapText(diary, "Mathematics");
        return AppDriver.followTo(LessonDetailsInfoActivity.class, 10000);
    }
}
