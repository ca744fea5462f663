/*
 * Shows a user summary screen where the user picks a department and a role (students or staff
 * members) and sees the matching classes with their totals. onCreate binds the views, loads the
 * institute's departments from the local Realm store for the selection dialog, sets up the class
 * list and role tabs, and then requests departments from the server. That response fills the
 * department spinner and triggers the class-list request. Changing the spinner or the role tab
 * requests the class list again with selectedDepartmentID and strTypeId, and the response replaces
 * arrayClassList and updates the totals. Tapping a class opens UserSummeryDetailsActivity with its
 * id, the role and the shown department name.
 */
package com.dordazo.userSummery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.holidayCalendarModule.adapters.CustomRoleSelectionAdapter;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.ClassroomListing;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userSummery.adapter.CustomClassroomListingAdapter;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, but onClick only reacts to the department drop-down text.
 */
public class UserSummeryFilterActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private static final String TAG = "UserSummeryFilterActivity";


    @BindView(R.id.spDepartmentName)
    MaterialSpinner spDepartmentName;

    @BindView(R.id.llSelectRoleJobContainer)
    LinearLayout llSelectRoleJobContainer;

    @BindView(R.id.txtDropDownDepartment)
    TextView txtDropDownDepartment;

    @BindView(R.id.rvSelectRoles)
    RecyclerView rvSelectRoles;

    @BindView(R.id.txtTotalCountsofClass)
    TextView txtTotalCountsofClass;

    @BindView(R.id.txtTotalCountsofStudent)
    TextView txtTotalCountsofStudent;

    @BindView(R.id.txtTotalCountsofMembers)
    TextView txtTotalCountsofMembers;

    @BindView(R.id.txtTotalCountsofRole)
    TextView txtTotalCountsofRole;

    @BindView(R.id.linearStudentSearchContainer)
    LinearLayout linearStudentSearchContainer;

    @BindView(R.id.llStudentCounts)
    LinearLayout llStudentCounts;

    @BindView(R.id.llMemberCounts)
    LinearLayout llMemberCounts;

    @BindView(R.id.recyclerViewClassList)
    RecyclerView recyclerViewClassList;


    /**
     * Departments of the current institute read from Realm in initialization. This list is the
     * source for the department selection dialog.
     */
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    private AlertDialog alert;
    /**
     * The department last chosen in the dialog, or at start the one whose id matches the stored
     * department id. It stays null if no department matches.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;

    private CustomRoleSelectionAdapter mAdapterSelectRole;
    private CustomClassroomListingAdapter mCustomClassroomListingAdapter;

    /**
     * Rows shown by mCustomClassroomListingAdapter. The list is passed to the adapter once, then
     * cleared and refilled in place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<ClassroomListing.DataBean> arrayClassList = new ArrayList<>();
    /**
     * Selected role: 1 for students and 2 for staff members, as set in
     * initRecyclerViewSelectRoleForFilter. It is sent to the server and also decides which totals
     * panel is shown.
     */
    private int strTypeId;
    /**
     * Sum of the total field of every row in the last class-list response. It is reset to 0 before
     * each sum.
     */
    private int intTotalStudentCount = 0;
    private int totalClass = 0;

    /**
     * Departments returned by the server. This list backs the spinner, and spinner positions index
     * straight into it.
     */
    private List<ClassDepartmentModel.DataBean> arrayDepartmentList = new ArrayList<>();
    private int selectedDepartmentPosition;
    /**
     * Department id sent with the class-list request. It starts as the first server department's
     * id and then follows the spinner.
     */
    private int selectedDepartmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_summery_filter);

        // Binding must come before initialization, which uses the bound views. Initialization must
        // come before the department request, because that response notifies
        // mCustomClassroomListingAdapter and sends strTypeId, and both are set up in
        // initialization.
        ButterKnife.bind(this);
        initialization();

        callWebServiceFetchDepartments();
    }

    private void initialization() {
        txtDropDownDepartment.setOnClickListener(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.userSummery));
        }

        // Integer.parseInt throws NumberFormatException if the stored institute id is not numeric.
        RealmResults<OfflineUserResponse> result = new DatabaseUtils().getDepartmentFromInstituteIdResult(
                Integer.parseInt(
                        CommonUtils.GetData.getInstituteId()));

        // Each stored user record carries its own department list and all of them are appended. A
        // department that appears in several records is therefore listed more than once.
        for (int number = 0; number < result.size(); number++) {
            departmentResponseList.addAll(result.get(number).getDepartments());
        }

        if (departmentResponseList != null && departmentResponseList.size() > 0)
            for (int i = 0; i < departmentResponseList.size(); i++) {
                // Picks the department whose id equals the stored department id and shows its name
                // and id on the drop-down text. If there are duplicates, the last match wins. If
                // nothing matches, the text keeps no tag.
                if (departmentResponseList.get(i).getId() == Integer.parseInt(CommonUtils.GetData.getDepartmentId())) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                    updateDepartmentList(offlineDepartmentResponseSelected);
                }
            }





        // The click callback receives the row's id and starts the details screen, passing the id,
        // the current role and the drop-down text, all as strings. strTypeId is read at click
        // time, so it reflects whichever role tab is selected then.
        mCustomClassroomListingAdapter = new CustomClassroomListingAdapter(mContext, mActivity, arrayClassList, id -> {
            Intent intUserSummeryDetailsActivity = new Intent(mContext, UserSummeryDetailsActivity.class);
            intUserSummeryDetailsActivity.putExtra("id", "" + id);
            intUserSummeryDetailsActivity.putExtra("listType", "" + strTypeId);
            intUserSummeryDetailsActivity.putExtra("departmentName", "" + txtDropDownDepartment.getText());
            mContext.startActivity(intUserSummeryDetailsActivity);
        });
        recyclerViewClassList.setAdapter(mCustomClassroomListingAdapter);
        recyclerViewClassList.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewClassList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewClassList.setNestedScrollingEnabled(false);

        // Runs last so that strTypeId is already 1 before any request uses it.
        initRecyclerViewSelectRoleForFilter();
    }

    /**
     * Fills the department spinner with the names of the loaded departments
     */
    private void initDepartmentListSpinner() {
        List<String> itemsList = new ArrayList<>();


        for (ClassDepartmentModel.DataBean unPaidDataBean : arrayDepartmentList) {
            itemsList.add(unPaidDataBean.getName());
        }

        spDepartmentName.setItems(itemsList);
        // Shows the first department, which matches selectedDepartmentID because the department
        // response set it to the first entry's id.
        spDepartmentName.setSelectedIndex(0);

        spDepartmentName.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The spinner items were built from arrayDepartmentList in the same order, so the
                // position indexes it directly. Picking a department stores its id and reloads the
                // class list for the current role.
                if (!arrayDepartmentList.isEmpty()) {
                    selectedDepartmentPosition = position;
                    spDepartmentName.setSelectedIndex(selectedDepartmentPosition);
                    selectedDepartmentID = arrayDepartmentList.get(selectedDepartmentPosition).getId();
                    callWebServiceFetchData(strTypeId);
                }
            }
        });

        spDepartmentName.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateDepartmentList(OfflineDepartmentResponse offlineDepartment) {
        if (offlineDepartment != null) {
            txtDropDownDepartment.setText(offlineDepartment.getName());
            // The tag holds the department id. AdapterClass later casts it to int to highlight the
            // current entry.
            txtDropDownDepartment.setTag(offlineDepartment.getId());
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a dialog listing departmentResponseList with its OK and Cancel buttons hidden. The
     * only ways out are tapping a row, which dismisses it through alert, or cancelling by touching
     * outside or pressing back.
     */
    private void openDepartmentSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        builder.setView(dialogLayout);
        builder.setCancelable(true);


        TextView tvDialogClassCancel = dialogLayout.findViewById(R.id.tvDialogClassCancel);
        TextView tvDialogClassOk = dialogLayout.findViewById(R.id.tvDialogClassOK);
        tvDialogClassCancel.setVisibility(View.GONE);
        tvDialogClassOk.setVisibility(View.GONE);

        TextView tvDialogClass = dialogLayout.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.select_department));

        ListView lvDialogClass = dialogLayout.findViewById(R.id.lvDialogClass);

        AdapterClass adapter = new AdapterClass(1, departmentResponseList);
        lvDialogClass.setAdapter(adapter);
        CommonUtil.setListViewHeightBasedOnChildren(lvDialogClass);
        alert = builder.create();
        alert.show();
    }

    /**
     * List adapter for the department dialog. Only adapterType 1 is handled; any other type gives
     * an empty list.
     */
    public class AdapterClass extends BaseAdapter {
        private LayoutInflater inflater;
        private int adapterType;

        private List<OfflineDepartmentResponse> offlineDepartmentList = new ArrayList<>();


        /**
         * The list is stored only for type 1. With any other type, offlineDepartmentList stays
         * empty.
         */
        public AdapterClass(int adapterType, List<?> mlist) {
            this.adapterType = adapterType;
            if (adapterType == 1)
                offlineDepartmentList = (List<OfflineDepartmentResponse>) mlist;
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            if (adapterType == 1)
                return offlineDepartmentList.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (adapterType == 1)
                return offlineDepartmentList.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);
            }
            TextView tvElementName = convertView.findViewById(R.id.tvElementFacultyName);
            tvElementName.setVisibility(View.VISIBLE);
            CheckBox cbDepartment = convertView.findViewById(R.id.cbElementClassName);
            cbDepartment.setVisibility(View.GONE);


            if (adapterType == 1) {
                // Colors the row whose department id equals the drop-down tag. With no tag (the
                // stored department was not found), no row is colored.
                if (txtDropDownDepartment.getTag() != null && offlineDepartmentList.get(position).getId() == (int) txtDropDownDepartment.getTag())
                    tvElementName.setTextColor(mActivity.getResources().getColor(R.color.primary));
                tvElementName.setText(offlineDepartmentList.get(position).getName());

                // A tap copies the row's name and id onto the drop-down text, records the row as
                // selected and closes the dialog. It does not reload the class list, which keeps
                // using selectedDepartmentID from the spinner.
                convertView.setOnClickListener(view -> {
                    txtDropDownDepartment.setText(offlineDepartmentList.get(position).getName());
                    txtDropDownDepartment.setTag(offlineDepartmentList.get(position).getId());
                    offlineDepartmentResponseSelected = offlineDepartmentList.get(position);
                    alert.dismiss();
                });
            }


            return convertView;
        }
    }

    private void initRecyclerViewSelectRoleForFilter() {
        List<GenericAPIResponse> listSelectRole = new ArrayList<>();
        listSelectRole.add(new GenericAPIResponse(1, getResources().getString(R.string.Student)));
        listSelectRole.add(new GenericAPIResponse(2, getResources().getString(R.string.Staff_Members)));

        // Role 1 (the first entry) is the default, so the first request lists students.
        strTypeId = listSelectRole.get(0).getStatus();


        // The bind callback highlights the entry whose status equals strTypeId and dims the other
        // to 0.54 alpha. Calling notifyDataSetChanged after a change rebinds both entries, which
        // moves the highlight.
        mAdapterSelectRole = new CustomRoleSelectionAdapter<>(mContext, listSelectRole, (holder, response, position) -> {
            if (strTypeId == response.getStatus()) {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
                holder.txtElementName.setAlpha(1f);
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.txtElementName.setTextColor(ContextCompat.getColor(mContext, R.color.grey_60));
                holder.txtElementName.setAlpha(0.54f);
                holder.view.setVisibility(View.INVISIBLE);
            }

            holder.txtElementName.setText(response.getMsg());
            holder.txtElementName.setOnClickListener(view ->
            {
                // Role 2 is allowed only when the current rights have flag_show_staff_members
                // equal to 1. Otherwise a message is shown, and strTypeId, the highlight and the
                // list stay as they were.
                if (response.getStatus() == 2) {
                    if (new DatabaseUtils().getCurrentRights().getFlag_show_staff_members() == 1) {
                        strTypeId = response.getStatus();
                        mAdapterSelectRole.notifyDataSetChanged();
                        callWebServiceFetchData(strTypeId);
                    } else {
                        CommonUtils.showToast(getString(R.string.otherMemberMessageFailure));
                    }
                } else {
                    strTypeId = response.getStatus();
                    mAdapterSelectRole.notifyDataSetChanged();
                    callWebServiceFetchData(strTypeId);
                }
            });
        });
        rvSelectRoles.setAdapter(mAdapterSelectRole);
        rvSelectRoles.setItemAnimator(new DefaultItemAnimator());
        rvSelectRoles.setNestedScrollingEnabled(false);

    }

    /**
     * Gives callers outside this class the current role id, 1 or 2.
     */
    public int getSelectedRole() {
        return strTypeId;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtDropDownDepartment:
                openDepartmentSelectionDialog();
                break;
        }
    }


    /**
     * The parameter shadows the field. The request sends the parameter, while the response picks
     * the totals panel from the field. The two agree because every caller passes the field's
     * value.
     */
    private void callWebServiceFetchData(int strTypeId) {

        // Without a connection this returns at once, before the progress dialog, and the current
        // list and totals stay unchanged.
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        showProgressDialog();
        ApiController.getAPIInterface().getClassListOfUserSummery(
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getInstituteUserId(),
                String.valueOf(selectedDepartmentID),
                String.valueOf(strTypeId)
        ).enqueue(new Callback<ClassroomListing>() {
            @Override
            public void onResponse(Call<ClassroomListing> call, Response<ClassroomListing> response) {
                hideProgressDialog();
                // A null response or body returns after hiding the progress dialog and changes
                // nothing.
                if (response == null) return;
                ClassroomListing bean = response.body();
                if (bean == null) return;

                // Status 0 means success. Any other status either refreshes the token or shows the
                // server's message.
                if (bean.getStatus() == 0) {
                    // Example: rows with totals 30 and 25 give a count of 55 and a class (or role)
                    // count of 2. An empty data list clears the rows, so both counts show 0.
                    intTotalStudentCount = 0;
                    //class List<Student/Staff> List update
                    if (bean.getData().size() > 0) {
                        arrayClassList.clear();
                        arrayClassList.addAll(bean.getData());

                        for (ClassroomListing.DataBean data : arrayClassList) {
                            intTotalStudentCount += data.getTotal();
                        }
                    } else {
                        arrayClassList.clear();
                    }

                    // Role 1 shows the student and class totals. Any other role shows the member
                    // and role totals and hides the other panel.
                    if (UserSummeryFilterActivity.this.strTypeId == 1) {
                        //Student List count update
                        llMemberCounts.setVisibility(View.GONE);
                        llStudentCounts.setVisibility(View.VISIBLE);

                        txtTotalCountsofStudent.setText(mContext.getString(R.string.totalStudent) + " : " + String.valueOf(intTotalStudentCount));
                        txtTotalCountsofClass.setText(mContext.getString(R.string.totalClass) + " : " + arrayClassList.size());
                    } else {
                        //Member List count update
                        llMemberCounts.setVisibility(View.VISIBLE);
                        llStudentCounts.setVisibility(View.GONE);

                        txtTotalCountsofMembers.setText(mContext.getString(R.string.totalMember) + " : " + String.valueOf(intTotalStudentCount));
                        txtTotalCountsofRole.setText(mContext.getString(R.string.totalRole) + " : " + arrayClassList.size());
                    }

                    // Refreshes the adapter after the rows are replaced so it shows the new data.
                    mCustomClassroomListingAdapter.notifyDataSetChanged();
                } else if (Constant.checkJwtTokenStatus(bean.getStatus())) {
                    // When checkJwtTokenStatus accepts the status, a new token is fetched and the
                    // same request is retried with the same role.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchData(strTypeId), bean.getStatus());
                } else {
                    Toast.makeText(mActivity, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClassroomListing> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Requests departments from the server. Unlike the Realm list, this result drives the spinner
     * and selectedDepartmentID.
     */
    private void callWebServiceFetchDepartments() {
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        showProgressDialog();

        ApiController.getAPIInterface().getDepartments(
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getDepartmentId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition()
        ).enqueue(new Callback<ClassDepartmentModel>() {
            @Override
            public void onResponse(Call<ClassDepartmentModel> call, Response<ClassDepartmentModel> response) {
                hideProgressDialog();
                // A null body returns after hiding the progress dialog, so no class-list request
                // follows.
                if (response.body() == null) return;
                ClassDepartmentModel bean = response.body();

                if (bean.getStatus() == 0) {

                    if (bean.getData().size() > 0) {
                        arrayDepartmentList.clear();
                        arrayDepartmentList.addAll(bean.getData());
                        // Sets the department filter to the first server department, matching
                        // spinner index 0.
                        selectedDepartmentID = arrayDepartmentList.get(0).getId();

                    } else {
                        arrayDepartmentList.clear();
                    }
                    mCustomClassroomListingAdapter.notifyDataSetChanged();

                    // The spinner is filled only when departments exist, but the class list is
                    // requested either way. With no departments, selectedDepartmentID keeps its
                    // previous value, which is 0 at first.
                    if (!arrayDepartmentList.isEmpty()) initDepartmentListSpinner();
                    callWebServiceFetchData(strTypeId);

                } else if (Constant.checkJwtTokenStatus(bean.getStatus())) {
                    // On a token status the token is refreshed and the whole department request is
                    // retried, which again leads to the class-list request.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchDepartments(), bean.getStatus());
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
            }

            @Override
            public void onFailure(Call<ClassDepartmentModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void setData() {

    }
}
