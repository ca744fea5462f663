/*
 * Shows a confirmation popup for an exam-schedule action and collects which SMS recipients the
 * user ticked. The constructor stores the callback, the SMS count and two codes. onCreate builds
 * the view, and initialization picks the title, heading and button text from mStatusType, then
 * from mIsDeleteClick. The one onClick switch keeps a 0/1 flag in step with each of the four
 * checkboxes. The action button hands all four flags to the callback at once. The cancel icon only
 * dismisses.
 */
package com.dordazo.examSchedulerRevised.activityDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.dordazo.R;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleSmsSendActionClick;

public class ExamScheduleSmsConfirmDialog extends AppCompatDialog implements View.OnClickListener {
    public OnExamScheduleSmsSendActionClick mOnExamScheduleSmsSendActionClick;
    public Activity mContext;
    Button btnSmsSendAction;
    CheckBox studentCheckBox;
    CheckBox parent1CheckBox;
    CheckBox parent2CheckBox;
    CheckBox dontsendCheckBox;
    TextView txtSmsAvailableValue;
    TextView txtTitle;
    TextView txtPopUpTitle;
    ImageView imgCancleDialog;
    /**
     * Each of these four flags is 1 while its checkbox is ticked and 0 otherwise. They are kept
     * only in fields and read together when the action button is pressed.
     */
    private int studentSms = 0;
    private int parent1Sms = 0;
    private int parent2Sms = 0;
    private int noSms = 0;
    /**
     * Shown as plain text in txtSmsAvailableValue. Nothing here limits the choices by it.
     */
    private int mSmsAvailableCount = 0;
    /**
     * Picks the text variant: 0 means publish and 5 means declare result. Any other value hands
     * the choice to mIsDeleteClick, which is read only in that case.
     */
    private int mStatusType;
    private int mIsDeleteClick;

    public ExamScheduleSmsConfirmDialog(Activity context, OnExamScheduleSmsSendActionClick onExamScheduleSmsSendActionClick, int SmsAvailableCount, int mStatusType, int mDeleteClick) {
        super(context);
        this.mContext = context;
        this.mOnExamScheduleSmsSendActionClick = onExamScheduleSmsSendActionClick;
        this.mSmsAvailableCount = SmsAvailableCount;
        this.mStatusType = mStatusType;
        this.mIsDeleteClick = mDeleteClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView; requesting it afterwards is
        // rejected by the framework.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_exam_schedule_sms_confirm);
        // Set after the content view exists, so the popup spans the full screen width while its
        // height wraps the layout.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initialization();
    }

    private void initialization() {
        // Reset here so the flags start at 0 whenever the content is built; after this, only
        // checkbox clicks change them.
        studentSms = 0;
        parent1Sms = 0;
        parent2Sms = 0;
        noSms = 0;

        imgCancleDialog = (ImageView) findViewById(R.id.imgCancleDialog);
        txtSmsAvailableValue = (TextView) findViewById(R.id.txtSmsAvailableValue);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtPopUpTitle = (TextView) findViewById(R.id.txtPopUpTitle);
        studentCheckBox = (CheckBox) findViewById(R.id.studentCheckBox);
        parent1CheckBox = (CheckBox) findViewById(R.id.parent1CheckBox);
        parent2CheckBox = (CheckBox) findViewById(R.id.parent2CheckBox);
        dontsendCheckBox = (CheckBox) findViewById(R.id.dontsendCheckBox);
        btnSmsSendAction = (Button) findViewById(R.id.btnSmsSendAction);

        studentCheckBox.setOnClickListener(this);
        parent1CheckBox.setOnClickListener(this);
        parent2CheckBox.setOnClickListener(this);
        dontsendCheckBox.setOnClickListener(this);
        btnSmsSendAction.setOnClickListener(this);

        txtSmsAvailableValue.setText(String.valueOf(mSmsAvailableCount));
        // Example: mStatusType 0 shows the publish texts and 5 the declare-result texts. With 3
        // and a code of 2, the delete-result texts appear. With 3 and a code of 7, no branch
        // matches and the layout keeps its own texts.
        if (this.mStatusType == 0) {
            txtPopUpTitle.setText(mContext.getResources().getString(R.string.publish_confirmation));
            txtTitle.setText(mContext.getResources().getString(R.string.sms_title));
            btnSmsSendAction.setText(mContext.getResources().getString(R.string.publish_now));
        }else if(this.mStatusType == 5){
            txtPopUpTitle.setText(mContext.getResources().getString(R.string.declare_exam_confirmation));
            txtTitle.setText(mContext.getResources().getString(R.string.sms_title_declare_result));
            btnSmsSendAction.setText(mContext.getResources().getString(R.string.declare_result));
        }
        else {
            // 1 = delete exam, 2 = delete result, 1001 = edit exam
            if (mIsDeleteClick == 1) {
                txtPopUpTitle.setText(mContext.getResources().getString(R.string.delete_exam_confirmation));
                txtTitle.setText(mContext.getResources().getString(R.string.sms_title_delete_exam));
                btnSmsSendAction.setText(mContext.getResources().getString(R.string.delete_exam));
            } else if (mIsDeleteClick == 2) {
                txtPopUpTitle.setText(mContext.getResources().getString(R.string.delete_result_confirmation));
                txtTitle.setText(mContext.getResources().getString(R.string.sms_title_delete_result));
                btnSmsSendAction.setText(mContext.getResources().getString(R.string.delete_result));
            } else if (mIsDeleteClick == 1001) {
                txtPopUpTitle.setText(mContext.getResources().getString(R.string.edit_exam_confirmation));
                txtTitle.setText(mContext.getResources().getString(R.string.edit_exam_sms_title_delete_result));
                btnSmsSendAction.setText(mContext.getResources().getString(R.string.edit_exam));
            }
        }
        // The close icon dismisses without calling the callback, so the caller hears nothing when
        // the user cancels.
        imgCancleDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The dialog is the single listener for all four checkboxes and the button, so each case
        // is told apart by view id.
        switch (v.getId()) {
            case R.id.studentCheckBox: {
                // By the time onClick runs, the click has already toggled the box, so isChecked
                // gives the new state.
                if (studentCheckBox.isChecked()) {
                    studentSms = 1;
                } else {
                    studentSms = 0;
                }
                break;
            }
            case R.id.parent1CheckBox: {
                if (parent1CheckBox.isChecked()) {
                    parent1Sms = 1;
                } else {
                    parent1Sms = 0;
                }
                break;
            }
            case R.id.parent2CheckBox: {
                if (parent2CheckBox.isChecked()) {
                    parent2Sms = 1;
                } else {
                    parent2Sms = 0;
                }
                break;
            }
            case R.id.dontsendCheckBox: {
                // The flags are independent. Nothing here unticks the other boxes, so noSms can
                // reach the callback as 1 together with other flags set.
                if (dontsendCheckBox.isChecked()) {
                    noSms = 1;
                } else {
                    noSms = 0;
                }
                break;
            }
            case R.id.btnSmsSendAction: {
                // Arguments go in the order student, parent 1, parent 2, don't-send. The dialog is
                // not dismissed here, so closing it after the action is up to the callback.
                mOnExamScheduleSmsSendActionClick.onExamScheduleSmsSendActionClickListener(studentSms, parent1Sms, parent2Sms, noSms);
                break;
            }
        }
    }
}
