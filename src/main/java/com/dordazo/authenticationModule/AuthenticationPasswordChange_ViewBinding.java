/*
 * Fills AuthenticationPasswordChange's view fields from the views found by id under a root view,
 * and routes clicks on the save button to onViewClicked. unbind undoes this: it clears each field,
 * detaches the click listener and drops the target, after which a second call throws.
 */
package com.dordazo.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dordazo.R;

public class AuthenticationPasswordChange_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private AuthenticationPasswordChange target;
    /**
     * Keeps the save button so unbind can remove its click listener.
     */
    private View view2131296515;

    public AuthenticationPasswordChange_ViewBinding(AuthenticationPasswordChange target) {
        // Searches from the activity window's decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired or castView call throws if the id is missing or the view has another type;
     * the description string names the field in that error.
     */
    public AuthenticationPasswordChange_ViewBinding(final AuthenticationPasswordChange target, View source) {
        this.target = target;
        target.pageMessage = Utils.findRequiredViewAsType(source, R.id.pageMessage, "field 'pageMessage'", TextView.class);
        target.pageMessageSmall = Utils.findRequiredViewAsType(source, R.id.pageMessageSmall, "field 'pageMessageSmall'", TextView.class);
        target.etPasswordChangeNew = Utils.findRequiredViewAsType(source, R.id.etPasswordChangeNew, "field 'etPasswordChangeNew'", TextInputLayout.class);
        target.etPasswordChangeConfirm = Utils.findRequiredViewAsType(source, R.id.etPasswordChangeConfirm, "field 'etPasswordChangeConfirm'", TextInputLayout.class);
        View view = Utils.findRequiredView(source, R.id.btPasswordChangeSave, "field 'btPasswordChangeSave' and method 'onViewClicked'");
        target.btPasswordChangeSave = Utils.castView(view, R.id.btPasswordChangeSave, "field 'btPasswordChangeSave'", Button.class);
        this.view2131296515 = view;
        // The click is wrapped in ButterKnife's DebouncingOnClickListener, which filters repeated
        // clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.progressbarPasswordChange = Utils.findRequiredViewAsType(source, R.id.progressbarPasswordChange, "field 'progressbarPasswordChange'", ProgressBar.class);
        target.tvPasswordStrength = Utils.findRequiredViewAsType(source, R.id.tvPasswordStrength, "field 'tvPasswordStrength'", TextView.class);
        target.linearPasswordStrength = Utils.findRequiredViewAsType(source, R.id.linearPasswordStrength, "field 'linearPasswordStrength'", LinearLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
        target.linearLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.linearLoginBlockInfo, "field 'linearLoginBlockInfo'", LinearLayout.class);
        target.txtLoginBlockInfo = Utils.findRequiredViewAsType(source, R.id.txtLoginBlockInfo, "field 'txtLoginBlockInfo'", TextView.class);
        target.ckLogoutAllDevice = Utils.findRequiredViewAsType(source, R.id.ckLogoutAllDevice, "field 'ckLogoutAllDevice'", AppCompatCheckBox.class);
    }

    /**
     * Releases the activity's references to its views and stops the save button from calling back
     * into it; calling this a second time throws IllegalStateException.
     */
    public void unbind() {
        AuthenticationPasswordChange target = this.target;
        if (target != null) {
            this.target = null;
            target.pageMessage = null;
            target.pageMessageSmall = null;
            target.etPasswordChangeNew = null;
            target.etPasswordChangeConfirm = null;
            target.btPasswordChangeSave = null;
            target.progressbarPasswordChange = null;
            target.tvPasswordStrength = null;
            target.linearPasswordStrength = null;
            target.etPassword = null;
            target.linearLoginBlockInfo = null;
            target.txtLoginBlockInfo = null;
            target.ckLogoutAllDevice = null;
            this.view2131296515.setOnClickListener(null);
            this.view2131296515 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
