/*
 * Screen that either adds money to or deducts money from one user's wallet, depending on the
 * "type" extra, and posts that entry to the server. onCreate binds the views, then initialization
 * reads the "type", "studentName" and "userId" extras, sets the title and button text, and wires
 * the collapsible payment mode, collection center and cheque status lists plus the SMS checkboxes.
 * List choices and checkbox states are kept in fields that callWebServiceChangeMoneyIntoWallet
 * reads when it builds the request. Both the submit button and the Done menu item run
 * isDataValidate first and send only when it passes. A successful reply returns RESULT_OK and
 * closes the screen.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.StaticData;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.WalletCollectionCenter;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.walletModule.adapter.CustomChequeStatusAdapter;
import com.dordazo.walletModule.adapter.CustomPaymentModeAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses mContext, the progress dialog helpers and mJwtAuthorizationManager from
 * ParentAppCompatActivity, since none of them is declared here.
 */
public class HostelAddWalletMoneyActivity extends ParentAppCompatActivity {

    private static final String TAG = HostelAddWalletMoneyActivity.class.getSimpleName();
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.scrollViewParent)
    ScrollView scrollViewParent;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.cardViewWalletDate)
    CardView cardViewWalletDate;
    @BindView(R.id.cardViewAmount)
    CardView cardViewAmount;
    @BindView(R.id.cardViewDescription)
    CardView cardViewDescription;
    @BindView(R.id.linearPaymentTypeParent)
    LinearLayout linearPaymentTypeParent;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.btnSubmitPayment)
    Button btnSubmitPayment;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.imgPaymentModeExpand)
    ImageView imgPaymentModeExpand;
    @BindView(R.id.tvCollectionCenter)
    TextView tvCollectionCenter;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.cardTypeCollectionCenter)
    CardView cardTypeCollectionCenter;
    @BindView(R.id.imgCollectionCenter)
    ImageView imgCollectionCenter;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.txtChequeStatus)
    TextView txtChequeStatus;
    @BindView(R.id.linearChequeStatusContainer)
    LinearLayout linearChequeStatusContainer;
    @BindView(R.id.imgChequeStatusExpand)
    ImageView imgChequeStatusExpand;
    @BindView(R.id.linearPaymentTypeContainer)
    LinearLayout linearPaymentTypeContainer;
    @BindView(R.id.linearCollectionCenterContainer)
    LinearLayout linearCollectionCenterContainer;
    @BindView(R.id.recyclerViewPaymentType)
    RecyclerView recyclerViewPaymentType;
    @BindView(R.id.recyclerViewCollectionCenter)
    RecyclerView recyclerViewCollectionCenter;
    @BindView(R.id.nsvPaymentType)
    NestedScrollView nsvPaymentType;
    @BindView(R.id.nsvCollectionCenter)
    NestedScrollView nsvCollectionCenter;
    @BindView(R.id.linearChequeDetailsContainer)
    LinearLayout linearChequeDetailsContainer;
    @BindView(R.id.etChequeNumber)
    AppCompatEditText etChequeNumber;
    @BindView(R.id.etChequeBankName)
    AppCompatEditText etChequeBankName;
    @BindView(R.id.etChequeBankBranchName)
    AppCompatEditText etChequeBankBranchName;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;
    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;
    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.checkBoxParent1)
    CheckBox checkBoxParent1;
    @BindView(R.id.checkBoxParent2)
    CheckBox checkBoxParent2;
    @BindView(R.id.recyclerViewChequeStatus)
    RecyclerView recyclerViewChequeStatus;
    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;
    @BindView(R.id.nsvChequeStatus)
    NestedScrollView nsvChequeStatus;
    /**
     * Holds the "userId" extra and stays null if the extra is absent; the request sends it as
     * institute_user_id, where "" + null yields the text "null".
     */
    private String intUserId;
    /*------Mode Data------*/
    private CustomPaymentModeAdapter mCustomPaymentModeAdapter;
    private CustomChequeStatusAdapter mCustomChequeStatusAdapter;
    /**
     * intTransactionType stays 0 when the "type" extra is missing. intSelectedPaymentMode starts
     * at -1, but initialization sets it to 0 before any pick. intChequeStatus stays -1 until a
     * cheque status is chosen.
     */
    private int intTransactionType, intSelectedPaymentMode = -1, intChequeStatus = -1;
    private String studentName;
    /**
     * These mirror the three SMS checkboxes through the listeners in setSMSCheckBoxListener and
     * are read only when the request is built.
     */
    private boolean isStudentSMSChecked = false, isParent1SMSChecked = false, isParent2SMSChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet_money);
        // Binding must come before initialization, which touches the bound views right away.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The collection center label and its scroll view are hidden for both transaction types.
        tvCollectionCenter.setVisibility(View.GONE);
        nsvCollectionCenter.setVisibility(View.GONE);

        /*----Set Card View Data-----*/
        initPaymentMode();

        /*----Set Card View Data-----*/
        initCollectionCenter();

        /*----Set Card View Data-----*/
        initChequeStatus();

        // The hasExtra guards keep the field defaults (0 and null) when a caller leaves an extra
        // out.
        if (getIntent().hasExtra("type")) {
            intTransactionType = getIntent().getIntExtra("type", 0);
        }
        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
            txtStudentName.setText(studentName);
        }
        if (getIntent().hasExtra("userId")) {
            intUserId = getIntent().getStringExtra("userId");
        }

        // Any type other than ADD_MONEY_INTO_WALLET is treated as a deduction, which hides the
        // payment type section and switches the title and button to the deduct strings.
        if (intTransactionType == StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET) {
            linearPaymentTypeParent.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getString(R.string.addMoney));
            btnSubmitPayment.setText(getString(R.string.add));
        } else {
            linearPaymentTypeParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getString(R.string.deductMoney));
            btnSubmitPayment.setText(getString(R.string.deduct));
        }

        intSelectedPaymentMode = 0;
        // Picking a mode stores its id, shows its name, and clicks the arrow so the same toggle
        // used for tapping runs and the open list closes again.
        mCustomPaymentModeAdapter = new CustomPaymentModeAdapter(mContext, StaticData.PaymentModeData.getPaymentMode(), (modeId, modeName) -> {
            intSelectedPaymentMode = modeId;
            txtType.setText(modeName);
            imgPaymentModeExpand.performClick();
        });
        // Picking a cheque status works like the payment mode list: it stores the id, shows the
        // name and clicks the arrow to toggle the list closed.
        mCustomChequeStatusAdapter = new CustomChequeStatusAdapter(mContext, StaticData.PaymentModeData.getChequeStatusData(), (statusId, name) -> {
            intChequeStatus = statusId;
            txtChequeStatus.setText(name);
            imgChequeStatusExpand.performClick();
        });

        // Each list gets a vertical LinearLayoutManager; without a layout manager a RecyclerView
        // shows no items.
        recyclerViewChequeStatus.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChequeStatus.setAdapter(mCustomChequeStatusAdapter);

        recyclerViewPaymentType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPaymentType.setAdapter(mCustomPaymentModeAdapter);
        setSMSCheckBoxListener();
    }

    /*
     * Set SMS ( Checkbox Listener ) Event
     */
    private void setSMSCheckBoxListener(){
        checkBoxParent1.setOnCheckedChangeListener((compoundButton, isChecked) -> isParent1SMSChecked = isChecked);
        checkBoxParent2.setOnCheckedChangeListener((compoundButton, isChecked) -> isParent2SMSChecked = isChecked);
        checkBoxStudent.setOnCheckedChangeListener((compoundButton, isChecked) -> isStudentSMSChecked = isChecked);
    }

    /**
     * Builds the wallet change request from the current screen state and posts it asynchronously.
     * A JWT status reruns this whole method, so the retry rebuilds the parameters from whatever
     * the fields hold at that moment.
     */
    private void callWebServiceChangeMoneyIntoWallet() {
        // With no connection it returns before the progress dialog appears, so nothing needs
        // hiding.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        // Each checked recipient adds its code followed by a comma: student 1, parent one 2,
        // parent two 4. For example, student and parent two checked gives "1,4,", and nothing
        // checked gives an empty string.
        StringBuilder send_sms_data = new StringBuilder();
        if (isStudentSMSChecked)
            send_sms_data.append("1").append(",");
        if (isParent1SMSChecked)
            send_sms_data.append("2").append(",");
        if (isParent2SMSChecked)
            send_sms_data.append("4").append(",");

        HashMap<String, String> params = new HashMap<>();
        // The "" + prefix turns every value into a String, as the HashMap<String, String>
        // requires.
        params.put("institute_user_id", "" + intUserId);
        params.put("institute_id", "" + CommonUtils.GetData.getInstituteId());
        // The date is sent as the text the picker wrote, in yyyy-MM-dd form.
        params.put("date", "" + txtPaymentDate.getText().toString());
        // The amount is sent exactly as typed, not as the double that validation parsed, so "0.50"
        // goes out as "0.50".
        params.put("amount", "" + etAmount.getText());
        params.put("description", "" + etDescription.getText().toString());
        params.put("payment_type", "" + String.valueOf(intSelectedPaymentMode));
        params.put("type", "" + String.valueOf(intTransactionType));
        params.put("creator_id", "" + CommonUtils.GetData.getUserId());
        params.put("send_sms", "" + send_sms_data.toString());
        params.put("default_institute","2770");
        Logger.i(TAG, "callWebServiceChangeMoneyIntoWallet: " + params);

        Call<GenericAPIResponse> call = ApiController.getAPIInterface().getChangeAmount(params);
        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                // The dialog is hidden first so every branch below, including the null body
                // return, leaves the screen usable.
                hideProgressDialog();
                // A reply without a body ends here with no message to the user.
                if (response.body() == null) {
                    return;
                }
                Logger.i(TAG, "onResponse: " + response.body().toString());
                GenericAPIResponse genericAPIResponse = response.body();
                // Status 1 is treated as success: the server message is shown and the caller gets
                // RESULT_OK before the screen finishes.
                if (genericAPIResponse.getStatus() == 1) {
                    Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if(Constant.checkJwtTokenStatus(genericAPIResponse.getStatus())){
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(()->callWebServiceChangeMoneyIntoWallet(),genericAPIResponse.getStatus());
                } else {
                    Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // Network or parsing failures hide the dialog and leave the error handling to the
                // shared failure procedure.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the Done action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The Up arrow just closes the screen without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.actionDone) {
            // Done follows the same validate-then-send path as the submit button.
            if (isDataValidate())
                callWebServiceChangeMoneyIntoWallet();
        }
        // Super still runs after finish() for every item.
        return super.onOptionsItemSelected(item);
    }

    private class MenuItem {
    }

    /**
     * Requests the collection centers for the current institute, hiding the progress dialog on
     * both the response and the failure path.
     */
    private void callWebServiceGetCollectionCenter() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();

        Call<WalletCollectionCenter> call = ApiController.getAPIInterface().getCollectionCenter(CommonUtils.GetData.getInstituteId());
        call.enqueue(new Callback<WalletCollectionCenter>() {
            @Override
            public void onResponse(Call<WalletCollectionCenter> call, Response<WalletCollectionCenter> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                WalletCollectionCenter walletCollectionCenter = response.body();
            }

            @Override
            public void onFailure(Call<WalletCollectionCenter> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * One ButterKnife handler serves the two date fields and the submit button, dispatching on the
     * clicked view's id.
     */
    @OnClick({R.id.txtPaymentDate, R.id.btnSubmitPayment, R.id.txtChequeDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtPaymentDate:
                // Each date field passes itself to the picker, so the chosen date is written back
                // into the field that was tapped.
                openDatePicker(txtPaymentDate);
                break;
            case R.id.txtChequeDate:
                openDatePicker(txtChequeDate);
                break;
            case R.id.btnSubmitPayment:
                if (isDataValidate())
                    callWebServiceChangeMoneyIntoWallet();
                break;
        }
    }

    private void initPaymentMode() {
        // The list begins collapsed; the arrow and the whole card both run the same toggle.
        linearPaymentTypeContainer.setVisibility(View.GONE);
        imgPaymentModeExpand.setOnClickListener(toggleArrowShowHidePaymentMode -> togglePaymentMode(imgPaymentModeExpand));
        cardType.setOnClickListener(cardTypeForChangeMode -> togglePaymentMode(imgPaymentModeExpand));
    }

    private void togglePaymentMode(View view) {
        // The arrow state flipped by CommonUtils.toggleArrow decides whether the list is expanded
        // or collapsed.
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            // The scroll runs in the callback after expansion, so the nested scroll view is moved
            // to the container only once it has its expanded size.
            ViewAnimation.expand(linearPaymentTypeContainer, () -> {
                CommonUtils.nestedScrollTo(nsvPaymentType, linearPaymentTypeContainer);
            });
        } else {
            ViewAnimation.collapse(linearPaymentTypeContainer);
        }
    }

    private void initCollectionCenter() {
        // Starts collapsed like the payment mode list, but only the arrow tap also moves focus to
        // the list.
        linearCollectionCenterContainer.setVisibility(View.GONE);

        imgCollectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View toggleArrowShowHide) {
                toggleCollectionCenter(imgCollectionCenter);
                // Focus moves to the list after the toggle, whether the tap opened it or closed
                // it.
                recyclerViewCollectionCenter.requestFocus();
            }
        });

        // Tapping the card toggles through the arrow view, so the arrow and the list stay in step.
        cardTypeCollectionCenter.setOnClickListener(cardTypeCollectionCenter -> toggleCollectionCenter(imgCollectionCenter));
    }

    private void toggleCollectionCenter(View view) {
        // Follows the same expand, scroll and collapse sequence as togglePaymentMode, using the
        // collection center views.
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            ViewAnimation.expand(linearCollectionCenterContainer, () -> {
                CommonUtils.nestedScrollTo(nsvCollectionCenter, linearCollectionCenterContainer);
            });
        } else {
            ViewAnimation.collapse(linearCollectionCenterContainer);
        }
    }

    private void initChequeStatus() {
        // The cheque status list starts hidden; the arrow toggles it and requests focus, and the
        // status text toggles it without moving focus.
        linearChequeStatusContainer.setVisibility(View.GONE);

        imgChequeStatusExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleChequeStatus(imgChequeStatusExpand);
                recyclerViewChequeStatus.requestFocus();
            }
        });

        txtChequeStatus.setOnClickListener(txtChequeStatus -> toggleChequeStatus(imgChequeStatusExpand));
    }

    private void toggleChequeStatus(View view) {
        // Follows the same expand, scroll and collapse sequence as the other two toggles, using
        // the cheque status views.
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            ViewAnimation.expand(linearChequeStatusContainer, () -> {
                CommonUtils.nestedScrollTo(nsvChequeStatus, linearChequeStatusContainer);
            });
        } else {
            ViewAnimation.collapse(linearChequeStatusContainer);
        }
    }

    /**
     * Shows a year, month and day wheel dialog with cyclic wheels and app colours, and writes the
     * chosen date into the given TextView.
     */
    private void openDatePicker(final TextView editText) {

        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            // The picker returns epoch milliseconds, which go through a Calendar
                            // in the default time zone before formatting.
                            calendar.setTimeInMillis(millseconds);
                            // SimpleDateFormat uses the default locale and time zone here, so a
                            // pick of 5 March 2024 is written as "2024-03-05".
                            String date = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                            editText.setText(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).setCancelStringId(getString(R.string.cancel_upper))
                .setSureStringId(getString(R.string.ok_upper))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setCyclic(true)
                .setThemeColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(mContext.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mContext, R.color.primary))
                .setWheelItemTextSize(16)
                .build().show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first failure, returning
     * false so nothing is sent.
     */
    private boolean isDataValidate() {
        // Only additions need a payment mode, and only a negative mode id fails this check.
        if (intTransactionType == StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET && intSelectedPaymentMode < 0) {
            Toast.makeText(mContext, "Please select payment mode", Toast.LENGTH_SHORT).show();
            return false;
        } else if (txtPaymentDate.getText().length() == 0) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etDescription.getText().length() == 0) {
            Toast.makeText(mContext, "Please add payment description", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etAmount.getText().length() == 0) {
            Toast.makeText(mContext, "Please add payment amount", Toast.LENGTH_SHORT).show();
            return false;
        } else if (getAmount() <= 0) {
            Toast.makeText(mContext, "Payment amount should be greater than 0", Toast.LENGTH_SHORT).show();
            return false;
        } else if (getAmount() > 10000000) {
            Toast.makeText(mContext, "Payment amount should be less than 1 Cr.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** The typed amount, or 0 when it is not a number (such as a lone "."). */
    private double getAmount() {
        try {
            return Double.parseDouble(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
