/*
 * Drives the app's chat screens under Robolectric: each test signs in through the driver, feeds
 * chat packets straight into the socket handler, and then reads the screen or the Room chat
 * database. The openTopic helper gives the user a socket id, stores a topic and one message, then
 * walks from the dashboard's communication tile through the topic list into the message screen;
 * three tests start from it. Sent messages are checked in the stored rows of topic t1, whose
 * status is 0 until the server's echo arrives and 1 after it.
 */
package com.dordazo.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.communicationModule.activity.InboxChatMainScreenActivity;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.AppDriver;

/** The topic list's row opens the topic's messages; sending one, and its echo. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The admin (socket id s-101, as the chat server names institute user 101) is in topic t1 with Meera (s-7), who wrote once. */
    private InboxChatMainScreenActivity openTopic() throws Exception {
        Activity home = ChatDriver.signIn("9000000001", "admin123");
        // The CUR packet goes first because it sets the user's socket id, which the sent message's
        // sender id is later expected to equal.
        ChatDriver.socketSends("{\"en\":\"CUR\",\"data\":{\"_id\":\"s-101\"}}");
        // DTCLR carries the topic list in conv and the members' join records in nodata; the topic
        // has to be stored before the list screen opens so that its row is there to tap.
        ChatDriver.socketSends("{\"en\":\"DTCLR\",\"data\":{\"nodata\":[{\"tid\":\"t1\",\"un\":\"Meera\",\"jd\":\"2026-12-18T07:00:00.000Z\"}],"
                + "\"conv\":[{\"_id\":\"t1\",\"tn\":\"Sports Day\",\"msg\":\"See you at 9\",\"uc\":1,\"type\":0,\"cd\":\"2026-12-18T08:00:00.000Z\","
                + "\"from\":\"s-7\",\"from_un\":\"Meera\",\"tcategory\":2,\"mcount\":2,\"mems\":[{\"un\":\"Meera\"},{\"un\":\"Ravi\"}]}]}}");
        // DTCR carries the topic's earlier messages; this one message is the text the last wait of
        // this helper looks for.
        ChatDriver.socketSends("{\"en\":\"DTCR\",\"data\":{\"mdata\":[{\"_id\":\"m1\",\"from\":\"s-7\",\"tid\":\"t1\",\"type\":0,"
                + "\"msg\":\"See you at 9\",\"cd\":\"2026-12-18T08:00:00.000Z\",\"from_un\":\"Meera\"}]}}");

        AppDriver.click(home, R.id.lytCommunication);
        ChatTopicListActivity topics = AppDriver.followTo(ChatTopicListActivity.class, 10000);
        AppDriver.tapText(topics, "Sports Day");
        InboxChatMainScreenActivity chat = AppDriver.followTo(InboxChatMainScreenActivity.class, 10000);
        ChatDriver.waitFor(() -> AppDriver.visibleTexts(chat).contains("See you at 9"));
        return chat;
    }

    private static List<RoomChatMsgTable> stored() {
        // The tests read element 0 as the message just sent, so they rely on this query putting
        // the newest row first.
        return ChatDatabase.getInstance().getRoomChatMessageTable().getChatMessageByTopicID("t1");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void topicRowOpensItsMessagesAndASentMessageWaitsForTheServer() throws Exception {
        InboxChatMainScreenActivity chat = openTopic();
        assertTrue(AppDriver.visibleTexts(chat).contains("Meera"));
        assertEquals("t1", InboxChatMainScreenActivity.topicID);
        // Attach, camera and scroll-to-bottom each show their own icon.
        java.util.Set<android.graphics.drawable.Drawable.ConstantState> icons = new java.util.HashSet<>();
        // Views showing the same drawable resource share a constant state, so collecting the
        // states into a set counts distinct icons: a shared icon would leave fewer than 3.
        for (int id : new int[] {R.id.imgAttachements, R.id.imgCamera, R.id.ivBottomScroll}) icons.add(((android.widget.ImageView) chat.findViewById(id)).getDrawable().getConstantState());
        assertEquals(3, icons.size());

        AppDriver.type(chat, R.id.etChatMessage, "I will bring the flags");
        AppDriver.click(chat, R.id.imgSendMessage);

        assertTrue(AppDriver.visibleTexts(chat).contains("I will bring the flags"));
        // Read at once after the click, before any echo, so the row is still the locally stored
        // pending copy.
        RoomChatMsgTable mine = stored().get(0);
        assertEquals("I will bring the flags", mine.getMessage());
        assertEquals("s-101", mine.getSenderId());
        // Status 0 means the server has not yet confirmed the message.
        assertEquals(0, mine.getMessageStatus());

        // The scroll-to-bottom arrow, drawn over the messages, shows on one's own bubbles and on others'.
        android.graphics.Bitmap arrow = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        // The arrow is drawn into its own 48 px bitmap so one of its pixels can be read as the
        // arrow's colour.
        android.graphics.drawable.Drawable icon = ((android.widget.ImageView) chat.findViewById(R.id.ivBottomScroll)).getDrawable();
        icon.setBounds(0, 0, 48, 48);
        icon.draw(new android.graphics.Canvas(arrow));
        int arrowColor = arrow.getPixel(24, 22);
        for (String text : new String[] {"I will bring the flags", "See you at 9"}) {
            android.view.View bubble = AppDriver.find(chat.getWindow().getDecorView(), text);
            while (bubble.getId() != R.id.linearMessageContainer) bubble = (android.view.View) bubble.getParent();
            // The bubble's background must be a plain ColorDrawable; any other kind fails the test
            // with a ClassCastException.
            int bubbleColor = ((android.graphics.drawable.ColorDrawable) bubble.getBackground()).getColor();
            // The contrast ratio runs from 1 for identical colours up to 21 for black on white, so
            // above 3 requires the arrow to stand out against both bubble colours.
            assertTrue(text, androidx.core.graphics.ColorUtils.calculateContrast(arrowColor, bubbleColor) > 3);
        }
    }

    @Test
    public void theServersEchoMarksTheMessageSent() throws Exception {
        InboxChatMainScreenActivity chat = openTopic();
        AppDriver.type(chat, R.id.etChatMessage, "Done");
        AppDriver.click(chat, R.id.imgSendMessage);
        // The temporary id is what the echo repeats in t_id, letting the app match the echo to
        // this pending row.
        String tempId = stored().get(0).getTempId();

        ChatDriver.socketSends("{\"en\":\"TCR\",\"data\":{\"gmd\":{\"_id\":\"m2\",\"t_id\":\"" + tempId + "\",\"from\":\"s-101\",\"tid\":\"t1\","
                + "\"type\":0,\"msg\":\"Done\",\"cd\":\"2026-12-18T08:05:00.000Z\",\"from_un\":\"Ravi\"}}}");

        // After the echo the pending row carries the server's id and status 1.
        RoomChatMsgTable mine = stored().get(0);
        assertEquals("m2", mine.getMessageId());
        assertEquals(1, mine.getMessageStatus());
        // Two rows, the earlier message and this one, show that the echo updated the pending row
        // instead of adding a third.
        assertEquals(2, stored().size());
    }

    /**
     * The socket stores a topics packet on its own thread while the list reads on the main
     * thread. A reader on another thread sees only what the database has committed, so each
     * committed state is read as it is committed: none may hold a topic without its creator.
     */
    @Test
    public void theTopicListNeverReadsAHalfStoredPacket() throws Exception {
        // Synchronized because the observer may add entries from the socket's thread while the
        // test thread reads the list.
        List<String> seen = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
        // Room reports each commit from its disk thread; here at once, on the thread that committed.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new androidx.arch.core.executor.TaskExecutor() {
            // Running disk work inline makes the invalidation observer fire at each commit, on the
            // committing thread.
            @Override public void executeOnDiskIO(Runnable r) { r.run(); }
            @Override public void postToMainThread(Runnable r) { new android.os.Handler(android.os.Looper.getMainLooper()).post(r); }
            @Override public boolean isMainThread() { return android.os.Looper.getMainLooper().isCurrentThread(); }
        });
        try {
            ChatDriver.signIn("9000000001", "admin123");
            // The observer watches only the topic table, so only commits that touch topics are
            // sampled.
            ChatDatabase.getInstance().getInvalidationTracker().addObserver(new androidx.room.InvalidationTracker.Observer("room_topic_data_table") {
                @Override
                public void onInvalidated(@androidx.annotation.NonNull java.util.Set<String> tables) {
                    // Each commit's view of institute user 101's topics is recorded as id and
                    // creator; a topic stored before its creator would show as "t1 by null".
                    for (RoomTopicDataTable t : ChatDatabase.getInstance().getRoomTopicTable().getDESCAll("101")) seen.add(t.getTopicId() + " by " + t.getCreatedById());
                }
            });
            ChatDriver.socketSends("{\"en\":\"DTCLR\",\"data\":{\"nodata\":[{\"tid\":\"t1\",\"un\":\"Meera\",\"jd\":\"2026-12-18T07:00:00.000Z\"}],"
                    + "\"conv\":[{\"_id\":\"t1\",\"tn\":\"Sports Day\",\"msg\":\"See you at 9\",\"uc\":1,\"type\":0,\"cd\":\"2026-12-18T08:00:00.000Z\","
                    + "\"from\":\"s-7\",\"from_un\":\"Meera\",\"tcategory\":2,\"mcount\":2}]}}");
        } finally {
            // Cleared in finally so later tests get the default Room executor even when this one
            // fails.
            androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null);
        }
        // Exactly one sample: a second commit of the same packet, or a partial one, would add
        // another entry.
        assertEquals(java.util.Collections.singletonList("t1 by s-7"), seen);
    }

    /** Chat pushes of two topics: each notification opens its own topic, with the chat sound. */
    @Test
    public void eachTopicsNotificationOpensThatTopicWithTheChatSound() throws Exception {
        ChatDriver.signIn("9000000001", "admin123");
        ChatDriver.socketSends("{\"en\":\"CUR\",\"data\":{\"_id\":\"s-101\"}}");
        ChatDriver.socketSends("{\"en\":\"DTCLR\",\"data\":{\"nodata\":[{\"tid\":\"t1\",\"un\":\"Meera\",\"jd\":\"2026-12-18T07:00:00.000Z\"},"
                + "{\"tid\":\"t2\",\"un\":\"Meera\",\"jd\":\"2026-12-18T07:00:00.000Z\"}],\"conv\":["
                + "{\"_id\":\"t1\",\"tn\":\"Sports Day\",\"msg\":\"See you at 9\",\"uc\":1,\"type\":0,\"cd\":\"2026-12-18T08:00:00.000Z\",\"from\":\"s-7\",\"from_un\":\"Meera\",\"tcategory\":2,\"mcount\":1},"
                + "{\"_id\":\"t2\",\"tn\":\"Exam duty\",\"msg\":\"Room 4\",\"uc\":1,\"type\":0,\"cd\":\"2026-12-18T08:10:00.000Z\",\"from\":\"s-7\",\"from_un\":\"Meera\",\"tcategory\":2,\"mcount\":1}]}}");
        // The messaging service is built directly and handed each push as the push service would
        // deliver it.
        com.dordazo.firebase.MyFirebaseMessagingService service = org.robolectric.Robolectric.buildService(com.dordazo.firebase.MyFirebaseMessagingService.class).create().get();
        android.app.NotificationManager nm = (android.app.NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (String[] push : new String[][] {{"t1", "Sports Day"}, {"t2", "Exam duty"}}) {
            java.util.Map<String, String> payload = new java.util.LinkedHashMap<>();
            payload.put("notification_type", "chat");
            payload.put("topicid", push[0]);
            payload.put("topic_name", push[1]);
            payload.put("from_un", "Meera");
            payload.put("body", "Hello");
            // The count is taken before each push, because notifications from the earlier push
            // stay posted.
            int before = shadowOf(nm).getAllNotifications().size();
            service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage("fcm", payload, null));
            // Each push has to post at least one new notification before the next push is sent.
            assertTrue(ChatDriver.waitFor(() -> shadowOf(nm).getAllNotifications().size() > before));
        }
        // The older topic's notification, tapped after the newer one came, opens the older topic.
        for (android.app.Notification n : shadowOf(nm).getAllNotifications()) {
            // The notification's title decides which topic its tap intent is expected to carry.
            String topic = n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString().equals("Sports Day") ? "t1" : "t2";
            // Each saved pending intent must keep its own topic id, so a later notification must
            // not overwrite the earlier one's extras.
            assertEquals(topic, shadowOf(n.contentIntent).getSavedIntent().getStringExtra("topicid"));
        }
        android.net.Uri sound = nm.getNotificationChannel("my_class_campus").getSound();
        // The channel's sound is an android.resource Uri whose last segment is a resource id;
        // resolving it back to an entry name checks that the chat sound is used.
        assertEquals("chat_notification", org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(Integer.parseInt(sound.getLastPathSegment())));
    }

    @Test
    public void anEmptyMessageIsNotSent() throws Exception {
        InboxChatMainScreenActivity chat = openTopic();
        // Only spaces: the message counts as empty once blank text is set aside.
        AppDriver.type(chat, R.id.etChatMessage, "   ");
        AppDriver.click(chat, R.id.imgSendMessage);

        assertEquals("Please type a message", ShadowToast.getTextOfLatestToast());
        // Only the message from the server remains, so nothing was stored for the blank one.
        assertEquals(1, stored().size());
    }

    /** The chat server's address comes back as an error (here a 404): the app goes on without a crash. */
    @Test
    public void anErrorReplyForTheChatServersAddressIsPassedOver() {
        ChatDriver.signIn("9000000001", "admin123");
        // Points the app's server address at a path the stub does not serve, so the chat server's
        // address lookup gets an error reply.
        System.setProperty("dordazo.server", ChatDriver.server.baseUrl() + "/gone");
        try {
            com.dordazo.socket.SocketIOManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).kickOffSocketIOConnection();
            // A condition that never holds just runs the main looper for 3 seconds; the test
            // passes if nothing throws meanwhile.
            AppDriver.idleUntil(() -> false, 3000); // the reply is handled meanwhile
        } finally {
            // Restored in finally so the address is right for the next test even if the connection
            // attempt throws.
            System.setProperty("dordazo.server", ChatDriver.server.baseUrl());
        }
    }
}
