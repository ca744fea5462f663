/*
 * Shows one multiple-choice practice question at a time from the shared array
 * PracticeDrawerActivity.questionArray, grades the chosen option and moves on to the next question
 * or to the result screen. onCreateView binds the views and calls allvisible to reset them, then
 * getQuestions loads the question at postion, or restores the marks of one already answered.
 * Option taps go through checkElement, which reveals the submit button. The text on that button
 * holds the flow state: SUBMIT runs submitClick to grade, CONTINUE advances postion, and RESULT
 * tallies every question and opens Result. Tapping an image opens a dialog whose pinch and drag
 * are handled by onTouch with the shared matrix fields.
 */
package com.dordazo.classroom;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdView;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.RetriveFile;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The same fragment is the click listener for every option control. It is also the touch listener
 * for the enlarged dialog image. Its getDrawable supplies placeholder drawables that fill in once
 * a remote image loads.
 */
public class ActivityQuestion extends Fragment implements View.OnClickListener, View.OnTouchListener, Html.ImageGetter {

    private TextView tvTapEnlarge;
    /**
     * Besides the question html, this view's tag carries the question's correct_ans string, set in
     * getQuestions and read back by submitClick to grade the answer.
     */
    WebView tvQuestionQues;
    ImageView ivQuestionQues;
    WebView tvQuestionAnsA;
    WebView tvQuestionAnsB;
    WebView tvQuestionAnsC;
    /**
     * This view's tag is set to the current question_id by getQuestions.
     */
    WebView tvQuestionAnsD;
    ImageView ivQuestionAnsA;
    ImageView ivQuestionAnsB;
    ImageView ivQuestionAnsC;
    ImageView ivQuestionAnsD;
    /**
     * The tick icons (Right) and the cross icons (Wrong) start hidden via allvisible. ansCheck,
     * submitClick and the restore path in getQuestions make them visible.
     */
    ImageView ivQuestionAnsARight;
    ImageView ivQuestionAnsBRight;
    ImageView ivQuestionAnsCRight;
    ImageView ivQuestionAnsDRight;
    ImageView ivQuestionAnsAWrong;
    ImageView ivQuestionAnsBWrong;
    ImageView ivQuestionAnsCWrong;
    ImageView ivQuestionAnsDWrong;
    RadioButton rbQuestionAnsA;
    RadioButton rbQuestionAnsB;
    RadioButton rbQuestionAnsC;
    CheckBox cbQuestionMarksCheck;
    RadioButton rbQuestionAnsD;
    RadioGroup rgQuestionRadioGroup;
    Button btQuestionSolution;
    Button btQuestionSubmit;
    LinearLayout lyQuestionAnsA;
    LinearLayout lyQuestionAnsB;
    LinearLayout lyQuestionAnsC;
    LinearLayout lyQuestionAnsD;
    LinearLayout lyQuestionMain;
    WebView wvQuestion;
    LinearLayout lyQuestionAnsMain;
    LinearLayout lyQuestionQues;
    LinearLayout lyQuestionMarksCheck;
    RelativeLayout containerLayout;
    MediaPlayer player;
    /**
     * The same JSONArray reference as PracticeDrawerActivity.questionArray. Each element is read
     * for question, A–D, the matching *_img file names, correct_ans, question_language, is_read
     * and is_review.
     */
    JSONArray question;
    /**
     * postion indexes into question and changes only on CONTINUE. test_lenght is the array length,
     * read once in onCreateView.
     */
    int postion, test_lenght;
    /**
     * Option number 1–4 of the answer last submitted or restored, 0 before any. It is passed to
     * the solution screen and turned back into a letter for addAns.
     */
    int userAns = 0;
    /**
     * Read from the test_id preference. It is also used as the preference key counting how many
     * times an answer was submitted in this test.
     */
    String testId = "0";
    /**
     * Gesture state for onTouch, holding NONE, DRAG or ZOOM. MOVE events act only in DRAG or ZOOM.
     */
    int mode = 0;
    private AdView adView;
    /**
     * Holds the open zoom dialog so the close icon's listener can dismiss it.
     */
    private AlertDialog alert;

    /**
     * {for image zooming}.
     */
    Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts. Every MOVE rebuilds matrix from this
     * snapshot, so the offsets and scales are measured from the gesture start and do not compound.
     */
    Matrix savedMatrix = new Matrix();

    /**
     * start is where the drag finger went down. mid is the pinch centre. oldDist is the finger
     * spacing when the pinch began and is the denominator of the zoom scale.
     */
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;

    /**
     * for check image is drag or zoom.
     */
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private static final String TAG = "Touch";

    /**
     * <p>
     * Create Fragment.
     * </p>
     *
     * @param inflater           ({@link LayoutInflater} )
     * @param container          ({@link ViewGroup})
     * @param savedInstanceState ({@link Bundle})
     * @return view ({@link View}).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_question, container, false);
        // Sets static paths on RetriveFile. getQuestions builds every image path from
        // downloadUnZipPath, so these must be set before it runs.
        RetriveFile.fileSavePath = CommonUtil.downloadZipPath(getActivity());
        RetriveFile.downloadUnZipPath = CommonUtil.getUnZipPath(getActivity());
        testId = SharedPreferenceUtil.getString("test_id", "0");
        tvTapEnlarge = (TextView) view.findViewById(R.id.tvTapEnlarge);
        tvQuestionQues = (WebView) view.findViewById(R.id.tvQuestionQues);
        tvQuestionAnsA = (WebView) view.findViewById(R.id.tvQuestionAnsA);
        tvQuestionAnsB = (WebView) view.findViewById(R.id.tvQuestionAnsB);
        tvQuestionAnsC = (WebView) view.findViewById(R.id.tvQuestionAnsC);
        tvQuestionAnsD = (WebView) view.findViewById(R.id.tvQuestionAnsD);
        ivQuestionQues = (ImageView) view.findViewById(R.id.ivQuestionQues);
        ivQuestionAnsA = (ImageView) view.findViewById(R.id.ivQuestionAnsA);
        ivQuestionAnsB = (ImageView) view.findViewById(R.id.ivQuestionAnsB);
        ivQuestionAnsC = (ImageView) view.findViewById(R.id.ivQuestionAnsC);
        ivQuestionAnsD = (ImageView) view.findViewById(R.id.ivQuestionAnsD);
        ivQuestionAnsARight = (ImageView) view.findViewById(R.id.ivQuestionAnsARight);
        ivQuestionAnsBRight = (ImageView) view.findViewById(R.id.ivQuestionAnsBRight);
        ivQuestionAnsCRight = (ImageView) view.findViewById(R.id.ivQuestionAnsCRight);
        ivQuestionAnsDRight = (ImageView) view.findViewById(R.id.ivQuestionAnsDRight);
        ivQuestionAnsAWrong = (ImageView) view.findViewById(R.id.ivQuestionAnsAwrong);
        ivQuestionAnsBWrong = (ImageView) view.findViewById(R.id.ivQuestionAnsBwrong);
        ivQuestionAnsCWrong = (ImageView) view.findViewById(R.id.ivQuestionAnsCwrong);
        ivQuestionAnsDWrong = (ImageView) view.findViewById(R.id.ivQuestionAnsDwrong);
        rbQuestionAnsA = (RadioButton) view.findViewById(R.id.rbQuestionAnsA);
        rbQuestionAnsB = (RadioButton) view.findViewById(R.id.rbQuestionAnsB);
        rbQuestionAnsC = (RadioButton) view.findViewById(R.id.rbQuestionAnsC);
        cbQuestionMarksCheck = (CheckBox) view.findViewById(R.id.cbQuestionMarksCheck);
        rbQuestionAnsD = (RadioButton) view.findViewById(R.id.rbQuestionAnsD);
        btQuestionSolution = (Button) view.findViewById(R.id.btQuestionSolution);
        btQuestionSubmit = (Button) view.findViewById(R.id.btQuestionSubmit);
        lyQuestionAnsA = (LinearLayout) view.findViewById(R.id.lyQuestionAnsA);
        lyQuestionAnsB = (LinearLayout) view.findViewById(R.id.lyQuestionAnsB);
        lyQuestionAnsC = (LinearLayout) view.findViewById(R.id.lyQuestionAnsC);
        lyQuestionAnsD = (LinearLayout) view.findViewById(R.id.lyQuestionAnsD);
        lyQuestionMain = (LinearLayout) view.findViewById(R.id.lyQuestionMain);
        lyQuestionAnsMain = (LinearLayout) view.findViewById(R.id.lyQuestionAnsMain);
        lyQuestionQues = (LinearLayout) view.findViewById(R.id.lyQuestionQues);
        lyQuestionMarksCheck = (LinearLayout) view.findViewById(R.id.lyQuestionMarksCheck);
        containerLayout = (RelativeLayout) view.findViewById(R.id.adViewContainer);
        // The ad is built only when rights exist and getAd_practice_qpage equals "0", ignoring
        // case. Otherwise adView stays null, and that null is what onDestroy hands to
        // destroyAdview.
        RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
        if (rights != null) {
            if (rights.getAd_practice_qpage().equalsIgnoreCase("0"))
                adView = CommonUtil.facebookAdLayout(containerLayout, getActivity(), getString(R.string.practice_test_question_page_placement));
        }
        // If the fragment has no arguments, getInt below throws and is caught. The views stay in
        // their reset state with no question loaded, and the listeners are still attached after
        // the try.
        Bundle mbundle = this.getArguments();

        try {
            // The reset must come before getQuestions, because getQuestions only hides views that
            // lack content and never makes them visible again.
            allvisible();
            postion = mbundle.getInt("position", 0);
            question = PracticeDrawerActivity.questionArray;
            // The length is cached here once, so later growth or shrinkage of the array is not
            // seen by the CONTINUE and RESULT checks.
            test_lenght = question.length();
            getQuestions();
        } catch (Exception e) {
            e.printStackTrace();
        }
        rbQuestionAnsA.setOnClickListener(this);
        rbQuestionAnsB.setOnClickListener(this);
        rbQuestionAnsC.setOnClickListener(this);
        rbQuestionAnsD.setOnClickListener(this);
        lyQuestionAnsA.setOnClickListener(this);
        lyQuestionAnsB.setOnClickListener(this);
        lyQuestionAnsC.setOnClickListener(this);
        lyQuestionAnsD.setOnClickListener(this);
        btQuestionSubmit.setOnClickListener(this);
        btQuestionSolution.setOnClickListener(this);
        ivQuestionQues.setOnClickListener(this);
        ivQuestionAnsA.setOnClickListener(this);
        ivQuestionAnsB.setOnClickListener(this);
        ivQuestionAnsC.setOnClickListener(this);
        ivQuestionAnsD.setOnClickListener(this);
        cbQuestionMarksCheck.setOnClickListener(this);

        // Returning true consumes every touch event on the answer WebViews, so down, move and up
        // each select the option, and the html itself never scrolls. Android calls this listener
        // only while the view is enabled, which is why submitClick and ansCheck disable these
        // WebViews to freeze the choice.
        tvQuestionAnsA.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkElement(1);
                return true;
            }
        });
        tvQuestionAnsB.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkElement(2);
                return true;
            }
        });
        tvQuestionAnsC.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkElement(3);
                return true;
            }
        });
        tvQuestionAnsD.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                checkElement(4);
                return true;
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called from the finally block of getQuestions, so every load, even a failed one, slides the
     * question in with R.anim.left and the answers and review row with R.anim.right. Each view is
     * given its own loaded Animation instance.
     */
    public void startAnimation() {
        Animation slide = AnimationUtils.loadAnimation(getActivity(), R.anim.left);
        lyQuestionQues.startAnimation(slide);
        slide = AnimationUtils.loadAnimation(getActivity(), R.anim.right);
        lyQuestionAnsMain.startAnimation(slide);
        slide = AnimationUtils.loadAnimation(getActivity(), R.anim.right);
        lyQuestionMarksCheck.startAnimation(slide);
    }

    /**
     * <p>
     * Destroy fragment.
     * </p>
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView may be null here when no ad was built.
        CommonUtil.destroyAdview(adView);
    }

    /**
     * <p>
     * Mark the given option as the correct answer.
     * </p>
     *
     * @param ans (int) it specifies correct answer
     */
    public void ansCheck(int ans) {
        // Paints the given option as the correct one: a green row, its radio hidden, its WebView
        // disabled and the tick shown. Any value outside 1–4 changes nothing. submitClick calls it
        // after marking the user's pick, so a wrong pick stays red while the right option turns
        // green beside it.
        switch (ans) {
            case 1:
                lyQuestionAnsA.setBackgroundResource(R.drawable.green);
                rbQuestionAnsA.setVisibility(View.GONE);
                tvQuestionAnsA.setEnabled(false);
                ivQuestionAnsARight.setVisibility(View.VISIBLE);
                break;
            case 2:
                lyQuestionAnsB.setBackgroundResource(R.drawable.green);
                rbQuestionAnsB.setVisibility(View.GONE);
                tvQuestionAnsB.setEnabled(false);
                ivQuestionAnsBRight.setVisibility(View.VISIBLE);
                break;
            case 3:
                lyQuestionAnsC.setBackgroundResource(R.drawable.green);
                rbQuestionAnsC.setVisibility(View.GONE);
                tvQuestionAnsC.setEnabled(false);
                ivQuestionAnsCRight.setVisibility(View.VISIBLE);
                break;
            case 4:
                rbQuestionAnsD.setVisibility(View.GONE);
                lyQuestionAnsD.setBackgroundResource(R.drawable.green);
                ivQuestionAnsDRight.setVisibility(View.VISIBLE);
                tvQuestionAnsD.setEnabled(false);
                break;

            default:

                break;
        }
    }

    /**
     * <p>
     * Highlight the selected option and show the submit button.
     * </p>
     *
     * @param id (int) selected option.
     */
    public void checkElement(int id) {
        // The four radio buttons are kept mutually exclusive by hand. All are unchecked and every
        // row is reset to white before the chosen one is checked and painted blue.
        rbQuestionAnsB.setChecked(false);
        rbQuestionAnsC.setChecked(false);
        rbQuestionAnsD.setChecked(false);
        rbQuestionAnsA.setChecked(false);
        lyQuestionAnsD.setBackgroundResource(R.drawable.white);
        lyQuestionAnsC.setBackgroundResource(R.drawable.white);
        lyQuestionAnsB.setBackgroundResource(R.drawable.white);
        lyQuestionAnsA.setBackgroundResource(R.drawable.white);
        lyQuestionAnsB.setBackgroundResource(R.drawable.white);
        // Any id other than 1–3 selects D. For example, both checkElement(4) and checkElement(0)
        // check the fourth option.
        switch (id) {
            case 1:
                rbQuestionAnsA.setChecked(true);
                lyQuestionAnsA.setBackgroundResource(R.drawable.blue);
                break;
            case 2:
                rbQuestionAnsB.setChecked(true);
                lyQuestionAnsB.setBackgroundResource(R.drawable.blue);
                break;
            case 3:
                rbQuestionAnsC.setChecked(true);
                lyQuestionAnsC.setBackgroundResource(R.drawable.blue);
                break;
            default:
                rbQuestionAnsD.setChecked(true);
                lyQuestionAnsD.setBackgroundResource(R.drawable.blue);
                break;
        }
        // This is the only place that shows the submit button while its label is SUBMIT, and it
        // always runs after one radio was checked.
        btQuestionSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * <p>
     * Handle event of view.
     * </p>
     *
     * @param v (View)
     */
    @Override
    public void onClick(View v) {
        // Each option is reachable through its radio button and through its row layout. Both route
        // to the same checkElement number.
        switch (v.getId()) {
            case R.id.rbQuestionAnsA:
            case R.id.lyQuestionAnsA:
                checkElement(1);
                break;

            case R.id.rbQuestionAnsB:
            case R.id.lyQuestionAnsB:
                checkElement(2);
                break;
            case R.id.rbQuestionAnsC:
            case R.id.lyQuestionAnsC:
                checkElement(3);
                break;
            case R.id.rbQuestionAnsD:
            case R.id.lyQuestionAnsD:
                checkElement(4);
                break;

            case R.id.btQuestionSolution:
                // Sends the current question object as a JSON string and userAns to the solution
                // screen. The button is shown only after a submit or a restored answer, so userAns
                // then refers to this question.
                startActivity(new Intent(getActivity(), SolutionQuizActivity.class).putExtra("Data", question.optJSONObject(postion).toString()).putExtra("userAns", userAns));
                break;
            case R.id.btQuestionSubmit:
                // The label text decides the action, compared ignoring case with the exact strings
                // this class sets: CONTINUE loads the next question, RESULT opens the result
                // screen, and anything else (SUBMIT) grades the answer.
                if (btQuestionSubmit.getText().toString().equalsIgnoreCase("CONTINUE")) {
                    allvisible();
                    // Advances only while a later question exists. For example, with 10 questions
                    // and postion 8, 9 > 8 moves to 9. On the last index nothing loads after the
                    // reset.
                    if ((test_lenght - 1) > postion) {
                        postion += 1;
                        getQuestions();
                    }
                } else if (btQuestionSubmit.getText().toString().equalsIgnoreCase("RESULT")) {
                    // Walks every question and counts only those whose is_read array is non-empty.
                    // Each one compares the first entry's ans with the trimmed correct_ans,
                    // ignoring case, and sums its time. For example, 10 questions with 7 read and
                    // 5 matching give right 5, wrong 2, total 10. Unread questions count as
                    // neither right nor wrong.
                    float time = 0;
                    int correct = 0, wrong = 0;
                    try {
                        for (int i = 0; i < question.length(); i++) {
                            // Every question must carry an is_read array. An exception anywhere in
                            // the loop is caught, and then no result screen opens.
                            if (question.optJSONObject(i).optJSONArray("is_read").length() > 0) {
                                String ans_users = question.getJSONObject(i).optJSONArray("is_read").optJSONObject(0).optString("ans");
                                if (question.getJSONObject(i).optJSONArray("is_read").optJSONObject(0).has("time"))
                                    time += question.getJSONObject(i).optJSONArray("is_read").optJSONObject(0).optInt("time");
                                if (ans_users.equalsIgnoreCase(question.getJSONObject(i).optString("correct_ans").trim()))
                                    correct++;
                                else {
                                    wrong++;
                                }
                            }
                        }
                        startActivity(new Intent(getActivity(), Result.class).putExtra("right", correct).putExtra("wrong", wrong).putExtra("sec", time).putExtra("total", question.length()));
                        // The hosting activity is finished after Result starts, so going back does
                        // not return to the finished test.
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    // The label is switched to CONTINUE, or to RESULT on the last index, before
                    // grading. Example: with 10 questions, submitting at postion 9 shows RESULT.
                    btQuestionSolution.setVisibility(View.VISIBLE);
                    btQuestionSubmit.setText("CONTINUE");
                    if ((test_lenght - 1) == postion) {
                        btQuestionSubmit.setText("RESULT");
                    }
                    submitClick();
                }

                break;
            case R.id.ivQuestionQues:
            case R.id.ivQuestionAnsA:
            case R.id.ivQuestionAnsB:
            case R.id.ivQuestionAnsC:
            case R.id.ivQuestionAnsD:
                // Any of the five images opens the zoom dialog with its current drawable. That
                // drawable may be null if the file failed to decode.
                ImageView image = (ImageView) v;
                imageZoom(image.getDrawable());
                break;
            case R.id.cbQuestionMarksCheck:
                // By the time onClick fires, the CheckBox already holds its new state, so the
                // review flag passed with postion is the state the user just chose.
                if (cbQuestionMarksCheck.isChecked()) {
                    PracticeDrawerActivity.addReview(true, postion);
                } else {
                    PracticeDrawerActivity.addReview(false, postion);
                }
                break;
            default:

                break;
        }
    }

    /**
     * <p>
     * Reset all views of the question to their initial state.
     * </p>
     */
    public void allvisible() {
        // Restarts the question clock in PracticeDrawerActivity.starttime using uptimeMillis,
        // which does not advance during deep sleep. It then re-enables the main layout, makes
        // every text, image and row visible, hides the buttons and the tick and cross icons, and
        // unchecks everything.
        PracticeDrawerActivity.starttime = SystemClock.uptimeMillis();
        CommonUtil.enableView(lyQuestionMain);
        btQuestionSolution.setVisibility(View.GONE);
        btQuestionSubmit.setVisibility(View.GONE);
        // The onClick else branch relies on this label to treat the next press as a submit.
        btQuestionSubmit.setText("SUBMIT");
        ivQuestionQues.setVisibility(View.VISIBLE);
        tvTapEnlarge.setVisibility(View.VISIBLE);
        ivQuestionAnsA.setVisibility(View.VISIBLE);
        ivQuestionAnsB.setVisibility(View.VISIBLE);
        ivQuestionAnsC.setVisibility(View.VISIBLE);
        ivQuestionAnsD.setVisibility(View.VISIBLE);
        lyQuestionAnsD.setVisibility(View.VISIBLE);
        lyQuestionAnsC.setVisibility(View.VISIBLE);
        lyQuestionAnsB.setVisibility(View.VISIBLE);
        lyQuestionAnsA.setVisibility(View.VISIBLE);
        lyQuestionAnsD.setBackgroundResource(R.drawable.white);
        lyQuestionAnsC.setBackgroundResource(R.drawable.white);
        lyQuestionAnsB.setBackgroundResource(R.drawable.white);
        lyQuestionAnsA.setBackgroundResource(R.drawable.white);
        tvQuestionQues.setVisibility(View.VISIBLE);
        tvQuestionAnsA.setVisibility(View.VISIBLE);
        tvQuestionAnsB.setVisibility(View.VISIBLE);
        tvQuestionAnsC.setVisibility(View.VISIBLE);
        tvQuestionAnsD.setVisibility(View.VISIBLE);
        rbQuestionAnsA.setVisibility(View.VISIBLE);
        rbQuestionAnsB.setVisibility(View.VISIBLE);
        rbQuestionAnsC.setVisibility(View.VISIBLE);
        rbQuestionAnsD.setVisibility(View.VISIBLE);
        ivQuestionAnsARight.setVisibility(View.GONE);
        ivQuestionAnsBRight.setVisibility(View.GONE);
        ivQuestionAnsCRight.setVisibility(View.GONE);
        ivQuestionAnsDRight.setVisibility(View.GONE);
        ivQuestionAnsAWrong.setVisibility(View.GONE);
        ivQuestionAnsBWrong.setVisibility(View.GONE);
        ivQuestionAnsCWrong.setVisibility(View.GONE);
        ivQuestionAnsDWrong.setVisibility(View.GONE);
        rbQuestionAnsA.setChecked(false);
        rbQuestionAnsB.setChecked(false);
        rbQuestionAnsC.setChecked(false);
        rbQuestionAnsD.setChecked(false);
        cbQuestionMarksCheck.setChecked(false);
    }

    /**
     * <p>
     * This method checks whether the selected answer entered is right or wrong
     * and alert to correct Question answer.
     * </p>
     */
    public void submitClick() {
        // The correct option number comes from the correct_ans string stored in the question
        // view's tag by getQuestions.
        int ans = CommonUtil.getNumber((String) tvQuestionQues.getTag());
        try {
            // Counts submissions under the testId key, storing 1 on the first one. A storage
            // failure is printed, and grading still goes ahead.
            if (SharedPreferenceUtil.contains(testId)) {
                int study = SharedPreferenceUtil.getInt(testId, 0);
                SharedPreferenceUtil.putValue(testId, study + 1);
            } else {
                SharedPreferenceUtil.putValue(testId, 1);
            }
            SharedPreferenceUtil.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first checked radio is graded. Each branch records userAns, hides that radio
        // and adds one to the shared "right" or "wrong" preference counter. It then plays the
        // matching sound and shows green with a tick or red with a cross.
        if (rbQuestionAnsA.isChecked()) {
            rbQuestionAnsA.setVisibility(View.GONE);
            lyQuestionAnsA.setVisibility(View.VISIBLE);
            userAns = 1;
            if (ans == 1) {
                SharedPreferenceUtil.putValue("right", SharedPreferenceUtil.getInt("right", 0) + 1);
                playSound(true);
                ivQuestionAnsARight.setVisibility(View.VISIBLE);
                lyQuestionAnsA.setBackgroundResource(R.drawable.green);
            } else {
                SharedPreferenceUtil.putValue("wrong", SharedPreferenceUtil.getInt("wrong", 0) + 1);
                playSound(false);
                ivQuestionAnsAWrong.setVisibility(View.VISIBLE);
                lyQuestionAnsA.setBackgroundResource(R.drawable.red);
            }
        } else if (rbQuestionAnsB.isChecked()) {
            rbQuestionAnsB.setVisibility(View.GONE);
            lyQuestionAnsB.setVisibility(View.VISIBLE);
            userAns = 2;
            if (ans == 2) {
                SharedPreferenceUtil.putValue("right", SharedPreferenceUtil.getInt("right", 0) + 1);
                playSound(true);
                ivQuestionAnsBRight.setVisibility(View.VISIBLE);
                lyQuestionAnsB.setBackgroundResource(R.drawable.green);
            } else {
                SharedPreferenceUtil.putValue("wrong", SharedPreferenceUtil.getInt("wrong", 0) + 1);
                playSound(false);
                ivQuestionAnsBWrong.setVisibility(View.VISIBLE);
                lyQuestionAnsB.setBackgroundResource(R.drawable.red);
            }
        } else if (rbQuestionAnsC.isChecked()) {
            rbQuestionAnsC.setVisibility(View.GONE);
            lyQuestionAnsC.setVisibility(View.VISIBLE);
            userAns = 3;
            if (ans == 3) {
                SharedPreferenceUtil.putValue("right", SharedPreferenceUtil.getInt("right", 0) + 1);
                playSound(true);
                ivQuestionAnsCRight.setVisibility(View.VISIBLE);
                lyQuestionAnsC.setBackgroundResource(R.drawable.green);
            } else {
                SharedPreferenceUtil.putValue("wrong", SharedPreferenceUtil.getInt("wrong", 0) + 1);
                playSound(false);
                ivQuestionAnsCWrong.setVisibility(View.VISIBLE);
                lyQuestionAnsC.setBackgroundResource(R.drawable.red);
            }
        } else if (rbQuestionAnsD.isChecked()) {
            rbQuestionAnsD.setVisibility(View.GONE);
            lyQuestionAnsD.setVisibility(View.VISIBLE);
            userAns = 4;
            if (ans == 4) {
                SharedPreferenceUtil.putValue("right", SharedPreferenceUtil.getInt("right", 0) + 1);
                playSound(true);
                ivQuestionAnsDRight.setVisibility(View.VISIBLE);
                lyQuestionAnsD.setBackgroundResource(R.drawable.green);
            } else {
                SharedPreferenceUtil.putValue("wrong", SharedPreferenceUtil.getInt("wrong", 0) + 1);
                playSound(false);
                ivQuestionAnsDWrong.setVisibility(View.VISIBLE);
                lyQuestionAnsD.setBackgroundResource(R.drawable.red);
            }
        }
        // The counters are saved, then the correct option is painted. Example: the user picks B
        // (2) and correct_ans gives D (4), so B ends red with a cross and D green with a tick.
        SharedPreferenceUtil.save();
        ansCheck(ans);
        // The chosen option goes back to PracticeDrawerActivity as a letter via
        // CommonUtil.getChar, together with postion.
        PracticeDrawerActivity.addAns(CommonUtil.getChar(userAns), postion);
        // Disabling the layout and the four WebViews blocks further choices. Disabled WebViews
        // also stop receiving their touch listeners, so checkElement cannot run again.
        CommonUtil.disableView(lyQuestionMain);
        tvQuestionAnsA.setEnabled(false);
        tvQuestionAnsB.setEnabled(false);
        tvQuestionAnsC.setEnabled(false);
        tvQuestionAnsD.setEnabled(false);
    }

    /**
     * <p>
     * Play sound.
     * </p>
     *
     * @param sound true for the right answer sound, false for the wrong answer sound.
     */
    public void playSound(Boolean sound) {
        // Any previous player is released before a new one is created, so repeated submits keep at
        // most one player alive in this fragment.
        if (player != null) {
            player.release();
        }
        if (sound) {
            player = MediaPlayer.create(getActivity(), R.raw.correct);
        } else {
            player = MediaPlayer.create(getActivity(), R.raw.wrong);
        }
        player.start();
    }

    /**
     * <p>
     * Display question and right answer.
     * </p>
     */
    public void getQuestions() {
        // The question html is prefixed with its 1-based number, so postion 0 displays "1. "
        // before the text. Every field is rendered with the font chosen by question_language.
        try {
            tvQuestionAnsD.setTag(question.getJSONObject(postion).optString("question_id"));
            tvQuestionQues.setTag(question.getJSONObject(postion).optString("correct_ans"));

            fillWebView(tvQuestionQues, (postion + 1) + ". " + question.getJSONObject(postion).optString("question").trim(),
                    question.getJSONObject(postion).optInt("question_language"));
            fillWebView(tvQuestionAnsA, question.getJSONObject(postion).optString("A").trim(),
                    question.getJSONObject(postion).optInt("question_language"));
            fillWebView(tvQuestionAnsB, question.getJSONObject(postion).optString("B").trim(),
                    question.getJSONObject(postion).optInt("question_language"));
            fillWebView(tvQuestionAnsC, question.getJSONObject(postion).optString("C").trim(),
                    question.getJSONObject(postion).optInt("question_language"));
            fillWebView(tvQuestionAnsD, question.getJSONObject(postion).optString("D").trim(),
                    question.getJSONObject(postion).optInt("question_language"));

            // Image paths are downloadUnZipPath + test_id + "/" + file name.
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, and the
            // view then shows no bitmap.
            Bitmap bitmapMain = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath
                    + SharedPreferenceUtil.getString("test_id", null) + "/" + question.getJSONObject(postion).optString("question_img"));
            ivQuestionQues.setImageBitmap(bitmapMain);

            bitmapMain = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath
                    + SharedPreferenceUtil.getString("test_id", null) + "/" + question.getJSONObject(postion).optString("A_img"));
            ivQuestionAnsA.setImageBitmap(bitmapMain);

            bitmapMain = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath
                    + SharedPreferenceUtil.getString("test_id", null) + "/" + question.getJSONObject(postion).optString("B_img"));
            ivQuestionAnsB.setImageBitmap(bitmapMain);

            bitmapMain = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath
                    + SharedPreferenceUtil.getString("test_id", null) + "/" + question.getJSONObject(postion).optString("C_img"));
            ivQuestionAnsC.setImageBitmap(bitmapMain);

            bitmapMain = BitmapFactory.decodeFile(RetriveFile.downloadUnZipPath
                    + SharedPreferenceUtil.getString("test_id", null) + "/" + question.getJSONObject(postion).optString("D_img"));
            ivQuestionAnsD.setImageBitmap(bitmapMain);
            // For the question and each option: when both the text and the image name are empty,
            // the whole block is hidden. When only one is empty, just that part is hidden. This
            // relies on allvisible having made everything visible first.
            if (question.getJSONObject(postion).optString("question").equalsIgnoreCase("") && question.getJSONObject(postion).optString("question_img").equalsIgnoreCase("")) {
                lyQuestionMain.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("question").equalsIgnoreCase("")) {
                tvQuestionQues.setVisibility(View.VISIBLE);
            } else if (question.getJSONObject(postion).optString("question_img").equalsIgnoreCase("")) {
                tvTapEnlarge.setVisibility(View.GONE);
                ivQuestionQues.setVisibility(View.GONE);
            }

            if (question.getJSONObject(postion).optString("A").equalsIgnoreCase("") && question.getJSONObject(postion).optString("A_img").equalsIgnoreCase("")) {
                lyQuestionAnsA.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("A").equalsIgnoreCase("")) {
                tvQuestionAnsA.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("A_img").equalsIgnoreCase("")) {
                ivQuestionAnsA.setVisibility(View.GONE);
            }

            if (question.getJSONObject(postion).optString("B").equalsIgnoreCase("") && question.getJSONObject(postion).optString("B_img").equalsIgnoreCase("")) {
                lyQuestionAnsB.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("B").equalsIgnoreCase("")) {
                tvQuestionAnsB.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("B_img").equalsIgnoreCase("")) {
                ivQuestionAnsB.setVisibility(View.GONE);
            }

            if (question.getJSONObject(postion).optString("C").equalsIgnoreCase("") && question.getJSONObject(postion).optString("C_img").equalsIgnoreCase("")) {
                lyQuestionAnsC.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("C").equalsIgnoreCase("")) {
                tvQuestionAnsC.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("C_img").equalsIgnoreCase("")) {
                ivQuestionAnsC.setVisibility(View.GONE);
            }

            if (question.getJSONObject(postion).optString("D").equalsIgnoreCase("") && question.getJSONObject(postion).optString("D_img").equalsIgnoreCase("")) {
                lyQuestionAnsD.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("D").equalsIgnoreCase("")) {
                tvQuestionAnsD.setVisibility(View.GONE);
            } else if (question.getJSONObject(postion).optString("D_img").equalsIgnoreCase("")) {
                ivQuestionAnsD.setVisibility(View.GONE);
            }

            // Restores the review checkbox from the first is_review entry.
            if (question.getJSONObject(postion).optJSONArray("is_review").length() > 0) {
                cbQuestionMarksCheck.setChecked(question.getJSONObject(postion).optJSONArray("is_review").optJSONObject(0).optBoolean("review"));
            }
            // A non-empty is_read means this question was answered before. Its stored time in
            // seconds is shown as minutes:seconds, so 125 becomes 2:05. The buttons show CONTINUE
            // or RESULT, the layout is locked, and the marks are redrawn without grading again.
            if (question.getJSONObject(postion).optJSONArray("is_read").length() > 0) {
                String ans_user = question.getJSONObject(postion).optJSONArray("is_read").optJSONObject(0).optString("ans");
                if (question.getJSONObject(postion).optJSONArray("is_read").optJSONObject(0).has("time")) {
                    long time = question.getJSONObject(postion).optJSONArray("is_read").optJSONObject(0).optInt("time");
                    long sec = time % 60;
                    time = time / 60;
                    PracticeDrawerActivity.testTimerMenu.setText(time + ":" + String.format("%02d", sec));
                }
                userAns = CommonUtil.getNumber(ans_user);
                btQuestionSolution.setVisibility(View.VISIBLE);
                btQuestionSubmit.setVisibility(View.VISIBLE);
                btQuestionSubmit.setText("CONTINUE");
                if ((test_lenght - 1) == postion) {
                    btQuestionSubmit.setText("RESULT");
                }
                CommonUtil.disableView(lyQuestionMain);
                // A matching answer only needs the green mark. Otherwise the user's option is
                // painted red with a cross, then the correct option is painted green.
                if (ans_user.equalsIgnoreCase(question.getJSONObject(postion).optString("correct_ans").trim())) {
                    ansCheck(userAns);
                } else {
                    switch (CommonUtil.getNumber(ans_user)) {
                        case 1:
                            rbQuestionAnsA.setVisibility(View.GONE);
                            ivQuestionAnsAWrong.setVisibility(View.VISIBLE);
                            lyQuestionAnsA.setBackgroundResource(R.drawable.red);
                            break;
                        case 2:
                            rbQuestionAnsB.setVisibility(View.GONE);
                            ivQuestionAnsBWrong.setVisibility(View.VISIBLE);
                            lyQuestionAnsB.setBackgroundResource(R.drawable.red);
                            break;
                        case 3:
                            rbQuestionAnsC.setVisibility(View.GONE);
                            ivQuestionAnsCWrong.setVisibility(View.VISIBLE);
                            lyQuestionAnsC.setBackgroundResource(R.drawable.red);
                            break;
                        case 4:
                            rbQuestionAnsD.setVisibility(View.GONE);
                            ivQuestionAnsDWrong.setVisibility(View.VISIBLE);
                            lyQuestionAnsD.setBackgroundResource(R.drawable.red);
                            break;

                        default:

                            break;
                    }
                    try {
                        ansCheck(CommonUtil.getNumber(question.getJSONObject(postion).optString("correct_ans")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The shared timer stops for answered questions and starts at once for unanswered
                // ones.
                PracticeDrawerActivity.handler.removeCallbacks(PracticeDrawerActivity.updateTimer);
            } else {
                PracticeDrawerActivity.handler.postDelayed(PracticeDrawerActivity.updateTimer, 0);
            }
            // The right drawer's adapter is rebuilt on each load so it reflects the current
            // postion.
            PracticeDrawerActivity.QuestionAdapter adapter = new PracticeDrawerActivity.QuestionAdapter(getActivity(), question, postion);
            PracticeDrawerActivity.mDrawerList_Right.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            startAnimation();
        }
    }

    /**
     * <p>
     * Display image in zoom type and enlarge.
     * </p>
     *
     * @param draw ({@link Drawable})
     */
    public void imageZoom(Drawable draw) {
        try {

            // Builds a cancelable dialog from R.layout.main with a transparent window background.
            // The close icon dismisses it through the alert field, which is why alert is assigned
            // before show.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = li.inflate(R.layout.main, null);
            builder.setView(layout);
            ImageView imgClose = (ImageView) layout.findViewById(R.id.activity_cross);
            imgClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            ImageView img = (ImageView) layout.findViewById(R.id.activity_main_img_que);
            img.setImageDrawable(draw);
            // matrix is a field, so the pan and zoom left by the previous dialog image are applied
            // to this one on its first touch.
            img.setOnTouchListener(this);

            builder.setCancelable(true);
            alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnTouchListener#onTouch(android.view.View,
     * android.view.MotionEvent)
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view;
        view = (ImageView) v;
        // Switching to MATRIX scaling on the first touch hands the image's placement over to
        // matrix from then on.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;
        // Handle touch events here...

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // One finger down snapshots the current transform and its start point and begins a
            // drag.
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // Lifting any finger ends the gesture. The remaining finger does nothing until a new
            // down.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            // A second finger starts a zoom only when the two fingers are more than 5 apart. The
            // snapshot and midpoint are then taken.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 5f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // A drag rebuilds from the snapshot and translates by the total offset from start.
                // It does this only while the view's left edge is at or beyond -392.
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    if (view.getLeft() >= -392) {
                        matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    }
                } else if (mode == ZOOM) {

                    // The zoom scale is the current spacing over the starting spacing, about the
                    // pinch midpoint. For example, fingers moving from 100 to 150 apart give a
                    // scale of 1.5.
                    float newDist = spacing(event);
                    if (newDist > 5f) {
                        matrix.set(savedMatrix);
                        scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        // Perform the transformation
        view.setImageMatrix(matrix);

        return true; // indicate event was handled
    }

    /**
     * Determine the space between the first two fingers
     */
    private float spacing(MotionEvent event) {
        // Euclidean distance between pointers 0 and 1, truncated to a whole number by the int
        // cast. For example, dx 3 and dy 4 give 5. It needs two pointers, which holds on
        // POINTER_DOWN and during ZOOM moves.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculate the mid point of the first two fingers
     */
    private void midPoint(PointF point, MotionEvent event) {
        // The pinch centre is the average of the first two pointers' coordinates, written into the
        // given point.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.text.Html.ImageGetter#getDrawable(java.lang.String)
     */
    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
        // Returns at once with the launcher icon at level 0 as a placeholder. It starts LoadImage,
        // which adds the downloaded bitmap at level 1 and switches to it.
        LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
        mDrawable.addLevel(0, 0, empty);
        mDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
        new LoadImage().execute(source, mDrawable);
        return mDrawable;
    }

    class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];

            try {
                // Runs on a background thread. The stream is closed in finally even when decoding
                // fails, and any IOException yields null, which leaves the placeholder showing.
                InputStream is = new URL(source).openStream();

                try {
                    return BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // Runs on the UI thread. A null bitmap leaves level 0 in place; otherwise the bounds
            // are resized to the bitmap and level 1 is selected.
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
            }
        }
    }

    /**
     * <p>
     * Load the given html into the web view, styled with the font chosen by index.
     * </p>
     *
     * @param web   web view to fill
     * @param text  html content
     * @param index font selector
     */
    public void fillWebView(WebView web, String text, int index) {
        // Blank text (after trim) loads nothing, so the WebView keeps whatever it showed before.
        // getQuestions hides such views anyway.
        if (!text.trim().equalsIgnoreCase("")) {

            String header = "<html><head>";
            String bodyStart = "</head><body>";
            String footer = "</body></html>";
            String css_start = "<style type=\"text/css\">";
            String css_end = "</style>";
            // Each style declares an @font-face from a font file in the app assets and applies it
            // to the body at medium size with justified text.
            String hindi = "@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}";
            String gujarati = "@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}";
            String bangali = "@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}";
            String marathi = "@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}";
            String oriya = "@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}";
            String punjabi = "@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}";
            String pscience = "@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}";
            String tamil = "@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}";
            String telugu = "@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}";
            // Indexes 1–9 each pick one style, and 4 and 10 share the style held in hindi. Any
            // other value, including the 0 that optInt gives for a missing question_language, gets
            // no style block.
            switch (index) {
                case 1:
                    text = header + css_start + gujarati + css_end + bodyStart + text + footer;
                    break;
                case 2:
                    text = header + css_start + bangali + css_end + bodyStart + text + footer;
                    break;
                case 3:
                    text = header + css_start + marathi + css_end + bodyStart + text + footer;
                    break;
                case 4:
                case 10:
                    text = header + css_start + hindi + css_end + bodyStart + text + footer;
                    break;
                case 5:
                    text = header + css_start + oriya + css_end + bodyStart + text + footer;
                    break;
                case 6:
                    text = header + css_start + punjabi + css_end + bodyStart + text + footer;
                    break;
                case 7:
                    text = header + css_start + pscience + css_end + bodyStart + text + footer;
                    break;
                case 8:
                    text = header + css_start + tamil + css_end + bodyStart + text + footer;
                    break;
                case 9:
                    text = header + css_start + telugu + css_end + bodyStart + text + footer;
                    break;
                default:
                    text = header + bodyStart + text + footer;
                    break;
            }
            web.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);
        }
    }
}
