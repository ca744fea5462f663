/*
 * Connects twenty-two views of the LessonPlannerTimeTableListActivity layout to the activity's
 * fields. These cover a calendar, a collapsing app bar, department and faculty inputs, a result
 * list with its no-data text, and a bottom sheet with search, a listing and class-wise and
 * faculty-wise toggles. It releases them again on unbind. All lookups run eagerly in the
 * constructor, so a missing or mistyped view fails before the activity touches any field. The
 * target reference records the binding state: it is set after construction and null after unbind,
 * and unbind refuses to run a second time.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class LessonPlannerTimeTableListActivity_ViewBinding implements Unbinder {
  private LessonPlannerTimeTableListActivity target;

  public LessonPlannerTimeTableListActivity_ViewBinding(LessonPlannerTimeTableListActivity target) {
    // This uses the window's decor view as the search root, which only holds the layout once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public LessonPlannerTimeTableListActivity_ViewBinding(LessonPlannerTimeTableListActivity target,
      View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    // Here the layout ids are snake_case while the fields are camelCase, and the lookup depends
    // only on the id, so renaming the field alone does not affect binding.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.etSelectDepartment = Utils.findRequiredViewAsType(source, R.id.etSelectDepartment, "field 'etSelectDepartment'", EditText.class);
    target.etFaculty = Utils.findRequiredViewAsType(source, R.id.etFaculty, "field 'etFaculty'", EditText.class);
    target.linearSubjectMessageContainer = Utils.findRequiredViewAsType(source, R.id.linearSubjectMessageContainer, "field 'linearSubjectMessageContainer'", LinearLayout.class);
    target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
    // The field recylerViewTimeTableListing is looked up under the plain id recyclerView, so the
    // layout must keep that exact id for this list.
    target.recylerViewTimeTableListing = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recylerViewTimeTableListing'", RecyclerView.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    // viewBlur, viewClassWise and viewFacultyWise use findRequiredView, which checks only that the
    // id exists and not the view's class. Any View type with these ids is therefore accepted.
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
    // bottomSheet must be a CardView, and any other container type under this id makes binding
    // throw.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", CardView.class);
  }

  @Override
  public void unbind() {
    LessonPlannerTimeTableListActivity target = this.target;
    // The first unbind call cleared target, so a repeated call stops here with an exception
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to only one of the two
    // lists is either never bound or keeps its view reference after unbind.
    target.calendarView = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.etSelectDepartment = null;
    target.etFaculty = null;
    target.linearSubjectMessageContainer = null;
    target.txtNoDataFound = null;
    target.recylerViewTimeTableListing = null;
    target.linearRecyclerViewContainer = null;
    target.nestedInclude = null;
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
