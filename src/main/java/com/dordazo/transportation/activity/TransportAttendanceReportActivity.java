/*
 * Loads one route's attendance for the current day and shows it in a list with an empty-state
 * label. onCreate reads the route id from the intent, builds the adapter over two lists owned by
 * this activity, and starts the request. A successful reply replaces the contents of both lists
 * with the same data and refreshes the adapter. The empty label is toggled both by the adapter's
 * size callback and after each reply. Tapping a row dials the passenger's mobile number.
 */
package com.dordazo.transportation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.TransportationAttendanceReportModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.transportation.adapter.TransportAttendanceReportAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Today's bus attendance of one route ("intentRouteId"): each passenger with their check-in and
 * check-out; a passenger's number can be dialled.
 */
public class TransportAttendanceReportActivity extends ParentAppCompatActivity {
    /**
     * Handed to the adapter and also read by the dial callback, so positions given by the adapter
     * index into this list.
     */
    private final ArrayList<TransportationAttendanceReportModel.DataBean> studentAttendanceList = new ArrayList<>();
    /**
     * A second copy of the same reply, also handed to the adapter; both lists are refilled
     * together.
     */
    private final ArrayList<TransportationAttendanceReportModel.DataBean> tempStudentAttendanceList = new ArrayList<>();
    private TransportAttendanceReportAdapter adapter;
    private TextView txtNoAttendance;
    private String intentRouteId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_attendance_report);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Null if the launching intent has no such extra; it is passed to the request as is.
        intentRouteId = getIntent().getStringExtra("intentRouteId");
        txtNoAttendance = findViewById(R.id.txtNoAttendance);
        RecyclerView rvAttendanceReport = findViewById(R.id.rvAttendanceReport);
        rvAttendanceReport.setLayoutManager(new LinearLayoutManager(this));
        // The last argument is a size listener: the adapter reports a count and the label shows
        // only when it is 0.
        adapter = new TransportAttendanceReportAdapter(studentAttendanceList, tempStudentAttendanceList,
                new TransportAttendanceReportAdapter.ClickMethod() {
                    @Override
                    public void onClick(int position) {
                        // Builds a tel: URI from the row's number and opens the dialer, which lets
                        // the user confirm before calling.
                        startActivity(new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + studentAttendanceList.get(position).getMobile_number())));
                    }

                    // Row layout clicks are accepted but do nothing on this screen.
                    @Override
                    public void lytClick(int position, String timeDuration, TransportationAttendanceReportModel.DataBean dataBean) {
                    }
                }, size -> txtNoAttendance.setVisibility(size == 0 ? View.VISIBLE : View.GONE));
        rvAttendanceReport.setAdapter(adapter);
        callWebServiceAttendanceReport();
    }

    private void callWebServiceAttendanceReport() {
        // Without a connection the method returns before showing progress, so no request is made
        // and the list stays as it was.
        if (!CommonUtil.isInternetAvailabel(this)) return;
        showProgressDialog();
        // Locale.US keeps the digits ASCII whatever the device language, giving a zero-padded
        // year-month-day string.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        ApiController.getAPIInterface().getTransportationAttendanceReportList(CommonUtils.GetData.getInstituteId(),
                intentRouteId, today, CommonUtils.GetData.getInstituteUserId()).enqueue(new Callback<TransportationAttendanceReportModel>() {
            @Override
            public void onResponse(Call<TransportationAttendanceReportModel> call, Response<TransportationAttendanceReportModel> response) {
                // Hidden first so the dialog closes whatever the reply holds.
                hideProgressDialog();
                TransportationAttendanceReportModel body = response.body();
                // Only status "1" with non-null data counts as success; any other reply leaves
                // both lists with their earlier contents.
                if (body != null && "1".equals(body.getStatus()) && body.getData() != null) {
                    studentAttendanceList.clear();
                    studentAttendanceList.addAll(body.getData());
                    tempStudentAttendanceList.clear();
                    tempStudentAttendanceList.addAll(body.getData());
                    adapter.notifyDataSetChanged();
                }
                // Runs for every reply, so a failed status with an empty list still shows the
                // empty label.
                txtNoAttendance.setVisibility(studentAttendanceList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<TransportationAttendanceReportModel> call, Throwable t) {
                // A network or parsing failure leaves the lists untouched; the dialog is still
                // closed.
                CommonUtils.apiResultFailureProcedure(t);
                hideProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
