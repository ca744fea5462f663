/*
 * Wires the views of AddMaterialStoreActivity's layout into that activity's fields and sends the
 * create button's clicks to its onViewClicked method, following ButterKnife's Unbinder contract.
 * The constructor does every lookup at once against a source view, and unbind later undoes them.
 * The target reference is the state both methods share. That is why the constructor must run
 * before unbind, and why unbind may run only once: it nulls that reference and then uses the null
 * to detect a repeat call.
 */
package com.dordazo.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddMaterialStoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is null after unbind, and that is how a second unbind
   * call is detected.
   */
  private AddMaterialStoreActivity target;

  /**
   * Kept apart from target.btnCreate so that unbind can still detach the click listener after the
   * activity's field has been cleared.
   */
  private View btnCreateView;

  /**
   * Uses the window's decor view as the root, so IDs are looked up across the whole activity
   * window; the activity must already have its content view set or the required lookups fail.
   */
  public AddMaterialStoreActivity_ViewBinding(AddMaterialStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an ID is missing under source, or the view is not of the given
   * class, Utils throws and quotes the field name in the message. A layout change that drops or
   * retypes any of these views therefore breaks binding as soon as it runs.
   */
  public AddMaterialStoreActivity_ViewBinding(final AddMaterialStoreActivity target, View source) {
    this.target = target;

    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
    target.edtStoreName = Utils.findRequiredViewAsType(source, R.id.edtStoreName, "field 'edtStoreName'", AppCompatEditText.class);
    target.cardStoreName = Utils.findRequiredViewAsType(source, R.id.cardStoreName, "field 'cardStoreName'", CardView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    target.btToggleClassList = Utils.findRequiredViewAsType(source, R.id.btToggleClassList, "field 'btToggleClassList'", ImageView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.rvSelectClassMaterialList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassMaterialList, "field 'rvSelectClassMaterialList'", RecyclerView.class);
    target.lytExpandClassList = Utils.findRequiredViewAsType(source, R.id.lytExpandClassList, "field 'lytExpandClassList'", LinearLayout.class);
    target.cardViewClassList = Utils.findRequiredViewAsType(source, R.id.cardViewClassList, "field 'cardViewClassList'", CardView.class);
    target.nsvClassList = Utils.findRequiredViewAsType(source, R.id.nsvClassList, "field 'nsvClassList'", NestedScrollView.class);
    target.txtOtherCanUploadMaterial = Utils.findRequiredViewAsType(source, R.id.txtOtherCanUploadMaterial, "field 'txtOtherCanUploadMaterial'", TextView.class);
    target.radioBtnNoUpload = Utils.findRequiredViewAsType(source, R.id.radioBtnNoUpload, "field 'radioBtnNoUpload'", AppCompatRadioButton.class);
    target.radioBtnYesUpload = Utils.findRequiredViewAsType(source, R.id.radioBtnYesUpload, "field 'radioBtnYesUpload'", AppCompatRadioButton.class);
    target.llStoreUpload = Utils.findRequiredViewAsType(source, R.id.llStoreUpload, "field 'llStoreUpload'", LinearLayout.class);
    target.radioGroupStoreUpload = Utils.findRequiredViewAsType(source, R.id.radioGroupStoreUpload, "field 'radioGroupStoreUpload'", RadioGroup.class);
    // Looked up as a plain View and then cast, because the same view is needed both for the typed
    // field and for attaching the click listener.
    View view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // on create calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDepartmentName = Utils.findRequiredViewAsType(source, R.id.txtDepartmentName, "field 'txtDepartmentName'", TextView.class);
    target.txtDeptList = Utils.findRequiredViewAsType(source, R.id.txtDeptList, "field 'txtDeptList'", TextView.class);
    target.cardViewDeptList = Utils.findRequiredViewAsType(source, R.id.cardViewDeptList, "field 'cardViewDeptList'", CardView.class);
    target.btToggleDeptList = Utils.findRequiredViewAsType(source, R.id.btToggleDeptList, "field 'btToggleDeptList'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddMaterialStoreActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbinding
    // begins.
    this.target = null;

    target.txtStoreName = null;
    target.edtStoreName = null;
    target.cardStoreName = null;
    target.txtClassName = null;
    target.txtClassList = null;
    target.btToggleClassList = null;
    target.cbSelectAllClass = null;
    target.rvSelectClassMaterialList = null;
    target.lytExpandClassList = null;
    target.cardViewClassList = null;
    target.nsvClassList = null;
    target.txtOtherCanUploadMaterial = null;
    target.radioBtnNoUpload = null;
    target.radioBtnYesUpload = null;
    target.llStoreUpload = null;
    target.radioGroupStoreUpload = null;
    target.btnCreate = null;
    target.txtDepartmentName = null;
    target.txtDeptList = null;
    target.cardViewDeptList = null;
    target.btToggleDeptList = null;

    // The anonymous listener captures the target activity, so removing it cuts the link from the
    // button back to that activity.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
