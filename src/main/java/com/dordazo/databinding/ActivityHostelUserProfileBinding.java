/*
 * Declares the typed binding for the activity_hostel_user_profile layout: 47 public final view
 * fields plus static factories. The inflate overloads create a new tree from
 * R.layout.activity_hostel_user_profile, and the bind overloads wrap a tree that already exists.
 * The overloads without a component look up DataBindingUtil's default component and forward it to
 * the deprecated variants, which do the work through ViewDataBinding. The fields are filled only
 * by the protected constructor, which the concrete subclass calls with views pulled out of its
 * bindings array. After construction none of them changes.
 */
package com.dordazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityHostelUserProfileBinding extends ViewDataBinding {
  /**
   * Each field below holds one view found by id in the inflated layout. They are final, so a
   * binding instance always refers to the views of the one tree it was built from.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * There are eight CardView fields. Since they share a type, only the constructor's argument
   * order decides which card each one receives.
   */
  @NonNull
  public final CardView cardViewInstituteProfile;

  @NonNull
  public final CardView cardViewQRCode;

  @NonNull
  public final CardView cardViewUserDetails;

  @NonNull
  public final CardView cardViewWalletTransaction;

  /**
   * Typed as the CircleImageView from the de.hdodenhof circleimageview library, so this binding
   * cannot compile without that library.
   */
  @NonNull
  public final CircleImageView civProfilePic;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CardView constraintCard1;

  @NonNull
  public final CardView constraintCard6;

  @NonNull
  public final ConstraintLayout contactCard;

  @NonNull
  public final LinearLayout contactLinerCard;

  @NonNull
  public final Guideline guideLine60;

  @NonNull
  public final ImageView imgBarCode;

  /**
   * The two call icons are AppCompatImageView, so they take their own parameters, separate from
   * the six plain ImageView fields.
   */
  @NonNull
  public final AppCompatImageView imgCallDoubleContact;

  @NonNull
  public final AppCompatImageView imgCallSingleContact;

  @NonNull
  public final ImageView imgQRCode;

  /**
   * Holds a NestedScrollView. The subclass registers no included layouts (its sIncludes is null),
   * so this is the view itself and not a nested binding.
   */
  @NonNull
  public final NestedScrollView include;

  @NonNull
  public final ImageView ivHostelBed;

  @NonNull
  public final ImageView ivHostelFloor;

  @NonNull
  public final ImageView ivHostelRoom;

  @NonNull
  public final ImageView ivHostelWings;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CardView parent1ContectCard;

  @NonNull
  public final CardView parent2ContectCard;

  /**
   * A CoordinatorLayout inside the layout. The root view is a FrameLayout that the subclass keeps
   * privately and does not expose.
   */
  @NonNull
  public final CoordinatorLayout profileContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Only the RecyclerView is bound; this binding sets no adapter or items on it.
   */
  @NonNull
  public final RecyclerView rvClassDetails;

  @NonNull
  public final Toolbar toolbar;

  /**
   * There are seventeen TextView fields, and they are plain references. The subclass's
   * executeBindings writes no text to any of them.
   */
  @NonNull
  public final TextView txtBedName;

  @NonNull
  public final TextView txtClassDetails;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtFloorName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtParent1Contact;

  @NonNull
  public final TextView txtParent1Name;

  @NonNull
  public final TextView txtParent2Contact;

  @NonNull
  public final TextView txtParent2Name;

  @NonNull
  public final TextView txtParentDetails;

  @NonNull
  public final TextView txtRoomName;

  @NonNull
  public final TextView txtStudentJoiningDate;

  @NonNull
  public final TextView txtStudentPhoneNumber;

  @NonNull
  public final TextView txtStudentUniqueNumber;

  @NonNull
  public final TextView txtUserDetails;

  @NonNull
  public final TextView txtWalletTransaction;

  @NonNull
  public final TextView txtWingName;

  @NonNull
  public final LinearLayout valueContainer1;

  /**
   * Parameters follow the alphabetical order of the fields. Runs of same-typed views, such as the
   * TextViews from txtBedName to txtWingName, mean a misplaced argument still compiles. Any
   * caller's argument list must therefore match this order one for one.
   */
  protected ActivityHostelUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CardView cardViewInstituteProfile,
      CardView cardViewQRCode, CardView cardViewUserDetails, CardView cardViewWalletTransaction,
      CircleImageView civProfilePic, CollapsingToolbarLayout collapsingToolbarLayout,
      CardView constraintCard1, CardView constraintCard6, ConstraintLayout contactCard,
      LinearLayout contactLinerCard, Guideline guideLine60, ImageView imgBarCode,
      AppCompatImageView imgCallDoubleContact, AppCompatImageView imgCallSingleContact,
      ImageView imgQRCode, NestedScrollView include, ImageView ivHostelBed, ImageView ivHostelFloor,
      ImageView ivHostelRoom, ImageView ivHostelWings, LinearLayout linearLayout,
      CardView parent1ContectCard, CardView parent2ContectCard, CoordinatorLayout profileContainer,
      ProgressBar progressbar, RelativeLayout relativeLayout2, RecyclerView rvClassDetails,
      Toolbar toolbar, TextView txtBedName, TextView txtClassDetails, TextView txtEmail,
      TextView txtFloorName, TextView txtName, TextView txtParent1Contact, TextView txtParent1Name,
      TextView txtParent2Contact, TextView txtParent2Name, TextView txtParentDetails,
      TextView txtRoomName, TextView txtStudentJoiningDate, TextView txtStudentPhoneNumber,
      TextView txtStudentUniqueNumber, TextView txtUserDetails, TextView txtWalletTransaction,
      TextView txtWingName, LinearLayout valueContainer1) {
    // The subclass passes 0 as _localFieldCount, so the base class tracks no observable fields for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardViewInstituteProfile = cardViewInstituteProfile;
    this.cardViewQRCode = cardViewQRCode;
    this.cardViewUserDetails = cardViewUserDetails;
    this.cardViewWalletTransaction = cardViewWalletTransaction;
    this.civProfilePic = civProfilePic;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintCard1 = constraintCard1;
    this.constraintCard6 = constraintCard6;
    this.contactCard = contactCard;
    this.contactLinerCard = contactLinerCard;
    this.guideLine60 = guideLine60;
    this.imgBarCode = imgBarCode;
    this.imgCallDoubleContact = imgCallDoubleContact;
    this.imgCallSingleContact = imgCallSingleContact;
    this.imgQRCode = imgQRCode;
    this.include = include;
    this.ivHostelBed = ivHostelBed;
    this.ivHostelFloor = ivHostelFloor;
    this.ivHostelRoom = ivHostelRoom;
    this.ivHostelWings = ivHostelWings;
    this.linearLayout = linearLayout;
    this.parent1ContectCard = parent1ContectCard;
    this.parent2ContectCard = parent2ContectCard;
    this.profileContainer = profileContainer;
    this.progressbar = progressbar;
    this.relativeLayout2 = relativeLayout2;
    this.rvClassDetails = rvClassDetails;
    this.toolbar = toolbar;
    this.txtBedName = txtBedName;
    this.txtClassDetails = txtClassDetails;
    this.txtEmail = txtEmail;
    this.txtFloorName = txtFloorName;
    this.txtName = txtName;
    this.txtParent1Contact = txtParent1Contact;
    this.txtParent1Name = txtParent1Name;
    this.txtParent2Contact = txtParent2Contact;
    this.txtParent2Name = txtParent2Name;
    this.txtParentDetails = txtParentDetails;
    this.txtRoomName = txtRoomName;
    this.txtStudentJoiningDate = txtStudentJoiningDate;
    this.txtStudentPhoneNumber = txtStudentPhoneNumber;
    this.txtStudentUniqueNumber = txtStudentUniqueNumber;
    this.txtUserDetails = txtUserDetails;
    this.txtWalletTransaction = txtWalletTransaction;
    this.txtWingName = txtWingName;
    this.valueContainer1 = valueContainer1;
  }

  @NonNull
  public static ActivityHostelUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the attachToRoot flag decides whether the new tree is added
    // to root or root only lends it layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHostelUserProfileBinding>inflateInternal(inflater, R.layout.activity_hostel_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostelUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostelUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent
    // layout params.
    return ViewDataBinding.<ActivityHostelUserProfileBinding>inflateInternal(inflater, R.layout.activity_hostel_user_profile, null, false, component);
  }

  public static ActivityHostelUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostelUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree already inflated from this layout. The result of the base bind is cast to
    // this type.
    return (ActivityHostelUserProfileBinding)bind(component, view, R.layout.activity_hostel_user_profile);
  }
}
