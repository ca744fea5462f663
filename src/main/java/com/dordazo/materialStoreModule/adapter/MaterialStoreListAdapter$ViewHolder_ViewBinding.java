/*
 * Binds the nine child views of one material store row to the fields of the adapter's ViewHolder,
 * and clears them on unbind. The lookups run in the constructor against the row's item view. Each
 * lookup throws an exception naming the field if the id is missing or the view has another type.
 * Unbind may be called once; a second call throws.
 */
package com.dordazo.materialStoreModule.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

/**
 * Holds the row's holder until unbind so its fields can be nulled; it is set to null on the first
 * unbind.
 */
public class MaterialStoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialStoreListAdapter.ViewHolder target;

  public MaterialStoreListAdapter$ViewHolder_ViewBinding(MaterialStoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only within source, the inflated row, so these ids must exist in the row
    // layout rather than in the activity.
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStoreName, "field 'txtStoreName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtCreatedByName = Utils.findRequiredViewAsType(source, R.id.txtCreatedByName, "field 'txtCreatedByName'", TextView.class);
    target.txtMaterialTime = Utils.findRequiredViewAsType(source, R.id.txtMaterialTime, "field 'txtMaterialTime'", TextView.class);
    target.imgMoreOption = Utils.findRequiredViewAsType(source, R.id.imgMoreOption, "field 'imgMoreOption'", ImageButton.class);
    target.materialListCardContainer = Utils.findRequiredViewAsType(source, R.id.materialListCardContainer, "field 'materialListCardContainer'", CardView.class);
    target.txtFileCount = Utils.findRequiredViewAsType(source, R.id.txtFileCount, "field 'txtFileCount'", TextView.class);
    target.llFileDetails = Utils.findRequiredViewAsType(source, R.id.llFileDetails, "field 'llFileDetails'", LinearLayout.class);
    target.llMainMaterialStoreContainer = Utils.findRequiredViewAsType(source, R.id.llMainMaterialStoreContainer, "field 'llMainMaterialStoreContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialStoreListAdapter.ViewHolder target = this.target;
    // The target is nulled just below, so any second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStoreName = null;
    target.txtClassName = null;
    target.txtCreatedByName = null;
    target.txtMaterialTime = null;
    target.imgMoreOption = null;
    target.materialListCardContainer = null;
    target.txtFileCount = null;
    target.llFileDetails = null;
    target.llMainMaterialStoreContainer = null;
  }
}
