/*
 * Connects each view field of the holiday row holder to its view in the row layout, and clears
 * those fields again on unbind. The constructor looks up every id with findRequiredViewAsType.
 * That call fails when a view is missing or has another type, and the quoted text names the field
 * in the error. It also keeps the holder, so unbind can null the same fields later. Only the first
 * unbind call succeeds; a second one throws, because the first call already cleared the stored
 * holder.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AllHolidayAdapter$HolidayViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; a null here marks the bindings as already cleared.
   */
  private AllHolidayAdapter.HolidayViewHolder target;

  /**
   * Each line finds the view by id in source and casts it to the field's declared type, so an id
   * and a field type that don't match fail at bind time, not at first use.
   */
  public AllHolidayAdapter$HolidayViewHolder_ViewBinding(AllHolidayAdapter.HolidayViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
    target.llDummyLine = Utils.findRequiredViewAsType(source, R.id.llDummyLine, "field 'llDummyLine'", LinearLayout.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, so the fields below can still be reached
    // after this.target is nulled.
    AllHolidayAdapter.HolidayViewHolder target = this.target;
    // A second unbind on the same binding lands here, because the first call set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.txtDate = null;
    target.txtMonth = null;
    target.txtDateRange = null;
    target.txtEventName = null;
    target.eventListData = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.countContainer = null;
    target.typeContainer = null;
    target.llDummyLine = null;
    target.hsv = null;
    target.eventListCard = null;
    target.eventListContainer = null;
    target.txtClassList = null;
    target.llClassContainer = null;
    target.llClassContainerMain = null;
    target.moreOption = null;
    target.hsvClass = null;
  }
}
