/*
 * Runs one multiple-choice quiz question screen and the submission flow for the test it belongs
 * to. Settings saved by earlier screens decide the layout and which server endpoints are used. The
 * question list and the answer and review arrays are shared static objects owned by
 * RightDrawerActivity. Each edit replaces the local array, then writes it back to the activity and
 * refreshes the activity's adapter. An elapsed-time runnable ticks from view creation until
 * submission, and its formatted value is sent with the answers. A submit confirmation posts the
 * answers through Volley, then may chain a timing request before the completion dialog returns to
 * OldFragmentHelperActivity.
 */
package com.dordazo.classroom.Test;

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
import android.text.Html.ImageGetter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.ads.AdView;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.FullImageDialogFromURL;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.pdfViewer.PDFViewFragment;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the option headers, the review checkbox and the
 * navigation buttons. It also serves as a touch listener and as an HTML ImageGetter.
 */
public class QuestionFragment extends Fragment implements OnClickListener, OnTouchListener, ImageGetter {
	private WebView tvQueQuestion, tvAnsOneQuestion, tvAnsTwoQuestion, tvAnsThreeQuestion, tvAnsFourQuestion, webViewPDF;
	private TextView tvQueNoQuestion, tvAnsOneHeaderQuestion, tvAnsTwoHeaderQuestion, tvAnsThreeHeaderQuestion, tvAnsFourHeaderQuestion, txtQuestionName, tvtimer;
	private ImageView ivAnsOneQuestion, ivAnsTwoQuestion, ivAnsThreeQuestion, ivAnsFourQuestion, mIvQuestions;
	private Button btPreviousQuestions, btNextQuestions;
	private CheckBox cbMarkQuestion;
	/**
	 * After onCreateView this refers to the same list object as RightDrawerActivity.questionList,
	 * not a copy.
	 */
	private ArrayList<QuestionModel> questionList = new ArrayList<QuestionModel>();
	/**
	 * These start as the activity's shared arrays. Because Utility.remove returns an array that is
	 * assigned back here, every edit must also be stored back into the activity's static field.
	 */
	private JSONArray ansArray, reviewArray;
	private JSONObject ansObj, reviewObj;
	private String strQuizURL;
	String strElapsedTimer;
	private String quizType = "";
	private String quizPaperURL = "";
	/**
	 * Index in questionList of the question on screen, moved by the previous and next buttons and
	 * used by ansSelect to look up the section id.
	 */
	private int postion;
	/**
	 * Holds whichever dialog was shown last, so the button handlers inside each popup can dismiss
	 * it.
	 */
	private AlertDialog alert;
	/**
	 * Adapter returned by RightDrawerActivity.recreateAdapter. addReivew and ansSelect notify it
	 * after each change, so getQuestions must have set it first.
	 */
	private RightDrawerActivity.QuestionAdapter questionAdapter;
	private RelativeLayout adContainerLayout;
	private AdView adView;

	/**
	 * Reads the test type, paper URL and original paper URL from preferences here because
	 * onCreateView needs quizType before it picks a layout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		quizType = SharedPreferenceUtil.getString("test_type", "");
		quizPaperURL = SharedPreferenceUtil.getString("test_paper_url", "");
		strQuizURL = SharedPreferenceUtil.getString("test_paper_original_url", "");
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int layoutId;
		// Type "2" shows the paper as a PDF by adding a PDFViewFragment to the activity's frame
		// container. Any other value, including the empty default, uses the question layout.
		if (quizType.equalsIgnoreCase("2")) {
			layoutId = R.layout.question_fragment_pdf;
			Bundle bundle = new Bundle();
			bundle.putString("filePath", quizPaperURL);
			bundle.putString("purpose", "quiz");

			PDFViewFragment pdfViewFragment = new PDFViewFragment();
			pdfViewFragment.setArguments(bundle);
			changeFragment(pdfViewFragment);
		} else {
			layoutId = R.layout.question_fragment;
		}
		// The elapsed timer's baseline is taken when the view is built, so the measured duration
		// starts here rather than at fragment creation.
		startTime = SystemClock.uptimeMillis();
		// A zero delay runs the first tick on the handler's next message pass.
		handler.postDelayed(updateTimerThread, 0);
		View view = inflater.inflate(layoutId, container, false);
		CommonUtil.eventCall("Quiz start page");
		tvtimer = view.findViewById(R.id.tvTimer);
		txtQuestionName = view.findViewById(R.id.txtQuestionName);
		tvQueNoQuestion = view.findViewById(R.id.tvQueNoQuestion);
		tvQueQuestion = view.findViewById(R.id.tvQueQuestion);
		tvAnsOneQuestion = view.findViewById(R.id.tvAnsOneQuestion);
		ivAnsOneQuestion = view.findViewById(R.id.ivAnsOneQuestion);
		tvAnsOneHeaderQuestion = view.findViewById(R.id.tvAnsOneHeaderQuestion);
		tvAnsTwoQuestion = view.findViewById(R.id.tvAnsTwoQuestion);
		ivAnsTwoQuestion = view.findViewById(R.id.ivAnsTwoQuestion);
		tvAnsTwoHeaderQuestion = view.findViewById(R.id.tvAnsTwoHeaderQuestion);
		tvAnsThreeQuestion = view.findViewById(R.id.tvAnsThreeQuestion);
		ivAnsThreeQuestion = view.findViewById(R.id.ivAnsThreeQuestion);
		tvAnsThreeHeaderQuestion = view.findViewById(R.id.tvAnsThreeHeaderQuestion);
		tvAnsFourQuestion = view.findViewById(R.id.tvAnsFourQuestion);
		ivAnsFourQuestion = view.findViewById(R.id.ivAnsFourQuestion);
		tvAnsFourHeaderQuestion = view.findViewById(R.id.tvAnsFourHeaderQuestion);
		btPreviousQuestions = view.findViewById(R.id.btPreviousQuestions);
		btPreviousQuestions.setOnClickListener(this);
		btNextQuestions = view.findViewById(R.id.btNextQuestions);
		btNextQuestions.setOnClickListener(this);
		cbMarkQuestion = view.findViewById(R.id.cbMarkQuestion);
		adContainerLayout = view.findViewById(R.id.ad_container_layout);

		mIvQuestions = view.findViewById(R.id.ivQuestionImage);
		tvAnsOneHeaderQuestion.setOnClickListener(this);
		tvAnsTwoHeaderQuestion.setOnClickListener(this);
		tvAnsThreeHeaderQuestion.setOnClickListener(this);
		tvAnsFourHeaderQuestion.setOnClickListener(this);
		// These reads bind the fragment to the activity's live state. Selections made here are
		// therefore visible to the activity's question adapter.
		questionList = RightDrawerActivity.questionList;
		ansArray = RightDrawerActivity.ansArrayMs;
		reviewArray = RightDrawerActivity.reviewArrayMs;
		cbMarkQuestion.setOnClickListener(this);

		// A touch on an option's text is forwarded to that option's header click, so the whole
		// option area selects. The option views are re-enabled first, and then only the touched
		// one is disabled. Returning true consumes the event, so the web view does not handle it
		// itself.
		tvAnsOneQuestion.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				tvAnsOneHeaderQuestion.performClick();
				enabledRadioButton();
				tvAnsOneQuestion.setEnabled(false);
				return true;
			}
		});
		tvAnsTwoQuestion.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				tvAnsTwoHeaderQuestion.performClick();
				enabledRadioButton();
				tvAnsTwoQuestion.setEnabled(false);
				return true;
			}
		});
		tvAnsThreeQuestion.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				tvAnsThreeHeaderQuestion.performClick();
				enabledRadioButton();
				tvAnsThreeQuestion.setEnabled(false);
				return true;
			}
		});
		tvAnsFourQuestion.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				tvAnsFourHeaderQuestion.performClick();
				enabledRadioButton();
				tvAnsFourQuestion.setEnabled(false);
				return true;
			}
		});
		// Finds the question whose id was passed in the arguments and renders it. If no id
		// matches, nothing is rendered. Null arguments end up in the catch block.
		Bundle bundle = getArguments();
		try {
			String questionId = bundle.getString("questionId", "");
			for (int i = 0; i < questionList.size(); i++) {
				if (questionList.get(i).getQuestion_id().equalsIgnoreCase(questionId)) {
					postion = questionList.indexOf(questionList.get(i));
					QuestionModel questionModel = questionList.get(i);
					getQuestions(questionModel, postion);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The bottom ad is created only when rights were found and their quiz-question-page flag
		// equals "0". Otherwise adView stays null for onDestroy.
		RightsResponseObj rightsObj = new DatabaseUtils().getCurrentRights();
		if (rightsObj != null && rightsObj.getAd_quiz_qpage().equalsIgnoreCase("0")) {
			adView = CommonUtil.facebookAdLayout(adContainerLayout, getActivity(), getString(R.string.quiz_question_bottom_placement_id));
		}
		return view;
	}

	/**
	 * Uses add rather than replace, so the new fragment is layered into the activity's frame
	 * container on top of whatever it already holds.
	 */
	private void changeFragment(Fragment targetFragment) {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(R.id.frame_container, targetFragment);
		ft.commit();
	}

	/**
	 * Re-enables all four option web views. The touch handlers call this before disabling the
	 * option just touched.
	 */
	public void enabledRadioButton() {
		tvAnsFourQuestion.setEnabled(true);
		tvAnsThreeQuestion.setEnabled(true);
		tvAnsTwoQuestion.setEnabled(true);
		tvAnsOneQuestion.setEnabled(true);
	}

	/**
	 * Stops the self-reposting timer runnable. Without this it would keep running against a
	 * destroyed view.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(updateTimerThread);
		CommonUtil.destroyAdview(adView);
	}

	/**
	 * Renders one question at a list index. It sets the section title in the activity, the
	 * navigation labels, the text, the images, the review mark and any stored answer. Any failure,
	 * such as a non-numeric language id in Integer.valueOf, is caught and printed. When that
	 * happens, the steps after the failing one are skipped for that question.
	 */
	public void getQuestions(QuestionModel questionModel, int position) {
		((RightDrawerActivity) getActivity()).testNameMenu.setText(getString(R.string.questionSection) + " " + questionModel.getSection());
		try {
			// The last index turns Next into Submit. For example, with 10 questions, position 9
			// shows Submit with no arrow.
			if ((questionList.size() - 1) == position) {
				btNextQuestions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				btNextQuestions.setText(R.string.submit_upper);
			} else {
				btNextQuestions.setText(R.string.next_upper);
				btNextQuestions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rightarrow, 0);
			}
			// Numbers are shown 1-based, so position 0 displays "1".
			txtQuestionName.setText("" + (position + 1));
			tvQueNoQuestion.setText("" + (position + 1));
			// The tags carry the question id and the correct answer to addReivew and ansSelect,
			// which read them back instead of the model.
			tvQueNoQuestion.setTag(questionModel.getQuestion_id());
			tvQueQuestion.setTag(questionModel.getCorrect_ans());
			String strQuestionText = questionModel.getQuestion();
			fillWebView(tvQueQuestion, strQuestionText, Integer.valueOf(questionModel.getQuestion_language()));
			String A = questionModel.getOption_A();
			fillWebView(tvAnsOneQuestion, A, Integer.valueOf(questionModel.getQuestion_language()));
			String B = questionModel.getOption_B();
			fillWebView(tvAnsTwoQuestion, B, Integer.valueOf(questionModel.getQuestion_language()));
			String C = questionModel.getOption_C();
			fillWebView(tvAnsThreeQuestion, C, Integer.valueOf(questionModel.getQuestion_language()));
			String D = questionModel.getOption_D();
			fillWebView(tvAnsFourQuestion, D, Integer.valueOf(questionModel.getQuestion_language()));
			final String imageUrl = questionModel.getQuestion_image();
			if (Utility.isNotNull(imageUrl)) {
				mIvQuestions.setVisibility(View.VISIBLE);
				mIvQuestions.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						FullImageDialogFromURL fullImageDialogFromURL = new FullImageDialogFromURL(
								getActivity(),
								imageUrl);
						fullImageDialogFromURL.show();
					}
				});
				Picasso.with(getActivity()).load(imageUrl).into(mIvQuestions);
			} else {
				mIvQuestions.setVisibility(View.GONE);
			}
			showImage(ivAnsOneQuestion, 0, questionModel);
			showImage(ivAnsTwoQuestion, 1, questionModel);
			showImage(ivAnsThreeQuestion, 2, questionModel);
			showImage(ivAnsFourQuestion, 3, questionModel);
			// The checkbox is cleared first so a mark from the previous question does not carry
			// over. getInt converts the stored id to a number, and prefixing "" turns it back into
			// text for the comparison.
			cbMarkQuestion.setChecked(false);
			for (int i = 0; i < reviewArray.length(); i++) {
				if (questionModel.getQuestion_id().equalsIgnoreCase("" + reviewArray.getJSONObject(i).getInt("question_id"))) {
					cbMarkQuestion.setChecked(true);
					break;
				}
			}
			// All headers are reset to the unselected background first. Then at most one is
			// highlighted, from the first answer entry whose question id matches.
			tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			for (int i = 0; i < ansArray.length(); i++) {
				if (questionModel.getQuestion_id().equalsIgnoreCase("" + ansArray.getJSONObject(i).getInt("question_id"))) {
					String Ans = ansArray.getJSONObject(i).getString("user_ans");
					if (Ans.equalsIgnoreCase(getString(R.string.a_upper))) {
						tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
					} else if (Ans.equalsIgnoreCase(getString(R.string.b_upper))) {
						tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
					} else if (Ans.equalsIgnoreCase(getString(R.string.c_upper))) {
						tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
					} else if (Ans.equalsIgnoreCase(getString(R.string.d_upper))) {
						tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
					}
					break;
				}
			}
			// The returned adapter replaces the field each time a question is shown, so later
			// notifications go to the current one.
			questionAdapter = ((RightDrawerActivity) getActivity()).recreateAdapter(questionModel.getQuestion_id());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps key 0, 1 and 2 to the A, B and C images. Any other key, not just 3, falls through to
	 * the D image. A non-empty URL shows the image through Picasso and opens a full-size dialog on
	 * tap. Otherwise the view is hidden.
	 */
	public void showImage(ImageView imageView, int key, QuestionModel model) {
		final String imageUrl;
		if (key == 0) {
			imageUrl = model.getA_img();
		} else if (key == 1) {
			imageUrl = model.getB_img();
		} else if (key == 2) {
			imageUrl = model.getC_img();
		} else {
			imageUrl = model.getD_img();
		}
		if (Utility.isNotNull(imageUrl)) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FullImageDialogFromURL fullImageDialogFromURL = new FullImageDialogFromURL(
							getActivity(), imageUrl);
					fullImageDialogFromURL.show();
				}
			});
			Picasso.with(getActivity()).load(imageUrl).into(imageView);
		} else {
			imageView.setVisibility(View.GONE);
		}
	}

	/**
	 * Removes any review entry for the current question and adds a fresh one only when flag is
	 * true. This keeps at most one entry per question on this path. The id comes from the tag set
	 * in getQuestions.
	 */
	public void addReivew(Boolean flag) {
		String questionId = (String) tvQueNoQuestion.getTag();
		//Remove any existing review entry for this question, re-add it when marked
		try {
			for (int i = 0; i < reviewArray.length(); i++) {
				if (questionId.equalsIgnoreCase(reviewArray.getJSONObject(i).optString("question_id"))) {
					reviewArray = Utility.remove(i, reviewArray);
					break;
				}
			}
			if (flag) {
				reviewObj = new JSONObject();
				reviewObj.put("question_id", tvQueNoQuestion.getTag());
				reviewArray.put(reviewObj);
			}

			// Stores the updated array back into the activity, since Utility.remove gave this
			// fragment its own array reference.
			RightDrawerActivity.reviewArrayMs = reviewArray;
			questionAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Records or clears the answer for the current question. The old entry is always removed, and
	 * a new one with question id, correct answer, chosen letter and section id is added only when
	 * flag is true. A flag of false therefore just deselects.
	 */
	public void ansSelect(String answer, Boolean flag) {
		String questionId = (String) tvQueNoQuestion.getTag();
		try {
			for (int i = 0; i < ansArray.length(); i++) {
				if (questionId.equalsIgnoreCase(ansArray.getJSONObject(i).optString("question_id"))) {
					ansArray = Utility.remove(i, ansArray);
					break;
				}
			}
			if (flag) {
				ansObj = new JSONObject();
				ansObj.put("question_id", String.valueOf(tvQueNoQuestion.getTag()));
				ansObj.put("correct_ans", (String) tvQueQuestion.getTag());
				ansObj.put("user_ans", answer);
				ansObj.put("section_id", questionList.get(postion).getSection_id());
				ansArray.put(ansObj);
			}
			// The full answer array is saved under "ans" on every change. That saved string is
			// what submitAnswers sends, with "[]" when it was never saved.
			SharedPreferenceUtil.putValue("ans", ansArray.toString());
			SharedPreferenceUtil.save();
			RightDrawerActivity.ansArrayMs = ansArray;
			questionAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles the review checkbox, the four option headers and navigation. A header toggles by
	 * comparing its current background's constant state with its selected drawable. For example,
	 * tapping A while A is already highlighted sets it back to blue and calls ansSelect("A",
	 * false). Tapping A otherwise highlights it, resets B to D, and records "A".
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.cbMarkQuestion) {
			if (((CheckBox) view).isChecked()) {
				addReivew(true);
			} else {
				addReivew(false);
			}
		} else if (id == R.id.tvAnsOneHeaderQuestion) {
			Boolean flag = true;
			if (tvAnsOneHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
				tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				flag = false;
			} else {
				tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
			}
			tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			ansSelect("A", flag);
		} else if (id == R.id.tvAnsTwoHeaderQuestion) {
			Boolean flag = true;
			tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			if (tvAnsTwoHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
				tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				flag = false;
			} else {
				tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
			}
			tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			ansSelect("B", flag);
		} else if (id == R.id.tvAnsThreeHeaderQuestion) {
			Boolean flag = true;
			tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			if (tvAnsThreeHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
				tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				flag = false;
			} else {
				tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
			}
			tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			ansSelect("C", flag);
		} else if (id == R.id.tvAnsFourHeaderQuestion) {
			Boolean flag = true;
			tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
			if (tvAnsFourHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
				tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				flag = false;
			} else {
				tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
			}
			ansSelect("D", flag);
		} else if (id == R.id.btPreviousQuestions) {
			if (postion > 0) {
				postion = postion - 1;
				QuestionModel questionModel = questionList.get(postion);
				getQuestions(questionModel, questionList.indexOf(questionList.get(postion)));
			}
		} else if (id == R.id.btNextQuestions) {
			// Advances while a next question exists. On the last one, Next acts as Submit and
			// opens the confirmation dialog instead.
			if (questionList.size() - 1 > postion) {
				postion = postion + 1;
				QuestionModel questionModel = questionList.get(postion);
				getQuestions(questionModel, questionList.indexOf(questionList.get(postion)));
			} else {
				openSubmitPopupActivity(getActivity());
			}
		}
	}

	/**
	 * Test Complete and Check In Time or Not API For Retest or Not
	 */
	public void requestCall(final Activity con) {
		// Picks one of three endpoints from preferences. The "rescore" flag wins. Otherwise
		// "in_time" equal to 1, which is the default, selects the in-time check, and any other
		// value selects the out-of-time percentile call. Only the test id and institute user id
		// are posted.
		Map<String, String> params = new HashMap<>();
		String url;
		if (SharedPreferenceUtil.getBoolean("rescore", false)) {
			url = "https://api.quizapp.example/api/v2/update_retest";
		} else if (SharedPreferenceUtil.getInt("in_time", 1) == 1) {
			url = "https://api.quizapp.example/api/v2/check_in_time";
		} else {
			url = "https://api.quizapp.example/api/v2/out_time_percentile";
		}
		params.put("test_id", SharedPreferenceUtil.getString("test_id", null));
		params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
		DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				Logger.i(TAG, "onResponse >> " + jsonObject);
				com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
				// Any non-null response opens the completion dialog. The response content is only
				// logged. On error the progress dialog is closed and nothing else is shown.
				if (jsonObject != null) {
					openPopupActivity(con);
				} else {
					Toast.makeText(con, R.string.response_null, Toast.LENGTH_LONG).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
				Logger.e("Volley Request Error", "Error");
			}
		});
		// 20 second timeout with zero retries, so a failed call is not sent again automatically.
		dataRequest.setRetryPolicy(new DefaultRetryPolicy(
				20000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		MyApplication.getInstance().addToRequestQueue(dataRequest, "testList");
	}

	/**
	 * Submit Answer API For Test Given or Retest Given
	 */
	public void submitAnswers(final Activity con) {
		try {
			com.dordazo.classroom.utill.CommonUtil.showProgressDialog(con, getString(R.string.wait_));
			String url;
			if (SharedPreferenceUtil.getInt("test_given", 0) == 0) {
				url = "https://api.quizapp.example/api/v2/test_answer";
			} else {
				url = "https://api.quizapp.example/api/v2/retest_ans";
			}
			Map<String, String> params = new HashMap<>();
			params.put("test_id", SharedPreferenceUtil.getString("test_id", "1"));
			params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
			params.put("answer", SharedPreferenceUtil.getString("ans", "[]"));
			// strElapsedTimer holds the last value written by the timer runnable as "hh:mm:ss". It
			// is null if the runnable never ran.
			params.put("test_duration", strElapsedTimer);
			CommonUtils.logDebug(TAG, url, params);
			DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject jsonObject) {
					Logger.i(TAG, "onResponse : " + jsonObject);
					if (jsonObject != null) {
						if (SharedPreferenceUtil.getInt("in_time", 1) == 1) {
							com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
							openPopupActivity(con);
						} else {
							requestCall(con);
						}
					} else {
						com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
						Toast.makeText(con, R.string.response_null, Toast.LENGTH_LONG).show();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
					Logger.e("Volley Request Error", "Error");
					com.dordazo.classroom.utill.CommonUtil.volleyErrorHandler(error, con);
				}
			});
			dataRequest.setRetryPolicy(new DefaultRetryPolicy(
					20000,
					0,
					DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			MyApplication.getInstance().addToRequestQueue(dataRequest, "testList");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open Test Completed Popup
	 */
	public void openPopupActivity(final Activity con) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(con);
		LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.test_completed_popup, null);

		TextView tvTextcom = dialogView.findViewById(R.id.tvTextCom);

		//Time still remaining means the test was submitted before the timer ran out.
		if (RightDrawerActivity.remaining_time > 0) {
			RightDrawerActivity.timer.cancel();
			tvTextcom.setText(R.string.test_completed_answer_saved);

		} else {
			tvTextcom.setText(R.string.time_over_answer_saved);
		}

		// Confirming marks the test as given, which sends later submissions to the retest
		// endpoint. It then brings OldFragmentHelperActivity to the front with identifier 1 and
		// the quiz-back flag, and finishes the current activity.
		Button btResultCom = dialogView.findViewById(R.id.btResultCom);
		btResultCom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
				SharedPreferenceUtil.putValue("test_given", 1);
				SharedPreferenceUtil.save();
				Intent intent = new Intent(con, OldFragmentHelperActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("identifier", 1);
				intent.putExtra("quizBack", true);
				con.startActivity(intent);
				con.finish();
			}
		});
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		try {
			alert = dialogBuilder.create();
			alert.show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Open Submit Popup Activity
	 */
	public void openSubmitPopupActivity(final Activity con) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(con);
		LayoutInflater inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(R.layout.test_submit_popup, null);
		TextView tvPreviewCount = dialogView.findViewById(R.id.tvPreviewCount);
		if (reviewArray != null && reviewArray.length() > 0) {
			tvPreviewCount.setText("" + getString(R.string.you_have) + " " + reviewArray.length() + (reviewArray.length() > 1 ? " " + getString(R.string.questions) + " " : " " + getString(R.string.question) + " ") + getString(R.string.for_review));
			tvPreviewCount.setVisibility(View.VISIBLE);
		} else {
			tvPreviewCount.setVisibility(View.GONE);
		}
		Button btNoSubmit = dialogView.findViewById(R.id.btNoSubmit);
		LinearLayout llbtYesSubmit = dialogView.findViewById(R.id.llbtYesSubmit);
		btNoSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
			}
		});
		llbtYesSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.dismiss();
				// Adds the running interval to timeSwapBuff and removes the runnable, which
				// freezes the elapsed time at the moment of confirmation. Submission happens only
				// while the fragment is attached, not being removed and visible.
				timeSwapBuff += timeInHour;
				handler.removeCallbacks(updateTimerThread);
				if (isAdded() && !isRemoving() && !isHidden() && isVisible()) {
					submitAnswers(con);
				}
			}
		});
		dialogBuilder.setView(dialogView);
		dialogBuilder.setCancelable(false);
		dialogBuilder.create();
		alert = dialogBuilder.show();
		try {
			alert.show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Returns a placeholder at once for Html image loading. It is a level-list drawable whose
	 * level 0 is the launcher icon and whose bounds are the icon's size. LoadImage later adds the
	 * downloaded bitmap as level 1 and switches to it.
	 */
	@Override
	public Drawable getDrawable(String arg0) {
		LevelListDrawable d = new LevelListDrawable();
		Drawable empty = getResources().getDrawable(R.mipmap.ic_launcher);
		d.addLevel(0, 0, empty);
		d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
		new LoadImage().execute(arg0, d);
		return d;
	}

	/**
	 * Load Image
	 */
	private class LoadImage extends AsyncTask<Object, Void, Bitmap> {
		private LevelListDrawable mDrawable;

		@Override
		protected Bitmap doInBackground(Object... arg0) {
			String source = (String) arg0[0];
			mDrawable = (LevelListDrawable) arg0[1];
			try {
				// An IOException yields null, and onPostExecute then leaves the placeholder icon
				// in place.
				return BitmapFactory.decodeStream(new URL(source).openStream());
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				BitmapDrawable d = new BitmapDrawable(bitmap);
				mDrawable.addLevel(1, 1, d);
				mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
				mDrawable.setLevel(1);
			}
		}
	}

	/**
	 * Applies the same toggle as onClick for the four option container ids. The current background
	 * decides between selecting and clearing, the other headers are reset, and ansSelect records
	 * the result. It always consumes the event, including for ids it does not handle.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		Boolean flag = true;
		switch (view.getId()) {
			case R.id.llAHeaderQuestion:
				if (tvAnsOneHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.a_selected).getConstantState())) {
					tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
					flag = false;
				} else {
					tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_selected));
				}
				tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				ansSelect("A", flag);
				break;
			case R.id.llBHeaderQuestion:
				tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				if (tvAnsTwoHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.b_selected).getConstantState())) {
					tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
					flag = false;
				} else {
					tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.b_selected));
				}
				tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				ansSelect("B", flag);
				break;
			case R.id.llCHeaderQuestion:
				tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				if (tvAnsThreeHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.c_selected).getConstantState())) {
					tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
					flag = false;
				} else {
					tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.c_selected));
				}
				tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				ansSelect("C", flag);
				break;
			case R.id.llDHeaderQuestion:
				tvAnsOneHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				tvAnsTwoHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				tvAnsThreeHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
				if (tvAnsFourHeaderQuestion.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.d_selected).getConstantState())) {
					tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bg_blue));
					flag = false;
				} else {
					tvAnsFourHeaderQuestion.setBackgroundDrawable(getResources().getDrawable(R.drawable.d_selected));
				}
				ansSelect("D", flag);
				break;
		}
		return true;
	}

	/**
	 * Wraps question or option HTML in a page whose style header picks an asset font by language
	 * id. Only non-blank text is loaded. Ids 1 to 3 and 5 to 9 each select their own font. Ids 4
	 * and 10 keep the initial font header, and any other id gets a header with no style.
	 */
	public void fillWebView(WebView webView, final String yourHtml, int languageId) {
		if (!yourHtml.trim().equalsIgnoreCase("")) {
			String beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: kap_gujarati;src: url(\"file:///android_asset/kap_gujarati.ttf\")}body {font-family: kap_gujarati;font-size: medium;text-align: justify;}</style></head><body>";
			switch (languageId) {
				case 1:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: GopikaTwo;src: url(\"file:///android_asset/GopikaTwo.TTF\")}body {font-family: GopikaTwo;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 2:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: Shruti;src: url(\"file:///android_asset/Shruti.ttf\")}body {font-family: Shruti;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 3:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: EKLG-13B;src: url(\"file:///android_asset/EKLG-13B.OTF\")}body {font-family: EKLG-13B;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 4:
					break;
				case 5:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_H1;src: url(\"file:///android_asset/ARPAN_H1.TTF\")}body {font-family: ARPAN_H1;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 6:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: ARPAN_2;src: url(\"file:///android_asset/ARPAN_2.TTF\")}body {font-family: ARPAN_2;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 7:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: EduTech-Normal;src: url(\"file:///android_asset/EduTech-Normal.ttf\")}body {font-family: EduTech-Normal;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 8:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: TeraFont-Akash;src: url(\"file:///android_asset/TeraFont-Akash.ttf\")}body {font-family: TeraFont-Akash;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 9:
					beforeUrl = "<html><head><style type=\"text/css\">@font-face {font-family: TRILO1;src: url(\"file:///android_asset/TRILO1.TTF\")}body {font-family: TRILO1;font-size: medium;text-align: justify;}</style></head><body>";
					break;
				case 10:
					break;
				default:
					beforeUrl = "<html><head></head><body>";
					break;
			}
			String htmlData = beforeUrl + yourHtml.trim() + "</body></html>";
			// The asset folder as base URL lets the page load bundled files such as the fonts
			// named in the style header.
			webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "utf-8", null);
		}

	}

	/**
	 * Timer state below is shared by the runnable, onCreateView, the submit dialog and onDestroy.
	 */
	private TimerTask timerTask;
	private Timer timer;
	private final Handler handler = new Handler();
	/**
	 * Uptime in milliseconds when the view was created, the baseline for each tick.
	 */
	private long startTime = 0L;
	long timeInMinute = 0;
	/**
	 * Time accumulated before the current interval. The submit confirmation adds the running
	 * interval here when it stops the timer.
	 */
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	/**
	 * Holds the milliseconds elapsed since startTime on the latest tick.
	 */
	long timeInHour = 0;
	private String TAG = QuestionFragment.class.getSimpleName();
	/**
	 * Recomputes elapsed time from uptime on every tick rather than counting ticks, so irregular
	 * scheduling does not drift. For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds,
	 * shown as "01:02:05". Hours wrap after 24. It reposts itself with zero delay until
	 * removeCallbacks is called.
	 */
	private Runnable updateTimerThread = new Runnable() {

		public void run() {
			timeInHour = SystemClock.uptimeMillis() - startTime;
			updatedTime = timeSwapBuff + timeInHour;
			int secs = (int) (updatedTime / 1000) % 60;
			int mins = (int) ((updatedTime / (1000 * 60)) % 60);
			int hrs = (int) ((updatedTime / (1000 * 60 * 60)) % 24);
			strElapsedTimer = String.format("%02d", hrs) + ":" + String.format("%02d", mins) + ":" + String.format("%02d", secs);
			tvtimer.setText("Elapsed Time : " + strElapsedTimer);
			handler.postDelayed(this, 0);
		}

		public void onFinish() {
			tvtimer.setText("Time up!");
			tvtimer.setVisibility(View.VISIBLE);
		}
	};

}
