/*
 * Binds the six view fields of a CustomViewHolder to the views with matching ids in its row and
 * clears them again. The constructor finds each required view under source, casts it to the
 * field's type and assigns it. unbind nulls every field, so it only works once after construction.
 */
package com.dordazo.voiceMessage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.voiceMessage.uiview.FillSeekBar;

public class CustomVoiceMessageListAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private CustomVoiceMessageListAdapter.CustomViewHolder target;

  public CustomVoiceMessageListAdapter$CustomViewHolder_ViewBinding(
      CustomVoiceMessageListAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids or with a view of another type
    // fails here, during binding, rather than later on use.
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.tvSeprater = Utils.findRequiredViewAsType(source, R.id.tvSeprater, "field 'tvSeprater'", TextView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
  }

  @Override
  public void unbind() {
    CustomVoiceMessageListAdapter.CustomViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call finds it null and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoiceTitle = null;
    target.tvTotalDuration = null;
    target.tvSeprater = null;
    target.tvCurrentDuration = null;
    target.ivVoicePlay = null;
    target.seekbarVoice = null;
  }
}
