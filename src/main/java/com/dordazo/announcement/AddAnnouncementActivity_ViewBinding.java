/*
 * Looks up each view of the announcement screen by resource ID, stores it in the matching field of
 * the activity, and routes clicks on eight of those views to the activity's single onViewClicked
 * method. The constructor does all of the lookups and listener wiring at once, searching beneath
 * one root view. The binding keeps the activity and each clickable view in its own fields so that
 * unbind can later null the activity's view fields and detach every listener. The expected order
 * is to construct once and unbind at most once, because a second unbind throws
 * IllegalStateException.
 */
package com.dordazo.announcement;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;
import com.dordazo.announcement.Utils.LockableScrollView;
import com.dordazo.announcement.UtilsHoldAndRecord.HoldingButtonLayout;
import com.dordazo.calenderModule.utill.NonScrollListView;

/**
 * Implements the Butter Knife Unbinder contract, so the activity can hold this object as an
 * Unbinder and call unbind without knowing the concrete binding type.
 */
public class AddAnnouncementActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind runs; unbind sets it to null, and a later call
   * detects the null and throws.
   */
  private AddAnnouncementActivity target;

  /**
   * Each ...ClickView field keeps the raw view that received a click listener, so unbind can
   * remove that listener after the activity's typed fields are already null.
   */
  private View edtSelectDateTimeClickView;

  private View btnPublishClickView;

  private View btnAddEventAttachmentImageClickView;

  private View btnAddEventAttachmentVideoClickView;

  private View btnAddEventAttachmentDocumentClickView;

  private View btnAddEventAttachmentAudioClickView;

  private View btnPublishLaterClickView;

  private View imgCancelAudioRecordClickView;

  /**
   * Searches the window's decor view, which holds the whole window hierarchy, so the activity's
   * content must already be set; otherwise the first required lookup fails and throws.
   */
  public AddAnnouncementActivity_ViewBinding(AddAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every ID looked up below must exist beneath source with a compatible type; a missing or
   * wrongly typed view stops construction with an IllegalStateException whose message includes the
   * description string, such as "field 'txtOR'".
   */
  public AddAnnouncementActivity_ViewBinding(final AddAnnouncementActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each of the eight clickable views, between finding the view
    // and attaching its listener.
    View view;
    // Plain fields are found and cast in one call; only views that also get a click listener go
    // through the separate find-then-cast steps seen further down.
    target.edtAnnouncementText = Utils.findRequiredViewAsType(source, R.id.edtAnnouncementText, "field 'edtAnnouncementText'", AppCompatEditText.class);
    target.cardTextAnnouncement = Utils.findRequiredViewAsType(source, R.id.cardTextAnnouncement, "field 'cardTextAnnouncement'", CardView.class);
    target.txtOR = Utils.findRequiredViewAsType(source, R.id.txtOR, "field 'txtOR'", TextView.class);
    target.mSlideToCancel = Utils.findRequiredViewAsType(source, R.id.slide_to_cancel, "field 'mSlideToCancel'", LinearLayout.class);
    target.lytExpandText = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text, "field 'lytExpandText'", LinearLayout.class);
    target.startRecord = Utils.findRequiredViewAsType(source, R.id.start_record, "field 'startRecord'", ImageView.class);
    target.mHoldingButtonLayout = Utils.findRequiredViewAsType(source, R.id.input_holder, "field 'mHoldingButtonLayout'", HoldingButtonLayout.class);
    target.cardAudio = Utils.findRequiredViewAsType(source, R.id.cardAudio, "field 'cardAudio'", CardView.class);
    target.txtRoles = Utils.findRequiredViewAsType(source, R.id.txtRoles, "field 'txtRoles'", TextView.class);
    target.txtSelectRole = Utils.findRequiredViewAsType(source, R.id.txtSelectRole, "field 'txtSelectRole'", TextView.class);
    target.btToggleText = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text, "field 'btToggleText'", ImageView.class);
    target.rvSelectRole = Utils.findRequiredViewAsType(source, R.id.rvSelectRole, "field 'rvSelectRole'", RecyclerView.class);
    target.cardSelectRole = Utils.findRequiredViewAsType(source, R.id.cardSelectRole, "field 'cardSelectRole'", CardView.class);
    target.txtPublishDateTime = Utils.findRequiredViewAsType(source, R.id.txtPublishDateTime, "field 'txtPublishDateTime'", TextView.class);
    target.imgCalender = Utils.findRequiredViewAsType(source, R.id.imgCalender, "field 'imgCalender'", ImageView.class);
    // Finding the view and casting it are done separately so that the uncast View can be kept for
    // the listener; the description names both the field and the method, so an error shows which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.edtSelectDateTime, "field 'edtSelectDateTime' and method 'onViewClicked'");
    target.edtSelectDateTime = Utils.castView(view, R.id.edtSelectDateTime, "field 'edtSelectDateTime'", EditText.class);
    edtSelectDateTimeClickView = view;
    // The debouncing listener drops a click that arrives before the listener has re-enabled itself
    // on the main thread, which keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked has to tell its callers
        // apart by the view's ID, since all eight listeners call that same method.
        target.onViewClicked(p0);
      }
    });
    target.cardPublishDateTime = Utils.findRequiredViewAsType(source, R.id.cardPublishDateTime, "field 'cardPublishDateTime'", CardView.class);
    target.txtAddAttechment = Utils.findRequiredViewAsType(source, R.id.txtAddAttechment, "field 'txtAddAttechment'", TextView.class);
    target.imgAttachment = Utils.findRequiredViewAsType(source, R.id.imgAttachment, "field 'imgAttachment'", ImageView.class);
    target.rvAttechament = Utils.findRequiredViewAsType(source, R.id.rvAttechament, "field 'rvAttechament'", RecyclerView.class);
    target.cardAddAttechment = Utils.findRequiredViewAsType(source, R.id.cardAddAttechment, "field 'cardAddAttechment'", CardView.class);
    target.cbSendSms = Utils.findRequiredViewAsType(source, R.id.cb_send_sms, "field 'cbSendSms'", CheckBox.class);
    // Publish is bound the same way as the date field; it ends up in the same onViewClicked
    // method, with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.btnPublish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btnPublish, "field 'btnPublish'", Button.class);
    btnPublishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardPublish = Utils.findRequiredViewAsType(source, R.id.cardPublish, "field 'cardPublish'", CardView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtSelectDepartments = Utils.findRequiredViewAsType(source, R.id.txtSelectDepartments, "field 'txtSelectDepartments'", TextView.class);
    target.btToggleTextDepartment = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text_department, "field 'btToggleTextDepartment'", ImageView.class);
    target.rvSelectDepartment = Utils.findRequiredViewAsType(source, R.id.rvSelectDepartment, "field 'rvSelectDepartment'", RecyclerView.class);
    target.lytExpandTextDepartment = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text_department, "field 'lytExpandTextDepartment'", LinearLayout.class);
    target.cardSelectDepartments = Utils.findRequiredViewAsType(source, R.id.cardSelectDepartments, "field 'cardSelectDepartments'", CardView.class);
    target.txtSelectInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectInstitute, "field 'txtSelectInstitute'", TextView.class);
    target.btToggleTextInstitute = Utils.findRequiredViewAsType(source, R.id.bt_toggle_text_institute, "field 'btToggleTextInstitute'", ImageView.class);
    target.rvSelectInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'rvSelectInstitute'", RecyclerView.class);
    target.lytExpandTextInstitute = Utils.findRequiredViewAsType(source, R.id.lyt_expand_text_Institute, "field 'lytExpandTextInstitute'", LinearLayout.class);
    target.player_layout_container = Utils.findRequiredViewAsType(source, R.id.player_layout_container, "field 'player_layout_container'", LinearLayout.class);
    target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
    // The chronometer is bound as a plain field with no listener; starting and stopping it is left
    // to the activity.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", Chronometer.class);
    // The image, video, document and audio attachment buttons each get their own listener and
    // their own ClickView field, but all four call the same handler.
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage' and method 'onViewClicked'");
    target.btnAddEventAttachmentImage = Utils.castView(view, R.id.btnAddEventAttachmentImage, "field 'btnAddEventAttachmentImage'", ImageView.class);
    btnAddEventAttachmentImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo' and method 'onViewClicked'");
    target.btnAddEventAttachmentVideo = Utils.castView(view, R.id.btnAddEventAttachmentVideo, "field 'btnAddEventAttachmentVideo'", ImageView.class);
    btnAddEventAttachmentVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument' and method 'onViewClicked'");
    target.btnAddEventAttachmentDocument = Utils.castView(view, R.id.btnAddEventAttachmentDocument, "field 'btnAddEventAttachmentDocument'", ImageView.class);
    btnAddEventAttachmentDocumentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio' and method 'onViewClicked'");
    target.btnAddEventAttachmentAudio = Utils.castView(view, R.id.btnAddEventAttachmentAudio, "field 'btnAddEventAttachmentAudio'", ImageView.class);
    btnAddEventAttachmentAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddEventAttachmentMaterial = Utils.findRequiredViewAsType(source, R.id.llAddEventAttachmentMaterial, "field 'llAddEventAttachmentMaterial'", LinearLayout.class);
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_layout, "field 'mPlayerContainer'", LinearLayout.class);
    // Publish-later is a separate clickable view from publish, so the handler can choose between
    // sending now and scheduling by comparing view IDs.
    view = Utils.findRequiredView(source, R.id.btnPublishLater, "field 'btnPublishLater' and method 'onViewClicked'");
    target.btnPublishLater = Utils.castView(view, R.id.btnPublishLater, "field 'btnPublishLater'", Button.class);
    btnPublishLaterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardPublishLater = Utils.findRequiredViewAsType(source, R.id.cardPublishLater, "field 'cardPublishLater'", CardView.class);
    target.cardRoleCount = Utils.findRequiredViewAsType(source, R.id.cardRoleCount, "field 'cardRoleCount'", CardView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", LockableScrollView.class);
    target.txtWordCount = Utils.findRequiredViewAsType(source, R.id.txtWordCount, "field 'txtWordCount'", TextView.class);
    target.txtRoleSelectMessage = Utils.findRequiredViewAsType(source, R.id.txtRoleSelectMessage, "field 'txtRoleSelectMessage'", TextView.class);
    // The audio-record cancel icon is the last of the eight clickable views; unbind clears its
    // listener last as well.
    view = Utils.findRequiredView(source, R.id.imgCancelAudioRecord, "field 'imgCancelAudioRecord' and method 'onViewClicked'");
    target.imgCancelAudioRecord = Utils.castView(view, R.id.imgCancelAudioRecord, "field 'imgCancelAudioRecord'", ImageView.class);
    imgCancelAudioRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These closing lookups do not depend on one another or on the earlier ones, so their order
    // only matters in that the first failing lookup ends construction.
    target.lvAddEventList = Utils.findRequiredViewAsType(source, R.id.lvAddEventList, "field 'lvAddEventList'", NonScrollListView.class);
    target.rvRoleCount = Utils.findRequiredViewAsType(source, R.id.rvRoleCount, "field 'rvRoleCount'", RecyclerView.class);
    target.cbShowAudience = Utils.findRequiredViewAsType(source, R.id.cb_show_audience, "field 'cbShowAudience'", CheckBox.class);
    target.cbRoleSelectAll = Utils.findRequiredViewAsType(source, R.id.cbRoleSelectAll, "field 'cbRoleSelectAll'", CheckBox.class);
  }

  /**
   * The activity is read into a local before the field is cleared, so the nulling steps below
   * still have a reference to work on.
   */
  @Override
  public void unbind() {
    AddAnnouncementActivity target = this.target;
    // A second unbind finds target already null and throws, instead of quietly doing nothing;
    // callers must guard against calling it twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, before any view field, so the binding stops holding the activity even if a
    // later step fails.
    this.target = null;

    // After these assignments, activity code that reads any bound view field gets null, so such
    // code must not run after unbind.
    target.edtAnnouncementText = null;
    target.cardTextAnnouncement = null;
    target.txtOR = null;
    target.mSlideToCancel = null;
    target.lytExpandText = null;
    target.startRecord = null;
    target.mHoldingButtonLayout = null;
    target.cardAudio = null;
    target.txtRoles = null;
    target.txtSelectRole = null;
    target.btToggleText = null;
    target.rvSelectRole = null;
    target.cardSelectRole = null;
    target.txtPublishDateTime = null;
    target.imgCalender = null;
    target.edtSelectDateTime = null;
    target.cardPublishDateTime = null;
    target.txtAddAttechment = null;
    target.imgAttachment = null;
    target.rvAttechament = null;
    target.cardAddAttechment = null;
    target.cbSendSms = null;
    target.btnPublish = null;
    target.cardPublish = null;
    target.nestedScrollView = null;
    target.txtSelectDepartments = null;
    target.btToggleTextDepartment = null;
    target.rvSelectDepartment = null;
    target.lytExpandTextDepartment = null;
    target.cardSelectDepartments = null;
    target.txtSelectInstitute = null;
    target.btToggleTextInstitute = null;
    target.rvSelectInstitute = null;
    target.lytExpandTextInstitute = null;
    target.player_layout_container = null;
    target.cardSelectInstitute = null;
    target.mTime = null;
    target.btnAddEventAttachmentImage = null;
    target.btnAddEventAttachmentVideo = null;
    target.btnAddEventAttachmentDocument = null;
    target.btnAddEventAttachmentAudio = null;
    target.llAddEventAttachmentMaterial = null;
    target.mPlayerContainer = null;
    target.btnPublishLater = null;
    target.cardPublishLater = null;
    target.cardRoleCount = null;
    target.scrollview = null;
    target.txtWordCount = null;
    target.txtRoleSelectMessage = null;
    target.imgCancelAudioRecord = null;
    target.lvAddEventList = null;
    target.rvRoleCount = null;
    target.cbShowAudience = null;
    target.cbRoleSelectAll = null;

    // Each anonymous listener captured the target activity, so removing the listeners means these
    // views no longer hold a path back to the activity; the fields are then nulled so the binding
    // drops the views too.
    edtSelectDateTimeClickView.setOnClickListener(null);
    edtSelectDateTimeClickView = null;
    btnPublishClickView.setOnClickListener(null);
    btnPublishClickView = null;
    btnAddEventAttachmentImageClickView.setOnClickListener(null);
    btnAddEventAttachmentImageClickView = null;
    btnAddEventAttachmentVideoClickView.setOnClickListener(null);
    btnAddEventAttachmentVideoClickView = null;
    btnAddEventAttachmentDocumentClickView.setOnClickListener(null);
    btnAddEventAttachmentDocumentClickView = null;
    btnAddEventAttachmentAudioClickView.setOnClickListener(null);
    btnAddEventAttachmentAudioClickView = null;
    btnPublishLaterClickView.setOnClickListener(null);
    btnPublishLaterClickView = null;
    imgCancelAudioRecordClickView.setOnClickListener(null);
    imgCancelAudioRecordClickView = null;
  }
}
