/*
 * Shows the members of one class in a scrolling list, fetched from a server page by page when
 * online and rebuilt from locally stored records when offline. onCreate reads the class details
 * from the launching intent, sets up the list and its scroll listener, then either calls
 * getMemberInfo or turns stored records into MemberData rows. getMemberInfo posts a request,
 * caches the raw reply in shared preferences, stores it in the database when nothing is stored
 * yet, and passes the parsed JSON to fillMemberList, which appends members to mMemberList and
 * creates or updates the adapter. Reaching the end of the list asks for the next page, gated by
 * isLoading, isLoadMore and an empty search text. When the stored is_admin flag is set, tapping
 * the cover lets the user pick a photo that is shown at once and uploaded by doUpload, while
 * MakeAdmin and RemoveAdmin change a member's role and reload the first page on success.
 */
package com.dordazo.discussionModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineMemberObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.utill.MultipartRequestJson;
import com.dordazo.classroom.adapter.MemberListAdapterRecycle;
import com.dordazo.classroom.model.MemberBean;
import com.dordazo.classroom.model.MemberData;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webserviceConstant.RestApi;
import com.squareup.picasso.Picasso;

import droidninja.filepicker.FilePickerBuilder;
import io.realm.RealmList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListActivity extends ParentAppCompatActivity {
    private final static int ACTION_SELECT_IMAGE = 1;
    /**
     * Static, so one list is shared by every instance and outlives the activity; fillMemberList
     * clears and refills it with the current members each time a reply with members arrives.
     */
    public static ArrayList<MemberData> mCopyMemberList = new ArrayList<>();
    CoordinatorLayout coMemberList;
    AppBarLayout app_bar;
    MenuItem item;
    RecyclerView rvMemberList;
    MemberListAdapterRecycle memberListAdapter;
    Toolbar tbMemberList;
    private String class_id;
    /**
     * Class details passed by the launching intent; classRoomTitle becomes the toolbar title.
     */
    String classRoomTitle, class_catid, class_cat, class_city, class_desc, class_type, class_amount, class_countryid, class_cityid;
    ImageView ivMemberList;
    private String user_id;
    /**
     * Read from the intent extra "type", 0 when absent; a value of 3 makes member requests send
     * guest_class=1, any other value sends 0.
     */
    private int type;
    private TextView txtNoRights;
    /**
     * Page size sent as "limit" for both the first page and every later page.
     */
    private int paginationLimit = 30;
    private String TAG = "MemberListActivity";
    /**
     * Members collected so far, in server or storage order; a first-page request replaces it with
     * a new list, later pages append to it, and its size is the offset of the next page.
     */
    private ArrayList<MemberData> mMemberList;
    LinearLayoutManager mLinearLayoutManager;
    ArrayList<String> photosPath = new ArrayList<>();
    /**
     * Turned false when a reply comes back with an empty member array, which stops further page
     * requests from the scroll listener.
     */
    private boolean isLoadMore = true;
    /**
     * While this holds any text, reaching the end of the list loads no more pages, so the filter
     * works only over rows already loaded.
     */
    private String searchText = "";
    /**
     * First visible position from the previous scroll callback, used only to log the scroll
     * direction.
     */
    int firstVisibleInListview = 0;
    /**
     * True from the moment getMemberInfo sends a request until its success or error callback runs,
     * so a second page request cannot start while one is in flight.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        CommonUtil.eventCall("Member page");
        tbMemberList = (Toolbar) findViewById(R.id.tbMemberList);
        setSupportActionBar(tbMemberList);
        // getSupportActionBar returns the toolbar set on the line above, so the up arrow appears
        // on it and android.R.id.home reaches onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null) {
            classRoomTitle = getIntent().getStringExtra("class_name");
            class_id = getIntent().getStringExtra("class_id");
            class_catid = getIntent().getStringExtra("class_catid");
            class_cat = getIntent().getStringExtra("class_cat");
            class_city = getIntent().getStringExtra("class_city");
            class_desc = getIntent().getStringExtra("class_desc");
            class_type = getIntent().getStringExtra("class_type");
            class_amount = getIntent().getStringExtra("class_amount");
            class_countryid = getIntent().getStringExtra("class_countryid");
            class_cityid = getIntent().getStringExtra("class_cityid");
            type = getIntent().getIntExtra("type", 0);
            Logger.e(TAG, "type::" + type);

            getSupportActionBar().setTitle(classRoomTitle);
        }
        MyCC_Login khojjLogin = new MyCC_Login(MemberListActivity.this);
        // The signed-in user's id is sent with every member request and forms part of the
        // member_list cache key together with class_id.
        user_id = khojjLogin.getUserId();
        // From here on, class_id holds the intent extra, or the value saved in shared preferences
        // (defaulting to "1") when the intent has none. The member list request and the offline database lookup still read
        // "class_id" straight from the intent. The member_list cache key, MakeAdmin, RemoveAdmin
        // and doUpload use this field.
        if (class_id == null)
            class_id = SharedPreferenceUtil.getString("class_id", "1");

        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        coMemberList = (CoordinatorLayout) findViewById(R.id.coMemberList);
        rvMemberList = (RecyclerView) findViewById(R.id.rvMemberList);
        txtNoRights = (TextView) findViewById(R.id.txtNoRights);

        mLinearLayoutManager = new LinearLayoutManager(MemberListActivity.this);
        rvMemberList.setLayoutManager(mLinearLayoutManager);
        // Taken before any adapter is set, so this starts from RecyclerView.NO_POSITION (-1).
        firstVisibleInListview = mLinearLayoutManager.findFirstVisibleItemPosition();

        ivMemberList = (ImageView) findViewById(R.id.ivMemberList);

        // Registered before the first page arrives; once rows fill the screen, each scroll can
        // call loadMoreDataFromServer.
        recyclerViewScrollListener();

        // The cover click is wired only for admins; the picker allows one photo, and its result
        // comes back through onActivityResult.
        if (SharedPreferenceUtil.getBoolean("is_admin", false))
            ivMemberList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FilePickerBuilder.getInstance().setMaxCount(1).pickPhoto(MemberListActivity.this);
                }
            });


        Logger.e(TAG, "onCreate: ClassId" + getIntent().getStringExtra("class_id"));


        // Online: fetch the first page, which also resets mMemberList; offline: rebuild rows from
        // the database records for this class.
        if (Utility.isInternetAvailabel(MemberListActivity.this)) {
            getMemberInfo("https://api.classportal.example/api/v2/get_class_details", MemberListActivity.this, false);
        } else {

            DatabaseUtils databaseUtils = new DatabaseUtils();
            List<OfflineMemberObj> offlineMemberObjs = databaseUtils.getMemberDetailsData(getIntent().getStringExtra("class_id"));
            // A fresh list is needed here because getMemberInfo, which would normally create it,
            // is not called on this path.
            mMemberList = new ArrayList<>();
            if (offlineMemberObjs != null && offlineMemberObjs.size() > 0) {
                Logger.e(TAG, "onCreate: offlineMemberObjs != null");
                Logger.e(TAG, "onCreate: " + offlineMemberObjs.size());
                // Each stored record holds its own member list; all of them are flattened into one
                // list in record order, so two records of 10 members each give 20 rows.
                for (int i = 0; i < offlineMemberObjs.size(); i++) {
                    // This log reads the first member of each record when the record holds at
                    // least one member.
                    if (!offlineMemberObjs.get(i).getMember().isEmpty())
                        Logger.e(TAG, "onCreate: " + offlineMemberObjs.get(i).getMember().get(0).getUser());
                    RealmList<MemberBean> memberBeanRealmList = offlineMemberObjs.get(i).getMember();

                    for (int j = 0; j < memberBeanRealmList.size(); j++) {
                        MemberData memberData = new MemberData();
                        memberData.setStrMemberName(memberBeanRealmList.get(j).getUser());
                        // Numeric ids are turned into strings by appending "", matching the string
                        // fields MemberData fills from JSON.
                        memberData.setStrMember_id(memberBeanRealmList.get(j).getID() + "");
                        memberData.setMNO(memberBeanRealmList.get(j).getMobile());
                        memberData.setpNo(memberBeanRealmList.get(j).getParent_mobile());
                        memberData.setStrCity(memberBeanRealmList.get(j).getCity());
                        // The admin value is kept both as a string and as its raw value, since
                        // MemberData exposes both.
                        memberData.setStrAdmin(memberBeanRealmList.get(j).getAdmin() + "");
                        memberData.setStrJoinDate(memberBeanRealmList.get(j).getJoin_date());
                        memberData.setStrPremiumUser(memberBeanRealmList.get(j).get_$PremiumUser1());
                        memberData.setProfilePic(memberBeanRealmList.get(j).getProfile_pic());
                        memberData.setStrUserStatus(memberBeanRealmList.get(j).getUser_status());
                        memberData.setAdmin(memberBeanRealmList.get(j).getAdmin());
                        memberData.setMemberUserId(memberBeanRealmList.get(j).getUSERID() + "");
                        mMemberList.add(memberData);
                    }
                }

                if (mMemberList != null) {
                    Logger.e(TAG, "onCreate: mMemberList != null");

                    // The mobile-visibility and settings flags come from the first stored record
                    // only, even when several records were flattened.
                    memberListAdapter = new MemberListAdapterRecycle(MemberListActivity.this, mMemberList, offlineMemberObjs.get(0).getIs_view_mobile(), offlineMemberObjs.get(0).getIs_setting());
                    rvMemberList.setAdapter(memberListAdapter);

                    memberListAdapter.notifyDataSetChanged();

                } else {
                    Logger.e(TAG, "onCreate: mMemberList = null");
                }
            } else {
                // Offline with nothing stored: only a toast is shown, and the list gets no
                // adapter.
                Toast.makeText(MemberListActivity.this, R.string.msg_no_internet, Toast.LENGTH_SHORT).show();
            }
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Sends one member page request, or falls back to the cached reply when offline. With
     * isPaginationCall false the list is reset and offset 0 is sent; with true the list is kept
     * and its size is the offset, so after two pages of 30 rows the next request asks for limit
     * 30, offset 60. The reply flows into fillMemberList and then the is_view_name check.
     */
    private void getMemberInfo(String url, final Context mContext, boolean isPaginationCall) {


        if (com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(this)) {
            // Set before the request is queued so the scroll listener does not queue another page
            // while this one runs.
            isLoading = true;
            final ProgressDialog mLoader = new ProgressDialog(mContext);
            mLoader.setMessage(getString(R.string.please_wait));
            // Not cancelable by the user; both the success and error callbacks dismiss it.
            mLoader.setCancelable(false);
            mLoader.show();

            final String city_url = url;

            Logger.i(TAG, "getMemberInfo: isPaginationCall >> " + isPaginationCall);

            // A first-page load starts over; a pagination call must keep the existing rows so the
            // offset and the appended page line up.
            if (!isPaginationCall) {
                mMemberList = new ArrayList<>();
            }

            StringRequest stringRequest = new StringRequest(Request.Method.POST, city_url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Logger.e(TAG, "onResponse: " + response);
                    mLoader.dismiss();
                    // Cleared before parsing, so a JSON failure below still lets later scrolls
                    // request pages.
                    isLoading = false;
                    if (Utility.isNotNull(response)) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            DatabaseUtils databaseUtils = new DatabaseUtils();
                            // The database is written only when no record for this class exists
                            // yet, while the shared-preference cache below is overwritten by every
                            // reply, including later pages.
                            List<OfflineMemberObj> offlineMemberObjs = databaseUtils.getMemberDetailsData(getIntent().getStringExtra("class_id"));
                            if (offlineMemberObjs != null && offlineMemberObjs.size() > 0) {

                            } else {
                                databaseUtils.storeMemberDetailsData(response);
                            }
                            SharedPreferenceUtil.putValue("member_list" + class_id + user_id, response);
                            SharedPreferenceUtil.save();

                            // Members are added before the visibility switch, so the rows exist
                            // even when the list is then hidden.
                            fillMemberList(jsonObject, isPaginationCall);
                            // is_view_name of 1 shows the list; any other value, or a missing key
                            // which optInt reads as 0, hides it and shows the no-rights text.
                            if (jsonObject.optInt("is_view_name") == 1) {
                                rvMemberList.setVisibility(View.VISIBLE);
                                txtNoRights.setVisibility(View.GONE);
                            } else {
                                rvMemberList.setVisibility(View.GONE);
                                txtNoRights.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isLoading = false;
                    mLoader.dismiss();
                    Logger.e(TAG, "onErrorResponse: " + error.getMessage() + "\n" + error.getCause());
                    // Any failed member request, including a later page, shows this dialog, and
                    // its OK button closes the whole screen.
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
                    alertDialog.setTitle(getString(R.string.class_room));
                    alertDialog.setMessage(getString(R.string.error_from_server_));
                    alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                    alertDialog.show();

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> header = new HashMap<>();
                    header.put("user_id", user_id);
                    // The class id comes from the intent extra, not from the class_id field with
                    // its saved-preference default.
                    header.put("class_id", getIntent().getStringExtra("class_id"));
                    if (isPaginationCall) {
                        header.put("limit", paginationLimit + "");
                        // mMemberList is not touched until the reply arrives, so its size here is
                        // the count of rows already shown, e.g. 30 after one page.
                        header.put("offset", mMemberList.size() + "");
                    } else {
                        header.put("limit", paginationLimit + "");
                        header.put("offset", "0");
                    }
                    // Guest classes are marked by type 3 from the launching intent.
                    if (type == 3) {
                        header.put("guest_class", "1");
                    } else {
                        header.put("guest_class", "0");
                    }
                    Logger.e(TAG, "Url:" + city_url + " | Params:" + header);

                    return header;

                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                    headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                    return headers;
                }
            };
            // 20-second timeout and zero retries, so a slow or failed call goes straight to the
            // error listener.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            MyApplication.getInstance().addToRequestQueue(stringRequest, "member_info");
        } else {
            // Offline fallback: the last cached reply for this class and user is parsed as a first
            // page; without that key nothing is shown.
            if (SharedPreferenceUtil.contains("member_list" + class_id + user_id)) {
                try {
                    JSONObject jsonObject = new JSONObject(SharedPreferenceUtil.getString("member_list" + class_id + user_id, ""));
                    fillMemberList(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Applies one reply: reads the cover image from "info", appends the "member" entries to
     * mMemberList, and either builds a new adapter (first page) or hands the grown list to the
     * existing one (later pages). Any exception, such as a missing "member" or "info" array, is
     * caught at the end and leaves the list as it was.
     */
    private void fillMemberList(JSONObject jsonObject_Response, boolean isPagginationCall) {

        try {
            JSONArray jarrayInfo = jsonObject_Response.optJSONArray("info");
            JSONArray jarrayMember = jsonObject_Response.optJSONArray("member");

            // An empty page means the server has no more members; returning here leaves the
            // adapter, cover and edit button untouched and stops further paging.
            if (jarrayMember.length() == 0) {
                isLoadMore = false;
                return;
            }

            // The settings flag goes both to the edit button and to the adapter for a first page.
            int isSetting = jsonObject_Response.optInt("is_setting");

            if (isSetting == 1) {
                changeEditButtonVisibility(true);
            } else {
                changeEditButtonVisibility(false);
            }

            // Passed to a new adapter only; a later page keeps the flag the first page gave.
            int getIsViewMobile = jsonObject_Response.optInt("is_view_mobile");

            int count = jarrayInfo.length();
            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jarrayInfo.getJSONObject(i);

                // getString throws when class_image is missing, which aborts the whole fill; an
                // empty value skips loading, and each non-empty entry loads into the same cover
                // view.
                if (jsonObject != null && !jsonObject.getString("class_image").equalsIgnoreCase("")) {
                    Picasso.with(getApplicationContext())
                            .load(jsonObject.optString("class_image"))
                            .error(R.drawable.cover_bg)
                            .placeholder(R.drawable.cover_bg)
                            .into(ivMemberList);
                }
            }

            //<< member list
            if (jarrayMember != null && jarrayMember.length() > 0) {
                for (int j = 0; j < jarrayMember.length(); j++) {
                    // Each member object is parsed by the MemberData constructor and appended
                    // after rows already in the list.
                    mMemberList.add(new MemberData(jarrayMember.getJSONObject(j)));
                }
            }
            if (mMemberList != null) {
                Logger.i(TAG, "fillMemberList: isPaginationCall >> " + isPagginationCall);
                // A later page reuses the adapter made by an earlier first page; a first page
                // replaces the adapter, which also scrolls the list back to its start.
                if (isPagginationCall) {

                    mCopyMemberList.clear();
                    mCopyMemberList.addAll(mMemberList);

                    // The adapter receives the whole list, not just the new page.
                    memberListAdapter.updateList(mMemberList);
                } else {
                    mCopyMemberList.clear();
                    mCopyMemberList.addAll(mMemberList);
                    memberListAdapter = new MemberListAdapterRecycle(MemberListActivity.this, mMemberList, getIsViewMobile, isSetting);
                    rvMemberList.setAdapter(memberListAdapter);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Attaches the paging trigger: when the last row is visible the next page is requested, and
     * direction is only logged.
     */
    private void recyclerViewScrollListener() {
        rvMemberList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = mLinearLayoutManager;
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // End is reached when visible plus first-visible covers the total, e.g. 8 visible
                // from position 22 of 30 gives 30 >= 30; a first position of -1 means no rows are
                // laid out, so no request.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                    loadMoreDataFromServer();
                }

                if (firstVisibleItemPosition > firstVisibleInListview) {
                    Logger.i("RecyclerView scrolled: ", "scroll up!");

                } else {
                    Logger.i("RecyclerView scrolled: ", "scroll down!");

                }

                // Stored so the next callback can compare against this position.
                firstVisibleInListview = firstVisibleItemPosition;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

        });
    }


    /**
     * Requests the next page only when no search text is set and no request is running; then it
     * checks connectivity, and only then isLoadMore, so offline a toast appears every time the end
     * is reached even after all pages are loaded.
     */
    private void loadMoreDataFromServer() {
        final String city_url = "https://api.classportal.example/api/v2/get_class_details";

        Logger.e(TAG, "onCreate: ClassId" + getIntent().getStringExtra("class_id"));
        if (searchText.isEmpty() && !isLoading) {
            if (Utility.isInternetAvailabel(this)) {
                if (isLoadMore) {
                    getMemberInfo(city_url, MemberListActivity.this, true);
                }
            } else {
                Toast.makeText(MemberListActivity.this, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Asks the server to make the given member an admin of this class. A status of 0 reloads the
     * first page and shows the server message, 1 or 101 only show the message, and any other
     * status shows nothing. A network error just closes the loader without a message.
     */
    public void MakeAdmin(final String new_user_id, final Context mContext) {

        String city_url = RestApi.makeAdmin().toString();
        final ProgressDialog mLoader = new ProgressDialog(mContext);
        mLoader.setMessage(getString(R.string.please_wait));
        mLoader.setCancelable(false);
        mLoader.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, city_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (Utility.isNotNull(response)) {
                    mLoader.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int error = jsonObject.optInt("status");
                        String message = jsonObject.optString("msg");
                        if (error == 0) {
                            // A first-page reload resets mMemberList and rebuilds the adapter so
                            // the changed role is shown.
                            getMemberInfo("https://api.classportal.example/api/v2/get_class_details", mContext, false);
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        } else if (error == 1) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        } else if (error == 101) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
                Map<String, String> header = new HashMap<>();
                header.put("user_id", new_user_id);
                // Uses the class_id field, which falls back to the saved preference value when the
                // intent had none.
                header.put("class_id", class_id);

                return header;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());

                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued under the same tag as RemoveAdmin's request.
        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");

    }


    /**
     * Same flow and status handling as MakeAdmin, sent to the remove-admin endpoint to take the
     * admin role away from the given member.
     */
    public void RemoveAdmin(final String new_user_id, final Context mContext) {

        String city_url = RestApi.removeAdmin().toString();
        final ProgressDialog mLoader = new ProgressDialog(mContext);
        mLoader.setMessage(getString(R.string.please_wait));
        mLoader.setCancelable(false);
        mLoader.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, city_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (Utility.isNotNull(response)) {
                    mLoader.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int error = jsonObject.optInt("status");
                        String message = jsonObject.optString("msg");
                        if (error == 0) {
                            getMemberInfo("https://api.classportal.example/api/v2/get_class_details", mContext, false);
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        } else if (error == 1) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();

                        } else if (error == 101) {
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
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
                Map<String, String> header = new HashMap<>();
                header.put("user_id", new_user_id);
                header.put("class_id", class_id);

                return header;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());

                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(stringRequest, "json_news_req");

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_memberlist, menu);
        // Kept in a field so changeEditButtonVisibility can reach it; it starts hidden.
        item = menu.findItem(R.id.action_edit);
        item.setVisible(false);

        // Returning true makes the inflated menu show.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    private void changeEditButtonVisibility(boolean b) {
        // The edit button stays hidden either way
        if (b)
            item.setVisible(false);
        else
            item.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The edit item is consumed without doing anything.
            case R.id.action_edit:
                return true;
            case android.R.id.home:
                finish();
                return true;

            // The query listener is attached when the search item is selected; this case has no
            // return, so it falls through to the superclass call below.
            case R.id.action_search2:

                SearchView searchView = (SearchView) item.getActionView();
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {

                        // Storing the text pauses paging while a filter is active; clearing the
                        // text to "" lets paging resume.
                        searchText = newText;

                        if (memberListAdapter != null && memberListAdapter.getFilter() != null)
                            memberListAdapter.getFilter().filter(newText);
                        return true;
                    }
                });
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads one image file as the multipart part "class_img", together with the user and class
     * ids, and shows the server's msg whatever the status. Both callbacks cancel the shared
     * progress dialog kept by CommonUtil, and an error also shows its network message. 20-second
     * timeout, no retries.
     */
    public void doUpload(String mAttachmentPath) {
        File multiPartFile[] = new File[1];

        // The path comes from the photo picker result handled in onActivityResult.
        multiPartFile[0] = new File(mAttachmentPath);

        String url = AppResources.CK_BASE_SERVER_URL + "add_class_image.php";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("class_id", class_id);
        MultipartRequestJson volleyMultipartRequest = new MultipartRequestJson(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                        try {
                            if (jsonObject.getInt("status") == 0) {
                                Toast.makeText(MemberListActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();

                            } else {
                                Toast.makeText(MemberListActivity.this, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                com.dordazo.classroom.utill.CommonUtil.internetError(MemberListActivity.this);
            }
        }, multiPartFile, params, "class_img");

        volleyMultipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.getInstance().addToRequestQueue(volleyMultipartRequest, "doUpload");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the picker result under request code 233 only when the user confirmed a choice.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            try {
                photosPath = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // The cover shows the chosen photo before the upload runs, so it changes even if
                // the upload then fails.
                ivMemberList.setImageURI(Uri.fromFile(new File(photosPath.get(0))));
                doUpload(photosPath.get(0));

            } catch (Exception e) {
                // A missing result intent or an empty photo list ends up here and is only printed,
                // so nothing is uploaded.
                e.printStackTrace();
            }
        }
    }
}
