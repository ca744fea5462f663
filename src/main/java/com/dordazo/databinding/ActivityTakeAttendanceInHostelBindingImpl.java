/*
 * Fills the abstract binding for activity_take_attendance_in_hostel by walking the inflated view
 * tree once. A static table gives each view id a slot index. mapBindings collects the views into a
 * 31-slot array, and the private constructor casts each slot into its parent field. A single dirty
 * bit then tracks whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it. Clearing it updates no view, since the layout has no variables or
 * expressions.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityTakeAttendanceInHostelBindingImpl extends ActivityTakeAttendanceInHostelBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the coordinator root
        // and the collapsing toolbar, are missing from the table; they are found through their
        // view tags instead, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.llFirstRowOfHostel, 4);
        sViewsWithIds.put(R.id.cvSelectWing, 5);
        sViewsWithIds.put(R.id.tvWing, 6);
        sViewsWithIds.put(R.id.cvSelectAttendanceType, 7);
        sViewsWithIds.put(R.id.tvAttendanceType, 8);
        sViewsWithIds.put(R.id.llSecondRowOfHostel, 9);
        sViewsWithIds.put(R.id.cvSelectFloor, 10);
        sViewsWithIds.put(R.id.tvFloor, 11);
        sViewsWithIds.put(R.id.cvSelectDate, 12);
        sViewsWithIds.put(R.id.tvSelectedDate, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.ivBack, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
        sViewsWithIds.put(R.id.llHeader, 18);
        sViewsWithIds.put(R.id.cvHostelAttendanceStatusQuickAction, 19);
        sViewsWithIds.put(R.id.tvAttendanceTitle, 20);
        sViewsWithIds.put(R.id.cvAttendanceStatus, 21);
        sViewsWithIds.put(R.id.tvAttendanceStatus, 22);
        sViewsWithIds.put(R.id.cvHostelListGrid, 23);
        sViewsWithIds.put(R.id.ivGridList, 24);
        sViewsWithIds.put(R.id.rvHostelStudentList, 25);
        sViewsWithIds.put(R.id.rlEmptyView, 26);
        sViewsWithIds.put(R.id.ivEmpty, 27);
        sViewsWithIds.put(R.id.cvSearchView, 28);
        sViewsWithIds.put(R.id.searchView, 29);
        sViewsWithIds.put(R.id.cvSubmitHostelAttendance, 30);
    }

    public ActivityTakeAttendanceInHostelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot used, 30, so every index from the table or the tags
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityTakeAttendanceInHostelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[2] goes to appBarLayout, bindings[1] to collapseToolbar and bindings[0] to
        // coordinateTakeAttendance. A cast fails at construction if the view with that id has a
        // different class. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.appcompat.widget.SearchView) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags by which slots 0 and 1 were found, so those two views carry no binding
        // tag after construction.
        this.collapseToolbar.setTag(null);
        this.coordinateTakeAttendance.setTag(null);
        // Records this binding on the root view, so DataBindingUtil can later find the binding
        // from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It overwrites that
        // value with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 appears in the flag mapping, so 0x1 marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The read happens under the same lock as the
            // writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and the result is true for any
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because no expressions update any view.
            // For example, after construction the flags are 0x1 and hasPendingBindings returns
            // true; once this runs, it returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
