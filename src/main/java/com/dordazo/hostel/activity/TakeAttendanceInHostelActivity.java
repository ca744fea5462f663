/*
 * Runs the screen where hostel attendance is taken for one floor, wing, date and attendance type,
 * all read from the launching intent's extras. Setup wires the click listeners and a search
 * toolbar, then fetches the saved attendance for that selection. The response fills the student
 * list and a shared map from institute user id to a status letter (P, A or L). The adapter and the
 * quick-action sheet both read and rewrite that map. Submission turns the adapter's map into
 * numeric codes and posts it, and both network calls rerun themselves after the shared manager
 * refreshes an expired JWT.
 */
package com.dordazo.hostel.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityTakeAttendanceInHostelBinding;
import com.dordazo.hostel.adapter.AttendanceHostelStudentAdapter;
import com.dordazo.hostel.adapter.HostelAttendanceStatusAdapter;
import com.dordazo.hostel.adapter.HostelSortByAdapter;
import com.dordazo.hostel.adapter.adapterInterface.HostelAttendanceListener;
import com.dordazo.hostel.adapter.adapterInterface.HostelCommonListener;
import com.dordazo.hostel.common.HostelAttendanceStatus;
import com.dordazo.hostel.model.HostelAttendanceHistoryModel;
import com.dordazo.hostel.model.HostelAttendanceStatusModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeAttendanceInHostelActivity extends ParentAppCompatActivity implements View.OnClickListener, HostelAttendanceListener {

    private static final String TAG = TakeAttendanceInHostelActivity.class.getSimpleName();
    /**
     * Created once in initView and used for the whole screen; submission reads its attendance map,
     * so it must exist before the submit card is tapped.
     */
    private AttendanceHostelStudentAdapter attendanceStudentAdapter;
    private HostelAttendanceStatusAdapter attendanceStatusAdapter;
    private HostelSortByAdapter sortByAdapter;
    private ArrayList<OfflineAudienceResponse> offlineAudienceResponses = new ArrayList<>();
    /**
     * Holds the three quick-action choices shown in the status bottom sheet; fillAttendanceStatus
     * rebuilds it.
     */
    private ArrayList<HostelAttendanceStatusModel> statusModelArrayList = new ArrayList<>();
    /**
     * Sort labels shown in the sort bottom sheet; the chosen label string is passed unchanged to
     * the adapter's sortByName.
     */
    private ArrayList<String> sortByStrings = new ArrayList<>();
    /**
     * Passed to the adapter at construction. Each non-empty history response clears and refills
     * this same list in place and then notifies the adapter.
     */
    private ArrayList<HostelAttendanceHistoryModel.DataBean> audienceResponseArrayList = new ArrayList<>();

    /**
     * Stays 0 when the stored institute_id is empty, because parsing is skipped in that case.
     */
    private int currentInstitute;
    private int currentDepartment;
    /**
     * Maps institute user id to a status letter. It is filled from the history response, rewritten
     * wholesale by the quick action, and handed to the adapter through setAttendanceStatus after
     * each change.
     */
    private HashMap<Integer, String> changeStudentAttendanceStatus = new HashMap<>();
    /**
     * Filled from the intent extras in initView. The history fetch sends floor, date and type;
     * submission also sends hostel and wing. The floor id is the string form of an int extra, so
     * it is "0" when the extra is absent.
     */
    String selectedfloorId, selectedDate, attendanceType, wingId;
    /**
     * Request code sent with the CALL_PHONE permission request in getCallPermission.
     */
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 29;

    private ActivityTakeAttendanceInHostelBinding viewBinding;
    /**
     * Created as a GridLayoutManager and stored as the base type; changeRecyclerViewType casts it
     * back to change the span count, so it must stay a GridLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * onActivityResult matches this code before reading attachment extras.
     */
    private static final int REQUEST_CODE_ATTACHMENT = 9001;
    private static final int REQUEST_CODE_ATTENDANCE_HISTORY = 534;

    /**
     * Both arrays receive the same items parsed from the "sendData" extra, and they keep
     * accumulating across attachment results.
     */
    private JSONArray uploadFileArray = new JSONArray();
    private JSONArray sendFileArray = new JSONArray();

    /**
     * Caption taken from the "content" extra of the last attachment result.
     */
    private String strCaption = "";
    String hostelId = "";
    /**
     * Null until setSearchToolbar finds the view; the pre-Lollipop show and hide paths toggle its
     * visibility directly.
     */
    private Toolbar searchToolbar = null;
    SearchView searchView = null;
    /**
     * The search menu item whose collapse listener hides the search toolbar again.
     */
    private MenuItem itemSearch;
    private Menu searchMenu;

    /**
     * The binding must be set before initView, because every step there reaches views through
     * viewBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_take_attendance_in_hostel);
        initView();
    }


    @Override
    public void onClick(View view) {
        // Ids that performListener also registers but that have no case here (wing, attendance
        // type, floor, date) fall through and do nothing.
        switch (view.getId()) {
            case R.id.cvHostelListGrid:
                changeRecyclerViewType();
                break;

            case R.id.ivBack:
                finish();
                break;

            case R.id.cvSubmitHostelAttendance:
                callWebServiceSubmitAttendance();
                break;

            case R.id.cvHostelAttendanceStatusQuickAction:
                displayAttendanceStatusBottomSheetDialog();
                break;

        }
    }

    /**
     * Builds the payload from the adapter's map before checking connectivity. When offline it
     * returns silently, without a message or progress dialog. Example: the map {101:"P", 102:"L"}
     * gives the entries "[101,1]" and "[102,3]". ArrayList.toString then joins them as "[[101,1],
     * [102,3]]", in HashMap iteration order.
     */
    private void callWebServiceSubmitAttendance() {
        HashMap<Integer, String> attendanceMap = Objects.requireNonNull(attendanceStudentAdapter).getAttendanceMap();
        Iterator hmIterator = attendanceMap.entrySet().iterator();
        int status;
        ArrayList studentArray = new ArrayList();
        while (hmIterator.hasNext()) {
            HashMap.Entry mapElement = (HashMap.Entry) hmIterator.next();
            // The comparisons ignore case. Anything other than L or A, including P, is sent as 1.
            if (((String) mapElement.getValue()).equalsIgnoreCase(HostelAttendanceStatus.L.name())) {
                status = 3;
            } else if (((String) mapElement.getValue()).equalsIgnoreCase(HostelAttendanceStatus.A.name())) {
                status = 2;
            } else {
                status = 1;
            }

            studentArray.add("[" + mapElement.getKey() + "," + status + "]");
        }

        // The progress dialog is shown only on the online path, so every path that follows must
        // hide it.
        if (CommonUtil.isInternetAvailabel(mContext)) {
            showProgressDialog();
        } else return;

        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        params.put("floor_id", selectedfloorId);
        params.put("attendance_type", attendanceType);
        params.put("wing_id", wingId);
        params.put("date", selectedDate);
        params.put("attendance_data", studentArray.toString());

        Logger.i(TAG, "params of callWebServiceSubmitAttendance: " + params);

        // Runs asynchronously through Retrofit. On a successful retry after a token refresh, this
        // method is called again from the start and rebuilds the payload from the adapter's
        // current map.
        ApiController.getAPIInterface().getUpdateAttendance(params).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(@NonNull Call<GenericAPIResponse> call, @NonNull Response<GenericAPIResponse> response) {
                hideProgressDialog();
                // An empty body only hides the dialog; nothing is shown to the user.
                if (response.body() == null) {
                    return;
                }

                GenericAPIResponse genericAPIResponse = response.body();
                // Status 1 means the save succeeded.
                if (genericAPIResponse.getStatus() == 1) {
                    // Success case
                    Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    // A caller that launched this screen through callActivity with a request code
                    // other than -1 receives RESULT_OK after the finish.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (Constant.checkJwtTokenStatus(genericAPIResponse.getStatus())) {
                    // JWT token issue occurred --> Refresh the latest token
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSubmitAttendance(), genericAPIResponse.getStatus());
                } else {
                    // Something went wrong
                    Toast.makeText(mContext, genericAPIResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GenericAPIResponse> call, @NonNull Throwable t) {
                // The dialog is hidden before failure handling, so it never stays on screen after
                // a network error.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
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

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, matched or not. For the search item, the search toolbar is
        // revealed first (animated on Lollipop and later, a plain visibility change before it).
        // The action view is then expanded so the SearchView gets the input.
        switch (item.getItemId()) {
            case R.id.action_search_1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, true);
                } else {
                    searchToolbar.setVisibility(View.VISIBLE);
                }

                itemSearch.expandActionView();
                break;
        }

        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ATTACHMENT) {
            if (data != null && data.hasExtra("data") && data.getStringExtra("data") != null) {
                try {
                    String uploadData = data.getStringExtra("data");
                    String sendData = data.getStringExtra("sendData");
                    Logger.i(TAG, "onActivityResult: uploadData >> " + uploadData);
                    Logger.i(TAG, "onActivityResult: sendData >> " + sendData);
                    strCaption = data.getStringExtra("content");


                    // Parsing the whole string before the loop means a malformed "sendData" throws
                    // here and leaves both arrays unchanged.
                    JSONArray uploadArray = new JSONArray(sendData);
                    for (int i = 0; i < uploadArray.length(); i++) {
                        uploadFileArray.put(uploadArray.get(i));
                        sendFileArray.put(uploadArray.get(i));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCall(Object object) {
        if (object instanceof HostelAttendanceHistoryModel.DataBean) {

            HostelAttendanceHistoryModel.DataBean dataBean = (HostelAttendanceHistoryModel.DataBean) object;

            getCallPermission(dataBean);
        }

    }

    /**
     * Position of the collapsing app bar, as tracked by the offset listener in performListener.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Order matters here. Listeners and the search toolbar come first. The adapter and
     * RecyclerView are set up next, then the selection fields are read from the extras. The
     * history fetch runs last, so the adapter, map and query fields all exist before its response
     * arrives. getExtras returns null if the screen is launched without extras, and the reads
     * below would then throw.
     */
    private void initView() {

        performListener();
        setSearchToolbar();
        String institute_id = SharedPreferenceUtil.getString("institute_id", "");
        // The empty check keeps Integer.valueOf from parsing "", which would throw
        // NumberFormatException.
        if (!institute_id.equalsIgnoreCase("")) {
            currentInstitute = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        }
        String currentYear = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        currentDepartment = SharedPreferenceUtil.getInt("selected_dept_id", 0);
        Logger.i(TAG, "currentInstitute: " + currentInstitute + " , currentYear : " + currentYear + ", currentDepartment : " + currentDepartment);
        // View type 0 matches the single-column span set on the layout manager below.
        attendanceStudentAdapter = new AttendanceHostelStudentAdapter(mActivity, 0, audienceResponseArrayList, this);
        layoutManager = new GridLayoutManager(mActivity, 1);
        // Scrolling down (dy > 0) hides the search card and scrolling up shows it again; dy of 0
        // leaves it as it is.
        viewBinding.rvHostelStudentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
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

        viewBinding.rvHostelStudentList.setLayoutManager(layoutManager);
        viewBinding.rvHostelStudentList.setNestedScrollingEnabled(true);
        // The same map object is refilled later by the history response and passed in again there.
        attendanceStudentAdapter.setAttendanceStatus(changeStudentAttendanceStatus);
        // Stretches item change animations to 700 ms. requireNonNull throws if the RecyclerView
        // has no item animator.
        Objects.requireNonNull(viewBinding.rvHostelStudentList.getItemAnimator()).setChangeDuration(700);
        viewBinding.rvHostelStudentList.setAdapter(attendanceStudentAdapter);
        Bundle bundle = getIntent().getExtras();
        attendanceType = bundle.getString("attendanceId");
        selectedfloorId = String.valueOf(bundle.getInt("floor", 0));
        selectedDate = bundle.getString("selecteddate");
        wingId = bundle.getString("wingId");
        hostelId = bundle.getString("hostelId");
        String wingName = bundle.getString("wingName");
        String attedanceTypeName = bundle.getString("attendanceTypeName");
        String floorName = bundle.getString("floorName");
        // "date" is only display text; "selecteddate" is the value sent to the API.
        String date = bundle.getString("date");
        viewBinding.tvWing.setText(wingName);
        viewBinding.tvAttendanceType.setText(attedanceTypeName);
        viewBinding.tvFloor.setText(floorName);
        viewBinding.tvSelectedDate.setText(date);
        fillAttendanceStatus();
        // Called last, because its callback writes into the adapter, list and map prepared above.
        callWebServiceOfHistoryHostel();
    }

    /**
     * If the searchtoolbar view is missing, this logs and leaves searchMenu and itemSearch null.
     * initSearchView is called only inside the found branch because it reads searchMenu.
     */
    public void setSearchToolbar() {

        searchToolbar = (Toolbar) findViewById(R.id.searchtoolbar);

        if (searchToolbar != null) {

            searchToolbar.inflateMenu(R.menu.menu_search);
            searchMenu = searchToolbar.getMenu();

            // The navigation icon runs the reveal in reverse (last argument false) or hides the
            // toolbar before Lollipop.
            searchToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        searchToolbar.setVisibility(View.GONE);
                    }
                }
            });

            itemSearch = searchMenu.findItem(R.id.action_filter_search);

            // Expanding is always allowed. Collapsing the search view also hides the toolbar, so
            // closing search and pressing navigation end in the same state.
            MenuItemCompat.setOnActionExpandListener(itemSearch, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CommonUtils.circleReveal(mActivity, findViewById(R.id.searchtoolbar), 1, true, false);
                    } else {
                        searchToolbar.setVisibility(View.GONE);
                    }
                    return true;
                }
            });

            initSearchView();

        } else {
            Logger.d("toolbar", "setSearchToolbar: NULL");
        }
    }

    /**
     * Styles the SearchView and routes its text into the adapter's filter. It needs searchMenu to
     * be set already.
     */
    public void initSearchView() {

        MenuItem searchItem = searchMenu.findItem(R.id.action_filter_search);
        searchView = (SearchView) searchItem.getActionView();

        // Disable the submit button of the search view
        searchView.setSubmitButtonEnabled(false);
        // Change search close button image
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_black_24dp);

        // Set hint and the text colors
        EditText txtSearch = ((EditText) searchView.findViewById(R.id.search_src_text));
        txtSearch.setHint("Search..");
        txtSearch.setHintTextColor(ContextCompat.getColor(this,R.color.light_gray));
        txtSearch.setTextColor(ContextCompat.getColor(this, R.color.black));

        // set the cursor
        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        // Sets TextView's private cursor drawable field through reflection. Any failure is only
        // printed, and the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchTextView, R.drawable.search_cursor);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Observable.create registers the query listener when subscribed. Every text change and
        // every submit emits the current text, and submit also clears focus. Returning false
        // leaves the SearchView's default handling in place.
        Observable<String> stringObservable = Observable.create(emitter -> searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                emitter.onNext(query);
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                emitter.onNext(newText);
                return false;
            }
        }));

        // Each emission filters the adapter at once, with no debounce, on the thread that
        // delivered the text event.
        stringObservable.subscribe(search -> {
            if (attendanceStudentAdapter != null) {
                attendanceStudentAdapter.getFilter().filter(search);
            }
            Logger.i(TAG, "@@@Search Result : " + search);
        });

    }

    /**
     * Clearing first keeps repeated calls from duplicating entries. The status names are the enum
     * names, which are the same letters the map and submission compare.
     */
    private void fillAttendanceStatus() {
        statusModelArrayList.clear();
        HostelAttendanceStatusModel model = new HostelAttendanceStatusModel();
        model.setTitle("All Present");
        model.setStatusName(HostelAttendanceStatus.P.name());
        model.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_green));
        statusModelArrayList.add(model);

        model = new HostelAttendanceStatusModel();
        model.setTitle("All Absent");
        model.setStatusName(HostelAttendanceStatus.A.name());
        model.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_red));
        statusModelArrayList.add(model);

        model = new HostelAttendanceStatusModel();
        model.setTitle("All Leave");
        model.setStatusName(HostelAttendanceStatus.L.name());
        model.setStatusColor(ContextCompat.getColor(mActivity, R.color.attendance_yellow));
        statusModelArrayList.add(model);
    }

    /**
     * Cleared first so repeated calls do not duplicate the labels.
     */
    private void fillSortByList() {
        sortByStrings.clear();
        sortByStrings.add("Name");
        sortByStrings.add("Roll No");
        sortByStrings.add("Absent");
        sortByStrings.add("Present");
    }

    /**
     * Registers this activity as the click handler for the cards, then tracks the app bar state
     * from its scroll offset.
     */
    private void performListener() {

        viewBinding.cvSelectWing.setOnClickListener(this);
        viewBinding.cvSelectAttendanceType.setOnClickListener(this);
        viewBinding.cvSelectFloor.setOnClickListener(this);
        viewBinding.cvHostelListGrid.setOnClickListener(this);
        viewBinding.cvHostelAttendanceStatusQuickAction.setOnClickListener(this);
        viewBinding.cvSelectDate.setOnClickListener(this);
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.cvSubmitHostelAttendance.setOnClickListener(this);

        viewBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private TakeAttendanceInHostelActivity.State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The state is written only when it changes. An offset of 0 is expanded, and an
                // absolute offset at or past the total scroll range is collapsed. Example: with a
                // range of 200, an offset of -200 is COLLAPSED and -50 is IDLE.
                if (verticalOffset == 0) {
                    if (state != TakeAttendanceInHostelActivity.State.EXPANDED) {
                        state = TakeAttendanceInHostelActivity.State.EXPANDED;
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (state != TakeAttendanceInHostelActivity.State.COLLAPSED) {
                        state = TakeAttendanceInHostelActivity.State.COLLAPSED;
                    }
                } else {
                    if (state != TakeAttendanceInHostelActivity.State.IDLE) {
                        state = TakeAttendanceInHostelActivity.State.IDLE;
                    }
                }
            }
        });
    }

    // View type 0 shows the students as a list, 1 as a grid
    private void changeRecyclerViewType() {
        // Toggles between the two layouts by flipping the adapter's view type and the span count
        // together. Example: from type 0 the span becomes 3 and the type becomes 1. The icon
        // animation starts only if the drawable could be created.
        if (attendanceStudentAdapter != null) {
            if (attendanceStudentAdapter.getViewType() == 0) {
                AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_grid_to_list);
                viewBinding.ivGridList.setImageDrawable(animatedVectorDrawableCompat);
                if (animatedVectorDrawableCompat != null) {
                    animatedVectorDrawableCompat.start();
                }
                ((GridLayoutManager) layoutManager).setSpanCount(3);
                attendanceStudentAdapter.setViewType(1);
            } else {
                AnimatedVectorDrawableCompat animatedVectorDrawableCompat = AnimatedVectorDrawableCompat.create(mActivity, R.drawable.avd_list_to_grid);
                viewBinding.ivGridList.setImageDrawable(animatedVectorDrawableCompat);

                if (animatedVectorDrawableCompat != null) {
                    animatedVectorDrawableCompat.start();
                }
                ((GridLayoutManager) layoutManager).setSpanCount(1);
                attendanceStudentAdapter.setViewType(0);
            }
        }
    }

    /**
     * Builds a new dialog and adapter on each call. Choosing any row dismisses the sheet, but only
     * a String choice sorts the student list.
     */
    private void displaySortByBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams") View parentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = parentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvList = parentView.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText("Sort By");
        sortByAdapter = new HostelSortByAdapter(sortByStrings);
        sortByAdapter.setSortByListener(new HostelCommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof String) {
                    if (attendanceStudentAdapter != null)
                        attendanceStudentAdapter.sortByName((String) object);
                }
                bottomSheetDialog.dismiss();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(sortByAdapter);
        bottomSheetDialog.setContentView(parentView);
        bottomSheetDialog.show();
    }

    /**
     * Picking a status updates the header card. It then overwrites the value of every entry
     * already in the shared map with that status. Only students already in the map from the
     * history response change. Example: {101:P, 102:A} with "All Leave" becomes {101:L, 102:L}.
     */
    private void displayAttendanceStatusBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams") View parentView = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvBottomSheetTitle = parentView.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvList = parentView.findViewById(R.id.rvBottomSheetList);
        tvBottomSheetTitle.setText("Quick Action");
        attendanceStatusAdapter = new HostelAttendanceStatusAdapter(statusModelArrayList);
        attendanceStatusAdapter.setAttendanceStatusListener(new HostelCommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof HostelAttendanceStatusModel) {
                    HostelAttendanceStatusModel statusModel = (HostelAttendanceStatusModel) object;
                    viewBinding.tvAttendanceTitle.setText(statusModel.getTitle());
                    viewBinding.cvAttendanceStatus.setCardBackgroundColor(statusModel.getStatusColor());
                    viewBinding.tvAttendanceStatus.setText(statusModel.getStatusName());

                    if (attendanceStudentAdapter != null) {
                        Iterator hmIterator = changeStudentAttendanceStatus.entrySet().iterator();

                        while (hmIterator.hasNext()) {
                            HashMap.Entry mapElement = (HashMap.Entry) hmIterator.next();
                            int key = (int) mapElement.getKey();
                            String status = (String) mapElement.getValue();

                            // put on an existing key replaces its value without changing the map's
                            // structure, so the iterator stays valid during the loop.
                            changeStudentAttendanceStatus.put(key, statusModel.getStatusName());
                        }
                        // The whole list is redrawn, because every row's status may have changed.
                        attendanceStudentAdapter.setAttendanceStatus(changeStudentAttendanceStatus);
                        attendanceStudentAdapter.notifyDataSetChanged();
                    }
                }
                bottomSheetDialog.dismiss();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(attendanceStatusAdapter);
        bottomSheetDialog.setContentView(parentView);
        bottomSheetDialog.show();
    }

    /**
     * A requestCode of -1 starts the screen with no result. Any other value starts it for a
     * result, which then receives RESULT_OK after a successful submit.
     */
    public static void callActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent;
        if (requestCode != -1) {
            intent = new Intent(activity, TakeAttendanceInHostelActivity.class);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            intent = new Intent(activity, TakeAttendanceInHostelActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    // Web service call for the attendance history of the selected floor, date and type
    private void callWebServiceOfHistoryHostel() {

        // Offline, it returns silently and leaves the list and the empty view as they were.
        if (CommonUtil.isInternetAvailabel(mContext)) {
            showProgressDialog();

        } else return;

        // The query uses only floor, date and attendance type, not hostel or wing.
        ApiController.getAPIInterface().getHostelAttendanceHistory(selectedfloorId, selectedDate, attendanceType)
                .enqueue(new Callback<HostelAttendanceHistoryModel>() {
                    @Override
                    public void onResponse(@NonNull Call<HostelAttendanceHistoryModel> call, @NonNull Response<HostelAttendanceHistoryModel> response) {
                        hideProgressDialog();

                        if (response.body() == null) {
                            return;
                        }
                        HostelAttendanceHistoryModel audienceResponse = response.body();
                        if (audienceResponse.getStatus() == 1) {
                            // An empty data list shows the empty view but does not clear rows
                            // already in the list.
                            if (audienceResponse.getData().size() > 0) {
                                audienceResponseArrayList.clear();
                                audienceResponseArrayList.addAll(audienceResponse.getData());
                                // The adapter is set again before notifying, so the RecyclerView
                                // rebinds from the refilled list.
                                viewBinding.rvHostelStudentList.setAdapter(attendanceStudentAdapter);
                                attendanceStudentAdapter.notifyDataSetChanged();

                                // Turns numeric codes back into letters: 3 becomes L, 2 becomes A,
                                // and anything else becomes P, the reverse of the submission
                                // mapping. Example: status 2 for user 55 puts (55, "A"). Indexing
                                // the response data by the list size works because the list was
                                // just copied from that data.
                                for (int i = 0; i < audienceResponseArrayList.size(); i++) {
                                    if (audienceResponse.getData().get(i).getStatus() == 3) {
                                        changeStudentAttendanceStatus.put(audienceResponse.getData().get(i).getInstitute_user_id(), HostelAttendanceStatus.L.name());

                                    } else if (audienceResponse.getData().get(i).getStatus() == 2)
                                        changeStudentAttendanceStatus.put(audienceResponse.getData().get(i).getInstitute_user_id(), HostelAttendanceStatus.A.name());
                                    else
                                        changeStudentAttendanceStatus.put(audienceResponse.getData().get(i).getInstitute_user_id(), HostelAttendanceStatus.P.name());

                                }

                                // The map and full data are handed over after the rows are
                                // refilled, so the adapter has both the statuses and the
                                // unfiltered data.
                                attendanceStudentAdapter.setAttendanceStatus(changeStudentAttendanceStatus);
                                attendanceStudentAdapter.setAllData(audienceResponse.getData());

                                viewBinding.rlEmptyView.setVisibility(View.GONE);  // hide empty view
                            } else {
                                viewBinding.rlEmptyView.setVisibility(View.VISIBLE);  // show empty view if no students
                            }

                        } else if (Constant.checkJwtTokenStatus(audienceResponse.getStatus())) {
                            // JWT token issue occurred --> Refresh the latest token
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceOfHistoryHostel(), audienceResponse.getStatus());
                        } else {
                            // Any other status shows the server's message.
                            CommonUtils.showToast(audienceResponse.getMessage());

                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<HostelAttendanceHistoryModel> call, @NonNull Throwable t) {
                        hideProgressDialog();
                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    /**
     * Each parent row is shown only when its number is non-null and not empty. The "not available"
     * text shows only when both numbers are missing. Example: parent 1 set and parent 2 empty
     * shows just the first row.
     */
    private void displayInquiryCallNo(HostelAttendanceHistoryModel.DataBean dataBean) {
        TextView txtStudentNo, txtParent1No, txtParent2No, txtNotAvailable, txtNotAvailable1;

        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        @SuppressLint("InflateParams") View view = mActivity.getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);

        txtStudentNo = view.findViewById(R.id.tv_student_no);
        txtParent1No = view.findViewById(R.id.tv_parent_no);
        txtNotAvailable = view.findViewById(R.id.tv_empty_view);
        txtNotAvailable1 = view.findViewById(R.id.txtNotAvailable1);
        txtParent2No = view.findViewById(R.id.tv_parent_no2);

        if (dataBean != null) {
            if (dataBean.getParent1_number() != null && !dataBean.getParent1_number().equalsIgnoreCase("")) {
                txtParent1No.setText("Parent : " + dataBean.getParent1_number());
                txtParent1No.setVisibility(View.VISIBLE);
                txtNotAvailable.setVisibility(View.GONE);
            } else {
                txtParent1No.setVisibility(View.GONE);
                txtNotAvailable.setVisibility(View.GONE);
            }
            if (dataBean.getParent2_number() != null && !dataBean.getParent2_number().equalsIgnoreCase("")) {
                txtParent2No.setText("Parent 2 : " + dataBean.getParent2_number());
                txtParent2No.setVisibility(View.VISIBLE);
                txtNotAvailable.setVisibility(View.GONE);
            } else {
                txtParent2No.setVisibility(View.GONE);
                txtNotAvailable.setVisibility(View.GONE);
            }
            if (dataBean.getParent1_number() != null && !dataBean.getParent1_number().equalsIgnoreCase("")
                    && dataBean.getParent2_number() != null && !dataBean.getParent2_number().equalsIgnoreCase("")) {

                txtParent1No.setText("Parent : " + dataBean.getParent1_number());
                txtParent1No.setVisibility(View.VISIBLE);

                txtParent2No.setText("Parent 2 : " + dataBean.getParent2_number());
                txtParent2No.setVisibility(View.VISIBLE);
                txtNotAvailable.setVisibility(View.GONE);
            } else if ((dataBean.getParent1_number() == null || dataBean.getParent1_number().equalsIgnoreCase(""))
                    && (dataBean.getParent2_number() == null || dataBean.getParent2_number().equalsIgnoreCase(""))) {
                // No parent number available
                txtNotAvailable.setVisibility(View.VISIBLE);
            }


        }
        // The tap listeners dial the stored numbers. They are attached to both rows even when a
        // row is hidden.
        txtParent1No.setOnClickListener(v -> {
            makeACall(dataBean.getParent1_number());
        });

        txtParent2No.setOnClickListener(v -> {
            makeACall(dataBean.getParent2_number());
        });
        dialog.setContentView(view);
        dialog.show();

    }


    /**
     * Uses ACTION_CALL, which dials directly. On Android M and later, a missing CALL_PHONE grant
     * returns silently; below M, the permission is granted at install.
     */
    private void makeACall(String callNo) {

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + callNo));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mContext.startActivity(callIntent);
    }

    /**
     * When CALL_PHONE is not granted, both branches only request it, and the number sheet is not
     * shown on that path. onRequestPermissionsResult only calls super, so the student must be
     * reported again after the grant. When the permission is already held, the sheet opens at
     * once.
     */
    public void getCallPermission(HostelAttendanceHistoryModel.DataBean dataBean) {
        Logger.e(TAG, "getCallPermission: ");
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            }
        } else {
            Logger.e(TAG, "permission already granted");
            displayInquiryCallNo(dataBean);
        }
    }
}
