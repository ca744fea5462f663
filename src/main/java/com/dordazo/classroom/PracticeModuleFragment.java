/*
 * Shows a class's practice tests as a filterable list. It fetches the list with a Volley POST to
 * get_practice_test_list.php and caches the returned data array in preferences under "all_test"
 * plus the class id. fillTest always rebuilds the list from that cache, so the success callback,
 * the error callback and onResume all draw the same cached data, and with no cache entry the list
 * stays empty. Each row's button either downloads a test through RetriveFile or, once its unzipped
 * details.json exists, loads that JSON into preferences and opens PracticeDrawerActivity. The
 * adapter, list view, class id and scroll position are static, so the last created fragment's
 * values are shared with the static openTest and fillTest.
 */
package com.dordazo.classroom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.adapter.ClassRoomDetailTabsAdapter;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.Constants;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.classroom.utill.RetriveFile;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticeModuleFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, ClassRoomDetailTabsAdapter.UpdateableFragmentListener {
    /**
     * Static so the static fillTest can replace the adapter and the row click handler can read the
     * scroll state; they hold the most recently created fragment's views.
     */
    private static PracticeAdapter practiceAdapter;
    private static ListView lvtestdeshboard;
    private TextView lblTemp;
    private Bundle bundle;
    /**
     * Used both as request parameters and as part of the cache key read by fillTest; set in
     * onCreateView before getTestDats runs.
     */
    public static String classId, mUserId;
    EditText et_search;
    public static Boolean downloadSuccess = false;
    /**
     * Scroll position saved when a download starts and restored by fillTest through
     * setSelectionFromTop; index is the first visible row and top is that row's pixel offset.
     */
    private static int index = 0, top = 0;
    Boolean checkData = true;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.test_desh_board_fragment2, container, false);
        CommonUtil.eventCall("Practice page tab");
        lblTemp = (TextView) v.findViewById(R.id.lblTemp);
        // The arguments bundle supplies class_name for the hint text here and class_id below.
        if ((bundle = getArguments()) != null) {
            lblTemp.setText(getString(R.string.click_on) + " " + bundle.getString("class_name") + " " + getString(R.string.to_view_members));
        }

        et_search = (EditText) v.findViewById(R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Passes the text to the adapter's ItemFilter, which matches test names
                // without regard to case.
                if(practiceAdapter != null) {
                    practiceAdapter.getFilter().filter(s.toString());
                }
            }
        });

        lvtestdeshboard = (ListView) v.findViewById(R.id.lvtestdeshboard);
        lvtestdeshboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows come from the adapter's current array, so after filtering the position
                // points into the filtered list.
                final JSONObject object = (JSONObject) parent.getItemAtPosition(position);

                // A test counts as downloaded only when its unzipped details.json exists under
                // RetriveFile.downloadUnZipPath; otherwise the tap does nothing.
                File f = new File(RetriveFile.downloadUnZipPath + object.optString("practice_test_id") + "/details.json");
                boolean isFileExists = f.exists();
                if (isFileExists) {
                    openTest(getActivity(), object);
                }
            }
        });
        mUserId = new MyCC_Login(getActivity()).getUserId();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            classId = mBundle.getString("class_id");
        }
        // Runs after mUserId and classId are set, because both go into the request parameters.
        getTestDats();

        return v;
    }

    /**
     * Loads the test's questions from its unzipped details.json into preferences, records its id
     * and name, and removes any stored right, wrong and SEC values so the practice screen starts
     * without earlier results; save is called before the activity starts. Result later reads
     * test_name from here.
     */
    public static void openTest(Activity activity, JSONObject object) {
        SharedPreferenceUtil.putValue("test_questions", read_file(activity, RetriveFile.downloadUnZipPath + object.optString("practice_test_id") + "/details.json"));
        SharedPreferenceUtil.putValue("test_id", object.optString("practice_test_id"));
        SharedPreferenceUtil.putValue("test_name", object.optString("practice_test_name"));
        SharedPreferenceUtil.remove("right");
        SharedPreferenceUtil.remove("wrong");
        SharedPreferenceUtil.remove("SEC");
        SharedPreferenceUtil.save();
        Intent i = new Intent(activity, PracticeDrawerActivity.class);
        activity.startActivity(i);
    }

    /**
     * Posts user_id and class_id to the practice list endpoint; the reply arrives in onResponse or
     * onErrorResponse on this fragment.
     */
    public void getTestDats() {
        checkData = false;

        String url = Constants.BASE_URL + "get_practice_test_list.php";
        Map<String, String> params = new HashMap<>();

        SharedPreferenceUtil.putValue("user_id", mUserId);
        SharedPreferenceUtil.putValue("class_id", classId);
        SharedPreferenceUtil.save();

        // Values are read back from preferences with the fields as defaults, so the request sends
        // the ids just stored.
        params.put("user_id", SharedPreferenceUtil.getString("user_id", mUserId));
        params.put("class_id", SharedPreferenceUtil.getString("class_id", classId));

        DataRequest request = new DataRequest(Request.Method.POST, url, params, this, this);
        // A 20-second timeout with 0 retries means a single attempt, after which onErrorResponse
        // falls back to the cached list.
        int socketTimeout = 20000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        MyApplication.getInstance().addToRequestQueue(request, "practiceList");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure the list is drawn from the cache left by an earlier successful response;
        // skipped when getActivity returns null.
        if (getActivity() != null) {
            fillTest(getActivity());
        }
    }

    /**
     * Rebuilds the adapter from the cached JSON array for the current classId and restores the
     * saved scroll position. Without a cache entry nothing changes, and a JSONException is only
     * printed.
     */
    public static void fillTest(Activity activity) {
        JSONArray array = null;
        if (SharedPreferenceUtil.contains("all_test" + classId)) {
            try {
                array = new JSONArray(SharedPreferenceUtil.getString("all_test" + classId, "[]"));
                practiceAdapter = new PracticeAdapter(activity, array);
                lvtestdeshboard.setAdapter(practiceAdapter);
                lvtestdeshboard.setSelectionFromTop(index, top);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        CommonUtil.cancelProgressDialog();
        // Only status 0 counts as success: the data array is cached as text and then shown through
        // fillTest. Any other status leaves the previous cache and list as they were.
        if (response.optInt("status") == 0) {
            SharedPreferenceUtil.putValue("all_test" + classId, response.optJSONArray("data").toString());
            SharedPreferenceUtil.save();
            if (getActivity() != null) {
                fillTest(getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the cache on every resume, so download state and solved percentages refresh
        // after the user returns from a download or a test.
        fillTest(getActivity());
    }

    /**
     * Reads the file as UTF-8 line by line and adds a newline after each line, so non-empty output
     * ends with one. Any IOException, such as a missing file, yields an empty string. The activity
     * parameter is not used.
     */
    public static String read_file(Activity activity, String fileName) {
        String myData = "";
        FileInputStream fIn = null;
        try {
            fIn = new FileInputStream(new File(fileName));
            InputStreamReader isr = new InputStreamReader(fIn, "UTF-8");
            BufferedReader myReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String aDataRow = "";
            while ((aDataRow = myReader.readLine()) != null) {
                sb.append(aDataRow).append("\n");
            }
            myData = sb.toString();
        } catch (IOException e) {
        } finally {
            if (fIn != null) {
                try {
                    fIn.close();
                } catch (IOException e) {
                }
            }
        }
        return myData;
    }

    @Override
    public void update(String filterText) {
        if (practiceAdapter != null) {
            practiceAdapter.getFilter().filter(filterText.toString());
        }
    }

    /**
     * Renders practice test rows from a JSONArray. testArray is what is shown, and
     * originalDataArray keeps the full list so each filter starts from every test.
     */
    public static class PracticeAdapter extends BaseAdapter implements Filterable {
        Activity context;
        JSONArray testArray, originalDataArray;
        private LayoutInflater inflater;
        private AlphaAnimation buttonClick = new AlphaAnimation(1f, 0.8f);
        private ItemFilter mFilter = new ItemFilter();

        public PracticeAdapter(Activity context, JSONArray testArray) {
            // Sets the shared unzip root that every file check in this class builds its paths
            // from, so it is set before any row is drawn.
            RetriveFile.downloadUnZipPath = CommonUtil.getUnZipPath(context);
            this.testArray = testArray;
            this.originalDataArray = testArray;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return testArray.length();
        }

        @Override
        public Object getItem(int position) {
            return testArray.optJSONObject(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            TextView tvPracticeTestNo;
            TextView tvPracticeTestName;
            TextView tvPracticeLastModifiedDate;
            TextView tvPracticeICON;
            TextView tvPracticeSolved;
            TextView tvPracticeTotalQuestion;
            TextView tvPracticePremium;
            RoundCornerProgressBar pbPracticeOver;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.element_practice_list, parent, false);

                holder.tvPracticeTestNo = (TextView) convertView.findViewById(R.id.tvPracticeTestNo);
                holder.tvPracticeTestName = (TextView) convertView.findViewById(R.id.tvPracticeTestName);
                holder.tvPracticeLastModifiedDate = (TextView) convertView.findViewById(R.id.tvPracticeLastModifiedDate);
                holder.tvPracticeICON = (TextView) convertView.findViewById(R.id.tvPracticeICON);
                holder.tvPracticeSolved = (TextView) convertView.findViewById(R.id.tvPracticeSolved);
                holder.tvPracticePremium = (TextView) convertView.findViewById(R.id.tvPracticePremium);
                holder.pbPracticeOver = (RoundCornerProgressBar) convertView.findViewById(R.id.pbPracticeOver);
                holder.tvPracticeTotalQuestion = (TextView) convertView.findViewById(R.id.tvPracticeTotalQuestion);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final JSONObject object = testArray.optJSONObject(position);
            // The row number is position + 1 within the current, possibly filtered, array.
            holder.tvPracticeTestNo.setText((position + 1) + "");
            holder.tvPracticeTestName.setText(object.optString("practice_test_name"));
            // Rows whose last_update equals the zero timestamp string hide the last-modified line;
            // every other value is shown after the last_modified_ label.
            if (object.optString("last_update").equalsIgnoreCase("0000-00-00 00:00:00")) {
                holder.tvPracticeLastModifiedDate.setVisibility(View.GONE);
            } else {
                holder.tvPracticeLastModifiedDate.setVisibility(View.VISIBLE);
                holder.tvPracticeLastModifiedDate.setText(context.getString(R.string.last_modified_) + " " + object.optString("last_update"));
            }
            float solved = 0;

            // Solved percent = stored count for the test id × 100 / total_questions, e.g. 7 of 20
            // gives 35.0. Tests with no stored count stay at 0.
            if (SharedPreferenceUtil.contains(object.optString("practice_test_id"))) {
                solved = (SharedPreferenceUtil.getInt(object.optString("practice_test_id"), 0) * 100.0F) / object.optInt("total_questions");
            }
            holder.tvPracticeTotalQuestion.setText(object.optString("total_questions") + " " + context.getString(R.string.questions));

            try {
                // Values above 100 show the fixed hundred_solved text. Otherwise DecimalFormat
                // "##.##" keeps up to two decimals, so 33.333 prints as 33.33 and 35.0 as 35.
                if (solved > 100) {
                    holder.tvPracticeSolved.setText(context.getString(R.string.hundred_solved));
                } else {
                    holder.tvPracticeSolved.setText(new DecimalFormat("##.##").format(solved) + " " + context.getString(R.string._solved));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.pbPracticeOver.setProgress(solved);

            if (object.optString("is_premium").equalsIgnoreCase("0")) {
                holder.tvPracticePremium.setVisibility(View.GONE);
            } else {
                holder.tvPracticePremium.setVisibility(View.VISIBLE);
            }

            holder.tvPracticeICON.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When is_accesible is 0, the premium-membership alert appears instead of an
                    // open or a download.
                    if (object.optInt("is_accesible") == 0) {
                        CommonUtil.alertBox(context, "", context.getString(R.string.join_as_premium_member));
                    } else {
                        // The row's state is read back from its top drawable. The right2 icon, set
                        // below for a current download, means open the test; any other icon
                        // (download or refresh) means fetch it.
                        if (holder.tvPracticeICON.getCompoundDrawables()[1].getConstantState().equals(ContextCompat.getDrawable(context, R.drawable.right2).getConstantState())) {
                            File f = new File(RetriveFile.downloadUnZipPath + object.optString("practice_test_id") + "/details.json");
                            boolean isFileExists = f.exists();
                            if (isFileExists) {
                                CommonUtil.eventCall("Practice Open");
                                openTest(context, object);
                            }
                        } else {
                            File f = new File(RetriveFile.downloadUnZipPath + object.optString("practice_test_id") + "/details.json");
                            boolean isFileExists = f.exists();
                            if (isFileExists) {
                                // When an older copy exists, its questions are kept under
                                // test_questions_temp before RetriveFile runs.
                                SharedPreferenceUtil.putValue("test_questions_temp", read_file(context, RetriveFile.downloadUnZipPath + object.optString("practice_test_id") + "/details.json"));
                                SharedPreferenceUtil.save();
                            }
                            CommonUtil.eventCall("Practice test download");
                            // Passes the context, file name, test id and test version; the row
                            // later looks for a folder named after that version.
                            new RetriveFile(context).execute(context, object.optString("file_name"), object.optString("practice_test_id"), object.optString("test_version"));
                            // Saves the scroll position so fillTest can restore it when the list
                            // is rebuilt.
                            index = lvtestdeshboard.getFirstVisiblePosition();
                            View firstRow = lvtestdeshboard.getChildAt(0);
                            top = (firstRow == null) ? 0 : firstRow.getTop();
                        }
                    }
                }
            });


            // A folder for the test id means it was downloaded. If the subfolder named after
            // test_version is missing, that copy is treated as outdated and the button switches to
            // the red refresh/update state.
            File f = new File(RetriveFile.downloadUnZipPath + object.optString("practice_test_id"));
            if (f.isDirectory()) {
                holder.tvPracticeICON.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.right2, 0, 0);
                // Review is shown only at exactly 100; every other value reads start.
                if (solved == 100) {
                    holder.tvPracticeICON.setText(context.getString(R.string.review_upper));
                } else {
                    holder.tvPracticeICON.setText(context.getString(R.string.start_upper));
                }
                holder.tvPracticeICON.setTextColor(ContextCompat.getColor(context, R.color.blue1));

                File f1 = new File(RetriveFile.downloadUnZipPath + object.optString("practice_test_id") + "/" + object.optString("test_version"));
                if (!f1.isDirectory()) {
                    holder.tvPracticeICON.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.refresh, 0, 0);
                    holder.tvPracticeICON.setText(context.getString(R.string.update_upper));
                    holder.tvPracticeICON.setTextColor(ContextCompat.getColor(context, R.color.red1));
                }

            } else {
                holder.tvPracticeICON.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.download, 0, 0);
                holder.tvPracticeICON.setText(context.getString(R.string.download_upper));
                holder.tvPracticeICON.setTextColor(ContextCompat.getColor(context, R.color.green1));
                holder.tvPracticeSolved.setText("0 " + context.getString(R.string._solved));
                holder.pbPracticeOver.setProgress(0);
                // With no download, the stored answered count for this id is removed, so a later
                // download starts at 0 solved.
                SharedPreferenceUtil.remove(object.optString("practice_test_id"));
            }

            return convertView;
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }

        private class ItemFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence filterString) {
                // Matches practice_test_name as a lower-cased substring, always against
                // originalDataArray; an empty filter returns the full original array.
                String filterableString = filterString.toString().toLowerCase();
                FilterResults results = new FilterResults();

                JSONArray originalArray = originalDataArray;
                int count = originalArray.length();

                JSONArray nlist = new JSONArray();

                if (filterString.toString().length() > 0) {
                    for (int i = 0; i < count; i++) {
                        JSONObject listItem = originalArray.optJSONObject(i);
                        if (listItem.optString("practice_test_name").toLowerCase().contains(filterableString)) {
                            nlist.put(listItem);
                        }
                    }
                    originalArray = nlist;
                }
                results.values = originalArray;
                results.count = originalArray.length();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the shown array and redraws; originalDataArray is unchanged, so a new
                // query can widen the results again.
                testArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        }
    }

    public PracticeModuleFragment() {
    }
}
