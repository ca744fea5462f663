/*
 * Base activity that builds a side navigation drawer for its subclasses. onCreate binds the drawer
 * views, registers click handlers and fills the header with the session user's name and picture.
 * updateDrawerList, which subclasses call, fills the menu from rights stored in the local
 * database. The title text of a tapped row is routed through displayView, which starts the
 * matching screen, shares the app or logs out. The footer compares the installed version code with
 * a cached general-settings response and shows either an update button with a blinking message or
 * an up-to-date note.
 */
package com.dordazo.activityViews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.GuestUserActivity;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityAdapter.NavDrawerListAdapter;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.NavDrawerItem;
import com.dordazo.common.StdSessionManager;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.model.CheckGeneralSettingsModel;
import com.dordazo.noticeboard.NoticeboardActivity;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description This is a base activity, which contains all the
 * nav drawer items and basics which is required to initialize
 * nav drawer.
 */
public class DrawerActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private static final String TAG = DrawerActivity.class.getSimpleName();
    public static final String USERNAMEFROMDASHBOARD = "username";

    // nav drawer title
    public CharSequence mTitle;
    /**
     * Created on the first updateDrawerList call and reused afterwards. Whether it is null decides
     * if the list gets a new adapter and click listener or only a new data list.
     */
    private NavDrawerListAdapter adapter;
    // slide menu items
    private String[] navMenuTitles;
    /**
     * Parallel to navMenuTitles: updateDrawerList reads the same index from both arrays, so the
     * two resource arrays must keep the same order.
     */
    private TypedArray navMenuIcons;
    private ArrayList<NavDrawerItem> navDrawerItems;
    // nav drawer
    public DrawerLayout mDrawerLayout;
    public ListView mDrawerList;
    public StdSessionManager session;
    // USED TO KNOW CURRENT STATUS OF VERSION
    private LinearLayout llVersionInfo;
    private AppCompatTextView tvVersionCode, tvUpdateButton,
            tvVersionMessage;
    private TextView tvClassroomLink;
    private ImageView imgViewProfile;
    /**
     * Static so other code can reach the drawer picture through the getter. It holds the view
     * bound by the most recently created DrawerActivity.
     */
    private static ImageView imgDrawerProfilePicture;
    public static ImageView getImgDrawerProfilePicture() {
        return imgDrawerProfilePicture;
    }
    private TextView txtDashboardUserName, txtDashboardRoleName;
    public Spinner spinnerYear, spinnerDepartment;
    protected Spinner spinnerInstitute;
    protected LinearLayout llSpinnerDepartment,llSpinnerYear,llSpinnerDrawer;
    protected LinearLayout linearNavDrawerProfileContainer;
    public LinearLayout linearRefreshContainer;
    private LinearLayout drawerll;
    /**
     * Session user details, filled by setDataIntoViews. The profile click later reads its "name"
     * key, so it is null until onCreate has run.
     */
    private HashMap<String, String> user;
    private SharedPreferenceManager mSharedPreferenceManager;
    /**
     * Counts quick taps on the version footer. Both footer listeners share it, and runnableOnTap
     * resets it to zero 500 ms after the last tap.
     */
    private int continueTap = 0;
    private Handler handlerOnTap = new Handler();
    Runnable runnableOnTap = new Runnable() {
        @Override
        public void run() {
            continueTap = 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout_temp);
        // Views and the session must be bound before the listener and data steps run, because both
        // dereference them.
        initialization();
        clickEventListener();
        setDataIntoViews();

    }

    private void clickEventListener() {
        // Register on click event for joinTextlink
        tvClassroomLink.setOnClickListener(this);
        linearNavDrawerProfileContainer.setOnClickListener(this);
    }

    private void initialization() {
        session = new StdSessionManager(getApplicationContext());
        // load slide menu items
        navMenuTitles = getResources()
                .getStringArray(R.array.nav_drawer_items);

        // nav drawer icons from resources
        navMenuIcons = getResources()
                .obtainTypedArray(R.array.nav_drawer_icons);

        txtDashboardRoleName = (TextView) findViewById(R.id.txtDashboardRoleName);
        txtDashboardUserName = (TextView) findViewById(R.id.txtDashboardUserName);
        tvClassroomLink = (TextView) findViewById(R.id.tvClassroomLink);
        imgDrawerProfilePicture = (ImageView) findViewById(R.id.imgDrawerProfilePicture);
        imgViewProfile = (ImageView) findViewById(R.id.imgViewProfile);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        spinnerInstitute = (Spinner) findViewById(R.id.spinner_layout_drawer);
        spinnerDepartment = (Spinner) findViewById(R.id.spinnerDepartment);
        spinnerYear = (Spinner) findViewById(R.id.spinnerYear);
        linearRefreshContainer = (LinearLayout) findViewById(R.id.linearRefreshContainer);
        llSpinnerDepartment = (LinearLayout) findViewById(R.id.llSpinnerDepartment);
        llSpinnerYear = (LinearLayout) findViewById(R.id.llSpinnerYear);
        llSpinnerDrawer = (LinearLayout) findViewById(R.id.llSpinnerDrawer);
        linearNavDrawerProfileContainer = (LinearLayout) findViewById(R.id.linearNavDrawerProfileContainer);
        drawerll = (LinearLayout) findViewById(R.id.drawerll);
        drawerll.setOnClickListener(new View.OnClickListener() {
            // Consumes clicks on the drawer so they don't reach the views behind it
            @Override
            public void onClick(View v) {

            }
        });
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        llVersionInfo=(LinearLayout) findViewById(R.id.llVersionInfo);
        tvVersionCode = (AppCompatTextView) findViewById(R.id.tvVersionCode);
        tvUpdateButton = (AppCompatTextView) findViewById(R.id.tvUpdateButton);
        tvVersionMessage = (AppCompatTextView) findViewById(R.id.tvVersionMessage);

        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Runs last because it needs the version text views and llVersionInfo already bound above.
        displayVersionInfo();

    }




    private void setDataIntoViews() {
        user =  session.getUserDetails();
        txtDashboardUserName.setText(user.get("name"));

        String message = getString(R.string.powered_by);
        SpannableString content = new SpannableString(message);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvClassroomLink.setText(content, TextView.BufferType.SPANNABLE);
        // The placeholder is set first, so the header shows it when no picture URL is stored.
        // Picasso replaces it only for a non-empty URL and falls back to it if loading fails.
        imgDrawerProfilePicture.setImageResource(R.drawable.pic_dummy);
        if (!TextUtils.isEmpty(CommonUtils.GetData.getUserProfilePicture())) {
            Picasso.with(this)
                    .load(CommonUtils.GetData.getUserProfilePicture())
                    .error(R.drawable.pic_dummy)
                    .placeholder(R.drawable.pic_dummy)
                    .into(imgDrawerProfilePicture);
        }
    }

    protected void setDrawerRoleName(String role){
        txtDashboardRoleName.setText(role);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
    }

    /**
     * Opens the screen for the selected nav drawer list item
     */
    private void displayView(String tag) {


        // tag is the trimmed title of the tapped row. It is compared with translated string
        // resources, so a title that matches none of them does nothing.
        Logger.i(TAG, "displayView: selected Item >> " + tag);

        String selectedItem = tag.trim();
        if (selectedItem.equals(getString(R.string.dashboard))) {
            mDrawerLayout.closeDrawers();
            // The dashboard launch waits 200 ms after the drawer starts closing, then picks a
            // target. Calendar-only mode with a role other than "4" opens CalendarActivity; every
            // other case opens DashboardActivity with IsOfflineDataCalled set to 0.
            mDrawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = null;

                    if (SharedPreferenceUtil.getString("is_calender_only", "0").equalsIgnoreCase("1")) {
                        if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
                            intent = new Intent(DrawerActivity.this, DashboardActivity.class)
                                    .putExtra("IsOfflineDataCalled" ,0);
                        } else {
                            intent = new Intent(DrawerActivity.this, CalendarActivity.class);
                        }
                    } else {
                        intent = new Intent(DrawerActivity.this, DashboardActivity.class)
                                .putExtra("IsOfflineDataCalled" ,0);
                    }

                    // With CLEAR_TOP, if the target already exists in the task, the activities
                    // above it are cleared; finish() also removes this screen from the stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);

                }
            }, 200);
        } else if (selectedItem.equals(getString(R.string.noticeboard))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this,
                    NoticeboardActivity.class));
        } else if (selectedItem.equals(getString(R.string.institute_profile))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this,
                    InstituteName.class));
        }
         else if (selectedItem.equals(getString(R.string.my_watchlist))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, com.dordazo.classroom.WatchlistActivity.class).putExtra("from", "dashboard"));
        }
         else if (selectedItem.equals(getString(R.string.gallery))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this,
            GalleryAlbumListActivity.class));
        } else if (selectedItem.equals(getString(R.string.logout))) {
            // Logout needs a server round trip. Without a network the drawer stays open and only
            // an error is shown.
            if (CommonUtil.isInternetAvailabel(DrawerActivity.this)) {
                doLogout();
            } else {
                com.dordazo.classroom.utill.CommonUtil.internetError(DrawerActivity.this);
            }
        } else if (selectedItem.equals(getString(R.string.about_us))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this, AboutUs.class));
        } else if (selectedItem.equals(getString(R.string.my_settings))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this,
                    SettingActivity.class));
        } else if (selectedItem.equals(getString(R.string.redeem))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this,
                    InstituteCodeRedeemActivity.class));
        } else if (selectedItem.equals(getString(R.string.parent_dashboard))) {
            mDrawerLayout.closeDrawers();
            startActivity(new Intent(DrawerActivity.this,
                    DashboardActivity.class));
        } else if (selectedItem.equals(getString(R.string.share_app))) {
            // The share text gets the institute's Android link only when rights are stored. It
            // also carries the institute name from preferences and the institute code from the
            // rights record.
            RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
            String link = "";
            if (rightsResponseObj != null) {
               link = new DatabaseUtils().getCurrentInstitute().getAndroid_link();
            }
            String mailBody = getString(R.string.i_am_using) + " " + SharedPreferenceUtil.getString("institute_name", "") + " " + getString(R.string.share_mobile_app) + getString(R.string.share_download) + " " + getString(R.string.app_name) +
                    " \n\n" + link + "\n\n" + getString(R.string.in_contains_attendance) + "\n" + getString(R.string.join_now_connect) + "\n" +
                    " \n" + getString(R.string.use_institute_code) + " " + rightsResponseObj.getI_code();

            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, mailBody);
            share.setType("text/*");
            startActivityForResult(Intent.createChooser(share, getString(R.string.share_with)), 0);

        } else if (selectedItem.equals(getString(R.string.query_developer))) {
            Intent instiNameIntent = new Intent(DrawerActivity.this,
                    InstituteName.class);
            instiNameIntent.putExtra("type", 4);
            startActivity(instiNameIntent);
        } else if (selectedItem.equals(getString(R.string.menu_explore_offline_data))) {

            startActivity(new Intent(DrawerActivity.this, OfflineCacheManageActivity.class));

        } else if (selectedItem.equals(getString(R.string.add_users))) {

            startActivity(
                    new Intent(
                            DrawerActivity.this, WebScreen.class
                    )
            );

        } else if (selectedItem.equals(getString(R.string.guest_user))) {
            mDrawerLayout.closeDrawers();
            startActivityForResult(new Intent(this, GuestUserActivity.class), 1200);
        }

    }

    /**
     * Acts only on the start-side drawer, and only when that drawer is open.
     */
    public void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        }
    }

    /**
     * Shows a progress dialog, then posts the logout request with the user, institute and device
     * ids as headers. Both the response listener and the error listener dismiss the dialog.
     */
    private void doLogout() {
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(DrawerActivity.this,
                "Please Wait..");
        Map<String, String> headers = new HashMap<>();
        // The stored user id takes precedence; the MyCC_Login id is only the fallback
        // default.
        headers.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(DrawerActivity.this).getUserId()));
        headers.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        headers.put("cklogout", "cklogout");
        headers.put("device_id", SharedPreferenceUtil.getString("device_id", ""));
        DataRequest logoutRequest = new DataRequest(Request.Method.POST,
                RestApi.logout_Uri().toString(), headers,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        final String status = response.optString("status");
                        // Status "0" means logout succeeded; only then are session, offline sync
                        // times and database cleared. Any other status or an error hides the
                        // progress dialog and tells the user that logout failed.
                        if (status.equalsIgnoreCase("0")) {
                            // Clear the shared preference values of user
                            session.logoutUser();
                            new SharedPreferenceManager().clearAllOfflineLastSync();
                            new DatabaseUtils().clear();
                            finish();
                        } else {
                            CommonUtils.showToast("Logout failed. Please try again.");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                CommonUtils.showToast("Logout failed. Please try again.");
            }
        });

        // Sets a 20-second timeout with zero retries, so a slow logout fails once instead of being
        // sent again. The request is queued under the tag "logoutUser".
        logoutRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(logoutRequest,
                "logoutUser");

    }

    @Override
    public ActionBar getSupportActionBar() {
        return super.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    /**
     * Rebuilds the menu from scratch on each call, and the first title/icon pair is always added.
     * When rights are stored, indices 4 and 10 are added unconditionally, and gallery, share,
     * developer query, watchlist, institute code and other-course items are added when their flag
     * equals 1. Without stored rights only the first item remains and a toast is shown.
     */
    public void updateDrawerList() {

        // Update Drawer List According to Right's
        navDrawerItems = new ArrayList<>();

        navDrawerItems.add(new NavDrawerItem(navMenuTitles[0], navMenuIcons.getResourceId(
                0, -1)));

        RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();

        if (rightsResponseObj != null) {
            rightsResponseObj.getDrawer_insti_profile();

            if (rightsResponseObj.getDrawer_gallery() == 1) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[3], navMenuIcons.getResourceId(
                        3, -1)));
            }
            rightsResponseObj.getDrawer_admin_parentdashboard();
            if (rightsResponseObj.getDrawer_share_app() == 1) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[9], navMenuIcons.getResourceId(
                        9, -1)));
            }
            navDrawerItems.add(new NavDrawerItem(navMenuTitles[4], navMenuIcons.getResourceId(
                    4, -1)));

            rightsResponseObj.getDrawer_add_users();
            navDrawerItems.add(new NavDrawerItem(navMenuTitles[10], navMenuIcons
                    .getResourceId(10, -1)));

            if (rightsResponseObj.getFlag_developer_query() == 1) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[11], navMenuIcons.getResourceId(
                        11, -1)));
            }

            if (rightsResponseObj.getDrawer_watchlist() == 1) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[14], navMenuIcons.getResourceId(
                        14, -1)));
            }

            if (rightsResponseObj.getDrawer_institutecode() == 1) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[7], navMenuIcons.getResourceId(
                        7, -1)));
            }

            // Index 6 depends on a static CommonUtil flag, not on the rights record.
            if (CommonUtil.ahuja) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[6], navMenuIcons.getResourceId(
                        6, -1)));
            }
            if(rightsResponseObj.getExplore_other_courses()==1) {
                navDrawerItems.add(new NavDrawerItem(navMenuTitles[13], navMenuIcons.getResourceId(
                        13, -1)));
            }

        } else
        {
            // No institute found in database.
            CommonUtils.showToast(getString(R.string.institute_data_not_found));
        }

        // The click listener is attached only once, together with the first adapter. Later calls
        // just hand the new list to the existing adapter.
        if (adapter == null) {

            // Initializing adapter if its null
            adapter = new NavDrawerListAdapter(getApplicationContext(),
                    navDrawerItems);
            mDrawerList.setAdapter(adapter);
            mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Dispatch goes by the row's title text, not its position, so rows added or
                    // left out by rights never shift which screen opens.
                    String currentSelectedDrawerItemName = ((TextView) view
                            .findViewById(R.id.title)).getText().toString().trim();
                    // display view for selected nav drawer item
                    displayView(currentSelectedDrawerItemName);
                    // As highlighting the selected option on base layout.
                    mDrawerList.clearChoices();
                }
            });
        } else {
            // Updating data...
            adapter.navDrawerListAdapter(navDrawerItems);
        }
    }

    /**
     * Returns true when the stored role is empty or "0", or when it equals one entry of the
     * comma-separated update_role after trimming. For example, update_role "2, 4" with role "4"
     * splits into "2" and " 4", and the trimmed " 4" matches. A null model gives false.
     */
    private boolean needToShowDialog(CheckGeneralSettingsModel checkVersionobj) {

        boolean needToUpdate = false;

        if (checkVersionobj != null) {
            String[] splittedUpdateRole = checkVersionobj.getUpdate_role().split(",");
            String role = SharedPreferenceUtil.getString("role", "0");
            if (role != null && !role.equalsIgnoreCase("") && !role.equalsIgnoreCase("0")) {
                for (String updateRole : splittedUpdateRole) {
                    if (updateRole.trim().equals(role)) {
                        needToUpdate = true;
                    }
                }
            } else {
                needToUpdate = true;
            }
        }
        return needToUpdate;
    }

    /**
     * Shows the installed version name, then uses the cached general-settings JSON to decide
     * whether an update notice is needed. With no cached JSON, the up-to-date note is shown.
     */
    private void displayVersionInfo() {
        mSharedPreferenceManager = new SharedPreferenceManager();
        tvVersionCode.setText("VERSION : " + CommonUtils.getAppVersionName());
        boolean isCompulsaryUpdate = false;

        if (mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse() != null
                && !mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse()
                .equalsIgnoreCase("")) {
            String preVersioncodeJSON = mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse();
            CheckGeneralSettingsModel checkVersionobj =  new Gson()
                    .fromJson(preVersioncodeJSON, CheckGeneralSettingsModel.class);
            // The server version and comp_updt arrive as strings and are parsed to int. For
            // example, server version 42 against installed code 40 counts as outdated, so one of
            // the branches below can set the flag.
            int actualVersionCode = Integer.parseInt(checkVersionobj.getVersion());
            int compulsaryPatchualPresent = Integer.parseInt(checkVersionobj.getComp_updt());
            int packageCode = CommonUtils.getAppVersionCode();
            // COMPULSARY UPDATE HAS BEEN CONFIGURED FOR THIS ROLE
            if (packageCode < actualVersionCode && compulsaryPatchualPresent == 1 && needToShowDialog(checkVersionobj)) {
                isCompulsaryUpdate = true;
            }// NON COMPULSARY UPDATE FOR THIS ROLE
            else if (packageCode < actualVersionCode && compulsaryPatchualPresent == 0 && needToShowDialog(checkVersionobj)) {
                isCompulsaryUpdate = true;
            }// NON COMPULSARY UPDATE WHEN NO ROLE ID IS SET
            else if (packageCode < actualVersionCode && compulsaryPatchualPresent == 0 && CommonUtils.GetData
                    .getRoleId().equalsIgnoreCase("")) {
                isCompulsaryUpdate = true;
            }
        }
        if (isCompulsaryUpdate) {
            // SHOWING THE UPDATE BUTTON AND BLINKING MESSAGE
            tvUpdateButton.setVisibility(View.VISIBLE);
            tvVersionMessage.setVisibility(View.VISIBLE);
            // Fades alpha from 0 to 1 over 300 ms after a 20 ms offset, then reverses without end,
            // which makes the message blink.
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setDuration(300); //You can manage the time of the blink with this parameter
            anim.setStartOffset(20);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            tvVersionMessage.startAnimation(anim);
        } else {
            tvVersionMessage.setText("YOUR APP IS UP TO DATE");
            tvVersionMessage.setTextColor(ContextCompat.getColor(mActivity,R.color.orange_new));
            tvVersionMessage.setVisibility(View.VISIBLE);
            tvUpdateButton.setVisibility(View.GONE);
        }


        // Five taps, each within 500 ms of the previous one, show the server address in a toast.
        // Each tap cancels the pending reset, increments the shared counter and schedules the
        // reset again, so a pause over 500 ms restarts the count. Taps on this footer and on the
        // version text add to the same count.
        llVersionInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runnableOnTap != null){
                    handlerOnTap.removeCallbacks(runnableOnTap);
                }

                continueTap++;
                if(continueTap == 5){
                    continueTap =0;
                    CommonUtils.showToast("Server : https://universal.schoolportal.example/");
                }
                handlerOnTap.postDelayed(runnableOnTap , 500);
            }
        });


        tvVersionCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(runnableOnTap != null){
                    handlerOnTap.removeCallbacks(runnableOnTap);
                }

                continueTap++;
                if(continueTap == 5){
                    continueTap =0;
                    CommonUtils.showToast("Server : https://universal.schoolportal.example/");
                }
                handlerOnTap.postDelayed(runnableOnTap , 500);
            }
        });

        // Opens the store listing for this package.
        tvUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateNowClickRedirect();
            }
        });
    }

    /**
     * Tries the store app's market scheme first. If no app handles that scheme, the same listing
     * opens as a web page.
     */
    private void updateNowClickRedirect() {
        final String appPackageName = mActivity.getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Handles the two views registered in clickEventListener. The profile case reads user, which
     * setDataIntoViews fills during onCreate.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tvClassroomLink:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://schoolportal.example/"));
                startActivity(intent);
                break;
            case R.id.linearNavDrawerProfileContainer:
                mDrawerLayout.closeDrawers();
                CommonUtils.openStudentProfile(CommonUtils.GetData.getUserId(),user.get("name"));
                break;
        }
    }

}
