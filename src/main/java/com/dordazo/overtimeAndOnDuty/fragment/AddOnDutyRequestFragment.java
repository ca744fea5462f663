/*
 * Drives a form for filing an on-duty request: when its view is created it fetches job titles,
 * reasons and reflect-to options from the server, and each card click then opens a bottom-sheet
 * list or a date or time wheel picker. Each chosen option is stored on its TextView twice, as the
 * visible label in the text and as the server value in the tag. Submitting reads those tags back,
 * together with the two 24-hour time fields. The server's bulk flag decides whether the job-title
 * and employee pickers are shown and validated, and choosing a job title clears the employee and
 * starts a second request for that title's employees. A valid submit posts the form and, on status
 * 0, finishes the host activity.
 */
package com.dordazo.overtimeAndOnDuty.fragment;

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
import com.dordazo.databinding.FragmentAddOnDutyRequestBinding;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.model.EmoloyeeDataModel;
import com.dordazo.model.OnDutyDataModel;
import com.dordazo.model.SaveOnDutyRequestModel;
import com.dordazo.model.SelectDayOnDutyModel;
import com.dordazo.overtimeAndOnDuty.adapter.CustomDayTypesAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomEmployeeAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomJobTitleAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomReasonAdapter;
import com.dordazo.overtimeAndOnDuty.adapter.CustomReflectToAdapter;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All three server responses handled here treat status 0 as success. Any other status is either
 * ignored (the loads) or shown as a toast (the save).
 */
public class AddOnDutyRequestFragment extends ParentFragment implements View.OnClickListener {

    private static final String TAG = "AddOnDutyRequestFragment";
    /**
     * Set in onCreateView. Every view read and write in this class goes through it, so no member
     * that touches views may run before that.
     */
    private FragmentAddOnDutyRequestBinding viewBinding;
    /**
     * The chosen end time as an "HH:mm" string. Submit sends this field as to_time, while the text
     * view shows a 12-hour "hh:mm a" label.
     */
    private String passToTime;
    /**
     * The chosen start time as an "HH:mm" string, sent as from_time. It is also copied into the
     * start time view's tag, which is what the total-hours calculation reads.
     */
    private String passFromTime;
    /**
     * The instant returned by the start-time picker. The end-time picker uses it as both its
     * initial and its minimum value, so the end cannot be earlier than the start.
     */
    private long startTimeInMilliSeconds;
    /**
     * This list, and the reason and reflect-to lists below, are filled by the on-duty data
     * response. They are kept as fields so the bottom sheets built later show the loaded rows.
     */
    private ArrayList<OnDutyDataModel.DataBean.JobTitleBean> arrayListJobTitle = new ArrayList<>();
    /**
     * Filled only by the employee response for the currently chosen job title. It is emptied
     * whenever a new job title is picked.
     */
    private ArrayList<EmoloyeeDataModel.DataBean> arrayEmployeeList = new ArrayList<>();
    private ArrayList<OnDutyDataModel.DataBean.ReasonMasterBean> arrayReasonList = new ArrayList<>();
    private ArrayList<OnDutyDataModel.DataBean.ReflectToBean> arrayReflectToList = new ArrayList<>();
    /**
     * Rebuilt from scratch by getDayTypeList each time the day-type sheet opens.
     */
    private ArrayList<SelectDayOnDutyModel> arrayListDayType = new ArrayList<>();

    /**
     * A new adapter is built each time the matching sheet opens, so these fields only hold the
     * most recent one.
     */
    private CustomJobTitleAdapter mCustomJobTitleAdapter;
    private CustomEmployeeAdapter mCustomEmployeeAdapter;
    private CustomDayTypesAdapter mCustomDayTypesAdapter;
    private CustomReflectToAdapter mCustomReflectToAdapter;
    private CustomReasonAdapter mCustomReasonAdapter;

    /**
     * Copied from the server's bulk_emp_add_right flag. With 0, the job-title and employee cards
     * are hidden and submit sends "0" as the employee id. With 1, both cards are shown and
     * required. The field stays 0 until the first load succeeds, so a submit before then is sent
     * as a non-bulk request.
     */
    int bulkRequest = 0;

    public AddOnDutyRequestFragment() {
    }

    public static AddOnDutyRequestFragment getInstance() {
        return new AddOnDutyRequestFragment();
    }

    private enum DependantViewValue {
        JOB_TITLE, EMPLOYEE, DATE, DAY_TYPE, REFLECT_TO, REASON, DESCRIPTION, FROM_TIME, TO_TIME
    }

    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container, because the fragment
        // framework adds the returned root itself.
        viewBinding = FragmentAddOnDutyRequestBinding.inflate(inflater, container, false);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load is started before the listeners are set, but it finishes asynchronously. A
        // sheet opened before the response arrives shows the lists as they are then, which is
        // empty at first.
        initialization();
        eventListener();
    }

    private void initialization() {
        callWebServiceGetOnDutyData();
    }

    private void eventListener() {
        viewBinding.cardViewSelectJobTitle.setOnClickListener(this);
        viewBinding.cardViewSelectEmployee.setOnClickListener(this);
        viewBinding.cardViewSelectDate.setOnClickListener(this);
        viewBinding.cardViewSelectType.setOnClickListener(this);
        viewBinding.cardViewSelectReflectTo.setOnClickListener(this);
        viewBinding.cardViewSelectReason.setOnClickListener(this);
        viewBinding.cardViewDescription.setOnClickListener(this);
        viewBinding.txtFromTime.setOnClickListener(this);
        viewBinding.txtToTime.setOnClickListener(this);
        viewBinding.cardViewSubmitRequest.setOnClickListener(this);
    }

    private void displayDateChooserDialog() {
        // Date-only wheel, starting at now and capped at now, so future dates cannot be picked.
        // The callback receives the picked instant in milliseconds.
        new TimePickerDialog.Builder()
                .setCallBack(
                        (timePickerView, millSeconds) -> {
                            Calendar mCalendar = Calendar.getInstance();
                            mCalendar.setTimeInMillis(millSeconds);

                            // Both the label and the tag use dd-MM-yyyy. The tag is the value
                            // submit sends as date.
                            String displayDate =
                                    new SimpleDateFormat("dd-MM-yyyy")
                                            .format(mCalendar.getTime());
                            String passDate =
                                    new SimpleDateFormat("dd-MM-yyyy")
                                            .format(mCalendar.getTime());

                            viewBinding.txtSelectDate.setText(displayDate);
                            viewBinding.txtSelectDate.setTag(passDate);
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
                .build()
                .show(getFragmentManager(), "all");

    }

    /**
     * Opens an hours-and-minutes wheel for the start time (isFrom true) or the end time (isFrom
     * false). For the start time, the initial and minimum values stay 0. For the end time, both
     * are set to the stored start instant, and for both the maximum is the current time.
     */
    private void displayTimeChooserDialog(boolean isFrom) {
        long currentTimeInMilliSeconds = 0;
        if (!isFrom) {
            // The end time cannot be picked until a start time label exists. In that case a toast
            // is shown and no picker opens.
            if (viewBinding.txtFromTime.length() == 0) {
                CommonUtils.showToast("Please select start time first!");
                return;
            }
            currentTimeInMilliSeconds = startTimeInMilliSeconds;
        }
        new TimePickerDialog.Builder()
                .setCallBack(
                        (timePickerView, millSeconds) -> {
                            Calendar mCalendar = Calendar.getInstance();
                            mCalendar.setTimeInMillis(millSeconds);

                            if (isFrom) {
                                // The same instant is formatted twice. For example, an instant at
                                // 18:15 shows as "06:15 PM" but is stored and sent as "18:15".
                                String displayFromTime =
                                        new SimpleDateFormat("hh:mm a")
                                                .format(mCalendar.getTime());

                                passFromTime =
                                        new SimpleDateFormat("HH:mm")
                                                .format(mCalendar.getTime());

                                // Saved so that the next end-time picker starts at, and cannot go
                                // below, this start.
                                startTimeInMilliSeconds = millSeconds;

                                viewBinding.txtFromTime.setText(displayFromTime);
                                viewBinding.txtFromTime.setTag(passFromTime);

                                // Any new start time clears the end time and the total hours, so
                                // the user must pick the end again against the new minimum.
                                viewBinding.txtToTime.setText("");
                                viewBinding.txtToTime.setTag("");

                                viewBinding.txtTotalHoursData.setText("");

                            } else {
                                String displayToTime =
                                        new SimpleDateFormat("hh:mm a")
                                                .format(mCalendar.getTime());

                                passToTime =
                                        new SimpleDateFormat("HH:mm")
                                                .format(mCalendar.getTime());

                                viewBinding.txtToTime.setText(displayToTime);
                                viewBinding.txtToTime.setTag(passToTime);

                                // Total hours is computed from the two "HH:mm" tags, not from the
                                // 12-hour labels. The start tag is always set by this point,
                                // because the end picker only opens once a start label exists.
                                viewBinding.txtTotalHoursData.setText(CommonUtils.getTimeDifference(viewBinding.txtFromTime.getTag().toString(), viewBinding.txtToTime.getTag().toString()));
                            }

                        })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId(getString(R.string.select_time))
                .setYearText(" Y")
                .setMonthText(" M")
                .setDayText(" D")
                .setHourText(" H")
                .setMinuteText(" M")
                .setCyclic(true)
                .setType(Type.HOURS_MINS)
                .setCurrentMillseconds(currentTimeInMilliSeconds)
                .setThemeColor(ActivityCompat.getColor(mActivity, R.color.primary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(mActivity, R.color.primary))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(currentTimeInMilliSeconds)
                .build()
                .show(getFragmentManager(), "all");
    }

    /**
     * Every picker sheet follows the same steps: inflate the shared bottom-sheet layout, set its
     * title, and build a new adapter from the list plus the current tag (an empty string when the
     * tag is null or empty). A tapped item is applied only if it is the expected bean type, and
     * the sheet is dismissed either way.
     */
    private void displayJobTitleBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_job_title));

        // The current job-title id from the tag is handed to the adapter along with the list.
        if (viewBinding.txtSelectJobTitle.getTag() != null && !viewBinding.txtSelectJobTitle.getTag().toString().equalsIgnoreCase(""))
            mCustomJobTitleAdapter = new CustomJobTitleAdapter(arrayListJobTitle, viewBinding.txtSelectJobTitle.getTag().toString());
        else
            mCustomJobTitleAdapter = new CustomJobTitleAdapter(arrayListJobTitle, "");

        mCustomJobTitleAdapter.setCommonListener(object -> {
            if (object instanceof OnDutyDataModel.DataBean.JobTitleBean)
                setJobTitleData((OnDutyDataModel.DataBean.JobTitleBean) object);
            bottomSheetDialog.dismiss();
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mCustomJobTitleAdapter);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Shows whatever the last employee request loaded. The list is empty until that request for
     * the chosen job title succeeds.
     */
    private void displayEmployeeBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_employee));

        if (viewBinding.txtSelectEmployee.getTag() != null && !viewBinding.txtSelectEmployee.getTag().toString().equalsIgnoreCase(""))
            mCustomEmployeeAdapter = new CustomEmployeeAdapter(arrayEmployeeList, viewBinding.txtSelectEmployee.getTag().toString());
        else
            mCustomEmployeeAdapter = new CustomEmployeeAdapter(arrayEmployeeList, "");

        mCustomEmployeeAdapter.setCommonListener(object -> {
            if (object instanceof EmoloyeeDataModel.DataBean)
                setEmployeeData((EmoloyeeDataModel.DataBean) object);
            bottomSheetDialog.dismiss();
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mCustomEmployeeAdapter);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Reflect-to options come from the on-duty data load. The chosen key later becomes
     * payment_type.
     */
    private void displayReflectToBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.reflect_to));

        if (viewBinding.txtSelectReflectTo.getTag() != null && !viewBinding.txtSelectReflectTo.getTag().toString().equalsIgnoreCase(""))
            mCustomReflectToAdapter = new CustomReflectToAdapter(arrayReflectToList, viewBinding.txtSelectReflectTo.getTag().toString());

        else
            mCustomReflectToAdapter = new CustomReflectToAdapter(arrayReflectToList, "");

        mCustomReflectToAdapter.setCommonListener(object -> {
            if (object instanceof OnDutyDataModel.DataBean.ReflectToBean)
                setReflectToData((OnDutyDataModel.DataBean.ReflectToBean) object);
            bottomSheetDialog.dismiss();
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mCustomReflectToAdapter);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Day types are built locally rather than loaded from the server. The chosen key later becomes
     * onduty_type.
     */
    private void displaySelectDayBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_day));

        if (viewBinding.txtSelectType.getTag() != null && !viewBinding.txtSelectType.getTag().toString().equalsIgnoreCase(""))
            mCustomDayTypesAdapter = new CustomDayTypesAdapter(getDayTypeList(), viewBinding.txtSelectType.getTag().toString());
        else
            mCustomDayTypesAdapter = new CustomDayTypesAdapter(getDayTypeList(), "");

        mCustomDayTypesAdapter.setCommonListener(object -> {
            if (object instanceof SelectDayOnDutyModel)
                setSelectDayData((SelectDayOnDutyModel) object);
            bottomSheetDialog.dismiss();
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mCustomDayTypesAdapter);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Reason options come from the on-duty data load. The chosen reason id later becomes reason.
     */
    private void displayReasonBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        View bottomSheetView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = bottomSheetView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = bottomSheetView.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.selectReason));

        if (viewBinding.txtSelectReason.getTag() != null && !viewBinding.txtSelectReason.getTag().toString().equalsIgnoreCase(""))
            mCustomReasonAdapter = new CustomReasonAdapter(arrayReasonList, viewBinding.txtSelectReason.getTag().toString());
        else
            mCustomReasonAdapter = new CustomReasonAdapter(arrayReasonList, "");

        mCustomReasonAdapter.setCommonListener(object -> {
            if (object instanceof OnDutyDataModel.DataBean.ReasonMasterBean)
                setReasonData((OnDutyDataModel.DataBean.ReasonMasterBean) object);
            bottomSheetDialog.dismiss();
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mCustomReasonAdapter);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Routes card clicks by view id. The description card has a listener but matches no case,
        // so its click falls to default and does nothing.
        switch (view.getId()) {
            case R.id.cardViewSelectDate:
                displayDateChooserDialog();
                break;
            case R.id.cardViewSelectEmployee:
                // The employee sheet opens only after a job title label is set, because the
                // employee list depends on it.
                if (viewBinding.txtSelectJobTitle.getText().length() == 0) {
                    CommonUtils.showToast(mContext.getString(R.string.select_job_title));
                } else
                    displayEmployeeBottomSheetDialog();
                break;
            case R.id.cardViewSelectJobTitle:
                displayJobTitleBottomSheetDialog();
                break;
            case R.id.cardViewSelectReason:
                displayReasonBottomSheetDialog();
                break;
            case R.id.cardViewSelectReflectTo:
                displayReflectToBottomSheetDialog();
                break;
            case R.id.cardViewSelectType:
                displaySelectDayBottomSheetDialog();
                break;
            case R.id.cardViewSubmitRequest:
                // Nothing is sent unless every required field passes. Validation reports its own
                // toast for the first field that fails.
                if (isDataValidated())
                    callWebServiceStoreOnDutyData();
                break;
            case R.id.txtFromTime:
                displayTimeChooserDialog(true);
                break;
            case R.id.txtToTime:
                displayTimeChooserDialog(false);
                break;
            default:
                break;
        }
    }

    /**
     * When bulkRequest is 1, the job title and the employee are required and checked first. For
     * every value, the date, day type, reflect-to, reason, description, start time and end time are
     * each required, checked in that order. Only the first missing field is reported.
     */
    private boolean isDataValidated() {
        // Both fields are checked only when bulkRequest equals 1. For any other value they are
        // skipped, which matches the cards being hidden when the value is 0.
        if (bulkRequest == 1) {
            if (viewBinding.txtSelectJobTitle.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.select_job_title));
                return false;
            } else if (viewBinding.txtSelectEmployee.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.select_employee));
                return false;
            }

        }
        {
            // All checks test the visible text, not the tags. This is sound because each picker
            // sets the text and the tag together.
            if (viewBinding.txtSelectDate.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.select_date));
                return false;
            } else if (viewBinding.txtSelectType.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.select_day_type_overtime));
                return false;
            } else if (viewBinding.txtSelectReflectTo.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectReflectToData));
                return false;
            } else if (viewBinding.txtSelectReason.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectReasonValidation));
                return false;
            } else if (viewBinding.etDescription.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.addDescriptionValidation));
                return false;
            } else if (viewBinding.txtFromTime.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectFromTimeValidation));
                return false;
            } else if (viewBinding.txtToTime.getText().length() == 0) {
                CommonUtils.showToast(mContext.getString(R.string.selectToTimeValidation));
                return false;
            }
        }
        return true;
    }

    private ArrayList<SelectDayOnDutyModel> getDayTypeList() {
        // Clearing first keeps the list at exactly three entries however many times the sheet is
        // opened.
        arrayListDayType.clear();

        SelectDayOnDutyModel fullDay = new SelectDayOnDutyModel();
        fullDay.setDayOff(getString(R.string.fullday));
        // These keys, not the translated labels, become the tag and are sent to the server.
        fullDay.setKey("full_day");

        SelectDayOnDutyModel firstHalfDay = new SelectDayOnDutyModel();
        firstHalfDay.setDayOff(getString(R.string.firstHalfDay));
        firstHalfDay.setKey("first_half_day");

        SelectDayOnDutyModel secondHalfDay = new SelectDayOnDutyModel();
        secondHalfDay.setDayOff(getString(R.string.secondHalfDay));
        secondHalfDay.setKey("second_half_day");

        arrayListDayType.add(fullDay);
        arrayListDayType.add(firstHalfDay);
        arrayListDayType.add(secondHalfDay);

        return arrayListDayType;
    }

    private void setJobTitleData(OnDutyDataModel.DataBean.JobTitleBean object) {
        // The tag holds the job-title id, used to preselect the sheet and to request employees.
        // The text holds the name.
        viewBinding.txtSelectJobTitle.setTag(object.getId());
        viewBinding.txtSelectJobTitle.setText(object.getJob_title_name());

        // The previous employee's label, tag and list are cleared before the new request. This
        // stops an employee from another job title from staying selected or listed while the new
        // list loads.
        clearEmployeeData();
        arrayEmployeeList.clear();

        // Load the employees for the chosen job title
        callWebServiceGetEmployeeData(String.valueOf(object.getId()));
    }

    private void setEmployeeData(EmoloyeeDataModel.DataBean object) {
        // The tag holds the employee id, which submit sends as emp_institute_user_id when
        // bulkRequest is not 0.
        viewBinding.txtSelectEmployee.setTag(object.getId());
        viewBinding.txtSelectEmployee.setText(object.getEmployee_name());

        // If the chosen employee is the logged-in user, the send-to card is hidden and both boxes
        // are unchecked, so submit sends "No" for SMS and push. Any other employee shows the card
        // again with the boxes as they were.
        if (CommonUtils.GetData.getInstituteUserId().equalsIgnoreCase(String.valueOf(object.getId()))) {
            viewBinding.cardViewSendTo.setVisibility(View.GONE);
            viewBinding.cbElementSendMessage.setChecked(false);
            viewBinding.cbElementSendPushNotification.setChecked(false);
        } else
            viewBinding.cardViewSendTo.setVisibility(View.VISIBLE);
    }

    private void setSelectDayData(SelectDayOnDutyModel object) {
        // The tag holds a key such as "first_half_day"; the text holds its translated label.
        viewBinding.txtSelectType.setTag(object.getKey());
        viewBinding.txtSelectType.setText(object.getDayOff());
    }

    private void setReflectToData(OnDutyDataModel.DataBean.ReflectToBean object) {
        viewBinding.txtSelectReflectTo.setTag(object.getKey());
        viewBinding.txtSelectReflectTo.setText(object.getName());
    }

    private void setReasonData(OnDutyDataModel.DataBean.ReasonMasterBean object) {
        // The tag holds the reason id, which submit sends as the reason value.
        viewBinding.txtSelectReason.setTag(object.getReason_id());
        viewBinding.txtSelectReason.setText(object.getReason_name());
    }

    private void clearEmployeeData() {
        viewBinding.txtSelectEmployee.setText("");
        // The tag is reset to an empty string rather than null, so the employee sheet receives ""
        // as its current choice.
        viewBinding.txtSelectEmployee.setTag("");
    }

    private void clearArrayList() {
        // The employee list is not cleared here; it is cleared separately whenever a job title is
        // chosen.
        arrayListJobTitle.clear();
        arrayReasonList.clear();
        arrayReflectToList.clear();
    }

    /**
     * Loads job titles, reasons, reflect-to options and the bulk flag. It runs once, from
     * initialization.
     */
    private void callWebServiceGetOnDutyData() {
        // Without a connection it returns before showing the progress dialog, so no lists are
        // loaded and the bulk cards keep their layout visibility.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        HashMap<String, String> mParameter = new HashMap<>();
        mParameter.put("institute_id", CommonUtils.GetData.getInstituteId());
        mParameter.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        mParameter.put("hrms_id", "2770");
        // These two entries are fixed values, sent as they stand with every load.
        mParameter.put("type", "onduty");

        Log.i(TAG, "@@@Parameter : " + mParameter);

        //Request Call
        Call<OnDutyDataModel> mCall = ApiController.getAPIInterface().getOnDutyContentData(mParameter);
        mCall.enqueue(new Callback<OnDutyDataModel>() {
            //Success Response
            @Override
            public void onResponse(Call<OnDutyDataModel> call, Response<OnDutyDataModel> response) {
                // The dialog is hidden before any early return, so it closes on every response
                // path.
                hideProgressDialog();
                // A null body, which Retrofit gives for non-2xx responses, is ignored and the
                // lists keep their contents.
                if (response.body() == null) {
                    return;
                }

                OnDutyDataModel mResponse = response.body();
                if (mResponse.getStatus() == 0) {
                    // The lists are cleared before adding, so a repeated successful load replaces
                    // the rows rather than appending duplicates.
                    clearArrayList();

                    // The flag is read before the lists are added, so if the data block or its
                    // flags are missing, this line fails before any list changes.
                    bulkRequest = mResponse.getData().getFlags().getBulk_emp_add_right();
                    arrayListJobTitle.addAll(mResponse.getData().getJob_title());
                    arrayReasonList.addAll(mResponse.getData().getReason_master());
                    arrayReflectToList.addAll(mResponse.getData().getReflect_to());

                    // Only 0 hides the two cards. Any other value shows them, although validation
                    // requires them only for exactly 1.
                    if (bulkRequest == 0) {
                        viewBinding.cardViewSelectJobTitle.setVisibility(View.GONE);
                        viewBinding.cardViewSelectEmployee.setVisibility(View.GONE);
                    } else {
                        viewBinding.cardViewSelectJobTitle.setVisibility(View.VISIBLE);
                        viewBinding.cardViewSelectEmployee.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<OnDutyDataModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Fetches the employees for one job-title id. It is called only from setJobTitleData, after
     * the old selection has been cleared.
     */
    private void callWebServiceGetEmployeeData(String id) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        HashMap<String, String> mParameter = new HashMap<>();
        mParameter.put("institute_id", CommonUtils.GetData.getInstituteId());
        mParameter.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // The id is passed in as a string built from the chosen job title's id.
        mParameter.put("job_title_id", id);
        mParameter.put("hrms_id", "2770");

        Log.i(TAG, "@@@Parameter : " + mParameter);

        //Request Call
        Call<EmoloyeeDataModel> mCall = ApiController.getAPIInterface().getEmployeeData(mParameter);
        mCall.enqueue(new Callback<EmoloyeeDataModel>() {
            //Success Response
            @Override
            public void onResponse(Call<EmoloyeeDataModel> call, Response<EmoloyeeDataModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                EmoloyeeDataModel mResponse = response.body();
                if (mResponse.getStatus() == 0) {
                    // The employee list is filled only on status 0. On any other status the list
                    // stays empty.
                    arrayEmployeeList.clear();
                    arrayEmployeeList.addAll(mResponse.getData());
                }
            }

            @Override
            public void onFailure(Call<EmoloyeeDataModel> call, Throwable t) {
                // On failure the employee list stays empty, because it was cleared before the
                // request.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Called only after isDataValidated passes. It builds the save request from view tags, the two
     * time fields and the checkboxes.
     */
    private void callWebServiceStoreOnDutyData() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        HashMap<String, String> mParameter = new HashMap<>();
        mParameter.put("institute_id", CommonUtils.GetData.getInstituteId());
        mParameter.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        // When bulkRequest is 0, the employee is sent as "0" whatever the hidden card holds.
        // Otherwise the employee tag is sent.
        if (bulkRequest == 0) {
            mParameter.put("emp_institute_user_id", "0");
        } else {
            mParameter.put("emp_institute_user_id", String.valueOf(viewBinding.txtSelectEmployee.getTag()));
        }

        // String.valueOf turns a null tag into the text "null", but validation has already
        // required the matching labels, and their tags are set together with them.
        mParameter.put("date", String.valueOf(viewBinding.txtSelectDate.getTag()));
        mParameter.put("reason", String.valueOf(viewBinding.txtSelectReason.getTag()));
        mParameter.put("description", viewBinding.etDescription.getText().toString());
        // The times come from the HH:mm fields, not the 12-hour labels, so a 6:15 PM end is sent
        // as "18:15".
        mParameter.put("from_time", passFromTime);
        mParameter.put("to_time", passToTime);
        mParameter.put("onduty_type", String.valueOf(viewBinding.txtSelectType.getTag()));
        mParameter.put("payment_type", String.valueOf(viewBinding.txtSelectReflectTo.getTag()));
        // The checkboxes are sent as "Yes" or "No".
        mParameter.put("send_sms_notification", viewBinding.cbElementSendMessage.isChecked() ? "Yes" : "No");
        mParameter.put("push_notification", viewBinding.cbElementSendPushNotification.isChecked() ? "Yes" : "No");

        Log.i(TAG, "@@@Parameter : " + mParameter);

        //Request Call
        Call<SaveOnDutyRequestModel> mCall = ApiController.getAPIInterface().saveOnDutyData(mParameter);
        mCall.enqueue(new Callback<SaveOnDutyRequestModel>() {
            //Success Response
            @Override
            public void onResponse(Call<SaveOnDutyRequestModel> call, Response<SaveOnDutyRequestModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                SaveOnDutyRequestModel mResponse = response.body();
                // Both outcomes show the server's message. Only status 0 finishes the activity,
                // and the null check covers a response that arrives after the fragment has
                // detached.
                if (mResponse.getStatus() == 0) {
                    CommonUtils.showToast(mResponse.getMessage());
                    if (getActivity() != null)
                        getActivity().finish();
                } else
                    CommonUtils.showToast(mResponse.getMessage());
            }

            @Override
            public void onFailure(Call<SaveOnDutyRequestModel> call, Throwable t) {
                hideProgressDialog();
                // On a network failure the form stays open with all its values, so the user can
                // submit again.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


}
