/*
 * Confirms the one-time code sent to a mobile number during sign-up, then registers the account
 * and saves the returned session data. Registration details arrive as intent extras. A verify
 * click either calls the code check directly or, when the stored verification flag is 1, first
 * runs a reCAPTCHA check whose token is verified on a background task. A successful code check
 * chains into the registration call, whose success writes session and preference values, stores
 * the login response and opens the picture upload screen. A third rejected code disables
 * verification behind a 30-second block timer, and a separate 30-second timer gates the resend
 * link.
 */
package com.dordazo.authenticationModule;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.edittextActionDoneUtils.DoneOnEditorActionListener;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.authenticationModule.verification.ReCaptchaVerification;
import com.dordazo.authenticationModule.verification.TokenVerificationApi;
import com.dordazo.authenticationModule.verification.Util;
import com.dordazo.common.StdSessionManager;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AuthenticationSendRegistrationOtpModel;
import com.dordazo.model.AuthenticationUserRegisterModel;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.tapadoo.alerter.Alerter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRegisterVerifyOtpActivity extends ParentAppCompatActivity {

    @BindView(R.id.btnVerify)
    Button btnVerify;
    @BindView(R.id.edtEnterOtp)
    TextInputLayout edtEnterOtp;
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;
    @BindView(R.id.llEnterOtpContainer)
    LinearLayout llEnterOtpContainer;

    @BindView(R.id.linearLoginBlockInfo)
    LinearLayout linearLoginBlockInfo;
    @BindView(R.id.txtLoginBlockInfo)
    TextView txtLoginBlockInfo;
    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;
    @BindView(R.id.progressbarVerify)
    ProgressBar progressbarVerify;
    @BindView(R.id.txtCountTime)
    TextView txtCountTime;
    @BindView(R.id.llResendOtpContainer)
    LinearLayout llResendOtpContainer;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Extra keys used when handing the user's name and mobile to the picture upload screen.
     */
    public static final String USERMOBILE = "mobile";
    public static final String USERNAME = "name";

    /**
     * These hold the registration details copied from the intent in initialization and reused by
     * the resend, code check and registration calls.
     */
    private String mobile = "",countryID = "", userName = "";
    private String selectedCity = "", password = "";
    /**
     * Parent name and mobile stay null when the extras are empty. strInstituteId is the institute
     * sent with a resend request.
     */
    private String parentName=null, parentMobile=null, strInstituteId = "";

    private StdSessionManager session;

    /**
     * Counts rejected code checks since the last block; the block timer's onFinish sets it back to
     * 0.
     */
    private int intFalseLoginTry = 0;
    private TokenVerificationTask tokenVerificationTask;
    /**
     * Non-empty only when a guest institute extra was passed; registration adds institute_id and
     * standard_id only in that case.
     */
    private String selectedInstituteId = "";
    /**
     * Stays 0 when the guest standard extra is absent.
     */
    private int selectedStandardId;
    /**
     * Both timers are kept in fields so onDestroy can cancel them.
     */
    private CountDownTimer resendCountDownTimer;
    private CountDownTimer blockCountDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_verify_otp);
        StatusBarUtil.setTransparent(this);

        initialization();
    }

    private void initialization() {
        ButterKnife.bind(this);

        session = new StdSessionManager(getApplicationContext());

        // All seven extras must be present to load any of them; otherwise every field falls back
        // to empty or null. The institute extra is not part of this check, so strInstituteId is
        // null when it is missing, unless the guest institute extra sets it below.
        if(getIntent().hasExtra("mobile") && getIntent().hasExtra("countryID") && getIntent().hasExtra("name") && getIntent().hasExtra("password") && getIntent().hasExtra("parentName") && getIntent().hasExtra("parentMobile") && getIntent().hasExtra("city")){
            mobile = getIntent().getStringExtra("mobile");
            countryID = getIntent().getStringExtra("countryID");
            userName = getIntent().getStringExtra("name");
            selectedCity = getIntent().getStringExtra("city");
            password = getIntent().getStringExtra("password");
            parentName = getIntent().getStringExtra("parentName");
            strInstituteId = getIntent().getStringExtra("selectedInstituteId");
            // An empty parent name or mobile is turned into null so it is treated like an absent
            // value later.
            if(parentName.isEmpty()){
                parentName = null;
            }
            parentMobile = getIntent().getStringExtra("parentMobile");
            if(parentMobile.isEmpty()){
                parentMobile = null;
            }
            // A guest institute id replaces strInstituteId, so a resend carries the same institute
            // that registration will send.
            if (getIntent().hasExtra("selectedGuestUserInstituteId")) {
                selectedInstituteId = getIntent().getStringExtra("selectedGuestUserInstituteId");
                strInstituteId=""+selectedInstituteId;
            }
            if (getIntent().hasExtra("selectedGuestUserStandardId")) {
                selectedStandardId = getIntent().getIntExtra("selectedGuestUserStandardId",-1);
            }
        }else{
            mobile = "";
            countryID = "";
            userName = "";
            selectedCity = "";
            password = "";
            parentName = null;
            parentMobile = null;
            strInstituteId = "";
        }

        // The resend link starts disabled and grey and is only enabled when the first 30-second
        // timer finishes.
        CommonUtils.enableDisableView(llResendOtpContainer, false);
        txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
        txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));

        // Counts down 30 s in 1 s ticks. For example, 25,400 ms left gives 25,400 / 60,000 = 0
        // minutes ("00"), remainder 25,400, which is 25 seconds, so the label reads " in : 00:25".
        resendCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long remainingmillis = millisUntilFinished;

                String minutes = String.format("%02d", remainingmillis / (60 * 1000));
                remainingmillis = remainingmillis % (60 * 1000);

                int seconds = (int) (remainingmillis / 1000);
                txtCountTime.setText(" in : " + minutes + ":" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // Re-enables the resend link and turns it teal once the wait is over.
                CommonUtils.enableDisableView(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
            }
        }.start();

        edtEnterOtp.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops their callbacks from touching views after the activity is
        // gone.
        if (resendCountDownTimer != null) {
            resendCountDownTimer.cancel();
        }
        if (blockCountDownTimer != null) {
            blockCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btnVerify, R.id.txtResendOtp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnVerify:
                // An empty code only shows a field error; no request is sent.
                if(edtEnterOtp.getEditText().getText().toString().isEmpty()){
                    edtEnterOtp.setErrorEnabled(true);
                    edtEnterOtp.setError(getResources().getString(R.string.please_enter_otp));
                }else{
                    if (Utility.isInternetAvailabel(mContext)) {
                        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
                        // A flag of 1 is set after three rejected codes and is only cleared after
                        // a token passes verification. While it is 1, every verify goes through
                        // reCAPTCHA first.
                        if(sharedPreferenceManager.getVerification() == 1){
                            ReCaptchaVerification reCaptchaVerification = new ReCaptchaVerification(this, details -> {
                                // A valid reCAPTCHA result hands its token to
                                // TokenVerificationTask. That task runs the code check only if the
                                // token verification returns true.
                                if(details.isValid()){
                                    txtLoginBlockInfo.setText(getString(R.string.success_message));
                                    txtLoginBlockInfo.setText(getString(R.string.success_message));
                                    tokenVerificationTask = new TokenVerificationTask();
                                    tokenVerificationTask.execute(details.getTokenResult());
                                }else{
                                    // check for network error or token error
                                    if(details.isNetworkError()){
                                        showNetworkErrorMessage();
                                    }else {

                                        txtLoginBlockInfo.setText(getString(R.string.failure_message));
                                    }
                                }

                            });
                        }else {
                            // When the flag is not 1, the code is checked directly and the field
                            // error is cleared after the request is queued.
                            callWebServiceVerifyOTPForRegistration(mobile,countryID, edtEnterOtp.getEditText().getText().toString());
                            edtEnterOtp.setError(null);
                            edtEnterOtp.setErrorEnabled(false);
                        }
                    }else{
                        Utility.showMessage(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_no_internet));
                    }
                }
                break;
            case R.id.txtResendOtp:
                callWebServiceSendOTPForRegistration(mobile,countryID,strInstituteId);
                break;
        }
    }
    /**
     * Restarts the 30-second resend wait and then asks for a new code for the same mobile, country
     * and institute.
     */
    private void callWebServiceSendOTPForRegistration(final String mobile, final String countryID,final String instituteId) {
        CommonUtils.hideSoftKeyboard(mActivity);
        CommonUtils.enableDisableView(llResendOtpContainer, false);
        txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
        txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));

        // The timer is restarted before the internet check, so the link stays disabled for 30 s
        // even when the request is never sent.
        resendCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long remainingmillis = millisUntilFinished;

                String minutes = String.format("%02d", remainingmillis / (60 * 1000));
                remainingmillis = remainingmillis % (60 * 1000);

                int seconds = (int) (remainingmillis / 1000);
                txtCountTime.setText(" in : " + minutes + ":" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                CommonUtils.enableDisableView(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
            }
        }.start();


        // With no connection the method returns silently after the timer has started.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // The verify button is swapped for a spinner while the request runs. onResponse restores
        // it after a 1 s delay, and onFailure restores it immediately.
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);
        ApiController.getAPIInterface().getRegisterSendOtpWithInstituteCall(mobile,countryID,instituteId,1).enqueue(new Callback<AuthenticationSendRegistrationOtpModel>() {
            @Override
            public void onResponse(Call<AuthenticationSendRegistrationOtpModel> call, Response<AuthenticationSendRegistrationOtpModel> response) {
                if (response == null) {
                    return;
                }
                AuthenticationSendRegistrationOtpModel resultModel = response.body();
                if (resultModel == null) {
                    CommonUtils.showToast(getString(R.string.something_wrong));
                } else if (resultModel.getStatus() != 0) {
                    CommonUtils.showToast(resultModel.getMsg());
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnVerify.setVisibility(View.VISIBLE);
                        progressbarVerify.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<AuthenticationSendRegistrationOtpModel> call, Throwable t) {
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Sends the entered code for checking. A status of 0 leads straight into registration, and any
     * other status counts as a rejected attempt.
     */
    private void callWebServiceVerifyOTPForRegistration(final String mobile, final String countryID,final String otp) {
        CommonUtils.hideSoftKeyboard(mActivity);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);
        ApiController.getAPIInterface().getOtpVerificationForRegistrationCall(mobile,countryID,otp,1).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                if (response == null) {
                    return;
                }
                GenericAPIResponseForCreateMsg resultModel = response.body();
                if (resultModel == null) {
                    CommonUtils.showToast(getString(R.string.something_wrong));
                } else if (resultModel.getStatus() == 0) {
                    // Registration reuses the name, password and parent values loaded in
                    // initialization rather than anything read from the screen.
                    callWebServiceUserRegistration(mobile,countryID,userName,password,parentMobile,parentName);
                } else {
                    CommonUtils.showToast(resultModel.getMsg());
                    // When the counter reaches 3, the flag is set to 1, the verify button is
                    // greyed out and disabled, the block notice is shown and the 30-second block
                    // timer starts. The counter resets when that timer ends, but the flag stays 1,
                    // so the next verify needs reCAPTCHA.
                    intFalseLoginTry++;
                    if (intFalseLoginTry >= 3) {
                        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
                        sharedPreferenceManager.setVerification(1);
                        btnVerify.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_disable_view));
                        btnVerify.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnVerify.setEnabled(false);
                        linearLoginBlockInfo.setVisibility(View.VISIBLE);
                        startTimer();
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnVerify.setVisibility(View.VISIBLE);
                        progressbarVerify.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Builds the registration form. On success it fills the session, preferences and local
     * database from the response, then moves on to the picture upload screen and finishes this
     * activity.
     */
    private void callWebServiceUserRegistration(final String mobile,final String countryID,final String name, final String password, final String parentMobile, final String parentName) {
        CommonUtils.hideSoftKeyboard(mActivity);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("country_id", countryID);
        params.put("name", name);
        params.put("pwd", password);
        params.put("deviceId", CommonUtils.getDeviceUniqueId());
        params.put("device_type", "android");
        // String concatenation turns a null parent mobile or name into the text "null".
        params.put("p_mobile", ""+parentMobile);
        params.put("p_name", ""+parentName);
        // Institute and standard are only sent when a guest institute was chosen; otherwise both
        // keys are left out.
        if (!selectedInstituteId.equalsIgnoreCase("")){
            params.put("institute_id",""+selectedInstituteId);
            params.put("standard_id",""+selectedStandardId);
        }
        params.put("package_name", getPackageName());
        params.put("enc", String.valueOf(1));
        ApiController.getAPIInterface().getUserRegistrationCall(params).enqueue(new Callback<AuthenticationUserRegisterModel>() {
            @Override
            public void onResponse(Call<AuthenticationUserRegisterModel> call, Response<AuthenticationUserRegisterModel> response) {
                if (response == null) {
                    return;
                }
                AuthenticationUserRegisterModel model = response.body();
                if (model != null) {
                    // A status of 0 means the account was created. Every session and preference
                    // write below happens before the next screen starts.
                    if (model.getStatus() == 0) {
                        CommonUtils.showToast(model.getMsg());

                        Intent intent = new Intent(mContext, AuthenticationRegisterUploadPicActivity.class);
                        intent.putExtra(USERNAME,userName);
                        intent.putExtra(USERMOBILE, mobile);

                        // The session gets the name and student id from the response rather than
                        // from the values sent.
                        session.createUserLoginSession(model.getName(), String.valueOf(model.getStud_id()));
                        session.createUserCity(selectedCity);
                        session.createUserName(model.getName());
                        session.createInstituteId(String.valueOf(model.getInstitute_id()));
                        session.createInstituteName(model.getInstitute_name());

                        SharedPreferenceUtil.putValue("role", String.valueOf(model.getRole_id()));
                        SharedPreferenceUtil.putValue("institute_name", model.getInstitute_name());
                        // The student id is stored under both user112 and user_id, and is also
                        // passed to MyCC_Login.
                        SharedPreferenceUtil.putValue("user112", String.valueOf(model.getStud_id()));
                        SharedPreferenceUtil.putValue("user_id", String.valueOf(model.getStud_id()));
                        new com.dordazo.sharedpefrence.MyCC_Login(getApplicationContext()).setUserId(String.valueOf(model.getStud_id()));
                        SharedPreferenceUtil.putValue("institute_logo",model.getInstitute_logo());
                        SharedPreferenceUtil.putValue("institute_id", String.valueOf(model.getInstitute_id()));
                        SharedPreferenceUtil.putValue("institute_user_id", String.valueOf(model.getInstitute_user_id()));
                        SharedPreferenceUtil.putValue("user_name", model.getName());

                        // save is called once, after all the putValue calls above.
                        SharedPreferenceUtil.save();

                        // The response model is turned into JSON by Gson and handed to
                        // DatabaseUtils as a JSONObject. A JSONException is only printed, and
                        // navigation still goes ahead.
                        try {
                            String json = new Gson().toJson(model);
                            JSONObject jsonObject = new JSONObject(json);
                            new DatabaseUtils().storeLoginResponse(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Finishing here takes this screen off the back stack, which matters
                        // because its own back handling does nothing.
                        startActivity(intent);
                        AuthenticationRegisterVerifyOtpActivity.this.finish();
                    } else {
                        CommonUtils.showToast(model.getMsg());
                    }
                } else {
                    CommonUtils.showToast(getString(R.string.something_wrong));
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnVerify.setVisibility(View.VISIBLE);
                        progressbarVerify.setVisibility(View.GONE);
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<AuthenticationUserRegisterModel> call, Throwable t) {
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    //================================ verification start ================================
    private void startTimer() {
        // Counts down 30 s and shows the loginBlockInfo text followed by mm:ss, using the same
        // arithmetic as the resend timer. For example, 9,000 ms left shows "00:09".
        blockCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long remainingmillis = millisUntilFinished;

                String minutes = String.format("%02d", remainingmillis / (60 * 1000));
                remainingmillis = remainingmillis % (60 * 1000);

                int seconds = (int) (remainingmillis / 1000);
                String time = getString(R.string.loginBlockInfo)+"  " + minutes + ":" + String.format("%02d", seconds);
                txtLoginBlockInfo.setText(time);
            }

            @Override
            public void onFinish() {
                // When the block ends, the verify button is re-enabled with its normal background,
                // the notice is hidden and the failure count returns to 0.
                btnVerify.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_shape_instituteprofile));
                btnVerify.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                btnVerify.setEnabled(true);
                linearLoginBlockInfo.setVisibility(View.GONE);
                intFalseLoginTry=0;
            }
        }.start();
    }

    /**
     * Shown when the reCAPTCHA step reports a network error.
     */
    private void showNetworkErrorMessage() {
        Alerter.create(mActivity)
                .setTitle(getString(R.string.alert))
                .setIcon(R.drawable.ic_no_network)
                .setBackgroundColorRes(R.color.colorPrimary)
                .setText(getString(R.string.no_network))
                .show();
    }


    /**
     * Runs the reCAPTCHA token verification off the main thread. The result decides whether the
     * code check is sent at all.
     */
    private class TokenVerificationTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            boolean isVerified = false;

            // Without a network the token is treated as unverified, and no request is made.
            if (Util.isNetworkAvailable(mActivity)) {
                // The token is verified together with the device's IP address from
                // Util.getIPAddress(true).
                isVerified = TokenVerificationApi.verifyReCaptchaUserToken(params[0], Util.getIPAddress(true));
            } else {
                isVerified = false;
            }

            return isVerified;
        }

        @Override
        protected void onPostExecute(Boolean isVerified) {
            super.onPostExecute(isVerified);

            String strMessage = "";
            int intIcon = 0;
            int intBackground = 0;

            // Picks the alert text, icon and colour from the result. A success uses primaryBlue
            // and a failure uses red_400.
            if (isVerified) {
                strMessage = getString(R.string.token_verification_success);
                intIcon = R.drawable.ic_sharp_sentiment_very_satisfied_24;
                intBackground = R.color.primaryBlue;
            } else {
                strMessage = getString(R.string.token_verification_failed);
                intIcon = R.drawable.ic_sharp_sentiment_very_dissatisfied_24;
                intBackground = R.color.red_400;
            }


            Alerter.create(mActivity)
                    .setTitle(isVerified ? getString(R.string.success) : getString(R.string.error))
                    .setIcon(intIcon)
                    .setBackgroundColorRes(intBackground)
                    .setText(strMessage)
                    .show();
            // Only after a verified token is the flag reset to 0 so that later attempts skip
            // reCAPTCHA. The code check then reads whatever the field holds at this moment.
            if (isVerified) {
                txtLoginBlockInfo.setText("");
                SharedPreferenceManager sp = new SharedPreferenceManager();
                sp.setVerification(0);
                callWebServiceVerifyOTPForRegistration(mobile,countryID, edtEnterOtp.getEditText().getText().toString());
                edtEnterOtp.setError(null);
                edtEnterOtp.setErrorEnabled(false);
            }
        }
    }

    /**
     * The empty body means the back button does nothing on this screen. Leaving it is through
     * successful registration.
     */
    @Override
    public void onBackPressed() {
    }
}
