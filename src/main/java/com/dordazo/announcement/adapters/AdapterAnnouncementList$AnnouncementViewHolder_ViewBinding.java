/*
 * Wires the view fields of an announcement list card holder to the views of one inflated card
 * layout, and later detaches them. The constructor looks up every view by resource id, checks its
 * type and stores it straight into the holder's package-visible fields. unbind reverses this by
 * nulling each field. unbind may run only once per binding, because the first call clears the
 * stored target and a second call then fails.
 */
package com.dordazo.announcement.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.announcement.UtilsLikeAnimation.LikeButton;

/**
 * One instance belongs to one holder and one item view, and it lives from construction until
 * unbind.
 */
public class AdapterAnnouncementList$AnnouncementViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private AdapterAnnouncementList.AnnouncementViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. With
   * ButterKnife's Utils, a missing id or a view of another type throws IllegalStateException, and
   * the quoted field text names the field in that message.
   */
  public AdapterAnnouncementList$AnnouncementViewHolder_ViewBinding(AdapterAnnouncementList.AnnouncementViewHolder target, View source) {
    this.target = target;

    target.imgActionInfo = Utils.findRequiredViewAsType(source, R.id.imgActionInfo, "field 'imgActionInfo'", ImageView.class);
    target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
    target.imgActionPause = Utils.findRequiredViewAsType(source, R.id.imgActionPause, "field 'imgActionPause'", ImageView.class);
    target.txtMessageNew = Utils.findRequiredViewAsType(source, R.id.txtMessageNew, "field 'txtMessageNew'", TextView.class);
    target.txtSenderName = Utils.findRequiredViewAsType(source, R.id.txtSenderName, "field 'txtSenderName'", TextView.class);
    target.txtAnnoucementTime = Utils.findRequiredViewAsType(source, R.id.txtAnnoucementTime, "field 'txtAnnoucementTime'", TextView.class);
    // Layout ids in snake case, such as media_seekbar, map onto fields in camel case, such as
    // mediaSeekbar; the names need not match, only the id passed here counts.
    target.mediaSeekbar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'mediaSeekbar'", SeekBar.class);
    target.playerLayoutContainer = Utils.findRequiredViewAsType(source, R.id.player_layout_container, "field 'playerLayoutContainer'", LinearLayout.class);
    target.card_bg = Utils.findRequiredViewAsType(source, R.id.card_bg, "field 'card_bg'", LinearLayout.class);
    target.dummyLine = Utils.findRequiredViewAsType(source, R.id.dummyLine, "field 'dummyLine'", LinearLayout.class);
    target.likeViewContainer = Utils.findRequiredViewAsType(source, R.id.likeViewContainer, "field 'likeViewContainer'", LinearLayout.class);
    target.rvPeoples = Utils.findRequiredViewAsType(source, R.id.rvPeoples, "field 'rvPeoples'", RecyclerView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rvAttachment, "field 'rvAttachment'", RecyclerView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.cardContainer, "field 'cardContainer'", CardView.class);
    target.txtAudioInstruction = Utils.findRequiredViewAsType(source, R.id.txtAudioInstruction, "field 'txtAudioInstruction'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    // The view with id thumb_button must be a LikeButton, or the typed lookup fails while the
    // holder is being built.
    target.thumbButton = Utils.findRequiredViewAsType(source, R.id.thumb_button, "field 'thumbButton'", LikeButton.class);
    target.txtCountLikes = Utils.findRequiredViewAsType(source, R.id.txtCountLikes, "field 'txtCountLikes'", TextView.class);
    target.txtWatchListViews = Utils.findRequiredViewAsType(source, R.id.txtWatchListViews, "field 'txtWatchListViews'", TextView.class);
    target.txtViewDetails = Utils.findRequiredViewAsType(source, R.id.txtViewDetails, "field 'txtViewDetails'", TextView.class);
    target.txtRunTime = Utils.findRequiredViewAsType(source, R.id.txtRunTime, "field 'txtRunTime'", TextView.class);
    target.txtSlash = Utils.findRequiredViewAsType(source, R.id.txtSlash, "field 'txtSlash'", TextView.class);
    target.txtPublishLaterTag = Utils.findRequiredViewAsType(source, R.id.txtPublishLaterTag, "field 'txtPublishLaterTag'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageButton.class);
    target.imgDownloadButton = Utils.findRequiredViewAsType(source, R.id.imgDownloadButton, "field 'imgDownloadButton'", ImageView.class);
    target.downloadAudioContainer = Utils.findRequiredViewAsType(source, R.id.download_audio_container, "field 'downloadAudioContainer'", LinearLayout.class);
    target.cardContainerMain = Utils.findRequiredViewAsType(source, R.id.cardContainerMain, "field 'cardContainerMain'", ConstraintLayout.class);
  }

  /**
   * Drops the holder's references to the card views so the holder no longer keeps that view tree
   * reachable through these fields.
   */
  @Override
  public void unbind() {
    AdapterAnnouncementList.AnnouncementViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call sees the binding as
    // spent even though the holder object itself lives on.
    this.target = null;

    target.imgActionInfo = null;
    target.imgActionPlay = null;
    target.imgActionPause = null;
    target.txtMessageNew = null;
    target.txtSenderName = null;
    target.txtAnnoucementTime = null;
    target.mediaSeekbar = null;
    target.playerLayoutContainer = null;
    target.card_bg = null;
    target.dummyLine = null;
    target.likeViewContainer = null;
    target.rvPeoples = null;
    target.rvAttachment = null;
    target.cardContainer = null;
    target.txtAudioInstruction = null;
    target.txtDescription = null;
    target.thumbButton = null;
    target.txtCountLikes = null;
    target.txtWatchListViews = null;
    target.txtViewDetails = null;
    target.txtRunTime = null;
    target.txtSlash = null;
    target.txtPublishLaterTag = null;
    target.txtTotalTime = null;
    target.moreOption = null;
    target.imgDownloadButton = null;
    target.downloadAudioContainer = null;
    target.cardContainerMain = null;
  }
}
