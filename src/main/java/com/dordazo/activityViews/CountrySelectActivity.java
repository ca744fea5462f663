/*
 * Lets the user pick a country and hands the choice back to the calling activity through setResult
 * before finishing. onCreate reads a country list from DatabaseUtils and, when a connection is
 * present, posts a request whose "countries" array is kept in countryArray and rendered by
 * showCountries. showCountries filters that array by the text box and records, for each visible
 * row, its index in the reply. A tap maps the row through shownRows into countryResponseList and
 * returns mobile code, id and short code. A second path, getCountriesWithCities, fills a plain
 * name list instead and returns name, id and a cities JSON string; pull-to-refresh repeats the
 * first fetch.
 */
package com.dordazo.activityViews;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dordazo.DataUtils.CountryObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activityAdapter.CountryAdapter;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.Utils;
import com.dordazo.model.Country;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountrySelectActivity extends ParentAppCompatActivity {

    /**
     * Shown, non-cancelable, for the whole country fetch; both the success and the error callback
     * dismiss it.
     */
    private ProgressDialog progressDialogCountryList;
    private ListView listView1;
    private Context context;
    /**
     * Wraps countryList; it is attached to the list and filtered only inside
     * getCountriesWithCities' success callback.
     */
    ArrayAdapter<String> dataAdapter = null;
    private SwipeRefreshLayout swipeRefreshCountryList;
    private EditText myFilter;
    private String TAG = "CountrySelectActivity";
    /**
     * Read from DatabaseUtils in onCreate and read again after every reply, so it reflects
     * whatever storeCountryResponse last wrote.
     */
    private List<CountryObj> countryResponseList;
    private CountryAdapter countryAdapter;
    /** The countries of the last reply, and for each row shown its index there. */
    private JSONArray countryArray;
    private List<Integer> shownRows = new ArrayList<>();
    /**
     * Names appended by getCountriesWithCities; nothing here clears it or countries, so each call
     * adds to what earlier calls left.
     */
    List<String> countryList = new ArrayList<String>();
    public List<Country> countries = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        context = this;
        progressDialogCountryList = new ProgressDialog(context);
        myFilter = findViewById(R.id.myFilter);
        swipeRefreshCountryList = findViewById(R.id.swipeRefreshCountryList);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.select_country_code));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        DatabaseUtils utils = new DatabaseUtils();
        countryResponseList = utils.getCountryList();
        listView1 = findViewById(R.id.listView1);
        // Replaced by the listener set in getCountriesWithCities, since a ListView keeps only one
        // item click listener.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard();
                Intent mIntent = new Intent();
                // The row's index in the reply indexes countryResponseList, loaded from the local
                // store, not the adapter built from the network response; the two must stay in the
                // same order and size or a tap returns the wrong country or throws IndexOutOfBounds.
                int row = shownRows.get(position);
                // Example: reply [Albania, India, Indonesia] with filter "ind" gives shownRows [1,
                // 2]; tapping position 1 reads row 2, the third stored country.
                mIntent.putExtra("country_code", countryResponseList.get(row).getMobile_code());
                mIntent.putExtra("country_id", countryResponseList.get(row).getId());
                mIntent.putExtra("shortcode",countryResponseList.get(row).getShortcode());
                // RESULT_OK plus the three extras is the only result this path returns; finish
                // hands it back to the caller.
                setResult(RESULT_OK, mIntent);
                finish();
            }
        });
        // Offline, the filter box is hidden and nothing is fetched; a later successful
        // pull-to-refresh makes it visible again.
        if (CommonUtil.isInternetAvailabel(CountrySelectActivity.this)) {
            getCountryList();
        } else {
            myFilter.setVisibility(View.GONE);
            CommonUtil.internetError(CountrySelectActivity.this);
        }

        // countryList is filled only by getCountriesWithCities; this adapter is not attached to the
        // list until that request succeeds.
        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countryList);

        myFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // countryArray stays null until the first reply with a "countries" array arrives,
                // so typing earlier changes nothing.
                if (countryArray != null) {
                    showCountries();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        swipeRefreshCountryList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (CommonUtil.isInternetAvailabel(context)) {
                    myFilter.setVisibility(View.VISIBLE);
                    // The spinner is stopped at once because the progress dialog takes over as the
                    // loading indicator.
                    swipeRefreshCountryList.setRefreshing(false);
                    getCountryList();

                } else {
                    swipeRefreshCountryList.setRefreshing(false);
                    // The cast holds because context is set to this activity in onCreate.
                    CommonUtil.internetError((Activity) context);
                }

            }
        });

    }


    private void getCountryList() {
        progressDialogCountryList.setMessage(getString(R.string.getting_data));
        progressDialogCountryList.setCancelable(false);
        progressDialogCountryList.show();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://universal.school-portal.example/api/v2/countrylist_v2", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissing before parsing means the dialog closes even when the JSON turns out
                // to be malformed.
                if (progressDialogCountryList.isShowing()) {
                    progressDialogCountryList.dismiss();
                }
                try {
                    if (response != null) {
                        JSONObject jsonResponse = new JSONObject(response);
                        // Only a status of 0 is written to the store, but the list is reread and
                        // the "countries" array is shown whatever the status is.
                        if (jsonResponse.optInt("status") == 0) {
                            DatabaseUtils utils = new DatabaseUtils();
                            utils.storeCountryResponse(jsonResponse);

                        }
                        DatabaseUtils utils = new DatabaseUtils();
                        countryResponseList = utils.getCountryList();
                        // getJSONArray throws when the key is missing, which lands in the catch
                        // below and shows the retry toast.
                        countryArray = jsonResponse.getJSONArray("countries");
                        showCountries();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(CountrySelectActivity.this, "Unable to load countries. Pull down to try again.", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialogCountryList.isShowing()) {
                    progressDialogCountryList.dismiss();
                }
                error.printStackTrace();
                Toast.makeText(CountrySelectActivity.this, "Unable to load countries. Pull down to try again.", Toast.LENGTH_LONG).show();
            }
        });

        // 20000 ms timeout and zero retries: one attempt, after which the error listener shows the
        // toast.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued under the "countryList" tag through the application-wide queue held by
        // MyApplication.
        MyApplication.getInstance().addToRequestQueue(postRequest, "countryList");
    }

    /**
     * Lists the countries of the last reply whose name holds the filter box's text, ignoring case;
     * an empty box lists them all.
     */
    private void showCountries() {
        // The visible list is rebuilt from the full reply on each call, so deleting characters
        // brings rows back.
        JSONArray mJsonCountrList = new JSONArray();
        shownRows.clear();
        for (int i = 0; i < countryArray.length(); i++) {
            // Both sides are lowercased with the default locale, so the match is a
            // case-insensitive substring test; an empty filter is contained in every name.
            if (countryArray.optJSONObject(i).optString("name").toLowerCase().contains(myFilter.getText().toString().toLowerCase())) {
                mJsonCountrList.put(countryArray.optJSONObject(i));
                shownRows.add(i);
            }
        }
        // A fresh adapter is set each time instead of updating the old one, keeping its rows in
        // the same order as shownRows.
        countryAdapter = new CountryAdapter(CountrySelectActivity.this, mJsonCountrList, true);
        listView1.setAdapter(countryAdapter);
    }

    private void getCountriesWithCities(String url) {

        StringRequest postRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // A response Utility.isNotNull rejects is ignored, leaving the list as it was.
                if (Utility.isNotNull(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optJSONArray yields null when "data" is absent or not an array, in which
                        // case no country is added.
                        JSONArray countriesArray = jsonObject.optJSONArray("data");

                        if (countriesArray != null && countriesArray.length() > 0) {
                            for (int i = 0; i < countriesArray.length(); i++) {
                                JSONObject countryJson = countriesArray.getJSONObject(i);
                                Country country = new Country(countryJson);
                                countries.add(country);
                            }
                        }

                        if (countries.size()>0) {
                            for (int i = 0; i < countries.size(); i++) {
                                countryList.add(countries.get(i).getCountryName());
                            }
                        }

                        // This is the same view as listView1, so attaching dataAdapter replaces
                        // any adapter set by showCountries.
                        final ListView listView = (ListView) findViewById(R.id.listView1);
                        listView.setAdapter(dataAdapter);

                        listView.setTextFilterEnabled(true);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent mIntent = new Intent();
                                // The row text is used rather than the position because filtering
                                // reorders and drops rows, so the position no longer matches
                                // countries.
                                String country_name = ((TextView) view).getText().toString();
                                // If no name matches, the result still goes back with an empty
                                // cities string and an id of 0.
                                String cities = "";
                                int country_id = 0;

                                try {
                                    mIntent.putExtra("country", country_name);

                                    // Use the first country whose name matches the tapped row
                                    for (int i = 0; i < countries.size(); i++) {

                                        if (countries.get(i).getCountryName().equals(country_name)) {
                                            country_id = countries.get(i).getCountryId();
                                            // Index i is reused on countriesArray, which lines
                                            // up only while countries holds just this
                                            // response's entries; after an earlier call adds
                                            // items, index i points past or into the wrong
                                            // response entry.
                                            cities=countriesArray.getJSONObject(i).getJSONArray("cities").toString();
                                            break;
                                        }
                                    }

                                    // Both extras are added only if the cities lookup does not
                                    // throw; a JSONException leaves just "country" in the intent.
                                    mIntent.putExtra("countryId", country_id);
                                    mIntent.putExtra("cities", cities);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                setResult(RESULT_OK, mIntent);
                                Utils.hideKeyboard(CountrySelectActivity.this);
                                finish();
                            }
                        });

                        // This watcher is added on each successful call, on top of the one from
                        // onCreate, and drives the adapter's own filter instead of showCountries.
                        myFilter.addTextChangedListener(new TextWatcher() {
                            public void afterTextChanged(Editable s) {
                            }

                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                            }

                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                // ArrayAdapter's filter works on its own copy of the list and
                                // changes which names are shown, which is why taps are resolved by
                                // text.
                                dataAdapter.getFilter().filter(s.toString());
                            }
                        });


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request is sent with an empty form body; the server is given only the
                // headers below.
                return new HashMap<>();

            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                // The Authorization value is taken as-is from CommonUtils.GetData, with no prefix
                // added here.
                headers.put("Authorization", CommonUtils.GetData.getUserBearerToken());

                return headers;
            }
        };

        // Same single-attempt 20000 ms policy as the country fetch; failures are silently dropped
        // by the empty error listener above.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued under its own tag, separate from the "countryList" request.
        MyApplication.getInstance().addToRequestQueue(postRequest, "view_job_intership");

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as back; no result is set, so the caller receives
        // RESULT_CANCELED with no extras.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
