/*
 * Connects the lesson-details screen's view fields to the views in its layout, and clears them
 * again. The constructor looks up each view by id under a root view, which defaults to the
 * activity window's decor view, and stores it in the matching field of the target activity. unbind
 * sets the same fields back to null and drops the target. Each instance binds once: it holds the
 * target from construction until the first unbind, and a second unbind throws.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class LessonDetailsInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set once by the constructor and nulled by unbind,
   * and that null is what marks the binding as spent.
   */
  private LessonDetailsInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id may sit anywhere in the
   * activity's inflated content. Call this only after setContentView, or the required lookups
   * below throw.
   */
  public LessonDetailsInfoActivity_ViewBinding(LessonDetailsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: if an id is absent under
   * source, or the view is not of the given class, Utils.findRequiredViewAsType throws and puts
   * the quoted field name in its message. A layout change that removes or retypes one of these
   * views therefore fails here at bind time, not later as a null.
   */
  public LessonDetailsInfoActivity_ViewBinding(LessonDetailsInfoActivity target, View source) {
    this.target = target;

    // Fields are written straight into the activity, so there they must be non-private and keep
    // exactly these names and types. Renaming or retyping a field in the activity needs the
    // matching line here and in unbind changed too.
    target.txtSelectLesson = Utils.findRequiredViewAsType(source, R.id.txtSelectLesson, "field 'txtSelectLesson'", TextView.class);
    target.imgToggleLessonSelection = Utils.findRequiredViewAsType(source, R.id.imgToggleLessonSelection, "field 'imgToggleLessonSelection'", ImageView.class);
    target.recyclerViewSelectLesson = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'recyclerViewSelectLesson'", RecyclerView.class);
    target.lytExpandTextInstitute = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text_Institute, "field 'lytExpandTextInstitute'", LinearLayout.class);
    target.rvLessonName = Utils.findRequiredViewAsType(source, R.id.rvLessonName, "field 'rvLessonName'", RecyclerView.class);
    target.cbSelectAllClass = Utils.findRequiredViewAsType(source, R.id.cbSelectAllClass, "field 'cbSelectAllClass'", CheckBox.class);
    target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
    target.linearTopicStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearTopicStatusContainer, "field 'linearTopicStatusContainer'", LinearLayout.class);
    target.lytLessonStatusInfo = Utils.findRequiredViewAsType(source, R.id.lytLessonStatusInfo, "field 'lytLessonStatusInfo'", LinearLayout.class);
    target.etClassWork = Utils.findRequiredViewAsType(source, R.id.etClassWork, "field 'etClassWork'", EditText.class);
    target.imgClassworkAddAttachments = Utils.findRequiredViewAsType(source, R.id.imgClassworkAddAttachments, "field 'imgClassworkAddAttachments'", ImageView.class);
    target.recyclerViewClassworkAttachments = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassworkAttachments, "field 'recyclerViewClassworkAttachments'", RecyclerView.class);
    target.etHomeworkData = Utils.findRequiredViewAsType(source, R.id.etHomeworkData, "field 'etHomeworkData'", EditText.class);
    target.imgHomeworkAddAttachments = Utils.findRequiredViewAsType(source, R.id.imgHomeworkAddAttachments, "field 'imgHomeworkAddAttachments'", ImageView.class);
    target.recyclerViewHomeworkAttachments = Utils.findRequiredViewAsType(source, R.id.recyclerViewHomeworkAttachments, "field 'recyclerViewHomeworkAttachments'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.linearAttachmentCamera = Utils.findRequiredViewAsType(source, R.id.linearAttachmentCamera, "field 'linearAttachmentCamera'", LinearLayout.class);
    target.linearAttachmentGallery = Utils.findRequiredViewAsType(source, R.id.linearAttachmentGallery, "field 'linearAttachmentGallery'", LinearLayout.class);
    target.linearAttachmentDocument = Utils.findRequiredViewAsType(source, R.id.linearAttachmentDocument, "field 'linearAttachmentDocument'", LinearLayout.class);
    target.bottomMemberAttachment = Utils.findRequiredViewAsType(source, R.id.bottomMemberAttachment, "field 'bottomMemberAttachment'", CardView.class);
    target.imgCloseBottomSheet = Utils.findRequiredViewAsType(source, R.id.imgCloseBottomSheet, "field 'imgCloseBottomSheet'", ImageView.class);
    target.cvLessonHeader = Utils.findRequiredViewAsType(source, R.id.cvLessonHeader, "field 'cvLessonHeader'", CardView.class);
    target.cvLessonTips = Utils.findRequiredViewAsType(source, R.id.cvLessonTips, "field 'cvLessonTips'", CardView.class);
    target.lytSelectLesson = Utils.findRequiredViewAsType(source, R.id.lytSelectLesson, "field 'lytSelectLesson'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.cvLessonContainer = Utils.findRequiredViewAsType(source, R.id.cvLessonContainer, "field 'cvLessonContainer'", CardView.class);
    target.txtTimeTableSubjectName = Utils.findRequiredViewAsType(source, R.id.txtTimeTableSubjectName, "field 'txtTimeTableSubjectName'", TextView.class);
    target.recyclerViewTopicData = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicData, "field 'recyclerViewTopicData'", RecyclerView.class);
    target.cardViewClassworkContainer = Utils.findRequiredViewAsType(source, R.id.cardViewClassworkContainer, "field 'cardViewClassworkContainer'", CardView.class);
    target.cardViewHomeworkContainer = Utils.findRequiredViewAsType(source, R.id.cardViewHomeworkContainer, "field 'cardViewHomeworkContainer'", CardView.class);
    target.txtTimeTableTiming = Utils.findRequiredViewAsType(source, R.id.txtTimeTableTiming, "field 'txtTimeTableTiming'", TextView.class);
    target.txtClassRoom = Utils.findRequiredViewAsType(source, R.id.txtClassRoom, "field 'txtClassRoom'", TextView.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bgLayout, "field 'bgLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the member before nulling the views, so any later
    // call finds null and throws instead of touching the activity again.
    LessonDetailsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added to one list must be added
    // to the other, or the activity keeps holding its old views after unbind.
    target.txtSelectLesson = null;
    target.imgToggleLessonSelection = null;
    target.recyclerViewSelectLesson = null;
    target.lytExpandTextInstitute = null;
    target.rvLessonName = null;
    target.cbSelectAllClass = null;
    target.cardSelectInstitute = null;
    target.linearTopicStatusContainer = null;
    target.lytLessonStatusInfo = null;
    target.etClassWork = null;
    target.imgClassworkAddAttachments = null;
    target.recyclerViewClassworkAttachments = null;
    target.etHomeworkData = null;
    target.imgHomeworkAddAttachments = null;
    target.recyclerViewHomeworkAttachments = null;
    target.scrollview = null;
    target.imgCamera = null;
    target.linearAttachmentCamera = null;
    target.linearAttachmentGallery = null;
    target.linearAttachmentDocument = null;
    target.bottomMemberAttachment = null;
    target.imgCloseBottomSheet = null;
    target.cvLessonHeader = null;
    target.cvLessonTips = null;
    target.lytSelectLesson = null;
    target.btnSubmit = null;
    target.cvLessonContainer = null;
    target.txtTimeTableSubjectName = null;
    target.recyclerViewTopicData = null;
    target.cardViewClassworkContainer = null;
    target.cardViewHomeworkContainer = null;
    target.txtTimeTableTiming = null;
    target.txtClassRoom = null;
    target.bgLayout = null;
  }
}
