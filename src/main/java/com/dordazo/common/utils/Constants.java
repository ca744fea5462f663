package com.dordazo.common.utils;

/**
 * Fixed paths shared by the calendar's local storage.
 */
public class Constants {

    /**
     * The app's databases folder, where SQLiteOpenHelper keeps its files. It ends with "/" because
     * the database file name is appended to it directly.
     */
    public static final String DB_PATH = "/data/data/com.dordazo/databases/";
}
