/*
 * Shows a list of key/value entries handed in by the launching screen as a two-column grid. The
 * caller packs a JSON array string under "strCustomData" into a Bundle, and callActivity wraps
 * that Bundle in the Intent. On create, handelIntent parses the JSON into customDataArrayList
 * before initView builds the adapter over that list. The screen makes no network calls and has no
 * options menu.
 */
package com.dordazo.hostel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.databinding.ActivityHostelStaffSummaryBinding;
import com.dordazo.hostel.adapter.UserOtherDetailsAdapter;
import com.dordazo.hostel.model.KeyValueData;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HostelUserOtherDetailsActivity extends ParentAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    ActivityHostelStaffSummaryBinding binding;
    private String strCustomData = "";
    /**
     * handelIntent replaces this whole list with the parsed one, so the adapter must be created
     * after that call or it would hold the old empty list.
     */
    private ArrayList<KeyValueData> customDataArrayList = new ArrayList<>();
    private UserOtherDetailsAdapter userOtherDetailsAdapter;
    /**
     * The caller's Bundle travels in the Intent under this key; callActivity writes it and
     * handelIntent reads it back.
     */
    private static final String KEY_BUNDLE = "data_bundle";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding is created before initView, which reaches every view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hostel_staff_summary);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Other Details");
        getSupportActionBar().setElevation(0);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves the same as the system back button.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A request_code of -1 starts the screen without expecting a result; any other value,
     * including 0, uses startActivityForResult so the caller's onActivityResult gets that code
     * back.
     */
    public static void callActivity(Activity activity, Bundle data_bundle, int request_code) {
        if (request_code != -1) {
            Intent intent = new Intent(activity, HostelUserOtherDetailsActivity.class);
            intent.putExtra(KEY_BUNDLE, data_bundle);
            activity.startActivityForResult(intent, request_code);
        } else {
            Intent intent = new Intent(activity, HostelUserOtherDetailsActivity.class);
            intent.putExtra(KEY_BUNDLE, data_bundle);
            activity.startActivity(intent);
        }
    }

    private void initView()
    {
        handelIntent();
        // The pull gesture is disabled, so the empty onRefresh below is not reached by swiping.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setOnRefreshListener(this);
        userOtherDetailsAdapter = new UserOtherDetailsAdapter(mActivity, customDataArrayList);
        // Two cells per row, e.g. a JSON array of five entries fills three rows with the last row
        // half empty.
        binding.rvStaffListing.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.rvStaffListing.setHasFixedSize(true);
        binding.rvStaffListing.setAdapter(userOtherDetailsAdapter);
    }

    private void handelIntent() {
        if (getIntent() != null && getIntent().hasExtra(KEY_BUNDLE)) {
            Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
            // Without the "strCustomData" entry the list stays empty and the grid shows nothing.
            if (bundle != null && bundle.containsKey("strCustomData")) {
                strCustomData = bundle.getString("strCustomData");
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // KeyValueData objects rather than generic maps.
                Type type = new TypeToken<ArrayList<KeyValueData>>() {
                }.getType();
                customDataArrayList = gson.fromJson(strCustomData, type);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }
}
