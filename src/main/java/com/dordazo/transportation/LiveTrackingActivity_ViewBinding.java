/*
 * Connects LiveTrackingActivity's switchButtonShowWayPoints field to its view when constructed,
 * and clears it again on unbind. The one-argument constructor uses the window's decor view as the
 * search root. unbind works only once: target is nulled on the first call, so a second call
 * throws.
 */
package com.dordazo.transportation;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class LiveTrackingActivity_ViewBinding implements Unbinder {
    private LiveTrackingActivity target;

    @UiThread
    public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveTrackingActivity_ViewBinding(LiveTrackingActivity target, View source) {
        this.target = target;

        // The quoted field text is used in the exception that findRequiredViewAsType raises when
        // the id is missing or the view has the wrong type.
        target.switchButtonShowWayPoints = Utils.findRequiredViewAsType(source, R.id.switchButtonShowWayPoints, "field 'switchButtonShowWayPoints'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveTrackingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButtonShowWayPoints = null;
    }
}
