/*
 * Lets a user submit a new leave request or change an existing one, with a from date, a to date, a
 * reason and a class. onCreate binds the views, fills the fields when an existing leave arrives in
 * the intent extra, then fetches the class list, and the form stays hidden until that list loads.
 * Pressing the button validates the three fields, asks for confirmation, and posts either a create
 * or an edit request. The class id in that request is mapped back from the spinner position
 * through the same type filter that filled the spinner. mIsEdit, set in onCreate, chooses the
 * dialog text, the endpoint and how the to-date lower bound is found.
 */
package com.dordazo.leaveManagmentModule.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.model.GetClassRoomsModel;
import com.dordazo.model.LeaveHistoryModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ApplyLeaveActivity extends ParentAppCompatActivity {

  private static final String TAG = ApplyLeaveActivity.class.getSimpleName();
  @BindView(R.id.etLeaveApplyToDate)
  EditText etLeaveApplyToDate;
  @BindView(R.id.txtLeaveApplyToDate)
  TextInputLayout txtLeaveApplyToDate;
  @BindView(R.id.etLeaveApplyFromDate)
  EditText etLeaveApplyFromDate;
  @BindView(R.id.txtLeaveApplyFromDate)
  TextInputLayout txtLeaveApplyFromDate;
  @BindView(R.id.etLeaveReason)
  EditText etLeaveReason;
  @BindView(R.id.txtLeaveReason)
  TextInputLayout txtLeaveReason;
  @BindView(R.id.btnApply)
  Button btnApply;
  @BindView(R.id.spinner1)
  Spinner spinnerClassRoom;
  @BindView(R.id.progressbar)
  ProgressBar progressbar;
  @BindView(R.id.viewContainer)
  LinearLayout viewContainer;
  /**
   * Formats picked dates as yyyy-MM-dd with Locale.US, so the digits stay ASCII whatever the
   * device locale; the formatted text is what gets sent as from_date and to_date.
   */
  private SimpleDateFormat dateFormatter;
  private DatePickerDialog fromDatePickerDialog;
  private DatePickerDialog toDatePickerDialog;
  private LeaveHistoryModel.DataBean.AllLeaveBean mLeaveHistory;
  /**
   * The chosen start day, or in edit mode the parsed stored start date; it sets the minimum of the
   * to-date picker and stays null until one of those paths assigns it.
   */
  private Calendar fromDate;
  private Calendar toDate;
  /**
   * 1 means editing an existing leave and 0 means a new one. initialization resets it to 0 and
   * onCreate then sets the final value, so this initializer never survives onCreate.
   */
  private int mIsEdit = 1;
  /**
   * Label of the dialog's confirm button, chosen in showApplyEditDialog from mIsEdit.
   */
  private String mPositiveText;
  /**
   * Parsed class list response; null until the classroom request returns status 0, and read by
   * getSelectedClassId when a request is built.
   */
  private GetClassRoomsModel mGetClassRoomModel;
  private ArrayAdapter mArrayAdapter;
  /**
   * Index into the spinner's items, which list only the classes of mGetClassRoomModel.getCreated_class()
   * whose type is not 3.
   */
  private int selectedClassPosition = 0;
  @BindView(R.id.rlayout1)
  FrameLayout rlayout1;
  /**
   * Backing list of the spinner adapter, filled in place by the classroom response, so the adapter
   * has to be notified after names are added.
   */
  ArrayList<String> arrayClassName = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_apply_leave);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getString(R.string.applyForLeave));
    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    // Must run before the intent branch below, because it binds the views that branch writes into;
    // it also sets mIsEdit to 0, which the branch then overrides.
    initialization();
    if (getIntent().hasExtra("EDIT_LEAVE_DATA_")) {
      // The stored dates are shown as text and fromDate is left null, which showToDatePicker
      // handles by parsing the start date.
      mLeaveHistory = getIntent().getExtras().getParcelable("EDIT_LEAVE_DATA_");
      etLeaveApplyToDate.setText(mLeaveHistory.getEnd_date().toString());
      etLeaveApplyFromDate.setText(mLeaveHistory.getStart_date().toString());
      etLeaveReason.setText(mLeaveHistory.getLeave_reason());
      mIsEdit = 1;
      btnApply.setText(getString(R.string.EDIT));
    } else {
      mIsEdit = 0;
      btnApply.setText(getString(R.string.submit));
    }
    // Fetched last; the form container stays hidden until the list arrives.
    callWebServiceGetClassRoom();
  }

  private void initialization() {
    ButterKnife.bind(this);
    // Kept hidden until the classroom list has loaded and the spinner has entries.
    viewContainer.setVisibility(View.INVISIBLE);
    mIsEdit = 0;
    // TYPE_NULL keeps the soft keyboard from opening, so dates enter only through the pickers that
    // open on click.
    etLeaveApplyFromDate.setInputType(InputType.TYPE_NULL);
    etLeaveApplyFromDate.requestFocus();
    etLeaveApplyToDate.setInputType(InputType.TYPE_NULL);
    etLeaveApplyToDate.requestFocus();
    mArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayClassName);

    mArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
    spinnerClassRoom.setAdapter(mArrayAdapter);
    // false skips the selection animation. Position 0 stays the default unless the listener below
    // records another choice.
    spinnerClassRoom.setSelection(0, false);
    spinnerClassRoom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        selectedClassPosition = position;
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up navigation opens the leave list explicitly and closes this screen before the default
      // handling runs.
      startActivity(new Intent(mActivity, StudentMyLeaveActivity.class));
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick({R.id.etLeaveApplyFromDate, R.id.etLeaveApplyToDate, R.id.btnApply})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.etLeaveApplyFromDate:
        showFromDatePicker();
        break;

      case R.id.etLeaveApplyToDate:
        showToDatePicker();
        break;

      case R.id.btnApply:
        // When all three fields are empty, all three errors are shown at once; otherwise the chain
        // below flags only the first empty field, in the order from, to, reason.
        if (etLeaveApplyFromDate.getText().toString().isEmpty() && etLeaveApplyToDate.getText().toString().isEmpty()
                && etLeaveReason.getText().toString().isEmpty()) {
          txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
          txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
          txtLeaveReason.setError(getString(R.string.please_fill_reason));
        }

        if (etLeaveApplyFromDate.getText().toString().isEmpty()) {
          txtLeaveApplyFromDate.setError(getString(R.string.please_select_from_date));
        } else if (etLeaveApplyToDate.getText().toString().isEmpty()) {
          txtLeaveApplyToDate.setError(getString(R.string.please_select_to_date));
        } else if (etLeaveReason.getText().toString().isEmpty()) {
          txtLeaveReason.setError(getString(R.string.please_fill_reason));
        } else {
          // Both branches open the same dialog, which reads mIsEdit itself to choose its text and
          // endpoint.
          if (mIsEdit == 1) {
            showApplyEditDialog();
          } else {
            showApplyEditDialog();
          }
        }
        break;
    }
  }

  private void showApplyEditDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
    if (mIsEdit == 1) {
      builder.setTitle(getString(R.string.confirmEdit));
      builder.setMessage(getString(R.string.confirmEditMessage));
      mPositiveText = getString(R.string.EDIT);
    } else {
      builder.setTitle(getString(R.string.confirmApply));
      builder.setMessage(getString(R.string.confirmApplyMessage));
      mPositiveText = getString(R.string.SUBMIT);
    }

    // Confirm dispatches on mIsEdit; cancel only dismisses the dialog and leaves the form as it
    // is.
    builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (mIsEdit == 1) {
          callWebserviceEditLeave();
        } else {
          callWebServiceApplyLeave();
        }
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void showFromDatePicker() {
    Calendar newCalendar = Calendar.getInstance();
    fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        // Calendar.getInstance keeps the current time of day, and only year, month and day are
        // replaced. monthOfYear is zero-based, as Calendar's month field is, so it passes through
        // unchanged.
        newDate.set(year, monthOfYear, dayOfMonth);
        fromDate = newDate;
        etLeaveApplyFromDate.setText(dateFormatter.format(newDate.getTime()));
      }
    }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    // The minimum is the current moment, so no day before today can be picked as a start.
    fromDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
    fromDatePickerDialog.show();
  }

  private void showToDatePicker() {
    // In edit mode, when no from date has been picked yet, the stored start date is parsed so that
    // the to picker still can't go before it.
    if (mIsEdit == 1 && fromDate == null) {
      SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
      Date date = null;
      try {
        date = mFormat.parse(mLeaveHistory.getStart_date());
      } catch (ParseException e) {
        e.printStackTrace();
      }
      Calendar minDate = Calendar.getInstance();
      minDate.setTime(date);
      fromDate = minDate;
    }
    Calendar newCalendar = Calendar.getInstance();
    toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, monthOfYear, dayOfMonth);
        toDate = newDate;
        etLeaveApplyToDate.setText(dateFormatter.format(newDate.getTime()));
      }
    }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
    // With no fromDate, as for a new leave whose from date isn't chosen yet, the to picker has no
    // lower bound.
    if (fromDate != null)
      toDatePickerDialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
    toDatePickerDialog.show();
  }

  private void callWebServiceApplyLeave() {
    // When the connectivity check fails, the method returns without a request or any message.
    if (!CommonUtil.isInternetAvailabel(mContext)) {
      return;
    }
    // Show buffering dialog box
    ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, getString(R.string.loading));
    mProgressDialog.show();

    Map<String, String> params = new HashMap<>();
    // Year id falls back to 0 when none is stored.
    params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
    params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

    // Role "4" sends the id stored under "student_i_id". Other roles send "institute_user_id",
    // falling back to the logged-in user id from MyCC_Login.
    if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
      params.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
    } else {
      params.put("institute_user_id",
              SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId()));
    }
    params.put("from_date", etLeaveApplyFromDate.getText().toString());
    params.put("to_date", etLeaveApplyToDate.getText().toString());
    params.put("reason", etLeaveReason.getText().toString());
    // The spinner position is mapped back to the full list. The spinner lists only entries whose type is not 3.
    params.put("class_id", getSelectedClassId());
    Logger.i(TAG, "callWebserviceApplyleave:params>>" + params);

    // Creating volley request obj
    DataRequest dataReq = new DataRequest(Request.Method.POST, "https://school.example/api/v2/student_leave/create",
            params, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        Logger.i(TAG, "onResponse: >>" + response.toString());
        if (mProgressDialog.isShowing()) {
          mProgressDialog.dismiss();
        }

        // Status 1 keeps the user on the form and shows the server message. Status 0 shows the
        // message, opens the leave list and finishes. Statuses accepted by checkJwtTokenStatus
        // refresh the token and then rerun this method, which rebuilds the params from the current
        // field values.
        if (response.optInt("status") == 1) {
          Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        } else if (response.optInt("status") == 0) {
          Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
          Intent mIntent = new Intent(mActivity, StudentMyLeaveActivity.class);
          startActivity(mIntent);

          finish();
        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
          new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceApplyLeave(), response.optInt("status"));
        }

      }

    }, new Response.ErrorListener() {

      @Override
      public void onErrorResponse(VolleyError error) {

        // The apply error listener only dismisses the progress dialog.
        if (mProgressDialog.isShowing())
          mProgressDialog.dismiss();
      }
    });

    // 300000 ms timeout per attempt with 2 retries, and a multiplier of 1.0 keeps the timeout
    // unchanged, so up to three attempts of five minutes each.
    dataReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
    MyApplication.getInstance().addToRequestQueue(dataReq, "callwebServiceApplyLeave");
  }

  private void callWebserviceEditLeave() {
    if (!CommonUtil.isInternetAvailabel(mContext)) {
      return;
    }
    // Show buffering dialog box
    ProgressDialog mProgressDialog = CommonUtils.getProgressDialog(mActivity, getString(R.string.loading));
    mProgressDialog.show();

    Map<String, String> params = new HashMap<>();

    params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
    params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));

    if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
      params.put("institute_user_id", SharedPreferenceUtil.getString("student_i_id", ""));
    } else {
      params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", new MyCC_Login(this).getUserId()));

    }
    // mLeaveHistory is set only when the intent carried a leave, and that is also the only case
    // where mIsEdit is 1 and this method runs.
    params.put("leave_id", String.valueOf(mLeaveHistory.getId()));
    params.put("from_date", etLeaveApplyFromDate.getText().toString());
    params.put("to_date", etLeaveApplyToDate.getText().toString());
    params.put("reason", etLeaveReason.getText().toString());
    params.put("class_id", getSelectedClassId());
    Logger.i(TAG, "callWebserviceApplyleave:params>>" + params);
    // Creating volley request obj
    DataRequest dataReq = new DataRequest(Request.Method.POST, "https://school.example/api/v2/student_leave/edit",
            params, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        Logger.i(TAG, "onResponse: >>" + response.toString());
        if (mProgressDialog.isShowing()) {
          mProgressDialog.dismiss();
        }

        // Same status handling as the apply request: 1 stays, 0 navigates to the list, and token
        // statuses refresh and retry this edit.
        if (response.optInt("status") == 1) {
          Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        } else if (response.optInt("status") == 0) {
          Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
          Intent mIntent = new Intent(mActivity, StudentMyLeaveActivity.class);
          startActivity(mIntent);

          finish();
        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
          new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceEditLeave(), response.optInt("status"));
        }

      }

    }, new Response.ErrorListener() {

      @Override
      public void onErrorResponse(VolleyError error) {

        if (mProgressDialog.isShowing())
          mProgressDialog.dismiss();
        // Unlike the apply request, a failed edit also shows a network error toast.
        Toast.makeText(mActivity, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

      }
    });

    dataReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
    // Queued under the same tag string as the apply request.
    MyApplication.getInstance().addToRequestQueue(dataReq, "callwebServiceApplyLeave");
  }

  private void callWebServiceGetClassRoom() {
    if (!CommonUtil.isInternetAvailabel(this)) {
      Toast.makeText(mActivity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
      return;
    }

    progressbar.setVisibility(View.VISIBLE);
    viewContainer.setVisibility(View.GONE);
    Map<String, String> params = new HashMap<>();
    // This user_id is replaced below, since a HashMap keeps one value per key. Role "4" ends up
    // sending "userId1", and other roles send getUserId again.
    params.put("user_id", CommonUtils.GetData.getUserId());
    params.put("year_id", CommonUtils.GetData.getYearId());
    params.put("institute_id", CommonUtils.GetData.getInstituteId());
    params.put("department_id", CommonUtils.GetData.getDepartmentId());
    if (SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
      params.put("user_id", SharedPreferenceUtil.getString("userId1", ""));
    } else {
      params.put("user_id", CommonUtils.GetData.getUserId());
    }
    CommonUtils.logDebug(TAG, "https://school.example/api/v2/get_class_rooms", params);
    DataRequest dataReq = new DataRequest(Request.Method.POST, "https://school.example/api/v2/get_class_rooms",
            params, new Response.Listener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        Logger.d(TAG, "callWebServiceInquiryDetails : onResponse: >> " + response.toString());

        // Here status 0 means success: parse the model, append the names of classes whose type
        // isn't 3, notify the adapter, then reveal the form. Example: created_class types [3, 1,
        // 2] give spinner positions 0 and 1 for list indices 1 and 2.
        if (response.optInt("status") == 0) {
          Gson gson = new Gson();
          mGetClassRoomModel = gson.fromJson(response.toString(), GetClassRoomsModel.class);
          for (int i = 0; i < mGetClassRoomModel.getCreated_class().size(); i++) {
            Logger.d(TAG, "onResponse: ============ type == " + mGetClassRoomModel.getCreated_class().get(i).getType());
            Logger.d(TAG, "onResponse: ============ name == " + mGetClassRoomModel.getCreated_class().get(i).getClass_name());
            // This filter has to match the one in getSelectedClassId, or spinner positions map to
            // the wrong class.
            if (mGetClassRoomModel.getCreated_class().get(i).getType() != 3) {
              arrayClassName.add(mGetClassRoomModel.getCreated_class().get(i).getClass_name());
            }
          }
          mArrayAdapter.notifyDataSetChanged();
          progressbar.setVisibility(View.GONE);
          viewContainer.setVisibility(View.VISIBLE);
        } else if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
          // Nothing was appended on this path, so rerunning the request after the token refresh
          // doesn't duplicate names.
          new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceGetClassRoom(), response.optInt("status"));
        } else {
          // Any other status hides both the progress bar and the form and shows the server
          // message.
          progressbar.setVisibility(View.GONE);
          viewContainer.setVisibility(View.GONE);
          Toast.makeText(mActivity, response.optString("msg"), Toast.LENGTH_SHORT).show();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // On a network error the form stays hidden, with only a log entry.
        progressbar.setVisibility(View.GONE);
        viewContainer.setVisibility(View.GONE);
        Logger.e(TAG, "Error" + error.getMessage());

      }
    });

    dataReq.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
    MyApplication.getInstance().addToRequestQueue(dataReq, "callWebServiceMyLeaveGetClassRoom");
  }

  /**
   * Walks the full list, counting only entries whose type isn't 3, until the count equals
   * selectedClassPosition. Example: types [3, 1, 3, 2] and position 1. Index 0 is skipped, index 1
   * raises the count from 0 to 1, index 2 is skipped, and index 3 matches and returns its
   * class_id. It returns "" when no entry reaches the position, for instance with an empty list.
   */
  private String getSelectedClassId() {
    int shown = 0;
    for (int i = 0; i < mGetClassRoomModel.getCreated_class().size(); i++) {
      if (mGetClassRoomModel.getCreated_class().get(i).getType() != 3) {
        if (shown == selectedClassPosition) {
          return String.valueOf(mGetClassRoomModel.getCreated_class().get(i).getClass_id());
        }
        shown++;
      }
    }
    return "";
  }

}
