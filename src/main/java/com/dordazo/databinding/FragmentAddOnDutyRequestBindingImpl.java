/*
 * Concrete binding for the fragment_add_on_duty_request layout. A static table assigns slots 1 to
 * 31 to the named views. The public constructor asks mapBindings to fill a 32-entry array from the
 * view tree, and the private constructor casts each entry into the parent's field order. After
 * setup it tags the root and marks itself dirty. Its flag logic then only switches a single
 * lock-guarded word between pending and clear, with no view updated during a bind.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class FragmentAddOnDutyRequestBindingImpl extends FragmentAddOnDutyRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, which gives the array size of 32 passed to mapBindings
        // below: 31 named views plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinateOnDutyRequest, 1);
        sViewsWithIds.put(R.id.cardViewSelectJobTitle, 2);
        sViewsWithIds.put(R.id.txtSelectJobTitle, 3);
        sViewsWithIds.put(R.id.cardViewSelectEmployee, 4);
        sViewsWithIds.put(R.id.txtSelectEmployee, 5);
        sViewsWithIds.put(R.id.cardViewSelectDate, 6);
        sViewsWithIds.put(R.id.txtSelectDate, 7);
        sViewsWithIds.put(R.id.cardViewSelectType, 8);
        sViewsWithIds.put(R.id.txtSelectType, 9);
        sViewsWithIds.put(R.id.cardViewSelectReflectTo, 10);
        sViewsWithIds.put(R.id.txtSelectReflectTo, 11);
        sViewsWithIds.put(R.id.cardViewSelectReason, 12);
        sViewsWithIds.put(R.id.txtSelectReason, 13);
        sViewsWithIds.put(R.id.cardViewDescription, 14);
        sViewsWithIds.put(R.id.etDescription, 15);
        sViewsWithIds.put(R.id.linearTiming, 16);
        sViewsWithIds.put(R.id.cardViewFromTime, 17);
        sViewsWithIds.put(R.id.txtFromTime, 18);
        sViewsWithIds.put(R.id.cardViewToTime, 19);
        sViewsWithIds.put(R.id.txtToTime, 20);
        sViewsWithIds.put(R.id.txtTotalHoursData, 21);
        sViewsWithIds.put(R.id.cardViewSendTo, 22);
        sViewsWithIds.put(R.id.imageView2, 23);
        sViewsWithIds.put(R.id.viewGuideline, 24);
        sViewsWithIds.put(R.id.cbElementSendMessage, 25);
        sViewsWithIds.put(R.id.cbElementSendPushNotification, 26);
        sViewsWithIds.put(R.id.viewSpacingTop, 27);
        sViewsWithIds.put(R.id.viewSpacingStart, 28);
        sViewsWithIds.put(R.id.viewSpacingEnd, 29);
        sViewsWithIds.put(R.id.viewSpacingBottom, 30);
        sViewsWithIds.put(R.id.cardViewSubmitRequest, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddOnDutyRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and stores each view whose id appears in sViewsWithIds
        // at its slot. Because Java evaluates this(...) arguments first, the array is complete
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentAddOnDutyRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parent's alphabetical parameter list. For example,
        // cardViewDescription is slot 14 and cardViewFromTime slot 17, while the four spacing
        // views run backwards from slot 30 to 27. Reordering either list silently swaps views of
        // the same type or throws ClassCastException on a type mismatch.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[27]
            );
        // Here the root slot holds a LinearLayout. Its tag is cleared and the binding is attached
        // to the root through setRootTag, so view-based lookups return this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests a rebind, leaving hasPendingBindings true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock its writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0; no view value is written during a bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
