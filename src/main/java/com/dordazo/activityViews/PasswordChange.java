/*
 * Lets a signed-in user change their password. onCreate wires the save button and a live strength
 * indicator. The click handler checks the fields and calls editPassword only when all checks pass.
 * editPassword posts the encrypted user id and passwords behind a progress dialog. The activity
 * receives the reply in onResponse or onErrorResponse, and a token-related status reruns
 * editPassword after a token refresh.
 */
package com.dordazo.activityViews;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.PasswordStrength;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.Utils;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as both success and error listener for its own request, so each callback closes the
 * progress dialog opened by editPassword.
 */
public class PasswordChange extends ParentAppCompatActivity implements Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String TAG = "PasswordChange";
    Button btPasswordChangeSave;
    TextInputLayout etPasswordChangeConfirm, etPasswordChangeNew;
    @BindView(R.id.linearPasswordStrength)
    LinearLayout linearPasswordStrength;
    @BindView(R.id.tvPasswordStrength)
    TextView tvPasswordStrength;
    @BindView(R.id.etOldPasswordChangeNew)
    TextInputLayout etOldPasswordChangeNew;
    @BindView(R.id.ckLogoutAllDevice)
    AppCompatCheckBox ckLogoutAllDevice;
    /**
     * The strength display and the complexity check read this field, while the match check and the
     * request read etPasswordChangeNew's edit text.
     */
    TextInputEditText etPassword;
    private boolean isPasswordComplex = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        // Must follow setContentView so the four @BindView fields resolve against the inflated
        // layout; the remaining views are looked up by hand below.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btPasswordChangeSave = (Button) findViewById(R.id.btPasswordChangeSave);
        etPasswordChangeNew = (TextInputLayout) findViewById(R.id.etPasswordChangeNew);
        etPasswordChangeConfirm = (TextInputLayout) findViewById(R.id.etPasswordChangeConfirm);
        etPassword = (TextInputEditText) findViewById(R.id.etPassword);

        etOldPasswordChangeNew.setVisibility(View.VISIBLE);

        btPasswordChangeSave.setOnClickListener(view -> {
            // Checks run in order and stop at the first failure: empty old password, either new
            // field empty, weak password, then mismatch; only a full pass reaches editPassword.
            if (TextUtils.isEmpty(etOldPasswordChangeNew.getEditText().getText().toString())) {
                etOldPasswordChangeNew.setError(getString(R.string.enter_old_password));
            } else if (TextUtils.isEmpty(etPasswordChangeNew.getEditText().getText().toString()) || TextUtils.isEmpty(etPasswordChangeConfirm.getEditText().getText().toString())) {
                Toast.makeText(this, R.string.enter_new_pass_confirm_both, Toast.LENGTH_SHORT).show();
            } else {
                // For example "abcdef" fails for lack of a digit, so the weak-password error is
                // set on the new-password layout instead of sending.
                if (this.isPasswordValidate(etPassword.getText().toString())) {
                    if (etPasswordChangeNew.getEditText().getText().toString().equals(etPasswordChangeConfirm.getEditText().getText().toString())) {
                        editPassword();
                    } else {
                        Toast.makeText(PasswordChange.this, R.string.confirm_pass_not_match, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    etPasswordChangeNew.setErrorEnabled(true);
                    etPasswordChangeNew.setError(getResources().getString(R.string.password_weak_error));
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.d("Password Change", "Text size >> " + s.toString().length());
                // Runs on every keystroke, so the indicator tracks the current text, including
                // deletions down to empty.
                calculatePasswordStrength(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void calculatePasswordStrength(String password) {
        // The result supplies the label, the color and a level kept as the view's tag; for empty
        // input the label is then replaced and the whole row hidden.
        PasswordStrength strength = PasswordStrength.calculate(password);
        tvPasswordStrength.setText(strength.msg);
        tvPasswordStrength.setTextColor(strength.color);
        tvPasswordStrength.setTag(strength.passwordStrength);
        if (password.length() == 0) {
            tvPasswordStrength.setText("Invalid Password");
            linearPasswordStrength.setVisibility(View.GONE);
        } else {
            linearPasswordStrength.setVisibility(View.VISIBLE);
        }
    }

    // Valid when at least six characters long and containing both a digit and a letter
    private boolean isPasswordValidate(String password) {
        // The scan returns as soon as both flags are set, so "abc123" returns true at the '1'.
        // Character.isAlphabetic also counts non-Latin letters, while symbols and spaces set
        // neither flag.
        if (password.length() < 6) {
            return false;
        }
        boolean isDigit = false;
        boolean isLetter = false;

        for (int i = 0; i < password.length(); i++) {

            char c = password.charAt(i);

            if (Character.isDigit(c)) {
                isDigit = true;
            } else if (Character.isAlphabetic(c)) {
                isLetter = true;
            }

            if (isDigit && isLetter) {
                return true;
            }
        }

        return false;
    }

    public void editPassword() {
        Map<String, String> map = new HashMap<>();
        // User id and both passwords are encrypted; only the old password is trimmed, so spaces at
        // the ends of the new one are sent as typed.
        map.put("user_id", AESSecurityAlgorithm.encrypt(new MyCC_Login(this).getUserId()));
        map.put("new_pass", AESSecurityAlgorithm.encrypt(etPasswordChangeNew.getEditText().getText().toString()));
        map.put("old_password", AESSecurityAlgorithm.encrypt(etOldPasswordChangeNew.getEditText().getText().toString().trim()));
        map.put("token", CommonUtils.GetData.getUserToken());
        // Marks the fields above as encrypted
        map.put("enc", String.valueOf(1));
        // Read from the checkbox at call time, including when editPassword reruns after a token
        // refresh.
        map.put("logout_from_all", ckLogoutAllDevice.isChecked() ? "1" : "0");

        CommonUtil.showProgressDialog(this, getString(R.string.get_data));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/change_password", map, this, this);
        // 20000 ms timeout with zero retries, so a timed-out POST is not resent automatically.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "EditProfile");
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Every network or HTTP failure ends the same way, with the dialog closed and the generic
        // connection error shown.
        CommonUtil.cancelProgressDialog();
        CommonUtil.internetError(PasswordChange.this);
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();
        // A null or empty object only closes the dialog and shows nothing to the user.
        if (response != null && response.length() > 0) {
            // Status 0 is success: the screen closes and the server's msg is shown as a toast.
            if (response.optInt("status") == 0) {
                finish();
                Utils.HideKeyboard(PasswordChange.this);
                Toast.makeText(this, response.optString("msg"), Toast.LENGTH_SHORT).show();
            } else {
                if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // For a JWT-related status a fresh token is fetched, and the lambda then
                    // reruns editPassword, which rereads the fields and opens a new progress
                    // dialog.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> editPassword(), response.optInt("status"));
                } else {
                    CommonUtil.showToast(PasswordChange.this, response.optString("msg"));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        // Returning false means Android does not display the inflated menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Up navigation finishes the activity but still passes the item on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
