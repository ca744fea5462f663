/*
 * Binds the seventeen view fields of the topic create and edit screen to their layout views and
 * clears them again, as a ButterKnife Unbinder. The constructors fill every field in one pass, and
 * unbind nulls the same fields and may be called only once per binding.
 */
package com.dordazo.communicationModule.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class CreateTopicSelectedUsersActivity_ViewBinding implements Unbinder {
  private CreateTopicSelectedUsersActivity target;

  public CreateTopicSelectedUsersActivity_ViewBinding(CreateTopicSelectedUsersActivity target) {
    // Uses the window's decor view as the lookup root. This works only after setContentView has
    // inflated the layout, which the activity's onCreate does just before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTopicSelectedUsersActivity_ViewBinding(CreateTopicSelectedUsersActivity target,
      View source) {
    // The target is kept so that unbind can reach the same activity later.
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ids cannot be bound.
    target.llTopicNameContainer = Utils.findRequiredViewAsType(source, R.id.llTopicNameContainer, "field 'llTopicNameContainer'", CardView.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rvUserList, "field 'rvUserList'", RecyclerView.class);
    target.recyclerViewTopicListing = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicListing, "field 'recyclerViewTopicListing'", RecyclerView.class);
    target.txtSelectTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.txtSelectTopicCategoryData, "field 'txtSelectTopicCategoryData'", TextView.class);
    target.linearExpandTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.linearExpandTopicCategoryData, "field 'linearExpandTopicCategoryData'", LinearLayout.class);
    target.cardSelectTopic = Utils.findRequiredViewAsType(source, R.id.cardSelectTopic, "field 'cardSelectTopic'", CardView.class);
    target.imgSelectTopic = Utils.findRequiredViewAsType(source, R.id.imgSelectTopic, "field 'imgSelectTopic'", ImageView.class);
    // Field name and resource id differ here: nestedScrollView is filled from nested_scroll_view.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.inboxSelectToolbar = Utils.findRequiredViewAsType(source, R.id.inboxSelectToolbar, "field 'inboxSelectToolbar'", Toolbar.class);
    target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopic, "field 'edtTopic'", EditText.class);
    target.ivChatEmoji = Utils.findRequiredViewAsType(source, R.id.ivChatEmoji, "field 'ivChatEmoji'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.cvNext = Utils.findRequiredViewAsType(source, R.id.cvNext, "field 'cvNext'", CardView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTopicNameCounter = Utils.findRequiredViewAsType(source, R.id.tvTopicNameCounter, "field 'tvTopicNameCounter'", TextView.class);
    target.btnCreateEditTopic = Utils.findRequiredViewAsType(source, R.id.btnCreateEditTopic, "field 'btnCreateEditTopic'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateTopicSelectedUsersActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.llTopicNameContainer = null;
    target.rvUserList = null;
    target.recyclerViewTopicListing = null;
    target.txtSelectTopicCategoryData = null;
    target.linearExpandTopicCategoryData = null;
    target.cardSelectTopic = null;
    target.imgSelectTopic = null;
    target.nestedScrollView = null;
    target.ivBack = null;
    target.inboxSelectToolbar = null;
    target.edtTopic = null;
    target.ivChatEmoji = null;
    target.tvTitle = null;
    target.cvNext = null;
    target.tvToolbarTitle = null;
    target.tvTopicNameCounter = null;
    target.btnCreateEditTopic = null;
  }
}
