package com.dordazo.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dordazo.R;
import com.dordazo.classroom.utill.CommonUtil;

import org.json.JSONArray;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Connectivity checks, text and date helpers, simple alert dialogs and the share intents.
 */
public class Utility {

    /** True when the active network is connected or connecting. */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /** True when any network is connected; see CommonUtil.isInternetAvailabel. */
    public static boolean isInternetAvailabel(Context context) {
        return CommonUtil.isInternetAvailabel(context);
    }

    /** True for null, empty or blank text, and for the text "null" that JSON optString gives. */
    public static boolean isNull(String value) {
        return value == null || value.trim().length() == 0 || value.trim().equalsIgnoreCase("null");
    }

    public static boolean isNotNull(String value) {
        return !isNull(value);
    }

    /** The lower-case hex MD5 of the text's bytes. */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Today's date as yyyy-MM-dd; the web-view tokens hash it with the user's ids. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** Parses a "yyyy-MM-dd HH:mm:ss" text from the server; null when it doesn't parse. */
    public static Date sqlStringToDate(String sqlDate) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(sqlDate);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** A copy of the array without the element at position. */
    public static JSONArray remove(int position, JSONArray jsonArray) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i++) {
            if (i != position) {
                result.put(jsonArray.opt(i));
            }
        }
        return result;
    }

    /** The file system path of a picked file's URI; see CommonUtil.getPathFromURI. */
    public static String getPath(Activity activity, Uri uri) {
        return CommonUtil.getPathFromURI(activity, uri);
    }

    /** True when a service of the given class is running in this app. */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** An alert with a title, a message and an OK button. */
    public static void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Tells the user that no class is assigned to them, so the screen has nothing to choose from. */
    public static void openNoClassDialog(Activity activity) {
        showMessage(activity, activity.getString(R.string.app_name), activity.getString(R.string.no_class_assigned_utils));
    }

    /** Tells the user that they have no rights to take attendance for any class. */
    public static void openNoRightsDialogNewAttendance(Context context) {
        showMessage(context, context.getString(R.string.app_name), context.getString(R.string.no_attendance_rights_utils));
    }

    /** Shares the text through WhatsApp, with the app's icon attached when attachImage is set. */
    public static void shareOnWhatsapp(Context context, String text, boolean attachImage) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (attachImage) {
            Uri icon = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
                    + "/" + R.mipmap.ic_launcher);
            intent.putExtra(Intent.EXTRA_STREAM, icon);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        startShare(context, intent, "WhatsApp");
    }

    /** Shares the topic name through the Facebook app. */
    public static void shareOnFacebook(Context context, String topicName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.facebook.katana");
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, topicName);
        startShare(context, intent, "Facebook");
    }

    /** Opens a Gmail draft with the topic name as subject and the text as body. */
    public static void shareOnGmail(Context context, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage("com.google.android.gm");
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startShare(context, intent, "Gmail");
    }

    /** Opens the SMS app with the text as the message body. */
    public static void shareViaSms(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        startShare(context, intent, "SMS");
    }

    private static void startShare(Context context, Intent intent, String appName) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.app_not_installed_utils, appName), Toast.LENGTH_SHORT).show();
        }
    }
}
