/*
 * Shows one user's result for one exam. getResultDats posts the user, exam and institute ids when
 * online, or reads the JSON that fillData cached for this exam when offline, and passes either to
 * fillData. fillData shows or hides the top-five strip and the rank line using server flags, then
 * passes the user's own entry to setDataProfile and the leaderboard array to topFive.
 * setDataProfile fills the rank, score, animated percentage bar, pie chart and photo. The share
 * button captures the window, adds the institute name below it and sends a PNG to
 * ShareResultActivity. checkInstituteIsValid and mapDialogWidget offer to switch institute and
 * restart at the dashboard.
 */
package com.dordazo.calenderModule.Exam;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.ChangeInstitute;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.chart.PieHelper;
import com.dordazo.chart.PieView;
import com.dordazo.classroom.Test.ShareResultActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleImageView;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *********************************************************************
 *
 *@description to show exam Result.
 *
 ***********************************************************************
 */

public class ExamResult extends ParentAppCompatActivity implements View.OnClickListener, Response.Listener<JSONObject>,
        Response.ErrorListener {
    private static final String TAG = ExamResult.class.getSimpleName();
    /**
     * Percentage bar. Its thumb is redrawn with the number printed on it, and touches are ignored.
     */
    private SeekBar sbPercntileLeader;
    private CircleImageView ivUserImgLeader;
    private TextView tvUserNameLeader;
    private TextView totalQuestionLeader;
    private TextView tvScoreLeader;
    private Button btShareLeader;

    private LinearLayout llTopFive;
    /**
     * Pie chart of obtained versus remaining marks. Only setDataProfile, through pieChartData,
     * fills it.
     */
    private PieView seekbar;
    /**
     * Shared disk-backed loader used for the user's own photo and for each top-five photo.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    private TextView tvUserRankLeader;
    /**
     * Sent as exam_id in the request. It stays null when the intent has no examId extra.
     */
    private String examId;
    /**
     * Scroll container around llTopFive. It is shown only when the server flag
     * disply_student_top_five_result is "1".
     */
    private HorizontalScrollView hsv;
    /**
     * Created in checkInstituteIsValid. mapDialogWidget looks up its buttons, so the dialog's
     * content must be set before that call.
     */
    private Dialog instituteDialog;

    private TextView txtMsg;
    private Button btnCancel;
    private Button btnInstituteChange;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exam_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        com.dordazo.classroom.utill.CommonUtil.eventCall("Result detail page");
        if (getIntent().getStringExtra("examId") != null) {
            examId = getIntent().getStringExtra("examId");
        }
        seekbar = (PieView) findViewById(R.id.circularSeekBar1);
        sbPercntileLeader = (SeekBar) findViewById(R.id.sbPercntileLeader);
        // the percentile bar is display-only, so touches are swallowed
        sbPercntileLeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ivUserImgLeader = (CircleImageView) findViewById(R.id.ivUserImgLeader);
        tvUserNameLeader = (TextView) findViewById(R.id.tvUserNameLeader);
        totalQuestionLeader = (TextView) findViewById(R.id.totalQuestionLeader);
        tvUserRankLeader = (TextView) findViewById(R.id.tvUserRankLeader);
        hsv = (HorizontalScrollView) findViewById(R.id.hsv);
        tvScoreLeader = (TextView) findViewById(R.id.tvScoreLeader);
        btShareLeader = (Button) findViewById(R.id.btShareLeader);
        llTopFive = (LinearLayout) findViewById(R.id.llTopFive);

        btShareLeader.setOnClickListener(this);
        // Called only after every view above is bound, because fillData and setDataProfile write
        // to them straight away.
        getResultDats();

    }


    /**
     * Returns a new thumb drawable on each call. The decoded resource is copied into a mutable
     * ARGB_8888 bitmap because Canvas can only draw on a mutable bitmap. The bold black text is
     * centred horizontally: with a 120 px wide image and 30 px of text, x = (120 - 30) / 2 = 45.
     * The baseline height comes from the text_seek_y dimension passed through convertDpToPixel.
     */
    private BitmapDrawable setSeekbarDrawableThumb(String percnteil) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888,
                true);
        Canvas canvas = new Canvas(icon);
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        paint.setColor(getResources().getColor(R.color.black));
        int xPos = (int) (paint.measureText(percnteil));
        int convertDpToPixel = com.dordazo.classroom.utill.CommonUtil.convertDpToPixel(getResources().getDimension(R.dimen.text_seek_y), this);
        canvas.drawText(percnteil, (icon.getWidth() - xPos) / 2, convertDpToPixel, paint);
        BitmapDrawable bmd = new BitmapDrawable(getResources(), icon);
        return bmd;
    }

    /**
     * Get the get exam result Data
     */
    public void getResultDats() {
        // The online path sends a POST request and shows a progress dialog, which both callbacks
        // close. The offline path only reads the cached response and shows no progress or message.
        if (Utility.isOnline(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("user_id", new MyCC_Login(this).getUserId());
            params.put("exam_id", examId);
            // The institute id comes from saved preferences and is an empty string if none has
            // been stored.
            params.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));

            com.dordazo.classroom.utill.CommonUtil.showProgressDialog(this, getString(R.string.get_data));
            Logger.e(TAG, "getResultDats: URL" + "https://api.school.example/api/v2/examscheduler/get_exam_result" + "| params:" + params);
            DataRequest jsObjRequest = new DataRequest(Request.Method.POST, "https://api.school.example/api/v2/examscheduler/get_exam_result", params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {

                    Logger.e(TAG,"EXAM_RESULT:Response: "+response);
                    com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                    // Status 0 means success. Any other status is checked against the JWT token
                    // statuses before it is treated as "no exam found".
                    if (response != null && response.optInt("status") == 0) {
                        fillData(response);
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // After a new token is fetched, getResultDats runs again. That sends the
                        // whole request again and opens a new progress dialog.
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                () -> getResultDats(), response.optInt("status"));
                    } else {
                        Toast.makeText(ExamResult.this, R.string.no_exam_found, Toast.LENGTH_SHORT).show();
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // hide the progress dialog
                    com.dordazo.classroom.utill.CommonUtil.volleyErrorHandler(error, ExamResult.this);
                    com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                }
            });

            // 20 second timeout, no retries
            int socketTimeout = 20000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsObjRequest.setRetryPolicy(policy);

            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "Result List");
        } else {
            // The cache key is built from the intent extra, while fillData stores the response
            // under info.exam_id. The cache is found only when the two match. A missing or empty
            // entry fails to parse, so response stays null and nothing is shown.
            String offlineData = SharedPreferenceUtil.getString("exam_result_offline" + getIntent().getStringExtra("examId"), "");
            JSONObject response = null;
            try {
                response = new JSONObject(offlineData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (response != null) {
                fillData(response);
            }
        }
    }

    /**
     * Fills the user's own card. A blank Obtain_marks means the user was absent, and it replaces
     * both the rank and the score text. Role "4" is treated as a parent, so the text names the
     * child (saved as userName1) instead of "Your". Despite its name, totalMarksInString is an int
     * taken from info.total_mark.
     */
    public void setDataProfile(JSONObject jsonObject, int totalMarksInString, String totalStudents) {
        try {
            boolean isParent = SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4");
            if (jsonObject.optString("Obtain_marks").trim().equalsIgnoreCase("")) {
                if (isParent) {
                    tvUserRankLeader.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
                } else {
                    tvUserRankLeader.setText(R.string.you_were_absent_for_this_exam);
                }
            } else {
                // The rank and total are wrapped in green font tags. For example, rank 3 with
                // totalStudents "40" gives "Your Rank 3" + out_of_marks + "40".
                tvUserRankLeader.setText(Html.fromHtml((isParent ? SharedPreferenceUtil.getString("userName1", "") + "'s" : "Your") + " Rank <font color=#33a057>" + jsonObject.optInt("my_rank") + getString(R.string.out_of_marks) + totalStudents + "</font> <font color=#296da7></font>"));
            }
            // Runs only when the key exists. The thumb shows the number, and the animator then
            // moves progress from 0 to that value over 1000 ms, so the bar visibly fills.
            if (jsonObject.has("percentage")) {
                sbPercntileLeader.setThumb(setSeekbarDrawableThumb(jsonObject.optInt("percentage") + ""));
                sbPercntileLeader.setProgress(jsonObject.optInt("percentage"));
                sbPercntileLeader.setMax(100);
                ValueAnimator va = ValueAnimator.ofInt(0, jsonObject.optInt("percentage"));
                int mDuration = 1000; //in millis
                va.setDuration(mDuration);
                va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final int val = (Integer) animation.getAnimatedValue();
                        sbPercntileLeader.setProgress(val);

                    }
                });
                va.start();

            }

            tvUserNameLeader.setText(jsonObject.optString("name"));

            if ((jsonObject.optString("Obtain_marks")).trim().equalsIgnoreCase("")) {
                if (isParent) {
                    tvScoreLeader.setText(Html.fromHtml(getString(R.string.your_child_absent_in_this_exam)));
                } else {
                    tvScoreLeader.setText(R.string.you_were_absent_for_this_exam);

                }
            } else {
                // For example, Obtain_marks "45" with total 50 gives "Your Score : " on one line
                // and "45/50" on the next.
                tvScoreLeader.setText((isParent ? SharedPreferenceUtil.getString("userName1", "") + " 's" : "Your") + " Score : \n" + (jsonObject.optString("Obtain_marks")) + "/" + totalMarksInString);
            }

            // This runs whether or not percentage exists. optInt returns 0 for a missing key, so "
            // 0%" is shown.
            totalQuestionLeader.setText(" " + jsonObject.optInt("percentage") + "%");
            pieChartData(totalMarksInString, jsonObject.optDouble("Obtain_marks"));
            ivUserImgLeader.setImageUrl(jsonObject.optString("profile_pic"), imageLoader);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one result_photo_element per array entry and appends it to llTopFive. Nothing is
     * cleared first, so each call adds more entries.
     */
    public void topFive(JSONArray versionArray) {
        for (int i = 0; i < versionArray.length(); ++i) {
            LinearLayout llSingleMcq = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.result_photo_element, null);
            llSingleMcq.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(3, 300, 3, 3);
            params.weight = 1.0f;

            // alternate entries between top and bottom alignment
            if (i % 2 == 0) {
                // The branch replaces the earlier margins. Even positions get a 10 px top margin
                // and odd ones a 10 px bottom margin, which staggers the photos.
                params.setMargins(0, 10, 0, 0);
                params.gravity = Gravity.TOP;
            } else {
                params.gravity = Gravity.BOTTOM;
                params.setMargins(0, 0, 0, 10);
            }

            llSingleMcq.setLayoutParams(params);


            CircleImageView ivUserImgLeader = (CircleImageView) llSingleMcq.findViewById(R.id.ivUserImgLeader);
            // This image stays visible while the URL loads.
            ivUserImgLeader.setDefaultImageResId(R.drawable.ic_user_class);
            ivUserImgLeader.setImageUrl(versionArray.optJSONObject(i).optString("profile_pic"), imageLoader);

            ImageView ivImgLeader = (ImageView) llSingleMcq.findViewById(R.id.ivImgLeader);
            // Ranks 1 to 5 get a medal background. Any other rank, or a missing rank key, leaves
            // the badge view without one.
            if (versionArray.optJSONObject(i).has("rank")) {
                switch (versionArray.optJSONObject(i).optInt("rank")) {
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
            }

            TextView tvNameLeader = (TextView) llSingleMcq.findViewById(R.id.tvNameLeader);
            // The float overload of setTextSize uses scaled pixels (sp).
            tvNameLeader.setTextSize(10);
            tvNameLeader.setText(versionArray.optJSONObject(i).optString("name"));
            Logger.e(TAG, "topFive: " + versionArray.optJSONObject(i).optString("name"));
            TextView tvPerLeader = (TextView) llSingleMcq.findViewById(R.id.tvPerLeader);
            // Shows the entry's Obtain_marks string, not a percentage.
            tvPerLeader.setText(versionArray.optJSONObject(i).optString("Obtain_marks"));


            llTopFive.addView(llSingleMcq);
        }

    }


    /**
     * Share flow: take a screenshot of the whole window, draw the institute name at 50 px under
     * it, scale the result to 1200 px wide, and send the PNG, through a cache file, with a caption.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btShareLeader:
                com.dordazo.classroom.utill.CommonUtil.eventCall("Student Result Share");
                Bitmap top = screenShot(getWindow().getDecorView());
                Bitmap bottom = textAsBitmap(this, SharedPreferenceUtil.getString("institute_name", ""), 50);

                Intent intent = new Intent(this, ShareResultActivity.class);
                Bitmap b = mergeBitmap(top, bottom);
                Bitmap sharebitmap = b;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                int bitmapWidth = 1200; // define a smaller value
                // The height keeps the aspect ratio. For a 1080x1980 merged image, 1200 / (1080 /
                // 1980) gives 2200, and the scaled bitmap is then made 50 px shorter, at 2150.
                int bitmapHeight = Math.round(bitmapWidth / ((float) sharebitmap.getWidth() / (float) sharebitmap.getHeight()));
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(sharebitmap, bitmapWidth, bitmapHeight - 50, false);

                // PNG is lossless, so the quality value of 100 has no effect on the output. The
                // bytes go to a file in the app's cache and the intent carries its path: as an
                // extra they would pass the binder's size limit.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                if (!ShareResultActivity.putPicture(this, intent, stream, "exam_result_share.png")) {
                    break;
                }

                boolean isParent = SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4");
                // The caption uses child wording for role "4". test_name is the exam name that
                // fillData saved, or "Name" if it has not been saved. The package name is added to
                // the store link.
                intent.putExtra("text", getString(isParent ? R.string.my_child_result_card_for : R.string.this_is_my_result_card_for) + SharedPreferenceUtil.getString("test_name", "Name") + getString(R.string.test_in) + getResources().getString(R.string.app_name) + getString(R.string.app_) + "\n" + " \n" + getString(R.string.download_app) + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(intent);

                break;
            default:
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Draws the view into a bitmap of its current size. The view must already be laid out, because
     * a zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * The result has the first bitmap's width and the sum of both heights. The second bitmap is
     * stretched horizontally to that width but keeps its own height, then drawn just below the
     * first. For example, 1080x1920 and 400x60 give 1080x1980, with the text stretched to 1080 px.
     */
    public static Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        int widthFirst = firstBitmap.getWidth();
        Bitmap bmWithBorderFirst = Bitmap.createBitmap(widthFirst,
                firstBitmap.getHeight() + secondBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmWithBorderFirst);
        canvas.drawBitmap(firstBitmap, 0f, 0f, null);
        Bitmap src = Bitmap.createScaledBitmap(secondBitmap, widthFirst,
                secondBitmap.getHeight(), false);
        canvas.drawBitmap(src, 0f, firstBitmap.getHeight(), null);
        return bmWithBorderFirst;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Builds a tight dark-red bitmap of the text. Drawing at baseline = -ascent puts the tallest
     * glyphs at the top edge. Width and height are rounded by adding 0.5 before the cast. An empty
     * string measures 0 px wide, so the width is kept at 1 px or more for Bitmap.createBitmap.
     */
    public static Bitmap textAsBitmap(Activity context, String text, float textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);

        paint.setColor(context.getResources().getColor(R.color.darkred));

        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = Math.max(1, (int) (paint.measureText(text) + 0.5f)); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Turns the marks into two slices that add up to 100. For example, 45 out of 50 gives 90 and
     * 10. A maxMarks of 0 does not throw: double division gives Infinity or NaN, which is passed
     * on to the chart.
     */
    public void pieChartData(double maxMarks, double obtainedMarks) {

        try {
            Float a = (float) (obtainedMarks / maxMarks) * 100;
            Float b = 100.0f - a;


            ArrayList<PieHelper> list = new ArrayList<PieHelper>();

            list.add(new PieHelper(a, getResources().getColor(R.color.bluelight)));
            list.add(new PieHelper(b, getResources().getColor(R.color.dark_gray)));
            seekbar.setDate(list);
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Integer arithmetic truncates before the result is widened to float. For example, rank 3 of
     * 40 gives 300 / 41 = 7.
     */
    public float getPercentail(int rank, int totalStude) {
        int percenterl = rank * 100 / (totalStude + 1);
        return percenterl;
    }

    /**
     * Left empty. getResultDats passes its own anonymous listeners to the request.
     */
    @Override
    public void onResponse(JSONObject response) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

    /**
     * Applies a response from either the network or the cache. The string flag "1" shows the
     * top-five strip or the rank line, and any other value hides it. The whole response is cached
     * under info.exam_id, which is the key getResultDats reads when offline.
     */
    private void fillData(JSONObject response) {
        if (response != null) {

            if (response.optString("disply_student_top_five_result").equalsIgnoreCase("1"))
            {
                hsv.setVisibility(View.VISIBLE);
            } else {
                hsv.setVisibility(View.GONE);
            }
            if (response.optString("display_student_raking").equalsIgnoreCase("1")) {
                tvUserRankLeader.setVisibility(View.VISIBLE);
            } else {
                tvUserRankLeader.setVisibility(View.GONE);
            }

            JSONObject jjob = response.optJSONObject("info");
            if (jjob != null) {
                SharedPreferenceUtil.putValue("exam_result_offline" + jjob.optString("exam_id"), response.toString());
                // Only the first element of info.info is used as the user's own result. The title
                // and the saved test_name, which onClick later reads, are set only when that array
                // is non-empty.
                if (jjob.optJSONArray("info") != null && jjob.optJSONArray("info").length() > 0) {
                    getSupportActionBar().setTitle(jjob.optString("exam_name") + "'s result");
                    SharedPreferenceUtil.putValue("test_name", response.optJSONObject("info").optString("exam_name"));
                    SharedPreferenceUtil.save();
                    setDataProfile(response.optJSONObject("info").optJSONArray("info").optJSONObject(0), response.optJSONObject("info").optInt("total_mark"), response.optJSONObject("info").optString("total_students"));
                }
            }
            // The leaderboard is drawn independently of the check above, so it appears even when
            // info.info is empty.
            if (response.optJSONObject("info") != null && response.optJSONObject("info").has("top-5")) {
                    topFive(response.optJSONObject("info").optJSONArray("top-5"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The id is compared with the stored institute_id, ignoring case. When they differ, a
     * full-width dialog that cannot be cancelled asks whether to switch. A null or matching id
     * only writes a log line.
     */
    public void checkInstituteIsValid(String I_id) {
        if (I_id != null && !I_id.equalsIgnoreCase(SharedPreferenceUtil.getString("institute_id", ""))) {
            Logger.e("CommonUtils", getString(R.string.institute_not_same));
            instituteDialog = new Dialog(ExamResult.this);
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(R.layout.dialog_intitute_change);
            instituteDialog.setCancelable(false);

            instituteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mapDialogWidget(I_id);
            instituteDialog.show();
        } else {
            Logger.e("CommonUtils", getString(R.string.institute_same));

        }
    }

    /**
     * Fills the switch dialog with the current and target institute names. Cancel closes both the
     * dialog and this screen. Confirm runs ChangeInstitute, and on success copies the new rights
     * and institute data into preferences, opens DashboardActivity with IsOfflineDataCalled set to
     * 0, and finishes this screen. A failed switch leaves the dialog open.
     */
    private void mapDialogWidget(final String I_id) {
        String instituteName = new DatabaseUtils().getInstituteName(I_id);
        btnCancel = (Button) instituteDialog.findViewById(R.id.btnCancel);
        btnInstituteChange = (Button) instituteDialog.findViewById(R.id.btnInstituteChange);
        txtMsg = (TextView) instituteDialog.findViewById(R.id.txtMsg);
        txtMsg.setText(getString(R.string.you_are_currently_logged_into) + " " + new DatabaseUtils().getInstituteName(SharedPreferenceUtil.getString("institute_id", "")) + getString(R.string.you_want_change_to) + " " + instituteName + "?");
        btnInstituteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChangeInstitute() {
                    @Override
                    protected void changeInstituteStatus(boolean isInstituteChangeSuccess, String storyID) {
                        if (isInstituteChangeSuccess) {
                            RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
                            InstituteResponseObj currentInstitute = new DatabaseUtils().getCurrentInstitute();
                            SharedPreferenceUtil.putValue("remainingBalance", rightsResponseObj.getRemaining_sms());
                            SharedPreferenceUtil.putValue("institute_user_id", currentInstitute.getInstitute_user_id());
                            SharedPreferenceUtil.putValue("role", currentInstitute.getRole_id());
                            // The first year and its first department become the selection. This
                            // assumes the institute has at least one year that contains at least
                            // one department.
                            SharedPreferenceUtil.putValue("selected_year_id", currentInstitute.getYears().get(0).getId());
                            SharedPreferenceUtil.putValue("selected_year_name", currentInstitute.getYears().get(0).getName());
                            SharedPreferenceUtil.putValue("selected_dept_id", currentInstitute.getYears().get(0).getDepartments().get(0).getId());
                            SharedPreferenceUtil.putValue("selected_dept_name", currentInstitute.getYears().get(0).getDepartments().get(0).getName());
                            SharedPreferenceUtil.save();
                            instituteDialog.dismiss();
                            startActivity(new Intent(ExamResult.this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
                            finish();
                        }
                    }
                }.changeInstitute(ExamResult.this, instituteName, I_id, "1", null, null);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                instituteDialog.dismiss();
                finish();
            }
        });
    }
}
