/*
 * Runs on the IntentService's worker thread. It queries every phone-number row of the contacts
 * provider and adds each number not yet stored to the local database, marked as not an app user
 * (0).
 */
package com.dordazo.classroom.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.dordazo.classroom.db.DatabaseHandler;
import com.dordazo.classroom.model.ContactModel;

/** Copies the phone's contacts (name, number) into DatabaseHandler's contacts table once. */
public class Contactfetch extends IntentService {

    public Contactfetch() {
        super("Contactfetch");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DatabaseHandler db = new DatabaseHandler(this);
        try (Cursor c = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null)) {
            // A contact with several numbers yields several rows, each added under the same name.
            // The null check covers a provider that returns no cursor.
            while (c != null && c.moveToNext()) {
                // Rows whose number isVerseAvailable reports are skipped, so a number already
                // stored keeps its earlier name.
                if (!db.isVerseAvailable(c.getString(1))) db.addContact(new ContactModel(c.getString(0), c.getString(1), 0));
            }
        } catch (SecurityException e) {
            // no contacts permission: nothing to copy
        }
    }
}
