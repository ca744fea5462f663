/*
 * Shows the details of one announcement handed over in the launching intent, and lets the user
 * like it and browse who liked or viewed it. onCreate binds the views, builds the read-more helper
 * and reads the announcement, its liked flag and its list position; setDataInViews then fills the
 * text, counts and role names before both recycler views are set up from the same announcement.
 * Toggling the like button posts the new state and rewrites the likes count from the reply.
 * Tapping the likes or views count fetches a page of users into a shared list shown in one bottom
 * sheet, which can ask for further pages. Both requests repeat themselves after a token refresh
 * when the reply status asks for it.
 */
package com.dordazo.announcement;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.Utils.FragmentBottomSheetDialogFull;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;
import com.dordazo.announcement.UtilsLikeAnimation.LikeButton;
import com.dordazo.announcement.UtilsLikeAnimation.OnLikeListener;
import com.dordazo.announcement.adapters.AdapterAnnouncementRoleList;
import com.dordazo.announcement.adapters.AdapterAnnouncementViewDetailsInstitutes;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.AnnouncementLikeViewModel;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AnnouncementViewDetailsActivity extends ParentAppCompatActivity
{
    private static final String TAG = "AnnouncementViewDetails";

    @BindView(R.id.txtMessageNew)
    TextView txtMessageNew;
    @BindView(R.id.cardContainer)
    CardView cardContainer;
    @BindView(R.id.card_bg)
    LinearLayout cardBg;
    @BindView(R.id.txtUserSelected)
    TextView txtUserSelected;
    @BindView(R.id.txtSMSStatus)
    TextView txtSMSStatus;
    @BindView(R.id.txtCountLikes)
    TextView txtCountLikes;
    @BindView(R.id.txtWatchListViews)
    TextView txtWatchListViews;
    @BindView(R.id.txtRoles)
    TextView txtRoles;
    @BindView(R.id.rvRoles)
    RecyclerView rvRoles;
    @BindView(R.id.rvInstitute)
    RecyclerView rvInstitute;
    @BindView(R.id.txtAddAllAttechment)
    TextView txtAddAllAttechment;
    @BindView(R.id.thumb_button)
    LikeButton thumbButton;
    @BindView(R.id.likeViewContainer)
    LinearLayout likeViewContainer;
    @BindView(R.id.txtEditedBy)
    TextView txtEditedBy;
    @BindView(R.id.txtEditedAt)
    TextView txtEditedAt;
    @BindView(R.id.cardRoleContainer)
    CardView cardRoleContainer;
    @BindView(R.id.editByContainer)
    LinearLayout editByContainer;
    @BindView(R.id.dummyLine)
    LinearLayout dummyLine;
    @BindView(R.id.imgActionInfo)
    ImageView imgActionInfo;

    /**
     * Announcement on screen; set only when the intent carries VIEW_DETAILS, and every later step
     * assumes it is present.
     */
    AnnouncementListModel.DataBean.InstituteDetailsBean mInstituteDetailsBean;
    /**
     * Users shown in the bottom sheet; the sheet is given this same list on the first page, and
     * later pages are appended to it in place.
     */
    List<AnnouncementLikeViewModel.DataBean.UsersListBean> mAnnouncementLikeViewList = new ArrayList<>();
    AnnouncementLikeViewModel mAnnouncementLikeViewModel;
    /**
     * One bottom sheet reused for both the likes list and the views list.
     */
    FragmentBottomSheetDialogFull fragment = new FragmentBottomSheetDialogFull();
    /**
     * Role names of the first institute, filled by setDataInViews and handed to the roles adapter,
     * so it must be filled before initRolesRecylerView runs.
     */
    List<String> mRoleArrayList = new ArrayList<>();
    private boolean isLikedStatus;
    /**
     * Position of the announcement in the list it came from; it picks the card's background
     * colour.
     */
    private int itemPosition = 0;
    /**
     * 1 while a request comes from the sheet's load-more, 0 for a fresh tap on a count; it decides
     * whether the list is cleared and whether "no data" toasts appear.
     */
    private int isCallWebServciceFromLoadMoreForLikeView = 0;
    /**
     * Offset sent with the users request; every tap on a count resets it to 0.
     */
    private int mOffsetForPaginationLikeView = 0;
    private ReadMoreOption readMoreOption;
    /**
     * 1 after a like and 0 after an unlike; it is sent as the like parameter.
     */
    private int isLiked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_view_details);
        initialization();
    }

    private void initialization()
    {
        ButterKnife.bind(this);
        // Built before setDataInViews, which hands the description to this helper.
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .moreLabelTextSize(40)
                .lessLabelTextSize(40)
                .build();

        initToolbar();
        if (getIntent().hasExtra("VIEW_DETAILS"))
        {
            mInstituteDetailsBean = getIntent().getExtras().getParcelable("VIEW_DETAILS");
            isLikedStatus = getIntent().getBooleanExtra("LIKED_STATUS", false);
            itemPosition = getIntent().getIntExtra("ITEM_POSITION", 0);
            // Order matters: setDataInViews fills mRoleArrayList, which initRolesRecylerView then
            // passes to its adapter.
            setDataInViews();
            initRolesRecylerView();
            initInstituteRecylerView();

            // Starts the button in the liked state the caller passed in.
            thumbButton.setLiked(isLikedStatus);
            thumbButton.setSoundEffectsEnabled(false);
            thumbButton.setOnLikeListener(new OnLikeListener()
            {
                @Override
                public void liked(LikeButton likeButton)
                {
                    // Only liking plays a sound; unliking is silent.
                    final MediaPlayer mp = MediaPlayer.create(AnnouncementViewDetailsActivity.this.mContext, R.raw.like_main);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                    // The like request sends 1 here, and its reply's likes count replaces the
                    // count text.
                    isLiked = 1;

                    callWebserviceAnnouncemetnLiked(mInstituteDetailsBean.getAnnouncement_id(), isLiked);

                }

                @Override
                public void unLiked(LikeButton likeButton)
                {
                    isLiked = 0;
                    callWebserviceAnnouncemetnLiked(mInstituteDetailsBean.getAnnouncement_id(), isLiked);
                }
            });

            // Deleted announcements cannot be liked
            if (mInstituteDetailsBean.getDel_flag() == 1)
            {
                thumbButton.setEnabled(false);
            }

            mInstituteDetailsBean.getViews();
            mInstituteDetailsBean.getLikes();
            // The edited line shows only when both editor and time are non-empty; if either is
            // empty the whole container is hidden.
            if (mInstituteDetailsBean.getEdited_by().equalsIgnoreCase("") || mInstituteDetailsBean.getEdited_at().equalsIgnoreCase(""))
                editByContainer.setVisibility(View.GONE);
            else
            {
                editByContainer.setVisibility(View.VISIBLE);
                // Builds "<b>label</b> name at time" and renders it through Html.fromHtml, so only
                // the label appears bold.
                String concateText = "<b>" + getResources().getString(R.string.edited_by) + "</b> " + mInstituteDetailsBean.getEdited_by() + " at " + mInstituteDetailsBean.getEdited_at();
                txtEditedBy.setText(Html.fromHtml(concateText));
            }
        } else
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
    }

    private void initToolbar()
    {
        // Enables the up arrow, which onOptionsItemSelected treats as back.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.announcement_status));
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Returning true after the home case marks the up press as handled; other items go to the
        // parent class.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void setDataInViews()
    {
        // The description goes through the read-more helper rather than being set directly on the
        // text view.
        readMoreOption.addReadMoreTo(txtMessageNew, mInstituteDetailsBean.getDescription());

        txtUserSelected.setText(getResources().getString(R.string.user_selected) + " " + mInstituteDetailsBean.getUser_count());

        //Set SMS Status
        if (mInstituteDetailsBean.getSend_sms() == 1)
        {
            // The SMS line appears only when send_sms is 1 and shows the SMS count followed by the
            // sent label.
            txtSMSStatus.setVisibility(View.VISIBLE);
            txtSMSStatus.setText(getResources().getString(R.string.sms_status) + " " + mInstituteDetailsBean.getSms_count() + " " + getResources().getString(R.string.sent));
        } else
        {
            txtSMSStatus.setVisibility(View.GONE);
        }

        //Set Likes
        txtCountLikes.setText(mInstituteDetailsBean.getLikes() + "  " + getResources().getString(R.string.likes));
        //Set Watch List
        txtWatchListViews.setText(mInstituteDetailsBean.getViews() + "  " + getResources().getString(R.string.views));
        // Collects role names from the first institute only, so the institute list must hold at
        // least one entry.
        List<String> mRoleArrayListSet = new ArrayList<>();
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.RolesBean mRole : mInstituteDetailsBean.getInstitute_list().get(0).getRoles())
        {
            mRoleArrayListSet.add(mRole.getName());
        }
        // Joins the names through List.toString, strips the brackets and splits on commas with any
        // spaces around them; e.g. Teacher and Parent give "[Teacher, Parent]", then "Teacher,
        // Parent", then ["Teacher", "Parent"]. A name that itself contains a comma becomes two
        // entries, and the result is a fixed-size list.
        mRoleArrayList = Arrays.asList((mRoleArrayListSet.toString()).replace("[", "").replace("]", "").split("\\s*,\\s*"));

        // The colour comes from itemPosition, so the card uses the colour chosen for that list
        // position.
        cardContainer.setBackgroundColor(CommonUtils.getDarkColorsList(mContext, itemPosition, false));


        txtCountLikes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A fresh tap resets the offset and the load-more flag, so the reply replaces the
                // list and opens the sheet as a first page.
                mOffsetForPaginationLikeView = 0;
                isCallWebServciceFromLoadMoreForLikeView = 0;
                callWebserviceAnnouncemetnLikeView(mInstituteDetailsBean.getAnnouncement_id(), "like", "Likes");
            }
        });
        txtWatchListViews.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mOffsetForPaginationLikeView = 0;
                isCallWebServciceFromLoadMoreForLikeView = 0;
                callWebserviceAnnouncemetnLikeView(mInstituteDetailsBean.getAnnouncement_id(), "view", "Views");
            }
        });
    }

    private void initRolesRecylerView()
    {
        // Flexbox lays the role chips out in rows from the start edge, wrapping as needed.
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mContext);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvRoles.setLayoutManager(mFlexboxLayoutManager);
        AdapterAnnouncementRoleList mAdapterAnnouncementRoleList = new AdapterAnnouncementRoleList(mContext, mRoleArrayList);
        rvRoles.setAdapter(mAdapterAnnouncementRoleList);

    }

    private void initInstituteRecylerView()
    {
        rvInstitute.setLayoutManager(new LinearLayoutManager(mContext));
        // The institute adapter receives the announcement's full institute list.
        AdapterAnnouncementViewDetailsInstitutes mAdapterAnnouncmentInstitutes = new AdapterAnnouncementViewDetailsInstitutes(mContext, mInstituteDetailsBean.getInstitute_list());
        rvInstitute.setAdapter(mAdapterAnnouncmentInstitutes);
    }

    /**
     * Sends the like state for one announcement; status is 1 to like and 0 to unlike.
     */
    private void callWebserviceAnnouncemetnLiked(int mAnnouncemntId, int status)
    {
        // Institute and user ids come from CommonUtils.GetData; the announcement id and like state
        // come from the arguments.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("institute_id", CommonUtils.GetData.getInstituteId());
        parameters.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        parameters.put("announcement_id", String.valueOf(mAnnouncemntId));
        parameters.put("like", String.valueOf(status));

        String url = "https://school-portal.example/api/v2/announcement/like_announcement";
        CommonUtils.logDebug("callWebserviceAnnouncemetnLiked", url, parameters);

        DataRequest jsonRequest = new DataRequest(Request.Method.POST, url, parameters,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Logger.d(TAG, "callWebserviceAnnouncemetnList : onResponse: >> " + response.toString());
                        hideProgressDialog();
                        // Status 0 means success; the count text is rebuilt from the server's
                        // likes value rather than adjusted locally.
                        if (response.optInt("status") == 0)
                        {
                            txtCountLikes.setText(String.valueOf(response.optInt("likes")) + " " + mContext.getResources().getString(R.string.likes));
                        }
                        else if(Constant.checkJwtTokenStatus(response.optInt("status")))
                        {
                            JWTAuthorizationManager jwt = new JWTAuthorizationManager();
                            jwt.callWebServiceToFetchLatestToken(() -> callWebserviceAnnouncemetnLiked(mAnnouncemntId, status), response.optInt("status"));
                        }
                        else
                        {
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                hideProgressDialog();
                isLiked = status == 1 ? 0 : 1;
                thumbButton.setLiked(status != 1);
                Toast.makeText(mContext, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                error.printStackTrace();
            }
        });

        // 300000 ms timeout, 2 retries and a backoff multiplier of 1.0, so each retry waits the
        // same timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        // Queued under the method's name as its tag.
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebserviceAnnouncemetnLiked");

    }

    /**
     * Fetches one page of users who liked (type "like") or viewed (type "view") the announcement;
     * tags is the title shown on the sheet.
     */
    private void callWebserviceAnnouncemetnLikeView(int mAnnouncemntId, String type, String tags)
    {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("announcement_id", String.valueOf(mAnnouncemntId));
        parameters.put("type", type);
        parameters.put("offset", String.valueOf(mOffsetForPaginationLikeView));
        // Each request asks for at most 10 users starting at the current offset.
        parameters.put("limit", String.valueOf(10));

        String url = "https://school-portal.example/api/v2/announcement/get_like_users";
        CommonUtils.logDebug("callWebserviceAnnouncemetnLikeView", url, parameters);
        // The progress dialog shown here is hidden on every reply and error path below.
        showProgressDialog();

        DataRequest jsonRequest = new DataRequest(Request.Method.POST, url, parameters,
                new Response.Listener<JSONObject>()
                {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        Logger.d(TAG, "callWebserviceAnnouncemetnLikeView : onResponse: >> " + response.toString());
                        hideProgressDialog();
                        if (response.optInt("status") == 0)
                        {
                            Gson mGson = new Gson();
                            // Parses the whole reply into the model; only its users list is used.
                            mAnnouncementLikeViewModel = mGson.fromJson(response.toString(), AnnouncementLikeViewModel.class);
                            // With no data the method stops; a fresh tap shows "no data", while a
                            // load-more request ends silently.
                            if (mAnnouncementLikeViewModel.getData() == null)
                            {
                                if (isCallWebServciceFromLoadMoreForLikeView != 1)
                                    Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();

                                return;
                            }

                            // A fresh tap replaces the previous users, whether likes or views; a
                            // load-more appends to them.
                            if (isCallWebServciceFromLoadMoreForLikeView != 1)
                                mAnnouncementLikeViewList.clear();

                            mAnnouncementLikeViewList.addAll(mAnnouncementLikeViewModel.getData().getUsers_list());
                            // The sheet's adapter is notified after every append, including
                            // load-more pages.
                            fragment.getAdapterAnnouncementLikeViewList().notifyDataSetChanged();

                            // An empty list after appending means nothing to show; the toast
                            // appears only for a fresh tap.
                            if (mAnnouncementLikeViewList.size() == 0)
                            {
                                if (isCallWebServciceFromLoadMoreForLikeView != 1)
                                    Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                            } else
                            {
                                // Only the first page sets the list and title on the sheet and
                                // shows it; later pages just add rows to the list the sheet
                                // already holds.
                                if (mOffsetForPaginationLikeView == 0)
                                {
                                    fragment.setUserList(mAnnouncementLikeViewList);
                                    fragment.setTxtViewLike(tags);
                                    fragment.getAdapterAnnouncementLikeViewList().notifyDataSetChanged();
                                    fragment.show(getSupportFragmentManager(), "dialog");
                                }

                                //Load More for Like View
                                fragment.setLoadMoreListenerFromBottomSheetDialog(new FragmentBottomSheetDialogFull.LoadMoreListenerFromBottomSheetDialog()
                                {
                                    @Override
                                    public void loadMoreListenerFromBottomSheetDialogClicked()
                                    {
                                        isCallWebServciceFromLoadMoreForLikeView = 1;
                                        // Each load-more raises the offset by 10 before requesting
                                        // again, so successive requests send offsets 0, 10, 20.
                                        mOffsetForPaginationLikeView = mOffsetForPaginationLikeView + 10;
                                        callWebserviceAnnouncemetnLikeView(mAnnouncemntId, type, tags);
                                    }
                                });

                            }

                        }
                        else if(Constant.checkJwtTokenStatus(response.optInt("status")))
                        {
                            JWTAuthorizationManager jwt = new JWTAuthorizationManager();
                            // After a token refresh the request is repeated with the same
                            // arguments, reading the offset and load-more flag as they stand at
                            // that time.
                            jwt.callWebServiceToFetchLatestToken(() -> callWebserviceAnnouncemetnLikeView(mAnnouncemntId, type, tags), response.optInt("status"));
                        }
                        else
                        {
                            hideProgressDialog();
                            Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // A network error shows a toast and leaves the list and sheet as they were.
                Toast.makeText(mContext,getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                hideProgressDialog();
                error.printStackTrace();
            }
        });
        // Same retry policy as the like request: 300000 ms timeout, 2 retries, no growth in
        // timeout.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonRequest, "callWebserviceAnnouncemetnLikeView");
    }
}
