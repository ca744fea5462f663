/*
 * Lets a user send a text message about one inquiry, either through the server or by opening
 * WhatsApp. The inquiry record arrives in the launching intent. Checking the student or parent box
 * adds that record's mobile number to mPhoneNumbers, and submit posts those numbers with the typed
 * message. The text comes from typing or from a template screen returned through onActivityResult.
 * The WhatsApp path shows a sheet of the inquiry's numbers, keeps the chosen one in
 * sendViaWhatsAppContact, then opens a country list that is fetched once and cached; picking a
 * country prefixes its dialling code and hands off to WhatsApp.
 */
package com.dordazo.inquiryModule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.adapters.AuthenticationCountryListAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AuthenticationCountryListModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.InquiryListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendSMSInInquiryActivity extends ParentAppCompatActivity {

    private static final String TAG = "SendSMSInInquiryActivity";
    @BindView(R.id.studentCheckBox)
    AppCompatCheckBox studentCheckBox;
    @BindView(R.id.parentCheckBox)
    AppCompatCheckBox parentCheckBox;
    @BindView(R.id.edtMessageEdit)
    AppCompatEditText edtMessageEdit;
    @BindView(R.id.llSmsCheckbox)
    LinearLayout llSmsCheckbox;
    @BindView(R.id.txtChooseTemplate)
    TextView txtChooseTemplate;
    @BindView(R.id.btnInquirySmsSubmit)
    CardView btnInquirySmsSubmit;
    @BindView(R.id.cardTextMessage)
    CardView cardTextMessage;
    @BindView(R.id.countrySearchText)
    EditText countrySearchText;
    @BindView(R.id.txtWordCount)
    TextView txtWordCount;
    @BindView(R.id.mainScrollView)
    ScrollView mainScrollView;
    @BindView(R.id.rvCountryList)
    RecyclerView rvCountryList;
    @BindView(R.id.txtInquiryType)
    TextView txtInquiryType;
    @BindView(R.id.edtInquiryType)
    TextInputEditText edtInquiryType;
    @BindView(R.id.txtInquiryTypeSpinner)
    TextInputLayout txtInquiryTypeSpinner;
    @BindView(R.id.llInquiryType)
    LinearLayout llInquiryType;
    @BindView(R.id.llSelectAudience)
    LinearLayout llSelectAudience;
    @BindView(R.id.llSendMsgToRole)
    LinearLayout llSendMsgToRole;
    @BindView(R.id.rbPublishLaterYes)
    RadioButton rbPublishLaterYes;
    @BindView(R.id.rbPublishLaterNo)
    RadioButton rbPublishLaterNo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edtSmsPublishDate)
    EditText edtSmsPublishDate;
    @BindView(R.id.txtSmsPublishDate)
    TextInputLayout txtSmsPublishDate;
    @BindView(R.id.edtSmsPublishTime)
    EditText edtSmsPublishTime;
    @BindView(R.id.txtSmsPublishTime)
    TextInputLayout txtSmsPublishTime;
    @BindView(R.id.llPublishLater)
    LinearLayout llPublishLater;
    @BindView(R.id.llPublishRadioGroup)
    LinearLayout llPublishRadioGroup;
    @BindView(R.id.txtSelectAudience)
    TextView txtSelectAudience;
    @BindView(R.id.edtSmsFromDate)
    EditText edtSmsFromDate;
    @BindView(R.id.txtSmsFromDate)
    TextInputLayout txtSmsFromDate;
    @BindView(R.id.edtSmsToDate)
    TextInputEditText edtSmsToDate;
    @BindView(R.id.txtSmsToDate)
    TextInputLayout txtSmsToDate;
    @BindView(R.id.cvSendToWhatsApp)
    CardView cvSendToWhatsApp;
    /**
     * Latest text of edtMessageEdit, kept in step by the second TextWatcher; this is the text the
     * server send posts.
     */
    private String message = "";
    private int sendSms = 0;
    /**
     * Numbers chosen through the role checkboxes, in click order. Duplicates are allowed, so a
     * number shared by student and parent appears twice, and unchecking one box removes only one
     * copy.
     */
    private List<String> mPhoneNumbers = new ArrayList<>();
    private BottomSheetBehavior mBottomSheetBehaviorCountryList;
    private AuthenticationCountryListModel mAuthenticationCountryListModel;
    private AuthenticationCountryListAdapter mAuthenticationCountryListAdapter;
    /**
     * Cached country list, empty until the first successful fetch. displayCountryDialog uses its
     * size to choose between showing the sheet and fetching, and filter reads it as the unfiltered
     * source.
     */
    private List<AuthenticationCountryListModel.CountriesBean> countryResponseList = new ArrayList<>();
    /**
     * Inquiry passed in under the "audience" extra; its numbers and random number feed both send
     * paths.
     */
    private InquiryListModel.InquiryBean mInquiryList;
    /**
     * Number picked in the WhatsApp sheet. It is held until a country is chosen, and the country
     * list's listener then prepends the dialling code to it.
     */
    private String sendViaWhatsAppContact = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_single_sms);
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setTitle( getString( R.string.send_sms_inquiry ) );
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        mInquiryList = getIntent().getExtras().getParcelable("audience");
        initialization();
    }

    private void initialization() {
        // mContext and mActivity are assigned before setUpCountryList, which builds its layout
        // manager and adapter from them.
        mContext = this;
        mActivity = this;
        // Binding must come before every use of the annotated views below, including rvCountryList
        // inside setUpCountryList.
        ButterKnife.bind( this );
        // Underlines the template link by adding the underline flag to its existing paint flags
        // rather than replacing them.
        txtChooseTemplate.setPaintFlags( txtChooseTemplate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );

        setUpCountryList();

        // Date, schedule and inquiry-type controls are hidden, so only the role checkboxes and the
        // message remain in this form.
        edtSmsFromDate.setVisibility( View.GONE );
        edtSmsToDate.setVisibility( View.GONE );
        llSendMsgToRole.setVisibility( View.VISIBLE );
        llPublishRadioGroup.setVisibility( View.GONE );
        llPublishLater.setVisibility( View.GONE );
        llInquiryType.setVisibility( View.GONE );
        initEditTextWordCount();
    }

    /**
     * Dispatches a checkbox click by view id and passes the box's state after the click to the
     * matching handler.
     */
    public void onCheckBoxClick(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        switch (view.getId()) {
            case R.id.parentCheckBox:
                parentCheckBoxFun( checked );
                break;
            case R.id.studentCheckBox:
                studentCheckBoxFun( checked );
                break;
        }
    }

    /**
     * Checking adds the student's number to mPhoneNumbers; unchecking removes one occurrence if
     * present. The audience panel is hidden in every branch.
     */
    private void studentCheckBoxFun(boolean checked) {
        if (checked) {
            sendSms = 1;
            llSelectAudience.setVisibility( View.GONE );
            mPhoneNumbers.add( mInquiryList.getStudent_mobile_no() );

        } else {
            if (mPhoneNumbers.contains( mInquiryList.getStudent_mobile_no() )) {
                mPhoneNumbers.remove( mInquiryList.getStudent_mobile_no() );
            }
            if (parentCheckBox.isChecked()) {
                llSelectAudience.setVisibility( View.GONE );
            } else {
                llSelectAudience.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Works like the student handler for the parent number. On uncheck, sendSms stays 1 only if
     * the student box is still checked and otherwise drops to 0.
     */
    private void parentCheckBoxFun(boolean checked) {
        if (checked) {
            sendSms = 1;
            llSelectAudience.setVisibility( View.GONE );
            mPhoneNumbers.add( mInquiryList.getParent_mobile_no() );
        } else {
            if (mPhoneNumbers.contains( mInquiryList.getParent_mobile_no() )) {
                mPhoneNumbers.remove( mInquiryList.getParent_mobile_no() );
            }
            if (studentCheckBox.isChecked()) {
                sendSms = 1;
                llSelectAudience.setVisibility( View.GONE );
            } else {
                sendSms = 0;
                llSelectAudience.setVisibility( View.GONE );
            }
        }
    }

    /**
     * Attaches two independent watchers: one drives the counter display and the other mirrors the
     * text into message.
     */
    private void initEditTextWordCount() {
        edtMessageEdit.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Worked example of the counter: 100 characters take the first branch and show "100 /
            // 1". 200 characters take the second and give (160 - 200 % 160) % 160 = 120 and
            // (200 + 159) / 160 = 2, so "120 / 2"; 160 characters give "0 / 1".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Characters typed below 159, then remaining characters in the current 160-char
                // SMS part / number of parts, as the bulk and hostel SMS screens show
                txtWordCount.setText( CommonUtils.getSmsCounterText(s.length()) );
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

        edtMessageEdit.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every change, including setText from a template, so message holds the
                // current field text whenever submit runs.
                message = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );
    }

    /**
     * ButterKnife routes the three clickable views here. The WhatsApp card checks only that a
     * message exists, while submit also requires a role.
     */
    @OnClick({R.id.txtChooseTemplate, R.id.btnInquirySmsSubmit, R.id.cvSendToWhatsApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtChooseTemplate:
                showTemplateMethod();
                break;

            case R.id.btnInquirySmsSubmit:
                checkValidationMethod();
                break;

            case R.id.cvSendToWhatsApp:
                if (edtMessageEdit.getText().toString().isEmpty()) {
                    Toast.makeText( mContext, R.string.please_fill_message,
                            Toast.LENGTH_SHORT ).show();
                } else {
                    displayInquiryCallNo();
                }
                break;
        }
    }

    private void showTemplateMethod() {
        Intent templateIntent = new Intent( this, InquiryTemplateListActivity.class );
        // Request code 9001 is matched in onActivityResult to receive the chosen template.
        startActivityForResult( templateIntent, 9001 );
    }

    /**
     * Checks in order: first a non-empty message, then at least one role box. The server call is
     * made only when both pass.
     */
    private void checkValidationMethod() {
        if (edtMessageEdit.getText().toString().isEmpty()) {
            Toast.makeText( mContext, R.string.please_fill_message,
                    Toast.LENGTH_SHORT ).show();
        } else if (!studentCheckBox.isChecked() && !parentCheckBox.isChecked()) {
            Toast.makeText( mContext, R.string.please_select_atleast_one_role,
                    Toast.LENGTH_SHORT ).show();
        } else {
            callWebServiceSendSingleSms();
        }
    }

    /**
     * Joins mPhoneNumbers into one string: the list's toString "[a, b]" loses its brackets to give
     * "a, b", and CommonUtils.removeWhiteSpace then processes that. The inquiry's random number is
     * posted along with the institute id, user id and message.
     */
    private void callWebServiceSendSingleSms() {
        String mStrPhoneNumber = mPhoneNumbers.toString();
        mStrPhoneNumber = mStrPhoneNumber.replace( "[", "" );
        mStrPhoneNumber = mStrPhoneNumber.replace( "]", "" );
        mStrPhoneNumber = CommonUtils.removeWhiteSpace( mStrPhoneNumber );

        // Without a connection the method returns silently, before any request is built.
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        Call<GenericAPIResponse> call = ApiController.getAPIInterface().getInquirySendSingleSMS(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getUserId(), mStrPhoneNumber, message, mInquiryList.getRandom_number());
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (null == response) return;
                GenericAPIResponse parseObj = response.body();
                if (null == parseObj) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                // Status 1 means success: the server message is shown and the screen closes.
                if (parseObj.getStatus() == 1) {
                    Toast.makeText( mContext, parseObj.getMsg(), Toast.LENGTH_SHORT ).show();
                    finish();
                } else if (Constant.checkJwtTokenStatus( parseObj.getStatus() )) {
                    // For a token status, the manager fetches a new token and the listener reruns
                    // this whole method, which rebuilds the number string and sends again.
                    JWTAuthorizationManager.OnTokenRefreshCallback listener = () -> callWebServiceSendSingleSms();
                    JWTAuthorizationManager mJWTAuthorizationManager = new JWTAuthorizationManager();
                    mJWTAuthorizationManager.callWebServiceToFetchLatestToken( listener, parseObj.getStatus() );
                } else {
                    Toast.makeText( mContext, parseObj.getMsg(), Toast.LENGTH_SHORT ).show();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure( t );
            }
        } );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request 9001 is handled, and a cancelled template pick leaves the current text
        // untouched. Setting the text fires both watchers, which refreshes the counter and
        // message.
        switch (requestCode) {

            case 9001:
                if (resultCode == RESULT_OK) {
                    edtMessageEdit.setText( data.getStringExtra( "message" ) );
                }
                break;
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also asks for confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * Replaces the default back behaviour with a confirm dialog. Only Yes finishes the screen,
     * with RESULT_CANCELED; Cancel just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder( this );
        builder.setTitle( getString( R.string.quit_title ) );
        builder.setMessage( getString( R.string.quit_msg ) );
        builder.setPositiveButton( getString( R.string.yes ), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SendSMSInInquiryActivity.this.setResult( RESULT_CANCELED );
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        } );
        builder.setNegativeButton( getString( R.string.cancel ), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        } );
        builder.create();
        builder.show();
    }

    /**
     * Opens a WhatsApp send link for the given full number with the current field text,
     * URL-encoded as UTF-8 so spaces and symbols survive the query string. The chooser starts only
     * if some installed app resolves the link, and otherwise nothing happens. Encoding or launch
     * exceptions are printed and swallowed.
     */
    private void sendWhatsApp(String strMobileCode) {
        try {
            Intent sendIntent = new Intent( Intent.ACTION_VIEW );
            sendIntent.setData( Uri.parse( "https://api.whatsapp.com/send?phone=" + strMobileCode + "&text=" + URLEncoder.encode( edtMessageEdit.getText().toString(), "UTF-8" ) ) );
            if (sendIntent.resolveActivity( getPackageManager() ) != null) {
                startActivity( Intent.createChooser( sendIntent, "Message you want to share.." ) );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a bottom sheet that lists the inquiry's student, parent and second parent numbers,
     * each only when non-null and non-empty. When there are none, or no inquiry, the empty view
     * shows instead.
     */
    private void displayInquiryCallNo() {

        BottomSheetDialog dialog = new BottomSheetDialog( mActivity );
        View bottomSheetView = ( mActivity ).getLayoutInflater().inflate( R.layout.inquiry_bottom_sheet, null );

        TextView student_no = ( TextView ) bottomSheetView.findViewById( R.id.tv_student_no );
        TextView parent_no = ( TextView ) bottomSheetView.findViewById( R.id.tv_parent_no );
        TextView parent_no2 = ( TextView ) bottomSheetView.findViewById( R.id.tv_parent_no2 );
        TextView empty_view = ( TextView ) bottomSheetView.findViewById( R.id.tv_empty_view );

        if (mInquiryList != null){
            if ((mInquiryList.getStudent_mobile_no() != null && !mInquiryList.getStudent_mobile_no().equalsIgnoreCase( "" )) ||
                    (mInquiryList.getParent_mobile_no() != null && !mInquiryList.getParent_mobile_no().equalsIgnoreCase( "" )) ||
                    (mInquiryList.getParent2_number() != null && !mInquiryList.getParent2_number().equalsIgnoreCase( "" ))){

                // Each number that is present hides the empty view and shows its own row; rows for
                // absent numbers are left as inflated.
                if (mInquiryList.getStudent_mobile_no() != null && !mInquiryList.getStudent_mobile_no().equalsIgnoreCase( "" )){
                    student_no.setText( "Student : " + mInquiryList.getStudent_mobile_no() );
                    student_no.setVisibility(View.VISIBLE);
                    empty_view.setVisibility( View.GONE );
                }
                if (mInquiryList.getParent_mobile_no() != null && !mInquiryList.getParent_mobile_no().equalsIgnoreCase( "" )){
                    parent_no.setText( "Parent : " + mInquiryList.getParent_mobile_no() );
                    parent_no.setVisibility(View.VISIBLE);
                    empty_view.setVisibility( View.GONE );
                }
                if (mInquiryList.getParent2_number() != null && !mInquiryList.getParent2_number().equalsIgnoreCase( "" )){
                    parent_no2.setText( "Parent 2 : " + mInquiryList.getParent2_number() );
                    parent_no2.setVisibility(View.VISIBLE);
                    empty_view.setVisibility( View.GONE );
                }

            }else {
                student_no.setVisibility( View.GONE );
                parent_no.setVisibility( View.GONE );
                parent_no2.setVisibility( View.GONE );
                empty_view.setVisibility( View.VISIBLE );
            }
        }else {
            student_no.setVisibility( View.GONE );
            parent_no.setVisibility( View.GONE );
            parent_no2.setVisibility( View.GONE );
            empty_view.setVisibility( View.VISIBLE );
        }

        // Tapping a row closes this sheet, stores that number for the WhatsApp link and moves on
        // to country selection.
        student_no.setOnClickListener( v -> {
            if (null != dialog) {
                dialog.dismiss();
            }
            sendViaWhatsAppContact = mInquiryList.getStudent_mobile_no();
            displayCountryDialog();
        } );
        parent_no.setOnClickListener( v -> {
            if (null != dialog) {
                dialog.dismiss();
            }
            sendViaWhatsAppContact = mInquiryList.getParent_mobile_no();
            displayCountryDialog();
        } );
        parent_no2.setOnClickListener( v -> {
            if (null != dialog) {
                dialog.dismiss();
            }
            sendViaWhatsAppContact = mInquiryList.getParent2_number();
            displayCountryDialog();
        } );
        dialog.setContentView( bottomSheetView );
        dialog.show();
    }

    /**
     * Uses the cached country list if it has entries. Otherwise it fetches the list, and the
     * fetch's success path calls back here, so the sheet opens once data exists.
     */
    private void displayCountryDialog() {
        if (countryResponseList.size() > 0) {
            showBottomSheetForCountryListDialog();
        } else {
            callWebServiceFetchCountryList();
        }
    }

    /**
     * A peek height of 0 with the collapsed state keeps the country sheet fully out of view until
     * showBottomSheetForCountryListDialog expands it.
     */
    private void setUpCountryList() {
        mBottomSheetBehaviorCountryList = BottomSheetBehavior.from( findViewById( R.id.bottomSheetCountryList ) );
        mBottomSheetBehaviorCountryList.setPeekHeight( 0 );
        mBottomSheetBehaviorCountryList.setState( BottomSheetBehavior.STATE_COLLAPSED );
        rvCountryList.setLayoutManager( new LinearLayoutManager( mActivity ) );
        rvCountryList.setItemAnimator( new DefaultItemAnimator() );
        // Choosing a country builds "+" followed by the dialling code and the stored number; for
        // example, code 44 and number 7000000000 give "+447000000000". It then launches WhatsApp
        // and collapses the sheet if it is expanded.
        mAuthenticationCountryListAdapter = new AuthenticationCountryListAdapter( mContext, countryResponseList, (position, countryObj) -> {
            sendWhatsApp( "+" + countryObj.getMobile_code() + sendViaWhatsAppContact );
            if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBottomSheetBehaviorCountryList.setPeekHeight( 0 );
                mBottomSheetBehaviorCountryList.setState( BottomSheetBehavior.STATE_COLLAPSED );
            }
        } );
        rvCountryList.setAdapter( mAuthenticationCountryListAdapter );
    }

    /**
     * Fetches countries whenever the cache is empty. The progress dialog is hidden on both
     * response and failure.
     */
    private void callWebServiceFetchCountryList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        showProgressDialog();
        Call<AuthenticationCountryListModel> call = ApiController.getAPIInterface().getAuthenticationCountryListing();
        call.enqueue( new Callback<AuthenticationCountryListModel>() {
            @Override
            public void onResponse(@NonNull Call<AuthenticationCountryListModel> call, @NonNull Response<AuthenticationCountryListModel> response) {
                hideProgressDialog();
                mAuthenticationCountryListModel = response.body();
                if (mAuthenticationCountryListModel == null) return;
                // Here status 0 marks success, unlike the send call, where success is 1.
                if (mAuthenticationCountryListModel.getStatus() == 0) {
                    try {
                        // The cache is cleared before filling so a repeat fetch cannot duplicate
                        // entries, and the adapter is then told the contents changed.
                        countryResponseList.clear();
                        countryResponseList.addAll( mAuthenticationCountryListModel.getCountries() );
                        mAuthenticationCountryListAdapter.notifyDataSetChanged();
                        // A non-empty result re-enters displayCountryDialog, which now takes the
                        // cached branch. An empty result only shows a toast, so this cannot loop.
                        if (countryResponseList.size() > 0) {
                            AuthenticationCountryListModel.CountriesBean objCountryList = countryResponseList.get( 0 );
                            displayCountryDialog();
                        } else {
                            CommonUtils.showToast( getResources().getString( R.string.no_data_available ) );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.showToast( getResources().getString( R.string.no_data_available ) );
                }
            }

            @Override
            public void onFailure(Call<AuthenticationCountryListModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure( t );
            }
        } );
    }

    /**
     * Collapses the sheet first if it is already expanded, then expands it, so every call ends
     * with the sheet expanded. The callback set here disables mainScrollView while the sheet is
     * expanded and re-enables it when the sheet is collapsed or hidden; on collapse it also hides
     * the blur view.
     */
    private void showBottomSheetForCountryListDialog() {
        if (mBottomSheetBehaviorCountryList.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehaviorCountryList.setPeekHeight( 0 );
            mBottomSheetBehaviorCountryList.setState( BottomSheetBehavior.STATE_COLLAPSED );
        }
        mBottomSheetBehaviorCountryList.setState( BottomSheetBehavior.STATE_EXPANDED );
        mBottomSheetBehaviorCountryList.setBottomSheetCallback( new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    findViewById( R.id.viewBlur ).setVisibility( View.GONE );
                    CommonUtils.enableDisableView( mainScrollView, true );
                }
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    CommonUtils.enableDisableView( mainScrollView, false );
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    CommonUtils.enableDisableView( mainScrollView, true );
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // While the sheet slides, the blur view is shown with alpha equal to slideOffset,
                // so it fades in as the sheet opens.
                findViewById( R.id.viewBlur ).setVisibility( View.VISIBLE );
                findViewById( R.id.viewBlur ).setAlpha( slideOffset );
            }
        } );
    }

    /**
     * Each edit of the search field filters the country list again.
     */
    @OnTextChanged(R.id.countrySearchText)
    protected void onTextChanged(CharSequence text) {
        String filterText = text.toString();
        filter( filterText );
    }

    /**
     * Matches the text as a case-insensitive substring of each country name across the full cached
     * list, so an empty text matches every country. The result goes to the adapter as a new list,
     * which leaves countryResponseList whole for the next search.
     */
    public void filter(String text) {
        List<AuthenticationCountryListModel.CountriesBean> temp = new ArrayList<>();
        for (AuthenticationCountryListModel.CountriesBean d : countryResponseList) {
            if (d.getName().toLowerCase().contains( text.toLowerCase() )) {
                temp.add( d );
            }
        }
        mAuthenticationCountryListAdapter.updateList( temp );
    }
}
