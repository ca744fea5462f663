/*
 * Binds the dashboard fragment's view fields to views in a layout and later releases them. The
 * constructor looks up each view by resource ID inside the given source view and stores it
 * straight into a field of the fragment, so those fields must be reachable from this package.
 * unbind then sets the same fields back to null. One binding object serves one bind–unbind cycle:
 * unbind clears the target reference, and a second unbind call throws.
 */
package com.dordazo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;
import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Butterknife's Unbinder so whoever created the binding can hold it and drop all the
 * view references with one call.
 */
public class StandardDashboardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. The constructor sets it, and unbind sets it to null;
   * null is how unbind tells that the bindings were already cleared.
   */
  private StandardDashboardFragment target;

  /**
   * source is the root that is searched. Every lookup is required, so if an ID is absent under
   * source, Butterknife throws an IllegalStateException naming the field, and the fields assigned
   * before that point stay set. The class argument adds a type check, so a view of a different
   * class also fails here instead of being stored.
   */
  public StandardDashboardFragment_ViewBinding(StandardDashboardFragment target, View source) {
    this.target = target;

    // The ID and the field name differ here: viewPagerStartScreen fills viewPagerParentDashboard.
    // The mapping is made only by the ID argument; the quoted string is used just for the error
    // message.
    target.viewPagerParentDashboard = Utils.findRequiredViewAsType(source, R.id.viewPagerStartScreen, "field 'viewPagerParentDashboard'", ViewPager.class);
    target.imgSliderEdit = Utils.findRequiredViewAsType(source, R.id.imgSliderEdit, "field 'imgSliderEdit'", AppCompatImageView.class);
    // Another pairing with differing names: the viewPagerCountDots ID fills llPagerIndicator,
    // typed as LinearLayout.
    target.llPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerCountDots, "field 'llPagerIndicator'", LinearLayout.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", RelativeLayout.class);
    // The snake-case IDs (cltb_toolbar here, and tv_chat_count and download_audio_container below)
    // map to camel-case fields, so search the layout by the ID, not the field name.
    target.cltbToolbar = Utils.findRequiredViewAsType(source, R.id.cltb_toolbar, "field 'cltbToolbar'", LinearLayout.class);
    target.imgDashboardProfilePicture = Utils.findRequiredViewAsType(source, R.id.imgDashboardProfilePicture, "field 'imgDashboardProfilePicture'", CircleImageView.class);
    target.txtDashboardUserName = Utils.findRequiredViewAsType(source, R.id.txtDashboardUserName, "field 'txtDashboardUserName'", TextView.class);
    target.txtDashboardUserClassName = Utils.findRequiredViewAsType(source, R.id.txtDashboardUserClassName, "field 'txtDashboardUserClassName'", TextView.class);
    target.txtViewProfile = Utils.findRequiredViewAsType(source, R.id.txtViewProfile, "field 'txtViewProfile'", TextView.class);
    target.linearViewProfileContainer = Utils.findRequiredViewAsType(source, R.id.linearViewProfileContainer, "field 'linearViewProfileContainer'", LinearLayout.class);
    target.txtNotificationCount = Utils.findRequiredViewAsType(source, R.id.txtNotificationCount, "field 'txtNotificationCount'", TextView.class);
    // The chat count comes from the tv_chat_count ID. On the next line, txtAnnouncementCount reads
    // the txtAnnoucementCount ID, so the layout ID keeps that spelling.
    target.txtChatCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_count, "field 'txtChatCount'", TextView.class);
    target.txtAnnouncementCount = Utils.findRequiredViewAsType(source, R.id.txtAnnoucementCount, "field 'txtAnnouncementCount'", TextView.class);
    target.linearAnnouncementContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementContainer, "field 'linearAnnouncementContainer'", LinearLayout.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rvDashboard, "field 'rvDashboard'", RecyclerView.class);
    target.nsvDashboard = Utils.findRequiredViewAsType(source, R.id.nsvDashboard, "field 'nsvDashboard'", NestedScrollView.class);
    target.coordinateStart = Utils.findRequiredViewAsType(source, R.id.coordinateStart, "field 'coordinateStart'", CoordinatorLayout.class);
    target.linearAnnouncementProgressBarContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementProgressBarContainer, "field 'linearAnnouncementProgressBarContainer'", LinearLayout.class);
    target.linearAnnouncementCountContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementCountContainer, "field 'linearAnnouncementCountContainer'", LinearLayout.class);
    target.txtAnnouncementDescription = Utils.findRequiredViewAsType(source, R.id.txtAnnouncementDescription, "field 'txtAnnouncementDescription'", TextView.class);
    // The audio controls (play, pause, run time, total time, seek bar) are bound as separate
    // views. This class only stores them and attaches no listeners.
    target.imgActionPlay = Utils.findRequiredViewAsType(source, R.id.imgActionPlay, "field 'imgActionPlay'", ImageView.class);
    target.imgActionPause = Utils.findRequiredViewAsType(source, R.id.imgActionPause, "field 'imgActionPause'", ImageView.class);
    target.txtRunTime = Utils.findRequiredViewAsType(source, R.id.txtRunTime, "field 'txtRunTime'", TextView.class);
    target.txtTotalTime = Utils.findRequiredViewAsType(source, R.id.txtTotalTime, "field 'txtTotalTime'", TextView.class);
    target.seekBarMedia = Utils.findRequiredViewAsType(source, R.id.seekBarMedia, "field 'seekBarMedia'", SeekBar.class);
    target.linearAnnouncementAudioContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementAudioContainer, "field 'linearAnnouncementAudioContainer'", LinearLayout.class);
    target.linearAnnouncementDataContainer = Utils.findRequiredViewAsType(source, R.id.linearAnnouncementDataContainer, "field 'linearAnnouncementDataContainer'", LinearLayout.class);
    target.imgDownloadButton = Utils.findRequiredViewAsType(source, R.id.imgDownloadButton, "field 'imgDownloadButton'", ImageView.class);
    target.downloadAudioContainer = Utils.findRequiredViewAsType(source, R.id.download_audio_container, "field 'downloadAudioContainer'", LinearLayout.class);
    target.txtAudioInstruction = Utils.findRequiredViewAsType(source, R.id.txtAudioInstruction, "field 'txtAudioInstruction'", TextView.class);
    // Both CardView fields (announcementCard here and pocketStudyCard below) use the androidx
    // CardView class, and the view under each ID must be an instance of it.
    target.announcementCard = Utils.findRequiredViewAsType(source, R.id.announcementCard, "field 'announcementCard'", CardView.class);
    // The four lyt containers and the four ripple wrappers after them are bound independently of
    // each other; which view sits inside which is decided only by the layout.
    target.lytDailyCalender = Utils.findRequiredViewAsType(source, R.id.lytDailyCalender, "field 'lytDailyCalender'", LinearLayout.class);
    target.lytCommunication = Utils.findRequiredViewAsType(source, R.id.lytCommunication, "field 'lytCommunication'", LinearLayout.class);
    target.lytNotification = Utils.findRequiredViewAsType(source, R.id.lytNotification, "field 'lytNotification'", LinearLayout.class);
    target.lytAcadmicPlanner = Utils.findRequiredViewAsType(source, R.id.lytAcadmicPlanner, "field 'lytAcadmicPlanner'", LinearLayout.class);
    // The ripple wrappers are typed as MaterialRippleLayout, so the views under these IDs must be
    // that class or the bind-time cast check throws.
    target.rippleCommunication = Utils.findRequiredViewAsType(source, R.id.rippleCommunication, "field 'rippleCommunication'", MaterialRippleLayout.class);
    target.rippleNotification = Utils.findRequiredViewAsType(source, R.id.rippleNotification, "field 'rippleNotification'", MaterialRippleLayout.class);
    target.rippleCalendar = Utils.findRequiredViewAsType(source, R.id.rippleCalendar, "field 'rippleCalendar'", MaterialRippleLayout.class);
    target.rippleAcadmicPlanner = Utils.findRequiredViewAsType(source, R.id.rippleAcadmicPlanner, "field 'rippleAcadmicPlanner'", MaterialRippleLayout.class);
    target.pocketStudyCard = Utils.findRequiredViewAsType(source, R.id.pocketStudyCard, "field 'pocketStudyCard'", CardView.class);
    target.linearPocketStudyContainer = Utils.findRequiredViewAsType(source, R.id.linearPocketStudyContainer, "field 'linearPocketStudyContainer'", LinearLayout.class);
    target.llPocketstudyContainer = Utils.findRequiredViewAsType(source, R.id.llPocketstudyContainer, "field 'llPocketstudyContainer'", LinearLayout.class);
    // The pull-to-refresh container is only looked up here; any refresh listener has to be
    // attached by the fragment.
    target.swipeRefreshDashboard = Utils.findRequiredViewAsType(source, R.id.swipeRefreshDashboard, "field 'swipeRefreshDashboard'", SwipeRefreshLayout.class);
    // A second ViewPager, with its own dot row in pagerCountDots, separate from the pager and
    // indicator bound at the top.
    target.viewPagerLastSyncInfo = Utils.findRequiredViewAsType(source, R.id.viewPagerLastSyncInfo, "field 'viewPagerLastSyncInfo'", ViewPager.class);
    target.pagerCountDots = Utils.findRequiredViewAsType(source, R.id.pagerCountDots, "field 'pagerCountDots'", LinearLayout.class);
    // These two use AppCompat types, so the view found under each ID must be an instance of the
    // AppCompat class or the type check fails at bind time.
    target.ivRefreshAnnouncement = Utils.findRequiredViewAsType(source, R.id.ivRefreshAnnouncement, "field 'ivRefreshAnnouncement'", AppCompatImageView.class);
    target.tvAnnouncementLastSync = Utils.findRequiredViewAsType(source, R.id.tvAnnouncementLastSync, "field 'tvAnnouncementLastSync'", AppCompatTextView.class);
    target.tvAppNameTitle = Utils.findRequiredViewAsType(source, R.id.tvAppNameTitle, "field 'tvAppNameTitle'", TextView.class);
    target.ivAppLogo = Utils.findRequiredViewAsType(source, R.id.ivAppLogo, "field 'ivAppLogo'", AppCompatImageView.class);
    target.tvAppDescription = Utils.findRequiredViewAsType(source, R.id.tvAppDescription, "field 'tvAppDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. The nulling below still reaches
    // the fragment, while the binding already reads as cleared.
    StandardDashboardFragment target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment stops referencing
    // the views. When adding a binding above, add the matching null line here.
    target.viewPagerParentDashboard = null;
    target.imgSliderEdit = null;
    target.llPagerIndicator = null;
    target.viewPagerIndicator = null;
    target.cltbToolbar = null;
    target.imgDashboardProfilePicture = null;
    target.txtDashboardUserName = null;
    target.txtDashboardUserClassName = null;
    target.txtViewProfile = null;
    target.linearViewProfileContainer = null;
    target.txtNotificationCount = null;
    target.txtChatCount = null;
    target.txtAnnouncementCount = null;
    target.linearAnnouncementContainer = null;
    target.rvDashboard = null;
    target.nsvDashboard = null;
    target.coordinateStart = null;
    target.linearAnnouncementProgressBarContainer = null;
    target.linearAnnouncementCountContainer = null;
    target.txtAnnouncementDescription = null;
    target.imgActionPlay = null;
    target.imgActionPause = null;
    target.txtRunTime = null;
    target.txtTotalTime = null;
    target.seekBarMedia = null;
    target.linearAnnouncementAudioContainer = null;
    target.linearAnnouncementDataContainer = null;
    target.imgDownloadButton = null;
    target.downloadAudioContainer = null;
    target.txtAudioInstruction = null;
    target.announcementCard = null;
    target.lytDailyCalender = null;
    target.lytCommunication = null;
    target.lytNotification = null;
    target.lytAcadmicPlanner = null;
    target.rippleCommunication = null;
    target.rippleNotification = null;
    target.rippleCalendar = null;
    target.rippleAcadmicPlanner = null;
    target.pocketStudyCard = null;
    target.linearPocketStudyContainer = null;
    target.llPocketstudyContainer = null;
    target.swipeRefreshDashboard = null;
    target.viewPagerLastSyncInfo = null;
    target.pagerCountDots = null;
    target.ivRefreshAnnouncement = null;
    target.tvAnnouncementLastSync = null;
    target.tvAppNameTitle = null;
    target.ivAppLogo = null;
    target.tvAppDescription = null;
  }
}
