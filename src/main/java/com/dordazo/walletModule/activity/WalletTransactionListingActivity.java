/*
 * Shows the wallet transactions of one user, whose id and student name arrive as intent extras.
 * Each resume fetches the list and wallet totals again, keeping an unfiltered list and a filtered
 * list; the adapter is handed the filtered list, so every change is made to that same instance and
 * followed by notifyDataSetChanged. The All, Credit and Debit tabs set filterType and rebuild the
 * filtered list through applyFilter. A bottom sheet with a blur overlay is toggled from the filter
 * icon. The floating action buttons open AddWalletMoneyActivity with the user id and an add or
 * deduct type, and their menu is shown only when the current rights flag allows wallet changes.
 */
package com.dordazo.walletModule.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.StaticData;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.WalletTransactionList;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.walletModule.adapter.CustomWalletTransactionAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletTransactionListingActivity extends ParentAppCompatActivity implements View.OnClickListener {

    /**
     * Intent key used both to read the user id here and to pass it on to AddWalletMoneyActivity.
     */
    public static final String WALLET_USER_Id = "userId";
    @BindView(R.id.recyclerViewWalletTransaction)
    RecyclerView recyclerViewWalletTransaction;
    @BindView(R.id.txtCurrentWallet)
    TextView txtCurrentWallet;
    @BindView(R.id.txtCreditWallet)
    TextView txtCreditWallet;
    @BindView(R.id.txtDebitWallet)
    TextView txtDebitWallet;
    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;
    @BindView(R.id.txtAll)
    TextView txtAll;
    @BindView(R.id.viewAll)
    View viewAll;
    @BindView(R.id.txtCredit)
    TextView txtCredit;
    @BindView(R.id.viewCredit)
    View viewCredit;
    @BindView(R.id.txtDebit)
    TextView txtDebit;
    @BindView(R.id.viewDebit)
    View viewDebit;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.linearRecyclerViewContainer)
    LinearLayout linearRecyclerViewContainer;
    @BindView(R.id.nestedInclude)
    NestedScrollView nestedInclude;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.txtBottomSheetTitle)
    TextView txtBottomSheetTitle;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;
    @BindView(R.id.bottomSheet)
    CardView bottomSheet;
    @BindView(R.id.fabAddMoney)
    FloatingActionButton fabAddMoney;
    @BindView(R.id.fabDeductMoney)
    FloatingActionButton fabDeductMoney;
    @BindView(R.id.famCalender)
    FloatingActionMenu famCalender;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    // Below variable would be used in fetching a transaction list
    ArrayList<WalletTransactionList.DataBean> arrayListWalletTransaction = new ArrayList<>();
    // This array wil have filtered wallet transaction by debit or credit only
    ArrayList<WalletTransactionList.DataBean> filteredWalletTransaction = new ArrayList<>();
    // Filter of wallet type: 0 all, 1 credit, 2 debit
    private int filterType = 0;
    /**
     * Stays 0 when the intent has no user id extra, and 0 is then sent to the server as "0".
     */
    private int intUserId;
    /**
     * Built around filteredWalletTransaction, so the adapter shows whatever that list holds at the
     * time of the last notify.
     */
    private CustomWalletTransactionAdapter mCustomWalletTransactionAdapter;
    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * Forwarded unchanged to AddWalletMoneyActivity; stays empty when the extra is absent.
     */
    private String studentName = "";
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transaction_listing);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, because it uses the bound views straight away.
        initialization();
    }

    private void initialization() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.walletTransaction));
        }

        // hasExtra is checked first so the default of 0 is used only when the key is absent.
        if (getIntent().hasExtra(WALLET_USER_Id)) {
            intUserId = getIntent().getIntExtra(WALLET_USER_Id, 0);
        }

        if (getIntent().hasExtra("studentName")) {
            studentName = getIntent().getStringExtra("studentName");
        }

        // The adapter gets the filtered list, not the full one, so the selected tab decides what
        // is shown.
        mCustomWalletTransactionAdapter = new CustomWalletTransactionAdapter(mContext, filteredWalletTransaction);
        recyclerViewWalletTransaction.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewWalletTransaction.setAdapter(mCustomWalletTransactionAdapter);

        // initiate a Bottom Sheet instance
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottomSheet));
        // A peek height of 0 means the collapsed sheet is fully off screen rather than showing a
        // strip.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Relayout and redraw on each state change keep the sheet's content in step with
                // its new state.
                bottomSheet.requestLayout();
                bottomSheet.invalidate();

                // The blur overlay is hidden only once the sheet settles collapsed, so it stays
                // visible while the sheet is expanded.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById(R.id.viewBlur).setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the blur fades in
                // as the sheet rises, for example half opaque at 0.5.
                findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
                findViewById(R.id.viewBlur).setAlpha(slideOffset);
            }
        });

        // All tab, filter and button clicks go to the single onClick below, which switches on the
        // view id.
        txtDebit.setOnClickListener(this);
        txtCredit.setOnClickListener(this);
        txtAll.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);

        fabAddMoney.setOnClickListener(this);
        fabDeductMoney.setOnClickListener(this);

        /*If change wallet amount flag of current logged in user is 0 them we will hide fab menu.
         * If change wallet amount flag of current logged in user is 1 them we will show fab menu.
         * */
        if (new DatabaseUtils().getCurrentRights().getFlag_change_user_wallet_amount()==0){
            // Flag value 0 hides the whole add or deduct menu; any other value shows it.
            famCalender.setVisibility(View.GONE);
        }else {
            famCalender.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means that returning from AddWalletMoneyActivity shows the
        // new transaction and the updated totals.
        callWebServiceFetchTransactionListing();
    }

    private void callWebServiceFetchTransactionListing() {

        // With no connection the screen closes at once instead of showing stale or empty data.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            finish();
            return;
        }

        // The dialog is hidden at the start of onResponse.
        showProgressDialog();

        // The int user id is sent as a string, for example 42 becomes "42".
        ApiController.getAPIInterface().getWalletTransactionList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(), intUserId + "", CommonUtils.GetData.getSubRoleId())
                .enqueue(new Callback<WalletTransactionList>() {
                    @Override
                    public void onResponse(Call<WalletTransactionList> call, Response<WalletTransactionList> response) {

                        hideProgressDialog();

                        // An empty body leaves both lists and the totals as they were; the
                        // progress dialog is already hidden above.
                        if (response.body() == null) {
                            return;
                        }

                        WalletTransactionList list = response.body();

                        // Status 0 is handled as success; the else-if branches cover token
                        // statuses and all other values.
                        if (list.getStatus() == 0) {

                            // Both lists are replaced rather than appended to, so repeated resumes
                            // do not duplicate entries. The filtered list is refilled according
                            // to the selected tab.
                            if (list.getData().size() > 0) {

                                arrayListWalletTransaction.clear();
                                filteredWalletTransaction.clear();

                                arrayListWalletTransaction.addAll(list.getData());
                                for (WalletTransactionList.DataBean bean : list.getData()) {
                                    // Uses the same rule as applyFilter: with filterType 1, a type
                                    // name of "Credit" or "CREDIT" matches "credit", and
                                    // filterType 0 keeps every entry.
                                    if (filterType == 0 || bean.getType_name().equalsIgnoreCase(filterType == 1 ? "credit" : "debit")) {
                                        filteredWalletTransaction.add(bean);
                                    }
                                }

                                recyclerViewWalletTransaction.setVisibility(View.VISIBLE);
                                txtNoDataFound.setVisibility(View.GONE);
                            } else {
                                // Only the full list is cleared here; the empty-data text replaces
                                // the list on screen.
                                arrayListWalletTransaction.clear();
                                recyclerViewWalletTransaction.setVisibility(View.GONE);
                                txtNoDataFound.setVisibility(View.VISIBLE);
                            }

                            // Wallet totals are shown whenever status is 0, even when there are no
                            // transactions.
                            setData(list.getWallet_info());
                            mCustomWalletTransactionAdapter.notifyDataSetChanged();

                        } else if (Constant.checkJwtTokenStatus(list.getStatus())) {
                            // After a new token is fetched, the whole listing request runs again
                            // through the same method.
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchTransactionListing(), list.getStatus());
                        } else {
                            CommonUtils.showSomethingWentWrongToast();
                        }
                    }

                    @Override
                    public void onFailure(Call<WalletTransactionList> call, Throwable t) {
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    private void setData(WalletTransactionList.WalletInfoBean walletInfoBean) {
        // Each value is the currency followed by a space and the amount, for example currency "$"
        // and amount 150 show as "$ 150".
        txtCurrentWallet.setText(String.format("%s %s", walletInfoBean.getCurrency(), walletInfoBean.getCurrent_wallet_amount()));
        txtCreditWallet.setText(String.format("%s %s", walletInfoBean.getCurrency(), walletInfoBean.getTotal_credited_amount()));
        txtDebitWallet.setText(String.format("%s %s", walletInfoBean.getCurrency(), walletInfoBean.getTotal_debited_amount()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen; the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fabAddMoney:
                Intent intentAdd = new Intent(mActivity, AddWalletMoneyActivity.class);
                // The type extra tells AddWalletMoneyActivity whether money is being added or
                // deducted; the user id and student name go with it.
                intentAdd.putExtra("type", StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET);
                intentAdd.putExtra(WALLET_USER_Id, intUserId);
                intentAdd.putExtra("studentName", studentName);
                startActivity(intentAdd);
                break;

            case R.id.fabDeductMoney:
                Intent intentDeduct = new Intent(mActivity, AddWalletMoneyActivity.class);
                intentDeduct.putExtra("type", StaticData.PaymentModeData.WalletTransaction.DEDUCT_MONEY_FROM_WALLET);
                intentDeduct.putExtra("studentName", studentName);
                intentDeduct.putExtra(WALLET_USER_Id, intUserId);
                startActivity(intentDeduct);
                break;
            // The filter icon only toggles the bottom sheet; it does not change filterType.
            case R.id.imgFilter:
                showBottomSheet();
                break;

            case R.id.txtAll:

                // The selected tab is shown in primaryBlue at full alpha with its underline
                // visible. The other two are black at alpha 0.54, with their underlines INVISIBLE
                // rather than GONE, so the tab row keeps its layout.
                filterType = 0;

                txtAll.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                txtAll.setAlpha(1.0F);
                viewAll.setVisibility(View.VISIBLE);

                txtCredit.setTextColor(Color.parseColor("#000000"));
                txtCredit.setAlpha(0.54F);
                viewCredit.setVisibility(View.INVISIBLE);

                txtDebit.setTextColor(Color.parseColor("#000000"));
                txtDebit.setAlpha(0.54F);
                viewDebit.setVisibility(View.INVISIBLE);

                applyFilter();
                break;

            case R.id.txtCredit:

                // 1 selects credit entries, matching the comparison in applyFilter and in the
                // fetch callback.
                filterType = 1;

                txtCredit.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                txtCredit.setAlpha(1.0F);
                viewCredit.setVisibility(View.VISIBLE);

                txtDebit.setTextColor(Color.parseColor("#000000"));
                txtDebit.setAlpha(0.54F);
                viewDebit.setVisibility(View.INVISIBLE);

                txtAll.setTextColor(Color.parseColor("#000000"));
                txtAll.setAlpha(0.54F);
                viewAll.setVisibility(View.INVISIBLE);

                applyFilter();
                break;

            case R.id.txtDebit:

                // 2 selects debit; applyFilter also treats any value other than 0 or 1 as debit.
                filterType = 2;

                txtDebit.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                txtDebit.setAlpha(1.0F);
                viewDebit.setVisibility(View.VISIBLE);

                txtCredit.setTextColor(Color.parseColor("#000000"));
                txtCredit.setAlpha(0.54F);
                viewCredit.setVisibility(View.INVISIBLE);

                txtAll.setTextColor(Color.parseColor("#000000"));
                txtAll.setAlpha(0.54F);
                viewAll.setVisibility(View.INVISIBLE);

                applyFilter();
                break;
        }
    }

    /*
     * Method to display bottom sheet
     * */
    private void showBottomSheet() {
        // Toggles the sheet: collapsed becomes expanded, and any other state, including dragging
        // or settling, becomes collapsed.
        runOnUiThread(() -> {
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                // Relayout before expanding so the sheet opens at its current content size.
                bottomSheet.requestLayout();
                bottomSheet.invalidate();
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /*
     * Method to apply filters on wallet transaction list
     * */
    private void applyFilter() {

        // Rebuilt in place from the full list, because the adapter holds this exact list instance;
        // for example, 5 entries with 2 credits leave 2 entries under filterType 1.
        filteredWalletTransaction.clear();

        if (filterType == 0) { // All
            filteredWalletTransaction.addAll(arrayListWalletTransaction);
        } else if (filterType == 1) { // Credit

            for (int index = 0; index < arrayListWalletTransaction.size(); index++) {
                if (arrayListWalletTransaction.get(index).getType_name().equalsIgnoreCase("credit")) {
                    filteredWalletTransaction.add(arrayListWalletTransaction.get(index));
                }
            }

        } else { // Debit

            for (int index = 0; index < arrayListWalletTransaction.size(); index++) {
                if (arrayListWalletTransaction.get(index).getType_name().equalsIgnoreCase("debit")) {
                    filteredWalletTransaction.add(arrayListWalletTransaction.get(index));
                }
            }
        }

        // Notifies after the rebuild so the adapter redraws from the refilled list.
        mCustomWalletTransactionAdapter.notifyDataSetChanged();

        // Ends by toggling the sheet, so picking a tab expands it if it was collapsed and
        // collapses it otherwise.
        showBottomSheet();
    }
}
