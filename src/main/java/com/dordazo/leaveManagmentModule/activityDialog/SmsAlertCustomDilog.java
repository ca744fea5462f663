/*
 * Asks the user to confirm approving, rejecting or cancelling a faculty leave entry, in a
 * full-width dialog with no title that shows the available SMS count and an SMS opt-in checkbox.
 * The caller passes both option labels and mTxtOption1Clicked. initialization uses that flag to
 * pick one label, matches it without regard to case against three fixed words, and sets the texts
 * and the mtypeOfAction code to match. Pressing the action button hands the checkbox flag and that
 * code to the callback, then dismisses the dialog; Cancel only dismisses it. The constructor only
 * stores values, so the views exist only after onCreate.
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
import com.dordazo.leaveManagmentModule.callbacks.OnFacultyLeaveSmsSendActionClick;
import com.dordazo.model.FacultyLeaveManagementModel;

public class SmsAlertCustomDilog extends AppCompatDialog {

    public  Activity                                 mContext;
    TextView                                         txtSendSmsTitle,txtSmsAvailableValue,txtSendSmsMessage,txtButtonCancel,txtButtonAction;
    CheckBox                                         smsCheckBox;
    /**
     * Holds 1 while the SMS box is checked and 0 otherwise; it defaults to 0 when the box is never
     * touched.
     */
    int                                              isSmsCheckBox;
    public OnFacultyLeaveSmsSendActionClick mOnFacultyLeaveSmsSendActionClick;
    FacultyLeaveManagementModel.DataBean mFacultyLeaveManagement;
    /**
     * Shown as plain text through String.valueOf, so a count of 25 appears as "25" and a negative
     * count shows its minus sign.
     */
    int                                              mSmsCount;
    /**
     * A value of 1 selects mOption1. Any other value, such as 0 or 2, selects mOption2.
     */
    int           mPosition,mTxtOption1Clicked;
    /**
     * Only the label chosen by mTxtOption1Clicked is read, and equalsIgnoreCase is called on it,
     * so that label must not be null.
     */
    String        mOption1,mOption2;
    // 0-2: option1 approve/reject/cancel, 3-5: option2 approve/reject/cancel
    int           mtypeOfAction;


    public SmsAlertCustomDilog(Activity context, FacultyLeaveManagementModel.DataBean pFacultyLeaveManagement,
                               int SmsCount, final int Position, final String Option1, final String Option2, int mTxtOption1Clicked,
                               OnFacultyLeaveSmsSendActionClick onFacultyLeaveSmsSendActionClick) {
        super(context);
        mContext=context;
        mOnFacultyLeaveSmsSendActionClick  =onFacultyLeaveSmsSendActionClick;
        mFacultyLeaveManagement            =pFacultyLeaveManagement;
        mSmsCount                          =SmsCount;
        mPosition                          =Position;
        mOption1                           =Option1;
        mOption2                           =Option2;
        this.mTxtOption1Clicked            = mTxtOption1Clicked;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_leave_sms_dialog);
        // Applied after setContentView so the window fills the screen width and wraps its content
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initialization();
    }
    private void initialization()
    {
        txtSendSmsTitle        =(TextView)findViewById(R.id.txtSendSmsTitle);
        txtSendSmsMessage      =(TextView)findViewById(R.id.txtSendSmsMessage);
        txtButtonCancel        =(TextView)findViewById(R.id.txtButtonCancel);
        txtButtonAction        =(TextView)findViewById(R.id.txtButtonAction);
        txtSmsAvailableValue   =(TextView)findViewById(R.id.txtSmsAvailableValue);
        smsCheckBox            =(CheckBox)findViewById(R.id.smsCheckBox);
        txtSmsAvailableValue.setText(String.valueOf(mSmsCount));
        // If the chosen label matches none of the three words, the texts keep their layout
        // defaults and mtypeOfAction stays at its field default of 0.
        if(mTxtOption1Clicked==1){
            // The match ignores case, so mTxtOption1Clicked 1 with mOption1 "approve" or "APPROVE"
            // takes this branch and gives code 0.
            if(mOption1.equalsIgnoreCase("Approve"))
            {
                mtypeOfAction=0;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmApprovedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.approve));
            }else if(mOption1.equalsIgnoreCase("Reject"))
            {
                mtypeOfAction=1;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmRejectedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.reject));
            }else if(mOption1.equalsIgnoreCase("Cancel Leave"))
            {
                mtypeOfAction=2;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmCancleMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.cancle));
            }

        }else {
            // Option2 codes are the option1 codes plus 3; for example "Reject" here yields 4 where
            // option1 "Reject" yields 1.
            if(mOption2.equalsIgnoreCase("Approve"))
            {
                mtypeOfAction=3;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmApprovedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.approve));
            }else if(mOption2.equalsIgnoreCase("Reject"))
            {
                mtypeOfAction=4;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmRejectedMessage));
                txtButtonAction.setText(mContext.getResources().getString(R.string.reject));
            }else if(mOption2.equalsIgnoreCase("Cancel Leave"))
            {
                mtypeOfAction=5;
                txtSendSmsTitle.setText(mContext.getResources().getString(R.string.changeStatus));
                txtSendSmsMessage.setText(mContext.getResources().getString(R.string.confirmCancleMessage));
                // The button label in this branch comes from cancleCAP, while the option1 cancel
                // branch uses cancle.
                txtButtonAction.setText(mContext.getResources().getString(R.string.cancleCAP));
            }

        }
        // The listener reads the box itself rather than the isChecked argument; both hold the same
        // state when it fires.
        smsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(smsCheckBox.isChecked()){
                    isSmsCheckBox=1;
                }else {
                    isSmsCheckBox=0;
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
                // The callback receives the checkbox flag (0 or 1) and the action code (0 to 5),
                // and runs before the dialog is dismissed.
                mOnFacultyLeaveSmsSendActionClick.onFacultyLeaveSmsSendActionClickListner(isSmsCheckBox,mtypeOfAction);
                dismiss();
            }
        });

    }

}
