/*
 * Displays a paged list of the people who viewed an event in the app, fetched by POST from a
 * delivery-report web service, with a local search by name. onCreate wires the list, toolbar and
 * search box, then requests the first page. A scroll listener requests the next page when the last
 * row comes into view, unless a search is active or a request is pending. Each successful response
 * advances offset by 40, appends the rows to finalArray and hands them to the inner adapter. The
 * adapter keeps dataArray, which is what is shown, and tempArrayFilter, which is what is searched.
 * isLoading, offset and isInSearchMode are shared by the scroll listener, the search box and the
 * network callbacks.
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dordazo.R;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen listing event viewers; all paging state lives here and is mutated only by the UI
 * callbacks and the request listeners below.
 */
public class TotalViewsStatus extends ParentAppCompatActivity {

    private static final String TAG = "TotalViewsStatus";
    private AdapterTotalViews adapterTotalViews;
    /**
     * Every row received so far across all pages, in arrival order; it is never cleared, so each
     * new page is appended after the previous ones.
     */
    private JSONArray finalArray = new JSONArray();
    /**
     * Blocks the scroll listener from starting another request while one is pending; it is also
     * left true after an empty page, which stops further paging.
     */
    private boolean isLoading = false;
    /**
     * Row offset sent with the next request; it advances only on a successful response, so a
     * failed request leaves the same page to be asked for again.
     */
    private int offset = 0;
    /**
     * Total reported by the server in "total_data" of the latest successful response.
     */
    private int totlaItemInList = 0;
    /**
     * True while the search box holds text; paging is suspended then, so new pages are not mixed
     * into a filtered view.
     */
    private boolean isInSearchMode = false;
    /**
     * Taken from the "event_id" extra and sent with every page request.
     */
    private String mEventID;
    private TextView tvTitleText;
    private LinearLayoutManager layoutManager;
    private EditText etSearchText;
    private RecyclerView rvAppViewersList;
    private String eventType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_views);

        rvAppViewersList = findViewById(R.id.rv_total_vies_list);
        layoutManager = new LinearLayoutManager(TotalViewsStatus.this);
        rvAppViewersList.setLayoutManager(layoutManager);

        Toolbar mToolbar = findViewById(R.id.toolbarDeliveryReport);
        mToolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(mToolbar);

        tvTitleText = findViewById(R.id.tvTitleDeliveryReport);

        // The adapter is still null here, so the list stays empty until the first successful
        // response creates it.
        rvAppViewersList.setAdapter(adapterTotalViews);

        etSearchText = findViewById(R.id.etCustomizeAudienceSearch);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitleText.setText(getString(R.string.total_views) + "0");
        eventType = getIntent().getStringExtra("ScheduleType");
        if (getIntent().hasExtra("event_id")) {
            mEventID = getIntent().getStringExtra("event_id");
        }
        // The count in the title comes from a static field of DeliveryReport, not from this
        // screen's responses, so it replaces the "0" set just above.
        tvTitleText.setText(getString(R.string.total_views) + DeliveryReport.mApp_view_count);

        // With no connection no request is made, and because totalItemCount then stays 0 the
        // scroll listener will not request a page either.
        if (CommonUtil.isInternetAvailabel(TotalViewsStatus.this)) {
            getDeliveryTotalViewStatus(offset);
        }

        etSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text filters rows by name; clearing the box restores tempArrayFilter,
                // the full list last given to the adapter.
                if (s.toString().length() > 0) {
                    isInSearchMode = true;
                    if (adapterTotalViews != null && adapterTotalViews.getFilter() != null) {
                        adapterTotalViews.getFilter().filter(s);
                    }
                } else {
                    isInSearchMode = false;
                    if (adapterTotalViews != null) {
                        adapterTotalViews.updateList(adapterTotalViews.tempArrayFilter);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvAppViewersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // childCount is the number of attached rows, so the sum reaching itemCount means
                // the last row is showing, e.g. first visible 30 + 10 attached == 40 items
                // triggers a load.
                int first_item_posisiton = layoutManager.findFirstVisibleItemPosition();
                int scrollOutItems = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                if (!isInSearchMode) {
                    if ((first_item_posisiton + scrollOutItems) == totalItemCount) {
                        if (totalItemCount != 0 && !isLoading) {
                            if (CommonUtil.isInternetAvailabel(TotalViewsStatus.this)) {
                                // Set before the call so further onScrolled events from the same
                                // gesture do not queue duplicate requests.
                                isLoading = true;
                                getDeliveryTotalViewStatus(offset);
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a progress dialog and posts offset, limit and event_id. On success, rows are appended
     * and the adapter is updated. On a token-status code, a fresh token is fetched and the same
     * offset is retried. Any other status only dismisses the dialog.
     */
    private void getDeliveryTotalViewStatus(int mOffset) {
        CommonUtil.showProgressDialog(TotalViewsStatus.this, getString(R.string.loading));
        Map<String, String> params = new HashMap<>();
        params.put("offset", "" + mOffset);
        // The limit of 40 matches the step by which offset advances on success, so consecutive
        // requests cover adjacent pages.
        params.put("limit", "40");
        params.put("event_id", mEventID);
        isLoading = true;
        Logger.d("selected_audience", "getDeliveryStatus: API ======== https://api.school-portal.example/api/v2/delivery_report_app_views");

        DataRequest dataRequest = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/delivery_report_app_views", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isLoading = false;
                // A status of 0 marks success; any other value goes to the token check below.
                if (response != null && response.optInt("status") == 0) {
                    // Offset grows by the page size, e.g. 0 to 40 to 80 across three successful
                    // pages.
                    offset = offset + 40;
                    totlaItemInList = response.optInt("total_data", 0);
                    // Clearing the box fires onTextChanged with empty text, which ends search mode
                    // and restores the unfiltered list before new rows arrive.
                    if (etSearchText.getText().toString().length() > 0) {
                        etSearchText.setText("");
                    }
                    CommonUtil.cancelProgressDialog();
                    JSONArray jsonArray = response.optJSONArray("app_data");
                    // An empty page means there is nothing more to load
                    if (jsonArray.length() == 0) {
                        isLoading = true;
                    } else {
                        isLoading = false;
                    }
                    // Rows are copied one by one so finalArray accumulates every page received.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        finalArray.put(jsonArray.optJSONObject(i));
                    }

                    if (finalArray != null && finalArray.length() > 0) {
                        // The first non-empty result creates and attaches the adapter; later
                        // results go through updateList, which also resets the search baseline.
                        if (adapterTotalViews == null) {
                            adapterTotalViews = new AdapterTotalViews(jsonArray, TotalViewsStatus.this, eventType);
                            rvAppViewersList.setAdapter(adapterTotalViews);
                        } else {
                            adapterTotalViews.updateList(finalArray);
                        }
                    }
                } else {
                    // The status code decides whether a token refresh applies; the lambda repeats
                    // this request with the same offset once the new token is fetched.
                    if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                        JWTAuthorizationManager authorizationManager = new JWTAuthorizationManager();
                        authorizationManager.callWebServiceToFetchLatestToken(() -> getDeliveryTotalViewStatus(mOffset), response.optInt("status"));
                    } else {
                        CommonUtil.cancelProgressDialog();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Resetting the flag lets the next scroll to the bottom retry the same offset,
                // since offset was not advanced.
                isLoading = false;
                CommonUtil.cancelProgressDialog();
            }
        });
        // Timeout of ten minutes (10 × 60000 ms), no retries, and a backoff multiplier of 1.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 60000, 0, 1f));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "selected_audience");
    }

    /**
     * Shows viewer rows from a JSONArray and filters them by name through SearchFilter.
     */
    class AdapterTotalViews extends RecyclerView.Adapter<AdapterTotalViews.ViewHolder> implements Filterable {
        private String TAG = "TotalViewsStatus";
        String event_type;
        JSONArray dataArray;
        private Activity mContext;
        private SearchFilter mSearchFilter;
        /**
         * Full list that searches run against; dataArray may hold only a filtered subset of it.
         */
        JSONArray tempArrayFilter;

        public AdapterTotalViews(JSONArray dataArray, Activity mContext, String event_type) {
            this.dataArray = dataArray;
            this.mContext = mContext;
            this.tempArrayFilter = dataArray;
            this.event_type = event_type;
        }

        @Override
        public Filter getFilter() {
            // Created on first request and reused, so every keystroke goes through the same filter
            // instance.
            if (mSearchFilter == null) {
                mSearchFilter = new SearchFilter(AdapterTotalViews.this);
            }
            return mSearchFilter;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.element_total_views_adapter, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (dataArray != null) {
                // optJSONObject yields null for non-object entries, and such rows are left
                // unbound.
                JSONObject jsonObject = dataArray.optJSONObject(position);
                if (jsonObject != null) {
                    holder.tvUserName.setText(jsonObject.optString("name"));
                    holder.tvDeliverTime.setText(jsonObject.optString("d_time"));
                    holder.tvDelivertDesc.setText(jsonObject.optString("d_desc") + " ");
                    holder.tvUserRole.setText(jsonObject.optString("role_name"));
                    Logger.e(TAG, "onBindViewHolder: " + jsonObject.optString("app_view_date"));
                    holder.tvAppViewTime.setText(jsonObject.optString("app_view_date"));

                    // Rows with an empty or missing "pic" show the default user image instead.
                    if (jsonObject.optString("pic") != null && !jsonObject.optString("pic").equalsIgnoreCase("")) {
                        Picasso.with(mContext)
                                .load(jsonObject.optString("pic"))
                                .error(R.drawable.ic_user_class)
                                .into(holder.civUserPic);
                    } else {
                        // Cancelling first stops an image load begun for this recycled holder's
                        // previous row from replacing the default image later.
                        Picasso.with(mContext).cancelRequest(holder.civUserPic);
                        holder.civUserPic.setImageResource(R.drawable.ic_user_class);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count follows dataArray, so while filtering only matching rows are shown.
            return dataArray.length();
        }

        /**
         * Both arrays are pointed at the new list, so any active filter is dropped and the next
         * search covers all rows.
         */
        public void updateList(JSONArray finalArray) {
            this.dataArray = finalArray;
            this.tempArrayFilter = finalArray;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvUserName, tv_viewer_role, tvUserRole, tvDeliverTime, tvAppViewTime, tvDelivertDesc;
            CircleImageView civUserPic;
            LinearLayout llAppViews;

            public ViewHolder(View itemView) {
                super(itemView);
                if (itemView != null) {
                    tvUserName = itemView.findViewById(R.id.tvUserName);
                    // tv_viewer_role and tvUserRole look up the same view id; only tvUserRole is
                    // written in onBindViewHolder.
                    tv_viewer_role = itemView.findViewById(R.id.tvUserRole);
                    civUserPic = itemView.findViewById(R.id.civUserPic);
                    tvDeliverTime = itemView.findViewById(R.id.tvDeliverTime);
                    llAppViews = itemView.findViewById(R.id.llAppViews);
                    tvAppViewTime = itemView.findViewById(R.id.tvAppViewTime);
                    tvDelivertDesc = itemView.findViewById(R.id.tvDelivertDesc);
                    tvUserRole = itemView.findViewById(R.id.tvUserRole);
                }
            }
        }

        /**
         * Case-insensitive substring match on each row's "name" against the adapter's full list.
         */
        private class SearchFilter extends Filter {
            private AdapterTotalViews adapter;

            public SearchFilter(AdapterTotalViews adapter) {
                this.adapter = adapter;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                JSONArray tempArray = new JSONArray();

                for (int i = 0; i < adapter.tempArrayFilter.length(); i++) {
                    try {
                        // For example, "ANN" matches "Joanna"; a missing row object throws, and
                        // the catch skips that row.
                        if (adapter.tempArrayFilter.optJSONObject(i).optString("name").toLowerCase().contains(constraint.toString().toLowerCase())) {
                            tempArray.put(adapter.tempArrayFilter.optJSONObject(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    results.values = tempArray;
                    results.count = tempArray.length();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering off the main thread and publishResults on it, and
                // only dataArray is replaced, so tempArrayFilter stays complete for the next
                // keystroke.
                adapter.dataArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
