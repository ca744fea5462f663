/*
 * Stores chat_module_tooltips as false, then shows the chat-button tooltip variant that matches
 * the extras used to start UserProfileActivity.
 */
package com.dordazo.userDirectoryModule.activity;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;

class ChatTooltipRunnable implements Runnable {
    final UserProfileActivity activity;

    ChatTooltipRunnable(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferenceUtil.putValue("chat_module_tooltips", false);
        SharedPreferenceUtil.save();
        // Checked in order: name plus id, then STUDENT MODEL, then the QR pair. If none match, no
        // tooltip shows, but the flag has already been saved.
        if (activity.getIntent().hasExtra("STUDENT_NAME") && activity.getIntent().hasExtra("STUDENT_ID")) {
            activity.showTooltipViewChatModule(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT MODEL")) {
            activity.showTooltipViewChatModuleFromSearch(R.id.imgStudentChatButton);
        } else if (activity.getIntent().hasExtra("STUDENT_ID_FROM_QR") && activity.getIntent().hasExtra("STUDENT_NAME_FROM_QR")) {
            activity.showTooltipViewChatModuleFromQRCode(R.id.imgStudentChatButton);
        }
    }
}
