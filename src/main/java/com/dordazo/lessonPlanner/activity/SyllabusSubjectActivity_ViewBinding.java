/*
 * Binds each view field of SyllabusSubjectActivity to the view with the matching id, and clears
 * those fields again on unbind. The constructor fills all eighteen fields in one pass. unbind
 * nulls the same eighteen fields and drops the activity reference, so calling it a second time
 * throws.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class SyllabusSubjectActivity_ViewBinding implements Unbinder {
    private SyllabusSubjectActivity target;

    /**
     * The window's decor view is the root for the search, so the layout must already be set; the
     * activity's onCreate binds right after setContentView.
     */
    public SyllabusSubjectActivity_ViewBinding(SyllabusSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is a required one: a missing id or a view of the wrong type fails right here
     * with a message that names the field, rather than leaving that field null. viewBlur,
     * viewClassWise and viewFacultyWise are looked up as plain View with no cast.
     */
    public SyllabusSubjectActivity_ViewBinding(SyllabusSubjectActivity target, View source) {
        this.target = target;

        target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
        target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
        target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rvSubject, "field 'rvSubject'", RecyclerView.class);
        target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        target.txtBottomSheetTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetTitle, "field 'txtBottomSheetTitle'", TextView.class);
        target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        target.etSearchElements = Utils.findRequiredViewAsType(source, R.id.etSearchElements, "field 'etSearchElements'", EditText.class);
        target.recycleViewElementListing = Utils.findRequiredViewAsType(source, R.id.recycleViewElementListing, "field 'recycleViewElementListing'", RecyclerView.class);
        target.linearListingContainer = Utils.findRequiredViewAsType(source, R.id.linearListingContainer, "field 'linearListingContainer'", LinearLayout.class);
        target.viewClassWise = Utils.findRequiredView(source, R.id.viewClassWise, "field 'viewClassWise'");
        target.txtClassWise = Utils.findRequiredViewAsType(source, R.id.txtClassWise, "field 'txtClassWise'", TextView.class);
        target.viewFacultyWise = Utils.findRequiredView(source, R.id.viewFacultyWise, "field 'viewFacultyWise'");
        target.txtFacultyWise = Utils.findRequiredViewAsType(source, R.id.txtFacultyWise, "field 'txtFacultyWise'", TextView.class);
        target.linearClassWiseContainer = Utils.findRequiredViewAsType(source, R.id.linearClassWiseContainer, "field 'linearClassWiseContainer'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
    }

    @Override
    public void unbind() {
        SyllabusSubjectActivity target = this.target;
        // target also serves as the bound flag: null means unbind has already run, so a second
        // call throws instead of acting on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, and then every field is nulled so the views are no
        // longer reachable through the activity.
        this.target = null;

        target.etSelectDepartment = null;
        target.etClass = null;
        target.linearSubjectMessageContainer = null;
        target.txtNoDataFound = null;
        target.rvSubject = null;
        target.linearRecyclerViewContainer = null;
        target.viewBlur = null;
        target.txtBottomSheetTitle = null;
        target.txtBottomSheetApply = null;
        target.etSearchElements = null;
        target.recycleViewElementListing = null;
        target.linearListingContainer = null;
        target.viewClassWise = null;
        target.txtClassWise = null;
        target.viewFacultyWise = null;
        target.txtFacultyWise = null;
        target.linearClassWiseContainer = null;
        target.bottomSheet = null;
    }
}
