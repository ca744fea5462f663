/*
 * Sets and clears the two view fields of a CanteenCategoryAdapter.CategoryHolder: the category
 * heading text and the nested food RecyclerView. Both are looked up under the row's item view.
 * Construction fails if either id is missing or has another type, and unbind throws if it is
 * called a second time.
 */
package com.dordazo.canteenmodule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CanteenCategoryAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private CanteenCategoryAdapter.CategoryHolder target;

  public CanteenCategoryAdapter$CategoryHolder_ViewBinding(CanteenCategoryAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // The field and id are spelled txtCategoty in both places, so a rename must change the layout
    // id too.
    target.txtCategoty = Utils.findRequiredViewAsType(source, R.id.txtCategoty, "field 'txtCategoty'", TextView.class);
    target.rvCanteenFoodList = Utils.findRequiredViewAsType(source, R.id.rvCanteenFoodList, "field 'rvCanteenFoodList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CanteenCategoryAdapter.CategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCategoty = null;
    target.rvCanteenFoodList = null;
  }
}
