package com.dordazo.userdir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.userDirectoryModule.activity.CustomViewFinderScannerActivity;
import com.dordazo.userDirectoryModule.activity.ProfilePicOrVideoActivity;
import com.dordazo.userDirectoryModule.activity.SearchUserProfileActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import stubserver.Json;
import stubserver.StubServer;

/** The admin finds a student by her QR code, sets her picture and opens it full size. */
@RunWith(RobolectricTestRunner.class)
public class UserDirectoryQrTest {

    /** Hands a decoded code to the scanner view, as the camera would, once the preview is back. */
    private static void scan(Activity scanner, String code) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewGroup frame = scanner.findViewById(R.id.content_frame);
        ((ZXingScannerView) frame.getChildAt(0)).deliverResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // the lookup's reply is handled before the test reads what it led to
        assertTrue(AppDriver.awaitReplies(10000));
    }

    /** A search that finds no one says so. */
    @Test
    public void aSearchThatFindsNoOneSaysSo() {
        AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        DashboardActivity home = (DashboardActivity) StartApp.signIn("9000000001", "admin123");
        home.dashboardOptionSelection(R.drawable.ic_search_user);
        SearchUserProfileActivity search = AppDriver.followTo(SearchUserProfileActivity.class, 10000);
        assertTrue(!AppDriver.visibleTexts(search).contains("No data available"));
        // The category card offers the four ways to search.
        AppDriver.tapText(search, "Name");
        assertEquals(4, org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        AppDriver.type(search, R.id.edtSearch, "Zubin");
        ((android.widget.EditText) search.findViewById(R.id.edtSearch)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(search).contains("No data available"), 10000));
    }

    /** The filter's pickers say what they pick while empty; one is picked by its word. */
    @Test
    public void filterPickersSayWhatTheyPick() {
        AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        Activity home = StartApp.signIn("9000000001", "admin123");
        AppDriver.idleUntil(() -> AppDriver.find(home.getWindow().getDecorView(), "User Directory") != null, 10000);
        AppDriver.tapText(home, "User Directory");
        SearchUserProfileActivity search = AppDriver.followTo(SearchUserProfileActivity.class, 10000);
        AppDriver.tapText(search, "Filter");
        for (String word : java.util.List.of("Select department", "Select Standard", "Select class", "Select Subject", "Select Role")) {
            assertTrue(word, AppDriver.onWindow(byHint(search.getWindow().getDecorView(), word)));
        }
        assertTrue(AppDriver.onWindow(AppDriver.find(search.getWindow().getDecorView(), "Clear")));
        // the roles come from the server: the picker is opened again until they have come
        TextView roles = (TextView) byHint(search.getWindow().getDecorView(), "Select Role");
        assertTrue(AppDriver.idleUntil(() -> {
            AppDriver.tap(roles, "Select Role");
            if (AppDriver.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Student") != null) return true;
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            return false;
        }, 10000));
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppDriver.tap(AppDriver.find(dialog, "Student"), "Student");
        AppDriver.tap(AppDriver.find(dialog, "OK"), "OK");
        assertTrue(roles.getText().toString(), roles.getText().toString().startsWith("Student"));
    }

    /** The shown text view that says the word as its hint while empty, or null. */
    private static View byHint(View v, String word) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().length() == 0 && word.equals(String.valueOf(((TextView) v).getHint()))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = byHint(((ViewGroup) v).getChildAt(i), word);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void adminScansAStudentsCodeSetsHerPictureAndOpensIt() throws Exception {
        StubServer server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        DashboardActivity home = (DashboardActivity) StartApp.signIn("9000000001", "admin123");
        home.dashboardOptionSelection(R.drawable.ic_search_user);
        SearchUserProfileActivity search = AppDriver.followTo(SearchUserProfileActivity.class, 10000);
        AppDriver.tapText(search, "Search using QR code");
        CustomViewFinderScannerActivity scanner = AppDriver.followTo(CustomViewFinderScannerActivity.class, 10000);
        // This scanner only looks a member up: it shows no In/Out, Sync, View report or Switch camera.
        assertTrue(java.util.Collections.disjoint(AppDriver.visibleTexts(scanner), java.util.List.of("In", "Out", "Sync", "View report", "Switch camera")));

        // A code of no member of the institute names no one.
        scan(scanner, "999");
        assertTrue(AppDriver.idleUntil(() -> "User not found.".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Sara's code (her unique id in the directory) opens her profile.
        scan(scanner, "103");
        UserProfileActivity profile = AppDriver.followTo(UserProfileActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> AppDriver.visibleTexts(profile).contains("Prakash Parent"), 10000));
        assertTrue(AppDriver.visibleTexts(profile).contains("Sara Student"));

        // The admin changes her picture: gallery, crop, upload.
        AppDriver.click(profile, R.id.txtChangeProfilePicture);
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        File picture = new File(profile.getCacheDir(), "sara.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        CropImageActivity crop = AppDriver.followTo(CropImageActivity.class, 10000);
        shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(AppDriver.idleUntil(() -> Json.str(server.store().instituteUser("103"), "profile_pic").contains("/uploads/profile/"), 10000));
        String url = Json.str(server.store().instituteUser("103"), "profile_pic");

        // Scanned again, her profile shows the stored picture, which opens full size.
        scan(scanner, "103");
        UserProfileActivity again = AppDriver.followTo(UserProfileActivity.class, 10000);
        assertTrue(AppDriver.idleUntil(() -> again.findViewById(R.id.civProfilePic).hasOnClickListeners(), 10000));
        AppDriver.click(again, R.id.civProfilePic);
        ProfilePicOrVideoActivity viewer = AppDriver.followTo(ProfilePicOrVideoActivity.class, 10000);
        assertEquals(url, viewer.getIntent().getStringExtra("URL"));
        assertEquals("Profile Image", viewer.getSupportActionBar().getTitle().toString());
    }
}
