/*
 * Lets a staff user record class attendance by entering only absentee roll numbers for a chosen
 * department, date and time. Startup fetches the departments, selects the first one, and loads the
 * class-wise attendance list for today. Changing the calendar date or the department reloads that
 * list. When a class row is submitted, the leave and holiday status of that class on the selected
 * date is checked first, attendance is posted only if the server allows it, and the list is then
 * reloaded. State moves between these steps through shared fields (department, date, class,
 * absentees), and a token-expiry status makes each request refresh the token and repeat itself.
 */
package com.dordazo.attendance;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.attendance.adapter.TakeAttendanceByAbsentNoAdapter;
import com.dordazo.attendance.adapterinterface.TakeByAbsentNoListener;
import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.attendance.model.ClassWiseTakeAttendanceModel;
import com.dordazo.attendance.model.ClasswiseAttendanceModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityTakeAttendanceByAbsentBinding;
import com.dordazo.holidayCalendarModule.decorators.OneDayDecorator;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.LeaveStatus;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Acts as the calendar's date listener, the click handler for the department card, time card and
 * back button, and the row listener for the class-wise adapter.
 */
public class TakeAttendanceByAbsentActivity extends ParentAppCompatActivity implements OnDateSelectedListener,
        View.OnClickListener,TakeByAbsentNoListener {
    private static final String TAG = TakeAttendanceByAbsentActivity.class.getSimpleName();
    private ActivityTakeAttendanceByAbsentBinding byAbsentBinding;
    private TakeAttendanceByAbsentNoAdapter takeAttendanceByAbsentNoAdapter;
    private CustomClassDepartmentSelectionAdapter mDepartmentAdapter;
    /**
     * Class rows from the last successful list request; it is cleared and refilled in place on
     * each reload and passed to the newly built adapter.
     */
    private ArrayList<ClasswiseAttendanceModel.ClassWiseDataModel> classList = new ArrayList<>();
    /**
     * Departments from the last successful fetch; it stays empty if none are returned, which keeps
     * the department picker from opening.
     */
    private ArrayList<ClassDepartmentModel.DataBean> classDepartmentModelArrayList = new ArrayList<>();

    private Toolbar searchToolbar = null;
    SearchView searchView= null;
    private Menu searchMenu;
    private MenuItem itemSearch;
    /**
     * Date sent to the server as year-month-day built from plain ints, so single-digit months and
     * days are not zero-padded; it is set in initView and then overwritten on each calendar
     * selection.
     */
    private String filterCurrentDate = "";
    /**
     * Selected department id, empty until the department fetch succeeds; list requests made before
     * then send an empty department_id.
     */
    private String departmentId = "";
    private String departmentName = "";
    private String classroom_id = "";
    /**
     * List of absent numbers in List.toString form, such as "[3, 7, 12]"; the brackets are
     * stripped only when the submit request is built.
     */
    private String attendance_data = "";
    private String standardId = "";
    /**
     * Request code passed when opening TakeAttendanceActivity from onViewAttendance.
     */
    private final int REQUEST_CODE = 665;
    private MaterialTapTargetPrompt toolTipView;
    private MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    /**
     * Adapter position whose row view becomes the target of the absent-number tooltip; it is never
     * changed here, so it stays at the first row.
     */
    private int itemIndex =0;

    /**
     * Binds the layout before initView, because every view reference in the class goes through
     * byAbsentBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byAbsentBinding = DataBindingUtil.setContentView(this, R.layout.activity_take_attendance_by_absent);
        initView();
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Stores the tapped day in the same unpadded year-month-day form used in initView, then
        // reloads the list with the department that is currently selected.
        filterCurrentDate = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        callWebServiceClassWiseAttendanceList();
    }

    /**
     * Routes the three clickable cards that initView and performListener register to this
     * activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvSelectDepartment:
                // The department sheet opens only after the department fetch has filled the list;
                // tapping earlier does nothing.
                if(classDepartmentModelArrayList.size() >0){
                    displayDepartmentBottomSheetDialog();
                }
                break;
            case R.id.cvTimePicker:
                timePicker();
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Reuses the shared main menu and hides every item except the search action, which
     * onOptionsItemSelected turns into the separate search toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //inflate our menu here
        getMenuInflater().inflate(R.menu.menu_main, menu);

        //only the search item stays visible
        menu.findItem(R.id.attachment).setVisible(false);
        menu.findItem(R.id.action_refresh).setVisible(false);
        menu.findItem(R.id.action_search_1).setVisible(true);
        menu.findItem(R.id.action_report).setVisible(false);
        menu.findItem(R.id.action_logout).setVisible(false);
        menu.findItem(R.id.action_notification).setVisible(false);
        menu.findItem(R.id.action_institute_profile).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId())
        {
            case R.id.action_search_1:
                // On Lollipop and later the search toolbar is revealed with a circular animation;
                // older versions only make it visible. Expanding itemSearch then focuses the
                // search view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, true);
                } else
                    searchToolbar.setVisibility(View.VISIBLE);
                // itemSearch is set in setSearchToolbar; if the search toolbar view is missing
                // from the layout, itemSearch stays null and this line cannot run.
                itemSearch.expandActionView();
                break;

            default:
                break;
        }

        // Returns true for every item, hidden ones included, so the superclass never handles a
        // menu selection here.
        return true;
    }

    /**
     * Wires the listeners and search toolbar first, then sets up the calendar with today as both
     * the selection and the upper limit, and finally starts the department fetch, which triggers
     * the first list load.
     */
    private void initView() {
        setSupportActionBar(byAbsentBinding.toolbar);
        performListener();
        setSearchToolbar();

        byAbsentBinding.rvClassWise.setLayoutManager(new LinearLayoutManager(this));
        LocalDate todayDate = LocalDate.now();
        byAbsentBinding.calendarView.setSelectedDate(todayDate);
        byAbsentBinding.calendarView.setOnDateChangedListener(this);
        // The department card and back button are registered in performListener; only the time
        // card is registered here.
        byAbsentBinding.cvTimePicker.setOnClickListener(this);

        int todayYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the 1-12 month that
        // CalendarDay.from and filterCurrentDate use.
        int todayMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        int todayDay = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // The maximum date is today, so the calendar cannot select future days.
        byAbsentBinding.calendarView.state().edit()
                .setMaximumDate(CalendarDay.from(todayYear, todayMonth, todayDay))
                .commit();

        // An empty tag, not null, so getTag().toString() in the submit request cannot throw before
        // a time is picked.
        byAbsentBinding.tvSelectedTime.setTag("");
        OneDayDecorator oneDayDecorator = new OneDayDecorator();
        byAbsentBinding.calendarView.addDecorators(oneDayDecorator);
        // Gives the first list request today's date, because initView only sets the selection and
        // no date-selected callback runs for it.
        filterCurrentDate = todayYear + "-" + todayMonth + "-" + todayDay;
        callWebServiceFetchDepartments();
    }
    /**
     * Sets up the separate search toolbar that the search menu action reveals: it inflates the
     * search menu, hides the toolbar again on navigation click or when the action view collapses,
     * and then configures the SearchView. If the layout lacks the toolbar, only a debug log is
     * written.
     */
    public void  setSearchToolbar()
    {
        searchToolbar = (Toolbar)findViewById(R.id.searchtoolbar);
        if (searchToolbar != null)
        {
            searchToolbar.inflateMenu(R.menu.menu_search);
            searchMenu = searchToolbar.getMenu();

            // The back arrow hides the search toolbar with the reverse reveal animation, or sets
            // it to GONE on older versions.
            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else
                        searchToolbar.setVisibility(View.GONE);
                }
            });


            itemSearch = searchMenu.findItem(R.id.action_filter_search);
            // Returning true from both callbacks lets the action view expand and collapse; a
            // collapse also hides the toolbar, the same way the navigation arrow does.
            MenuItemCompat.setOnActionExpandListener(itemSearch, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else
                        searchToolbar.setVisibility(View.GONE);
                    return true;
                }
            });

            initSearchView();

        } else
            Logger.d("toolbar", "setSearchToolbar: NULL");
    }
    /**
     * Customizes the SearchView, with no submit button, a custom close icon, hint and text colours
     * and a cursor drawable, and then sends each query change to the class list adapter's filter.
     */
    public void initSearchView ()
    {
        // This requires setSearchToolbar to have assigned searchMenu first, since that is the only
        // caller.
        searchView = (SearchView) searchMenu.findItem(R.id.action_filter_search).getActionView();

        // Enable/Disable Submit button in the keyboard

        searchView.setSubmitButtonEnabled(false);

        // Change search close button image

        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        //set texts and their colors
        //to make cursor visible on search view
        int searchCursorColor = R.drawable.searchview_cursor_blue;
        // search_src_text is the SearchView's own input field, so its hint, size and colours apply
        // to the typed query.
        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint("Search With Class Name");
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        searchEditText.setHintTextColor(ContextCompat.getColor(mActivity, R.color._gray));
        searchEditText.setTextColor(ContextCompat.getColor(mActivity, R.color.black));

        //set the cursor
        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        // Writes the cursor drawable resource into TextView's private mCursorDrawableRes field by
        // reflection; if the field cannot be found or set, the exception is printed and the
        // default cursor remains.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, searchCursorColor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //search method
        Observable.create((ObservableOnSubscribe<String>) subscriber -> searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit is sent through like a change and also drops focus, which hides the
                // keyboard; returning false leaves the SearchView's default handling in place.
                subscriber.onNext(query);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                subscriber.onNext(newText);
                return false;
            }
        }))
                .subscribe(s -> {
                    // Every emitted query is applied to whichever adapter exists at that moment;
                    // before the first list load the adapter is null and the query is only logged.
                    if (takeAttendanceByAbsentNoAdapter != null) {
                        takeAttendanceByAbsentNoAdapter.getFilter().filter(s);
                    }
                    Logger.i(TAG, "@@@Search Result : " + s);
                });

    }
    /**
     * Registers the department and back clicks, and tracks the app bar offset as expanded when the
     * offset is zero, collapsed when it reaches the full scroll range, and idle in between.
     */
    private void performListener() {
        byAbsentBinding.cvSelectDepartment.setOnClickListener(this);
        byAbsentBinding.ivBack.setOnClickListener(this);
        byAbsentBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private State state;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    state = State.EXPANDED;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    state = State.COLLAPSED;
                } else {
                    state = State.IDLE;
                }
            }
        });
    }

    /**
     * Runs when a class row submits its absentees; the selected time has to be set, because the
     * submit request appends the time tag to the date.
     */
    @Override
    public void onItemClick(ClasswiseAttendanceModel.ClassWiseDataModel classId, List<String> absentNumbers) {
            // An empty label means no time has been picked, so the user gets a toast and no
            // request is sent.
            if(!byAbsentBinding.tvSelectedTime.getText().toString().equalsIgnoreCase(""))
            {
                // The class, standard and absentee values are stored in fields because
                // callWebServiceCheckLeaves and the later submit read them across asynchronous
                // callbacks.
                attendance_data = absentNumbers.toString();
                classroom_id = classId.getClassId() + "";
                standardId = classId.getStandard_id()+"";
                callWebServiceCheckLeaves();
            }
            else
                Toast.makeText(this, "Please Select Time", Toast.LENGTH_LONG).show();

    }

    /**
     * Opens TakeAttendanceActivity to view or edit an existing record, passing it as JSON under
     * "historyData".
     */
    @Override
    public void onViewAttendance(AttendanceHistoryModel.Info attendanceHistoryModel) {

        String json = "";
        Gson gson = new Gson();
        // Prefixes the record's time with the currently selected date, so real_time becomes "date
        // time" in the same unpadded date form.
        attendanceHistoryModel.setReal_time(filterCurrentDate+" "+attendanceHistoryModel.getTime());
        json = gson.toJson(attendanceHistoryModel);
        Bundle b = new Bundle();
        b.putString("historyData", json);
        TakeAttendanceActivity.callActivity(mActivity, b, REQUEST_CODE);
    }

    /**
     * Entry point for other screens, with the caller's bundle stored under the "data" extra.
     */
    public static void callActivity(Activity activity, Bundle b, int requestCode) {
        // A request code of -1 means the caller expects no result, so a plain startActivity is
        // used; any other value starts the activity for a result.
        if (requestCode != -1) {
            Intent intent = new Intent(activity, TakeAttendanceByAbsentActivity.class);
            intent.putExtra("data", b);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(activity, TakeAttendanceByAbsentActivity.class);
            intent.putExtra("data", b);
            activity.startActivity(intent);
        }

    }
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Shows the departments in a bottom sheet, highlighting the selected one; tapping a department
     * selects it, reloads the class list and closes the sheet.
     */
    private void displayDepartmentBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        final TextView tvBottomSheetTitle = contentView.findViewById(R.id.tvBottomSheetTitle);
        final RecyclerView rvBottomSheetList = contentView.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_department));
        // This binder runs for each row; it compares the row's id with departmentId as strings,
        // ignoring case, to decide the highlight.
        mDepartmentAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, classDepartmentModelArrayList, (holder, item, position) -> {

            // The selected row gets full-opacity blue text and a visible marker view; all other
            // rows get black text at 0.54 alpha with the marker hidden.
            if (departmentId.equalsIgnoreCase(String.valueOf(item.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }

            holder.txtElementName.setText(item.getName());

            // The position index is read from classDepartmentModelArrayList, which is the same
            // list the adapter binds, so the name matches the tapped item.
            holder.txtElementName.setOnClickListener(v -> {
                departmentId = String.valueOf(item.getId());
                departmentName = classDepartmentModelArrayList.get(position).getName();
                byAbsentBinding.tvDepartment.setText(departmentName);
                // notifyDataSetChanged rebinds every row, so the highlight moves to the new
                // selection before the sheet closes.
                mDepartmentAdapter.notifyDataSetChanged();
                callWebServiceClassWiseAttendanceList();
                dialog.dismiss();
            });

        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(mDepartmentAdapter);
        dialog.setContentView(contentView);
        dialog.show();
    }
    /**
     * Shows an hours-and-minutes wheel starting at, and limited to, the current time, and stores
     * the chosen time in two formats on tvSelectedTime.
     */
    private void timePicker() {
        final TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Only the hour and minute of the returned millis are used; the selected
                        // attendance date comes from filterCurrentDate instead.
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(millseconds);
                        // The tag holds the 24-hour "HH:mm:ss" form sent to the server, so a
                        // picked 14:05 gives "14:05:00".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                        String dateString = dateFormat.format(calendar.getTime());

                        // The label shows the 12-hour form, so the same 14:05 shows as "02:05:PM";
                        // onItemClick checks this label to confirm that a time was picked.
                        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:a");
                        String timeString = timeFormat.format(calendar.getTime());

                        byAbsentBinding.tvSelectedTime.setText(timeString);
                        byAbsentBinding.tvSelectedTime.setTag(dateString);
                    }
                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId(getString(R.string.select_time))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(true)
                .setType(Type.HOURS_MINS)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ActivityCompat.getColor(this, R.color.primary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(this, R.color.primary))
                .setWheelItemTextSize(12)
                .setMaxMillseconds(System.currentTimeMillis())
                .build();
        mDialogAll.show(getSupportFragmentManager(), "all");
    }
    /**
     * Loads the class rows for the current department and date, rebuilds the adapter and, only the
     * first time, starts the tooltip walkthrough.
     */
    private void callWebServiceClassWiseAttendanceList() {
        // With no connection the method returns quietly and the previous list stays on screen.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        String role_id = CommonUtils.GetData.getRoleId();
        String sub_role_id = CommonUtils.GetData.getSubRoleId();
        String instituteId = CommonUtils.GetData.getInstituteId();
        String instituteUserId = CommonUtils.GetData.getInstituteUserId();
        String yearId = CommonUtils.GetData.getYearId();
        HashMap<String,String> map = new HashMap<>();
        map.put("department_id", departmentId);
        map.put("role_id", role_id);
        map.put("sub_role_id", sub_role_id);
        map.put("institute_id", instituteId);
        map.put("institute_user_id", instituteUserId);
        map.put("year_id", yearId);
        // date comes from filterCurrentDate, so this request reflects the most recent calendar
        // selection.
        map.put("date", filterCurrentDate);
        Logger.i(TAG, "@@@Parameter : " + map);

        ApiController.getAPIInterface().getClassWiseAttendance(map).enqueue(new Callback<ClasswiseAttendanceModel>() {
            @Override
            public void onResponse(Call<ClasswiseAttendanceModel> call, Response<ClasswiseAttendanceModel> response) {
                hideProgressDialog();
                // A null body, such as an HTTP error response, hides the progress dialog and
                // leaves the list as it was.
                if (response.body() == null)
                    return;
                ClasswiseAttendanceModel attendanceModel = response.body();
                if (attendanceModel != null) {
                    // Status 0 is treated as success; token-expiry statuses refresh the token and
                    // then repeat this same request, and any other status shows the server
                    // message.
                    if (attendanceModel.getStatus() == 0) {
                        classList.clear();
                        classList.addAll(attendanceModel.getData());
                        // A new adapter is built on every load and registered with this activity,
                        // so onItemClick and onViewAttendance receive its row actions.
                        takeAttendanceByAbsentNoAdapter = new TakeAttendanceByAbsentNoAdapter(TakeAttendanceByAbsentActivity.this, classList);
                        takeAttendanceByAbsentNoAdapter.setAttendanceModuleListener(TakeAttendanceByAbsentActivity.this);
                        byAbsentBinding.rvClassWise.setAdapter(takeAttendanceByAbsentNoAdapter);
                        //for show tooltip
                        if(SharedPreferenceUtil.getBoolean("take_attendance_by_absent_tool_tip", true)) {
                            // The flag is cleared and saved before the tooltip appears, so the
                            // walkthrough runs once per saved preference state; the 300 ms delay
                            // gives the new list time to lay out.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SharedPreferenceUtil.putValue("take_attendance_by_absent_tool_tip", false);
                                    SharedPreferenceUtil.save();
                                    showTooltipForTime();
                                }
                            }, 300);
                        }
                    } else if (Constant.checkJwtTokenStatus(attendanceModel.getStatus())) {
                        // The lambda repeats this same request after the token refresh completes.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceClassWiseAttendanceList(),attendanceModel.getStatus());
                    }else {
                        CommonUtils.showToast(attendanceModel.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClasswiseAttendanceModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
    /**
     * Asks the server whether the institute's classroom_id can take attendance on
     * filterCurrentDate, and gates the submit on that answer.
     */
    private void callWebServiceCheckLeaves() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // The class id and date come from fields set in onItemClick and onDateSelected.
        Call<LeaveStatus> call = ApiController.getAPIInterface().checkLeaveStatusForAttendance(CommonUtils.GetData.getInstituteId(), ""+classroom_id, filterCurrentDate);
        call.enqueue(new Callback<LeaveStatus>() {
            @Override
            public void onResponse(Call<LeaveStatus> call, Response<LeaveStatus> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;

                LeaveStatus leaveStatus = response.body();
                if (leaveStatus.getStatus() == 0) {
                    // An isAllow of 0 blocks submission and shows the holiday or leave message;
                    // any other value goes on to the submit request.
                    if (leaveStatus.getData().getIsAllow() == 0) {
                        showAlertDialogLeaveDetails(filterCurrentDate, leaveStatus.getData().getHolidayMsg());
                    } else {
                        callWebServiceClassWiseTakeAttendance();
                    }
                }
                else if (Constant.checkJwtTokenStatus(leaveStatus.getStatus())) {
                    // After a token refresh the leave check runs again, which then leads to the
                    // submit if it is allowed.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceCheckLeaves(),leaveStatus.getStatus());
        }
            }

            @Override
            public void onFailure(Call<LeaveStatus> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Tells the user that the stated holiday or leave on this date stops attendance from being
     * submitted; the OK button only closes the dialog.
     */
    private void showAlertDialogLeaveDetails(String date, String msg) {
        new AlertDialog.Builder(mContext).setTitle(getString(R.string.alert))
                .setMessage("Due to the " + msg + " on the " + date + ", you will not be able to submit the attendance.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
    /**
     * Posts the absentees of the selected class; it should run only after
     * callWebServiceCheckLeaves allows it, because it relies on the fields that onItemClick set.
     */
    private void callWebServiceClassWiseTakeAttendance() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        String instituteId = CommonUtils.GetData.getInstituteId();
        String user_id = CommonUtils.GetData.getUserId();
        String instituteUserId = CommonUtils.GetData.getInstituteUserId();
        // Uses the 24-hour tag, not the displayed label, so the server receives a value like
        // "14:05:00".
        String time = byAbsentBinding.tvSelectedTime.getTag().toString();
        // The resulting attendance_date combines the unpadded date and the time tag, separated by
        // one space.
        String attendanceDateTime = filterCurrentDate +" "+time;

        // Seconds since the epoch, sent as timestamp_key on each submit.
        long timeStamp = System.currentTimeMillis()/1000;
        String timestampKey = String.valueOf(timeStamp);
        HashMap<String,String> map = new HashMap<>();
        // Removing the brackets turns "[3, 7, 12]" into "3, 7, 12"; an empty absentee list becomes
        // an empty string.
        map.put("attendance_data",""+attendance_data.replace("[","").replace("]","").trim());
        map.put("classroom_id",""+classroom_id);
        map.put("institute_id",""+instituteId);
        map.put("standard_id",""+standardId);
        map.put("user_id",""+user_id);
        map.put("department_id",""+departmentId);
        map.put("attendance_date",""+attendanceDateTime);
        map.put("faculty_id",""+instituteUserId);
        map.put("timestamp_key",""+timestampKey);
        Logger.i(TAG, "@@@Parameter : " + map);

        ApiController.getAPIInterface().getClassWiseTakeAttendance(map).enqueue(new Callback<ClassWiseTakeAttendanceModel>() {
            @Override
            public void onResponse(Call<ClassWiseTakeAttendanceModel> call, Response<ClassWiseTakeAttendanceModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;

                ClassWiseTakeAttendanceModel attendanceModel = response.body();
                Logger.i(TAG, "onResponse: "+attendanceModel);

                if (attendanceModel != null) {
                    if (attendanceModel.getStatus() == 0) {
                        // After a successful submit the list is reloaded, so the rows show the new
                        // attendance for this date.
                        callWebServiceClassWiseAttendanceList();
                    }
                    else if (Constant.checkJwtTokenStatus(attendanceModel.getStatus())) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceClassWiseTakeAttendance(),attendanceModel.getStatus());
                    }else {
                        CommonUtils.showToast(attendanceModel.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassWiseTakeAttendanceModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
    /**
     * Loads the departments available to the current role and year; the first one becomes the
     * selection and its class list is loaded.
     */
    private void callWebServiceFetchDepartments() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        String passRoleId = CommonUtils.GetData.getRoleId();
        String passSubRoleId = CommonUtils.GetData.getSubRoleId();
        String instituteId = CommonUtils.GetData.getInstituteId();
        String yearId = CommonUtils.GetData.getYearId();
        String parent_condition = CommonUtils.GetData.getInstituteUserIdAsParentCondition();
        showProgressDialog();
        // The fifth argument is sent as an empty string, and parent_condition comes from
        // CommonUtils.GetData.
        ApiController.getAPIInterface().getDepartments(instituteId, yearId, passRoleId, passSubRoleId, "", parent_condition).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;

                ClassDepartmentModel classDepartmentModel = response.body();
                if (classDepartmentModel.getStatus() == 0) {
                    // Only a non-empty result replaces the list and changes the selection; an
                    // empty result just clears it, so no class list is requested.
                    if (classDepartmentModel.getData().size() > 0) {
                        classDepartmentModelArrayList.clear();
                        classDepartmentModelArrayList.addAll(classDepartmentModel.getData());
                        // The first department is selected automatically, so that a list can load
                        // without the user opening the picker.
                        departmentId = String.valueOf(classDepartmentModelArrayList.get(0).getId());
                        departmentName = classDepartmentModelArrayList.get(0).getName();
                        byAbsentBinding.tvDepartment.setText(departmentName);

                        callWebServiceClassWiseAttendanceList();
                    } else {
                        classDepartmentModelArrayList.clear();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Shows the first step of the walkthrough, pointing at the time card; when it ends it chains
     * to the absent-number tooltip.
     */
    private void showTooltipForTime() {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(byAbsentBinding.cvTimePicker);
            toolTipPromptBuilder.setPrimaryText("Time");
            toolTipPromptBuilder.setSecondaryText("Here you have to select time when this attendance has taken. So, if you will select current time, then attendance time will be marked based on that. You can also set past time.");
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            // Both tooltip listeners react only to prompt states 4 and 6 and ignore every other
            // state.
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {

                        // The chain to the next tooltip happens only when toolTipView is still
                        // set, so the absent-number prompt is triggered once per time prompt and
                        // the field is cleared first.
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            //for show tooltip
                            showTooltipForAbsentNoCard();

                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });


            // toolTipView keeps the created prompt so that the state listener can dismiss and
            // finish it later.
            if (toolTipView == null) {
                toolTipView = toolTipPromptBuilder.create();
            }
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Guards showTooltipForAbsentNoCard's layout listener, which is never removed, so the
     * absent-number prompt is built only on the first layout pass.
     */
    private boolean isCalled = true;

    /**
     * Waits for a layout pass of the class list, then points a tooltip at the row view at
     * itemIndex.
     */
    private void showTooltipForAbsentNoCard() {

        byAbsentBinding.rvClassWise.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout callbacks keep firing on every later layout; once isCalled is
                // false they do nothing.
                if(isCalled)
                {

                    Logger.i(TAG, "showTooltip: called ############## ");
                    toolTipPromptBuilder = null;
                    if (toolTipPromptBuilder == null) {
                        isCalled = false;
                        toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
                        // findViewByPosition returns a view only if that row is laid out; waiting
                        // for a layout pass is what gives the row a chance to exist.
                        toolTipPromptBuilder.setTarget(byAbsentBinding.rvClassWise.getLayoutManager().findViewByPosition(itemIndex));
                        toolTipPromptBuilder.setPrimaryText("Absent no card");
                        toolTipPromptBuilder.setSecondaryText("Here, write roll num of those who are absent by comma separated. Remaining all will be considered as present.");
                        toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                        toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
                        toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                // Unlike the time prompt, this one ends the walkthrough; it only
                                // dismisses and releases the prompt and builder.
                                if (state == 4 || state == 6) {

                                    if (toolTipView != null) {
                                        toolTipView.dismiss();
                                        toolTipView.finish();
                                        toolTipView = null;
                                        Logger.i(TAG, "onPause: toolTip sets NULL");
                                    }
                                    if (toolTipPromptBuilder != null) {
                                        toolTipPromptBuilder = null;
                                        Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                                    }
                                }
                            }
                        });


                        if (toolTipView == null) {
                            toolTipView = toolTipPromptBuilder.create();
                        }
                        toolTipPromptBuilder.show();
                    }
                }
            }
        });

    }
}
