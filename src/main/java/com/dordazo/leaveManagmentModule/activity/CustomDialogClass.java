/*
 * Shows a titleless dialog filled from one leave record, with a remark box and a single button
 * whose text, colour and prefilled remark depend on the approve flag. Tapping the button closes
 * the dialog, works out the final remark and calls back the approve or the reject listener with
 * the record, that remark and the row position given to the constructor.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dordazo.R;
import com.dordazo.leaveManagmentModule.callbacks.OnApprovedClickedListener;
import com.dordazo.leaveManagmentModule.callbacks.OnRejectClickedListener;
import com.dordazo.model.StudentLeaveManagementModel;

/**
 * Remark dialog for approving (isApprovedClicked 1) or rejecting (0) a student's leave. The
 * remark is prefilled with a prefix; an empty tail after the last colon falls back to the plain
 * status word. Exactly one listener is told, with the row position it was opened for.
 */
public class CustomDialogClass extends Dialog {
    private Context c;
    private StudentLeaveManagementModel.DataBean mStudentLeaveManagement;
    private OnApprovedClickedListener mOnApprovedClickedListener;
    private OnRejectClickedListener mOnRejectClickedListener;
    /**
     * 1 means approve; any other value is treated as reject everywhere in this class.
     */
    private int mIsApprovedClicked;
    private int mPosition;
    private EditText edtRemark;

    public CustomDialogClass(Context context, StudentLeaveManagementModel.DataBean studentLeaveManagement,
                             OnApprovedClickedListener onApprovedClickedListener,
                             OnRejectClickedListener onRejectClickedListener, int isApprovedClicked, int position) {
        super(context);
        this.c = context;
        this.mStudentLeaveManagement = studentLeaveManagement;
        this.mOnApprovedClickedListener = onApprovedClickedListener;
        this.mOnRejectClickedListener = onRejectClickedListener;
        this.mIsApprovedClicked = isApprovedClicked;
        this.mPosition = position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; the platform throws if a window
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_student_leave_approve);
        ((TextView) findViewById(R.id.txtNameValue)).setText(mStudentLeaveManagement.getName());
        ((TextView) findViewById(R.id.txtDateValue)).setText(mStudentLeaveManagement.getDate());
        ((TextView) findViewById(R.id.txtAppliedOnValue)).setText(mStudentLeaveManagement.getCreated_at());
        ((TextView) findViewById(R.id.txtReasonValue)).setText(mStudentLeaveManagement.getReason());
        edtRemark = findViewById(R.id.edtRemark);
        Button btnApprove = findViewById(R.id.btnApprove);
        if (mIsApprovedClicked == 1) {
            edtRemark.setText(c.getString(R.string.editApproved));
            btnApprove.setText(c.getString(R.string.approve));
            btnApprove.setBackgroundColor(ContextCompat.getColor(c, R.color.attendance_green));
        } else {
            edtRemark.setText(c.getString(R.string.editRejected));
            btnApprove.setText(c.getString(R.string.reject_small));
            btnApprove.setBackgroundColor(ContextCompat.getColor(c, R.color.attendance_red));
        }
        // The cursor goes to the end of the prefilled remark so typing extends it rather than
        // writing before it.
        edtRemark.setSelection(edtRemark.getText().length());
        btnApprove.setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        // The dialog is closed before the remark is read and the listener is called, so the
        // listener runs with the dialog already gone.
        dismiss();
        String remark = edtRemark.getText().toString();
        // lastIndexOf gives -1 when there is no colon, so +1 starts at 0 and the whole remark is
        // the tail; "Ok:" has an empty tail and falls back, while "Ok: " keeps its space and is
        // sent unchanged.
        String lastWord = remark.substring(remark.lastIndexOf(":") + 1);
        if (lastWord.length() == 0) {
            remark = c.getString(mIsApprovedClicked == 1 ? R.string.approved : R.string.rejecteD);
        }
        // The same flag that chose the texts in onCreate chooses the listener, so the button's
        // label always matches the callback it triggers.
        if (mIsApprovedClicked == 1) {
            mOnApprovedClickedListener.onApprovedClicked(mStudentLeaveManagement, remark, mPosition);
        } else {
            mOnRejectClickedListener.onRejectClicked(mStudentLeaveManagement, remark, mPosition);
        }
    }
}
