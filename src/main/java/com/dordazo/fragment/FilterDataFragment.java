/*
 * Builds a filter panel that narrows the institute's locally stored audience by department,
 * standard, class and subject, and lets the user pick roles fetched from the server. The choices
 * cascade. A department sets up the standard label and recomputes classes. Confirmed standards
 * feed the class query, confirmed classes feed the subject query, and classes plus subjects feed
 * the audience query that fills audienceObjList. Each picker is an AlertDialog on the same layout,
 * backed by the inner AdapterClass or a role adapter, and each OK handler copies the adapter's
 * working selection into fragment fields. All pickers share the single alert field, and submit
 * hands the audience list to the host activity.
 */
package com.dordazo.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.DataUtils.OfflineSubjectResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.adapter.CustomRoleListAdapter;
import com.dordazo.calenderModule.AudienceObj;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.ClassObjects;
import com.dordazo.model.RoleList;
import com.dordazo.model.StandardObject;
import com.dordazo.model.SubjectData;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userDirectoryModule.activity.SearchUserProfileActivity;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by SearchUserProfileActivity: the close and submit buttons cast the host to that
 * type, so any other host throws ClassCastException.
 */
public class FilterDataFragment extends ParentFragment implements View.OnClickListener {
    private static final String TAG = "FilterDataFragment";

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;
    /**
     * Both this and mActivity are set to the host activity in initialization. They are null before
     * onViewCreated, so AdapterClass and the dialogs must not be built earlier.
     */
    private Context mContext;
    private Activity mActivity;

    @BindView(R.id.txtDropDownDepartment)
    TextView txtDropDownDepartment;
    /**
     * Handle to whichever picker dialog was created last. Every OK, Cancel and row-tap handler
     * dismisses through this field, so only one picker should be open at a time.
     */
    private AlertDialog alert;
    @BindView(R.id.txtDropDownStandard)
    TextView txtDropDownStandard;

    @BindView(R.id.txtDropDownClass)
    TextView txtDropDownClass;

    @BindView(R.id.txtDropDownRoles)
    TextView txtDropDownRoles;

    @BindView(R.id.txtDropDownSubject)
    TextView txtDropDownSubject;

    @BindView(R.id.txtAudienceData)
    TextView txtAudienceData;

    @BindView(R.id.btnCloseFilter)
    TextView btnCloseFilter;

    @BindView(R.id.btnClearFilter)
    TextView btnClearFilter;

    @BindView(R.id.btnFilterSubmit)
    Button btnFilterSubmit;

    /**
     * Kept so the standard dialog's OK handler can read the working choice. It is assigned before
     * that dialog is shown.
     */
    private AdapterClass adapterStandards;
    /**
     * Adapters of the class and subject dialogs. Their OK handlers take the adapters' selection
     * lists by reference.
     */
    private AdapterClass classAdapter = null;
    private AdapterClass subjectAdapter = null;
    private CustomRoleListAdapter mCustomRoleListAdapter;
    /**
     * Sum of members and parents counted in setAudienceList, where it is logged.
     */
    private int totalMemberCount = 0;
    /**
     * Department whose standards, classrooms and audience drive every query below. While it is
     * null the department label stays empty, and the onClick guards check that label before
     * opening the standard, class and subject dialogs.
     */
    private OfflineDepartmentResponse offlineDepartmentResponseSelected;
    /**
     * Departments of every user record loaded for the institute, concatenated in result order.
     * This list feeds the department dialog.
     */
    private List<OfflineDepartmentResponse> departmentResponseList = new ArrayList<>();
    /**
     * Confirmed standard ids as decimal strings. The standard adapter lets only one be chosen, so
     * after an OK this holds at most one id.
     */
    private ArrayList<String> selectedStandardId = new ArrayList<>();
    /**
     * Confirmed class ids as strings. After the class dialog's OK this is the class adapter's own
     * working list, not a copy.
     */
    private List<String> selectedClassList = new ArrayList<>();
    /**
     * Confirmed subject ids as strings. After the subject dialog's OK this is the subject
     * adapter's working list object.
     */
    private List<String> selectedSubjectList = new ArrayList<>();
    /**
     * Classes offered in the class dialog, rebuilt and deduplicated each time it opens. The OK
     * handler also reads it to build the label.
     */
    private List<OfflineClassroomResponse> offlineClassList = new ArrayList<>();
    /**
     * Roles returned by the role web service. Each successful response appends to this list, and
     * it is passed to the role adapter.
     */
    private ArrayList<RoleList.DataBean> arrayRoleList = new ArrayList<>();
    /**
     * Role ids chosen in the role dialog, compared as strings against each role's subrole id.
     */
    private ArrayList<String> arrayListSelectedRole = new ArrayList<>();
    private List<SubjectData> finalSubjectList = new ArrayList<>();
    /**
     * Audience built by setAudienceList and passed to the host activity on submit.
     */
    private List<AudienceObj> audienceObjList = new ArrayList<>();
    /**
     * Comma-terminated list of institute user ids, rebuilt by setAudienceList.
     */
    private StringBuilder selectedAudienceIdList;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static FilterDataFragment newInstance() {
        FilterDataFragment filterDataFragment = new FilterDataFragment();
        Bundle args = new Bundle();
        filterDataFragment.setArguments(args);
        return filterDataFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filteration, container, false);
        // Binds the @BindView fields to this inflated view. They are usable only between here and
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initialization must run before clickListener and before any dialog, because it sets
        // mActivity, which AdapterClass uses for its inflater.
        initialization();
        clickListener();
    }

    /**
     * Loads the stored institute's departments from Realm and preselects the one matching the
     * stored department id. That runs the update chain for standards, classes, subjects and
     * audience. The role fetch is started first and completes later, asynchronously.
     */
    private void initialization() {
        mContext = getActivity();
        mActivity = getActivity();
        callWebServiceInstituteProfile();
        // Both stored ids are strings parsed with Integer.parseInt, so a non-numeric value throws
        // NumberFormatException here.
        RealmResults<OfflineUserResponse> mOfflineUserResponse = new DatabaseUtils().getDepartmentFromInstituteIdResult(
                Integer.parseInt(CommonUtils.GetData.getInstituteId()));

        for (int i = 0; i < mOfflineUserResponse.size(); i++) {
            departmentResponseList.addAll(mOfflineUserResponse.get(i).getDepartments());
        }
        if (departmentResponseList != null && departmentResponseList.size() > 0)
            for (int i = 0; i < departmentResponseList.size(); i++) {
                // Every matching entry runs updateDepartmentList, so with repeated matches the
                // last one stays selected. With no match the selection stays null and no label is
                // updated.
                if (departmentResponseList.get(i).getId() == Integer.parseInt(CommonUtils.GetData.getDepartmentId())) {
                    offlineDepartmentResponseSelected = departmentResponseList.get(i);
                    updateDepartmentList(offlineDepartmentResponseSelected);
                }
            }
    }

    /**
     * Shows the department name and keeps its id in the view tag, which AdapterClass compares to
     * highlight the current row. A null department hides the label instead.
     */
    private void updateDepartmentList(OfflineDepartmentResponse mOfflineDepartmentResponse) {
        if (mOfflineDepartmentResponse != null) {
            txtDropDownDepartment.setText(mOfflineDepartmentResponse.getName());
            txtDropDownDepartment.setTag(mOfflineDepartmentResponse.getId());

            updateStandard(mOfflineDepartmentResponse);
        } else {
            txtDropDownDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the standard label to empty text with tag 0 in both branches, and hides it when the
     * department has no standards. While it is hidden, the class and subject guards in onClick
     * skip the standard check. Classes are then recomputed from whatever selectedStandardId holds,
     * which is not cleared here.
     */
    private void updateStandard(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (offlineDepartmentResponse != null) {
            RealmList<OfflineStandardResponse> offlineStandardList = offlineDepartmentResponse.getStandards();
            if (offlineStandardList == null || offlineStandardList.size() == 0) {
                Logger.i(TAG, "updateStandard: >>>>>>  Standard is empty");
                txtDropDownStandard.setVisibility(View.GONE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            } else {
                txtDropDownClass.setHint(getString(R.string.select_class));
                txtDropDownStandard.setVisibility(View.VISIBLE);
                txtDropDownStandard.setText("");
                txtDropDownStandard.setTag(0);
            }
            updateClassList(offlineDepartmentResponse);
        }
    }

    /**
     * The fragment handles each of these clicks itself, dispatching on view id in onClick.
     */
    private void clickListener() {
        txtDropDownDepartment.setOnClickListener(this);
        txtDropDownStandard.setOnClickListener(this);
        txtDropDownClass.setOnClickListener(this);
        txtDropDownRoles.setOnClickListener(this);
        txtDropDownSubject.setOnClickListener(this);
        btnCloseFilter.setOnClickListener(this);
        btnFilterSubmit.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtDropDownDepartment:
                openDepartmentSelectionDialog();
                break;
            case R.id.txtDropDownStandard:
                // department must be selected first
                if (txtDropDownDepartment.getText().length() == 0) {
                    Toast.makeText(mContext, "Please select Department first", Toast.LENGTH_SHORT).show();
                } else {
                    openStandardSelectionDialog();
                }
                break;

            case R.id.txtDropDownRoles:
                openRoleSelectionDialog();
                break;

            case R.id.txtDropDownClass:
                // The class picker needs a department, and also a standard whenever the standard
                // label is visible. A hidden standard label means the department has no standards.
                CommonUtils.hideSoftKeyboard(mActivity);

                // department must be selected first
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else {
                    openClassSelectionDialog();
                }
                break;

            case R.id.txtDropDownSubject:
                // The subject picker adds a class check on top of the class picker's conditions.
                CommonUtils.hideSoftKeyboard(mActivity);

                // department must be selected first
                if (txtDropDownDepartment.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please select department", Toast.LENGTH_SHORT).show();
                } else if (txtDropDownStandard.getVisibility() == View.VISIBLE && txtDropDownStandard.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_standard), Toast.LENGTH_SHORT).show();
                } else if (txtDropDownClass.getVisibility() == View.VISIBLE && txtDropDownClass.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(mContext, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
                } else {
                    openSubjectSelectionDialog();
                }
                break;

            case R.id.btnCloseFilter:
                ((SearchUserProfileActivity) getActivity()).hideBottomSheet();
                break;

            // Passes the fragment's own audienceObjList object, as last filled by setAudienceList,
            // then closes the sheet.
            case R.id.btnFilterSubmit:
                ((SearchUserProfileActivity) getActivity()).applyFilter(audienceObjList);
                ((SearchUserProfileActivity) getActivity()).hideBottomSheet();
                break;
        }
    }

    /**
     * One list adapter for four pickers chosen by adapterType: 1 departments (tap to pick and
     * close), 2 standards (single choice with a checkbox), 3 classes and 4 subjects (multi-choice
     * with a leading select-all row). Types 2 to 4 keep selections as id strings in working lists
     * seeded from the fragment's confirmed lists, so the fragment changes only when a dialog's OK
     * handler reads them.
     */
    public class AdapterClass extends BaseAdapter {
        private LayoutInflater inflater = null;
        /**
         * Takes the values 1 to 4 as above. Any other value gives no list, a count of 0 and a null
         * item.
         */
        private int adapterType;
        private List<OfflineDepartmentResponse> offlineDepartmentList = new ArrayList<>();
        private List<OfflineStandardResponse> offlineStandardResponseArrayList = new ArrayList<>();
        private List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
        private List<OfflineClassroomResponse> offlineClassroomResponseList = new ArrayList<>();
        /**
         * Working selections for types 3 and 4, seeded in the constructor. The getters return
         * these lists themselves.
         */
        private List<String> tempSelectedClassList = new ArrayList<>();
        private List<String> tempSelectedSubjectList = new ArrayList<>();
        /**
         * Working standard selection, starting as a copy of selectedStandardId.
         */
        private List<String> selectedStandardList = new ArrayList<>();


        /**
         * The casts are unchecked. A list whose elements do not match adapterType fails only
         * later, with ClassCastException when getView reads an element. mActivity must already be
         * set for the inflater lookup.
         */
        public AdapterClass(int adapterType, List<?> offlineDataList) {
            this.adapterType = adapterType;
            if (adapterType == 1) {
                offlineDepartmentList = (List<OfflineDepartmentResponse>) offlineDataList;
            } else if (adapterType == 2) {
                offlineStandardResponseArrayList = (List<OfflineStandardResponse>) offlineDataList;
                // A copy rather than an alias, so tapping rows does not change selectedStandardId
                // before OK.
                selectedStandardList = new ArrayList<>();
                selectedStandardList.addAll(selectedStandardId);

            } else if (adapterType == 3) {
                offlineClassroomResponseList = (List<OfflineClassroomResponse>) offlineDataList;
                tempSelectedClassList.addAll(selectedClassList);
            } else if (adapterType == 4) {
                offlineSubjectList = (List<OfflineSubjectResponse>) offlineDataList;
                tempSelectedSubjectList.addAll(selectedSubjectList);
            }
            inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Types 3 and 4 report one extra row for the select-all entry at position 0. For example,
         * 3 classes give a count of 4.
         */
        public int getCount() {
            int size = 0;
            if (adapterType == 1) {
                size = offlineDepartmentList.size();
            } else if (adapterType == 2) {
                size = offlineStandardResponseArrayList.size();
            } else if (adapterType == 3) {
                size = offlineClassroomResponseList.size() + 1;
            } else if (adapterType == 4) {
                size = offlineSubjectList.size() + 1;
            }
            return size;
        }

        public Object getItem(int position) {
            Object selectedObject = null;
            if (adapterType == 1) {
                selectedObject = offlineDepartmentList.get(position);
            } else if (adapterType == 2) {
                selectedObject = offlineStandardResponseArrayList.get(position);
            } else if (adapterType == 3) {
                selectedObject = offlineClassroomResponseList.get(position);
            } else if (adapterType == 4) {
                selectedObject = offlineSubjectList.get(position);
            }

            return selectedObject;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Rebinds a possibly recycled row. Text, checkbox visibility and state, and listeners are
         * set on every call, and the listeners capture this call's final position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = inflater.inflate(R.layout.element_select_class, parent, false);

            TextView tvElementFacultyName = convertView.findViewById(R.id.tvElementFacultyName);
            // The checkbox starts hidden and only types 2 to 4 show it, so the department picker
            // is a plain tap list.
            tvElementFacultyName.setVisibility(View.VISIBLE);
            final CheckBox cbElementClassName = convertView.findViewById(R.id.cbElementClassName);
            cbElementClassName.setVisibility(View.GONE);

            if (adapterType == 1) {
                // The department tag holds the id set by updateDepartmentList or a row tap. The
                // (int) cast unboxes it, and the matching row is drawn in the primary color.
                if (txtDropDownDepartment.getTag() != null && offlineDepartmentList.get(position).getId() == (int) txtDropDownDepartment.getTag()) {
                    tvElementFacultyName.setTextColor(mActivity.getResources().getColor(R.color.primary));
                }
                tvElementFacultyName.setText(offlineDepartmentList.get(position).getName());
                // Tapping a department selects it at once, reruns the standard, class, subject and
                // audience updates, and closes the dialog through the shared alert field.
                convertView.setOnClickListener(view -> {
                    txtDropDownDepartment.setText(offlineDepartmentList.get(position).getName());
                    txtDropDownDepartment.setTag(offlineDepartmentList.get(position).getId());
                    offlineDepartmentResponseSelected = offlineDepartmentList.get(position);
                    updateStandard(offlineDepartmentResponseSelected);
                    alert.dismiss();
                });
            } else if (adapterType == 2) {
                cbElementClassName.setVisibility(View.VISIBLE);
                tvElementFacultyName.setText(offlineStandardResponseArrayList.get(position).getStandard_name());
                // Checkbox taps are routed to the text's click handler, so both act the same.
                cbElementClassName.setOnClickListener(view -> tvElementFacultyName.performClick());
                // Single choice: each tap replaces the working list with this one id. For example,
                // tapping standard id 5 leaves ["5"] even if 3 was chosen before.
                tvElementFacultyName.setOnClickListener(v -> {
                    selectedStandardList.clear();
                    selectedStandardList.add("" + offlineStandardResponseArrayList.get(position).getStandard_id());
                    notifyDataSetChanged();
                });

                // Ids are compared as strings, matching how selectedStandardId stores them.
                if (selectedStandardList.contains("" + offlineStandardResponseArrayList.get(position).getStandard_id())) {
                    cbElementClassName.setChecked(true);
                } else {
                    cbElementClassName.setChecked(false);
                }
            } else if (adapterType == 3) {
                cbElementClassName.setVisibility(View.VISIBLE);
                // Position 0 is the select-all row, so real classes are read at position - 1.
                if (position == 0)
                    tvElementFacultyName.setText("Select All");
                else
                    tvElementFacultyName.setText(offlineClassroomResponseList.get(position - 1).getName());

                cbElementClassName.setOnClickListener(view -> tvElementFacultyName.performClick());
                // A CheckBox toggles its own state before its click listener runs, so a tap that
                // arrives here through the checkbox sees the new state. On the select-all row,
                // checked fills the working list with every class id and unchecked leaves it
                // empty.
                tvElementFacultyName.setOnClickListener(view -> {
                    if (position == 0) {
                        tempSelectedClassList.clear();
                        if (cbElementClassName.isChecked()) {
                            for (int i = 0; i < offlineClassroomResponseList.size(); i++) {
                                tempSelectedClassList.add("" + offlineClassroomResponseList.get(i).getId());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        // Other rows toggle their own id. remove is given a String, so it removes
                        // by value rather than by index.
                        if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                            tempSelectedClassList.remove("" + offlineClassroomResponseList.get(position - 1).getId());
                        } else {
                            tempSelectedClassList.add("" + offlineClassroomResponseList.get(position - 1).getId());
                        }
                        notifyDataSetChanged();
                    }
                });

                // Select-all is checked only when the working list is as long as the class list.
                // For example, 3 of 3 chosen checks it and 2 of 3 unchecks it.
                if (position == 0) {
                    if (tempSelectedClassList.size() == offlineClassroomResponseList.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (tempSelectedClassList.size() < offlineClassroomResponseList.size()) {
                        cbElementClassName.setChecked(false);
                    }

                } else {
                    if (tempSelectedClassList.contains("" + offlineClassroomResponseList.get(position - 1).getId())) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            } else if (adapterType == 4) {
                cbElementClassName.setVisibility(View.VISIBLE);
                // Same layout as the classes: position 0 is the select-all row and subjects are
                // read at position - 1.
                if (position == 0)
                    tvElementFacultyName.setText("All Subjects");
                else
                    tvElementFacultyName.setText(offlineSubjectList.get(position - 1).getName());
                cbElementClassName.setOnClickListener(view -> tvElementFacultyName.performClick());
                // Same toggling rules as the class rows, applied to subject ids.
                tvElementFacultyName.setOnClickListener(view -> {
                    if (position == 0) {
                        tempSelectedSubjectList.clear();
                        if (cbElementClassName.isChecked()) {
                            for (int i = 0; i < offlineSubjectList.size(); i++) {
                                tempSelectedSubjectList.add("" + offlineSubjectList.get(i).getId());
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                            tempSelectedSubjectList.remove("" + offlineSubjectList.get(position - 1).getId());
                        } else {
                            tempSelectedSubjectList.add("" + offlineSubjectList.get(position - 1).getId());
                        }
                        notifyDataSetChanged();
                    }
                });

                // Counts are compared, not contents, so the select-all state follows only how many
                // subject ids are in the working list.
                if (position == 0) {
                    if (tempSelectedSubjectList.size() == offlineSubjectList.size()) {
                        cbElementClassName.setChecked(true);
                    } else if (tempSelectedSubjectList.size() < offlineSubjectList.size()) {
                        cbElementClassName.setChecked(false);
                    }

                } else {
                    if (tempSelectedSubjectList.contains("" + offlineSubjectList.get(position - 1).getId())) {
                        cbElementClassName.setChecked(true);
                    } else {
                        cbElementClassName.setChecked(false);
                    }
                }
            }

            return convertView;
        }

        /**
         * Returns the working list itself; the standard OK handler copies from it.
         */
        public List<String> getUpdatedStandardList() {
            return selectedStandardList;
        }

        /**
         * Returned by reference, and the class OK handler keeps this object as selectedClassList.
         */
        public List<String> getSelectedClassList() {
            return tempSelectedClassList;
        }

        public List<String> getSelectedSubjectList() {
            return tempSelectedSubjectList;
        }

    }

    /**
     * Offers the classes of the confirmed standards, deduplicated, as a multi-choice list. OK
     * requires at least one class, writes the label and recomputes subjects, and through them the
     * audience. When no class is found, a separate no-class dialog is shown instead.
     */
    private void openClassSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        offlineClassList.clear();
        // Runs one Realm query per confirmed standard id. With no standard confirmed nothing is
        // gathered, so the no-class dialog opens.
        for (int i = 0; i < selectedStandardId.size(); i++) {
            RealmResults<OfflineClassroomResponse> classroomResults = offlineDepartmentResponseSelected.getClassrooms().where()
                    .equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).findAll();
            if (classroomResults != null) {
                offlineClassList.addAll(classroomResults);
            }
        }

        // Remove duplicate classes
        HashSet<ClassObjects> hashSetClassList = new HashSet<>();
        // Duplicates are dropped according to ClassObjects's equals and hashCode. Because a
        // HashSet is used, the dialog order need not follow the query order.
        for (int i = 0; i < offlineClassList.size(); i++) {
            ClassObjects classObjects = new ClassObjects();
            classObjects.setClassId(offlineClassList.get(i).getId());
            classObjects.setClassName(offlineClassList.get(i).getName());
            classObjects.setSubjects2(offlineClassList.get(i).getSubjects2());
            hashSetClassList.add(classObjects);
        }
        offlineClassList.clear();

        List<ClassObjects> uniqueClassList = new ArrayList<>(hashSetClassList);
        for (int i = 0; i < uniqueClassList.size(); i++) {
            Logger.i(TAG, "openSubjectSelectionDialog: id >> " + uniqueClassList.get(i).getClassId());
            Logger.i(TAG, "openSubjectSelectionDialog: name >> " + uniqueClassList.get(i).getClassName());
            // New OfflineClassroomResponse objects carry just the id, name and subjects that the
            // adapter and the label code read back.
            OfflineClassroomResponse offlineClassroomResponse = new OfflineClassroomResponse();
            offlineClassroomResponse.setClass_id(uniqueClassList.get(i).getClassId());
            offlineClassroomResponse.setClass_name(uniqueClassList.get(i).getClassName());
            offlineClassroomResponse.setSubjects2(uniqueClassList.get(i).getSubjects2());
            offlineClassList.add(offlineClassroomResponse);
        }

        if (offlineClassList != null && offlineClassList.size() > 0) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
            dialogBuilder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            // Cancel keeps the previous class selection, because the adapter worked on its own
            // seeded list.
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> alert.dismiss());

            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {
                // The old list is cleared first and then replaced by the adapter's working list,
                // so selectedClassList and the adapter now share one object.
                selectedClassList.clear();
                selectedClassList = classAdapter.getSelectedClassList();
                // An empty choice shows a toast and keeps the dialog open; selectedClassList is
                // already empty at that point.
                if (selectedClassList.size() == 0) {
                    Toast.makeText(mActivity, "Please Select Class", Toast.LENGTH_SHORT).show();
                } else {
                    alert.dismiss();
                    // For classes 10 "A", 11 "B" and 12 "C", choosing "10" and "12" gives the
                    // label "A,C" in dialog order, while choosing all three gives "All Class".
                    if (offlineClassList.size() == selectedClassList.size()) {
                        txtDropDownClass.setText("All Class");
                    } else {
                        StringBuilder classes = new StringBuilder();
                        for (int i = 0; i < offlineClassList.size(); i++) {
                            if (selectedClassList.contains("" + offlineClassList.get(i).getId())) {
                                if (classes.length() > 0) {
                                    classes.append(",");
                                }
                                classes.append(offlineClassList.get(i).getName());
                            }
                        }
                        txtDropDownClass.setText(classes.toString());
                    }
                    // Recomputes subject visibility and the audience for the new classes.
                    updateSubjectListData();
                }
            });

            TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setText("Select Class");

            ListView listViewDialogClass = dialogView.findViewById(R.id.lvDialogClass);
            classAdapter = new AdapterClass(3, offlineClassList);
            listViewDialogClass.setAdapter(classAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(listViewDialogClass);

            dialogBuilder.setCancelable(true);
            // Stored in alert so the row and button handlers above can dismiss this dialog.
            alert = dialogBuilder.create();
            alert.show();
        } else {
            Utility.openNoClassDialog(mActivity);
        }
    }

    /**
     * Reports whether any subject of the class has no audience entry for that class and subject
     * pair; a class with no subjects gives false. For example, subjects 1 and 2 with counts 4 and
     * 0 return true at the second subject.
     */
    private boolean needToDisableClass(OfflineClassroomResponse mOfflineClassroomResponse) {
        RealmList<OfflineSubjectResponse> subjectList = mOfflineClassroomResponse.getSubjects2();
        for (int i = 0; i < subjectList.size(); i++) {
            if (getAudienceCount(mOfflineClassroomResponse.getId(), subjectList.get(i).getId()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the selected department's audience entries whose classroom links match both the class
     * id and the subject id. Returns 0 when no department is selected.
     */
    private int getAudienceCount(int classId, int subjectId) {
        if (offlineDepartmentResponseSelected != null) {
            return offlineDepartmentResponseSelected.getAudience().where()
                    .equalTo("classrooms.class_id", classId)
                    .equalTo("classrooms.subjects2.subject_id", subjectId).findAll().size();
        }
        return 0;
    }

    /**
     * Clears the confirmed class selection and gathers classrooms with class_id above 0 for each
     * confirmed standard. When the standard label is shown, it keeps only classrooms whose
     * standard id is in selectedStandardId. It then blanks the class label and recomputes
     * subjects.
     */
    private void updateClassList(OfflineDepartmentResponse offlineDepartmentResponse) {
        if (departmentResponseList != null) {
            // A department or standard change invalidates any earlier class choice.
            selectedClassList.clear();

            RealmList<OfflineClassroomResponse> offlineClassroomList = new RealmList<>();
            RealmList<OfflineClassroomResponse> realmClassroomTempList = new RealmList<>();
            RealmResults<OfflineClassroomResponse> classroomResults;
            List<OfflineClassroomResponse> mQuery = new ArrayList<>();

            for (int i = 0; i < selectedStandardId.size(); i++) {
                // The second where() on the results adds the class_id > 0 condition on top of the
                // standard match.
                classroomResults = offlineDepartmentResponse.getClassrooms().where().equalTo("standard_id", Integer.parseInt(selectedStandardId.get(i))).findAll().where().greaterThan("class_id", 0).findAll();
                offlineClassroomList.addAll(classroomResults);
            }

            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                for (int i = 0; i < offlineClassroomList.size(); i++) {
                    if (selectedStandardId.contains("" + offlineClassroomList.get(i).getStandard_id())) {
                        realmClassroomTempList.add(offlineClassroomList.get(i));
                    }
                }
                offlineClassroomList.clear();
                offlineClassroomList.addAll(realmClassroomTempList);

            }

            // selectedClassList was emptied at the top, so the label is left blank and the class
            // picker shows its hint.
            if (selectedClassList.size() > 0) {
                txtDropDownClass.setText(getString(R.string.all_classes));
            } else {
                txtDropDownClass.setText("");
            }
            updateSubjectListData();
        }
    }

    /**
     * Finds the selected department's classrooms matching the confirmed classes, or all of its
     * classrooms when none are confirmed. It collects their subjects to decide whether the subject
     * picker is shown. When any classroom matched, it goes on to rebuild the audience.
     */
    private void updateSubjectListData() {
        // Any earlier subject choice is dropped whenever the class set changes.
        selectedSubjectList.clear();
        Logger.e(TAG, "updateSubjectList currentSelectedDepartment: " + offlineDepartmentResponseSelected.toString());
        if (offlineDepartmentResponseSelected != null) {
            RealmQuery<OfflineClassroomResponse> realmQuery = offlineDepartmentResponseSelected.getClassrooms().where();
            Logger.e(TAG, "updateSubjectList mQuery: " + realmQuery.toString());
            if (selectedClassList.size() > 0) {
                RealmQuery<OfflineClassroomResponse> queryClass = realmQuery;
                // Builds an OR chain: ids "4", "7" and "9" give class_id == 4 or 7 or 9. The last
                // id is added outside the loop so no or() is left open.
                for (int i = 0; i < selectedClassList.size() - 1; i++) {
                    // Ids were stored as decimal strings of int ids, so parseInt gets back the
                    // original values.
                    queryClass = queryClass.equalTo("class_id", Integer.parseInt(selectedClassList.get(i))).or();
                }
                queryClass = queryClass.equalTo("class_id", Integer.parseInt(selectedClassList.get(selectedClassList.size() - 1)));
                realmQuery = queryClass;
            }

            Logger.e(TAG, "updateSubjectList: " + realmQuery.toString());
            RealmResults<OfflineClassroomResponse> results = realmQuery.findAll();
            List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
            if (results != null && results.size() > 0) {
                for (OfflineClassroomResponse offlineClassroomResponse : results) {
                    // Subjects are concatenated per classroom, so a subject shared by two classes
                    // appears twice in this list.
                    offlineSubjectList.addAll(offlineClassroomResponse.getSubjects2());
                }

                if (offlineSubjectList.size() > 0 && selectedSubjectList.size() == offlineSubjectList.size()) {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("All Subjects");
                } else if (offlineSubjectList.size() == 0) {
                    txtDropDownSubject.setVisibility(View.GONE);
                } else {
                    txtDropDownSubject.setVisibility(View.VISIBLE);
                    txtDropDownSubject.setText("");
                    txtDropDownSubject.setHint(getString(R.string.select_subject));
                }
                // Reached only when at least one classroom matched; otherwise the audience label
                // keeps its old text.
                updateAudienceList();
            }
        } else {
            txtDropDownSubject.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the selected department's audience for entries linked to any confirmed class,
     * optionally narrowed to the confirmed subjects, sorts them by role_id and passes them to
     * setAudienceList. With no confirmed class it only clears the audience label.
     */
    private void updateAudienceList() {
        if (offlineDepartmentResponseSelected != null) {
            RealmQuery<OfflineAudienceResponse> audienceQuery = offlineDepartmentResponseSelected.getAudience().where();
            if (selectedClassList.size() > 0) {
                RealmQuery<OfflineAudienceResponse> queryClass = audienceQuery;
                for (int i = 0; i < selectedClassList.size() - 1; i++) {
                    queryClass = queryClass.equalTo("classrooms.class_id", Integer.parseInt(selectedClassList.get(i))).or();
                }
                queryClass = queryClass.equalTo("classrooms.class_id", Integer.parseInt(selectedClassList.get(selectedClassList.size() - 1)));
                audienceQuery = queryClass;
                // Narrow down by the selected subjects unless the selection is class wise
                if (selectedSubjectList.size() > 0) {
                    if (!selectedSubjectList.get(0).equals("Class Wise")) {
                        // findAll().where() starts a new query over the class matches, so the
                        // subject OR chain is ANDed with the class OR chain instead of merging
                        // into one long OR.
                        RealmQuery<OfflineAudienceResponse> querySubject = audienceQuery.findAll().where();
                        for (int i = 0; i < selectedSubjectList.size() - 1; i++) {
                            // The link path depends on the standard label: subjects2 when it is
                            // visible, subjects when the department has no standards.
                            if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                                querySubject = querySubject.equalTo("classrooms.subjects2.subject_id", Integer.parseInt(selectedSubjectList.get(i))).or();
                            } else {
                                querySubject = querySubject.equalTo("classrooms.subjects.subject_id", Integer.parseInt(selectedSubjectList.get(i))).or();
                            }
                        }

                        if (txtDropDownStandard.getVisibility() == View.VISIBLE) {
                            audienceQuery = querySubject.equalTo("classrooms.subjects2.subject_id", Integer.parseInt(selectedSubjectList.get(selectedSubjectList.size() - 1)));

                        } else {
                            audienceQuery = querySubject.equalTo("classrooms.subjects.subject_id", Integer.parseInt(selectedSubjectList.get(selectedSubjectList.size() - 1)));
                        }
                    }
                }
                // findAllSorted returns the entries in ascending role_id order.
                RealmResults<OfflineAudienceResponse> audienceList = audienceQuery.findAllSorted("role_id");
                setAudienceList(audienceList);
            } else {
                txtAudienceData.setText("");
            }
        }
    }

    /**
     * Replaces the list object that setAudienceList fills and that submit passes to the activity.
     */
    public void setAudienceObjList(List<AudienceObj> audienceObjList) {
        this.audienceObjList = audienceObjList;
    }

    /**
     * Rebuilds audienceObjList and the id string from the query result, marking every kept entry
     * as selected. Entries whose name equals the stored user_name preference are left out; the
     * preference default is "0".
     */
    private void setAudienceList(RealmResults<OfflineAudienceResponse> offlineAudienceList) {
        audienceObjList.clear();
        selectedAudienceIdList = new StringBuilder();
        int totalMember = 0;
        int totalParent = 0;
        for (OfflineAudienceResponse offlineAudienceResponse : offlineAudienceList) {
            if (SharedPreferenceUtil.getString("user_name", "0").equals(offlineAudienceResponse.getName())) {
                continue;
            }
            // Each id is followed by a comma, so ids 5 and 8 give "5,8,".
            selectedAudienceIdList.append(offlineAudienceResponse.getInstitute_user_id() + ",");

            AudienceObj audienceObj = new AudienceObj();
            audienceObj.setUserName(offlineAudienceResponse.getName());
            audienceObj.setMobileNo(offlineAudienceResponse.getMobile());
            audienceObj.setCity(offlineAudienceResponse.getCity_name());
            audienceObj.setRoleId(offlineAudienceResponse.getRole_id());
            audienceObj.setRoleName(offlineAudienceResponse.getRole_name());
            audienceObj.setUserId("" + offlineAudienceResponse.getInstitute_user_id());
            audienceObj.setParent1_id("" + offlineAudienceResponse.getParent1_institute_user_id());
            audienceObj.setParent2_id("" + offlineAudienceResponse.getParent2_institute_user_id());
            audienceObj.setProfilePic(offlineAudienceResponse.getProfile_pic());
            audienceObj.setMemberSelectionStatus(true);

            // Counted after the user_name skip, so a skipped entry is not counted.
            totalMember++;
            audienceObjList.add(audienceObj);
            setAudienceObjList(audienceObjList);
        }

        totalMemberCount = totalParent + totalMember;
        Logger.i(TAG, "setAudienceList: totalMemberCount >> " + totalMemberCount);
        // For example, 3 kept entries with totalParent at 0 give "3 Member Selected 0, Parent
        // Selected".
        txtAudienceData.setText(totalMember + " Member Selected " + totalParent + ", Parent Selected");
        txtAudienceData.setEnabled(true);
    }

    /**
     * Shows every loaded department in a tap-to-pick list with no OK or Cancel button. The row
     * handler in AdapterClass makes the selection and dismisses the dialog.
     */
    private void openDepartmentSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.GONE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.GONE);

        TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(getString(R.string.select_department));

        ListView listViewDialogClass = dialogView.findViewById(R.id.lvDialogClass);
        AdapterClass classesAdapter = new AdapterClass(1, departmentResponseList);
        listViewDialogClass.setAdapter(classesAdapter);
        CommonUtil.setListViewHeightBasedOnChildren(listViewDialogClass);
        // Row taps dismiss through alert, so it is assigned here, before show() lets any row be
        // tapped.
        alert = dialogBuilder.create();
        alert.show();
    }
    /**
     * Lists the selected department's standards as a single-choice list. OK copies the working
     * choice into selectedStandardId, sets the label to all standards or the chosen name, then
     * recomputes classes. With nothing chosen it shows a toast, leaves the dialog open and still
     * recomputes classes.
     */
    private void openStandardSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);
        // Parallel list of ids and names, used only to build the label.
        final List<StandardObject> standardObjectList = new ArrayList<>();
        // The department must be non-null here; onClick opens this dialog only once the department
        // label has text.
        RealmList<OfflineStandardResponse> offlineStandardResponseRealmList = offlineDepartmentResponseSelected.getStandards();
        if (offlineStandardResponseRealmList != null && offlineStandardResponseRealmList.size() > 0) {
            for (int i = 0; i < offlineStandardResponseRealmList.size(); i++) {
                StandardObject standardObject = new StandardObject();
                standardObject.setStandardId("" + offlineStandardResponseRealmList.get(i).getStandard_id());
                standardObject.setStandardName(offlineStandardResponseRealmList.get(i).getStandard_name());
                standardObjectList.add(standardObject);
            }
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        dialogBuilder.setView(dialogView);

        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> alert.cancel());
        TextView tvDialogClassOK = dialogView.findViewById(R.id.tvDialogClassOK);
        tvDialogClassOK.setText(getString(R.string.ok));
        dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {
            // adapterStandards is assigned below, before show(), so it is already set whenever
            // this button can be pressed.
            if (adapterStandards != null && adapterStandards.getUpdatedStandardList() != null) {
                if (adapterStandards.getUpdatedStandardList().size() > 0) {
                    selectedStandardId.clear();
                    selectedStandardId.addAll(adapterStandards.getUpdatedStandardList());
                    String standard = "";
                    StringBuilder standardName = new StringBuilder();
                    for (int i = 0; i < standardObjectList.size(); i++) {
                        standard = "" + standardObjectList.get(i).getStandardId();
                        if (selectedStandardId.contains(standard)) {
                            // Every name gets a leading ", " and the first two characters are cut
                            // afterwards. For example, with standards 1 A, 2 B and 3 C and id "2"
                            // chosen, the builder holds ", B" and becomes "B".
                            standardName.append(", ");
                            standardName.append(standardObjectList.get(i).getStandardName());
                        }
                    }

                    // With only one standard in total, choosing it already counts as all
                    // standards, since the list holds at most one id.
                    if (selectedStandardId.size() >= standardObjectList.size()) {
                        txtDropDownStandard.setText(getString(R.string.allStandard));
                    } else {
                        standardName.replace(0, 2, "");
                        txtDropDownStandard.setText(standardName.toString());
                    }
                    alert.cancel();
                } else {
                    Toast.makeText(mActivity, getString(R.string.selectStandard), Toast.LENGTH_SHORT).show();
                }
                // Runs even after the empty-choice toast, recomputing classes from the unchanged
                // selectedStandardId.
                updateClassList(offlineDepartmentResponseSelected);
            }
        });

        TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(R.string.selectStandard);

        ListView listViewDialogClass = dialogView.findViewById(R.id.lvDialogClass);
        adapterStandards = new AdapterClass(2, offlineStandardResponseRealmList);
        listViewDialogClass.setAdapter(adapterStandards);
        CommonUtil.setListViewHeightBasedOnChildren(listViewDialogClass);

        dialogBuilder.setCancelable(true);
        alert = dialogBuilder.create();
        alert.show();
    }



    /**
     * Collects the subjects of the confirmed classes, or of every classroom in the department when
     * none are confirmed. It deduplicates them and shows a multi-choice list with a select-all
     * row. OK stores the working choice, sets the subject label, fills finalSubjectList and
     * recomputes the audience. Nothing happens when no department is selected.
     */
    private void openSubjectSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);

        RealmQuery<OfflineClassroomResponse> realmQuery;
        if (offlineDepartmentResponseSelected != null) {
            realmQuery = offlineDepartmentResponseSelected.getClassrooms().where();
            if (selectedClassList.size() > 0) {
                RealmQuery<OfflineClassroomResponse> queryClass = realmQuery;
                for (int i = 0; i < selectedClassList.size(); i++) {
                    // Each id is followed by or(), and the chain is closed with the first id
                    // again. For example, "4" and "7" give class_id == 4 or 7 or 4, which matches
                    // the same classrooms as 4 or 7.
                    queryClass = queryClass.equalTo("class_id", Integer.parseInt(selectedClassList.get(i))).or();
                }
                queryClass = queryClass.equalTo("class_id", Integer.parseInt(selectedClassList.get(0)));
                realmQuery = queryClass;
            }
            RealmResults<OfflineClassroomResponse> results = realmQuery.findAll();
            List<OfflineSubjectResponse> offlineSubjectList = new ArrayList<>();
            if (results != null) {
                for (OfflineClassroomResponse offlineClassroomResponse : results) {
                    offlineSubjectList.addAll(offlineClassroomResponse.getSubjects2());
                }
            }

            //SubjectList
            HashSet<SubjectData> hashSetSubjectList = new HashSet<>();
            // Duplicates across classes are merged according to SubjectData's equals and hashCode,
            // and the HashSet does not keep query order.
            for (int i = 0; i < offlineSubjectList.size(); i++) {
                SubjectData subjectData = new SubjectData();
                subjectData.setId(offlineSubjectList.get(i).getId());
                subjectData.setSubjectName(offlineSubjectList.get(i).getName());
                hashSetSubjectList.add(subjectData);
            }
            offlineSubjectList.clear();

            List<SubjectData> uniqueSubjectList = new ArrayList<>(hashSetSubjectList);
            for (int i = 0; i < uniqueSubjectList.size(); i++) {
                Logger.i(TAG, "openSubjectSelectionDialog: id >> " + uniqueSubjectList.get(i).getId());
                Logger.i(TAG, "openSubjectSelectionDialog: name >> " + uniqueSubjectList.get(i).getSubjectName());
                OfflineSubjectResponse offlineSubjectResponse = new OfflineSubjectResponse();
                offlineSubjectResponse.setSubject_id(uniqueSubjectList.get(i).getId());
                offlineSubjectResponse.setSubject_name(uniqueSubjectList.get(i).getSubjectName());
                offlineSubjectList.add(offlineSubjectResponse);
            }

            // With no subjects the method returns before building a dialog, so alert and
            // subjectAdapter keep their previous values.
            if (offlineSubjectList.size() == 0) {
                Toast.makeText(mContext, "No subjects found", Toast.LENGTH_SHORT).show();
                return;
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
            View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_class, null, false);
            dialogBuilder.setView(dialogView);

            dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> alert.dismiss());

            TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
            tvDialogClass.setHint(getString(R.string.select_subject));

            dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {
                selectedSubjectList.clear();
                // Same pattern as the class OK handler: selectedSubjectList becomes the adapter's
                // working list object.
                selectedSubjectList = subjectAdapter.getSelectedSubjectList();
                if (selectedSubjectList.size() == 0) {
                    Toast.makeText(mActivity, "Please Select Subject", Toast.LENGTH_SHORT).show();
                } else {
                    alert.dismiss();
                    finalSubjectList.clear();
                    // For subjects 1 "Maths" and 2 "Art", choosing only "2" gives the label "Art"
                    // and one SubjectData, while choosing both gives "All Subjects" and both
                    // entries.
                    if (offlineSubjectList.size() == selectedSubjectList.size()) {
                        txtDropDownSubject.setText("All Subjects");
                        for (int i = 0; i < offlineSubjectList.size(); i++) {
                            SubjectData subjectData = new SubjectData();
                            subjectData.setId(offlineSubjectList.get(i).getId());
                            subjectData.setSubjectName(offlineSubjectList.get(i).getName());
                            finalSubjectList.add(subjectData);
                        }

                    } else {


                        String subject;
                        StringBuilder subjects = new StringBuilder();
                        for (int i = 0; i < offlineSubjectList.size(); i++) {
                            subject = "" + offlineSubjectList.get(i).getId();
                            if (selectedSubjectList.contains(subject)) {
                                if (subjects.length() > 0) {
                                    subjects.append(",");
                                }
                                subjects.append(offlineSubjectList.get(i).getName());

                                //For final subjectList
                                SubjectData subjectData = new SubjectData();
                                subjectData.setId(offlineSubjectList.get(i).getId());
                                subjectData.setSubjectName(offlineSubjectList.get(i).getName());
                                finalSubjectList.add(subjectData);
                            }
                        }
                        txtDropDownSubject.setText(subjects.toString());
                    }
                }
                // This call sits outside the else, so the audience is recomputed even when the
                // empty-choice toast was shown.
                updateAudienceList();
            });


            ListView listViewDialogClass = dialogView.findViewById(R.id.lvDialogClass);
            subjectAdapter = new AdapterClass(4, offlineSubjectList);
            TextView tvDialogClass1 = dialogView.findViewById(R.id.tvDialogClass);
            tvDialogClass1.setText("Select Subject");
            listViewDialogClass.setAdapter(subjectAdapter);
            CommonUtil.setListViewHeightBasedOnChildren(listViewDialogClass);
            dialogBuilder.setCancelable(true);
            alert = dialogBuilder.create();
            alert.show();
        }
    }

    // Fetch the role list used by the role filter
    private void callWebServiceInstituteProfile() {
        // Without a connection the role list is left as it is, and the role dialog shows whatever
        // was loaded before.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        Call<RoleList> call = ApiController.getAPIInterface().getRoleList(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getRoleId(), CommonUtils.GetData.getInstituteUserId());
        // Retrofit runs these callbacks on the Android main thread, so the adapter can be notified
        // directly.
        call.enqueue(new Callback<RoleList>() {
            @Override
            public void onResponse(Call<RoleList> call, Response<RoleList> response) {
                if (response.body() == null)
                    return;
                RoleList mRoleList = response.body();
                // Status 0 is success: the roles are appended to arrayRoleList, and the role
                // adapter is notified if one has been created.
                if (mRoleList.getStatus() == 0) {
                    arrayRoleList.addAll(mRoleList.getData());
                    if (mCustomRoleListAdapter != null) {
                        mCustomRoleListAdapter.notifyDataSetChanged();
                    }
                } else if (Constant.checkJwtTokenStatus(mRoleList.getStatus())) {
                    // For token statuses, the token is refreshed first and the callback then
                    // repeats this whole request.
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceInstituteProfile(), mRoleList.getStatus());
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }
            }

            @Override
            public void onFailure(Call<RoleList> call, Throwable t) {
                // Network and parsing failures go to the shared failure handler.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Shows arrayRoleList through a new CustomRoleListAdapter each time. OK copies the adapter's
     * selected role ids into arrayListSelectedRole and labels the roles field.
     */
    private void openRoleSelectionDialog() {
        CommonUtils.hideSoftKeyboard(mActivity);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_class, null, false);
        dialogBuilder.setView(dialogView);

        dialogView.findViewById(R.id.tvDialogClassCancel).setVisibility(View.VISIBLE);
        dialogView.findViewById(R.id.tvDialogClassOK).setVisibility(View.VISIBLE);

        dialogView.findViewById(R.id.tvDialogClassCancel).setOnClickListener(view -> alert.cancel());

        TextView tvOK = dialogView.findViewById(R.id.tvDialogClassOK);
        tvOK.setText(getString(R.string.ok).toUpperCase());
        dialogView.findViewById(R.id.tvDialogClassOK).setOnClickListener(view -> {
            arrayListSelectedRole.clear();
            // mCustomRoleListAdapter is the adapter created below for this dialog, and it is
            // assigned before show().
            arrayListSelectedRole.addAll(mCustomRoleListAdapter.getSelectedRoleList());

            // Equal counts show "All Roles". Otherwise the names are listed in role order, each
            // followed by ", ", so roles Teacher and Parent give "Teacher, Parent, ".
            if (arrayListSelectedRole.size() == arrayRoleList.size()) {
                txtDropDownRoles.setText("All Roles");
            } else {
                StringBuilder roles = new StringBuilder();
                for (int i = 0; i < arrayRoleList.size(); i++) {
                    if (arrayListSelectedRole.contains(String.valueOf(arrayRoleList.get(i).getSubrole_id()))) {
                        roles.append(arrayRoleList.get(i).getName() + ", ");
                    }
                }
                txtDropDownRoles.setText(roles.toString());
            }
            alert.cancel();
        });

        TextView tvDialogClass = dialogView.findViewById(R.id.tvDialogClass);
        tvDialogClass.setText(R.string.select_role);

        ListView listViewDialogClass = dialogView.findViewById(R.id.lvDialogClass);
        // Replaces the previous adapter, so from now on the web service callback notifies this
        // one.
        mCustomRoleListAdapter = new CustomRoleListAdapter(mContext, arrayRoleList);
        listViewDialogClass.setAdapter(mCustomRoleListAdapter);
        CommonUtil.setListViewHeightBasedOnChildren(listViewDialogClass);

        dialogBuilder.setCancelable(true);
        alert = dialogBuilder.create();
        alert.show();
    }
}
