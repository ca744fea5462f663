/*
 * Shows one material store as a grid of material tiles under a header of store details, with a
 * type spinner in the host toolbar, a search box, swipe-to-refresh and paging on scroll. Each POST
 * response goes through fillClassDetails, which turns its "info" array into MaterialListModel rows
 * in mMaterialList and rebuilds downloadFileModelList at the same indexes. The inner
 * MaterialListAdapter shows those rows, may add null rows that are drawn as native ads, filters by
 * type or name, and calls back into the fragment for reloads and counts. First-page responses are
 * cached in shared preferences per store and replayed when offline.
 */
package com.dordazo.classroom.adapter.material;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.materialstore.BaseFragment;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.dordazo.classroom.materialstore.MaterialStoreListFragment;
import com.dordazo.classroom.model.MaterialListModel;
import com.dordazo.classroom.model.MaterialStoreModel;
import com.dordazo.sharedpefrence.MyCC_Login;
import com.dordazo.common.Utility;
import com.dordazo.common.utils.CircleTransform;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.utils.MyProgressDialog;
import com.dordazo.common.utils.Utils;
import com.dordazo.common.utils.Validations;
import com.dordazo.discussionModule.AddDiscussion;
import com.dordazo.instituteProfile.Utils.MaterialListOpenViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.webservice.VolleyResponseListener;
import com.dordazo.webservice.VolleySetup;
import com.dordazo.webservice.VolleyStringRequest;
import com.dordazo.webserviceConstant.AppResources;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the screen state: the store model passed in, the loaded rows in mMaterialList, the adapter
 * built in onCreateView and the header views. The nested adapter reads and changes several of
 * these fields directly, so they are shared between the two classes.
 */
public class MaterialListFragment extends BaseFragment implements Serializable {
    /**
     * Argument key under which newInstance stores the store model and onCreate reads it back.
     */
    private static final String ARG_MATERIAL = "material_list";

    /**
     * Request code that onActivityResult matches, together with RESULT_OK, before reloading the
     * list.
     */
    private static final int ARG_MATERIAL_ON_ACT = 0;
    private String[] materialCatagory;
    private static final String TAG = "MaterialListFragment";
    private GridView lvMaterial;
    /**
     * Scratch row reused while parsing and by API_IncreaseDownloadCount; it holds whichever row
     * was handled last.
     */
    private MaterialListModel objMaterial = new MaterialListModel();
    /**
     * Materials loaded so far, without ad slots; paging offsets are its size, and
     * downloadFileModelList is built from it in the same order.
     */
    private ArrayList<MaterialListModel> mMaterialList = new ArrayList<>();
    private TextView tvNoMaterialFound;
    private MaterialListAdapter adapter;
    private ImageView ivPostMaterial;
    private ImageView ivHeaderUserImage;
    private TextView tvUserName;
    private TextView tvIndex;
    private TextView tvStoreName;
    private TextView tvStoreCreatedOn;
    private TextView tvMaterialCounts;
    private TextView tvEdit;
    private TextView tvFreeCount;
    private TextView tvPremiumCount;
    private TextView tvFolderHeader;
    private MaterialStoreModel objMaterialStore = new MaterialStoreModel();
    private View mainView;
    private Spinner spinnerMaterialFilter;
    /**
     * Current search box text; while it is not empty, reaching the last tile does not request the
     * next page.
     */
    private String searchText = "";

    private ProgressBar mProgressBar;
    /**
     * Page size sent as limit with every list request.
     */
    private int mLimit = 10;
    /**
     * One entry per row of mMaterialList, at the same index, holding file name, extension, address
     * and secure flag for the viewer and download helpers.
     */
    private List<DownloadFileModel> downloadFileModelList = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Year and department ids as strings, set in onCreate and sent only when the store id is
     * empty.
     */
    private String currentYearId = "";
    private String departmentId = "";

    /**
     * Builds the fragment with the store model as a serializable argument; onCreate reads it back,
     * so the model must be set through here for the header and requests to refer to a real store.
     */
    public static MaterialListFragment newInstance(MaterialStoreModel MaterialStore) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MATERIAL, MaterialStore);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments objMaterialStore stays the empty model created with the field.
            objMaterialStore = (MaterialStoreModel) getArguments().getSerializable(ARG_MATERIAL);
        }
        // The stored ids are ints defaulting to 0, so an unset year becomes the string "0"; they
        // are used only by requests made for an empty store id.
        currentYearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        departmentId = String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0));

        // Starts loading at creation; fillClassDetails ignores the response unless the fragment is
        // added, and onCreateView requests the list again when online.
        getMaterialList(false, "", false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mainView so the layout, spinner and header setup run once
        // per fragment instance. A later call takes the else branch and detaches the kept view
        // from its old parent, because a view can be attached to only one parent at a time.
        if (mainView == null) {
            // Inflate the layout for this fragment
            RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
            // An interstitial ad is loaded only when the rights record exists, its
            // ad_open_material_list value is "0" and a connection is available.
            if (rights != null && rights.getAd_open_material_list().equalsIgnoreCase("0")) {
                boolean connection = CommonUtil.isInternetAvailabel(getActivity());
                if (connection) {
                    com.dordazo.classroom.utill.CommonUtil.loadInterstitialAd(getActivity(), getString(R.string.library_material_open));
                }
            }

            mainView = inflater.inflate(R.layout.fragment_material_list, container, false);

            com.dordazo.classroom.utill.CommonUtil.eventCall("Library detail page");


            lvMaterial = (GridView) mainView.findViewById(R.id.fragment_material_lv_material);

            mProgressBar = (ProgressBar) mainView.findViewById(R.id.fragment_material_progressbar);

            ((FragmentHelperActivity) getActivity()).tvMaterialTitle.setText(objMaterialStore.getStoreName());

            // Spinner labels in position order; the selection listener below maps position 1 to
            // ppt, 2 to xls, 3 to doc, 4 to pdf, 5 to image extensions, 6 to video extensions, 7
            // to mp3, and 0 or any other position to all.
            materialCatagory = new String[]{getString(R.string.all), "PPT", "XLS", "DOC","PDF", "IMAGE", "VIDEO", "AUDIO"};
            ArrayAdapter<String> dataAdapterAllCountry = new ArrayAdapter<String>(getActivity(),
                    R.layout.spinner_item, materialCatagory);
            // The spinner is looked up in the host activity's toolbar, so this cast requires the
            // fragment to be hosted by FragmentHelperActivity.
            spinnerMaterialFilter = ((FragmentHelperActivity) getActivity()).toolbar.findViewById(R.id.spinner_layout);
            spinnerMaterialFilter.setAdapter(dataAdapterAllCountry);


            ivHeaderUserImage = (ImageView) mainView.findViewById(R.id.material_store_iv_user_image);
            tvUserName = (TextView) mainView.findViewById(R.id.material_store_tv_created_by);
            tvIndex = (TextView) mainView.findViewById(R.id.material_store_tv_index);
            tvStoreName = (TextView) mainView.findViewById(R.id.material_store_tv_store_name);
            tvStoreCreatedOn = (TextView) mainView.findViewById(R.id.material_store_tv_store_created_on);
            tvMaterialCounts = (TextView) mainView.findViewById(R.id.material_store_tv_material_count);
            tvNoMaterialFound = (TextView) mainView.findViewById(R.id.tv_no_record_found_footer);

            tvNoMaterialFound.setText(mActivity.getResources().getString(R.string.no_material_found));
            tvEdit = (TextView) mainView.findViewById(R.id.material_store_tv_edit);

            tvFreeCount = (TextView) mainView.findViewById(R.id.material_store_tv_free);
            tvPremiumCount = (TextView) mainView.findViewById(R.id.material_store_tv_premium);
            tvFolderHeader = (TextView) mainView.findViewById(R.id.tvFolderHeader);

            ivPostMaterial = (ImageView) mainView.findViewById(R.id.fragment_material_store_iv_post_material);
            // When the "material111" preference is "0" the post button is hidden and the count
            // label is filled from the store's file count; otherwise that label keeps its layout
            // text.
            String canStoreMaterial = SharedPreferenceUtil.getString("material111", "");
            if (canStoreMaterial.equalsIgnoreCase("0")) {
                ivPostMaterial.setVisibility(View.GONE);
                tvMaterialCounts.setText(objMaterialStore.getFileCount());
            }

            String fromGuestUserDashBoard = SharedPreferenceUtil.getString("fromGuestUserDashBoard", "");

            // The guest flag hides the post button for this opening only: it is written back to
            // "0" right after being read as "1".
            if (fromGuestUserDashBoard.equalsIgnoreCase("1")) {
                ivPostMaterial.setVisibility(View.GONE);
                tvMaterialCounts.setText(objMaterialStore.getFileCount());
                SharedPreferenceUtil.putValue("fromGuestUserDashBoard", "0");
            }

            tvFreeCount.setText(objMaterialStore.getFreeCount());
            tvPremiumCount.setText(objMaterialStore.getPremiumCount());
            // Integer.valueOf normalizes the count, so "007" is shown as "7"; a count that is not
            // an integer string throws NumberFormatException here.
            tvFolderHeader.setText("" + Integer.valueOf(objMaterialStore.getFileCount()));
            mSwipeRefreshLayout = mainView.findViewById(R.id.activity_main_swipe_refresh_layout);
            mSwipeRefreshLayout.setColorSchemeResources(R.color.popup_red, R.color.popup_yellowGreen, R.color.popup_orange, R.color.popup_sky);
        } else {
            if (mainView.getParent() != null) {
                ((ViewGroup) mainView.getParent()).removeView(mainView);
            }
        }

        // Listeners and header values below are set on every onCreateView call, including when the
        // kept view is reused.
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopupForEditStore(objMaterialStore.getStoreName());

            }
        });

        ivPostMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting opens AddDiscussion for this store and class with is_edit false and
                // check true.
                Intent intent = new Intent(mContext, AddDiscussion.class);
                Bundle bundle = new Bundle();
                bundle.putString("store_id", objMaterialStore.getStoreId());
                bundle.putString("class_id", objMaterialStore.getClassId());
                bundle.putBoolean("is_edit", false);
                bundle.putBoolean("check", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        String userImage = objMaterialStore.getUserImage();

        // The creator's picture is cropped to a circle at the fourty dimension, with the launcher
        // icon shown while loading and on error; without a picture the launcher icon itself is
        // drawn round at the same size.
        if (userImage != null && userImage.length() > 0) {

            Picasso.with(mContext).load(userImage).centerCrop().resize((int) mContext.getResources().getDimension(R.dimen.fourty),
                    (int) mContext.getResources().getDimension(R.dimen.fourty)).noFade().transform(new CircleTransform())
                    .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(ivHeaderUserImage);
        } else {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().transform(new CircleTransform()).centerCrop()
                    .resize((int) mContext.getResources().getDimension(R.dimen.fourty),
                            (int) mContext.getResources().getDimension(R.dimen.fourty))
                    .into(ivHeaderUserImage);

        }


        // The store's edit button shows only to the user who created the store.
        if (objMaterialStore.getUserId().equals(session.getUserId())) {
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            tvEdit.setVisibility(View.GONE);
        }

        tvUserName.setText(objMaterialStore.getUserName());
        tvIndex.setText(objMaterialStore.getIndex());
        tvStoreName.setText(objMaterialStore.getStoreName());
        tvStoreCreatedOn.setText(objMaterialStore.getOnCreate());


        // Online, the first page is fetched again; offline, the cached JSON for this store is
        // replayed as a first page, and with no cached copy or unreadable JSON the list is left as
        // it is.
        if (Utility.isOnline(mContext)) {
            getMaterialList(false, "", false);
        } else {
            if (SharedPreferenceUtil.contains("materiallist" + objMaterialStore.getStoreId())) {
                try {
                    JSONObject jsonObject = new JSONObject(SharedPreferenceUtil.getString("materiallist" + objMaterialStore.getStoreId(), ""));
                    fillClassDetails(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // A new adapter is made on every call around the current mMaterialList; since
        // fillClassDetails assigns a new list object on each first-page load, later data reaches
        // the adapter through refreshData rather than through this reference.
        adapter = new MaterialListAdapter(mActivity, MaterialListFragment.this, mMaterialList, objMaterialStore);

        lvMaterial.setAdapter(adapter);

        spinnerMaterialFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Child 0 is the view showing the chosen label; it is restyled white, centred and
                // unpadded on each selection, and may be null before the spinner has laid out.
                if (parent.getChildAt(0) != null) {
                    ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                    parent.getChildAt(0).setPadding(0, 0, 0, 0);
                    ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
                }

                // the "@@@@@@@@@@@@@@@" prefix marks a type filter instead of a name search
                if (position == 0) {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "all");
                } else if (position == 4) {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "pdf");
                } else if (position == 3) {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "doc");

                } else if (position == 1) {

                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "ppt");


                } else if (position == 2) {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "xls");
                } else if (position == 5) {
                    // Several extensions are packed into one constraint separated by spaces;
                    // matchesType splits them, so png, jpg and jpeg rows all pass.
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "png" + " " + "jpg" + " "+ "jpeg");
                } else if (position == 6) {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "mp4" + " " + "3gp" + " "+ "mkv");
                } else if (position == 7) {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "mp3");
                } else {
                    adapter.getFilter().filter("@@@@@@@@@@@@@@@" + "all");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Setting position 0 resets the grid to the all filter.
        spinnerMaterialFilter.setSelection(0);

        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe reloads the first page, or the cached copy offline, and puts the spinner
                // back on all.
                ResetMaterialList(false);
                spinnerMaterialFilter.setSelection(0);

            }
        });
        // Listens for a broadcast whose action is "7" plus the store id, which reloads the list;
        // onDestroy unregisters it.
        getActivity().registerReceiver(onComplete1, new IntentFilter("7" + objMaterialStore.getStoreId()));
        // Lets onCreateOptionsMenu run so the search view gets wired.
        setHasOptionsMenu(true);
        return mainView;
    }

    /**
     * Empties mMaterialList and the adapter's copy when the grid has rows, then reloads the first
     * page online or replays this store's cached response offline; offline with no cached copy
     * nothing is cleared.
     */
    public void ResetMaterialList(boolean isSearch) {
        if (Utility.isOnline(mContext)) {
            if (lvMaterial.getCount() > 0 && adapter != null) {
                mMaterialList.clear();
                adapter.clear();
            }
            getMaterialList(false, "", false);
        } else {
            if (SharedPreferenceUtil.contains("materiallist" + objMaterialStore.getStoreId())) {
                try {

                    if (lvMaterial.getCount() > 0 && adapter != null) {
                        mMaterialList.clear();
                        adapter.clear();
                    }

                    JSONObject jsonObject = new JSONObject(SharedPreferenceUtil.getString("materiallist" + objMaterialStore.getStoreId(), ""));
                    fillClassDetails(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a list request to the search endpoint when isSearch is true or to the list endpoint
     * otherwise. OnPreExecute builds the form parameters and shows the progress dialog, and
     * success hands the JSON to fillClassDetails. Paging calls pass isPaginationCall so the new
     * page is appended and the cached first page is kept.
     */
    public void getMaterialList(final boolean isSearch, final String SearchKeyword, final boolean isPaginationCall) {
        VolleyStringRequest volleyObj;
        if (isSearch) {
            volleyObj = new VolleyStringRequest(Request.Method.POST, AppResources.SearchMaterialsInStore);
        } else {
            volleyObj = new VolleyStringRequest(Request.Method.POST, "https://api.learning-portal.example/api/v2/list_material");
        }
        volleyObj.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {

                // Only first-page responses replace the stored copy, so offline reloads show the
                // first page.
                if (!isPaginationCall) {
                    SharedPreferenceUtil.putValue("materiallist" + objMaterialStore.getStoreId(), mJsonObject.toString());
                    SharedPreferenceUtil.save();
                }
                fillClassDetails(mJsonObject, isPaginationCall);

                Logger.e(TAG, "OnSuccessListener: " + mJsonObject.toString());
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", session.getUserId());
                // With no store id the request is scoped by year, department and institute ids
                // instead, and store_id is sent empty.
                if (!objMaterialStore.getStoreId().isEmpty()) {
                    params.put("store_id", objMaterialStore.getStoreId());
                } else {
                    params.put("store_id", "");
                    params.put("year_id", currentYearId);
                    params.put("department_id", departmentId);
                    params.put("institute_id", SharedPreferenceUtil.getString("institute_id",""));
                }

                params.put("limit", mLimit + "");
                if (isPaginationCall) {
                    // The offset counts loaded materials only, because ad slots live in the
                    // adapter's own list; with 20 rows loaded the next page asks for limit 10 at
                    // offset 20.
                    params.put("offset", mMaterialList.size() + "");
                } else {
                    params.put("offset", "0");
                }

                if (isSearch) {
                    params.put("keyword", SearchKeyword);
                }
                // A dialog still showing is dismissed before a new one is made, so one progress
                // dialog is on screen; updateList checks it so no second page is requested while
                // one is running.
                if (isAdded()) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    pDialog = new MyProgressDialog(mActivity, getResources().getString(R.string.please_wait));
                    pDialog.show();
                }
                CommonUtils.logDebug("MaterialListFragment", "https://api.learning-portal.example/api/v2/list_material", params);
                Logger.e(TAG, "OnPreExecute: " + params);
                return params;
            }

            @Override
            public void OnErrorListener(String msg) {
                // On failure the refresh spinner and progress dialog are cleared, the message is
                // shown, and the empty label appears only when no rows were loaded before.
                mSwipeRefreshLayout.setRefreshing(false);
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

                if (mMaterialList.size() > 0) {
                    tvNoMaterialFound.setVisibility(View.GONE);
                } else {
                    tvNoMaterialFound.setVisibility(View.VISIBLE);
                }
            }
        });
        volleyObj.Execute(queue);
    }

    /**
     * Parses a list response into rows and shows them, doing nothing when the fragment is not
     * added or is being removed. A first-page call starts a new mMaterialList, while a paging call
     * appends to it.
     */
    public void fillClassDetails(JSONObject object, boolean isPagginationCall) {
        if (isAdded() && (!isRemoving())) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (!isPagginationCall) {
                mMaterialList = new ArrayList<>();
            }

            // A missing or empty "info" array hides the grid and shows the empty label on a first
            // page; on a paging call the rows already shown stay.
            JSONArray holderArray = object.optJSONArray("info");
            if (holderArray != null && holderArray.length() > 0) {
                tvNoMaterialFound.setVisibility(View.GONE);
                lvMaterial.setVisibility(View.VISIBLE);
                for (int i = 0; i < holderArray.length(); i++) {
                    JSONObject jsonObject = holderArray.optJSONObject(i);
                    objMaterial = new MaterialListModel();
                    objMaterial.setMaterialId(jsonObject.optString("mat_id"));
                    objMaterial.setMaterialName(jsonObject.optString("mat_name"));
                    ArrayList<String> tags = new ArrayList<>();
                    JSONArray jsonArray = jsonObject.optJSONArray("keyword");
                    if (jsonArray != null && jsonArray.length() > 0) {

                        for (int j = 0; j < jsonArray.length(); j++) {
                            tags.add(jsonArray.optString(j));
                        }

                    }
                    objMaterial.setMaterialKeywords(tags);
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
                    objMaterial.setCanEdit(jsonObject.optInt("can_edit"));
                    objMaterial.setExtention(jsonObject.optString("extention"));

                    // An empty download count or the literal text "null" becomes "0", so the tile
                    // shows a number.
                    if (jsonObject.optString("download_count") != null && jsonObject.optString("download_count").length() > 0 && (!jsonObject.optString("download_count").equals("null"))) {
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

                    // The secure flag is set only when the key is present; otherwise the model
                    // keeps its default value.
                    if (jsonObject.has("secure")) {
                        objMaterial.setFileSecure(jsonObject.optString("secure"));
                    }

                    // A material counts as downloaded when a file with its address's file name
                    // exists in the material folder.
                    String filePath1 = objMaterial.getFilePath();
                    if (filePath1 != null && filePath1.length() > 0) {
                        String filePath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext);
                        // guessFileName takes the last path segment of the address, so a file_path
                        // ending in notes.pdf is looked for as notes.pdf inside the material
                        // folder.
                        String fileName = URLUtil.guessFileName(filePath1, null, null);
                        String fullPath = filePath + fileName;
                        File f = new File(fullPath);
                        if (f.exists()) {
                            objMaterial.setDownloaded(true);
                        } else {
                            objMaterial.setDownloaded(false);
                        }
                    }

                    mMaterialList.add(objMaterial);

                }
                // downloadFileModelList is rebuilt from the whole of mMaterialList after each
                // page, so its index i matches row i of mMaterialList; openAndDownload and
                // API_DeleteMaterial rely on that match.
                downloadFileModelList.clear();
                for (MaterialListModel model : mMaterialList) {
                    String fullPath = model.getFilePath();
                    String fileName = URLUtil.guessFileName(fullPath, null, null);
                    String extension = CommonUtils.getFileExt(fileName);
                    // getFileSecure must hold an integer string here; any other value throws
                    // NumberFormatException from parseInt.
                    Logger.i(TAG, "fillClassDetails: isSecure >> " + Integer.parseInt(model.getFileSecure()));
                    // The second argument is left empty; the fourth is the full address and the
                    // last the secure flag as an int.
                    DownloadFileModel downloadFileModel = new DownloadFileModel(fileName, "", extension, fullPath, Integer.parseInt(model.getFileSecure()));
                    downloadFileModelList.add(downloadFileModel);

                }

                // The adapter is still null when a response arrives before onCreateView has built
                // it; otherwise refreshData is handed the whole list, including earlier pages on
                // paging calls.
                if (adapter == null) {
                    adapter = new MaterialListAdapter(mActivity, MaterialListFragment.this, mMaterialList, objMaterialStore);

                    lvMaterial.setAdapter(adapter);
                } else {
                    if (holderArray.length() > 0) {
                        adapter.refreshData(mMaterialList);
                    }

                }

            } else {
                if (!isPagginationCall) {
                    lvMaterial.setVisibility(View.GONE);
                    tvNoMaterialFound.setVisibility(View.VISIBLE);
                }
            }


            // The swipe indicator is cleared after each handled response, empty or not.
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return with request code 0 reloads the list.
        if (resultCode == Activity.RESULT_OK && requestCode == ARG_MATERIAL_ON_ACT) {
            refreshMaterialList();
        }
    }

    /**
     * Edit-name dialog reusing the add-store layout with its title and button relabelled; back and
     * outside taps do not dismiss it, only Cancel or a successful save. A blank trimmed name shows
     * a warning, and offline the tap does nothing.
     */
    public void showPopupForEditStore(String storeName) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_popup_add_store);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCancelable(false);
        dialog.getWindow().setAttributes(lp);


        TextView tvTitle = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
        tvTitle.setText(mActivity.getResources().getString(R.string.EDIT_STORE));

        Button btnCreate = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
        btnCreate.setText(mActivity.getResources().getString(R.string.EDIT));
        Button btnCancel = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
        final EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
        final ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);

        etStoreName.setText(storeName);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                dialog.dismiss();
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.preventDoubleClick(v);
                // The name is trimmed before the empty check, so spaces alone count as empty.
                String storeName = etStoreName.getText().toString().trim();
                if (storeName != null && storeName.length() != 0) {
                    if (Utility.isOnline(mContext)) {
                        API_EditStore(storeName, mProgressBar, dialog);
                    }

                } else {
                    Toast.makeText(mActivity, getResources().getString(R.string.v_please_enter_store_name), Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Posts the new name for this store; on status 0 it closes the dialog and updates both the
     * model and the header, showing the server message or a default one. Any other status only
     * hides the progress bar, leaving the dialog open for another try.
     */
    public void API_EditStore(final String storeName, final ProgressBar mProgressBar, final Dialog mDialog) {
        VolleyStringRequest volleyObj = new VolleyStringRequest(Request.Method.POST, AppResources.EditStoreName);
        volleyObj.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {

                mProgressBar.setVisibility(View.GONE);
                int status = mJsonObject.optInt("status");
                if (status == 0) {
                    mDialog.dismiss();
                    String msg = mJsonObject.optString("msg");

                    objMaterialStore.setStoreName(storeName);
                    tvStoreName.setText(storeName);

                    if (msg != null && msg.length() > 0) {
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, getResources().getString(R.string.v_store_name_updated_successfully), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", session.getUserId());
                params.put("store_id", objMaterialStore.getStoreId());
                params.put("store_name", storeName);
                mProgressBar.setVisibility(View.VISIBLE);
                return params;
            }

            @Override
            public void OnErrorListener(String msg) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        volleyObj.Execute(queue);
    }

    /**
     * Reports a finished download for a material and, on status 0, updates the row at pos in
     * mMaterialList with the returned count, marks it downloaded and reloads the list.
     */
    public void API_IncreaseDownloadCount(final String MaterialId, final int pos) {
        VolleyStringRequest volleyObj = new VolleyStringRequest(Request.Method.POST, "https://api.learning-portal.example/api/v2/download_material_count");
        volleyObj.SetVolleyResponseListener(new VolleyResponseListener() {
            @Override
            public void OnSuccessListener(JSONObject mJsonObject) {
                mProgressBar.setVisibility(View.GONE);
                if (isAdded()) {
                    int status = mJsonObject.optInt("status");
                    if (status == 0) {
                        try {
                            String download_count = mJsonObject.optString("download_count");
                            // pos indexes mMaterialList as saved when the download began; an index
                            // out of range lands in the catch block and only hides the progress
                            // bar.
                            objMaterial = mMaterialList.get(pos);
                            objMaterial.setDownloadCount(download_count);
                            objMaterial.setDownloaded(true);
                            adapter.notifyDataSetChanged();
                            ResetMaterialList(false);

                            mProgressBar.setVisibility(View.GONE);

                        } catch (Exception e) {
                            e.printStackTrace();
                            mProgressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // Statuses that checkJwtTokenStatus accepts refresh the token and repeat
                        // the call with the same id and position; other statuses change nothing.
                        if (Constant.checkJwtTokenStatus(status)) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                                API_IncreaseDownloadCount(MaterialId, pos);
                            }, status);
                            return;
                        }
                    }
                }
            }

            @Override
            public Map<String, String> OnPreExecute() {
                Map<String, String> params = new HashMap<>();
                params.put("mat_id", MaterialId);
                mProgressBar.setVisibility(View.VISIBLE);
                return params;
            }

            @Override
            public void OnErrorListener(String msg) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            }
        });
        volleyObj.Execute(queue);
    }


    /**
     * Saves the download details under "DownloadIDS" for onComplete, which reads them back when
     * the download manager reports a finished download.
     */
    public void RegisterReceiver(String MaterialId, int pos, String FileName) {
        // One set of values is kept: starting another download before the first finishes replaces
        // them.
        SharedPreferences.Editor sp = mActivity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE).edit();
        sp.putString("savedId", MaterialId);
        sp.putInt("position", pos);
        sp.putString("filePath", FileName);
        // commit writes the values at once, before the download's completion broadcast reads them
        // back.
        sp.commit();
    }

    /**
     * Runs for each download-complete broadcast while registered between onStart and onStop,
     * reading back the values saved by RegisterReceiver. A saved path sends the count update when
     * online; an empty path shows the download error message.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {

            SharedPreferences sp = mActivity.getSharedPreferences("DownloadIDS", Context.MODE_PRIVATE);
            String MaterialId = sp.getString("savedId", "");
            // Position defaults to 0 and the material id to empty when nothing was saved.
            int pos = sp.getInt("position", 0);
            String FileName = sp.getString("filePath", "");
            if (FileName != null && FileName.length() > 0) {
                if (Utility.isOnline(mContext)) {
                    API_IncreaseDownloadCount(MaterialId, pos);
                }
            } else {
                Validations.showMessage(mActivity, mActivity.getResources().getString(R.string.msg_error_in_downloading));
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // Registered on start and removed on stop, so completions are handled only while the
        // fragment is started.
        IntentFilter updateFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mActivity.registerReceiver(onComplete, updateFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivity.unregisterReceiver(onComplete);
    }

    /**
     * Grid adapter over MaterialList, the visible rows, and tempList, the unfiltered rows the
     * filter reads from. Null entries stand for native-ad tiles. Row taps open, download, rate,
     * share, discuss or show an action menu, and server changes call back into the enclosing
     * fragment.
     */
    public class MaterialListAdapter extends BaseAdapter implements Filterable {
        /**
         * Rows currently shown, filtered or not, possibly with null ad slots; publishResults
         * replaces it with a new list.
         */
        public ArrayList<MaterialListModel> MaterialList = new ArrayList<>();
        public LayoutInflater mInflater;
        public RequestQueue queue;
        public MyCC_Login session;
        /**
         * Row last bound or acted on; getView, the click handlers and API_AddRemoveWatchList all
         * read and write it.
         */
        MaterialListModel objMaterial;
        MaterialStoreModel objMaterialStore = new MaterialStoreModel();
        PopupWindow pWindow;
        /**
         * Holder of the tile bound most recently; API_GiveRating writes the new average into it.
         */
        ViewHolder holder;
        /**
         * Unfiltered rows that each filter pass reads from; set by the constructor and
         * refreshData.
         */
        ArrayList<MaterialListModel> tempList;
        /**
         * Screen width in pixels, used to size each tile square.
         */
        int width;
        private Activity mContext;
        private Activity act;
        private boolean isRated = false;
        private boolean isRatingDisplay = false;
        Fragment mFragment;
        float givenRating = (float) 0.0;
        private MaterialTypeFilter typeFilter;
        private AlertDialog alert;
        private ArrayList<MaterialListModel> arrayList;

        public MaterialListAdapter(Activity c, Fragment fragment, ArrayList<MaterialListModel> storeList, MaterialStoreModel mMaterialStore) {
            mContext = c;
            mFragment = fragment;
            act = c;
            RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
            // Ad slots are mixed in only when the rights record exists with ad_material_list "0",
            // a connection is available and the list has rows; otherwise the given list object is
            // used as it is.
            if (rights != null && rights.getAd_material_list().equalsIgnoreCase("0")) {
                boolean connection = com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(c);
                if (connection && storeList.size() > 0) {
                    MaterialList = updateMaterialList(storeList);
                } else {
                    MaterialList = storeList;
                }
            } else {
                MaterialList = storeList;
            }
            arrayList = new ArrayList<MaterialListModel>();
            arrayList.addAll(MaterialList);
            objMaterialStore = mMaterialStore;
            // tempList starts as the same object as MaterialList; filtering swaps MaterialList for
            // a new list, leaving tempList with all rows.
            tempList = MaterialList;
            width = c.getResources().getDisplayMetrics().widthPixels;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            queue = VolleySetup.getRequestQueue();
            session = new MyCC_Login(c);
        }

        /**
         * Takes a new row list under the same ad rule as the constructor and redraws; it replaces
         * any filtered result with the full list while the spinner keeps its position.
         */
        public void refreshData(ArrayList<MaterialListModel> storeList) {
            RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
            if (rights != null && rights.getAd_material_list().equalsIgnoreCase("0")) {
                boolean connection = com.dordazo.classroom.utill.CommonUtil.isInternetAvailabel(mContext);
                if (connection && storeList.size() > 0) {
                    MaterialList = updateMaterialList(storeList);
                } else {
                    MaterialList = storeList;
                }
            } else {
                MaterialList = storeList;
            }
            arrayList = new ArrayList<MaterialListModel>();
            arrayList.addAll(MaterialList);
            tempList = MaterialList;


            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            // Created on first use and reused, so every filter call shares one Filter instance.
            if (typeFilter == null)
                typeFilter = new MaterialTypeFilter(this);

            return typeFilter;
        }

        @Override
        public int getCount() {
            return MaterialList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from MaterialList through positions kept in view tags instead of
            // through getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Caches a tile's views so a recycled tile is rebound without repeated findViewById calls.
         */
        public class ViewHolder {
            CardView raw_material_card_content, raw_material_card_content_adv;
            ImageView ivShare, imgSecure, ivEditDelete, ivUserImage, ivMaterialType, ivMaterialExt;
            TextView tvUserName, tvMaterialType, tvMaterialName, tvStatus, txtNew, tvDownloadCounts, tvDownloadOpen, tvDiscussionCount;
            RatingBar rbMaterial;
            LinearLayout llDiscuss, llDownloadOrOpen, llDiscussDownload;
            RelativeLayout rl_main_adv_layout;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // New tiles are inflated and their holder stored as the view tag; recycled tiles reuse
            // that holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.raw_material_list, null);
                holder = new ViewHolder();
                holder.raw_material_card_content = (CardView) convertView.findViewById(R.id.raw_material_list_card_view);
                holder.raw_material_card_content_adv = (CardView) convertView.findViewById(R.id.raw_material_list_card_view_for_adv);
                holder.rl_main_adv_layout = (RelativeLayout) convertView.findViewById(R.id.rl_advertise_container);

                holder.ivShare = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_share);
                holder.ivEditDelete = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_action);
                holder.ivUserImage = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_user_image);
                holder.imgSecure = (ImageView) convertView.findViewById(R.id.imgSecure);
                holder.ivMaterialType = (ImageView) convertView.findViewById(R.id.raw_material_list_iv_type);
                holder.tvUserName = (TextView) convertView.findViewById(R.id.raw_material_list_tv_created_by);

                holder.tvMaterialType = (TextView) convertView.findViewById(R.id.raw_material_list_tv_type);
                holder.tvMaterialName = (TextView) convertView.findViewById(R.id.raw_material_list_tv_material_name);
                holder.tvStatus = (TextView) convertView.findViewById(R.id.raw_material_list_tv_status);
                holder.tvDownloadCounts = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_count);
                holder.tvDownloadOpen = (TextView) convertView.findViewById(R.id.raw_material_list_tv_download_open);
                holder.tvDiscussionCount = (TextView) convertView.findViewById(R.id.raw_material_list_tv_discuss_count);
                holder.rbMaterial = (RatingBar) convertView.findViewById(R.id.raw_material_list_ratingBar);
                holder.llDiscuss = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss);
                holder.llDownloadOrOpen = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_download_open);
                holder.txtNew = (TextView) convertView.findViewById(R.id.txtNew);

                // Membership is read when a tile is first inflated: non-members get a disabled
                // download/open label with no listener.
                boolean isMember = SharedPreferenceUtil.getBoolean("is_member", false);
                if (!isMember) {
                    holder.tvDownloadOpen.setOnClickListener(null);
                    holder.tvDownloadOpen.setEnabled(false);
                } else {
                    holder.tvDownloadOpen.setVisibility(View.VISIBLE);
                }


                holder.llDiscussDownload = (LinearLayout) convertView.findViewById(R.id.raw_material_list_ll_discuss_download);
                holder.ivMaterialExt = (ImageView) convertView.findViewById(R.id.raw_material_list_img_ext_type);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Binding the last row asks updateList for the next page, which is how scrolling to
            // the end loads more.
            if ((position + 1) == MaterialList.size()) {
                updateList(position);
            }


            // A null row is an ad slot and takes the else branch at the end.
            objMaterial = MaterialList.get(position);
            if (objMaterial != null) {
                holder.ivShare.setTag(position);
                String userImage = objMaterial.getUserImage();
                holder.raw_material_card_content.setVisibility(View.VISIBLE);
                holder.raw_material_card_content_adv.setVisibility(View.GONE);
                // The preview is a square of half the screen width less 10 pixels; on a 1080-pixel
                // screen (1080 - 10) / 2 gives 535.
                holder.ivMaterialType.getLayoutParams().width = (width - 10) / 2;
                holder.ivMaterialType.getLayoutParams().height = (width - 10) / 2;
                // The new badge shows when getNew_material is "1", and the lock icon when the
                // secure flag is "1".
                if (objMaterial.getNew_material().equalsIgnoreCase("1")) {

                    holder.txtNew.setVisibility(View.VISIBLE);

                } else {
                    holder.txtNew.setVisibility(View.GONE);
                }

                if (objMaterial.getFileSecure().equalsIgnoreCase("1")) {

                    holder.imgSecure.setVisibility(View.VISIBLE);

                } else {
                    holder.imgSecure.setVisibility(View.GONE);
                }

                holder.ivMaterialType.requestLayout();


                if (userImage != null && userImage.length() > 0) {

                    Picasso.with(mContext).load(userImage).centerCrop().resize((int) mContext.getResources().getDimension(R.dimen.thirty),
                            (int) mContext.getResources().getDimension(R.dimen.thirty)).noFade().transform(new CircleTransform()).placeholder(R.drawable.preview_img).error(R.drawable.preview_img).into(holder.ivUserImage);

                } else {

                    Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().transform(new CircleTransform()).centerCrop().placeholder(R.drawable.preview_img)
                            .resize((int) mContext.getResources().getDimension(R.dimen.thirty),
                                    (int) mContext.getResources().getDimension(R.dimen.thirty))
                            .into(holder.ivUserImage);
                }

                holder.tvDiscussionCount.setText(objMaterial.getDiscussionCount());
                String filepath = objMaterial.getFilePath();
                holder.tvMaterialType.setText(objMaterial.getFileType());
                // Image rows match either the file_type_image string or "images"; the image loads
                // from its address with Glide when marked downloaded and with Picasso and a
                // placeholder otherwise.
                if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_image)) || objMaterial.getFileType().equals("images")) {
                    String imagePath = objMaterial.getFilePath();

                    if (objMaterial.isDownloaded()) {
                        Glide.with(mContext).load(imagePath).into(holder.ivMaterialType);
                        holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_image);
                    } else {
                        Picasso.with(mContext).load(imagePath).noFade().placeholder(R.drawable.preview_img).into(holder.ivMaterialType);
                        holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_image);

                    }

                } else {
                    // Video rows let Glide draw a frame from the address and get a play icon; mp3
                    // rows get the launcher image and an audio icon.
                    if (objMaterial.getFileType().equals(mContext.getResources().getString(R.string.file_type_video)) || objMaterial.getFileType().equals("videos")) {
                        Glide.with(mContext).load(objMaterial.getFilePath()).into(holder.ivMaterialType);
                        holder.ivMaterialExt.setImageResource(R.drawable.ic_av_play);
                    } else if (objMaterial.getExtention().equalsIgnoreCase("mp3")) {
                        Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                        holder.ivMaterialExt.setImageResource(R.drawable.ic_audio_new);
                    } else {
                        if (objMaterial.getFileType().equals("link")) {
                            // Link rows show the YouTube thumbnail built from the video id found
                            // in the link.
                            String videoId = CommonUtils.getVideoIdFromYTLink(objMaterial.getFilePath());
                            String thumbnailPrefix = "https://img.youtube.com/vi/";
                            String thumbnailSuffix = "/0.jpg";
                            String thumbnailUrl = thumbnailPrefix + videoId + thumbnailSuffix;
                            Picasso.with(mContext).load(thumbnailUrl).into(holder.ivMaterialType);
                            holder.ivMaterialExt.setImageResource(R.drawable.youtube_icon);

                        } else {
                            // The extension is the text after the last dot of the last path
                            // segment: ".../unit1.notes.pptx" gives "unit1.notes.pptx", splits
                            // into three parts, and "pptx" picks the presentation preview. A
                            // segment with no dot gets the pdf preview.
                            String materiTile = filepath.substring(filepath.lastIndexOf('/') + 1);
                            if (materiTile.contains(".")) {

                                try {
                                    String[] extention = materiTile.split("\\.");
                                    if (extention.length > 0) {
                                        String ext = extention[extention.length - 1];
                                        holder.ivMaterialType.setVisibility(View.VISIBLE);
                                        holder.tvMaterialType.setVisibility(View.GONE);
                                        if (ext.equals("doc")) {
                                            Picasso.with(mContext).load(R.drawable.preview_doc).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_doc);
                                        } else if (ext.equals("docx")) {
                                            Picasso.with(mContext).load(R.drawable.preview_doc).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_doc);
                                        } else if (ext.equals("ppt")) {
                                            Picasso.with(mContext).load(R.drawable.preview_ppt).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_ppt);
                                        } else if (ext.equals("pptx")) {
                                            Picasso.with(mContext).load(R.drawable.preview_ppt).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_ppt);
                                        } else if (ext.equals("pdf")) {
                                            Picasso.with(mContext).load(R.drawable.preview_pdf).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.icon_pdf);
                                        } else if (ext.equals("xls")) {
                                            Picasso.with(mContext).load(R.drawable.preview_excel).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_excel);
                                        } else if (ext.equals("rtf")) {
                                            Picasso.with(mContext).load(R.drawable.prreview_rtf).noFade().into(holder.ivMaterialType);
                                            holder.ivMaterialExt.setImageResource(R.drawable.thumbnail_rtf);
                                        } else {
                                            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                                        }
                                    } else {
                                        Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.ivMaterialType);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Picasso.with(mContext).load(R.drawable.preview_pdf).noFade().into(holder.ivMaterialType);
                            }
                        }

                    }

                }


                holder.tvUserName.setText(objMaterial.getUserName());
                holder.tvMaterialName.setText(objMaterial.getMaterialName());
                // Only "1" counts as premium; any other value is shown as free in green.
                if (objMaterial.getIsPremium().equals("1")) {
                    holder.tvStatus.setText(mContext.getResources().getString(R.string.status_premium));
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.pink_premium));
                } else {
                    holder.tvStatus.setText(mContext.getResources().getString(R.string.status_free));
                    holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_free));
                }

                holder.tvDownloadCounts.setText(objMaterial.getDownloadCount());

                // The download/open label is hidden in every branch; only its text and the footer
                // background differ.
                if (objMaterial.isDownloaded()) {
                    holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.OPEN));
                    holder.tvDownloadOpen.setVisibility(View.GONE);
                } else {
                    if(objMaterial.getFileType().equalsIgnoreCase("link")){
                        holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.OPEN));
                        holder.tvDownloadOpen.setVisibility(View.GONE);
                    }else {
                        holder.tvDownloadOpen.setVisibility(View.GONE);
                        holder.tvDownloadOpen.setText(mContext.getResources().getString(R.string.DOWNLOAD));
                        holder.llDiscussDownload.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_light_gray));
                    }

                }

                holder.ivEditDelete.setVisibility(View.VISIBLE);


                // An empty or "null" average rating shows as 0 stars.
                String ratings = objMaterial.getRatings();
                float setRating = 0.0f;
                if (ratings != null && ratings.length() > 0 && !ratings.equals("null")) {
                    setRating = Float.parseFloat(ratings);
                }

                // Positions go into tags so each listener reads the tile's position at click time,
                // since recycled tiles are rebound to other rows.
                holder.rbMaterial.setTag(position);
                holder.rbMaterial.setRating(setRating);
                holder.llDiscuss.setTag(position);
                holder.llDownloadOrOpen.setTag(position);
                holder.ivEditDelete.setTag(position);


                // Any touch event on the stars opens the rating dialog with the current average;
                // returning false lets the RatingBar handle the event as well.
                holder.rbMaterial.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Position from the tag, read at touch time.
                        int _position = (int) v.getTag();
                        objMaterial = MaterialList.get(_position);
                        String ratings = objMaterial.getRatings();
                        float setRating = 0.0f;
                        if (ratings != null && ratings.length() > 0 && !ratings.equals("null")) {
                            setRating = Float.parseFloat(ratings);
                        }
                        showRatingDialog(_position, setRating);
                        return false;
                    }
                });


                // Discuss opens FragmentHelperActivity with from set to 1 and both the store and
                // material models.
                holder.llDiscuss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int _position = (int) v.getTag();
                        objMaterial = MaterialList.get(_position);
                        Toast.makeText(mContext, "Discuss - " + objMaterial.getMaterialName(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, FragmentHelperActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("objMaterialStore", objMaterialStore);
                        intent.putExtra("objMaterial", objMaterial);
                        mContext.startActivity(intent);
                    }
                });

                // The share text is the material name with an availability phrase, followed by the
                // app's store page for this package.
                holder.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int _position = (int) v.getTag();
                        objMaterial = MaterialList.get(_position);
                        String ShareSub = objMaterial.getMaterialName() + getString(R.string.available_on) + " " + mContext.getResources().getString(R.string.app_name);
                        String shareBody = ShareSub + getString(R.string.download_app_now) + " https://play.google.com/store/apps/details?id=" + mContext.getPackageName();
                        ShareText(ShareSub, shareBody);
                    }
                });

                holder.llDownloadOrOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int _position = (int) v.getTag();
                        openAndDownload(_position);

                    }
                });

                // The action menu gets a listener for link rows, without the delete-from-phone
                // entry, and for downloaded rows, where the free flag is true unless is_premium is
                // "1"; other rows get no new listener here.
                if (objMaterial.getFileType().equalsIgnoreCase("link")) {
                    holder.ivEditDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int _position = (int) v.getTag();
                            objMaterial = MaterialList.get(_position);

                            openPopup(_position, false, objMaterial.getCanEdit(), MaterialList.get(_position), true);

                        }
                    });
                }

                if (objMaterial.isDownloaded()) {
                    holder.ivEditDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int _position = (int) v.getTag();
                            objMaterial = MaterialList.get(_position);

                            openPopup(_position, !objMaterial.getIsPremium().equals("1"), objMaterial.getCanEdit(), MaterialList.get(_position), false);
                        }
                    });
                }

                // Tapping a tile opens or downloads it for members and shows a join-class message
                // to others.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!SharedPreferenceUtil.getBoolean("is_member", false)) {
                            Toast.makeText(mContext, R.string.please_join_class_download_material, Toast.LENGTH_SHORT).show();
                        } else {
                            // Uses the position captured when the tile was bound, not a tag.
                            openAndDownload(position);
                        }
                    }
                });

            } else {
                // a null entry is a slot for a native ad
                holder.raw_material_card_content_adv.setVisibility(View.VISIBLE);
                holder.raw_material_card_content.setVisibility(View.GONE);
                holder.llDiscussDownload.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_light_gray));
                // The ad container gets the same square size as a material preview.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((width - 10) / 2, (width - 10) / 2);
                holder.rl_main_adv_layout.setLayoutParams(params);

                // The native ad is drawn into the container for the store listing placement.
                com.dordazo.classroom.utill.CommonUtil.showNativeAd(holder.rl_main_adv_layout, act, null, getString(R.string.library_store_listing_placement_id));
            }
            return convertView;
        }

        /**
         * Requests the next page only when there is no search text, the position is the last row
         * and no progress dialog is showing, so a request already running is not repeated.
         */
        private void updateList(int position) {
            if ((searchText.isEmpty()) && ((position + 1) == MaterialList.size()) && !(pDialog.isShowing())) {
                getMaterialList(false, "", true);
            }
        }

        /**
         * Deletes the downloaded copy, found by the address's file name in the material folder;
         * only when that file exists is the row marked not downloaded and the dialog closed,
         * otherwise the dialog stays open.
         */
        private void deleteFromLocal(MaterialListModel objMaterial, Dialog dialog1) {

            if (objMaterial.getFilePath() != null) {
                String filePath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext);
                String fileName = URLUtil.guessFileName(objMaterial.getFilePath(), null, null);
                String fullPath = filePath + fileName;
                File f = new File(fullPath);
                if (f.exists()) {
                    f.delete();
                    adapter.notifyDataSetChanged();

                    objMaterial.setDownloaded(false);
                    dialog1.dismiss();
                }
            }


        }

        // inserts a null (ad) slot after every 5 materials
        private ArrayList<MaterialListModel> updateMaterialList(ArrayList<MaterialListModel> storeList) {
            ArrayList<MaterialListModel> list = null;
            if (storeList != null) {
                int rawSize = storeList.size();
                list = new ArrayList<MaterialListModel>();
                if (rawSize < 5) {
                    for (int index = 0; index < rawSize + 1; index++) {
                        if (index < storeList.size()) {
                            list.add(index, storeList.get(index));
                        } else {
                            list.add(index, null);
                        }
                    }
                } else {
                    rawSize = com.dordazo.classroom.utill.CommonUtil.calculateSize(storeList.size(), 5);
                    int sndSetCnt = 0;
                    list = new ArrayList<>();
                    for (int index = 0; index < rawSize; index++) {
                        if ((index % 5 == 0) && index != 0) {
                            list.add(index, null);
                        } else {
                            if (sndSetCnt < storeList.size()) {
                                list.add(index, storeList.get(sndSetCnt));
                                sndSetCnt++;
                            }
                        }

                    }
                    // Rows the loop had no slot for are appended at the end, so no material is
                    // dropped.
                    if (sndSetCnt < storeList.size()) {
                        for (int index = sndSetCnt; index < storeList.size(); index++) {
                            list.add(storeList.get(index));
                        }
                    }
                }

            }
            return list;
        }

        /**
         * Empties only the arrayList copy before redrawing; MaterialList and tempList keep their
         * rows.
         */
        public void clear() {
            arrayList.clear();
            notifyDataSetChanged();
        }

        /**
         * Filter behind the spinner and the search box: a constraint with the marker prefix
         * filters by extension, any other text by material name.
         */
        private class MaterialTypeFilter extends Filter {
            private MaterialListAdapter mAdapter;

            public MaterialTypeFilter(MaterialListAdapter materialListAdapter) {
                this.mAdapter = materialListAdapter;
            }

            /**
             * Strips the marker, splits the rest on spaces and accepts an extension equal to a
             * type or to that type plus "x", so "doc" matches doc and docx and "xls" matches xlsx.
             * Matching is case-sensitive, and a null or empty extension never matches.
             */
            private boolean matchesType(String constraint, String ext) {
                if (ext == null || ext.isEmpty()) {
                    return false;
                }
                for (String type : constraint.replace("@@@@@@@@@@@@@@@", "").trim().split(" ")) {
                    if (ext.equals(type) || ext.equals(type + "x")) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<MaterialListModel> filteredMatTypes = new ArrayList<MaterialListModel>();
                // performFiltering runs on a worker thread and reads tempList. A constraint
                // containing "all" keeps every row including null ad slots; a type constraint and
                // a name search drop nulls. A name search compares lower-cased text in the default
                // locale, so an empty query keeps every material.
                if (constraint.toString().contains("@@@@@@@@@@@@@@@")) {
                    for (int i = 0; i < mAdapter.tempList.size(); i++) {
                        if (constraint.toString().contains("all")) {
                            filteredMatTypes.add(mAdapter.tempList.get(i));
                        } else if (mAdapter.tempList.get(i) != null &&
                                matchesType(constraint.toString(), mAdapter.tempList.get(i).getExtention())) {
                            filteredMatTypes.add(mAdapter.tempList.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < mAdapter.tempList.size(); i++) {
                        if (mAdapter.tempList.get(i) != null
                                && mAdapter.tempList.get(i).getMaterialName().toLowerCase(Locale.getDefault()).
                                contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                            filteredMatTypes.add(mAdapter.tempList.get(i));
                        }
                    }
                }
                results.values = filteredMatTypes;
                results.count = filteredMatTypes.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On the UI thread the visible list is replaced by the result; tempList is
                // untouched, so the next filter starts from all rows again.
                ArrayList<MaterialListModel> filteredMatList = (ArrayList<MaterialListModel>) results.values;
                if (filteredMatList != null) {
                    mAdapter.MaterialList = filteredMatList;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Refills the visible list in place from tempList through the fragment's adapter field,
         * undoing a type filter before a name search.
         */
        public void clearAdapterFilter() {
            if (adapter != null && adapter.MaterialList != null) {
                adapter.MaterialList.clear();
                adapter.MaterialList.addAll(adapter.tempList);
                notifyDataSetChanged();
            }
        }

        /**
         * Confirmation dialog on the add-store layout with the name field hidden and a message
         * chosen by canDeleteFromLocal. OK deletes the local copy, or, when online, asks the
         * server to delete the material.
         */
        public void showPopupForDeleteMaterial(final int pos, final boolean isFreeMaterial, final String MaterialID, final String MaterialName, final int canEdit, final MaterialListModel objMaterial, final boolean canDeleteFromLocal) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_popup_add_store);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCancelable(false);
            dialog.getWindow().setAttributes(lp);

            TextView tvTitle = (TextView) dialog.findViewById(R.id.popup_create_store_tv_title);
            tvTitle.setText(mContext.getResources().getString(R.string.DELETE_MATERIAL));

            TextView tvMessage = (TextView) dialog.findViewById(R.id.popup_create_store_tv_message);

            if (canDeleteFromLocal) {
                tvMessage.setText(R.string.sure_delete_from_phone);
            } else {
                tvMessage.setText(mContext.getResources().getString(R.string.are_you_sure_delete_material) + "?");
            }
            tvMessage.setVisibility(View.VISIBLE);

            Button btnCreate = (Button) dialog.findViewById(R.id.popup_create_store_btn_create);
            btnCreate.setText(mContext.getResources().getString(R.string.OK));
            Button btnCancel = (Button) dialog.findViewById(R.id.popup_create_store_btn_cancel);
            EditText etStoreName = (EditText) dialog.findViewById(R.id.popup_create_store_et_store_name);
            final ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);
            etStoreName.setVisibility(View.GONE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);
                    dialog.dismiss();
                }
            });

            btnCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);

                    if (canDeleteFromLocal) {
                        deleteFromLocal(objMaterial, dialog);
                    } else {
                        if (Utility.isOnline(mContext)) {
                            API_DeleteMaterial(pos, isFreeMaterial, MaterialID, mProgressBar, dialog, objMaterial);
                        }
                    }

                }
            });

            dialog.show();
        }

        /**
         * Asks the server to delete a material. On status 0 it shows the message, removes the row,
         * keeps downloadFileModelList aligned, redraws and lowers the fragment's counts. Token
         * statuses retry after a refresh; other statuses show the server message and keep the
         * dialog open.
         */
        public void API_DeleteMaterial(final int pos, final boolean isFreeMaterial, final String MaterialID, final ProgressBar mProgressBar, final Dialog mDialog, final MaterialListModel objMaterial) {
            VolleyStringRequest volleyObj = new VolleyStringRequest(Request.Method.POST, "https://api.learning-portal.example/api/v2/delete_material");
            volleyObj.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {
                    Logger.d("MaterialListFragment", "OnSuccessListener: " + mJsonObject);
                    mProgressBar.setVisibility(View.GONE);
                    int status = mJsonObject.optInt("status");
                    if (status == 0) {
                        mDialog.dismiss();
                        String msg = mJsonObject.optString("msg");
                        if (msg != null && msg.length() > 0) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_material_deleted_successfully), Toast.LENGTH_SHORT).show();
                        }
                        MaterialListModel removed = MaterialList.get(pos);
                        // The index in mMaterialList is looked up before anything is removed,
                        // since the download list is indexed the same way.
                        int downloadIndex = mMaterialList.indexOf(removed);
                        // The visible row is removed by position and the unfiltered one by object,
                        // because positions differ once a filter or ad slots are in play.
                        MaterialList.remove(pos);
                        tempList.remove(removed);
                        // The download list follows mMaterialList, which may have shared the row.
                        if (downloadIndex >= 0 && !mMaterialList.contains(removed)) downloadFileModelList.remove(downloadIndex);
                        notifyDataSetChanged();
                        // Counts are adjusted only when the owner is this fragment class; the
                        // store list branch does nothing.
                        if (mFragment instanceof MaterialListFragment) {
                            ((MaterialListFragment) mFragment).increaseDecreaseMaterialCounts(false, isFreeMaterial);
                        } else if (mFragment instanceof MaterialStoreListFragment) {

                        }
                    } else {
                        if (Constant.checkJwtTokenStatus(status)) {
                            new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> {
                                API_DeleteMaterial(pos, isFreeMaterial, MaterialID
                                        , mProgressBar, mDialog, objMaterial);
                            }, status);
                            return;
                        }

                        // Other statuses show the server's msg text.
                        Toast.makeText(mContext, mJsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", session.getUserId());
                    // The material id is the one passed for the chosen material.
                    params.put("mat_id", MaterialID);
                    Logger.d("MaterialListFragment", "OnPreExecute: " + params);
                    mProgressBar.setVisibility(View.VISIBLE);
                    return params;
                }

                @Override
                public void OnErrorListener(String msg) {
                    Logger.i("MaterialListFragment", "OnErrorListener: " + msg);
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
            volleyObj.Execute(queue);
        }

        /**
         * Opens the system chooser for a plain-text share with the given subject and body.
         */
        public void ShareText(String ShareSub, String ShareMsg) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareMsg);
            mContext.startActivity(Intent.createChooser(sharingIntent, mContext.getResources().getString(R.string.app_name)));
        }

        /**
         * Rating dialog preset to the current average. isRated becomes true only when the bar
         * changes after its listener is attached, so Submit without touching the bar asks for a
         * rating; online submits send givenRating.
         */
        public void showRatingDialog(final int pos, final float setRating) {
            this.isRatingDisplay = true;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_popup_give_rating);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCancelable(true);
            dialog.getWindow().setAttributes(lp);

            isRated = false;
            givenRating = (float) 0.0;
            Button btnSubmit = (Button) dialog.findViewById(R.id.popup_give_rating_btn_submit);
            Button btnCancel = (Button) dialog.findViewById(R.id.popup_give_rating_btn_cancel);
            final RatingBar rbMaterial = (RatingBar) dialog.findViewById(R.id.popup_give_rating_ratingBar);
            final ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.popup_progressbar);


            // The preset is applied before the change listener is attached, so it does not count
            // as the user's rating.
            rbMaterial.setRating(setRating);
            rbMaterial.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    isRated = true;
                    givenRating = rating;
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);
                    dialog.dismiss();
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.preventDoubleClick(v);
                    if (!isRated) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_please_give_rating), Toast.LENGTH_SHORT).show();
                    } else {

                        if (Utility.isOnline(mContext)) {
                            API_GiveRating(pos, givenRating, mProgressBar, dialog);
                        }
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isRatingDisplay = false;
                }
            });

            dialog.show();
        }

        /**
         * Posts the user's rating for the row at _position; on status 0 it stores the user rating,
         * the returned average and, when sent, the rater count, then redraws. Any other status
         * shows a generic error and leaves the dialog open.
         */
        public void API_GiveRating(final int _position, final float rating, final ProgressBar mProgressBar, final Dialog mDialog) {
            VolleyStringRequest volleyObj = new VolleyStringRequest(Request.Method.POST, AppResources.GiveRating);
            volleyObj.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {
                    mProgressBar.setVisibility(View.GONE);
                    int status = mJsonObject.optInt("status");
                    if (status == 0) {
                        mDialog.dismiss();

                        String new_rate = mJsonObject.optString("new_rate");
                        float setRating = 0.0f;
                        // An empty new_rate leaves the stars at 0.
                        if (new_rate != null && new_rate.length() > 0) {
                            setRating = Float.parseFloat(new_rate);
                        }

                        // The row is taken by _position in MaterialList, so the rated row must
                        // still be at that position when the response arrives.
                        objMaterial = MaterialList.get(_position);
                        objMaterial.setUserRating("" + rating);

                        objMaterial.setRatings(new_rate);
                        if ((mJsonObject.optString("rate_by_people") != null) && mJsonObject.optString("rate_by_people").length() > 0) {
                            objMaterial.setRateByPeople(mJsonObject.optString("rate_by_people"));
                        }
                        MaterialList.set(_position, objMaterial);
                        notifyDataSetChanged();
                        holder.rbMaterial.setRating(setRating);

                        String msg = mJsonObject.optString("msg");

                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.v_error_give_rating), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", session.getUserId());
                    params.put("mat_id", MaterialList.get(_position).getMaterialId());
                    params.put("rating", "" + rating);
                    mProgressBar.setVisibility(View.VISIBLE);
                    return params;
                }

                @Override
                public void OnErrorListener(String msg) {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
            volleyObj.Execute(queue);
        }

        /**
         * Queues a DownloadManager download into the public folder from setMaterialPath, named
         * after the file name in its address, then saves its details.
         */
        public void showPopupForDownloadMaterial(final String MaterialName, final String extntion, final String File_URL, final String MaterialId, final int pos) {
            // The toast appears before the request is queued.
            Toast.makeText(mContext, R.string.download_started, Toast.LENGTH_LONG).show();
            String filepath = "";
            // The destination folder is fetched only for a non-empty address.
            if (File_URL != null && File_URL.length() > 0) {
                filepath = com.dordazo.classroom.utill.CommonUtil.setMaterialPath(mContext);
            }
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(File_URL));
            request.setTitle(mContext.getResources().getString(R.string.app_name));
            request.setDescription(getString(R.string.file_being_downloaded));
            request.allowScanningByMediaScanner();
            // The system notification stays visible during and after the download.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file name is guessed from the address, with the address's extension passed as
            // the type hint.
            String fileName = URLUtil.guessFileName(File_URL, null, MimeTypeMap.getFileExtensionFromUrl(File_URL));
            String getMaterialPath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext);
            request.setDestinationInExternalPublicDir(filepath, fileName);
            DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);

            // The material id, position and folder go through the owner fragment's
            // RegisterReceiver so onComplete can report the download later.
            if (mFragment instanceof MaterialListFragment) {
                ((MaterialListFragment) mFragment).RegisterReceiver(MaterialId, pos, filepath);
            } else if (mFragment instanceof MaterialStoreListFragment) {
                ((MaterialStoreListFragment) mFragment).RegisterReceiver(MaterialId, pos, filepath);
            }
        }


        /**
         * Opens a row by type: link, video and images rows go to the viewer activity with the
         * whole download list and the row's index; office, text, rtf and audio files go to
         * CommonUtils.downloadFile; pdf files go to openNormalAndSecurePdf; other extensions show
         * the premium message.
         */
        public void openAndDownload(final int _position) {

            objMaterial = MaterialList.get(_position);
            // The visible list may hold ad slots or be filtered, so the row is mapped back to its
            // mMaterialList index: with visible [a, b, c, d, e, null, f], tapping f at position 6
            // gives index 5, which also indexes downloadFileModelList.
            final int downloadIndex = mMaterialList.indexOf(objMaterial);
            if (objMaterial.getFileType().equalsIgnoreCase("link")) {

                Intent intent = new Intent(mContext, MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
                intent.putExtra("position", downloadIndex);
                mContext.startActivity(intent);

            } else if (objMaterial.getFileType().equalsIgnoreCase("video")) {
                Intent intent = new Intent(mContext, MaterialListOpenViewActivity.class);
                intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
                intent.putExtra("position", downloadIndex);
                mContext.startActivity(intent);
            } else {
                if (objMaterial.getFileType().equalsIgnoreCase("images")) {
                    Intent intent = new Intent(mContext, MaterialListOpenViewActivity.class);
                    intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
                    intent.putExtra("position", downloadIndex);
                    mContext.startActivity(intent);

                } else if (objMaterial.getExtention().equalsIgnoreCase("doc") || objMaterial.getExtention().equalsIgnoreCase("docx") ||
                        objMaterial.getExtention().equalsIgnoreCase("ppt") || objMaterial.getExtention().equalsIgnoreCase("pptx")
                        || objMaterial.getExtention().equalsIgnoreCase("txt") || objMaterial.getExtention().equalsIgnoreCase("xls") ||
                        objMaterial.getExtention().equalsIgnoreCase("xlsx") || objMaterial.getExtention().equalsIgnoreCase("rtf")) {

                    // The local target path is the material folder plus the file name from the
                    // download entry.
                    String extPath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext) + downloadFileModelList.get(downloadIndex).getFileName();
                    CommonUtils.downloadFile(downloadFileModelList.get(downloadIndex).getFilePath(), downloadFileModelList.get(downloadIndex).getFileName(), extPath);

                } else if (objMaterial.getExtention().equalsIgnoreCase("pdf")) {

                    // Secure pdfs pass 1 and others 0; the file name and address come from the
                    // download entry at the mapped index.
                    if (objMaterial.getFileSecure().equalsIgnoreCase("1")) {
                        String extPath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext) + downloadFileModelList.get(downloadIndex).getFileName();
                        CommonUtils.openNormalAndSecurePdf(downloadFileModelList.get(downloadIndex).getFilePath(), downloadFileModelList.get(downloadIndex).getFileName(), extPath, 1);
                    } else {
                        String extPath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext) + downloadFileModelList.get(downloadIndex).getFileName();
                        CommonUtils.openNormalAndSecurePdf(downloadFileModelList.get(downloadIndex).getFilePath(), downloadFileModelList.get(downloadIndex).getFileName(), extPath, 0);
                    }

                } else if (objMaterial.getExtention().equalsIgnoreCase("mp3") || objMaterial.getExtention().equalsIgnoreCase("ogg") || objMaterial.getExtention().equalsIgnoreCase("aac") ||
                        objMaterial.getExtention().equalsIgnoreCase("wma") || objMaterial.getExtention().equalsIgnoreCase("flac")) {
                    String extPath = com.dordazo.classroom.utill.CommonUtil.getMaterialPath(mContext) + downloadFileModelList.get(downloadIndex).getFileName();
                    CommonUtils.downloadFile(downloadFileModelList.get(downloadIndex).getFilePath(), downloadFileModelList.get(downloadIndex).getFileName(), extPath);

                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Builds the row's action menu: share, watchlist add or remove, delete when canEdit is 1,
         * delete from phone unless the row is a link, and details. The dialog is kept in alert so
         * each entry can close it before acting; an exception while building is printed and no
         * menu shows.
         */
        public void openPopup(final int postion, final boolean isFreeMaterial, final int canEdit, final MaterialListModel objMaterial, final boolean isYoutubeVideo) {

            try {
                final String name = objMaterial.getMaterialName();
                final String link = objMaterial.getMaterialId();

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.element_store_popup, null);
                builder.setView(dialogView);
                TextView tvShare = (TextView) dialogView.findViewById(R.id.tvElementStorePopupShare);
                TextView tvAddTo = (TextView) dialogView.findViewById(R.id.tvElementStorePopupAddTo);

                TextView tvDeleteFromPhone = (TextView) dialogView.findViewById(R.id.tvElementStoreDeleteFromPhone);

                if (isYoutubeVideo) {
                    tvDeleteFromPhone.setVisibility(View.GONE);
                }

                tvDeleteFromPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                        showPopupForDeleteMaterial(postion, isFreeMaterial, objMaterial.getMaterialId(), objMaterial.getMaterialName(), canEdit, objMaterial, true);
                    }
                });

                // The watchlist label follows the objMaterial argument.
                if (objMaterial.isAddedToWatchlist()) {
                    tvAddTo.setText(R.string.remove_from_watchlist);
                } else {
                    tvAddTo.setText(R.string.add_to_watchlist);
                }
                TextView tvDelete = (TextView) dialogView.findViewById(R.id.tvElementStorePopupDelete);

                // Delete is offered only when canEdit is 1.
                if (canEdit == 1) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }

                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The shared message names the material, the app and the class room, with
                        // the institute's Android link or an empty string when no institute is
                        // stored.
                        InstituteResponseObj institute = new DatabaseUtils().getCurrentInstitute();
                        String androidLink = "";
                        if (institute != null) {
                            androidLink = institute.getAndroid_link();
                        }

                        String message = getString(R.string.hey_i_just_found) + " " + "" +
                                name + " " +
                                getString(R.string.in) +
                                " " + getString(R.string.app_name) + " " + getString(R.string.in) +
                                " " + SharedPreferenceUtil.getString("class_room_name", "") + getString(R.string._download) + " " + androidLink + " " + getString(R.string.and_register_to_read);


                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                    }
                });

                TextView tvDetail = (TextView) dialogView.findViewById(R.id.tvElementStorePopupDetail);

                tvAddTo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                        if (Utility.isOnline(mContext)) {
                            com.dordazo.classroom.utill.CommonUtil.eventCall("Add to watchlist activity in store");
                            String title = "";
                            String message = "";
                            String positive = "";
                            String Negative = "";
                            // Title and button texts follow the row's current watchlist flag.
                            if (!objMaterial.isAddedToWatchlist()) {
                                title = getString(R.string.add_to_watchlist);
                                message = getString(R.string.add_this_material_into_watchlist);
                                positive = getString(R.string.add_upper);
                                Negative = getString(R.string.cancel_upper);
                            } else {
                                title = getString(R.string.discard_from_watchlist);
                                message = getString(R.string.sure_to_discard_material_from_watchlist);
                                positive = getString(R.string.discard_upper);
                                Negative = getString(R.string.cancel_upper);
                            }
                            new AlertDialog.Builder(mContext)
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The chosen row is put in the adapter's objMaterial
                                            // field because API_AddRemoveWatchList reads the
                                            // material from there.
                                            MaterialListAdapter.this.objMaterial = objMaterial;
                                            API_AddRemoveWatchList();
                                            dialog.dismiss();
                                        }
                                    })

                                    .setNegativeButton(Negative, new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();


                        }

                    }
                });
                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A server delete goes through the same confirmation dialog with
                        // canDeleteFromLocal false.
                        alert.dismiss();
                        showPopupForDeleteMaterial(postion, isFreeMaterial, link, name, canEdit, objMaterial, false);
                    }
                });
                tvDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alert.dismiss();
                        Intent intent = new Intent(mContext, FragmentHelperActivity.class);
                        intent.putExtra("from", 1);
                        intent.putExtra("objMaterialStore", objMaterialStore);
                        intent.putExtra("objMaterial", objMaterial);
                        mContext.startActivity(intent);
                    }
                });
                builder.setCancelable(true);
                alert = builder.create();
                alert.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * Adds or removes the row held in objMaterial from the watchlist, choosing the endpoint
         * from its current flag. On status 0 the "info" text is shown; otherwise the error text
         * matches the attempted action.
         */
        public void API_AddRemoveWatchList() {
            VolleyStringRequest volleyObj;
            if (MaterialListAdapter.this.objMaterial.isAddedToWatchlist()) {
                volleyObj = new VolleyStringRequest(Request.Method.POST, AppResources.RemoveFromWatchlist);
            } else {
                volleyObj = new VolleyStringRequest(Request.Method.POST, AppResources.AddToWatchlist);
            }
            volleyObj.SetVolleyResponseListener(new VolleyResponseListener() {
                @Override
                public void OnSuccessListener(JSONObject mJsonObject) {
                    int status = mJsonObject.optInt("status");
                    if (status == 0) {
                        String info = mJsonObject.optString("info");
                        // Reloads from offset 0, replacing all pages so the watchlist flag comes
                        // back from the server.
                        getMaterialList(false, "", false);
                        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show();
                    } else {
                        if (MaterialListAdapter.this.objMaterial.isAddedToWatchlist()) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_error_removing_watch_list), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_error_adding_watch_list), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public Map<String, String> OnPreExecute() {
                    Map<String, String> params = new HashMap<>();
                    params.put("user_id", session.getUserId());
                    params.put("mat_id", MaterialListAdapter.this.objMaterial.getMaterialId());
                    return params;
                }

                @Override
                public void OnErrorListener(String msg) {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
            volleyObj.Execute(queue);
        }

    }

    /**
     * Wires the search item that the menu must already contain; each text change filters the grid
     * by material name.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));


        // Opening the search box resets the spinner to all.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerMaterialFilter.setSelection(0);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the search view's default handling; filtering
                // already happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Stored so updateList pauses paging while a query is typed.
                searchText = newText;
                if (mSwipeRefreshLayout.isRefreshing()) {
                    //hide the progress indicator
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (adapter != null && adapter.getFilter() != null) {
                    int selectedSpinnerPosition = spinnerMaterialFilter.getSelectedItemPosition();
                    // When a type is chosen, the spinner is moved back to all and the visible rows
                    // refilled from tempList before the name filter runs, so the two filters are
                    // not combined.
                    if (selectedSpinnerPosition != 0) {
                        spinnerMaterialFilter.setSelection(0);
                        adapter.clearAdapterFilter();
                    }

                    // Plain text without the marker, so the filter matches names.
                    adapter.getFilter().filter(newText);
                } else {
                    Logger.e(TAG, "onQueryTextChange: Null adapter");
                }

                return true;
            }
        });


        menu.findItem(R.id.action_search).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves the header total up or down by one and the free or premium count with it, reading the
     * current numbers from the labels and writing the result to both the model and the label. For
     * example "12" with a free deletion becomes "11" and the free count drops by one.
     */
    public void increaseDecreaseMaterialCounts(boolean isIncrease, boolean isFreeMaterial) {
        int updated_counts = 0;

        // Empty label text keeps the total at 0 and skips the free or premium change.
        String counts = tvMaterialCounts.getText().toString().trim();

        if (counts != null && counts.length() > 0) {
            updated_counts = Integer.parseInt(counts);
            if (isIncrease) {
                updated_counts = updated_counts + 1;
                if (isFreeMaterial) {
                    FreeMaterialCountIncreaseDecrease(true);
                } else {
                    PremiumMaterialCountIncreaseDecrease(true);
                }
            } else {
                // Decreases stop at 0.
                if (updated_counts > 0) {
                    updated_counts = updated_counts - 1;
                }
                if (isFreeMaterial) {
                    FreeMaterialCountIncreaseDecrease(false);
                } else {
                    PremiumMaterialCountIncreaseDecrease(false);
                }
            }
        }
        objMaterialStore.setFileCount(updated_counts + "");
        tvMaterialCounts.setText(updated_counts + "");

    }


    /**
     * Same rule for the free label: parse, add or subtract one with a floor of 0, and write back;
     * empty text gives 0.
     */
    public void FreeMaterialCountIncreaseDecrease(boolean isIncrease) {
        int free_counts = 0;

        String fc = tvFreeCount.getText().toString().trim();

        if (fc != null && fc.length() > 0) {
            free_counts = Integer.parseInt(fc);
            if (isIncrease) {
                free_counts = free_counts + 1;
            } else {
                if (free_counts > 0) {
                    free_counts = free_counts - 1;
                }
            }
        }
        objMaterialStore.setFreeCount(free_counts + "");
        tvFreeCount.setText(free_counts + "");
    }


    /**
     * Same rule for the premium label: parse, add or subtract one with a floor of 0, and write
     * back; empty text gives 0.
     */
    public void PremiumMaterialCountIncreaseDecrease(boolean isIncrease) {
        int premium_counts = 0;

        String pc = tvPremiumCount.getText().toString().trim();

        if (pc.length() > 0) {
            premium_counts = Integer.parseInt(pc);
            if (isIncrease) {
                premium_counts = premium_counts + 1;
            } else {
                if (premium_counts > 0) {
                    premium_counts = premium_counts - 1;
                }
            }
        }
        objMaterialStore.setPremiumCount(premium_counts + "");
        tvPremiumCount.setText(premium_counts + "");
    }


    /**
     * Moves one material between the premium and free counts without changing the total: with
     * premium 3 and free 5, a change to free gives free 6 and premium 2; a side already at 0 stays
     * 0 while the other still grows.
     */
    public void ChangeFreePremiumMaterialCount(boolean isChangeToFree) {
        int premium_counts = 0;
        int free_counts = 0;

        String pcc = tvPremiumCount.getText().toString().trim();
        String fcc = tvFreeCount.getText().toString().trim();


        if (pcc != null && pcc.length() > 0) {
            premium_counts = Integer.parseInt(pcc);
        }

        if (fcc != null && fcc.length() > 0) {
            free_counts = Integer.parseInt(fcc);
        }
        if (isChangeToFree) {
            free_counts = free_counts + 1;
            if (premium_counts > 0) {
                premium_counts = premium_counts - 1;
            }
        } else {
            premium_counts = premium_counts + 1;
            if (free_counts > 0) {
                free_counts = free_counts - 1;
            }
        }

        objMaterialStore.setPremiumCount(premium_counts + "");
        objMaterialStore.setFreeCount(free_counts + "");
        tvPremiumCount.setText(premium_counts + "");
        tvFreeCount.setText(free_counts + "");
    }


    /**
     * Reloads the first page online, or replays this store's cached response offline; used after a
     * returned activity result and by the store broadcast.
     */
    public void refreshMaterialList() {
        if (Utility.isOnline(mContext)) {
            getMaterialList(false, "", false);
        } else {
            if (SharedPreferenceUtil.contains("materiallist" + objMaterialStore.getStoreId())) {
                try {
                    JSONObject jsonObject = new JSONObject(SharedPreferenceUtil.getString("materiallist" + objMaterialStore.getStoreId(), ""));
                    fillClassDetails(jsonObject, false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reloads the list when the broadcast registered in onCreateView arrives.
     */
    BroadcastReceiver onComplete1 = new BroadcastReceiver() {
        public void onReceive(Context ctxt, Intent intent) {


            refreshMaterialList();

        }
    };

    @Override
    public void onDestroy() {
        try {
            // Unregistering is wrapped because onCreateView, which registers the receiver, may not
            // have run, and unregistering a receiver that is not registered throws
            // IllegalArgumentException.
            getActivity().unregisterReceiver(onComplete1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
