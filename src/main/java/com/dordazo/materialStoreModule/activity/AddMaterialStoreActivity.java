/*
 * Screen that creates a material store for chosen classrooms of a department or, when started with
 * an "Edit" extra, updates an existing store's name and upload setting. On start it reads the
 * institute and saved department from shared preferences, loads that department's classrooms from
 * the local Realm database and shows them as a checklist. A bottom sheet lets the user switch
 * department, which clears the class selection. The two radio buttons keep radioBtn at 1 or 0. The
 * create button validates the form and sends a create or update request through Retrofit, retrying
 * after a token refresh on a JWT status and closing the screen on status 0.
 */
package com.dordazo.materialStoreModule.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.attendance.adapter.DepartmentAdapter;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AddMaterialStoreActivity extends ParentAppCompatActivity {
    private static final String TAG = "AddMaterialStoreActivity";
    @BindView(R.id.edtStoreName)
    AppCompatEditText edtStoreName;
    @BindView(R.id.txtStoreName)
    TextView txtStoreName;
    @BindView(R.id.cardStoreName)
    CardView cardStoreName;
    @BindView(R.id.txtClassName)
    TextView txtClassName;
    @BindView(R.id.llStoreUpload)
    LinearLayout llStoreUpload;
    @BindView(R.id.radioBtnYesUpload)
    AppCompatRadioButton radioBtnYesUpload;
    @BindView(R.id.radioBtnNoUpload)
    AppCompatRadioButton radioBtnNoUpload;
    @BindView(R.id.radioGroupStoreUpload)
    RadioGroup radioGroupStoreUpload;
    @BindView(R.id.btnCreate)
    Button btnCreate;
    String strStoreName = "";
    int classId = 0;
    String classRoomId = "0";
    @BindView(R.id.txtOtherCanUploadMaterial)
    TextView txtOtherCanUploadMaterial;
    /**
     * Despite its name, this holds the comma-joined ids of the selected classes (from
     * selectedTypeIds), not their names; it is the class argument of the create request.
     */
    private String strStoredClassName = "";
    /**
     * Store id from the "Store_id" extra as a string; with the extra missing it becomes "0".
     */
    String strStoreIdFromEdit = "";

    int radioBtnFromEditScreen = 0;
    /**
     * Upload permission sent to both requests: 1 when the Yes button was last checked, 0 when No
     * was. It is written only by the radio listeners and the edit branch in onCreate.
     */
    int radioBtn;

    private int currentInstitute;
    private int currentDepartment;

    @BindView(R.id.txtDepartmentName)
    TextView txtDepartmentName;
    @BindView(R.id.txtDeptList)
    TextView txtDeptList;
    @BindView(R.id.btToggleDeptList)
    ImageView btToggleDeptList;
    @BindView(R.id.cardViewDeptList)
    CardView cardViewDeptList;
    private DepartmentAdapter departmentAdapter;
    /**
     * Department the classes are listed for; set by initArrayList or by the bottom sheet, and its
     * id is sent in the create request.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.btToggleClassList)
    ImageView btToggleClassList;
    @BindView(R.id.cardViewClassList)
    CardView cardViewClassList;
    @BindView(R.id.lytExpandClassList)
    LinearLayout lytExpandClassList;
    @BindView(R.id.rvSelectClassMaterialList)
    RecyclerView rvSelectClassMaterialList;
    /**
     * Checklist adapter, rebuilt by each setDepartment call for the new department's classes.
     */
    private AdapterAnnouncementSelectRole mAdapterAllClassTypeList;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.nsvClassList)
    NestedScrollView nsvClassList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_material_store);
        ButterKnife.bind(this);

        // Initialization runs before the edit extras are applied because setDepartment resets
        // txtClassList to the "select class" text; applying the extras afterwards keeps the
        // store's class name on screen.
        initialization();

        if (getIntent().hasExtra("Edit")) {
            edtStoreName.setText(getIntent().getStringExtra("Store_Name"));
            txtClassList.setText(getIntent().getStringExtra("Class_Name"));
            strStoreIdFromEdit = String.valueOf(getIntent().getIntExtra("Store_id", 0));

            // The radio listeners are already attached at this point, so any checked-state change
            // made below runs them and can rewrite radioBtn from the button that ends up checked.
            radioBtn = getIntent().getIntExtra("other_can_upload_or_not", 2345);

            if (radioBtn == 1) {
                radioBtnYesUpload.setChecked(true);
                radioBtnNoUpload.setChecked(false);
            } else {
                radioBtnYesUpload.setChecked(false);
                radioBtnNoUpload.setChecked(true);
            }
            // In edit mode the class and department pickers are disabled and hidden, since the
            // update request sends only user id, name, store id and radioBtn.
            btToggleClassList.setClickable(false);
            txtClassList.setClickable(false);
            btnCreate.setText(R.string.update);
            getSupportActionBar().setTitle(R.string.update_new_store);


            txtClassName.setVisibility(View.GONE);
            nsvClassList.setVisibility(View.GONE);
            txtDepartmentName.setVisibility(View.GONE);
            cardViewDeptList.setVisibility(View.GONE);
        }
    }   /*End of the onCreate method.*/

    
    /**
     * Realm query results for the institute; every department of every result is copied into
     * departmentResponseList.
     */
    private RealmResults<OfflineUserResponse> offlineUserResponses = null;
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * mAllClassesListData holds every listed class of the selected department;
     * mAllClassesFilteredListData is the subset the user has ticked, which drives the checkboxes,
     * the summary text and the ids sent.
     */
    private List<OfflineClassroomResponse> mAllClassesListData = new ArrayList<>();
    private List<OfflineClassroomResponse> mAllClassesFilteredListData = new ArrayList<>();

    private void initialization() {
        ButterKnife.bind(this);
        initToolbar();
        initCheckRadioBtnUploadMaterialToOther();
        initArrayList();
        initDepTypeExapanCard();
        initClassTypeExapanCard();
    }

    /**
     * Makes the two buttons mutually exclusive by hand. When one turns on it turns the other off;
     * that change runs the other listener's else branch, which sets both to the states they
     * already have, so the chain stops there. Only a button turning on writes radioBtn.
     */
    private void initCheckRadioBtnUploadMaterialToOther() {
        radioBtnYesUpload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // isChecked is true here, so this always stores 1; the No listener likewise
                    // always stores 0.
                    radioBtn = isChecked ? 1 : 0;
                    radioBtnNoUpload.setChecked(false);
                    radioBtnYesUpload.setChecked(true);

                    Logger.d(TAG, "onCheckedChanged: " + radioBtn);

                } else {
                    radioBtnNoUpload.setChecked(true);
                    radioBtnYesUpload.setChecked(false);
                    Logger.d(TAG, "onCheckedChanged: " + radioBtn);
                }
            }
        });
        radioBtnNoUpload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    radioBtn = isChecked ? 0 : 1;
                    radioBtnNoUpload.setChecked(true);
                    radioBtnYesUpload.setChecked(false);

                    Logger.d(TAG, "onCheckedChanged: " + radioBtn);

                } else {
                    radioBtnNoUpload.setChecked(false);
                    radioBtnYesUpload.setChecked(true);
                    Logger.d(TAG, "onCheckedChanged: " + radioBtn);
                }
            }
        });
    }

    /**
     * Both the arrow and the text toggle the class list; the list starts visible.
     */
    private void initClassTypeExapanCard() {
        lytExpandClassList.setVisibility(View.VISIBLE);

        btToggleClassList.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleTypeSectionText(btToggleClassList);
            }
        });
        txtClassList.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                toggleTypeSectionText(btToggleClassList);
            }
        });
    }

    /**
     * Expands or collapses the class list based on the arrow's direction. After expanding it
     * scrolls so the list's bottom comes into view.
     */
    private void toggleTypeSectionText(android.view.View view) {
        boolean show = toggleArrow(view);
        if (show) {

            ViewAnimation.expand(lytExpandClassList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvClassList, lytExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandClassList);
        }
    }

    /**
     * post defers the scroll until after the pending layout pass, so getBottom reflects the
     * expanded list rather than its collapsed height.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final android.view.View targetView) {
        nested.post(new Runnable() {
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * Rotates the arrow 180 degrees and returns true when it sits at 0, otherwise rotates it back
     * and returns false. The check reads the current rotation, so a tap during the 200 ms
     * animation sees a non-zero angle and is treated as a collapse.
     */
    public boolean toggleArrow(android.view.View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Builds the class checklist for mAllClassesListData and wires the select-all box. Each row's
     * checkbox adds or removes its class in mAllClassesFilteredListData, and every change
     * refreshes the select-all state and the summary text in txtClassList.
     */
    private void initializationOfClassSelection() {
        mAdapterAllClassTypeList = new AdapterAnnouncementSelectRole(mContext, mAllClassesListData, new AdapterAnnouncementSelectRole.ViewHolderBinder<OfflineClassroomResponse>() {

            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<OfflineClassroomResponse> viewHolder, final OfflineClassroomResponse item, final int position) {

                viewHolder.cb_role.setText(item.getName());
                // The old listener is removed before setting the checked state, otherwise a
                // recycled row's previous listener would fire and add or remove the wrong class.
                viewHolder.cb_role.setOnCheckedChangeListener(null);

                if (mAllClassesFilteredListData.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);
                }
                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The contains checks keep the selection free of duplicates, so its
                            // size can be compared with the full list below.
                            if (!mAllClassesFilteredListData.contains(item)) {
                                mAllClassesFilteredListData.add(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        } else {
                            if (mAllClassesFilteredListData.contains(item)) {
                                mAllClassesFilteredListData.remove(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        }


                        // Ticks select-all only when every class is chosen, e.g. 3 of 3.
                        // setChecked does not fire the select-all OnClickListener, so this cannot
                        // loop back into it.
                        cbSelectAllClass.setChecked(mAllClassesFilteredListData.size() == mAllClassesListData.size());
                        // Falls back to the "select class" prompt when nothing is selected, since
                        // an empty selection yields an empty string.
                        txtClassList.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_class) : selectedTypeNames());
                    }
                });

            }
        });
        rvSelectClassMaterialList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassMaterialList.setAdapter(mAdapterAllClassTypeList);
        rvSelectClassMaterialList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllClassTypeList.notifyDataSetChanged();

        rvSelectClassMaterialList.setNestedScrollingEnabled(false);

        // A click listener rather than a change listener, so it reacts only to user taps. It
        // clears the selection and, when the box is now checked, refills it with every class, then
        // rebinds all rows.
        cbSelectAllClass.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mAllClassesFilteredListData.clear();
                if (cbSelectAllClass.isChecked()) {
                    mAllClassesFilteredListData.addAll(mAllClassesListData);
                }
                mAdapterAllClassTypeList.notifyDataSetChanged();

                txtClassList.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_class) : selectedTypeNames());
            }
        });

    }

    /**
     * Joins the selected class names by printing a HashSet without its brackets: names A and B
     * give "[A, B]", then "A, B", before removeWhiteSpace. Duplicate names appear once and the
     * order is not fixed. An empty selection prints "[]", which becomes an empty string.
     */
    private String selectedTypeNames() {
        HashSet<String> hashSet = new HashSet<>();
        for (OfflineClassroomResponse obj : mAllClassesFilteredListData) {
            hashSet.add(String.valueOf(obj.getName()));
        }
        return CommonUtils.removeWhiteSpace(hashSet.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same joining as selectedTypeNames but with class ids; ids 3 and 7 give "[3, 7]", then "3,
     * 7", before removeWhiteSpace.
     */
    private String selectedTypeIds() {
        HashSet<String> hashSet = new HashSet<>();
        for (OfflineClassroomResponse obj : mAllClassesFilteredListData) {
            hashSet.add(String.valueOf(obj.getId()));
        }
        return CommonUtils.removeWhiteSpace(hashSet.toString().replace("[", "").replace("]", ""));
    }

    private void initToolbar() {
        getSupportActionBar().setTitle(R.string.create_new_store);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Validates in order: store name, then in edit mode sends the update with no further checks.
     * Otherwise it requires the department to have classes, at least one selected class and an
     * upload choice before sending the create request.
     */
    @OnClick(R.id.btnCreate)
    public void onViewClicked(View v) {

        if (v.getId() == R.id.btnCreate) {
            strStoreName = edtStoreName.getText().toString().trim();
            // Computed before validation so both the empty check below and
            // callWebServiceForCreateStore see the current selection.
            strStoredClassName = selectedTypeIds();
            
            if (strStoreName == null || strStoreName.length() == 0) {
                Toast.makeText(this, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
            } else {
                if (getIntent().hasExtra("Edit")) {
                    strStoreIdFromEdit = String.valueOf(getIntent().getIntExtra("Store_id", 0));
                    callWebServiceForUpdateStoreName();
                } else {
                    // An empty class list means the department has no classrooms with a positive
                    // class_id, which gets its own message instead of "please select class".
                    if (mAllClassesListData.size() > 0) {
                        if (strStoredClassName.isEmpty()) {
                            Toast.makeText(this, getResources().getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                        } else {

                            if (!radioBtnNoUpload.isChecked() && !radioBtnYesUpload.isChecked()) {
                                Toast.makeText(mContext, getResources().getString(R.string.please_select_upload_material), Toast.LENGTH_SHORT).show();
                            } else {
                                callWebServiceForCreateStore();
                            }
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.assign_classroom_msg), Toast.LENGTH_SHORT).show();
                    }
                }

            }


        }
    }

    /**
     * Loads departments for the institute saved in preferences and preselects the one whose id
     * equals the saved "selected_dept_id". When no id matches, no department is set and the class
     * list stays empty.
     */
    private void initArrayList() {
        // The institute id is stored as a string; it is parsed only when non-empty, otherwise
        // currentInstitute keeps its default 0.
        if (!SharedPreferenceUtil.getString("institute_id", "").equalsIgnoreCase("")) {
            currentInstitute = (Integer.valueOf(SharedPreferenceUtil.getString("institute_id", "")));
        }
        String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        currentDepartment = SharedPreferenceUtil.getInt("selected_dept_id", 0);
        offlineUserResponses = new DatabaseUtils().getDepartmentFromInstituteIdResult(currentInstitute);
        for (int i = 0; i < offlineUserResponses.size(); i++) {
            departmentResponseList.addAll(offlineUserResponses.get(i).getDepartments());
        }
        if (departmentResponseList == null || departmentResponseList.size() <= 0) {
            return;
        }
        for (int i = 0; i < departmentResponseList.size(); i++) {
            if (departmentResponseList.get(i).getId() == currentDepartment) {
                offlineDepartmentResponseSelected = departmentResponseList.get(i);
                setDepartment();
                break;
            }
        }
    }

    private void initDepTypeExapanCard() {

        txtDeptList.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                displayDepartmentBottomSheetDialog();
            }
        });
        btToggleDeptList.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                displayDepartmentBottomSheetDialog();
            }
        });
    }

    /**
     * Builds a new bottom sheet and adapter on each open. Picking a department applies it through
     * setDepartment, which resets the class selection; the sheet closes on any item click.
     */
    private void displayDepartmentBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        android.view.View mBottomSheet = LayoutInflater.from(mActivity).inflate(R.layout.take_attendance_bottom_sheet_item, null, false);
        TextView tvTitle = (TextView) mBottomSheet.findViewById(R.id.tvBottomSheetTitle);
        RecyclerView rvList = (RecyclerView) mBottomSheet.findViewById(R.id.rvBottomSheetList);
        tvTitle.setText(getString(R.string.select_department));

        // The tag holds the selected department id set by setDepartment (or, before any selection,
        // the saved department id), and is passed so the adapter can identify the current choice.
        departmentAdapter = new DepartmentAdapter(departmentResponseList, txtDeptList.getTag() != null ? txtDeptList.getTag().toString() : String.valueOf(currentDepartment));
        departmentAdapter.setDepartmentListener(new CommonListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof OfflineDepartmentResponse) {
                    offlineDepartmentResponseSelected = (OfflineDepartmentResponse) object;
                    setDepartment();
                }
                bottomSheetDialog.dismiss();
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(departmentAdapter);

        bottomSheetDialog.setContentView(mBottomSheet);
        bottomSheetDialog.show();
    }

    /**
     * Applies the chosen department: shows its name, stores its id as the text's tag (read when
     * the bottom sheet opens), clears the class selection and select-all, and rebuilds the
     * checklist.
     */
    private void setDepartment() {
        if (offlineDepartmentResponseSelected == null) return;
        txtDeptList.setText(offlineDepartmentResponseSelected.getName());
        txtDeptList.setTag(offlineDepartmentResponseSelected.getId());
        txtClassList.setText(getResources().getString(R.string.select_class));

        mAllClassesFilteredListData.clear();
        cbSelectAllClass.setChecked(false);

        // Takes the department's classrooms through Realm queries and keeps only those with
        // class_id above 0; classrooms with 0 or less are never listed or selectable.
        mAllClassesListData = offlineDepartmentResponseSelected.getClassrooms().where().findAll().where().greaterThan("class_id", 0).findAll();
        initializationOfClassSelection();
    }

    /**
     * Sends institute, year, selected class ids, department id, user id, store name and radioBtn.
     * Without internet it returns without sending.
     */
    private void callWebServiceForCreateStore() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        retrofit2.Call<GenericAPIResponseForCreateMsg> call = ApiController.getAPIInterface().getCreateMultipleStore(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId(), strStoredClassName, String.valueOf(offlineDepartmentResponseSelected.getId()), CommonUtils.GetData.getUserId(), strStoreName, radioBtn);


        call.enqueue(new retrofit2.Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(retrofit2.Call<GenericAPIResponseForCreateMsg> call, retrofit2.Response<GenericAPIResponseForCreateMsg> response) {

                // A response without a body is ignored, leaving the screen as it is.
                if (response.body() == null)
                    return;

                GenericAPIResponseForCreateMsg apiResponse = response.body();
                // Status 0 means success: the server message is shown and the screen closes.
                if (apiResponse.getStatus() == 0) {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (Constant.checkJwtTokenStatus(apiResponse.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        callWebServiceForCreateStore();
                    }, apiResponse.getStatus());
                } else {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                // Network or parsing failures are handed to the shared failure handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    /**
     * Sends user id, store name, the edit store id and radioBtn; the department and class
     * selection are not part of this request. Without internet it returns without sending.
     */
    private void callWebServiceForUpdateStoreName() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        retrofit2.Call<GenericAPIResponseForCreateMsg> call = ApiController.getAPIInterface().getUpdateMaterialStoreName(CommonUtils.GetData.getUserId(), strStoreName, strStoreIdFromEdit, radioBtn);
        call.enqueue(new retrofit2.Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(retrofit2.Call<GenericAPIResponseForCreateMsg> call, retrofit2.Response<GenericAPIResponseForCreateMsg> response) {

                if (response.body() == null)
                    return;

                GenericAPIResponseForCreateMsg apiResponse = response.body();
                // Same status handling as the create call: 0 closes the screen with RESULT_OK, so
                // the list reloads, and a JWT status refreshes and retries.
                if (apiResponse.getStatus() == 0) {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                } else if (Constant.checkJwtTokenStatus(apiResponse.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                        callWebServiceForUpdateStoreName();
                    }, apiResponse.getStatus());
                } else {
                    Toast.makeText(mContext, apiResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }


    /**
     * The toolbar Up arrow closes the screen directly, without the confirmation dialog the back
     * button shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before leaving; "yes" closes the screen with RESULT_CANCELED and
     * "cancel" only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));


        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                finish();
                dialog.cancel();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();
    }
}
