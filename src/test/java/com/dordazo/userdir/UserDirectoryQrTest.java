package com.dordazo.userdir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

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

/** Jobs 52 and 55: the admin finds a student by her QR code, sets her picture and opens it full size. */
@RunWith(RobolectricTestRunner.class)
public class UserDirectoryQrTest {

    /** Hands a decoded code to the scanner view, as the camera would, once the preview is back. */
    private static void scan(Activity scanner, String code) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewGroup frame = scanner.findViewById(R.id.content_frame);
        ((ZXingScannerView) frame.getChildAt(0)).deliverResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    /** Job 51: a search that finds no one says so. */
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
