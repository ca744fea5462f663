/*
 * Shows the solutions of a finished test one question at a time. onCreate reads the test type and
 * paper link from shared preferences. onCreateView inflates a PDF or plain layout and posts the
 * solution request, and onResponse flattens the nested section and question JSON into answerList.
 * getQuestions draws the entry at postion into the WebViews and ImageViews, marking the user's
 * choice with a red X and the correct option in green, while Previous and Next move postion and
 * Next on the last entry pops the screen. When the reply carries a test_file link, downloadFile
 * fetches or reuses a local copy and lays a PDF viewer over this screen.
 */
package com.dordazo.testAndPaperModule.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.Test.QuestionModel;
import com.dordazo.common.FullImageDialogFromURL;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.pdfViewer.PDFViewFragment;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as both the Volley success and error listener for the one
 * solution request, so onResponse and onErrorResponse both run on this instance and write into its
 * views.
 */
public class SolutionOfQuizFragment extends ParentFragment implements View.OnClickListener,Response.Listener<JSONObject>, Response.ErrorListener {
    private static final String TAG = "SolutionOfQuizFragment";
    /**
     * Zero-based index into answerList of the question on screen; onClick keeps it between 0 and
     * answerList.size()-1, and getQuestions reads it for the shown number and the Next/Exit label.
     */
    private int postion=0;
    private TextView tvQueNoSolution,tvAnsOneHeaderSolution,tvAnsTwoHeaderSolution,tvAnsThreeHeaderSolution,tvAnsFourHeaderSolution;
    private WebView tvQueSolution,tvAnsOneSolution,tvAnsTwoSolution,tvAnsThreeSolution,tvAnsFourSolution;
    private WebView tvAnsSolution;
    private ImageView ivQueSolution,ivAnsOneSolution,ivAnsTwoSolution,ivAnsThreeSolution,ivAnsFourSolution,ivAnsSolution;

    /**
     * Replaced by each successful onResponse and empty until then, so before the reply arrives
     * Next pops the screen and Previous does nothing.
     */
    private List<QuestionModel> answerList = new ArrayList<>();
    private Button btPreviousSolutions,btNextSolutions;

    /**
     * Read in onCreate; the value "2" picks the PDF layout in onCreateView, any other value the
     * plain one.
     */
    private String quizType = "";
    /**
     * Starts from shared preferences but is replaced by the test_file value of a successful reply,
     * which downloadFile then uses both as the link and for the local file name.
     */
    private String quizPaperURL = "";
    /**
     * Kept in a field so onDestroy can cancel the request still in flight.
     */
    private DataRequest myRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Preferences are read here, before onCreateView runs, because the layout choice depends
        // on quizType.
        super.onCreate(savedInstanceState);
        quizType = SharedPreferenceUtil.getString("test_type", "");
        quizPaperURL = SharedPreferenceUtil.getString("test_paper_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vwSolutions;
        // Both layouts must hold the two button ids looked up below, since setOnClickListener is
        // called on them straight away and a missing view would throw.
        if (quizType.equalsIgnoreCase("2")) {
            vwSolutions = inflater.inflate(R.layout.solution_fragment_pdf, container, false);
        } else {
            vwSolutions = inflater.inflate(R.layout.solution_fragment, container, false);
        }
        tvQueNoSolution=(TextView)vwSolutions.findViewById(R.id.tvQueNoSolution);
        tvQueSolution=(WebView)vwSolutions.findViewById(R.id.tvQueSolution);
        tvAnsOneSolution=(WebView) vwSolutions.findViewById(R.id.tvAnsOneSolution);
        ivQueSolution=(ImageView)vwSolutions.findViewById(R.id.ivQueSolution);
        ivAnsOneSolution=(ImageView)vwSolutions.findViewById(R.id.ivAnsOneSolution);
        tvAnsOneHeaderSolution=(TextView)vwSolutions.findViewById(R.id.tvAnsOneHeaderSolution);
        tvAnsTwoSolution=(WebView) vwSolutions.findViewById(R.id.tvAnsTwoSolution);
        ivAnsTwoSolution=(ImageView)vwSolutions.findViewById(R.id.ivAnsTwoSolution);
        tvAnsTwoHeaderSolution=(TextView)vwSolutions.findViewById(R.id.tvAnsTwoHeaderSolution);
        tvAnsThreeSolution=(WebView) vwSolutions.findViewById(R.id.tvAnsThreeSolution);
        ivAnsThreeSolution=(ImageView)vwSolutions.findViewById(R.id.ivAnsThreeSolution);
        tvAnsThreeHeaderSolution=(TextView)vwSolutions.findViewById(R.id.tvAnsThreeHeaderSolution);
        tvAnsFourSolution=(WebView) vwSolutions.findViewById(R.id.tvAnsFourSolution);
        ivAnsFourSolution=(ImageView)vwSolutions.findViewById(R.id.ivAnsFourSolution);
        tvAnsFourHeaderSolution=(TextView)vwSolutions.findViewById(R.id.tvAnsFourHeaderSolution);
        tvAnsSolution=(WebView)vwSolutions.findViewById(R.id.tvAnsSolution);
        ivAnsSolution=(ImageView)vwSolutions.findViewById(R.id.ivAnsSolution);
        btPreviousSolutions=(Button)vwSolutions.findViewById(R.id.btPreviousSolution);
        btPreviousSolutions.setOnClickListener(this);
        btNextSolutions=(Button)vwSolutions.findViewById(R.id.btNextSolution);
        btNextSolutions.setOnClickListener(this);

        //API Called
        try {
            // Views must be bound before this call because onResponse writes into them; this catch
            // only covers setting up the request, not the later reply.
            getSolution();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vwSolutions;
    }

    private void changeFragment(Fragment mFragment) {
        // Uses add rather than replace, so the PDF viewer is laid on top of this fragment in
        // frame_container while this one stays attached; no addToBackStack is made here.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, mFragment);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // Next moves forward while a later entry exists; on the last one it pops the back stack,
        // matching the Exit label getQuestions gives it. With 3 questions at postion 2, 2 > 2 is
        // false, so the screen closes. Previous stops at index 0 without effect.
        switch (v.getId())
        {
            case R.id.btNextSolution:
                {
                    if((answerList.size()-1)>postion)
                    {
                        postion=postion+1;
                        getQuestions(answerList.get(postion));
                    }
                    else
                    {
                        getFragmentManager().popBackStack();
                    }
                    break;
                }
            case R.id.btPreviousSolution: {
                if(postion>0)
                {
                    postion=postion-1;
                    getQuestions(answerList.get(postion));
                }
                break;
            }
        }
    }

       /**
        * Draws one question into the shared views. Callers pass answerList.get(postion), and the
        * number and button label come from postion rather than from the model, so the two must
        * agree.
        */
       public void getQuestions(QuestionModel questionModel) {
        try {
            //inflating strings of data
            if ((answerList.size() - 1) == postion) {
                // On the last index Next shows the exit text with no arrow, e.g. with 5 questions
                // at postion 4; otherwise the right arrow is set again because an earlier call may
                // have removed it.
                btNextSolutions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                btNextSolutions.setText(getString(R.string.solutionExit));
            } else {
                btNextSolutions.setText(getString(R.string.solutionNext));
                btNextSolutions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }
            // The shown number is one-based: postion 0 shows "Q : 1".
            tvQueNoSolution.setText("Q : " + (postion + 1));
            //fillQuestion
            int language = NewQuestionFragment.languageOf(questionModel);
            fillMathView(tvQueSolution,questionModel.getQuestion(),language);
            //fill A answer
            fillMathView(tvAnsOneSolution,questionModel.getOption_A(),language);
            //fill B answer
            fillMathView(tvAnsTwoSolution,questionModel.getOption_B(),language);
            //fill C answer
            fillMathView(tvAnsThreeSolution, questionModel.getOption_C(),language);
            //fill D answer
            fillMathView(tvAnsFourSolution, questionModel.getOption_D(),language);
            //fill description
            fillMathView(tvAnsSolution, questionModel.getAns_description(),language);
            // Letters are reset first because the previous question may have left an X on one
            // header.
            tvAnsOneHeaderSolution.setText("A");
            tvAnsTwoHeaderSolution.setText("B");
            tvAnsThreeHeaderSolution.setText("C");
            tvAnsFourHeaderSolution.setText("D");
            // Keys 1 to 4 map to option images A to D, 5 to the question image and 6 to the
            // solution image, as showImage's switch reads them.
            showImage(ivAnsOneSolution, 1, questionModel);
            showImage(ivAnsTwoSolution, 2, questionModel);
            showImage(ivAnsThreeSolution, 3, questionModel);
            showImage(ivAnsFourSolution, 4, questionModel);
            showImage(ivQueSolution, 5, questionModel);
            showImage(ivAnsSolution, 6, questionModel);

            //correction of answer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Every header is reset to blue before marking, so only this question's choices
                // end up colored.
                tvAnsOneHeaderSolution.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
                tvAnsTwoHeaderSolution.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
                tvAnsThreeHeaderSolution.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
                tvAnsFourHeaderSolution.setBackground(getResources().getDrawable(R.drawable.round_bg_blue));
            } else {
                tvAnsOneHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                tvAnsTwoHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                tvAnsThreeHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
                tvAnsFourHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
            }

            //User incorrect answer
            String myans = questionModel.getUser_ans();
            // The user's letter is marked red with an X first; the correct-answer branch below
            // runs after it, so when the user picked the right option the green mark and the
            // letter overwrite the X. A blank or other user_ans marks nothing red.
            if (myans.equalsIgnoreCase("A")) {
                tvAnsOneHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsOneHeaderSolution.setText("X");
            } else if (myans.equalsIgnoreCase("B")) {
                tvAnsTwoHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsTwoHeaderSolution.setText("X");
            } else if (myans.equalsIgnoreCase("C")) {
                tvAnsThreeHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsThreeHeaderSolution.setText("X");
            } else if (myans.equalsIgnoreCase("D")) {
                tvAnsFourHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsFourHeaderSolution.setText("X");
            }

            //correct ans
            String ansDisplayAns = questionModel.getCorrect_ans();
            // The correct option turns green and gets its letter back; a value outside A to D
            // leaves all headers blue.
            if (ansDisplayAns.equalsIgnoreCase("A")) {
                tvAnsOneHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                tvAnsOneHeaderSolution.setText("A");
            } else if (ansDisplayAns.equalsIgnoreCase("B")) {
                tvAnsTwoHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                tvAnsTwoHeaderSolution.setText("B");
            } else if (ansDisplayAns.equalsIgnoreCase("C")) {
                tvAnsThreeHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                tvAnsThreeHeaderSolution.setText("C");
            } else if (ansDisplayAns.equalsIgnoreCase("D")) {
                tvAnsFourHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                tvAnsFourHeaderSolution.setText("D");
            }
        } catch (Exception e) {
            // A failure while drawing is only printed, and the views keep whatever was already set
            // on them.
            e.printStackTrace();
        }
    }

    /**
     * Holds the image link chosen by the latest showImage call; it is shared across calls, which
     * is why each click listener reads the link back from its view's tag instead.
     */
    String value="";
        /**
         * An empty link hides the view; otherwise the view is shown, made clickable to open the
         * full-size dialog, and loaded by Glide with an animated placeholder while the image
         * arrives.
         */
        public void showImage(final ImageView ivAnsOneQuestion,int keyType,QuestionModel questionModel)
        {
            //retrieve image
            switch (keyType)
            {
                case 1:
                {
                    value =questionModel.getA_img();
                    break;
                }
                case 2:
                {
                    value =questionModel.getB_img();
                    break;
                }
                case 3:
                {
                    value =questionModel.getC_img();
                    break;
                }
                case 4:
                {
                    value =questionModel.getD_img();
                    break;
                }
                case 5:
                {
                    value =questionModel.getQuestion_image();
                    break;
                }
                case 6:
                {
                    value =questionModel.getAnsImage();
                    break;
                }
                default:
                {
                    break;
                }
            }
            // The tag keeps this view's own link, so the click listener opens the right image even
            // after value has moved on to another view's link.
            ivAnsOneQuestion.setTag(value);
            if(value.equalsIgnoreCase(""))
            {
                ivAnsOneQuestion.setVisibility(View.GONE);
            }
            else
            {
                ivAnsOneQuestion.setVisibility(View.VISIBLE);
                ivAnsOneQuestion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //open dialog
                        FullImageDialogFromURL zoomImage=new FullImageDialogFromURL(getActivity(),(String) ivAnsOneQuestion.getTag());
                        zoomImage.show();
                    }
                });
                Glide.with(mContext)
                        .load(value).placeholder(R.drawable.progress_dialog_anim)
                        .into(ivAnsOneQuestion);
            }
        }

    /**
     * Posts institute_user_id and test_id; test_id falls back to "1" when the preference is
     * missing and is trimmed. The progress dialog opened here is closed by onResponse or
     * onErrorResponse.
     */
    public void getSolution() {

        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        params.put("test_id", SharedPreferenceUtil.getString("test_id", "1").trim());

        Logger.e(TAG, "getSolution: URL >> https://api.example/api/v2/test_solution ||| Param >> " + params);

        CommonUtil.showProgressDialog(getActivity(), "get data...");
        myRequest = new DataRequest(Request.Method.POST, "https://api.example/api/v2/test_solution", params, this, this);

        //Retry code
        myRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued under the tag "SolutionList" on the application's shared queue; the policy set
        // above gives a 20-second timeout with zero retries, so a slow server reaches
        // onErrorResponse after one attempt.
        MyApplication.getInstance().addToRequestQueue(myRequest, "SolutionList");

    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone would act on a detached fragment.
        if (myRequest != null) myRequest.cancel();
        super.onDestroy();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Any network failure closes the dialog, leaves the screen through popBackStack and tells
        // the user no solution is available.
        CommonUtil.volleyErrorHandler(volleyError, getActivity());
        CommonUtil.cancelProgressDialog();
        getFragmentManager().popBackStack();
        Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();
        Logger.e(TAG, "onResponse: resposne >> " + response);
        if (response != null && response.optInt("status") == 1) {
            // A non-empty test_file starts the PDF path at once, but the question list below is
            // still parsed and drawn under the viewer.
            if (response.has("test_file")) {
                quizPaperURL = response.optString("test_file");
                if (!quizPaperURL.isEmpty()) {
                    downloadFile();
                }
            }

            // A new list replaces the old one, so a repeated reply does not append duplicates.
            answerList = new ArrayList<>();
            // Each section in info carries a que array; the loops flatten them in order and copy
            // the section name and id into every question, so sections of 3 and 2 questions give 5
            // entries, indexes 0 to 4. Missing or empty arrays are skipped.
            JSONArray arrayInfo = response.optJSONArray("info");
            if (arrayInfo != null) {
                if (arrayInfo.length() > 0) {
                    JSONArray arrayQuestion;
                    for (int a = 0; a < arrayInfo.length(); a++) {
                        arrayQuestion = arrayInfo.optJSONObject(a).optJSONArray("que");
                        if (arrayQuestion != null) {
                            if (arrayQuestion.length() > 0) {
                                for (int i = 0; i < arrayQuestion.length(); i++) {
                                    QuestionModel questionModel = new QuestionModel();
                                    questionModel.setSection(arrayInfo.optJSONObject(a).optString("section"));
                                    questionModel.setSection_id(arrayInfo.optJSONObject(a).optInt("section_id"));
                                    questionModel.setQuestion_id(arrayQuestion.optJSONObject(i).optString("question_id"));
                                    questionModel.setQuestion_bank_id(arrayQuestion.optJSONObject(i).optString("question_bank_id"));

                                    // optString turns a missing key into an empty string, which
                                    // fillMathView and showImage treat as absent and hide the
                                    // matching view.
                                    questionModel.setQuestion(arrayQuestion.optJSONObject(i).optString("question"));
                                    questionModel.setQuestion_image(arrayQuestion.optJSONObject(i).optString("question_image"));
                                    questionModel.setQuestion_language(arrayQuestion.optJSONObject(i).optString("question_language"));

                                    questionModel.setOption_A(arrayQuestion.optJSONObject(i).optString("option_A"));
                                    questionModel.setA_img(arrayQuestion.optJSONObject(i).optString("A_img"));

                                    questionModel.setOption_B(arrayQuestion.optJSONObject(i).optString("option_B"));
                                    questionModel.setB_img(arrayQuestion.optJSONObject(i).optString("B_img"));

                                    questionModel.setOption_C(arrayQuestion.optJSONObject(i).optString("option_C"));
                                    questionModel.setC_img(arrayQuestion.optJSONObject(i).optString("C_img"));

                                    questionModel.setOption_D(arrayQuestion.optJSONObject(i).optString("option_D"));
                                    questionModel.setD_img(arrayQuestion.optJSONObject(i).optString("D_img"));

                                    questionModel.setMark(arrayQuestion.optJSONObject(i).optString("mark"));
                                    questionModel.setAns_description(arrayQuestion.optJSONObject(i).optString("ans_description"));
                                    questionModel.setCorrect_ans(arrayQuestion.optJSONObject(i).optString("correct_ans"));
                                    questionModel.setUser_ans(arrayQuestion.optJSONObject(i).optString("user_ans"));
                                    // The solution image comes from the key solution_img and is
                                    // read back by showImage under key 6.
                                    questionModel.setAnsImage(arrayQuestion.optJSONObject(i).optString("solution_img"));

                                    answerList.add(questionModel);
                                }
                            }
                        }

                    }
                }
            }

            try {
                // Nothing is drawn for an empty list, leaving the views as inflated.
                if (answerList.size() > 0) {
                    getQuestions(answerList.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {// jwtToken status code
            // The retry goes through getSolution, so a fresh dialog and request are made after the
            // token is refreshed.
            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> getSolution(), response.optInt("status"));
        } else {
            getFragmentManager().popBackStack();
            Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps the HTML snippet in a page whose CSS loads a font from the app assets chosen by
     * tfFloat, codes 1 to 10, with any other code using no custom font; a blank snippet hides the
     * WebView instead.
     */
    public void fillMathView(WebView mathView, String yourHtml, int tfFloat)
    {
        // Only a starting value: every nonblank path reassigns head in the switch, default
        // included.
        String head="<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
        String foot = "</body></html>";
        if(!yourHtml.trim().equalsIgnoreCase("")){
            mathView.setVisibility(View.VISIBLE);
            //pick the font by question language
            switch (tfFloat) {
                case 1: {
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";

                    break;
                }
                case 2: {
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                case 3: {
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }

                case 4: {
                    //gujarati font
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                case 5:
                {
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }

                case 6: {
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                case 7:
                {
                    //EduTech
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                case 8:
                {
                    //Akash
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                case 9:
                {
                    //Trilo
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                case 10: {
                    //gujarati font
                    head = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
                    break;
                }
                default: {
                    //no custom font
                    head = "<html><head></head><body>";
                    break;
                }
            }
            // The snippet is inserted as is, so its markup is rendered as HTML inside the body.
            String html = head + yourHtml + foot;
            if(!yourHtml.trim().equalsIgnoreCase("")) {
                mathView.loadDataWithBaseURL("file:///android_asset/",html, "text/html", "utf-8",null);
            }
        }else{
            mathView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the paper in the quiz folder under the last path segment of quizPaperURL, e.g. a link
     * ending in /papers/t12.pdf becomes t12.pdf; when that file already exists it is opened at
     * once without downloading again.
     */
    private void downloadFile() {
        String path = com.dordazo.classroom.utill.CommonUtil.getQuizPath(mContext);
        final File quizDir = new File(path);
        if (!quizDir.exists()) {
            // mkdir makes only the last folder, so the parent of the path from getQuizPath must
            // already exist.
            quizDir.mkdir();
        }
        final File testFile = new File(quizDir, quizPaperURL.substring(quizPaperURL.lastIndexOf('/') + 1, quizPaperURL.length()));
        if (!testFile.exists()) {
            // The current time cast to int is passed to DownloadFileUtility as the download id.
            DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), quizPaperURL, testFile.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                @Override
                public void onSuccess(File file) {
                    // Display file in pdf viewer
                    CommonUtil.cancelProgressDialog();
                    Toast.makeText(mContext, "Quiz is downloaded", Toast.LENGTH_SHORT).show();
                    Logger.i(TAG, "onSuccess: file >> " + file.getAbsolutePath());
                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", file.getAbsolutePath());
                    bundle.putString("purpose", "quiz");
                    PDFViewFragment pdfViewFragment = new PDFViewFragment();
                    pdfViewFragment.setArguments(bundle);
                    changeFragment(pdfViewFragment);
                }

                @Override
                public void onFailure(Exception e) {
                    // Failure only closes the dialog and reports the error, leaving the solution
                    // list on screen.
                    CommonUtil.cancelProgressDialog();
                    Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            });
        } else {
            // Display testFile in pdf viewer
            Bundle bundle = new Bundle();
            bundle.putString("filePath", testFile.getAbsolutePath());
            bundle.putString("purpose", "quiz");
            PDFViewFragment pdfViewFragment = new PDFViewFragment();
            pdfViewFragment.setArguments(bundle);
            changeFragment(pdfViewFragment);
        }
    }
}
