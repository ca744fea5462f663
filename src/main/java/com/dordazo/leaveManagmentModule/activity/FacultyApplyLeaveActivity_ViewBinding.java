/*
 * Binds the views of the faculty leave application screen to the activity's fields. It also sends
 * clicks on the two date fields, the apply button, the remove-file icon and the two attachment
 * buttons to the activity's single onViewClicked(View). The constructor looks up every view by ID
 * once, after the layout exists, and unbind reverses this by clearing the activity's fields and
 * detaching the six listeners. A binding can be unbound once; a second call throws.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class FacultyApplyLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here is what marks the binding as already released.
   */
  private FacultyApplyLeaveActivity target;

  /**
   * The binding's own references to the six clickable views, kept apart from the activity's fields
   * so unbind can still reach them after those fields are set to null.
   */
  private View btnAddEventAttachmentImageView;

  private View btnAddEventAttachmentDocumentView;

  private View imgRemoveSelectedFileView;

  private View etLeaveApplyFromDateView;

  private View etLeaveApplyToDateView;

  private View btnApplyView;

  /**
   * Searches the window's decor view, which holds the activity's whole content, so setContentView
   * must already have run or the first required lookup fails.
   */
  public FacultyApplyLeaveActivity_ViewBinding(FacultyApplyLeaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field when the ID is absent from
   * source, or when the view is of another class. Lookups run in order, so a failure part-way
   * leaves the earlier fields set and their listeners attached.
   */
  public FacultyApplyLeaveActivity_ViewBinding(final FacultyApplyLeaveActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw View long enough to cast it into the
    // activity field, store it for unbind and attach the listener.
    View view;
    target.txtAddAllAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAllAttechment, "field 'txtAddAllAttechment'", TextView.class);
    target.txtLeaveApplyToDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyToDate, "field 'txtLeaveApplyToDate'", TextInputLayout.class);
    target.txtLeaveApplyFromDate = Utils.findRequiredViewAsType(source, R.id.txtLeaveApplyFromDate, "field 'txtLeaveApplyFromDate'", TextInputLayout.class);
    target.txtLeaveReason = Utils.findRequiredViewAsType(source, R.id.txtLeaveReason, "field 'txtLeaveReason'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate' and method 'onViewClicked'");
    target.etLeaveApplyFromDate = Utils.castView(view, R.id.etLeaveApplyFromDate, "field 'etLeaveApplyFromDate'", EditText.class);
    etLeaveApplyFromDateView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the reset posted by an
    // earlier click from any bound view has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onViewClicked(View), so the activity has to tell
        // the sources apart by the clicked view, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate' and method 'onViewClicked'");
    target.etLeaveApplyToDate = Utils.castView(view, R.id.etLeaveApplyToDate, "field 'etLeaveApplyToDate'", EditText.class);
    etLeaveApplyToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etLeaveReason gets no listener, so taps on it are left to the EditText's normal editing.
    target.etLeaveReason = Utils.findRequiredViewAsType(source, R.id.etLeaveReason, "field 'etLeaveReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The connection views bound here and below (noConnectionContainer, imgConnection,
    // lytNoConnection, txtConnectionTitle) are plain typed fields, and none of them gets a
    // listener.
    target.noConnectionContainer = Utils.findRequiredViewAsType(source, R.id.no_connection_container, "field 'noConnectionContainer'", RelativeLayout.class);
    target.imgConnection = Utils.findRequiredViewAsType(source, R.id.imgConnection, "field 'imgConnection'", ImageView.class);
    target.spinnerLeaveGroup = Utils.findRequiredViewAsType(source, R.id.spinnerLeaveGroup, "field 'spinnerLeaveGroup'", AppCompatSpinner.class);
    target.spinnerReason = Utils.findRequiredViewAsType(source, R.id.spinnerReason, "field 'spinnerReason'", AppCompatSpinner.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txtnumOfleaves = Utils.findRequiredViewAsType(source, R.id.txtnumOfleaves, "field 'txtnumOfleaves'", TextView.class);
    target.txtPartialTitle = Utils.findRequiredViewAsType(source, R.id.txtPartialTitle, "field 'txtPartialTitle'", TextView.class);
    // The field and ID names differ here: mainContainer is the view whose ID is rlayout1.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.rlayout1, "field 'mainContainer'", RelativeLayout.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", ScrollView.class);
    target.txtTotaldaysCount = Utils.findRequiredViewAsType(source, R.id.txtTotaldaysCount, "field 'txtTotaldaysCount'", TextView.class);
    target.textspinner1 = Utils.findRequiredViewAsType(source, R.id.textspinner1, "field 'textspinner1'", TextInputLayout.class);
    target.textspinner2 = Utils.findRequiredViewAsType(source, R.id.textspinner2, "field 'textspinner2'", TextInputLayout.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", AppCompatSpinner.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", AppCompatSpinner.class);
    target.lytNoConnection = Utils.findRequiredViewAsType(source, R.id.lyt_no_connection, "field 'lytNoConnection'", LinearLayout.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    target.imgSelectedImage = Utils.findRequiredViewAsType(source, R.id.imgSelectedImage, "field 'imgSelectedImage'", ImageView.class);
    target.txtConnectionTitle = Utils.findRequiredViewAsType(source, R.id.txtConnectionTitle, "field 'txtConnectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile' and method 'onViewClicked'");
    target.imgRemoveSelectedFile = Utils.castView(view, R.id.imgRemoveSelectedFile, "field 'imgRemoveSelectedFile'", ImageView.class);
    imgRemoveSelectedFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelectedFileName = Utils.findRequiredViewAsType(source, R.id.txtSelectedFileName, "field 'txtSelectedFileName'", TextView.class);
    target.linearSelectedFileContainer = Utils.findRequiredViewAsType(source, R.id.linearSelectedFileContainer, "field 'linearSelectedFileContainer'", LinearLayout.class);
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.llspinnerPartial = Utils.findRequiredViewAsType(source, R.id.llspinnerPartial, "field 'llspinnerPartial'", LinearLayout.class);
    target.linearSandwichContainer = Utils.findRequiredViewAsType(source, R.id.linearSandwichContainer, "field 'linearSandwichContainer'", LinearLayout.class);
    target.txtSandwichBreakUpBefore = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpBefore, "field 'txtSandwichBreakUpBefore'", TextView.class);
    target.txtSandwichBreakUpAfter = Utils.findRequiredViewAsType(source, R.id.txtSandwichBreakUpAfter, "field 'txtSandwichBreakUpAfter'", TextView.class);
    // The two attachment controls are ImageViews, not Buttons, yet they are bound and wired the
    // same way as btnApply.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    btnAddEventAttachmentImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    btnAddEventAttachmentDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of unbind can still reach the
    // activity.
    FacultyApplyLeaveActivity target = this.target;
    // A second unbind finds the field null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views, and any of its code that reads these
    // fields later sees null.
    target.txtAddAllAttechment = null;
    target.txtLeaveApplyToDate = null;
    target.txtLeaveApplyFromDate = null;
    target.txtLeaveReason = null;
    target.etLeaveApplyFromDate = null;
    target.etLeaveApplyToDate = null;
    target.etLeaveReason = null;
    target.btnApply = null;
    target.noConnectionContainer = null;
    target.imgConnection = null;
    target.spinnerLeaveGroup = null;
    target.spinnerReason = null;
    target.progressbar = null;
    target.txtnumOfleaves = null;
    target.txtPartialTitle = null;
    target.mainContainer = null;
    target.scrollContainer = null;
    target.txtTotaldaysCount = null;
    target.textspinner1 = null;
    target.textspinner2 = null;
    target.spinner2 = null;
    target.spinner1 = null;
    target.lytNoConnection = null;
    target.viewContainer = null;
    target.imgSelectedImage = null;
    target.txtConnectionTitle = null;
    target.imgRemoveSelectedFile = null;
    target.txtSelectedFileName = null;
    target.linearSelectedFileContainer = null;
    target.llAddEventAttachmentMaterial = null;
    target.llspinnerPartial = null;
    target.linearSandwichContainer = null;
    target.txtSandwichBreakUpBefore = null;
    target.txtSandwichBreakUpAfter = null;
    target.btnAddEventAttachmentImage = null;
    target.btnAddEventAttachmentDocument = null;

    // Listeners are detached through the binding's own copies because the activity fields were
    // just cleared. Each anonymous listener holds the activity, so a view that outlived the
    // binding would otherwise still call into it.
    btnAddEventAttachmentImageView.setOnClickListener(null);
    btnAddEventAttachmentImageView = null;

    btnAddEventAttachmentDocumentView.setOnClickListener(null);
    btnAddEventAttachmentDocumentView = null;

    imgRemoveSelectedFileView.setOnClickListener(null);
    imgRemoveSelectedFileView = null;

    etLeaveApplyFromDateView.setOnClickListener(null);
    etLeaveApplyFromDateView = null;

    etLeaveApplyToDateView.setOnClickListener(null);
    etLeaveApplyToDateView = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
