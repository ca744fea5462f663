/*
 * Lists a class's material stores in a RecyclerView or, once a search keyword is submitted, the
 * matching materials returned by a search endpoint, and lets permitted users create, rename and
 * delete stores. onCreateView builds the views once, and ResetMaterialList then picks the source:
 * the store-list or material-search web call when online, or the last cached store JSON when
 * offline. fillClassAll and API_GetMaterials parse responses into model lists and install their
 * own adapter while nulling the other one, so isMaterialDisplay, adapter and adapterMaterial show
 * which mode is live. Typing filters the loaded adapter locally, and submitting or clearing the
 * text reloads from the server. Create, rename and delete dialogs reload the list on success, and
 * a download-complete receiver, registered only between onStart and onStop, reports finished
 * downloads back to the server.
 */
package com.dordazo.classroom.materialstore;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.adapter.ClassRoomDetailTabsAdapter;
import com.dordazo.classroom.model.MaterialListModel;
import com.dordazo.classroom.model.MaterialStoreModel;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.webserviceConstant.AppResources;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.fab.FloatingActionButton;
import com.dordazo.common.utils.CircleTransform;
import com.dordazo.common.utils.Utils;
import com.dordazo.common.utils.Validations;
import com.dordazo.webservice.VolleyResponseListener;
import com.dordazo.webservice.VolleyStringRequest;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * update(String) is the ClassRoomDetailTabsAdapter.UpdateableFragmentListener callback, so a
 * holder of that listener can push search text into this fragment as well as the fragment's own
 * search box.
 */
public class MaterialStoreListFragment extends BaseFragment implements ClassRoomDetailTabsAdapter.UpdateableFragmentListener {

    RecyclerView rvMaterialStore;
    TextView tvNoStoreFound;
    FloatingActionButton ivAddStore;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressBar mProgressBar;
    EditText etSearch;
    /**
     * Only one of these two adapters is non-null after a successful load; which one it is tells
     * the search box and update() what to filter.
     */
    MaterialListSearchAdapter adapterMaterial;
    MaterialStoreAdapter adapter;
    /**
     * Read from preferences on the first onCreateView; it is the class id sent to the server and
     * part of the offline cache key.
     */
    String ClassId;
    /**
     * Rebuilt for each store parsed by fillClassAll, so afterwards it holds the last store in the
     * response; API_GetMaterials passes it to the material adapter.
     */
    MaterialStoreModel objMaterialStore = new MaterialStoreModel();
    /**
     * Replaced with a new list on every parse and handed by reference to MaterialStoreAdapter, so
     * the adapter's filter and clear also change this list.
     */
    ArrayList<MaterialStoreModel> MaterialStoreList = new ArrayList<>();
    String TAG = "MaterialStoreFragment";
    MaterialListModel objMaterial = new MaterialListModel();
    ArrayList<MaterialListModel> MaterialList = new ArrayList<>();
    /**
     * True when the last online ResetMaterialList asked for a material search; refresh, resume and
     * the create-store callback reload whichever mode this names.
     */
    boolean isMaterialDisplay = false;
    /**
     * Length of the search text after the previous change, so an empty text reloads only on the
     * step from non-empty to empty: deleting the last character gives 1 then 0 and reloads, while
     * a second empty event sees 0 and does nothing.
     */
    int PreviousTextSize = 0;
    private View mainView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set from the "type" argument; the value 3 adds guest_class=1 to the store-list and
     * create-store requests.
     */
    private int intType;
    /**
     * When non-empty, it replaces ClassId as class_id in the store-list request and marks the
     * class as a guest class.
     */
    private String guestId = "";
    RequestFuture<JSONObject> future;


    public MaterialStoreListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A "data" string in the arguments selects the guest path and reads only "guestId";
        // otherwise only the "type" int is read, so the two settings never come from the same
        // bundle.
        final Bundle extras = getArguments();
        if (extras != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.getString("data") != null) {
                    guestId = bundle.getString("guestId");
                } else {
                    intType = extras.getInt("type");
                }

            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated only once and then kept; on later calls the same view is detached
        // from its old parent first, because a view can have only one parent.
        if (mainView == null) {
            ClassId = SharedPreferenceUtil.getString("class_id", "17");
            // Inflate the layout for this fragment
            mainView = inflater.inflate(R.layout.fragment_material_store_list, container, false);
            CommonUtil.eventCall("Library page tab");
            rvMaterialStore = mainView.findViewById(R.id.fragment_material_store_rv_stores);
            tvNoStoreFound = mainView.findViewById(R.id.fragment_material_store_tv_no_store_found);
            mProgressBar = mainView.findViewById(R.id.fragment_material_store_progressbar);
            etSearch = mainView.findViewById(R.id.et_search);
            ivAddStore = mainView.findViewById(R.id.fragment_material_store_iv_create_store);
            //Set default invisible
            ivAddStore.setVisibility(View.GONE);
            //Get Data from shared preference
            boolean isMember = SharedPreferenceUtil.getBoolean("is_member", false);
            boolean isAdmin = SharedPreferenceUtil.getBoolean("is_admin", false);
            boolean isPremium = SharedPreferenceUtil.getBoolean("is_premium", false);

            mLayoutManager = new LinearLayoutManager(mActivity);
            rvMaterialStore.setLayoutManager(mLayoutManager);
            mSwipeRefreshLayout = mainView.findViewById(R.id.activity_main_swipe_refresh_layout);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen,
                    R.color.popup_orange, R.color.popup_sky);

        } else {
            if (mainView != null) {
                if (mainView.getParent() != null) {
                    ((ViewGroup) mainView.getParent()).removeView(mainView);
                }

            }
        }

        // First load: text already in the search box (for example after the view is reused) runs a
        // server material search with it, otherwise the store list is fetched.
        etSearch.setHint(mActivity.getResources().getString(R.string.search_any_material));
        if (etSearch.getText().toString().trim().length() > 0) {
            ResetMaterialList(true);
        } else {
            ResetMaterialList(false);
        }


        ivAddStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true selects create mode, so the dialog keeps its create title and has no store
                // name or id to prefill.
                showPopupForCreateStore(true, "", "");
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Lowercased with the default locale, the same way MaterialStoreAdapter.filter
                // lowercases store names, so matching is case-insensitive.
                String text = etSearch.getText().toString().toLowerCase(Locale.getDefault());
                if (text.length() > 0) {
                    // Filtering here is local and sends no request. When the matching adapter does
                    // not exist yet, the list only scrolls to the top.
                    if (isMaterialDisplay) {
                        if (adapterMaterial != null) {
                            adapterMaterial.filter(text);
                        } else {
                            rvMaterialStore.scrollToPosition(0);
                        }
                        if (adapterMaterial != null) {
                            if (MaterialList.size() > 0) {
                                rvMaterialStore.setVisibility(View.VISIBLE);
                                tvNoStoreFound.setText("");
                                tvNoStoreFound.setVisibility(View.GONE);
                            } else {
                                rvMaterialStore.setVisibility(View.GONE);
                                tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_material_found));
                                tvNoStoreFound.setVisibility(View.VISIBLE);
                            }

                        }
                    } else {
                        if (adapter != null) {
                            adapter.filter(text);
                        } else {
                            rvMaterialStore.scrollToPosition(0);
                        }
                        // MaterialStoreAdapter.filter rewrites MaterialStoreList through the
                        // shared reference, so this size counts the matches: stores "Maths" and
                        // "Music" with text "mu" leave one row visible, while "xyz" leaves none
                        // and shows no_store_found.
                        if (adapter != null) {
                            if (MaterialStoreList.size() > 0) {
                                rvMaterialStore.setVisibility(View.VISIBLE);
                                tvNoStoreFound.setText("");
                                tvNoStoreFound.setVisibility(View.GONE);
                            } else {
                                rvMaterialStore.setVisibility(View.GONE);
                                tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_store_found));
                                tvNoStoreFound.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                } else {
                    // Clearing the box always returns to the store list, even when search results
                    // were showing.
                    if (PreviousTextSize > 0) {
                        ResetMaterialList(false);
                    }
                }
                PreviousTextSize = text.length();
            }

        });
        etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Enter or the Done action submits the text. Non-empty trimmed text runs the
                // server-side material search with it as the keyword, and empty text reloads the
                // stores. Returning false leaves the event unconsumed, so the default Done
                // handling still runs.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if ((etSearch.getText().toString().trim() != null) && (etSearch.getText().toString().trim().length() > 0)) {
                        ResetMaterialList(true);
                    } else {
                        ResetMaterialList(false);
                    }
                }
                return false;
            }

        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the mode that is currently showing; each load path stops
                // the spinner when it finishes.
                ResetMaterialList(isMaterialDisplay);
            }
        });

        return mainView;
    }

    /**
     * When online, it records the requested mode and clears the old rows (only if some are on
     * screen and the matching adapter exists), then starts the request. When offline, it ignores
     * IsMaterial, leaves the mode flag unchanged and shows the last cached store-list JSON for
     * this class. A corrupt cache is only logged, and the list stays as it was.
     */
    public void ResetMaterialList(boolean IsMaterial) {
        if (Utility.isOnline(mContext)) {
            if (IsMaterial) {
                isMaterialDisplay = true;
                if (rvMaterialStore.getChildCount() > 0) {
                    if (adapterMaterial != null) {
                        MaterialList.clear();
                        adapterMaterial.clear();
                    }
                }
                API_GetMaterials(IsMaterial, etSearch.getText().toString().trim());
            } else {
                isMaterialDisplay = false;
                if (rvMaterialStore.getChildCount() > 0) {
                    if (adapter != null) {
                        MaterialStoreList.clear();
                        // Clears the adapter's full copy used for filtering; MaterialStoreList is
                        // also the adapter's displayed list, so the rows are emptied on both
                        // sides.
                        adapter.clear();
                    }
                }
                callWebServiceMaterialList();

            }
        } else {
            // This key is written by callWebServiceMaterialList after each successful response, so
            // nothing is shown offline until one store list has loaded for this class id.
            if (SharedPreferenceUtil.contains("store" + ClassId)) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(SharedPreferenceUtil.getString("store" + ClassId, ""));
                    fillClassAll(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the last-shown mode each time the fragment resumes, so changes made on other
        // screens appear on return.
        ResetMaterialList(isMaterialDisplay);
    }

    /**
     * Parses a store-list response into MaterialStoreModel rows and installs a new
     * MaterialStoreAdapter. Rows are used only when status is the string "0", so a missing status
     * (optString gives "") skips parsing and leaves the list as it was. The material adapter is
     * nulled so typing filters stores. The refresh spinner is stopped whatever the status.
     */
    public void fillClassAll(JSONObject mJsonObject) {
        // A fresh list on each call means an adapter built earlier keeps its old list; the new
        // adapter below gets this one.
        MaterialStoreList = new ArrayList<MaterialStoreModel>();
        if (mJsonObject.optString("status").equals("0")) {

            JSONArray arrayInfo = mJsonObject.optJSONArray("info");
            if (arrayInfo != null && arrayInfo.length() > 0) {
                rvMaterialStore.setVisibility(View.VISIBLE);
                tvNoStoreFound.setText("");
                tvNoStoreFound.setVisibility(View.GONE);
                for (int a = 0; a < arrayInfo.length(); a++) {
                    JSONObject jsonObject = arrayInfo.optJSONObject(a);

                    objMaterialStore = new MaterialStoreModel();
                    // The stored index is 1-based, e.g. the third JSON entry gets "3".
                    objMaterialStore.setIndex("" + (a + 1));
                    objMaterialStore.setStoreId(jsonObject.optString("store_id"));
                    objMaterialStore.setClassId(jsonObject.optString("class_id"));
                    objMaterialStore.setUserId(jsonObject.optString("user id"));
                    objMaterialStore.setStoreName(jsonObject.optString("store_name"));
                    objMaterialStore.setOnCreate(jsonObject.optString("on_create"));
                    objMaterialStore.setOnUpdate(jsonObject.optString("on_update"));
                    objMaterialStore.setIsActive(jsonObject.optString("is_active"));
                    objMaterialStore.setFileCount(jsonObject.optString("file_count"));
                    objMaterialStore.setUserImage(jsonObject.optString("profile_picture"));
                    objMaterialStore.setUserName(jsonObject.optString("create_by"));

                    objMaterialStore.setFreeCount(jsonObject.optString("free_count"));
                    objMaterialStore.setPremiumCount(jsonObject.optString("premium_count"));
                    // optInt yields 0 when the key is missing, which hides the row's edit/delete
                    // icon in onBindViewHolder.
                    objMaterialStore.setCanEdit(jsonObject.optInt("can_edit"));
                    objMaterialStore.setUploadMaterial(jsonObject.optInt("upload_material"));

                    MaterialStoreList.add(objMaterialStore);
                }
                adapter = new MaterialStoreAdapter(mActivity, MaterialStoreList, getParentFragment());
                rvMaterialStore.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapterMaterial = null;


            } else {
                rvMaterialStore.setVisibility(View.GONE);
                tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_store_found));
                tvNoStoreFound.setVisibility(View.VISIBLE);
            }
            Logger.e(TAG, "create_store flag: " + mJsonObject.optInt("create_store"));
            // The add button is only ever shown here and never hidden again while the view lives.
            if (mJsonObject.optInt("create_store") == 1) {
                ivAddStore.setVisibility(View.VISIBLE);
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Posts to the list_store endpoint. OnPreExecute builds the parameters and shows the progress
     * bar before sending. On success the raw response is cached under "store"+ClassId before it is
     * parsed, which is what makes the offline path in ResetMaterialList work. On error the rows
     * already loaded stay on screen.
     */
    public void callWebServiceMaterialList() {

        VolleyStringRequest objVolley = new VolleyStringRequest(Request.Method.POST, "https://api.campus-portal.example/api/v2/list_store");
        objVolley.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                Logger.e(TAG, "callWebServiceMaterialList Response: " + mJsonObject.toString());
                // The progress bar is touched only while the fragment is attached and not being
                // removed.
                if (isAdded() && !isRemoving()) {
                    mProgressBar.setVisibility(View.GONE);
                }
                SharedPreferenceUtil.putValue("store" + ClassId, mJsonObject.toString());
                SharedPreferenceUtil.save();
                fillClassAll(mJsonObject);
            }

            @Override
            public Map<String, String> OnPreExecute() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("user_id", session.getUserId());
                // With guestId "" and intType 3, class_id is ClassId and guest_class is 1. With
                // guestId "g1", class_id becomes "g1" and guest_class is 1 whatever intType is.
                if (guestId.isEmpty()) {
                    params.put("class_id", ClassId);
                    if (intType == 3) {
                        params.put("guest_class", "1");
                    }
                } else {
                    params.put("class_id", guestId);
                    params.put("guest_class", "1");
                }
                if (isAdded()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                Logger.e(TAG, "callWebServiceMaterialList: URL:https://api.campus-portal.example/api/v2/list_store | Params:" + params);

                return params;
            }

            @Override
            public void OnErrorListener(String message) {
                if ((isAdded() && !isRemoving())) {
                    mProgressBar.setVisibility(View.GONE);
                }

                // An error leaves earlier rows visible if any exist, and shows no_store_found only
                // when nothing is loaded.
                if (MaterialStoreList.size() > 0) {
                    rvMaterialStore.setVisibility(View.VISIBLE);
                    tvNoStoreFound.setText("");
                    tvNoStoreFound.setVisibility(View.GONE);
                } else {
                    rvMaterialStore.setVisibility(View.GONE);
                    tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_store_found));
                    tvNoStoreFound.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        objVolley.Execute(queue);
    }

    /**
     * One dialog serves both create (aBoolean true) and rename (false). In rename mode the title,
     * button text and name field are prefilled. It is not cancelable, so only Cancel or a
     * successful request closes it. An empty trimmed name shows a toast. When offline, a click
     * does nothing and the dialog stays open.
     */
    public void showPopupForCreateStore(final Boolean aBoolean, String StoreName, final String StoreId) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);

        // The current window attributes are copied first so that only width and height change to
        // wrap the content.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(wmlp);

        TextView tvTitle = dialog.findViewById(R.id.popup_create_store_tv_title);
        Button btnCreate = dialog.findViewById(R.id.popup_create_store_btn_create);
        Button btnCancel = dialog.findViewById(R.id.popup_create_store_btn_cancel);
        final EditText etStoreName = dialog.findViewById(R.id.popup_create_store_et_store_name);
        // The dialog's own progress bar, distinct from the fragment field of the same name;
        // API_CreateStore shows and hides it.
        final ProgressBar mProgressBar = dialog.findViewById(R.id.popup_progressbar);

        if (!aBoolean) {
            tvTitle.setText(R.string.edit_store_name);
            etStoreName.setText(StoreName);
            btnCreate.setText(R.string.edit);
        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard();
                Utils.preventDoubleClick(v);

                dialog.dismiss();

            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.hideKeyboard();
                Utils.preventDoubleClick(v);

                String StoreName = etStoreName.getText().toString().trim();
                if (StoreName == null || StoreName.length() == 0) {
                    Toast.makeText(mActivity, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
                } else {
                    if (Utility.isOnline(mContext)) {
                        //API call to create store
                        API_CreateStore(StoreName, mProgressBar, dialog, aBoolean, StoreId);
                    }
                }
            }
        });
        dialog.show();

    }

    /**
     * Picks the create_store or update_store endpoint; URL is kept only for the log line. Status 0
     * closes the dialog and, when online, reloads the current mode. A status that
     * Constant.checkJwtTokenStatus accepts triggers a token refresh through
     * JWTAuthorizationManager, which receives a callback that repeats this call with the same
     * arguments. Any other status or an error only hides the progress bar and leaves the dialog
     * open.
     */
    public void API_CreateStore(final String StoreName, final ProgressBar mProgressBar, final Dialog dialog, final Boolean aBoolean, final String StoreId) {

        final VolleyStringRequest objVolley;
        final String URL;
        if (aBoolean) {
            URL = "https://api.campus-portal.example/api/v2/create_store";
            objVolley = new VolleyStringRequest(Request.Method.POST, "https://api.campus-portal.example/api/v2/create_store");
        } else {
            URL = "https://api.campus-portal.example/api/v2/update_store";
            objVolley = new VolleyStringRequest(Request.Method.POST, "https://api.campus-portal.example/api/v2/update_store");
        }
        objVolley.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                mProgressBar.setVisibility(View.GONE);
                Logger.e(TAG, "API_CreateStore: Response: " + mJsonObject.toString());
                int jwtStatus = mJsonObject.optInt("status");

                if (jwtStatus == 0) {
                    dialog.dismiss();
                    String msg = mJsonObject.optString("msg");
                    if (Utility.isOnline(mContext)) {
                        ResetMaterialList(isMaterialDisplay);
                    }
                } else if (Constant.checkJwtTokenStatus(jwtStatus)) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> API_CreateStore(StoreName,
                            mProgressBar, dialog, aBoolean, StoreId), jwtStatus);
                }

            }

            @Override
            public Map<String, String> OnPreExecute() {
                HashMap<String, String> params = new HashMap<String, String>();
                // Create sends the class, institute, department and year from preferences (the ids
                // default to 0 and the institute to "" when unset). Rename sends only the user,
                // the new name and the store id.
                if (aBoolean) {
                    params.put("user_id", session.getUserId());
                    params.put("class_id", ClassId);
                    params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
                    params.put("department_id", String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)));
                    params.put("year_id", String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0)));
                    params.put("store_name", StoreName);
                    if (intType == 3) {
                        params.put("guest_class", "1");
                    }
                } else {
                    params.put("user_id", session.getUserId());
                    params.put("store_name", StoreName);
                    params.put("store_id", StoreId);
                }
                mProgressBar.setVisibility(View.VISIBLE);

                Logger.e(TAG, "API_CreateStore : URL: " + URL + "| Params: " + params);
                return params;
            }

            @Override
            public void OnErrorListener(String message) {

                mProgressBar.setVisibility(View.GONE);
                Logger.e(TAG, "OnErrorListener: " + message);

            }
        });
        objVolley.Execute(queue);

    }

    /**
     * Posts to AppResources.SearchMaterialsInClass with ClassId in the store_id parameter, and
     * with keyword only when aBoolean is true. The response is parsed into MaterialListModel rows
     * and shown through a new MaterialListSearchAdapter, and the store adapter is nulled so typing
     * filters materials. An empty or missing info array shows no_material_found.
     */
    public void API_GetMaterials(final boolean aBoolean, final String SearchKeyword) {

        VolleyStringRequest objVolley = new VolleyStringRequest(Request.Method.POST, AppResources.SearchMaterialsInClass);
        objVolley.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                if ((isAdded() && !isRemoving())) {
                    mProgressBar.setVisibility(View.GONE);
                }

                // Replaced on each response, so an adapter built earlier keeps its previous list.
                MaterialList = new ArrayList<>();
                JSONArray arrayInfo = mJsonObject.optJSONArray("info");


                if (arrayInfo != null && arrayInfo.length() > 0) {
                    rvMaterialStore.setVisibility(View.VISIBLE);
                    tvNoStoreFound.setText("");
                    tvNoStoreFound.setVisibility(View.GONE);
                    for (int a = 0; a < arrayInfo.length(); a++) {
                        JSONObject jsonObject = arrayInfo.optJSONObject(a);
                        objMaterial = new MaterialListModel();
                        objMaterial.setMaterialId(jsonObject.optString("mat_id"));
                        objMaterial.setMaterialName(jsonObject.optString("mat_name"));
                        ArrayList<String> Keywords = new ArrayList<>();
                        JSONArray arrkeywords = jsonObject.optJSONArray("keyword");
                        if (arrkeywords != null && arrkeywords.length() > 0) {
                            for (int k = 0; k < arrkeywords.length(); k++) {
                                Keywords.add(arrkeywords.optString(k));
                            }
                        }
                        objMaterial.setMaterialKeywords(Keywords);
                        objMaterial.setMaterialDescription(jsonObject.optString("mat_description"));
                        objMaterial.setStoreId(jsonObject.optString("store_id"));
                        objMaterial.setClassId(jsonObject.optString("class_id"));
                        objMaterial.setUserId(jsonObject.optString("user_id"));
                        objMaterial.setUserImage(jsonObject.optString("profile_picture"));
                        objMaterial.setUserName(jsonObject.optString("upload_by"));
                        objMaterial.setOnCreate(jsonObject.optString("on_create"));
                        objMaterial.setOnUpdate(jsonObject.optString("on_update"));
                        objMaterial.setIsPremium(jsonObject.optString("is_premium"));
                        objMaterial.setFilePath(jsonObject.optString("file_path"));
                        objMaterial.setExtention(jsonObject.optString("extention"));

                        // secure and new_material are set only when the key exists, so otherwise
                        // the model keeps its default.
                        if (jsonObject.has("secure")) {
                            objMaterial.setFileSecure(jsonObject.optString("secure"));
                        }
                        if (jsonObject.has("new_material")) {
                            objMaterial.setNew_material(jsonObject.optString("new_material"));
                        }
                        // The count becomes "0" when it is missing (optString gives ""), empty, or
                        // the literal text "null".
                        if (jsonObject.optString("download_count") != null && jsonObject.optString("download_count").length() > 0 && !jsonObject.optString("download_count").equals("null")) {
                            objMaterial.setDownloadCount(jsonObject.optString("download_count"));
                        } else {
                            objMaterial.setDownloadCount("0");
                        }
                        objMaterial.setFileType(jsonObject.optString("file_type"));
                        objMaterial.setIsActive(jsonObject.optString("is_active"));
                        objMaterial.setIsAccessible(jsonObject.optString("is_accesible"));
                        objMaterial.setRatings(jsonObject.optString("Rating"));
                        objMaterial.setUserRating(jsonObject.optString("user_rating"));
                        objMaterial.setRateByPeople(jsonObject.optString("Rate_By_People"));
                        objMaterial.setRated(jsonObject.optBoolean("is_rated"));
                        objMaterial.setIsAddedToWatchlist(jsonObject.optBoolean("added_to_watchlist"));
                        objMaterial.setDiscussionCount(jsonObject.optString("discussion"));
                        objMaterial.setFileName(jsonObject.optString("file_name"));
                        objMaterial.setExtention(jsonObject.optString("extention"));


                        String SavedPath = objMaterial.getFilePath();
                        if (SavedPath != null && SavedPath.length() > 0) {
                            // Only the part after the last '/' is kept and appended to the local
                            // materials directory: "a/b/notes.pdf" checks
                            // getMaterialPath(mContext) + "notes.pdf". A path with no '/' gives
                            // lastIndexOf -1 and keeps the whole string.
                            SavedPath = CommonUtil.getMaterialPath(mContext) + SavedPath.substring(SavedPath.lastIndexOf('/') + 1, SavedPath.length());
                            File fileDownload = new File(SavedPath);
                            if (fileDownload.exists()) {
                                objMaterial.setDownloaded(true);
                            } else {
                                objMaterial.setDownloaded(false);
                            }
                        }

                        MaterialList.add(objMaterial);
                    }
                    // objMaterialStore is the last store parsed by fillClassAll, or the initial
                    // empty model if no store list has loaded.
                    adapterMaterial = new MaterialListSearchAdapter(mActivity, MaterialStoreListFragment.this, MaterialList, objMaterialStore);
                    rvMaterialStore.setAdapter(adapterMaterial);
                    adapterMaterial.notifyDataSetChanged();
                    adapter = null;
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    rvMaterialStore.setVisibility(View.GONE);
                    tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_material_found));
                    tvNoStoreFound.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("user_id", session.getUserId());
                params.put("store_id", ClassId);
                if (aBoolean) {
                    params.put("keyword", SearchKeyword);
                }
                if (isAdded()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                future = RequestFuture.newFuture();
                DataRequest aJsonObjRequest = new
                        DataRequest(Request.Method.POST, AppResources.SearchMaterialsInClass, (Map<String, String>) params, future, future);
                aJsonObjRequest.setShouldCache(false);
                aJsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1f));
                queue.add(aJsonObjRequest);
                return params;
            }

            @Override
            public void OnErrorListener(String message) {
                if ((isAdded() && !isRemoving())) {
                    mProgressBar.setVisibility(View.GONE);
                }
                // As with the store list, an error keeps earlier results on screen if there are
                // any.
                if (MaterialList.size() > 0) {
                    rvMaterialStore.setVisibility(View.VISIBLE);
                    tvNoStoreFound.setText("");
                    tvNoStoreFound.setVisibility(View.GONE);
                } else {
                    rvMaterialStore.setVisibility(View.GONE);
                    tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_material_found));
                    tvNoStoreFound.setVisibility(View.VISIBLE);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        objVolley.Execute(queue);

    }

    /**
     * Reports a finished download for MaterialId. Status 0 updates the row at pos only when the
     * material adapter exists and pos is within MaterialList, so a stale position such as 5 with
     * three rows is ignored. After updating the count and the downloaded flag, the material search
     * is run again with the current search text.
     */
    public void API_IncreaseDownloadCount(final String MaterialId, final int pos) {
        VolleyStringRequest objVolley = new VolleyStringRequest(Request.Method.POST, AppResources.UpdateDownloadCount);
        objVolley.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                // The whole success path is skipped when the fragment is no longer attached,
                // because it touches views and the adapter.
                if (isAdded()) {
                    mProgressBar.setVisibility(View.GONE);
                    int status = mJsonObject.optInt("status");
                    if (status == 0 && adapterMaterial != null && pos >= 0 && pos < MaterialList.size()) {
                        String download_count = mJsonObject.optString("download_count");
                        objMaterial = MaterialList.get(pos);
                        objMaterial.setDownloadCount(download_count);
                        objMaterial.setDownloaded(true);
                        adapterMaterial.notifyDataSetChanged();
                        ResetMaterialList(true);
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("mat_id", MaterialId);
                mProgressBar.setVisibility(View.VISIBLE);

                return params;
            }

            @Override
            public void OnErrorListener(String message) {

                mProgressBar.setVisibility(View.GONE);
                Logger.e(TAG, "OnErrorListener: " + message);

            }
        });
        objVolley.Execute(queue);

    }

    /**
     * The receiver is registered on every start and unregistered on every stop.
     */
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mActivity.registerReceiver(onComplete, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // must stay paired with the registration in onStart.
        mActivity.unregisterReceiver(onComplete);
    }

    public void RegisterReceiver(String savedId, int position, String SavedPath) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
    }

    /**
     * Reuses the create-store layout as a confirmation dialog: the name field is hidden and a
     * message quoting MaterialName is shown. OK posts MaterialId as store_id to delete_store
     * through the application-wide queue with a 20-second timeout and no retries. A response
     * reloads the store list and closes the dialog. An error does nothing, so the non-cancelable
     * dialog stays open until Cancel.
     */
    public void showPopupForDeleteMaterial(final int Pos, final String MaterialId, final String MaterialName) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(wmlp);

        final TextView tvTitle = dialog.findViewById(R.id.popup_create_store_tv_title);
        tvTitle.setText(mContext.getResources().getString(R.string.DELETE_MATERIAL));

        TextView btnMessage = dialog.findViewById(R.id.popup_create_store_tv_message);
        btnMessage.setText(mContext.getResources().getString(R.string.are_you_sure_delete_material) + " '" + MaterialName + "'?");
        btnMessage.setVisibility(View.VISIBLE);


        Button btnCreate = dialog.findViewById(R.id.popup_create_store_btn_create);
        btnCreate.setText(mContext.getResources().getString(R.string.OK));
        Button btnCancel = dialog.findViewById(R.id.popup_create_store_btn_cancel);
        final EditText etStoreName = dialog.findViewById(R.id.popup_create_store_et_store_name);
        final ProgressBar mProgressBar = dialog.findViewById(R.id.popup_progressbar);

        etStoreName.setVisibility(View.GONE);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String, String> params = new HashMap<String, String>();
                params.put("user_id", session.getUserId());
                params.put("store_id", MaterialId);
                DataRequest mJsonObjectRequest = new DataRequest(Request.Method.POST, "https://api.campus-portal.example/api/v2/delete_store",
                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ResetMaterialList(false);
                        dialog.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                mJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1));
                MyApplication.getInstance().addToRequestQueue(mJsonObjectRequest, "EditMaterial");

            }
        });
        dialog.show();
    }

    /**
     * Search text pushed from outside this fragment. It filters the list already loaded instead of
     * calling the server.
     */
    @Override
    public void update(String data) {
        // Mirrors the search box's afterTextChanged and shares PreviousTextSize with it, so the
        // last length from either source decides whether an empty string reloads. For example,
        // "ab" pushed here followed by "" reloads the store list, while "" pushed twice reloads
        // nothing the second time.
        if (data.length() > 0) {
            if (isMaterialDisplay) {
                if (adapterMaterial != null) {
                    adapterMaterial.filter(data);
                } else {
                    rvMaterialStore.scrollToPosition(0);
                }
                if (adapterMaterial != null) {
                    if (MaterialList.size() > 0) {
                        rvMaterialStore.setVisibility(View.VISIBLE);
                        tvNoStoreFound.setText("");
                        tvNoStoreFound.setVisibility(View.GONE);
                    } else {
                        rvMaterialStore.setVisibility(View.GONE);
                        tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_material_found));
                        tvNoStoreFound.setVisibility(View.VISIBLE);
                    }

                }
            } else {
                if (adapter != null) {
                    adapter.filter(data);
                } else {
                    rvMaterialStore.scrollToPosition(0);
                }
                if (adapter != null) {
                    if (MaterialStoreList.size() > 0) {
                        rvMaterialStore.setVisibility(View.VISIBLE);
                        tvNoStoreFound.setText("");
                        tvNoStoreFound.setVisibility(View.GONE);
                    } else {
                        rvMaterialStore.setVisibility(View.GONE);
                        tvNoStoreFound.setText(mActivity.getResources().getString(R.string.no_store_found));
                        tvNoStoreFound.setVisibility(View.VISIBLE);
                    }

                }
            }
        } else {
            if (PreviousTextSize > 0) {
                ResetMaterialList(false);
            }
        }
        PreviousTextSize = data.length();

    }

    /**
     * Inner (non-static) adapter so its row popups can open the fragment's rename and delete
     * dialogs. It keeps two lists: MaterialStoreList is the displayed list and the same object the
     * fragment passed in, while arrayList is a private copy of the full set that filter() draws
     * from.
     */
    public class MaterialStoreAdapter extends RecyclerView.Adapter<MaterialStoreAdapter.MyViewHolder> {
        ArrayList<MaterialStoreModel> MaterialStoreList = new ArrayList<>();
        MaterialStoreModel objMaterialStore = new MaterialStoreModel();
        private int AD_TYPE = 101;
        private int CONTENT_TYPE = 102;
        private Activity mContext;
        private ArrayList<MaterialStoreModel> arrayList;
        PopupWindow pWindow = null;
        private Fragment mParentFragment;
        public MyCC_Login session;

        public MaterialStoreAdapter(Activity c, ArrayList<MaterialStoreModel> CategoryGridModelList, Fragment mParentFragment) {
            mContext = c;
            // The stored reference is the caller's list, so filtering changes the fragment's list
            // too; the copy below keeps every row for later filters.
            MaterialStoreList = CategoryGridModelList;
            arrayList = new ArrayList<>();
            arrayList.addAll(MaterialStoreList);
            this.mParentFragment = mParentFragment;
            session = new MyCC_Login(c);

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            //for content card
            View view = LayoutInflater.from(mContext).inflate(R.layout.raw_material_store_list, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, final int pos) {
            // Writes the adapter's own objMaterialStore field, not the fragment's field of the
            // same name.
            objMaterialStore = MaterialStoreList.get(pos);
            String UserImage = objMaterialStore.getUserImage();
            // A non-empty image URL is loaded center-cropped to the R.dimen.fourty size and made
            // circular, with the launcher icon as placeholder and error image. An empty or null
            // URL shows the launcher icon with the same size and shape.
            if (UserImage != null && UserImage.length() > 0) {
                Picasso.with(mContext).load(UserImage).centerCrop().resize((int) mContext.getResources().getDimension(R.dimen.fourty), (int) mContext.getResources().getDimension(R.dimen.fourty)).noFade()
                        .transform(new CircleTransform()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(myViewHolder.ivUserImage);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().transform(new CircleTransform()).centerCrop().resize((int) mContext.getResources().getDimension(R.dimen.fourty), (int) mContext.getResources().getDimension(R.dimen.fourty)).into(myViewHolder.ivUserImage);
            }
            myViewHolder.tvUserName.setText(objMaterialStore.getUserName());
            // The number comes from the row's position, not the stored index, so after filtering
            // the visible rows are renumbered 1..n.
            myViewHolder.tvIndex.setText("" + (pos + 1));
            myViewHolder.tvStoreName.setText(objMaterialStore.getStoreName());
            myViewHolder.tvStoreCreatedOn.setText(objMaterialStore.getOnCreate());
            myViewHolder.tvMaterialCounts.setText(objMaterialStore.getFileCount());
            myViewHolder.tvFreeCount.setText(objMaterialStore.getFreeCount());
            myViewHolder.tvPremiumCount.setText(objMaterialStore.getPremiumCount());
            myViewHolder.tvFolder.setText(objMaterialStore.getFileCount());
            if (objMaterialStore.getCanEdit() == 1) {
                myViewHolder.ivEditDelete.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ivEditDelete.setVisibility(View.GONE);
            }
            myViewHolder.ivEditDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The store is looked up at click time using the position bound with this row.
                    PopupEditAndDelete(pos, view, MaterialStoreList.get(pos).getStoreId(), MaterialStoreList.get(pos).getStoreName());
                }
            });

        }

        @Override

        public int getItemCount() {
            return MaterialStoreList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            LinearLayout contentCardLayout;
            ImageView ivUserImage, ivEditDelete;
            TextView tvUserName, tvIndex, tvStoreName, tvStoreCreatedOn, tvMaterialCounts, tvFreeCount, tvPremiumCount, tvFolder;

            public MyViewHolder(View itemView) {
                super(itemView);

                contentCardLayout = itemView.findViewById(R.id.llContentCardLayout);
                ivUserImage = (ImageView) itemView.findViewById(R.id.raw_store_list_iv_user_image);
                tvUserName = (TextView) itemView.findViewById(R.id.raw_store_list_tv_created_by);

                tvIndex = (TextView) itemView.findViewById(R.id.raw_store_list_tv_index);
                tvStoreName = (TextView) itemView.findViewById(R.id.raw_store_list_tv_store_name);
                tvStoreCreatedOn = (TextView) itemView.findViewById(R.id.raw_store_list_tv_store_created_on);
                tvMaterialCounts = (TextView) itemView.findViewById(R.id.raw_store_list_tv_material_count);
                tvFreeCount = (TextView) itemView.findViewById(R.id.raw_store_list_tv_free);
                tvPremiumCount = (TextView) itemView.findViewById(R.id.raw_store_list_tv_premium);
                tvFolder = (TextView) itemView.findViewById(R.id.tvFolder);
                ivEditDelete = (ImageView) itemView.findViewById(R.id.raw_store_list_iv_action);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Opens FragmentHelperActivity with from=2 and the tapped store model as the
                // "MaterialStoreList" extra.
                int position = getLayoutPosition();
                Intent intent = new Intent(mContext, FragmentHelperActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("MaterialStoreList", MaterialStoreList.get(position));
                mContext.startActivity(intent);
            }
        }

        /**
         * Rebuilds the displayed list from the full copy: empty text restores every store, any
         * other text keeps stores whose lowercased name contains it. For example, "Physics Notes"
         * matches "NOTES" because both sides are lowercased with the default locale.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            MaterialStoreList.clear();
            if (charText.length() == 0) {
                if (arrayList != null) {
                    MaterialStoreList.addAll(arrayList);
                }
            } else {
                if (arrayList != null && arrayList.size() > 0) {
                    for (MaterialStoreModel item : arrayList) {
                        {
                            if (item.getStoreName().toLowerCase(Locale.getDefault()).contains(charText)) {
                                MaterialStoreList.add(item);
                            }
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Empties the full copy, so later filter calls on this adapter find nothing until
         * fillClassAll builds a new adapter.
         */
        public void clear() {
            arrayList.clear();
            notifyDataSetChanged();
        }


        /**
         * Toggles a small edit/delete popup under the tapped icon: a call while it is showing
         * closes it instead of opening another. Edit opens the rename dialog, the flag item opens
         * the delete confirmation, and a tap on the popup's background closes it.
         */
        public void PopupEditAndDelete(final int Pos, View anchorView, final String materialID, final String materialName) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.custom_popup_edit_delete, null, false);

            TextView tvEdit = popupView.findViewById(R.id.popup_edit_delete_tv_share);
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopupForCreateStore(false, materialName, materialID);
                    pWindow.dismiss();
                }
            });

            TextView ivFlag = popupView.findViewById(R.id.popup_edit_delete_tv_flag);
            RelativeLayout rlMain = popupView.findViewById(R.id.popup_edit_delete_rl_main);

            if (pWindow != null && pWindow.isShowing()) {
                pWindow.dismiss();
            } else {
                pWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        false);
                pWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), ""));
                // Focusable and outside-touchable with a background set, so a touch outside the
                // popup or the back key dismisses it.
                pWindow.setFocusable(true);
                pWindow.setOutsideTouchable(true);
                pWindow.showAsDropDown(anchorView);

            }

            rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pWindow != null && pWindow.isShowing())
                        pWindow.dismiss();
                }
            });
            ivFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupForDeleteMaterial(Pos, materialID, materialName);
                    pWindow.dismiss();
                }
            });
        }
    }

    /**
     * Runs for every DownloadManager completion broadcast received while the fragment is started.
     * It reads the last saved download id, list position (0 when unset) and path from the private
     * "DownloadIDS" preferences. A non-empty path reports the download when Validations finds a
     * connection; an empty path shows the download error message.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {

            SharedPreferences preferences = mActivity.getSharedPreferences("DownloadIDS",
                    Context.MODE_PRIVATE);
            String savedId = preferences.getString("savedId", "");
            int position = preferences.getInt("position", 0);
            String SavedPath = preferences.getString("filePath", "");
            if (SavedPath != null && SavedPath.length() > 0) {
                if (Validations.isInternetAvailable(mActivity, true)) {
                    API_IncreaseDownloadCount(savedId, position);
                }
            } else {
                Validations.showMessage(mActivity, mActivity.getResources().getString(R.string.msg_error_in_downloading));
            }

        }
    };

}
