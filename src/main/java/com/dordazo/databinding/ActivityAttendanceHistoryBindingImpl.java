/*
 * Builds the concrete attendance history binding. The public constructor has mapBindings fill a
 * 40-slot array from the view tree, using sViewsWithIds to place each id. The private constructor
 * casts each slot into a field of the parent and keeps slot 0, the top CoordinatorLayout, in its
 * own field. The layout has no variables, so mDirtyFlags is the only state: invalidateAll sets it,
 * and executeBindings clears it under the instance lock.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityAttendanceHistoryBindingImpl extends ActivityAttendanceHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id gets a fixed slot from 1 to 39. For example, R.id.tvTitle maps to 13, and
        // bindings[13] is cast to TextView and passed in the tvTitle position of the super call.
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
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.rvAttendanceHistory, 14);
        sViewsWithIds.put(R.id.rlEmptyView, 15);
        sViewsWithIds.put(R.id.ivEmpty, 16);
        sViewsWithIds.put(R.id.cardViewAttendanceReport, 17);
        sViewsWithIds.put(R.id.tvCardTittle, 18);
        sViewsWithIds.put(R.id.ivInfo, 19);
        sViewsWithIds.put(R.id.circularSeekBar, 20);
        sViewsWithIds.put(R.id.centerView, 21);
        sViewsWithIds.put(R.id.lblTaken, 22);
        sViewsWithIds.put(R.id.tvTaken, 23);
        sViewsWithIds.put(R.id.view6, 24);
        sViewsWithIds.put(R.id.tvlblTaken, 25);
        sViewsWithIds.put(R.id.lblFilledByName, 26);
        sViewsWithIds.put(R.id.tvPercentage, 27);
        sViewsWithIds.put(R.id.tvLblPresent, 28);
        sViewsWithIds.put(R.id.viewTotalNewInquires, 29);
        sViewsWithIds.put(R.id.tvPresentCount, 30);
        sViewsWithIds.put(R.id.viewTotalAbsent, 31);
        sViewsWithIds.put(R.id.tvAbsentCount, 32);
        sViewsWithIds.put(R.id.viewTotalLeave, 33);
        sViewsWithIds.put(R.id.tvLeaveCount, 34);
        sViewsWithIds.put(R.id.clAttendanceInfo, 35);
        sViewsWithIds.put(R.id.tvAttendanceSummaryInfo, 36);
        sViewsWithIds.put(R.id.tvLabelOne, 37);
        sViewsWithIds.put(R.id.tvLabelTwo, 38);
        sViewsWithIds.put(R.id.tvClose, 39);
    }
    /**
     * The top view has no public field in the parent class, so this class keeps its own reference.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAttendanceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 40 must be one more than the highest slot, 39. A smaller size would leave
        // mapBindings without room for the last ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the id in sViewsWithIds for the parameter at that position.
        // For example, appBarLayout takes slot 1 and viewguideline takes slot 6. A wrong index of
        // the same view type compiles and binds the wrong view, while a wrong type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (com.dordazo.chart.PieView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag on the top view, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which ran once super returned.
        // invalidateAll sets it to 1 and requests a rebind.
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
            // No variable ids are defined for this layout, so any id is ignored and the result is
            // true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports no change, since _localFieldCount is 0 and no fields are
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding only resets the flag, so hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
