/*
 * Wires each view field of the search-result row holder to its view in the row layout, and clears
 * those fields again on unbind. The constructor fills all seven fields at once from the source
 * view. Unbind drops the stored target first and then nulls every field, so the holder no longer
 * refers to its views. The two calls are meant to run once each, in that order.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterSearchUsersForChatModule$SearchItemViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchUsersForChatModule.SearchItemViewHolder target;

  @UiThread
  public AdapterSearchUsersForChatModule$SearchItemViewHolder_ViewBinding(
      AdapterSearchUsersForChatModule.SearchItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the source
    // layout or the view has another type, so the row layout must define all seven ids.
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
    target.txtUserClass = Utils.findRequiredViewAsType(source, R.id.txtUserClass, "field 'txtUserClass'", TextView.class);
    // The field is a plain View, so the untyped lookup is enough and no type check happens.
    target.selectorView = Utils.findRequiredView(source, R.id.selectorView, "field 'selectorView'");
    target.llRoleClass = Utils.findRequiredViewAsType(source, R.id.llRoleClass, "field 'llRoleClass'", LinearLayout.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchUsersForChatModule.SearchItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProPic = null;
    target.txtUserName = null;
    target.txtTypes = null;
    target.txtUserClass = null;
    target.selectorView = null;
    target.llRoleClass = null;
    target.txtMobileNo = null;
  }
}
