/*
 * Attaches the name and value text views of one detail row to a UserOtherDetailsAdapter.ViewHolder
 * by id, failing with the quoted field name if either is missing. unbind detaches them once.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class UserOtherDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserOtherDetailsAdapter.ViewHolder target;

  public UserOtherDetailsAdapter$ViewHolder_ViewBinding(UserOtherDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
  }

  @Override
  public void unbind() {
    UserOtherDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
  }
}
