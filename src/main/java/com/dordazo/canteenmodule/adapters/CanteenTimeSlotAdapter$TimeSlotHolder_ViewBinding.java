/*
 * Looks up the time slot row's text view and nested list in the inflated row by id, stores them in
 * the holder's fields, and clears those fields again on unbind; TimeSlotHolder's ButterKnife.bind
 * call uses it.
 */
package com.dordazo.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CanteenTimeSlotAdapter$TimeSlotHolder_ViewBinding implements Unbinder {
  private CanteenTimeSlotAdapter.TimeSlotHolder target;

  public CanteenTimeSlotAdapter$TimeSlotHolder_ViewBinding(
      CanteenTimeSlotAdapter.TimeSlotHolder target, View source) {
    this.target = target;

    target.txtTimeSlot = Utils.findRequiredViewAsType(source, R.id.txtTimeSlot, "field 'txtTimeSlot'", TextView.class);
    target.rvFoodCategoryList = Utils.findRequiredViewAsType(source, R.id.rvFoodCategoryList, "field 'rvFoodCategoryList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanteenTimeSlotAdapter.TimeSlotHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTimeSlot = null;
    target.rvFoodCategoryList = null;
  }
}
