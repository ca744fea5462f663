/*
 * Shows the classrooms the server returns for the user's institute, year and department, and lets
 * the user join one. Loading runs from onCreateView through initialization to
 * callWebServiceFetchOtherClasses, which posts form parameters and refills the shared list behind
 * the adapter. A tap arrives through onClassSelected: paid classes open a price and duration
 * dialog, and the others open a confirm dialog that calls joinNow. A successful join stores
 * membership flags in shared preferences, opens the classroom screen and reloads the list. A token
 * status triggers a token refresh and then the same join again. It relies on
 * ParentFragment.onCreate having set mContext and mActivity before onCreateView runs.
 */
package com.dordazo.fragment;

import android.app.AlertDialog;
import android.content.Context;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activityAdapter.OtherClassListingAdapter;
import com.dordazo.classroom.ClassRoomDetaiilActivity;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.model.OtherClassListing;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherClassListingFragment extends ParentFragment implements OtherClassListingAdapter.IOtherClassSelected {

    private static final String TAG = OtherClassListingFragment.class.getSimpleName();
    private View mView;
    private RecyclerView recyclerView;
    private TextView txtNoData;
    /**
     * The one list instance handed to the adapter; it is refilled in place, so the adapter keeps
     * seeing the current data.
     */
    private ArrayList<OtherClassListing.InfoBean.DataBean> arrayList = new ArrayList<>();
    OtherClassListingAdapter mAdapter;

    OtherClassListing mOtherClassListing;
    /**
     * departmentId is read once in initialization and reused by every list fetch, while joinNow
     * reads the department from preferences again.
     */
    private String mUser_id, departmentId;

    public static final int PAYMENT_REQUEST_CODE = 534;
    private GuestUserDashboardFragment mGuestUserDashboardFragment;
    private AlertDialog alertDialog;
    private JSONObject jsonObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated before initialization because initialization finds its views
        // through mView.
        mView = inflater.inflate(R.layout.fragment_classroom_listing, container, false);
        initialization();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    private void initialization() {
        // The cast expects the parent to be a GuestUserDashboardFragment; any other parent type
        // throws ClassCastException.
        mGuestUserDashboardFragment = (GuestUserDashboardFragment) getParentFragment();
        mUser_id = new MyCC_Login(mContext).getUserId();

        // With no stored department the default 0 is used, so "0" is sent.
        departmentId = String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0));

        recyclerView = mView.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The fragment itself is the adapter's selection callback, so taps come back to
        // onClassSelected.
        mAdapter = new OtherClassListingAdapter(arrayList, OtherClassListingFragment.this);
        recyclerView.setAdapter(mAdapter);

        txtNoData = mView.findViewById(R.id.tvText);
        // The empty-list text is set up front but shown only when a successful response has no
        // classes.
        txtNoData.setText(getString(R.string.no_public_classrooms_created_till_now));
        // When offline no request is sent, so the list stays empty and only a toast is shown.
        if (Utility.isInternetAvailabel(getActivity())) {
            callWebServiceFetchOtherClasses();
        } else {
            Toast.makeText(mContext, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void callWebServiceFetchOtherClasses() {
        // Both the success and the error listener hide this dialog, so it never stays up after a
        // reply.
        showProgressDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/api/v2/view_class",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Logger.e(TAG, "onResponse: " + response);
                        hideProgressDialog();
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only status 0 fills the list; any other status leaves the list
                                // and its visibility as they were, with no message.
                                if (jsonObject.optInt("status") == 0) {
                                    Gson gson = new Gson();
                                    // Gson maps the whole response body onto the OtherClassListing
                                    // model.
                                    mOtherClassListing = gson.fromJson(response.toString(), OtherClassListing.class);
                                    if (mOtherClassListing.getInfo().getData().size() > 0) {
                                        // The class count goes to the dashboard only when at least
                                        // one class came back.
                                        GuestUserDashboardFragment.updateClassCount(1, mOtherClassListing.getInfo().getData().size());
                                        // Clearing before addAll keeps a repeat fetch, such as the
                                        // one after a join, from adding duplicate rows.
                                        arrayList.clear();
                                        arrayList.addAll(mOtherClassListing.getInfo().getData());
                                        mAdapter.notifyDataSetChanged();
                                        txtNoData.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty data array swaps the list for the placeholder
                                        // text.
                                        txtNoData.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Logger.e(TAG, "onResponse: NULL");
                            Toast.makeText(mContext, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network error only hides the progress dialog, so the previous list
                        // stays on screen.
                        error.printStackTrace();
                        hideProgressDialog();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // One page is requested, offset 0 and limit 100.
                params.put("limit", "100");
                params.put("offset", "0");
                params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                params.put("user_id", mUser_id);
                // The year and institute fall back to 0 and "" when nothing is stored.
                params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                params.put("department_id", departmentId);
                Logger.e(TAG, "url:https://api.example/api/v2/view_class | Params: " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The bearer token is read each time Volley builds the headers.
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };
        // A 20 second timeout with 0 retries makes one attempt; the backoff multiplier has no
        // effect without retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(20), 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "callWebServiceFetchOtherClasses");
    }

    @Override
    public void onClassSelected(OtherClassListing.InfoBean.DataBean mClassObj) {
        // class_type 2 takes the paid path; every other value is joined as free.
        if (mClassObj.getClass_type() == 2) {
            // is_capacity arrives as text, and only the exact string "true" lets the paid dialog
            // open.
            if (mClassObj.getIs_capacity().equals("true"))
                openDialogForPaidClass(mClassObj, mClassObj.getMembers());
            else
                Toast.makeText(getActivity(), "Classroom capacity reached", Toast.LENGTH_SHORT).show();
        } else
            openDialogForFreeClass(mClassObj.getClass_id() + "", mClassObj.getClass_name(), mClassObj.getMembers());
    }

    private void openDialogForFreeClass(String classId, String className, int members) {
        new AlertDialog.Builder(mContext).setTitle("JOIN NOW").setMessage("Are you sure to join this ClassRoom?")
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    // A free join sends isFree 0 and empty strings for payment key, amount, year,
                    // month and day.
                    joinNow("https://api.example/api/v2/class_room_join", classId, className, 0, "", "", "", "", "", members);
                    dialog.dismiss();
                }).setNegativeButton("CANCEL", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    private void openDialogForPaidClass(OtherClassListing.InfoBean.DataBean mClassObj, int members) {
        // A null root is passed because the AlertDialog supplies the parent when the view is set.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_paid_class, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView tvClassRoomName = (TextView) view.findViewById(R.id.tvClassName);
        tvClassRoomName.setText(mClassObj.getClass_name());
        // The description is only filled when it is non-blank; otherwise the layout's own text
        // stays.
        if (mClassObj.getClass_desc() != null && !mClassObj.getClass_desc().trim().equalsIgnoreCase("")) {
            TextView tvDesc = (TextView) view.findViewById(R.id.tvClassDescription);
            tvDesc.setText(mClassObj.getClass_desc());
        }
        // Builds the duration text from the non-zero parts; for example year 1, month 0, day 3
        // gives "1 year ", then " , ", "3 days " and "duration ", so "1 year  , 3 days duration ".
        // With all three at 0 the text stays empty.
        String dur = "";
        if (mClassObj.getYear() != 0)
            dur += mClassObj.getYear() + (mClassObj.getYear() > 1 ? " years " : " year ");
        if (mClassObj.getMonth() != 0) {
            // The separator is added only when an earlier part was written, so a lone part has no
            // leading comma.
            if (!dur.trim().equalsIgnoreCase(""))
                dur += " , ";
            dur += mClassObj.getMonth() + (mClassObj.getMonth() > 1 ? " months " : " month ");
        }
        if (mClassObj.getDay() != 0) {
            if (!dur.trim().equalsIgnoreCase(""))
                dur += " , ";
            dur += mClassObj.getDay() + (mClassObj.getDay() > 1 ? " days " : " day ");
        }
        if (!dur.trim().equalsIgnoreCase(""))
            dur += "duration ";
        TextView tvPrice = (TextView) view.findViewById(R.id.tvClassRoomPrice);
        // The amount is shown as given, with " Rs." appended.
        tvPrice.setText(mClassObj.getAmount() + " Rs.");

        TextView tvDuration = (TextView) view.findViewById(R.id.tvClassRoomDuration);
        tvDuration.setText(dur);

        // When online the pay button only dismisses the dialog stored in alertDialog; offline it
        // shows a toast and the dialog stays open.
        view.findViewById(R.id.tvPayClass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utility.isInternetAvailabel(getActivity())) {
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setView(view);
        builder.create();
        // show() builds and shows the dialog, and its return value is kept so the pay button's
        // listener can dismiss it.
        alertDialog = builder.show();
    }

    /**
     * The arguments are final because the listeners and the request subclass capture them, and the
     * token-refresh retry calls joinNow again with the same values.
     */
    private void joinNow(String url, final String classRoomId, final String classRoomName,
                         final int isFree, final String payment_key, final String amount,
                         final String year, final String month, final String day,
                         final int members) {
        showProgressDialog();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideProgressDialog();
                        if (Utility.isNotNull(response)) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // The parsed reply is also kept in the jsonObject field.
                                OtherClassListingFragment.this.jsonObject = jsonObject;
                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                // Status 0 means the join went through.
                                if (status == 0) {
                                    Bundle args = new Bundle();
                                    args.putString("class_id", classRoomId);
                                    args.putString("class_name", classRoomName);
                                    args.putInt("from", 1);
                                    // These preferences mark the user as a member but not an admin
                                    // of the joined class, and save() writes them out.
                                    SharedPreferenceUtil.putValue("class_id", classRoomId);
                                    SharedPreferenceUtil.putValue("is_member", true);
                                    SharedPreferenceUtil.putValue("is_admin", false);
                                    SharedPreferenceUtil.save();

                                    Intent intent = new Intent(mContext, ClassRoomDetaiilActivity.class);
                                    intent.putExtra("class_id", classRoomId);
                                    intent.putExtra("class_name", classRoomName);
                                    intent.putExtra("members", members);
                                    intent.putExtra("from", 1);
                                    // The classroom screen opens with request code 1, carrying the
                                    // id, name, member count and from = 1.
                                    startActivityForResult(intent, 1);

                                    mAdapter.notifyDataSetChanged();
                                    // The list is fetched again after the join, and that fetch
                                    // replaces the rows the adapter shows.
                                    callWebServiceFetchOtherClasses();
                                    Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
                                } else if (Constant.checkJwtTokenStatus(status)) {
                                    // refresh the token, then retry the join
                                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                                        joinNow(url, classRoomId, classRoomName, isFree, payment_key, amount, year, month, day, members);
                                    }, status);
                                } else if (status == 1) {
                                    Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
                                } else if (status == 101) {
                                    Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressDialog();
                        // Join failures go to the shared Volley error handler, unlike list fetch
                        // failures, which show nothing.
                        com.dordazo.classroom.utill.CommonUtil.volleyErrorHandler(error, mContext);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                // The department is read from preferences at send time, not taken from the
                // departmentId field.
                params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
                params.put("classroom_id", classRoomId);
                params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
                // The isFree argument is sent under the key is_paid; the free path passes 0.
                params.put("is_paid", "" + isFree);
                params.put("amount", amount);
                params.put("year", year);
                params.put("month", month);
                params.put("day", day);
                params.put("payment_key", payment_key);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };
        // Same single-attempt, 20 second policy as the list fetch.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(20),
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(stringRequest, "join_now");
    }
}
