/*
 * Tests the institute profile screen against the stub server in three cases: reaching it from the
 * welcome pager of a fresh install, opening an image from its downloads, and its loading dialog
 * when the server is down. Each test starts its own server and wipes the default Realm, directly
 * or through HolidayDriver.signIn, so no stored session carries over. Pictures pass only through
 * the private shows helper, which needs a bitmap of the exact served size. Gallery taps are
 * checked on the started intent: the "attachmentdata" list, indexed by its "position" extra, must
 * hold the tapped file.
 */
package com.dordazo.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;
import com.dordazo.instituteProfile.MyGalleryOpenViewActivity;
import com.dordazo.instituteProfile.activity.InstituteProfileActivity;
import com.dordazo.model.DownloadFileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import host.AppDriver;
import io.realm.Realm;

/** The institute profile from the welcome screen of a new install, and an achievement in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class InstituteProfileTest {

    @Test
    public void welcomeScreenOpensTheRememberedInstitutesProfileAndItsGallery() {
        // The server is started and the Realm wiped here rather than through HolidayDriver.signIn,
        // because this test must reach the welcome screen without signing in.
        HolidayDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // One of the institute's achievements among its remarks.
        HolidayDriver.server.store().add("user_remarks", stubserver.Json.obj("institute_id", "1", "year_id", "11", "creator_id", "101",
                "users", new com.google.gson.JsonArray(), "date", "2026-12-12", "is_public", 1, "institute_achievement", 1,
                "title", "Inter-school quiz winners", "description", "First place."));
        // A new install: no institute is remembered; the app's settings name its institute.
        AppDriver.launch(SplashScreenActivity.class);
        // A fresh install passes the permissions screen, then language selection, before the
        // welcome pager appears.
        Activity permissions = AppDriver.followTo(AuthenticationPermissionActivity.class, 10000);
        AppDriver.click(permissions, R.id.btnContinue);
        AppDriver.allowRequestedPermissions(permissions);
        AppDriver.click(AppDriver.followTo(LanguageSelectionActivity.class, 10000), R.id.btnContinueLanguage);
        SplashPagerActivity welcome = AppDriver.followTo(SplashPagerActivity.class, 10000);
        AppDriver.click(welcome, R.id.linearInstituteProfileContainer);
        InstituteProfileActivity profile = AppDriver.followTo(InstituteProfileActivity.class, 10000);
        // Only the address is waited for; the name and phone checks after it run without waiting
        // and rely on the same load having filled them.
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(profile, "12 Hill Road, Pune")));
        assertTrue(HolidayDriver.shows(profile, "Green Valley School"));
        assertTrue(HolidayDriver.shows(profile, "02012345678"));
        // Its pictures show, the ones the server holds: the library among its infrastructure (with no
        // delete icon over it), the trophy among its achievements, and its logo.
        android.view.View library = ((RecyclerView) profile.findViewById(R.id.rvInfrastructure)).getChildAt(0);
        // The infrastructure picture must become a 12 x 8 px bitmap; waitFor polls until the
        // loaded image, not a placeholder, is set.
        assertTrue(HolidayDriver.waitFor(() -> shows(library.findViewById(R.id.img_InstituteInfra), 12, 8)));
        assertTrue(!library.findViewById(R.id.img_delete).isShown());
        assertTrue(HolidayDriver.waitFor(() -> shows(((RecyclerView) profile.findViewById(R.id.rvAchievement)).getChildAt(0).findViewById(R.id.img_InstituteAchieve), 12, 8)));
        assertTrue(HolidayDriver.waitFor(() -> ((android.widget.ImageView) profile.findViewById(R.id.img_InstituteIcon)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        // The count of "1" comes from the single achievement remark stored at the start of this
        // test.
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.remarkCount)).getText().toString());
        // The address's directions open the map at the institute.
        AppDriver.tapText(profile, "Get directions");
        // Only the "geo:" scheme is checked, so the assertion holds whatever location follows it.
        assertTrue(shadowOf(profile).getNextStartedActivity().getDataString().startsWith("geo:"));

        RecyclerView achievements = profile.findViewById(R.id.rvAchievement);
        achievements.getChildAt(0).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        assertEquals(MyGalleryOpenViewActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<DownloadFileModel> files = gallery.getParcelableArrayListExtra("attachmentdata");
        // getIntExtra defaults to -1, so a missing position makes files.get throw and fail the
        // test instead of passing silently.
        assertEquals("https://files.edusuite.example/download/media/trophy.jpg", files.get(gallery.getIntExtra("position", -1)).getFilePath());
        // Starts the gallery with the real extras; the test fails if the gallery screen throws
        // while starting with them.
        AppDriver.launch(gallery);
    }

    /** An image listed among the downloads after a pdf opens in the gallery at that image. */
    @Test
    public void anImageAmongTheDownloadsOpensAtItself() {
        Activity home = HolidayDriver.signIn("9000000003", "student123");
        // The server's stored profile is edited in place after sign-in, appending the image behind
        // the entry already in its downloads.
        HolidayDriver.server.store().find("institute_profiles", "institute_id", "1").getAsJsonArray("downloads")
                .add("https://files.edusuite.example/download/media/trophy.jpg");
        InstituteProfileActivity profile = (InstituteProfileActivity) AppDriver.launch(new Intent(home, InstituteProfileActivity.class));
        // Two rows mean the existing download and the appended image are both bound; row 1, tapped
        // next, is the image.
        assertTrue(HolidayDriver.waitFor(() -> ((RecyclerView) profile.findViewById(R.id.rvDownloads)).getChildCount() == 2));
        ((RecyclerView) profile.findViewById(R.id.rvDownloads)).getChildAt(1).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivity();
        ArrayList<DownloadFileModel> files = gallery.getParcelableArrayListExtra("attachmentdata");
        // The position extra must point at the tapped image, not at the first file in the list.
        assertEquals("https://files.edusuite.example/download/media/trophy.jpg", files.get(gallery.getIntExtra("position", -1)).getFilePath());
    }

    /** When the server can't be reached, the profile's loading dialog closes again. */
    @Test
    public void theLoadingDialogClosesWhenTheServerCantBeReached() {
        Activity home = HolidayDriver.signIn("9000000003", "student123");
        // The server stops before the profile launches, so the screen's request fails.
        HolidayDriver.server.stop();
        Activity profile = AppDriver.launch(new Intent(home, InstituteProfileActivity.class));
        // progressDialog is read through ReflectionHelpers once; the wait then polls that same
        // dialog object until it is no longer showing.
        android.app.Dialog loading = org.robolectric.util.ReflectionHelpers.getField(profile, "progressDialog");
        assertTrue(HolidayDriver.waitFor(() -> !loading.isShowing()));
    }

    /** The image view draws a picture of w x h px (the served file, not a placeholder). */
    private static boolean shows(android.view.View v, int w, int h) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
        // Any drawable that is not a BitmapDrawable fails, and both width and height must match
        // the expected size.
        return d instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth() == w
                && ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getHeight() == h;
    }
}
