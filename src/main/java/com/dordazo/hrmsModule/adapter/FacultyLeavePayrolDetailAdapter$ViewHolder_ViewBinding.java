/*
 * Connects the three text views of one salary-structure row to
 * FacultyLeavePayrolDetailAdapter.ViewHolder and releases them again, as a ButterKnife Unbinder.
 * The constructor fills the holder's fields by id from source. unbind() clears them and throws
 * IllegalStateException if called a second time.
 */
package com.dordazo.hrmsModule.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyLeavePayrolDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FacultyLeavePayrolDetailAdapter.ViewHolder target;

  @UiThread
  public FacultyLeavePayrolDetailAdapter$ViewHolder_ViewBinding(
      FacultyLeavePayrolDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks this id or holds a view of another type under it.
    target.txtComponentName = Utils.findRequiredViewAsType(source, R.id.txtComponentName, "field 'txtComponentName'", TextView.class);
    target.txtFlat = Utils.findRequiredViewAsType(source, R.id.txtFlat, "field 'txtFlat'", TextView.class);
    target.txtCalculatedValue = Utils.findRequiredViewAsType(source, R.id.txtCalculatedValue, "field 'txtCalculatedValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyLeavePayrolDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComponentName = null;
    target.txtFlat = null;
    target.txtCalculatedValue = null;
  }
}
