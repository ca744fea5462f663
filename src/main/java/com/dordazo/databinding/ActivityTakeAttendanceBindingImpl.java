/*
 * Builds the concrete binding for the attendance layout. A static table pairs each view id with a
 * slot, mapBindings walks the root tree once to fill a 38-slot array, and the private constructor
 * casts those slots into the superclass fields. With no variables to bind, the rebind cycle only
 * manages a dirty flag. invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it; every access is synchronized on the binding.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityTakeAttendanceBindingImpl extends ActivityTakeAttendanceBinding  {

    /**
     * With no included layouts, mapBindings has no child bindings to merge.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the coordinator root and the collapsing toolbar are found by their binding tags rather
        // than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.appBarLayout maps to 2, so bindings[2] is cast to AppBarLayout below
        // and stored in appBarLayout.
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.llFirstRow, 4);
        sViewsWithIds.put(R.id.cvSelectDepartment, 5);
        sViewsWithIds.put(R.id.tvDepartment, 6);
        sViewsWithIds.put(R.id.cvSelectStandard, 7);
        sViewsWithIds.put(R.id.tvStandard, 8);
        sViewsWithIds.put(R.id.llSecondRow, 9);
        sViewsWithIds.put(R.id.cvSelectClass, 10);
        sViewsWithIds.put(R.id.tvClass, 11);
        sViewsWithIds.put(R.id.cvSelectSubject, 12);
        sViewsWithIds.put(R.id.tvSubject, 13);
        sViewsWithIds.put(R.id.llSecondThird, 14);
        sViewsWithIds.put(R.id.cvSelectFaculty, 15);
        sViewsWithIds.put(R.id.tvFaculty, 16);
        sViewsWithIds.put(R.id.cvSelectDate, 17);
        sViewsWithIds.put(R.id.tvSelectedDate, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.toolbar, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
        sViewsWithIds.put(R.id.tvTitle, 22);
        sViewsWithIds.put(R.id.llHeader, 23);
        sViewsWithIds.put(R.id.cvSortBy, 24);
        sViewsWithIds.put(R.id.tvSortBy, 25);
        sViewsWithIds.put(R.id.cvAttendanceStatusQuickAction, 26);
        sViewsWithIds.put(R.id.tvAttendanceTitle, 27);
        sViewsWithIds.put(R.id.cvAttendanceStatus, 28);
        sViewsWithIds.put(R.id.tvAttendanceStatus, 29);
        sViewsWithIds.put(R.id.cvListGrid, 30);
        sViewsWithIds.put(R.id.ivGridList, 31);
        sViewsWithIds.put(R.id.rvStudentList, 32);
        sViewsWithIds.put(R.id.rlEmptyView, 33);
        sViewsWithIds.put(R.id.ivEmpty, 34);
        sViewsWithIds.put(R.id.cvSearchView, 35);
        sViewsWithIds.put(R.id.searchView, 36);
        sViewsWithIds.put(R.id.cvSubmitAttendance, 37);
    }

    public ActivityTakeAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the array length, one more than the highest slot (37, for cvSubmitAttendance). A
        // view added with a higher slot needs this count raised, or mapBindings has no place for
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityTakeAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout and the superclass constructor's
        // parameter order; a mismatch throws ClassCastException during construction. The 0 means
        // no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.appcompat.widget.SearchView) bindings[36]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            );
        // These two views carried tags used only to find them; clearing the tags leaves them free
        // for other use.
        this.collapseToolbar.setTag(null);
        this.coordinateTakeAttendance.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can find it.
        setRootTag(root);
        // Leaves a rebind pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag's all-ones starting value with bit 0, the only bit used
                // because no variables are tracked separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on the spot.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written. Clearing the flag is what makes hasPendingBindings return false
        // afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
