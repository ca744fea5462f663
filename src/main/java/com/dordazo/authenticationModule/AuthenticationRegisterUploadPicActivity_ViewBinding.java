/*
 * Connects the activity's fields to views found by id under a given root, and forwards clicks on
 * the skip label, the profile image and the upload button to onViewClicked, which picks its branch
 * by view id. The one-argument constructor uses the window's decor view as the root, and
 * ButterKnife.bind in the activity creates this binder. Calling unbind undoes the work once: it
 * clears the fields and click listeners, and a second call throws.
 */
package com.dordazo.authenticationModule;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AuthenticationRegisterUploadPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks for null to detect a second call.
   */
  private AuthenticationRegisterUploadPicActivity target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View txtSkipView;
  private View imgProfileView;
  private View btnUploadPicView;

  public AuthenticationRegisterUploadPicActivity_ViewBinding(AuthenticationRegisterUploadPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationRegisterUploadPicActivity_ViewBinding(final AuthenticationRegisterUploadPicActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the given description when the id is missing from the layout, so any absent
    // required view stops the activity during binding.
    view = Utils.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'onViewClicked'");
    target.txtSkip = Utils.castView(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    txtSkipView = view;
    // Drops further clicks until the current one has been handled, so a quick double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single step.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'onViewClicked'");
    target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUploadPic, "field 'btnUploadPic' and method 'onViewClicked'");
    target.btnUploadPic = Utils.castView(view, R.id.btnUploadPic, "field 'btnUploadPic'", Button.class);
    btnUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbarUploadPic = Utils.findRequiredViewAsType(source, R.id.progressbarUploadPic, "field 'progressbarUploadPic'", ProgressBar.class);
    target.llProfileContainer = Utils.findRequiredViewAsType(source, R.id.llProfileContainer, "field 'llProfileContainer'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticationRegisterUploadPicActivity target = this.target;
    // A second unbind throws rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSkip = null;
    target.txtUserName = null;
    target.imgProfile = null;
    target.btnUploadPic = null;
    target.progressbarUploadPic = null;
    target.llProfileContainer = null;
    target.coordinatorLayout = null;

    // The listeners capture target, so clearing them stops these views from holding on to the
    // activity.
    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    btnUploadPicView.setOnClickListener(null);
    btnUploadPicView = null;
  }
}
