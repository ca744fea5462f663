/*
 * Finds the twelve views of a pending overtime or on-duty card in its inflated layout and stores
 * them in CustomPendingRequestOTAndODAdapter.CustomViewHolder's fields; unbind clears all of them.
 * Each lookup fails with an error naming the field if the layout lacks that id or the view has
 * another type, so the card layout must contain every id listed here. A view added to the holder
 * needs both a lookup here and a null assignment in unbind.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomPendingRequestOTAndODAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null.
   */
  private CustomPendingRequestOTAndODAdapter.CustomViewHolder target;

  public CustomPendingRequestOTAndODAdapter$CustomViewHolder_ViewBinding(CustomPendingRequestOTAndODAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    target.txtOnDutyOvertimeType = Utils.findRequiredViewAsType(source, R.id.txtOnDutyOvertimeType, "field 'txtOnDutyOvertimeType'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtEmployeeName = Utils.findRequiredViewAsType(source, R.id.txtEmployeeName, "field 'txtEmployeeName'", TextView.class);
    target.imgLeftArrows = Utils.findRequiredViewAsType(source, R.id.imgLeftArrows, "field 'imgLeftArrows'", ImageView.class);
    // The view is cast to ViewPager, so the layout's viewPagerTimings element must be a ViewPager
    // or a subclass.
    target.viewPagerTimings = Utils.findRequiredViewAsType(source, R.id.viewPagerTimings, "field 'viewPagerTimings'", ViewPager.class);
    target.imgRightArrow = Utils.findRequiredViewAsType(source, R.id.imgRightArrow, "field 'imgRightArrow'", ImageView.class);
    target.txtRequestTypeValue = Utils.findRequiredViewAsType(source, R.id.txtRequestTypeValue, "field 'txtRequestTypeValue'", TextView.class);
    target.linearRequestType = Utils.findRequiredViewAsType(source, R.id.linearRequestType, "field 'linearRequestType'", LinearLayout.class);
    target.txtReflectToValue = Utils.findRequiredViewAsType(source, R.id.txtReflectToValue, "field 'txtReflectToValue'", TextView.class);
    target.linearReflectTo = Utils.findRequiredViewAsType(source, R.id.linearReflectTo, "field 'linearReflectTo'", LinearLayout.class);
    target.linearHeader = Utils.findRequiredViewAsType(source, R.id.linearHeader, "field 'linearHeader'", LinearLayout.class);
    target.txtRequestTypeTitle = Utils.findRequiredViewAsType(source, R.id.txtRequestTypeTitle, "field 'txtRequestTypeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomPendingRequestOTAndODAdapter.CustomViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtOnDutyOvertimeType = null;
    target.txtDate = null;
    target.txtEmployeeName = null;
    target.imgLeftArrows = null;
    target.viewPagerTimings = null;
    target.imgRightArrow = null;
    target.txtRequestTypeValue = null;
    target.linearRequestType = null;
    target.txtReflectToValue = null;
    target.linearReflectTo = null;
    target.linearHeader = null;
    target.txtRequestTypeTitle = null;
  }
}
