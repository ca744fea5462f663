/*
 * Runs a timed, multi-section test screen. onCreate parses the question JSON stored under
 * "test_questions" into a flat, globally numbered question list and a per-section grouping, shows
 * the first question in a NewQuestionFragment and then starts a countdown whose length comes from
 * "test_duration" in minutes. A right-hand drawer lists each section as a grid of numbered cells
 * coloured from the shared answer and review arrays, and tapping a cell or picking a section swaps
 * the fragment and rebuilds the drawer. A handler loop keeps an elapsed-time string current, and
 * when the countdown ends that string is passed to submitAnswers. Several fields are public
 * static, so the question list, answer and review arrays, timer and remaining time can be read
 * outside this activity.
 */
package com.dordazo.testAndPaperModule.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Dashboard.CustomGridView;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.Test.DrawerListModel;
import com.dordazo.classroom.Test.QuestionModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.SectionQuestionModel;
import com.dordazo.testAndPaperModule.fragment.NewQuestionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Activity for one test attempt; it is its own click listener for the sections header.
 */
public class RightDrawerForQuizOptionActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RightDrawerForQuizOptionActivity";
    private DrawerLayout mDrawerlayout;
    private ListView mDrawerList_Right;
    private ImageButton imgRightMenu;
    private LinearLayout drawerview, llSections;
    /**
     * Every parsed question in JSON order across all sections; its question numbers run from 1 to
     * its size.
     */
    public static List<QuestionModel> questionList;
    private QuestionAdapter questionAdapter;
    /**
     * Questions marked for review. This class only reads entries by their "question_id" field, and
     * any match shows the cell yellow.
     */
    public static JSONArray reviewArrayMs;
    /**
     * Answered questions, matched by "question_id" the same way as the review array; any match
     * shows the cell green.
     */
    public static JSONArray ansArrayMs;
    /**
     * Added to the uptime difference in updateTimerThread to give the elapsed total in
     * milliseconds.
     */
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    long timeInHour = 0L;
    /**
     * Uptime baseline taken in onCreate; elapsed time is measured from here.
     */
    private long startTime = 0L;
    private final Handler handler = new Handler();
    /**
     * One entry per section object in the JSON, holding that section's questions in order.
     */
    static List<DrawerListModel> drawerQuestionList;
    public TextView testTimerMenu, testNameMenu;
    public static CounterClass timer;
    /**
     * Milliseconds left on the countdown, updated on each tick and set to 0 when it finishes.
     */
    public static long remaining_time;
    String hms;
    private AlertDialog alert;
    /**
     * Source rows for the section picker dialog, one per section object, with duplicates kept.
     */
    private List<SectionQuestionModel> sectionList;
    /**
     * Elapsed time as HH:mm:ss, handed to submitAnswers when the countdown finishes.
     */
    String strElapsedTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE makes the window content secure, which blocks screenshots and showing it on
        // non-secure displays during the test.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_right_drawer);
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList_Right = (ListView) findViewById(R.id.drawer_list_right);
        drawerview = findViewById(R.id.drawerview);
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it becomes the action bar's custom view below.
        View mView = mInflater.inflate(R.layout.activity_right_drawer_head, null);

        imgRightMenu = (ImageButton) mView.findViewById(R.id.imgRightMenu);
        testNameMenu = (TextView) mView.findViewById(R.id.testNameMenu);
        testNameMenu.setPaintFlags(testNameMenu.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        llSections = mView.findViewById(R.id.llSections);
        testTimerMenu = (TextView) mView.findViewById(R.id.testTimerMenu);
        // Shows the raw duration value until the first countdown tick replaces it with HH:mm:ss.
        testTimerMenu.setText("" + SharedPreferenceUtil.getString("test_duration", "0"));
        Logger.d(TAG, "onCreate:testtimermenu  " + SharedPreferenceUtil.getString("test_duration", "0"));


        // Starts the elapsed clock before the questions are parsed, so parse time counts as
        // elapsed.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(updateTimerThread, 0);


        Toolbar myToolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue)));
            getSupportActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getSupportActionBar().setCustomView(mView);
        }


        imgRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerlayout.openDrawer(drawerview);
            }
        });

        try {
            // Both arrays are reset to empty on each onCreate, so every grid cell starts
            // uncoloured.
            reviewArrayMs = new JSONArray();
            ansArrayMs = new JSONArray();
            // A missing or malformed "test_questions" value makes the JSONArray constructor throw
            // a JSONException (a missing one is read as ""), and the catch below closes the screen
            // before the timer starts.
            JSONArray questionArray = new JSONArray(SharedPreferenceUtil.getString("test_questions", ""));
            questionList = new ArrayList<>();
            drawerQuestionList = new ArrayList<>();
            sectionList = new ArrayList<>();
            int questionNumber = 1;
            for (int i = 0; i < questionArray.length(); i++) {

                if (questionArray.optJSONObject(i) != null) {
                    // optInt gives 0 when "section_id" is missing.
                    int secId = questionArray.optJSONObject(i).optInt("section_id");

                    // A section row is added even when the section has no questions.
                    SectionQuestionModel sectionModel = new SectionQuestionModel();
                    sectionModel.setSectionId(questionArray.optJSONObject(i).optInt("section_id"));
                    sectionModel.setSectionName("" + questionArray.optJSONObject(i).optString("section"));
                    sectionList.add(sectionModel);


                    DrawerListModel mdl = new DrawerListModel();
                    List<QuestionModel> singleSectionList = new ArrayList<>();
                    JSONArray queArray = questionArray.optJSONObject(i).optJSONArray("que");
                    // A section without a "que" array gives null here and adds no questions.
                    for (int question = 0; queArray != null && question < queArray.length(); question++) {


                        QuestionModel questionModel = new QuestionModel();
                        questionModel.setQuestion_id(queArray.optJSONObject(question).optString("question_id"));
                        questionModel.setQuestion_bank_id(queArray.optJSONObject(question).optString("question_bank_id"));
                        questionModel.setQuestion(queArray.optJSONObject(question).optString("question"));
                        questionModel.setQuestion_image(queArray.optJSONObject(question).optString("question_image"));
                        questionModel.setQuestion_language(queArray.optJSONObject(question).optString("question_language"));
                        questionModel.setOption_A(queArray.optJSONObject(question).optString("option_A"));
                        questionModel.setA_img(queArray.optJSONObject(question).optString("A_img"));
                        questionModel.setOption_B(queArray.optJSONObject(question).optString("option_B"));
                        questionModel.setB_img(queArray.optJSONObject(question).optString("B_img"));
                        questionModel.setOption_C(queArray.optJSONObject(question).optString("option_C"));
                        questionModel.setC_img(queArray.optJSONObject(question).optString("C_img"));
                        questionModel.setOption_D(queArray.optJSONObject(question).optString("option_D"));
                        questionModel.setD_img(queArray.optJSONObject(question).optString("D_img"));
                        questionModel.setMark(queArray.optJSONObject(question).optString("mark"));
                        questionModel.setCorrect_ans(queArray.optJSONObject(question).optString("correct_ans"));
                        questionModel.setSection_id(secId);
                        // Section holds the 1-based position of the section object, while
                        // section_id holds the JSON id; the third object gets "3" whatever its id.
                        questionModel.setSection((i + 1) + "");
                        questionList.add(questionModel);
                        singleSectionList.add(questionModel);
                        // Numbering continues across sections: if the first section has 5
                        // questions, the second section's first question is number 6.
                        questionModel.setQuestionNumber(questionNumber);
                        questionNumber++;

                    }

                    mdl.setDrawerListModel(singleSectionList);
                    mdl.setSectionId(secId);
                    mdl.setSectionName(questionArray.optJSONObject(i).optString("section"));
                    drawerQuestionList.add(mdl);
                }

            }

            // The header sections view opens the section picker through this activity's onClick.
            llSections.setOnClickListener(this);

            // With no questions no fragment is shown and the drawer list gets no adapter.
            if (questionList.size() > 0) {
                selectItem(questionList.get(0).getQuestion_id(), questionList, drawerQuestionList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            finish();
            return;
        }


        // Converts the duration from minutes to milliseconds, for example "30" gives 1,800,000.
        long timerMin = TimeUnit.MINUTES.toMillis(Long.parseLong(SharedPreferenceUtil.getString("test_duration", "")));
        Logger.d(TAG, "timerMin: " + timerMin);

        // Ticks once a second, and each tick refreshes the timer label.
        timer = new CounterClass(timerMin, 1000);
        timer.start();
        // Removes the "ans" preference and then saves the preferences.
        SharedPreferenceUtil.remove("ans");
        SharedPreferenceUtil.save();
    }


    /**
     * Shows the first question, in list order, whose section_id matches; if none match nothing
     * changes, and with duplicate ids the earliest section wins.
     */
    private void selectSection(int sectionId) {
        if (questionList != null) {
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getSection_id() == sectionId) {
                    selectItem(questionList.get(i).getQuestion_id(), questionList, drawerQuestionList);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the drawer with mQuestionId highlighted and closes it, but leaves the shown
     * fragment alone; the returned adapter can later be refreshed through updateAdapter.
     */
    public QuestionAdapter recreateAdapter(String mQuestionId) {
        questionAdapter = new QuestionAdapter(this, drawerQuestionList, mQuestionId);
        mDrawerList_Right.setAdapter(questionAdapter);
        mDrawerlayout.closeDrawer(drawerview);
        return questionAdapter;
    }


    /**
     * Replaces the fragment with a new NewQuestionFragment that gets questionId in its arguments,
     * then rebuilds the drawer adapter so that question's cell is blue and closes the drawer.
     */
    private void selectItem(String questionId, List<QuestionModel> questions, List<DrawerListModel> drawerQuestionList) {
        FragmentManager mFragmentManager = getSupportFragmentManager();

        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();

        Fragment mFragment = new NewQuestionFragment();
        Bundle args = new Bundle();
        args.putString("questionId", questionId);
        mFragment.setArguments(args);
        mFragmentTransaction.replace(R.id.Frame_Layout, mFragment);

        mFragmentTransaction.commit();


        questionAdapter = new QuestionAdapter(this, drawerQuestionList, questionId);
        mDrawerList_Right.setAdapter(questionAdapter);

        mDrawerlayout.closeDrawer(drawerview);

    }


    /**
     * Drawer list adapter where each row is one section: its title above an expanded grid of its
     * question cells.
     */
    public class QuestionAdapter extends BaseAdapter {


        private List<DrawerListModel> questionList;
        Boolean check;
        private LayoutInflater inflater;
        String questionId;
        Context context;

        public QuestionAdapter(Context context, List<DrawerListModel> questionList, String questionId) {
            this.questionList = questionList;
            this.questionId = questionId;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Swaps in new data and highlight id and redraws in place, without creating a new adapter.
         */
        public void updateAdapter(String questionId, List<DrawerListModel> questionList) {
            this.questionList = questionList;
            this.questionId = questionId;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return questionList.size();
        }

        @Override
        public Object getItem(int position) {
            return questionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.section_grid_layout, parent, false);
                holder.GlQuestionsdrawer = (CustomGridView) view.findViewById(R.id.GlQuestionsdrawer);
                holder.tvQuestionSectionTitle = view.findViewById(R.id.tvQuestionSectionTitle);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A new GridAdapter is bound on every bind, so the cell colours match the answer and
            // review arrays as they are when the row is drawn.
            holder.GlQuestionsdrawer.setAdapter(new GridAdapter(questionList.get(position).getDrawerListModel(), context));
            holder.tvQuestionSectionTitle.setText(questionList.get(position).getSectionName());
            holder.GlQuestionsdrawer.setExpanded(true);
            return view;
        }

        class ViewHolder {
            CustomGridView GlQuestionsdrawer;
            TextView tvQuestionSectionTitle;

        }

        /**
         * Grid of one section's questions, where each cell shows a question number and jumps to
         * that question when tapped.
         */
        private class GridAdapter extends BaseAdapter {
            private List<QuestionModel> questionList;
            private Context context;

            private GridAdapter(List<QuestionModel> questionList, Context context) {
                this.context = context;
                this.questionList = questionList;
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

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                final GidHolder gidHolder;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.activity_right_drawer_element, viewGroup, false);
                    gidHolder = new GidHolder();
                    gidHolder.tvQuestionNumber = view.findViewById(R.id.tvQuestionNumber);
                    view.setTag(gidHolder);
                } else {
                    gidHolder = (GidHolder) view.getTag();
                }
                try {
                    // Resets to the default style first, because a recycled cell keeps the colours
                    // of the question it showed before.
                    gidHolder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_black_border);
                    gidHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.black));

                    // Later checks overwrite earlier ones, so blue (current) beats yellow
                    // (review), which beats green (answered); a question that is both answered and
                    // under review shows yellow.
                    for (int j = 0; j < ansArrayMs.length(); j++) {
                        if (questionList.get(i).getQuestion_id().equalsIgnoreCase(ansArrayMs.getJSONObject(j).optString("question_id"))) {
                            gidHolder.tvQuestionNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_green));
                            gidHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                    for (int j = 0; j < reviewArrayMs.length(); j++) {
                        if (questionList.get(i).getQuestion_id().equalsIgnoreCase(reviewArrayMs.getJSONObject(j).optString("question_id"))) {
                            gidHolder.tvQuestionNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_yellow));
                            gidHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    }
                    if (questionList.get(i).getQuestion_id().equalsIgnoreCase(questionId)) {
                        gidHolder.tvQuestionNumber.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.round_bg_blue));
                        gidHolder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows the global question number, not the position within the section.
                gidHolder.tvQuestionNumber.setText("" + questionList.get(i).getQuestionNumber());

                gidHolder.tvQuestionNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping a cell shows that question and rebuilds the drawer so the cell
                        // turns blue.
                        selectItem(questionList.get(i).getQuestion_id(), questionList, drawerQuestionList);

                    }
                });
                return view;
            }


            private class GidHolder {
                private TextView tvQuestionNumber;

            }
        }
    }


    // Keeps the elapsed test time as HH:mm:ss in strElapsedTimer
    private Runnable updateTimerThread = new Runnable() {

        // Splits the elapsed milliseconds into fields; 3,725,000 ms gives 5 s, 2 min and 1 h, so
        // "01:02:05". Hours wrap at 24.
        public void run() {

            timeInHour = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInHour;
            int secs = (int) (updatedTime / 1000) % 60;
            int mins = (int) (updatedTime / (1000 * 60) % 60);
            int hours = (int) (updatedTime / (1000 * 60 * 60) % 24);
            strElapsedTimer = "" + String.format("%02d", hours) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs);

            // A delay of 0 reposts at once, so this runs on every main-looper pass for as long as
            // the handler has the callback. onDestroy cancels the countdown and removes this
            // callback.
            handler.postDelayed(this, 0);

        }

        public void onFinish() {


        }
    };

    /**
     * Only the sections header is registered with this listener, so any click here opens the
     * section picker.
     */
    @Override
    public void onClick(View view) {
        openSectionSelectionDialog();
    }

    /**
     * Builds a cancellable dialog that lists sectionList; tapping a name jumps to that section.
     */
    private void openSectionSelectionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_section_selection, null, false);
        dialogBuilder.setView(v);
        TextView tvTitle = v.findViewById(R.id.tvDialogClass);
        tvTitle.setText(getString(com.dordazo.R.string.questionSelectSection));
        ListView lv = (ListView) v.findViewById(R.id.lvDialogClass);
        lv.setVisibility(View.VISIBLE);
        lv.setAdapter(new AdapterClass(this, sectionList));
        CommonUtil.setListViewHeightBasedOnChildren(lv);

        dialogBuilder.setCancelable(true);

        // Kept in a field so the row click handler in AdapterClass can dismiss it.
        alert = dialogBuilder.create();
        alert.show();
    }

    public class AdapterClass extends BaseAdapter {
        private Activity activity;
        private List<SectionQuestionModel> sectionList;


        public AdapterClass(Activity activity, List<SectionQuestionModel> list) {
            this.sectionList = list;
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

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            SectionListViewHolder sectionListViewHolder;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.element_select_class, viewGroup, false);
                sectionListViewHolder = new SectionListViewHolder();
                sectionListViewHolder.tvElementFacultyName = view.findViewById(R.id.tvElementFacultyName);
                view.setTag(sectionListViewHolder);
            } else {
                sectionListViewHolder = (SectionListViewHolder) view.getTag();
            }
            sectionListViewHolder.tvElementFacultyName.setVisibility(View.VISIBLE);
            sectionListViewHolder.tvElementFacultyName.setText(sectionList.get(i).getSectionName());

            sectionListViewHolder.tvElementFacultyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Jumps to the section before the dialog is dismissed.
                    selectSection(sectionList.get(i).getSectionId());
                    if (alert != null)
                        alert.dismiss();
                }
            });
            return view;
        }

        private class SectionListViewHolder {
            private TextView tvElementFacultyName;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close the test; it only shows this toast.
        Toast.makeText(mContext, "You can’t go back while appearing the test", Toast.LENGTH_SHORT).show();
    }

    /**
     * Countdown for the test duration that drives the remaining-time label and submits the answers
     * when time runs out.
     */
    public class CounterClass extends CountDownTimer {
        public CounterClass(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {

            // The label shows the completed text, the answers are submitted with the elapsed
            // string from the handler loop, and remaining_time is cleared.
            testTimerMenu.setText(R.string.completed_test);
            NewQuestionFragment nqf = new NewQuestionFragment();
            nqf.submitAnswers(RightDrawerForQuizOptionActivity.this, strElapsedTimer);

            remaining_time = 0;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remaining_time = millisUntilFinished;
            // 3,725,000 ms left gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, so
            // "01:02:05"; unlike the elapsed clock, hours do not wrap.
            hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            testTimerMenu.setText(hms);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the elapsed loop and cancels the countdown; the static timer is set to null so no
        // cancelled timer stays reachable through it.
        handler.removeCallbacks(updateTimerThread);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }
}
