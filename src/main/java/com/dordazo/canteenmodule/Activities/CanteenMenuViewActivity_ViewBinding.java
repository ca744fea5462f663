/*
 * Binds fourteen views of the canteen menu screen into fields of CanteenMenuViewActivity and
 * clears them on unbind. The views are a MaterialCalendarView, a time-slot RecyclerView, a canteen
 * MaterialSpinner, a bottom-sheet card with its food detail views, a back button and several
 * layout containers. Construction takes an explicit root view or falls back to the activity
 * window's decor view. Every lookup is required and typed, so the layout must contain each id with
 * a matching class. After unbind the activity must not use these fields until they are bound
 * again.
 */
package com.dordazo.canteenmodule.Activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CanteenMenuViewActivity_ViewBinding implements Unbinder {
  private CanteenMenuViewActivity target;

  public CanteenMenuViewActivity_ViewBinding(CanteenMenuViewActivity target) {
    // Without an explicit root, the whole window's view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CanteenMenuViewActivity_ViewBinding(CanteenMenuViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both locates the view and checks its class, naming the field in the
    // error so a layout mismatch points straight at it.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.rvFoodTimeSlotList = Utils.findRequiredViewAsType(source, R.id.rvFoodTimeSlotList, "field 'rvFoodTimeSlotList'", RecyclerView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
    target.bgLinerLayout = Utils.findRequiredViewAsType(source, R.id.bgLinerLayout, "field 'bgLinerLayout'", LinearLayout.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    // The view must be the project's MaterialSpinner or a subclass of it, not a platform Spinner,
    // or this cast-check fails.
    target.spCanteenName = Utils.findRequiredViewAsType(source, R.id.spCanteenName, "field 'spCanteenName'", MaterialSpinner.class);
    // Despite its name this field is bound as a plain TextView; the class passed here is what the
    // layout element must be.
    target.spDate = Utils.findRequiredViewAsType(source, R.id.spDate, "field 'spDate'", TextView.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txtFoodName, "field 'txtFoodName'", TextView.class);
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txtFoodPrice, "field 'txtFoodPrice'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtFoodDescription = Utils.findRequiredViewAsType(source, R.id.txtFoodDescription, "field 'txtFoodDescription'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btBack, "field 'btBack'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CanteenMenuViewActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the activity with no references into the released view hierarchy.
    target.calendarView = null;
    target.rvFoodTimeSlotList = null;
    target.bottomSheet = null;
    target.bgLayout = null;
    target.bgLinerLayout = null;
    target.coordinateLayout = null;
    target.spCanteenName = null;
    target.spDate = null;
    target.imgFood = null;
    target.txtFoodName = null;
    target.txtFoodPrice = null;
    target.dummyLine = null;
    target.txtFoodDescription = null;
    target.btBack = null;
  }
}
