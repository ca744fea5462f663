package com.dordazo.socket.service;

import android.app.IntentService;
import android.content.Intent;

import io.realm.Realm;

/**
 * This a {@link IntentService} that opens the default Realm and runs the undelivered message step.
 */
public class SocketServiceForDataOperation extends IntentService {
    private static final String TAG = "SocketServiceForDataOperation";

    Realm mRealm;

    public SocketServiceForDataOperation() {      super(""); }

    @Override
    protected void onHandleIntent(Intent intent) {
           // The Realm instance opened here is kept in the field while the step runs
           // and is closed before this handled intent returns.
           mRealm = Realm.getDefaultInstance();
           try {
               sendUndeliveredMessageToSocketIO();
           } finally {
               mRealm.close();
           }
    }

    /**
     * Currently does nothing.
     */
    private void sendUndeliveredMessageToSocketIO() {
    }
}
