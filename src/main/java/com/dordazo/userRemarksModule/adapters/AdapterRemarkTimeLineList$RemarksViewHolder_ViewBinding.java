/*
 * Connects a RemarksViewHolder to the views of one inflated timeline row and later releases them.
 * The constructor looks up each id in the source view, checks its class and stores it in the
 * holder's matching field. unbind reverses this by clearing the stored target and then nulling the
 * same twelve fields. A binding can be unbound only once, and after that the holder's fields hold
 * no views.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterRemarkTimeLineList$RemarksViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private AdapterRemarkTimeLineList.RemarksViewHolder target;

  public AdapterRemarkTimeLineList$RemarksViewHolder_ViewBinding(
      AdapterRemarkTimeLineList.RemarksViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from the row layout, or the view has another
    // class, ButterKnife fails with an exception naming the field in the quoted description, so
    // the holder never ends up with a null field here.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txtMonth, "field 'txtMonth'", TextView.class);
    target.llDateContainer = Utils.findRequiredViewAsType(source, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    target.imgTypeRing = Utils.findRequiredViewAsType(source, R.id.imgTypeRing, "field 'imgTypeRing'", ImageView.class);
    target.imgTypeStrip = Utils.findRequiredViewAsType(source, R.id.imgTypeStrip, "field 'imgTypeStrip'", ImageView.class);
    target.txtTitleNew = Utils.findRequiredViewAsType(source, R.id.txtTitleNew, "field 'txtTitleNew'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarkTimeLineList.RemarksViewHolder target = this.target;
    // Reading and clearing the target before nulling the fields makes a second call fail at once
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtMonth = null;
    target.llDateContainer = null;
    target.imgTypeRing = null;
    target.imgTypeStrip = null;
    target.txtTitleNew = null;
    target.txtRemarkType = null;
    target.txtCategory = null;
    target.txtSenderName = null;
    target.cardBg = null;
    target.cardContainer = null;
    target.mainContent = null;
  }
}
