/*
 * Attaches the seven views of one custom-field row to an
 * AdapterRemarksDynamicDetailsList.ViewHolder and releases them again. The constructor finds each
 * required id in the source view with a class check and assigns it to the holder. unbind first
 * clears the target, so it can run only once, and then nulls the same fields.
 */
package com.dordazo.userRemarksModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterRemarksDynamicDetailsList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRemarksDynamicDetailsList.ViewHolder target;

  public AdapterRemarksDynamicDetailsList$ViewHolder_ViewBinding(
      AdapterRemarksDynamicDetailsList.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view class fails at construction with an exception naming the field.
    // Because of this, the holder's constructor can read txtFieldValue right after binding.
    target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
    target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
    target.llDynamicValue = Utils.findRequiredViewAsType(source, R.id.llDynamicValue, "field 'llDynamicValue'", LinearLayout.class);
    target.txtFieldImageDynamic = Utils.findRequiredViewAsType(source, R.id.txtFieldImageDynamic, "field 'txtFieldImageDynamic'", ImageView.class);
    target.progressBarDynamic = Utils.findRequiredViewAsType(source, R.id.progressBarDynamic, "field 'progressBarDynamic'", ProgressBar.class);
    target.cardViewImageOfDynamic = Utils.findRequiredViewAsType(source, R.id.cardViewImageOfDynamic, "field 'cardViewImageOfDynamic'", CardView.class);
    target.llImageOfDynamic = Utils.findRequiredViewAsType(source, R.id.llImageOfDynamic, "field 'llImageOfDynamic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterRemarksDynamicDetailsList.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFieldName = null;
    target.txtFieldValue = null;
    target.llDynamicValue = null;
    target.txtFieldImageDynamic = null;
    target.progressBarDynamic = null;
    target.cardViewImageOfDynamic = null;
    target.llImageOfDynamic = null;
  }
}
