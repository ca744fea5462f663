/*
 * Wires the views of a food-list screen into fields of CanteenFoodListActivity and clears them
 * again. The one-argument constructor looks up views under the activity window's decor view and
 * hands over to the two-argument one. That constructor resolves each id with
 * Utils.findRequiredViewAsType, so a missing id or a view of the wrong class fails at
 * construction. unbind nulls the same nine fields and may run only once per instance.
 */
package com.dordazo.canteenmodule.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CanteenFoodListActivity_ViewBinding implements Unbinder {
  private CanteenFoodListActivity target;

  public CanteenFoodListActivity_ViewBinding(CanteenFoodListActivity target) {
    // The decor view is the root of the whole window, so every lookup below searches the full
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public CanteenFoodListActivity_ViewBinding(CanteenFoodListActivity target, View source) {
    this.target = target;

    target.rvFoodNameList = Utils.findRequiredViewAsType(source, R.id.rvFoodNameList, "field 'rvFoodNameList'", RecyclerView.class);
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.imgFood, "field 'imgFood'", ImageView.class);
    target.txtFoodName = Utils.findRequiredViewAsType(source, R.id.txtFoodName, "field 'txtFoodName'", TextView.class);
    target.txtFoodPrice = Utils.findRequiredViewAsType(source, R.id.txtFoodPrice, "field 'txtFoodPrice'", TextView.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.txtFoodDescription = Utils.findRequiredViewAsType(source, R.id.txtFoodDescription, "field 'txtFoodDescription'", TextView.class);
    // This field is filled from the id bottom_sheet; every other field here shares its name with
    // its id.
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
    target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    CanteenFoodListActivity target = this.target;
    // A second call finds target already null and throws, so each binding instance is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the binder's own reference first marks it as used before the activity's fields are
    // cleared.
    this.target = null;

    target.rvFoodNameList = null;
    target.imgFood = null;
    target.txtFoodName = null;
    target.txtFoodPrice = null;
    target.dummyLine = null;
    target.txtFoodDescription = null;
    target.bottomSheet = null;
    target.coordinateLayout = null;
    target.bgLayout = null;
  }
}
