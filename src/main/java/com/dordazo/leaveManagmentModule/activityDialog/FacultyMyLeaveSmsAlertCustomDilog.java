/*
 * Shows a full-width dialog with no title, built on the shared SMS layout with the cancel texts
 * and one SMS checkbox, and reports the checkbox choice to the caller's callback. The constructor
 * only stores its arguments. onCreate inflates the layout, and initialization then binds the
 * views, fills the texts and attaches the listeners, so the view fields are null until the dialog
 * is created. The action button sends the flag to the callback and dismisses the dialog. Cancel
 * only dismisses it.
 */
package com.dordazo.leaveManagmentModule.activityDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dordazo.R;
import com.dordazo.leaveManagmentModule.callbacks.OnFacultyMyLeaveSmsActionClick;

public class FacultyMyLeaveSmsAlertCustomDilog extends AppCompatDialog {

    public Activity mContext;
    TextView txtSendSmsTitle, txtSmsAvailableValue, txtSendSmsMessage, txtButtonCancel, txtButtonAction;
    CheckBox smsCheckBox;
    /**
     * Holds 1 while the SMS box is checked and 0 otherwise; it starts at 0, so confirming without
     * touching the box reports 0.
     */
    int isSmsCheckBox;
    public OnFacultyMyLeaveSmsActionClick mOnFacultyMyLeaveSmsActionClick;
    int mPosition;


    public FacultyMyLeaveSmsAlertCustomDilog(Activity context, final int Position,
                                             OnFacultyMyLeaveSmsActionClick onFacultyMyLeaveSmsActionClick) {
        super(context);
        mContext = context;
        mPosition = Position;
        mOnFacultyMyLeaveSmsActionClick = onFacultyMyLeaveSmsActionClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, since window features
        // cannot be requested once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_leave_sms_dialog);
        // Runs after setContentView, so the window spans the full screen width and its height
        // follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initialization();
    }

    private void initialization() {
        txtSendSmsTitle = (TextView) findViewById(R.id.txtSendSmsTitle);
        txtSendSmsMessage = (TextView) findViewById(R.id.txtSendSmsMessage);
        txtButtonCancel = (TextView) findViewById(R.id.txtButtonCancel);
        txtButtonAction = (TextView) findViewById(R.id.txtButtonAction);
        txtSmsAvailableValue = (TextView) findViewById(R.id.txtSmsAvailableValue);
        smsCheckBox = (CheckBox) findViewById(R.id.smsCheckBox);
        // This dialog receives no SMS count, so the count label in the shared layout is left
        // blank.
        txtSmsAvailableValue.setText("");
        txtSendSmsTitle.setText(mContext.getResources().getString(R.string.cancle));
        txtSendSmsMessage.setText(mContext.getResources().getString(R.string.cancleMessage));
        txtButtonAction.setText(mContext.getResources().getString(R.string.YesCancel));

        smsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (smsCheckBox.isChecked()) {
                    isSmsCheckBox = 1;
                } else {
                    isSmsCheckBox = 0;
                }
            }
        });

        txtButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        txtButtonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss and gets 1 or 0 from the checkbox; the callback
                // given to the constructor must not be null at this point.
                mOnFacultyMyLeaveSmsActionClick.onFacultyMyLeaveSmsActionClickListner(isSmsCheckBox);
                dismiss();
            }
        });

    }
}
