/*
 * Binds and unbinds the single text view of the class-list row holder used by the detail adapter.
 * The constructor throws if txtClassList is missing from source or is not a TextView. unbind
 * clears the field and throws on a second call, because the target reference is already null by
 * then.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterHolidayDetailClassList$ClassViewHolder_ViewBinding implements Unbinder {
    private AdapterHolidayDetailClassList.ClassViewHolder target;

    /**
     * source is the row view whose subtree is searched for txtClassList.
     */
    public AdapterHolidayDetailClassList$ClassViewHolder_ViewBinding(AdapterHolidayDetailClassList.ClassViewHolder target,
                                                                     View source) {
        this.target = target;

        target.txtClassList = Utils.findRequiredViewAsType(source, R.id.txtClassList, "field 'txtClassList'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterHolidayDetailClassList.ClassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtClassList = null;
    }
}
