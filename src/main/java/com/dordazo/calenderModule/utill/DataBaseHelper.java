/*
 * Defines the SQLite schema for three tables, event, attendence and marks, whose columns are all
 * text apart from the autoincrement _id, and exposes their names as constants for queries
 * elsewhere. SQLiteOpenHelper runs onCreate once, when it first creates the database file, and
 * runs onUpgrade when DATABASE_VERSION rises; onUpgrade rebuilds all three tables empty.
 * openDataBase bypasses the helper and opens the file at DB_PATH directly, and only if that file
 * already exists.
 */
package com.dordazo.calenderModule.utill;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dordazo.common.utils.Constants;

import java.io.File;

public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * myPath in openDataBase joins DB_PATH and the file name as plain strings, so DB_PATH must end
     * with a path separator.
     */
    private static String DB_PATH = Constants.DB_PATH;

    private static final String DATABASE_NAME = "mycc.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which is the only
     * way a changed create statement reaches a database that already exists; onCreate never runs
     * again for it.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String COLUMN_ID = "_id";
     /**
      * Holds the connection from the last successful openDataBase call; it is not set when the
      * file is missing.
      */
     private SQLiteDatabase myDataBase;


    // Event table

    public static final String TABLE_EVENT = "event";


    /**
     * Create statement for the event table; each event COLUMN_ constant below names one of these
     * columns exactly, so a renamed column needs both edited together.
     */
    private static final String TABLE_SHOPLIST = "create table " + TABLE_EVENT + "(_id integer primary key autoincrement, addevent_id text, addevent_tital text, addevent_description text,  addevenet_class_id text,  addevent_audience_id text,  addevent_date_id text,  addevent_startdate_id text,  addevent_enddate_id text,  addevent_location_latitute text,  addevent_location_longitute text,  addevent_notification_id text,  addevenet_sms_id text,  addevenet_type text, add_event_advertise_url text, address text, schdual_type text, attechment text ,att_type text, later_publish_time text, isPublishLater text, addevent_userid text, total_sms text, delete_all_attechedment text, data text, schdual_id text, event_creator text, edit text, addevent_class_name text, addevenet_send_sms text, addevenet_send_sms_non text, column_event_id text  );";

   /**
    * Spellings such as tital and addevenet are the stored column names and must stay as written,
    * or queries stop finding the columns.
    */
   public static final String COLUMN_ADDEVENT_ID = "addevent_id";
    public static final String COLUMN_ADDEVENT_TITAL = "addevent_tital";
    public static final String COLUMN_ADDEVENT_DESCRIPTION = "addevent_description";
    public static final String COLUMN_ADDEVENT_CLASS_ID = "addevenet_class_id";
    public static final String COLUMN_ADDEVENT_AUDIENCE_ID = "addevent_audience_id";
    public static final String COLUMN_ADDEVENT_DATE_ID = "addevent_date_id";
    public static final String COLUMN_ADDEVENT_STARTDATE_ID = "addevent_startdate_id";
    public static final String COLUMN_ADDEVENT_ENDDATE_ID = "addevent_enddate_id";
    public static final String COLUMN_ADDEVENT_LOCATION_LATITUTE = "addevent_location_latitute";
    public static final String COLUMN_ADDEVENT_LOCATION_LONGITUTE = "addevent_location_longitute";
    public static final String COLUMN_ADDEVENT_NOTIFICATION_ID = "addevent_notification_id";
    public static final String COLUMN_ADDEVENT_SMS_ID = "addevenet_sms_id";
    public static final String COLUMN_ADDEVENT_TYPE = "addevenet_type";
    public static final String COLUMN_ADD_EVENT_ADVERTISE_URL = "add_event_advertise_url";

    public static final String COLUMN_SCHEDUAL_TYPE = "schdual_type";
    public static final String COLUMN_ADDEVENT_CLASS_NAME= "addevent_class_name";
    public static final String COLUMN_ADDEVENT_USERID = "addevent_userid";


    public static final String COLUMN_ATTACHMENT = "attechment";
    public static final String COLUMN_DELET_ALLATTECHEDMENT = "delete_all_attechedment";
    public static final String COLUMN_SCHDUAL_ID = "schdual_id";
    public static final String COLUMN_EVENT_ID = "column_event_id";
    public static final String COLUMN_ATTACHMENT_TYPE = "att_type";
    public static final String COLUMN_TOTAL_SMS = "total_sms";
   public static final String COLUMN_ADDEVENT_ADDRESS = "address";
    public static final String COLUMN_DATA = "data";
    public static final String COLUMN_SEND_SMS = "addevenet_send_sms";
    public static final String COLUMN_SEND_SMS_NON = "addevenet_send_sms_non";
    public static final String COLUMN_EDIT = "edit";
    public static final String COLUMN_EVENT_CREATOR= "event_creator";

    /**
     * isPublishLater and later_publish_time are text like every other column, so any flag or time
     * is stored as a string.
     */
    public static final String COLUMN_ADD_EVNET_PUBLISH_LATER = "isPublishLater";
    public static final String COLUMN_ADD_EVNET_PUBLISH_LATER_TIME = "later_publish_time";






    // Attandence table
    public static final String TABLE_ATTENDENCE = "attendence";


    /**
     * Create statement for the attendence table, with ten text columns besides _id;
     * COLUMN_ATTENDENCE_ID is attendence_user_id1, not attendence_user_id.
     */
    private static final String TABLE_PRODUCTLIST = "create table " + TABLE_ATTENDENCE + "(_id integer primary key autoincrement, attendence_user_id text,  attendence_totalsms text,  att_data text,  attendence_date text,  attendence_send_sms_student text,  attendence_send_sms_non text,  attendence_send_sms_parant text,  attendence_subject_ids text,  attendence_timestamp text,  attendence_user_id1 text  );";

    public static final String COLUMN_ATTENDENCE_ID = "attendence_user_id1";
    public static final String COLUMN_ATTENDENCE = "attendence";
    public static final String COLUMN_ATTENDENCE_USER_ID = "attendence_user_id";
    public static final String COLUMN_ATTENDENCE_CLASS_ID = "attendence_class_id";
    public static final String COLUMN_ATTENDENCE_DATE = "attendence_date";
    public static final String COLUMN_ATTENDENCE_TIMESTAMP = "attendence_timestamp";
    public static final String COLUMN_ATTENDENCE_SUBJECT_ID = "attendence_subject_ids";
    public static final String COLUMN_ATTENDENCE_TOTAL_SMS = "attendence_totalsms";
    public static final String COLUMN_ATTENDENCE_ALL_STATUS = "attendence_all_status";
    public static final String COLUMN_ATTENDENCE_SEND_SMS_NONAPP_USER = "attendence_send_sms_non";
    public static final String COLUMN_ATTENDENCE_SEND_SMS_STUDENT = "attendence_send_sms_student";
    public static final String COLUMN_ATTENDENCE_SEND_SMS_PARENT = "attendence_send_sms_parant";
    public static final String COLUMN_ATTENDENCE_SEND_SMS = "attendence_send_sms";
    public static final String COLUMN_ATTENDENCE_DATA = "att_data";




    // Exam marks table
    public static final String TABLE_EXAM_MARKS = "marks";


    /**
     * Create statement for the marks table; the exam_marks_ and take_marks_ columns are the ones
     * the constants below name, for example ID is take_marks_user_id.
     */
    private static final String TABLE_TEMP_LIST = "create table " + TABLE_EXAM_MARKS + "(_id integer primary key autoincrement, exam_marks_id text,  exam_marks_add_edit text,  exam_marks_sms_student text,  exam_marks_parent text,  exam_marks_sms_non text,  take_marks_creator text,  take_marks_time_stamp text,  take_marks_user_id text,  take_marks_schedul_date text,  take_marks_class_id text,  take_marks_class_name text,  take_marks_title text,  take_marks_discription text,  take_marks_start_time text,  exam_marks_data text );";

    // Exam marks
    public static final String COLUMN_EXAM_MARKS_ID = "exam_marks_id";
    public static final String COLUMN_EXAM_MARKS_DATA = "exam_marks_data";
    public static final String COLUMN_EXAM_MARKS_SEND_SMS_NON = "exam_marks_sms_non";
    public static final String COLUMN_EXAM_MARKS_SEND_SMS_STUDENT = "exam_marks_sms_student";
    public static final String COLUMN_EXAM_MARKS_SEND_SMS_PARENT = "exam_marks_parent";
    public static final String COLUMN_EXAM_ADD_EDIT = "exam_marks_add_edit";

    public static final String COLUMN_EXAM_MARKS_START_TIME = "take_marks_start_time";
    public static final String COLUMN_EXAM_MARKS_DISCRIPTION = "take_marks_discription";
    public static final String COLUMN_EXAM_MARKS_TITLE = "take_marks_title";
    public static final String COLUMN_EXAM_MARKS_CLASS_NAME = "take_marks_class_name";
    public static final String COLUMN_EXAM_MARKS_CLASS_ID = "take_marks_class_id";
    public static final String COLUMN_EXAM_MARKS_SCHEDUL_DATE = "take_marks_schedul_date";
    public static final String ID = "take_marks_user_id";
    public static final String COLUMN_EXAM_MARKS_TIMESSTAMP_KEY = "take_marks_time_stamp";
    public static final String COLUMN_EXAM_MARKS_CREATOR = "take_marks_creator";



    /**
     * Passes a null CursorFactory so the default cursor is used; no database is opened until
     * getReadableDatabase or getWritableDatabase is called.
     */
    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

    @Override
    public void onCreate(SQLiteDatabase db) {
            // These run inside the helper's creation transaction, so an error in any statement
            // rolls back all three tables.
            db.execSQL(TABLE_SHOPLIST);
            db.execSQL(TABLE_PRODUCTLIST);
            db.execSQL(TABLE_TEMP_LIST);
    }


    // open database if exist
    public SQLiteDatabase openDataBase() throws SQLException {
        // Returns null instead of creating the database when the file is absent, so callers must
        // check for null; an unopenable file throws SQLException.
        String myPath = DB_PATH + DATABASE_NAME;
        File dbfile = new File(myPath);
        if (dbfile.exists()) {
            myDataBase = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
            return myDataBase;
        } else {

            return null;
        }

    }


    /**
     * Drops the event, attendence and marks tables and recreates them, so their rows are lost on
     * any version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
        // Each drop uses IF EXISTS, so an upgrade still succeeds when a table was never made.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EVENT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ATTENDENCE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXAM_MARKS);

        // onCreate also issues create table for marks, so that table is dropped here as well.
        onCreate(db);
    }
}
