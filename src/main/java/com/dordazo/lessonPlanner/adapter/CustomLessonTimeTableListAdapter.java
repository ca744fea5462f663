/*
 * Fills one row of a lesson-plan time table for each entry of arrayTimeTableListing: the slot
 * time, a nested topic list for teaching slots, a class or faculty label, and classwork and
 * homework cards. Every bind also rebuilds lists over the whole listing (the static
 * timeTableArrayList and strLessonId), records the row's slot in valueMap and adds its slot id to
 * the static timeSlotId. Tapping a row turns that slot's work titles and attachments, plus the
 * whole listing, into JSON with Gson and opens LessonDetailsInfoActivity. The host activity's
 * static selectWise decides whether the class or the faculty name is shown and gates the tap.
 * After each bind, the host's GetLayoutInterface receives the row's background and parent layouts.
 */
package com.dordazo.lessonPlanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.GraphRequest;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.lessonPlanner.activity.LessonDetailsInfoActivity;
import com.dordazo.lessonPlanner.activity.LessonPlannerTimeTableListActivity;
import com.dordazo.model.LessonPlanLecturesModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomLessonTimeTableListAdapter extends RecyclerView.Adapter<CustomLessonTimeTableListAdapter.LessonTimeTableViewHolder> {

    /**
     * Read only for its size in a log line during binding.
     */
    private ArrayList<LessonPlanLecturesModel.DataBean> arrayList;
    /**
     * The row source: the item count, binding and click handling all index into it by adapter
     * position.
     */
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> arrayTimeTableListing = new ArrayList<>();
    private ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> newarrayList;
    private ArrayList<String> strLessonId = new ArrayList<>();
    public ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean> homeWorkTitleArray = new ArrayList<>();
    public ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.ClassworkBean> classWorkTitleArray = new ArrayList<>();
    public LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean homeWorkTitleModel = new LessonPlanLecturesModel.DataBean.TimetableListBean.HomeworkBean();
    public String classWorkTitle;
    private LayoutInflater mLayoutInflater;
    private GetLayoutInterface getLayoutInterface;
    private Context mContext;
    private String selectDate;
    private Boolean isFacultyWiseSelected;
    private String jsonLessonString = null;
    private String jsonHomeWorkAttachmentString = null;
    private String jsonHomeWorkString = null;
    private String jsonClassWorkAttachmentString = null;
    private String jsonClassWorkString = null;
    public TextView txtClassworkData, txtHomeworkData;
    private LessonPlanLecturesModel.DataBean.TimetableListBean timetableListBean;
    /**
     * Static, so it is shared by every instance of this adapter, and it is cleared and refilled on
     * each bind.
     */
    public static ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> timeTableArrayList = new ArrayList<>();
    /**
     * Static and never cleared here, so ids collected from earlier bindings, even from other
     * adapter instances, stay in it.
     */
    public static ArrayList<String> timeSlotId = new ArrayList<>();
    private ArrayList<String> tempTimeSlotId = new ArrayList<>();
   ArrayList<String> classWorkStringArray = new ArrayList<>();
   ArrayList<String> homeWorkStringArray = new ArrayList<>();
   private  int selectWise;
    /**
     * Maps an adapter position to the slot bound there. onBindViewHolder fills it, and the click
     * path reads it back for the same position.
     */
    private HashMap<Integer, LessonPlanLecturesModel.DataBean.TimetableListBean> valueMap = new HashMap<Integer, LessonPlanLecturesModel.DataBean.TimetableListBean>();
    /**
     * Overwritten on each bind, so these point at the cards of the most recently inflated subject
     * row.
     */
    private CardView cardViewClassworkContainer, cardViewHomeworkContainer;
    private String mFacultyId;


    /**
     * Keeps the context, the lists, the date, the faculty-wise flag and the layout callback. The
     * inflater is built once here from the context.
     */
    public CustomLessonTimeTableListAdapter(Context mContext, ArrayList<LessonPlanLecturesModel.DataBean> arrayList,
                                            ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean> arrayTimeTableListing,
                                            ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean> newarrayList,
                                            String selectDate, String mFacultyId, Boolean isFacultyWiseSelected, int selectWise,
                                            GetLayoutInterface getLayout) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.newarrayList = newarrayList;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.selectDate = selectDate;
        this.isFacultyWiseSelected = isFacultyWiseSelected;
        this.arrayTimeTableListing = arrayTimeTableListing;
        this.getLayoutInterface = getLayout;
    }

    @NonNull
    @Override
    public LessonTimeTableViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.single_lesson_plan_data_item, viewGroup, false);
        LessonTimeTableViewHolder holder = new LessonTimeTableViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LessonTimeTableViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.txtTimeTableTiming.setText(arrayTimeTableListing.get(position).getTime());
        // Holders are recycled, so without this a reused row would still show the subject row
        // added for an earlier slot.
        holder.linearTimeTableDataContainer.removeAllViews();

        Logger.i("new", "#####onBindViewHolder: " + selectDate);

        if (arrayTimeTableListing.size() > 0) {
            // The valueMap.get(position) calls that follow depend on this entry being present.
            valueMap.put(position, arrayTimeTableListing.get(position));
            Logger.d(GraphRequest.TAG, "arrayTimeTableListing: " + arrayTimeTableListing.get(position).getHomework());
        }

        Logger.d(GraphRequest.TAG, "## valueMap ViewHolder >> " + valueMap.get(position).getHomework());


        // Runs over the whole list on every bind, so timeTableArrayList and strLessonId are rebuilt
        // from it each time a row is bound; timetableListBean ends as the last slot, not the one
        // at position.
        timeTableArrayList.clear();
        strLessonId.clear();
        for (int i = 0; i < arrayTimeTableListing.size(); i++) {
             timetableListBean = arrayTimeTableListing.get(i);
            Logger.d("arrayList", "##@@arrayList: " + arrayList.size());
            // timeTableArrayList is static and rebuilt above, so its entries follow
            // arrayTimeTableListing; the index into it at position below relies on that ordering.
            timeTableArrayList.add(arrayTimeTableListing.get(i));

            // A slot with an empty lesson list adds no ids, because the loop body never runs.
            for (int j = 0; j < arrayTimeTableListing.get(i).getLesson().size(); j++) {
                if (arrayTimeTableListing.get(i).getLesson().size() != 0) {
                    strLessonId.add(String.valueOf(arrayTimeTableListing.get(i).getLesson().get(j).getLesson_id()));
                } else {
                    strLessonId.add("");
                }
            }

        }
        Logger.d("timeTableArrayList", "##@@timeTableArrayList: " + timeTableArrayList.size());
        // timeSlotId is static and gains each slot's id once, the first time that row is bound.
        if (!timeSlotId.contains(arrayTimeTableListing.get(position).getClassroom_timeslot_id()))
            timeSlotId.add(arrayTimeTableListing.get(position).getClassroom_timeslot_id());


        // Inflate the subject/topic row for this time slot
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent and added to the holder's container further down, only for
        // teaching slots.
        View view = inflater.inflate(R.layout.single_lesson_planner_subject_topic_item, null);

        RecyclerView topicRecyclerView;
        topicRecyclerView = view.findViewById(R.id.recyclerViewTopicData);

        TextView txtTimeTableSubjectName;
        txtTimeTableSubjectName = view.findViewById(R.id.txtTimeTableSubjectName);

        cardViewClassworkContainer = view.findViewById(R.id.cardViewClassworkContainer);
        cardViewHomeworkContainer = view.findViewById(R.id.cardViewHomeworkContainer);
        // These adapter fields point at the subject row's own text views, whose ids end in "aa",
        // not at the holder's bound txtClassworkData and txtHomeworkData.
        txtClassworkData = view.findViewById(R.id.txtClassworkDataa);
        txtHomeworkData = view.findViewById(R.id.txtHomeworkDataa);

        txtTimeTableSubjectName.setText(arrayTimeTableListing.get(position).getSubject());

        timetableListBean = arrayTimeTableListing.get(position);
        // The status tested is this row's; for holiday,
        // proxy, event, break or "Not Assigned" no subject row is added, leaving the container
        // empty after removeAllViews.
        if (!timetableListBean.getStatus().equalsIgnoreCase("holiday") && !timetableListBean.getStatus().equalsIgnoreCase("proxy") && !timetableListBean.getStatus().equalsIgnoreCase("event") && !timetableListBean.getStatus().equalsIgnoreCase("break") && !timetableListBean.getStatus().equalsIgnoreCase("Not Assigned")) {

            // The nested adapter gets this slot's lessons. Its click callback forwards to the row,
            // so tapping a topic acts like tapping the row and opens the same details screen.
            CustomLessonDataListAdapter mAdapter = new CustomLessonDataListAdapter(mContext, (ArrayList<LessonPlanLecturesModel.DataBean.TimetableListBean.LessonBean>) arrayTimeTableListing.get(position).getLesson(), new CustomLessonDataListAdapter.LessonInterfaceOnClick() {
                @Override
                public void lessonOnClick() {
                    holder.itemView.performClick();
                }
            });

            topicRecyclerView.setAdapter(mAdapter);
            holder.linearTimeTableDataContainer.addView(view);
        }


        // A value of 1 labels the row by class; any other value labels it by faculty name. For
        // example, an empty classX gives "Class - NA ".
        if (LessonPlannerTimeTableListActivity.selectWise == 1) {

            if (arrayTimeTableListing.get(position).getClassX().equals(""))
                holder.txtUser.setText("Class - NA ");
            else
                holder.txtUser.setText("Class - " + arrayTimeTableListing.get(position).getClassX());

        } else {

            if (arrayTimeTableListing.get(position).getName().equals(""))
                holder.txtUser.setText("Faculty - NA ");
            else
                holder.txtUser.setText("Faculty - " + arrayTimeTableListing.get(position).getName());
        }


        Logger.i("new", "#########onClick: " + position);
        Gson gson = new Gson();
        gson.toJson(timeTableArrayList.get(position).getAll_lessons());

        // Set only when the slot has lessons; otherwise the value from an earlier bind is kept.
        if (timeTableArrayList.get(position).getLesson().size() > 0)
            jsonLessonString = gson.toJson(timeTableArrayList.get(position).getLesson());

        if (valueMap.containsKey(position)) {
            if (valueMap.get(position).getHomework().size() > 0) {
                //HomWork List is Greater Than 0
                if (valueMap.get(position).getHomework().size() > 0) {
                    for (int k = 0; k < valueMap.get(position).getHomework().size(); k++) {
                        // Each pass reads homework item 0, so the result is always the first
                        // entry's title. For example, the title "Read ch.\n2" becomes the JSON
                        // "\"Read ch.\\n2\"", which removeString turns into Read ch. 2.
                        jsonHomeWorkString = removeString(gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkTitle()));
                        Logger.i(GraphRequest.TAG, "onBindViewHolder: homeWorkString >>" + jsonHomeWorkString);
                    }
                    // An empty title hides both the text and the card. The attachment check below
                    // can make the card visible again while the text stays hidden.
                    if (jsonHomeWorkString.equals("")) {
                        txtHomeworkData.setVisibility(View.GONE);
                        cardViewHomeworkContainer.setVisibility(View.GONE);
                    } else {
                        txtHomeworkData.setVisibility(View.VISIBLE);
                        txtHomeworkData.setText(jsonHomeWorkString);
                        cardViewHomeworkContainer.setVisibility(View.VISIBLE);
                    }
                }

                // Attachments on the first homework entry show the card whatever the title was.
                if (valueMap.get(position).getHomework().get(0).getHomeworkAttachments().size() > 0) {
                    jsonHomeWorkAttachmentString = gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkAttachments());
                    cardViewHomeworkContainer.setVisibility(View.VISIBLE);
                }
            } else {
                //HomWork List is empty
                cardViewHomeworkContainer.setVisibility(View.GONE);
                // Cleared so that a row without homework does not carry over a title from an
                // earlier bind.
                jsonHomeWorkString = null;
            }

            if (valueMap.get(position).getClasswork().size() > 0) {
                //ClassWork List is Greater Than 0
                if (valueMap.get(position).getClasswork().size() > 0) {
                    for (int j = 0; j < valueMap.get(position).getClasswork().size(); j++) {
                        // The same first-entry rule as for homework: only classwork item 0
                        // supplies the title.
                        jsonClassWorkString = removeString(gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkTitle()));
                        Logger.i(GraphRequest.TAG, "onBindViewHolder: classworkString >>" + jsonClassWorkString);
                    }

                    if (jsonClassWorkString == null || jsonClassWorkString.equalsIgnoreCase("")) {
                        txtClassworkData.setVisibility(View.GONE);
                        cardViewClassworkContainer.setVisibility(View.GONE);
                    } else {
                        txtClassworkData.setVisibility(View.VISIBLE);
                        txtClassworkData.setText(jsonClassWorkString);
                        cardViewClassworkContainer.setVisibility(View.VISIBLE);
                    }
                }

                // As with homework, attachments on the first classwork entry force the card
                // visible.
                if (valueMap.get(position).getClasswork().get(0).getClassworkAttachments().size() > 0) {
                    jsonClassWorkAttachmentString = gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkAttachments());
                    cardViewClassworkContainer.setVisibility(View.VISIBLE);
                }
            } else {
                //ClassWork List is empty
                cardViewClassworkContainer.setVisibility(View.GONE);
                jsonClassWorkString = null;
            }
        }

        Logger.d(GraphRequest.TAG, "## valueMap onBindViewHolder >> " + valueMap.get(position).getHomework());

        // The listener keeps this bind's position and Gson instance, so a tap opens details for
        // the slot bound at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap is ignored when the label field chosen by selectWise is empty, which
                // matches the rows whose label shows "NA".
                if (LessonPlannerTimeTableListActivity.selectWise == 1) {
                    if (!arrayTimeTableListing.get(position).getClassX().equalsIgnoreCase("")) {
                        timeTableData(position, gson);
                    }
                } else {
                    if (!arrayTimeTableListing.get(position).getName().equalsIgnoreCase("")) {
                        timeTableData(position, gson);
                    }
                }
            }
        });


        // Runs on every bind, so the host can adjust each row's background and parent layouts.
        getLayoutInterface.getlayout(holder.bgLayout, holder.linearTimeTableParent);

    }

    /**
     * Builds the extras for LessonDetailsInfoActivity and starts it. The whole listing goes in as
     * JSON under "TimeTableModal", and the tapped position goes under "lessonPosition" so that the
     * receiver can pick the slot out of it.
     */
    private void timeTableData(int position, Gson gson) {
        String timeTableListJson = new Gson().toJson(arrayTimeTableListing);

        String mHomeWorkTitle = null, jsonHomeWorkAttachment = null;
        String mClassWorkTitle = null, jsonClassWorkAttachment = null;


        if (valueMap.containsKey(position)) {
            if (valueMap.get(position).getHomework().size() > 0) {
                if (valueMap.get(position).getHomework().size() > 0) {
                    String jsonHomeWorkString = null;
                    for (int k = 0; k < valueMap.get(position).getHomework().size(); k++) {
                        jsonHomeWorkString = gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkTitle());
                        // The regex "\\\\n" matches a backslash followed by n, which is how Gson
                        // writes a newline, and replaces it with a space. The quotes Gson adds
                        // around the string are then stripped.
                        mHomeWorkTitle = jsonHomeWorkString.replaceAll("\\\\n", " ").replaceAll("\"", "");
                        Logger.d(GraphRequest.TAG, "## valueMap onClick >> " + valueMap.get(position).getHomework().get(k).getHomeworkTitle());

                    }
                }
                // Only the first homework entry's attachments are sent; without any, the extra
                // stays null.
                if (valueMap.get(position).getHomework().get(0).getHomeworkAttachments().size() > 0) {
                    jsonHomeWorkAttachment = gson.toJson(valueMap.get(position).getHomework().get(0).getHomeworkAttachments());
                }
            }

            if (valueMap.get(position).getClasswork().size() > 0) {
                String strHomeWorkTitle = null;
                for (int j = 0; j < valueMap.get(position).getClasswork().size(); j++) {
                    if (valueMap.get(position).getClasswork().size() > 0) {
                        // Only classwork item 0's title is used, on every pass of the loop.
                        strHomeWorkTitle = gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkTitle());
                        mClassWorkTitle = strHomeWorkTitle.replaceAll("\\\\n", " ").replaceAll("\"", "");
                        Logger.d(GraphRequest.TAG, "onClick: jsonClassWorkString >> " + mClassWorkTitle);
                    }
                }
                if (valueMap.get(position).getClasswork().get(0).getClassworkAttachments().size() > 0) {
                    jsonClassWorkAttachment = gson.toJson(valueMap.get(position).getClasswork().get(0).getClassworkAttachments());
                }
            }

        }

        Intent intent = new Intent(mContext, LessonDetailsInfoActivity.class);
        // The faculty id and the date come from the activity's static fields, not from this
        // adapter's constructor arguments.
        intent.putExtra("facultyId", LessonPlannerTimeTableListActivity.strSelectedFaculty);
        intent.putExtra("homeWorkTitle", mHomeWorkTitle);
        Logger.d(GraphRequest.TAG, "onClick: jsonHomeWorkString >> " + mHomeWorkTitle);
        Logger.d(GraphRequest.TAG, "onClick: jsonClassWorkString >> " + mHomeWorkTitle);
        intent.putExtra("classWorkTitle", mClassWorkTitle);
        // Titles and attachment extras stay null when the slot has no homework or no classwork, or
        // when valueMap has no entry for the position.
        intent.putExtra("lessonPosition", position);
        intent.putExtra("homeWorkAttachmentArray", jsonHomeWorkAttachment);
        intent.putExtra("classWorkAttachmentArray", jsonClassWorkAttachment);
        intent.putExtra("date", LessonPlannerTimeTableListActivity.mSelectedDate);
        intent.putExtra("TimeTableModal", timeTableListJson);
        mContext.startActivity(intent);

    }


    /**
     * Removes the entry from the static timeTableArrayList and redraws every row. The item count
     * comes from arrayTimeTableListing, and the next bind rebuilds timeTableArrayList from that
     * list.
     */
    private void deleteItem(int position) {
        timeTableArrayList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayTimeTableListing.size();
    }

    /**
     * The host gets the row's background CoordinatorLayout and parent LinearLayout once per bind.
     */
    public interface GetLayoutInterface {
        void getlayout(CoordinatorLayout bgLayout, LinearLayout timeTableListParent);

    }

    /**
     * ButterKnife.bind fills these fields through the generated binding class, which assigns them
     * directly, so they must not be private.
     */
    public static class LessonTimeTableViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtTimeTableTiming)
        TextView txtTimeTableTiming;

        @BindView(R.id.txtClassworkData)
        TextView txtClassworkData;

        @BindView(R.id.txtHomeworkData)
        TextView txtHomeworkData;

        @BindView(R.id.linearTimeTableDataContainer)
        LinearLayout linearTimeTableDataContainer;

        @BindView(R.id.linearTimeTableParent)
        LinearLayout linearTimeTableParent;

        @BindView(R.id.linearLessonPlannerDataContainer)
        LinearLayout linearLessonPlannerDataContainer;

        @BindView(R.id.txtUser)
        TextView txtUser;

        @BindView(R.id.bgLayout)
        CoordinatorLayout bgLayout;

        public LessonTimeTableViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Turns a Gson-encoded title into display text. Each escaped newline becomes a space and every
     * double quote is removed, including any quotes inside the title itself.
     */
    public String removeString(String string) {
        Logger.d(GraphRequest.TAG, "removeString: jsonString >> " + string);
        StringBuilder jsonString = new StringBuilder(string);
        String jsonMainString = jsonString.toString();
        jsonMainString = jsonMainString.replaceAll("\\\\n", " ").replaceAll("\"", "");
        return jsonMainString;
    }
}
