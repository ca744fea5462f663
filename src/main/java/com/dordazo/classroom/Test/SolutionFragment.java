/*
 * Shows a finished test's solutions one question at a time. onCreate reads the test type and paper
 * URL from shared preferences, onCreateView picks a layout by that type and binds the views, then
 * getSolution posts the user and test ids to the server. onResponse flattens the questions of each
 * section into answerList, opens the paper through downloadFile when the reply carries a non-empty
 * test_file, and renders the first question through getQuestions. Next and Previous move the
 * postion index and render again; fillMathView loads each HTML fragment into a WebView with a font
 * picked by the question's language code, and showImage shows or hides each image slot. A failed
 * request, or a status that is neither success nor a token status from Constant, pops the back
 * stack; a token status starts a token refresh instead.
 */
package com.dordazo.classroom.Test;

import android.content.Context;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.common.FullImageDialogFromURL;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.pdfViewer.PDFViewFragment;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for both navigation buttons and as the Volley success and error
 * listener for the one solution request.
 */
@SuppressWarnings("ALL")
public class SolutionFragment extends ParentFragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private final static String TAG = "SolutionFragment";
    private Context mContext;
    private TextView tvQueNoSolution;
    private WebView tvQueSolution, tvAnsOneSolution, tvAnsTwoSolution, tvAnsThreeSolution, tvAnsFourSolution, tvAnsSolution;
    private ImageView ivQueSolution, ivAnsOneSolution, ivAnsTwoSolution, ivAnsThreeSolution, ivAnsFourSolution, ivAnsSolution;
    private TextView tvAnsOneHeaderSolution, tvAnsTwoHeaderSolution, tvAnsThreeHeaderSolution, tvAnsFourHeaderSolution, txtQuestionName;
    private Button btPreviousSolutions, btNextSolutions;
    /**
     * Holds the questions of every section in response order. It stays empty until a successful
     * response, which replaces it with a new list.
     */
    private List<QuestionModel> answerList = new ArrayList<>();
    /**
     * Zero-based index into answerList of the question on screen; the header shows it plus one.
     */
    private int postion = 0;
    /**
     * A quizType of "2" selects the PDF layout. quizPaperURL starts from preferences and is
     * overwritten by the response's test_file when that key is present.
     */
    private String quizType = "", quizPaperURL = "";
    /**
     * Scratch value written by showImage for each image slot. Each call overwrites it, so click
     * handlers read the URL from the view's tag instead.
     */
    String value = "";
    /**
     * Kept so onDestroy can cancel the request.
     */
    private DataRequest req;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before onCreateView runs, because the layout choice there depends on
        // quizType.
        quizType = SharedPreferenceUtil.getString("test_type", "");
        quizPaperURL = SharedPreferenceUtil.getString("test_paper_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflator, final ViewGroup container, Bundle savedInstanceState) {

        mContext = getActivity();
        View mRootView;
        // The two buttons get listeners below without a null check, so both layouts need those
        // button ids.
        if (quizType.equalsIgnoreCase("2")) {
            mRootView = inflator.inflate(R.layout.solution_fragment_pdf, container, false);
        } else {
            mRootView = inflator.inflate(R.layout.solution_fragment, container, false);
        }
        tvQueNoSolution = mRootView.findViewById(R.id.tvQueNoSolution);
        tvQueSolution = mRootView.findViewById(R.id.tvQueSolution);
        tvAnsOneSolution = mRootView.findViewById(R.id.tvAnsOneSolution);
        ivQueSolution = mRootView.findViewById(R.id.ivQueSolution);
        ivAnsOneSolution = mRootView.findViewById(R.id.ivAnsOneSolution);

        tvAnsOneHeaderSolution = mRootView.findViewById(R.id.tvAnsOneHeaderSolution);
        tvAnsTwoSolution = mRootView.findViewById(R.id.tvAnsTwoSolution);
        ivAnsTwoSolution = mRootView.findViewById(R.id.ivAnsTwoSolution);
        tvAnsTwoHeaderSolution = mRootView.findViewById(R.id.tvAnsTwoHeaderSolution);
        tvAnsThreeSolution = mRootView.findViewById(R.id.tvAnsThreeSolution);
        ivAnsThreeSolution = mRootView.findViewById(R.id.ivAnsThreeSolution);
        tvAnsThreeHeaderSolution = mRootView.findViewById(R.id.tvAnsThreeHeaderSolution);
        tvAnsFourSolution = mRootView.findViewById(R.id.tvAnsFourSolution);
        ivAnsFourSolution = mRootView.findViewById(R.id.ivAnsFourSolution);
        tvAnsFourHeaderSolution = mRootView.findViewById(R.id.tvAnsFourHeaderSolution);
        tvAnsSolution = mRootView.findViewById(R.id.tvAnsSolution);
        ivAnsSolution = mRootView.findViewById(R.id.ivAnsSolution);
        btPreviousSolutions = mRootView.findViewById(R.id.btPreviousSolution);
        btPreviousSolutions.setOnClickListener(this);
        btNextSolutions = mRootView.findViewById(R.id.btNextSolution);
        btNextSolutions.setOnClickListener(this);
        // The request is sent each time the view is created. The catch covers only building and
        // queueing the request; network failures arrive later in onErrorResponse.
        try {
            getSolution();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mRootView;
    }

    /**
     * Adds the fragment on top of this one in frame_container rather than replacing it, and this
     * transaction does not add a back stack entry.
     */
    private void changeFragment(Fragment mFragment) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragTransaction = manager.beginTransaction();
        fragTransaction.add(R.id.frame_container, mFragment);
        fragTransaction.commit();
    }

    @Override
    public void onClick(View viewId) {
        switch (viewId.getId()) {
            case R.id.btNextSolution:
                // On the last question Next leaves the screen instead of advancing. This matches
                // the "exit" label set in getQuestions. answerList is only filled by a successful
                // response, so a click before then finds it empty and leaves the screen.
                if ((answerList.size() - 1) > postion) {
                    postion = postion + 1;
                    getQuestions(answerList.get(postion));
                } else {
                    getFragmentManager().popBackStack();
                }
                break;
            case R.id.btPreviousSolution:
                // On the first question Previous does nothing; the index does not wrap around.
                if (postion > 0) {
                    postion = postion - 1;
                    getQuestions(answerList.get(postion));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders the given model using postion for the question number and the button label, so
     * callers set postion before calling. Everything sits in one try: if question_language is not
     * an integer, Integer.valueOf throws at the first fillMathView, and the views after that point
     * keep the previous question's content.
     */
    public void getQuestions(QuestionModel sq) {
        try {
            // On the last index the Next button reads as exit and loses its arrow. For example,
            // with 10 questions, postion 9 gives exit and postion 3 gives Next with the right-side
            // arrow.
            if ((answerList.size() - 1) == postion) {
                btNextSolutions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                btNextSolutions.setText(getString(R.string.solutionExit));
            } else {
                btNextSolutions.setText(getString(R.string.solutionNext));
                btNextSolutions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
            }

            tvQueNoSolution.setText("Q : " + (postion + 1));

            // The same language code picks the font for the question, all four options and the
            // explanation.
            fillMathView(tvQueSolution, sq.getQuestion(), Integer.valueOf(sq.getQuestion_language()));
            fillMathView(tvAnsOneSolution, sq.getOption_A(), Integer.valueOf(sq.getQuestion_language()));
            fillMathView(tvAnsTwoSolution, sq.getOption_B(), Integer.valueOf(sq.getQuestion_language()));
            fillMathView(tvAnsThreeSolution, sq.getOption_C(), Integer.valueOf(sq.getQuestion_language()));
            fillMathView(tvAnsFourSolution, sq.getOption_D(), Integer.valueOf(sq.getQuestion_language()));
            fillMathView(tvAnsSolution, sq.getAns_description(), Integer.valueOf(sq.getQuestion_language()));

            tvAnsOneHeaderSolution.setText("A");
            tvAnsTwoHeaderSolution.setText("B");
            tvAnsThreeHeaderSolution.setText("C");
            tvAnsFourHeaderSolution.setText("D");

            // keyType 1 to 4 maps to the images of options A to D, 5 to the question image and 6
            // to the solution image.
            showImage(ivAnsOneSolution, 1, sq);
            showImage(ivAnsTwoSolution, 2, sq);
            showImage(ivAnsThreeSolution, 3, sq);
            showImage(ivAnsFourSolution, 4, sq);
            showImage(ivQueSolution, 5, sq);
            showImage(ivAnsSolution, 6, sq);

            // Views are reused across questions, so all four headers are reset to blue before
            // marking. Without this, a red or green mark from the previous question would stay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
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
            // The user's choice is marked red with "X". The correct answer is then painted green
            // with its letter, so a right answer ends up green. For example, user B and correct B
            // leaves B green showing "B"; user B and correct D leaves B red "X" and D green. If
            // the user's answer matches no letter, nothing is marked red.
            String originalAnswer = sq.getUser_ans();
            if (originalAnswer.equalsIgnoreCase("A")) {
                tvAnsOneHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsOneHeaderSolution.setText("X");
            } else if (originalAnswer.equalsIgnoreCase("B")) {
                tvAnsTwoHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsTwoHeaderSolution.setText("X");
            } else if (originalAnswer.equalsIgnoreCase("C")) {
                tvAnsThreeHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsThreeHeaderSolution.setText("X");
            } else if (originalAnswer.equalsIgnoreCase("D")) {
                tvAnsFourHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_red_x));
                tvAnsFourHeaderSolution.setText("X");
            }
			String correctAnswer = sq.getCorrect_ans();
			if (correctAnswer.equalsIgnoreCase("A")) {
				tvAnsOneHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
                tvAnsOneHeaderSolution.setText("A");
			} else if (correctAnswer.equalsIgnoreCase("B")) {
				tvAnsTwoHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
				tvAnsTwoHeaderSolution.setText("B");
			} else if (correctAnswer.equalsIgnoreCase("C")) {
				tvAnsThreeHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
				tvAnsThreeHeaderSolution.setText("C");
			} else if (correctAnswer.equalsIgnoreCase("D")) {
				tvAnsFourHeaderSolution.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_green));
				tvAnsFourHeaderSolution.setText("D");
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the image URL for the slot by keyType. An empty URL removes the view from the layout;
     * any other URL makes it visible, opens a full-size dialog on tap and loads the image with
     * Picasso.
     */
    public void showImage(final ImageView ivAnsOneQuestion, int keyType, QuestionModel sq) {
        switch (keyType) {
            case 1:
                value = sq.getA_img();
                break;
            case 2:
                value = sq.getB_img();
                break;
            case 3:
                value = sq.getC_img();
                break;
            case 4:
                value = sq.getD_img();
                break;
            case 5:
                value = sq.getQuestion_image();
                break;
            case 6:
                value = sq.getAnsImage();
                break;
        }

        // The URL is stored on the view itself because the click handler runs later, when value
        // already holds the URL of whichever slot was processed last.
        ivAnsOneQuestion.setTag(value);
        if (!value.equalsIgnoreCase("")) {
            ivAnsOneQuestion.setVisibility(View.VISIBLE);
            ivAnsOneQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    FullImageDialogFromURL fullImageDialog = new FullImageDialogFromURL(getActivity(), (String) ivAnsOneQuestion.getTag());
                    fullImageDialog.show();
                }
            });
            Picasso.with(getActivity()).load(value).into(ivAnsOneQuestion);
        } else {
            ivAnsOneQuestion.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the user id and test id, the latter defaulting to "1" and trimmed. The progress dialog
     * opened here is closed in onResponse or onErrorResponse.
     */
    public void getSolution() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
        params.put("test_id", SharedPreferenceUtil.getString("test_id", "1").trim());

		Logger.e(TAG,"getSolution: URL >> https://learning-portal.example/api/v2/test_solution ||| Param >> "+params);
        CommonUtil.showProgressDialog(getActivity(), "get data...");
        req = new DataRequest(Request.Method.POST, "https://learning-portal.example/api/v2/test_solution", params, this, this);
        // Volley's policy takes timeout, retry count and backoff: a 20-second timeout with zero
        // retries means a single attempt.
        req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(req, "SolutionList");
    }

    @Override
    public void onDestroy() {
        // A reply that comes after the screen is gone would act on a detached fragment.
        if (req != null) req.cancel();
        super.onDestroy();
    }

    /**
     * After the shared handler deals with the error and the dialog closes, the screen is left and
     * a "not available" toast is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.volleyErrorHandler(error, getActivity());
        CommonUtil.cancelProgressDialog();
        getFragmentManager().popBackStack();
        Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();

		Logger.e(TAG,"onResponse: resposne >> "+response);

        // A status of 1 is the only success case; any other value, including a missing status read
        // as 0, takes the else branch.
        if (response != null && response.optInt("status") == 1) {

            // A non-empty test_file replaces the URL from preferences and may open the PDF viewer
            // on top of this screen, while the question list below is still built.
            if (response.has("test_file")) {
                quizPaperURL = response.optString("test_file");

                if (!quizPaperURL.isEmpty()) {
                    downloadFile();
                }
            }

            // A new list is built so that a repeated response does not add its questions to the
            // old ones.
            answerList = new ArrayList<>();
            // info is an array of sections, each holding a "que" array, and they are flattened in
            // order. For example, sections of 3 and 2 questions give indices 0 to 2 for the first
            // section and 3 to 4 for the second. optString turns a missing key into an empty
            // string, which makes showImage hide that slot and fillMathView hide that text.
            JSONArray sectionArray = response.optJSONArray("info");
            if (sectionArray != null && sectionArray.length() > 0) {
                for (int i = 0; i < sectionArray.length(); i++) {
                    JSONArray questionArray = sectionArray.optJSONObject(i).optJSONArray("que");
                    if (questionArray != null && questionArray.length() > 0) {
                        for (int j = 0; j < questionArray.length(); j++) {
                            QuestionModel model = new QuestionModel();
                            model.setSection(sectionArray.optJSONObject(i).optString("section"));
                            model.setSection_id(sectionArray.optJSONObject(i).optInt("section_id"));
                            model.setQuestion_id(questionArray.optJSONObject(j).optString("question_id"));
                            model.setQuestion_bank_id(questionArray.optJSONObject(j).optString("question_bank_id"));
                            model.setQuestion(questionArray.optJSONObject(j).optString("question"));
                            model.setQuestion_image(questionArray.optJSONObject(j).optString("question_image"));
                            model.setQuestion_language(questionArray.optJSONObject(j).optString("question_language"));
                            model.setOption_A(questionArray.optJSONObject(j).optString("option_A"));
                            model.setA_img(questionArray.optJSONObject(j).optString("A_img"));
                            model.setOption_B(questionArray.optJSONObject(j).optString("option_B"));
                            model.setB_img(questionArray.optJSONObject(j).optString("B_img"));
                            model.setOption_C(questionArray.optJSONObject(j).optString("option_C"));
                            model.setC_img(questionArray.optJSONObject(j).optString("C_img"));
                            model.setOption_D(questionArray.optJSONObject(j).optString("option_D"));
                            model.setD_img(questionArray.optJSONObject(j).optString("D_img"));
                            model.setMark(questionArray.optJSONObject(j).optString("mark"));
                            model.setAns_description(questionArray.optJSONObject(j).optString("ans_description"));
                            model.setCorrect_ans(questionArray.optJSONObject(j).optString("correct_ans"));
                            model.setUser_ans(questionArray.optJSONObject(j).optString("user_ans"));
                            model.setAnsImage(questionArray.optJSONObject(j).optString("solution_img"));
                            answerList.add(model);
                        }
                    }
                }
            }
            try {
                // postion is never reset here; it starts at 0 from its initializer, which matches
                // index 0 on the first load.
                if (answerList.size() > 0) {
                    getQuestions(answerList.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For a token status the screen stays open and a new token is fetched with an empty
            // callback, so the solution request is not sent again here.
            if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                }, response.optInt("status"));
            } else {
                getFragmentManager().popBackStack();
                Toast.makeText(getActivity(), getString(R.string.solutionNotAvailable), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hides the WebView when the fragment is blank; otherwise wraps it in an HTML page whose style
     * block loads a font from the app's assets. kap_gujarati is the default and is kept for codes
     * 4 and 10, codes 1 to 3 and 5 to 9 pick their own font (for example 2 gives Shruti), and any
     * other code gives a page with no style.
     */
    public void fillMathView(WebView mathView, String yourHtml, int typeFill) {
        if (!yourHtml.trim().equalsIgnoreCase("")) {
            mathView.setVisibility(View.VISIBLE);
        } else {
            mathView.setVisibility(View.GONE);
        }
        String header = "<html><head>" + "<style type=\"text/css\">";
        String font = "@font-face {" + "font-family: kap_gujarati;" + "src: url(\"file:///android_asset/kap_gujarati.ttf\")" + "}" + "body {" + "font-family: kap_gujarati;" + "font-size: medium;" + "text-align: justify;" + "}";
        switch (typeFill) {
            case 1:
                font = "@font-face {" + "font-family: GopikaTwo;" + "src: url(\"file:///android_asset/GopikaTwo.TTF\")" + "}" + "body {" + "font-family: GopikaTwo;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 2:
                font = "@font-face {" + "font-family: Shruti;" + "src: url(\"file:///android_asset/Shruti.ttf\")" + "}" + "body {" + "font-family: Shruti;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 3:
                font = "@font-face {" + "font-family: EKLG-13B;" + "src: url(\"file:///android_asset/EKLG-13B.OTF\")" + "}" + "body {" + "font-family: EKLG-13B;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 4:
            case 10:
                break;
            case 5:
                font = "@font-face {" + "font-family: ARPAN_H1;" + "src: url(\"file:///android_asset/ARPAN_H1.TTF\")" + "}" + "body {" + "font-family: ARPAN_H1;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 6:
                font = "@font-face {" + "font-family: ARPAN_2;" + "src: url(\"file:///android_asset/ARPAN_2.TTF\")" + "}" + "body {" + "font-family: ARPAN_2;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 7:
                font = "@font-face {" + "font-family: EduTech-Normal;" + "src: url(\"file:///android_asset/EduTech-Normal.ttf\")" + "}" + "body {" + "font-family: EduTech-Normal;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 8:
                font = "@font-face {" + "font-family: TeraFont-Akash;" + "src: url(\"file:///android_asset/TeraFont-Akash.ttf\")" + "}" + "body {" + "font-family: TeraFont-Akash;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            case 9:
                font = "@font-face {" + "font-family: TRILO1;" + "src: url(\"file:///android_asset/TRILO1.TTF\")" + "}" + "body {" + "font-family: TRILO1;" + "font-size: medium;" + "text-align: justify;" + "}";
                break;
            default:
                font = null;
                break;
        }
        // unknown language: plain page without any style block
        if (font != null) {
            header = header + font + "</style></head><body>";
        } else {
            header = "<html><head></head><body>";
        }
        String footer = "</body></html>";
        String text = header + yourHtml + footer;
        // A blank fragment is not loaded; its view is already hidden, so its old content is not
        // seen.
        if (!yourHtml.trim().equalsIgnoreCase("")) {
            // The asset base URL lets the font URLs and any relative references in the fragment
            // resolve against the app's assets.
            mathView.loadDataWithBaseURL("file:///android_asset/", text, "text/html", "utf-8", null);
        }
    }

    /**
     * Stores the paper under the quiz folder, named after the part of the URL after the last '/'.
     * A URL with no '/' gets lastIndexOf of -1, so the whole string becomes the name.
     */
    private void downloadFile() {

        String saveFile = com.dordazo.classroom.utill.CommonUtil.getQuizPath(mContext);
        File fileDirectory = new File(saveFile);
        // mkdir creates only the last folder level, so the parent path must already exist.
        if (!fileDirectory.exists()) {
            fileDirectory.mkdir();

        }

        File file = new File(fileDirectory, quizPaperURL.substring(quizPaperURL.lastIndexOf('/') + 1, quizPaperURL.length()));

        // A file already on disk is reused and opened at once without downloading; a new one is
        // downloaded first and then opened.
        if (!file.exists()) {

            DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), quizPaperURL, file.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                @Override
                public void onSuccess(File file) {
                    CommonUtil.cancelProgressDialog();
                    Toast.makeText(mContext, "Quiz is downloaded", Toast.LENGTH_SHORT).show();
                    Logger.i(TAG, "onSuccess: file >> " + file.getAbsolutePath());
                    Bundle mBundle = new Bundle();
                    mBundle.putString("filePath", file.getAbsolutePath());
                    mBundle.putString("purpose", "quiz");
                    PDFViewFragment pdfViewFragment = new PDFViewFragment();
                    pdfViewFragment.setArguments(mBundle);
                    changeFragment(pdfViewFragment);
                }

                @Override
                public void onFailure(Exception exception) {
                    CommonUtil.cancelProgressDialog();
                    Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    exception.printStackTrace();
                }
            });
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("filePath", file.getAbsolutePath());
            mBundle.putString("purpose", "quiz");
            PDFViewFragment pdfViewFragment = new PDFViewFragment();
            pdfViewFragment.setArguments(mBundle);
            changeFragment(pdfViewFragment);
        }
    }

}
