/*
 * Attaches the three views of an institute row to the fields of an InstitutesViewHolder and later
 * detaches them. The constructor finds each view by id inside the row view and fails if one is
 * missing or has another type. unbind sets those fields and the stored target to null.
 */
package com.dordazo.announcement.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterAnnouncementViewDetailsInstitutes$InstitutesViewHolder_ViewBinding implements Unbinder {
  private AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target;

  @UiThread
  public AdapterAnnouncementViewDetailsInstitutes$InstitutesViewHolder_ViewBinding(
      AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error that is thrown when the id is missing or the view
    // is not a TextView.
    target.txtInstituteName = Utils.findRequiredViewAsType(source, R.id.txtInstituteName, "field 'txtInstituteName'", TextView.class);
    target.txtDepartments = Utils.findRequiredViewAsType(source, R.id.txtDepartments, "field 'txtDepartments'", TextView.class);
    target.cardRoleContainer = Utils.findRequiredViewAsType(source, R.id.cardRoleContainer, "field 'cardRoleContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInstituteName = null;
    target.txtDepartments = null;
    target.cardRoleContainer = null;
  }
}
