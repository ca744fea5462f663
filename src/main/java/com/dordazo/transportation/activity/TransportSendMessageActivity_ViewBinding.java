/*
 * Links TransportSendMessageActivity to its layout. The constructor finds each view by id under a
 * source view and assigns it to the matching field of the activity, and unbind sets every one of
 * those fields back to null. Construction has to happen before the activity uses any of these
 * views; after unbind they are null, and calling unbind again throws an IllegalStateException.
 */
package com.dordazo.transportation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class TransportSendMessageActivity_ViewBinding implements Unbinder {
  private TransportSendMessageActivity target;

  public TransportSendMessageActivity_ViewBinding(TransportSendMessageActivity target) {
    // Without an explicit source, lookups start at the activity window's decor view, so this form
    // only works after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TransportSendMessageActivity_ViewBinding(TransportSendMessageActivity target, View source
  ) {
    this.target = target;

    // Route section: the expandable container, its toggle icon, the select-all checkbox, the name
    // text, the list and its scroll view. Every lookup here is required, so a missing id or a view
    // of another type stops the binding.
    target.lytExpandRouteList = Utils.findRequiredViewAsType(source, R.id.lytExpandRouteList, "field 'lytExpandRouteList'", LinearLayout.class);
    target.btToggleRouteList = Utils.findRequiredViewAsType(source, R.id.btToggleRouteList, "field 'btToggleRouteList'", ImageView.class);
    target.cbSelectAllRoute = Utils.findRequiredViewAsType(source, R.id.cbSelectAllRoute, "field 'cbSelectAllRoute'", CheckBox.class);
    target.txtRouteName = Utils.findRequiredViewAsType(source, R.id.txtRouteName, "field 'txtRouteName'", TextView.class);
    target.rvSelectRouteList = Utils.findRequiredViewAsType(source, R.id.rvSelectRouteList, "field 'rvSelectRouteList'", RecyclerView.class);
    target.nsvRoute = Utils.findRequiredViewAsType(source, R.id.nsvRoute, "field 'nsvRoute'", NestedScrollView.class);
    // Waypoint section, bound with the same six kinds of views as the route section above.
    target.lytExpandWayPointList = Utils.findRequiredViewAsType(source, R.id.lytExpandWayPointList, "field 'lytExpandWayPointList'", LinearLayout.class);
    target.btToggleWayPointList = Utils.findRequiredViewAsType(source, R.id.btToggleWayPointList, "field 'btToggleWayPointList'", ImageView.class);
    target.cbSelectAllWayPoint = Utils.findRequiredViewAsType(source, R.id.cbSelectAllWayPoint, "field 'cbSelectAllWayPoint'", CheckBox.class);
    target.txtWayPointName = Utils.findRequiredViewAsType(source, R.id.txtWayPointName, "field 'txtWayPointName'", TextView.class);
    target.rvSelectWayPointList = Utils.findRequiredViewAsType(source, R.id.rvSelectWayPointList, "field 'rvSelectWayPointList'", RecyclerView.class);
    target.nsvWayPoint = Utils.findRequiredViewAsType(source, R.id.nsvWayPoint, "field 'nsvWayPoint'", NestedScrollView.class);
    // The four recipient checkboxes are bound here, with names kept as in the activity.
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cbOther, "field 'cbOther'", CheckBox.class);
    target.cbStudent = Utils.findRequiredViewAsType(source, R.id.cbStudent, "field 'cbStudent'", CheckBox.class);
    target.cbParent = Utils.findRequiredViewAsType(source, R.id.cbParent, "field 'cbParent'", CheckBox.class);
    target.cbParent1 = Utils.findRequiredViewAsType(source, R.id.cbParent1, "field 'cbParent1'", CheckBox.class);
    // The delivery-channel checkboxes, followed by the send button and the message input.
    target.cbSMS = Utils.findRequiredViewAsType(source, R.id.cbSMS, "field 'cbSMS'", CheckBox.class);
    target.cbVoiceCall = Utils.findRequiredViewAsType(source, R.id.cbVoiceCall, "field 'cbVoiceCall'", CheckBox.class);
    target.btnSendSMS = Utils.findRequiredViewAsType(source, R.id.btnSendSMS, "field 'btnSendSMS'", Button.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    target.lytSelectRoute = Utils.findRequiredViewAsType(source, R.id.lytSelectRoute, "field 'lytSelectRoute'", LinearLayout.class);
    // Count texts for each recipient group and the SMS count row; these are bound in a different
    // order than the checkboxes they sit beside.
    target.txtStudentCount = Utils.findRequiredViewAsType(source, R.id.txtStudentCount, "field 'txtStudentCount'", TextView.class);
    target.txtParent2Count = Utils.findRequiredViewAsType(source, R.id.txtParent2Count, "field 'txtParent2Count'", TextView.class);
    target.txtOtherCount = Utils.findRequiredViewAsType(source, R.id.txtOtherCount, "field 'txtOtherCount'", TextView.class);
    target.txtParent1Count = Utils.findRequiredViewAsType(source, R.id.txtParent1Count, "field 'txtParent1Count'", TextView.class);
    target.lytSmsCount = Utils.findRequiredViewAsType(source, R.id.lytSmsCount, "field 'lytSmsCount'", LinearLayout.class);
    target.txtSmsCount = Utils.findRequiredViewAsType(source, R.id.txtSmsCount, "field 'txtSmsCount'", TextView.class);
    // The last binding; unbind below clears the same fields, so a field added here must also be
    // nulled there.
    target.cbLiveLocation = Utils.findRequiredViewAsType(source, R.id.cbLiveLocation, "field 'cbLiveLocation'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TransportSendMessageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytExpandRouteList = null;
    target.btToggleRouteList = null;
    target.cbSelectAllRoute = null;
    target.txtRouteName = null;
    target.rvSelectRouteList = null;
    target.nsvRoute = null;
    target.lytExpandWayPointList = null;
    target.btToggleWayPointList = null;
    target.cbSelectAllWayPoint = null;
    target.txtWayPointName = null;
    target.rvSelectWayPointList = null;
    target.nsvWayPoint = null;
    target.cbOther = null;
    target.cbStudent = null;
    target.cbParent = null;
    target.cbParent1 = null;
    target.cbSMS = null;
    target.cbVoiceCall = null;
    target.btnSendSMS = null;
    target.edtMessage = null;
    target.lytSelectRoute = null;
    target.txtStudentCount = null;
    target.txtParent2Count = null;
    target.txtOtherCount = null;
    target.txtParent1Count = null;
    target.lytSmsCount = null;
    target.txtSmsCount = null;
    target.cbLiveLocation = null;
  }
}
