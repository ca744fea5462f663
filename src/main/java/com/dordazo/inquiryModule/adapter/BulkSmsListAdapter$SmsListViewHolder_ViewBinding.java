/*
 * Binds a BulkSmsListAdapter.SmsListViewHolder to the views of one inflated row. The constructor
 * finds each required view under source by its id, casts it to the declared widget type and
 * assigns it to the matching holder field. The holder's constructor starts this through
 * ButterKnife.bind, so every field listed here is set before the adapter's onBindViewHolder reads
 * it. unbind clears all of those fields and may run only once per binding.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class BulkSmsListAdapter$SmsListViewHolder_ViewBinding implements Unbinder {
  private BulkSmsListAdapter.SmsListViewHolder target;

  @UiThread
  public BulkSmsListAdapter$SmsListViewHolder_ViewBinding(
      BulkSmsListAdapter.SmsListViewHolder target, View source) {
    // target is kept only so that unbind can reach the holder later.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from the
    // row layout or the view has a different type, so the layout and the holder must stay in step.
    target.txtPublishedTypes = Utils.findRequiredViewAsType(source, R.id.txtPublishedTypes, "field 'txtPublishedTypes'", TextView.class);
    target.txtPublishedLaterTypes = Utils.findRequiredViewAsType(source, R.id.txtPublishedLaterTypes, "field 'txtPublishedLaterTypes'", TextView.class);
    target.txtBulkSms = Utils.findRequiredViewAsType(source, R.id.txtBulkSms, "field 'txtBulkSms'", TextView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.txtCreatedAtDate = Utils.findRequiredViewAsType(source, R.id.txtCreatedAtDate, "field 'txtCreatedAtDate'", TextView.class);
    target.txtPublishedDate = Utils.findRequiredViewAsType(source, R.id.txtPublishedDate, "field 'txtPublishedDate'", TextView.class);
    target.llPublishedDate = Utils.findRequiredViewAsType(source, R.id.llPublishedDate, "field 'llPublishedDate'", LinearLayout.class);
    target.typeContainer = Utils.findRequiredViewAsType(source, R.id.typeContainer, "field 'typeContainer'", LinearLayout.class);
    // No cast is needed for this lookup because the holder declares lyBgLine as a plain View; the
    // adapter only sets its background colour.
    target.lyBgLine = Utils.findRequiredView(source, R.id.lyBgLine, "field 'lyBgLine'");
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.imgPublish, "field 'imgPublish'", ImageView.class);
    target.imgNotPublish = Utils.findRequiredViewAsType(source, R.id.imgNotPublish, "field 'imgNotPublish'", ImageView.class);
    target.txtPublish = Utils.findRequiredViewAsType(source, R.id.txtPublish, "field 'txtPublish'", TextView.class);
    target.txtNotPublish = Utils.findRequiredViewAsType(source, R.id.txtNotPublish, "field 'txtNotPublish'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtpublishedDate = Utils.findRequiredViewAsType(source, R.id.txtpublishedDate, "field 'txtpublishedDate'", TextView.class);
    target.txtpublishedTime = Utils.findRequiredViewAsType(source, R.id.txtpublishedTime, "field 'txtpublishedTime'", TextView.class);
    target.lytPublishedDate = Utils.findRequiredViewAsType(source, R.id.lytPublishedDate, "field 'lytPublishedDate'", LinearLayout.class);
    target.lytPublishedTime = Utils.findRequiredViewAsType(source, R.id.lytPublishedTime, "field 'lytPublishedTime'", LinearLayout.class);
    target.txtSelectedAudience = Utils.findRequiredViewAsType(source, R.id.txtSelectedAudience, "field 'txtSelectedAudience'", TextView.class);
    target.lytSelectedAudience = Utils.findRequiredViewAsType(source, R.id.lytSelectedAudience, "field 'lytSelectedAudience'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulkSmsListAdapter.SmsListViewHolder target = this.target;
    // Because target is nulled just after this check, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's view fields are all null, so any adapter code that reads them
    // would find nothing.
    target.txtPublishedTypes = null;
    target.txtPublishedLaterTypes = null;
    target.txtBulkSms = null;
    target.hsv = null;
    target.txtCreatedAtDate = null;
    target.txtPublishedDate = null;
    target.llPublishedDate = null;
    target.typeContainer = null;
    target.lyBgLine = null;
    target.imgPublish = null;
    target.imgNotPublish = null;
    target.txtPublish = null;
    target.txtNotPublish = null;
    target.txtDate = null;
    target.txtpublishedDate = null;
    target.txtpublishedTime = null;
    target.lytPublishedDate = null;
    target.lytPublishedTime = null;
    target.txtSelectedAudience = null;
    target.lytSelectedAudience = null;
  }
}
