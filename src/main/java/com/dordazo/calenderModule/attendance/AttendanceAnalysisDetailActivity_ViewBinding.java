/*
 * Binds the detail screen's eight text views and its month calendar to fields of the activity,
 * looking each one up by resource id under a root view, and releases them again on unbind. The
 * one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity's content view has been set. unbind works once per binding and drops every bound view
 * so the activity no longer holds them.
 */
package com.dordazo.calenderModule.attendance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class AttendanceAnalysisDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private AttendanceAnalysisDetailActivity target;

  @UiThread
  public AttendanceAnalysisDetailActivity_ViewBinding(AttendanceAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceAnalysisDetailActivity_ViewBinding(AttendanceAnalysisDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the requested class. A layout missing any of these views therefore stops construction
    // instead of leaving a null field.
    target.tvAttendanceAnalysisSubjectName = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisSubjectName, "field 'tvAttendanceAnalysisSubjectName'", TextView.class);
    target.tvAttendanceAnalysisClassName = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisClassName, "field 'tvAttendanceAnalysisClassName'", TextView.class);
    target.tvAttendanceAnalysisAttendanceTaken = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisAttendanceTaken, "field 'tvAttendanceAnalysisAttendanceTaken'", TextView.class);
    target.tvAttendanceAnalysisPresent = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisPresent, "field 'tvAttendanceAnalysisPresent'", TextView.class);
    target.tvAttendanceAnalysisAbsent = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisAbsent, "field 'tvAttendanceAnalysisAbsent'", TextView.class);
    target.tvAttendanceAnalysisLeave = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisLeave, "field 'tvAttendanceAnalysisLeave'", TextView.class);
    target.tvAttendanceAnalysisPercentage = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisPercentage, "field 'tvAttendanceAnalysisPercentage'", TextView.class);
    target.tvAttendanceAnalysisFullDetail = Utils.findRequiredViewAsType(source, R.id.tvAttendanceAnalysisFullDetail, "field 'tvAttendanceAnalysisFullDetail'", TextView.class);
    target.analysisCalendar = Utils.findRequiredViewAsType(source, R.id.analysisCalendar, "field 'analysisCalendar'", MaterialCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceAnalysisDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails the check above and throws.
    this.target = null;

    target.tvAttendanceAnalysisSubjectName = null;
    target.tvAttendanceAnalysisClassName = null;
    target.tvAttendanceAnalysisAttendanceTaken = null;
    target.tvAttendanceAnalysisPresent = null;
    target.tvAttendanceAnalysisAbsent = null;
    target.tvAttendanceAnalysisLeave = null;
    target.tvAttendanceAnalysisPercentage = null;
    target.tvAttendanceAnalysisFullDetail = null;
    target.analysisCalendar = null;
  }
}
