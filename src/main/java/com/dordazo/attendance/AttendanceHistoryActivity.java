/*
 * Shows attendance history for the selected department and date range, fetched page by page from
 * the server, and fills a summary card, a pie chart and a scrolling list. initView runs the setup
 * in order: listeners, the department list (entry 0 is "all departments"), default dates and the
 * first request, then the list adapter. The adapter exists before any response arrives, because
 * Retrofit delivers Android callbacks on the main thread after initView returns. Request
 * parameters travel in the view tags of tvDepartment, tvFromDate and tvToDate. Paging state
 * (pageNo, isLoading) is shared by the scroll listener, the date picker, the local broadcast
 * receiver and removal, and each reset clears the adapter and reloads from page 1.
 */
package com.dordazo.attendance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.attendance.adapter.TakeAttendanceHistoryAdapter;
import com.dordazo.attendance.adapterinterface.AttendanceHistoryListener;
import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.chart.PieHelper;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityAttendanceHistoryBinding;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;

import io.realm.RealmResults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceHistoryActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private static final String TAG = AttendanceHistoryActivity.class.getSimpleName();
    /**
     * The "0.00" pattern always writes two fraction digits, so 16.666 becomes "16.67".
     */
    private static DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    /**
     * Passed to TakeAttendanceActivity when a history row is opened.
     */
    private final int REQUEST_CODE = 555;
    /**
     * While the activity is started, a local broadcast with this action clears the list and
     * reloads it from page 1.
     */
    public static final String ATTENDANCE_UPDATE_BRODCAST_ACTION = "ATTENDANCE_UPDATE_BROADCAST_ACTION";
    /**
     * Stays 0 when no institute_id preference is stored, and is then used as-is for the offline
     * department query.
     */
    private int currentInstitute;
    /**
     * Index 0 always holds the synthetic "all departments" entry with id 0, and the stored
     * departments follow it.
     */
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    private ActivityAttendanceHistoryBinding viewBinding;
    private Calendar mCalendar = null;
    /*** Animation Purpose **/
    private String mToolBarTitleText = "History";
    /**
     * Filled from the app bar's total scroll range on the first offset callback, then kept for
     * every later one.
     */
    private int mMaxScrollSize;
    /**
     * Threshold compared with the scaled scroll value in mOnOffsetChangedListener.
     */
    private static final int PERCENTAGE_TO_ANIMATE_AVATAR = 20;
    /***
     * Adapter
     **/
    private TakeAttendanceHistoryAdapter takeAttendanceHistoryAdapter;

    private CustomClassDepartmentSelectionAdapter departmentAdapter;
    /**
     * Page size sent as "limit". setData compares the returned class count with it to decide
     * whether another page may exist.
     */
    private int recordLimit = 10;
    /**
     * One-based page index sent as "page_no". It is incremented by the scroll listener and reset
     * to 1 by every full reload.
     */
    private int pageNo = 1;
    /**
     * departmentId holds the selected id as a string and is compared with each row's id to
     * highlight the current choice in the bottom sheet.
     */
    private String departmentId = "", departmentName = "";

    private boolean isStandardAvailable = false;

    /**
     * Records whether the report card is currently shown, so its scale animation runs once per
     * crossing of the threshold and not on every offset callback.
     */
    private boolean mIsAvatarShown = true;

    /**
     * Writes and reads the "yyyy-MM-dd" strings kept in the date tags. The fixed English locale
     * keeps the digits ASCII for the request.
     */
    private SimpleDateFormat gettingFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Formats the From and To text shown to the user. It is also used to parse the From tag when
     * setting the To picker's minimum date.
     */
    private SimpleDateFormat settingFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat settingFormat1 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:a");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_history);
        initView();
    }

    /**
     * The department list must be built before autoLoadData, because autoLoadData takes entry 0 as
     * the default department.
     */
    private void initView() {
        mCalendar = Calendar.getInstance();
        performListener();
        initArrayList();
        autoLoadData();

        viewBinding.appBarLayout.addOnOffsetChangedListener(mOnOffsetChangedListener);

        // A tap opens the row in TakeAttendanceActivity, and a long press sends a removal request
        // for that row.
        takeAttendanceHistoryAdapter = new TakeAttendanceHistoryAdapter(AttendanceHistoryActivity.this, new AttendanceHistoryListener() {
            @Override
            public void onItemClick(AttendanceHistoryModel.Info history) {
                // The row is serialized to JSON so it can cross to the next activity as a single
                // Bundle string under "historyData".
                String stringObject = new Gson().toJson(history);
                Bundle mBundle = new Bundle();
                mBundle.putString("historyData", stringObject);
                TakeAttendanceActivity.callActivity(mActivity, mBundle, REQUEST_CODE);
            }

            @Override
            public void onItemLongClick(AttendanceHistoryModel.Info history) {
                // The row is removed at once, with no confirmation. On success the whole list
                // reloads from page 1.
                callAttendanceRemove(history);
            }

        });
        viewBinding.rvAttendanceHistory.setLayoutManager(new LinearLayoutManager(AttendanceHistoryActivity.this));
        viewBinding.rvAttendanceHistory.setAdapter(takeAttendanceHistoryAdapter);
    }

    private void initArrayList() {
        // The empty-string check avoids Integer.valueOf on an empty preference, which would throw
        // NumberFormatException.
        if (!SharedPreferenceUtil.getString("institute_id", "").equalsIgnoreCase(""))
            currentInstitute = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));

        OfflineDepartmentResponse allDepartmentResponse = new OfflineDepartmentResponse();
        allDepartmentResponse.setName(getString(R.string.all_departments));
        allDepartmentResponse.setId(0);
        departmentResponseList.add(allDepartmentResponse);

        // Reads the offline user records for the institute from the local Realm database.
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(currentInstitute);

        // Flattens the departments of every returned record into one list after the "all
        // departments" entry, keeping duplicates if records share a department.
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void performListener() {
        viewBinding.ivInfo.setOnClickListener(this);
        viewBinding.tvClose.setOnClickListener(this);
        viewBinding.cvSelectDepartment.setOnClickListener(this);
        viewBinding.cvFromDate.setOnClickListener(this);
        viewBinding.cvToDate.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);


        viewBinding.rvAttendanceHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The last visible adapter position is compared with the final index to detect
                // that the user has scrolled to the end.
                int visibleItemCount = ((LinearLayoutManager) viewBinding.rvAttendanceHistory.getLayoutManager()).findLastVisibleItemPosition();
                if (visibleItemCount == takeAttendanceHistoryAdapter.getItemCount() - 1) {
                    // isLoading blocks repeat requests while one is pending. It is set true here
                    // and cleared only by setData when a full page arrives.
                    if (!isLoading && !isLastPage) {
                        isLoading = true;
                        pageNo = pageNo + 1;
                        // pageNo is incremented before the call, so the request asks for the next
                        // page and the response is appended.
                        callAttendanceClassList();
                    }
                }
            }

        });
    }

    /**
     * Expects the three values already as percentages. The third slice is labelled "Leave" and
     * receives the leave share computed in setData.
     */
    public void pieChartData(float present, float absent, float late) {

        try {
            ArrayList<PieHelper> mListPieHelper = new ArrayList<>();
            mListPieHelper.add(new PieHelper(present, "Present", getResources().getColor(R.color.attendance_green)));
            mListPieHelper.add(new PieHelper(absent, "Absent", getResources().getColor(R.color.attendance_red)));
            mListPieHelper.add(new PieHelper(late, "Leave", getResources().getColor(R.color.attendance_yellow)));

            // Hands the three slices, in Present, Absent, Leave order, to the chart view, which
            // then draws percent labels.
            viewBinding.circularSeekBar.setDate(mListPieHelper);
            viewBinding.circularSeekBar.showPercentLabel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * The department list is rebuilt in a new bottom sheet on every open, so the highlight always
     * reflects the current departmentId.
     */
    private void displayDepartmentBottomSheetDialog() {

        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        final View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = (TextView) view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetRecycleView = (RecyclerView) view.findViewById(R.id.rvBottomSheetList);

        tvBottomSheetTitle.setText(getString(R.string.select_department));
        //Creating Common department Adapter
        departmentAdapter = new CustomClassDepartmentSelectionAdapter<OfflineDepartmentResponse>(mActivity, departmentResponseList, (holder, item, position) -> {

            // The selected row is drawn blue, fully opaque and with its marker view shown. All
            // other rows are black at 0.54 alpha with the marker hidden.
            if (departmentId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);

            }
            holder.txtElementName.setText(item.getName());
            // Picking a department only updates the label and its tag and closes the sheet. The
            // new filter is sent with the next request, for example after a To date is picked.
            holder.txtElementName.setOnClickListener(view12 -> {
                departmentId = String.valueOf(item.getId());
                departmentName = departmentResponseList.get(position).getName();
                setDepartment(departmentId, departmentName);
                dialog.dismiss();
            });
        });
        rvBottomSheetRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetRecycleView.setAdapter(departmentAdapter);

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The tag, not the visible text, supplies "department_id" in callAttendanceClassList, so both
     * must be set together.
     */
    private void setDepartment(String departmentId, String departmentName) {
        viewBinding.tvDepartment.setText(departmentName);
        viewBinding.tvDepartment.setTag(departmentId);
    }

    /**
     * Sets the default department and today's date for both ends of the range, then requests page
     * 1.
     */
    private void autoLoadData() {

        if (departmentResponseList == null) return;
        //Setting Default Department
        departmentId = String.valueOf(departmentResponseList.get(0).getId());
        departmentName = departmentResponseList.get(0).getName();
        setDepartment(departmentId, departmentName);
        try {
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar.MONTH is zero-based, so one is added to the field for the date string.
            // The month and day are not zero-padded, for example "2024-3-5". gettingFormat still
            // parses this, because SimpleDateFormat accepts single digits for "MM" and "dd".
            String todayDate = monthCalendar.get(Calendar.YEAR) + "-" + (monthCalendar.get(Calendar.MONTH) + 1) + "-" + monthCalendar.get(Calendar.DAY_OF_MONTH);

            Date date = gettingFormat.parse(todayDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.DAY_OF_MONTH, -7);
            /***
             * Setting Default From and To Date
             */

            viewBinding.tvFromDate.setText(settingFormat.format(gettingFormat.parse(todayDate)));
            viewBinding.tvToDate.setText(settingFormat.format(gettingFormat.parse(todayDate)));

            viewBinding.tvFromDate.setTag(todayDate);
            viewBinding.tvToDate.setTag(todayDate);

            //Call Api
            pageNo = 1;

            callAttendanceClassList();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picking a From date stores it and clears the To text. Picking a To date stores it and
     * triggers a full reload, so a range is applied only once its end is chosen.
     */
    private void datePicker(boolean isFrom) {
        // A one-element array so the anonymous listener can change it. It is created per dialog,
        // so only the first To selection of each dialog starts a reload.
        final Boolean[] isFirstSelection = {true};
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // mCalendar is shared by both pickers, so each new dialog opens on the last date
                // picked in either one.
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (isFrom) {
                    viewBinding.tvFromDate.setText(settingFormat.format(mCalendar.getTime()));
                    viewBinding.tvFromDate.setTag(gettingFormat.format(mCalendar.getTime()));
                    // Only the To text is cleared. Its tag keeps the previous date until a new To
                    // date is picked.
                    viewBinding.tvToDate.setText("");
                } else {
                    viewBinding.tvToDate.setText(settingFormat.format(mCalendar.getTime()));
                    viewBinding.tvToDate.setTag(gettingFormat.format(mCalendar.getTime()));


                    if (isFirstSelection[0]) {
                        if (takeAttendanceHistoryAdapter != null) {
                            takeAttendanceHistoryAdapter.clearAllRecord();
                        }
                        isLoading = true;
                        pageNo = 1;
                        callAttendanceClassList();
                        isFirstSelection[0] = false;
                    }
                }

            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // Dates after the current moment cannot be picked in either dialog.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        if (!isFrom) {
            try {
                // The To picker cannot go earlier than the From tag. If the tag cannot be parsed,
                // the exception is printed and no minimum is set.
                Date date = settingFormat.parse((String) viewBinding.tvFromDate.getTag());
                dpd.getDatePicker().setMinDate(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dpd.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the returned intent be started from a non-Activity context. The
     * caller's bundle is nested under the "data" extra.
     */
    public static Intent callActivity(Context mContext, Bundle mBundle) {
        Intent intent = new Intent(mContext, AttendanceHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", mBundle);
        return intent;
    }

    public static void callActivity(Activity mActivity, Bundle mBundle, int requestCode) {
        // A request code of -1 selects a plain start, and any other value starts the activity for
        // a result.
        if (requestCode != -1) {
            Intent intent = new Intent(mActivity, AttendanceHistoryActivity.class);
            intent.putExtra("data", mBundle);
            mActivity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(mActivity, AttendanceHistoryActivity.class);
            intent.putExtra("data", mBundle);
            mActivity.startActivity(intent);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cvFromDate:
                datePicker(true);
                break;
            case R.id.cvToDate:
                datePicker(false);
                break;
            case R.id.cvSelectDepartment:
                displayDepartmentBottomSheetDialog();
                break;
            case R.id.ivInfo: {
                // Circular reveal needs API 21 (Lollipop), so older devices just toggle the info
                // panel's visibility.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    viewBinding.clAttendanceInfo.setVisibility(View.VISIBLE);

                } else {
                    // Reveals from one action button in from the right edge, also leaving room for
                    // an overflow button.
                    circleReveal(R.id.clAttendanceInfo, 1, true, true);
                }
                break;
            }
            case R.id.tvClose: {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    viewBinding.clAttendanceInfo.setVisibility(View.INVISIBLE);

                } else {
                    circleReveal(R.id.clAttendanceInfo, 1, true, false);
                }
                break;
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter intent = new IntentFilter(ATTENDANCE_UPDATE_BRODCAST_ACTION);
        // Registered in onStart and unregistered in onStop, so reload broadcasts are handled only
        // while the activity is visible.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(
                listener, intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(listener);
    }

    /**
     * Collapses the report card into a toolbar title as the app bar scrolls away, and brings the
     * card back as the bar expands.
     */
    AppBarLayout.OnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (mMaxScrollSize == 0)
                mMaxScrollSize = appBarLayout.getTotalScrollRange();

            // The offset runs from 0 (expanded) to minus the scroll range (collapsed), and is
            // scaled by 1000 over the range. With a range of 200 px, an offset of -10 gives 50,
            // which passes the threshold of 20 and hides the card.
            int currentScrollPercentage = (Math.abs(verticalOffset)) * 1000
                    / mMaxScrollSize;

            if (currentScrollPercentage >= PERCENTAGE_TO_ANIMATE_AVATAR) {
                if (mIsAvatarShown) {
                    mIsAvatarShown = false;

                    // Shrinks the card to zero over 300 ms and shows the title in white on the
                    // collapsed toolbar.
                    viewBinding.cardViewAttendanceReport.animate()
                            .scaleY(0).scaleX(0).setDuration(300).start();
                    viewBinding.collapseToolbar.setTitle(mToolBarTitleText);
                    viewBinding.collapseToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.white));


                }
            }

            if (currentScrollPercentage <= PERCENTAGE_TO_ANIMATE_AVATAR) {
                if (!mIsAvatarShown) {
                    mIsAvatarShown = true;

                    viewBinding.cardViewAttendanceReport.animate()
                            .scaleY(1).scaleX(1).start();
                    // Clearing the title leaves only the restored card visible while the bar is
                    // expanded.
                    viewBinding.collapseToolbar.setTitle("");

                }
            }
        }
    };

    /**
     * Sends one page request built from the current tags and pageNo. With no network it returns
     * silently, without a progress dialog and without changing isLoading.
     */
    private synchronized void callAttendanceClassList() {
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        showProgressDialog();

        HashMap<String, String> parametersMap = new HashMap<>();

        parametersMap.put("user_id", SharedPreferenceUtil.getString("user_id", ""));
        parametersMap.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        // Falls back to year id 0 when no academic year is stored.
        parametersMap.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        // The three tags are set by autoLoadData before the first request, so getTag() is non-null
        // here.
        parametersMap.put("department_id", "" + viewBinding.tvDepartment.getTag().toString());
        parametersMap.put("date", "" + viewBinding.tvFromDate.getTag().toString());
        parametersMap.put("to_date", "" + viewBinding.tvToDate.getTag().toString());
        parametersMap.put("limit", "" + recordLimit);
        parametersMap.put("page_no", "" + pageNo);

        Logger.i(TAG, "callAttendanceClassList: parametersMap :: " + parametersMap.toString());
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it.
        ApiController.getAPIInterface().getAttendanceClassList2(parametersMap).enqueue(new Callback<AttendanceHistoryModel>() {
            @Override
            public void onResponse(Call<AttendanceHistoryModel> call, final Response<AttendanceHistoryModel> response) {
                hideProgressDialog();
                // A response with no body only hides the progress dialog. isLoading stays as it
                // was, so scrolling does not request that page again.
                if (response.body() == null) return;
                final AttendanceHistoryModel historyModel = response.body();

                setData(historyModel);

                hideProgressDialog();
            }

            @Override
            public void onFailure(final Call<AttendanceHistoryModel> call, final Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    /**
     * Sends the row's class, subject, timestamp key, date and attendance ids. Status 0 resets
     * paging and reloads. A token status refreshes the token and retries this same removal. Any
     * other status shows a toast.
     */
    private void callAttendanceRemove(AttendanceHistoryModel.Info info) {
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        showProgressDialog();

        HashMap<String, String> parametersMap = new HashMap<>();

        parametersMap.put("i_id", CommonUtils.GetData.getInstituteId());
        parametersMap.put("user_id", CommonUtils.GetData.getUserId());
        parametersMap.put("class_id", "" + info.getClass_id());
        parametersMap.put("subject_id", "" + info.getSubject_id());
        parametersMap.put("timestamp_key", "" + info.getTimestamp_key());
        parametersMap.put("attendance_date", "" + info.getReal_time());
        parametersMap.put("attendance_id", "" + info.getAttendance_id());

        Logger.i(TAG, "@@@Parameter : " + parametersMap);
        ApiController.getAPIInterface().callAttendanceRemove(parametersMap).enqueue(new Callback<AttendanceHistoryModel>() {
            @Override
            public void onResponse(Call<AttendanceHistoryModel> call, final Response<AttendanceHistoryModel> response) {
                hideProgressDialog();
                if (response.body() == null) return;
                final AttendanceHistoryModel historyModel = response.body();
                if (historyModel.getStatus() == 0) {
                    if (takeAttendanceHistoryAdapter != null)
                        takeAttendanceHistoryAdapter.clearAllRecord();
                    isLoading = true;
                    pageNo = 1;
                    callAttendanceClassList();
                } else {
                    if (Constant.checkJwtTokenStatus(historyModel.getStatus())) {
                        // The retry lambda captures the same row, so the removal is repeated
                        // unchanged once the new token is fetched.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callAttendanceRemove(info), historyModel.getStatus());
                    } else {
                        Toast.makeText(mActivity, getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(final Call<AttendanceHistoryModel> call, final Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });


    }

    /**
     * isLoading starts true and is cleared only by setData after a full page, so scrolling can
     * page only after such a response.
     */
    private boolean isLoading = true, isLastPage = false;

    /**
     * Status 0 fills the summary, appends the rows and redraws the chart. Other statuses either
     * refresh the token and repeat the request, or toggle the empty view.
     */
    private void setData(AttendanceHistoryModel historyModel) {
        if (historyModel.getStatus() == 0) {
            // With a limit of 10, a page of 10 classes allows the next scroll to load another
            // page. A page of 7 leaves isLoading true, so paging stops.
            if (historyModel.getTotal_class() == recordLimit) {
                isLoading = false;
            }

            // The summary totals are overwritten from each page's response and are not summed
            // across pages.
            viewBinding.tvTaken.setText("" + historyModel.getAll_total());

            viewBinding.tvPercentage.setText("" + historyModel.getAll_total_percentage());

            viewBinding.tvPresentCount.setText("" + historyModel.getAll_total_p());
            viewBinding.tvAbsentCount.setText("" + historyModel.getAll_total_a());
            viewBinding.tvLeaveCount.setText("" + historyModel.getAll_total_l());

            // An empty first page shows the empty view. An empty later page keeps the rows already
            // loaded on screen.
            if (historyModel.getInfo().size() > 0) {
                viewBinding.rlEmptyView.setVisibility(View.GONE);
            } else {
                if (pageNo == 1) {
                    viewBinding.rlEmptyView.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rlEmptyView.setVisibility(View.GONE);
                }
            }

            // Rows are appended, so every full reload must clear the adapter first, as the date
            // picker, removal and broadcast paths do.
            takeAttendanceHistoryAdapter.addNewRecord(historyModel.getInfo());

            /******** Calculation of Individual Data in Percentage **********/
            if (historyModel.getAll_total_p() != 0 || historyModel.getAll_total_a() != 0 || historyModel.getAll_total_l() != 0 || historyModel.getAll_total() != 0) {
                double pPercentage = 0, aPercentage = 0, lPercentage = 0;
                // Each share is its count times 100 divided by all_total. With 18 present, 4
                // absent and 2 leave out of 24, the shares are 75.0, 16.666… and 8.333…, which df
                // writes as 75.00, 16.67 and 8.33.
                double pTempVal = historyModel.getAll_total_p() * 100;
                double aTempVal = historyModel.getAll_total_a() * 100;
                double lTempVal = historyModel.getAll_total_l() * 100;

                if (!Double.isNaN(pTempVal)) {
                    pPercentage = pTempVal / historyModel.getAll_total();
                }
                if (!Double.isNaN(aTempVal)) {
                    aPercentage = aTempVal / historyModel.getAll_total();
                }
                if (!Double.isNaN(lTempVal)) {
                    lPercentage = lTempVal / historyModel.getAll_total();
                }

                Logger.i(TAG, "setData: P : " + pPercentage);
                Logger.i(TAG, "setData: A : " + aPercentage);
                Logger.i(TAG, "setData: L : " + lPercentage);

                Logger.i(TAG, "setData: DecimalFormat >> P : " + df.format(pPercentage));
                Logger.i(TAG, "setData: DecimalFormat >> A : " + df.format(aPercentage));
                Logger.i(TAG, "setData: DecimalFormat >> L : " + df.format(lPercentage));

                // Each value is rounded to two decimals through df and then parsed back to a float
                // for the chart. df uses a fixed English locale, so it always writes '.' as the
                // decimal separator.
                pieChartData(Float.parseFloat(df.format(pPercentage)), Float.parseFloat(df.format(aPercentage)), Float.parseFloat(df.format(lPercentage)));
            }


        } else {
            // On a token status, the same page request is repeated after the token is refreshed,
            // keeping the current pageNo and tags.
            if (Constant.checkJwtTokenStatus(historyModel.getStatus())) {
                mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callAttendanceClassList(), historyModel.getStatus());
            } else {
                // Other failure statuses show the empty view only on the first page, so rows
                // already loaded stay visible.
                if (pageNo == 1) {
                    viewBinding.rlEmptyView.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.rlEmptyView.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * Resets paging the same way a new To date does, then reloads page 1 with the current filters.
     */
    private BroadcastReceiver listener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.i(TAG, "onReceive: BroadcastReceiver called...");

            if (takeAttendanceHistoryAdapter != null) {
                takeAttendanceHistoryAdapter.clearAllRecord();
            }
            isLoading = true;
            pageNo = 1;
            callAttendanceClassList();
        }

    };

    /**
     * The reveal's centre sits near the right edge. Starting from the view width, it subtracts
     * posFromRight buttons less half a button, then the overflow width. With width 1000, button
     * 100 and overflow 50, cx is 1000 - 50 - 50 = 900. The radius grows from 0 to 900 to show the
     * view, or shrinks from 900 to 0 to hide it.
     */
    public void circleReveal(int viewID, int posFromRight, boolean containsOverflow, final boolean isShow) {
        final View myView = findViewById(viewID);
        int width = myView.getWidth();

        if (posFromRight > 0)
            width -= (posFromRight * getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material) / 2);
        if (containsOverflow)
            width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);

        int cx = width;
        // The vertical centre is half the view height, so the circle expands from the middle of
        // the panel's height.
        int cy = myView.getHeight() / 2;

        Animator anim;
        if (isShow)
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, (float) width);
        else
            anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, (float) width, 0);

        anim.setDuration(220);

        // make the view invisible when the animation is done
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When hiding, the view stays visible until the shrinking circle finishes, so the
                // animation can be seen before it disappears.
                if (!isShow) {
                    super.onAnimationEnd(animation);
                    myView.setVisibility(View.INVISIBLE);
                }
            }
        });

        // make the view visible and start the animation
        if (isShow)
            myView.setVisibility(View.VISIBLE);

        // start the animation
        anim.start();


    }

}
