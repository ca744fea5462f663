/*
 * Robolectric tests that mostly launch one screen directly. MediaPlayerActivity shows the file's
 * name and begins playing, and FullImageDialogFromURL shows an image. ShareActivity sends a topic
 * by SMS and then finishes. CommonUtil.checkInstituteIsValid passes an intent for the signed-in
 * institute through unchanged, but gives a popup intent for any other institute. Only that last
 * test signs in against the stub server.
 */
package com.dordazo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.activity.WishingOccasionActivity;
import com.dordazo.activityViews.MediaPlayerActivity;
import com.dordazo.activityViews.ShareActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.FullImageDialogFromURL;
import com.dordazo.common.widget.TouchImageView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import host.AppDriver;

/** The greeting push, the video player, the full-screen image, sharing a topic, another institute's notification. */
@RunWith(RobolectricTestRunner.class)
public class NoticesAndMediaTest {

    @Test
    public void aVideoOpensInThePlayerAndStarts() {
        Intent play = new Intent(RuntimeEnvironment.getApplication(), MediaPlayerActivity.class)
                .putExtra("filePath", "/sdcard/School/Videos/sports-day.mp4").putExtra("fileName", "sports-day.mp4");
        Activity player = AppDriver.launch(play);
        JCVideoPlayer video = player.findViewById(R.id.videoController);
        assertTrue(AppDriver.visibleTexts(player).contains("sports-day.mp4"));
        // The start button is hidden, which is taken as playback having begun with no tap.
        assertEquals(View.GONE, video.ivStart.getVisibility());
    }

    @Test
    public void anImageOpensFullScreen() {
        Activity home = Robolectric.setupActivity(Activity.class);
        // Even with a null URL, the dialog's image view must hold a drawable once it is shown.
        FullImageDialogFromURL dialog = new FullImageDialogFromURL(home, null);
        dialog.show();
        TouchImageView image = dialog.findViewById(R.id.full_cover_image);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void aTopicIsSharedBySmsWithItsNameCategoryAndDescription() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("topic_name", "Science fair").putExtra("category_list", "Events")
                .putExtra("topic_desc", "Ideas for projects").putExtra("image_attach", false);
        Activity share = AppDriver.launch(open);
        // The SMS button is clicked only once it has become visible.
        AppDriver.idleUntil(() -> share.findViewById(R.id.ivSms).getVisibility() == View.VISIBLE, 3000);
        AppDriver.click(share, R.id.ivSms);
        // The next started activity is the one the SMS button launched.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The two extras are joined so that the text passes whether it sits in sms_body or
        // EXTRA_TEXT, with the empty one read as "null".
        String text = String.valueOf(sent.getStringExtra("sms_body")) + sent.getStringExtra(Intent.EXTRA_TEXT);
        // The topic name must appear upper-cased and quoted, followed by its quoted category.
        assertTrue(text, text.contains("\"SCIENCE FAIR\" in \"Events\"") && text.contains("Ideas for projects"));
        // The share screen closes once it has handed the message off.
        assertTrue(share.isFinishing());
    }

    @Test
    public void aNotificationOfAnotherInstituteOpensThePopupInsteadOfItsScreen() {
        Activity home = AccountDriver.signIn("9000000001", "admin123");
        Intent target = new Intent(home, ShareActivity.class);
        // Intent does not override equals, so this passes only when the very same instance comes
        // back for the admin's institute.
        assertEquals(target, CommonUtil.checkInstituteIsValid(target, "1"));
        // For any other institute id a new intent comes back, carrying the popup action.
        Intent popup = CommonUtil.checkInstituteIsValid(target, "2");
        assertEquals("action.institute.popup", popup.getAction());
        // The host lists no running task, so the app counts as in the background: the dashboard
        // opens (in the foreground it would be TransparentActivity, which only logs).
        assertEquals(0, popup.getIntExtra("IsOfflineDataCalled", -1));
        // Launching that popup intent must bring up the dashboard.
        Activity shown = AppDriver.launch(popup);
        assertTrue(String.valueOf(shown), shown instanceof DashboardActivity);
    }
}
