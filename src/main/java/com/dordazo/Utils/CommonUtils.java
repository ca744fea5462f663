package com.dordazo.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.announcement.MyAnnouncementListGalleryOpenViewActivity;
import com.dordazo.common.FullImageDialogFromURL;
import com.dordazo.common.StdSessionManager;
import com.dordazo.common.Utility;
import com.dordazo.instituteProfile.GalleryWithCarouselViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.pdfViewer.PDFActivity;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;
import com.dordazo.userRemarksModule.MyUserRemarkGalleryOpenViewActivity;
import com.dordazo.webserviceConstant.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by nearly every screen: toasts and failure handling, the keyboard, the
 * signed-in user's data (GetData), file names and downloads, dates and times, and a few view
 * effects. Methods without a context argument use the application context, or the activity in
 * the foreground where a window is needed.
 */
public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();
    private static final String CUSTOM_FONT = "fonts/CircularStd_Medium.otf";
    private static final int[] DARK_COLORS = {
            0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00, 0xFF00838F, 0xFFAD1457, 0xFF4E342E};
    private static final int[] GRADIENT_END_COLORS = {
            0xFF42A5F5, 0xFF66BB6A, 0xFFEF5350, 0xFFAB47BC, 0xFFFFA726, 0xFF26C6DA, 0xFFEC407A, 0xFF8D6E63};
    private static Typeface customTypeface;
    private static int downloadNotificationId = 2000;

    // region toasts and failures

    /** Shows a short toast; safe to call from any thread. */
    public static void showToast(final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows a long toast, for messages the user should have time to read. */
    public static void customShowToast(final String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MyApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showSomethingWentWrongToast() {
        showToast(MyApplication.getAppContext().getString(R.string.something_went_wrong_utils));
    }

    public static void showInternetErrorToast() {
        showToast(MyApplication.getAppContext().getString(R.string.msg_no_internet));
    }

    /**
     * Handles a failed Retrofit call or Rx stream: a timeout or a network failure tells the user
     * about the connection, anything else (a reply that can't be parsed, for one) that something
     * went wrong.
     */
    public static void apiResultFailureProcedure(Throwable t) {
        Logger.e(TAG, "apiResultFailureProcedure: " + t);
        if (t instanceof SocketTimeoutException) {
            showToast(MyApplication.getAppContext().getString(R.string.request_timed_out_utils));
        } else if (t instanceof IOException) {
            showInternetErrorToast();
        } else {
            showSomethingWentWrongToast();
        }
    }

    /** An alert with a title, a message and an OK button that only closes it. */
    public static void showAlertDialogWithOutAction(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** A non-cancellable progress dialog with the message; the caller shows and dismisses it. */
    public static ProgressDialog getProgressDialog(Activity activity, String message) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /** Logs a request's URL and parameters in debug builds. */
    public static void logDebug(String tag, String url, Map<String, ?> params) {
        Logger.i(tag, "URL: " + url + " PARAMS: " + params);
    }

    /**
     * Ends the session when the server will no longer refresh the token: the message is shown,
     * the stored session and offline data are cleared, and the login screen opens.
     */
    public static void forceLogout(String message) {
        showToast(message);
        new StdSessionManager(MyApplication.getAppContext()).logoutUser();
        new DatabaseUtils().clear();
    }

    // endregion

    // region keyboard and views

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the soft keyboard of the activity in the foreground. */
    public static void hideKeyboard() {
        Context context = MyApplication.getInstance().getActivityContext();
        if (context instanceof Activity) hideSoftKeyboard((Activity) context);
    }

    /** Shows the soft keyboard for whichever field takes the focus next. */
    public static void showKeyBoard() {
        InputMethodManager imm = (InputMethodManager) MyApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /** Enables or disables the view and, for a group, every view inside it. */
    public static void enableDisableView(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                enableDisableView(group.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Opens (isShow) or closes the search toolbar with a circular reveal that starts at the menu
     * item posFromRight places from the right edge, one more to the left when there is an overflow
     * button.
     */
    public static void circleReveal(Activity activity, final View view, int posFromRight, boolean containsOverflow, final boolean isShow) {
        int buttonWidth = (int) (48 * activity.getResources().getDisplayMetrics().density);
        int width = view.getWidth();
        width -= (posFromRight * buttonWidth) - (buttonWidth / 2);
        if (containsOverflow) width -= buttonWidth;
        int cy = view.getHeight() / 2;
        float radius = Math.max(view.getWidth(), view.getHeight());
        Animator animator = isShow
                ? ViewAnimationUtils.createCircularReveal(view, width, cy, 0, radius)
                : ViewAnimationUtils.createCircularReveal(view, width, cy, radius, 0);
        animator.setDuration(220);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!isShow) view.setVisibility(View.INVISIBLE);
            }
        });
        if (isShow) view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Turns an expand arrow half a turn. Returns true when the arrow now points to the open state,
     * so the caller expands its section.
     */
    public static boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /** Scrolls the NestedScrollView so that the target view is at its top. */
    public static void nestedScrollTo(final NestedScrollView nestedScrollView, final View targetView) {
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.smoothScrollTo(0, targetView.getTop());
            }
        });
    }

    /** Replays the list's rows falling into place. */
    public static void runLayoutAnimation(RecyclerView recyclerView) {
        AnimationSet set = new AnimationSet(true);
        Animation fade = new AlphaAnimation(0f, 1f);
        Animation fall = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -0.2f, Animation.RELATIVE_TO_SELF, 0f);
        set.addAnimation(fade);
        set.addAnimation(fall);
        set.setDuration(400);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.15f);
        recyclerView.setLayoutAnimation(controller);
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    public static void setUnderLineInTextView(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** The app's font from assets, or null when the asset is missing. */
    private static Typeface getCustomTypeface() {
        if (customTypeface == null) {
            try {
                customTypeface = Typeface.createFromAsset(MyApplication.getAppContext().getAssets(), CUSTOM_FONT);
            } catch (RuntimeException e) {
                Logger.e(TAG, "getCustomTypeface: " + e.getMessage());
            }
        }
        return customTypeface;
    }

    /** Sets the app's font on the view, keeping its style (bold, italic); no change without the font. */
    public static void setTextViewCustomFont(TextView textView) {
        Typeface typeface = getCustomTypeface();
        if (typeface != null) {
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }

    public static void setEditTextCustomFont(EditText editText) {
        setTextViewCustomFont(editText);
    }

    public static void setButtonCustomFont(Button button) {
        setTextViewCustomFont(button);
    }

    /** Sets the app's font on every tab title. */
    public static void changeTabsFont(TabLayout tabLayout) {
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            if (tab instanceof ViewGroup) {
                ViewGroup tabGroup = (ViewGroup) tab;
                for (int j = 0; j < tabGroup.getChildCount(); j++) {
                    if (tabGroup.getChildAt(j) instanceof TextView) {
                        setTextViewCustomFont((TextView) tabGroup.getChildAt(j));
                    }
                }
            }
        }
    }

    /**
     * A dark colour for the list position, cycling through a fixed set; with isDark false the same
     * colour at low opacity, for a light background.
     */
    public static int getDarkColorsList(Context context, int position, boolean isDark) {
        int color = DARK_COLORS[Math.abs(position) % DARK_COLORS.length];
        return isDark ? color : (color & 0x00FFFFFF) | 0x26000000;
    }

    /** A left-to-right gradient in the colours of the list position. */
    public static Drawable getGradientDrawable(Context context, int position) {
        int index = Math.abs(position) % DARK_COLORS.length;
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{DARK_COLORS[index], GRADIENT_END_COLORS[index]});
    }

    /** A diagonal gradient whose colours are picked by the position in a shuffled order. */
    public static Drawable getRandomGradientDrawable(Context context, int position) {
        int index = (Math.abs(position) * 5 + 3) % DARK_COLORS.length;
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{DARK_COLORS[index], GRADIENT_END_COLORS[index]});
    }

    /** As getRandomGradientDrawable, with rounded corners. */
    public static Drawable getRandomRoundGradientDrawable(Context context, int position) {
        GradientDrawable drawable = (GradientDrawable) getRandomGradientDrawable(context, position);
        drawable.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /** Draws a drawable resource (vectors too) into a new bitmap of its intrinsic size. */
    public static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // endregion

    // region app and device

    /** True when the app is debuggable; Logger logs only then. */
    public static boolean isDebugBuild() {
        MyApplication application = MyApplication.getInstance();
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersionName() {
        return getPackageInfo().versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getAppVersionCode() {
        return getPackageInfo().versionCode;
    }

    public static int getVersionCode() {
        return getAppVersionCode();
    }

    public static String getApplicationId() {
        return MyApplication.getAppContext().getPackageName();
    }

    public static String getDeviceUniqueId() {
        return Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceNameAndModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The API key for SafetyNet attestation, which runs only in release builds. The key is not part
     * of the source tree, so it is empty here.
     */
    public static String getSafetyNetApiKey() {
        return "";
    }

    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) return true;
        }
        return false;
    }

    public static Gson getGson() {
        return new Gson();
    }

    // endregion

    // region tokens and text

    /**
     * The web-view token: the MD5 of the institute, department, year and institute user ids and
     * today's date, as the web pages check it.
     */
    public static String generateToken() {
        return generateMD5Token(GetData.getInstituteId() + GetData.getDepartmentId() + GetData.getYearId()
                + GetData.getInstituteUserId() + Utility.getCurrentDate());
    }

    public static String generateMD5Token(String text) {
        return Utility.md5(text);
    }

    /** Removes every whitespace character, so "4, 9" becomes "4,9". */
    public static String removeWhiteSpace(String text) {
        return text.replaceAll("\\s+", "");
    }

    /** Escapes the spaces in a URL, so that it can be requested. */
    public static String removeWhiteSpaceFromURL(String url) {
        return url.trim().replace(" ", "%20");
    }

    public static boolean isValidURL(String url) {
        return url != null && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /** The last part of a URL or path, after the last "/". */
    public static String getFileNameFromURL(String url) {
        if (url == null) return "";
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The SMS counter text "a / b" for a message of this length. Below 159 characters it is the
     * count typed over one part; from 159 on, the characters left in the current 160-char part
     * over the part count: 40 gives "40 / 1", 159 "1 / 1", 160 "0 / 1" and 200 "120 / 2".
     */
    public static String getSmsCounterText(int length) {
        return length + 1 < 160 ? length + " / 1" : String.format("%d / %d", (160 - length % 160) % 160, (length + 159) / 160);
    }

    /** The extension of a URL or path in lower case, without the dot; "" when there is none. */
    public static String getExtension(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(removeWhiteSpaceFromURL(url));
        if (extension == null || extension.isEmpty()) extension = getFileExt(getFileNameFromURL(url));
        return extension.toLowerCase(Locale.ROOT);
    }

    /** The text after the last dot of a file name, as written; "" when there is no dot. */
    public static String getFileExt(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) return "";
        return fileName.substring(fileName.lastIndexOf('.') + 1);
    }

    /** The video id of a YouTube link (watch, youtu.be, embed or shorts); "" when there is none. */
    public static String getVideoIdFromYTLink(String url) {
        if (url == null) return "";
        Matcher matcher = Pattern.compile("(?:v=|youtu\\.be/|embed/|shorts/|/v/)([A-Za-z0-9_-]{11})").matcher(url);
        return matcher.find() ? matcher.group(1) : "";
    }

    // endregion

    // region dates and times

    /** Today's date as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** The English name of a month from 1 (January) to 12. */
    public static String getMonth(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /** A yyyy-MM-dd date as dd-MM-yyyy; the text unchanged when it doesn't parse. */
    public static String parseDateToddMMyyyy(String date) {
        return getdatefromoneformattoAnother("yyyy-MM-dd", "dd-MM-yyyy", date);
    }

    /** Re-formats a date text; the text unchanged when it doesn't match inputFormat. */
    public static String getdatefromoneformattoAnother(String inputFormat, String outputFormat, String date) {
        try {
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /**
     * Whether data synced on lastDate is due again: true once dayCount days have passed, counted
     * from lastDate's day to the given time of day ("HH:mm") when checkTime is set, else to
     * midnight. With 1 and "00:00", data synced on one day is due from the next.
     */
    public static boolean compareTwoDateBetweenDayCount(String dateFormat, String lastDate, int dayCount, String time, boolean checkTime) {
        try {
            Calendar due = Calendar.getInstance();
            due.setTime(new SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(lastDate));
            due.add(Calendar.DAY_OF_MONTH, dayCount);
            due.set(Calendar.HOUR_OF_DAY, 0);
            due.set(Calendar.MINUTE, 0);
            if (checkTime) {
                String[] parts = time.split(":");
                due.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
                due.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
            }
            due.set(Calendar.SECOND, 0);
            due.set(Calendar.MILLISECOND, 0);
            return !Calendar.getInstance().before(due);
        } catch (ParseException | RuntimeException e) {
            // A date that can't be read counts as due, so the data is fetched again.
            return true;
        }
    }

    /** Minutes in an "H:mm" text. */
    private static int toMinutes(String time) {
        String[] parts = time.trim().split(":");
        int hours = parts[0].trim().isEmpty() ? 0 : Integer.parseInt(parts[0].trim());
        int minutes = parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 0;
        return hours * 60 + minutes;
    }

    /**
     * The time from fromTime to toTime ("HH:mm" each) as "HH:mm"; a toTime earlier than fromTime
     * is taken to be on the next day.
     */
    public static String getTimeDifference(String fromTime, String toTime) {
        int difference = toMinutes(toTime) - toMinutes(fromTime);
        if (difference < 0) difference += 24 * 60;
        return String.format(Locale.ENGLISH, "%02d:%02d", difference / 60, difference % 60);
    }

    /** True when the entered time ("H:mm") is not more than the remaining time ("HH:mm"). */
    public static boolean isTimeDifferenceIsValid(String enteredTime, String remainingTime) {
        try {
            return toMinutes(enteredTime) <= toMinutes(remainingTime);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A duration in seconds as "HH:mm:ss". */
    public static String convertSecondsIntoTimeFormat(String seconds) {
        long total;
        try {
            total = Long.parseLong(seconds.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return seconds;
        }
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", total / 3600, (total % 3600) / 60, total % 60);
    }

    /**
     * Reads a chat time stamp: epoch milliseconds (or seconds), an ISO-8601 UTC time, or
     * "yyyy-MM-dd HH:mm:ss"; null when none of these fits.
     */
    private static Date parseTimeStamp(String timeStamp) {
        if (timeStamp == null || timeStamp.trim().isEmpty()) return null;
        String value = timeStamp.trim();
        if (value.matches("\\d+")) {
            long number = Long.parseLong(value);
            return new Date(number < 100000000000L ? number * 1000 : number);
        }
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd HH:mm:ss"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            if (pattern.endsWith("'Z'")) format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    private static String formatTimeStamp(String timeStamp, String pattern) {
        Date date = parseTimeStamp(timeStamp);
        return date == null ? timeStamp : new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    /** A chat time stamp as the local time, such as "04:05 PM". */
    public static String convertTimeStampIntoTime(String timeStamp) {
        return formatTimeStamp(timeStamp, "hh:mm a");
    }

    /** A chat time stamp as the local date, such as "07 Mar 2021". */
    public static String convertTimeStampIntoDate(String timeStamp) {
        return formatTimeStamp(timeStamp, "dd MMM yyyy");
    }

    /** A chat time stamp as the local day and time, such as "Sun, 07 Mar 04:05 PM". */
    public static String convertTimeStampIntoTimeAndDay(String timeStamp) {
        return formatTimeStamp(timeStamp, "EEE, dd MMM hh:mm a");
    }

    // endregion

    // region opening files and screens

    private static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The activity in the foreground, or the application context with NEW_TASK set on the intent. */
    private static void startActivity(Intent intent) {
        Context context = MyApplication.getInstance().getActivityContext();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens a downloaded file in an app that can show its type. */
    private static void openLocalFile(File file) {
        Context context = MyApplication.getAppContext();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExt(file.getName()).toLowerCase(Locale.ROOT));
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context.getString(R.string.no_app_to_open_utils));
        }
    }

    /** Opens a secure PDF in the app's own viewer, which does not let it be copied. */
    private static void openSecurePdf(File file) {
        Intent intent = new Intent(MyApplication.getAppContext(), PDFActivity.class);
        intent.putExtra("net.sf.andpdf.extra.PDFFILENAME", file.getPath());
        startActivity(intent);
    }

    /**
     * Opens the file at localPath, downloading it from url first (with a progress notification)
     * when it is not there yet.
     */
    public static void downloadFile(String url, String fileName, String localPath) {
        File localFile = new File(localPath);
        if (localFile.exists()) {
            openLocalFile(localFile);
            return;
        }
        DownloadFileUtility.downloadFile(++downloadNotificationId, url, localPath, new DownloadFileUtility.OnDownloadFileListener() {
            @Override
            public void onSuccess(File file) {
                openLocalFile(file);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(MyApplication.getAppContext().getString(R.string.download_failed_utils, fileName));
            }
        });
    }

    /** A PDF: opened from localPath, downloaded first when it is not there yet. */
    public static void openNormalPdf(String url, String fileName, String localPath) {
        downloadFile(url, fileName, localPath);
    }

    public static void openNormalPdf(Context context, String url, String fileName, String localPath) {
        downloadFile(url, fileName, localPath);
    }

    /**
     * A PDF of the material store: with secure 1 it opens in the app's own viewer, otherwise like
     * openNormalPdf.
     */
    public static void openNormalAndSecurePdf(String url, String fileName, String localPath, int secure) {
        if (secure != 1) {
            openNormalPdf(url, fileName, localPath);
            return;
        }
        File localFile = new File(localPath);
        if (localFile.exists()) {
            openSecurePdf(localFile);
            return;
        }
        MaterialDownloadFileUtility.downloadFile(++downloadNotificationId, url, localPath, secure, new MaterialDownloadFileUtility.OnDownloadFileListener() {
            @Override
            public void onSuccess(File file) {
                openSecurePdf(file);
            }

            @Override
            public void onFailure(Exception e) {
                showToast(MyApplication.getAppContext().getString(R.string.download_failed_utils, fileName));
            }
        });
    }

    /** Opens an attachment's URL in the app that handles it, usually the browser. */
    public static void openAttachment(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(removeWhiteSpaceFromURL(url)));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context.getString(R.string.no_app_to_open_utils));
        }
    }

    public static void openProfilePictureInFullScreen(Activity activity, String imageUrl) {
        new FullImageDialogFromURL(activity, imageUrl).show();
    }

    private static Intent galleryIntent(Context context, Class<?> screen, ArrayList<DownloadFileModel> files, int position) {
        Intent intent = new Intent(context, screen);
        intent.putParcelableArrayListExtra("attachmentdata", files);
        intent.putExtra("position", position);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Shows the attachments as a carousel, starting at position. */
    public static void openCarousalsGalleryView(Context context, ArrayList<DownloadFileModel> files, int position) {
        context.startActivity(galleryIntent(context, GalleryWithCarouselViewActivity.class, files, position));
    }

    public static void openAnnouncementCarousalsGalleryView(Context context, ArrayList<DownloadFileModel> files, int position) {
        context.startActivity(galleryIntent(context, MyAnnouncementListGalleryOpenViewActivity.class, files, position));
    }

    public static void openUserReamarkCarousalsGalleryView(Context context, ArrayList<DownloadFileModel> files, int position) {
        context.startActivity(galleryIntent(context, MyUserRemarkGalleryOpenViewActivity.class, files, position));
    }

    /** Opens the profile of a user, by user id and name. */
    public static void openStudentProfile(String userId, String name) {
        Intent intent = new Intent(MyApplication.getAppContext(), UserProfileActivity.class);
        intent.putExtra("STUDENT_ID", userId);
        intent.putExtra("STUDENT_NAME", name);
        startActivity(intent);
    }

    /** As openStudentProfile, when the institute's rights allow user profiles; otherwise says so. */
    public static void openStudentProfileWithRights(String userId, String name) {
        RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
        if (rights != null && rights.getFlag_user_profile() == 1) {
            openStudentProfile(userId, name);
        } else {
            showToast(MyApplication.getAppContext().getString(R.string.no_profile_rights_utils));
        }
    }

    // endregion

    /** Opens web pages in a Custom Tab, in Chrome when it is there. */
    public static class ChromeExtensionManager {

        public static void openChromeExtensionIntent(Context context, String url) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(context, R.color.primary))
                    .build();
            if (!(context instanceof Activity)) customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                customTabsIntent.launchUrl(context, Uri.parse(removeWhiteSpaceFromURL(url)));
            } catch (ActivityNotFoundException e) {
                showToast(context.getString(R.string.no_app_to_open_utils));
            }
        }
    }

    /**
     * The signed-in user's data, read from the preferences that login stores. The
     * "AsParentCondition" getters give the selected child's values when a parent is signed in.
     */
    public static class GetData {

        public static String getInstituteId() {
            return SharedPreferenceUtil.getString("institute_id", "");
        }

        public static String getInstituteUserId() {
            return SharedPreferenceUtil.getString("institute_user_id", "");
        }

        public static String getUserId() {
            return SharedPreferenceUtil.getString("user_id", "");
        }

        public static String getUserId(Context context) {
            return getUserId();
        }

        public static String getDepartmentId() {
            return String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0));
        }

        public static String getYearId() {
            return String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        }

        public static String getRoleId() {
            return SharedPreferenceUtil.getString("role", "0");
        }

        public static String getSubRoleId() {
            return SharedPreferenceUtil.getString("subrole", "");
        }

        public static boolean isAdminLoggedIn() {
            return getRoleId().equalsIgnoreCase("1");
        }

        public static boolean isFacultyLoggedIn() {
            return getRoleId().equalsIgnoreCase("2");
        }

        public static boolean isStudentLoggedIn() {
            return getRoleId().equalsIgnoreCase("3");
        }

        public static boolean isParentLoggedIn() {
            return getRoleId().equalsIgnoreCase("4");
        }

        /** The institute user id of the child a parent has selected. */
        public static String getChildrenInstituteUserId() {
            return SharedPreferenceUtil.getString("student_i_id", "");
        }

        /** The user id of the child a parent has selected. */
        public static String getChildrenUserId() {
            return SharedPreferenceUtil.getString("userId1", "");
        }

        public static String getInstituteUserIdAsParentCondition() {
            return isParentLoggedIn() ? getChildrenInstituteUserId() : getInstituteUserId();
        }

        public static String getUserIdAsParentCondition() {
            return isParentLoggedIn() ? getChildrenUserId() : getUserId();
        }

        /** A parent acts for the child, a student. */
        public static String getRoleIdAsParentCondition() {
            return isParentLoggedIn() ? "3" : getRoleId();
        }

        /** The JWT from login. */
        public static String getUserToken() {
            return SharedPreferenceUtil.getString("token", "");
        }

        /** The Authorization header value: the current (possibly refreshed) JWT as a bearer token. */
        public static String getUserBearerToken() {
            return "Bearer " + SharedPreferenceUtil.getString("user_authorization_token", "");
        }

        public static String getUserName() {
            return SharedPreferenceUtil.getString("user_name", "");
        }

        public static String getInstituteUserName() {
            return SharedPreferenceUtil.getString("institute_user_name", "");
        }

        public static String getUserProfilePicture() {
            return SharedPreferenceUtil.getString("pic111", "");
        }

        public static String getUserMobileNumber() {
            return SharedPreferenceUtil.getString("user_mobile_number", "");
        }

        public static String getCountryCode() {
            return SharedPreferenceUtil.getString("countryId", "");
        }

        /** The user's id on the chat server, stored when the socket connects. */
        public static String getSocketUserId() {
            return SharedPreferenceUtil.getString("socket_user_id", "");
        }

        /** The chat database id from the chat configuration; empty until it is fetched. */
        public static String getDatabaseId() {
            return SharedPreferenceUtil.getString("database_id", "");
        }

        /** The app identifier id from the chat configuration. */
        public static String getDeviceConfiguration() {
            return SharedPreferenceUtil.getString("device_config_id", "");
        }

        /** The classrooms of the selected department of the current institute. */
        public static List<OfflineClassroomResponse> getClassList() {
            return new DatabaseUtils().getClassList();
        }
    }
}
