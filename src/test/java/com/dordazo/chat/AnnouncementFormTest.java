/*
 * Robolectric tests of the announcement form, reached from the feed's create button. Choices are
 * made by clicking checkboxes found by label in the form's institute, department and role lists,
 * then publishing. Each test then reads the stored announcement to check its roles, departments,
 * SMS flag or the uploaded audio's text. The feed opened on the way is kept in a field, so a test
 * can bring it back to the front after the form finishes.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.announcement.AddAnnouncementActivity;
import com.dordazo.announcement.AnnouncementListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import host.AppDriver;
import stubserver.Json;

/** The admin writes an announcement, or records one by holding the microphone, for students of a department. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFormTest {

    /**
     * Set by openForm and read after publishing to resume the feed. It holds the feed from the
     * latest openForm call.
     */
    private AnnouncementListActivity feed;

    private AddAnnouncementActivity openForm() {
        return openForm(ChatDriver.signIn("9000000001", "admin123"));
    }

    /**
     * Waits for the form to show "Primary" and "Student" before returning, so the department and
     * role lists have loaded before a test clicks them.
     */
    private AddAnnouncementActivity openForm(Activity home) {
        ChatDriver.waitFor(() -> home.findViewById(R.id.linearAnnouncementContainer) != null);
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        feed = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        ChatDriver.waitFor(() -> feed.findViewById(R.id.floatingCreateAnnouncement).isShown());
        AppDriver.click(feed, R.id.floatingCreateAnnouncement);
        AddAnnouncementActivity form = AppDriver.followTo(AddAnnouncementActivity.class, 10000);
        ChatDriver.waitFor(() -> AppDriver.visibleTexts(form).contains("Primary") && AppDriver.visibleTexts(form).contains("Student"));
        return form;
    }

    /**
     * Each call clicks the CheckBox and so toggles it. Ticking the same label twice leaves it as
     * it started.
     */
    private static void tick(AddAnnouncementActivity form, int list, String label) {
        RecyclerView rv = form.findViewById(list);
        ((CheckBox) AppDriver.find(rv, label)).performClick();
        AppDriver.idleUntil(() -> true, 0);
    }

    @Test
    public void aWrittenAnnouncementReachesTheChosenRoleAndShowsInTheFeed() {
        AddAnnouncementActivity form = openForm();
        AppDriver.type(form, R.id.edtAnnouncementText, "Sports day on Friday");
        tick(form, R.id.rvSelectDepartment, "Primary");

        // Publishing with no role is refused.
        AppDriver.click(form, R.id.btnPublish);
        // The refusal is read from the latest toast: text and a department alone do not publish.
        assertEquals(form.getString(R.string.selectRoleAnnouncement_chat), ShadowToast.getTextOfLatestToast());

        tick(form, R.id.rvSelectRole, "Student");
        form.findViewById(R.id.cb_show_audience).performClick();
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(form).stream().anyMatch(t -> t.startsWith("Green Valley School - 1 Users"))));

        AppDriver.click(form, R.id.btnPublish);
        assertTrue(ChatDriver.waitFor(form::isFinishing));
        JsonObject stored = ChatDriver.server.store().find("announcements", "description", "Sports day on Friday");
        // The Student role is stored as "3", and the Primary department as id 31 in a one-element
        // array.
        assertEquals("3", Json.str(stored, "roles"));
        assertEquals("[31]", Json.arr(stored, "department_ids").toString());

        // Back on the feed, which reloads as it comes to the front.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(feed);
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(feed).stream().anyMatch(t -> t.contains("Sports day on Friday"))));
    }

    /** An announcement by SMS: an institute whose balance falls short of its recipients holds the publish back, whichever institute comes first. */
    @Test
    public void anSmsAnnouncementWaitsUntilEachChosenInstitutesBalanceCoversIt() {
        // Signs in as faculty at a named institute, and the form opens from there.
        AddAnnouncementActivity form = openForm(ChatDriver.signInAt("9000000002", "faculty123", "Green Valley School"));
        AppDriver.type(form, R.id.edtAnnouncementText, "Staff meeting at noon");
        // Each click toggles a box. The audience check below confirms that these three clicks end
        // with both institutes selected.
        tick(form, R.id.rvSelectInstitute, "Green Valley School");
        tick(form, R.id.rvSelectInstitute, "Old Town Academy");
        tick(form, R.id.rvSelectInstitute, "Green Valley School");
        tick(form, R.id.rvSelectDepartment, "General");
        tick(form, R.id.rvSelectDepartment, "Primary");
        tick(form, R.id.rvSelectRole, "Faculty");
        form.findViewById(R.id.cb_send_sms).performClick();
        form.findViewById(R.id.cb_show_audience).performClick();
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(form).stream().anyMatch(t -> t.startsWith("Old Town Academy - 1 Users"))
                && AppDriver.visibleTexts(form).stream().anyMatch(t -> t.startsWith("Green Valley School - 1 Users"))));

        // Old Town Academy has no SMS left.
        AppDriver.click(form, R.id.btnPublish);
        // With the short institute still selected, publishing shows the not-enough-SMS toast and
        // the form stays open.
        assertEquals(form.getString(R.string.notEnoughSms_chat), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());

        // Unticking the short institute removes its audience line while the other remains.
        // Publishing then goes through, and send_sms is stored as "1".
        tick(form, R.id.rvSelectInstitute, "Old Town Academy");
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(form).stream().noneMatch(t -> t.startsWith("Old Town Academy - "))
                && AppDriver.visibleTexts(form).stream().anyMatch(t -> t.startsWith("Green Valley School - 1 Users"))));
        AppDriver.click(form, R.id.btnPublish);
        assertTrue(ChatDriver.waitFor(form::isFinishing));
        assertEquals("1", Json.str(ChatDriver.server.store().find("announcements", "description", "Staff meeting at noon"), "send_sms"));
    }

    @Test
    public void aHeldRecordingIsPublishedAndASlideCancelsIt() throws Exception {
        // Every media source reports a 2000 ms length to the shadow player, so the recorded clip's
        // player has a known duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // RECORD_AUDIO is granted up front, so holding the mic starts recording without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AddAnnouncementActivity form = openForm();
        tick(form, R.id.rvSelectDepartment, "Primary");
        tick(form, R.id.rvSelectRole, "Parent");
        View mic = form.findViewById(R.id.input_holder);
        // Laying the mic out 1000 wide by 100 high puts the x values used below, and y = 50,
        // inside it.
        mic.layout(0, 0, 1000, 100);

        // Held, slid toward the start past the cancel distance, let go: nothing is kept.
        touch(mic, MotionEvent.ACTION_DOWN, 900);
        // Text is written into the recorder's output file while the press is held, so the file
        // that gets uploaded holds known bytes.
        Files.write(new File(ChatDriver.recorderFile(form)).toPath(), "cancelled".getBytes());
        // Moving from x = 900 to 500 slides 400 pixels toward the start, past the cancel distance.
        // The release therefore keeps nothing, and the text card shows again.
        touch(mic, MotionEvent.ACTION_MOVE, 500);
        touch(mic, MotionEvent.ACTION_UP, 500);
        assertTrue(form.findViewById(R.id.cardTextAnnouncement).isShown());

        touch(mic, MotionEvent.ACTION_DOWN, 900);
        Files.write(new File(ChatDriver.recorderFile(form)).toPath(), "parents meeting".getBytes());
        // This release is only 20 pixels from the press, so the clip is kept and the player
        // replaces the text card.
        touch(mic, MotionEvent.ACTION_UP, 880);
        assertTrue(form.findViewById(R.id.player_layout_container).isShown());
        assertTrue(!form.findViewById(R.id.cardTextAnnouncement).isShown());

        AppDriver.click(form, R.id.btnPublish);
        assertTrue(ChatDriver.waitFor(form::isFinishing));
        // The Parent role, stored as "4", finds the new announcement. Its audio_name is cut just
        // after "/download" to get the files-table path; for example, a value ending in
        // /download/media/7_a gives /media/7_a.
        JsonObject stored = ChatDriver.server.store().find("announcements", "roles", "4");
        String audio = Json.str(stored, "audio_name");
        assertEquals("parents meeting", Json.str(ChatDriver.server.store().find("files", "path", audio.substring(audio.indexOf("/download/") + "/download".length())), "text"));
    }

    /**
     * Builds one MotionEvent with the given action and x at y = 50, dispatches it to the view and
     * recycles it. It then gives pending work a pass, so the form reacts before the next step.
     */
    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, 50, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        AppDriver.idleUntil(() -> true, 0);
    }
}
