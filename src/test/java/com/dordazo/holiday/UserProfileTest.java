/*
 * Tests a user's profile screen against the stub server in three cases: a parent views a child's
 * profile and its details, a PDF field opens in an outside viewer, and an admin's changed picture
 * still shows after signing out and in. Each test starts the server and wipes the default Realm
 * itself, then seeds or edits server records before the first screen loads them. openSarasProfile
 * reaches the profile from the dashboard and openOwnProfile from the drawer's header; showsPicture
 * accepts only a 40 px wide bitmap, so a placeholder fails the wait.
 */
package com.dordazo.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.activityViews.MediaPlayerActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;

/** The parent opens the child's profile from the dashboard, then its details and her video. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /** Signs in as her parent, picks Sara and opens her profile from the dashboard. */
    private static UserProfileActivity openSarasProfile() {
        // The parent's sign-in lands on a child picker, where the child must be chosen and
        // continued before the dashboard opens.
        Activity children = StartApp.signIn("9000000004", "parent123");
        AppDriver.tapText(children, "Sara Student");
        AppDriver.click(children, R.id.btnContinue);
        DashboardActivity home = AppDriver.followTo(DashboardActivity.class, 10000);
        // Waits until the dashboard has its profile container before clicking it.
        assertTrue(HolidayDriver.waitFor(() -> home.findViewById(R.id.linearViewProfileContainer) != null));
        AppDriver.click(home, R.id.linearViewProfileContainer);
        return AppDriver.followTo(UserProfileActivity.class, 10000);
    }

    @Test
    public void parentSeesTheChildsProfileAndItsDetails() {
        HolidayDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // A public remark about Sara.
        com.google.gson.JsonArray about = new com.google.gson.JsonArray();
        // The remark is about user "103", the value the profile later shows as her unique code.
        about.add("103");
        HolidayDriver.server.store().add("user_remarks", stubserver.Json.obj("institute_id", "1", "year_id", "11", "creator_id", "102",
                "users", about, "category_id", "", "type_id", "", "date", "2026-12-10", "is_public", 1, "institute_achievement", 0,
                "title", "Science fair", "description", "Built a water filter."));
        UserProfileActivity profile = openSarasProfile();
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(profile, "Prakash Parent")));
        assertTrue(HolidayDriver.shows(profile, "Sara Student"));
        assertTrue(HolidayDriver.shows(profile, "9000000004"));
        assertTrue(HolidayDriver.shows(profile, "Std 5 - A"));
        // The profile's cards: her GR number, unique code and remarks, and her other details.
        assertTrue(profile.findViewById(R.id.txtGrNumber).isShown());
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.txtGrNumber)).getText().toString());
        assertEquals("103", ((android.widget.TextView) profile.findViewById(R.id.txtStudentUniqueNumber)).getText().toString());
        // The single public remark stored above gives the count of "1".
        assertEquals("1", ((android.widget.TextView) profile.findViewById(R.id.remarkCount)).getText().toString());
        assertTrue(profile.findViewById(R.id.cardRemark).isShown());
        // The second card opens the other details, where the blood group and the file field
        // appear.
        AppDriver.click(profile, R.id.constraintCard2);
        UserProfileDetailsActivity other = AppDriver.followTo(UserProfileDetailsActivity.class, 10000);
        assertTrue(HolidayDriver.shows(other, "Blood group"));
        assertTrue(HolidayDriver.shows(other, "B+"));
        // Her introduction video, a file field, downloads and plays.
        AppDriver.tapText(other, "View file");
        MediaPlayerActivity player = AppDriver.followTo(MediaPlayerActivity.class, 10000);
        assertTrue(HolidayDriver.shows(player, "sara_intro.mp4"));

        // The first profile screen is still in hand, so its user-details card is clicked without
        // going back from the other details.
        AppDriver.click(profile, R.id.cardViewUserDetails);
        UserProfileDetailsActivity details = AppDriver.followTo(UserProfileDetailsActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(details, "Pune")));
        assertTrue(HolidayDriver.shows(details, "student@example.invalid"));
    }

    /** A PDF among her other details downloads and opens in a viewer that can read it. */
    @Test
    public void aPdfInTheOtherDetailsOpensInAViewer() {
        HolidayDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // The first custom field of user "103" becomes a file field (type "6") pointing at a PDF,
        // so the next "View file" tap opens it.
        stubserver.Json.arr(HolidayDriver.server.store().instituteUser("103"), "custom_fields").set(0, stubserver.Json.obj("key", "Report card",
                "type", "6", "value", "https://files.edusuite.example/download/media/timetable.pdf"));
        UserProfileActivity profile = openSarasProfile();
        assertTrue(HolidayDriver.waitFor(() -> profile.findViewById(R.id.constraintCard2).isShown()));
        AppDriver.click(profile, R.id.constraintCard2);
        UserProfileDetailsActivity other = AppDriver.followTo(UserProfileDetailsActivity.class, 10000);
        AppDriver.tapText(other, "View file");
        // A one-element array lets the lambda store the intent it finds, as a lambda can only
        // capture effectively final locals.
        android.content.Intent[] chooser = new android.content.Intent[1];
        // The condition stores the next started intent and tests it for null in one step, so the
        // wait ends on the first intent that starts.
        assertTrue(HolidayDriver.waitFor(() -> (chooser[0] = shadowOf(other).getNextStartedActivity()) != null));
        // The started intent wraps the PDF view intent under EXTRA_INTENT, and the wrapped one is
        // checked.
        android.content.Intent pdf = chooser[0].getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        // The downloaded PDF is handed over as a content URI, not a file URI.
        assertEquals("content", pdf.getData().getScheme());
    }

    /** The profile picture: the admin changes her own from her profile; at her next sign-in the drawer and the profile show the stored one. */
    @Test
    public void aChangedProfilePictureShowsAtTheNextSignIn() throws Exception {
        HolidayDriver.server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        Activity home = StartApp.signIn("9000000001", "admin123");
        openOwnProfile(home);
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> HolidayDriver.shows(profile, "Change profile picture")));
        AppDriver.tapText(profile, "Change profile picture");
        // The picker intent is kept because receiveResult needs the intent the profile started for
        // its result.
        android.content.Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        java.io.File picture = new java.io.File(profile.getCacheDir(), "anita.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // Writes a 40 x 40 px PNG into the cache, the width that showsPicture checks at the
            // end.
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file as the picker's answer with RESULT_OK, which moves the profile on to
        // the crop screen.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        Activity crop = AppDriver.followTo(com.theartofdev.edmodo.cropper.CropImageActivity.class, 10000);
        // The crop screen's own result code and intent are passed back to the profile the same
        // way.
        shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Waits until the server's record for user "101" holds a non-empty profile_pic, meaning
        // the upload reached the store before she logs out.
        assertTrue(HolidayDriver.waitFor(() -> !stubserver.Json.str(HolidayDriver.server.store().instituteUser("101"), "profile_pic").isEmpty()));

        // She logs out and signs in again.
        home.startActivity(new android.content.Intent(home, com.dordazo.activityViews.SettingActivity.class));
        Activity settings = AppDriver.followTo(com.dordazo.activityViews.SettingActivity.class, 10000);
        AppDriver.tapText(settings, "Log out");
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.dordazo.authenticationModule.AuthenticationLoginActivity login = AppDriver.followTo(com.dordazo.authenticationModule.AuthenticationLoginActivity.class, 10000);
        AppDriver.type(login, R.id.edtMobileNumber, "9000000001");
        AppDriver.type(login, R.id.edtPassword, "admin123");
        AppDriver.tapText(login, "Login");
        DashboardActivity again = AppDriver.followTo(DashboardActivity.class, 10000);
        // After signing in again, the drawer's picture must be the 40 px bitmap, not a
        // placeholder.
        assertTrue(HolidayDriver.waitFor(() -> showsPicture(again.findViewById(R.id.imgDrawerProfilePicture))));
        openOwnProfile(again);
        UserProfileActivity hers = AppDriver.followTo(UserProfileActivity.class, 10000);
        assertTrue(HolidayDriver.waitFor(() -> showsPicture(hers.findViewById(R.id.civProfilePic))));
    }

    /** The drawer's header, her name, opens her profile. */
    private static void openOwnProfile(Activity home) {
        ((androidx.drawerlayout.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        // Idles the main looper so the opened drawer and its header are in place before the name
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppDriver.tap(AppDriver.find(home.findViewById(R.id.linearNavDrawerProfileContainer), "Anita Admin"), "Anita Admin");
    }

    /** The image view draws the uploaded 40 x 40 px picture, not a placeholder. */
    private static boolean showsPicture(android.view.View v) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
        // Only the width is compared; any 40 px wide bitmap passes.
        return d instanceof android.graphics.drawable.BitmapDrawable && ((android.graphics.drawable.BitmapDrawable) d).getBitmap().getWidth() == 40;
    }
}
