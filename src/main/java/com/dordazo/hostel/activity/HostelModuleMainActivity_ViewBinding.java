/*
 * Connects six view fields of HostelModuleMainActivity to views in its layout and later
 * disconnects them. The one-argument constructor searches the window's decor view; the
 * two-argument form searches any root it is given. Each lookup requires the view to exist with the
 * expected type. unbind nulls those fields and this binder's target, so it works only once: a
 * second call throws IllegalStateException.
 */
package com.dordazo.hostel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HostelModuleMainActivity_ViewBinding implements Unbinder {
    private HostelModuleMainActivity target;

    @UiThread
    public HostelModuleMainActivity_ViewBinding(HostelModuleMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HostelModuleMainActivity_ViewBinding(HostelModuleMainActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.rvHostelModuleMenu = Utils.findRequiredViewAsType(source, R.id.rvHostelModuleMenu, "field 'rvHostelModuleMenu'", RecyclerView.class);
        target.tvSelectedHostel = Utils.findRequiredViewAsType(source, R.id.tvSelectedHostel, "field 'tvSelectedHostel'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imgToggleSelectedHostel = Utils.findRequiredViewAsType(source, R.id.imgToggleSelectedHostel, "field 'imgToggleSelectedHostel'", ImageView.class);
        target.llSelectedHostel = Utils.findRequiredViewAsType(source, R.id.llSelectedHostel, "field 'llSelectedHostel'", LinearLayout.class);
        target.cardViewSelectedHostel = Utils.findRequiredViewAsType(source, R.id.cardViewSelectedHostel, "field 'cardViewSelectedHostel'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HostelModuleMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHostelModuleMenu = null;
        target.tvSelectedHostel = null;
        target.toolbar = null;
        target.imgToggleSelectedHostel = null;
        target.llSelectedHostel = null;
        target.cardViewSelectedHostel = null;
    }
}
