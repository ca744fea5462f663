/*
 * Shows a class's attendees in a RecyclerView, each row with name, roll number, photo, phone
 * numbers, a leave-history strip and a P/A/L badge that cycles when the row is tapped. Each
 * attendee's status lives in statusMap, keyed by id as a decimal string, with "1" for present, "2"
 * for absent and "3" for leave. The caller's map is held by reference and is returned by
 * getUpdatedList. Binding, tapping and displayedStatus all resolve a row's status the same way:
 * today's server status first, unless it is switched off or the row was tapped, then the map, then
 * the default in status. filter rebuilds the shown list from a separate snapshot, and updateStatus
 * and updateArrayList switch the server override off and on.
 */
package com.dordazo.calenderModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.AudienceResponse;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.AttendanceViewHolder> {

    /**
     * The list being shown. The constructor, updateAudience and updateArrayList keep the caller's
     * reference, so filter and sort reorder and empty that same list in place.
     */
    private List<AudienceResponse> audienceResponseList;
    private Context context;
    private boolean hasTelephony;
    private String TAG = "AttendanceListAdapter";
    /**
     * A separate copy of the full list, used as the source each time filter runs. Only the
     * constructor and updateArrayList refill it; updateAudience leaves it as it was.
     */
    private ArrayList<AudienceResponse> tempArrayList;
    /**
     * Values are the strings "1", "2" or "3". onBindViewHolder adds any missing id with the
     * default status, so the map grows as rows are bound.
     */
    private Map<String, String> statusMap;
    /**
     * The default status code for ids not in statusMap. It starts at 1 (present), and updateStatus
     * replaces it for every row at once.
     */
    private int status;
    private int class_id;
    /**
     * Read both when binding and by displayedStatus, so the sort order follows the same rule as
     * the badges.
     */
    private boolean updateTodayAttendanceStatus = true;
    /**
     * Ids the user has tapped since the last updateArrayList. For these rows the user's choice
     * wins over today's server status.
     */
    private Set<String> tappedIds = new HashSet<>();

    public AttendanceListAdapter(List<AudienceResponse> audienceResponseList, Context context, Map<String, String> statusMap, int class_id) {
        super();
        this.audienceResponseList = audienceResponseList;
        this.tempArrayList = new ArrayList<>();
        // The snapshot must be a separate list because filter clears audienceResponseList, which
        // is the caller's list, before refilling it.
        this.tempArrayList.addAll(audienceResponseList);
        this.context = context;
        // Checked once. On devices without telephony the phone numbers are still shown, but no
        // dial listeners are attached.
        hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        this.statusMap = statusMap;
        status = 1;
        this.class_id = class_id;
        updateTodayAttendanceStatus = true;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_attendance_list, viewGroup, false);
        AttendanceViewHolder rvh = new AttendanceViewHolder(view);
        return rvh;
    }

    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, final int i) {

        holder.etElementAttendanceListName.setText(audienceResponseList.get(i).getName());
        holder.tvElementAttendanceList.setText("" + audienceResponseList.get(i).getRole_no());
        // Seeds an entry for rows not yet in the map. For example, after updateStatus(2) has
        // cleared the map, each row gets "2" here when it is bound and shows "A".
        if (statusMap.get("" + audienceResponseList.get(i).getId()) == null)
            statusMap.put("" + audienceResponseList.get(i).getId(), "" + status);
        View getView = holder.getView();

        // Maps the stored code to the badge and border: "2" gives A on red, "3" gives L on yellow,
        // and any other value gives P on green.
        if (statusMap.get("" + audienceResponseList.get(i).getId()).equalsIgnoreCase("2")) {
            holder.tvElementAttendanceListSelect.setText("A");
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
            getView.setBackgroundResource(R.drawable.border_red);
        } else if (statusMap.get("" + audienceResponseList.get(i).getId()).equalsIgnoreCase("3")) {
            holder.tvElementAttendanceListSelect.setText("L");
            getView.setBackgroundResource(R.drawable.border_yello);
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
        } else {
            holder.tvElementAttendanceListSelect.setText("P");
            getView.setBackgroundResource(R.drawable.border_green);
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
        }

        // An empty URL shows the default icon. Otherwise Picasso decodes a 50x50 centre-cropped
        // RGB_565 bitmap and neither reads nor writes its memory cache, so every bind loads the
        // image again.
        if (!audienceResponseList.get(i).getProfile_pic().equalsIgnoreCase("")) {
            Picasso.with(context)
                    .load(audienceResponseList.get(i).getProfile_pic())
                    .error(R.drawable.ic_user_class)
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.ic_user_class)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .resize(50, 50)
                    .centerCrop()
                    .into(holder.cvElementAttendanceList);
        } else {
            holder.cvElementAttendanceList.setImageResource(R.drawable.ic_user_class);
        }

        // The phone row is hidden only when the number is non-null and blank after trimming. The
        // number is also stored as the view's tag, and the dial listener reads it from there.
        if (audienceResponseList.get(i).getMobile() != null && audienceResponseList.get(i).getMobile().trim().equalsIgnoreCase("")) {
            holder.llAttendanceStudentMobile.setVisibility(View.GONE);
        } else {
            holder.llAttendanceStudentMobile.setVisibility(View.VISIBLE);
            holder.tvAttendanceStudentMobile.setText(audienceResponseList.get(i).getMobile());
            holder.tvAttendanceStudentMobile.setTag(audienceResponseList.get(i).getMobile());
        }

        if (audienceResponseList.get(i).getParent1_number() != null && audienceResponseList.get(i).getParent1_number().trim().equalsIgnoreCase("")) {
            holder.llAttendanceParentMobile.setVisibility(View.GONE);
        } else {
            holder.llAttendanceParentMobile.setVisibility(View.VISIBLE);
            holder.tvAttendanceParentMobile.setText(audienceResponseList.get(i).getParent1_number());
            holder.tvAttendanceParentMobile.setTag(audienceResponseList.get(i).getParent1_number());
        }

        holder.txtPreviousAttendanceOne.setText("P");
        holder.txtPreviousAttendanceTwo.setText("A");
        holder.txtPreviousAttendanceTwo.setTextColor(context.getResources().getColor(R.color.attendance_red));
        holder.txtPreviousAttendanceThree.setText("P");
        holder.txtPreviousAttendanceFour.setText("P");
        holder.txtPreviousAttendanceFive.setText("A");
        holder.txtPreviousAttendanceFive.setTextColor(context.getResources().getColor(R.color.attendance_red));

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // tag is read at click time, so it matches the row's latest bind. Any failure to start the
        // dialer is printed and ignored.
        if (hasTelephony) {
            holder.tvAttendanceStudentMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Animation animation = new AlphaAnimation(0.5f, 1.2f);
                        animation.setDuration(2500);
                        view.startAnimation(animation);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + holder.tvAttendanceStudentMobile.getTag()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.tvAttendanceParentMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Animation animation = new AlphaAnimation(0.5f, 1.2f);
                        animation.setDuration(2500);
                        view.startAnimation(animation);
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + holder.tvAttendanceParentMobile.getTag()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        // A getUserOnLeave value of 1 disables the row root, and a disabled view does not fire its
        // click listener, so taps do not cycle that attendee's status.
        if (audienceResponseList.get(i).getUserOnLeave() == 1) {
            holder.view.setEnabled(false);
        } else {
            holder.view.setEnabled(true);
        }

        // The server's status for today overrides the map and the default, for rows the user has
        // not tapped, while this flag is set.
        // updateStatus() turns it off so a bulk status is not undone; updateArrayList() turns it
        // back on.
        if(updateTodayAttendanceStatus && !tappedIds.contains("" + audienceResponseList.get(i).getId())){
            // Only a non-empty server status counts: "l" gives 3, "a" gives 2, and any other value
            // gives 1. Each is written back to statusMap so getUpdatedList reports what the badge
            // shows. A null or empty value leaves the map's status as it is.
            if(audienceResponseList.get(i).getToday_attendance_status() != null && audienceResponseList.get(i).getToday_attendance_status().length() > 0){
                if(audienceResponseList.get(i).getToday_attendance_status().equalsIgnoreCase("l")){
                    holder.tvElementAttendanceListSelect.setText("L");
                    getView.setBackgroundResource(R.drawable.border_yello);
                    holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                    statusMap.put("" + audienceResponseList.get(i).getId(), "3");
                } else if(audienceResponseList.get(i).getToday_attendance_status().equalsIgnoreCase("a")){
                    holder.tvElementAttendanceListSelect.setText("A");
                    holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
                    getView.setBackgroundResource(R.drawable.border_red);
                    statusMap.put("" + audienceResponseList.get(i).getId(), "2");
                } else {
                    holder.tvElementAttendanceListSelect.setText("P");
                    getView.setBackgroundResource(R.drawable.border_green);
                    holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
                    statusMap.put("" + audienceResponseList.get(i).getId(), "1");
                }
            }
        }

        // Recycled holders still hold the previous row's chips, so the strip is emptied before the
        // current history is added.
        holder.linearAttendanceHistory.removeAllViews();
        if(audienceResponseList.get(i).getLeaveHistory() != null) {
            if(audienceResponseList.get(i).getLeaveHistory().size() > 0) {
                holder.linearAttendanceHistoryContainer.setVisibility(View.VISIBLE);
            } else {
                holder.linearAttendanceHistoryContainer.setVisibility(View.GONE);
            }
            // Each history entry becomes a 70x70 pixel chip with a 10 pixel bottom margin. Codes
            // other than p, l and a hide the chip's text, but the chip is still added and still
            // takes its space.
            for (int j = 0; j < audienceResponseList.get(i).getLeaveHistory().size(); j++) {
                View child = LayoutInflater.from(context).inflate(R.layout.view_text, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(70, 70);
                params.setMargins(0, 0, 0, 10);
                child.setLayoutParams(params);
                TextView txtAttendanceData = (TextView) child.findViewById(R.id.txtAttendanceData);
                txtAttendanceData.setText(audienceResponseList.get(i).getLeaveHistory().get(j).toUpperCase());
                if(audienceResponseList.get(i).getLeaveHistory().get(j).equalsIgnoreCase("p")){
                    txtAttendanceData.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                } else if(audienceResponseList.get(i).getLeaveHistory().get(j).equalsIgnoreCase("l")){
                    txtAttendanceData.setTextColor(ContextCompat.getColor(context, R.color.yellow));
                } else if(audienceResponseList.get(i).getLeaveHistory().get(j).equalsIgnoreCase("a")){
                    txtAttendanceData.setTextColor(ContextCompat.getColor(context, R.color.darkred));
                } else {
                    txtAttendanceData.setVisibility(View.GONE);
                }
                holder.linearAttendanceHistory.addView(child);
            }
        } else {
            holder.linearAttendanceHistoryContainer.setVisibility(View.GONE);
        }

        if (getView != null) {
            // Tapping the row cycles the status P -> A -> L -> P
            getView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Animation animation = new AlphaAnimation(0.5f, 1.2f);
                    animation.setDuration(1200);
                    view.startAnimation(animation);
                    // Recording the id before changing the status makes later binds and sorts keep
                    // the user's choice instead of today's server value.
                    tappedIds.add("" + audienceResponseList.get(i).getId());

                    // The next state is chosen from the badge text, not from the map. For example,
                    // "P" becomes "A" and writes "2" to the map, "L" becomes "P" with "1", and
                    // anything else (that is, "A") becomes "L" with "3".
                    if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("P")) {
                        holder.tvElementAttendanceListSelect.setText("A");
                        // The tap also writes the status field on the item. SortByAbsent and
                        // SortByPresent read the displayed status instead.
                        audienceResponseList.get(i).setStatus(2);
                        statusMap.put("" + audienceResponseList.get(i).getId(), "2");
                        holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
                        view.setBackgroundResource(R.drawable.border_red);
                    } else if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("L")) {
                        holder.tvElementAttendanceListSelect.setText("P");
                        audienceResponseList.get(i).setStatus(1);
                        holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
                        view.setBackgroundResource(R.drawable.border_green);
                        statusMap.put("" + audienceResponseList.get(i).getId(), "1");
                    } else {
                        statusMap.put("" + audienceResponseList.get(i).getId(), "3");
                        holder.tvElementAttendanceListSelect.setText("L");
                        audienceResponseList.get(i).setStatus(3);
                        holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                        view.setBackgroundResource(R.drawable.border_yello);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // clear sets the list to null, and this makes the adapter report zero rows instead of
        // failing.
        return audienceResponseList == null ? 0 : audienceResponseList.size();
    }

    /**
     * Caches the row's child views once per inflated row. view is the row root, which carries the
     * border background and the tap listener.
     */
    public class AttendanceViewHolder extends RecyclerView.ViewHolder {
        private TextView etElementAttendanceListName;
        private ImageView cvElementAttendanceList;
        private TextView tvElementAttendanceList;
        private TextView tvElementAttendanceListSelect;
        private LinearLayout llAttendanceParentMobile;
        private LinearLayout llAttendanceStudentMobile;
        private TextView tvAttendanceParentMobile;
        private TextView tvAttendanceStudentMobile;
        private TextView txtPreviousAttendanceOne;
        private TextView txtPreviousAttendanceTwo;
        private TextView txtPreviousAttendanceThree;
        private TextView txtPreviousAttendanceFour;
        private TextView txtPreviousAttendanceFive;
        private LinearLayout linearAttendanceHistory;
        private LinearLayout linearAttendanceHistoryContainer;
        private View view;

        public View getView() {
            return view;
        }

        public AttendanceViewHolder(View view) {
            super(view);
            this.view = view;
            etElementAttendanceListName = (TextView) view.findViewById(R.id.etElementAttendanceListName);
            cvElementAttendanceList = (ImageView) view.findViewById(R.id.cvElementAttendanceList);
            tvElementAttendanceList = (TextView) view.findViewById(R.id.tvElementAttendanceList);
            tvElementAttendanceListSelect = (TextView) view.findViewById(R.id.tvElementAttendanceListSelect);
            llAttendanceParentMobile = (LinearLayout) view.findViewById(R.id.llAttendanceParentMobile);
            llAttendanceStudentMobile = (LinearLayout) view.findViewById(R.id.llAttendanceStudentMobile);
            tvAttendanceParentMobile = (TextView) view.findViewById(R.id.tvAttendanceParentMobile);
            tvAttendanceStudentMobile = (TextView) view.findViewById(R.id.tvAttendanceStudentMobile);
            txtPreviousAttendanceOne = (TextView) view.findViewById(R.id.txtPreviousAttendanceOne);
            txtPreviousAttendanceTwo = (TextView) view.findViewById(R.id.txtPreviousAttendanceTwo);
            txtPreviousAttendanceThree = (TextView) view.findViewById(R.id.txtPreviousAttendanceThree);
            txtPreviousAttendanceFour = (TextView) view.findViewById(R.id.txtPreviousAttendanceFour);
            txtPreviousAttendanceFive = (TextView) view.findViewById(R.id.txtPreviousAttendanceFive);
            linearAttendanceHistory = (LinearLayout) view.findViewById(R.id.linearAttendanceHistory);
            linearAttendanceHistoryContainer = (LinearLayout) view.findViewById(R.id.linearAttendanceHistoryContainer);
        }
    }

    /**
     * Swaps in the shown list and redraws, but leaves tempArrayList, tappedIds and the override
     * flag as they were. A later filter therefore still draws from the snapshot taken before this
     * call.
     */
    public void updateAudience(List<AudienceResponse> audienceResponseList, int class_id) {
        this.audienceResponseList = null;
        this.audienceResponseList = audienceResponseList;
        notifyDataSetChanged();
        this.class_id = class_id;
    }

    public void clear() {
        audienceResponseList = null;
        notifyDataSetChanged();
    }

    /**
     * Type 0 sorts by name, 1 by roll number, 2 puts absent first and 3 puts present first. Any
     * other value leaves the order unchanged and does not redraw. Each branch logs the resulting
     * order before notifying.
     */
    public void sort(int type) {
        if (type == 0) {
            Collections.sort(audienceResponseList, new SortByName());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                Logger.e(TAG, "sort: " + i + " " + audienceResponseList.get(i).getName());
            }
            notifyDataSetChanged();
        } else if (type == 1) {
            Collections.sort(audienceResponseList, new SortByRoll());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                Logger.e(TAG, "sort: " + i + " " + audienceResponseList.get(i).getRole_no());
            }
            notifyDataSetChanged();
        } else if (type == 2) {
            Collections.sort(audienceResponseList, new SortByAbsent());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                Logger.e(TAG, "sort: " + i + " " + audienceResponseList.get(i).getStatus());
            }
            notifyDataSetChanged();
        } else if (type == 3) {
            Collections.sort(audienceResponseList, new SortByPresent());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                Logger.e(TAG, "sort: " + i + " " + audienceResponseList.get(i).getStatus());
            }
            notifyDataSetChanged();
        }
    }

    class SortByName implements Comparator<AudienceResponse> {
        @Override
        public int compare(AudienceResponse audienceResponse, AudienceResponse t1) {
            // Compares names without regard to case, so "amit" and "Amit" count as equal.
            return audienceResponse.getName().compareToIgnoreCase(t1.getName());
        }
    }

    /**
     * Sorts by displayed status code in ascending order: present (1), then absent (2), then leave
     * (3).
     */
    class SortByPresent implements Comparator<AudienceResponse> {
        @Override
        public int compare(AudienceResponse audienceResponse, AudienceResponse t1) {
            return displayedStatus(audienceResponse) - displayedStatus(t1);
        }
    }

    class SortByAbsent implements Comparator<AudienceResponse> {
        @Override
        public int compare(AudienceResponse audienceResponse, AudienceResponse t1) {
            // Counts leave as 0 and sorts in descending order, giving absent, then present, then
            // leave. For example, comparing absent (2) with present (1) gives 1 - 2 = -1, so the
            // absent row comes first.
            int uResult = (displayedStatus(t1) == 3 ? 0 : displayedStatus(t1)) - (displayedStatus(audienceResponse) != 3 ? displayedStatus(audienceResponse) : 0);
            return uResult;
        }
    }

    class SortByRoll implements Comparator<AudienceResponse> {
        @Override
        public int compare(AudienceResponse audienceResponse, AudienceResponse t1) {
            // Roll numbers are compared as text, so "10" sorts before "9".
            return audienceResponse.getRole_no().compareToIgnoreCase(t1.getRole_no());
        }
    }

    /**
     * Follows the same order of precedence as onBindViewHolder, so rows that have never been bound
     * and have no map entry still sort where their badge will put them. For example, an untapped
     * row whose server status is "a" counts as 2 while the override is on.
     */
    private int displayedStatus(AudienceResponse r) {
        String today = r.getToday_attendance_status();
        if (updateTodayAttendanceStatus && !tappedIds.contains("" + r.getId()) && today != null && today.length() > 0)
            return today.equalsIgnoreCase("l") ? 3 : today.equalsIgnoreCase("a") ? 2 : 1;
        String s = statusMap.get("" + r.getId());
        return s == null ? status : Integer.parseInt(s);
    }

    /**
     * Returns the live map rather than a copy. Ids of rows that have never been bound or tapped
     * appear only if the caller's map already held them.
     */
    public Map<String, String> getUpdatedList() {
        return statusMap;
    }

    /**
     * Clearing the map makes every row re-seed from the new default on its next bind. Turning the
     * flag off stops today's server statuses from replacing the bulk choice, both in the badges
     * and in the sorts.
     */
    public void updateStatus(int status) {
        statusMap.clear();
        this.status = status;
        updateTodayAttendanceStatus = false;
        notifyDataSetChanged();
    }

    // Filters by name or roll number, then re-sorts
    public void filter(String charText, String sortType) {
        // Both the query and the candidate names and roll numbers are lower-cased with the default
        // locale, and a match is a substring anywhere in either field.
        charText = charText.toLowerCase(Locale.getDefault());
        // Empties the shown list in place and refills it from the snapshot; empty text restores
        // every row. "Name" (in any case) then sorts by name, and any other sortType sorts by
        // roll, so an earlier status sort is not kept.
        audienceResponseList.clear();
        if (charText.length() == 0) {
            audienceResponseList.addAll(tempArrayList);
            if (sortType.equalsIgnoreCase("Name"))
                sort(0);
            else
                sort(1);
        } else {
            for (AudienceResponse wp : tempArrayList) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText) || wp.getRole_no().toLowerCase(Locale.getDefault()).contains(charText)) {
                    audienceResponseList.add(wp);
                }
            }
            if (sortType.equalsIgnoreCase("Name"))
                sort(0);
            else
                sort(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets up a fresh list: the server override is turned back on, taps are forgotten, and both
     * the shown list and a new copy in the snapshot come from the argument. statusMap is not
     * cleared, so statuses already stored for an id carry over.
     */
    public void updateArrayList(List<AudienceResponse> audienceResponseList) {
        updateTodayAttendanceStatus = true;
        tappedIds.clear();
        this.audienceResponseList = null;
        this.tempArrayList.clear();
        this.audienceResponseList = audienceResponseList;
        this.tempArrayList.addAll(audienceResponseList);
        notifyDataSetChanged();
    }
}
