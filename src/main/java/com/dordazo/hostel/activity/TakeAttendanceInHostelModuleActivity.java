/*
 * Records hostel absences per floor for a chosen date, wing and attendance type, and sends them to
 * the server through Retrofit. Startup runs a chain of requests: the wing list loads and selects
 * its first wing, which starts the type list, which selects its first type and starts the floor
 * list that builds the floor cards. Each floor card searches residents through searchtags, and
 * picked residents collect in two parallel lists of names and ids that every card shares.
 * Confirming a card's submit posts those ids for that floor, then clears the lists and reloads
 * floors; changing date, wing or type also clears them. Any response whose status marks an expired
 * token refreshes it and reruns the same request with the same arguments.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityTakeAttendenceInHostelModuleBinding;
import com.dordazo.holidayCalendarModule.decorators.OneDayDecorator;
import com.dordazo.hostel.adapter.HostelAddAbsentUserListAdapter;
import com.dordazo.hostel.adapter.HostelAddSearchUserListAdapter;
import com.dordazo.hostel.adapter.HostelTakeAttendanceAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.common.TakeHostelAttendanceListener;
import com.dordazo.hostel.model.HostelFloorListDataFile;
import com.dordazo.hostel.model.HostelSearchUserModel;
import com.dordazo.hostel.model.HostelTakeAttendanceDataFile;
import com.dordazo.hostel.model.HostelTypeListDataFile;
import com.dordazo.hostel.model.HostelWingListDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class TakeAttendanceInHostelModuleActivity extends ParentAppCompatActivity implements View.OnClickListener, OnDateSelectedListener, TakeHostelAttendanceListener {

    /**
     * Public request code that callers can pass to callActivity when they start this screen for a
     * result.
     */
    public static final int REQUEST_ATTENDANCE_LIST_CODE = 8001;
    private static final String TAG = TakeAttendanceInHostelModuleActivity.class.getName();

    /**
     * Intent extra key under which callActivity stores the launch bundle and
     * initViewOfHostelTakeAttendance reads it back.
     */
    static final String KEY_ATTENDANCE_BUNDLE = "data_bundle";


    /**
     * Set in onCreate and used by every later view access, so no method that touches views may run
     * before onCreate.
     */
    private ActivityTakeAttendenceInHostelModuleBinding byAbsentBinding;

    /**
     * Date sent with floor and save requests, built as year-month-day with no zero padding, so
     * month 3 and day 7 give "-3-7" after the year. Set in init and on each calendar selection.
     */
    private String filterCurrentDate = "";
    /**
     * Selected wing; empty until the wing list arrives and its first entry is taken, later
     * replaced by a choice in the wing bottom sheet. Ids are kept as strings because they go
     * straight into request parameter maps.
     */
    private String hostelWingId = "", hostelWingName = "";
    /**
     * Selected attendance type; empty until the type list arrives, later replaced by a choice in
     * the type bottom sheet.
     */
    private String hostelTypeId = "", hostelTypeName = "";
    /**
     * Hostel from the launch bundle; both stay empty if either bundle key is missing.
     */
    private String hostelId = "", hostelName = "";
    private String strFloorId = "";

    private String searchText = "";

    /**
     * The wing and type lists back the two bottom sheets, and onClick opens a sheet only when its
     * list is non-empty. The floor list backs the card adapter.
     */
    private ArrayList<HostelWingListDataFile.DataBean> hostelWingListData = new ArrayList<>();
    private ArrayList<HostelTypeListDataFile.DataBean> hostelTypeListData = new ArrayList<>();
    private ArrayList<HostelFloorListDataFile.DataBean> hostelFloorListData = new ArrayList<>();
    /**
     * Search results shared by every search adapter that searchtags builds; each non-empty or
     * empty search response replaces its contents.
     */
    private ArrayList<HostelSearchUserModel.DataBean> hostelSearchUserModelArrayList = new ArrayList<>();
    private HostelTakeAttendanceAdapter hostelTakeAttendanceAdapter;
    private CustomClassDepartmentSelectionAdapter mHostelWingAdapter;
    private CustomClassDepartmentSelectionAdapter mHostelTypeAdapter;

    HostelAddSearchUserListAdapter hostelAddSearchUserListAdapter;
    HostelAddAbsentUserListAdapter addAbsentUserListAdapter;

    /**
     * Parallel lists of picked absent names and ids: index i in both refers to the same resident,
     * so every add and removal must touch both at the same index. They are shared by all floor
     * cards until cleared.
     */
    ArrayList<String> tagArray = new ArrayList<>();
    ArrayList<Integer> tagintArray = new ArrayList<>();

    // tooltip variables
    private MaterialTapTargetPrompt toolTipView;
    /**
     * Builder for the prompt being shown; set back to null when a prompt finishes or is dismissed.
     */
    private MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    /**
     * Position of the list item the first prompt targets; it stays 0, so the first floor card is
     * targeted.
     */
    private int itemIndex = 0;
    /**
     * The global layout listener stays registered and fires on every layout pass, so this flag
     * lets it build the first prompt only once per activity instance.
     */
    private boolean isCalled = true;

    // method for jump from any activity to another activity
    public static void callActivity(Activity activity, Bundle bundle, int requestCode) {
        // Any request code other than -1 starts this screen for a result; -1 starts it without
        // one. Both branches attach the same bundle under KEY_ATTENDANCE_BUNDLE.
        if (requestCode != -1) {
            Intent intent = new Intent(activity, TakeAttendanceInHostelModuleActivity.class);
            intent.putExtra(KEY_ATTENDANCE_BUNDLE, bundle);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(activity, TakeAttendanceInHostelModuleActivity.class);
            intent.putExtra(KEY_ATTENDANCE_BUNDLE, bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * The binding must be created before initViewOfHostelTakeAttendance, since that method reads
     * views through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byAbsentBinding = DataBindingUtil.setContentView(this, R.layout.activity_take_attendence_in_hostel_module);
        initViewOfHostelTakeAttendance();
    }

    // method for find view by id,initial variable,performLisner and all other things
    private void initViewOfHostelTakeAttendance() {

        // Listeners go on first. Hostel id and name are taken only when both keys are present, so
        // a bundle with just one of them leaves both empty and the wing request is then sent with
        // an empty hostel id.
        performListener();

        if (getIntent() != null && getIntent().hasExtra(KEY_ATTENDANCE_BUNDLE)) {
            Bundle bundle = getIntent().getBundleExtra(KEY_ATTENDANCE_BUNDLE);
            if (bundle != null) {
                if (bundle.containsKey(Constant.KeyConst.KEY_HOSTEL_ID.name()) && bundle.containsKey(Constant.KeyConst.KEY_HOSTEL_NAME.name())) {
                    hostelId = bundle.getString(Constant.KeyConst.KEY_HOSTEL_ID.name());
                    hostelName = bundle.getString(Constant.KeyConst.KEY_HOSTEL_NAME.name());
                }
            }
        }

        byAbsentBinding.rvWingWiseList.setLayoutManager(new LinearLayoutManager(this));

        // Today is both the initial selection and, below, the maximum date, so no future day can
        // be selected.
        LocalDate date = LocalDate.now();
        byAbsentBinding.calendarViewHostelModule.setSelectedDate(date);
        byAbsentBinding.calendarViewHostelModule.setOnDateChangedListener(this);
        final OneDayDecorator oneDayDecorator = new OneDayDecorator();
        byAbsentBinding.calendarViewHostelModule.addDecorators(oneDayDecorator);

        // set Current date for list
        CalendarDay myDate = byAbsentBinding.calendarViewHostelModule.getSelectedDate();
        // The first floor request uses this string, built the same way as in onDateSelected.
        filterCurrentDate = myDate.getYear() + "-" + myDate.getMonth() + "-" + myDate.getDay();

        // The maximum date only takes effect once the edited state is committed.
        byAbsentBinding.calendarViewHostelModule.state()
                .edit()
                .setMaximumDate(date)
                .commit();

        byAbsentBinding.calendarViewHostelModule.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                return false;
            }

            @Override
            public void decorate(DayViewFacade view) {
            }
        });

        // Shows the hostel name from the bundle, or nothing if it was missing.
        byAbsentBinding.txtHostelName.setText(hostelName);

        // call web service for fetch Wing list
        callWebServiceForFetchWingList();
    }

    /**
     * Any RESULT_OK, whatever the request code, reloads the floor list with the current date, wing
     * and type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            callWebServiceForFetchFloorList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Call web service for fetch Wing List Dialog
    private void callWebServiceForFetchWingList() {

        // With no network the method returns before showing progress, so nothing loads and the
        // chain to the type and floor lists never starts.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        // Progress shown here is hidden in both onResponse and onFailure.
        showProgressDialog();

        final HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        Logger.i(TAG, "params of callWebServiceForFetchWingList: " + params);

        Call<HostelWingListDataFile> call = ApiController.getAPIInterface().getHostelWingList(params);
        call.enqueue(new Callback<HostelWingListDataFile>() {
            @Override
            public void onResponse(Call<HostelWingListDataFile> call, Response<HostelWingListDataFile> response) {

                hideProgressDialog();

                // A null body ends the chain silently after progress is hidden.
                if (response.body() == null)
                    return;

                HostelWingListDataFile hostelWingListDataFile = response.body();
                // Status 1 means success; any other status is first checked for token expiry,
                // otherwise its message is shown as a toast.
                if (hostelWingListDataFile.getStatus() == 1) {

                    // Only a non-empty result moves on: the first wing becomes the default, e.g.
                    // wings [A, B] select A, and the type list is requested next. An empty result
                    // clears the list, so the wing card later just shows a toast and no types or
                    // floors load.
                    if (hostelWingListDataFile.getData().size() > 0) {
                        hostelWingListData.clear();
                        hostelWingListData.addAll(hostelWingListDataFile.getData());
                        hostelWingId = hostelWingListData.get(0).getId() + "";
                        hostelWingName = hostelWingListData.get(0).getWing_name();

                        byAbsentBinding.tvWingHostelModule.setText(hostelWingName);

                        // call web service for fetch type list
                        callWebServiceForFetchTypeList();
                    } else {
                        hostelWingListData.clear();
                    }
                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelWingListDataFile.getStatus())) {
                    // After the token is refreshed this whole method reruns, restarting the chain
                    // from the wing list.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        // callback of taken latest token and same method is fetch hear for call again
                        callWebServiceForFetchWingList();
                    }, hostelWingListDataFile.getStatus());
                } else {
                    CommonUtils.showToast(hostelWingListDataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                hideProgressDialog();
                // A network or parse failure ends the chain here.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    // Call web service for fetch Type List Dialog
    private void callWebServiceForFetchTypeList() {

        // Types are requested by hostel id, not wing id, so the type list does not depend on which
        // wing is chosen.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        final HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        Logger.i(TAG, "params of callWebServiceForFetchTypeList: " + params);

        Call<HostelTypeListDataFile> call = ApiController.getAPIInterface().getHostelTypeList(params);
        call.enqueue(new Callback<HostelTypeListDataFile>() {
            @Override
            public void onResponse(Call<HostelTypeListDataFile> call, Response<HostelTypeListDataFile> response) {

                hideProgressDialog();

                if (response.body() == null)
                    return;

                HostelTypeListDataFile hostelTypeListDataFile = response.body();
                if (hostelTypeListDataFile.getStatus() == 1) {

                    // As with wings, the first type becomes the default and starts the floor
                    // request, while an empty result clears the list and ends the chain.
                    if (hostelTypeListDataFile.getData().size() > 0) {
                        hostelTypeListData.clear();
                        hostelTypeListData.addAll(hostelTypeListDataFile.getData());
                        hostelTypeId = hostelTypeListData.get(0).getId() + "";
                        hostelTypeName = hostelTypeListData.get(0).getAttendance_type_label();

                        byAbsentBinding.tvSelectedType.setText(hostelTypeName);

                        // call web service for fetch floor list
                        callWebServiceForFetchFloorList();
                    } else {
                        hostelTypeListData.clear();
                    }
                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelTypeListDataFile.getStatus())) {
                    // After the token is refreshed the type request reruns and, on success,
                    // continues to the floor list.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        // callback of taken latest token and same method is fetch hear for call again
                        callWebServiceForFetchTypeList();
                    }, hostelTypeListDataFile.getStatus());
                } else {
                    CommonUtils.showToast(hostelTypeListDataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelTypeListDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    //Call web service to fetch floor list
    private void callWebServiceForFetchFloorList() {

        // Floors depend on wing, date and type, so a change of any of them calls here; it is also
        // called from onResume, onActivityResult and after a successful save.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        final HashMap<String, String> params = new HashMap<>();
        // On the first onResume the wing and type ids may still be empty because the requests
        // started in onCreate have not answered; the chain calls this method again once they do.
        params.put("wing_id", hostelWingId);
        params.put("date", filterCurrentDate);
        params.put("attendance_type", hostelTypeId);
        Logger.i(TAG, "params of callWebServiceForFetchFloorList: " + params);

        Call<HostelFloorListDataFile> call = ApiController.getAPIInterface().getHostelFloorList(params);
        call.enqueue(new Callback<HostelFloorListDataFile>() {
            @Override
            public void onResponse(Call<HostelFloorListDataFile> call, Response<HostelFloorListDataFile> response) {

                hideProgressDialog();

                if (response.body() == null)
                    return;

                HostelFloorListDataFile hostelFloorListDataFile = response.body();
                if (hostelFloorListDataFile.getStatus() == 1) {

                    // Each non-empty response builds a new adapter over the shared floor list and
                    // hands it the current date, wing and type. Each card's search callback is
                    // routed to searchtags, and the listener set below sends a card's submit to
                    // onItemClick.
                    if (hostelFloorListDataFile.getData().size() > 0) {
                        hostelFloorListData.clear();
                        hostelFloorListData.addAll(hostelFloorListDataFile.getData());

                        hostelTakeAttendanceAdapter = new HostelTakeAttendanceAdapter(TakeAttendanceInHostelModuleActivity.this, hostelFloorListData, new HostelTakeAttendanceAdapter.OnTransferDataHostel() {
                            @Override
                            public void ontransfer(RecyclerView usersListSearch, EditText editSearch, String floorID, String strEDit, RecyclerView setTextOfClickonUser) {
                                searchtags(usersListSearch, editSearch, floorID, strEDit, setTextOfClickonUser);
                            }
                        });
                        hostelTakeAttendanceAdapter.methodForAdapter(filterCurrentDate, hostelTypeId, hostelWingId, hostelWingName, hostelTypeName);
                        hostelTakeAttendanceAdapter.setTakeHostelAttendanceListener(TakeAttendanceInHostelModuleActivity.this);
                        byAbsentBinding.rvWingWiseList.setAdapter(hostelTakeAttendanceAdapter);

                    } else {
                        // An empty result clears the shared floor list and notifies the existing
                        // adapter, if any, instead of building a new one.
                        hostelFloorListData.clear();
                        if (hostelTakeAttendanceAdapter != null)
                            hostelTakeAttendanceAdapter.notifyDataSetChanged();
                    }
                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelFloorListDataFile.getStatus())) {
                    // After the token is refreshed the floor request reruns with the ids and date
                    // current at that time.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        // callback of taken latest token and same method is fetch hear for call again
                        callWebServiceForFetchFloorList();
                    }, hostelFloorListDataFile.getStatus());
                } else {
                    CommonUtils.showToast(hostelFloorListDataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelFloorListDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * The prompt is built inside a global layout listener so that the floor list has laid out its
     * items before the item at itemIndex is looked up through the layout manager; isCalled
     * restricts this to the first pass.
     */
    private void showTooltipForAttendance() {
        byAbsentBinding.rvWingWiseList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isCalled) {
                            Logger.i(TAG, "showTooltip: called ############## ");
                            toolTipPromptBuilder = null;
                            if (toolTipPromptBuilder == null) {
                                isCalled = false;
                                toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
                                toolTipPromptBuilder.setTarget(byAbsentBinding.rvWingWiseList.getLayoutManager().findViewByPosition(itemIndex));
                                toolTipPromptBuilder.setPrimaryText("Hostel Absent Name card");
                                toolTipPromptBuilder.setSecondaryText("Here, write name of those who are absent. Remaining all will be considered as present.");
                                toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
                                toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
                                toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                                    @Override
                                    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                        // prompt finished or dismissed
                                        if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                                            if (toolTipView != null) {
                                                toolTipView.dismiss();
                                                toolTipView.finish();
                                                toolTipView = null;
                                                showTooltipForAttendanceType(R.id.cvSelectTypeHostelModule);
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

    /**
     * Targets the view with the given id rather than a view object. It is called only from the
     * first prompt's end handler, and its own end handler starts no further prompt, so the
     * sequence stops here.
     */
    private void showTooltipForAttendanceType(int itemView) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(itemView);
            toolTipPromptBuilder.setPrimaryText("Attendance Type");
            toolTipPromptBuilder.setSecondaryText("Select Hostel Attendance Type for taking Attendance shift wise(like Morning / afternoon");
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.pink));
            toolTipPromptBuilder.setPromptFocal(new RectanglePromptFocal());
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {

                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // prompt finished or dismissed
                    if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {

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


    /**
     * Called from a floor card's search callback with that card's result list, search field, floor
     * id, typed text and chip list. It builds a fresh search adapter over the shared result list
     * and then requests matches; results arrive later and refresh this newest adapter.
     */
    private void searchtags(RecyclerView searchUSerList, EditText searchEdit, String floorID, String strEdit, RecyclerView textUserView) {
        searchUSerList.setLayoutManager(new LinearLayoutManager(this));
        hostelAddSearchUserListAdapter = new HostelAddSearchUserListAdapter(hostelSearchUserModelArrayList, new HostelAddSearchUserListAdapter.OnSearchUserOfHostel() {
            @Override
            public void itemClick(HostelSearchUserModel.DataBean model) {
                Logger.d("hello", "itemClick:hello " + model.getName());

                // Duplicates are checked by id, so two residents with the same name can both be
                // added, while picking the same resident again only shows a toast. The chip list
                // is rebuilt in both cases.
                if (tagintArray.contains(model.getId())) {

                    Toast.makeText(mContext, "This Name is already added", Toast.LENGTH_LONG).show();

                } else {
                    tagintArray.add(model.getId());
                    tagArray.add(model.getName());
                }


                // The chip list is rebuilt from the shared lists, so chips picked on another floor
                // card also appear on this one.
                setTextOfClickonUser(textUserView, tagArray, tagintArray);
            }
        });
        searchUSerList.setAdapter(hostelAddSearchUserListAdapter);
        callWebServiceForSearchUserList(floorID, strEdit);

    }

    /**
     * A horizontal layout with reverseLayout set to true lays the chips out from the end edge. A
     * new adapter is built on each call over the same shared lists.
     */
    private void setTextOfClickonUser(RecyclerView textUserView, ArrayList<String> tagArray, ArrayList<Integer> tagintArray) {
        textUserView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));

        addAbsentUserListAdapter = new HostelAddAbsentUserListAdapter(tagArray, tagintArray,
                new HostelAddAbsentUserListAdapter.OnRemoveClickOnImageUser() {
                    @Override
                    public void onClickOfImage(int pos) {
                        // pos is an int, so ArrayList<Integer>.remove(int) removes by index, not
                        // by value, and both lists drop the same index to stay aligned. E.g. ids
                        // [12, 45] with names [A, B] and pos 0 leave [45] and [B].
                        tagArray.remove(pos);
                        tagintArray.remove(pos);
                        addAbsentUserListAdapter.notifyDataSetChanged();
                    }
                });
        textUserView.setAdapter(addAbsentUserListAdapter);

    }

    //Call web service to fetch search list
    private void callWebServiceForSearchUserList(String floorID, String strEdit) {

        // With no network the search returns silently and the card keeps its previous results.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();

        // Floor id and typed text are passed as separate arguments rather than as a parameter map.
        Call<HostelSearchUserModel> call = ApiController.getAPIInterface().getHostelSearchUserList(floorID, strEdit);
        call.enqueue(new Callback<HostelSearchUserModel>() {
            @Override
            public void onResponse(Call<HostelSearchUserModel> call, Response<HostelSearchUserModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                HostelSearchUserModel searchUserDataFile = response.body();
                if (searchUserDataFile.getStatus() == 1) {

                    // Non-empty results replace the shared list and record the floor in
                    // strFloorId. An empty result shows the server message and clears the list, so
                    // matches from an earlier search disappear.
                    if (searchUserDataFile.getData().size() > 0) {
                        strFloorId = floorID;
                        hostelSearchUserModelArrayList.clear();
                        hostelSearchUserModelArrayList.addAll(searchUserDataFile.getData());
                        // This is the adapter most recently built by searchtags, so it is the one
                        // that redraws.
                        hostelAddSearchUserListAdapter.notifyDataSetChanged();

                    } else {
                        Toast.makeText(mContext, searchUserDataFile.getMessage(), Toast.LENGTH_SHORT).show();
                        hostelSearchUserModelArrayList.clear();
                        hostelAddSearchUserListAdapter.notifyDataSetChanged();
                    }

                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(searchUserDataFile.getStatus())) {
                    // After the token is refreshed the search reruns with the same floor and text.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        // callback of taken latest token and same method is fetch hear for call again
                        callWebServiceForSearchUserList(floorID, strEdit);
                    }, searchUserDataFile.getStatus());
                } else {
                    CommonUtils.showToast(searchUserDataFile.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelSearchUserModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    // Call web service for taken attendance
    private void callWebServiceSaveAttendance(String strFloor) {
        // Turns the absent id list into a comma-separated string. For example, [12, 45] becomes
        // "12, 45" with a space after each comma, and an empty list becomes "". It holds every id
        // picked on any floor since the last save or change of date, wing or type.
        String abs_user_id = tagintArray.toString().replace("[", "").replace("]", "");

        // The id string is built before the network check; with no network the method returns, no
        // save happens and the picks stay.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();

        // The request carries the card's floor together with the current date, type, wing and
        // hostel, the absent ids, and the institute user id from CommonUtils.
        final HashMap<String, String> params = new HashMap<>();
        params.put("floor_id", strFloor);
        params.put("date", filterCurrentDate);
        params.put("attendance_type", hostelTypeId);
        params.put("attendance_data", abs_user_id);
        params.put("hostel_id", hostelId);
        params.put("wing_id", hostelWingId);
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());

        Logger.i(TAG, "params of callWebServiceSaveAttendance: " + params);

        Call<HostelTakeAttendanceDataFile> call = ApiController.getAPIInterface().getHostelTakeAttendance(params);
        call.enqueue(new Callback<HostelTakeAttendanceDataFile>() {
            @Override
            public void onResponse(Call<HostelTakeAttendanceDataFile> call, Response<HostelTakeAttendanceDataFile> response) {

                hideProgressDialog();
                if (response.body() == null)
                    return;

                HostelTakeAttendanceDataFile hostelFloorListDataFile = response.body();
                if (hostelFloorListDataFile.getStatus() == 1) {

                    Toast.makeText(mContext, hostelFloorListDataFile.getMessage(), Toast.LENGTH_SHORT).show(); // toast message

                    // Reloads the floors after a successful save so the cards show the server
                    // state. The absent lists are cleared so they are not sent with another floor.
                    tagArray.clear();
                    tagintArray.clear();
                    if (addAbsentUserListAdapter != null)
                        addAbsentUserListAdapter.notifyDataSetChanged();
                    callWebServiceForFetchFloorList();

                } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelFloorListDataFile.getStatus())) {
                    // After the token is refreshed the save reruns for the same floor, rebuilding
                    // the id string from the lists as they are at that moment.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                        // callback of taken latest token and same method is fetch hear for call again
                        callWebServiceSaveAttendance(strFloor);
                    }, hostelFloorListDataFile.getStatus());
                } else {
                    // A failure status keeps the picked residents, so the user can submit again.
                    Toast.makeText(mContext, hostelFloorListDataFile.getMessage(), Toast.LENGTH_SHORT).show(); // toast message
                }
            }

            @Override
            public void onFailure(Call<HostelTakeAttendanceDataFile> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    // method for setting click and app bar listeners
    private void performListener() {

        // Both selector cards and the back icon are handled in onClick.
        byAbsentBinding.cvSelectWingHostelModule.setOnClickListener(this);
        byAbsentBinding.cvSelectTypeHostelModule.setOnClickListener(this);
        byAbsentBinding.ivBack.setOnClickListener(this);

        // Classifies the app bar from its vertical offset; with a total scroll range of 200,
        // offset 0 gives EXPANDED, -200 gives COLLAPSED and -50 gives IDLE.
        byAbsentBinding.appBarLayoutHostelModule.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private State state;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                if (offset == 0) {
                    state = State.EXPANDED;
                } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
                    state = State.COLLAPSED;
                } else {
                    state = State.IDLE;
                }
            }
        });
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

        // Builds the date string in the same unpadded format as init, drops picks made for the
        // previous date, and reloads floors. Future days cannot arrive here because of the maximum
        // date set in init.
        filterCurrentDate = date.getYear() + "-" + date.getMonth() + "-" + date.getDay();
        tagArray.clear();
        tagintArray.clear();
        // call web service to fetch floor list
        callWebServiceForFetchFloorList();
    }

    @Override
    public void onItemClick(String strFloor) {

        // Called with the floor id of the card whose submit was pressed. setCancelable(false)
        // means only the buttons close the dialog; the OK button saves for that floor, and Cancel
        // closes it and keeps the picks.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage("Are You Sure Want To Submit Attendance?");
        builder.setTitle("Attendance");
        builder.setCancelable(false);
        builder.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null)
                    dialog.dismiss();

                callWebServiceSaveAttendance(strFloor);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null)
                    dialog.dismiss();
            }
        });
        builder.create();
        builder.show();

    }

    @Override
    public void onClick(View v) {

        // Each selector opens its bottom sheet only when its list has loaded, otherwise it shows a
        // toast; the back icon hides the keyboard and finishes the screen.
        switch (v.getId()) {

            case R.id.cvSelectWingHostelModule: {
                if (hostelWingListData.size() > 0)
                    displayWingListBottomSheetDialog();
                else
                    Toast.makeText(mContext, "Please Add Wing in Hostel", Toast.LENGTH_SHORT).show();
                break;
            }

            case R.id.cvSelectTypeHostelModule: {
                if (hostelTypeListData.size() > 0)
                    displayTypeListBottomSheetDialog();
                else
                    Toast.makeText(mContext, "Please Add Attendance Type in Hostel", Toast.LENGTH_SHORT).show();
                break;
            }

            case R.id.ivBack: {
                CommonUtils.hideSoftKeyboard(mActivity);
                finish();
            }
        }
    }

    // method for display bottom sheet dialog for wing list
    private void displayWingListBottomSheetDialog() {
        // Builds a bottom sheet listing the loaded wings, with the selected one highlighted.
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);

        TextView tvTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvList = view.findViewById(R.id.rvBottomSheetList);

        tvTitle.setText(getString(R.string.select_hostel_wing));
        mHostelWingAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, hostelWingListData, (holder, bean, i) -> {

            // The highlight compares the stored id string with the bean id turned into a string,
            // ignoring case; e.g. a stored "5" matches a bean id of 5.
            if (hostelWingId.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }

            holder.txtElementName.setText(bean.getWing_name());
            holder.txtElementName.setOnClickListener(v -> {
                // A choice stores the wing, updates its label and the highlight, clears the picks
                // because they belong to the old wing's floors, reloads floors and closes the
                // sheet.
                hostelWingId = String.valueOf(bean.getId());
                hostelWingName = hostelWingListData.get(i).getWing_name();
                byAbsentBinding.tvWingHostelModule.setText(hostelWingName);
                mHostelWingAdapter.notifyDataSetChanged();
                tagArray.clear();
                tagintArray.clear();
                callWebServiceForFetchFloorList();
                dialog.dismiss();
            });
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mHostelWingAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    // method for display bottom sheet dialog for type list
    private void displayTypeListBottomSheetDialog() {
        // Builds the same kind of bottom sheet for the loaded attendance types.
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);

        TextView tvTitle = view.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvList = view.findViewById(R.id.rvBottomSheetList);

        tvTitle.setText(getString(R.string.select_hostel_type));
        mHostelTypeAdapter = new CustomClassDepartmentSelectionAdapter<>(mActivity, hostelTypeListData, (holder, bean, i) -> {

            // Highlights the selected type by the same string id comparison used for wings.
            if (hostelTypeId.equalsIgnoreCase(String.valueOf(bean.getId()))) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1.0f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }

            holder.txtElementName.setText(bean.getAttendance_type_label());
            holder.txtElementName.setOnClickListener(v -> {
                // A choice stores the type, updates its label and the highlight, clears the picks,
                // reloads floors for the new type and closes the sheet.
                hostelTypeId = String.valueOf(bean.getId());
                hostelTypeName = hostelTypeListData.get(i).getAttendance_type_label();
                byAbsentBinding.tvSelectedType.setText(hostelTypeName);
                mHostelTypeAdapter.notifyDataSetChanged();
                tagArray.clear();
                tagintArray.clear();
                callWebServiceForFetchFloorList();
                dialog.dismiss();
            });
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mHostelTypeAdapter);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    protected void onResume() {
        // Floors reload on every resume, so returning to this screen shows the server's current
        // state.
        callWebServiceForFetchFloorList();
        super.onResume();

        // The preference flag defaults to true, so the prompt sequence is posted 300 ms later on
        // the first resume only. The flag is then written as false on every resume, so later
        // resumes skip the prompts.
        if (SharedPreferenceUtil.getBoolean("take_attendance_in_hostel", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTooltipForAttendance();
                }
            }, 300);
        }
        SharedPreferenceUtil.putValue("take_attendance_in_hostel", false);
        SharedPreferenceUtil.save();
    }

    /**
     * States the app bar offset listener chooses from.
     */
    private enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
