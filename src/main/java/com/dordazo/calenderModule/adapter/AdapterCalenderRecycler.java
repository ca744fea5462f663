/*
 * Shows a scrolling list of calendar schedule entries held as JSON objects, building every row's
 * views in code rather than from a layout. onBindViewHolder picks an entry, shows an optional day
 * header, clears the row container and passes the entry to fillData, which applies the class
 * filter and hands drawing to linear. linear builds a divider, a time and type column and a
 * content block coloured by schedule_type and isPublished, and attaches handlers that open detail
 * screens, open a web page, or show a delete dialog against the local event and marks tables.
 * Binding the last position asks the listener for more data with "pagination", and CalendarFilter
 * narrows the list by class ids, searching the array given to the constructor.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.calenderModule.utill.DataBaseHelper;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;
import com.dordazo.inquiryModule.listner.OnRecyclerRowClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also serves as its own Filterable source, so getFilter hands out filters that write straight
 * back into data.
 */
public class AdapterCalenderRecycler extends RecyclerView.Adapter<AdapterCalenderRecycler.ViewHolder> implements Filterable {
    /**
     * Entries currently displayed; replaced by updateAdapter and by CalendarFilter.publishResults,
     * and read by getItemCount and onBindViewHolder.
     */
    private JSONArray data;
    /**
     * Search source for CalendarFilter; assigned only in the constructor, so filtering always
     * starts from that first array.
     */
    private JSONArray tempData = new JSONArray();
    private Activity activity;
    private OnRecyclerRowClickListener listener;
    /**
     * A value of 0 disables class filtering in fillData; any other value hides entries whose
     * class_list lacks a matching class_id.
     */
    private int classId;
    /**
     * Holds whichever holder was bound most recently; onBindViewHolder overwrites it on every
     * bind.
     */
    public ViewHolder viewHolder;
    private DataBaseHelper dbHelper;
    private CommonUtil commonUtil;
    /**
     * Start time of the last entry drawn; fillData compares against it to decide whether the time
     * label is shown.
     */
    private String time = "";
    private Boolean homeworkOnly = false;

    /**
     * data and tempData start as the same array reference, so until data is replaced, filtering
     * and display read the same entries.
     */
    public AdapterCalenderRecycler(Activity activity, JSONArray data, int classId, Boolean homeworkOnly, RecyclerView calendarListview, OnRecyclerRowClickListener listener) {
        this.data = data;
        this.tempData = data;
        this.activity = activity;
        this.homeworkOnly = homeworkOnly;
        this.classId = classId;
        dbHelper = new DataBaseHelper(activity);
        commonUtil = new CommonUtil();
        this.listener = listener;
    }

    /**
     * Only data changes here; tempData keeps the constructor's array, so a later filter searches
     * that array and not this one.
     */
    public void updateAdapter(JSONArray data, int classId) {
        this.data = data;
        this.classId = classId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.element_calender, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    /**
     * Ids equal positions, so they identify a slot, not an entry, and change whenever data is
     * replaced or filtered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Each element of data is expected to be a JSON object; the rest of the method reads its
        // fields directly.
        JSONObject jsonObject = data.optJSONObject(i);
        this.viewHolder = viewHolder;
        // Holders are recycled, so both visibilities are reset before this entry decides them.
        viewHolder.llElementCalenderList.setVisibility(View.VISIBLE);
        viewHolder.tvElementCalenderDate.setVisibility(View.GONE);

        // isFirst marks the first entry of a day; only those rows show the date header above their
        // content.
        if (jsonObject.optBoolean("isFirst")) {
            //get day name
            viewHolder.tvElementCalenderDate.setVisibility(View.VISIBLE);
            try {
                // Reparses event_date with CommonUtil.gettingFormat and prints the full day name,
                // full month name and two-digit day; on a parse failure the header keeps its
                // previous text.
                viewHolder.tvElementCalenderDate.setText(new SimpleDateFormat("EEEE, MMMM dd").format(com.dordazo.classroom.utill.CommonUtil.gettingFormat.parse(jsonObject.optString("event_date"))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.tvElementCalenderDate.setVisibility(View.GONE);
        }
        // Binding the last position triggers updateList, which asks the listener to fetch the next
        // page.
        if (i + 1 == getItemCount()) {
            updateList(i);
        }

        try {
            // Sets the header text for every entry; since the header stays GONE unless isFirst was
            // set, this only matters for first-of-day rows.
            viewHolder.tvElementCalenderDate.setText(new SimpleDateFormat("EEEE, MMMM dd").format(com.dordazo.classroom.utill.CommonUtil.gettingFormat.parse(jsonObject.optString("event_date"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Recycled holders still contain the previous entry's dynamically added rows, so they are
        // removed before anything is drawn.
        viewHolder.llElementCalenderList.removeAllViews();
        // Because time is cleared on each bind, fillData compares start_time with an empty string:
        // "09:00:00" differs and shows its time, while an entry with no start_time matches and its
        // time label is made INVISIBLE.
        time = "";
        // When homeworkOnly is set, only schedule_type "4" (homework) entries are filled and every
        // other row stays empty. When it is not set, every entry is filled.
        if (!homeworkOnly || !jsonObject.optString("schedule_type").equalsIgnoreCase("4")) {
            // Returning here, after the container was cleared, leaves a non-homework row empty
            // rather than showing a recycled row's content.
            if (homeworkOnly) {
                return;
            }
            fillData(jsonObject, true, viewHolder, false);
        } else {
            fillData(jsonObject, true, viewHolder, false);
        }
    }

    /**
     * Repeats the last-position test against data.length(), which equals getItemCount, so the
     * listener gets position i, the tag "pagination", null and 0.
     */
    private void updateList(int i) {
        if (i + 1 == data.length()) {
            listener.ItemClick(i, "pagination", null, 0);
        }
    }

    /**
     * With isAdshow false the entry is drawn only if it passes the class check; the return is
     * false when it was drawn that way and the incoming check value otherwise. With isAdshow true
     * the ad layout is drawn and true is returned.
     */
    public Boolean fillData(JSONObject jsonObject, Boolean check, ViewHolder viewHolder, Boolean isAdshow) {
        if (!isAdshow) {
            boolean inSelectedClass = false;
            // Entries need a class_list array whenever classId is non-zero, since its length is
            // read without a null check.
            if (this.classId != 0) {
                JSONArray jsonArray = jsonObject.optJSONArray("class_list");
                int j = 0;
                // Stops at the first match: classId 7 with class_list [{class_id:3},{class_id:7}]
                // matches at j=1 and the entry is drawn; with only {class_id:3} the loop ends and
                // nothing is drawn.
                while (true) {
                    if (j >= jsonArray.length()) {
                        break;
                    } else if (this.classId == jsonArray.optJSONObject(j).optInt("class_id")) {
                        inSelectedClass = true;
                        check = false;
                        break;
                    } else {
                        j++;
                    }
                }
            } else {
                inSelectedClass = true;
                check = false;
            }
            if (inSelectedClass) {
                // An equal start_time passes true to linear, which hides the time label so
                // consecutive entries at one time would show it once; otherwise time is updated
                // and the label stays visible.
                if (jsonObject.optString("start_time").equalsIgnoreCase(this.time)) {
                    linear(jsonObject, true, viewHolder.llElementCalenderList, isAdshow, viewHolder);
                } else {
                    this.time = jsonObject.optString("start_time");
                    linear(jsonObject, false, viewHolder.llElementCalenderList, isAdshow, viewHolder);
                }
            }
            // Callers can read false as "drawn for the selected class or for all classes" and true
            // as "no class matched".
            return check;
        }
        // Ad rows skip the class and time checks and use the ad branch of linear.
        linear(jsonObject, false, viewHolder.llElementCalenderList, isAdshow, viewHolder);
        return true;
    }

    @Override
    public int getItemCount() {
        // Counts every entry in data, including rows that fillData leaves empty because of the
        // class or homeworkOnly rules.
        return data.length();
    }

    @Override
    public Filter getFilter() {
        return new CalendarFilter(this);
    }

    /**
     * Appends one divider and one row for the entry to linearLayout; check hides the time label,
     * and isAdShow switches to a plain bordered container instead of the full row.
     */
    public void linear(final JSONObject object, Boolean check, LinearLayout linearLayout, boolean isAdShow, ViewHolder viewHolder) {
        if (!isAdShow) {
            String timedisplay;
            List<String> classNamesList = new ArrayList<>();
            JSONArray classArray = object.optJSONArray("class_list");
            for (int i = 0; i < classArray.length(); i++) {
                classNamesList.add(classArray.optJSONObject(i).optString("class_name"));
            }
            // ArrayList.toString gives "[A, B]" for names A and B; removing the brackets leaves
            // "A, B". A bracket inside a class name is removed too.
            String classList = classNamesList.toString();
            classList = classList.replace("[", "");
            classList = classList.replace("]", "");

            // Converts a 24-hour start_time to a 12-hour one, so "14:30:00" becomes "02:30 PM"
            // with English AM/PM markers.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
            try {
                Date parseDate = sdf.parse(object.optString("start_time"));
                timedisplay = displayFormat.format(parseDate);
            } catch (ParseException e) {
                // A missing or malformed start_time leaves timedisplay null, which the time label
                // shows as empty text.
                timedisplay = null;
                e.printStackTrace();
            }
            /*Divider*/
            LinearLayout llRL = new LinearLayout(activity);
            // Thin full-width strip whose height is the View1 dimension; it is added before the
            // row so every entry is preceded by a divider.
            LinearLayout.LayoutParams llRLLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.View1));
            llRL.setLayoutParams(llRLLP);
            llRL.setBackgroundResource(R.drawable.bg_white);

            /*Row*/
            LinearLayout llLine = new LinearLayout(activity);
            LinearLayout.LayoutParams llLineLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llLine.setLayoutParams(llLineLP);
            llLine.setOrientation(LinearLayout.HORIZONTAL);
            llLine.setPadding(0, 2, 0, 0);

            /*Time and type column*/
            LinearLayout llCenter = new LinearLayout(activity);
            LinearLayout.LayoutParams llCenterLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llCenter.setLayoutParams(llCenterLP);
            llCenter.setGravity(Gravity.CENTER);
            llCenter.setOrientation(LinearLayout.VERTICAL);

            /*Time*/
            TextView txtTime = new TextView(activity);
            LinearLayout.LayoutParams txtTimeLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txtTime.setLayoutParams(txtTimeLP);
            txtTime.setTextColor(ContextCompat.getColor(activity, R.color.black));
            txtTime.setGravity(Gravity.CENTER);
            txtTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            txtTime.setTypeface(null, Typeface.BOLD);
            txtTime.setPadding(10, 10, 10, 10);
            txtTime.setText(timedisplay);
            CommonUtils.setTextViewCustomFont(txtTime);
            // INVISIBLE rather than GONE keeps the column width, so rows line up whether or not
            // their time is shown.
            if (!check) {
                txtTime.setVisibility(View.VISIBLE);
            } else {
                txtTime.setVisibility(View.INVISIBLE);
            }

            /*Type*/
            TextView txtType = new TextView(activity);
            LinearLayout.LayoutParams txtTypeLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txtType.setLayoutParams(txtTypeLP);
            txtType.setTextColor(ContextCompat.getColor(activity, R.color.black));
            txtType.setGravity(Gravity.CENTER);
            txtType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            txtType.setTypeface(null, Typeface.BOLD);
            CommonUtils.setTextViewCustomFont(txtType);

            /*Line*/
            LinearLayout llLine1 = new LinearLayout(activity);
            LinearLayout.LayoutParams llLine1LP = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.View1), LinearLayout.LayoutParams.MATCH_PARENT);
            llLine1.setLayoutParams(llLine1LP);
            llLine1.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

            /*Content*/
            LinearLayout llEndRL = new LinearLayout(activity);
            // Width 0 with weight 3 makes this block, the only weighted child of the row, take all
            // width left after the time column and the vertical line.
            LinearLayout.LayoutParams llEndRLLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            llEndRL.setLayoutParams(llEndRLLP);
            /*Title column*/
            LinearLayout llEndRLRight = new LinearLayout(activity);
            LinearLayout.LayoutParams llEndRLRightLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            llEndRLRight.setLayoutParams(llEndRLRightLP);
            llEndRLRight.setGravity(Gravity.RIGHT);

            // Entries with isPublished present and equal to 0 are coloured and labelled here;
            // unlike the branch below there is no "21" case, so an unpublished "21" entry is shown
            // as Homework.
            if (object.has("isPublished") && object.optInt("isPublished") == 0) {
                if (object.optString("schedule_type").equalsIgnoreCase("1")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_scampi);
                    txtType.setText("Event");
                } else if (object.optString("schedule_type").equalsIgnoreCase("2")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_green);
                    txtType.setText("Note");
                } else if (object.optString("schedule_type").equalsIgnoreCase("3")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_orange);
                    txtType.setText("Exam");
                } else if (object.optString("schedule_type").equalsIgnoreCase("5")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_cornflower_blue);
                    txtType.setText("Advertise");
                } else if (object.optString("schedule_type").equalsIgnoreCase("22")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_portage);
                    txtType.setText("Voice Call");
                } else {
                    llEndRL.setBackgroundResource(R.drawable.gradient_mandy);
                    txtType.setText("Homework");
                }
            } else {

                // Published entries, or entries without isPublished, map "1", "2", "3", "5", "21"
                // and "22" to their labels; any other type, including "4", becomes Homework.
                if (object.optString("schedule_type").equalsIgnoreCase("1")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_scampi);
                    txtType.setText("Event");
                } else if (object.optString("schedule_type").equalsIgnoreCase("2")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_green);
                    txtType.setText("Note");
                } else if (object.optString("schedule_type").equalsIgnoreCase("3")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_orange);
                    txtType.setText("Exam");
                } else if (object.optString("schedule_type").equalsIgnoreCase("5")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_cornflower_blue);
                    txtType.setText("Advertise");
                } else if (object.optString("schedule_type").equalsIgnoreCase("21")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_purple_light);
                    txtType.setText("Target");
                } else if (object.optString("schedule_type").equalsIgnoreCase("22")) {
                    llEndRL.setBackgroundResource(R.drawable.gradient_portage);
                    txtType.setText("Voice Call");
                } else {
                    llEndRL.setBackgroundResource(R.drawable.gradient_mandy);
                    txtType.setText("Homework");
                }
            }

            llEndRLRight.setOrientation(LinearLayout.VERTICAL);

            /*title*/
            TextView txtTitle = new TextView(activity);
            CommonUtils.setTextViewCustomFont(txtTitle);
            LinearLayout.LayoutParams txtTitleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txtTitle.setLayoutParams(txtTitleLP);
            // Unpublished entries use black text and all others white, matching the same
            // isPublished test used for the colours above.
            if (object.has("isPublished") && object.optInt("isPublished") == 0) {
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));

            } else {
                txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }
            txtTitle.setTextSize(18);
            txtTitle.setTypeface(null, Typeface.BOLD);
            txtTitle.setText(object.optString("title"));
            txtTitle.setPadding(10, 10, 10, 0);

            /*Sub title*/
            TextView txtSubTitle = new TextView(activity);
            CommonUtils.setTextViewCustomFont(txtTitle);
            CommonUtils.setTextViewCustomFont(txtSubTitle);
            LinearLayout.LayoutParams txtSubTitleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            txtSubTitle.setLayoutParams(txtSubTitleLP);
            // The subtitle reads as the joined class names, then in bold " - ", the by_ string
            // resource and the create_by value, all parsed as HTML.
            txtSubTitle.setText(Html.fromHtml(classList + "<b><font size=\"10\"> - " + activity.getString(R.string.by_) + object.optString("create_by") + "</font></b>"));
            txtSubTitle.setPadding(10, 10, 10, 10);
            if (object.has("isPublished") && object.optInt("isPublished") == 0) {
                txtSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                txtSubTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
            }

            /*linear layout*/
            LinearLayout linearLayout1 = new LinearLayout(activity);
            LinearLayout.LayoutParams linearLayout1LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout1.setPadding(0, 0, 10, 10);
            linearLayout1.setLayoutParams(linearLayout1LP);
            linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout1.setGravity(Gravity.BOTTOM | Gravity.RIGHT);

            /*Views icon*/
            ImageView imagefirstline = new ImageView(activity);
            LinearLayout.LayoutParams imagefirst = new LinearLayout.LayoutParams(50, 50);
            imagefirst.setMargins(3, 3, 3, 0);
            imagefirstline.setLayoutParams(imagefirst);
            imagefirstline.setPadding(5, 5, 5, 0);
            imagefirstline.setImageResource(R.drawable.watchlist);
            linearLayout1.addView(imagefirstline);

            /*Views count*/
            TextView txtAddress = new TextView(activity);
            LinearLayout.LayoutParams txtAddresslv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txtAddress.setLayoutParams(txtAddresslv);
            txtAddress.setText(object.optInt("app_views") + "");
            txtAddress.setTextSize(14);
            txtAddress.setTextColor(ContextCompat.getColor(activity, R.color.white));
            linearLayout1.addView(txtAddress);

            /*Image*/
            ImageView imageViewnamell = new ImageView(activity);
            linearLayout1.addView(imageViewnamell);
            imageViewnamell.setImageResource(R.drawable.ic_message);
            LinearLayout.LayoutParams imageViewnamellLP = new LinearLayout.LayoutParams(50, 50);
            imageViewnamellLP.setMargins(3, 3, 3, 0);
            imageViewnamell.setLayoutParams(imageViewnamellLP);
            imageViewnamell.setPadding(5, 5, 5, 0);

            /*Delivered SMS count*/
            TextView txtSchollName = new TextView(activity);
            txtSchollName.setTextColor(ContextCompat.getColor(activity, R.color.white));
            LinearLayout.LayoutParams txtSchollNameLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            txtSchollName.setLayoutParams(txtSchollNameLP);
            txtSchollName.setText(object.optInt("sms_delivered") + "");
            txtSchollName.setTextSize(14);
            CommonUtils.setTextViewCustomFont(txtSchollName);
            linearLayout1.addView(txtSchollName);
            // Set to GONE after being filled, so the counts are built but take no space in the
            // row.
            linearLayout1.setVisibility(View.GONE);

            /*add views*/
            llEndRLRight.addView(txtTitle);
            llEndRLRight.addView(txtSubTitle);
            llEndRLRight.addView(linearLayout1);
            llEndRL.addView(llEndRLRight);
            // The divider goes into the parent first so it sits above the row added later.
            linearLayout.addView(llRL);


            llCenter.addView(txtTime);
            llCenter.addView(txtType);

            // Any entry carrying an "edit" key, whatever its value, gets the clock icon, the
            // delete dialog on long press and no action on tap.
            if (object.has("edit")) {
                ImageView ivIcon = new ImageView(activity);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(40, 40);
                ivIcon.setLayoutParams(params1);
                ivIcon.setImageResource(R.drawable.ic_time_cal);
                ivIcon.setPadding(0, 10, 0, 0);
                llCenter.addView(ivIcon);
            }
            llLine.addView(llCenter);
            llLine.addView(llLine1);

            // A Button is created for every entry, but only type "5" entries add it to the layout,
            // so only those can be tapped.
            Button button = new Button(activity);
            llLine.addView(llEndRL);
            if (object.optString("schedule_type").equalsIgnoreCase("5")) {
                LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(140, 90);
                layoutParameters.gravity = Gravity.CENTER_VERTICAL;
                layoutParameters.setMargins(0, 0, 15, 0);
                button.setLayoutParams(layoutParameters);
                button.setText("Apply Now");
                button.setTextSize(10);
                button.setTextColor(activity.getResources().getColor(R.color.white));
                button.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                button.setBackgroundResource(R.drawable.border_white);
                CommonUtils.setButtonCustomFont(button);
                llEndRL.addView(button);
            }
            // The click fades the button in, then opens web_url in whatever app handles
            // ACTION_VIEW.
            button.setOnClickListener(view -> {

                try {
                    // The alpha animation runs for 2500 ms starting at half opacity.
                    Animation buttonClick = new AlphaAnimation(0.5f, 1.2f);
                    buttonClick.setDuration(2500);
                    view.startAnimation(buttonClick);

                    Intent openWeb = new Intent(Intent.ACTION_VIEW);
                    String webUrl = object.optString("web_url");
                    if (!webUrl.contains("http")) {
                        webUrl = "http://" + webUrl;
                    }
                    openWeb.setData(Uri.parse(webUrl));
                    activity.startActivity(openWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });


            linearLayout.addView(llLine);
            // Long press offers deletion only for entries with an "edit" key; the dialog wording
            // uses event, note or exam for types "1" to "3" and homework for anything else.
            llLine.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (object.has("edit")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        String type = "";
                        if (object.optString("schedule_type").equalsIgnoreCase("1")) {
                            type = "event";
                        } else if (object.optString("schedule_type").equalsIgnoreCase("2")) {
                            type = "note";
                        } else if (object.optString("schedule_type").equalsIgnoreCase("3")) {
                            type = "exam";
                        } else {
                            type = "homework";
                        }
                        builder.setTitle(activity.getString(R.string.deleteMaterialTitle) + type);
                        builder.setMessage(activity.getString(R.string.deleteMaterialMessage) + type + "?");
                        builder.setPositiveButton(activity.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Types "1", "2" and "4" are looked up in the event table by
                                // addevent_id; every other type, including "3", is looked up in
                                // the marks table by take_marks_time_stamp.
                                if (object.optString("schedule_type").equalsIgnoreCase("1") || object.optString("schedule_type").equalsIgnoreCase("2") || object.optString("schedule_type").equalsIgnoreCase("4")) {
                                    String sql = "SELECT * FROM event";
                                    Cursor cursor = commonUtil.rawQuery(dbHelper, sql);
                                    // Scans all rows and compares timestamp_key
                                    // case-insensitively, deleting only the first match and then
                                    // stopping.
                                    if ((cursor != null) && (cursor.getCount() > 0)) {
                                        for (int i = 0; i < cursor.getCount(); i++) {
                                            cursor.moveToPosition(i);
                                            if (object.optString("timestamp_key").equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")))) {
                                                // The key is quoted with sqlEscapeString so it is
                                                // inserted into the DELETE statement as a string
                                                // literal.
                                                sql = "Delete from event WHERE addevent_id=" + DatabaseUtils.sqlEscapeString(cursor.getString(cursor.getColumnIndexOrThrow("addevent_id")));
                                                // After deleting, the activity is cast to
                                                // CalendarActivity to refresh the list, so this path
                                                // needs that activity type.
                                                commonUtil.execSQL(dbHelper, sql);
                                                ((CalendarActivity) activity).updateEventList();
                                                break;
                                            }
                                        }
                                    }
                                    // The cursor is closed whether or not a match was found.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                } else {
                                    // Same first-match delete as above, keyed on the marks table's
                                    // take_marks_time_stamp column.
                                    String sql = "SELECT * FROM marks";
                                    Cursor cursor = commonUtil.rawQuery(dbHelper, sql);
                                    if ((cursor != null) && (cursor.getCount() > 0)) {
                                        for (int i = 0; i < cursor.getCount(); i++) {
                                            cursor.moveToPosition(i);
                                            if (object.optString("timestamp_key").equalsIgnoreCase(cursor.getString(cursor.getColumnIndexOrThrow("take_marks_time_stamp")))) {
                                                sql = "Delete from marks WHERE take_marks_time_stamp=" + DatabaseUtils.sqlEscapeString(cursor.getString(cursor.getColumnIndexOrThrow("take_marks_time_stamp")));
                                                commonUtil.execSQL(dbHelper, sql);
                                                ((CalendarActivity) activity).updateEventList();
                                                break;
                                            }
                                        }
                                    }
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                        });

                        // Cancel only dismisses the dialog; nothing is deleted.
                        builder.setNegativeButton(activity.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.create();
                        builder.show();
                    }
                    // Always returns true, consuming the long press for every entry, so a tap is
                    // not also fired afterwards.
                    return true;
                }
            });

            // Taps act only on entries without an "edit" key; exams open a result screen and all
            // other types open EventDetails.
            llLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!object.has("edit")) {

                        if (!object.optString("schedule_type").equalsIgnoreCase("3")) {
                            // Opens EventDetails for a result with request code 100, passing
                            // schedule_id, check true and schedule_type as an int under "compare".
                            activity.startActivityForResult(new Intent(activity, EventDetails.class).putExtra("eventId", object.optString("schedule_id")).putExtra("check", true).putExtra("compare", object.optInt("schedule_type")), 100);
                        } else {
                            com.dordazo.classroom.utill.CommonUtil.eventCall("Result Analysis");
                            // Roles "3" and "4" get the student result screen; any other role,
                            // including the default "0" when none is stored, gets the admin
                            // screen.
                            if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("3") || SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
                                activity.startActivity(new Intent(activity, ExamResultStudentActivity.class).putExtra("examId", object.optString("exam_id")).putExtra("schedule_id", object.optString("schedule_id")));
                            } else {
                                activity.startActivity(new Intent(activity, ExamResultAdminActivity.class).putExtra("examId", object.optString("exam_id")).putExtra("check", true).putExtra("schedule_id", object.optString("schedule_id")));
                            }
                        }
                    }
                }
            });

        } else {
            // Ad branch: a horizontal container with the corner_white background holding one
            // RelativeLayout with no children.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout ll_parent = new LinearLayout(activity);
            ll_parent.setLayoutParams(layoutParams);
            ll_parent.setOrientation(LinearLayout.HORIZONTAL);

            // The margins are set on the same params object already given to ll_parent, so they
            // still take effect when it is laid out.
            layoutParams.setMargins(0, 20, 0, 10);

            RelativeLayout main = new RelativeLayout(activity);
            RelativeLayout.LayoutParams layoutParams_main = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_main.setMargins(0, 0, 0, 0);
            main.setLayoutParams(layoutParams_main);

            ll_parent.addView(main);

            ll_parent.setBackgroundResource(R.drawable.corner_white);
            linearLayout.addView(ll_parent);
        }
    }

    /**
     * Holds the day header and the container that linear fills with rows on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Day header shown only for entries flagged isFirst.
         */
        private TextView tvElementCalenderDate;
        /**
         * Container cleared and refilled in onBindViewHolder, so it never keeps views from a
         * recycled entry.
         */
        private LinearLayout llElementCalenderList;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvElementCalenderDate = (TextView) itemLayoutView.findViewById(R.id.tvElementCalenderDate);
            llElementCalenderList = (LinearLayout) itemLayoutView.findViewById(R.id.llElementCalenderList);
        }
    }

    /**
     * Keeps entries whose class_ids text contains the constraint and swaps the result into the
     * adapter's data.
     */
    public class CalendarFilter extends Filter {
        private AdapterCalenderRecycler calendarAdapter;

        public CalendarFilter(AdapterCalenderRecycler calendarAdapter) {
            this.calendarAdapter = calendarAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            JSONArray FilteredArrList = new JSONArray();
            // Runs over tempData rather than data, so each new constraint filters the full
            // original list instead of a previous result.
            for (int i = 0; i < tempData.length(); i++) {
                JSONObject jsonObject = tempData.optJSONObject(i);
                if (jsonObject != null) {
                    // A plain substring test: class_ids "12,15" with constraint "5" matches, and
                    // so would "1". An empty constraint keeps every object; constraint must not be
                    // null since toString is called on it.
                    if (jsonObject.optString("class_ids").toLowerCase().contains(constraint.toString().toLowerCase())) {
                        FilteredArrList.put(jsonObject);
                    }

                }
            }
            filterResults.values = FilteredArrList;
            filterResults.count = FilteredArrList.length();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing data also changes where pagination fires, since updateList compares
            // against the filtered length; the isFirst flags are not recomputed, so headers follow
            // the original flags.
            calendarAdapter.data = (JSONArray) results.values;
            calendarAdapter.notifyDataSetChanged();
        }
    }
}
