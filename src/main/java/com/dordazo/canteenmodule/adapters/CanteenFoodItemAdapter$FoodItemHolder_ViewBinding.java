/*
 * Sets and clears the txtFoodNameFormList field of a CanteenFoodItemAdapter.FoodItemHolder. It
 * requires that id to be a TextView under the given source view, and unbind may run only once per
 * instance.
 */
package com.dordazo.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CanteenFoodItemAdapter$FoodItemHolder_ViewBinding implements Unbinder {
  private CanteenFoodItemAdapter.FoodItemHolder target;

  public CanteenFoodItemAdapter$FoodItemHolder_ViewBinding(CanteenFoodItemAdapter.FoodItemHolder target,
      View source) {
    this.target = target;

    target.txtFoodNameFormList = Utils.findRequiredViewAsType(source, R.id.txtFoodNameFormList, "field 'txtFoodNameFormList'", TextView.class);
  }

  @Override
  public void unbind() {
    CanteenFoodItemAdapter.FoodItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFoodNameFormList = null;
  }
}
