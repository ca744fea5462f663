/*
 * Runs the forgot-password screen: the user picks a country and enters a mobile number, the server
 * sends a one-time code, and a correct code opens AuthenticationPasswordChange with the user id
 * the server returned. Submit and Verify go through doMobileValidation and doOtpValidation. These
 * call the send-OTP and verify-OTP endpoints directly, or, when SharedPreferenceManager's
 * verification flag is 1, first run a reCAPTCHA check whose TokenVerificationTask clears the flag
 * and re-enters the same validation. A send-OTP status of 2 opens an institute bottom sheet, and
 * the chosen institute id goes with the next send request. Failed responses from both endpoints
 * share one counter; the third sets the verification flag, disables the button and starts a
 * 30-second block timer.
 */
package com.dordazo.authenticationModule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.dordazo.authenticationModule.edittextActionDoneUtils.DoneOnEditorActionListener;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.authenticationModule.verification.ReCaptchaVerification;
import com.dordazo.authenticationModule.verification.TokenVerificationApi;
import com.dordazo.authenticationModule.verification.Util;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AuthenticationCountryListModel;
import com.dordazo.model.AuthenticationSendOtpModel;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.model.ReCaptchaDetails;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity holding the whole flow's state in fields. Views are injected by ButterKnife in
 * initialization, so no bound field may be touched before that call in onCreate.
 */
public class AuthenticationForgotPasswordActivity extends ParentAppCompatActivity {

    //region * Class Variables *
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @BindView(R.id.btnVerify)
    Button btnVerify;

    /**
     * Dim overlay behind the two bottom sheets; its alpha follows the sheet's slide offset and it
     * is hidden again when a sheet collapses.
     */
    @BindView(R.id.viewBlur)
    View viewBlur;

    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;

    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;

    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;

    @BindView(R.id.edtEnterOtp)
    TextInputLayout edtEnterOtp;

    @BindView(R.id.progressbarSubmit)
    ProgressBar progressbarSubmit;

    @BindView(R.id.pageMessage)
    TextView pageMessage;

    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;

    @BindView(R.id.progressbarVerify)
    ProgressBar progressbarVerify;

    @BindView(R.id.bottomSheetInstitute)
    CardView bottomSheetInstitute;

    @BindView(R.id.searchBar)
    CardView searchBar;

    @BindView(R.id.countrySearchText)
    EditText countrySearchText;

    @BindView(R.id.llForgotPasswordContainer)
    LinearLayout llForgotPasswordContainer;

    @BindView(R.id.llEnterOtpContainer)
    LinearLayout llEnterOtpContainer;

    @BindView(R.id.llForgotPasswordPageContainer)
    LinearLayout llForgotPasswordPageContainer;

    /**
     * Holds the resend-OTP link and its countdown; the whole container is disabled while the
     * 30-second resend timer runs.
     */
    @BindView(R.id.llResendOtpContainer)
    LinearLayout llResendOtpContainer;

    @BindView(R.id.txtCountTime)
    TextView txtCountTime;

    @BindView(R.id.txtResendOtp)
    TextView txtResendOtp;

    @BindView(R.id.linearInstituteList)
    LinearLayout linearInstituteList;

    @BindView(R.id.rvInstituteListing)
    RecyclerView rvInstituteListing;

    @BindView(R.id.etSearchInstituteElements)
    EditText etSearchInstituteElements;

    @BindView(R.id.txtBottomSheetInstituteTitle)
    TextView txtBottomSheetInstituteTitle;

    @BindView(R.id.txtBottomSheetInstituteApply)
    TextView txtBottomSheetInstituteApply;

    /**
     * Banner shown while the screen is blocked after three failed responses; startTimer writes the
     * remaining time into txtLoginBlockInfo and hides it again at the end.
     */
    @BindView(R.id.linearLoginBlockInfo)
    LinearLayout linearLoginBlockInfo;

    /**
     * Shared by the block countdown and the reCAPTCHA callbacks: those callbacks write a success
     * or failure message here, and a successful token check empties it.
     */
    @BindView(R.id.txtLoginBlockInfo)
    TextView txtLoginBlockInfo;

    /**
     * Opened in initialization from MyPREFERENCES; used only to persist the chosen institute id
     * under INSID.
     */
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Preference key under which the selected institute id is written on tap and read back when an
     * OTP is resent.
     */
    public static final String INSID = "instituteId";

    /**
     * Built anew each time the server answers with status 2; it binds rows from
     * institutesBeanArrayList.
     */
    private CustomClassDepartmentSelectionAdapter<AuthenticationSendOtpModel.InstitutesBean> mInstituteAdapter;
    /**
     * Same list object the institute adapter reads, so it is cleared and refilled in place rather
     * than replaced.
     */
    private ArrayList<AuthenticationSendOtpModel.InstitutesBean> institutesBeanArrayList = new ArrayList<>();

    /**
     * Full, unfiltered country list; the adapter is created over this list, and filter builds its
     * matches from it so earlier searches never narrow later ones.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countryResponseList = new ArrayList<>();
    AuthenticationCountryListModel mAuthenticationCountryListModel;

    private BottomSheetBehavior mBottomSheetBehaviorCountryList;
    private BottomSheetBehavior mBottomSheetBehaviorInstituteList;
    /**
     * Set when the country field is tapped before any countries are stored, so the fetch response
     * knows to open the sheet; reset after every fetch response or failure.
     */
    private boolean isEdtCountryClicked = false;
    /**
     * True while a resend is in progress; callWebServiceSendOTP uses it to keep the OTP form
     * visible, and every send outcome resets it to false.
     */
    private boolean isResendOtpClicked = false;
    private AuthenticationCountryListAdapter mAuthenticationCountryListAdapter;
    /**
     * Country passed by id to the send-OTP call. It is set together with the country field's text
     * (first fetched entry or a tapped row), so a non-empty country field implies it is non-null.
     */
    private AuthenticationCountryListModel.CountriesBean selectedCountryObj;
    /**
     * Taken from a successful send-OTP response; sent with the OTP check and passed on under
     * FORGOT_USER_ID.
     */
    private String userId;
    private String locale = "";
    /**
     * Empty until an institute row is tapped; an empty value makes Apply refuse to proceed and
     * makes the institute sheet re-expand when collapsed.
     */
    private String strInstituteId = "";
    private String strInstituteName = "";
    /**
     * Intent extra key carrying userId to AuthenticationPasswordChange.
     */
    public static final String FORGOT_USER_ID = "FORGOT_USER_ID";
    /**
     * Most recent reCAPTCHA token check; each new check replaces the reference.
     */
    private TokenVerificationTask tokenVerificationTask;
    /**
     * Count of failed send or verify responses in this activity instance; three or more trigger
     * the block, and startTimer's finish sets it back to 0.
     */
    private int intFalseLoginTry = 0;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initialization binds views, since ButterKnife looks them
        // up in the inflated content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_forgot_password);

        StatusBarUtil.setTransparent(this);

        // Country part of the device locale, stored in locale and logged.
        locale = mContext.getResources().getConfiguration().locale.getCountry();
        Logger.d("TAG", "onCreate: ===========locale ======== " + locale);

        initialization();
    }

    //region * Initialization functions *
    private void initialization() {
        // Must run first: every view field used below is null until bound.
        ButterKnife.bind(this);

        //region * Setting basic Layout for current activity page *
        llEnterOtpContainer.setVisibility(View.GONE);
        // Screen starts on the mobile-number form; the OTP form appears only after a successful
        // send.
        llForgotPasswordContainer.setVisibility(View.VISIBLE);
        bottomSheetCountryList.setVisibility(View.VISIBLE);
        //endregion


        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        //region * initializing list *
        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());

        // The adapter shares countryResponseList, so the fetch callback can refill that list and
        // call notifyDataSetChanged without rebuilding the adapter.
        mAuthenticationCountryListAdapter = new AuthenticationCountryListAdapter(mContext, countryResponseList, new AuthenticationCountryListAdapter.OnAuthenticatedCountrySelectLister() {
            @Override
            public void OnAuthenticatedCountrySelectClicked(int position, AuthenticationCountryListModel.CountriesBean countryObj) {
                // A tapped country fills both the name field and the code prefix. For example a
                // mobile code of 91 shows as "+91 " in the code field.
                selectedCountryObj = countryObj;
                edtCountry.getEditText().setText(selectedCountryObj.getName());
                edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountryObj.getMobile_code() + " ");
                // mBottomSheetBehaviorCountryList is assigned further down; this listener only
                // runs on a later tap, by which time it exists.
                if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehaviorCountryList.setPeekHeight(0);
                    mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(mAuthenticationCountryListAdapter);

        //endregion

        //region * Setting up "InstituteListing" BottomSheetCardView *
        mBottomSheetBehaviorInstituteList = BottomSheetBehavior.from(bottomSheetInstitute);
        // A peek height of 0 makes the collapsed state fully off screen, so collapsed means
        // closed.
        mBottomSheetBehaviorInstituteList.setPeekHeight(0);
        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Default institute-sheet listener: the page underneath is disabled while the sheet is
        // expanded and re-enabled when collapsed or hidden. It is replaced once institutes are
        // loaded.
        mBottomSheetBehaviorInstituteList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    CommonUtils.enableDisableView(llForgotPasswordPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    CommonUtils.enableDisableView(llForgotPasswordPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    CommonUtils.enableDisableView(llForgotPasswordPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // The overlay becomes visible as soon as the sheet moves, with alpha equal to the
                // slide offset, so dragging half open gives alpha 0.5.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);

            }
        });
        //endregion

        //region * Setting up "Country listing" BottomSheetCardView *
        mBottomSheetBehaviorCountryList = BottomSheetBehavior.from(bottomSheetCountryList);
        // Country sheet also starts closed with no peek height; it opens only through
        // showBottomSheetForCountryListDialog.
        mBottomSheetBehaviorCountryList.setPeekHeight(0);
        mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Only the layout is set here; the institute adapter is attached when a status 2 response
        // arrives.
        rvInstituteListing.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInstituteListing.setItemAnimator(new DefaultItemAnimator());
        //endregion

        callWebServiceFetchCountryList();

        //region * Set Listener, Focus, KeyboardListener, DisableKeyboard on Views *
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        // Typing is disabled on the country field, so a tap either opens the sheet or fetches
        // first. If DatabaseUtils holds no countries, the flag is set so the fetch response opens
        // the sheet itself.
        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);

                if (new DatabaseUtils().getCountryList().size() > 0) {
                    isEdtCountryClicked = false;
                    showBottomSheetForCountryListDialog();
                } else {
                    isEdtCountryClicked = true;
                    callWebServiceFetchCountryList();
                }
            }
        });
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                }
            }
        });
        // The code prefix is filled from the selected country, so focus and taps only hide the
        // keyboard.
        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                }
            }
        });
        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
            }
        });

        // Both inputs share the same done-action handler from DoneOnEditorActionListener.
        edtMobileNumber.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());
        edtEnterOtp.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());
        //endregion


    }
    //endregion

    //region * Set Listener, Focus, KeyboardListener, DisableKeyboard on Views *
    @OnTextChanged(value = R.id.countrySearchText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTextChanged(CharSequence txtName) {
        // Runs on every change in the country search box and re-filters the list.
        filter(txtName.toString());
    }


    //OnTextChanged method Filter the list of search country
    public void filter(String text) {
        // Case-insensitive substring match over the full list: "ind" matches "India" and
        // "Indonesia", and an empty query matches every country. The matches are passed to the
        // adapter via updateList.
        List<AuthenticationCountryListModel.CountriesBean> temp = new ArrayList();
        for (AuthenticationCountryListModel.CountriesBean d : countryResponseList) {
            if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        mAuthenticationCountryListAdapter.updateList(temp);
    }
    //endregion

    //region * Activity life cycle *
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    //endregion

    //region * onClickEvents *
    @OnClick({R.id.btnSubmit
            , R.id.btnVerify
            , R.id.txtBottomSheetInstituteApply
            , R.id.txtResendOtp
    })
    public void onViewClicked(View view) {
        // One handler for the four bound clickable views; the case is chosen by view id.
        switch (view.getId()) {

            //region * btnSubmit *
            case R.id.btnSubmit:
                // Submit needs a connection before anything else; without one it only shows the
                // no-internet message.
                if (Utility.isInternetAvailabel(mContext)) {
                    SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();

                    // A flag of 1 is set after three failed responses. The user must pass
                    // reCAPTCHA before the number is checked and sent.
                    if (sharedPreferenceManager.getVerification() == 1) {
                        new ReCaptchaVerification(AuthenticationForgotPasswordActivity.this, (ReCaptchaDetails reCaptchaDetails) -> {
                            if (reCaptchaDetails.isValid()) {

                                //region * token verification *
                                txtLoginBlockInfo.setText(getString(R.string.success_message));
                                // Status 0 marks the task as coming from the send path, so a
                                // verified token leads back to doMobileValidation.
                                tokenVerificationTask = new TokenVerificationTask(0);
                                tokenVerificationTask.execute(reCaptchaDetails.getTokenResult());

                                //endregion
                            } else {
                                // A failed reCAPTCHA with a network error shows an alert; any
                                // other failure only writes the failure text into the block
                                // banner.
                                if (reCaptchaDetails.isNetworkError()) {
                                    showNetworkErrorMessage();
                                } else {
                                    txtLoginBlockInfo.setText(getString(R.string.failure_message));
                                }
                            }
                        });
                    } else {

                        // No reCAPTCHA required: validate the number and send the code directly.
                        doMobileValidation();
                    }
                } else {
                    Utility.showMessage(mContext,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.msg_no_internet));
                }
                break;
            //endregion

            //region * btnVerify *

            case R.id.btnVerify:
                doOtpValidation();
                break;

            //endregion

            //region * txtBottomSheetInstituteApply *
            case R.id.txtBottomSheetInstituteApply:
                // Apply needs a tapped institute; with none selected it shows a toast and stays
                // open.
                if (strInstituteId.isEmpty()) {
                    CommonUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                } else {
                    // Re-sends the code for the same number, now with strInstituteId attached to
                    // the request.
                    doMobileValidation();
                    // After 2 seconds, if the sheet is still expanded, the selection and list are
                    // cleared and the sheet is collapsed. The delay gives the send request time to
                    // answer first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mBottomSheetBehaviorInstituteList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                strInstituteId = "";
                                strInstituteName = "";
                                institutesBeanArrayList.clear();
                                mBottomSheetBehaviorInstituteList.setPeekHeight(0);
                                mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            }
                        }
                    }, 2000);
                }
                break;
            //endregion

            //region * txtResendOtp *
            case R.id.txtResendOtp:
                // Marks the send as a resend so callWebServiceSendOTP keeps the OTP form and its
                // verify progress bar on screen.
                isResendOtpClicked = true;
                doMobileValidation();
                break;
            //endregion
        }
    }
    //endregion

    //region * doOtpValidation() Implementation *
    private void doOtpValidation() {
        // Checks in order: a connection, a non-blank code, then whether reCAPTCHA is required. The
        // code is trimmed, so spaces alone count as empty.
        String enteredOtp = edtEnterOtp.getEditText().getText().toString().trim();
        if (Utility.isInternetAvailabel(mContext)) {
            if (!enteredOtp.isEmpty()) {

                if (Utility.isInternetAvailabel(mContext)) {
                    SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
                    // Same reCAPTCHA gate as the send path; a verified token re-enters this method
                    // with the flag cleared.
                    if (sharedPreferenceManager.getVerification() == 1) {

                        new ReCaptchaVerification(AuthenticationForgotPasswordActivity.this, (ReCaptchaDetails reCaptchaDetails) -> {
                            if (reCaptchaDetails.isValid()) {

                                //region * token verification *
                                txtLoginBlockInfo.setText(getString(R.string.success_message));
                                // Status 1 marks the task as coming from the verify path, so a
                                // verified token leads back to doOtpValidation.
                                tokenVerificationTask = new TokenVerificationTask(1);
                                tokenVerificationTask.execute(reCaptchaDetails.getTokenResult());

                                //endregion
                            } else {
                                if (reCaptchaDetails.isNetworkError()) {
                                    showNetworkErrorMessage();
                                } else {
                                    txtLoginBlockInfo.setText(getString(R.string.failure_message));
                                }
                            }
                        });

                    } else {
                        // No reCAPTCHA required: send the typed code to the server.
                        callWebServiceVerifyOTP(enteredOtp);
                    }
                } else {
                    // Clears the resend marker so a later send is not treated as a resend.
                    isResendOtpClicked = false;
                    Utility.showMessage(mContext,
                            getResources().getString(R.string.app_name),
                            getResources().getString(R.string.msg_no_internet));
                }

            } else {
                // Blank code: only an error is shown and no request is made.
                edtEnterOtp.setError(getResources().getString(R.string.plz_enter_otp));
            }
        } else {
            // The first connectivity check shows a short toast rather than the dialog used further
            // down.
            Toast.makeText(mContext, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
    //endregion

    //region * doMobileValidation() Implementation *
    private void doMobileValidation() {

        // Checks run in order and stop at the first failure: country chosen, number present,
        // digits only, then length 7 to 15. Only a number passing all four reaches reCAPTCHA or
        // the send call.
        String mobile = edtMobileNumber.getEditText().getText().toString().trim();
        // The country field clears its old error before setting a new one so the message
        // refreshes.
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(mobile)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (!TextUtils.isDigitsOnly(mobile)) {
            edtCountry.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        } else if (edtMobileNumber.getEditText().getText().toString().trim().length() < 7 || edtMobileNumber.getEditText().getText().toString().trim().length() > 15) {
            // Length is measured on the trimmed text: "12345" (5 digits) and a 16-digit number are
            // both rejected, while 7 and 15 digits pass.
            edtMobileNumber.setError(null);
            edtCountry.setErrorEnabled(false);
            edtMobileNumber.setErrorEnabled(true);
            edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
        } else {

            // Reached only with a valid number; a missing connection here also clears the resend
            // marker.
            if (Utility.isInternetAvailabel(mContext)) {
                SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
                // Flag 1 routes through reCAPTCHA, whose success clears the flag and calls this
                // method again, which then takes the direct branch.
                if (sharedPreferenceManager.getVerification() == 1) {

                    new ReCaptchaVerification(AuthenticationForgotPasswordActivity.this, (ReCaptchaDetails reCaptchaDetails) -> {
                        if (reCaptchaDetails.isValid()) {

                            //region * token verification *
                            txtLoginBlockInfo.setText(getString(R.string.success_message));
                            tokenVerificationTask = new TokenVerificationTask(0);
                            tokenVerificationTask.execute(reCaptchaDetails.getTokenResult());

                            //endregion
                        } else {
                            if (reCaptchaDetails.isNetworkError()) {
                                showNetworkErrorMessage();
                            } else {
                                txtLoginBlockInfo.setText(getString(R.string.failure_message));
                            }
                        }
                    });

                } else {
                    // Direct send of the trimmed number.
                    callWebServiceSendOTP(mobile);
                }
            } else {
                isResendOtpClicked = false;
                Utility.showMessage(mContext,
                        getResources().getString(R.string.app_name),
                        getResources().getString(R.string.msg_no_internet));
            }


        }
    }
    //endregion

    //region * onBackPressed() Implementation *
    @Override
    public void onBackPressed() {
        // Back first closes an open country sheet, then moves from the OTP form back to the number
        // form, and only otherwise closes the activity.
        if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviorCountryList.setPeekHeight(0);
            mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (llEnterOtpContainer.getVisibility() == View.VISIBLE) {
                llEnterOtpContainer.setVisibility(View.GONE);
                llForgotPasswordContainer.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
    }
    //endregion

    //region * showBottomSheetForCountryListDialog() Implementation *
    private void showBottomSheetForCountryListDialog() {

        // An already expanded sheet is collapsed first, then expanded again.
        if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviorCountryList.setPeekHeight(0);
            mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Replaces any earlier listener, so only this one runs for the country sheet; it toggles
        // the blur and the page's enabled state the same way as the institute sheet.
        mBottomSheetBehaviorCountryList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    CommonUtils.enableDisableView(llForgotPasswordPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    CommonUtils.enableDisableView(llForgotPasswordPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    CommonUtils.enableDisableView(llForgotPasswordPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });
    }
    //endregion

    //region * callWebServiceFetchCountryList() Implementation *
    private void callWebServiceFetchCountryList
            () {
        // Without a connection the fetch is skipped silently, with no progress dialog and no
        // message.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // The progress dialog is hidden in both onResponse and onFailure.
        showProgressDialog();

        Call<AuthenticationCountryListModel> call = ApiController.getAPIInterface().getAuthenticationCountryListing();
        call.enqueue(new Callback<AuthenticationCountryListModel>() {

            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                //region * all the functionality needs to be done after getting response from server goes here *
                hideProgressDialog();
                // The dialog is already hidden at this point, so an early return leaves no
                // spinner.
                if (response == null) {
                    return;
                }

                //region * setting up response data*
                mAuthenticationCountryListModel = response.body();
                // Only status 0 with a body counts as success; anything else shows the no-data
                // toast.
                if (mAuthenticationCountryListModel != null && mAuthenticationCountryListModel.getStatus() == 0) {
                    try {
                        // Refills the list in place because the adapter holds this same list
                        // object.
                        countryResponseList.clear();
                        countryResponseList.addAll(mAuthenticationCountryListModel.getCountries());

                        mAuthenticationCountryListAdapter.notifyDataSetChanged();

                        // The first country is preselected, so a non-empty result always leaves
                        // selectedCountryObj and both fields set. An empty result leaves them as
                        // they were and shows a toast.
                        if (countryResponseList.size() > 0) {
                            selectedCountryObj = countryResponseList.get(0);

                            edtCountry.getEditText().setText(countryResponseList.get(0).getName());
                            edtMobileNumberCountryCode.getEditText().setText("+" + countryResponseList.get(0).getMobile_code() + " ");
                        } else {
                            CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                        }
                        // Opens the sheet only when the fetch came from a tap on the country
                        // field.
                        if (isEdtCountryClicked) {
                            showBottomSheetForCountryListDialog();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                }
                // Cleared on every response so a later start-up fetch does not pop the sheet open.
                isEdtCountryClicked = false;


                //endregion
                //endregion
            }

            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                // Failure also clears the flag, so the next tap decides afresh.
                isEdtCountryClicked = false;
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
    //endregion

    //region * callWebServiceSendOTP(final String mobile) Implementation *
    private void callWebServiceSendOTP(final String mobile) {
        // The keyboard is hidden first so the progress and messages are not covered.
        CommonUtils.hideSoftKeyboard(mActivity);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        // A resend keeps the OTP form showing and spins the verify button. The institute id is
        // reloaded from preferences because the Apply step may have cleared the field.
        if (isResendOtpClicked) {
            llEnterOtpContainer.setVisibility(View.VISIBLE);
            llForgotPasswordContainer.setVisibility(View.GONE);
            bottomSheetInstitute.setVisibility(View.GONE);

            // Reads the id saved on institute tap; empty if none was ever chosen.
            strInstituteId = mContext.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getString(INSID, "");

            btnVerify.setVisibility(View.GONE);
            progressbarVerify.setVisibility(View.VISIBLE);
        } else {
            llEnterOtpContainer.setVisibility(View.GONE);
            llForgotPasswordContainer.setVisibility(View.VISIBLE);
            // A first send swaps the submit button for its progress bar until the response
            // restores it.
            btnSubmit.setVisibility(View.GONE);
            progressbarSubmit.setVisibility(View.VISIBLE);
        }

        // selectedCountryObj must be non-null here; doMobileValidation only gets this far when the
        // country field has text, which is set together with it.
        Call<AuthenticationSendOtpModel> call = ApiController.getAPIInterface().getAuthenticationSendOtpModelCall(mobile, selectedCountryObj.getId(), strInstituteId, 1);
        call.enqueue(new Callback<AuthenticationSendOtpModel>() {

            @Override
            public void onResponse(Call<AuthenticationSendOtpModel> call, Response<AuthenticationSendOtpModel> response) {
                //region * all the functionality needs to be done after getting response from server goes here *

                if (response == null) {
                    // Restores only the submit button; the verify button is not touched on this
                    // path.
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    return;
                }
                AuthenticationSendOtpModel mAuthenticationSendOtpModel = response.body();
                // A response with no body restores submit and shows the generic error toast.
                if (mAuthenticationSendOtpModel == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                // Status 0: code sent. The user id is kept for verification, the OTP form is
                // shown, both buttons are restored and the resend link is locked for 30 seconds.
                if (mAuthenticationSendOtpModel.getStatus() == 0) {
                    userId = mAuthenticationSendOtpModel.getUser_id();
                    llEnterOtpContainer.setVisibility(View.VISIBLE);
                    llForgotPasswordContainer.setVisibility(View.GONE);
                    bottomSheetInstitute.setVisibility(View.GONE);

                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);

                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);

                    pageMessage.setText(getResources().getString(R.string.verify_mobile_number));
                    pageMessageSmall.setText(getResources().getString(R.string.pleaseEnterOTPCode));

                    // Locks and greys the resend link until the countdown below finishes.
                    CommonUtils.enableDisableView(llResendOtpContainer, false);
                    txtCountTime.setTextColor(getResources().getColor(R.color.grey_40));
                    txtResendOtp.setTextColor(getResources().getColor(R.color.grey_40));

                    //region * resend otp timer *
                    new CountDownTimer(1000 * 30, 1000) {
                        // Ticks every second over 30 seconds. For 29000 ms left: 29000/60000 gives
                        // "00" minutes and 29000%60000/1000 gives 29 seconds, shown as " in :
                        // 00:29".
                        public void onTick(long millisUntilFinished) {
                            String minutes = String.format("%02d", (millisUntilFinished / 60000));
                            int seconds = (int) (millisUntilFinished % 60000 / 1000);
                            txtCountTime.setText(" in : " + minutes + ":" + String.format("%02d", seconds));
                            // Disabled on every tick as well, so the link stays unclickable for
                            // the whole countdown.
                            txtResendOtp.setEnabled(false);
                            txtResendOtp.setClickable(false);
                        }

                        // The link is re-enabled one second after the countdown ends, in the teal
                        // colour.
                        public void onFinish() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.enableDisableView(llResendOtpContainer, true);
                                    txtCountTime.setText("?");
                                    txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                                    txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));
                                    txtResendOtp.setEnabled(true);
                                    txtResendOtp.setClickable(true);
                                }
                            }, 1000);
                        }
                    }.start();
                    //endregion
                    isResendOtpClicked = false;
                } else if (mAuthenticationSendOtpModel.getStatus() == 2) {
                    // Status 2: the number needs an institute. The institutes from the response
                    // refill the shared list and the institute sheet opens.
                    institutesBeanArrayList.clear();
                    institutesBeanArrayList.addAll(mAuthenticationSendOtpModel.getInstitutes());
                    initializationInstituteListRecyclerView();
                } else {
                    // Any other status is a failure: both buttons are restored, the number form
                    // comes back and the resend link is unlocked.
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    llEnterOtpContainer.setVisibility(View.GONE);
                    llForgotPasswordContainer.setVisibility(View.VISIBLE);

                    CommonUtils.enableDisableView(llResendOtpContainer, true);
                    txtCountTime.setText("?");
                    txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                    txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));

                    isResendOtpClicked = false;

                    // 3 time false response
                    intFalseLoginTry = intFalseLoginTry + 1;
                    // The counter is shared with OTP verification failures. The third failure in
                    // either path sets the verification flag, greys and disables submit, shows the
                    // banner and starts the 30-second block.
                    if (intFalseLoginTry >= 3) {
                        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
                        sharedPreferenceManager.setVerification(1);
                        btnSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_disable_view));
                        btnSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnSubmit.setEnabled(false);
                        linearLoginBlockInfo.setVisibility(View.VISIBLE);
                        startTimer();
                    }

                    // The server's message is shown for every failed status, including the one
                    // that triggers the block.
                    CommonUtils.showToast(mAuthenticationSendOtpModel.getMsg());
                }
            }

            @Override
            public void onFailure(Call<AuthenticationSendOtpModel> call, Throwable t) {
                // Network or parse failure: both buttons and the resend link are restored and the
                // resend marker is cleared. The failure counter is not changed here.
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);
                CommonUtils.enableDisableView(llResendOtpContainer, true);
                txtCountTime.setText("?");
                txtCountTime.setTextColor(getResources().getColor(R.color.teal_new));
                txtResendOtp.setTextColor(getResources().getColor(R.color.teal_new));

                isResendOtpClicked = false;

                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
    //endregion

    private void initializationInstituteListRecyclerView() {
        // Builds a fresh adapter over the shared institute list each time institutes arrive.
        mInstituteAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, institutesBeanArrayList, new CustomClassDepartmentSelectionAdapter.ViewHolderBinder<AuthenticationSendOtpModel.InstitutesBean>() {
            @Override
            public void bind(CustomClassDepartmentSelectionAdapter.CustomViewHolder<AuthenticationSendOtpModel.InstitutesBean> viewHolder, final AuthenticationSendOtpModel.InstitutesBean item, final int position) {

                // The row whose id matches strInstituteId is highlighted in blue with its marker
                // view shown; the others are black at 0.54 alpha with the marker hidden.
                if (strInstituteId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                    viewHolder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                    viewHolder.txtElementName.setAlpha(1);
                    viewHolder.view.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtElementName.setTextColor(Color.parseColor("#000000"));
                    viewHolder.txtElementName.setAlpha(0.54f);
                    viewHolder.view.setVisibility(View.INVISIBLE);
                }
                viewHolder.txtElementName.setText(item.getName());

                viewHolder.txtElementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a row selects it and saves the id with commit, which writes
                        // synchronously. That keeps the value readable when a resend reloads it
                        // from INSID.
                        strInstituteId = String.valueOf(item.getId());

                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString(INSID, strInstituteId);
                        editor.commit();

                        strInstituteName = institutesBeanArrayList.get(position).getName();
                        // Rebinds every row so the previous highlight is cleared.
                        mInstituteAdapter.notifyDataSetChanged();

                    }
                });
            }
        });
        rvInstituteListing.setAdapter(mInstituteAdapter);
        // Opens the sheet at once; the listener below keeps it from closing without a choice.
        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_EXPANDED);


        // Replaces the listener from initialization, so blur and page enabling are no longer
        // handled here. A collapse with no institute chosen re-expands the sheet; with one chosen
        // it hides the sheet.
        mBottomSheetBehaviorInstituteList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (strInstituteId.isEmpty()) {
                        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    //region * callWebServiceVerifyOTP(final String otp) Implementation *
    private void callWebServiceVerifyOTP(final String otp) {
        // Shows the OTP form and spins the verify button before the request. The mobile number is
        // read untrimmed from the field and userId comes from the earlier send response.
        CommonUtils.hideSoftKeyboard(mActivity);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        llEnterOtpContainer.setVisibility(View.VISIBLE);
        llForgotPasswordContainer.setVisibility(View.GONE);
        bottomSheetInstitute.setVisibility(View.GONE);
        btnVerify.setVisibility(View.GONE);
        progressbarVerify.setVisibility(View.VISIBLE);

        Call<GenericAPIResponseForCreateMsg> call = ApiController.getAPIInterface().getOtpVerificationCall(
                edtMobileNumber.getEditText().getText().toString(), String.valueOf(userId), otp, 1);
        // The response or failure always ends with the OTP form visible and the verify button
        // restored, unless the code was accepted.
        call.enqueue(new Callback<GenericAPIResponseForCreateMsg>() {

            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                //region * all the functionality needs to be done after getting response from server goes here *

                if (response == null) {
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    return;
                }

                GenericAPIResponseForCreateMsg genericAPIResponseForCreateMsg = response.body();
                if (genericAPIResponseForCreateMsg == null) {
                    btnVerify.setVisibility(View.VISIBLE);
                    progressbarVerify.setVisibility(View.GONE);
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }

                // Status 0: code accepted. The next screen gets userId under FORGOT_USER_ID and
                // this activity finishes, so Back does not return here.
                if (genericAPIResponseForCreateMsg.getStatus() == 0) {
                    Intent intent = new Intent(mContext, AuthenticationPasswordChange.class);
                    intent.putExtra(FORGOT_USER_ID, userId);
                    startActivity(intent);
                    finish();
                } else {
                    // 3 time false response
                    intFalseLoginTry = intFalseLoginTry + 1;
                    // Failed codes add to the same counter as failed sends. At three, the verify
                    // button is disabled and the 30-second block starts.
                    if (intFalseLoginTry >= 3) {
                        SharedPreferenceManager sharedPreferenceManager = new SharedPreferenceManager();
                        sharedPreferenceManager.setVerification(1);
                        btnVerify.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_disable_view));
                        btnVerify.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnVerify.setEnabled(false);
                        linearLoginBlockInfo.setVisibility(View.VISIBLE);
                        startTimer();
                    }
                    CommonUtils.showToast(genericAPIResponseForCreateMsg.getMsg());
                }
                // Runs after any non-success status, putting the OTP form and verify button back
                // in place.
                llEnterOtpContainer.setVisibility(View.VISIBLE);
                llForgotPasswordContainer.setVisibility(View.GONE);
                bottomSheetInstitute.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                llEnterOtpContainer.setVisibility(View.VISIBLE);
                llForgotPasswordContainer.setVisibility(View.GONE);
                bottomSheetInstitute.setVisibility(View.GONE);
                btnVerify.setVisibility(View.VISIBLE);
                progressbarVerify.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * 30-second block countdown. It writes the remaining time into the banner each second and
     * re-enables both buttons at the end, whichever one was disabled.
     */
    private void startTimer() {
        new CountDownTimer(1000 * 30, 1000) {
            public void onTick(long millisUntilFinished) {
                // Same arithmetic as the resend timer: 15000 ms left gives "00" and 15, shown
                // after the block text as "00:15".
                String minutes = String.format("%02d", (millisUntilFinished / 60000));
                int seconds = (int) (millisUntilFinished % 60000 / 1000);
                txtLoginBlockInfo.setText(getString(R.string.loginBlockInfo) + "  " + minutes + ":" + String.format("%02d", seconds));
            }

            // The end restores the normal button background, hides the banner and sets the failure
            // counter back to 0, so three new failures are needed to block again.
            public void onFinish() {
                btnSubmit.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_shape_instituteprofile));
                btnSubmit.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                btnSubmit.setEnabled(true);
                btnVerify.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_shape_instituteprofile));
                btnVerify.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                btnVerify.setEnabled(true);
                linearLoginBlockInfo.setVisibility(View.GONE);

                intFalseLoginTry = 0;
            }
        }.start();
    }

    /**
     * Alert shown when reCAPTCHA reports a network error instead of a failed check.
     */
    private void showNetworkErrorMessage() {
        Alerter.create(mActivity)
                .setTitle(getString(R.string.alert))
                .setIcon(R.drawable.ic_no_network)
                .setBackgroundColorRes(R.color.colorPrimary)
                .setText(getString(R.string.no_network))
                .show();
    }

    //endregion

    private class TokenVerificationTask extends AsyncTask<String, Void, Boolean> {

        /**
         * 0 when started from the send path, 1 from the verify path; onPostExecute uses it to
         * choose which validation to re-run.
         */
        private int fromStatus = 0;

        public TokenVerificationTask(int fromStatus) {
            this.fromStatus = fromStatus;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs on a background thread. With no network it returns false without calling the
            // verification API.
            if (Util.isNetworkAvailable(mActivity)) {
                String token = params[0];
                // Sends the reCAPTCHA token with the device IP address from
                // Util.getIPAddress(true) and returns the API's verdict.
                return TokenVerificationApi.verifyReCaptchaUserToken(token, Util.getIPAddress(true));
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            String message;
            int icon;
            int background;

            // Success and failure each pick a message, icon and background colour for one alert
            // shown on the UI thread.
            if (success) {
                message = getString(R.string.token_verification_success);
                icon = R.drawable.ic_sharp_sentiment_very_satisfied_24;
                background = R.color.primaryBlue;
            } else {
                message = getString(R.string.token_verification_failed);
                icon = R.drawable.ic_sharp_sentiment_very_dissatisfied_24;
                background = R.color.red_400;
            }
            Alerter.create(mActivity)
                    .setTitle(success ? getString(R.string.success) : getString(R.string.error))
                    .setIcon(icon)
                    .setBackgroundColorRes(background)
                    .setText(message)
                    .show();

            // On success the block text is cleared and the verification flag is set to 0 before
            // re-running validation. Without that order the validation would ask for reCAPTCHA
            // again and loop.
            if (success) {
                txtLoginBlockInfo.setText("");
                new SharedPreferenceManager().setVerification(0);
                if (fromStatus == 1) {
                    //from verifyotp
                    doOtpValidation();
                } else {
                    //from send otp to mobile
                    doMobileValidation();
                }
            }
        }
    }


    //endregion
}
