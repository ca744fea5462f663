/*
 * Exercises the admin's voice-call screens: recording and storing a template; downloading,
 * playing, filtering and deleting one; and sending a call to a chosen class. Each test signs in,
 * opens the sender from the dashboard and reaches the template list through the sender's
 * choose-voice card. Because the test drives both activities itself, results between screens are
 * handed back by hand with receiveResult. Assertions read the stub server's voice_templates,
 * files, voice_calls and voice_credits tables to confirm what the app sent. Playback runs on
 * Robolectric's media player shadow, configured before every test.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.voiceMessage.activity.AddVoiceMessgaeActivity;
import com.dordazo.voiceMessage.activity.SendVoiceMessageActivity;
import com.dordazo.voiceMessage.activity.VoiceMessageListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import host.AppDriver;
import stubserver.Json;

/** Voice calls: the admin records a template, browses, plays and deletes templates, and sends a voice call to a class. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    @Before
    public void mediaPlays() {
        // Every file the device's player is handed plays for 3 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    private SendVoiceMessageActivity openSender(Activity home) {
        ((DashboardActivity) home).dashboardOptionSelection(R.drawable.ic_voice_message);
        return AppDriver.followTo(SendVoiceMessageActivity.class, 10000);
    }

    private VoiceMessageListActivity openTemplates(SendVoiceMessageActivity sender) {
        AppDriver.click(sender, R.id.cvChooseVoice);
        VoiceMessageListActivity list = AppDriver.followTo(VoiceMessageListActivity.class, 10000);
        // Waits until the adapter holds at least one template, so later row lookups find a bound
        // row.
        ChatDriver.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvVoiceMessageList)).getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aRecordedTemplateIsAddedToTheList() throws Exception {
        SendVoiceMessageActivity sender = openSender(ChatDriver.signIn("9000000001", "admin123"));
        VoiceMessageListActivity list = openTemplates(sender);
        AppDriver.click(list, R.id.fabAddVoice);
        AddVoiceMessgaeActivity add = AppDriver.followTo(AddVoiceMessgaeActivity.class, 10000);

        // Add with nothing recorded is refused.
        AppDriver.type(add, R.id.etVoiceMessgeTitle, "Fees due on Friday");
        AppDriver.click(add, R.id.btnAddVoiceNote);
        assertEquals(add.getString(R.string.pleaseRecordVoice), ShadowToast.getTextOfLatestToast());

        AppDriver.click(add, R.id.start_record);
        // Starting the recorder asks for runtime permissions, and granting them lets that click go
        // on.
        AppDriver.allowRequestedPermissions(add);
        // The microphone is the device's: what it would have written to the recorder's file.
        Files.write(new File(ChatDriver.recorderFile(add)).toPath(), "fees voice".getBytes());
        // The second tap on the same control stops the recording.
        AppDriver.click(add, R.id.start_record);
        assertTrue(add.findViewById(R.id.selectedVoice).isShown());
        assertEquals("00:03", ((android.widget.TextView) add.findViewById(R.id.tvTotalDuration)).getText().toString());

        AppDriver.click(add, R.id.btnAddVoiceNote);
        // The add screen finishes only after the server has accepted the upload.
        ChatDriver.waitFor(add::isFinishing);
        JsonObject stored = ChatDriver.server.store().find("voice_templates", "announcement_name", "Fees due on Friday");
        assertEquals("1", Json.str(stored, "is_active"));
        String path = Json.str(stored, "announcement_path");
        // The stored path is a download URL. Cutting at "/download/" while keeping its slash turns
        // ".../download/media/a.mp3" into "/media/a.mp3", the key of the files table.
        assertEquals("fees voice", Json.str(ChatDriver.server.store().find("files", "path", path.substring(path.indexOf("/download/") + "/download".length())), "text"));

        // Hands the add screen's result to the list by hand, so the list reloads and shows the new
        // title.
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(list).contains("Fees due on Friday")));
    }

    @Test
    public void aTemplateIsDownloadedPlayedAndDeleted() {
        SendVoiceMessageActivity sender = openSender(ChatDriver.signIn("9000000001", "admin123"));
        VoiceMessageListActivity list = openTemplates(sender);
        View row = ChatDriver.row(list.findViewById(R.id.rvVoiceMessageList), 0);
        assertTrue(AppDriver.visibleTexts(list).contains("School closed tomorrow"));

        // First tap fetches the file from the server, the next one plays it.
        row.findViewById(R.id.ivVoicePlay).performClick();
        // The play button's tag turns to "1" once the file is on the device; only then does a
        // second tap play instead of download.
        assertTrue(ChatDriver.waitFor(() -> "1".equals(ChatDriver.row(list.findViewById(R.id.rvVoiceMessageList), 0).findViewById(R.id.ivVoicePlay).getTag())));
        ChatDriver.row(list.findViewById(R.id.rvVoiceMessageList), 0).findViewById(R.id.ivVoicePlay).performClick();
        AppDriver.idleUntil(() -> true, 0);
        // The player is read through a static field, so its state can be checked without reaching
        // the adapter.
        assertTrue(com.dordazo.voiceMessage.player.VoicePlayer.player.isPlaying());
        // Searching while it plays binds the row again; playback goes on.
        AppDriver.type(list, R.id.etSearchVoice, "Fees");
        // No seeded template matches "Fees", so the list empties; clearing the query then brings
        // the row back.
        ChatDriver.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rvVoiceMessageList)).getAdapter().getItemCount() == 0);
        AppDriver.type(list, R.id.etSearchVoice, "");
        // Fetching the row forces it to be laid out and bound again before playback is checked.
        ChatDriver.row(list.findViewById(R.id.rvVoiceMessageList), 0);
        assertTrue(com.dordazo.voiceMessage.player.VoicePlayer.player.isPlaying());

        // A long press asks to delete, and the dialog's positive button confirms.
        ChatDriver.row(list.findViewById(R.id.rvVoiceMessageList), 0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ChatDriver.waitFor(() -> list.findViewById(R.id.tvNoVoiceMessage).isShown()));
        // 911 is the id that the "School closed tomorrow" template carries, as the send test also
        // checks.
        assertNull(ChatDriver.server.store().find("voice_templates", "id", "911"));
    }

    /** Titles the call "Closure" and picks every standard and, of their classes, Std 5 - A. */
    private void titleForStd5A(SendVoiceMessageActivity sender) {
        AppDriver.type(sender, R.id.etVoiceMessageTitle, "Closure");
        AppDriver.type(sender, R.id.etVoiceMessageDescription, "Rain holiday");
        AppDriver.click(sender, R.id.txtDropDownStandard);
        ChatDriver.tickAndConfirm("Select All");
        AppDriver.click(sender, R.id.txtDropDownClass);
        ChatDriver.tickAndConfirm("Std 5 - A");
    }

    @Test
    public void aVoiceCallGoesToTheChosenClassAndUsesCredit() {
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        ChatDriver.downloadPrimary(home);
        SendVoiceMessageActivity sender = openSender(home);
        // Waits for the credit balance of 50 to show before the form is filled.
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(sender).contains("50")));

        titleForStd5A(sender);
        // The whole class, not one of its subjects.
        AppDriver.click(sender, R.id.txtDropDownSubject);
        ChatDriver.tickAndConfirm("Class Wise");
        // Ticks the student audience so the call has recipients; without it the server refuses, as
        // the last test shows.
        sender.findViewById(R.id.checkBoxStudent).performClick();

        // Send with no template is refused.
        AppDriver.click(sender, R.id.btnSendVoiceNote);
        assertEquals("Please select voice template", ShadowToast.getTextOfLatestToast());

        VoiceMessageListActivity list = openTemplates(sender);
        AppDriver.tapText(list, "School closed tomorrow");
        // The chosen template comes back to the sender the same way the add screen's result
        // reached the list.
        shadowOf(sender).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppDriver.click(sender, R.id.btnSendVoiceNote);

        assertTrue(ChatDriver.waitFor(sender::isFinishing));
        JsonObject call = ChatDriver.server.store().find("voice_calls", "title", "Closure");
        // The class's teacher and its student, each with a mobile number.
        assertEquals("[\"102\",\"103\"]", Json.arr(call, "audience").toString());
        assertEquals("911", Json.str(call, "template_id"));
        // The balance shown as 50 before sending is expected to read 48 after a call to the two
        // recipients above.
        assertEquals("48", Json.str(ChatDriver.server.store().find("voice_credits", "institute_id", "1"), "voice_credit"));
    }

    @Test
    public void aCallTheServerRefusesKeepsTheForm() {
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        ChatDriver.downloadPrimary(home);
        SendVoiceMessageActivity sender = openSender(home);
        titleForStd5A(sender);
        VoiceMessageListActivity list = openTemplates(sender);
        AppDriver.tapText(list, "School closed tomorrow");
        shadowOf(sender).receiveResult(list.getIntent(), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        // No one to call is ticked: the server's reason is shown and the form stays to be completed.
        AppDriver.click(sender, R.id.btnSendVoiceNote);
        // The server's refusal arrives asynchronously as a toast, so it is polled for.
        assertTrue(ChatDriver.waitFor(() -> "Please select the audience.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(sender.isFinishing());
        // The title typed earlier is still in the form, ready to be completed.
        assertTrue(AppDriver.visibleTexts(sender).contains("Closure"));
    }
}
