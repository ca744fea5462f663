/*
 * Binds the no-data text and the template RecyclerView of InquiryTemplateListActivity from its
 * window's decor view, and nulls both in unbind.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryTemplateListActivity_ViewBinding implements Unbinder {
    private InquiryTemplateListActivity target;

    @UiThread
    public InquiryTemplateListActivity_ViewBinding(InquiryTemplateListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryTemplateListActivity_ViewBinding(InquiryTemplateListActivity target, View source) {
        this.target = target;
        // Both ids must exist in the activity's layout, or the constructor throws before the
        // screen can use them.
        target.txtNoDataFound = Utils.findRequiredViewAsType(source, R.id.txtNoDataFound, "field 'txtNoDataFound'", TextView.class);
        target.rvTemplateList = Utils.findRequiredViewAsType(source, R.id.rvTemplateList, "field 'rvTemplateList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryTemplateListActivity target = this.target;
        // A second unbind throws; the activity reference is cleared first so this binder no longer
        // holds it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtNoDataFound = null;
        target.rvTemplateList = null;
    }
}
