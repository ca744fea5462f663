/*
 * Runs a form for creating or editing an expense voucher. The user picks vendor, company,
 * category, subcategory, institute, payment mode, account and collection center from collapsible
 * lists, fills in title, amount, description and dates, and the form is posted to the server. Two
 * sets of id fields exist: the m-prefixed ids with storedVendor and temp are written in add mode,
 * and the selected-prefixed ids with accTempId are written in edit mode. Whether tempIdForList is
 * empty decides which set every click handler writes and which request is sent. Vendors, companies
 * and payment modes load at start, categories load after a company is chosen, and collection
 * centers load after an institute is chosen; choosing a category refills the subcategory, account
 * and institute lists from that category's nested data.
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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mContext, mActivity, showProgressDialog and hideProgressDialog are used throughout but not
 * declared here, so they come from ParentAppCompatActivity.
 */
public class AddExpenseVoucherActivity extends ParentAppCompatActivity {

    /**
     * Log tag for the Logger.d calls that record the chosen company and category ids.
     */
    private static final String TAG = AddExpenseVoucherActivity.class.getName();

    /**
     * Every selector section below has the same six views: an arrow whose rotation marks the
     * section open or closed, a label that shows the current choice and is later compared with
     * placeholder text during validation, a card, a RecyclerView of choices, a NestedScrollView,
     * and the LinearLayout that expands and collapses.
     */
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.txtInstituteVendor)
    TextView txtInstituteVendor;
    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.rvSelectInstituteVendor)
    RecyclerView rvSelectInstituteVendor;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    /**
     * Company section. Picking a company here triggers the category request, so category choices
     * stay empty until a company is chosen.
     */
    @BindView(R.id.btnToggleInstituteCompany)
    ImageView btnToggleInstituteCompany;
    @BindView(R.id.txtInstituteCompany)
    TextView txtInstituteCompany;
    @BindView(R.id.txtSelectInstituteCompany)
    TextView txtSelectInstituteCompany;
    @BindView(R.id.cardSelectInstituteCompany)
    CardView cardSelectInstituteCompany;
    @BindView(R.id.rvSelectInstituteCompany)
    RecyclerView rvSelectInstituteCompany;
    @BindView(R.id.nestedSvInstituteCompany)
    NestedScrollView nestedSvInstituteCompany;
    @BindView(R.id.llExpandInstituteCompany)
    LinearLayout llExpandInstituteCompany;
    /**
     * Category section. Picking a category repopulates the subcategory, account and institute
     * lists from that category's nested data.
     */
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.txtExpenseCategory)
    TextView txtExpenseCategory;
    @BindView(R.id.txtSelectExpenseCategory)
    TextView txtSelectExpenseCategory;
    @BindView(R.id.cardSelectExpenseCategory)
    CardView cardSelectExpenseCategory;
    @BindView(R.id.rvSelectExpenseCategory)
    RecyclerView rvSelectExpenseCategory;
    @BindView(R.id.nestedSvExpenseCategory)
    NestedScrollView nestedSvExpenseCategory;
    @BindView(R.id.llExpandExpenseCategory)
    LinearLayout llExpandExpenseCategory;
    /**
     * Subcategory section. Its list is filled only from the chosen category, never by a request of
     * its own.
     */
    @BindView(R.id.btnToggleSubCategory)
    ImageView btnToggleSubCategory;
    @BindView(R.id.txtSelectExpenseSubCategory)
    TextView txtSelectExpenseSubCategory;
    @BindView(R.id.cardSelectExpenseSubCategory)
    CardView cardSelectExpenseSubCategory;
    @BindView(R.id.rvSelectExpenseSubCategory)
    RecyclerView rvSelectExpenseSubCategory;
    @BindView(R.id.nestedSvExpenseSubCategory)
    NestedScrollView nestedSvExpenseSubCategory;
    @BindView(R.id.llExpandExpenseSubCategory)
    LinearLayout llExpandExpenseSubCategory;
    /**
     * Institute section. A pick here starts the collection center request for that institute id.
     */
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.txtSelectExpenseInstitute)
    TextView txtSelectExpenseInstitute;
    @BindView(R.id.cardSelectExpenseInstitute)
    CardView cardSelectExpenseInstitute;
    @BindView(R.id.rvSelectExpenseInstitute)
    RecyclerView rvSelectExpenseInstitute;
    @BindView(R.id.nestedSvExpenseInstitute)
    NestedScrollView nestedSvExpenseInstitute;
    @BindView(R.id.llExpandExpenseInstitute)
    LinearLayout llExpandExpenseInstitute;
    /**
     * Payment mode section. The chosen mode id decides whether the cheque and account views are
     * shown and whether validation asks for them.
     */
    @BindView(R.id.btnTogglePaymentMode)
    ImageView btnTogglePaymentMode;
    @BindView(R.id.txtPaymentMode)
    TextView txtPaymentMode;
    @BindView(R.id.txtSelectPaymentMode)
    TextView txtSelectPaymentMode;
    @BindView(R.id.cardSelectPaymentMode)
    CardView cardSelectPaymentMode;
    @BindView(R.id.rvSelectPaymentMode)
    RecyclerView rvSelectPaymentMode;
    @BindView(R.id.nestedSvPaymentMode)
    NestedScrollView nestedSvPaymentMode;
    @BindView(R.id.llExpandPaymentMode)
    LinearLayout llExpandPaymentMode;
    /**
     * Account section. Its choices come from the selected category's accounts list.
     */
    @BindView(R.id.btnToggleAccountDetails)
    ImageView btnToggleAccountDetails;
    @BindView(R.id.txtSelectAccountDetails)
    TextView txtSelectAccountDetails;
    @BindView(R.id.cardSelectAccountDetails)
    CardView cardSelectAccountDetails;
    @BindView(R.id.rvSelectAccountDetails)
    RecyclerView rvSelectAccountDetails;
    @BindView(R.id.nestedSvAccount)
    NestedScrollView nestedSvAccount;
    @BindView(R.id.llExpandAccountDetails)
    LinearLayout llExpandAccountDetails;
    /**
     * Collection center section. Its label is reset to the prompt each time a new institute's
     * centers arrive.
     */
    @BindView(R.id.btnToggleCollectionCenter)
    ImageView btnToggleCollectionCenter;
    @BindView(R.id.txtSelectCollectionCenter)
    TextView txtSelectCollectionCenter;
    @BindView(R.id.cardSelectCollectionCenter)
    CardView cardSelectCollectionCenter;
    @BindView(R.id.rvSelectCollectionCenter)
    RecyclerView rvSelectCollectionCenter;
    @BindView(R.id.nestedSvCollectionCenter)
    NestedScrollView nestedSvCollectionCenter;
    @BindView(R.id.llExpandCollectionCenter)
    LinearLayout llExpandCollectionCenter;
    /**
     * Title, description and amount are read straight from these edit boxes when the request is
     * built; only title and amount are checked for emptiness.
     */
    @BindView(R.id.edtExpenseTitle)
    AppCompatEditText edtExpenseTitle;
    @BindView(R.id.txtExpenseTitle)
    TextView txtExpenseTitle;
    @BindView(R.id.cardExpenseTitle)
    CardView cardExpenseTitle;
    @BindView(R.id.edtExpenseDescription)
    AppCompatEditText edtExpenseDescription;
    @BindView(R.id.txtExpenseDescription)
    TextView txtExpenseDescription;
    @BindView(R.id.cardExpenseDescription)
    CardView cardExpenseDescription;
    @BindView(R.id.edtExpenseAmount)
    AppCompatEditText edtExpenseAmount;
    @BindView(R.id.txtExpenseAmount)
    TextView txtExpenseAmount;
    @BindView(R.id.cardExpenseAmount)
    CardView cardExpenseAmount;
    /**
     * The expense date box gets no keyboard input. Its value reaches the server through
     * selectedExpenseDate, not through this text.
     */
    @BindView(R.id.edtExpenseDate)
    AppCompatEditText edtExpenseDate;
    @BindView(R.id.txtExpenseDate)
    TextView txtExpenseDate;
    @BindView(R.id.llExpenseDate)
    LinearLayout llExpenseDate;
    @BindView(R.id.cardExpenseDate)
    CardView cardExpenseDate;
    /**
     * The cheque number is sent as typed, even when the cheque section is hidden.
     */
    @BindView(R.id.edtChequeNum)
    AppCompatEditText edtChequeNum;
    @BindView(R.id.txtChequeDDNum)
    TextView txtChequeDDNum;
    @BindView(R.id.cardExpenseChequeNum)
    CardView cardExpenseChequeNum;
    /**
     * The cheque date box, like the expense date box, is filled only from its date picker or from
     * the cheque_date extra.
     */
    @BindView(R.id.edtChequeDate)
    AppCompatEditText edtChequeDate;
    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;
    @BindView(R.id.cardExpenseChequeDate)
    CardView cardExpenseChequeDate;
    @BindView(R.id.btnSubmitExpense)
    Button btnSubmitExpense;
    @BindView(R.id.txtExpense)
    TextView txtExpense;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.txtInstitute)
    TextView txtInstitute;
    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;
    @BindView(R.id.txtExpenseOptional)
    TextView txtExpenseOptional;
    /**
     * Shown when the chosen payment mode id is above zero and hidden when it is zero.
     */
    @BindView(R.id.llChequeDetails)
    LinearLayout llChequeDetails;
    /**
     * Toggled together with llChequeDetails by the payment mode click handler.
     */
    @BindView(R.id.llSelectAccountDetails)
    LinearLayout llSelectAccountDetails;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Kept as fields only so the latest dialog is referenced; a new dialog is built on every open.
     */
    private DatePickerDialog expenseDatePickerDialogue;
    /**
     * Calendars of the last dates picked; the strings below are what the requests actually send.
     */
    private Calendar expenseDate, chequeDate;
    /**
     * Expense date as dd-MM-yyyy. An empty value means no date has been chosen, which both
     * validations reject. It is filled by the picker, or copied from the date extra in edit mode.
     */
    private String selectedExpenseDate = "";
    /**
     * Cheque date as dd-MM-yyyy. It is required by validation only when the payment mode id is
     * above zero, and is sent even when empty.
     */
    private String selectedChequeDate = "";
    /**
     * Formats picked dates for the requests. Locale.US keeps the digits ASCII whatever the device
     * locale is.
     */
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    /**
     * Generic list adapters.
     */
    private AdapterCompanyList mAdapterVendorList;
    private AdapterCompanyList mAdapterCategoryList;
    private AdapterCompanyList mAdapterInstituteList;
    private AdapterCompanyList mAddCollectionCenterAdapter;
    private AdapterCompanyList mAdapterSubCategoryList;
    private AdapterCompanyList mAdapterCompanyList;
    private AdapterCompanyList mAdapterAccountList;

    private AddExpenseSubCategoryAdapter mAddExpenseSubCategoryAdapter;
    /**
     * Backs the payment mode list. Its row holder type differs from the AdapterCompanyList rows.
     */
    private AddPaymentModeAdapter mAddPaymentModeAdapter;
    private AddAcountDetailAdapter mAddAccountDetailAdapter;
    private DatePickerDialog expenseChequeDatePickerDialogue;

    /**
     * Add-mode ids. The click handlers write these only while tempIdForList is empty, and
     * callWebServiceSubmitExpense sends them.
     */
    private String mCompanyId = "";
    private String mCategoryId = "";
    private String mSubCategoryId = "";
    private String mInstituteId = "";
    private String mAccountId = "";
    private String mCenterId = "";
    /**
     * Payment mode id as a string in add mode. It is sent in the payment mode position of the
     * store request.
     */
    String temp = "";
    /**
     * Add-mode payment mode id. A value above zero makes validation require a cheque date and an
     * account.
     */
    private int mSelectAccountId = 0;
    /**
     * Edit-mode payment mode id. It is set only when the user re-picks a mode on this screen; the
     * prefilled mode only sets selectedPaymentModeId.
     */
    private int mSelectedAccountIdFromEdit = 0;

    /**
     * Set when the id extra is present; the click and submit paths branch on tempIdForList
     * instead.
     */
    private boolean isEditScreenOpened = false;

    private String storedCompany = "";
    private String storedVendor = "";
    private String storedExpense = "";

    ArrayList<AddExpenseListModel> mAddExpenseList = new ArrayList<>();
    /**
     * The adapters hold these same list instances, so the lists are changed in place with clear
     * and addAll followed by a notify. Assigning a new list to a field would leave its adapter
     * showing stale data.
     */
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> arrayInstituteCompanyList = new ArrayList<>();

    private ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> arrayInstitutePaymentModeList = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> arrayInstituteVendorModeList = new ArrayList<>();

    /**
     * Each category carries its own subcategory, institute and account lists. These are copied
     * into the three lists below when a category is chosen.
     */
    private ArrayList<ExpenseCategoryListModel.CategoriesBean> arrayCompanyCategories = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> arrayCompanySubCategory = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> arrayInstituteList = new ArrayList<>();
    private List<ExpenseCategoryListModel.CategoriesBean.AccountsBean> arrayAccountList = new ArrayList<>();
    /**
     * Replaced on every collection center response for the chosen institute.
     */
    private List<ExpenseCollectionCenterModel.DataBean> arrayCollectionCenterList = new ArrayList<>();


    /**
     * Holds the due_amount extra when one is passed.
     */
    String tempVendorId = "";
    /**
     * Record id in edit mode. An empty value means add mode, and every click handler and
     * onViewClicked branch on it.
     */
    String tempIdForList = "";

    /**
     * Edit-mode ids, prefilled from intent extras and overwritten by picks on this screen.
     * callWebServiceUpdateExpense sends them.
     */
    String selectedVendorId = "";
    String selectedCompanyId = "";
    String selectedCategoryId = "";
    String selectedSubCategoryId = "";
    String selectedPaymentModeId = "";
    String selectedCenterId = "";
    /**
     * Account id in edit mode, taken from the account_id extra or from a later account pick.
     */
    String accTempId = "";
    String selectedInstituteId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense_voucher);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher));


        // Runs before any extras are read. The adapters and the first three list requests exist
        // before the edit prefill writes its labels over the placeholders.
        initialization();

        // Edit mode is entered only when the caller passes an id extra. That id becomes
        // tempIdForList and is sent as the record id on update.
        if (getIntent().getStringExtra("id") != null) {
            isEditScreenOpened = true;
            tempIdForList = getIntent().getStringExtra("id");

            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            edtExpenseAmount.setText(getIntent().getStringExtra("amount"));
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
            // Copies the prefilled date text into the field that validation and the update request
            // read, so an unchanged date passes without opening the picker.
            selectedExpenseDate = edtExpenseDate.getText().toString();
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            txtSelectExpenseInstitute.setText(getIntent().getStringExtra("institute"));
            // The paymentMode extra must be present in edit mode, because it is dereferenced
            // directly in the check below.
            selectedPaymentModeId = getIntent().getStringExtra("paymentMode");

            // A mode of "0" hides the cheque views; any other string shows them and restores the
            // cheque text from the extras.
            if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0))) {
                llChequeDetails.setVisibility(View.GONE);
            } else {
                llChequeDetails.setVisibility(View.VISIBLE);
                edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
                edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));
                selectedChequeDate = edtChequeDate.getText().toString();
            }

            txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));
            selectedVendorId = getIntent().getStringExtra("vendor_id");
            selectedCategoryId = getIntent().getStringExtra("category_id");
            selectedSubCategoryId = getIntent().getStringExtra("subcategory_id");
            selectedCenterId = getIntent().getStringExtra("center_id");
            accTempId = getIntent().getStringExtra("account_id");

            llExpandInstituteVendor.setVisibility(View.GONE);
            llExpandInstituteCompany.setVisibility(View.GONE);

            selectedCompanyId = getIntent().getStringExtra("company_id");
            // institute_id is read as an int extra and turned into a string. A missing extra gives
            // "0".
            selectedInstituteId = String.valueOf(getIntent().getIntExtra("institute_id", 0));

            // Passing false keeps the prefilled category label. The response only loads categories
            // and the subcategories matching selectedCategoryId.
            callWebServiceEditCompanyCategoryList(false);

            // Rebuilds five adapters over the same backing lists. The pending category response
            // notifies whichever adapter the field holds when it arrives. The click handlers read
            // tempIdForList at tap time, so they write the edit-mode ids.
            initSelectedVendorRecyclerView();
            initSelectedCompanyRecyclerView();
            initSelectedCategoryRecyclerView();
            initSelectedSubCategoryRecyclerView();
            initSelectedInstituteRecyclerView();

            btnSubmitExpense.setText(getResources().getString(R.string.update));

        } else {
            btnSubmitExpense.setText(getResources().getString(R.string.submit));
        }

        /**
         * from due amount
         */
        if (getIntent().hasExtra("due_amount")) {
            // The due_amount path prefills the same labels as edit mode but sets no ids and leaves
            // tempIdForList untouched. Submission therefore still takes the add-mode path.
            tempVendorId = getIntent().getStringExtra("due_amount");

            txtSelectInstituteVendor.setText(getIntent().getStringExtra("vendor"));
            txtSelectInstituteCompany.setText(getIntent().getStringExtra("companyName"));
            txtSelectExpenseCategory.setText(getIntent().getStringExtra("category"));
            txtSelectExpenseSubCategory.setText(getIntent().getStringExtra("subCategory"));
            edtExpenseTitle.setText(getIntent().getStringExtra("title"));
            edtExpenseDescription.setText(getIntent().getStringExtra("description"));
            edtExpenseAmount.setText(getIntent().getStringExtra("amount"));
            edtExpenseDate.setText(getIntent().getStringExtra("date"));
            txtSelectCollectionCenter.setText(getIntent().getStringExtra("collectionCenter"));
            txtSelectAccountDetails.setText(getIntent().getStringExtra("account"));
            txtSelectPaymentMode.setText(getIntent().getStringExtra("paymentType"));

            // Like the edit path, this needs the paymentMode extra to be present.
            if (getIntent().getStringExtra("paymentMode").equalsIgnoreCase(String.valueOf(0))) {
                llChequeDetails.setVisibility(View.GONE);
            } else {
                llChequeDetails.setVisibility(View.VISIBLE);
                edtChequeDate.setText(getIntent().getStringExtra("cheque_date"));
                edtChequeNum.setText(getIntent().getStringExtra("cheque_no"));

            }

            llExpandInstituteVendor.setVisibility(View.GONE);
            llExpandInstituteCompany.setVisibility(View.GONE);

            btnSubmitExpense.setText(getResources().getString(R.string.update));

        } else if (!isEditScreenOpened) {
            // This if/else runs after the edit-mode block, so it sets the label only outside edit
            // mode.
            btnSubmitExpense.setText(getResources().getString(R.string.submit));
        }

    }


    /**
     * The order is toggles, then adapters, then date fields, then requests. The adapters must
     * exist before any response callback calls notifyDataSetChanged on them.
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
        // All three calls hit the same endpoint with the same ids. Each one copies a different
        // part of the response: vendors, companies or payment modes.
        callWebServiceVendorNameList();
        callWebServiceInstituteCompanyList();
        callWebServicePaymentModeList();
    }

    private void initChequeDate() {
        // TYPE_NULL blocks typing, so the date can only come from the picker.
        edtChequeDate.setInputType(InputType.TYPE_NULL);
        edtChequeDate.clearFocus();

        // selectedChequeDate is still empty when this runs, so parse throws ParseException, which
        // is caught and printed, and the box text stays as it is.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            DateFormat outputFormat1 = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = outputFormat1.format(simpleDateFormat.parse(selectedChequeDate));
            edtChequeDate.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Every entry point clears the text before opening the picker. Dismissing the picker
        // without choosing leaves the box empty while selectedChequeDate keeps its previous value.
        edtChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtChequeDate.setText("");
                showExpenseChequeDatePicker();


            }
        });

        // A focusable EditText often takes focus on the first tap without firing onClick, so
        // gaining focus opens the picker as well.
        edtChequeDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isCardOpen) {
                CommonUtils.hideSoftKeyboard(mActivity);

                if (isCardOpen) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtChequeDate.setText("");
                    showExpenseChequeDatePicker();
                }
            }
        });

        // Taps on the surrounding card open the same picker.
        cardExpenseChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtChequeDate.setText("");
                showExpenseChequeDatePicker();

            }
        });

    }

    private void initVendorExpandCard() {
        // Starting GONE matches the arrow's initial rotation of 0, which toggleArrow reads as
        // closed.
        llExpandInstituteVendor.setVisibility(View.GONE);

        btnToggleInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));

        txtSelectInstituteVendor.setOnClickListener(view -> {
            toggleExpenseVendor(btnToggleInstituteVendor);
        });
    }

    /**
     * Expands when toggleArrow reports a move to open. The scroll waits for the animation's
     * onFinish so the target's bottom is measured at its final height.
     */
    private void toggleExpenseVendor(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }
    }

    private void initCompanyExpandCard() {
        // Starts collapsed so the arrow state and the visibility agree on the first toggle.
        llExpandInstituteCompany.setVisibility(View.GONE);

        btnToggleInstituteCompany.setOnClickListener(view -> toggleExpenseCompanySection(btnToggleInstituteCompany));
        txtSelectInstituteCompany.setOnClickListener(view -> {
            toggleExpenseCompanySection(btnToggleInstituteCompany);
        });
    }

    /**
     * Same expand-then-scroll pattern as the vendor section, applied to the company list.
     */
    private void toggleExpenseCompanySection(View view) {
        if (toggleArrow(view)) {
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

    private void initCategoryExpandCard() {
        // Starts collapsed. The category list is empty until a company has been chosen.
        llExpandExpenseCategory.setVisibility(View.GONE);

        btnToggleCategory.setOnClickListener(view -> toggleExpenseCategorySection(btnToggleCategory));
        txtSelectExpenseCategory.setOnClickListener(view -> {
            toggleExpenseCategorySection(btnToggleCategory);
        });
    }

    /**
     * The lambda is the AnimListener's onFinish, so the scroll runs after expansion ends.
     */
    private void toggleExpenseCategorySection(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(llExpandExpenseCategory, () -> nestedScrollTo(nestedSvExpenseCategory, llExpandExpenseCategory));
        } else {
            ViewAnimation.collapse(llExpandExpenseCategory);
        }
    }

    private void initSubCategoryExpandCard() {
        // Starts collapsed. Both the arrow and the label toggle the same section.
        llExpandExpenseSubCategory.setVisibility(View.GONE);

        btnToggleSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpenseSubCategorySection(btnToggleSubCategory);
            }
        });

        txtSelectExpenseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpenseSubCategorySection(btnToggleSubCategory);
            }
        });
    }

    /**
     * Scrolls the subcategory's own NestedScrollView once the expansion finishes.
     */
    private void toggleExpenseSubCategorySection(View view) {
        if (toggleArrow(view)) {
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

    private void initInstituteExpandCard() {
        // Starts collapsed. Institutes appear only after a category pick.
        llExpandExpenseInstitute.setVisibility(View.GONE);

        btnToggleInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpenseInstituteSection(btnToggleInstitute);
            }
        });

        txtSelectExpenseInstitute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleExpenseInstituteSection(btnToggleInstitute);
            }
        });
    }

    /**
     * Opens or closes the institute list, depending on the arrow's rotation at tap time.
     */
    private void toggleExpenseInstituteSection(View view) {
        if (toggleArrow(view)) {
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

    private void initAddPaymentExpandCard() {
        // Starts collapsed. The payment modes are loaded at start by
        // callWebServicePaymentModeList.
        llExpandPaymentMode.setVisibility(View.GONE);

        btnTogglePaymentMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAddPaymentSection(btnTogglePaymentMode);
            }
        });

        txtSelectPaymentMode.setOnClickListener(view -> toggleAddPaymentSection(btnTogglePaymentMode));
    }

    /**
     * Opens or closes the payment mode list.
     */
    private void toggleAddPaymentSection(View view) {
        if (toggleArrow(view)) {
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

    private void initAddAccountExpandCard() {
        // Starts collapsed. Account rows come from the chosen category.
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
     * Opens or closes the account list and scrolls nestedSvAccount once it is open.
     */
    private void toggleAddAccountSection(View view) {
        if (toggleArrow(view)) {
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

    private void initAddCollectionCenterExpandCard() {
        // Starts collapsed. The centers arrive only after an institute pick.
        llExpandCollectionCenter.setVisibility(View.GONE);

        btnToggleCollectionCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAddCollectionCenterSection(btnToggleCollectionCenter);
            }
        });

        txtSelectCollectionCenter.setOnClickListener(view -> {
            toggleAddCollectionCenterSection(btnToggleCollectionCenter);
        });
    }

    /**
     * Opens or closes the collection center list.
     */
    private void toggleAddCollectionCenterSection(View view) {
        if (toggleArrow(view)) {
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

    private void initSelectedVendorRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteVendor.setLayoutManager(layoutManager);
        // position is the row index captured at bind time and is used to look up the id. In add
        // mode the id goes to storedVendor, which the store request sends; in edit mode it goes to
        // selectedVendorId.
        mAdapterVendorList = new AdapterCompanyList<>(mContext, arrayInstituteVendorModeList, new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.VendorsBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.VendorsBean> viewHolder, final ExpenseInstituteCompanyDataModel.VendorsBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAdapterVendorList.notifyDataSetChanged();
                        txtSelectInstituteVendor.setText(item.getName());
                        if (tempIdForList.isEmpty()) {
                            storedVendor = arrayInstituteVendorModeList.get(position).getId();
                        } else {
                            selectedVendorId = arrayInstituteVendorModeList.get(position).getId();
                        }
                        // After 300 ms the arrow's click is simulated, so the section closes along
                        // the same path as a user tap, rotating the arrow back to 0.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectInstituteCompany.setLayoutManager(layoutManager);
        mAdapterCompanyList = new AdapterCompanyList<>(mContext, arrayInstituteCompanyList, new AdapterCompanyList.ViewHolderBinder<ExpenseInstituteCompanyDataModel.CompaniesBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseInstituteCompanyDataModel.CompaniesBean> viewHolder, final ExpenseInstituteCompanyDataModel.CompaniesBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In add mode a company pick stores mCompanyId and fetches its categories.
                        // In edit mode it stores selectedCompanyId and fetches with
                        // isDefaultSelected true, so the first category becomes the current
                        // choice.
                        if (tempIdForList.isEmpty()) {
                            mAdapterCompanyList.notifyDataSetChanged();
                            txtSelectInstituteCompany.setText(item.getName());
                            mCompanyId = arrayInstituteCompanyList.get(position).getId();

                            callWebServiceCompanyCategoryList();
                            Logger.d(TAG, "onClick Getting Company Id: " + mCompanyId);
                        } else {
                            mAdapterCompanyList.notifyDataSetChanged();
                            txtSelectInstituteCompany.setText(item.getName());
                            selectedCompanyId = arrayInstituteCompanyList.get(position).getId();

                            callWebServiceEditCompanyCategoryList(true);

                            Logger.d(TAG, "onClick Getting Company Id: " + selectedCompanyId);
                        }
                        // The delay lets the row tap finish before the section collapses under it.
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseCategory.setLayoutManager(layoutManager);
        mAdapterCategoryList = new AdapterCompanyList<>(mContext, arrayCompanyCategories, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean> viewHolder, final ExpenseCategoryListModel.CategoriesBean item, final int position) {

                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both branches copy the chosen category's subcategories, accounts and
                        // institutes into the shared lists in place. They differ only in which
                        // category id field they write.
                        if (tempIdForList.isEmpty()) {
                            txtSelectExpenseCategory.setText(item.getName());
                            mCategoryId = arrayCompanyCategories.get(position).getId();
                            // clear then addAll keeps the same list instance that
                            // mAdapterSubCategoryList was built on.
                            arrayCompanySubCategory.clear();
                            arrayCompanySubCategory.addAll(arrayCompanyCategories.get(position).getSubcategory());
                            mAdapterSubCategoryList.notifyDataSetChanged();

                            arrayAccountList.clear();
                            arrayAccountList.addAll(arrayCompanyCategories.get(position).getAccounts());
                            mAdapterAccountList.notifyDataSetChanged();

                            /**
                             * Get Institutes on the Basis of Category Id
                             */

                            arrayInstituteList.clear();
                            arrayInstituteList.addAll(arrayCompanyCategories.get(position).getInstitutes());
                            mAdapterInstituteList.notifyDataSetChanged();

                        } else {
                            txtSelectExpenseCategory.setText(item.getName());
                            selectedCategoryId = arrayCompanyCategories.get(position).getId();
                            arrayCompanySubCategory.clear();
                            arrayCompanySubCategory.addAll(arrayCompanyCategories.get(position).getSubcategory());
                            mAdapterSubCategoryList.notifyDataSetChanged();

                            arrayAccountList.clear();
                            arrayAccountList.addAll(arrayCompanyCategories.get(position).getAccounts());
                            mAdapterAccountList.notifyDataSetChanged();

                            arrayInstituteList.clear();
                            arrayInstituteList.addAll(arrayCompanyCategories.get(position).getInstitutes());
                            mAdapterInstituteList.notifyDataSetChanged();
                        }

                        // Shows N/A when the chosen category has no subcategories.
                        if (arrayCompanySubCategory.size() == 0) {
                            txtSelectExpenseSubCategory.setText("N/A");
                        }

                        // In add mode the first subcategory and the first account become the
                        // defaults. Example: subcategories [A, B] show A, and A's id goes to
                        // mSubCategoryId; an empty list shows N/A with mSubCategoryId "0". With no
                        // accounts, mAccountId keeps its earlier value.
                        if (tempIdForList.isEmpty()) {
                            if (arrayCompanySubCategory.size() > 0) {
                                txtSelectExpenseSubCategory.setText(arrayCompanySubCategory.get(0).getName());
                                // The tag mirrors the chosen id on the label; the requests read
                                // the id fields, not this tag.
                                txtSelectExpenseSubCategory.setTag(arrayCompanySubCategory.get(0).getId());
                                mSubCategoryId = arrayCompanySubCategory.get(0).getId();
                            } else {
                                txtSelectExpenseSubCategory.setText("N/A");
                                mSubCategoryId = "0";
                            }

                            if (arrayAccountList.size() > 0) {
                                txtSelectAccountDetails.setText(arrayAccountList.get(0).getName());
                                txtSelectAccountDetails.setTag(arrayAccountList.get(0).getId());
                                mAccountId = arrayAccountList.get(0).getId();
                            }

                            Logger.d(TAG, "onClick Getting CategoryId: " + mCategoryId);
                        } else {
                            // In edit mode the first subcategory, account and institute are
                            // preselected. An empty subcategory list sets selectedSubCategoryId
                            // to "0"; an empty institute list puts the institute back to its
                            // prompt.
                            if (arrayCompanySubCategory.size() > 0) {
                                txtSelectExpenseSubCategory.setText(arrayCompanySubCategory.get(0).getName());
                                txtSelectExpenseSubCategory.setTag(arrayCompanySubCategory.get(0).getId());
                                selectedSubCategoryId = arrayCompanySubCategory.get(0).getId();
                            } else {
                                selectedSubCategoryId = "0";
                            }

                            if (arrayAccountList.size() > 0) {
                                txtSelectAccountDetails.setText(arrayAccountList.get(0).getName());
                                txtSelectAccountDetails.setTag(arrayAccountList.get(0).getId());
                                accTempId = arrayAccountList.get(0).getId();
                            }

                            Logger.d(TAG, "onClick Getting CategoryId When Editable:" + selectedCategoryId);

                            if (arrayInstituteList.size() > 0) {
                                txtSelectExpenseInstitute.setText(arrayInstituteList.get(0).getName());
                                txtSelectExpenseInstitute.setTag(arrayInstituteList.get(0).getId());
                                // Institute ids are numeric in the model, so they are stored as
                                // strings to match the request parameters.
                                selectedInstituteId = String.valueOf(arrayInstituteList.get(0).getId());
                            } else {
                                txtSelectExpenseInstitute.setText("Select Institute");
                                selectedInstituteId = "";
                            }
                        }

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseSubCategory.setLayoutManager(layoutManager);
        mAdapterSubCategoryList = new AdapterCompanyList<>(mContext, arrayCompanySubCategory, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.SubcategoryBean> viewHolder, final ExpenseCategoryListModel.CategoriesBean.SubcategoryBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes mSubCategoryId in add mode or selectedSubCategoryId in edit mode,
                        // then closes the list after 300 ms.
                        if (tempIdForList.isEmpty()) {
                            mAdapterSubCategoryList.notifyDataSetChanged();
                            txtSelectExpenseSubCategory.setText(item.getName());
                            mSubCategoryId = arrayCompanySubCategory.get(position).getId();
                        } else {
                            mAdapterSubCategoryList.notifyDataSetChanged();
                            txtSelectExpenseSubCategory.setText(item.getName());
                            selectedSubCategoryId = arrayCompanySubCategory.get(position).getId();
                        }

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectExpenseInstitute.setLayoutManager(layoutManager);
        mAdapterInstituteList = new AdapterCompanyList<>(mContext, arrayInstituteList, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> viewHolder, final ExpenseCategoryListModel.CategoriesBean.InstitutesBean item, final int position) {

                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An institute pick stores the id and requests that institute's collection
                        // centers. The add path reads mInstituteId; the edit path reads
                        // selectedInstituteId.
                        if (tempIdForList.isEmpty()) {
                            mAdapterInstituteList.notifyDataSetChanged();
                            txtSelectExpenseInstitute.setText(item.getName());
                            mInstituteId = String.valueOf(arrayInstituteList.get(position).getId());

                            /**
                             * Web Api calling for the Get Collection Center
                             */
                            callWebServiceCollectionCenter();
                        } else {
                            mAdapterInstituteList.notifyDataSetChanged();
                            txtSelectExpenseInstitute.setText(item.getName());
                            selectedInstituteId = String.valueOf(arrayInstituteList.get(position).getId());

                            callWebServiceCollectionCenterFromEdit();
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

    private void initAddPaymentRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectPaymentMode.setLayoutManager(layoutManager);
        // Payment mode rows use their own adapter and holder type, but the click flow matches the
        // other sections.
        mAddPaymentModeAdapter = new AddPaymentModeAdapter<>(mContext, arrayInstitutePaymentModeList,
                new AddPaymentModeAdapter.ViewHolderBinder<ExpenseInstituteCompanyDataModel.PaymentModeBean>() {
                    @Override
                    public void bind(AddPaymentModeAdapter.PaymentViewHolder<ExpenseInstituteCompanyDataModel.PaymentModeBean> viewHolder, final ExpenseInstituteCompanyDataModel.PaymentModeBean item, final int position) {
                        viewHolder.txtTitle.setText(item.getName());
                        viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An id of 0 hides the cheque and account views, and an id above 0
                                // shows them. A negative id matches neither check and leaves both
                                // visibilities unchanged.
                                if (tempIdForList.isEmpty()) {
                                    mAddPaymentModeAdapter.notifyDataSetChanged();
                                    txtSelectPaymentMode.setText(item.getName());
                                    mSelectAccountId = arrayInstitutePaymentModeList.get(position).getId();
                                    // Kept as a string because the store request takes the payment
                                    // mode as text.
                                    temp = String.valueOf(mSelectAccountId);
                                    if (mSelectAccountId == 0) {
                                        llChequeDetails.setVisibility(View.GONE);
                                        llSelectAccountDetails.setVisibility(View.GONE);
                                    }
                                    if (mSelectAccountId > 0) {
                                        llChequeDetails.setVisibility(View.VISIBLE);
                                        llSelectAccountDetails.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    mAddPaymentModeAdapter.notifyDataSetChanged();
                                    txtSelectPaymentMode.setText(item.getName());
                                    mSelectedAccountIdFromEdit = arrayInstitutePaymentModeList.get(position).getId();
                                    // Edit mode keeps both forms: the int for the validation check
                                    // and the string for the update request.
                                    selectedPaymentModeId = String.valueOf(mSelectedAccountIdFromEdit);
                                    if (mSelectedAccountIdFromEdit == 0) {
                                        llChequeDetails.setVisibility(View.GONE);
                                        llSelectAccountDetails.setVisibility(View.GONE);
                                    }
                                    if (mSelectedAccountIdFromEdit > 0) {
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

    private void initAddAccountRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectAccountDetails.setLayoutManager(layoutManager);
        mAdapterAccountList = new AdapterCompanyList<>(mContext, arrayAccountList, new AdapterCompanyList.ViewHolderBinder<ExpenseCategoryListModel.CategoriesBean.AccountsBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCategoryListModel.CategoriesBean.AccountsBean> viewHolder, final ExpenseCategoryListModel.CategoriesBean.AccountsBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Writes mAccountId in add mode or accTempId in edit mode, then closes the
                        // list after 300 ms.
                        if (tempIdForList.isEmpty()) {
                            mAdapterAccountList.notifyDataSetChanged();
                            txtSelectAccountDetails.setText(item.getName());
                            mAccountId = arrayAccountList.get(position).getId();
                        } else {
                            mAdapterAccountList.notifyDataSetChanged();
                            txtSelectAccountDetails.setText(item.getName());
                            accTempId = arrayAccountList.get(position).getId();
                        }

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvSelectCollectionCenter.setLayoutManager(layoutManager);
        mAddCollectionCenterAdapter = new AdapterCompanyList<>(mContext, arrayCollectionCenterList, new AdapterCompanyList.ViewHolderBinder<ExpenseCollectionCenterModel.DataBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<ExpenseCollectionCenterModel.DataBean> viewHolder, final ExpenseCollectionCenterModel.DataBean item, final int position) {
                viewHolder.txtTitle.setText(item.getName());
                viewHolder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The size check guards the lookup by position. The label falls back to
                        // N/A when the list holds nothing.
                        if (tempIdForList.isEmpty()) {
                            if (arrayCollectionCenterList.size() > 0) {
                                mAddCollectionCenterAdapter.notifyDataSetChanged();
                                txtSelectCollectionCenter.setText(item.getName());
                                // Center ids are numeric in the model, so they are stored as
                                // strings for the request.
                                mCenterId = String.valueOf(arrayCollectionCenterList.get(position).getId());
                            } else {
                                txtSelectCollectionCenter.setText("N/A");
                            }
                        } else {
                            if (arrayCollectionCenterList.size() > 0) {
                                mAddCollectionCenterAdapter.notifyDataSetChanged();
                                txtSelectCollectionCenter.setText(item.getName());
                                selectedCenterId = String.valueOf(arrayCollectionCenterList.get(position).getId());
                            } else {
                                txtSelectCollectionCenter.setText("N/A");
                            }
                        }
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

    private void initExpenseDate() {
        // TYPE_NULL keeps the keyboard away, so the date comes only from the picker.
        edtExpenseDate.setInputType(InputType.TYPE_NULL);
        edtExpenseDate.clearFocus();

        // initialization calls this before onCreate reads the date extra, so selectedExpenseDate
        // is empty here. The parse then throws, the exception is caught, and the box stays blank
        // until the prefill.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        try {
            DateFormat outputFormat1 = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = outputFormat1.format(simpleDateFormat.parse(selectedExpenseDate));
            edtExpenseDate.setText(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Clearing the text before the picker opens means a dismissed picker leaves the box empty,
        // while selectedExpenseDate keeps its last value.
        edtExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtExpenseDate.setText("");
                showFromDatePicker();


            }
        });

        // Covers the first tap, which can give the field focus without delivering onClick.
        edtExpenseDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isCardOpen) {
                CommonUtils.hideSoftKeyboard(mActivity);

                if (isCardOpen) {
                    CommonUtils.hideSoftKeyboard(mActivity);
                    edtExpenseDate.setText("");
                    showFromDatePicker();
                }
            }
        });

        // A tap anywhere on the card opens the same picker.
        cardExpenseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideSoftKeyboard(mActivity);
                edtExpenseDate.setText("");
                showFromDatePicker();

            }
        });

    }

    private void showFromDatePicker() {
        // The picker always opens on today's date, not on the date already chosen.
        Calendar newCalendar = Calendar.getInstance();
        expenseDatePickerDialogue = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Calendar months start at zero. For example, day 5 with monthOfYear 2 formats as
                // 05-03 followed by the four-digit year.
                newDate.set(year, monthOfYear, dayOfMonth);
                expenseDate = newDate;
                // This dd-MM-yyyy string is the value validation checks and the request sends.
                selectedExpenseDate = dateFormatter.format(newDate.getTime());
                // The string is parsed with a yyyy-MM-dd pattern and the formatted result is
                // discarded. The box text is set only when that parse does not throw.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    DateFormat outputFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                    outputFormat1.format(simpleDateFormat.parse(selectedExpenseDate));
                    edtExpenseDate.setText(selectedExpenseDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        // Each open builds a new dialog, replacing the previous reference.
        expenseDatePickerDialogue.show();
    }

    private void showExpenseChequeDatePicker() {
        // Opens on today's date and writes the pick into chequeDate and selectedChequeDate.
        Calendar newCalendar = Calendar.getInstance();
        expenseChequeDatePickerDialogue = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                chequeDate = newDate;
                // Same dd-MM-yyyy form as the expense date, so both reach the server in one
                // format.
                selectedChequeDate = dateFormatter.format(newDate.getTime());
                // As in the expense picker, the text is set only when this yyyy-MM-dd parse does
                // not throw; the formatted value is unused.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                try {
                    DateFormat outputFormat1 = new SimpleDateFormat("dd-MM-yyyy");
                    outputFormat1.format(simpleDateFormat.parse(selectedChequeDate));
                    edtChequeDate.setText(selectedChequeDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));


        expenseChequeDatePickerDialogue.show();
    }

    private void callWebServiceVendorNameList() {
        // When offline it returns silently, with no progress dialog and no message.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> call = ApiController.getAPIInterface().getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId());

        call.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                // Retrofit returns a null body for responses it could not treat as successful.
                // This path returns after hiding the dialog and shows nothing.
                if (response.body() == null) {
                    return;
                }

                ExpenseInstituteCompanyDataModel model = response.body();

                // A status of 0 means success. Vendors are appended to the existing list without
                // clearing it first.
                if (model.getStatus() == 0) {

                    arrayInstituteVendorModeList.addAll(model.getVendors());
                    mAdapterVendorList.notifyDataSetChanged();

                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // For token-related statuses the token is refreshed and this same request is
                    // run again through the callback.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceVendorNameList(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                // The failure path hands the throwable to the shared failure procedure.
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    /**
     * Uses the same endpoint as the vendor call. Only the companies part of the response is used
     * here.
     */
    private void callWebServiceInstituteCompanyList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> call = ApiController.getAPIInterface().getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId());

        call.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseInstituteCompanyDataModel model = response.body();

                if (model.getStatus() == 0) {

                    // Appended without clearing, and mAdapterCompanyList is the adapter that
                    // backs the company list.
                    arrayInstituteCompanyList.addAll(model.getCompanies());
                    mAdapterCompanyList.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceInstituteCompanyList(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Uses the same endpoint again, this time for its payment mode part.
     */
    private void callWebServicePaymentModeList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseInstituteCompanyDataModel> call = ApiController.getAPIInterface().getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId());

        call.enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
            @Override
            public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseInstituteCompanyDataModel model = response.body();

                if (model.getStatus() == 0) {
                    // Appended; these rows feed the cheque and account visibility logic in
                    // initAddPaymentRecyclerView.
                    arrayInstitutePaymentModeList.addAll(model.getPayment_mode());
                    mAddPaymentModeAdapter.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServicePaymentModeList(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Loads collection centers for mInstituteId, the add-mode institute.
     */
    private void callWebServiceCollectionCenter() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseCollectionCenterModel> call = ApiController.getAPIInterface().getExpenseCollectionCenter(mInstituteId);

        call.enqueue(new Callback<ExpenseCollectionCenterModel>() {
            @Override
            public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseCollectionCenterModel model = response.body();

                if (model.getStatus() == 0) {
                    // Both branches reset the label to the prompt and replace the list, so a
                    // center from a previous institute is no longer shown. An empty result leaves
                    // the list empty.
                    if (model.getData().isEmpty()) {
                        arrayCollectionCenterList.clear();
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);
                    } else {
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);
                        arrayCollectionCenterList.clear();
                        arrayCollectionCenterList.addAll(model.getData());
                    }
                    mAddCollectionCenterAdapter.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCollectionCenter(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    /**
     * The edit-mode twin of callWebServiceCollectionCenter. It sends selectedInstituteId instead.
     */
    private void callWebServiceCollectionCenterFromEdit() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseCollectionCenterModel> call = ApiController.getAPIInterface().getExpenseCollectionCenter(selectedInstituteId);

        call.enqueue(new Callback<ExpenseCollectionCenterModel>() {
            @Override
            public void onResponse(Call<ExpenseCollectionCenterModel> call, Response<ExpenseCollectionCenterModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseCollectionCenterModel model = response.body();

                if (model.getStatus() == 0) {
                    // Same handling as the add path: the label goes back to the prompt and the
                    // list is replaced in place.
                    if (model.getData().isEmpty()) {
                        arrayCollectionCenterList.clear();
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);
                    } else {
                        txtSelectCollectionCenter.setText(R.string.select_collection_center);
                        arrayCollectionCenterList.clear();
                        arrayCollectionCenterList.addAll(model.getData());
                    }
                    mAddCollectionCenterAdapter.notifyDataSetChanged();


                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCollectionCenterFromEdit(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseCollectionCenterModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    /**
     * Fetches categories for mCompanyId, the add-mode company.
     */
    private void callWebServiceCompanyCategoryList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseCategoryListModel> call = ApiController.getAPIInterface().getExpenseCategoryList(mCompanyId);

        call.enqueue(new Callback<ExpenseCategoryListModel>() {
            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseCategoryListModel model = response.body();

                if (model.getStatus() == 0) {
                    // An empty result clears the list and shows the category prompt. A non-empty
                    // one also resets the subcategory label to its prompt so a stale choice is not
                    // shown.
                    if (model.getCategories().isEmpty()) {
                        arrayCompanyCategories.clear();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));

                    } else {
                        txtSelectExpenseCategory.setText(R.string.select_expense_category);
                        txtSelectExpenseSubCategory.setText(R.string.select_expense);
                        arrayCompanyCategories.clear();
                        arrayCompanyCategories.addAll(model.getCategories());
                    }
                    mAdapterCategoryList.notifyDataSetChanged();

                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCompanyCategoryList(), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);

            }
        });


    }

    /**
     * Fetches categories for selectedCompanyId. isDefaultSelected is false for the onCreate
     * prefill, which keeps the labels from the extras. It is true after a company re-pick, which
     * selects the first category.
     */
    private void callWebServiceEditCompanyCategoryList(final boolean isDefaultSelected) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        Call<ExpenseCategoryListModel> call = ApiController.getAPIInterface().getExpenseCategoryList(selectedCompanyId);

        call.enqueue(new Callback<ExpenseCategoryListModel>() {
            @Override
            public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                ExpenseCategoryListModel model = response.body();

                if (model.getStatus() == 0) {
                    if (!model.getCategories().isEmpty()) {
                        arrayCompanyCategories.clear();
                        arrayCompanyCategories.addAll(model.getCategories());

                        // The first category whose id matches selectedCategoryId
                        // case-insensitively supplies its subcategories. They replace the previous
                        // ones, and with no match the list stays empty.
                        arrayCompanySubCategory.clear();
                        for (int i = 0; i < arrayCompanyCategories.size(); i++) {
                            if (arrayCompanyCategories.get(i).getId().equalsIgnoreCase(selectedCategoryId)) {
                                arrayCompanySubCategory.addAll(arrayCompanyCategories.get(i).getSubcategory());
                                break;
                            }

                        }

                        // With a default requested, the first category's name and id become
                        // current, and empty subcategory or account lists show N/A.
                        if (isDefaultSelected) {
                            if (arrayCompanyCategories.size() > 0) {
                                txtSelectExpenseCategory.setText(arrayCompanyCategories.get(0).getName());
                                selectedCategoryId = arrayCompanyCategories.get(0).getId();
                                arrayCompanySubCategory.clear();
                                arrayCompanySubCategory.addAll(arrayCompanyCategories.get(0).getSubcategory());
                            } else {
                                txtSelectExpenseCategory.setText("N/A");
                            }

                            if (arrayCompanySubCategory.size() == 0) {
                                txtSelectExpenseSubCategory.setText("N/A");
                            }

                            if (arrayAccountList.size() == 0) {
                                txtSelectAccountDetails.setText("N/A");
                            }
                        }
                    } else {
                        // An empty result clears the categories and shows the prompt;
                        // arrayCompanySubCategory is left as it was.
                        arrayCompanyCategories.clear();
                        txtSelectExpenseCategory.setText(getResources().getString(R.string.select_expense_category));
                    }
                    // Both adapters are notified because the prefill may have added subcategories
                    // above.
                    mAdapterCategoryList.notifyDataSetChanged();
                    mAdapterSubCategoryList.notifyDataSetChanged();

                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // The retry passes the same flag, so a token refresh keeps the prefill or the
                    // default-selection behaviour.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceEditCompanyCategoryList(isDefaultSelected), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);

            }
        });


    }

    /**
     * Reads the arrow's current rotation to decide direction. At 0 it animates to 180 over 200 ms
     * and returns true, meaning open; at 180 it animates back and returns false. A tap
     * mid-animation, at for example 90, takes the close branch.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * post defers the scroll until after pending layout, so getBottom reflects the expanded
     * height. It scrolls to x 500 and y at the target's bottom, and NestedScrollView clamps both
     * to its scrollable range.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    @OnClick(R.id.btnSubmitExpense)
    public void onViewClicked() {

        // An empty tempIdForList means a new voucher; otherwise the record identified by it is
        // updated.
        if (tempIdForList.isEmpty()) {
            checkValidationMethod();
        } else {
            checkValidationMethodForUpdateExpense();
        }

    }

    /**
     * Checks run in order, and only the first failure shows a toast. Each selector passes once its
     * label no longer equals the placeholder text, so these literals must match the labels'
     * initial text exactly.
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
        } else if (mSelectAccountId > 0) {
            if (selectedChequeDate.isEmpty()) {
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();
            } else {
                callWebServiceSubmitExpense();
            }
        } else {
            // A mode of zero or below submits at once. The success toast is shown by the response
            // handler.
            callWebServiceSubmitExpense();
        }
    }

    /**
     * Same checks as add mode, but the cheque and account requirement depends on
     * mSelectedAccountIdFromEdit. That value stays 0 unless the payment mode is re-picked on this
     * screen.
     */
    private void checkValidationMethodForUpdateExpense() {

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
        } else if (mSelectedAccountIdFromEdit > 0) {
            if (selectedChequeDate.isEmpty()) {
                Toast.makeText(mContext, "Please Select Cheque/DD/Ref. Date", Toast.LENGTH_SHORT).show();
            } else if (txtSelectAccountDetails.getText().equals("Select Account")) {
                Toast.makeText(mContext, "Please Select Account", Toast.LENGTH_SHORT).show();
            } else {
                callWebServiceUpdateExpense();
            }
        } else {
            callWebServiceUpdateExpense();
        }
    }

    private void callWebServiceSubmitExpense() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // Sends the add-mode values: mInstituteId, storedVendor, mCategoryId, mSubCategoryId,
        // mAccountId, temp as the payment mode, and mCenterId. The text fields and both date
        // strings go along as they are.
        Call<GenericAPIResponse> call = ApiController.getAPIInterface().getStoreExpenseVouchersList(CommonUtils.GetData.getInstituteUserId(), mInstituteId, storedVendor, String.valueOf(edtExpenseTitle.getText()), String.valueOf(edtExpenseAmount.getText()), String.valueOf(edtExpenseDescription.getText()), selectedExpenseDate, mCategoryId, mSubCategoryId, mAccountId, temp, mCenterId, String.valueOf(edtChequeNum.getText()), selectedChequeDate);

        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                GenericAPIResponse model = response.body();

                // On success it shows a toast and closes the screen without setting a result.
                if (model.getStatus() == 0) {
                    Toast.makeText(mContext, getString(R.string.expense_added_successfully), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceSubmitExpense(), model.getStatus());
                } else {
                    // Shows the server message followed by the generic error toast.
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSomethingWentWrongToast();
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // This failure path hides the progress dialog before the shared failure handling.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceUpdateExpense() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // Sends the edit-mode values, with tempIdForList last as the record id.
        Call<GenericAPIResponse> call = ApiController.getAPIInterface().getUpdateEditExpenseVouchersList(CommonUtils.GetData.getInstituteUserId(), selectedInstituteId, selectedVendorId, String.valueOf(edtExpenseTitle.getText()), String.valueOf(edtExpenseAmount.getText()), String.valueOf(edtExpenseDescription.getText()), selectedExpenseDate, selectedCategoryId, selectedSubCategoryId, accTempId, selectedPaymentModeId, selectedCenterId, String.valueOf(edtChequeNum.getText()), selectedChequeDate, tempIdForList);

        call.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                GenericAPIResponse model = response.body();

                if (model.getStatus() == 0) {
                    Toast.makeText(mContext, getString(R.string.expense_updated_successfully), Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that the record changed, so it can refresh.
                    setResult(RESULT_OK);
                    finish();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // Retries the update after a token refresh for token-related statuses.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceUpdateExpense(), model.getStatus());
                } else {
                    Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    CommonUtils.showSomethingWentWrongToast();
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
        switch (item.getItemId()) {
            // The toolbar up arrow closes the screen directly, skipping the confirmation shown on
            // back press.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation. Yes sets RESULT_CANCELED and finishes; cancel only
        // dismisses the dialog and keeps the form.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                setResult(RESULT_CANCELED);
                finish();
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }
}
