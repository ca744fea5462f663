/*
 * Binds the name text view and the selection marker of a ClassAdapter.ViewHolder and clears them
 * on unbind.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassAdapter.ViewHolder target;

  @UiThread
  public ClassAdapter$ViewHolder_ViewBinding(ClassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtElementName = Utils.findRequiredViewAsType(source, R.id.txtElementName, "field 'txtElementName'", TextView.class);
    // The marker is looked up as a plain View, so any view type with this id is accepted, but a
    // missing id throws.
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtElementName = null;
    target.viewSelected = null;
  }
}
