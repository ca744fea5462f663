/*
 * Fills RoutePlayBackActivity's three playback speed controls (decrease image, speed text and
 * increase image) from the given root view, or from the window's decor view if none is given.
 * unbind nulls them again and works only once, because target is cleared on the first call.
 */
package com.dordazo.transportation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class RoutePlayBackActivity_ViewBinding implements Unbinder {
    private RoutePlayBackActivity target;

    @UiThread
    public RoutePlayBackActivity_ViewBinding(RoutePlayBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoutePlayBackActivity_ViewBinding(RoutePlayBackActivity target, View source) {
        this.target = target;

        target.imgPlayBackSpeedDecrease = Utils.findRequiredViewAsType(source, R.id.imgPlayBackSpeedDecrease, "field 'imgPlayBackSpeedDecrease'", ImageView.class);
        target.txtPlayBackSpeed = Utils.findRequiredViewAsType(source, R.id.txtPlayBackSpeed, "field 'txtPlayBackSpeed'", TextView.class);
        // The layout id is imgPlayBackSpeedPlusIncrease while the field is
        // imgPlayBackSpeedIncrease, so renaming one does not rename the other.
        target.imgPlayBackSpeedIncrease = Utils.findRequiredViewAsType(source, R.id.imgPlayBackSpeedPlusIncrease, "field 'imgPlayBackSpeedIncrease'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePlayBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so a repeated unbind hits the null check above and
        // throws instead of silently running again.
        this.target = null;

        target.imgPlayBackSpeedDecrease = null;
        target.txtPlayBackSpeed = null;
        target.imgPlayBackSpeedIncrease = null;
    }
}
