/*
 * Shows a class's quizzes in a searchable ListView. onResume loads the list from the server, or
 * offline from a JSON copy cached in SharedPreferences under the class id, and fillClassAll wraps
 * its info array in a new TestDeshBoardAdapter. Each row gets a start button whose tag packs the
 * row position, whether server time has reached the start, and whether it lies inside the test
 * window; a tap passes through an optional paper download to openPopup. openPopup either fetches
 * questions and opens the quiz screen, or stores the test in preferences and opens the result
 * screen. A shared Timer refreshes each row's countdown every second, and one alert field holds
 * the most recently created dialog so that callbacks can close it.
 */
package com.dordazo.classroom.Test;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.utill.ScrollableGridView;
import com.dordazo.classroom.adapter.ClassRoomDetailTabsAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Constants;
import com.dordazo.common.Utility;
import com.dordazo.common.fab.FloatingActionButton;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the tab adapter's listener lets the parent screen push its search text into
 * update(), which filters this list the same way the local search box does.
 */
public class TestDeshBoardFragment extends ParentFragment implements ClassRoomDetailTabsAdapter.UpdateableFragmentListener {

    private static final String TAG = TestDeshBoardFragment.class.getSimpleName();
    /**
     * Made visible only when the list call returns a status that is neither success nor a
     * token-refresh status, and only while the fragment is still added.
     */
    private TextView mTvNoData;
    /**
     * Replaced by a new instance on every fillClassAll. It stays null until the first load, which
     * is why the search paths check it before filtering.
     */
    private TestDeshBoardAdapter testDeshBoardAdapter;
    /**
     * Login user id read from MyCC_Login; only RequestAccessPermission sends it, as the user_id
     * form field.
     */
    private String userUd;
    private ProgressBar pbTestFragment;
    private Context mContext;
    /**
     * Holds whichever dialog was last built by openPopup, openTest or openDateSettingDialog. Each
     * new dialog overwrites the reference, so dismiss calls reach only the newest one.
     */
    private AlertDialog alert;
    /**
     * Read once per view creation from the "is_member" preference. Both the start button and the
     * "will you appear" button refuse with a toast when it is false.
     */
    private boolean mIsMember;

    private ListView lvtestdeshboard;
    private FragmentManager fragmentManager;
    /**
     * Set from the tapped test's "is_accesible" just before openPopup runs, and read there. "1"
     * lets the start button fetch questions; any other value offers a premium-access request
     * instead.
     */
    private String isAccesible;
    public Fragment parentFragment;
    /**
     * Read from the "user112" preference and put into each alarm intent as user_id.
     */
    private String mUserId;
    private Boolean checkData = true;
    /** The rows' countdown; it stops with the list's view (its rows read the fragment's strings). */
    private Timer updateTimer;
    /**
     * Shown in place of the list when the loaded info array is missing or empty.
     */
    private TextView txtNoDataAvailable;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout provides the list, a progress bar, two empty-state texts, a search box and
        // the add-test button.
        View view = inflater.inflate(R.layout.test_desh_board_fragment,
                container, false);
        lvtestdeshboard = (ListView) view.findViewById(R.id.lvtestdeshboard);
        // Records an analytics event each time this tab's view is created.
        CommonUtil.eventCall("Quiz page tab");
        mContext = getActivity();
        pbTestFragment = (ProgressBar) view.findViewById(R.id.pbLoading);
        mTvNoData = (TextView) view.findViewById(R.id.tvNoData);
        txtNoDataAvailable = (TextView) view.findViewById(R.id.txtNoDataAvailable);
        // Kept only to pass into the adapter constructor.
        fragmentManager = getFragmentManager();
        parentFragment = getParentFragment();
        mUserId = SharedPreferenceUtil.getString("user112", "");
        userUd = new MyCC_Login(mContext).getUserId();
        FloatingActionButton btAddNewTest = (FloatingActionButton) view.findViewById(R.id.btnAddNewTest);

        // Only the exact value "0" (in any case) hides the add button. A missing key reads as ""
        // and leaves the button visible.
        if (SharedPreferenceUtil.getString("test111", "").equalsIgnoreCase("0")) {
            btAddNewTest.setVisibility(View.GONE);
        }

        // Filters the list by test name on every keystroke. Text typed before the first load is
        // ignored, because no adapter exists yet.
        final TextView et_search = (TextView) view.findViewById(R.id.et_search);

        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                if (testDeshBoardAdapter != null)
                    testDeshBoardAdapter.getFilter().filter(cs);
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Read here and not in onResume, so a membership change shows up only after the view is
        // recreated.
        mIsMember = SharedPreferenceUtil.getBoolean("is_member", false);

        btAddNewTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is a prompt plus the base test address. Linkify turns that address
                // into a clickable span.
                SpannableString s = new SpannableString(getString(R.string.hi_please_open_link_below) + "\n" + AppResources.CK_BASE_TEST);
                Linkify.addLinks(s, Linkify.ALL);

                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.create_new_tests)
                        .setMessage(s)
                        .setPositiveButton(R.string.ok_upper, null)
                        .show();

                // The message TextView exists only after show(). LinkMovementMethod must be set on
                // it, or the linked span is drawn but does not respond to taps.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                textView.setMovementMethod(LinkMovementMethod.getInstance());

            }
        });

        return view;
    }

    /**
     * Stops the countdown ticks when the list's views go away. No new timer starts until a later
     * load builds a new adapter while a view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (updateTimer != null) updateTimer.cancel();
    }

    /**
     * Runs on every resume, including a return from the quiz or result screens, so appear and
     * given states are fetched again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Utility.isOnline(mContext)) {
            getTestList();
        } else {
            // The cache key is "test" plus the stored class id; for class id "42" it is "test42".
            // With no cached entry, or unparsable JSON, the list is left as it was.
            if (SharedPreferenceUtil.contains("test" + SharedPreferenceUtil.getString("class_id", ""))) {
                try {
                    fillClassAll(new JSONObject(SharedPreferenceUtil.getString("test" + SharedPreferenceUtil.getString("class_id", ""), "")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * test_given is true when the tapped user may still sit the test. It then shows a detail popup
     * whose button fetches questions; otherwise the test fields are stored and the result screen
     * opens. timeCheck says whether the server time had reached the start, and intime is "1"
     * inside the window and "0" outside, both taken from the start button's tag.
     */
    public void openPopup(final Activity con, final JSONObject testData, final Boolean test_given, final Boolean test_created, final Boolean timeCheck, final String intime) {
        if (test_given) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(con);
                LayoutInflater inflater = (LayoutInflater) con
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.test_desh_board_popup, null);
                final TextView tvPopupHeader = (TextView) view.findViewById(R.id.tvPopupHeaderPop);
                final TextView tvQuestions = (TextView) view.findViewById(R.id.tvQuePop);
                final TextView tvMarks = (TextView) view.findViewById(R.id.tvMarksPop);
                final TextView tvTime = (TextView) view.findViewById(R.id.tvTimePop);
                final TextView tvDuration = (TextView) view.findViewById(R.id.tvDurationPop);
                final TextView tvDescription = (TextView) view.findViewById(R.id.tvDescriptionPop);
                final Button btStatPop = (Button) view.findViewById(R.id.btStatPop);
                ScrollableGridView cgvSectionSummury = (ScrollableGridView) view.findViewById(R.id.cgvSectionSummury);
                // isAccesible must already be set by the adapter's click handler; a null value
                // would throw here and be swallowed by the catch below, so no popup appears.
                if (isAccesible.equalsIgnoreCase("1")) {
                    btStatPop.setText(R.string.start_upper);
                } else {
                    btStatPop.setText(R.string.become_premium_member);
                }
                tvPopupHeader.setText(testData.optString("test_name"));
                tvQuestions.setText(testData.optString("no_of_ques"));
                tvMarks.setText(testData.optString("totla_marks"));
                // test_date is expected as a date and a time separated by one space; index 1 shows
                // only the time part. A value with no space makes this throw, and the outer catch
                // then shows no popup.
                tvTime.setText(testData.optString("test_date").split(" ")[1]);
                cgvSectionSummury.setExpanded(true);

                // The section grid is shown only for a non-empty "section" array. A missing or
                // empty array hides it, so a reused layout never shows stale sections.
                if (testData.optJSONArray("section") != null && testData.optJSONArray("section").length() > 0) {
                    cgvSectionSummury.setVisibility(View.VISIBLE);
                    cgvSectionSummury.setAdapter(new TestSectionSummuryAdapter(con, testData.optJSONArray("section")));
                } else {
                    cgvSectionSummury.setVisibility(View.GONE);
                }

                tvDuration.setText(testData.optString("test_duration") + " " + getString(R.string.min_));
                tvDescription.setText(testData.optString("test_description"));

                btStatPop.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // timeCheck false means the test has not started by server time: a toast
                        // gives the start time, the popup closes, and the list reloads when online
                        // so tags and countdowns pick up fresh server times.
                        if (timeCheck) {
                            if (isAccesible.equalsIgnoreCase("1")) {
                                com.dordazo.classroom.utill.CommonUtil.showProgressDialog(con, getString(R.string.loading));

                                Map<String, String> params = new HashMap<String, String>();
                                params.put("test_id", testData.optString("test_id"));
                                params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
                                // in_time tells the server whether the start falls inside the test
                                // window ("1") or after it ("0").
                                params.put("in_time", intime);

                                Logger.e("test list", "Params: " + params);

                                DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.example/api/v2/test_question_list", params, new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();

                                        if (response != null) {
                                            // On status 1 the popup closes, and the question array
                                            // and test details are written to preferences and
                                            // saved before the quiz activity starts, so they are
                                            // already stored when it launches.
                                            if (response.optInt("status") == 1) {
                                                if (alert != null && alert.isShowing()) {
                                                    alert.dismiss();
                                                }

                                                // The values set here differ from the result path
                                                // below, which stores test_given 1 and no question
                                                // list.
                                                SharedPreferenceUtil.putValue("rescore", false);
                                                SharedPreferenceUtil.putValue("test_questions", response.optJSONArray("info").toString());
                                                SharedPreferenceUtil.putValue("test_duration", testData.optInt("test_duration"));
                                                SharedPreferenceUtil.putValue("test_name", testData.optString("test_name"));
                                                SharedPreferenceUtil.putValue("test_id", testData.optString("test_id"));
                                                SharedPreferenceUtil.putValue("test_given", 0);
                                                // intime is always "1" or "0" as built in the
                                                // adapter's click handler, so this parse yields 1 or
                                                // 0.
                                                SharedPreferenceUtil.putValue("in_time", Integer.valueOf(intime).intValue());
                                                // The end moment is the date part of test_date
                                                // joined with actual_end_time, separated by a space.
                                                SharedPreferenceUtil.putValue("test_end_time", (testData.optString("test_date").split(" ")[0] + " " + testData.optString("actual_end_time")));
                                                SharedPreferenceUtil.save();
                                                Intent intent = new Intent(con, RightDrawerActivity.class);
                                                con.startActivityForResult(intent, 1);
                                            } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                                                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
                                                    btStatPop.performClick();
                                                }, response.optInt("status"));
                                            } else {
                                                // Any other status, including a missing one read as
                                                // 0, shows the same "not available" toast as a
                                                // network error.
                                                Toast.makeText(con, R.string.question_not_available, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                                        Toast.makeText(con, R.string.question_not_available, Toast.LENGTH_LONG).show();
                                    }
                                });

                                // A 20-second timeout with zero retries, so one slow response goes
                                // straight to the error listener.
                                dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                MyApplication.getInstance().addToRequestQueue(dataRequest, "testList");
                            } else {
                                // Without access, a confirm dialog offers to send a premium-access
                                // request through RequestAccessPermission.
                                new AlertDialog.Builder(con)
                                        .setTitle(R.string.request_for_premium_access)
                                        .setMessage(R.string.requset_for_premium_member)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                String url = RestApi.requestPermissionAccess().toString();
                                                RequestAccessPermission(url);
                                                dialog.dismiss();
                                            }
                                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        } else {

                            // The start time shown comes from the test's start_time field, not
                            // from test_date.
                            Toast.makeText(getActivity(), getString(R.string.your_tests_will_start_at) + " " + testData.optString("start_time"), Toast.LENGTH_SHORT).show();
                            if (alert != null) {
                                alert.cancel();
                            }
                            if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(getActivity())) {
                                getTestList();
                            }
                        }
                    }
                });
                builder.setView(view);
                builder.setCancelable(true);
                alert = builder.create();
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // identifier is 0 for the test's creator or a role "1" user and 1 for everyone
                // else; the opened activity receives it as an extra.
                int identifier = 0;

                if (test_created)
                    identifier = 0;
                else
                    identifier = 1;

                SharedPreferenceUtil.putValue("test_duration", testData.optInt("test_duration"));
                SharedPreferenceUtil.putValue("test_name", testData.optString("test_name"));
                SharedPreferenceUtil.putValue("test_id", testData.optString("test_id"));
                // test_given 1 here, against 0 on the quiz path, records which of the two flows
                // stored the current test.
                SharedPreferenceUtil.putValue("test_given", 1);
                SharedPreferenceUtil.putValue("test_end_time", (testData.optString("test_date").split(" ")[0] + " " + testData.optString("actual_end_time")));
                SharedPreferenceUtil.save();

                // quizBack is always true on this path. BROUGHT_TO_FRONT is added to the launch
                // flags.
                con.startActivity(new Intent(con, OldFragmentHelperActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                        .putExtra("identifier", identifier)
                        .putExtra("quizBack", true));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the "will you appear" confirmation. Yes posts the test id and user id; a missing
     * user_id preference sends "1". Any response closes the popup and drops the progress dialog,
     * and the response body is not examined.
     */
    public void openTest(final Activity con, final String test_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.test_desh_board_appear_popup,
                null);
        Button tvYesPopApp = (Button) view.findViewById(R.id.tvYesPopApp);
        tvYesPopApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.dordazo.classroom.utill.CommonUtil.showProgressDialog(con, getString(R.string.wait_));
                String url = Constants.BASE_URL + "test_appear.php";

                Map<String, String> params = new HashMap<String, String>();
                params.put("test_id", test_id);
                params.put("user_id", SharedPreferenceUtil.getString("user_id", "1"));

                DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        if (alert != null && alert.isShowing()) {
                            alert.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                    }
                });

                dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The list is not reloaded after this call, so the row's label changes only on the
                // next load.
                MyApplication.getInstance().addToRequestQueue(dataRequest, "testList");

            }
        });
        builder.setView(view);
        builder.setCancelable(true);
        alert = builder.create();
        alert.show();
    }

    /**
     * testArray is what the list shows; tempArray is the full unfiltered list. Both start as the
     * same array, and only testArray is ever replaced, by the filter.
     */
    public class TestDeshBoardAdapter extends BaseAdapter implements View.OnClickListener, Filterable {

        private JSONArray testArray, tempArray;
        private Activity context;
        private FragmentManager fmanager;
        private LayoutInflater inflater;
        private ValueFilter valueFilter = new ValueFilter();
        private List<ViewHolder> lstHolders;

        public TestDeshBoardAdapter(Activity context, JSONArray testArray, FragmentManager fmanager) {
            this.testArray = testArray;
            this.tempArray = testArray;
            // The fragment's activity is used as the context, not the constructor's argument.
            this.context = getActivity();
            this.fmanager = fmanager;
            this.lstHolders = new ArrayList<ViewHolder>();
            try {
                inflater = LayoutInflater.from(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every new adapter starts its own Timer and stops the previous list's one.
            startUpdateTimer();
        }


        /**
         * Created on the thread that builds the adapter, the main thread in fillClassAll, so Timer
         * ticks posted through it update views on the UI thread.
         */
        private Handler mHandler = new Handler();
        /**
         * A short fade from full to 80% opacity played on every row button tap.
         */
        private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

        // Refreshes every row's countdown once a second on the main thread.
        private void startUpdateTimer() {
            // Cancelling first keeps at most one ticking timer across adapter rebuilds.
            if (updateTimer != null) updateTimer.cancel();
            // With no view, for example a load finishing after onDestroyView, no timer starts and
            // updateTimer keeps the cancelled one.
            if (TestDeshBoardFragment.this.getView() == null) return;
            // First tick after one second, then every second, each posting the runnable below to
            // the main thread.
            Timer tmr = updateTimer = new Timer();
            tmr.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(updateRemainingTimeRunnable);
                }
            }, 1000, 1000);
        }

        private Runnable updateRemainingTimeRunnable = new Runnable() {
            @Override
            public void run() {
                // Locks the same list that getView appends to, so a holder is never added while
                // the tick iterates the list.
                synchronized (lstHolders) {
                    long currentTime = System.currentTimeMillis();

                    for (ViewHolder holder : lstHolders) {
                        holder.updateTimeRemaining(currentTime);
                    }
                }
            }
        };

        @Override
        public int getCount() {
            // Counts the filtered array, so search results change the row count.
            return testArray.length();
        }

        @Override
        public Object getItem(int arg0) {
            return testArray.optJSONObject(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Uses the row position as its id, so ids are not stable across filtering.
            return arg0;
        }

        @Override
        public View getView(int arg0, View convertView, final ViewGroup arg2) {
            View row = convertView;
            ViewHolder holder = null;

            // A new row view gets a new holder that is registered for ticks. Recycled rows reuse
            // their holder, so the holder count follows the number of created row views, not the
            // number of tests.
            if (row == null) {
                holder = new ViewHolder();
                row = inflater.inflate(R.layout.test_desh_board_element, arg2, false);

                holder.tvExamNameTestDesh = (TextView) row.findViewById(R.id.tvExamNameTestDesh);
                holder.tvTimeRemaingTestDesh = (TextView) row.findViewById(R.id.tvTimeRemaingTestDesh);
                holder.tvDateTestDesh = (TextView) row.findViewById(R.id.tvDateTestDesh);
                holder.tvTimeTestDesh = (TextView) row.findViewById(R.id.tvTimeTestDesh);
                holder.tvMinTestDesh = (TextView) row.findViewById(R.id.tvMinTestDesh);
                holder.tvQueTestDesh = (TextView) row.findViewById(R.id.tvQueTestDesh);
                holder.tvAppearTestDesh = (TextView) row.findViewById(R.id.tvAppearTestDesh);
                holder.tvAppearingTestDesh = (TextView) row.findViewById(R.id.tvAppearingTestDesh);
                holder.btStartTestDesh = (LinearLayout) row.findViewById(R.id.btStartTestDesh);
                holder.btInviteTestDesh = (LinearLayout) row.findViewById(R.id.btInviteTestDesh);
                holder.ivStartTestDesh = (ImageView) row.findViewById(R.id.ivStartTestDesh);
                holder.ivInviteTestDesh = (ImageView) row.findViewById(R.id.ivInviteTestDesh);
                holder.tvStartTestDesh = (TextView) row.findViewById(R.id.tvStartTestDesh);
                holder.tvInviteTestDesh = (TextView) row.findViewById(R.id.tvInviteTestDesh);
                row.setTag(holder);

                synchronized (lstHolders) {
                    lstHolders.add(holder);
                }
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final JSONObject testData = testArray.optJSONObject(arg0);
            holder.tvExamNameTestDesh.setText(testData.optString("test_name"));

            // This text is replaced at once by setData below, which renders the countdown or hides
            // the field.
            holder.tvTimeRemaingTestDesh.setText(testData.optString("test_timing"));
            holder.tvMinTestDesh.setText(testData.optString("test_duration") + " " + getString(R.string.min_));
            holder.tvQueTestDesh.setText(testData.optString("no_of_ques") + " " + getString(R.string.total_no_ques));
            holder.tvAppearingTestDesh.setText(testData.optString("total_appear"));
            final String test_id = testData.optString("test_id");
            // Clears any listener left from a recycled row that showed the "will you appear"
            // state.
            holder.tvAppearTestDesh.setOnClickListener(null);
            // is_appear "1" means the user is already signed up; only the "will you appear" case
            // below gets a click handler, which calls openTest for members.
            if (testData.optString("is_appear").equalsIgnoreCase("1")) {
                if (testData.optString("test_given").equalsIgnoreCase("1")) {
                    holder.tvAppearTestDesh.setText(R.string.appeared);
                    holder.tvAppearTestDesh.setBackgroundColor(getResources().getColor(R.color.color_primary_dark1));
                } else {
                    holder.tvAppearTestDesh.setText(R.string.appearing);
                }

                holder.tvAppearTestDesh.setBackgroundColor(getResources().getColor(R.color.green_dark));

            } else {
                if (testData.optString("test_given").equalsIgnoreCase("1")) {
                    holder.tvAppearTestDesh.setText(R.string.appeared);
                    holder.tvAppearTestDesh.setBackgroundColor(getResources().getColor(R.color.color_primary_dark1));
                } else {
                    holder.tvAppearTestDesh.setText(R.string.will_you_appear);
                    holder.tvAppearTestDesh.setBackgroundColor(getResources().getColor(R.color.blue));
                    holder.tvAppearTestDesh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mIsMember) {
                                openTest(context, test_id);
                            } else {
                                Toast.makeText(context, R.string.you_cant_appear_for_test, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }

            //Alarm.
            final AlarmManager alarmManager = (AlarmManager) getActivity()
                    .getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // notifiy_at arrives with dashes; swapping them for slashes matches the slash pattern
            // below. An unparsable value only logs, and no alarm is set.
            final String timing = testData.optString("notifiy_at").replace("-", "/");
            SimpleDateFormat mdformat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            try {
                Date date = mdformat.parse(timing);
                long testTime = date.getTime();
                long currentTime = System.currentTimeMillis();

                // An alarm is set only for a future notify time. Each test uses its own request
                // code with FLAG_UPDATE_CURRENT, so rebinding a row updates only that test's
                // pending broadcast.
                if (testTime > currentTime) {
                    calendar.setTime(date);
                    Intent intent = new Intent(getActivity(), TestBroadCastReceiver.class);
                    intent.putExtra("test_id", testData.optString("test_id"));
                    intent.putExtra("test_name", testData.optString("test_name"));
                    intent.putExtra("user_id", mUserId);
                    intent.putExtra("end_time", testData.optString("end_time"));
                    intent.putExtra("class_id", testData.optString("class_id"));
                    intent.putExtra("class_name", "");
                    intent.putExtra("is_admin", false);
                    intent.putExtra("type", 1);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), test_id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The test's creator, or any user with role "1", sees an insights label. Others see a
            // result label once the test is given and a start label before that, each with its own
            // icon and colours.
            if (testData.optString("create_by").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", ""))
                    || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                holder.tvStartTestDesh.setText("INSIGHTS");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    holder.ivStartTestDesh.setBackground(getResources().getDrawable(R.drawable.exam));
                else
                    holder.ivStartTestDesh.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam));
            } else {
                if (testData.optString("test_given").equalsIgnoreCase("1")) {
                    holder.tvStartTestDesh.setText(R.string.result_upper);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.ivStartTestDesh.setBackground(getResources().getDrawable(R.drawable.exam));
                        holder.btStartTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight));
                        holder.btInviteTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight));
                    } else {
                        holder.ivStartTestDesh.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam));
                        holder.btStartTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight));
                        holder.btInviteTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight));
                    }
                } else {
                    holder.tvStartTestDesh.setText(R.string.start_test_upper);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        holder.ivStartTestDesh.setBackground(getResources().getDrawable(R.drawable.arrow));
                        holder.btStartTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight1));
                        holder.btInviteTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight1));
                    } else {
                        holder.ivStartTestDesh.setBackgroundDrawable(getResources().getDrawable(R.drawable.arrow));
                        holder.btStartTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight1));
                        holder.btInviteTestDesh.setBackgroundColor(getResources().getColor(R.color.skylight1));
                    }
                }
            }

            // Both buttons route to this adapter's onClick. Start gets its string tag below, and
            // Invite gets the position.
            holder.btStartTestDesh.setOnClickListener(this);
            holder.btInviteTestDesh.setTag(arg0);
            holder.btInviteTestDesh.setOnClickListener(this);

            final String date = testData.optString("test_date");
            try {
                // The date and time parts are guarded separately, so a value without a space still
                // fills the date field.
                holder.tvDateTestDesh.setText(date.split(" ")[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                holder.tvTimeTestDesh.setText(date.split(" ")[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The window's end is the date part of test_date plus the test's end_time, with dashes
            // turned into slashes for the parser.
            final String to = (date.split(" ")[0] + " " + testData.optString("end_time")).replace("-", "/");
            // The server's current time comes with each test record, so the tag compares start and
            // end against server time, not the device clock.
            final String serverNow = (testData.optString("server_date") + " " + testData.optString("server_time")).replace("-", "/");

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

            Date testStartDate = null;
            Date testEndTime = null;
            Date serverDate = null;

            String startDate = testData.optString("test_date").replace("-", "/");
            try {
                testStartDate = sdf.parse(startDate);
                serverDate = sdf.parse(serverNow);
                testEndTime = sdf.parse(to);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The countdown counts down to test_date, not to the end time. serverNow and to are used
            // only for the button tag below.
            holder.setData(testStartDate.getTime(), serverDate.getTime(), arg0);

            // Tag: "<position> <started> <in time window>"
            if (serverDate.compareTo(testStartDate) >= 0) {

                // Example: for row 3, a server time strictly between start and end gives "3 1 1".
                // A server time exactly at the start gives "3 1 0", because after() is strict, and
                // a server time before the start gives "3 0 0".
                if (serverDate.after(testStartDate) && serverDate.before(testEndTime)) {
                    holder.btStartTestDesh.setTag(arg0 + " 1 1");
                } else {
                    holder.btStartTestDesh.setTag(arg0 + " 1 0");
                }

            } else {
                holder.btStartTestDesh.setTag(arg0 + " 0 0");
            }

            return row;
        }

        /**
         * Plays the press fade, then dispatches on the view's id.
         */
        @Override
        public void onClick(View v) {
            v.startAnimation(buttonClick);
            switch (v.getId()) {
                case R.id.btInviteTestDesh:
                    // Opens the system share chooser with a fixed plain-text message; the tapped
                    // row is not used.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                    break;

                case R.id.btStartTestDesh:

                    if (mIsMember) {

                        // The tag's first field indexes testArray, the array bound when the row
                        // was drawn; the other two fields give timeCheck and intime.
                        String[] value = ((String) v.getTag()).split(" ");
                        final JSONObject testData = testArray.optJSONObject(Integer.valueOf(value[0]));

                        // test_given ends up true only when the test is not yet given and the user
                        // is neither its creator nor a role "1" user, so it marks someone who may
                        // still take it.
                        Boolean test_given = false;
                        if (testData.optString("test_given").equalsIgnoreCase("1")) {
                            test_given = false;
                        } else if (testData.optString("create_by").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", ""))
                                || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                            test_given = false;
                        } else {
                            test_given = true;
                        }
                        // True for the creator or a role "1" user; openPopup turns it into the
                        // result screen's identifier.
                        Boolean test_created = false;
                        if (testData.optString("create_by").equalsIgnoreCase(SharedPreferenceUtil.getString("institute_user_id", ""))
                                || SharedPreferenceUtil.getString("role", "").equalsIgnoreCase("1")) {
                            test_created = true;
                        } else {
                            test_created = false;
                        }
                        Boolean timeCheck = (value[1].equalsIgnoreCase("1")) ? true : false;
                        String intime = (value[2].equalsIgnoreCase("1")) ? "1" : "0";
                        isAccesible = testData.optString("is_accesible");

                        // The original URL is stored alongside test_paper_url, because the
                        // download path may later overwrite test_paper_url with a local file path.
                        SharedPreferenceUtil.putValue("test_type", testData.optString("test_view"));
                        SharedPreferenceUtil.putValue("test_paper_url", testData.optString("test_file"));
                        SharedPreferenceUtil.putValue("test_paper_original_url", testData.optString("test_file"));

                        //Download Quiz and mapping paths in shared preferences if quiz type is 2
                        if (testData.optString("test_view").equalsIgnoreCase("2")) {
                            viewOrDownloadQuestionPaper(testData.optString("test_file"), testData, test_given, test_created, timeCheck, intime);
                        } else {
                            openPopup(context, testData, test_given, test_created, timeCheck, intime);
                        }
                    } else {
                        Toast.makeText(context, R.string.you_cant_appear_for_test, Toast.LENGTH_LONG).show();
                    }

                    break;
                default:
                    break;
            }
        }

        // Row views of one test and its countdown to the start time.
        public class ViewHolder {
            private TextView tvExamNameTestDesh, tvTimeRemaingTestDesh, tvDateTestDesh, tvTimeTestDesh, tvMinTestDesh, tvQueTestDesh, tvAppearTestDesh, tvAppearingTestDesh;
            private LinearLayout btStartTestDesh, btInviteTestDesh;
            private ImageView ivStartTestDesh, ivInviteTestDesh;
            private TextView tvStartTestDesh, tvInviteTestDesh;
            /**
             * Start time in epoch milliseconds, compared against the device clock on every tick.
             */
            long time;

            /**
             * Only the start time is kept, then rendered at once so a freshly bound row never
             * shows an old countdown.
             */
            public void setData(long ti, long currentdt, int pos) {
                this.time = ti;
                updateTimeRemaining(System.currentTimeMillis());
            }

            public void updateTimeRemaining(long currentTime) {
                // Example: a gap of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second,
                // shown as "1 ", the days string, then "1:1:1", with no zero padding.
                long timeDiff = this.time - currentTime;
                if (timeDiff > 0) {
                    // In the final second before the start, any open popup is closed so it cannot
                    // act on pre-start state.
                    if (timeDiff < 1 * 1000 && timeDiff > 0) {
                        if (alert != null && alert.isShowing()) {
                            alert.dismiss();
                        }
                    }
                    int seconds = (int) (timeDiff / 1000) % 60;
                    int minutes = (int) ((timeDiff / (1000 * 60)) % 60);
                    int hours = (int) ((timeDiff / (1000 * 60 * 60)) % 24);
                    int days = (int) (timeDiff / (1000 * 60 * 60 * 24));
                    tvTimeRemaingTestDesh.setText(days + " " + getString(R.string.days) + hours + ":" + minutes + ":" + seconds);
                    tvTimeRemaingTestDesh.setVisibility(View.VISIBLE);
                } else {
                    // A tick landing in the first second after the start reloads the list, so the
                    // rebuilt rows get fresh tags that mark the test as started.
                    if (timeDiff < 0 && timeDiff > -1000) {
                        getTestList();
                    }

                    tvTimeRemaingTestDesh.setText(R.string.start__);
                    // Once started, the countdown text is hidden and not shown again for that row
                    // until a later bind sets a future start.
                    tvTimeRemaingTestDesh.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public Filter getFilter() {
            return valueFilter;
        }

        //Filter for list
        public class ValueFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Always filters the full list, so each search starts over and does not narrow the
                // previous result.
                JSONArray data = tempArray;
                if (constraint != null && constraint.length() > 0) {
                    int c = data.length();
                    JSONArray filteredProjects = new JSONArray();
                    for (int i = 0; i < c; i++) {
                        JSONObject object = data.optJSONObject(i);

                        if (object.optString("test_name")
                                .toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredProjects.put(object);
                        }

                    }

                    results.values = filteredProjects;
                    results.count = filteredProjects.length();

                } else {
                    results.values = data;
                    results.count = data.length();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Swaps the displayed array and redraws. getView then binds filtered positions,
                // and the start tags index this new array.
                testArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }

        }

    }

    /**
     * The local copy is named by the URL's last path segment; "a/b/q12.pdf" becomes "q12.pdf" in
     * the quiz folder. An existing file is reused without downloading; otherwise the file is
     * downloaded first, and the popup opens only if the download succeeds.
     */
    private void viewOrDownloadQuestionPaper(final String testPaperURL, final JSONObject testData, final Boolean test_given,
                                             final Boolean test_created, final Boolean timeCheck, final String intime) {
        try {
            String dirPath = CommonUtil.getQuizPath(mContext);
            File folder = new File(dirPath);
            if (!folder.exists()) {
                // mkdir creates only the last folder level; its result is not checked, and any
                // later failure lands in the catch below.
                folder.mkdir();
            }
            int start = testPaperURL.lastIndexOf('/');
            String fileName = testPaperURL.substring(start + 1, testPaperURL.length());
            File file = new File(folder, fileName);
            if (file.exists()) {
                SharedPreferenceUtil.putValue("test_paper_url", file.getAbsolutePath());
                openPopup(getActivity(), testData, test_given, test_created, timeCheck, intime);
            } else {

                com.dordazo.classroom.utill.CommonUtil.showProgressDialog(getActivity(), getString(R.string.loading_quiz_));

                // The download id is the current time in milliseconds cast to int.
                DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), testPaperURL, file.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                    @Override
                    public void onSuccess(File file1) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        Toast.makeText(mContext, R.string.quiz_downloaded, Toast.LENGTH_SHORT).show();
                        Logger.i(TAG, "onSuccess: file >> " + file1.getAbsolutePath());
                        // Both keys are rewritten after download: the local path for viewing and
                        // the source URL for reference.
                        SharedPreferenceUtil.putValue("test_paper_url", file1.getAbsolutePath());
                        SharedPreferenceUtil.putValue("test_paper_original_url", testPaperURL);
                        openPopup(getActivity(), testData, test_given, test_created, timeCheck, intime);

                    }

                    @Override
                    public void onFailure(Exception e) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        // On failure only a toast appears; no popup opens, so the user must tap
                        // start again.
                        Toast.makeText(mContext, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user id and class id as form fields with the stored bearer token. A modal loader
     * that cannot be cancelled blocks the screen until a response or an error arrives.
     */
    private void RequestAccessPermission(final String url) {

        final ProgressDialog mLoader = new ProgressDialog(mContext);
        mLoader.setMessage(getString(R.string.please_wait));
        mLoader.setCancelable(false);
        mLoader.show();

        StringRequest loginRequest = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The loader closes on any response. Only status 0 and 101 show a
                // dialog, and other statuses close silently.
                mLoader.dismiss();
                if (Utility.isNotNull(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int status = jObj.optInt("status");
                        final String msg = jObj.optString("msg");
                        if (status == 0) {
                            new android.app.AlertDialog.Builder(mContext)
                                    .setTitle(R.string.request_sent_for_approval)
                                    .setMessage(msg)
                                    .setPositiveButton(getString(R.string.ok_upper),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                    .setNegativeButton(getString(R.string.cancel_upper), null)
                                    .show();
                        } else if (status == 101) {
                            new android.app.AlertDialog.Builder(mContext)
                                    .setMessage(msg)
                                    .setPositiveButton(getString(R.string.ok_upper),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(
                                                        DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                    .setNegativeButton(getString(R.string.cancel_upper), null)
                                    .show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoader.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userUd);
                // A missing class_id preference sends "17".
                params.put("class_id", SharedPreferenceUtil.getString("class_id", "17"));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;

            }
        };

        // Same 20-second timeout with zero retries as the other calls; a network error only closes
        // the loader.
        loginRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(loginRequest, "json_news_req");
    }


    /**
     * Called by the tab adapter with the parent's search text; ignored until the first list load
     * creates the adapter.
     */
    @Override
    public void update(String searchText) {
        if (testDeshBoardAdapter != null)
            testDeshBoardAdapter.getFilter().filter(searchText);
    }

    //Webservice for test list.
    public void getTestList() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
        params.put("class_id", SharedPreferenceUtil.getString("class_id", "17"));
        // Department and year ids are stored as ints; when missing they default to 0 and are sent
        // as "0".
        params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
        params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

        // The progress bar is hidden again in both the success and the error listener.
        pbTestFragment.setVisibility(View.VISIBLE);

        Logger.e("TestQuiz", "Params: " + params);

        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.example/api/v2/test", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                pbTestFragment.setVisibility(View.GONE);
                if (response.optInt("status") == 1) {

                    mTvNoData.setVisibility(View.GONE);
                    // server_date_time uses dashes, matching this pattern directly, unlike the
                    // per-test fields that are converted to slashes.
                    String server_date_time = response.optString("server_date_time");
                    String pattern = "MM-dd-yyyy HH:mm:ss";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                    Date result = null;
                    try {
                        result = simpleDateFormat.parse(server_date_time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long serverDateTimeInMillis = result.getTime();
                    long mobileDateTimeInMillis = System.currentTimeMillis();
                    // Example: server time 10:00:00 and device time 10:06:00 differ by 360000 ms,
                    // above the limit, so the date-settings dialog opens and the list is neither
                    // cached nor rebuilt.
                    long diff = Math.abs(serverDateTimeInMillis - mobileDateTimeInMillis);
                    // Device clock differs from the server by more than five minutes.
                    if (diff > 300000L) {
                        openDateSettingDialog();
                    } else {
                        // The cache write uses the same key scheme that onResume reads offline,
                        // with "17" as the fallback class id.
                        SharedPreferenceUtil.putValue("test" + SharedPreferenceUtil.getString("class_id", "17"), response.toString());
                        SharedPreferenceUtil.save();

                        fillClassAll(response);
                    }
                    // Visibility is decided from info even when the clock check stopped the
                    // rebuild, and it overrides what fillClassAll chose.
                    if (response.optJSONArray("info") == null) {
                        lvtestdeshboard.setVisibility(View.GONE);
                        txtNoDataAvailable.setVisibility(View.VISIBLE);
                    } else {
                        if (response.optJSONArray("info").length() == 0) {
                            lvtestdeshboard.setVisibility(View.GONE);
                            txtNoDataAvailable.setVisibility(View.VISIBLE);
                        } else {
                            lvtestdeshboard.setVisibility(View.VISIBLE);
                            txtNoDataAvailable.setVisibility(View.GONE);
                        }
                    }
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    // After a token refresh the whole list call is repeated with the new token.
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> getTestList(), response.optInt("status"));
                } else {
                    if (isAdded() && !isRemoving())
                        mTvNoData.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pbTestFragment.setVisibility(View.GONE);
                // Network and server errors go to the shared handler; the list keeps its previous
                // contents.
                com.dordazo.classroom.utill.CommonUtil.volleyErrorHandler(error, getActivity());
            }
        });

        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "testList");
    }

    /**
     * Used for both server and cached responses; a missing info array becomes empty, so the
     * adapter shows zero rows and no error is raised.
     */
    public void fillClassAll(JSONObject response) {
        JSONArray info = response.optJSONArray("info");
        if (info == null) info = new JSONArray();
        // Building a new adapter restarts the countdown timer and starts a fresh holder list,
        // leaving the previous adapter's rows with no ticks.
        testDeshBoardAdapter = new TestDeshBoardAdapter(getActivity(), info, fragmentManager);
        lvtestdeshboard.setAdapter(testDeshBoardAdapter);
        // Picks an initial visibility. After a server load, getTestList sets the final visibility
        // from the info array's length.
        if (lvtestdeshboard.getFirstVisiblePosition() == -1) {
            lvtestdeshboard.setVisibility(View.GONE);
            txtNoDataAvailable.setVisibility(View.VISIBLE);
        } else {
            lvtestdeshboard.setVisibility(View.VISIBLE);
            txtNoDataAvailable.setVisibility(View.GONE);
        }
    }

    /**
     * Shown when the device clock and the server clock disagree. Its button closes the dialog and
     * opens the system date settings, and the list stays unloaded until a later resume passes the
     * clock check.
     */
    private void openDateSettingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.date_time_popup, null);
        Button tvDatePopApp = (Button) view.findViewById(R.id.tvDatePopApp);
        tvDatePopApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alert != null && alert.isShowing()) {
                    alert.dismiss();
                }
                startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            }
        });
        builder.setView(view);
        builder.setCancelable(true);
        // Stored in alert so that the button above, and any other callback that closes alert,
        // dismisses this dialog.
        alert = builder.create();
        alert.show();
    }

}
