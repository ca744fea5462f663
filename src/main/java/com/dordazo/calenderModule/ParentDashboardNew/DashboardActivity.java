package com.dordazo.calenderModule.ParentDashboardNew;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.DownloadDepartmentData;
import com.dordazo.DataUtils.InstituteDepartments;
import com.dordazo.DataUtils.SetSpinners;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activityViews.AboutUs;
import com.dordazo.activityViews.DrawerActivity;
import com.dordazo.activityViews.InstituteName;
import com.dordazo.attendance.AttendanceHistoryActivity;
import com.dordazo.attendance.TakeAttendanceActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.canteenmodule.Activities.CanteenMenuViewActivity;
import com.dordazo.expenseModule.activity.ExpenseVoucherListActivity;
import com.dordazo.fragment.GuestUserDashboardFragment;
import com.dordazo.fragment.StandardDashboardFragment;
import com.dordazo.galleryModule.GalleryAlbumListActivity;
import com.dordazo.hostel.activity.HostelModuleMainActivity;
import com.dordazo.transportation.VehicleRouteInfoActivity;
import com.dordazo.leaveManagmentModule.activity.StudentLeaveManagementActivity;
import com.dordazo.leaveManagmentModule.activity.StudentMyLeaveActivity;
import com.dordazo.materialStoreModule.activity.MaterialStoreListActivity;
import com.dordazo.services.DepartmentDownloadService;
import com.dordazo.services.DownloadResultReceiver;
import com.dordazo.timetable.activity.TimeTableActivity;
import com.dordazo.userRemarksModule.RemarkTimeLineActivity;
import com.dordazo.userRemarksModule.RemarksListFacultyAdminActivity;
import com.dordazo.voiceMessage.activity.SendVoiceMessageActivity;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;
import com.dordazo.webview.AllWebViewUrlClass;
import com.mpt.storage.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's home screen: the side drawer (DrawerActivity) around the dashboard
 * fragment, the standard one for institute users (roles 1-4) and the guest one otherwise. Every
 * dashboard tile is identified by its icon and routed to its screen by dashboardOptionSelection.
 * <p>
 * The fragment is shown once the institute's rights and data are in the local database: with the
 * extra IsOfflineDataCalled = 1 (after sign-in or a child switch) both are fetched anew, otherwise
 * they are fetched only when their last sync is old enough.
 */
public class DashboardActivity extends DrawerActivity implements OnResponseListener, DownloadResultReceiver.Receiver {

    private static final String TAG = DashboardActivity.class.getSimpleName();
    private WebServices webServices;
    private boolean forceOfflineData;
    private SetSpinners departmentSpinner;
    /** The search of the department download list; SearchQueryListener clears its focus. */
    SearchView searchView;
    private RecyclerView rvDepartmentList;
    private DepartmentListAdapter departmentListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDrawerRoleName(roleName(CommonUtils.GetData.getRoleId()));

        forceOfflineData = getIntent().getIntExtra("IsOfflineDataCalled", 0) == 1;
        webServices = new WebServices(this, this);
        webServices.callInstituteRights(forceOfflineData, WebServices.ApiType.api_institute_rights_base);

        // A push for a parent's other institute opens the dashboard with its message.
        if (getIntent().getBooleanExtra("ShowDialog", false)) {
            new AlertDialog.Builder(this)
                    .setTitle(getIntent().getStringExtra("title"))
                    .setMessage(getIntent().getStringExtra("message"))
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }

    @Override
    public void onResponse(Object response, WebServices.ApiType apiType, boolean isSuccess, String errorMessage) {
        if (apiType == WebServices.ApiType.api_institute_rights_base) {
            webServices.callInstituteData(forceOfflineData, WebServices.ApiType.api_multi_institute_base);
        } else if (apiType == WebServices.ApiType.api_multi_institute_base) {
            showDashboard();
        }
    }

    /**
     * Fills the drawer from the stored rights and shows the dashboard; without stored rights (first
     * start while offline) the user is asked to go online.
     */
    private void showDashboard() {
        updateDrawerList();
        if (isFinishing()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentById(R.id.frame_container) != null) {
            setUpYearAndDepartment();
            return;
        }
        if (new DatabaseUtils().getCurrentRights() == null) {
            CommonUtils.showToast(getString(R.string.institute_data_not_found_turn_on_internet));
            return;
        }
        setUpYearAndDepartment();
        Fragment fragment = isGuest() ? GuestUserDashboardFragment.getInstance()
                : StandardDashboardFragment.getInstance();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, fragment)
                .commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        View menu = findViewById(R.id.imgDashboardMenu);
        if (menu != null) {
            menu.setOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.START));
        }
    }

    /**
     * The drawer's academic year and department pickers. A confirmed pick is stored as the selected
     * year or department, which the other screens read; a new year also reloads its departments.
     */
    private void setUpYearAndDepartment() {
        llSpinnerYear.setVisibility(View.VISIBLE);
        llSpinnerDepartment.setVisibility(View.VISIBLE);
        // The year picker comes first: it stores the institute's active year when none is selected,
        // which the department picker reads.
        new SetSpinners(this, spinnerYear, llSpinnerYear, true, true) {
            @Override
            protected void onItemSelect(int selectedItemId, String selectedItemName) {
                SharedPreferenceUtil.putValue("selected_year_id", selectedItemId);
                SharedPreferenceUtil.putValue("selected_year_name", selectedItemName);
                SharedPreferenceUtil.save();
                departmentSpinner.updateDepartments(selectedItemId);
            }
        };
        setUpDepartmentSpinner();
        linearRefreshContainer.setVisibility(View.VISIBLE);
        linearRefreshContainer.setOnClickListener(v -> {
            mDrawerLayout.closeDrawers();
            showDepartmentDownload();
        });
    }

    /** The department picker lists the departments whose offline data is downloaded. */
    private void setUpDepartmentSpinner() {
        departmentSpinner = new SetSpinners(this, spinnerDepartment, llSpinnerDepartment, false, true) {
            @Override
            protected void onItemSelect(int selectedItemId, String selectedItemName) {
                SharedPreferenceUtil.putValue("selected_dept_id", selectedItemId);
                SharedPreferenceUtil.putValue("selected_dept_name", selectedItemName);
                SharedPreferenceUtil.save();
            }
        };
    }

    /**
     * The drawer's download row: the departments of the selected year, each of which its row
     * downloads for offline use (DepartmentListAdapter starts DepartmentDownloadService), searched
     * by name. A department's position stays -1 until it is downloaded from this list.
     */
    private void showDepartmentDownload() {
        RealmList<InstituteDepartments> departments = new DatabaseUtils().getInstituteDepartment(CommonUtils.GetData.getYearId());
        if (departments == null) {
            departments = new RealmList<>();
        }
        List<DownloadDepartmentData> departmentDatas = new ArrayList<>();
        for (int i = 0; i < departments.size(); i++) {
            DownloadDepartmentData data = new DownloadDepartmentData();
            data.setId(departments.get(i).getId());
            data.setName(departments.get(i).getName());
            data.setPosition(-1);
            departmentDatas.add(data);
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_department_download, null);
        searchView = view.findViewById(R.id.searchView);
        rvDepartmentList = view.findViewById(R.id.rvDepartmentList);
        rvDepartmentList.setLayoutManager(new LinearLayoutManager(this));
        DownloadResultReceiver receiver = new DownloadResultReceiver(new Handler());
        receiver.setReceiver(this);
        departmentListAdapter = new DepartmentListAdapter(this, departments, departmentDatas, null,
                CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getUserId(),
                Integer.parseInt(CommonUtils.GetData.getYearId()), receiver, true);
        rvDepartmentList.setAdapter(departmentListAdapter);
        Observable.<String>create(emitter -> searchView.setOnQueryTextListener(new SearchQueryListener(this, emitter)))
                .subscribe(query -> {
                    ArrayList<DownloadDepartmentData> found = new ArrayList<>();
                    for (DownloadDepartmentData data : departmentDatas) {
                        if (data.getName().toLowerCase().contains(query.trim().toLowerCase())) {
                            found.add(data);
                        }
                    }
                    departmentListAdapter.updateAdapter(found);
                });
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_department_data)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * A download's result, for the row at its position: the tick when it is stored (the department
     * picker then lists it), the failure icon otherwise.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == DepartmentDownloadService.STATUS_RUNNING || rvDepartmentList == null) {
            return;
        }
        int position = resultData.getInt("position");
        DepartmentListAdapter.DepartmentListRowHolder row =
                (DepartmentListAdapter.DepartmentListRowHolder) rvDepartmentList.findViewHolderForAdapterPosition(position);
        if (departmentListAdapter.countDownTimer != null) {
            departmentListAdapter.countDownTimer.cancel();
        }
        if (resultCode == DepartmentDownloadService.STATUS_FINISHED) {
            departmentListAdapter.downloadDepartmentDatas.get(position).setPosition(position);
            setUpDepartmentSpinner();
        }
        if (row != null) {
            row.progressBarDownload.setVisibility(View.GONE);
            row.txtDownloadPercentage.setVisibility(View.GONE);
            boolean finished = resultCode == DepartmentDownloadService.STATUS_FINISHED;
            row.imgDownloadSuccess.setVisibility(finished ? View.VISIBLE : View.GONE);
            row.imgDownloadFailed.setVisibility(finished ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * After the user joins another course from the drawer ("explore other courses"), the institute
     * list is fetched anew so the new institute is in the local database.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1200 && resultCode == RESULT_OK) {
            webServices.callInstituteData(true, WebServices.ApiType.api_multi_institute_base);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu button sits in the fragment's toolbar, which exists once the fragment is shown.
        View menu = findViewById(R.id.imgDashboardMenu);
        if (menu != null) {
            menu.setOnClickListener(v -> mDrawerLayout.openDrawer(Gravity.START));
        }
    }

    private boolean isGuest() {
        String role = CommonUtils.GetData.getRoleId();
        return !(role.equals("1") || role.equals("2") || role.equals("3") || role.equals("4"));
    }

    private String roleName(String role) {
        switch (role) {
            case "1":
                return getString(R.string.role_admin);
            case "2":
                return getString(R.string.faculty);
            case "3":
                return getString(R.string.role_student);
            case "4":
                return getString(R.string.role_parent);
            default:
                return getString(R.string.guest_user);
        }
    }

    /**
     * Opens the screen of the tile whose icon is drawableId. Tiles whose screen is not part of the
     * app tell the user so.
     */
    public void dashboardOptionSelection(int drawableId) {
        AllWebViewUrlClass web = new AllWebViewUrlClass();
        Intent intent = null;
        switch (drawableId) {
            //region Modules
            case R.drawable.ic_voice_message:
                intent = new Intent(this, SendVoiceMessageActivity.class);
                break;
            case R.drawable.ic_mycanteen:
                intent = new Intent(this, CanteenMenuViewActivity.class);
                break;
            case R.drawable.ic_homework:
                intent = new Intent(this, com.dordazo.HomeWorkModule.activities.AddHomeWorkActivity.class);
                break;
            case R.drawable.ic_stopwatch_tool:
                intent = new Intent(this, com.dordazo.testAndPaperModule.activity.TestListActivity.class);
                break;
            case R.drawable.ic_timetable:
                intent = new Intent(this, TimeTableActivity.class);
                break;
            case R.drawable.ic_expense:
                intent = new Intent(this, ExpenseVoucherListActivity.class);
                break;
            case R.drawable.ic_student_attendance:
                intent = new Intent(this, com.dordazo.attendance.AttendanceModuleActivity.class);
                break;
            case R.drawable.ic_inquiry_svg:
                intent = new Intent(this, com.dordazo.inquiryModule.activity.InquiryDashboardActivity.class);
                break;
            case R.drawable.ic_hostel_building:
                intent = new Intent(this, HostelModuleMainActivity.class);
                break;
            case R.drawable.ic_transport:
                // A parent sees the child's bus route; staff open the transport dashboard.
                if (CommonUtils.GetData.isParentLoggedIn()) {
                    intent = new Intent(this, VehicleRouteInfoActivity.class);
                } else {
                    intent = new Intent(this, com.dordazo.transportation.activity.TransportDashBoardActivity.class);
                }
                break;
            case R.drawable.ic_gallery:
                intent = new Intent(this, GalleryAlbumListActivity.class);
                break;
            case R.drawable.ic_classroom:
                intent = new Intent(this, com.dordazo.classroom.materialstore.FragmentHelperActivity.class).putExtra("from", 3);
                break;
            case R.drawable.ic_library:
                web.callWebIntent(this, web.FLAG_LIBRARY);
                break;
            case R.drawable.ic_grid_send_exam_marks:
            case R.drawable.ic_exams_results:
                intent = new Intent(this, com.dordazo.examSchedulerRevised.activity.ExamScheduleListActivity.class);
                break;
            case R.drawable.ic_result_report:
                intent = new Intent(this, com.dordazo.examSchedulerRevised.activity.ExamResultReportCardActivity.class);
                break;
            case R.drawable.ic_remark_achivement:
                // The institute's achievements are its own remark timeline.
                intent = new Intent(this, RemarkTimeLineActivity.class).putExtra("REMEMARKTYPE", 1);
                break;
            case R.drawable.ic_material_store:
                // A guest (the guest dashboard's tile) browses the stores of their guest class.
                intent = !isGuest() ? new Intent(this, MaterialStoreListActivity.class)
                        : new Intent(this, com.dordazo.guestModule.GuestUserMaterialStoreActivity.class).putExtra("data", "forGuestUser")
                        .putExtra("guestId", new DatabaseUtils().getCurrentRights().getGuest_student_classroom());
                break;
            //endregion
            //region Activities
            case R.drawable.ic_send_sms:
                intent = new Intent(this, AddEvent.class).putExtra("note", AddEvent.NOTE_SCREEN);
                break;
            case R.drawable.ic_create_event:
                intent = new Intent(this, AddEvent.class);
                break;
            case R.drawable.ic_add_users:
                web.callWebIntent(this, web.FLAG_ADD_NEW_USER);
                break;
            case R.drawable.ic_take_attendance:
                intent = new Intent(this, TakeAttendanceActivity.class);
                break;
            case R.drawable.ic_collect_fees:
                web.callWebIntent(this, web.FLAG_TAKE_FEES);
                break;
            case R.drawable.ic_student_fee:
                web.callWebIntent(this, CommonUtils.GetData.isParentLoggedIn() ? web.FLAG_PAY_FEES : web.FLAG_STUDENT_PAY_FEES);
                break;
            case R.drawable.ic_target_svg:
                intent = new Intent(this, AddEvent.class).putExtra("note", AddEvent.TARGET_SCREEN);
                break;
            case R.drawable.ic_my_leave:
                intent = new Intent(this, StudentMyLeaveActivity.class);
                break;
            case R.drawable.ic_student_leave_management:
                intent = new Intent(this, StudentLeaveManagementActivity.class);
                break;
            case R.drawable.ic_my_leave_faculty:
                intent = new Intent(this, com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsMyLeaveActivity.class);
                break;
            case R.drawable.ic_faculty_leave_management:
                intent = new Intent(this, com.dordazo.facultyLeaveManagementNew.activity.FacultyHrmsLeaveManagementDashboardActivity.class);
                break;
            case R.drawable.ic_lesson_planner:
                intent = new Intent(this, com.dordazo.lessonPlanner.activity.LessonPlannerDashboardActivity.class);
                break;
            case R.drawable.ic_overtime:
                // The admin approves the requests; other users raise their own.
                intent = new Intent(this, CommonUtils.GetData.isAdminLoggedIn()
                        ? com.dordazo.overtimeAndOnDuty.activity.PendingProceedOnDutyOvertimeActivity.class
                        : com.dordazo.overtimeAndOnDuty.activity.AddOverTimeAndOnDutyDashboardActivity.class);
                break;
            case R.drawable.ic_complaint:
                web.callWebIntent(this, web.FLAG_ADD_COMPLAINT);
                break;
            case R.drawable.ic_user_remark_list_admin_faculty:
                intent = new Intent(this, RemarksListFacultyAdminActivity.class);
                break;
            case R.drawable.ic_remark_timeline:
                intent = new Intent(this, RemarkTimeLineActivity.class);
                break;
            //endregion
            //region Analysis
            case R.drawable.ic_attendance_history:
                intent = new Intent(this, AttendanceHistoryActivity.class);
                break;
            case R.drawable.ic_attendance_analysis:
                // As the class's "Attendance Analysis" tile: the admin picks a student first.
                if (CommonUtils.GetData.getRoleId().equals("1") || CommonUtils.GetData.getRoleId().equals("5")) {
                    intent = new Intent(this, com.dordazo.calenderModule.StudentSelectActivity.class);
                } else {
                    intent = new Intent(this, com.dordazo.calenderModule.AttendenceView.class);
                }
                break;
            case R.drawable.ic_result_analysis:
                intent = new Intent(this, com.dordazo.calenderModule.Exam.StudentExamAnalysis.class);
                break;
            case R.drawable.ic_fees_report:
                web.callWebIntent(this, web.FLAG_FEE_REPORT);
                break;
            case R.drawable.ic_attendance_machine_report:
                web.callWebIntent(this, web.FLAG_ATTENDANCE_REPORT);
                break;
            case R.drawable.ic_search_user:
                intent = new Intent(this, com.dordazo.userDirectoryModule.activity.SearchUserProfileActivity.class);
                break;
            //endregion
            //region Guest
            case R.drawable.ic_grid_about:
                intent = new Intent(this, AboutUs.class);
                break;
            case R.drawable.ic_grid_contactus:
                intent = new Intent(this, InstituteName.class);
                break;
            //endregion
            default:
                CommonUtils.showToast(getString(R.string.option_not_available));
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
