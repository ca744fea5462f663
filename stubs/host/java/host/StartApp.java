// Part of the app's host here: the start that the README's run command gives. Robolectric plays
// the device; the stand-in server answers the app's calls.
package host;

import android.app.Activity;

import com.dordazo.R;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.activityViews.SplashScreenActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.authenticationModule.AuthenticationPermissionActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.activity.LanguageSelectionActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.function.Consumer;

/** Launches the app as a new user and walks to the login screen, printing each screen's texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppDriver.startServer();
        Activity login = newUserToLogin(StartApp::show);
        show(login);
        File shot = new File(System.getProperty("screenshot", "target/login-screen.png"));
        AppDriver.screenshot(login, shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }

    /**
     * A new user from the launcher to the login screen: allows the permissions, keeps the first
     * language and taps Login on the intro pager; returns once the
     * login screen shows the countries that the server sent. Each screen on the way goes to onScreen.
     */
    public static AuthenticationLoginActivity newUserToLogin(Consumer<Activity> onScreen) {
        onScreen.accept(AppDriver.launch(SplashScreenActivity.class));
        Activity permissions = AppDriver.followTo(AuthenticationPermissionActivity.class, 10000);
        onScreen.accept(permissions);
        AppDriver.click(permissions, R.id.btnContinue);
        AppDriver.allowRequestedPermissions(permissions);
        Activity language = AppDriver.followTo(LanguageSelectionActivity.class, 10000);
        onScreen.accept(language);
        AppDriver.click(language, R.id.btnContinueLanguage);
        Activity pager = AppDriver.followTo(SplashPagerActivity.class, 10000);
        onScreen.accept(pager);
        AppDriver.click(pager, R.id.activity_splash_pager_btn_login);
        AuthenticationLoginActivity login = AppDriver.followTo(AuthenticationLoginActivity.class, 10000);
        // The screen asks the server for the countries and preselects the first one.
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains("+91"), 10000);
        return login;
    }

    /**
     * From the launcher, a user signs in with the seed's mobile and password (country India) and
     * reaches the first screen after the login (the dashboard, or the child picker for a parent).
     */
    public static Activity signIn(String mobile, String password) {
        AuthenticationLoginActivity login = newUserToLogin(a -> { });
        AppDriver.type(login, R.id.edtMobileNumber, mobile);
        AppDriver.type(login, R.id.edtPassword, password);
        AppDriver.click(login, R.id.btnLogin);
        return AppDriver.next(10000);
    }

    /** As signIn, for a member of several institutes: the login lists them and the user picks one. */
    public static DashboardActivity signInAt(String mobile, String password, String institute) {
        AuthenticationLoginActivity login = newUserToLogin(a -> { });
        AppDriver.type(login, R.id.edtMobileNumber, mobile);
        AppDriver.type(login, R.id.edtPassword, password);
        AppDriver.click(login, R.id.btnLogin);
        AppDriver.idleUntil(() -> AppDriver.visibleTexts(login).contains(institute), 10000);
        AppDriver.tapText(login, institute);
        AppDriver.click(login, R.id.txtBottomSheetApply);
        return AppDriver.followTo(DashboardActivity.class, 10000);
    }

    private static void show(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(a));
    }
}
