/*
 * Resolves the name text and the remove icon of an absent-user row by id, casting each to its view
 * type, and assigns them to the ViewHolder. unbind nulls both fields and drops the holder. A
 * missing id or a view of the wrong type fails when the holder is built.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelAddAbsentUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelAddAbsentUserListAdapter.ViewHolder target;

  public HostelAddAbsentUserListAdapter$ViewHolder_ViewBinding(
      HostelAddAbsentUserListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtHostelAbsentUserName = Utils.findRequiredViewAsType(source, R.id.txtHostelAbsentUserName, "field 'txtHostelAbsentUserName'", TextView.class);
    target.imgRemoveHostelAbsentUserName = Utils.findRequiredViewAsType(source, R.id.imgRemoveHostelAbsentUserName, "field 'imgRemoveHostelAbsentUserName'", ImageView.class);
  }

  public void unbind() {
    HostelAddAbsentUserListAdapter.ViewHolder target = this.target;
    // Once the bindings are cleared, target is null, so a repeat call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHostelAbsentUserName = null;
    target.imgRemoveHostelAbsentUserName = null;
  }
}
