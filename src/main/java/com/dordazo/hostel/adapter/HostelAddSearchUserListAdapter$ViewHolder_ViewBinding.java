/*
 * Finds the user name text, the room number text and the row container of a search suggestion row
 * and writes them into the ViewHolder's fields. It fails at once if an id is absent or the view is
 * of another type. unbind nulls all three fields and the reference to the holder, and a repeat
 * call throws.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelAddSearchUserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelAddSearchUserListAdapter.ViewHolder target;

  public HostelAddSearchUserListAdapter$ViewHolder_ViewBinding(
      HostelAddSearchUserListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each description string names the field in the error raised when that lookup fails.
    target.txtHostelUserName = Utils.findRequiredViewAsType(source, R.id.txtHostelUserName, "field 'txtHostelUserName'", TextView.class);
    target.txtHostelRoomNo = Utils.findRequiredViewAsType(source, R.id.txtHostelRoomNo, "field 'txtHostelRoomNo'", TextView.class);
    target.llMainSearchHostelUser = Utils.findRequiredViewAsType(source, R.id.llMainSearchHostelUser, "field 'llMainSearchHostelUser'", LinearLayout.class);
  }

  public void unbind() {
    HostelAddSearchUserListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHostelUserName = null;
    target.txtHostelRoomNo = null;
    target.llMainSearchHostelUser = null;
  }
}
