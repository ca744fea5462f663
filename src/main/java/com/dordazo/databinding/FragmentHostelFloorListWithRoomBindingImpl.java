/*
 * Binds a floor's room list screen: a RecyclerView for rooms plus an empty-state layout with an
 * image. mapBindings collects four slots from the root. The private constructor stores the root
 * RelativeLayout itself and passes the id-mapped views to the base class. Binding never touches
 * the views, and the dirty flag only moves from set, after invalidateAll, to cleared in
 * executeBindings.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

/**
 * Concrete binding for fragment_hostel_floor_list_with_room; it declares no variables or expressions, so binding only
 * clears the dirty flag.
 */
public class FragmentHostelFloorListWithRoomBindingImpl extends FragmentHostelFloorListWithRoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts need separate binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivEmpty, rlEmptyView and rvRoomList take slots 1 to 3 and the root takes slot 0, giving
        // the count of 4 passed to mapBindings.
        sViewsWithIds.put(R.id.ivEmpty, 1);
        sViewsWithIds.put(R.id.rlEmptyView, 2);
        sViewsWithIds.put(R.id.rvRoomList, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHostelFloorListWithRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Hands the filled slot array to the private constructor, so the views are searched for
        // once, at construction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHostelFloorListWithRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Kept privately because the root has no id and the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Links the root view to this binding for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag dirty, and requestRebind asks for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first bind clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, as there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag because there is no expression to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
