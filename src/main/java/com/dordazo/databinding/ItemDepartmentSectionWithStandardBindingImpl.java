/*
 * Binds a department section row: a department name above a RecyclerView of courses, on a
 * LinearLayout root. mapBindings fills three slots by id. The private constructor passes the
 * RecyclerView and then the name view to the base class, keeps the root and asks for the first
 * bind. There are no variables, so the dirty flag is the only state the methods share.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

/**
 * Concrete binding for item_department_section_with_standard, a layout with no variables.
 */
public class ItemDepartmentSectionWithStandardBindingImpl extends ItemDepartmentSectionWithStandardBinding  {

    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root linear layout; the id-mapped views take the slots after it.
        sViewsWithIds.put(R.id.tvDepartmentName, 1);
        // Slot numbers follow the order of this table, not the order of the base constructor's
        // parameters.
        sViewsWithIds.put(R.id.rvGuestCourseList, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDepartmentSectionWithStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for three slots: the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDepartmentSectionWithStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the RecyclerView first, so slot 2 comes before slot 1 here;
        // swapping them would cast each view to the wrong type.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cbr.gradienttextview.GradientTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that led mapBindings to the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that it can be retrieved from the row's view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit and then requests a bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and nothing is stored because the layout has none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field exists to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout declares no variables: nothing to bind, only the flags to clear.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
