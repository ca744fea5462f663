/*
 * Links the topic category row holder's label and container fields to their views and releases
 * them on unbind. The constructor fills both fields, and unbind nulls them after dropping the
 * target, so it may run only once.
 */
package com.dordazo.communicationModule.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AdapterTopicCategoryListing$InboxTopicUserViewHolder_ViewBinding implements Unbinder {
  private AdapterTopicCategoryListing.InboxTopicUserViewHolder target;

  @UiThread
  public AdapterTopicCategoryListing$InboxTopicUserViewHolder_ViewBinding(
      AdapterTopicCategoryListing.InboxTopicUserViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // is not of the expected type.
    target.txtTopicCategory = Utils.findRequiredViewAsType(source, R.id.txtTopicCategory, "field 'txtTopicCategory'", TextView.class);
    target.llMainContainer = Utils.findRequiredViewAsType(source, R.id.llMainContainer, "field 'llMainContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTopicCategoryListing.InboxTopicUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopicCategory = null;
    target.llMainContainer = null;
  }
}
