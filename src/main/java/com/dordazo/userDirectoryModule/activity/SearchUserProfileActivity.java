/*
 * Lets the user look up people by name, mobile, GR number or unique id, shows the matches in a
 * list, and offers a QR scanner and a user summary screen as other ways in. onCreate binds the
 * views and then calls initialization, which wires the adapter to the shared mStudentList and
 * attaches the search listeners. Pressing Enter or Done sends the typed text to
 * callWebServiceSearchDetails. The popup menu sets mCategoryType, which picks the request
 * parameter. isEditTextFill records whether a non-empty search was submitted, so the cancel icon
 * knows whether to clear anything.
 */
package com.dordazo.userDirectoryModule.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.calenderModule.AudienceObj;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.classroom.utill.DataRequest;
import com.dordazo.fragment.FilterDataFragment;
import com.dordazo.model.SearchUserProfile;
import com.dordazo.userDirectoryModule.adapters.SearchItemListAdapter;
import com.dordazo.userSummery.activity.UserSummeryFilterActivity;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchUserProfileActivity extends ParentAppCompatActivity {
    private static final String TAG = "SearchUserProfile";
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.imgCancle)
    ImageView imgCancle;
    @BindView(R.id.imgQRCode)
    ImageView imgQRCode;
    @BindView(R.id.main_container)
    LinearLayout mainContainer;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.qrCard)
    CardView qrCard;
    @BindView(R.id.txtNoDataAvailable)
    TextView txtNoDataAvailable;
    @BindView(R.id.txtOr)
    TextView txtOr;
    @BindView(R.id.cardViewBottomSheet)
    CardView cardViewBottomSheet;
    @BindView(R.id.linearRecyclerView)
    LinearLayout linearRecyclerView;
    @BindView(R.id.txtUserSummery)
    TextView txtUserSummery;
    private Activity mActivity;
    private Context mContext;
    private SearchItemListAdapter mSearchItemListAdapter;
    /**
     * Search criterion used by the next request: 1 is name, 2 is mobile, 3 is GR number, and any
     * other value is sent as unique id.
     */
    private int mCategoryType;
    private String searchText = "";
    /**
     * The adapter receives this same list instance, so it is only cleared and refilled in place.
     * Each change must be followed by notifyDataSetChanged for the list on screen to update.
     */
    private List<SearchUserProfile.DataBean> mStudentList = new ArrayList<>();
    private SearchUserProfile mSearchUserProfile;
    private BottomSheetBehavior mBehavior;
    /**
     * Holds 0 while the field is empty and 1 after a non-empty search is submitted. The cancel
     * icon reads it to choose between hiding icons and fully resetting.
     */
    private int isEditTextFill = 0;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.ll_viewUsersSummery)
    LinearLayout ll_viewUsersSummery;
    @BindView(R.id.cardViewUserSummery)
    CardView cardViewUserSummery;
    /**
     * Request code that links the camera request in launchActivity to the matching branch in
     * onRequestPermissionsResult.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;
    /**
     * Screen to open once camera permission is granted. It is set only when launchActivity has to
     * ask for permission.
     */
    private Class<?> mClss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_profile);
        // Must run before initialization, because every bound field stays null until the binding
        // fills it.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.user_profile_detail));
        getSupportActionBar().setElevation(0);
        // Keeps the soft keyboard open on entry, since the screen starts on the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initialization();
    }

    /**
     * Uses add rather than replace, so each call stacks another fragment in frameContainer on top
     * of any already there.
     */
    private void changeFragment(Fragment mFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameContainer, mFragment);
        transaction.commit();
    }

    private void initialization() {
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        imgCancle.setVisibility(View.GONE);
        rvSearchResult.setVisibility(View.GONE);
        imgQRCode.setVisibility(View.GONE);
        linearRecyclerView.setVisibility(View.GONE);
        // Starts with name as the search criterion, so a search made before any popup choice sends
        // the name parameter.
        mCategoryType = 1;
        showProgressBar(false);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchItemListAdapter = new SearchItemListAdapter(mContext, mStudentList);
        rvSearchResult.setAdapter(mSearchItemListAdapter);
        // Only attaches the editor and text listeners; nothing is requested until the user submits
        // text.
        performSearch();
        changeFragment(FilterDataFragment.newInstance());
        mBehavior = BottomSheetBehavior.from(cardViewBottomSheet);
        // The bottom sheet starts hidden; the toolbar filter item toggles it later.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @OnClick({R.id.cardCategory, R.id.imgCancle, R.id.imgQRCode, R.id.qrCard, R.id.cardViewUserSummery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cardCategory:
                showPopup(cardCategory);
                break;
            case R.id.cardViewUserSummery:
                startActivity(new Intent(mActivity, UserSummeryFilterActivity.class));
                break;
            case R.id.imgCancle:
                // With nothing searched yet, only the icons are hidden. Otherwise the field, the
                // results and the result containers are reset.
                if (isEditTextFill == 0) {
                    imgQRCode.setVisibility(View.GONE);
                    imgCancle.setVisibility(View.GONE);
                } else {
                    // Clearing the text also fires onTextChanged with length 0, which resets
                    // isEditTextFill to 0 and shows the QR card again. The lines below repeat part
                    // of that and also hide the result containers.
                    edtSearch.setText("");
                    mStudentList.clear();
                    mSearchItemListAdapter.notifyDataSetChanged();
                    rvSearchResult.setVisibility(View.GONE);
                    linearRecyclerView.setVisibility(View.GONE);
                    qrCard.setVisibility(View.VISIBLE);
                    txtOr.setVisibility(View.VISIBLE);
                    ll_viewUsersSummery.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.qrCard:
                // Both QR entry points go through launchActivity, so the camera permission check
                // applies to each of them.
                launchActivity(CustomViewFinderScannerActivity.class);
                break;
            case R.id.imgQRCode:
                launchActivity(CustomViewFinderScannerActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case ZXING_CAMERA_PERMISSION:
                // An empty result array is treated the same as a denial and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // mClss is non-null only when launchActivity stored a screen before asking, so
                    // a grant opens that pending screen.
                    if (mClss != null) {
                        Intent intent = new Intent(this, mClss);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(this, "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public void launchActivity(Class<?> clss) {
        // If the permission is already held the scanner opens at once; otherwise the class is
        // stored and opened from the permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mClss = clss;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    ZXING_CAMERA_PERMISSION);
        } else {
            Intent intent = new Intent(this, clss);
            startActivity(intent);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    private void showProgressBar(boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void hideBottomSheet() {
        // Moves the sheet to the hidden state. A following filter tap therefore sees the hidden
        // state and opens the sheet.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Submit of the filter sheet: keeps only the results that are among the members the filter
     * chose; with no member chosen the results stay as they are.
     */
    public void applyFilter(List<AudienceObj> members) {
        if (members.isEmpty()) {
            return;
        }
        List<String> memberIds = new ArrayList<>();
        for (AudienceObj member : members) {
            memberIds.add(member.getUserId());
        }
        mStudentList.removeIf(user -> !memberIds.contains(String.valueOf(user.getInstitute_user_id())));
        mSearchItemListAdapter.notifyDataSetChanged();
        txtNoDataAvailable.setVisibility(mStudentList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            CommonUtils.hideSoftKeyboard(mActivity);
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_filter) {
            CommonUtils.hideSoftKeyboard(mActivity);
            // Any state other than hidden, such as expanded or collapsed, is sent to hidden, so
            // the filter item works as an open/close toggle.
            if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void performSearch() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives with a key event, while an IME Done arrives with
                // actionId set and may have a null event. The null check guards the first case.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    switch (mCategoryType) {
                        case 1://Name
                            break;
                        case 2://Mobile
                            break;
                        case 3://Gr No
                            break;
                        case 4://Unique id
                            break;
                        default:
                            break;
                    }
                    txtNoDataAvailable.setVisibility(View.GONE);
                    // An empty submit restores the idle screen: no results, QR card, "or" text and
                    // summary link visible, and no cancel icon.
                    if (edtSearch.getText().toString().length() == 0) {
                        isEditTextFill = 0;
                        mStudentList.clear();
                        mSearchItemListAdapter.notifyDataSetChanged();
                        imgCancle.setVisibility(View.GONE);
                        imgQRCode.setVisibility(View.GONE);
                        qrCard.setVisibility(View.VISIBLE);
                        txtOr.setVisibility(View.VISIBLE);
                        ll_viewUsersSummery.setVisibility(View.VISIBLE);
                        rvSearchResult.getRecycledViewPool().clear();
                    } else {
                        isEditTextFill = 1;
                        imgCancle.setVisibility(View.VISIBLE);
                        imgQRCode.setVisibility(View.GONE);
                        qrCard.setVisibility(View.GONE);
                        txtOr.setVisibility(View.GONE);
                        ll_viewUsersSummery.setVisibility(View.GONE);
                    }
                    // Decides whether to send a request. For example, submitting "asha" sets
                    // isEditTextFill to 1, shows the list containers and calls the service with
                    // "asha". Submitting "" clears the list and sends nothing.
                    if (edtSearch.getText().length() == 0) {
                        mStudentList.clear();
                        rvSearchResult.setVisibility(View.GONE);
                        linearRecyclerView.setVisibility(View.GONE);
                        mSearchItemListAdapter.notifyDataSetChanged();
                        rvSearchResult.getRecycledViewPool().clear();
                    } else {
                        searchText = edtSearch.getText().toString();
                        linearRecyclerView.setVisibility(View.VISIBLE);
                        rvSearchResult.setVisibility(View.VISIBLE);
                        rvSearchResult.getRecycledViewPool().clear();
                        callWebServiceSearchDetails(searchText);
                    }
                    // Returns false in both paths, so the action is not consumed and the editor's
                    // default handling still runs.
                    return false;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the empty case is handled, so typing does not search by itself. Deleting
                // all the text resets the screen at once, without waiting for Done.
                if (s.length() == 0) {
                    isEditTextFill = 0;
                    mStudentList.clear();
                    mSearchItemListAdapter.notifyDataSetChanged();
                    imgCancle.setVisibility(View.GONE);
                    imgQRCode.setVisibility(View.GONE);
                    qrCard.setVisibility(View.VISIBLE);
                    txtOr.setVisibility(View.VISIBLE);
                    ll_viewUsersSummery.setVisibility(View.VISIBLE);
                    rvSearchResult.getRecycledViewPool().clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The chosen item updates mCategoryType and the label. It affects only the next submit;
     * results already on screen stay.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(mContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_search_userprofileby, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.name:
                        mCategoryType = 1;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.mobile:
                        mCategoryType = 2;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.grNumber:
                        mCategoryType = 3;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    case R.id.uniqueId:
                        mCategoryType = 4;
                        txtCategory.setText(item.getTitle());
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        return true;
                    default:
                        // Unknown items are still reported as handled but leave the criterion
                        // unchanged.
                        return true;
                }
            }
        });
    }

    /**
     * Sends one search request and fills the shared list from the reply. The progress bar stays
     * visible until success, a non-token failure or a network error hides it.
     */
    private void callWebServiceSearchDetails(final String MysearchText) {
        // Without a connection it returns before the progress bar is shown, so the list keeps its
        // previous contents.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            Toast.makeText(mContext, "Internet Not Available", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressBar(true);

        Map<String, String> params = new HashMap<>();
        // Exactly one criterion key is sent. For example, mCategoryType 3 with text "1024"
        // produces gr_no=1024.
        if (mCategoryType == 1) {
            params.put("name", MysearchText);
        } else if (mCategoryType == 2) {
            params.put("mobile", MysearchText);
        } else if (mCategoryType == 3) {
            params.put("gr_no", MysearchText);
        } else {
            params.put("unique_id", MysearchText);
        }
        // Falls back to an empty string when no institute_id is stored.
        params.put("institute_id", SharedPreferenceUtil.getString("institute_id", ""));
        params.put("institute_user_id", CommonUtils.GetData.getInstituteUserId());
        params.put("user_id", CommonUtils.GetData.getUserId());
        params.put("year_id", CommonUtils.GetData.getYearId());
        String url = "https://school-api.example/api/v2/search_users_2";
        CommonUtils.logDebug(TAG, url, params);
        DataRequest jsonObjectRequest = new DataRequest(Request.Method.POST, url, params, response -> {
            Logger.e(TAG, "callWebServiceFetchNotesListing : onResponse: >> " + response.toString());
            // Status 0 is treated as success; every other status goes to the token check below.
            if (response.optInt("status") == 0) {
                showProgressBar(false);
                // The whole reply is parsed with Gson, and its data replaces the list contents in
                // place.
                mSearchUserProfile = new Gson().fromJson(response.toString(), SearchUserProfile.class);
                mStudentList.clear();
                mStudentList.addAll(mSearchUserProfile.getData());
                mSearchItemListAdapter.notifyDataSetChanged();

                // A successful but empty result shows the no-data label instead of an empty list.
                if (mSearchUserProfile.getData().size() == 0) {
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                } else {
                    txtNoDataAvailable.setVisibility(View.GONE);
                }
            } else {
                if (Constant.checkJwtTokenStatus(response.optInt("status"))) {
                    // For token-related statuses it fetches a fresh token and then repeats the
                    // same search with the same text. The progress bar stays visible meanwhile.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceSearchDetails(MysearchText), response.optInt("status"));
                } else {
                    showProgressBar(false);
                    mStudentList.clear();
                    mSearchItemListAdapter.notifyDataSetChanged();
                    txtNoDataAvailable.setVisibility(View.VISIBLE);
                    // Any other failure clears the results and shows the server's msg text.
                    Toast.makeText(mContext, response.optString("msg"), Toast.LENGTH_SHORT).show();
                }
            }
        }, error -> {
            // A transport or HTTP error clears the results the same way a failed status does, but
            // shows no toast.
            showProgressBar(false);
            mStudentList.clear();
            mSearchItemListAdapter.notifyDataSetChanged();
            txtNoDataAvailable.setVisibility(View.VISIBLE);
            Logger.e(TAG, "Error" + error.getMessage());
        });
        // Each attempt waits up to 300000 ms, with up to 2 retries. Because the multiplier is 1.0,
        // the timeout stays 300000 ms on every attempt, for at most three tries.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 2, 1.0f));
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "callWebServiceProfile");
    }

}
