/*
 * Concrete binding for the directory layout. A static table gives each of 30 view ids a slot,
 * mapBindings fills a 31-entry array from the root using that table, and the private constructor
 * casts each slot to its field type for the abstract parent. Because the layout has no variables
 * or observed fields, the remaining overrides only keep a single dirty bit: it is set by
 * invalidateAll, cleared by executeBindings, and reported by hasPendingBindings.
 */
package com.dordazo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityHostelDirectoryBindingImpl extends ActivityHostelDirectoryBinding  {

    /**
     * Null, so no included layouts are resolved during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slot 0 is left for the root CoordinatorLayout, and ids
        // fill slots 1 to 30; for example, R.id.frameContainer lands in slot 30 and becomes the
        // FrameLayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linerLayoutSearch, 1);
        sViewsWithIds.put(R.id.cardCategory, 2);
        sViewsWithIds.put(R.id.txtSearchBy, 3);
        sViewsWithIds.put(R.id.txtCategory, 4);
        sViewsWithIds.put(R.id.cardSearch, 5);
        sViewsWithIds.put(R.id.search_constraint, 6);
        sViewsWithIds.put(R.id.imgSearch, 7);
        sViewsWithIds.put(R.id.searchView, 8);
        sViewsWithIds.put(R.id.imgCancle, 9);
        sViewsWithIds.put(R.id.imgQRCode, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.txtOr, 12);
        sViewsWithIds.put(R.id.qrCard, 13);
        sViewsWithIds.put(R.id.txtSearchUsingQr, 14);
        // The layout ids ll_viewUsersSummery and search_constraint contain underscores, while the
        // parent fields are named llViewUsersSummery and searchConstraint.
        sViewsWithIds.put(R.id.ll_viewUsersSummery, 15);
        sViewsWithIds.put(R.id.cardViewUserSummery, 16);
        sViewsWithIds.put(R.id.cvRoundHostelUserIconBackground, 17);
        sViewsWithIds.put(R.id.ivHostelUserIcon, 18);
        sViewsWithIds.put(R.id.txtUserSummery, 19);
        sViewsWithIds.put(R.id.cardViewStaffSummery, 20);
        sViewsWithIds.put(R.id.cvRoundHostelIconBackground, 21);
        sViewsWithIds.put(R.id.ivHostelModuleIcon, 22);
        sViewsWithIds.put(R.id.txtNoDataAvailable, 23);
        sViewsWithIds.put(R.id.linearRecyclerView, 24);
        sViewsWithIds.put(R.id.rvSearchResult, 25);
        sViewsWithIds.put(R.id.rlEmptyView, 26);
        sViewsWithIds.put(R.id.ivEmpty, 27);
        sViewsWithIds.put(R.id.viewBlur, 28);
        sViewsWithIds.put(R.id.cardViewBottomSheet, 29);
        sViewsWithIds.put(R.id.frameContainer, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityHostelDirectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: the root plus the 30 mapped ids. Adding an id to the table needs this count
        // raised, or its index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityHostelDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Each following argument is the slot for the parent parameter in the
        // same position, so bindings[2] is cardCategory and bindings[28] is viewBlur.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[28]
            );
        // Slot 0 is the root. Its tag is cleared, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so hasPendingBindings returns true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock as executeBindings and hasPendingBindings, so reads and writes of
        // the non-volatile long flag never interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, which also covers the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, the arguments are ignored and true is returned for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is resetting the flag; there are no expressions to evaluate and write
            // into views.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observable fields, so no change ever
        // triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
