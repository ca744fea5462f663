/*
 * Runs the home dashboard for a logged-in institute user. It reads the current institute and
 * rights records from the local database and mirrors some institute fields into shared
 * preferences. From the rights flags it builds up to three option sections in a RecyclerView, plus
 * the quick-navigation tiles, an auto-advancing image slider, an auto-advancing last-sync pager
 * and a card for the latest announcement with optional audio. Web results come back through
 * onResponse, keyed by ApiType; one request can chain another there: rights, then institute data,
 * then a full re-initialization. Lifecycle order matters: onCreateView binds views before
 * onViewCreated uses them, onResume and onPause pair the broadcast receiver, and onDestroyView
 * stops both Handler loops and unbinds last.
 */
package com.dordazo.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Dashboard.DashboardElementMainModel;
import com.dordazo.Dashboard.DashboardElementSubModel;
import com.dordazo.Dashboard.DashboardMainAdapter;
import com.dordazo.DataUtils.ChildResponseObj;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.SharedPreferenceManager;
import com.dordazo.activityViews.DrawerActivity;
import com.dordazo.adapter.CustomPagerAdapter;
import com.dordazo.announcement.AnnouncementListActivity;
import com.dordazo.announcement.UtilsAudioPlayer.AudioWife;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.ParentDashboardNew.ChildSelectAdapter;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.calenderModule.ParentDashboardNew.SliderAdapter;
import com.dordazo.classroom.NotificationActivity;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.communicationModule.activity.ChatTopicListActivity;
import com.dordazo.galleryModule.GalleryListActivity;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.dordazo.model.AnnouncementDashboardModel;
import com.dordazo.model.DashboardSliderModel;
import com.dordazo.pocketstudydescription.PocketStudyLearningAppActivity;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.database.ChatDatabase;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Dashboard of a logged-in institute user: image slider, quick navigation, option sections and latest announcement.
 */

public class StandardDashboardFragment extends ParentFragment implements View.OnClickListener,
        OnResponseListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag for the Logger and Log calls in this class.
     */
    private static final String TAG = "StandardDashboardFragment";
    /**
     * Request code passed to startActivityForResult when the slider edit icon opens the gallery.
     * onActivityResult matches it to reload the slider images.
     */
    private static final int GALLERY_REQUEST_CODE = 103;
    @BindView(R.id.txtDashboardUserName)
    TextView txtDashboardUserName;
    @BindView(R.id.txtDashboardUserClassName)
    TextView txtDashboardUserClassName;
    @BindView(R.id.imgDashboardProfilePicture)
    CircleImageView imgDashboardProfilePicture;
    /**
     * Index into the sub-option list of the first dashboard section, used by getChatCount to put
     * the unread chat count on one tile. This class only reads it; while it is -1, getChatCount
     * leaves the adapter untouched.
     */
    public int notificationItemPosition = -1;
    @BindView(R.id.coordinateStart)
    CoordinatorLayout coordinateStart;
    @BindView(R.id.nsvDashboard)
    NestedScrollView nsvDashboard;
    @BindView(R.id.linearViewProfileContainer)
    LinearLayout linearViewProfileContainer;
    @BindView(R.id.rvDashboard)
    RecyclerView rvDashboard;
    /**
     * Section list that setOptions clears and refills in place and hands to DashboardMainAdapter.
     * getChatCount reads entry 0, which is whichever section came first, not necessarily the
     * Modules one.
     */
    List<DashboardElementMainModel> dashboardMainElementList = new ArrayList<>();
    @BindView(R.id.cltb_toolbar)
    LinearLayout cltbToolbar;
    /**
     * Image slider pager. Its current size in pixels is sent as Width and Height extras when the
     * gallery opens from the edit icon.
     */
    @BindView(R.id.viewPagerStartScreen)
    ViewPager viewPagerParentDashboard;
    @BindView(R.id.linearPocketStudyContainer)
    LinearLayout linearPocketStudyContainer;
    /**
     * Holds the indicator dots of the last-sync pager, rebuilt by setLastSyncView.
     */
    @BindView(R.id.pagerCountDots)
    LinearLayout pagerCountDots;
    /**
     * Holds the indicator dots of the image slider, rebuilt by setScrollView.
     */
    @BindView(R.id.viewPagerCountDots)
    LinearLayout llPagerIndicator;
    @BindView(R.id.ivAppLogo)
    AppCompatImageView ivAppLogo;
    @BindView(R.id.tvAppNameTitle)
    TextView tvAppNameTitle;
    @BindView(R.id.tvAppDescription)
    TextView tvAppDescription;
    @BindView(R.id.llPocketstudyContainer)
    LinearLayout llPocketstudyContainer;
    /**
     * Slider edit icon, shown only when the rights flag for creating slider images is 1.
     */
    @BindView(R.id.imgSliderEdit)
    AppCompatImageView imgSliderEdit;
    @BindView(R.id.swipeRefreshDashboard)
    SwipeRefreshLayout swipeRefreshDashboard;
    /**
     * Unread chat badge, driven by getChatCount and capped at "99+".
     */
    @BindView(R.id.tv_chat_count)
    TextView txtChatCount;

    /**
     * Notification badge, driven from outside through updateNotificationCount and
     * updateProgressOfNotificationCount.
     */
    @BindView(R.id.txtNotificationCount)
    TextView txtNotificationCount;
    /**
     * Pager that cycles through the basic-data, rights and slider last-sync texts.
     */
    @BindView(R.id.viewPagerLastSyncInfo)
    ViewPager viewPagerLastSyncInfo;
    /**
     * Last-sync text of the announcement card, set in setLastSyncView and again after a successful
     * announcement response.
     */
    @BindView(R.id.tvAnnouncementLastSync)
    AppCompatTextView tvAnnouncementLastSync;
    @BindView(R.id.viewPagerIndicator)
    RelativeLayout viewPagerIndicator;
    /**
     * Non-null only from the time showTooltip builds a prompt until onPause clears it. showTooltip
     * builds a new prompt only while this is null.
     */
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder;

    @BindView(R.id.lytCommunication)
    LinearLayout lytCommunication;
    /**
     * Ripple wrapper of the communication tile. QuickNavigationUi hides the wrapper, not the inner
     * layout, when the chat right is off.
     */
    @BindView(R.id.rippleCommunication)
    MaterialRippleLayout rippleCommunication;

    @BindView(R.id.lytDailyCalender)
    LinearLayout lytDailyCalender;
    @BindView(R.id.rippleCalendar)
    MaterialRippleLayout rippleCalendar;

    @BindView(R.id.lytAcadmicPlanner)
    LinearLayout lytAcadmicPlanner;
    @BindView(R.id.rippleAcadmicPlanner)
    MaterialRippleLayout rippleAcadmicPlanner;

    @BindView(R.id.lytNotification)
    LinearLayout lytNotification;
    @BindView(R.id.rippleNotification)
    MaterialRippleLayout rippleNotification;

    //region AnnouncementView
    @BindView(R.id.ivRefreshAnnouncement)
    AppCompatImageView ivRefreshAnnouncement;
    @BindView(R.id.linearAnnouncementContainer)
    LinearLayout linearAnnouncementContainer;
    @BindView(R.id.announcementCard)
    CardView announcementCard;
    @BindView(R.id.pocketStudyCard)
    CardView pocketStudyCard;
    @BindView(R.id.linearAnnouncementProgressBarContainer)
    LinearLayout linearAnnouncementProgressBarContainer;
    @BindView(R.id.linearAnnouncementDataContainer)
    LinearLayout linearAnnouncementDataContainer;
    @BindView(R.id.linearAnnouncementCountContainer)
    LinearLayout linearAnnouncementCountContainer;
    @BindView(R.id.txtAnnoucementCount)
    TextView txtAnnouncementCount;
    @BindView(R.id.txtAnnouncementDescription)
    TextView txtAnnouncementDescription;
    @BindView(R.id.linearAnnouncementAudioContainer)
    LinearLayout linearAnnouncementAudioContainer;
    @BindView(R.id.imgActionPlay)
    ImageView imgActionPlay;
    @BindView(R.id.imgActionPause)
    ImageView imgActionPause;
    @BindView(R.id.seekBarMedia)
    SeekBar seekBarMedia;
    @BindView(R.id.txtRunTime)
    TextView txtRunTime;
    @BindView(R.id.txtTotalTime)
    TextView txtTotalTime;
    @BindView(R.id.download_audio_container)
    LinearLayout downloadAudioContainer;
    @BindView(R.id.imgDownloadButton)
    ImageView imgDownloadButton;
    @BindView(R.id.txtAudioInstruction)
    TextView txtAudioInstruction;
    //endregion AnnouncementView


    private MaterialTapTargetPrompt toolTipView;
    @BindView(R.id.txtViewProfile)
    TextView txtViewProfile;

    /**
     * Single player instance reused for the announcement audio. initAudioPlayer releases and
     * re-initialises it for each new Uri, and onDestroyView releases it.
     */
    private AudioWife audioWife = new AudioWife();
    /**
     * Child-picker dialog created by openBottomDialog. It is assigned before show, so the item
     * listener always finds it set.
     */
    private Dialog mBottomSheetDialog;
    /**
     * Rights record from the local database, null when none is stored. It is re-read after each
     * rights API response, and every rights-dependent method checks it for null first.
     */
    private RightsResponseObj getCurrentRights;

    /**
     * Current page indices of the two auto-advance loops. They are not reset when the lists are
     * rebuilt; the runnable's bound check wraps a stale index back to 0 on the next tick.
     */
    private int position = 0, last_sync_position = 0;

    /**
     * Slider auto-advance step. It is replaced on each setScrollView call after the old one is
     * removed from handler.
     */
    private Runnable runnable;
    /**
     * Handler bound to the looper of the thread that constructs the fragment. Both loops re-post
     * themselves on their own handler.
     */
    private Handler handler = new Handler();
    /**
     * Last-sync auto-advance step, the counterpart of runnable for viewPagerLastSyncInfo.
     */
    private Runnable lastSyncViewRunnable;
    private Handler lastSyncHandler = new Handler();
    private SliderAdapter sliderAdapter;
    private Unbinder unbinder;
    /**
     * Source of the stored last-sync timestamps, as millisecond strings, that setLastSyncView and
     * the announcement branch of onResponse parse.
     */
    private SharedPreferenceManager mSharedPreferenceManager;
    /**
     * Kept in a field because SharedPreferences holds listeners only weakly, and because the same
     * object has to be passed again to unregister it.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener countChangeListener;
    private View mView;
    /**
     * Set only when the host is a DashboardActivity. The adapter callback in setOptions
     * dereferences it when an option is tapped.
     */
    private DashboardActivity mDashboardActivity;
    private WebServices webServices;
    private ProgressDialog progressDialog;
    private InstituteResponseObj instituteResponseObj;
    /**
     * Number of slider indicator dots, sized by setScrollView and read by the page-change listener
     * it adds.
     */
    private int dotsCount;
    private ImageView[] dots;

    /**
     * Returns a new fragment with no arguments. All of its state is loaded later, from the
     * database and preferences, in initialization.
     */
    public static StandardDashboardFragment getInstance() {
        StandardDashboardFragment fragment = new StandardDashboardFragment();
        return fragment;
    }

    /**
     * Inflate a layout getting ref of views before onviewcreated call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_normal_user_dashboard, container, false);
        // Binding must happen here: onViewCreated calls initialization, which uses the bound views
        // at once.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initialization has to run before clickListener because initialization can replace views'
        // state, while clickListener only wires the four onClick targets.
        super.onViewCreated(view, savedInstanceState);
        Logger.i(TAG, "onViewCreated: ");
        initialization();

        clickListener();
    }

    //region 1> Initialization Method
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast only when it is a DashboardActivity. SetupSliderBeforeResponse and
        // setUpSlider cast mActivity to DashboardActivity anyway, so in practice this is the only
        // host they accept.
        if (context instanceof DashboardActivity) {
            mDashboardActivity = (DashboardActivity) context;
        }
    }

    /**
     * Asks for permanent focus on the music stream, with mOnAudioFocusChangeListener as the owner.
     * It returns true only when the request is granted. The play listener in initAudioPlayer
     * ignores the result, so playback goes ahead either way.
     */
    private boolean requestAudioFocusForMyApp(final Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.d(TAG, "Audio focus received");
            return true;
        } else {
            Logger.d(TAG, "Audio focus NOT received");
            return false;
        }
    }

    /**
     * Gives up focus by passing the same listener object that requested it. The AudioManager
     * matches the request by that listener, so it must stay the same field instance.
     */
    void releaseAudioFocusForMyApp(final Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
    }

    private static final String TAGAUDIOFOCUS = "AudioFocus";
    /**
     * Only logs each focus change: gain, the two transient losses and permanent loss. It does not
     * pause or duck the player.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Logger.i(TAGAUDIOFOCUS, "AUDIOFOCUS_GAIN");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Logger.e(TAGAUDIOFOCUS, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Logger.e(TAGAUDIOFOCUS, "AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    Logger.e(TAGAUDIOFOCUS, "AUDIOFOCUS_LOSS");
                    break;
            }
        }
    };

    //endregion 1> Initialization Method

    private void initialization() {
        // The following order matters: helpers and the web client come first, then the database
        // records that every later step reads.
        mSharedPreferenceManager = new SharedPreferenceManager();
        webServices = new WebServices(this);
        progressDialog = new ProgressDialog(mActivity);
        // Either record can be null when nothing is stored. Later steps check both before using
        // them.
        instituteResponseObj = new DatabaseUtils().getCurrentInstitute();
        getCurrentRights = new DatabaseUtils().getCurrentRights();
        // Copies the institute identity into the preference keys that other screens read. One save
        // after all the puts writes them together.
        if (instituteResponseObj != null) {
            SharedPreferenceUtil.putValue("institute_id", instituteResponseObj.getInstitute_id());
            SharedPreferenceUtil.putValue("institute_user_id", instituteResponseObj.getInstitute_user_id());
            SharedPreferenceUtil.putValue("institute_user_name", instituteResponseObj.getInst_user_name());
            SharedPreferenceUtil.putValue("role", instituteResponseObj.getRole_id());
            SharedPreferenceUtil.putValue("pic111", instituteResponseObj.getProfile_pic());
            SharedPreferenceUtil.save();
        }

        // Pull-to-refresh is routed to onRefresh.
        swipeRefreshDashboard.setOnRefreshListener(this);
        // Nested scrolling is off so the list scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        rvDashboard.setLayoutManager(new LinearLayoutManager(mContext));
        rvDashboard.setNestedScrollingEnabled(false);
        // Runs before updateUI so the last-sync pager and the announcement sync text are filled
        // from stored times even when offline.
        setLastSyncView();
        // Gives the slider pager an empty adapter right away, so it is never without one.
        // setUpSlider swaps in a filled one when images are available.
        SetupSliderBeforeResponse();
        // updateUI needs the institute record; without it only a toast is shown and the option
        // list stays empty.
        if (instituteResponseObj != null) {
            updateUI();
        } else {
            CommonUtils.showToast(getString(R.string.institute_data_not_found));
        }

        // The rights-dependent views below are set only when a rights record exists, as in
        // setOptions.
        if (getCurrentRights != null) {
        // Flag value 1 means granted; any other value hides the control.
        if (getCurrentRights.getFlag_sliderimage_create_new() == 1) {
            imgSliderEdit.setVisibility(View.VISIBLE);
        } else {
            imgSliderEdit.setVisibility(View.GONE);
        }
        if (getCurrentRights.getFlag_pocket_study() == 1) {
            llPocketstudyContainer.setVisibility(View.VISIBLE);
        } else {
            llPocketstudyContainer.setVisibility(View.GONE);
        }
        // When the pocket-study name is non-empty, the icon URL and the name are used. Inside this
        // branch the name is known to be non-empty, so the ternary yields the name.
        if (!getCurrentRights.getPocket_study_app_name().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(getCurrentRights.getPocket_study_app_icon()).into(ivAppLogo);
            tvAppNameTitle.setText(!getCurrentRights.getPocket_study_app_name().equalsIgnoreCase("") ? getCurrentRights.getPocket_study_app_name() : "Pocket Study App");
        } else {
            // With no name, the bundled icon and the fixed title are used instead of the server
            // values.
            Glide.with(mActivity).load(R.drawable.ic_pocketstudy).into(ivAppLogo);
            tvAppNameTitle.setText("Pocket Study App");
        }
        // An empty description falls back to the digital-learning string resource.
        tvAppDescription.setText(!getCurrentRights.getPocket_study_app_description().equalsIgnoreCase("") ?
                getCurrentRights.getPocket_study_app_description() : mActivity.getResources().getString(R.string.digital_learning_content));
        }


        //region CallAnnouncment
        if (CommonUtil.isInternetAvailabel(mContext)) {
            // The first announcement call goes out 300 ms later, and only when a connection is
            // reported. Its result arrives in onResponse under api_dashboard_announcement.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webServices.callDashboardAnnouncement(false, WebServices.ApiType.api_dashboard_announcement);
                }
            }, 300);
        }
        //endregion CallAnnouncment

        SharedPreferences sharedPreferences = PreferenceManager.
                getDefaultSharedPreferences(mActivity);
        // A new listener replaces the previous one on each call to initialization, and the last
        // one is released in onDestroyView. SharedPreferences keeps listeners only weakly, so the
        // fragment holds it in a field.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(countChangeListener);
        // Shows a toast with the int stored under IsCountChange whenever that key changes. The
        // default of -1 appears if the key was removed.
        countChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                if (key.equalsIgnoreCase("IsCountChange")) {
                    Toast.makeText(mContext, "Count : " + prefs.getInt("IsCountChange", -1), Toast.LENGTH_LONG).show();
                }
            }
        };
        // Registered against the default preferences, the same file that onDestroyView unregisters
        // from.
        sharedPreferences.registerOnSharedPreferenceChangeListener(countChangeListener);

        // QuickNavigationUi reads rights flags without a null check, so it runs only when both
        // records exist.
        if (instituteResponseObj != null && getCurrentRights != null) {
            QuickNavigationUi();
        }
    }
    //region dynamic operation upadate
    private void QuickNavigationUi() {
        // Each quick tile gets a click handler only when its right is 1. Otherwise its ripple
        // wrapper is hidden. The notification tile is always wired and always visible.
        if (getCurrentRights.getFlag_calendar() == 1) {
            lytDailyCalender.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, CalendarActivity.class));
                }
            });
        } else {
            rippleCalendar.setVisibility(View.GONE);
        }
        if (getCurrentRights.getFlag_chat() == 1) {
            lytCommunication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, ChatTopicListActivity.class));
                }
            });
        } else {
            rippleCommunication.setVisibility(View.GONE);
        }
        lytNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, NotificationActivity.class));
            }
        });
        if (getCurrentRights.getFlag_holiday_management() == 1) {
            lytAcadmicPlanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, HolidayCalenderActivity.class));
                }
            });
        } else {
            rippleAcadmicPlanner.setVisibility(View.GONE);
        }
    }
    //endregion

//region 2>  Api Implementation

    private void clickListener() {
        // These four views share the fragment's onClick switch. The quick-navigation tiles use
        // their own anonymous listeners instead.
        imgSliderEdit.setOnClickListener(this);
        linearAnnouncementContainer.setOnClickListener(this);
        linearPocketStudyContainer.setOnClickListener(this);
        ivRefreshAnnouncement.setOnClickListener(this);
    }

    /**
     * Order: option sections from rights, then the cached slider, then a fresh slider request when
     * online, then the profile header. The progress dialog is cancelled last, although this class
     * never shows it.
     */
    private void updateUI() {
        Log.i(TAG, "updateUI: StandardDashboardFragment");
        setOptions();
        // The cached slider is drawn first so images appear before the network reply, which later
        // replaces them through onResponse.
        offlineSlider();
        if (CommonUtil.isInternetAvailabel(mContext)) {
            webServices.callGalleryImages(false, WebServices.ApiType.api_dashboard_slider);
        }
        setUpChildList();
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Handles socket broadcasts that carry a JSON packet under messagePacket and reads its "en"
     * field. DTCLR only recounts unread chats. TCR gathers every stored topic id for the current
     * institute user and asks SocketIOManager to fetch them. A malformed packet, or a missing
     * "en", is caught and only printed.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("messagePacket")) {
                try {
                    JSONObject object = new JSONObject(intent.getStringExtra("messagePacket"));
                    String eventName = object.getString("en");

                    if (eventName.equalsIgnoreCase("DTCLR")) {

                        getChatCount();
                    } else if (eventName.equalsIgnoreCase("TCR")) {
                        ArrayList<String> topicList = new ArrayList<>();
                        // Topics are read from the local Room table for the current institute
                        // user, and only their ids are sent on.
                        List<RoomTopicDataTable> allTopic = RoomDatabaseManager.getInstance().getTopicListFromLocalDatabase(CommonUtils.GetData.getInstituteUserId());
                        for (int k = 0; k < allTopic.size(); k++) {
                            topicList.add(allTopic.get(k).getTopicId());
                        }
                        SocketIOManager.getInstance(mActivity).fetchTopicListFromSocketIO(topicList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The filter lists only broadcastAction_DTCLR, so only that action reaches the receiver.
        // It is registered here and unregistered in onPause, so it is active only while the
        // fragment is resumed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("broadcastAction_DTCLR");
        mContext.registerReceiver(receiver, filter);

        // Recounts on every resume, because the badge may be stale after another screen read the
        // chats.
        getChatCount();
    }

    /**
     * Counts unread rows in the local topic table for the institute user. The count goes on the
     * first section's tile at notificationItemPosition and on the chat badge. For example, 150
     * shows "99+", 7 shows "7", and 0 hides the badge.
     */
    private void getChatCount() {
        int count = ChatDatabase.getInstance().getRoomTopicTable().countUnreadInTopicTable(CommonUtils.GetData.getInstituteUserId());

        // The tile update needs a built section list and a set position; otherwise only the badge
        // changes.
        if (dashboardMainElementList.size() > 0) {
            if (notificationItemPosition != -1) {
                DashboardElementSubModel notificationModel = dashboardMainElementList
                        .get(0).getDashboardSubElementModelList()
                        .get(notificationItemPosition);

                notificationModel.setNotificationCount(count);
                // The whole adapter is refreshed, since the count sits inside a nested sub-item.
                rvDashboard.getAdapter().notifyDataSetChanged();
            }
        }

        if (count > 0) {
            txtChatCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                txtChatCount.setText("99+");
            } else {
                txtChatCount.setText(String.valueOf(count));
            }
        } else {
            txtChatCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The tooltip is dismissed and finished before the fragment leaves the screen. Clearing
        // the builder lets showTooltip build a new prompt next time.
        if (toolTipView != null) {
            toolTipView.dismiss();
            toolTipView.finish();
            toolTipView = null;
            Logger.i(TAG, "onPause: toolTip sets NULL");
        }
        if (toolTipPromptBuilder != null) {
            toolTipPromptBuilder = null;
            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
        }

        // Paired with the registration in onResume.
        mContext.unregisterReceiver(receiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the slider whenever the gallery screen opened from the edit icon returns,
        // whatever its result code. The request is skipped when offline.
        if (requestCode == GALLERY_REQUEST_CODE) {
            if (CommonUtil.isInternetAvailabel(mContext)) {
                webServices.callGalleryImages(false, WebServices.ApiType.api_dashboard_slider);
            }
        }

    }

    /**
     * Casts the host to DashboardActivity, so any other host throws ClassCastException here.
     */
    private void SetupSliderBeforeResponse() {
        sliderAdapter = new SliderAdapter((DashboardActivity) mActivity, new ArrayList<>());
        viewPagerParentDashboard.setAdapter(sliderAdapter);
    }

    /**
     * Builds up to three sections, and adds each only if it has at least one granted option.
     * Section indices stay fixed at 0, 1 and 2 even when an earlier section is missing. For
     * example, with no Modules options, list entry 0 is Activities with section 1. With no rights
     * record, a toast is shown and the cleared list is left as it is.
     */
    private void setOptions() {

        // Cleared first so that a rebuild after a rights refresh does not duplicate sections.
        dashboardMainElementList.clear();
        if (getCurrentRights != null) {
            List<DashboardElementSubModel> sectionOne = getFirstSectionData();
            List<DashboardElementSubModel> sectionTwo = getSecondSectionData();
            List<DashboardElementSubModel> sectionThree = getThirdSectionData();
            if (sectionOne.size() > 0) {
                DashboardElementMainModel sectionOneModel = new DashboardElementMainModel();
                sectionOneModel.setHeader(getString(R.string.Modules));
                sectionOneModel.setDashboardSubElementModelList(sectionOne);
                sectionOneModel.setSection(0);
                dashboardMainElementList.add(sectionOneModel);
            }
            if (sectionTwo.size() > 0) {
                DashboardElementMainModel sectionTwoModel = new DashboardElementMainModel();
                sectionTwoModel.setHeader(getString(R.string.activities));
                sectionTwoModel.setDashboardSubElementModelList(sectionTwo);
                sectionTwoModel.setSection(1);
                dashboardMainElementList.add(sectionTwoModel);
            }
            if (sectionThree.size() > 0) {
                DashboardElementMainModel sectionThreeModel = new DashboardElementMainModel();
                sectionThreeModel.setHeader(getString(R.string.analysis));
                sectionThreeModel.setSection(2);
                sectionThreeModel.setDashboardSubElementModelList(sectionThree);
                dashboardMainElementList.add(sectionThreeModel);
            }
            // If no section has any option, the adapter already set on the RecyclerView stays in
            // place and is told that its list is now empty.
            if (dashboardMainElementList.size() > 0) {
                // A new adapter is created on each rebuild. A tap passes only the option's
                // drawable id to the host activity, so that id is what identifies the option
                // there.
                DashboardMainAdapter dashboardMainAdapter = new DashboardMainAdapter(mActivity, dashboardMainElementList) {
                    @Override
                    public void onDashboardOptionSelected(int optionResourceId) {
                        mDashboardActivity.dashboardOptionSelection(optionResourceId);
                    }
                };
                rvDashboard.setAdapter(dashboardMainAdapter);
            } else if (rvDashboard.getAdapter() != null) {
                rvDashboard.getAdapter().notifyDataSetChanged();
            }
        } else {
            CommonUtils.showToast(getString(R.string.institute_data_not_found_turn_on_internet));
        }
    }

    //region All option
    private List<DashboardElementSubModel> getFirstSectionData() {
        List<DashboardElementSubModel> modelList = new ArrayList<DashboardElementSubModel>();
        if (getCurrentRights != null) {
            //region Modules
            if (getCurrentRights.getFlag_voice_call() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.voice_call));
                model.setOptionResourceId(R.drawable.ic_voice_message);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_lesson_planning() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.lessonPlanner));
                model.setOptionResourceId(R.drawable.ic_lesson_planner);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_gallary() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.gallery));
                model.setOptionResourceId(R.drawable.ic_gallery);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_classroom() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.class_room));
                model.setOptionResourceId(R.drawable.ic_classroom);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_canteen_module() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.my_canteen));
                model.setOptionResourceId(R.drawable.ic_mycanteen);
                modelList.add(model);

            }

            if (getCurrentRights.getFlag_inquiry_module() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.inquiry));
                model.setOptionResourceId(R.drawable.ic_inquiry_svg);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_homework_management() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.add_homework));
                model.setOptionResourceId(R.drawable.ic_homework);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_timetable() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.timetable));
                model.setOptionResourceId(R.drawable.ic_timetable);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_transportation() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.transport_GPS));
                model.setOptionResourceId(R.drawable.ic_transport);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_examscheduler_new_read() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.exam_scheduler));
                model.setOptionResourceId(R.drawable.ic_exams_results);
                modelList.add(model);
            }

            if (getCurrentRights.getLibrary_student_search() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.library_books));
                model.setOptionResourceId(R.drawable.ic_library);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_exam_result_report_card() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.exam_result_report_card));
                model.setOptionResourceId(R.drawable.ic_result_report);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_user_remark_institute_timeline() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.insti_Achievements));
                model.setOptionResourceId(R.drawable.ic_remark_achivement);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_expense_list() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.expense_management));
                model.setOptionResourceId(R.drawable.ic_expense);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_material_store_view() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.material_store));
                model.setOptionResourceId(R.drawable.ic_material_store);
                modelList.add(model);
            }

            // The fill-attendance flag adds a tile to all three sections: attendance here, take
            // attendance in Activities and attendance history in Analysis.
            if (getCurrentRights.getFlag_fill_attendance() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.student_attendance));
                model.setOptionResourceId(R.drawable.ic_student_attendance);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_institute_hostel_view() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.hostel));
                model.setOptionResourceId(R.drawable.ic_hostel_building);
                modelList.add(model);
            }
            if (getCurrentRights.getCan_display_quiz() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.online_test));
                model.setOptionResourceId(R.drawable.ic_stopwatch_tool);
                modelList.add(model);
            }

            //endregion
        }
        return modelList;
    }

    /**
     * Activities section. Some tiles depend on both a rights flag and the logged-in role, as
     * checked through CommonUtils.GetData.
     */
    private List<DashboardElementSubModel> getSecondSectionData() {
        List<DashboardElementSubModel> modelList = new ArrayList<DashboardElementSubModel>();
        if (getCurrentRights != null) {

            //region Activity
            if (getCurrentRights.getFlag_send_message() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.send_sms_note));
                model.setOptionResourceId(R.drawable.ic_send_sms);
                modelList.add(model);
            }

            if (getCurrentRights.getDrawer_add_users() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.add_users));
                model.setOptionResourceId(R.drawable.ic_add_users);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_fill_attendance() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.take_attendance));
                model.setOptionResourceId(R.drawable.ic_take_attendance);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_fil_exam_mark() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.send_exam_marks));
                model.setOptionResourceId(R.drawable.ic_grid_send_exam_marks);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_create_event() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.create_event));
                model.setOptionResourceId(R.drawable.ic_create_event);
                modelList.add(model);
            }

            if (getCurrentRights.getTake_fee() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.take_fees));
                model.setOptionResourceId(R.drawable.ic_collect_fees);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_fee_history() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.student_fee));
                model.setOptionResourceId(R.drawable.ic_student_fee);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_create_target() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.create_target));
                model.setOptionResourceId(R.drawable.ic_target_svg);
                modelList.add(model);
            }

            // One leave tile is shared by parents and students. Its label is the child-leave
            // string for a parent and the own-leave string otherwise.
            if (getCurrentRights.getFlag_student_leave() == 1 && (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn())) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                if (CommonUtils.GetData.isParentLoggedIn()) {
                    model.setOptionName(getString(R.string.my_child_leave));
                } else {
                    model.setOptionName(getString(R.string.my_leave));
                }

                model.setOptionResourceId(R.drawable.ic_my_leave);
                modelList.add(model);
            }

            // Faculty get their own leave tile with a separate icon, but with the same label as a
            // student's leave tile.
            if (getCurrentRights.getFlag_faculty_leave() == 1 && CommonUtils.GetData.isFacultyLoggedIn()) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.my_leave));
                model.setOptionResourceId(R.drawable.ic_my_leave_faculty);
                modelList.add(model);
            }
            // Leave management of students is for staff: parents and students see their own
            // leave tile above instead.
            if (getCurrentRights.getFlag_student_leave_management() == 1 && (!CommonUtils.GetData.isParentLoggedIn() && !CommonUtils.GetData.isStudentLoggedIn())) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.Student_Leave));
                model.setOptionResourceId(R.drawable.ic_student_leave_management);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_faculty_leave_management() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.staffleave));
                model.setOptionResourceId(R.drawable.ic_faculty_leave_management);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_hrms_ot_onduty_read() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.ondutyAndOvertime));
                model.setOptionResourceId(R.drawable.ic_overtime);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_complaint_webview() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.add_complaint));
                model.setOptionResourceId(R.drawable.ic_complaint);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_user_remark_list() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.UserRemarks));
                model.setOptionResourceId(R.drawable.ic_user_remark_list_admin_faculty);
                modelList.add(model);
            }

            // The remarks timeline is hidden from admins even when the flag is 1.
            if (getCurrentRights.getFlag_user_remark_timeline() == 1 && !CommonUtils.GetData.isAdminLoggedIn()) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.RemarksTimeLine));
                model.setOptionResourceId(R.drawable.ic_remark_timeline);
                modelList.add(model);
            }


            if (getCurrentRights.getCan_access_qrcode_attendance() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.UserAttendance));
                model.setOptionResourceId(R.drawable.ic_qr_code);
                modelList.add(model);
            }

            //endregion

        }

        return modelList;
    }

    /**
     * Analysis section, built the same way: a tile is added only for flags equal to 1, in the
     * order checked.
     */
    private List<DashboardElementSubModel> getThirdSectionData() {
        List<DashboardElementSubModel> modelList = new ArrayList<DashboardElementSubModel>();
        if (getCurrentRights != null) {
            //region Analysis
            if (getCurrentRights.getFlag_fill_attendance() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.attendance_history));
                model.setOptionResourceId(R.drawable.ic_attendance_history);
                modelList.add(model);
            }
            if (getCurrentRights.getFlag_my_attendance() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.attendance_analysis));
                model.setOptionResourceId(R.drawable.ic_attendance_analysis);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_my_results() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.result_analysis));
                model.setOptionResourceId(R.drawable.ic_result_analysis);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_progress_report() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.student_progress_report));
                model.setOptionResourceId(R.drawable.ic_grid_progress_report);
                modelList.add(model);
            }

            if (getCurrentRights.getFee_reports() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.fees_report));
                model.setOptionResourceId(R.drawable.ic_fees_report);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_attendance_machine_report() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.attendance_machin_history));
                model.setOptionResourceId(R.drawable.ic_attendance_machine_report);
                modelList.add(model);
            }

            if (getCurrentRights.getFlag_user_profile() == 1) {
                DashboardElementSubModel model = new DashboardElementSubModel();
                model.setOptionName(getString(R.string.user_profile_detail));
                model.setOptionResourceId(R.drawable.ic_search_user);
                modelList.add(model);
            }
            //endregion

        }

        return modelList;
    }
//endregion


    private void setUpSlider(DashboardSliderModel response) {

        if (response != null && response.getStatus() == 0) {
            if (response.getData() != null) {
                if (response.getData().getImages() != null) {
                    if (response.getData().getImages().size() > 0) {

                        // A new adapter is created for each response rather than updating the old
                        // one.
                        sliderAdapter = new SliderAdapter((DashboardActivity) mActivity, response.getData().getImages());


                        if (viewPagerParentDashboard != null) {
                            viewPagerParentDashboard.setAdapter(sliderAdapter);
                        }
                        setScrollView(response.getData().getImages());
                    }
                }
            }
        }
    }

    /**
     * Builds up to three pager entries, from the stored basic-data, rights and slider sync times,
     * and sets the announcement sync text separately. Each time is a millisecond string turned
     * into a 12-hour text with an AM/PM marker. A non-numeric stored value throws in
     * Long.parseLong, and the catch then skips every later step, including the adapter and the
     * loop.
     */
    private void setLastSyncView() {
        try {
            ArrayList<String> lastSyncViewList = new ArrayList<>();

            // An empty stored value means never synced, and that entry is left out.
            if (!mSharedPreferenceManager.getPrefInstituteLastSyncDate().equalsIgnoreCase("")) {
                lastSyncViewList.add(String.format(getString(R.string.basic_data_last_sync_at), DateFormat.format("dd/MM/yyyy hh:mm aa", new Date(Long.parseLong(mSharedPreferenceManager.getPrefInstituteLastSyncDate()))).toString()));
            }

            if (!mSharedPreferenceManager.getPrefRightsLastSyncDate().equalsIgnoreCase("")) {
                lastSyncViewList.add(String.format(getString(R.string.rights_last_sync_at), DateFormat.format("dd/MM/yyyy hh:mm aa", new Date(Long.parseLong(mSharedPreferenceManager.getPrefRightsLastSyncDate()))).toString()));
            }

            if (!mSharedPreferenceManager.getPrefDashboardSliderLastSyncDate().equalsIgnoreCase("")) {
                lastSyncViewList.add(String.format(getString(R.string.slider_last_sync_at), DateFormat.format("dd/MM/yyyy hh:mm aa", new Date(Long.parseLong(mSharedPreferenceManager.getPrefDashboardSliderLastSyncDate())))
                        .toString()));
            }
            if (!mSharedPreferenceManager.getPrefDashboardAnnouncementLastSyncDate().equalsIgnoreCase("")) {
                String _SyncAnnouncemtDate = String.format(getString(R.string.last_sync_at), DateFormat.format("dd/MM/yyyy hh:mm aa", new Date(Long.parseLong(mSharedPreferenceManager.getPrefDashboardAnnouncementLastSyncDate())))
                        .toString());
                tvAnnouncementLastSync.setText(_SyncAnnouncemtDate);
            }

            // The pager always gets a fresh adapter, even an empty one, so stale entries
            // disappear.
            CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(mActivity, lastSyncViewList);
            viewPagerLastSyncInfo.setAdapter(customPagerAdapter);

            // The previous loop is removed before a new one is scheduled, so repeated calls leave
            // only one auto-advance loop running.
            if (lastSyncHandler != null) {
                lastSyncHandler.removeCallbacks(lastSyncViewRunnable);

            }

            //region slider runnable
            final int lastSyncViewDotsCount = lastSyncViewList.size();
            // Dots and auto-advance are set up only when there is at least one entry.
            if (lastSyncViewDotsCount > 0) {
                final ImageView[] lastSyncViewDots = new ImageView[lastSyncViewDotsCount];

                // Fills lastSyncViewDots with new ImageViews inside pagerCountDots and marks index
                // 0 as selected.
                setUiPageViewController(pagerCountDots, lastSyncViewDots);

                viewPagerLastSyncInfo.setCurrentItem(0);
                viewPagerLastSyncInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        // Every dot is reset and then the one at the scrolled position is marked.
                        // The catch covers a position beyond the dot array.
                        for (int i = 0; i < lastSyncViewDotsCount; i++) {
                            lastSyncViewDots[i].setImageResource(R.drawable.non_selected_dots);
                        }

                        try {
                            lastSyncViewDots[position].setImageResource(R.drawable.selected_item_dot);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                });

                // Auto-advance step for the last-sync pager, built like the slider runnable. With
                // 2 entries the pages requested are 1, 0, 1, ... every 5000 ms.
                lastSyncViewRunnable = () -> {
                    if (last_sync_position >= lastSyncViewList.size() - 1) {
                        last_sync_position = 0;
                    } else {
                        last_sync_position++;
                    }
                    if (viewPagerLastSyncInfo != null) {
                        viewPagerLastSyncInfo.setCurrentItem(last_sync_position, true);
                    }

                    lastSyncHandler.postDelayed(lastSyncViewRunnable, 5000);
                };
                // The first step fires 5000 ms after setup, and after that the runnable re-posts
                // itself.
                if (lastSyncHandler != null) {
                    lastSyncHandler.postDelayed(lastSyncViewRunnable, 5000);
                }
            }
            //endregion slider runnable

        } catch (Exception multipleRecordEX) {
            multipleRecordEX.printStackTrace();
        }
    }

    /**
     * Rebuilds the slider dots and restarts the 5000 ms auto-advance loop for the given images.
     * setUpSlider calls it only with a non-empty list. For an empty list it would still make one
     * dot, so dots[0] always exists for setUiPageViewController.
     */
    private void setScrollView(ArrayList<DashboardSliderModel.SliderData.ImagesList> imagesLists) {
        try {

            if (handler != null) {
                // Stops the loop of an earlier slider before the new one starts.
                handler.removeCallbacks(runnable);

            }
            if (imagesLists.size() == 0) {
                // 0 images give 1 dot; 3 images give 3 dots.
                dotsCount = imagesLists.size() + 1;
            } else {
                dotsCount = imagesLists.size();
            }
            dots = new ImageView[dotsCount];

            if (llPagerIndicator != null) {
                llPagerIndicator.removeAllViews();
            }

            // Creates the dot views in llPagerIndicator and marks the first one as selected.
            setUiPageViewController(llPagerIndicator, dots);

            if (viewPagerParentDashboard != null) {
                // Jumps back to page 0 to match the selected first dot.
                viewPagerParentDashboard.setCurrentItem(0);
                viewPagerParentDashboard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        for (int i = 0; i < dotsCount; i++) {
                            dots[i].setImageResource(R.drawable.non_selected_dots);
                        }

                        try {
                            dots[position].setImageResource(R.drawable.selected_item_dot);
                        } catch (ArrayIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                    }
                });

                // Auto-advance step for the image slider. The counter counts up to the last index,
                // imagesLists.size() - 1, and only then resets to 0. With 3 images the pages requested
                // are 1, 2, 0, 1, ... and each step re-posts itself every 5000 ms.
                runnable = () -> {
                    if (position >= imagesLists.size() - 1) {
                        position = 0;
                    } else {
                        position++;
                    }
                    if (viewPagerParentDashboard != null) {
                        viewPagerParentDashboard.setCurrentItem(position, true);
                    }

                    handler.postDelayed(runnable, 5000);
                };
                // The first advance fires 5000 ms after setup; later ones come from the runnable
                // itself.
                if (handler != null) {
                    handler.postDelayed(runnable, 5000);
                }
            }
        } catch (Exception multipleRecordEX) {
            multipleRecordEX.printStackTrace();
        }
    }

    /**
     * Builds the gallery tooltip once, while no builder is held, aimed at the given image. When
     * the prompt reaches the dismissed state, it finishes and clears toolTipView and stores false
     * under Show_admin_tooltip.
     */
    private void showTooltip(ImageView imageView) {
        Logger.i(TAG, "showTooltip: called ############## ");


        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(imageView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipGalleryTitle));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipGalleryMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                        if (toolTipView != null) {
                            toolTipView.finish();
                            toolTipView = null;
                        }

                        SharedPreferenceUtil.putValue("Show_admin_tooltip", false);
                        SharedPreferenceUtil.save();
                    }
                }
            });
            if (toolTipView == null) {
                toolTipView = toolTipPromptBuilder.create();
            }

            toolTipPromptBuilder.show();
        }

    }


    /**
     * Fills the profile header. When the role id is "4" and the record has children, the stored
     * child selection is shown, and a picker is enabled when there is more than one child. Any
     * other role shows the user's own picture with a hello message and hides the profile link and
     * the class line.
     */
    private void setUpChildList() {

        if (instituteResponseObj != null) {
            if (instituteResponseObj.getRole_id().equalsIgnoreCase("4")) {
                List<ChildResponseObj> childList = instituteResponseObj.getChildren();
                if (childList != null && childList.size() > 0) {
                    // A child is chosen automatically only while no userId1 is stored, so a choice
                    // made in the picker survives later rebuilds.
                    if (SharedPreferenceUtil.getString("userId1", "").isEmpty()) {
                        String studenNameDB = childList.get(0).getStudent_name();
                        String id = childList.get(0).getStudent_id();
                        String profileUrl = childList.get(0).getProfile_pic();
                        String studentInstituteUserId = childList.get(0).getInstitute_users_id();
                        String department_id = childList.get(0).getDepartment_id();
                        String classrooms = childList.get(0).getClassrooms();
                        SharedPreferenceUtil.putValue("userId1", id);
                        SharedPreferenceUtil.putValue("userName1", studenNameDB);
                        SharedPreferenceUtil.putValue("Student_profile_pic", profileUrl);
                        SharedPreferenceUtil.putValue("student_i_id", studentInstituteUserId);
                        SharedPreferenceUtil.putValue("student_dept_id", department_id);
                        SharedPreferenceUtil.putValue("student_classroom", classrooms);
                        SharedPreferenceUtil.save();

                    }
                    String imgUrl1 = SharedPreferenceUtil.getString("Student_profile_pic", "");
                    if (!imgUrl1.isEmpty()) {
                        // The same picture goes into the dashboard avatar and into the drawer
                        // avatar provided by DrawerActivity.
                        Picasso.with(mActivity).load(imgUrl1).error(R.drawable.user).into(imgDashboardProfilePicture);
                        Picasso.with(mContext)
                                .load(imgUrl1)
                                .error(R.drawable.pic_dummy)
                                .placeholder(R.drawable.pic_dummy)
                                .into(DrawerActivity.getImgDrawerProfilePicture());
                    }
                    txtDashboardUserName.setText(SharedPreferenceUtil.getString("userName1", ""));
                    // For a parent the class line is always visible, even when empty. For other
                    // users an empty class is INVISIBLE, which keeps its layout space, unlike
                    // GONE.
                    if (CommonUtils.GetData.isParentLoggedIn()) {
                        txtDashboardUserClassName.setText(SharedPreferenceUtil.getString("student_classroom", ""));
                        txtDashboardUserClassName.setVisibility(View.VISIBLE);
                    } else {
                        if (SharedPreferenceUtil.getString("student_classroom", "").isEmpty()) {
                            txtDashboardUserClassName.setVisibility(View.INVISIBLE);
                        } else {
                            txtDashboardUserClassName.setText(SharedPreferenceUtil.getString("student_classroom", ""));
                            txtDashboardUserClassName.setVisibility(View.VISIBLE);
                        }
                    }
                    linearViewProfileContainer.setVisibility(View.VISIBLE);
                    // The profile screen opens for the stored child in parent mode, reading the
                    // preference values at click time rather than at setup.
                    linearViewProfileContainer.setOnClickListener(view1 -> {
                        Intent profileIntent = new Intent(mActivity, UserProfileActivity.class);
                        profileIntent.putExtra("STUDENT_NAME", SharedPreferenceUtil.getString("userName1", ""));
                        profileIntent.putExtra("STUDENT_ID", SharedPreferenceUtil.getString("userId1", ""));
                        profileIntent.putExtra("OPEN_AS_A_PARENT", "1");
                        mActivity.startActivity(profileIntent);
                    });
                }
                // The dropdown icon and the picker clicks appear only for two or more children.
                // With one child the icon is cleared.
                if (childList != null && childList.size() > 1) {
                    txtDashboardUserClassName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_svg, 0);
                    txtDashboardUserName.setOnClickListener((view -> {
                        openBottomDialog(childList);
                    }));
                    txtDashboardUserClassName.setOnClickListener((view -> {
                        openBottomDialog(childList);
                    }));

                } else {
                    txtDashboardUserClassName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                if (!CommonUtils.GetData.getUserProfilePicture().isEmpty()) {
                    Picasso.with(mActivity).load(CommonUtils.GetData.getUserProfilePicture()).error(R.drawable.user).into(imgDashboardProfilePicture);
                    Picasso.with(mContext)
                            .load(CommonUtils.GetData.getUserProfilePicture())
                            .error(R.drawable.pic_dummy)
                            .placeholder(R.drawable.pic_dummy)
                            .into(DrawerActivity.getImgDrawerProfilePicture());
                } else {
                    Picasso.with(mActivity).load(R.drawable.user).into(imgDashboardProfilePicture);
                }
                txtDashboardUserName.setText(String.format("%s %s", getString(R.string.hello_message), CommonUtils.GetData.getInstituteUserName()));
                linearViewProfileContainer.setVisibility(View.GONE);
                txtDashboardUserClassName.setVisibility(View.GONE);
            }
        } else {
            CommonUtils.showToast(getString(R.string.institute_data_not_found));
        }
    }

    /**
     * Shows a bottom sheet that lists the children. Picking one stores that child's selection and
     * year, repoints institute_user_id and institute_id at the child's values, clears the offline
     * last-sync data, and restarts DashboardActivity with NEW_TASK and CLEAR_TOP before finishing
     * the current activity.
     */
    private void openBottomDialog(final List<ChildResponseObj> childResponseObjList) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.parent_bottom_popup_list, null);

        ListView lvChildList = (ListView) view.findViewById(R.id.lvChildList);
        ChildSelectAdapter adapter = new ChildSelectAdapter(mActivity, childResponseObjList);
        lvChildList.setAdapter(adapter);
        lvChildList.setOnItemClickListener((parent, view1, position, id) -> {
            String studenNameDB = childResponseObjList.get(position).getStudent_name();
            String userId = childResponseObjList.get(position).getStudent_id();
            String profileUrl = childResponseObjList.get(position).getProfile_pic();
            String studentInstituteUserId = childResponseObjList.get(position).getInstitute_users_id();
            String department_id = childResponseObjList.get(position).getDepartment_id();
            String classrooms = childResponseObjList.get(position).getClassrooms();
            int institute_id = childResponseObjList.get(position).getInstitute_id();

            // Concatenating with an empty string turns the id into the string that putValue
            // stores.
            String parent_institute_user_id = "" + childResponseObjList.get(position).getParent_institute_user_id();
            SharedPreferenceUtil.putValue("institute_user_id", parent_institute_user_id);
            SharedPreferenceUtil.putValue("institute_id", "" + institute_id);

            SharedPreferenceUtil.putValue("userId1", userId);
            SharedPreferenceUtil.putValue("userName1", studenNameDB);
            SharedPreferenceUtil.putValue("Student_profile_pic", profileUrl);
            SharedPreferenceUtil.putValue("student_i_id", studentInstituteUserId);
            SharedPreferenceUtil.putValue("student_dept_id", department_id);
            SharedPreferenceUtil.putValue("student_classroom", classrooms);
            SharedPreferenceUtil.putValue("selected_year_id", childResponseObjList.get(position).getYear_id());
            SharedPreferenceUtil.putValue("selected_year_name", childResponseObjList.get(position).getYear_name());
            // Everything is saved before the restart so the new dashboard reads the chosen child.
            SharedPreferenceUtil.save();

            txtDashboardUserName.setText(SharedPreferenceUtil.getString("userName1", ""));
            txtDashboardUserClassName.setText(SharedPreferenceUtil.getString("student_classroom", ""));

            // A null or empty URL leaves the previous avatar in place.
            if (profileUrl != null) {
                if (!profileUrl.equalsIgnoreCase("")) {
                    Picasso.with(mActivity).load(profileUrl).error(R.drawable.user).into(imgDashboardProfilePicture);
                }
            }

            Logger.i(TAG, "onItemClick: OPEN DIALOG studentName >> " + SharedPreferenceUtil.getString("userName1", ""));
            // The sheet is closed before the activity is restarted.
            mBottomSheetDialog.dismiss();
            mBottomSheetDialog.cancel();

            mSharedPreferenceManager.clearAllOfflineLastSync();

            // restart the dashboard for the newly selected child
            Intent intent = new Intent(mActivity, DashboardActivity.class).putExtra("IsOfflineDataCalled", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            mActivity.finish();
        });
        // The sheet fills the screen width, wraps its content height and sits at the bottom of the
        // window.
        mBottomSheetDialog = new Dialog(mActivity, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    /**
     * Fills the given array with new dot views and adds them to the layout, using 4-pixel side
     * margins, then marks index 0 as selected. For 3 dots it adds three unselected dots and then
     * selects the first. An empty array throws at index 0, and the catch only prints it.
     */
    private void setUiPageViewController(LinearLayout linearLayoutIdentifier, ImageView[] dotsIdentifier) {
        try {
            int dotsCounter;
            if (linearLayoutIdentifier != null) {
                // Old dots are removed so repeated calls do not stack them.
                linearLayoutIdentifier.removeAllViews();
            }

            for (dotsCounter = 0; dotsCounter < dotsIdentifier.length; dotsCounter++) {
                dotsIdentifier[dotsCounter] = new ImageView(mActivity);
                dotsIdentifier[dotsCounter].setImageResource(R.drawable.non_selected_dots);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.setMargins(4, 0, 4, 0);
                if (linearLayoutIdentifier != null) {
                    linearLayoutIdentifier.addView(dotsIdentifier[dotsCounter], param);
                }

            }

            dotsIdentifier[0].setImageResource(R.drawable.selected_item_dot);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Called when the view created in onCreateView() is going to be destroyed.
     */
    @Override
    public void onDestroyView() {
        // Stops both auto-advance loops before the views go away, so neither runnable touches a
        // pager after unbind.
        super.onDestroyView();
        handler.removeCallbacks(runnable);
        lastSyncHandler.removeCallbacks(lastSyncViewRunnable);
        // Releases the player and the audio focus it may hold, then drops the preference listener
        // registered in initialization.
        audioWife.release();
        releaseAudioFocusForMyApp(mContext);
        PreferenceManager.getDefaultSharedPreferences(mActivity).unregisterOnSharedPreferenceChangeListener(countChangeListener);
        // Unbinding comes last because the steps above still read bound views.
        unbinder.unbind();
    }
//endregion 2> Api Implementation

    //region 3>  onClick Implementation
    @Override
    public void onClick(View view) {
        // Dispatches by view id for the four views wired in clickListener.
        switch (view.getId()) {
            case R.id.imgSliderEdit:
                if (getCurrentRights != null) {
                    try {
                        Intent intent = new Intent(mActivity, GalleryListActivity.class);
                        // The gallery receives the default album from the rights, a Check flag of
                        // true, and the slider's current size in pixels. The result returns
                        // through onActivityResult.
                        intent.putExtra("albumId", getCurrentRights.getDefault_album());
                        intent.putExtra("Check", true);
                        intent.putExtra("Width", viewPagerParentDashboard.getWidth());
                        intent.putExtra("Height", viewPagerParentDashboard.getHeight());
                        startActivityForResult(intent, GALLERY_REQUEST_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            //region AnnouncementView
            case R.id.ivRefreshAnnouncement:
                if (CommonUtil.isInternetAvailabel(mContext)) {
                    // Manual refresh passes true as its first argument, while the automatic call
                    // in initialization passes false.
                    webServices.callDashboardAnnouncement(true, WebServices.ApiType.api_dashboard_announcement);
                }
                break;
            case R.id.linearAnnouncementContainer:
                Intent intent = new Intent(mActivity, AnnouncementListActivity.class);
                startActivity(intent);
                break;
            //endregion AnnouncementView
            case R.id.linearPocketStudyContainer:
                //region PocketStudyDescription
                Intent startActivityIntent = new Intent(mActivity, PocketStudyLearningAppActivity.class);
                startActivity(startActivityIntent);
                //endregion PocketStudyDescription
                break;
        }
    }

    /**
     * Badge rule: 0 hides it, values above 99 show "99+", and any other value is shown as is, so a
     * negative count would be shown with its sign.
     */
    public void updateNotificationCount(int count) {
        if (count == 0) {
            txtNotificationCount.setVisibility(View.GONE);
        } else {
            txtNotificationCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                txtNotificationCount.setText("99+");
            } else {
                txtNotificationCount.setText(String.valueOf(count));
            }
        }
    }

    //endregion 3>  onClick Implementation

    //region AnnouncementMedia
    private void initAudioPlayer(AudioWife audioWife, final Activity context, Uri mUri, ImageView imgActionPlay, ImageView imgActionPause,
                                 SeekBar mediaSeekbar, TextView txtRunTime, final TextView txtAudioInstruction) {
        // The field passed in from this class is created at declaration, so calls from here take
        // the release branch and reuse that object. A null argument would get a new local instance
        // that the field never sees.
        System.gc();
        if (audioWife == null) {
            audioWife = new AudioWife();
        } else {
            audioWife.release();
        }
        // Binds play, pause, seek bar and run-time views to the new source.
        audioWife.init(context, mUri)
                .setPlayView(imgActionPlay)
                .setPauseView(imgActionPause)
                .setSeekBar(mediaSeekbar)
                .setRuntimeView(txtRunTime);
        // Completion and pause both give up audio focus and reset the label to "play". Play
        // requests focus and switches the label to "pause".
        audioWife.addOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseAudioFocusForMyApp(mContext);
                txtAudioInstruction.setText(context.getResources().getString(R.string.play_audio));
            }
        });
        audioWife.addOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                requestAudioFocusForMyApp(mContext);
                txtAudioInstruction.setText(context.getResources().getString(R.string.pause_audio));
            }
        });
        audioWife.addOnPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                releaseAudioFocusForMyApp(mContext);
                txtAudioInstruction.setText(context.getResources().getString(R.string.play_audio));
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once rather than waiting for the replies. The rights reply then
        // requests institute data, and that reply re-runs initialization.
        swipeRefreshDashboard.setRefreshing(false);
        webServices.callInstituteRights(true, WebServices.ApiType.api_institute_rights_base);
        webServices.callGalleryImages(true, WebServices.ApiType.api_dashboard_slider);
    }

    /**
     * Lets the host activity request a fresh slider. The reply comes back through onResponse.
     */
    public void callGalleryImages() {
        webServices.callGalleryImages(true, WebServices.ApiType.api_dashboard_slider);
    }

//endregion AnnouncementMedia

    public void updateProgressOfNotificationCount(boolean isUpdating) {
        // The badge is hidden while counting is in progress and shown again afterwards. The catch
        // repeats the same choice, and checks for null only on the hide path.
        try {
            if (isUpdating) {
                txtNotificationCount.setVisibility(View.GONE);
            } else {
                txtNotificationCount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isUpdating) {
                if (txtNotificationCount != null) {
                    txtNotificationCount.setVisibility(View.GONE);
                }
            } else {
                txtNotificationCount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the slider from JSON cached under galleryAlbum, parsed by Gson into
     * DashboardSliderModel. Without the key nothing happens, and a parse error is caught and
     * printed.
     */
    private void offlineSlider() {
        try {
            if (SharedPreferenceUtil.contains("galleryAlbum")) {
                String albumData = SharedPreferenceUtil.getString("galleryAlbum", "");
                DashboardSliderModel mGetAllAlbumModel = new Gson().fromJson(albumData, DashboardSliderModel.class);
                setUpSlider(mGetAllAlbumModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Single callback for every web call made through webServices. It dispatches on apiType.
     */
    @Override
    public void onResponse(Object Response, WebServices.ApiType apiType, boolean isSuccess, String errorMessage) {
        if (apiType == WebServices.ApiType.api_multi_institute_base) {
            Logger.i(TAG, "<<<onResponse>>> api_multi_institute_base: Fragment Call");
            // Re-running initialization re-reads the institute and rights from the database and
            // re-applies every view state. It also replaces the preference listener and queues
            // another announcement call.
            initialization();
            setLastSyncView();
        } else if (apiType == WebServices.ApiType.api_institute_rights_base) {
            Logger.i(TAG, "<<<onResponse>>> api_institute_rights_base: Fragment Call");
            // Rights are re-read from the database, institute data is requested, and the sections
            // are rebuilt from the new flags.
            getCurrentRights = new DatabaseUtils().getCurrentRights();
            webServices.callInstituteData(true, WebServices.ApiType.api_multi_institute_base);
            setOptions();
        } else if (apiType == WebServices.ApiType.api_dashboard_slider) {
            Logger.i(TAG, "<<<onResponse>>> api_institute_rights_base: Fragment Call");
            // Refreshes the last-sync pager first, since a slider reply can change the stored
            // slider sync time.
            setLastSyncView();
            if (isSuccess) {
                if (Response != null) {
                    // Only a DashboardSliderModel is drawn. A failed or empty reply falls back to
                    // the cached JSON.
                    if (Response instanceof DashboardSliderModel) {
                        DashboardSliderModel sliderModel = (DashboardSliderModel) Response;
                        setUpSlider(sliderModel);
                    }
                } else {
                    offlineSlider();
                }
            } else {
                offlineSlider();
            }
        } else if (apiType == WebServices.ApiType.api_dashboard_announcement) {
            if (isSuccess) {
                // This text is built with a fixed English prefix, while setLastSyncView uses a
                // string resource for the same value.
                if (tvAnnouncementLastSync != null && !mSharedPreferenceManager.getPrefDashboardAnnouncementLastSyncDate().equalsIgnoreCase("")) {
                    tvAnnouncementLastSync.setText("Last sync at: " + DateFormat.format("dd/MM/yyyy hh:mm aa", new Date(Long.parseLong(mSharedPreferenceManager.getPrefDashboardAnnouncementLastSyncDate())))

                            .toString());
                }
                try {
                    if (linearAnnouncementProgressBarContainer != null) {
                        linearAnnouncementProgressBarContainer.setVisibility(View.GONE);
                    }
                    if (Response != null) {
                        // Any wrong type or missing view here ends up in the catch below.
                        AnnouncementDashboardModel model = (AnnouncementDashboardModel) Response;
                        if (model.getStatus() == 0) {
                            // Only the first announcement is shown. Its count is displayed with "
                            // New" appended.
                            if (!model.getData().isEmpty()) {
                                if (linearAnnouncementCountContainer != null) {
                                    linearAnnouncementCountContainer.setVisibility(View.VISIBLE);
                                }
                                txtAnnouncementDescription.setText(model.getData().get(0).getDescription());
                                txtAnnouncementCount.setText(model.getData().get(0).getNew_announcement_count() + " New");
                                linearAnnouncementDataContainer.setVisibility(View.VISIBLE);
                                String fileUrl = model.getData().get(0).getAudio_name();

                                // The local file name is guessed from the URL, and the audio is
                                // looked up under the announcement directory from CommonUtil. The
                                // .mycc folder on external storage is created separately and is
                                // not part of that path.
                                String fileName = URLUtil.guessFileName(fileUrl, null, null);
                                File v = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                                if (!v.exists()) {
                                    v.mkdirs();
                                }
                                String path = com.dordazo.classroom.utill.CommonUtil.getAnnouncementPath(mContext) + fileName;

                                File file = new File(path);

                                // An empty URL hides both audio areas. A file already on disk is
                                // played directly. Otherwise the download button is shown.
                                if (fileUrl.isEmpty()) {
                                    linearAnnouncementAudioContainer.setVisibility(View.GONE);
                                    downloadAudioContainer.setVisibility(View.GONE);
                                } else {
                                    if (file.exists()) {
                                        downloadAudioContainer.setVisibility(View.GONE);
                                        linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);
                                        Uri mUri;
                                        // On API 23 and later the Uri comes from FileProvider with
                                        // the package name plus ".provider" as authority. Older
                                        // versions use a plain file Uri.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            mUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
                                        } else {
                                            mUri = Uri.fromFile(file);
                                        }
                                        initAudioPlayer(audioWife, mActivity, mUri, imgActionPlay, imgActionPause, seekBarMedia,
                                                txtRunTime, txtAudioInstruction);
                                    } else {
                                        downloadAudioContainer.setVisibility(View.VISIBLE);
                                        linearAnnouncementAudioContainer.setVisibility(View.GONE);
                                    }
                                }

                                // The click handler captures this response's URL and local path. A
                                // later response installs a new handler with its own values.
                                downloadAudioContainer.setOnClickListener(view1 -> downloadFilePlayAudio(fileUrl, path, new OnAnnouncementDashBoardAudioDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(Uri mUri) {
                                        downloadAudioContainer.setVisibility(View.GONE);
                                        linearAnnouncementAudioContainer.setVisibility(View.VISIBLE);
                                        initAudioPlayer(audioWife, mActivity, mUri, imgActionPlay, imgActionPause, seekBarMedia, txtRunTime, txtAudioInstruction);
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        downloadAudioContainer.setVisibility(View.VISIBLE);
                                        linearAnnouncementAudioContainer.setVisibility(View.GONE);
                                        Toast.makeText(mContext, "Fail", Toast.LENGTH_SHORT).show();
                                    }
                                }));
                            } else {
                                if (linearAnnouncementDataContainer != null) {
                                    linearAnnouncementDataContainer.setVisibility(View.GONE);
                                    linearAnnouncementCountContainer.setVisibility(View.GONE);
                                }
                            }
                        } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                            if (linearAnnouncementDataContainer != null) {
                                linearAnnouncementDataContainer.setVisibility(View.GONE);
                                linearAnnouncementCountContainer.setVisibility(View.GONE);
                            }
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(() ->
                                    webServices.callDashboardAnnouncement(true, WebServices.ApiType.api_dashboard_announcement), model.getStatus());
                        } else {
                            // Any other non-zero status hides the card data and shows a not-found
                            // toast.
                            linearAnnouncementDataContainer.setVisibility(View.GONE);
                            CommonUtils.showToast(getResources().getString(R.string.announcementNotFound));
                        }
                    } else {
                        if (linearAnnouncementProgressBarContainer != null) {
                            linearAnnouncementDataContainer.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // On failure only the progress area is hidden; earlier announcement data stays
                // visible.
                if (linearAnnouncementProgressBarContainer != null) {
                    linearAnnouncementProgressBarContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    public void downloadFilePlayAudio(final String rowFilePath, final String localFilePath, final OnAnnouncementDashBoardAudioDownloadListener onAnnouncementDashBoardAudioDownloadListener) {
        // The application context is used for the provider Uri and the toasts, not the fragment's
        // context.
        final Context mContext = MyApplication.getAppContext();
        final File mFile = new File(localFilePath);
        Logger.e(TAG, "openAndDownload: " + mFile);
        if (mFile.exists()) {
            Uri mUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", mFile);
            } else {
                mUri = Uri.fromFile(mFile);
            }
            onAnnouncementDashBoardAudioDownloadListener.onDownloadSuccess(mUri);
        } else if (rowFilePath.contains("http://") || rowFilePath.contains("https://") ||
                rowFilePath.contains("HTTP://") || rowFilePath.contains("HTTPS://")) {
            if (Utility.isOnline(mContext)) {
                // The request id is the current time in milliseconds cast to int, which keeps only
                // its low 32 bits and can be negative.
                final int uniqueRequestId = (int) System.currentTimeMillis();
                DownloadFileUtility.downloadFile(uniqueRequestId, rowFilePath, mFile.getAbsolutePath(),
                        new DownloadFileUtility.OnDownloadFileListener() {
                            @Override
                            public void onSuccess(File value) {
                                Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                                Uri mUri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    mUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", mFile);
                                } else {
                                    mUri = Uri.fromFile(mFile);
                                }
                                // On success the Uri points at the local path given, not at the
                                // File the downloader returns.
                                onAnnouncementDashBoardAudioDownloadListener.onDownloadSuccess(mUri);
                            }

                            @Override
                            public void onFailure(Exception foundException) {
                                foundException.printStackTrace();
                                Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                                onAnnouncementDashBoardAudioDownloadListener.onDownloadFailed();
                            }
                        });
            }
        } else {
            Toast.makeText(mContext, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Callback for downloadFilePlayAudio. Success carries a Uri for the player; failure carries
     * nothing.
     */
    public interface OnAnnouncementDashBoardAudioDownloadListener {
        void onDownloadSuccess(Uri mUri);

        void onDownloadFailed();
    }
}
