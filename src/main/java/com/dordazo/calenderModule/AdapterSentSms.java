/*
 * Binds a JSON array of sent-message recipients into a RecyclerView, one row per object showing
 * role, name, mobile, delivery text and time, and a profile picture. Two array references are
 * kept: dataArray is what the list shows and tempArrayFilter is the full set that searches scan.
 * The constructor and updateList point both at the same array. The Filter then replaces only
 * dataArray with the matches, so filtering with an empty string restores every row, because every
 * string contains "".
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Adapter for Sent Sms Details
 */
class AdapterSentSms extends RecyclerView.Adapter<AdapterSentSms.ViewHolder> implements Filterable {
    /**
     * Rows currently shown. getItemCount reads its length directly, so it must be non-null
     * whenever the list asks for a count.
     */
    JSONArray dataArray;
    /**
     * Unfiltered source for performFiltering; only the constructor and updateList assign it.
     */
    JSONArray tempArrayFilter;
    private Activity mContext;
    private SearchFilter mSearchFilter;

    public AdapterSentSms(JSONArray dataArray, Activity context) {
        this.dataArray = dataArray;
        this.mContext = context;
        this.tempArrayFilter = dataArray;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so each getFilter call returns the same instance.
        if (mSearchFilter == null) {
            mSearchFilter = new SearchFilter(this);
        }
        return mSearchFilter;
    }

    /**
     * Resets both references, which drops any active search result, and redraws all rows.
     */
    public void updateList(JSONArray finalArray) {
        dataArray = finalArray;
        tempArrayFilter = finalArray;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.element_sent_sms, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserRole, tvUserName, tvMobileNumber, tvDelivertDesc, tvDeliverTime;
        CircleImageView civUSerPic;

        public ViewHolder(View itemView) {
            super(itemView);
            if (itemView != null) {
                civUSerPic = (CircleImageView) itemView.findViewById(R.id.civUSerPic);
                tvUserRole = (TextView) itemView.findViewById(R.id.tvUserRole);
                tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
                tvDelivertDesc = (TextView) itemView.findViewById(R.id.tvDelivertDesc);
                tvDeliverTime = (TextView) itemView.findViewById(R.id.tvDeliverTime);
                tvMobileNumber = (TextView) itemView.findViewById(R.id.tvUserMobileNumber);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (dataArray != null) {
            // optJSONObject returns null for a missing or non-object entry, and such a row is left
            // unbound.
            JSONObject joData = dataArray.optJSONObject(position);

            if (joData != null) {
                holder.tvUserRole.setText(joData.optString("role_name"));
                holder.tvUserName.setText(joData.optString("name"));
                holder.tvDelivertDesc.setText(joData.optString("d_desc"));
                Spanned htmlDeliverTime;
                // API 24 and later use the Html.fromHtml overload that takes flags; older devices
                // fall back to the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    htmlDeliverTime = Html.fromHtml((joData.optString("d_time")), Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM);
                } else {
                    htmlDeliverTime = Html.fromHtml(joData.optString("d_time"));
                }
                holder.tvDeliverTime.setText(htmlDeliverTime);
                holder.tvMobileNumber.setText(joData.optString("mobile"));


                // Picasso is only called for a non-empty URL; for an empty one the default user
                // image is shown instead.
                if (joData.optString("pic") != null && !joData.optString("pic").equalsIgnoreCase("")) {
                    Picasso.with(mContext)
                            .load(joData.optString("pic"))
                            .error(R.drawable.ic_user_class)
                            .into(holder.civUSerPic);
                } else {
                    // Cancelling stops an earlier pending load for this recycled holder from
                    // overwriting the default image.
                    Picasso.with(mContext).cancelRequest(holder.civUSerPic);
                    holder.civUSerPic.setImageResource(R.drawable.ic_user_class);
                }

                // The match ignores case after trimming, so " delivered " turns green_dark. Any
                // other text, including empty, gets purple.
                if (joData.optString("d_desc").trim().equalsIgnoreCase("Not Delivered")) {
                    holder.tvDelivertDesc.setTextColor(ContextCompat.getColor(mContext, R.color.dark_red));
                } else if (joData.optString("d_desc").trim().equalsIgnoreCase("Delivered")) {
                    holder.tvDelivertDesc.setTextColor(ContextCompat.getColor(mContext, R.color.green_dark));
                } else if (joData.optString("d_desc").trim().equalsIgnoreCase("Rejected")) {
                    holder.tvDelivertDesc.setTextColor(ContextCompat.getColor(mContext, R.color.homework));
                } else {
                    holder.tvDelivertDesc.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return dataArray.length();
    }

    private class SearchFilter extends Filter {
        AdapterSentSms adapter;

        public SearchFilter(AdapterSentSms adapter) {
            this.adapter = adapter;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            JSONArray constraintArray1 = new JSONArray();
            for (int i = 0; i < tempArrayFilter.length(); i++) {
                // If an entry is not an object, optJSONObject yields null and the call on it
                // throws. The catch skips that entry and goes on with the rest.
                try {
                    // A row matches if its name contains the query ignoring case, or its mobile
                    // contains the query as typed. For example, "ra" keeps a name "Ravi" and "98"
                    // keeps a mobile "9876543210".
                    if(tempArrayFilter.optJSONObject(i).optString("name").toLowerCase().contains((constraint.toString().toLowerCase())) || tempArrayFilter.optJSONObject(i).optString("mobile").contains((constraint.toString()))){
                        constraintArray1.put(tempArrayFilter.optJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            results.values = constraintArray1;
            results.count = constraintArray1.length();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only the shown array is replaced, leaving tempArrayFilter whole for the next search.
            dataArray = (JSONArray) filterResults.values;
            notifyDataSetChanged();
        }
    }

}
