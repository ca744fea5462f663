/*
 * Shows the results of one exam, chosen by the examId intent extra, as a paged leaderboard list
 * under a header with title, date, total marks and average. onCreate requests page 1, and a scroll
 * listener requests the next page when the last row comes into view, using isLoading, loadMore and
 * preLast so requests don't overlap or repeat. Each successful response goes through fillData,
 * which fills the header and caches the JSON. It also shows or hides the delivery-report item and
 * stores the schedule and class ids that the report action sends on. The menu can also share a
 * scaled screenshot, and an institute check can switch institutes and restart on the dashboard.
 */
package com.dordazo.calenderModule.Exam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.ChangeInstitute;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.DeliveryReport;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.Test.ShareResultActivity;
import com.dordazo.classroom.adapter.test.AdminLeaderhBoardAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamWise extends ParentAppCompatActivity {
    TextView etExamWiseTitle, etExamWisDate, etExamWiseTotalMarks, etExamWiseAvg;
    ListView lvExamWiseExamList;
    AdminLeaderhBoardAdapter adapterExamWise;
    private String TAG = "ExamWise";
    /**
     * Total row count at which the last page request was triggered. It starts at 0, so the first
     * onScroll on the still-empty list (0 + 0 == 0) matches it and sends nothing, because onCreate
     * has already asked for page 1.
     */
    private int preLast;
    MenuItem deliveryReports;
    /**
     * isLoading is true from sending a request until either listener runs. loadMore is cleared
     * once the server answers with status 1, and then paging stops for the rest of this screen.
     */
    private boolean isLoading = false;
    private boolean loadMore = true;
    /**
     * Rows per page sent as "limit"; page_no is 1-based and is raised by one before each
     * scroll-triggered request.
     */
    private int mlimit = 50;
    private int page_no = 1;
    /**
     * Stays true until refreshAdapter builds the first adapter; after that, responses only notify
     * that adapter.
     */
    private boolean isForFirstTime = true;
    /**
     * Both stay null until the first fillData; the report action passes whatever they hold at that
     * moment.
     */
    private String classId, scheduleId;
    private JSONArray examRows;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_wise);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etExamWiseTitle = (TextView) findViewById(R.id.etExamWiseTitle);
        etExamWisDate = (TextView) findViewById(R.id.etExamWisDate);
        etExamWiseTotalMarks = (TextView) findViewById(R.id.etExamWiseTotalMarks);
        etExamWiseAvg = (TextView) findViewById(R.id.etExamWiseAvg);
        lvExamWiseExamList = (ListView) findViewById(R.id.lvExamWiseExamList);
        // Page 1 is requested before the scroll listener is attached, so the listener itself only
        // ever asks for page 2 and later.
        getStudentExam();
        lvExamWiseExamList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // lastItem is one past the last visible row. Example: with 50 rows loaded and rows
                // 40 to 49 on screen, 40 + 10 == 50 equals totalItemCount. preLast is still 0, so
                // page_no becomes 2 and a request is sent. preLast then becomes 50, so further
                // callbacks at the bottom do nothing until the row count changes.
                int lastItem = firstVisibleItem + visibleItemCount;

                if (lastItem == totalItemCount) {
                    if (preLast != lastItem) {
                        // preLast is updated even when a request is pending or paging has ended,
                        // so reaching the same bottom row again never triggers a later request for
                        // that count; it is set before the request, which resets it when offline.
                        preLast = lastItem;
                        //to avoid multiple calls for last item
                        if (!isLoading) {
                            if (loadMore) {
                                page_no = page_no + 1;
                                getStudentExam();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * Posts exam_id, institute id, user id, limit and page_no to the result endpoint. Status 0
     * goes to fillData, status 1 ends paging, and a status accepted by
     * Constant.checkJwtTokenStatus refreshes the token and then calls this method again. Any other
     * status only clears the loading state.
     */
    public void getStudentExam() {
        // When offline, a toast appears and isLoading is untouched; any increment of page_no made
        // by the scroll listener is undone so the same page can be requested again.
        if (Utility.isOnline(this)) {
            isLoading = true;
            Map<String, String> params = new HashMap<>();
            params.put("exam_id", getIntent().getStringExtra("examId"));
            params.put("i_id", SharedPreferenceUtil.getString("institute_id", ""));
            // The fallback user id is computed on every call, even when a stored user_id exists,
            // because Java evaluates the argument first.
            params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
            params.put("limit", "" + mlimit);
            params.put("page_no", "" + page_no);
            String url = "https://api.school-portal.example/api/v2/examscheduler/get_exam_result";
            // A progress dialog is shown for every page, and both the success and error listeners
            // cancel it.
            CommonUtil.showProgressDialog(this, getString(R.string.loading));
            Logger.e(TAG, "getStudentExam: " + "URL:" + url + "| params: " + params);
            DataRequest req = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    isLoading = false;
                    Logger.e(TAG, "onResponse: " + response);
                    CommonUtil.cancelProgressDialog();
                    if (response != null && response.optInt("status") == 0) {
                        fillData(response);
                    } else if (response != null && response.optInt("status") == 1) {
                        loadMore = false;
                    } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        // The retry lambda calls getStudentExam again, so it re-reads page_no and
                        // resends the same page once the token is refreshed.
                        new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> getStudentExam(), response.optInt("status"));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    CommonUtil.cancelProgressDialog();
                    isLoading = false;
                    if (page_no > 1) {
                        page_no = page_no - 1;
                    }
                    preLast = 0;
                }
            });
            // A 20000 ms timeout with 0 retries, so one slow or failed attempt goes straight to
            // the error listener.
            req.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(req, "Exam Wise");
        } else {
            Toast.makeText(this, R.string.internet_connection_not_found, Toast.LENGTH_SHORT).show();
            if (page_no > 1) {
                page_no = page_no - 1;
            }
            preLast = 0;
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam_wise, menu);
        // The report item starts hidden and is shown only when fillData sees can_sms == 1. If a
        // response arrives before the menu is inflated, the null check in fillData skips the
        // update and the item stays hidden.
        deliveryReports = menu.findItem(R.id.action_report);
        deliveryReports.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_report:
                // event_id and classId come from the most recent response's schedule_id and
                // class_id, or are null if no response has arrived yet.
                startActivity(new Intent(ExamWise.this, DeliveryReport.class).putExtra("event_id", getScheduleId()).putExtra("EventType", "event").putExtra("classId", getClassId()));
                break;
            case R.id.exam_share:
                CommonUtil.eventCall(getString(R.string.admin_result_share));
                // Captures the whole window with ExamResult.screenShot and joins it with a bitmap
                // built from the stored institute name by ExamResult.textAsBitmap.
                Bitmap bitmap = ExamResult.screenShot(getWindow().getDecorView());
                bitmap = ExamResult.mergeBitmap(bitmap, ExamResult.textAsBitmap(this, SharedPreferenceUtil.getString("institute_name", "") + "", 50));
                Intent intent = new Intent(ExamWise.this, ShareResultActivity.class);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                int orignalWidth = 1200;
                // Height keeps the aspect ratio at a width of 1200. Example: a 600 x 900 bitmap
                // gives 600/900 ≈ 0.667 and 1200 / 0.667 = 1800. The scaled image is then created
                // 50 pixels shorter, at 1200 x 1750.
                int orignalHeight = Math.round(orignalWidth / ((float) bitmap.getWidth() / bitmap.getHeight()));
                Bitmap bt = Bitmap.createScaledBitmap(bitmap, orignalWidth, orignalHeight - 50, false);
                // The quality value 100 is ignored for PNG because PNG is lossless; the whole
                // image goes to a file in the app's cache and the intent carries its path: as an
                // extra it would pass the binder's size limit.
                bt.compress(Bitmap.CompressFormat.PNG, 100, stream);
                if (!ShareResultActivity.putPicture(this, intent, stream, "exam_wise_share.png")) {
                    break;
                }
                // test_name is written by fillData, so before any response arrives the message
                // uses the default "Name".
                intent.putExtra("text", getString(R.string.hey_i_just_took) + " " + SharedPreferenceUtil.getString("test_name", "Name") + " " + getString(R.string.test_on) + " " + getResources().getString(R.string.app_name) + " " + getString(R.string.app_here_result));
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        // super is called even after a case has been handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses only the "info" object for the header, the offline cache and the list. can_sms,
     * schedule_id and class_id are read from the top level of the response and are updated on
     * every page.
     */
    private void fillData(final JSONObject object) {
        JSONObject info = object.optJSONObject("info");
        if (info != null) {
            etExamWiseTitle.setText(info.optString("exam_name"));
            // optInt returns 0 when exam_id is missing, so such a response is cached under the key
            // suffix "0".
            String examKey = info.optInt("exam_id") + "";
            // The whole raw response for the latest page is cached per exam id, so each later page
            // overwrites the earlier one.
            SharedPreferenceUtil.putValue("exam_wise_result_offline" + examKey, object.toString());
            SharedPreferenceUtil.putValue("test_name", info.optString("exam_name"));
            SharedPreferenceUtil.save();
            getSupportActionBar().setTitle(info.optString("exam_name") + getString(R.string.s_result));
            try {
                // A date that fails to parse is only printed, and the date field keeps its
                // previous text.
                etExamWisDate.setText(CommonUtil.settingFormat.format(CommonUtil.gettingFormat.parse(info.optString("exam_date") + "")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            etExamWiseAvg.setText(info.optString("average"));
            etExamWiseTotalMarks.setText(info.optString("total_mark"));
            // The list rows come from an array that is also named "info", nested inside the info
            // object.
            refreshAdapter(info.optJSONArray("info"), isForFirstTime);
        }
        if (deliveryReports != null) {
            if (object.optInt("can_sms") == 1) {
                deliveryReports.setVisible(true);
            } else {
                deliveryReports.setVisible(false);
            }
        }
        // Stored after every successful response, so the report action always uses the most recent
        // page's ids.
        setScheduleId(object.optString("schedule_id"));
        setClassId(object.optString("class_id"));
    }

    /**
     * The first call builds the adapter from the given array and attaches it to the list. Later
     * calls append their rows to that array and call notifyDataSetChanged on the existing adapter.
     */
    private void refreshAdapter(JSONArray info, boolean isForFirstTime) {
        if (isForFirstTime) {
            examRows = info;
            adapterExamWise = new AdminLeaderhBoardAdapter(ExamWise.this, examRows, false);
            lvExamWiseExamList.setAdapter(adapterExamWise);
            this.isForFirstTime = false;
        } else {
            if (info != null && examRows != null) {
                for (int i = 0; i < info.length(); i++) {
                    examRows.put(info.opt(i));
                }
            }
            adapterExamWise.notifyDataSetChanged();
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes this screen directly, without passing through the parent's back handling.
        finish();
    }

    private Dialog instituteDialog;
    private Button btnInstituteChange, btnCancel;
    private TextView txtMsg;

    /**
     * Compares the given id, ignoring case, with the stored institute_id. When they differ, it
     * shows a dialog offering to switch; a null id or a match only logs.
     */
    public void checkInstituteIsValid(String i_id) {

        if (i_id != null && !i_id.equalsIgnoreCase(SharedPreferenceUtil.getString("institute_id", ""))) {
            Logger.e("CommonUtils", "Institute Is Not Same");
            instituteDialog = new Dialog(ExamWise.this);
            instituteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            instituteDialog.setContentView(R.layout.dialog_intitute_change);
            // The dialog cannot be cancelled, so only its two buttons close it.
            instituteDialog.setCancelable(false);
            instituteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mapDialogWidget(i_id);
            instituteDialog.show();

        } else {
            Logger.e("CommonUtils", "Institute Is Same");
        }

    }

    private void mapDialogWidget(final String i_id) {
        // Both names come from local storage through DatabaseUtils: the target institute here and
        // the current one in the message below.
        final String instituteName = new DatabaseUtils().getInstituteName(i_id);
        btnCancel = instituteDialog.findViewById(R.id.btnCancel);
        btnInstituteChange = instituteDialog.findViewById(R.id.btnInstituteChange);
        txtMsg = instituteDialog.findViewById(R.id.txtMsg);
        txtMsg.setText(getString(R.string.you_are_currently_logged_into) + " " + new DatabaseUtils().getInstituteName(SharedPreferenceUtil.getString("institute_id", "")) + getString(R.string.you_want_change_to) + " " + instituteName + "?");
        btnInstituteChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ChangeInstitute() {
                    @Override
                    protected void changeInstituteStatus(boolean status, String role_id) {
                        // On success the new rights and institute are copied into preferences. If
                        // status is false nothing happens here and the dialog stays open.
                        if (status) {
                            RightsResponseObj objRights = new DatabaseUtils().getCurrentRights();
                            InstituteResponseObj objInstitutes = new DatabaseUtils().getCurrentInstitute();
                            SharedPreferenceUtil.putValue("remainingBalance", objRights.getRemaining_sms());
                            SharedPreferenceUtil.putValue("institute_user_id", objInstitutes.getInstitute_user_id());
                            SharedPreferenceUtil.putValue("role", objInstitutes.getRole_id());
                            // The first year and its first department become the selection, so
                            // both lists must have at least one entry or get(0) throws.
                            SharedPreferenceUtil.putValue("selected_year_id", objInstitutes.getYears().get(0).getId());
                            SharedPreferenceUtil.putValue("selected_year_name", objInstitutes.getYears().get(0).getName());
                            SharedPreferenceUtil.putValue("selected_dept_id", objInstitutes.getYears().get(0).getDepartments().get(0).getId());
                            SharedPreferenceUtil.putValue("selected_dept_name", objInstitutes.getYears().get(0).getDepartments().get(0).getName());
                            SharedPreferenceUtil.save();
                            instituteDialog.dismiss();
                            // Once the preferences are saved, the dashboard opens with
                            // IsOfflineDataCalled set to 0 and this screen is finished.
                            startActivity(new Intent(ExamWise.this, DashboardActivity.class).putExtra("IsOfflineDataCalled", 0));
                            finish();
                        }
                    }
                }.changeInstitute(ExamWise.this, instituteName, i_id, "1", null, null);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also finishes this screen, not just the dialog.
                instituteDialog.dismiss();
                finish();
            }
        });
    }
}
