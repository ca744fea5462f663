/*
 * Binds each of the eleven views a ViewHolderOne uses, looking each one up by resource id in the
 * row view and storing it in the holder's field. unbind sets every one of those fields back to
 * null. All binding happens in the constructor, so the row layout must contain every id listed
 * here. An instance can be unbound only once.
 */
package com.dordazo.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class MaterialFilesListAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as already
   * cleared.
   */
  private MaterialFilesListAdapter.ViewHolderOne target;

  /**
   * source is the inflated row view; the lookups below search its view tree by id.
   */
  public MaterialFilesListAdapter$ViewHolderOne_ViewBinding(
      MaterialFilesListAdapter.ViewHolderOne target, View source) {
    this.target = target;

    // Every lookup is required: if the id is missing from source or the view has a different
    // class, Utils throws, and the quoted field name in the message tells which binding failed.
    target.imgMoreOptionBtn = Utils.findRequiredViewAsType(source, R.id.imgMoreOptionBtn, "field 'imgMoreOptionBtn'", ImageButton.class);
    target.imgViewFileThumbnail = Utils.findRequiredViewAsType(source, R.id.imgViewFileThumbnail, "field 'imgViewFileThumbnail'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.imgSecurePdfIcon = Utils.findRequiredViewAsType(source, R.id.imgSecurePdfIcon, "field 'imgSecurePdfIcon'", ImageView.class);
    target.imgFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.imgFileTypeIcon, "field 'imgFileTypeIcon'", ImageView.class);
    target.imgViewVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgViewVideoPlay, "field 'imgViewVideoPlay'", ImageView.class);
    target.imgViewYoutubePlay = Utils.findRequiredViewAsType(source, R.id.imgViewYoutubePlay, "field 'imgViewYoutubePlay'", ImageView.class);
    target.llContentImage = Utils.findRequiredViewAsType(source, R.id.llContentImage, "field 'llContentImage'", LinearLayout.class);
    target.llContentCardLayout = Utils.findRequiredViewAsType(source, R.id.llContentCardLayout, "field 'llContentCardLayout'", LinearLayout.class);
    target.cardViewFileList = Utils.findRequiredViewAsType(source, R.id.cardViewFileList, "field 'cardViewFileList'", CardView.class);
    target.llMainFileList = Utils.findRequiredViewAsType(source, R.id.llMainFileList, "field 'llMainFileList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFilesListAdapter.ViewHolderOne target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer refers to the holder once unbind has
    // started.
    this.target = null;

    // Dropping the view references means the holder no longer keeps the row's views reachable
    // through these fields.
    target.imgMoreOptionBtn = null;
    target.imgViewFileThumbnail = null;
    target.txtFileName = null;
    target.imgSecurePdfIcon = null;
    target.imgFileTypeIcon = null;
    target.imgViewVideoPlay = null;
    target.imgViewYoutubePlay = null;
    target.llContentImage = null;
    target.llContentCardLayout = null;
    target.cardViewFileList = null;
    target.llMainFileList = null;
  }
}
