/*
 * Drives the permission screen shown before the rest of the app: it lists five permission cards
 * and, on Continue, asks for the storage, phone-call and camera runtime permissions. Once all four
 * are granted, it checks power-saver mode, then Google Play services, then, when online, a
 * general-settings web call that may prompt for an app update. After that it routes to the
 * dashboard, the splash pager or language selection. Request codes carry each permission prompt,
 * settings screen or resolution dialog back into onRequestPermissionsResult or onActivityResult,
 * which re-enter the same chain. checkLoggedIn is the single exit that starts the next screen and
 * finishes this one.
 */
package com.dordazo.authenticationModule;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.authenticationModule.adapters.AuthenticationAdapterPermissionList;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.StdSessionManager;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.Utils;
import com.dordazo.model.AuthenticationPermissionModel;
import com.dordazo.model.CheckGeneralSettingsModel;
import com.dordazo.services.UpdateFCMTokenService;
import com.dordazo.sharedpefrence.LanguageSessionManager;
import com.dordazo.sharedpefrence.UserSessionManager;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnResponseListener so that the WebServices instance created in initialization
 * delivers the general-settings reply to onResponse.
 */
public class AuthenticationPermissionActivity extends ParentAppCompatActivity implements OnResponseListener {
    /**
     * Used when at least one permission has a pending rationale; a denial under this code
     * re-prompts in place instead of opening the settings page.
     */
    private static final int REASK_PERMISIION_CODE = 102;
    /**
     * Name of the private SharedPreferences file that records, per server version number, whether
     * the optional update dialog may be shown again.
     */
    private final String PREF_UPDATE_DIALOG = "pref_update_dialog";
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Passed to the Play services error dialog so that its outcome returns through
     * onActivityResult and reruns continueFlow.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 434;
    /**
     * Returning from the battery saver settings under this code reruns checkIsAlreadyLogin, so the
     * power-saver dialog appears again while the mode is still on.
     */
    public static final int POWER_SAVER_SCREEN = 4534;
    /**
     * Display-only card data for the adapter; the permissions actually requested and checked are
     * the fixed four-entry arrays in requestPermission and checkPermissions.
     */
    List<AuthenticationPermissionModel> mAuthenticationPermissionModels = new ArrayList<>();
    AuthenticationAdapterPermissionList mAuthenticationAdapterPermissionList;
    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;
    @BindView(R.id.rvPremission)
    RecyclerView rvPremission;
    @BindView(R.id.btnContinue)
    Button btnContinue;
    @BindView(R.id.txtNotNow)
    TextView txtNotNow;
    @BindView(R.id.progressbarLogin)
    ProgressBar progressbarLogin;
    /**
     * Shared between onResponse and the "no thanks" handlers; it holds the stored flag for the
     * current version key, then the value about to be written back.
     */
    private String mShowDialogAgain = "true";
    /**
     * Created in initialization with this activity, so its replies arrive in onResponse.
     */
    private WebServices webServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_permission);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout; before this call those fields are null.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        initialization();
    }

    private void initialization() {
        webServices = new WebServices(this);
        // The title is built from two string resources with the app name between them, each part
        // separated by a single space.
        pageMessageSmall.setText(getResources().getString(R.string.PermissionScreenTitle1) + " " + getResources().getString(R.string.app_name) + " " + getResources().getString(R.string.PermissionScreenTitle2));
        // Fills the card list before the adapter is built and attached, so the list already holds
        // all five entries when first displayed.
        initPermissionList();
        mAuthenticationAdapterPermissionList = new AuthenticationAdapterPermissionList(mContext, mAuthenticationPermissionModels);
        rvPremission.setAdapter(mAuthenticationAdapterPermissionList);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every trip through the permission flow starts here; nothing past this screen
                // runs until the user taps Continue.
                requestPermission();
            }
        });

        txtNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Not now" closes the screen without requesting anything or routing to another
                // screen.
                finish();
            }
        });
        // Must be set before any dialog is built, because openPowerSavingDialog and onResponse
        // create their dialogs from this field rather than from the activity.
        context = this;
        // Token retrieval is asynchronous, so the callback may fire after this activity has
        // already navigated away; a failure is only logged.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }
                // The token is stored under "fcmToken" and saved before the update service starts,
                // so the service can read it; the service is started only while the manager
                // reports the token as not yet updated.
                SharedPreferenceUtil.putValue("fcmToken", task.getResult());
                SharedPreferenceUtil.save();
                Log.d("MYTAG", "Firebase token received");
                if (!(new SharedPreferenceManager().getFcmTokenUpdated()))
                    startService(new Intent(AuthenticationPermissionActivity.this, UpdateFCMTokenService.class));
            }
        });

        langSession = new LanguageSessionManager(this);
        sessionManager = new UserSessionManager(context);
        session = new StdSessionManager(this);
        // The user details map is read once here, and stdid keeps its "id" entry.
        user = session.getUserDetails();
        stdid = user.get("id");

        // Reapplies the saved language, if one was chosen, before further setup; checkLoggedIn
        // applies it again just before routing.
        if (langSession.isLangSet()) {
            langSession.setNewLocale(this, langSession.getLang());
        }
        // The logged configuration, schema and version are diagnostics only; the try exists to
        // catch a failure to open the default Realm.
        try {
            realm = Realm.getDefaultInstance();
            Logger.e(TAG, "Realm-Config: " + realm.getConfiguration());
            Logger.e(TAG, "Realm-Schema: " + realm.getSchema());
            Logger.e(TAG, "Realm-Version: " + realm.getVersion());
        } catch (Exception e) {
            // The instance may not have been opened, so reset via the default configuration
            Realm.deleteRealm(Realm.getDefaultConfiguration());
            // Reopens the default Realm after its files were deleted, so locally stored data is
            // gone; an exception thrown here is not caught and leaves initialization.
            realm = Realm.getDefaultInstance();
        }
    }

    /**
     * Adds five cards in fixed order (camera, microphone, storage, location, telephone), each with
     * an icon, a colour, a title and a description; only the camera card uses the pink colour.
     */
    private void initPermissionList() {
        mAuthenticationPermissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_camera, R.color.pink_400, getResources().getString(R.string.Camera), getResources().getString(R.string.cameraPermissionDescription)));
        mAuthenticationPermissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_mic, R.color.purple_light_new, getResources().getString(R.string.Microphone), getResources().getString(R.string.microphonePermissionDescription)));
        mAuthenticationPermissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_sd_storage, R.color.purple_light_new, getResources().getString(R.string.Storage), getResources().getString(R.string.storagePermissionDescription)));
        mAuthenticationPermissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_location, R.color.purple_light_new, getResources().getString(R.string.Location), getResources().getString(R.string.locationPermissionDescription)));
        mAuthenticationPermissionModels.add(new AuthenticationPermissionModel(R.drawable.ic_permission_phone, R.color.purple_light_new, getResources().getString(R.string.Telephone), getResources().getString(R.string.phonePermissionDescription)));
    }

    private static final int PERMISSION_CODE = 101;
    private static final int APPINFO_PERMISSION = 103;

    /**
     * Chooses the request code from the rationale state. shouldShowRequestPermissionRationale is
     * false on a first request and after "don't ask again", and true after a plain denial. For
     * example, if camera was denied once, its rationale is true, the else branch runs and the
     * reply arrives under REASK_PERMISIION_CODE.
     */
    private void requestPermission() {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
        ) {
            // PERMISSION_CODE path: a denial under this code sends the user to the app's settings
            // page, since the system dialog may no longer appear.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA,
                    },
                    PERMISSION_CODE);
        } else {
            // Hides Continue and shows progress while the system prompt is up; both result
            // branches restore them before deciding what comes next.
            btnContinue.setVisibility(View.GONE);
            progressbarLogin.setVisibility(View.VISIBLE);
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.CAMERA}, REASK_PERMISIION_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Both branches decide with checkPermissions rather than grantResults, so they move on
        // only when all four permissions are currently granted, including ones granted earlier.
        switch (requestCode) {
            case PERMISSION_CODE:
                btnContinue.setVisibility(View.VISIBLE);
                progressbarLogin.setVisibility(View.GONE);
                // On full grant the flow continues to the power-saver check. Otherwise the
                // dialog's OK opens app settings, whose return re-enters requestPermission, and
                // Cancel closes the screen.
                if (checkPermissions()) {
                    checkIsAlreadyLogin();
                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);
                            alertBuilder.setMessage(R.string.permission_msg);
                            alertBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    openAppInfoPage();
                                }
                            });
                            alertBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                            AlertDialog alert = alertBuilder.create();
                            alert.show();
                        }
                    });
                }
                break;
            case REASK_PERMISIION_CODE:
                btnContinue.setVisibility(View.VISIBLE);
                progressbarLogin.setVisibility(View.GONE);
                // Re-ask path: on denial, OK requests the same four permissions again under the
                // same code, so the loop repeats until all are granted or the user picks Cancel,
                // which finishes the activity.
                if (checkPermissions()) {
                    checkIsAlreadyLogin();
                } else {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setMessage(R.string.permission_msg);
                    alertBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            requestPermissions(
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.CALL_PHONE,
                                            Manifest.permission.CAMERA}, REASK_PERMISIION_CODE);
                        }
                    });
                    alertBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                }
                break;
        }
        // The base class is notified after this screen has handled the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Returns true only when read storage, write storage, camera and call-phone are all granted.
     * Below API 23 the permissions are granted at install, so it returns true without checking.
     */
    private boolean checkPermissions() {
        int result1;
        int result2;
        int result3;
        int result4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            result4 = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            return result1 == PackageManager.PERMISSION_GRANTED
                    && result2 == PackageManager.PERMISSION_GRANTED
                    && result3 == PackageManager.PERMISSION_GRANTED
                    && result4 == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    /**
     * Despite its name, it only gates on power-saver mode: when the mode is on it shows the
     * dialog, and otherwise it goes straight to continueFlow.
     */
    private void checkIsAlreadyLogin() {
        if (Utils.checkPowerSaverMode(this)) {
            openPowerSavingDialog();
        } else {
            continueFlow();
        }

    }

    /**
     * Requires Play services first; when unavailable, checkPlayServices shows its own dialog and
     * the flow resumes only through onActivityResult or stops.
     */
    private void continueFlow() {
        if (checkPlayServices()) {
            boolean settingsPending = false;
            // When CommonUtil.ahuja is set, or there is no connection, routing happens right away;
            // otherwise the settings call is made and onResponse continues the flow.
            if (CommonUtil.ahuja) {
                checkLoggedIn();
            } else {
                if (Utility.isInternetAvailabel(this)) {
                    webServices.callWebServiceFetchCheckGeneralSettings(true, WebServices.ApiType.api_check_general_settings);
                    settingsPending = true;
                } else {
                    checkLoggedIn();
                }
            }
            // The bitwise AND is nonzero only when the brought-to-front flag is present in the
            // launch intent. On the web-call path, finishing is left to the reply handling.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0 && !settingsPending) {
                finish();
            }
        }
    }

    /**
     * OK opens the battery saver settings for a result, whose return repeats the check, while
     * Cancel proceeds without changing anything. Any exception while building or showing the
     * dialog also proceeds, so the flow is never left waiting on a dialog that did not appear.
     */
    private void openPowerSavingDialog() {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(R.string.alert);
            dialog.setMessage(getString(R.string.alert_msg) + getString(R.string.app_name) + " App's data. Go to settings and enable permissions or some functions may not work properly.");
            dialog.setPositiveButton(getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent batteryOptimizationIntent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                            startActivityForResult(batteryOptimizationIntent, POWER_SAVER_SCREEN);
                        }
                    });
            dialog.setNegativeButton(getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            continueFlow();
                        }
                    });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
            continueFlow();
        }
    }

    /**
     * Opens this package's details page through a "package:" URI. If no activity handles that
     * intent, it falls back to the general application list, and both use APPINFO_PERMISSION so
     * the return path is the same.
     */
    private void openAppInfoPage() {
        final String packageName = getPackageName();
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
            startActivityForResult(intent, APPINFO_PERMISSION);
        } catch (android.content.ActivityNotFoundException anfe) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivityForResult(intent, APPINFO_PERMISSION);
        }
    }


    /**
     * The result code is ignored: each request code simply resumes the step that sent the user
     * away, whatever the user did on the other screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case APPINFO_PERMISSION:
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Back from the settings page, the permission request runs again; if
                        // everything was granted there, its result passes checkPermissions and the
                        // flow moves on.
                        requestPermission();
                    }
                });
                break;
            case POWER_SAVER_SCREEN:
                checkIsAlreadyLogin();
                break;

            case PLAY_SERVICES_RESOLUTION_REQUEST:
                continueFlow();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Three outcomes. With no saved language, the user goes to language selection. With a language
     * and a non-blank "token", the socket connection is started and the dashboard opens with
     * IsOfflineDataCalled 0. Otherwise the splash pager opens. A token of "  " trims to empty, so
     * it leads to the splash pager.
     */
    private void checkLoggedIn() {
        Intent intent;
        if (langSession.isLangSet()) {
            langSession.setNewLocale(this, langSession.getLang());
            if (SharedPreferenceUtil.getString("token", "") != null && !SharedPreferenceUtil.getString("token", "").trim().equalsIgnoreCase("")) {
                SocketIOManager.getInstance(mActivity).kickOffSocketIOConnection();
                intent = new Intent(mActivity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0);
            } else {
                intent = new Intent(mActivity, SplashPagerActivity.class);
            }
        } else {
            intent = new Intent(mActivity, LanguageSelectionActivity.class);
        }
        // Start, finish, then override the transition, so the fade applies to this switch between
        // screens.
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    /**
     * Returns true only when the availability result is SUCCESS. A user-resolvable error shows the
     * library's dialog with the resolution request code, and any other error shows a "not
     * supported" alert whose OK closes the screen.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(R.string.alert);
                alertDialogBuilder
                        .setMessage(R.string.device_not_suppported)
                        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                alertDialogBuilder.show();
            }
            return false;
        }
        return true;
    }

    /**
     * Decides whether the stored role is targeted by the update. A null result gives false, and a
     * stored role that is missing, empty or "0" gives true. Otherwise update_role is split on
     * commas, and each trimmed entry is compared exactly with the role. For example, "2, 5" with
     * role "5" matches after trimming and gives true, while role "3" gives false. update_role must
     * be non-null for the split.
     */
    private boolean needToShowDialog(CheckGeneralSettingsModel result) {
        boolean showLog = false;
        if (result != null) {
            String updateRole = result.getUpdate_role();
            String[] d = updateRole.split(",");
            String role = SharedPreferenceUtil.getString("role", "0");
            if (role == null || role.equalsIgnoreCase("") || role.equalsIgnoreCase("0")) {
                showLog = true;
            } else {
                for (String s : d) {
                    if (s.trim().equals(role)) {
                        showLog = true;
                    }
                }
            }
        }
        return showLog;
    }


    /**
     * Assigned in initialization; every dialog built here uses it, as does the user session
     * manager.
     */
    Context context;
    UserSessionManager sessionManager;
    StdSessionManager session;
    HashMap<String, String> user;
    String stdid;
    private Realm realm;
    ProgressBar splashProgressBar;
    private Animation animation1;
    private String regId;
    LanguageSessionManager langSession;
    private VideoView mVideoView;
    private final String VIDEO_SAMPLE = "splash_bg";
    private ImageView ivSplashScreen;
    private RelativeLayout rlSplash;
    private TextView tvAnimText;

    private ImageView ivAnimImage;
    /**
     * Tag used by the log calls in initialization and onResponse.
     */
    private String TAG = "SplashScreenActivity";

    /**
     * Hides the splash progress bar, if one is set and showing, and drops the reference when the
     * activity leaves the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (splashProgressBar != null && splashProgressBar.isShown())
            splashProgressBar.setVisibility(View.GONE);
        splashProgressBar = null;
    }

    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * A failed call or a reply that is not the settings model routes straight on. A null reply
     * routes on and then toasts a connection message.
     */
    @Override
    public void onResponse(@Nullable Object response, WebServices.ApiType apiType, boolean status, String display_message) {
        if (status) {
            if (response != null) {
                if (response instanceof CheckGeneralSettingsModel) {
                    CheckGeneralSettingsModel result = (CheckGeneralSettingsModel) response;
                    try {
                        Logger.i(TAG, "onPostExecute: result >> " + result);
                        // version and comp_updt must parse as integers; a parse failure lands in
                        // the catch, which prints it and then routes on.
                        int version = Integer.parseInt(result.getVersion());
                        String coupon = result.getCoupon_active();
                        int comp_updt = Integer.parseInt(result.getComp_updt());
                        int myVersion = CommonUtils.getAppVersionCode();
                        // Forced update: the installed version code is lower, comp_updt is 1 and
                        // the role is targeted. For example, installed 40 with server 42 shows a
                        // non-cancelable dialog whose only button leads to the store.
                        if (myVersion < version && comp_updt == 1 && needToShowDialog(result)) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setTitle(getString(R.string.update_title));
                            alertDialog.setMessage(getString(R.string.update_msg));
                            alertDialog.setCancelable(false);
                            alertDialog.setButton(getString(R.string.update_app), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    final String packageName = getPackageName();
                                    try {
                                        // Tries the store app's market URI first and falls back to
                                        // the web listing if no app handles it; either way the
                                        // activity finishes, so the user never routes onward from
                                        // here.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                        finish();
                                        alertDialog.dismiss();
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                        finish();
                                        alertDialog.dismiss();
                                    }
                                }
                            });
                            alertDialog.show();
                        } else if (myVersion < version && comp_updt == 0 && needToShowDialog(result)) {
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox, null);
                            CheckBox dontShowAgain = dialogView.findViewById(R.id.skip);
                            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_UPDATE_DIALOG, Context.MODE_PRIVATE);
                            mShowDialogAgain = sharedPreferences.getString(version + "", "");
                            // Only a stored "false" suppresses the dialog, and in that case
                            // routing happens immediately.
                            if (!mShowDialogAgain.equals("false")) {
                                new AlertDialog.Builder(context).setView(dialogView).setTitle(R.string.new_update_title).
                                        setMessage(getString(R.string.new_update_msg) + getString(R.string.splashRecommendationMessage)).
                                        setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                            // The Update button opens the store listing but
                                            // neither routes nor finishes, so this screen remains
                                            // behind it.
                                            public void onClick(DialogInterface dialog, int which) {
                                                final String packageName = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                                }
                                            }
                                        }).setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                                    // "No thanks" stores "false" when the checkbox is ticked and
                                    // "true" otherwise, under the current version key, then routes
                                    // on. The map holds a single entry, so exactly one key is
                                    // written.
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (dontShowAgain.isChecked()) {
                                            mShowDialogAgain = "false";
                                        } else {
                                            mShowDialogAgain = "true";
                                        }
                                        Map<String, String> allFilters = new HashMap<>();
                                        allFilters.put(version + "", mShowDialogAgain);
                                        SharedPreferences.Editor ed = context.getSharedPreferences(PREF_UPDATE_DIALOG, Context.MODE_PRIVATE).edit();
                                        for (String s : allFilters.keySet()) {
                                            ed.putString(s, allFilters.get(s));
                                        }
                                        // apply writes asynchronously, so routing does not wait
                                        // for the preference to reach disk.
                                        ed.apply();
                                        checkLoggedIn();
                                    }
                                }).show();
                            } else {
                                checkLoggedIn();
                            }
                        } else if (myVersion < version && comp_updt == 0 && CommonUtils.GetData.getRoleId().equalsIgnoreCase("")) {
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_checkbox, null);
                            CheckBox dontShowAgain = dialogView.findViewById(R.id.skip);
                            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_UPDATE_DIALOG, Context.MODE_PRIVATE);
                            mShowDialogAgain = sharedPreferences.getString(version + "", "");
                            if (!mShowDialogAgain.equals("false")) {
                                new AlertDialog.Builder(context).setView(dialogView).setTitle(R.string.new_update_title).
                                        setMessage(getString(R.string.new_update_msg) + getString(R.string.splashRecommendationMessage)).
                                        setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                final String packageName = getPackageName();
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                                } catch (android.content.ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                                }
                                            }
                                        }).setNegativeButton(R.string.no_thanks, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (dontShowAgain.isChecked()) {
                                            mShowDialogAgain = "false";
                                        } else {
                                            mShowDialogAgain = "true";
                                        }
                                        Map<String, String> allFilters = new HashMap<>();
                                        allFilters.put(version + "", mShowDialogAgain);
                                        SharedPreferences.Editor ed = context.getSharedPreferences(PREF_UPDATE_DIALOG, Context.MODE_PRIVATE).edit();
                                        for (String s : allFilters.keySet()) {
                                            ed.putString(s, allFilters.get(s));
                                        }
                                        ed.apply();
                                        checkLoggedIn();
                                    }
                                }).show();
                            } else {
                                checkLoggedIn();
                            }
                        } else {
                            checkLoggedIn();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        checkLoggedIn();
                    }
                } else {
                    checkLoggedIn();
                }

            } else {
                // The toast appears after checkLoggedIn has already started the next screen and
                // finished this one.
                checkLoggedIn();
                Toast.makeText(mActivity, R.string.do_connect_phone_internet, Toast.LENGTH_SHORT).show();
            }
        } else {
            checkLoggedIn();
        }

    }
}
