/*
 * Shows one quiz question at a time from the question list held in static fields of
 * RightDrawerForQuizOptionActivity, records the user's A to D choice and review marks, and submits
 * the answers to the server. onCreateView reads the preferences loaded in onCreate, starts an
 * elapsed-time runnable, finds the starting question from the "questionId" argument and draws it
 * with getQuestions. Taps on option headers, or on option WebViews forwarded to them, toggle a
 * selection in onClick, and ansSelect mirrors it into the shared answer array and the "ans"
 * preference. On the last question Next opens a submit dialog whose Yes stops the timer and calls
 * submitAnswers, which may chain to requestCall and then openPopupActivity, which moves on to
 * FragmentHelperActivity. For quiz type "2" a PDF fragment is also added into the activity's
 * container.
 */
package com.dordazo.testAndPaperModule.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.facebook.ads.AdView;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.Test.FragmentHelperActivity;
import com.dordazo.classroom.Test.QuestionModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.FullImageDialogFromURL;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.pdfViewer.PDFViewFragment;
import com.dordazo.testAndPaperModule.activity.RightDrawerForQuizOptionActivity;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the fragment, the class is the click listener for the navigation buttons, the
 * review checkbox and the four option headers. It is also a touch listener whose cases match the
 * ids llAHeaderQuestion to llDHeaderQuestion, and an Html.ImageGetter whose placeholders LoadImage
 * fills in later.
 */
public class NewQuestionFragment extends ParentFragment implements View.OnTouchListener, View.OnClickListener, Html.ImageGetter {

    /**
     * tvQueNoQuestion's tag carries the id of the question on screen and is the key that addReivew
     * and ansSelect use. The four header views double as the A to D selection buttons, and their
     * background drawable is the only on-screen record of which letter is chosen.
     */
    private TextView txtQuestionName, tvQueNoQuestion,
            tvAnsOneHeaderQuestion, tvAnsTwoHeaderQuestion,
            tvAnsThreeHeaderQuestion, tvAnsFourHeaderQuestion, tvtimer;
    /**
     * Question and option texts are HTML loaded by fillWebView, which lets per-language asset
     * fonts apply. tvQueQuestion's tag holds the correct answer, which is copied into every answer
     * entry.
     */
    private WebView tvQueQuestion, tvAnsOneQuestion, tvAnsTwoQuestion,
            tvAnsThreeQuestion, tvAnsFourQuestion, webViewPDF;
    private ImageView ivAnsOneQuestion, ivAnsTwoQuestion, ivAnsThreeQuestion, ivAnsFourQuestion, mIvQuestions;
    private Button btPreviousQuestions, btNextQuestions;
    private JSONObject ansObj, reviewObj;
    /**
     * Working references to the activity's static answer and review arrays. Answer entries hold
     * question_id, correct_ans, user_ans and section_id, while review entries hold only
     * question_id. After each edit the possibly reassigned array is written back to the static
     * field so the drawer sees the change.
     */
    private JSONArray ansArray, reviewArray;
    private CheckBox cbMarkQuestion;
    private List<QuestionModel> questionList;
    /**
     * Replaced on every getQuestions call by the host activity's recreateAdapter, and notified
     * after each answer or review change.
     */
    public RightDrawerForQuizOptionActivity.QuestionAdapter questionAdapter;

    /**
     * The dialog that the button handlers dismiss. openPopupActivity and openSubmitPopupActivity
     * each overwrite it with the dialog they show.
     */
    private AlertDialog alert;
    /**
     * Index into questionList of the question on screen. Next and Previous move it by one within 0
     * to size minus 1, and ansSelect reads section_id from the question at this index.
     */
    private int postion;
    private RelativeLayout adContainerLayout;
    private AdView adView;
    /**
     * Read from preferences in onCreate. A quizType of "2" switches to the PDF layout, and
     * quizPaperURL becomes the PDF fragment's filePath.
     */
    private String quizType = "", quizPaperURL = "";
    private String strQuizURL;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Bound to the looper of the thread that builds the fragment. updateTimerThread sets tvtimer's
     * text, so that has to be the main thread.
     */
    private final Handler handler = new Handler();
    /* Fields for counting */
    private long startTime = 0L;
    long timeInMinute = 0L;
    /**
     * Milliseconds counted before the current start. Only the submit dialog's Yes button adds to
     * it and nothing resets it, so a later onCreateView resumes counting from this total.
     */
    long timeSwapBuff = 0L;
    /**
     * Total milliseconds shown on screen: timeSwapBuff plus the current stretch.
     */
    long updatedTime = 0L;
    /**
     * Milliseconds elapsed since startTime in the current stretch, refreshed on each pass of the
     * runnable.
     */
    long timeInHour = 0L;
    private String TAG = NewQuestionFragment.class.getSimpleName();
    /**
     * Last formatted HH:MM:SS value. It is sent as test_duration when Yes is pressed while the
     * fragment is visible.
     */
    String strElapsedTimer;
    /**
     * Re-posts itself from inside run, so once posted it keeps ticking until removed. onCreateView
     * removes any queued copy before posting, which keeps a single loop running.
     */
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {
            // Example: 3,725,500 ms in total gives seconds 3725 % 60 = 5, minutes 62 % 60 = 2 and
            // hours 1, shown as 01:02:05. Hours wrap at 24 because of the % 24.
            timeInHour = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInHour;
            int seconds = (int) (updatedTime / 1000) % 60;
            int minutes = (int) ((updatedTime / 60000) % 60);
            int hours = (int) ((updatedTime / 3600000) % 24);
            strElapsedTimer = "" + String.format("%02d", hours) + ":" +
                    String.format("%02d", minutes) + ":"
                    + String.format("%02d", seconds);
            tvtimer.setText("Elapsed Time : " + strElapsedTimer);
            // A delay of 0 re-posts this runnable at once, so the timer text refreshes on every
            // pass of the main looper. It stops only when removeCallbacks is called from the
            // submit dialog's Yes button or from onDestroy.
            handler.postDelayed(this, 0);
        }

        public void onFinish() {
            tvtimer.setText("Time up!");
            tvtimer.setVisibility(View.VISIBLE);
        }

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are read only once, so these keys must be saved before the fragment is
        // created. Each key falls back to an empty string.
        quizType = SharedPreferenceUtil.getString("test_type", "");
        quizPaperURL = SharedPreferenceUtil.getString("test_paper_url", "");
        strQuizURL = SharedPreferenceUtil.getString("test_paper_original_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutID = R.layout.question_fragment;
        // For test type "2" the PDF layout is inflated, and a PDFViewFragment with purpose "quiz"
        // is added over the activity's frame_container. The timer and question views below are
        // still looked up in whichever layout was inflated.
        if (quizType.equalsIgnoreCase("2")) {
            layoutID = R.layout.question_fragment_pdf;
            Bundle mBundle = new Bundle();
            mBundle.putString("filePath", quizPaperURL);
            mBundle.putString("purpose", "quiz");
            PDFViewFragment mPdfViewFragment = new PDFViewFragment();
            mPdfViewFragment.setArguments(mBundle);
            changeFragment(mPdfViewFragment);
        }
        // Restarting from the current uptime makes each new view count onward from timeSwapBuff.
        // Removing before posting keeps only one runnable queued, even when the view is recreated.
        startTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(updateTimerThread);
        handler.postDelayed(updateTimerThread, 0);
        View view = inflater.inflate(layoutID, container, false);
        CommonUtil.eventCall("Quiz start page");
        tvtimer = (TextView) view.findViewById(R.id.tvTimer);
        txtQuestionName = (TextView) view
                .findViewById(R.id.txtQuestionName);
        tvQueNoQuestion = (TextView) view
                .findViewById(R.id.tvQueNoQuestion);
        tvQueQuestion = (WebView) view.findViewById(R.id.tvQueQuestion);
        tvAnsOneQuestion = (WebView) view
                .findViewById(R.id.tvAnsOneQuestion);
        ivAnsOneQuestion = (ImageView) view
                .findViewById(R.id.ivAnsOneQuestion);
        tvAnsOneHeaderQuestion = (TextView) view
                .findViewById(R.id.tvAnsOneHeaderQuestion);
        tvAnsTwoQuestion = (WebView) view
                .findViewById(R.id.tvAnsTwoQuestion);
        ivAnsTwoQuestion = (ImageView) view
                .findViewById(R.id.ivAnsTwoQuestion);
        tvAnsTwoHeaderQuestion = (TextView) view
                .findViewById(R.id.tvAnsTwoHeaderQuestion);
        tvAnsThreeQuestion = (WebView) view
                .findViewById(R.id.tvAnsThreeQuestion);
        ivAnsThreeQuestion = (ImageView) view
                .findViewById(R.id.ivAnsThreeQuestion);
        tvAnsThreeHeaderQuestion = (TextView) view
                .findViewById(R.id.tvAnsThreeHeaderQuestion);
        tvAnsFourQuestion = (WebView) view
                .findViewById(R.id.tvAnsFourQuestion);
        ivAnsFourQuestion = (ImageView) view
                .findViewById(R.id.ivAnsFourQuestion);
        tvAnsFourHeaderQuestion = (TextView) view
                .findViewById(R.id.tvAnsFourHeaderQuestion);
        btPreviousQuestions = (Button) view
                .findViewById(R.id.btPreviousQuestions);
        btPreviousQuestions.setOnClickListener(this);
        btNextQuestions = (Button) view.findViewById(R.id.btNextQuestions);
        btNextQuestions.setOnClickListener(this);
        cbMarkQuestion = (CheckBox) view.findViewById(R.id.cbMarkQuestion);

        adContainerLayout = (RelativeLayout) view.findViewById(R.id.ad_container_layout);
        mIvQuestions = (ImageView) view.findViewById(R.id.ivQuestionImage);

        tvAnsOneHeaderQuestion.setOnClickListener(this);
        tvAnsTwoHeaderQuestion.setOnClickListener(this);
        tvAnsThreeHeaderQuestion.setOnClickListener(this);
        tvAnsFourHeaderQuestion.setOnClickListener(this);
        // The list and arrays are shared by reference with the activity's static fields, so this
        // fragment and the drawer see the same question order and answers.
        questionList = RightDrawerForQuizOptionActivity.questionList;
        ansArray = RightDrawerForQuizOptionActivity.ansArrayMs;
        reviewArray = RightDrawerForQuizOptionActivity.reviewArrayMs;
        cbMarkQuestion.setOnClickListener(this);
        // Touching an option's WebView acts as a tap on that option's letter header, once per
        // ACTION_DOWN. The WebView is disabled only briefly, because the disable runs first and
        // enabledRadioButton comes after it. Returning true consumes the touch, so the WebView
        // never scrolls or selects text.
        tvAnsOneQuestion.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    tvAnsOneHeaderQuestion.performClick();
                }
                tvAnsOneQuestion.setEnabled(false);
                enabledRadioButton();
                return true;
            }
        });
        tvAnsTwoQuestion.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    tvAnsTwoHeaderQuestion.performClick();
                }
                tvAnsTwoQuestion.setEnabled(false);
                enabledRadioButton();
                return true;
            }
        });
        tvAnsThreeQuestion.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    tvAnsThreeHeaderQuestion.performClick();
                }
                tvAnsThreeQuestion.setEnabled(false);
                enabledRadioButton();
                return true;
            }
        });
        tvAnsFourQuestion.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    tvAnsFourHeaderQuestion.performClick();
                }
                tvAnsFourQuestion.setEnabled(false);
                enabledRadioButton();
                return true;
            }
        });
        // The questionId argument picks the starting question, matched without regard to case. If
        // nothing matches, postion keeps its current value and no question is drawn. A missing
        // bundle throws a NullPointerException, which the catch logs.
        Bundle bundle = getArguments();
        try {
            String questionId = bundle.getString("questionId", "");
            for (int i = 0; i < questionList.size(); i++) {
                if (questionList.get(i).getQuestion_id().equalsIgnoreCase(questionId)) {
                    postion = questionList.indexOf(questionList.get(i));
                    getQuestions(questionList.get(i), postion);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bottom ad is loaded only when current rights exist and their ad_quiz_qpage is "0".
        // Otherwise adView is still null when onDestroy hands it to destroyAdview.
        RightsResponseObj mObj = new DatabaseUtils().getCurrentRights();
        if (mObj!=null)
        if (mObj.getAd_quiz_qpage().equalsIgnoreCase("0"))
            adView = CommonUtil.facebookAdLayout(adContainerLayout, getActivity(), getString(R.string.quiz_question_bottom_placement_id));
        return view;
    }

    /**
     * Adds the fragment into the host activity's frame_container rather than replacing what is
     * there, and commit schedules the transaction instead of running it at once. getActivity()
     * must be non-null, which holds while onCreateView runs.
     */
    private void changeFragment(Fragment mFragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        fragmentTransaction.add(R.id.frame_container, mFragment);
        fragmentTransaction.commit();
    }

    // Re-enables all option web views after one was disabled on touch
    public void enabledRadioButton() {
        tvAnsFourQuestion.setEnabled(true);
        tvAnsThreeQuestion.setEnabled(true);
        tvAnsTwoQuestion.setEnabled(true);
        tvAnsOneQuestion.setEnabled(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the self-posting runnable here keeps it from setting text on the timer view
        // after the fragment is destroyed.
        handler.removeCallbacks(updateTimerThread);
        CommonUtil.destroyAdview(adView);
    }

    /** The question's language as a number; an empty or missing value counts as 0. */
    static int languageOf(QuestionModel questionModel) {
        // Examples: "3" gives 3. The values "", " 3", "abc" and null all make parseInt throw
        // NumberFormatException and give 0, which fillWebView treats as its default case, with no
        // font face.
        try {
            return Integer.parseInt(questionModel.getQuestion_language());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Draws the question at index questionNo. The last index turns Next into Submit. Any failure
     * is caught and logged. That can leave the screen partly updated.
     */
    public void getQuestions(QuestionModel questionM, int questionNo) {
        try {

            // With 10 questions, index 9 is the last. Next then becomes Submit with no arrow, and
            // onClick opens the submit dialog instead of advancing.
            if (questionList.size() - 1 == questionNo) {
                btNextQuestions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                btNextQuestions.setText(R.string.submit_upper);
            } else {
                btNextQuestions.setText(R.string.next_upper);
                btNextQuestions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }
            // The numbers shown are 1-based. addReivew and ansSelect read the tags set next, so
            // these tags must be set before any answer or mark can be saved.
            txtQuestionName.setText((questionNo + 1) + "");
            tvQueNoQuestion.setText((questionNo + 1) + "");
            tvQueNoQuestion.setTag(questionM.getQuestion_id());
            tvQueQuestion.setTag(questionM.getCorrect_ans());
            // question_language picks the font in fillWebView. Values 4, 10 and unknown numbers
            // other than 1–9 are handled there; an empty or missing value counts as 0.
            int language = languageOf(questionM);
            // fillWebView loads nothing for blank text, so that WebView keeps whatever it showed
            // before.
            fillWebView(tvQueQuestion,  questionM.getQuestion(), language);
            fillWebView(tvAnsOneQuestion, questionM.getOption_A(), language);
            fillWebView(tvAnsTwoQuestion, questionM.getOption_B(), language);
            fillWebView(tvAnsThreeQuestion, questionM.getOption_C(), language);

            fillWebView(tvAnsFourQuestion, questionM.getOption_D(), language);
            // The question image is shown only when Utility.isNotNull accepts its URL, and a tap
            // opens it full size in a dialog. Both Glide listener methods return false, so Glide
            // still places the result or the error in the view itself, and the animated
            // placeholder shows in the meantime.
            final String imageUrl = questionM.getQuestion_image();
            if (Utility.isNotNull(imageUrl)) {
                mIvQuestions.setVisibility(View.VISIBLE);
                mIvQuestions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new FullImageDialogFromURL(getActivity(), imageUrl).show();
                    }
                });
                Glide.with(getActivity())
                        .load(imageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                        .placeholder(R.drawable.progress_dialog_anim)
                        .into(mIvQuestions);
            } else {
                // Hidden with GONE so that an image from the previous question is not left
                // visible.
                mIvQuestions.setVisibility(View.GONE);
            }
            // Indices 0 to 3 select the images for options A to D in showImage.
            showImage(ivAnsOneQuestion, 0, questionM);
            showImage(ivAnsTwoQuestion, 1, questionM);
            showImage(ivAnsThreeQuestion, 2, questionM);
            showImage(ivAnsFourQuestion, 3, questionM);

            // The mark is cleared first, then set if any review entry has this question's id.
            // getInt reads the stored id, which is turned back into text for the comparison.
            // getInt accepts numeric strings, which is what addReivew stores, but a non-numeric id
            // throws and the outer catch ends the redraw.
            cbMarkQuestion.setChecked(false);
            for (int i = 0; i < reviewArray.length(); i++) {
                if (questionM.getQuestion_id().equalsIgnoreCase(reviewArray.getJSONObject(i).getInt("question_id") + "")) {
                    cbMarkQuestion.setChecked(true);
                    break;
                }
            }
            // All four headers go back to unselected before the saved answer is applied, so a
            // highlight from the previous question never carries over.
            tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.round_bg_blue));
            tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.round_bg_blue));
            tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.round_bg_blue));
            tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                    .getDrawable(R.drawable.round_bg_blue));
            // The first answer entry with this id decides the highlight. user_ans is matched
            // against the a_upper to d_upper strings, while ansSelect stores the letters A to D.
            // Those resources must hold the same letters for a saved answer to show.
            for (int i = 0; i < ansArray.length(); i++) {
                if (questionM.getQuestion_id().equalsIgnoreCase(ansArray.getJSONObject(i).getInt("question_id") + "")) {
                    String userAns = ansArray.getJSONObject(i).getString("user_ans");
                    if (userAns.equalsIgnoreCase(getString(R.string.a_upper))) {
                        tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.a_selected));
                    } else if (userAns.equalsIgnoreCase(getString(R.string.b_upper))) {
                        tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.b_selected));
                    } else if (userAns.equalsIgnoreCase(getString(R.string.c_upper))) {
                        tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.c_selected));
                    } else if (userAns.equalsIgnoreCase(getString(R.string.d_upper))) {
                        tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                                .getDrawable(R.drawable.d_selected));
                    }
                    break;
                }
            }
            // Casts the host to RightDrawerForQuizOptionActivity, and a different host throws
            // ClassCastException, which is caught below. The returned adapter is the one that
            // addReivew and ansSelect notify.
            questionAdapter = ((RightDrawerForQuizOptionActivity) getActivity()).recreateAdapter(questionM.getQuestion_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Option images follow the same rules as the question image: shown and clickable only when
     * Utility.isNotNull accepts the URL, and hidden with GONE otherwise. Any value of no other
     * than 0, 1 or 2 selects option D's image.
     */
    public void showImage(ImageView image, int no, QuestionModel questionM) {
        final String ans;
        if (no == 0) {
            ans = questionM.getA_img();
        } else if (no == 1) {
            ans = questionM.getB_img();
        } else if (no == 2) {
            ans = questionM.getC_img();
        } else {
            ans = questionM.getD_img();
        }
        if (Utility.isNotNull(ans)) {
            image.setVisibility(View.VISIBLE);
            final String imageUrl = ans;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new FullImageDialogFromURL(getActivity(), imageUrl).show();
                }
            });
            Glide.with(getActivity())
                    .load(ans).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            })
                    .placeholder(R.drawable.progress_dialog_anim)
                    .into(image);
        } else {
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Removes this question's review entry, if there is one, and then appends a fresh entry when
     * insert is true. Example: marking question "17" adds {question_id:"17"}, and unmarking
     * removes it without adding anything. Because of the break, only the first matching entry is
     * removed.
     */
    public void addReivew(Boolean insert) {
        String question_id = (String) tvQueNoQuestion.getTag();
        try {
            for (int i = 0; i < reviewArray.length(); i++) {
                if (question_id.equalsIgnoreCase(reviewArray.getJSONObject(i).optString("question_id"))) {
                    // The result of Utility.remove is reassigned here, and the write-back below
                    // passes it on to the static field.
                    reviewArray = Utility.remove(i, reviewArray);
                    break;
                }
            }
            if (insert) {
                reviewObj = new JSONObject();
                reviewObj.put("question_id", tvQueNoQuestion.getTag());
                reviewArray.put(reviewObj);
            }
            // The write-back comes before notifyDataSetChanged, so anything that reads the static
            // field during the refresh sees the new marks.
            RightDrawerForQuizOptionActivity.reviewArrayMs = reviewArray;
            questionAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same remove-then-add pattern as addReivew, keyed on the current question id.
     * Tapping the chosen letter again (insert false) clears the answer, and a new letter replaces
     * it. Example: choosing B on question "17" stores question_id "17", the correct answer from
     * tvQueQuestion's tag, user_ans "B" and the section_id of the question at postion.
     */
    public void ansSelect(String ansText, Boolean insert) {
        String question_id = (String) tvQueNoQuestion.getTag();
        // The id comes from the tag but section_id comes from this index, so postion must point at
        // the question on screen.
        QuestionModel questionM = questionList.get(postion);
        try {
            for (int i = 0; i < ansArray.length(); i++) {
                if (question_id.equalsIgnoreCase(ansArray.getJSONObject(i).optString("question_id"))) {
                    ansArray = Utility.remove(i, ansArray);
                    break;
                }
            }
            if (insert) {
                ansObj = new JSONObject();
                ansObj.put("question_id", tvQueNoQuestion.getTag() + "");
                ansObj.put("correct_ans", (String) tvQueQuestion.getTag());
                ansObj.put("user_ans", ansText);
                ansObj.put("section_id", questionM.getSection_id());
                ansArray.put(ansObj);
            }
            // The whole array is saved under "ans" after every change. submitAnswers sends that
            // saved string, or "[]" when nothing has been saved.
            SharedPreferenceUtil.putValue("ans", ansArray.toString());
            SharedPreferenceUtil.save();
            // Written back so the activity and the drawer hold the reassigned array rather than
            // the one removed from.
            RightDrawerForQuizOptionActivity.ansArrayMs = ansArray;
            questionAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // insert starts false, and a header case sets it true only when the tapped header was not
        // already selected. Tapping a chosen letter therefore clears the answer.
        Boolean insert = false;
        switch (v.getId()) {
            case R.id.btNextQuestions:
                // Next moves forward while a later question exists. On the last question it opens
                // the submit dialog with an empty time string, which is used only if the fragment
                // is not visible when Yes is pressed.
                if (questionList.size() - 1 > postion) {
                    postion = postion + 1;
                    getQuestions(questionList.get(postion),
                            questionList.indexOf(questionList.get(postion)));
                } else {
                    openSubmitPopupActivity(getActivity(), "");
                }
                break;
            case R.id.btPreviousQuestions:
                // Previous does nothing on the first question.
                if (postion > 0) {
                    postion = postion - 1;
                    getQuestions(questionList.get(postion),
                            questionList.indexOf(questionList.get(postion)));
                }
                break;
            case R.id.cbMarkQuestion:
                // The checkbox has already flipped by the time onClick runs, so checked means the
                // user just marked the question. Unchecking calls addReivew with insert still
                // false, which only removes the entry.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    addReivew(true);
                } else {
                    addReivew(insert);
                }
                break;
            // Each header case resets the other three headers and toggles its own. The reset order
            // differs between cases, but the end state is the same: at most the tapped letter is
            // highlighted. A selection is detected by comparing the background's ConstantState
            // with a freshly loaded copy of the selected drawable, which relies on the same
            // resource giving the same ConstantState.
            case R.id.tvAnsFourHeaderQuestion:
                tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                if (tvAnsFourHeaderQuestion.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    insert = true;
                    tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.d_selected));
                }
                ansSelect("D", insert);
                break;
            case R.id.tvAnsOneHeaderQuestion:
                if (tvAnsOneHeaderQuestion.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    insert = true;
                    tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.a_selected));
                }
                tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                ansSelect("A", insert);
                break;
            case R.id.tvAnsThreeHeaderQuestion:
                tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                if (tvAnsThreeHeaderQuestion.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    insert = true;
                    tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.c_selected));
                }
                tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                ansSelect("C", insert);
                break;
            case R.id.tvAnsTwoHeaderQuestion:
                tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                if (tvAnsTwoHeaderQuestion.getBackground().getConstantState()
                        .equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    insert = true;
                    tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.b_selected));
                }
                tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                ansSelect("B", insert);
                break;

            default:
                break;
        }
    }

    /**
     * Posts test_id and the user id to one of three URLs. The first is used when the "rescore"
     * flag is set, the second when in_time is 1 (its default), and the third otherwise. Status 1
     * opens the completion popup. A status accepted by Constant.checkJwtTokenStatus fetches a
     * fresh token and repeats the whole call. Any other status shows the server's msg in a toast.
     */
    public void requestCall(final Activity con) {
        String url;
        if(SharedPreferenceUtil.getBoolean("rescore",false)){
            url = "https://api.school.example/api/v2/update_retest";
        }else {
            if (SharedPreferenceUtil.getInt("in_time", 1) == 1) {
                url = "https://api.school.example/api/v2/check_in_time";
            } else {
                url = "https://api.school.example/api/v2/out_time_percentile";
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("test_id", SharedPreferenceUtil.getString("test_id", null));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        DataRequest stringRequest = new DataRequest(
                Request.Method.POST,
                url,
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Logger.i(TAG, "onResponse >> " + jsonObject);
                        // The progress dialog is cancelled on every outcome, whether a response or
                        // an error.
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        if (jsonObject != null) {
                            if (jsonObject.optInt("status") == 1) {
                                openPopupActivity(con);
                            }else if (Constant.checkJwtTokenStatus(jsonObject.optInt("status"))) {
                                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                    // The retry is a new requestCall with the same activity, so
                                    // the URL is chosen again from the current preferences.
                                    requestCall(con);

                                },jsonObject.optInt("status") );
                            }
                            else {
                                Toast.makeText(con, jsonObject
                                        .optString("msg"), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            // A null body gets the response_null message, shown for the long
                            // duration.
                            Toast.makeText(con,
                                    R.string.response_null, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                Logger.e("Volley Request Error", "Error");
            }
        }
        );
        // A 20-second timeout with 0 retries, so Volley sends each POST at most once. The
        // "testList" tag groups the request in the shared queue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "testList");
    }
    /**
     * Sends the saved answers and the duration string to the first URL when test_given is 0, and
     * to the second URL otherwise. test_given becomes 1 when openPopupActivity's button is
     * pressed. Here test_id falls back to "1", unlike in requestCall.
     */
    public void submitAnswers(final Activity con, String strtimerTime) {
        Logger.d(TAG, "submitAnswers: before");
        try {
            int test_given = SharedPreferenceUtil.getInt("test_given", 0);
            String url;
            if (test_given == 0) {
                url = "https://api.school.example/api/v2/test_answer";
            } else {
                url = "https://api.school.example/api/v2/retest_ans";
            }
            Map<String, String> params = new HashMap<>();
            params.put("test_id", SharedPreferenceUtil.getString("test_id", "1"));
            params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
            params.put("answer", SharedPreferenceUtil.getString("ans", "[]"));
            params.put("test_duration", strtimerTime);
            CommonUtils.logDebug(TAG, url, params);
            DataRequest stringRequest = new DataRequest(
                    Request.Method.POST, url,
                    params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            if (jsonObject != null) {
                                // Status 0 and status 1 both count as accepted. With in_time 1 the
                                // completion popup opens straight away. Otherwise requestCall runs
                                // first and opens the popup when it gets its own status 1.
                                if (jsonObject.optInt("status") == 0 || jsonObject.optInt("status") == 1) {
                                    if (SharedPreferenceUtil.getInt("in_time", 1) == 1) {
                                        openPopupActivity(con);
                                    } else {
                                        requestCall(con);
                                    }
                                }else if (Constant.checkJwtTokenStatus(jsonObject.optInt("status"))) {
                                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                        // After a token refresh, the same answers and duration are
                                        // sent again.
                                        submitAnswers(con,strtimerTime);

                                    },jsonObject.optInt("status") );
                                }
                                else {
                                    Toast.makeText(con, jsonObject
                                            .optString("msg"), Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(con,
                                        R.string.response_null, Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                    Logger.e("Volley Request Error", "Error");
                    // Errors here also go to volleyErrorHandler, which receives the activity as
                    // its context.
                    CommonUtil.volleyErrorHandler(error, con);
                }
            }
            );
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(stringRequest, "testList");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a completion dialog that cannot be cancelled, so its button is the only way out. While
     * the activity's remaining_time is above 0, its timer is cancelled and the completed text is
     * shown. At 0 or below, the time-over text is used.
     */
    public void openPopupActivity(final Activity con) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.test_completed_popup, null);
        TextView tvTextCom = (TextView) view
                .findViewById(R.id.tvTextCom);
        if (RightDrawerForQuizOptionActivity.remaining_time > 0) {
            RightDrawerForQuizOptionActivity.timer.cancel();
            tvTextCom.setText(R.string.test_completed_answer_saved);
        } else {
            tvTextCom.setText(R.string.time_over_answer_saved);
        }
        Button btResultCom = (Button) view
                .findViewById(R.id.btResultCom);
        btResultCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
                // Setting test_given to 1 sends any later submitAnswers to the second URL.
                // FragmentHelperActivity is then started with identifier 1 and quizBack true, and
                // con is finished.
                SharedPreferenceUtil.putValue("test_given", 1);
                SharedPreferenceUtil.save();
                Intent intent = new Intent(con, FragmentHelperActivity.class);
                // REORDER_TO_FRONT brings an existing FragmentHelperActivity forward instead of
                // stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("identifier", 1);
                intent.putExtra("quizBack", true);
                con.startActivity(intent);
                con.finish();
            }
        });
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        try {
            // alert is set before show, so the button's dismiss reaches this dialog. A failure to
            // show the dialog is logged.
            alert = alertDialog.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Asks the user to confirm submission and shows how many questions are marked for review.
     * Example: with 3 review entries the text is you_have, " 3 ", questions, " " and for_review.
     * With 1 entry the singular question string is used, and with none the line is hidden.
     */
    public void openSubmitPopupActivity(final Activity con, final String strTime) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(con);
        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.test_submit_popup, null);
        TextView tvPreviewCount = (TextView) view.findViewById(R.id.tvPreviewCount);
        if (reviewArray != null && reviewArray.length() > 0) {
            tvPreviewCount.setText(getString(R.string.you_have) + " " + reviewArray.length() + (reviewArray.length() > 1 ? " " + getString(R.string.questions) + " " : " " + getString(R.string.question) + " ") + getString(R.string.for_review));
            tvPreviewCount.setVisibility(View.VISIBLE);
        } else
            tvPreviewCount.setVisibility(View.GONE);
        Button btNoSubmit = (Button) view
                .findViewById(R.id.btNoSubmit);
        LinearLayout llbtYesSubmit = (LinearLayout) view
                .findViewById(R.id.llbtYesSubmit);
        TextView tvTextCom = (TextView) view
                .findViewById(R.id.tvTextCom);
        btNoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No closes the dialog only while the fragment is added, not being removed, not
                // hidden and visible. Otherwise a toast asks for Yes, and the dialog, which cannot
                // be cancelled, stays up.
                if (isAdded() && !isRemoving() && !isHidden() && isVisible())
                    alert.dismiss();
                else {
                    Toast.makeText(con, "Your test timing is over.Click on Yes button to Submit your result else it will be unsaved.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        llbtYesSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
                // Folds the current stretch into timeSwapBuff and stops the runnable before
                // submitting, so the elapsed text stops changing. The duration sent is
                // strElapsedTimer when the fragment is visible, and otherwise the strTime passed
                // in.
                timeSwapBuff += timeInHour;
                handler.removeCallbacks(updateTimerThread);
                if (isAdded() && !isRemoving() && !isHidden() && isVisible())
                    submitAnswers(con, strElapsedTimer);
                else
                    submitAnswers(con, strTime);
            }
        });
        // The prompt depends on whether the activity still has remaining_time above 0.
        if (RightDrawerForQuizOptionActivity.remaining_time > 0) {
            tvTextCom
                    .setText(R.string.this_will_end_your_test_and_generate_result_nare_you_sure_to_continue);
        } else {
            tvTextCom.setText(R.string.time_over_answer_saved_new);
        }
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.create();
        // Builder.show both creates and shows the dialog. The result is stored in alert before
        // either button handler can fire.
        AlertDialog dialog = alert = alertDialog.show();
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns a placeholder at once: a LevelListDrawable at level 0 holding the launcher icon at
     * its own size. LoadImage then downloads source and switches the drawable to level 1 with the
     * bitmap's bounds. If the download fails, the icon stays.
     */
    @SuppressWarnings("deprecation")
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable mDrawable = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
        mDrawable.addLevel(0, 0, empty);
        mDrawable.setBounds(0, 0, empty.getIntrinsicWidth(),
                empty.getIntrinsicHeight());
        new LoadImage().execute(source, mDrawable);
        return mDrawable;
    }
    /**
     * Touch counterpart of the header cases in onClick, keyed on the llAHeaderQuestion to
     * llDHeaderQuestion container ids, and other ids fall through. It runs the toggle for each
     * event it receives, whatever the action, and always returns true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Boolean insert = false;
        switch (v.getId()) {
            case R.id.llAHeaderQuestion:
                if (tvAnsOneHeaderQuestion.getBackground().getConstantState()
                        .equals(
                                getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
                    tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.a_selected));
                    insert = true;
                }
                tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                ansSelect("A", insert);
                break;
            case R.id.llBHeaderQuestion:
                tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                if (tvAnsTwoHeaderQuestion.getBackground().getConstantState()
                        .equals(
                                getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
                    tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.b_selected));
                    insert = true;
                }
                tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                ansSelect("B", insert);
                break;
            case R.id.llCHeaderQuestion:
                tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                if (tvAnsThreeHeaderQuestion.getBackground()
                        .getConstantState()
                        .equals(
                                getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
                    tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    insert = true;
                    tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.c_selected));
                }
                tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                ansSelect("C", insert);
                break;
            case R.id.llDHeaderQuestion:
                tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.round_bg_blue));
                if (tvAnsFourHeaderQuestion.getBackground()
                        .getConstantState()
                        .equals(
                                getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
                    tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.round_bg_blue));
                } else {
                    insert = true;
                    tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources()
                            .getDrawable(R.drawable.d_selected));
                }
                ansSelect("D", insert);
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Wraps the HTML in a page whose style header picks a font file from the app's assets
     * according to type. Types 1 to 3 and 5 to 9 each have their own font, and 4 and 10 keep the
     * starting header's font. Any other number, including 0, gets a bare header with no font.
     * Blank or whitespace-only text loads nothing.
     */
    public void fillWebView(final WebView webView, final String yourHtml, int type) {
        if(!yourHtml.trim().equalsIgnoreCase("")) {
            String applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
            switch (type) {
                case 1:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 2:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 3:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 4:
                case 10:
                    // Keep the default kap_gujarati font
                    break;
                case 5:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 6:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 7:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 8:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                case 9:
                    applyGopikaFont = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                default:
                    applyGopikaFont = "<html><head></head><body>";
                    break;
            }
            // The asset base URL lets the font paths, and any relative links in the HTML, load
            // from the app's assets. The text is trimmed before wrapping. Example: type 0 and "
            // <p>x</p> " give <html><head></head><body><p>x</p></body></html>.
            webView.loadDataWithBaseURL("file:///android_asset/", applyGopikaFont + yourHtml.trim() + "</body></html>", "text/html", "utf-8", null);
        }
    }

    /**
     * Fetches the image for a placeholder made by getDrawable: args[0] is the URL string and
     * args[1] is the LevelListDrawable. doInBackground runs off the main thread, and onPostExecute
     * runs on it, so the drawable is changed only on the main thread.
     */
    private class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @SuppressWarnings("deprecation")
        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            // try-with-resources closes the stream. An IOException is logged and yields null, and
            // decodeStream also returns null for data it cannot decode. In both cases the
            // placeholder stays at level 0.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // Level 1 is added alongside the icon and then selected, and the bounds grow to
                // the bitmap's width and height.
                mDrawable.addLevel(1, 1, d);
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
            }
        }
    }
}
