/*
 * Holds the state behind both remark screens and moves it along one path. Tapping rows in the
 * filter sheet toggles ids in the checked sets. Apply copies those sets, the date fields and the
 * privacy boxes into plain string fields, which the subclass loader reads along with the search
 * text and offset. The loader hands its result to showRemarkPage or showNoRemarks, and
 * stopLoadingViews hides every spinner these actions show. Views must be bound before the init
 * methods run. initRemarkRecyclerView and initFilterSheet must run before any menu, back or page
 * callback, because those callbacks use the list adapter and the sheet behaviour they set up.
 */
package com.dordazo.userRemarksModule;

import android.app.DatePickerDialog;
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.UserRemarkTypeCategoryModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userRemarksModule.adapters.AdapterRemarkTypeCategory;
import com.dordazo.userRemarksModule.utils.MaterialSearchView;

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
 * The paged remark list with the toolbar's search and the filter sheet (type, category, date
 * range and privacy), shared by RemarksListFacultyAdminActivity and RemarkTimeLineActivity. Each
 * screen loads a page in callWebserviceRemarkList with the search and filters kept here.
 */
public abstract class RemarkFilterSheetActivity<T> extends ParentAppCompatActivity {

    /**
     * A page shorter than this counts as the last one; for example, a page of 7 rows stops further
     * loading.
     */
    static final int PAGE_LIMIT = 10;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtRemarksNotFound)
    TextView txtRemarksNotFound;
    @BindView(R.id.rvRemarkList)
    RecyclerView rvRemarkList;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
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
    @BindView(R.id.btFilterFromDateClear)
    ImageView btFilterFromDateClear;
    @BindView(R.id.remarkFromDateCard)
    CardView remarkFromDateCard;
    @BindView(R.id.edtRemarkToDate)
    AppCompatEditText edtRemarkToDate;
    @BindView(R.id.btFilterToDateClear)
    ImageView btFilterToDateClear;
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

    /**
     * The scroll check and the empty view both count rows from this list, so the adapter passed to
     * initRemarkRecyclerView should show exactly these rows.
     */
    final List<T> mRemarkList = new ArrayList<>();

    private AdapterRemarkTypeCategory<UserRemarkTypeCategoryModel.TypesBean> mAdapterRemarkType;
    private AdapterRemarkTypeCategory<UserRemarkTypeCategoryModel.CategoriesBean> mAdapterRemarkCategory;
    /**
     * Filled only by callWebserviceRemarkTypeCategory. The sheet adapters read these lists
     * directly, so they are cleared and refilled in place rather than replaced.
     */
    private final List<UserRemarkTypeCategoryModel.TypesBean> mRemarkTypeList = new ArrayList<>();
    private final List<UserRemarkTypeCategoryModel.CategoriesBean> mRemarkCategoryList = new ArrayList<>();

    /**
     * Ticked in the sheet, not yet applied.
     */
    private final Set<Integer> mCheckedTypeIds = new HashSet<>();
    /**
     * Holds category ids the way mCheckedTypeIds holds type ids. It is toggled per row and
     * refilled by the select-all box.
     */
    private final Set<Integer> mCheckedCategoryIds = new HashSet<>();

    /**
     * The filters sent with each page request, set by Apply and emptied by Clear filter.
     */
    String mSearchText = "";
    /**
     * Ids are sent comma-joined: types 3 and 7 become "3,7", or "7,3", since set order is not
     * fixed. An empty string marks the field as unused, which is how applyFilter decides whether
     * the clear button shows.
     */
    String mTypeIds = "";
    String mCategoryIds = "";
    String mFromDate = "";
    String mToDate = "";
    /**
     * Holds "1", "0", "1,0" or an empty string, depending on which privacy boxes were ticked when
     * Apply was pressed.
     */
    String mPrivacys = "";

    /**
     * Nothing in this class sets mIsLoading, so the scroll guard relies on the loader setting and
     * clearing it.
     */
    int mOffset = 0;
    boolean mIsLoading = false;
    /**
     * Set from each page's size and cleared by showNoRemarks. A fresh load does not reset it; only
     * the next page result does.
     */
    private boolean mHasMorePages = true;

    /**
     * Created in initFilterSheet. The menu, back and page methods read it, so they depend on that
     * call having run.
     */
    private BottomSheetBehavior<CardView> mBottomSheetBehavior;

    /**
     * Loads a page of remarks with the current search and filters; a fresh load starts again at
     * offset 0 and replaces the list, otherwise the next page is appended.
     */
    abstract void callWebserviceRemarkList(boolean freshLoad);

    void initRemarkRecyclerView(RecyclerView.Adapter<?> adapter) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvRemarkList.setLayoutManager(layoutManager);
        rvRemarkList.setAdapter(adapter);

        // The next page is asked for when the last row comes into view.
        rvRemarkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls and passes with no movement give dy <= 0 and are ignored, so a
                // page is only asked for while scrolling down, with no load running and more pages
                // left.
                if (dy <= 0 || mIsLoading || !mHasMorePages) {
                    return;
                }
                // With 10 rows the last index is 9, so the next page is asked for once row 9 is
                // visible.
                if (layoutManager.findLastVisibleItemPosition() >= mRemarkList.size() - 1) {
                    callWebserviceRemarkList(false);
                }
            }
        });

        // A pull to refresh reloads from offset 0 and keeps the current search and filters.
        swipeRefresh.setOnRefreshListener(() -> callWebserviceRemarkList(true));
    }

    void initSearchView() {
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Trimmed, so "  math " is searched as "math". The search spinner stays until
                // stopLoadingViews hides it.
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
                // Typing alone never starts a load. Only a submit, or emptying an active search,
                // does.
                return false;
            }
        });
    }

    void initFilterSheet() {
        // Hideable must be on before the hidden state can be set. The sheet starts hidden until
        // the filter action opens it.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setHideable(true);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        ibBottomSheetClose.setOnClickListener(v -> mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));

        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterRemarkType = new AdapterRemarkTypeCategory<>(mContext, mRemarkTypeList,
                (viewHolder, item, position) -> {
                    viewHolder.txtTitle.setText(item.getName());
                    // Bind runs on every notify, so each row's highlight is recomputed from the
                    // checked set rather than stored in the row.
                    markRow(viewHolder.txtTitle, mCheckedTypeIds.contains(item.getId()));
                    viewHolder.txtTitle.setOnClickListener(v -> {
                        toggle(mCheckedTypeIds, item.getId());
                        // Keeps select-all in step with the rows. With 3 types, ticking the third
                        // makes the set size 3 and checks the box; unticking any one clears it.
                        cbSelectAllType.setChecked(mCheckedTypeIds.size() == mRemarkTypeList.size());
                        // Redraws every row so the tapped row's highlight changes, then rebuilds
                        // the summary line in the heading.
                        mAdapterRemarkType.notifyDataSetChanged();
                        showCheckedTypes();
                    });
                });
        rvType.setAdapter(mAdapterRemarkType);

        rvCategory.setLayoutManager(new LinearLayoutManager(mContext));
        // Works like the type list, with its own checked set, select-all box and summary label.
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
        // Both lists start collapsed. toggleList reads this visibility to decide whether to open
        // or close.
        lytExpandTypeList.setVisibility(View.GONE);
        lytExpandCategoryList.setVisibility(View.GONE);

        cbSelectAllType.setOnClickListener(v -> {
            // Clearing first lets one handler serve both directions: unchecking leaves no ids, and
            // checking refills every listed id.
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

        // Tapping a date field opens a picker. The field's text is only read when Apply is
        // pressed.
        edtRemarkFromDate.setOnClickListener(v -> pickDate(edtRemarkFromDate));
        edtRemarkToDate.setOnClickListener(v -> pickDate(edtRemarkToDate));
        btFilterFromDateClear.setOnClickListener(v -> edtRemarkFromDate.setText(""));
        btFilterToDateClear.setOnClickListener(v -> edtRemarkToDate.setText(""));

        btnApply.setOnClickListener(v -> applyFilter());
        btnClearFilterRemarkList.setOnClickListener(v -> clearFilter());
        // The clear button appears only after an Apply that set some filter. No apply spinner
        // shows before the first Apply.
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
            // Any state other than hidden, such as collapsed or dragging, closes the sheet instead
            // of expanding it.
            mBottomSheetBehavior.setState(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN
                    ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes the search bar first, then an open sheet, and leaves the screen only when
        // neither is showing.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }

    private void markRow(TextView row, boolean checked) {
        // Ticked rows get the blue_light_new colour and unticked rows get white. The background is
        // the only sign that a row is ticked.
        row.setBackgroundColor(getResources().getColor(checked ? R.color.blue_light_new : R.color.white));
    }

    private void toggle(Set<Integer> ids, int id) {
        // Set.remove returns false when the id was absent, so one call removes a ticked id or,
        // failing that, adds it.
        if (!ids.remove(id)) {
            ids.add(id);
        }
    }

    private void toggleList(View list, ImageView arrow) {
        // Anything not VISIBLE, including the initial GONE, counts as closed. The arrow is turned
        // 180 degrees while the list is open.
        boolean open = list.getVisibility() != View.VISIBLE;
        list.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 180 : 0);
    }

    private void showCheckedTypes() {
        List<String> names = new ArrayList<>();
        // Walks the type list rather than the set, so names appear in list order and checked ids
        // missing from the current list are left out.
        for (UserRemarkTypeCategoryModel.TypesBean type : mRemarkTypeList) {
            if (mCheckedTypeIds.contains(type.getId())) {
                names.add(type.getName());
            }
        }
        // With nothing ticked, the heading shows the select-type prompt; otherwise it shows the
        // names joined by commas, such as "Praise, Warning".
        txtType.setText(names.isEmpty() ? getString(R.string.remark_select_type) : TextUtils.join(", ", names));
    }

    private void showCheckedCategories() {
        List<String> names = new ArrayList<>();
        for (UserRemarkTypeCategoryModel.CategoriesBean category : mRemarkCategoryList) {
            if (mCheckedCategoryIds.contains(category.getId())) {
                names.add(category.getName());
            }
        }
        // Same rule for categories, with the select-category prompt when none are ticked.
        txtCategory.setText(names.isEmpty() ? getString(R.string.remark_select_category) : TextUtils.join(", ", names));
    }

    /**
     * Dates are shown and sent as yyyy-MM-dd.
     */
    private void pickDate(final AppCompatEditText dateField) {
        // The picker opens on today's date each time, not on the date already in the field.
        Calendar calendar = Calendar.getInstance();
        // The picker's months run from 0, so month + 1 is needed: month index 2 is written as 03.
        // Locale.US keeps the digits ASCII whatever the device language.
        new DatePickerDialog(mContext, (view, year, month, dayOfMonth) ->
                dateField.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void applyFilter() {
        // Copies the ticked state into the applied strings. Ticks changed after this have no
        // effect until Apply is pressed again.
        mTypeIds = joinIds(mCheckedTypeIds);
        mCategoryIds = joinIds(mCheckedCategoryIds);
        // Null editable text counts as no date, so an untouched or cleared field sends an empty
        // string.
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
        // Both boxes give "1,0", one box gives "1" or "0", and none gives an empty string.
        mPrivacys = TextUtils.join(",", privacys);

        // The search text is not counted, so a search alone never shows the clear button.
        boolean filtered = !(mTypeIds.isEmpty() && mCategoryIds.isEmpty() && mFromDate.isEmpty()
                && mToDate.isEmpty() && mPrivacys.isEmpty());
        btnClearFilterRemarkList.setVisibility(filtered ? View.VISIBLE : View.GONE);
        progressbarApply.setVisibility(View.VISIBLE);
        // Apply stays disabled until stopLoadingViews runs, so repeated taps cannot start
        // overlapping fresh loads.
        btnApply.setEnabled(false);
        callWebserviceRemarkList(true);
    }

    private void clearFilter() {
        // Resets both the sheet's ticks and the applied strings, so the next load and any later
        // Apply start unfiltered. The search text is kept.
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

    /**
     * The order follows HashSet iteration and is not fixed. An empty set gives an empty string.
     */
    private String joinIds(Set<Integer> ids) {
        List<String> list = new ArrayList<>();
        for (Integer id : ids) {
            list.add(String.valueOf(id));
        }
        return TextUtils.join(",", list);
    }

    void callWebserviceRemarkTypeCategory() {
        // With no connection, the lists stay as they were and nothing is shown.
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
                // Status 0 is success. Both lists are replaced in place, and a null part leaves
                // that list empty.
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
                    // The labels are rebuilt because ticks made before the reload may name ids the
                    // new lists no longer hold.
                    showCheckedTypes();
                    showCheckedCategories();
                } else if (Constant.checkJwtTokenStatus(model.getStatus())) {
                    // For a token status, the token is renewed and this same request is retried.
                    // Other statuses are ignored.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebserviceRemarkTypeCategory(), model.getStatus());
                }
            }

            @Override
            public void onFailure(Call<UserRemarkTypeCategoryModel> call, Throwable t) {
                // A failure only goes to the shared handler. The sheet keeps any lists it already
                // had.
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * A page answered with status 0: a fresh load replaces the list, otherwise it is appended.
     */
    void showRemarkPage(List<T> remarks, int offset, boolean freshLoad) {
        if (freshLoad) {
            mRemarkList.clear();
        }
        // A null page is treated as empty, which leaves mOffset at offset and ends paging.
        List<T> page = remarks == null ? new ArrayList<>() : remarks;
        mRemarkList.addAll(page);
        // The next offset follows the rows received. Offset 10 with a full page of 10 gives 20 and
        // more pages; a page of 4 gives 14 and stops paging.
        mOffset = offset + page.size();
        mHasMorePages = page.size() == PAGE_LIMIT;
        rvRemarkList.getAdapter().notifyDataSetChanged();
        showEmptyState();
        // A loaded page closes the filter sheet, so Apply returns the user to the list.
        if (mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Any status but 0 (or a token to renew) means no remarks for these filters.
     */
    void showNoRemarks(boolean freshLoad) {
        // A failed next-page load keeps the rows already shown and only stops further paging.
        if (freshLoad) {
            mRemarkList.clear();
            rvRemarkList.getAdapter().notifyDataSetChanged();
        }
        mHasMorePages = false;
        showEmptyState();
    }

    void stopLoadingViews() {
        // Hides all three spinners, whichever one was started, so every load path can call this
        // once when it ends.
        progressBar.setVisibility(View.GONE);
        progressBarSearch.setVisibility(View.GONE);
        progressbarApply.setVisibility(View.GONE);
        btnApply.setEnabled(true);
        swipeRefresh.setRefreshing(false);
    }

    void showEmptyState() {
        // The include view is shown in place of the list whenever no rows remain, including after
        // a failed fresh load.
        if (mRemarkList.isEmpty()) {
            include.setVisibility(View.VISIBLE);
            rvRemarkList.setVisibility(View.GONE);
        } else {
            include.setVisibility(View.GONE);
            rvRemarkList.setVisibility(View.VISIBLE);
        }
    }
}
