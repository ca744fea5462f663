/*
 * Lets the user pick a city in a given country by searching the server as they type, then returns
 * the choice to the caller through setResult. The country id comes from the "countryId" intent
 * extra. Every text change posts that id and the current text to the city search service.
 * cityListModels is the one list shared by the text watcher, the response handlers and the row
 * click listener, and a new CitySelectAdapter is set over it whenever it changes. Tapping a row
 * returns "city_name" and "city_id" with RESULT_OK and closes the screen.
 */
package com.dordazo.activityViews;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityAdapter.CitySelectAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.CityListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CitySelectActivity extends ParentAppCompatActivity {
    public ListView lvCitySelectList;
    CitySelectAdapter citySelectAdapter;
    private String TAG = "CitySelectActivity";
    /**
     * The row click indexes this list by position, so it must always hold exactly what the adapter
     * shows.
     */
    private List<CityListModel.DataBean> cityListModels;
    CityListModel cityListModel;
    private EditText edtSearchCity;
    /**
     * The latest query text. It is checked when a response arrives, to decide whether to show the
     * results or the server message.
     */
    private String searchText = "";
    private ProgressBar progressBarCity;
    private SwipeRefreshLayout swipeRefreshCityList;
    /**
     * Stays empty when the extra is absent and is still sent as "country_id".
     */
    private String mCountryId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        if (getIntent().hasExtra("countryId")) {
            mCountryId = getIntent().getStringExtra("countryId");
        }

        initialization();
    }

    private void initialization() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);


        lvCitySelectList = findViewById(R.id.activity_select_city_lst_city);
        edtSearchCity = findViewById(R.id.edtSearchCity);
        progressBarCity = findViewById(R.id.progressBarCity);

        cityListModels = new ArrayList<>();


        edtSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires once per edit, so each keystroke sends its own request. The
                // list is emptied first so old rows are not shown while the request is pending.
                cityListModels.clear();

                citySelectAdapter = new CitySelectAdapter(CitySelectActivity.this, cityListModels);
                lvCitySelectList.setAdapter(citySelectAdapter);
                searchText = s.toString();
                callWebServiceSearchCity(searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the clearing and records the text but sends no request; requests come
                // only from onTextChanged.
                cityListModels.clear();
                citySelectAdapter = new CitySelectAdapter(CitySelectActivity.this, cityListModels);
                lvCitySelectList.setAdapter(citySelectAdapter);
                searchText = s.toString();
            }
        });

        lvCitySelectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int position, long l) {
                CommonUtils.hideSoftKeyboard(mActivity);
                Intent intent = new Intent();
                intent.putExtra("city_name", cityListModels.get(position).getName());
                // The numeric id is sent back as a String, so the caller must read "city_id" as a
                // string extra.
                intent.putExtra("city_id", String.valueOf(cityListModels.get(position).getId()));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!= null) {
            actionBar.setTitle(getResources().getString(R.string.select_city));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                // Hides the soft keyboard after onBackPressed has been called for the toolbar's up
                // button.
                CommonUtils.hideSoftKeyboard(mActivity);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void callWebServiceSearchCity(String MysearchText) {

        // When offline, a toast is shown and no request is made; the progress bar is left as it
        // was.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            Toast.makeText(mContext, "Internet Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarCity.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("country_id", mCountryId);
        params.put("city", MysearchText);

        CommonUtils.logDebug(TAG, "https://api.school-portal.example/api/v2/city_search", params);
        DataRequest dataReq = new DataRequest(Request.Method.POST, "https://api.school-portal.example/api/v2/city_search", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Logger.e(TAG, "callWebServiceFetchCityListing : onResponse: >> " + response.toString());
                        if (!MysearchText.equals(searchText)) {
                            return;
                        }
                        // Status 0 means success. The whole response is parsed with Gson into
                        // CityListModel and its data replaces the shared list.
                        if (response.optInt("status") == 0) {
                            progressBarCity.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            cityListModel = gson.fromJson(response.toString(), CityListModel.class);

                            cityListModels.clear();
                            cityListModels.addAll(cityListModel.getData());

                            citySelectAdapter = new CitySelectAdapter(CitySelectActivity.this, cityListModels);
                            lvCitySelectList.setAdapter(citySelectAdapter);


                            // If the query is empty by the time the response arrives, for example
                            // after the user erased the text, the results are discarded and "No
                            // data found." is shown.
                            if (searchText.equals("") || searchText.length() == 0) {
                                cityListModels.clear();
                                citySelectAdapter = new CitySelectAdapter(CitySelectActivity.this, cityListModels);
                                lvCitySelectList.setAdapter(citySelectAdapter);
                                Toast.makeText(mContext, "No data found.", Toast.LENGTH_SHORT).show();
                            }

                            // Also reports when the server returned no cities for a non-empty
                            // query.
                            if(cityListModels.size() == 0 && searchText.length() != 0){
                                Toast.makeText(mContext, "No data found.", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            progressBarCity.setVisibility(View.GONE);

                            // On a non-zero status, the server's "msg" is shown only for a
                            // non-empty query, so clearing the field produces no error toast.
                            if (!searchText.equals("") && searchText.length() != 0) {
                                Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or parse error hides the progress bar and empties the list, so no
                // stale rows remain selectable.
                progressBarCity.setVisibility(View.GONE);
                cityListModels.clear();
                citySelectAdapter = new CitySelectAdapter(CitySelectActivity.this, cityListModels);
                lvCitySelectList.setAdapter(citySelectAdapter);
                Logger.e(TAG, "Error" + error.getMessage());
            }
        });

        // Gives each search a 300000 ms timeout, up to 2 retries, and a backoff multiplier of 1.0.
        dataReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(dataReq, "callWebServiceSearchCity");
    }
}
