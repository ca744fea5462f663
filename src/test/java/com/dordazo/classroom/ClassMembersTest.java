package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.calenderModule.AudienceVisit;
import com.dordazo.discussionModule.DiscussionAttachment;
import com.dordazo.discussionModule.MemberListActivity;
import com.dordazo.discussionModule.Adapter.DiscussionImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import stubserver.Json;
import stubserver.StubServer;

/** Classroom jobs 10, 17 (who viewed), 22, 23: a class's members, who viewed a discussion, its attachments, the watchlist. */
@RunWith(RobolectricTestRunner.class)
public class ClassMembersTest {

    private StubServer server;
    private String did;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
        io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
        did = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "103", "c_title", "Science fair",
                "c_desc", "Ideas", "is_comment", "1", "is_active", "1", "created_at", "2026-12-01 10:00:00", "attachements", Json.parse(
                "[{\"attachment_id\":\"901\",\"attachment_file\":\"plan.jpg\",\"file_name_display\":\"plan.jpg\",\"attachment_type\":\"images\","
                        + "\"file_url\":\"https://api.edusuite.example/download?file=/media/plan.jpg\",\"thumb_url\":\"https://api.edusuite.example/download?file=/media/plan.jpg\"},"
                        + "{\"attachment_id\":\"902\",\"attachment_file\":\"rules.pdf\",\"file_name_display\":\"rules.pdf\",\"attachment_type\":\"document\"}]"))), "id");
    }

    private ClassRoomDetaiilActivity room;

    @After
    public void leaveClass() {
        ClassTabsTest.leave(room);
    }

    /** A student's own class, opened from the Classroom tile's first tab. */
    private ClassRoomDetaiilActivity openMyClass() {
        Activity tabs = ClassTabsTest.openClassTabs("9000000003", "student123");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(tabs).contains("Std 5 - A"), 10000);
        ((ListView) tabs.findViewById(R.id.list_youtab)).getChildAt(0).findViewById(R.id.fl_main_content_layout).performClick();
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Science fair"), 10000);
        return room;
    }

    private static View row(Activity a, String title) {
        View v = AppDriver.find(a.getWindow().getDecorView(), title);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /** Job 10: the class name opens the member list. Job 17: the author sees who opened her discussion; others can't. */
    @Test
    public void membersAndViewers() {
        server.store().add("discussion_views", Json.obj("did", did, "institute_user_id", "102", "view_time", "2026-12-02 09:00:00"));
        server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "102", "c_title", "Timetable",
                "c_desc", "New", "is_comment", "0", "is_active", "1", "created_at", "2026-11-30 10:00:00"));
        ClassRoomDetaiilActivity room = openMyClass();
        assertFalse(row(room, "Timetable").findViewById(R.id.tvElementDiscussionListItemView).hasOnClickListeners());
        View views = row(room, "Science fair").findViewById(R.id.tvElementDiscussionListItemView);
        assertTrue(views.hasOnClickListeners());
        assertEquals("1", ((android.widget.TextView) row(room, "Science fair").findViewById(R.id.tvElementDiscussionListItemViewcount)).getText().toString());
        views.performClick();
        AudienceVisit viewers = AppDriver.followTo(AudienceVisit.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(viewers).contains("Farhan Faculty"), 10000));

        // As on a phone, the list arrives after the screen's first frames, which make the menu that
        // the list's reply sets: the server answers once the screen is drawn.
        MemberListActivity members;
        synchronized (server.store()) {
            AppDriver.click(room, R.id.tvActionBarTitle);
            members = AppDriver.followTo(MemberListActivity.class, 10000);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(members).contains("Sara Student"), 10000));
        assertTrue(AppDriver.visibleTexts(members).contains("Farhan Faculty"));
    }

    /** Job 22: the attachment strip lists a discussion's files; its picture opens alone. */
    @Test
    public void attachmentsOpen() {
        ClassRoomDetaiilActivity room = openMyClass();
        row(room, "Science fair").findViewById(R.id.llElementAttachmentListItemAttachment).performClick();
        DiscussionAttachment files = AppDriver.followTo(DiscussionAttachment.class, 10000);
        assertTrue(AppDriver.visibleTexts(files).contains("rules.pdf"));
        files.finish();
        row(room, "Science fair").findViewById(R.id.ivElementAttachmentListItemPicture).performClick();
        DiscussionImageView picture = AppDriver.followTo(DiscussionImageView.class, 10000);
        assertEquals("https://api.edusuite.example/download?file=/media/plan.jpg", picture.getIntent().getStringExtra("path"));
    }

    /** Job 23: the drawer's watchlist lists the discussions the member watches. */
    @Test
    public void watchlistFromTheDrawer() {
        server.store().add("discussion_watchlist", Json.obj("did", did, "institute_user_id", "103"));
        Activity home = StartApp.signIn("9000000003", "student123");
        ListView drawer = home.findViewById(R.id.list_slidermenu);
        AppDriver.idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > 1, 10000);
        int at = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if ("My watchlist".equals(((com.dordazo.common.NavDrawerItem) drawer.getAdapter().getItem(i)).getTitle())) at = i;
        }
        drawer.performItemClick(drawer.getAdapter().getView(at, null, drawer), at, at);
        WatchlistActivity watchlist = AppDriver.followTo(WatchlistActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(watchlist).contains("Science fair"), 10000));
    }
}
