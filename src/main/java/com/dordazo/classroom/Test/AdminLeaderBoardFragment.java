/*
 * Shows an admin leaderboard for one test. On view creation it posts the test id held in shared
 * preferences, caches the JSON reply under a per-test key and renders it; when offline it renders
 * the cached copy instead. fillTestData keeps the in_time and out_time attendee arrays in fields,
 * fills the list with in_time, and builds a row of ranked profile cards from top5_rank. The two
 * tab buttons later swap the list between those two arrays, so until a reply or cached copy has
 * been rendered they show only the empty state.
 */
package com.dordazo.classroom.Test;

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

public class AdminLeaderBoardFragment extends Fragment implements View.OnClickListener {

    private TextView tvTestAppearMessage;
    LinearLayout button1, button2;
    AdminLeaderhBoardAdapter adminLeaderhBoardAdapter;
    /**
     * Both arrays stay null until fillTestData runs; onClick treats null and empty the same way,
     * as no data.
     */
    JSONArray intime, outtime;
    TextView tvAttAdmin;
    private ListView lvLeaderboard;
    private TextView mTvNoData;
    /**
     * Tab indicators: exactly one of the two is visible, marking the selected tab, and View02
     * starts hidden so the first tab looks selected.
     */
    View View01, View02;
    LinearLayout llTopFivel;
    Bundle bundle;
    /**
     * Shared disk image loader from the application object, used to load the profile pictures in
     * the top-five cards.
     */
    ImageLoader imageLoader = MyApplication.getInstance().getDiskImageLoader();
    /**
     * Press feedback: fades a tapped button from full to 80% opacity.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    private String TAG = AdminLeaderBoardFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.admin_leader_board_fragment, container, false);
        // The title comes from the "test_name" preference and falls back to "Name" when it is
        // unset.
        getActionBar().setTitle(SharedPreferenceUtil.getString("test_name","Name"));
        llTopFivel = rootView.findViewById(R.id.llTopFiveAdmin);
        tvAttAdmin = rootView.findViewById(R.id.tvAttAdmin);
        View01 = rootView.findViewById(R.id.View01);
        View02 = rootView.findViewById(R.id.View02);
        View02.setVisibility(View.INVISIBLE);
        button1 = rootView.findViewById(R.id.llbutton1);
        button2 = rootView.findViewById(R.id.llbutton2);
        tvTestAppearMessage = rootView.findViewById(R.id.tvTestAppearMessage);
        button2.setOnClickListener(this);
        button1.setOnClickListener(this);
        lvLeaderboard = rootView.findViewById(R.id.lvLeaderboard);
        mTvNoData = rootView.findViewById(R.id.tvNoData);
        // Rows have an empty click handler, so tapping a leaderboard entry does nothing.
        lvLeaderboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {

            }


        });
        bundle = getArguments();
        try {
            // The request starts before the view is returned, and its callbacks write into the
            // views found above, so those lookups must come first. The test id defaults to "1",
            // and any exception is swallowed so the layout is still returned.
            getResultDats(SharedPreferenceUtil.getString("test_id","1"));
        }catch (Exception e){
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true);

    }

    @Override
    public void onClick(View v) {
        v.startAnimation(buttonClick);
        switch (v.getId()) {
            case R.id.llbutton1:

                // Each tap rebuilds the adapter from in_time; with 12 entries the count label
                // reads the attendees string followed by " 12".
                if (intime != null && intime.length() > 0) {
                    lvLeaderboard.setVisibility(View.VISIBLE);
                    mTvNoData.setVisibility(View.GONE);

                    adminLeaderhBoardAdapter = new AdminLeaderhBoardAdapter(getActivity(), intime, true);
                    lvLeaderboard.setAdapter(adminLeaderhBoardAdapter);
                    tvAttAdmin.setText(getString(R.string.leaderBoardAttendees) + " " + intime.length());
                    lvLeaderboard.setVisibility(View.VISIBLE);
                } else {

                    // Empty case: the list is removed from layout, the count label switches to its
                    // zero string and the no-data text is shown.
                    lvLeaderboard.setVisibility(View.INVISIBLE);
                    tvAttAdmin.setText(getString(R.string.leaderBoardAttendees0));
                    lvLeaderboard.setVisibility(View.GONE);
                    mTvNoData.setVisibility(View.VISIBLE);
                }
                // Moves the indicator under the first tab whatever the data state.
                View02.setVisibility(View.INVISIBLE);
                View01.setVisibility(View.VISIBLE);
                break;
            case R.id.llbutton2:
                // Same flow as the first tab, but fed from out_time and with the indicator moved
                // to the second tab.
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


    /**
     * The online branch builds its cache key from the stored test_id preference, while the offline
     * branch uses the parameter. They match when the method is called with that preference, as
     * onCreateView does.
     */
    public void getResultDats(final String test_id) {
        if (CommonUtil.isInternetAvailabel(getActivity())) {
            Map<String, String> map = new HashMap<>();
            map.put("test_id",test_id);
            CommonUtils.logDebug(TAG, "https://school-portal.example/api/v2/admin_insights", map);
            // The dialog is shown before the request is queued; the success and error callbacks
            // both cancel it.
            CommonUtil.showProgressDialog(getActivity(), "get data...");
            DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://school-portal.example/api/v2/admin_insights", map,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            CommonUtil.cancelProgressDialog();
                            Logger.i(TAG, "onResponse: " + response);
                            if (response != null) {
                                // this method for shared preference is for offline screen
                                String key = "test_inside"+SharedPreferenceUtil.getString("test_id","1");
                                // The raw reply is stored as a string so the offline branch can
                                // rebuild a JSONObject from it later.
                                SharedPreferenceUtil.putValue(key,response.toString());
                                SharedPreferenceUtil.save();
                                fillTestData(response);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors render nothing, so any data already on screen stays as it was.
                    CommonUtil.volleyErrorHandler(error,getActivity());
                    CommonUtil.cancelProgressDialog();
                }
            });

            // A 20-second timeout with zero retries: the request is tried exactly once.
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding request to request queue
            MyApplication.getInstance().addToRequestQueue(dataRequest, "insights");
        } else {

            try {
                String key = "test_inside"+test_id;
                // With no cached copy nothing is rendered, and the views keep their inflated
                // state.
                if(SharedPreferenceUtil.contains(key)){
                    fillTestData(new JSONObject(SharedPreferenceUtil.getString(key,"")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void fillTestData(JSONObject response) {
        try {

            // Clears the top-five row first so repeated calls (cache, then network) don't stack
            // duplicate cards.
            llTopFivel.removeAllViews();
            intime = response.optJSONArray("in_time");
            outtime = response.optJSONArray("out_time");
            // The list is only filled when in_time has entries, but the count label is always set
            // from in_time's length.
            if (intime != null && intime.length() > 0) {
                adminLeaderhBoardAdapter = new AdminLeaderhBoardAdapter(getActivity(), intime, true);
                lvLeaderboard.setAdapter(adminLeaderhBoardAdapter);

            }
            tvAttAdmin.setText(getString(R.string.leaderBoardAttendees) + " " + (intime != null ? intime.length() : 0));

            // A missing or non-array key makes optJSONArray return null; the resulting exception
            // is caught below, and the rest of the rendering is skipped.
            JSONArray jsonArray = response.optJSONArray("top5_rank");
            if (jsonArray.length() > 0) {
                tvTestAppearMessage.setVisibility(View.GONE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    LinearLayout ll = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.result_photo_element, null);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Every card ends up with the margins set in the branch below instead of
                    // these.
                    layoutParams.setMargins(3, 300, 3, 3);
                    layoutParams.weight = 1.0f;
                    // The cards alternate into a staggered row: positions 0, 2 and 4 sit at the
                    // top with a 10-unit top margin, and positions 1 and 3 sit at the bottom with
                    // a 10-unit bottom margin.
                    if (i % 2 == 0) {
                        layoutParams.setMargins(0, 10, 0, 0);
                        layoutParams.gravity = Gravity.TOP;
                    } else {
                        layoutParams.gravity = Gravity.BOTTOM;
                        layoutParams.setMargins(0, 0, 0, 10);
                    }
                    ll.setLayoutParams(layoutParams);

                    final CircleImageView ivUserImgLeader = ll.findViewById(R.id.ivUserImgLeader);
                    ivUserImgLeader.setImageUrl(jsonArray.optJSONObject(i).optString("profile_pic"), imageLoader);
                    ImageView ivImgLeader = ll.findViewById(R.id.ivImgLeader);
                    // The badge is picked by the "rank" field, not by position; a rank outside 1–5
                    // leaves the badge without a background.
                    switch (jsonArray.optJSONObject(i).optInt("rank")) {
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

                    }

                    TextView tvNameLeader = ll.findViewById(R.id.tvNameLeader);
                    tvNameLeader.setText(jsonArray.optJSONObject(i).optString("user_name"));
                    TextView tvPerLeader = ll.findViewById(R.id.tvPerLeader);
                    // The percentage is shown as sent, with "%" appended, so "82.5" displays as
                    // "82.5%".
                    tvPerLeader.setText(jsonArray.optJSONObject(i).optString("percentage") + "%");
                    TextView tvLeaderTime = ll.findViewById(R.id.tvLeaderTime);
                    // A duration of exactly "00:00:00" (any letter case) hides the time label; any
                    // other value, including empty, is shown.
                    if (jsonArray.optJSONObject(i).optString("test_duration").equalsIgnoreCase("00:00:00")){
                        tvLeaderTime.setVisibility(View.GONE);
                    }else {
                        tvLeaderTime.setVisibility(View.VISIBLE);
                        tvLeaderTime.setText(jsonArray.optJSONObject(i).optString("test_duration"));
                    }
                    llTopFivel.addView(ll);

                }

            } else {
                // With no ranked entries, the message view is placed inside the emptied top-five
                // container in place of the cards.
                tvTestAppearMessage.setText(getString(R.string.leaderBoardNoRankFound));
                tvTestAppearMessage.setVisibility(View.VISIBLE);
                llTopFivel.addView(tvTestAppearMessage);
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The host activity must be an AppCompatActivity, or this cast fails.
     */
    private ActionBar getActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

}
