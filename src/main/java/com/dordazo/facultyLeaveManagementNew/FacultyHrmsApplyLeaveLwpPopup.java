/*
 * Shows a confirmation dialog built from one leave data bean passed to the constructor: how many
 * applied days there are in total, how many count as LWP, and limit and balance figures. Yes hands
 * that same bean back through the listener, and Cancel only dismisses. Fields annotated for
 * binding stay null until onCreate has set the content view and called ButterKnife.bind. Any code
 * that touches them must therefore run after the dialog is shown.
 */
package com.dordazo.facultyLeaveManagementNew;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.facultyLeaveManagementNew.model.facultySandwichRuleModel;

public class FacultyHrmsApplyLeaveLwpPopup extends Dialog {

    public Activity mActivity;
    /**
     * Read once in initialization to fill every text value; later changes to the bean are not
     * reflected on screen.
     */
    public facultySandwichRuleModel.DataBean.LwpDataBean mFacultySandwichrule;


    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.txtNameValue)
    TextView txtNameValue;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.txtAvailableOnValue)
    TextView txtAvailableOnValue;

    @BindView(R.id.txtUsedLimitValue)
    TextView txtUsedLimitValue;


    @BindView(R.id.linearAvailable)
    LinearLayout linearAvailable;

    @BindView(R.id.txtAvailableValue)
    TextView txtAvailableValue;
    @BindView(R.id.txtUsedBalanceValue)
    TextView txtUsedBalanceValue;
    @BindView(R.id.linearAvailabale)
    LinearLayout linearAvailabale;

    @BindView(R.id.txtlwpValue)
    TextView txtlwpValue;
    @BindView(R.id.txtAreYouSureValue)
    TextView txtAreYouSureValue;
    @BindView(R.id.btnYes)
    LinearLayout btnYes;
    @BindView(R.id.btnCancel)
    LinearLayout btnCancel;
    @BindView(R.id.llYesandNot)
    LinearLayout llYesandNot;
    @BindView(R.id.txtUsedLimit)
    TextView txtUsedLimit;
    @BindView(R.id.txtUsedBalance)
    TextView txtUsedBalance;
    @BindView(R.id.viewAvailableLimit)
    View viewAvailableLimit;


    /**
     * Receives the Yes tap; the dialog does not interpret the bean itself.
     */
    private FacultyHrmsApplyLWPLeaveClickedListener mClickOnapplyListener;

    public FacultyHrmsApplyLeaveLwpPopup(Activity activity, facultySandwichRuleModel.DataBean.LwpDataBean facultySandwichrule, FacultyHrmsApplyLWPLeaveClickedListener clickOnapplyListener) {
        super(activity);
        mActivity = activity;
        this.mFacultySandwichrule = facultySandwichrule;
        mClickOnapplyListener = clickOnapplyListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_hrms_confirm_apply_leave_lwp);
        // Runs after setContentView because binding looks views up in the inflated content.
        initialization();
    }

    @SuppressLint("SetTextI18n")
    private void initialization() {
        // For a Dialog, ButterKnife binds against the window's decor view, matching the
        // single-argument constructor of the generated binding class.
        ButterKnife.bind(this);
        // Example: total applied days 5 and LWP 2 give "You have applied total 5 days leaves from
        // which total 2 leaves will be considered in LWP."
        txtNameValue.setText("You have applied total "+mFacultySandwichrule.getTotal_applied_days()+" days leaves from which total "+mFacultySandwichrule.getLwp()+" leaves will be considered in LWP.");
        // A flag value of 0 hides the available-limit row and its separator view; any other value
        // shows both. The limit values are still written below either way.
        if (mFacultySandwichrule.getIs_monthly_leave_limit() == 0) {
            linearAvailable.setVisibility(View.GONE);
            viewAvailableLimit.setVisibility(View.GONE);
        } else {
            linearAvailable.setVisibility(View.VISIBLE);
            viewAvailableLimit.setVisibility(View.VISIBLE);
        }
        // Concatenating with "" turns the value into a String. If the getter returns an int, this
        // avoids the setText overload that would read the number as a resource id.
        txtAvailableOnValue.setText(""+mFacultySandwichrule.getAvaliable_limit());
        txtUsedLimitValue.setText(""+mFacultySandwichrule.getUsed_limit());

        // The balance values are filled unconditionally; only the limit row depends on the monthly
        // flag.
        txtAvailableValue.setText(""+mFacultySandwichrule.getAvaliable_balance());
        txtUsedBalanceValue.setText(""+mFacultySandwichrule.getUsed_balance());


        txtlwpValue.setText(""+mFacultySandwichrule.getLwp());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after Yes; closing it is up to the listener or the caller.
                mClickOnapplyListener.OnApplyItLeave(mFacultySandwichrule);
            }
        });
    }


}
