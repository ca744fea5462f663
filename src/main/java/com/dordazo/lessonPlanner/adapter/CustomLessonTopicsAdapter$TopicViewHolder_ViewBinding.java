/*
 * Binds a CustomLessonTopicsAdapter.TopicViewHolder's three TextViews from its row view when
 * constructed, and clears them again on unbind.
 */
package com.dordazo.lessonPlanner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CustomLessonTopicsAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  private CustomLessonTopicsAdapter.TopicViewHolder target;

  public CustomLessonTopicsAdapter$TopicViewHolder_ViewBinding(
      CustomLessonTopicsAdapter.TopicViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the view is missing or is not a TextView, and the quoted field
    // name goes into the error message.
    target.txtTopicnumber = Utils.findRequiredViewAsType(source, R.id.txtTopicnumber, "field 'txtTopicnumber'", TextView.class);
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txtTopicName, "field 'txtTopicName'", TextView.class);
    target.txtTopicStatus = Utils.findRequiredViewAsType(source, R.id.txtTopicStatus, "field 'txtTopicStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomLessonTopicsAdapter.TopicViewHolder target = this.target;
    // unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call fails at the guard above.
    this.target = null;

    target.txtTopicnumber = null;
    target.txtTopicName = null;
    target.txtTopicStatus = null;
  }
}
