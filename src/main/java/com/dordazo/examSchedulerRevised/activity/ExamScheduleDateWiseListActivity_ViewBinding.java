/*
 * Binds an ExamScheduleDateWiseListActivity to the views in its layout. The constructor looks up
 * each required view by resource id, casts it to the field's declared type and stores it on the
 * activity. It also attaches debounced click listeners that forward to the activity's
 * onViewClicked methods. The nine clickable views are also kept in private fields of this binding,
 * so unbind can later detach their listeners. unbind may run only once after construction; it
 * clears every view field the constructor set on the activity and removes every listener it
 * attached.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ExamScheduleDateWiseListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills in; unbind sets it to null and later uses that
   * null as the sign that the bindings are already cleared.
   */
  private ExamScheduleDateWiseListActivity target;

  /**
   * Each of these fields holds the raw view that got a click listener, separate from the
   * activity's own field, so unbind can still reach the view to remove its listener after the
   * activity's field has been nulled.
   */
  private View txtViewAllExamsView;

  private View etExamSelectDepartmentView;

  private View etExamSelectStandardView;

  private View etExamSelectClassView;

  private View etExamSelectSubjectView;

  private View etExamSelectStatusView;

  private View btnFilterExamScheduleListView;

  private View btnClerAllFilerExamListView;

  private View ibBottomSheetCloseView;

  /**
   * Uses the activity window's decor view as the root for every lookup, so the activity's content
   * view must already be set before this runs, or the required lookups below fail.
   */
  public ExamScheduleDateWiseListActivity_ViewBinding(ExamScheduleDateWiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups search the given source view, which may be any root that contains these ids.
   */
  public ExamScheduleDateWiseListActivity_ViewBinding(final ExamScheduleDateWiseListActivity target,
                                                      View source) {
    this.target = target;

    // Lookups run in this order and each required one throws if its id is not found or the view is
    // not of the named class, so a failure stops binding there. Fields and listeners set before it
    // stay in place, and the later fields stay null. The quoted string only names the field (and
    // method) for that error message.
    target.examCalendarToolbar = Utils.findRequiredViewAsType(source, R.id.examCalendarToolbar, "field 'examCalendarToolbar'", Toolbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views that also take a click listener are found uncast first, because the plain View is
    // needed both for setOnClickListener and for the private field that unbind uses.
    View view = Utils.findRequiredView(source, R.id.txtViewAllExams, "field 'txtViewAllExams' and method 'onViewClicked'");
    target.txtViewAllExams = Utils.castView(view, R.id.txtViewAllExams, "field 'txtViewAllExams'", TextView.class);
    txtViewAllExamsView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick. Unlike
    // every other listener here, this one calls the activity's no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtViewFilterExams = Utils.findRequiredViewAsType(source, R.id.txtViewFilterExams, "field 'txtViewFilterExams'", TextView.class);
    target.txtNoDataAvailable = Utils.findRequiredViewAsType(source, R.id.txtNoDataAvailable, "field 'txtNoDataAvailable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etExamSelectDepartment, "field 'etExamSelectDepartment' and method 'onViewClicked'");
    target.etExamSelectDepartment = Utils.castView(view, R.id.etExamSelectDepartment, "field 'etExamSelectDepartment'", EditText.class);
    etExamSelectDepartmentView = view;
    // This and the other seven listeners below all call the same onViewClicked(View) with the
    // clicked view, so the activity has to tell them apart, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectStandard, "field 'etExamSelectStandard' and method 'onViewClicked'");
    target.etExamSelectStandard = Utils.castView(view, R.id.etExamSelectStandard, "field 'etExamSelectStandard'", EditText.class);
    etExamSelectStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectClass, "field 'etExamSelectClass' and method 'onViewClicked'");
    target.etExamSelectClass = Utils.castView(view, R.id.etExamSelectClass, "field 'etExamSelectClass'", EditText.class);
    etExamSelectClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectSubject, "field 'etExamSelectSubject' and method 'onViewClicked'");
    target.etExamSelectSubject = Utils.castView(view, R.id.etExamSelectSubject, "field 'etExamSelectSubject'", EditText.class);
    etExamSelectSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etExamSelectStatus, "field 'etExamSelectStatus' and method 'onViewClicked'");
    target.etExamSelectStatus = Utils.castView(view, R.id.etExamSelectStatus, "field 'etExamSelectStatus'", EditText.class);
    etExamSelectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, views that only need a field reference are looked up directly as their type, with
    // no listener.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.dummyView = Utils.findRequiredViewAsType(source, R.id.dummyView, "field 'dummyView'", LinearLayout.class);
    target.linearRecyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.linearRecyclerViewContainer, "field 'linearRecyclerViewContainer'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    target.coordinatorLayoutMain = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutMain, "field 'coordinatorLayoutMain'", CoordinatorLayout.class);
    target.coordinatorLayoutFilterExam = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutFilterExam, "field 'coordinatorLayoutFilterExam'", CoordinatorLayout.class);
    target.coordinatorLayoutAllExamList = Utils.findRequiredViewAsType(source, R.id.coordinatorLayoutAllExamList, "field 'coordinatorLayoutAllExamList'", CoordinatorLayout.class);
    target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
    target.llFilterExamsList = Utils.findRequiredViewAsType(source, R.id.llFilterExamsList, "field 'llFilterExamsList'", LinearLayout.class);
    target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.nestedInclude = Utils.findRequiredViewAsType(source, R.id.nestedInclude, "field 'nestedInclude'", NestedScrollView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The filter button, the clear-all button and the bottom-sheet close button are wired the same
    // way as the selectors above and share that one click handler.
    view = Utils.findRequiredView(source, R.id.btnFilterExamScheduleList, "field 'btnFilterExamScheduleList' and method 'onViewClicked'");
    target.btnFilterExamScheduleList = Utils.castView(view, R.id.btnFilterExamScheduleList, "field 'btnFilterExamScheduleList'", Button.class);
    btnFilterExamScheduleListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClerAllFilerExamList, "field 'btnClerAllFilerExamList' and method 'onViewClicked'");
    target.btnClerAllFilerExamList = Utils.castView(view, R.id.btnClerAllFilerExamList, "field 'btnClerAllFilerExamList'", Button.class);
    btnClerAllFilerExamListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose' and method 'onViewClicked'");
    target.ibBottomSheetClose = Utils.castView(view, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
    ibBottomSheetCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields hold the status spinner, the two lists and the two bottom-sheet cards,
    // with no listeners.
    target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
    target.rvExamSchedule = Utils.findRequiredViewAsType(source, R.id.rvExamSchedule, "field 'rvExamSchedule'", RecyclerView.class);
    target.rvAllExamList = Utils.findRequiredViewAsType(source, R.id.rvAllExamList, "field 'rvAllExamList'", RecyclerView.class);
    target.allExamsBoottomSheet = Utils.findRequiredViewAsType(source, R.id.all_Exams_Bottom_Sheet, "field 'allExamsBoottomSheet'", CardView.class);
    target.filterExamsBottomSheet = Utils.findRequiredViewAsType(source, R.id.filter_Exam_Bottom_Sheet, "field 'filterExamsBottomSheet'", CardView.class);
  }

  /**
   * Releases the activity's view references and click listeners. It must run no more than once per
   * binding.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second call finds null
    // and throws instead of clearing everything again.
    ExamScheduleDateWiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds its views. Code
    // in the activity that reads these fields after unbind gets null.
    target.examCalendarToolbar = null;
    target.toolbar = null;
    target.txtViewAllExams = null;
    target.txtViewFilterExams = null;
    target.txtNoDataAvailable = null;
    target.etExamSelectDepartment = null;
    target.etExamSelectStandard = null;
    target.etExamSelectClass = null;
    target.etExamSelectSubject = null;
    target.etExamSelectStatus = null;
    target.collapsingToolbar = null;
    target.appBar = null;
    target.dummyView = null;
    target.linearRecyclerViewContainer = null;
    target.mainContainer = null;
    target.coordinatorLayoutMain = null;
    target.coordinatorLayoutFilterExam = null;
    target.coordinatorLayoutAllExamList = null;
    target.bottomSheetToolbar = null;
    target.llFilterExamsList = null;
    target.linearEntryList = null;
    target.calendarView = null;
    target.nestedInclude = null;
    target.fab = null;
    target.btnFilterExamScheduleList = null;
    target.btnClerAllFilerExamList = null;
    target.ibBottomSheetClose = null;
    target.spFilterStatus = null;
    target.rvExamSchedule = null;
    target.rvAllExamList = null;
    target.allExamsBoottomSheet = null;
    target.filterExamsBottomSheet = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable and from forwarding clicks to it after unbind. The stored views are
    // then dropped as well.
    txtViewAllExamsView.setOnClickListener(null);
    txtViewAllExamsView = null;
    etExamSelectDepartmentView.setOnClickListener(null);
    etExamSelectDepartmentView = null;
    etExamSelectStandardView.setOnClickListener(null);
    etExamSelectStandardView = null;
    etExamSelectClassView.setOnClickListener(null);
    etExamSelectClassView = null;
    etExamSelectSubjectView.setOnClickListener(null);
    etExamSelectSubjectView = null;
    etExamSelectStatusView.setOnClickListener(null);
    etExamSelectStatusView = null;
    btnFilterExamScheduleListView.setOnClickListener(null);
    btnFilterExamScheduleListView = null;
    btnClerAllFilerExamListView.setOnClickListener(null);
    btnClerAllFilerExamListView = null;
    ibBottomSheetCloseView.setOnClickListener(null);
    ibBottomSheetCloseView = null;
  }
}
