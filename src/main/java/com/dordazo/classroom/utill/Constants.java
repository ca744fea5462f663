package com.dordazo.classroom.utill;

import com.dordazo.webserviceConstant.AppResources;

/**
 * Values shared by the classroom screens: the base of the PHP endpoints and the class whose
 * discussion list is on screen ("0" when none is), which push handling reads.
 */
public class Constants {

    public static String BASE_URL = AppResources.CK_BASE_SERVER_URL;

    /**
     * Base of the calendar's PHP scripts (events, attendance, exam marks); the script name is
     * appended, e.g. BASE_URL_CALENDER + "create_event_notes.php".
     */
    public static String BASE_URL_CALENDER = AppResources.CK_BASE_SERVER_URL;

    public static String CHECK_DISCUSSION_CLASS = "0";
    /** The open discussion comment thread, whose new comments a push delivers in place. */
    public static boolean CHECK_CHAT_OPEN = false;
    public static String CHECK_CHAT_CLASS = "0";
}
