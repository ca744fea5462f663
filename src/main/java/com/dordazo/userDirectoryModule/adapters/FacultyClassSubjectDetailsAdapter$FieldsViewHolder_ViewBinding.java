/*
 * Attaches the name and value text views of a field row to the holder and detaches them again. A
 * lookup throws when an id is missing or its view is not a TextView. unbind() nulls both fields
 * and throws if it is called twice.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class FacultyClassSubjectDetailsAdapter$FieldsViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(), which is how a repeated call is caught.
     */
    private FacultyClassSubjectDetailsAdapter.FieldsViewHolder target;

    public FacultyClassSubjectDetailsAdapter$FieldsViewHolder_ViewBinding(FacultyClassSubjectDetailsAdapter.FieldsViewHolder target, View source) {
        this.target = target;

        target.txtFieldName = Utils.findRequiredViewAsType(source, R.id.txtFieldName, "field 'txtFieldName'", TextView.class);
        target.txtFieldValue = Utils.findRequiredViewAsType(source, R.id.txtFieldValue, "field 'txtFieldValue'", TextView.class);
    }

    @Override
    public void unbind() {
        FacultyClassSubjectDetailsAdapter.FieldsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtFieldName = null;
        target.txtFieldValue = null;
    }
}
