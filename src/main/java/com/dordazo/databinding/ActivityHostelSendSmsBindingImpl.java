/*
 * Builds the concrete binding for activity_hostel_send_sms by mapping each view id to a fixed
 * slot. mapBindings walks the inflated hierarchy and fills a 44-slot array, and the private
 * constructor casts each slot into the matching parameter of the abstract constructor. The layout
 * binds no variables or expressions, so the dirty flag only records whether a rebind is pending.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

public class ActivityHostelSendSmsBindingImpl extends ActivityHostelSendSmsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take slots 1 to 43 in layout order. Slot 0 is the root NestedScrollView, which
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        // coordinateTakeAttendance is a child in this layout, not the root, so it gets a numbered
        // slot.
        sViewsWithIds.put(R.id.coordinateTakeAttendance, 1);
        sViewsWithIds.put(R.id.constraintMainlayout, 2);
        sViewsWithIds.put(R.id.cardTextMessage, 3);
        sViewsWithIds.put(R.id.edtMessageEdit, 4);
        sViewsWithIds.put(R.id.txtWordCount, 5);
        sViewsWithIds.put(R.id.txtWing, 6);
        sViewsWithIds.put(R.id.nsvWingList, 7);
        sViewsWithIds.put(R.id.cardViewWingList, 8);
        sViewsWithIds.put(R.id.txtWingList, 9);
        sViewsWithIds.put(R.id.btToggleWingList, 10);
        sViewsWithIds.put(R.id.lytExpandWingList, 11);
        sViewsWithIds.put(R.id.cbSelectAllWing, 12);
        sViewsWithIds.put(R.id.rvSelectWingList, 13);
        sViewsWithIds.put(R.id.txtFloor, 14);
        sViewsWithIds.put(R.id.nsvFloorList, 15);
        sViewsWithIds.put(R.id.cardViewFloorList, 16);
        sViewsWithIds.put(R.id.txtFloorList, 17);
        sViewsWithIds.put(R.id.btToggleFloorList, 18);
        sViewsWithIds.put(R.id.lytExpandFloorList, 19);
        sViewsWithIds.put(R.id.cbSelectAllFloor, 20);
        sViewsWithIds.put(R.id.rvSelectFloorList, 21);
        sViewsWithIds.put(R.id.txtRoom, 22);
        sViewsWithIds.put(R.id.nsvRoomList, 23);
        sViewsWithIds.put(R.id.cardViewRoomList, 24);
        sViewsWithIds.put(R.id.txtRoomList, 25);
        sViewsWithIds.put(R.id.btToggleRoomList, 26);
        sViewsWithIds.put(R.id.lytExpandRoomList, 27);
        sViewsWithIds.put(R.id.cbSelectAllRoom, 28);
        sViewsWithIds.put(R.id.rvSelectRoomList, 29);
        sViewsWithIds.put(R.id.txtSendSms, 30);
        sViewsWithIds.put(R.id.cardSendSms, 31);
        sViewsWithIds.put(R.id.llShowUserCount, 32);
        sViewsWithIds.put(R.id.rlUserCount, 33);
        sViewsWithIds.put(R.id.cbElementSendStudent, 34);
        sViewsWithIds.put(R.id.cbElementSendParent, 35);
        sViewsWithIds.put(R.id.cbElementSendParent2, 36);
        sViewsWithIds.put(R.id.tvBalance, 37);
        sViewsWithIds.put(R.id.tvSmsUserCount, 38);
        sViewsWithIds.put(R.id.llSmsBalance, 39);
        sViewsWithIds.put(R.id.txtUserSms, 40);
        sViewsWithIds.put(R.id.txtUserSmsBalance, 41);
        sViewsWithIds.put(R.id.llSubmitSMS, 42);
        // The last slot is 43, which gives the array length of 44 used below. Adding a view means
        // giving it the next free slot and raising that length to match.
        sViewsWithIds.put(R.id.btnSubmitSMS, 43);
    }

    public ActivityHostelSendSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be built before the private constructor runs, because super needs the
        // views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityHostelSendSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that belongs to the field in that parameter position. For
        // example, R.id.btnSubmitSMS maps to slot 43, so bindings[43] is cast to Button and passed
        // fourth, landing in btnSubmitSMS. bindings[0], the root, goes to
        // nestedScrollViewStoreList.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[36]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on the root view. setRootTag then stores this binding on that root, so
        // later bind calls on the view can find it.
        this.nestedScrollViewStoreList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Records a single pending rebind. requestRebind then schedules executeBindings rather
            // than running it directly.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, for example while
            // mDirtyFlags is 0x1 after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and changes nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable fields exist, so no change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten by invalidateAll in the constructor, so the all-ones start value is never seen
     * once construction finishes.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
