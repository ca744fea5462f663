/*
 * Wraps one MediaPlayer and keeps the attached views in step with it. init creates the player and
 * hooks completion, and the setter methods attach optional views and return this for chaining,
 * each refreshing the display at once. play and pause switch which of the two buttons is visible,
 * and start or stop a main-thread loop that refreshes the seek bar and labels while playing. All
 * view updates go through updateRuntime, which does nothing until a player exists, so views may be
 * attached before or after init. release stops the loop and frees the player, and init calls it
 * first so a second init replaces the earlier player.
 */
package com.dordazo.announcement.UtilsAudioPlayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Small audio player helper: binds a MediaPlayer for one Uri to a play view, a pause view, a seek
 * bar and run-time / total-time labels, and lets callers listen to play, pause and completion.
 */
public class AudioWife {

    private static final int UPDATE_INTERVAL_MS = 500;

    private MediaPlayer mMediaPlayer;
    private View mPlayButton;
    private View mPauseButton;
    private SeekBar mSeekBar;
    private TextView mRunTime;
    private TextView mTotalTime;
    /**
     * Bound to the main looper so the progress runnable always touches views on the UI thread.
     */
    private final Handler mProgressHandler = new Handler(Looper.getMainLooper());
    private final List<View.OnClickListener> mPlayListeners = new ArrayList<>();
    private final List<View.OnClickListener> mPauseListeners = new ArrayList<>();
    private final List<MediaPlayer.OnCompletionListener> mCompletionListeners = new ArrayList<>();

    /**
     * Re-posts itself every UPDATE_INTERVAL_MS only while the player is playing, so it ends on its
     * own after pause or completion.
     */
    private final Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            if (mMediaPlayer == null) {
                return;
            }
            updateRuntime();
            if (mMediaPlayer.isPlaying()) {
                mProgressHandler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    public AudioWife init(Context context, Uri uri) {
        if (context == null || uri == null) {
            throw new IllegalArgumentException("Context and Uri are required");
        }
        release();
        // MediaPlayer.create returns null when the source cannot be prepared; the helper then has
        // no player, and play and updateRuntime do nothing.
        mMediaPlayer = MediaPlayer.create(context, uri);
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnCompletionListener(mp -> {
                mProgressHandler.removeCallbacks(mUpdateProgress);
                // Rewinds so the next play starts from the beginning and the seek bar and labels
                // show 00:00.
                mp.seekTo(0);
                showPlay();
                updateRuntime();
                for (MediaPlayer.OnCompletionListener listener : mCompletionListeners) {
                    listener.onCompletion(mp);
                }
            });
        }
        updateRuntime();
        return this;
    }

    public AudioWife setPlayView(View play) {
        mPlayButton = play;
        // The built-in play runs before the caller's listeners, so those listeners see the player
        // already started.
        mPlayButton.setOnClickListener(v -> {
            play();
            for (View.OnClickListener listener : mPlayListeners) {
                listener.onClick(v);
            }
        });
        // Starts in the paused look: play visible, pause gone.
        showPlay();
        return this;
    }

    public AudioWife setPauseView(View pause) {
        mPauseButton = pause;
        mPauseButton.setOnClickListener(v -> {
            pause();
            for (View.OnClickListener listener : mPauseListeners) {
                listener.onClick(v);
            }
        });
        showPlay();
        return this;
    }

    public AudioWife setSeekBar(SeekBar seekBar) {
        mSeekBar = seekBar;
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser skips the setProgress calls that updateRuntime makes itself; without it
                // each refresh would seek the player to its own position.
                if (fromUser && mMediaPlayer != null) {
                    mMediaPlayer.seekTo(progress);
                    updateRuntime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        updateRuntime();
        return this;
    }

    public AudioWife setRuntimeView(TextView runTime) {
        mRunTime = runTime;
        updateRuntime();
        return this;
    }

    public AudioWife setTotalTimeView(TextView totalTime) {
        mTotalTime = totalTime;
        updateRuntime();
        return this;
    }

    public AudioWife addOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mCompletionListeners.add(listener);
        return this;
    }

    public AudioWife addOnPlayClickListener(View.OnClickListener listener) {
        mPlayListeners.add(listener);
        return this;
    }

    public AudioWife addOnPauseClickListener(View.OnClickListener listener) {
        mPauseListeners.add(listener);
        return this;
    }

    public void play() {
        if (mMediaPlayer == null) {
            return;
        }
        mMediaPlayer.start();
        showPause();
        // Posted rather than called directly, so the first refresh runs on the next main-looper
        // pass; pause and release cancel any pending run with removeCallbacks.
        mProgressHandler.post(mUpdateProgress);
    }

    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mProgressHandler.removeCallbacks(mUpdateProgress);
        showPlay();
    }

    public void release() {
        mProgressHandler.removeCallbacks(mUpdateProgress);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void showPlay() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.VISIBLE);
        }
        if (mPauseButton != null) {
            mPauseButton.setVisibility(View.GONE);
        }
    }

    private void showPause() {
        if (mPlayButton != null) {
            mPlayButton.setVisibility(View.GONE);
        }
        if (mPauseButton != null) {
            mPauseButton.setVisibility(View.VISIBLE);
        }
    }

    private void updateRuntime() {
        if (mMediaPlayer == null) {
            return;
        }
        int position = mMediaPlayer.getCurrentPosition();
        int duration = mMediaPlayer.getDuration();
        if (mSeekBar != null) {
            // Seek bar units are milliseconds, so a dragged progress value is passed straight to
            // seekTo.
            mSeekBar.setMax(duration);
            mSeekBar.setProgress(position);
        }
        if (mRunTime != null) {
            mRunTime.setText(format(position));
        }
        if (mTotalTime != null) {
            mTotalTime.setText(format(duration));
        }
    }

    private static String format(int millis) {
        // Negative positions clamp to zero. For example, 125400 ms gives 125 s, shown as 02:05;
        // minutes are not folded into hours, so 3725000 ms shows 62:05.
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
