/*
 * Binds the nine views of AddYouTubeLinkInMaterialStoreActivity's layout into its fields through
 * ButterKnife and clears them again on unbind. No listeners are attached here, because the
 * activity sets its own button listener after binding.
 */
package com.dordazo.materialStoreModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class AddYouTubeLinkInMaterialStoreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AddYouTubeLinkInMaterialStoreActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set; the activity
   * binds right after setContentView.
   */
  public AddYouTubeLinkInMaterialStoreActivity_ViewBinding(
      AddYouTubeLinkInMaterialStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing ID, or a view of another class, makes Utils throw and
   * quote the field name, so the layout and these types must stay in step.
   */
  public AddYouTubeLinkInMaterialStoreActivity_ViewBinding(
      AddYouTubeLinkInMaterialStoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.txtYouTubeVideoName, "field 'txtYouTubeVideoName'", TextView.class);
    target.edtYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.edtYouTubeVideoName, "field 'edtYouTubeVideoName'", AppCompatEditText.class);
    target.cardViewYouTubeVideoName = Utils.findRequiredViewAsType(source, R.id.cardViewYouTubeVideoName, "field 'cardViewYouTubeVideoName'", CardView.class);
    target.txtYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.txtYoutubeVideoLink, "field 'txtYoutubeVideoLink'", TextView.class);
    target.edtYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.edtYoutubeVideoLink, "field 'edtYoutubeVideoLink'", AppCompatEditText.class);
    target.cardViewYoutubeVideoLink = Utils.findRequiredViewAsType(source, R.id.cardViewYoutubeVideoLink, "field 'cardViewYoutubeVideoLink'", CardView.class);
    target.txtYoutubeInstruction = Utils.findRequiredViewAsType(source, R.id.txtYoutubeInstruction, "field 'txtYoutubeInstruction'", TextView.class);
    target.btnAddYouTubeLink = Utils.findRequiredViewAsType(source, R.id.btnAddYouTubeLink, "field 'btnAddYouTubeLink'", Button.class);
  }

  @Override
  public void unbind() {
    AddYouTubeLinkInMaterialStoreActivity target = this.target;
    // Unbinding twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so after unbind this object no longer refers to the activity.
    this.target = null;

    target.toolbar = null;
    target.txtYouTubeVideoName = null;
    target.edtYouTubeVideoName = null;
    target.cardViewYouTubeVideoName = null;
    target.txtYoutubeVideoLink = null;
    target.edtYoutubeVideoLink = null;
    target.cardViewYoutubeVideoLink = null;
    target.txtYoutubeInstruction = null;
    target.btnAddYouTubeLink = null;
  }
}
