/*
 * Connects ChooseHostelActivity's five annotated view fields to the views in its layout, and
 * clears them again. The constructors fill the fields once; unbind nulls them and makes this
 * binder unusable afterwards.
 */
package com.dordazo.hostel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ChooseHostelActivity_ViewBinding implements Unbinder {
    private ChooseHostelActivity target;

    public ChooseHostelActivity_ViewBinding(ChooseHostelActivity target) {
        // Looks views up in the window's decor view, so it must run after setContentView, which
        // onCreate calls before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseHostelActivity_ViewBinding(ChooseHostelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has another type.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.txtBottomSheetApply = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetApply, "field 'txtBottomSheetApply'", TextView.class);
        target.rvHostel = Utils.findRequiredViewAsType(source, R.id.rvHostel, "field 'rvHostel'", RecyclerView.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rlEmptyView, "field 'rlEmptyView'", RelativeLayout.class);
        target.txtForHostelTips = Utils.findRequiredViewAsType(source, R.id.txtForHostelTips, "field 'txtForHostelTips'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseHostelActivity target = this.target;
        // A second unbind call throws instead of doing nothing, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.txtBottomSheetApply = null;
        target.rvHostel = null;
        target.rlEmptyView = null;
        target.txtForHostelTips = null;
    }
}
