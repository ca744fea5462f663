/*
 * Lets the user pick members from the shared AddEvent.audienceObjList and, unless in target mode,
 * their first and second parents, then returns the chosen ids to the calling screen. onCreate
 * binds a CustomizeAudienceAdapter over that static list, the search box filters it through the
 * TextWatcher callbacks, and the header checkboxes select or clear whole columns. The done action
 * writes the adapter's list back to AddEvent.audienceObjList and returns a comma-separated id
 * string with counts as result -1; back and home return result 0. The IsSortNameWise flag arrives
 * in the Intent, is changed by the sort dialog and is sent back on every exit, so the caller can
 * keep the chosen order.
 */
package com.dordazo.calenderModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomizeAudience1 extends ParentAppCompatActivity implements TextWatcher, Response.Listener<JSONObject>, Response.ErrorListener {

    private EditText etCustomizeAudienceSearch;
    private CheckBox cbCustomizeAudienceChild, cbCustomizeAudienceParent, cbCustomizeAudienceParent2;
    private ListView lvCustomizeAudience;
    private CustomizeAudienceAdapter adapterCustomizeAudience;
    /**
     * targetAudience true hides the parent columns and makes the done action ignore parent
     * selections; checkFlag disables the first parent select-all box and picks api_key "124"
     * rather than "1" in getAudienceList.
     */
    private boolean targetAudience,checkFlag;
    private LinearLayout llSelectParent1, llSelectParent2;
    private View viewParent1,viewParent2;
    private Dialog dialogSorting;
    private TextView txtRoleName, txtName;
    /**
     * True means name order, sort(1); false means role order, sort(0).
     */
    private boolean IsSortNameWise ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_audience);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        IsSortNameWise = getIntent().getBooleanExtra("IsSortNameWise", false);
        checkFlag = getIntent().getBooleanExtra("checkFlag", false);
        etCustomizeAudienceSearch = findViewById(R.id.etCustomizeAudienceSearch);
        lvCustomizeAudience = findViewById(R.id.lvCustomizeAudience);
        cbCustomizeAudienceChild = findViewById(R.id.cbCustomizeAudienceChild);
        cbCustomizeAudienceParent = findViewById(R.id.cbCustomizeAudienceParent);

        llSelectParent1 = findViewById(R.id.llSelectParent1);
        llSelectParent2 = findViewById(R.id.llSelectParent2);
        viewParent2 = findViewById(R.id.viewParent2);
        viewParent1 = findViewById(R.id.viewParent1);
        cbCustomizeAudienceParent2 = findViewById(R.id.cbCustomizeAudienceParent2);

        etCustomizeAudienceSearch.addTextChangedListener(this);

        checkFlag = getIntent().getBooleanExtra("checkFlag", false);

        targetAudience = getIntent().getBooleanExtra("target", false);
        // Forwards the box's new checked state to the adapter, so one tap selects or clears every
        // member row.
        cbCustomizeAudienceChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterCustomizeAudience != null) {
                    adapterCustomizeAudience.selectAllChild(cbCustomizeAudienceChild.isChecked());
                }
            }
        });

        // In target mode only members can be chosen, so both parent select-all rows and their
        // dividers are hidden and no parent listeners are attached.
        if (targetAudience) {
            llSelectParent1.setVisibility(View.GONE);
            llSelectParent2.setVisibility(View.GONE);
            viewParent2.setVisibility(View.GONE);
            viewParent1.setVisibility(View.GONE);
        } else {

            llSelectParent1.setVisibility(View.VISIBLE);
            llSelectParent2.setVisibility(View.VISIBLE);
            viewParent2.setVisibility(View.VISIBLE);
            viewParent1.setVisibility(View.VISIBLE);
            // With checkFlag, only the first parent select-all box is disabled; the second stays
            // usable.
            if(checkFlag)
            {
                cbCustomizeAudienceParent.setEnabled(false);
            }

            cbCustomizeAudienceParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterCustomizeAudience != null) {
                        adapterCustomizeAudience.selectAllParent(cbCustomizeAudienceParent.isChecked());
                    }
                }
            });

            cbCustomizeAudienceParent2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapterCustomizeAudience != null) {
                        adapterCustomizeAudience.selectAllParent2(cbCustomizeAudienceParent2.isChecked());
                    }
                }
            });
        }

        // The list shown is whatever AddEvent.audienceObjList holds when the screen opens, so the
        // calling screen fills it before starting this one.
        adapterCustomizeAudience = new CustomizeAudienceAdapter(CustomizeAudience1.this, AddEvent.audienceObjList, targetAudience);
        lvCustomizeAudience.setAdapter(adapterCustomizeAudience);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (adapterCustomizeAudience != null) {
            // Each keystroke hands the full current text to the adapter's filter, so the list
            // narrows as the user types.
            adapterCustomizeAudience.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Online, posts user_id (the saved value, or MyCC_Login's id when none is saved),
     * api_key, unique_member "1" and class_ids, with the reply going to onResponse; offline, it
     * builds the member list from the cache.
     */
    private void getAudienceList(String classIds) {
        if (CommonUtil.isInternetAvailabel(this)) {
            String url = Constants.BASE_URL_CALENDER +  "class_member_info.php";
            Map<String, String> params = new HashMap<>();
            params.put("user_id", SharedPreferenceUtil.getString("user_id", new MyCC_Login(this).getUserId()));
            params.put("api_key", checkFlag ? "124" : "1");
            params.put("unique_member", "1");
            params.put("class_ids", classIds);

            CommonUtil.showProgressDialog(this, getString(R.string.get_data));
            DataRequest request = new DataRequest(Request.Method.POST, url, params, this, this);
            request.setRetryPolicy(new DefaultRetryPolicy(20000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.getInstance().addToRequestQueue(request, "viewAttendance");
        } else {
            // Offline: collect the cached members of the given classes, without duplicate users
            String classMemberDetail = SharedPreferenceUtil.getString("class_member_offline1" + SharedPreferenceUtil.getString("institute_id", ""), "");
            if (!classMemberDetail.equalsIgnoreCase("")) {
                try {
                    JSONArray jsonArrayFinalClassMemberList = new JSONArray();
                    // Ids must be separated by a comma and a space: "4, 7" gives ["4", "7"], while
                    // "4,7" stays one id that matches no class.
                    String[] classIdInt = classIds.split(", ");
                    JSONArray jsonArrayClassMemberList = new JSONArray(classMemberDetail);
                    for (int i = 0; i < jsonArrayClassMemberList.length(); i++) {
                        for (int j = 0; j < classIdInt.length; j++) {

                            // A cached member matches when its class_id equals any requested id,
                            // ignoring case.
                            if (jsonArrayClassMemberList.optJSONObject(i).optString("class_id").equalsIgnoreCase(classIdInt[j])) {

                                // Duplicates are found by user_id: a user cached under classes 4
                                // and 7 is added once, as the first matching entry.
                                if (jsonArrayFinalClassMemberList.length() > 0) {
                                    Boolean itemPresent = false;
                                    for (int k = 0; k < jsonArrayFinalClassMemberList.length(); k++) {
                                        if (jsonArrayClassMemberList.optJSONObject(i).optString("user_id")
                                                .equalsIgnoreCase(jsonArrayFinalClassMemberList
                                                        .optJSONObject(k).optString("user_id"))) {
                                            itemPresent = true;
                                            break;
                                        }
                                    }
                                    if (!itemPresent) {
                                        jsonArrayFinalClassMemberList.put(jsonArrayClassMemberList.optJSONObject(i));
                                    }
                                } else {

                                    jsonArrayFinalClassMemberList.put(jsonArrayClassMemberList.optJSONObject(i));
                                }
                                // Once a member matches one class id, the remaining ids are
                                // skipped for that member, so it is never tested twice.
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtil.cancelProgressDialog();
        CommonUtil.internetError(this);
    }


    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();

        if (response.optInt("status") == 0) {
            response.optJSONArray("info");
        } else {
            // A non-zero status shows the no-data message.
            CommonUtil.noDataFound(this);
        }
    }

    /**
     * Back returns RESULT_CANCELED but still sends the sort flag, so a changed order survives even
     * without confirming.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("IsSortNameWise",IsSortNameWise);
        setResult(RESULT_CANCELED, data);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customize_audience1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                CommonUtils.hideKeyboard();

                List<AudienceObj> list = null;
                if (adapterCustomizeAudience != null) {
                    list = adapterCustomizeAudience.getAdapterList();
                    // Storing the adapter's list back in the shared static list lets the calling
                    // screen, and the next opening of this one, see the same selections.
                    AddEvent.audienceObjList = list;
                }

                // Every chosen id is appended with a trailing ", ": member 12 with first parent 30
                // gives "12, 30, ".
                StringBuilder builder = new StringBuilder();
                int count = 0, countParent1 = 0, countParent2;
                countParent2 = countParent1;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isMemberSelectionStatus()) {
                        count++;
                        builder.append(list.get(i).getUserId() + ", ");
                    }

                    // In target mode parent flags are skipped, so only member ids and the member
                    // count are collected.
                    if (!targetAudience) {
                        if (list.get(i).isParent1SelectionStatus()) {
                            countParent1++;
                            builder.append(list.get(i).getParent1_id() + ", ");
                        }
                        if (list.get(i).isParent2SelectionStatus()) {
                            countParent2++;
                            builder.append(list.get(i).getParent2_id() + ", ");
                        }
                    }
                }

                // With nothing chosen, a toast is shown and the screen stays open.
                if ((count + countParent1 + countParent2) == 0) {
                    Toast.makeText(CustomizeAudience1.this, R.string.please_select_member, Toast.LENGTH_SHORT).show();
                } else {

                    int countParentCombined = countParent1 + countParent2;
                    int combinedCount = count + countParentCombined;
                    Intent intent = new Intent();
                    // With 3 members and 2 parents chosen the summary reads "3 <member_selected
                    // text> 2, Parent Selected"; in target mode only the member part and a
                    // trailing space remain.
                    intent.putExtra("Selection", count + " " + getString(R.string.member_selected) + " " + (!targetAudience ? countParentCombined + ", Parent Selected" : ""));
                    intent.putExtra("selectedUserIds", builder.toString());
                    // The total adds members and both parent counts: 3 members, 1 first parent and
                    // 1 second parent give 5.
                    intent.putExtra("selectedMemberCount", combinedCount);
                    intent.putExtra("IsSortNameWise",IsSortNameWise);
                    // RESULT_OK is the only result that carries the selection.
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;

            case R.id.action_sort:
                openSortingMenu();
                break;

            case android.R.id.home:
                CommonUtils.hideKeyboard();
                Intent data = new Intent();
                data.putExtra("IsSortNameWise",IsSortNameWise);
                setResult(RESULT_CANCELED, data);
                finish();
                break;

        }
        // Every branch, including done and home after finish(), still returns the superclass
        // result.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens a small untitled dialog in the top-right corner, 1 px in from the side and 20 px down,
     * offering role order or name order.
     */
    private void openSortingMenu() {
        dialogSorting = new Dialog(this);
        dialogSorting.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSorting.setContentView(R.layout.dialog_sorting);
        dialogSorting.setCancelable(true);

        Window window = dialogSorting.getWindow();
        WindowManager.LayoutParams wlp = dialogSorting.getWindow().getAttributes();
        wlp.gravity = Gravity.TOP | Gravity.RIGHT;
        wlp.x = 1;   //x position
        wlp.y = 20;   //y position
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogSorting.show();

        // The two options are looked up on the dialog, whose content view was set above.
        txtRoleName = (TextView) dialogSorting.findViewById(R.id.txtRoleName);
        txtName = (TextView) dialogSorting.findViewById(R.id.txtName);

        // The option matching the current sort flag is coloured so the user sees the active order.
        if(!IsSortNameWise)
        {
            txtRoleName.setTextColor(getResources().getColor(R.color.popup_yellowGreen));
        }
        else if(IsSortNameWise)
        {
            txtName.setTextColor(getResources().getColor(R.color.popup_yellowGreen));
        }
        else
        {
            txtName.setTextColor(getResources().getColor(R.color.textColor));
            txtRoleName.setTextColor(getResources().getColor(R.color.textColor));
        }

        txtRoleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role order is sort(0) and clears the flag, which is later returned to the
                // caller.
                adapterCustomizeAudience.sort(0);
                IsSortNameWise = false;
                dialogSorting.dismiss();
            }
        });

        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name order is sort(1) and sets the flag, which is later returned to the caller.
                adapterCustomizeAudience.sort(1);
                IsSortNameWise = true;
                dialogSorting.dismiss();
            }
        });
    }
}
