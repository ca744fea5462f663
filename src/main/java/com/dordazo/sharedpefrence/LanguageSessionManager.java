/*
 * Stores the chosen language name and a "set" flag in a private preferences file, and applies a
 * language as the process default locale. A single editor, created in the constructor, serves
 * every write, and each write is committed synchronously so the next read through the same
 * preferences sees it. setNewLocale is the combined entry point: it saves the language first, then
 * updates the resources of the context it is given.
 */
package com.dordazo.sharedpefrence;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LanguageSessionManager {

    // Shared Preferences
    private static final String PREF_NAME = "MyCCLangPref";

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // All Shared Preferences Keys

    private static final String IS_LANG_SET = "IsLangSet";

    // Language name (make variable public to access from outside)
    public static final String KEY_NAME = "name";

    SharedPreferences pref;


    // Constructor
    public LanguageSessionManager(Context context){
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Store the selected language
     * */
    public void setLang(String name){

        editor.putBoolean(IS_LANG_SET, true);
        editor.putString(KEY_NAME, name);
        editor.commit();
    }

    public String getLang(){
        // Returns an empty string when no language has been stored, so callers check isLangSet or
        // test for emptiness before building a Locale from the result.
        return pref.getString(KEY_NAME, "");
    }


    public void clearData() {
        // Clears every key in this preferences file, so afterwards isLangSet returns false and
        // getLang returns an empty string.
        editor.clear();
        editor.commit();
    }

    public boolean isLangSet() {
        return pref.getBoolean(IS_LANG_SET, false);
    }

    private Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changing the JVM default locale affects later locale-sensitive formatting across the
        // whole process, not just this context.
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            res.updateConfiguration(config, res.getDisplayMetrics());
        } else {
            config.locale = locale;
            context.getApplicationContext()
                    .createConfigurationContext(config);

        }

        res.updateConfiguration(config, res.getDisplayMetrics());


        return context;
    }

    public Locale getLocale(Resources res) {
        Configuration config = res.getConfiguration();
        // From API 24 (N) Configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? config.getLocales().get(0) : config.locale;
    }

    public Context setNewLocale(Context context, String language) {
        setLang(language);
        return updateResources(context, language);
    }
}
