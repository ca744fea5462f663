/*
 * Marks, for each member of one or more classes, whether the student side, the parent side or both
 * are selected, and returns that choice to the caller as a JSON array. onCreate reads the intent
 * extras and may restore an earlier selection, then viewAttendence loads members either by a
 * Volley POST (answered in onResponse or onErrorResponse) or from a cached copy when offline, and
 * fillAudience binds them to the inner adapter. The selection lives in the static tempArray, which
 * both the row checkboxes in the adapter and the two header checkboxes rewrite, and an entry with
 * both send flags "0" is never added. The done menu item hands tempArray back as the "array"
 * extra.
 */
package com.dordazo.calenderModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Volley listener, so the member request started in viewAttendence reports back to
 * onResponse or onErrorResponse on this activity.
 */
public class CustomizeAudience extends ParentAppCompatActivity implements Response.Listener<JSONObject>, Response.ErrorListener {
    private EditText etCustomizeAudienceSearch;
    private ListView lvCustomizeAudience;
    /**
     * Current selection: one JSONObject per chosen member with user_id, parent_id, class_id, both
     * mobiles and the two send_status flags as "1" or "0". It is static, so the adapter rows and
     * the header handlers read and replace the same array, and onCreate resets it on every launch.
     */
    public static JSONArray tempArray;
    private CheckBox cbCustomizeAudienceChild;
    private CheckBox cbCustomizeAudienceParent;
    /**
     * Full, unfiltered member list from the server or the offline cache; the header handlers
     * rebuild the selection from it, so it stays null until members load.
     */
    private JSONArray jsonArray;
    /**
     * Stays null until fillAudience receives a non-empty list, which is why the search watcher
     * checks it first.
     */
    private AdapterCustomizeAudience adapterCustomizeAudience;
    /**
     * Scratch flag ("1" or "0") reused by the header handlers, including per-row inside their
     * loops, so its value after a loop is that of the last row.
     */
    private String statusParent;
    private String statusChild;
    /**
     * Taken from the "checkFlag" intent extra; when true, every parent checkbox is disabled and
     * the member request uses a different api_key.
     */
    private Boolean checkFlag;

    /**
     * Sets up views and listeners, restores any passed-in selection, then starts loading members;
     * the load must come last because the offline path binds the list synchronously.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkFlag = getIntent().getBooleanExtra("checkFlag", false);
        // Cleared here because the static array would otherwise still hold the previous launch's
        // selection.
        tempArray = new JSONArray();
        etCustomizeAudienceSearch = (EditText) findViewById(R.id.etCustomizeAudienceSearch);
        lvCustomizeAudience = (ListView) findViewById(R.id.lvCustomizeAudience);
        cbCustomizeAudienceChild = (CheckBox) findViewById(R.id.cbCustomizeAudienceChild);
        cbCustomizeAudienceParent = (CheckBox) findViewById(R.id.cbCustomizeAudienceParent);
        if (checkFlag) {
            cbCustomizeAudienceParent.setEnabled(false);
        }
        // Only onTextChanged does work: it pushes the text to the adapter's filter, whose
        // empty-query branch restores the full list.
        etCustomizeAudienceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.equals("")) {
                    if (adapterCustomizeAudience != null) {
                        adapterCustomizeAudience.getFilter().filter(charSequence);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Uses reflection to set the framework's cached permanent-menu-key flag to false on this
        // ViewConfiguration; any failure, such as the field not existing, is swallowed and the
        // menu keeps its default behavior.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }
        // Applies the header child state to every loaded member at once, rebuilding tempArray from
        // the full list while keeping each member's existing parent flag.
        cbCustomizeAudienceChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cbCustomizeAudienceChild.isChecked()) {
                    statusChild = "1";
                } else {
                    statusChild = "0";
                }
                // Built fresh and swapped in at the end, so members whose flags both end up "0"
                // simply drop out of the selection.
                JSONArray tempArray1 = new JSONArray();
                if (jsonArray != null) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object1 = jsonArray.optJSONObject(j);
                        // Reset per member so a member absent from tempArray gets parent "0"
                        // rather than the previous row's value.
                        statusParent = "0";
                        for (int k = 0; k < tempArray.length(); k++) {
                            if (tempArray.optJSONObject(k).optString("user_id").equalsIgnoreCase(object1.optString("user_id"))) {
                                statusParent = tempArray.optJSONObject(k).optString("parent_send_status");
                                break;
                            }
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("user_id", object1.optString("user_id"));
                            object.put("parent_id", object1.optString("parent_id"));
                            object.put("student_send_status", statusChild);
                            object.put("parent_send_status", statusParent);
                            object.put("class_id", object1.optString("class_id"));
                            object.put("parent_mobile", object1.optString("parent_mobile"));
                            object.put("mobile", object1.optString("mobile"));
                            // Both flags "0" means nothing is selected for this member, so no
                            // entry is added. Example: header child checked, member A has mobile
                            // "555" and no prior entry, so A is kept as child "1", parent "0";
                            // member B has a blank mobile and a prior parent "1", so B is kept as
                            // child "0", parent "1".
                            if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {

                            } else {
                                // If the member record's parent_send_status is "1", the entry is
                                // always kept. If the chosen child status is "1" and the member
                                // has a blank mobile, the entry is kept with child status "0" only
                                // when its parent status is "1". Otherwise the entry is kept.
                                if (object1.optString("parent_send_status").equalsIgnoreCase("1")) {
                                    tempArray1.put(object);
                                } else {

                                    if (object.optString("student_send_status").equalsIgnoreCase("1")) {
                                        if (!object1.optString("mobile").trim().equalsIgnoreCase("")) {
                                            tempArray1.put(object);
                                        } else if (statusParent.equalsIgnoreCase("1")) {
                                            object.put("student_send_status", "0");
                                            tempArray1.put(object);
                                        }
                                    } else {
                                        tempArray1.put(object);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Replaces the shared selection; rows read tempArray when they bind, so resetting
                // the adapter makes every visible checkbox redraw from the new state.
                tempArray = tempArray1;
                lvCustomizeAudience.setAdapter(adapterCustomizeAudience);
            }
        });

        // Mirror of the child header handler for the parent flag: each member keeps its current
        // child flag and gets the header's parent state.
        cbCustomizeAudienceParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cbCustomizeAudienceParent.isChecked()) {
                    statusParent = "1";
                } else {
                    statusParent = "0";
                }
                JSONArray tempArray1 = new JSONArray();
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // Default for members not yet in tempArray, so their child flag starts as
                        // "0".
                        statusChild = "0";
                        JSONObject object1 = jsonArray.optJSONObject(j);
                        for (int k = 0; k < tempArray.length(); k++) {
                            if (tempArray.optJSONObject(k).optString("user_id").equalsIgnoreCase(object1.optString("user_id"))) {
                                statusChild = tempArray.optJSONObject(k).optString("student_send_status");
                                break;
                            }
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("user_id", object1.optString("user_id"));
                            object.put("parent_id", object1.optString("parent_id"));
                            object.put("student_send_status", statusChild);
                            object.put("parent_send_status", statusParent);
                            object.put("class_id", object1.optString("class_id"));
                            object.put("parent_mobile", object1.optString("parent_mobile"));
                            object.put("mobile", object1.optString("mobile"));
                            if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {

                            } else {
                                // Same keep rules as the child handler with the roles swapped;
                                // here the parent_mobile test is not trimmed, so a whitespace-only
                                // number counts as present.
                                if (object1.optString("parent_send_status").equalsIgnoreCase("1")) {
                                    tempArray1.put(object);
                                } else {
                                    if (object.optString("parent_send_status").equalsIgnoreCase("1")) {
                                        if (!object.optString("parent_mobile").equalsIgnoreCase("")) {
                                            tempArray1.put(object);
                                        } else if (statusChild.equalsIgnoreCase("1")) {
                                            // A member without a parent number keeps only the
                                            // child side, and only when that side was already "1".
                                            object.put("parent_send_status", "0");
                                            tempArray1.put(object);
                                        }
                                    } else {
                                        tempArray1.put(object);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                tempArray = tempArray1;
                lvCustomizeAudience.setAdapter(adapterCustomizeAudience);
            }
        });
        // When the caller passes "checkJson", the earlier selection is restored from the
        // "jsonArrayAudience" string so rows open with those boxes checked; a parse failure leaves
        // the empty array from above.
        try {
            if (getIntent().getBooleanExtra("checkJson", false)) {
                tempArray = new JSONArray(getIntent().getStringExtra("jsonArrayAudience"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The "className" extra is passed as the class id list that both the request and the
        // offline filter use.
        viewAttendence(getIntent().getStringExtra("className"));
    }

    /**
     * Loads the members of the classes in s. Online it posts to the calendar member endpoint and
     * returns at once, with the result arriving later in onResponse; offline it filters the cached
     * member list synchronously and binds it here.
     */
    public void viewAttendence(String s) {
        if (CommonUtil.isInternetAvailabel(CustomizeAudience.this)) {
            String tag_json_obj = "viewAttendance";
            String url = Constants.BASE_URL_CALENDER + "class_member_info.php";
            Map<String, String> params = new HashMap<String, String>();
            params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
            // The api_key value depends only on checkFlag.
            params.put("api_key", checkFlag ? "124" : "1");
            params.put("unique_member", "1");
            params.put("class_ids", s);
            CommonUtil.showProgressDialog(CustomizeAudience.this, "get data...");
            DataRequest request = new DataRequest(Request.Method.POST, url, params, CustomizeAudience.this, CustomizeAudience.this);
            // A 20000 ms timeout with zero retries and backoff multiplier 1.0, so one slow request
            // ends in onErrorResponse instead of being resent.
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0f));
            MyApplication.getInstance().addToRequestQueue(request, tag_json_obj);
        } else {
            // The offline cache is keyed per institute by appending the stored institute_id; an
            // empty string means nothing is cached and the list stays empty.
            String offlineData = SharedPreferenceUtil.getString("class_member_offline1" + SharedPreferenceUtil.getString("institute_id", ""), "");
          if (!offlineData.equalsIgnoreCase("")) {
              try {
                  // A local array that shadows the static selection field, so the offline filter
                  // never touches the user's selection.
                  JSONArray tempArray = new JSONArray();
                  // Class ids are expected joined by a comma and a space; a different separator
                  // leaves one token that matches no class_id.
                  String[] getClass = s.split(", ");
                  JSONArray jsonArray1 = new JSONArray(offlineData);
                  for (int i = 0; i < jsonArray1.length(); i++) {
                      for (int c = 0; c < getClass.length; c++) {
                          if (jsonArray1.optJSONObject(i).optString("class_id").equalsIgnoreCase(getClass[c])) {
                              // De-duplicates by user_id so a member in several requested classes
                              // appears once, with the first cached record winning. Example: s =
                              // "7, 9" and user 5 is cached under both 7 and 9; the class 7 record
                              // is added and the class 9 record is skipped.
                              if (tempArray.length() > 0) {
                                  Boolean checkExist = false;
                                  for (int j = 0; j < tempArray.length(); j++) {
                                      if (jsonArray1.optJSONObject(i).optString("user_id").equalsIgnoreCase(tempArray.optJSONObject(j).optString("user_id"))) {
                                          checkExist = true;
                                          break;
                                      }
                                  }
                                  if (!checkExist) {
                                      tempArray.put(jsonArray1.optJSONObject(i));
                                  }
                                  // One matching class id is enough for a record, so the inner
                                  // loop stops after the first match.
                                  break;
                              } else {
                                  tempArray.put(jsonArray1.optJSONObject(i));
                                  break;
                              }
                          }
                      }
                  }

                  // Stored as the full list so the header handlers can rebuild the selection from
                  // it, just as after an online load.
                  jsonArray = tempArray;
                  fillAudience(tempArray);
              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
        }
    }

    /**
     * The request is not retried, so any network or server error ends the load with a generic
     * internet-error notice.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.cancelProgressDialog();
        CommonUtil.internetError(CustomizeAudience.this);
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();
        int success = response.optInt("status");
        // A status of 0 is the success case; any other value shows the no-data notice and leaves
        // the list as it was.
        if (success == 0) {
            JSONArray jsonArray1 = response.optJSONArray("info");
            jsonArray = jsonArray1;
            fillAudience(jsonArray1);
        } else {
            CommonUtil.noDataFound(this);
        }
    }

    /**
     * Creates a new adapter over the given members and binds it. An empty array leaves the
     * previous adapter and list in place, and a null array raises an exception inside the try that
     * is caught, with the same effect.
     */
    public void fillAudience(JSONArray jsonArray1) {
        try {
            if (jsonArray1.length() > 0) {
                adapterCustomizeAudience = new AdapterCustomizeAudience(this, jsonArray1);
                lvCustomizeAudience.setAdapter(adapterCustomizeAudience);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The inflated menu supplies the done item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.customize_audience, menu);
        return true;
    }

    /**
     * Up navigation cancels with no result; done returns the selection only when it is non-empty
     * and otherwise stays open with a toast.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                Intent i = new Intent();
                setResult(Activity.RESULT_CANCELED, i);
                finish();
                break;
            case R.id.action_done:
                if (tempArray.length() > 0) {
                    Intent intent = new Intent();
                    // The caller gets the selection as a JSON string in the "array" extra, in the
                    // same shape it can pass back through "jsonArrayAudience".
                    intent.putExtra("array", tempArray.toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(CustomizeAudience.this, getString(R.string.please_select_audience), Toast.LENGTH_SHORT).show();
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds one row per member with two checkboxes and keeps the shared tempArray in step with
     * every tap; it also filters rows by name.
     */
    class AdapterCustomizeAudience extends BaseAdapter implements Filterable {
        /**
         * Rows currently shown, which may be a filtered subset; getCount, getItem and getView all
         * read this array.
         */
        private JSONArray data;
        Activity activity;
        AudienceNameFilter audienceNameFilter;
        /**
         * Row-level scratch flags that shadow the activity's fields of the same names, so row taps
         * never change the header handlers' values.
         */
        String statusParent = "0";
        String statusChild = "0";
        private LayoutInflater inflater = null;
        /**
         * Always the full list given to the constructor; filtering searches it and the header
         * counts compare against its length, so neither depends on the current filter.
         */
        private JSONArray tempArrayFilter;

        public AdapterCustomizeAudience(Activity activity, JSONArray data) {
            this.data = data;
            this.activity = activity;
            this.tempArrayFilter = data;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return data.length();
        }

        @Override
        public Object getItem(int i) {
            return data.optJSONObject(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Binds one row, reusing convertView when given. The row's enabled state comes from the
         * member's phone numbers, and its checked state from tempArray, never from the recycled
         * view.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflated without a parent, so a recycled view is reused as is.
            if (view == null) {
                view = inflater.inflate(R.layout.element_customize_audience, null);
            }
            final TextView etElementCustomizeAudienceName = (TextView) view.findViewById(R.id.etElementCustomizeAudienceName);
            TextView etElementCustomizeAudienceCityName = (TextView) view.findViewById(R.id.etElementCustomizeAudienceCityName);
            final CheckBox cbElementCustomizeAudienceChild = (CheckBox) view.findViewById(R.id.cbElementCustomizeAudienceChild);
            final CheckBox cbElementCustomizeAudienceParent = (CheckBox) view.findViewById(R.id.cbElementCustomizeAudienceParent);
            if (checkFlag) {
                cbElementCustomizeAudienceParent.setEnabled(false);
            }
            // Recycled rows still carry the previous member's checks, so both boxes are cleared
            // before tempArray is applied again.
            cbElementCustomizeAudienceChild.setChecked(false);
            cbElementCustomizeAudienceParent.setChecked(false);
            final JSONObject member = data.optJSONObject(i);
            etElementCustomizeAudienceName.setText(member.optString("user_name"));
            // A box is enabled only when its phone number is non-empty; optString yields an empty
            // string for a missing key, so the else branches also cover absent fields.
            if (member.optString("mobile") != null) {
                if (!member.optString("mobile").equalsIgnoreCase("")) {
                    cbElementCustomizeAudienceChild.setEnabled(true);
                } else {
                    cbElementCustomizeAudienceChild.setEnabled(false);
                }
            } else {
                cbElementCustomizeAudienceChild.setEnabled(false);
            }
            if (member.optString("parent_mobile") != null) {
                if (!member.optString("parent_mobile").equalsIgnoreCase("")) {
                    cbElementCustomizeAudienceParent.setEnabled(true);
                } else {
                    cbElementCustomizeAudienceParent.setEnabled(false);
                }
            } else {
                cbElementCustomizeAudienceParent.setEnabled(false);
            }
            // A box is checked only if it is enabled and the member's entry in tempArray has that
            // flag "1", so a stored flag for a missing number never shows as checked.
            for (int j = 0; j < tempArray.length(); j++) {
                if (tempArray.optJSONObject(j).optString("user_id").equalsIgnoreCase(member.optString("user_id"))) {
                    if (cbElementCustomizeAudienceChild.isEnabled()) {
                        if (tempArray.optJSONObject(j).optString("student_send_status").equalsIgnoreCase("1")) {
                            cbElementCustomizeAudienceChild.setChecked(true);
                        }
                    }
                    if (cbElementCustomizeAudienceParent.isEnabled()) {
                        if (tempArray.optJSONObject(j).optString("parent_send_status").equalsIgnoreCase("1")) {
                            cbElementCustomizeAudienceParent.setChecked(true);
                        }
                    }
                }
            }
            etElementCustomizeAudienceCityName.setText(member.optString("city"));
            // Re-reads both boxes on every tap so the stored entry always reflects the row as
            // displayed, then updates tempArray and the parent header.
            cbElementCustomizeAudienceParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (cbElementCustomizeAudienceParent.isChecked()) {
                        statusParent = "1";
                    } else {
                        statusParent = "0";
                    }
                    if (cbElementCustomizeAudienceChild.isChecked()) {
                        statusChild = "1";
                    } else {
                        statusChild = "0";
                    }
                    try {
                        // Net effect of the loop: a member already in tempArray has its entry
                        // replaced by one built from both boxes, or dropped when both are
                        // unchecked, while a member not found is appended. Example: tempArray
                        // holds only A{child 1, parent 0}; tapping parent on B with child
                        // unchecked finds no match, so B{child 0, parent 1} is appended.
                        if (tempArray.length() > 0) {
                            Boolean checkRemove = false;
                            for (int j = 0; j < tempArray.length(); j++) {
                                if (tempArray.optJSONObject(j).optString("user_id").equalsIgnoreCase(member.optString("user_id"))) {
                                    JSONObject object = new JSONObject();
                                    object.put("user_id", member.optString("user_id"));
                                    object.put("parent_id", member.optString("parent_id"));
                                    object.put("student_send_status", statusChild);
                                    object.put("parent_send_status", statusParent);
                                    object.put("class_id", member.optString("class_id"));
                                    object.put("parent_mobile", member.optString("parent_mobile"));
                                    object.put("mobile", member.optString("mobile"));
                                    // The result of Utility.remove for index j becomes the new
                                    // shared array, and the updated entry is put on its end.
                                    tempArray = Utility.remove(j, tempArray);
                                    checkRemove = false;
                                    if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {
                                    } else {
                                        tempArray.put(object);
                                        break;
                                    }
                                } else {
                                    checkRemove = true;
                                }
                            }
                            // Set only when some other entry was seen and the loop ended without
                            // breaking on this member, so the new entry is appended here.
                            if (checkRemove) {
                                JSONObject object = new JSONObject();
                                object.put("user_id", member.optString("user_id"));
                                object.put("parent_id", member.optString("parent_id"));
                                object.put("student_send_status", statusChild);
                                object.put("parent_send_status", statusParent);
                                object.put("class_id", member.optString("class_id"));
                                object.put("parent_mobile", member.optString("parent_mobile"));
                                object.put("mobile", member.optString("mobile"));
                                if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {
                                } else {
                                    tempArray.put(object);
                                }
                            }
                        } else {
                            // An empty selection takes the first entry directly, again skipping a
                            // both-"0" entry.
                            JSONObject object = new JSONObject();
                            object.put("user_id", member.optString("user_id"));
                            object.put("parent_id", member.optString("parent_id"));
                            object.put("student_send_status", statusChild);
                            object.put("parent_send_status", statusParent);
                            object.put("class_id", member.optString("class_id"));
                            object.put("parent_mobile", member.optString("parent_mobile"));
                            object.put("mobile", member.optString("mobile"));
                            if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {
                            } else {
                                tempArray.put(object);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Compares how many entries have the parent flag set with the full member
                    // list, so an active filter does not change the header box result.
                    int count = 0;
                    for (int j = 0; j < tempArray.length(); j++) {
                        if (tempArray.optJSONObject(j).optString("parent_send_status").equalsIgnoreCase("1")) {
                            count = count + 1;
                        }
                    }
                    // Example: 3 loaded members and 2 entries with parent "1" give 2 < 3, so the
                    // header parent box is unchecked; once all 3 are flagged it becomes checked.
                    if (count < tempArrayFilter.length()) {
                        cbCustomizeAudienceParent.setChecked(false);
                    } else {
                        cbCustomizeAudienceParent.setChecked(true);
                    }
                }
            });
            // Same update as the parent tap but triggered from the child box, followed by the
            // child header sync.
            cbElementCustomizeAudienceChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (cbElementCustomizeAudienceChild.isChecked()) {
                        statusChild = "1";
                    } else {
                        statusChild = "0";
                    }
                    if (cbElementCustomizeAudienceParent.isChecked()) {
                        statusParent = "1";
                    } else {
                        statusParent = "0";
                    }
                    try {
                        if (tempArray.length() > 0) {
                            Boolean checkRemove = false;
                            for (int j = 0; j < tempArray.length(); j++) {
                                if (tempArray.optJSONObject(j).optString("user_id").equalsIgnoreCase(member.optString("user_id"))) {
                                    JSONObject object = new JSONObject();
                                    object.put("user_id", member.optString("user_id"));
                                    object.put("parent_id", member.optString("parent_id"));
                                    object.put("student_send_status", statusChild);
                                    object.put("parent_send_status", statusParent);
                                    object.put("class_id", member.optString("class_id"));
                                    object.put("parent_mobile", member.optString("parent_mobile"));
                                    object.put("mobile", member.optString("mobile"));
                                    tempArray = Utility.remove(j, tempArray);
                                    checkRemove = false;
                                    if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {
                                    } else {
                                        tempArray.put(object);
                                        break;
                                    }
                                } else {
                                    checkRemove = true;
                                }
                            }
                            if (checkRemove) {
                                JSONObject object = new JSONObject();
                                object.put("user_id", member.optString("user_id"));
                                object.put("parent_id", member.optString("parent_id"));
                                object.put("student_send_status", statusChild);
                                object.put("parent_send_status", statusParent);
                                object.put("class_id", member.optString("class_id"));
                                object.put("parent_mobile", member.optString("parent_mobile"));
                                object.put("mobile", member.optString("mobile"));
                                if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {
                                } else {
                                    tempArray.put(object);
                                }
                            }
                        } else {
                            JSONObject object = new JSONObject();
                            object.put("user_id", member.optString("user_id"));
                            object.put("parent_id", member.optString("parent_id"));
                            object.put("student_send_status", statusChild);
                            object.put("parent_send_status", statusParent);
                            object.put("class_id", member.optString("class_id"));
                            object.put("parent_mobile", member.optString("parent_mobile"));
                            object.put("mobile", member.optString("mobile"));
                            if (statusChild.equalsIgnoreCase("0") && statusParent.equalsIgnoreCase("0")) {
                            } else {
                                tempArray.put(object);
                            }
                        }
                        // Same header sync for the child box. It counts student flags against the
                        // full member list.
                        int count = 0;
                        for (int j = 0; j < tempArray.length(); j++) {
                            if (tempArray.optJSONObject(j).optString("student_send_status").equalsIgnoreCase("1")) {
                                count = count + 1;
                            }
                        }

                        // Example: 4 members with 4 child flags set checks the header child box;
                        // clearing any one of them unchecks it again.
                        if (count < tempArrayFilter.length()) {
                            cbCustomizeAudienceChild.setChecked(false);
                        } else {
                            cbCustomizeAudienceChild.setChecked(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            return view;
        }


        /**
         * Created once and reused, so repeated keystrokes share one filter instance.
         */
        @Override
        public Filter getFilter() {
            if (audienceNameFilter == null) {
                audienceNameFilter = new AudienceNameFilter();
            }
            return audienceNameFilter;
        }

        /**
         * Matches members by user_name against the full list, so narrowing and widening a search
         * both start from all members.
         */
        private class AudienceNameFilter extends Filter {
            /**
             * Runs off the main thread and only reads tempArrayFilter, leaving the shown data
             * unchanged until publishResults.
             */
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                JSONArray tempArrayFilter1 = new JSONArray();
                if (charSequence != null && charSequence.length() > 0) {

                    for (int i = 0; i < tempArrayFilter.length(); i++) {
                        try {
                            // Case-insensitive substring match. Example: query "an" keeps "Anita"
                            // and "Rohan" but not "Priya".
                            if (tempArrayFilter.optJSONObject(i).optString("user_name").toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                tempArrayFilter1.put(tempArrayFilter.optJSONObject(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    results.values = tempArrayFilter1;
                    results.count = tempArrayFilter1.length();
                } else {
                    // A null or empty query returns the whole list, which restores every row after
                    // the search box is cleared.
                    results.values = tempArrayFilter;
                    results.count = tempArrayFilter.length();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the shown array only changes which rows appear; the selection in
                // tempArray is kept, so hidden members stay selected.
                data = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        }
    }

}
