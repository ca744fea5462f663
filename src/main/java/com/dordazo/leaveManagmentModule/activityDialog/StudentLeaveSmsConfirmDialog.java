/*
 * Asks for confirmation of a student leave approval or rejection in a full-width dialog with no
 * title, on the same layout as the processed-leave confirmation, and collects SMS recipient
 * choices. Checkboxes for the student, parent 1, parent 2 and "don't send" each keep an
 * independent 0/1 flag, updated by this dialog's own onClick. The send button forwards the four
 * flags to OnStudentLeaveSmsSendActionClick and closes the dialog. The close image closes it
 * without reporting anything.
 */
package com.dordazo.leaveManagmentModule.activityDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dordazo.R;
import com.dordazo.leaveManagmentModule.callbacks.OnStudentLeaveSmsSendActionClick;

public class StudentLeaveSmsConfirmDialog extends AppCompatDialog implements View.OnClickListener{

    public  Activity                                        mContext;
    CheckBox                                                studentCheckBox,parent2CheckBox,parent1CheckBox,dontsendCheckBox;
    ImageView                                               imgCancleDialog;
    Button                                                  btnSmsSendAction;
    TextView                                                txtSmsAvailableValue,txtTitle,txtPopUpTitle;
    /**
     * Every flag is 1 while its checkbox is checked and 0 otherwise. Nothing ties them to each
     * other, so student and noSms may both be 1 at once.
     */
    private int                                             studentSms  = 0, parent1Sms=0,parent2Sms=0,noSms=0;
    /**
     * Shown as text through String.valueOf; for example 7 appears as "7".
     */
    private int                                             mSmsAvailableCount=0;
    public OnStudentLeaveSmsSendActionClick                 mOnStudentLeaveSmsSendActionClick;
    /**
     * A value of 1 selects the reject wording and 0 the approve wording. Other values keep only
     * the generic confirmation title.
     */
    int                                                     mIsRejectedClicked;

    public StudentLeaveSmsConfirmDialog(Activity context,int SmsAvailableCount,int isRejetClick,
                                        OnStudentLeaveSmsSendActionClick onStudentLeaveSmsSendActionClick) {
        super(context);
        mContext=context;
        mSmsAvailableCount=SmsAvailableCount;
        mOnStudentLeaveSmsSendActionClick=onStudentLeaveSmsSendActionClick;
        mIsRejectedClicked=isRejetClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_exam_schedule_sms_confirm);
        // Set after setContentView so the window spans the screen width and wraps its content
        // height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initialization();
    }

    private void initialization() {
        // Clears the four flags so the reported choices start at 0 before any checkbox is clicked.
        studentSms =0;parent1Sms=0;parent2Sms=0;noSms=0;
        imgCancleDialog              =(ImageView)findViewById(R.id.imgCancleDialog);
        txtSmsAvailableValue         =(TextView)findViewById(R.id.txtSmsAvailableValue);
        txtTitle                     =(TextView)findViewById(R.id.txtTitle);
        txtPopUpTitle                =(TextView)findViewById(R.id.txtPopUpTitle);
        studentCheckBox              =(CheckBox) findViewById(R.id.studentCheckBox);
        parent1CheckBox              =(CheckBox) findViewById(R.id.parent1CheckBox);
        parent2CheckBox              =(CheckBox) findViewById(R.id.parent2CheckBox);
        dontsendCheckBox             =(CheckBox) findViewById(R.id.dontsendCheckBox);
        btnSmsSendAction             =(Button)   findViewById(R.id.btnSmsSendAction);
        studentCheckBox.setOnClickListener(this);
        parent1CheckBox.setOnClickListener(this);
        parent2CheckBox.setOnClickListener(this);
        dontsendCheckBox.setOnClickListener(this);
        btnSmsSendAction.setOnClickListener(this);
        imgCancleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        txtSmsAvailableValue.setText(String.valueOf(mSmsAvailableCount));
        // This default title is overwritten in either branch below when mIsRejectedClicked is 0 or
        // 1.
        txtPopUpTitle.setText(mContext.getResources().getString(R.string.confirmation));
        if(mIsRejectedClicked==1){
            txtPopUpTitle.setText(mContext.getResources().getString(R.string.confirmRejectLeave));
            txtTitle.setText(mContext.getResources().getString(R.string.confirmRejectMessage));
            btnSmsSendAction.setText(mContext.getResources().getString(R.string.reject));
        }else if(mIsRejectedClicked==0){
            txtPopUpTitle.setText(mContext.getResources().getString(R.string.confirmApprove));
            txtTitle.setText(mContext.getResources().getString(R.string.confirmApproveMessage));
            btnSmsSendAction.setText(mContext.getResources().getString(R.string.approve));
        }

    }


    @Override
    public void onClick(View view) {
        // Routes every registered view through one switch on its id; a view id outside these cases
        // does nothing.
        switch (view.getId()){

            case R.id.studentCheckBox:
                // By the time this listener runs, the checkbox has already toggled, so isChecked
                // gives the new state.
                if(studentCheckBox.isChecked()) {
                    studentSms = 1;
                }else{
                    studentSms = 0;
                }
                break;
            case R.id.parent1CheckBox:
                if(parent1CheckBox.isChecked()){
                    parent1Sms=1;
                }else{
                    parent1Sms=0;
                }
                break;
            case R.id.parent2CheckBox:
                if(parent2CheckBox.isChecked()){
                    parent2Sms=1;
                }else{
                    parent2Sms=0;
                }
                break;
            case R.id.dontsendCheckBox:
                if (dontsendCheckBox.isChecked()){
                    noSms=1;
                }else {
                    noSms=0;
                }
                break;
            // The four flags are passed in the order student, parent 1, parent 2, no-SMS, before
            // dismiss, and the stored callback must not be null.
            case R.id.btnSmsSendAction:
                mOnStudentLeaveSmsSendActionClick.
                        onStudentLeaveSmsSendActionClick(studentSms,parent1Sms,parent2Sms,noSms);
                // on Sms button clicked call this Callback
                dismiss();

        }
    }
}
