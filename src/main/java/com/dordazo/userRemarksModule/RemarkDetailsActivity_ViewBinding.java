/*
 * Connects each view field of RemarkDetailsActivity to its view by id, and later clears those
 * fields. The one-argument constructor searches under the activity window's decor view, and the
 * two-argument one under any given root. Every lookup is required, so a missing id or a view of
 * the wrong type throws at bind time. unbind nulls the target and every field, and works only
 * once.
 */
package com.dordazo.userRemarksModule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class RemarkDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null then marks the bindings as already cleared.
   */
  private RemarkDetailsActivity target;

  public RemarkDetailsActivity_ViewBinding(RemarkDetailsActivity target) {
    // The decor view is the root of the whole window, so every view set by setContentView can be
    // found below it.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkDetailsActivity_ViewBinding(RemarkDetailsActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is absent or the
    // view has another type.
    target.txTitleNew = Utils.findRequiredViewAsType(source, R.id.txTitleNew, "field 'txTitleNew'", TextView.class);
    target.txtRemarkType = Utils.findRequiredViewAsType(source, R.id.txtRemarkType, "field 'txtRemarkType'", TextView.class);
    target.txtPrivacy = Utils.findRequiredViewAsType(source, R.id.txtPrivacy, "field 'txtPrivacy'", TextView.class);
    target.imgPrivacyFlag = Utils.findRequiredViewAsType(source, R.id.imgPrivacyFlag, "field 'imgPrivacyFlag'", ImageView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.rvSelectedUsers = Utils.findRequiredViewAsType(source, R.id.rvSelectedUsers, "field 'rvSelectedUsers'", RecyclerView.class);
    target.txtRemarkCategory = Utils.findRequiredViewAsType(source, R.id.txtRemarkCategory, "field 'txtRemarkCategory'", TextView.class);
    target.txtGivenBy = Utils.findRequiredViewAsType(source, R.id.txtGivenBy, "field 'txtGivenBy'", TextView.class);
    target.txtRemarkTime = Utils.findRequiredViewAsType(source, R.id.txtRemarkTime, "field 'txtRemarkTime'", TextView.class);
    target.rvAttechament = Utils.findRequiredViewAsType(source, R.id.rvAttechament, "field 'rvAttechament'", RecyclerView.class);
    target.rvDynamicRemarksList = Utils.findRequiredViewAsType(source, R.id.rvDynamicRemarksList, "field 'rvDynamicRemarksList'", RecyclerView.class);
    target.cardBg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'cardBg'", LinearLayout.class);
    target.llDummyLineAttachment = Utils.findRequiredViewAsType(source, R.id.llDummyLineAttachment, "field 'llDummyLineAttachment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemarkDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even while the activity object is still
    // referenced.
    target.txTitleNew = null;
    target.txtRemarkType = null;
    target.txtPrivacy = null;
    target.imgPrivacyFlag = null;
    target.txtDescription = null;
    target.rvSelectedUsers = null;
    target.txtRemarkCategory = null;
    target.txtGivenBy = null;
    target.txtRemarkTime = null;
    target.rvAttechament = null;
    target.rvDynamicRemarksList = null;
    target.cardBg = null;
    target.llDummyLineAttachment = null;
  }
}
