/*
 * Shows the drivers returned by the transportation endpoint in a list and lets the user phone one
 * of them. Creation binds the views, builds the adapter over two lists the fragment owns, starts
 * the fetch, and registers a search callback with the host activity that drives the adapter's
 * filter. Tapping a row opens a bottom sheet with that entry's number at once. The CALL_PHONE
 * permission is checked only when the number itself is tapped. A grant received later reopens the
 * sheet, so the user taps the number again to dial.
 */
package com.dordazo.transportation.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.model.DriverModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.activity.CoordinatorAndDriverActivity;
import com.dordazo.transportation.adapter.DriverDetailsAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportationDriverFragment extends ParentFragment {
    private static final String TAG = TransportationDriverFragment.class.getName();
    /**
     * Request code that tags the CALL_PHONE request; onRequestPermissionsResult matches its result
     * by this value.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;
    private DriverDetailsAdapter driverDetailsAdapter;
    /**
     * Driver entries from the last successful fetch, indexed by position when the sheet is built.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> arrayDriver = new ArrayList<>();
    /**
     * A second copy of the same entries. Both lists are handed to the adapter once, so the fetch
     * refills them instead of assigning new lists.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> tempArrayDriver = new ArrayList<>();
    /**
     * Index from the adapter's click callback; it is kept so that a permission grant can rebuild
     * the sheet for the same entry.
     */
    int position;
    String searchString;
    private EditText txtSearch;
    private Menu search_menu;
    private SearchView searchView = null;
    /**
     * Filled by ButterKnife.bind, so this field and lytNotAvailable stay null until onCreateView
     * binds them.
     */
    @BindView(R.id.rvDrivers)
    RecyclerView rvDrivers;
    @BindView(R.id.lytNotAvailable)
    RelativeLayout lytNotAvailable;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transportation_driver, container, false);

        // Must precede initialization, which uses rvDrivers.
        ButterKnife.bind(this, view);

        initialization();

        ((CoordinatorAndDriverActivity) getActivity()).passVal(new CoordinatorAndDriverActivity.DriverSearchInterface() {
            @Override
            public void passData(String data) {
                // The adapter already exists because initialization ran first.
                driverDetailsAdapter.getFilter().filter(data);
            }
        });

        return view;
    }


    /**
     * Sets a vertical layout manager, builds the adapter with its callbacks, then fetches. The
     * adapter is in place before the response calls notifyDataSetChanged.
     */
    private void initialization() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDrivers.setLayoutManager(layoutManager);
        driverDetailsAdapter = new DriverDetailsAdapter(arrayDriver, tempArrayDriver,
                new DriverDetailsAdapter.ClickMethod() {
                    @Override
                    public void onClick(int mPosition) {
                        position = mPosition;
                        // The sheet opens with no permission check; the check is deferred until
                        // the number is tapped.
                        displayInquiryCallNo();
                    }
                },
                new DriverDetailsAdapter.GetDataInterface() {
                    @Override
                    public void getData(int txtCount) {
                        // A count of zero from the adapter, for example a search with no match,
                        // hides the list and shows the not-available layout. Any other count
                        // reverses this.
                        if (txtCount == 0) {
                            lytNotAvailable.setVisibility(View.VISIBLE);
                            rvDrivers.setVisibility(View.GONE);
                        } else {
                            lytNotAvailable.setVisibility(View.GONE);
                            rvDrivers.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new DriverDetailsAdapter.GetTempDataInterface() {
                    @Override
                    public void getTempData(ArrayList<DriverModel.DataBean> arrayDriver) {
                    }
                });

        rvDrivers.setAdapter(driverDetailsAdapter);

        callWebServiceFetchDriverList();
    }


    //*********************************************************************************************************
    // web service for fetch driver list
    //*********************************************************************************************************
    private void callWebServiceFetchDriverList() {

        // With no connection the method returns at once, with no dialog or message.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            return;
        }

        showProgressDialog();
        // The request uses the institute id and the institute user id; from the returned DataBean
        // only the driver list is read.
        Call<DriverModel> getDriverList = ApiController.getAPIInterface().getTransportationDriver(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId());
        getDriverList.enqueue(new Callback<DriverModel>() {
            @Override
            public void onResponse(@NonNull Call<DriverModel> call, @NonNull Response<DriverModel> response) {
                // The dialog is dismissed before any check, so the early return below also closes
                // it.
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    return;
                }
                // Status 1 is success. A JWT token status triggers a token refresh and a rerun of
                // this method. Any other status is dropped silently.
                if (response.body().getStatus() == 1) {
                    DriverModel.DataBean dataBean = response.body().getData();

                    // A null list shows the server message. An empty list shows the not-available
                    // layout and keeps earlier entries.
                    if (dataBean.getDriver_list() != null) {
                        if (dataBean.getDriver_list().size() > 0) {
                            // Replaces the earlier contents in place, so a repeated successful
                            // fetch does not add entries a second time.
                            arrayDriver.clear();
                            arrayDriver.addAll(dataBean.getDriver_list());
                            tempArrayDriver.clear();
                            tempArrayDriver.addAll(arrayDriver);
                            driverDetailsAdapter.notifyDataSetChanged();
                        } else {
                            lytNotAvailable.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (Constant.checkJwtTokenStatus(response.body().getStatus())) {
                    // After the refresh the lambda repeats the whole fetch, including the
                    // connectivity check.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchDriverList(), response.body().getStatus());
                }
            }


            @Override
            public void onFailure(Call<DriverModel> call, Throwable t) {
                // Shared handling for transport failures, then the dialog is closed.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }


    /**
     * Builds a new sheet for the entry at position on each call. A null or empty number hides the
     * text and the call icon and shows the empty view.
     */
    private void displayInquiryCallNo() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);

        TextView tvStudentNo = sheetView.findViewById(R.id.tv_student_no);
        TextView tvParentNo = sheetView.findViewById(R.id.tv_parent_no);
        ImageView imgCall = sheetView.findViewById(R.id.img_call);
        TextView tvEmptyView = sheetView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = sheetView.findViewById(R.id.txtNotAvailable1);
        TextView tvParentNo2 = sheetView.findViewById(R.id.tv_parent_no2);

        if (arrayDriver != null) {
            // Exact, case-sensitive match: only "Driver" reads driver_number, and every other role
            // reads coordinator_mobile.
            if (arrayDriver.get(position).getRole().equals("Driver")) {
                if (arrayDriver.get(position).getDriver_number() != null &&
                        !arrayDriver.get(position).getDriver_number().equalsIgnoreCase("")) {
                    tvStudentNo.setText(arrayDriver.get(position).getDriver_number());
                    tvStudentNo.setVisibility(View.VISIBLE);
                    tvEmptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {
                    tvStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (arrayDriver.get(position).getCoordinator_mobile() != null && !arrayDriver.get(position).getCoordinator_mobile().equalsIgnoreCase("")) {
                    tvStudentNo.setText(arrayDriver.get(position).getCoordinator_mobile());
                    tvStudentNo.setVisibility(View.VISIBLE);
                    tvEmptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {
                    tvStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            driverDetailsAdapter.notifyDataSetChanged();
        }

        // call the number that is shown, driver or coordinator
        tvStudentNo.setOnClickListener(v -> {
            // Dials only if CALL_PHONE is already held. Otherwise it asks for the permission, and
            // on a grant the sheet is shown again rather than dialing directly.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                makeACall(tvStudentNo.getText().toString());
            } else {
                getCallPermission();
            }
        });

        // The content view is set before show so the filled layout is what appears.
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }


    /**
     * Without CALL_PHONE, both branches send the same request with code 29. With it, the sheet for
     * position opens again.
     */
    public void getCallPermission() {
        Logger.e(TAG, "getCallPermission: ");
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            }
        } else {
            Logger.e(TAG, "permission already granted");
            displayInquiryCallNo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 29 is acted on. An empty result array counts as denied and shows the toast.
        switch (requestCode) {
            case CALL_PHONE_PERMISSION_FRAGMENT: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Logger.e(TAG, "permission granted");
                    displayInquiryCallNo();
                } else {
                    Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * ACTION_CALL dials without the dialer screen and therefore needs CALL_PHONE. For example,
     * "9876543210" becomes "tel:9876543210".
     */
    private void makeACall(String mobileNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobileNumber));
        startActivity(callIntent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The Up button in the action bar acts as Back and is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
