/*
 * Lists inquiry message templates for the current institute and year and hands the chosen
 * template's message back to the caller. onCreate binds the views, builds the adapter around
 * arrayInquiryTemplateList and starts the request. The response refills that same list and
 * switches between the list and the no-data text. Tapping a template sets RESULT_OK with its text
 * under "message" and finishes, so the caller reads it in its activity-result handler.
 */
package com.dordazo.inquiryModule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.adapter.InquiryTemplateListAdapter;
import com.dordazo.model.InquiryTemplateListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryTemplateListActivity extends ParentAppCompatActivity {

    @BindView(R.id.txtNoDataFound)
    TextView txtNoDataFound;

    @BindView(R.id.rvTemplateList)
    RecyclerView rvTemplateList;

    private InquiryTemplateListAdapter inquiryTemplateListAdapter;
    /**
     * Given to the adapter at construction; the response handler clears and refills this object
     * rather than replacing it.
     */
    private ArrayList<InquiryTemplateListModel.InquiryTemplateBean> arrayInquiryTemplateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_template_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.inquiry_template);
        initialization();
    }

    private void initialization() {
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvTemplateList.setLayoutManager(linearLayoutManager);
        // A tapped row ends the screen with the template's text as the result; back or the home
        // arrow instead ends it with the default cancelled result.
        inquiryTemplateListAdapter = new InquiryTemplateListAdapter(mActivity, arrayInquiryTemplateList, new InquiryTemplateListAdapter.OnInquiryTemplateClick() {
            @Override
            public void onSelectedTemplate(InquiryTemplateListModel.InquiryTemplateBean templateData) {
                Intent intent = new Intent();
                intent.putExtra("message", templateData.getMessage());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvTemplateList.setAdapter(inquiryTemplateListAdapter);
        callWebServiceInquiryTemplateList();
    }

    private void callWebServiceInquiryTemplateList() {
        // With no connection the method returns without any message, leaving the list as it is.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // The dialog is hidden on every path of both callbacks, including a null body.
        showProgressDialog();
        Call<InquiryTemplateListModel> callApiToGetTemplateList = ApiController.getAPIInterface()
                .getInquiryTemplateList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId());
        callApiToGetTemplateList.enqueue(new Callback<InquiryTemplateListModel>() {
            @Override
            public void onResponse(Call<InquiryTemplateListModel> call, Response<InquiryTemplateListModel> response) {
                hideProgressDialog();
                // A null body, which Retrofit returns for an unsuccessful HTTP status, ends
                // silently with the dialog already dismissed.
                if (response.body() == null) {
                    return;
                }
                InquiryTemplateListModel inquiryTemplateListModel = response.body();
                // Status 0 is success; any other value is first checked as a token problem, then
                // reported with a generic toast.
                if (inquiryTemplateListModel.getStatus() == 0) {
                    // Example: 3 templates replace the old contents and show the list; 0 templates
                    // clear it and show txtNoDataFound instead.
                    if (inquiryTemplateListModel.getInquiry_template().size() > 0) {
                        arrayInquiryTemplateList.clear();
                        arrayInquiryTemplateList.addAll(inquiryTemplateListModel.getInquiry_template());
                        inquiryTemplateListAdapter.notifyDataSetChanged();
                        txtNoDataFound.setVisibility(View.GONE);
                        rvTemplateList.setVisibility(View.VISIBLE);
                    } else {
                        arrayInquiryTemplateList.clear();
                        txtNoDataFound.setVisibility(View.VISIBLE);
                        rvTemplateList.setVisibility(View.GONE);
                    }
                    inquiryTemplateListAdapter.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(inquiryTemplateListModel.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceInquiryTemplateList(), inquiryTemplateListModel.getStatus());
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
            }

            @Override
            public void onFailure(Call<InquiryTemplateListModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
