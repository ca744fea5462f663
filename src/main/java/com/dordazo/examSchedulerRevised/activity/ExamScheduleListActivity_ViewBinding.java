/*
 * Binds views from a layout hierarchy into fields of an ExamScheduleListActivity and sends clicks
 * on twelve of them to the activity's single onViewClicked method. The constructor looks up each
 * view by id, fails if a required view is missing or has the wrong type, and stores it in the
 * matching target field. For each clickable view it also keeps the raw view in a private field of
 * its own and installs a debouncing click listener. unbind undoes all of this: it clears the
 * target fields, detaches the listeners and drops the stored views, and it can succeed only once
 * per binding.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;

public class ExamScheduleListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here as its "already
   * cleared" marker.
   */
  private ExamScheduleListActivity target;

  /**
   * Each of these private click fields holds the same view that was given to the target, kept here
   * so unbind can remove the listener even after the target field is set to null.
   */
  private View etAddEventDepartmentClick;

  private View etSelectStandardClick;

  private View etAddEventClassClick;

  private View etAddEventSubjectClick;

  private View btnFilterExamListClick;

  private View ibBottomSheetCloseClick;

  private View etFilterFromDateClick;

  private View etFilterToDateClick;

  private View etStatusListClick;

  private View btnClerFilerExamListClick;

  private View linearExamSchedulesContainerClick;

  private View linearMyResultContainerClick;

  /**
   * Uses the window's decor view as the lookup root, so every id must already exist in the
   * window's content; this form is only useful once the activity has set its content view.
   */
  @UiThread
  public ExamScheduleListActivity_ViewBinding(ExamScheduleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamScheduleListActivity_ViewBinding(final ExamScheduleListActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted text names the field and appears in the exception
    // thrown when the id is absent or the view is not a RecyclerView.
    target.rvExamList = Utils.findRequiredViewAsType(source, R.id.rvExamList, "field 'rvExamList'", RecyclerView.class);
    // Clickable views are found and cast in two steps because the uncast view is also needed for
    // the listener; the message mentions both the field and the onViewClicked method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.etAddEventDepartment, "field 'etAddEventDepartment' and method 'onViewClicked'");
    target.etAddEventDepartment = Utils.castView(view, R.id.etAddEventDepartment, "field 'etAddEventDepartment'", EditText.class);
    // Stored so unbind can later call setOnClickListener(null) on this exact view.
    etAddEventDepartmentClick = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onViewClicked
    // twice. Every clickable view routes to the same onViewClicked with the clicked view as the
    // argument, so the activity must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSelectStandard, "field 'etSelectStandard' and method 'onViewClicked'");
    target.etSelectStandard = Utils.castView(view, R.id.etSelectStandard, "field 'etSelectStandard'", EditText.class);
    etSelectStandardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAddEventClass, "field 'etAddEventClass' and method 'onViewClicked'");
    target.etAddEventClass = Utils.castView(view, R.id.etAddEventClass, "field 'etAddEventClass'", EditText.class);
    etAddEventClassClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etAddEventSubject, "field 'etAddEventSubject' and method 'onViewClicked'");
    target.etAddEventSubject = Utils.castView(view, R.id.etAddEventSubject, "field 'etAddEventSubject'", EditText.class);
    etAddEventSubjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only fill their field; nothing in this binding reacts to
    // their clicks.
    target.llAddEventClassAudience = Utils.findRequiredViewAsType(source, R.id.llAddEventClassAudience, "field 'llAddEventClassAudience'", LinearLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnFilterExamList, "field 'btnFilterExamList' and method 'onViewClicked'");
    target.btnFilterExamList = Utils.castView(view, R.id.btnFilterExamList, "field 'btnFilterExamList'", Button.class);
    btnFilterExamListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose' and method 'onViewClicked'");
    target.ibBottomSheetClose = Utils.castView(view, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    ibBottomSheetCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etFilterFromDate, "field 'etFilterFromDate' and method 'onViewClicked'");
    target.etFilterFromDate = Utils.castView(view, R.id.etFilterFromDate, "field 'etFilterFromDate'", EditText.class);
    etFilterFromDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etFilterToDate, "field 'etFilterToDate' and method 'onViewClicked'");
    target.etFilterToDate = Utils.castView(view, R.id.etFilterToDate, "field 'etFilterToDate'", EditText.class);
    etFilterToDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etStatusList, "field 'etStatusList' and method 'onViewClicked'");
    target.etStatusList = Utils.castView(view, R.id.etStatusList, "field 'etStatusList'", EditText.class);
    etStatusListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the custom MaterialSpinner type; a view of any other class under this id makes the
    // lookup throw.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnClerFilerExamList, "field 'btnClerFilerExamList' and method 'onViewClicked'");
    target.btnClerFilerExamList = Utils.castView(view, R.id.btnClerFilerExamList, "field 'btnClerFilerExamList'", Button.class);
    btnClerFilerExamListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The floating button and the swipe-refresh layout are only assigned to fields here; no
    // listener is attached to them in this binding.
    target.fabCreateExam = Utils.findRequiredViewAsType(source, R.id.fabCreateExam, "field 'fabCreateExam'", FloatingActionButton.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Plain LinearLayout containers are also made clickable and share the same onViewClicked
    // handler as the buttons and text fields.
    view = Utils.findRequiredView(source, R.id.linearExamSchedulesContainer, "field 'linearExamSchedulesContainer' and method 'onViewClicked'");
    target.linearExamSchedulesContainer = Utils.castView(view, R.id.linearExamSchedulesContainer, "field 'linearExamSchedulesContainer'", LinearLayout.class);
    linearExamSchedulesContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearMyResultContainer, "field 'linearMyResultContainer' and method 'onViewClicked'");
    target.linearMyResultContainer = Utils.castView(view, R.id.linearMyResultContainer, "field 'linearMyResultContainer'", LinearLayout.class);
    linearMyResultContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if any earlier lookup throws, the target is left with only some fields set.
    target.cardViewMyResultContainer = Utils.findRequiredViewAsType(source, R.id.cardViewMyResultContainer, "field 'cardViewMyResultContainer'", CardView.class);
  }

  /**
   * Must be called at most once; callers that override it have to call this version because of the
   * CallSuper contract.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamScheduleListActivity target = this.target;
    // A second unbind reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes any later unbind hit the guard above.
    this.target = null;

    // Nulling every bound field stops the activity from holding references to views after its
    // layout is torn down.
    target.rvExamList = null;
    target.etAddEventDepartment = null;
    target.etSelectStandard = null;
    target.etAddEventClass = null;
    target.etAddEventSubject = null;
    target.llAddEventClassAudience = null;
    target.include = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.bgLayout = null;
    target.linearEntryList = null;
    target.btnFilterExamList = null;
    target.ibBottomSheetClose = null;
    target.etFilterFromDate = null;
    target.etFilterToDate = null;
    target.txtNoDataAvailable = null;
    target.etStatusList = null;
    target.spFilterStatus = null;
    target.btnClerFilerExamList = null;
    target.fabCreateExam = null;
    target.swipeRefresh = null;
    target.linearExamSchedulesContainer = null;
    target.linearMyResultContainer = null;
    target.cardViewMyResultContainer = null;

    // Each anonymous listener captures the target, so removing listeners breaks the link from the
    // views back to the activity; the view references are then dropped as well.
    etAddEventDepartmentClick.setOnClickListener(null);
    etAddEventDepartmentClick = null;
    etSelectStandardClick.setOnClickListener(null);
    etSelectStandardClick = null;
    etAddEventClassClick.setOnClickListener(null);
    etAddEventClassClick = null;
    etAddEventSubjectClick.setOnClickListener(null);
    etAddEventSubjectClick = null;
    btnFilterExamListClick.setOnClickListener(null);
    btnFilterExamListClick = null;
    ibBottomSheetCloseClick.setOnClickListener(null);
    ibBottomSheetCloseClick = null;
    etFilterFromDateClick.setOnClickListener(null);
    etFilterFromDateClick = null;
    etFilterToDateClick.setOnClickListener(null);
    etFilterToDateClick = null;
    etStatusListClick.setOnClickListener(null);
    etStatusListClick = null;
    btnClerFilerExamListClick.setOnClickListener(null);
    btnClerFilerExamListClick = null;
    linearExamSchedulesContainerClick.setOnClickListener(null);
    linearExamSchedulesContainerClick = null;
    linearMyResultContainerClick.setOnClickListener(null);
    linearMyResultContainerClick = null;
  }
}
