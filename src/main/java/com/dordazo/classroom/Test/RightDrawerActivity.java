/*
 * Runs a timed multiple-choice test on one screen: questions are read from the stored
 * "test_questions" JSON, grouped by section, and shown one at a time in a QuestionFragment. A
 * right-hand drawer lists every section as a grid of question numbers, coloured by whether each
 * question is answered, marked for review or current. Tapping a number, or picking a section in
 * the dialog opened from the toolbar, goes through selectItem, which swaps the fragment and
 * rebuilds the drawer. The static question lists, answer and review arrays, timer and remaining
 * time are shared state that lives outside any one instance. A CountDownTimer updates the toolbar
 * clock each second and submits the answers when time runs out.
 */
package com.dordazo.classroom.Test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Dashboard.CustomGridView;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sets up the test screen in onCreate, then reacts to drawer, section-dialog and timer events; the
 * activity is registered as click listener only on the toolbar's section area.
 */
public class RightDrawerActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private DrawerLayout mDrawerlayout;
    private ListView mDrawerList_Right; // The right drawer
    private LinearLayout drawerview, llSections;
    private QuestionAdapter questionAdapter;
    /**
     * Static, so other classes can read the lists built in onCreate; both are replaced with new
     * lists on every onCreate.
     */
    static List<DrawerListModel> drawerQuestionList;
    static ArrayList<QuestionModel> questionList;
    private List<SectionModel> sectionList;
    /**
     * Holds the milliseconds left as of the latest tick, and is set to 0 when the countdown
     * finishes.
     */
    public static long remaining_time;
    /**
     * Static so the running countdown can be reached from outside the activity; onDestroy cancels
     * it and clears the reference.
     */
    public static CounterClass timer;
    /**
     * JSON arrays of objects carrying "question_id"; the drawer grid colours a number yellow when
     * its id is in reviewArrayMs and green when it is in ansArrayMs.
     */
    public static JSONArray reviewArrayMs;
    public static JSONArray ansArrayMs;
    private ImageButton imgRightMenu;
    public TextView testNameMenu, testTimerMenu;
    private AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the test from being captured in screenshots or shown in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_right_drawer);
        //Initialize Views
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList_Right = (ListView) findViewById(R.id.drawer_list_right);
        drawerview = (LinearLayout) findViewById(R.id.drawerview);

        //Attaching custom layout to toolbar
        LayoutInflater inflator = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The head view is inflated with no parent because it is handed to the action bar as its
        // custom view, not added to a known ViewGroup.
        @SuppressLint("InflateParams")
        View title_view = inflator.inflate(R.layout.activity_right_drawer_head, null);
        imgRightMenu = (ImageButton) title_view.findViewById(R.id.imgRightMenu);

        testNameMenu = title_view.findViewById(R.id.testNameMenu);
        // Adds the underline flag while keeping the TextView's existing paint flags.
        testNameMenu.setPaintFlags(testNameMenu.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        llSections = title_view.findViewById(R.id.llSections);
        testTimerMenu = (TextView) title_view.findViewById(R.id.testTimerMenu);
        // Shows the raw stored duration (for example "90", or "0" when the key is absent) until
        // the timer's first tick replaces it with hh:mm:ss.
        testTimerMenu.setText("" + SharedPreferenceUtil.getInt("test_duration", 0));

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getSupportActionBar().setCustomView(title_view);
        }

        // The toolbar button is the way the drawer is opened here; selectItem and recreateAdapter
        // close it again.
        imgRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerlayout.openDrawer(drawerview);
            }
        });

        try {

            // Reset on every creation, so no answer or review marks from an earlier test colour
            // the drawer.
            reviewArrayMs = new JSONArray();
            ansArrayMs = new JSONArray();

            // A missing or malformed "test_questions" value makes the JSONArray constructor throw
            // a JSONException (a missing one is read as ""), and the catch below closes the screen
            // before the timer starts.
            JSONArray testQuestionArray = new JSONArray(SharedPreferenceUtil.getString("test_questions", ""));

            questionList = new ArrayList<QuestionModel>();
            drawerQuestionList = new ArrayList<>();
            sectionList = new ArrayList<>();
            // Numbering runs on across sections: with 3 questions in the first section and 2 in
            // the second, they are numbered 1–3 and 4–5.
            int questionNumber = 1;

            for (int i = 0; i < testQuestionArray.length(); i++) {
                if (testQuestionArray.optJSONObject(i) != null) {

                    // Entries that are not JSON objects are skipped, so they add no section,
                    // drawer row or questions.
                    final int mSectionId = testQuestionArray.optJSONObject(i).optInt("section_id");

                    SectionModel sectionModel = new SectionModel();
                    sectionModel.setSectionId(testQuestionArray.optJSONObject(i).optInt("section_id"));
                    sectionModel.setSectionName("" + testQuestionArray.optJSONObject(i).optString("section"));
                    // A section is listed in the section dialog even when it has no questions.
                    sectionList.add(sectionModel);

                    DrawerListModel drawerListModel = new DrawerListModel();
                    List<QuestionModel> questionModelNew = new ArrayList<>();

                    JSONArray questionArray = testQuestionArray.optJSONObject(i).optJSONArray("que");
                    // A section whose "que" array is absent makes questionArray null and adds no
                    // questions.
                    for (int j = 0; questionArray != null && j < questionArray.length(); j++) {
                        QuestionModel questionModel = new QuestionModel();
                        questionModel.setQuestion_id(questionArray.optJSONObject(j).optString("question_id"));
                        questionModel.setQuestion_bank_id(questionArray.optJSONObject(j).optString("question_bank_id"));
                        questionModel.setQuestion(questionArray.optJSONObject(j).optString("question"));
                        questionModel.setQuestion_image(questionArray.optJSONObject(j).optString("question_image"));
                        questionModel.setQuestion_language(questionArray.optJSONObject(j).optString("question_language"));
                        questionModel.setOption_A(questionArray.optJSONObject(j).optString("option_A"));
                        questionModel.setA_img(questionArray.optJSONObject(j).optString("A_img"));
                        questionModel.setOption_B(questionArray.optJSONObject(j).optString("option_B"));
                        questionModel.setB_img(questionArray.optJSONObject(j).optString("B_img"));
                        questionModel.setOption_C(questionArray.optJSONObject(j).optString("option_C"));
                        questionModel.setC_img(questionArray.optJSONObject(j).optString("C_img"));
                        questionModel.setOption_D(questionArray.optJSONObject(j).optString("option_D"));
                        questionModel.setD_img(questionArray.optJSONObject(j).optString("D_img"));
                        questionModel.setMark(questionArray.optJSONObject(j).optString("mark"));
                        questionModel.setCorrect_ans(questionArray.optJSONObject(j).optString("correct_ans"));
                        questionModel.setSection_id(mSectionId);
                        // Uses the position in the top-level array, counting skipped entries: if
                        // entry 0 is not an object, the first real section is labelled "2".
                        questionModel.setSection("" + (i + 1));
                        questionList.add(questionModel);
                        questionModelNew.add(questionModel);
                        // The number is set after the model is added, which works because the
                        // lists hold the same object.
                        questionModel.setQuestionNumber(questionNumber);
                        questionNumber++;
                    }

                    // Each drawer row keeps the same QuestionModel objects as the flat
                    // questionList, so both views agree.
                    drawerListModel.setDrawerListModel(questionModelNew);
                    drawerListModel.setSectionId(mSectionId);
                    drawerListModel.setSectionName(testQuestionArray.optJSONObject(i).optString("section"));
                    drawerQuestionList.add(drawerListModel);
                }
            }
            // Listener is attached only after parsing succeeds; on a parse failure the screen
            // closes anyway.
            llSections.setOnClickListener(this);

            // With no questions parsed, no fragment is shown and the drawer stays empty, but the
            // timer still starts below.
            if (questionList.size() > 0) {
                selectItem(questionList.get(0).getQuestion_id(), questionList, drawerQuestionList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // The duration is stored in minutes; a missing key counts as 1 minute, so 90 gives
        // 5,400,000 ms.
        final long TotalTime = TimeUnit.MINUTES.toMillis(SharedPreferenceUtil.getInt("test_duration", 1));

        // Ticks once per second so the seconds field of the clock advances smoothly.
        timer = new CounterClass(TotalTime, 1000);
        timer.start();
        // Removes any stored "ans" entry so the new attempt starts from no saved answers.
        SharedPreferenceUtil.remove("ans");
        SharedPreferenceUtil.save();
    }

    /**
     * Jumps to the first question, in list order, whose section id matches; a section with no
     * questions leaves the screen unchanged.
     */
    private void selectSection(int mSectionId) {
        if (questionList != null) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getSection_id() == mSectionId) {
                    selectItem(questionList.get(i).getQuestion_id(), questionList, drawerQuestionList);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the drawer so that quesiID is the highlighted question and closes the drawer,
     * without replacing the shown fragment; the new adapter is returned so the caller can update
     * it later.
     */
    public QuestionAdapter recreateAdapter(String quesiID) {
        questionAdapter = new QuestionAdapter(this, drawerQuestionList, quesiID);
        mDrawerList_Right.setAdapter(questionAdapter);
        mDrawerlayout.closeDrawer(drawerview);
        return questionAdapter;
    }

    /**
     * Shows the given question and moves the drawer highlight to it; every navigation path on this
     * screen (first question, section dialog, grid tap) ends here.
     */
    private void selectItem(String questionId, List<QuestionModel> questionModel, List<DrawerListModel> drawerListModel) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        final Fragment fragment = new QuestionFragment();
        Bundle arrgument = new Bundle();
        arrgument.putString("questionId", questionId);
        fragment.setArguments(arrgument);
        // Replace, not add, so only one QuestionFragment sits in the frame at a time; the question
        // id travels in its arguments.
        fragmentTransaction.replace(R.id.Frame_Layout, fragment);
        fragmentTransaction.commit();

        // A fresh adapter is built so every grid is redrawn with the new current question in blue.
        questionAdapter = new QuestionAdapter(this, drawerListModel, questionId);
        mDrawerList_Right.setAdapter(questionAdapter);
        mDrawerlayout.closeDrawer(drawerview);
    }

    /**
     * Only the section area in the toolbar uses the activity as listener, so any click here opens
     * the section dialog.
     */
    @Override
    public void onClick(View v) {
        openSectionSelectionDialog();
    }

    /**
     * The dialog is kept in alert so a tapped section row can dismiss it after navigating.
     */
    private void openSectionSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(RightDrawerActivity.this);

        LayoutInflater inflater = LayoutInflater.from(RightDrawerActivity.this);

        View layout = inflater.inflate(R.layout.dialog_section_selection, null, false);
        builder.setView(layout);

        TextView dialogHeader = (TextView) layout.findViewById(R.id.tvDialogClass);
        dialogHeader.setText(getString(R.string.questionSelectSection));

        ListView listDialog = (ListView) layout.findViewById(R.id.lvDialogClass);
        listDialog.setVisibility(View.VISIBLE);

        // Rows are built from sectionList, which is filled in onCreate, in array order.
        listDialog.setAdapter(new AdapterClass(RightDrawerActivity.this, sectionList));
        CommonUtil.setListViewHeightBasedOnChildren(listDialog);

        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    /**
     * Lists one row per section, each with a title and a grid of that section's question numbers;
     * questionId marks the current question.
     */
    public class QuestionAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<DrawerListModel> questionModelList;
        String questionId;
        Boolean check;
        Context context;

        public QuestionAdapter(Context context, List<DrawerListModel> questionMode, String questionId) {
            this.questionModelList = questionMode;
            this.questionId = questionId;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Swaps in new data and a new current question and redraws the existing rows without
         * creating a new adapter.
         */
        public void updateAdapter(String questionId, List<DrawerListModel> questionMode) {
            this.questionModelList = questionMode;
            this.questionId = questionId;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return questionModelList.size();
        }

        @Override
        public Object getItem(int i) {
            return questionModelList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses the row view and its holder when Android recycles one, but always binds a new
         * GridAdapter so the grid reflects the current answer and review arrays.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.section_grid_layout, parent, false);
                holder.GlQuestionsdrawer = (CustomGridView) convertView.findViewById(R.id.GlQuestionsdrawer);
                holder.tvQuestionSectionTitle = (TextView) convertView.findViewById(R.id.tvQuestionSectionTitle);
                convertView.setTag(holder);
            } else holder = (ViewHolder) convertView.getTag();

            // This local list shadows the field of the same name; it holds only the questions of
            // this row's section.
            final List<QuestionModel> questionModelList = this.questionModelList.get(position).getDrawerListModel();
            GridAdapter gridAdapter = new GridAdapter(questionModelList, context);
            holder.GlQuestionsdrawer.setAdapter(gridAdapter);
            holder.tvQuestionSectionTitle.setText(this.questionModelList.get(position).getSectionName());
            holder.GlQuestionsdrawer.setExpanded(true);
            return convertView;
        }

        /**
         * Draws one numbered cell per question of a section and opens that question when tapped.
         */
        private class GridAdapter extends BaseAdapter {
            private Context context;
            private List<QuestionModel> questionList;

            private GridAdapter(List<QuestionModel> questionModeList, Context context) {
                this.context = context;
                this.questionList = questionModeList;
            }

            @Override
            public int getCount() {
                return questionList.size();
            }

            @Override
            public Object getItem(int i) {
                return questionList.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            /**
             * Cell colour is applied in rising priority: black border by default, green if
             * answered, yellow if marked for review, blue if current; each later match overwrites
             * the earlier one.
             */
            @Override
            public View getView(final int position, View convertView, ViewGroup viewGroup) {
                GidHolder holder = null;

                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.activity_right_drawer_element, viewGroup, false);
                    holder = new GidHolder();
                    holder.tvQuestionNumber = (TextView) convertView.findViewById(R.id.tvQuestionNumber);
                    convertView.setTag(holder);
                } else holder = (GidHolder) convertView.getTag();

                try {
                    // The default is set on every bind because recycled cells may still carry
                    // colours from another question.
                    holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_black_border);
                    holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.black));

                    // Ids are compared without regard to case against every entry; an entry that
                    // is not a JSON object makes getJSONObject throw, and the catch below leaves
                    // the colours set so far.
                    for (int j = 0; j < ansArrayMs.length(); j++) {
                        if (questionList.get(position).getQuestion_id().equalsIgnoreCase(ansArrayMs.getJSONObject(j).optString("question_id"))) {
                            holder.tvQuestionNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_green));
                            holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                    // Checked after answers, so a question both answered and marked for review
                    // shows yellow.
                    for (int j = 0; j < reviewArrayMs.length(); j++) {
                        if (questionList.get(position).getQuestion_id().equalsIgnoreCase(reviewArrayMs.getJSONObject(j).optString("question_id"))) {
                            holder.tvQuestionNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_yellow));
                            holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                    // Checked last, so the current question is blue whatever its answer or review
                    // state.
                    if (questionList.get(position).getQuestion_id().equalsIgnoreCase(questionId)) {
                        holder.tvQuestionNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_blue));
                        holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set outside the try so the number shows even when colouring fails.
                holder.tvQuestionNumber.setText("" + questionList.get(position).getQuestionNumber());
                holder.tvQuestionNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the tapped question; selectItem then rebuilds the whole drawer
                        // with it highlighted.
                        selectItem(questionList.get(position).getQuestion_id(), questionList, drawerQuestionList);
                    }
                });
                return convertView;
            }

            private class GidHolder {
                private TextView tvQuestionNumber;
            }
        }

        class ViewHolder {
            CustomGridView GlQuestionsdrawer;
            TextView tvQuestionSectionTitle;
        }
    }

    /**
     * Drives the test clock; it writes to testTimerMenu and remaining_time, and submits when time
     * is up.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Records the time left first so other code reading remaining_time sees the latest value.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            remaining_time = millisUntilFinished;
            // Splits the remaining time into hours, minutes within the hour and seconds within the
            // minute: 5,399,000 ms gives 1 hour, 89 − 60 = 29 minutes and 5,399 − 5,340 = 59
            // seconds, shown as "01:29:59".
            String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            testTimerMenu.setText(time);
        }

        /**
         * Runs once when the countdown reaches zero, unless the timer was cancelled first in
         * onDestroy.
         */
        @Override
        public void onFinish() {
            testTimerMenu.setText(R.string.completed_test);
            // A new, unattached QuestionFragment is created only to call submitAnswers with this
            // activity.
            QuestionFragment questionFragment = new QuestionFragment();
            questionFragment.submitAnswers(RightDrawerActivity.this);
            remaining_time = 0;
        }
    }

    /**
     * Lists section names in the selection dialog; tapping one jumps to that section's first
     * question.
     */
    public class AdapterClass extends BaseAdapter {
        private Activity activity;
        private List<SectionModel> sectionList;

        public AdapterClass(Activity activity, List<SectionModel> sectionModelList) {
            this.sectionList = sectionModelList;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return sectionList.size();
        }

        @Override
        public Object getItem(int i) {
            return sectionList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The click listener is set on each bind so a recycled row points at its current
         * position's section.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            SectionListViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(activity)
                        .inflate(R.layout.element_select_class, viewGroup, false);
                holder = new SectionListViewHolder();
                holder.tvElementFacultyName = (TextView) convertView.findViewById(R.id.tvElementFacultyName);
                convertView.setTag(holder);
            } else holder = (SectionListViewHolder) convertView.getTag();

            holder.tvElementFacultyName.setVisibility(View.VISIBLE);
            holder.tvElementFacultyName.setText(sectionList.get(position).getSectionName());
            holder.tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigates before dismissing the dialog; alert can only be null if the dialog
                    // was never opened.
                    selectSection(sectionList.get(position).getSectionId());
                    if (alert != null)
                        alert.dismiss();
                }
            });
            return convertView;
        }

        private class SectionListViewHolder {
            private TextView tvElementFacultyName;
        }
    }

    /**
     * Cancelling stops further ticks and the automatic submit from touching this destroyed
     * activity; the static reference is cleared as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The back press is ignored, so it does not close the test screen.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
