/*
 * Binds the thirteen views a ViewHolderTwo uses, looking each one up by resource id in the row
 * view and storing it in the holder's field. unbind later nulls all of them. Compared with
 * ViewHolderOne, it also binds the file type label, the uploader label and the image container. It
 * has no llContentImage, because this row layout makes llContentCardLayout the tap target. The row
 * layout must contain every id listed here, and an instance can be unbound only once.
 */
package com.dordazo.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class MaterialFilesListAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind; a null value means the bindings are already gone.
   */
  private MaterialFilesListAdapter.ViewHolderTwo target;

  /**
   * source is the inflated thumbnail-list row; every id below is searched for inside it.
   */
  public MaterialFilesListAdapter$ViewHolderTwo_ViewBinding(
      MaterialFilesListAdapter.ViewHolderTwo target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // field name in the message identifies the failing binding.
    target.imgViewFileThumbnail = Utils.findRequiredViewAsType(source, R.id.imgViewFileThumbnail, "field 'imgViewFileThumbnail'", ImageView.class);
    target.imgViewVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgViewVideoPlay, "field 'imgViewVideoPlay'", ImageView.class);
    target.imgViewYoutubePlay = Utils.findRequiredViewAsType(source, R.id.imgViewYoutubePlay, "field 'imgViewYoutubePlay'", ImageView.class);
    target.txtFileName = Utils.findRequiredViewAsType(source, R.id.txtFileName, "field 'txtFileName'", TextView.class);
    target.imgMoreOptionBtn = Utils.findRequiredViewAsType(source, R.id.imgMoreOptionBtn, "field 'imgMoreOptionBtn'", ImageButton.class);
    // txtFileType and txtUploadBy exist only in this layout and receive the extension and uploader
    // name during binding.
    target.txtFileType = Utils.findRequiredViewAsType(source, R.id.txtFileType, "field 'txtFileType'", TextView.class);
    target.txtUploadBy = Utils.findRequiredViewAsType(source, R.id.txtUploadBy, "field 'txtUploadBy'", TextView.class);
    target.imgSecurePdfIcon = Utils.findRequiredViewAsType(source, R.id.imgSecurePdfIcon, "field 'imgSecurePdfIcon'", ImageView.class);
    target.imgFileTypeIcon = Utils.findRequiredViewAsType(source, R.id.imgFileTypeIcon, "field 'imgFileTypeIcon'", ImageView.class);
    target.cardViewFileList = Utils.findRequiredViewAsType(source, R.id.cardViewFileList, "field 'cardViewFileList'", CardView.class);
    target.llContentCardLayout = Utils.findRequiredViewAsType(source, R.id.llContentCardLayout, "field 'llContentCardLayout'", LinearLayout.class);
    target.llMainFileList = Utils.findRequiredViewAsType(source, R.id.llMainFileList, "field 'llMainFileList'", LinearLayout.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rlImageContainer, "field 'rlImageContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFilesListAdapter.ViewHolderTwo target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this object stops referring to the holder before its fields are reset.
    this.target = null;

    // Every field assigned in the constructor is reset here, so the holder keeps no references to
    // the row's views.
    target.imgViewFileThumbnail = null;
    target.imgViewVideoPlay = null;
    target.imgViewYoutubePlay = null;
    target.txtFileName = null;
    target.imgMoreOptionBtn = null;
    target.txtFileType = null;
    target.txtUploadBy = null;
    target.imgSecurePdfIcon = null;
    target.imgFileTypeIcon = null;
    target.cardViewFileList = null;
    target.llContentCardLayout = null;
    target.llMainFileList = null;
    target.rlImageContainer = null;
  }
}
