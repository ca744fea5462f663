/*
 * Lists the coordinators of one route, passed in as a parcelable route model, and lets the user
 * call a coordinator from a bottom sheet. onCreate binds the views with ButterKnife, sets up the
 * toolbar and builds the list. A row tap gives an index into the model's coordinator list, and the
 * sheet reads that entry to show the number. Tapping the number calls makeACall, which stores it
 * in phoneNumber and then either calls or requests CALL_PHONE; once the permission is granted,
 * onRequestPermissionsResult calls again with the stored number.
 */
package com.dordazo.transportation.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.model.RouteListModel;
import com.dordazo.transportation.adapter.CoordinatorIntentAdapter;

public class TransportationCoordinatorActivity extends ParentAppCompatActivity {

    private CoordinatorIntentAdapter coordinatorAdapter;
    /**
     * Set only from the intent extra; the coordinator list inside it backs both the adapter and
     * the dialog.
     */
    private RouteListModel.DataBean routeListModel;
    /**
     * Holds the number across a permission request so that the result callback can dial it.
     */
    private String phoneNumber;
    /**
     * Package-private so the binding class in the same package can assign it.
     */
    @BindView(R.id.rvCoordinator)
    RecyclerView rvCoordinator;
    @BindView(R.id.rvNotAvailable1)
    RelativeLayout rvNotAvailable1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transportation_coordinator);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; initlization then uses them.
        ButterKnife.bind(this);
        initToolbar();
        initlization();
    }

    private void initlization() {
        // The screen needs the "routeListModel" extra: without it routeListModel stays null and
        // the size check below cannot be evaluated.
        if (getIntent().hasExtra("routeListModel")) {
            routeListModel = getIntent().getParcelableExtra("routeListModel");
        }
        // An empty coordinator list shows rvNotAvailable1, and no adapter is set.
        if (routeListModel.getCoordinator_list().size() > 0) {
            rvNotAvailable1.setVisibility(View.GONE);
            rvCoordinator.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvCoordinator.setLayoutManager(layoutManager);
            // The adapter receives the whole model, and pos in the callback indexes its
            // coordinator list.
            coordinatorAdapter = new CoordinatorIntentAdapter(routeListModel, new CoordinatorIntentAdapter.ClickMethod() {
                @Override
                public void onClick(int pos) {
                    displayInquiryCallNo(pos);
                }
            });
            rvCoordinator.setAdapter(coordinatorAdapter);

        } else {
            rvNotAvailable1.setVisibility(View.VISIBLE);
            rvCoordinator.setVisibility(View.GONE);
        }
    }

    /*
     ** Calling coordinator number
     *
     */
    private void displayInquiryCallNo(int mPosition) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.transportation_botto_sheet, null);
        TextView tvStudentNo = sheetView.findViewById(R.id.tv_student_no);
        TextView tvParentNo = sheetView.findViewById(R.id.tv_parent_no);
        ImageView imgCall = sheetView.findViewById(R.id.img_call);
        TextView tvEmptyView = sheetView.findViewById(R.id.tv_empty_view);
        TextView txtNotAvailable1 = sheetView.findViewById(R.id.txtNotAvailable1);
        TextView tv_parent_no2 = sheetView.findViewById(R.id.tv_parent_no2);

        if (routeListModel != null) {
            // If the number is present, it is shown with the call icon; if it is null or empty,
            // the number, the icon and the empty view are all hidden.
            if (routeListModel.getCoordinator_list().get(mPosition).getCoordinator_mobile() != null && !routeListModel.getCoordinator_list().get(mPosition).getCoordinator_mobile().equalsIgnoreCase("")) {
                tvStudentNo.setText(routeListModel.getCoordinator_list().get(mPosition).getCoordinator_mobile());
                tvStudentNo.setVisibility(View.VISIBLE);
                tvEmptyView.setVisibility(View.GONE);
                imgCall.setVisibility(View.VISIBLE);
            } else {
                tvStudentNo.setVisibility(View.GONE);
                imgCall.setVisibility(View.GONE);
                tvEmptyView.setVisibility(View.GONE);
            }
        } else {
            coordinatorAdapter.notifyDataSetChanged();
        }

        // The tap reads the number at mPosition again when it is pressed.
        tvStudentNo.setOnClickListener(view -> {
            makeACall(routeListModel.getCoordinator_list().get(mPosition).getCoordinator_mobile());
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }

    /*
     **  Making a Call
     *
     */
    private void makeACall(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Without CALL_PHONE the permission is requested instead of calling; once it is granted,
        // onRequestPermissionsResult places the call.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 29 must match the request code checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 29);
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(callIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 29) {
            // An empty grantResults, as when the request is cancelled, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The retry with the stored number goes through the permission check again, which
                // now passes and starts the call.
                makeACall(phoneNumber);
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.coordinator_list));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes the activity directly, while back uses the default behavior; both
                // leave the screen.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
