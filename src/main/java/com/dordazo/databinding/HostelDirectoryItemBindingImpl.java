/*
 * Binds a hostel directory list item: it maps 13 views, copies the wing, floor, room, bed and user
 * names and the profile picture value from HostelStudentData into them, and routes two click
 * sources to the bound listener. The variable setters OR their dirty bits into mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under the lock, then updates
 * only the views whose inputs changed. Click listeners are set whenever invalidateAll has set flag
 * 0x4L, and they read mPerformClick and mHostelData at click time, so later variable changes need
 * no rewiring.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

public class HostelDirectoryItemBindingImpl extends HostelDirectoryItemBinding implements com.dordazo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found only by id get slots 8 to 12. Slots 0 to 7 are the root and the views this
        // class sets values or listeners on, so the mapped array needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideLine60, 8);
        sViewsWithIds.put(R.id.ivHostelWings, 9);
        sViewsWithIds.put(R.id.ivHostelFloor, 10);
        sViewsWithIds.put(R.id.ivHostelRoom, 11);
        sViewsWithIds.put(R.id.ivHostelBed, 12);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Handler for the call icon. It is built with source id 2, which _internalCallbackOnClick maps
     * to onCallClick; mCallback3 uses id 1 for onItemClick.
     */
    private final android.view.View.OnClickListener mCallback4;

    public HostelDirectoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 13 matches slot indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HostelDirectoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes icCall, slot 1 ivProfilePic and slot 2 tvUserName. Slots 8 to 12 are the
        // id-only views from the table above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on views mapped in slots 0 to 7 are cleared now that mapping is done.
        this.icCall.setTag(null);
        this.ivProfilePic.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dordazo.generated.callback.OnClickListener(this, 1);
        // Both listeners take this binding as the target, so each click comes back to
        // _internalCallbackOnClick with its source id.
        mCallback4 = new com.dordazo.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets only 0x4L, but executeBindings also accepts 0x4L through its 0x5L
        // mask. The first bind therefore both sets the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-refresh flag. Mask 0x5L (data or refresh) and mask 0x4L
                // (refresh only) decide which views are updated.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 2 is the variable id of hostelData, 4 that of performClick
        if (2 == variableId) {
            // The cast throws ClassCastException if the object passed for id 2 is not a
            // HostelStudentData.
            setHostelData((com.dordazo.hostel.model.HostelStudentData) variable);
        }
        else if (4 == variableId) {
            setPerformClick((com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHostelData(@Nullable com.dordazo.hostel.model.HostelStudentData HostelData) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mHostelData = HostelData;
        synchronized(this) {
            // OR keeps other pending bits. For example, 0x4L from invalidateAll plus 0x1L gives
            // 0x5L.
            mDirtyFlags |= 0x1L;
        }
        // Informs property-change callbacks that the hostelData property, id 2, changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPerformClick(@Nullable com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener PerformClick) {
        this.mPerformClick = PerformClick;
        synchronized(this) {
            // Flag 0x2L falls in neither mask in executeBindings, so a listener change alone
            // updates no view. The click handler reads mPerformClick directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // Copying and resetting under the lock means a setter running during the bind sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hostelDataWingName = null;
        java.lang.String hostelDataFloorName = null;
        com.dordazo.hostel.model.HostelStudentData hostelData = mHostelData;
        java.lang.String hostelDataProfilePic = null;
        com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener performClick = mPerformClick;
        java.lang.String hostelDataUserName = null;
        java.lang.String hostelDataRoomName = null;
        java.lang.String hostelDataBedName = null;

        // 0x5L covers hostelData or a full refresh. After setHostelData alone the flags are 0x1L,
        // and 0x1L & 0x5L = 0x1L, so the fields are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data all six strings stay null, and the views below are set with null.
                if (hostelData != null) {
                    // read hostelData.wing_name
                    hostelDataWingName = hostelData.getWing_name();
                    // read hostelData.floor_name
                    hostelDataFloorName = hostelData.getFloor_name();
                    // read hostelData.profile_pic
                    hostelDataProfilePic = hostelData.getProfile_pic();
                    // read hostelData.userName
                    hostelDataUserName = hostelData.getUserName();
                    // read hostelData.room_name
                    hostelDataRoomName = hostelData.getRoom_name();
                    // read hostelData.bed_name
                    hostelDataBedName = hostelData.getBed_name();
                }
        }
        // Only a full refresh sets the listeners; flag 0x1L alone does not.
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback4 goes on the call icon and mCallback3 on the whole card.
            this.icCall.setOnClickListener(mCallback4);
            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The profile picture value, possibly null, goes to HostelDirectoryUserSearchAdapter's
            // static loadImage.
            com.dordazo.hostel.adapter.HostelDirectoryUserSearchAdapter.loadImage(this.ivProfilePic, hostelDataProfilePic);
            // Slots 4 to 7 show the wing, floor, room and bed names in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hostelDataWingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, hostelDataFloorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, hostelDataRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, hostelDataBedName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, hostelDataUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // performClick != null
        boolean performClickJavaLangObjectNull = false;
        // performClick
        com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener performClick = mPerformClick;
        // hostelData
        com.dordazo.hostel.model.HostelStudentData hostelData = mHostelData;



        // The listener and data are taken as they are at click time. Source 1 is the card and
        // source 2 the call icon, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // performClick != null
                performClickJavaLangObjectNull = (performClick) != (null);
                // With a null listener the card click is dropped.
                if (performClickJavaLangObjectNull) {


                    // hostelData may be null if none was set, and it is passed on as is.
                    performClick.onItemClick(hostelData);
                }
                break;
            }
            case 2: {
                // performClick != null
                performClickJavaLangObjectNull = (performClick) != (null);
                // With a null listener the call click is dropped.
                if (performClickJavaLangObjectNull) {


                    // The call handler receives the same data object as the row click.
                    performClick.onCallClick(hostelData);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hostelData
        flag 1 (0x2L): performClick
        flag 2 (0x4L): null
    flag mapping end*/
}
