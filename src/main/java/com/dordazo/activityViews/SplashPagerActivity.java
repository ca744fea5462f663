/*
 * Runs the welcome screen that leads to registration, login or an optional institute profile page.
 * On non-debug builds it first runs a SafetyNet attestation. If the decoded result reports a
 * failed CTS profile or basic integrity check, a dialog that cannot be cancelled closes the
 * screen. The institute profile entry is shown or hidden based on the general settings JSON cached
 * in SharedPreferenceManager. The welcome screen draws behind a transparent status bar.
 */
package com.dordazo.activityViews;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.AuthenticationLoginActivity;
import com.dordazo.authenticationModule.AuthenticationRegisterUserActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.instituteProfile.activity.InstituteProfileActivity;
import com.dordazo.model.CheckGeneralSettingsModel;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashPagerActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private LinearLayout btnLogin, btnJoinNow;
    private TextView mTxtWelcomeMessage;
    private LinearLayout linearInstituteProfileContainer, dummySpace;
    private SharedPreferenceManager mSharedPreferenceManager;
    private static final String TAG = "SplashPagerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_pager_1);
        // Debug builds skip the attestation entirely.
        if (!CommonUtils.isDebugBuild()) {
            ifGooglePlayServicesValid();
        }
        CommonUtil.eventCall("Dashboard");

        mSharedPreferenceManager = new SharedPreferenceManager();
        initializeComponent();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decor = getWindow().getDecorView();
            // The stable and fullscreen layout flags let the content draw under the status bar,
            // which changeStatusBarColor then makes transparent.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void initializeComponent() {
        btnJoinNow = (LinearLayout) findViewById(R.id.activity_splash_pager_btn_join_now);
        btnLogin = (LinearLayout) findViewById(R.id.activity_splash_pager_btn_login);
        linearInstituteProfileContainer = (LinearLayout) findViewById(R.id.linearInstituteProfileContainer);
        dummySpace = (LinearLayout) findViewById(R.id.dummySpace);
        mTxtWelcomeMessage = (TextView) findViewById(R.id.txtWelcomeMessageAppName);
        btnJoinNow.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        String appname = getResources().getString(R.string.app_name);
        mTxtWelcomeMessage.setText(appname);

        // The institute profile entry is shown only when cached general settings exist,
        // see_institute_profile is "1" and an institute id is stored: the signed-in one, else the
        // settings' own (instiute_id). Otherwise dummySpace takes its place.
        if (mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse() != null && !mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse().equalsIgnoreCase("")) {
            String jsonResponse = mSharedPreferenceManager.getPrefCheckGeneralSettingsResponse();
            // The cached settings are parsed with Gson into CheckGeneralSettingsModel each time
            // this method runs.
            CheckGeneralSettingsModel checkGeneralSettingsModel = new Gson().fromJson(jsonResponse, CheckGeneralSettingsModel.class);

            if (checkGeneralSettingsModel != null && checkGeneralSettingsModel.getSee_institute_profile().equalsIgnoreCase("1")) {
                // When no institute id is stored yet, the id from the settings is saved under
                // "institute_id". The check is then repeated, so the entry is shown only if an id
                // is available afterwards.
                if (CommonUtils.GetData.getInstituteId().isEmpty()) {
                    SharedPreferenceUtil.putValue("institute_id", checkGeneralSettingsModel.getInstiute_id());
                    SharedPreferenceUtil.save();
                }
                if (!CommonUtils.GetData.getInstituteId().isEmpty()) {
                    instituteProfileShowHide(true);
                } else {
                    instituteProfileShowHide(false);
                }
            } else {
                instituteProfileShowHide(false);
            }
        } else {
            instituteProfileShowHide(false);
        }

        linearInstituteProfileContainer.setOnClickListener(this);

        changeStatusBarColor();
    }


    private void instituteProfileShowHide(boolean value) {
        // Exactly one of the two is visible, so dummySpace holds the layout position whenever the
        // profile entry is hidden.
        linearInstituteProfileContainer.setVisibility(value ? View.VISIBLE : View.GONE);
        dummySpace.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {


        // Views are matched by identity against the fields assigned in initializeComponent.
        if (v == btnJoinNow) {

            if (CommonUtil.isInternetAvailabel(SplashPagerActivity.this)) {

                startActivity(new Intent(SplashPagerActivity.this, AuthenticationRegisterUserActivity.class));
                // Finishing here removes the welcome screen from the back stack, so Back from
                // registration does not return to it.
                finish();
            } else {

                CommonUtils.showInternetErrorToast();
            }

        } else if (v == btnLogin) {


            if (CommonUtil.isInternetAvailabel(SplashPagerActivity.this)) {

                startActivity(new Intent(SplashPagerActivity.this, AuthenticationLoginActivity.class));
                finish();
            } else {

                CommonUtils.showInternetErrorToast();
            }

        } else if (v == linearInstituteProfileContainer) {
            // The profile page does not finish this screen, so Back returns here.
            Intent intent = new Intent(SplashPagerActivity.this, InstituteProfileActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = SplashPagerActivity.this.getWindow();
            // setStatusBarColor only has an effect when the window draws the system bar
            // backgrounds, so this flag is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void ifGooglePlayServicesValid() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(SplashPagerActivity.this.getApplicationContext());
        // Attestation runs only when Play services report SUCCESS. Any other result skips it
        // without a message.
        if (result == ConnectionResult.SUCCESS) {
            callSafetyNetAttestationApi();
        }
    }

    private void callSafetyNetAttestationApi() {
        // The progress dialog stays up until either the success or the failure listener hides it.
        showProgressDialog();
        Logger.i(TAG,"callSafetyNetAttentationApi");
        // Each call sends a new random nonce. Passing the activity scopes both listeners to it, so
        // they are removed when the activity stops.
        SafetyNet.getClient(SplashPagerActivity.this).attest(generateNonce(), CommonUtils.getSafetyNetApiKey())
                .addOnSuccessListener(SplashPagerActivity.this, response -> {
                    hideProgressDialog();
                    String jwsResult = response.getJwsResult();
                    String detodedData = decodeJws(jwsResult);
                    try {
                        Logger.i(TAG,"callSafetyNetAttentationApi: "+detodedData);
                        JSONObject result = new JSONObject(detodedData);
                        // getBoolean throws JSONException if either field is missing. The catch
                        // only prints the exception, and no dialog is shown in that case.
                        boolean ctsProfileMatch = result.getBoolean("ctsProfileMatch");
                        boolean basicIntegrity = result.getBoolean("basicIntegrity");
                        Logger.i(TAG, "callSafetyNetAttentationApi: TotalTakenNoOfQue : " + ctsProfileMatch + ", basicIntegrity : " + basicIntegrity);
                        // If either check is false, the warning dialog is shown; the screen stays
                        // usable only when both are true.
                        if (ctsProfileMatch == false || basicIntegrity == false) {
                            showDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                .addOnFailureListener(SplashPagerActivity.this, e -> {
                            hideProgressDialog();
                            e.printStackTrace();
                            Logger.i(TAG,"callSafetyNetAttentationApi: ");
                        }
                );
    }

    /**
     * A JWS string has three dot-separated parts: header, payload and signature. Only the middle
     * part, the payload, is Base64-decoded and returned as text. Null is returned for null input
     * or for any other number of parts.
     */
    public String decodeJws(final String jws) {
        if (jws == null) return null;
        final String[] parts = jws.split("\\.");

        if (parts.length == 3) {
            return new String(Base64.decode(parts[1], Base64.DEFAULT));
        } else {
            return null;
        }
    }

    private byte[] generateNonce() {
        // 16 bytes are drawn from SecureRandom on every call, so no two attestation requests share
        // a nonce.
        byte[] nonceData = new byte[16];
        new SecureRandom().nextBytes(nonceData);
        return nonceData;
    }

   private void showDialog(){
        // The dialog cannot be cancelled, so OK is the only way out, and pressing it finishes the
        // activity.
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.warning_))
                .setMessage(getString(R.string.rootDeviceInfo))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setIcon(R.drawable.ic_error).show();
   }

}
