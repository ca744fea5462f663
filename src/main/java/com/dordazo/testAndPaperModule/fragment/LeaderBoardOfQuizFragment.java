/*
 * Shows a finished quiz's result screen: the user's score, percentile, rank and top five, with
 * buttons for solutions, a retest, sharing and a detailed view. The stored test end time plus
 * duration decides whether the result window is still open. While it is open, the buttons are
 * locked, an alarm is set for the end, and a one-second Timer posts countdown updates through a
 * Handler until the end, when it unlocks the screen and fetches again. getResultDats posts to the
 * result endpoint with this fragment as both listeners, and onResponse fills the views and keeps
 * reply data for the detail button. The retest path chains the question-list request, an optional
 * file download and a second question request, then opens the quiz activity.
 */
package com.dordazo.testAndPaperModule.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.Utils.QuizAndPaperDownloadUtility;
import com.dordazo.classroom.Test.DetailExamResultActivity;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.dordazo.classroom.Test.ShareResultActivity;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleImageView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.testAndPaperModule.TestAndPaperBroadCastReceiver;
import com.dordazo.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Serves as the click listener for its own buttons and as the Volley success and error listener
 * for the result request sent by getResultDats. The other requests use anonymous listeners.
 */
public class LeaderBoardOfQuizFragment extends ParentFragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
    private static final String TAG = "LeaderBoardOfQuizFragment";
    private Handler mHandler;
    private CircleImageView ivUserImgLeader;
    /**
     * Taken from the application singleton when the fragment is constructed. It is shared by the
     * user's own photo and every top-five photo.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    private TextView tvUserNameLeader, tvUserRankLeader, tvScoreLeader, mTvTestAppearMessage, tvInOutTime, tvUserRescoreLeader;
    private SeekBar sbPercntileLeader;
    private Button btSolutionLeader, btRestartLeader, btShareLeader, btnViewDetail;
    private LinearLayout llTopFivel;
    /**
     * Created with the fragment and cancelled when the countdown ends or in onDestroy. A cancelled
     * java.util.Timer cannot schedule again, so the countdown runs at most once per fragment
     * instance.
     */
    private Timer tmr = new Timer();
    /**
     * Set in onCreateView when the end of the window is still ahead, and cleared by
     * updateTimeRemaining at the end. While it is true, onResponse fills only the name, score and
     * photo, and skips the ranking section.
     */
    private boolean isTimeRemaining = false;
    /**
     * Lets generateResultForInTimeGuys trigger at most one reload of the result. This stops the
     * reply handler and the reload from calling each other again and again.
     */
    private boolean inTimeResultReloaded = false;
    private AlertDialog alert;
    ProgressDialog pDialog;
    /**
     * toolTip starts empty and is replaced by the reply's "tooltip". If it is still empty when the
     * info icon is tapped, the icon is hidden. The three marks and status strings are copied raw
     * from the reply's "info" object for the detail screen.
     */
    private String toolTip = "", totalMarks, obtainedMarks, overAllStatus;
    private String quizPaperURL = "";
    MaterialTapTargetPrompt toolTipView;
    /**
     * Both stay null until the first reply with status 1. The View detail button checks
     * sectionResult before it uses either of them.
     */
    private JSONArray sectionResult;
    private JSONObject userInfoObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.leader_board_fragment, container, false);
        llTopFivel = mView.findViewById(R.id.llTopFive);
        // The host activity is cast to FragmentHelperActivity to reach its toolbar. Any other host
        // would throw ClassCastException here.
        TextView tvTitle = ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.tvToolbar);
        ImageView ivToolbarInfo = ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.ivInfo);
        ivToolbarInfo.setVisibility(View.VISIBLE);
        tvTitle.setText(SharedPreferenceUtil.getString("test_name", "Name"));
        mHandler = new Handler();
        tvInOutTime = mView.findViewById(R.id.tvInOutTime);

        sbPercntileLeader = mView.findViewById(R.id.sbPercntileLeader);
        // Returning true consumes every touch, so the user cannot drag the percentile bar. Its
        // progress changes only from onResponse.
        sbPercntileLeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        btnViewDetail = mView.findViewById(R.id.btnViewDetail);
        btnViewDetail.setOnClickListener(this);
        ivUserImgLeader = mView.findViewById(R.id.ivUserImgLeader);
        tvUserNameLeader = mView.findViewById(R.id.tvUserNameLeader);
        tvUserRankLeader = mView.findViewById(R.id.tvUserRankLeader);
        tvUserRescoreLeader = mView.findViewById(R.id.tvUserRescoreLeader);
        tvScoreLeader = mView.findViewById(R.id.tvScoreLeader);
        btSolutionLeader = mView.findViewById(R.id.btSolutionLeader);
        btSolutionLeader.setOnClickListener(this);
        btRestartLeader = mView.findViewById(R.id.btRestartLeader);
        btRestartLeader.setOnClickListener(this);
        btShareLeader = mView.findViewById(R.id.btShareLeader);
        btShareLeader.setOnClickListener(this);
        mTvTestAppearMessage = mView.findViewById(R.id.tvTestAppearMessage);

        // The defaults make a missing end time parse to a date long past and a missing duration
        // count as zero minutes. Either way, time left is negative and the screen goes straight to
        // the result path.
        String testEndTime = SharedPreferenceUtil.getString("test_end_time", "01-01-2000 00:00:00");
        String testDuration = SharedPreferenceUtil.getString("test_duration", "0");

        // Dashes are swapped for slashes so the stored value matches the MM/dd/yyyy HH:mm:ss
        // pattern below. A value in any other shape throws ParseException.
        testEndTime = testEndTime.replace("-", "/");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        Date date;
        try {
            date = simpleDateFormat.parse(testEndTime);

            // The window closes at the parsed end time plus the duration in milliseconds. For
            // example, a duration of "30" adds 30 × 60 × 1000 = 1,800,000 ms.
            final long testEndTime1 = date.getTime() + Integer.parseInt(testDuration) * 60 * 1000;
            final Runnable updateRemainingTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    updateTimeRemaining(currentTime, testEndTime1);
                }
            };
            long timeLeft = testEndTime1 - System.currentTimeMillis();
            // Only a strictly positive remainder counts as time left. Exactly at the end, the
            // screen is treated as finished.
            isTimeRemaining = timeLeft > 0;

            if (isTimeRemaining) {
                AlarmManager alarmMgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // The alarm fires when the window closes, however far away that is.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + timeLeft);

                Intent alarmIntent = new Intent(getActivity(), TestAndPaperBroadCastReceiver.class);
                alarmIntent.putExtra("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                alarmIntent.putExtra("test_name", SharedPreferenceUtil.getString("test_name", ""));
                alarmIntent.putExtra("user_id", SharedPreferenceUtil.getString("user_id", ""));
                alarmIntent.putExtra("end_time", SharedPreferenceUtil.getString("test_end_time", ""));
                alarmIntent.putExtra("class_id", SharedPreferenceUtil.getString("class_id", ""));
                alarmIntent.putExtra("class_name", "");
                alarmIntent.putExtra("type", 0);
                alarmIntent.putExtra("is_admin", false);
                // A fixed request code 0 with FLAG_UPDATE_CURRENT means every visit builds the
                // same PendingIntent and refreshes its extras. Setting it again with AlarmManager
                // replaces the earlier alarm, so only the latest one stays pending.
                int nRequestCode = 0;
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(getActivity(), nRequestCode
                        , alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                        alarmPendingIntent);
                // The locked look is black text with the rank hidden. Only enableTestComponent
                // restores white text and makes the rank visible.
                btSolutionLeader.setEnabled(false);
                btSolutionLeader.setTextColor(Color.BLACK);
                btRestartLeader.setEnabled(false);
                btRestartLeader.setTextColor(Color.BLACK);
                btnViewDetail.setEnabled(false);
                btnViewDetail.setTextColor(Color.BLACK);
                tvUserRankLeader.setVisibility(View.INVISIBLE);

                // TimerTask runs on the Timer's own background thread. Posting to mHandler, which
                // was created on the main thread in onCreateView, moves each update onto the main
                // thread where views may be changed. The first tick comes after one second and
                // then every second.
                tmr.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(updateRemainingTimeRunnable);
                    }
                }, 1000, 1000);
                // The result is fetched even while locked, so the name, score and photo appear at
                // once. The countdown fetches again when the window closes.
                getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                mTvTestAppearMessage.setVisibility(View.VISIBLE);
            } else {
                // When online, the result is fetched directly. Otherwise a dialog offers Try
                // again, which fetches without checking the connection again, or Cancel, which
                // finishes the host activity.
                if (Utility.isOnline(getActivity())) {
                    getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.no_internet))
                            .setMessage(getString(R.string.internetErrorMessage))
                            .setPositiveButton(getString(R.string.internetMessageTryAgain), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                                }
                            })
                            .setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getActivity().finish();
                                }
                            })
                            .show();
                }
                // Runs right after the request is queued or the dialog is shown, so the buttons
                // unlock whether or not the fetch succeeds.
                enableTestComponent();
            }

        } catch (ParseException e) {
            // If the end time cannot be parsed, nothing is scheduled and nothing is fetched. The
            // buttons keep the state given by the layout.
            e.printStackTrace();
        }

        // Looks up the info icon in the activity's view tree by the same id as the toolbar icon
        // above. A tap shows the reply's tooltip, or hides the icon if no tooltip has arrived yet.
        ImageView ivInfo = getActivity().findViewById(R.id.ivInfo);
        ivInfo.setVisibility(View.VISIBLE);
        ivInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (toolTip != null && !toolTip.equalsIgnoreCase("")) {
                    showTooltip(view, toolTip);
                } else {
                    ivInfo.setVisibility(View.GONE);
                }
            }
        });
        return mView;
    }

    /**
     * Shows the tool tip prompt on the given view.
     */
    private void showTooltip(View view, String simpleToolTip) {
        // Builds a prompt aimed at the tapped view, with a fixed title and the tooltip text as the
        // body. It auto-dismisses and auto-finishes.
        final MaterialTapTargetPrompt.Builder tooltipView = new MaterialTapTargetPrompt.Builder(getActivity());

        tooltipView.setTarget(view);

        tooltipView.setPrimaryText(getString(R.string.toolTipGalleryTitle));
        tooltipView.setSecondaryText(simpleToolTip);

        tooltipView.setSecondaryTextColour(ContextCompat.getColor(getActivity(), R.color.blue));
        tooltipView.setBackgroundColour(ContextCompat.getColor(getActivity(), R.color.white));
        tooltipView.setFocalColour(ContextCompat.getColor(getActivity(), R.color.light_red));

        tooltipView.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                // On state 6, the kept prompt is finished and cleared if it is still there. The
                // "Show_admin_tooltip" preference is written false and saved on every such change,
                // even when the prompt was already cleared.
                if (state == 6) {
                    if (toolTipView != null) {
                        toolTipView.finish();
                        toolTipView = null;
                    }
                    SharedPreferenceUtil.putValue("Show_admin_tooltip", false);
                    SharedPreferenceUtil.save();
                }
            }

        });
        tooltipView.setAutoDismiss(true);
        tooltipView.setAutoFinish(true);

        // show() creates and displays the prompt, which is kept for the dismiss handler.
        toolTipView = tooltipView.show();
    }

    /*Draws the given text onto the seek bar thumb*/
    private BitmapDrawable setSeekbarDrawableThumb(String drawString) {
        // The resource bitmap is copied as mutable ARGB_8888 because a Canvas can only draw into a
        // mutable bitmap. The copy is drawn into, and the shared resource is left untouched.
        Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888, true);
        Canvas myCanvas = new Canvas(myBitmap);
        Paint myPaint = new Paint();
        myPaint.setTypeface(Typeface.DEFAULT_BOLD);
        myPaint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        myPaint.setColor(getResources().getColor(R.color.black));
        // Measures the text width so that (bitmap width − text width) / 2 centres it. For example,
        // a 120 px wide thumb and 40 px of text start the text at x = 40. drawText uses x as the
        // text's left edge and y as its baseline.
        int xPos = (int) (myPaint.measureText(drawString));
        // The y offset is a dimension already converted to pixels by getDimension.
        int yPos = (int) getResources().getDimension(R.dimen.text_seek_y);
        myCanvas.drawText(drawString, (myBitmap.getWidth() - xPos) / 2, yPos, myPaint);
        // Every call makes a new drawable, so each reply replaces the thumb with freshly drawn
        // text.
        return new BitmapDrawable(getResources(), myBitmap);
    }

    /**
     * Posts the institute user id and test id, and shows the shared progress dialog until
     * onResponse or onErrorResponse closes it. The request is queued under the tag "ResultList".
     */
    public void getResultDats(final String testId) {
        final Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        params.put("test_id", testId);
        CommonUtils.logDebug(TAG, "https://api.learnhub.example/api/v2/final_result", params);
        CommonUtil.showProgressDialog(getActivity(), getString(R.string.get_data));
        DataRequest req = new DataRequest(Request.Method.POST, "https://api.learnhub.example/api/v2/final_result", params,
                this, this);
        // Sets a 20-second timeout with zero retries, so one timeout goes straight to
        // onErrorResponse. The other requests in this class use the same policy.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "ResultList");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error goes to the common handler and the dialog is closed. Nothing is retried, and
        // the views keep their earlier content.
        CommonUtil.volleyErrorHandler(error, getActivity());
        CommonUtil.cancelProgressDialog();
    }

    @Override
    public void onResponse(JSONObject quiz) {
        Logger.i(TAG, "onResponse: " + quiz);
        CommonUtil.cancelProgressDialog();
        // optInt returns 0 when "status" is missing, so only an explicit 1 is handled. Any other
        // reply just closes the dialog and leaves the screen unchanged.
        if (quiz != null && quiz.optInt("status") == 1) {
            try {
                sectionResult = quiz.optJSONArray("sections");
                // Every later read goes through this object, so a reply without "info" throws
                // inside the try. It is then printed by the catch below, and the views stay as
                // they were.
                userInfoObj = quiz.optJSONObject("info");
                tvUserNameLeader.setText(userInfoObj.optString("user_name"));
                obtainedMarks = userInfoObj.optString("obtain_mark");
                totalMarks = userInfoObj.optString("total_marks");
                toolTip = quiz.optString("tooltip");
                boolean inTimeResult = quiz.optBoolean("intime_result");
                overAllStatus = userInfoObj.optString("status");
                // A value of 1 labels the rank as In Time and 0 labels it as Out Time. optInt
                // gives 0 when the key is missing, so a missing key also reads as Out Time, and
                // any other number leaves the label empty.
                int inTime = userInfoObj.optInt("in_time");
                String inTimeOutTime = "";
                if (inTime == 0) {
                    inTimeOutTime = "(Out Time Rank)";
                } else if (inTime == 1) {
                    inTimeOutTime = "(In Time Rank)";
                }
                // A status of "Pass", in any letter case, colours the marks dark green, and
                // anything else colours them red. For example, "45" and "50" render as "Your Score
                // : 45/50".
                if (overAllStatus.equalsIgnoreCase("Pass")) {
                    tvScoreLeader.setText(Html.fromHtml("Your Score : <font color=#006400>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                } else {
                    tvScoreLeader.setText(Html.fromHtml("Your Score : <font color=#FF0000>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                }

                ivUserImgLeader.setImageUrl(userInfoObj.optString("profile_pic"), imageLoader);
                // There are three cases. While time remains, nothing more is filled. If the server
                // says the in-time result is ready, the full leaderboard is built. Otherwise the
                // server is asked to compute it, and the result is fetched again.
                if (isTimeRemaining) {
                } else if (inTimeResult) {
                    mTvTestAppearMessage.setVisibility(View.GONE);
                    // Clears the previous entries so that a reload, such as the one from
                    // generateResultForInTimeGuys, does not stack a second top five.
                    llTopFivel.removeAllViews();
                    // is_retest = 1 stores "rescore" true and shows the rescore percentage. Any
                    // other value stores false and hides the line while keeping its space. The
                    // retest request methods write the same preference.
                    if (userInfoObj.optInt("is_retest") == 1) {
                        SharedPreferenceUtil.putValue("rescore", true);
                        SharedPreferenceUtil.save();
                        tvUserRescoreLeader.setText("Rescore :" + userInfoObj.optString("rescore") + "%");
                        tvUserRescoreLeader.setVisibility(View.VISIBLE);
                    } else {
                        SharedPreferenceUtil.putValue("rescore", false);
                        SharedPreferenceUtil.save();
                        tvUserRescoreLeader.setVisibility(View.INVISIBLE);
                    }
                    // Animates the bar from 0 up to the percentile over one second. Each frame
                    // sets the progress from the animator's current int value.
                    ValueAnimator va = ValueAnimator.ofInt(0, userInfoObj.optInt("percentile"));
                    int mDuration = 1000; //in millis
                    va.setDuration(mDuration);
                    va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            sbPercntileLeader.setProgress(value);
                        }
                    });
                    va.start();
                    // The thumb shows the percentile as text, for example "72%", drawn by
                    // setSeekbarDrawableThumb. It sits on a bar whose range is 0–100.
                    sbPercntileLeader.setThumb(setSeekbarDrawableThumb(userInfoObj.optString("percentile") + "%"));
                    sbPercntileLeader.setProgress(userInfoObj.optInt("percentile"));
                    sbPercntileLeader.setMax(100);
                    tvUserRankLeader.setVisibility(View.VISIBLE);
                    // Renders the rank and the total in two colours, for example "Your Rank 3 Out
                    // of 40".
                    tvUserRankLeader.setText(Html.fromHtml("Your Rank <font color=#33a057 size=20>" + userInfoObj.optInt("your_rank") + "</font> Out of <font color=#df662b size=20>" + userInfoObj.optInt("total_people")));
                    tvInOutTime.setText(inTimeOutTime);
                    JSONArray top5Array = quiz.optJSONArray("top5");
                    if (top5Array.length() > 0) {
                        for (int i = 0; i < top5Array.length(); i++) {
                            // Each entry is inflated with no parent, so its LinearLayout params
                            // must be set in code before it is added to the row.
                            LinearLayout llUserDetail = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                            llUserDetail.setOrientation(LinearLayout.VERTICAL);
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            param.setMargins(3, 300, 3, 3);
                            param.weight = 1;
                            // Even indexes hang from the top with a 10 px top margin, and odd
                            // indexes sit at the bottom with a 10 px bottom margin, which gives
                            // the row a zigzag. Weight 1 shares the row's width equally among the
                            // entries.
                            if (i % 2 == 0) {
                                param.setMargins(0, 10, 0, 0);
                                param.gravity = Gravity.TOP;
                            } else {
                                param.gravity = Gravity.BOTTOM;
                                param.setMargins(0, 0, 0, 10);
                            }
                            llUserDetail.setLayoutParams(param);
                            CircleImageView imgUser = llUserDetail.findViewById(R.id.ivUserImgLeader);
                            imgUser.setImageUrl(top5Array.optJSONObject(i).optString("profile_pic"), imageLoader);
                            ImageView imgRank = llUserDetail.findViewById(R.id.ivImgLeader);
                            // Ranks 1 to 5 pick a medal drawable. Any other rank leaves the image
                            // with the background from the inflated layout.
                            switch (top5Array.optJSONObject(i).optInt("rank")) {
                                case 1:
                                    imgRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                                    break;
                                case 2:
                                    imgRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                                    break;
                                case 3:
                                    imgRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                                    break;
                                case 4:
                                    imgRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                                    break;
                                case 5:
                                    imgRank.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                                    break;

                            }
                            TextView tvUserName = llUserDetail.findViewById(R.id.tvNameLeader);
                            tvUserName.setText(top5Array.optJSONObject(i).optString("user_name"));

                            TextView tvObtainPercent = llUserDetail.findViewById(R.id.tvPerLeader);
                            tvObtainPercent.setText(top5Array.optJSONObject(i).optString("percentage") + "%");

                            TextView tvLeaderTime = llUserDetail.findViewById(R.id.tvLeaderTime);
                            // A duration of exactly "00:00:00" hides the time line, and any other
                            // string is shown as it is.
                            if (top5Array.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")) {
                                tvLeaderTime.setVisibility(View.GONE);
                            } else {
                                tvLeaderTime.setVisibility(View.VISIBLE);
                                tvLeaderTime.setText(top5Array.optJSONObject(i).optString("test_duration"));
                            }
                            llTopFivel.addView(llUserDetail);
                        }
                    } else {
                        // When the top-five list is empty, the shared message view shows the
                        // no-rank text in place of the entries.
                        mTvTestAppearMessage.setVisibility(View.VISIBLE);
                        mTvTestAppearMessage.setText(getString(R.string.leaderBoardNoRankFound));
                        // mTvTestAppearMessage already belongs to the fragment layout, so it is
                        // detached from its parent before it is added to llTopFivel.
                        if (mTvTestAppearMessage.getParent() != null) {
                            ((ViewGroup) mTvTestAppearMessage.getParent()).removeView(mTvTestAppearMessage);
                        }
                        llTopFivel.addView(mTvTestAppearMessage);
                    }
                } else {
                    // Passes the host activity, which the method uses for its dialog and toast.
                    generateResultForInTimeGuys(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View arg0) {
        FragmentManager fragmentManager;
        FragmentTransaction fragmentTransaction;
        final Fragment fragment;
        switch (arg0.getId()) {

            case R.id.btSolutionLeader:
                try {
                    // Opens the solutions for the stored test id in the host's frameContainer.
                    // Because it goes on the back stack, Back returns to this leaderboard.
                    fragment = new SolutionOfQuizFragment();
                    fragmentManager = getFragmentManager();
                    Bundle arguments = new Bundle();
                    arguments.putString("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                    fragment.setArguments(arguments);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameContainer, fragment).addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btRestartLeader:
                // Builds the retest dialog with mContext, which is inherited from ParentFragment.
                // The dialog is kept in alert so the question-list reply can dismiss it.
                AlertDialog.Builder buildDialog = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.start_retest_exam_download_pdf,
                        null);
                LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.llMainRestartTest);
                TextView txtRestartTestDetails = (TextView) view.findViewById(R.id.txtRestartTestDetails);
                Button btnRestartQuiz = (Button) view.findViewById(R.id.btnRestartQuiz);
                mainLayout.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                // The dialog's button starts the question-list request. The dialog closes only on
                // a reply with status 1, so after a failure it stays open for another try.
                btnRestartQuiz.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        callwebserviceQuestionList();
                    }
                });
                buildDialog.setView(view);
                buildDialog.setCancelable(true);
                alert = buildDialog.create();
                // The window's transparent background lets only the inflated layout's own shapes
                // show around the dialog.
                alert.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alert.show();

                break;
            case R.id.btShareLeader:
                // Captures the whole decor view, toolbar included, at its current on-screen size.
                Bitmap bitmap = screenShot(this.getActivity().getWindow().getDecorView());
                Intent intent = new Intent(getActivity(), ShareResultActivity.class);
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                int originWidth = bitmap.getWidth();
                int originHeight = bitmap.getHeight();
                int wantWidth = 1200;
                // Scales the image to a width of 1200 and keeps its aspect ratio. For example,
                // 1080×1920 gives a ratio of 0.5625, so the height is 1200 / 0.5625 = 2133.33,
                // which rounds to 2133.
                int wantHeight = Math.round(wantWidth / ((float) originWidth / (float) originHeight));
                Bitmap newbitmap = Bitmap.createScaledBitmap(bitmap, wantWidth, wantHeight, false);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                newbitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
                // If putPicture reports failure, the break skips the share screen entirely.
                if (!ShareResultActivity.putPicture(getActivity(), intent, bs, "quiz_leaderboard_share.png")) {
                    break;
                }
                // The share text names the stored test and the app, and ends with a store link
                // built from this app's package name.
                intent.putExtra("text", "Hey, i just gave " + SharedPreferenceUtil.getString("test_name", "Name") + " test on " + getResources().getString(R.string.app_name) + " App.\n \nDownload App: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                // The PNG goes to a file in the app's cache and the intent carries its path: as an
                // extra it would pass the Binder transaction limit.
                startActivity(intent);
                break;
            case R.id.btnViewDetail:
                // Detail needs a non-empty "sections" array from the last good reply. The arrays
                // and objects are passed as JSON strings, and the marks are passed as the raw
                // strings.
                if (sectionResult != null && sectionResult.length() > 0) {
                    intent = new Intent(getActivity(), DetailExamResultActivity.class);
                    intent.putExtra("sectionWiseResult", sectionResult.toString());
                    intent.putExtra("totalMarks", totalMarks);
                    intent.putExtra("overAllStatus", overAllStatus);
                    intent.putExtra("obtainMarks", obtainedMarks);
                    intent.putExtra("userInfo", userInfoObj.toString());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "Detailed Result not available", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    private ActionBar getActionBar() {
        // Casts the host to AppCompatActivity to reach its support action bar.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    /**
     * Marks "rescore" once the reply succeeds. The reply decides how the questions are loaded: an
     * empty "test_file" means the questions are read through the API, otherwise the file is
     * downloaded first.
     */
    private void callwebserviceQuestionList() {
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        final Map<String, String> params = new HashMap<>();
        params.put("test_id", SharedPreferenceUtil.getString("test_id", "1"));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        // The request always asks for in_time "0". callWebserviceQuestionFromAPI sends the same
        // value.
        params.put("in_time", "0");
        DataRequest req = new DataRequest(Request.Method.POST, "https://api.learnhub.example/api/v2/test_question_list", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                CommonUtils.logDebug(TAG, "https://api.learnhub.example/api/v2/test_question_list", params);
                Log.e(TAG, "Test Question List onResponse: " + jsonObject);
                CommonUtil.cancelProgressDialog();
                if (jsonObject != null) {
                    if (jsonObject.optInt("status") == 1) {
                        if (alert != null && alert.isShowing()) {
                            alert.dismiss();
                        }
                        SharedPreferenceUtil.putValue("rescore", true);
                        SharedPreferenceUtil.save();
                        // optString returns an empty string when "test_file" is missing, so a
                        // missing key takes the API path.
                        String testQuestionURL = jsonObject.optString("test_file");
                        if (testQuestionURL.isEmpty()) {
                            callWebserviceQuestionFromAPI();
                        } else {
                            downloadfilemethod(testQuestionURL);
                        }
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.leaderBoardNoQuestionAvailable), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.leaderBoardResponseNull), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.volleyErrorHandler(error, getActivity());
                CommonUtil.cancelProgressDialog();
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "testList");
    }

    /**
     * Posts to the same question-list endpoint a second time and keeps the questions themselves.
     * "rescore" is stored true before the request is sent, whatever the outcome.
     */
    private void callWebserviceQuestionFromAPI() {
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        final Map<String, String> params = new HashMap<>();
        params.put("test_id", SharedPreferenceUtil.getString("test_id", "1"));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        SharedPreferenceUtil.putValue("rescore", true);
        SharedPreferenceUtil.save();
        params.put("in_time", "0");
        DataRequest req = new DataRequest(Request.Method.POST, "https://api.learnhub.example/api/v2/test_question_list", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                CommonUtils.logDebug(TAG, "https://api.learnhub.example/api/v2/test_question_list", params);
                Log.e(TAG, "Test Question List onResponse: " + jsonObject);
                CommonUtil.cancelProgressDialog();
                if (jsonObject != null) {
                    if (jsonObject.optInt("status") == 1) {
                        // Stores the "info" array as a JSON string under "test_questions". The
                        // quiz activity opened next is started with
                        // FLAG_ACTIVITY_BROUGHT_TO_FRONT.
                        SharedPreferenceUtil.putValue("test_questions", jsonObject.optJSONArray("info").toString());
                        SharedPreferenceUtil.save();
                        Intent intent = new Intent(getActivity(), RightDrawerForQuizOptionActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.leaderBoardNoQuestionAvailable), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.leaderBoardResponseNull), Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
                CommonUtil.volleyErrorHandler(error, getActivity());
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "testList");
    }

    // Downloads the quiz file unless it is already stored locally
    private void downloadfilemethod(final String testFileURL) {
        try {
            // mkdir creates only the last folder of the path, so the parent of the quiz folder
            // must already exist.
            String path = com.dordazo.classroom.utill.CommonUtil.getQuizPath(mContext); // quiz download folder
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
            }

            // The local name is the text after the last '/'. For example, "papers/quiz12.zip"
            // gives "quiz12.zip", and a string with no '/' is used whole, because lastIndexOf
            // returns −1.
            File file = new File(dir, testFileURL.substring(testFileURL.lastIndexOf('/') + 1, testFileURL.length()));
            // A file with that name counts as already downloaded. Its path is stored, and the
            // questions are requested without downloading again.
            if (file.exists()) {

                SharedPreferenceUtil.putValue("test_paper_url", file.getAbsolutePath());
                callWebserviceQuestionFromAPI();

            } else {
                // pDialog is made non-cancelable, so it stays up until the download's success or
                // failure callback dismisses it.
                pDialog = new ProgressDialog(mActivity);
                pDialog.setMessage(getString(R.string.quiz_download));
                pDialog.show();
                pDialog.setCancelable(false);
                // The download id is the current time in milliseconds cast to int, so only its low
                // 32 bits are kept.
                QuizAndPaperDownloadUtility.downloadFile((int) System.currentTimeMillis(), 4009, testFileURL, QuizAndPaperDownloadUtility.getReceiverFilePath(mActivity), "", new QuizAndPaperDownloadUtility.OnDownloadFileListener() {
                    @Override
                    public void onProgress(String notificationTitle, int progress) {

                    }

                    @Override
                    public void onSuccess(File downloadedFile, String fileFor) {
                        // cancelProgressDialog closes the shared helper dialog. pDialog, a
                        // separate instance, is dismissed explicitly below.
                        CommonUtil.cancelProgressDialog();
                        Toast.makeText(mActivity, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "onSuccess: file >> " + downloadedFile.getAbsolutePath());
                        // Stores both the local file path and the URL it came from, then requests
                        // the questions.
                        SharedPreferenceUtil.putValue("test_paper_url", downloadedFile.getAbsolutePath());
                        SharedPreferenceUtil.putValue("test_paper_original_url", testFileURL);
                        callWebserviceQuestionFromAPI();
                        pDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Exception error, String fileFor) {
                        CommonUtil.cancelProgressDialog();
                        Toast.makeText(mActivity, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                        pDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once a second on the main thread. It updates the countdown text and, on the tick that
     * first falls at or past the end, unlocks the screen and fetches the result.
     */
    public void updateTimeRemaining(long currentTime, long endTime) {
        long timeDiff = endTime - currentTime;
        Log.i(TAG, "updateTimeRemaining: timeDifference >> " + timeDiff);

        if (timeDiff > 0) {
            int secondCompareResult = timeDiff < 1000 ? -1 : timeDiff == 1000 ? 0 : 1;

            // Splits the remainder into h:m:s without zero padding. For example, 3,725,000 ms
            // gives "1:2:5". Whole days are counted in the hours.
            int seconds = (int) (timeDiff / 1000) % 60;
            int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
            int hours = (int) (timeDiff / (1000 * 60 * 60));
            long days = (timeDiff / (1000 * 60 * 60 * 24));

            // Shows the countdown, for example "Please wait for  1:2:5 To get your rank &
            // percentile".
            mTvTestAppearMessage.setText("Please wait for  " + hours + ":" + minutes + ":" + seconds + " To get your rank & percentile");
        } else if (isTimeRemaining) {
            mTvTestAppearMessage.setVisibility(View.GONE);
            enableTestComponent();
            // Stops further ticks. The result is then fetched once with the window closed, and
            // onResponse builds the full leaderboard.
            tmr.cancel();

            isTimeRemaining = false;
            getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
        }
    }

    /**
     * Undoes the lock set in onCreateView: the three buttons are enabled with white text, and the
     * rank line is shown.
     */
    private void enableTestComponent() {
        btSolutionLeader.setEnabled(true);
        btSolutionLeader.setTextColor(Color.WHITE);
        btRestartLeader.setEnabled(true);
        btRestartLeader.setTextColor(Color.WHITE);
        btnViewDetail.setEnabled(true);
        btnViewDetail.setTextColor(Color.WHITE);
        tvUserRankLeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so its thread stops posting countdown updates once the fragment is
        // destroyed.
        tmr.cancel();
        super.onDestroy();
    }

    /**
     * Asks the server to compute the in-time percentile and, on the first non-null reply, reloads
     * the result. The dialog is shown and dismissed only while the fragment is attached and not being
     * removed.
     */
    public void generateResultForInTimeGuys(final Activity con) {
        final ProgressDialog progressDialog = new ProgressDialog(con);
        progressDialog.setMessage(con.getString(R.string.please_wait));
        // isAdded and !isRemoving gate both showing and dismissing the dialog. A reply that
        // arrives after the fragment is detached leaves the dialog alone.
        if (isAdded() && !isRemoving()) {
            progressDialog.show();
        }

        final Map<String, String> params = new HashMap<>();
        // Sends only the test id. The default is null, so a missing preference puts a null value
        // in the parameters.
        params.put("test_id", (SharedPreferenceUtil.getString("test_id", null)));
        DataRequest req = new DataRequest(Request.Method.POST, "https://api.learnhub.example/api/v2/in_time_percentile",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtils.logDebug(TAG, "https://api.learnhub.example/api/v2/in_time_percentile", params);
                Log.e(TAG, "In Time Percentile onResponse: " + response);
                if (isAdded() && !isRemoving()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (response != null) {
                    // The reply's status is not checked. The result is reloaded only once, so
                    // onResponse and this method do not keep calling each other.
                    if (!inTimeResultReloaded) {
                        inTimeResultReloaded = true;
                        getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                    }
                } else {
                    // A null reply only shows a toast. The result is not reloaded.
                    Toast.makeText(con, "Response Null", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On an error, only the dialog is dismissed. Nothing is reloaded, so the
                // leaderboard keeps whatever onResponse last filled.
                if (isAdded() && !isRemoving()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "testList");
    }

    public Bitmap screenShot(View view) {
        // The bitmap matches the view's current size. A view with zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

}
