/*
 * Shows the follow-ups of one type as a list. The type comes in through the arguments bundle, and
 * the layout's views are bound when the view is created. Once the view exists, the list is set up
 * and one page of up to 20 records is requested from the server. A successful response replaces
 * the contents of two lists that the adapter also holds, then switches between the list and an
 * empty-state label. A status that Constant flags as a token problem starts a token refresh, which
 * runs the same request again.
 */
package com.dordazo.inquiryModule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.inquiryModule.adapter.FollowupListAdapter;
import com.dordazo.model.InquiryFollowList;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpListFragment extends ParentFragment {
    private static final String TAG = "FollowUpListFragment";
    /**
     * Stays 0 when the fragment has no arguments, and is sent to the server as a string.
     */
    private int intFollowupType = 0;
    /**
     * Never changes in this class, so each request asks for page 1 with a page size of "20".
     */
    private int pageNumber = 1;
    private boolean isLoading;
    private Unbinder unbinder;
    /**
     * Both lists are handed to the adapter by reference in initialization, so responses clear and
     * refill them in place; assigning new lists would leave the adapter showing the old ones.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> inquiryArrayList = new ArrayList<>(), filteredList = new ArrayList<>();
    private FollowupListAdapter followupListAdapter;
    @BindView(R.id.txtNoFollowupFound)
    TextView txtNoFollowupFound;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public FollowUpListFragment() {
    }

    /**
     * The "followupType" key written here must match the key that onCreate reads back.
     */
    public static FollowUpListFragment newInstance(int followUpType) {
        FollowUpListFragment fragment = new FollowUpListFragment();
        Bundle args = new Bundle();
        args.putInt("followupType", followUpType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is absent, the same as the field's default.
            intFollowupType = getArguments().getInt("followupType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_up_list, container, false);
        // Kept so onDestroyView can unbind, which sets the bound view fields back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialization();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, recyclerView is null, and the response callback checks for that before
        // it touches any view.
        unbinder.unbind();
    }

    private void initialization() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        followupListAdapter = new FollowupListAdapter(mContext, inquiryArrayList, filteredList);
        recyclerView.setAdapter(followupListAdapter);
        callWebServiceFetchFollowupList();
    }

    private void callWebServiceFetchFollowupList() {
        // With no connection the method returns without showing a dialog, so the list keeps
        // whatever it showed before.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        // The dialog opened here is hidden first thing in both onResponse and onFailure, before
        // any early return.
        showProgressDialog();
        Call<InquiryFollowList> call = ApiController.getAPIInterface().getFollowUpList(
                CommonUtils.GetData.getUserIdAsParentCondition(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getDepartmentId(),
                CommonUtils.GetData.getYearId(),
                String.valueOf(intFollowupType),
                CommonUtils.getCurrentDate(),
                "20",
                String.valueOf(pageNumber));
        call.enqueue(new Callback<InquiryFollowList>() {
            @Override
            public void onResponse(Call<InquiryFollowList> call, Response<InquiryFollowList> response) {
                hideProgressDialog();
                // The view may have been destroyed and unbound while the request was running.
                if (recyclerView == null) {
                    return;
                }
                if (response == null || response.body() == null) {
                    return;
                }
                InquiryFollowList followupList = response.body();
                // Status 1 means success: the full list is copied into inquiryArrayList, and
                // filteredList starts as a copy of that same full list.
                if (followupList.getStatus() == 1) {
                    inquiryArrayList.clear();
                    filteredList.clear();
                    inquiryArrayList.addAll(followupList.getFollowup_list());
                    filteredList.addAll(inquiryArrayList);
                    followupListAdapter.notifyDataSetChanged();
                    // For example, an empty list shows the "no follow-up" label and hides the
                    // RecyclerView; three records do the opposite.
                    if (followupList.getFollowup_list().size() > 0) {
                        txtNoFollowupFound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        txtNoFollowupFound.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    // Any other status that Constant does not treat as a token status is dropped
                    // with no message; after a token refresh the lambda sends the same request,
                    // with the same type and page.
                    if (Constant.checkJwtTokenStatus(followupList.getStatus())) {
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceFetchFollowupList(), followupList.getStatus());
                    }
                }
            }

            @Override
            public void onFailure(Call<InquiryFollowList> call, Throwable t) {
                hideProgressDialog();
                // Network or parsing failures are handed to the shared failure routine; the list
                // keeps its previous contents.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
