/*
 * Binds the two TextViews of InquiryDetailsAllFieldsAdapter.FieldsViewHolder by id through Butter
 * Knife's Utils, which throws if a view is missing or has the wrong type. unbind nulls those
 * fields and the stored target.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryDetailsAllFieldsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
  private InquiryDetailsAllFieldsAdapter.FieldsViewHolder target;

  @UiThread
  public InquiryDetailsAllFieldsAdapter$FieldsViewHolder_ViewBinding(
      InquiryDetailsAllFieldsAdapter.FieldsViewHolder target, View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailsAllFieldsAdapter.FieldsViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}
