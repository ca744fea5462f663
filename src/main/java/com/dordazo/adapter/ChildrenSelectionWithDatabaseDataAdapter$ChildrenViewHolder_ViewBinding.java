/*
 * Binds the five annotated view fields of the children list row holder to views in the row, looked
 * up by id, and clears them again on unbind. The constructor fills the fields once per holder.
 * unbind nulls them and may run only once per binding.
 */
package com.dordazo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildrenSelectionWithDatabaseDataAdapter$ChildrenViewHolder_ViewBinding implements Unbinder {
  private ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder target;

  public ChildrenSelectionWithDatabaseDataAdapter$ChildrenViewHolder_ViewBinding(ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the requested class, so a layout change that drops or retypes one of these views fails when
    // the holder is created.
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgProfilePicture, "field 'imgProfilePicture'", CircleImageView.class);
    target.txtChildrenName = Utils.findRequiredViewAsType(source, R.id.txtChildrenName, "field 'txtChildrenName'", TextView.class);
    target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
    target.linearChildrenDataContainer = Utils.findRequiredViewAsType(source, R.id.linearChildrenDataContainer, "field 'linearChildrenDataContainer'", LinearLayout.class);
    target.tvLblInsDep = Utils.findRequiredViewAsType(source, R.id.tvLblInsDep, "field 'tvLblInsDep'", TextView.class);
  }

  @Override
  public void unbind() {
    ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the holder, even before its
    // fields are cleared.
    this.target = null;

    target.imgProfilePicture = null;
    target.txtChildrenName = null;
    target.txtInstituteName = null;
    target.linearChildrenDataContainer = null;
    target.tvLblInsDep = null;
  }
}
