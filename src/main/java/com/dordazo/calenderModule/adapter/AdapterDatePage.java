/*
 * Renders one day as 24 hourly rows. Each row shows its hour label plus a card for every event in
 * CalendarActivity's static `finalDataArray` that meets three tests: its `event_date` equals this
 * page's date, its `day_event` is positive, and its `start_time` begins with the row's two-digit
 * hour. getView clears the row's event container, stores it in a field, and calls layout for each
 * matching event. layout reads that field to add a colored card. Tapping a card opens event
 * details, or an exam result screen chosen by the stored user role.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.calenderModule.CalendarActivity;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterDatePage extends BaseAdapter {

    private LayoutInflater inflater = null;
    private Activity activity;
    /**
     * Set by getView to the row currently being bound and read by layout(), so layout must run
     * only inside that getView.
     */
    private LinearLayout llElementDatePageEvent;
    /**
     * Parallel to `time_array1`: index 13 is the label "1 pm" there and "13:00:00" here. Both hold
     * exactly 24 entries, which fixes the row count.
     */
    private String time_array[] = {"12 am", "1 am", "2 am", "3 am", "4 am", "5 am", "6 am", "7 am", "8 am", "9 am", "10 am", "11 am", "12 pm", "1 pm", "2 pm", "3 pm", "4 pm", "5 pm", "6 pm", "7 pm", "8 pm", "9 pm", "10 pm", "11 pm"};
    private String time_array1[] = {"00:00:00", "01:00:00", "02:00:00", "03:00:00", "04:00:00", "05:00:00", "06:00:00", "07:00:00", "08:00:00", "09:00:00", "10:00:00", "11:00:00", "12:00:00", "13:00:00", "14:00:00", "15:00:00", "16:00:00", "17:00:00", "18:00:00", "19:00:00", "20:00:00", "21:00:00", "22:00:00", "23:00:00"};

    /**
     * Re-read from the static calendar data on every getView, so changes to that array show on the
     * next redraw.
     */
    private JSONArray jsonArray1;
    /**
     * Matched against each event's `event_date` by case-insensitive string equality, so both must
     * use the same date format.
     */
    private String only_date;

    public AdapterDatePage(Activity activity, String only_date) {

        this.only_date = only_date;
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return time_array.length;
    }

    @Override
    public Object getItem(int position) {
        return time_array[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses recycled rows. Removing all views below clears events left over from the row's
        // previous hour.
        View rowView = convertView;
        if (rowView == null) {
            convertView = inflater.inflate(R.layout.element_date_page, null);

            rowView = convertView;
        }

        llElementDatePageEvent = (LinearLayout) rowView.findViewById(R.id.llElementDatePageEvent);
        LinearLayout llElementDatePageEvent1 = (LinearLayout) rowView.findViewById(R.id.llElementDatePageEvent1);

        TextView tvElementDatePageTime = (TextView) rowView.findViewById(R.id.tvElementDatePageTime);
        tvElementDatePageTime.setText(time_array[position] + "");
        // The row's 24-hour start time is kept as the tag of its label.
        tvElementDatePageTime.setTag(time_array1[position]);

        jsonArray1 = CalendarActivity.finalDataArray;

        llElementDatePageEvent.removeAllViews();

        // When any data exists, the empty-state container is shown first and swapped for the event
        // container only once a match is found.
        if (jsonArray1 != null && jsonArray1.length() > 0) {
            llElementDatePageEvent.setVisibility(View.GONE);
            llElementDatePageEvent1.setVisibility(View.VISIBLE);

            // Show the events of this date that start within this row's hour
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject jsonObject = jsonArray1.optJSONObject(i);

                if (jsonObject.optString("event_date").equalsIgnoreCase(only_date)) {
                    // Events with `day_event` of 0 or missing are skipped.
                    if (jsonObject.optInt("day_event") > 0) {
                        String str_Title = jsonObject.optString("title");
                        ArrayList<String> className = new ArrayList<>();
                        String str_className = null;
                        // Class names are joined with ArrayList.toString and the brackets are
                        // stripped, e.g. [A, B] becomes "A, B". An empty list leaves
                        // `str_className` null.
                        for (int k = 0; k < jsonObject.optJSONArray("class_list").length(); k++) {
                            className.add(jsonObject.optJSONArray("class_list").optJSONObject(k).optString("class_name"));
                            str_className = className.toString().replace("[", "").replace("]", "");
                        }
                        if (jsonObject != null) {
                            String start_time = jsonObject.optString("start_time");
                            if (start_time == null || start_time.trim().equalsIgnoreCase("")) {
                            } else {
                                // Compares only the hour digits. Example: "09:30:00" matches row 9
                                // ("09:00:00"). This needs `start_time` to have at least two
                                // characters.
                                if (jsonObject.optString("start_time").substring(0, 2).equals(time_array1[position].substring(0, 2))) {
                                    llElementDatePageEvent1.setVisibility(View.GONE);
                                    llElementDatePageEvent.setVisibility(View.VISIBLE);

                                    // Each matching event adds its own card, so several events in
                                    // one hour stack within the row.
                                    layout(str_Title, str_className, jsonObject);
                                }
                            }
                        }
                    }
                }
            }
        }

        return rowView;
    }

    /**
     * Builds one event card and appends it to the current row's container. The arguments are the
     * title, the joined class names (may be null) and the event JSON.
     */
    public void layout(String strTitle, String strClass, final JSONObject jsonObject) {
        LinearLayout llMainlayout = new LinearLayout(activity);
        llMainlayout.setOrientation(LinearLayout.VERTICAL);
        // Background by `schedule_type`: "1" green, "2" cornflower blue, "3" orange, "5" scampi;
        // "4" and any other value use mandy.
        if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
            llMainlayout.setBackgroundResource(R.drawable.gradient_green);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
            llMainlayout.setBackgroundResource(R.drawable.gradient_cornflower_blue);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("4")) {
            llMainlayout.setBackgroundResource(R.drawable.gradient_mandy);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
            llMainlayout.setBackgroundResource(R.drawable.gradient_orange);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("5")) {
            llMainlayout.setBackgroundResource(R.drawable.gradient_scampi);
        } else {
            llMainlayout.setBackgroundResource(R.drawable.gradient_mandy);
        }

        LinearLayout.LayoutParams llMainlayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llMainlayoutParams.setMargins(0, 0, 0, 10);
        llMainlayout.setLayoutParams(llMainlayoutParams);
        // Minimum height is in pixels, not dp.
        llMainlayout.setMinimumHeight(40);

        LinearLayout llMainlayout1 = new LinearLayout(activity);
        LinearLayout.LayoutParams llMainlayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) activity.getResources().getDimension(R.dimen.dynamic_View));
        llMainlayout1.setLayoutParams(llMainlayoutParams1);
        llMainlayout1.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        TextView tvTitle = new TextView(activity);
        LinearLayout.LayoutParams tvEventTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTitle.setLayoutParams(tvEventTitleParams);
        tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvTitle.setText(strTitle);

        tvTitle.setTextSize(18);
        tvTitle.setTypeface(null, Typeface.BOLD);
        tvTitle.setPadding(10, 10, 10, 0);

        TextView tvClass = new TextView(activity);
        LinearLayout.LayoutParams tvClassParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1);
        tvClass.setLayoutParams(tvClassParams);
        tvClass.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // Class names are prefixed only when present, e.g. "A, B - By : name"; otherwise the text
        // is just "By : name".
        tvClass.setText((strClass != null ? strClass + " - " : "") + "By : " + jsonObject.optString("create_by"));
        tvClass.setPadding(10, 10, 10, 10);

        TextView tvEventBy = new TextView(activity);
        LinearLayout.LayoutParams tvEventByParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvEventBy.setLayoutParams(tvEventByParams);
        tvEventBy.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvEventBy.setText("By : " + jsonObject.optString("create_by"));
        tvEventBy.setTextSize(12);
        tvEventBy.setPadding(10, 10, 10, 10);

        // Goes into the container captured by the getView call now binding its row.
        llElementDatePageEvent.addView(llMainlayout);
        llMainlayout.addView(tvTitle);

        llMainlayout.addView(tvClass);

        llMainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 is treated as an exam and opens a result screen. All other types open
                // EventDetails with the schedule id, `check` set to true, and the numeric type as
                // "compare".
                if (!jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                    activity.startActivity(new Intent(activity, EventDetails.class).putExtra("eventId", jsonObject.optString("schedule_id")).putExtra("check", true).putExtra("compare", jsonObject.optInt("schedule_type")));
                } else {
                    // The role is read from shared preferences, defaulting to "0". Roles "3" and
                    // "4" get the student result screen; any other role gets the admin screen.
                    if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("3") || SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
                        activity.startActivity(new Intent(activity, ExamResultStudentActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    } else {
                        activity.startActivity(new Intent(activity, ExamResultAdminActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    }
                }
            }
        });
    }
}
