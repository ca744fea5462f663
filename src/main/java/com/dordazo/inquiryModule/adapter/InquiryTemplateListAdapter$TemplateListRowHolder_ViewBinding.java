/*
 * Wires the three views of a template row into the holder's fields by id, and clears them again on
 * unbind. findRequiredViewAsType looks each id up under source and casts the view, failing if it
 * is missing or of another type; the quoted field name goes into that error message.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryTemplateListAdapter$TemplateListRowHolder_ViewBinding implements Unbinder {
  private InquiryTemplateListAdapter.TemplateListRowHolder target;

  public InquiryTemplateListAdapter$TemplateListRowHolder_ViewBinding(
      InquiryTemplateListAdapter.TemplateListRowHolder target, View source) {
    this.target = target;

    target.txtTemplateTitle = Utils.findRequiredViewAsType(source, R.id.txtTemplateTitle, "field 'txtTemplateTitle'", TextView.class);
    target.txtTemplateDescription = Utils.findRequiredViewAsType(source, R.id.txtTemplateDescription, "field 'txtTemplateDescription'", TextView.class);
    target.linearTemplateContainer = Utils.findRequiredViewAsType(source, R.id.linearTemplateContainer, "field 'linearTemplateContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InquiryTemplateListAdapter.TemplateListRowHolder target = this.target;
    // unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTemplateTitle = null;
    target.txtTemplateDescription = null;
    target.linearTemplateContainer = null;
  }
}
