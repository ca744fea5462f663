/*
 * Stores contacts and test records in a local SQLite database and answers simple queries on the
 * contacts table. SQLiteOpenHelper calls onCreate to build both tables on first open and onUpgrade
 * when the version rises. The contact methods each open their own database handle: addContact and
 * deleteAllContact close it after writing, while the two read methods close only their cursor.
 */
package com.dordazo.classroom.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dordazo.classroom.model.ContactModel;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "contactsManager";

    // Table names
    private static final String TABLE_CONTACTS = "contacts";
    /**
     * Only onCreate and onUpgrade use this table; no method here reads or writes its rows.
     */
    private static final String TABLE_TEST_DATA = "test";

    // Contacts Table Columns names
    private static final String KEY_IS_USER = "is_user";
    private static final String KEY_NAME = "name";
    private static final String KEY_PH_NO = "number";

    /**
     * Column names for the test table, grouped so onCreate can refer to them as Test.KEY_...; they
     * are compile-time constants, which is what lets a non-static inner class declare them static.
     */
    public class Test {
        public static final String KEY_TEST_ID = "test_id";
        public static final String KEY_TEST_NAME = "test_name";
        public static final String KEY_END_TIME = "test_end_time";
        public static final String KEY_IS_ADMIN = "test_admin";
    }

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither table has a primary key or unique constraint, so adding the same contact twice
        // stores two identical rows.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_CONTACTS + "("
                + KEY_IS_USER + " INTEGER,"
                + KEY_NAME + " TEXT,"
                + KEY_PH_NO + " TEXT" + ")";
        db.execSQL(CREATE_CONTACTS_TABLE);

        String CREATE_TEST_TABLE = "CREATE TABLE " + TABLE_TEST_DATA + "("
                + Test.KEY_TEST_ID + " INTEGER,"
                + Test.KEY_TEST_NAME + " TEXT,"
                + Test.KEY_END_TIME + " TEXT,"
                + Test.KEY_IS_ADMIN + " INTEGER" + ")";
        db.execSQL(CREATE_TEST_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        // An upgrade drops both tables and rebuilds them empty, so every stored contact and test
        // row is lost; this only runs once DATABASE_VERSION is raised above 1.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEST_DATA);
        // Create tables again
        onCreate(db);
    }

    // Adding new contact
    public void addContact(ContactModel objContact) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IS_USER, objContact.getIs_user()); // Is user flag
        values.put(KEY_NAME, objContact.getName()); // Contact Name
        values.put(KEY_PH_NO, objContact.getNumber()); // Contact Phone

        // Inserting Row
        db.insert(TABLE_CONTACTS, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Returns true when at least one contact row has exactly this number; a null number returns
     * false before the database is opened.
     */
    public boolean isVerseAvailable(String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        boolean retVal = false;
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS + " WHERE " + KEY_PH_NO + " = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{phoneNumber});

        // moveToFirst succeeds only when the query matched a row, so its result is the answer and
        // no row is read.
        retVal = cursor.moveToFirst();
        cursor.close();
        return retVal;
    }

    // Deleting all Contacts
    public int deleteAllContact() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Passing "1" as the where clause matches every row and makes delete return how many rows
        // it removed, for example 3 when three contacts existed.
        int result = db.delete(TABLE_CONTACTS, "1", null);
        db.close();
        return result;
    }

    // Getting contacts Count
    public int getContactsCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The count is the cursor's row total over every contact row, so an empty table gives 0.
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }
}
