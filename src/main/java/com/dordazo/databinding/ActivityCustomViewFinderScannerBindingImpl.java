/*
 * Fills the scanner screen's view fields by walking the inflated tree once and placing each view
 * into a numbered slot. Each slot is then cast into the base constructor. The layout has no
 * variables or watched fields, so binding work only clears a dirty-flag field. Every access to
 * that field happens under a lock on this object.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dordazo.R;

public class ActivityCustomViewFinderScannerBindingImpl extends ActivityCustomViewFinderScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these slots run from 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 1);
        sViewsWithIds.put(R.id.llInOut, 2);
        sViewsWithIds.put(R.id.rgInOut, 3);
        sViewsWithIds.put(R.id.rbIn, 4);
        sViewsWithIds.put(R.id.rbOut, 5);
        sViewsWithIds.put(R.id.rl_switch_camera, 6);
        sViewsWithIds.put(R.id.cv_sync, 7);
        sViewsWithIds.put(R.id.tv_sync_lbl, 8);
        sViewsWithIds.put(R.id.tv_sync_count_lbl, 9);
        sViewsWithIds.put(R.id.cv_view_report, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.rl_flash, 12);
        sViewsWithIds.put(R.id.iv_flash, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings returns 14 slots: index 0 holds the root and 1 to 13 hold the ids registered
     * above.
     */
    public ActivityCustomViewFinderScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCustomViewFinderScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields. The casts follow the base constructor's order, not slot order. For
        // example, contentFrame comes from slot 1 because content_frame maps to 1, and tvSyncLbl
        // comes from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root element's tag once mapping is done. setRootTag then records this binding
        // on root, so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending from the start, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the only flag bit, 0x1, under the lock, because hasPendingBindings and executeBindings
     * read and clear the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or from any invalidateAll, until executeBindings resets the
     * flags to zero.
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
     * Stores nothing and returns true for every id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are watched, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags. No expressions exist, so a rebind leaves every view unchanged.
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
