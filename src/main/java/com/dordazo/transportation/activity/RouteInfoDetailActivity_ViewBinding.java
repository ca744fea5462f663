/*
 * Wires 28 view fields of RouteInfoDetailActivity to the views with matching ids. The constructor
 * looks each id up in a source view, or in the activity window's decor view when only the activity
 * is given, and assigns the cast result to the activity's field. unbind reverses this by nulling
 * the same 28 fields, and it can run only once per binder.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.skyfishjy.library.RippleBackground;

public class RouteInfoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binder as spent.
   */
  private RouteInfoDetailActivity target;

  /**
   * Uses the whole window hierarchy, so it must be called after the activity has set its content
   * view.
   */
  public RouteInfoDetailActivity_ViewBinding(RouteInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order; if one id is missing or has the wrong class, the call throws and the
   * fields assigned before it stay set.
   */
  public RouteInfoDetailActivity_ViewBinding(RouteInfoDetailActivity target, View source) {
    this.target = target;

    // Each required lookup demands that the id exists in source and that the view is an instance
    // of the given class or a subclass.
    target.txtgetBusNumber = Utils.findRequiredViewAsType(source, R.id.txtgetBusNumber, "field 'txtgetBusNumber'", TextView.class);
    target.ivImgarrowtwo = Utils.findRequiredViewAsType(source, R.id.ivImgarrowtwo, "field 'ivImgarrowtwo'", ImageView.class);
    target.lytStudent = Utils.findRequiredViewAsType(source, R.id.lytStudent, "field 'lytStudent'", LinearLayout.class);
    // Several ids bind to CardView containers, which the activity can use for visibility or click
    // handling as whole cards.
    target.cvLiveLocation = Utils.findRequiredViewAsType(source, R.id.cvLiveLocation, "field 'cvLiveLocation'", CardView.class);
    target.cardViewLocationSharing = Utils.findRequiredViewAsType(source, R.id.cardViewLocationSharing, "field 'cardViewLocationSharing'", CardView.class);
    target.lytAttendanceReport = Utils.findRequiredViewAsType(source, R.id.lytAttendanceReport, "field 'lytAttendanceReport'", LinearLayout.class);
    target.txtLocationServiceStatus = Utils.findRequiredViewAsType(source, R.id.txtLocationServiceStatus, "field 'txtLocationServiceStatus'", TextView.class);
    target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'txtDriverName'", TextView.class);
    target.txtDriverContactNumber = Utils.findRequiredViewAsType(source, R.id.txtDriverContactNumber, "field 'txtDriverContactNumber'", TextView.class);
    target.txtRouteName = Utils.findRequiredViewAsType(source, R.id.txtRouteName, "field 'txtRouteName'", TextView.class);
    target.txtStartPoint = Utils.findRequiredViewAsType(source, R.id.txtStartPoint, "field 'txtStartPoint'", TextView.class);
    target.txtEndPoint = Utils.findRequiredViewAsType(source, R.id.txtEndPoint, "field 'txtEndPoint'", TextView.class);
    // The layout view with this id must be a RippleBackground from the skyfishjy library, not a
    // plain layout.
    target.rippleGPSSharing = Utils.findRequiredViewAsType(source, R.id.rippleGPSSharing, "field 'rippleGPSSharing'", RippleBackground.class);
    target.lytQRTakeAttendance = Utils.findRequiredViewAsType(source, R.id.lytQRTakeAttendance, "field 'lytQRTakeAttendance'", LinearLayout.class);
    target.lytTakeManualAttendance = Utils.findRequiredViewAsType(source, R.id.lytTakeManualAttendance, "field 'lytTakeManualAttendance'", LinearLayout.class);
    target.txtTotalStudent = Utils.findRequiredViewAsType(source, R.id.txtTotalStudent, "field 'txtTotalStudent'", TextView.class);
    target.cardViewTotalStudents = Utils.findRequiredViewAsType(source, R.id.cardViewTotalStudents, "field 'cardViewTotalStudents'", CardView.class);
    target.cardViewSendInstanceMessage = Utils.findRequiredViewAsType(source, R.id.cardViewSendInstanceMessage, "field 'cardViewSendInstanceMessage'", CardView.class);
    // Bound as ScrollView, so the view with this id must be a ScrollView or one of its subclasses.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
    target.txtStudentPresent = Utils.findRequiredViewAsType(source, R.id.txtStudentPresent, "field 'txtStudentPresent'", TextView.class);
    target.txtStudentAbsent = Utils.findRequiredViewAsType(source, R.id.txtStudentAbsent, "field 'txtStudentAbsent'", TextView.class);
    // Declared as TextView, so a Button in the layout also satisfies the type check, because
    // Button extends TextView.
    target.btnLivetracking = Utils.findRequiredViewAsType(source, R.id.btnLivetracking, "field 'btnLivetracking'", TextView.class);
    target.cvLiveTracking = Utils.findRequiredViewAsType(source, R.id.cvLiveTracking, "field 'cvLiveTracking'", CardView.class);
    target.cvRouteReplay = Utils.findRequiredViewAsType(source, R.id.cvRouteReplay, "field 'cvRouteReplay'", CardView.class);
    target.lytAttendance = Utils.findRequiredViewAsType(source, R.id.lytAttendance, "field 'lytAttendance'", LinearLayout.class);
    target.cvCoordinator = Utils.findRequiredViewAsType(source, R.id.cvCoordinator, "field 'cvCoordinator'", CardView.class);
    target.lytStartLocation = Utils.findRequiredViewAsType(source, R.id.lytStartLocation, "field 'lytStartLocation'", LinearLayout.class);
    target.cvTodayAttendance = Utils.findRequiredViewAsType(source, R.id.cvTodayAttendance, "field 'cvTodayAttendance'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    RouteInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the exception above.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, dropping the activity's references to
    // these views.
    target.txtgetBusNumber = null;
    target.ivImgarrowtwo = null;
    target.lytStudent = null;
    target.cvLiveLocation = null;
    target.cardViewLocationSharing = null;
    target.lytAttendanceReport = null;
    target.txtLocationServiceStatus = null;
    target.txtDriverName = null;
    target.txtDriverContactNumber = null;
    target.txtRouteName = null;
    target.txtStartPoint = null;
    target.txtEndPoint = null;
    target.rippleGPSSharing = null;
    target.lytQRTakeAttendance = null;
    target.lytTakeManualAttendance = null;
    target.txtTotalStudent = null;
    target.cardViewTotalStudents = null;
    target.cardViewSendInstanceMessage = null;
    target.nestedScrollView = null;
    target.txtStudentPresent = null;
    target.txtStudentAbsent = null;
    target.btnLivetracking = null;
    target.cvLiveTracking = null;
    target.cvRouteReplay = null;
    target.lytAttendance = null;
    target.cvCoordinator = null;
    target.lytStartLocation = null;
    target.cvTodayAttendance = null;
  }
}
