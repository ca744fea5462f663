/*
 * Connects an InstituteProfileActivity to the views in its layout: the constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the activity. Five of those
 * views also get a click listener that forwards to the activity's single onViewClicked handler.
 * The raw clickable views are kept in this object's own fields so unbind can later clear the
 * activity's view fields and detach those listeners. The binding is meant to be created once after
 * the layout exists and unbound once; a second unbind throws.
 */
package com.dordazo.instituteProfile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InstituteProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings were already
   * released.
   */
  private InstituteProfileActivity target;

  /**
   * The five View fields hold the clickable views so unbind can detach their listeners after the
   * activity's own fields have been cleared.
   */
  private View imgInstituteIconView;

  private View imgCallBtnView;

  private View imgCntctBtnView;

  private View btnVisitwebView;

  private View txtInstAddress2View;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set or every required lookup fails.
   */
  public InstituteProfileActivity_ViewBinding(InstituteProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException naming the field when the id is missing
   * from source or the view has the wrong type, so a layout change that drops or retypes one of
   * these views fails here rather than later with a null field.
   */
  public InstituteProfileActivity_ViewBinding(final InstituteProfileActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, holding it between the lookup, the cast and the listener
    // registration.
    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // The lookup and the cast are done in separate steps for clickable views so the uncast view
    // can be kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_InstituteIcon, "field 'img_InstituteIcon' and method 'onViewClicked'");
    target.img_InstituteIcon = Utils.castView(view, R.id.img_InstituteIcon, "field 'img_InstituteIcon'", CircleImageView.class);
    imgInstituteIconView = view;
    // The listener is debounced, and every clickable view calls the same onViewClicked with the
    // clicked view, so the activity must tell the five sources apart from that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAchievement = Utils.findRequiredViewAsType(source, R.id.rvAchievement, "field 'rvAchievement'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvInfrastructure = Utils.findRequiredViewAsType(source, R.id.rvInfrastructure, "field 'rvInfrastructure'", RecyclerView.class);
    target.rvDownloads = Utils.findRequiredViewAsType(source, R.id.rvDownloads, "field 'rvDownloads'", RecyclerView.class);
    target.instituteContainer = Utils.findRequiredViewAsType(source, R.id.instituteContainer, "field 'instituteContainer'", CoordinatorLayout.class);
    target.txtInstName = Utils.findRequiredViewAsType(source, R.id.txtInstName, "field 'txtInstName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgCallBtn, "field 'imgCallBtn' and method 'onViewClicked'");
    target.imgCallBtn = Utils.castView(view, R.id.imgCallBtn, "field 'imgCallBtn'", Button.class);
    imgCallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCntctBtn, "field 'imgCntctBtn' and method 'onViewClicked'");
    target.imgCntctBtn = Utils.castView(view, R.id.imgCntctBtn, "field 'imgCntctBtn'", Button.class);
    imgCntctBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtInstAddress = Utils.findRequiredViewAsType(source, R.id.txtInstAddress, "field 'txtInstAddress'", TextView.class);
    target.txtInstPhoneNum = Utils.findRequiredViewAsType(source, R.id.txtInstPhoneNum, "field 'txtInstPhoneNum'", TextView.class);
    target.txtInstEmail = Utils.findRequiredViewAsType(source, R.id.txtInstEmail, "field 'txtInstEmail'", TextView.class);
    target.txtInstAboutus = Utils.findRequiredViewAsType(source, R.id.txtInstAboutus, "field 'txtInstAboutus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVisitweb, "field 'btnVisitweb' and method 'onViewClicked'");
    target.btnVisitweb = Utils.castView(view, R.id.btnVisitweb, "field 'btnVisitweb'", Button.class);
    btnVisitwebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These plain bindings have no listener; they are only assigned to the activity and cleared in
    // unbind.
    target.llInstituteProfile = Utils.findRequiredViewAsType(source, R.id.llInstituteProfile, "field 'llInstituteProfile'", LinearLayout.class);
    target.llInfrastructure = Utils.findRequiredViewAsType(source, R.id.ll_Infrastructure, "field 'llInfrastructure'", LinearLayout.class);
    target.llAchievement = Utils.findRequiredViewAsType(source, R.id.ll_Achievement, "field 'llAchievement'", LinearLayout.class);
    target.llAlldownloads = Utils.findRequiredViewAsType(source, R.id.ll_Alldownloads, "field 'llAlldownloads'", LinearLayout.class);
    target.llInstitutePhone = Utils.findRequiredViewAsType(source, R.id.ll_InstitutePhone, "field 'llInstitutePhone'", LinearLayout.class);
    target.llInstituteEmail = Utils.findRequiredViewAsType(source, R.id.ll_InstituteEmail, "field 'llInstituteEmail'", LinearLayout.class);
    target.llInstituteAddress = Utils.findRequiredViewAsType(source, R.id.ll_InstituteAddress, "field 'llInstituteAddress'", LinearLayout.class);
    target.imgInstituteDirection = Utils.findRequiredViewAsType(source, R.id.img_InstituteDirection, "field 'imgInstituteDirection'", ImageView.class);
    // Unlike the other clickable views, this one is a TextView rather than a button, but it is
    // wired the same way.
    view = Utils.findRequiredView(source, R.id.txtInstAddress2, "field 'txtInstAddress2' and method 'onViewClicked'");
    target.txtInstAddress2 = Utils.castView(view, R.id.txtInstAddress2, "field 'txtInstAddress2'", TextView.class);
    txtInstAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkCount = Utils.findRequiredViewAsType(source, R.id.remarkCount, "field 'remarkCount'", TextView.class);
    target.dummyLineInfra = Utils.findRequiredViewAsType(source, R.id.dummyLineInfra, "field 'dummyLineInfra'", LinearLayout.class);
    target.dummyLineAchivemnts = Utils.findRequiredViewAsType(source, R.id.dummyLineAchivemnts, "field 'dummyLineAchivemnts'", LinearLayout.class);
    target.dummyLineDownload = Utils.findRequiredViewAsType(source, R.id.dummyLineDownload, "field 'dummyLineDownload'", LinearLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.llInstituteDirection = Utils.findRequiredViewAsType(source, R.id.ll_InstituteDirection, "field 'llInstituteDirection'", LinearLayout.class);
    target.cardInstituteRemark = Utils.findRequiredViewAsType(source, R.id.cardInstituteRemark, "field 'cardInstituteRemark'", CardView.class);
    target.llFollowUs = Utils.findRequiredViewAsType(source, R.id.llFollowUs, "field 'llFollowUs'", LinearLayout.class);
    target.rvFollowUs = Utils.findRequiredViewAsType(source, R.id.rvFollowUs, "field 'rvFollowUs'", RecyclerView.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
  }

  /**
   * Releases in a fixed order: claims the target, clears every view field on the activity, then
   * removes the listeners from the kept views.
   */
  @Override
  public void unbind() {
    InstituteProfileActivity target = this.target;
    // Guards against a second call; after the first unbind the target is null, so repeating unbind
    // is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard above holds even for a call made while this one
    // is still running.
    this.target = null;

    // Nulling the fields lets the views be released with the activity and makes any later use of
    // them fail fast.
    target.appBar = null;
    target.img_InstituteIcon = null;
    target.rvAchievement = null;
    target.toolbar = null;
    target.rvInfrastructure = null;
    target.rvDownloads = null;
    target.instituteContainer = null;
    target.txtInstName = null;
    target.imgCallBtn = null;
    target.imgCntctBtn = null;
    target.txtInstAddress = null;
    target.txtInstPhoneNum = null;
    target.txtInstEmail = null;
    target.txtInstAboutus = null;
    target.btnVisitweb = null;
    target.llInstituteProfile = null;
    target.llInfrastructure = null;
    target.llAchievement = null;
    target.llAlldownloads = null;
    target.llInstitutePhone = null;
    target.llInstituteEmail = null;
    target.llInstituteAddress = null;
    target.imgInstituteDirection = null;
    target.txtInstAddress2 = null;
    target.remarkCount = null;
    target.dummyLineInfra = null;
    target.dummyLineAchivemnts = null;
    target.dummyLineDownload = null;
    target.toolbarLayout = null;
    target.llInstituteDirection = null;
    target.cardInstituteRemark = null;
    target.llFollowUs = null;
    target.rvFollowUs = null;
    target.relativeLayout2 = null;

    // Removing the listeners drops their reference to the activity, since each anonymous listener
    // captures target; without this a view that outlives the activity would keep it alive.
    imgInstituteIconView.setOnClickListener(null);
    imgInstituteIconView = null;
    imgCallBtnView.setOnClickListener(null);
    imgCallBtnView = null;
    imgCntctBtnView.setOnClickListener(null);
    imgCntctBtnView = null;
    btnVisitwebView.setOnClickListener(null);
    btnVisitwebView = null;
    txtInstAddress2View.setOnClickListener(null);
    txtInstAddress2View = null;
  }
}
