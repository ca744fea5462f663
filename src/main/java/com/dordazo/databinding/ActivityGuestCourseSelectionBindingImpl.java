/*
 * Resolves the course-selection screen's views in a single pass over the inflated tree. Each view
 * is placed in an array slot chosen by its id, then handed to the base constructor in declaration
 * order. Nothing is observed and no variables exist, so the rebind cycle only sets and clears one
 * dirty bit.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityGuestCourseSelectionBindingImpl extends ActivityGuestCourseSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include table is needed, so null is passed on to mapBindings.
        sIncludes = null;
        // Ids map to slots 1 through 14; slot 0 belongs to the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlBackOption, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ivBackground1, 3);
        sViewsWithIds.put(R.id.tvActionBarTitleMain, 4);
        sViewsWithIds.put(R.id.tvActionBarTitle, 5);
        sViewsWithIds.put(R.id.rlInstituteDropDown, 6);
        sViewsWithIds.put(R.id.tvInstituteName, 7);
        sViewsWithIds.put(R.id.ivArrowDown, 8);
        sViewsWithIds.put(R.id.tvInstituteNameLbl, 9);
        sViewsWithIds.put(R.id.tvCourseLbl, 10);
        sViewsWithIds.put(R.id.tvCourseDescription, 11);
        sViewsWithIds.put(R.id.rvDepartmentList, 12);
        sViewsWithIds.put(R.id.lLayoutNoDataFound, 13);
        sViewsWithIds.put(R.id.tvNoDataFound, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGuestCourseSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 must cover the highest slot, 14, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGuestCourseSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order. For example, ivArrowDown comes
        // first but reads slot 8, its registered slot, while rvDepartmentList reads slot 12.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.cbr.gradienttextview.GradientTextView) bindings[5]
            , (com.cbr.gradienttextview.GradientTextView) bindings[4]
            , (com.cbr.gradienttextview.GradientTextView) bindings[11]
            , (com.cbr.gradienttextview.GradientTextView) bindings[10]
            , (com.cbr.gradienttextview.GradientTextView) bindings[7]
            , (com.cbr.gradienttextview.GradientTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Casts slot 0, the root, to ConstraintLayout. That cast fails if the layout's root
        // element is some other type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root so later lookups on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks bit 0x1 under the lock and requests a rebind. A later executeBindings then resets the
     * flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings runs, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true whatever the id, and keeps no reference to the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so false is returned for every change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags is all the work here, because no view has a bound expression.
     */
    @Override
    protected void executeBindings() {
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
