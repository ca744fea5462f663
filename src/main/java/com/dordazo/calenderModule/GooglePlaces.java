package com.dordazo.calenderModule;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks the place of an event. The typed text is looked up with the platform geocoder and the
 * places found are listed; a tap returns "name" and "displayLocation" (the place's address) and
 * "latlong" ("latitude_longitude"), which AddEvent keeps as the location tag.
 */
public class GooglePlaces extends ParentAppCompatActivity {

    private static final String TAG = GooglePlaces.class.getSimpleName();
    private static final int MAX_RESULTS = 10;

    private EditText etGooglePlacesSearch;
    private TextView tvGooglePlacesEmpty;
    private final List<Address> addresses = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_places);

        Toolbar toolbar = findViewById(R.id.toolbarGooglePlaces);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.select_location);
        }
        etGooglePlacesSearch = findViewById(R.id.etGooglePlacesSearch);
        tvGooglePlacesEmpty = findViewById(R.id.tvGooglePlacesEmpty);
        ListView lvGooglePlaces = findViewById(R.id.lvGooglePlaces);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvGooglePlaces.setAdapter(adapter);

        findViewById(R.id.ivGooglePlacesSearch).setOnClickListener(v -> searchPlaces());
        etGooglePlacesSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPlaces();
                return true;
            }
            return false;
        });
        lvGooglePlaces.setOnItemClickListener((parent, view, position, id) -> returnPlace(addresses.get(position)));
    }

    private void searchPlaces() {
        String query = etGooglePlacesSearch.getText().toString().trim();
        addresses.clear();
        adapter.clear();
        if (TextUtils.isEmpty(query)) {
            tvGooglePlacesEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The geocoder looks the name up over the network, so it runs off the main thread and the
        // places are listed back on it.
        new Thread(() -> {
            List<Address> found = null;
            try {
                if (Geocoder.isPresent()) {
                    found = new Geocoder(this, Locale.getDefault()).getFromLocationName(query, MAX_RESULTS);
                }
            } catch (Exception e) {
                Logger.e(TAG, "searchPlaces: " + e.getMessage());
            }
            List<Address> places = found;
            runOnUiThread(() -> {
                addresses.clear();
                adapter.clear();
                if (places != null) {
                    for (Address address : places) {
                        if (address.hasLatitude() && address.hasLongitude()) {
                            addresses.add(address);
                            adapter.add(describe(address));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                tvGooglePlacesEmpty.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private static String describe(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        return address.getFeatureName() != null ? address.getFeatureName() : address.getLatitude() + ", " + address.getLongitude();
    }

    private void returnPlace(Address address) {
        String place = describe(address);
        Intent result = new Intent();
        result.putExtra("displayLocation", place);
        result.putExtra("name", place);
        result.putExtra("latlong", address.getLatitude() + "_" + address.getLongitude());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
