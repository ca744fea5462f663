/*
 * Binds the department title text and the refresh/download icon of a department row holder by view
 * id, and clears both fields on unbind. A missing or mistyped view makes the constructor throw.
 * unbind works once per binding.
 */
package com.dordazo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomDepartmentDownloadAdapter$DepartmentListRowHolder_ViewBinding implements Unbinder {
  private CustomDepartmentDownloadAdapter.DepartmentListRowHolder target;

  public CustomDepartmentDownloadAdapter$DepartmentListRowHolder_ViewBinding(CustomDepartmentDownloadAdapter.DepartmentListRowHolder target, View source) {
    this.target = target;

    target.txtDepartmentTitle = Utils.findRequiredViewAsType(source, R.id.txtDepartmentTitle, "field 'txtDepartmentTitle'", TextView.class);
    target.imgRefreshData = Utils.findRequiredViewAsType(source, R.id.imgRefreshData, "field 'imgRefreshData'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomDepartmentDownloadAdapter.DepartmentListRowHolder target = this.target;
    // Calling unbind a second time throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDepartmentTitle = null;
    target.imgRefreshData = null;
  }
}
