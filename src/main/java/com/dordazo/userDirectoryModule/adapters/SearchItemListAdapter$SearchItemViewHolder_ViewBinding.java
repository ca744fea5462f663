/*
 * Looks up nine child views of a search-result row by resource ID and stores them in the
 * package-private fields of a SearchItemListAdapter.SearchItemViewHolder. unbind clears those same
 * fields again. The constructor must run before the holder's views are used, and unbind may run
 * only once per instance.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchItemListAdapter$SearchItemViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchItemListAdapter.SearchItemViewHolder target;

  public SearchItemListAdapter$SearchItemViewHolder_ViewBinding(
      SearchItemListAdapter.SearchItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that quotes the field description if the row
    // layout lacks the ID or the view is of another type, so the layout and the holder must stay
    // in step.
    target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
    target.ll_CallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'll_CallFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchItemListAdapter.SearchItemViewHolder target = this.target;
    // Reading target into a local and nulling the field first means a repeated unbind throws
    // instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearchItem = null;
    target.imgProPic = null;
    target.txtGrNumber = null;
    target.txtMobileNumber = null;
    target.txtMobileNo = null;
    target.txtRoleName = null;
    target.txtUniqueNumber = null;
    target.imgCall = null;
    target.ll_CallFunction = null;
  }
}
