/*
 * Lets a user set a new password, either for the user id passed in the FORGOT_USER_ID extra or for
 * the stored login's user id. onViewClicked checks both fields, then either sends the change at
 * once or, when the stored verification flag is 1, runs reCAPTCHA first and checks the token in
 * TokenVerificationTask before sending. The server reply decides the next step: status 0 opens the
 * login screen and closes this one, and any other status counts as a failed attempt. On the third
 * failure the code sets the flag, disables the save button and starts a 30-second countdown that
 * re-enables it. The state shared across these steps is intFalseLoginTry and the verification flag
 * kept by SharedPreferenceManager.
 */
package com.dordazo.authenticationModule;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.edittextActionDoneUtils.DoneOnEditorActionListener;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.authenticationModule.verification.ReCaptchaVerification;
import com.dordazo.authenticationModule.verification.TokenVerificationApi;
import com.dordazo.authenticationModule.verification.Util;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.tapadoo.alerter.Alerter;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationPasswordChange extends ParentAppCompatActivity {
    /**
     * Sent as user_id with each change request; set in initialization before any save click can
     * happen.
     */
    private String userID;
    @BindView(R.id.pageMessage)
    TextView pageMessage;
    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;
    @BindView(R.id.etPasswordChangeNew)
    TextInputLayout etPasswordChangeNew;
    @BindView(R.id.etPasswordChangeConfirm)
    TextInputLayout etPasswordChangeConfirm;
    @BindView(R.id.btPasswordChangeSave)
    Button btPasswordChangeSave;
    @BindView(R.id.progressbarPasswordChange)
    ProgressBar progressbarPasswordChange;
    @BindView(R.id.tvPasswordStrength)
    TextView tvPasswordStrength;
    @BindView(R.id.linearPasswordStrength)
    LinearLayout linearPasswordStrength;
    @BindView(R.id.etPassword)
    TextInputEditText etPassword;
    @BindView(R.id.linearLoginBlockInfo)
    LinearLayout linearLoginBlockInfo;
    @BindView(R.id.txtLoginBlockInfo)
    TextView txtLoginBlockInfo;
    @BindView(R.id.ckLogoutAllDevice)
    AppCompatCheckBox ckLogoutAllDevice;
    /**
     * Counts server replies that carried a body with a non-zero status since the last countdown
     * ended; reaching 3 triggers the block, and the timer's onFinish resets it to 0. It lives only
     * in this instance, so a new activity starts again at 0.
     */
    private int intFalseLoginTry = 0;
    /**
     * A new task is created for each valid reCAPTCHA result, because an AsyncTask instance can be
     * executed only once.
     */
    private TokenVerificationTask tokenVerificationTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        // Binding must come before initialization, which dereferences the bound input layouts.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        initialization();
    }

    private void initialization() {
        this.etPasswordChangeNew.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));
        this.etPasswordChangeConfirm.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));
        if (getIntent().hasExtra("FORGOT_USER_ID")) {
            this.userID = String.valueOf(getIntent().getExtras().getString("FORGOT_USER_ID"));
        } else {
            this.userID = AESSecurityAlgorithm.decrypt(new MyCC_Login(this.mActivity).getUserId());
        }
        this.etPasswordChangeConfirm.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with this id closes the screen; every item is still passed on to the
        // superclass.
        if (item.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Checks run in order and stop at the first failure: empty new password, a password rejected
     * by isPasswordValidate, empty confirmation, then the two texts differing. Only when all pass
     * and a connection exists is the change sent, going through reCAPTCHA first if the stored
     * verification flag is 1.
     */
    @OnClick({R.id.btPasswordChangeSave})
    public void onViewClicked() {
        if (TextUtils.isEmpty(this.etPasswordChangeNew.getEditText().getText().toString())) {
            this.etPasswordChangeNew.setError(getString(R.string.enter_new_pass));
        } else if (!isPasswordValidate(this.etPasswordChangeNew.getEditText().getText().toString())) {
            this.etPasswordChangeNew.setErrorEnabled(true);
            this.etPasswordChangeNew.setError(getResources().getString(R.string.password_weak_error));
        } else if (TextUtils.isEmpty(this.etPasswordChangeConfirm.getEditText().getText().toString())) {
            this.etPasswordChangeConfirm.setError(getString(R.string.enter_new_pass_confirmation));
        } else if (!this.etPasswordChangeNew.getEditText().getText().toString().equals(this.etPasswordChangeConfirm.getEditText().getText().toString())) {
            this.etPasswordChangeConfirm.setError(getString(R.string.confirm_pass_not_match));
        } else if (Utility.isInternetAvailabel(this.mContext)) {
            // The flag becomes 1 after three rejected attempts and returns to 0 only after a token
            // verifies in TokenVerificationTask.
            if (new SharedPreferenceManager().getVerification() == 1) {
                // Only a valid result starts token verification; a network error shows an alert,
                // any other failure writes a message into the block-info text, and in both cases
                // nothing is sent.
                new ReCaptchaVerification(this, reCaptchaDetails -> {
                    if (reCaptchaDetails.isValid()) {
                        this.txtLoginBlockInfo.setText(getString(R.string.success_message));
                        this.tokenVerificationTask = new TokenVerificationTask();
                        // The task checks the token off the main thread and calls
                        // callWebServiceChangePassword itself when the check succeeds.
                        this.tokenVerificationTask.execute(new String[]{reCaptchaDetails.getTokenResult()});
                        return;
                    } else if (reCaptchaDetails.isNetworkError()) {
                        showNetworkErrorMessage();
                        return;
                    } else {
                        this.txtLoginBlockInfo.setText(getString(R.string.failure_message));
                        return;
                    }
                });
            } else {
                callWebServiceChangePassword();
            }
        } else {
            Utility.showMessage(this.mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_no_internet));
        }
    }

    /**
     * Checks connectivity again because TokenVerificationTask also calls this method; with no
     * connection it returns without any message. The save button is swapped for a progress bar
     * while the call runs, and both callbacks swap them back.
     */
    private void callWebServiceChangePassword() {
        CommonUtils.hideSoftKeyboard(this.mActivity);
        if (CommonUtil.isInternetAvailabel(this.mContext)) {
            this.btPasswordChangeSave.setVisibility(View.GONE);
            this.progressbarPasswordChange.setVisibility(View.VISIBLE);
            HashMap<String, String> data = new HashMap<>();
            data.put("user_id", this.userID);
            // The trimmed password is encrypted with AESSecurityAlgorithm and marked with enc=1;
            // logout_from_all carries "1" when the checkbox is ticked, else "0".
            data.put("new_pass", AESSecurityAlgorithm.encrypt(this.etPasswordChangeNew.getEditText().getText().toString().trim()));
            data.put("enc", String.valueOf(1));
            data.put("logout_from_all", this.ckLogoutAllDevice.isChecked() ? "1" : "0");
            ApiController.getAPIInterface().getChangePasswordCall(data).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
                public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> result) {
                    AuthenticationPasswordChange.this.btPasswordChangeSave.setVisibility(View.VISIBLE);
                    AuthenticationPasswordChange.this.progressbarPasswordChange.setVisibility(View.GONE);
                    // A reply without a body leaves the screen as it is and does not count as a
                    // failed attempt.
                    if (result == null || result.body() == null) {
                        return;
                    }
                    GenericAPIResponseForCreateMsg objRes = result.body();
                    // Status 0 means the change was accepted; any other status shows the server's
                    // message and counts as a failed attempt.
                    if (objRes.getStatus() == 0) {
                        AuthenticationPasswordChange.this.startActivity(new Intent(AuthenticationPasswordChange.this.mContext, AuthenticationLoginActivity.class));
                        AuthenticationPasswordChange.this.finish();
                        return;
                    }
                    CommonUtils.showToast(objRes.getMsg());
                    AuthenticationPasswordChange.this.intFalseLoginTry++;
                    // After three failed attempts, require reCAPTCHA and block the save button for a while
                    if (AuthenticationPasswordChange.this.intFalseLoginTry >= 3) {
                        // Setting the flag makes the next save go through reCAPTCHA, even after
                        // the timer has re-enabled the button.
                        new SharedPreferenceManager().setVerification(1);
                        AuthenticationPasswordChange.this.btPasswordChangeSave.setBackground(ContextCompat.getDrawable(AuthenticationPasswordChange.this.mContext, R.drawable.button_disable_view));
                        AuthenticationPasswordChange.this.btPasswordChangeSave.setTextColor(ContextCompat.getColor(AuthenticationPasswordChange.this.mContext, R.color.white));
                        AuthenticationPasswordChange.this.btPasswordChangeSave.setEnabled(false);
                        AuthenticationPasswordChange.this.linearLoginBlockInfo.setVisibility(View.VISIBLE);
                        AuthenticationPasswordChange.this.startTimer();
                    }
                }

                // Network or parsing failures only restore the button and go to
                // CommonUtils.apiResultFailureProcedure; they do not add to intFalseLoginTry.
                public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                    AuthenticationPasswordChange.this.btPasswordChangeSave.setVisibility(View.VISIBLE);
                    AuthenticationPasswordChange.this.progressbarPasswordChange.setVisibility(View.GONE);
                    CommonUtils.apiResultFailureProcedure(t);
                }
            });
        }
    }

    /**
     * Accepts at least 6 characters containing at least one digit and one letter, and returns as
     * soon as both have been seen. For example "abc123" passes at index 3, "abcdef" and "12345678"
     * fail, and "a1b2" fails on length. Symbols are allowed but count toward neither.
     */
    private boolean isPasswordValidate(String password) {
        if (password.length() < 6) {
            return false;
        }
        boolean hasDigit = false;
        boolean hasAlpha = false;
        for (int i = 0; i < password.length(); i++) {
            char ch = password.charAt(i);
            if (Character.isDigit(ch)) {
                hasDigit = true;
            } else if (Character.isAlphabetic(ch)) {
                hasAlpha = true;
            }
            if (hasDigit && hasAlpha) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts down 30,000 ms, ticking every second, and shows the time left as minutes and seconds.
     * With 25,400 ms left, 25400/60000 = 0 and (25400 % 60000)/1000 = 25, giving "00:25"; the span
     * is under a minute, so the minutes part stays 00.
     */
    private void startTimer() {
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String minutes = String.format("%02d", Long.valueOf(millisUntilFinished / 60000));
                AuthenticationPasswordChange.this.txtLoginBlockInfo.setText(AuthenticationPasswordChange.this.getString(R.string.changePasswordBlockInfo) + "  " + minutes + ":" + String.format("%02d", Integer.valueOf((int) ((millisUntilFinished % 60000) / 1000))));
            }

            // Restores the normal button look and enabled state, hides the block notice and resets
            // the failure count. The verification flag stays 1, so the next save still needs
            // reCAPTCHA.
            public void onFinish() {
                AuthenticationPasswordChange.this.btPasswordChangeSave.setBackground(ContextCompat.getDrawable(AuthenticationPasswordChange.this.mContext, R.drawable.btn_shape_instituteprofile));
                AuthenticationPasswordChange.this.btPasswordChangeSave.setTextColor(ContextCompat.getColor(AuthenticationPasswordChange.this.mContext, R.color.white));
                AuthenticationPasswordChange.this.btPasswordChangeSave.setEnabled(true);
                AuthenticationPasswordChange.this.linearLoginBlockInfo.setVisibility(View.GONE);
                AuthenticationPasswordChange.this.intFalseLoginTry = 0;
            }
        }.start();
    }

    private void showNetworkErrorMessage() {
        Alerter.create(this.mActivity)
                .setTitle(getString(R.string.alert))
                .setIcon(R.drawable.ic_no_network)
                .setBackgroundColorRes(R.color.colorPrimary)
                .setText(getString(R.string.no_network))
                .show();
    }

    /**
     * Verifies a reCAPTCHA token on a background thread together with the device IP, then shows a
     * success or error alert on the main thread and, on success, sends the password change.
     */
    private class TokenVerificationTask extends AsyncTask<String, Void, Boolean> {
        private TokenVerificationTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * strings[0] is the token; with no network it returns false without calling the
         * verification API.
         */
        protected Boolean doInBackground(String... strings) {
            if (Util.isNetworkAvailable(AuthenticationPasswordChange.this.mActivity)) {
                return TokenVerificationApi.verifyReCaptchaUserToken(strings[0], Util.getIPAddress(true));
            }
            return false;
        }

        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            String message;
            int icon;
            int color;
            if (result.booleanValue()) {
                message = AuthenticationPasswordChange.this.getString(R.string.token_verification_success);
                icon = R.drawable.ic_sharp_sentiment_very_satisfied_24;
                color = R.color.primaryBlue;
            } else {
                message = AuthenticationPasswordChange.this.getString(R.string.token_verification_failed);
                icon = R.drawable.ic_sharp_sentiment_very_dissatisfied_24;
                color = R.color.red_400;
            }
            Alerter.create(AuthenticationPasswordChange.this.mActivity)
                    .setTitle(result.booleanValue() ? AuthenticationPasswordChange.this.getString(R.string.success) : AuthenticationPasswordChange.this.getString(R.string.error))
                    .setIcon(icon)
                    .setBackgroundColorRes(color)
                    .setText(message)
                    .show();
            // Only a verified token clears the block text and resets the flag before the change is
            // sent; after a failed check the user must press save again.
            if (result.booleanValue()) {
                AuthenticationPasswordChange.this.txtLoginBlockInfo.setText("");
                new SharedPreferenceManager().setVerification(0);
                AuthenticationPasswordChange.this.callWebServiceChangePassword();
            }
        }
    }
}
