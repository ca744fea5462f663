/*
 * Wires the four views of a class-detail row into the holder's fields and clears them again. The
 * constructor looks up each view by id in the row's root view and casts it. A missing id or a
 * wrong view type makes the lookup throw, so the layout and the fields must stay in step. unbind()
 * then nulls the same fields and may run only once.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ClassDetailsListAdapter$ClassDetailViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    private ClassDetailsListAdapter.ClassDetailViewHolder target;

    public ClassDetailsListAdapter$ClassDetailViewHolder_ViewBinding(ClassDetailsListAdapter.ClassDetailViewHolder target, View source) {
        this.target = target;

        target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
        target.txtRollNo = Utils.findRequiredViewAsType(source, R.id.txtRollNo, "field 'txtRollNo'", TextView.class);
        target.cardViewContainer = Utils.findRequiredViewAsType(source, R.id.cardViewContainer, "field 'cardViewContainer'", CardView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassDetailsListAdapter.ClassDetailViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtClassName = null;
        target.txtRollNo = null;
        target.cardViewContainer = null;
        target.imgArrow = null;
    }
}
