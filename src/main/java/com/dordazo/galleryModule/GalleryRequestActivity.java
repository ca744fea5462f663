package com.dordazo.galleryModule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the album list and an album's screen share: admins and faculty may edit (the menu's edit
 * item shows only to them), every gallery call sends the user's ids, and each call is one POST
 * whose reply goes to the caller once the token is fresh.
 */
abstract class GalleryRequestActivity extends ParentAppCompatActivity {

    private static final String TAG = GalleryRequestActivity.class.getSimpleName();

    /**
     * Admins and faculty may create, rename and delete albums and add and delete files.
     */
    protected boolean canEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canEdit = CommonUtils.GetData.isAdminLoggedIn() || CommonUtils.GetData.isFacultyLoggedIn();
    }

    /** Inflates menuRes; its editItemId shows only to those who may edit. */
    protected boolean createMenu(Menu menu, int menuRes, int editItemId) {
        getMenuInflater().inflate(menuRes, menu);
        menu.findItem(editItemId).setVisible(canEdit);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        return params;
    }

    /**
     * Posts params to url. An expired token is refreshed and retry runs; otherwise the reply goes
     * to onReply, after its msg is shown when its status is not 0. No connection, a failed request
     * or an unreadable reply goes to onReply as null, after a toast.
     */
    protected void post(final String url, final Map<String, String> params, final Runnable retry, final Consumer<JSONObject> onReply) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            Toast.makeText(mContext, R.string.no_internet, Toast.LENGTH_SHORT).show();
            onReply.accept(null);
            return;
        }
        showProgressDialog();
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            hideProgressDialog();
            JSONObject reply;
            try {
                reply = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(mContext, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
                onReply.accept(null);
                return;
            }
            int status = reply.optInt("status");
            if (status != 0 && Constant.checkJwtTokenStatus(status)) {
                mJwtAuthorizationManager.callWebServiceToFetchLatestToken(retry::run, status);
                return;
            }
            if (status != 0) {
                CommonUtils.showToast(reply.optString("msg"));
            }
            onReply.accept(reply);
        }, error -> {
            hideProgressDialog();
            Logger.e(TAG, url + ": " + error);
            Toast.makeText(mContext, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            onReply.accept(null);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Logger.i(TAG, url + " params >> " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(request, url);
    }
}
