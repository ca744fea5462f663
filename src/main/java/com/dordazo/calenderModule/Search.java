/*
 * Lets the user narrow the calendar list by typing: every edit to the search box is handed to the
 * list adapter's filter, and tapping a row opens EventDetails for that item. The list starts out
 * showing all of CalendarActivity.finalDataArray. The ListView is held in the static lvSearch,
 * which the adapter's filter works on, so onDestroy clears it only while it still points at this
 * screen's list.
 */
package com.dordazo.calenderModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.adapter.AdapterCalenderNew;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Searches the calendar items loaded by CalendarActivity (finalDataArray) by title. Each hit is a
 * row per class; a tap opens the item's details.
 */
public class Search extends ParentAppCompatActivity {

    /**
     * The result list; AdapterCalenderNew's filter sets a new adapter on it with the hits.
     */
    public static ListView lvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        lvSearch = findViewById(R.id.lvSearch);
        EditText etSearch = findViewById(R.id.etSearch);
        // The adapter is built over the shared finalDataArray, so the search sees whatever
        // CalendarActivity loaded last.
        lvSearch.setAdapter(new AdapterCalenderNew(this, CalendarActivity.finalDataArray, new JSONArray()));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((AdapterCalenderNew) lvSearch.getAdapter()).getFilter().filter(s.toString());
            }
        });
        lvSearch.setOnItemClickListener((parent, view, position, id) -> {
            // Rows are JSONObjects; optString and optInt give "" and 0 when schedule_id or
            // schedule_type is missing, and those are sent on as the extras.
            JSONObject object = (JSONObject) parent.getItemAtPosition(position);
            startActivity(new Intent(this, EventDetails.class).putExtra("eventId", object.optString("schedule_id"))
                    .putExtra("check", true).putExtra("compare", object.optInt("schedule_type")));
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the static only if it still holds this activity's view, so a newer Search screen
        // that has already replaced it keeps its list.
        if (lvSearch == findViewById(R.id.lvSearch)) {
            lvSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow in the action bar behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
