/*
 * An Android screen for recording an expense voucher. It can also record a payment against an
 * existing due entry. The form is made of collapsible pick lists (vendor, company, category,
 * sub-category, institute, payment mode, account and collection center), date fields opened
 * through pickers, and free-text title, amount and description fields. Retrofit calls fill
 * in-memory lists that the RecyclerView adapters wrap, and each row click copies its id into a
 * selection field that submit later reads. When the intent carries a "due_amount" extra, onCreate
 * prefills the form from extras, locks the fixed fields and sets tempIdForList, which sends every
 * click handler and the submit check down their update branches. initialization must run after
 * view binding and before the prefill block.
 */
package com.dordazo.expenseModule.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.expenseModule.adapter.AddAcountDetailAdapter;
import com.dordazo.expenseModule.adapter.AddExpenseSubCategoryAdapter;
import com.dordazo.expenseModule.adapter.AddPaymentModeAdapter;
import com.dordazo.model.AddExpenseListModel;
import com.dordazo.model.ExpenseCategoryListModel;
import com.dordazo.model.ExpenseCollectionCenterModel;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A form activity. mContext, mActivity, showProgressDialog and hideProgressDialog are used here
 * but not declared in this class, so they come from ParentAppCompatActivity. Each pick list
 * repeats one pattern: a card with a label, an arrow, a hidden expandable panel and a
 * RecyclerView. Rotating the arrow is the only record of whether the panel is open.
 */
public class AddExpenseVoucherFromDueListActivity extends ParentAppCompatActivity {
    /**
     * ButterKnife fills these view fields inside onCreate when ButterKnife.bind(this) runs. Until
     * then they are null, so every init method that touches a view has to run after that call.
     */
    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.rvSelectInstituteVendor)
    RecyclerView rvSelectInstituteVendor;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    @BindView(R.id.cardSelectExpenseInstitute)
    CardView cardSelectExpenseInstitute;
    @BindView(R.id.txtSelectExpenseInstitute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    @BindView(R.id.rvSelectExpenseInstitute)
    RecyclerView rvSelectExpenseInstitute;
    @BindView(R.id.nestedSvExpenseInstitute)
    NestedScrollView nestedSvExpenseInstitute;
    @BindView(R.id.edtExpenseTitle)
    AppCompatEditText edtExpenseTitle;
    @BindView(R.id.txtExpenseTitle)
    TextView txtExpenseTitle;
    @BindView(R.id.cardExpenseTitle)
    CardView cardExpenseTitle;
    @BindView(R.id.edtExpenseDate)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.txtExpenseDate)
    TextView txtExpenseDate;
    @BindView(R.id.llExpenseDate)
    LinearLayout llExpenseDate;
    @BindView(R.id.cardExpenseDate)
    CardView cardExpenseDate;
    @BindView(R.id.edtExpenseAmount)
    AppCompatEditText edtExpenseAmount;
    @BindView(R.id.txtExpenseAmount)
    TextView txtExpenseAmount;
    @BindView(R.id.cardExpenseAmount)
    CardView cardExpenseAmount;
    @BindView(R.id.edtExpenseDescription)
    AppCompatEditText edtExpenseDescription;
    @BindView(R.id.txtExpenseDescription)
    TextView txtExpenseDescription;
    @BindView(R.id.txtExpenseOptional)
    TextView txtExpenseOptional;
    @BindView(R.id.cardExpenseDescription)
    CardView cardExpenseDescription;
    @BindView(R.id.txtInstituteVendor)
    TextView txtInstituteVendor;
    @BindView(R.id.txtInstituteCompany)
    TextView txtInstituteCompany;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.txtSelectInstituteCompany)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.btnSubmitExpense)
    Button btnSubmitExpense;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.txtExpense)
    TextView txtExpense;
    @BindView(R.id.cardSelectExpenseCategory)
    CardView cardSelectExpenseCategory;
    @BindView(R.id.txtSelectExpenseCategory)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    @BindView(R.id.rvSelectExpenseCategory)
    RecyclerView rvSelectExpenseCategory;
    @BindView(R.id.nestedSvExpenseCategory)
    NestedScrollView nestedSvExpenseCategory;
    @BindView(R.id.txtExpenseCategory)
    TextView txtExpenseCategory;
    @BindView(R.id.cardSelectExpenseSubCategory)
    CardView cardSelectExpenseSubCategory;
    @BindView(R.id.txtSelectExpenseSubCategory)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.btnToggleSubCategory)
    ImageView btnToggleSubCategory;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    @BindView(R.id.rvSelectExpenseSubCategory)
    RecyclerView rvSelectExpenseSubCategory;
    @BindView(R.id.nestedSvExpenseSubCategory)
    NestedScrollView nestedSvExpenseSubCategory;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.cardSelectAccountDetails)
    CardView cardSelectAccountDetails;
    @BindView(R.id.txtSelectAccountDetails)
    TextView txtSelectAccountDetails;
    @BindView(R.id.btnToggleAccountDetails)
    ImageView btnToggleAccountDetails;
    @BindView(R.id.llExpandAccountDetails)
    LinearLayout llExpandAccountDetails;
    @BindView(R.id.rvSelectAccountDetails)
    RecyclerView rvSelectAccountDetails;
    @BindView(R.id.nestedSvAccount)
    NestedScrollView nestedSvAccount;
    /**
     * The account-picker block. The payment-mode click handlers hide it when the chosen mode id is
     * 0 and show it when the id is above 0, always together with llChequeDetails.
     */
    @BindView(R.id.llSelectAccountDetails)
    LinearLayout llSelectAccountDetails;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;

    @BindView(R.id.txtSelectPaymentMode)
    TextView txtSelectPaymentMode;
    @BindView(R.id.txtPaymentMode)
    TextView txtPaymentMode;


    @BindView(R.id.rvSelectCollectionCenter)
    RecyclerView rvSelectCollectionCenter;
    @BindView(R.id.llExpandCollectionCenter)
    LinearLayout llExpandCollectionCenter;
    @BindView(R.id.nestedSvCollectionCenter)
    NestedScrollView nestedSvCollectionCenter;
    @BindView(R.id.cardSelectCollectionCenter)
    CardView cardSelectCollectionCenter;
    @BindView(R.id.txtSelectCollectionCenter)
    TextView txtSelectCollectionCenter;
    @BindView(R.id.btnToggleCollectionCenter)
    ImageView btnToggleCollectionCenter;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;

    @BindView(R.id.edtChequeNum)
    AppCompatEditText edtChequeNum;
    @BindView(R.id.txtChequeDDNum)
    TextView txtChequeDDNum;
    @BindView(R.id.cardExpenseChequeNum)
    CardView cardExpenseChequeNum;
    @BindView(R.id.edtChequeDate)
    AppCompatEditText edtChequeDate;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.cardExpenseChequeDate)
    CardView cardExpenseChequeDate;

    /**
     * Holds the cheque number and cheque date fields. Its visibility follows the chosen payment
     * mode id, the same way as llSelectAccountDetails. The due-list prefill also hides it until a
     * mode is picked.
     */
    @BindView(R.id.llChequeDetails)
    LinearLayout llChequeDetails;
    @BindView(R.id.cardSelectPaymentMode)
    CardView cardSelectPaymentMode;
    @BindView(R.id.rvSelectPaymentMode)
    RecyclerView rvSelectPaymentMode;
    @BindView(R.id.llExpandPaymentMode)
    LinearLayout llExpandPaymentMode;
    @BindView(R.id.btnTogglePaymentMode)
    ImageView btnTogglePaymentMode;
    @BindView(R.id.nestedSvPaymentMode)
    NestedScrollView nestedSvPaymentMode;
    private Calendar expenseDate;
    private Calendar chequeDate;
    private DatePickerDialog expenseDatePickerDialogue;
    private DatePickerDialog expenseChequeDatePickerDialogue;
    /**
     * Formatted dd-MM-yyyy strings, or empty when the user has not picked a date yet. The
     * validation methods test them with isEmpty, and submit sends them to the server exactly as
     * stored. They are not read back from the text fields.
     */
    private String selectedExpenseDate = "", selectedChequeDate = "";
    /**
     * The Locale.US formatter keeps the digits ASCII on every device locale. The fifth day of the
     * third month is written as "05-03-" followed by the four-digit year.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    /**
     * The m-prefixed ids receive selections made while tempIdForList is empty (create flow). The
     * payload built in callWebServiceSubmitExpense reads the selected* fields and accTempId
     * instead.
     */
    private String mCompanyId = "";
    private String mCategoryId = "";
    private String mSubCategoryId = "";
    private String mInstituteId = "";
    private String mAccountId = "";
    private String mCenterId = "";
    /**
     * The payment mode id chosen in the create flow. It drives two things: the visibility of the
     * cheque and account blocks, and the extra cheque-date and account checks in
     * checkValidationMethod. A value above 0 turns both on.
     */
    private int mSelectAccountId = 0;
    /**
     * The update-flow counterpart of mSelectAccountId. It is paired with the String copy
     * selectedPaymentModeId, and that copy is the value actually sent on submit.
     */
    private int mSelectedPaymentModeId = 0;
    private boolean isEditScreenOpened = false;
    private AdapterCompanyList mAdapterVendorList;
    private AdapterCompanyList mAdapterCompanyList;
    private AdapterCompanyList mAdapterCategoryList;
    private AdapterCompanyList mAdapterSubCategoryList;
    private AdapterCompanyList mAdapterInstituteList;
    private AdapterCompanyList mAdapterAccountList;
    private AdapterCompanyList mAddCollectionCenterAdapter;
    private AddPaymentModeAdapter mAddPaymentModeAdapter;
    private AddAcountDetailAdapter mAddAccountDetailAdapter;
    private AddExpenseSubCategoryAdapter mAddExpenseSubCategoryAdapter;
    private String storedCompany = "";
    private String storedVendor = "";
    private String storedExpense = "";
    ArrayList<AddExpenseListModel> mAddExpenseList = new ArrayList<>();
    /**
     * The adapters are built around these exact list objects. Any refresh must therefore clear and
     * addAll in place, then notify the adapter. Reassigning a field to a new list would leave its
     * adapter showing the old one.
     */
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> arrayInstituteCompanyList = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> arrayInstitutePaymentModeList = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> arrayInstituteVendorModeList = new ArrayList<>();
    private ArrayList<ExpenseCategoryListModel.CategoriesBean> arrayCompanyCategories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> arrayCompanySubCategory = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> arrayInstituteList = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.AccountsBean> arrayAccountList = new ArrayList<>();
    private List<ExpenseCollectionCenterModel.DataBean> arrayCollectionCenterList = new ArrayList<>();

    private static final String TAG = AddExpenseVoucherFromDueListActivity.class.getCanonicalName();
    String tempVendorId = "";
    /**
     * Empty in the create flow. In the due-list flow it takes the "id" extra. Every click handler
     * and onViewClicked branch on isEmpty() here, and submit sends it as its last argument.
     */
    String tempIdForList = "";
    String temp = "";
    /**
     * Parsed from the "due_amount" extra and left at 0.0 when that extra is absent.
     * checkValidationMethodForUpdateExpense uses it as the upper bound for the amount typed in.
     */
    double dueAmount;

    /**
     * Selection ids for the submit payload, all starting as empty strings. The due-list prefill
     * overwrites several of them from intent extras. Later row clicks in the update branches
     * replace them.
     */
    String selectedVendorId = "", selectedCompanyId = "", selectedCategoryId = "", selectedSubCategoryId = "", selectedPaymentModeId = "", selectedCenterId = "",selectedAmountId="";
    String selectedDueAmountId ="";
    /**
     * The account id sent on submit. Three things set it: the "account_id" extra, the first
     * account picked by default on a category click in the update flow, and any click in the
     * account list.
     */
    String accTempId="";
    String selectedInstituteId="";
    /**
     * The amount typed at the moment of update validation, parsed to a double. An empty field
     * counts as 0.0, so it passes the due-amount comparison.
     */
    double finalDueAmount= 0.0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense_voucher);
        // Binding has to happen before initialization, because every init method dereferences the
        // bound views.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher));
        // Runs for both flows. It hides all panels, builds every adapter, wires the date fields
        // and starts four list loads. The prefill block below therefore overwrites state that
        // already exists.
        initialization();
        // Opened from the due list: prefill the voucher and lock the fixed fields
        if (getIntent().hasExtra("due_amount")){
            edtExpenseAmount.setFocusable(true);
            txtExpenseAmount.setFocusable(true);
            // tempVendorId receives the raw due_amount string, the same text that is put into the
            // amount field below.
            tempVendorId = getIntent().getStringExtra("due_amount");
            tempIdForList = getIntent().getStringExtra("id");
            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            txtSelectExpenseInstitute.setText(getIntent().getStringExtra("institute"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            edtExpenseAmount.setText(getIntent().getStringExtra("due_amount"));
            // Double.parseDouble needs a numeric string here. For example "1500.50" becomes
            // 1500.5. Any other text throws NumberFormatException during onCreate.
            dueAmount = Double.parseDouble(getIntent().getStringExtra("due_amount"));
            // selectedDueAmountId keeps the amount text exactly as it was prefilled. Edits the
            // user makes later do not change it.
            selectedDueAmountId = edtExpenseAmount.getText().toString();
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
            // Copying the date extra into selectedExpenseDate lets validation pass without opening
            // the picker. The picker's dd-MM-yyyy output only replaces it if the user picks again.
            selectedExpenseDate = edtExpenseDate.getText().toString();
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            // Ids from the due entry go straight into the fields that submit reads. None of them
            // depend on the list rows loaded from the network.
            accTempId = getIntent().getStringExtra("account_id");
            selectedCenterId = getIntent().getStringExtra("center_id");
            selectedVendorId = getIntent().getStringExtra("vendor_id");
            selectedCompanyId = getIntent().getStringExtra("company_id");
            selectedCategoryId = getIntent().getStringExtra("category_id");
            selectedSubCategoryId = getIntent().getStringExtra("subcategory_id");
            selectedAmountId = getIntent().getStringExtra("amount");
            selectedInstituteId = getIntent().getStringExtra("institute_id");
            // View.setOnClickListener marks a view clickable again. These setClickable(false)
            // calls only take effect because initialization has already attached the listeners.
            // Moving them before that would undo the lock.
            txtSelectInstituteCompany.setClickable(false);
            txtSelectExpenseCategory.setClickable(false);
            txtSelectExpenseSubCategory.setClickable(false);
            txtSelectExpenseInstitute.setClickable(false);
            btnToggleInstituteCompany.setClickable(false);
            btnToggleCategory.setClickable(false);
            btnToggleSubCategory.setClickable(false);
            btnToggleInstitute.setClickable(false);
            // Disabling keeps the prefilled title and description visible and stops edits. They
            // are still sent unchanged on submit.
            edtExpenseTitle.setEnabled(false);
            edtExpenseDescription.setEnabled(false);

            // Cheque fields start hidden in this flow. A payment-mode click with an id above 0
            // brings them back.
            llChequeDetails.setVisibility(View.GONE);

            // The 700 ms delay lets layout and the prefilled text settle first. fullScroll with
            // FOCUS_DOWN then moves to the bottom of the form, where the payment fields and the
            // submit button sit.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 700);
            // Builds new vendor and company adapters over the same backing lists and sets them on
            // their RecyclerViews. This replaces the ones made in initialization. Rows still read
            // tempIdForList when clicked, so they take the update branches.
            initSelectedVendorRecyclerView();
            initSelectedCompanyRecyclerView();
            // Loads categories for selectedCompanyId from the extras, with default selection off.
            // When the response arrives it copies the sub-categories and accounts of the category
            // matching the prefilled id; the due's category label and selectedCategoryId stay.
            callWebServiceEditCompanyCategoryList(false);
            // These placeholder texts are the exact strings that validation compares against.
            // Resetting them makes the user pick a payment method, account and collection center
            // again, although accTempId and selectedCenterId still hold the extras' values.
            txtSelectPaymentMode.setText("Select Payment Method");
            txtSelectAccountDetails.setText("Select Account");
            txtSelectCollectionCenter.setText("Select Collection Center");
            // Only the button label changes. onViewClicked picks update validation because
            // tempIdForList is now non-empty.
            btnSubmitExpense.setText(getResources().getString(R.string.update));
        }
    }

    /**
     * Order matters here. Panels are hidden and toggles wired first. Every adapter is then
     * created, because the network callbacks started at the end call notifyDataSetChanged on those
     * adapter fields.
     */
    private void initialization() {
        initVendorExpandCard();
        initCompanyExpandCard();
        initCategoryExpandCard();
        initSubCategoryExpandCard();
        initInstituteExpandCard();
        initAddPaymentExpandCard();
        initAddAccountExpandCard();
        initAddCollectionCenterExpandCard();


        initSelectedVendorRecyclerView();
        initSelectedCompanyRecyclerView();
        initSelectedCategoryRecyclerView();
        initSelectedSubCategoryRecyclerView();
        initSelectedInstituteRecyclerView();
        initAddPaymentRecyclerView();
        initAddAccountRecyclerView();
        initAddCollectionCenterRecyclerView();

        initExpenseDate();
        initChequeDate();
        // The vendor, company and payment-mode loads hit the same endpoint with the same
        // arguments. Each callback takes a different part of the response: vendors, companies or
        // payment modes. Each call also shows its own progress dialog.
        callWebServiceVendorNameList();
        callWebServiceInstituteCompanyList();
        callWebServicePaymentModeList();
        callWebServiceCollectionCenter();
    }

    /**
     * Makes the cheque-date field act only as a trigger for the date picker. TYPE_NULL stops the
     * soft keyboard from opening, and the actual value lives in selectedChequeDate.
     */
    private void initChequeDate() {
        edtChequeDate.setInputType(InputType.TYPE_NULL);
        edtChequeDate.clearFocus();
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        // Round-trips the stored cheque date through dd-MM-yyyy into the field. A string that does
        // not parse raises ParseException, which is printed and leaves the field as it was.
        String inputDateStr = this.selectedChequeDate;

        try {
            Date date = null;
            date = inputFormat.parse(inputDateStr);
            String outputDateStr = outputFormat.format(date);
            edtChequeDate.setText(outputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // There are three entry points to the picker: a tap on the field, the field gaining focus,
        // and a tap on the surrounding card. In touch mode the first tap on an unfocused EditText
        // only gives it focus, so the focus listener covers that tap and onClick covers the ones
        // after it.
        edtChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                // The field text is cleared before the picker opens. Cancelling the picker leaves
                // the field blank, while selectedChequeDate keeps the earlier pick and still
                // passes validation.
                edtChequeDate.setText("");
                showExpenseChequeDatePicker();
            }
        });
        edtChequeDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtChequeDate.setText("");
                    showExpenseChequeDatePicker();
                }
            }
        });
        cardExpenseChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtChequeDate.setText("");
                showExpenseChequeDatePicker();
            }
        });
    }

    /**
     * InitVendorExpandCard...
     **/
    private void initVendorExpandCard() {
        // The vendor panel starts GONE while its arrow is at rotation 0. toggleArrow treats that
        // pairing as the collapsed state.
        llExpandInstituteVendor.setVisibility(View.GONE);
        // Both the arrow and the label pass the arrow view to the toggle. The single rotation
        // value therefore stays the one record of open or closed.
        btnToggleInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));
    }

    /**
     * Asks toggleArrow which way to go. When opening, it animates the panel open and then scrolls
     * its nested scroller. When closing, it only collapses the panel.
     */
    private void toggleExpenseVendor(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    // The scroll runs in onFinish because the panel's height and bottom edge are
                    // only final once the expand animation has ended.
                    nestedScrollTo(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    /**
     * InitCompanyExpandCard...
     **/
    private void initCompanyExpandCard() {
        // Same collapsed start and shared arrow routing as the vendor card. In the due-list flow,
        // onCreate later turns off clicks on this arrow and label.
        llExpandInstituteCompany.setVisibility(View.GONE);
        btnToggleInstituteCompany.setOnClickListener(view -> toggleExpenseCompanySection(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(view -> toggleExpenseCompanySection(btnToggleInstituteCompany));
    }

    /**
     * Expands or collapses the company panel based on the arrow's rotation, then scrolls the
     * company list into view after the expand finishes.
     */
    private void toggleExpenseCompanySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandInstituteCompany, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvInstituteCompany, llExpandInstituteCompany);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteCompany);
        }
    }

    /**
     * InitCategoryExpandCard...
     **/
    private void initCategoryExpandCard() {
        // The category card uses lambdas, but its wiring matches the other cards: arrow and label
        // both toggle through the arrow view.
        llExpandExpenseCategory.setVisibility(View.GONE);
        btnToggleCategory.setOnClickListener(view -> toggleExpenseCategorySection(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(view -> toggleExpenseCategorySection(btnToggleCategory));
    }

    private void toggleExpenseCategorySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            // The lambda is the AnimListener's onFinish, so nestedScrollTo runs only after the
            // expand animation completes.
            ViewAnimation.expand(llExpandExpenseCategory, () -> nestedScrollTo(nestedSvExpenseCategory, llExpandExpenseCategory));
        } else {
            ViewAnimation.collapse(llExpandExpenseCategory);
        }
    }

    /**
     * InitSubCategoryExpandCard...
     **/
    private void initSubCategoryExpandCard() {
        // The sub-category panel starts hidden. Its label's text is also overwritten by category
        // clicks and category loads, which set either the first sub-category name or "N/A".
        llExpandExpenseSubCategory.setVisibility(View.GONE);
        btnToggleSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpenseSubCategorySection(btnToggleSubCategory);
            }
        });
        txtSelectExpenseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseSubCategorySection(btnToggleSubCategory);
            }
        });
    }

    /**
     * Opens or closes the sub-category panel based on the arrow's rotation. Opening is followed by
     * a scroll once the animation ends.
     */
    private void toggleExpenseSubCategorySection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandExpenseSubCategory, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvExpenseSubCategory, llExpandExpenseSubCategory);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseSubCategory);
        }
    }

    /**
     * InitInstituteExpandCard...
     **/

    private void initInstituteExpandCard() {
        // The institute card is locked by onCreate in the due-list flow. Its label can still
        // change when a category row is clicked in the update branch.
        llExpandExpenseInstitute.setVisibility(View.GONE);
        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpenseInstituteSection(btnToggleInstitute);
            }
        });
        txtSelectExpenseInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpenseInstituteSection(btnToggleInstitute);
            }
        });
    }

    /**
     * Opens or closes the institute panel, keyed off the institute arrow's rotation.
     */
    private void toggleExpenseInstituteSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandExpenseInstitute, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvExpenseInstitute, llExpandExpenseInstitute);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandExpenseInstitute);
        }
    }

    //Add payment expand initialization
    private void initAddPaymentExpandCard() {
        // The payment-mode panel starts hidden. The label and the arrow both route through the
        // arrow view, so a selection's delayed performClick on that arrow closes the panel and
        // resets the rotation.
        llExpandPaymentMode.setVisibility(View.GONE);
        btnTogglePaymentMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAddPaymentSection(btnTogglePaymentMode);
            }
        });
        txtSelectPaymentMode.setOnClickListener(v -> toggleAddPaymentSection(btnTogglePaymentMode));
    }

    /**
     * Opens or closes the payment-mode list. The list can be empty until
     * callWebServicePaymentModeList succeeds.
     */
    private void toggleAddPaymentSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandPaymentMode, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvPaymentMode, llExpandPaymentMode);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandPaymentMode);
        }
    }


    //Add Account Details Expand Initialization
    private void initAddAccountExpandCard() {
        // The account panel sits inside llSelectAccountDetails. It is only reachable when a
        // payment mode with an id above 0 has made that block visible.
        llExpandAccountDetails.setVisibility(View.GONE);
        btnToggleAccountDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAddAccountSection(btnToggleAccountDetails);
            }
        });
        txtSelectAccountDetails.setOnClickListener(view -> toggleAddAccountSection(btnToggleAccountDetails));
    }

    /**
     * Opens or closes the account list. Its rows come from the chosen category's accounts, not
     * from a separate request.
     */
    private void toggleAddAccountSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandAccountDetails, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvAccount, llExpandAccountDetails);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandAccountDetails);
        }
    }

    //Add Collection Center Expand Initialization
    private void initAddCollectionCenterExpandCard() {
        // The collection-center panel starts hidden. Its rows are filled by
        // callWebServiceCollectionCenter.
        llExpandCollectionCenter.setVisibility(View.GONE);
        btnToggleCollectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAddCollectionCenterSection(btnToggleCollectionCenter);
            }
        });
        txtSelectCollectionCenter.setOnClickListener(view -> toggleAddCollectionCenterSection(btnToggleCollectionCenter));
    }

    /**
     * Opens or closes the collection-center list based on the arrow's rotation.
     */
    private void toggleAddCollectionCenterSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandCollectionCenter, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvCollectionCenter, llExpandCollectionCenter);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandCollectionCenter);
        }
    }

    /**
     * Builds the vendor list. AdapterCompanyList gets the backing list plus a binder that sets
     * each row's title and click handler. Clicks read tempIdForList at tap time, not at bind time.
     */
    private void initSelectedVendorRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteVendor.setLayoutManager(linearLayoutManager);
        mAdapterVendorList = new AdapterCompanyList<ExpenseInstituteCompanyDataModel.VendorsBean>(mContext, arrayInstituteVendorModeList,
                new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.VendorsBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean>
                                             viewHolder, final ExpenseInstituteCompanyDataModel.VendorsBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view ) {
                                // Both branches store the pick in selectedVendorId, so vendor
                                // selection behaves the same in the create and update flows.
                                if(tempIdForList.isEmpty()){
                                    mAdapterVendorList.notifyDataSetChanged();
                                    txtSelectInstituteVendor.setText(item.getName());
                                    // The id is read from the backing list at the bound index.
                                    // That matches item as long as the list has not changed since
                                    // the row was bound.
                                    selectedVendorId = arrayInstituteVendorModeList.get(index).getId();
                                }else {
                                    mAdapterVendorList.notifyDataSetChanged();
                                    txtSelectInstituteVendor.setText(item.getName());
                                    selectedVendorId = arrayInstituteVendorModeList.get(index).getId();
                                }

                                // After 300 ms the arrow's own click closes the panel through
                                // toggleArrow. Closing this way resets the rotation to 0, so the
                                // next tap opens the panel again.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleInstituteVendor.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectInstituteVendor.setAdapter(mAdapterVendorList);
    }

    private void initSelectedCompanyRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(linearLayoutManager);
        mAdapterCompanyList = new AdapterCompanyList<ExpenseInstituteCompanyDataModel.CompaniesBean>(mContext, arrayInstituteCompanyList,
                new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean>
                                             viewHolder, final ExpenseInstituteCompanyDataModel.CompaniesBean item, final int position) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // In the create flow the company id goes to mCompanyId and
                                // callWebServiceCompanyCategoryList reloads categories. In the
                                // update flow it goes to selectedCompanyId, and the edit loader
                                // both reloads categories and picks the first one as the default.
                                if(tempIdForList.isEmpty()){
                                    mAdapterCompanyList.notifyDataSetChanged();

                                    txtSelectInstituteCompany.setText(item.getName());
                                    mCompanyId = arrayInstituteCompanyList.get(position).getId();
                                    callWebServiceCompanyCategoryList();
                                    Logger.d(TAG, "onClick Getting Company Id: "+mCompanyId);
                                }else {
                                    mAdapterCompanyList.notifyDataSetChanged();

                                    txtSelectInstituteCompany.setText(item.getName());
                                    selectedCompanyId = arrayInstituteCompanyList.get(position).getId();
                                    callWebServiceEditCompanyCategoryList(true);
                                    Logger.d(TAG, "onClick Getting Company Id: "+selectedCompanyId);
                                }


                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                btnToggleInstituteCompany.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectInstituteCompany.setAdapter(mAdapterCompanyList);
    }

    private void initSelectedCategoryRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseCategory.setLayoutManager(linearLayoutManager);
        mAdapterCategoryList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean>(mContext, arrayCompanyCategories,
                new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean> viewHolder,
                                     final ExpenseCategoryListModel.CategoriesBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A category click copies that category's sub-categories, accounts
                                // and institutes into the shared backing lists, clearing them
                                // first, and then notifies each adapter. addAll needs the getters
                                // to return lists, not null.
                                if(tempIdForList.isEmpty()){
                                    txtSelectExpenseCategory.setText(item.getName());
                                    mCategoryId = arrayCompanyCategories.get(index).getId();
                                    selectedCategoryId = mCategoryId;
                                    arrayCompanySubCategory.clear();
                                    arrayCompanySubCategory.addAll(arrayCompanyCategories.get(index).getSubcategory());
                                    mAdapterSubCategoryList.notifyDataSetChanged();

                                    arrayAccountList.clear();
                                    arrayAccountList.addAll(arrayCompanyCategories.get(index).getAccounts());
                                    mAdapterAccountList.notifyDataSetChanged();

                                    arrayInstituteList.clear();
                                    arrayInstituteList.addAll(arrayCompanyCategories.get(index).getInstitutes());
                                    mAdapterInstituteList.notifyDataSetChanged();
                                }else {
                                    txtSelectExpenseCategory.setText(item.getName());
                                    selectedCategoryId = arrayCompanyCategories.get(index).getId();
                                    arrayCompanySubCategory.clear();
                                    arrayCompanySubCategory.addAll(arrayCompanyCategories.get(index).getSubcategory());
                                    mAdapterSubCategoryList.notifyDataSetChanged();

                                    arrayAccountList.clear();
                                    arrayAccountList.addAll(arrayCompanyCategories.get(index).getAccounts());
                                    mAdapterAccountList.notifyDataSetChanged();

                                    arrayInstituteList.clear();
                                    arrayInstituteList.addAll(arrayCompanyCategories.get(index).getInstitutes());
                                    mAdapterInstituteList.notifyDataSetChanged();
                                }

                                // A category with no sub-categories shows "N/A" in both flows. The
                                // branch below may set the same text again.
                                if (arrayCompanySubCategory.size()==0) {
                                    txtSelectExpenseSubCategory.setText("N/A");
                                }

                                // The create flow defaults to the first sub-category and the first
                                // account. Example: a category with sub-categories A and B shows A
                                // and stores A's id in mSubCategoryId and in the label's tag. With
                                // no sub-categories it stores "0".
                                if (tempIdForList.isEmpty()) {
                                    if(arrayCompanySubCategory.size()>0) {
                                        txtSelectExpenseSubCategory.setText(arrayCompanySubCategory.get(0).getName());
                                        txtSelectExpenseSubCategory.setTag(arrayCompanySubCategory.get(0).getId());
                                        mSubCategoryId = arrayCompanySubCategory.get(0).getId();
                                        selectedSubCategoryId = mSubCategoryId;
                                    }else {
                                        txtSelectExpenseSubCategory.setText("N/A");
                                        mSubCategoryId = "0";
                                        selectedSubCategoryId = mSubCategoryId;
                                    }

                                    if(arrayAccountList.size()>0) {
                                        txtSelectAccountDetails.setText(arrayAccountList.get(0).getName());
                                        txtSelectAccountDetails.setTag(arrayAccountList.get(0).getId());
                                        mAccountId = arrayAccountList.get(0).getId();
                                    }else {
                                        // With no accounts the label goes back to the "Select
                                        // Account" placeholder. For a payment mode above 0,
                                        // validation then asks for an account.
                                        txtSelectAccountDetails.setText("Select Account");
                                    }

                                    Logger.d(TAG, "onClick Getting CategoryId: "+mCategoryId);



                                } else {
                                    // The update flow defaults the first sub-category, account and
                                    // institute into selectedSubCategoryId, accTempId and
                                    // selectedInstituteId. When a list is empty the previous id is
                                    // kept, since that branch has no else.
                                    if(arrayCompanySubCategory.size()>0) {
                                        txtSelectExpenseSubCategory.setText(arrayCompanySubCategory.get(0).getName());
                                        txtSelectExpenseSubCategory.setTag(arrayCompanySubCategory.get(0).getId());
                                        selectedSubCategoryId = arrayCompanySubCategory.get(0).getId();
                                    }

                                    if(arrayAccountList.size()>0) {
                                        txtSelectAccountDetails.setText(arrayAccountList.get(0).getName());
                                        txtSelectAccountDetails.setTag(arrayAccountList.get(0).getId());
                                        accTempId = arrayAccountList.get(0).getId();
                                    }
                                    Logger.d(TAG, "onClick Getting CategoryId When Editable:"+selectedCategoryId);
                                    if(arrayInstituteList.size()>0) {
                                        txtSelectExpenseInstitute.setText(arrayInstituteList.get(0).getName());
                                        txtSelectExpenseInstitute.setTag(arrayInstituteList.get(0).getId());
                                        selectedInstituteId = String.valueOf(arrayInstituteList.get(0).getId());
                                    }
                                }

                                // Closes the category panel 300 ms later through the arrow's
                                // click, which keeps the rotation state in step.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleCategory.performClick();
                                    }
                                }, 300);

                            }
                        });
                    }
                });
        rvSelectExpenseCategory.setAdapter(mAdapterCategoryList);
    }

    private void initSelectedSubCategoryRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseSubCategory.setLayoutManager(linearLayoutManager);
        mAdapterSubCategoryList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>(mContext, arrayCompanySubCategory,
                new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>
                                             viewHolder, final ExpenseCategoryListModel.CategoriesBean.SubcategoryBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The label and the id sent on submit both follow the picked row.
                                mAdapterSubCategoryList.notifyDataSetChanged();
                                txtSelectExpenseSubCategory.setText(item.getName());
                                selectedSubCategoryId = item.getId();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleSubCategory.performClick();
                                    }
                                }, 300);

                            }
                        });
                    }
                });
        rvSelectExpenseSubCategory.setAdapter(mAdapterSubCategoryList);
    }

    private void initSelectedInstituteRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseInstitute.setLayoutManager(linearLayoutManager);
        mAdapterInstituteList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>(mContext, arrayInstituteList,
                new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>
                                             viewHolder, final ExpenseCategoryListModel.CategoriesBean.InstitutesBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Both branches show the picked institute's name. The id,
                                // converted with String.valueOf, goes to mInstituteId in the
                                // create flow and to selectedInstituteId in the update flow.
                                if(tempIdForList.isEmpty()){
                                    mAdapterInstituteList.notifyDataSetChanged();
                                    txtSelectExpenseInstitute.setText(item.getName());
                                    mInstituteId = String.valueOf(arrayInstituteList.get(index).getId());
                                }else {
                                    mAdapterInstituteList.notifyDataSetChanged();
                                    txtSelectExpenseInstitute.setText(item.getName());
                                    selectedInstituteId = String.valueOf(arrayInstituteList.get(index).getId());
                                }



                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleInstitute.performClick();
                                    }
                                }, 300);

                            }
                        });
                    }
                });
        rvSelectExpenseInstitute.setAdapter(mAdapterInstituteList);
    }

    //Add payment initialization

    private void initAddPaymentRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectPaymentMode.setLayoutManager(linearLayoutManager);
        mAddPaymentModeAdapter = new AddPaymentModeAdapter<ExpenseInstituteCompanyDataModel.PaymentModeBean>(mContext, arrayInstitutePaymentModeList,
                new AddPaymentModeAdapter.ViewHolderBinder<ExpenseInstituteCompanyDataModel.PaymentModeBean>() {
                    @Override
                    public void bind(final AddPaymentModeAdapter.PaymentViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> viewHolder, final ExpenseInstituteCompanyDataModel.PaymentModeBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In the create flow the picked mode id goes to mSelectAccountId
                                // and to its string copy temp. An id of 0 hides the cheque and
                                // account blocks, an id above 0 shows both, and a negative id
                                // leaves them as they were.
                                if(tempIdForList.isEmpty()){
                                    mAddPaymentModeAdapter.notifyDataSetChanged();
                                    txtSelectPaymentMode.setText(item.getName());
                                    mSelectAccountId = arrayInstitutePaymentModeList.get(index).getId();
                                    temp = String.valueOf(mSelectAccountId);
                                    selectedPaymentModeId = temp;
                                    if (mSelectAccountId == 0) {
                                        llChequeDetails.setVisibility(View.GONE);
                                        llSelectAccountDetails.setVisibility(View.GONE);
                                    }
                                    if (mSelectAccountId > 0) {
                                        llChequeDetails.setVisibility(View.VISIBLE);
                                        llSelectAccountDetails.setVisibility(View.VISIBLE);
                                    }
                                }else {
                                    // The update flow stores the mode id as an int and as the
                                    // string selectedPaymentModeId that submit sends. It applies
                                    // the same 0 and above-0 visibility rule.
                                    mAddPaymentModeAdapter.notifyDataSetChanged();
                                    txtSelectPaymentMode.setText(item.getName());
                                    mSelectedPaymentModeId = arrayInstitutePaymentModeList.get(index).getId();
                                    selectedPaymentModeId = String.valueOf(mSelectedPaymentModeId);
                                    if (mSelectedPaymentModeId == 0) {
                                        llChequeDetails.setVisibility(View.GONE);
                                        llSelectAccountDetails.setVisibility(View.GONE);
                                    }
                                    if (mSelectedPaymentModeId > 0) {
                                        llChequeDetails.setVisibility(View.VISIBLE);
                                        llSelectAccountDetails.setVisibility(View.VISIBLE);
                                    }
                                }
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnTogglePaymentMode.performClick();
                                    }
                                }, 300);

                            }
                        });

                    }
                });
        rvSelectPaymentMode.setAdapter(mAddPaymentModeAdapter);
    }


    //Add Account RecyclerView initialization
    private void initAddAccountRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectAccountDetails.setLayoutManager(linearLayoutManager);
        mAdapterAccountList = new AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean.AccountsBean>(mContext, arrayAccountList,
                new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.AccountsBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.AccountsBean>
                                             viewHolder, final ExpenseCategoryListModel.CategoriesBean.AccountsBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Account picks go to accTempId in both flows. This overrides the
                                // first-account default set by a category click or the
                                // "account_id" extra.
                                mAdapterAccountList.notifyDataSetChanged();
                                txtSelectAccountDetails.setText(item.getName());
                                accTempId = arrayAccountList.get(index).getId();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleAccountDetails.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectAccountDetails.setAdapter(mAdapterAccountList);
    }

    private void initAddCollectionCenterRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSelectCollectionCenter.setLayoutManager(linearLayoutManager);
        mAddCollectionCenterAdapter = new AdapterCompanyList<ExpenseCollectionCenterModel.DataBean>(mContext, arrayCollectionCenterList,
                new AdapterCompanyList.ViewHolderBinder<ExpenseCollectionCenterModel.DataBean>() {
                    @Override
                    public void bind(final AdapterCompanyList.ViewHolder<ExpenseCollectionCenterModel.DataBean>
                                             viewHolder, final ExpenseCollectionCenterModel.DataBean item, final int index) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAddCollectionCenterAdapter.notifyDataSetChanged();
                                txtSelectCollectionCenter.setText(item.getName());

                                // The center id is turned into a string and stored in
                                // selectedCenterId, which submit sends. This replaces the
                                // "center_id" extra in the due-list flow.
                                selectedCenterId = String.valueOf(arrayCollectionCenterList.get(index).getId());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleCollectionCenter.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvSelectCollectionCenter.setAdapter(mAddCollectionCenterAdapter);
    }

    /**
     * Wired in the same way as the cheque date. initialization runs before the prefill in
     * onCreate, so selectedExpenseDate is still unset here. The prefilled date is written to the
     * field later, directly in onCreate.
     */
    private void initExpenseDate() {
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();
        DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

        String inputDateStr = this.selectedExpenseDate;

        try {
            Date date = null;
            date = inputFormat.parse(inputDateStr);
            String outputDateStr = outputFormat.format(date);
            edtExpenseDate.setText(outputDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        edtExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtExpenseDate.setText("");
                showFromDatePicker();
            }
        });
        edtExpenseDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                CommonUtils.hideSoftKeyboard(mActivity);
                if (hasFocus) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtExpenseDate.setText("");
                    showFromDatePicker();
                }
            }
        });
        cardExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtExpenseDate.setText("");
                showFromDatePicker();
            }
        });
    }

    /**
     * The picker opens on today's date. The DatePicker's zero-based month goes straight into
     * Calendar.set, which uses the same numbering, and dateFormatter turns the result into the
     * dd-MM-yyyy string kept in selectedExpenseDate.
     */
    private void showFromDatePicker() {
        final Calendar c = Calendar.getInstance();
        expenseDatePickerDialogue = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        expenseDate = newDate;
                        selectedExpenseDate = dateFormatter.format(newDate.getTime());

                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String inputDateStr = selectedExpenseDate;
                        try {
                            Date date = null;
                            date = inputFormat.parse(inputDateStr);
                            String outputDateStr = outputFormat.format(date);
                            edtExpenseDate.setText(selectedExpenseDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        expenseDatePickerDialogue.show();
    }

    /**
     * Same flow as the expense-date picker, but it writes chequeDate, selectedChequeDate and the
     * cheque-date field.
     */
    private void showExpenseChequeDatePicker() {
        final Calendar c = Calendar.getInstance();
        expenseChequeDatePickerDialogue = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        chequeDate = newDate;
                        selectedChequeDate = dateFormatter.format(newDate.getTime());

                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String inputDateStr = selectedChequeDate;
                        try {
                            Date date = null;
                            date = inputFormat.parse(inputDateStr);
                            String outputDateStr = outputFormat.format(date);
                            edtChequeDate.setText(selectedChequeDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        expenseChequeDatePickerDialogue.show();
    }

    /**
     * Web API Section started
     **/
    private void callWebServiceVendorNameList() {
        // With no connection it returns at once, without a progress dialog and without retrying.
        // The vendor list then stays empty.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();
                        // A null body, which Retrofit gives for non-2xx responses, ends the
                        // callback after the dialog has been hidden, with no message shown.
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseInstituteCompanyDataModel mResponseModel = response.body();
                        // Status 0 means success. Vendors are appended to the backing list, which
                        // assumes the list is still empty when this first succeeds.
                        if (mResponseModel.getStatus() == 0) {
                            arrayInstituteVendorModeList.addAll(mResponseModel.getVendors());
                            mAdapterVendorList.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())) {
                                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceVendorNameList(), mResponseModel.getStatus());
                        } else {
                            // Any other status shows the server's message as a toast.
                            CommonUtils.showToast(mResponseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Same request as the vendor load, but this one keeps only getCompanies() and notifies the
     * company adapter.
     */
    private void callWebServiceInstituteCompanyList() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseInstituteCompanyDataModel mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            arrayInstituteCompanyList.addAll(mResponseModel.getCompanies());
                            mAdapterCompanyList.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())){
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceInstituteCompanyList(), mResponseModel.getStatus());
                        } else {
                            CommonUtils.showToast(mResponseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Same request again, keeping getPayment_mode(). An expired token is refreshed and the load
     * retried; any other non-zero status only shows the server message.
     */
    private void callWebServicePaymentModeList() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseInstituteCompanyDataModel mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            arrayInstitutePaymentModeList.addAll(mResponseModel.getPayment_mode());
                            mAddPaymentModeAdapter.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServicePaymentModeList(), mResponseModel.getStatus());
                        } else {
                            CommonUtils.showToast(mResponseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Collection centers come from their own endpoint, keyed only by the institute id. Success
     * appends to arrayCollectionCenterList.
     */
    private void callWebServiceCollectionCenter() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getExpenseCollectionCenter(CommonUtils.GetData.getInstituteId())
                .enqueue(new Callback<ExpenseCollectionCenterModel>() {
                    @Override
                    public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseCollectionCenterModel mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            arrayCollectionCenterList.addAll(mResponseModel.getData());
                            mAddCollectionCenterAdapter.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())) {
                                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCollectionCenter(), mResponseModel.getStatus());
                        } else {
                            CommonUtils.showToast(mResponseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Loads categories for mCompanyId (create flow). The category list is cleared and refilled in
     * place. An empty result resets the label to the select_expense_category string. The
     * sub-category, account and institute lists are not changed here.
     */
    private void callWebServiceCompanyCategoryList() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getExpenseCategoryList(mCompanyId)
                .enqueue(new Callback<ExpenseCategoryListModel>() {
                    @Override
                    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseCategoryListModel mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            if (mResponseModel.getCategories().isEmpty()){
                                arrayCompanyCategories.clear();
                                txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                            } else {
                                arrayCompanyCategories.clear();
                                arrayCompanyCategories.addAll(mResponseModel.getCategories());
                            }
                            mAdapterCategoryList.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())){
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCompanyCategoryList(), mResponseModel.getStatus());
                        } else {
                            CommonUtils.showToast(mResponseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Loads categories for selectedCompanyId. The flag is passed to the token-refresh retry so
     * that a retried call keeps the same default-selection behaviour.
     */
    private void callWebServiceEditCompanyCategoryList(boolean isDefaultSelected) {
        Logger.d(TAG, "callWebServiceEditCompanyCategoryList:=== "+isDefaultSelected);
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getExpenseCategoryList(selectedCompanyId)
                .enqueue(new Callback<ExpenseCategoryListModel>() {
                    @Override
                    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        ExpenseCategoryListModel mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            if (mResponseModel.getCategories().isEmpty()){
                                arrayCompanyCategories.clear();
                                txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                            } else {
                                arrayCompanyCategories.clear();
                                arrayCompanyCategories.addAll(mResponseModel.getCategories());
                                for (int i=0;i<arrayCompanyCategories.size();i++){
                                    // Matching is case-insensitive and stops at the first match.
                                    // If selectedCategoryId is null, equalsIgnoreCase returns
                                    // false, so no sub-categories or accounts are added.
                                    if (arrayCompanyCategories.get(i).getId().equalsIgnoreCase(selectedCategoryId)){
                                        arrayCompanySubCategory.addAll(arrayCompanyCategories.get(i).getSubcategory());
                                        arrayAccountList.addAll(arrayCompanyCategories.get(i).getAccounts());
                                        break;
                                    }
                                }
                                // Default selection runs after the match, so the lists hold the
                                // prefilled category's data while the label and id switch to the
                                // first category. Example: with categories X (id 7) and Y (id 9)
                                // and a selectedCategoryId of "9", Y's sub-categories are loaded,
                                // then X is shown and selectedCategoryId becomes "7".
                                if (isDefaultSelected){
                                    if(arrayCompanyCategories.size()>0) {
                                        txtSelectExpenseCategory.setText(arrayCompanyCategories.get(0).getName());
                                        selectedCategoryId = arrayCompanyCategories.get(0).getId();
                                    }else {
                                        txtSelectExpenseCategory.setText("N/A");
                                    }

                                    // "N/A" labels stand in when the matched category has no
                                    // sub-categories or accounts. Validation does not treat them
                                    // as placeholders.
                                    if (arrayCompanySubCategory.size()==0) {
                                        txtSelectExpenseSubCategory.setText("N/A");
                                    }
                                    if(arrayAccountList.size()==0) {
                                        txtSelectAccountDetails.setText("N/A");

                                    }


                                }
                            }


                            // All three adapters are notified once, after the in-place list
                            // changes, whether or not the category list was empty.
                            mAdapterAccountList.notifyDataSetChanged();
                            mAdapterCategoryList.notifyDataSetChanged();
                            mAdapterSubCategoryList.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())){
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceEditCompanyCategoryList(isDefaultSelected), mResponseModel.getStatus());
                        } else {
                            CommonUtils.showToast(mResponseModel.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Utility Section started
     **/

    public boolean toggleArrow(View view) {
        // The current rotation decides the direction. At 0 the arrow turns to 180 and true means
        // expand; any other value turns it back to 0 and false means collapse. A second tap during
        // the 200 ms animation reads a rotation other than 0 and collapses.
        boolean flag = false;
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            flag = true;
        } else {
            view.animate().setDuration(200).rotation(0);
            flag = false;
        }
        return flag;
    }

    /**
     * Posting the scroll to the view's queue delays it until pending layout has run. The target
     * view's getBottom() is used as the vertical scroll position.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * The submit button chooses the validation path by tempIdForList. Both paths end in
     * callWebServiceSubmitExpense.
     */
    @OnClick(R.id.btnSubmitExpense)
    public void onViewClicked() {
        if(tempIdForList.isEmpty()){
            checkValidationMethod();

        }else {
            checkValidationMethodForUpdateExpense();

        }


    }
    /**
     * Checks run top to bottom, and the first failing one shows its toast and stops. Pickers count
     * as unset while their label still reads the placeholder, so these literals have to match the
     * texts the code and layout give those labels exactly.
     */
    private void checkValidationMethod() {
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(mContext, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(mContext, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(mContext, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(mContext, "Please Select Expense", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseInstitute.getText().equals("Select Institute")) {
            Toast.makeText(mContext, "Please Select Institute", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (selectedExpenseDate.isEmpty()) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        } else if (txtSelectCollectionCenter.getText().equals("Select Collection Center")) {
            Toast.makeText(mContext, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        } else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method")) {
            Toast.makeText(mContext, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        }
        else if (mSelectAccountId > 0) {
            if (selectedChequeDate.isEmpty()) {
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();
            } else {
                callWebServiceSubmitExpense();
            }
        } else
        {
            // A mode id of 0 or below skips the cheque and account checks and submits directly.
            callWebServiceSubmitExpense();
        }


    }

    /**
     * The amount is read first because the due-amount check below needs it. An empty field becomes
     * 0.0 and is then rejected by the explicit empty-amount check before the comparison.
     */
    private void checkValidationMethodForUpdateExpense() {
        String amountText = edtExpenseAmount.getEditableText().toString();
        finalDueAmount = amountText.isEmpty() ? 0.0 : Double.parseDouble(amountText);
        if (txtSelectInstituteVendor.getText().equals("Select Vendor")) {
            Toast.makeText(mContext, "Please Select Vendor", Toast.LENGTH_SHORT).show();
        } else if (txtSelectInstituteCompany.getText().equals("Select Institute Company")) {
            Toast.makeText(mContext, "Please Select Institute Company", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseCategory.getText().equals("Select Expense Category")) {
            Toast.makeText(mContext, "Please Select Expense Category", Toast.LENGTH_SHORT).show();
        } else if (txtSelectExpenseSubCategory.getText().equals("Select Expense")) {
            Toast.makeText(mContext, "Please Select Expense", Toast.LENGTH_SHORT).show();
        }
        else if (edtExpenseTitle.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Title", Toast.LENGTH_SHORT).show();
        } else if (selectedExpenseDate.isEmpty()) {
            Toast.makeText(mContext, "Please select date", Toast.LENGTH_SHORT).show();
        }
        else if (edtExpenseAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please Fill Amount", Toast.LENGTH_SHORT).show();
        } else if (txtSelectCollectionCenter.getText().equals("Select Collection Center")) {
            Toast.makeText(mContext, "Please Select Collection Center", Toast.LENGTH_SHORT).show();
        } else if (txtSelectPaymentMode.getText().toString().equals("Select Payment Method")) {
            Toast.makeText(mContext, "Please Select Payment Method", Toast.LENGTH_SHORT).show();
        } else if (finalDueAmount > dueAmount) {
            Toast.makeText(mContext, "Due amount should not be higher than expense amount", Toast.LENGTH_SHORT).show();
        } else if (mSelectedPaymentModeId > 0) {
            if (selectedChequeDate.isEmpty()) {
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();
            } else {
                callWebServiceSubmitExpense();
            }
        } else
        {
            callWebServiceSubmitExpense();
        }
    }

    /**
     * Sends one request with the selected* ids, accTempId, the date strings, the cheque number and
     * tempIdForList. Appending "" turns each Editable into a String. On status 0 it shows the
     * server message and closes the screen; on any other status it only shows the message.
     */
    private void callWebServiceSubmitExpense() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface()
                .getStoreExpenseFromDueVouchersList(CommonUtils.GetData.getInstituteUserId(),
                        CommonUtils.GetData.getInstituteId(),
                        selectedVendorId, edtExpenseTitle.getText() + "",
                        edtExpenseAmount.getText() + "", edtExpenseDescription.getText() + "",
                        selectedExpenseDate, selectedCategoryId, selectedSubCategoryId,
                        accTempId, selectedPaymentModeId,
                        selectedCenterId, edtChequeNum.getText() + "",
                        selectedChequeDate, tempIdForList)
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        GenericAPIResponse mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            Toast.makeText(mContext, mResponseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(mContext, mResponseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        // This callback hides the dialog on failure before passing the error to
                        // the shared failure handler.
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Builds the same payload as submit but sends it to the update endpoint. It adds a
     * token-refresh branch that replays the whole call after a new token is fetched.
     */
    private void callWebServiceUpdateExpense() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();

        ApiController.getAPIInterface()
                .getUpdateEditExpenseVouchersList(CommonUtils.GetData.getInstituteUserId(),
                        CommonUtils.GetData.getInstituteId(),
                        selectedVendorId, edtExpenseTitle.getText() + "",
                        edtExpenseAmount.getText() + "", edtExpenseDescription.getText() + "",
                        selectedExpenseDate, selectedCategoryId, selectedSubCategoryId,
                        accTempId, selectedPaymentModeId,
                        selectedCenterId, edtChequeNum.getText() + "",
                        selectedChequeDate, tempIdForList)
                .enqueue(new Callback<GenericAPIResponse>() {
                    @Override
                    public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                        hideProgressDialog();
                        if (response.body() == null) {
                            return;
                        }
                        GenericAPIResponse mResponseModel = response.body();
                        if (mResponseModel.getStatus() == 0) {
                            Toast.makeText(mContext, mResponseModel.getMsg(), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else if (Constant.checkJwtTokenStatus(mResponseModel.getStatus())) {
                                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceUpdateExpense(), mResponseModel.getStatus());
                        } else {
                            Toast.makeText(mContext, mResponseModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen straight away, without the confirmation that
        // the back key shows.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * super.onBackPressed is never called, so the back key only opens a confirmation. Yes sets
     * RESULT_CANCELED and finishes the activity; Cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(R.string.quit_title));
        alert.setMessage(getString(R.string.quit_msg));

        alert.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });
        alert.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        alert.create();
        alert.show();
    }
}
