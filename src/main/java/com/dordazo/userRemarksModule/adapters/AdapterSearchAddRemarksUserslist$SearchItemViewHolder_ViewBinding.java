/*
 * Binds the four views of a search-result row to the view holder's fields and later clears them.
 * The constructor looks up each id in the row view and casts it to the field's type, and fails if
 * any is absent; unbind nulls the fields and allows only one call.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSearchAddRemarksUserslist$SearchItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchAddRemarksUserslist.SearchItemViewHolder target;

  public AdapterSearchAddRemarksUserslist$SearchItemViewHolder_ViewBinding(
      AdapterSearchAddRemarksUserslist.SearchItemViewHolder target, View source) {
    this.target = target;

    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchAddRemarksUserslist.SearchItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
  }
}
