/*
 * Runs a two-phase sign-up screen. Phase one takes a country and a mobile number and asks the
 * server which fields phase two needs. Phase two checks name, password and city, requests a
 * registration OTP, and passes every entered value to AuthenticationRegisterVerifyOtpActivity. The
 * server's status codes steer the flow: status 2 in phase one opens an institute-code dialog that
 * retries phase one, and status 2 on the OTP request opens an institute bottom sheet whose Apply
 * button reruns phase-two validation. Fields such as selectedCountryObj, instituteCode and
 * strInstituteId carry state between these asynchronous callbacks, so a country must be loaded or
 * picked before the city picker or either submit runs.
 */
package com.dordazo.authenticationModule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.CountryObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.PasswordStrength;
import com.dordazo.activity.GuestCourseSelectionActivity;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityViews.CitySelectActivity;
import com.dordazo.activityViews.WebViewActivity;
import com.dordazo.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.dordazo.authenticationModule.edittextActionDoneUtils.DoneOnEditorActionListener;
import com.dordazo.authenticationModule.statusBarTransparantUtils.StatusBarUtil;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.DialogInstituteCodeBinding;
import com.dordazo.model.AuthenticationCountryListModel;
import com.dordazo.model.AuthenticationRegisterFirstPhaseModel;
import com.dordazo.model.AuthenticationSendRegistrationOtpModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.utils.AESSecurityAlgorithm;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticationRegisterUserActivity extends ParentAppCompatActivity {

    private static final String TAG = AuthenticationRegisterUserActivity.class.getSimpleName();
    public static final int COUNTRY_SELECT_CODE = 24;

    /**
     * Intent extra keys for the values handed to the OTP verification activity;
     * SELECTED_INSTITUTE_ID is also the key read back from the guest course selection result.
     */
    public static final String PARENT_NAME = "parentName";
    public static final String COUNTRY_ID = "countryID";
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String NAME = "name";
    public static final String CITY = "city";
    public static final String PARENT_MOBILE = "parentMobile";
    public static final String SELECTED_INSTITUTE_ID = "selectedInstituteId";

    /**
     * Scrim behind the bottom sheets: its alpha follows the sheet's slide offset, and it is hidden
     * again when a sheet collapses.
     */
    @BindView(R.id.viewBlur)
    View viewBlur;

    /**
     * Row holding the strength label; calculatePasswordStrength shows it only while the password
     * is non-empty.
     */
    @BindView(R.id.linearPasswordStrength)
    LinearLayout linearPasswordStrength;

    @BindView(R.id.linearInstituteListingContainer)
    LinearLayout linearInstituteListingContainer;

    /**
     * Card driven by mBottomSheetBehaviorInstituteList; it lists the institutes returned with OTP
     * status 2.
     */
    @BindView(R.id.bottomSheetInstituteList)
    CardView bottomSheetInstituteList;

    @BindView(R.id.txtBottomSheetInstituteTitle)
    TextView txtBottomSheetInstituteTitle;

    @BindView(R.id.etSearchInstituteName)
    EditText etSearchInstituteName;

    @BindView(R.id.rvInstituteListing)
    RecyclerView rvInstituteListing;

    @BindView(R.id.txtBottomSheetInstituteApply)
    TextView txtBottomSheetInstituteApply;

    @BindView(R.id.tvPasswordStrength)
    TextView tvPasswordStrength;

    /**
     * Name field for phase two; it is filled and locked when the phase-one response already
     * carries a name.
     */
    @BindView(R.id.edtUSerName)
    TextInputLayout edtUSerName;

    /**
     * City field; it is display-only, and focusing or tapping it opens CitySelectActivity with
     * request code 1.
     */
    @BindView(R.id.edtCity)
    TextInputLayout edtCity;

    @BindView(R.id.edtPassword)
    TextInputLayout edtPassword;

    /**
     * Inner edit text of edtPassword; its text watcher updates the strength label on every change.
     */
    @BindView(R.id.etPassword)
    TextInputEditText etPassword;

    @BindView(R.id.searchBar)
    CardView searchBar;

    /**
     * Phase-two copy of the dialing prefix; it is made fully inert in initialization and is filled
     * from edtMobileNumberCountryCode after phase one succeeds.
     */
    @BindView(R.id.edtCountryCode)
    TextInputLayout edtCountryCode;

    /**
     * Its container, llParentMobileNumberContainer, is shown only when the phase-one response sets
     * field_parent_number to 1.
     */
    @BindView(R.id.edtParentMobileNumber)
    TextInputLayout edtParentMobileNumber;

    @BindView(R.id.edtParentName)
    TextInputLayout edtParentName;

    @BindView(R.id.btnRegisterSecondPhase)
    Button btnRegisterSecondPhase;

    @BindView(R.id.progressbarRegisterSecondPhase)
    ProgressBar progressbarRegisterSecondPhase;

    @BindView(R.id.llParentMobileNumberContainer)
    LinearLayout llParentMobileNumberContainer;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.pageMessageSmall)
    TextView pageMessageSmall;

    @BindView(R.id.llRegisterSecondPhaseContainer)
    LinearLayout llRegisterSecondPhaseContainer;

    @BindView(R.id.bottomSheetCountryList)
    CardView bottomSheetCountryList;

    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;

    @BindView(R.id.llRegisterFirstPhaseContainer)
    LinearLayout llRegisterFirstPhaseContainer;

    @BindView(R.id.edtCountry)
    TextInputLayout edtCountry;

    /**
     * Course field, shown when field_role is 1; tapping it opens the guest course selection, and
     * its text is the chosen standard name.
     */
    @BindView(R.id.edtCourseName)
    TextInputLayout edtCourseName;

    /**
     * Display-only dialing prefix for phase one, written as "+" plus the mobile code plus a space,
     * e.g. "+44 ".
     */
    @BindView(R.id.edtMobileNumberCountryCode)
    TextInputLayout edtMobileNumberCountryCode;

    @BindView(R.id.edtMobileNumber)
    TextInputLayout edtMobileNumber;

    @BindView(R.id.edtInstituteCode)
    TextInputLayout edtInstituteCode;

    @BindView(R.id.btnRegister)
    Button btnRegister;

    @BindView(R.id.progressbarRegister)
    ProgressBar progressbarRegister;

    @BindView(R.id.txtLoginHere)
    TextView txtLoginHere;

    /**
     * Page content under the bottom sheets; the sheet callbacks disable it while a sheet is
     * expanded.
     */
    @BindView(R.id.llRegisterPageContainer)
    LinearLayout llRegisterPageContainer;

    /**
     * The visibility of this view tells the rest of the class which phase is showing;
     * onBackPressed and the phase-one callbacks toggle it against llRegisterFirstPhaseContainer.
     */
    @BindView(R.id.scrollViewRegisterSecondPhase)
    ScrollView scrollViewRegisterSecondPhase;

    /**
     * Search box over the country sheet; ButterKnife routes its text changes to onTextChanged,
     * which calls filter.
     */
    @BindView(R.id.countrySearchText)
    EditText countrySearchText;

    /**
     * Shows the i_code_message text from a successful phase-one response.
     */
    @BindView(R.id.txtInstituteCodeMessage)
    TextView txtInstituteCodeMessage;

    @BindView(R.id.termsConditionMessage)
    TextView termsConditionMessage;

    /**
     * Full country list from the server, also handed to the country adapter at construction;
     * filter only reads it and passes a new sub-list to the adapter, so this list stays complete.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countryResponseList = new ArrayList<>();
    private AuthenticationCountryListAdapter mAuthenticationCountryListAdapter;
    /**
     * Null until the country fetch succeeds with a non-empty list or the user taps a country; the
     * city picker and both submit calls read its id.
     */
    private AuthenticationCountryListModel.CountriesBean selectedCountryObj;
    /**
     * Set true only when the country field is tapped while the local database list is empty, so
     * the fetch that follows opens the sheet on arrival; every fetch outcome resets it to false.
     */
    private boolean isEdtCountryClicked = false;
    private BottomSheetBehavior mBottomSheetBehaviorCountryList;

    private BottomSheetBehavior mBottomSheetBehaviorInstituteList;
    /**
     * Rebuilt by initializationInstituteListRecyclerView each time an OTP request returns status
     * 2.
     */
    CustomClassDepartmentSelectionAdapter<AuthenticationSendRegistrationOtpModel.InstitutesBean> mInstituteAdapter;

    /**
     * City id from the city picker result, kept next to the city name shown in edtCity.
     */
    private String cityId = "";
    private String countrySearch = "";
    private AuthenticationCountryListModel mAuthenticationCountryListModel;
    /**
     * Region code of the current locale (e.g. "US"); it is only logged.
     */
    String locale = "";
    @BindView(R.id.txtTermsCondition)
    TextView txtTermsCondition;

    @BindView(R.id.txtPrivacyPolicy)
    TextView txtPrivacyPolicy;

    /**
     * Id of the chosen institute, as a string; empty means none is chosen. It is set by taps in
     * the institute sheet or by the guest course result, and it is sent with the OTP request.
     */
    String strInstituteId = "";
    String strInstituteName = "";

    /**
     * Reset to false at the start of each phase-two validation and set true only when the visible
     * password passes isPasswordValidate.
     */
    private boolean isPasswordComplex = false;
    /**
     * Backing list for mInstituteAdapter; it is refilled on OTP status 2 and cleared after Apply
     * once the delay runs out.
     */
    ArrayList<AuthenticationSendRegistrationOtpModel.InstitutesBean> institutesBeanArrayList = new ArrayList<>();

    /**
     * Institute code sent with the phase-one request; it is non-empty only for a retry from
     * instituteCodeDialog, and it is cleared once a phase-one response has been handled.
     */
    private String instituteCode = "";
    /**
     * Request code for GuestCourseSelectionActivity, kept apart from the literal 1 used for the
     * city picker so onActivityResult can tell the two results apart.
     */
    private final int RESULT_CODE_GUEST_USER_STANDARD = 923;

    /**
     * JSON array of the institutes from the last phase-one response that had any; it is passed to
     * the guest course selection.
     */
    private String institutesStr = "";
    /**
     * Stays -1 until the guest course selection returns a standard; it is passed to the OTP
     * activity as selectedGuestUserStandardId.
     */
    private int selectedStandardId = -1;
    private String selectedStandardName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_register_user);
        // Views must be bound before initialization, which dereferences the bound fields right
        // away.
        ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);

        // getCountry returns the region part of the locale, such as "GB" for en_GB.
        locale = mContext.getResources().getConfiguration().locale.getCountry();
        Logger.d("TAG", "onCreate: ===========locale ======== " + locale);
        initialization();
    }

    private void initialization() {
        ButterKnife.bind(this);

        // Applies the bundled asset font to the password layout.
        edtPassword.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/CircularStd_Medium.otf"));


        // A peek height of 0 in the collapsed state keeps the institute sheet fully off-screen
        // until something expands it.
        mBottomSheetBehaviorInstituteList = BottomSheetBehavior.from(bottomSheetInstituteList);
        mBottomSheetBehaviorInstituteList.setPeekHeight(0);
        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // While the sheet is expanded, the page behind it is disabled; collapsing or hiding the
        // sheet enables it again. initializationInstituteListRecyclerView later installs a
        // different callback in place of this one.
        mBottomSheetBehaviorInstituteList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    CommonUtils.enableDisableView(llRegisterPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    CommonUtils.enableDisableView(llRegisterPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    CommonUtils.enableDisableView(llRegisterPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                // The slide offset runs from 0 (collapsed) to 1 (expanded), so the scrim fades in
                // as the sheet rises.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(v);
            }
        });

        // Strength feedback follows every edit because calculatePasswordStrength runs in
        // onTextChanged.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.d("Password Change", "Text size >> " + s.toString().length());
                calculatePasswordStrength(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The country sheet also starts hidden; its callback is attached only when
        // showBottomSheetForCountryListDialog opens it.
        mBottomSheetBehaviorCountryList = BottomSheetBehavior.from(findViewById(R.id.bottomSheetCountryList));
        mBottomSheetBehaviorCountryList.setPeekHeight(0);
        mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);

        rvCountryList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCountryList.setItemAnimator(new DefaultItemAnimator());
        // Tapping a country stores it, shows its name and writes the prefix in the form "+code ",
        // e.g. mobile code 91 gives "+91 ". It then closes the sheet if it is expanded.
        mAuthenticationCountryListAdapter = new AuthenticationCountryListAdapter(mContext, countryResponseList, new AuthenticationCountryListAdapter.OnAuthenticatedCountrySelectLister() {
            @Override
            public void OnAuthenticatedCountrySelectClicked(int position, AuthenticationCountryListModel.CountriesBean countryObj) {
                selectedCountryObj = countryObj;
                edtCountry.getEditText().setText(selectedCountryObj.getName());
                edtMobileNumberCountryCode.getEditText().setText("+" + selectedCountryObj.getMobile_code() + " ");
                if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehaviorCountryList.setPeekHeight(0);
                    mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        rvCountryList.setAdapter(mAuthenticationCountryListAdapter);

        // This list gets its adapter only when institutes arrive with OTP status 2.
        rvInstituteListing.setLayoutManager(new LinearLayoutManager(mActivity));
        rvInstituteListing.setItemAnimator(new DefaultItemAnimator());


        // The startup fetch runs with the flag false, so it preselects the first country without
        // opening the sheet.
        isEdtCountryClicked = false;
        callWebServiceFetchCountryList();

        // TYPE_NULL keeps the soft keyboard from opening for these picker and display-only fields.
        edtCountry.getEditText().setInputType(InputType.TYPE_NULL);
        edtCity.getEditText().setInputType(InputType.TYPE_NULL);
        edtMobileNumberCountryCode.getEditText().setInputType(InputType.TYPE_NULL);
        edtCountryCode.getEditText().setInputType(InputType.TYPE_NULL);

        // Both the layouts and their inner edit texts are made unfocusable, disabled and
        // unclickable, so the prefix fields only ever show text set in code.
        edtCountryCode.setFocusable(false);
        edtCountryCode.setEnabled(false);
        edtCountryCode.getEditText().setEnabled(false);
        edtCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.setFocusable(false);
        edtMobileNumberCountryCode.setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setFocusable(false);
        edtMobileNumberCountryCode.getEditText().setEnabled(false);
        edtMobileNumberCountryCode.getEditText().setClickable(false);
        edtMobileNumberCountryCode.setClickable(false);
        edtCountryCode.getEditText().setClickable(false);
        edtCountryCode.setClickable(false);

        // A non-empty local database list only decides whether to open the sheet; the sheet itself
        // shows countryResponseList. With an empty database list, the fetch runs again and the
        // flag makes its response open the sheet.
        edtCountry.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                DatabaseUtils databaseUtils = new DatabaseUtils();
                List<CountryObj> getCountryList = databaseUtils.getCountryList();

                if (getCountryList.size() > 0) {
                    isEdtCountryClicked = false;
                    showBottomSheetForCountryListDialog();
                } else {
                    isEdtCountryClicked = true;
                    callWebServiceFetchCountryList();
                }
            }
        });

        // If focus lands on a picker field, the keyboard is hidden so it does not cover the sheet.
        edtCountry.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                }
            }
        });

        edtMobileNumberCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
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

        edtCountryCode.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                }
            }
        });

        edtCountryCode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
            }
        });

        // Gaining focus and tapping both open the city picker with the selected country id;
        // selectedCountryObj must be set by then, because it is dereferenced here.
        edtCity.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                if (b) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    Intent intent = new Intent(mContext, CitySelectActivity.class);
                    intent.putExtra("countryId", selectedCountryObj.getId());
                    startActivityForResult(intent, 1);
                }
            }
        });
        edtCity.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                Intent intent = new Intent(mContext, CitySelectActivity.class);
                intent.putExtra("countryId", selectedCountryObj.getId());
                startActivityForResult(intent, 1);
            }
        });

        coordinatorLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Measured values are computed but not used
                        int heightDiff = coordinatorLayout.getRootView().getHeight() - coordinatorLayout.getHeight();

                        float logoHeight = dpToPx(mContext, 200);


                    }
                });
        // DoneOnEditorActionListener handles the done action on the two mobile number fields.
        edtMobileNumber.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());
        edtParentMobileNumber.getEditText().setOnEditorActionListener(new DoneOnEditorActionListener());
    }



    @OnTextChanged(R.id.countrySearchText)
    protected void onTextChanged(CharSequence text) {
        filter(text.toString());
    }

    /**
     * Case-insensitive substring match over the full list; an empty query matches every country
     * and restores the whole list. For example, "ind" keeps "India" and "Indonesia".
     */
    public void filter(String text) {
        List<AuthenticationCountryListModel.CountriesBean> temp = new ArrayList<>();
        for (AuthenticationCountryListModel.CountriesBean d : countryResponseList) {
            if (d.getName().toLowerCase().contains(text.toLowerCase())) {
                temp.add(d);
            }
        }
        //update recyclerview
        mAuthenticationCountryListAdapter.updateList(temp);
    }


    /**
     * applyDimension multiplies by the screen density, so 200 dp gives 400 px at density 2.0.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Sends the institutes JSON from phase one; the result comes back under
     * RESULT_CODE_GUEST_USER_STANDARD.
     */
    private void lunchGuestUserActivity() {
        Intent intent = new Intent(mActivity, GuestCourseSelectionActivity.class);
        intent.putExtra("institutesStr", institutesStr);
        startActivityForResult(intent, RESULT_CODE_GUEST_USER_STANDARD);
    }

    /**
     * Only RESULT_OK results are handled. Request code 1 is the city picker and supplies city_name
     * and city_id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                String cityName = data.getStringExtra("city_name");
                edtCity.getEditText().setText(cityName);
                cityId = data.getStringExtra("city_id");
            }

            // Each extra is applied only when present, so a missing one keeps its earlier value.
            // The institute id arrives as an int and is stored as a string, e.g. 12 becomes "12".
            if (requestCode == RESULT_CODE_GUEST_USER_STANDARD && data != null) {
                if (data.hasExtra(SELECTED_INSTITUTE_ID)) {
                    strInstituteId = String.valueOf(data.getIntExtra(SELECTED_INSTITUTE_ID, -1));
                }
                if (data.hasExtra("selectedStandardId")) {
                    selectedStandardId = data.getIntExtra("selectedStandardId", -1);
                }
                if (data.hasExtra("selectedStandardName")) {
                    selectedStandardName = data.getStringExtra("selectedStandardName");
                }
                edtCourseName.getEditText().setText(selectedStandardName + "");
            }
        }
        // super runs after the handling above, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * If the sheet is already expanded, it is collapsed first and then expanded again. Each call
     * installs a new callback in place of any earlier one.
     */
    private void showBottomSheetForCountryListDialog() {
        if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviorCountryList.setPeekHeight(0);
            mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        mBottomSheetBehaviorCountryList.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehaviorCountryList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Same scrim and page enable/disable rules as the institute sheet's first
                // callback.
                if (BottomSheetBehavior.STATE_COLLAPSED == i) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                    CommonUtils.enableDisableView(llRegisterPageContainer, true);
                }
                if (BottomSheetBehavior.STATE_EXPANDED == i) {
                    CommonUtils.enableDisableView(llRegisterPageContainer, false);
                }
                if (BottomSheetBehavior.STATE_HIDDEN == i) {
                    CommonUtils.enableDisableView(llRegisterPageContainer, true);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(v);
            }
        });
    }

    /**
     * ButterKnife sends clicks from all listed ids here, including both the course layout and its
     * text view.
     */
    @OnClick({R.id.btnRegister, R.id.btnRegisterSecondPhase, R.id.txtLoginHere, R.id.txtPrivacyPolicy, R.id.txtTermsCondition, R.id.txtBottomSheetInstituteApply, R.id.edtCourseName, R.id.textCourseName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both links open WebViewActivity with the page address in the loadUrl extra.
            case R.id.txtPrivacyPolicy: {
                Intent privacyPolicy = new Intent(mContext, WebViewActivity.class);
                privacyPolicy.putExtra("loadUrl", "https://portal.school.example/Privacy");
                startActivity(privacyPolicy);
            }
            break;
            case R.id.txtTermsCondition: {
                Intent privacyPolicy = new Intent(mContext, WebViewActivity.class);
                privacyPolicy.putExtra("loadUrl", "https://portal.school.example/Privacy");
                startActivity(privacyPolicy);
            }
            break;
            case R.id.btnRegister:

                // The keyboard is hidden before validation so error messages and the progress bar
                // stay visible.
                CommonUtils.hideSoftKeyboard(mActivity);
                doRegisterFirstPhaseValidation();
                break;
            case R.id.btnRegisterSecondPhase:
                CommonUtils.hideSoftKeyboard(mActivity);
                doRegisterSecondPhaseValidation();
                break;
            case R.id.txtLoginHere:
                Intent intent = new Intent(mContext, AuthenticationLoginActivity.class);
                startActivity(intent);
                break;
            // Apply requires a chosen institute, then reruns phase-two validation, which sends the
            // OTP request with strInstituteId. After 2000 ms, if the sheet is still expanded, the
            // selection and list are cleared and the sheet is collapsed.
            case R.id.txtBottomSheetInstituteApply:
                if (strInstituteId.isEmpty()) {
                    CommonUtils.showToast(getString(R.string.showInstituteSelectionMessage));
                } else {
                    doRegisterSecondPhaseValidation();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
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
            // Both course views open the guest course selection.
            case R.id.edtCourseName:
            case R.id.textCourseName:
                lunchGuestUserActivity();
                break;
        }
    }

    /**
     * From phase two, back clears the errors on the phase-two fields and returns to phase one
     * without leaving the screen. From phase one, it opens the login screen and finishes this
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (scrollViewRegisterSecondPhase.getVisibility() == View.VISIBLE) {
            edtUSerName.setError(null);
            edtUSerName.setErrorEnabled(false);
            edtPassword.setError(null);
            edtPassword.setErrorEnabled(false);
            edtCity.setError(null);
            edtCity.setErrorEnabled(false);
            edtParentMobileNumber.setError(null);
            edtParentMobileNumber.setErrorEnabled(false);
            edtParentName.setError(null);
            edtParentName.setErrorEnabled(false);
            scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
        } else {
            Intent intent = new Intent(mContext, AuthenticationLoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Checks run in this order and stop at the first failure: country chosen, mobile non-empty,
     * length 7 to 15 after trimming, digits only, internet, then country list loaded. For example,
     * "12345" fails the length check, and "98765abc12" (length 10) fails the digit check.
     */
    private void doRegisterFirstPhaseValidation() {
        String mobilePhoneNumber = edtMobileNumber.getEditText().getText().toString().trim();
        if (TextUtils.isEmpty(edtCountry.getEditText().getText().toString())) {
            edtCountry.setErrorEnabled(true);
            edtCountry.setError(getResources().getString(R.string.please_select_country));
        } else {
            if (TextUtils.isEmpty(mobilePhoneNumber)) {
                edtCountry.setError(null);
                edtCountry.setErrorEnabled(false);
                edtMobileNumber.setErrorEnabled(true);
                edtMobileNumber.setError(getResources().getString(R.string.activity_login_mobile_validation));
            } else if (edtMobileNumber.getEditText().getText().toString().trim().length() >= 7 && edtMobileNumber.getEditText().getText().toString().trim().length() <= 15) {
                edtMobileNumber.setError(null);
                edtMobileNumber.setErrorEnabled(false);
                if (!TextUtils.isDigitsOnly(mobilePhoneNumber)) {
                    edtMobileNumber.setErrorEnabled(true);
                    edtMobileNumber.setError(getResources().getString(R.string.mobile_validation));
                } else {
                    edtMobileNumber.setError(null);
                    edtMobileNumber.setErrorEnabled(false);
                    if (Utility.isInternetAvailabel(mContext)) {
                        // Without a loaded country list there is no country id to send, so the
                        // list is fetched again instead; the user has to tap Register again
                        // afterwards.
                        if (countryResponseList != null && countryResponseList.size() > 0) {
                            callWebServiceRegisterFirstPhaseList(mobilePhoneNumber, String.valueOf(selectedCountryObj.getId()));
                        } else {
                            callWebServiceFetchCountryList();
                        }

                    } else {
                        CommonUtils.showToast(getString(R.string.msg_no_internet));
                    }

                }
            } else {
                edtMobileNumber.setError(null);
                edtCountry.setErrorEnabled(false);
                edtMobileNumber.setErrorEnabled(true);
                edtMobileNumber.setError(getResources().getString(R.string.mobile_must_7_to_15));
            }
        }
    }

    /**
     * Only visible fields are checked, and every failing field shows its error at once. The OTP
     * request goes out only when no error was flagged and, when the password field is visible,
     * its text passes isPasswordValidate (isPasswordComplex).
     */
    private void doRegisterSecondPhaseValidation() {
        isPasswordComplex = false;
        boolean isError = false;

        if (edtUSerName.getVisibility() == View.VISIBLE) {
            if (edtUSerName.getEditText().getText().toString().isEmpty()) {
                edtUSerName.setErrorEnabled(true);
                edtUSerName.setError(getResources().getString(R.string.enter_your_name));
                isError = true;
            } else {
                edtUSerName.setError(null);
                edtUSerName.setErrorEnabled(false);
            }
        }
        if (edtPassword.getVisibility() == View.VISIBLE) {
            if (edtPassword.getEditText().getText().toString().isEmpty()) {
                edtPassword.setErrorEnabled(true);
                edtPassword.setError(getResources().getString(R.string.enter_password));
                isError = true;
            } else {
                if (!isPasswordValidate(etPassword.getText().toString())) {
                    edtPassword.setErrorEnabled(true);
                    edtPassword.setError(getResources().getString(R.string.password_weak_error));
                } else {
                    isPasswordComplex = true;
                    edtPassword.setError(null);
                    edtPassword.setErrorEnabled(false);
                }
            }
        }
        if (edtCity.getVisibility() == View.VISIBLE) {
            if (edtCity.getEditText().getText().toString().isEmpty()) {
                edtCity.setErrorEnabled(true);
                edtCity.setError(getResources().getString(R.string.enter_city));
                isError = true;
            } else {
                edtCity.setError(null);
                edtCity.setErrorEnabled(false);
            }
        }

        if (!isError && (isPasswordComplex || edtPassword.getVisibility() != View.VISIBLE))
            callWebServiceSendOTPForRegistration(edtMobileNumber.getEditText().getText().toString().trim(), String.valueOf(selectedCountryObj.getId()));
    }

    /**
     * Returns silently without internet. Status 0 replaces the country list, preselects the first
     * entry and saves its name under "SelectedResponse" in SharedPreferenceUtil; any exception
     * while filling the list is printed and dropped.
     */
    private void callWebServiceFetchCountryList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();

        Call<AuthenticationCountryListModel> myCall = ApiController.getAPIInterface().getAuthenticationCountryListing();
        myCall.enqueue(new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onResponse(Call<AuthenticationCountryListModel> call, Response<AuthenticationCountryListModel> response) {
                hideProgressDialog();
                if (response == null) return;
                mAuthenticationCountryListModel = response.body();
                if (mAuthenticationCountryListModel == null) {
                    isEdtCountryClicked = false;
                    return;
                }
                if (mAuthenticationCountryListModel.getStatus() == 0) {
                    try {
                        countryResponseList.clear();
                        countryResponseList.addAll(mAuthenticationCountryListModel.getCountries());
                        mAuthenticationCountryListAdapter.notifyDataSetChanged();
                        if (countryResponseList.size() > 0) {
                            selectedCountryObj = countryResponseList.get(0);

                            edtCountry.getEditText().setText(countryResponseList.get(0).getName());
                            edtMobileNumberCountryCode.getEditText().setText("+" + countryResponseList.get(0).getMobile_code() + " ");
                            SharedPreferenceUtil.putValue("SelectedResponse", selectedCountryObj.getName());
                            SharedPreferenceUtil.save();
                        } else {
                            CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                        }

                        // Opens the sheet only for a fetch started from a tap on the country
                        // field.
                        if (isEdtCountryClicked) {
                            showBottomSheetForCountryListDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    CommonUtils.showToast(getResources().getString(R.string.no_data_available));
                }
                // The flag is cleared after every response, including a non-zero status, so a
                // later startup-style fetch will not pop the sheet open.
                isEdtCountryClicked = false;
            }

            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                hideProgressDialog();
                isEdtCountryClicked = false;
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Swaps the Register button for a spinner, then sends the mobile number, country id, app
     * package name and instituteCode.
     */
    private void callWebServiceRegisterFirstPhaseList(final String mobile, final String countryID) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        btnRegister.setVisibility(View.GONE);
        progressbarRegister.setVisibility(View.VISIBLE);
        Call<AuthenticationRegisterFirstPhaseModel> myCall = ApiController.getAPIInterface().getRegisterFirstPhaseCall(mobile, countryID, getPackageName(), instituteCode);
        myCall.enqueue(new Callback<AuthenticationRegisterFirstPhaseModel>() {
            @Override
            public void onResponse(@NonNull Call<AuthenticationRegisterFirstPhaseModel> call, @NonNull Response<AuthenticationRegisterFirstPhaseModel> response) {
                if (response == null) return;
                AuthenticationRegisterFirstPhaseModel mAuthenticationRegisterFirstPhaseModel = response.body();
                if (mAuthenticationRegisterFirstPhaseModel == null) {
                    btnRegister.setVisibility(View.VISIBLE);
                    progressbarRegister.setVisibility(View.GONE);
                    return;
                }
                // Status 0 sets up phase two from the server flags: each field_* value of 1 shows
                // the matching field.
                if (mAuthenticationRegisterFirstPhaseModel.getStatus() == 0) {

                    txtInstituteCodeMessage.setText(mAuthenticationRegisterFirstPhaseModel.getI_code_message());

                    // Copies the phase-one prefix, e.g. "+91 ", into the phase-two prefix field.
                    edtCountryCode.getEditText().setText(edtMobileNumberCountryCode.getEditText().getText());
                    if (!TextUtils.isEmpty(mAuthenticationRegisterFirstPhaseModel.getName())) {
                        edtUSerName.getEditText().setText(mAuthenticationRegisterFirstPhaseModel.getName());
                        edtUSerName.getEditText().setEnabled(false);
                    } else {
                        edtUSerName.getEditText().setEnabled(true);
                    }

                    if (mAuthenticationRegisterFirstPhaseModel.getField_password() == 1) {
                        edtPassword.setVisibility(View.VISIBLE);
                    } else {
                        edtPassword.setVisibility(View.GONE);
                    }

                    if (mAuthenticationRegisterFirstPhaseModel.getField_city() == 1) {
                        edtCity.setVisibility(View.VISIBLE);
                    } else {
                        edtCity.setVisibility(View.GONE);
                    }

                    if (mAuthenticationRegisterFirstPhaseModel.getField_institute_code() == 1) {
                        edtInstituteCode.setVisibility(View.GONE);
                    } else {
                        edtInstituteCode.setVisibility(View.GONE);

                    }
                    if (mAuthenticationRegisterFirstPhaseModel.getField_parent_number() == 1) {
                        llParentMobileNumberContainer.setVisibility(View.VISIBLE);
                    } else {
                        llParentMobileNumberContainer.setVisibility(View.GONE);
                    }

                    if (mAuthenticationRegisterFirstPhaseModel.getField_parent_name() == 1) {
                        edtParentName.setVisibility(View.VISIBLE);
                    } else {
                        edtParentName.setVisibility(View.GONE);
                    }

                    // Switches to phase two and clears instituteCode so later phase-one requests
                    // do not carry it.
                    scrollViewRegisterSecondPhase.setVisibility(View.VISIBLE);
                    llRegisterFirstPhaseContainer.setVisibility(View.GONE);
                    instituteCode = "";
                    // For field_role 1, a null key listener makes the course field read-only; the
                    // institutes are serialised to JSON and the guest course selection opens
                    // straight away.
                    if (mAuthenticationRegisterFirstPhaseModel.getField_role() == 1) {
                        Objects.requireNonNull(edtCourseName.getEditText()).getKeyListener();
                        edtCourseName.getEditText().setKeyListener(null);
                        edtCourseName.setVisibility(View.VISIBLE);
                        if (mAuthenticationRegisterFirstPhaseModel.getInstitutes() != null && mAuthenticationRegisterFirstPhaseModel.getInstitutes().size() > 0) {
                            Gson gson = new Gson();
                            institutesStr = gson.toJson(mAuthenticationRegisterFirstPhaseModel.getInstitutes());
                        }
                        lunchGuestUserActivity();
                    }
                } else {
                    // Status 2 asks for an institute code through the dialog; any other status
                    // returns to phase one and shows the server message.
                    if (mAuthenticationRegisterFirstPhaseModel.getStatus() == 2) {
                        instituteCode = "";
                        instituteCodeDialog(mobile, countryID);
                    } else {
                        instituteCode = "";
                        scrollViewRegisterSecondPhase.setVisibility(View.GONE);
                        llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
                        CommonUtils.showToast(mAuthenticationRegisterFirstPhaseModel.getMsg());
                    }
                }
                // The button comes back 1000 ms after any response has been handled, whatever the
                // outcome.
                new Handler().postDelayed(() -> {
                    btnRegister.setVisibility(View.VISIBLE);
                    progressbarRegister.setVisibility(View.GONE);
                }, 1000);

            }

            @Override
            public void onFailure(@NonNull Call<AuthenticationRegisterFirstPhaseModel> call, @NonNull Throwable t) {
                // On network failure, phase one is restored and the button comes back at once.
                scrollViewRegisterSecondPhase.setVisibility(View.GONE);
                llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
                btnRegister.setVisibility(View.VISIBLE);
                progressbarRegister.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * The checkbox reveals the code input. Submit with the box ticked and a code, or with the box
     * unticked and an empty code, retries phase one with instituteCode set. Submit with the box
     * ticked and no code only shows a toast. Cancel returns to phase one.
     */
    private void instituteCodeDialog(String mobile, String countryID) {
        DialogInstituteCodeBinding dialogInstituteCodeBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.dialog_institute_code, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(AuthenticationRegisterUserActivity.this, R.style.AlertDialogTheme);
        builder.setTitle("Register as new User");
        builder.setMessage("Do you have an Institute Code in which you want to register?");

        builder.setPositiveButton(getString(R.string.submit), (dialog, which) -> {
            scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
            if (dialogInstituteCodeBinding.cbEnableRegCode.isChecked()) {
                instituteCode = dialogInstituteCodeBinding.tlInstituteCode.getEditText().getText().toString();

                if (instituteCode.equalsIgnoreCase("")) {
                    CommonUtils.showToast("Please Enter Institute Code!");
                } else {
                    callWebServiceRegisterFirstPhaseList(mobile, countryID);
                    dialog.dismiss();
                }
            } else {
                instituteCode = "";
                callWebServiceRegisterFirstPhaseList(mobile, countryID);
                dialog.dismiss();

            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            scrollViewRegisterSecondPhase.setVisibility(View.GONE);
            llRegisterFirstPhaseContainer.setVisibility(View.VISIBLE);
            dialog.dismiss();


        });

        AlertDialog dialog = builder.create();
        // The binding view is attached to the built dialog, and cancelling is disabled so only its
        // buttons close it.
        dialog.setView(dialogInstituteCodeBinding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        dialogInstituteCodeBinding.cbEnableRegCode.setOnCheckedChangeListener((compoundButton, b) -> {
            dialogInstituteCodeBinding.tlInstituteCode.setVisibility(b ? View.VISIBLE : View.GONE);
            dialogInstituteCodeBinding.tlInstituteCode.invalidate();
        });


        dialog.show();
    }

    /**
     * Sends the mobile number, country id, strInstituteId and the literal 1. The button swap and
     * its restore match the phase-one call.
     */
    private void callWebServiceSendOTPForRegistration(final String mobile, final String countryID) {
        CommonUtils.hideSoftKeyboard(mActivity);
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        btnRegisterSecondPhase.setVisibility(View.GONE);
        progressbarRegisterSecondPhase.setVisibility(View.VISIBLE);
        Call<AuthenticationSendRegistrationOtpModel> myCall = ApiController.getAPIInterface().getRegisterSendOtpWithInstituteCall(mobile, countryID, strInstituteId, 1);
        myCall.enqueue(new Callback<AuthenticationSendRegistrationOtpModel>() {
            @Override
            public void onResponse(Call<AuthenticationSendRegistrationOtpModel> call, Response<AuthenticationSendRegistrationOtpModel> response) {
                if (response == null) return;
                AuthenticationSendRegistrationOtpModel mAuthenticationRegisterSendOtpModel = response.body();
                if (mAuthenticationRegisterSendOtpModel == null) {
                    btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                    progressbarRegisterSecondPhase.setVisibility(View.GONE);
                    return;
                }
                // Status 0 hands every entered value to the verify screen. The password goes
                // through AESSecurityAlgorithm.encrypt first, and the institute id is sent under
                // two keys.
                if (mAuthenticationRegisterSendOtpModel.getStatus() == 0) {
                    Intent intent = new Intent(mContext, AuthenticationRegisterVerifyOtpActivity.class);
                    intent.putExtra(MOBILE, mobile);
                    intent.putExtra(COUNTRY_ID, countryID);
                    intent.putExtra(NAME, edtUSerName.getEditText().getText().toString().trim());
                    intent.putExtra(CITY, edtCity.getEditText().getText().toString().trim());
                    intent.putExtra(PASSWORD, AESSecurityAlgorithm.encrypt(edtPassword.getEditText().getText().toString().trim()));
                    intent.putExtra(PARENT_NAME, edtParentName.getEditText().getText().toString().trim());
                    intent.putExtra(PARENT_MOBILE, edtParentMobileNumber.getEditText().getText().toString().trim());
                    intent.putExtra(SELECTED_INSTITUTE_ID, strInstituteId);
                    intent.putExtra("selectedGuestUserInstituteId", strInstituteId);
                    intent.putExtra("selectedGuestUserStandardId", selectedStandardId);
                    startActivity(intent);
                } else {
                    // Status 2 means the server wants an institute: the returned list replaces
                    // institutesBeanArrayList and the selection sheet opens.
                    if (mAuthenticationRegisterSendOtpModel.getStatus() == 2) {
                        institutesBeanArrayList.clear();
                        institutesBeanArrayList.addAll(mAuthenticationRegisterSendOtpModel.getInstitutes());
                        initializationInstituteListRecyclerView();
                    } else {
                        CommonUtils.showToast(mAuthenticationRegisterSendOtpModel.getMsg());
                    }
                }

                // The button comes back 1000 ms after the response has been handled.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                        progressbarRegisterSecondPhase.setVisibility(View.GONE);
                    }
                }, 1000);

            }

            @Override
            public void onFailure(@NonNull Call<AuthenticationSendRegistrationOtpModel> call, @NonNull Throwable t) {
                btnRegisterSecondPhase.setVisibility(View.VISIBLE);
                progressbarRegisterSecondPhase.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Rows whose id matches strInstituteId are drawn in primary blue at full alpha with the marker
     * shown; all others are black at 0.54 alpha with the marker hidden. A tap stores the id and
     * name, then refreshes every row so only one stays highlighted.
     */
    private void initializationInstituteListRecyclerView() {
        mInstituteAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, institutesBeanArrayList, (holder, bean, i) -> {
            if (strInstituteId.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(Color.parseColor("#000000"));
                holder.txtElementName.setAlpha((float) 0.54);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(bean.getName());
            holder.txtElementName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    strInstituteId = String.valueOf(bean.getId());
                    strInstituteName = institutesBeanArrayList.get(i).getName();
                    mInstituteAdapter.notifyDataSetChanged();
                }
            });
        });
        rvInstituteListing.setAdapter(mInstituteAdapter);

        // Expands the sheet and replaces its first callback, so the scrim and page enable/disable
        // handling from initialization no longer run for this sheet.
        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBottomSheetBehaviorInstituteList.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Keep the sheet open until an institute has been chosen
                if (i == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (strInstituteId.isEmpty()) {
                        // A cleared list means the sheet was closed on purpose; it stays collapsed.
                        if (!institutesBeanArrayList.isEmpty())
                            mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        mBottomSheetBehaviorInstituteList.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }

                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

    }

    /**
     * PasswordStrength.calculate supplies the label text, its colour and a level, and the level is
     * kept in the view's tag. For an empty password, the label text is overwritten and the
     * strength row is hidden.
     */
    private void calculatePasswordStrength(String password) {
        PasswordStrength passwordStrength = PasswordStrength.calculate(password);
        tvPasswordStrength.setText(passwordStrength.msg);
        tvPasswordStrength.setTextColor(passwordStrength.color);
        tvPasswordStrength.setTag(passwordStrength.passwordStrength);
        if (password.length() == 0) {
            tvPasswordStrength.setText("Invalid Password");
            linearPasswordStrength.setVisibility(View.GONE);
        } else {
            linearPasswordStrength.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A password passes with at least 6 characters, at least one digit and at least one alphabetic
     * character. "abc123" passes once index 3 is read, "abcdef" fails with no digit, and "ab1"
     * fails the length check. Character.isAlphabetic also counts letters outside A-Z, such as "é".
     */
    private boolean isPasswordValidate(String password) {
        if (password.length() < 6) {
            return false;
        }
        int hasLetter = 0;
        int hasDigit = 0;

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);

            if (Character.isDigit(c))
                hasDigit = 1;
            else if (Character.isAlphabetic(c))
                hasLetter = 1;


            // Returns as soon as both kinds of character have been seen, without reading the rest.
            if (hasDigit != 0 && hasLetter != 0) {
                return true;
            }
        }
        return false;
    }

}
