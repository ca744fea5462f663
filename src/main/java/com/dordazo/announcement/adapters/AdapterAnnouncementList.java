/*
 * Shows announcements in a RecyclerView, with one card per item that can show the sender, time,
 * collapsible text, like and view counts, attachments and an optional audio clip. onBindViewHolder
 * fills each card from the bean at its position, chooses what is visible from can_create, del_flag
 * and publish_later, and passes clicks to listener interfaces supplied by the host. An audio clip
 * plays from a local copy; when that copy is missing, a tap on the download area calls
 * downloadFilePlayAudio, whose success callback shows the player and calls initAudioPlayer. Two
 * maps keyed by announcement id hold each item's AudioWife and instruction label, so that starting
 * one clip pauses the others and resets their labels.
 */
package com.dordazo.announcement.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dordazo.HomeWorkModule.Utils.ItemAnimation;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.Logger;
import com.dordazo.announcement.AnnouncementViewDetailsActivity;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.announcement.UtilsAudioPlayer.AudioWife;
import com.dordazo.announcement.UtilsLikeAnimation.LikeButton;
import com.dordazo.announcement.UtilsLikeAnimation.OnLikeListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.Utility;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the list it is given by reference, so changes the host makes to that list show here once
 * the adapter is told to refresh.
 */
public class AdapterAnnouncementList extends RecyclerView.Adapter<AdapterAnnouncementList.AnnouncementViewHolder> {

    /**
     * These three keys name the extras sent to AnnouncementViewDetailsActivity: the bean itself,
     * its adapter position and the like button's current state.
     */
    public static final String LIKED_STATUS = "LIKED_STATUS";
    public static final String ITEM_POSITION = "ITEM_POSITION";
    public static final String VIEW_DETAILS = "VIEW_DETAILS";
    private static final String TAGAUDIOFOCUS = "AudioFocus";
    private static final String TAG = "AdapterAnnouncementList";
    AudioWife mAudioWife;
    private Activity mContext;
    private List<AnnouncementListModel.DataBean.InstituteDetailsBean> mAnnouncementList;
    private OnItemClickListener mOnItemClickListener;
    private OnTxtCountLikeClickListener mOnTxtCountLikeClickListener;
    private OnTxtWatchListViewsClickListener mOnTxtWatchListViewsClickListener;
    private OnAnnouncementMenuClickListener mOnAnnouncementMenuClickListener;
    private OnViewDetailsClickListener mOnViewDetailsClickListener;
    private ReadMoreOption readMoreOption;
    private int lastPosition = -1;
    private boolean on_attach = true;
    /**
     * Each focus change is logged and nothing more; losing focus does not itself pause or duck any
     * AudioWife.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    Logger.i(TAGAUDIOFOCUS, "AUDIOFOCUS_GAIN");
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    Logger.e(TAGAUDIOFOCUS, "AUDIOFOCUS_LOSS");
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Logger.e(TAGAUDIOFOCUS, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");

                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    Logger.e(TAGAUDIOFOCUS, "AUDIOFOCUS_LOSS_TRANSIENT");
                    break;
            }
        }
    };
    /**
     * Announcement id maps to the AudioWife from the most recent bind of that item; ids not yet
     * bound have no entry.
     */
    Map<Integer, AudioWife> mAudiowifeMap;
    /**
     * Announcement id maps to the instruction TextView from the latest bind. initAudioPlayer uses
     * this map to relabel items other than the one being played.
     */
    Map<Integer, TextView> mAudioInstructionTextViewMap;


    /**
     * The menu and view-details listeners are not passed here and must be supplied through their
     * setters.
     */
    public AdapterAnnouncementList(Activity context, List<AnnouncementListModel.DataBean.InstituteDetailsBean> announcementList,
                                   OnItemClickListener onItemClickListener,
                                   OnTxtCountLikeClickListener onTxtCountLikeClickListener,
                                   OnTxtWatchListViewsClickListener onTxtWatchListViewsClickListener) {
        this.mContext = context;
        this.mAnnouncementList = announcementList;
        this.mOnItemClickListener = onItemClickListener;
        this.mOnTxtCountLikeClickListener = onTxtCountLikeClickListener;
        this.mOnTxtWatchListViewsClickListener = onTxtWatchListViewsClickListener;

        mAudiowifeMap = new HashMap<>();
        mAudioInstructionTextViewMap = new HashMap<>();

        // One ReadMoreOption is built here and shared by every card, so the labels, colour and 40F
        // label size are the same for all items.
        readMoreOption = new ReadMoreOption.Builder(context)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .moreLabelTextSize(40F)
                .lessLabelTextSize(40F)
                .build();

    }

    public void setOnAnnouncementMenuClickListener(OnAnnouncementMenuClickListener onAnnouncementMenuClickListener) {
        this.mOnAnnouncementMenuClickListener = onAnnouncementMenuClickListener;
    }

    public void setOnViewDetailsClickListener(OnViewDetailsClickListener onViewDetailsClickListener) {
        this.mOnViewDetailsClickListener = onViewDetailsClickListener;
    }

    @Override
    public AnnouncementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row's layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcement_list, parent, false);
        return new AnnouncementViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final AnnouncementViewHolder holder, final int position) {
        // Each bind puts a fresh AudioWife for this id and releases the earlier one it replaces
        // in the map.
        AudioWife previousAudioWife = mAudiowifeMap.put(mAnnouncementList.get(position).getAnnouncement_id(), new AudioWife());
        if (previousAudioWife != null) {
            previousAudioWife.release();
        }
        // The audio name is expected to be non-null: it is used here as a URL and below with
        // equalsIgnoreCase and isEmpty.
        String filePath = mAnnouncementList.get(position).getAudio_name();
        // With no content disposition or MIME type, the name comes from the URL path; for example,
        // a URL ending in /audio/clip.mp3 gives clip.mp3.
        String s = URLUtil.guessFileName(filePath, null, null);
        File root = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
        if (!root.exists()) {
            root.mkdirs();
        }

        // The guessed file name is appended to the announcement directory with no separator added,
        // and the result is where a downloaded clip is looked for and saved.
        final String localFilePath = CommonUtil.getAnnouncementPath(mContext) + s;
        File mFile = new File(localFilePath);

        // An empty audio name means the item has no clip, so the player area is hidden.
        if (mAnnouncementList.get(position).getAudio_name().equalsIgnoreCase("")) {
            holder.playerLayoutContainer.setVisibility(View.GONE);
        } else {
            // A clip already saved locally skips the download area and starts the player at once,
            // using the AudioWife stored in the map just above.
            if (mFile.exists()) {
                holder.downloadAudioContainer.setVisibility(View.GONE);
                holder.playerLayoutContainer.setVisibility(View.VISIBLE);
                // From API 23 up, the file is exposed as a content URI through FileProvider, using
                // the package name plus ".provider" as the authority, which must match a provider
                // declared in the manifest. Older versions get a plain file URI.
                Uri mUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", mFile)
                        : Uri.fromFile(mFile);
                initAudioPlayer(mAudiowifeMap.get(mAnnouncementList.get(position).getAnnouncement_id()), mContext, mUri, holder.imgActionPlay, holder.imgActionPause, holder.mediaSeekbar, holder.txtRunTime, holder.txtTotalTime, holder.txtAudioInstruction, position);
            } else {
                holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                holder.playerLayoutContainer.setVisibility(View.GONE);
            }
        }

        // Set on every bind, even for items without audio; the listener captures this bind's
        // remote and local paths.
        holder.downloadAudioContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadFilePlayAudio(filePath, localFilePath, new OnAnnouncementAudioDownloadListener() {
                    @Override
                    public void onDownloadSuccess(Uri mUri) {
                        holder.downloadAudioContainer.setVisibility(View.GONE);
                        holder.playerLayoutContainer.setVisibility(View.VISIBLE);
                        // The map is read when the download finishes, so the player set up is
                        // whichever AudioWife the latest bind stored for this id.
                        initAudioPlayer(mAudiowifeMap.get(mAnnouncementList.get(position).getAnnouncement_id()), mContext, mUri, holder.imgActionPlay, holder.imgActionPause, holder.mediaSeekbar, holder.txtRunTime, holder.txtTotalTime, holder.txtAudioInstruction, position);
                    }

                    @Override
                    public void onDownloadFailed() {
                        // On failure the download area is shown again so the user can retry; the
                        // toast here comes after the one shown by downloadFilePlayAudio.
                        holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                        holder.playerLayoutContainer.setVisibility(View.GONE);
                        Toast.makeText(mContext, "Fail", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        //Player intialisation End


        mAudioInstructionTextViewMap.put(mAnnouncementList.get(position).getAnnouncement_id(), holder.txtAudioInstruction);
        String fullContent = mAnnouncementList.get(position).getDescription();
        // The shared ReadMoreOption fills txtMessageNew with the description and adds its
        // read-more and read-less labels.
        readMoreOption.addReadMoreTo(holder.txtMessageNew, fullContent);

        holder.txtSenderName.setText(mAnnouncementList.get(position).getUser_name());
        // Date and time are joined with two spaces, for example 12-03-2021  10:30 AM.
        holder.txtAnnoucementTime.setText(mAnnouncementList.get(position).getPublish_date() + "  " + mAnnouncementList.get(position).getPublish_time());

        // The count comes before the localized word, giving text such as "5 likes".
        holder.txtCountLikes.setText(mAnnouncementList.get(position).getLikes() + " " + mContext.getResources().getString(R.string.likes));
        holder.txtWatchListViews.setText(mAnnouncementList.get(position).getViews() + " " + mContext.getResources().getString(R.string.views));


        holder.txtViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iViewDetails = new Intent(mContext, AnnouncementViewDetailsActivity.class);
                // The bean is cast to Parcelable to be put in the intent, so the bean class must
                // implement Parcelable or the cast throws when the text is tapped.
                iViewDetails.putExtra(VIEW_DETAILS, (Parcelable) mAnnouncementList.get(position));
                iViewDetails.putExtra(ITEM_POSITION, position);
                iViewDetails.putExtra(LIKED_STATUS, holder.thumbButton.isLiked());
                mContext.startActivity(iViewDetails);
                // No null check is made here, so setOnViewDetailsClickListener must have been
                // called before the user can tap View Details.
                mOnViewDetailsClickListener.onViewDetailsClicked();
            }
        });

        // Only an is_like value of exactly 1 shows the button as liked; 0 or any other value shows
        // it as not liked.
        if (mAnnouncementList.get(position).getIs_like() == 1) {
            holder.thumbButton.setLiked(true);
        } else {
            holder.thumbButton.setLiked(false);
        }

        // The system click sound is turned off because a like plays its own sound below.
        holder.thumbButton.setSoundEffectsEnabled(false);
        holder.thumbButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // A new MediaPlayer is created for every like and is released when it completes.
                MediaPlayer likePlayer = MediaPlayer.create(mContext, R.raw.like_main);
                likePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                likePlayer.start();
                // The listener receives likeStatus 1 for a like and 0 for an unlike, along with
                // the id and the position captured at bind time.
                mOnItemClickListener.onLikeButtonClicked(mAnnouncementList.get(position).getAnnouncement_id(), 1, position);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                mOnItemClickListener.onLikeButtonClicked(mAnnouncementList.get(position).getAnnouncement_id(), 0, position);
            }
        });

        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Without a menu listener the button does nothing, so no popup is shown whose
                // choice nobody would handle.
                if (mOnAnnouncementMenuClickListener == null)
                    return;

                onAnnouncemntListMenuClick(view, position, mAnnouncementList.get(position).getAnnouncement_id(), mAnnouncementList.get(position));
            }
        });

        holder.txtCountLikes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like count opens its handler only for items the user can manage (can_create
                // 1); for other items the tap is ignored.
                if (mAnnouncementList.get(position).getCan_create() == 1) {
                    mOnTxtCountLikeClickListener.onTxtCountLikeClicked(mAnnouncementList.get(position).getAnnouncement_id(), position);
                }
            }
        });

        holder.txtWatchListViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnTxtWatchListViewsClickListener.onTxtWatchListViewsClicked(mAnnouncementList.get(position).getAnnouncement_id(), position);
            }
        });

        // A new layout manager and attachment adapter are made on each bind, so a recycled card
        // never shows the previous item's attachments. Flexbox ROW with FLEX_START lays them out
        // from the start edge.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.rvAttachment.setLayoutManager(layoutManager);
        AdapterAnnouncementListAttechment mAdapterAttechment = new AdapterAnnouncementListAttechment(mContext, mAnnouncementList.get(position).getMedia());
        holder.rvAttachment.setAdapter(mAdapterAttechment);

        // can_create 0 is the reader's view, with no details link, menu or view count. For
        // example, del_flag 0 with publish_later 1 hides the whole card, as does any deleted item;
        // only items that are live and published stay visible.
        if (mAnnouncementList.get(position).getCan_create() == 0) {
            holder.txtViewDetails.setVisibility(View.GONE);
            holder.moreOption.setVisibility(View.GONE);
            holder.txtPublishLaterTag.setVisibility(View.GONE);
            holder.txtAnnoucementTime.setVisibility(View.VISIBLE);

            if (mAnnouncementList.get(position).getDel_flag() == 1 || mAnnouncementList.get(position).getPublish_later() == 1) {
                holder.cardContainerMain.setVisibility(View.GONE);
            } else {
                holder.cardContainerMain.setVisibility(View.VISIBLE);
            }

            holder.txtWatchListViews.setVisibility(View.GONE);
        } else {
            holder.txtViewDetails.setVisibility(View.VISIBLE);
            holder.moreOption.setVisibility(View.VISIBLE);
            holder.txtWatchListViews.setVisibility(View.VISIBLE);

            // A deleted item stays visible to its manager, but as a grey notice with the deleter
            // and deletion time. Audio, attachments, the menu and the like row are all hidden,
            // whatever the audio setup above did.
            if (mAnnouncementList.get(position).getDel_flag() == 1) {
                holder.cardContainerMain.setVisibility(View.VISIBLE);

                holder.txtMessageNew.setText(mContext.getResources().getString(R.string.announcement_delete));
                holder.txtMessageNew.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                holder.txtSenderName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.txtSenderName.setPadding(5, 0, 0, 0);
                holder.txtSenderName.setText(mContext.getResources().getString(R.string.announcement_delete_by) + " " + mAnnouncementList.get(position).getDeleted_by());
                holder.txtAnnoucementTime.setText(mContext.getResources().getString(R.string.announcement_delete_at) + " " + mAnnouncementList.get(position).getDeleted_at());

                holder.playerLayoutContainer.setVisibility(View.GONE);
                holder.rvAttachment.setVisibility(View.GONE);
                holder.moreOption.setVisibility(View.GONE);
                holder.likeViewContainer.setVisibility(View.GONE);
                holder.dummyLine.setVisibility(View.GONE);
                holder.downloadAudioContainer.setVisibility(View.GONE);
                // A deleted item that was still scheduled has no details to open, so its View
                // Details link is hidden.
                if (mAnnouncementList.get(position).getPublish_later() == 1) {
                    holder.txtPublishLaterTag.setVisibility(View.GONE);
                    holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
                    holder.txtViewDetails.setVisibility(View.GONE);
                } else {
                    holder.txtViewDetails.setVisibility(View.VISIBLE);
                }
            } else {
                // Colour, sender icon and padding are reset because this holder may have been
                // recycled from a deleted card that changed them.
                holder.txtMessageNew.setTextColor(mContext.getResources().getColor(R.color.black_new));
                holder.txtSenderName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person_new, 0, 0, 0);
                holder.txtSenderName.setPadding(0, 0, 0, 0);
                //Update UI here ( When del_flag 0 )

                if (mAnnouncementList.get(position).getMedia().size() == 0) {
                    holder.rvAttachment.setVisibility(View.GONE);
                } else {
                    holder.rvAttachment.setVisibility(View.VISIBLE);
                }
                holder.moreOption.setVisibility(View.VISIBLE);
                holder.likeViewContainer.setVisibility(View.VISIBLE);
                holder.dummyLine.setVisibility(View.VISIBLE);

                // Audio visibility is worked out again here because a recycled holder from a
                // deleted card may have had both audio areas hidden. The result matches the
                // earlier checks: no name, local file or download.
                if (mAnnouncementList.get(position).getAudio_name().isEmpty()) {
                    holder.downloadAudioContainer.setVisibility(View.GONE);
                    holder.playerLayoutContainer.setVisibility(View.GONE);
                } else if (mFile.exists()) {
                    holder.downloadAudioContainer.setVisibility(View.GONE);
                    holder.playerLayoutContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.downloadAudioContainer.setVisibility(View.VISIBLE);
                    holder.playerLayoutContainer.setVisibility(View.GONE);
                }

                // A scheduled item shows "scheduled at" with its date and time in place of the
                // time line, and hides View Details and the like row because it is not live yet.
                if (mAnnouncementList.get(position).getPublish_later() == 1) {
                    holder.txtPublishLaterTag.setVisibility(View.VISIBLE);
                    holder.txtAnnoucementTime.setVisibility(View.GONE);
                    holder.txtPublishLaterTag.setText(mContext.getResources().getString(R.string.scheduled_at) + " " + mAnnouncementList.get(position).getPublish_date() + "  " + mAnnouncementList.get(position).getPublish_time());
                    holder.txtViewDetails.setVisibility(View.GONE);
                    holder.likeViewContainer.setVisibility(View.GONE);
                    holder.dummyLine.setVisibility(View.GONE);
                } else {
                    holder.txtPublishLaterTag.setVisibility(View.GONE);
                    holder.txtAnnoucementTime.setVisibility(View.VISIBLE);
                    // The scheduled text is filled in even here, where the tag is hidden, so the
                    // tag always holds this item's date rather than a recycled one.
                    holder.txtPublishLaterTag.setText(mContext.getResources().getString(R.string.scheduled_at) + " " + mAnnouncementList.get(position).getPublish_date() + "  " + mAnnouncementList.get(position).getPublish_time());
                    holder.txtViewDetails.setVisibility(View.VISIBLE);
                    holder.likeViewContainer.setVisibility(View.VISIBLE);
                    holder.dummyLine.setVisibility(View.VISIBLE);
                }
            }
        }

        // The background colour is chosen from the position, so a given position gets the same
        // colour each time it is bound.
        holder.card_bg.setBackgroundColor(CommonUtils.getDarkColorsList(mContext, position, false));
    }

    @Override
    public int getItemCount() {
        return mAnnouncementList.size();
    }

    public interface OnItemClickListener {
        /**
         * likeStatus is 1 when the user likes the item and 0 when the like is removed.
         */
        void onLikeButtonClicked(int announcementId, int likeStatus, int position);
    }

    public interface OnTxtCountLikeClickListener {
        void onTxtCountLikeClicked(int announcementId, int position);
    }

    public interface OnTxtWatchListViewsClickListener {
        void onTxtWatchListViewsClicked(int announcementId, int position);
    }

    public interface OnAnnouncementMenuClickListener {
        void onItemClick(View view, MenuItem menuItem, int position, int announcementId, AnnouncementListModel.DataBean.InstituteDetailsBean mBean);
    }

    public interface OnViewDetailsClickListener {
        void onViewDetailsClicked();
    }

    /**
     * Exactly one of the two methods is called per successful start of downloadFilePlayAudio;
     * neither is called when the device is offline or the URL is rejected.
     */
    public interface OnAnnouncementAudioDownloadListener {
        void onDownloadSuccess(Uri mUri);

        void onDownloadFailed();

    }

    /**
     * Returns at once through onDownloadSuccess when the local file already exists. Otherwise it
     * downloads rowFilePath to localFilePath and reports success with a URI or failure. If the
     * device is offline, no callback, toast or download happens.
     */
    public void downloadFilePlayAudio(final String rowFilePath, final String localFilePath,
                                      final OnAnnouncementAudioDownloadListener onAnnouncementAudioDownloadListener) {
        // The application context is used here, rather than the activity field it hides, for the
        // FileProvider lookup and the toasts.
        Context mContext = MyApplication.getAppContext();
        final File mFile = new File(localFilePath);

        Logger.e(TAG, "openAndDownload: " + mFile);
        if (mFile.exists()) {
            Uri mUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", mFile)
                    : Uri.fromFile(mFile);
            onAnnouncementAudioDownloadListener.onDownloadSuccess(mUri);
        } else {
            final String fileUrl = rowFilePath;
            // This is a substring test, so a URL with the scheme in all lower case or all upper
            // case passes. Anything else, such as a bare file name, only shows the invalid-URL
            // toast.
            if (fileUrl.contains("http://") || fileUrl.contains("https://")
                    || fileUrl.contains("HTTP://") || fileUrl.contains("HTTPS://")) {
                if (Utility.isOnline(mContext)) {
                    // The current time in milliseconds, cast to int, keeps only its low 32 bits
                    // and serves as the download's id.
                    DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), fileUrl,
                            mFile.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                                @Override
                                public void onSuccess(File result) {
                                    Toast.makeText(MyApplication.getAppContext(),
                                            R.string.downloaded,
                                            Toast.LENGTH_SHORT).show();
                                    // The URI is built from mFile, the path the download was asked
                                    // to write, not from the File passed to this callback.
                                    Uri mUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                            ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", mFile)
                                            : Uri.fromFile(mFile);
                                    onAnnouncementAudioDownloadListener.onDownloadSuccess(mUri);

                                }

                                @Override
                                public void onFailure(Exception ex) {
                                    // Besides logging, the failure is reported to the user with a
                                    // toast and passed on to the listener.
                                    ex.printStackTrace();
                                    Toast.makeText(MyApplication.getAppContext(),
                                            R.string.download_failed,
                                            Toast.LENGTH_SHORT).show();
                                    onAnnouncementAudioDownloadListener.onDownloadFailed();


                                }
                            });
                }
            } else {
                Toast.makeText(mContext, R.string.invalid_file_url,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Not static, so each holder keeps a reference to its adapter; the fields are package-private
     * because the binding class in this package sets them directly.
     */
    public class AnnouncementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardContainer)
        CardView cardContainer;
        @BindView(R.id.cardContainerMain)
        ConstraintLayout cardContainerMain;
        @BindView(R.id.imgActionInfo)
        ImageView imgActionInfo;
        @BindView(R.id.imgActionPlay)
        ImageView imgActionPlay;
        @BindView(R.id.imgActionPause)
        ImageView imgActionPause;
        @BindView(R.id.txtMessageNew)
        TextView txtMessageNew;
        @BindView(R.id.txtSenderName)
        TextView txtSenderName;
        @BindView(R.id.txtAnnoucementTime)
        TextView txtAnnoucementTime;
        @BindView(R.id.card_bg)
        LinearLayout card_bg;
        @BindView(R.id.likeViewContainer)
        LinearLayout likeViewContainer;

        @BindView(R.id.rvPeoples)
        RecyclerView rvPeoples;
        @BindView(R.id.rvAttachment)
        RecyclerView rvAttachment;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.thumb_button)
        LikeButton thumbButton;
        @BindView(R.id.txtCountLikes)
        TextView txtCountLikes;
        @BindView(R.id.txtWatchListViews)
        TextView txtWatchListViews;
        @BindView(R.id.txtViewDetails)
        TextView txtViewDetails;
        @BindView(R.id.txtRunTime)
        TextView txtRunTime;
        @BindView(R.id.txtSlash)
        TextView txtSlash;
        View mView;
        @BindView(R.id.txtTotalTime)
        TextView txtTotalTime;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.imgDownloadButton)
        ImageView imgDownloadButton;
        @BindView(R.id.download_audio_container)
        LinearLayout downloadAudioContainer;
        @BindView(R.id.media_seekbar)
        SeekBar mediaSeekbar;
        @BindView(R.id.player_layout_container)
        LinearLayout playerLayoutContainer;
        @BindView(R.id.txtPublishLaterTag)
        TextView txtPublishLaterTag;
        @BindView(R.id.txtAudioInstruction)
        TextView txtAudioInstruction;
        @BindView(R.id.dummyLine)
        LinearLayout dummyLine;


        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            this.mView = itemView;
            // ButterKnife finds the matching binding class for this holder and fills every
            // @BindView field from itemView, so the fields are usable as soon as the constructor
            // returns.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Prepares a player for one card: any earlier setup on the given AudioWife is released, it is
     * pointed at mUri, and the card's play, pause, seek and time views are attached. Completion
     * and pause give up audio focus and reset the label. Play asks for focus, pauses every other
     * bound item and marks only this item as playing.
     */
    private void initAudioPlayer(AudioWife mAudiowife, final Activity context, Uri mUri, ImageView imgActionPlay, ImageView imgActionPause, SeekBar mediaSeekbar, TextView txtRunTime, TextView txtTotalTime, final TextView txtAudioInstruction, final int position) {
        System.gc();
        if (mAudiowife == null) {
            mAudiowife = new AudioWife();
        } else {
            // Releasing first means that a re-bind or a finished download does not leave the
            // previous MediaPlayer setup running beside the new one.
            mAudiowife.release();
        }
        mAudiowife
                .init(context, mUri)
                .setPlayView(imgActionPlay)
                .setPauseView(imgActionPause)
                .setSeekBar(mediaSeekbar)
                .setRuntimeView(txtRunTime)
                .setTotalTimeView(txtTotalTime);

        mAudiowife.addOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                releaseAudioFocusForMyApp(mContext);
                txtAudioInstruction.setText(context.getResources().getString(R.string.play_audio));

            }
        });

        mAudiowife.addOnPlayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudioFocusForMyApp(mContext);

                // Walks the whole list by index. For example, with three items and play pressed on
                // position 1, items 0 and 2 are paused and labelled play_audio, while item 1 is
                // labelled pause_audio.
                for (int i = 0; i < mAnnouncementList.size(); i++) {
                    if (i != position) {
                        // Items that were never bound have no player or instruction view yet
                        AudioWife otherAudioWife = mAudiowifeMap.get(mAnnouncementList.get(i).getAnnouncement_id());
                        if (otherAudioWife != null) {
                            otherAudioWife.pause();
                        }
                        TextView otherInstruction = mAudioInstructionTextViewMap.get(mAnnouncementList.get(i).getAnnouncement_id());
                        if (otherInstruction != null) {
                            otherInstruction.setText(context.getResources().getString(R.string.play_audio));
                        }
                    } else {
                        // This item's own label is read back from the map, where the bind stores
                        // it under the same id.
                        mAudioInstructionTextViewMap.get(mAnnouncementList.get(i).getAnnouncement_id()).setText(context.getResources().getString(R.string.pause_audio));
                    }
                }

            }
        });

        mAudiowife.addOnPauseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing gives focus back at once, so other apps may resume audio while this clip
                // is paused.
                releaseAudioFocusForMyApp(mContext);
                txtAudioInstruction.setText(context.getResources().getString(R.string.play_audio));
            }
        });
    }

    /**
     * The popup is created each time the button is tapped, and the chosen item is passed on with
     * the position, id and bean captured at bind time.
     */
    private void onAnnouncemntListMenuClick(final View view, final int position, final int announcementID, final AnnouncementListModel.DataBean.InstituteDetailsBean bean) {
        PopupMenu menu = new PopupMenu(mContext, view);
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                mOnAnnouncementMenuClickListener.onItemClick(view, menuItem, position, announcementID, bean);
                // Returning true tells the popup that the click has been handled.
                return true;
            }
        });
        menu.inflate(R.menu.menu_announcement_list);
        menu.show();
    }

    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, 2);
            lastPosition = position;
        }
    }

    /**
     * Requests lasting focus for the music stream and returns true only when the request is
     * granted. The same listener instance is passed so that it can later be abandoned.
     */
    private boolean requestAudioFocusForMyApp(final Context context) {
        // Initiate the Audio Manager
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Request the playback by requesting the audio focus
        final int audioFocusRequestResult = mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (audioFocusRequestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.d(TAG, "Audio focus received");
            return true;
        } else {
            Logger.d(TAG, "Audio focus NOT received");
            return false;
        }
    }

    void releaseAudioFocusForMyApp(final Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // AudioManager matches the abandon request by listener, so this must be the same field
        // instance used in requestAudioFocusForMyApp.
        mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
    }
}
