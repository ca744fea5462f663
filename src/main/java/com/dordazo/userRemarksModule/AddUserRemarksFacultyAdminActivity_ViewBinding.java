/*
 * Binds the views of AddUserRemarksFacultyAdminActivity from a layout root into the activity's
 * fields. It also wires five views, the image, video, document and audio attachment buttons and
 * btnAdd, to the activity's single onViewClicked(View) through debouncing click listeners. Those
 * five views are also kept in this object's own fields, so unbind can detach their listeners after
 * it nulls every activity field it set. When the decor view is used, construction must follow
 * setContentView, and unbind may run only once.
 */
package com.dordazo.userRemarksModule;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.announcement.Utils.LockableScrollView;

public class AddUserRemarksFacultyAdminActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written here. unbind sets it to null to mark the bindings as
   * cleared.
   */
  private AddUserRemarksFacultyAdminActivity target;

  /**
   * Kept apart from the activity's typed fields because unbind nulls those first and still needs
   * these references to remove the click listeners.
   */
  private View attachmentImageView;

  private View attachmentVideoView;

  private View attachmentAudioView;

  private View attachmentDocumentView;

  private View btnAddView;

  /**
   * Searches from the window's decor view, so views are only found after the activity's content
   * view is set. If this is called earlier, the first required lookup throws.
   */
  public AddUserRemarksFacultyAdminActivity_ViewBinding(AddUserRemarksFacultyAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call back into it
   * for as long as they stay attached.
   */
  public AddUserRemarksFacultyAdminActivity_ViewBinding(final AddUserRemarksFacultyAdminActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, since that view is needed both for the cast into the field
    // and for attaching the listener.
    View view;
    // Every required lookup throws an IllegalStateException quoting the field description if the
    // ID is absent or the view has another type. A layout edit that drops or retypes any of these
    // views therefore fails here rather than later.
    target.imgFilterList = Utils.findRequiredViewAsType(source, R.id.imgFilterList, "field 'imgFilterList'", ImageButton.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    target.txtSelectedFilterType = Utils.findRequiredViewAsType(source, R.id.txtSelectedFilterType, "field 'txtSelectedFilterType'", TextView.class);
    target.edtSearchUser = Utils.findRequiredViewAsType(source, R.id.edtSearchUser, "field 'edtSearchUser'", EditText.class);
    target.btToggleSelectedUserList = Utils.findRequiredViewAsType(source, R.id.btToggleSelectedUserList, "field 'btToggleSelectedUserList'", ImageView.class);
    target.rvSelectedUser = Utils.findRequiredViewAsType(source, R.id.rvSelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
    target.lytExpandListSelectedUser = Utils.findRequiredViewAsType(source, R.id.lytExpandListSelectedUser, "field 'lytExpandListSelectedUser'", LinearLayout.class);
    target.llPopupRef = Utils.findRequiredViewAsType(source, R.id.llPopupRef, "field 'llPopupRef'", LinearLayout.class);
    target.cardSearchUser = Utils.findRequiredViewAsType(source, R.id.cardSearchUser, "field 'cardSearchUser'", CardView.class);
    target.nestedScrollViewSearchUser = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSearchUser, "field 'nestedScrollViewSearchUser'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", AppCompatEditText.class);
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", CardView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", AppCompatEditText.class);
    target.cardDescription = Utils.findRequiredViewAsType(source, R.id.cardDescription, "field 'cardDescription'", CardView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.btToggleTypeList = Utils.findRequiredViewAsType(source, R.id.btToggleTypeList, "field 'btToggleTypeList'", ImageView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rvType, "field 'rvType'", RecyclerView.class);
    target.lytExpandTypeList = Utils.findRequiredViewAsType(source, R.id.lytExpandTypeList, "field 'lytExpandTypeList'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvType = Utils.findRequiredViewAsType(source, R.id.nsvType, "field 'nsvType'", NestedScrollView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.btToggleCategoryList = Utils.findRequiredViewAsType(source, R.id.btToggleCategoryList, "field 'btToggleCategoryList'", ImageView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    target.lytExpandCategoryList = Utils.findRequiredViewAsType(source, R.id.lytExpandCategoryList, "field 'lytExpandCategoryList'", LinearLayout.class);
    target.cardCategory = Utils.findRequiredViewAsType(source, R.id.cardCategory, "field 'cardCategory'", CardView.class);
    target.nsvCategory = Utils.findRequiredViewAsType(source, R.id.nsvCategory, "field 'nsvCategory'", NestedScrollView.class);
    // Clickable views take two steps. findRequiredView fetches the untyped view, with a
    // description naming both the field and the handler, then castView checks that it is an
    // ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    // Held so unbind can remove this listener.
    attachmentImageView = view;
    // ButterKnife's debouncing listener ignores clicks until its reset has been posted back
    // through the view. The block is shared by all such listeners, so a quick double tap, or a tap
    // on another of these buttons at the same moment, reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same handler, so onViewClicked must tell the buttons apart
        // by the clicked view, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // Same lookup, cast and debounced listener as the image button, here for the video attachment
    // button.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo' and method 'onViewClicked'");
    target.btnAddEventAttachmentVideo = Utils.castView(view, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo'", ImageView.class);
    attachmentVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    attachmentDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio' and method 'onViewClicked'");
    target.btnAddEventAttachmentAudio = Utils.castView(view, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio'", ImageView.class);
    attachmentAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener here, so any click handling for them has to be attached by the
    // activity itself.
    target.imgFromDateCalIcon = Utils.findRequiredViewAsType(source, R.id.imgFromDateCalIcon, "field 'imgFromDateCalIcon'", ImageView.class);
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.lvAddEventList = Utils.findRequiredViewAsType(source, R.id.lvAddEventList, "field 'lvAddEventList'", RecyclerView.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rbPublic, "field 'rbPublic'", AppCompatRadioButton.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rbPrivate, "field 'rbPrivate'", AppCompatRadioButton.class);
    target.rgRemarkPublishType = Utils.findRequiredViewAsType(source, R.id.rgRemarkPublishType, "field 'rgRemarkPublishType'", RadioGroup.class);
    target.cbSendNotification = Utils.findRequiredViewAsType(source, R.id.cbSendNotification, "field 'cbSendNotification'", CheckBox.class);
    // The description names onViewClicked, so a missing btnAdd reports both the field and the
    // handler it would have served.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    // The cast requires a Button; a view of another class at this ID throws here.
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LockableScrollView is the app's own class, so the cast also fails if the layout declares a
    // different scroll view type at this ID.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
    target.progressbarAdd = Utils.findRequiredViewAsType(source, R.id.progressbarAdd, "field 'progressbarAdd'", ProgressBar.class);
    target.cbAddAsInstituteAchivment = Utils.findRequiredViewAsType(source, R.id.cbAddAsInstituteAchivment, "field 'cbAddAsInstituteAchivment'", CheckBox.class);
    target.edtRemarkDate = Utils.findRequiredViewAsType(source, R.id.edtRemarkDate, "field 'edtRemarkDate'", AppCompatEditText.class);
    target.remarkDateCard = Utils.findRequiredViewAsType(source, R.id.remarkDateCard, "field 'remarkDateCard'", CardView.class);
    target.ivRemarkOption = Utils.findRequiredViewAsType(source, R.id.ivRemarkOption, "field 'ivRemarkOption'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolBarTitle, "field 'tvToolBarTitle'", TextView.class);
    // This is the last lookup. Any earlier failure aborts the constructor, so the fields are only
    // all set once it returns.
    target.remarkToolbar = Utils.findRequiredViewAsType(source, R.id.remarkToolbar, "field 'remarkToolbar'", Toolbar.class);
  }

  /**
   * Undoes the constructor. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    AddUserRemarksFacultyAdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binder as spent before any field is touched.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Activity code that reads
    // these fields after unbind sees null.
    target.imgFilterList = null;
    target.txtUser = null;
    target.txtSelectedFilterType = null;
    target.edtSearchUser = null;
    target.btToggleSelectedUserList = null;
    target.rvSelectedUser = null;
    target.lytExpandListSelectedUser = null;
    target.llPopupRef = null;
    target.cardSearchUser = null;
    target.nestedScrollViewSearchUser = null;
    target.progressBar = null;
    target.txtTitle = null;
    target.edtTitle = null;
    target.cardTitle = null;
    target.txtDescription = null;
    target.edtDescription = null;
    target.cardDescription = null;
    target.txtType = null;
    target.btToggleTypeList = null;
    target.rvType = null;
    target.lytExpandTypeList = null;
    target.cardType = null;
    target.nsvType = null;
    target.txtCategory = null;
    target.txtWordCount = null;
    target.btToggleCategoryList = null;
    target.rvCategory = null;
    target.lytExpandCategoryList = null;
    target.cardCategory = null;
    target.nsvCategory = null;
    target.btnAddEventAttachmentImage = null;
    target.btnAddEventAttachmentVideo = null;
    target.btnAddEventAttachmentDocument = null;
    target.btnAddEventAttachmentAudio = null;
    target.imgFromDateCalIcon = null;
    target.llAddEventAttachmentMaterial = null;
    target.lvAddEventList = null;
    target.rbPublic = null;
    target.rbPrivate = null;
    target.rgRemarkPublishType = null;
    target.cbSendNotification = null;
    target.btnAdd = null;
    target.scrollview = null;
    target.progressbarAdd = null;
    target.cbAddAsInstituteAchivment = null;
    target.edtRemarkDate = null;
    target.remarkDateCard = null;
    target.ivRemarkOption = null;
    target.ivBack = null;
    target.tvToolBarTitle = null;
    target.remarkToolbar = null;

    // Listeners are removed through the views kept in this class because the activity's fields for
    // these buttons were already nulled above. Removing them also drops the anonymous listeners'
    // hold on the activity.
    attachmentImageView.setOnClickListener(null);
    attachmentImageView = null;
    attachmentVideoView.setOnClickListener(null);
    attachmentVideoView = null;
    attachmentAudioView.setOnClickListener(null);
    attachmentAudioView = null;
    attachmentDocumentView.setOnClickListener(null);
    attachmentDocumentView = null;
    // btnAdd's listener is detached last. After this, no view bound here calls back into the
    // activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
