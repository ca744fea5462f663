package com.dordazo.hostel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.hostel.activity.ChooseHostelActivity;
import com.dordazo.hostel.activity.HostelModuleMainActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import stubserver.StubServer;

/** Driver steps of the hostel tests: the faculty member is on the staff of two hostels. */
final class HostelDriver {

    static StubServer server;

    private HostelDriver() {
    }

    /** Signs the faculty member in to Green Valley School and opens the hostel tile. */
    static HostelModuleMainActivity openHostelDashboard() {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        DashboardActivity home = StartApp.signInAt("9000000002", "faculty123", "Green Valley School");
        home.dashboardOptionSelection(R.drawable.ic_hostel_building);
        return AppDriver.followTo(HostelModuleMainActivity.class, 10000);
    }

    /** Picks a hostel in the chooser that the dashboard opened and applies the choice. */
    static void chooseHostel(HostelModuleMainActivity main, String name) {
        ChooseHostelActivity chooser = AppDriver.followTo(ChooseHostelActivity.class, 10000);
        waitFor(() -> shows(chooser, name));
        AppDriver.tapText(chooser, name);
        AppDriver.click(chooser, R.id.txtBottomSheetApply);
        returnResult(main, chooser);
    }

    /** Opens the dashboard of Shanti Boys Hostel and taps a tile by its title. */
    static <T extends Activity> T openTile(String title, Class<T> target) {
        HostelModuleMainActivity main = openHostelDashboard();
        chooseHostel(main, "Shanti Boys Hostel");
        waitFor(() -> shows(main, title));
        AppDriver.tapText(main, title);
        return AppDriver.followTo(target, 10000);
    }

    /** Hands a decoded code to the scanner view of a QR screen, as the camera would. */
    static void scan(Activity a, String code) {
        ViewGroup frame = a.findViewById(R.id.content_frame);
        ((ZXingScannerView) frame.getChildAt(0)).deliverResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        idle();
    }

    /** Gives a member a stored picture, as an upload keeps one: a small PNG that the server serves, named in the member's row. */
    static void givePicture(String instituteUserId) throws java.io.IOException {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String path = "/media/member_" + instituteUserId + ".png";
        server.store().add("files", stubserver.Json.obj("path", path, "content_type", "image/png",
                "text", new String(png.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1)));
        server.store().instituteUser(instituteUserId).addProperty("profile_pic", "https://files.edusuite.example/download" + path);
    }

    /** True once the image view shows a loaded picture (a bitmap), not its placeholder shape. */
    static boolean showsPicture(android.widget.ImageView v) {
        return waitFor(() -> v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** True once the list row that shows the text shows a loaded picture in its image view. */
    static boolean rowShowsPicture(Activity a, String text, int imageId) {
        android.view.View row = AppDriver.find(a.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (android.view.View) row.getParent();
        return showsPicture(row.findViewById(imageId));
    }

    static void returnResult(Activity caller, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        shadowOf(caller).receiveResult(callee.getIntent(), s.getResultCode(), s.getResultIntent());
        idle();
    }

    static int rows(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 10000);
    }

    static boolean shows(Activity a, String text) {
        return AppDriver.visibleTexts(a).contains(text);
    }
}
