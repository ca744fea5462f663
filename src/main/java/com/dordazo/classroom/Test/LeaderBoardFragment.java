/*
 * Shows a student's result for the test whose id, name and end time are kept in shared
 * preferences. onCreateView parses the stored end time. Before that time, the action buttons stay
 * disabled, an alarm is set for the end time, and a Timer ticks each second through mHandler into
 * updateTimeRemaining, which re-enables the buttons and fetches again when time runs out. After
 * it, the buttons are enabled and the result is fetched at once. onResponse fills score and
 * percentile, and once the wait is over also rank and top five, first calling
 * generateResultForInTimeGuys when the server has no in-time ranking yet.
 */
package com.dordazo.classroom.Test;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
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
import androidx.appcompat.app.AlertDialog;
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
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleImageView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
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
 * Acts as its own click listener and as the Volley success and error listener for getResultDats,
 * so both the result request and button taps land in methods of this class.
 */
public class LeaderBoardFragment extends ParentFragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {
    private TextView tvUserRankLeader;
    private CircleImageView ivUserImgLeader;
    private TextView tvUserNameLeader;
    private Button btSolutionLeader;
    private TextView tvUserRescoreLeader;
    private TextView tvScoreLeader;
    private Button btRestartLeader;
    private SeekBar sbPercntileLeader;
    private LinearLayout llTopFivel;
    private Button btShareLeader;
    private static final String TAG = LeaderBoardFragment.class.getSimpleName();
    /**
     * Disk-backed image loader from the application, used for the user's own picture and every
     * top-five picture.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    private Handler mHandler;
    /**
     * Created once per fragment; a java.util.Timer takes no new tasks after cancel(), which
     * updateTimeRemaining and onDestroy call.
     */
    private Timer tmr = new Timer();
    /**
     * True while the stored end time is still ahead; onResponse skips rank and top-five rendering
     * while it is set, and updateTimeRemaining uses it so its end-of-wait steps run only once.
     */
    private boolean isTimeRemaining = false;
    private TextView mTvTestAppearMessage;
    /**
     * Prompt returned by showTooltip, kept so the dismiss handler can finish it.
     */
    MaterialTapTargetPrompt toolTipView;
    private Button btnViewDetail;
    /**
     * Filled from the response's "tooltip" value; while it is empty a tap on the info icon hides
     * the icon instead of showing a prompt.
     */
    private String toolTip="";
    /**
     * Section results and the marks, status and user info below are stored by onResponse so the
     * detail button can forward them to DetailExamResultActivity.
     */
    private JSONArray sectionResult;
    private TextView tvInOutTime;
    private String totalMarks,overAllStatus;
    private String obtainedMarks;
    private JSONObject userInfoObj;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.leader_board_fragment, container, false);

        llTopFivel = view.findViewById(R.id.llTopFive);
        // The host is cast to OldFragmentHelperActivity to reach its toolbar; another host type
        // would throw ClassCastException. The title falls back to "Name" when no test name is
        // stored.
        TextView tvToolbar = (TextView) ((OldFragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.tvToolbar);
        ImageView ivInfo = ((OldFragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.ivInfo);
        ivInfo.setVisibility(View.VISIBLE);
        tvToolbar.setText(SharedPreferenceUtil.getString("test_name","Name"));
        // The Handler binds to the looper of the thread running onCreateView, the main thread, so
        // Timer ticks can be posted back to it for view updates.
        mHandler = new Handler();

        tvInOutTime = (TextView) view.findViewById(R.id.tvInOutTime);

        sbPercntileLeader = view.findViewById(R.id.sbPercntileLeader);
        // Returning true consumes every touch, so the user cannot drag the bar; it only displays
        // the percentile set in onResponse.
        sbPercntileLeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        btnViewDetail = (Button) view.findViewById(R.id.btnViewDetail);
        btnViewDetail.setOnClickListener(this);

        ivUserImgLeader = view.findViewById(R.id.ivUserImgLeader);
        tvUserNameLeader = view.findViewById(R.id.tvUserNameLeader);
        tvUserRankLeader = view.findViewById(R.id.tvUserRankLeader);
        tvUserRescoreLeader = view.findViewById(R.id.tvUserRescoreLeader);
        tvScoreLeader = view.findViewById(R.id.tvScoreLeader);
        btSolutionLeader = view.findViewById(R.id.btSolutionLeader);
        btSolutionLeader.setOnClickListener(this);
        btRestartLeader = view.findViewById(R.id.btRestartLeader);
        btRestartLeader.setOnClickListener(this);
        btShareLeader = view.findViewById(R.id.btShareLeader);
        btShareLeader.setOnClickListener(this);
        mTvTestAppearMessage = view.findViewById(R.id.tvTestAppearMessage);

        // The default value lies in the past, so with no stored end time the code takes the
        // no-waiting branch below. Dashes are swapped for slashes so a value written as MM-dd-yyyy
        // HH:mm:ss matches the parser's pattern.
        final String countdowntime = SharedPreferenceUtil.getString("test_end_time", "01-01-2000 00:00:00");
        String formate12 = countdowntime.replace("-", "/");
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // If parsing fails, none of the steps in this block run: no alarm, no timer, no fetch and
        // no change to the buttons; only the info icon setup below still happens.
        try {
            final Date endTime = sdf.parse(formate12);
            // Runs on the main thread through mHandler, since views may only be touched from the
            // thread that created them, not from the Timer thread.
            final Runnable updater = new Runnable() {
                public void run() {

                    updateTimeRemaining(System.currentTimeMillis(), endTime.getTime());

                }
            };
            long remaingSecond;
            // Milliseconds until the end time; an end time 90,000 ms ahead gives 90,000 and sets
            // isTimeRemaining true, while a past one gives a negative value and false.
            remaingSecond = endTime.getTime() - System.currentTimeMillis();
            isTimeRemaining = remaingSecond > 0;
            if (isTimeRemaining) {
                AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // The calendar ends at now plus the remaining time, which is the parsed end time,
                // so the alarm fires when the waiting period closes.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                calendar.setTimeInMillis(calendar.getTimeInMillis() + remaingSecond);
                // Extras carry the stored test, user and class values to TestBroadCastReceiver;
                // with request code 0 and FLAG_UPDATE_CURRENT a matching pending broadcast already
                // registered keeps its identity and has its extras replaced.
                Intent intent = new Intent(getActivity(), TestBroadCastReceiver.class);
                intent.putExtra("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                intent.putExtra("test_name", SharedPreferenceUtil.getString("test_name", ""));
                intent.putExtra("user_id", SharedPreferenceUtil.getString("user_id", ""));
                intent.putExtra("end_time", SharedPreferenceUtil.getString("test_end_time", ""));
                intent.putExtra("class_id", SharedPreferenceUtil.getString("class_id", ""));
                intent.putExtra("class_name", "");
                intent.putExtra("type", 0);
                intent.putExtra("is_admin", false);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // RTC_WAKEUP fires by wall-clock time and wakes the device if it is asleep.
                mgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                // Solution and restart stay disabled and the rank hidden until enableTestComponent
                // runs, either in the else branch below or from updateTimeRemaining when the
                // countdown ends.
                btSolutionLeader.setEnabled(false);
                btSolutionLeader.setTextColor(Color.BLACK);
                btRestartLeader.setEnabled(false);
                btRestartLeader.setTextColor(Color.BLACK);
                tvUserRankLeader.setVisibility(View.INVISIBLE);
                // First tick after one second, then one per second, each posting the updater to
                // the main thread.
                tmr.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(updater);
                    }
                }, 1000, 1000);

                // The result is still fetched during the wait so name, score and percentile show;
                // onResponse leaves rank and top five for the fetch made when the countdown ends.
                getResultDats(SharedPreferenceUtil.getString("test_id","1"));

                mTvTestAppearMessage.setVisibility(View.VISIBLE);
            } else {
                // Offline, a dialog offers a retry that fetches again or a cancel that finishes
                // the activity; the buttons are enabled either way.
                if (Utility.isOnline(getActivity())) {
                    getResultDats(SharedPreferenceUtil.getString("test_id","1"));
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            //set title
                            .setTitle(getString(R.string.no_internet))
                            //set message
                            .setMessage(getString(R.string.internetErrorMessage))
                            //set positive button
                            .setPositiveButton(getString(R.string.internetMessageTryAgain), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //set what would happen when positive button is clicked
                                    getResultDats(SharedPreferenceUtil.getString("test_id","1"));
                                }
                            })
                            //set negative button
                            .setNegativeButton(getString(R.string.CANCEL), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    //set what should happen when negative button is clicked
                                    getActivity().finish();
                                }
                            })
                            .show();
                }
                enableTestComponent();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Tapping the info icon shows the server tooltip when there is one; before the first
        // response toolTip is still empty, so an early tap hides the icon.
        final ImageView ivIntro = getActivity().findViewById(R.id.ivInfo);
        ivIntro.setVisibility(View.VISIBLE);
        ivIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (toolTip!=null && !toolTip.equalsIgnoreCase("")){
                    showTooltip(view,toolTip);
                }else {
                    ivIntro.setVisibility(View.GONE);
                }


            }
        });
        return view;
    }

    /**
     * Builds a tap-target prompt anchored on the tapped view with the server text as its body.
     * When the prompt reaches the dismissed state the stored reference is finished and cleared,
     * and "Show_admin_tooltip" is saved as false.
     */
    private void showTooltip(View view,String content) {
        MaterialTapTargetPrompt.Builder promptBuilder = new MaterialTapTargetPrompt.Builder(getActivity());
        promptBuilder.setTarget(view);
        promptBuilder.setPrimaryText(getString(R.string.toolTipGalleryTitle));
        promptBuilder.setSecondaryText(content);
        promptBuilder.setSecondaryTextColour(ContextCompat.getColor(getActivity(), R.color.blue));
        promptBuilder.setBackgroundColour(ContextCompat.getColor(getActivity(), R.color.white));
        promptBuilder.setFocalColour(ContextCompat.getColor(getActivity(), R.color.light_red));
        promptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
            @Override
            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {

                if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {

                    if (toolTipView!=null) {

                        toolTipView.finish();
                        toolTipView = null;
                    }
                    SharedPreferenceUtil.putValue("Show_admin_tooltip", false);
                    SharedPreferenceUtil.save();
                }
            }
        });
        // Auto dismiss and finish are set, and show() creates and displays the prompt, which is
        // kept for the dismiss handler.
        promptBuilder.setAutoDismiss(true);
        promptBuilder.setAutoFinish(true);
        toolTipView = promptBuilder.show();
    }

    /**
     * Draws the percentile text, such as "72%", onto a copy of the full seek bar thumb image and
     * returns it as the drawable used for the thumb.
     */
    private BitmapDrawable setSeekbarDrawableThumb(String percentile) {
        // first of all get the mutable bitmap of your wanted drawable
        Bitmap mutableBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3)
                .copy(Bitmap.Config.ARGB_8888, true);

        // create a canvas where we can draw on
        Canvas canvas = new Canvas(mutableBitmap);
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        paint.setColor(getResources().getColor(R.color.black));
        // width of the text, used to centre it horizontally
        float height = paint.measureText(percentile);
        int mY = (int) height;
        // The y value is the text baseline, taken from the text_seek_y dimension and passed
        // through CommonUtil.convertDpToPixel.
        float verBounds = getResources().getDimension(R.dimen.text_seek_y);
        int yPos = CommonUtil.convertDpToPixel(verBounds, getActivity());
        // With a 120 px wide bitmap and a 40 px wide text, the integer maths gives x = (120 - 40)
        // / 2 = 40.
        canvas.drawText(percentile, (mutableBitmap.getWidth() - mY) / 2, yPos, paint);
        return new BitmapDrawable(getResources(), mutableBitmap);
    }

    /**
     * Posts the institute user id and the given test id, showing a progress dialog that onResponse
     * or onErrorResponse closes. It is called on first display, from the retry dialog, when the
     * countdown ends, after a token refresh and after the in-time ranking is built.
     */
    public void getResultDats(String testId) {

        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
        params.put("test_id", testId);

        CommonUtils.logDebug(TAG, "https://api.learning-portal.example/api/v2/final_result", params);

        CommonUtil.showProgressDialog(getActivity(), getString(R.string.get_data));
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.learning-portal.example/api/v2/final_result", params, this, this);
        // 20 second timeout, zero retries and a backoff multiplier of 1, so a slow or failed
        // request reaches onErrorResponse after a single attempt.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "ResultList");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Error reporting is left to CommonUtil.volleyErrorHandler before the progress dialog
        // closes; nothing is fetched again here.
        CommonUtil.volleyErrorHandler(error, getActivity());
        CommonUtil.cancelProgressDialog();
    }

    @Override
    public void onResponse(JSONObject response) {
        Logger.i(TAG, "onResponse: " + response);
        // The dialog closes for every reply, whatever its status.
        CommonUtil.cancelProgressDialog();
        // Only status 1 fills the screen; a status that Constant.checkJwtTokenStatus accepts
        // triggers a token refresh, and any other status leaves the screen unchanged.
        if (response != null && response.optInt("status") == 1) {
            try {
                sectionResult = response.optJSONArray("sections");
                // optJSONObject returns null for a missing "info" key, and the next line would
                // then throw; the catch below takes that exception, leaving the screen partly
                // filled.
                userInfoObj = response.optJSONObject("info");
                tvUserNameLeader.setText(userInfoObj.optString("user_name"));
                obtainedMarks = userInfoObj.optString("obtain_mark");
                totalMarks = userInfoObj.optString("total_marks");
                toolTip = response.optString("tooltip");
                overAllStatus = userInfoObj.optString("status");
                String onTime = "";
                // in_time 0 labels the rank as out of time and 1 as in time; any other value
                // leaves the label empty.
                int inTime = userInfoObj.optInt("in_time");
                if (inTime==0)
                    onTime = "(Out Time Rank)";
                else if (inTime==1)
                    onTime = "(In Time Rank)";

                // A "Pass" status in any letter case colours the score green, anything else red;
                // obtain_mark 45 and total_marks 60 show as "45/60".
                if (overAllStatus.equalsIgnoreCase("Pass")) {
                    tvScoreLeader.setText(Html.fromHtml("Your Score : <font color=#006400>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                } else {
                    tvScoreLeader.setText(Html.fromHtml("Your Score : <font color=#FF0000>" + userInfoObj.optString("obtain_mark") + "/" + userInfoObj.optString("total_marks")));
                }
                // The thumb shows the percentile text while the progress places it; optInt gives 0
                // when the value is missing or not numeric.
                sbPercntileLeader.setThumb(setSeekbarDrawableThumb(userInfoObj.optString("percentile") + "%"));
                sbPercntileLeader.setProgress(userInfoObj.optInt("percentile"));
                sbPercntileLeader.setMax(100);
                ivUserImgLeader.setImageUrl(userInfoObj.optString("profile_pic"), imageLoader);

                boolean inTimeResult = response.optBoolean("intime_result");
                // Rank and top five are drawn only after the waiting period; during it the
                // countdown message stays and the fetch made at the end of the countdown fills
                // them.
                if (!isTimeRemaining) {
                    // When the server reports no in-time result yet, generateResultForInTimeGuys
                    // asks it to build one and then fetches again, so the board is drawn on a
                    // later pass.
                    if (inTimeResult) {
                        mTvTestAppearMessage.setVisibility(View.GONE);

                        // Cleared first so a repeated fetch does not stack a second set of rows.
                        llTopFivel.removeAllViews();
                        // With is_retest 1 the rescore flag is saved as true and the rescore
                        // percentage shown; otherwise the flag is saved as false and the text
                        // hidden while keeping its space.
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
                        // Animates the bar from 0 up to the percentile over one second; for a
                        // percentile of 72 the progress climbs through 0 to 72.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, userInfoObj.optInt("percentile"));
                        valueAnimator.setDuration(1000);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int currentPercentage = (int) valueAnimator.getAnimatedValue();
                                sbPercntileLeader.setProgress(currentPercentage);
                            }
                        });
                        valueAnimator.start();

                        tvUserRankLeader.setVisibility(View.VISIBLE);
                        // Builds text such as "Your Rank 3 Out of 40" with the two numbers
                        // coloured.
                        tvUserRankLeader.setText(Html.fromHtml("Your Rank " + "<font color=#33a057 size=20>" + userInfoObj.optInt("your_rank") + "</font> " + "Out of <font color=#df662b size=20>" + userInfoObj.optInt("total_people")));

                        tvInOutTime.setText(onTime);
                        JSONArray jsonArrayTopFive = response.optJSONArray("top5");
                        // A missing "top5" array makes length() throw, which the catch below
                        // takes; an empty one shows the no-rank message instead of rows.
                        if (jsonArrayTopFive.length() > 0) {
                            for (int i = 0; i < jsonArrayTopFive.length(); i++) {
                                // Inflated without a parent, so its layout params are set by hand
                                // below.
                                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                                linearLayout.setOrientation(LinearLayout.VERTICAL);

                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(3, 300, 3, 3);
                                // Weight 1 shares the row's width equally. Even positions sit at
                                // the top with a 10 px top margin and odd ones at the bottom with
                                // a 10 px bottom margin, so indexes 0, 2 and 4 are raised and 1
                                // and 3 lowered.
                                layoutParams.weight = 1;
                                if (i % 2 == 0) {
                                    layoutParams.setMargins(0, 10, 0, 0);
                                    layoutParams.gravity = Gravity.TOP;
                                } else {
                                    layoutParams.gravity = Gravity.BOTTOM;
                                    layoutParams.setMargins(0, 0, 0, 10);
                                }
                                linearLayout.setLayoutParams(layoutParams);
                                CircleImageView ivTopFiveUser = linearLayout.findViewById(R.id.ivUserImgLeader);

                                ivTopFiveUser.setImageUrl(jsonArrayTopFive.optJSONObject(i).optString("profile_pic"), imageLoader);
                                ImageView ivTopFiveBg = (ImageView) linearLayout.findViewById(R.id.ivImgLeader);
                                // Ranks 1 to 5 pick a medal background; any other rank leaves the
                                // image without one.
                                switch (jsonArrayTopFive.optJSONObject(i).optInt("rank")) {
                                    case 1:
                                        ivTopFiveBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                                        break;
                                    case 2:
                                        ivTopFiveBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                                        break;
                                    case 3:
                                        ivTopFiveBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                                        break;
                                    case 4:
                                        ivTopFiveBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                                        break;
                                    case 5:
                                        ivTopFiveBg.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                                        break;
                                }
                                TextView tvNameLeader = (TextView) linearLayout.findViewById(R.id.tvNameLeader);
                                tvNameLeader.setText(jsonArrayTopFive.optJSONObject(i).optString("user_name"));
                                TextView tvPerLeader = (TextView) linearLayout.findViewById(R.id.tvPerLeader);
                                tvPerLeader.setText(jsonArrayTopFive.optJSONObject(i).optString("percentage") + "%");
                                TextView tvTime = (TextView) linearLayout.findViewById(R.id.tvLeaderTime);
                                // A duration of "00:00:00" hides the time; any other value is
                                // shown as given.
                                if (jsonArrayTopFive.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00"))
                                    tvTime.setVisibility(View.GONE);
                                else {
                                    tvTime.setVisibility(View.VISIBLE);
                                    tvTime.setText(jsonArrayTopFive.optJSONObject(i).optString("test_duration"));
                                }
                                llTopFivel.addView(linearLayout);
                            }
                        } else {
                            mTvTestAppearMessage.setVisibility(View.VISIBLE);
                            mTvTestAppearMessage.setText(getString(R.string.leaderBoardNoRankFound));
                            llTopFivel.addView(mTvTestAppearMessage);
                        }
                    } else {
                        generateResultForInTimeGuys(getActivity());

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
            JWTAuthorizationManager jwtAuthorizationManager=new JWTAuthorizationManager();
            jwtAuthorizationManager.callWebServiceToFetchLatestToken(()-> getResultDats(SharedPreferenceUtil.getString("test_id","1")),response.optInt("status"));
        }


    }

    @Override
    public void onClick(View view) {
        // The solution and restart cases can only fire once enableTestComponent has enabled their
        // buttons.
        switch (view.getId()) {
            case R.id.btSolutionLeader:
                try {
                    // Replaces the frameContainer content with SolutionFragment for the stored
                    // test id and adds it to the back stack, so Back returns to this board.
                    Fragment fragment = new SolutionFragment();
                    FragmentManager fragmentManager = getFragmentManager();
                    Bundle bundle = new Bundle();
                    bundle.putString("test_id", SharedPreferenceUtil.getString("test_id","1"));
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameContainer, fragment).addToBackStack(null);
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btRestartLeader:

                // Fetches the question list with in_time "0"; on status 1 the questions are saved
                // as a JSON string in preferences along with the rescore flag, then
                // RightDrawerActivity opens with FLAG_ACTIVITY_BROUGHT_TO_FRONT.
                CommonUtil.showProgressDialog(getActivity(), getString(R.string.get_data));
                Map<String, String> map = new HashMap<>();
                map.put("test_id", SharedPreferenceUtil.getString("test_id", "1"));
                map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
                map.put("in_time", 0 + "");
                DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.learning-portal.example/api/v2/test_question_list", map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtil.cancelProgressDialog();

                        if (response != null) {
                            if (response.optInt("status") == 1) {

                                SharedPreferenceUtil.putValue("test_questions", response.optJSONArray("info").toString());
                                // Rescore is marked true once the question list has arrived.
                                SharedPreferenceUtil.putValue("rescore", true);
                                SharedPreferenceUtil.save();
                                Intent intent = new Intent(getActivity(), RightDrawerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                                getActivity().startActivity(intent);
                            } else {
                                if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                                    JWTAuthorizationManager jwtAuthorizationManager=new JWTAuthorizationManager();
                                    // On a token error the refresh callback clicks the restart
                                    // button again, which repeats this whole request.
                                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(()-> btRestartLeader.performClick(),response.optInt("status"));
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.leaderBoardNoQuestionAvailable), Toast.LENGTH_LONG).show();
                                }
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
                // Same single-attempt, 20 second policy as the result request.
                dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                MyApplication.getInstance().addToRequestQueue(dataRequest, "testList");
                break;

            case R.id.btShareLeader:

                // Captures the whole window's decor view, not just this fragment.
                Bitmap bitmap = screenShot(getActivity().getWindow().getDecorView());
                Intent shareResultActivity = new Intent(getActivity(), ShareResultActivity.class);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();

                // Fixed width of 1200 px with the height kept to the capture's ratio: a 1080 x
                // 2160 capture has ratio 0.5 and scales to 1200 x 2400.
                int scaledWidth = 1200;
                float aspectRatio = bitmap.getWidth() /
                        (float) bitmap.getHeight();
                int scaledHeight = Math.round(scaledWidth / aspectRatio);

                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);

                // PNG is lossless, so the quality value 100 has no effect. The bytes go to a file in
                // the app's cache and the intent carries its path: as an extra they would pass the
                // binder's size limit.
                scaled.compress(Bitmap.CompressFormat.PNG, 100, stream);

                // If putPicture reports failure the share screen is not opened.
                if (!ShareResultActivity.putPicture(getActivity(), shareResultActivity, stream, "leaderboard_share.png")) {
                    break;
                }

                // The share text names the stored test and the app and adds a store link built
                // from this app's package name.
                shareResultActivity.putExtra("text", "Hey, i just gave " + SharedPreferenceUtil.getString("test_name","Name") + " test on "
                        + getResources().getString(R.string.app_name) + " App."+"\n \nDownload App: " + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());

                startActivity(shareResultActivity);
                break;

            case R.id.btnViewDetail:
                // Detail opens only when the result carried a non-empty sections array; the
                // section array and user info travel as JSON strings and the marks and status as
                // plain strings.
                if (sectionResult!=null && sectionResult.length()>0){
                    Intent intent = new Intent(getActivity(),DetailExamResultActivity.class);
                    intent.putExtra("sectionWiseResult",sectionResult.toString());
                    intent.putExtra("totalMarks",totalMarks);
                    intent.putExtra("overAllStatus",overAllStatus);
                    intent.putExtra("obtainMarks",obtainedMarks);
                    intent.putExtra("userInfo",userInfoObj.toString());
                    startActivity(intent);
                }else {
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
     * Casts the host to AppCompatActivity to get its support action bar.
     */
    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public void updateTimeRemaining(long currentTime, long endTime) {//called every second to refresh the remaining time
        // A difference of 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour, shown as "1:2:5"
        // without zero padding. Hours wrap at 24, so a 25-hour wait reads as 1 hour.
        long timeDiff = endTime - currentTime;
        if (timeDiff > 0) {
            int seconds = (int) (timeDiff / 1000) % 60;
            int minutes = (int) (timeDiff / 60000 % 60);
            int hours = (int) (timeDiff / 3600000 % 24);
            mTvTestAppearMessage.setText("Please wait for  " + hours + ":" + minutes + ":" + seconds + " To get your rank & percentile");
        } else if (isTimeRemaining) {
            mTvTestAppearMessage.setVisibility(View.GONE);
            enableTestComponent();
            tmr.cancel();
            isTimeRemaining = false;
            getResultDats(SharedPreferenceUtil.getString("test_id","1"));

        }
    }

    /**
     * Undoes the waiting state set in onCreateView: both action buttons are enabled with white
     * text and the rank is shown.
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
        // Stops the Timer so it no longer posts ticks to the handler after the fragment is
        // destroyed.
        tmr.cancel();
        super.onDestroy();
    }

    /**
     * Posts the stored test id to the in-time percentile endpoint. A progress dialog shows only
     * while the fragment is attached and not being removed, and both handlers dismiss it under the
     * same check. A non-null reply leads to another getResultDats call, whose onResponse draws the
     * board once intime_result is true; an error only closes the dialog.
     */
    public void generateResultForInTimeGuys(final Activity lifecycleActivity) {
        ProgressDialog progressDialog = new ProgressDialog(lifecycleActivity);
        progressDialog.setMessage(lifecycleActivity.getString(R.string.please_wait));
        if (isAdded() && !isRemoving()) {
            progressDialog.show();
        }
        Map<String, String> params = new HashMap<>();
        // Unlike the other requests, this one uses null as the default test id.
        params.put("test_id", SharedPreferenceUtil.getString("test_id", null));

        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.learning-portal.example/api/v2/in_time_percentile", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (isAdded() && !isRemoving()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                if (response != null) {
                    getResultDats(SharedPreferenceUtil.getString("test_id","1"));
                } else {
                    Toast.makeText(lifecycleActivity, "Response Null", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isAdded() && !isRemoving()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            }
        });
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
        // Shares the "testList" queue tag with the restart request.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "testList");

    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of the view's current size; Bitmap.createBitmap
     * throws IllegalArgumentException when that width or height is zero, as before the first
     * layout.
     */
    public Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
