/*
 * Shows the comment thread for one faculty leave request and lets the user post a new comment,
 * optionally sending an SMS to chosen users. onCreate builds the thread list and fetches it.
 * Tapping the send icon opens a bottom sheet, which fetches the users who may get the SMS and
 * keeps the ticked ones in a second list. Either sheet button posts the comment, and every post
 * response triggers a fresh fetch of the thread, which refills the adapter's list in place. The
 * leave id read from the launching intent keys all three server requests, so initializations must
 * run before any of them.
 */
package com.dordazo.facultyLeaveManagementNew.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.facultyLeaveManagementNew.adapter.FacultyLeaveChatListNewAdapter;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentAddModel;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyLeaveChatCommentListActivity extends ParentAppCompatActivity {
    private static final String TAG = FacultyLeaveChatCommentListActivity.class.getSimpleName();

    @BindView(R.id.recyclerViewChatList)
    RecyclerView recyclerViewChatList;

    @BindView(R.id.imgChat)
    ImageView imgChat;

    @BindView(R.id.txtWordCountOfchat)
    TextView txtWordCountOfchat;

    @BindView(R.id.edtChat)
    EditText edtChat;

    /**
     * strleaveId comes from the "leave_id" extra and is sent as hrms_leave_id in every request.
     * strSelectedUserList holds the comma-joined ids of the users picked for the last post.
     */
    FacultyLeaveChatListNewAdapter chatListAdapter;
    String strleaveId, strInstuserId, strUserId, strSelectedUserList;

    /**
     * These sheet views and the SMS views below are looked up again from each newly inflated
     * sheet, so the helper methods always act on the sheet that is currently open.
     */
    LinearLayout btnYes, btnCancel, linearCheckEmpLoyeeSend;

    //send sms select type users
    NestedScrollView nestedSvSendSMS;

    TextView  txtSelectSendSMS;
    ImageView btnToggleSendSMS;
    RecyclerView rvSelectSendSMS;
    LinearLayout llExpandSendSMS;
    CardView cardSelectSendSMS;
    CheckBox cbSelectAllUser, checkBoxEmployeeSms;

    /**
     * mAllClassesListData holds every user the server returned for the sheet.
     * mAllClassesFilteredListData holds only the users currently ticked, and whether an item is in
     * it decides its checkbox state each time a row is bound.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> mAllClassesListData =  new ArrayList<>();
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> mAllClassesFilteredListData =  new ArrayList<>();
    private AdapterAnnouncementSelectRole mAdapterUserList;

    /**
     * Rows shown in the thread; the code only changes this list with clear and addAll, then
     * notifies chatListAdapter.
     */
    ArrayList<facultyLeaveChatCommentListModel.DataBean.HrmsLeaveCommentsBean> facultyLeaveChatCommentListModels = new ArrayList<>();
    /**
     * Set to 1 while the employee checkbox is ticked, otherwise 0; when it is 1, the poster's own
     * institute user id is added to the SMS recipients.
     */
    int checkedEmployee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_leave_chat_comment_list);
        // Binding must happen before initializations, which uses the bound views.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.comments_for_faculty_leave));
        initializations();
        // Fetches the thread once on start; later fetches follow each comment post.
        callwebservicechatlist();

    }

    private void initializations() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewChatList.setLayoutManager(linearLayoutManager);
        chatListAdapter = new FacultyLeaveChatListNewAdapter(this, facultyLeaveChatCommentListModels);
        recyclerViewChatList.setAdapter(chatListAdapter);
        // Reads the leave id and institute user id passed by the launching screen.
        Bundle bundle = getIntent().getExtras();
        strleaveId = bundle.getString("leave_id");
        strInstuserId = bundle.getString("insti_user_id");

        //Count limits while types in edit text
        initEditTextWordCount();
        imgChat.setOnClickListener(view1 -> {
            // Only a truly empty box is refused; text made only of spaces passes and opens the
            // sheet.
            if(edtChat.getText().toString().isEmpty())
            {
                Toast.makeText(mContext, "Please Enter Comment", Toast.LENGTH_SHORT).show();
            }
            else {
                // Captured now so both sheet buttons post the text as it was when the sheet
                // opened.
                final String strEdt = edtChat.getText().toString();
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext,R.style.BottomSheetDialog);
                View view2 = LayoutInflater.from(mContext).inflate(R.layout.popup_hrms_send_sms_comment_leave, null, false);
                btnYes = view2.findViewById(R.id.btnYes);
                btnCancel = view2.findViewById(R.id.btnCancel);
                linearCheckEmpLoyeeSend = view2.findViewById(R.id.linearCheckEmpLoyeeSend);
                checkBoxEmployeeSms = view2.findViewById(R.id.checkBoxEmployeeSms);
                // Reset so a tick from an earlier sheet does not carry over into this one.
                checkedEmployee = 0;
                // Each sheet starts with no recipients picked, as its label says.
                mAllClassesFilteredListData.clear();

                //send sms comment

                nestedSvSendSMS = view2.findViewById(R.id.nestedSvSendSMS);
                txtSelectSendSMS = view2.findViewById(R.id.txtSelectSendSMS);
                btnToggleSendSMS = view2.findViewById(R.id.btnToggleSendSMS);
                rvSelectSendSMS = view2.findViewById(R.id.rvSelectSendSMS);
                llExpandSendSMS = view2.findViewById(R.id.llExpandSendSMS);
                cardSelectSendSMS = view2.findViewById(R.id.cardSelectSendSMS);

                cbSelectAllUser = view2.findViewById(R.id.cbSelectAllUser);


                //init expandable cardview for select contact
                initCardexpand();
                initExpandRecyclerView();
                callwebServiceForSendSmsuserList();

                //check box click
                checkBoxEmployeeSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        // Mirrors the checkbox into the 0/1 flag read by both buttons.
                        if(b)
                        {
                            checkedEmployee = 1;
                        }else
                        {
                            checkedEmployee = 0;
                        }
                    }
                });

                btnYes.setOnClickListener(view -> {


                // Sending is refused while the label still shows exactly this placeholder text;
                // any tick replaces the label with the picked names.
                if(txtSelectSendSMS.getText().equals("Select Send SMS To"))
                {
                    Toast.makeText(FacultyLeaveChatCommentListActivity.this, "Please Select User For Send SMS", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // Builds the comma-joined id string from the ticked users just before posting.
                    strSelectedUserList = selectedTypeIds();
                    callWebServiceAddComment(strEdt, strSelectedUserList,checkedEmployee);
                    bottomSheetDialog.cancel();
                }

                });

                // Cancel still posts the comment, only with an empty recipient string; the
                // employee flag can still add the poster's own id.
                btnCancel.setOnClickListener(view -> {
                    strSelectedUserList = "";
                    callWebServiceAddComment(strEdt, strSelectedUserList,checkedEmployee);
                    bottomSheetDialog.cancel();
                });
                bottomSheetDialog.setContentView(view2);
                bottomSheetDialog.show();

            }
        });
    }

    private void initCardexpand() {
        // The user list starts collapsed; the arrow and the label both toggle it.
        llExpandSendSMS.setVisibility(View.GONE);
        btnToggleSendSMS.setOnClickListener(view -> toggleListSection(btnToggleSendSMS));
        txtSelectSendSMS.setOnClickListener(view ->  toggleListSection(btnToggleSendSMS));
    }

    private void toggleListSection(View view) {
        // The arrow's current rotation decides the direction, so the arrow is also the open or
        // closed state.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandSendSMS, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    // Scrolls only after the expand animation ends, when the list has its full
                    // height.
                    nestedScrollTo(nestedSvSendSMS, llExpandSendSMS);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandSendSMS);
        }
    }

    public boolean toggleArrow(View view) {
        // At rotation 0 the list counts as closed and the arrow spins to 180 over 200 ms; any
        // other angle counts as open. A tap in mid-spin, at say 90 degrees, therefore collapses
        // the list.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        // Posting queues the scroll on the view's message queue, so it runs after the current
        // layout pass; it scrolls down to the target's bottom edge.
        nested.post(() -> nested.scrollTo(500, targetView.getBottom()));
    }


    private void initExpandRecyclerView()
    {
        // Rows are bound through a generic role adapter; the binder fills each row from a DataBean
        // and keeps its checkbox in step with the ticked list.
        mAdapterUserList = new AdapterAnnouncementSelectRole<>(mContext, mAllClassesListData, new AdapterAnnouncementSelectRole.ViewHolderBinder<facultyHrmsChatCommentSendSmsUserList.DataBean>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<facultyHrmsChatCommentSendSmsUserList.DataBean> viewHolder, final facultyHrmsChatCommentSendSmsUserList.DataBean item, final int position) {
                viewHolder.cb_role.setText(item.getTitle());
                // The old listener is removed first, because a recycled row still carries the
                // listener for its previous item, and setChecked would otherwise add or remove
                // that item.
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
                            // The contains check keeps an item from being added twice if the event
                            // repeats.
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

                        // Ticks select-all once every user is picked; with 3 users, ticking the
                        // third makes both sizes 3 and checks the box.
                        cbSelectAllUser.setChecked(mAllClassesFilteredListData.size() == mAllClassesListData.size());
                        // The label shows the picked names, or the placeholder string once nothing
                        // is picked.
                        txtSelectSendSMS.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_send_sms): selectedTypeNames());
                    }
                });
            }
        });

        rvSelectSendSMS.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelectSendSMS.setAdapter(mAdapterUserList);
        rvSelectSendSMS.setItemAnimator(new DefaultItemAnimator());
        mAdapterUserList.notifyDataSetChanged();
        rvSelectSendSMS.setNestedScrollingEnabled(false);

        // An onClick listener, not a checked-change listener, so the programmatic setChecked in
        // the row listener does not trigger this reset.
        cbSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first, so unticking select-all leaves nothing picked and ticking it
                // picks every fetched user.
                mAllClassesFilteredListData.clear();
                if (cbSelectAllUser.isChecked()) {
                    mAllClassesFilteredListData.addAll(mAllClassesListData);
                }
                // Rebinding every row applies the new selection to all visible checkboxes.
                mAdapterUserList.notifyDataSetChanged();
                txtSelectSendSMS.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_send_sms): selectedTypeNames());
            }
        });

    }

    private void callwebServiceForSendSmsuserList() {
        // Without a connection this returns silently with no dialog, so any users from an earlier
        // sheet stay in the list.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("hrms_leave_id", strleaveId);
        Logger.i(TAG, "params of callwebServiceUserList: " + params);

        Call<facultyHrmsChatCommentSendSmsUserList> call = ApiController.getAPIInterface().getSendSMSUserListInComment(params);
        call.enqueue(new Callback<facultyHrmsChatCommentSendSmsUserList>() {
            @Override
            public void onResponse(Call<facultyHrmsChatCommentSendSmsUserList> call, Response<facultyHrmsChatCommentSendSmsUserList> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                facultyHrmsChatCommentSendSmsUserList mData = response.body();
                // In this response a success code of 0 means the user list is present, while the
                // add-comment call treats 1 as success.
                if (mData.getSuccess()==0)
                {
                    mAllClassesListData.clear();
                    // The list is replaced rather than appended, so opening the sheet again does
                    // not duplicate users. The selection was emptied when the sheet opened.
                    mAllClassesListData.addAll(mData.getData());
                    mAdapterUserList.notifyDataSetChanged();
                }
                else
                {
                    // Any other code leaves the list as it was and only shows a message.
                    Toast.makeText(mContext, "There is no User list", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<facultyHrmsChatCommentSendSmsUserList> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    private void initEditTextWordCount() {
        edtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String strWordCount;
                // Up to 138 characters the counter shows the length in part 1; for example, 50
                // characters shows "50 / 1".
                if ((s.length() + 1) < 140) {
                    strWordCount = s.length() + " / " + "1";
                } else {
                    // From 139 characters on, it shows the characters left in the current
                    // 140-character part and the part number. 139 gives "1 / 1", 140 gives "140 /
                    // 2", and 300 gives 140 − 20 = 120, shown as "120 / 3".
                    strWordCount = String.format("%d / %d", (140 - (s.length() % 140)), ((s.length() / 140) + 1));
                }
                txtWordCountOfchat.setText(strWordCount);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private String selectedTypeNames() {
        // A HashSet drops repeated titles, and its iteration order is unspecified, so the names
        // may not follow the list order.
        final HashSet<String> list = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean item : mAllClassesFilteredListData) {
            list.add(String.valueOf(item.getTitle()));
        }
        // list.toString() gives text like "[a, b]", and the brackets are stripped before the
        // helper runs; an empty selection gives "[]", so the helper receives an empty string.
        return CommonUtils.removeWhiteSpace(list.toString().replace("[", "").replace("]", ""));
    }

    private String selectedTypeIds() {
        // Same joining as selectedTypeNames, but with each user's value, which is sent to the
        // server as an id.
        final HashSet<String> list = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean item : mAllClassesFilteredListData) {
            list.add(String.valueOf(item.getValue()));
        }
        return CommonUtils.removeWhiteSpace(list.toString().replace("[", "").replace("]", ""));
    }

    private void callWebServiceAddComment(String strdata, String strSelectedUser,int checkedEmployee) {
        // Without a connection the comment is dropped and the box keeps its text.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_user_id",CommonUtils.GetData.getInstituteUserId());
        params.put("hrms_leave_id",strleaveId);
        params.put("notes",strdata);
        params.put("institute_id",CommonUtils.GetData.getInstituteId());

        if(checkedEmployee==1)
        {
            // The poster's own id is appended after a comma; with picks "12,15" and own id 7, the
            // server receives "12,15,7".
            params.put("sms_comment_institute_user_ids",strSelectedUser  +","+ CommonUtils.GetData.getInstituteUserId());
        }
        else
        {
            params.put("sms_comment_institute_user_ids",strSelectedUser);
        }

        Call<facultyLeaveChatCommentAddModel> call = ApiController.getAPIInterface().getAddCommentInFacultyLeaveList(params);
        call.enqueue(new Callback<facultyLeaveChatCommentAddModel>() {
            @Override
            public void onResponse(Call<facultyLeaveChatCommentAddModel> call, Response<facultyLeaveChatCommentAddModel> response) {
                hideProgressDialog();
               if(response.body()==null)
               {
                   return;
               }
               facultyLeaveChatCommentAddModel mData = response.body();
               // Only a success code of 1 clears the input box; both branches show the server's
               // message and reload the thread.
               if(mData.getSuccess()==1)
               {
                   Toast.makeText(mContext, mData.getMessage() , Toast.LENGTH_SHORT).show();
                   callwebservicechatlist();
                   edtChat.setText("");

               }else
               {
                   Toast.makeText(mContext, mData.getMessage() , Toast.LENGTH_SHORT).show();
                   callwebservicechatlist();
               }
            }

            @Override
            public void onFailure(Call<facultyLeaveChatCommentAddModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callwebservicechatlist() {
        // Without a connection nothing is fetched and the thread keeps its current rows.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("hrms_leave_id",strleaveId);

        Logger.i(TAG, "params of callwebServiceSmsHistoryList: " + params);

        Call<facultyLeaveChatCommentListModel> call = ApiController.getAPIInterface().getCommentListInFacultyLeave(params);
        call.enqueue(new Callback<facultyLeaveChatCommentListModel>() {
            @Override
            public void onResponse(Call<facultyLeaveChatCommentListModel> call, Response<facultyLeaveChatCommentListModel> response) {
                hideProgressDialog();
                if (response.body() == null) {
                    return;
                }

                facultyLeaveChatCommentListModel mData = response.body();
                // Here a code of 0 means the thread was returned. A null body or any other code
                // leaves the displayed rows unchanged.
                if(mData.getSuccess()==0)
                {
                    if(mData.getData().getHrms_leave_comments().size()>0)
                    {
                        facultyLeaveChatCommentListModels.clear();
                        facultyLeaveChatCommentListModels.addAll(mData.getData().getHrms_leave_comments());
                        chatListAdapter.notifyDataSetChanged();

                    }
                    else
                    {
                        // An empty comment list clears the rows, and the notify that follows
                        // covers both branches.
                        facultyLeaveChatCommentListModels.clear();
                    }
                    chatListAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<facultyLeaveChatCommentListModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow just closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
