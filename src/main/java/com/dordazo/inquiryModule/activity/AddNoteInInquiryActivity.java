/*
 * Screen that adds a note to one inquiry, with an optional follow-up date. onCreate wires the
 * checkbox to show or hide the date field. A tap on the date field opens a date picker that writes
 * a year-month-day string into it. save() checks the input, then POSTs it with the user's
 * institute context. It closes the screen only when the server returns status 1 and shows the
 * server message in every response case.
 */
package com.dordazo.inquiryModule.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.dordazo.R;
import com.dordazo.Utils.APIClass;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Adds a note to an inquiry (int extra "inquiryId"), optionally with a follow-up date; the row's
 * "Add To Schedule" opens it with the follow-up ticked (extra "addFollowUps" = "1"). Saved through
 * inquiry/save_notes_followup; the screen closes on success.
 */
public class AddNoteInInquiryActivity extends ParentAppCompatActivity {

    /**
     * The date field is kept, but hidden, when the follow-up box is unchecked.
     */
    private EditText edtNote, edtFollowupDate;
    private CheckBox cbAddFollowup;
    private int inquiryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_note_inquiry);
        mActivity = this;
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.add_note_inquiry);
        // Defaults to 0 when the extra is absent, and "0" is then sent as inquiry_id.
        inquiryId = getIntent().getIntExtra("inquiryId", 0);
        edtNote = findViewById(R.id.edtNote);
        edtFollowupDate = findViewById(R.id.edtFollowupDate);
        cbAddFollowup = findViewById(R.id.cbAddFollowup);
        // The listener is attached before setChecked, so a pre-ticked launch shows the date field
        // through it.
        cbAddFollowup.setOnCheckedChangeListener((b, checked) -> edtFollowupDate.setVisibility(checked ? View.VISIBLE : View.GONE));
        cbAddFollowup.setChecked("1".equals(getIntent().getStringExtra("addFollowUps")));
        // setChecked(false) on a box that is already unchecked fires no listener, so visibility is
        // set here explicitly for that case.
        edtFollowupDate.setVisibility(cbAddFollowup.isChecked() ? View.VISIBLE : View.GONE);
        edtFollowupDate.setOnClickListener(v -> {
            // The picker opens on today's date.
            Calendar c = Calendar.getInstance();
            // DatePickerDialog months run from 0, hence m + 1. Month index 0 becomes "01".
            // Locale.ENGLISH keeps the digits ASCII for the server.
            new DatePickerDialog(this, (view, y, m, d) -> edtFollowupDate.setText(
                    String.format(Locale.ENGLISH, "%04d-%02d-%02d", y, m + 1, d)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        ((Button) findViewById(R.id.btnSaveNote)).setOnClickListener(v -> save());
    }

    /**
     * Validates, then sends. The empty note is checked first, so only one error shows at a time.
     */
    private void save() {
        String note = edtNote.getText().toString().trim();
        String followupDate = edtFollowupDate.getText().toString().trim();
        if (note.isEmpty()) {
            edtNote.setError(getString(R.string.enter_note_inquiry));
            return;
        }
        // A date is required only while the box is ticked. Whitespace-only text counts as empty
        // because of the trim above.
        if (cbAddFollowup.isChecked() && followupDate.isEmpty()) {
            edtFollowupDate.setError(getString(R.string.select_followup_date_inquiry));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", CommonUtils.GetData.getUserIdAsParentCondition());
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserIdAsParentCondition());
        params.put("institute_id", CommonUtils.GetData.getInstituteId());
        params.put("department_id", CommonUtils.GetData.getDepartmentId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        params.put("inquiry_id", String.valueOf(inquiryId));
        params.put("notes", note);
        params.put("is_followup", cbAddFollowup.isChecked() ? "1" : "0");
        // A date picked before the box was unticked stays in the hidden field, but it is sent as
        // empty here.
        params.put("followup_date_time", cbAddFollowup.isChecked() ? followupDate : "");
        // The dialog is cancelled in both callbacks, so it never outlives the request.
        CommonUtil.showProgressDialog(mActivity, getString(R.string.loading));
        DataRequest request = new DataRequest(Request.Method.POST, APIClass.INQUIRY_ADD_NOTES, params,
                response -> {
                    CommonUtil.cancelProgressDialog();
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                    // On any other status the screen stays open with the input intact, so the user
                    // can retry.
                    if (response.optInt("status") == 1) finish();
                }, error -> {
                    CommonUtil.cancelProgressDialog();
                    CommonUtils.showSomethingWentWrongToast();
                });
        // Queued under the tag "addInquiryNote".
        MyApplication.getInstance().addToRequestQueue(request, "addInquiryNote");
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Up behaves like back: it closes without saving.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
