/*
 * Shows the classrooms available to a guest user in a list and opens one when it is tapped. When
 * the view is created, it reads the user, department and other ids from preferences and, if
 * online, posts them to a server endpoint. A status of 0 fills the shared list behind the adapter
 * and reports the count to the parent dashboard fragment, while token-related statuses refresh the
 * token and repeat the call. Tapping a row writes that class's settings to preferences and starts
 * the class detail screen with them as extras.
 */
package com.dordazo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activityAdapter.GuestClassListingAdapter;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.model.MyClassroomListing;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>GuestClassRoomListFragment</h1>
 * <p>
 * Lists the classrooms shown to a guest user.
 */

public class GuestClassRoomListFragment extends ParentFragment implements GuestClassListingAdapter.IClassSelected{
    private static final String TAG = "GuestClassRoomListFragment";
    /**
     * Endpoint that callWebServiceGetClassList posts its form parameters to.
     */
    private static final String GET_CLASS_ROOMS_URL = "https://universal.classroom-portal.example/api/v2/get_class_rooms";
    private View mView;
    private String mUser_id;
    MyClassroomListing mMyClassroomListing;
    /**
     * The same list instance is handed to the adapter, so the response handler refills it in place
     * and notifies the adapter. Assigning a new list to this field would leave the adapter showing
     * the old one.
     */
    private ArrayList<MyClassroomListing.CreatedClassBean> arrayList = new ArrayList<>();
    private RecyclerView recyclerView;

    private TextView txtNoData;
    GuestClassListingAdapter mAdapter;
    private GuestUserDashboardFragment mGuestUserDashboardFragment;
    /**
     * Read once in initialization and reused by every request from this view, including repeats
     * after a token refresh.
     */
    private String departmentId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_classroom_listing, container, false);
        initialization();

        return mView;
    }

    private void initialization() {
        // Assumes this fragment is nested inside GuestUserDashboardFragment. The response handler
        // calls it to report the class count, so hosting the fragment elsewhere fails either at
        // this cast or at that call.
        mGuestUserDashboardFragment = (GuestUserDashboardFragment) getParentFragment();
        MyCC_Login login_preference = new MyCC_Login(mContext);
        mUser_id = login_preference.getUserId();
        // Falls back to 0 when no department is stored, so the request then sends the string "0".
        departmentId = String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id",0));
        recyclerView = mView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new GuestClassListingAdapter(arrayList,this);
        recyclerView.setAdapter(mAdapter);
        txtNoData = mView.findViewById(R.id.tvText);
        txtNoData.setText(getString(R.string.no_public_classrooms_created_till_now));

        // When offline, only a toast is shown: no request is made and the list stays empty.
        if (Utility.isInternetAvailabel(getActivity())) {
            callWebServiceGetClassList();
        } else {
            Toast.makeText(mContext,"Please check your Internet connection",Toast.LENGTH_SHORT).show();
        }
    }

    private void callWebServiceGetClassList() {
        // Both the response and error listeners hide this dialog, so every finished request
        // dismisses it.
        showProgressDialog();
        final String TAG_REQUEST_GET_MY_CLASSROOM_LIST = "callWebServiceGetClassList";

        StringRequest postRequest = new StringRequest(Request.Method.POST, GET_CLASS_ROOMS_URL,
                response -> {
                    hideProgressDialog();

                    Logger.e(TAG,"ClassRoomsList Response: " + response);

                    if(response == null){
                        Logger.e(TAG, "onResponse: NULL");
                        Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        //Parse the status first to see whether the JWT needs refreshing
                        try {
                            // optInt returns 0 when the status key is missing, so a body without a
                            // status is handled like a success and parsed as a listing.
                            int responseStatus = new JSONObject(String.valueOf(response)).optInt("status");
                            if(responseStatus == 0)					{
                                Gson gson = new Gson();
                                mMyClassroomListing = gson.fromJson(response.toString(), MyClassroomListing.class);
                                // For example, a listing with 3 classes reports 3 to the parent,
                                // stores the raw response and shows 3 rows; an empty listing shows
                                // the no-data text and hides the list instead.
                                if(mMyClassroomListing.getCreated_class().size()>0) {

                                    mGuestUserDashboardFragment.updateClassCount(0,mMyClassroomListing.getCreated_class().size());
                                    DatabaseUtils databaseUtils = new DatabaseUtils();
                                    databaseUtils.storeDefaultClassData(response);

                                    // Clearing before adding makes each reload replace the rows
                                    // rather than append to them.
                                    arrayList.clear();
                                    arrayList.addAll(mMyClassroomListing.getCreated_class());
                                    mAdapter.notifyDataSetChanged();
                                    txtNoData.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }else {
                                    txtNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } else if(Constant.checkJwtTokenStatus(responseStatus)) {
                                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceGetClassList(), responseStatus);
                            }
                        } catch(JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                error -> {
                    // Network failures and timeouts only dismiss the dialog; nothing is shown to
                    // the user.
                    error.printStackTrace();
                    hideProgressDialog();
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", mUser_id);
                // Unlike departmentId, the year is read from preferences each time the body is
                // built, and it defaults to 0.
                params.put("year_id",String.valueOf(SharedPreferenceUtil.getInt("selected_year_id",0)));
                params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                params.put("department_id",departmentId);
                if (SharedPreferenceUtil.getString("role","0").equalsIgnoreCase("4")) {
                    params.put("stud_id",SharedPreferenceUtil.getString("userId1",""));
                }
                Logger.e(TAG, GET_CLASS_ROOMS_URL + " | getParams: " + params);
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                // Volley asks for headers when the request is sent, so the bearer token is read at
                // that moment and a repeat after a token refresh carries the new token.
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };

        // A 20-second timeout with zero retries means one attempt, after which the error listener
        // runs.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(postRequest, TAG_REQUEST_GET_MY_CLASSROOM_LIST);
    }

    /**
     * Called by the adapter when a row is picked. It first saves the class's state to preferences
     * and then starts the detail activity with the same values as extras.
     */
    public void onClassSelected(MyClassroomListing.CreatedClassBean createdClassBean){
        try {
            String className = createdClassBean.getClass_name();
            String class_id = String.valueOf(createdClassBean.getClass_id());
            Logger.e(TAG, "onClick: User_Id : " + createdClassBean.getUser_id());
            Bundle b = new Bundle();
            b.putString("class_id", class_id);
            b.putString("class_name", className);
            SharedPreferenceUtil.putValue("class_id", class_id);
            // Stored as true for every class opened from this list, whatever the listing says.
            SharedPreferenceUtil.putValue("is_member", true);
            SharedPreferenceUtil.putValue("total_student1",createdClassBean.getMembers());
            SharedPreferenceUtil.putValue("is_admin",createdClassBean.isIs_admin());
            SharedPreferenceUtil.putValue("is_premium",createdClassBean.isIs_premium());
            SharedPreferenceUtil.putValue("discussion111",createdClassBean.getActive_discussion());
            SharedPreferenceUtil.putValue("material111",""+createdClassBean.getCan_store_mat());
            SharedPreferenceUtil.putValue("test111",createdClassBean.getCan_test());
            SharedPreferenceUtil.putValue("is_default",createdClassBean.getIs_default());
            SharedPreferenceUtil.save();
            SharedPreferenceUtil.putValue("class_type",createdClassBean.getType());
            SharedPreferenceUtil.putValue("class_room_name",createdClassBean.getClass_name());
            SharedPreferenceUtil.putValue("class_desc",createdClassBean.getDescription());
            SharedPreferenceUtil.save();
            Intent intent = new Intent(MyApplication.getAppContext(), ClassRoomDetaiilActivity.class);
            intent.putExtra("class_id",class_id);
            intent.putExtra("class_name",createdClassBean.getClass_name());
            intent.putExtra("class_coverphoto",createdClassBean.getProfile_pic());
            intent.putExtra("class_desc",createdClassBean.getDescription());
            intent.putExtra("class_type",createdClassBean.getType());
            intent.putExtra("class_cityid",createdClassBean.getCity());
            // The country id is always sent empty, and canDisplayMaterial below is always true,
            // whatever the row holds.
            intent.putExtra("class_countryid","");
            intent.putExtra("members",createdClassBean.getMembers());
            intent.putExtra("type",createdClassBean.getType());
            intent.putExtra("canCreateTopic",""+createdClassBean.getCan_post_topic());
            intent.putExtra("canDisplayMaterial",true);
            // Request code 1 marks the result that comes back to this fragment when the detail
            // screen finishes.
            startActivityForResult(intent,1);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }




}
