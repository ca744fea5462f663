/*
 * Wires the twenty-one view fields of AdapterWeekOff.HolidayViewHolder to views inside one
 * inflated row, and later releases them. ButterKnife.bind in the holder's constructor leads here,
 * and AdapterWeekOff reads the filled fields in onBindViewHolder. The constructor looks up each id
 * in the source view with Utils.findRequiredViewAsType. That call casts the view to the declared
 * type and throws with a message naming the field if the view is absent or of another type. unbind
 * sets every field back to null.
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

public class AdapterWeekOff$HolidayViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder's fields; it is null after unbind.
   */
  private AdapterWeekOff.HolidayViewHolder target;

  public AdapterWeekOff$HolidayViewHolder_ViewBinding(AdapterWeekOff.HolidayViewHolder target,
      View source) {
    this.target = target;

    // Every id must exist in adapter_holiday_calender, the layout AdapterWeekOff inflates for each
    // row; a single missing id stops the holder from being built.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.txtDateRange = Utils.findRequiredViewAsType(source, R.id.txtDateRange, "field 'txtDateRange'", TextView.class);
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txtEventName, "field 'txtEventName'", TextView.class);
    target.eventListData = Utils.findRequiredViewAsType(source, R.id.eventListData, "field 'eventListData'", LinearLayout.class);
    target.txtLeaveCount = Utils.findRequiredViewAsType(source, R.id.txtLeaveCount, "field 'txtLeaveCount'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.countContainer = Utils.findRequiredViewAsType(source, R.id.countContainer, "field 'countContainer'", ConstraintLayout.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
    // hsv, together with llDummyLine below, is what AdapterWeekOff shows or hides depending on
    // whether a parent or student is logged in.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.eventListCard = Utils.findRequiredViewAsType(source, R.id.eventListCard, "field 'eventListCard'", CardView.class);
    target.eventListContainer = Utils.findRequiredViewAsType(source, R.id.eventListContainer, "field 'eventListContainer'", LinearLayout.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.llClassContainer = Utils.findRequiredViewAsType(source, R.id.llClassContainer, "field 'llClassContainer'", LinearLayout.class);
    target.llClassContainerMain = Utils.findRequiredViewAsType(source, R.id.llClassContainerMain, "field 'llClassContainerMain'", LinearLayout.class);
    target.hsvClass = Utils.findRequiredViewAsType(source, R.id.hsvClass, "field 'hsvClass'", HorizontalScrollView.class);
    target.txtWeekOffFrequency = Utils.findRequiredViewAsType(source, R.id.txtWeekOffFrequency, "field 'txtWeekOffFrequency'", TextView.class);
    target.llDaysFrequencyContainer = Utils.findRequiredViewAsType(source, R.id.llDaysFrequencyContainer, "field 'llDaysFrequencyContainer'", LinearLayout.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    // moreOption is the button AdapterWeekOff uses to open the edit/delete menu, and whose
    // visibility follows the update and delete rights.
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.llDummyLine = Utils.findRequiredViewAsType(source, R.id.llDummyLine, "field 'llDummyLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterWeekOff.HolidayViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated call throws here instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; any later read of these
    // fields in the holder sees null.
    target.txtDate = null;
    target.txtMonth = null;
    target.txtDateRange = null;
    target.txtEventName = null;
    target.eventListData = null;
    target.txtLeaveCount = null;
    target.txtDay = null;
    target.countContainer = null;
    target.typeContainer = null;
    target.hsv = null;
    target.eventListCard = null;
    target.eventListContainer = null;
    target.txtClassList = null;
    target.llClassContainer = null;
    target.llClassContainerMain = null;
    target.hsvClass = null;
    target.txtWeekOffFrequency = null;
    target.llDaysFrequencyContainer = null;
    target.llDateContainer = null;
    target.moreOption = null;
    target.llDummyLine = null;
  }
}
