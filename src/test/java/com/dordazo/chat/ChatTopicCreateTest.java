package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activityViews.SettingActivity;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.communicationModule.activity.CreateTopicSelectedUsersActivity;
import com.dordazo.communicationModule.activity.InboxChatMainScreenActivity;
import com.dordazo.communicationModule.activity.InboxSelectUserActivity;
import com.dordazo.communicationModule.activity.MessageInformationActivity;
import com.dordazo.communicationModule.activityDialog.CreateNewTopicActivityDialog;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import stubserver.Json;

/** Over the chat server's socket: a new topic, a message in it, and who got the message. */
@RunWith(RobolectricTestRunner.class)
public class ChatTopicCreateTest {

    @After
    public void disconnect() {
        SocketIOManager.getInstance(RuntimeEnvironment.getApplication()).disconnectSocketIO();
    }

    /** Stores the topic "Exam duty" (t-9) with its creator and members, as the chat server keeps it. */
    private static void storeExamDutyTopic(String createdBy, String createdByName, String... memberIds) {
        JsonArray members = new JsonArray();
        for (String id : memberIds) members.add(id);
        ChatDriver.server.store().add("chat_topics", Json.obj("id", "t-9", "institute_id", "1", "tn", "Exam duty", "tcategory", 932,
                "created_by", createdBy, "created_by_name", createdByName, "created_at", "2026-12-18T07:00:00.000Z", "members", members));
    }

    /** The user's one topic is stored, with its creator, which the list's rows read. */
    private static boolean topicStored(String instituteUserId) {
        java.util.List<com.dordazo.socket.roomDatabase.model.RoomTopicDataTable> rows = ChatDatabase.getInstance().getRoomTopicTable().getDESCAll(instituteUserId);
        return rows.size() == 1 && rows.get(0).getCreatedById() != null;
    }

    /** Anita signs in, connected to the chat server, and opens her topic "Exam duty". */
    private static InboxChatMainScreenActivity openExamDutyAsAnita() {
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        storeExamDutyTopic("101", "Anita Admin", "101", "102");
        assertTrue(ChatDriver.waitFor(() -> "s-101".equals(com.mpt.storage.SharedPreferenceUtil.getString("socket_user_id", ""))));
        return openTopic(home, "101", "Exam duty");
    }

    /** The communication tile's topic list, pulled from the server until it shows the user's one topic, which is opened. */
    private static InboxChatMainScreenActivity openTopic(Activity home, String instituteUserId, String name) {
        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        topics.onRefresh();
        ChatDriver.waitFor(() -> topicStored(instituteUserId));
        topics.onRefresh();
        ChatDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains(name));
        AppDriver.tapText(topics, name);
        return AppDriver.followTo(InboxChatMainScreenActivity.class, 10000);
    }

    @Test
    public void aTopicCreatedOverTheSocketShowsInTheList() {
        ChatDriver.signIn("9000000001", "admin123");
        // The app started again by the signed-in user connects to the chat server.
        Activity home = ChatDriver.restartConnected("s-101");

        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        assertTrue(topics.findViewById(R.id.floatingCreateInboxTopic).isShown());
        AppDriver.click(topics, R.id.floatingCreateInboxTopic);
        InboxSelectUserActivity select = AppDriver.followTo(InboxSelectUserActivity.class, 10000);
        SearchView search = select.findViewById(R.id.userSearch);
        ChatDriver.waitFor(() -> { search.setQuery("far", false); return AppDriver.visibleTexts(select).contains("Farhan Faculty"); });
        AppDriver.tapText(select, "Farhan Faculty");
        AppDriver.tapText(select, "Next");
        CreateTopicSelectedUsersActivity create = AppDriver.followTo(CreateTopicSelectedUsersActivity.class, 10000);

        AppDriver.type(create, R.id.edtTopic, "Sports team");
        // No category picked: refused. (The button reads as the screen's title, which tapping by word would find first.)
        assertNotNull(AppDriver.find(create.findViewById(R.id.cvNext), "Create Topic"));
        AppDriver.click(create, R.id.cvNext);
        assertEquals(create.getString(R.string.plz_select_category), ShadowToast.getTextOfLatestToast());
        AppDriver.tapText(create, "Select category");
        AppDriver.idleUntil(() -> true, 1000);
        ChatDriver.row(create.findViewById(R.id.recyclerViewTopicListing), 1);
        AppDriver.tapText(create, "Staff");
        AppDriver.click(create, R.id.cvNext);

        assertTrue(ChatDriver.waitFor(create::isFinishing));
        assertEquals("Topic is created.", ShadowToast.getTextOfLatestToast());
        JsonObject topic = ChatDriver.server.store().find("chat_topics", "tn", "Sports team");
        assertEquals("[\"101\",\"102\"]", Json.arr(topic, "members").toString());
        assertEquals("932", Json.str(topic, "tcategory"));

        // Pulling the list asks the server for the user's topics.
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> topicStored("101")));
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains("Sports team")));
    }

    @Test
    public void aSentMessageIsEchoedAndItsInfoTellsWhoGotIt() {
        ChatDriver.signIn("9000000001", "admin123");
        storeExamDutyTopic("102", "Farhan Faculty", "101", "102");
        Activity home = ChatDriver.restartConnected("s-101");
        InboxChatMainScreenActivity chat = openTopic(home, "101", "Exam duty");

        AppDriver.type(chat, R.id.etChatMessage, "Who takes room 4?");
        AppDriver.click(chat, R.id.imgSendMessage);
        // The server's echo marks it sent.
        assertTrue(ChatDriver.waitFor(() -> ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByTopicID("t-9").get(0).getMessageStatus() == 1));
        JsonObject sent = ChatDriver.server.store().find("chat_messages", "msg", "Who takes room 4?");
        // Farhan's phone got it.
        sent.getAsJsonObject("delivered").addProperty("102", "2026-12-18T09:30:00.000Z");

        RecyclerView messages = chat.findViewById(R.id.recyclerViewChatMessages);
        ChatDriver.waitFor(() -> messages.getChildCount() > 0);
        View row = messages.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0);
        messages.dispatchTouchEvent(down);
        AppDriver.idleUntil(() -> chat.findViewById(R.id.imgMenuChatDetailsMessage).isShown(), 2000);
        messages.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_CANCEL, row.getLeft() + 10, row.getTop() + 10, 0));
        AppDriver.click(chat, R.id.imgMenuChatDetailsMessage);
        MessageInformationActivity info = AppDriver.followTo(MessageInformationActivity.class, 10000);
        RecyclerView users = info.findViewById(R.id.recyclerViewUserList);
        View farhan = ChatDriver.row(users, 0);
        assertTrue(AppDriver.find(farhan, "Farhan Faculty") != null);
        assertTrue(AppDriver.find(farhan, com.dordazo.Utils.CommonUtils.convertTimeStampIntoTimeAndDay("2026-12-18T09:30:00.000Z")) != null);
    }

    /** On a device that has none of the topic yet, its last message, unread count, messages and members come from the server, and Remove Topic takes it away. */
    @Test
    public void aTopicOpenedOnAnotherDeviceShowsItsMessagesAndMembersAndIsRemoved() throws Exception {
        ChatDriver.signIn("9000000001", "admin123");
        storeExamDutyTopic("102", "Farhan Faculty", "102", "101");
        // Farhan's profile picture, a file the server holds.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        ChatDriver.server.store().add("files", Json.obj("path", "/media/farhan.png", "content_type", "image/png", "text", new String(png.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1)));
        ChatDriver.server.store().instituteUser("102").addProperty("profile_pic", "https://files.edusuite.example/download/media/farhan.png");
        ChatDriver.server.store().add("chat_messages", Json.obj("id", "m-5", "tid", "t-9", "from", "s-102", "from_un", "Farhan Faculty",
                "msg", "Room 4 needs a second invigilator", "type", 0, "cd", "2026-12-18T07:05:00.000Z", "t_id", "x1",
                "delivered", new JsonObject(), "seen", new JsonObject()));
        ChatDriver.server.store().add("chat_messages", Json.obj("id", "m-6", "tid", "t-9", "from", "s-102", "from_un", "Farhan Faculty",
                "msg", "Bring the seating chart", "type", 0, "cd", "2026-12-18T07:06:00.000Z", "t_id", "x2",
                "delivered", new JsonObject(), "seen", new JsonObject()));
        Activity home = ChatDriver.restartConnected("s-101");
        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        topics.onRefresh();
        ChatDriver.waitFor(() -> topicStored("101"));
        topics.onRefresh();
        ChatDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains("Exam duty"));
        // Its row: Farhan's last message after his name, and his two she has not seen.
        assertTrue(AppDriver.visibleTexts(topics).contains("Farhan Faculty : Bring the seating chart"));
        assertTrue(AppDriver.find(ChatDriver.row(topics.findViewById(R.id.rvInboxTopicUserList), 0), "2") != null);
        AppDriver.tapText(topics, "Exam duty");
        InboxChatMainScreenActivity chat = AppDriver.followTo(InboxChatMainScreenActivity.class, 10000);

        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(chat).contains("Room 4 needs a second invigilator")));
        AppDriver.click(chat, R.id.imgMenuChat);
        RecyclerView sheet = chat.findViewById(R.id.rvUserList);
        assertTrue(AppDriver.find(ChatDriver.row(sheet, 0), "Farhan Faculty") != null);
        // beside his name, his picture (not the placeholder)
        android.widget.ImageView picture = ChatDriver.row(sheet, 0).findViewById(R.id.imgProPic);
        assertTrue(AppDriver.idleUntil(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000));
        assertTrue(AppDriver.find(ChatDriver.row(sheet, 1), "Anita Admin") != null);
        chat.onBackPressed();
        // Read: her next pull shows no unread count.
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> !ChatDriver.row(topics.findViewById(R.id.rvInboxTopicUserList), 0).findViewById(R.id.txtUnreadCount).isShown()));

        View row = ChatDriver.row(topics.findViewById(R.id.rvInboxTopicUserList), 0);
        row.findViewById(R.id.llMainContainer).performLongClick();
        AppDriver.idleUntil(() -> true, 0);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ChatDriver.waitFor(() -> ChatDatabase.getInstance().getRoomTopicTable().getDESCAll("101").isEmpty()));
        assertTrue(ChatDriver.waitFor(() -> !AppDriver.visibleTexts(topics).contains("Exam duty")));
        // Anita left Farhan's topic; it stays his.
        assertEquals("[\"102\"]", Json.arr(ChatDriver.server.store().find("chat_topics", "id", "t-9"), "members").toString());
    }

    /** A topic removed while a member's phone was off leaves her list at her next pull, which redraws it. */
    @Test
    public void aTopicRemovedWhileAMemberWasAwayLeavesHerListOnHerNextPull() {
        ChatDriver.signIn("9000000001", "admin123");
        storeExamDutyTopic("102", "Farhan Faculty", "101", "102");
        AppDriver.click(ChatDriver.restartConnected("s-101"), R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains("Exam duty")));

        // Farhan removes his topic while Anita's phone is off: she is sent nothing then.
        ChatDriver.server.store().remove("chat_topics", "id", "t-9");
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> !AppDriver.visibleTexts(topics).contains("Exam duty")));
        assertTrue(ChatDatabase.getInstance().getRoomTopicTable().getDESCAll("101").isEmpty());
    }

    /** A file picked in a topic while connected is uploaded and sent at once; the other member downloads and opens it. */
    @Test
    public void aPickedFileIsSentAtOnceAndTheOtherMemberOpensIt() throws Exception {
        InboxChatMainScreenActivity chat = openExamDutyAsAnita();
        java.io.File roster = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "duty_roster.pdf");
        // A PDF's second line holds bytes of 0x80 and over, which reach him unchanged.
        java.nio.file.Files.write(roster.toPath(), "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\nduty roster".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        AppDriver.click(chat, R.id.linearAttachmentDocument);
        android.content.Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(roster)));
        // The file goes up and into the topic; the server's echo marks it sent.
        assertTrue(ChatDriver.waitFor(() -> ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByTopicID("t-9").get(0).getMessageStatus() == 1));
        assertEquals("2", Json.str(ChatDriver.server.store().find("chat_messages", "tid", "t-9"), "type"));

        // Farhan signs in and opens the topic: he downloads the file and opens it.
        chat.startActivity(new android.content.Intent(chat, SettingActivity.class));
        SettingActivity settings = AppDriver.followTo(SettingActivity.class, 10000);
        AppDriver.click(settings, R.id.btnLogout);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Activity login = AppDriver.followTo(com.dordazo.authenticationModule.AuthenticationLoginActivity.class, 10000);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("+91"), 10000);
        AppDriver.type(login, R.id.edtMobileNumber, "9000000002");
        AppDriver.type(login, R.id.edtPassword, "faculty123");
        AppDriver.click(login, R.id.btnLogin);
        // He is faculty of two institutes: this one.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("Green Valley School"), 10000);
        AppDriver.tapText(login, "Green Valley School");
        AppDriver.click(login, R.id.txtBottomSheetApply);
        Activity farhan = AppDriver.followTo(com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity.class, 10000);
        assertTrue(ChatDriver.waitFor(() -> "s-102".equals(com.mpt.storage.SharedPreferenceUtil.getString("socket_user_id", ""))));
        ChatDriver.waitFor(() -> farhan.findViewById(R.id.lytCommunication) != null);
        InboxChatMainScreenActivity hisChat = openTopic(farhan, "102", "Exam duty");
        RecyclerView messages = hisChat.findViewById(R.id.recyclerViewChatMessages);
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(hisChat).stream().anyMatch(t -> t.endsWith("_duty_roster.pdf"))));
        ChatDriver.row(messages, 0).findViewById(R.id.ivFileDownloadIcon).performClick();
        String received = com.dordazo.socket.utils.FileOperation.getInstance().getReceiverFilePath(hisChat);
        assertTrue(ChatDriver.waitFor(() -> {
            java.io.File[] got = new java.io.File(received).listFiles((dir, name) -> name.endsWith("_duty_roster.pdf"));
            return got != null && got.length == 1 && got[0].length() == roster.length();
        }));
        java.io.File copy = new java.io.File(received).listFiles((dir, name) -> name.endsWith("_duty_roster.pdf"))[0];
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(roster.toPath()), java.nio.file.Files.readAllBytes(copy.toPath()));
        ChatDriver.row(messages, 0).performClick();
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    /** The camera icon beside the message box takes a photo, which goes to the topic as an image. */
    @Test
    public void aPhotoTakenInATopicIsSentAsAnImage() throws Exception {
        InboxChatMainScreenActivity chat = openExamDutyAsAnita();

        // The attach sheet's Camera opens the camera too; that photo is not taken.
        ChatDriver.tapIcon(chat, R.drawable.ic_chat_attach);
        AppDriver.tapText(chat, "Camera");
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
        ChatDriver.tapIcon(chat, R.drawable.ic_chat_camera);
        android.content.Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes its JPEG where it was told, and answers with no data.
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        AppDriver.jpeg(jpeg, android.graphics.Color.GREEN);
        try (java.io.OutputStream out = chat.getContentResolver().openOutputStream(camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT))) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);

        // The photo goes up and into the topic as an image; the server's echo marks it sent.
        assertTrue(ChatDriver.waitFor(() -> ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByTopicID("t-9").get(0).getMessageStatus() == 1));
        JsonObject sent = ChatDriver.server.store().find("chat_messages", "tid", "t-9");
        assertEquals("1", Json.str(sent, "type"));
        JsonObject kept = ChatDriver.server.store().find("files", "path", Json.str(sent, "msg").substring(Json.str(sent, "msg").indexOf("/chat/")));
        org.junit.Assert.assertArrayEquals(jpeg.toByteArray(), Json.str(kept, "text").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /** The topic list's New topic opens the one-screen form; its topic goes over the socket with the users it found and the category picked. */
    @Test
    public void theNewTopicFormCreatesATopicOverTheSocket() {
        ChatDriver.signIn("9000000001", "admin123");
        Activity home = ChatDriver.restartConnected("s-101");
        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        shadowOf(topics).clickMenuItem(R.id.action_new_topic);
        CreateNewTopicActivityDialog form = AppDriver.followTo(CreateNewTopicActivityDialog.class, 10000);

        AppDriver.tapText(form, "Start now");
        assertEquals(form.getString(R.string.please_enter_topic), ShadowToast.getTextOfLatestToast());
        AppDriver.type(form, R.id.edtTopic, "Bus duty");
        AppDriver.type(form, R.id.edtSearchUser, "far");
        assertTrue(ChatDriver.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && AppDriver.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Farhan Faculty") != null));
        AppDriver.tapText(form, "Select category");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(form).contains("Staff"), 10000));
        AppDriver.tapText(form, "Staff");
        AppDriver.click(form, R.id.btnStartNow);
        assertTrue(ChatDriver.waitFor(() -> ChatDriver.server.store().find("chat_topics", "tn", "Bus duty") != null));
        JsonObject topic = ChatDriver.server.store().find("chat_topics", "tn", "Bus duty");
        assertEquals("[\"101\",\"102\"]", Json.arr(topic, "members").toString());
        assertEquals("932", Json.str(topic, "tcategory"));

        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> topicStored("101")));
        topics.onRefresh();
        assertTrue(ChatDriver.waitFor(() -> AppDriver.visibleTexts(topics).contains("Bus duty")));
    }

    /** The app connects to the chat server again while its last connection is still being made: that one is closed, so only the newest connects. */
    @Test
    public void connectingAgainWhileStillConnectingClosesTheUnfinishedConnection() throws Exception {
        ChatDriver.signIn("9000000001", "admin123");
        assertTrue(ChatDriver.waitFor(() -> "s-101".equals(com.mpt.storage.SharedPreferenceUtil.getString("socket_user_id", ""))));
        SocketIOManager manager = SocketIOManager.getInstance(RuntimeEnvironment.getApplication());
        java.lang.reflect.Field current = SocketIOManager.class.getDeclaredField("mSocket");
        current.setAccessible(true);
        manager.connectSocketIOWithServer("https://chat.edusuite.example:4000/");
        io.socket.client.Socket unfinished = (io.socket.client.Socket) current.get(null);
        manager.connectSocketIOWithServer("https://chat.edusuite.example:4000/");
        io.socket.client.Socket newest = (io.socket.client.Socket) current.get(null);
        assertTrue(ChatDriver.waitFor(newest::connected));
        assertFalse(AppDriver.idleUntil(unfinished::connected, 3000));
    }
}
