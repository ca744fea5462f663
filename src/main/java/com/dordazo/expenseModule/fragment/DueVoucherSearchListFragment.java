/*
 * Shows the due expense vouchers fetched from the server one page at a time, with their total
 * amount and count, and lets the user search, filter, refresh, add, pay and delete them. Each
 * reload path sets pageNumber to 0 and typeofcallwebservice to 1, so the reply replaces the list:
 * pull to refresh, search, filter choice or clear, tab selection, an OK add or pay result, and a
 * successful delete. Scrolling to the bottom raises pageNumber and uses type 2, so the reply is
 * appended. The filter fields go with every request sent through the one-argument overload.
 * isLoading, replaceRequestCount and the page captured per request decide which replies are
 * applied. A reply with a token status makes JWTAuthorizationManager fetch a new token and then
 * repeats the same request.
 */
package com.dordazo.expenseModule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.expenseModule.activity.AddDueExpenseVoucherActivity;
import com.dordazo.expenseModule.activity.AddExpenseVoucherFromDueListActivity;
import com.dordazo.expenseModule.activity.ExpenseVoucherListActivity;
import com.dordazo.expenseModule.adapter.CustomDueVoucherListAdapter;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCancleCallback;
import com.dordazo.model.ExpenseAllDueVoucherListModel;
import com.dordazo.model.ExpenseAllVoucherListModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the search and search-cancel callback and as the receiver of filter choices made in
 * ExpenseVoucherListActivity.
 */
public class DueVoucherSearchListFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener, MySearchCallback, ExpenseVoucherListActivity.OnFilteredDueExpenseItemSelect, MySearchCancleCallback {

    private static final String TAG = "DueVoucherSearchListFragment";
    /**
     * Request code for the add-due-voucher screen; an OK result reloads the list from its first
     * page.
     */
    public static final int REQUEST_DUE_CODE = 1001;
    /**
     * Intent extra key put when a due voucher is opened for payment in onEditTemplate.
     */
    public static final String DUE_EXPENSE_EDIT = "due_amount";

    //Voucher list
    @BindView(R.id.txtExpenseTotalVoucherCount)
    TextView txtExpenseTotalVoucherCount;

    @BindView(R.id.txtExpenseTotalAmount)
    TextView txtExpenseTotalAmount;

    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rvExpenseDueVoucherList)
    RecyclerView rvExpenseDueVoucherList;


    @BindView(R.id.fabExpenseAddDueVoucher)
    FloatingActionButton fabExpenseAddDueVoucher;

    /**
     * Keeps a listener that reloads from the first page with the current search text and filters;
     * it is assigned in onCreateView.
     */
    ExpenseVoucherListActivity.OnExpenseFragmentSelect mOnFragmentSelected;


    Unbinder unbinder;
    Unbinder unbinder1;
    private FragmentDataProvide mFragmentDataProvide;

    // search box
    private String searchText = "";

    // we maintain the value for call webservice to refresh or scroll
    private int typeofcallwebservice = 2;
    /**
     * True from the moment a list request is sent until its reply or failure is handled; while it
     * is set, loadMoreDataFromServer sends nothing.
     */
    private boolean isLoading = false;
    /**
     * Raised by each replace (type 1) request, which keeps the value it raised it to. Only the
     * reply whose value still matches is applied. Example: a refresh sends with 3, a search
     * follows with 4, and then the reply tagged 3 is dropped.
     */
    private int replaceRequestCount = 0;

    //pagination value for load data on scroll type of service
    private int pageNumber = 0, currentPage = 0;
    /**
     * Set false by a reply with no rows and true by one with rows; scrolling asks for another page
     * only while it is true.
     */
    private boolean toLoadMorePages = true;
    /**
     * Id of the voucher last opened for payment or chosen for deletion; the delete call reads it
     * from here.
     */
    private String selectedExpenseId = "";


    /**
     * Created in initialization and handed to the RecyclerView with the adapter, so the scroll
     * listener reads its counts from the list's own layout.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created on the first reply that has rows and kept after that. It is built on
     * arrayListDueVoucher, so each change to that list is followed by a notify call.
     */
    private CustomDueVoucherListAdapter mCustomDueVoucherListAdapter;

    // list pagination state
    private boolean loading = true;
    private int firstVisibleInListview;
    /**
     * Rows on screen: a type 1 reply with rows clears the list before adding its rows, and a type
     * 2 reply only appends.
     */
    private ArrayList<ExpenseAllDueVoucherListModel.RowsBean> arrayListDueVoucher = new ArrayList<>();
    private ArrayList<ExpenseAllDueVoucherListModel> arrayAllDueList = new ArrayList<>();

    private BottomSheetBehavior mBehavior;

    private boolean isViewShown = false;

    /**
     * Flags from the latest successful reply; the adapter receives the value held when it is
     * created.
     */
    private ExpenseAllDueVoucherListModel.FlagsBean modelDueVoucherFlag;

    public DueVoucherSearchListFragment() {
    }

    /**
     * Stored filters, empty until a filter is chosen. The one-argument overload sends them with
     * every request, including paging and refresh.
     */
    String strVendor = "";
    String strCompany = "";
    String strPaymentMode = "";
    String strStartDate = "";
    String strEndDate = "";
    String strCategory = "";
    String strInstitute = "";
    /**
     * Currency text from the latest successful reply, passed to the adapter when it is created.
     */
    String currency = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_due_voucher_search_list, container, false);

        // An empty flags object stands in until the first reply replaces it.
        modelDueVoucherFlag = new ExpenseAllDueVoucherListModel.FlagsBean();

        // The views are bound here, before the paging state is reset and the listeners below are
        // registered.
        initialization(mView);
        currentPage = 0;
        loading = true;
        pageNumber = 0;
        // No list request is sent here; the first load comes from one of the reload callbacks,
        // such as tab selection.
        typeofcallwebservice = 1;

        // Registers with ExpenseVoucherListActivity a listener that reloads from page 0 with the
        // current search text and filters; the model passed to it is not read.
        ExpenseVoucherListActivity.setOnFragmentSelected(new ExpenseVoucherListActivity.OnExpenseFragmentSelect() {
            @Override
            public void OnExpenseFragmentSelected(ExpenseAllVoucherListModel expenseAllVoucherListModel) {
                currentPage = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceForDueVoucherList(searchText);
            }
        });
        // The same reload steps, kept in a field.
        mOnFragmentSelected = new ExpenseVoucherListActivity.OnExpenseFragmentSelect() {
            @Override
            public void OnExpenseFragmentSelected(ExpenseAllVoucherListModel expenseAllVoucherListModel) {
                currentPage = 0;
                loading = true;
                pageNumber = 0;
                typeofcallwebservice = 1;
                callWebServiceForDueVoucherList(searchText);
            }
        };
        // This is the second bind of the same view; initialization already bound it through
        // unbinder, and both are released in onDestroyView.
        unbinder1 = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initialization(View mView) {
        // This bind must come first, because the scroll and swipe listeners below are set on the
        // bound views.
        unbinder = ButterKnife.bind(this, mView);

        // mContext is used here, so initialization runs only after the fragment has a context.
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerViewScrollListener();

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        currentPage = 0;
                        loading = true;
                        pageNumber = 0;
                        typeofcallwebservice = 1;
                        callWebServiceForDueVoucherList(searchText);
                    }
                });

        ((ExpenseVoucherListActivity) getActivity()).setOnClearDueVoucherFilterList(expenseAllDueVoucherListModel -> {
            // Clears every stored filter and reloads page 0, passing the empty filter values
            // directly; the search text stays as it is.
            strVendor = "";
            strCompany = "";
            strPaymentMode = "";
            strStartDate = "";
            strEndDate = "";
            strCategory = "";
            strInstitute = "";
            pageNumber = 0;
            typeofcallwebservice = 1;
            callWebServiceForDueVoucherList("","","","","","","",searchText);
        });
    }

    private void recyclerViewScrollListener() {

        rvExpenseDueVoucherList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The fragment's own layout manager is read here; it is the one set on the
                // RecyclerView once the adapter exists.
                LinearLayoutManager linearLayout = mLinearLayoutManager;

                int visibleItemCount = linearLayout.getChildCount();
                int totalItemcount = linearLayout.getItemCount();
                // Example: with 10 items loaded, the first visible one at 6 and 4 visible
                // children, 6 + 4 >= 10, so another page is asked for.
                int firstvisibleItems = linearLayout.findFirstVisibleItemPosition();

                // Fires on every downward scroll step once the last item is visible (not on a
                // layout pass, whose dy is 0, as in the voucher list); the isLoading guard in
                // loadMoreDataFromServer keeps one request in flight at a time.
                if (dy > 0 && (visibleItemCount + firstvisibleItems) >= totalItemcount && firstvisibleItems >= 0)
                        loadMoreDataFromServer();

                firstVisibleInListview = firstvisibleItems;

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Deletes the voucher in selectedExpenseId, which the caller sets before calling, and then
     * removes its row from the list and reloads the list from its first page.
     */
    private void callWebServiceDeleteDueVoucherExpense(ExpenseAllDueVoucherListModel.RowsBean expenseListData, final int pos) {

        // check internet connection available
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            // With no connection the delete is not sent and the list stays as it is.
            return;
        }

        // The id is captured so that a retry after a token refresh deletes the same voucher even
        // if selectedExpenseId has changed since.
        final String expenseId = selectedExpenseId;
        Call<GenericAPIResponse> apiResponseCall = ApiController.getAPIInterface().getRemoveExpenseDueVouchersList(
                selectedExpenseId,
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getInstituteId());

        apiResponseCall.enqueue(new Callback<GenericAPIResponse>() {

            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {

                // A null reply or a null body ends the callback without changing anything.
                if (response == null)
                    return;

                GenericAPIResponse model = response.body();
                if (model == null)
                    return;


                // Status 0 is handled as success: the row is removed locally and then the list is
                // reloaded from the server.
                if (model.getStatus() == 0) {
                    // The row is looked up where it now is; a list refresh in the meantime can
                    // have shifted or replaced it.
                    int index = arrayListDueVoucher.indexOf(expenseListData);
                    if (index >= 0) {
                        arrayListDueVoucher.remove(index);
                        mCustomDueVoucherListAdapter.notifyItemRemoved(index);
                        // Rebinds the rows after it so their positions match the shorter list.
                        mCustomDueVoucherListAdapter.notifyItemRangeChanged(index, arrayListDueVoucher.size());
                    }
                    // Reloads page 0 with the current filters and search, so the counts and totals
                    // come from the server.
                    onRefresh();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    authorizationManager.callWebServiceToFetchLatestToken(() -> {
                                // The retry reads selectedExpenseId, so it is set back to the
                                // captured id first.
                                selectedExpenseId = expenseId;
                                callWebServiceDeleteDueVoucherExpense(expenseListData, pos);
                            },
                            model.getStatus());
                } else {
                    // Any other status shows the server's message and keeps the row.
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // A failed call leaves the list as it is.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }


    private void loadMoreDataFromServer() {

        // A request already in flight blocks this one. Without a connection a toast is shown, and
        // once toLoadMorePages is false nothing more is asked for.
        if (!isLoading) {
            if (Utility.isInternetAvailabel(getActivity())) {
                if (toLoadMorePages) {
                    // The page number goes up before the call; a failed call takes it back, so
                    // the next scroll asks for the same page again.
                    pageNumber = pageNumber + 1;
                    // Type 2 makes the reply append its rows to the current list.
                    typeofcallwebservice = 2;
                    callWebServiceForDueVoucherList(searchText);
                }
            } else {
                Toast.makeText(getActivity(), R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the stored filter fields with the given search text.
     */
    private void callWebServiceForDueVoucherList(String searchValue) {
        callWebServiceForDueVoucherList(strVendor, strCompany, strPaymentMode, strStartDate,
                strEndDate, strCategory, strInstitute, searchValue);
    }
    /**
     * Used directly only by the clear-filter listener and by the token retry, which passes the
     * original request's values again.
     */
    private void callWebServiceForDueVoucherList(String vendorId, String companyId,
                                                 String payment_mode, String fromDate,
                                                 String toDate, String catId,
                                                 String instId, String searchValue) {

        // check internet connection available
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            // Returns before isLoading is set, so a later scroll or refresh can still try.
            return;
        }

        isLoading = true;
        // when swipe is not enabled then we show the custom progress dialog
        if (!swipeRefreshLayout.isRefreshing()) {
            showProgressDialog();
        }

        // The reply is handled as the call type and page this request asks for.
        final int requestedType = typeofcallwebservice, requestedPage = pageNumber;
        // A replace request raises the counter and keeps the new value, while an append request
        // only reads it. Example: with the counter at 2, a refresh keeps 3.
        final int requestedReplace = requestedType == 1 ? ++replaceRequestCount : replaceRequestCount;
        // pageNumber goes to the server as text, with the search text, the filters and the user
        // and institute ids from CommonUtils.GetData.
        Call<ExpenseAllDueVoucherListModel> apiResponseCall = ApiController.getAPIInterface()
                .getExpenseAllDueVouchersList(CommonUtils.GetData.getInstituteId(),
                        CommonUtils.GetData.getUserId(),
                        String.valueOf(pageNumber),
                        searchValue,
                        CommonUtils.GetData.getInstituteUserId(),
                        CommonUtils.GetData.getRoleId(),
                        CommonUtils.GetData.getSubRoleId(), vendorId, companyId,
                        payment_mode, fromDate, toDate, catId, instId);

        apiResponseCall.enqueue(new Callback<ExpenseAllDueVoucherListModel>() {
            @Override
            public void onResponse(Call<ExpenseAllDueVoucherListModel> call, Response<ExpenseAllDueVoucherListModel> response) {
                // A further page that comes back after the list was reloaded from its first page
                // belongs to the old list and is dropped, as is a replace overtaken by a later one.
                if ((requestedType == 2 && requestedPage != pageNumber)
                        || (requestedType == 1 && requestedReplace != replaceRequestCount)) {
                    // Example: page 2 is asked for, then a refresh sets pageNumber to 0; the page
                    // 2 reply sees 2 != 0 and stops here.
                    return;
                }
                // check response
                isLoading = false;

                // isLoading is cleared only once a reply passes the check above. If the view is
                // gone, the callback stops here, before bound views that unbind has set to null
                // are touched.
                if (getView() == null)
                    return;

                if (response == null)
                    return;

                ExpenseAllDueVoucherListModel model = response.body();
                // Retrofit gives a null body for a non-2xx reply; then only the progress indicator
                // is hidden.
                if (model == null) {
                    hideListProgress();
                    return;
                }

                if (model.getStatus() == 0) {

                    //Amount total
                    txtExpenseTotalAmount.setText(model.getCurrency() + model.getTotal_amount());

                    //Voucher total
                    txtExpenseTotalVoucherCount.setText("" + model.getTotal_results());


                    // The amount text is the currency string followed directly by the total, and
                    // the count is turned into text by string concatenation.
                    modelDueVoucherFlag = model.getFlags();

                        // A can_add_due of 0 hides the add button; any other value shows it.
                        if (model.getFlags().getCan_add_due() == 0)
                            fabExpenseAddDueVoucher.setVisibility(View.GONE);

                        else
                            fabExpenseAddDueVoucher.setVisibility(View.VISIBLE);

                    // Stored before the adapter is created below, so the first adapter gets this
                    // reply's currency.
                    currency = model.getCurrency();

                    //Voucher list set
                    if (model.getRows().size() > 0) {

                        // Rows on this page mean there may be more, so paging is turned back on.
                        toLoadMorePages = true;
                        if (requestedType == 1) {
                            arrayListDueVoucher.clear();
                            txtNoDataFound.setVisibility(View.GONE);
                            rvExpenseDueVoucherList.setVisibility(View.VISIBLE);
                        }

                        // Only the first reply with rows builds the adapter; later replies reuse
                        // it.
                        if (mCustomDueVoucherListAdapter == null) {
                            mCustomDueVoucherListAdapter = new CustomDueVoucherListAdapter(getContext(), arrayListDueVoucher, modelDueVoucherFlag, new CustomDueVoucherListAdapter.OnExpenseListClick() {
                                @Override
                                public void onEditTemplate(ExpenseAllDueVoucherListModel.RowsBean expenseListData) {
                                    Intent intent = new Intent(mActivity, AddExpenseVoucherFromDueListActivity.class);
                                    // Kept here as well, so selectedExpenseId holds the voucher
                                    // last opened for payment.
                                    selectedExpenseId = expenseListData.getId();

                                    intent.putExtra(DUE_EXPENSE_EDIT, expenseListData.getDue_amount());
                                    intent.putExtra("due_amount", "" + expenseListData.getDue_amount());
                                    intent.putExtra("id", expenseListData.getId());
                                    intent.putExtra("vendor", expenseListData.getVendor());
                                    intent.putExtra("companyName", expenseListData.getCompany());
                                    intent.putExtra("category", expenseListData.getCategory());
                                    intent.putExtra("subCategory", expenseListData.getSubcategory());
                                    intent.putExtra("title", expenseListData.getTitle());
                                    intent.putExtra("description", expenseListData.getDescription());
                                    intent.putExtra("amount", expenseListData.getAmount());
                                    intent.putExtra("date", expenseListData.getDate());
                                    intent.putExtra("paymentMode", expenseListData.getPayment_mode());
                                    intent.putExtra("cheque_date", expenseListData.getCheque_date());
                                    intent.putExtra("cheque_no", expenseListData.getCheque_no());
                                    intent.putExtra("account", expenseListData.getAccount());
                                    intent.putExtra("vendor_id", expenseListData.getVendor_id());
                                    intent.putExtra("category_id", expenseListData.getCategory_id());
                                    intent.putExtra("subcategory_id", expenseListData.getSubcategory_id());
                                    // center_id is sent as text via String.valueOf; the other
                                    // values are put as the getters return them.
                                    intent.putExtra("center_id", String.valueOf(expenseListData.getCenter_id()));
                                    intent.putExtra("account_id", expenseListData.getAccount_id());
                                    intent.putExtra("company_id", expenseListData.getCompany_id());
                                    intent.putExtra("institute_id", expenseListData.getInstitute_id());
                                    intent.putExtra("institute", expenseListData.getInstitute());
                                    // 105 is the payment request; onActivityResult reloads the
                                    // list when the payment returns OK.
                                    startActivityForResult(intent, 105);
                                }

                                @Override
                                public void onDeleteTemplate(ExpenseAllDueVoucherListModel.RowsBean expenseListData, int pos) {
                                    // Checks the connection here to show a toast; the delete
                                    // method checks it again and returns silently.
                                    if (CommonUtil.isInternetAvailabel(mActivity)) {
                                        selectedExpenseId = expenseListData.getId();
                                        callWebServiceDeleteDueVoucherExpense(expenseListData, pos);
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            },currency);
                            // The layout manager and adapter are set only once, together with the
                            // adapter's creation.
                            rvExpenseDueVoucherList.setLayoutManager(mLinearLayoutManager);
                            rvExpenseDueVoucherList.setAdapter(mCustomDueVoucherListAdapter);
                        }
                        // The new rows are added after any existing ones, and the whole list is
                        // rebound.
                        arrayListDueVoucher.addAll(model.getRows());
                        mCustomDueVoucherListAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page stops further paging until a later reply has rows. On a
                        // replace it swaps the list for the no-data text.
                        toLoadMorePages = false;
                        if (requestedType == 1) {
                            txtNoDataFound.setVisibility(View.VISIBLE);
                            rvExpenseDueVoucherList.setVisibility(View.GONE);
                        }
                    }

                    hideListProgress();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // When the reply carries a token status, neither the spinner nor the
                    // dialog is closed here; the retried call does that.
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    // The retry repeats the original filters and search text, whatever the fields
                    // hold now.
                    authorizationManager.callWebServiceToFetchLatestToken(() ->
                            callWebServiceForDueVoucherList(vendorId,companyId,payment_mode,fromDate,
                                    toDate,catId,instId,searchValue),
                            model.getStatus());
                } else {
                    // On a replace, any other status hides the list and shows the no-data text; on
                    // an append the rows already shown stay.
                    if (requestedType == 1) {
                        rvExpenseDueVoucherList.setVisibility(View.GONE);
                        txtNoDataFound.setVisibility(View.VISIBLE);
                    }
                    CommonUtils.showToast(model.getMsg());
                    hideListProgress();
                }
            }

            @Override
            public void onFailure(Call<ExpenseAllDueVoucherListModel> call, Throwable t) {
                // Every failure clears isLoading, even a failure of an older request.
                CommonUtils.apiResultFailureProcedure(t);
                isLoading = false;
                // A failed append takes pageNumber back only if no reload has changed it since.
                // Example: page 3 fails while pageNumber is 3, so it becomes 2 and the next scroll
                // asks for page 3 again.
                if (requestedType == 2 && requestedPage == pageNumber)
                    pageNumber = requestedPage - 1;
                if (getView() == null)
                    return;
                // A failure shows the list rather than the no-data text, keeping any rows already
                // loaded.
                txtNoDataFound.setVisibility(View.GONE);
                rvExpenseDueVoucherList.setVisibility(View.VISIBLE);

                hideListProgress();
            }
        });

    }

    /**
     * Hides whichever indicator the request showed: the swipe spinner if it is refreshing, else
     * the progress dialog.
     */
    private void hideListProgress() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            hideProgressDialog();
        }
    }

    // destroy view and dispose the unused control or resources
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After these calls the bound views are null; the list callbacks check getView() before
        // touching them.
        unbinder.unbind();
        unbinder1.unbind();
    }


    @OnClick({R.id.fabExpenseAddDueVoucher})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fabExpenseAddDueVoucher:
                // Opens the add screen with FRAGMENT_ID 1; an OK result comes back through
                // REQUEST_DUE_CODE and reloads the list.
                Intent mIntent = new Intent(mActivity, AddDueExpenseVoucherActivity.class);
                mIntent.putExtra("FRAGMENT_ID", 1);
                startActivityForResult(mIntent, REQUEST_DUE_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An add, and a payment (request 105), reload from the first page, as a pull to refresh
        // does.
        if (requestCode == REQUEST_DUE_CODE) {
            // Results other than RESULT_OK leave the list as it is.
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
            }
        }
        if (requestCode == 105) {
            if (resultCode == Activity.RESULT_OK) {
                onRefresh();
            }
        }
    }


    @Override
    public void onRefresh() {
        // Called after a successful delete and on OK results; the swipe gesture uses its own
        // listener from initialization, which runs the same steps.
        currentPage = 0;
        loading = true;
        pageNumber = 0;
        typeofcallwebservice = 1;
        callWebServiceForDueVoucherList(searchText);
    }

    @Override
    public void onSearch(String query) {
        searchText = query;

        // A query of one or two characters is only stored, with no request; the next reload of any
        // kind sends it. Example: "ab" waits, "abc" reloads.
        if (query.length() >= 3) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            callWebServiceForDueVoucherList(searchText);
            // The list is cleared after the request is sent; that is fine because the reply comes
            // later on the main thread, and the adapter is told right away.
            arrayListDueVoucher.clear();
            if (mCustomDueVoucherListAdapter != null) mCustomDueVoucherListAdapter.notifyDataSetChanged();
        }
        // An empty query reloads the list with no search text.
        if (query.length() == 0) {
            typeofcallwebservice = 1;
            pageNumber = 0;
            callWebServiceForDueVoucherList(searchText);
            arrayListDueVoucher.clear();
            if (mCustomDueVoucherListAdapter != null) mCustomDueVoucherListAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onCancel(String query) {
        // Only an empty cancel query reloads, and it searches with "" after clearing searchText.
        if (query.equalsIgnoreCase("")) {
            searchText = "";
            typeofcallwebservice = 1;
            pageNumber = 0;
            callWebServiceForDueVoucherList("");
            // The list is cleared and the adapter notified at once, as in onSearch.
            arrayListDueVoucher.clear();
            if (mCustomDueVoucherListAdapter != null) mCustomDueVoucherListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnExpenseDueFragmentSelected(ExpenseAllDueVoucherListModel.RowsBean expenseAllDueVoucherListModel) {
        // The chosen filters stay stored for every later request, including paging and refresh,
        // until the clear-filter listener empties them.
        strVendor = expenseAllDueVoucherListModel.getVendor_id();
        strCompany = expenseAllDueVoucherListModel.getCompany_id();
        strPaymentMode = expenseAllDueVoucherListModel.getPayment_mode();
        strStartDate = expenseAllDueVoucherListModel.getFrom_date();
        strEndDate = expenseAllDueVoucherListModel.getTo_date();
        strCategory = expenseAllDueVoucherListModel.getCategory();
        strInstitute = expenseAllDueVoucherListModel.getInstitute();

        // Reloads from page 0 with the new filters and the current search text.
        typeofcallwebservice = 1;
        pageNumber = 0;
        callWebServiceForDueVoucherList(searchText);
    }
}
