/*
 * Shows a list of quizzes in a RecyclerView, one row per QuizListModel.DataBean in the list given
 * to the constructor. Each bind fills the row's texts and sets the appearance label and its colour
 * from the is_appear and test_given flags. When the label asks whether the user will appear, it
 * gets a confirmation dialog whose tvYesPopApp button posts test_appear.php with the test and user
 * ids. The bind also schedules a wake-up alarm to TestAndPaperBroadCastReceiver for a notify time
 * in the future. It then picks the start button's caption and icon from whether the user created
 * the test, has role "1", or already gave it. A click on that button reads the row's view tag and
 * stores the selected test's view type and paper location in SharedPreferenceUtil.
 */
package com.dordazo.testAndPaperModule.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.common.Constants;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.QuizListModel;
import com.dordazo.testAndPaperModule.TestAndPaperBroadCastReceiver;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuizDataListAdapter extends RecyclerView.Adapter<QuizDataListAdapter.ViewHolder> {

    /**
     * Context for resources, system services, dialogs and toasts. Every row shares the same
     * object.
     */
    Context mContext;
    /**
     * The constructor replaces this with the caller's list reference, so the caller's later edits
     * to that list are what getItemCount and binds read.
     */
    private ArrayList<QuizListModel.DataBean> quizListModels = new ArrayList<>();
    private ArrayList<QuizListModel.DataBean.SectionBean> sectionBeans = new ArrayList<>();


    public QuizDataListAdapter(Context context, ArrayList<QuizListModel.DataBean> quizListModels) {
        this.mContext = context;
        this.quizListModels = quizListModels;
    }


    @Override
    public QuizDataListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz_list_data, parent, false);
        // The ViewHolder constructor runs ButterKnife.bind, so the row's view fields are set
        // before any bind.
        return new QuizDataListAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(QuizDataListAdapter.ViewHolder holder, final int position) {
        holder.txtQuizName.setText(quizListModels.get(position).getTest_name());
        holder.txtMinuteOfQuiz.setText(quizListModels.get(position).getTest_duration());
        holder.txtNoOfQuestion.setText(quizListModels.get(position).getNo_of_ques());
        holder.txtAreAppearing.setText(quizListModels.get(position).getTotal_appear());
        // Captured as final so the dialog and alarm code below can still use it after this bind
        // returns.
        final String test_id = quizListModels.get(position).getTest_id();
        holder.txtWillYouAppear.setOnClickListener(null);
        // setOnClickListener makes the view clickable again, so on each bind clickability ends up
        // following whether a listener was attached.
        holder.txtWillYouAppear.setClickable(false);
        // Four states, reduced to three labels. test_given 1 shows appeared in the dark primary
        // colour whatever is_appear is. Otherwise is_appear 1 shows appearing in dark green, and
        // any other value shows will-you-appear in blue with a click handler.
        if (quizListModels.get(position).getIs_appear() == 1) {
            if (quizListModels.get(position).getTest_given() == 1) {
                holder.txtWillYouAppear.setText(R.string.appeared);
                holder.txtWillYouAppear.setBackgroundColor(mContext.getResources().getColor(R.color.color_primary_dark1));
            } else {
                holder.txtWillYouAppear.setText(R.string.appearing);
                holder.txtWillYouAppear.setBackgroundColor(mContext.getResources().getColor(R.color.green_dark));
            }
        } else {
            if (quizListModels.get(position).getTest_given() == 1) {
                holder.txtWillYouAppear.setText(R.string.appeared);
                holder.txtWillYouAppear.setBackgroundColor(mContext.getResources().getColor(R.color.color_primary_dark1));
            } else {
                holder.txtWillYouAppear.setText(R.string.will_you_appear);
                holder.txtWillYouAppear.setBackgroundColor(mContext.getResources().getColor(R.color.blue));
                // The listener is attached only in the not-appearing, not-given state. A recycled
                // view has its listener cleared above on every bind.
                holder.txtWillYouAppear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter's context hosts the dialog, so it has to be one that can
                        // show a window, such as an Activity.
                        openTest(mContext, test_id);
                    }

                    // Builds a cancelable dialog from test_desh_board_appear_popup and shows it at
                    // once. The test_id parameter shadows the captured one but holds the same
                    // value.
                    private void openTest(final Context context, final String test_id) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        // Inflated with a null parent because the dialog provides the window the
                        // view goes into.
                        View layout = inflater.inflate(R.layout.test_desh_board_appear_popup, null);
                        Button btnTestYes = (Button) layout.findViewById(R.id.tvYesPopApp);
                        btnTestYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap on Yes builds and queues a new request, so two taps
                                // post twice.
                                String url = Constants.BASE_URL + "test_appear.php";
                                Map<String, String> params = new HashMap<>();
                                params.put("test_id", test_id);
                                // A missing user_id preference falls back to "1".
                                params.put("user_id", SharedPreferenceUtil.getString("user_id", "1"));
                                DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // Both callbacks only cancel the shared progress dialog.
                                        // The response body is not read, and the row is not
                                        // refreshed from here.
                                        CommonUtil.cancelProgressDialog();
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        CommonUtil.cancelProgressDialog();
                                    }
                                });
                                // 20000 ms per attempt with 0 retries, so Volley makes one attempt
                                // and reports a timeout error after 20 seconds.
                                int socketTimeout = 20000;
                                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                                jsonObjectRequest.setRetryPolicy(policy);
                                MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "testList");

                            }
                        });
                        alertDialogBuilder.setView(layout);

                        // Cancelable, so back or a tap outside closes the dialog.
                        alertDialogBuilder.setCancelable(true);
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                });
            }

        }

        // schedule a reminder broadcast for the quiz's notification time
        AlarmManager alarmManager;
        alarmManager = (AlarmManager) mContext.getSystemService(mContext.ALARM_SERVICE);

        // Starts at the current time. It is overwritten with the parsed notify time only when that
        // time lies in the future.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String oldString = quizListModels.get(position).getNotifiy_at();
        // Dashes become slashes so the value fits the month-first pattern below. getNotifiy_at is
        // read outside the try, so a null value throws from this bind.
        String newString = oldString.replace("-", "/");

        // Uses the default locale and time zone, so the same string maps to a different instant in
        // another zone. The parser is lenient by default: a month of 13 rolls into January of the
        // next year instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            Date date = dateFormat.parse(newString);
            long x = date.getTime();
            long ini = System.currentTimeMillis();
            // A notify time equal to or before now schedules nothing, so an old time never causes
            // an alarm that fires at once.
            if (date.getTime() > System.currentTimeMillis()) {
                calendar.setTime(date);

                // The extras carry the test's fields to the receiver. On every alarm set here
                // class_name is empty, is_admin is false and type is 1.
                Intent i = new Intent(mContext, TestAndPaperBroadCastReceiver.class);
                i.putExtra("test_id", quizListModels.get(position).getTest_id());
                i.putExtra("test_name", quizListModels.get(position).getTest_name());
                i.putExtra("end_time", quizListModels.get(position).getEnd_time());
                i.putExtra("class_id", quizListModels.get(position).getClass_id());
                i.putExtra("class_name", "");
                i.putExtra("is_admin", false);
                i.putExtra("type", 1);
                // The request code comes from the test id, so each quiz resolves to its own
                // PendingIntent. FLAG_UPDATE_CURRENT swaps in the latest extras, so binding the
                // same quiz again replaces only that quiz's alarm.
                PendingIntent pi = PendingIntent.getBroadcast(mContext, String.valueOf(test_id).hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT);
                // set with RTC_WAKEUP uses wall-clock time and wakes the device. It is not an
                // exact alarm, so newer platform levels may deliver it somewhat later than
                // requested.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
            }

        } catch (ParseException e) {
            // An unparseable notify time only prints the trace; the rest of the row still binds
            // and no alarm is set.
            e.printStackTrace();
        }

        // The creator (create_by matching the stored institute_user_id, ignoring case) or a role
        // of "1" gets INSIGHTS. This is checked before test_given, so it wins even for a test
        // already given.
        if (quizListModels.get(position).getCreate_by().equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", "")) || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
            holder.txtStartTest.setText("INSIGHTS");
            // The JELLY_BEAN check picks setBackground where the platform has it and the older
            // setBackgroundDrawable otherwise. Both branches set the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                holder.imageViewStartTest.setBackground(mContext.getResources().getDrawable(R.drawable.exam));
            else
                holder.imageViewStartTest.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.exam));
        } else if (quizListModels.get(position).getTest_given() == 1) {
            // A given test shows the result caption over skylight. A test not yet given shows the
            // start caption with the arrow icon over skylight1.
            holder.txtStartTest.setText(R.string.result_upper);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.imageViewStartTest.setBackground(mContext.getResources().getDrawable(R.drawable.exam));
                holder.btnStartTest.setBackgroundColor(mContext.getResources().getColor(R.color.skylight));
            } else {
                holder.imageViewStartTest.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.exam));
                holder.btnStartTest.setBackgroundColor(mContext.getResources().getColor(R.color.skylight));
            }

        } else {
            holder.txtStartTest.setText(R.string.start_test_upper);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.imageViewStartTest.setBackground(mContext.getResources().getDrawable(R.drawable.arrow));
                holder.btnStartTest.setBackgroundColor(mContext.getResources().getColor(R.color.skylight1));
            } else {
                holder.imageViewStartTest.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.arrow));
                holder.btnStartTest.setBackgroundColor(mContext.getResources().getColor(R.color.skylight1));
            }

        }

        // A new listener replaces the old one on each bind. It reads quizListModels at the
        // bind-time position, so it acts on whatever item held that position when the row was last
        // bound.
        holder.btnStartTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_given;
                boolean is_linked;
                boolean is_created = false;

                // The tag must be a space-separated string with at least three parts. Part 1 means
                // linked and part 2 means accessible, each when equal to "1". A missing tag counts
                // as neither linked nor accessible; fewer parts throws.
                String str = v.getTag() != null ? (String) v.getTag() : "0 0 0";
                // For the tag "0 1 1", TestData is [0, 1, 1], which reads as linked and
                // accessible.
                String[] TestData = str.split(" ");

                // is_given is true only when the test is not given and the user is neither its
                // creator nor role "1". Any one of those three makes it false.
                if (quizListModels.get(position).getTest_given() == 1 || quizListModels.get(position).getCreate_by().equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", "")) || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                    is_given = false;
                } else {
                    is_given = true;
                }

                // The same creator-or-role test as the caption choice in bind, so is_created is
                // true exactly for rows captioned INSIGHTS.
                if (quizListModels.get(position).getCreate_by().equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", "")) || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                    is_created = true;
                }

                if (TestData[1].equalsIgnoreCase("1")) {
                    is_linked = true;
                } else {
                    is_linked = false;
                }

                boolean is_accessible = TestData[2].equalsIgnoreCase("1");

                // Written on the holder, so the value belongs to the row view rather than the item
                // and changes with each click on that view.
                holder.isAccesible = quizListModels.get(position).getIs_accesible();
                SharedPreferenceUtil.putValue("test_type", quizListModels.get(position).getTest_view());
                // store the location of the selected test's question paper
                SharedPreferenceUtil.putValue("test_paper_url", quizListModels.get(position).getTest_file());
                // Both keys start as the remote file location. viewOrDownloadQuestionPaper points
                // test_paper_url at a local copy, and on a download it stores the remote URL under
                // test_paper_original_url.
                SharedPreferenceUtil.putValue("test_paper_original_url", quizListModels.get(position).getTest_file());
            }

            // Looks for the paper in the quiz folder under the name after the last '/' in the URL.
            // An existing file is used as it is. Otherwise the paper is downloaded to that path
            // and the popup opens from the success callback.
            private void viewOrDownloadQuestionPaper(final String testPaperURL, final JSONObject testData, final Boolean test_given,
                                                     final Boolean test_created, final Boolean timeCheck, final String intime) {
                // check for the local directory...if does not exists, create one
                try {
                    String path = com.dordazo.classroom.utill.CommonUtil.getQuizPath(mContext);
                    File file = new File(path);
                    if (!file.exists()) {
                        // mkdir creates only the last directory of the path, so its parent has to
                        // exist already.
                        file.mkdir();
                    }
                    // check for the questionPaper
                    file = new File(file, testPaperURL.substring(testPaperURL.lastIndexOf('/') + 1, testPaperURL.length()));
                    // A local file skips the network, and test_paper_original_url keeps the value
                    // set at the click.
                    if (file.exists()) {
                        SharedPreferenceUtil.putValue("test_paper_url", file.getAbsolutePath());
                        openPopup(mContext, testData, test_given, test_created, timeCheck, intime);
                    } else {
                        // the questionPaper file does not exists, download file
                        DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), testPaperURL, file.getAbsolutePath(),
                                new DownloadFileUtility.OnDownloadFileListener() {
                                    @Override
                                    public void onSuccess(File testPaperFile) {
                                        // Both outcomes cancel the shared progress dialog. Only
                                        // success updates the preferences and opens the popup.
                                        CommonUtil.cancelProgressDialog();
                                        Toast.makeText(mContext, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                                        SharedPreferenceUtil.putValue("test_paper_url", testPaperFile.getAbsolutePath());
                                        SharedPreferenceUtil.putValue("test_paper_original_url", testPaperURL);
                                        openPopup(mContext, testData, test_given, test_created, timeCheck, intime);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        CommonUtil.cancelProgressDialog();
                                        Toast.makeText(mContext, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                } catch (Exception e) {
                    // Exceptions from the path lookup, the file checks or the download call are
                    // printed and otherwise swallowed. No popup and no toast follow.
                    e.printStackTrace();
                }
            }

            // Sets up the same Yes handler as the dialog opened from txtWillYouAppear, posting
            // test_appear.php for the given test id, but takes an Activity as context.
            public void openTest(final Activity context, final String test_id) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                View layout = inflater.inflate(R.layout.test_desh_board_appear_popup, null);
                Button btnTestYes = (Button) layout.findViewById(R.id.tvYesPopApp);
                btnTestYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = Constants.BASE_URL + "test_appear.php";
                        Map<String, String> params = new HashMap<>();
                        params.put("test_id", test_id);
                        params.put("user_id", SharedPreferenceUtil.getString("user_id", "1"));
                        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                CommonUtil.cancelProgressDialog();
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                CommonUtil.cancelProgressDialog();
                            }
                        });
                        // The same single-attempt, 20-second policy as the other appear request.
                        int socketTimeout = 20000;
                        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        jsonObjectRequest.setRetryPolicy(policy);
                        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "testList");

                    }
                });
                alertDialogBuilder.setView(layout);

                alertDialogBuilder.setCancelable(true);
            }

            private void openPopup(Context context, JSONObject testJson, final Boolean given_test, final Boolean created_test, final Boolean timeCheck, final String intimeCheck) {
            }

        });

    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor. A null list there makes this call throw.
        return quizListModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtQuizName)
        TextView txtQuizName;
        @BindView(R.id.txtTimeRemaining)
        TextView txtTimeRemaining;
        @BindView(R.id.txtQuizDate)
        TextView txtQuizDate;
        @BindView(R.id.txtQuizTime)
        TextView txtQuizTime;
        @BindView(R.id.txtMinuteOfQuiz)
        TextView txtMinuteOfQuiz;
        @BindView(R.id.txtNoOfQuestion)
        TextView txtNoOfQuestion;
        @BindView(R.id.txtWillYouAppear)
        TextView txtWillYouAppear;
        @BindView(R.id.txtAreAppearing)
        TextView txtAreAppearing;
        @BindView(R.id.imageViewStartTest)
        ImageView imageViewStartTest;
        @BindView(R.id.txtStartTest)
        TextView txtStartTest;
        @BindView(R.id.btnStartTest)
        LinearLayout btnStartTest;
        /**
         * Set from the item when the start button is clicked, not at bind time.
         */
        String isAccesible;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor looks the views up once per holder instead of on every
            // bind.
            ButterKnife.bind(this, itemView);
        }

    }
}
