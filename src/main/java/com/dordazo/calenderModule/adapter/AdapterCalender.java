/*
 * Shows a list of days, each holding an "events" array, as date headers with a column of event
 * entries built in code. getView binds one day: it formats the date, clears the old entries, and
 * calls linear() for each event it keeps. When classId is non-zero, an event is kept only if one
 * of its class_list entries has that class_id. An entry hides its time label when it has the same
 * start_time as the previously added entry. Tapping an entry opens event details or exam results.
 * The title filter swaps data for a subset of tempArraySearch.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.activity.ExamResultAdminActivity;
import com.dordazo.examSchedulerRevised.activity.ExamResultStudentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterCalender extends BaseAdapter implements Filterable {
    private LayoutInflater inflater = null;
    Activity activity;
    /**
     * Days currently shown. getCount, getItem and getView read this array, and publishResults
     * replaces it.
     */
    private JSONArray data;
    /**
     * Full day array that the filter searches. It holds the same reference as data until the first
     * filter result replaces data.
     */
    private JSONArray tempArraySearch;
    /**
     * Views of the row being bound. getView sets them before calling linear, which appends into
     * llElementCalenderList, so linear only works during getView.
     */
    TextView tvElementCalenderDate;
    LinearLayout llElementCalenderList;
    /**
     * start_time of the last entry added to the current row. It is reset for each row and used to
     * hide repeated times.
     */
    String time = "";
    CalenderTitalNameFilter titalName;
    /**
     * 0 shows every event. Any other value keeps only events listing this class_id.
     */
    int classId;

    public AdapterCalender(Activity activity, JSONArray jsonArray, int classId) {
        data = jsonArray;
        this.activity = activity;
        this.classId = classId;
        tempArraySearch = jsonArray;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Follows data, so after filtering the count is the number of matching days.
     */
    public int getCount() {
        return data.length();
    }


    public Object getItem(int position) {
        return data.optJSONObject(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled convertView is reused as is, so every visible state it may carry is reset
        // below.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.element_calender, null);
        }
        final JSONObject object = data.optJSONObject(position);
        JSONArray array = object.optJSONArray("events");
        tvElementCalenderDate = (TextView) vi.findViewById(R.id.tvElementCalenderDate);
        llElementCalenderList = (LinearLayout) vi.findViewById(R.id.llElementCalenderList);
        // Both views are made visible again because a recycled row may have been hidden when it
        // held a day with no matching event.
        llElementCalenderList.setVisibility(View.VISIBLE);
        tvElementCalenderDate.setVisibility(View.VISIBLE);
        try {
            // Reparses the day's "date" with CommonUtil.gettingFormat and shows it as weekday,
            // month name and day. A parse failure is caught and printed, and the events are still
            // built.
            tvElementCalenderDate.setText(new SimpleDateFormat("EEEE, MMMM dd").format(CommonUtil.gettingFormat.parse(object.optString("date"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the entries of the row's previous use. Without this, a recycled row would keep
        // the entries it held before and add the new ones after them.
        llElementCalenderList.removeAllViews();
        // Clearing time makes the first kept event of each row always show its time label.
        time = "";
        Boolean noMatchingEvent = true;
        for (int i = 0; i < array.length(); i++) {
            Boolean check = false;
            // Example: with classId 5 and class_list [{class_id:3},{class_id:5}], the loop finds 5
            // and keeps the event.
            if (this.classId != 0) {
                JSONArray jsonArray = array.optJSONObject(i).optJSONArray("class_list");
                for (int j = 0; j < jsonArray.length(); j++) {
                    if (classId == jsonArray.optJSONObject(j).optInt("class_id")) {
                        noMatchingEvent = false;
                        check = true;
                        break;
                    }
                }
            } else {
                check = true;
                noMatchingEvent = false;
            }
            if (check) {
                // Only the last kept start_time is compared. For kept times "09:00:00",
                // "09:00:00", "10:00:00", the first and third show a time and the second hides it.
                // Skipped events do not update time.
                if (array.optJSONObject(i).optString("start_time").equalsIgnoreCase(time)) {
                    linear(i, array, true);
                } else {
                    time = array.optJSONObject(i).optString("start_time");
                    linear(i, array, false);
                }
            }
        }
        // A day with no kept event still takes a list position, because getCount is unchanged, but
        // its header and entries are hidden.
        if (noMatchingEvent) {
            llElementCalenderList.setVisibility(View.GONE);
            tvElementCalenderDate.setVisibility(View.GONE);
        }
        return vi;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so all calls share the same filter instance.
        if (titalName == null) {
            titalName = new CalenderTitalNameFilter();
        }
        return titalName;
    }


    /**
     * Appends two children to llElementCalenderList: a white spacer of R.dimen.View1 height, then
     * the horizontal entry. When check is true, the time label is made invisible.
     */
    public void linear(int position, JSONArray jsonArray, final Boolean check) {
        List<String> list1 = new ArrayList<>();
        final JSONObject jsonObject = jsonArray.optJSONObject(position);
        JSONArray jsonArray1 = jsonObject.optJSONArray("class_list");
        for (int j = 0; j < jsonArray1.length(); j++) {
            list1.add(jsonArray1.optJSONObject(j).optString("class_name"));
        }
        // List.toString gives "[A, B]", and removing the brackets leaves "A, B" for the class
        // line.
        String s = list1.toString().replace("[", "").replace("]", "");
        LinearLayout llElementCalenderMainLayout = new LinearLayout(activity);
        llElementCalenderMainLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.View1)));
        llElementCalenderMainLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        LinearLayout llElementCalenderLayout = new LinearLayout(activity);
        llElementCalenderLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        llElementCalenderLayout.setOrientation(LinearLayout.HORIZONTAL);
        llElementCalenderLayout.setPadding(0, 2, 0, 0);

        LinearLayout llTime = new LinearLayout(activity);
        llTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        llTime.setGravity(Gravity.CENTER);
        llTime.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        llTime.setOrientation(LinearLayout.VERTICAL);

        String dtStart = jsonObject.optString("start_time");
        // start_time is read as 24-hour "HH:mm:ss" and shown in 12-hour form, for example
        // "14:30:00" becomes "02:30 PM". The AM/PM marker follows the default locale. If parsing
        // fails, time stays null and null is set as the label text.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dtStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat("hh:mm aa");
        String time = date != null ? format1.format(date) : null;

        TextView tvElementEventTime = new TextView(activity);
        tvElementEventTime.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvElementEventTime.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvElementEventTime.setGravity(Gravity.CENTER);
        tvElementEventTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvElementEventTime.setTypeface(null, Typeface.BOLD);
        tvElementEventTime.setPadding(10, 10, 10, 10);
        tvElementEventTime.setText(time);

        // INVISIBLE keeps the label's space, so entries with a hidden time stay aligned with those
        // that show one.
        if (!check) {
            tvElementEventTime.setVisibility(View.VISIBLE);
        } else {
            tvElementEventTime.setVisibility(View.INVISIBLE);
        }
        TextView tvElementEventNote = new TextView(activity);
        tvElementEventNote.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvElementEventNote.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tvElementEventNote.setGravity(Gravity.CENTER);
        tvElementEventNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvElementEventNote.setTypeface(null, Typeface.BOLD);
        // Maps schedule_type "1" to Event, "2" to Note and "3" to Exam. Any other value, including
        // a missing one, gives Homework. The background choice below uses the same mapping.
        tvElementEventNote.setText(jsonObject.optString("schedule_type").equalsIgnoreCase("1") ?
                "Event" : jsonObject.optString("schedule_type").equalsIgnoreCase("2") ?
                "Note" : jsonObject.optString("schedule_type").equalsIgnoreCase("3") ?
                "Exam" : "Homework");

        LinearLayout llColor = new LinearLayout(activity);
        llColor.setLayoutParams(new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.View1),
                LinearLayout.LayoutParams.MATCH_PARENT));
        llColor.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));

        LinearLayout llTop = new LinearLayout(activity);
        // Zero width with weight 3 lets llTop fill the width left after the time column and the
        // color strip.
        llTop.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f));

        if (jsonObject.optString("schedule_type").equalsIgnoreCase("1")) {
            llTop.setBackgroundResource(R.drawable.corner_event);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("2")) {
            llTop.setBackgroundResource(R.drawable.corner_note);
        } else if (jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
            llTop.setBackgroundResource(R.drawable.corner_result);
        } else {
            llTop.setBackgroundResource(R.drawable.corner_homework);

        }
        llTop.setOrientation(LinearLayout.VERTICAL);

        TextView tvElementEventTextTital = new TextView(activity);
        tvElementEventTextTital.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tvElementEventTextTital.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvElementEventTextTital.setTextSize(18);
        tvElementEventTextTital.setTypeface(null, Typeface.BOLD);
        tvElementEventTextTital.setText(jsonObject.optString("title"));
        tvElementEventTextTital.setPadding(10, 10, 10, 0);

        TextView tvElementEventTextClass = new TextView(activity);
        tvElementEventTextClass.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tvElementEventTextClass.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tvElementEventTextClass.setText(s);
        tvElementEventTextClass.setPadding(10, 10, 10, 10);

        LinearLayout llElementCalenderLineView = new LinearLayout(activity);
        llElementCalenderLineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) activity.getResources().getDimension(R.dimen.View)));
        llElementCalenderLineView.setBackgroundColor(ContextCompat.getColor(activity, R.color.black));

        // The spacer is added before the entry, so each entry in the column is preceded by its own
        // spacer.
        llElementCalenderList.addView(llElementCalenderMainLayout);
        llTime.addView(tvElementEventTime);
        llTime.addView(tvElementEventNote);
        llElementCalenderLayout.addView(llTime);
        llElementCalenderLayout.addView(llColor);


        llTop.addView(tvElementEventTextTital);
        llTop.addView(tvElementEventTextClass);

        llElementCalenderLayout.addView(llTop);

        llElementCalenderList.addView(llElementCalenderLayout);

        llElementCalenderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types other than "3" open EventDetails with the schedule_id, check set to true,
                // and schedule_type as the int extra "compare".
                if (!jsonObject.optString("schedule_type").equalsIgnoreCase("3")) {
                    activity.startActivity(new Intent(activity, EventDetails.class).putExtra("eventId", jsonObject.optString("schedule_id")).putExtra("check", true).putExtra("compare", jsonObject.optInt("schedule_type")));
                } else {
                    CommonUtil.eventCall("Result Analysis");
                    // Role "3" or "4" opens the student result screen. Any other role, including
                    // the default "0", opens the admin screen, which also receives check=true.
                    if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("3") || SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
                        activity.startActivity(new Intent(activity, ExamResultStudentActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    } else {
                        activity.startActivity(new Intent(activity, ExamResultAdminActivity.class).putExtra("examId", jsonObject.optString("exam_id")).putExtra("check", true).putExtra("schedule_id", jsonObject.optString("schedule_id")));
                    }
                }
            }
        });

    }

    /**
     * This matches day objects holding an event whose "title" contains the constraint, ignoring case. An empty
     * or null constraint restores the full array.
     */
    private class CalenderTitalNameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray filtered = new JSONArray();
            if (constraint != null && constraint.length() > 0) {
                for (int i = 0; i < tempArraySearch.length(); i++) {
                    try {
                        // A day whose events array is missing causes an exception inside the try,
                        // which is caught, so that day is skipped.
                        JSONArray events = tempArraySearch.optJSONObject(i).optJSONArray("events");
                        for (int k = 0; k < events.length(); k++) {
                            if (events.optJSONObject(k).optString("title").toLowerCase().contains(constraint.toString().toLowerCase())) {
                                // The break adds a day only once, even when several of its events
                                // match.
                                filtered.put(tempArraySearch.optJSONObject(i));
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                results.values = filtered;
                results.count = filtered.length();
            } else {
                results.values = tempArraySearch;
                results.count = tempArraySearch.length();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. Replacing data changes what getCount and getView read, and
            // notifyDataSetChanged redraws the list.
            data = (JSONArray) results.values;
            notifyDataSetChanged();
        }
    }
}
