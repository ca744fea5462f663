/*
 * One Robolectric test signs in as the student and adds a staff-only announcement to the stub
 * server's store. It then opens the feed from the dashboard card and checks that the stored
 * announcement she may read is shown with its author, while the added one is not. Finally it likes
 * the first item and checks both the like count on screen and the liked_by list in the store.
 */
package com.dordazo.holiday;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.announcement.AnnouncementListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.AppDriver;
import stubserver.Json;

/** The student reads the feed from the dashboard card and likes an announcement. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementFeedTest {

    @Test
    public void studentReadsTheFeedAndLikesAnAnnouncement() {
        Activity home = HolidayDriver.signIn("9000000003", "student123");
        // One for staff only, which she does not see.
        HolidayDriver.server.store().add("announcements", Json.obj("id", "82", "institute_id", "1", "institute_user_id", "101",
                "user_name", "Anita Admin", "roles", "1,2", "description", "Staff meeting at 4 pm.", "publish_date", "2026-12-15",
                "publish_time", "10:00", "publish_later", "0", "likes", 0, "views", 0, "del_flag", 0, "media", new com.google.gson.JsonArray()));
        // The entry is added before the feed opens, so it is already in the store when the feed
        // loads; the dashboard card is polled because it appears only after the dashboard has
        // loaded.
        assertTrue(HolidayDriver.waitFor(() -> home.findViewById(R.id.linearAnnouncementContainer) != null));
        AppDriver.click(home, R.id.linearAnnouncementContainer);
        AnnouncementListActivity feed = AppDriver.followTo(AnnouncementListActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> AppDriver.visibleTexts(feed).stream().anyMatch(t -> t.contains("School reopens on Monday"))));
        assertTrue(HolidayDriver.shows(feed, "Anita Admin"));
        // The added entry has roles "1,2", and the student's feed must leave it out.
        assertTrue(AppDriver.visibleTexts(feed).stream().noneMatch(t -> t.contains("Staff meeting")));

        // The like plays its sound on the device's media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The media info provider gives every source a 500 ms clip with no preparation delay, so
        // the shadow player can prepare the like sound; the click goes to the thumb button in the
        // first attached row.
        RecyclerView list = feed.findViewById(R.id.rvAnnouncementList);
        list.getChildAt(0).findViewById(R.id.thumb_button).performClick();
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(feed, "1 Likes")));
        // Besides the "1 Likes" text, the stored announcement 81 must now list 103 in liked_by, so
        // the like reached the server and not only the screen.
        assertTrue(Json.arr(HolidayDriver.server.store().find("announcements", "id", "81"), "liked_by").toString().contains("103"));
    }
}
