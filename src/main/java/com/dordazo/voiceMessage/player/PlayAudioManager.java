/*
 * Plays a bundled notification sound through one static MediaPlayer shared across instances,
 * created on demand and released after each playback finishes.
 */
package com.dordazo.voiceMessage.player;

import android.content.Context;
import android.media.MediaPlayer;

import com.dordazo.R;

public class PlayAudioManager {


    private static MediaPlayer mediaPlayer;

    public void playAudio(final Context context, String url) throws Exception {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.chat_notification);
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                killMediaPlayer();
            }
        });
        mediaPlayer.start();
    }

    private void killMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
                // Nulling the field makes the next playAudio call create a new player instead of
                // reusing a released one.
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
