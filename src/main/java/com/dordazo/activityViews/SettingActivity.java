/*
 * Builds the settings screen, where each control reads and writes shared preferences or opens
 * another screen or dialog. The sound and vibration switches save their state at once, and the
 * version label comes from the installed package. The website URL row is shown only for role "1",
 * and all three of its views open the same dialog. Logout needs a network connection and a
 * confirmation, and then sends a POST request. Local data is cleared only when the server returns
 * status "0"; after that the sockets are closed and the screen finishes.
 */
package com.dordazo.activityViews;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.Utils.ShortCutManagerUtils;
import com.dordazo.activity.LanguageSelectionActivity;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityDialog.WebsiteURLDialog;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.StdSessionManager;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingActivity extends ParentAppCompatActivity {

    SwitchCompat switchMyReminder, switchMyReminder1;
    private Button btnLogout;
    private LinearLayout llLanguage;
    private TextView txtVersionCode;
    private Activity mActivity;
    private LinearLayout linearChangePasswordContainer, linearWebSiteContainer;
    private TextView txtURL, txtURLData;
    private AppCompatImageView ivURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.settings);
        setContentView(R.layout.activity_setting);

        // The screen assumes the theme provides an action bar. The up arrow enabled here arrives
        // in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The activity is kept in a field so the anonymous listeners and the Volley callbacks
        // below can refer to it.
        mActivity = this;

        llLanguage = (LinearLayout) findViewById(R.id.llLangActSettings);
        txtVersionCode = (TextView) findViewById(R.id.txtVersionCode);

        try {
            // Flag 0 asks for no extra package data, because only versionName is read. For
            // example, versionName "2.4" is shown as "v2.4".
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            txtVersionCode.setText("v"+version);
        } catch (PackageManager.NameNotFoundException e) {
            // If this exception is thrown, the label keeps whatever text the layout gave it.
            e.printStackTrace();
        }

        // The role is read once here and only decides whether the website row is visible. The ""
        // default hides the row.
        String roleId = SharedPreferenceUtil.getString("role", "");
        switchMyReminder = (SwitchCompat) findViewById(R.id.switchMyReminder);
        switchMyReminder1 = (SwitchCompat) findViewById(R.id.switchMyReminder1);
        CommonUtil.eventCall("Settings");
        // Both switches default to on (true) until the user turns them off.
        switchMyReminder.setChecked(SharedPreferenceUtil.getBoolean("sound1", true));
        switchMyReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each change is written and saved straight away, so the choice survives even if
                // the screen is closed without any further step.
                SharedPreferenceUtil.putValue("sound1", b);
                SharedPreferenceUtil.save();
            }
        });

        switchMyReminder1.setChecked(SharedPreferenceUtil.getBoolean("vibrate1", true));
        switchMyReminder1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferenceUtil.putValue("vibrate1", b);
                SharedPreferenceUtil.save();
            }
        });
        btnLogout = (Button) findViewById(R.id.btnLogout);
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked before the dialog is built, so an offline user sees the
                // internet error and never gets the confirmation.
                if (CommonUtil.isInternetAvailabel(SettingActivity.this)) {

                    new AlertDialog.Builder(mContext)
                            .setTitle(mContext.getString(R.string.log_out))
                            .setMessage(mContext.getString(R.string.logout_msg))
                            .setPositiveButton(mContext.getString(R.string.log_out),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The logout request is sent only after the user
                                            // confirms. Cancel just dismisses the dialog.
                                            doLogout();

                                        }
                                    })

                            .setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else
                    com.dordazo.classroom.utill.CommonUtil.internetError(SettingActivity.this);
            }
        });

        llLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentLang = new Intent(SettingActivity.this, LanguageSelectionActivity.class);
                startActivity(intentLang);
            }
        });

        txtURL = (TextView) findViewById(R.id.txtSettingURLTitle);
        txtURLData = (TextView) findViewById(R.id.txtSettingURLTitleData);
        ivURL = (AppCompatImageView) findViewById(R.id.ivSettingURLTitle);

        linearChangePasswordContainer = (LinearLayout) findViewById(R.id.linearChangePasswordContainer);
        linearChangePasswordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id for the password screen comes from StdSessionManager's details under
                // "id", not from the "user112" preference that doLogout sends.
                StdSessionManager session = new StdSessionManager(mActivity);
                HashMap<String, String> user = session.getUserDetails();
                startActivity(new Intent(mActivity, PasswordChange.class).putExtra("user_id", user.get("id")));
            }
        });

        linearWebSiteContainer = (LinearLayout) findViewById(R.id.linearWebSiteContainer);

        // Website URL is only shown for role "1"
        if (roleId.equalsIgnoreCase("1")) {

            // Only the title, icon and container are toggled. The listeners below are attached in
            // both branches, but views that are GONE receive no taps.
            txtURL.setVisibility(View.VISIBLE);
            ivURL.setVisibility(View.VISIBLE);
            linearWebSiteContainer.setVisibility(View.VISIBLE);

        } else {
            txtURL.setVisibility(View.GONE);
            ivURL.setVisibility(View.GONE);
            linearWebSiteContainer.setVisibility(View.GONE);
        }

        // The icon, title and value all call openWebsiteURL, so a tap on any part of the row opens
        // the dialog.
        ivURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebsiteURL();
            }
        });
        // The stored URL is read once in onCreate. An empty string is shown when none was ever
        // stored.
        txtURLData.setText(SharedPreferenceUtil.getString("website_url", ""));

        txtURL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebsiteURL();
            }
        });
        txtURLData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWebsiteURL();
            }
        });
    }


    private void openWebsiteURL() {
        // A new dialog instance is created on every tap.
        WebsiteURLDialog dialog = new WebsiteURLDialog(SettingActivity.this);
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow goes through onBackPressed, so toolbar navigation and the back key close
        // the screen the same way.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Shows a progress dialog, then sends the user, institute, device, token and package name as a
     * POST request. Both the success and the error callbacks dismiss the progress dialog. Only a
     * "0" status clears the session, preferences, database and shortcuts and closes the sockets. A
     * network error shows the internet error and changes nothing.
     */
    private void doLogout() {
        final StdSessionManager session = new StdSessionManager(getApplicationContext());
        com.dordazo.classroom.utill.CommonUtil.showProgressDialog(this, "Please Wait..");
        Map<String, String> params = new HashMap<String, String>();
        // The user id is stored under "user112". Missing preference values are sent as empty
        // strings, not left out.
        params.put("user_id", SharedPreferenceUtil.getString("user112", ""));
        params.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        // The "cklogout" flag is always sent as "1".
        params.put("cklogout", "1");
        params.put("device_id", SharedPreferenceUtil.getString("device_id",""));
        params.put("jwt_token",CommonUtils.GetData.getUserBearerToken());
        params.put("package_name", "" + getPackageName());

        DataRequest logoutReq = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/logout", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                // optString returns "" when "status" is absent, so a response without a status is
                // treated like any non-"0" status.
                String statusResult = response.optString("status");
                // Only status "0" clears local data. Any other status just dismisses the progress
                // dialog and leaves the user signed in; a network error also shows the internet error.
                if (statusResult.equalsIgnoreCase("0")) {
                    // The socket server is told about the logout while the connection is still
                    // open. disconnectSocketIO comes last, after the local cleanup.
                    SocketIOManager.getInstance(mActivity).sendLogoutToSocketIO(CommonUtils.GetData.getSocketUserId());
                    session.logoutUser();
                    new SharedPreferenceManager().clearAllOfflineLastSync();
                    // The cached gallery album value is reset to "" and saved, alongside the
                    // session and the offline sync times cleared just above.
                    SharedPreferenceUtil.putValue("galleryAlbum", "");
                    SharedPreferenceUtil.save();
                    new DatabaseUtils().clear();
                    // Every shortcut is removed first, and then createShortcut runs with false, so
                    // exactly that one shortcut set is rebuilt after logout.
                    new ShortCutManagerUtils().removeShortcuts(mActivity);
                    new ShortCutManagerUtils().createShortcut(mActivity,false);
                    SocketIOManager.getInstance(mActivity).disconnectSocketIO();
                    finish();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.internetError(SettingActivity.this);

            }

        });

        // The timeout is 20000 ms with 0 retries, so the logout POST is sent at most once. The
        // backoff multiplier has no effect when there are no retries.
        logoutReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The "logoutUser" tag identifies this request in the shared Volley queue, where requests
        // can be cancelled by tag.
        MyApplication.getInstance().addToRequestQueue(logoutReq, "logoutUser");
    }


}
