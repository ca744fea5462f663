/*
 * Shows a test's results screen: on creation it requests result data for the test id held in
 * shared preferences, then fills a container of ranked profile cards and a list from the response.
 * The "in_time" and "out_time" arrays from the response are kept in fields, so the two buttons can
 * swap the list between them without another request. Each successful response is cached in shared
 * preferences under "test_inside" plus the test id, and when no connection is available that
 * cached copy is parsed instead. The views looked up in onCreateView must exist before
 * fillTestData runs, since both the online and the offline path write into them.
 */
package com.dordazo.testAndPaperModule.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.adapter.test.AdminLeaderhBoardAdapter;
import com.dordazo.common.utils.CircleImageView;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two buttons; intime and outtime stay null until a
 * response or a cached copy has been parsed.
 */
public class AdminLeaderBoardOfQuizFragment extends Fragment implements View.OnClickListener {
    /**
     * Disk-backed image loader from the application singleton, handed to each card's
     * CircleImageView to fetch profile pictures.
     */
    ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    LinearLayout llTopFivel;
    /**
     * Hold the "in_time" and "out_time" arrays of the latest parsed response; optJSONArray leaves
     * either one null when the key is missing or is not an array, which is why every use checks
     * for null.
     */
    JSONArray intime, outtime;
    LinearLayout button1, button2;
    TextView tvAttAdmin;
    /**
     * Marker views toggled so that only one is visible: View01 for the first button and View02 for
     * the second.
     */
    View View01, View02;
    Bundle bundle;
    private ListView lvLeaderboard;
    private TextView mTvNoData;

    private TextView tvTestAppearMessage;
    /**
     * Played on every tapped button in onClick, fading it from full opacity to 0.8.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private String TAG = AdminLeaderBoardOfQuizFragment.class.getSimpleName();

    AdminLeaderhBoardAdapter adminLeaderhBoardAdapter;

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_leader_board_fragment, container, false);
        // The title comes from the "test_name" preference, falling back to "Name"; getActionBar
        // casts the host activity, so this fragment must sit in an AppCompatActivity.
        getActionBar().setTitle(SharedPreferenceUtil.getString("test_name", "Name"));
        llTopFivel = view.findViewById(R.id.llTopFiveAdmin);
        tvAttAdmin = view.findViewById(R.id.tvAttAdmin);
        View01 = view.findViewById(R.id.View01);
        View02 = view.findViewById(R.id.View02);
        // Only the first button's marker starts visible, matching the in_time data that
        // fillTestData loads into the list by default.
        View02.setVisibility(View.INVISIBLE);
        button1 = view.findViewById(R.id.llbutton1);
        button2 = view.findViewById(R.id.llbutton2);
        tvTestAppearMessage = view.findViewById(R.id.tvTestAppearMessage);
        button2.setOnClickListener(this);
        button1.setOnClickListener(this);
        lvLeaderboard = (ListView) view.findViewById(R.id.lvLeaderboard);
        mTvNoData = (TextView) view.findViewById(R.id.tvNoData);
        // Item taps are accepted but do nothing.
        lvLeaderboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            }
        });

        bundle = getArguments();
        try {
            // The test id is read from preferences (default "1"), not from the arguments bundle;
            // an exception while starting the request is printed and the view is still returned.
            getResultDats(SharedPreferenceUtil.getString("test_id", "1"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Each case builds a fresh adapter on every tap rather than reusing the one created in
        // fillTestData.
        view.startAnimation(buttonClick);
        switch (view.getId()) {
            // Shows the in_time list with its count, or the no-data text and the zero-attendee
            // label when the array is null or empty; with three entries, for example, the label
            // reads the attendees string followed by " 3".
            case R.id.llbutton1:
                if (intime != null && intime.length() > 0) {
                    lvLeaderboard.setVisibility(View.VISIBLE);
                    mTvNoData.setVisibility(View.GONE);
                    adminLeaderhBoardAdapter = new AdminLeaderhBoardAdapter(getActivity(), intime, true);
                    lvLeaderboard.setAdapter(adminLeaderhBoardAdapter);
                    tvAttAdmin.setText(getString(R.string.leaderBoardAttendees) + " " + intime.length());
                    lvLeaderboard.setVisibility(View.VISIBLE);
                } else {
                    lvLeaderboard.setVisibility(View.INVISIBLE);
                    tvAttAdmin.setText(getString(R.string.leaderBoardAttendees0));
                    lvLeaderboard.setVisibility(View.GONE);
                    mTvNoData.setVisibility(View.VISIBLE);
                }
                View02.setVisibility(View.INVISIBLE);
                View01.setVisibility(View.VISIBLE);
                break;
            // Same logic as the first case but for out_time, and the two markers swap.
            case R.id.llbutton2:
                if (outtime != null && outtime.length() > 0) {
                    lvLeaderboard.setVisibility(View.VISIBLE);
                    mTvNoData.setVisibility(View.GONE);
                    adminLeaderhBoardAdapter = new AdminLeaderhBoardAdapter(getActivity(), outtime, true);
                    lvLeaderboard.setAdapter(adminLeaderhBoardAdapter);
                    tvAttAdmin.setText(getString(R.string.leaderBoardAttendees) + " " + outtime.length());
                    lvLeaderboard.setVisibility(View.VISIBLE);
                } else {
                    lvLeaderboard.setVisibility(View.INVISIBLE);
                    tvAttAdmin.setText(getString(R.string.leaderBoardAttendees0));
                    lvLeaderboard.setVisibility(View.GONE);
                    mTvNoData.setVisibility(View.VISIBLE);
                }
                View02.setVisibility(View.VISIBLE);
                View01.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void getResultDats(final String testId) {
        // When online, the test id is POSTed; otherwise the cached response is used.
        if (CommonUtil.isInternetAvailabel(getActivity())) {
            Map<String, String> map = new HashMap<>();
            map.put("test_id", testId);
            CommonUtils.logDebug(TAG, "https://api.portal.example/api/v2/admin_insights", map);
            // The progress dialog shown here is dismissed in both the success and the error
            // callback.
            CommonUtil.showProgressDialog(getActivity(), "get data...");
            DataRequest jsObjRequest = new DataRequest(Request.Method.POST, "https://api.portal.example/api/v2/admin_insights", map, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    CommonUtil.cancelProgressDialog();
                    Logger.i(TAG, "onResponse: " + response);
                    if (response != null) {
                        // The cache key is "test_inside" followed by the test id read from
                        // preferences; the offline branch builds its key from testId, so the two
                        // match when the caller passes that same preference, as onCreateView does.
                        SharedPreferenceUtil.putValue("test_inside" + SharedPreferenceUtil.getString("test_id", "1"), response.toString());
                        SharedPreferenceUtil.save();
                        fillTestData(response);
                    }

                }

            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    CommonUtil.volleyErrorHandler(error, getActivity());
                    CommonUtil.cancelProgressDialog();
                }
            });
            // 20-second timeout, zero retries and a backoff multiplier of 1.0, so the request gets
            // a single attempt.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
            // Queued on the application's shared request queue under the "insights" tag.
            MyApplication.getInstance().addToRequestQueue(jsObjRequest, "insights");
        } else {
            // Offline: show the last cached response for this test, if any
            try {
                // Nothing is shown if no response was ever cached for this test; a cached string
                // that fails to parse lands in the catch.
                if (SharedPreferenceUtil.contains("test_inside" + testId)) {
                    fillTestData(new JSONObject(SharedPreferenceUtil.getString("test_inside" + testId, "")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fills both parts of the screen from a fresh or a cached response; any exception stops the
     * rest of the filling and is only printed.
     */
    public void fillTestData(JSONObject response) {
        try {
            // Clears earlier cards so that repeated fills do not stack.
            llTopFivel.removeAllViews();
            intime = response.optJSONArray("in_time");
            outtime = response.optJSONArray("out_time");
            // The list is replaced only when in_time has entries, otherwise the previous adapter
            // stays; the label falls back to a count of 0 when the array is null.
            if (intime != null && intime.length() > 0) {
                adminLeaderhBoardAdapter = new AdminLeaderhBoardAdapter(getActivity(), intime, true);
                lvLeaderboard.setAdapter(adminLeaderhBoardAdapter);
            }
            tvAttAdmin.setText(getString(R.string.leaderBoardAttendees) + " " + (intime != null ? intime.length() : 0));
            JSONArray top5 = response.optJSONArray("top5_rank");
            if (top5.length() > 0) {
                tvTestAppearMessage.setVisibility(View.GONE);
                // Each entry inflates one card with weight 1, so the cards share the container's
                // space.
                for (int i = 0; i < top5.length(); i++) {
                    LinearLayout single_photo_layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                    single_photo_layout.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(3, 300, 3, 3);
                    lp.weight = 1;
                    // Alternate entries between top and bottom for a staggered podium look
                    if (i % 2 == 0) {
                        lp.setMargins(0, 10, 0, 0);
                        lp.gravity = Gravity.TOP;
                    } else {
                        lp.gravity = Gravity.BOTTOM;
                        lp.setMargins(0, 0, 0, 10);
                    }
                    single_photo_layout.setLayoutParams(lp);
                    CircleImageView profile_image = (CircleImageView) single_photo_layout.findViewById(R.id.ivUserImgLeader);
                    profile_image.setImageUrl(top5.optJSONObject(i).optString("profile_pic"), imageLoader);
                    ImageView ivImgLeader = (ImageView) single_photo_layout.findViewById(R.id.ivImgLeader);
                    // Ranks 1 to 5 choose a badge drawable; any other rank, including 0 from
                    // optInt when the key is missing, leaves the badge unset.
                    switch (top5.optJSONObject(i).optInt("rank")) {
                        case 1:
                            ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.first));
                            break;
                        case 2:
                            ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.second));
                            break;
                        case 3:
                            ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.third));
                            break;
                        case 4:
                            ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.forth));
                            break;
                        case 5:
                            ivImgLeader.setBackgroundDrawable(getResources().getDrawable(R.drawable.fifth));
                            break;
                        default:
                            break;
                    }
                    TextView tvNameLeader = (TextView) single_photo_layout.findViewById(R.id.tvNameLeader);
                    tvNameLeader.setText(top5.optJSONObject(i).optString("user_name"));
                    TextView tvperLeader = (TextView) single_photo_layout.findViewById(R.id.tvPerLeader);
                    // The percentage string is shown as it is with "%" appended, so "85.5" becomes
                    // "85.5%".
                    tvperLeader.setText(top5.optJSONObject(i).optString("percentage") + "%");
                    TextView testDuration = (TextView) single_photo_layout.findViewById(R.id.tvLeaderTime);
                    // A duration of "00:00:00" (compared case-insensitively) hides the time view;
                    // any other string is shown, including the empty string that optString returns
                    // when the key is absent.
                    if (top5.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")) {
                        testDuration.setVisibility(View.GONE);
                    }else{
                        testDuration.setVisibility(View.VISIBLE);
                        testDuration.setText(top5.optJSONObject(i).optString("test_duration"));
                    }
                    llTopFivel.addView(single_photo_layout);
                }
            } else {
                // With no ranked entries, the message view becomes the only content of the
                // container.
                tvTestAppearMessage.setText(getString(R.string.leaderBoardNoRankFound));
                tvTestAppearMessage.setVisibility(View.VISIBLE);
                 llTopFivel.addView(tvTestAppearMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Casts the host activity to AppCompatActivity; getSupportActionBar returns null when that
     * activity has no action bar.
     */
    private ActionBar getActionBar() {
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }
}
