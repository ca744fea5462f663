/*
 * Looks up the five views AuthenticationPermissionActivity uses by id under a root view and stores
 * them in its fields, failing if any is missing or has the wrong type. unbind sets them back to
 * null and throws if called twice; no click handlers are attached here.
 */
package com.dordazo.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AuthenticationPermissionActivity_ViewBinding implements Unbinder {
    private AuthenticationPermissionActivity target;

    public AuthenticationPermissionActivity_ViewBinding(AuthenticationPermissionActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticationPermissionActivity_ViewBinding(AuthenticationPermissionActivity target, View source) {
        this.target = target;
        target.rvPremission = Utils.findRequiredViewAsType(source, R.id.rvPremission, "field 'rvPremission'", RecyclerView.class);
        target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'btnContinue'", Button.class);
        target.progressbarLogin = Utils.findRequiredViewAsType(source, R.id.progressbarLogin, "field 'progressbarLogin'", ProgressBar.class);
        target.txtNotNow = Utils.findRequiredViewAsType(source, R.id.txtNotNow, "field 'txtNotNow'", TextView.class);
        target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
    }

    /**
     * Clears the target first, so a second call finds null and reaches the exception.
     */
    public void unbind() {
        AuthenticationPermissionActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rvPremission = null;
            target.btnContinue = null;
            target.progressbarLogin = null;
            target.txtNotNow = null;
            target.pageMessageSmall = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
