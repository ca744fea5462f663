/*
 * Shows the details of one exam schedule and lets the user act on it: publish it, see or declare
 * results, edit it, delete the exam or delete its results. The exam id comes from the launching
 * intent or from the stored preference, and every resume posts it to the exam-data endpoint. The
 * parsed DataBean then drives initialization, which fills the app-bar card, the status button, the
 * collapsible description and the class and subject lists. Actions set mIsDeleteClick and
 * mStatusFlag before opening the SMS confirmation dialog, and its callback reads both fields to
 * pick which POST to send.
 */
package com.dordazo.examSchedulerRevised.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.examSchedulerRevised.CallBacks.OnExamScheduleSmsSendActionClick;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.examSchedulerRevised.activityDialog.ExamScheduleSmsConfirmDialog;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleDetailsSubjectListAdapter;
import com.dordazo.examSchedulerRevised.adapter.ExamScheduleListClassListAdapter;
import com.dordazo.model.ExamScheduleExamListModel;
import com.dordazo.model.ExamSchedulerDataFromExamIdModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uses mContext, mActivity, showProgressDialog, hideProgressDialog and the JWT manager field
 * without declaring them, so they are inherited from ParentAppCompatActivity.
 */
public class ExamScheduleDetailsListActivity extends ParentAppCompatActivity {

    private static final String TAG = ExamScheduleDetailsListActivity.class.getName();

    /**
     * Passed to the class-list adapter. initialization sets it back to 1 before initRecylerView
     * builds a new adapter.
     */
    private int isClassListItemHasBackground = 1;
    /**
     * Name of the private preferences file that keeps the last opened exam id under the key
     * EXAM_ID.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    PopupWindow pWindow;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.txtExamTitle)
    TextView txtExamTitle;
    @BindView(R.id.textViewOptions)
    TextView textViewOptions;
    @BindView(R.id.txtCreatedAt)
    TextView txtCreatedAt;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.txtTypes)
    TextView txtTypes;
    @BindView(R.id.rvClassList)
    RecyclerView rvClassList;
    @BindView(R.id.viewResult)
    LinearLayout viewResult;
    @BindView(R.id.examListDataContaineCard)
    CardView examListDataContaineCard;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    @BindView(R.id.rvSubjectList)
    RecyclerView rvSubjectList;

    @BindView(R.id.dummyLineBlowDescription)
    LinearLayout dummyLineBlowDescription;


    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtExamDetails)
    TextView txtExamDetails;
    @BindView(R.id.bt_toggle_text)
    ImageView btToggleText;
    @BindView(R.id.lyt_expand_text)
    LinearLayout lytExpandText;


    /**
     * Exam row handed over by the list screen as a parcelable. Only its exam id is read here.
     */
    private ExamScheduleExamListModel.DataBean ExamScheduleExamListModel;
    /**
     * Full exam data from the last successful fetch. It is null until that fetch arrives, and null
     * again after a fetch that returns no data; popUpEditDeleteSpam checks for this.
     */
    private ExamSchedulerDataFromExamIdModel.DataBean mExamSchedulerDataFromExamIdModel;
    private ExamScheduleListClassListAdapter mExamScheduleListClassListAdapter;
    private ExamScheduleDetailsSubjectListAdapter mExamScheduleDetailsSubjectListAdapter;
    /**
     * Read from IS_CARD_CLICK only on the parcelable path. Otherwise it stays 0, which makes
     * initAppbarCard collapse the app bar.
     */
    private int mIsCardClick;
    /**
     * Exam id sent in every request. It is set in onCreate and re-read from the loaded data before
     * edit or delete.
     */
    private int mExamID;
    /**
     * Selects the dialog callback branch: 0 publishes and 5 declares the result. Both delete
     * actions set it to 1001, so neither of those branches runs for them.
     */
    private int mStatusFlag;
    /**
     * Current SMS confirmation dialog, kept so its own callback can dismiss it.
     */
    private ExamScheduleSmsConfirmDialog mCdd;

    /**
     * Recipient choices copied from the dialog callback. Every action POST sends them as send_sms,
     * send_sms_parent1, send_sms_parent2 and dont_sms_to_app_user, in decimal text.
     */
    private int mStudentSms = 0;
    private int mParent1Sms = 0;
    private int mParent2Sms = 0;
    private int mNoSms = 0;

    /**
     * SMS balance from the loaded data, passed to the confirmation dialog as its available count.
     */
    private int smsAvailableCount = 0;

    /**
     * mIsDeleteClick = 0 ==> Normal
     * mIsDeleteClick = 1 ==> DeleteExam
     * mIsDeleteClick = 2 ==> DeleteResult
     */
    private int mIsDeleteClick = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before any bound view is touched, because
        // every later method writes to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule_details_list);
        ButterKnife.bind(this);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, mContext.MODE_PRIVATE);

        // The exam id is taken from three sources in order: the parcelable exam row, then a string
        // examId extra, then the id saved by an earlier visit. Both intent paths write the id
        // back, so a later launch without extras reopens the same exam.
        if (getIntent().hasExtra("ExamScheduleExamList_DATABEAN") || getIntent().hasExtra("IS_CARD_CLICK")) {

            ExamScheduleExamListModel = getIntent().getExtras().getParcelable("ExamScheduleExamList_DATABEAN");
            mExamID = ExamScheduleExamListModel.getExam_id();

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("EXAM_ID", mExamID);
            // commit writes synchronously, so the id is stored before onCreate continues.
            editor.commit();

            mIsCardClick = getIntent().getExtras().getInt("IS_CARD_CLICK");

        } else if (getIntent().hasExtra("examId")) {
            // This extra arrives as text and must parse as an integer.
            mExamID = Integer.valueOf(getIntent().getStringExtra("examId"));
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("EXAM_ID", mExamID);
            editor.commit();

        } else if (sharedpreferences.contains("EXAM_ID")) {
            mExamID = sharedpreferences.getInt("EXAM_ID", 0);

        } else {
            // With no id from any source, nothing else is set up here. onResume still runs the
            // fetch, with mExamID at its default of 0.
            return;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from the edit or result screens shows current
        // data. The UI is built only when the response arrives.
        callWebserviceExamScheduleExamIdData();

    }

    private void initialization() {
        // Clears the SMS choices and balance on every reload. Each new action then starts from 0
        // unless the dialog callback sets new values.
        mStudentSms = 0;
        mParent1Sms = 0;
        mParent2Sms = 0;
        mNoSms = 0;

        smsAvailableCount = 0;

        initToolbar();
        initAppbarCard();
        isClassListItemHasBackground = 1;

        // The options menu is hidden only when the edit right and both delete rights are missing.
        if (mExamSchedulerDataFromExamIdModel.getAction().getCan_edit_exam() == 0 && mExamSchedulerDataFromExamIdModel.getAction().getCan_delete() == 0 && mExamSchedulerDataFromExamIdModel.getAction().getCan_delete_result() == 0) {
            textViewOptions.setVisibility(View.GONE);
        } else {
            textViewOptions.setVisibility(View.VISIBLE);
        }

        // The adapters are rebuilt on every reload, so they always hold the latest classroom and
        // subject lists.
        initRecylerView();

    }


    private void initAppbarCard() {

        txtExamTitle.setText(mExamSchedulerDataFromExamIdModel.getName());

        // Made visible first because status 0 without the publish right, and the default case,
        // hide this reused view.
        txtTypes.setVisibility(View.VISIBLE);
        // The status picks the label, tint and click action of txtTypes and the colour of
        // viewResult: 0 publish now, 1 see result, 2 fill marks, 4 submit result, 5 declare
        // result. For roles 3 and 4, statuses 2, 4 and 5 show the published label, and this switch
        // sets no click action for them.
        switch (mExamSchedulerDataFromExamIdModel.getStatus()) {
            case 0:
                // Without the publish right the button is hidden, but it is still labelled, tinted
                // and given its click listener below.
                if (mExamSchedulerDataFromExamIdModel.getAction().getCan_publish_exam() == 0) {
                    txtTypes.setVisibility(View.GONE);
                }
                txtTypes.setText(mContext.getResources().getString(R.string.publish_now));
                // setBackgroundTintList needs API 21 (Lollipop). Older devices keep the default
                // button background, and only viewResult is recoloured.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_sun_flower));
                viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_sun_flower));

                txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The status here is 0, so the dialog callback takes its publish branch.
                        mStatusFlag = mExamSchedulerDataFromExamIdModel.getStatus();
                        // 1001 matches neither delete value, so the dialog callback skips both
                        // delete calls.
                        mIsDeleteClick = 1001;
                        showExamScheduleSmsDialog();
                    }
                });
                break;

            case 1:
                txtTypes.setText(mContext.getResources().getString(R.string.see_result));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.teal_400));

                txtTypes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Role ids 3 and 4 open the student result screen, and every other role
                        // opens the admin one. Both pass the exam id as a string extra.
                        if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                            startActivity(new Intent(mContext, ExamResultStudentActivity.class).putExtra("examId", "" + mExamID));
                        } else {
                            startActivity(new Intent(mContext, ExamResultAdminActivity.class).putExtra("examId", "" + mExamID));
                        }
                    }
                });
                viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.teal_400));
                break;
            case 2:

                // Case 2 sets only the label and colours; no click listener is attached in this
                // branch.
                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                } else {
                    txtTypes.setText(mContext.getResources().getString(R.string.fill_marks));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                break;
            case 4:

                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                } else {
                    txtTypes.setText(mContext.getResources().getString(R.string.submit_result));
                    // For this status a tap only shows the need-to-fill-all-subjects toast; no
                    // request is sent from here.
                    txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.need_to_fill_all_subject), Toast.LENGTH_SHORT).show();
                        }
                    });
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.cyan_400));
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.cyan_400));
                }
                break;
            case 5:

                if (CommonUtils.GetData.getRoleId().equalsIgnoreCase("4") || CommonUtils.GetData.getRoleId().equalsIgnoreCase("3")) {
                    txtTypes.setText(mContext.getResources().getString(R.string.exam_published));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.fbutton_color_carrot));
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.fbutton_color_carrot));
                } else {

                    txtTypes.setText(mContext.getResources().getString(R.string.declare_result));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.green_700));
                    viewResult.setBackgroundColor(mContext.getResources().getColor(R.color.green_700));

                    txtTypes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This works like status 0, but mStatusFlag becomes 5, so the dialog
                            // callback takes its declare-result branch.
                            mStatusFlag = mExamSchedulerDataFromExamIdModel.getStatus();
                            mIsDeleteClick = 1001;
                            showExamScheduleSmsDialog();

                        }
                    });
                }
                break;
            default:
                // Unknown statuses hide both the coloured strip and the button, although the label
                // and tint are still set.
                viewResult.setVisibility(View.GONE);
                txtTypes.setVisibility(View.GONE);
                txtTypes.setText("No Status");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    txtTypes.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.grey_400));
        }

        // The brackets are stripped from the classroom list's text form. A list printing as [A, B]
        // becomes A, B and is shown after the standard as "S - A, B".
        String mClassroomList = mExamSchedulerDataFromExamIdModel.getClassrooms().toString().replace("[", "").replace("]", "");
        txtClassList.setText(mExamSchedulerDataFromExamIdModel.getStandard() + " - " + mClassroomList);

        // created_at must hold a date token and a time token separated by whitespace. For example,
        // "D T" gives dateString D and timeStringFormat T, while fewer than two tokens makes index
        // 1 throw ArrayIndexOutOfBoundsException.
        String[] dateFormateArray = mExamSchedulerDataFromExamIdModel.getCreated_at().split("\\s+");
        String dateString = dateFormateArray[0];
        String timeStringFormat = dateFormateArray[1];

        txtCreatedAt.setText("\u2022 " + mContext.getResources().getString(R.string.created_on) + " " + dateString + " " + timeStringFormat);


        initDescription();

        // Only a non-zero IS_CARD_CLICK value leaves the app bar expanded.
        if (mIsCardClick == 0) {
            appBar.setExpanded(false);
        }


    }


    private void initDescription() {

        txtExamDetails.setText(mExamSchedulerDataFromExamIdModel.getDescription());

        // set visibility of lyt_expand_text to gone
        lytExpandText.setVisibility(View.GONE);

        // One listener serves both the arrow and the description header, so tapping either one
        // toggles the same section.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSectionText(btToggleText);
            }
        };

        btToggleText.setOnClickListener(onClickListener);
        txtDescription.setOnClickListener(onClickListener);


        // This runs on every reload. The arrow is reset to closed first, so each refresh opens
        // the section.
        btToggleText.animate().cancel();
        btToggleText.setRotation(0);
        // The click goes through toggleSectionText, so after the expand animation finishes the
        // scroll view also moves to the section.
        btToggleText.performClick();

    }


    private void initRecylerView() {
        // Classes scroll horizontally and subjects vertically.
        rvClassList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mExamScheduleListClassListAdapter = new ExamScheduleListClassListAdapter(mContext, mExamSchedulerDataFromExamIdModel.getClassrooms(),
                isClassListItemHasBackground);
        rvClassList.setAdapter(mExamScheduleListClassListAdapter);


        rvSubjectList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The subject adapter receives the whole DataBean as well as the subject list.
        mExamScheduleDetailsSubjectListAdapter = new ExamScheduleDetailsSubjectListAdapter(mActivity, mExamSchedulerDataFromExamIdModel.getSubject(), mExamSchedulerDataFromExamIdModel);
        rvSubjectList.setAdapter(mExamScheduleDetailsSubjectListAdapter);

    }


    private void toggleSectionText(View view) {
        // toggleArrow reads the rotation before starting its animation. Its result therefore says
        // whether the section was closed and should now open.
        boolean show = toggleArrow(view);
        if (show) {
            // The scroll waits for onFinish so it measures the fully expanded layout.
            ViewAnimation.expand(lytExpandText,new ViewAnimation.AnimListener(){
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollView,lytExpandText);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandText);
        }
    }

    /**
     * post defers the scroll to the view's message queue, after pending layout. It scrolls
     * vertically to targetView.getBottom(), which is measured from the target's parent, and passes
     * 500 as x.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }


    /**
     * Only an exact rotation of 0 counts as closed: it starts a 200 ms turn to 180 and returns
     * true. Any other angle, including one partway through an animation, turns back to 0 and
     * returns false.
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


    private void initToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.exam_details));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // app icon in action bar clicked; go back.
        // The up button in the action bar is handled the same way as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @OnClick({R.id.textViewOptions})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.textViewOptions) {
            popUpEditDeleteSpam(textViewOptions);
        }
    }


    public void popUpEditDeleteSpam(View v) {
        // The data loads asynchronously. A tap before the first fetch, or after a fetch that
        // returned no data, does nothing.
        if (mExamSchedulerDataFromExamIdModel == null) {
            return;
        }
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_exam_schedule_exam_action, popup.getMenu());

        // Each item is hidden when its matching right is 0. This matches initialization, which
        // hides the options button itself when all three rights are 0.
        if (mExamSchedulerDataFromExamIdModel.getAction().getCan_edit_exam() == 0) {
            popup.getMenu().findItem(R.id.edit).setVisible(false);
        }

        if (mExamSchedulerDataFromExamIdModel.getAction().getCan_delete() == 0) {
            popup.getMenu().findItem(R.id.delete_exam).setVisible(false);
        }

        if (mExamSchedulerDataFromExamIdModel.getAction().getCan_delete_result() == 0) {
            popup.getMenu().findItem(R.id.delete_result).setVisible(false);
        }

        // The listener is set after show, which still comes before any tap because both run on the
        // UI thread.
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.edit:
                        // The id is re-read from the loaded data so the edit screen gets the exam
                        // being shown, passed as a string exam_id extra.
                        mExamID = mExamSchedulerDataFromExamIdModel.getExam_id();
                        Intent intent = new Intent(mContext, CreateExamSchedulerRevisedActivity.class);
                        intent.putExtra("exam_id", String.valueOf(mExamID));
                        startActivity(intent);
                        popup.dismiss();
                        return true;
                    case R.id.delete_exam:
                        mIsDeleteClick = 1;
                        mStatusFlag = 1001;

                        mExamID = mExamSchedulerDataFromExamIdModel.getExam_id();

                        // An exam whose status is not 0 goes through the SMS dialog, so the
                        // request carries fresh recipient choices. A status 0 exam uses the plain
                        // confirm dialog and sends the SMS values currently held, which are 0
                        // right after a reload.
                        if (mExamSchedulerDataFromExamIdModel.getStatus() != 0) {
                            showExamScheduleSmsDialog();

                        } else {
                            showAlertDilogExamDelete();
                        }


                        popup.dismiss();
                        return true;

                    case R.id.delete_result:
                        // Deleting results always goes through the SMS dialog.
                        mIsDeleteClick = 2;
                        mStatusFlag = 1001;

                        mExamID = mExamSchedulerDataFromExamIdModel.getExam_id();
                        showExamScheduleSmsDialog();

                        popup.dismiss();
                        return true;

                    default:
                        return true;
                }
            }
        });
    }

    private void showExamScheduleSmsDialog() {
        // The dialog receives the SMS balance, mStatusFlag and mIsDeleteClick, and returns four
        // recipient choices through this callback. They are stored in the fields before any
        // request builds its params from them.
        mCdd = new ExamScheduleSmsConfirmDialog(mActivity, new OnExamScheduleSmsSendActionClick() {
            @Override
            public void onExamScheduleSmsSendActionClickListener(int isStudentSms, int isParent1Sms, int isParent2Sms, int isSendToOnlyAppUser) {

                mStudentSms = isStudentSms;
                mParent1Sms = isParent1Sms;
                mParent2Sms = isParent2Sms;
                mNoSms = isSendToOnlyAppUser;

                // These are independent ifs, not else-ifs. Callers keep them exclusive by pairing
                // a delete value with mStatusFlag 1001, and a status value with mIsDeleteClick
                // 1001.
                if (mIsDeleteClick == 1 || mIsDeleteClick == 2) {
                    mCdd.dismiss();

                    if (mIsDeleteClick == 1) {
                        callWebserviceExamScheduleExamDelete();
                    }
                    if (mIsDeleteClick == 2) {
                        callWebserviceExamScheduleResultDelete();
                    }

                }
                if (mStatusFlag == 0) {
                    mCdd.dismiss();
                    callWebserviceExamScheduleExamPublish();
                }
                if (mStatusFlag == 5) {
                    mCdd.dismiss();
                    // Declaring also needs the can_declare_result right to be 1. Without it the
                    // dialog still closes, a toast is shown, and no request is sent.
                    if(mExamSchedulerDataFromExamIdModel.getAction().getCan_declare_result() == 1) {
                        callWebserviceExamScheduleExamDeclareResult();
                    }else {
                        Toast.makeText(mContext, getString(R.string.notAuthorisedDeclareResult), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, smsAvailableCount, mStatusFlag, mIsDeleteClick);
        mCdd.show();
    }

    /**
     * Plain confirmation used only for deleting a status 0 exam; only the positive button sends
     * the delete.
     */
    private void showAlertDilogExamDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.examSchedulerDeleteMessage));
        builder.setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                callWebserviceExamScheduleExamDelete();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    private void callWebserviceExamScheduleExamDelete() {

        // Parent accounts act through the child's institute user id, and other accounts use their
        // own.
        Map<String, String> params = new HashMap<String, String>();
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        } else {
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        }
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExamID));
        // These are the values last stored by the dialog callback, or 0 after a reload.
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1", String.valueOf(mParent1Sms));
        params.put("send_sms_parent2", String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleExamDelete", "https://api.exams-service.example/api/v2/examscheduler_new/delete_exam", params);

        // The progress dialog is hidden on success, on a non-token error status and on a network
        // error. On a token-expiry status it stays up while the token is refreshed and the call
        // repeats.
        showProgressDialog();

        DataRequest req = new DataRequest(Request.Method.POST, "https://api.exams-service.example/api/v2/examscheduler_new/delete_exam", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d(TAG, "callWebserviceExamScheduleExamDelete : onResponse: >> " + response.toString());

                        // Status 0 means success: the exam list screen is started and this screen
                        // finished, since the deleted exam cannot be shown again.
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(mActivity, ExamScheduleListActivity.class);
                            startActivity(intent);
                            finish();

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            // Token-expiry statuses fetch a new token, then run this same request
                            // again with the same exam id and SMS fields.
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceExamScheduleExamDelete() , response.optInt("status"));
                        }else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }

        });
        // Timeout 300000 ms, 2 retries and a backoff multiplier of 1.0. Volley adds timeout times
        // multiplier after each failure, so the three attempts wait 300, 600 and 1200 seconds.
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(req, "callWebserviceExamScheduleExamDelete");
    }


    private void callWebserviceExamScheduleResultDelete() {

        // The params match the exam delete; only the endpoint and the success handling differ.
        Map<String, String> params = new HashMap<String, String>();
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        } else {
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        }
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExamID));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1", String.valueOf(mParent1Sms));
        params.put("send_sms_parent2", String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleResultDelete", "https://api.exams-service.example/api/v2/examscheduler_new/delete_exam_result", params);
        showProgressDialog();

        DataRequest req = new DataRequest(Request.Method.POST, "https://api.exams-service.example/api/v2/examscheduler_new/delete_exam_result", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d(TAG, "callWebserviceExamScheduleResultDelete : onResponse: >> " + response.toString());

                        if (response.optInt("status") == 0) {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            // On success the exam data is fetched again, so the status button,
                            // options and lists reflect the exam without results.
                            callWebserviceExamScheduleExamIdData();

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceExamScheduleResultDelete() , response.optInt("status"));
                        }else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }

        });
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(req, "callWebserviceExamScheduleResultDelete");
    }


    private void callWebserviceExamScheduleExamPublish() {

        // Reached from the dialog callback only when mStatusFlag is 0, after the recipient choices
        // were stored.
        Map<String, String> params = new HashMap<String, String>();
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        } else {
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        }
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExamID));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1",  String.valueOf(mParent1Sms));
        params.put("send_sms_parent2",  String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleExamPublish", "https://api.exams-service.example/api/v2/examscheduler_new/publish_exam", params);
        showProgressDialog();

        DataRequest req = new DataRequest(Request.Method.POST, "https://api.exams-service.example/api/v2/examscheduler_new/publish_exam", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d(TAG, "callWebserviceExamScheduleExamPublish : onResponse: >> " + response.toString());

                        if (response.optInt("status") == 0) {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                            finish();
                            callWebserviceExamScheduleExamIdData();

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceExamScheduleExamPublish() , response.optInt("status"));

                        }else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }

        });
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(req, "callWebserviceExamScheduleExamPublish");
    }


    private void callWebserviceExamScheduleExamDeclareResult() {

        // Reached only when mStatusFlag is 5 and the can_declare_result right is 1, as checked in
        // the dialog callback.
        Map<String, String> params = new HashMap<String, String>();
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());
        } else {
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        }
        params.put("i_id", CommonUtils.GetData.getInstituteId());
        params.put("exam_id", String.valueOf(mExamID));
        params.put("send_sms", String.valueOf(mStudentSms));
        params.put("send_sms_parent1",  String.valueOf(mParent1Sms));
        params.put("send_sms_parent2",  String.valueOf(mParent2Sms));
        params.put("dont_sms_to_app_user", String.valueOf(mNoSms));
        params.put("year_id", CommonUtils.GetData.getYearId());

        CommonUtils.logDebug("callWebserviceExamScheduleExamDeclareResult", "https://api.exams-service.example/api/v2/examscheduler_new/declare_result", params);
        showProgressDialog();

        DataRequest req = new DataRequest(Request.Method.POST, "https://api.exams-service.example/api/v2/examscheduler_new/declare_result", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d(TAG, "callWebserviceExamScheduleExamDeclareResult : onResponse: >> " + response.toString());

                        if (response.optInt("status") == 0) {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();

                            // On success the admin result screen opens for this exam. This screen
                            // stays underneath it and refetches through onResume when the user
                            // comes back.
                            startActivity(new Intent(mContext, ExamResultAdminActivity.class).putExtra("examId", "" + mExamID));

                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            // This branch uses the mJwtAuthorizationManager field instead of
                            // creating a new manager, but retries the same way.
                            mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceExamScheduleExamDeclareResult(), response.optInt("status"));

                        }else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                error.printStackTrace();
            }

        });
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(req, "callWebserviceExamScheduleExamDeclareResult");
    }

    /*
    * Web-service of ------ Exam Scheduler Data from ExamID
    * */

    private void callWebserviceExamScheduleExamIdData() {

        // Unlike the action calls, this request also sends user_id and leaves out the SMS and year
        // params.
        Map<String, String> params = new HashMap<String, String>();
        if (CommonUtils.GetData.isParentLoggedIn()) {
            params.put("user_id", CommonUtils.GetData.getChildrenUserId());
            params.put("inst_user_id", CommonUtils.GetData.getChildrenInstituteUserId());

        } else {
            params.put("user_id", CommonUtils.GetData.getUserId());
            params.put("inst_user_id", CommonUtils.GetData.getInstituteUserId());
        }
        params.put("i_id", CommonUtils.GetData.getInstituteId());

        params.put("exam_id", String.valueOf(mExamID));


        CommonUtils.logDebug("callWebserviceExamScheduleExamIdData", "https://api.exams-service.example/api/v2/examscheduler_new/get_exam_data", params);
        showProgressDialog();

        DataRequest req = new DataRequest(Request.Method.POST, "https://api.exams-service.example/api/v2/examscheduler_new/get_exam_data", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.d(TAG, "callWebserviceExamScheduleExamIdData : onResponse: >> " + response.toString());

                        // Token-expiry statuses fetch a fresh token and repeat this fetch. Any
                        // other non-zero status shows the server message.
                        if (response.optInt("status") == 0) {
                            hideProgressDialog();
                            // Gson maps the whole response into the wrapper model, and only its
                            // data part is kept.
                            ExamSchedulerDataFromExamIdModel  mExamSchedulerDataFromExamIdModel1 = new Gson().fromJson(response.toString(), ExamSchedulerDataFromExamIdModel.class);
                            mExamSchedulerDataFromExamIdModel = mExamSchedulerDataFromExamIdModel1.getData();
                            // Null data leaves the previous screen content as it was and shows a
                            // toast. The field is now null, so the options popup does nothing
                            // until a later fetch succeeds.
                            if(mExamSchedulerDataFromExamIdModel == null) {
                                Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                            }else {
                                initialization();
                                // Assigned after initialization because initialization sets the
                                // balance to 0; in the other order the dialog would always get 0.
                                smsAvailableCount = mExamSchedulerDataFromExamIdModel.getSms_balance();
                            }


                        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceExamScheduleExamIdData() , response.optInt("status"));
                        } else {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only hides the progress dialog and prints the stack trace; the
                // user sees no message.
                hideProgressDialog();
                error.printStackTrace();
            }

        });
        req.setRetryPolicy(new DefaultRetryPolicy(300000, 2, (float) 1.0));
        MyApplication.getInstance().addToRequestQueue(req, "callWebserviceExamScheduleExamIdData");
    }


}
