package com.dordazo.voiceMessage.player.playerinterface;

/**
 * Playback events of VoicePlayer: started (title, total duration in ms), progress (elapsed ms, the
 * position given to init) and completion.
 */
public interface OnPlayerEventListener {

    void onPlayerComplete();

    void onPlayerStart(String title, int duration);

    void onProgressUpdate(int current, int position);
}
