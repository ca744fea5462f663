/*
 * Attaches the downloads row's document icon, name label and download icon to the view holder by
 * id, and nulls all three on unbind. Any lookup throws if its id is missing or the view has a
 * different type. The target is cleared before the fields, so a second unbind throws.
 */
package com.dordazo.instituteProfile.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InstituteDownloadsAdapter$DownloadsViewHolder_ViewBinding implements Unbinder {
  private InstituteDownloadsAdapter.DownloadsViewHolder target;

  public InstituteDownloadsAdapter$DownloadsViewHolder_ViewBinding(
      InstituteDownloadsAdapter.DownloadsViewHolder target, View source) {
    this.target = target;

    // Views are assigned here and cleared in unbind in the same order; a new bound view needs an
    // entry in both places.
    target.imgInstituteDoc = Utils.findRequiredViewAsType(source, R.id.img_InstituteDoc, "field 'imgInstituteDoc'", ImageView.class);
    target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
    target.img_InstituteDownloads = Utils.findRequiredViewAsType(source, R.id.img_InstituteDownloads, "field 'img_InstituteDownloads'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstituteDownloadsAdapter.DownloadsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgInstituteDoc = null;
    target.txtDocName = null;
    target.img_InstituteDownloads = null;
  }
}
