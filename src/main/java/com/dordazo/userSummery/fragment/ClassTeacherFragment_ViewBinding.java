/*
 * Connects ClassTeacherFragment's six annotated view fields to the views of an inflated layout:
 * the constructor finds each view by id in the source view and assigns it to the fragment, and
 * unbind sets all six back to null. One instance serves a single bind and a single unbind.
 */
package com.dordazo.userSummery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ClassTeacherFragment_ViewBinding implements Unbinder {
    private ClassTeacherFragment target;

    public ClassTeacherFragment_ViewBinding(ClassTeacherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type, so a layout lacking any of these six views fails at bind time.
        target.recycleViewClassTeacher = Utils.findRequiredViewAsType(source, R.id.recycleViewClassTeacher, "field 'recycleViewClassTeacher'", RecyclerView.class);
        target.recycleViewSubjectTeacher = Utils.findRequiredViewAsType(source, R.id.recycleViewSubjectTeacher, "field 'recycleViewSubjectTeacher'", RecyclerView.class);
        target.txtNoClassTeacherFound = Utils.findRequiredViewAsType(source, R.id.txtNoClassTeacherFound, "field 'txtNoClassTeacherFound'", TextView.class);
        target.txtNoSubTeacherFound = Utils.findRequiredViewAsType(source, R.id.txtNoSubTeacherFound, "field 'txtNoSubTeacherFound'", TextView.class);
        target.llnoClassTeacher = Utils.findRequiredViewAsType(source, R.id.llnoClassTeacher, "field 'llnoClassTeacher'", LinearLayout.class);
        target.llnoSubjectTeacher = Utils.findRequiredViewAsType(source, R.id.llnoSubjectTeacher, "field 'llnoSubjectTeacher'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassTeacherFragment target = this.target;
        // target is set to null right after this check, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleViewClassTeacher = null;
        target.recycleViewSubjectTeacher = null;
        target.txtNoClassTeacherFound = null;
        target.txtNoSubTeacherFound = null;
        target.llnoClassTeacher = null;
        target.llnoSubjectTeacher = null;
    }
}
