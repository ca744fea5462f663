/*
 * Fills the view fields of CreateNewTopicActivityDialog that carry @BindView, and clears them
 * again. ButterKnife.bind(activity) finds this class by its name and calls the one-argument
 * constructor. That constructor uses the window's decor view as the root and then assigns each
 * field from the view with the matching id. unbind nulls the same fields and can succeed only
 * once.
 */
package com.dordazo.communicationModule.activityDialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.announcement.Utils.LockableScrollView;

public class CreateNewTopicActivityDialog_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as already cleared.
   */
  private CreateNewTopicActivityDialog target;

  public CreateNewTopicActivityDialog_ViewBinding(CreateNewTopicActivityDialog target) {
    // Because the decor view is the search root, every bound id must exist in the layout set by
    // setContentView before bind is called.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewTopicActivityDialog_ViewBinding(CreateNewTopicActivityDialog target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing or the view is not
    // of the given class, so a layout change that drops or retypes a view fails at bind time.
    target.txtTopicInfo = Utils.findRequiredViewAsType(source, R.id.txtTopicInfo, "field 'txtTopicInfo'", TextView.class);
    target.txtSelectTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.txtSelectTopicCategoryData, "field 'txtSelectTopicCategoryData'", TextView.class);
    target.imgSelectTopic = Utils.findRequiredViewAsType(source, R.id.imgSelectTopic, "field 'imgSelectTopic'", ImageView.class);
    target.recyclerViewTopicListing = Utils.findRequiredViewAsType(source, R.id.recyclerViewTopicListing, "field 'recyclerViewTopicListing'", RecyclerView.class);
    target.linearExpandTopicCategoryData = Utils.findRequiredViewAsType(source, R.id.linearExpandTopicCategoryData, "field 'linearExpandTopicCategoryData'", LinearLayout.class);
    target.cardSelectTopic = Utils.findRequiredViewAsType(source, R.id.cardSelectTopic, "field 'cardSelectTopic'", CardView.class);
    target.edtTopic = Utils.findRequiredViewAsType(source, R.id.edtTopic, "field 'edtTopic'", EditText.class);
    target.btnStartNow = Utils.findRequiredViewAsType(source, R.id.btnStartNow, "field 'btnStartNow'", Button.class);
    target.progressbarStartNow = Utils.findRequiredViewAsType(source, R.id.progressbarStartNow, "field 'progressbarStartNow'", ProgressBar.class);
    // The id nested_scroll_view maps to the field nestedScrollView; renaming either one means
    // updating both this line and the @BindView annotation.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgFilterList = Utils.findRequiredViewAsType(source, R.id.imgFilterList, "field 'imgFilterList'", ImageButton.class);
    target.txtSelectedFilterType = Utils.findRequiredViewAsType(source, R.id.txtSelectedFilterType, "field 'txtSelectedFilterType'", TextView.class);
    target.edtSearchUser = Utils.findRequiredViewAsType(source, R.id.edtSearchUser, "field 'edtSearchUser'", EditText.class);
    target.btToggleSelectedUserList = Utils.findRequiredViewAsType(source, R.id.btToggleSelectedUserList, "field 'btToggleSelectedUserList'", ImageView.class);
    target.rvSelectedUser = Utils.findRequiredViewAsType(source, R.id.rvSelectedUser, "field 'rvSelectedUser'", RecyclerView.class);
    target.lytExpandListSelectedUser = Utils.findRequiredViewAsType(source, R.id.lytExpandListSelectedUser, "field 'lytExpandListSelectedUser'", LinearLayout.class);
    target.cardSearchUser = Utils.findRequiredViewAsType(source, R.id.cardSearchUser, "field 'cardSearchUser'", CardView.class);
    target.llPopupRef = Utils.findRequiredViewAsType(source, R.id.llPopupRef, "field 'llPopupRef'", LinearLayout.class);
    target.nestedScrollViewSearchUser = Utils.findRequiredViewAsType(source, R.id.nestedScrollViewSearchUser, "field 'nestedScrollViewSearchUser'", NestedScrollView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
  }

  @Override
  public void unbind() {
    CreateNewTopicActivityDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Every bound field is set back to null, matching the assignments in the constructor one for
    // one, so the activity no longer holds these views.
    target.txtTopicInfo = null;
    target.txtSelectTopicCategoryData = null;
    target.imgSelectTopic = null;
    target.recyclerViewTopicListing = null;
    target.linearExpandTopicCategoryData = null;
    target.cardSelectTopic = null;
    target.edtTopic = null;
    target.btnStartNow = null;
    target.progressbarStartNow = null;
    target.nestedScrollView = null;
    target.imgFilterList = null;
    target.txtSelectedFilterType = null;
    target.edtSearchUser = null;
    target.btToggleSelectedUserList = null;
    target.rvSelectedUser = null;
    target.lytExpandListSelectedUser = null;
    target.cardSearchUser = null;
    target.llPopupRef = null;
    target.nestedScrollViewSearchUser = null;
    target.scrollview = null;
  }
}
