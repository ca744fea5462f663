/*
 * Binds the overtime/on-duty details layout. mapBindings fills fifteen slots from sViewsWithIds,
 * with the root CoordinatorLayout at slot 0. The private constructor casts each slot to its view
 * type and passes them to the superclass in that class's parameter order. The layout has no
 * variables: invalidateAll sets a single dirty bit and schedules a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

/**
 * Concrete binding of activity_overtime_od_details with no layout variables; the root
 * CoordinatorLayout has an id, so it is a field and sits in slot 0.
 */
public class ActivityOvertimeOdDetailsBindingImpl extends ActivityOvertimeOdDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 14 are array positions, assigned in the order these ids are listed. Index 0
        // is not used here because the root takes it.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.txtEmployeeName, 4);
        sViewsWithIds.put(R.id.txtDate, 5);
        sViewsWithIds.put(R.id.linearOnDutyOvertimeType, 6);
        sViewsWithIds.put(R.id.txtOnDutyOvertimeType, 7);
        sViewsWithIds.put(R.id.txtRequestTypeValue, 8);
        sViewsWithIds.put(R.id.txtApprovedHoursValue, 9);
        sViewsWithIds.put(R.id.linearReflectTo, 10);
        sViewsWithIds.put(R.id.txtReflectToValue, 11);
        sViewsWithIds.put(R.id.txtPayableMonthValue, 12);
        sViewsWithIds.put(R.id.recylerViewTimeSlots, 13);
        sViewsWithIds.put(R.id.txtNotAvailable, 14);
    }

    public ActivityOvertimeOdDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOvertimeOdDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are not in slot order. For example, bindings[9] (approved hours) is passed
        // before bindings[5] (date), because they follow the superclass's parameter order. An
        // edited index must keep each view's type and parameter matched.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // The root is reached through the coordinatorLayout field, since it has an id; its tag is
        // cleared before setRootTag stores this binding there.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the one flag bit listed in the mapping below.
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
        // Returns true for any id, even though nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero is the whole binding step, as no expressions exist.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
