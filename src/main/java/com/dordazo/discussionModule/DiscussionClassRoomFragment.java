/*
 * Shows one class's discussion topics in a searchable list with likes, sharing, attachment
 * previews, advertise rows and a per-row edit/delete/watchlist menu. It sends Volley POST
 * requests, and the fragment itself receives every reply and every error for them. onCreateView
 * reads the class from the arguments and the membership flags from shared preferences, then asks
 * for the first page; onResponse routes each reply by the API_key it carries into fillClassAll or
 * the inner DiscussionAdapter. The adapter keeps two arrays: the shown one, whose null entries
 * become advertise rows, and tempArray, the raw rows that search runs over. A topic still
 * uploading from AddDiscussion is kept in shared preferences and drawn as a placeholder first row,
 * and the checkOffsetCondition flag decides whether the next 124 reply replaces the list or is
 * appended to it.
 */
package com.dordazo.discussionModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.melnykov.fab.FloatingActionButton;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.AudienceVisit;
import com.dordazo.classroom.adapter.ClassRoomDetailTabsAdapter;
import com.dordazo.classroom.model.ClassDiscussion;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.WakeLocker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the success and error listener for every request it builds, so all server replies meet
 * in onResponse and onErrorResponse. It also implements UpdateableFragmentListener, whose update()
 * lets the tab adapter push a search query into the same filter as the search box.
 */
public class DiscussionClassRoomFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, ClassRoomDetailTabsAdapter.UpdateableFragmentListener {

    private Context mContext;
    private TextView tvActionBarTitle1, lblTemp;
    private FloatingActionButton mFabStartNewDiscussion;
    /**
     * Both request codes equal 1, so onActivityResult handles a finished add and a finished edit
     * through one branch and cannot tell them apart.
     */
    private final int ADD_DISCUSSION = 1, EDIT_DISCUSSION = 1;
    /**
     * Anonymous listeners use this reference to call the fragment's startActivityForResult, so the
     * result comes back to this fragment's onActivityResult and not only to the activity's.
     */
    Fragment fragment = this;
    public String classId, className, class_coverphoto, class_desc;
    /**
     * This class only clears this list and reads its size, which goes into the shared-preference
     * cache key; with the list empty that key always ends in 1.
     */
    public List<ClassDiscussion> mDiscussionList = new ArrayList<>();
    public String TAG = "DiscussionCRFragment";
    Button fragment_btn_redeem_coupan;
    private TextView mTvMessage;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mlvDiscussion;
    private DiscussionAdapter discussionAdapter;
    ArrayList<String> class_keywords;
    /**
     * The fragment's own copy of the discussions, built by fillClassAll or taken from a 128 reply.
     * Next-page 124 replies append to it before passing it to the adapter, which may wrap it with
     * advertise slots.
     */
    JSONArray jsonDataArray;
    private JSONObject jsonObjectTemp;
    /**
     * True means the next 124 reply is cached and replaces the list through fillClassAll; false
     * means its data is appended. Refreshes, activity results and the class broadcast set it;
     * getView clears it after drawing the last row.
     */
    boolean checkOffsetCondition = false;
    EditText et_search;
    private String canCreateTopic = "";
    /**
     * Starts as the server's total from fillClassAll; getView overwrites it with the adapter's raw
     * row count once the last row is drawn and the two differ.
     */
    int total_discussion;
    ScrollView svClassDiscussion;
    /**
     * Read from shared preferences when the view is created; isMember also turns true, and is
     * saved, after a successful join reply.
     */
    boolean isMember, isAdmin, isPremium;
    ProgressBar pbLoadingMoreData;
    /**
     * One popup for all rows, so tapping any row's dots while it is open only closes it instead of
     * stacking a second popup.
     */
    PopupWindow pWindow = null;
    /**
     * onCreateView reads class_id, class_name, class_coverphoto, class_desc, class_keywords and
     * canCreateTopic from the bundle given here.
     */
    public static DiscussionClassRoomFragment newInstance(Bundle bundle) {
        DiscussionClassRoomFragment fragment = new DiscussionClassRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This method is used to initialize views which will be used across
     * whole class.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Lookups and listeners come first; the request for data is sent only after the class id
        // has been read from the arguments, because every request body carries classId.
        View rootView = inflater.inflate(R.layout.discussion_fragment, container, false);
        mContext = getActivity();
        CommonUtil.eventCall("Discussion page");
        // Get activity bar title : TextView
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.my_awesome_toolbar);
        // The title view belongs to the activity's toolbar, not this layout, so fillClassAll
        // writes the member count into the shared toolbar.
        tvActionBarTitle1 = (TextView) toolbar.findViewById(R.id.tvActionBarTitle1);
        pbLoadingMoreData = (ProgressBar) rootView.findViewById(R.id.pbLoadingMoreData);

        // With MyApplication.requestPending at zero, a leftover discussion_upload flag is removed;
        // that flag otherwise blocks new and edited topics and makes fillClassAll and getView show
        // the stored placeholder row.
        if (MyApplication.requestPending==0){
            SharedPreferenceUtil.remove("discussion_upload");
        }
        isMember = SharedPreferenceUtil.getBoolean("is_member", false);
        isAdmin = SharedPreferenceUtil.getBoolean("is_admin", false);
        isPremium = SharedPreferenceUtil.getBoolean("is_premium", false);
        mTvMessage = (TextView) rootView.findViewById(R.id.tvMessage1);
        lblTemp = (TextView) rootView.findViewById(R.id.lblTemp);
        et_search = (EditText) rootView.findViewById(R.id.et_search);
        mlvDiscussion = (ListView) rootView.findViewById(R.id.lvDiscussion);
        mFabStartNewDiscussion = (FloatingActionButton) rootView.findViewById(R.id.btnStartNewDiscussion);
        // Ties the floating button to the list so the library can hide and show it as the list
        // scrolls.
        mFabStartNewDiscussion.attachToListView(mlvDiscussion);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Each keystroke runs the adapter's filter over its raw rows; before an adapter
                // exists the text is ignored. The filter works off the calling thread and ends by
                // setting a new adapter on the list, see publishResults.
                if (discussionAdapter != null) {
                    discussionAdapter.getFilter().filter(arg0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            /*
             * Get Bundle Data
             */
            classId = bundle.getString("class_id");
            className = bundle.getString("class_name");
            class_coverphoto = bundle.getString("class_coverphoto");
            class_desc = bundle.getString("class_desc");
            class_keywords = bundle.getStringArrayList("class_keywords");
            canCreateTopic = bundle.getString("canCreateTopic");

            // The open class id is stored globally and onDestroy resets it to "0"; the per-class
            // Topic and Like keys are cleared each time the fragment is created for this class.
            Constants.CHECK_DISCUSSION_CLASS = classId;
            SharedPreferenceUtil.remove("Topic" + Constants.CHECK_DISCUSSION_CLASS);
            SharedPreferenceUtil.remove("Like" + Constants.CHECK_DISCUSSION_CLASS);

            // Registered only when arguments exist; onDestroy wraps the matching unregister in a
            // try because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            getActivity().registerReceiver(tripMessageReceiver, new IntentFilter("cd_" + classId));
        }
        lblTemp.setText(getString(R.string.click_on) + " " + className + " " + getString(R.string.to_view_members));
        lblTemp.setVisibility(View.GONE);

        final RelativeLayout rlJoinBtn = (RelativeLayout) rootView.findViewById(R.id.rlJoinBtn);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        // the refresh listener, called when the layout is pulled down
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_1),
                getResources().getColor(R.color.color_2));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh acts only for a member who is online: it clears the list, sets
                // the replace flag and asks again for the first 10 rows through the int overload,
                // whose reply comes back as 128.
                if (isMember && Utility.isOnline(mContext)) {
                    mDiscussionList.clear();
                    if (Utility.isOnline(mContext)) {
                        checkOffsetCondition = true;
                        getDiscussionList(10);
                    } else if (SharedPreferenceUtil.contains("discussion" + classId + (mDiscussionList.size() + 1)))
                        try {
                            fillClassAll(new JSONObject(SharedPreferenceUtil.getString("discussion" + classId + (mDiscussionList.size() + 1), "")));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    // Repeats the premium-button setup on each refresh. fragment_btn_redeem_coupan
                    // is looked up further down in onCreateView, which is fine because this
                    // callback can only run after onCreateView has returned.
                    if (isMember && !isPremium) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            fragment_btn_redeem_coupan.setBackgroundResource(R.drawable.btn_redeem);
                        } else {
                            fragment_btn_redeem_coupan.setBackground(getActivity().getDrawable(R.drawable.btn_redeem));
                        }
                        fragment_btn_redeem_coupan.setText(R.string.become_premium_member);
                        if (new DatabaseUtils().getCurrentRights().getIs_premium_button().equalsIgnoreCase("0"))
                            rlJoinBtn.setVisibility(View.GONE);
                        else
                            rlJoinBtn.setVisibility(View.VISIBLE);
                    }
                    // Runs after the premium check above, so for class id 12345 or an admin the
                    // join layout is hidden whatever that check chose.
                    if (classId.equals("12345") || isAdmin) {
                        rlJoinBtn.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The add button stays visible only for members whose arguments carry canCreateTopic "1";
        // a join reply can show it later on the same condition.
        if (!isMember || !canCreateTopic.equalsIgnoreCase("1"))
            mFabStartNewDiscussion.setVisibility(View.GONE);

        mFabStartNewDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an earlier topic is still uploading (flag discussion_upload), a new one is
                // refused with a toast instead of opening AddDiscussion.
                if (!SharedPreferenceUtil.getBoolean("discussion_upload", false)) {
                    Intent intent = new Intent(mContext, AddDiscussion.class);
                    fragment.startActivityForResult(intent, ADD_DISCUSSION);
                } else
                    Toast.makeText(getActivity(), R.string.please_wait_until_previous_dicussion_upload, Toast.LENGTH_SHORT).show();
            }
        });

        /*
         *
         * Join Now button :Button
         */
        Button btnJoinNow = (Button) rootView.findViewById(R.id.btnJoinNow);
        btnJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ScrollView svClassDetail = (ScrollView) rootView.findViewById(R.id.svClassDetail);
        // Members online get an empty adapter right away so later replies have one to update, then
        // the first 10 rows are requested. Offline, the last cached first-page reply is replayed
        // through fillClassAll if one was saved by a 124 reply.
        if (isMember) {
            rlJoinBtn.setVisibility(View.GONE);
            mTvMessage.setVisibility(View.GONE);
            btnJoinNow.setVisibility(View.GONE);
            if (Utility.isOnline(mContext)) {
                checkOffsetCondition = true;
                jsonDataArray = new JSONArray();
                discussionAdapter = new DiscussionAdapter(getActivity(), jsonDataArray);
                mlvDiscussion.setAdapter(discussionAdapter);
                getDiscussionList(10);
            } else if (SharedPreferenceUtil.contains("discussion" + classId + (mDiscussionList.size() + 1))) {
                try {
                    fillClassAll(new JSONObject(SharedPreferenceUtil.getString("discussion" + classId + (mDiscussionList.size() + 1), "")));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } else {
            mTvMessage.setText(getString(R.string.cant_participate_discussion));
            mTvMessage.setVisibility(View.VISIBLE);
            getDiscussionList(10);
            checkOffsetCondition = true;
            btnJoinNow.setVisibility(View.GONE);
            svClassDetail.setVisibility(View.VISIBLE);
        }


        final ImageView ivFragmentCover = (ImageView) rootView.findViewById(R.id.fragment_img_cover_change);
        // An empty cover URL is passed as null rather than "", and both the error and placeholder
        // images are cover_bg, so a missing cover and a failed load look the same.
        Picasso.with(mContext)
                .load(TextUtils.isEmpty(class_coverphoto) ? null : class_coverphoto)
                .error(R.drawable.cover_bg)
                .placeholder(R.drawable.cover_bg)
                .into(ivFragmentCover);
        fragment_btn_redeem_coupan = (Button) rootView.findViewById(R.id.fragment_btn_redeem_coupan);

        // The join layout's visibility is set by steps where the later one wins: hidden if
        // is_premium_button is "0", shown with the become-premium label for members who are not
        // premium, hidden again if the button is off, and finally hidden for class 12345 or
        // admins. A non-premium, non-admin member with is_premium_button "1" ends with it visible.
        RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
        if (rightsResponseObj.getIs_premium_button().equalsIgnoreCase("0"))
            rlJoinBtn.setVisibility(View.GONE);
        if (isMember && !isPremium) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                fragment_btn_redeem_coupan.setBackgroundResource(R.drawable.btn_redeem);
            } else {
                fragment_btn_redeem_coupan.setBackground(getActivity().getDrawable(R.drawable.btn_redeem));
            }
            fragment_btn_redeem_coupan.setText(getString(R.string.become_premium_member));
            rlJoinBtn.setVisibility(View.VISIBLE);
        }
        if ((rightsResponseObj != null)) if (rightsResponseObj.getIs_premium_button().equalsIgnoreCase("0")) {
            // Premium button disabled: hide the join layout
            rlJoinBtn.setVisibility(View.GONE);
        }
        fragment_btn_redeem_coupan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label picks the action: with the become-premium text it
                // only shows coming soon; with any other text it opens the join dialog, whose Join
                // button sends joinAsPremium and closes the dialog.
                if (fragment_btn_redeem_coupan.getText().toString().equals(getString(R.string.become_premium_member))) {
                    Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_join_classroom);
                    Button btnJoin = (Button) dialog.findViewById(R.id.btnJoin);
                    btnJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            joinAsPremium();
                            dialog.dismiss();
                        }
                    });
                    Button btnPremium = (Button) dialog.findViewById(R.id.btnPremium);
                    btnPremium.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    });
                    dialog.show();
                }
            }
        });
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding lasts only until something sets it visible again, such as a
                // pull-to-refresh for a non-premium member.
                rlJoinBtn.setVisibility(View.GONE);
            }
        });

        TextView tvAboutMe = (TextView) rootView.findViewById(R.id.tvAboutMe);
        tvAboutMe.setText(class_desc);
        TextView tvKeywords = (TextView) rootView.findViewById(R.id.tvKeywords);

        // Each keyword gets a leading # and a trailing space, and the last space is cut: ["math",
        // "art"] becomes "#math #art". A null or empty list leaves the text as "".
        String keyword = "";
        if (class_keywords != null) {
            for (int i = 0; i < class_keywords.size(); i++) {
                keyword += "#" + class_keywords.get(i).toString() + " ";
            }
            if (!keyword.equals("")) {
                keyword = keyword.substring(0, keyword.length() - 1);
            }
        }

        tvKeywords.setText(keyword);
        // Java groups this as (classId not null and equals "12345") or isAdmin, so an admin hides
        // the join layout even when classId is null.
        if (classId != null && classId.equals("12345") || isAdmin) {
            rlJoinBtn.setVisibility(View.GONE);
        }
        return rootView;
    }
    /**
     * Fills the discussion list from a response, putting a pending upload first.
     */

    public void fillClassAll(JSONObject jsonResponse) {
        try {
            // A new array on every call means a reply replaces the list rather than extending it;
            // only the placeholder and this reply's data end up in it.
            jsonDataArray = new JSONArray();
            // discussion still uploading is shown at the top
            if (SharedPreferenceUtil.getBoolean("discussion_upload", false) && SharedPreferenceUtil.contains("jsonObjectTemp" + classId)) {
                // The placeholder is the object onActivityResult built and saved under
                // "jsonObjectTemp" plus the class id; putting it first is what lets getView
                // recognise it at position 0.
                jsonObjectTemp = new JSONObject(SharedPreferenceUtil.getString("jsonObjectTemp" + classId, ""));
                jsonDataArray.put(jsonObjectTemp);
            }

            // Only a reply with a data key changes anything here. An object without it, such as
            // the placeholder onActivityResult passes when no adapter exists, leaves the list,
            // title and message untouched.
            if (jsonResponse.has("data")) {
                for (int i = 0; i < jsonResponse.optJSONArray("data").length(); i++) {
                    jsonDataArray.put(jsonResponse.optJSONArray("data").optJSONObject(i));

                }
                if (jsonResponse.has("total_discussion"))
                    total_discussion = jsonResponse.optInt("total_discussion");


                // Exactly one member gives "1 member"; any other count, including 0 or a missing
                // key read as 0, gives the plural, such as "0 members" or "12 members".
                if (jsonResponse.optInt("members") == 1) {
                    tvActionBarTitle1.setText(jsonResponse.optInt("members") + " member");
                } else {
                    tvActionBarTitle1.setText(jsonResponse.optInt("members") + " members");
                }
                if (jsonDataArray != null && jsonDataArray.length() > 0) {
                    mTvMessage.setVisibility(View.GONE);
                    View view = getActivity().getLayoutInflater().inflate(R.layout.view_listitem_header, null);
                    LinearLayout llClassDetail = (LinearLayout) view.findViewById(R.id.llClassDetail);
                    if (isMember && !isPremium || isPremium) {
                        llClassDetail.setVisibility(View.GONE);
                    }


                    TextView aboutme =  (TextView)view.findViewById(R.id.tvAboutMe);
                    aboutme.setText(R.string.short_description);
                    TextView keword =  (TextView)view.findViewById(R.id.tvKeywords);
                    keword.setText(R.string.class_keywords);

                    // The update goes to whatever adapter the list holds now, which after a search
                    // can be the one created in publishResults rather than the discussionAdapter
                    // field.
                    if (discussionAdapter != null) {
                        ((DiscussionAdapter) mlvDiscussion.getAdapter()).discussionAdapterUpdate(jsonDataArray);
                    } else {
                        discussionAdapter = new DiscussionAdapter(getActivity(), jsonDataArray);
                        mlvDiscussion.setAdapter(discussionAdapter);
                    }
                } else {
                    // With no rows, the empty message appears only when there is no adapter or the
                    // adapter is empty; rows already shown stay on screen.
                    if (discussionAdapter == null) {
                        mTvMessage.setText(R.string.there_is_no_discussion_this_class_yet_click);
                        mTvMessage.setVisibility(View.VISIBLE);
                    } else if (discussionAdapter.getCount() <= 0) {
                        mTvMessage.setText(R.string.there_is_no_discussion_this_class_yet_click);
                        mTvMessage.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter over a JSONArray of discussion objects in which null entries become advertise rows.
     * jsonDataArray is what the list shows and may hold those null slots; tempArray holds rows
     * without slots and is the source the search filter reads. Positions given to the row methods
     * are shown positions, slots included.
     */
    public class DiscussionAdapter extends BaseAdapter implements Filterable {

        private LayoutInflater mInflater;
        private ItemFilter mFilter = new ItemFilter();
        JSONArray jsonDataArray;
        JSONArray tempArray;
        private AlphaAnimation animation;
        Activity activity;

        public DiscussionAdapter(Activity context, JSONArray jsonArray) {

            // Advertise slots are added only when a rights record exists, its
            // ad_discussion_detail_list is "0" and the device is online; in every other case the
            // array is shown as passed.
            RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
            if ((rightsResponseObj != null)) {
                if (rightsResponseObj.getAd_discussion_detail_list().equalsIgnoreCase("0")) {
                    if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(context))
                        this.jsonDataArray = updateJSONArray(jsonArray);
                    else
                        this.jsonDataArray = jsonArray;
                } else
                    this.jsonDataArray = jsonArray;
            } else
                this.jsonDataArray = jsonArray;
            // tempArray is the array as passed in, so the filter never sees the null slots added
            // above.
            tempArray = jsonArray;
            mInflater = LayoutInflater.from(MyApplication.getAppContext());
            activity = context;
        }

        /**
         * Removes the row at the given shown position and makes that array, without its advertise
         * slots, the new filter source as well, so the deleted item no longer appears in search
         * results.
         */
        public void discussionAdapter(int pos) {
            // pos is a shown position, slots included, so it indexes jsonDataArray directly. The
            // rebuilt tempArray skips the null slots, so search still runs on discussion objects
            // only.
            jsonDataArray = Utility.remove(pos, jsonDataArray);
            tempArray = new JSONArray();
            for (int i = 0; i < jsonDataArray.length(); i++) {
                if (jsonDataArray.optJSONObject(i) != null)
                    tempArray.put(jsonDataArray.optJSONObject(i));
            }
            notifyDataSetChanged();
        }

        /**
         * Applies the same slot rule as the constructor to a new array and makes that array,
         * without slots, the search source, so search covers exactly the latest data.
         */
        public void discussionAdapterUpdate(JSONArray jsonDataArray) {
            RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
            if (rightsResponseObj.getAd_discussion_detail_list().equalsIgnoreCase("0")) {
                if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(activity))
                    this.jsonDataArray = updateJSONArray(jsonDataArray);
                else
                    this.jsonDataArray = jsonDataArray;
            } else
                this.jsonDataArray = jsonDataArray;
            // The array passed in is stored as is, so later appends to the fragment's
            // jsonDataArray are visible to search until the next update.
            tempArray = jsonDataArray;
            notifyDataSetChanged();
        }

        public void discussionAdapterTemp(int pos, JSONObject jsonObject) {
            // The placeholder goes first, then the current raw rows from tempArray; tempArray
            // itself is unchanged, so a search after this no longer includes the placeholder.
            jsonDataArray = new JSONArray();
            jsonDataArray.put(jsonObject);
            for (int i = 0; i < tempArray.length(); i++) {
                jsonDataArray.put(tempArray.optJSONObject(i));
            }

            RightsResponseObj rightsResponseObj = new DatabaseUtils().getCurrentRights();
            if ((rightsResponseObj != null)) {
                if (rightsResponseObj.getAd_discussion_detail_list().equalsIgnoreCase("0")) {
                    if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(activity))
                        jsonDataArray = updateJSONArray(jsonDataArray);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * The like count is changed locally before the server answers: with likes 4, liking gives
         * 5 and user_like 1; unliking gives 3 and user_like 0, and an unlike at 0 stays at 0.
         */
        public void addDiscussionLike(int position, boolean liked) {
            JSONObject jsonObject = jsonDataArray.optJSONObject(position);
            int likeCount = jsonObject.optInt("likes");
            jsonObject.remove("likes");
            jsonObject.remove("user_like");
            try {
                if (liked) {
                    jsonObject.put("user_like", 1);
                    likeCount += 1;
                } else {
                    jsonObject.put("user_like", 0);
                    if (likeCount != 0) {
                        likeCount -= 1;
                    }
                }
                jsonObject.put("likes", likeCount);

            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

        /**
         * The count includes advertise slots, so it can be larger than the number of discussions;
         * the fragment uses it as a request limit when reloading.
         */
        @Override
        public int getCount() {
            return jsonDataArray.length();
        }

        @Override
        public Object getItem(int position) {
            return jsonDataArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated for every position, so each visibility and listener set
            // below starts from the layout's defaults.
            View view = mInflater.inflate(R.layout.element_discussion_list_item, null);

            ImageView ivUserImage;
            RelativeLayout rl_advertise_layout;
            ProgressBar pbCommentss;
            RelativeLayout rl_content_layout, rl_advertise_container_ayout;
            TextView tvTopicBy, tvDate, tvTitle, tvDesc;
            ImageView ivShare;
            RatingBar rbAvgRating;
            TextView tvCommentCounts;
            TextView tvLike, tvCommentCount, tvView, tvViewCount;
            ImageView ivPicture, ivLike, ivElementAttachmentListItemThumbnail;
            TextView tvLikeCount, tvElementAttachmentListItemName, tvMoreCount;
            ImageView ivDots;
            LinearLayout lnLikeLinear, llElementDiscussionListItemPictureName, lvCardView, llAttachment;
            // for advertise
            rl_advertise_layout = (RelativeLayout) view.findViewById(R.id.rl_advertise_layout);
            rl_content_layout = (RelativeLayout) view.findViewById(R.id.rl_content_layout);
            rl_advertise_container_ayout = (RelativeLayout) view.findViewById(R.id.rl_advertise_container_ayout);

            pbCommentss = (ProgressBar) view.findViewById(R.id.pbCommentss);
            tvTopicBy = (TextView) view.findViewById(R.id.tvTopicBy);
            ivUserImage = (ImageView) view.findViewById(R.id.ivUserImage);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvDesc = (TextView) view.findViewById(R.id.tvDesc);
            ivShare = (ImageView) view.findViewById(R.id.ivShare);
            ivShare.setVisibility(View.VISIBLE);
            rbAvgRating = (RatingBar) view.findViewById(R.id.rbAvgRating);
            tvCommentCounts = (TextView) view.findViewById(R.id.tvCommentCounts);
            ivLike = (ImageView) view.findViewById(R.id.ivElementDiscussionListItemLike);
            tvLikeCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLikeCount);
            ivPicture = (ImageView) view.findViewById(R.id.ivElementAttachmentListItemPicture);
            ivDots = (ImageView) view.findViewById(R.id.ivElementDiscussionListItemDots);

            ivElementAttachmentListItemThumbnail = (ImageView) view.findViewById(R.id.ivElementAttachmentListItemThumbnail);
            tvElementAttachmentListItemName = (TextView) view.findViewById(R.id.tvElementAttachmentListItemName);
            tvMoreCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemMoreCount);

            tvLike = (TextView) view.findViewById(R.id.tvElementDiscussionListItemLike);
            tvCommentCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemCommentcount);
            tvView = (TextView) view.findViewById(R.id.tvElementDiscussionListItemView);
            tvViewCount = (TextView) view.findViewById(R.id.tvElementDiscussionListItemViewcount);

            lnLikeLinear = (LinearLayout) view.findViewById(R.id.lnElementDiscussionListItemLikeLinear);
            llElementDiscussionListItemPictureName = (LinearLayout) view.findViewById(R.id.llElementDiscussionListItemPictureName);
            lvCardView = (LinearLayout) view.findViewById(R.id.lvCardView);
            llAttachment = (LinearLayout) view.findViewById(R.id.llElementAttachmentListItemAttachment);

            // optJSONObject gives null for the slots updateJSONArray inserted, which is how a row
            // is chosen to be an advertise row instead of a discussion.
            final JSONObject jsonObject = jsonDataArray.optJSONObject(position);
            if (jsonObject != null) {
                /*
                 * To share the topic.
                 */
                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String shareBody;
                            // The store-listing link built from the package name is the fallback;
                            // when an institute record exists its Android link replaces it.
                            String appLink = "https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                            InstituteResponseObj instituteResponseObj = new DatabaseUtils().getCurrentInstitute();
                            if (instituteResponseObj != null) {
                                appLink = instituteResponseObj.getAndroid_link();
                                instituteResponseObj.getIos_link();
                            }

                            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

                            shareBody = getString(R.string.title_) + " " + jsonDataArray.optJSONObject(position).optString("c_title")
                                    + "\n\n" + getString(R.string.description_) + " " + jsonDataArray.optJSONObject(position).optString("c_desc")
                                    + "\n\n" + getString(R.string.source_from) + " " + getString(R.string.app_name) + " " + getString(R.string.app) + "\n\n" + getString(R.string.download_app_) + " \n" + getString(R.string.android_) + " " + appLink;
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                            // The shared image is the app icon that getShareImage writes to
                            // storage; the text carries the topic's title, description and
                            // download link.
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, getShareImage());
                            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            sharingIntent.setType("image/*");
                            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_with)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                rl_content_layout.setVisibility(View.VISIBLE);
                rl_advertise_layout.setVisibility(View.GONE);
                // The view count is a link to the audience screen only when the row's
                // can_see_viewer is "1"; otherwise it is plain text.
                if (jsonDataArray.optJSONObject(position).optString("can_see_viewer").equalsIgnoreCase("1")) {
                    tvView.setPaintFlags(tvView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    tvView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", DiscussionAdapter.this.jsonDataArray.optJSONObject(position).optString("did")).putExtra("check", true).putExtra("OpenForComment", true).putExtra("comment", true));
                        }
                    });
                }

                final JSONObject discussionObject = jsonDataArray.optJSONObject(position);
                // The placeholder row needs all three: position 0, the upload flag and the stored
                // temp object. It gets only name, title, description, date and picture, with no
                // click listeners, so it cannot be opened, liked or edited while uploading; its
                // date is already in display form.
                if (position == 0 && SharedPreferenceUtil.getBoolean("discussion_upload", false) && SharedPreferenceUtil.contains("jsonObjectTemp" + classId)) {
                    tvTopicBy.setText(discussionObject.optString("user_name"));
                    pbCommentss.setVisibility(View.VISIBLE);
                    tvTitle.setText(discussionObject.optString("c_title"));
                    tvDesc.setText(EmojiMapUtil.replaceCheatSheetEmojis(discussionObject.optString("c_desc")));
                    tvDate.setText(discussionObject.optString("created_at"));
                    if (!discussionObject.optString("user_pic").equalsIgnoreCase("")) {
                        Picasso.with(mContext).load(discussionObject.optString("user_pic")).fit().placeholder(R.drawable.user).into(ivUserImage);
                    }
                } else {


                    lvCardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Alpha values above 1 are clamped by the view, so the card fades from
                            // half opacity back to full over 2.5 seconds.
                            animation = new AlphaAnimation(0.5f, 1.2f);
                            animation.setDuration(2500);
                            v.startAnimation(animation);

                            // Request code 0 makes onActivityResult reload the list on return
                            // whenever the device is online, whatever result the details screen
                            // sets.
                            fragment.startActivityForResult(new Intent(mContext, DiscussionDetails.class).putExtra("discussionId",
                                    discussionObject.optString("did"))
                                    .putExtra("is_comment", discussionObject.optString("is_comment")), 0);
                        }
                    });


                    // A name that Utility.isNull rejects is shown as "No Name" rather than an
                    // empty or literal null text.
                    if (Utility.isNull(discussionObject.optString("user_name"))) {
                        tvTopicBy.setText("No Name");
                    } else {
                        tvTopicBy.setText(discussionObject.optString("user_name"));
                    }

                    tvTitle.setText(discussionObject.optString("c_title"));
                    tvDesc.setText(EmojiMapUtil.replaceCheatSheetEmojis(discussionObject.optString("c_desc")));
                    tvCommentCounts.setText(discussionObject.optString("comment_count"));

                    try {
                        // The server's full timestamp is shown as month abbreviation and day in
                        // the default locale; if parsing fails, the date keeps the layout's
                        // default text.
                        SimpleDateFormat mdyFormat = new SimpleDateFormat("MMM dd");

                        tvDate.setText(mdyFormat.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(discussionObject.optString("created_at"))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    ivDots.setVisibility(View.VISIBLE);

                    JSONArray attachArray = null;
                    // An empty attachment array prints as "[]", not an empty string, so it reaches
                    // the length check below, which then only hides the more-count.
                    if (TextUtils.isEmpty(discussionObject.optJSONArray("attachements").toString())) {
                        llAttachment.setVisibility(View.GONE);
                    } else {
                        attachArray = discussionObject.optJSONArray("attachements");


                        if (attachArray.length() > 0) {
                            final String attachments = attachArray.toString();
                            llAttachment.setVisibility(View.VISIBLE);
                            llAttachment.setOnClickListener(v -> startActivity(new Intent(getActivity(), DiscussionAttachment.class).putExtra("attachmentArray", attachments)));

                            // Counts beyond the first previewed attachment: 3 attachments show "+2
                            // more", and 1 attachment hides the count.
                            if (attachArray.length() >= 2) {

                                tvMoreCount.setVisibility(View.VISIBLE);
                                tvMoreCount.setText("+" + (attachArray.length() - 1) + " " + getString(R.string.more));
                            } else {
                                tvMoreCount.setVisibility(View.GONE);
                            }


                            // Only the first attachment is previewed in the row; the full array
                            // goes to DiscussionAttachment as JSON text when the attachment area
                            // is tapped.
                            final JSONObject jsonObjectAttachment = attachArray.optJSONObject(0);

                            final ImageView finalIvPicture = ivPicture;
                            final TextView finalTvElementAttachmentListItemName = tvElementAttachmentListItemName;
                            final ImageView finalIvElementAttachmentListItemThumbnail = ivElementAttachmentListItemThumbnail;
                            final LinearLayout finalLlElementDiscussionListItemPictureName = llElementDiscussionListItemPictureName;
                            final LinearLayout finalLlAttechment = llAttachment;

                            // posted so the attachment layout has its width
                            lvCardView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs after layout so getWidth returns the measured width of
                                    // the attachment area, which the image branch uses to size a
                                    // local picture.
                                    checkImageDisplayCondition(finalTvElementAttachmentListItemName, jsonObjectAttachment, finalIvPicture, finalIvElementAttachmentListItemThumbnail, finalLlAttechment.getWidth(), finalLlElementDiscussionListItemPictureName, discussionObject.optString("user_name"));
                                }
                            });


                        } else
                            tvMoreCount.setVisibility(View.GONE);

                    }
                    // The counts are shown as text straight from the row object; likes is read as
                    // an int so a missing value shows as "(0)".
                    tvViewCount.setText(discussionObject.optString("views"));
                    String likeValue = "(" + discussionObject.optInt("likes") + ")";
                    tvLikeCount.setText(likeValue);
                    tvCommentCount.setText(discussionObject.optString("comment_count"));
                    // The icon's tag records its liked state so the click handler below can read
                    // it back without consulting the data.
                    int user_like = discussionObject.optInt("user_like");
                    if (user_like == 1) {
                        ivLike.setImageResource(R.drawable.ic_like_blue);
                        ivLike.setTag(R.drawable.ic_like_blue);
                        tvLike.setTypeface(null, Typeface.BOLD);
                        tvLikeCount.setTypeface(null, Typeface.BOLD);
                        tvLike.setTextColor(ContextCompat.getColor(activity, R.color.text_que_selected_bg));
                        tvLikeCount.setTextColor(ContextCompat.getColor(activity,
                                R.color.text_que_selected_bg));
                    } else {
                        ivLike.setImageResource(R.drawable.ic_like_gray);
                        ivLike.setTag(R.drawable.ic_like_gray);
                        tvLike.setTypeface(null, Typeface.NORMAL);
                        tvLikeCount.setTypeface(null, Typeface.NORMAL);
                        tvLikeCount.setTextColor(ContextCompat.getColor(activity,
                                R.color.textColor));

                        tvLike.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
                    }
                    // the like count carries the "liked" tag to compare against the icon's tag
                    tvLikeCount.setTag(R.drawable.ic_like_blue);
                    // The like handler is attached only if the device is online when the row is
                    // drawn; an offline row stays unclickable until it is drawn again.
                    if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(getActivity())) {
                        final ImageView finalIvLike = ivLike;
                        lnLikeLinear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A blue icon means the user already likes the topic, so the tap
                                // unlikes it. Either way the row is updated locally first, then
                                // the same server request is sent, and like_comment is played
                                // because the second argument is always true.
                                if (finalIvLike.getTag().equals(tvLikeCount.getTag())) {
                                    addDiscussionLike(position, false);
                                    likeSound(getActivity(), true);
                                } else {
                                    addDiscussionLike(position, true);
                                    likeSound(getActivity(), true);
                                }

                                getLikeUnLike(discussionObject.optString("did"));
                            }
                        });
                    }

                    // Tapping the like label or the like count opens the audience screen for this
                    // topic, without the OpenForComment extra the view-count link sends.
                    tvLike.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", discussionObject.optString("did")).putExtra("check", true).putExtra("comment", true));
                        }
                    });

                    tvLikeCount.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(getActivity(), AudienceVisit.class).putExtra("eventId", discussionObject.optString("did")).putExtra("check", true).putExtra("comment", true));
                        }
                    });
                    final ImageView finalIvDots = ivDots;
                    // The menu receives the topic's id, title, description and attachments as JSON
                    // text so an edit can prefill AddDiscussion.
                    ivDots.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.e(TAG, "onClick: " + discussionObject.optJSONArray("attachements").toString());
                            popUpEditDeleteSpam(discussionObject, position, finalIvDots, discussionObject.optString("did"), discussionObject.optString("c_title"), discussionObject.optString("c_desc"), discussionObject.optJSONArray("attachements").toString());
                        }
                    });

                    if (!discussionObject.optString("user_pic").equalsIgnoreCase("")) {
                        Picasso.with(mContext)
                                .load(discussionObject.optString("user_pic"))
                                .fit()
                                .placeholder(R.drawable.user)
                                .into(ivUserImage);

                    }
                }
            }
            else {
                //case for advertise
                rl_content_layout.setVisibility(View.GONE);
                rl_advertise_layout.setVisibility(View.VISIBLE);
                // Each advertise row asks CommonUtil for a native ad in its own container, using
                // the discussion card placement id from resources.
                CommonUtil.showNativeAd(rl_advertise_container_ayout, activity, null, getString(R.string.discussion_detail_card_placement_id));

            }
            // When the last row is drawn and total_discussion differs from the raw row count, the
            // append flag is cleared and the count taken over: with 23 raw rows and a total of 40,
            // the flag becomes false and total_discussion 23.
            if ((position + 1) == jsonDataArray.length() && total_discussion != tempArray.length()) {
                checkOffsetCondition = false;
                total_discussion = tempArray.length();
            }
            return view;
        }

        /**
         * Writes the launcher icon as a full-quality JPEG under a fixed name in the public DCIM
         * folder, deleting any earlier copy first, and returns a file Uri to it.
         */
        private Uri getShareImage() {

            String dcimPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
            String imageName = "MyCC App.JPEG";
            File file = new File(dcimPath, imageName);
            if(file.exists())
                file.delete();

            try {
                // If decoding or writing fails, the error is printed and the Uri of the path is
                // still returned; the try-with-resources closes the stream either way.
                Bitmap bm = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);
                try (FileOutputStream fOut = new FileOutputStream(file)) {

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Uri.fromFile(file);
        }

        /**
         * Returns null for a null input; otherwise a new array with null advertise slots, leaving
         * the input unchanged.
         */
        private JSONArray updateJSONArray(JSONArray jsonArray) {
            /*
             * Inserts a null (advertise) slot between every 5 discussions.
             */
            JSONArray jsonArrayUpdated = null;
            if (jsonArray != null) {
                int originalCount = jsonArray.length();
                jsonArrayUpdated = new JSONArray();
                // Under 5 rows, one slot is added at the end: 3 rows give [r0, r1, r2, null], and
                // an empty array gives just [null], one advertise row.
                if (originalCount < 5) {
                    for (int i = 0; i < originalCount + 1; i++) {
                        try {
                            if (i < jsonArray.length())
                                jsonArrayUpdated.put(i, jsonArray.optJSONObject(i));
                            else
                                jsonArrayUpdated.put(i, null);
                        } catch (JSONException e) {
                        }
                    }

                } else {
                    // The loop bound comes from CommonUtil.calculateSize; indexes 5, 10, 15 and so
                    // on become slots, so 5 rows come first and then 4 between each pair of slots.
                    int difference = CommonUtil.calculateSize(jsonArray.length(), 5);
                    jsonArrayUpdated = new JSONArray();
                    int arrayItem = 0;
                    for (int i = 0; i < difference; i++) {
                        // Tracing with 7 rows and a loop bound of 9: indexes 0-4 take rows 0-4,
                        // index 5 is a slot, 6-7 take rows 5-6, and index 8 has no row left, so
                        // another null is appended.
                        if (i % 5 == 0 && i != 0) {
                            try {
                                jsonArrayUpdated.put(i, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (arrayItem < jsonArray.length()) {
                            try {
                                jsonArrayUpdated.put(i, jsonArray.optJSONObject(arrayItem));
                                arrayItem++;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            jsonArrayUpdated.put(null);
                        }

                    }
                }
            }
            return jsonArrayUpdated;
        }

        /**
         * Fills a row's first-attachment preview by attachment_type: images and videos show a
         * picture, files and audio show the name line with a type icon, and any other type leaves
         * the row unchanged.
         */
        public void checkImageDisplayCondition(TextView tvElementAttachmentListItemName, final JSONObject jsonObject,
                                               final ImageView ivElementAttachmentListItemPicture, ImageView ivElementAttechmentThumbnail,
                                               final int widthLlLayout, LinearLayout llElementDiscussionListItemPictureName, final String userName) {
            tvElementAttachmentListItemName.setText(jsonObject.optString("file_name_display"));

            final String user = userName;
            // The local copy is looked for under CommonUtil's discussion path plus the poster's
            // user name plus file_name_display; that name is set as the text first so the File is
            // built from it.
            String appendPath = CommonUtil.setDiscussionPath() + user + "/";
            File file = new File(appendPath);
            File f = new File(file, tvElementAttachmentListItemName.getText().toString());

            /*
             * If attached to the discussion in images
             */
            if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim())
                    && jsonObject.optString("attachment_type")
                    .trim()
                    .equalsIgnoreCase("images")) {
                // For images the picture replaces the name line; the album icon is set on the
                // thumbnail, which stays in the hidden name line.
                llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                ivElementAttechmentThumbnail
                        .setImageResource(R.drawable.ic_image_photo_album);

                /*
                 * If exists with local
                 */
                // The picture opens alone: the local copy when there is one, else the file's URL.
                ivElementAttachmentListItemPicture.setOnClickListener(v -> startActivity(new Intent(getActivity(), com.dordazo.discussionModule.Adapter.DiscussionImageView.class)
                        .putExtra("path", f.exists() ? f.getPath() : jsonObject.optString("file_url")).putExtra("check", f.exists())));
                // A local copy is decoded and scaled to the measured width of the attachment area;
                // without one, the remote thumb_url is loaded with an animated placeholder.
                if (f.exists()) {
                    ivElementAttachmentListItemPicture.setImageBitmap(CommonUtil.imageSizeInBitmap(ivElementAttachmentListItemPicture, widthLlLayout, CommonUtil.imageSizeFromLocal(f)));
                } else {
                    Picasso.with(getActivity())
                            .load(jsonObject.optString("thumb_url"))
                            .placeholder(R.drawable.progress_animation)
                            .into(ivElementAttachmentListItemPicture);
                }
                // If attached to the discussion in video
            } else if (!TextUtils.isEmpty(jsonObject.optString(
                    "attachment_type").trim())
                    && jsonObject
                    .optString("attachment_type")
                    .trim()
                    .equalsIgnoreCase(
                            "video")) {

                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);

                // For video image display
                if (f.exists()) {
                    // A local video is shown by a full-screen-kind frame thumbnail from the
                    // platform; otherwise a fixed video placeholder image is shown.
                    ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                    llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                    ivElementAttachmentListItemPicture.setImageBitmap(ThumbnailUtils
                            .createVideoThumbnail(f.toString(),
                                    MediaStore.Images.Thumbnails.FULL_SCREEN_KIND));
                } else {

                    ivElementAttachmentListItemPicture.setVisibility(View.VISIBLE);
                    ivElementAttachmentListItemPicture.setImageResource(R.drawable.video_place);

                    llElementDiscussionListItemPictureName.setVisibility(View.GONE);
                }
            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type")
                    .trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("file")) {
                // Files keep the name line with the file icon and the display name set at the top.
                llElementDiscussionListItemPictureName.setVisibility(View.VISIBLE);

                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_type").trim()) && jsonObject.optString("attachment_type").trim().equalsIgnoreCase("audio"))
            {
                // Audio replaces the file's display name with the upper-case audio label.
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
                llElementDiscussionListItemPictureName.setVisibility(View.VISIBLE);
                tvElementAttachmentListItemName.setText(getString(R.string.audio_file_upper));
            }
        }

        /**
         * The same filter instance serves every call, so the search box and update() share it.
         */
        @Override
        public Filter getFilter() {
            return mFilter;
        }

        private class ItemFilter extends Filter {

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test on c_title or c_desc: "exam"
                // matches a title "Final Exam Notes". An empty or null query returns the whole raw
                // array.
                FilterResults results = new FilterResults();
                // Always reads tempArray, the rows without advertise slots, so filtered results
                // carry no advertise rows until a new adapter adds them.
                JSONArray jsonArray = tempArray;
                if (constraint != null && constraint.length() > 0) {
                    int length = jsonArray.length();
                    JSONArray filteredJsonArray = new JSONArray();
                    JSONObject jsonObject;
                    for (int i = 0; i < length; i++) {
                        jsonObject = jsonArray.optJSONObject(i);
                        if (jsonArray.optJSONObject(i).optString("c_title").toLowerCase().contains(constraint.toString().toLowerCase())
                                || jsonArray.optJSONObject(i).optString("c_desc").toLowerCase().contains(constraint.toString().toLowerCase()))
                            filteredJsonArray.put(jsonObject);
                    }
                    results.values = filteredJsonArray;
                    results.count = filteredJsonArray.length();
                } else {
                    results.values = jsonArray;
                    results.count = jsonArray.length();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // The filtered array is shown, then a new adapter is built over it and set on the
                // list; its constructor may add advertise slots again. The fragment's
                // discussionAdapter field keeps referring to this adapter, while the list's
                // getAdapter returns the new one.
                jsonDataArray = (JSONArray) results.values;
                notifyDataSetChanged();
                if (jsonDataArray != null) {
                    mlvDiscussion.setAdapter(new DiscussionAdapter(getActivity(), jsonDataArray));
                }

            }

        }

    }

    /**
     * The same request serves like and unlike; the server is given only the user and topic. Its
     * reply carries no API_key handled in onResponse, so a success only clears the progress
     * indicators.
     */
    public void getLikeUnLike(String did) {
        String requestUrl = "https://api.school-portal.example/api/v2/discussion_like_unlike";
        Map<String, String> hashmap = new HashMap<>();
        // The institute user id stored in preferences is preferred; the login's user id is the
        // fallback when none is stored.
        hashmap.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId()));
        hashmap.put("did", did);
        hashmap.put("api_key", "123");

        DataRequest msgPost = new DataRequest(Request.Method.POST, requestUrl,
                hashmap, this, this);
        // In Volley's DefaultRetryPolicy this means a 20-second timeout, no retries and a backoff
        // multiplier of 1, so one failure goes straight to onErrorResponse.
        msgPost.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(msgPost, "Like and Unlike");
    }

    /**
     * Requests one page of 10 from the given offset, with a reply routed as 124. Offset "0" shows
     * the blocking progress dialog; any other offset shows the bottom spinner, and onResponse or
     * onErrorResponse hides it.
     */
    public void getDiscussionList(String offset) {

        String requestUrl = "https://api.school-portal.example/api/v2/get_discussion";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(getActivity()).getUserId()));
        hashMap.put("api_key", "124");
        hashMap.put("rquest", "getDiscussion");
        hashMap.put("class_id", classId);
        hashMap.put("limit", "10");
        hashMap.put("offset", offset);
        if (offset.equalsIgnoreCase("0")) {
            CommonUtil.showProgressDialog(getActivity(), "Getting data");
        } else
            pbLoadingMoreData.setVisibility(View.VISIBLE);

        DataRequest msgPost = new DataRequest(Request.Method.POST, requestUrl,
                hashMap, this, this);
        msgPost.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(msgPost, "Discussion List");
    }

    /**
     * Always asks from offset 0 for the given number of rows and shows no progress UI, with a
     * reply routed as 128. Callers pass 10 or the adapter's count to reload as many rows as are
     * shown; that count includes advertise slots, so 10 topics and 2 slots ask for 12.
     */
    public void getDiscussionList(int limit) {

        String requestUrl = "https://api.school-portal.example/api/v2/get_discussion";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("institute_user_id",  SharedPreferenceUtil.getString("institute_user_id",new MyCC_Login(getActivity()).getUserId()));
        hashMap.put("api_key", "128");
        hashMap.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        hashMap.put("rquest", "getDiscussion");
        hashMap.put("class_id", classId);
        hashMap.put("limit", ""+limit);
        hashMap.put("offset", "0");

        DataRequest msgPost = new DataRequest(Request.Method.POST, requestUrl,
                hashMap, this, this);
        msgPost.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(msgPost, "Discussion List");
    }

    /**
     * Sends the same request to add or to remove; the popup decides the dialog wording from
     * watchlist_status. A 125 reply reloads the list so the new status is shown.
     */
    public void getDiscussionAddWatchList(String discussion_id) {

        String requestUrl = "https://api.school-portal.example/api/v2/add_remove_to_watchlist";
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(getActivity()).getUserId()));
        hashMap.put("api_key", "125");
        hashMap.put("rquest", "addToWatchlist");
        hashMap.put("discussion_id", discussion_id);

        DataRequest msgPost = new DataRequest(Request.Method.POST, requestUrl,
                hashMap, this, this);
        msgPost.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(msgPost, "Discussion to WatchList");
    }

    /**
     * The join endpoint is built from Constants.BASE_URL; its 126 reply turns this fragment into
     * the member view.
     */
    public void joinAsPremium() {

        String requestUrl = Constants.BASE_URL + "join_class.php";

        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("api_key", "126");
        hashmap.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(getActivity()).getUserId()));
        hashmap.put("class_id", classId);

        DataRequest msgPost = new DataRequest(Request.Method.POST, requestUrl,
                hashmap, this, this);
        msgPost.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(msgPost, "Discussion Join As Premiuum");
    }

    /**
     * Used for delete: it marks the topic inactive with is_active "0". The 127 reply is only
     * logged, since the popup has already removed the row.
     */
    public void editDiscussion(String did) {
        String requestUrl = "https://api.school-portal.example/api/v2/edit_discussion";
        Map<String, String> hashmap = new HashMap<>();
        hashmap.put("api_key", "127");
        hashmap.put("institute_user_id",SharedPreferenceUtil.getString("institute_user_id",new MyCC_Login(getActivity()).getUserId()));
        hashmap.put("class_id", classId);
        hashmap.put("did", did);
        hashmap.put("is_active", "0");

        DataRequest msgPost = new DataRequest(Request.Method.POST, requestUrl,
                hashmap, this, this);
        msgPost.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
        MyApplication.getInstance().addToRequestQueue(msgPost, "Discussion Edit Delete");
    }

    /**
     * Shows the edit / delete / watchlist popup for a discussion.
     */

    public void popUpEditDeleteSpam(final JSONObject jsonObjectPosition, final int pos, ImageView view, final String discussionId, final String c_title, final String c_dec, final String attechements) {
        // A tap while a popup is showing only closes it; the new content view below still gets its
        // texts and listeners, but is shown only by the next tap.
        TextView tvEdit, tvDelete, tvWatchList;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewPopUpWindow = layoutInflater.inflate(R.layout.element_discussion_list_edit, null, false);

        if (pWindow != null && pWindow.isShowing())
            pWindow.dismiss();
        else {
            pWindow = new PopupWindow(viewPopUpWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), ""));
            // Focusable and outside-touchable let a tap outside, or the back key, dismiss the
            // popup.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(view);
        }

        tvEdit = (TextView) viewPopUpWindow.findViewById(R.id.tvElementDiscussionListEdit);
        tvDelete = (TextView) viewPopUpWindow.findViewById(R.id.tvElementDiscussionListDelete);
        tvWatchList = (TextView) viewPopUpWindow.findViewById(R.id.tvElementDiscussionWatchList);
        // Edit and delete are shown or hidden together, by the row's can_edit value being 1.
        if (jsonObjectPosition.optInt("can_edit") == 1) {
            tvEdit.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        // The watchlist label and the dialog chosen on click both come from the row's
        // watchlist_status as it was when the row was drawn.
        if (jsonObjectPosition.optBoolean("watchlist_status")) {
            tvWatchList.setText(R.string.remove_from_watchlist);
        } else
            tvWatchList.setText(R.string.add_watchlist);


        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWindow.dismiss();
                // Editing is refused while a topic is uploading; otherwise AddDiscussion gets the
                // topic's fields and returns under EDIT_DISCUSSION.
                if (!SharedPreferenceUtil.getBoolean("discussion_upload", false))
                    startActivityForResult(new Intent(getActivity(), AddDiscussion.class).
                                    putExtra("class_id", classId).
                                    putExtra("did", discussionId).
                                    putExtra("c_title", c_title).
                                    putExtra("is_comment", jsonObjectPosition.optString("is_comment"))
                                    .putExtra("attachments", attechements)
                                    .putExtra("c_dec", c_dec)
                            , EDIT_DISCUSSION);
                else
                    Toast.makeText(getActivity(), R.string.please_wait_until_previous_dicussion_upload, Toast.LENGTH_SHORT).show();
            }
        });


        tvWatchList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWindow.dismiss();
                // Both dialogs lead to the same watchlist request; only the wording and the
                // analytics event differ.
                if (!jsonObjectPosition.optBoolean("watchlist_status"))
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.add_to_watchlist_title)
                            .setMessage(R.string.watchlist_msg)
                            .setPositiveButton(R.string.add_to_watchlist, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    CommonUtil.eventCall("Add to watchlist activity in discussion");
                                    getDiscussionAddWatchList(jsonObjectPosition.optString("did"));
                                }
                            })
                            .setNegativeButton(getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .show();
                else
                    new AlertDialog.Builder(mContext)
                            .setTitle(getString(R.string.msg_remove_from_watchlist_dialog_title))
                            .setMessage(getString(R.string.msg_remove_from_watchlist_dialog_message))
                            .setPositiveButton(getString(R.string.btn_remove_from_watchlist_dialog_yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    getDiscussionAddWatchList(jsonObjectPosition.optString("did"));
                                }
                            })
                            .setNegativeButton(getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .show();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pWindow.dismiss();
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.delete_topic_)
                        .setMessage(R.string.are_you_sure_want_delete_topic)
                        .setPositiveButton(R.string.delete_upper, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is sent and the row removed at once from the
                                // list's current adapter, without waiting for the reply; pos is
                                // the shown position captured when the row was drawn.
                                editDiscussion(discussionId);
                                CommonUtil.eventCall("delete post");
                                ((DiscussionAdapter) mlvDiscussion.getAdapter()).discussionAdapter(pos);
                            }
                        })
                        .setNegativeButton(getString(R.string.btn_remove_from_watchlist_dialog_cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .show();
            }
        });
    }

    private final BroadcastReceiver tripMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The wake lock is held only around setting the flag; the next 124 reply then replaces
            // the list instead of appending to it.
            WakeLocker.acquire(context);
            try {
                checkOffsetCondition = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            WakeLocker.release();
        }
    };


    /**
     * This method is used to get data from response and pass it to
     * individual views.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Progress dialog, refresh spinner and bottom spinner are cleared for every reply before
        // routing, whatever its code.
        CommonUtil.cancelProgressDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        if (pbLoadingMoreData.getVisibility() == View.VISIBLE) {
            pbLoadingMoreData.setVisibility(View.GONE);
        }
        if (response.optInt("code") == 0) {
            // Responses are routed by the API_key value the server echoes back. The key is the
            // same value each request put in "api_key": the String overload of getDiscussionList
            // sends 124, the int overload sends 128, the watchlist call sends 125, the join sends
            // 126 and the delete (edit) call sends 127.
            switch (response.optInt("API_key")) {

                case 124:

                    // A replacing reply also saves the total and the raw reply for offline use;
                    // for class 42 the key is "discussion421", the same key onCreateView and the
                    // refresh read when offline.
                    if (checkOffsetCondition) {
                        SharedPreferenceUtil.putValue("responseArrayListLength", response.optString("total_discussion"));
                        SharedPreferenceUtil.putValue("discussion" + classId + (mDiscussionList.size() + 1), response.toString());
                        SharedPreferenceUtil.save();
                        fillClassAll(response);
                    } else {
                        // next page: append to the current list
                        for (int i = 0; i < response.optJSONArray("data").length(); i++) {
                            // Appends to the fragment's jsonDataArray, not the adapter's slotted
                            // array; discussionAdapterUpdate then slots and shows the combined
                            // list.
                            jsonDataArray.put(response.optJSONArray("data").optJSONObject(i));
                        }
                        ((DiscussionAdapter) mlvDiscussion.getAdapter()).discussionAdapterUpdate(jsonDataArray);

                    }
                    break;
                case 125:
                    if (discussionAdapter != null) {
                        // After a watchlist change the list is reloaded with as many rows as the
                        // adapter now shows, then the server's message is toasted.
                        getDiscussionList(discussionAdapter.getCount());
                        Toast.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();

                    }
                    Logger.e(TAG, "onResponse: " + response.optString("message"));
                    break;
                case 126:
                    // Joined: the message, then the member's view, the class's discussions in place
                    // of its details and join button.
                    Toast.makeText(getActivity(), response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // The member flag is saved to preferences so onCreateView reads it next time;
                    // the current fragment switches views right away.
                    isMember = true;
                    SharedPreferenceUtil.putValue("is_member", true);
                    SharedPreferenceUtil.save();
                    mTvMessage.setVisibility(View.GONE);
                    // getView() returns this fragment's root, where the non-member class-detail
                    // scroll view lives.
                    getView().findViewById(R.id.svClassDetail).setVisibility(View.GONE);
                    if (canCreateTopic.equalsIgnoreCase("1")) mFabStartNewDiscussion.setVisibility(View.VISIBLE);
                    // A new empty adapter and array replace the old ones before the first 10 rows
                    // are requested, so the 128 reply fills a clean list.
                    discussionAdapter = new DiscussionAdapter(getActivity(), jsonDataArray = new JSONArray());
                    mlvDiscussion.setAdapter(discussionAdapter);
                    getDiscussionList(10);
                    break;
                case 127:
                    Logger.e(TAG, "onResponse: " + response.optString("msg"));
                    break;
                case 128:
                    // Unlike fillClassAll, this path puts no placeholder first and does not change
                    // the member-count title; a missing data key leaves jsonDataArray null.
                    jsonDataArray = response.optJSONArray("data");
                    if (discussionAdapter == null) {
                        discussionAdapter = new DiscussionAdapter(getActivity(), jsonDataArray);
                        mlvDiscussion.setAdapter(discussionAdapter);
                    } else
                        discussionAdapter.discussionAdapterUpdate(jsonDataArray);
                    break;
            }
        } else if (response.optInt("API_key") == 124 && response.optInt("code") == 1)
        {
            // A list reply with code 1 is taken as no discussions: fillClassAll runs (it changes
            // nothing without a data key) and the empty-list text is set without changing the
            // message's visibility.
            fillClassAll(response);

            mTvMessage.setText(R.string.there_is_no_discussion_this_class_yet_click);

        }
    }

    /**
     * This method is used to display error occurred.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.cancelProgressDialog();
        // A reply can arrive after the fragment is detached; the internet error is shown only
        // while an activity is attached.
        if(getActivity()!=null) {
            com.dordazo.classroom.utill.CommonUtil.internetError(getActivity());
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reached for OK results of request code 1, which both add and edit use.
        if ((requestCode == ADD_DISCUSSION || requestCode == EDIT_DISCUSSION) && resultCode == Activity.RESULT_OK) {
            try {

                // While the upload runs, a placeholder with the new title, description, today's
                // date and the user's name and picture is saved under "jsonObjectTemp" plus the
                // class id, so fillClassAll and getView can show it until the next reload.
                if (SharedPreferenceUtil.getBoolean("discussion_upload", false)) {
                    try {

                        jsonObjectTemp = new JSONObject();
                        jsonObjectTemp.put("c_title", data.getStringExtra("title"));
                        jsonObjectTemp.put("c_desc", data.getStringExtra("desc"));
                        // "Feb 29"
                        final SimpleDateFormat mdyFormat = new SimpleDateFormat("MMM dd");

                        jsonObjectTemp.put("created_at", mdyFormat.format(System.currentTimeMillis()));

                        jsonObjectTemp.put("user_name", SharedPreferenceUtil.getString("user_name", ""));
                        jsonObjectTemp.put("user_pic", SharedPreferenceUtil.getString("pic111", ""));
                        SharedPreferenceUtil.putValue("jsonObjectTemp" + classId, jsonObjectTemp.toString());
                        SharedPreferenceUtil.save();
                        // With an adapter the placeholder is put above the current rows; without
                        // one, fillClassAll receives an object without a data key and shows
                        // nothing.
                        if (discussionAdapter == null)
                            fillClassAll(jsonObjectTemp);

                        else {
                            discussionAdapter.discussionAdapterTemp(0, jsonObjectTemp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The check extra set to true skips the reload, so the placeholder stays as the
                // first row; any other result reloads the first 10 rows online or replays the
                // cached reply offline.
                if (!data.getBooleanExtra("check", false)) {


                    if (Utility.isOnline(mContext)) {
                        mDiscussionList.clear();
                        checkOffsetCondition = true;
                        getDiscussionList(10);
                    } else if (SharedPreferenceUtil.contains("discussion" + classId
                            + (mDiscussionList.size() + 1)))
                        try {
                            fillClassAll(new JSONObject(SharedPreferenceUtil.getString(
                                    "discussion" + classId
                                            + (mDiscussionList.size() + 1), ""
                            )));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ((resultCode == Activity.RESULT_OK || requestCode == 0) && Utility.isOnline(mContext)) {
            // Request code 0, from the details screen, reloads whenever online, even for a
            // cancelled result; the limit is the adapter's current count so the list keeps its
            // length.
            mDiscussionList.clear();
            checkOffsetCondition = true;
            if (discussionAdapter != null) {
                getDiscussionList(discussionAdapter.getCount());
            }
        }


        // Called for every result so the superclass sees each one after this fragment's own
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        try {
            // The try also covers a null activity, so destruction continues and calls super even
            // if unregistering fails.
            getActivity().unregisterReceiver(tripMessageReceiver);
            Constants.CHECK_DISCUSSION_CLASS = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void update(String query) {
        // Runs the same asynchronous filter as the search box; with no adapter yet the query is
        // dropped.
        if (discussionAdapter != null)
            discussionAdapter.getFilter().filter(query);
    }

    /**
     * One static player shared by every instance, so a new like sound always stops and frees the
     * previous one.
     */
    static MediaPlayer player;

    public static void likeSound(Context ctx,Boolean isComment) {
        // Releasing the earlier player before creating the next keeps only one MediaPlayer alive;
        // the last one stays alive after it finishes playing until the next call.
        if (player != null)
            player.release();
        if(isComment)
            player = MediaPlayer.create(ctx, R.raw.like_comment);
        else
            player = MediaPlayer.create(ctx, R.raw.like_main);
        // MediaPlayer.create returns null when the resource cannot be prepared, so this start
        // depends on the raw sound loading.
        player.start();
    }
}
