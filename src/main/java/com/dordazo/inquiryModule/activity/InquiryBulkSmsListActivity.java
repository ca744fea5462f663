/*
 * Lists the institute's bulk SMS entries and lets the user open a screen to create a new one. The
 * list is fetched when the screen is created, and fetched again when the create screen returns
 * RESULT_OK. A fetch fills the shared list in place and notifies the adapter. If the status asks
 * for a new token, the code refreshes the token and then repeats the same fetch.
 */
package com.dordazo.inquiryModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.adapter.BulkSmsListAdapter;
import com.dordazo.model.BulkSmsListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryBulkSmsListActivity extends ParentAppCompatActivity {

    @BindView(R.id.rvBulkSmsList)
    RecyclerView rvBulkSmsList;
    BulkSmsListAdapter mBulkSmsListAdapter;
    ArrayList<BulkSmsListModel.DataBean> mBulkSmsListDataModelList = new ArrayList<>();
    /**
     * Tags the create-screen launch, so onActivityResult reloads only for results that come back
     * under this code.
     */
    public static final int REQUEST_CODE= 8001;
    @BindView(R.id.fabBulkSmsCreate)
    FloatingActionButton fabBulkSmsCreate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_bulk_sms_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.send_bulk_sms));
        initialization();
    }

    private void initialization(){
        // Binding must happen before the RecyclerView is set up, because it assigns rvBulkSmsList.
        ButterKnife.bind(this);
        recyclerViewInitialization();
        callWebServiceBulkSendSmsList();
    }

    private void callWebServiceBulkSendSmsList(){
        // With no connection the call returns silently and the current list stays on screen.
        if (!CommonUtil.isInternetAvailabel(mContext))
        {
            return;
        }
        showProgressDialog();
        Call<BulkSmsListModel> call = ApiController.getAPIInterface().getInquirySendBulkSmsList(CommonUtils.GetData.getInstituteId());
        call.enqueue(new Callback<BulkSmsListModel>() {
            @Override
            public void onResponse(Call<BulkSmsListModel> call, Response<BulkSmsListModel> response) {
                hideProgressDialog();
                // A null body only hides the dialog and leaves the list unchanged.
                if (response.body() == null){

                }else {
                    BulkSmsListModel bulkSmsList = response.body();
                    // Status 0 means success. A non-empty result replaces the list, an empty one
                    // clears it, and the adapter is notified in both cases.
                    if (bulkSmsList.getStatus() == 0){
                        if (bulkSmsList.getData().size() > 0){
                            mBulkSmsListDataModelList.clear();
                            mBulkSmsListDataModelList.addAll(bulkSmsList.getData());
                            mBulkSmsListAdapter.notifyDataSetChanged();
                        }else {
                            mBulkSmsListDataModelList.clear();
                        }
                        mBulkSmsListAdapter.notifyDataSetChanged();
                    }else if (Constant.checkJwtTokenStatus(bulkSmsList.getStatus())) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                            callWebServiceBulkSendSmsList();
                        }, bulkSmsList.getStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<BulkSmsListModel> call, Throwable t) {
                hideProgressDialog();
                // Network or parse failures go to the shared failure handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void recyclerViewInitialization() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvBulkSmsList.setLayoutManager(layoutManager);
        // The adapter holds the same list instance, so the clear and addAll calls in the response
        // show up after a notify.
        mBulkSmsListAdapter = new BulkSmsListAdapter(this, mBulkSmsListDataModelList);
        rvBulkSmsList.setAdapter(mBulkSmsListAdapter);
    }

    @OnClick(R.id.fabBulkSmsCreate)
    public void onViewClicked() {
        startActivityForResult(new Intent(this,SendSMSInBulkActivity.class), REQUEST_CODE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that were cancelled, or that came back under other codes, leave the list as it
        // is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK){
            callWebServiceBulkSendSmsList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                // Home returns true right away, so super never sees that item.
                return true;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
