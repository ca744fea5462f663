/*
 * Expense management: two tabs, the expense vouchers and the due (unpaid) vouchers, each a list
 * fragment. The toolbar search passes its text to the shown tab, and the filter bottom sheet
 * (vendor, company, category, institute, payment method, from/to dates) is applied to both tabs
 * through their filter callbacks; Clear resets both.
 */
package com.dordazo.expenseModule.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.expenseModule.fragment.DueVoucherSearchListFragment;
import com.dordazo.expenseModule.fragment.ExpenseVoucherSearchListFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.model.ExpenseAllDueVoucherListModel;
import com.dordazo.model.ExpenseAllVoucherListModel;
import com.dordazo.model.ExpenseCategoryListModel;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The sheet's choices live in the str fields and the two date fields; applyFilter copies them into
 * one filter bean per tab, and clearFilter resets them and tells both tabs. The filter lists load
 * lazily: vendors, companies and payment modes when the sheet opens with them empty, categories
 * each time a company is picked.
 */
public class ExpenseVoucherListActivity extends ParentAppCompatActivity {

    /**
     * Told when a tab is shown; the list fragments register it and reload.
     */
    public interface OnExpenseFragmentSelect {
        void OnExpenseFragmentSelected(ExpenseAllVoucherListModel expenseAllVoucherListModel);
    }

    /**
     * Receives the applied filter of the expense voucher tab.
     */
    public interface OnFilteredExpenseItemSelect {
        void OnExpenseFragmentSelected(ExpenseAllVoucherListModel.RowsBean expenseAllVoucherListModel);
    }

    /**
     * Receives the applied filter of the due voucher tab.
     */
    public interface OnFilteredDueExpenseItemSelect {
        void OnExpenseDueFragmentSelected(ExpenseAllDueVoucherListModel.RowsBean expenseAllDueVoucherListModel);
    }

    /**
     * Called by clearFilter with null rather than with an empty bean.
     */
    public interface OnClearExpenseVoucherFilterList {
        void onClearFilter(ExpenseAllVoucherListModel.RowsBean expenseVoucherDataBean);
    }

    public interface OnClearDueVoucherFilterList {
        void onClearFilter(ExpenseAllDueVoucherListModel.RowsBean expenseAllDueVoucherListModel);
    }

    /**
     * Static, so one registration is shared by every instance of this activity and outlives it; a
     * page change notifies whichever listener was set last.
     */
    private static OnExpenseFragmentSelect mOnExpenseFragmentSelect;

    public static void setOnFragmentSelected(OnExpenseFragmentSelect onExpenseFragmentSelect) {
        mOnExpenseFragmentSelect = onExpenseFragmentSelect;
    }

    @BindView(R.id.tabLayoutExpenseList)
    TabLayout tabLayoutExpenseList;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPagerExpenseList)
    ViewPager viewPagerExpenseList;
    @BindView(R.id.btnClearFilerExpense)
    Button btnClearFilerExpense;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.txtSelectFilterVendor)
    TextView txtSelectFilterVendor;
    @BindView(R.id.btnToggleFilterVendor)
    ImageView btnToggleFilterVendor;
    @BindView(R.id.cardSelectVendor)
    CardView cardSelectVendor;
    @BindView(R.id.rvSelectVendor)
    RecyclerView rvSelectVendor;
    @BindView(R.id.llExpandVendor)
    LinearLayout llExpandVendor;
    @BindView(R.id.nestedSvFilterVendor)
    NestedScrollView nestedSvFilterVendor;
    @BindView(R.id.txtSelectFilterCompany)
    TextView txtSelectFilterCompany;
    @BindView(R.id.btnToggleFilterCompany)
    ImageView btnToggleFilterCompany;
    @BindView(R.id.cardSelectCompany)
    CardView cardSelectCompany;
    @BindView(R.id.rvSelectCompany)
    RecyclerView rvSelectCompany;
    @BindView(R.id.llExpandCompany)
    LinearLayout llExpandCompany;
    @BindView(R.id.nestedSvFilterCompany)
    NestedScrollView nestedSvFilterCompany;
    @BindView(R.id.txtSelectFilterCategory)
    TextView txtSelectFilterCategory;
    @BindView(R.id.btnToggleCategory)
    ImageView btnToggleCategory;
    @BindView(R.id.rvSelectCategory)
    RecyclerView rvSelectCategory;
    @BindView(R.id.llExpandCategory)
    LinearLayout llExpandCategory;
    @BindView(R.id.cardSelectCategory)
    CardView cardSelectCategory;
    @BindView(R.id.nestedSvFilterCategory)
    NestedScrollView nestedSvFilterCategory;
    @BindView(R.id.txtSelectFilterInstitute)
    TextView txtSelectFilterInstitute;
    @BindView(R.id.btnToggleInstitute)
    ImageView btnToggleInstitute;
    @BindView(R.id.rvSelectInstitute)
    RecyclerView rvSelectInstitute;
    @BindView(R.id.llExpandInstitute)
    LinearLayout llExpandInstitute;
    @BindView(R.id.cardSelectInstitute)
    CardView cardSelectInstitute;
    @BindView(R.id.nestedSvFilterInstitute)
    NestedScrollView nestedSvFilterInstitute;
    @BindView(R.id.txtSelectFilterPaymentMethod)
    TextView txtSelectFilterPaymentMethod;
    @BindView(R.id.btnToggleFilterPaymentMethod)
    ImageView btnToggleFilterPaymentMethod;
    @BindView(R.id.cardSelectPaymentMethod)
    CardView cardSelectPaymentMethod;
    @BindView(R.id.rvSelectPaymentMethod)
    RecyclerView rvSelectPaymentMethod;
    @BindView(R.id.llExpandPaymentMethod)
    LinearLayout llExpandPaymentMethod;
    @BindView(R.id.nestedSvFilterPaymentMethod)
    NestedScrollView nestedSvFilterPaymentMethod;
    @BindView(R.id.edtExpenseFromDate)
    AppCompatEditText edtExpenseFromDate;
    @BindView(R.id.btFilterFromDateClear)
    ImageView btFilterFromDateClear;
    @BindView(R.id.expenseFromDateCard)
    CardView expenseFromDateCard;
    @BindView(R.id.edtExpenseToDate)
    AppCompatEditText edtExpenseToDate;
    @BindView(R.id.btFilterToDateClear)
    ImageView btFilterToDateClear;
    @BindView(R.id.expenseToDateCard)
    CardView expenseToDateCard;
    @BindView(R.id.spFilterStatus)
    MaterialSpinner spFilterStatus;
    @BindView(R.id.linearEntryList)
    LinearLayout linearEntryList;
    @BindView(R.id.btnFilterExpenseList)
    Button btnFilterExpenseList;
    @BindView(R.id.llAllExpenseList)
    LinearLayout llAllExpenseList;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.mainContainer)
    RelativeLayout mainContainer;
    @BindView(R.id.viewBlur)
    View viewBlur;

    /**
     * Set by the tabs through the setters below; each may be null, and every call site checks it.
     */
    private OnFilteredExpenseItemSelect mOnFilteredExpenseItemSelect;
    private OnClearExpenseVoucherFilterList mOnClearExpenseVoucherFilterList;
    private OnClearDueVoucherFilterList mOnClearDueVoucherFilterList;

    /**
     * Kept so search and the due filter can reach the tab objects directly; instantiateItem keeps
     * them pointing at the attached instances.
     */
    private ExpenseVoucherSearchListFragment mExpenseFragment;
    private DueVoucherSearchListFragment mDueFragment;
    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * The adapters hold these same lists, so they are cleared and refilled in place and then
     * notified, never replaced.
     */
    private ArrayList<ExpenseInstituteCompanyDataModel.VendorsBean> arrayVendorList = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.CompaniesBean> arrayCompanyList = new ArrayList<>();
    private ArrayList<ExpenseInstituteCompanyDataModel.PaymentModeBean> arrayPaymentModeList = new ArrayList<>();
    private ArrayList<ExpenseCategoryListModel.CategoriesBean> arrayCategoryList = new ArrayList<>();
    private ArrayList<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> arrayInstituteList = new ArrayList<>();
    private AdapterCompanyList<ExpenseInstituteCompanyDataModel.VendorsBean> mVendorAdapter;
    private AdapterCompanyList<ExpenseInstituteCompanyDataModel.CompaniesBean> mCompanyAdapter;
    private AdapterCompanyList<ExpenseInstituteCompanyDataModel.PaymentModeBean> mPaymentModeAdapter;
    private AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean> mCategoryAdapter;
    private AdapterCompanyList<ExpenseCategoryListModel.CategoriesBean.InstitutesBean> mInstituteAdapter;

    // The picked filter values; empty means "any".
    private String strVendor = "", strCompany = "", strPaymentMode = "", strCategory = "", strInstitute = "";

    public void setOnFilteredExpenseItemSelect(OnFilteredExpenseItemSelect onFilteredExpenseItemSelect) {
        mOnFilteredExpenseItemSelect = onFilteredExpenseItemSelect;
    }

    public void setOnClearExpenseVoucherFilterList(OnClearExpenseVoucherFilterList onClearExpenseVoucherFilterList) {
        mOnClearExpenseVoucherFilterList = onClearExpenseVoucherFilterList;
    }

    public void setOnClearDueVoucherFilterList(OnClearDueVoucherFilterList onClearDueVoucherFilterList) {
        mOnClearDueVoucherFilterList = onClearDueVoucherFilterList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_voucher_list);
        ButterKnife.bind(this);
        // getSupportActionBar() returns null when no action bar is present, and this activity
        // never calls setSupportActionBar itself.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.expense_voucher));
        }

        mExpenseFragment = new ExpenseVoucherSearchListFragment();
        mDueFragment = new DueVoucherSearchListFragment();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is resumed; the other is
        // kept started.
        viewPagerExpenseList.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Reached only when no fragment exists yet for the position; on a recreated
                // activity the fragment manager restores the old fragments instead of calling
                // this.
                return position == 0 ? mExpenseFragment : mDueFragment;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Repoints the fields at the fragment really in use, which after a recreation is
                // the restored one rather than the one built in onCreate; without this, search and
                // filtering would reach a fragment that is never shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    mExpenseFragment = (ExpenseVoucherSearchListFragment) fragment;
                } else {
                    mDueFragment = (DueVoucherSearchListFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.expense_voucher : R.string.due_voucher_inquiry);
            }
        });
        tabLayoutExpenseList.setupWithViewPager(viewPagerExpenseList);
        // Each page change tells the registered listener, with a null model.
        viewPagerExpenseList.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mOnExpenseFragmentSelect != null) {
                    mOnExpenseFragmentSelect.OnExpenseFragmentSelected(null);
                }
            }
        });

        initFilterSheet();
    }

    private void initFilterSheet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setPeekHeight(0);
        // A peek height of 0 puts the collapsed sheet fully off screen, so collapsed serves as the
        // closed state throughout.
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // This screen has no status filter.
        spFilterStatus.setVisibility(View.GONE);

        // Every choice panel starts closed; toggle opens and closes them by animation.
        llExpandVendor.setVisibility(View.GONE);
        llExpandCompany.setVisibility(View.GONE);
        llExpandCategory.setVisibility(View.GONE);
        llExpandInstitute.setVisibility(View.GONE);
        llExpandPaymentMethod.setVisibility(View.GONE);

        // Each adapter binds a row to its item's name; tapping stores the id, shows the name on
        // the card and calls toggle, which closes the panel since it must be open for the row to
        // be tapped.
        mVendorAdapter = new AdapterCompanyList<>(mContext, arrayVendorList, (holder, item, pos) -> {
            holder.txtTitle.setText(item.getName());
            holder.txtTitle.setOnClickListener(v -> {
                strVendor = item.getId();
                txtSelectFilterVendor.setText(item.getName());
                toggle(btnToggleFilterVendor, llExpandVendor, nestedSvFilterVendor);
            });
        });
        mCompanyAdapter = new AdapterCompanyList<>(mContext, arrayCompanyList, (holder, item, pos) -> {
            holder.txtTitle.setText(item.getName());
            holder.txtTitle.setOnClickListener(v -> {
                strCompany = item.getId();
                txtSelectFilterCompany.setText(item.getName());
                // The categories (and their institutes) belong to the picked company.
                strCategory = "";
                strInstitute = "";
                txtSelectFilterCategory.setText("");
                txtSelectFilterInstitute.setText("");
                arrayCategoryList.clear();
                arrayInstituteList.clear();
                mCategoryAdapter.notifyDataSetChanged();
                mInstituteAdapter.notifyDataSetChanged();
                toggle(btnToggleFilterCompany, llExpandCompany, nestedSvFilterCompany);
                // Loads the new company's categories, using the id just stored.
                callWebServiceCategoryList(strCompany);
            });
        });
        mPaymentModeAdapter = new AdapterCompanyList<>(mContext, arrayPaymentModeList, (holder, item, pos) -> {
            holder.txtTitle.setText(item.getName());
            holder.txtTitle.setOnClickListener(v -> {
                // Payment mode ids are numbers, so they are turned into text like the other ids.
                strPaymentMode = String.valueOf(item.getId());
                txtSelectFilterPaymentMethod.setText(item.getName());
                toggle(btnToggleFilterPaymentMethod, llExpandPaymentMethod, nestedSvFilterPaymentMethod);
            });
        });
        mCategoryAdapter = new AdapterCompanyList<>(mContext, arrayCategoryList, (holder, item, pos) -> {
            holder.txtTitle.setText(item.getName());
            holder.txtTitle.setOnClickListener(v -> {
                strCategory = item.getId();
                txtSelectFilterCategory.setText(item.getName());
                // A category carries its own institutes, so no request is made; a category without
                // any leaves the institute list empty.
                arrayInstituteList.clear();
                if (item.getInstitutes() != null) {
                    arrayInstituteList.addAll(item.getInstitutes());
                }
                mInstituteAdapter.notifyDataSetChanged();
                toggle(btnToggleCategory, llExpandCategory, nestedSvFilterCategory);
            });
        });
        mInstituteAdapter = new AdapterCompanyList<>(mContext, arrayInstituteList, (holder, item, pos) -> {
            holder.txtTitle.setText(item.getName());
            holder.txtTitle.setOnClickListener(v -> {
                strInstitute = item.getId();
                txtSelectFilterInstitute.setText(item.getName());
                toggle(btnToggleInstitute, llExpandInstitute, nestedSvFilterInstitute);
            });
        });
        // Nested scrolling is turned off so each list scrolls along with its surrounding
        // NestedScrollView.
        setList(rvSelectVendor, mVendorAdapter);
        setList(rvSelectCompany, mCompanyAdapter);
        setList(rvSelectPaymentMethod, mPaymentModeAdapter);
        setList(rvSelectCategory, mCategoryAdapter);
        setList(rvSelectInstitute, mInstituteAdapter);

        cardSelectVendor.setOnClickListener(v -> toggle(btnToggleFilterVendor, llExpandVendor, nestedSvFilterVendor));
        cardSelectCompany.setOnClickListener(v -> toggle(btnToggleFilterCompany, llExpandCompany, nestedSvFilterCompany));
        cardSelectPaymentMethod.setOnClickListener(v -> toggle(btnToggleFilterPaymentMethod, llExpandPaymentMethod, nestedSvFilterPaymentMethod));
        // Categories depend on a company and institutes on a category, so these two cards refuse
        // to open, with a toast, until the pick above them is made.
        cardSelectCategory.setOnClickListener(v -> {
            if (strCompany.isEmpty()) {
                CommonUtils.showToast(getString(R.string.select_company_first_inquiry));
                return;
            }
            toggle(btnToggleCategory, llExpandCategory, nestedSvFilterCategory);
        });
        cardSelectInstitute.setOnClickListener(v -> {
            if (strCategory.isEmpty()) {
                CommonUtils.showToast(getString(R.string.select_expense_category));
                return;
            }
            toggle(btnToggleInstitute, llExpandInstitute, nestedSvFilterInstitute);
        });

        // Not focusable, so a tap opens the date picker instead of the keyboard; the text is set
        // only by the picker or cleared by the clear icons.
        edtExpenseFromDate.setFocusable(false);
        edtExpenseToDate.setFocusable(false);
        edtExpenseFromDate.setOnClickListener(v -> openDatePicker(edtExpenseFromDate));
        edtExpenseToDate.setOnClickListener(v -> openDatePicker(edtExpenseToDate));
        btFilterFromDateClear.setOnClickListener(v -> edtExpenseFromDate.setText(""));
        btFilterToDateClear.setOnClickListener(v -> edtExpenseToDate.setText(""));

        ibBottomSheetClose.setOnClickListener(v -> hideFilterSheet());
        btnFilterExpenseList.setOnClickListener(v -> applyFilter());
        btnClearFilerExpense.setOnClickListener(v -> clearFilter());
    }

    private void setList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Opens the panel when CommonUtils.toggleArrow returns true and collapses it otherwise; after
     * an open finishes, the scroll view is scrolled to the panel.
     */
    private void toggle(ImageView arrow, LinearLayout container, NestedScrollView scrollView) {
        if (CommonUtils.toggleArrow(arrow)) {
            ViewAnimation.expand(container, () -> CommonUtils.nestedScrollTo(scrollView, container));
        } else {
            ViewAnimation.collapse(container);
        }
    }

    private void openDatePicker(final AppCompatEditText editText) {
        Calendar calendar = Calendar.getInstance();
        // DatePickerDialog counts months from 0, hence month + 1; the date is written as year,
        // month and day with dashes, zero-padded, with English digits. The picker starts on today.
        new DatePickerDialog(mContext, (view, year, month, dayOfMonth) ->
                editText.setText(String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showFilterSheet() {
        viewBlur.setVisibility(View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Fetches only when both lists are empty, so later openings reuse what was loaded; a
        // failed or empty reply leads to another fetch the next time the sheet opens.
        if (arrayVendorList.isEmpty() && arrayCompanyList.isEmpty()) {
            callWebServiceCompanyList();
        }
    }

    private void hideFilterSheet() {
        viewBlur.setVisibility(View.GONE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Hands the picked values to both tabs; each reloads its first page with them.
     */
    private void applyFilter() {
        // Empty date fields are passed on as empty strings.
        String fromDate = String.valueOf(edtExpenseFromDate.getText());
        String toDate = String.valueOf(edtExpenseToDate.getText());

        // A RowsBean is used here only to carry the filter values to the tab.
        ExpenseAllVoucherListModel.RowsBean expenseFilter = new ExpenseAllVoucherListModel.RowsBean();
        expenseFilter.setVendor_id(strVendor);
        expenseFilter.setCompany_id(strCompany);
        expenseFilter.setPayment_mode(strPaymentMode);
        expenseFilter.setFrom_date(fromDate);
        expenseFilter.setTo_date(toDate);
        expenseFilter.setCategory_id(strCategory);
        expenseFilter.setInstitute(strInstitute);
        if (mOnFilteredExpenseItemSelect != null) {
            mOnFilteredExpenseItemSelect.OnExpenseFragmentSelected(expenseFilter);
        }

        ExpenseAllDueVoucherListModel.RowsBean dueFilter = new ExpenseAllDueVoucherListModel.RowsBean();
        dueFilter.setVendor_id(strVendor);
        dueFilter.setCompany_id(strCompany);
        dueFilter.setPayment_mode(strPaymentMode);
        dueFilter.setFrom_date(fromDate);
        dueFilter.setTo_date(toDate);
        // The due bean's category setter is setCategory, unlike setCategory_id on the expense
        // bean.
        dueFilter.setCategory(strCategory);
        dueFilter.setInstitute(strInstitute);
        // The due tab is called directly rather than through a registered listener, and skipped
        // while its fragment is not attached to the activity.
        if (mDueFragment.isAdded()) {
            mDueFragment.OnExpenseDueFragmentSelected(dueFilter);
        }
        hideFilterSheet();
    }

    /**
     * The vendor, company and payment mode lists stay loaded; the category and institute lists are
     * emptied because they belong to the cleared company and category.
     */
    private void clearFilter() {
        strVendor = "";
        strCompany = "";
        strPaymentMode = "";
        strCategory = "";
        strInstitute = "";
        txtSelectFilterVendor.setText("");
        txtSelectFilterCompany.setText("");
        txtSelectFilterPaymentMethod.setText("");
        txtSelectFilterCategory.setText("");
        txtSelectFilterInstitute.setText("");
        edtExpenseFromDate.setText("");
        edtExpenseToDate.setText("");
        arrayCategoryList.clear();
        arrayInstituteList.clear();
        mCategoryAdapter.notifyDataSetChanged();
        mInstituteAdapter.notifyDataSetChanged();
        // Both tabs are told of the clear with null.
        if (mOnClearExpenseVoucherFilterList != null) {
            mOnClearExpenseVoucherFilterList.onClearFilter(null);
        }
        if (mOnClearDueVoucherFilterList != null) {
            mOnClearDueVoucherFilterList.onClearFilter(null);
        }
        hideFilterSheet();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expense_voucher_list, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search_expense).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Search goes only to the visible tab, both on submit and on every text change.
                currentSearchCallback().onSearch(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                currentSearchCallback().onSearch(newText);
                return true;
            }
        });
        // Closing the search view sends an empty text to the visible tab as a cancel; returning
        // false lets the view close as usual.
        searchView.setOnCloseListener(() -> {
            ((MySearchCancleCallback) currentSearchCallback()).onCancel("");
            return false;
        });
        return true;
    }

    /**
     * Tab 0 is the expense fragment; any other position is the due fragment.
     */
    private MySearchCallback currentSearchCallback() {
        return viewPagerExpenseList.getCurrentItem() == 0 ? mExpenseFragment : mDueFragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_filter_expense) {
            // The filter item toggles the sheet; any state other than expanded counts as closed.
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                hideFilterSheet();
            } else {
                showFilterSheet();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open sheet first and leaves the screen only when it is already closed.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            hideFilterSheet();
        } else {
            super.onBackPressed();
        }
    }

    //Call Web Service To Get The Vendors, Companies And Payment Modes
    private void callWebServiceCompanyList() {
        // Offline, it returns before showing the progress dialog, and the lists stay empty.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        ApiController.getAPIInterface().getExpenseInstituteCompanyList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId())
                .enqueue(new Callback<ExpenseInstituteCompanyDataModel>() {
                    @Override
                    public void onResponse(Call<ExpenseInstituteCompanyDataModel> call, Response<ExpenseInstituteCompanyDataModel> response) {
                        hideProgressDialog();
                        ExpenseInstituteCompanyDataModel model = response.body();
                        // A null body ends quietly, leaving the lists as they were.
                        if (model == null) {
                            return;
                        }
                        if (model.getStatus() == 0) {
                            // Cleared before refilling so a repeated call does not double the
                            // rows; each part of the reply may be null and is then skipped.
                            arrayVendorList.clear();
                            arrayCompanyList.clear();
                            arrayPaymentModeList.clear();
                            if (model.getVendors() != null) arrayVendorList.addAll(model.getVendors());
                            if (model.getCompanies() != null) arrayCompanyList.addAll(model.getCompanies());
                            if (model.getPayment_mode() != null) arrayPaymentModeList.addAll(model.getPayment_mode());
                            mVendorAdapter.notifyDataSetChanged();
                            mCompanyAdapter.notifyDataSetChanged();
                            mPaymentModeAdapter.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCompanyList(), model.getStatus());
                        } else {
                            CommonUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseInstituteCompanyDataModel> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    //Call Web Service To Get The Categories Of A Company
    private void callWebServiceCategoryList(final String companyId) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        // companyId is captured, so a retry after a token refresh asks for the same company even
        // if the pick changed in the meantime.
        ApiController.getAPIInterface().getExpenseCategoryList(companyId)
                .enqueue(new Callback<ExpenseCategoryListModel>() {
                    @Override
                    public void onResponse(Call<ExpenseCategoryListModel> call, Response<ExpenseCategoryListModel> response) {
                        hideProgressDialog();
                        ExpenseCategoryListModel model = response.body();
                        if (model == null) {
                            return;
                        }
                        if (model.getStatus() == 0) {
                            arrayCategoryList.clear();
                            // Institutes are emptied too, since they came from the previous
                            // company's categories.
                            arrayInstituteList.clear();
                            if (model.getCategories() != null) arrayCategoryList.addAll(model.getCategories());
                            mCategoryAdapter.notifyDataSetChanged();
                            mInstituteAdapter.notifyDataSetChanged();
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceCategoryList(companyId), model.getStatus());
                        } else {
                            CommonUtils.showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseCategoryListModel> call, Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }
}
