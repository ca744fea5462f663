/*
 * Concrete binding for activity_hostel_user_profile. A static table assigns each of 47 view ids a
 * slot from 1 to 47, and mapBindings fills a 48-slot array by walking the inflated tree, with the
 * root in slot 0. The private constructor casts every slot to its view type and hands them to the
 * base class in its parameter order. It then tags the root and requests a first rebind. The layout
 * binds no variables and observes no fields, so the dirty-flag logic only tracks that single
 * pending pass.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityHostelUserProfileBindingImpl extends ActivityHostelUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 47, and slot 0 is reserved for the root; 47 ids plus the root
        // gives the 48 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileContainer, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.constraintCard1, 6);
        sViewsWithIds.put(R.id.valueContainer1, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.contactLinerCard, 9);
        sViewsWithIds.put(R.id.txtEmail, 10);
        sViewsWithIds.put(R.id.txtStudentPhoneNumber, 11);
        sViewsWithIds.put(R.id.txtStudentUniqueNumber, 12);
        sViewsWithIds.put(R.id.txtStudentJoiningDate, 13);
        sViewsWithIds.put(R.id.guideLine60, 14);
        sViewsWithIds.put(R.id.ivHostelWings, 15);
        sViewsWithIds.put(R.id.txtWingName, 16);
        sViewsWithIds.put(R.id.ivHostelFloor, 17);
        sViewsWithIds.put(R.id.txtFloorName, 18);
        sViewsWithIds.put(R.id.ivHostelRoom, 19);
        sViewsWithIds.put(R.id.txtRoomName, 20);
        sViewsWithIds.put(R.id.ivHostelBed, 21);
        sViewsWithIds.put(R.id.txtBedName, 22);
        sViewsWithIds.put(R.id.txtParentDetails, 23);
        sViewsWithIds.put(R.id.contactCard, 24);
        sViewsWithIds.put(R.id.imgCallDoubleContact, 25);
        sViewsWithIds.put(R.id.imgCallSingleContact, 26);
        sViewsWithIds.put(R.id.parent1ContectCard, 27);
        sViewsWithIds.put(R.id.linearLayout, 28);
        sViewsWithIds.put(R.id.txtParent1Name, 29);
        sViewsWithIds.put(R.id.txtParent1Contact, 30);
        sViewsWithIds.put(R.id.parent2ContectCard, 31);
        sViewsWithIds.put(R.id.txtParent2Name, 32);
        sViewsWithIds.put(R.id.txtParent2Contact, 33);
        sViewsWithIds.put(R.id.cardViewQRCode, 34);
        sViewsWithIds.put(R.id.imgQRCode, 35);
        sViewsWithIds.put(R.id.imgBarCode, 36);
        sViewsWithIds.put(R.id.constraintCard6, 37);
        sViewsWithIds.put(R.id.txtClassDetails, 38);
        sViewsWithIds.put(R.id.rvClassDetails, 39);
        sViewsWithIds.put(R.id.cardViewInstituteProfile, 40);
        sViewsWithIds.put(R.id.cardViewUserDetails, 41);
        sViewsWithIds.put(R.id.txtUserDetails, 42);
        sViewsWithIds.put(R.id.cardViewWalletTransaction, 43);
        sViewsWithIds.put(R.id.txtWalletTransaction, 44);
        sViewsWithIds.put(R.id.relativeLayout2, 45);
        sViewsWithIds.put(R.id.civProfilePic, 46);
        sViewsWithIds.put(R.id.progressbar, 47);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityHostelUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityHostelUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from the table above, not from parameter order. For example,
        // R.id.cardViewInstituteProfile was put at 40, so bindings[40] is the second argument, and
        // R.id.profileContainer at 1 supplies the 25th. A view whose type differs from its cast
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[46]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.ImageView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[47]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The root at slot 0 is a FrameLayout; it has no public field, so only this class can
        // reach it through the binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the tag the binding pass used to find the root, so the view no longer carries
        // it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in the mapping below; setting it is enough for
                // hasPendingBindings to return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without keeping the value; this class declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which matches the zero local fields passed to the base constructor:
        // nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view property is written, so each bound view
            // keeps what the layout or other code set.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
