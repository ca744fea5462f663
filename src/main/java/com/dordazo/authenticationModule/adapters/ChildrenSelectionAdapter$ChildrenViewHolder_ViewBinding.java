/*
 * Binds the profile picture, child name, institute name and container views of a child row onto
 * its holder by view id, and clears them on unbind. The target reference records the bound state:
 * it is set after construction and null after the first unbind, which makes any later unbind
 * throw.
 */
package com.dordazo.authenticationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildrenSelectionAdapter$ChildrenViewHolder_ViewBinding implements Unbinder {
  private ChildrenSelectionAdapter.ChildrenViewHolder target;

  public ChildrenSelectionAdapter$ChildrenViewHolder_ViewBinding(
      ChildrenSelectionAdapter.ChildrenViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the layout lacks the id or the view has
    // another type. The container is kept so the adapter can change its background to show
    // selection.
    target.imgProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgProfilePicture, "field 'imgProfilePicture'", CircleImageView.class);
    target.txtChildrenName = Utils.findRequiredViewAsType(source, R.id.txtChildrenName, "field 'txtChildrenName'", TextView.class);
    target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
    target.linearChildrenDataContainer = Utils.findRequiredViewAsType(source, R.id.linearChildrenDataContainer, "field 'linearChildrenDataContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChildrenSelectionAdapter.ChildrenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProfilePicture = null;
    target.txtChildrenName = null;
    target.txtInstituteName = null;
    target.linearChildrenDataContainer = null;
  }
}
