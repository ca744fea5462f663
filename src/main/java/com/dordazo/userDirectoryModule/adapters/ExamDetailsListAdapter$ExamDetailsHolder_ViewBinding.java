/*
 * Binds the three value views of an exam-summary card to the holder's fields and releases them
 * again. Each lookup by id casts the view to TextView and throws if the view is absent or of
 * another type. unbind() nulls the fields, and a second call throws because the held target is
 * already cleared.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ExamDetailsListAdapter$ExamDetailsHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind().
     */
    private ExamDetailsListAdapter.ExamDetailsHolder target;

    public ExamDetailsListAdapter$ExamDetailsHolder_ViewBinding(ExamDetailsListAdapter.ExamDetailsHolder target, View source) {
        this.target = target;

        target.txtNoOfExamTakenValue = Utils.findRequiredViewAsType(source, R.id.txtNoOfExamTakenValue, "field 'txtNoOfExamTakenValue'", TextView.class);
        target.txtExamAppeardValue = Utils.findRequiredViewAsType(source, R.id.txtExamAppeardValue, "field 'txtExamAppeardValue'", TextView.class);
        target.txtAvgPerformanceValue = Utils.findRequiredViewAsType(source, R.id.txtAvgPerformanceValue, "field 'txtAvgPerformanceValue'", TextView.class);
    }

    @Override
    public void unbind() {
        ExamDetailsListAdapter.ExamDetailsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNoOfExamTakenValue = null;
        target.txtExamAppeardValue = null;
        target.txtAvgPerformanceValue = null;
    }
}
