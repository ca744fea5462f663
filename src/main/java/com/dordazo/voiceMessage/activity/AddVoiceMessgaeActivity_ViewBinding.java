/*
 * Looks up 21 views of the voice-message recording screen and stores each one in a field of
 * AddVoiceMessgaeActivity, then clears those same fields again on request. The constructors do all
 * the lookups, and unbind() reverses them, nulling the same 21 fields that the constructor fills.
 * The instance holds its activity in one field, and unbind() clears that field before anything
 * else, so each binding can be released only once.
 */
package com.dordazo.voiceMessage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.announcement.Utils.LockableScrollView;
import com.dordazo.voiceMessage.RecorderVisualizerView;
import com.dordazo.voiceMessage.uiview.FillSeekBar;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object as an Unbinder and
 * release its view references through unbind() later.
 */
public class AddVoiceMessgaeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value here to tell that the
   * bindings were already cleared.
   */
  private AddVoiceMessgaeActivity target;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found. The
   * activity's layout must already be set, or the first lookup fails.
   */
  public AddVoiceMessgaeActivity_ViewBinding(AddVoiceMessgaeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns the fields one after another in the order listed. If one ID is missing under source or
   * has the wrong type, ButterKnife throws, and the fields after it are left unassigned.
   */
  public AddVoiceMessgaeActivity_ViewBinding(AddVoiceMessgaeActivity target, View source) {
    this.target = target;

    // The quoted text names the field only for the error message if the lookup fails. The ID is
    // looked up by its layout spelling, which differs from the field's name.
    target.etVoiceMessageTitle = Utils.findRequiredViewAsType(source, R.id.etVoiceMessgeTitle, "field 'etVoiceMessageTitle'", AppCompatEditText.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", Chronometer.class);
    target.startRecord = Utils.findRequiredViewAsType(source, R.id.start_record, "field 'startRecord'", ImageView.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.cardTextAnnouncement = Utils.findRequiredViewAsType(source, R.id.cardTextAnnouncement, "field 'cardTextAnnouncement'", CardView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
    target.radioActive = Utils.findRequiredViewAsType(source, R.id.radioActive, "field 'radioActive'", RadioButton.class);
    target.radioInactive = Utils.findRequiredViewAsType(source, R.id.radioInactive, "field 'radioInactive'", RadioButton.class);
    target.cardViewVoiceNoteActiveStatus = Utils.findRequiredViewAsType(source, R.id.cardViewVoiceNoteActiveStatus, "field 'cardViewVoiceNoteActiveStatus'", CardView.class);
    target.btnAddVoiceNote = Utils.findRequiredViewAsType(source, R.id.btnAddVoiceNote, "field 'btnAddVoiceNote'", Button.class);
    target.cardAddVoiceNote = Utils.findRequiredViewAsType(source, R.id.cardAddVoiceNote, "field 'cardAddVoiceNote'", CardView.class);
    target.radioGroupActivation = Utils.findRequiredViewAsType(source, R.id.radioGroupActivation, "field 'radioGroupActivation'", RadioGroup.class);
    // The lookup casts to the app's own RecorderVisualizerView, so the view with this ID in the
    // layout must be that class or a subclass.
    target.visualizerView = Utils.findRequiredViewAsType(source, R.id.visualizer, "field 'visualizerView'", RecorderVisualizerView.class);
    // The playback views bound from here through ivDeleteVoice use the same IDs and types that
    // SendVoiceMessageActivity_ViewBinding binds for its own screen.
    target.selectedVoice = Utils.findRequiredViewAsType(source, R.id.selectedVoice, "field 'selectedVoice'", RelativeLayout.class);
    target.fmCaptureVoiceContainer = Utils.findRequiredViewAsType(source, R.id.fmCaptureVoiceContainer, "field 'fmCaptureVoiceContainer'", FrameLayout.class);
    target.tvVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tvVoiceTitle, "field 'tvVoiceTitle'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tvTotalDuration, "field 'tvTotalDuration'", TextView.class);
    target.tvCurrentDuration = Utils.findRequiredViewAsType(source, R.id.tvCurrentDuration, "field 'tvCurrentDuration'", TextView.class);
    target.ivVoicePlay = Utils.findRequiredViewAsType(source, R.id.ivVoicePlay, "field 'ivVoicePlay'", ImageView.class);
    target.seekbarVoice = Utils.findRequiredViewAsType(source, R.id.seekbarVoice, "field 'seekbarVoice'", FillSeekBar.class);
    target.ivDeleteVoice = Utils.findRequiredViewAsType(source, R.id.ivDeleteVoice, "field 'ivDeleteVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the activity into a local before nulling the field, so the fields below can still be
    // cleared. A second call finds null and throws instead of doing nothing.
    AddVoiceMessgaeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set, in the same order, so the activity keeps no
    // references to its views after unbinding.
    target.etVoiceMessageTitle = null;
    target.mTime = null;
    target.startRecord = null;
    target.txtWordCount = null;
    target.cardTextAnnouncement = null;
    target.scrollview = null;
    target.radioActive = null;
    target.radioInactive = null;
    target.cardViewVoiceNoteActiveStatus = null;
    target.btnAddVoiceNote = null;
    target.cardAddVoiceNote = null;
    target.radioGroupActivation = null;
    target.visualizerView = null;
    target.selectedVoice = null;
    target.fmCaptureVoiceContainer = null;
    target.tvVoiceTitle = null;
    target.tvTotalDuration = null;
    target.tvCurrentDuration = null;
    target.ivVoicePlay = null;
    target.seekbarVoice = null;
    target.ivDeleteVoice = null;
  }
}
