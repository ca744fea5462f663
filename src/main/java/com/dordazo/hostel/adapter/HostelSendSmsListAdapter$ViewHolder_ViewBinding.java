/*
 * Looks up the views of one sent-sms row inside the inflated item view and stores them in the
 * holder's fields, then sets them back to null on unbind. The constructor fills the fields; unbind
 * is meant to be called once afterwards.
 */
package com.dordazo.hostel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelSendSmsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HostelSendSmsListAdapter.ViewHolder target;

  @UiThread
  public HostelSendSmsListAdapter$ViewHolder_ViewBinding(HostelSendSmsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The background line needs no cast because its field is a plain View, so only its presence is
    // checked.
    target.lyBgLineSmsList = Utils.findRequiredView(source, R.id.lyBgLineSmsList, "field 'lyBgLineSmsList'");
    // The other lookups also check the view's class, and any missing or mismatched view fails at
    // once with an error naming the field.
    target.txtSmsCount = Utils.findRequiredViewAsType(source, R.id.txtSmsCount, "field 'txtSmsCount'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llCreatedTime = Utils.findRequiredViewAsType(source, R.id.llCreatedTime, "field 'llCreatedTime'", LinearLayout.class);
    target.llCreatedDate = Utils.findRequiredViewAsType(source, R.id.llCreatedDate, "field 'llCreatedDate'", LinearLayout.class);
    target.txtCreatedBy = Utils.findRequiredViewAsType(source, R.id.txtCreatedBy, "field 'txtCreatedBy'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostelSendSmsListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the holder drop its references to the row's views.
    target.lyBgLineSmsList = null;
    target.txtSmsCount = null;
    target.txtTime = null;
    target.txtDate = null;
    target.llCreatedTime = null;
    target.llCreatedDate = null;
    target.txtCreatedBy = null;
    target.txtMessage = null;
  }
}
