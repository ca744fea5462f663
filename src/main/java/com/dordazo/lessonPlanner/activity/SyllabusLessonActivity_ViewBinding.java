/*
 * Connects the two views of SyllabusLessonActivity to its fields by id and clears them on unbind.
 * The single-argument constructor uses the window's decor view as the root to search. Each lookup
 * requires the view, and the "field '…'" text names the field in the error raised when it is
 * missing.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class SyllabusLessonActivity_ViewBinding implements Unbinder {
  private SyllabusLessonActivity target;

  public SyllabusLessonActivity_ViewBinding(SyllabusLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyllabusLessonActivity_ViewBinding(SyllabusLessonActivity target, View source) {
    this.target = target;

    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rvLesson, "field 'rvLesson'", RecyclerView.class);
    target.txtDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.txtDataNotAvailable, "field 'txtDataNotAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    SyllabusLessonActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLesson = null;
    target.txtDataNotAvailable = null;
  }
}
