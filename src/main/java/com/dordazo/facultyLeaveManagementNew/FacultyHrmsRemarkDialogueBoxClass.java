/*
 * Shows a dialog for acting on one faculty leave request, where the mode integer picks approve
 * (1), cancel (2) or reject (any other value). onCreate binds the views, fills in the leave
 * details and the mode's default remark and colours, builds a collapsible checkbox list of SMS
 * recipients, and then asks the server for that list by leave id. The chosen recipients are kept
 * in mAllClassesFilteredListData as a subset of mAllClassesListData; the row checkboxes and a
 * select-all box keep them in step. Pressing the action button dismisses the dialog, works out the
 * final remark and the joined recipient ids, and passes them to the listener for the mode.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.facultyLeaveManagementNew.adapter.AdapterSendSmsSelectMultipleInPopup;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsLeaveManagementListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacultyHrmsRemarkDialogueBoxClass extends Dialog {
    private static final String TAG = "FacultyHrmsRemarkDialog";
    public Dialog d;
    /**
     * Used only to fill the "SMS available" text; nothing here counts down or enforces it.
     */
    int mSmsCount;
    @BindView(R.id.txtPartialLeaveValue)
    TextView txtPartialLeaveValue;
    @BindView(R.id.txtSmsAvailableValue)
    TextView txtSmsAvailableValue;
    @BindView(R.id.txtPartialLeave)
    TextView txtPartialLeave;
    @BindView(R.id.linearTimingParent)
    LinearLayout linearTimingParent;
    @BindView(R.id.txtSmsAvailable)
    TextView txtSmsAvailable;
    @BindView(R.id.llName)
    LinearLayout llName;
    /**
     * mPosition is passed back unchanged to whichever listener fires; principleSms is set to 0 or
     * 1 right before an approve or reject callback.
     */
    int mPosition = 0, principleSms = 0;
    @BindView(R.id.nestedSvSendSMS)
    NestedScrollView nestedSvSendSMS;
    @BindView(R.id.cbSelectAllUser)
    CheckBox cbSelectAllUser;
    @BindView(R.id.llExpandSendSMS)
    LinearLayout llExpandSendSMS;
    /**
     * Full recipient list, replaced in place by the server response so the adapter, which was
     * built on this same list, sees the new rows.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> mAllClassesListData = new ArrayList<>();
    /**
     * Selected recipients, found with contains and remove, so selection depends on DataBean
     * equality.
     */
    ArrayList<facultyHrmsChatCommentSendSmsUserList.DataBean> mAllClassesFilteredListData = new ArrayList<>();

    String strSelectedSmsUserId;
    @BindView(R.id.rvSelectSendSMS)
    RecyclerView rvSelectSendSMS;
    @BindView(R.id.btnToggleSendSMS)
    ImageView btnToggleSendSMS;
    @BindView(R.id.cardSelectSendSMS)
    CardView cardSelectSendSMS;
    @BindView(R.id.txtSelectSendSMS)
    TextView txtSelectSendSMS;

    @BindView(R.id.txtApprove)
    TextView txtApprove;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    /**
     * 1 selects approve, 2 selects cancel, and every other value is treated as reject in both
     * initialization and onViewClicked.
     */
    int mIsApprovedClicked;
    public Activity c;
    @BindView(R.id.ibBottomSheetClose)
    ImageView ibBottomSheetClose;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.btnApprove)
    LinearLayout btnApprove;
    @BindView(R.id.txtAppliedOnValue)
    TextView txtAppliedOnValue;
    @BindView(R.id.imgllFacultyNameProfile)
    CircleImageView imgllFacultyNameProfile;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;

    @BindView(R.id.txtRoleName)
    TextView txtRoleName;
    @BindView(R.id.txtFromDateValue)
    TextView txtFromDateValue;
    @BindView(R.id.txtToDateValue)
    TextView txtToDateValue;
    @BindView(R.id.edtRemark)
    TextInputEditText edtRemark;
    public facultyHrmsLeaveManagementListModel.DataBean mFacultyLeaveManagementModel;
    @BindView(R.id.txtReason)
    TextView txtReason;
    @BindView(R.id.linearAppliedOn)
    LinearLayout linearAppliedOn;
    @BindView(R.id.txtReasonValue)
    TextView txtReasonValue;

    private AdapterSendSmsSelectMultipleInPopup mAdapterUserList;
    private FacultyHrmsOnApprovedClickedListener mOnApprovedClickedListener;
    private FacultyHrmsOnRejectClickedListener mOnRejectClickedListener;
    private FacultyHrmsOnCancleClickLinsner mOnFacultyCancleClickLinsner;
    /**
     * Sent to the server as hrms_leave_id to fetch the recipients for this leave.
     */
    int leaveId;

    /**
     * Only stores arguments; views are not bound until onCreate runs.
     */
    public FacultyHrmsRemarkDialogueBoxClass(Activity activity, facultyHrmsLeaveManagementListModel.DataBean facultyLeaveManagementModel, int mSmsCount, FacultyHrmsOnApprovedClickedListener onApprovedClickedListener, FacultyHrmsOnRejectClickedListener onRejectClickedListener, FacultyHrmsOnCancleClickLinsner onFacultyCancleClickLinsner, int isApprovedClicek, int position, int LeaveId) {
        super(activity);
        c = activity;
        mFacultyLeaveManagementModel = facultyLeaveManagementModel;
        this.mSmsCount = mSmsCount;
        mOnApprovedClickedListener = onApprovedClickedListener;
        mOnRejectClickedListener = onRejectClickedListener;
        mIsApprovedClicked = isApprovedClicek;
        mOnFacultyCancleClickLinsner = onFacultyCancleClickLinsner;
        mPosition = position;
        this.leaveId = LeaveId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, and binding needs the
        // content view, so this order matters; the adapter is also created before the request
        // whose callback notifies it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_hrms_faculty_leave_approve);
        initialization();
        initCardexpand();
        initExpandRecyclerView();
        callwebServiceForSendSmsuserList();
    }

    private void initialization() {
        ButterKnife.bind(this);

        // The return value is discarded; the date string is read again below.
        mFacultyLeaveManagementModel.getDate();

        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy");
        Date fromdateData = null;
        Date todateData = null;

        // the date string holds the from date first and the to date after it
        String from = mFacultyLeaveManagementModel.getDate().substring(0, 10);
        // Fixed offsets: the from date is characters 0 to 9 and the to date 14 to 23, with four
        // separator characters between them, so the string must be at least 24 characters long or
        // substring throws.
        String to = mFacultyLeaveManagementModel.getDate().substring(14, 24);


        try {
            // Both parts must match yyyy-MM-dd exactly to parse.
            fromdateData = originalFormat.parse(from);
            todateData = originalFormat.parse(to);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformats as day, short month name in the default locale, and four-digit year.
        String formateDatFromData = targetFormat.format(fromdateData);
        String formattedDateTodata = targetFormat.format(todateData);

        txtFromDateValue.setText(formateDatFromData);
        txtToDateValue.setText(formattedDateTodata);
        txtAppliedOnValue.setText(mFacultyLeaveManagementModel.getCreated_at());
        // This call overwrites the text set on the line above: the first 10 characters of
        // created_at, shown as dd-MM-yyyy.
        txtAppliedOnValue.setText(parseDateToddMMyyyy(mFacultyLeaveManagementModel.getCreated_at().substring(0, 10)));
        txtNameValue.setText(mFacultyLeaveManagementModel.getName());
        txtPartialLeaveValue.setText(mFacultyLeaveManagementModel.getPartial_leave());
        txtReasonValue.setText(mFacultyLeaveManagementModel.getReason());


        txtSmsAvailableValue.setText(String.valueOf(mSmsCount));


        // An empty image URL loads the bundled user drawable instead; in both cases ic_user_icon
        // is shown while loading and on error.
        if (!mFacultyLeaveManagementModel.getUser_profile_image().isEmpty()) {
            Picasso
                    .with(getContext())
                    .load(mFacultyLeaveManagementModel.getUser_profile_image())
                    .error(R.drawable.ic_user_icon)
                    .placeholder(R.drawable.ic_user_icon)
                    .into(imgllFacultyNameProfile);
        } else {
            Picasso
                    .with(getContext())
                    .load(R.drawable.user)
                    .error(R.drawable.ic_user_icon)
                    .placeholder(R.drawable.ic_user_icon)
                    .into(imgllFacultyNameProfile);
        }
        // Closing only hides the keyboard and dismisses; no listener is told, so the leave is left
        // unchanged.
        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard();
                dismiss();

            }
        });
        // Each mode prefills its own remark and moves the cursor to the end so the user types
        // after it, then sets the button label and a matching gradient on both the button and the
        // toolbar.
        if (mIsApprovedClicked == 1) {
            edtRemark.setText(c.getString(R.string.editApproved));
            edtRemark.setSelection(edtRemark.getText().length());
            txtApprove.setText(c.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(c, R.color.attendance_green));
            btnApprove.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            bottomSheetToolbar.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
        } else if (mIsApprovedClicked == 2) {
            edtRemark.setText(c.getString(R.string.editCanceled));
            edtRemark.setSelection(edtRemark.getText().length());
            txtApprove.setText(c.getString(R.string.cancel_small));
            btnApprove.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            bottomSheetToolbar.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
        } else {
            edtRemark.setText(c.getString(R.string.editRejected));
            edtRemark.setSelection(edtRemark.getText().length());
            txtApprove.setText(c.getString(R.string.reject_small));
            btnApprove.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            bottomSheetToolbar.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
        }

    }

    private void initCardexpand() {
        // The recipient section starts collapsed, and the arrow and the label both toggle it.
        llExpandSendSMS.setVisibility(View.GONE);
        btnToggleSendSMS.setOnClickListener(v -> {
            toggleListSection(btnToggleSendSMS);
        });
        txtSelectSendSMS.setOnClickListener(v -> {
            toggleListSection(btnToggleSendSMS);
        });
    }

    private void toggleListSection(View view) {
        // Direction comes from the arrow's current rotation rather than a stored flag.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(llExpandSendSMS, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    // Scrolling waits for the expand animation to finish so the list's final
                    // bottom edge is used.
                    nestedScrollTo(nestedSvSendSMS, llExpandSendSMS);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandSendSMS);
        }
    }

    /**
     * A rotation of exactly 0 means collapsed: the arrow turns to 180 and true means expand; any
     * other rotation, including one part-way through a 200 ms turn, turns it back to 0 and returns
     * false.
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

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        // Posting defers the scroll until after the pending layout pass, so getBottom reflects the
        // expanded height.
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    private void initExpandRecyclerView() {

        mAdapterUserList = new AdapterSendSmsSelectMultipleInPopup<facultyHrmsChatCommentSendSmsUserList.DataBean>(getContext(), mAllClassesListData, new AdapterSendSmsSelectMultipleInPopup.ViewHolderBinder<facultyHrmsChatCommentSendSmsUserList.DataBean>() {
            @Override
            public void bind(AdapterSendSmsSelectMultipleInPopup.RoleHolder<facultyHrmsChatCommentSendSmsUserList.DataBean> holder, final facultyHrmsChatCommentSendSmsUserList.DataBean item, final int position) {
                holder.cb_role.setText(item.getTitle());
                // The old listener is detached first, because a recycled holder still carries the
                // previous item's listener and setChecked would fire it and change that item's
                // selection.
                holder.cb_role.setOnCheckedChangeListener(null);
                if (mAllClassesFilteredListData.contains(item)) {
                    holder.cb_role.setChecked(true);
                } else {
                    holder.cb_role.setChecked(false);
                }
                // method to check and uncheck the checkbox based on condition
                holder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking adds the item once and unchecking removes it, so the selection
                        // never holds duplicates.
                        if (b) {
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
                        // Select-all is ticked only when every row is selected, e.g. 3 of 3 ticks
                        // it and 2 of 3 clears it; setChecked here does not run the select-all
                        // click listener, so the selection is not reset.
                        cbSelectAllUser.setChecked(mAllClassesFilteredListData.size() == mAllClassesListData.size());
                        // The label shows the chosen names, or the default prompt when nothing is
                        // selected.
                        txtSelectSendSMS.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : selectedTypeNames());
                    }
                });
            }
        });

        rvSelectSendSMS.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelectSendSMS.setAdapter(mAdapterUserList);
        rvSelectSendSMS.setItemAnimator(new DefaultItemAnimator());
        mAdapterUserList.notifyDataSetChanged();
        // Nested scrolling is off so the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        rvSelectSendSMS.setNestedScrollingEnabled(false);
        //Code for dealing with select all checkbox
        cbSelectAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is cleared and then refilled with all rows only if the box is now
                // ticked; notifyDataSetChanged rebinds every row, and bind sets each checkbox with
                // its listener detached.
                mAllClassesFilteredListData.clear();
                if (cbSelectAllUser.isChecked())
                    mAllClassesFilteredListData.addAll(mAllClassesListData);
                mAdapterUserList.notifyDataSetChanged();
                txtSelectSendSMS.setText(selectedTypeNames().isEmpty() ? getContext().getResources().getString(R.string.select_send_sms) : selectedTypeNames());
            }
        });

    }

    private void callwebServiceForSendSmsuserList() {
        // Without internet the request is skipped silently, the list stays empty, and the action
        // can only send principleSms 0.
        if (!CommonUtil.isInternetAvailabel(getContext())) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("hrms_leave_id", String.valueOf(leaveId));
        ApiController.getAPIInterface().getSendSMSUserListInComment(params).enqueue(new Callback<facultyHrmsChatCommentSendSmsUserList>() {
            @Override
            public void onResponse(Call<facultyHrmsChatCommentSendSmsUserList> call, Response<facultyHrmsChatCommentSendSmsUserList> response) {
                if (response.body() == null) {
                    return;
                }

                facultyHrmsChatCommentSendSmsUserList roleModel = response.body();
                // A success value of 0 replaces the list; any other value keeps the old list and
                // shows a toast.
                if (roleModel.getSuccess() == 0) {
                    mAllClassesListData.clear();
                    mAllClassesListData.addAll(roleModel.getData());
                    mAdapterUserList.notifyDataSetChanged();
                } else {
                    Toast.makeText(getContext(), "There is no User list", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<facultyHrmsChatCommentSendSmsUserList> call, Throwable t) {
                // Network or parse failures go to the shared failure handler; the list stays as it
                // was.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Titles go into a HashSet, so repeated titles collapse and the order is not fixed; e.g.
     * titles A and B give "[A, B]", which becomes "A, B" before removeWhiteSpace is applied, and
     * an empty selection gives "".
     */
    private String selectedTypeNames() {
        String selectedTypeName = "";
        Set<String> setSelectedTypeName = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean user : mAllClassesFilteredListData) {
            setSelectedTypeName.add(String.valueOf(user.getTitle()));
        }
        selectedTypeName = setSelectedTypeName.toString().replace("[", "").replace("]", "");
        selectedTypeName = CommonUtils.removeWhiteSpace(selectedTypeName);
        return selectedTypeName;
    }

    /**
     * Built the same way from getValue; the result is the comma-joined id list sent with the
     * action, and an empty selection yields "".
     */
    private String selectedTypeIds() {
        String typiId = "";
        Set<String> setSelectedTypeId = new HashSet<>();
        for (facultyHrmsChatCommentSendSmsUserList.DataBean user : mAllClassesFilteredListData) {
            setSelectedTypeId.add(String.valueOf(user.getValue()));
        }
        typiId = setSelectedTypeId.toString().replace("[", "").replace("]", "");
        typiId = CommonUtils.removeWhiteSpace(typiId);
        return typiId;
    }


    @OnClick(R.id.btnApprove)
    public void onViewClicked() {
        // The dialog is dismissed first; the bound views still hold their text, so the remark is
        // read afterwards.
        dismiss();
        String strRemark = edtRemark.getText().toString();
        // Only the text after the last colon is checked; with no colon, lastIndexOf gives -1 and
        // the whole remark is checked.
        int indexOfColon = strRemark.lastIndexOf(":");
        String valueAfterColon = strRemark.substring(indexOfColon + 1);
        int length = valueAfterColon.length();
        // Empty after the colon, e.g. the untouched prefilled remark ending in ":" or a blank
        // field, swaps in the mode's default word; a trailing space counts as content, so "X: " is
        // kept as typed.
        if (length == 0) {
            if (mIsApprovedClicked == 1) {
                strRemark = c.getString(R.string.approved);
            } else if (mIsApprovedClicked == 2) {
                strRemark = c.getString(R.string.cancelleD);
            } else {
                strRemark = c.getString(R.string.rejecteD);
            }
        }
        // For approve and reject, principleSms is 1 when at least one recipient is selected and 0
        // otherwise, and the id string is passed along; the cancel callback gets neither.
        strSelectedSmsUserId = selectedTypeIds();
        if (mIsApprovedClicked == 1) {
            if (strSelectedSmsUserId.isEmpty() || strSelectedSmsUserId.equalsIgnoreCase("")) {
                principleSms = 0;
                mOnApprovedClickedListener.onApprovedClicked(mFacultyLeaveManagementModel, strRemark, mPosition, principleSms, strSelectedSmsUserId);
            } else {
                principleSms = 1;
                mOnApprovedClickedListener.onApprovedClicked(mFacultyLeaveManagementModel, strRemark, mPosition, principleSms, strSelectedSmsUserId);
            }
        } else if (mIsApprovedClicked == 2) {
            mOnFacultyCancleClickLinsner.onFacultyLeaveCancleClicked(mFacultyLeaveManagementModel, strRemark, mPosition);
        } else {
            if (strSelectedSmsUserId.isEmpty() || strSelectedSmsUserId.equalsIgnoreCase("")) {
                principleSms = 0;
                mOnRejectClickedListener.onRejectClicked(mFacultyLeaveManagementModel, strRemark, mPosition, principleSms, strSelectedSmsUserId);
            } else {
                principleSms = 1;
                mOnRejectClickedListener.onRejectClicked(mFacultyLeaveManagementModel, strRemark, mPosition, principleSms, strSelectedSmsUserId);
            }
        }
    }

    /**
     * Converts yyyy-MM-dd to dd-MM-yyyy; if parsing fails the method returns null, which setText
     * shows as empty text.
     */
    public String parseDateToddMMyyyy(String time) {
        String outputPattern = "dd-MM-yyyy";
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

}
