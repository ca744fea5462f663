/*
 * Connects each view field of the member-list row holder to its view inside the inflated row, and
 * clears those fields again later. The constructor looks up every id in the source view through
 * Utils.findRequiredViewAsType, which requires each id to be present as the given type. unbind
 * nulls the same eleven fields and drops its reference to the holder, so a binding can be cleared
 * only once.
 */
package com.dordazo.userSummery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomUserDetailsInUserSummerAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; null afterwards, which is how a repeated unbind
   * is detected.
   */
  private CustomUserDetailsInUserSummerAdapter.CustomViewHolder target;

  public CustomUserDetailsInUserSummerAdapter$CustomViewHolder_ViewBinding(CustomUserDetailsInUserSummerAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the message Utils reports when a view cannot be
    // bound.
    target.txtSearchItem = Utils.findRequiredViewAsType(source, R.id.txtSearchItem, "field 'txtSearchItem'", TextView.class);
    target.imgProPic = Utils.findRequiredViewAsType(source, R.id.imgProPic, "field 'imgProPic'", CircleImageView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", TextView.class);
    target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtUniqueNumber, "field 'txtUniqueNumber'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
    // The layout id is ll_CallFunction while the field is llCallFunction, so a search for either
    // name alone finds only one side.
    target.llCallFunction = Utils.findRequiredViewAsType(source, R.id.ll_CallFunction, "field 'llCallFunction'", LinearLayout.class);
    target.txtRollNumber = Utils.findRequiredViewAsType(source, R.id.txtRollNumber, "field 'txtRollNumber'", TextView.class);
    target.txRollNo = Utils.findRequiredViewAsType(source, R.id.txRollNo, "field 'txRollNo'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomUserDetailsInUserSummerAdapter.CustomViewHolder target = this.target;
    // A second unbind call throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder or its views reachable.
    this.target = null;

    target.txtSearchItem = null;
    target.imgProPic = null;
    target.txtGrNumber = null;
    target.txtMobileNumber = null;
    target.txtMobileNo = null;
    target.txtRoleName = null;
    target.txtUniqueNumber = null;
    target.imgCall = null;
    target.llCallFunction = null;
    target.txtRollNumber = null;
    target.txRollNo = null;
  }
}
