/*
 * Shows a paged, filterable and searchable list of expense vouchers from a remote API, with a
 * total count, a total amount, an add button and edit and delete actions for each row. Each reload
 * from the first page sets pageNumber to 0 and typeofcallwebservice to 1 before calling
 * callWebServiceForVoucherList. Scrolling to the bottom sets type 2 and raises pageNumber so the
 * next page is appended. Filter values from the host activity are kept in the str fields and the
 * search text in searchText, and each load passes them on. Each reply is checked against the page
 * and type it was sent with, stale replies are dropped, and replacing loads clear and refill the
 * one list the adapter is given.
 */
package com.dordazo.expenseModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.expenseModule.activity.AddExpenseVoucherActivity;
import com.dordazo.expenseModule.activity.ExpenseVoucherListActivity;
import com.dordazo.expenseModule.adapter.CustomExpenseVoucherListAdapter;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.model.ExpenseAllVoucherListModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements four callbacks: pull to refresh, typed search text, a filter chosen in the host
 * activity, and a cancelled search.
 */
public class ExpenseVoucherSearchListFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener,
        MySearchCallback, ExpenseVoucherListActivity.OnFilteredExpenseItemSelect, MySearchCancleCallback {

    private static final String TAG = "ExpenseVoucherSearchListFragment";
    /**
     * Taken from each successful reply, but only the value present when the adapter is first built
     * is handed to the adapter.
     */
    String currency;
    /**
     * Current filter values, where an empty string means no filter. OnExpenseFragmentSelected sets
     * them, the clear-filter listener empties them, and onRefresh checks whether all of them are
     * empty.
     */
    String strVendor = "", strCompany = "", strPaymentMode = "", strStartDate = "", strEndDate = "", strCategory = "", strInstitute = "";
    private FragmentDataProvide mFragmentDataProvide;
    /**
     * searchText holds the last text given to onSearch, or "" after an empty cancel, and every
     * later page load sends it.
     */
    private String searchText = "", paymentMode = "";
    private int offset = 0;
    /**
     * Set to true when a list call is enqueued and back to false when its reply is handled or it
     * fails. While it is true, loadMoreDataFromServer does nothing.
     */
    private boolean isLoading = false;
    /**
     * Counts replace requests (type 1). A type 1 reply is applied only if its number is still the
     * latest: if a refresh sends number 3 and a search then sends number 4, the reply to 3 is
     * dropped even when it arrives last.
     */
    private int replaceRequestCount = 0;
    private boolean isLoadMore = false;
    private boolean loading = true;
    /**
     * pageNumber is the zero-based page index sent to the API as a string; currentPage is only
     * ever reset to 0 here.
     */
    private int currentPage = 0, pageNumber = 0;
    /**
     * Becomes false after a reply with no rows, which stops load-more until a reply with rows sets
     * it back to true.
     */
    private boolean toLoadMorePages = true;
    /**
     * Type 1 replaces the list with page 0, and type 2 appends the page in pageNumber.
     */
    private int typeofcallwebservice = 2;
    private int firstVisibleInListview = 0;
    private String selectedExpenseId = "";
    private CustomExpenseVoucherListAdapter mCustomExpenseVoucherListAdapter;
    /**
     * Given to the adapter when the adapter is created and changed in place afterwards, always
     * followed by a notify call on the adapter.
     */
    private ArrayList<ExpenseAllVoucherListModel.RowsBean> arrayListExpenseVoucher = new ArrayList<>();
    private int getTotal_results;
    private double getTotal_amount;
    /**
     * Replaced by the flags of each successful reply; the adapter receives the flags that were
     * current when it was built.
     */
    private ExpenseAllVoucherListModel.FlagsBean modelExpenseVoucherFlag;
    @BindView(R.id.fabExpenseAddVoucher)
    FloatingActionButton fabExpenseAddVoucher;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.txtExpenseTotalVoucherCount)
    TextView txtExpenseTotalVoucherCount;
    @BindView(R.id.txtExpenseTotalAmount)
    TextView txtExpenseTotalAmount;
    @BindView(R.id.rvExpenseVoucherList)
    RecyclerView rvExpenseVoucherList;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    private boolean isViewShown = false;
    /**
     * Request code for the add screen. onActivityResult reloads the list for it whatever the
     * result code.
     */
    public static final int REQUEST_EXPENSE_CODE = 8001;
    Unbinder unbinder;
    ExpenseVoucherListActivity.OnExpenseFragmentSelect mOnFragmentSelected;
    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_expense_voucher_search_list, container, false);
        // Empty flags act as a placeholder until the first successful reply arrives.
        modelExpenseVoucherFlag = new ExpenseAllVoucherListModel.FlagsBean();
        initialization(mView);
        //load first page
        currentPage = 0;
        loading = true;
        pageNumber = 0;
        typeofcallwebservice = 1;
        // The first load has no filters and no search text.
        callWebServiceForVoucherList("", "", "", "", "", "", "", "");

        // The activity keeps this callback. When it fires, page 0 is reloaded with the current
        // search text and empty filter arguments, and the stored str filter fields are left
        // unchanged.
        ExpenseVoucherListActivity.setOnFragmentSelected(new ExpenseVoucherListActivity.OnExpenseFragmentSelect() {
            @Override
            public void OnExpenseFragmentSelected(ExpenseAllVoucherListModel expenseAllVoucherListModel) {
                currentPage = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceForVoucherList("", "", "", "", "", "", "", searchText);
            }
        });

        mOnFragmentSelected = new ExpenseVoucherListActivity.OnExpenseFragmentSelect() {
            @Override
            public void OnExpenseFragmentSelected(ExpenseAllVoucherListModel expenseAllVoucherListModel) {
                Logger.d(TAG, "OnExpenseFragmentSelected: ====");
            }
        };
        if (!isViewShown) {
            Logger.d(TAG, "onCreateView: " + isViewShown);
        }
        // The views are bound a second time here. They were already bound in initialization, and
        // both unbinders are released in onDestroyView.
        unbinder1 = ButterKnife.bind(this, mView);
        return mView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreateView, so the first display sends
        // several replace requests. Because of replaceRequestCount, only the reply to the last one
        // sent is applied.
        currentPage = 0;
        loading = true;
        pageNumber = 0;
        typeofcallwebservice = 1;
        callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
        // onResume starts two list calls with the current filters: one at once, and one 300 ms
        // later. Both use the same pageNumber and type, so the later response
        // usually decides what is shown.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // ButterKnife sets bound fields to null when the views are unbound, so a view
            // destroyed within the 300 ms skips the delayed call.
            if (swipeRefreshLayout != null) {
                callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
            }
        }, 300);
    }

    /**
     * Init all views and default assets
     */
    private void initialization(View mView) {
        // This binding must come first, because the scroll and refresh setup below reads the bound
        // views.
        unbinder = ButterKnife.bind(this, mView);
        // This manager is attached to the RecyclerView only when the adapter is first built in a
        // reply. Until then it has no children, and findFirstVisibleItemPosition returns -1.
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewScrollListener();
        // The swipe gesture is handled by this listener and not by the fragment's own onRefresh.
        // Unlike onRefresh, it keeps the old rows on screen until the reply replaces them.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
            }
        });
        ((ExpenseVoucherListActivity) getActivity()).setOnFilteredExpenseItemSelect(this);

        ((ExpenseVoucherListActivity) getActivity()).setOnClearExpenseVoucherFilterList(expenseVoucherDataBean -> {
            // Clearing the filters resets the stored values, so later page loads are no longer
            // filtered, and the list reloads from its first page, replacing the rows it showed.
            strVendor = "";
            strCompany = "";
            strPaymentMode = "";
            strStartDate = "";
            strEndDate = "";
            strCategory = "";
            strInstitute = "";
            pageNumber = 0;
            typeofcallwebservice = 1;
            callWebServiceForVoucherList("", "", "", "", "", "", "", searchText);
        });

    }

    /**
     * Handle RecyclerView scroll listener, to detect when it reached at the bottom to load more data
     */
    private void recyclerViewScrollListener() {
        rvExpenseVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: with 20 items loaded and 6 rows on screen starting at position 14, 6 +
                // 14 = 20 is at least 20, so a downward scroll asks for the next page.
                int visibleItemCount = mLinearLayoutManager.getChildCount();
                int totalItemCount = mLinearLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

                // This fires on every downward scroll step while the last item is in view (not on
                // a layout pass, whose dy is 0: rows that fit the screen would load the next page
                // while a first page is still on its way, and that answer would then be appended).
                // The isLoading flag in loadMoreDataFromServer is what stops duplicate page
                // requests; a negative position means the list has no laid-out item yet.
                if (dy > 0 && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    loadMoreDataFromServer();
                }

                firstVisibleInListview = firstVisibleItemPosition;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Load more data when recyclerView reach its end
     */
    private void loadMoreDataFromServer() {
        // A replace call in flight also blocks load-more, because every list call sets isLoading.
        if (!isLoading) {
            if (CommonUtil.isInternetAvailabel(mActivity)) {
                // After the first page (page 0) is loaded, the first load-more asks for page 1,
                // then page 2, and so on, until an empty page clears this flag.
                if (toLoadMorePages) {
                    // The page number is raised before the call. If the call fails it is
                    // lowered again, so the next load-more asks for the same page.
                    pageNumber = pageNumber + 1;
                    typeofcallwebservice = 2;
                    callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
                }
                // With internet available the method returns here whether or not a page was
                // requested; the toast below appears only without internet.
                return;
            } else {
                Toast.makeText(mContext, getString(R.string.no_internet),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Delete the selected voucher and reload the list on success
     */
    private void callWebServiceDeleteExpense(final ExpenseAllVoucherListModel.RowsBean expenseListData, final int pos) {
        // Without internet this returns without a message; the row's delete click does its own
        // check and shows the toast.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // The id sent is read from selectedExpenseId, not from expenseListData, so each caller
        // sets that field just before calling.
        ApiController.getAPIInterface().getRemoveExpenseVouchersList(selectedExpenseId, CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getInstituteId()).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                if (response == null) {
                    return;
                }
                GenericAPIResponse mResponse = response.body();
                if (mResponse == null) {
                    return;
                }
                // Status 0 means success. The row is first removed from where it now is in the
                // list so the list updates at once, and then the list reloads from its first
                // page, which replaces the rows.
                if (mResponse.getStatus() == 0) {
                    // indexOf gives -1 when the row is no longer in the list, for example after a
                    // reload replaced the rows, and then only the reload below runs.
                    int index = arrayListExpenseVoucher.indexOf(expenseListData);
                    if (index >= 0) {
                        arrayListExpenseVoucher.remove(index);
                        mCustomExpenseVoucherListAdapter.notifyItemRemoved(index);
                        mCustomExpenseVoucherListAdapter.notifyItemRangeChanged(index, arrayListExpenseVoucher.size());
                    }
                    pageNumber = 0;
                    typeofcallwebservice = 1;
                    callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
                } else if (Constant.checkJwtTokenStatus(mResponse.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        // The retry after a token refresh passes pos along; on success the row
                        // is looked up again in the current list before it is removed.
                        selectedExpenseId = expenseListData.getId();
                        callWebServiceDeleteExpense(expenseListData, pos);
                    }, mResponse.getStatus());
                } else {
                    isLoadMore = false;
                    CommonUtils.showToast(mResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // On failure the list is left as it is and no reload follows.
                CommonUtils.apiResultFailureProcedure(t);
                isLoadMore = false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings are released here, and the null checks on swipeRefreshLayout in the
        // callbacks depend on this.
        unbinder.unbind();
        unbinder1.unbind();
    }

    @OnClick({R.id.fabExpenseAddVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabExpenseAddVoucher:
                // The fragment starts the activity itself, so the fragment's onActivityResult
                // receives the result code.
                startActivityForResult(new Intent(mActivity, AddExpenseVoucherActivity.class), REQUEST_EXPENSE_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After adding a voucher the list is reloaded whatever the result code. After an edit,
        // with request 101, it is reloaded only on RESULT_OK. Both reload from the first page, as
        // a pull to refresh does.
        if (requestCode == REQUEST_EXPENSE_CODE) {
            onRefresh();
        }
        // 101 is the request code that onEditTemplate uses for the edit screen.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * Get the expense voucher list
     */
    private void callWebServiceForVoucherList(String strVendor, String strCompany, String strPaymentMode, String strFromDate, String strToDate, String strCategory, String strInstitute, String searchText) {
        // Without internet nothing is sent, no indicator is shown and isLoading keeps its old
        // value.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        isLoading = true;
        // During a swipe refresh its spinner already shows progress, so no dialog is opened;
        // hideListProgress closes whichever of the two is open.
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgressDialog();
        }
        // pageNumber is read here, when the request is built, not when it returns; a reset to 0
        // after enqueueing does not change a call already in flight. Its reply is handled as the
        // call type and page it asked for.
        final int requestedType = typeofcallwebservice, requestedPage = pageNumber;
        // Example: with replaceRequestCount at 2, a type 1 call raises it to 3 and captures 3. A
        // type 2 call captures the count unchanged, and the stale check does not use it.
        final int requestedReplace = requestedType == 1 ? ++replaceRequestCount : replaceRequestCount;
        // The parameters shadow the fields of the same names, so the request sends what the caller
        // passed. For example, onCancel sends "" as the search text.
        ApiController.getAPIInterface().getExpenseAllVouchersList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId(), String.valueOf(pageNumber), searchText, CommonUtils.GetData.getInstituteUserId(), CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getSubRoleId(), paymentMode, strVendor, strCompany, strPaymentMode, strFromDate, strToDate, strCategory, strInstitute).enqueue(new Callback<ExpenseAllVoucherListModel>() {
            @Override
            public void onResponse(Call<ExpenseAllVoucherListModel> call, Response<ExpenseAllVoucherListModel> response) {
                // isLoading is cleared before the null checks, so a null body does not block later
                // page loads. On that path the progress dialog or the refresh spinner is closed.
                // A further page that comes back after the list was reloaded from its
                // first page belongs to the old list and is dropped, as is a first page overtaken
                // by a later one.
                if ((requestedType == 2 && requestedPage != pageNumber)
                        || (requestedType == 1 && requestedReplace != replaceRequestCount)) {
                    // A dropped reply does not touch isLoading or the indicators. Example:
                    // load-more sends page 2, then a refresh sets pageNumber to 0; the reply for
                    // page 2 fails 2 == 0 and is dropped, and the newer refresh reply clears
                    // isLoading.
                    return;
                }
                isLoading = false;
                if (response == null || swipeRefreshLayout == null) {
                    return;
                }
                ExpenseAllVoucherListModel mResponse = response.body();
                if (mResponse == null) {
                    hideListProgress();
                    return;
                }
                isLoadMore = true;
                if (mResponse.getStatus() == 0) {
                    txtExpenseTotalAmount.setText(mResponse.getCurrency() + mResponse.getTotal_amount());
                    txtExpenseTotalVoucherCount.setText(mResponse.getTotal_results() + "");
                    modelExpenseVoucherFlag = mResponse.getFlags();
                    // can_add_expense equal to 0 hides the add button, and any other value shows
                    // it.
                    if (mResponse.getFlags().getCan_add_expense() == 0) {
                        fabExpenseAddVoucher.setVisibility(View.GONE);
                    } else {
                        fabExpenseAddVoucher.setVisibility(View.VISIBLE);
                    }
                    currency = mResponse.getCurrency();

                    // getRows must not be null here, because size is called on it.
                    if (mResponse.getRows().size() > 0) {
                        toLoadMorePages = true;
                        // The list is cleared only when the new first page has rows. An empty
                        // first page hides the RecyclerView and shows the no-data text, but keeps
                        // the old rows in the list.
                        if (requestedType == 1) {
                            arrayListExpenseVoucher.clear();
                            txtNoDataFound.setVisibility(View.GONE);
                            rvExpenseVoucherList.setVisibility(View.VISIBLE);
                        }
                        // The adapter is built once, on the first reply that has rows, and the
                        // layout manager is attached at the same moment.
                        if (mCustomExpenseVoucherListAdapter == null) {
                            mCustomExpenseVoucherListAdapter = new CustomExpenseVoucherListAdapter(getContext(), arrayListExpenseVoucher, modelExpenseVoucherFlag, new CustomExpenseVoucherListAdapter.OnExpenseListClick() {
                                @Override
                                public void onEditTemplate(ExpenseAllVoucherListModel.RowsBean expenseListData, int pos) {
                                    Intent mIntent = new Intent(mActivity, AddExpenseVoucherActivity.class);
                                    // Setting selectedExpenseId on edit as well as on delete keeps
                                    // that field pointing at the last row acted on.
                                    selectedExpenseId = expenseListData.getId();
                                    mIntent.putExtra("id", expenseListData.getId());
                                    mIntent.putExtra("vendor", expenseListData.getVendor());
                                    mIntent.putExtra("companyName", expenseListData.getCompany());
                                    mIntent.putExtra("category", expenseListData.getCategory());
                                    mIntent.putExtra("subCategory", expenseListData.getSubcategory());
                                    mIntent.putExtra("title", expenseListData.getTitle());
                                    mIntent.putExtra("description", expenseListData.getDescription());
                                    mIntent.putExtra("amount", expenseListData.getAmount());
                                    mIntent.putExtra("date", expenseListData.getDate());
                                    mIntent.putExtra("collectionCenter", expenseListData.getCenter());
                                    mIntent.putExtra("paymentMode", expenseListData.getPayment_mode());
                                    mIntent.putExtra("paymentType", expenseListData.getPayment_type());
                                    mIntent.putExtra("cheque_date", expenseListData.getCheque_date());
                                    mIntent.putExtra("cheque_no", expenseListData.getCheque_no());
                                    mIntent.putExtra("account", expenseListData.getAccount());
                                    mIntent.putExtra("vendor_id", expenseListData.getVendor_id());
                                    mIntent.putExtra("category_id", expenseListData.getCategory_id());
                                    mIntent.putExtra("subcategory_id", expenseListData.getSubcategory_id());
                                    // center_id is turned into a String, while the other extras
                                    // are passed as their getters return them.
                                    mIntent.putExtra("center_id", String.valueOf(expenseListData.getCenter_id()));
                                    mIntent.putExtra("account_id", expenseListData.getAccount_id());
                                    mIntent.putExtra("company_id", expenseListData.getCompany_id());
                                    mIntent.putExtra("institute_id", expenseListData.getInstitute_id());
                                    mIntent.putExtra("institute", expenseListData.getInstitute());
                                    // Request code 101 is matched in onActivityResult, which
                                    // reloads the list only on RESULT_OK.
                                    startActivityForResult(mIntent, 101);
                                }

                                @Override
                                public void onDeleteTemplate(ExpenseAllVoucherListModel.RowsBean expenseListData, int pos) {
                                    if (CommonUtil.isInternetAvailabel(mActivity)) {
                                        selectedExpenseId = expenseListData.getId();
                                        callWebServiceDeleteExpense(expenseListData, pos);
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.no_internet),
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, currency);
                            rvExpenseVoucherList.setLayoutManager(mLinearLayoutManager);
                            rvExpenseVoucherList.setAdapter(mCustomExpenseVoucherListAdapter);
                        }
                        // Rows are appended for both types. For type 1 the list was just cleared,
                        // so this replaces its contents.
                        arrayListExpenseVoucher.addAll(mResponse.getRows());
                        mCustomExpenseVoucherListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page ends load-more. For a type 2 call the rows already shown
                        // stay as they are.
                        toLoadMorePages = false;
                        if (requestedType == 1) {
                            txtNoDataFound.setVisibility(View.VISIBLE);
                            rvExpenseVoucherList.setVisibility(View.GONE);
                        }
                    }
                    hideListProgress();
                } else if (Constant.checkJwtTokenStatus(mResponse.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strFromDate, strToDate, strCategory, strInstitute, searchText);
                    }, mResponse.getStatus());
                } else {
                    // For any other status the server's message is shown, and on a first-page load
                    // the list is swapped for the no-data text.
                    if (requestedType == 1) {
                        txtNoDataFound.setVisibility(View.VISIBLE);
                        rvExpenseVoucherList.setVisibility(View.GONE);
                    }
                    CommonUtils.showToast(mResponse.getMsg());
                    hideListProgress();
                }
            }

            @Override
            public void onFailure(Call<ExpenseAllVoucherListModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                isLoading = false;
                // The page number is rolled back only if it still equals the page that failed.
                // Example: if page 3 fails while pageNumber is 3, it becomes 2 and the next
                // load-more asks for page 3 again; a reset to 0 in between is left alone.
                if (requestedType == 2 && requestedPage == pageNumber) {
                    pageNumber = requestedPage - 1;
                }
                if (swipeRefreshLayout == null) {
                    return;
                }
                // After a failure the list view is shown instead of the no-data text, so rows
                // already loaded stay visible.
                txtNoDataFound.setVisibility(View.GONE);
                rvExpenseVoucherList.setVisibility(View.VISIBLE);
                hideListProgress();
            }
        });
    }

    /**
     * Closes the same indicator that callWebServiceForVoucherList chose to open.
     */
    private void hideListProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            hideProgressDialog();
        }
    }

    @Override
    public void onSearch(String mSelectedValue) {
        this.searchText = mSelectedValue;
        // Texts of one or two characters are stored but send no request. For example, "ab" is only
        // kept and is used by the next refresh or load-more.
        if (mSelectedValue.length() >= 3) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
            // The list is cleared after the call is enqueued but before its response. Until that
            // response arrives, the list shows no rows.
            arrayListExpenseVoucher.clear();
            if (mCustomExpenseVoucherListAdapter != null) {
                mCustomExpenseVoucherListAdapter.notifyDataSetChanged();
            }
        }
        // An empty text reloads page 0 without a search and empties the list until the reply
        // arrives.
        if (mSelectedValue.length() == 0) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
            arrayListExpenseVoucher.clear();
            if (mCustomExpenseVoucherListAdapter != null) {
                mCustomExpenseVoucherListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCancel(String mSelectedValue) {
        // A cancel sends a request only when the text is empty. It sends "" and clears the
        // stored searchText.
        if (mSelectedValue.equalsIgnoreCase("")) {
            this.searchText = "";
            typeofcallwebservice = 1;
            pageNumber = 0;
            callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, "");
            arrayListExpenseVoucher.clear();
            if (mCustomExpenseVoucherListAdapter != null) {
                mCustomExpenseVoucherListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        loading = true;
        pageNumber = 0;
        typeofcallwebservice = 1;

        // With no filters the rows are cleared before the call, so they disappear at once. With
        // filters the old rows stay until a reply with rows replaces them.
        if (strVendor.isEmpty() && strCompany.isEmpty() && strPaymentMode.isEmpty() && strStartDate.isEmpty() && strEndDate.isEmpty() && strCategory.isEmpty() && strInstitute.isEmpty()) {
            arrayListExpenseVoucher.clear();
            if (mCustomExpenseVoucherListAdapter != null) {
                mCustomExpenseVoucherListAdapter.notifyDataSetChanged();
            }
            callWebServiceForVoucherList("", "", "", "", "", "", "", searchText);
        } else {
            callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
        }
    }

    @Override
    public void OnExpenseFragmentSelected(ExpenseAllVoucherListModel.RowsBean expenseAllVoucherListModel) {
        strVendor = expenseAllVoucherListModel.getVendor_id();
        strCompany = expenseAllVoucherListModel.getCompany_id();
        strPaymentMode = expenseAllVoucherListModel.getPayment_mode();
        strStartDate = expenseAllVoucherListModel.getFrom_date();
        strEndDate = expenseAllVoucherListModel.getTo_date();
        strCategory = expenseAllVoucherListModel.getCategory_id();
        strInstitute = expenseAllVoucherListModel.getInstitute();

        // A new filter reloads page 0 and keeps the current search text.
        typeofcallwebservice = 1;
        pageNumber = 0;
        callWebServiceForVoucherList(strVendor, strCompany, strPaymentMode, strStartDate, strEndDate, strCategory, strInstitute, searchText);
    }
}
