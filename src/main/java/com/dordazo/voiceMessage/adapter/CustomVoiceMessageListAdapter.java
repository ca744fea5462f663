/*
 * Shows a searchable list of voice announcements as RecyclerView rows, each of which either
 * downloads its audio file or plays it through one shared VoicePlayer. arrayListVoiceMessage keeps
 * every item while filteredArrayListTopicList keeps the rows shown, and CustomFilter rebuilds the
 * second from the first by name. The adapter is also the player's event listener: the three
 * current* fields remember the seek bar, time text and play icon of the row now playing, so player
 * callbacks know which views to update. setVoicePlayer must run before a play tap, and a finished
 * or failed download rebinds its row so it shows its new state.
 */
package com.dordazo.voiceMessage.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.VoiceMessageListModel;
import com.dordazo.socket.fileUtils.ChatFileDownloadUtility;
import com.dordazo.socket.utils.FileOperation;
import com.dordazo.voiceMessage.adapter.voiceinterface.VoiceListener;
import com.dordazo.voiceMessage.player.VoicePlayer;
import com.dordazo.voiceMessage.player.playerinterface.OnPlayerEventListener;
import com.dordazo.voiceMessage.uiview.FillSeekBar;

import java.io.File;
import java.util.ArrayList;

public class CustomVoiceMessageListAdapter extends RecyclerView.Adapter<CustomVoiceMessageListAdapter.CustomViewHolder> implements OnPlayerEventListener, Filterable {
    VoiceListener mVoiceListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private CustomFilter mFilter;
    /**
     * Full unfiltered list that the filter searches, while the next list holds the rows actually
     * shown, which getItemCount and setData index into.
     */
    private ArrayList<VoiceMessageListModel.DataBean> arrayListVoiceMessage = new ArrayList<>();
    private ArrayList<VoiceMessageListModel.DataBean> filteredArrayListTopicList = new ArrayList<>();
    VoicePlayer voicePlayer;

    /**
     * Views of the row now playing, as set by a play tap. The click handler treats a null
     * currentImageViewVoice as "nothing playing".
     */
    FillSeekBar currentSeekbarVoice = null;
    TextView currentTextViewVoice = null;
    ImageView currentImageViewVoice = null;

    /**
     * Items are copied into both internal lists, so later changes to the caller's list are not
     * seen until setAllVoiceData is called.
     */
    public CustomVoiceMessageListAdapter(Context context, ArrayList<VoiceMessageListModel.DataBean> allDirectoryList) {
        this.mContext = context;
        this.arrayListVoiceMessage.clear();
        this.filteredArrayListTopicList.clear();
        this.arrayListVoiceMessage.addAll(allDirectoryList);
        this.filteredArrayListTopicList.addAll(allDirectoryList);
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mFilter = new CustomFilter(CustomVoiceMessageListAdapter.this);
    }

    public void setVoiceListener(VoiceListener voiceListener) {
        this.mVoiceListener = voiceListener;
    }

    /**
     * Replaces both lists with the same items, which drops any active filter until it is run
     * again.
     */
    public void setAllVoiceData(ArrayList<VoiceMessageListModel.DataBean> voiceList) {
        this.arrayListVoiceMessage.clear();
        this.filteredArrayListTopicList.clear();
        this.arrayListVoiceMessage.addAll(voiceList);
        this.filteredArrayListTopicList.addAll(voiceList);
        notifyDataSetChanged();
    }

    /**
     * Registers this adapter as the player's listener. It must be called before any row's play
     * button is tapped, since the click uses voicePlayer.
     */
    public void setVoicePlayer(VoicePlayer voicePlayer) {
        this.voicePlayer = voicePlayer;
        this.voicePlayer.setPlayer(this);
    }

    /**
     * Returns the shown list itself, not a copy, so its indexes match the row positions passed to
     * VoiceListener.
     */
    public ArrayList<VoiceMessageListModel.DataBean> getVoiceList() {
        return this.filteredArrayListTopicList;
    }

    @Override
    public CustomVoiceMessageListAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mLayoutInflater.inflate(R.layout.voice_player_dialog, viewGroup, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomVoiceMessageListAdapter.CustomViewHolder customViewHolder, final int position) {
        customViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return filteredArrayListTopicList.size();
    }

    @Override
    public void onPlayerComplete() {
        if (currentSeekbarVoice != null) {
            currentSeekbarVoice.setProgress(0L);
            currentSeekbarVoice = null;
        }
        if (currentTextViewVoice != null) {
            currentTextViewVoice.setText("00:00");
            currentTextViewVoice.setVisibility(View.GONE);
            currentTextViewVoice = null;
        }
        if (currentImageViewVoice != null) {
            currentImageViewVoice.setImageResource(R.drawable.ic_voice_play);
            currentImageViewVoice = null;
        }
    }

    @Override
    public void onPlayerStart(String path, int duration) {
        currentTextViewVoice.setVisibility(View.VISIBLE);
        currentImageViewVoice.setImageResource(R.drawable.ic_voice_pause);
    }

    @Override
    public void onProgressUpdate(int current, int duration) {
        if (currentSeekbarVoice != null) {
            currentSeekbarVoice.setProgress(current);
        }
        if (currentTextViewVoice != null) {
            currentTextViewVoice.setText(convertMillieToHMmSs(current));
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvVoiceTitle)
        TextView tvVoiceTitle;
        @BindView(R.id.tvTotalDuration)
        TextView tvTotalDuration;
        @BindView(R.id.tvSeprater)
        TextView tvSeprater;
        @BindView(R.id.tvCurrentDuration)
        TextView tvCurrentDuration;
        @BindView(R.id.ivVoicePlay)
        ImageView ivVoicePlay;
        @BindView(R.id.seekbarVoice)
        FillSeekBar seekbarVoice;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final int position) {
            // position indexes the filtered list, so rows follow the current search.
            final VoiceMessageListModel.DataBean dataBeans = filteredArrayListTopicList.get(position);
            tvVoiceTitle.setText(dataBeans.getAnnouncement_name());
            String str = dataBeans.getAnnouncement_path();
            // File name is the text after the last '/', for example "x/y/msg.mp3" gives "msg.mp3";
            // with no '/', lastIndexOf gives -1 and the whole path is used.
            final String fileName = str.substring(str.lastIndexOf('/') + 1);
            // A true result puts the row in download mode below, and false in play mode.
            final boolean fileExist = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getVoicePath(mContext), fileName);
            // The download branch of the play tap reads this tag back as the name to save under.
            tvTotalDuration.setTag(fileName);
            // Tag "0": the file still has to be downloaded, "1": it is ready to play
            if (fileExist) {
                ivVoicePlay.setTag("0");
                ivVoicePlay.setImageResource(R.drawable.ic_download);
                tvTotalDuration.setVisibility(View.GONE);
                tvSeprater.setVisibility(View.GONE);
                tvCurrentDuration.setVisibility(View.GONE);
            } else {
                ivVoicePlay.setTag("1");
                ivVoicePlay.setImageResource(R.drawable.ic_voice_play);
                // Voice folder and file name are joined directly; the bean keeps the result so the
                // play tap can pass it to voicePlayer.init.
                String folderPath = FileOperation.getInstance().getVoicePath(mContext) + fileName;
                dataBeans.setFolderPath(folderPath);
                // The duration is read with a player of its own, so binding rows does not cut off
                // playback in another row; a file that can't be read shows 0.
                MediaPlayer durationPlayer = MediaPlayer.create(mContext, Uri.fromFile(new File(folderPath)));
                tvTotalDuration.setVisibility(View.VISIBLE);
                tvSeprater.setVisibility(View.VISIBLE);
                tvCurrentDuration.setVisibility(View.VISIBLE);
                // Duration is in milliseconds and becomes the seek bar maximum, so
                // onProgressUpdate values fill the bar in proportion.
                int totalDuration = durationPlayer == null ? 0 : durationPlayer.getDuration();
                if (durationPlayer != null) durationPlayer.release();
                tvTotalDuration.setText("" + convertMillieToHMmSs(totalDuration));
                seekbarVoice.setMaxVal(totalDuration);
            }
            // Both listeners capture the position this row was bound with and do nothing when no
            // VoiceListener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mVoiceListener != null) {
                        mVoiceListener.onItemClick(position);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mVoiceListener != null) {
                        mVoiceListener.onItemLongClick(position);
                    }

                    // Returning false leaves the long press unconsumed, so the ordinary click may
                    // also be delivered.
                    return false;
                }
            });
            // Tag "1" takes one of three paths: nothing playing, this row playing, or another row
            // playing. Any other tag downloads.
            ivVoicePlay.setOnClickListener(view -> {
                if (ivVoicePlay.getTag().toString().equalsIgnoreCase("1")) {
                    // Nothing playing: the previous row's leftover progress and time are zeroed,
                    // this row's views become current, and the player is stopped before init so an
                    // earlier track cannot keep running.
                    if (currentImageViewVoice == null) {
                        try {
                            if (currentSeekbarVoice != null) {
                                currentSeekbarVoice.setProgress(0L);
                            }
                            if (currentTextViewVoice != null) {
                                currentTextViewVoice.setText("00:00");
                            }
                            currentSeekbarVoice = seekbarVoice;
                            currentTextViewVoice = tvCurrentDuration;
                            currentImageViewVoice = ivVoicePlay;
                            voicePlayer.stop();
                            voicePlayer.init(dataBeans.getFolderPath(), position);
                            voicePlayer.play();
                        } catch (Exception e) {
                            e.printStackTrace();
                            currentSeekbarVoice = null;
                            currentTextViewVoice = null;
                            currentImageViewVoice = null;
                        }
                    } else {
                        // Tapping the row that is playing stops it. Only the icon reference is
                        // cleared, and the next start zeroes the seek bar and time that stay
                        // referenced.
                        if (currentImageViewVoice == ivVoicePlay) {
                            currentImageViewVoice.setImageResource(R.drawable.ic_voice_play);
                            if (currentSeekbarVoice != null) {
                                currentSeekbarVoice.setProgress(0L);
                            }
                            if (currentTextViewVoice != null) {
                                currentTextViewVoice.setText("00:00");
                            }
                            if (currentImageViewVoice != null) {
                                currentImageViewVoice.setImageResource(R.drawable.ic_voice_play);
                                currentImageViewVoice = null;
                            }

                            voicePlayer.stop();
                        } else {
                            if (currentSeekbarVoice != null) {
                                currentSeekbarVoice.setProgress(0L);
                            }
                            if (currentTextViewVoice != null) {
                                currentTextViewVoice.setText("00:00");
                            }
                            if (currentImageViewVoice != null) {
                                currentImageViewVoice.setImageResource(R.drawable.ic_voice_play);
                                currentImageViewVoice = null;
                            }
                            try {
                                if (currentSeekbarVoice != null) {
                                    currentSeekbarVoice.setProgress(0L);
                                    currentSeekbarVoice = null;
                                }
                                if (currentTextViewVoice != null) {
                                    currentTextViewVoice.setText("00:00");
                                }
                                currentSeekbarVoice = seekbarVoice;
                                currentTextViewVoice = tvCurrentDuration;
                                currentImageViewVoice = ivVoicePlay;
                                voicePlayer.stop();
                                voicePlayer.init(dataBeans.getFolderPath(), position);
                                voicePlayer.play();
                            } catch (Exception e) {
                                e.printStackTrace();
                                currentSeekbarVoice = null;
                                currentTextViewVoice = null;
                                currentImageViewVoice = null;
                            }
                        }
                    }
                } else {
                    // Saves the file into the voice folder under the tagged name. Both success and
                    // failure rebind the row, so it runs the download check again and changes to
                    // play mode if the file is now there.
                    ChatFileDownloadUtility.downloadFile(4588,
                            dataBeans.getAnnouncement_path(),
                            FileOperation.getInstance().getVoicePath(mContext),
                            tvTotalDuration.getTag().toString(),
                            new ChatFileDownloadUtility.OnDownloadFileListener() {
                                @Override
                                public void onSuccess(File file, String originalMsg) {
                                    notifyItemChanged(position);
                                }

                                @Override
                                public void onProgress(String originalMsg, int progress) {
                                }

                                @Override
                                public void onFailure(Exception exception, String originalMsg) {
                                    exception.printStackTrace();
                                    notifyItemChanged(position);
                                }
                            });
                }
            });
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class CustomFilter extends Filter {

        private CustomVoiceMessageListAdapter mAdapter;

        private CustomFilter(CustomVoiceMessageListAdapter mAdapter) {
            super();
            this.mAdapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Builds a new list on the filter's worker thread; publishResults puts it into the
            // list the adapter shows.
            final ArrayList<VoiceMessageListModel.DataBean> filtered = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // The empty check runs before trim, so a constraint of only spaces trims to "", which
            // every name contains, and all items match as well.
            if (constraint.toString().equalsIgnoreCase("")) {
                filtered.addAll(arrayListVoiceMessage);
            } else {
                // Matching ignores case and surrounding spaces, for example " Hello " matches a
                // name "Say hello there".
                String search = constraint.toString().toLowerCase().trim();
                for (final VoiceMessageListModel.DataBean listPerson : arrayListVoiceMessage) {
                    if (listPerson.getAnnouncement_name().toLowerCase().contains(search)) {
                        filtered.add(listPerson);
                    }
                }
            }
            System.out.println("Count Number " + filtered.size());
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Copies the results into the shown list on the main thread.
            filteredArrayListTopicList.clear();
            filteredArrayListTopicList.addAll((ArrayList<VoiceMessageListModel.DataBean>) results.values);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Formats milliseconds as MM:SS, or HH:MM:SS when there is at least one hour, dropping the
     * leftover milliseconds. For example, 3725000 gives 3725 s, which is 1 h 2 min 5 s and shows
     * as "01:02:05". Hours wrap at 24, so 90000000 ms (25 h) shows "01:00:00".
     */
    public static String convertMillieToHMmSs(long millie) {
        long seconds = (millie / 1000);
        long second = seconds % 60;
        long minute = (seconds / 60) % 60;
        long hour = (seconds / (60 * 60)) % 24;
        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }
}
