/*
 * Binds AddFilesForStoreActivity's view fields to views in its layout under ButterKnife's Unbinder
 * contract. It sends clicks on five attachment buttons (image, video, document, audio, YouTube) to
 * the activity's single onViewClicked method. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. It also keeps its own references to the clickable views
 * so unbind() can remove their listeners later. unbind() may run only once: it clears the
 * activity's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.dordazo.materialStoreModule.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddFilesForStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(); null here means the bindings have already been cleared.
   */
  private AddFilesForStoreActivity target;

  /**
   * This field and the four like it hold the five clickable views, so their listeners can still be
   * removed after the activity's fields are nulled.
   */
  private View view7f0900ee;

  private View view7f0900f0;

  private View view7f0900ed;

  private View view7f0900ec;

  private View view7f0900f1;

  public AddFilesForStoreActivity_ViewBinding(AddFilesForStoreActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddFilesForStoreActivity_ViewBinding(final AddFilesForStoreActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view in turn.
    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted description ends up in
    // the error message.
    target.txtSecurePdfDescription = Utils.findRequiredViewAsType(source, R.id.txtSecurePdfDescription, "field 'txtSecurePdfDescription'", TextView.class);
    target.lvMaterialStoreAttachmentList = Utils.findRequiredViewAsType(source, R.id.lvMaterialStoreAttachmentList, "field 'lvMaterialStoreAttachmentList'", GridView.class);
    target.llAddMaterialFileList = Utils.findRequiredViewAsType(source, R.id.llAddMaterialFileList, "field 'llAddMaterialFileList'", LinearLayout.class);
    target.txtMaterialAddAttachment = Utils.findRequiredViewAsType(source, R.id.txtMaterialAddAttachment, "field 'txtMaterialAddAttachment'", TextView.class);
    // Finding and casting are split so the uncast view can be kept for listener cleanup; the
    // description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentImage, "field 'btDiscussionAttachmentImage' and method 'onViewClicked'");
    target.btDiscussionAttachmentImage = Utils.castView(view, R.id.btDiscussionAttachmentImage, "field 'btDiscussionAttachmentImage'", ImageView.class);
    view7f0900ee = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share this method; the activity gets the tapped view as p0 and must
        // tell the buttons apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentVideo, "field 'btDiscussionAttachmentVideo' and method 'onViewClicked'");
    target.btDiscussionAttachmentVideo = Utils.castView(view, R.id.btDiscussionAttachmentVideo, "field 'btDiscussionAttachmentVideo'", ImageView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentDocument, "field 'btDiscussionAttachmentDocument' and method 'onViewClicked'");
    target.btDiscussionAttachmentDocument = Utils.castView(view, R.id.btDiscussionAttachmentDocument, "field 'btDiscussionAttachmentDocument'", ImageView.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentAudio, "field 'btDiscussionAttachmentAudio' and method 'onViewClicked'");
    target.btDiscussionAttachmentAudio = Utils.castView(view, R.id.btDiscussionAttachmentAudio, "field 'btDiscussionAttachmentAudio'", ImageView.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDiscussionAttachmentYoutube, "field 'btDiscussionAttachmentYoutube' and method 'onViewClicked'");
    target.btDiscussionAttachmentYoutube = Utils.castView(view, R.id.btDiscussionAttachmentYoutube, "field 'btDiscussionAttachmentYoutube'", ImageView.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener, so no extra reference is kept for unbind().
    target.llDiscussionAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llDiscussionAttachmentMaterial, "field 'llDiscussionAttachmentMaterial'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddFilesForStoreActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields that may already belong
    // to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.txtSecurePdfDescription = null;
    target.lvMaterialStoreAttachmentList = null;
    target.llAddMaterialFileList = null;
    target.txtMaterialAddAttachment = null;
    target.btDiscussionAttachmentImage = null;
    target.btDiscussionAttachmentVideo = null;
    target.btDiscussionAttachmentDocument = null;
    target.btDiscussionAttachmentAudio = null;
    target.btDiscussionAttachmentYoutube = null;
    target.llDiscussionAttachmentMaterial = null;

    // Removing the listeners drops their captured references to target, so the activity is not
    // kept alive through views that outlive it.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
  }
}
