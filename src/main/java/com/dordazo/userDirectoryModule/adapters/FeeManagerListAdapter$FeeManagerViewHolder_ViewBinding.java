/*
 * Connects the four text views of a fee card (due, paid, due date and due amount) to the holder's
 * fields and later clears them. Each lookup throws if the id is absent or its view is not a
 * TextView, so the card layout must contain all four. unbind() sets the target and the fields to
 * null and refuses a second call.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FeeManagerListAdapter$FeeManagerViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run.
     */
    private FeeManagerListAdapter.FeeManagerViewHolder target;

    public FeeManagerListAdapter$FeeManagerViewHolder_ViewBinding(FeeManagerListAdapter.FeeManagerViewHolder target, View source) {
        this.target = target;

        target.txtDueValue = Utils.findRequiredViewAsType(source, R.id.txtDueValue, "field 'txtDueValue'", TextView.class);
        target.txtPaidValue = Utils.findRequiredViewAsType(source, R.id.txtPaidValue, "field 'txtPaidValue'", TextView.class);
        target.txtDueDateValue = Utils.findRequiredViewAsType(source, R.id.txtDueDateValue, "field 'txtDueDateValue'", TextView.class);
        target.txtDueAmountValue = Utils.findRequiredViewAsType(source, R.id.txtDueAmountValue, "field 'txtDueAmountValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FeeManagerListAdapter.FeeManagerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDueValue = null;
        target.txtPaidValue = null;
        target.txtDueDateValue = null;
        target.txtDueAmountValue = null;
    }
}
