/*
 * Shows one student's hostel wallet history: the student's id and name come in through a bundle
 * extra, a Retrofit call fetches the history, and the wallet totals and a transaction list fill
 * the screen. The full history stays in walletTransactionDataFile. The list shown is a filtered
 * copy, rebuilt by applyFilter whenever data arrives or a new All/Debit/Credit choice is made in a
 * bottom sheet. Two buttons open HostelAddWalletMoneyActivity to add or deduct money. A successful
 * return from it fetches the history again.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.StaticData;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityHostelWalletTransactionListingBinding;
import com.dordazo.hostel.adapter.HostelWalletTransactionAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelWalletTransactionDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener; performClick registers it on the filter row and both
 * action buttons.
 */
public class HostelWalletTransactionActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = HostelWalletTransactionActivity.class.getSimpleName();
    /**
     * Extra key that callActivity writes the caller's bundle under and handelIntent reads it back
     * from.
     */
    private static final String KEY_BUNDLE = "data_bundle";

    /**
     * Stays empty unless the bundle holds the user id key; it is sent as the request parameter and
     * passed on to the money screen.
     */
    private String institute_user_id = "";
    private String student_name = "";

    private HostelWalletTransactionAdapter hostelWalletTransactionAdapter;
    private ActivityHostelWalletTransactionListingBinding binding;
    /**
     * Instance handed to the adapter in initView; applyFilter clears and refills it, then notifies
     * the adapter.
     */
    private ArrayList<HostelWalletTransactionDataFile.WalletHistory> filterArrayListWalletTransaction = new ArrayList<>();
    /**
     * Last non-null response body, kept even when its status is not 1; null until the first
     * response arrives, in which case applyFilter shows an empty list.
     */
    private HostelWalletTransactionDataFile walletTransactionDataFile = null;
    private ArrayList<String> filterMenuList = new ArrayList<>();
    private CustomClassDepartmentSelectionAdapter mHostelWingAdapter;
    /**
     * Always one of the filterMenuList strings; applyFilter compares it ignoring case.
     */
    private String selectFilter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_wallet_transaction_listing);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.walletTransaction));
        }

        initView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The intent is read first so the user id is set before the request goes out. The adapter is
     * attached before callWalletHistory because the response handler notifies it.
     */
    private void initView() {
        handelIntent();
        performClick();
        fillArrayList();
        binding.recyclerViewWalletTransaction.setLayoutManager(new LinearLayoutManager(mActivity));
        hostelWalletTransactionAdapter = new HostelWalletTransactionAdapter(mActivity, filterArrayListWalletTransaction);
        binding.recyclerViewWalletTransaction.setAdapter(hostelWalletTransactionAdapter);
        callWalletHistory();
    }

    /**
     * Entries appear in the bottom sheet in this order, and the first one, All, is the starting
     * filter.
     */
    private void fillArrayList() {
        filterMenuList.add("All");
        filterMenuList.add("Debit");
        filterMenuList.add("Credit");
        selectFilter = filterMenuList.get(0);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        // Both buttons open the same screen with a different type value and share request code
        // 102, so onActivityResult refreshes after either one.
        if (id == R.id.fabAddMoney) {
            intent = new Intent(mActivity,HostelAddWalletMoneyActivity.class);
            intent.putExtra("type", StaticData.PaymentModeData.WalletTransaction.ADD_MONEY_INTO_WALLET);
            intent.putExtra("userId",institute_user_id);
            intent.putExtra("studentName",student_name);
            startActivityForResult(intent, 102);
        } else if (id == R.id.fabDeductMoney) {
            intent = new Intent(mActivity,HostelAddWalletMoneyActivity.class);
            intent.putExtra("type", StaticData.PaymentModeData.WalletTransaction.DEDUCT_MONEY_FROM_WALLET);
            intent.putExtra("studentName",student_name);
            intent.putExtra("userId",institute_user_id);
            startActivityForResult(intent, 102);
        } else if (id == R.id.llFilterContainer) {
            displayFilterBottomSheetDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the money screen triggers a refetch; a cancelled return leaves
        // the current list as it is.
        if(requestCode == 102 && resultCode == RESULT_OK){
            callWalletHistory();
        }
    }

    private void performClick() {
        binding.llFilterContainer.setOnClickListener(this);
        binding.fabAddMoney.setOnClickListener(this);
        binding.fabDeductMoney.setOnClickListener(this);

    }

    /**
     * The student name is read only when the user id key is present, so a bundle holding just a
     * name leaves both fields empty.
     */
    private void handelIntent() {
        if (getIntent() != null && getIntent().hasExtra(KEY_BUNDLE)) {
            Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
            if (bundle != null) {
                if (bundle.containsKey(Constant.KeyConst.KEY_INSTITUTE_USER_ID.name())) {
                    institute_user_id = bundle.getString(Constant.KeyConst.KEY_INSTITUTE_USER_ID.name());
                    student_name = bundle.getString(Constant.KeyConst.KEY_STUDENT_NAME.name());
                }

            }
        }
    }

    public static void callActivity(Activity activity, Bundle bundle, int requestCode) {
        // A request code of -1 means the caller wants no result, so the plain startActivity path
        // is used.
        if (requestCode != -1) {
            Intent intent = new Intent(activity, HostelWalletTransactionActivity.class);
            intent.putExtra(KEY_BUNDLE, bundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(activity, HostelWalletTransactionActivity.class);
            intent.putExtra(KEY_BUNDLE, bundle);
            activity.startActivity(intent);
        }
    }


    private void displayFilterBottomSheetDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View bottomSheetLayout = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetLayout.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetLayout.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_hostel_wing));
        // The bind callback highlights the row matching selectFilter and dims the others. Tapping
        // a row stores its text as the new filter, re-filters the data already loaded without a
        // new request, and closes the sheet.
        mHostelWingAdapter = new CustomClassDepartmentSelectionAdapter<String>(mActivity, filterMenuList, (holder, item, position) -> {
            if (selectFilter.equalsIgnoreCase(item)) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }
            holder.txtElementName.setText(item);
            holder.txtElementName.setOnClickListener(v -> {
                // The text was set from item just above, so this equals one of the filterMenuList
                // entries.
                selectFilter = holder.txtElementName.getText().toString();
                applyFilter();
                dialog.dismiss();
            });
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mHostelWingAdapter);
        dialog.setContentView(bottomSheetLayout);
        dialog.show();
    }

    /**
     * With no network the method returns without a dialog or message. Otherwise it shows progress
     * and posts the institute user id to the wallet history endpoint.
     */
    private void callWalletHistory() {
        HashMap<String, String> mValue = new HashMap<>();
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        mValue.put("institute_user_id", "" + institute_user_id);
        Logger.i(TAG, "@@@Parameter : " + mValue);
        Call<HostelWalletTransactionDataFile> call = ApiController.getAPIInterface().getWalletHistory(mValue);

        call.enqueue(new Callback<HostelWalletTransactionDataFile>() {
            @Override
            public void onResponse(@NonNull Call<HostelWalletTransactionDataFile> call, @NonNull Response<HostelWalletTransactionDataFile> response) {
                // A null body hides the progress dialog opened in callWalletHistory and returns;
                // onFailure hides it as well.
                if (response.body() == null) {
                    hideProgressDialog();
                    return;
                }
                // Stored before the status check, so applyFilter later works on this body even if
                // its status reports an error.
                walletTransactionDataFile = response.body();
                hideProgressDialog();
                Logger.i(TAG, "onResponse: " + String.valueOf(walletTransactionDataFile));
                if (walletTransactionDataFile != null) {
                    if (walletTransactionDataFile.getStatus() == 1) {
                        setData();
                        filterArrayListWalletTransaction.clear();
                        // This refill takes every entry; applyFilter then narrows it to
                        // selectFilter so the list agrees with the filter chosen in the bottom
                        // sheet.
                        filterArrayListWalletTransaction.addAll(walletTransactionDataFile.getData().getHistory());
                        applyFilter();
                        hostelWalletTransactionAdapter.notifyDataSetChanged();
                        if (filterArrayListWalletTransaction.size() > 0) {
                            isEmptyUI(false);
                        } else {
                            isEmptyUI(true);
                        }
                    } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(walletTransactionDataFile.getStatus())) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWalletHistory(), walletTransactionDataFile.getStatus());
                    } else {
                        //error data api
                        CommonUtils.showToast(walletTransactionDataFile.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<HostelWalletTransactionDataFile> call, @NonNull Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Appending an empty string turns each amount into text for setText; getData() is assumed
     * non-null because this runs only on status 1.
     */
    private void setData() {
        binding.txtCurrentWallet.setText(walletTransactionDataFile.getData().getCurrent_wallet_amount() + "" );
        binding.txtCreditWallet.setText(walletTransactionDataFile.getData().getTotal_credited() + "" );
        binding.txtDebitWallet.setText(walletTransactionDataFile.getData().getTotal_debited() + "" );
    }

    private void isEmptyUI(boolean isEmpty) {
        if (isEmpty) {
            binding.rlEmptyView.setVisibility(View.VISIBLE);
        } else {
            binding.rlEmptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the visible list from the full stored history on every call. For example, types [0,
     * 1, 0] give two rows under Credit and one under Debit. The last branch handles Debit and any
     * other string.
     */
    private void applyFilter() {
        filterArrayListWalletTransaction.clear();
        if (selectFilter.equalsIgnoreCase("All")) {
            if (walletTransactionDataFile != null) {
                filterArrayListWalletTransaction.addAll(walletTransactionDataFile.getData().getHistory());
            }
        } else if (selectFilter.equalsIgnoreCase("Credit")) {
            if (walletTransactionDataFile != null && walletTransactionDataFile.getData().getHistory().size() > 0) {
                ArrayList<HostelWalletTransactionDataFile.WalletHistory> walletHistories = walletTransactionDataFile.getData().getHistory();
                for (int i = 0; i < walletHistories.size(); i++) {
                    // Type 0 is treated as a credit here and type 1 as a debit below; entries of
                    // any other type appear only under All.
                    if (walletHistories.get(i).getType() == 0) {
                        filterArrayListWalletTransaction.add(walletHistories.get(i));
                    }
                }
            }
        } else {
            if (walletTransactionDataFile != null && walletTransactionDataFile.getData().getHistory().size() > 0) {
                ArrayList<HostelWalletTransactionDataFile.WalletHistory> walletHistories = walletTransactionDataFile.getData().getHistory();
                for (int i = 0; i < walletHistories.size(); i++) {
                    if (walletHistories.get(i).getType() == 1) {
                        filterArrayListWalletTransaction.add(walletHistories.get(i));
                    }
                }
            }
        }
        // The empty view follows the filtered size, so a non-empty history with no match for the
        // filter still shows it.
        if (filterArrayListWalletTransaction.size() > 0) {
            isEmptyUI(false);
        } else {
            isEmptyUI(true);
        }
        hostelWalletTransactionAdapter.notifyDataSetChanged();
    }
}
