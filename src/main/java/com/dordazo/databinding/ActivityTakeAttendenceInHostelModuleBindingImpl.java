/*
 * Fills the hostel-module binding by collecting the inflated views into a 16-slot array. Slots 1
 * to 15 are filled through the id table. Slot 0, the root CoordinatorLayout, is held privately
 * rather than as a public field. After construction, one dirty bit marks a pending rebind.
 * executeBindings clears that bit without changing any view, because the layout binds no
 * variables.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityTakeAttendenceInHostelModuleBindingImpl extends ActivityTakeAttendenceInHostelModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are the indexes the constructor reads, so changing one means changing
        // the matching bindings[n] cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayoutHostelModule, 1);
        sViewsWithIds.put(R.id.collapse_toolbarHostelModule, 2);
        sViewsWithIds.put(R.id.headerHostelModule, 3);
        sViewsWithIds.put(R.id.calendarViewHostelModule, 4);
        sViewsWithIds.put(R.id.cardHostelName, 5);
        sViewsWithIds.put(R.id.txtHostelName, 6);
        sViewsWithIds.put(R.id.viewGuidelineHostelModule, 7);
        sViewsWithIds.put(R.id.cvSelectWingHostelModule, 8);
        sViewsWithIds.put(R.id.tvWingHostelModule, 9);
        sViewsWithIds.put(R.id.cvSelectTypeHostelModule, 10);
        sViewsWithIds.put(R.id.tvSelectedType, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.ivBack, 13);
        sViewsWithIds.put(R.id.tvToolBarTitle, 14);
        sViewsWithIds.put(R.id.rvWingWiseList, 15);
    }
    /**
     * The root view, whose only use in the constructor is to clear its tag; callers cannot reach
     * it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTakeAttendenceInHostelModuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus slots 1 to 15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTakeAttendenceInHostelModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[n] are passed in the parent's parameter order, so the slot numbers jump around.
        // For example, bindings[4] becomes calendarViewHostelModule and bindings[15] becomes
        // rvWingWiseList. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Slot 0 was found through the root's tag, which is cleared once the lookup is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is still pending; the read happens under the same
            // lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since there are no expressions to evaluate;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
