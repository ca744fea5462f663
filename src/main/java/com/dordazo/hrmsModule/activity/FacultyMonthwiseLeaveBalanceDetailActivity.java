/*
 * Shows one faculty member's leave balance for a single month and lets the user pick another year
 * and month. onCreate reads the HRMS id and the institute user id from the intent, labels the
 * current month and requests its data. The date picker later repeats the same steps, label first
 * and then request, for the chosen month. Every request sends a two-digit month and a four-digit
 * year. The response either replaces the adapter's list or shows the empty-state layout, and that
 * list is created once and shared with the adapter, so it is refilled in place.
 */
package com.dordazo.hrmsModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hrmsModule.adapter.FacultyMonthWiseLeaveBalanceAdapter;
import com.dordazo.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyMonthwiseLeaveBalanceDetailActivity extends ParentAppCompatActivity {


    @BindView(R.id.txtSelectMonthWiseLeaveBalance)
    TextView txtSelectMonthWiseLeaveBalance;
    @BindView(R.id.btnToggleMonthWiseLeaveBalance)
    ImageView btnToggleMonthWiseLeaveBalance;
    @BindView(R.id.cardSelectMonthWiseLeaveBalance)
    CardView cardSelectMonthWiseLeaveBalance;
    @BindView(R.id.rvMonthWiseLeaveBalance)
    RecyclerView rvMonthWiseLeaveBalance;
    @BindView(R.id.ivEmptyFacultyMonthwise)
    ImageView ivEmptyFacultyMonthwise;
    @BindView(R.id.rlEmptyFacultyMonthwise)
    RelativeLayout rlEmptyFacultyMonthwise;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Backing list for the adapter, passed by reference; it is cleared on every response with a
     * body and refilled when that response carries at least one row.
     */
    ArrayList<FacultyMonthWiseLeavebalanceSummaryModel.DataBean> facultyMonthWiseLeavebalanceSummaryModelArrayList = new ArrayList<>();
    FacultyMonthWiseLeaveBalanceAdapter facultyMonthWiseLeaveBalanceAdapter;
    SimpleDateFormat month_date = new SimpleDateFormat("MMM yyyy", Locale.ENGLISH);
    String strInstituteUserId;
    String strHrmsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_monthwise_leave_balance_detail);
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.faculty_month_wise_leave));
        strHrmsId = getIntent().getStringExtra("hrmsId");
        // Reads the same key the summary screen writes; a missing extra gives null, which is sent
        // unchanged as a request parameter.
        strInstituteUserId = getIntent().getStringExtra("institute_user_id");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvMonthWiseLeaveBalance.setLayoutManager(linearLayoutManager);
        facultyMonthWiseLeaveBalanceAdapter = new FacultyMonthWiseLeaveBalanceAdapter(mContext, facultyMonthWiseLeavebalanceSummaryModelArrayList);
        rvMonthWiseLeaveBalance.setAdapter(facultyMonthWiseLeaveBalanceAdapter);


        // Calendar.getInstance uses the device's default time zone, so the initial month is the
        // local current month.
        Calendar calendar = Calendar.getInstance();
        // Date.getMonth is zero-based, hence the +1, and %02d pads it; for example, index 2
        // becomes "03", which matches the "MM" format the picker path produces.
        String month = String.format("%02d", calendar.getTime().getMonth() + 1);
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The full month name, in the default locale, is used only for the label; index 2 shows as
        // March, then two spaces, then the year.
        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMM");
        String monthName = monthDateFormat.format(calendar.getTimeInMillis());
        txtSelectMonthWiseLeaveBalance.setText(monthName + "  " + year);

        // Requests the same month and year that the label now shows.
        callwebServiceFacultyMonthWiseLeaveDetail(month, year);

        cardSelectMonthWiseLeaveBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker1();
            }
        });
    }

    /**
     * Sends the month and year with both ids and the institute id; both callers pass the month as
     * "01" to "12" and the year as four digits. It returns silently when offline.
     */
    private void callwebServiceFacultyMonthWiseLeaveDetail(String month, String year) {

        if(!CommonUtil.isInternetAvailabel(mContext)){
            return;
        }
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_user_id", strInstituteUserId);
        params.put("hrms_id", strHrmsId);
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("month", month);
        params.put("year", year);
        ApiController.getAPIInterface().getFacultyMonthlyLeaveDetail(params).enqueue(new Callback<FacultyMonthWiseLeavebalanceSummaryModel>() {
            @Override
            public void onResponse(Call<FacultyMonthWiseLeavebalanceSummaryModel> call, Response<FacultyMonthWiseLeavebalanceSummaryModel> response) {
                hideProgressDialog();
                // With no body the method returns after hiding the dialog; the caller has already
                // changed the label, and the list keeps whatever rows it held before.
                if(response.body() == null){
                    return;
                }
                FacultyMonthWiseLeavebalanceSummaryModel facultyMonthWiseLeavebalanceSummaryModel = response.body();
                if (facultyMonthWiseLeavebalanceSummaryModel.getStatus() == 1) {

                    // Non-empty data replaces the whole list, so rows from an earlier month never
                    // mix with the new ones.
                    if (facultyMonthWiseLeavebalanceSummaryModel.getData().size() > 0) {
                        facultyMonthWiseLeavebalanceSummaryModelArrayList.clear();
                        facultyMonthWiseLeavebalanceSummaryModelArrayList.addAll(facultyMonthWiseLeavebalanceSummaryModel.getData());
                        facultyMonthWiseLeaveBalanceAdapter.notifyDataSetChanged();
                        rlEmptyFacultyMonthwise.setVisibility(View.GONE);
                    } else {
                        // The list is emptied, and the empty-state layout and a toast are shown.
                        facultyMonthWiseLeavebalanceSummaryModelArrayList.clear();
                        facultyMonthWiseLeaveBalanceAdapter.notifyDataSetChanged();
                        rlEmptyFacultyMonthwise.setVisibility(View.VISIBLE);
                        Toast.makeText(mContext, "There is no data", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A status other than 1 is handled the same way as an empty data list.
                    facultyMonthWiseLeavebalanceSummaryModelArrayList.clear();
                    facultyMonthWiseLeaveBalanceAdapter.notifyDataSetChanged();
                    rlEmptyFacultyMonthwise.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "There is no data", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<FacultyMonthWiseLeavebalanceSummaryModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }


    /**
     * Builds a wheel picker limited to year and month, with cyclic wheels, starting at now, with
     * now as the latest selectable instant and 1L as the earliest, and shows it as a dialog
     * fragment. Pressing OK calls onDateSet with the chosen instant.
     */
    private void datePicker1() {
        TimePickerDialog dialogAllMode = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

                        Calendar calendar = Calendar.getInstance();
                        // The picker's milliseconds are loaded into a Calendar so the month and
                        // the year can be formatted separately.
                        calendar.setTimeInMillis(millseconds);

                        SimpleDateFormat monthDateFormat = new SimpleDateFormat("MM");
                        // "MM" gives a zero-padded month, the same shape as the initial request; a
                        // September selection yields "09".
                        String month = monthDateFormat.format(calendar.getTimeInMillis());
                        SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
                        String year = yearDateFormat.format(calendar.getTimeInMillis());

                        SimpleDateFormat monthDateFormat1 = new SimpleDateFormat("MMMM");
                        // The label uses the same month-name-and-year form as onCreate, so both
                        // paths show text that looks the same.
                        String monthName = monthDateFormat1.format(calendar.getTimeInMillis());
                        txtSelectMonthWiseLeaveBalance.setText(monthName + "  " + year);
                        callwebServiceFacultyMonthWiseLeaveDetail(month, year);

                    }
                })
                .setCancelStringId("CANCEL")
                .setSureStringId("OK")
                .setTitleStringId("Select Year & Month")
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(true)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(1L)
                .setThemeColor(ActivityCompat.getColor(this, R.color.primary))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(ActivityCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(this, R.color.primary))
                .setWheelItemTextSize(18)
                .build();

        // The tag "all" identifies this dialog fragment in the support fragment manager.
        dialogAllMode.show(getSupportFragmentManager(), "all");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemID = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home; finishing returns to the
        // summary screen that launched this one.
        if (itemID == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
