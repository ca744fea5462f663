/*
 * Shows the audience of one target as a list and lets the user set each member's status, due date
 * and time, and rating, then posts the changed rows back to the server. onCreate reads the target
 * JSON from the intent bundle and, when online, fetches the audience. The parsed list is sorted by
 * name and handed to an adapter whose callbacks send status taps to updateStatus and due-date
 * edits to the due-date dialog. Every edit changes the shared targetAudienceList in place and
 * refreshes the four count views. Submitting first asks WebServices for the SMS balance; its
 * callback opens a summary dialog, which sends only rows whose status differs from statusMap or
 * that changesMap flags.
 */
package com.dordazo.calenderModule.target;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webservice.OnResponseListener;
import com.dordazo.webservice.WebServices;
import com.dordazo.webserviceConstant.MyApplication;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the submit, select-all and sort views, and as the
 * OnResponseListener that receives the balance result started by the submit button.
 */
public class TargetAudienceActivity extends ParentAppCompatActivity implements View.OnClickListener, OnResponseListener {
    private RecyclerView rvTargetAudience;
    private TargetAudienceAdapter targetAudienceAdapter;
    private AlertDialog dueDateDialog;
    private EditText etTargetDueDate;
    /**
     * Server format of due_date and due_time joined by a space; used only to read the starting
     * value when the due-date dialog opens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Format shown in the due-date field; the field text is parsed back with this same pattern on
     * submit and when opening the picker, so both must stay in step.
     */
    private SimpleDateFormat  displayDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa");
    /**
     * Together with dueTimeFormat, splits one picked moment into the separate date and time
     * strings kept on the model and later sent.
     */
    private SimpleDateFormat dueDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat dueTimeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Holds the due date last parsed in openDueDateDialog; datePicker takes its own parameter of
     * the same name, which shadows this field.
     */
    Date currentDate;
    private TextView tvTargetNotCompleteCount, tvTargetCompleteCount,
            tvTargetSelect,tvTargetPartialCount,tvTargetPendingCount,tvAttendenceSelectAllStauts;
    /**
     * alert holds the submit summary dialog and alertDialog the sort chooser; each is kept so its
     * own click handler can dismiss it.
     */
    private AlertDialog alert,alertDialog;
    /**
     * The one list shared by the adapter and every update method; sorting and status changes act
     * on it in place and return the same reference.
     */
    private List<TargetAudienceModel> targetAudienceList;
    private EditText etTargetSort;
    private Button btnSubmitAndContinueTarget;
    private JSONObject targetObj;
    private WebServices webServices;
    /**
     * Status of each audience id as first received from the server, the baseline openSubmitDialog
     * compares against to find status changes.
     */
    private Map<Integer, Integer> statusMap;
    /**
     * Per audience id, set to true once a due date, time or rating is saved with a different
     * value; every loaded id starts as false.
     */
    private Map<Integer, Boolean> changesMap;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_audience);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webServices = new WebServices<>(this);
        btnSubmitAndContinueTarget = findViewById(R.id.btnSubmitAndContinueTarget);
        btnSubmitAndContinueTarget.setOnClickListener(this);
        tvTargetNotCompleteCount = findViewById(R.id.tvTargetNotCompleteCount);
        tvTargetCompleteCount = findViewById(R.id.tvTargetCompleteCount);
        // The target title and its JSON detail arrive inside a nested bundle stored under the key
        // "bundle".
        Bundle  bundleExtra = getIntent().getBundleExtra("bundle");
        tvTargetSelect = findViewById(R.id.tvTargetSelect);
        tvTargetPartialCount = findViewById(R.id.tvTargetPartialCount);
        tvTargetPendingCount = findViewById(R.id.tvTargetPendingCount);
        tvTargetSelect.setOnClickListener(this);
        statusMap = new HashMap<>();
        changesMap=new HashMap<>();
        tvAttendenceSelectAllStauts = findViewById(R.id.tvAttendenceSelectAllStauts);
        rvTargetAudience = findViewById(R.id.rvTargetAudience);
        etTargetSort = findViewById(R.id.etTargetSort);
        etTargetSort.setOnClickListener(this);

        Toast.makeText(this, R.string.long_press_user_card_give_ratings,Toast.LENGTH_LONG).show();

        // Without the bundle or without targetDetail nothing is fetched and targetObj stays null,
        // so the balance callback never opens the submit dialog.
        if (bundleExtra!=null) {
            getSupportActionBar().setTitle(bundleExtra.getString("targetTitle"));
            String s = bundleExtra.getString("targetDetail");
            if (s!=null) {
                try {
                    targetObj = new JSONObject(s);
                    if (targetObj!=null) {
                        // Counts from the target summary are shown at once; they are replaced by
                        // counts computed from the audience once it loads.
                        tvTargetNotCompleteCount.setText(""+targetObj.optInt("not_completed"));
                        tvTargetCompleteCount.setText(""+targetObj.optInt("completed"));
                        // When offline, only a toast is shown; this screen does not retry the
                        // fetch.
                        if (CommonUtil.isInternetAvailabel(this))
                            getTargetAudienceList(targetObj.optString("target_id"));
                        else
                            Toast.makeText(this, getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void openSortDialog() {
        AlertDialog.Builder bBuilder = new AlertDialog.Builder(this);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.dialog_attendance, null);
        ListView listView = view.findViewById(R.id.lvAttendance);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View v, int position, long id) {

                // The tapped text is matched against the SortBy array: entry 0 sorts by name,
                // entry 1 by roll number, and the tag records which index was chosen. Any other
                // entry only closes the dialog.
                String item = ((String) l.getItemAtPosition(position));
                String[] sortOptions = getResources().getStringArray(R.array.SortBy);

                if (item.equalsIgnoreCase(sortOptions[0])) {
                    etTargetSort.setText(sortOptions[0]);
                    etTargetSort.setTag(0);
                    if (targetAudienceList!=null&&targetAudienceAdapter!=null)
                        targetAudienceAdapter.updatAdapter(targetAudienceListSort(true));
                } else if (item.equalsIgnoreCase(sortOptions[1])) {
                    etTargetSort.setText(sortOptions[1]);
                    etTargetSort.setTag(1);
                    if (targetAudienceList!=null&&targetAudienceAdapter!=null)
                        targetAudienceAdapter.updatAdapter(targetAudienceListSort(false));
                }
                alertDialog.dismiss();
            }
        });

        bBuilder.setView(view);
        bBuilder.setCancelable(true);
        bBuilder.create();
        // show() creates and displays the dialog; the result is kept in alertDialog so the item
        // handler above can dismiss it.
        alertDialog = bBuilder.show();
    }
    /**
     * Fetches the audience of one target; the institute ids come from shared preferences and
     * default to empty strings.
     */
    private void getTargetAudienceList(String target_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("target_id",target_id);
        params.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        // The progress dialog is closed in both the success and the error listener.
        CommonUtil.showProgressDialog(this, this.getString(R.string.please_wait));
        DataRequest dataRequest = new DataRequest(Request.Method.POST,
                "https://portal.example/api/v2/target/get_target_audience",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CommonUtil.cancelProgressDialog();
                        // Only continues when data.audience is an array; otherwise the list and
                        // adapter stay as they were and no message is shown.
                        if (response!=null && response.optJSONObject("data")!=null&& response.optJSONObject("data").optJSONArray("audience")!=null) {
                            targetAudienceList = getTargetAudienceList(response.optJSONObject("data").optJSONArray("audience"));
                            // Each load is sorted by name, which is the order shown until the user
                            // picks another sort.
                            targetAudienceList = targetAudienceListSort(true);
                            // The adapter is created once; later loads only push the new list into
                            // it.
                            if (targetAudienceAdapter!=null) {
                                targetAudienceAdapter.updatAdapter(targetAudienceList);

                            } else {
                                targetAudienceAdapter = new TargetAudienceAdapter(targetAudienceList,TargetAudienceActivity.this){
                                    @Override
                                    protected void updateAudienceStatus(int audience_id, int status) {
                                        // The adapter passes the audience's current status;
                                        // updateStatus advances it and returns the same list to
                                        // redisplay.
                                        targetAudienceAdapter.updatAdapter(updateStatus(audience_id, status));
                                    }

                                    @Override
                                    public void updateDueDateAndRating(int id, String due_date, String due_time, String ratings,String user_name) {
                                        // Opens the dialog prefilled with this member's saved due
                                        // date, time, rating and name.
                                        openDueDateDialog(id, due_date, due_time, ratings,user_name);

                                    }
                                };
                                rvTargetAudience.setAdapter(targetAudienceAdapter);
                                rvTargetAudience.setLayoutManager(new LinearLayoutManager(TargetAudienceActivity.this));
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        CommonUtil.cancelProgressDialog();
                    }
                });
        // 20-second timeout, zero retries and backoff 1.0, so a slow server gives one attempt and
        // then the error listener.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        // The request is queued under the same tag that submitData uses.
        MyApplication.getInstance().addToRequestQueue(dataRequest, "targetAudienceList");
    }

    /**
     * Builds the per-member dialog: name, rating bar, due-date field and a submit button that
     * writes back into the list.
     */
    private void openDueDateDialog(int id, String due_date, String due_time, String ratings,String userName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The rating arrives as a string from the server and is parsed into a float for the
        // RatingBar; a missing or non-numeric rating is shown as 0.
        Float value = 0f;
        if (ratings != null) {
            try {
                value = Float.valueOf(ratings);
            } catch (NumberFormatException e) {
                value = 0f;
            }
        }
        View  view = LayoutInflater.from(this).inflate(R.layout.target_audience_due_date_dialog,null,false);
        RatingBar rbTargetRating = view.findViewById(R.id.rbTargetRating);
        rbTargetRating.setRating(value);
        ((TextView)view.findViewById(R.id.tvUserName)).setText(userName);
        Button btnSubmitTarget = view.findViewById(R.id.btnSubmitTarget);
        btnSubmitTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // value entered in the due date field of the dialog
                    Date date = displayDateFormat.parse(etTargetDueDate.getText().toString());
                    // The displayed value is split into the forms kept on the model; for example a
                    // displayed 09:30 PM becomes the time string 21:30:00.
                    String  currentDueDate = dueDateFormat.format(date);
                    String currentTime = dueTimeFormat.format(date);
                   // The rating is stored as String.valueOf of the bar's float, so three stars
                   // become "3.0".
                   targetAudienceAdapter.updatAdapter(updateDueDateAndRatings(id,currentDueDate,currentTime,String.valueOf(rbTargetRating.getRating())));
                    dueDateDialog.cancel();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
         // etTargetDueDate is a field reassigned for every dialog; the submit and picker handlers
         // read it at click time, so they act on this dialog's view.
         etTargetDueDate = view.findViewById(R.id.etTargetDueDate);
        try {
            // Rebuilds the server's "yyyy-MM-dd HH:mm:ss" form from the two stored parts.
            String dueDate = due_date + " " + due_time;
            currentDate = dateFormat.parse(dueDate);
            etTargetDueDate.setText(displayDateFormat.format(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        etTargetDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The picker starts from the date now in the field, which may already be a
                    // value picked earlier in this dialog.
                    Date date = displayDateFormat.parse(etTargetDueDate.getText().toString());
                    datePicker(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setView(view);
        builder.create();
        dueDateDialog = builder.show();
    }
    private void datePicker(Date currentDate) {
        // The chosen moment cannot be earlier than the starting date passed in, nor later than now
        // plus 3650 days; the unit labels are set to empty strings.
        TimePickerDialog.Builder builder = new TimePickerDialog.Builder();
        builder.setCallBack(new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millseconds);
                // A pick is written back only while the due-date dialog is still open and its
                // field exists.
                if (dueDateDialog!=null && dueDateDialog.isShowing() && etTargetDueDate!=null)
                    etTargetDueDate.setText(displayDateFormat.format(calendar.getTime()));
            }
        })
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.ok))
                .setTitleStringId(getString(R.string.select_date_and_time))
                .setYearText("")
                .setMonthText("")
                .setDayText("")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(true)
                .setCurrentMillseconds(currentDate.getTime())
                .setMaxMillseconds(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(10 * 365))
                .setMinMillseconds(currentDate.getTime())
                .setThemeColor(ActivityCompat.getColor(this, R.color.primary))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ActivityCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ActivityCompat.getColor(this, R.color.primary))
                .setWheelItemTextSize(12)
                .build()
                .show(getSupportFragmentManager(), "all");
    }
    /**
     *
     * @param targetAudieceList = audience array from the response
     * @return return List of audience object after update all value
     */
    private List<TargetAudienceModel> getTargetAudienceList(JSONArray targetAudieceList) {
        // Builds one model per entry and tallies statuses: 1 complete, 2 partial, 3 not complete,
        // any other value pending.
        List<TargetAudienceModel> list = new ArrayList<>();
        int isomplete = 0;
        int is_partial_complete = 0;
        int is_not_complete = 0;
        int is_pending=0;
        // Stays true only if every status is 0; an empty array leaves it true, so the badge shows
        // "P".
        boolean isAllPending = true;
        for (int i = 0; i < targetAudieceList.length(); i++) {
            JSONObject targetObject  = targetAudieceList.optJSONObject(i);
            TargetAudienceModel model = new TargetAudienceModel();
            model.setAudience_id(targetObject.optInt("audience_id"));
            model.setAudience_name(targetObject.optString("audience_name"));
            model.setDue_date(targetObject.optString("due_date"));
            model.setDue_time(targetObject.optString("due_time"));
            model.setRatings(targetObject.optString("ratings"));
            // A missing status reads as 0 through optInt.
            model.setStatus(targetObject.optInt("status"));
            model.setImage_url(targetObject.optString("image_url"));
            model.setRoll_no(targetObject.optString("roll_no"));
            if (targetObject.optInt("status")==1)
                isomplete++;
            else if (targetObject.optInt("status")==2)
                is_partial_complete++;
            else if (targetObject.optInt("status")==3)
                is_not_complete++;
            else
                is_pending++;
            list.add(model);
            // Records the baseline for submit; a repeated audience_id overwrites the earlier entry
            // with the later status.
            statusMap.put(targetObject.optInt("audience_id"),targetObject.optInt("status"));
            changesMap.put(targetObject.optInt("audience_id"),false);
            if (model.getStatus()!=0)
                isAllPending=false;
        }
        updateCompleteStatus(isomplete,is_partial_complete,is_not_complete,is_pending);
        // The select-all badge is set here only when everything is pending; otherwise it keeps
        // whatever it showed before.
        if (isAllPending) {
            tvTargetSelect.setText("P");
            tvTargetSelect.setBackgroundResource(R.drawable.circle_blue);
            tvAttendenceSelectAllStauts.setText(R.string.pending);
        }
        return list;
    }

    /**
     *
     * @param isName = true to make sort by name and else RollNo wise
     */
    private List<TargetAudienceModel> targetAudienceListSort(boolean isName) {
        // Sorts the shared list in place; names are compared after toLowerCase, so case does not
        // affect order.
        if (isName) {
            Collections.sort(targetAudienceList, new Comparator<TargetAudienceModel>() {
                @Override
                public int compare(TargetAudienceModel dataMode, TargetAudienceModel t1) {
                    return dataMode.getAudience_name().toLowerCase().compareTo(t1.getAudience_name().toLowerCase());
                }
            });
        } else {
            Collections.sort(targetAudienceList, new Comparator<TargetAudienceModel>() {
                @Override
                public int compare(TargetAudienceModel dataMode, TargetAudienceModel t1) {
                    // Digit-only roll numbers sort numerically before all others; for example
                    // "10", "9", "A2" sort as "9", "10", "A2".
                    String a = dataMode.getRoll_no(), b = t1.getRoll_no();
                    boolean aNum = a.matches("\\d+"), bNum = b.matches("\\d+");
                    if (aNum && bNum) {
                        // BigInteger avoids overflow for long roll numbers; equal values with
                        // different text, such as "007" and "7", fall back to string order,
                        // putting "007" first.
                        int c = new BigInteger(a).compareTo(new BigInteger(b));
                        return c != 0 ? c : a.compareTo(b);
                    }
                    // Exactly one side is numeric, and the numeric side comes first.
                    if (aNum != bNum)
                        return aNum ? -1 : 1;
                    // Both sides are non-numeric, so plain string order applies; an empty roll
                    // number is non-numeric and sorts first among these.
                    return a.compareTo(b);
                }
            });
        }
        return targetAudienceList;
    }

    /**
     *
     * @param id = audience id to update
     * @param currentDueDate = Date selected during target
     * @param currentTime = Time selected during target
     * @param rating = rating for this audience
     * @return  return Target Audience list after update due_date changes and rating
     */
    private List<TargetAudienceModel> updateDueDateAndRatings(int id,String currentDueDate,String currentTime,String rating) {
        // Every row with the matching id is updated, not just the first.
        for(int i=0; i<targetAudienceList.size(); i++) {
            if (targetAudienceList.get(i).getAudience_id()==id) {
                // Compared as strings, so a server rating of "3" against the bar's "3.0" counts as
                // a change.
                if (!targetAudienceList.get(i).getRatings().equals(rating) || !targetAudienceList.get(i).getDue_date().equals(currentDueDate) || !targetAudienceList.get(i).getDue_time().equals(currentTime))
                    changesMap.put(id,true);
                // The model is overwritten even when nothing differs; the change flag is only ever
                // set, never cleared.
                TargetAudienceModel model = targetAudienceList.get(i);
                model.setRatings(rating);
                model.setDue_time(currentTime);
                model.setDue_date(currentDueDate);
            }
        }
        return targetAudienceList;
    }

    /**
     *
     * @param targetAudienceList = List of target audience to update status
     * @param status = target status
     * @return List of target audience after update
     */
    private List<TargetAudienceModel> updateTargetAudienceList(List<TargetAudienceModel> targetAudienceList,int status) {
        // Sets every member to the same status, so all counts land in one bucket; for example 12
        // members set to 3 give 0, 0, 12, 0.
        int tempIsCompleteStatus = 0;
        int tempIsPartialComplete = 0;
        int tempisNotComplete = 0;
        int tempIsPending = 0;
        for (int i =0; i < targetAudienceList.size(); i++) {
            targetAudienceList.get(i).setStatus(status);
            if (targetAudienceList.get(i).getStatus() == 1)
                tempIsCompleteStatus++;
            else if (targetAudienceList.get(i).getStatus() == 2)
                tempIsPartialComplete++;
            else if (targetAudienceList.get(i).getStatus() == 3)
                tempisNotComplete++;
            else
                tempIsPending++;
        }
        updateCompleteStatus(tempIsCompleteStatus,tempIsPartialComplete,tempisNotComplete,tempIsPending);
        return targetAudienceList;
    }

    /**
     *
     * @param isComplete = total complete status response
     * @param isNotComplete = total not completed status response
     * @param isPending = total pending status response
     * @param isPartialComplete = total partial status response
     *
     * update values in complete,incomplete,pending, partial complete textViews
     */
    private void updateCompleteStatus(int isComplete, int isPartialComplete, int isNotComplete, int isPending) {
            // Argument order is complete, partial, not complete, pending, which differs from the
            // order the views are set here.
            tvTargetCompleteCount.setText(""+isComplete);
            tvTargetNotCompleteCount.setText(""+isNotComplete);
            tvTargetPendingCount.setText(""+isPending);
            tvTargetPartialCount.setText(""+isPartialComplete);
    }

    /**
     *  called from adapter on status change of audience
     * @param audience_id = service raised from this audience id
     * @param status = current status
     * @return target audience list after status update
     */
    private List<TargetAudienceModel> updateStatus(int audience_id, int status) {
        int isCompleteStatus = 0;
        int isPartialComplete = 0;
        int isNotComplete = 0;
        int isPending = 0;

        for(int i=0; i<targetAudienceList.size(); i++) {
            if (targetAudienceList.get(i).getAudience_id()==audience_id) {
                // Cycles the tapped member's status 1 to 2 to 3 and back to 1; any other value,
                // including pending 0, becomes 1, so a tap never returns a member to pending.
                if (status == 1)
                    status = 2;
                else if (status == 2)
                    status = 3;
                else
                    status = 1;
                targetAudienceList.get(i).setStatus(status);
            }

            // Counts are tallied for every row in the same pass, after the change, so the totals
            // reflect the new status.
            if (targetAudienceList.get(i).getStatus() == 1)
                isCompleteStatus++;
            else if (targetAudienceList.get(i).getStatus() == 2)
                isPartialComplete++;
            else if (targetAudienceList.get(i).getStatus() == 3)
                isNotComplete++;
            else
                isPending++;
        }
        updateCompleteStatus(isCompleteStatus,isPartialComplete,isNotComplete,isPending);
        return targetAudienceList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After handling home, the call still falls through to the superclass.
        if (item.getItemId()==android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Submit does not send anything directly; it fetches the balance, and onResponse then
        // opens the summary dialog.
        if (viewId == R.id.btnSubmitAndContinueTarget) {
                webServices.getBalance(WebServices.ApiType.api_sms_email_balance);
        } else if (viewId == R.id.tvTargetSelect) {

                // The select-all badge cycles target_c to pc (status 2), pc to nc (status 3), and
                // anything else, including "P", to "C" (status 1).
                if (tvTargetSelect.getText().equals(getString(R.string.target_c))) {
                    tvTargetSelect.setText(R.string.pc);
                    tvTargetSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                    tvAttendenceSelectAllStauts.setText(R.string.partial_complete);
                        // The badge and label change even before the list loads; member statuses
                        // change only once list and adapter exist.
                        if (targetAudienceList != null && targetAudienceAdapter!=null) {
                            targetAudienceList = updateTargetAudienceList(targetAudienceList,2);
                            targetAudienceAdapter.updatAdapter(targetAudienceList);
                        }
                } else if (tvTargetSelect.getText().equals(getString(R.string.pc))) {
                    tvTargetSelect.setText(R.string.nc);
                    tvAttendenceSelectAllStauts.setText(R.string.not_complete);

                    tvTargetSelect.setBackgroundResource(R.drawable.round_bg_red_x);
                    if (targetAudienceList != null && targetAudienceAdapter!=null) {
                        targetAudienceList = updateTargetAudienceList(targetAudienceList,3);
                        targetAudienceAdapter.updatAdapter(targetAudienceList);
                    }

                } else {
                    tvTargetSelect.setBackgroundResource(R.drawable.round_green_dark);
                    tvTargetSelect.setText("C");
                    tvAttendenceSelectAllStauts.setText(R.string.complete);
                    if (targetAudienceList != null && targetAudienceAdapter!=null) {
                        targetAudienceList = updateTargetAudienceList(targetAudienceList,1);
                        targetAudienceAdapter.updatAdapter(targetAudienceList);
                    }
                }

        } else if (viewId == R.id.etTargetSort) {
                // The sort chooser opens only after the first load has created the adapter.
                if (targetAudienceAdapter!=null) {
                    openSortDialog();
                }
        }
    }

    /**
     * Builds the save request and a summary, then shows the confirm dialog that sends it.
     */
    private void openSubmitDialog(String target_id) {
        Map<String, String> body = new HashMap<>();
        body.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        body.put("institute_user_id", SharedPreferenceUtil.getString("institute_user_id", ""));
        body.put("target_id",target_id);
        // Stored due dates in yyyy-MM-dd are sent as dd-MM-yyyy.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd"); // format of the stored due date
        SimpleDateFormat simpleDueFormat = new SimpleDateFormat("dd-MM-yyyy"); // due date format sent in api
        // index counts only rows being sent, so keys run without gaps; if only the first and
        // fourth rows changed they go out as audience_data[0] and audience_data[1].
        int isComplete =0, isNotComplete =0,isPartialComplete=0, index=0;
        for(int i=0;i<targetAudienceList.size();i++) {
            TargetAudienceModel  targetAudienceModel = targetAudienceList.get(i);
            // A row is sent when its status differs from the server baseline or its due date or
            // rating was edited.
            if (statusMap.get(targetAudienceModel.getAudience_id())!=targetAudienceModel.getStatus() || changesMap.get(targetAudienceModel.getAudience_id())) {
                body.put("audience_data["+index+"][audience_id]",""+targetAudienceModel.getAudience_id());
                Date date;
                try {
                    date = simpleFormat.parse(targetAudienceModel.getDue_date());
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                // If the stored date cannot be parsed, it is sent unchanged.
                body.put("audience_data["+index+"][due_date]",date != null ? simpleDueFormat.format(date) : targetAudienceModel.getDue_date());
                body.put("audience_data["+index+"][due_time]",targetAudienceModel.getDue_time());
                body.put("audience_data["+index+"][rating]",targetAudienceModel.getRatings());
                body.put("audience_data["+index+"][status]",""+targetAudienceModel.getStatus());
                index++;
            }

            // Summary counts cover all rows, not only changed ones; pending rows are not counted.
            if (targetAudienceModel.getStatus()==1)
                isComplete++;
            else if (targetAudienceModel.getStatus()==2)
                isPartialComplete++;
            else if (targetAudienceModel.getStatus()==3)
                isNotComplete++;
        }

        try {
            final CheckBox cbElementSendSMS;
            final CheckBox cbElementSendParent;
            final CheckBox cbElementSendNon;
            AlertDialog.Builder aBuilder = new AlertDialog.Builder(this);
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.dialog_attendance_submit, null);
            Button btElementSubmit = view.findViewById(R.id.btElementSubmit);
            TextView tvElementResult = view.findViewById(R.id.tvElementShowResult);
            tvElementResult.setVisibility(View.VISIBLE);
            tvElementResult.setText(getString(R.string.completed_)+isComplete+getString(R.string.not_completed_)+isNotComplete+getString(R.string.partial_completed_)+isPartialComplete);
            tvElementResult.setGravity(Gravity.CENTER);
            cbElementSendSMS = view.findViewById(R.id.cbElementSendStudent);
            cbElementSendParent = view.findViewById(R.id.cbElementSendParent);
            cbElementSendNon = view.findViewById(R.id.cbElementSendNonApp);
            TextView tvElementSms = view.findViewById(R.id.tvElementSms);
            // Shows the balance read from preferences, defaulting to 0.
            tvElementSms.setText(getString(R.string.balance_sms)+" "+SharedPreferenceUtil.getInt("remainingBalance", 0));
            btElementSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // On insufficient balance the dialog closes and nothing is sent; the user must
                    // tap submit again.
                    boolean balance = isBalanceSufficient(cbElementSendSMS.isChecked(), cbElementSendParent.isChecked());
                    if (!balance) {
                        Toast.makeText(TargetAudienceActivity.this, getString(R.string.insufficient_balance), Toast.LENGTH_SHORT).show();
                        alert.dismiss();
                        return;
                    }

                    String sendMessageToNonApp = "0";
                    String sendMessageToParent = "0";
                    String sendMessageToStudent = "0";

                    if (cbElementSendNon.isChecked()) {
                        sendMessageToNonApp = "1";
                    }
                    if (cbElementSendParent.isChecked()) {
                        sendMessageToParent = "1";
                    }
                    if (cbElementSendSMS.isChecked()) {
                        sendMessageToStudent = "1";
                    }
                    // Each checkbox is sent as "1" when checked and "0" otherwise, added to the
                    // body built above.
                    body.put("send_sms_student",sendMessageToStudent);
                    body.put("send_noapp",sendMessageToNonApp);
                    body.put("send_sms_parent",sendMessageToParent);
                    if (CommonUtil.isInternetAvailabel(TargetAudienceActivity.this))
                        submitData(body);
                    else
                        Toast.makeText(TargetAudienceActivity.this, getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
                    // The dialog closes whether the request was queued or the device was offline.
                    alert.dismiss();
                }
            });

            aBuilder.setView(view);
            aBuilder.setCancelable(true);
            // Stored in alert so the submit button handler can dismiss it.
            alert = aBuilder.create();
            alert.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Posts the changed rows; the success toast is shown before the response is checked.
     */
    private void submitData(Map<String, String> params) {
        CommonUtil.showProgressDialog(this, this.getString(R.string.please_wait));
        DataRequest dataRequest = new DataRequest(Request.Method.POST,
                "https://portal.example/api/v2/target/save_student_status",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Toast.makeText(TargetAudienceActivity.this, R.string.target_status_successully_updated,Toast.LENGTH_SHORT).show();
                        CommonUtil.cancelProgressDialog();
                        // A non-null response sets RESULT_OK and closes the screen so the caller
                        // can react.
                        if (response!=null) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(TargetAudienceActivity.this, R.string.something_wrong,Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        CommonUtil.cancelProgressDialog();
                        Toast.makeText(TargetAudienceActivity.this, R.string.something_wrong,Toast.LENGTH_SHORT).show();
                    }
                });
        // Same single-attempt policy and queue tag as the audience fetch.
        dataRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
        MyApplication.getInstance().addToRequestQueue(dataRequest, "targetAudienceList");
    }

    /**
     * Only the student and parent checkboxes need credit; the non-app option is not checked here.
     */
    private boolean isBalanceSufficient(boolean studentSelected, boolean parentSelected) {
        int remainingBalance = 0;
        boolean isSufficient = true;
        try {
            // If reading the preference throws, the balance is treated as 0.
            remainingBalance = SharedPreferenceUtil.getInt("remainingBalance", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (parentSelected || studentSelected) {
            // Any positive balance passes, whatever the number of recipients; for example a
            // balance of 1 allows sending to both groups.
            isSufficient = remainingBalance > 0;
        }
        return isSufficient;
    }

    @Override
    public void onResponse(Object callBackObject, WebServices.ApiType type, boolean success, String message) {
        // Only the balance result is handled; the dialog opens without checking the success flag,
        // using target_id from targetObj.
        if (type==WebServices.ApiType.api_sms_email_balance) {
            if (targetObj!=null)
                openSubmitDialog(targetObj.optString("target_id"));
        }
    }
}
