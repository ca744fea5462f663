/*
 * Shows a confirmation dialog for changing a leave request's status (approve, reject or cancel)
 * and lets the user pick who gets an SMS alert. onCreate finds the views and picks an action code
 * from whichever option was clicked. It then wires a collapsible recipient list and asks the
 * server for recipients for the given leave id. One list of checked rows is shared by the row
 * checkboxes, the select-all checkbox and the summary text. On the action button, the checked ids
 * are joined into one string and passed with the action code to the caller's callback, then the
 * dialog closes.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class HrmsSmsAlertCustomDilog extends AppCompatDialog {
    /**
     * Used to read string resources for the title, message and button labels.
     */
    public Activity mContext;
    private static final String TAG = "HrmsSmsAlertCustomDilog";
    String mOption1, mOption2;
    /**
     * A value of 1 means option 1 was clicked; any other value selects option 2's text.
     */
    int mTxtOption1Clicked;
    facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagement;

    /**
     * mSmsCount is only displayed, in txtSmsAvailableValue.
     */
    int mPosition, mSmsCount;
    // 0-2: action from option 1 (approve, reject, cancel); 3-5: same actions from option 2
    int mtypeOfAction;
    /**
     * Set to 0 when no recipient is checked and 1 otherwise, just before it is passed to the
     * callback.
     */
    int isSmsCheckBox;
    /**
     * Sent to the server as hrms_leave_id when fetching recipients.
     */
    int leaveId;

    TextView txtSendSmsTitle, txtSendSmsMessage, txtButtonCancel, txtButtonAction, txtSmsAvailableValue;
    NestedScrollView nestedSvSendSMS;
    CardView cardSelectSendSMS;
    TextView txtSelectSendSMS;
    ImageView btnToggleSendSMS;
    LinearLayout llExpandSendSMS;
    CheckBox cbSelectAllUser;
    RecyclerView rvSelectSendSMS;
    /**
     * Full recipient list from the server. The adapter is built on this same list object, so the
     * response refills it in place instead of replacing it.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> mAllClassesListData = new ArrayList<>();
    /**
     * Recipients currently checked. Membership here decides each row's checkbox state when it is
     * bound, and it feeds both the summary text and the ids sent to the callback.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> mAllClassesFilteredListData = new ArrayList<>();
    private AdapterAnnouncementSelectRole mAdapterUserList;
    String strSelectedSmsUserId;

    /**
     * Only stores the arguments; no view is touched until onCreate runs.
     */
    public HrmsSmsAlertCustomDilog(Activity activity, facultyHrmsLeaveManagementListModel.DataBean facultyLeaveManagement, int smsCount, int position, String Option1, String Option2, int txtOption1Clicked, int leaveId, OnHrmsFacultyLeaveSmsSendActionClick onFacultyLeaveSmsSendActionClick) {
        super(activity);
        mContext = activity;
        mOnFacultyLeaveSmsSendActionClick = onFacultyLeaveSmsSendActionClick;
        mFacultyLeaveManagement = facultyLeaveManagement;
        mSmsCount = smsCount;
        mPosition = position;
        mOption1 = Option1;
        mOption2 = Option2;
        mTxtOption1Clicked = txtOption1Clicked;
        this.leaveId = leaveId;
    }

    /**
     * Invoked on every action-button click without a null check, so a listener must be supplied.
     */
    public OnHrmsFacultyLeaveSmsSendActionClick mOnFacultyLeaveSmsSendActionClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this call precedes it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hrms_new_custom_leave_sms_dialog);
        // Set after the content view so the dialog spans the screen width and wraps its height.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Order matters: initialization finds the views the next two methods use. The adapter must
        // exist before the request starts, because the response calls notifyDataSetChanged on it.
        initialization();
        initCardexpand();
        initExpandRecyclerView();
        callwebServiceForSendSmsuserList();
    }

    private void initialization() {
        txtSendSmsTitle = findViewById(R.id.txtSendSmsTitle);
        txtSendSmsMessage = findViewById(R.id.txtSendSmsMessage);

        txtButtonCancel = findViewById(R.id.txtButtonCancel);
        txtButtonAction = findViewById(R.id.txtButtonAction);
        txtSmsAvailableValue = findViewById(R.id.txtSmsAvailableValue);
        nestedSvSendSMS = findViewById(R.id.nestedSvSendSMS);
        cardSelectSendSMS = findViewById(R.id.cardSelectSendSMS);
        txtSelectSendSMS = findViewById(R.id.txtSelectSendSMS);
        btnToggleSendSMS = findViewById(R.id.btnToggleSendSMS);
        llExpandSendSMS = findViewById(R.id.llExpandSendSMS);
        cbSelectAllUser = findViewById(R.id.cbSelectAllUser);
        rvSelectSendSMS = findViewById(R.id.rvSelectSendSMS);

        txtSmsAvailableValue.setText(String.valueOf(mSmsCount));
        // Codes 0 to 2 come from option 1 and 3 to 5 from option 2. If the option text matches
        // none of the three labels, mtypeOfAction keeps its default of 0.
        if (mTxtOption1Clicked == 1) {
            if (mOption1.equalsIgnoreCase("Approve")) {
                mtypeOfAction = 0;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmApprovedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.approve));
            } else if (mOption1.equalsIgnoreCase("Reject")) {
                mtypeOfAction = 1;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmRejectedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.reject));
            } else if (mOption1.equalsIgnoreCase("Cancel Leave")) {
                mtypeOfAction = 2;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmCancleMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.cancle));
            }
        } else {
            if (mOption2.equalsIgnoreCase("Approve")) {
                mtypeOfAction = 3;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmApprovedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.approve));
            } else if (mOption2.equalsIgnoreCase("Reject")) {
                mtypeOfAction = 4;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmRejectedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.reject));
            } else if (mOption2.equalsIgnoreCase("Cancel Leave")) {
                mtypeOfAction = 5;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmCancleMessage));
                // Same cancel case as option 1, but the button label uses the cancleCAP string
                // instead of cancle.
                txtButtonAction.setText(mContext.getResources().getString(R.string.cancleCAP));
            }
        }

        txtButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        txtButtonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns an empty string when nothing is checked, because the empty set prints as
                // "[]" and both brackets are stripped.
                strSelectedSmsUserId = selectedTypeIds();
                // The empty check alone decides the flag; the callback always receives the id
                // string and the action code.
                if (strSelectedSmsUserId.isEmpty() || strSelectedSmsUserId.equalsIgnoreCase("")) {
                    isSmsCheckBox = 0;
                    mOnFacultyLeaveSmsSendActionClick.onFacultyLeaveSmsSendActionClickListner(isSmsCheckBox, mtypeOfAction, strSelectedSmsUserId);
                } else {
                    isSmsCheckBox = 1;
                    mOnFacultyLeaveSmsSendActionClick.onFacultyLeaveSmsSendActionClickListner(isSmsCheckBox, mtypeOfAction, strSelectedSmsUserId);
                }
                // Closes only after the callback has run, so the caller gets the selection before
                // the dialog goes away.
                dismiss();
            }
        });
    }

    private void initCardexpand() {
        // The recipient list starts collapsed, matching the arrow's initial rotation of 0.
        llExpandSendSMS.setVisibility(View.GONE);
        // Both the arrow and the summary text toggle the section; the arrow's rotation holds the
        // open or closed state.
        btnToggleSendSMS.setOnClickListener(view -> toggleListSection(btnToggleSendSMS));
        txtSelectSendSMS.setOnClickListener(view -> toggleListSection(btnToggleSendSMS));
    }

    private void toggleListSection(View view) {
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandSendSMS, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    // Runs after the expand animation ends so the scroll uses the list's full
                    // expanded height.
                    HrmsSmsAlertCustomDilog.nestedScrollTo(nestedSvSendSMS, llExpandSendSMS);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandSendSMS);
        }
    }

    public boolean toggleArrow(View view) {
        // A rotation of 0 means collapsed: the arrow turns to 180 and true asks for an expand. A
        // tap during the 200 ms turn reads an in-between angle, not 0, and so collapses.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        // Posting defers the scroll until after the pending layout pass, when targetView.getBottom
        // reflects its new size.
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    private void initExpandRecyclerView() {
        mAdapterUserList = new AdapterAnnouncementSelectRole<facultyHrmsChatCommentSendSmsUserList.DataBean>(getContext(), mAllClassesListData, new AdapterAnnouncementSelectRole.ViewHolderBinder<facultyHrmsChatCommentSendSmsUserList.DataBean>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<facultyHrmsChatCommentSendSmsUserList.DataBean> viewHolder, facultyHrmsChatCommentSendSmsUserList.DataBean item, int position) {
                viewHolder.cb_role.setText(item.getTitle());

                // Detaching the listener before setChecked keeps a recycled holder's old listener
                // from firing and changing the selection for a different item.
                viewHolder.cb_role.setOnCheckedChangeListener(null);
                if (mAllClassesFilteredListData.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else viewHolder.cb_role.setChecked(false);

                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // The contains guard keeps an item from being added twice if the box
                            // reports checked again.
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
                        // Keeps select-all in step with the rows: with 3 users and all 3 checked
                        // it turns on, and unchecking one turns it off. setChecked does not fire
                        // its click listener, so this cannot loop.
                        cbSelectAllUser.setChecked(mAllClassesFilteredListData.size() == mAllClassesListData.size());
                        // Falls back to the select_send_sms prompt when no names are selected.
                        txtSelectSendSMS.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : selectedTypeNames());
                    }
                });
            }
        });
        rvSelectSendSMS.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectSendSMS.setAdapter(mAdapterUserList);
        rvSelectSendSMS.setItemAnimator(new DefaultItemAnimator());
        mAdapterUserList.notifyDataSetChanged();
        rvSelectSendSMS.setNestedScrollingEnabled(false);

        cbSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears first so unchecking select-all empties the selection. The rebind then
                // sets each row from membership, with its listener detached during setChecked.
                mAllClassesFilteredListData.clear();
                if (cbSelectAllUser.isChecked()) {
                    mAllClassesFilteredListData.addAll(mAllClassesListData);
                }
                mAdapterUserList.notifyDataSetChanged();
                txtSelectSendSMS.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : selectedTypeNames());
            }
        });
    }

    private void callwebServiceForSendSmsuserList() {
        // Without a connection it returns quietly; the list stays empty and the dialog can still
        // send the action with no recipients.
        if (!CommonUtil.isInternetAvailabel(getContext())) {
            return;
        }

        HashMap<String, String> jsonRegisterData = new HashMap<>();
        jsonRegisterData.put("hrms_leave_id", String.valueOf(leaveId));

        ApiController.getAPIInterface().getSendSMSUserListInComment(jsonRegisterData).enqueue(new Callback<facultyHrmsChatCommentSendSmsUserList>() {
            @Override
            public void onResponse(Call<facultyHrmsChatCommentSendSmsUserList> register, Response<facultyHrmsChatCommentSendSmsUserList> response) {
                // A null body leaves the list unchanged and shows nothing.
                if (response.body() == null)
                    return;
                facultyHrmsChatCommentSendSmsUserList facultyHrmsLeaveManagementListModel = response.body();
                // A getSuccess of 0 replaces the list contents; any other value shows a toast and
                // keeps the current list.
                if (facultyHrmsLeaveManagementListModel.getSuccess() == 0) {
                    mAllClassesListData.clear();
                    mAllClassesListData.addAll(facultyHrmsLeaveManagementListModel.getData());
                    mAdapterUserList.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "There is no User list", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<facultyHrmsChatCommentSendSmsUserList> registerCall, Throwable t) {
                // Failures are handed to the shared handler; the list stays as it was.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Titles go into a HashSet, so duplicates collapse and order is not kept. For titles A and B
     * the set prints "[A, B]", becomes "A, B" after the brackets are removed, and is then passed
     * through CommonUtils.removeWhiteSpace.
     */
    private String selectedTypeNames() {
        HashSet<String> stringSet = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean object : mAllClassesFilteredListData) {
            stringSet.add(String.valueOf(object.getTitle()));
        }
        return CommonUtils.removeWhiteSpace(stringSet.toString().replace("[", "").replace("]", ""));
    }

    /**
     * Same join as selectedTypeNames, but over getValue. For ids 12 and 7 the set may print "[12,
     * 7]" or "[7, 12]", which gives "12, 7" or "7, 12" before removeWhiteSpace, so callers cannot
     * rely on the order.
     */
    private String selectedTypeIds() {
        HashSet<String> stringSet = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean object : mAllClassesFilteredListData) {
            stringSet.add(String.valueOf(object.getValue()));
        }
        return CommonUtils.removeWhiteSpace(stringSet.toString().replace("[", "").replace("]", ""));
    }
}
