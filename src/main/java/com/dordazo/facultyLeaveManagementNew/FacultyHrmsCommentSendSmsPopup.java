/*
 * Presents a title-less dialog whose layout holds a toolbar, a name line, a send-SMS list inside a
 * card and scroll view, an employee SMS checkbox and Yes and Cancel buttons. All of these views
 * are bound into fields when the dialog is created. The constructor receives only a Context and
 * stores no data, so nothing on screen is filled in by this class. Fields are null until onCreate
 * has run.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;

public class FacultyHrmsCommentSendSmsPopup extends Dialog {




    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.txtSelectSendSMS)
    TextView txtSelectSendSMS;
    @BindView(R.id.btnToggleSendSMS)
    ImageView btnToggleSendSMS;
    @BindView(R.id.rvSelectSendSMS)
    RecyclerView rvSelectSendSMS;
    @BindView(R.id.llExpandSendSMS)
    LinearLayout llExpandSendSMS;
    @BindView(R.id.cardSelectSendSMS)
    CardView cardSelectSendSMS;
    @BindView(R.id.nestedSvSendSMS)
    NestedScrollView nestedSvSendSMS;
    @BindView(R.id.checkBoxEmployeeSms)
    AppCompatCheckBox checkBoxEmployeeSms;
    @BindView(R.id.linearCheckEmpLoyeeSend)
    LinearLayout linearCheckEmpLoyeeSend;
    @BindView(R.id.btnYes)
    LinearLayout btnYes;
    @BindView(R.id.btnCancel)
    LinearLayout btnCancel;
    @BindView(R.id.llYesandNot)
    LinearLayout llYesandNot;

    /**
     * No data or callback is taken here, unlike the LWP dialog, so content must be supplied
     * through the bound views after creation.
     */
    public FacultyHrmsCommentSendSmsPopup(Context context) {
       super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_hrms_send_sms_comment_leave);
        // Binding happens only after the layout is inflated; calling it earlier would fail,
        // because the required views would not be found.
        initialization();
    }

    private void initialization() {
        // Binds against the dialog window's decor view through the generated binding class.
        ButterKnife.bind(this);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
    }


}
