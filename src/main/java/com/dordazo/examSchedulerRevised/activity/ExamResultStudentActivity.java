/*
 * Shows one student's result for one exam: onCreate binds the views and posts the exam id,
 * institute id and user id to the exam-result endpoint, and a status of 0 feeds the parsed data
 * into setDataIntoViews. That method fills the summary (total, pass/fail, subjects appeared, rank,
 * percentage, percentile), hands the toppers list to setToppersView and adds one row per subject.
 * The first resume ever shows a tap-target prompt on the info menu item, which the menu can reopen
 * later. While a prompt is open the result container is disabled, and the prompt's state listener
 * enables it again and clears the shared prompt fields.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.common.utils.CircleImageView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.ExamResultAdmin;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class ExamResultStudentActivity extends ParentAppCompatActivity {

    private static final String TAG = "ExamResultStudentActivity";

    @BindView(R.id.container_student_result)
    LinearLayout container_student_result;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.txtStudentName)
    TextView txtStudentName;
    @BindView(R.id.txtTotalScoredData)
    TextView txtTotalScoredData;
    @BindView(R.id.txtResultData)
    TextView txtResultData;
    @BindView(R.id.linearPercentileContainer)
    LinearLayout linearPercentileContainer;
    @BindView(R.id.txtRankData)
    TextView txtRankData;
    @BindView(R.id.txtSubjectAppearedData)
    TextView txtSubjectAppearedData;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.linearToppersContainer)
    LinearLayout linearToppersContainer;
    @BindView(R.id.txtPercentageData)
    TextView txtPercentageData;
    @BindView(R.id.seekBarPercentileData)
    SeekBar seekBarPercentileData;
    @BindView(R.id.linearSubjectWiseDataContainer)
    LinearLayout linearSubjectWiseDataContainer;
    @BindView(R.id.txtNA)
    TextView txtNA;
    @BindView(R.id.imgUser)
    ImageView imgUser;

    /**
     * Non-null only while a prompt made here is active; onOptionsItemSelected checks it so that a
     * second tap on the info item opens no second prompt.
     */
    MaterialTapTargetPrompt toolTipView;
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;

    /**
     * Volley image loader used by the toppers' CircleImageView photos; the student's own photo
     * goes through Picasso instead.
     */
    private ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    /**
     * Stays empty when the launching intent has no "examId" extra, and is then posted as an empty
     * exam_id.
     */
    private String strExamId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_student);
        ButterKnife.bind(this);
        initialization();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read before it is set to false below, so the prompt is queued only on the
        // first resume while the saved preference is true; later resumes skip it.
        if (SharedPreferenceUtil.getBoolean("firstrunResultStudent", true)) {
            // Runs the prompt 300 ms later on the main thread instead of inside onResume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTooltipForResultStudent(R.id.actionInfo);

                }
            }, 300);
        }
        SharedPreferenceUtil.putValue("firstrunResultStudent", false);
        SharedPreferenceUtil.save();
    }

    private void initialization() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().hasExtra("examId")) {
            strExamId = getIntent().getStringExtra("examId");
        }

        callWebServiceFetchUserData();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Explicit finish after the default back handling; the home-up menu item also routes here.
        finish();
    }

    private void callWebServiceFetchUserData() {

        // Without a connection the method returns before any dialog is shown, so the screen stays
        // empty and nothing retries.
        if (!CommonUtil.isInternetAvailabel(mContext)) return;

        Map<String, String> params = new HashMap<>();
        params.put("exam_id", strExamId);
        params.put("i_id", CommonUtils.GetData.getInstituteId());


        // A logged-in parent asks for the child's result, so user_id is the child's id rather than
        // the parent's own id.
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("user_id", CommonUtils.GetData.getChildrenUserId());
        } else {
            params.put("user_id", CommonUtils.GetData.getUserId());
        }

        String url = "https://portal.example/api/v2/examscheduler_new/get_exam_result";
        CommonUtils.logDebug(TAG, url, params);

        // The dialog is hidden on every response and on errors, but a response whose status is
        // neither 0 nor a token status only hides it and fills nothing.
        showProgressDialog();

        DataRequest request = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Logger.i(TAG, "onResponse: >> " + response.toString());

                hideProgressDialog();

                if (response.optInt("status") == 0) {

                    Gson gson = new Gson();
                    // The whole response object is parsed, so ExamResultAdmin must mirror the
                    // top-level JSON with the payload under getData().
                    ExamResultAdmin mExamResultAdmin = gson.fromJson(response.toString(), ExamResultAdmin.class);

                    setDataIntoViews(mExamResultAdmin.getData());

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // When the status marks a token problem, the token is refreshed and this same
                    // method is passed as the callback, so the request is sent again with the new
                    // token.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> ExamResultStudentActivity.this.callWebServiceFetchUserData(), response.optInt("status"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                hideProgressDialog();
            }
        });
        // 300000 ms is a five-minute socket timeout; with 2 retries and a backoff multiplier of
        // 1.0 Volley makes up to three attempts, each with the same five-minute limit.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 2, 1.0f);
        request.setRetryPolicy(policy);

        MyApplication.getInstance().addToRequestQueue(request, "callWebServiceGetExamResults");
    }

    @SuppressLint("LongLogTag")
    private void setDataIntoViews(ExamResultAdmin.DataBean mDatabean) {

        // Only the first marks_data entry and its first student are shown; if either list is empty
        // the method returns and every view keeps its layout defaults.
        if (mDatabean.getMarks_data().size() == 0) return;

        if (mDatabean.getMarks_data().get(0).getStudents().size() == 0) return;

        getSupportActionBar().setTitle(mDatabean.getExam_details().getName());
        txtStudentName.setText(mDatabean.getMarks_data().get(0).getStudents().get(0).getName());

        txtTotalScoredData.setText(mDatabean.getMarks_data().get(0).getStudents().get(0).getObtained_marks() + "/" + mDatabean.getMarks_data().get(0).getStudents().get(0).getTotal_marks());

        if (mDatabean.getMarks_data().get(0).getStudents().get(0).isPass()) {
            txtResultData.setText(getString(R.string.pass));
        } else {
            txtResultData.setText(getString(R.string.fail));
        }

        // Each rights flag of 0 hides its section and any other value shows it, so the server
        // decides whether percentile, rank and toppers appear.
        if (mDatabean.getRights_setting().getCan_view_percentile() == 0) {
            linearPercentileContainer.setVisibility(View.GONE);
        } else {
            linearPercentileContainer.setVisibility(View.VISIBLE);
        }

        if (mDatabean.getRights_setting().getCan_view_ranks() == 0) {
            txtRankData.setVisibility(View.GONE);
        } else {
            txtRankData.setVisibility(View.VISIBLE);
        }

        if (mDatabean.getRights_setting().getCan_view_toppers() == 0) {
            hsv.setVisibility(View.GONE);
        } else {
            hsv.setVisibility(View.VISIBLE);
        }

        Picasso.with(mActivity).load(mDatabean.getMarks_data().get(0).getStudents().get(0).getProfile_pic())
                .transform(new CircleTransform()).into(imgUser);


        // absentSubject ends up holding the count of subjects not marked "absent", so 5 subjects
        // with one "absent" produce "4/5".
        int totalSubject = mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().size(), absentSubject = 0;

        // counts the subjects the student appeared in
        for (int i = 0; i < mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().size(); i++) {
            if (mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().get(i).getObtained_marks().equalsIgnoreCase("absent")) {
            } else {
                absentSubject += 1;
            }
        }

        txtSubjectAppearedData.setText(absentSubject + "/" + totalSubject);

        boolean is_parent_mode_On = SharedPreferenceUtil.getString("role",
                "0").equalsIgnoreCase("4");

        // Stays true unless at least one subject has marks other than "absent"; an empty subject
        // list also leaves it true and shows the absent message.
        boolean isAbsentOrNot = true;

        for (int i = 0; i < mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().size(); i++) {
            if (mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().get(i).getObtained_marks().equalsIgnoreCase("absent")) {

            } else {
                isAbsentOrNot = false;
            }
        }

        if (isAbsentOrNot) {
            // Parent mode is role "4" in shared preferences, which picks the child-directed text
            // here and the stored child name below.
            if (is_parent_mode_On) {
                txtRankData.setText((Html.fromHtml(getString(R.string.your_child_absent_in_this_exam))));
            } else {
                txtRankData.setText(R.string.you_were_absent_for_this_exam);
            }
        } else {
            String child = "";
            if (is_parent_mode_On) {
                child = SharedPreferenceUtil.getString("userName1", "") + "'s";
            } else {
                child = "Your";
            }
            // Builds, for example, "Your Rank is 3" + the out_of_marks string + "40" with rank and
            // class size in green; the string is HTML, so Html.fromHtml applies the font colours.
            txtRankData.setText(Html.fromHtml(child + " Rank is <font color=#33a057>" + mDatabean.getMarks_data().get(0)
                    .getStudents().get(0).getRank() + getString(R.string.out_of_marks) + mDatabean.getMarks_data().get(0)
                    .getTotal_student_count() + "</font>" + " <font color=#296da7></font>"));
        }


        // The cast assumes the toppers list is an ArrayList, which is the List type Gson creates
        // when it parses a JSON array.
        setToppersView((ArrayList<ExamResultAdmin.DataBean.ToppersBean>) mDatabean.getToppers());

        txtPercentageData.setText(mDatabean.getMarks_data().get(0).getStudents().get(0).getPercentage() + " %");

        // A percentile of "na", in any case, swaps the seek bar for the NA label; any other value
        // must parse as a number or Float.valueOf throws NumberFormatException.
        if (mDatabean.getMarks_data().get(0).getStudents().get(0).getPercentile().equalsIgnoreCase("na")) {
            txtNA.setVisibility(View.VISIBLE);
            seekBarPercentileData.setVisibility(View.GONE);
        } else {
            txtNA.setVisibility(View.GONE);
            seekBarPercentileData.setVisibility(View.VISIBLE);
            // Rounded to a whole progress step: "67.5" becomes 68 and "67.4" becomes 67.
            int value = Math.round(Float.valueOf(mDatabean.getMarks_data().get(0).getStudents().get(0).getPercentile()));
            Logger.i(TAG, "setDataIntoViews: percentile >> " + value);
            // The thumb shows the percentile text as the server sent it, not the rounded value.
            seekBarPercentileData.setThumb(setSeekbarDrawableThumb(mDatabean.getMarks_data().get(0).getStudents().get(0).getPercentile()));
            seekBarPercentileData.setProgress(value);
            // Disabled so the user cannot drag it; the bar only displays the value.
            seekBarPercentileData.setEnabled(false);
            seekBarPercentileData.setMax(100);

            // Animates progress from 0 to the rounded percentile over one second, overwriting the
            // value set just above on every frame.
            ValueAnimator animator = ValueAnimator.ofInt(0, value);
            animator.setDuration(1000);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    seekBarPercentileData.setProgress(val);
                }
            });
            animator.start();
        }

        for (int i = 0; i < mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().size(); i++) {
            ExamResultAdmin.DataBean.MarksDataBean.StudentsBean.SubjectsBeanX mSubjectsBeanX = mDatabean.getMarks_data().get(0).getStudents().get(0).getSubjects().get(i);

            // Inflated with no parent, so the row's layout params are set by hand: full width,
            // content height and a 5 px top margin.
            View view = LayoutInflater.from(mContext).inflate(R.layout.single_exm_result_subjectwise_mark, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 5, 0, 0);

            view.setLayoutParams(layoutParams);

            TextView txtSubjectName = view.findViewById(R.id.txtSubjectName);
            TextView txtTypes = view.findViewById(R.id.txtTypes);
            TextView txtTotalMarks = view.findViewById(R.id.txtTotalMarks);
            TextView txtObtainedMarks = view.findViewById(R.id.txtObtainedMarks);
            TextView txtPassingMarks = view.findViewById(R.id.txtPassingMarks);

            txtSubjectName.setText(mSubjectsBeanX.getName());
            txtTotalMarks.setText(mSubjectsBeanX.getTotal_marks());
            txtObtainedMarks.setText(mSubjectsBeanX.getObtained_marks());
            txtPassingMarks.setText(mSubjectsBeanX.getPassing_marks());

            // "na" hides the pass/fail badge, "absent" shows a fail badge with white text on red,
            // and any other value is compared as a number with the passing marks.
            if (mSubjectsBeanX.getObtained_marks().equalsIgnoreCase("absent") || mSubjectsBeanX.getObtained_marks().equalsIgnoreCase("na")) {
                if (mSubjectsBeanX.getObtained_marks().equalsIgnoreCase("na")) {
                    txtTypes.setVisibility(View.GONE);
                } else {
                    txtTypes.setText(mContext.getString(R.string.fail));
                    // The cast needs the badge background in the row layout to be a
                    // GradientDrawable; only its fill colour is changed.
                    GradientDrawable background = (GradientDrawable) txtTypes.getBackground();
                    txtTypes.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    background.setColor(ContextCompat.getColor(mContext, R.color.red1));
                }
            } else if (Double.parseDouble(mSubjectsBeanX.getObtained_marks()) < Double.parseDouble(mSubjectsBeanX.getPassing_marks())) {
                txtTypes.setText(mContext.getString(R.string.fail));
                GradientDrawable background = (GradientDrawable) txtTypes.getBackground();
                background.setColor(ContextCompat.getColor(mContext, R.color.red1));
            } else {
                txtTypes.setText(mContext.getString(R.string.pass));
                GradientDrawable background = (GradientDrawable) txtTypes.getBackground();
                background.setColor(ContextCompat.getColor(mContext, R.color.green_dark));
            }

            linearSubjectWiseDataContainer.addView(view);
        }
    }

    private BitmapDrawable setSeekbarDrawableThumb(String value) {
        // decodeResource returns an immutable bitmap, so a mutable ARGB_8888 copy is made for the
        // Canvas to draw on.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seeck_bar_full3).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = new Paint();

        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(getResources().getDimension(R.dimen.seek_text));
        textPaint.setColor(getResources().getColor(R.color.black));

        int width = (int) textPaint.measureText(value);
        int y = CommonUtil.convertDpToPixel(getResources().getDimension(R.dimen.text_seek_y), this);
        // Centres the text across the bitmap: a 120 px bitmap and 40 px text give x = 40, with the
        // baseline at the converted text_seek_y dimension.
        canvas.drawText(value, (bitmap.getWidth() - width) / 2, y, textPaint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Picasso transformation that centre-crops the photo to a square and draws it as an
     * anti-aliased circle on a new bitmap.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            // Offsets centre the crop: a 200x300 source gives size 200, x = 0 and y = 50, trimming
            // 50 px from the top and bottom.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // Picasso expects a transformation to recycle the source when it returns a different
            // bitmap; when createBitmap returned the source itself it is kept, since it is the
            // shader's input.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // CLAMP tiling is enough because the circle never goes past the square's edges.
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // The square copy is only the shader's input, so it is released once the circle has
            // been drawn onto the new bitmap.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso uses this key as part of its cache key, so transformed images are cached
            // apart from untransformed ones.
            return "circle";
        }
    }

    /**
     * Adds one photo card per topper in list order to the horizontal strip, appending to whatever
     * the container already holds.
     */
    public void setToppersView(ArrayList<ExamResultAdmin.DataBean.ToppersBean> val) {
        for (int i = 0; i < val.size(); i++) {
            LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.result_photo_element, null);
            ll.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(3, 300, 3, 3);
            params.weight = 1;
            // The margins set above are always replaced here: even positions sit at the top with a
            // 10 px top margin and odd ones at the bottom with a 10 px bottom margin, which
            // staggers the cards.
            if (i % 2 == 0) {
                params.setMargins(0, 10, 0, 0);
                params.gravity = Gravity.TOP;
            } else {
                params.gravity = Gravity.BOTTOM;
                params.setMargins(0, 0, 0, 10);
            }
            ll.setLayoutParams(params);
            CircleImageView imgView = (CircleImageView) ll.findViewById(R.id.ivUserImgLeader);

            // Volley shows this image until the URL loads, and also when the URL is empty.
            imgView.setDefaultImageResId(R.drawable.ic_user_class);
            imgView.setImageUrl(val.get(i).getProfile_pic(), imageLoader);
            ImageView imgLeader = (ImageView) ll.findViewById(R.id.ivImgLeader);

            // Ranks 1 to 5 get a medal background; any other rank leaves the layout's own
            // background unchanged.
            switch (val.get(i).getRank()) {
                case 1:
                    imgLeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.first));
                    break;
                case 2:
                    imgLeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.second));
                    break;
                case 3:
                    imgLeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.third));
                    break;
                case 4:
                    imgLeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.forth));
                    break;
                case 5:
                    imgLeader.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.fifth));
                    break;
                default:

            }


            TextView txtMarksLeader = (TextView) ll.findViewById(R.id.tvPerLeader);
            TextView txtNameLeader = (TextView) ll.findViewById(R.id.tvNameLeader);

            // setTextSize(float) uses sp units, so the name is drawn at 10 sp.
            txtNameLeader.setTextSize(10);
            txtNameLeader.setText(val.get(i).getName());
            // Concatenating with "" turns the marks value into a string before it is set.
            txtMarksLeader.setText(val.get(i).getObtained_marks() + "");

            linearToppersContainer.addView(ll);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            // Opens the prompt again on request, but only when none is active.
            case R.id.actionInfo:
                if (toolTipView == null)
                    showTooltipForResultStudent(R.id.actionInfo);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_examschedule_student_result, menu);
        return true;
    }

    private void showTooltipForResultStudent(int mView) {

        // The result container stays disabled until the listener below sees state 4 or 6; if
        // neither state is reported it stays disabled.
        CommonUtils.enableDisableView(container_student_result, false);
        Logger.i(TAG, "showTooltip: called ############## ");

        // The builder is rebuilt on every call, so each prompt gets fresh text, target and
        // listener.
        toolTipPromptBuilder = null;
        // showing prompt on the target view
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipResultStudent));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipResultStudentInfoMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.colorAccent));

            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // On state 4 or 6 the active prompt is dismissed and cleared, the container is
                    // re-enabled and the builder is released, so the next tap on the info item can
                    // open a new prompt.
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            CommonUtils.enableDisableView(container_student_result, true);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });

            // toolTipView is set here so that onOptionsItemSelected can tell a prompt is active;
            // the listener clears it.
            toolTipView = toolTipPromptBuilder.show();
        }
    }

}
