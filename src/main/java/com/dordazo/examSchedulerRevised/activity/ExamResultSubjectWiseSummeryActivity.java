/*
 * Loads a student's subject-wise exam results into a list and shows one subject's detail in a
 * bottom sheet. onCreate binds the views, sets the up button and title, and takes the sheet
 * behaviour before initialization runs. initialization shows a progress dialog, attaches the
 * summary adapter to a shared list, enqueues the request and configures the sheet. The response
 * callback refills that same list in place, so the adapter already attached shows the new rows.
 * onClickListener toggles the sheet and builds a new detail adapter for the chosen subject.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.examSchedulerRevised.adapter.CustomClassWiseDataExamResultAdapter;
import com.dordazo.examSchedulerRevised.adapter.ExamResultSubjectWiseSummeryAdapter;
import com.dordazo.examSchedulerRevised.adapter.ExamResultSubjectWiseSummeryExamAdapter;
import com.dordazo.model.ExamResultSubjectwiseSummeryModel;
import com.dordazo.model.UserProfile;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamResultSubjectWiseSummeryActivity extends ParentAppCompatActivity implements ExamResultSubjectWiseSummeryAdapter.ItemListener {

	private static final String TAG = "ExamResultSubjectWiseSummeryActivity";
	private boolean IsDoneLoading;

	@BindView(R.id.recyclerviewExamSummery)
	RecyclerView recyclerviewExamSummery;
	@BindView(R.id.recyclerviewExamSummeryDetail)
	RecyclerView recyclerviewExamSummeryDetail;
	@BindView(R.id.bottomSheet)
	View viewBottomSheet;
	@BindView(R.id.txtSubjectName)
	TextView mSubjectName;
	@BindView(R.id.txtTotalMarks)
	TextView mTotalMarks;
	@BindView(R.id.txtObtainedMarks)
	TextView mObtainedMarks;
	@BindView(R.id.txtPercentage)
	TextView mPercentage;
	@BindView(R.id.imageButtonCancel)
	ImageView mImageButtonCancel;
	@BindView(R.id.txtNoDataFound)
	TextView txtNoDataFound;

	private CustomClassWiseDataExamResultAdapter mExamResultSubjectWiseSummeryAdapter;
	private ExamResultSubjectWiseSummeryExamAdapter mExamResultSubjectWiseSummeryExamAdapter;
	/**
	 * Created once and handed to the summary adapter; the response handler clears and refills it
	 * rather than replacing it, so the adapter keeps pointing at the current rows.
	 */
	private ArrayList<ExamResultSubjectwiseSummeryModel.DataBean> mExamResultSubjectwiseSummeryModelList = new ArrayList<>();
	/**
	 * Assigned in onCreate from viewBottomSheet; the click, cancel and setup code all rely on
	 * onCreate having run first.
	 */
	private BottomSheetBehavior mBottomSheetBehavior;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_subjectwise_result_summery);
		// Must follow setContentView, because the binding looks up required ids in the window's
		// decor view.
		ButterKnife.bind(this);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.examDetails));
		// BottomSheetBehavior.from throws if the view's layout params carry no
		// BottomSheetBehavior, so the layout must attach one to the bottomSheet view.
		mBottomSheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
		initialization();


	}

	private void initialization() {

		// The adapter is attached before the request is enqueued so the response can notify it;
		// Retrofit delivers the callback later on the main thread, after the sheet setup below has
		// run.
		showProgressDialog();
		recyclerViewInitialization();
		callWebServiceExamResultSubjectWiseSummery();
		bottomSheetResultExamWiseSummery();
	}

	@Override
	public void onClickListener(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean dataBean) {

		// When the sheet is collapsed, it is re-laid out and then expanded so it measures its new
		// content; in any other state it collapses, so repeated selections alternate open and
		// closed.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {

					viewBottomSheet.requestLayout();
					viewBottomSheet.invalidate();
					mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				} else {
					mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
				}
			}
		});
		// Each selection replaces the detail adapter with a new one for that single subject and
		// then fills the header texts from the same entry.
		recyclerViewInitializationExam(dataBean);
		mSubjectName.setText(dataBean.getSubject_name());
		mTotalMarks.setText(String.valueOf(dataBean.getTotal_marks()));
		mObtainedMarks.setText(String.valueOf(dataBean.getObtained_marks()));
		// getPercentage() + " %" is string concatenation, so the value is joined to the suffix
		// first and String.valueOf receives a finished string.
		mPercentage.setText(String.valueOf(dataBean.getPercentage() + " %"));
		// The listener is set again on every selection; the cancel icon only collapses the sheet.
		mImageButtonCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
			}
		});

	}

	/**
	 * With a peek height of 0 a collapsed sheet shows nothing, so collapsed acts as hidden and the
	 * rest of the code toggles only between collapsed and expanded.
	 */
	private void bottomSheetResultExamWiseSummery() {

		// For setting peek height of the bottom sheet.
		mBottomSheetBehavior.setPeekHeight(0);

		//For hiding the bottom sheet.
		mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

		// For event listener for bottom sheet.
		mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View bottomSheet, int newState) {
				bottomSheet.requestLayout();
				bottomSheet.invalidate();

				// The blur overlay is hidden only when the sheet is fully collapsed; any slide
				// shows it again.
				if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
					findViewById(R.id.viewBlur).setVisibility(View.GONE);
				}

			}

			@Override
			public void onSlide(View bottomSheet, float slideOffset) {
				// slideOffset runs from 0 when collapsed to 1 when expanded, so the overlay's
				// alpha follows how far open the sheet is, e.g. half open gives alpha 0.5.
				findViewById(R.id.viewBlur).setVisibility(View.VISIBLE);
				findViewById(R.id.viewBlur).setAlpha(slideOffset);
			}
		});
	}

	private void recyclerViewInitialization() {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mExamResultSubjectWiseSummeryAdapter = new CustomClassWiseDataExamResultAdapter(mContext, mExamResultSubjectwiseSummeryModelList);
		recyclerviewExamSummery.setLayoutManager(manager);
		recyclerviewExamSummery.setAdapter(mExamResultSubjectWiseSummeryAdapter);
		mExamResultSubjectWiseSummeryAdapter.notifyDataSetChanged();

	}

	/**
	 * Takes one subject entry and shows it through its own adapter in the detail list.
	 */
	private void recyclerViewInitializationExam(ExamResultSubjectwiseSummeryModel.DataBean.SubjectWiseDataBean dataBeanList) {
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mExamResultSubjectWiseSummeryExamAdapter = new ExamResultSubjectWiseSummeryExamAdapter(mContext, dataBeanList);
		recyclerviewExamSummeryDetail.setLayoutManager(manager);
		recyclerviewExamSummeryDetail.setAdapter(mExamResultSubjectWiseSummeryExamAdapter);
		mExamResultSubjectWiseSummeryExamAdapter.notifyDataSetChanged();

	}

	/**
	 * Chooses whose results to load: a student's own institute user id, a parent's child id, or
	 * otherwise the UserProfile passed in the intent under "userDetails". The stored ids must be
	 * decimal integer strings, or parseInt throws.
	 */
	void callWebServiceExamResultSubjectWiseSummery() {

		int instituteId;
		if (CommonUtils.GetData.isStudentLoggedIn()) {
			instituteId = Integer.parseInt(CommonUtils.GetData.getInstituteUserId());
		} else if (CommonUtils.GetData.isParentLoggedIn()) {
			instituteId = Integer.parseInt(CommonUtils.GetData.getChildrenInstituteUserId());
		} else {
			UserProfile userProfileParcelable = getIntent().getParcelableExtra("userDetails");
			instituteId = userProfileParcelable.getUser().getInstitute_user_id();
		}


		// Sends the chosen id with the institute id and year id; the callbacks run on the main
		// thread, so they update views directly.
		ApiController.getAPIInterface().getExamResultSubjectwiseSummery(String.valueOf(instituteId), CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId()).enqueue(new Callback<ExamResultSubjectwiseSummeryModel>() {
			@Override
			public void onResponse(Call<ExamResultSubjectwiseSummeryModel> call, Response<ExamResultSubjectwiseSummeryModel> response) {
				hideProgressDialog();
				// Retrofit returns a null body for unsuccessful HTTP responses as well as empty
				// ones, so both show the general toast.
				if (response.body() == null) {
					Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
					return;
				}

				ExamResultSubjectwiseSummeryModel model = response.body();
				// Status 0 is treated as success; an empty data list hides the list and shows the
				// no-data text instead.
				if (model.getStatus() == 0) {
					if (model.getData().size() > 0) {
						mExamResultSubjectwiseSummeryModelList.clear();
						mExamResultSubjectwiseSummeryModelList.addAll(model.getData());
						mExamResultSubjectWiseSummeryAdapter.notifyDataSetChanged();
						txtNoDataFound.setVisibility(View.GONE);
						recyclerviewExamSummery.setVisibility(View.VISIBLE);
					} else {
						mExamResultSubjectwiseSummeryModelList.clear();
						txtNoDataFound.setVisibility(View.VISIBLE);
						recyclerviewExamSummery.setVisibility(View.GONE);
					}
					mExamResultSubjectWiseSummeryAdapter.notifyDataSetChanged();

					hideProgressDialog();
				} else if (Constant.checkJwtTokenStatus(model.getStatus())) {
					// On a token status the token is refreshed and this method is called again,
					// repeating the same role-based lookup and request.
					mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
						callWebServiceExamResultSubjectWiseSummery();
					}, model.getStatus());
				} else {
					// Any other status shows the server's message.
					Toast.makeText(mActivity, model.getMsg(), Toast.LENGTH_SHORT).show();
					hideProgressDialog();
				}


			}

			@Override
			public void onFailure(Call<ExamResultSubjectwiseSummeryModel> call, Throwable t) {
				// The failure toast shows the Throwable's message, or a general message when it has none.
				Toast.makeText(getApplicationContext(), t.getMessage() != null ? t.getMessage() : "Something went wrong", Toast.LENGTH_SHORT).show();
				t.printStackTrace();
				hideProgressDialog();
			}
		});
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// This id is the up button enabled in onCreate; finishing closes the activity and
			// returns to the previous screen.
			case android.R.id.home: // ToolBar back button.
				this.finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
