/*
 * Binds each quiz entry to a dashboard row by pairing the typed model at a position with the raw
 * JSON object at the same index of testArray, so both lists must stay aligned. Binding fills the
 * texts, sets the appear badge, schedules a wake-up broadcast for a future notify time, and stores
 * a tag on the start button built from the server clock and the test's start and end. A start
 * click reads that tag back, stores test details in shared preferences, fetches the paper file
 * when the test needs one, and then calls openPopup. openPopup either shows a start dialog that
 * loads the questions and opens the quiz screen, or opens the result screen. The shared alert
 * field holds the dialog shown last, and network replies and the countdown close it.
 */
package com.dordazo.testAndPaperModule.adapter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.calenderModule.utill.ScrollableGridView;
import com.dordazo.classroom.PracticeModuleFragment;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.dordazo.classroom.Test.TestBroadCastReceiver;
import com.dordazo.classroom.Test.TestSectionSummuryAdapter;
import com.dordazo.common.Constants;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.QuizListModel;
import com.dordazo.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewQuizListAdapter extends RecyclerView.Adapter<NewQuizListAdapter.ViewHolder> {

    /**
     * Typed row data, read at the same position as testArray on every bind.
     */
    private ArrayList<QuizListModel.DataBean> quizListModels = new ArrayList<>();
    /**
     * testArray holds one raw JSON object per row. It is read while binding and again at click
     * time through the position stored in the button tag.
     */
    private JSONArray testArray, tempArray;
    private Context mContext;
    /**
     * Set only when the given context is an Activity. The alarm, the appear dialog and the popups
     * all use this reference.
     */
    private Activity mActivity;
    /**
     * Refreshed on every bind and later sent as user_id by the premium access request.
     */
    private String userUd;
    /**
     * The dialog most recently created by openTest or openPopup. Response handlers and the
     * countdown dismiss it if it is still showing, whichever dialog that happens to be.
     */
    private AlertDialog alert;
    /**
     * Overwritten with the clicked test's is_accesible value on each start click. openPopup reads
     * it both for the button label and to choose between loading questions and offering premium
     * access.
     */
    private String isAccesible;
    /**
     * Set only by the four-argument constructor. The countdown and the "not yet started" path
     * call it without a null check.
     */
    private NewQuizListAdapter.OnQuizListCall listCall;

    /**
     * Keeps the passed list and array by reference, so changes the caller makes to them show on
     * the next bind.
     */
    public NewQuizListAdapter(Context context, ArrayList<QuizListModel.DataBean> mQuizList, JSONArray testArray) {
        mContext = context;
        if (context instanceof Activity) mActivity = (Activity) context;
        this.quizListModels = mQuizList;
        this.testArray = testArray;
    }

    /**
     * Same as the three-argument form, plus the callback that reloads the list when a countdown
     * reaches start or a start is tried before the test opens.
     */
    public NewQuizListAdapter(Context context, ArrayList<QuizListModel.DataBean> mQuizList, JSONArray testArray, OnQuizListCall onQuizListCall) {
        mContext = context;
        if (context instanceof Activity) mActivity = (Activity) context;
        this.quizListModels = mQuizList;
        this.testArray = testArray;
        listCall=onQuizListCall;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.test_desh_board_element, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Every bind reads this array at the model's position, so testArray needs at least as many
        // objects as quizListModels.
        JSONObject mainObject = testArray.optJSONObject(position);
        // Read again on every bind; RequestAccessPermission sends this value.
        userUd = CommonUtils.GetData.getUserId();

        holder.tvExamNameTestDesh.setText(quizListModels.get(position).getTest_name());
        // Starts from the server's test_timing text; setData below may replace it with a live
        // countdown or hide it.
        holder.tvTimeRemaingTestDesh.setText(mainObject.optString("test_timing"));
        holder.tvMinTestDesh.setText(quizListModels.get(position).getTest_duration() + " " + mContext.getString(R.string.min_));
        holder.tvQueTestDesh.setText(quizListModels.get(position).getNo_of_ques() + " " + mContext.getString(R.string.total_no_ques));
        holder.tvAppearingTestDesh.setText(quizListModels.get(position).getTotal_appear());

        final String test_id = quizListModels.get(position).getTest_id();
        // Appear state. Only a not-appeared, not-given row gets a click listener that opens the
        // appear dialog.
        holder.tvAppearTestDesh.setOnClickListener(null);
        // test_given == 1 shows the appeared badge whatever is_appear holds. is_appear == 1
        // without test_given shows appearing. Neither flag set shows the question badge with a
        // click action.
        if (quizListModels.get(position).getIs_appear() == 1) {
            if (quizListModels.get(position).getTest_given() == 1) {
                holder.tvAppearTestDesh.setText(R.string.appeared);
                holder.tvAppearTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.color_primary_dark1));
            } else {
                holder.tvAppearTestDesh.setText(R.string.appearing);
                holder.tvAppearTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.green_dark));
            }
        } else {
            if (quizListModels.get(position).getTest_given() == 1) {
                holder.tvAppearTestDesh.setText(R.string.appeared);
                holder.tvAppearTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.color_primary_dark1));
            } else {
                holder.tvAppearTestDesh.setText(R.string.will_you_appear);
                holder.tvAppearTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.blue));

                // The listener is cleared before these branches, so a recycled holder does not
                // keep this listener from an earlier row.
                holder.tvAppearTestDesh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the test id captured for this bind, so the dialog posts for the
                        // row that was clicked even after the holder is reused.
                        openTest(mActivity,test_id);
                    }
                });
            }

        }

        // A reminder is scheduled only when the notify time is still in the future. A past time or
        // an unparsable one sets no alarm.
        AlarmManager alarmManager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Dashes become slashes so the string fits the month/day/year pattern below.
        String notifyAt = quizListModels.get(position).getNotifiy_at().replace("-", "/");
        // The pattern has no zone field, so parsing uses the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            Date date = dateFormat.parse(notifyAt);
            long notifyTime=date.getTime(), currentTime=System.currentTimeMillis();
            if(notifyTime>currentTime) {
                calendar.setTime(date);

                Intent intent = new Intent(mActivity, TestBroadCastReceiver.class);
                intent.putExtra("test_id", quizListModels.get(position).getTest_id());
                intent.putExtra("test_name", quizListModels.get(position).getTest_name());
                // The user id comes from a static field of another class, not from userUd.
                intent.putExtra("user_id", PracticeModuleFragment.mUserId);
                intent.putExtra("end_time", quizListModels.get(position).getEnd_time());
                intent.putExtra("class_id", quizListModels.get(position).getClass_id());
                intent.putExtra("class_name", "");
                intent.putExtra("is_admin", false);
                intent.putExtra("type", 1);
                // The request code is derived from the test id, so each test gets its own
                // PendingIntent identity, because extras do not count. FLAG_UPDATE_CURRENT
                // replaces the extras and alarm only when the same test is bound again.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, String.valueOf(test_id).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // RTC_WAKEUP works in wall-clock time and wakes the device. On newer Android
                // versions set is inexact, so the broadcast may arrive somewhat after the notify
                // time.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        } catch (ParseException e) {
            // A notify time that does not match the pattern only skips the alarm; the rest of the
            // binding still runs.
            e.printStackTrace();
        }

        // When create_by matches the stored institute user id, or the stored role is "1", the row
        // offers insights instead of start or result.
        if (mainObject.optString("create_by").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", ""))||SharedPreferenceUtil.getString("role","").equalsIgnoreCase("1")) {
            holder.tvStartTestDesh.setText("INSIGHTS");
            // setBackground exists only from JELLY_BEAN on, so older versions take the deprecated
            // setBackgroundDrawable path with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                holder.ivStartTestDesh.setBackground(mContext.getResources().getDrawable(R.drawable.exam));
            } else {
                holder.ivStartTestDesh.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.exam));
            }
        } else {

            // For other users, a given test offers its result and an ungiven one offers start.
            // Each case has its own icon and its own shade for both buttons.
            if (quizListModels.get(position).getTest_given() == 1) {
                holder.tvStartTestDesh.setText(R.string.result_upper);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.ivStartTestDesh.setBackground(mContext.getResources().getDrawable(R.drawable.exam));
                    holder.btStartTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight));
                    holder.btInviteTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight));
                } else {
                    holder.ivStartTestDesh.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.exam));
                    holder.btStartTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight));
                    holder.btInviteTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight));
                }
            } else {

                holder.tvStartTestDesh.setText(R.string.start_test_upper);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    holder.ivStartTestDesh.setBackground(mContext.getResources().getDrawable(R.drawable.arrow));
                    holder.btStartTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight1));
                    holder.btInviteTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight1));
                } else {
                    holder.ivStartTestDesh.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.arrow));
                    holder.btStartTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight1));
                    holder.btInviteTestDesh.setBackgroundColor(mContext.getResources().getColor(R.color.skylight1));
                }
            }
        }

        // test_date is split on spaces into date and time. With no space the array has one
        // element, so reading index 1 below throws; that exception is caught and only logged.
        String[] dateTimeArray = quizListModels.get(position).getTest_date().split(" ");

        holder.tvDateTestDesh.setText(dateTimeArray[0]);
        try {
            holder.tvTimeTestDesh.setText(dateTimeArray[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The end moment joins the start's own date with end_time, so the test window closes on
        // the same date it opens.
        String endDateTime = dateTimeArray[0] + " " + mainObject.optString("end_time");
        endDateTime = endDateTime.replace("-", "/");

        // "Now" comes from the server date and time carried in the row, not the device clock, so
        // the tag below follows server time.
        String currentDate = (mainObject.optString("server_date") + " " +
                mainObject.optString("server_time")).replace("-", "/");
        String testStartDateTime = mainObject.optString("test_date").replace("-", "/");

        // All three strings must match month/day/year with 24-hour time after the dash
        // replacement. If any parse fails, the start button gets no click action and the rest of
        // the binding is skipped.
        SimpleDateFormat f = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date d = null, d1 = null,d2=null;
        try {
            // A failure on any one of the three strings lands in the catch, so none of the Date
            // values is used half-set.
            d = f.parse(testStartDateTime);
            d1 = f.parse(currentDate);
            d2= f.parse(endDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            holder.btStartTestDesh.setOnClickListener(null);
            return;
        }

        // Only the start time is kept. The countdown measures it against the device clock, unlike
        // the tag, which uses server time.
        holder.setData(d.getTime(),d1.getTime(),position);

        // Tag: "<position> <started> <within test window>"
        if (d1.compareTo(d) >= 0) {
            if (d1.after(d)&&d1.before(d2)) {
                holder.btStartTestDesh.setTag(position + " 1 1");
            } else {
                holder.btStartTestDesh.setTag(position + " 1 0");
            }
        } else {
            holder.btStartTestDesh.setTag(position + " 0 0");
        }

        // A new listener is set on every bind. It takes the position and flags from the tag, not
        // from captured locals.
        holder.btStartTestDesh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String tag[] = ((String) v.getTag()).split(" ");
                // Looks up testArray at the tagged position when the click happens, so it reads
                // whatever the array holds at that index then.
                JSONObject testObject = testArray.optJSONObject(Integer.valueOf(tag[0]));

                Boolean test_given;
                Boolean test_created;
                Boolean timeCheck;
                String inTime;

                // Despite its name, this is true when the user may take the test: the test is not
                // yet given, the user is not its creator, and the role is not "1". openPopup shows
                // the start dialog only when it is true.
                test_given = !(testObject.optString("test_given").equalsIgnoreCase("1") ||
                        testObject.optString("create_by").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", ""))||
                         SharedPreferenceUtil.getString("role","").equalsIgnoreCase("1"));

                test_created = testObject.optString("create_by").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", ""))||
                        SharedPreferenceUtil.getString("role","").equalsIgnoreCase("1");
                // timeCheck means the server clock had reached the start at bind time. inTime is
                // "1" only when that clock was strictly inside the window, and it is sent as
                // in_time when the questions load.
                timeCheck = tag[1].equalsIgnoreCase("1");
                inTime = tag[2].equalsIgnoreCase("1") ? "1" : "0";
                isAccesible = testObject.optString("is_accesible");
                // Both paper keys first get the remote URL. viewOrDownloadQuestionPaper overwrites
                // test_paper_url with the local path once the file is present.
                SharedPreferenceUtil.putValue("test_type", testObject.optString("test_view"));
                SharedPreferenceUtil.putValue("test_paper_url", testObject.optString("test_file"));
                SharedPreferenceUtil.putValue("test_paper_original_url", testObject.optString("test_file"));
                // test_view "2" goes through the paper file before the popup; any other value
                // opens the popup at once.
                if (testObject.optString("test_view").equalsIgnoreCase("2"))
                    viewOrDownloadQuestionPaper(testObject.optString("test_file"), testObject, test_given, test_created, timeCheck, inTime);
                else
                openPopup(mActivity, testObject, test_given, test_created, timeCheck, inTime);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds one row's views and the start time used by the countdown. As an inner class it reads
     * the adapter's alert, listCall and model list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvExamNameTestDesh)
        TextView tvExamNameTestDesh;
        @BindView(R.id.tvTimeRemaingTestDesh)
        TextView tvTimeRemaingTestDesh;
        @BindView(R.id.tvDateTestDesh)
        TextView tvDateTestDesh;
        @BindView(R.id.tvTimeTestDesh)
        TextView tvTimeTestDesh;
        @BindView(R.id.tvMinTestDesh)
        TextView tvMinTestDesh;
        @BindView(R.id.tvQueTestDesh)
        TextView tvQueTestDesh;
        @BindView(R.id.tvAppearTestDesh)
        TextView tvAppearTestDesh;
        @BindView(R.id.tvAppearingTestDesh)
        TextView tvAppearingTestDesh;
        @BindView(R.id.ivInviteTestDesh)
        ImageView ivInviteTestDesh;
        @BindView(R.id.tvInviteTestDesh)
        TextView tvInviteTestDesh;
        @BindView(R.id.btInviteTestDesh)
        LinearLayout btInviteTestDesh;
        @BindView(R.id.ivStartTestDesh)
        ImageView ivStartTestDesh;
        @BindView(R.id.tvStartTestDesh)
        TextView tvStartTestDesh;
        @BindView(R.id.btStartTestDesh)
        LinearLayout btStartTestDesh;

        /**
         * Test start in epoch milliseconds, set by setData.
         */
        long time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Stores the start time and draws the countdown once against the device clock.
         */
        public void setData(long time,long currentTime, int pos) {
            this.time=time;
            updateTimeRemaining(System.currentTimeMillis());
        }

        /**
         * Each call redraws once from time minus currentTime, both in epoch milliseconds, so only
         * repeated calls with a fresh clock move the countdown.
         */
        public void updateTimeRemaining(long currentTime) {


                long timeDiff=time-currentTime;
                if(timeDiff>0){
                    // Only a call that lands in the last second before start closes an open
                    // dialog.
                    if(timeDiff<1000&&timeDiff>0){
                        if(alert!=null&&alert.isShowing())
                            alert.dismiss();
                    }

                    // Example: a timeDiff of 90061000 ms gives 1 day, 1 hour, 1 minute and 1
                    // second, shown as "1 " plus the days text and then "1:1:1". The parts are not
                    // zero-padded, and days are never reduced modulo anything.
                    int seconds = (int) (timeDiff / 1000) % 60;
                    int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
                    int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
                    int days = (int) (timeDiff / (1000 * 60 * 60 * 24));

                    tvTimeRemaingTestDesh.setText(days + " " + mContext.getString(R.string.days) + hours + ":" + minutes + ":" + seconds);
                    tvTimeRemaingTestDesh.setVisibility(View.VISIBLE);
                }else {
                    // Only a call in the first second after start asks the listener to reload the
                    // list. Later calls just set the start text and hide the view.
                    if(timeDiff<0&&timeDiff>-1000){
                        listCall.onListCallWebservice(quizListModels);
                    }
                    tvTimeRemaingTestDesh.setText(R.string.start__);
                    tvTimeRemaingTestDesh.setVisibility(View.GONE);
                }


            }
        }

    /**
     * Shows a confirm dialog whose yes button posts test_appear.php with the test id and the
     * stored user id. Success closes the spinner and the dialog; the row is not redrawn here.
     */
    public void openTest(final Activity con, final String test_id) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
        LayoutInflater factory = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the dialog provides the container through setView.
        final View view = factory.inflate(R.layout.test_desh_board_appear_popup, null);

        Button btnYes = view.findViewById(R.id.tvYesPopApp);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtil.showProgressDialog(con, mContext.getString(R.string.wait_));
                String url = Constants.BASE_URL + "test_appear.php";
                Map<String, String> params = new HashMap<String, String>();
                params.put("test_id", test_id);
                // Falls back to "1" when no user_id is stored.
                params.put("user_id", SharedPreferenceUtil.getString("user_id", "1"));

                DataRequest jsObjRequest = new DataRequest(Request.Method.POST, url, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                CommonUtil.cancelProgressDialog();
                                // alert is the dialog created last, which is this one unless
                                // another popup opened before the reply arrived.
                                if (alert != null && alert.isShowing())
                                    alert.dismiss();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure only the spinner closes. The dialog stays open, so yes can be
                        // pressed again.
                        CommonUtil.cancelProgressDialog();
                    }
                });
                // 20-second timeout with zero retries, so a slow POST is sent once and then
                // reports an error instead of repeating.
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Queued under the "testList" tag, the same tag the question-list request uses.
                MyApplication.getInstance().addToRequestQueue(jsObjRequest, "testList");
            }
        });

        alertDialog.setView(view);
        alertDialog.setCancelable(true);
        // Stored in alert so the response handler and the countdown can close it.
        alert = alertDialog.create();
        alert.show();
    }

    /**
     * Makes sure the paper exists locally under the last path segment of its URL, then opens the
     * popup. A file already present skips the download.
     */
    private void viewOrDownloadQuestionPaper(final String testPaperURL, final JSONObject testData, final Boolean test_given, final Boolean test_created, final Boolean timeCheck, final String intime) {
        try {
            File folder = new File(com.dordazo.classroom.utill.CommonUtil.getQuizPath(mContext));
            if (!folder.exists()) {
                // mkdir creates only the last folder level, so the quiz path's parent has to exist
                // already.
                folder.mkdir();
            }
            // Example: a URL ending in /papers/set1.pdf is saved as set1.pdf. A URL with no slash
            // keeps its whole text as the name, because lastIndexOf returns -1 and the substring
            // starts at 0.
            final File quizFile = new File(folder, testPaperURL.substring(testPaperURL.lastIndexOf('/') + 1, testPaperURL.length()));
            // An existing file with that name is reused, and its path is stored for the quiz
            // screen.
            if (quizFile.exists()) {
                SharedPreferenceUtil.putValue("test_paper_url", quizFile.getAbsolutePath());
                openPopup(mActivity, testData, test_given, test_created, timeCheck, intime);
            } else {
                CommonUtil.showProgressDialog(mActivity, mContext.getString(R.string.loading_quiz_));
                // The current time cast to int is the download id; the cast keeps only the low 32
                // bits.
                DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), testPaperURL, quizFile.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                    @Override
                    public void onSuccess(File file) {
                        CommonUtil.cancelProgressDialog();
                        Toast.makeText(mContext, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                        SharedPreferenceUtil.putValue("test_paper_url", file.getAbsolutePath());
                        SharedPreferenceUtil.putValue("test_paper_original_url", testPaperURL);
                        openPopup(mActivity, testData, test_given, test_created, timeCheck, intime);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        CommonUtil.cancelProgressDialog();
                        // On failure the popup does not open, and test_paper_url keeps the remote
                        // URL stored at click time.
                        Toast.makeText(mContext, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * When test_given is true, shows the detail dialog with a start or premium button. When false,
     * stores the test in preferences and opens the result screen on a tab chosen by test_created.
     */
    public void openPopup(final Activity con, final JSONObject testData, final Boolean test_given, final Boolean test_created, final Boolean timeCheck, final String intime) {

        if (test_given) {
            try {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
                LayoutInflater factory = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View view = factory.inflate(R.layout.test_desh_board_popup, null);

                TextView tvPopupHeaderPop = (TextView) view.findViewById(R.id.tvPopupHeaderPop);
                TextView tvQuePop = (TextView) view.findViewById(R.id.tvQuePop);
                TextView tvMarksPop = (TextView) view.findViewById(R.id.tvMarksPop);
                TextView tvTimePop = (TextView) view.findViewById(R.id.tvTimePop);
                TextView tvDurationPop = (TextView) view.findViewById(R.id.tvDurationPop);
                TextView tvDescriptionPop = (TextView) view.findViewById(R.id.tvDescriptionPop);
                Button btStatPop = (Button) view.findViewById(R.id.btStatPop);
                ScrollableGridView sectionGridView = view.findViewById(R.id.cgvSectionSummury);

                // isAccesible "1" labels the button start; any other value offers premium
                // membership, and the click handler checks the same value again.
                if (isAccesible.equalsIgnoreCase("1")) {
                    btStatPop.setText(R.string.start_upper);
                } else {
                    btStatPop.setText(R.string.become_premium_member);
                }


                tvPopupHeaderPop.setText(testData.optString("test_name"));
                tvQuePop.setText(testData.optString("no_of_ques"));
                tvMarksPop.setText(testData.optString("totla_marks"));
                // Shows the time half of test_date. A value without a space throws here, and the
                // outer catch then drops the whole dialog.
                tvTimePop.setText(testData.optString("test_date").split(" ")[1]);

                sectionGridView.setExpanded(true);
                // The section grid shows only when the test has a non-empty section array;
                // otherwise it is hidden.
                if (testData.optJSONArray("section") != null && testData.optJSONArray("section").length() > 0) {
                    sectionGridView.setVisibility(View.VISIBLE);
                    sectionGridView.setAdapter(new TestSectionSummuryAdapter(con, testData.optJSONArray("section")));
                } else
                    sectionGridView.setVisibility(View.GONE);

                tvDurationPop.setText(testData.optString("test_duration") + " " + mContext.getString(R.string.min_));
                tvDescriptionPop.setText(testData.optString("test_description"));

                btStatPop.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Before the start, a click only shows the start time, cancels the dialog
                        // and, when online, reloads the list.
                        if (timeCheck) {
                            if (isAccesible.equalsIgnoreCase("1")) {
                                CommonUtil.showProgressDialog(con, mContext.getString(R.string.loading));

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("test_id", testData.optString("test_id"));
                                params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
                                // in_time is "1" only when the server clock was strictly inside
                                // the window at bind time.
                                params.put("in_time", intime);

                                String url = "https://universal.quizportal.example/api/v2/test_question_list";
                                DataRequest jsObjRequest = new DataRequest(Request.Method.POST, url, params,
                                        new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                CommonUtil.cancelProgressDialog();

                                                if (response != null) {
                                                    // Status 1 stores everything the quiz screen needs
                                                    // in preferences, then starts that screen for a
                                                    // result with request code 1.
                                                    if (response.optInt("status") == 1) {

                                                        if (alert != null && alert.isShowing())
                                                            alert.dismiss();

                                                        // rescore is reset and test_given is written as 0 so
                                                        // the quiz screen starts a fresh attempt of this
                                                        // test.
                                                        SharedPreferenceUtil.putValue("rescore", false);
                                                        SharedPreferenceUtil.putValue("test_questions", response.optJSONArray("info").toString());
                                                        SharedPreferenceUtil.putValue("test_duration", testData.optString("test_duration"));
                                                        SharedPreferenceUtil.putValue("test_name", testData.optString("test_name"));
                                                        SharedPreferenceUtil.putValue("test_id", testData.optString("test_id"));
                                                        SharedPreferenceUtil.putValue("test_given", 0);
                                                        // intime is always "1" or "0" from the click
                                                        // handler, so Integer.valueOf cannot fail here.
                                                        SharedPreferenceUtil.putValue("in_time", Integer.valueOf(intime));
                                                        // The end time joins the date half of test_date with
                                                        // actual_end_time.
                                                        SharedPreferenceUtil.putValue("test_end_time", testData.optString("test_date").split(" ")[0]
                                                                + " " + testData.optString("actual_end_time"));
                                                        // save comes after every put above, so the values
                                                        // are persisted together before the screen opens.
                                                        SharedPreferenceUtil.save();

                                                        Intent intent = new Intent(con, RightDrawerForQuizOptionActivity.class);
                                                        con.startActivityForResult(intent,1);
                                                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                                                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> btStatPop.performClick(),response.optInt("status"));
                                                    } else {
                                                        // Any other status, and an error reply below, both
                                                        // end with the same not-available message.
                                                        Toast.makeText(con, R.string.question_not_available, Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }
                                        }, new Response.ErrorListener() {

                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        CommonUtil.cancelProgressDialog();
                                        Toast.makeText(con, R.string.question_not_available,
                                                Toast.LENGTH_LONG).show();
                                    }
                                });

                                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                                        20000, 0,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                MyApplication.getInstance().addToRequestQueue(jsObjRequest,
                                        "testList");

                            } else {
                                // Without access, the user may ask for premium access: OK sends
                                // the request, and cancel only closes this dialog.
                                new AlertDialog.Builder(con)
                                        .setTitle(R.string.request_for_premium_access)
                                        .setMessage(R.string.requset_for_premium_member)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String url = RestApi.requestPermissionAccess().toString();
                                                RequestAccessPermission(url);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            // The message is the localized prefix followed by the raw start_time
                            // value.
                            Toast.makeText(mActivity, mContext.getString(R.string.your_tests_will_start_at) + " " + testData.optString("start_time"), Toast.LENGTH_SHORT).show();
                            if (alert != null)
                                alert.cancel();

                            if (CommonUtil.isInternetAvailabel(mActivity))
                                listCall.onListCallWebservice(quizListModels);
                        }

                    }
                });

                alertDialog.setView(view);
                alertDialog.setCancelable(true);
                // The button handlers read alert only when they run, and by then it holds this
                // dialog.
                alert = alertDialog.create();
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                int tab;
                // Creators and role-"1" users land on tab 0 of the result screen, everyone else on
                // tab 1.
                if (test_created) {
                    tab = 0;
                } else {
                    tab = 1;
                }
                SharedPreferenceUtil.putValue("test_duration", testData.optString("test_duration"));
                SharedPreferenceUtil.putValue("test_name", testData.optString("test_name"));
                SharedPreferenceUtil.putValue("test_id", testData.optString("test_id"));
                // test_given is written as 1 here, unlike the 0 written before the quiz screen
                // opens.
                SharedPreferenceUtil.putValue("test_given", 1);
                SharedPreferenceUtil.putValue("test_end_time", testData.optString("test_date").split(" ")[0]
                        + " " + testData.optString("actual_end_time"));
                SharedPreferenceUtil.save();

                // identifier carries the tab chosen above, and quizBack is sent as true.
                Intent inner = new Intent(con, FragmentHelperActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        .putExtra("identifier", tab)
                        .putExtra("quizBack", true);
                con.startActivity(inner);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Implemented by the owner to reload the quiz list. It receives the adapter's current model
     * list.
     */
    public interface OnQuizListCall{
        void onListCallWebservice(ArrayList<QuizListModel.DataBean> quizList);
    }

    /**
     * Posts the user and class ids as form fields with the stored bearer token, and keeps a
     * non-cancelable spinner up while the request runs.
     */
    private void RequestAccessPermission(final String url) {

        final ProgressDialog mLoader = new ProgressDialog(mContext);
        mLoader.setMessage(mContext.getString(R.string.please_wait));
        mLoader.setCancelable(false);
        mLoader.show();

        StringRequest jsObjRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                if (Utility.isNotNull(resp)) {

                    mLoader.dismiss();

                    try {
                        JSONObject response = new JSONObject(resp);
                        int status = response.optInt("status");
                        String message = response.optString("msg");

                        // Status 0 shows a titled approval notice with the server's msg, 101 shows
                        // the msg alone, and any other status shows nothing.
                        if (status == 0) {
                            new AlertDialog.Builder(mContext)
                                    .setTitle(R.string.request_sent_for_approval)
                                    .setMessage(message)
                                    .setPositiveButton(mContext.getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(mContext.getString(R.string.cancel_upper), null)
                                    .show();
                        } else if (status == 101) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage(message)
                                    .setPositiveButton(mContext.getString(R.string.ok_upper), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(mContext.getString(R.string.cancel_upper), null)
                                    .show();
                        }

                    } catch (JSONException e) {
                        // A reply that is not valid JSON is only logged; the loader was already
                        // dismissed above.
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoader.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // getParams supplies the form body. class_id falls back to a fixed default when
                // none is stored.
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userUd);
                params.put("class_id", SharedPreferenceUtil.getString("class_id", "17"));

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                // The Authorization value is used exactly as getUserBearerToken returns it;
                // nothing is prefixed here.
                params.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return params;
            }

        };
        // Zero retries, so a timed-out request ends in the error callback, which dismisses the
        // loader.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(jsObjRequest,
                "json_news_req");

    }

    }
