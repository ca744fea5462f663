/*
 * Connects the attachment screen's five view fields to their layout views by id, and clears them
 * on unbind. Views are searched under the given root, by default the window's decor view. Each
 * lookup throws if the id is missing or the view has another type. unbind nulls the fields and the
 * target, and a second call throws.
 */
package com.dordazo.lessonPlanner.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;

public class LessonPlannerAttachmentActivity_ViewBinding implements Unbinder {
  private LessonPlannerAttachmentActivity target;

  /**
   * Call only after setContentView, since the decor view holds the content that the lookups
   * search.
   */
  public LessonPlannerAttachmentActivity_ViewBinding(LessonPlannerAttachmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonPlannerAttachmentActivity_ViewBinding(LessonPlannerAttachmentActivity target,
      View source) {
    this.target = target;

    target.viewPagerChatImages = Utils.findRequiredViewAsType(source, R.id.viewPagerChatImages, "field 'viewPagerChatImages'", ViewPager.class);
    target.fabSendAttachment = Utils.findRequiredViewAsType(source, R.id.fabSendAttachment, "field 'fabSendAttachment'", FloatingActionButton.class);
    target.guildLineChatImageInfo = Utils.findRequiredViewAsType(source, R.id.guildLineChatImageInfo, "field 'guildLineChatImageInfo'", Guideline.class);
    target.recyclerViewChatImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewChatImages, "field 'recyclerViewChatImages'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the views makes the binding single-use.
    LessonPlannerAttachmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerChatImages = null;
    target.fabSendAttachment = null;
    target.guildLineChatImageInfo = null;
    target.recyclerViewChatImages = null;
    target.imgBack = null;
  }
}
