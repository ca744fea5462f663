/*
 * Concrete binding for hostel_room_sub_item_layout that shows one student's bed name, user name
 * and profile picture. setSubData stores the student, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later snapshots and clears the mask under a lock; when bit 0x1 or the
 * full-refresh bit 0x2 is set, it writes the three values into the views. The picture is loaded
 * through the static HostelRoomSubAdapter.loadImage helper, which receives the profile_pic string
 * unchanged.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

public class HostelRoomSubItemLayoutBindingImpl extends HostelRoomSubItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is found by id, in slot 4; slots 0 to 3 hold the root layout, the
        // picture and the two text views, which are found through their tags.
        sViewsWithIds.put(R.id.guideline50, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HostelRoomSubItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four views the base class holds plus the root ConstraintLayout kept
        // privately here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HostelRoomSubItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds tvBedName and slot 2 feeds tvBedUserName, so each cast follows its slot
        // number rather than the parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivProfilePic.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBedName.setTag(null);
        this.tvBedUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which passes the 0x3 test in
                // executeBindings, so all three views refresh.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the id setSubData reports through notifyPropertyChanged; any other id returns
        // false.
        if (8 == variableId) {
            setSubData((com.dordazo.hostel.model.HostelStudentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubData(@Nullable com.dordazo.hostel.model.HostelStudentData SubData) {
        this.mSubData = SubData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setSubData that arrives mid-bind sets a fresh bit
            // and triggers a later rebind. Example: the constructor leaves 0x2 and a later
            // setSubData makes it 0x3; either way the 0x3 test passes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordazo.hostel.model.HostelStudentData subData = mSubData;
        java.lang.String userName = null;
        java.lang.String profile_pic = null;
        java.lang.String bed_name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no student, all three values stay null, and those nulls reach the image
                // helper and both text views.
                if (subData != null) {
                    // read SubData.userName
                    userName = subData.getUserName();
                    // read SubData.profile_pic
                    profile_pic = subData.getProfile_pic();
                    // read SubData.bed_name
                    bed_name = subData.getBed_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every rebind that passes the mask, even when only the text values changed.
            com.dordazo.hostel.adapter.HostelRoomSubAdapter.loadImage(this.ivProfilePic, profile_pic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedName, bed_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedUserName, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subData
        flag 1 (0x2L): null
    flag mapping end*/
}
