package com.dordazo.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dordazo.R;
import com.dordazo.calenderModule.HistoryAttendance;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.AppDriver;
import host.StartApp;
import stubserver.Json;
import stubserver.StubServer;

/** The class tabs that the dashboard's Classroom tile opens. */
@RunWith(RobolectricTestRunner.class)
public class ClassTabsTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppDriver.startServer();
        io.realm.Realm.deleteRealm(io.realm.Realm.getDefaultConfiguration());
    }

    /** Signs in and taps the dashboard's Classroom tile. */
    static FragmentHelperActivity openClassTabs(String mobile, String password) {
        return openClassTabs(StartApp.signIn(mobile, password));
    }

    static FragmentHelperActivity openClassTabs(Activity home) {
        AppDriver.idleUntil(() -> AppDriver.find(home.getWindow().getDecorView(), "Classroom") != null, 10000);
        AppDriver.tapText(home, "Classroom");
        return AppDriver.followTo(FragmentHelperActivity.class, 10000);
    }

    /** Keeps a picture for the user (institute user id) and names it as the user's stored picture; returns its address. */
    static String givePicture(StubServer server, String instituteUserId) {
        String path = "/media/profile/" + instituteUserId + ".png";
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        server.store().add("files", Json.obj("path", path, "content_type", "image/png", "text", new String(png.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1)));
        String url = "https://files.edusuite.example/download" + path;
        server.store().instituteUser(instituteUserId).addProperty("profile_pic", url);
        return url;
    }

    /** The image view (of this id under v) shows a loaded picture, not its placeholder shape. */
    static boolean showsPicture(View v, int id) {
        return AppDriver.idleUntil(() -> ((android.widget.ImageView) v.findViewById(id)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 10000);
    }

    /** The user leaves the class: its discussion list closes (it marks the open class for pushes). */
    static void leave(ClassRoomDetaiilActivity room) {
        if (room != null) {
            room.getSupportFragmentManager().beginTransaction().remove(room.getSupportFragmentManager().findFragmentById(R.id.frameContainer)).commitNow();
        }
    }

    private ClassRoomDetaiilActivity room;

    @After
    public void leaveClass() {
        leave(room);
    }

    /** A student's own class, its invitation, and the class opened from its card. */
    @Test
    public void studentOpensAndSharesHerClass() {
        givePicture(server, "102");
        FragmentHelperActivity tabs = openClassTabs("9000000003", "student123");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(tabs).contains("Std 5 - A"), 10000));
        ListView mine = tabs.findViewById(R.id.list_youtab);
        assertEquals(1, mine.getAdapter().getCount());
        assertTrue(AppDriver.visibleTexts(tabs).contains("Farhan Faculty"));
        // the class teacher's picture beside her name
        assertTrue(showsPicture(mine.getChildAt(0), R.id.civ));

        mine.getChildAt(0).findViewById(R.id.btn_invite_class).performClick();
        Intent send = shadowOf(tabs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Std 5 - A"));

        AppDriver.tapText(tabs, "Std 5 - A");
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        assertEquals("61", room.getIntent().getStringExtra("class_id"));
    }

    /** All public classes, a page at a time, and the search by name. */
    @Test
    public void allClassesArePagedAndSearched() {
        for (int i = 1; i <= 10; i++) {
            server.store().add("classrooms", Json.obj("institute_id", "1", "department_id", "31", "name", "Club " + i,
                    "class_teacher_id", "102", "public", "1", "class_type", "1"));
        }
        FragmentHelperActivity tabs = openClassTabs("9000000003", "student123");
        // the tab (a tab handles its tap itself, with no click listener); its white word, once selected, stands out on the tab bar
        android.widget.TextView word = (android.widget.TextView) AppDriver.find(tabs.findViewById(R.id.tabs_classroom), "All Classes");
        View tab = (View) word.getParent().getParent();
        assertTrue(AppDriver.onWindow(tab) && tab.performClick());
        // TabLayout keeps a colour background as a MaterialShapeDrawable filled with it
        int barColor = ((com.google.android.material.shape.MaterialShapeDrawable) tabs.findViewById(R.id.tabs_classroom).getBackground()).getFillColor().getDefaultColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(word.getCurrentTextColor(), barColor) > 4.5);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(tabs).contains("\"12\" Class Rooms Available"), 10000));
        ListView all = tabs.findViewById(R.id.list_classroom);
        assertEquals(10, all.getAdapter().getCount());
        all.setSelection(9);
        assertTrue(AppDriver.idleUntil(() -> all.getAdapter().getCount() == 12, 10000));
        // scrolled to its end (once the list's next-page request is answered), the last row lies clear of the create buttons
        all.setSelection(11);
        AppDriver.awaitReplies(10000);
        all.setSelection(11);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = all.getChildAt(all.getChildCount() - 1);
        int[] row = new int[2], button = new int[2];
        last.getLocationInWindow(row);
        for (int fab : new int[] {R.id.fBtnCreate, R.id.btnStartNewDiscussion}) {
            tabs.findViewById(fab).getLocationInWindow(button);
            assertTrue(!tabs.findViewById(fab).isShown() || row[1] + last.getHeight() <= button[1]);
        }

        AppDriver.click(tabs, R.id.ivSearchClass);
        Dialog search = ShadowDialog.getLatestDialog();
        android.widget.EditText name = search.findViewById(R.id.et_search_ClassRoom);
        // the list narrows as a name is typed, and widens again as it is erased
        name.setText("science");
        assertTrue(AppDriver.idleUntil(() -> all.getAdapter().getCount() == 1, 10000));
        name.setText("");
        assertTrue(AppDriver.idleUntil(() -> all.getAdapter().getCount() == 12, 10000));
        name.setText("science");
        AppDriver.find(search.getWindow().getDecorView(), "Search").performClick();
        assertTrue(AppDriver.idleUntil(() -> all.getAdapter().getCount() == 1, 10000));
        assertTrue(AppDriver.visibleTexts(tabs).contains("Science Club"));
    }

    /** In an institute with no public class, the public classes tab says so. */
    @Test
    public void allClassesSaysWhenThereIsNone() {
        server.store().findAll("classrooms", "public", "1").forEach(c -> server.store().update("classrooms", "id", Json.str(c, "id"), Json.obj("public", "0")));
        FragmentHelperActivity tabs = openClassTabs("9000000003", "student123");
        ((View) AppDriver.find(tabs.findViewById(R.id.tabs_classroom), "All Classes").getParent().getParent()).performClick();
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(tabs).contains("No public classrooms created till now"), 10000));
        // the other tab's list is in too, so no reply lands in the next test
        assertTrue(AppDriver.awaitReplies(10000));
    }

    /** The create button opens the form; the new class is stored with its creator and listed in her classes. */
    @Test
    public void teacherCreatesAClass() {
        Activity home = StartApp.signIn("9000000001", "admin123");
        FragmentHelperActivity tabs = openClassTabs(home);
        AppDriver.click(tabs, R.id.fBtnCreate);
        CreateClassRoomActivity create = AppDriver.followTo(CreateClassRoomActivity.class, 10000);
        AppDriver.type(create, R.id.etClassName, "Robotics");
        AppDriver.type(create, R.id.etClassDesc, "Saturday club");
        AppDriver.click(create, R.id.btnCreateClass);
        assertTrue(AppDriver.idleUntil(create::isFinishing, 10000));
        assertEquals("101", Json.str(server.store().find("classrooms", "name", "Robotics"), "class_teacher_id"));
        // no department was chosen: the class goes to its creator's
        assertEquals("31", Json.str(server.store().find("classrooms", "name", "Robotics"), "department_id"));
        FragmentHelperActivity again = openClassTabs(home);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(again).contains("Robotics"), 10000));
    }

    /** An option card routes by its title; "Attendance History" opens the class attendance list. */
    @Test
    public void optionCardOpensItsScreen() {
        FragmentHelperActivity tabs = openClassTabs("9000000001", "admin123");
        ((RecyclerView) tabs.findViewById(R.id.rvClassOptions)).scrollToPosition(3);
        AppDriver.idleUntil(() -> AppDriver.find(tabs.getWindow().getDecorView(), "Attendance History") != null, 5000);
        AppDriver.tapText(tabs, "Attendance History");
        HistoryAttendance history = AppDriver.followTo(HistoryAttendance.class, 10000);
        assertTrue(history.getIntent().getBooleanExtra("FromClass", false));
    }

    /** A student's all-classes tab, showing the row of this class; returns the row. */
    private View allClassesRow(FragmentHelperActivity tabs, String name) {
        ((ViewPager) tabs.findViewById(R.id.pager)).setCurrentItem(1, false);
        ListView all = tabs.findViewById(R.id.list_classroom);
        AppDriver.idleUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() == 2, 10000);
        all.setSelection(name.equals(all.getAdapter().getItem(0)) ? 0 : 1);
        AppDriver.idleUntil(() -> AppDriver.find(all, name) != null, 10000);
        View v = AppDriver.find(all, name);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    /** Pay starts the payment; unpaid (the stand-in's answer) joins nothing, paid joins with the payment. */
    @Test
    public void paidClassIsJoinedOnlyOncePaid() {
        FragmentHelperActivity tabs = openClassTabs("9000000003", "student123");
        allClassesRow(tabs, "Exam Prep").findViewById(R.id.btn_join_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPayClass).performClick();
        billing.PaymentActivity pay = AppDriver.followTo(billing.PaymentActivity.class, 10000);
        shadowOf(tabs).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("payment fail", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().table("classroom_members").size());

        allClassesRow(tabs, "Exam Prep").findViewById(R.id.btn_join_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPayClass).performClick();
        pay = AppDriver.followTo(billing.PaymentActivity.class, 10000);
        // a billing service's paid answer, given here by the test
        shadowOf(tabs).receiveResult(pay.getIntent(), Activity.RESULT_OK, new Intent(pay.getIntent()).putExtra("PaymentResponse", "{\"response_code\":\"0\",\"txn\":\"T-1\"}"));
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        assertEquals("64", room.getIntent().getStringExtra("class_id"));
        com.google.gson.JsonObject joined = server.store().find("classroom_members", "classroom_id", "64");
        assertEquals("103", Json.str(joined, "institute_user_id"));
        assertEquals("1", Json.str(joined, "is_paid"));
        assertTrue(Json.str(joined, "payment_key").contains("T-1"));
        // The join also reloads the class list behind the room: its reply is handled here, not in the next test.
        assertTrue(AppDriver.awaitReplies(10000));
    }

    /**
     * A class the student hasn't joined opens on its discussion tab, whose Join makes her a member: its discussions
     * and new-topic button show at once; back in All Classes, the class shows no Join and opens as hers.
     */
    @Test
    public void nonMemberJoinsFromTheClassScreen() {
        server.store().add("discussions", Json.obj("classroom_id", "63", "institute_user_id", "102", "c_title", "Rocket launch",
                "c_desc", "Saturday 10am", "is_comment", "1", "is_active", "1", "created_at", "2026-12-01 10:00:00"));
        // the club's row shows its teacher's picture; the club has that picture as its cover too
        server.store().update("classrooms", "id", "63", Json.obj("class_image", givePicture(server, "102")));
        Activity home = StartApp.signIn("9000000003", "student123");
        FragmentHelperActivity tabs = openClassTabs(home);
        assertTrue(showsPicture(allClassesRow(tabs, "Science Club"), R.id.civUser));
        allClassesRow(tabs, "Science Club").findViewById(R.id.ll_classroom_list).performClick();
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        assertTrue(showsPicture(room.getWindow().getDecorView(), R.id.fragment_img_cover_change));
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Join"), 10000);
        assertEquals(View.GONE, room.findViewById(R.id.btnStartNewDiscussion).getVisibility());
        AppDriver.tapText(room, "Join");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnJoin).performClick();
        assertTrue(AppDriver.idleUntil(() -> server.store().find("classroom_members", "classroom_id", "63") != null, 10000));
        assertEquals("103", Json.str(server.store().find("classroom_members", "classroom_id", "63"), "institute_user_id"));
        assertTrue(AppDriver.idleUntil(() -> "You have joined Science Club.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Rocket launch")
                && !AppDriver.visibleTexts(room).contains(room.getString(R.string.cant_participate_discussion)) && !AppDriver.visibleTexts(room).contains("Join"), 10000));
        assertEquals(View.VISIBLE, room.findViewById(R.id.btnStartNewDiscussion).getVisibility());

        leave(room);
        View row = allClassesRow(openClassTabs(home), "Science Club");
        assertEquals(View.GONE, row.findViewById(R.id.btn_join_class).getVisibility());
        AppDriver.tap(AppDriver.find(row, "Science Club"), "Science Club");
        room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Rocket launch"), 10000));
    }
}
