/*
 * Fills the attendance history card: it maps the inflated views into the parent's fields, records
 * which inputs changed in a bit mask, and on rebind copies fields of the history record into six
 * text views. Setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, then writes only what
 * the bits call for. Bit 0x1 marks the record, 0x2 the listener and 0x4 a full refresh. A tap on
 * the card goes through the click callback object into _internalCallbackOnClick, which forwards
 * the current record to the current listener.
 */
package com.dordazo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dordazo.R;

public class AttendanceShowItemLayoutBindingImpl extends AttendanceShowItemLayoutBinding implements com.dordazo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that carry no bound expression to slots 7 through 17 of the array
        // built by mapBindings. Slots 0 to 6 hold the expression-bound views, which are found by
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline50, 7);
        sViewsWithIds.put(R.id.startGuideline33, 8);
        sViewsWithIds.put(R.id.startGuideline66, 9);
        sViewsWithIds.put(R.id.view5, 10);
        sViewsWithIds.put(R.id.tvLblPresent, 11);
        sViewsWithIds.put(R.id.viewLine33, 12);
        sViewsWithIds.put(R.id.tvLblAbsent, 13);
        sViewsWithIds.put(R.id.viewLine66, 14);
        sViewsWithIds.put(R.id.tvLblLeave, 15);
        sViewsWithIds.put(R.id.viewBottomLine, 16);
        sViewsWithIds.put(R.id.viewCenterLine, 17);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AttendanceShowItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once and fills an 18-slot array, one slot per view in the layout. It
        // then hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AttendanceShowItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type in the order the parent constructor expects; for
        // example, slot 8 becomes startGuideline33 and slot 7 becomes startGuideline50, matching
        // the ID table. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that mapBindings used to locate the seven expression-bound views in
        // slots 0 to 6.
        this.cvHistoryCard.setTag(null);
        this.tvClassName.setTag(null);
        this.tvFilledBy.setTag(null);
        this.tvFilledTime.setTag(null);
        this.tvTotalAbsent.setTag(null);
        this.tvTotalLeave.setTag(null);
        this.tvTotalPresent.setTag(null);
        // Stores this binding on the root view, where the data binding library looks it up for
        // that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dordazo.generated.callback.OnClickListener(this, 1);
        // mCallback2 must exist before this call, because the full pass attaches it to the card.
        // The call also replaces the all-ones starting mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only here. It is the one bit that attaches the card listener, and
                // because the 0x5 mask includes it, it also forces all text views to be written.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a setter or from invalidateAll, means executeBindings has not
        // yet consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 1: historyModel, 3: itemClickListener
        if (1 == variableId) {
            setHistoryModel((com.dordazo.attendance.model.AttendanceHistoryModel.Info) variable);
        }
        else if (3 == variableId) {
            setItemClickListener((com.dordazo.attendance.adapterinterface.AttendanceHistoryListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHistoryModel(@Nullable com.dordazo.attendance.model.AttendanceHistoryModel.Info HistoryModel) {
        // The field is written before the flag, so the next executeBindings, which reads the field
        // after clearing flags, sees this value.
        this.mHistoryModel = HistoryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 1, the same id that setVariable maps to
        // historyModel.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.dordazo.attendance.adapterinterface.AttendanceHistoryListener ItemClickListener) {
        // Sets only bit 0x2, which no view update checks. The listener is read from the field at
        // click time, so the rebind has nothing to change.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and clears it under the lock. A setter that runs during this pass then
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dordazo.attendance.model.AttendanceHistoryModel.Info historyModel = mHistoryModel;
        com.dordazo.attendance.adapterinterface.AttendanceHistoryListener itemClickListener = mItemClickListener;
        int historyModelTotal_a = 0;
        int androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_a = 0;
        int historyModelTotal_l = 0;
        int androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_l = 0;
        int historyModelTotal_p = 0;
        int androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_p = 0;
        boolean historyModelCreated_byEquals = false;
        java.lang.String historyModelTime = null;
        java.lang.String historyModelCreated_by = null;
        java.lang.String historyModelClass_name = null;

        // Reads the record only when it changed or a full refresh was requested. With a null
        // record every total stays 0 and every string stays null, so the card shows 0 for each
        // count and null text elsewhere.
        if ((dirtyFlags & 0x5L) != 0) {



                if (historyModel != null) {
                    // read historyModel.total_a
                    historyModelTotal_a = historyModel.getTotal_a();
                    // read historyModel.total_l
                    historyModelTotal_l = historyModel.getTotal_l();
                    // read historyModel.total_p
                    historyModelTotal_p = historyModel.getTotal_p();
                    // read historyModel.time
                    historyModelTime = historyModel.getTime();
                    // read historyModel.created_by
                    historyModelCreated_by = historyModel.getCreated_by();
                    // read historyModel.class_name
                    historyModelClass_name = historyModel.getClass_name();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(historyModel.total_a)
                androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_a = androidx.databinding.ViewDataBinding.safeUnbox(historyModelTotal_a);
                // read androidx.databinding.ViewDataBinding.safeUnbox(historyModel.total_l)
                androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_l = androidx.databinding.ViewDataBinding.safeUnbox(historyModelTotal_l);
                // read androidx.databinding.ViewDataBinding.safeUnbox(historyModel.total_p)
                androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_p = androidx.databinding.ViewDataBinding.safeUnbox(historyModelTotal_p);
                // Defaults to false, so a null created_by is passed through as null instead of
                // being replaced by "-".
                historyModelCreated_byEquals = false;
            if ((dirtyFlags & 0x5L) != 0) {
                if(historyModelCreated_by != null){
                    // read historyModel.created_by.equalsIgnoreCase("")
                    historyModelCreated_byEquals = historyModelCreated_by.equalsIgnoreCase("");
                }
                // Bits 0x10 and 0x8 record which branch of the created_by test was taken. Only
                // this pass's local copy of the mask is changed.
                if((dirtyFlags & 0x5L) != 0) {
                    if(historyModelCreated_byEquals) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        java.lang.String javaLangStringTotalAbsent = null;
        java.lang.String javaLangStringTotalLeave = null;
        java.lang.String javaLangStringTotalPresent = null;
        java.lang.String historyModelCreatedByJavaLangStringEquals = null;

        // For example, totals of 12 present, 3 absent and 1 leave become the strings "12", "3" and
        // "1". A created_by equal to the empty string becomes "-", and any other value, including
        // null, is shown as is.
        if ((dirtyFlags & 0x5L) != 0) {



                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(historyModel.total_a))
                javaLangStringTotalAbsent = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_a);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(historyModel.total_l))
                javaLangStringTotalLeave = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_l);
                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(historyModel.total_p))
                javaLangStringTotalPresent = java.lang.String.valueOf(androidXDatabindingViewDataBindingSafeUnboxhistoryModelTotal_p);
                // read (historyModel.created_by).equalsIgnoreCase("") ? "-" : historyModel.created_by
                historyModelCreatedByJavaLangStringEquals = ((historyModelCreated_byEquals) ? "-" : historyModelCreated_by);
        }
        // Only a full refresh attaches the listener. Later record changes leave it in place,
        // because the callback looks up the current listener and record on each tap.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cvHistoryCard.setOnClickListener(mCallback2);
        }
        // The six text views are always written together, even if only one record field differs
        // from what is shown.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClassName, historyModelClass_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilledBy, historyModelCreatedByJavaLangStringEquals);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFilledTime, historyModelTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAbsent, javaLangStringTotalAbsent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalLeave, javaLangStringTotalLeave);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPresent, javaLangStringTotalPresent);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.dordazo.attendance.adapterinterface.AttendanceHistoryListener itemClickListener = mItemClickListener;
        // historyModel
        com.dordazo.attendance.model.AttendanceHistoryModel.Info historyModel = mHistoryModel;


        // Skips the call when no listener has been set. sourceId is not checked; the only callback
        // created here uses id 1.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            // Passes the record most recently set, even if executeBindings has not run since then;
            // this record may be null.
            itemClickListener.onItemClick(historyModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
