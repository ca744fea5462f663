/*
 * Shows a list of audience members, each row with name, roll number, role name and profile
 * picture, plus an editable marks field, and gathers the typed marks in a map keyed by institute
 * user id. onBindViewHolder adds a map entry for the row, fills the views and tags the marks
 * EditText with the id. One CustomTextWatcher per holder copies each edit into the map under that
 * tag. filter rebuilds the shown list from a full copy and sorts it when the query is empty.
 * updateAudience swaps in a new list and map, and getExamMarks hands the map out.
 */
package com.dordazo.calenderModule.Exam;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.AudienceResponse;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.ExamViewHolder> {

    /**
     * The list object passed in is held directly, so filter and sort empty or reorder the caller's
     * list in place.
     */
    private List<AudienceResponse> audienceResponseList;
    /**
     * Full copy of the audience that filter reads from, so that a narrowing search can be undone
     * by an empty query.
     */
    private ArrayList<AudienceResponse> tempArrayList;
    private Context context;
    /**
     * Marks as text keyed by the institute user id converted to a string; a row gets a blank entry
     * once it is bound.
     */
    private Map<String, String> marksMap;
    private String TAG = "ExamAdapter";

    public ExamAdapter(List<AudienceResponse> audienceResponseList, Context context, HashMap marksMap) {
        this.audienceResponseList = audienceResponseList;
        this.tempArrayList = new ArrayList<>();
        tempArrayList.addAll(audienceResponseList);
        this.marksMap = marksMap;
        this.context = context;
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, while false leaves attaching it to
        // the RecyclerView.
        View viewInfo = LayoutInflater.from(context).inflate(R.layout.element_take_exam_list, parent, false);
        return new ExamViewHolder(viewInfo);
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, final int position) {
        Logger.e(TAG, "onBindViewHolder:Roll No: " + audienceResponseList.get(position).getRole_no());

        // Makes sure every bound row has an entry, so getExamMarks lists rows nobody typed into;
        // for example, id 42 bound for the first time gets "42" -> "".
        if (marksMap.get("" + audienceResponseList.get(position).getInstitute_user_id()) == null) {
            marksMap.put("" + audienceResponseList.get(position).getInstitute_user_id(), "");
        } else {
            marksMap.put("" + audienceResponseList.get(position).getInstitute_user_id(), marksMap.get("" + audienceResponseList.get(position).getInstitute_user_id()));
        }
        holder.tvExamElementName.setText(audienceResponseList.get(position).getName());
        holder.tvExamElementRollNo.setText("" + audienceResponseList.get(position).getRole_no());
        holder.tvExamElementCity.setText(audienceResponseList.get(position).getRole_name());

        // Picasso runs only for a non-empty URL; NO_CACHE and NO_STORE make each bind fetch the
        // image again, while the 50x50 centre crop and RGB_565 keep the bitmap small.
        if (audienceResponseList.get(position).getProfile_pic() != null && !audienceResponseList.get(position).getProfile_pic().equalsIgnoreCase("")) {
            try {
                Picasso.with(context)
                        .load(audienceResponseList.get(position).getProfile_pic())
                        .error(R.drawable.ic_user_class)
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.ic_user_class)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .resize(50, 50)
                        .centerCrop()
                        .into(holder.cvExamElement);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.etExamElementMarks.setTag("" + audienceResponseList.get(position).getInstitute_user_id());
        // On a reused holder this setText fires the existing watcher, which stores the same text
        // back under the new id, so if "42" holds "17" it still holds "17".
        holder.etExamElementMarks.setText(marksMap.get("" + audienceResponseList.get(position).getInstitute_user_id()));

        // A listener is added once per holder; it writes to marksMap under the view's current tag,
        // which is why the tag is set before the text.
        if (holder.marksWatcher == null) {
            holder.marksWatcher = new CustomTextWatcher(holder.etExamElementMarks);
            holder.etExamElementMarks.addTextChangedListener(holder.marksWatcher);
        }
    }

    /**
     * Keeps the EditText rather than an id and reads its tag on each change, so the key follows
     * whichever row the holder shows now.
     */
    private class CustomTextWatcher implements TextWatcher {

        private EditText et;

        public CustomTextWatcher(EditText etExamElementMarks) {
            et = etExamElementMarks;
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An emptied field stores "" under the current id rather than removing the entry.
            marksMap.put("" + et.getTag(), editable.toString());
        }
    }

    /**
     * Returns the map itself, so it changes as marks are typed, and a reference taken before
     * updateAudience is emptied by that call.
     */
    public Map<String, String> getExamMarks() {
        return marksMap;
    }

    // Filters the list by name or roll number
    public void filter(String charText, String sortType) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The shown list is rebuilt from tempArrayList, the copy taken at construction;
        // updateAudience refreshes that copy, so filtering afterwards uses the latest list.
        audienceResponseList.clear();
        // An empty query restores everyone and sorts; "Name" in any letter case sorts by name and
        // any other value sorts by roll number, while a non-empty query keeps tempArrayList order.
        if (charText.length() == 0) {
            audienceResponseList.addAll(tempArrayList);
            if (sortType.equalsIgnoreCase("Name")) {
                sort(0);
            } else {
                sort(1);
            }
        } else {
            for (AudienceResponse wp : tempArrayList) {
                // Matches a lower-cased substring of the name or the roll number; for example,
                // "ra" matches "Ravi" and roll "RA12".
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText) || wp.getRole_no().toLowerCase(Locale.getDefault()).contains(charText)) {
                    audienceResponseList.add(wp);
                }
            }
        }
        // Covers the filtered branch; the empty-query branch has already notified once inside
        // sort.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return audienceResponseList == null ? 0 : audienceResponseList.size();
    }

    public void clear() {
        // An empty shown list leaves getItemCount at 0; a later filter rebuilds it from
        // tempArrayList.
        audienceResponseList = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * The old map is cleared before the new one replaces it, so marks typed so far are dropped;
     * tempArrayList is refilled so that later filters search the new audience.
     */
    public void updateAudience(List<AudienceResponse> newAudienceResponseList, HashMap<String, String> marksMap) {
        audienceResponseList = null;
        this.marksMap.clear();
        this.marksMap = marksMap;
        audienceResponseList = newAudienceResponseList;
        tempArrayList.clear();
        tempArrayList.addAll(newAudienceResponseList);
        notifyDataSetChanged();
    }

    /**
     * marksWatcher stays null until the first bind, which lets onBindViewHolder attach exactly one
     * watcher to each EditText.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {

        private EditText etExamElementMarks;
        private TextView tvExamElementCity;
        private TextView tvExamElementName;
        private TextView tvExamElementRollNo;
        private CircleImageView1 cvExamElement;
        private CustomTextWatcher marksWatcher;

        public ExamViewHolder(View viewExam) {
            super(viewExam);
            etExamElementMarks = viewExam.findViewById(R.id.etExamElementMarks);
            tvExamElementCity = viewExam.findViewById(R.id.tvExamElementCity);
            tvExamElementName = viewExam.findViewById(R.id.tvExamElementName);
            tvExamElementRollNo = viewExam.findViewById(R.id.tvExamElementRollNo);
            cvExamElement = viewExam.findViewById(R.id.cvExamElement);
        }
    }

    public class SortByName implements Comparator<AudienceResponse> {
        @Override
        public int compare(AudienceResponse o1, AudienceResponse o2) {
            // Ignoring case puts "alice" before "Bob".
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    }

    public class SortByRoll implements Comparator<AudienceResponse> {
        @Override
        public int compare(AudienceResponse o1, AudienceResponse o2) {
            // Roll numbers are compared as text, so "10" sorts before "9".
            return o1.getRole_no().compareToIgnoreCase(o2.getRole_no());
        }
    }

    /**
     * 0 sorts by name and any other value by roll number; it logs each position after sorting,
     * then redraws.
     */
    public void sort(int sortType) {
        if (sortType == 0) {
            Collections.sort(audienceResponseList, new SortByName());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                Logger.e(TAG, "sort: " + i + " " + audienceResponseList.get(i).getName());
            }
            notifyDataSetChanged();
        } else {
            Collections.sort(audienceResponseList, new SortByRoll());
            for (int i = 0; i < audienceResponseList.size(); i++) {
                Logger.e(TAG, "sort: " + i + " " + audienceResponseList.get(i).getRole_no());
            }
            notifyDataSetChanged();
        }
    }

}
