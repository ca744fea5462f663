/*
 * Shows the server's hostel list as a single-choice list and returns the chosen hostel to the
 * screen that opened it. callActivity can pass a preselection in a bundle under "data", which
 * onCreate copies into selectedHostelId and selectedHostelName. Every later step shares those two
 * fields. initView wires the clicks and the adapter, then starts the fetch, whose response fills
 * hostelDataArrayList and re-checks the preselected row. Close and back finish with RESULT_OK (-1)
 * and the id and name when a hostel is set, otherwise RESULT_CANCELED (0). Apply also adds the
 * staff flag, or shows a prompt when nothing is chosen.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hostel.adapter.HostelAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseHostelActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private final String TAG = ChooseHostelActivity.class.getSimpleName();

    public static final int REQUEST_CODE = 105;

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.txtBottomSheetApply)
    TextView txtBottomSheetApply;

    @BindView(R.id.rvHostel)
    RecyclerView rvHostel;

    private HostelAdapter hostelAdapter;
    private ArrayList<HostelDataFile.HostelData> hostelDataArrayList = new ArrayList<>();

    @BindView(R.id.rlEmptyView)
    RelativeLayout rlEmptyView;
    @BindView(R.id.txtForHostelTips)
    TextView txtForHostelTips;

    /**
     * An empty string means no hostel is chosen; every exit path tests for it with
     * equalsIgnoreCase("").
     */
    private String selectedHostelId = "";
    private String selectedHostelName = "";
    int hostelstaff;

    /**
     * A requestCode of -1 starts the screen without asking for a result, so the choice never
     * reaches the caller's onActivityResult. Any other value uses startActivityForResult. The
     * bundle travels as a single extra named "data".
     */
    public static void callActivity(Activity mActivity, Bundle bundle, int requestCode) {
        if (requestCode == -1) {
            Intent intent = new Intent(mActivity, ChooseHostelActivity.class);
            intent.putExtra("data", bundle);
            mActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, ChooseHostelActivity.class);
            intent.putExtra("data", bundle);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_select);

        ButterKnife.bind(this);


        // The preselection is read only when the bundle holds KEY_HOSTEL_ID, and the name is read
        // alongside it without its own check. If any piece is missing, both fields are reset to
        // empty.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle bundle = getIntent().getBundleExtra("data");
            if (bundle != null && bundle.containsKey(Constant.KeyConst.KEY_HOSTEL_ID.name())) {
                selectedHostelId = bundle.getString(Constant.KeyConst.KEY_HOSTEL_ID.name());
                selectedHostelName = bundle.getString(Constant.KeyConst.KEY_HOSTEL_NAME.name());
            } else {
                selectedHostelId = "";
                selectedHostelName = "";
            }
        } else {
            selectedHostelId = "";
            selectedHostelName = "";
        }
        initView();
    }

    private void initView() {
        intAllClick();
        hostelAdapter = new HostelAdapter(mActivity, hostelDataArrayList);
        // Single-choice rule: the tapped row, matched by id ignoring case, becomes checked and
        // selected. Every other row is unchecked, and the whole list is redrawn.
        hostelAdapter.setListener(dataValue -> {
            for (int i = 0; i < hostelDataArrayList.size(); i++) {
                if (hostelDataArrayList.get(i).getId().equalsIgnoreCase(dataValue.getId())) {
                    selectedHostelId = hostelDataArrayList.get(i).getId();
                    selectedHostelName = hostelDataArrayList.get(i).getName();
                    hostelDataArrayList.get(i).setChecked(true);
                } else {
                    hostelDataArrayList.get(i).setChecked(false);
                }
            }
            hostelAdapter.notifyDataSetChanged();
        });
        rvHostel.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHostel.setAdapter(hostelAdapter);
        // The fetch runs last, so the adapter is already attached when the response calls
        // notifyDataSetChanged.
        callWebServicehostelList();
    }

    private void intAllClick() {
        ivClose.setOnClickListener(this);
        txtBottomSheetApply.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back acts like the close button: a selection is returned with RESULT_OK, otherwise the
        // screen closes with RESULT_CANCELED. Unlike apply, it adds no "hostel" or "hostelStaff"
        // extras.
        if (!selectedHostelId.equalsIgnoreCase("")) {
            Intent intent = new Intent();
            intent.putExtra(Constant.KeyConst.KEY_HOSTEL_ID.name(), selectedHostelId);
            intent.putExtra(Constant.KeyConst.KEY_HOSTEL_NAME.name(), selectedHostelName);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
                if (!selectedHostelId.equalsIgnoreCase("")) {
                    Intent intent = new Intent();
                    intent.putExtra(Constant.KeyConst.KEY_HOSTEL_ID.name(), selectedHostelId);
                    intent.putExtra(Constant.KeyConst.KEY_HOSTEL_NAME.name(), selectedHostelName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
        } else if (id == R.id.txtBottomSheetApply) {
                if (!selectedHostelId.equalsIgnoreCase("")) {
                    Intent intent = new Intent();
                    intent.putExtra(Constant.KeyConst.KEY_HOSTEL_ID.name(), selectedHostelId);
                    intent.putExtra(Constant.KeyConst.KEY_HOSTEL_NAME.name(), selectedHostelName);

                    // Apply returns the id twice, under KEY_HOSTEL_ID and under "hostel", plus the
                    // staff flag of the matching row. If the selected id is not in the fetched
                    // list, for example a preselection the server no longer returns, "hostelStaff"
                    // is left out.
                    intent.putExtra("hostel",selectedHostelId);
                    for (int i = 0; i < hostelDataArrayList.size(); i++) {
                        if (hostelDataArrayList.get(i).getId().equalsIgnoreCase(selectedHostelId)) {
                            intent.putExtra("hostelStaff",hostelDataArrayList.get(i).getIs_staff());
                            break;
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // With nothing selected, apply keeps the screen open and only shows a prompt.
                    Toast.makeText(mActivity, "Please Select Hostel", Toast.LENGTH_LONG).show();
                }
        }
    }


    private void callWebServicehostelList() {
        // Without a connection the method returns before the progress dialog appears, and the list
        // stays empty.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        Logger.i(TAG, "@@@Parameter : " + CommonUtils.GetData.getInstituteUserId());
        Call<HostelDataFile> call = ApiController.getAPIInterface().getHostelList(CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<HostelDataFile>() {
            @Override
            public void onResponse(Call<HostelDataFile> call, Response<HostelDataFile> response) {
                hideProgressDialog();

                // A null body only dismisses the dialog; the list stays as it was and no message
                // is shown.
                if (response.body() == null) {
                    return;
                }


                HostelDataFile hostelDataFileOB = response.body();

                if (hostelDataFileOB.getStatus() == 1) {
                    Logger.i(TAG, "@@@Response : " + hostelDataFileOB);

                    // A non-empty result replaces the list and re-checks the preselected row, so
                    // an id passed in through callActivity shows as chosen. The loop stops at the
                    // first match.
                    if (!hostelDataFileOB.getData().isEmpty()) {
                        hostelDataArrayList.clear();
                        hostelDataArrayList.addAll(hostelDataFileOB.getData());
                        if (!selectedHostelId.equalsIgnoreCase("")) {
                            for (int i = 0; i < hostelDataArrayList.size(); i++) {
                                if (hostelDataArrayList.get(i).getId().equalsIgnoreCase(selectedHostelId)) {
                                    hostelDataArrayList.get(i).setChecked(true);
                                    // hostelstaff keeps the staff flag of the preselected row.
                                    hostelstaff=hostelDataArrayList.get(i).getIs_staff();
                                    break;
                                }
                            }
                        }
                    } else {
                        // An empty result shows the empty view and hides the tips, leaving
                        // hostelDataArrayList untouched.
                        rlEmptyView.setVisibility(View.VISIBLE);
                        txtForHostelTips.setVisibility(View.GONE);
                    }
                    hostelAdapter.notifyDataSetChanged();

                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelDataFileOB.getStatus())) {
                    // Token-expired statuses refresh the token and then re-run this whole fetch
                    // through the lambda, so the progress dialog appears again on the retry.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(
                            () -> callWebServicehostelList(),hostelDataFileOB.getStatus());
                } else {
                    // Any other status shows the server's message and leaves the list unchanged.
                    CommonUtils.showToast(hostelDataFileOB.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelDataFile> call, Throwable t) {
                hideProgressDialog();
                // Network failures and errors while handling the response come here after the
                // dialog is dismissed, and go to the shared failure handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
