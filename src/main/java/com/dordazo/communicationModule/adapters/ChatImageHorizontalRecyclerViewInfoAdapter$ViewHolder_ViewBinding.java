/*
 * Links the image thumbnail holder's container and image fields to views in the row and clears
 * them on unbind. The constructor fills both fields, and unbind drops the target before nulling
 * them, so a second call throws.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class ChatImageHorizontalRecyclerViewInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target;

  @UiThread
  public ChatImageHorizontalRecyclerViewInfoAdapter$ViewHolder_ViewBinding(
      ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, when the id is missing from the layout or the view has
    // another type.
    target.linearChatImagePreviewContainer = Utils.findRequiredViewAsType(source, R.id.linearChatImagePreviewContainer, "field 'linearChatImagePreviewContainer'", LinearLayout.class);
    target.imgContentChat = Utils.findRequiredViewAsType(source, R.id.imgContentChat, "field 'imgContentChat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearChatImagePreviewContainer = null;
    target.imgContentChat = null;
  }
}
