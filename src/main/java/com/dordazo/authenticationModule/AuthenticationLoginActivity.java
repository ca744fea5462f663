/*
 * Runs the sign-in screen: the user picks a country from a list fetched from the server, enters a
 * mobile number and password, and the form is checked and sent as a login request together with
 * the device's messaging token. The reply takes one of three paths. Status 0 either opens child
 * selection for role "4" or stores the session and opens the dashboard. Status 2 opens a bottom
 * sheet where the user chooses an institute, then the login is sent again. Any other status counts
 * as a failed try, and after three the button locks for thirty seconds and a persisted flag makes
 * the next tap pass a reCAPTCHA check, verified on a background task, before login resumes. The
 * steps share their state through fields: countryId, strInstituteId, rightPassword,
 * intFalseLoginTry and the two bottom-sheet behaviors.
 */
package com.dordazo.authenticationModule;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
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

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityViews.SplashPagerActivity;
import com.dordazo.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.dordazo.authenticationModule.edittextActionDoneUtils.DoneOnEditorActionListener;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.authenticationModule.verification.ReCaptchaVerification;
import com.dordazo.authenticationModule.verification.TokenVerificationApi;
import com.dordazo.authenticationModule.verification.Util;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.common.StdSessionManager;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AuthenticationCountryListModel;
import com.dordazo.model.AuthenticationCountryListModel.CountriesBean;
import com.dordazo.model.AuthenticationLoginDataModel;
import com.dordazo.model.AuthenticationLoginDataModel.InstitutesBean;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.services.UpdateFCMTokenService;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen activity; mActivity, mContext and the progress dialog helpers it calls are
 * inherited from ParentAppCompatActivity.
 */
public class AuthenticationLoginActivity extends ParentAppCompatActivity {
    /**
     * Tag passed to Logger and Log so this screen's messages can be filtered.
     */
    private final static String TAG = AuthenticationLoginActivity.class.getSimpleName();

    //View binding
    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;

    @BindView(R.id.edtPassword)
    TextInputLayout edtPassword;

    /**
     * Holds only the "+code " prefix of the chosen country and is made non-interactive in
     * initialization.
     */
    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;

    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;

    //Country list
    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    //LinearLayout
    @BindView(R.id.linearListingContainer)
    LinearLayout linearListingContainer;

    //Buttons
    @BindView(R.id.txtForgotPassword)
    TextView txtForgotPassword;

    /**
     * Tapping it opens registration and finishes this screen, through onViewClicked.
     */
    @BindView(R.id.txtJoinNow)
    TextView txtJoinNow;

    @BindView(R.id.btnLogin)
    Button btnLogin;

    /**
     * Shows the lockout countdown, the reCAPTCHA result text, and is cleared once the token is
     * verified.
     */
    @BindView(R.id.txtLoginBlockInfo)
    TextView txtLoginBlockInfo;

    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;

    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;



    /**
     * Shown in place of btnLogin while a login request is in flight, and swapped back on every
     * reply path.
     */
    @BindView(R.id.progressbarLogin)
    ProgressBar progressbarLogin;

    //CardView
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;

    @BindView(R.id.pageMessage)
    TextView pageMessage;

    /**
     * Container for the lockout countdown; visible only between the third failed try and the end
     * of the timer.
     */
    @BindView(R.id.linearLoginBlockInfo)
    LinearLayout linearLoginBlockInfo;

    //View
    @BindView(R.id.viewBlur)
    View viewBlur;

    @BindView(R.id.llLoginPageContainer)
    LinearLayout llLoginPageContainer;

    /**
     * Sheet holding the searchable country list, driven by mBottomSheetBehaviorCountryList.
     */
    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;

    /**
     * Each text change re-filters the country list through onTextChanged.
     */
    @BindView(R.id.countrySearchText)
    EditText countrySearchText;


    //Recyclerview
    @BindView(R.id.recycleViewElementListing)
    RecyclerView recycleViewElementListing;

    /**
     * Built over countryResponseList; filter hands it a separate filtered list, so searching never
     * changes the full list.
     */
    AuthenticationCountryListAdapter mAuthenticationCountryListAdapter;
    /**
     * Last country-list reply; replaced on every successful fetch and may be null when the body
     * was empty.
     */
    AuthenticationCountryListModel mAuthenticationCountryListModel;


    //objests
    private List<CountriesBean> countryResponseList = new ArrayList<>();
    private CountriesBean selectedCountryObj;

    /**
     * Created anew every time a status-2 reply opens the institute sheet.
     */
    CustomClassDepartmentSelectionAdapter<InstitutesBean> mInstituteAdapter;
    /**
     * Refilled in place from a status-2 reply and cleared when the institute sheet is dismissed
     * after Apply.
     */
    ArrayList<InstitutesBean> arrayInstituteList = new ArrayList<>();

    /**
     * Id of the chosen country, sent as country_id; stays empty until the list loads or the user
     * picks a country.
     */
    private String countryId = "";
    /**
     * The first behavior drives the institute sheet, the second the country sheet; both start
     * collapsed with zero peek height, so they are fully hidden.
     */
    private BottomSheetBehavior mBottomSheetBehavior,mBottomSheetBehaviorCountryList;
    /**
     * An empty strInstituteId means no institute chosen; it is sent as institute_id on every
     * login, so the first attempt always goes out with an empty value.
     */
    String strInstituteId = "", strInstituteName="";
    /**
     * isEdtCountryClicked marks a fetch started by tapping the country field, so the reply opens
     * the sheet; rightPassword is true while the institute sheet must stay open.
     */
    private boolean isEdtCountryClicked = false, rightPassword = false;
    private String strEnteredMobileNumber = "";
    /**
     * Counts replies whose status is neither 0 nor 2; reaching 3 starts the lockout, and the
     * timer's onFinish resets it to 0.
     */
    private int intFalseLoginTry = 0;

    private SharedPreferenceManager mSharePreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_login);
        // Views must be bound before initialization touches any of them.
        ButterKnife.bind(this);
        // Makes the status bar transparent so the layout draws beneath it.
        StatusBarUtil.setTransparent(this);

        initialization();


    }

    /**
     * Sets up both bottom sheets, both lists and the country fields, and starts the first country
     * fetch, which prefills the first country.
     */
    private void initialization() {
        ButterKnife.bind(this);


        // set typeface
        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));

        // for bottomsheet behaviour
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // A peek height of 0 in the collapsed state keeps the institute sheet entirely off screen
        // until it is expanded.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Blurs and disables the form while the sheet is open;
        // initializationInstituteListRecyclerView later replaces this callback, after which the
        // blur and re-enable steps no longer run for this sheet.
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // Collapsing hides the blur and gives the form back its input.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    CommonUtils.enableDisableView(llLoginPageContainer, true);
                }

                // When fully open, the form underneath is disabled so it cannot take taps through
                // the blur.
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    CommonUtils.enableDisableView(llLoginPageContainer, false);
                }

                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    CommonUtils.enableDisableView(llLoginPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so a sheet halfway
                // open gives the blur an alpha of 0.5.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });


        // for bottomsheet behaviour
        mBottomSheetBehaviorCountryList = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        mBottomSheetBehaviorCountryList.setPeekHeight(0);
        mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // recyclerview for institute list in bottom sheet
        recycleViewElementListing.setLayoutManager(new LinearLayoutManager(mActivity));
        recycleViewElementListing.setItemAnimator(new DefaultItemAnimator());

        mSharePreferenceManager = new SharedPreferenceManager();


        // recyclerview for country list
        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());

        // Selecting a row fills the country name and id and writes the dial code, so a mobile code
        // of 44 shows as "+44 ".
        mAuthenticationCountryListAdapter = new AuthenticationCountryListAdapter(mContext, countryResponseList, new AuthenticationCountryListAdapter.OnAuthenticatedCountrySelectLister() {
            @Override
            public void OnAuthenticatedCountrySelectClicked(int position, CountriesBean countryObj) {
                edtCountry.getEditText().setText(countryObj.getName());
                countryId = countryObj.getId();
                edtMobileNumberCountryCode.getEditText().setText("+" + countryObj.getMobile_code() + " ");

                // Closes the country sheet only when it is open, so a selection made in any other
                // state leaves it alone.
                if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehaviorCountryList.setPeekHeight(0);
                    mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);

                }
            }
        });
        rvCountryList.setAdapter(mAuthenticationCountryListAdapter);

        // The start-up fetch must not open the sheet by itself, so the flag is cleared before
        // calling.
        isEdtCountryClicked = false;
        callWebServiceFetchCountryList();

        // TYPE_NULL stops the soft keyboard from opening, so the country field acts as a button
        // that opens the sheet.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);

        // The dial-code field is made non-focusable, disabled and non-clickable on both the layout
        // and its inner EditText, so only country selection can change it.
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);

        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);

        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);

        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideSoftKeyboard(mActivity);
                // Checks the locally stored country list, not countryResponseList; when it is
                // empty the list is fetched with the flag set, so the reply opens the sheet.
                if (new DatabaseUtils().getCountryList().size() > 0) {

                    isEdtCountryClicked = false;

                    showBottomSheetForCountryListDialog();
                } else {
                    isEdtCountryClicked = true;

                    callWebServiceFetchCountryList();
                }

            }
        });

        // Focus can still land on the field without a click, so the keyboard is hidden here as
        // well.
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                }

            }
        });

        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                }

            }
        });

        edtMobileNumberCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.hideSoftKeyboard(mActivity);
            }
        });

        // Applies the shared Done-action handler to the password field's keyboard action.
        edtPassword.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());

    }

    /**
     * Bound to the search box in the country sheet, so every keystroke re-runs filter on the full
     * list.
     */
    @OnTextChanged(R.id.countrySearchText)
    protected void onTextChanged(CharSequence text) {
        filter(text.toString());
    }

    /**
     * Case-insensitive substring match over the full country list: "ind" keeps both "India" and
     * "Indonesia", and an empty search keeps every country because every name contains "".
     */
    public void filter(String searchText) {
        List<CountriesBean> list = new ArrayList<>();
        for (CountriesBean item : countryResponseList) {
                if (item.getName().toLowerCase().contains(searchText.toLowerCase())) {
                list.add(item);
            }

        }
        // Only the adapter's list changes; countryResponseList stays complete for the next search
        // and for the login check.
        mAuthenticationCountryListAdapter.updateList(list);
    }

    /**
     * Opens the country sheet and installs a fresh callback each time; an already open sheet is
     * collapsed first and then expanded again.
     */
    private void showBottomSheetForCountryListDialog() {
        if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviorCountryList.setPeekHeight(0);
            mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
           

        }
        // The sheet is expanded before the callback is installed, so the blur and disable steps
        // apply to slides that follow.
        mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehaviorCountryList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int i) {

                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    CommonUtils.enableDisableView(llLoginPageContainer, true);

                }

                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    CommonUtils.enableDisableView(llLoginPageContainer, false);

                }

                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    CommonUtils.enableDisableView(llLoginPageContainer, true);

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
               
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);

            }

        });

    }

    /**
     * One handler for Login, the institute sheet's Apply, Forgot Password and Join Now, dispatched
     * by view id.
     */
    @OnClick({R.id.txtBottomSheetApply,R.id.btnLogin, R.id.txtForgotPassword, R.id.txtJoinNow})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btnLogin:

                // Connectivity is checked before either the reCAPTCHA path or the direct
                // validation path starts.
                if(Utility.isInternetAvailabel(mContext)) {
                    // A stored verification value of 1, set after three failed tries, sends the
                    // tap through reCAPTCHA before any login call.
                    if (new SharedPreferenceManager().getVerification() == 1) {

                        // The reCAPTCHA callback has three outcomes: a valid token goes on to
                        // server-side verification, a network error shows an alert, and anything
                        // else writes the failure text.
                        new ReCaptchaVerification(this, reCaptchaDetails -> {
                            if (reCaptchaDetails.isValid()) {

                                txtLoginBlockInfo.setText(getString(R.string.success_message));

                                // Token verification does network work, so it runs on an
                                // AsyncTask; its onPostExecute calls doLoginValidation only when
                                // the token is verified.
                                tokenVerificationTask = new TokenVerificationTask();
                                tokenVerificationTask.execute(reCaptchaDetails.getTokenResult());

                            } else if (reCaptchaDetails.isNetworkError()) {
                                showNetworkErrorMessage();

                            } else {
                                txtLoginBlockInfo.setText(getString(R.string.failure_message));
                            }
                        });


                    }
                    else {
                        doLoginValidation();

                    }
                }
                else {
                    Utility.showMessage(mContext, getResources().getString(R.string.app_name), getResources().getString(R.string.msg_no_internet));
                }



                break;
            // Apply needs a selected institute; validation then sends the login again, this time
            // with strInstituteId filled in.
            case R.id.txtBottomSheetApply:
                if(strInstituteId.isEmpty()){
                    CommonUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                }
                else {
                    doLoginValidation();
                    // Two seconds later an institute sheet that is still open is cleared and
                    // collapsed; the one-second reset of rightPassword after a reply normally runs
                    // first, so the collapse is not bounced back to expanded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                                strInstituteId = "";
                                strInstituteName = "";
                                arrayInstituteList.clear();
                                mBottomSheetBehavior.setPeekHeight(0);
                                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                            }
                        }
                    }, 2000);
                }

                break;


            case R.id.txtForgotPassword:

                // Forgot Password opens on top of this screen, so Back returns here.
                Intent mIntent = new Intent(mContext, AuthenticationForgotPasswordActivity.class);
                startActivity(mIntent);

                break;

            case R.id.txtJoinNow:

                Intent intent = new Intent(mContext, AuthenticationRegisterUserActivity.class);

                // setFlags replaces the flags added on the line before, so the intent ends up
                // carrying NEW_TASK and CLEAR_TASK, which clears the task before registration
                // opens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }

    //Do login validation
    private void doLoginValidation() {

        // Fields are checked in order (country, mobile, password, digits only) and only the first
        // failure gets an error.
        String mobile = edtMobileNumber.getEditText().getText().toString().trim();

        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else if (TextUtils.isEmpty(mobile)) {
            edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
        } else if (TextUtils.isEmpty(edtPassword.getEditText().getText().toString().trim())) {
            edtPassword.setError(getResources().getString(R.string.activity_login_password_validation));
        } else if (!TextUtils.isDigitsOnly(mobile)) {
            edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
        } else {
            if (Utility.isInternetAvailabel(mContext)) {

                // Login needs a loaded country list; without one this call only fetches the list,
                // and the user must tap Login again.
                if (countryResponseList != null && countryResponseList.size() > 0) {
                    Logger.i(TAG, "doLoginValidation");
                    // A cached messaging token lets the login go out at once; otherwise
                    // getFcmToken fetches one and calls this method again once it is stored.
                    if (SharedPreferenceUtil.getString("fcmToken","")!=null && !SharedPreferenceUtil.getString("fcmToken","").equalsIgnoreCase("")) {
                        // The trimmed password is encrypted with AESSecurityAlgorithm before it
                        // goes into the request.
                        callWebServiceLoginAPI(countryId, mobile, AESSecurityAlgorithm.encrypt(edtPassword.getEditText().getText().toString().trim()),SharedPreferenceUtil.getString("fcmToken",""));
                    } else {
                        getFcmToken();
                    }



                } else {
                    callWebServiceFetchCountryList();
                }

            } else {
                CommonUtils.showToast(getString(R.string.msg_no_internet));
            }
        }
    }

    /**
     * get fcm token
     */
    private void getFcmToken() {
        // Asks Firebase Messaging for the registration token without blocking; on failure it only
        // logs, so no login request is sent.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(@NonNull Task<String> task) {
                //check fcm token generated or not
                if (!task.isSuccessful()) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // An empty token starts another request, which repeats until a non-empty token or
                // a failed task.
                if (task.getResult() == null || task.getResult().equalsIgnoreCase("")) {
                    //recursive method call
                    getFcmToken();
                } else {
                    // The token is saved before doLoginValidation runs again, so that second pass
                    // finds it and sends the login.
                    SharedPreferenceUtil.putValue("fcmToken", task.getResult());
                    SharedPreferenceUtil.save();
                    Log.d("MYTAG", "This is your Firebase token >> " + SharedPreferenceUtil.getString("fcmToken",""));

                    // The update service starts only while the stored token-updated flag is false.
                    boolean fcmTokenUpdated = new SharedPreferenceManager().getFcmTokenUpdated();

                    if(!fcmTokenUpdated) {

                        Intent i = new Intent(AuthenticationLoginActivity.this, UpdateFCMTokenService.class);
                        startService(i);
                    }
                    //call login api
                    doLoginValidation();


                }
            }
        });
    }

    /**
     * initialization instite list recyclerview
     */
    private void initializationInstituteListRecyclerView() {
        //fill data
        mInstituteAdapter = new CustomClassDepartmentSelectionAdapter<InstitutesBean>(mActivity, arrayInstituteList, (holder, mObj, i) -> {

            // check for compare and show default color
            if (strInstituteId.equalsIgnoreCase(String.valueOf(mObj.getInstitute_id()))) {
                // The selected row gets blue text at full alpha and a visible marker; the others
                // get black text at 0.54 alpha with the marker INVISIBLE, so row height stays the
                // same.
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext,R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }

            // set text to text view
            holder.txtElementName.setText(mObj.getInstitute_name());

            //set on click listener for individual item
            holder.txtElementName.setOnClickListener(new View.OnClickListener() {
                // Each bound row gets a new click listener, so the listener always captures the
                // current position and item.
                @Override
                public void onClick(View v) {
                    // An institute whose is_expired value is 1 cannot be chosen; a long toast
                    // names it instead.
                    if(arrayInstituteList.get(i).getIs_expired()==1){
                        Toast.makeText(mContext,arrayInstituteList.get(i).getInstitute_name()+" "+getString(R.string.instituteDisableMessage),Toast.LENGTH_LONG).show();
                    }
                    else {
                        // Storing the id and then rebinding the whole list moves the highlight to
                        // the tapped row.
                        strInstituteId = String.valueOf(mObj.getInstitute_id());
                        strInstituteName    = arrayInstituteList.get(i).getInstitute_name();
                        mInstituteAdapter.notifyDataSetChanged();
                    }

                }
            });


        });


        //set adapter to recycler view
        recycleViewElementListing.setAdapter(mInstituteAdapter);


        // Opening the sheet also replaces its callback: while rightPassword is true, a collapse is
        // turned straight back into an expand, so the user cannot dismiss it.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_COLLAPSED && rightPassword) {
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

    }


    /**
     * Back closes an open country sheet first; otherwise it returns to SplashPagerActivity and
     * finishes this screen, and the institute sheet is not checked.
     */
    @Override
    public void onBackPressed() {
        if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviorCountryList.setPeekHeight(0);
            mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            startActivity(new Intent(mContext, SplashPagerActivity.class));
            finish();
        }
    }

    //Call country list web service api
    private void callWebServiceFetchCountryList() {

        // Without connectivity the fetch returns silently, leaving isEdtCountryClicked as it was.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        // A blocking progress dialog covers the fetch and is hidden on both the success and
        // failure callbacks.
        showProgressDialog();

        ApiController.getAPIInterface().getAuthenticationCountryListing()
                .enqueue(new Callback<AuthenticationCountryListModel>() {
                    @Override
                    public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                        hideProgressDialog();
                        mAuthenticationCountryListModel = response.body();

                        // A reply without a body, as Retrofit gives for unsuccessful HTTP codes,
                        // ends the callback with no message and without clearing
                        // isEdtCountryClicked.
                        if (mAuthenticationCountryListModel == null)
                            return;
                        // Status 0 means the country list is present.
                        if (mAuthenticationCountryListModel.getStatus() == 0) {
                            try {
                                // The list is refilled in place, keeping the same object that was
                                // handed to the adapter and that filter reads.
                                countryResponseList.clear();
                                countryResponseList.addAll(mAuthenticationCountryListModel.getCountries());

                                //Update list
                                mAuthenticationCountryListAdapter.notifyDataSetChanged();

                                // Every successful fetch selects the first country, including a
                                // fetch started from doLoginValidation, so an earlier manual
                                // choice is overwritten.
                                if (countryResponseList.size() > 0) {
                                    selectedCountryObj = countryResponseList.get(0);
                                    edtCountry.getEditText().setText(countryResponseList.get(0).getName());
                                    countryId = countryResponseList.get(0).getId();
                                    edtMobileNumberCountryCode.getEditText().setText("+" + countryResponseList.get(0).getMobile_code() + " ");

                                } else {
                                    CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                                }

                                // The sheet opens automatically only when the fetch was started by
                                // tapping the country field.
                                if (isEdtCountryClicked)
                                    showBottomSheetForCountryListDialog();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                        }

                        // Cleared after every reply that has a body, so a later start-up fetch
                        // cannot open the sheet.
                        isEdtCountryClicked = false;
                    }

                    @Override
                    public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                        hideProgressDialog();
                        // A failed fetch also clears the flag and leaves error handling to the
                        // shared failure routine.
                        isEdtCountryClicked = false;
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    //Call login web service api
    private void callWebServiceLoginAPI(final String country_id, final String mobile, final String password,final String deviceId) {

        // The keyboard is hidden before the request; with no connectivity the call returns before
        // the button is swapped for the progress bar.
        Logger.i(TAG, "doLoginValidation");
        CommonUtils.hideSoftKeyboard(mActivity);
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        // Hiding the button while the request runs keeps a second tap from sending a duplicate
        // login.
        btnLogin.setVisibility(View.GONE);
        progressbarLogin.setVisibility(View.VISIBLE);



        // Form body for the login call; the messaging token goes under both deviceId and
        // fcm_token, and institute_id is empty unless an institute was picked in the sheet.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("country_id", country_id);
        mParams.put("mobile", mobile);
        mParams.put("password", password);
        mParams.put("deviceId", deviceId);
        mParams.put("device_type", "android");
        mParams.put("fcm_token", deviceId);
        mParams.put("device_name", CommonUtils.getDeviceNameAndModel());
        mParams.put("app_version",""+CommonUtils.getAppVersionName());
        mParams.put("app_version_code",""+CommonUtils.getAppVersionCode());
        mParams.put("institute_id",strInstituteId);
        mParams.put("enc", "1");
        mParams.put("package_name", ""+getPackageName());


        Call<AuthenticationLoginDataModel> mLoginByUserNamePassword;
        mLoginByUserNamePassword = ApiController.getAPIInterface().getLoginDataCall(mParams);

        mLoginByUserNamePassword.enqueue(new Callback<AuthenticationLoginDataModel>() {
            @Override
            public void onResponse(Call<AuthenticationLoginDataModel> call, Response<AuthenticationLoginDataModel> response) {
                // Defensive check; restores the button so the form stays usable.
                if(response==null)
                {
                    btnLogin.setVisibility(View.VISIBLE);
                    progressbarLogin.setVisibility(View.GONE);
                    return;
                }


                AuthenticationLoginDataModel mLoginResponse = response.body();
                // No body means the reply cannot be read, so a generic error toast shows and the
                // button is restored.
                if (mLoginResponse == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    btnLogin.setVisibility(View.VISIBLE);
                    progressbarLogin.setVisibility(View.GONE);
                    return;
                }


                // Status 0 is a complete login.
                if (mLoginResponse.getStatus() == 0) {

                    // Role "4" hands the whole reply to ChildrenSelectionActivity without storing
                    // a session or finishing this screen.
                    if (mLoginResponse.getRole_id().equalsIgnoreCase("4")) {

                        Intent intent = new Intent(mActivity, ChildrenSelectionActivity.class);
                        intent.putExtra("data",mLoginResponse);
                        startActivity(intent);

                    } else {

                        // The session is written to shared preferences before the dashboard opens;
                        // the token is stored under both token and user_authorization_token and
                        // the user id under user112 and user_id, and save() commits them together.
                        SharedPreferenceUtil.putValue("user112", String.valueOf(mLoginResponse.getID()));
                        SharedPreferenceUtil.putValue("institute_name", mLoginResponse.getInstitute_name());
                        SharedPreferenceUtil.putValue("institute_id", String.valueOf(mLoginResponse.getInstitute_id()));
                        SharedPreferenceUtil.putValue("Show_admin_tooltip", true);
                        SharedPreferenceUtil.putValue("user_name", mLoginResponse.getName());
                        SharedPreferenceUtil.putValue("cityName1", mLoginResponse.getCityName());
                        SharedPreferenceUtil.putValue("user_id", String.valueOf(mLoginResponse.getID()));
                        new com.dordazo.sharedpefrence.MyCC_Login(mActivity).setUserId(String.valueOf(mLoginResponse.getID()));
                        SharedPreferenceUtil.putValue("institute_logo", mLoginResponse.getInstitute_logo());
                        SharedPreferenceUtil.putValue("pic111", mLoginResponse.getUser_pic());
                        SharedPreferenceUtil.putValue("institute_user_id", String.valueOf(mLoginResponse.getInstitute_user_id()));
                        SharedPreferenceUtil.putValue("countryId", String.valueOf(mLoginResponse.getCountrie_id()));
                        SharedPreferenceUtil.putValue("token", mLoginResponse.getToken());
                        SharedPreferenceUtil.putValue("role", String.valueOf(mLoginResponse.getRole_id()));
                        SharedPreferenceUtil.putValue("subrole", String.valueOf(mLoginResponse.getSubrole_id()));
                        SharedPreferenceUtil.putValue("student_i_id", String.valueOf(mLoginResponse.getChildren_id()));
                        SharedPreferenceUtil.putValue("institute_user_name", mLoginResponse.getName());
                        SharedPreferenceUtil.putValue("user_authorization_token", mLoginResponse.getToken());
                        SharedPreferenceUtil.putValue("user_mobile_number", mobile);
                        SharedPreferenceUtil.save();



                        // StdSessionManager receives the same name, id, city, picture and
                        // institute values as its own copy of the session.
                        StdSessionManager mStdSessionManager = new StdSessionManager(getApplicationContext());
                        mStdSessionManager.createUserLoginSession(mLoginResponse.getName(), String.valueOf(mLoginResponse.getID()));
                        mStdSessionManager.createUserCity(mLoginResponse.getCityName());
                        mStdSessionManager.createUserName(mLoginResponse.getName());
                        mStdSessionManager.createUserPic(mLoginResponse.getUser_pic());
                        mStdSessionManager.createInstituteId(String.valueOf(mLoginResponse.getInstitute_id()));
                        mStdSessionManager.createInstituteName(mLoginResponse.getInstitute_name());




                        // The reply is turned into a JSON string by Gson and parsed into a
                        // JSONObject for storage; a JSONException is only printed and login
                        // carries on.
                        try {

                            Gson gson = new Gson();
                            String jsonString = gson.toJson(mLoginResponse);
                            JSONObject json = new JSONObject(jsonString);

                            DatabaseUtils mDatabaseUtils = new DatabaseUtils();
                            mDatabaseUtils.storeLoginResponse(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // The socket connection starts before the dashboard opens, and
                        // IsOfflineDataCalled is passed as 1; finish removes the login screen from
                        // the back stack.
                        rightPassword = false;
                        SocketIOManager.getInstance(mActivity).kickOffSocketIOConnection();
                        startActivity(new Intent(mContext, DashboardActivity.class).putExtra("IsOfflineDataCalled",1));
                        finish();

                    }

                } else if (mLoginResponse.getStatus() == 2) {
                    // Status 2 means the password was accepted but an institute must be chosen;
                    // the sheet opens with the institutes from the reply.
                    rightPassword = true;
                    arrayInstituteList.clear();
                    arrayInstituteList.addAll(mLoginResponse.getInstitutes());
                    initializationInstituteListRecyclerView();
                } else {
                    // Any other status shows the server message and counts one more failed try.
                    rightPassword = false;
                    CommonUtils.showToast(mLoginResponse.getMsg());
                    intFalseLoginTry++;

                    // On the third failure the verification flag is stored, so it outlasts the
                    // timer, the button is disabled and greyed, and the 30-second countdown
                    // starts.
                    if (intFalseLoginTry >= 3) {
                        new SharedPreferenceManager().setVerification(1);
                        btnLogin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_disable_view));
                        btnLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnLogin.setEnabled(false);
                        linearLoginBlockInfo.setVisibility(View.VISIBLE);
                        startTimer();
                    }

                }

                // One second after any reply the button comes back and rightPassword is cleared,
                // which ends the forced re-expansion of the institute sheet.
                new Handler().postDelayed(() -> {
                    rightPassword = false;
                    btnLogin.setVisibility(View.VISIBLE);
                    progressbarLogin.setVisibility(View.GONE);
                }, 1000);



            }

            @Override
            public void onFailure(Call<AuthenticationLoginDataModel> call, Throwable t) {
                // On a network failure the button is restored with no failed try counted.
                btnLogin.setVisibility(View.VISIBLE);
                progressbarLogin.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    // for Block Timer
    private void startTimer() {
        // Lockout length in milliseconds, here 30 seconds, ticking once per second.
        long timer = 30000;

        //creating a timer object
        CountDownTimer countDownTimer = new CountDownTimer(timer, 1000) {
            //function to fill in what to do when the timer is ticking
            public void onTick(long millisUntilFinished) {

                //getting seconds and minutes from milliseconds
                long minutes = millisUntilFinished / 60000;
                // Worked example: 25400 ms left gives 0 minutes and 25400 ms remainder, which is
                // 25 seconds, shown as "00:25".
                long milli = millisUntilFinished % 60000;
                long seconds = milli / 1000;

                //converting them to two digit numbers
                String minute = String.format("%02d", minutes);
                String second = String.format("%02d", seconds);

                txtLoginBlockInfo.setText(getString(R.string.loginBlockInfo)+"  "+minute + ":" + second);
            }

            //function to fill in, what to do after the timer finishes ticking
            public void onFinish() {

                // Ending the lockout re-enables the button and resets the failure count; the
                // stored verification flag stays 1, so the next tap still goes through reCAPTCHA.
                btnLogin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_shape_instituteprofile));
                btnLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                btnLogin.setEnabled(true);
                linearLoginBlockInfo.setVisibility(View.GONE);
                intFalseLoginTry=0;
            }
        };

        //to start a timer after the declaration of it.
        countDownTimer.start();
    }


    /**
     * Alert shown when the reCAPTCHA step reports a network error.
     */
    private void showNetworkErrorMessage() {
        Alerter.create(mActivity).setTitle(getString(R.string.alert))
                .setIcon(R.drawable.ic_no_network)
                .setBackgroundColorRes(R.color.colorPrimary)
                .setText(getString(R.string.no_network))
                .show();
    }

    /**
     * The last started verification task; a new task replaces it on every successful reCAPTCHA.
     */
    private TokenVerificationTask tokenVerificationTask;

    /**
     * Sends the reCAPTCHA token and the device IP to TokenVerificationApi on a background thread
     * and reports the result on the main thread, resuming login when the token is accepted.
     */
    private class TokenVerificationTask extends AsyncTask<String, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(String... params) {

            // Stays false when the network is unavailable, so the check fails without a call being
            // made.
            Boolean result = false;
            if (Util.isNetworkAvailable(mActivity)) {
                result = TokenVerificationApi.verifyReCaptchaUserToken(
                        params[0], Util.getIPAddress(true));
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            boolean tokenVerified = result;
            // Message, icon and colour all follow the single verified flag, so success and failure
            // alerts always match.
            String message = tokenVerified ? getString(R.string.token_verification_success)
                    : getString(R.string.token_verification_failed);
            int imageId = tokenVerified
                    ? R.drawable.ic_sharp_sentiment_very_satisfied_24
                    : R.drawable.ic_sharp_sentiment_very_dissatisfied_24;
            int color = tokenVerified ? R.color.primaryBlue : R.color.red_400;
            Alerter.create(mActivity).setTitle(tokenVerified ? getString(R.string.success) : getString(R.string.error))
                    .setIcon(imageId)
                    .setBackgroundColorRes(color)
                    .setText(message)
                    .show();

            // A verified token clears the stored verification flag and re-runs validation, which
            // sends the login.
            if (tokenVerified) {
                txtLoginBlockInfo.setText("");
                new SharedPreferenceManager().setVerification(0);

                doLoginValidation();
            }
        }
    }
}
