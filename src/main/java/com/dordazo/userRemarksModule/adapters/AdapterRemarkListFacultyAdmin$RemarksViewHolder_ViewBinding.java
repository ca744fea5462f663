/*
 * Connects each view of one remark row to its field in
 * AdapterRemarkListFacultyAdmin.RemarksViewHolder, and releases them again later. The constructor
 * finds eleven views by resource id in the inflated row and stores them on the holder. unbind
 * nulls the same eleven fields. unbind can run only once, because it clears the holder reference
 * before anything else.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterRemarkListFacultyAdmin$RemarksViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a second unbind call
   * is detected.
   */
  private AdapterRemarkListFacultyAdmin.RemarksViewHolder target;

  public AdapterRemarkListFacultyAdmin$RemarksViewHolder_ViewBinding(AdapterRemarkListFacultyAdmin.RemarksViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // row layout or the view is not of the given class, so the layout must contain all eleven ids
    // with matching view types.
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.rvSelectedUsers = Utils.findRequiredViewAsType(source, R.id.rvSelectedUsers, "field 'rvSelectedUsers'", RecyclerView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.txtRemarkTime = Utils.findRequiredViewAsType(source, R.id.txtRemarkTime, "field 'txtRemarkTime'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtRemarkCategory = Utils.findRequiredViewAsType(source, R.id.txtRemarkCategory, "field 'txtRemarkCategory'", TextView.class);
    // The layout id card_bg is stored in the field cardBg.
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkListFacultyAdmin.RemarksViewHolder target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTypeStrip = null;
    target.txtMessageNew = null;
    target.txtDescription = null;
    target.rvSelectedUsers = null;
    target.txtSenderName = null;
    target.txtRemarkTime = null;
    target.txtRemarkType = null;
    target.txtRemarkCategory = null;
    target.cardBg = null;
    target.moreOption = null;
    target.cardContainer = null;
  }
}
