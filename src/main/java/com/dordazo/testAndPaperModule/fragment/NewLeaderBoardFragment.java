/*
 * Shows a student's final result for one test: score, percentile, rank and a top-five board, all
 * read from the server. onCreateView parses the stored end time of the test. If that time is still
 * ahead, it schedules a broadcast alarm for it, disables the solution and retest buttons, and
 * starts a one-second Timer that posts through mHandler into updateTimeRemaining, which counts
 * down and refetches once the time has passed. onResponse fills the views from the final-result
 * reply; when the reply has no in-time result yet, it asks the server once to compute in-time
 * percentiles and then fetches again. The flags isTimeRemaining and inTimeResultRequested steer
 * these paths, and onClick handles the solution, retest, share and detail buttons.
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
import android.text.format.DateUtils;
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
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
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
 * Acts as the click listener for its four buttons and as the Volley listener for the final-result
 * request; the retest and in-time percentile requests use their own anonymous listeners instead.
 */
public class NewLeaderBoardFragment extends ParentFragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
    private static final String TAG = NewLeaderBoardFragment.class.getSimpleName();
    private TextView tvUserRankLeader, tvUserRescoreLeader, tvScoreLeader, tvUserNameLeader;
    private Button btnViewDetail;
    private SeekBar sbPercntileLeader;
    /**
     * Taken from the application singleton when the fragment is constructed; the user's own
     * picture and every top-five picture load through this one loader.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    private LinearLayout llTopFivel;
    private Button btSolutionLeader, btRestartLeader, btShareLeader;
    private CircleImageView ivUserImgLeader;
    /**
     * Created in onCreateView on the main thread, so runnables that the Timer thread posts here
     * touch views on the main thread.
     */
    private Handler mHandler;
    /**
     * One Timer per fragment instance, cancelled either when the end time passes or in onDestroy;
     * a cancelled java.util.Timer cannot take new tasks.
     */
    private Timer tmr = new Timer();
    /**
     * True while the stored end time lies in the future; set in onCreateView and cleared by
     * updateTimeRemaining. onResponse fills rank and top five only when it is false.
     */
    private boolean isTimeRemaining = false;
    /**
     * Copied from the last successful result reply and forwarded unchanged to the detail screen.
     */
    private String overAllStatus, obtainedMarks, totalMarks;
    /**
     * Null until a result reply arrives; the detail button checks for null or empty before using
     * it.
     */
    private JSONArray sectionResult;
    private TextView mTvTestAppearMessage, tvInOutTime;
    private JSONObject userInfoObj;
    /**
     * Starts empty, so a click on the info icon before any reply hides the icon instead of showing
     * a prompt; onResponse replaces it with the reply's "tooltip".
     */
    private String toolTip = "";
    /**
     * Makes sure in-time percentile generation is requested at most once per fragment instance, so
     * a refetched reply that still lacks intime_result does not trigger it again.
     */
    private boolean inTimeResultRequested = false;
    MaterialTapTargetPrompt toolTipView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leader_board_fragment, container, false);

        llTopFivel = (LinearLayout) view.findViewById(R.id.llTopFive);
        // The host must be a FragmentHelperActivity with a toolbar holding tvToolbar and ivInfo,
        // or these casts and lookups fail.
        TextView tvTitle = (TextView) (((FragmentHelperActivity) getActivity()).toolbar).findViewById(R.id.tvToolbar);
        ((ImageView) ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.ivInfo)).setVisibility(View.VISIBLE);
        // The toolbar title comes from the stored test name, with "Name" when the key is absent.
        tvTitle.setText(SharedPreferenceUtil.getString("test_name", "Name"));
        mHandler = new Handler();

        tvInOutTime = view.findViewById(R.id.tvInOutTime);

        sbPercntileLeader = (SeekBar) view.findViewById(R.id.sbPercntileLeader);
        // Returning true consumes every touch, so the user cannot drag the bar; it only displays
        // the percentile set in onResponse.
        sbPercntileLeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        btnViewDetail = (Button) view.findViewById(R.id.btnViewDetail);
        btnViewDetail.setOnClickListener(this);

        ivUserImgLeader = (CircleImageView) view.findViewById(R.id.ivUserImgLeader);
        tvUserNameLeader = (TextView) view.findViewById(R.id.tvUserNameLeader);
        tvUserRankLeader = (TextView) view.findViewById(R.id.tvUserRankLeader);
        tvUserRescoreLeader = (TextView) view.findViewById(R.id.tvUserRescoreLeader);
        tvScoreLeader = (TextView) view.findViewById(R.id.tvScoreLeader);
        btSolutionLeader = (Button) view.findViewById(R.id.btSolutionLeader);
        btSolutionLeader.setOnClickListener(this);
        btRestartLeader = (Button) view.findViewById(R.id.btRestartLeader);
        btRestartLeader.setOnClickListener(this);
        btShareLeader = (Button) view.findViewById(R.id.btShareLeader);
        btShareLeader.setOnClickListener(this);
        mTvTestAppearMessage = (TextView) view.findViewById(R.id.tvTestAppearMessage);


        // The default end time lies in the past, so a missing key takes the finished-test path and
        // fetches the result at once.
        String appearDate = SharedPreferenceUtil.getString("test_end_time", "01-01-2000 00:00:00");
        // Dashes become slashes so the stored value matches the slash-separated pattern below.
        appearDate = appearDate.replace("-", "/");
        // No time zone is set, so the end time is read in the device's default zone.
        SimpleDateFormat sfd = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {


            final Date d1 = sfd.parse(appearDate);
            // The clock is read on every run, so each tick shows the true remaining time even if
            // timer ticks drift.
            Runnable updateTimerMethod = (new Runnable() {
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    updateTimeRemaining(currentTime, d1.getTime());
                }
            });
            // Positive diff means the end time has not come yet.
            long diff = d1.getTime() - System.currentTimeMillis();
            isTimeRemaining = diff > 0;

            if (isTimeRemaining) {
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

                // The alarm time is now plus diff, which is the parsed end time itself.
                Calendar firingCal = Calendar.getInstance();
                // fire when the test end time is reached
                firingCal.setTimeInMillis(System.currentTimeMillis());
                // diff is added as a long, so end times far ahead keep their exact point.
                firingCal.setTimeInMillis(firingCal.getTimeInMillis() + diff);
                Intent myIntent = new Intent(getActivity(), TestAndPaperBroadCastReceiver.class);
                myIntent.putExtra("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                myIntent.putExtra("test_name", SharedPreferenceUtil.getString("test_name", ""));
                myIntent.putExtra("user_id", SharedPreferenceUtil.getString("user_id", ""));
                myIntent.putExtra("end_time", SharedPreferenceUtil.getString("test_end_time", ""));
                myIntent.putExtra("class_id", SharedPreferenceUtil.getString("class_id", ""));
                myIntent.putExtra("class_name", "");
                myIntent.putExtra("type", 0);
                myIntent.putExtra("is_admin", false);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
                // replaces its extras, and setting an alarm for the same PendingIntent replaces
                // any earlier alarm for it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, myIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                // RTC_WAKEUP fires at wall-clock time and can wake the device; on newer platform
                // versions set() may deliver the alarm slightly late.
                alarmManager.set(AlarmManager.RTC_WAKEUP, firingCal.getTimeInMillis(), pendingIntent);

                // Solution and retest stay disabled, and the rank stays hidden, until
                // enableTestComponent runs at the end time.
                btSolutionLeader.setEnabled(false);
                btSolutionLeader.setTextColor(Color.BLACK);
                btRestartLeader.setEnabled(false);
                btRestartLeader.setTextColor(Color.BLACK);
                tvUserRankLeader.setVisibility(View.INVISIBLE);
                // The first tick comes after one second and then every second; run() executes on
                // the Timer's own thread, so it only posts to the main-thread handler.
                tmr.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(updateTimerMethod);
                    }
                }, 1000, 1000);
                // The result is fetched now as well, so score and percentile show during the wait;
                // onResponse leaves rank and top five untouched while isTimeRemaining is true.
                getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                mTvTestAppearMessage.setVisibility(View.VISIBLE);
            } else {
                // Test already over: fetch only when online, otherwise offer a dialog whose retry
                // fetches again without re-checking the connection and whose cancel closes the
                // host activity.
                boolean isOnline = Utility.isOnline(getActivity());
                if (isOnline) {
                    getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.no_internet))
                            .setMessage(getString(R.string.internetErrorMessage))
                            .setPositiveButton(getString(R.string.internetMessageTryAgain), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                                }
                            }).setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }).show();
                }
                // enable all the components
                enableTestComponent();
            }
        } catch (ParseException e) {
            // If the end time cannot be parsed, no alarm, timer or fetch happens, and the buttons
            // keep the state the layout gives them.
            e.printStackTrace();
        }

        // The info icon is looked up through the activity here and captured by the listener below.
        ImageView ivInfo = (ImageView) getActivity().findViewById(R.id.ivInfo);
        ivInfo.setVisibility(View.VISIBLE);
        ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an empty or null tooltip, the first click hides the icon instead of opening
                // an empty prompt.
                if (toolTip != null && !toolTip.equalsIgnoreCase("")) {
                    showTooltip(v, toolTip);
                } else {
                    ivInfo.setVisibility(View.GONE);
                }


            }
        });

        return view;
    }

    /**
     * Builds a tap-target prompt around the clicked view, with the tooltip as its secondary text;
     * when the prompt is dismissed it finishes toolTipView and stores false under
     * "Show_admin_tooltip".
     */
    private void showTooltip(View v, String tooltip) {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(getActivity());

        builder.setTarget(v);
        builder.setPrimaryText(getString(R.string.toolTipGalleryTitle));
        builder.setSecondaryText(tooltip);
        builder.setSecondaryTextColour(ContextCompat.getColor(getActivity(), R.color.blue));
        builder.setBackgroundColour(ContextCompat.getColor(getActivity(), R.color.white));
        builder.setFocalColour(ContextCompat.getColor(getActivity(), R.color.light_red));
        builder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                    if (toolTipView != null) {
                        toolTipView.finish();
                        toolTipView = null;
                    }
                    SharedPreferenceUtil.putValue("Show_admin_tooltip", false);
                    SharedPreferenceUtil.save();

                }
            }
        });
        toolTipView = builder.create();
        builder.setAutoDismiss(true);
        builder.setAutoFinish(true);
        builder.show();

    }


    /**
     * Draws the given text onto a copy of the thumb image. The decoded bitmap is copied as mutable
     * ARGB_8888 because a Canvas needs a mutable bitmap. A 120-pixel image with 40-pixel text
     * gives an x of (120 - 40) / 2 = 40, which centres the text; y is the text baseline taken from
     * a dimension. Each call decodes a new bitmap.
     */
    private BitmapDrawable setSeekbarDrawableThumb(String text) {
        Bitmap bitmapSeekBar = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888, true);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmapSeekBar);


        Paint mPaint = new Paint();

        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        mPaint.setColor(getResources().getColor(R.color.black));
        int width = (int) mPaint.measureText(text);
        // The dimension is already in pixels from getDimension.
        float py = getResources().getDimension(R.dimen.text_seek_y);
        canvas.drawText(text, (bitmapSeekBar.getWidth() - width) / 2, (int) py, mPaint);
        return new BitmapDrawable(getResources(), bitmapSeekBar);


    }


    //get the result
    public void getResultDats(String test_id) {
        // Posts institute_user_id and test_id to the final-result service with this fragment as
        // both listeners; the progress dialog shown here is cancelled in onResponse or
        // onErrorResponse.
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        params.put("test_id", test_id);
        CommonUtils.logDebug(TAG, "https://school-portal.example/api/v2/final_result", params);
        CommonUtil.showProgressDialog(getActivity(), getString(R.string.get_data));
        DataRequest quizrequest = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/final_result", params, this, this);
        // Volley's DefaultRetryPolicy here means a 20-second timeout and no retries.
        quizrequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // The "ResultList" tag lets the request queue cancel this request by tag.
        MyApplication.getInstance().addToRequestQueue(quizrequest, "ResultList");

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is passed to the shared handler first, and the progress dialog is cancelled
        // afterwards.
        CommonUtil.volleyErrorHandler(error, getActivity());
        CommonUtil.cancelProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        // Runs on the main thread for every final-result reply, including the refetches from
        // updateTimeRemaining, the in-time generation and the token refresh.
        Logger.i(TAG, "onResponse: " + response);
        CommonUtil.cancelProgressDialog();
        // Only status 1 fills the views; other statuses are checked against the JWT token rules
        // below.
        if (response != null && response.optInt("status") == 1) {
            try {
                JSONArray array;

                sectionResult = response.optJSONArray("sections");
                userInfoObj = response.optJSONObject("info");

                // optJSONObject returns null when "info" is missing, and the exception this causes
                // is caught below, so the views after this point stay unfilled.
                tvUserNameLeader.setText(userInfoObj.optString("user_name"));
                obtainedMarks = userInfoObj.optString("obtain_mark");
                totalMarks = userInfoObj.optString("total_marks");
                toolTip = response.optString("tooltip");


                overAllStatus = userInfoObj.optString("status");
                // optInt gives 0 when the key is missing, so a missing value shows the Out Time
                // label, and any value other than 0 or 1 leaves the label empty.
                int in_time = userInfoObj.optInt("in_time");

                String in_out_time_str = "";
                if (in_time == 0) {
                    in_out_time_str = "(Out Time Rank)";
                } else if (in_time == 1) {
                    in_out_time_str = "(In Time Rank)";
                }

                // Only "Pass", in any letter case, shows the score in green; any other status,
                // including a missing one, shows it in red.
                if (overAllStatus.equalsIgnoreCase("Pass")) {
                    tvScoreLeader.setText(Html.fromHtml("Your Score : <font color=#006400>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                } else {
                    tvScoreLeader.setText(Html.fromHtml("Your Score : <font color=#FF0000>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                }

                // The thumb shows the percentile as sent, while the progress gets its integer
                // part, so "72.5" reads "72.5%" on the thumb and sets progress 72.
                sbPercntileLeader.setThumb(setSeekbarDrawableThumb(userInfoObj.optString("percentile") + "%"));//set custom drawable with percentile
                sbPercntileLeader.setProgress(userInfoObj.optInt("percentile"));
                sbPercntileLeader.setMax(100);
                /*
     set image for profile_pic.
     */
                ivUserImgLeader.setImageUrl(userInfoObj.optString("profile_pic"), imageLoader);

                // optBoolean gives false when the key is missing, which leads to the in-time
                // generation branch below.
                boolean intime_result = response.optBoolean("intime_result");


                // While the test is still open, nothing below runs, and rank and top five wait for
                // the refetch at the end time.
                if (!isTimeRemaining) {
                    if (intime_result) {

                        mTvTestAppearMessage.setVisibility(View.GONE);
                        llTopFivel.removeAllViews();

                        // A retest stores rescore true and shows the rescore, so "80" reads
                        // "Rescore :80%"; otherwise rescore false is stored and the label is
                        // hidden.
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
                        // Animates the bar from 0 up to the percentile over one second, overriding
                        // the direct setProgress call above.
                        ValueAnimator animator = ValueAnimator.ofInt(0, userInfoObj.optInt("percentile"));
                        animator.setDuration(1000);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int progress = (int) animation.getAnimatedValue();
                                sbPercntileLeader.setProgress(progress);
                            }
                        });
                        animator.start();


                        tvUserRankLeader.setVisibility(View.VISIBLE);
                        // optInt turns missing rank or total into 0, so the line then reads "Your
                        // Rank 0 Out of 0".
                        tvUserRankLeader.setText(Html.fromHtml("Your Rank <font color=#33a057 size=20>" + userInfoObj.optInt("your_rank") + "</font> Out of <font color=#df662b size=20>" + userInfoObj.optInt("total_people")));
                        tvInOutTime.setText(in_out_time_str);

                        // A missing "top5" array gives null, and the exception this causes is
                        // caught below.
                        array = response.optJSONArray("top5");
                        if (array.length() > 0) {

                            for (int i = 0; i < array.length(); i++) {
                                LinearLayout myLayout;
                                LinearLayout.LayoutParams lp;
                                myLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                                myLayout.setOrientation(LinearLayout.VERTICAL);
                                lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                lp.setMargins(3, 300, 3, 3);
                                lp.weight = 1.0f;
                                // Even indexes, the first, third and fifth entries, sit at the top
                                // and odd ones at the bottom, so the row zig-zags; the margins set
                                // here replace those set just above.
                                if (i % 2 == 0) {
                                    lp.setMargins(0, 10, 0, 0);
                                    lp.gravity = Gravity.TOP;
                                } else {

                                    lp.gravity = Gravity.BOTTOM;
                                    lp.setMargins(0, 0, 0, 10);
                                }

                                myLayout.setLayoutParams(lp);

                                // This local view belongs to the inflated row and hides the field
                                // of the same name.
                                final CircleImageView ivUserImgLeader = (CircleImageView) myLayout.findViewById(R.id.ivUserImgLeader);
                                ivUserImgLeader.setImageUrl(array.optJSONObject(i).optString("profile_pic"), imageLoader);

                                final ImageView ivImgLeader = (ImageView) myLayout.findViewById(R.id.ivImgLeader);

                                // Ranks outside 1 to 5 leave the medal image empty.
                                switch (array.optJSONObject(i).optInt("rank")) {
                                    case 1:
                                        ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                                        break;
                                    case 2:
                                        ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                                        break;
                                    case 3:
                                        ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                                        break;
                                    case 4:
                                        ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                                        break;
                                    case 5:
                                        ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                                        break;
                                }

                                TextView tvName = (TextView) myLayout.findViewById(R.id.tvNameLeader);
                                tvName.setText(array.optJSONObject(i).optString("user_name"));

                                TextView tvPer = (TextView) myLayout.findViewById(R.id.tvPerLeader);
                                tvPer.setText(array.optJSONObject(i).optString("percentage") + "%");

                                TextView timeView = (TextView) myLayout.findViewById(R.id.tvLeaderTime);
                                // A duration of "00:00:00" hides the time view for that entry.
                                if (array.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")) {
                                    timeView.setVisibility(View.GONE);
                                } else {
                                    timeView.setVisibility(View.VISIBLE);
                                    timeView.setText(array.optJSONObject(i).optString("test_duration"));
                                }
                                llTopFivel.addView(myLayout);

                            }
                        } else {
                            // With an empty top-five list, the no-rank message takes the place of
                            // the board.
                            mTvTestAppearMessage.setVisibility(View.VISIBLE);
                            mTvTestAppearMessage.setText(getString(R.string.leaderBoardNoRankFound));
                            // The message view is detached from its current parent before it is
                            // added here.
                            if (mTvTestAppearMessage.getParent() != null) {
                                ((ViewGroup) mTvTestAppearMessage.getParent()).removeView(mTvTestAppearMessage);
                            }
                            llTopFivel.addView(mTvTestAppearMessage);
                        }
                    } else if (!inTimeResultRequested) {
                        inTimeResultRequested = true;
                        generateResultForInTimeGuys(getActivity());
                    }

                }

            } catch (Exception e) {
                // Any exception while filling the views is logged, and whatever was already filled
                // stays on screen.
                e.printStackTrace();
            }

        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {

            // For a token-status reply, a fresh token is fetched and then the whole result fetch
            // runs again.
            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                    getResultDats(SharedPreferenceUtil.getString("test_id", "1")), response.optInt("status"));


        }


    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id for the solution, retest, share and detail buttons.
        switch (v.getId()) {

            case R.id.btSolutionLeader:
                try {
                    // The solution screen replaces frameContainer in the host and is added to the
                    // back stack, so Back returns to this board.
                    SolutionOfQuizFragment fragment = new SolutionOfQuizFragment();
                    FragmentManager fmanager = getFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                    fragment.setArguments(bundle);

                    FragmentTransaction transaction = fmanager.beginTransaction();
                    transaction.replace(R.id.frameContainer, fragment).addToBackStack(null);
                    transaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btRestartLeader:


                // Retest stores rescore true before the request is sent, so the flag stays set
                // even if the request then fails.
                CommonUtil.showProgressDialog(getActivity(), getString(R.string.get_data));
                final Map<String, String> params = new HashMap<>();
                params.put("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
                SharedPreferenceUtil.putValue("rescore", true);
                SharedPreferenceUtil.save();
                // The question list is requested with in_time "0".
                params.put("in_time", "0");
                Logger.e(TAG, "test_question_list params " + params);
                DataRequest request = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/test_question_list",
                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        CommonUtil.cancelProgressDialog();
                        CommonUtils.logDebug(TAG, "https://school-portal.example/api/v2/test_question_list", params);
                        if (response != null) {
                            if (response.optInt("status") == 1) {
                                // The question list is stored as a JSON string before the quiz
                                // activity starts.
                                SharedPreferenceUtil.putValue("test_questions", response.optJSONArray("info").toString());
                                SharedPreferenceUtil.save();
                                Intent preview = new Intent(getActivity(), RightDrawerForQuizOptionActivity.class);
                                preview.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                getActivity().startActivity(preview);
                            } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {

                                // After the token refresh, performClick runs this whole case
                                // again, including the dialog and the rescore write.
                                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() ->
                                        btRestartLeader.performClick(), response.optInt("status"));
                            } else {
                                // Any other status means no questions came back.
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
                request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
                MyApplication.getInstance().addToRequestQueue(request, "testList");


                break;

            case R.id.btShareLeader:

                Bitmap bm;
                // Captures the whole window decor view, so the toolbar is included in the image.
                bm = screenShot(getActivity().getWindow().getDecorView());
                Intent shareIntent = new Intent(getActivity(), ShareResultActivity.class);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Scales the capture to 1200 pixels wide with the same aspect ratio: 1080 by 1920
                // gives 1200 / 0.5625 = 2133.33, which rounds to a height of 2133.
                int bitmapWidth = 1200;
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, bitmapWidth, Math.round(bitmapWidth / ((float) bm.getWidth() / (float) bm.getHeight())), false);
                // The PNG goes to a file in the app's cache and the intent carries its path: as an
                // extra it would pass the binder's size limit.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                // If putPicture reports failure, nothing is shared.
                if (!ShareResultActivity.putPicture(getActivity(), shareIntent, baos, "new_leaderboard_share.png")) {
                    break;
                }
                shareIntent.putExtra("text", "Hey, i just gave " + SharedPreferenceUtil.getString("test_name", "Name") +
                        " test on " + getResources().getString(R.string.app_name) +
                        " App." +
                        "\n \nDownload App: https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(shareIntent);
                break;

            case R.id.btnViewDetail:

                // Details need a non-empty sections array from the last result reply; otherwise a
                // short toast is shown.
                if (sectionResult != null && sectionResult.length() > 0) {

                    Intent intent = new Intent(getActivity(), DetailExamResultActivity.class);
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

    /**
     * The host must be an AppCompatActivity, or the cast fails.
     */
    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Runs once a second on the main thread. While time is left it shows hours, minutes and
     * seconds without zero padding, so 3,725,000 ms gives 3725 s and shows "1:2:5". Once the end
     * time passes, it switches the screen to the full result.
     */
    public void updateTimeRemaining(long currentTime, long endTime) {
        long timeDiff = endTime - currentTime;
        if (timeDiff > 0) {
            // diffDays is computed but never read; only hour, minutes and seconds reach the
            // message, and hour counts all whole hours, so a wait of 25 hours shows as 25:0:0.
            int diffDays = (timeDiff < DateUtils.SECOND_IN_MILLIS) ? -1 : ((timeDiff == DateUtils.SECOND_IN_MILLIS) ? 0 : 1);
            int seconds = (int) (timeDiff / 1000) % 60;
            int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
            int hour = (int) (timeDiff / (1000 * 60 * 60));
            long days = timeDiff / (24 * 60 * 60 * 1000);

            mTvTestAppearMessage.setText("Please wait for  " + hour + ":" + minutes + ":" + seconds + " To get your rank & percentile");

        } else if (isTimeRemaining) {
            mTvTestAppearMessage.setVisibility(View.GONE);
            // update all the values of top five
            // enable all the components
            enableTestComponent();

            // Cancelling stops future ticks, and clearing the flag lets the refetched reply fill
            // rank and top five.
            tmr.cancel();
            isTimeRemaining = false;
            getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
        }
    }

    /**
     * Reverses what the waiting branch of onCreateView disabled: enables both buttons with white
     * text and shows the rank.
     */
    private void enableTestComponent() {
        btSolutionLeader.setEnabled(true);
        btSolutionLeader.setTextColor(Color.WHITE);
        btRestartLeader.setEnabled(true);
        btRestartLeader.setTextColor(Color.WHITE);
        tvUserRankLeader.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        // Stops the Timer so it no longer posts ticks after the fragment is destroyed; the alarm
        // set in onCreateView is not cancelled here.
        tmr.cancel();
        super.onDestroy();
    }

    /**
     * Asks the server to compute in-time percentiles for the stored test and, on any non-null
     * reply whatever its status, fetches the final result again. The dialog is shown only while
     * the fragment is attached; an error just dismisses it. Because inTimeResultRequested is
     * already true, that refetch cannot trigger another generation.
     */
    public void generateResultForInTimeGuys(final Activity con) {
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(con);
        progressDialog.setMessage(con.getString(R.string.please_wait));

        if (isAdded() && !isRemoving()) {
            progressDialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("test_id", SharedPreferenceUtil.getString("test_id", null));
        DataRequest request = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/in_time_percentile", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (isAdded() && !isRemoving() && progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (response != null) {
                            getResultDats(SharedPreferenceUtil.getString("test_id", "1"));
                        } else {
                            Toast.makeText(con, "Response Null", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isAdded() && !isRemoving() && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // This request shares the "testList" tag with the retest request, so cancelling by that
        // tag affects both.
        MyApplication.getInstance().addToRequestQueue(request, "testList");
    }


    //get the screenshot from the view
    public Bitmap screenShot(View view) {

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);//getWidth and getHeight

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;

    }

}
