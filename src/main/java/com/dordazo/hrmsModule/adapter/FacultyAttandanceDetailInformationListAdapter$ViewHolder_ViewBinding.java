/*
 * Connects each field of the attendance-info row holder to its view inside the row's root view,
 * and undoes that in unbind(). The holder's constructor builds one per row through
 * ButterKnife.bind. All ids are required, and a missing one throws when the holder is built.
 * unbind() clears every field and may run only once.
 */
package com.dordazo.hrmsModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyAttandanceDetailInformationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FacultyAttandanceDetailInformationListAdapter.ViewHolder target;

  @UiThread
  public FacultyAttandanceDetailInformationListAdapter$ViewHolder_ViewBinding(
      FacultyAttandanceDetailInformationListAdapter.ViewHolder target, View source) {
    // The holder is stored first, so unbind() can reach it after the lookups have filled its
    // fields.
    this.target = target;

    target.txtAttandanceType = Utils.findRequiredViewAsType(source, R.id.txtAttandanceType, "field 'txtAttandanceType'", TextView.class);
    target.rlAttandanceBackground = Utils.findRequiredViewAsType(source, R.id.rlAttandanceBackground, "field 'rlAttandanceBackground'", RelativeLayout.class);
    target.llAttandanceBg = Utils.findRequiredViewAsType(source, R.id.llAttandanceBg, "field 'llAttandanceBg'", LinearLayout.class);
    target.txtAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.txtAttandanceInfo, "field 'txtAttandanceInfo'", TextView.class);
    target.llContainMainAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.llContainMainAttandanceInfo, "field 'llContainMainAttandanceInfo'", LinearLayout.class);
    target.cvAttandanceInfo = Utils.findRequiredViewAsType(source, R.id.cvAttandanceInfo, "field 'cvAttandanceInfo'", CardView.class);
    // The dot views are found without a type cast because the holder declares them as plain View,
    // so any view class in the layout is accepted.
    target.cardDot = Utils.findRequiredView(source, R.id.cardDot, "field 'cardDot'");
    target.cardDot2 = Utils.findRequiredView(source, R.id.cardDot2, "field 'cardDot2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FacultyAttandanceDetailInformationListAdapter.ViewHolder target = this.target;
    // A repeated call throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAttandanceType = null;
    target.rlAttandanceBackground = null;
    target.llAttandanceBg = null;
    target.txtAttandanceInfo = null;
    target.llContainMainAttandanceInfo = null;
    target.cvAttandanceInfo = null;
    // Both dot fields are cleared together with the typed views, so after unbind() no field of the
    // holder still holds a view of the row.
    target.cardDot = null;
    target.cardDot2 = null;
  }
}
