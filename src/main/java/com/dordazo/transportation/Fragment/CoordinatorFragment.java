/*
 * Shows the coordinators returned by the transportation endpoint in a list and lets the user phone
 * one of them. On creation the fragment binds its views, builds the adapter over two lists it
 * owns, and starts the fetch. It also registers a search callback with the host activity that
 * feeds text into the adapter's filter. A successful fetch refills both lists and refreshes the
 * adapter. Tapping a row stores its index and checks the CALL_PHONE permission. Once the
 * permission is granted, a bottom sheet shows that entry's number, and tapping the number dials
 * it.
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

public class CoordinatorFragment extends ParentFragment {
    private static final String TAG = CoordinatorFragment.class.getName();
    /**
     * Request code that tags the CALL_PHONE request, so onRequestPermissionsResult can pick out
     * its own result.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;
    private DriverDetailsAdapter driverDetailsAdapter;
    /**
     * Coordinator entries from the last successful fetch; displayInquiryCallNo reads the entry at
     * position from this list.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> arrayCoordinator = new ArrayList<>();
    /**
     * A second copy of the same entries. Both list objects are handed to the adapter once in
     * initialization, which is why the fetch refills them instead of assigning new lists.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> tempArrayCoordinator = new ArrayList<>();
    /**
     * Index reported by the adapter's click callback. It is read later, possibly after a
     * permission round trip, when the bottom sheet is built.
     */
    int position;
    String searchString;
    private EditText txtSearch;
    private Menu search_menu;
    private SearchView searchView = null;
    /**
     * This field and lytNotAvailable are filled by ButterKnife.bind from the inflated view, so
     * they are null until that call.
     */
    @BindView(R.id.rvDrivers)
    RecyclerView rvDrivers;
    @BindView(R.id.lytNotAvailable)
    RelativeLayout lytNotAvailable;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coordinator, container, false);

        // Must run before initialization, which uses rvDrivers at once.
        ButterKnife.bind(this, view);

        initialization();

        ((CoordinatorAndDriverActivity) getActivity()).passVal(new CoordinatorAndDriverActivity.CoordinatorSearchInterface() {
            @Override
            public void passData(String data) {
                // driverDetailsAdapter was created by initialization above, so registering this
                // callback after that call keeps it non-null here.
                driverDetailsAdapter.getFilter().filter(data);
            }
        });

        return view;
    }


    /**
     * Sets a vertical LinearLayoutManager, wires the three adapter callbacks, then starts the
     * fetch. The adapter exists before the response arrives and calls notifyDataSetChanged.
     */
    private void initialization() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvDrivers.setLayoutManager(layoutManager);
        driverDetailsAdapter = new DriverDetailsAdapter(arrayCoordinator, tempArrayCoordinator,
                new DriverDetailsAdapter.ClickMethod() {
                    @Override
                    public void onClick(int mPosition) {
                        // The index is saved before the permission check, because the sheet may
                        // only open later from onRequestPermissionsResult.
                        position = mPosition;
                        getCallPermission();
                    }
                },
                new DriverDetailsAdapter.GetDataInterface() {
                    @Override
                    public void getData(int txtCount) {
                        // The adapter reports an item count here. Zero, for example when a search
                        // matches nothing, swaps the list for the not-available layout, and any
                        // other count restores the list.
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

        // Without a connection the method returns at once, with no dialog or message, and the
        // lists keep their earlier contents.
        if (!CommonUtil.isInternetAvailabel(getActivity())) {
            return;
        }

        showProgressDialog();
        // The request uses the institute id and the institute user id. The response carries a
        // DataBean from which this fragment reads only the coordinator list.
        Call<DriverModel> getDriverList = ApiController.getAPIInterface().getTransportationDriver(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId());
        getDriverList.enqueue(new Callback<DriverModel>() {
            @Override
            public void onResponse(@NonNull Call<DriverModel> call, @NonNull Response<DriverModel> response) {
                // The dialog is dismissed first so that every path below, including the early
                // return, closes it.
                hideProgressDialog();
                if (response == null || response.body() == null) {
                    return;
                }
                // Status 1 means success. Otherwise, if the status is a JWT token status, a fresh
                // token is fetched and this method runs again. Any other status is dropped with no
                // message.
                if (response.body().getStatus() == 1) {
                    DriverModel.DataBean dataBean = response.body().getData();

                    // A null list shows the server message as a toast. An empty list shows the
                    // not-available layout and leaves earlier entries in place.
                    if (dataBean.getCoordinator_list() != null) {
                        if (dataBean.getCoordinator_list().size() > 0) {
                            // Replaces the earlier contents in place, so a repeated successful
                            // fetch does not add entries a second time.
                            arrayCoordinator.clear();
                            arrayCoordinator.addAll(dataBean.getCoordinator_list());
                            tempArrayCoordinator.clear();
                            tempArrayCoordinator.addAll(arrayCoordinator);
                            driverDetailsAdapter.notifyDataSetChanged();
                        } else {
                            lytNotAvailable.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (Constant.checkJwtTokenStatus(response.body().getStatus())) {
                    // The lambda re-enters callWebServiceFetchDriverList after the token refresh,
                    // so the whole fetch, including the connectivity check, repeats.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchDriverList(), response.body().getStatus());
                }
            }


            @Override
            public void onFailure(Call<DriverModel> call, Throwable t) {
                // A transport failure goes to the shared failure handling, and the dialog is
                // closed afterwards.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }


    /**
     * Builds a new bottom sheet on each call for the entry at position. An empty string counts as
     * no number, the same as null.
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

        if (arrayCoordinator != null) {
            // The match is exact and case-sensitive: a role of "Driver" uses driver_number, while
            // "driver" or any other role falls to coordinator_mobile.
            if (arrayCoordinator.get(position).getRole().equals("Driver")) {
                if (arrayCoordinator.get(position).getDriver_number() != null &&
                        !arrayCoordinator.get(position).getDriver_number().equalsIgnoreCase("")) {
                    tvStudentNo.setText(arrayCoordinator.get(position).getDriver_number());
                    tvStudentNo.setVisibility(View.VISIBLE);
                    tvEmptyView.setVisibility(View.GONE);
                    imgCall.setVisibility(View.VISIBLE);
                } else {
                    // With no number, the text and call icon are hidden and the empty view is
                    // shown instead.
                    tvStudentNo.setVisibility(View.GONE);
                    imgCall.setVisibility(View.GONE);
                    tvEmptyView.setVisibility(View.VISIBLE);
                }
            } else {
                if (arrayCoordinator.get(position).getCoordinator_mobile() != null && !arrayCoordinator.get(position).getCoordinator_mobile().equalsIgnoreCase("")) {
                    tvStudentNo.setText(arrayCoordinator.get(position).getCoordinator_mobile());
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
            // The number is read back from the view. When no number exists the view is GONE, so
            // this listener gets no taps.
            makeACall(tvStudentNo.getText().toString());
        });

        // The content view is set before show so the sheet opens with the filled layout.
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }


    /**
     * Without CALL_PHONE, either branch sends the same request with code 29 and the sheet waits
     * for the result. With the permission already granted, the sheet opens straight away.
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
        // Only code 29 is handled and any other code is ignored. An empty grantResults array, as
        // from a cancelled request, is treated as denied.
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
     * ACTION_CALL places the call directly rather than opening the dialer, which is why CALL_PHONE
     * is needed. For example, "9876543210" becomes the URI "tel:9876543210".
     */
    private void makeACall(String mobileNumber) {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + mobileNumber));
        startActivity(callIntent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the action bar Up button. It is handled as Back and reported as
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
