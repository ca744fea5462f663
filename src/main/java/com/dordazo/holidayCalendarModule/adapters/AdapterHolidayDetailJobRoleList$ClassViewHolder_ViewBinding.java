/*
 * Connects AdapterHolidayDetailJobRoleList.ClassViewHolder to its row view. The constructor finds
 * R.id.txtTypes in the source view as a TextView and stores it in the holder's txtTypes field.
 * unbind clears that field and the target reference.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterHolidayDetailJobRoleList$ClassViewHolder_ViewBinding implements Unbinder {
  private AdapterHolidayDetailJobRoleList.ClassViewHolder target;

  public AdapterHolidayDetailJobRoleList$ClassViewHolder_ViewBinding(
      AdapterHolidayDetailJobRoleList.ClassViewHolder target, View source) {
    this.target = target;

    target.txtTypes = Utils.findRequiredViewAsType(source, R.id.txtTypes, "field 'txtTypes'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHolidayDetailJobRoleList.ClassViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTypes = null;
  }
}
