/*
 * Base fragment for inquiry list screens. When it is created, it reads the stored user id and
 * loads the inquiry users into arrayUserList. It also sends POST requests to transfer, remove and
 * assign inquiries. Each request checks connectivity, sends form fields through a DataRequest on
 * the application's Volley queue, and parses the JSON status. If Constant.checkJwtTokenStatus
 * accepts a status, JWTAuthorizationManager fetches a new token and the same method runs again
 * with the same arguments. Results reach callers through OnInquiryTransferAPIResult or toasts, and
 * count and menu updates go to the parent InquiryDashboardFragment.
 */
package com.dordazo.inquiryModule.fragment;

import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.model.InquiryListModel;
import com.dordazo.model.InquiryUserList;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InquiryListBaseFragment extends ParentFragment {

    private static final String TAG = "InquiryListBaseFragment";


    /**
     * Filled only by the success branch of callWebServiceFetchInquiryUser, which clears it before
     * adding so repeated fetches do not duplicate users. It stays empty until that asynchronous
     * response arrives and is left as it was when a request fails.
     */
    public ArrayList<InquiryUserList.InquiryUsersBean> arrayUserList = new ArrayList<>();
    /**
     * Read once in initialization from the "user112" preference, with "" when unset, and sent as
     * user_id by callWebServiceTransferInquiry.
     */
    private String userId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment creation, so the user list is requested again whenever the
        // fragment is recreated.
        initialization();
    }

    private void initialization() {

        userId = SharedPreferenceUtil.getString("user112", "");
        callWebServiceFetchInquiryUser();

    }

    /**
     * The ints are sent as decimal strings; for example inquiryId 42 and inquiryType 3 become
     * inquiry_id "42" and transfer_status "3". Without internet it only shows a toast and returns
     * without calling mOnAPIResult.
     */
    public void callWebServiceTransferInquiry(int inquiryId, int inquiryType, OnInquiryTransferAPIResult mOnAPIResult) {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("transfer_status", inquiryType + "");
        map.put("inquiry_id", inquiryId + "");

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/inquiry/inquiry_transfer_to", map);
        // The dialog opens before the request is queued, and both listeners close it before they
        // branch, so every response path hides it.
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/inquiry/inquiry_transfer_to", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                CommonUtil.cancelProgressDialog();
                // Only status 1 passes the server's msg on. Any other status that is not a token
                // status reaches the caller as (0, "").
                if (response.optInt("status") == 1) {
                    mOnAPIResult.onResponse(response.optInt("status"), response.optString("msg"));
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    // This branch does not call mOnAPIResult. The caller's result comes from the
                    // repeated call that runs after the token refresh, which shows its own
                    // progress dialog.
                    authorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceTransferInquiry(inquiryId, inquiryType, mOnAPIResult), response.optInt("status"));
                } else {
                    mOnAPIResult.onResponse(0, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors close the dialog and report (0, "") to mOnAPIResult.
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtil.cancelProgressDialog();
                mOnAPIResult.onResponse(0, "");
            }
        });
        // Volley waits up to 300000 ms and retries up to 2 times, growing the timeout by the
        // default backoff multiplier each time, so one call can reach the server up to three
        // times.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets the queue cancel requests in a group. The fetch, assign and remove requests
        // all share the tag "callWebServiceInquiryRemove", so cancelling by that tag stops all
        // three.
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceInquiryList");

    }

    /**
     * Unlike the transfer call, user_id here comes from the "user_id" preference, with
     * MyCC_Login's stored id as the default.
     */
    public void callWebServiceRemove(String inquiryId, OnInquiryTransferAPIResult mOnAPIResult) {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        MyCC_Login careerKhojjLogin = new MyCC_Login(mContext);

        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getString("user_id", careerKhojjLogin.getUserId()));
        map.put("inquiry_id", inquiryId);

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/inquiry/remove_inquiry", map);
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/inquiry/remove_inquiry", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.i(TAG, "onResponse: >> " + response.toString());
                // Status 1 is checked on the raw JSON and then again on the Gson model. The
                // callback fires only when both see 1, and no other callback is made in that
                // branch.
                if (response.optInt("status") == 1) {
                    InquiryListModel inquiryListModel = new Gson().fromJson(response.toString(), InquiryListModel.class);
                    if (inquiryListModel.getStatus() == 1) {
                        mOnAPIResult.onResponse(inquiryListModel.getStatus(), inquiryListModel.getMsg());
                    }
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    authorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceRemove(inquiryId, mOnAPIResult), response.optInt("status"));
                } else {
                    mOnAPIResult.onResponse(0, "");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtil.cancelProgressDialog();
                mOnAPIResult.onResponse(0, "");
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceInquiryRemove");

    }

    /**
     * Runs without a progress dialog, and failures only show toasts. A department or year id that
     * was never stored is sent as "0".
     */
    public void callWebServiceFetchInquiryUser() {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_id", SharedPreferenceUtil.getString("user112", ""));
        map.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        map.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
        map.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/inquiry/inquiry_users_list", map);
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/inquiry/inquiry_users_list", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                if (response.optInt("status") == 1) {
                    InquiryUserList inquiryListmodel = new Gson().fromJson(response.toString(), InquiryUserList.class);
                    // The list is cleared only after a successful parse. Earlier users therefore
                    // stay available when a later fetch fails.
                    arrayUserList.clear();
                    arrayUserList.addAll(inquiryListmodel.getInquiry_users());

                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    authorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFetchInquiryUser(), response.optInt("status"));
                } else {
                    // Shows the server's msg as is. optString gives "" when msg is absent, which
                    // leads to an empty toast.
                    CommonUtils.showToast("" + response.optString("msg"));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                CommonUtils.showSomethingWentWrongToast();
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceInquiryRemove");

    }

    /**
     * userName is used only in the success toast. The request itself carries the current user id,
     * the inquiry id and the assignee id as strings.
     */
    public void callWebServiceAssignInquiryToUser(int inquiryId, int assignedUserId, String userName) {

        if (!CommonUtil.isInternetAvailabel(mContext)) {
            CommonUtils.showInternetErrorToast();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("user_id", CommonUtils.GetData.getUserId());
        map.put("inquiry_id", inquiryId + "");
        map.put("assign_user_id", assignedUserId + "");

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/inquiry/assign_inquiry_to_user", map);
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/inquiry/assign_inquiry_to_user", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                CommonUtil.cancelProgressDialog();
                Logger.i(TAG, "onResponse: >> " + response.toString());
                if (response.optInt("status") == 1) {
                    // No listener is notified here, so callers learn of the assignment only
                    // through this toast.
                    Toast.makeText(mActivity, "Inquiry is assigned to " + userName, Toast.LENGTH_SHORT).show();
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                    authorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceAssignInquiryToUser(inquiryId, assignedUserId, userName), response.optInt("status"));
                } else {
                    Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.d(TAG, "Error" + error.getMessage());
                // The error path closes the dialog but shows no message and makes no retry beyond
                // the retry policy.
                CommonUtil.cancelProgressDialog();
            }
        });
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "callWebServiceInquiryRemove");

    }

    /**
     * Implementations receive status 1 with the server's msg on success, or 0 with "" for failures
     * and unrecognised statuses.
     */
    public interface OnInquiryTransferAPIResult {
        void onResponse(int status, String msg);
    }

    /**
     * Casts the parent fragment, so calling this from a fragment that is not nested in an
     * InquiryDashboardFragment throws at run time.
     */
    public void refreshItemCounts(InquiryListModel.CountsBean countBean) {
        ((InquiryDashboardFragment) getParentFragment()).updateClassCount(countBean);
    }

    /**
     * Passes the flag straight to the parent dashboard, with the same parent requirement as
     * refreshItemCounts.
     */
    public void isAuthorizedToShowMenuItem(boolean isAuthorizedToShowMenuItem) {
        ((InquiryDashboardFragment) getParentFragment()).isAuthorizedToShowMenuItems(isAuthorizedToShowMenuItem);
    }

    /**
     * Maps the numeric type codes to labels, with 2 as interested and 3 as confirmation. Codes
     * outside 1 to 6, such as 0 or 7, give "".
     */
    public String getInquiryTypeInString(int inquiryType) {
        if (inquiryType == 1) {
            return getString(R.string.inquiry);
        } else if (inquiryType == 3) {
            return getString(R.string.confirmation);
        } else if (inquiryType == 2) {
            return getString(R.string.interested);
        } else if (inquiryType == 4) {
            return getString(R.string.rejected);
        } else if (inquiryType == 5) {
            return getString(R.string.admission);
        } else if (inquiryType == 6) {
            return getString(R.string.confirmAdmission);
        } else {
            return "";
        }
    }
}
