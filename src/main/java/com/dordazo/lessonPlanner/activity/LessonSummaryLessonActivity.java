/*
 * Shows the topics of one lesson, each with a coloured completion status, below a collapsible card
 * headed by the lesson name. init reads the lesson name and id from the launching intent, wires
 * the card's toggle, sets up the list and starts a network fetch. The fetch response refills the
 * list that TopicAdapter shares with the activity, then tells the adapter to redraw. The request
 * also passes the class selected on LessonSummaryActivity, read through that class's static field.
 * A token-expiry status triggers a token refresh that re-runs the same fetch.
 */
package com.dordazo.lessonPlanner.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.model.LessonSummaryTopicModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonSummaryLessonActivity extends ParentAppCompatActivity {

    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.rvTopic)
    RecyclerView rvTopic;
    private TopicAdapter topicAdapter;
    /**
     * The same list instance is handed to TopicAdapter. Clearing and refilling it in the fetch
     * callback changes what the adapter shows without creating a new adapter.
     */
    private ArrayList<LessonSummaryTopicModel.DataBean.TopicsBean> subjectDataList = new ArrayList<>();

    private ArrayList<LessonSummaryTopicModel.DataBean> lessonDataList = new ArrayList<>();


    @BindView(R.id.txtSelectInstituteVendor)
    TextView txtSelectInstituteVendor;
    @BindView(R.id.btnToggleInstituteVendor)
    ImageView btnToggleInstituteVendor;
    @BindView(R.id.llExpandInstituteVendor)
    LinearLayout llExpandInstituteVendor;
    @BindView(R.id.cardSelectInstituteVendor)
    CardView cardSelectInstituteVendor;
    @BindView(R.id.nestedSvInstituteVendor)
    NestedScrollView nestedSvInstituteVendor;
    private AdapterCompanyList mAdapterVendorList;

    String tempVendorId = "", tempIdForList = "", temp = "";
    String selectedVendorId = "", selectedCompanyId = "",
            selectedCategoryId = "", selectedSubCategoryId = "",
            selectedPaymentModeId = "", selectedCenterId = "",
            accTempId = "", selectedInstituteId = "";

    /**
     * lessonName and lessonID come from the intent extras of the same keys; getStringExtra gives
     * null for either one the caller left out.
     */
    private String storedVendor = "", lessonName, lessonID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary_subject);
        ButterKnife.bind(this);

        init();

    }

    /**
     * Runs after ButterKnife.bind in onCreate, since every step here touches bound views.
     */
    private void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        initVendorExpandCard();
        lessonName = getIntent().getStringExtra("lessonName");
        lessonID = getIntent().getStringExtra("lessonID");

        txtSelectInstituteVendor.setText(lessonName);

        initSelectedSubjectRecyclerView();
        // The request is only enqueued here. Retrofit on Android delivers its callback on the main
        // thread after init returns, so topicAdapter exists by the time onResponse uses it.
        callWebServiceFetchSubjects();

        linearLayoutManager = new LinearLayoutManager(this);
        topicAdapter = new TopicAdapter(subjectDataList);
        // This runs after initSelectedSubjectRecyclerView, so topicAdapter is the adapter rvTopic
        // ends up showing; the layout manager set in that method stays in place.
        rvTopic.setAdapter(topicAdapter);

    }

    /**
     * When CommonUtil reports no connection, this returns with no dialog and no retry, so the list
     * stays as it was.
     */
    private void callWebServiceFetchSubjects() {
        if (!CommonUtil.isInternetAvailabel(this))
            return;

        showProgressDialog();

        // Arguments in order: the lesson id from the intent, the class chosen on
        // LessonSummaryActivity, an empty string, then the current year id and institute id.
        ApiController.getAPIInterface()
                .getSummaryTopic(lessonID, LessonSummaryActivity.strSelectedClass, "", CommonUtils.GetData.getYearId(), CommonUtils.GetData.getInstituteId())
                .enqueue(new Callback<LessonSummaryTopicModel>() {
                    @Override
                    public void onResponse(Call<LessonSummaryTopicModel> call, Response<LessonSummaryTopicModel> response) {
                        hideProgressDialog();
                        // The dialog is hidden first, so a null body, which Retrofit gives for a
                        // non-2xx response, does not leave the progress dialog on screen.
                        if (response.body() == null)
                            return;

                        LessonSummaryTopicModel lessonSummaryTopicModel = response.body();

                        // Status 0 means success. An empty topic list still clears the old rows,
                        // so a lesson with no topics shows an empty list rather than the previous
                        // data.
                        if (lessonSummaryTopicModel.getStatus() == 0) {
                            if (lessonSummaryTopicModel.getData().getTopics().size() > 0) {
                                subjectDataList.clear();
                                subjectDataList.addAll(lessonSummaryTopicModel.getData().getTopics());
                            } else {
                                subjectDataList.clear();
                            }

                            topicAdapter.notifyDataSetChanged();
                            hideProgressDialog();
                        } else if (Constant.checkJwtTokenStatus(lessonSummaryTopicModel.getStatus())) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            jwtAuthorizationManager
                                    .callWebServiceToFetchLatestToken(
                                            () -> callWebServiceFetchSubjects(),
                                            lessonSummaryTopicModel.getStatus());
                        }

                    }

                    @Override
                    public void onFailure(Call<LessonSummaryTopicModel> call, Throwable t) {
                        // Failure handling is handed to CommonUtils before the dialog is closed.
                        CommonUtils.apiResultFailureProcedure(t);
                        hideProgressDialog();
                    }


                });

    }


    /**
     * Installs the layout manager that rvTopic keeps, plus an AdapterCompanyList over
     * lessonDataList. Tapping one of its rows puts that lesson's name in the header and then
     * closes the card.
     */
    private void initSelectedSubjectRecyclerView() {
        LinearLayoutManager mLayoutManager_1 = new LinearLayoutManager(mContext);
        rvTopic.setLayoutManager(mLayoutManager_1);
        mAdapterVendorList = new AdapterCompanyList<>(mContext, lessonDataList,
                new AdapterCompanyList.ViewHolderBinder<LessonSummaryTopicModel.DataBean>() {
                    @Override
                    public void bind(AdapterCompanyList.ViewHolder<LessonSummaryTopicModel.DataBean> holder, final LessonSummaryTopicModel.DataBean item, final int position) {

                        holder.txtTitle.setText(item.getLesson_name());
                        holder.txtTitle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mAdapterVendorList.notifyDataSetChanged();

                                txtSelectInstituteVendor.setText(item.getLesson_name());
                                // After 300 ms, a simulated tap on the arrow runs
                                // toggleExpenseVendor, which collapses the card when the arrow
                                // sits at a non-zero angle.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnToggleInstituteVendor.performClick();
                                    }
                                }, 300);
                            }
                        });
                    }
                });
        rvTopic.setAdapter(mAdapterVendorList);
    }

    /**
     * The body starts visible. The header text and the arrow both go through the same toggle, so
     * taps on either one follow the arrow's rotation.
     */
    private void initVendorExpandCard() {
        llExpandInstituteVendor.setVisibility(View.VISIBLE);

        btnToggleInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));
        txtSelectInstituteVendor.setOnClickListener(view -> toggleExpenseVendor(btnToggleInstituteVendor));

    }

    /**
     * toggleArrow decides the direction. When expanding, the scroll runs only in onFinish, so it
     * measures the card at its final height.
     */
    private void toggleExpenseVendor(View view) {
        if (toggleArrow(view)) {
            ViewAnimation.expand(llExpandInstituteVendor, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedSvInstituteVendor, llExpandInstituteVendor);
                }
            });
        } else {
            ViewAnimation.collapse(llExpandInstituteVendor);
        }

    }

    /**
     * The arrow's current rotation is the open/closed state. At exactly 0 it starts a 200 ms turn
     * to 180 and returns true (expand). Any other angle, including one part-way through an earlier
     * turn, turns it back to 0 and returns false (collapse).
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Posting defers the scroll until pending layout has run. The y value is targetView's bottom
     * edge within its parent, and x is the fixed value 500.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            // finish closes the screen on the up arrow; super is still called below for every
            // item.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists TopicsBean rows. Its subjectDataList field holds the activity's own list, not a copy,
     * and shadows the outer field of the same name.
     */
    private class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.Holder> {


        private ArrayList<LessonSummaryTopicModel.DataBean.TopicsBean> subjectDataList;

        public TopicAdapter(ArrayList<LessonSummaryTopicModel.DataBean.TopicsBean> subjectDataList) {
            this.subjectDataList = subjectDataList;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lesson_item_view, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.txtTopic.setText(subjectDataList.get(position).getTopic_name());
            Logger.i("Adapter", "onBindViewHolder: subjectDataList "+subjectDataList);

            // The status picks the colour: completed is green, partial is yellow, anything else is
            // red. In every branch the text is the status with its first letter upper-cased, e.g.
            // partial is shown as Partial.
            if (subjectDataList.get(position).getTopic_status().equals("completed")) {
                holder.txtStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green_dark));
                String partialCapital = subjectDataList.get(position).getTopic_status().substring(0, 1).toUpperCase() + subjectDataList.get(position).getTopic_status().substring(1);
                holder.txtStatus.setText(partialCapital);

            } else if (subjectDataList.get(position).getTopic_status().equals("partial")) {
                holder.txtStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.attendance_yellow));
                String partialCapital = subjectDataList.get(position).getTopic_status().substring(0, 1).toUpperCase() + subjectDataList.get(position).getTopic_status().substring(1);
                holder.txtStatus.setText(partialCapital);

            } else {
                holder.txtStatus.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.red_new));
                String capitalize = subjectDataList.get(position).getTopic_status().substring(0, 1).toUpperCase() + subjectDataList.get(position).getTopic_status().substring(1);
                holder.txtStatus.setText(capitalize);

            }

            // The topic number gets a trailing dot, e.g. 3 is shown as 3.
            holder.txtTopicCount.setText(subjectDataList.get(position).getTopic_no()+".");
        }

        @Override
        public int getItemCount() {
            return subjectDataList.size();
        }

        /**
         * Finds the three text views once per inflated row, so rebinding while scrolling only sets
         * text and colour.
         */
        public class Holder extends RecyclerView.ViewHolder {

            private TextView txtTopic;
            private TextView txtStatus;
            private TextView txtTopicCount;

            public Holder(@NonNull View itemView) {
                super(itemView);
                txtTopic = itemView.findViewById(R.id.txtTopic);
                txtStatus = itemView.findViewById(R.id.txtStatus);
                txtTopicCount = itemView.findViewById(R.id.txtTopicCount);
            }
        }
    }

}
