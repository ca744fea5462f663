/*
 * Runs a practice test: it loads the question list from shared preferences, shows one question at
 * a time in a fragment, and lists numbered, color-coded questions in a right-hand drawer. The
 * questions live in the static questionArray, which static helpers update with answers and review
 * flags before rewriting the whole array into the test's details.json file. A static Runnable
 * posted on a shared Handler drives an elapsed-time clock in the action bar header, and the
 * elapsed seconds go into the "SEC" preference each time an answer is recorded. Leaving by back or
 * home opens the Result screen once any right or wrong count is stored.
 */
package com.dordazo.classroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.RetriveFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeDrawerActivity extends ParentAppCompatActivity {
    /**
     * Static so that selectItem and the static helpers share one drawer list; it is replaced each
     * time onCreate runs.
     */
    static AbsListView mDrawerList_Right;
    LinearLayout drawerview;
    DrawerLayout mDrawerlayout;
    ActionBarDrawerToggle mDrawerToggle;
    /**
     * Parsed from the "test_questions" preference in onCreate. Each element is read for
     * "question_id", "correct_ans" and the "is_read" and "is_review" arrays, and only the first
     * entry of those arrays is ever examined. It is static so the static addAns and addReview can
     * change it without an activity instance.
     */
    public static JSONArray questionArray = null;
    TextView testNameMenu,mTvActionBarTitle;
    ImageButton imgRightMenu;
    static TextView testTimerMenu;
    static Handler handler = new Handler();
    QuestionAdapter questionAdapter;
    /**
     * Clock state shared by updateTimer, resetTime and addAns: starttime is an uptimeMillis mark,
     * and updatedtime is the total elapsed milliseconds that addAns turns into whole seconds.
     */
    static long starttime = 0, timeInMilliseconds = 0, timeSwapBuff = 0, updatedtime = 0;
    static int t = 1, secs = 0, mins = 0, milliseconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_right_drawer);
        mDrawerlayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList_Right = (AbsListView) findViewById(R.id.drawer_list_right);
        drawerview = (LinearLayout) findViewById(R.id.drawerview);
        mDrawerlayout.setDrawerListener(mDrawerToggle);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The header view is inflated without a parent because it is handed to the action bar as
        // its custom view further down.
        View mCustomView = inflater.inflate(R.layout.activity_right_drawer_head, null);
        imgRightMenu = (ImageButton) mCustomView.findViewById(R.id.imgRightMenu);
        testNameMenu = (TextView) mCustomView.findViewById(R.id.testNameMenu);
        testTimerMenu = (TextView) mCustomView.findViewById(R.id.testTimerMenu);
        // With no "test_name" stored, the default is null and the header shows no name.
        testNameMenu.setText(SharedPreferenceUtil.getString("test_name", null));

        //  setToolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        ActionBar actionBar = getSupportActionBar();
        mTvActionBarTitle = (TextView) findViewById(R.id.tvActionBarTitle);

        if (actionBar != null) {
            actionBar.setTitle("");

            // MATCH_PARENT in both directions lets the custom header fill the whole bar and not
            // only the title area.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);

            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.primary)));
            actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            actionBar.setCustomView(mCustomView, params);
        }

        // The header button is the way the drawer is opened from the action bar.
        imgRightMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerlayout.openDrawer(drawerview);
            }
        });

        try {
            questionArray = new JSONArray(SharedPreferenceUtil.getString("test_questions", null));
            if(questionArray!=null) {
                // merge review/read state saved in the temporary copy back into the questions
                if (SharedPreferenceUtil.contains("test_questions_temp")){
                    // The temporary copy holds is_review and is_read state kept apart from
                    // "test_questions"; it is merged in once, here, and then deleted.
                    JSONArray tempArray = new JSONArray(SharedPreferenceUtil.getString("test_questions_temp", null));
                    for(int i = 0;i<tempArray.length();i++){
                        for(int j = 0;j<questionArray.length();j++){
                            // Questions are matched by question_id, ignoring case. The inner loop
                            // breaks at the first match, so a duplicate id in questionArray gets
                            // the state only at its first position.
                            if(tempArray.optJSONObject(i).optString("question_id").equalsIgnoreCase(questionArray.optJSONObject(j).optString("question_id"))){
                                if(tempArray.optJSONObject(i).optJSONArray("is_review").length()>0){
                                    // Only the first entry of each temporary array is appended. A
                                    // question that already has entries keeps them first, and
                                    // those are what the adapter reads.
                                    questionArray.optJSONObject(j).optJSONArray("is_review").put(tempArray.optJSONObject(i).optJSONArray("is_review").optJSONObject(0));
                                }
                                if(tempArray.optJSONObject(i).optJSONArray("is_read").length()>0){
                                    questionArray.optJSONObject(j).optJSONArray("is_read").put(tempArray.optJSONObject(i).optJSONArray("is_read").optJSONObject(0));
                                }
                                break;
                            }
                        }
                    }
                    // The merged array is written to details.json before the temporary key is
                    // removed, so the merge is not repeated on the next start.
                    saveTemp(questionArray.toString());
                    SharedPreferenceUtil.remove("test_questions_temp");
                }
                // open the first unread question, or the first one when all are read
                int e = 0;
                Boolean allRead = false;
                // allRead ends true only when every question has a non-empty is_read. For is_read
                // lengths [1, 1, 0, 1] the loop stops at i = 2, so e = 2 and question 3 opens.
                // With an empty array allRead stays false and the length check skips selection.
                for (int i = 0, s = questionArray.length(); i < s; i++) {
                    if (questionArray.getJSONObject(i).optJSONArray("is_read").length() > 0) {
                        allRead = true;
                    } else {
                        e = i;
                        allRead = false;
                        break;
                    }
                }
                if (allRead) {
                    selectItem(0, questionArray);
                } else if (questionArray.length() > 0) {
                    selectItem(e, questionArray);
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        mDrawerList_Right.setOnItemClickListener(new DrawerItemClickListener());
        // The clock start is marked after the first question has been chosen and the drawer is
        // built.
        starttime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onPause() {
        // Removing the callback stops the self-reposting clock while the activity is not in the
        // foreground.
        handler.removeCallbacks(updateTimer);
        super.onPause();
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(updateTimer);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The Result screen opens only when at least one answer is counted. For right = 3 and
        // wrong = 2 it gets right 3, wrong 2, total 5 and the stored SEC value as a float. The
        // activity finishes in either case.
        if((SharedPreferenceUtil.getInt("right", 0) + SharedPreferenceUtil.getInt("wrong", 0))!=0){
            startActivity(new Intent(PracticeDrawerActivity.this, Result.class).putExtra("right", SharedPreferenceUtil.getInt("right", 0)).putExtra("wrong", SharedPreferenceUtil.getInt("wrong", 0)).putExtra("sec", (float)SharedPreferenceUtil.getInt("SEC", 0)).putExtra("total", SharedPreferenceUtil.getInt("right", 0) + SharedPreferenceUtil.getInt("wrong",   0)));
        }
        finish();

    }

    /**
     * Zeroes every clock field, t goes back to 1, and any pending clock callback is removed, so
     * the clock stays stopped until it is posted again.
     */
    public static void resetTime() {
        starttime = 0;
        timeInMilliseconds = 0;
        timeSwapBuff = 0;
        updatedtime = 0;
        t = 1;
        secs = 0;
        mins = 0;
        milliseconds = 0;
        handler.removeCallbacks(updateTimer);
    }

    public static Runnable updateTimer = new Runnable() {
        public void run() {
            // Elapsed time is the time since starttime plus timeSwapBuff. For updatedtime =
            // 125400, secs = 125, then mins = 2, secs = 5 and milliseconds = 400, and the header
            // shows "2:05".
            timeInMilliseconds = SystemClock.uptimeMillis() - starttime;
            updatedtime = timeSwapBuff + timeInMilliseconds;
            secs = (int) (updatedtime / 1000);
            mins = secs / 60;
            secs = secs % 60;
            milliseconds = (int) (updatedtime % 1000);
            testTimerMenu.setText("" + mins + ":" + String.format("%02d", secs));
            // With a delay of 0 the Runnable reposts itself at once and keeps refreshing until
            // removeCallbacks is called.
            handler.postDelayed(this, 0);
        }
    };

    /**
     * position must index an existing question with an "is_read" array: optJSONObject returns null
     * otherwise, and that failure is not among the exceptions caught here.
     */
    public static void addAns(String ans, int position) {
        try {
            // The seconds for this answer are added to the running "SEC" total before the clock is
            // reset. For a stored 40 and updatedtime = 12800, SEC becomes 52 and the answer
            // records time 12.
            SharedPreferenceUtil.putValue("SEC", SharedPreferenceUtil.getInt("SEC", 0)+(int) (updatedtime/1000));
            JSONObject ansObject = new JSONObject();
            ansObject.put("ans", ans);
            ansObject.put("time", (int) (updatedtime/1000));
            PracticeDrawerActivity.questionArray.optJSONObject(position).optJSONArray("is_read").put(ansObject);
            // The file path joins RetriveFile.downloadUnZipPath, the "test_id" preference and
            // "/details.json"; FileOutputStream replaces the file's contents with the whole array.
            File outputFile = new File(RetriveFile.downloadUnZipPath + SharedPreferenceUtil.getString("test_id", null) + "/details.json");
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                outputStream.write(PracticeDrawerActivity.questionArray.toString().getBytes());
            }
            // The reset comes only after a successful write, so an I/O failure leaves the clock
            // values as they were.
            resetTime();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces details.json for the current test with the given text; failures are only logged, so
     * the caller cannot tell whether the write worked.
     */
    public static void saveTemp(String json){
        try {
            File outputFile = new File(RetriveFile.downloadUnZipPath + SharedPreferenceUtil.getString("test_id", null) + "/details.json");
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                outputStream.write(json.getBytes());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Same summary and finish as the back button, so the home arrow and back leave the
                // test the same way.
                if((SharedPreferenceUtil.getInt("right", 0) + SharedPreferenceUtil.getInt("wrong", 0))!=0){
                    startActivity(new Intent(PracticeDrawerActivity.this, Result.class).putExtra("right", SharedPreferenceUtil.getInt("right", 0)).putExtra("wrong", SharedPreferenceUtil.getInt("wrong", 0)).putExtra("sec", (float)SharedPreferenceUtil.getInt("SEC", 0)).putExtra("total", SharedPreferenceUtil.getInt("right", 0) + SharedPreferenceUtil.getInt("wrong",   0)));
                }
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps a single review object per question: the first one is updated if present, otherwise
     * one is appended. The adapter reads only that first object.
     */
    public static void addReview(Boolean isReview, int position) {
        try {
            if(PracticeDrawerActivity.questionArray.optJSONObject(position).optJSONArray("is_review").length()>0){
                PracticeDrawerActivity.questionArray.optJSONObject(position).optJSONArray("is_review").optJSONObject(0).put("review",isReview);
            } else {
                JSONObject reviewObject = new JSONObject();
                reviewObject.put("review", isReview);
                PracticeDrawerActivity.questionArray.optJSONObject(position).optJSONArray("is_review").put(reviewObject);
             }
            // The whole array is rewritten to details.json after every change, the same way addAns
            // does it.
            File outputFile = new File(RetriveFile.downloadUnZipPath + SharedPreferenceUtil.getString("test_id", null) + "/details.json");
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                outputStream.write(PracticeDrawerActivity.questionArray.toString().getBytes());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position, questionArray);
        }

    }

    /**
     * Each selection builds a new ActivityQuestion with the index in "position" and a new adapter,
     * so the drawer's blue marker follows the shown question, and then the drawer closes.
     */
    private void selectItem(int position, JSONArray questionArray) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ActivityQuestion();
        Bundle b = new Bundle();
        b.putInt("position", position);
        fragment.setArguments(b);
        fragmentTransaction.replace(R.id.Frame_Layout, fragment);
        fragmentTransaction.commit();
        questionAdapter = new QuestionAdapter(this, questionArray, position);
        mDrawerList_Right.setAdapter(questionAdapter);
        mDrawerlayout.closeDrawer(drawerview);
    }
    /**
     * Gives each question one numbered circle in the drawer; pos is the question to show as
     * current.
     */
    public static class QuestionAdapter extends BaseAdapter {

        /**
         * Caches the number view on each recycled row so getView can skip findViewById.
         */
        class ViewHolder {
            TextView tvQuestionNumber;
        }
        Context context;
        Boolean check;
        int pos=0;
        JSONArray questionArray;

        private LayoutInflater inflater;

        public QuestionAdapter(Context context, JSONArray questionArray, int pos) {
            this.questionArray = questionArray;
            this.pos=pos;
            this.context=context;
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return questionArray.length();
        }

        @Override
        public Object getItem(int position) {
            return questionArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.activity_right_drawer_element, parent, false);

                holder.tvQuestionNumber = (TextView) convertView.findViewById(R.id.tvQuestionNumber);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Styles are reset on every call because rows are recycled. An exception while reading
            // a question, for example a missing "is_read" array, is logged and the cell keeps the
            // styles already set.
            try {
                holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_black_border);
                holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.black));
                JSONObject json = questionArray.optJSONObject(position);
                if (json.optJSONArray("is_read").length() > 0) {
                    // An answered question shows green when its first answer equals correct_ans
                    // after trimming, ignoring case, and a red border otherwise.
                    if (json.optJSONArray("is_read").optJSONObject(0).optString("ans").equalsIgnoreCase(json.optString("correct_ans").trim())) {
                        holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_green);
                    }
                    else {
                        holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_red_border);
                    }
                    holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                    // A true review flag turns the cell yellow, whether or not the question is
                    // answered.
                    if (json.optJSONArray("is_review") != null && json.optJSONArray("is_review").length()>0 && json.optJSONArray("is_review").optJSONObject(0).optBoolean("review") == true) {
                        holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_yellow);
                        holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }
                else  if (json.optJSONArray("is_review") != null && json.optJSONArray("is_review").length()>0 && json.optJSONArray("is_review").optJSONObject(0).optBoolean("review") == true) {
                    holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_yellow);
                    holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }


            // The current question is turned blue last, so this always wins over the answer and
            // review colors.
            if(pos==position){
                holder.tvQuestionNumber.setBackgroundResource(R.drawable.round_bg_blue);
                holder.tvQuestionNumber.setTextColor(context.getResources().getColor(R.color.white));
            }

            // Cells are numbered from 1, so index 0 shows "1".
            holder.tvQuestionNumber.setText(""+(position+1));

            return convertView;

        }
    }
}
