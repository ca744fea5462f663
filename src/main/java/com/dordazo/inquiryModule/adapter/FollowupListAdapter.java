/*
 * Shows inquiry follow-ups in a RecyclerView, binding rows from filteredList, which CustomFilter
 * refills from the full inquiryFollowlist by prefix matching. Tapping a row's number opens the
 * dialer with that number. Tapping the complete/pending area opens a confirmation dialog and then
 * posts the toggled flag to the followup_complete_action endpoint. On success the item's flag is
 * updated and that row is redrawn. If the server reports a JWT token status, a fresh token is
 * fetched and the same call is retried with the same arguments.
 */
package com.dordazo.inquiryModule.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.ChangeColor;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.listner.OnRecyclerRowClickListener;
import com.dordazo.model.InquiryFollowList;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FollowupListAdapter extends RecyclerView.Adapter<FollowupListAdapter.FollowListHolder> implements Filterable {
    private static final String TAG = FollowupListAdapter.class.getSimpleName();
    /**
     * Full source list that filtering reads from; it is never changed here.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> inquiryFollowlist = new ArrayList<>();
    /**
     * List the rows are bound from; publishResults refills it and callWebservice updates the flags
     * of its items.
     */
    private ArrayList<InquiryFollowList.FollowupListBean> filteredList = new ArrayList<>();
    private Context context;
    /**
     * Picks a row colour from the row's position.
     */
    private ChangeColor changeColor = new ChangeColor();
    private CustomFilter mFilter;
    private OnRecyclerRowClickListener listener;
    private int position;

    /**
     * Both lists are stored as passed, not copied, so filtering rewrites the caller's filteredList
     * in place.
     */
    public FollowupListAdapter(Context context, ArrayList<InquiryFollowList.FollowupListBean> inquiryArrayList, ArrayList<InquiryFollowList.FollowupListBean> filteredList) {
        FollowupListAdapter.this.context = context;
        FollowupListAdapter.this.inquiryFollowlist = inquiryArrayList;
        FollowupListAdapter.this.filteredList = filteredList;
        mFilter = new CustomFilter(FollowupListAdapter.this);
    }

    @NonNull
    @Override
    public FollowListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_followupsinquiry, parent, false);
        return new FollowListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FollowListHolder holder, final int position) {
        holder.txtFollowupNotes.setText(filteredList.get(position).getNotes());
        // The date-time string is split on single spaces: tokens 0 to 2 are shown as the date and
        // tokens 4 and 5 as the time, token 3 is dropped, and a value with fewer than six tokens
        // throws ArrayIndexOutOfBoundsException.
        String[] data = filteredList.get(position).getFollowup_date_time().split(" ");
        holder.txtFollowupDate.setText(data[0] + " " + data[1] + " " + data[2]);
        holder.txtFollowupTime.setText(data[4] + " " + data[5]);
        holder.txtStudentname.setText(filteredList.get(position).getStudent_name());
        holder.txtWebInquirtyStatus.setText(filteredList.get(position).getStatus());
        // getStudent_mobile_no() must not be null here. When it is empty, the click listener is
        // cleared so a recycled row does not keep the dial listener from the item it showed
        // before.
        if (!filteredList.get(position).getStudent_mobile_no().isEmpty()) {
            holder.txtStudentNumber.setText(filteredList.get(position).getStudent_mobile_no());
            holder.lytStudentNumber.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Intent callIntent = null;
                    try {
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                        // rather than placing the call. If no app handles it, the catch block only
                        // logs.
                        callIntent = new Intent(Intent.ACTION_VIEW);
                        callIntent.setData(Uri.parse("tel:" + filteredList.get(position).getStudent_mobile_no()));
                        context.startActivity(callIntent);
                    } catch (ActivityNotFoundException activityException) {
                        Logger.d("Calling a Phone Number", "Call failed" + activityException);
                    }
                }
            });
        } else {
            holder.txtStudentNumber.setText("NA");
            holder.lytStudentNumber.setOnClickListener(null);
        }
        // Row numbers are 1-based positions in the filtered list, so they renumber after each
        // filter.
        holder.txtInquiryCount.setText(String.valueOf(position + 1));
        if (filteredList.get(position).getFollowup_flag() == 1) {// Inquiry Follow up is Complete then flag = 1
            holder.txtMarkasComplete.setText(MyApplication.getAppContext().getString(R.string.followup_complete));
            holder.txtMarkasComplete.setTextColor(Color.parseColor("#ff639116"));
        } else {
            holder.txtMarkasComplete.setText(MyApplication.getAppContext().getString(R.string.followup_pending));
            holder.txtMarkasComplete.setTextColor(Color.parseColor("#db4336"));
        }
        holder.lytMarkasComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The requested flag is the opposite of the current one: 1 becomes 0 and any other
                // value becomes 1, so each tap toggles the state.
                alertBox(position, filteredList.get(position).getNotes_followup_id(),
                        (filteredList.get(position).getFollowup_flag() == 1) ? 0 : 1);

            }
        });
        // Colours follow the position, not the item, so an item's colour can change after
        // filtering.
        holder.imgStatus.setColorFilter(changeColor.getDarkColorsList(context, position, true));
        holder.lyBgLine.setBackgroundColor(changeColor.getDarkColorsList(context, position, true));
    }

    /**
     * The message is picked from the target flag. Only the OK button sends the request; Cancel
     * just closes the dialog.
     */
    private void alertBox(int position, int inquiry_id, int completeFlag) {
        String msg;
        if (completeFlag == 1)// 1 mean Done
            msg = MyApplication.getAppContext().getString(R.string.Followup_complete_msg);
        else
            msg = MyApplication.getAppContext().getString(R.string.Followup_incomplete_msg);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setPositiveButton(R.string.ok,
                (dialog, which) -> callWebservice(position, inquiry_id, completeFlag));
        builder.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                });
        builder.show();
        builder.setCancelable(false);
    }

    private void callWebservice(int position, int inquiryId, int completeFlag) {
        // The context is cast to Activity here, so the adapter must be built with an Activity
        // context.
        CommonUtil.showProgressDialog((Activity) context, context.getString(R.string.loading));
        Map<String, String> parms = new HashMap<String, String>();

        // The request carries the session's user, institute, department and year ids together with
        // the follow-up id and the new status.
        parms.put("user_id", CommonUtils.GetData.getUserId());
        parms.put("institute_id", CommonUtils.GetData.getInstituteId());
        parms.put("department_id", CommonUtils.GetData.getDepartmentId());
        parms.put("year_id", CommonUtils.GetData.getYearId());
        parms.put("notes_followup_id", String.valueOf(inquiryId));
        parms.put("status", String.valueOf(completeFlag));

        CommonUtils.logDebug(TAG, "https://api.campus.example/api/v2/inquiry/followup_complete_action", parms);

        DataRequest req = new DataRequest(Request.Method.POST, "https://api.campus.example/api/v2/inquiry/followup_complete_action", parms,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is closed before the status is checked, so it closes
                        // on every response branch.
                        CommonUtil.cancelProgressDialog();
                        Logger.i(TAG, "onResponse: >> " + response.toString());
                        // Status 1 means success. The server's message is toasted, and the new
                        // flag is written into the shared bean so a later filter keeps it. Only
                        // the affected row is redrawn.
                        if (response.optInt("status") == 1) {
                            String msg = response.optString("msg");
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            filteredList.get(position).setFollowup_flag(completeFlag);
                            notifyItemChanged(position);
                        } else {
                            // Any other status is first checked against the JWT status codes. On a
                            // match, a token refresh runs and then repeats this exact call;
                            // otherwise a generic error toast is shown.
                            if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                                new JWTAuthorizationManager().callWebServiceToFetchLatestToken(
                                        () -> callWebservice(position, inquiryId, completeFlag), response.optInt("status"));
                            } else
                                CommonUtils.showSomethingWentWrongToast();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                CommonUtil.cancelProgressDialog();
                CommonUtils.showSomethingWentWrongToast();
            }
        });
        // The timeout is 5 * 60000 = 300000 ms (five minutes), with 2 retries and the default
        // backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getInstance().addToRequestQueue(req, "FollowuplistComplete");
    }

    @Override
    public int getItemCount() {
        // A null filteredList is treated as empty.
        return filteredList != null ? filteredList.size() : 0;
    }


    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class CustomFilter extends Filter {
        private FollowupListAdapter mAdapter;

        private CustomFilter(FollowupListAdapter mAdapter) {
            this.mAdapter = mAdapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Matches are collected into a new list on the filter's background thread; filteredList
            // is refilled and the change announced in publishResults.
            final ArrayList<InquiryFollowList.FollowupListBean> matches = new ArrayList<>();
            final FilterResults results = new FilterResults();
            // An empty query restores the whole source list. Otherwise the lower-cased, trimmed
            // query must be a prefix of the lower-cased name, status or mobile number. For
            // example, "ra" matches "Ravi" but not "Kiran".
            if (charSequence.length() == 0) {
                matches.addAll(inquiryFollowlist);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                for (final InquiryFollowList.FollowupListBean mWords : inquiryFollowlist) {
                    if (mWords.getStudent_name().toLowerCase().startsWith(filterPattern) ||
                            mWords.getStatus().toLowerCase().startsWith(filterPattern) ||
                            mWords.getStudent_mobile_no().toLowerCase().startsWith(filterPattern)) {
                        matches.add(mWords);
                    }
                }
            }
            System.out.println("Count Number " + matches.size());
            results.values = matches;
            results.count = matches.size();
            return results;

        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The list is cleared before the matches are added, so it holds exactly the latest
            // result. notifyDataSetChanged then redraws every row, since positions may all have
            // shifted.
            filteredList.clear();
            filteredList.addAll((ArrayList<InquiryFollowList.FollowupListBean>) filterResults.values);
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Caches the row's views so onBindViewHolder does not look them up on each bind.
     */
    public class FollowListHolder extends RecyclerView.ViewHolder {
        private TextView txtFollowupDate, txtFollowupTime, txtFollowupNotes, txtStudentname, txtMarkasComplete,
                txtWebInquirtyStatus, txtInquiryCount, txtStudentNumber;
        private ImageView imgStatus;
        private View lyBgLine;
        private LinearLayout lytMarkasComplete, lytStudentNumber;

        public FollowListHolder(@NonNull View itemView) {
            super(itemView);
            txtFollowupDate = itemView.findViewById(R.id.txtFollowupDate);
            txtFollowupTime = itemView.findViewById(R.id.txtFollowupTime);
            txtFollowupNotes = itemView.findViewById(R.id.txtFollowupNotes);
            txtStudentname = itemView.findViewById(R.id.txtStudentname);
            txtWebInquirtyStatus = itemView.findViewById(R.id.txtWebInquirtyStatus);
            txtInquiryCount = itemView.findViewById(R.id.txtInquiryCount);
            txtStudentNumber = itemView.findViewById(R.id.txtStudentNumber);
            lytMarkasComplete = itemView.findViewById(R.id.lytMarkasComplete);
            imgStatus = itemView.findViewById(R.id.imgStatus);
            lyBgLine = itemView.findViewById(R.id.lyBgLine);
            txtMarkasComplete = itemView.findViewById(R.id.txtMarkasComplete);
            lytStudentNumber = itemView.findViewById(R.id.lytStudentNumber);

        }
    }
}
