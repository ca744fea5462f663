/*
 * Looks up the entry row holder's four views by id in the inflated row and later releases them:
 * the class title, the roll-number field, the chip group and the upload icon. Each view must exist
 * in source with the stated type. unbind clears the stored target before nulling the fields, so a
 * repeated call throws instead of running twice.
 */
package com.dordazo.attendance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.dordazo.R;

public class TakeAttendanceByAbsentNoAdapter$TakeAttendanceViewHolder_ViewBinding implements Unbinder {
  private TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder target;

  @UiThread
  public TakeAttendanceByAbsentNoAdapter$TakeAttendanceViewHolder_ViewBinding(TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder target,
      View source) {
    this.target = target;

    target.tvQrAttendance = Utils.findRequiredViewAsType(source, R.id.tvQrAttendance, "field 'tvQrAttendance'", TextView.class);
    target.tagEditTextAbsentNo = Utils.findRequiredViewAsType(source, R.id.tagEditTextAbsentNo, "field 'tagEditTextAbsentNo'", AppCompatEditText.class);
    target.tagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", ChipGroup.class);
    target.ivUpload = Utils.findRequiredViewAsType(source, R.id.ivUpload, "field 'ivUpload'", ImageView.class);
  }

  @Override
  public void unbind() {
    TakeAttendanceByAbsentNoAdapter.TakeAttendanceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQrAttendance = null;
    target.tagEditTextAbsentNo = null;
    target.tagGroup = null;
    target.ivUpload = null;
  }
}
