/*
 * Binds DueVoucherFragment's recyclerVoucherList field to the view with that id in the given root,
 * which must exist and be a RecyclerView; unbind clears the field again.
 */
package com.dordazo.expenseModule.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class DueVoucherFragment_ViewBinding implements Unbinder {
  private DueVoucherFragment target;

  public DueVoucherFragment_ViewBinding(DueVoucherFragment target, View source) {
    this.target = target;

    target.recyclerVoucherList = Utils.findRequiredViewAsType(source, R.id.recyclerVoucherList, "field 'recyclerVoucherList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DueVoucherFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVoucherList = null;
  }
}
