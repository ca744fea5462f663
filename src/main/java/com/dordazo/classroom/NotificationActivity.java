/*
 * Lists the user's notifications as plain text rows. onCreate binds an empty list to the ListView
 * through an ArrayAdapter. Only when online does it then post the user's and institute's ids to
 * the notification list endpoint. The reply refills that same list and the adapter is told to
 * redraw. A progress dialog covers the request, and a failed, rejected or empty reply shows the
 * no-data notice instead.
 */
package com.dordazo.classroom;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Request;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's notifications, newest first, as the server lists them.
 */
public class NotificationActivity extends ParentAppCompatActivity {
    /**
     * The adapter reads this list directly, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final ArrayList<String> notifications = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ListView listView = findViewById(R.id.lvNotification);
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, notifications);
        listView.setAdapter(adapter);
        // Offline, no request is made and the list stays empty with no message.
        if (CommonUtil.isInternetAvailabel(mContext)) callWebServiceNotificationList();
    }

    private void callWebServiceNotificationList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        showProgressDialog();
        MyApplication.getInstance().addToRequestQueue(new DataRequest(Request.Method.POST, APIClass.NOTIFICATION_LIST, params, response -> {
            hideProgressDialog();
            JSONArray data = response.optJSONArray("data");
            // A missing status counts as 1. The reply is therefore used only when status is
            // present and exactly 0 and data holds at least one item.
            if (response.optInt("status", 1) != 0 || data == null || data.length() == 0) {
                CommonUtil.noDataFound(mContext);
                return;
            }
            // Clearing first makes the rows reflect only this reply.
            notifications.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                // Each row is the title, a line break, then the message, e.g. "Exam\nStarts at
                // 10". optString gives "" for an absent key.
                notifications.add(item.optString("title") + "\n" + item.optString("message"));
            }
            adapter.notifyDataSetChanged();
        }, error -> {
            hideProgressDialog();
            CommonUtil.noDataFound(mContext);
        }), "notification_list");
    }
}
