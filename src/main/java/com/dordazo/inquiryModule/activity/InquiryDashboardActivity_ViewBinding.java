/*
 * Connects the dashboard activity's view fields to the views in its layout and later releases
 * them, following butterknife's Unbinder contract. The one-argument constructor searches the
 * activity window's decor view, so it must run after the activity's content view is set; the
 * two-argument one accepts any root view. Each field is filled by an id lookup that throws when
 * the view is absent or has another type. unbind nulls every one of those fields, so the activity
 * stops holding the views.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind; a null value means the bindings
     * were already cleared.
     */
    private InquiryDashboardActivity target;

    @UiThread
    public InquiryDashboardActivity_ViewBinding(InquiryDashboardActivity target) {
        // Passes the window's decor view as the root, so every id below is searched across the
        // whole window hierarchy rather than one sub-view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryDashboardActivity_ViewBinding(InquiryDashboardActivity target, View source) {
        // Stored first so unbind can reach the activity again; the lookups below write straight
        // into its non-private fields.
        this.target = target;

        // Each lookup finds the id under source and casts it to the given class. The quoted text
        // only appears in the exception message, and one missing id makes the constructor throw,
        // so the fields after it stay unset.
        target.rlTilteLayout = Utils.findRequiredViewAsType(source, R.id.rlTilteLayout, "field 'rlTilteLayout'", RelativeLayout.class);
        // The field name and the id differ: spinnerYearList is read from R.id.spinner_layout, so
        // renaming either side means editing this line.
        target.spinnerYearList = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'spinnerYearList'", Spinner.class);
        target.ivToolbarSpinner = Utils.findRequiredViewAsType(source, R.id.ivToolbarSpinner, "field 'ivToolbarSpinner'", ImageButton.class);
        target.toolBarCustom = Utils.findRequiredViewAsType(source, R.id.tool_bar_custom, "field 'toolBarCustom'", Toolbar.class);
        target.textviewCustom = Utils.findRequiredViewAsType(source, R.id.textview_custom, "field 'textviewCustom'", TextView.class);
        // bottomSheet comes from R.id.bottomSheetFilter, not from an id of the same name.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
        target.bottomSheetCalender = Utils.findRequiredViewAsType(source, R.id.bottomSheetCalender, "field 'bottomSheetCalender'", CardView.class);
        // lytSpinnerToolBar comes from R.id.llSpinnerToolbar.
        target.lytSpinnerToolBar = Utils.findRequiredViewAsType(source, R.id.llSpinnerToolbar, "field 'lytSpinnerToolBar'", LinearLayout.class);


        //Year Selection
        target.recyclerViewYear = Utils.findRequiredViewAsType(source, R.id.rv_inquiry_year, "field 'recyclerViewYear'", RecyclerView.class);

        //Calender Selection
        target.editFromDate = Utils.findRequiredViewAsType(source, R.id.editFromDate, "field 'editFromDate'", EditText.class);
        target.editToDate = Utils.findRequiredViewAsType(source, R.id.editToDate, "field 'editToDate'", EditText.class);
        // The class argument must match both the widget declared in the layout and the field's
        // type; a layout widget of another kind fails the cast at run time.
        target.icCloseBottomsheet=Utils.findRequiredViewAsType(source, R.id.ic_close_bottomsheet, "field 'icCloseBottomsheet'", ImageView.class);
        target.cbSelectAllStandard=Utils.findRequiredViewAsType(source, R.id.cbSelectAllStandard, "field 'cbSelectAllStandard'", CheckBox.class);
        target.cbSelectAllUser=Utils.findRequiredViewAsType(source, R.id.cbSelectAllUser, "field 'cbSelectAllUser'", CheckBox.class);
        target.rvStandrads=Utils.findRequiredViewAsType(source, R.id.rvStandrads, "field 'rvStandrads'", RecyclerView.class);
        target.rvUsers=Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
        target.lytExpandTypeList=Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
        target.cardType=Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
        target.nsvType=Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
        target.txtStandrad=Utils.findRequiredViewAsType(source, R.id.txtStandrad, "field 'txtStandrad'", TextView.class);
        target.btToggleTypeList=Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
        target.lytExpandUserList=Utils.findRequiredViewAsType(source, R.id.lytExpandUserList, "field 'lytExpandUserList'", LinearLayout.class);
        target.cardUser=Utils.findRequiredViewAsType(source, R.id.cardUser, "field 'cardUser'", CardView.class);
        target.nsvUser=Utils.findRequiredViewAsType(source, R.id.nsvUser, "field 'nsvUser'", NestedScrollView.class);
        target.txtUser=Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
        target.btToggleUserList=Utils.findRequiredViewAsType(source, R.id.btToggleUserList, "field 'btToggleUserList'", ImageView.class);
        target.txtApplyFilter=Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
        target.btnToggleInstituteCompany=Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
        target.txtInquiryType=Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
        target.llExpandInstituteCompany=Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
        target.cardSelectInstituteCompany=Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
        target.nestedSvInstituteCompany=Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
        target.rvSelectInstituteCompany=Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
        target.txtClearFilter=Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);

        target.btFilterFromDateClear=Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
        target.btFilterToDateClear=Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);

        // Last required lookup; a layout without etSearchUser makes the constructor throw even
        // though every earlier field was already assigned.
        target.etSearchUser=Utils.findRequiredViewAsType(source, R.id.etSearchUser, "field 'etSearchUser'", EditText.class);

    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared while the views are still released through
        // the local.
        InquiryDashboardActivity target = this.target;
        // A second unbind finds null here and throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 37 fields the constructor set, so the views can be collected while the
        // activity object lives on; a field added to the constructor needs a matching line here.
        target.rlTilteLayout = null;
        target.spinnerYearList = null;
        target.ivToolbarSpinner = null;
        target.toolBarCustom = null;
        target.textviewCustom = null;
        target.bottomSheet = null;

        target.bottomSheetCalender = null;
        target.lytSpinnerToolBar = null;
        target.recyclerViewYear = null;
        target.editFromDate = null;
        target.editToDate = null;

        target.icCloseBottomsheet=null;
        target.cbSelectAllStandard=null;
        target.cbSelectAllUser=null;
        target.rvStandrads=null;
        target.rvUsers=null;
        target.lytExpandTypeList=null;
        target.cardType=null;
        target.nsvType=null;
        target.txtStandrad=null;
        target.btToggleTypeList=null;
        target.lytExpandUserList=null;
        target.cardUser=null;
        target.nsvUser=null;
        target.txtUser=null;
        target.btToggleUserList=null;
        target.txtApplyFilter=null;
        target.btnToggleInstituteCompany=null;
        target.txtInquiryType=null;
        target.llExpandInstituteCompany=null;
        target.cardSelectInstituteCompany=null;
        target.nestedSvInstituteCompany=null;
        target.rvSelectInstituteCompany=null;
        target.txtClearFilter=null;
        target.btFilterFromDateClear=null;
        target.btFilterToDateClear=null;
        target.etSearchUser=null;
    }
}
