/*
 * Concrete binding for the attendance-history layout. A static table maps each view id to an array
 * slot, mapBindings walks the root and fills a 30-entry array using that table, and the private
 * constructor casts each slot and hands it to the abstract parent. The layout has no variables and
 * no observable fields, so the dirty-flag methods only record whether a rebind was requested:
 * invalidateAll sets a bit, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityHostelAttendanceHistoryBindingImpl extends ActivityHostelAttendanceHistoryBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings. A view whose id appears here is stored in bindings
        // at the mapped index; for example, R.id.circularSeekBar lands in slot 16, which the
        // constructor casts to PieView. Slot 0 is kept for the root CoordinatorLayout, so these
        // indexes run from 1 to 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapseToolbar, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.cvSelectDepartment, 4);
        sViewsWithIds.put(R.id.tvDepartment, 5);
        sViewsWithIds.put(R.id.viewguideline, 6);
        sViewsWithIds.put(R.id.cvFromDate, 7);
        sViewsWithIds.put(R.id.tvFromDate, 8);
        sViewsWithIds.put(R.id.cvToDate, 9);
        sViewsWithIds.put(R.id.tvToDate, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.rvAttendanceHistory, 13);
        sViewsWithIds.put(R.id.cardViewAttendanceReport, 14);
        sViewsWithIds.put(R.id.tvCardTittle, 15);
        sViewsWithIds.put(R.id.circularSeekBar, 16);
        sViewsWithIds.put(R.id.centerView, 17);
        sViewsWithIds.put(R.id.lblTaken, 18);
        sViewsWithIds.put(R.id.tvTaken, 19);
        sViewsWithIds.put(R.id.tvlblTaken, 20);
        sViewsWithIds.put(R.id.lblFilledByName, 21);
        sViewsWithIds.put(R.id.tvPercentage, 22);
        sViewsWithIds.put(R.id.tvLblPresent, 23);
        sViewsWithIds.put(R.id.viewTotalNewInquires, 24);
        sViewsWithIds.put(R.id.tvPresentCount, 25);
        sViewsWithIds.put(R.id.viewTotalAbsent, 26);
        sViewsWithIds.put(R.id.tvAbsentCount, 27);
        sViewsWithIds.put(R.id.viewTotalLeave, 28);
        sViewsWithIds.put(R.id.tvLeaveCount, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityHostelAttendanceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: the root in slot 0 plus the 29 ids in sViewsWithIds. A smaller
        // size would leave a mapped index outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityHostelAttendanceHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this layout is observed. Each later
        // argument is the slot for the parent parameter in the same position, so bindings[1]
        // becomes appBarLayout and bindings[6] becomes viewguideline.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (com.dordazo.chart.PieView) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        // Slot 0 holds the root view. Its tag is cleared here, and setRootTag then ties this
        // binding to the root.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; until that pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the binding's own monitor, the same lock executeBindings and
        // hasPendingBindings take, so the non-volatile long is never seen half-written.
        synchronized(this) {
                // 0x1 is the only flag this layout uses; it marks everything at once because there
                // are no variables to mark one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no binding variables, so the id and value are ignored and nothing is
        // stored, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no expressions and so no view
            // properties to set.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the parent receives a count of 0), so no change
        // ever asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
