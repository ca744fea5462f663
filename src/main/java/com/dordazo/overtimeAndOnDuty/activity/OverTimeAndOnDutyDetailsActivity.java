/*
 * Shows the full details of one overtime or on-duty request and lets the user approve or reject
 * each of its time slots. onCreate binds the layout, reads the list item, request type and admin
 * flag from the intent, and fetches the full details, which setBasicData writes into the views and
 * a slot adapter. The adapter's callback sends approvals to a bottom sheet for the request's type
 * and rejections to a yes/no dialog; both end in one of two action web services. On success an
 * approval fetches the details again, while a rejection closes the screen. Shared state is the
 * list item (its id goes into every call), the fetched details model and the leave-group list that
 * the fetch fills.
 */
package com.dordazo.overtimeAndOnDuty.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.InputFilterMinMax;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityOvertimeOdDetailsBinding;
import com.dordazo.model.OvertimeAndOndutyFullDetailsModel;
import com.dordazo.model.OvertimeOnDutyActionResultModel;
import com.dordazo.model.PendingOverTimeOnDutyListModel;
import com.dordazo.overtimeAndOnDuty.adapter.CustomLeaveGroupDataAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomTimingDetailsAdapter;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OverTimeAndOnDutyDetailsActivity extends ParentAppCompatActivity {

    /**
     * Prefix for the parameter maps logged before each web-service call.
     */
    private static final String TAG = OverTimeAndOnDutyDetailsActivity.class.getSimpleName();
    private ActivityOvertimeOdDetailsBinding viewBinding;
    /**
     * List item passed in the "data" extra; its id identifies the request in every call, and its
     * payable month is reused when an overtime request is rejected.
     */
    private PendingOverTimeOnDutyListModel.DataBean dataBean;
    /**
     * Full details from the last successful fetch; the on-duty sheet and the on-duty action
     * parameters read it, and each refetch replaces it.
     */
    OvertimeAndOndutyFullDetailsModel.DataBean mOvertimeDataModel;

    /**
     * Rebuilt on every setBasicData, so each refetch gets a new adapter.
     */
    private CustomTimingDetailsAdapter mCustomTimingDetailsAdapter;
    private CustomLeaveGroupDataAdapter mCustomLeaveGroupDataAdapter;
    /**
     * Sent as the "type" parameter of the details call; stays empty when the intent has no "data"
     * extra.
     */
    private String requestType = "";
    /**
     * Read from the intent with default 0 and handed unchanged to the slot adapter.
     */
    private int adminApprove = 0;
    /**
     * One list instance for the life of the screen: cleared and refilled on each successful fetch
     * that has leave-group data, so later pickers show the latest groups; a response without that
     * data leaves the old contents in place.
     */
    private ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean> arrayListLeaveGroups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialization, because the fetch it starts writes into
        // viewBinding.
        viewBinding = DataBindingUtil.setContentView(mActivity, R.layout.activity_overtime_od_details);
        initialization();
        eventListener();
    }


    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(mContext, R.drawable.gradient_blue_without_radius));
            getSupportActionBar().setTitle(getString(R.string.requestDetails));
        }
        // All three extras are read only when "data" is present; otherwise the fields keep their
        // defaults.
        if (getIntent().hasExtra("data")) {
            dataBean = getIntent().getParcelableExtra("data");
            requestType = getIntent().getStringExtra("requestType");
            adminApprove = getIntent().getIntExtra("adminApprove", 0);
        }
        // Issued on every start; the rest of the screen fills in only when this response arrives.
        callWebServiceGetFullDataOfOvertimeAndOnDuty();
    }


    /**
     * The parameter shadows the dataBean field, so here and in the slot callback dataBean means
     * the fetched full details, not the list item. Only a type equal to "onduty", ignoring case,
     * is treated as on-duty; any other value is shown as overtime.
     */
    private void setBasicData(OvertimeAndOndutyFullDetailsModel.DataBean dataBean) {
        if (dataBean.getType().equalsIgnoreCase("onduty")) {
            viewBinding.txtOnDutyOvertimeType.setText(MyApplication.getAppContext().getString(R.string.onduty));
            // On-duty requests have no approved hours, so a dash is shown.
            viewBinding.txtApprovedHoursValue.setText("-");
            viewBinding.txtRequestTypeValue.setText(dataBean.getOnduty_type());
        } else {
            viewBinding.txtOnDutyOvertimeType.setText(MyApplication.getAppContext().getString(R.string.overtime));
            // Shown as approved over requested; values 2 and 4 display as "2/4".
            viewBinding.txtApprovedHoursValue
                    .setText(dataBean.getApproved_total_hours() + "/" + dataBean.getRequest_total_hours());
            viewBinding.txtRequestTypeValue.setText("-");
        }

        viewBinding.txtEmployeeName.setText(dataBean.getName());
        // Reformats a year-first date into day-first order, for example turning a yyyy-MM-dd value
        // into dd-MM-yyyy.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        try {
            Date date = simpleDateFormat.parse(dataBean.getDate());
            viewBinding.txtDate.setText(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewBinding.txtReflectToValue.setText(dataBean.getSubtype());
        viewBinding.txtPayableMonthValue.setText(dataBean.getPayable_month());

        // The cast needs getDates to return an ArrayList. The callback gets the approve flag and
        // the slot that was tapped, and branches on the request type.
        mCustomTimingDetailsAdapter = new CustomTimingDetailsAdapter(dataBean.getStatus(), (ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean>) dataBean.getDates(),
                (isApproved, datesBean) -> {
                    if (dataBean.getType().equalsIgnoreCase("onduty")) {
                        if (isApproved) {
                            // Approve Onduty request.

                            displayBottomSheetDialogSubmitOnDutyRequest(datesBean);

                        } else {
                            // Reject Onduty request.
                            showAlertDialog(getString(R.string.confirmRejectRequest), false, null);
                        }
                    } else {
                        // Take action on Overtime
                        if (isApproved) {
                            // approve overtime request -> display prompt
                            displayBottomSheetDialogSubmitRequest(isApproved, datesBean);

                        } else {
                            // reject overtime request -> display confirmation prompt
                            JSONArray jsonArrayRequests = new JSONArray();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("from_time", datesBean.getFrom_time());
                                jsonObject.put("to_time", datesBean.getTo_time());
                                jsonObject.put("overtime_total_time", datesBean.getOvertime_total_time());
                                jsonObject.put("approved_tot_hrs", datesBean.getApproved_tot_hrs());
                                jsonObject.put("approved_tot_time_hrs", datesBean.getApproved_tot_time_hrs());
                                jsonObject.put("overtime_reason", datesBean.getReason_key());
                                jsonObject.put("description", datesBean.getDescription());
                                jsonObject.put("status", isApproved ? "1" : "2");
                                jsonArrayRequests.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The array is only held by the dialog and is sent only if the user
                            // presses Yes.
                            showAlertDialog(getString(R.string.confirmRejectRequest), true, jsonArrayRequests);
                        }
                    }
                }, adminApprove);
        viewBinding.recylerViewTimeSlots.setAdapter(mCustomTimingDetailsAdapter);
        // Runs after the adapter is set so the animation covers the new rows.
        CommonUtils.runLayoutAnimation(viewBinding.recylerViewTimeSlots);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void eventListener() {

    }


    /**
     * Overtime approval sheet for one slot. The slot callback calls it only with isApproved true,
     * so the reject branch on submit and the disabled inputs are reached only when false is
     * passed.
     */
    private void displayBottomSheetDialogSubmitRequest(boolean isApproved,
                                                       OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean datesBean) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View child = LayoutInflater.from(mActivity).inflate(R.layout.content_action_overtime_data, null, false);
        EditText etEntryHours = child.findViewById(R.id.etEntryHours);
        EditText etEntryMinutes = child.findViewById(R.id.etEntryMinutes);
        EditText etRemarks = child.findViewById(R.id.etRemarks);
        TextView txtRemainingHoursValue = child.findViewById(R.id.txtRemainingHoursValue);
        TextView txtTotalHoursValue = child.findViewById(R.id.txtTotalHoursValue);
        TextView txtSelectPayableMonth = child.findViewById(R.id.txtSelectPayableMonth);
        Button btnSubmit = child.findViewById(R.id.btnSubmit);

        txtTotalHoursValue.setText(datesBean.getOvertime_total_time());
        // If approved_tot_hrs is exactly "0.00", nothing is approved yet and the remaining time is
        // the whole overtime; otherwise CommonUtils.getTimeDifference is given the approved time
        // and the total.
        txtRemainingHoursValue.setText(datesBean.getApproved_tot_hrs().equalsIgnoreCase("0.00")
                ? datesBean.getOvertime_total_time()
                : CommonUtils.getTimeDifference(datesBean.getApproved_tot_time_hrs(),
                String.valueOf(datesBean.getOvertime_total_time())));

        // Hours are limited to 0–12 and minutes to 0–59 by InputFilterMinMax.
        etEntryHours.setFilters(new InputFilter[]{new InputFilterMinMax("0", "12")});
        etEntryMinutes.setFilters(new InputFilter[]{new InputFilterMinMax("0", "59")});

        if (!isApproved) {
            // reject overtime request
            etEntryHours.setEnabled(false);
            etEntryMinutes.setEnabled(false);

            txtSelectPayableMonth.setEnabled(false);
        }


        txtSelectPayableMonth.setOnClickListener(v -> {
            displayPayableMonthChooserDialog(txtSelectPayableMonth);
        });


        btnSubmit.setOnClickListener(v -> {
            if (isApproved) {
                // Joins the fields as hours:minutes, so 2 and 30 give "2:30".
                String approvedTotalTime = etEntryHours.getText().toString()
                        + ":"
                        + etEntryMinutes.getText().toString();
                // Checks run in order: entered time against remaining time, then non-empty
                // remarks, then a chosen payable month; the first failure shows a toast and
                // nothing is sent.
                if (!Boolean.valueOf(CommonUtils.isTimeDifferenceIsValid(approvedTotalTime,
                        txtRemainingHoursValue.getText().toString()))) {
                    CommonUtils.showToast("Entered timing should not be more than remaining approved timing.");
                } else if (etRemarks.getEditableText().toString().length() == 0) {
                    CommonUtils.showToast("Please add remarks.");
                } else if (txtSelectPayableMonth.getText().length() == 0) {
                    CommonUtils.showToast("Please select payable month.");
                } else {
                    // Unlike the rejection payload, this uses the entered time as
                    // approved_tot_time_hrs and adds the remarks.
                    JSONArray jsonArrayRequests = new JSONArray();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("from_time", datesBean.getFrom_time());
                        jsonObject.put("to_time", datesBean.getTo_time());
                        jsonObject.put("overtime_total_time", datesBean.getOvertime_total_time());
                        jsonObject.put("approved_tot_time_hrs", approvedTotalTime);
                        jsonObject.put("remarks", etRemarks.getText().toString());
                        jsonObject.put("overtime_reason", datesBean.getReason_key());
                        jsonObject.put("description", datesBean.getDescription());
                        jsonObject.put("status", isApproved ? "1" : "2");
                        jsonArrayRequests.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Finally call web service.
                    callWebServiceTakeActionOvertimeRequest(true, txtSelectPayableMonth.getText().toString(), jsonArrayRequests
                            .toString(), datesBean.getKey(), jsonArrayRequests);
                    // The sheet stays open when a validation toast was shown, so input can be
                    // corrected.
                    bottomSheetDialog.dismiss();
                }
            } else {
                // display reject Request confirmation.
                showAlertDialog(getString(R.string.rejectRequestDialog), true, null);
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(child);
        bottomSheetDialog.show();
    }

    /**
     * On-duty approval sheet. It reads mOvertimeDataModel, which is already set because the slot
     * adapter that calls this is built only from a successful fetch.
     */
    private void displayBottomSheetDialogSubmitOnDutyRequest(OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean datesBean) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View child = LayoutInflater.from(mActivity).inflate(R.layout.content_action_onduty_data, null, false);
        CheckBox checkBoxHalfDay = child.findViewById(R.id.checkBoxHalfDay);
        CardView cardViewSelectEmployeeLeaveGroup = child.findViewById(R.id.cardViewSelectEmployeeLeaveGroup);
        TextView txtSelectEmployeeLeaveGroup = child.findViewById(R.id.txtSelectEmployeeLeaveGroup);
        EditText etEntryHours = child.findViewById(R.id.etEntryHours);
        Button btnSubmit = child.findViewById(R.id.btnSubmit);
        LinearLayout linearAvailableLeaves = child.findViewById(R.id.linearAvailableLeaves);

        // The chosen group's id is kept in the text view's tag by the picker.
        txtSelectEmployeeLeaveGroup.setOnClickListener((View ignored) -> {
            displayLeaveGroupBottomSheetDialog(txtSelectEmployeeLeaveGroup);
        });

        // A "Full Day" request hides the checkbox; a "First Half Day" request offers the second
        // half; any other type offers the first half.
        if (mOvertimeDataModel.getOnduty_type().equalsIgnoreCase("Full Day")) {
            checkBoxHalfDay.setVisibility(View.GONE);
        } else if (mOvertimeDataModel.getOnduty_type().equalsIgnoreCase("First Half Day")) {
            // checking this checkbox makes 1 day available, else half day.
            checkBoxHalfDay.setVisibility(View.VISIBLE);
            checkBoxHalfDay.setText(getString(R.string.availableSecondHalf));
        } else {
            // checking this checkbox makes full day available, else half day.
            checkBoxHalfDay.setVisibility(View.VISIBLE);
            checkBoxHalfDay.setText(getString(R.string.availableFirstHalf));
        }

        // For the "Add To Attendance" subtype, the balance and leave-group inputs are hidden.
        // Otherwise the balance starts at 1 for a full day and at 0.5 for other types.
        if (mOvertimeDataModel.getSubtype().equalsIgnoreCase("Add To Attendance")) {
            // hide available hours
            linearAvailableLeaves.setVisibility(View.GONE);
            cardViewSelectEmployeeLeaveGroup.setVisibility(View.GONE);
        } else {
            linearAvailableLeaves.setVisibility(View.VISIBLE);
            cardViewSelectEmployeeLeaveGroup.setVisibility(View.VISIBLE);
            if (mOvertimeDataModel.getOnduty_type().equalsIgnoreCase("Full Day")) {
                etEntryHours.setText("1");
            } else {
                etEntryHours.setText("0.5");
            }
        }

        // Checking the box sets the balance to 1 and clearing it sets 0.5, even when the balance
        // section is hidden; this replaces the starting value.
        checkBoxHalfDay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            etEntryHours.setText(isChecked ? "1" : "0.5");
        });


        btnSubmit.setOnClickListener(v -> {
            // check all filled parameters.
            if (linearAvailableLeaves.getVisibility() == View.VISIBLE && txtSelectEmployeeLeaveGroup.length() == 0) {
                CommonUtils.showToast("Please select employee leave group.");
            } else {
                // Uses the id stored in the tag by the picker, or an empty string when no group
                // was picked.
                String employeeLeaveGroupId = txtSelectEmployeeLeaveGroup.getTag() == null
                        ? ""
                        : txtSelectEmployeeLeaveGroup.getTag().toString();
                // submit request
                callWebServiceTakeActionOnDutyRequest(checkBoxHalfDay.isChecked(), true,
                        employeeLeaveGroupId,
                        etEntryHours.getEditableText().toString());
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(child);
        bottomSheetDialog.show();
    }


    /**
     * Leave-group picker. The target view's tag holds the current group id, so the adapter gets
     * it, or an empty string when nothing is chosen yet.
     */
    private void displayLeaveGroupBottomSheetDialog(TextView textView) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View child = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = child.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = child.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_employee));

        if (textView.getTag() == null || textView.getTag().toString().equalsIgnoreCase("")) {
            mCustomLeaveGroupDataAdapter = new CustomLeaveGroupDataAdapter(arrayListLeaveGroups, "");
        } else {
            mCustomLeaveGroupDataAdapter = new CustomLeaveGroupDataAdapter(arrayListLeaveGroups, textView.getTag().toString());
        }
        // Only a LeaveGroupDataBean updates the text and tag; any other model just closes the
        // sheet.
        mCustomLeaveGroupDataAdapter.setCommonListener(baseResponseParentModel -> {
            if (baseResponseParentModel instanceof OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean) {
                OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean bean =
                        (OvertimeAndOndutyFullDetailsModel.DataBean.LeaveGroupDataBean) baseResponseParentModel;
                textView.setText(bean.getName());
                // The id stored here is what the on-duty submit sends as emp_leave_group.
                textView.setTag(bean.getId());
            }
            bottomSheetDialog.dismiss();
        });

        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mCustomLeaveGroupDataAdapter);

        bottomSheetDialog.setContentView(child);
        bottomSheetDialog.show();
    }


    /**
     * Yes/no confirmation whose message is the given title. It cannot be dismissed by tapping
     * outside, so one of the two buttons must be pressed.
     */
    public void showAlertDialog(String title, boolean isOverTimeRequest, JSONArray jsonArray) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        alert.setTitle(getResources().getString(R.string.alert));
        alert.setMessage(title);
        alert.setCancelable(false);
        alert.setPositiveButton(getString(R.string.yes), (dialogInterface, which) -> {
            if (isOverTimeRequest) {
                // REJECT overtime
                callWebServiceTakeActionOvertimeRequest(false, dataBean.getPayable_month(),
                        "", "", jsonArray);
            } else {
                // REJECT Onduty
                callWebServiceTakeActionOnDutyRequest(false, false, "",
                        "");
            }
            dialogInterface.dismiss();
        });
        alert.setNegativeButton(getString(R.string.no), (dialogInterface, which) -> dialogInterface.dismiss());
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Month picker that offers year and month only. It starts at the current time and has it as
     * the maximum, so future months cannot be chosen.
     */
    private void displayPayableMonthChooserDialog(TextView txtSelectPayableMonth) {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(millseconds);
                    // Text and tag both get the full month name and four-digit year; the overtime
                    // submit reads the text.
                    SimpleDateFormat format = new SimpleDateFormat("MMMM-yyyy");
                    String convertedDate1 = format.format(calendar.getTime());
                    SimpleDateFormat format2 = new SimpleDateFormat("MMMM-yyyy");
                    String convertedDate2 = format2.format(calendar.getTime());
                    txtSelectPayableMonth.setText(convertedDate1);
                    txtSelectPayableMonth.setTag(convertedDate2);
                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId(getString(R.string.selectPayableMonth))
                .setYearText(" Y")
                .setMonthText(" M")
                .setCyclic(false)
                .setType(Type.YEAR_MONTH)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ActivityCompat.getColor(mActivity, R.color.primary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mActivity, R.color.primary))
                .setWheelItemTextSize(12)
                .build();
        // Shown through the fragment manager under the tag "all".
        mDialogYearMonthDay.show(getSupportFragmentManager(), "all");
    }



    /*
      WEB SERVICE PROCEDURES
     */
    private void callWebServiceGetFullDataOfOvertimeAndOnDuty() {
        // When offline this returns at once, without a progress dialog or any message from this
        // method.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        // Hides the "not available" view and shows the list before each fetch.
        viewBinding.recylerViewTimeSlots.setVisibility(View.VISIBLE);
        viewBinding.txtNotAvailable.setVisibility(View.GONE);
        showProgressDialog();
        HashMap params = new HashMap<>();
        // The request is found by the list item's id and the type from the intent.
        params.put("id", "" + dataBean.getId());
        params.put("type", requestType);
        Log.i(TAG, "@@@Parameter : " + params);
        ApiController.getAPIInterface().getFullDetailsOfOvertimeAndOD(params).enqueue(new Callback<OvertimeAndOndutyFullDetailsModel>() {
            @Override
            public void onResponse(Call<OvertimeAndOndutyFullDetailsModel> call,
                                   Response<OvertimeAndOndutyFullDetailsModel> response) {
                // The progress dialog is hidden first, so an empty body leaves the screen as it
                // was.
                hideProgressDialog();
                if (response.body() == null)
                    return;
                OvertimeAndOndutyFullDetailsModel mModel = response.body();
                // Status 0 counts as success: the model is stored, the views and slot adapter are
                // rebuilt, and the leave groups are refreshed. Any other status closes the screen.
                if (mModel.getStatus() == 0) {
                    mOvertimeDataModel = mModel.getData();
                    setBasicData(mOvertimeDataModel);
                    if (mOvertimeDataModel.getLeave_group_data() != null) {
                        arrayListLeaveGroups.clear();
                        arrayListLeaveGroups.addAll(mOvertimeDataModel.getLeave_group_data());
                    }
                } else {
                    finish();
                    viewBinding.txtNotAvailable.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<OvertimeAndOndutyFullDetailsModel> call, Throwable t) {
                hideProgressDialog();
                // Network and parsing failures go to the shared failure handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    /**
     * On-duty action. The parameters combine the logged-in user's ids from CommonUtils.GetData,
     * the current on-duty and reflect keys from the fetched details, the half-day flag as "yes" or
     * "no", and the status as "1" for approve or "2" for reject.
     */
    private void callWebServiceTakeActionOnDutyRequest(boolean checkBoxHalfDay, boolean isApproved,
                                                       String employeeLeaveGroup, String entryHours) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        HashMap params = new HashMap<>();
        params.put("emp_institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("current_onduty_type", mOvertimeDataModel.getOnduty_type_key());
        params.put("current_reflect_type", mOvertimeDataModel.getSubtype_key());
        params.put("confirmation_shift_value", checkBoxHalfDay ? "yes" : "no");
        params.put("status_onduty", isApproved ? "1" : "2");
        params.put("onduty_id", "" + dataBean.getId());
        params.put("emp_leave_group", employeeLeaveGroup);
        params.put("confirmation_balance", entryHours);

        Log.i(TAG, "@@@Parameter : " + params);
        ApiController.getAPIInterface().takeActionOnDuty(params).enqueue(new Callback<OvertimeOnDutyActionResultModel>() {
            @Override
            public void onResponse(Call<OvertimeOnDutyActionResultModel> call, Response<OvertimeOnDutyActionResultModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                // On success, an approval fetches the details again, and the notify call acts on
                // the current adapter, which setBasicData replaces when the new data arrives; a
                // rejection closes the screen. A non-zero status only hides the progress dialog.
                if (response.body().getStatus() == 0) {
                    if (isApproved) {
                        callWebServiceGetFullDataOfOvertimeAndOnDuty();
                        mCustomTimingDetailsAdapter.notifyDataSetChanged();
                    } else {
                        // came from reject prompt
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<OvertimeOnDutyActionResultModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }



    /**
     * Overtime action. The status goes under the same status_onduty key as the on-duty call, and
     * the slot array is sent as a JSON string in time_date.
     */
    private void callWebServiceTakeActionOvertimeRequest(boolean isApproved, String payableMonth, String entryHours,
                                                         String key, JSONArray jsonArray) {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        HashMap params = new HashMap<>();
        params.put("emp_institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("overtime_id", "" + dataBean.getId());
        params.put("time_date", jsonArray.toString());
        params.put("payable_month", payableMonth);
        params.put("status_onduty", isApproved ? "1" : "2");
        params.put("time_date_key", key);
        Log.i(TAG, "@@@Parameter : " + params);
        ApiController.getAPIInterface().takeActionOvertime(params).enqueue(new Callback<OvertimeOnDutyActionResultModel>() {
            @Override
            public void onResponse(Call<OvertimeOnDutyActionResultModel> call, Response<OvertimeOnDutyActionResultModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                // As with on-duty, an approval refreshes the screen from the server, and a
                // rejection, which comes from the confirmation dialog, closes it.
                if (response.body().getStatus() == 0) {
                    if (isApproved) {
                        callWebServiceGetFullDataOfOvertimeAndOnDuty();
                    } else {
                        // came from reject prompt
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<OvertimeOnDutyActionResultModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
