/*
 * Screen that lists the device call log, newest first, and turns a tapped call into a new quick
 * inquiry. The list object is created once and shared with the adapter. Loading clears it, refills
 * it from the CallLog provider, then notifies the adapter. Loading runs only once READ_CALL_LOG is
 * held, either at start or after the permission result.
 */
package com.dordazo.inquiryModule.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.inquiryModule.adapter.CustomCallLogsAdapter;
import com.dordazo.model.CallLogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The phone's call log; picking a call opens a quick inquiry with the caller's name and number.
 */
public class CallLogsActivity extends ParentAppCompatActivity implements CustomCallLogsAdapter.OnCallLogsSelection {

    /**
     * Request code that ties the permission result back to this request.
     */
    private static final int REQUEST_CALL_LOG = 7001;
    /**
     * The adapter holds this same list, so clearing and refilling it, then calling
     * notifyDataSetChanged, updates the rows.
     */
    private final ArrayList<CallLogs> arrayCallLogs = new ArrayList<>();
    private CustomCallLogsAdapter adapter;
    private TextView txtNoCallLogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_logs);
        mActivity = this;
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.call_logs_inquiry);
        txtNoCallLogs = findViewById(R.id.txtNoCallLogs);
        RecyclerView rvCallLogs = findViewById(R.id.rvCallLogs);
        rvCallLogs.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomCallLogsAdapter(arrayCallLogs, this);
        rvCallLogs.setAdapter(adapter);
        // Loads at once if the permission is already granted. Otherwise the list stays empty until
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            loadCallLogs();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CALL_LOG}, REQUEST_CALL_LOG);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial, an empty result or a different request code all fall to the empty-state text.
        // The list is not loaded.
        if (requestCode == REQUEST_CALL_LOG && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadCallLogs();
        } else {
            txtNoCallLogs.setVisibility(View.VISIBLE);
        }
    }

    private void loadCallLogs() {
        // Cleared first so a second load does not duplicate the rows.
        arrayCallLogs.clear();
        // Twelve-hour clock with an AM/PM marker and an English month abbreviation.
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH);
        // Sorted by call time, descending. Try-with-resources closes the cursor. A null cursor
        // skips the loop and leaves the list empty.
        try (Cursor c = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC")) {
            while (c != null && c.moveToNext()) {
                // Only incoming, outgoing and missed calls get a label. Every other call type is
                // still listed, with a null type.
                int type = c.getInt(c.getColumnIndexOrThrow(CallLog.Calls.TYPE));
                // CACHED_NAME is null for numbers with no contact match, so the caller name passed
                // on can be null.
                arrayCallLogs.add(new CallLogs(c.getString(c.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME)),
                        c.getString(c.getColumnIndexOrThrow(CallLog.Calls.NUMBER)),
                        format.format(new Date(c.getLong(c.getColumnIndexOrThrow(CallLog.Calls.DATE)))),
                        c.getString(c.getColumnIndexOrThrow(CallLog.Calls.DURATION)),
                        type == CallLog.Calls.INCOMING_TYPE ? "INCOMING" : type == CallLog.Calls.OUTGOING_TYPE ? "OUTGOING"
                                : type == CallLog.Calls.MISSED_TYPE ? "MISSED" : null));
            }
        }
        adapter.notifyDataSetChanged();
        // The empty-state text shows when the provider returned no rows.
        txtNoCallLogs.setVisibility(arrayCallLogs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCallLogsClicked(CallLogs selectedCallLogs) {
        // The flag tells CreateNewInquiryActivity to prefill its fields from the caller name and
        // number.
        Intent intent = new Intent(mActivity, CreateNewInquiryActivity.class);
        intent.putExtra("fromCallLogsActivity", true);
        intent.putExtra("callerName", selectedCallLogs.getCallerName());
        intent.putExtra("callerNumber", selectedCallLogs.getPhoneNumber());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
