/*
 * Shows a single discussion and its comments, with a box for posting a new comment. onCreate wires
 * the views, shows or hides that box and calls getDiscussion, whose response reaches fill. fill
 * replaces the comments array that CommentAdapter reads on every call. Posting runs addComment,
 * which on success sets the result and calls getDiscussion again, so the list is rebuilt from the
 * server's copy. Each request goes through MyApplication's queue, and both of its callbacks close
 * whichever progress indicator it opened.
 */
package com.dordazo.discussionModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.webserviceConstant.MyApplication;
import com.mpt.storage.SharedPreferenceUtil;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * One class discussion with its comments (extras discussionId and is_comment). The discussion is
 * read from get_discussion for its id; when is_comment is "1" the user may add a comment through
 * add_comment, after which the discussion is read again and the calling list is told (RESULT_OK)
 * to refresh.
 */
public class DiscussionDetails extends ParentAppCompatActivity {

    /**
     * Read once in onCreate from the discussionId extra and sent as did to both endpoints.
     */
    private String discussionId;
    private TextView tvTopicBy, tvDate, tvTitle, tvDesc, tvNoComment;
    private ImageView ivUserImage;
    private ListView lvComments;
    private ProgressBar pbLoading;
    private EditText etComment;
    /**
     * Replaced, not changed in place, by fill; it starts empty so the adapter reports zero rows
     * before the first response.
     */
    private JSONArray comments = new JSONArray();
    private CommentAdapter commentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        discussionId = getIntent().getStringExtra("discussionId");

        tvTopicBy = findViewById(R.id.tvTopicBy);
        tvDate = findViewById(R.id.tvDate);
        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);
        ivUserImage = findViewById(R.id.ivUserImage);
        tvNoComment = findViewById(R.id.tvNoComment);
        lvComments = findViewById(R.id.lvComments);
        pbLoading = findViewById(R.id.pbLoading);
        etComment = findViewById(R.id.etComment);
        Button btnPostComment = findViewById(R.id.btnPostComment);
        LinearLayout llAddComment = findViewById(R.id.llAddComment);

        // Attached before any data arrives; because the adapter reads the comments field itself,
        // fill only has to call notifyDataSetChanged.
        commentAdapter = new CommentAdapter();
        lvComments.setAdapter(commentAdapter);

        // Comments are allowed only when the author enabled them.
        llAddComment.setVisibility("1".equals(getIntent().getStringExtra("is_comment")) ? View.VISIBLE : View.GONE);
        btnPostComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that a comment made only of spaces counts as empty and is refused
                // before the network check.
                String comment = etComment.getText().toString().trim();
                if (comment.isEmpty()) {
                    Toast.makeText(mActivity, getString(R.string.please_enter_comment), Toast.LENGTH_SHORT).show();
                } else if (CommonUtil.isInternetAvailabel(mActivity)) {
                    addComment(comment);
                } else {
                    CommonUtil.internetError(mActivity);
                }
            }
        });
        // First load; getDiscussion runs again after each comment that is posted successfully.
        getDiscussion();
    }

    private String instituteUserId() {
        // Passes the logged-in user id as the fallback for the stored institute_user_id; both
        // requests send this value.
        return SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId());
    }

    private void getDiscussion() {
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", instituteUserId());
        params.put("did", discussionId);
        // The inline bar covers the first load and each reload, and both callbacks hide it again.
        pbLoading.setVisibility(View.VISIBLE);
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.GET_DISCCUSION_LIST, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        pbLoading.setVisibility(View.GONE);
                        JSONArray data = response.optJSONArray("data");
                        // A status of 0 is the success case, and the discussion is the first
                        // element of data; a nonzero status or a missing or empty data array shows
                        // the server's msg instead.
                        if (response.optInt("status") == 0 && data != null && data.length() > 0) {
                            fill(data.optJSONObject(0));
                        } else {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pbLoading.setVisibility(View.GONE);
                CommonUtil.volleyErrorHandler(error, mActivity);
            }
        });
        // 20000 ms timeout, 0 retries, backoff multiplier 1: a slow server fails once after 20
        // seconds and the POST is not sent again.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(request, "Discussion Details");
    }

    private void fill(JSONObject discussion) {
        tvTitle.setText(discussion.optString("c_title"));
        // Cheat-sheet codes stored on the server are turned back into emojis before display.
        tvDesc.setText(EmojiMapUtil.replaceCheatSheetEmojis(discussion.optString("c_desc")));
        tvTopicBy.setText(discussion.optString("user_name"));
        tvDate.setText(discussion.optString("created_at"));
        // With no picture URL the image view is left as it is; otherwise the user drawable shows
        // until Picasso has loaded the picture.
        if (!discussion.optString("user_pic").isEmpty()) {
            Picasso.with(this).load(discussion.optString("user_pic")).placeholder(R.drawable.user).into(ivUserImage);
        }
        // A discussion without a comments array counts as having none, so the adapter never holds
        // null.
        comments = discussion.optJSONArray("comments") != null ? discussion.optJSONArray("comments") : new JSONArray();
        // Example: zero comments show the no-comment text; three comments hide it, and the list
        // gets three rows.
        tvNoComment.setVisibility(comments.length() == 0 ? View.VISIBLE : View.GONE);
        commentAdapter.notifyDataSetChanged();
    }

    private void addComment(String comment) {
        Map<String, String> params = new HashMap<>();
        params.put("institute_user_id", instituteUserId());
        params.put("did", discussionId);
        // Emojis become cheat-sheet codes before sending, the reverse of the conversion that fill
        // and the adapter apply for display.
        params.put("comment", EmojiMapUtil.replaceUnicodeEmojis(comment));
        CommonUtil.showProgressDialog(mActivity, getString(R.string.please_wait));
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.DISCUSSION_ADD_COMMENT, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Closed first on both paths, so the dialog never outlives the request.
                        CommonUtil.cancelProgressDialog();
                        if (response.optInt("status") == 0) {
                            etComment.setText("");
                            // Tells the calling screen that a comment was added; the result stays
                            // set even if the user leaves before the reload finishes.
                            setResult(RESULT_OK);
                            // Reloads the whole discussion, so the new comment appears from the
                            // server's data and is not inserted locally.
                            getDiscussion();
                        } else {
                            Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonUtil.cancelProgressDialog();
                CommonUtil.volleyErrorHandler(error, mActivity);
            }
        });
        // Same policy as the load: one attempt with a 20 second timeout and no resend.
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(request, "Add Comment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen and returns whatever result has been set.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per comment: who wrote it, when, and the text.
     */
    private class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Follows the current comments field, so the array that fill swaps in changes the
            // count.
            return comments.length();
        }

        @Override
        public Object getItem(int position) {
            return comments.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids because comments have no stable id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when there is none to recycle; its text views are looked up
            // again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_discussion_comment_layout, parent, false);
            }
            JSONObject comment = comments.optJSONObject(position);
            ((TextView) convertView.findViewById(R.id.tvCommentBy)).setText(comment.optString("user_name"));
            ((TextView) convertView.findViewById(R.id.tvCommentDate)).setText(comment.optString("created_at"));
            ((TextView) convertView.findViewById(R.id.tvCommentDesc)).setText(EmojiMapUtil.replaceCheatSheetEmojis(comment.optString("comment")));
            ImageView ivUser = convertView.findViewById(R.id.ivUserImage);
            if (!comment.optString("user_pic").isEmpty()) {
                Picasso.with(parent.getContext()).load(comment.optString("user_pic")).placeholder(R.drawable.user).into(ivUser);
            } else {
                // Resets the picture, since a recycled row would otherwise keep the previous
                // commenter's image.
                ivUser.setImageResource(R.drawable.user);
            }
            return convertView;
        }
    }
}
