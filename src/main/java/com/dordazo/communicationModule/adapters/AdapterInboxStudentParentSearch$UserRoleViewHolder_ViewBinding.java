/*
 * Binds a UserRoleViewHolder to its views. The constructor finds the role-name TextView and the
 * nested RecyclerView inside the row view and stores them on the holder. unbind clears both fields
 * again.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterInboxStudentParentSearch$UserRoleViewHolder_ViewBinding implements Unbinder {
  private AdapterInboxStudentParentSearch.UserRoleViewHolder target;

  public AdapterInboxStudentParentSearch$UserRoleViewHolder_ViewBinding(
      AdapterInboxStudentParentSearch.UserRoleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the row layout must contain both views.
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.rvRoleList = Utils.findRequiredViewAsType(source, R.id.rvRoleList, "field 'rvRoleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterInboxStudentParentSearch.UserRoleViewHolder target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRoleName = null;
    target.rvRoleList = null;
  }
}
