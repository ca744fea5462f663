/*
 * Binds the add-overtime-request layout by mapping its view tree into a 26-slot array and handing
 * the typed views to the superclass constructor. A single dirty bit tells the binding framework
 * whether a rebind is pending. The layout has no bound variables and no observed fields.
 * setVariable therefore ignores its input, and executeBindings only clears the dirty state without
 * touching any view.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

public class FragmentAddOvertimeRequestBindingImpl extends FragmentAddOvertimeRequestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with the slot index that mapBindings fills, and the indices
        // must match the casts in the private constructor. For example, R.id.txtSelectDate goes to
        // slot 8, which is the TextView cast from bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinateOnDutyRequest, 1);
        sViewsWithIds.put(R.id.guildLineFifty, 2);
        sViewsWithIds.put(R.id.cardViewSelectJobTitle, 3);
        sViewsWithIds.put(R.id.txtSelectJobTitle, 4);
        sViewsWithIds.put(R.id.cardViewSelectEmployee, 5);
        sViewsWithIds.put(R.id.txtSelectEmployee, 6);
        sViewsWithIds.put(R.id.cardViewSelectDate, 7);
        sViewsWithIds.put(R.id.txtSelectDate, 8);
        sViewsWithIds.put(R.id.cardViewSelectPayableMonth, 9);
        sViewsWithIds.put(R.id.txtSelectPayableMonth, 10);
        sViewsWithIds.put(R.id.cardViewSelectReflectTo, 11);
        sViewsWithIds.put(R.id.txtSelectReflectTo, 12);
        sViewsWithIds.put(R.id.linearTimingMain, 13);
        sViewsWithIds.put(R.id.recyclerViewTimingContainer, 14);
        sViewsWithIds.put(R.id.txtAddMoreTiming, 15);
        sViewsWithIds.put(R.id.cardViewSendTo, 16);
        sViewsWithIds.put(R.id.imageView2, 17);
        sViewsWithIds.put(R.id.viewGuideline, 18);
        sViewsWithIds.put(R.id.cbElementSendMessage, 19);
        sViewsWithIds.put(R.id.cbElementSendPushNotification, 20);
        sViewsWithIds.put(R.id.viewSpacingTop, 21);
        sViewsWithIds.put(R.id.viewSpacingStart, 22);
        sViewsWithIds.put(R.id.viewSpacingEnd, 23);
        sViewsWithIds.put(R.id.viewSpacingBottom, 24);
        // Slot 25 is the highest index and slot 0 is left for the root LinearLayout, which is why
        // the array size passed to mapBindings is 26.
        sViewsWithIds.put(R.id.cardViewSubmitRequest, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddOvertimeRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an Object array with one slot per index 0 to
        // 25. The private constructor then casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAddOvertimeRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange always returning false. The argument order fixes which slot feeds which
        // superclass parameter, so adding or moving an id means changing both the table above and
        // these casts.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[21]
            );
        // Slot 0 is the root view. Its tag is cleared once mapping is done, and setRootTag then
        // records this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit and requests a rebind, so executeBindings runs once for the
        // first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag defined, so plain assignment covers every bit this class
                // uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run and executeBindings has not yet cleared
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when every flag has been cleared.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No branch inspects variableId, so every call returns true and the variable is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, since no view here takes a value from a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
