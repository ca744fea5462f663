/*
 * Shows the signed-in user's watchlisted discussions as a list of cards, fetched from the server
 * or from a cached copy when offline. getDiscussion posts the user id, stores the raw response in
 * SharedPreferenceUtil under "watchlist1" plus the user id, and hands it to fillDiscussion, which
 * wraps the JSON "data" array in a DiscussionAdapter. The offline path reads that same cached
 * string, so fillDiscussion must cope with both fresh and stored responses. Each card renders
 * through getView, which draws the first attachment with checkImageDisplayCondition. Like taps
 * update the card's JSON at once and then notify the server through getLikeUnLike.
 */
package com.dordazo.classroom.watchlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melnykov.fab.FloatingActionButton;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.AudienceVisit;
import com.dordazo.classroom.ClassDiscussionDetailActivity;
import com.dordazo.classroom.model.ClassDiscussion;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.discussionModule.DiscussionDetails;
import com.dordazo.discussionModule.EmojiMapUtil;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchlistDiscussionClassRoom extends Fragment {
    private static final String TAG = WatchlistDiscussionClassRoom.class.getSimpleName();
    /**
     * Read from the "class_id" argument in onCreateView and forwarded to
     * ClassDiscussionDetailActivity when a row is clicked; it stays null when the fragment has no
     * arguments.
     */
    public String classId;
    private ListView mlvDiscussion;
    /**
     * Request code for the detail screen opened from a card, and checked in onActivityResult to
     * decide whether to reload.
     */
    private static final int ADD_DISCUSSION = 1;
    private TextView mTvMessage;
    private Context mContext;
    /**
     * Institute user id, sent with the list and watchlist requests and used as the suffix of the
     * cache key, so each user has a separate cached response.
     */
    private String mUserId;
    private ProgressBar mPbLoading, mPbLoadingMoreData;

    private Animation anim_to_bottom;
    private FloatingActionButton mFabStartNewDiscussion;
    private boolean isFabToCenter = false;
    private boolean mIsFabVisible = true;
    /**
     * Cleared before every reload and indexed by position in addToWatchlist and
     * setWatchListStatus; the rows drawn on screen come from the adapter's JSONArray.
     */
    public List<ClassDiscussion> mDiscussionList = new ArrayList<ClassDiscussion>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True while a reload was started by the swipe gesture, so getDiscussion skips the full-screen
     * spinner and the swipe indicator is the only progress shown; fillDiscussion and the error
     * path reset it.
     */
    private boolean mIsSwiped = false;
    /**
     * Set when a list request starts and cleared when its response or error arrives.
     */
    private boolean mIsMoreDataLoading = false;
    /**
     * Set only when the server answers with code 1, meaning the watchlist is empty.
     */
    private boolean mIsAllDataLoaded = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The shared discussion layout is reused, so its join bar is hidden and the
        // start-discussion button is hidden further down.
        View rootView = inflater.inflate(R.layout.discussion_fragment, container, false);
        mContext = getActivity();
        ((RelativeLayout) rootView.findViewById(R.id.rlJoinBtn)).setVisibility(View.GONE);
        mTvMessage = (TextView) rootView.findViewById(R.id.tvMessage1);
        // Uses the stored "institute_user_id", with the MyCC_Login user id passed as the default.
        mUserId = SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId());
        mPbLoading = (ProgressBar) rootView.findViewById(R.id.pbLoading);
        mPbLoadingMoreData = (ProgressBar) rootView.findViewById(R.id.pbLoadingMoreData);
        mlvDiscussion = (ListView) rootView.findViewById(R.id.lvDiscussion);
        // The row's discussion is the adapter's JSON object at that position.
        mlvDiscussion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent in = new Intent(mContext, ClassDiscussionDetailActivity.class);
                // getItemAtPosition returns the adapter's JSONObject for that row, and its "did"
                // field is the discussion id the detail screen receives.
                in.putExtra("ID", ((JSONObject) adapterView.getItemAtPosition(i)).optString("did"));
                in.putExtra("class_id", classId);
                in.putExtra("position", i);
                startActivity(in);
            }
        });


        // The click listener above reads classId when a click happens, not when it is set up, so
        // assigning it here still reaches the detail screen.
        Bundle args = getArguments();
        if (args != null) {
            classId = args.getString("class_id");
        }

        // SwipeRefreshLayout
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        // Set the color scheme of the SwipeRefreshLayout with two colors
        mSwipeRefreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.color_1), getActivity().getResources().getColor(R.color.color_2));
        // A swipe either refetches from the server or, without a connection, re-renders the cached
        // response; when nothing is cached offline, the swipe indicator is left running because
        // fillDiscussion is never called to stop it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mIsSwiped = true;
                // mDiscussionList is emptied before the reload, so positions used by
                // setWatchListStatus and addToWatchlist start from a fresh list.
                mDiscussionList.clear();
                if (Utility.isOnline(mContext)) {
                    getDiscussion("https://api.school-portal.example/api/v2/get_watchlist_discussion", "5", "0");
                } else {
                    // Offline: show the last cached response
                    if (SharedPreferenceUtil.contains("watchlist1" + mUserId)) {
                        try {
                            fillDiscussion(SharedPreferenceUtil.getString("watchlist1" + mUserId, ""));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });


        mFabStartNewDiscussion = (FloatingActionButton) rootView.findViewById(R.id.btnStartNewDiscussion);
        // Adding a discussion is not offered from the watchlist, so the floating button stays
        // hidden.
        mFabStartNewDiscussion.setVisibility(View.GONE);

        // First load uses the same online-or-cache choice as the swipe handler and
        // onActivityResult.
        if (Utility.isOnline(mContext)) {
            getDiscussion("https://api.school-portal.example/api/v2/get_watchlist_discussion", "5", "0");
        } else {
            if (SharedPreferenceUtil.contains("watchlist1" + mUserId)) {
                try {
                    fillDiscussion(SharedPreferenceUtil.getString("watchlist1" + mUserId, ""));

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }


        return rootView;
    }

    /**
     * Posts only the user id; the response is written to the cache before fillDiscussion renders
     * it, so a later offline open shows this exact payload.
     */
    private void getDiscussion(final String url, final String getCount, final String startIndex) {
        mIsMoreDataLoading = true;

        // The blocking spinner is shown only for non-swipe loads while the fragment is attached,
        // because the view may be detached by the time a request is started.
        if (!mIsSwiped)
            if (isAdded() && !isRemoving())
                mPbLoading.setVisibility(View.VISIBLE);

        /*Listener returning results*/
        StringRequest chatReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The cache is overwritten with every successful response, including code
                        // 1 answers, so an empty watchlist is also remembered offline.
                        SharedPreferenceUtil.putValue("watchlist1" + mUserId, response);
                        SharedPreferenceUtil.save();
                        fillDiscussion(response);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure undoes the loading state the same way fillDiscussion does, but the view
                // changes only run while the fragment is attached and not being removed.
                if (mPbLoadingMoreData.getVisibility() == View.VISIBLE)
                    mPbLoadingMoreData.setVisibility(View.GONE);
                mIsMoreDataLoading = false;
                if (isAdded() && !isRemoving()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mIsSwiped)
                        mIsSwiped = false;

                    mPbLoading.setVisibility(View.GONE);


                    // The message tells the user to swipe, since a failed request is not retried
                    // automatically.
                    mTvMessage.setText("Something is not right, please swipe down to load discussions again.");
                    mTvMessage.setVisibility(View.VISIBLE);
                }
            }
        }) {

            /*passing request parameters and headers*/
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The server identifies the watchlist owner only by this parameter.
                params.put("institute_user_id", mUserId);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // Each request carries the bearer token from CommonUtils.GetData as the
                // Authorization header, alongside form-encoded content.
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };
        // 20000 ms timeout with zero retries, so a single slow or failed attempt goes straight to
        // the error listener.
        chatReq.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(chatReq, "json_news_req");

    }


    /**
     * Shared by the network and cache paths. It hides both spinners and the message, then parses
     * only while attached: code 0 with a "data" array installs a new adapter over it; code 1
     * installs an empty adapter and shows the empty-state text; any other code, a missing array or
     * invalid JSON leaves the current list unchanged.
     */
    public void fillDiscussion(String response) {
        if (mPbLoadingMoreData.getVisibility() == View.VISIBLE)
            mPbLoadingMoreData.setVisibility(View.GONE);

        // The message is hidden before the attached check, so a stale error text disappears even
        // when the list itself is not redrawn.
        mTvMessage.setVisibility(View.GONE);
        mIsMoreDataLoading = false;
        // Responses can arrive after the user has left; touching views or calling getActivity then
        // would act on a detached fragment.
        if (isAdded() && !isRemoving()) {
            mPbLoading.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (mIsSwiped)
                mIsSwiped = false;


            if (Utility.isNotNull(response)) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // optInt gives 0 when "code" is absent, so a response without a code is
                    // treated as success and its "data" array is shown.
                    int code = jObj.optInt("code");
                    if (code == 0) {

                        try {
                            JSONArray discussionObj = jObj.optJSONArray("data");
                            // With code 0 but no "data" array, the previous adapter and its rows
                            // stay on screen.
                            if (discussionObj!=null)
                            {
                                DiscussionAdapter adp = new DiscussionAdapter(getActivity(), discussionObj);
                                mlvDiscussion.setAdapter(adp);

                            }}catch (Exception e){
                            e.printStackTrace();
                        }


                    } else if (code == 1) {
                        // An empty adapter replaces any earlier rows so that removed discussions
                        // do not linger behind the empty-state message.
                        mIsAllDataLoaded = true;
                        mlvDiscussion.setAdapter(new DiscussionAdapter(getActivity(), new JSONArray()));
                        mTvMessage.setVisibility(View.VISIBLE);
                        mTvMessage.setText("There is no discussion in this class room yet, click the \"+\" button and be the first to start!");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }


        }

    }


    /**
     * Reloads only when the request code is ADD_DISCUSSION and the result is RESULT_OK, using the
     * same online-or-cache choice as onCreateView; other results just pass to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADD_DISCUSSION) {
            if (resultCode == Activity.RESULT_OK) {
                mDiscussionList.clear();
                if (Utility.isOnline(mContext)) {
                    getDiscussion("https://api.school-portal.example/api/v2/get_watchlist_discussion", "5", "0");
                } else {
                    if (SharedPreferenceUtil.contains("watchlist1" + mUserId)) {
                        try {
                            fillDiscussion(SharedPreferenceUtil.getString("watchlist1" + mUserId, ""));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the discussion and user id to the given url and, on a response whose "status" is 0,
     * shows the removal toast and drops the entry at position from mDiscussionList before
     * refreshing the adapter. The spinner is hidden on both success and error; an error shows
     * nothing else, and the currentStatus and ivTarget arguments are not read.
     */
    private void addToWatchlist(final String url, final String disId, final boolean currentStatus, final ImageView ivTarget, final int position) {

        mPbLoading.setVisibility(View.VISIBLE);

        /*Listener returning results*/
        StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mPbLoading.setVisibility(View.GONE);

                if (Utility.isNotNull(response)) {


                    try {
                        // Success here is judged by "status", unlike the list endpoint, which uses
                        // "code".
                        if (new JSONObject(response).optInt("status") == 0) {
                            Toast.makeText(mContext, "Discussion was successfully removed from your watchlist", Toast.LENGTH_SHORT).show();
                            // position must be a valid index into mDiscussionList, or remove
                            // throws before the adapter is notified.
                            mDiscussionList.remove(position);
                            ((DiscussionAdapter) mlvDiscussion.getAdapter()).notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mPbLoading.setVisibility(View.GONE);
            }
        }) {

            /*passing request parameters and headers*/
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("discussion_id", disId);
                params.put("user_id", mUserId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };

        req.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "json_news_req");

    }

    /**
     * Writes the watchlist flag on the model at position and asks the list to redraw; position
     * must be a valid index into mDiscussionList.
     */
    public void setWatchListStatus(int position, boolean status) {
        mDiscussionList.get(position).setAlreadyInWatchList(status);
        ((DiscussionAdapter) mlvDiscussion.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Fills the attachment area for one attachment object. The file name in "attachment_file" is
     * looked up under the discussion folder for userName: images decode the local file scaled to
     * getWidth or load "thumb_url" through Picasso; videos show a frame from the local file or a
     * placeholder; files and audio show only the name row with a type icon. Any other or empty
     * type leaves the views as they were, which on a recycled row may show the previous
     * attachment.
     */
    public void checkImageDisplayCondition(TextView tvElementAttachmentListItemName, final JSONObject ods, final ImageView ivElementAttachmentListItemPicture, ImageView ivElementAttechmentThumbnail, final int getWidth, LinearLayout llElementDiscussionListItemPictureName, final String userName) {
        tvElementAttachmentListItemName.setText(ods.optString("attachment_file"));
        // Local path is the discussion folder plus the poster's user name and a slash; the file
        // name comes from the text view just set, which holds "attachment_file".
        String DiscussionPath = CommonUtil.setDiscussionPath() + "" + userName + "/";
        File discussionfile = new File(DiscussionPath);
        File resultname = new File(discussionfile, (tvElementAttachmentListItemName.getText().toString()));


        // The type is trimmed and compared case-insensitively, so " Images " matches the image
        // branch.
        if (!TextUtils.isEmpty(ods.optString("attachment_type").trim()) && ods.optString("attachment_type").trim().equalsIgnoreCase("images")) {
            llElementDiscussionListItemPictureName.setVisibility(View.GONE);
            ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
            ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);

            // A downloaded copy is preferred over the network thumbnail, and is sized to the
            // container width measured by the caller.
            if (resultname.exists()) {
                ivElementAttachmentListItemPicture.setImageBitmap(CommonUtil.imageSizeInBitmap(ivElementAttachmentListItemPicture, getWidth, CommonUtil.imageSizeFromLocal(resultname)));
            } else {
                Picasso.with(getActivity()).load(ods.optString("thumb_url")).into(ivElementAttachmentListItemPicture);
            }
        } else if (!TextUtils.isEmpty(ods.optString("attachment_type").trim()) && ods.optString("attachment_type").trim().equalsIgnoreCase("video")) {
            ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
            // The video branch swaps the name row for the picture view whether or not the file
            // exists; only the picture source differs.
            if (resultname.exists()) {
                ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                ivElementAttachmentListItemPicture.setImageBitmap(ThumbnailUtils.createVideoThumbnail(resultname.toString(), 2));
            } else {
                ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                ivElementAttachmentListItemPicture.setImageResource(R.drawable.video_place);
                llElementDiscussionListItemPictureName.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(ods.optString("attachment_type").trim()) && ods.optString("attachment_type").trim().equalsIgnoreCase("file")) {
            // Files and audio have no preview, so the name row replaces the picture view.
            llElementDiscussionListItemPictureName.setVisibility(View.VISIBLE);
            ivElementAttachmentListItemPicture.setVisibility(View.GONE);
            ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
        } else if (!TextUtils.isEmpty(ods.optString("attachment_type").trim()) && ods.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
            ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            llElementDiscussionListItemPictureName.setVisibility(View.VISIBLE);
            ivElementAttachmentListItemPicture.setVisibility(View.GONE);
        }
    }


    /**
     * Adapter over the raw JSONArray from the server: each row is a JSONObject, getItem returns it
     * and getItemId is just the position.
     */
    private class DiscussionAdapter extends BaseAdapter {

        public DiscussionAdapter(Activity a, JSONArray jsonArray) {
            activity = a;
            jsonDataArray = jsonArray;
            mInflater = LayoutInflater.from(activity);
        }

        Activity activity;
        /**
         * Edited in place by addDiscussionLike, so like changes show immediately without a new
         * request to reload the list.
         */
        JSONArray jsonDataArray;

        @Override
        public int getCount() {
            return jsonDataArray.length();
        }

        @Override
        public Object getItem(int i) {
            return jsonDataArray.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        /**
         * Updates the row's JSON before the server answers. With "likes" 4 and add true it stores
         * user_like 1 and likes 5; with add false it stores user_like 0 and likes 3. The redraw
         * then switches the icon and count.
         */
        public void addDiscussionLike(int position, boolean add) {
            JSONObject ods = jsonDataArray.optJSONObject(position);
            int like = ods.optInt("likes");
            // Old keys are removed first and then put again; put alone would also replace them.
            ods.remove("likes");
            ods.remove("user_like");
            try {
                ods.put("user_like", add ? 1 : 0);
                ods.put("likes", (add ? like + 1 : like - 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        /**
         * Holds the looked-up child views of a row so a recycled row skips repeated findViewById
         * calls.
         */
        class ViewHolder {
            private TextView tvTitle, tvTopicBy, tvTopicDate, tvCommentCount, tvDesc, tvElementDiscussionListItemMoreCount, tvElementDiscussionListItemViewcount;
            private TextView tvElementDiscussionListItemLike, tvElementDiscussionListItemCommentcount, tvElementAttachmentListItemName, tvElementDiscussionListItemLikeCount;
            private ImageView ivAddToWatchlist, ivUserImage, ivElementDiscussionListItemLike, ivElementAttachmentListItemPicture, ivElementAttachmentListItemThumbnail;
            private RatingBar rbAvgRating;
            LinearLayout lnElementDiscussionListItemLikeLinear, llElementDiscussionListItemPictureName, lvCardView, llElementAttachmentListItemAttachment;

            public ViewHolder() {
                super();
            }
        }

        private LayoutInflater mInflater;


        /**
         * Inflates a row only when no recycled view is given, otherwise reuses the holder stored
         * in its tag; then binds the discussion at position i. Every bound value is set on each
         * call because recycled rows carry the previous row's state.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;

            if (view == null) {
                view = mInflater.inflate(R.layout.element_discussion_list_item, viewGroup, false);
                holder = new ViewHolder();
                holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);

                holder.tvDesc = (TextView) view.findViewById(R.id.tvDesc);
                holder.tvTopicBy = (TextView) view.findViewById(R.id.tvTopicBy);
                holder.tvTopicDate = (TextView) view.findViewById(R.id.tvDate);
                holder.tvCommentCount = (TextView) view.findViewById(R.id.tvCommentCounts);

                holder.ivUserImage = (ImageView) view.findViewById(R.id.ivUserImage);

                holder.ivElementDiscussionListItemLike = (ImageView) view.findViewById(R.id.ivElementDiscussionListItemLike);

                holder.tvElementDiscussionListItemLikeCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLikeCount);

                holder.ivElementAttachmentListItemPicture = (ImageView) view.findViewById(R.id.ivElementAttachmentListItemPicture);

                holder.ivElementAttachmentListItemThumbnail = (ImageView) view.findViewById(R.id.ivElementAttachmentListItemThumbnail);

                holder.tvElementAttachmentListItemName = (TextView) view.findViewById(R.id.tvElementAttachmentListItemName);

                holder.tvElementDiscussionListItemMoreCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemMoreCount);

                holder.tvElementDiscussionListItemLike = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLike);

                holder.tvElementDiscussionListItemCommentcount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemCommentcount);

                holder.tvElementDiscussionListItemViewcount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemViewcount);
                holder.lnElementDiscussionListItemLikeLinear = (LinearLayout) view.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
                holder.llElementDiscussionListItemPictureName = (LinearLayout) view.findViewById(R.id.llElementDiscussionListItemPictureName);
                holder.lvCardView = (LinearLayout) view.findViewById(R.id.lvCardView);
                holder.llElementAttachmentListItemAttachment = (LinearLayout) view.findViewById(R.id.llElementAttachmentListItemAttachment);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // getView is only called for positions below getCount, so this guard matters only for
            // an empty array.
            if (jsonDataArray.length() > 0) {

                final JSONObject jsonObject = jsonDataArray.optJSONObject(i);
                holder.lvCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A RESULT_OK from the detail screen reloads the watchlist in
                        // onActivityResult.
                        startActivityForResult(new Intent(mContext, DiscussionDetails.class).putExtra("discussionId", jsonObject.optString("did")), ADD_DISCUSSION);
                    }
                });

                // An empty or missing user name shows "No Name".
                if (Utility.isNull(jsonObject.optString("user_name")))
                    holder.tvTopicBy.setText("No Name");
                else
                    holder.tvTopicBy.setText(jsonObject.optString("user_name"));


                holder.tvTitle.setText(jsonObject.optString("c_title"));
                holder.tvDesc.setText(EmojiMapUtil.replaceCheatSheetEmojis(jsonObject.optString("c_desc")));
                holder.tvCommentCount.setText(jsonObject.optString("comment_count"));
                try {
                    // created_at is parsed as yyyy-MM-dd HH:mm:ss and shown as abbreviated month
                    // and day; a parse failure is only logged and leaves the view's previous text.
                    holder.tvTopicDate.setText(new SimpleDateFormat("MMM dd").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(jsonObject.optString("created_at"))));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                JSONArray atachmentarray = jsonObject.optJSONArray("attachements");

                // A missing attachments array hides the attachment area; an empty one skips both
                // branches below, so the area keeps its recycled visibility while the more-count
                // is hidden.
                if (atachmentarray == null || TextUtils.isEmpty(atachmentarray.toString()))
                    holder.llElementAttachmentListItemAttachment.setVisibility(View.GONE);
                else {
                    if (atachmentarray.length() > 0) {
                        holder.llElementAttachmentListItemAttachment.setVisibility(View.VISIBLE);
                        // Only the first attachment is drawn; the rest are summed up as a count,
                        // so three attachments show "+2  More".
                        if (atachmentarray.length() >= 2) {
                            holder.tvElementDiscussionListItemMoreCount.setVisibility(View.VISIBLE);
                            holder.tvElementDiscussionListItemMoreCount.setText("+" + (atachmentarray.length() - 1) + "  More");
                        } else {
                            holder.tvElementDiscussionListItemMoreCount.setVisibility(View.GONE);
                        }
                        final JSONObject ods = atachmentarray.optJSONObject(0);
                        // The holder is copied into a final local so the posted Runnable can reach
                        // it.
                        final ViewHolder attachmentHolder = holder;
                        // Posted so the attachment container width is known when sizing the image
                        holder.lvCardView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Runs after layout, when the attachment container's width is
                                // measured; the poster's user name selects the local folder where
                                // downloaded files are looked up.
                                checkImageDisplayCondition(attachmentHolder.tvElementAttachmentListItemName, ods, attachmentHolder.ivElementAttachmentListItemPicture, attachmentHolder.ivElementAttachmentListItemThumbnail, attachmentHolder.llElementAttachmentListItemAttachment.getWidth(), attachmentHolder.llElementDiscussionListItemPictureName, jsonObject.optString("user_name"));
                            }
                        });
                    } else {
                        holder.tvElementDiscussionListItemMoreCount.setVisibility(View.GONE);
                    }
                }

                holder.tvElementDiscussionListItemViewcount.setText(jsonObject.optString("views"));
                holder.tvElementDiscussionListItemLikeCount.setText("(" + jsonObject.optInt("likes") + ")");

                holder.tvElementDiscussionListItemCommentcount.setText(jsonObject.optString("comment_count"));
                // user_like 1 means the user already liked this discussion, drawn with the blue
                // icon and bold, highlighted texts; any other value gets the gray, normal style.
                if (jsonObject.optInt("user_like") == 1) {
                    holder.ivElementDiscussionListItemLike.setImageResource(R.drawable.ic_like_blue);
                    holder.tvElementDiscussionListItemLike.setTypeface(null, Typeface.BOLD);
                    holder.tvElementDiscussionListItemLikeCount.setTypeface(null, Typeface.BOLD);
                    holder.tvElementDiscussionListItemLike.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                    holder.tvElementDiscussionListItemLikeCount.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                } else {
                    holder.ivElementDiscussionListItemLike.setImageResource(R.drawable.ic_like_gray);
                    holder.tvElementDiscussionListItemLike.setTypeface(null, Typeface.NORMAL);
                    holder.tvElementDiscussionListItemLikeCount.setTypeface(null, Typeface.NORMAL);
                    holder.tvElementDiscussionListItemLikeCount.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                    holder.tvElementDiscussionListItemLike.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                }
                // Like toggling is wired only when a connection is available at bind time;
                // otherwise the listener is cleared so a recycled row cannot keep the previous
                // row's handler.
                if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(getActivity())) {
                    final ViewHolder finalHolder = holder;
                    holder.lnElementDiscussionListItemLikeLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Current like state is read back from the icon: if the drawable
                            // matches ic_like_blue the tap unlikes, otherwise it likes. This
                            // depends on the binding above always setting one of the two
                            // drawables.
                            if (finalHolder.ivElementDiscussionListItemLike.getDrawable().getConstantState().equals(ContextCompat.getDrawable(mContext, R.drawable.ic_like_blue).getConstantState())) {
                                addDiscussionLike(i, false);
                            } else {
                                addDiscussionLike(i, true);
                            }
                            // The server call comes after the local count change; its answer is
                            // only logged, so the shown count is not corrected if the request
                            // fails.
                            getLikeUnLike(jsonObject.optString("did"));
                        }
                    });

                } else {
                    holder.lnElementDiscussionListItemLikeLinear.setOnClickListener(null);
                }
                // Tapping the like label or the count opens AudienceVisit for this discussion with
                // the check and comment flags set.
                holder.tvElementDiscussionListItemLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", jsonObject.optString("did")).putExtra("check", true).putExtra("comment", true));
                    }
                });
                holder.tvElementDiscussionListItemLikeCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", jsonObject.optString("did")).putExtra("check", true).putExtra("comment", true));
                    }
                });

                // Without a picture URL, any pending Picasso load for this recycled image view is
                // cancelled so it cannot overwrite the default avatar.
                if (!jsonObject.optString("user_pic").equalsIgnoreCase("")) {
                    Picasso.with(mContext).load(jsonObject.optString("user_pic")).fit().placeholder(R.drawable.user).into(holder.ivUserImage);
                } else {
                    Picasso.with(mContext).cancelRequest(holder.ivUserImage);
                    holder.ivUserImage.setImageResource(R.drawable.user);
                }
            }
            return view;
        }
    }
    /**
     * Posts the user id, the discussion id and an api_key to the like toggle endpoint through
     * DataRequest. The server decides like or unlike from the discussion and user alone; no target
     * state is sent.
     */
    public void getLikeUnLike(String did) {

        Map<String, String> map = new HashMap<>();
        // Reads the user id again with the same default as onCreateView instead of using mUserId.
        map.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId()));
        map.put("did", did);
        map.put("api_key", "API_KEY_PLACEHOLDER");

        DataRequest dataRequest = new DataRequest(
                Request.Method.POST, "https://api.school-portal.example/api/v2/discussion_like_unlike", map,
                new Response.Listener<JSONObject>() {
                    // The response body is only written to the log; nothing on screen depends on
                    // it, and errors are ignored.
                    @Override
                    public void onResponse(JSONObject response) {
                        String responseData = response.toString();
                        Logger.i(TAG, "onResponse: response >> " + responseData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

        // Same 20000 ms, no-retry policy as the list and watchlist requests.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(dataRequest, "Like and Unlike");

    }
}
