/*
 * Binds the four views InquiryDetailsActivity needs, two coordinator layouts and two bottom-sheet
 * cards, from the window's decor view, and releases them in unbind.
 */
package com.dordazo.inquiryModule.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class InquiryDetailsActivity_ViewBinding implements Unbinder {
    private InquiryDetailsActivity target;

    @UiThread
    public InquiryDetailsActivity_ViewBinding(InquiryDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InquiryDetailsActivity_ViewBinding(InquiryDetailsActivity target, View source) {
        this.target = target;

        // bottomSheet is read from R.id.bottomSheetFilter and coordinateLayout from
        // R.id.coordinateLayoutFilter; any of the four ids missing from the layout makes the
        // constructor throw.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheetFilter, "field 'bottomSheet'", CardView.class);
        target.bottomSheetCalender = Utils.findRequiredViewAsType(source, R.id.bottomSheetCalender, "field 'bottomSheetCalender'", CardView.class);
        target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayoutFilter, "field 'coordinateLayout'", CoordinatorLayout.class);
        target.coordinateLayoutCalender = Utils.findRequiredViewAsType(source, R.id.coordinateLayoutCalender, "field 'coordinateLayoutCalender'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        InquiryDetailsActivity target = this.target;
        // Throws on a second call; the activity reference is dropped before its four fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomSheet = null;
        target.bottomSheetCalender = null;
        target.coordinateLayout = null;
        target.coordinateLayoutCalender = null;
    }
}
