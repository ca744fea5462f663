/*
 * Shows one classroom discussion: its topic, the user's own rating, the average rating and a
 * thread of comments, loaded by a POST request and cached in SharedPreferenceUtil under
 * "discussion_detail" plus the discussion id so the screen can be refilled offline. onCreate wires
 * the listeners and reads the id from the launching intent. It then calls getDiscussionDetails
 * when online, or passes the cached JSON straight to fillDiscusstion. fillDiscusstion parses the
 * response, sets the watchlist icon and rating bar, and rebuilds the comment rows through
 * addCommentArea. Adding a comment (result from ClassAddCommentActivity) and submitting a rating
 * both reload the details the same way. The watchlist toggle goes through addToWatchlist, and its
 * state is kept in mIsAddedToWatchlist.
 */
package com.dordazo.classroom;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.AdView;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.model.ClassDiscussionComment;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;
import com.dordazo.webserviceConstant.WakeLocker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state shared by the request callbacks: mDiscussionId and mUserId go into every request
 * body, and mCommentList backs the rows built from the last parsed response.
 */
public class ClassDiscussionDetailActivity extends ParentAppCompatActivity {

    private static final String TAG = "ClassDiscussionDetailActivity";

    public TextView tvTopicName, tvTopicDesc, tvTopicBy, tvTopicDate, tvAvgRating;
    public RatingBar rbUserRating;
    private Context mContext;
    /**
     * Stays "0" until onCreate replaces it with the "ID" extra; the same value is the cache key
     * suffix and the receiver's action string.
     */
    private String mDiscussionId = "0", mUserId;
    /**
     * Set from the server's watchlist_status in fillDiscusstion and flipped by addToWatchlist
     * after a successful call; the icon click uses it to choose between the add and the remove
     * dialog.
     */
    private boolean mIsAddedToWatchlist;
    /**
     * Rebuilt on every fill; list index i is drawn as child i + 1 of llComments, because child 0
     * is the header row.
     */
    private List<ClassDiscussionComment> mCommentList = new ArrayList<>();
    /**
     * Request code for ClassAddCommentActivity, checked in onActivityResult.
     */
    private static final int ADD_COMMENT = 1;
    public LinearLayout llComments, llAddComment;
    public View llContent;
    private ProgressBar mPbLoading;
    /**
     * Read from the "position" extra, defaulting to 0 when the extra is absent.
     */
    private int mDiscussionPositionOnPreviousScreen;
    private ImageView mIvAddToWatchlist;
    /**
     * Last rating the server reported for this user; the top rating bar is snapped back to it
     * whenever the user drags the bar.
     */
    private float mUserRating = 0.0f;
    ScrollView svClassDiscussion;
    /**
     * Destroyed in onDestroy when it is non-null.
     */
    AdView adview;
    RelativeLayout adViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_class_discussion_details);

        mContext = this;

        Toolbar myChildToolbar =
                (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(myChildToolbar);

        svClassDiscussion = findViewById(R.id.svClassDiscussion);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(R.string.discussion_details);
            // Enable the Up button
            ab.setHomeButtonEnabled(true);
            ab.setDefaultDisplayHomeAsUpEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        tvTopicName = (TextView) findViewById(R.id.tvTitle);
        tvTopicDesc = (TextView) findViewById(R.id.tvDesc);
        tvTopicBy = (TextView) findViewById(R.id.tvTopicBy);
        tvTopicDate = (TextView) findViewById(R.id.tvDate);
        tvAvgRating = (TextView) findViewById(R.id.tvAvgRating);
        rbUserRating = (RatingBar) findViewById(R.id.rbUserRating);

        // A user drag is reverted to mUserRating at once, so the bar only changes once the server
        // confirms a rating and the details are reloaded. The rating goes through the dialog
        // instead. Changes made by code, such as the setRating here or the animator in
        // fillDiscusstion, arrive with fromUser false and are ignored, so the listener does not
        // recurse.
        rbUserRating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser) {
                    rbUserRating.setRating(mUserRating);
                    showRatingDialog(getString(R.string.discussion), mDiscussionId);
                }
            }
        });

        Button btnAddComment = (Button) findViewById(R.id.btnAddComment);

        btnAddComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the discussion id so the new comment is attached to it; a RESULT_OK
                // return triggers a reload in onActivityResult.
                Intent i = new Intent(mContext, ClassAddCommentActivity.class);
                i.putExtra("ID", mDiscussionId);
                startActivityForResult(i, ADD_COMMENT);
            }
        });


        mPbLoading = (ProgressBar) findViewById(R.id.pbLoading);

        llComments = (LinearLayout) findViewById(R.id.llComments);
        llContent = (View) findViewById(R.id.llContent);


        Intent i = getIntent();

        // The receiver is registered with an action equal to the discussion id, so only broadcasts
        // for this discussion reach it; it is unregistered in onDestroy.
        if (i != null) {
            mDiscussionId = i.getStringExtra("ID");
            registerReceiver(tripMessageReceiver, new IntentFilter(mDiscussionId));
            mDiscussionPositionOnPreviousScreen = i.getIntExtra("position", 0);
        }

        // The user id is sent with every request and compared against each comment's author to
        // pick the row layout.
        MyCC_Login login = new MyCC_Login(this);
        mUserId = login.getUserId();
        mIvAddToWatchlist = (ImageView) findViewById(R.id.ivAddToWatchlist);

        mIvAddToWatchlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same endpoint and the same parameters serve both adding and removing. The
                // flag passed to addToWatchlist only decides which toast and icon follow a
                // success.
                final String url = RestApi.addToWatchlistClass().toString();

                if (!mIsAddedToWatchlist) {

                    new AlertDialog.Builder(mContext).setTitle(R.string.add_to_watchlist_title)
                            .setMessage(R.string.watchlist_msg)
                            .setPositiveButton(R.string.add_to_watchlist, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Utility.isOnline(mContext)) {
                                        // mIsAddedToWatchlist is read when the user confirms, so
                                        // the value passed matches the dialog that was shown.
                                        addToWatchlist(url, mDiscussionId, mIsAddedToWatchlist,
                                                mIvAddToWatchlist);
                                    } else {
                                        Toast.makeText(mContext, getString(R.string.msg_add_to_watchlist_failed),
                                                Toast.LENGTH_LONG).show();
                                    }
                                }
                            }).setNegativeButton(getString(R.string.cancel_upper), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    }).show();

                } else {

                    new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.msg_remove_from_watchlist_dialog_title))
                            .setMessage(getString(R.string.msg_remove_from_watchlist_dialog_message))
                            .setPositiveButton(getString(R.string.btn_remove_from_watchlist_dialog_yes),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Utility.isOnline(mContext)) {
                                                addToWatchlist(url, mDiscussionId, mIsAddedToWatchlist,
                                                        mIvAddToWatchlist);
                                            } else {
                                                Toast.makeText(mContext, getString(R.string.msg_add_to_watchlist_failed),
                                                        Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    })
                            .setNegativeButton(getString(R.string.btn_remove_from_watchlist_dialog_cancel),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // do nothing
                                        }
                                    }).show();
                }
            }
        });

        // Initial load: fetch when online, otherwise use the cached JSON if any. When offline with
        // nothing cached, the content stays as the layout defines it.
        String url = RestApi.getClassroomDiscussionDetails().toString();
        if (Utility.isOnline(mContext)) {
            getDiscussionDetails(url);
        } else {
            if (SharedPreferenceUtil.contains("discussion_detail" + mDiscussionId)) {
                String discuss = SharedPreferenceUtil.getString(
                        "discussion_detail" + mDiscussionId, "");
                fillDiscusstion(discuss);
            }
        }
    }

    /**
     * Posts the discussion and user ids and hands a status-0 response to fillDiscusstion after
     * caching it. It is called on create, after a new comment, and after a successful rating.
     */
    private void getDiscussionDetails(final String url) {
        // The spinner is hidden again in both the success and the error callback.
        mPbLoading.setVisibility(View.VISIBLE);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                mPbLoading.setVisibility(View.GONE);
                if (Utility.isNotNull(response)) {
                    // Content is made visible before parsing, so it shows even when the status is
                    // not 0 or the JSON is malformed.
                    llContent.setVisibility(View.VISIBLE);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        int status = jObj.optInt("status");

                        // Status 0 means success. The raw body is saved before filling, so a later
                        // offline open shows exactly this response. Any other status leaves the
                        // screen and the cache unchanged.
                        if (status == 0) {
                            SharedPreferenceUtil.putValue(
                                    "discussion_detail" + mDiscussionId, response);
                            SharedPreferenceUtil.save();
                            fillDiscusstion(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only hide the spinner: there is no message and no fallback to the
                // cached copy here.
                mPbLoading.setVisibility(View.GONE);

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("discussion_id", mDiscussionId);
                params.put("user_id", mUserId);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // Each request carries the user's bearer token in the Authorization header.
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }

        };
        // 20 second timeout with zero retries, so a timed-out POST is not sent a second time by
        // Volley.
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");


    }

    /**
     * Used for both fresh and cached responses. Everything runs inside one catch of Exception, so
     * a missing "data" object, a bad number or a bad date stops the fill at that step and keeps
     * whatever was already set.
     */
    public void fillDiscusstion(String response) {
        mPbLoading.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);

        try {
            JSONObject jObj = new JSONObject(response);
            JSONObject discuss = jObj.getJSONObject("data");

            String title = discuss.optString("title"),
                    desc = discuss.optString("n_desc"),
                    postedBy = discuss.optString("posted_by"),
                    createdAt = discuss.optString("created_at"),
                    usrRating = discuss.optString("user_rating"),
                    avgRating = discuss.optString("avg_rating");

            // optBoolean yields false when the key is absent, so the item is then treated as not
            // on the watchlist.
            mIsAddedToWatchlist = discuss.optBoolean("watchlist_status");

            // Not on the watchlist shows ic_content_added and on the watchlist shows
            // ic_content_remove, the same mapping addToWatchlist applies after a toggle.
            if (!mIsAddedToWatchlist) {
                mIvAddToWatchlist.setImageResource(R.drawable.ic_content_added);
            } else {
                mIvAddToWatchlist.setImageResource(R.drawable.ic_content_remove);
            }

            // Animates the bar from its current value to the server rating over 600 ms. A value
            // such as "3.5" moves the bar to 3.5 stars; a non-numeric value throws and ends the
            // fill through the outer catch.
            if (Utility.isNotNull(usrRating)) {
                mUserRating = Float.parseFloat(usrRating);
                ObjectAnimator animation = ObjectAnimator.ofFloat(rbUserRating, "rating", mUserRating);
                animation.setDuration(600);
                animation.start();
            }

            Date date = Utility.sqlStringToDate(createdAt);

            // Relative span such as "5 minutes ago"; false drops the preposition, and the leading
            // space separates it from the label beside it in the layout.
            tvTopicDate.setText(" " + DateUtils.getRelativeTimeSpanString(mContext,
                    date.getTime(), false).toString());

            // An absent average is shown as "0.0" rather than left blank.
            if (Utility.isNotNull(avgRating)) {
                tvAvgRating.setText(avgRating);
            } else {
                tvAvgRating.setText("0.0");
            }

            if (Utility.isNull(postedBy)) {
                postedBy = getString(R.string.no_name);
            }

            tvTopicBy.setText(postedBy);
            tvTopicName.setText(title);
            tvTopicDesc.setText(desc);

            // Clearing both the list and the views first keeps a reload from appending duplicate
            // rows.
            mCommentList.clear();
            llComments.removeAllViews();

            JSONArray arr = discuss.optJSONArray("comments");
            if (arr != null && arr.length() > 0) {

                for (int i = 0; i < arr.length(); i++) {
                    mCommentList.add(new ClassDiscussionComment(arr.getJSONObject(i)));
                }

                if (mCommentList.size() > 0) {
                    llComments.setVisibility(View.VISIBLE);

                    // Runs size + 1 times: position 0 is the header and positions 1..size are
                    // comments. For example, 3 comments give 4 views, with positions 1, 2 and 3
                    // reading list indexes 0, 1 and 2. The header is only added when there is at
                    // least one comment.
                    for (int i = 0; i < mCommentList.size() + 1; i++) {

                        View v = addCommentArea(i);
                        llComments.addView(v);
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    // Position 0 is the header row; comments start at position 1
    private View addCommentArea(int position) {
        boolean isUser = false;
        View commentView;

        // The header row is inflated with no data bound to it.
        if (position == 0) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            commentView = vi.inflate(R.layout.custom_comment_row, null);
        } else {
            // Converts the row position to a list index; from here on, position means the index
            // into mCommentList.
            position--;
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Comments by the current user use the reverse layout and slide in from the right;
            // everyone else's use the normal layout and slide in from the left.
            if (!mCommentList.get(position).getUserId().equals(mUserId)) {
                isUser = false;
                commentView = vi.inflate(R.layout.custom_discussion_comment_layout, null);
            } else {
                isUser = true;
                commentView = vi.inflate(R.layout.custom_discussion_comment_layout_reverse, null);
            }

            Animation slideIn;

            if (!isUser) {
                slideIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left);
            } else {
                slideIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right);
            }

            // Staggers the entrance by list index: index 0 starts at once and index 3 starts after
            // 300 ms.
            slideIn.setStartOffset(position * 100);
            commentView.startAnimation(slideIn);

            TextView tvDesc = (TextView) commentView.findViewById(R.id.tvCommentDesc);
            tvDesc.setText(mCommentList.get(position).getCommentText());

            TextView tvBy = (TextView) commentView.findViewById(R.id.tvCommentBy);
            tvBy.setText(Html.fromHtml("<b>" + mCommentList.get(position).getPostedBy() + "</b>"));

            TextView tvCommentDate = (TextView) commentView.findViewById(R.id.tvCommentDate);
            Date reviewDate = Utility.sqlStringToDate(mCommentList.get(position).getCreatedAt());
            tvCommentDate.setText(Html.fromHtml(DateUtils.getRelativeTimeSpanString(mContext,
                    reviewDate.getTime(), false).toString()));

            final RatingBar rbCommentRatings =
                    (RatingBar) commentView.findViewById(R.id.rbCommentRatings);
            // The average must parse as a float. A non-numeric value throws, and the catch in
            // fillDiscusstion then stops the remaining rows from being added.
            rbCommentRatings.setRating(Float.parseFloat(mCommentList.get(position).getAvgRating()));

            // Final copy for the listener, so each row rates its own comment id.
            final int listPosition = position;

            rbCommentRatings.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning false lets the touch continue to the bar's own handling after the
                    // dialog opens.
                    showRatingDialog(getString(R.string.comment), mCommentList.get(listPosition).getCommentId());
                    return false;
                }
            });

            TextView tvCity = (TextView) commentView.findViewById(R.id.tvLocation);
            tvCity.setText(Html.fromHtml("<b>" + mCommentList.get(position).getCity() + "</b>"));

            final TextView tvRatingBy = (TextView) commentView.findViewById(R.id.tvRatingBy);
            // Any count of 1 or more is shown as "(n)", for example "(4)". Zero or a negative
            // count shows "(0)". A non-numeric count throws NumberFormatException, which the
            // caller's catch handles.
            if (Integer.parseInt(mCommentList.get(position).getNumOfRating()) == 1) {
                tvRatingBy.setText("(" + mCommentList.get(position).getNumOfRating() + ")");
            } else if (Integer.parseInt(mCommentList.get(position).getNumOfRating()) > 0) {
                tvRatingBy.setText("(" + mCommentList.get(position).getNumOfRating() + ")");
            } else {
                tvRatingBy.setText("(0)");
            }

            final ImageView ivUserImage = (ImageView) commentView.findViewById(R.id.ivUserImage);
            String postedByImage = mCommentList.get(position).getPostedByPic();

            // Only a non-empty picture URL is loaded. Otherwise the image the layout defines
            // stays, and a failed load falls back to the default user drawable.
            if (Utility.isNotNull(postedByImage)) {
                Picasso.with(mContext).load(postedByImage).fit()
                        .placeholder(R.drawable.user).into(ivUserImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        ivUserImage.setImageResource(R.drawable.user);
                    }
                });
            }
        }

        return commentView;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent i) {

        // Reloads only after a comment was actually posted (RESULT_OK), using the same
        // online/cached choice as onCreate. Offline, the cached copy predates the new comment.
        if (requestCode == ADD_COMMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String url = RestApi.getClassroomDiscussionDetails().toString();

                if (Utility.isOnline(mContext)) {
                    getDiscussionDetails(url);
                } else {
                    if (SharedPreferenceUtil.contains("discussion_detail" + mDiscussionId)) {
                        String discuss = SharedPreferenceUtil.getString(
                                "discussion_detail" + mDiscussionId, "");
                        fillDiscusstion(discuss);
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, i);
    }


    /**
     * Opens a rating dialog. The via string and the id are passed unchanged to addRating, which
     * sends discussion_id only when via equals "discussion" ignoring case, and comment_id
     * otherwise. Because via is a localized string resource, which parameter is sent depends on
     * that string's text.
     */
    private void showRatingDialog(final String via, final String commentId) {
        final Dialog mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.rating_dialog);
        mDialog.show();

        final TextView tvTitle = (TextView) mDialog.findViewById(R.id.tvRtngTitle);
        tvTitle.setText(getString(R.string.hi) + " " + getString(R.string.thanks_rating));
        final RatingBar rbRating = (RatingBar) mDialog.findViewById(R.id.rbRating);
        Button btnSubmitRating = (Button) mDialog.findViewById(R.id.btnSubmitRating);
        Button btnCancelRating = (Button) mDialog.findViewById(R.id.btnCancelRating);
        btnSubmitRating.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A zero rating is rejected with a toast and the dialog stays open. Otherwise the
                // dialog closes whether or not the request could be sent.
                if (rbRating.getRating() != 0.0) {
                    if (Utility.isOnline(mContext)) {
                        String ratingUrl = RestApi.addClassRating().toString();
                        addRating(ratingUrl, via, commentId, rbRating.getRating() + "");
                    } else {
                        Toast.makeText(mContext, getString(R.string.msg_no_internet),
                                Toast.LENGTH_LONG).show();
                    }
                    mDialog.dismiss();
                } else {
                    Toast.makeText(mContext, getString(R.string.msg_no_rating),
                            Toast.LENGTH_SHORT).show();
                }
            }

        });
        btnCancelRating.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }

        });
    }

    /**
     * Posts one rating and, on status 0, reloads the details so the average and the user's own
     * rating show the new value.
     */
    private void addRating(final String url, final String ratingType, final String commentId,
                           final String rating) {

        final ProgressDialog pbDialog = new ProgressDialog(mContext);
        pbDialog.setMessage(getString(R.string.please_wait));
        // The wait dialog can be dismissed by touching outside it, and it is only shown while the
        // activity is not finishing. Both callbacks dismiss it only if it is still showing.
        pbDialog.setCanceledOnTouchOutside(true);

        if (!isFinishing()) {
            pbDialog.show();
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                if (pbDialog.isShowing()) {
                    pbDialog.dismiss();
                }
                if (Utility.isNotNull(response)) {
                    llContent.setVisibility(View.VISIBLE);

                    try {
                        JSONObject jObj = new JSONObject(response);
                        int status = jObj.optInt("status");

                        // Success triggers a full reload. When the connection has dropped
                        // meanwhile, the cached copy is shown instead, and it does not yet include
                        // this rating.
                        if (status == 0) {

                            String url = RestApi.getClassroomDiscussionDetails().toString();

                            if (Utility.isOnline(mContext)) {
                                getDiscussionDetails(url);
                            } else {
                                if (SharedPreferenceUtil.contains("discussion_detail" + mDiscussionId)) {
                                    String discuss = SharedPreferenceUtil.getString(
                                            "discussion_detail" + mDiscussionId, "");
                                    fillDiscusstion(discuss);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (pbDialog.isShowing()) {
                    pbDialog.dismiss();
                }
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                if (ratingType.equalsIgnoreCase("discussion")) {
                    params.put("discussion_id", mDiscussionId);
                } else {
                    params.put("comment_id", commentId);
                }
                // The user id and rating value are sent for both discussion and comment ratings;
                // the rating is the float's string form, such as "4.0".
                params.put("user_id", mUserId);
                params.put("rating", rating);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }

        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");

    }

    /**
     * Sends a watchlist toggle for one discussion. wasAddedToWatchlist is the state when the user
     * confirmed, and ivTarget is the icon updated after success.
     */
    private void addToWatchlist(final String url, final String discussionId,
                                final boolean wasAddedToWatchlist, final ImageView ivTarget) {

        mPbLoading.setVisibility(View.VISIBLE);
        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                mPbLoading.setVisibility(View.GONE);
                if (Utility.isNotNull(response)) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        int status = jObj.optInt("status");
                        // Only status 0 flips mIsAddedToWatchlist and the icon. Any other status,
                        // a parse error or a network error leaves both unchanged, apart from
                        // hiding the spinner.
                        if (status == 0) {
                            if (!wasAddedToWatchlist) {
                                Toast.makeText(mContext, R.string.discuss_added_watchlist, Toast.LENGTH_SHORT).show();
                                ivTarget.setImageResource(R.drawable.ic_content_remove);
                                mIsAddedToWatchlist = true;
                            } else {
                                Toast.makeText(mContext, R.string.discussion_removed_watchlist, Toast.LENGTH_SHORT).show();
                                ivTarget.setImageResource(R.drawable.ic_content_added);
                                mIsAddedToWatchlist = false;
                            }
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

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("discussion_id", discussionId);
                params.put("user_id", mUserId);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.getInstance().addToRequestQueue(strReq, "json_news_req");

    }

    /**
     * Registered for an action equal to the discussion id. On each broadcast it acquires the wake
     * lock and releases it straight away, with no other effect on the screen.
     */
    private final BroadcastReceiver tripMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            WakeLocker.acquire(context);

            WakeLocker.release();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar Up button behaves like Back.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws when the receiver was never registered, which happens when
        // onCreate skipped registration; the catch keeps destruction going.
        try {
            unregisterReceiver(tripMessageReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The ad view is released before the activity is torn down.
        if (adview != null) {
            adview.destroy();
        }
        super.onDestroy();
    }

}
