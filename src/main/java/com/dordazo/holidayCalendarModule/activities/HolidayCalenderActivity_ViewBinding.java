/*
 * Binds HolidayCalenderActivity's view fields to the views in its layout, and clears them again,
 * in the ButterKnife Unbinder style. The one-argument constructor takes the activity window's
 * decor view as the search root and hands off to the two-argument constructor. That constructor
 * fills each field from the view found under that root by its resource id. unbind() may succeed
 * only once per binding: it drops the stored activity reference and then sets to null each field
 * the constructor assigned. No listeners are attached here, so binding is only field assignment
 * and unbinding is only field clearing.
 */
package com.dordazo.holidayCalendarModule.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HolidayCalenderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind() call is detected and rejected.
   */
  private HolidayCalenderActivity target;

  /**
   * Searches the whole window hierarchy from the decor view. It must run after the activity's
   * layout is in place, because any required id missing from the hierarchy makes the lookup throw.
   */
  public HolidayCalenderActivity_ViewBinding(HolidayCalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds a view by id under source and casts it to the given class. A missing view or
   * a view of a different class throws IllegalStateException, and the quoted description is used
   * to name the field in that message. Lookups run in order, so if one fails, the fields before it
   * are already assigned and the fields after it stay untouched.
   */
  public HolidayCalenderActivity_ViewBinding(HolidayCalenderActivity target, View source) {
    this.target = target;

    // The description strings appear only in error messages, but they let a layout failure be
    // traced straight to the field that needs the view.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progressBarHorizontal, "field 'progressBarHorizontal'", ProgressBar.class);
    target.calendarToolbar = Utils.findRequiredViewAsType(source, R.id.calendarToolbar, "field 'calendarToolbar'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The field name and the layout id differ here: the field is 'widget' but the id is
    // calendarView. Renaming either side means updating this line by hand.
    target.widget = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'widget'", MaterialCalendarView.class);
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rvEvents, "field 'rvEvents'", RecyclerView.class);
    target.rvAllLeaveList = Utils.findRequiredViewAsType(source, R.id.rvAllLeaveList, "field 'rvAllLeaveList'", RecyclerView.class);
    target.txtViewAllLeaves = Utils.findRequiredViewAsType(source, R.id.txtViewAllLeaves, "field 'txtViewAllLeaves'", TextView.class);
    // Ids written with underscores, such as lyt_no_connection and no_connection_container, map to
    // camelCase field names. The layout must keep the underscore spelling for this line to
    // resolve.
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    // llBottomSheet is bound from the id bottomSheet and is typed as CardView, despite its ll
    // prefix. The cast follows the class passed here, not the field name.
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'llBottomSheet'", CardView.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    // This is the only lookup here without a class argument. The field receives a plain View, so
    // any view type carrying viewBlur's id is accepted without a cast check.
    target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
    target.bottomSheetFilter = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheetFilter'", CardView.class);
    target.bottomSheetDetailHoliday = Utils.findRequiredViewAsType(source, R.id.bottomSheetDetailHoliday, "field 'bottomSheetDetailHoliday'", CardView.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rvTypeList, "field 'rvTypeList'", RecyclerView.class);
    target.rvSelectRoles = Utils.findRequiredViewAsType(source, R.id.rvSelectRoles, "field 'rvSelectRoles'", RecyclerView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    // countContainer is the only ConstraintLayout bound here. Changing that element's type in the
    // layout breaks this cast at bind time, not at compile time.
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.txtDetails = Utils.findRequiredViewAsType(source, R.id.txtDetails, "field 'txtDetails'", TextView.class);
    target.holidayDetailsCard = Utils.findRequiredViewAsType(source, R.id.holidayDetailsCard, "field 'holidayDetailsCard'", CardView.class);
    target.txtApplyFilter = Utils.findRequiredViewAsType(source, R.id.txtApplyFilter, "field 'txtApplyFilter'", TextView.class);
    target.txtClearFilter = Utils.findRequiredViewAsType(source, R.id.txtClearFilter, "field 'txtClearFilter'", TextView.class);
    target.btnCloseDetailBottomSheet = Utils.findRequiredViewAsType(source, R.id.btnCloseDetailBottomSheet, "field 'btnCloseDetailBottomSheet'", ImageView.class);
    target.txtSelectClassTag = Utils.findRequiredViewAsType(source, R.id.txtSelectClassTag, "field 'txtSelectClassTag'", TextView.class);
    target.cardSelectClas = Utils.findRequiredViewAsType(source, R.id.cardSelectClas, "field 'cardSelectClas'", CardView.class);
    target.txtSelectTypeTag = Utils.findRequiredViewAsType(source, R.id.txtSelectTypeTag, "field 'txtSelectTypeTag'", TextView.class);
    target.cardSelectType = Utils.findRequiredViewAsType(source, R.id.cardSelectType, "field 'cardSelectType'", CardView.class);
    target.txtBottomSheetFilterTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetFilterTitle, "field 'txtBottomSheetFilterTitle'", TextView.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.rvDetailClassList = Utils.findRequiredViewAsType(source, R.id.rvDetailClassList, "field 'rvDetailClassList'", RecyclerView.class);
    target.rvDetailRoleList = Utils.findRequiredViewAsType(source, R.id.rvDetailRoleList, "field 'rvDetailRoleList'", RecyclerView.class);
    target.llSelectRoleJobContainer = Utils.findRequiredViewAsType(source, R.id.llSelectRoleJobContainer, "field 'llSelectRoleJobContainer'", LinearLayout.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    // The activity binds three separate NestedScrollView fields: nestedInclude, scrollDetails and,
    // at the end, nestedScrollView. Each has its own id, so they must be distinct views in the
    // layout.
    target.scrollDetails = Utils.findRequiredViewAsType(source, R.id.scrollDetails, "field 'scrollDetails'", NestedScrollView.class);
    // The two action buttons are FloatingActionButton and the container below is
    // FloatingActionMenu, both from the clans fab library rather than Material. The layout
    // elements must use those exact classes, or the casts fail.
    target.fabHolidayEventBtn = Utils.findRequiredViewAsType(source, R.id.fabHolidayEventBtn, "field 'fabHolidayEventBtn'", FloatingActionButton.class);
    target.fabHalfDayBtn = Utils.findRequiredViewAsType(source, R.id.fabHalfDayBtn, "field 'fabHalfDayBtn'", FloatingActionButton.class);
    target.fabCreateHoliday = Utils.findRequiredViewAsType(source, R.id.fabCreateHoliday, "field 'fabCreateHoliday'", FloatingActionMenu.class);
    target.rvWeekOffList = Utils.findRequiredViewAsType(source, R.id.rvWeekOffList, "field 'rvWeekOffList'", RecyclerView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    target.txtWeekOffFrequency = Utils.findRequiredViewAsType(source, R.id.txtWeekOffFrequency, "field 'txtWeekOffFrequency'", TextView.class);
    target.llDaysFrequencyContainer = Utils.findRequiredViewAsType(source, R.id.llDaysFrequencyContainer, "field 'llDaysFrequencyContainer'", LinearLayout.class);
    target.txtRoleList = Utils.findRequiredViewAsType(source, R.id.txtRoleList, "field 'txtRoleList'", TextView.class);
    target.llClasContainer = Utils.findRequiredViewAsType(source, R.id.llClasContainer, "field 'llClasContainer'", LinearLayout.class);
    target.txtSelectJobTag = Utils.findRequiredViewAsType(source, R.id.txtSelectJobTag, "field 'txtSelectJobTag'", TextView.class);
    target.rvJobList = Utils.findRequiredViewAsType(source, R.id.rvJobList, "field 'rvJobList'", RecyclerView.class);
    target.cardSelectJob = Utils.findRequiredViewAsType(source, R.id.cardSelectJob, "field 'cardSelectJob'", CardView.class);
    target.llJobContainer = Utils.findRequiredViewAsType(source, R.id.llJobContainer, "field 'llJobContainer'", LinearLayout.class);
    // The two select-all checkboxes are bound from separate ids, one for classes and one for jobs.
    // Each must exist in the layout even if the activity hides one of them.
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.cbSelectAllJob = Utils.findRequiredViewAsType(source, R.id.cbSelectAllJob, "field 'cbSelectAllJob'", CheckBox.class);
    target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
    target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
    // This is the last lookup. Adding a field to the activity means adding a line here and a
    // matching null assignment in unbind(), in the same place, so the two lists stay aligned.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Releases the activity's view references so it no longer holds the inflated layout. Activity
   * code that reads these fields after this call finds null.
   */
  @Override
  public void unbind() {
    // Read into a local variable so the stored reference can be cleared before the fields are
    // nulled through the local copy.
    HolidayCalenderActivity target = this.target;
    // A second unbind() on the same binding fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later line threw, this binding would still count as
    // unbound.
    this.target = null;

    // The null assignments follow the same order as the constructor's lookups, one for each bound
    // field; keep both lists in step when editing.
    target.mainContainer = null;
    target.progressbar = null;
    target.progressBarHorizontal = null;
    target.calendarToolbar = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.nestedInclude = null;
    target.coordinatorLayout = null;
    target.widget = null;
    target.rvEvents = null;
    target.rvAllLeaveList = null;
    target.txtViewAllLeaves = null;
    target.lytNoConnection = null;
    target.noConnectionContainer = null;
    target.llBottomSheet = null;
    target.linearRecyclerViewContainer = null;
    target.dummyView = null;
    target.imgConnection = null;
    target.txtConnectionTitle = null;
    target.viewBlur = null;
    target.bottomSheetFilter = null;
    target.bottomSheetDetailHoliday = null;
    target.rvClassList = null;
    target.rvTypeList = null;
    target.rvSelectRoles = null;
    target.txtDate = null;
    target.txtMonth = null;
    target.txtDateRange = null;
    target.txtEventName = null;
    target.eventListData = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.countContainer = null;
    target.txtClassList = null;
    target.eventListCard = null;
    target.eventListContainer = null;
    target.txtDetails = null;
    target.holidayDetailsCard = null;
    target.txtApplyFilter = null;
    target.txtClearFilter = null;
    target.btnCloseDetailBottomSheet = null;
    target.txtSelectClassTag = null;
    target.cardSelectClas = null;
    target.txtSelectTypeTag = null;
    target.cardSelectType = null;
    target.txtBottomSheetFilterTitle = null;
    target.llClassContainerMain = null;
    target.rvDetailClassList = null;
    target.rvDetailRoleList = null;
    target.llSelectRoleJobContainer = null;
    target.txtNoDataAvailable = null;
    target.scrollDetails = null;
    target.fabHolidayEventBtn = null;
    target.fabHalfDayBtn = null;
    target.fabCreateHoliday = null;
    target.rvWeekOffList = null;
    target.llDateContainer = null;
    target.txtWeekOffFrequency = null;
    target.llDaysFrequencyContainer = null;
    target.txtRoleList = null;
    target.llClasContainer = null;
    target.txtSelectJobTag = null;
    target.rvJobList = null;
    target.cardSelectJob = null;
    target.llJobContainer = null;
    target.cbSelectAllClass = null;
    target.cbSelectAllJob = null;
    target.btToggleTextStaff = null;
    target.lytExpandTextStaff = null;
    // The final field. After this the activity keeps none of the views this binding found.
    target.nestedScrollView = null;
  }
}
