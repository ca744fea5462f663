package com.dordazo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activityDialog.VideoThumbnailActivityDialog;
import com.dordazo.classroom.utill.CommonUtil;

import androidx.core.content.FileProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** Jobs 25 and 29: a gallery video and a file downloaded from the server with a notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private static final String FILES = "https://files.edusuite.example/download?file=/media/";

    /** FileProvider keeps its roots in a static cache, which would still name an earlier test's folders. */
    @Before
    public void forgetFileProviderRoots() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Test
    public void videoPreviewDownloadsTheVideoAndPlaysIt() throws Exception {
        Activity home = AccountDriver.signIn("9000000003", "student123");
        // The dialog has no caller in the app; it is opened over the dashboard as a screen would.
        VideoThumbnailActivityDialog dialog = new VideoThumbnailActivityDialog(home,
                new JSONObject().put("name", FILES + "sports_day.mp4").put("type", "video"));
        dialog.show();
        dialog.findViewById(R.id.imgPreview).performClick();

        Intent view = startedView();
        File video = new File(CommonUtil.getGalleryPathNew(home), "sports_day.mp4");
        assertEquals("video/*", view.getType());
        assertEquals(video.getAbsolutePath(), view.getData().toString());
        assertEquals("stand-in video bytes of sports day", new String(Files.readAllBytes(video.toPath())));
        assertTrue(notified("Download completed"));
    }

    @Test
    public void fileDownloadShowsCompletionAndOpensTheFile() throws Exception {
        AccountDriver.signIn("9000000003", "student123");
        File pdf = new File(CommonUtil.getMaterialPath(RuntimeEnvironment.getApplication()) + "timetable.pdf");
        CommonUtils.downloadFile(FILES + "timetable.pdf", "timetable.pdf", pdf.getPath());

        Intent view = startedView();
        assertTrue(view.getData().toString().endsWith("timetable.pdf"));
        assertEquals("%PDF-1.4 stand-in timetable", new String(Files.readAllBytes(pdf.toPath())));
        assertTrue(notified("Download completed"));
    }

    @Test
    public void failedDownloadLeavesNoFileAndSaysSo() {
        AccountDriver.signIn("9000000003", "student123");
        AccountDriver.server.stop();
        File pdf = new File(CommonUtil.getMaterialPath(RuntimeEnvironment.getApplication()) + "timetable.pdf");
        CommonUtils.downloadFile(FILES + "timetable.pdf", "timetable.pdf", pdf.getPath());

        String failed = RuntimeEnvironment.getApplication().getString(R.string.download_failed_utils, "timetable.pdf");
        assertTrue(AccountDriver.waitFor(() -> failed.equals(AccountDriver.toast())));
        assertTrue(notified("Download failed"));
        assertFalse(pdf.exists());
    }

    /** The ACTION_VIEW the app starts once the download ends. */
    private static Intent startedView() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        assertTrue(AccountDriver.waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        }));
        return found[0];
    }

    private static boolean notified(String text) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return true;
        }
        return false;
    }
}
