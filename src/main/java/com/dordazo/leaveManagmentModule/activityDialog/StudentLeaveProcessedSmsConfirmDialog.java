/*
 * Asks the user to confirm approving or rejecting processed student leave, in a full-width dialog
 * with no title that shows the available SMS count. Four checkboxes choose SMS for the student,
 * parent 1 and parent 2, or choose not to send. The dialog is itself the click listener for all
 * four checkboxes and for the send button. Each checkbox click rewrites its own 0/1 flag, and the
 * send button passes the four flags to the callback and then dismisses. The close image dismisses
 * without calling back.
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
import com.dordazo.leaveManagmentModule.callbacks.OnStudentLeaveProccessedSmsSendActionClick;

public class StudentLeaveProcessedSmsConfirmDialog extends AppCompatDialog implements View.OnClickListener{

    public  Activity                                                mContext;
    CheckBox                                                        studentCheckBox,parent2CheckBox,parent1CheckBox,dontsendCheckBox;
    ImageView                                                       imgCancleDialog;
    Button                                                          btnSmsSendAction;
    TextView                                                        txtSmsAvailableValue,txtTitle,txtPopUpTitle;
    /**
     * Each flag mirrors one checkbox as 1 or 0. The code does not make them exclusive, so a
     * recipient flag and noSms can both reach the callback as 1.
     */
    private int                                                     studentSms  = 0, parent1Sms=0,parent2Sms=0,noSms=0;
    private int                                                     mSmsAvailableCount=0;
    public OnStudentLeaveProccessedSmsSendActionClick               mOnStudentLeaveProccessedSmsSendActionClick;
    /**
     * A value of 1 selects the reject texts and 0 the approve texts. Any other value leaves only
     * the generic confirmation title and the layout's own message and button text.
     */
    int                                                             mIsRejectedClicked;

    public StudentLeaveProcessedSmsConfirmDialog(Activity context,int SmsAvailableCount,int isRejetClick,
                                                 OnStudentLeaveProccessedSmsSendActionClick onStudentLeaveProccessedSmsSendActionClick) {
        super(context);
        mContext=context;
        mSmsAvailableCount=SmsAvailableCount;
        mOnStudentLeaveProccessedSmsSendActionClick=onStudentLeaveProccessedSmsSendActionClick;
        mIsRejectedClicked=isRejetClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_exam_schedule_sms_confirm);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initialization();
    }

    private void initialization() {
        // Clears all four flags before the listeners are attached, so the first clicks start from
        // 0.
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
        // The close image only dismisses, so no flags are reported.
        imgCancleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        txtSmsAvailableValue.setText(String.valueOf(mSmsAvailableCount));
        // This generic title is set first and is replaced when mIsRejectedClicked is 0 or 1.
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
        switch (view.getId()){

            case R.id.studentCheckBox:
                // A CompoundButton toggles its checked state before it calls its click listener,
                // so isChecked here already shows the state after the click.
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
            // This is the last case, so no break is needed. The flags go out in the order student,
            // parent 1, parent 2, no-SMS, and the callback must not be null.
            case R.id.btnSmsSendAction:
                mOnStudentLeaveProccessedSmsSendActionClick.
                        onStudentLeaveProccessedSmsSendActionClickLisner(studentSms,parent1Sms,parent2Sms,noSms);
                dismiss();

        }

    }
}
