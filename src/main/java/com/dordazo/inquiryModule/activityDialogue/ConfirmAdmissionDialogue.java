/*
 * Shows a dialogue for confirming an inquiry as an admission: the caller supplies student and
 * inquiry data, the dialogue loads the standard's classrooms and subjects from the server, and the
 * user picks one class, the subjects to enrol in and a GR number. Picking a class refills the
 * subject list, checkbox changes keep the chosen-subject list and the summary text in step, and
 * the submit button runs validation, a yes/no confirmation and the save request in that order. The
 * save result appears in a second popup whose close button notifies both callbacks and dismisses
 * everything. setDataForConfirm must be called before the dialogue is shown, because onCreate
 * reads the values it stores.
 */
package com.dordazo.inquiryModule.activityDialogue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.inquiryModule.adapter.InquiryListAdapter;
import com.dordazo.inquiryModule.fragment.InquiryListTabFragment;
import com.dordazo.model.InquiryClassSubjectListModel;
import com.dordazo.model.InquirySaveConfirmedAdmissionModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Needs setDataForConfirm before show(), since onCreate fills the name and phone fields and sends
 * standardId and yearId with the class-list request.
 */
public class ConfirmAdmissionDialogue extends AppCompatDialog {

    private static final String TAG = "ConfirmAdmissionDialogue";
    
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.txtPhoneNumber)
    TextView txtPhoneNumber;
    @BindView(R.id.txtSelectClassName)
    TextView txtSelectClassName;
    @BindView(R.id.btnToggleClassName)
    ImageView btnToggleClassName;
    @BindView(R.id.rvSelectClassList)
    RecyclerView rvSelectClassList;
    @BindView(R.id.llExpandClassList)
    LinearLayout llExpandClassList;
    @BindView(R.id.nestedSvClassList)
    NestedScrollView nestedSvClassList;
    @BindView(R.id.txtSubjectList)
    TextView txtSubjectList;
    @BindView(R.id.btToggleSubjectList)
    ImageView btToggleSubjectList;
    @BindView(R.id.cbSelectAllSubject)
    CheckBox cbSelectAllSubject;
    @BindView(R.id.rvSelectSubjectList)
    RecyclerView rvSelectSubjectList;
    @BindView(R.id.llExpandSubjectList)
    LinearLayout llExpandSubjectList;
    @BindView(R.id.nestedSvSubjectList)
    NestedScrollView nestedSvSubjectList;
    @BindView(R.id.btnSubmitConfirmAdmission)
    Button btnSubmitConfirmAdmission;
    @BindView(R.id.cardViewPopUpBackGround)
    CardView cardViewPopUpBackGround;
    @BindView(R.id.linearLayoutView)
    LinearLayout linearLayoutView;
    @BindView(R.id.txtGrNumber)
    TextView txtGrNumber;

    @BindView(R.id.edtGrNumber)
    AppCompatEditText edtGrNumber;
    @BindView(R.id.cbTempGrNumber)
    CheckBox cbTempGrNumber;
    @BindView(R.id.txtStandardName)
    TextView txtStandardName;
    /**
     * Not bound by ButterKnife and not read anywhere in this class, so it stays null.
     */
    TextView txtInquiryType;
    TextView txtClassName;
    @BindView(R.id.llMainLayoutOfPopUp)
    RelativeLayout llMainLayoutOfPopUp;
    @BindView(R.id.cardSelectClassName)
    CardView cardSelectClassName;
    @BindView(R.id.txtSubjects)
    TextView txtSubjects;
    @BindView(R.id.llSubjectList)
    LinearLayout llSubjectList;
    @BindView(R.id.cardViewSubjectList)
    CardView cardViewSubjectList;
    @BindView(R.id.cardViewGrNumber)
    CardView cardViewGrNumber;

    /**
     * Set to 1 or 0 from cbTempGrNumber on each submit tap, then sent as-is with the save request.
     */
    private int selectedCheckBoxOfTempGr;
    private String studntName, studentMobile, standardId, inquiryId;
    private int yearId;
    /**
     * Backing list handed to the class adapter by reference, so it is refilled in place with
     * clear/addAll and never reassigned; a new list would leave the adapter showing the old one.
     */
    private ArrayList<InquiryClassSubjectListModel.DataBean.ClassroomsBean> mAllClassesListData = new ArrayList<>();

    // Subjects of the selected class
    private ArrayList<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean> mAllSubjectListData = new ArrayList<>();
    
    // Subjects checked by the user
    private ArrayList<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean> mSubjectsListData = new ArrayList<>();
    
    /**
     * Stays null until the first class-list response with a body; checkSubjectSelectionMethod
     * reads it, which works because a class can only be picked once a response has filled the
     * list.
     */
    private InquiryClassSubjectListModel mClassRoomListModel;
    /**
     * Comma-joined ids of the checked subjects, rebuilt on every submit tap and forced to empty
     * when the standard needs no subject selection.
     */
    private String selectedSubjectId = "";
    /**
     * Id of the tapped classroom as a string; it stays empty until the user picks a class.
     */
    private String selectedClassRoomId = "";
    private  AdapterCompanyList mAdapterClassList;
    private AdapterAnnouncementSelectRole mAdapterSubjectList;
    /**
     * 1 after a successful save, 0 after a failed one; the starting value 2 matches neither branch
     * in showCustomWarningDialogue, so a popup shown then would keep its layout's default styling.
     */
    private int responseTypeForConfirm =2;
    InquiryListAdapter.MyDialogCloseListener closeListener;
    InquiryListTabFragment.OnRefreshListFromConfirm onRefreshListFromConfirm;

    /**
     * The two callbacks are only used when the result popup's close button is tapped.
     */
    public ConfirmAdmissionDialogue(Context context, InquiryListAdapter.MyDialogCloseListener closeListener, InquiryListTabFragment.OnRefreshListFromConfirm onRefreshListFromConfirm) {
        super(context);
        this.closeListener = closeListener;
        this.onRefreshListFromConfirm = onRefreshListFromConfirm;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_admission_dialouge);
        // Stretches the dialogue window to full width and wraps its height; this must come after
        // setContentView because the window is only set up once content exists.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        initialization();
    }

    private void initialization() {
        // Must come first, since every later step touches the bound views.
        ButterKnife.bind(this);
        llMainLayoutOfPopUp.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        // Replaces the colour set just above, so the layout ends with a transparent drawable
        // background.
        llMainLayoutOfPopUp.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        txtStudentName.setText(studntName);
        txtPhoneNumber.setText(studentMobile);
        // The subject adapter has to exist before any class tap, because that tap clears the
        // subject list and calls notifyDataSetChanged on it; taps can only happen after onCreate
        // has finished both setups.
        initClassTypeExapanCard();
        initSelectedClassListRecyclerView();
        callWebserviceForClassList();
        initSubjectTypeExapanCard();
        initSelectedSubjectListRecyclerView();
    }
    
    
    /**
     * Starts with the subject list collapsed, and lets both the arrow and the summary text toggle
     * it by rotating the arrow.
     */
    private void initSubjectTypeExapanCard() {
        llExpandSubjectList.setVisibility(View.GONE);
        btToggleSubjectList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSubjectTypeSectionText(btToggleSubjectList);



            }
        });
        txtSubjectList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSubjectTypeSectionText(btToggleSubjectList);
            }
        });

    }

    /**
     * Same as the subject section, but for the class list; the arrow's rotation is the only record
     * of whether the section is open.
     */
    private void initClassTypeExapanCard() {
        llExpandClassList.setVisibility(View.GONE);
        btnToggleClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTypeSectionText(btnToggleClassName);
            }
        });
        txtSelectClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTypeSectionText(btnToggleClassName);
            }
        });

    }

    private void initSelectedClassListRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvSelectClassList.setLayoutManager(layoutManager);
        // Each class row shows its name, and a tap on the name makes that class the current one.
        mAdapterClassList = new AdapterCompanyList<>(getContext(), mAllClassesListData, new AdapterCompanyList.ViewHolderBinder<InquiryClassSubjectListModel.DataBean.ClassroomsBean>() {
            @Override
            public void bind(AdapterCompanyList.ViewHolder<InquiryClassSubjectListModel.DataBean.ClassroomsBean> holder, final InquiryClassSubjectListModel.DataBean.ClassroomsBean item, final int position) {

                holder.txtTitle.setText(item.getName());
                holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset order matters: the checked subjects and the select-all box are
                        // cleared before the new class's subjects are loaded, so no subject from
                        // the old class can be sent with the new classroom id.
                        mAdapterClassList.notifyDataSetChanged();
                        ConfirmAdmissionDialogue.this.txtSelectClassName.setText(item.getName());
                        Logger.i(TAG, "onClick of class: "+item.getId());
                        // Reads the id through the bound position rather than item; both give the
                        // same class as long as the list hasn't changed since this row was bound.
                        ConfirmAdmissionDialogue.this.selectedClassRoomId = String.valueOf(mAllClassesListData.get(position).getId());
                        mAllSubjectListData.clear();
                        mSubjectsListData.clear();
                        cbSelectAllSubject.setChecked(false);
                        mAllSubjectListData.addAll(mAllClassesListData.get(position).getSubjects());
                        mAdapterSubjectList.notifyDataSetChanged();
                        // mSubjectsListData was just cleared, so this always shows the placeholder
                        // string here.
                        txtSubjectList.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_subject_) : selectedTypeNames());
                        // After 300 ms it clicks the arrow, which collapses the class list because
                        // the arrow is at 180 degrees while the list is open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                btnToggleClassName.performClick();
                            }
                        }, 300);

                    }
                });

            }
        });
        rvSelectClassList.setAdapter(mAdapterClassList);

    }

    private void initSelectedSubjectListRecyclerView() {
        // Binds each subject of the current class to a checkbox whose state mirrors whether the
        // subject is in mSubjectsListData.
        mAdapterSubjectList = new AdapterAnnouncementSelectRole<>(getContext(), mAllSubjectListData, new AdapterAnnouncementSelectRole.ViewHolderBinder<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean> holder, final InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean item, int position) {
                holder.cb_role.setText(item.getName());
                // Recycled holders still carry the previous row's listener; removing it first
                // stops the setChecked calls below from adding or removing the wrong subject.
                holder.cb_role.setOnCheckedChangeListener(null);
                if (mSubjectsListData.contains(item)) {
                    holder.cb_role.setChecked(true);
                } else {
                    holder.cb_role.setChecked(false);
                }

                holder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The contains checks keep the list free of duplicates, which the size
                            // comparison below relies on.
                            if (!mSubjectsListData.contains(item)) {
                                mSubjectsListData.add(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        } else {
                            if (mSubjectsListData.contains(item)) {
                                mSubjectsListData.remove(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        }
                        // The select-all box is ticked only when every subject of the class is
                        // checked; for example 3 checked of 3 ticks it, 2 of 3 clears it.
                        // setChecked does not fire the box's click listener, so this cannot
                        // trigger a select-all rebuild.
                        cbSelectAllSubject.setChecked(mSubjectsListData.size() == mAllSubjectListData.size());
                        txtSubjectList.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_subject_) : selectedTypeNames());
                    }
                });

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvSelectSubjectList.setLayoutManager(layoutManager);
        rvSelectSubjectList.setAdapter(mAdapterSubjectList);
        // Both calls here act on the class list, not the subject list.
        rvSelectClassList.setItemAnimator(new DefaultItemAnimator());
        mAdapterSubjectList.notifyDataSetChanged();
        rvSelectClassList.setNestedScrollingEnabled(false);


        cbSelectAllSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means a tick selects exactly the current class's subjects, and an
                // untick leaves none selected.
                mSubjectsListData.clear();
                if (cbSelectAllSubject.isChecked()) {
                    mSubjectsListData.addAll(mAllSubjectListData);
                }
                mAdapterSubjectList.notifyDataSetChanged();
                txtSubjectList.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_subject_) : selectedTypeNames());
            }
        });


    }

    /**
     * Builds the summary of checked subject names; for Math and Science it gives the set's text
     * "[Math, Science]" without brackets (order follows the HashSet, not the list), then passes it
     * to CommonUtils.removeWhiteSpace. Duplicate names appear once, and an empty selection gives
     * an empty string, which callers swap for the placeholder.
     */
    private String selectedTypeNames() {
        Set selectedSet = new HashSet();
        for (InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean modeltype : mSubjectsListData) {
            selectedSet.add(String.valueOf(modeltype.getName()));
        }
        return CommonUtils.removeWhiteSpace(selectedSet.toString().replace("[", "").replace("]", ""));
    }
    /**
     * Same joining as selectedTypeNames but over ids; only used in debug logs, while the submitted
     * id string is built in onViewClicked.
     */
    private String selectedTypeIds() {
        Set selectedSet = new HashSet();
        for (InquiryClassSubjectListModel.DataBean.ClassroomsBean.SubjectsBean modeltype : mSubjectsListData) {
            selectedSet.add(String.valueOf(modeltype.getId()));
        }
        return CommonUtils.removeWhiteSpace(selectedSet.toString().replace("[", "").replace("]", ""));
    }

    /**
     * With no connection it returns without a request, leaving the class list empty and the
     * standard name unset.
     */
    private void callWebserviceForClassList() {
        if (!CommonUtil.isInternetAvailabel(getContext()))
            return;

        // The server filters classrooms by institute, department, yearId and standardId; the last
        // two come from setDataForConfirm.
        Call<InquiryClassSubjectListModel> call = ApiController.getAPIInterface().getInquiryClassSubjectList(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getDepartmentId(),
                this.yearId,
                standardId,
                CommonUtils.GetData.getInstituteUserId());
        call.enqueue(new Callback<InquiryClassSubjectListModel>() {
            @Override
            public void onResponse(Call<InquiryClassSubjectListModel> call, Response<InquiryClassSubjectListModel> response) {
                if (response.body() == null) return;
                mClassRoomListModel = (response.body());

                // Status 1 is success; any other status takes the token check or the error toast
                // below.
                if (mClassRoomListModel.getStatus() == 1) {
                    txtStandardName.setText(mClassRoomListModel.getData().getStandard().getName());
                    // A flag of 0 shows the subject picker and makes subject choice required at
                    // submit; any other value hides it and no subjects are sent.
                    if (mClassRoomListModel.getData().getIs_subject_selection()==0) {
                        txtSubjects.setVisibility(View.VISIBLE);
                        llSubjectList.setVisibility(View.VISIBLE);
                    }else {
                        txtSubjects.setVisibility(View.GONE);
                        llSubjectList.setVisibility(View.GONE);

                    }

                    // An empty classroom list only shows the server's message, leaving the current
                    // list as it was.
                    if (mClassRoomListModel.getData().getClassrooms().size() > 0) {
                        mAllClassesListData.clear();
                        mAllClassesListData.addAll(mClassRoomListModel.getData().getClassrooms());
                        mAdapterClassList.notifyDataSetChanged();
                    } else
                        CommonUtils.showToast(mClassRoomListModel.getMsg());
                } else if (Constant.checkJwtTokenStatus(mClassRoomListModel.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                            () -> callWebserviceForClassList(),(mClassRoomListModel.getStatus()));

                } else {
                    CommonUtils.showToast(mClassRoomListModel.getMsg());
                }

            }

            @Override
            public void onFailure(Call<InquiryClassSubjectListModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });


    }

    /**
     * toggleArrow both rotates the arrow and reports the new state; once the expand animation
     * ends, the scroll view is moved to the bottom of the opened section.
     */
    private void toggleTypeSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandClassList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvClassList, llExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandClassList);
        }


    }
    /**
     * Same flow as toggleTypeSectionText, for the subject section and its own scroll view.
     */
    private void toggleSubjectTypeSectionText(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandSubjectList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvSubjectList, llExpandSubjectList);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandSubjectList);
        }


    }


    /**
     * Posting defers the scroll until the view's pending layout has run, so getBottom reflects the
     * expanded height.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * Returns true (open) when the arrow is at 0 degrees and starts a 200 ms turn to 180,
     * otherwise turns it back and returns false. The check reads the current angle, so a second
     * tap during the turn sees a non-zero angle and closes the section.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    @OnClick(R.id.btnSubmitConfirmAdmission)
    public void onViewClicked() {
        // Joins the checked ids in list order; ids 4, 7 and 9 give "4,7,9", and no checked
        // subjects give an empty string.
        selectedSubjectId = "";
        for (int i = 0; i < mSubjectsListData.size(); i++) {
            if (i == 0) {
                selectedSubjectId = "" + mSubjectsListData.get(i).getId();
                Logger.d(TAG, "AllselectedSubjectValidationId: "+mSubjectsListData.get(i).getId());
                Logger.d(TAG, "AllselectedSubjectValidationName: "+ mSubjectsListData.get(i).getName());
            } else {
                selectedSubjectId = selectedSubjectId + "," + mSubjectsListData.get(i).getId();
                Logger.d(TAG, "selectedSubjectValidationId: "+mSubjectsListData.get(i).getId());
                Logger.d(TAG, "selectedSubjectValidationName: "+ mSubjectsListData.get(i).getName());
            }
        }
        if (cbTempGrNumber.isChecked()) {
            selectedCheckBoxOfTempGr = 1;
            Logger.d(TAG, "onViewClicked:selectedCheckBoxOfTempGr is checked " + selectedCheckBoxOfTempGr);
        } else {
            selectedCheckBoxOfTempGr = 0;
            Logger.d(TAG, "onViewClicked: selectedCheckBoxOfTempGr is Not checked" + selectedCheckBoxOfTempGr);
        }

        // When the inquiry has no mobile number a GR number must be typed; with a mobile number
        // the GR field may stay empty and is sent as an empty string.
        if (studentMobile.isEmpty()) {
            if (edtGrNumber.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), "Please Enter Gr.Number", Toast.LENGTH_SHORT).show();
            }else {
                checkValidationMethod();
            }

        } else {
            checkValidationMethod();

        }

    }

    private void checkValidationMethod() {
        // Compares the label against a fixed text; it only changes once a class row is tapped.
        if (txtSelectClassName.getText().equals("Select Class")) {
            Toast.makeText(getContext(), "Please Select Class", Toast.LENGTH_SHORT).show();
        } else {
            checkSubjectSelectionMethod();
        }
    }

    private void checkSubjectSelectionMethod() {
        // Subject choice is required only when the picker was shown (flag 0); otherwise any ids
        // left from onViewClicked are cleared before confirming.
        if (mClassRoomListModel.getData().getIs_subject_selection()==0) {
        if (txtSubjectList.getText().equals("Select Subject")) {
            Toast.makeText(getContext(), "Please Select Subject", Toast.LENGTH_SHORT).show();
        } else {
            confirmationDialogue();
        }
        }else {
            selectedSubjectId = "";
            confirmationDialogue();

        }
    }


    /**
     * Not cancelable, so the user must answer Yes, which sends the save, or No, which closes only
     * this alert and keeps the form open.
     */
    private void confirmationDialogue() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.confirm_admission_msg);
        builder.setMessage(getContext().getResources().getString(R.string.description_for_confirm_admission));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                callWebServiceConfirmedInquiry();
            }
        });

        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Reads the values prepared by onViewClicked and the validation steps, so it must run after
     * them; with no connection it returns silently.
     */
    private void callWebServiceConfirmedInquiry() {
        if (!CommonUtil.isInternetAvailabel(getContext()))
            return;

        Call<InquirySaveConfirmedAdmissionModel> call = ApiController.getAPIInterface().getInquirySaveConfirmedAdmission(inquiryId,
                selectedClassRoomId,
                selectedSubjectId,
                String.valueOf(edtGrNumber.getText()),
                selectedCheckBoxOfTempGr
        );
        call.enqueue(new Callback<InquirySaveConfirmedAdmissionModel>() {
            @Override
            public void onResponse(Call<InquirySaveConfirmedAdmissionModel> call, Response<InquirySaveConfirmedAdmissionModel> response) {
                // A reply without a body gets the generic error toast and shows no result popup,
                // so the form stays open.
                if (response.body() == null) {
                    CommonUtils.showSomethingWentWrongToast();
                    return;
                }
                InquirySaveConfirmedAdmissionModel inquirySaveConfirmedAdmissionModel = (response.body());
                if (inquirySaveConfirmedAdmissionModel.getStatus() == 1) {
                    // The flag must be set before showCustomWarningDialogue, which picks the
                    // popup's colours, icon and title from it.
                    responseTypeForConfirm = 1;
                    showCustomWarningDialogue(response.body().getMsg());
                } else if (Constant.checkJwtTokenStatus(inquirySaveConfirmedAdmissionModel.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    // After a token refresh the whole save is sent again with the values stored in
                    // the fields.
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                            () -> callWebServiceConfirmedInquiry(),(inquirySaveConfirmedAdmissionModel.getStatus()));

                }
                else{
                    responseTypeForConfirm = 0;
                    showCustomWarningDialogue(response.body().getMsg());
                }

            }

            @Override
            public void onFailure(Call<InquirySaveConfirmedAdmissionModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
                Toast.makeText(getContext(), "Failed!! Please Retry", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Builds the result popup: green with the success icon for flag 1, red with the fail icon for
     * flag 0. The message list's text such as "[Saved, Done]" is shown as "Saved, Done".
     */
    private void showCustomWarningDialogue(List<String> msg) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confim_admission_dialog_warning);
        dialog.setCancelable(true);
        // Copies the window's current attributes, sets wrap-content size and applies them after
        // show(), because the window's size is reset when the dialog is first shown.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView content = (TextView) dialog.findViewById(R.id.content);
        LinearLayout iconbg = (LinearLayout) dialog.findViewById(R.id.iconBG);
        ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
        AppCompatButton mBtClose = dialog.findViewById(R.id.bt_close);
        if (this.responseTypeForConfirm == 1) {
            iconbg.setBackgroundColor(getContext().getResources().getColor(R.color.light_green_400));
            mBtClose.setBackgroundResource(R.drawable.btn_rounded_green);
            icon.setImageResource(R.drawable.action_done_success);
            title.setText(getContext().getResources().getString(R.string.success));
        }
        else  if (this.responseTypeForConfirm == 0) {
            iconbg.setBackgroundColor(getContext().getResources().getColor(R.color.red_300));
            mBtClose.setBackgroundResource(R.drawable.btn_rounded_red);
            icon.setImageResource(R.drawable.ic_faculty_leave_no_setting);
            title.setText(getContext().getResources().getString(R.string.fail));
        }

        content.setText(msg.toString().replace("[","").replace("]","").toString());
        dialog.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing runs both callbacks, then dismisses the popup and this dialogue. Back or
                // an outside tap (the popup is cancelable) skips this, leaving the form open with
                // no callback.
                closeListener.clickDialogClose(mBtClose);
                onRefreshListFromConfirm.onrefreshlist();
                dialog.dismiss();
                dismiss();
            }
        });



        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Stores the values read by onCreate and the two requests; it has to be called before the
     * dialogue is shown.
     */
    public void setDataForConfirm(String studntName, String studentMobile,String standardId,String inquiryId,int yearId){
        this.studntName = studntName;
        this.studentMobile = studentMobile;
        this.standardId = standardId;
        this.inquiryId = inquiryId;
        this.yearId = yearId;
    }
}
