/*
 * Builds and submits an overtime request form. It loads option lists from the server, lets the
 * user pick a job title, employee, date and reflect-to target, collects one or more timing rows in
 * a RecyclerView, validates them and posts the request. On view creation the timings adapter is
 * bound, one blank row is added and the option data is fetched. The bulkRequest flag from that
 * response decides whether the job title and employee pickers show, are validated and are sent.
 * Choosing a job title clears the employee and reloads the employee list, and choosing a date
 * fetches the payable month. Each selection is kept as a view tag (id or key) plus a text (display
 * name), and submission reads them back from there.
 */
package com.dordazo.overtimeAndOnDuty.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.FragmentAddOvertimeRequestBinding;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.model.AddOverTimeTimingsModel;
import com.dordazo.model.EmoloyeeDataModel;
import com.dordazo.model.GetPayableMonthData;
import com.dordazo.model.OnDutyDataModel;
import com.dordazo.model.SaveOnDutyRequestModel;
import com.dordazo.overtimeAndOnDuty.adapter.CustomAddTimingsAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomEmployeeAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomJobTitleAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomReflectToAdapter;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form fragment that handles all of its own clicks through View.OnClickListener, switching on the
 * clicked view's id.
 */
public class AddOverTimeRequestFragment extends ParentFragment implements View.OnClickListener {

    private final static String TAG = AddOverTimeRequestFragment.class.getSimpleName();
    private FragmentAddOvertimeRequestBinding viewBinding;
    /**
     * Job titles for the job title bottom sheet; filled from the overtime data response and
     * cleared before each refill.
     */
    private ArrayList<OnDutyDataModel.DataBean.JobTitleBean> arrayListJobTitle = new ArrayList<>();
    private CustomJobTitleAdapter mCustomJobTitleAdapter;
    private CustomEmployeeAdapter mCustomEmployeeAdapter;
    private CustomReflectToAdapter mCustomReflectToAdapter;
    /**
     * Employees for the chosen job title; emptied when a new title's request starts and refilled
     * only on a successful response, so until then the employee sheet shows an empty list.
     */
    private ArrayList<EmoloyeeDataModel.DataBean> arrayEmployeeList = new ArrayList<>();
    /**
     * Reason options passed by reference to the timings adapter, so filling this list and
     * notifying that adapter makes the reasons available in every timing row.
     */
    private ArrayList<OnDutyDataModel.DataBean.ReasonMasterBean> arrayReasonList = new ArrayList<>();
    private ArrayList<OnDutyDataModel.DataBean.ReflectToBean> arrayReflectToList = new ArrayList<>();
    /**
     * Backing list for the timing rows, shared with the adapter; it starts with one blank row and
     * grows by one for each add-more tap.
     */
    private ArrayList<AddOverTimeTimingsModel> arrayListTimings = new ArrayList<>();
    private CustomAddTimingsAdapter mCustomAddTimingsAdapter;
    /**
     * Server flag, 0 until the first response sets it. With 0 the job title and employee cards are
     * hidden and the employee id is sent as "0"; only 1 makes both selections required; any
     * non-zero value shows the cards and sends the selected employee tag.
     */
    int bulkRequest;

    /**
     * Returns a fresh instance with no arguments bundle.
     */
    public static AddOverTimeRequestFragment getInstance() {
        return new AddOverTimeRequestFragment();
    }

    public AddOverTimeRequestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment host attaches the returned root
        // itself.
        viewBinding = FragmentAddOvertimeRequestBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the adapter and first row and starts the option request; Retrofit delivers that
        // response later on the main thread, after the listeners below are set.
        initialization();
        eventListener();
    }

    private void initialization() {
        // The underline flag is OR'ed into the current paint flags so the existing flags are kept.
        viewBinding.txtAddMoreTiming.setPaintFlags(viewBinding.txtAddMoreTiming.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewBinding.recyclerViewTimingContainer.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds the same list objects as the fields, so later changes to them show
        // after a notify call.
        mCustomAddTimingsAdapter = new CustomAddTimingsAdapter(mContext, arrayListTimings, arrayReasonList);
        viewBinding.recyclerViewTimingContainer.setAdapter(mCustomAddTimingsAdapter);
        // One blank row is added so the form always starts with a timing row to fill in.
        addTimingSlots();
        callWebServiceGetOverTimeData();
    }

    private void eventListener() {
        // Every clickable card and the add-more text route to onClick below.
        viewBinding.cardViewSelectJobTitle.setOnClickListener(this);
        viewBinding.cardViewSelectEmployee.setOnClickListener(this);
        viewBinding.cardViewSelectDate.setOnClickListener(this);
        viewBinding.txtAddMoreTiming.setOnClickListener(this);
        viewBinding.cardViewSelectReflectTo.setOnClickListener(this);
        viewBinding.cardViewSubmitRequest.setOnClickListener(this);
        viewBinding.txtAddMoreTiming.setOnClickListener(this);
    }

    private void addTimingSlots() {
        // Adds a blank row and redraws the whole list; earlier rows are not reset.
        arrayListTimings.add(AddOverTimeTimingsModel.getBlankTimingModel());
        mCustomAddTimingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardViewSubmitRequest:
                // Sends the request only when validation passes; otherwise validation has already
                // shown a toast for the first missing field.
                if (isDataValidated()) {
                    callWebServiceStoreOverTimeData();
                }
                break;

            case R.id.cardViewSelectJobTitle:
                displayJobTitleBottomSheetDialog();
                break;

            case R.id.cardViewSelectEmployee:
                displayEmployeeBottomSheetDialog();
                break;

            case R.id.cardViewSelectDate:
                displayDateChooserDialog();
                break;

            case R.id.cardViewSelectReflectTo:
                displayReflectToBottomSheetDialog();
                break;

            case R.id.txtAddMoreTiming:
                addTimingSlots();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap, so only one toast shows. For
     * example, with both date and reflect-to empty, only the date message appears. Timing rows are
     * checked from the first row, and within a row in the order from time, to time, reason,
     * description.
     */
    private boolean isDataValidated() {
        if (bulkRequest == 1) {
            // A selection is tested by its text length. clearEmployeeData sets the employee text
            // to "", so changing the job title forces a new employee choice when the check
            // applies.
            if (viewBinding.txtSelectJobTitle.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.select_job_title));
                return false;
            }

            if (viewBinding.txtSelectEmployee.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.select_employee));
                return false;
            }
        }

        if (viewBinding.txtSelectDate.getText().length() == 0) {
            CommonUtils.showToast(mContext.getString(R.string.select_date));
            return false;
        }

        if (viewBinding.txtSelectReflectTo.getText().length() == 0) {
            CommonUtils.showToast(mContext.getString(R.string.selectReflectToData));
            return false;
        }

        // Reads the rows from the adapter rather than the field, so values entered inside the rows
        // are what gets checked.
        ArrayList<AddOverTimeTimingsModel> latestArrayList = mCustomAddTimingsAdapter.getLatestArrayList();
        for (int i = 0; i < latestArrayList.size(); i++) {
            if (latestArrayList.get(i).getFrom_time().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectFromTimeValidation));
                return false;
            }

            if (latestArrayList.get(i).getTo_time().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectToTimeValidation));
                return false;
            }

            if (latestArrayList.get(i).getReason().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectReasonValidation));
                return false;
            }

            if (latestArrayList.get(i).getDescription().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.addDescriptionValidation));
                return false;
            }
        }

        return true;
    }

    //region Method For Display Date Chooser Dialog
    private void displayDateChooserDialog() {
        // Year-month-day wheel that starts at today and cannot go past the current time, so only
        // today or earlier can be picked.
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millSec) -> {
                    // The picked milliseconds go through a Calendar and are formatted as two-digit
                    // day, two-digit month and four-digit year, joined by dashes, in the default
                    // locale and time zone.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(millSec);
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
                    String dateTag = new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
                    // The same string becomes the text and the tag; the tag is later sent as
                    // "date", and the string is also passed to the payable month lookup.
                    viewBinding.txtSelectDate.setText(currentDate);
                    viewBinding.txtSelectDate.setTag(dateTag);
                    callWebServiceGetPayableMonthData(currentDate);
                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId(getString(R.string.select_date))
                .setYearText(" Y")
                .setMonthText(" M")
                .setDayText(" D")
                .setHourText(" H")
                .setMinuteText(" M")
                .setCyclic(true)
                .setType(Type.YEAR_MONTH_DAY)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ActivityCompat.getColor(mActivity, R.color.primary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mActivity, R.color.primary))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .build();
        // Shown through the fragment manager under the tag "all".
        mDialogAll.show(getFragmentManager(), "all");
    }
    //endregion

    //region DisplayJobTitle Bottom-Sheet Dialog
    private void displayJobTitleBottomSheetDialog() {
        // A new bottom sheet and adapter are built on each open, so the sheet always reflects the
        // current contents of arrayListJobTitle.
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tv_titleClassName = sheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView recyclerViewScheduleList = sheetView.findViewById(R.id.rvBottomSheetList);
        tv_titleClassName.setText(getString(R.string.select_job_title));


        // The current job title tag, if it is set and not empty, is passed to the adapter as the
        // present selection; otherwise "" is passed.
        if (viewBinding.txtSelectJobTitle.getTag() != null && !viewBinding.txtSelectJobTitle.getTag().toString().equalsIgnoreCase("")) {
            mCustomJobTitleAdapter = new CustomJobTitleAdapter(arrayListJobTitle, viewBinding.txtSelectJobTitle.getTag().toString());
        } else {
            mCustomJobTitleAdapter = new CustomJobTitleAdapter(arrayListJobTitle, "");
        }
        // Acts only on a JobTitleBean but dismisses the sheet for any item clicked.
        mCustomJobTitleAdapter.setCommonListener(object -> {
            if (object instanceof OnDutyDataModel.DataBean.JobTitleBean) {
                setJobTitleData((OnDutyDataModel.DataBean.JobTitleBean) object);
            }
            mBottomSheetDialog.dismiss();
        });
        recyclerViewScheduleList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewScheduleList.setAdapter(mCustomJobTitleAdapter);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }
    //endregion

    //region Display Employee Bottom-Sheet Dialog
    private void displayEmployeeBottomSheetDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tv_titleClassName = sheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView recyclerViewScheduleList = sheetView.findViewById(R.id.rvBottomSheetList);
        tv_titleClassName.setText(getString(R.string.select_employee));

        // Same pattern as the job title sheet. After clearEmployeeData the tag is "", so a new
        // title opens with no employee preselected.
        if (viewBinding.txtSelectEmployee.getTag() != null && !viewBinding.txtSelectEmployee.getTag().toString().equalsIgnoreCase("")) {
            mCustomEmployeeAdapter = new CustomEmployeeAdapter(arrayEmployeeList, viewBinding.txtSelectEmployee.getTag().toString());
        } else {
            mCustomEmployeeAdapter = new CustomEmployeeAdapter(arrayEmployeeList, "");
        }

        // Only an EmoloyeeDataModel.DataBean is applied; the sheet closes either way.
        mCustomEmployeeAdapter.setCommonListener(object -> {
            if (object instanceof EmoloyeeDataModel.DataBean) {
                setEmployeeData((EmoloyeeDataModel.DataBean) object);
            }
            mBottomSheetDialog.dismiss();
        });
        recyclerViewScheduleList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewScheduleList.setAdapter(mCustomEmployeeAdapter);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }
    //endregion

    //region Display ReflectTo Bottom-Sheet Dialog
    private void displayReflectToBottomSheetDialog() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mActivity);
        View sheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tv_titleClassName = sheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView recyclerViewScheduleList = sheetView.findViewById(R.id.rvBottomSheetList);
        tv_titleClassName.setText(getString(R.string.reflect_to));

        // The stored reflect-to key, if present, is passed to the adapter as the present
        // selection.
        if (viewBinding.txtSelectReflectTo.getTag() != null && !viewBinding.txtSelectReflectTo.getTag().toString().equalsIgnoreCase("")) {
            mCustomReflectToAdapter = new CustomReflectToAdapter(arrayReflectToList, viewBinding.txtSelectReflectTo.getTag().toString());
        } else {
            mCustomReflectToAdapter = new CustomReflectToAdapter(arrayReflectToList, "");
        }

        // Only a ReflectToBean is applied; the sheet closes either way.
        mCustomReflectToAdapter.setCommonListener(object -> {
            if (object instanceof OnDutyDataModel.DataBean.ReflectToBean) {
                setReflectToData((OnDutyDataModel.DataBean.ReflectToBean) object);
            }
            mBottomSheetDialog.dismiss();
        });
        recyclerViewScheduleList.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerViewScheduleList.setAdapter(mCustomReflectToAdapter);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }
    //endregion

    /*
    This Method is used to set Job title data on UI
    */
    private void setJobTitleData(OnDutyDataModel.DataBean.JobTitleBean jobTitleBean) {
        // The tag keeps the id for lookups and the text keeps the name for display and validation.
        viewBinding.txtSelectJobTitle.setTag(jobTitleBean.getId());
        viewBinding.txtSelectJobTitle.setText(jobTitleBean.getJob_title_name());
        // The previous employee is cleared before fetching, because it belongs to the old title's
        // employee list.
        clearEmployeeData();
        callWebServiceGetEmployeeData(String.valueOf(jobTitleBean.getId()));
    }

    /*
    This Method is used to set payable month data on UI
    */
    private void setPayableMonthData(String payableMonth) {
        // The month string is both tag and text; submission reads the text.
        viewBinding.txtSelectPayableMonth.setTag(payableMonth);
        viewBinding.txtSelectPayableMonth.setText(payableMonth);
    }

    /*
    This Method is used to set employee data on UI
    */
    private void setEmployeeData(EmoloyeeDataModel.DataBean employeeBean) {
        viewBinding.txtSelectEmployee.setTag(employeeBean.getId());
        viewBinding.txtSelectEmployee.setText(employeeBean.getEmployee_name());

        // When the chosen employee is the logged-in user (ids compared as strings, ignoring case),
        // the send-to card is hidden and both notification boxes are unchecked, so submission
        // sends "No" for both. For anyone else the card shows and the boxes keep their current
        // state.
        if (CommonUtils.GetData.getInstituteUserId().equalsIgnoreCase(String.valueOf(employeeBean.getId()))) {
            viewBinding.cardViewSendTo.setVisibility(View.GONE);
            viewBinding.cbElementSendMessage.setChecked(false);
            viewBinding.cbElementSendPushNotification.setChecked(false);
        } else {
            viewBinding.cardViewSendTo.setVisibility(View.VISIBLE);
        }
    }

    /*
    This Method is used to set reflect data on UI
    */
    private void setReflectToData(OnDutyDataModel.DataBean.ReflectToBean reflectToBean) {
        // The key is sent later as payment_type; the name is only displayed.
        viewBinding.txtSelectReflectTo.setTag(reflectToBean.getKey());
        viewBinding.txtSelectReflectTo.setText(reflectToBean.getName());
    }

    /*
    This Method is used to clear Employee Data
    */
    private void clearEmployeeData() {
        // Empty text makes validation fail until a new employee is chosen, and an empty tag means
        // no preselection in the employee sheet.
        viewBinding.txtSelectEmployee.setText("");
        viewBinding.txtSelectEmployee.setTag("");
    }

    /**
     * Clears only the three server option lists, not the employees or timing rows, so a repeated
     * response replaces the options instead of adding duplicates.
     */
    private void clearArrayList() {
        arrayListJobTitle.clear();
        arrayReasonList.clear();
        arrayReflectToList.clear();
    }

    /*
    This Method Is Used To get Over Time Data
    */
    private void callWebServiceGetOverTimeData() {
        // Without a connection the method returns before any dialog or request.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        // The progress dialog is hidden again in both onResponse and onFailure.
        showProgressDialog();

        HashMap<String, String> param = new HashMap<>();
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // hrms_id carries the same fixed value in every request in this fragment, and "overtime"
        // is the type sent for this form.
        param.put("hrms_id", "2770");
        param.put("type", "overtime");

        Log.i(TAG, "@@@Parameter : " + param);

        Call<OnDutyDataModel> mCall = ApiController.getAPIInterface().getOnDutyContentData(param);
        mCall.enqueue(new Callback<OnDutyDataModel>() {
            @Override
            public void onResponse(Call<OnDutyDataModel> call, Response<OnDutyDataModel> response) {
                // The try covers all response handling; an exception, for example from a missing
                // nested object, is printed and leaves any lists filled up to that point.
                try {
                    hideProgressDialog();
                    if (response.body() == null) {
                        return;
                    }

                    OnDutyDataModel onDutyDataModel = response.body();
                    // A status of 0 marks success; any other status leaves the lists and flag
                    // unchanged.
                    if (onDutyDataModel.getStatus() == 0) {
                        clearArrayList();
                        // The flag is stored before the lists are filled, and it also drives the
                        // card visibility just below.
                        bulkRequest = onDutyDataModel.getData().getFlags().getBulk_emp_add_right();

                        if (bulkRequest == 0) {
                            viewBinding.cardViewSelectJobTitle.setVisibility(View.GONE);
                            viewBinding.cardViewSelectEmployee.setVisibility(View.GONE);
                        } else {
                            viewBinding.cardViewSelectJobTitle.setVisibility(View.VISIBLE);
                            viewBinding.cardViewSelectEmployee.setVisibility(View.VISIBLE);
                        }

                        arrayListJobTitle.addAll(onDutyDataModel.getData().getJob_title());
                        arrayReasonList.addAll(onDutyDataModel.getData().getReason_master());
                        arrayReflectToList.addAll(onDutyDataModel.getData().getReflect_to());

                        // Only the timings adapter is notified, because the reasons appear inside
                        // its rows; the other lists are read when their sheets open.
                        mCustomAddTimingsAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OnDutyDataModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /*
    This Method Is Used To get Employee Data
    */
    private void callWebServiceGetEmployeeData(String jobTitleID) {
        // Cleared before the connectivity check, so when offline the employee list stays empty.
        arrayEmployeeList.clear();
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        HashMap<String, String> param = new HashMap<>();
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        param.put("job_title_id", jobTitleID);
        param.put("hrms_id", "2770");

        Log.i(TAG, "@@@Parameter : " + param);

        Call<EmoloyeeDataModel> mCall = ApiController.getAPIInterface().getEmployeeData(param);
        mCall.enqueue(new Callback<EmoloyeeDataModel>() {
            @Override
            public void onResponse(Call<EmoloyeeDataModel> call, Response<EmoloyeeDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                EmoloyeeDataModel employeeDataModel = response.body();
                // A status of 0 marks success here, as in the other calls. Any other status leaves
                // the employee list empty.
                if (employeeDataModel.getStatus() == 0) {
                    // Cleared again on arrival, so if two requests for different titles overlap,
                    // the list holds only the last response's employees.
                    arrayEmployeeList.clear();
                    arrayEmployeeList.addAll(employeeDataModel.getData());
                }
            }

            @Override
            public void onFailure(Call<EmoloyeeDataModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /*
    This Method Is Used To get Payable Month Data
    */
    private void callWebServiceGetPayableMonthData(String date) {
        // Without a connection the payable month is not looked up and keeps its previous value.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        HashMap<String, String> param = new HashMap<>();
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        param.put("date", date);
        param.put("hrms_id", "2770");

        Log.i(TAG, "@@@Parameter : " + param);

        Call<GetPayableMonthData> mCall = ApiController.getAPIInterface().getPayableMonth(param);
        mCall.enqueue(new Callback<GetPayableMonthData>() {
            @Override
            public void onResponse(Call<GetPayableMonthData> call, Response<GetPayableMonthData> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                GetPayableMonthData data = response.body();
                // Only a successful status updates the payable month; otherwise the earlier value
                // stays on screen.
                if (data.getStatus() == 0) {
                    setPayableMonthData(data.getData().getPayable_month());
                }
            }

            @Override
            public void onFailure(Call<GetPayableMonthData> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /*
    This Method is Used To Store Over Time Data
    */
    private void callWebServiceStoreOverTimeData() {
        // Without a connection nothing is sent and the form stays open.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("institute_id", CommonUtils.GetData.getInstituteId());
        param.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        // With bulkRequest 0 no employee is chosen, so "0" is sent as the employee id.
        if (bulkRequest == 0) {
            param.put("emp_institute_user_id", "0");
        } else {
            // String.valueOf turns the id stored as the tag by setEmployeeData into text.
            param.put("emp_institute_user_id", String.valueOf(viewBinding.txtSelectEmployee.getTag()));
        }

        // The tag holds the dash-joined day-month-year string set by the date picker.
        param.put("date", String.valueOf(viewBinding.txtSelectDate.getTag()));
        // Read from the text that setPayableMonthData fills.
        param.put("payable_month", String.valueOf(viewBinding.txtSelectPayableMonth.getText()));
        param.put("payment_type", String.valueOf(viewBinding.txtSelectReflectTo.getTag()));
        // The timing rows are sent as one JSON array string.
        param.put("time_date", generateJsonObjectData().toString());
        // Checkbox states map to "Yes" or "No" for the SMS and push notification fields.
        param.put("send_sms_notification", viewBinding.cbElementSendMessage.isChecked() ? "Yes" : "No");
        param.put("push_notification", viewBinding.cbElementSendPushNotification.isChecked() ? "Yes" : "No");

        Log.i(TAG, "@@@Parameter : " + param);

        Call<SaveOnDutyRequestModel> mCall = ApiController.getAPIInterface().saveOvertimeData(param);
        mCall.enqueue(new Callback<SaveOnDutyRequestModel>() {
            @Override
            public void onResponse(Call<SaveOnDutyRequestModel> call, Response<SaveOnDutyRequestModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                SaveOnDutyRequestModel saveOnDutyRequestModel = response.body();
                // On success the server message is shown and the host activity is finished if the
                // fragment is still attached; on any other status only the message shows and the
                // form stays for another try.
                if (saveOnDutyRequestModel.getStatus() == 0) {
                    CommonUtils.showToast(saveOnDutyRequestModel.getMessage());
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    CommonUtils.showToast(saveOnDutyRequestModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<SaveOnDutyRequestModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Builds one JSON object per timing row in adapter order, using the formatted times, total
     * time, reason id and description. For example, two rows give an array of two objects. A
     * JSONException is printed and the rows added before it are still returned.
     */
    private JSONArray generateJsonObjectData() {
        JSONArray jsonArray = new JSONArray();

        ArrayList<AddOverTimeTimingsModel> latestArrayList = mCustomAddTimingsAdapter.getLatestArrayList();

        try {
            for (int i = 0; i < latestArrayList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from_time", latestArrayList.get(i).getFrom_time_format());
                jsonObject.put("to_time", latestArrayList.get(i).getTo_time_format());
                jsonObject.put("overtime_total_time", latestArrayList.get(i).getOvertime_total_time());
                jsonObject.put("overtime_reason", latestArrayList.get(i).getReasonID());
                jsonObject.put("description", latestArrayList.get(i).getDescription());
                // Every row is sent with status and approved_tot_hrs fixed at "0".
                jsonObject.put("status", "0");
                jsonObject.put("approved_tot_hrs", "0");
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonArray;
    }
}
