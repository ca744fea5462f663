/*
 * Binds and unbinds the two views of one collection center row holder: an untyped marker view and
 * the TextView for the center name. Both are required under the given row view.
 */
package com.dordazo.walletModule.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomCollectionCenterAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomCollectionCenterAdapter.CustomViewHolder target;

  public CustomCollectionCenterAdapter$CustomViewHolder_ViewBinding(
      CustomCollectionCenterAdapter.CustomViewHolder target, View source) {
    this.target = target;

    target.viewItem = Utils.findRequiredView(source, R.id.viewItem, "field 'viewItem'");
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txtItemName, "field 'txtItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomCollectionCenterAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind call throw instead of clearing fields twice.
    this.target = null;

    target.viewItem = null;
    target.txtItemName = null;
  }
}
