/*
 * Concrete binding for hostel_room_item that tracks changed variables in a bit mask and writes the
 * room name and student count into two text views when a rebind runs. Each setter stores its
 * value, sets its dirty bit and requests a rebind. executeBindings later snapshots and clears the
 * mask under a lock, then updates only the views whose bits are set. The card's click listener is
 * attached after invalidateAll, and each click forwards the current room data and position to the
 * presenter, so position and presenter matter only at click time. mDirtyFlags is the state shared
 * by the setters, invalidateAll, hasPendingBindings and executeBindings, and every access to it
 * synchronizes on this.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

public class HostelRoomItemBindingImpl extends HostelRoomItemBinding implements com.dordazo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 10 of the bindings array; slots 0 to 2 hold the root
        // card and the two text views, which mapBindings finds through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearTimeTableParent, 3);
        sViewsWithIds.put(R.id.linearTimeTableChild, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.txtClassroomTeacherName, 6);
        sViewsWithIds.put(R.id.countContainer, 7);
        sViewsWithIds.put(R.id.img_DetailsArrow, 8);
        sViewsWithIds.put(R.id.linearExpandTopicCategoryData, 9);
        sViewsWithIds.put(R.id.recyclerViewTopicListing, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public HostelRoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 11 slots, one per referenced view, and mapBindings walks root to fill them
        // from the id table and the views' tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HostelRoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot assigned by the id table or tag; for example, slot 7
        // is countContainer and slot 8 is the details arrow.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.dordazo.common.widget.AutoScaleTextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags on the views found by tag, so those markers do not stay on the
        // views after mapping.
        this.cardViewClassListContainer.setTag(null);
        this.txtClassRoomName.setTag(null);
        this.txtTotalStudentInClass.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dordazo.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings sets the click listener and both
        // texts.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x10; that bit passes
                // both tests in executeBindings (0x10 and 0x11), so every view update runs.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids match those each setter passes to notifyPropertyChanged: 7 is room data,
        // 5 position, 6 presenter and 4 the click listener; any other id returns false, so the
        // caller knows this layout does not declare it.
        if (7 == variableId) {
            setRoomData((com.dordazo.hostel.model.FloorListWithRoomDataFile.RoomData) variable);
        }
        else if (5 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (6 == variableId) {
            setPresenter((com.dordazo.hostel.adapter.HostelRoomAdapter.ViewHolder) variable);
        }
        else if (4 == variableId) {
            setPerformClick((com.dordazo.hostel.adapter.adapterInterface.HostelRoomItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomData(@Nullable com.dordazo.hostel.model.FloorListWithRoomDataFile.RoomData RoomData) {
        this.mRoomData = RoomData;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x11 mask, so the next executeBindings refreshes the room
            // name and student count.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Sets 0x2, which neither test in executeBindings checks (0x2 & 0x11 = 0 and 0x2 &
            // 0x10 = 0), so a new position changes no view and is only read when the card is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.dordazo.hostel.adapter.HostelRoomAdapter.ViewHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the listener: no dirty bit, no property notification and no rebind, since
     * neither executeBindings nor the click callback reads it.
     */
    public void setPerformClick(@Nullable com.dordazo.hostel.adapter.adapterInterface.HostelRoomItemClickListener PerformClick) {
        this.mPerformClick = PerformClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the mask inside one lock means a setter that runs during
            // binding sets a fresh bit for the next rebind instead of being wiped. Example:
            // setRoomData right after construction leaves 0x10 | 0x1 = 0x11, so both branches
            // below run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomDataRoomName = null;
        java.lang.String roomDataStudentCount = null;
        com.dordazo.hostel.model.FloorListWithRoomDataFile.RoomData roomData = mRoomData;
        java.lang.Integer position = mPosition;
        com.dordazo.hostel.adapter.HostelRoomAdapter.ViewHolder presenter = mPresenter;

        if ((dirtyFlags & 0x11L) != 0) {



                // With a null room, both strings stay null and the text setters below receive null
                // for each view.
                if (roomData != null) {
                    // read roomData.room_name
                    roomDataRoomName = roomData.getRoom_name();
                    // read roomData.student_count
                    roomDataStudentCount = roomData.getStudent_count();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only while 0x10 is set, that is after invalidateAll, so ordinary room updates
            // do not reattach the listener.
            this.cardViewClassListContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtClassRoomName, roomDataRoomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotalStudentInClass, roomDataStudentCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.dordazo.hostel.adapter.HostelRoomAdapter.ViewHolder presenter = mPresenter;
        // roomData
        com.dordazo.hostel.model.FloorListWithRoomDataFile.RoomData roomData = mRoomData;
        // position
        java.lang.Integer position = mPosition;



        boolean presenterJavaLangObjectNull = false;



        // Only the presenter is null-checked; roomData and position are passed through as they are
        // and may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // sourceId and the clicked view are ignored; the presenter alone decides what a click
            // on this room does.
            presenter.checkIsDownload(roomData, position);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomData
        flag 1 (0x2L): position
        flag 2 (0x4L): presenter
        flag 4 (0x10L): null
    flag mapping end*/
}
