/*
 * Binds HolidayCalenderCreateActivity's view fields to its layout's views, wires the submit
 * button's clicks to the activity's onViewClicked, and undoes both in unbind(). The constructor
 * looks up each view by resource id and throws on a missing or wrongly typed view. It keeps the
 * submit button in submitView so unbind() can later detach the listener it installed. unbind()
 * works only once: it clears the activity reference, nulls each bound field, and then removes the
 * click listener.
 */
package com.dordazo.holidayCalendarModule.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class HolidayCalenderCreateActivity_ViewBinding implements Unbinder {
  private HolidayCalenderCreateActivity target;

  /**
   * Holds the submit button as a plain View, separately from target.btnSubmit, because unbind()
   * nulls that field before it removes the listener.
   */
  private View submitView;

  public HolidayCalenderCreateActivity_ViewBinding(HolidayCalenderCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listener below captures this parameter, not the
   * clearable field.
   */
  public HolidayCalenderCreateActivity_ViewBinding(final HolidayCalenderCreateActivity target,
      View source) {
    this.target = target;

    target.rbHoliday = Utils.findRequiredViewAsType(source, R.id.rbHoliday, "field 'rbHoliday'", AppCompatRadioButton.class);
    target.rbEvent = Utils.findRequiredViewAsType(source, R.id.rbEvent, "field 'rbEvent'", AppCompatRadioButton.class);
    target.rgHolidayType = Utils.findRequiredViewAsType(source, R.id.rgHolidayType, "field 'rgHolidayType'", RadioGroup.class);
    target.edtHolidayFromDate = Utils.findRequiredViewAsType(source, R.id.edtHolidayFromDate, "field 'edtHolidayFromDate'", TextInputLayout.class);
    target.edtHolidayToDate = Utils.findRequiredViewAsType(source, R.id.edtHolidayToDate, "field 'edtHolidayToDate'", TextInputLayout.class);
    target.cbMakeHalfDay = Utils.findRequiredViewAsType(source, R.id.cbMakeHalfDay, "field 'cbMakeHalfDay'", CheckBox.class);
    target.cbMakeHoliday = Utils.findRequiredViewAsType(source, R.id.cbMakeHoliday, "field 'cbMakeHoliday'", CheckBox.class);
    target.edtHolidayTitle = Utils.findRequiredViewAsType(source, R.id.edtHolidayTitle, "field 'edtHolidayTitle'", TextInputLayout.class);
    target.edtHolidayDescription = Utils.findRequiredViewAsType(source, R.id.edtHolidayDescription, "field 'edtHolidayDescription'", AppCompatEditText.class);
    target.txtSelectStudent = Utils.findRequiredViewAsType(source, R.id.txtSelectStudent, "field 'txtSelectStudent'", TextView.class);
    target.btToggleTextStudent = Utils.findRequiredViewAsType(source, R.id.btToggleTextStudent, "field 'btToggleTextStudent'", ImageView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.rvSelectClass = Utils.findRequiredViewAsType(source, R.id.rvSelectClass, "field 'rvSelectClass'", RecyclerView.class);
    target.lytExpandTextClass = Utils.findRequiredViewAsType(source, R.id.lytExpandTextClass, "field 'lytExpandTextClass'", LinearLayout.class);
    target.cardSelectStudent = Utils.findRequiredViewAsType(source, R.id.cardSelectStudent, "field 'cardSelectStudent'", CardView.class);
    target.btToggleTextStaff = Utils.findRequiredViewAsType(source, R.id.btToggleTextStaff, "field 'btToggleTextStaff'", ImageView.class);
    target.cbSelectAllStaff = Utils.findRequiredViewAsType(source, R.id.cbSelectAllStaff, "field 'cbSelectAllStaff'", CheckBox.class);
    target.rvSelectStaff = Utils.findRequiredViewAsType(source, R.id.rvSelectStaff, "field 'rvSelectStaff'", RecyclerView.class);
    target.lytExpandTextStaff = Utils.findRequiredViewAsType(source, R.id.lytExpandTextStaff, "field 'lytExpandTextStaff'", LinearLayout.class);
    target.cardSelectStaff = Utils.findRequiredViewAsType(source, R.id.cardSelectStaff, "field 'cardSelectStaff'", CardView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The button is looked up once as a plain View and reused for both the field and the listener.
    // The description names both uses, so the error message says which field and method needed it.
    View view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // Casts the already-found view; a non-Button element with this id throws here.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after one it has
    // just handled. A quick double tap therefore calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so onViewClicked can tell which view was tapped.
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups come after the listener is attached; if one of them throws, the submit
    // button already has a live listener.
    target.progressbarSubmit = Utils.findRequiredViewAsType(source, R.id.progressbarSubmit, "field 'progressbarSubmit'", ProgressBar.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.llHalfdayAndHoliday = Utils.findRequiredViewAsType(source, R.id.llHalfdayAndHoliday, "field 'llHalfdayAndHoliday'", LinearLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    target.rlayout1 = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'rlayout1'", RelativeLayout.class);
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
    target.cbStaff = Utils.findRequiredViewAsType(source, R.id.cbStaff, "field 'cbStaff'", CheckBox.class);
  }

  @Override
  public void unbind() {
    HolidayCalenderCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order the constructor assigned them, including btnSubmit, whose
    // view is still reachable through submitView.
    target.rbHoliday = null;
    target.rbEvent = null;
    target.rgHolidayType = null;
    target.edtHolidayFromDate = null;
    target.edtHolidayToDate = null;
    target.cbMakeHalfDay = null;
    target.cbMakeHoliday = null;
    target.edtHolidayTitle = null;
    target.edtHolidayDescription = null;
    target.txtSelectStudent = null;
    target.btToggleTextStudent = null;
    target.cbSelectAllClass = null;
    target.rvSelectClass = null;
    target.lytExpandTextClass = null;
    target.cardSelectStudent = null;
    target.btToggleTextStaff = null;
    target.cbSelectAllStaff = null;
    target.rvSelectStaff = null;
    target.lytExpandTextStaff = null;
    target.cardSelectStaff = null;
    target.nestedScrollView = null;
    target.btnSubmit = null;
    target.progressbarSubmit = null;
    target.viewContainer = null;
    target.llHalfdayAndHoliday = null;
    target.scrollContainer = null;
    target.rlayout1 = null;
    target.cbStudent = null;
    target.cbStaff = null;

    // Detaching the listener goes through the saved view, since target.btnSubmit is already null.
    // Clearing submitView afterwards releases the last view this binding holds.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
