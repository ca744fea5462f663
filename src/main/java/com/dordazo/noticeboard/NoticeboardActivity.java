/*
 * Shows the notice board as a list: when online it POSTs the user id to the notice board endpoint,
 * and on a status-0 reply caches the raw JSON per user and parses it; when offline it parses the
 * last cached reply instead. Parsing runs in GetNoticeBoardData, which appends NoticeBoard items
 * to mNoticeList and then binds NoticeAdapter over that list. Tapping a row passes its title,
 * description and full image path to NoticeboardDetailActivity.
 */
package com.dordazo.noticeboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.model.NoticeBoard;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeboardActivity extends FragmentActivity implements Response.Listener<JSONObject>, Response.ErrorListener {

  private final String TAG = NoticeboardActivity.class.getSimpleName();

  private Context context;
  /**
   * Filled by the parser task and handed to the adapter by reference, so adapter positions index
   * straight into it in the click listener.
   */
  private ArrayList<NoticeBoard> mNoticeList = new ArrayList<>();
  private ListView mlvNoticeList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_noticeboard);
    context = NoticeboardActivity.this;

    mlvNoticeList = (ListView) findViewById(R.id.lvNoticeList);

    mlvNoticeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent noticeDetailIntent = new Intent(context, NoticeboardDetailActivity.class);
        noticeDetailIntent.putExtra("nb_title", mNoticeList.get(position).getNoticeTitle());
        noticeDetailIntent.putExtra("nb_desc", mNoticeList.get(position).getNoticeDesc());
        noticeDetailIntent.putExtra("full_image_path", mNoticeList.get(position).getNoticeImagepathFull());
        startActivity(noticeDetailIntent);
      }
    });

    if (Utility.isOnline(this)) {
      noticeBoard();
    } else {
      // Offline: show the last cached response for this user
      if (SharedPreferenceUtil.contains("noticeboard" + SharedPreferenceUtil.getString("user_id", ""))) {
        try {
          // The cache holds the whole reply as a string, so it is rebuilt into a JSONObject and
          // fed to the same parser as a live reply; a corrupt entry is only logged and the list
          // stays empty.
          JSONObject respJSONObject = new JSONObject(SharedPreferenceUtil.getString("noticeboard" + SharedPreferenceUtil.getString("user_id", ""), ""));
          new GetNoticeBoardData(respJSONObject).execute();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    // Closes the request's progress dialog before reporting the network error.
    CommonUtil.cancelProgressDialog();
    CommonUtil.internetError(NoticeboardActivity.this);
  }

  @Override
  public void onResponse(JSONObject response) {
    CommonUtil.cancelProgressDialog();

    // A null or empty reply is ignored silently; only a non-empty reply reaches the status check.
    if (response != null && response.length() > 0) {
      // Status 0 counts as success: the reply is cached under noticeboard plus the user id before
      // parsing, so the offline branch in onCreate can replay it later.
      if (response.optInt("status") == 0) {
        SharedPreferenceUtil.putValue("noticeboard" + SharedPreferenceUtil.getString("user_id", ""), response.toString());
        SharedPreferenceUtil.save();

        new GetNoticeBoardData(response).execute();
        // The toast shows the server's msg text at once while parsing continues in the background.
        Toast.makeText(NoticeboardActivity.this, response.optString("msg"), Toast.LENGTH_SHORT).show();

      } else {
        CommonUtil.noDataFound(NoticeboardActivity.this);
      }

    }

  }

  public void noticeBoard() {

    // Builds a POST with only the user id as a form field; the activity serves as both the success
    // and the error listener.
    String url = AppResources.DEMO_SERVER_URL + "GetNoticeboardData.php";

    Map<String, String> params = new HashMap<String, String>();
    params.put("user_id", SharedPreferenceUtil.getString("user_id", ""));

    // This dialog is closed in onResponse or onErrorResponse; the parser task then opens its own.
    CommonUtil.showProgressDialog(NoticeboardActivity.this, getString(R.string.get_data));

    DataRequest dataRequest = new DataRequest(Request.Method.POST, url, params, NoticeboardActivity.this, this);

    MyApplication.getInstance().addToRequestQueue(dataRequest, "Notice Board");

  }

  private class GetNoticeBoardData extends AsyncTask<Void, Void, Void> {

    private ProgressDialog progressDialog;
    /**
     * Stays 0 unless parsing throws, when it becomes 903 and onPostExecute leaves the list
     * unbound.
     */
    private int responseCode;
    private JSONObject result;
    String dataURL;

    public GetNoticeBoardData(JSONObject result) {
      this.result = result;
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      progressDialog = new ProgressDialog(context);
      progressDialog.setMessage(getString(R.string.msg_please_wait));
      progressDialog.setCancelable(false);

      // Avoids showing a dialog over an activity that is already finishing.
      if (!isFinishing()) {
        progressDialog.show();
      }
    }

    @Override
    protected Void doInBackground(Void... params) {

      try {

        // A missing or non-array data key throws here and is caught below; items parsed before a
        // failure stay in the list.
        JSONArray jsonArray = result.getJSONArray("data");

        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject iteratorObj = jsonArray.getJSONObject(i);
          mNoticeList.add(new NoticeBoard(iteratorObj));
        }

      } catch (Exception ex) {
        responseCode = 903;
        ex.printStackTrace();
      }

      return null;
    }// ..End doInBackground() ..........................................................//

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }

      // The adapter is set only after a clean parse with at least one item, e.g. a reply whose
      // data array is empty leaves the list view without an adapter.
      if (responseCode == 0 && mNoticeList.size() > 0) {
        mlvNoticeList.setAdapter(new NoticeAdapter(context, mNoticeList));
      }

    }
  }//..AsyncTask..........................................................................//

  private class NoticeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<NoticeBoard> data;

    public NoticeAdapter(Context c, ArrayList<NoticeBoard> data) {
      mInflater = LayoutInflater.from(c);
      this.data = data;
    }

    @Override
    public int getCount() {
      return data.size();
    }

    @Override
    public Object getItem(int position) {
      return data.get(position);
    }

    @Override
    public long getItemId(int position) {
      // Row ids are just positions, so they do not follow an item if the list changes.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      final ViewHolder holder;
      // Child views are looked up only for newly inflated rows; recycled rows reuse the ViewHolder
      // stored in their tag.
      if (convertView == null) {
        convertView = mInflater.inflate(R.layout.custom_noticeboard_row, parent, false);
        holder = new ViewHolder();
        holder.tvNoticeTitle = (TextView) convertView.findViewById(R.id.tvNoticeTitle);

        holder.tvNoticeDesc = (TextView) convertView.findViewById(R.id.tvNoticeDesc);
        holder.tvCreatedDate = (TextView) convertView.findViewById(R.id.tvCreatedDate);
        holder.ivNoticeImage = (ImageView) convertView.findViewById(R.id.ivNoticeImage);
        convertView.setTag(holder);

      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      holder.tvNoticeTitle.setText(data.get(position).getNoticeTitle());
      holder.tvNoticeDesc.setText(data.get(position).getNoticeDesc());
      holder.tvCreatedDate.setText(data.get(position).getNoticeCreatedDate());
      // Picasso loads the full image URL asynchronously into the row's image view.
      Picasso.with(context).load(data.get(position).getNoticeImagepathFull()).into(holder.ivNoticeImage);

      return convertView;

    }

    class ViewHolder {
      TextView tvNoticeTitle;
      TextView tvNoticeDesc;
      TextView tvCreatedDate;
      ImageView ivNoticeImage;
    }

  }
}
