/*
 * Lets a user find hostel residents by scanning a QR code or by typing a name, and opens summary,
 * profile or phone-call screens from there. Each text change in the search view goes through an Rx
 * stream to the main thread. There it cancels the previous request and toggles the landing cards,
 * and from three characters on it sends a name search for the hostel id read from the launching
 * intent. Results fill a RecyclerView adapter that calls back into onItemClick and onCallClick.
 * Camera and call permissions are asked for only when needed. The pending target class or phone
 * number is kept in a field until onRequestPermissionsResult replays the action.
 */
package com.dordazo.hostel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.databinding.ActivityHostelDirectoryBinding;
import com.dordazo.hostel.adapter.HostelDirectoryUserSearchAdapter;
import com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.common.Constant.KeyConst;
import com.dordazo.hostel.model.HostelStudentData;
import com.dordazo.hostel.model.HostelUserDirectorySearch;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelDirectoryActivity extends ParentAppCompatActivity implements View.OnClickListener, HostelDirectoryItemClickListener {
    private static final String TAG = HostelDirectoryActivity.class.getSimpleName();
    /**
     * These request codes tell the camera and call-phone results apart in
     * onRequestPermissionsResult, so the two values must differ.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;
    private static final int CALL_PHONE_PERMISSION_FRAGMENT = 1001;
    /**
     * Extra key under which callActivity nests the caller's Bundle and from which handelIntent
     * reads it back.
     */
    private static final String KEY_BUNDLE = "data_bundle";
    ActivityHostelDirectoryBinding binding;
    /**
     * Stays empty unless the launching bundle carries KEY_HOSTEL_ID. It is passed to the QR
     * scanner, the summary screens, the profile screen and every search request.
     */
    private String hostelId = "";
    private String searchQuery = "";
    /**
     * The most recent search request, kept so that a newer query can cancel it before starting its
     * own.
     */
    private Call<HostelUserDirectorySearch> hostelUserDirectorySearchObservable = null;
    private HostelDirectoryUserSearchAdapter hostelDirectoryUserSearchAdapter;
    /**
     * Set in onCallClick and read later by makeACall, so the number survives the asynchronous
     * permission prompt.
     */
    private String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView runs, because every setup step reads views from
        // it.
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_hostel_directory);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Hostel Directory");
        getSupportActionBar().setElevation(0);
        initView();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.qrCard:
                launchActivity(HostelQRScannerActivity.class);
                break;
            case R.id.cardViewUserSummery:
                bundle = new Bundle();
                bundle.putString(Constant.KeyConst.KEY_HOSTEL_ID.name(), hostelId);
                HostelUserSummaryActivity.callActivity(mActivity, bundle, -1);
                break;
            case R.id.cardViewStaffSummery:
                bundle = new Bundle();
                bundle.putString(Constant.KeyConst.KEY_HOSTEL_ID.name(), hostelId);
                HostelStaffSummaryActivity.callActivity(mActivity, bundle, -1);
                break;
        }
    }


    /**
     * The camera branch opens targetClass, which launchActivity stored, and passes the hostel id.
     * The call branch dials the number stored by onCallClick. An empty or denied result only shows
     * a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case ZXING_CAMERA_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Null when launchActivity never had to ask for the camera permission, so
                    // nothing is opened.
                    if (targetClass != null) {
                        Intent intent = new Intent(this, targetClass);
                        intent.putExtra("hostelId", hostelId);
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
            case CALL_PHONE_PERMISSION_FRAGMENT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    makeACall();
                    break;
                } else {
                    Toast.makeText(this, "Please grant Call permission to use the Phone Call", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu; the up arrow is still handled in
        // onOptionsItemSelected.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                CommonUtils.hideSoftKeyboard(mActivity);
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens clss with the hostel id only when the camera permission is already held. Otherwise
     * clss is parked in targetClass and the launch finishes in onRequestPermissionsResult.
     */
    public void launchActivity(Class<?> clss) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            targetClass = clss;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    ZXING_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(this, clss);
            intent.putExtra("hostelId", hostelId);
            startActivity(intent);
        }
    }

    private Class<?> targetClass;

    /**
     * With true, the landing cards (QR card, "or" label, summary links) are shown and both the
     * result list and the empty view are hidden. With false, only the landing cards are hidden,
     * and the list and empty view are left for the search response to set.
     */
    private void updateUI(boolean canSearch) {
        if (canSearch) {
            binding.qrCard.setVisibility(View.VISIBLE);
            binding.txtOr.setVisibility(View.VISIBLE);
            binding.llViewUsersSummery.setVisibility(View.VISIBLE);
            binding.rvSearchResult.setVisibility(View.GONE);
            binding.rlEmptyView.setVisibility(View.GONE);
        } else {
            binding.qrCard.setVisibility(View.GONE);
            binding.txtOr.setVisibility(View.GONE);
            binding.llViewUsersSummery.setVisibility(View.GONE);

        }
    }

    /**
     * A reqCode of -1 starts the screen plainly; any other value uses startActivityForResult with
     * that code. Either way the caller's Bundle is nested under KEY_BUNDLE.
     */
    public static void callActivity(Activity activity, Bundle data, int reqCode) {
        if (reqCode != -1) {
            Intent intent = new Intent(activity, HostelDirectoryActivity.class);
            intent.putExtra(KEY_BUNDLE, data);
            activity.startActivityForResult(intent, reqCode);
        } else {
            Intent intent = new Intent(activity, HostelDirectoryActivity.class);
            intent.putExtra(KEY_BUNDLE, data);
            activity.startActivity(intent);
        }
    }

    private void initView() {
        // The intent is read first so hostelId is set before any click or search can use it.
        handelIntent();
        initSearchView();
        performClick();
        // The adapter is given this activity, which implements HostelDirectoryItemClickListener.
        hostelDirectoryUserSearchAdapter = new HostelDirectoryUserSearchAdapter(this);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvSearchResult.setAdapter(hostelDirectoryUserSearchAdapter);
    }

    private void handelIntent() {
        if (getIntent() != null && getIntent().hasExtra(KEY_BUNDLE)) {
            Bundle extra = getIntent().getBundleExtra(KEY_BUNDLE);
            // Both keys are optional. Without the hostel id the empty default stays, and without
            // TITLE the title set in onCreate is kept.
            if (extra != null && extra.containsKey(KeyConst.KEY_HOSTEL_ID.name()))
                hostelId = extra.getString(KeyConst.KEY_HOSTEL_ID.name());
            if (extra != null && extra.containsKey(KeyConst.TITLE.name()))
                setTitle(extra.getString(KeyConst.TITLE.name()));
        }
    }

    private void performClick() {
        binding.qrCard.setOnClickListener(this);
        binding.cardViewUserSummery.setOnClickListener(this);
        binding.cardViewStaffSummery.setOnClickListener(this);
    }

    private void initSearchView() {
        binding.searchView.setSubmitButtonEnabled(false);
        // Keeps the field expanded instead of collapsed to an icon. The following clearFocus stops
        // it from taking focus as soon as the screen opens.
        binding.searchView.setIconifiedByDefault(false);
        binding.searchView.setIconified(false);
        binding.searchView.setFocusable(true);
        binding.searchView.clearFocus();
        // Reaches the SearchView's inner close button and text field by their widget ids to
        // restyle them.
        ImageView icon = (ImageView) binding.searchView.findViewById(R.id.search_close_btn);
        icon.setImageResource(R.drawable.ic_close_black_24dp);
        int searchSrcTextId = R.id.search_src_text;
        EditText searchEditText = (EditText) binding.searchView.findViewById(searchSrcTextId);
        searchEditText.setHint("Search Users");
        searchEditText.setHintTextColor(ContextCompat.getColor(mActivity, R.color._gray));
        searchEditText.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_14));
        searchEditText.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
        // These values are raw pixels, not dp.
        searchEditText.setPadding(15, 15, 15, 15);
        try {
            // Sets the cursor drawable by reflection on TextView's private field. Any exception is
            // printed and swallowed, so the setup still goes on to register the query listener.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.searchview_cursor_blue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        searchQueryText();
    }

    private void searchQueryText() {
        // Every text change and every submit is emitted as one item. The items are observed on the
        // main thread because the subscriber touches views and the adapter.
        Observable.create(emitter -> binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                emitter.onNext(s);
                binding.searchView.clearFocus();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                emitter.onNext(s);
                return false;
            }
        })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(query -> {
                    // A cancelled call reaches onFailure, which returns early, so results from an
                    // older query never overwrite the list for the new one.
                    if (hostelUserDirectorySearchObservable != null && hostelUserDirectorySearchObservable.isExecuted()) {
                        hostelUserDirectorySearchObservable.cancel();
                    }
                    searchQuery = String.valueOf(query);
                    // An empty query clears the list and brings the landing cards back.
                    if (searchQuery.equalsIgnoreCase("")) {
                        hostelDirectoryUserSearchAdapter.setData(new ArrayList<>());
                        updateUI(true);
                    } else {
                        updateUI(false);
                        // Only three or more characters reach the server. For "ab" the landing
                        // cards are hidden but no request is made; for "abc" a search runs.
                        if (searchQuery.length() > 2) {
                            callUserDirectorySearch();
                        }
                    }
                });
    }

    private void callUserDirectorySearch() {
        // When offline, nothing is sent and the list keeps its previous content.
        if (!CommonUtil.isInternetAvailabel(mContext)) return;
        HashMap<String, String> mapParameter = new HashMap<>();
        // Both values are sent as strings; concatenating with "" turns a null into the text
        // "null".
        mapParameter.put("hostel_id", hostelId + "");
        mapParameter.put("name", searchQuery + "");
        Logger.i(TAG, "@@@Parameter : " + mapParameter);
        hostelUserDirectorySearchObservable = ApiController.getAPIInterface().callUserDirectorySearch(mapParameter);
        hostelUserDirectorySearchObservable.enqueue(new Callback<HostelUserDirectorySearch>() {
            @Override
            public void onResponse(Call<HostelUserDirectorySearch> call, Response<HostelUserDirectorySearch> response) {
                // A missing body returns before any view changes.
                if (response.body() == null) return;
                HostelUserDirectorySearch hostelUserDirectorySearch = response.body();
                hideProgressDialog();
                Logger.i(TAG, "onResponse: " + hostelUserDirectorySearch);
                if (hostelUserDirectorySearch != null) {
                    // Status 1 hands the list to the adapter and shows the empty view instead of
                    // the list when it has no entries. A status accepted by checkJwtTokenStatus
                    // fetches a fresh token and runs the search again, reading searchQuery as it
                    // is at that moment. Any other status still passes its data to the adapter.
                    if (hostelUserDirectorySearch.getStatus() == 1) {
                        hostelDirectoryUserSearchAdapter.setData(hostelUserDirectorySearch.getData());
                        if (hostelUserDirectorySearch.getData().size() > 0) {
                            binding.rlEmptyView.setVisibility(View.GONE);
                            binding.rvSearchResult.setVisibility(View.VISIBLE);
                        } else {
                            binding.rlEmptyView.setVisibility(View.VISIBLE);
                            binding.rvSearchResult.setVisibility(View.GONE);
                        }
                    } else if (com.dordazo.Utils.Constant.checkJwtTokenStatus(hostelUserDirectorySearch.getStatus()))
                        mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callUserDirectorySearch(), hostelUserDirectorySearch.getStatus());
                    else {
                        hostelDirectoryUserSearchAdapter.setData(hostelUserDirectorySearch.getData());
                    }
                }
            }

            // Cancellation by a newer query is ignored. Other failures clear the results and show
            // the empty view.
            @Override
            public void onFailure(Call<HostelUserDirectorySearch> call, Throwable t) {
                if (call.isCanceled()) return;
                hostelDirectoryUserSearchAdapter.setData(new ArrayList<>());
                binding.rlEmptyView.setVisibility(View.VISIBLE);
                binding.rvSearchResult.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(HostelStudentData data) {
        // The student is serialized to JSON under "data" together with the hostel id, for the
        // profile screen to rebuild.
        String dataJson = new Gson().toJson(data);
        Bundle bundle = new Bundle();
        bundle.putString("data", dataJson);
        bundle.putString(KeyConst.KEY_HOSTEL_ID.name(), hostelId);
        HostelUserProfileActivity.callActivity(mActivity, bundle, -1);
    }

    @Override
    public void onCallClick(HostelStudentData data) {
        this.phoneNumber = data.getPhone_number();
        getCallPermission();
    }


    /**
     * Dials at once if CALL_PHONE is already held. Otherwise it requests the permission under
     * CALL_PHONE_PERMISSION_FRAGMENT, and dialing resumes in onRequestPermissionsResult.
     */
    public void getCallPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION_FRAGMENT);
            }
        } else {
            makeACall();
        }
    }

    /**
     * ACTION_CALL places the call directly, with no dialer step. Below API 23 permissions are
     * granted at install, so the intent is started unchecked. From API 23 the permission is
     * checked again, and the call is skipped silently if it is missing.
     */
    private void makeACall() {
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mContext.startActivity(callIntent);
        } else {
            if (checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                mContext.startActivity(callIntent);
            }
        }
    }
}
