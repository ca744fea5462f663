package com.dordazo.inquiry;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.AppDriver;
import host.StartApp;
import io.realm.Realm;
import stubserver.StubServer;

/** Driver steps of the inquiry, expense, wallet and canteen tests. */
final class InquiryDriver {

    static StubServer server;

    private InquiryDriver() {
    }

    /** Signs in and waits until the dashboard has picked the institute's current year. */
    static Activity signIn(String mobile, String password) {
        server = AppDriver.startServer();
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // The faculty member belongs to two institutes and picks Green Valley School.
        Activity home = "9000000002".equals(mobile) ? StartApp.signInAt(mobile, password, "Green Valley School") : StartApp.signIn(mobile, password);
        waitFor(() -> com.mpt.storage.SharedPreferenceUtil.getInt("selected_year_id", 0) == 11);
        return home;
    }

    static <T extends Activity> T openTile(Activity home, int icon, Class<T> target) {
        ((DashboardActivity) home).dashboardOptionSelection(icon);
        return AppDriver.followTo(target, 10000);
    }

    static InquiryDashboardActivity openBoard() {
        return openBoard("9000000001", "admin123");
    }

    /**
     * Signs in and opens the inquiry board once its tabs have been quiet for a second:
     * each tab loads its first page twice (when its view is made and again when it resumes), and a
     * tab whose rows fit the screen asks for page 2 as soon as they are laid out; an answer that
     * lands after the test has acted would undo what it did to the rows, or reach a tab the test
     * has replaced. The second first-page answer hides the progress dialog that page 2 showed, so
     * the quiet has to last.
     */
    static InquiryDashboardActivity openBoard(String mobile, String password) {
        InquiryDashboardActivity board = openTile(signIn(mobile, password), R.drawable.ic_inquiry_svg, InquiryDashboardActivity.class);
        long[] quietSince = {0};
        if (!waitFor(() -> {
            boolean quiet = shows(board, "Riya Shah") && settled(board.getWindow().getDecorView())
                    && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing());
            if (!quiet) quietSince[0] = 0;
            else if (quietSince[0] == 0) quietSince[0] = System.currentTimeMillis();
            return quiet && System.currentTimeMillis() - quietSince[0] >= 1000;
        })) {
            throw new AssertionError("the inquiry tabs did not finish loading");
        }
        return board;
    }

    /** No list under the view is refreshing. */
    private static boolean settled(View v) {
        if (v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v).isRefreshing()) return false;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (!settled(((android.view.ViewGroup) v).getChildAt(i))) return false;
        }
        return true;
    }

    /** The view, once the screen has it (the inquiry tabs come after the years answer). */
    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity a, int id) {
        waitFor(() -> a.findViewById(id) != null);
        return (V) a.findViewById(id);
    }

    /** The row view at the position, once the list shows it. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getLayoutManager() != null && list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Picks the item of the (AndroidX) popup menu shown last: a row of its drop-down list. */
    static void pickPopup(int itemId) {
        idle();
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = listIn(window.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no such item in the popup menu");
    }

    /** Clicks the view of the popup window shown last. */
    static void clickInPopup(int id) {
        idle();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        idle();
    }

    /** Taps the word shown in the popup window shown last. */
    static void tapInPopup(String word) {
        idle();
        View v = AppDriver.find(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), word);
        if (v == null) throw new AssertionError("the popup shows no \"" + word + "\"");
        // a popup menu's item is a row of its list
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.ListView)) v = (View) v.getParent();
        if (v.getParent() instanceof android.widget.ListView) {
            android.widget.ListView list = (android.widget.ListView) v.getParent();
            int at = list.getPositionForView(v);
            list.performItemClick(v, at, list.getAdapter().getItemId(at));
        } else {
            v.performClick();
        }
        idle();
    }

    /** The shown icon (an image with a picture) that the description names, under the view. */
    static android.widget.ImageView icon(View v, String description) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.ImageView && description.equals(String.valueOf(v.getContentDescription()))
                && ((android.widget.ImageView) v).getDrawable() != null) return (android.widget.ImageView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ImageView f = icon(((android.view.ViewGroup) v).getChildAt(i), description);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the icon that the description names, once it lies on the window. */
    static void tapIcon(View v, String description) {
        android.widget.ImageView icon = icon(v, description);
        if (icon == null || !AppDriver.onWindow(icon)) throw new AssertionError("no \"" + description + "\" icon shows");
        icon.performClick();
        idle();
    }

    /** Picks the item of the platform popup menu shown last. */
    static void pickPlatformPopup(int itemId) {
        idle();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    private static android.widget.ListView listIn(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    /** Presses the positive button of the alert shown last. */
    static void confirm() {
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d instanceof AlertDialog) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs the view animations under the view to their end: they advance only as the screen is drawn, which the host never does. */
    static void endAnimations(View v) {
        android.view.animation.Animation a = v.getAnimation();
        if (a != null) {
            android.view.animation.Transformation t = new android.view.animation.Transformation();
            long now = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
            a.getTransformation(now, t);
            a.getTransformation(now + a.getDuration() + 1, t);
            v.clearAnimation();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) endAnimations(((android.view.ViewGroup) v).getChildAt(i));
        }
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits up to 20 s: the first screen of a run loads its classes slowly. */
    static boolean waitFor(BooleanSupplier cond) {
        return AppDriver.idleUntil(cond, 20000);
    }

    static boolean shows(Activity a, String text) {
        return AppDriver.visibleTexts(a).contains(text);
    }
}
