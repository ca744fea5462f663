/*
 * Shows a paged, searchable list of calendar event templates loaded from a POST endpoint, and lets
 * the user pick, create, edit or delete one. Pages of 40 are fetched by
 * callWebserviceTemplateListing, which adds them to arrayList, copies arrayList into filteredList
 * and notifies TemplateListAdapter, which shares both lists. Scrolling to the end asks for the
 * next page, but only after a page has succeeded and while the search box is empty. Creating,
 * editing, deleting and swipe-refresh all clear both lists and reload from offset 0. Picking a
 * template returns its title and description to the caller and closes the screen.
 */
package com.dordazo.calenderModule.templetModule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.melnykov.fab.FloatingActionButton;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.TemplateList;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TemplateListingActivity extends ParentAppCompatActivity implements View.OnClickListener {

    private static final String TAG = TemplateListingActivity.class.getSimpleName();
    /**
     * Request code shared by the create and edit screens, so onActivityResult reloads after either
     * one returns RESULT_OK.
     */
    private static final int REQUEST_CREATE_TEMPLATE = 1001;
    /**
     * Static, so it keeps the last server value across instances; it is passed to the adapter when
     * setAdapter builds it and is reassigned on every successful listing response.
     */
    public static boolean canEditDeleteTemplate = false;
    private Context mContext;
    private Activity mActivity;
    private TemplateListAdapter mAdapter;
    private Toolbar toolbar;
    /**
     * Static so that the static updateView can reach these views; both are assigned in
     * initialization and must be set before updateView is called.
     */
    private static TextView txtNoDataFound;
    private EditText etSearch;
    private LinearLayout linearHeader, linearHeaderSearch;
    private ImageView imgSearch, imgClose;
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton floatingCreateTemplate;
    private static RecyclerView mRecyclerView;
    /**
     * arrayList holds every fetched template and filteredList what is shown; both are handed to
     * the adapter, so they must be changed in place and never reassigned.
     */
    private ArrayList<TemplateList.EventsBean> arrayList = new ArrayList<>(), filteredList = new ArrayList<>();
    /**
     * Becomes true only after a page with status 0 and false on status 1, which gates further page
     * loads.
     */
    private boolean isLoadMore = false;
    private int offset = 0;
    private String searchText = "";
    /**
     * Set when a listing request starts and cleared in both callbacks, so the scroll listener does
     * not fire overlapping requests.
     */
    private boolean isLoading = false;
    private boolean isSwipeToRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templet_list);
        initialization();
        eventListener();

        // The first page is fetched only when online; otherwise a toast is shown and the list
        // stays empty until a refresh.
        if (CommonUtil.isInternetAvailabel(mActivity)) {
            callWebserviceTemplateListing(true);
        } else {
            Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private void initialization() {
        mContext = this;
        mActivity = this;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Up navigation is handled in onOptionsItemSelected by finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtNoDataFound = findViewById(R.id.txtNoDataFound);
        etSearch = findViewById(R.id.etTempletSearch);
        imgSearch = findViewById(R.id.imgSearch);
        imgClose = findViewById(R.id.imgClose);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        floatingCreateTemplate = findViewById(R.id.floatingCreateTemplate);
        mRecyclerView = findViewById(R.id.recylerView);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the button is attached to the list.
        setAdapter();
        floatingCreateTemplate.attachToRecyclerView(mRecyclerView);
        linearHeader = findViewById(R.id.linearHeader);
        linearHeaderSearch = findViewById(R.id.linearHeaderSearch);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Example: first visible 30, 10 children, 40 items gives 40 >= 40, so the next
                // page is requested. The scrollPosition >= 0 check rules out
                // RecyclerView.NO_POSITION (-1), which comes back while the list is empty.
                int scrollPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int currentItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();

                // Fetch the next page once the end of the list is visible
                if (!isLoading && currentItemCount + scrollPosition >= totalItemCount && scrollPosition >= 0) {
                    loadMoreDataFromServer();
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Requests the next page only while the server still reports more and no search text is
     * active, so pages are not appended under a filter.
     */
    private void loadMoreDataFromServer() {
        if (isLoadMore && searchText.isEmpty()) {
            if (CommonUtil.isInternetAvailabel(mActivity)) {
                ++offset;
                callWebserviceTemplateListing(false);
            } else {
                Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the no-data text for a size of 0 and the list for any other size; being static, it
     * relies on the static view fields above and does nothing once the screen has released them.
     */
    public static void updateView(int size) {
        if (txtNoDataFound == null) {
            return;
        }
        if (size == 0) {
            txtNoDataFound.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            txtNoDataFound.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter() {

        // The callbacks open the edit screen, delete after an internet check, or return the chosen
        // template.
        mAdapter = new TemplateListAdapter(arrayList, filteredList, canEditDeleteTemplate, mContext, new TemplateListAdapter.OnTemplateClick() {
            @Override
            public void onEditTemplate(TemplateList.EventsBean templateData) {
                Intent intent = new Intent(mActivity, AddEditTemplateActivity.class);
                // The id is sent as a String by concatenating it with an empty string.
                intent.putExtra("templateId", "" + templateData.getId());
                intent.putExtra("title", templateData.getTitle());
                intent.putExtra("description", templateData.getDescription());
                startActivityForResult(intent, REQUEST_CREATE_TEMPLATE);
            }

            @Override
            public void onDeleteTemplate(TemplateList.EventsBean templateData) {
                if (CommonUtil.isInternetAvailabel(mActivity)) {
                    callWebServiceDeleteTemplate(templateData);
                } else {
                    Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSelectedTemplate(TemplateList.EventsBean templateData) {
                // The result carries only title and description, not the template id.
                Intent intent = new Intent();
                intent.putExtra("title", templateData.getTitle());
                intent.putExtra("description", templateData.getDescription());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

    }

    private void eventListener() {
        floatingCreateTemplate.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Kept so loadMoreDataFromServer can block paging while any filter text is
                // present.
                searchText = s.toString();
                // Filtering runs in the adapter over the shared lists; no server request is made.
                mAdapter.getFilter().filter(s.toString());


            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeToRefresh = true;
                // Both lists are cleared before the reload so the fresh page replaces, not
                // extends, the old data.
                arrayList.clear();
                filteredList.clear();
                callWebserviceTemplateListing(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.floatingCreateTemplate:
                startActivityForResult(new Intent(mActivity, AddEditTemplateActivity.class), REQUEST_CREATE_TEMPLATE);
                break;

            case R.id.imgSearch:
                CommonUtils.showKeyBoard();
                etSearch.requestFocus();
                linearHeaderSearch.setVisibility(View.VISIBLE);
                linearHeader.setVisibility(View.GONE);
                // Opening search always starts from empty text, which also resets the adapter
                // filter through the TextWatcher.
                etSearch.setText(null);
                break;
            case R.id.imgClose:
                // With any text the tap only clears the text; otherwise it hides the
                // keyboard and restores the normal header.
                if (etSearch.getEditableText().toString().length() > 0) {
                    etSearch.setText(null);
                } else {
                    CommonUtils.hideKeyboard();
                    linearHeaderSearch.setVisibility(View.GONE);
                    linearHeader.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With isStart the server offset is 0; otherwise it is the adapter's current item count, so
     * after one 40-item page the next request sends offset 40. Callers that pass true clear both
     * lists first.
     */
    private void callWebserviceTemplateListing(boolean isStart) {
        isLoading = true;
        // A new dialog is made per request and dismissed in either callback.
        ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, "Fetching list...");
        mProgressDialog.show();

        Map<String, String> params = new HashMap<>();
        // The user id comes from shared preferences, falling back to the login helper's id when no
        // value is stored.
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        if (isStart) {
            params.put("offset", "0");
        } else {
            params.put("offset", "" + mAdapter.getItemCount());

        }
        // Page size is fixed at 40 rows per request.
        params.put("limit", "40");

        String eventListURL = "https://campus.example/api/v2/calendar/list_event_template";
        Logger.i(TAG, "callWebserviceTemplateListing: " + eventListURL + " || params >> " + params.toString());

        DataRequest eventListTask = new DataRequest(Request.Method.POST, eventListURL, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                isLoading = false;
                // Status 0 means a page was returned, 1 means no more data, and a status that
                // checkJwtTokenStatus accepts triggers a token refresh.
                if (response.optInt("status") == 0) {
                    isLoadMore = true;
                    Gson gson = new Gson();
                    TemplateList templateList = gson.fromJson(response.toString(), TemplateList.class);

                    // The status is checked again on the parsed object before its permission flags
                    // and events are trusted.
                    if (templateList.getStatus() == 0) {

                        // The server decides whether the create button is visible, overriding its
                        // default state.
                        if (templateList.getIs_create_template() == 1) {
                            floatingCreateTemplate.setVisibility(View.VISIBLE);
                        } else {
                            floatingCreateTemplate.setVisibility(View.GONE);
                        }

                        if (templateList.getIs_update_template() == 1) {
                            canEditDeleteTemplate = true;
                        } else {
                            canEditDeleteTemplate = false;
                        }

                        // An empty events list only refreshes the adapter and the no-data
                        // state for the rows already held.
                        if (templateList.getEvents().size() > 0) {
                            arrayList.addAll(templateList.getEvents());
                            // filteredList is rebuilt from the full list and any current filter
                            // text is applied again.
                            filteredList.clear();
                            filteredList.addAll(arrayList);
                            if (!searchText.isEmpty()) {
                                mAdapter.getFilter().filter(searchText);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        updateView(filteredList.size());
                    }
                } else if (response.optInt("status") == 1) {
                    // Stops further scroll-triggered loads until a later page succeeds.
                    isLoadMore = false;
                    mAdapter.notifyDataSetChanged();
                    updateView(filteredList.size());
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // After a new token is fetched, the same request is sent again with the same
                    // isStart, so a failed first page is retried from offset 0.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceTemplateListing(isStart), response.optInt("status"));
                }
                // Runs for every status branch, so the refresh spinner and dialog never stay on
                // after a reply.
                swipeRefreshLayout.setRefreshing(false);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(TAG, "onErrorResponse: " + error);

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // Clearing the flag on error lets a later scroll try the page again.
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);


            }
        });
        // Timeout of 300000 ms, up to 2 retries, backoff multiplier 1.0, so each retry waits the
        // same timeout.
        eventListTask.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(eventListTask, "callWebserviceTemplateListing");
    }

    /**
     * On success both lists are cleared and the first page is reloaded rather than removing the
     * one item locally.
     */
    private void callWebServiceDeleteTemplate(TemplateList.EventsBean eventsBean) {
        ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, "Deleting...");
        mProgressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
        params.put("template_id", "" + eventsBean.getId());

        String eventListURL = "https://campus.example/api/v2/calendar/remove_event_template";
        CommonUtils.logDebug(TAG, eventListURL, params);

        DataRequest eventListTask = new DataRequest(Request.Method.POST, eventListURL, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(TAG, "onResponse: >> " + response.toString());
                if (response.optInt("status") == 0) {
                    isSwipeToRefresh = false;
                    arrayList.clear();
                    filteredList.clear();
                    callWebserviceTemplateListing(true);
                } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // The delete is resent for the same template once a new token arrives.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceDeleteTemplate(eventsBean), response.optInt("status"));
                }

                // The delete dialog is closed here, while the reload started above opens its own
                // dialog.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(TAG, "onErrorResponse: " + error);

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }


            }
        });
        eventListTask.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(eventListTask, "callWebServiceDeleteTemplate");
    }

    @Override
    protected void onDestroy() {
        // The static views are released only while they still belong to this screen.
        if (mRecyclerView == findViewById(R.id.recylerView)) {
            txtNoDataFound = null;
            mRecyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the create or edit screen causes a reload; a cancel keeps the
        // current list.
        if (requestCode == REQUEST_CREATE_TEMPLATE && resultCode == Activity.RESULT_OK) {
            if (CommonUtil.isInternetAvailabel(mActivity)) {
                // Marks this reload as not coming from swipe-to-refresh.
                isSwipeToRefresh = false;
                arrayList.clear();
                filteredList.clear();
                callWebserviceTemplateListing(true);
            } else {
                Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
