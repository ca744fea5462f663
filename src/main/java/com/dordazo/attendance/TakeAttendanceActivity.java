/*
 * Lets a user record one attendance session for a class. It takes department, standard, class,
 * subject, faculty and date from local Realm data, loads the matching students into a list, and
 * lets each status be set one at a time or in bulk. Each choice is stored as the text and tag of a
 * view, and setting one clears every choice below it through clearDependantView, so those view
 * tags are the shared selection state that every later query reads. Choosing a date asks the
 * server whether attendance is allowed, then builds the list from local data or merges server sync
 * data into it; a historyData extra instead shows a past session with the selectors disabled.
 * Submit first requests the SMS balance, and the reply in onResponse opens a summary sheet whose
 * button stores an AttendanceOfflineStoreTable row and starts AttendanceSyncService if needed.
 */
package com.dordazo.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassTeachers;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineSubjectTeachers;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.attendance.adapter.AttendanceStatusAdapter;
import com.dordazo.attendance.adapter.AttendanceStudentAdapter;
import com.dordazo.attendance.adapter.ClassAdapter;
import com.dordazo.attendance.adapter.DepartmentAdapter;
import com.dordazo.attendance.adapter.FacultyAdapter;
import com.dordazo.attendance.adapter.SortByAdapter;
import com.dordazo.attendance.adapter.StandardAdapter;
import com.dordazo.attendance.adapter.SubjectAdapter;
import com.dordazo.attendance.adapterinterface.AttendanceCallListener;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.attendance.common.AttendanceStatus;
import com.dordazo.attendance.database.AttendanceDB;
import com.dordazo.attendance.database.model.AttendanceOfflineStoreTable;
import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.attendance.model.AttendanceStatusModel;
import com.dordazo.calenderModule.AttendanceAttachmentActivity;
import com.dordazo.calenderModule.AudienceResponse;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityTakeAttendanceBinding;
import com.dordazo.model.AttendanceSyncData;
import com.dordazo.model.LeaveStatus;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Handles taps on the selector cards through View.OnClickListener, call taps from the student list
 * through onCall, and the SMS balance reply from WebServices through onResponse. mActivity,
 * mContext, mJwtAuthorizationManager and the progress dialog helpers it uses are not declared here
 * and come from ParentAppCompatActivity.
 */
public class TakeAttendanceActivity extends ParentAppCompatActivity implements View.OnClickListener,
        AttendanceCallListener, OnResponseListener {

    private static final String TAG = TakeAttendanceActivity.class.getSimpleName();
    private static final int REQUEST_CODE_ATTENDANCE_HISTORY = 534;
    /**
     * Request code for the CALL_PHONE request in getCallPermission. onRequestPermissionsResult
     * only passes results on to super, so after the user grants the permission the number sheet
     * opens on the next call tap, not on this result.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;

    /**
     * currentInstitute stays 0 when the institute_id preference is empty and selects which
     * institute's departments initArrayList loads; currentDepartment picks the department chosen
     * on open. isCallView steps the last tooltip: 0 targets the call icon, 1 the leave history
     * label, and it becomes 2 once that second prompt is built.
     */
    private int currentDepartment, currentInstitute, isCallView = 0;
    /**
     * Every department of every user record for the institute, concatenated in the order the
     * records come back; it is filled once and backs the department sheet.
     */
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    private DepartmentAdapter departmentAdapter;
    private StandardAdapter standardAdapter;
    private ClassAdapter classAdapter;
    private SubjectAdapter subjectAdapter;
    private FacultyAdapter facultyAdapter;
    private SortByAdapter sortByAdapter;
    /**
     * Realm student records matched for the chosen class and subject; fillAudienceListOnSubject
     * copies each into audienceResponseArrayList, the list the adapter is given.
     */
    private ArrayList<OfflineAudienceResponse> offlineAudienceResponses = new ArrayList<>();
    private ArrayList<AttendanceStatusModel> statusModelArrayList = new ArrayList<>();
    private AttendanceStatusAdapter attendanceStatusAdapter;
    private AttendanceStudentAdapter attendanceStudentAdapter;
    private ArrayList<String> sortByStrings = new ArrayList<>();
    private ActivityTakeAttendanceBinding viewBinding;
    private ArrayList<AudienceResponse> audienceResponseArrayList = new ArrayList<>();
    /**
     * Always a GridLayoutManager: span 1 shows the list layout and span 3 the grid, and
     * changeRecyclerViewType casts it back to switch between them.
     */
    private RecyclerView.LayoutManager layoutManager;
    private List<OfflineClassroomResponse> offlineClassList = new ArrayList<>();
    private List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
    private List<OfflineClassTeachers> offlineClassTeachersList = new ArrayList<>();
    /**
     * Attendance status per student, keyed by the student's id (getId) with values P, A or L from
     * AttendanceStatus. The same map object is handed to the adapter, seeded whenever the list is
     * built, overwritten by synced leave data or history data, and bulk-changed by the quick
     * action sheet.
     */
    private HashMap<Integer, String> changeStudentAttendanceStatus = new HashMap<>();
    private Menu searchMenu;
    private MenuItem itemSearch;
    /**
     * Attachments of the history session being viewed; stays empty for a new session.
     */
    private ArrayList<AttendanceHistoryModel.DocumentArray> documentArrayBeans = new ArrayList<>();
    private final static int REQUEST_CODE_ATTACHMENT = 9001;
    /**
     * uploadFileArray holds every attachment the attachment screen should show: history documents
     * plus whatever that screen returns. sendFileArray holds only what the attachment screen
     * returned, and it is what the submit stores, so history documents are not stored again.
     */
    private JSONArray uploadFileArray = new JSONArray();
    private JSONArray sendFileArray = new JSONArray();
    /**
     * strCaption comes from the history record or the attachment screen. timeStamp is the history
     * session's key, or is generated in seconds at submit while still blank. subjectId is the
     * subject written on submit, with class-wise attendance written as "0".
     */
    private String strCaption = "", timeStamp = "", subjectId = "";
    /**
     * Root of every Realm lookup for standards, classes, subjects, teachers and students; null
     * until a department matching currentDepartment is found or the user picks one.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    private RealmList<OfflineStandardResponse> offlineStandardResponses;
    private WebServices webServices;
    private Toolbar searchToolbar = null;
    private SearchView searchView = null;
    /**
     * Builder and prompt of the tooltip on screen; the prompt callbacks null both so the next
     * tooltip in the chain starts fresh.
     */
    private MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    private MaterialTapTargetPrompt toolTipView;
    /**
     * Gate for the global layout listener in showTooltipForAbsentNoCard: a prompt is built only
     * while it is true, and building one sets it false.
     */
    private boolean isCalled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_take_attendance);
        initView();
    }

    /**
     * Order matters here. Listeners and the search toolbar are set before any data loads;
     * initArrayList then picks the department and, for a new session, auto-fills the whole chain,
     * which may already fill audienceResponseArrayList while attendanceStudentAdapter is still
     * null. The adapter is created afterwards over that same list, and handelIntent runs last so a
     * history record overrides every auto-filled selector and finds the adapter ready for
     * callViewAttendance.
     */
    private void initView() {
        setSupportActionBar(viewBinding.toolbar);
        performListener();
        setSearchToolbar();
        webServices = new WebServices(this);
        // The institute id is stored as a string; an empty value leaves currentInstitute at 0.
        if (!SharedPreferenceUtil.getString("institute_id", "").equalsIgnoreCase("")) {
            currentInstitute = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        }
        // The year is only written to the log.
        final String currentYear = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        currentDepartment = SharedPreferenceUtil.getInt("selected_dept_id", 0);
        Logger.i(TAG, "currentInstitute: " + currentInstitute + " , " + "currentYear : " + currentYear + ", currentDepartment : " + currentDepartment);
        initArrayList();
        attendanceStudentAdapter = new AttendanceStudentAdapter(mActivity, AttendanceStudentAdapter.VIEW_TYPE_LIST, audienceResponseArrayList, this);
        layoutManager = new GridLayoutManager(mActivity, 1);
        // Scrolling down (dy > 0) hides the search card and scrolling up shows it again; a zero dy
        // changes nothing.
        viewBinding.rvStudentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (viewBinding.cvSearchView.isShown()) {
                        viewBinding.cvSearchView.setVisibility(View.GONE);
                    }
                } else if (dy < 0) {
                    if (!viewBinding.cvSearchView.isShown()) {
                        viewBinding.cvSearchView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        viewBinding.rvStudentList.setLayoutManager(layoutManager);
        viewBinding.rvStudentList.setNestedScrollingEnabled(true);
        // Hands the shared status map to the adapter; the quick action sheet and
        // callViewAttendance call setAttendanceStatus again after changing it.
        attendanceStudentAdapter.setAttendanceStatus(changeStudentAttendanceStatus);
        // Row change animations run for 700 ms; requireNonNull throws if the RecyclerView has no
        // item animator.
        Objects.requireNonNull(viewBinding.rvStudentList.getItemAnimator()).setChangeDuration(700);
        viewBinding.rvStudentList.setAdapter(attendanceStudentAdapter);
        handelIntent();
    }

    /**
     * Acts only when the intent carries a historyData extra, a JSON string that Gson maps to
     * AttendanceHistoryModel.Info; without it the auto-filled new session stays as it is.
     */
    private void handelIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("historyData")) {
                String data = bundle.getString("historyData");
                Gson gson = new Gson();
                AttendanceHistoryModel.Info model = gson.fromJson(data, AttendanceHistoryModel.Info.class);
                // Every selector is disabled so the past session's department, class, date,
                // faculty and subject cannot be changed; the quick action, sort, layout and submit
                // controls stay active.
                viewBinding.cvSelectDepartment.setEnabled(false);
                viewBinding.cvSelectClass.setEnabled(false);
                viewBinding.cvSelectStandard.setEnabled(false);
                viewBinding.cvSelectDate.setEnabled(false);
                viewBinding.cvSelectFaculty.setEnabled(false);
                viewBinding.cvSelectSubject.setEnabled(false);
                viewBinding.tvDepartment.setText(model.getDepartment_name());
                viewBinding.tvDepartment.setTag(model.getDepartment_id());
                viewBinding.tvClass.setText(model.getClass_name());
                viewBinding.tvClass.setTag(model.getClass_id());
                // One stored time feeds two forms: the text as dd-MM-yyyy hh:mm:a, the pattern the
                // submit parses back, and the tag as yyyy-MM-dd, the form the leave and sync calls
                // send.
                viewBinding.tvSelectedDate.setText(CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy hh:mm:a", model.getReal_time()));
                viewBinding.tvSelectedDate.setTag(CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", model.getReal_time()));
                viewBinding.tvFaculty.setText(model.getCreated_by());
                viewBinding.tvFaculty.setTag(model.getCreated_id());
                viewBinding.tvStandard.setText(model.getStandard_name());
                viewBinding.tvStandard.setTag(model.getStandard_id());

                strCaption = model.getCaption();
                // Each history document becomes a JSON object with type, file_path, file_name and
                // id, put only in uploadFileArray so the attachment screen lists it. A
                // JSONException skips that one document, and requireNonNull throws when the record
                // has no document array.
                documentArrayBeans = model.getDocument_array();
                // Attachment type comes from the file extension: .mp4 is 2, .png, .jpg and .jpeg
                // are 1, anything else is 3. A path without a dot gets an empty extension, so
                // type 3.
                for (int k = 0; k < Objects.requireNonNull(documentArrayBeans).size(); k++) {
                    try {
                        JSONObject mJsonObject = new JSONObject();
                        // ext keeps the dot and the comparisons ignore case, so a path ending in
                        // .tar.MP4 gives .MP4 and type 2.
                        String ext = documentArrayBeans.get(k).getDocument_path().lastIndexOf(".") >= 0 ? documentArrayBeans.get(k).getDocument_path().substring(documentArrayBeans.get(k).getDocument_path().lastIndexOf(".")) : "";
                        if (ext.equalsIgnoreCase(".mp4")) {
                            mJsonObject.put("type", 2);
                        } else {
                            if (ext.equalsIgnoreCase(".png") || ext.equalsIgnoreCase(".jpg") || ext.equalsIgnoreCase(".jpeg")) {
                                mJsonObject.put("type", 1);
                            } else {
                                mJsonObject.put("type", 3);
                            }
                        }
                        mJsonObject.put("file_path", documentArrayBeans.get(k).getDocument_path());
                        mJsonObject.put("file_name", documentArrayBeans.get(k).getDocument());
                        mJsonObject.put("id", documentArrayBeans.get(k).getId());
                        uploadFileArray.put(mJsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // A blank subject name hides the subject card and leaves the subject tag
                // untouched; otherwise the record's subject is shown and the card made visible.
                if (!model.getSubject_name().trim().equalsIgnoreCase("")) {
                    viewBinding.tvSubject.setText(model.getSubject_name());
                    viewBinding.tvSubject.setTag(model.getSubject_id());
                    viewBinding.cvSelectSubject.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.cvSelectSubject.setVisibility(View.GONE);
                }
                // Reusing the history key makes the stored submission carry the same timestamp_key
                // as the session being viewed instead of a new one.
                timeStamp = model.getTimestamp_key();
                // Statuses for a past session come from the server for this class, subject and
                // full real_time value, not from local data.
                callViewAttendance(model.getClass_id() + "", model.getSubject_id() + "", model.getReal_time());
                Logger.i(TAG, "handelIntent: info >> " + model.toString());
            }
        }
    }

    /**
     * Collects the institute's departments, selects the one matching currentDepartment and, for a
     * new session, fills the rest of the chain. When no department matches,
     * offlineDepartmentResponseSelected stays null and autoFillValue's first lookup throws inside
     * its catch, leaving the selectors empty.
     */
    private void initArrayList() {
        // Starts the attachment list empty before handelIntent adds any history documents.
        uploadFileArray = new JSONArray();
        DatabaseUtils databaseUtils = new DatabaseUtils();
        offlineUserResponses = databaseUtils.getDepartmentFromInstituteIdResult(currentInstitute);
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }
        if (departmentResponseList != null && departmentResponseList.size() > 0) {
            for (int i = 0; i < departmentResponseList.size(); i++) {
                if (departmentResponseList.get(i).getId() == currentDepartment) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                    setDepartment();
                    break;
                }
            }
        }

        // Auto-fill needs intent extras without historyData; a launch with no extras at all skips
        // it too, and a history launch is filled by handelIntent instead.
        if (getIntent() != null && getIntent().getExtras() != null &&
                !getIntent().getExtras().containsKey("historyData")) {
            autoFillValue();
        }

        Logger.i(TAG, "initArrayList: " + offlineDepartmentResponseSelected);
        // The quick action and sort lists are rebuilt from constants on each call.
        fillAttendanceStatus();
        fillSortByList();
    }

    /**
     * Sets up the separate search toolbar: its menu holds the search action, and both the
     * navigation button and collapsing the action hide the toolbar again, with the circular reveal
     * on Lollipop and later and a plain GONE before that. A missing toolbar only logs, and
     * initSearchView is then not run.
     */
    public void setSearchToolbar() {
        searchToolbar = (Toolbar) findViewById(R.id.searchtoolbar);
        if (searchToolbar != null) {
            searchToolbar.inflateMenu(R.menu.menu_search);
            searchMenu = searchToolbar.getMenu();

            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else
                        searchToolbar.setVisibility(View.GONE);
                }
            });

            itemSearch = searchMenu.findItem(R.id.action_filter_search);

            MenuItemCompat.setOnActionExpandListener(itemSearch,
                    new MenuItemCompat.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem item) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                            } else
                                searchToolbar.setVisibility(View.GONE);

                            return true;  // Return true to collapse action view
                        }

                        @Override
                        public boolean onMenuItemActionExpand(MenuItem item) {
                            return true;  // Return true to expand action view
                        }
                    }
            );

            initSearchView();

        } else
            Logger.d("toolbar", "setSearchToolbar: NULL");
    }

    /**
     * Styles the search field and routes its text to the student adapter's filter.
     */
    public void initSearchView() {
        searchView = (SearchView)
                searchMenu.findItem(R.id.action_filter_search).getActionView();

        // Enable/Disable Submit button in the keyboard

        searchView.setSubmitButtonEnabled(false);

        // Change search close button image

        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        // set hint and its color

        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setHint("Search With Student Name");
        txtSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        txtSearch.setHintTextColor(ContextCompat.getColor(this, R.color._gray));
        txtSearch.setTextColor(ContextCompat.getColor(this, R.color.black));

        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        try {
            // Sets the cursor drawable through the private mCursorDrawableRes field of TextView by
            // reflection; any failure is printed and the default cursor stays.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.searchview_cursor_blue);   // Sets a custom cursor drawable on the search field
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Observable.create installs the query listener only when subscribed, and subscribe
        // follows at once. Every keystroke and every submit emits the text, which goes straight to
        // the adapter filter with no debounce; a submit also clears focus from the field.
        Observable.create(subscriber ->
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        subscriber.onNext(query);
                        searchView.clearFocus();
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        subscriber.onNext(newText);
                        return false;
                    }
                })).subscribe(text -> {
            if (attendanceStudentAdapter != null)
                attendanceStudentAdapter.getFilter().filter(text.toString());
            Logger.i(TAG, "@@@Search Result : " + text);
        });
    }

    /**
     * Builds the three quick actions in the order P, A, L. statusName is the AttendanceStatus
     * constant name, the exact string later put into changeStudentAttendanceStatus and counted on
     * submit.
     */
    private void fillAttendanceStatus() {
        statusModelArrayList.clear();

        AttendanceStatusModel allPresent = new AttendanceStatusModel();
        allPresent.setTitle("All Present");
        allPresent.setStatusName(AttendanceStatus.P.name());
        allPresent.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_green));
        statusModelArrayList.add(allPresent);

        AttendanceStatusModel allAbsent = new AttendanceStatusModel();
        allAbsent.setTitle("All Absent");
        allAbsent.setStatusName(AttendanceStatus.A.name());
        allAbsent.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_red));
        statusModelArrayList.add(allAbsent);

        AttendanceStatusModel allLeave = new AttendanceStatusModel();
        allLeave.setTitle("All Leave");
        allLeave.setStatusName(AttendanceStatus.L.name());
        allLeave.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_yellow));
        statusModelArrayList.add(allLeave);
    }

    /**
     * Labels shown in the sort sheet and passed as they are to sortByName;
     * fillAudienceListOnSubject also passes the literal "Roll No", so that label and that call
     * must stay in step.
     */
    private void fillSortByList() {
        sortByStrings.clear();
        sortByStrings.add("Name");
        sortByStrings.add("Roll No");
        sortByStrings.add("Absent");
        sortByStrings.add("Present");
    }

    /**
     * Routes all card taps to onClick and the back icon to finish.
     */
    private void performListener() {
        viewBinding.cvSelectDepartment.setOnClickListener(this);
        viewBinding.cvSelectStandard.setOnClickListener(this);
        viewBinding.cvSelectClass.setOnClickListener(this);
        viewBinding.cvAttendanceStatusQuickAction.setOnClickListener(this);
        viewBinding.cvSortBy.setOnClickListener(this);
        viewBinding.cvListGrid.setOnClickListener(this);
        viewBinding.cvSelectSubject.setOnClickListener(this);
        viewBinding.cvSelectFaculty.setOnClickListener(this);
        viewBinding.cvSelectDate.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.cvSubmitAttendance.setOnClickListener(this);
        // Tracks whether the app bar is fully expanded (offset 0), fully collapsed (offset
        // magnitude at least the total scroll range) or in between; the state is kept in this
        // listener and nothing else in the activity reads it.
        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    if (state != State.EXPANDED) {
                        state = State.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != State.COLLAPSED) {
                        state = State.COLLAPSED;
                    }
                } else {
                    if (state != State.IDLE) {
                        state = State.IDLE;
                    }
                }
            }
        });
    }

    private void changeRecyclerViewType() {
        if (attendanceStudentAdapter != null) {
            // A grid goes back to span 1 and the list view type; anything else goes to span 3 and
            // the grid type. The icon gets the matching animated drawable, and nothing happens
            // before the adapter exists.
            if (attendanceStudentAdapter.getViewType() == AttendanceStudentAdapter.VIEW_TYPE_GRID) {
                ((GridLayoutManager) layoutManager).setSpanCount(1);
                attendanceStudentAdapter.setViewType(AttendanceStudentAdapter.VIEW_TYPE_LIST);
                AnimatedVectorDrawableCompat avdcGridToList = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_grid_to_list);
                viewBinding.ivGridList.setImageDrawable(avdcGridToList);
            } else {
                ((GridLayoutManager) layoutManager).setSpanCount(3);
                attendanceStudentAdapter.setViewType(AttendanceStudentAdapter.VIEW_TYPE_GRID);
                AnimatedVectorDrawableCompat avdcListToGrid = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_list_to_grid);
                viewBinding.ivGridList.setImageDrawable(avdcListToGrid);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvSelectDepartment:
                displayDepartmentBottomSheetDialog();
                break;
            case R.id.cvSelectStandard:
                if (checkAllDataFilled(DependantViewValue.STANDARD))
                    displayStandardBottomSheetDialog();
                break;
            case R.id.cvSelectClass:
                if (checkAllDataFilled(DependantViewValue.CLASS))
                    displayClassBottomSheetDialog();
                break;
            case R.id.cvSelectSubject:
                if (checkAllDataFilled(DependantViewValue.SUBJECT))
                    displaySubjectBottomSheetDialog();
                break;
            case R.id.cvSelectFaculty:
                if (checkAllDataFilled(DependantViewValue.FACULTY))
                    displayFacultyBottomSheetDialog();
                break;
            case R.id.cvAttendanceStatusQuickAction:
                displayAttendanceStatusBottomSheetDialog();
                break;
            case R.id.cvSelectDate:
                if (checkAllDataFilled(DependantViewValue.DATE))
                    displayDateChooserDialog();
                break;
            case R.id.cvSortBy:
                displaySortByBottomSheetDialog();
                break;
            case R.id.cvListGrid:
                changeRecyclerViewType();
                break;
            case R.id.cvSubmitAttendance:
                // DEPARTMENT matches none of the early exits in checkAllDataFilled, so it walks
                // the whole chain down to the date. Only then is the SMS balance requested, and
                // the submit summary opens in onResponse when that reply arrives.
                if (checkAllDataFilled(DependantViewValue.DEPARTMENT))
                    webServices.getBalance(WebServices.ApiType.api_sms_email_balance);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Of the shared main menu, only the attachment and search items are shown here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        menu.findItem(R.id.attachment).setVisible(true);
        menu.findItem(R.id.action_refresh).setVisible(false);
        menu.findItem(R.id.action_search_1).setVisible(true);
        menu.findItem(R.id.action_report).setVisible(false);
        menu.findItem(R.id.action_logout).setVisible(false);
        menu.findItem(R.id.action_notification).setVisible(false);
        menu.findItem(R.id.action_institute_profile).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Search shows the search toolbar and expands its action at once; itemSearch comes from
        // setSearchToolbar.
        if (id == R.id.action_search_1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, true);
            } else
                searchToolbar.setVisibility(View.VISIBLE);
            itemSearch.expandActionView();
        } else if (id == R.id.attachment) {
            openAttachment();
        }
        // Every item is reported as handled.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the attachment request is handled and the result code is not checked: any return
        // with a non-null data extra counts. The entries appended to both arrays are parsed from
        // sendData, while data is only checked and logged. Each return appends without removing
        // anything, and the caption is replaced by the content extra.
        if (requestCode == REQUEST_CODE_ATTACHMENT) {
            if (data != null && data.hasExtra("data") && data.getStringExtra("data") != null) {
                try {
                    String uploadData = data.getStringExtra("data");
                    String sendData = data.getStringExtra("sendData");
                    Logger.i(TAG, "onActivityResult: uploadData >> " + uploadData);
                    Logger.i(TAG, "onActivityResult: sendData >> " + sendData);
                    strCaption = data.getStringExtra("content");
                    JSONArray jsonArray = new JSONArray(sendData);
                    for (int k = 0; k < jsonArray.length(); k++) {
                        uploadFileArray.put(jsonArray.get(k));
                        sendFileArray.put(jsonArray.get(k));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCall(Object o) {
        // Call taps from the adapter arrive here; only AudienceResponse objects are handled,
        // through the permission check.
        if (o instanceof AudienceResponse) {
            getCallPermission(((AudienceResponse) o));
        }
    }

    /**
     * A new SortByAdapter is built on each open; the chosen label is shown in tvSortBy and passed
     * to sortByName, and the sheet closes on any tap.
     */
    private void displaySortByBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText("Sort By");
        sortByAdapter = new SortByAdapter(sortByStrings);
        sortByAdapter.setSortByListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof String) {
                    viewBinding.tvSortBy.setText(((String) object));
                    if (attendanceStudentAdapter != null)
                        attendanceStudentAdapter.sortByName(((String) object));
                }
                dialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(sortByAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Applies one status to every student at once. The chosen model also sets the header card's
     * title, colour and status text, and that text is the start status fillAudienceListOnSubject
     * gives students the next time the list is built.
     */
    private void displayAttendanceStatusBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText("Quick Action");
        attendanceStatusAdapter = new AttendanceStatusAdapter(statusModelArrayList);
        attendanceStatusAdapter.setAttendanceStatusListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof AttendanceStatusModel) {
                    AttendanceStatusModel model = (AttendanceStatusModel) object;
                    viewBinding.tvAttendanceTitle.setText(model.getTitle());
                    viewBinding.cvAttendanceStatus.setCardBackgroundColor(model.getStatusColor());
                    viewBinding.tvAttendanceStatus.setText(model.getStatusName());
                    if (attendanceStudentAdapter != null) {
                        // Only keys already in the map are rewritten, so a student not yet seeded
                        // gets no entry. Replacing the value of an existing key while iterating
                        // entrySet is not a structural change to a HashMap, so no
                        // ConcurrentModificationException is thrown.
                        for (Map.Entry<Integer, String> entry : changeStudentAttendanceStatus.entrySet()) {
                            int key = entry.getKey();
                            String value = entry.getValue();
                            changeStudentAttendanceStatus.put(key, model.getStatusName());
                        }
                        attendanceStudentAdapter.setAttendanceStatus(changeStudentAttendanceStatus);
                        attendanceStudentAdapter.notifyDataSetChanged();
                    }
                }
                dialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(attendanceStatusAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Picking a department runs setDepartment, which clears every choice below it, so standard,
     * class, subject, faculty, date and the student list must all be chosen again.
     */
    private void displayDepartmentBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_department));
        // setDepartment sets the department tag only when a department was found. Without a tag
        // no department is marked.
        departmentAdapter = new DepartmentAdapter(departmentResponseList, viewBinding.tvDepartment.getTag() != null ? viewBinding.tvDepartment.getTag().toString() : "");
        departmentAdapter.setDepartmentListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof OfflineDepartmentResponse) {
                    offlineDepartmentResponseSelected = (OfflineDepartmentResponse) object;
                    setDepartment();
                }
                dialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(departmentAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Returns silently without a department. The standard tag, when set and not blank, is passed
     * to the adapter as the current choice; picking a standard clears class and everything below.
     */
    private void displayStandardBottomSheetDialog() {
        if (offlineDepartmentResponseSelected == null)
            return;
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.selectStandard));

        if (viewBinding.tvStandard.getTag() != null && !viewBinding.tvStandard.getTag().toString().equalsIgnoreCase(""))
            standardAdapter = new StandardAdapter(offlineStandardResponses, viewBinding.tvStandard.getTag().toString());
        else
            standardAdapter = new StandardAdapter(offlineStandardResponses, "");

        standardAdapter.setCommonListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof OfflineStandardResponse) {
                    setStandard(((OfflineStandardResponse) object));
                }
                dialog.dismiss();
            }
        });
        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(standardAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Class choices are queried afresh on each open. With the standard card hidden, any class
     * whose rights contain "3" qualifies; otherwise the query also matches standard_id against the
     * selected standard tag or -999. An empty result opens the no-class dialog instead of the
     * sheet.
     */
    private void displayClassBottomSheetDialog() {
        if (offlineDepartmentResponseSelected == null)
            return;
        if (viewBinding.cvSelectStandard.getVisibility() == View.GONE)
            offlineClassList = offlineDepartmentResponseSelected.getClassrooms().where().contains("rights", "3").findAll();
        else
            offlineClassList = offlineDepartmentResponseSelected.getClassrooms().where().equalTo("standard_id", (Integer) viewBinding.tvStandard.getTag()).or().equalTo("standard_id", -999).contains("rights", "3").findAll();
        if (offlineClassList.size() > 0) {
            final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
            TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
            RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
            tvBottomSheetTitle.setText(getString(R.string.select_class));

            if (viewBinding.tvClass.getTag() != null && !viewBinding.tvClass.getTag().toString().equalsIgnoreCase(""))
                classAdapter = new ClassAdapter(offlineClassList, viewBinding.tvClass.getTag().toString());
            else
                classAdapter = new ClassAdapter(offlineClassList, "");

            classAdapter.setStandardListener(new CommonListener() {
                @Override
                public void onItemClick(Object object) {
                    if (object instanceof OfflineClassroomResponse) {
                        setClass((OfflineClassroomResponse) object);
                    }
                    dialog.dismiss();
                }
            });

            rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvBottomSheetList.setAdapter(classAdapter);
            dialog.setContentView(view);
            dialog.show();
        } else {
            Utility.openNoClassDialog(this);
        }
    }

    /**
     * Shows offlineSubjectList as last built by fillSubjectList for the chosen class, including
     * the class-wise entry with id -1 when the user qualifies for it.
     */
    private void displaySubjectBottomSheetDialog() {
        if (offlineDepartmentResponseSelected == null)
            return;
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_subject));

        if (viewBinding.tvSubject.getTag() != null && !viewBinding.tvSubject.getTag().toString().equalsIgnoreCase(""))
            subjectAdapter = new SubjectAdapter(offlineSubjectList, viewBinding.tvSubject.getTag().toString());
        else
            subjectAdapter = new SubjectAdapter(offlineSubjectList, "");

        subjectAdapter.setStandardListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof OfflineSubjectResponse) {
                    setSubject((OfflineSubjectResponse) object);
                }
                dialog.dismiss();
            }
        });

        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(subjectAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows offlineClassTeachersList as last built by setSubject, or as reset to the department
     * owner by fillSubjectList.
     */
    private void displayFacultyBottomSheetDialog() {
        if (offlineDepartmentResponseSelected == null)
            return;
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvBottomSheetList = view.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText(getString(R.string.select_faculty));

        if (viewBinding.tvFaculty.getTag() != null && !viewBinding.tvFaculty.getTag().toString().equalsIgnoreCase(""))
            facultyAdapter = new FacultyAdapter(offlineClassTeachersList, viewBinding.tvFaculty.getTag().toString());
        else
            facultyAdapter = new FacultyAdapter(offlineClassTeachersList, "");

        facultyAdapter.setStandardListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof OfflineClassTeachers) {
                    setFaculty((OfflineClassTeachers) object);
                }
                dialog.dismiss();
            }
        });

        rvBottomSheetList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvBottomSheetList.setAdapter(facultyAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The picker covers year to minute with wrapping wheels, and both its start value and its
     * maximum are the current time, so a future time cannot be picked. The chosen time is kept as
     * display text and a yyyy-MM-dd tag, then the leave check runs for that day and may go on to
     * load the students.
     */
    private void displayDateChooserDialog() {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTimeInMillis(millseconds);
                        SimpleDateFormat sdf;

                        // SimpleDateFormat uses the default locale; the submit parses this same
                        // pattern back from the text, so the two must change together.
                        sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:a");
                        String time = sdf.format(mCalendar.getTime());

                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String timeT = sdf.format(mCalendar.getTime());
                        viewBinding.tvSelectedDate.setText(time);
                        viewBinding.tvSelectedDate.setTag(timeT);
                        callWebServiceCheckLeaves(timeT);
                    }
                })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId(getString(R.string.select_time))
                .setYearText("Y")
                .setMonthText("M")
                .setDayText("D")
                .setHourText("H")
                .setMinuteText("M")
                .setCyclic(true)
                .setType(Type.ALL)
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
     * Walks the chain from the top and returns true once the requested level is reached with every
     * field above it filled; the first empty field shows its toast and returns false. Standard and
     * subject count only while their cards are visible. For example, SUBJECT with a department
     * set, the standard card hidden and a class set returns true without looking at subject,
     * faculty or date. DATE returns true once faculty passes, whatever the date, while DEPARTMENT
     * also needs the date.
     */
    private boolean checkAllDataFilled(DependantViewValue dependantViewValue) {
        if (viewBinding.tvDepartment.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getResources().getString(R.string.please_select_department));
        } else if (dependantViewValue == DependantViewValue.STANDARD) {
            return true;
        } else if (viewBinding.cvSelectStandard.getVisibility() == View.VISIBLE && viewBinding.tvStandard.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getResources().getString(R.string.please_select_standard));
        } else if (dependantViewValue == DependantViewValue.CLASS) {
            return true;
        } else if (viewBinding.tvClass.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getResources().getString(R.string.please_select_class));
        } else if (dependantViewValue == DependantViewValue.SUBJECT) {
            return true;
        } else if (viewBinding.cvSelectSubject.getVisibility() == View.VISIBLE && viewBinding.tvSubject.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getResources().getString(R.string.please_select_subject));
        } else if (dependantViewValue == DependantViewValue.FACULTY) {
            return true;
        } else if (viewBinding.tvFaculty.getText().toString().equalsIgnoreCase("")) {
            CommonUtils.showToast(getResources().getString(R.string.please_select_faculty));
        } else if (dependantViewValue == DependantViewValue.DATE || !viewBinding.tvSelectedDate.getText().toString().equalsIgnoreCase("")) {
            return true;
        } else {
            CommonUtils.showToast(getResources().getString(R.string.please_select_date));
        }
        return false;
    }

    /**
     * Summarises the adapter's status map and opens the submit sheet. Counts use
     * Collections.frequency against the P, A and L names, and each student becomes
     * "[id,status,subjectId]" with L as 3, A as 2 and anything else as 1. For example {12=P, 15=A}
     * with a class-wise subject gives [[12,1,0], [15,2,0]], in HashMap iteration order. An empty
     * map shows a toast and opens nothing.
     */
    private void displaySubmitBottomSheetDialog() {
        if (attendanceStudentAdapter == null)
            return;
        HashMap<Integer, String> student = attendanceStudentAdapter.getAttendanceMap();
        if (student.size() > 0) {
            int present, absent, leave;
            present = Collections.frequency(new ArrayList<Object>(student.values()), AttendanceStatus.P.name());
            absent = Collections.frequency(new ArrayList<Object>(student.values()), AttendanceStatus.A.name());
            leave = Collections.frequency(new ArrayList<Object>(student.values()), AttendanceStatus.L.name());

            // Class-wise attendance has subject tag -1 and is written as subject "0"; any other
            // tag is written as its string form.
            if (viewBinding.tvSubject.getTag().toString().equalsIgnoreCase("-1"))
                subjectId = "0";
            else
                subjectId = viewBinding.tvSubject.getTag().toString();

            ArrayList<String> reverseMap = new ArrayList<>();
            for (Map.Entry<Integer, String> entry : student.entrySet()) {
                int status;
                if (entry.getValue().equalsIgnoreCase(AttendanceStatus.L.name()))
                    status = 3;
                else if (entry.getValue().equalsIgnoreCase(AttendanceStatus.A.name()))
                    status = 2;
                else
                    status = 1;
                reverseMap.add("[" + entry.getKey() + "," + status + "," + subjectId + "]");
            }
            Logger.i(TAG, "displaySubmitBottomSheetDialog: reverseMap : " + reverseMap.toString());
            Logger.i(TAG, "displaySubmitBottomSheetDialog: Present : " + present + ", Absent : " + absent + ", Leave : " + leave);
            final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_take_attendance_submit, null, false);
            LinearLayout llShowAttendanceResult = view.findViewById(R.id.llShowAttendanceResult);
            TextView tvPresentCount = view.findViewById(R.id.tvPresentCount);
            TextView tvAbsentCount = view.findViewById(R.id.tvAbsentCount);
            TextView tvLeaveCount = view.findViewById(R.id.tvLeaveCount);
            TextView tvSmsBalanceShow = view.findViewById(R.id.tvSmsBalanceShow);
            CheckBox cbElementSendStudent = view.findViewById(R.id.cbElementSendStudent);
            CheckBox cbElementSendParent = view.findViewById(R.id.cbElementSendParent);
            CheckBox cbElementSendParent2 = view.findViewById(R.id.cbElementSendParent2);
            CheckBox cbElementSendNonApp = view.findViewById(R.id.cbElementSendNonApp);
            AppCompatButton btElementSubmit = view.findViewById(R.id.btElementSubmit);
            // Shows the remainingBalance preference, 0 when it is missing.
            tvSmsBalanceShow.setText(getString(R.string.balance_sms) + " " + SharedPreferenceUtil.getInt("remainingBalance", 0));
            llShowAttendanceResult.setVisibility(View.VISIBLE);
            tvPresentCount.setText(String.format(getResources().getString(R.string.attendance_present_count), present));
            tvAbsentCount.setText(String.format(getResources().getString(R.string.attendance_absent_count), absent));
            tvLeaveCount.setText(String.format(getResources().getString(R.string.attendance_leave_count), leave));

            btElementSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The submit button stores the session locally instead of posting it. The date
                    // text is parsed from the display pattern into yyyy-MM-dd HH:mm:ss, and a
                    // blank timeStamp becomes the current time in whole seconds, so 123456789 ms
                    // gives "123456".
                    AttendanceOfflineStoreTable model = new AttendanceOfflineStoreTable();
                    model.setAttendance_date(CommonUtils.getdatefromoneformattoAnother("dd-MM-yyyy hh:mm:a", "yyyy-MM-dd HH:mm:ss", viewBinding.tvSelectedDate.getText().toString()));
                    if (timeStamp.trim().equalsIgnoreCase(""))
                        timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
                    model.setClass_id(viewBinding.tvClass.getTag().toString());
                    model.setStandard_id(viewBinding.tvStandard.getTag().toString());
                    // Each checkbox becomes "1" when checked and "0" otherwise.
                    model.setSend_sms_non(cbElementSendNonApp.isChecked() ? "1" : "0");
                    model.setSend_sms_parent(cbElementSendParent.isChecked() ? "1" : "0");
                    model.setSend_sms_parent2(cbElementSendParent2.isChecked() ? "1" : "0");
                    model.setSend_sms(cbElementSendStudent.isChecked() ? "1" : "0");
                    model.setSubject_id(subjectId);
                    model.setTimestamp_key(timeStamp);
                    model.setUser_id(SharedPreferenceUtil.getString("user112", ""));
                    model.setI_id(new DatabaseUtils().getCurrentInstitute().getInstitute_id());
                    // Faculty and department ids are read from the view tags; the faculty tag
                    // holds an institute_user_id.
                    model.setFaculty_id(viewBinding.tvFaculty.getTag().toString());
                    model.setDepartment_id(viewBinding.tvDepartment.getTag().toString());
                    // data is the toString form of the list built above, and the attachments are
                    // only those returned from the attachment screen.
                    model.setData(reverseMap.toString());
                    model.setAttachmentData(sendFileArray.toString());
                    model.setCaption(strCaption);
                    // The stored list is read back only for logging. The sync service is started
                    // only when it is not already running; then the sheet closes and the activity
                    // finishes with RESULT_OK.
                    AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().insertAll(model);
                    List<AttendanceOfflineStoreTable> attendanceOfflineStoreTables = AttendanceDB.getInstance().getAttendanceOfflineTransactionInterface().getAttendanceOfflineStoreList();
                    if (!CommonUtils.isMyServiceRunning(mActivity, AttendanceSyncService.class))
                        startService();

                    Logger.i(TAG, "onClick: Size : " + attendanceOfflineStoreTables.size() + "onClick: Data : " + attendanceOfflineStoreTables.toString());

                    dialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            });
            dialog.setContentView(view);
            dialog.show();
        } else {
            CommonUtils.showToast("Student Data Not Found.");
        }
    }

    public void startService() {
        AttendanceSyncService.callService(mActivity);
    }

    /**
     * Fills a new session with the first standard, first class and first subject, the faculty and
     * the current time, then runs the leave check. setClass, setSubject and setFaculty each clear
     * the date, which is why the date is set last. Any exception, such as a null department or an
     * empty teacher list, is printed and stops the fill at that point.
     */
    private void autoFillValue() {
        try {
            offlineStandardResponses = offlineDepartmentResponseSelected.getStandards();
            if (offlineStandardResponses.size() > 0) {
                viewBinding.cvSelectStandard.setVisibility(View.VISIBLE);
                setStandard(offlineStandardResponses.get(0));
            } else {
                viewBinding.cvSelectStandard.setVisibility(View.GONE);
            }

            // Same class query as displayClassBottomSheetDialog, run here to choose the first
            // class.
            if (viewBinding.cvSelectStandard.getVisibility() == View.GONE)
                offlineClassList = offlineDepartmentResponseSelected.getClassrooms().where().contains("rights", "3").findAll();
            else
                offlineClassList = offlineDepartmentResponseSelected.getClassrooms().where().equalTo("standard_id", (Integer) viewBinding.tvStandard.getTag()).or().equalTo("standard_id", -999).contains("rights", "3").findAll();
            if (offlineClassList.size() > 0) {
                // setClass builds offlineSubjectList through fillSubjectList and setSubject then
                // builds offlineClassTeachersList, so these calls must keep this order.
                setClass(offlineClassList.get(0));
                if (offlineSubjectList.size() > 0) {
                    setSubject(offlineSubjectList.get(0));
                }
                // Role "1" may choose a faculty; when setSubject has run it put the department
                // owner first in the teacher list, so the owner is the default. Other roles get
                // their own name and institute_user_id from preferences and a disabled card.
                if (SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                    viewBinding.cvSelectFaculty.setEnabled(true);
                    setFaculty(offlineClassTeachersList.get(0));
                } else {
                    viewBinding.cvSelectFaculty.setEnabled(false);
                    viewBinding.tvFaculty.setText(SharedPreferenceUtil.getString("user_name", ""));
                    viewBinding.tvFaculty.setTag(SharedPreferenceUtil.getString("institute_user_id", ""));
                }
                // With subject entry enabled the subject list is rebuilt once more for the first
                // class; the current subject choice is left as it is.
                if (offlineClassList.size() > 0 && new DatabaseUtils().getCurrentRights().getFlag_subject_enable() == 1) {
                    fillSubjectList(offlineClassList.get(0));
                }
                // The date defaults to now, in the same two forms the date picker writes.
                Calendar mCalendar = Calendar.getInstance();
                SimpleDateFormat sdf;
                sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:a");
                String time = sdf.format(mCalendar.getTime());

                sdf = new SimpleDateFormat("yyyy-MM-dd");
                String timeT = sdf.format(mCalendar.getTime());
                viewBinding.tvSelectedDate.setText(time);
                viewBinding.tvSelectedDate.setTag(timeT);
                callWebServiceCheckLeaves(timeT);
            } else {
                Utility.openNoClassDialog(this);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the department's name and id, clears every dependant choice, and shows the standard
     * card only when the department has standards; classes are not loaded until the class sheet
     * opens.
     */
    private void setDepartment() {
        if (offlineDepartmentResponseSelected == null)
            return;
        viewBinding.tvDepartment.setText(offlineDepartmentResponseSelected.getName());
        viewBinding.tvDepartment.setTag(offlineDepartmentResponseSelected.getId());
        clearDependantView(DependantViewValue.DEPARTMENT);

        offlineStandardResponses = offlineDepartmentResponseSelected.getStandards();
        if (offlineStandardResponses.size() > 0) {
            viewBinding.cvSelectStandard.setVisibility(View.VISIBLE);
        } else {
            viewBinding.cvSelectStandard.setVisibility(View.GONE);
        }
    }

    /**
     * The standard id goes into the tag as the number from getStandard_id; choosing it clears
     * class and everything below.
     */
    private void setStandard(OfflineStandardResponse offlineStandardResponse) {
        viewBinding.tvStandard.setText(offlineStandardResponse.getStandard_name());
        viewBinding.tvStandard.setTag(offlineStandardResponse.getStandard_id());
        clearDependantView(DependantViewValue.STANDARD);
    }

    /**
     * Clearing runs before fillSubjectList, so the subject list is rebuilt for the new class from
     * an empty subject choice.
     */
    private void setClass(OfflineClassroomResponse offlineClassroomResponse) {
        viewBinding.tvClass.setText(offlineClassroomResponse.getName());
        viewBinding.tvClass.setTag(offlineClassroomResponse.getId());
        clearDependantView(DependantViewValue.CLASS);
        fillSubjectList(offlineClassroomResponse);
    }

    /**
     * Sets the subject and rebuilds the faculty list for it: the department owner first for role
     * "1", then the chosen class's class teachers, then subject teachers, dropping any entry whose
     * classteacher_id is already listed. Class and subject ids are read back from the view tags,
     * so setClass must have run first. Ends by clearing faculty, the student list and the date.
     */
    private void setSubject(OfflineSubjectResponse offlineSubjectResponse) {
        viewBinding.tvSubject.setText(offlineSubjectResponse.getName());
        viewBinding.tvSubject.setTag(offlineSubjectResponse.getId());
        offlineClassTeachersList.clear();
        if (offlineDepartmentResponseSelected != null && SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("1")) {
            OfflineClassTeachers offlineDefaultInstitute = new OfflineClassTeachers();
            offlineDefaultInstitute.setInstitute_user_id(offlineDepartmentResponseSelected.getOwner().getInstitute_user_id());
            offlineDefaultInstitute.setClassteacher_id(offlineDepartmentResponseSelected.getOwner().getId());
            offlineDefaultInstitute.setClassteacher_name(offlineDepartmentResponseSelected.getOwner().getName());
            offlineClassTeachersList.add(offlineDefaultInstitute);
        }
        // Class teachers of the selected class, found by class_id parsed from the class tag.
        List<OfflineClassTeachers> offlineClassTeachers = offlineDepartmentResponseSelected.getClassrooms().where().equalTo("class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).findFirst().getClass_teachers();

        for (OfflineClassTeachers value : offlineClassTeachers) {
            OfflineClassTeachers offlineClassTeacher = new OfflineClassTeachers();
            offlineClassTeacher.setClassteacher_name(value.getClassteacher_name());
            offlineClassTeacher.setClassteacher_id(value.getClassteacher_id());
            offlineClassTeacher.setInstitute_user_id(value.getInstitute_user_id());
            if (!checkContainFaculty(offlineClassTeachersList, offlineClassTeacher))
                offlineClassTeachersList.add(offlineClassTeacher);
        }
        RealmList<OfflineSubjectResponse> mSubjectResponses;
        RealmList<OfflineSubjectTeachers> subjectTeachers;
        // Subjects come from getSubjects when the standard card is hidden and from getSubjects2
        // when it is shown, the same split fillSubjectList uses.
        if (viewBinding.cvSelectStandard.getVisibility() == View.GONE)
            mSubjectResponses = offlineDepartmentResponseSelected.getClassrooms().where().equalTo("class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).findFirst().getSubjects();
        else
            mSubjectResponses = offlineDepartmentResponseSelected.getClassrooms().where().equalTo("class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).findFirst().getSubjects2();
        // The tag is cast to Integer; -1 is the class-wise entry fillSubjectList adds.
        if ((Integer) viewBinding.tvSubject.getTag() == -1) {
            // Class wise attendance: collect the teachers of every subject
            for (OfflineSubjectResponse subjectResponse : mSubjectResponses.where().findAll()) {
                for (OfflineSubjectTeachers value : subjectResponse.getSubject_teachers()) {
                    OfflineClassTeachers offlineClassTeacher = new OfflineClassTeachers();
                    offlineClassTeacher.setClassteacher_name(value.getSubjectteacher_name());
                    offlineClassTeacher.setClassteacher_id(value.getSubjectteacher_id());
                    offlineClassTeacher.setInstitute_user_id(value.getInstitute_user_id());
                    if (!checkContainFaculty(offlineClassTeachersList, offlineClassTeacher))
                        offlineClassTeachersList.add(offlineClassTeacher);
                }
            }
        } else {
            // Otherwise only the teachers of the chosen subject are added; a subject with no
            // teacher list adds nothing.
            if (viewBinding.cvSelectStandard.getVisibility() == View.GONE)
                subjectTeachers = mSubjectResponses.where().equalTo("subject_id", Integer.valueOf(Integer.parseInt(viewBinding.tvSubject.getTag().toString()))).findFirst().getSubject_teachers();
            else
                subjectTeachers = mSubjectResponses.where().equalTo("subject_id", Integer.valueOf(Integer.parseInt(viewBinding.tvSubject.getTag().toString()))).findFirst().getSubject_teachers();
            if (subjectTeachers != null)
                for (OfflineSubjectTeachers value : subjectTeachers) {
                    OfflineClassTeachers offlineClassTeacher = new OfflineClassTeachers();
                    offlineClassTeacher.setClassteacher_name(value.getSubjectteacher_name());
                    offlineClassTeacher.setClassteacher_id(value.getSubjectteacher_id());
                    offlineClassTeacher.setInstitute_user_id(value.getInstitute_user_id());
                    if (!checkContainFaculty(offlineClassTeachersList, offlineClassTeacher))
                        offlineClassTeachersList.add(offlineClassTeacher);
                }
        }
        clearDependantView(DependantViewValue.SUBJECT);
    }

    /**
     * The tag holds institute_user_id rather than classteacher_id, and that is what the submit
     * stores as faculty_id.
     */
    private void setFaculty(OfflineClassTeachers offlineSubjectTeachers) {
        viewBinding.tvFaculty.setText(offlineSubjectTeachers.getClassteacher_name());
        viewBinding.tvFaculty.setTag(offlineSubjectTeachers.getInstitute_user_id());
        clearDependantView(DependantViewValue.FACULTY);
    }

    /**
     * Rebuilds offlineSubjectList for a class. teacher is the current user's entry among the class
     * teachers, found by the institute_user_id preference; a class teacher or a role "1" user gets
     * the class-wise entry with id -1 first. With subject entry enabled the class's own subjects
     * follow. With it disabled only class-wise is offered: a class whose rights lack "3" opens the
     * no-rights dialog and returns, otherwise a rights alert is shown and the first entry is
     * chosen.
     */
    private void fillSubjectList(OfflineClassroomResponse offlineClassroomResponse) {
        OfflineClassTeachers teacher = offlineDepartmentResponseSelected.getClassrooms().where().
                equalTo("class_id", (Integer) viewBinding.tvClass.getTag()).findFirst()
                .getClass_teachers().where().
                        equalTo("institute_user_id", Integer.parseInt(
                                SharedPreferenceUtil.getString("institute_user_id", "0"))).
                        findFirst();
        offlineSubjectList.clear();
        List<OfflineSubjectResponse> mSubjectResponses = new ArrayList<>();
        if (new DatabaseUtils().getCurrentRights().getFlag_subject_enable() == 1) {
            if (teacher != null || SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("1")) {
                OfflineSubjectResponse offlineSubjectResponse = new OfflineSubjectResponse();
                offlineSubjectResponse.setSubject_name(getString(R.string.class_wise_attendance));
                offlineSubjectResponse.setSubject_id(-1);
                offlineSubjectList.add(offlineSubjectResponse);
            }
            // getSubjects2 is used while standards are shown and getSubjects otherwise, the same
            // split setSubject follows.
            if (viewBinding.cvSelectStandard.getVisibility() == View.VISIBLE)
                mSubjectResponses.addAll(offlineClassroomResponse.getSubjects2());
            else mSubjectResponses.addAll(offlineClassroomResponse.getSubjects());
        } else {
            // Checks that this class is among those whose rights contain "3".
            OfflineClassroomResponse classRights = offlineDepartmentResponseSelected.getClassrooms().where().contains("rights", "3").findAll().where()
                    .equalTo("class_id", offlineClassroomResponse.getId())
                    .findFirst();
            if (classRights != null) {
                if (teacher != null || SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("1")) {
                    OfflineSubjectResponse offlineSubjectResponse = new OfflineSubjectResponse();
                    offlineSubjectResponse.setSubject_name(getString(R.string.class_wise_attendance));
                    offlineSubjectResponse.setSubject_id(-1);
                    offlineSubjectList.add(offlineSubjectResponse);
                }
                showAlertDialogSubjectAuthorization();
            } else {
                Utility.openNoRightsDialogNewAttendance(mContext);
                return;
            }
            // mSubjectResponses is emptied here, so after setSubject builds teachers for the
            // class-wise entry the code below still replaces them with the owner alone.
            mSubjectResponses.clear();

            if (offlineSubjectList != null && offlineSubjectList.size() > 0)
                setSubject(offlineSubjectList.get(0));
        }
        // A class with subjects shows the subject card. With none, the faculty list is reset to
        // the department owner alone, an entry added even with no department set, then with empty
        // fields; the card's visibility is not changed in that case.
        if (mSubjectResponses.size() > 0) {
            viewBinding.cvSelectSubject.setVisibility(View.VISIBLE);
        } else {
            offlineClassTeachersList.clear();
            OfflineClassTeachers ownerEntry = new OfflineClassTeachers();
            if (offlineDepartmentResponseSelected != null) {
                ownerEntry.setInstitute_user_id(offlineDepartmentResponseSelected.getOwner().getInstitute_user_id());
                ownerEntry.setClassteacher_id(offlineDepartmentResponseSelected.getOwner().getId());
                ownerEntry.setClassteacher_name(offlineDepartmentResponseSelected.getOwner().getName());
            }
            offlineClassTeachersList.add(ownerEntry);
        }
        // The class-wise entry, when added, stays first, ahead of the class's subjects.
        offlineSubjectList.addAll(mSubjectResponses);
    }

    /**
     * Ids reset to 0, which the later Integer casts and toString calls on these tags accept.
     */
    private void clearStandard() {
        viewBinding.tvStandard.setText("");
        viewBinding.tvStandard.setTag(0);
    }

    private void clearSubject() {
        viewBinding.tvSubject.setText("");
        viewBinding.tvSubject.setTag(0);
    }

    /**
     * Only role "1" loses the faculty; other roles keep the fixed name autoFillValue gave them.
     */
    private void clearFaculty() {
        if (SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
            viewBinding.tvFaculty.setText("");
            viewBinding.tvFaculty.setTag(0);
        }
    }

    private void clearClass() {
        viewBinding.tvClass.setText("");
        viewBinding.tvClass.setTag(0);
    }

    /**
     * The date tag becomes an empty string, not 0, because it carries a yyyy-MM-dd text.
     */
    private void clearDate() {
        viewBinding.tvSelectedDate.setText("");
        viewBinding.tvSelectedDate.setTag("");
    }

    /**
     * Empties both student lists and passes the empty list to the adapter; the status map is left
     * for the next build to clear.
     */
    private void clearAudienceList() {
        offlineAudienceResponses.clear();
        audienceResponseArrayList.clear();
        if (attendanceStudentAdapter != null)
            attendanceStudentAdapter.setAllData(audienceResponseArrayList);
    }

    /**
     * Clears everything below the given level; for example STANDARD clears class, subject,
     * faculty, students and date but keeps the department. FACULTY clears only the date and
     * students, and DATE has no branch, so it clears nothing.
     */
    private void clearDependantView(DependantViewValue dependantValue) {
        if (dependantValue == DependantViewValue.DEPARTMENT) {
            clearStandard();
            clearClass();
            clearSubject();
            clearFaculty();
            clearAudienceList();
            clearDate();
        } else if (dependantValue == DependantViewValue.STANDARD) {
            clearClass();
            clearSubject();
            clearFaculty();
            clearAudienceList();
            clearDate();
        } else if (dependantValue == DependantViewValue.CLASS) {
            clearSubject();
            clearFaculty();
            clearAudienceList();
            clearDate();
        } else if (dependantValue == DependantViewValue.SUBJECT) {
            clearFaculty();
            clearAudienceList();
            clearDate();
        } else if (dependantValue == DependantViewValue.FACULTY) {
            clearDate();
            clearAudienceList();
        }
    }

    /**
     * Matches on classteacher_id alone, so the first entry with an id wins and later ones with the
     * same id are dropped.
     */
    private boolean checkContainFaculty(List<OfflineClassTeachers> offlineClassTeachers, OfflineClassTeachers offlineClassTeacher) {
        for (int i = 0; i < offlineClassTeachers.size(); i++) {
            if (offlineClassTeachers.get(i).getClassteacher_id() == offlineClassTeacher.getClassteacher_id())
                return true;
        }
        return false;
    }

    /**
     * Levels of the selection chain from top to bottom, as checkAllDataFilled and
     * clearDependantView use them.
     */
    private enum DependantViewValue {
        DEPARTMENT, STANDARD, CLASS, SUBJECT, FACULTY, DATE
    }

    /**
     * Positions the app bar listener tells apart.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Builds the list from local data alone, with no synced statuses.
     */
    private void fillAudienceListOnSubject() {
        fillAudienceListOnSubject(null);
    }

    /**
     * Loads students (role_id 3, sorted by name) of the selected class and, for a subject, those
     * linked to it, then turns each into an AudienceResponse for the adapter. Every student starts
     * with the header's quick action status; when audienceMap has synced data for the student,
     * matched by institute_user_id, its leave history is attached and a today status of l or a
     * overrides the start status. Ends by sorting by roll number, toggling the empty view and, the
     * first time only, starting the tooltip chain.
     */
    private void fillAudienceListOnSubject(HashMap<Integer, AudienceResponse> audienceMap) {
        offlineAudienceResponses.clear();
        // Class-wise (-1) takes every student of the class.
        if ((int) viewBinding.tvSubject.getTag() == -1) {
            offlineAudienceResponses.addAll(offlineDepartmentResponseSelected.getAudience().where().
                    equalTo("classrooms.class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).findAll().where().equalTo("role_id", 3).findAllSorted("name"));
        } else {
            // Without standards the subject is matched under classrooms.subjects; with standards
            // it is matched under classrooms.subjects2, unless the subject card is hidden and the
            // class alone decides.
            if (viewBinding.cvSelectStandard.getVisibility() == View.GONE)
                offlineAudienceResponses.addAll(offlineDepartmentResponseSelected.getAudience().where().
                        equalTo("classrooms.class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).
                        equalTo("classrooms.subjects.subject_id", Integer.valueOf(viewBinding.tvSubject.getTag().toString())).findAll().where().equalTo("role_id", 3).findAllSorted("name"));
            else {
                if (viewBinding.cvSelectSubject.getVisibility() == View.GONE)
                    offlineAudienceResponses.addAll(offlineDepartmentResponseSelected.getAudience().where().
                            equalTo("classrooms.class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).findAll().where().equalTo("role_id", 3).findAllSorted("name"));
                else
                    offlineAudienceResponses.addAll(offlineDepartmentResponseSelected.getAudience().where().
                            equalTo("classrooms.class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).
                            equalTo("classrooms.subjects2.subject_id", Integer.valueOf(viewBinding.tvSubject.getTag().toString())).findAll().where().equalTo("role_id", 3).findAllSorted("name"));
            }
        }
        audienceResponseArrayList.clear();
        // The status map is rebuilt from scratch here, so earlier per-student choices are dropped
        // whenever the list is rebuilt.
        changeStudentAttendanceStatus.clear();
        Logger.i(TAG, "@@@@Audience : " + viewBinding.tvSubject.getText().toString() + " : " + offlineAudienceResponses.size());
        for (int i = 0; i < offlineAudienceResponses.size(); i++) {
            AudienceResponse audienceResponse = new AudienceResponse();

            // The start status is the header's status text, for example P after All Present was
            // picked; keys are student ids, not institute_user_id.
            changeStudentAttendanceStatus.put(offlineAudienceResponses.get(i).getId(), viewBinding.tvAttendanceStatus.getText().toString());

            audienceResponse.setCity_name(offlineAudienceResponses.get(i).getCity_name());
            audienceResponse.setRole_id(offlineAudienceResponses.get(i).getRole_id());
            audienceResponse.setSubrole_id(offlineAudienceResponses.get(i).getSubrole_id());
            audienceResponse.setId(offlineAudienceResponses.get(i).getId());
            audienceResponse.setInstitute_user_id(offlineAudienceResponses.get(i).getInstitute_user_id());
            audienceResponse.setName(offlineAudienceResponses.get(i).getName());
            audienceResponse.setMobile(offlineAudienceResponses.get(i).getMobile());
            audienceResponse.setProfile_pic(offlineAudienceResponses.get(i).getProfile_pic());
            audienceResponse.setParent1_number(offlineAudienceResponses.get(i).getParent1_number());
            audienceResponse.setParent2_number(offlineAudienceResponses.get(i).getParent2_number());
            audienceResponse.setParent1_id(offlineAudienceResponses.get(i).getParent1_id());
            audienceResponse.setRole_name(offlineAudienceResponses.get(i).getRole_name());
            audienceResponse.setParent1_institute_user_id(offlineAudienceResponses.get(i).getParent1_institute_user_id());
            audienceResponse.setParent2_institute_user_id(offlineAudienceResponses.get(i).getParent2_institute_user_id());
            audienceResponse.setObtain_marks(offlineAudienceResponses.get(i).getObtain_marks());
            audienceResponse.setCity_name(offlineAudienceResponses.get(i).getCity_name());
            audienceResponse.setEmail(offlineAudienceResponses.get(i).getEmail());
            audienceResponse.setParent2_id(offlineAudienceResponses.get(i).getParent2_id());
            audienceResponse.setStatus(offlineAudienceResponses.get(i).getStatus());
            audienceResponse.setRole_no(offlineAudienceResponses.get(i).getSelectedRoll());

            // The student's own classroom entry for the selected class supplies the roll number
            // below.
            OfflineClassroomResponse offlineClassroom = offlineAudienceResponses.get(i).getClassrooms().where()
                    .equalTo("class_id", Integer.valueOf(Integer.parseInt(viewBinding.tvClass.getTag().toString()))).findFirst();

            // The sync map is keyed by institute_user_id, while the status map uses the student
            // id.
            if (audienceMap != null && audienceMap.containsKey(offlineAudienceResponses.get(i).getInstitute_user_id())) {

                AudienceResponse audienceResponseSynced = audienceMap.get(offlineAudienceResponses.get(i).getInstitute_user_id());

                if (audienceResponseSynced.getLeave_history().length() > 0) {
                    // Splitting on commas with surrounding spaces turns "P , A,L" into [P, A, L].
                    audienceResponse.setLeaveHistory(new ArrayList<>(Arrays.asList(audienceResponseSynced.getLeave_history().split("\\s*,\\s*"))));
                    audienceResponse.setLeaveHistoryBuilder(audienceResponseSynced.getLeaveHistoryBuilder());
                }
                audienceResponse.setToday_attendance_status(audienceResponseSynced.getToday_attendance_status());
                audienceResponse.setUserOnLeave(audienceResponseSynced.getOn_leave());

                // Only l and a, in either case, change the status; any other value keeps the start
                // status.
                if (audienceResponseSynced.getToday_attendance_status() != null && audienceResponseSynced.getToday_attendance_status().length() > 0) {
                    if (audienceResponseSynced.getToday_attendance_status().equalsIgnoreCase("l"))
                        changeStudentAttendanceStatus.put(offlineAudienceResponses.get(i).getId(), AttendanceStatus.L.name());
                    else if (audienceResponseSynced.getToday_attendance_status().equalsIgnoreCase("a"))
                        changeStudentAttendanceStatus.put(offlineAudienceResponses.get(i).getId(), AttendanceStatus.A.name());
                }
            }
            // Roll number is 0 with no classroom entry or a blank value; integer text is
            // normalised by isValidInteger, so "007" becomes "7", and anything else, like "12A",
            // is kept as it is.
            if (offlineClassroom == null) {
                audienceResponse.setRole_no("0");
            } else {
                String roll_no = offlineClassroom.getRoll_no() + "";
                if (roll_no.equalsIgnoreCase("")) {
                    roll_no = "0";
                } else if (isValidInteger(roll_no) != null)
                    roll_no = isValidInteger(roll_no);
                audienceResponse.setRole_no(roll_no);
            }
            audienceResponseArrayList.add(audienceResponse);
        }
        // Sorting by "Roll No" after the data is set gives roll order whatever sort label tvSortBy
        // shows.
        if (attendanceStudentAdapter != null)
            attendanceStudentAdapter.setAllData(audienceResponseArrayList);
        if (attendanceStudentAdapter != null) {
            attendanceStudentAdapter.sortByName("Roll No");
        }
        if (audienceResponseArrayList.size() > 0) {
            viewBinding.rlEmptyView.setVisibility(View.GONE);
        } else {
            viewBinding.rlEmptyView.setVisibility(View.VISIBLE);
        }
        // The flag is switched off before the first tooltip shows, so the chain starts only while
        // the preference is still true; the tooltips begin 300 ms later.
        if (SharedPreferenceUtil.getBoolean("take_attendance_tool_tip", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SharedPreferenceUtil.putValue("take_attendance_tool_tip", false);
                    SharedPreferenceUtil.save();
                    showTooltipForSortBy();
                }
            }, 300);
        }
    }

    /**
     * Returns the roll text as a plain integer string, or null when it is not an int.
     * Integer.valueOf accepts a sign, so "+5" gives "5" and "-3" stays "-3"; "99999999999"
     * overflows int and returns null, as does "12A".
     */
    private String isValidInteger(String roll) {
        try {
            DecimalFormat formatter = new DecimalFormat("0");
            Integer value = Integer.valueOf(roll);
            String data = formatter.format(value);
            if (data != null) {
                return data;
            }
        } catch (NumberFormatException nfe) {
            //Not an Integer
        }
        return null;
    }

    /**
     * A requestCode of -1 starts the screen without a result; any other value starts it for that
     * result. The bundle goes into the intent's extras either way, and its historyData key decides
     * between a new session and a history view.
     */
    public static void callActivity(Activity activity, Bundle bundle, int requestCode) {
        if (requestCode == -1) {
            Intent mIntent = new Intent(activity, TakeAttendanceActivity.class);
            mIntent.putExtras(bundle);
            activity.startActivity(mIntent);
        } else {
            Intent mIntent = new Intent(activity, TakeAttendanceActivity.class);
            mIntent.putExtras(bundle);
            activity.startActivityForResult(mIntent, requestCode);
        }
    }

    /**
     * Decides how the student list is built once the date is allowed. A stored "0" skips the
     * dialog and builds from local data. Otherwise a non-cancelable dialog offers Not Now, which
     * builds from local data, or Sync Now, which fetches server statuses first.
     */
    private void showSyncDataDialog() {

        String showDialog = SharedPreferenceUtil.getString("prefs_show_sync_dialog", "");

        if (SharedPreferenceUtil.getString("prefs_show_sync_dialog", "").equalsIgnoreCase("0")) {
            fillAudienceListOnSubject();
            return;
        }

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_sync_data, null);
        Button btnSyncNow = dialogView.findViewById(R.id.btnSyncNow);
        Button btnNotNow = dialogView.findViewById(R.id.btnNotNow);
        CheckBox checkBoxDontShowAgain = dialogView.findViewById(R.id.checkBoxDontShowAgain);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);

        final AlertDialog dialog = builder.create();
        dialog.show();

        // The checkbox writes "0" or "1" at once, so unticking it before leaving the dialog brings
        // the dialog back next time.
        checkBoxDontShowAgain.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SharedPreferenceUtil.putValue("prefs_show_sync_dialog", "0");
            } else {
                SharedPreferenceUtil.putValue("prefs_show_sync_dialog", "1");
            }
            SharedPreferenceUtil.save();
        });

        btnNotNow.setOnClickListener(view -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            fillAudienceListOnSubject();
        });

        btnSyncNow.setOnClickListener(view -> {
            // With no connection Sync Now does nothing and the dialog stays open; Not Now remains
            // the way out.
            if (!CommonUtil.isInternetAvailabel(mContext)) {
                return;
            }

            if (dialog != null) {
                dialog.dismiss();
            }

            callWebServiceSyncAttendanceData();
        });
    }

    /**
     * Fetches server attendance data for the current selection and builds the list with it.
     * Parameters come from shared helpers and the view tags; the date is the yyyy-MM-dd tag, and
     * class-wise subject -1 is sent as "0". A null body hides the progress and builds no list at
     * all; a failure goes to apiResultFailureProcedure.
     */
    private void callWebServiceSyncAttendanceData() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("i_id", CommonUtils.GetData.getInstituteId());
        parameters.put("user_id",  CommonUtils.GetData.getUserId());
        parameters.put("inst_user_id",  CommonUtils.GetData.getInstituteUserId());
        parameters.put("year_id",  CommonUtils.GetData.getYearId());
        parameters.put("department_id", viewBinding.tvDepartment.getTag().toString());
        parameters.put("class_id", String.valueOf(viewBinding.tvClass.getTag()));
        parameters.put("standard_id", String.valueOf(viewBinding.tvStandard.getTag()));
        parameters.put("attendance_date", viewBinding.tvSelectedDate.getTag().toString());
        if ((int) viewBinding.tvSubject.getTag() == -1) {
            parameters.put("subject_id", "0");
        } else
            parameters.put("subject_id", viewBinding.tvSubject.getTag().toString());

        Logger.i(TAG, "@@@Parameter : " + parameters);

        Call<AttendanceSyncData> call = ApiController.getAPIInterface().getSyncAttendanceData(parameters);
        call.enqueue(new Callback<AttendanceSyncData>() {
            @Override
            public void onResponse(final Call<AttendanceSyncData> call, final Response<AttendanceSyncData> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                AttendanceSyncData attendanceSyncData = response.body();
                HashMap<Integer, AudienceResponse> audienceMap = new HashMap<>();
                List<AudienceResponse> audienceResponseList = new ArrayList<>();

                audienceResponseList.addAll(attendanceSyncData.getAudience());

                // Students are keyed by institute_user_id; on a duplicate the first entry is kept.
                for (int k = 0; k < audienceResponseList.size(); k++) {
                    AudienceResponse audienceResponse = audienceResponseList.get(k);

                    // The comma-separated leave history is also stored as a list in the leave
                    // history builder.
                    if (audienceResponse.getLeave_history().length() > 0)
                        audienceResponse.setLeaveHistoryBuilder(new ArrayList<>(Arrays.asList(audienceResponse.getLeave_history().split("\\s*,\\s*"))));

                    if (!audienceMap.containsKey(audienceResponse.getInstitute_user_id())) {
                        audienceMap.put(audienceResponse.getInstitute_user_id(), audienceResponse);
                    }
                }
                fillAudienceListOnSubject(audienceMap);
            }

            @Override
            public void onFailure(Call<AttendanceSyncData> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Loads a past session's statuses from the server: status 3 becomes L and marks the student on
     * leave, 2 becomes A, anything else P, keyed by student id in the shared map. The adapter is
     * then given the server's info list itself, not local students. With no connection it returns
     * and the list stays empty.
     */
    private synchronized void callViewAttendance(String classId, String subjectId, String date) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();
        HashMap<String, String> mParameterMapEvent = new HashMap<>();
        mParameterMapEvent.put("user_id", SharedPreferenceUtil.getString("user_id", ""));
        mParameterMapEvent.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
        mParameterMapEvent.put("date", date);
        mParameterMapEvent.put("class_ids", classId);
        mParameterMapEvent.put("subject_id", subjectId);

        Logger.i(TAG, "callAttendanceView: parametersMap :: " + mParameterMapEvent.toString());

        Call<AttendanceSyncData> call = ApiController.getAPIInterface().callAttendanceView(mParameterMapEvent);
        call.enqueue(new Callback<AttendanceSyncData>() {
            @Override
            public void onResponse(final Call<AttendanceSyncData> call, final Response<AttendanceSyncData> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }
                AttendanceSyncData attendanceSyncData = response.body();
                List<AudienceResponse> audienceResponseList = attendanceSyncData.getInfo();

                for (int i = 0; i < audienceResponseList.size(); i++) {
                    if (audienceResponseList.get(i).getStatus() == 3) {
                        audienceResponseList.get(i).setUserOnLeave(1);
                        changeStudentAttendanceStatus.put(audienceResponseList.get(i).getId(), AttendanceStatus.L.name());
                    } else if (audienceResponseList.get(i).getStatus() == 2) {
                        audienceResponseList.get(i).setUserOnLeave(0);
                        changeStudentAttendanceStatus.put(audienceResponseList.get(i).getId(), AttendanceStatus.A.name());
                    } else {
                        audienceResponseList.get(i).setUserOnLeave(0);
                        changeStudentAttendanceStatus.put(audienceResponseList.get(i).getId(), AttendanceStatus.P.name());
                    }
                }

                attendanceStudentAdapter.setAttendanceStatus(changeStudentAttendanceStatus);
                attendanceStudentAdapter.setAllData(attendanceSyncData.getInfo());
            }

            @Override
            public void onFailure(Call<AttendanceSyncData> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * The attachment screen receives the caption and every attachment so far; its answer comes
     * back in onActivityResult.
     */
    private void openAttachment() {
        Intent mIntent = new Intent(this, AttendanceAttachmentActivity.class);
        mIntent.putExtra("caption", strCaption);
        mIntent.putExtra("documentData", uploadFileArray.toString());
        startActivityForResult(mIntent, REQUEST_CODE_ATTACHMENT);
    }

    /**
     * Shows the student's, first parent's and second parent's numbers, each only when present, and
     * the empty message when none is. Tapping a number calls it through makeACall.
     */
    private void displayInquiryCallNo(AudienceResponse audienceResponse) {
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);

        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
        TextView txtStudent = sheetView.findViewById(R.id.tv_student_no);
        TextView txtParent = sheetView.findViewById(R.id.tv_parent_no);
        TextView txtInquiry = sheetView.findViewById(R.id.tv_empty_view);
        TextView txtParent2 = sheetView.findViewById(R.id.txtNotAvailable1);
        TextView txtParentNo2 = sheetView.findViewById(R.id.tv_parent_no2);

        boolean isInitialize = false;

        if (audienceResponse != null) {
            if (audienceResponse.getMobile() != null && !audienceResponse.getMobile().equalsIgnoreCase("")) {
                txtStudent.setText("Student : " + audienceResponse.getMobile());
                txtStudent.setVisibility(View.VISIBLE);
                isInitialize = true;
            } else {
                txtStudent.setVisibility(View.GONE);
            }

            if (audienceResponse.getParent1_number() != null && !audienceResponse.getParent1_number().equalsIgnoreCase("")) {
                txtParent.setText("Parent1 : " + audienceResponse.getParent1_number());
                txtParent.setVisibility(View.VISIBLE);
                isInitialize = true;
            } else {
                txtParent.setVisibility(View.GONE);
            }

            if (audienceResponse.getParent2_number() != null && !audienceResponse.getParent2_number().equalsIgnoreCase("")) {
                txtParentNo2.setText("Parent2 : " + audienceResponse.getParent2_number());
                txtParentNo2.setVisibility(View.VISIBLE);
                isInitialize = true;
            } else {
                txtParentNo2.setVisibility(View.GONE);
            }
        }

        Logger.i(TAG, "displayInquiryCallNo: " + isInitialize);

        if (!isInitialize) {
            txtInquiry.setVisibility(View.VISIBLE);
        }

        txtStudent.setOnClickListener(view -> makeACall(audienceResponse.getMobile()));
        txtParent.setOnClickListener(view -> makeACall(audienceResponse.getParent1_number()));
        txtParentNo2.setOnClickListener(view -> makeACall(audienceResponse.getParent2_number()));

        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Places the call directly with ACTION_CALL; on API 23 and later it returns silently when
     * CALL_PHONE is not granted.
     */
    private void makeACall(String callNo) {
        String uri = "tel:" + callNo;
        Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mContext.startActivity(mIntent);
    }

    /**
     * Without CALL_PHONE it requests the permission and shows nothing; with it the number sheet
     * opens.
     */
    public void getCallPermission(AudienceResponse audienceResponse) {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
            }
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_PERMISSION_FRAGMENT);
        } else {
            displayInquiryCallNo(audienceResponse);
        }
    }

    /**
     * Gate before loading students. Offline, the server check is skipped and the sync dialog
     * decides. Online, the server reports for the class tag and date whether attendance is
     * allowed: status 0 with isAllow 0 shows the reason and clears the date, status 0 otherwise
     * goes on to the sync dialog, and a status that checkJwtTokenStatus accepts refreshes the
     * token and retries with the same date. Any other status only hides the progress.
     */
    private void callWebServiceCheckLeaves(String date) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            showSyncDataDialog();
            return;
        }
        showProgressDialog();
        Call<LeaveStatus> call = ApiController.getAPIInterface().checkLeaveStatusForAttendance(CommonUtils.GetData.getInstituteId(), viewBinding.tvClass.getTag() + "", date);
        call.enqueue(new Callback<LeaveStatus>() {
            @Override
            public void onResponse(final Call<LeaveStatus> call, final Response<LeaveStatus> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                LeaveStatus leaveStatus = response.body();
                if (leaveStatus.getStatus() == 0) {
                    if (leaveStatus.getData().getIsAllow() == 0) {
                        // Not allowed
                        showAlertDialogLeaveDetails(date, leaveStatus.getData().getHolidayMsg());
                    } else {
                        // Allowed
                        showSyncDataDialog();
                    }
                } else {
                    if (Constant.checkJwtTokenStatus(leaveStatus.getStatus())) {
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceCheckLeaves(date), leaveStatus.getStatus());
                    }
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
     * Builds a search prompt on the view with the given id and clears the prompt and builder once
     * it is dismissed or finished. The prompt is created only when none exists, and show is called
     * on the builder.
     */
    private void showTooltipForTime(int ttvId) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(ttvId);
            toolTipPromptBuilder.setPrimaryText("Search");
            toolTipPromptBuilder.setSecondaryText("search any particular student by name..");
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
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
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * First tooltip of the chain: sort by, then select all, then the call icon and the leave
     * history label on the first row, each started from the previous one's dismissal.
     */
    private void showTooltipForSortBy() {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(viewBinding.cvSortBy);
            toolTipPromptBuilder.setPrimaryText("Sort by");
            toolTipPromptBuilder.setSecondaryText("Sort students by Name or Roll number ");
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        showTooltipForSelectAll();
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Second step, on the quick action card; its dismissal starts the row tooltips.
     */
    private void showTooltipForSelectAll() {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(viewBinding.cvAttendanceStatusQuickAction);
            toolTipPromptBuilder.setPrimaryText("Select All");
            toolTipPromptBuilder.setSecondaryText("You can change status in bulk for all students by tapping here. Ex. Select all ABSENT and then you can proceed by tapping on each student who are present.");
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        showTooltipForAbsentNoCard();
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Waits for the list to lay out a first row before pointing at it. The listener is never
     * removed, so it runs on every layout, and isCalled lets only one pass build a prompt. The
     * first prompt targets the call icon; dismissing it sets isCallView to 1 and isCalled back to
     * true and registers another listener, so the next layout builds the leave history prompt,
     * which sets isCallView to 2. That prompt's dismissal leaves isCalled false, which ends the
     * chain.
     */
    private void showTooltipForAbsentNoCard() {
        viewBinding.rvStudentList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewBinding.rvStudentList.getAdapter().getItemCount() > 0 && isCalled && viewBinding.rvStudentList.getLayoutManager().findViewByPosition(0) != null) {
                    Logger.i(TAG, "showTooltip: called ############## ");
                    toolTipPromptBuilder = null;
                    if (toolTipPromptBuilder == null) {
                    isCalled = false;
                    toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
                    if (isCallView == 0) {
                        toolTipPromptBuilder.setTarget(viewBinding.rvStudentList.getLayoutManager().findViewByPosition(0).findViewById(R.id.ivCall));
                        toolTipPromptBuilder.setPrimaryText("Call");
                        toolTipPromptBuilder.setSecondaryText("You can call student or parents by tapping here..");
                    } else {
                        isCallView = 2;
                        toolTipPromptBuilder.setTarget(viewBinding.rvStudentList.getLayoutManager().findViewByPosition(0).findViewById(R.id.lblLeaveHistory));
                        toolTipPromptBuilder.setPrimaryText("Leave history");
                        toolTipPromptBuilder.setSecondaryText("This will show you previous 5 attendance history to get you more idea about each students' presence.");
                        toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
                    }
                    toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                    toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FINISHED) {
                                if (toolTipView != null) {
                                    toolTipView.dismiss();
                                    toolTipView.finish();
                                    toolTipView = null;
                                    Logger.i(TAG, "onPause: toolTip sets NULL");
                                }
                                if (isCallView == 0) {
                                    isCallView = 1;
                                    isCalled = true;
                                    showTooltipForAbsentNoCard();
                                }
                                if (toolTipPromptBuilder != null) {
                                    toolTipPromptBuilder = null;
                                    Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                                }
                            }
                        }
                    });
                    if (toolTipView == null)
                        toolTipView = toolTipPromptBuilder.create();
                    toolTipPromptBuilder.show();
                }
                }
            }
        });
    }

    /**
     * Explains that attendance cannot be taken on that date, using the server's message and the
     * yyyy-MM-dd date; OK clears the date, so submit fails its date check until another date is
     * chosen.
     */
    private void showAlertDialogLeaveDetails(String date, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.alert))
                .setMessage("Due to the " + message + " on the " + date + ", you will not be able to submit the attendance.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {dialog.dismiss(); clearDate();})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Shown by fillSubjectList when subject entry is disabled but the class has rights; the
     * class-wise entry is then chosen for the user.
     */
    private void showAlertDialogSubjectAuthorization() {
        new AlertDialog.Builder(mContext)
                .setTitle(getString(R.string.alert))
                .setMessage("You do not have rights to fill up subject wise attendance. Kindly choose \"Class wise Attendance\" option.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> { dialog.dismiss();})
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }


    /**
     * Reply to the balance request from the submit tap; the summary opens for
     * api_sms_email_balance whatever isSuccess and message say, and other api types are ignored.
     */
    @Override
    public void onResponse(Object response, WebServices.ApiType apiType, boolean isSuccess, String message) {
        if (apiType == WebServices.ApiType.api_sms_email_balance) {
            displaySubmitBottomSheetDialog();
        }
    }
}
