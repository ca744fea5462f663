package com.dordazo.calendar;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.dordazo.R;
import com.dordazo.calenderModule.AudienceVisit;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.Json;
import stubserver.StubServer;

/** Job 16: who liked a class discussion, from the like label of its row. */
@RunWith(RobolectricTestRunner.class)
public class DiscussionLikesTest {

    @Test
    public void memberSeesWhoLikedADiscussion() {
        StubServer server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // A guest member (role 5) of Std 5 - A, as the classroom tests sign in.
        JsonObject guest = server.store().find("users", "institute_user_id", "103").deepCopy();
        guest.addProperty("institute_user_id", "106");
        guest.addProperty("user_id", "7");
        guest.addProperty("mobile", "9000000007");
        guest.addProperty("role_id", "5");
        server.store().table("users").add(guest);
        String did = Json.str(server.store().add("discussions", Json.obj("classroom_id", "61", "institute_user_id", "102", "c_title", "Homework doubts",
                "c_desc", "Ask here", "is_comment", "1", "is_active", "1", "created_at", "2026-12-01 10:00:00")), "id");
        server.store().add("discussion_likes", Json.obj("did", did, "institute_user_id", "102"));
        Activity home = StartApp.signIn("9000000007", "student123");
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(home).contains("Std 5 - A"), 10000);
        AppDriver.tapText(home, "Std 5 - A");
        ClassRoomDetaiilActivity room = AppDriver.followTo(ClassRoomDetaiilActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(room).contains("Homework doubts"), 10000));
        View row = AppDriver.find(room.getWindow().getDecorView(), "Homework doubts");
        while (!(row.getParent() instanceof android.widget.ListView)) row = (View) row.getParent();
        row.findViewById(R.id.tvElementDiscussionListItemLike).performClick();
        AudienceVisit likes = AppDriver.followTo(AudienceVisit.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(likes).contains("Farhan Faculty"), 10000));
    }
}
