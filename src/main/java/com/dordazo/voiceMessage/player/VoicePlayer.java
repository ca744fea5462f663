/*
 * Plays one local audio file through a static MediaPlayer shared by every VoicePlayer, and reports
 * start, progress and completion to an optional listener. init must run first: it stores the path
 * and list position, creates the player if absent, and installs completion and error handlers that
 * stop and reset it. play either resumes after a pause or loads and starts the file. While the
 * file plays, a Runnable posted on a Handler polls the position every 100 ms.
 */
package com.dordazo.voiceMessage.player;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.dordazo.Utils.Logger;
import com.dordazo.voiceMessage.player.playerinterface.OnPlayerEventListener;

import java.io.File;

public class VoicePlayer {

    final private String TAG = VoicePlayer.class.getSimpleName();
    /**
     * Because the field is static, every instance and every callback act on one player, and a
     * later init on any instance replaces its listeners.
     */
    public static MediaPlayer player;
    public String songsPath = null;
    public boolean isPaused = false;
    public int currentDuration = 0;
    /**
     * Index of this item in its list, passed back with each progress update; it stays -1 until
     * init sets it.
     */
    public int currentPosition = -1;
    OnPlayerEventListener mListener;
    Activity mActivity;

    public VoicePlayer(Activity ma) {
        mActivity = ma;
    }

    public void setPlayer(OnPlayerEventListener listener) {
        mListener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void init(String path, int position) {
        this.songsPath = path;
        this.currentPosition = position;
        if (player == null) player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(mp -> {
            if (player != null) {
                player.stop();
                player.reset();

                // Stops the progress polling so the listener gets no updates after completion.
                handler.removeCallbacks(moveSeekBarThread);
                if (mListener != null) {
                    mListener.onPlayerComplete();
                }
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (player != null) {
                player.stop();
                player.reset();
            }
            // Returning false makes MediaPlayer also call the completion listener after an error.
            return false;
        });

    }

    public int getDuration() {
        try {
            // Needs songsPath from init and a player in the idle state; if anything throws, the
            // trace is printed and the last stored duration is returned.
            player.setDataSource(new File(songsPath).getAbsolutePath());
            player.prepare();

            currentDuration = player.getDuration();
            // Stopping and resetting put the player back in the idle state, so play can set the
            // data source again.
            player.stop();
            player.reset();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentDuration;
    }


    public void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.reset();
        }
        isPaused = false;
    }

    public void pause() {
        // Only pauses once; play resumes a paused player and stop clears the flag.
        if (isPaused == false && player != null) {
            player.pause();
            isPaused = true;
        }
    }

    /**
     * A paused player is resumed and polling restarts; an idle, unpaused player is loaded from
     * songsPath instead.
     */
    public void play() {
        if (player != null && isPaused) {
            player.start();
            isPaused = false;
            handler.post(moveSeekBarThread);
            return;
        }
        if (player != null && isPaused == false && !player.isPlaying()) {
            try {
                player.setDataSource(new File(songsPath).getAbsolutePath());
                player.prepare();
                // Playback, polling and the onPlayerStart callback all begin from onPrepared.
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        handler.post(moveSeekBarThread);
                        player.start();
                        if (mListener != null) {
                            mListener.onPlayerStart("Now Playing: ", player.getDuration());
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
                // Resetting returns the player to idle so a later play can retry, and the listener
                // is told playback ended.
                player.reset();
                handler.removeCallbacks(moveSeekBarThread);
                if (mListener != null) {
                    mListener.onPlayerComplete();
                }
            }
        }
    }


    public void setSeekPosition(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public int getSeekMaxPosition() {
        if (player != null) {
            return player.getDuration();
        }
        return -1;
    }

    public int getSeekPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return -1;
    }

    /**
     * Keeps only whole seconds, and hours wrap at 24. For example, 3,725,000 ms is 3725 s, which
     * gives 1 h, 2 min and 5 s, so the result is "01:02:05"; 65,000 ms gives "01:05".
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

    /**
     * Bound to the Looper of the thread that builds this object, so progress updates run on that
     * thread.
     */
    Handler handler = new Handler();
    private Runnable moveSeekBarThread = new Runnable() {
        public void run() {
            // The task reposts itself only while the player is playing, so a pause or stop ends
            // the chain until play posts it again.
            if (player.isPlaying()) {
                try {
                    int mediaPos_new = player.getCurrentPosition();
                    player.getDuration();
                    Logger.i(TAG, "<<<VoicePlayer>>> SeekPosition : " + convertMillieToHMmSs(mediaPos_new));
                    if (mListener != null) {
                        mListener.onProgressUpdate(mediaPos_new, currentPosition);
                    }
                    handler.postDelayed(this, 100);
                } catch (Exception e) {
                }
            }
        }
    };
}
