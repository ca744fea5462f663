/*
 * Binds an ExamScheduleDetailsListActivity to its layout. The constructor looks up each required
 * view by resource id, casts it and stores it on the activity. Only textViewOptions gets a
 * debounced click listener, which forwards to the activity's onViewClicked(View). unbind may run
 * only once; it nulls every field it bound and detaches that single listener.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

public class ExamScheduleDetailsListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats null as the sign that bindings were
   * already cleared.
   */
  private ExamScheduleDetailsListActivity target;

  /**
   * Holds the one clickable view separately, so unbind can remove its listener after the
   * activity's field is nulled.
   */
  private View textViewOptionsView;

  public ExamScheduleDetailsListActivity_ViewBinding(ExamScheduleDetailsListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ExamScheduleDetailsListActivity_ViewBinding(final ExamScheduleDetailsListActivity target,
                                                     View source) {
    // Each required lookup throws if its id is missing or the view has the wrong class. Binding
    // then stops there, with earlier fields set and later ones null.
    this.target = target;

    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    // The view is found uncast so the same object can take the listener and be kept for unbind.
    View view = Utils.findRequiredView(source, R.id.textViewOptions, "field 'textViewOptions' and method 'onViewClicked'");
    target.textViewOptions = Utils.castView(view, R.id.textViewOptions, "field 'textViewOptions'", TextView.class);
    textViewOptionsView = view;
    // The debounced listener filters out rapid repeated clicks and passes the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need field references and get no listener.
    target.txtExamTitle = Utils.findRequiredViewAsType(source, R.id.txtExamTitle, "field 'txtExamTitle'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.txtCreatedAt, "field 'txtCreatedAt'", TextView.class);
    target.btToggleText = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text, "field 'btToggleText'", ImageView.class);
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.lytExpandText = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text, "field 'lytExpandText'", LinearLayout.class);
    target.dummyLineBlowDescription = Utils.findRequiredViewAsType(source, R.id.dummyLineBlowDescription, "field 'dummyLineBlowDescription'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rvClassList, "field 'rvClassList'", RecyclerView.class);
    target.examListDataContaineCard = Utils.findRequiredViewAsType(source, R.id.examListDataContaineCard, "field 'examListDataContaineCard'", CardView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSubjectList, "field 'rvSubjectList'", RecyclerView.class);
    target.viewResult = Utils.findRequiredViewAsType(source, R.id.viewResult, "field 'viewResult'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  /**
   * Clears the bindings; a second call throws because the target is already null.
   */
  @Override
  public void unbind() {
    ExamScheduleDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view field, so the activity stops referencing its views.
    target.txtTypes = null;
    target.textViewOptions = null;
    target.txtExamTitle = null;
    target.txtClassList = null;
    target.txtDescription = null;
    target.txtCreatedAt = null;
    target.btToggleText = null;
    target.txtExamDetails = null;
    target.lytExpandText = null;
    target.dummyLineBlowDescription = null;
    target.rvClassList = null;
    target.examListDataContaineCard = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.rvSubjectList = null;
    target.viewResult = null;
    target.coordinatorLayout = null;
    target.nestedScrollView = null;

    // The listener captures the activity, so removing it keeps the view from holding the activity
    // or sending it clicks after unbind.
    textViewOptionsView.setOnClickListener(null);
    textViewOptionsView = null;
  }
}
