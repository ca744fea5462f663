/*
 * Fills the attachment row holder's image and progress-bar fields by id from the row view, and
 * clears them on unbind. A second unbind throws because the stored holder is already null.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterRemarkDetailsAttachmentList$SelectedUserViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target;

  @UiThread
  public AdapterRemarkDetailsAttachmentList$SelectedUserViewHolder_ViewBinding(
      AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the row layout lacks that id.
    target.ivElementAttachment = Utils.findRequiredViewAsType(source, R.id.ivElementAttachment, "field 'ivElementAttachment'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as released before the fields are nulled.
    this.target = null;

    target.ivElementAttachment = null;
    target.progressBar = null;
  }
}
