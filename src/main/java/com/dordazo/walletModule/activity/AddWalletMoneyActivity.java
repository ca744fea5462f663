/*
 * Shows a form for adding money to, or deducting money from, one user's wallet, and submits it to
 * the server as a wallet transaction. The launching intent supplies the transaction type, the
 * student name and the user id, and the type decides the labels, whether payment mode is shown,
 * and which checks apply. Three expandable lists (payment mode, collection center, cheque status)
 * write the chosen value into an index field through adapter callbacks. The collection center list
 * is loaded from the server when the screen opens. Submitting from the button or the done menu
 * item validates the fields first, then posts them, retrying once a fresh JWT token has been
 * fetched.
 */
package com.dordazo.walletModule.activity;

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
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.StaticData;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.WalletCollectionCenter;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.walletModule.adapter.CustomChequeStatusAdapter;
import com.dordazo.walletModule.adapter.CustomCollectionCenterAdapter;
import com.dordazo.walletModule.adapter.CustomPaymentModeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWalletMoneyActivity extends ParentAppCompatActivity {

    @BindView(R.id.scrollViewParent)
    ScrollView scrollViewParent;

    @BindView(R.id.txtStudentName)
    TextView txtStudentName;

    @BindView(R.id.imgCollectionCenter)
    ImageView imgCollectionCenter;
    @BindView(R.id.tvCollectionCenter)
    TextView tvCollectionCenter;
    @BindView(R.id.cardTypeCollectionCenter)
    CardView cardTypeCollectionCenter;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.nsvCollectionCenter)
    NestedScrollView nsvCollectionCenter;
    @BindView(R.id.recyclerViewCollectionCenter)
    RecyclerView recyclerViewCollectionCenter;
    @BindView(R.id.linearCollectionCenterContainer)
    LinearLayout linearCollectionCenterContainer;

    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.nsvPaymentType)
    NestedScrollView nsvPaymentType;
    @BindView(R.id.recyclerViewPaymentType)
    RecyclerView recyclerViewPaymentType;
    @BindView(R.id.imgPaymentModeExpand)
    ImageView imgPaymentModeExpand;

    @BindView(R.id.linearPaymentTypeContainer)
    LinearLayout linearPaymentTypeContainer;

    @BindView(R.id.cardViewAmount)
    CardView cardViewAmount;
    @BindView(R.id.etAmount)
    AppCompatEditText etAmount;

    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;

    @BindView(R.id.linearPaymentTypeParent)
    LinearLayout linearPaymentTypeParent;
    @BindView(R.id.etDescription)
    AppCompatEditText etDescription;

    @BindView(R.id.cardViewDescription)
    CardView cardViewDescription;

    @BindView(R.id.linearChequeDetailsContainer)
    LinearLayout linearChequeDetailsContainer;
    @BindView(R.id.etChequeNumber)
    AppCompatEditText etChequeNumber;
    @BindView(R.id.etChequeBankName)
    AppCompatEditText etChequeBankName;
    @BindView(R.id.etChequeBankBranchName)
    AppCompatEditText etChequeBankBranchName;

    @BindView(R.id.btnSubmitPayment)
    Button btnSubmitPayment;

    @BindView(R.id.line)
    View line;
    @BindView(R.id.cardViewWalletDate)
    CardView cardViewWalletDate;

    @BindView(R.id.imgChequeStatusExpand)
    ImageView imgChequeStatusExpand;
    @BindView(R.id.txtChequeStatus)
    TextView txtChequeStatus;
    @BindView(R.id.nsvChequeStatus)
    NestedScrollView nsvChequeStatus;
    @BindView(R.id.recyclerViewChequeStatus)
    RecyclerView recyclerViewChequeStatus;
    @BindView(R.id.linearChequeStatusContainer)
    LinearLayout linearChequeStatusContainer;

    /**
     * Passed to the collection center adapter and then refilled in place by the fetch (clear then
     * addAll). The list object itself is never replaced.
     */
    private ArrayList<WalletCollectionCenter.DataBean> arrayCollectionCenter = new ArrayList<>();

    /**
     * -1 means nothing chosen yet, and isDataValidate rejects any value below zero. Unchosen
     * values are still sent as the string "-1" when a field is not validated, such as cheque
     * status for a non-cheque payment.
     */
    private int intSelectedPaymentMode = -1;
    private int intSelectedCollectionCenter = -1;
    private int intChequeStatus = -1;

    /**
     * Read from the "type" extra and left at 0 when the extra is absent. Every value other than
     * ADD_MONEY_INTO_WALLET takes the deduct path in both the UI and validation. It is also sent
     * as the transaction type.
     */
    private int intTransactionType;
    /**
     * The wallet owner's id, from the "userId" extra. It is sent separately from
     * CommonUtils.GetData.getUserId(), which is the logged-in user's id.
     */
    private int intUserId;
    private CustomPaymentModeAdapter mCustomPaymentModeAdapter;
    private CustomCollectionCenterAdapter mCustomCollectionCenterAdapter;
    private CustomChequeStatusAdapter mCustomChequeStatusAdapter;
    private String studentName;

    @BindView(R.id.checkBoxStudent)
    CheckBox checkBoxStudent;
    @BindView(R.id.checkBoxParent1)
    CheckBox checkBoxParent1;
    @BindView(R.id.checkBoxParent2)
    CheckBox checkBoxParent2;

    /**
     * Mirrors of the three SMS check boxes, kept current by setSMSCheckBoxListener and read only
     * when building the request.
     */
    private boolean isStudentSMSChecked = false;
    private boolean isParent1SMSChecked = false;
    private boolean isParent2SMSChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wallet_money);
        // Must run before initialization(), because every @BindView field is null until
        // ButterKnife binds it.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Only the label and scroll view are forced visible here. The list container itself starts
        // GONE in initCollectionCenter and opens only on toggle.
        tvCollectionCenter.setVisibility(View.VISIBLE);
        nsvCollectionCenter.setVisibility(View.VISIBLE);

        // Payment Mode Selection
        initPaymentMode();

        // Collection Center
        initCollectionCenter();

        // Cheque Status
        initChequeStatus();

        // Each hasExtra guard keeps the field's default (0 or null) when the caller omitted that
        // extra.
        if (getIntent().hasExtra("type")) {
            intTransactionType = getIntent().getIntExtra("type", 0);
        }

        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
            txtStudentName.setText(studentName);
        }

        if (getIntent().hasExtra("userId")) {
            intUserId = getIntent().getIntExtra("userId", 0);
        }

        // Adding shows the payment type section and uses add labels. Deducting hides that section,
        // so intSelectedPaymentMode stays -1, which validation allows for this type.
        if (intTransactionType == StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET) {
            linearPaymentTypeParent.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getString(R.string.addMoney));
            btnSubmitPayment.setText(getString(R.string.add));
        } else {
            linearPaymentTypeParent.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getString(R.string.deductMoney));
            btnSubmitPayment.setText(getString(R.string.deduct));
        }

        // Create adapters
        recyclerViewCollectionCenter.setLayoutManager(new LinearLayoutManager(mContext));
        // When a row is picked, this stores its index and shows its name. It then clicks the arrow
        // to run the same toggle, which folds the list that had to be open for the tap.
        mCustomCollectionCenterAdapter = new CustomCollectionCenterAdapter(mContext, arrayCollectionCenter, (intSelectedCollectionCenter, selectedName) -> {
            AddWalletMoneyActivity.this.intSelectedCollectionCenter = intSelectedCollectionCenter;
            txtCollectionCenter.setText(selectedName);
            imgCollectionCenter.performClick();
        });

        // This stores the chosen mode and folds the list through the arrow's click listener. Mode
        // 1 is treated as cheque, here and in isDataValidate. It reveals the cheque fields, and
        // any other mode hides them again.
        mCustomPaymentModeAdapter = new CustomPaymentModeAdapter(mContext, StaticData.PaymentModeData.getPaymentMode(), (intSelectedPaymentMode, selectedName) -> {
            AddWalletMoneyActivity.this.intSelectedPaymentMode = intSelectedPaymentMode;
            txtType.setText(selectedName);
            imgPaymentModeExpand.performClick();
            if (AddWalletMoneyActivity.this.intSelectedPaymentMode == 1) {
                linearChequeDetailsContainer.setVisibility(View.VISIBLE);
            } else {
                linearChequeDetailsContainer.setVisibility(View.GONE);
            }
        });

        // Same pattern as the other lists: store the status, show its name, and fold the list by
        // clicking its arrow.
        mCustomChequeStatusAdapter = new CustomChequeStatusAdapter(mContext, StaticData.PaymentModeData.getChequeStatusData(), (intChequeStatus, selectedName) -> {
            AddWalletMoneyActivity.this.intChequeStatus = intChequeStatus;
            txtChequeStatus.setText(selectedName);
            imgChequeStatusExpand.performClick();
        });

        recyclerViewChequeStatus.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewChequeStatus.setAdapter(mCustomChequeStatusAdapter);

        recyclerViewCollectionCenter.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewCollectionCenter.setAdapter(mCustomCollectionCenterAdapter);

        recyclerViewPaymentType.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewPaymentType.setAdapter(mCustomPaymentModeAdapter);

        setSMSCheckBoxListener();

        // Called after the adapters exist, because the response handler calls notifyDataSetChanged
        // on mCustomCollectionCenterAdapter.
        callWebServiceGetCollectionCenter();
    }

    private void setSMSCheckBoxListener() {
        // Each listener copies the box's new state into its flag, so the flags always match what
        // is ticked.
        checkBoxParent1.setOnCheckedChangeListener((buttonView, isChecked) -> isParent1SMSChecked = isChecked);
        checkBoxParent2.setOnCheckedChangeListener((buttonView, isChecked) -> isParent2SMSChecked = isChecked);
        checkBoxStudent.setOnCheckedChangeListener((buttonView, isChecked) -> isStudentSMSChecked = isChecked);
    }

    /**
     * Builds and posts one wallet transaction. It closes the screen on status 0, refreshes the
     * token and calls itself again on an expired-token status, and otherwise shows the server
     * message.
     */
    private void callWebServiceChangeMoneyIntoWallet() {
        // Without a connection it returns before the progress dialog, so nothing needs hiding.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        // One code per ticked box, each followed by a comma. For example, student and parent 2
        // ticked gives "1,4,", and nothing ticked gives "".
        StringBuilder mSelectedUserType = new StringBuilder();
        if (isStudentSMSChecked)
            mSelectedUserType.append("1,");
        if (isParent1SMSChecked)
            mSelectedUserType.append("2,");
        if (isParent2SMSChecked)
            mSelectedUserType.append("4,");

        // Arguments are positional and must stay in the interface's parameter order. The amount
        // and text fields are sent as typed, and cheque fields are sent even when empty.
        ApiController.getAPIInterface().doWalletTransaction(
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(),
                String.valueOf(intUserId),
                String.valueOf(etAmount.getText()),
                String.valueOf(intSelectedPaymentMode),
                String.valueOf(intTransactionType),
                CommonUtils.GetData.getUserId(),
                String.valueOf(txtPaymentDate.getText().toString()),
                etDescription.getText().toString(),
                String.valueOf(intChequeStatus),
                etChequeNumber.getText().toString(),
                txtChequeDate.getText().toString(),
                etChequeBankName.getText().toString(),
                etChequeBankBranchName.getText().toString(),
                String.valueOf(intSelectedCollectionCenter),
                mSelectedUserType.toString()
        ).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                // With no body, only the dialog is hidden and the form stays open for another try.
                if (response.body() == null) {
                    return;
                }

                GenericAPIResponse mBaseResponse = response.body();
                // Status 0 is success. The server message is toasted and the activity finishes. An
                // expired-token status fetches a new token and reruns this method, which resends
                // the current form contents.
                if (mBaseResponse.getStatus() == 0) {
                    Toast.makeText(mContext, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                // check if jwt token has expired or not
                else if (Constant.checkJwtTokenStatus(mBaseResponse.getStatus())) {
                    // jwt token has expired, so fetch latest token
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        // call same method again
                        callWebServiceChangeMoneyIntoWallet();
                    }, mBaseResponse.getStatus());
                }
                // jwt token didn't expired, so no need to fetch latest token
                else {
                    // Any other status keeps the form open and shows the server's message.
                    Toast.makeText(mContext, mBaseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                // Network or parsing failures are handed to the shared failure handler after the
                // dialog is hidden.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The done item gives a second submit path that runs the same validate-then-send steps as
        // the button.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.actionDone) {
            if (isDataValidate())
                callWebServiceChangeMoneyIntoWallet();
        }
        // Super still runs after handling either item.
        return super.onOptionsItemSelected(item);
    }

    private void callWebServiceGetCollectionCenter() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        // Loads the institute's collection centers for the picker. It shares the null-body,
        // expired-token retry and failure handling of the transaction call.
        ApiController.getAPIInterface().getCollectionCenter(CommonUtils.GetData.getInstituteId()).enqueue(new Callback<WalletCollectionCenter>() {
            @Override
            public void onResponse(Call<WalletCollectionCenter> call, Response<WalletCollectionCenter> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                WalletCollectionCenter mBaseResponse = response.body();
                if (mBaseResponse.getStatus() == 0) {
                    // An empty list from the server leaves any rows already shown in place instead
                    // of clearing them.
                    if (mBaseResponse.getData().size() > 0) {
                        arrayCollectionCenter.clear();
                        arrayCollectionCenter.addAll(mBaseResponse.getData());
                        mCustomCollectionCenterAdapter.notifyDataSetChanged();
                    }

                    mCustomCollectionCenterAdapter.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(mBaseResponse.getStatus())) {
                    // jwt token has expired, so fetch latest token
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        // call same method again
                        callWebServiceGetCollectionCenter();
                    }, mBaseResponse.getStatus());
                } else {
                    // A non-zero status that is not a token expiry shows a generic error toast
                    // rather than the server message.
                    CommonUtils.showSomethingWentWrongToast();
                }
            }

            @Override
            public void onFailure(Call<WalletCollectionCenter> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * ButterKnife routes these three views here. The two date fields share one picker and differ
     * only in which TextView receives the result.
     */
    @OnClick({R.id.btnSubmitPayment, R.id.txtChequeDate, R.id.txtPaymentDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitPayment:
                // Nothing is sent unless every check in isDataValidate passes, and each failing
                // check has already shown its own toast.
                if (isDataValidate())
                    callWebServiceChangeMoneyIntoWallet();
                break;
            case R.id.txtPaymentDate:
                openDatePicker(txtPaymentDate);
                break;
            case R.id.txtChequeDate:
                openDatePicker(txtChequeDate);
                break;

        }
    }

    /**
     * The list starts hidden. Clicking the arrow or the whole card toggles it through the same
     * method, always passing the arrow.
     */
    private void initPaymentMode() {
        linearPaymentTypeContainer.setVisibility(View.GONE);
        imgPaymentModeExpand.setOnClickListener(view -> togglePaymentMode(imgPaymentModeExpand));
        cardType.setOnClickListener(view -> togglePaymentMode(imgPaymentModeExpand));
    }

    private void togglePaymentMode(View view) {
        // toggleArrow's returned flag decides whether to expand or collapse. After expanding, the
        // nested scroll view is scrolled to the container once the animation calls back, so the
        // opened list comes into view.
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            ViewAnimation.expand(linearPaymentTypeContainer, () -> CommonUtils.nestedScrollTo(nsvPaymentType, linearPaymentTypeContainer));
        } else {
            ViewAnimation.collapse(linearPaymentTypeContainer);
        }
    }

    private void initCollectionCenter() {
        linearCollectionCenterContainer.setVisibility(View.GONE);
        // Besides toggling, focus is moved to the list. The card click below toggles without
        // moving focus.
        imgCollectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCollectionCenter(imgCollectionCenter);
                recyclerViewCollectionCenter.requestFocus();
            }
        });
        cardTypeCollectionCenter.setOnClickListener(view -> toggleCollectionCenter(imgCollectionCenter));
    }

    private void toggleCollectionCenter(View view) {
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            // Same expand-then-scroll sequence as payment mode, using this section's scroll view
            // and container.
            ViewAnimation.expand(linearCollectionCenterContainer, () -> CommonUtils.nestedScrollTo(nsvCollectionCenter, linearCollectionCenterContainer));
        } else {
            ViewAnimation.collapse(linearCollectionCenterContainer);
        }
    }

    private void initChequeStatus() {
        // Here the status text, not a card, is the second tap target.
        linearChequeStatusContainer.setVisibility(View.GONE);
        imgChequeStatusExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleChequeStatus(imgChequeStatusExpand);
                recyclerViewChequeStatus.requestFocus();
            }
        });
        txtChequeStatus.setOnClickListener(view -> toggleChequeStatus(imgChequeStatusExpand));
    }

    private void toggleChequeStatus(View view) {
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            // Same expand-then-scroll sequence, applied to the cheque status container.
            ViewAnimation.expand(linearChequeStatusContainer, () -> CommonUtils.nestedScrollTo(nsvChequeStatus, linearChequeStatusContainer));
        } else {
            ViewAnimation.collapse(linearChequeStatusContainer);
        }
    }

    /**
     * Opens a cyclic year/month/day wheel dialog. When confirmed, it writes the chosen day into
     * the given TextView, which is what validation later checks for emptiness.
     */
    private void openDatePicker(final TextView editText) {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder().setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(millSeconds);
                    // The pattern gives a four-digit year, then two-digit month and day, joined by
                    // hyphens. The string is sent to the server as is.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String text = sdf.format(calendar.getTime());
                    editText.setText(text);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setCancelStringId(getString(R.string.cancel_upper))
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
                .build();
        // The string resource passed here is only the fragment's tag.
        mDialogYearMonthDay.show(getSupportFragmentManager(), getString(R.string.all));
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with a toast, so the user
     * sees one problem at a time.
     */
    private boolean isDataValidate() {

        // Payment mode is required only when adding, because that section is hidden when
        // deducting.
        if (intTransactionType == StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET) {
            if (intSelectedPaymentMode < 0) {
                Toast.makeText(mContext, "Please select payment mode", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The date TextViews can only be filled by the picker, so a length of zero means no date
        // was picked.
        if (txtPaymentDate.getText().length() == 0) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etDescription.getText().length() == 0) {
            Toast.makeText(mContext, "Please add payment description", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etAmount.getText().length() == 0) {
            Toast.makeText(mContext, "Please add payment amount", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Text that does not parse as a number becomes 0 and fails the check below. For example,
        // "abc" and "0.00" are both rejected as not greater than 0, as is "-5", while "12.5"
        // passes.
        double amount;
        try {
            amount = Double.parseDouble(etAmount.getText().toString());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            Toast.makeText(mContext, "Payment amount should be greater than 0", Toast.LENGTH_SHORT).show();
            return false;
        }

        // A collection center is required for both adding and deducting.
        if (intSelectedCollectionCenter < 0) {
            Toast.makeText(mContext, "Please select collection center", Toast.LENGTH_SHORT).show();
            return false;
        }

        // These checks run only for mode 1, the cheque mode, matching when the cheque fields are
        // shown. They cover number, date, bank, branch and status.
        if (intSelectedPaymentMode == 1) { // Cheque
            if (etChequeNumber.getText().length() == 0) {
                Toast.makeText(mContext, "Please add cheque number", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (txtChequeDate.getText().length() == 0) {
                Toast.makeText(mContext, "Please add cheque date", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (etChequeBankName.getText().length() == 0) {
                Toast.makeText(mContext, "Please add bank name", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (etChequeBankBranchName.getText().length() == 0) {
                Toast.makeText(mContext, "Please add branch name", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (intChequeStatus < 0) {
                Toast.makeText(mContext, "Please select cheque status", Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        // Reached only when every applicable check passed.
        return true;
    }
}
