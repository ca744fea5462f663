package com.dordazo.voiceMessage.adapter.voiceinterface;

/**
 * Row clicks of CustomVoiceMessageListAdapter, by position in the shown list.
 */
public interface VoiceListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}
