/*
 * Shows how the residents of one floor were marked on one day for one attendance type, with totals
 * for present, absent and leave. On start the lists load as a chain: wings for the hostel id taken
 * from the intent, then attendance types, then the floors for the chosen wing, day and type, then
 * the floor's records. Each step selects its first entry and starts the next step. The selected
 * ids and the date are fields shared by all requests, so each pick updates them and reloads only
 * from that point on: a wing reloads floors and records, while a type, floor or day reloads
 * records only.
 */
package com.dordazo.hostel.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.hostel.adapter.AttendanceHostelStudentAdapter;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.common.HostelAttendanceStatus;
import com.dordazo.hostel.model.HostelAttendanceHistoryModel;
import com.dordazo.hostel.model.HostelFloorListDataFile;
import com.dordazo.hostel.model.HostelTypeListDataFile;
import com.dordazo.hostel.model.HostelWingListDataFile;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.timetable.adapter.CustomClassDepartmentSelectionAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.function.IntConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One floor's attendance of one day and attendance type, as it was taken: the hostel's wing, the
 * attendance type and the floor are chosen as on the take-attendance screens (the first of each by
 * default), the day defaults to today. Reached from the hostel dashboard's "Attendance History"
 * tile with the hostel's id.
 */
public class HostelAttendanceHistoryActivity extends ParentAppCompatActivity {

    private TextView tvWing, tvAttendanceType, tvFloor, tvSelectedDate, tvPresentCount, tvAbsentCount, tvLeaveCount;
    private final ArrayList<HostelWingListDataFile.DataBean> wings = new ArrayList<>();
    private final ArrayList<HostelTypeListDataFile.DataBean> types = new ArrayList<>();
    private final ArrayList<HostelFloorListDataFile.DataBean> floors = new ArrayList<>();
    /**
     * Maps institute user id to status letter. It is filled by each records load and passed to the
     * adapter once in onCreate, so it is cleared and refilled in place, never replaced.
     */
    private final HashMap<Integer, String> statuses = new HashMap<>();
    private AttendanceHostelStudentAdapter adapter;
    /**
     * An empty id means nothing has been chosen yet; an empty floorId makes the records request
     * return at once. date is set in onCreate before any request is made.
     */
    private String hostelId = "", wingId = "", typeId = "", floorId = "", date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_attendance_history);
        // Without extras the hostel id stays empty and is still sent with the wing request.
        if (getIntent().getExtras() != null)
            hostelId = getIntent().getExtras().getString(Constant.KeyConst.KEY_HOSTEL_ID.name(), "");
        tvWing = findViewById(R.id.tvWing);
        tvAttendanceType = findViewById(R.id.tvAttendanceType);
        tvFloor = findViewById(R.id.tvFloor);
        tvSelectedDate = findViewById(R.id.tvSelectedDate);
        tvPresentCount = findViewById(R.id.tvPresentCount);
        tvAbsentCount = findViewById(R.id.tvAbsentCount);
        tvLeaveCount = findViewById(R.id.tvLeaveCount);
        RecyclerView rvAttendanceHistory = findViewById(R.id.rvAttendanceHistory);
        // Starts with an empty list; each records load replaces its contents through setAllData.
        adapter = new AttendanceHostelStudentAdapter(mActivity, AttendanceHostelStudentAdapter.VIEW_TYPE_LIST, new ArrayList<>(), null);
        adapter.setAttendanceStatus(statuses);
        rvAttendanceHistory.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAttendanceHistory.setAdapter(adapter);

        // The day is sent as year-month-day without zero padding, as the take-attendance screens send it.
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // The picker always opens on the day the screen was started. A pick reloads only the
        // records, not the floor list, even though floors are requested per day.
        tvSelectedDate.setOnClickListener(v -> new DatePickerDialog(mActivity, (picker, y, m, d) -> {
            setDate(y, m, d);
            callWebServiceHistory();
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show());
        // Picking a wing reloads floors, whose response reselects the first floor and then reloads
        // records.
        tvWing.setOnClickListener(v -> choose(R.string.select_hostel_wing, wings, HostelWingListDataFile.DataBean::getWing_name, i -> {
            wingId = wings.get(i).getId();
            tvWing.setText(wings.get(i).getWing_name());
            callWebServiceFloors();
        }));
        // Picking a type reloads only the records, keeping the current floor list.
        tvAttendanceType.setOnClickListener(v -> choose(R.string.select_hostel_type, types, HostelTypeListDataFile.DataBean::getAttendance_type_label, i -> {
            typeId = types.get(i).getId();
            tvAttendanceType.setText(types.get(i).getAttendance_type_label());
            callWebServiceHistory();
        }));
        tvFloor.setOnClickListener(v -> choose(R.string.select_hostel_floor, floors, HostelFloorListDataFile.DataBean::getFloor_name, i -> {
            // The floor id is numeric in the model and is kept as a string for the request.
            floorId = String.valueOf(floors.get(i).getFloor_id());
            tvFloor.setText(floors.get(i).getFloor_name());
            callWebServiceHistory();
        }));
        // Starts the load chain; the first records request is made from the floor response.
        callWebServiceWings();
    }

    private void setDate(int year, int month, int day) {
        // Months from Calendar and from the picker are zero-based, hence the +1. For example,
        // month 8 and day 5 become "-9-5" after the year, with no leading zeros.
        date = year + "-" + (month + 1) + "-" + day;
        tvSelectedDate.setText(date);
    }

    /** A bottom sheet of the names, as the take-attendance screen shows its wings and types. */
    private <T> void choose(int title, List<T> items, java.util.function.Function<T, String> name, IntConsumer onPick) {
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.take_hostel_attendance_bottom_sheet_item, null, false);
        ((TextView) view.findViewById(R.id.tvBottomSheetTitle)).setText(title);
        RecyclerView list = view.findViewById(R.id.rvBottomSheetList);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        // Each row shows the text from the name function. A click on it closes the sheet, then
        // hands the row position to onPick, which indexes back into the same list.
        list.setAdapter(new CustomClassDepartmentSelectionAdapter<>(mActivity, items, (holder, item, i) -> {
            holder.txtElementName.setText(name.apply(item));
            holder.txtElementName.setOnClickListener(v -> {
                dialog.dismiss();
                onPick.accept(i);
            });
        }));
        dialog.setContentView(view);
        dialog.show();
    }

    private void callWebServiceWings() {
        // When offline, the request is skipped without a message and the chain does not start.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        ApiController.getAPIInterface().getHostelWingList(params).enqueue(new Callback<HostelWingListDataFile>() {
            @Override
            public void onResponse(Call<HostelWingListDataFile> call, Response<HostelWingListDataFile> response) {
                HostelWingListDataFile body = response.body();
                // A null body, as Retrofit returns for an unsuccessful HTTP response, ends the
                // chain without a message.
                if (body == null)
                    return;
                // Status 1 with at least one wing replaces the list and selects the first wing.
                // Status 1 with an empty list falls through to the token check and then the toast.
                if (body.getStatus() == 1 && body.getData().size() > 0) {
                    wings.clear();
                    wings.addAll(body.getData());
                    wingId = wings.get(0).getId();
                    tvWing.setText(wings.get(0).getWing_name());
                    callWebServiceTypes();
                } else if (Constant.checkJwtTokenStatus(body.getStatus())) {
                    // For a token status the token is refreshed, after which the same wing request
                    // is made again.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceWings(), body.getStatus());
                } else {
                    CommonUtils.showToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelWingListDataFile> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceTypes() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("hostel_id", hostelId);
        ApiController.getAPIInterface().getHostelTypeList(params).enqueue(new Callback<HostelTypeListDataFile>() {
            @Override
            public void onResponse(Call<HostelTypeListDataFile> call, Response<HostelTypeListDataFile> response) {
                HostelTypeListDataFile body = response.body();
                if (body == null)
                    return;
                // As with wings, the first type is selected before the floor request, because
                // floors are requested per type.
                if (body.getStatus() == 1 && body.getData().size() > 0) {
                    types.clear();
                    types.addAll(body.getData());
                    typeId = types.get(0).getId();
                    tvAttendanceType.setText(types.get(0).getAttendance_type_label());
                    callWebServiceFloors();
                } else if (Constant.checkJwtTokenStatus(body.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceTypes(), body.getStatus());
                } else {
                    CommonUtils.showToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelTypeListDataFile> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceFloors() {
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;
        HashMap<String, String> params = new HashMap<>();
        // Floors depend on wing, day and type, so all three fields must be set before this call.
        params.put("wing_id", wingId);
        params.put("date", date);
        params.put("attendance_type", typeId);
        ApiController.getAPIInterface().getHostelFloorList(params).enqueue(new Callback<HostelFloorListDataFile>() {
            @Override
            public void onResponse(Call<HostelFloorListDataFile> call, Response<HostelFloorListDataFile> response) {
                HostelFloorListDataFile body = response.body();
                if (body == null)
                    return;
                if (body.getStatus() == 1 && body.getData().size() > 0) {
                    floors.clear();
                    floors.addAll(body.getData());
                    floorId = String.valueOf(floors.get(0).getFloor_id());
                    tvFloor.setText(floors.get(0).getFloor_name());
                    callWebServiceHistory();
                } else if (Constant.checkJwtTokenStatus(body.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFloors(), body.getStatus());
                } else {
                    // With no floors, the selection and the shown records and totals are reset.
                    // The empty floorId then makes records requests return at once until a floor
                    // list loads again.
                    floors.clear();
                    floorId = "";
                    tvFloor.setText("");
                    statuses.clear();
                    adapter.setAllData(new ArrayList<>());
                    tvPresentCount.setText("0");
                    tvAbsentCount.setText("0");
                    tvLeaveCount.setText("0");
                    CommonUtils.showToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HostelFloorListDataFile> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /** The residents of the floor with the status taken (3 leave, 2 absent, else present) and the counts of each. */
    private void callWebServiceHistory() {
        // The progress dialog is shown only once the request will actually be made, which is why
        // every response path below hides it.
        if (floorId.isEmpty() || !CommonUtil.isInternetAvailabel(mContext))
            return;
        showProgressDialog();
        ApiController.getAPIInterface().getHostelAttendanceHistory(floorId, date, typeId).enqueue(new Callback<HostelAttendanceHistoryModel>() {
            @Override
            public void onResponse(Call<HostelAttendanceHistoryModel> call, Response<HostelAttendanceHistoryModel> response) {
                // Hidden before the null check, so a bodiless response does not leave the dialog
                // up.
                hideProgressDialog();
                HostelAttendanceHistoryModel body = response.body();
                if (body == null)
                    return;
                if (Constant.checkJwtTokenStatus(body.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceHistory(), body.getStatus());
                    return;
                }
                // A status other than 1 that is not a token status shows the message and clears
                // the list and totals by processing an empty list.
                List<HostelAttendanceHistoryModel.DataBean> residents = body.getStatus() == 1 ? body.getData() : new ArrayList<>();
                if (body.getStatus() != 1)
                    CommonUtils.showToast(body.getMessage());
                // Indexed by status, so slot 0 stays unused. Statuses other than 2 and 3 count as
                // present. For example, residents with statuses 3, 2 and 5 give counts [0, 1, 1,
                // 1] and letters L, A and P.
                int[] counts = new int[4];
                statuses.clear();
                for (HostelAttendanceHistoryModel.DataBean resident : residents) {
                    int status = resident.getStatus() == 3 || resident.getStatus() == 2 ? resident.getStatus() : 1;
                    counts[status]++;
                    // Keyed by institute user id. If an id appears twice, the last resident's
                    // letter is kept, while both residents still add to the counts.
                    statuses.put(resident.getInstitute_user_id(), status == 3 ? HostelAttendanceStatus.L.name()
                            : status == 2 ? HostelAttendanceStatus.A.name() : HostelAttendanceStatus.P.name());
                }
                // statuses is filled before the new list is handed to the adapter.
                adapter.setAllData(residents);
                tvPresentCount.setText(String.valueOf(counts[1]));
                tvAbsentCount.setText(String.valueOf(counts[2]));
                tvLeaveCount.setText(String.valueOf(counts[3]));
            }

            @Override
            public void onFailure(Call<HostelAttendanceHistoryModel> call, Throwable t) {
                // The dialog is hidden on a failed request too, before the shared failure handling
                // runs.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
