package com.dordazo.userRemarksModule;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melnykov.fab.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.RemarkListFacultyAdminModel;
import com.dordazo.model.UserRemarkFlagForWebviewModel;
import com.dordazo.model.UserRemarkTypeCategoryModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkListFacultyAdmin;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkTypeCategory;
import com.dordazo.userRemarksModule.utils.MaterialSearchView;
import com.dordazo.webview.AllWebViewUrlClass;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The remarks the signed-in faculty or admin gave, a page at a time (user_remark/list_remarks).
 * The toolbar's search sends the text as "search"; the filter sheet narrows by type, category,
 * date range and privacy. A row's menu edits or deletes the remark, and the button adds one. When
 * PublishUserRemarkService finishes while this screen is visible it broadcasts
 * "firebaseNotificationResponce" and the list is loaded again.
 */
public class RemarksListFacultyAdminActivity extends ParentAppCompatActivity {

    private static final int PAGE_LIMIT = 10;
    /**
     * Broadcast sent when a remark was published in the background.
     */
    public static final String REMARK_PUBLISHED_NOTIFICATION = "firebaseNotificationResponce";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtRemarksNotFound)
    TextView txtRemarksNotFound;
    @BindView(R.id.rvRemarkList)
    RecyclerView rvRemarkList;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.floatingCreateRemarks)
    FloatingActionButton floatingCreateRemarks;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarSearch)
    ProgressBar progressBarSearch;
    @BindView(R.id.btnClearFilterRemarkList)
    Button btnClearFilterRemarkList;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.btToggleTypeList)
    ImageView btToggleTypeList;
    @BindView(R.id.cbSelectAllType)
    CheckBox cbSelectAllType;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.lytExpandTypeList)
    LinearLayout lytExpandTypeList;
    @BindView(R.id.cardType)
    CardView cardType;
    @BindView(R.id.nsvType)
    NestedScrollView nsvType;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.btToggleCategoryList)
    ImageView btToggleCategoryList;
    @BindView(R.id.cbSelectAllCategory)
    CheckBox cbSelectAllCategory;
    @BindView(R.id.rvCategory)
    RecyclerView rvCategory;
    @BindView(R.id.lytExpandCategoryList)
    LinearLayout lytExpandCategoryList;
    @BindView(R.id.cardCategory)
    CardView cardCategory;
    @BindView(R.id.nsvCategory)
    NestedScrollView nsvCategory;
    @BindView(R.id.edtRemarkFromDate)
    AppCompatEditText edtRemarkFromDate;
    @BindView(R.id.remarkFromDateCard)
    CardView remarkFromDateCard;
    @BindView(R.id.edtRemarkToDate)
    AppCompatEditText edtRemarkToDate;
    @BindView(R.id.remarkToDateCard)
    CardView remarkToDateCard;
    @BindView(R.id.cbPublic)
    CheckBox cbPublic;
    @BindView(R.id.cbPrivate)
    CheckBox cbPrivate;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(R.id.progressbarApply)
    ProgressBar progressbarApply;
    @BindView(R.id.nsvBottomSheetContainer)
    NestedScrollView nsvBottomSheetContainer;
    @BindView(R.id.llBsRemarkContainer)
    LinearLayout llBsRemarkContainer;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    @BindView(R.id.coordinateLayout)
    CoordinatorLayout coordinateLayout;
    @BindView(R.id.btFilterToDateClear)
    ImageView btFilterToDateClear;
    @BindView(R.id.btFilterFromDateClear)
    ImageView btFilterFromDateClear;

    /**
     * Static, so it reflects whichever instance was resumed or paused last.
     */
    private static boolean activityVisible;

    private AdapterRemarkListFacultyAdmin mAdapterRemarkList;
    private final List<RemarkListFacultyAdminModel.RemarksBean> mRemarkList = new ArrayList<>();

    private AdapterRemarkTypeCategory<UserRemarkTypeCategoryModel.TypesBean> mAdapterRemarkType;
    private AdapterRemarkTypeCategory<UserRemarkTypeCategoryModel.CategoriesBean> mAdapterRemarkCategory;
    private final List<UserRemarkTypeCategoryModel.TypesBean> mRemarkTypeList = new ArrayList<>();
    private final List<UserRemarkTypeCategoryModel.CategoriesBean> mRemarkCategoryList = new ArrayList<>();

    /**
     * Ticked in the sheet, not yet applied.
     */
    private final Set<Integer> mCheckedTypeIds = new HashSet<>();
    private final Set<Integer> mCheckedCategoryIds = new HashSet<>();

    /**
     * The filters sent with each page request, set by Apply and emptied by Clear filter.
     */
    private String mSearchText = "";
    private String mTypeIds = "";
    private String mCategoryIds = "";
    private String mFromDate = "";
    private String mToDate = "";
    private String mPrivacys = "";

    private int mOffset = 0;
    private boolean mIsLoading = false;
    private boolean mHasMorePages = true;

    private BottomSheetBehavior<CardView> mBottomSheetBehavior;

    private final BroadcastReceiver mRemarkPublishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callWebserviceRemarkList(true);
        }
    };

    /**
     * True while the list is in the foreground; PublishUserRemarkService then asks it to reload.
     */
    public static boolean isActivityVisible() {
        return activityVisible;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks_list_faculty_admin);
        ButterKnife.bind(this);

        initToolbar();
        initRemarkRecyclerView();
        initSearchView();
        initFilterSheet();

        callWebserviceRemarkTypeCategory();
        callWebserviceRemarkList(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(REMARK_PUBLISHED_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mRemarkPublishedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mRemarkPublishedReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        unregisterReceiver(mRemarkPublishedReceiver);
        super.onStop();
    }

    @Override
    protected void onResume() {
        activityVisible = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        activityVisible = false;
        super.onPause();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.user_remarks);
        }
    }

    private void initRemarkRecyclerView() {
        mAdapterRemarkList = new AdapterRemarkListFacultyAdmin(mContext, mRemarkList);
        mAdapterRemarkList.setOnRemarkMenuClickListener((view, item, remarkId, itemPos, remarkEditwebviewopt) -> {
            if (item.getTitle().equals(getString(R.string.edit))) {
                editRemark(remarkId, remarkEditwebviewopt);
            } else if (item.getTitle().equals(getString(R.string.delete))) {
                confirmDeleteRemark(remarkId, itemPos);
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRemarkList.setLayoutManager(layoutManager);
        rvRemarkList.setAdapter(mAdapterRemarkList);

        // The next page is asked for when the last row comes into view.
        rvRemarkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy <= 0 || mIsLoading || !mHasMorePages) {
                    return;
                }
                if (layoutManager.findLastVisibleItemPosition() >= mRemarkList.size() - 1) {
                    callWebserviceRemarkList(false);
                }
            }
        });

        swipeRefresh.setOnRefreshListener(() -> callWebserviceRemarkList(true));

        // Adding is offered only with the create right.
        if (new DatabaseUtils().getCurrentRights().getFlag_user_remark_create() == 1) {
            floatingCreateRemarks.setVisibility(View.VISIBLE);
            floatingCreateRemarks.attachToRecyclerView(rvRemarkList);
            floatingCreateRemarks.setOnClickListener(v ->
                    startActivity(new Intent(mContext, AddUserRemarksFacultyAdminActivity.class)));
        } else {
            floatingCreateRemarks.setVisibility(View.GONE);
        }
    }

    /**
     * A remark filled in through the institute's web form is edited there; any other opens the
     * remark form in edit mode.
     */
    private void editRemark(int remarkId, int remarkEditwebviewopt) {
        if (remarkEditwebviewopt == 1) {
            callWebserviceEditFlagOfDynamicRemark(remarkId);
        } else {
            Intent intent = new Intent(mContext, AddUserRemarksFacultyAdminActivity.class);
            intent.putExtra("userRemarkID", remarkId);
            startActivity(intent);
        }
    }

    private void confirmDeleteRemark(final int remarkId, final int itemPos) {
        new AlertDialog.Builder(mActivity)
                .setTitle(R.string.delete)
                .setMessage(R.string.delete_msg)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    dialog.dismiss();
                    callWebserviceDeleteRemark(remarkId, itemPos);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void initSearchView() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchText = query.trim();
                progressBarSearch.setVisibility(View.VISIBLE);
                callWebserviceRemarkList(true);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emptying the text (or closing the bar) shows the unsearched list again.
                if (newText.isEmpty() && !mSearchText.isEmpty()) {
                    mSearchText = "";
                    callWebserviceRemarkList(true);
                }
                return false;
            }
        });
    }

    private void initFilterSheet() {
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        ibBottomSheetClose.setOnClickListener(v -> mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterRemarkType = new AdapterRemarkTypeCategory<>(mContext, mRemarkTypeList,
                (viewHolder, item, position) -> {
                    viewHolder.txtTitle.setText(item.getName());
                    markRow(viewHolder.txtTitle, mCheckedTypeIds.contains(item.getId()));
                    viewHolder.txtTitle.setOnClickListener(v -> {
                        toggle(mCheckedTypeIds, item.getId());
                        cbSelectAllType.setChecked(mCheckedTypeIds.size() == mRemarkTypeList.size());
                        mAdapterRemarkType.notifyDataSetChanged();
                        showCheckedTypes();
                    });
                });
        rvType.setAdapter(mAdapterRemarkType);

        rvCategory.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterRemarkCategory = new AdapterRemarkTypeCategory<>(mContext, mRemarkCategoryList,
                (viewHolder, item, position) -> {
                    viewHolder.txtTitle.setText(item.getName());
                    markRow(viewHolder.txtTitle, mCheckedCategoryIds.contains(item.getId()));
                    viewHolder.txtTitle.setOnClickListener(v -> {
                        toggle(mCheckedCategoryIds, item.getId());
                        cbSelectAllCategory.setChecked(mCheckedCategoryIds.size() == mRemarkCategoryList.size());
                        mAdapterRemarkCategory.notifyDataSetChanged();
                        showCheckedCategories();
                    });
                });
        rvCategory.setAdapter(mAdapterRemarkCategory);

        btToggleTypeList.setOnClickListener(v -> toggleList(lytExpandTypeList, btToggleTypeList));
        btToggleCategoryList.setOnClickListener(v -> toggleList(lytExpandCategoryList, btToggleCategoryList));
        lytExpandTypeList.setVisibility(View.GONE);
        lytExpandCategoryList.setVisibility(View.GONE);

        cbSelectAllType.setOnClickListener(v -> {
            mCheckedTypeIds.clear();
            if (cbSelectAllType.isChecked()) {
                for (UserRemarkTypeCategoryModel.TypesBean type : mRemarkTypeList) {
                    mCheckedTypeIds.add(type.getId());
                }
            }
            mAdapterRemarkType.notifyDataSetChanged();
            showCheckedTypes();
        });
        cbSelectAllCategory.setOnClickListener(v -> {
            mCheckedCategoryIds.clear();
            if (cbSelectAllCategory.isChecked()) {
                for (UserRemarkTypeCategoryModel.CategoriesBean category : mRemarkCategoryList) {
                    mCheckedCategoryIds.add(category.getId());
                }
            }
            mAdapterRemarkCategory.notifyDataSetChanged();
            showCheckedCategories();
        });

        edtRemarkFromDate.setOnClickListener(v -> pickDate(edtRemarkFromDate));
        edtRemarkToDate.setOnClickListener(v -> pickDate(edtRemarkToDate));
        btFilterFromDateClear.setOnClickListener(v -> edtRemarkFromDate.setText(""));
        btFilterToDateClear.setOnClickListener(v -> edtRemarkToDate.setText(""));

        btnApply.setOnClickListener(v -> applyFilter());
        btnClearFilterRemarkList.setOnClickListener(v -> clearFilter());
        btnClearFilterRemarkList.setVisibility(View.GONE);
        progressbarApply.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_remark_timeline, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_search) {
            searchView.showSearch();
            return true;
        } else if (id == R.id.action_filter) {
            mBottomSheetBehavior.setState(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN
                    ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    private void markRow(TextView row, boolean checked) {
        row.setBackgroundColor(getResources().getColor(checked ? R.color.blue_light_new : R.color.white));
    }

    private void toggle(Set<Integer> ids, int id) {
        if (!ids.remove(id)) {
            ids.add(id);
        }
    }

    private void toggleList(View list, ImageView arrow) {
        boolean open = list.getVisibility() != View.VISIBLE;
        list.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 180 : 0);
    }

    private void showCheckedTypes() {
        List<String> names = new ArrayList<>();
        for (UserRemarkTypeCategoryModel.TypesBean type : mRemarkTypeList) {
            if (mCheckedTypeIds.contains(type.getId())) {
                names.add(type.getName());
            }
        }
        txtType.setText(names.isEmpty() ? getString(R.string.remark_select_type) : TextUtils.join(", ", names));
    }

    private void showCheckedCategories() {
        List<String> names = new ArrayList<>();
        for (UserRemarkTypeCategoryModel.CategoriesBean category : mRemarkCategoryList) {
            if (mCheckedCategoryIds.contains(category.getId())) {
                names.add(category.getName());
            }
        }
        txtCategory.setText(names.isEmpty() ? getString(R.string.remark_select_category) : TextUtils.join(", ", names));
    }

    /**
     * Dates are shown and sent as yyyy-MM-dd.
     */
    private void pickDate(final AppCompatEditText dateField) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, (view, year, month, dayOfMonth) ->
                dateField.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void applyFilter() {
        mTypeIds = joinIds(mCheckedTypeIds);
        mCategoryIds = joinIds(mCheckedCategoryIds);
        mFromDate = edtRemarkFromDate.getText() == null ? "" : edtRemarkFromDate.getText().toString();
        mToDate = edtRemarkToDate.getText() == null ? "" : edtRemarkToDate.getText().toString();
        // is_public: 1 public, 0 private.
        List<String> privacys = new ArrayList<>();
        if (cbPublic.isChecked()) {
            privacys.add("1");
        }
        if (cbPrivate.isChecked()) {
            privacys.add("0");
        }
        mPrivacys = TextUtils.join(",", privacys);

        boolean filtered = !(mTypeIds.isEmpty() && mCategoryIds.isEmpty() && mFromDate.isEmpty()
                && mToDate.isEmpty() && mPrivacys.isEmpty());
        btnClearFilterRemarkList.setVisibility(filtered ? View.VISIBLE : View.GONE);
        progressbarApply.setVisibility(View.VISIBLE);
        btnApply.setEnabled(false);
        callWebserviceRemarkList(true);
    }

    private void clearFilter() {
        mCheckedTypeIds.clear();
        mCheckedCategoryIds.clear();
        cbSelectAllType.setChecked(false);
        cbSelectAllCategory.setChecked(false);
        mAdapterRemarkType.notifyDataSetChanged();
        mAdapterRemarkCategory.notifyDataSetChanged();
        showCheckedTypes();
        showCheckedCategories();
        edtRemarkFromDate.setText("");
        edtRemarkToDate.setText("");
        cbPublic.setChecked(false);
        cbPrivate.setChecked(false);
        mTypeIds = "";
        mCategoryIds = "";
        mFromDate = "";
        mToDate = "";
        mPrivacys = "";
        btnClearFilterRemarkList.setVisibility(View.GONE);
        callWebserviceRemarkList(true);
    }

    private String joinIds(Set<Integer> ids) {
        List<String> list = new ArrayList<>();
        for (Integer id : ids) {
            list.add(String.valueOf(id));
        }
        return TextUtils.join(",", list);
    }

    private void callWebserviceRemarkTypeCategory() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        ApiController.getAPIInterface().getUserRemarkTypeCategoryList(
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId()
        ).enqueue(new Callback<UserRemarkTypeCategoryModel>() {
            @Override
            public void onResponse(Call<UserRemarkTypeCategoryModel> call, Response<UserRemarkTypeCategoryModel> response) {
                UserRemarkTypeCategoryModel model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    mRemarkTypeList.clear();
                    mRemarkCategoryList.clear();
                    if (model.getTypes() != null) {
                        mRemarkTypeList.addAll(model.getTypes());
                    }
                    if (model.getCategories() != null) {
                        mRemarkCategoryList.addAll(model.getCategories());
                    }
                    mAdapterRemarkType.notifyDataSetChanged();
                    mAdapterRemarkCategory.notifyDataSetChanged();
                    showCheckedTypes();
                    showCheckedCategories();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceRemarkTypeCategory(), model.getStatus());
                }
            }

            @Override
            public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Loads a page of remarks with the current search and filters; a fresh load starts again at
     * offset 0 and replaces the list, otherwise the next page is appended.
     */
    private void callWebserviceRemarkList(final boolean freshLoad) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            stopLoadingViews();
            return;
        }
        mIsLoading = true;
        final int offset = freshLoad ? 0 : mOffset;
        if (!swipeRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        ApiController.getAPIInterface().getRemarkListFacultyAdminModelList(
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getYearId(),
                mSearchText, mCategoryIds, mTypeIds, mFromDate, mToDate, mPrivacys,
                PAGE_LIMIT, offset
        ).enqueue(new Callback<RemarkListFacultyAdminModel>() {
            @Override
            public void onResponse(Call<RemarkListFacultyAdminModel> call, Response<RemarkListFacultyAdminModel> response) {
                mIsLoading = false;
                stopLoadingViews();
                RemarkListFacultyAdminModel model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    if (freshLoad) {
                        mRemarkList.clear();
                    }
                    List<RemarkListFacultyAdminModel.RemarksBean> page = model.getRemarks() == null
                            ? new ArrayList<>() : model.getRemarks();
                    mRemarkList.addAll(page);
                    mOffset = offset + page.size();
                    mHasMorePages = page.size() == PAGE_LIMIT;
                    mAdapterRemarkList.notifyDataSetChanged();
                    showEmptyState();
                    if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceRemarkList(freshLoad), model.getStatus());
                } else {
                    // Any other status means no remarks for these filters.
                    if (freshLoad) {
                        mRemarkList.clear();
                        mAdapterRemarkList.notifyDataSetChanged();
                    }
                    mHasMorePages = false;
                    showEmptyState();
                }
            }

            @Override
            public void onFailure(Call<RemarkListFacultyAdminModel> call, Throwable t) {
                mIsLoading = false;
                stopLoadingViews();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebserviceDeleteRemark(final int remarkId, final int itemPos) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getDeleteRemarkResponse(
                CommonUtils.GetData.getInstituteUserId(),
                remarkId
        ).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                GenericAPIResponse model = response.body();
                if (model == null) {
                    return;
                }
                if (model.getStatus() == 0) {
                    // The row is found again by id, since the list may have been reloaded since
                    // the menu was opened.
                    for (int i = 0; i < mRemarkList.size(); i++) {
                        if (mRemarkList.get(i).getId() == remarkId) {
                            mRemarkList.remove(i);
                            mAdapterRemarkList.notifyDataSetChanged();
                            break;
                        }
                    }
                    mOffset = mRemarkList.size();
                    showEmptyState();
                    CommonUtils.showToast(model.getMsg());
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceDeleteRemark(remarkId, itemPos), model.getStatus());
                } else {
                    CommonUtils.showToast(model.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * Asks for the web form of a remark filled in through custom fields and opens it.
     */
    private void callWebserviceEditFlagOfDynamicRemark(final int remarkId) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getEditRemarkFlagForWebview(
                CommonUtils.GetData.getInstituteId(),
                remarkId
        ).enqueue(new Callback<UserRemarkFlagForWebviewModel>() {
            @Override
            public void onResponse(Call<UserRemarkFlagForWebviewModel> call, Response<UserRemarkFlagForWebviewModel> response) {
                hideProgressDialog();
                UserRemarkFlagForWebviewModel flagModel = response.body();
                if (flagModel == null) {
                    return;
                }
                if (flagModel.getStatus() == 1 && flagModel.getData() != null && flagModel.getData().isCustomfield()) {
                    new AllWebViewUrlClass().callWebIntent(mActivity, 14, flagModel.getData().getUrl());
                } else {
                    Intent intent = new Intent(mContext, AddUserRemarksFacultyAdminActivity.class);
                    intent.putExtra("userRemarkID", remarkId);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<UserRemarkFlagForWebviewModel> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void stopLoadingViews() {
        progressBar.setVisibility(View.GONE);
        progressBarSearch.setVisibility(View.GONE);
        progressbarApply.setVisibility(View.GONE);
        btnApply.setEnabled(true);
        swipeRefresh.setRefreshing(false);
    }

    private void showEmptyState() {
        if (mRemarkList.isEmpty()) {
            include.setVisibility(View.VISIBLE);
            rvRemarkList.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.GONE);
            rvRemarkList.setVisibility(View.VISIBLE);
        }
    }
}
