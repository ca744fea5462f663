/*
 * Shows one faculty leave request in a title-less dialog with a prefilled remark field. One button
 * both approves, cancels or rejects, depending on the mode code passed in: 1 approves, 2 cancels,
 * and any other value rejects. The constructor only stores data, and onCreate sets the layout
 * before binding views, because binding looks views up in the window's decor view. A click
 * dismisses the dialog, works out the final remark and calls exactly one of the three listeners.
 * It also passes the principal-SMS flag that the checkbox listener has kept up to date in
 * principleSms.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.dordazo.R;
import com.dordazo.leaveManagmentModule.callbacks.FacultyCancleClickLinsner;
import com.dordazo.leaveManagmentModule.callbacks.FacultyOnApprovedClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.FacultyOnRejectClickedListener;
import com.dordazo.model.FacultyLeaveManagementModel;

public class FacultyRemarkDilogClass extends Dialog {
    public Activity c;
    public Dialog d;
    public FacultyLeaveManagementModel.DataBean mFacultyLeaveManagementModel;
    /**
     * SMS count supplied by the caller; it is only displayed, never checked or decremented here.
     */
    int mSmsCount;
    @BindView(R.id.txtDateValue)
    TextView txtDateValue;
    @BindView(R.id.txtAppliedOnValue)
    TextView txtAppliedOnValue;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.txtMobileNumberValue)
    TextView txtMobileNumberValue;
    @BindView(R.id.txtLeaveGroupValue)
    TextView txtLeaveGroupValue;
    @BindView(R.id.txtPartialLeaveValue)
    TextView txtPartialLeaveValue;
    @BindView(R.id.txtReasonValue)
    TextView txtReasonValue;
    @BindView(R.id.txtSmsAvailableValue)
    TextView txtSmsAvailableValue;
    @BindView(R.id.edtRemark)
    TextInputEditText edtRemark;
    @BindView(R.id.valueContainer1)
    LinearLayout valueContainer1;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.constraintCard1)
    CardView constraintCard1;
    @BindView(R.id.cbSMSPrinciple)
    CheckBox cbSMSPrinciple;
    /**
     * List position of the request, handed back unchanged to whichever listener handles the click.
     */
    int mPosition = 0;
    /**
     * 1 when the principal-SMS checkbox is ticked, 0 otherwise; it starts at 0, so an untouched
     * checkbox sends 0.
     */
    int principleSms = 0;
    /**
     * Mode code that chooses the remark text, button label and colour, and the listener used on
     * click.
     */
    int mIsApprovedClicked;
    private FacultyOnApprovedClickedListener mOnApprovedClickedListener;
    private FacultyOnRejectClickedListener mOnRejectClickedListener;
    private FacultyCancleClickLinsner mOnFacultyCancleClickLinsner;

    /**
     * Only stores references; no view is touched here because the layout is not inflated until
     * onCreate runs.
     */
    public FacultyRemarkDilogClass(Activity a, FacultyLeaveManagementModel.DataBean leaveManagementModel,
                                   int smsCount, FacultyOnApprovedClickedListener onApprovedClickedListener,
                                   FacultyOnRejectClickedListener onRejectClickedListener,
                                   FacultyCancleClickLinsner onFacultyCancleClickLinsner, int isApprovedClicek, int position) {
        super(a);
        this.c = a;
        this.mFacultyLeaveManagementModel = leaveManagementModel;
        this.mSmsCount = smsCount;
        this.mOnApprovedClickedListener = onApprovedClickedListener;
        this.mOnRejectClickedListener = onRejectClickedListener;
        this.mIsApprovedClicked = isApprovedClicek;
        this.mOnFacultyCancleClickLinsner = onFacultyCancleClickLinsner;
        this.mPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_faculty_approve);
        initialization();
    }

    private void initialization() {
        // Must run after setContentView, otherwise the required view lookups find nothing and
        // binding fails.
        ButterKnife.bind(FacultyRemarkDilogClass.this);
        txtDateValue.setText(mFacultyLeaveManagementModel.getDate());
        txtAppliedOnValue.setText(mFacultyLeaveManagementModel.getCreated_at());
        txtNameValue.setText(mFacultyLeaveManagementModel.getName());
        txtMobileNumberValue.setText(mFacultyLeaveManagementModel.getMobile());
        // Joins the group and the type, e.g. group "Sick" with type "Half" shows "Sick (Half)".
        txtLeaveGroupValue.setText(mFacultyLeaveManagementModel.getLeave_group() + " (" + mFacultyLeaveManagementModel.getType() + ")");
        txtPartialLeaveValue.setText(mFacultyLeaveManagementModel.getPartial_leave());
        txtReasonValue.setText(mFacultyLeaveManagementModel.getReason());
        // Converted to a String because setText(int) would treat the number as a string resource
        // ID.
        txtSmsAvailableValue.setText(String.valueOf(mSmsCount));

        // Mirrors the checkbox state into principleSms so the click handler can read a plain int
        // later.
        cbSMSPrinciple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cbSMSPrinciple.isChecked()) {
                    principleSms = 1;
                } else {
                    principleSms = 0;
                }
            }
        });

        // Each mode prefills its own remark and moves the caret to the end, so typed text is
        // appended after the template.
        if (mIsApprovedClicked == 1) {
            edtRemark.setText(c.getString(R.string.editApproved));
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(c.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(c, R.color.attendance_green));
        } else if (mIsApprovedClicked == 2) {
            edtRemark.setText(c.getString(R.string.editCanceled));
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(c.getString(R.string.cancel_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(c, R.color.blue));
        } else {
            edtRemark.setText(c.getString(R.string.editRejected));
            edtRemark.setSelection(edtRemark.getText().length());
            btnApprove.setText(c.getString(R.string.reject_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(c, R.color.attendance_red));
        }
    }

    @OnClick(R.id.btnApprove)
    public void onViewClicked() {
        dismiss();
        String remark = edtRemark.getText().toString();
        // Fall back to a default remark when nothing follows the last colon
        String lastWord = remark.substring(remark.lastIndexOf(":") + 1);
        if (lastWord.length() == 0) {
            if (mIsApprovedClicked == 1) {
                remark = c.getString(R.string.approved);
            } else if (mIsApprovedClicked == 2) {
                remark = c.getString(R.string.cancelleD);
            } else {
                remark = c.getString(R.string.rejecteD);
            }
        }
        // The cancel listener receives no SMS flag; approve and reject both get principleSms.
        if (mIsApprovedClicked == 1) {
            mOnApprovedClickedListener.onApprovedClicked(mFacultyLeaveManagementModel, remark, mPosition, principleSms);
        } else if (mIsApprovedClicked == 2) {
            mOnFacultyCancleClickLinsner.onFacultyLeaveCancleClicked(mFacultyLeaveManagementModel, remark, mPosition);
        } else {
            mOnRejectClickedListener.onRejectClicked(mFacultyLeaveManagementModel, remark, mPosition, principleSms);
        }
    }

}
