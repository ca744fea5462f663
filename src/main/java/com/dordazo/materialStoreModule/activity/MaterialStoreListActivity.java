/*
 * Shows a paginated, searchable list of material stores loaded from the server, with a
 * bottom-sheet filter by class, add and edit through AddMaterialStoreActivity, and delete through
 * a server call. Every list load goes through callWebServiceMaterialStoreList, which reads the
 * shared fields mSearchText, className, mOffsetForPagination and isCallWebServciceFromLoadMore.
 * Callers set the offset to 0 for a fresh list or add 60 for the next page. The class choices come
 * from a separate call to the same endpoint and are held in mAllClassesListData; ticked classes
 * live in mSelectedClassesListData and are joined into className when the filter is applied. The
 * last list response also decides whether the add button shows and which step comes next in the
 * first-run chain of tap-target tooltips, which keep the screen disabled until the last prompt
 * ends.
 */
package com.dordazo.materialStoreModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.OfflineClassroomResponse;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.expenseModule.adapter.AdapterCompanyList;
import com.dordazo.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.dordazo.model.AllMaterialStoreListModel;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import io.realm.RealmResults;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Relies on ParentAppCompatActivity for mActivity, mContext and the
 * showProgressDialog/hideProgressDialog pair used around every server call here.
 */
public class MaterialStoreListActivity extends ParentAppCompatActivity {

    /**
     * *********** Activity Constant**********************
     */
    private static final String TAG = "MaterialStoreListActivity";
    public static final String MATERIAL_STORE_ID = "store_id";
    /**
     * Extra keys sent to AddMaterialStoreActivity on edit; each value is read from the adapter row
     * at the tapped position, not from the bean passed to the callback.
     */
    public static final String STORE_NAME_FOR_EDIT = "Store_Name";
    public static final String CLASS_NAME_FOR_EDIT = "Class_Name";
    public static final String STORE_ID_FOR_EDIT = "Store_id";
    public static final String MATERIAL_STORE_NAME = "store_name";
    /**
     * Public key constant; this class itself never puts an extra under it.
     */
    public static final String UPLOAD_MATERIAL_FLAG = "can_upload_material";
    public static final String UPLOAD_FILE_RADIO_BUTTON = "other_can_upload_or_not";
    /**
     * Key of the edit extra, whose value is the materialStoreId that the adapter hands to
     * onEditOption.
     */
    public static final String EDIT = "Edit";
    /**
     * Request code for the add screen; onActivityResult reloads for it whatever the result code,
     * while the edit screen uses 777 and reloads only on RESULT_OK.
     */
    public static final int REQUEST_MATERIAL_STORE_LIST = 8808;


    @BindView(R.id.bottom_sheet_toolbar)
    LinearLayout bottomSheetToolbar;
    @BindView(R.id.ibBottomSheetClose)
    ImageButton ibBottomSheetClose;
    @BindView(R.id.txtBottomSheetToolbarTitle)
    TextView txtBottomSheetToolbarTitle;
    AllMaterialStoreListModel storeListModel;
    /**
     * Comma-joined department ids built by callWebServiceGettingClassList, for example "4,9"; it
     * stays null when no departments are stored offline for the institute.
     */
    String deptIdForClassFilterList;
    @BindView(R.id.txtClassList)
    TextView txtClassList;
    @BindView(R.id.btnClearFilerMaterial)
    Button btnClearFilerMaterial;
    @BindView(R.id.btnSelectClass)
    Button btnSelectClass;
    @BindView(R.id.bottom_sheet)
    CardView bottomSheet;
    // Expandable card layout for Class list
    @BindView(R.id.llExpandClassList)
    LinearLayout llExpandClassList;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.lytExpandClassList)
    LinearLayout lytExpandClassList;
    @BindView(R.id.nsvClassList)
    NestedScrollView nsvClassList;
    @BindView(R.id.nestedSvFilterClassName)
    NestedScrollView nestedSvFilterClassName;
    @BindView(R.id.btToggleClassList)
    ImageView btToggleClassList;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;

    /**
     * Scroll listener on the outer NestedScrollView; its page counters are reset whenever a
     * response arrives for offset 0, so paging starts over after any fresh load.
     */
    EndlessParentScrollListener endlessParentScrollListener;
    LinearLayoutManager linearLayoutManager;
    AllMaterialStoreListModel allMaterialStoreListModel;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fabAddMaterialStore)
    FloatingActionButton fabAddMaterialStore;
    @BindView(R.id.rvMaterialList)
    RecyclerView rvMaterialList;
    @BindView(R.id.cardViewClassList)
    CardView cardViewClassList;
    @BindView(R.id.swipeRefreshForStoreList)
    SwipeRefreshLayout swipeRefreshForStoreList;
    @BindView(R.id.txtNoStoreFound)
    TextView txtNoStoreFound;
    @BindView(R.id.nestedScrollViewStoreList)
    NestedScrollView nestedScrollViewStoreList;
    @BindView(R.id.rvSelectClassList)
    RecyclerView rvSelectClassList;
    @BindView(R.id.llAllMaterialList)
    LinearLayout llAllMaterialList;
    /**
     * Prompt currently on screen; while it is non-null the info menu item does not start another
     * tooltip chain.
     */
    MaterialTapTargetPrompt toolTipView;
    MaterialTapTargetPrompt.Builder toolTipPromptBuilder = null;
    @BindView(R.id.rlMainMaterialStoreList)
    RelativeLayout rlMainMaterialStoreList;
    /**
     * ********* Ui Constants************************
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Adapter for the store rows; getAll() is its live backing list, which the delete and edit
     * paths index by adapter position.
     */
    MaterialStoreListAdapter mMaterialStoreListAdapter;
    // Class list shown in the filter bottom sheet
    private AdapterAnnouncementSelectRole mAdapterAllClassTypeList;
    private AdapterCompanyList mAdapterFilterClassList;
    /**
     * Every class the server returned for the filter; the select-all box counts as checked when
     * the selected list reaches this size.
     */
    private ArrayList<AllMaterialStoreListModel.ClassDataBean> mAllClassesListData = new ArrayList<>();
    /**
     * Classes ticked in the filter sheet; it is joined into className only when the select button
     * is pressed, so ticking alone changes no request.
     */
    private ArrayList<AllMaterialStoreListModel.ClassDataBean> mSelectedClassesListData = new ArrayList<>();
    private ArrayList<AllMaterialStoreListModel> materialStoreListModels = new ArrayList<>();
    private ArrayList<AllMaterialStoreListModel.DataBean> mDataListData = new ArrayList<>();
    private ArrayList<AllMaterialStoreListModel> mAllStoredData = new ArrayList<>();
    private List<String> selectedClassList = new ArrayList<>();
    /**
     * Store id for the pending delete, set just before callWebserviceStoreDeleteReal, which sends
     * this field rather than reading the bean.
     */
    private int selectedMaterialStoreId = 0;
    private String strDeptid;
    /**
     * Current search query sent with every list request; empty means no search.
     */
    private String mSearchText = "";
    /**
     * Offset sent to the server, always a multiple of the page size of 60: 0 for a fresh list,
     * then 60, 120 and so on as load-more fires.
     */
    private int mOffsetForPagination = 0;
    /**
     * 1 while the current request came from load-more and 0 otherwise; it decides whether the
     * adapter contents are replaced and whether the delayed empty check runs.
     */
    private int isCallWebServciceFromLoadMore = 0;
    private boolean isLoading = false;
    /**
     * Class filter sent to the server: "0" when no class is selected, otherwise comma-joined ids
     * such as "3,7".
     */
    String className = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set and bound before initialization touches any bound
        // view, and the offset is zeroed before the first list request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_store_list);
        ButterKnife.bind(this);
        initToolbar();
        initialization();
        mOffsetForPagination = 0;
        callWebServiceMaterialStoreList(mSearchText);
    }

    //******** * Initialization of Toolbar ***********************************************//
    private void initToolbar() {
        // Assumes the theme supplies a support action bar; a null action bar here would throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.material_store));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 after 300 ms on every resume, so returning from the add or edit
        // screen refreshes the list. On first launch this request follows the one already sent
        // from onCreate.
        new Handler().postDelayed(() -> {
            isCallWebServciceFromLoadMore = 0;
            mOffsetForPagination = 0;
            callWebServiceMaterialStoreList(mSearchText);
        }, 300);

        // The flag defaults to true, so the tooltip chain starts on the very first resume; it is
        // written false straight after, so later resumes skip it.
        if (SharedPreferenceUtil.getBoolean("firstruning", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showTooltipForInfoOfMaterialStore(R.id.actionInfo);
                }
            }, 300);
        }
        SharedPreferenceUtil.putValue("firstruning", false);
        SharedPreferenceUtil.save();
    }

    private void initialization() {
        mActivity = this;
        mContext = this;
        // set the bottom sheet state as hidden
        mBehavior = BottomSheetBehavior.from(bottomSheet);
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


        linearLayoutManager = new LinearLayoutManager(mContext);
        rvMaterialList.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled by setAll when the first list response arrives.
        mMaterialStoreListAdapter = new MaterialStoreListAdapter(mContext, new ArrayList<>(), mAllStoredData, new MaterialStoreListAdapter.OnStoreListOptionClick() {
            @Override
            public void onEditOption(AllMaterialStoreListModel.DataBean allMaterialStoreListModel, int pos, int materialStoreId) {

                // Opens the edit screen with request code 777, so onActivityResult reloads the
                // list only if that screen returns RESULT_OK.
                Intent intent = new Intent(mContext, AddMaterialStoreActivity.class);
                intent.putExtra(EDIT, materialStoreId);
                intent.putExtra(STORE_NAME_FOR_EDIT, mMaterialStoreListAdapter.getAll().get(pos).getStore_name());
                intent.putExtra(CLASS_NAME_FOR_EDIT, mMaterialStoreListAdapter.getAll().get(pos).getClassroom_name());
                intent.putExtra(STORE_ID_FOR_EDIT, mMaterialStoreListAdapter.getAll().get(pos).getStore_id());
                intent.putExtra(UPLOAD_FILE_RADIO_BUTTON, mMaterialStoreListAdapter.getAll().get(pos).getCan_upload_material());
                startActivityForResult(intent, 777);
            }

            @Override
            public void onDeleteOption(AllMaterialStoreListModel.DataBean allMaterialStoreListModel, int pos) {
                // The id is stored first because the delete call reads selectedMaterialStoreId,
                // and a token-refresh retry reuses that same field.
                selectedMaterialStoreId = allMaterialStoreListModel.getStore_id();
                callWebserviceStoreDeleteReal(allMaterialStoreListModel, pos);
            }
        });
        rvMaterialList.setAdapter(mMaterialStoreListAdapter);

        swipeRefreshForStoreList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page with the current search text; the
                // spinner is stopped later in the response handler.
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                callWebServiceMaterialStoreList(mSearchText);
            }
        });


        endlessParentScrollListener = new EndlessParentScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Called by the scroll listener near the end of the list; the listener's own page
                // and count arguments are ignored in favour of mOffsetForPagination.
                loadMoreStoreListData();
            }
        };
        nestedScrollViewStoreList.setOnScrollChangeListener(endlessParentScrollListener);

        fabAddMaterialStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialStoreListActivity.this, AddMaterialStoreActivity.class);
                // Any result for this request code, including a cancel, triggers a reload in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_MATERIAL_STORE_LIST);
            }
        });


        ibBottomSheetClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the X also hides the add button; the sheet callback set in
                // showBottomSheetDialog may then show it again on STATE_HIDDEN if the last
                // response allows creating.
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                fabAddMaterialStore.setVisibility(View.GONE);
            }
        });
        btnClearFilerMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the ticks, the select-all box and the label, then reloads
                // without a class filter from offset 0.
                mSelectedClassesListData.clear();
                mAdapterAllClassTypeList.notifyDataSetChanged();
                cbSelectAllClass.setChecked(false);
                txtClassList.setText(R.string.select_class);
                className = "0";
                // The selected list was just cleared, so this loop never runs and className stays
                // "0".
                for (int i = 0; i < mSelectedClassesListData.size(); i++) {
                    if (i == 0) {
                        className = "" + mSelectedClassesListData.get(i).getId();
                    } else {
                        className = className + "," + mSelectedClassesListData.get(i).getId();
                    }
                }
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                callWebServiceMaterialStoreList(mSearchText);
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        });
        initClassTypeExapanCard();
        initializationOfClassSelection();

        callWebServiceGettingClassList();
    }

    private void loadMoreStoreListData() {
        isCallWebServciceFromLoadMore = 1;
        // Moves one page of 60 forward before the request, so the third load-more asks for offset
        // 180.
        mOffsetForPagination = mOffsetForPagination + 60;
        callWebServiceMaterialStoreList(mSearchText);
    }

    private void initializationOfClassSelection() {
        // Initialization for class Type
        mAdapterAllClassTypeList = new AdapterAnnouncementSelectRole<>(mContext, mAllClassesListData, new AdapterAnnouncementSelectRole.ViewHolderBinder<AllMaterialStoreListModel.ClassDataBean>() {
            // Binds one class row of the filter list; the row is checked when
            // mSelectedClassesListData contains the item.
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<AllMaterialStoreListModel.ClassDataBean> viewHolder, final AllMaterialStoreListModel.ClassDataBean item, final int position) {

                viewHolder.cb_role.setText(item.getName());

                // The old listener is removed before setChecked so that binding a recycled holder
                // does not fire the previous row's listener and change the selection.
                viewHolder.cb_role.setOnCheckedChangeListener(null);

                if (mSelectedClassesListData.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);
                }

                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Adds on tick and removes on untick, guarding with contains so a class is
                        // never held twice.
                        if (isChecked) {
                            if (!mSelectedClassesListData.contains(item))
                                mSelectedClassesListData.add(item);

                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        } else {
                            if (mSelectedClassesListData.contains(item))
                                mSelectedClassesListData.remove(item);
                            Logger.d(TAG, "onCheckedChanged: selectedTypeIds==" + selectedTypeIds());
                        }
                    // Keeps select-all in step with manual ticks; for example ticking the last of
                    // 5 classes makes both sizes 5 and checks it.
                    cbSelectAllClass.setChecked(mSelectedClassesListData.size() == mAllClassesListData.size());
                        // The label shows the selected names, or the select_class string once the
                        // selection is empty.
                        txtClassList.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_class) : selectedTypeNames());
                    }

                });
            }
        });

        // Nested scrolling is turned off because the list sits inside nsvClassList, which does the
        // scrolling.
        rvSelectClassList.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClassList.setAdapter(mAdapterAllClassTypeList);
        rvSelectClassList.setItemAnimator(new DefaultItemAnimator());
        mAdapterAllClassTypeList.notifyDataSetChanged();
        rvSelectClassList.setNestedScrollingEnabled(false);

        // Runs after the click has flipped the box, so isChecked is the new state: checked selects
        // every class, unchecked leaves none.
        cbSelectAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedClassesListData.clear();
                if (cbSelectAllClass.isChecked()) {
                    mSelectedClassesListData.addAll(mAllClassesListData);
                }
                mAdapterAllClassTypeList.notifyDataSetChanged();
                txtClassList.setText(selectedTypeNames().isEmpty() ? getResources().getString(R.string.select_class) : selectedTypeNames());

            }
        });

        // Applies the filter: hides the sheet, brings back the action bar and rebuilds className
        // from the ticked classes, for example ids 3 then 7 give "3,7".
        btnSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                getSupportActionBar().show();
                className = "0";
                for (int i = 0; i < mSelectedClassesListData.size(); i++) {
                    if (i == 0) {
                        className = "" + mSelectedClassesListData.get(i).getId();
                    } else {
                        className = className + "," + mSelectedClassesListData.get(i).getId();
                    }
                }

                // A new filter always starts again from the first page.
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                callWebServiceMaterialStoreList(mSearchText);
            }
        });
    }

    /**
     * Function to return comma separated selected class names
     *
     * @return String
     */
    private String selectedTypeNames() {
        // Names go through a HashSet, so duplicates collapse and the order is not fixed. For
        // example {"A","B"} prints as "[A, B]" and becomes "A, B" before
        // CommonUtils.removeWhiteSpace is applied.
        HashSet<String> noDups = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean classesDataBean : mSelectedClassesListData) {
            noDups.add(String.valueOf(classesDataBean.getName()));

        }
        return CommonUtils.removeWhiteSpace(noDups.toString().replace("[", "").replace("]", ""));
    }


    /**
     * Function to return comma separated selected class ids
     *
     * @return String
     */
    private String selectedTypeIds() {
        // Same joining as selectedTypeNames but with ids; its result is only written to the log,
        // while requests use className.
        HashSet<String> noDups = new HashSet<>();
        for (AllMaterialStoreListModel.ClassDataBean classesDataBean : mSelectedClassesListData) {
            noDups.add(String.valueOf(classesDataBean.getId()));
        }
        return CommonUtils.removeWhiteSpace(noDups.toString().replace("[", "").replace("]", ""));

    }

    /**
     * Exapand Card for Class Type
     */
    private void initClassTypeExapanCard() {
        // The class list starts collapsed, and the arrow's rotation of 0 marks that state for
        // toggleArrow.
        lytExpandClassList.setVisibility(View.GONE);
        btToggleClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow and the label text both toggle the same section.
                toggleTypeSectionText(btToggleClassList);
            }
        });
        txtClassList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleTypeSectionText(btToggleClassList);
            }
        });
    }

    private void toggleTypeSectionText(View view) {
        // toggleArrow returns true when the arrow was at 0 degrees, which means the section is
        // opening; after expanding, the scroll view is moved to show its bottom.
        if (toggleArrow(view)) {
            ViewAnimation.expand(lytExpandClassList, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nsvClassList, lytExpandClassList);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandClassList);
        }
    }

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after the expanded layout has been measured; y is the
                // bottom of the target view, x is fixed at 500.
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    public boolean toggleArrow(View view) {
        // Reads the current rotation, so a tap during the 200 ms animation sees a value that is
        // neither 0 nor 180 and takes the collapse branch.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MATERIAL_STORE_LIST) {
            callWebServiceMaterialStoreList(mSearchText);
        }
        if (requestCode == 777 && resultCode == RESULT_OK) {
            callWebServiceMaterialStoreList(mSearchText);
        }
    }

    /**
     * Asks before deleting; setCancelable(false) means the dialog closes only through Yes or No,
     * and Yes calls callWebserviceStoreDelete with the same id and position.
     */
    private void showDeleteConfirmDialog(int materialStoreId, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.material_alert_msg);
        builder.setMessage(getResources().getString(R.string.description_for_discard_this_material));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog_for_discard, int which1) {
                callWebserviceStoreDelete(materialStoreId, position);
            }
        });
        builder.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which2) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void callWebserviceStoreDelete(int materialStoreId, int position) {
        // With no connection the method returns at once, with no progress dialog and no server
        // call.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getDeleteMaterialStore(CommonUtils.GetData.getInstituteUserId(), materialStoreId).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                hideProgressDialog();
                // An empty body ends the callback after the progress dialog has been hidden.
                if (response.body() == null)
                    return;
                GenericAPIResponseForCreateMsg genericAPIResponse = response.body();
                if (genericAPIResponse.getStatus() == 0) {
                    // Status 0 is success: the row is removed from the adapter's list and the
                    // later rows are rebound so their positions match again.
                    mMaterialStoreListAdapter.getAll().remove(position);
                    mMaterialStoreListAdapter.notifyItemRemoved(position);
                    mMaterialStoreListAdapter.notifyItemRangeChanged(position, mMaterialStoreListAdapter.getAll().size());
                    CommonUtils.showToast(genericAPIResponse.getMsg());
                } else if (Constant.checkJwtTokenStatus(genericAPIResponse.getStatus())) {
                    // On a token status a new token is fetched and the same delete is retried with
                    // the same id and position.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceStoreDelete(materialStoreId, position), genericAPIResponse.getStatus());
                } else {
                    CommonUtils.showToast(genericAPIResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebserviceStoreDeleteReal(AllMaterialStoreListModel.DataBean allMaterial, final int position) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        // Sends selectedMaterialStoreId, which onDeleteOption set; the bean is kept only so a
        // retry can pass it on.
        ApiController.getAPIInterface().getDeleteMaterialStore(CommonUtils.GetData.getInstituteUserId(), selectedMaterialStoreId).enqueue(new Callback<GenericAPIResponseForCreateMsg>() {
            @Override
            public void onResponse(Call<GenericAPIResponseForCreateMsg> call, Response<GenericAPIResponseForCreateMsg> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                GenericAPIResponseForCreateMsg genericAPIResponse = response.body();
                if (genericAPIResponse.getStatus() == 0) {
                    mMaterialStoreListAdapter.getAll().remove(position);
                    mMaterialStoreListAdapter.notifyItemRemoved(position);
                    mMaterialStoreListAdapter.notifyItemRangeChanged(position, mMaterialStoreListAdapter.getAll().size());
                    // After the local removal the list is also reloaded from offset 0, so the rows
                    // come back in line with the server.
                    mOffsetForPagination = 0;
                    callWebServiceMaterialStoreList(mSearchText);
                    CommonUtils.showToast(genericAPIResponse.getMsg());
                } else if (Constant.checkJwtTokenStatus(genericAPIResponse.getStatus())) {
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebserviceStoreDeleteReal(allMaterial, position), genericAPIResponse.getStatus());
                } else {
                    CommonUtils.showToast(genericAPIResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponseForCreateMsg> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    private void callWebServiceGettingClassList() {

        // institute_id must be stored as a numeric string; Integer.valueOf throws
        // NumberFormatException on the empty default.
        int intituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        DatabaseUtils databaseUtils = new DatabaseUtils();
        RealmResults<OfflineUserResponse> departmentResultFromOfflineInstituteId = databaseUtils.getDepartmentFromInstituteIdResult(intituteId);
        List<com.dordazo.DataUtils.OfflineDepartmentResponse> officeOutAllDepartment = new ArrayList<>();
        List<Integer> classIds = new ArrayList<>();
        List<Integer> departmentIds = new ArrayList<>();

        // Class ids come from CommonUtils.GetData.getClassList(); the list is printed like "[1,
        // 2]" and stripped of brackets before removeWhiteSpace.
        for (OfflineClassroomResponse classroom : CommonUtils.GetData.getClassList()) {
            classIds.add(classroom.getId());
        }
        String strClassId = CommonUtils.removeWhiteSpace(classIds.toString().trim().replace("[", "").replace("]", ""));
        for (OfflineDepartmentResponse department : officeOutAllDepartment) {
            departmentIds.add(department.getId());
        }

        // Gathers the departments of every offline user record for the institute into one list.
        for (int i = 0; i < departmentResultFromOfflineInstituteId.size(); i++) {
            officeOutAllDepartment.addAll(departmentResultFromOfflineInstituteId.get(i).getDepartments());
        }
        // Joins department ids with commas: ids 4 and 9 give "4,9".
        if (officeOutAllDepartment.size() > 0) {
            for (int i = 0; i < officeOutAllDepartment.size(); i++) {
                if (i == 0) {
                    deptIdForClassFilterList = "" + officeOutAllDepartment.get(i).getId();
                } else {
                    deptIdForClassFilterList = deptIdForClassFilterList + "," + officeOutAllDepartment.get(i).getId();
                }
            }
        }

        String strDeptId = CommonUtils.removeWhiteSpace(departmentIds.toString().trim().replace("[", " ").replace("]", " "));
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            hideProgressDialog();
            return;
        }
        showProgressDialog();
        // Same endpoint as the list load, but with limit 0 and offset 0; only the classData part
        // of the reply is used here.
        ApiController.getAPIInterface().getAllMaterialList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getSubRoleId(), strClassId, CommonUtils.GetData.getYearId(), deptIdForClassFilterList,

                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), CommonUtils.GetData.getRoleId(), mSearchText, 0, 0).enqueue(new Callback<AllMaterialStoreListModel>() {
            @Override
            public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
                hideProgressDialog();
                if (response.body() == null)
                    return;
                AllMaterialStoreListModel allMaterialStoreListModel = response.body();
                if (allMaterialStoreListModel.getStatus() == 0) {

                    // The previous class list is replaced only when the reply has at least one
                    // class, so an empty reply keeps the old choices.
                    if (allMaterialStoreListModel.getClassData().size() > 0) {


                        mAllClassesListData.clear();
                        mAllClassesListData.addAll(allMaterialStoreListModel.getClassData());
                        // Setting the adapter again and notifying makes the filter list show the
                        // new classes.
                        rvSelectClassList.setAdapter(mAdapterAllClassTypeList);
                        mAdapterAllClassTypeList.notifyDataSetChanged();

                    }
                } else if (Constant.checkJwtTokenStatus(allMaterialStoreListModel.getStatus())) {
                    // After a token refresh the whole class-list call runs again.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceGettingClassList(), allMaterialStoreListModel.getStatus());
                } else {
                    CommonUtils.showToast(allMaterialStoreListModel.getMsg());
                }


            }

            @Override
            public void onFailure(Call<AllMaterialStoreListModel> call, Throwable t) {
                // A failure hides the progress dialog and leaves the class list unchanged.
                hideProgressDialog();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    private void callWebServiceMaterialStoreList(String mSearchText) {

        // Same numeric precondition on institute_id as in callWebServiceGettingClassList.
        int intituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        String strYearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        int selectedDeptId = SharedPreferenceUtil.getInt("selected_dept_id", 0);
        DatabaseUtils databaseUtils = new DatabaseUtils();
        RealmResults<OfflineUserResponse> departmentResultFromOfflineInstituteId = databaseUtils.getDepartmentFromInstituteIdResult(intituteId);
        ArrayList<OfflineDepartmentResponse> officeOutAllDepartment = new ArrayList<>();

        // Department ids for the request come from the offline store, not from
        // deptIdForClassFilterList.
        for (int i = 0; i < departmentResultFromOfflineInstituteId.size(); i++) {
            officeOutAllDepartment.addAll(departmentResultFromOfflineInstituteId.get(i).getDepartments());
        }

        List<Integer> classIds = new ArrayList<>();
        List<Integer> departmentIds = new ArrayList<>();

        for (OfflineClassroomResponse classroom : CommonUtils.GetData.getClassList()) {
            classIds.add(classroom.getId());
        }
        for (OfflineDepartmentResponse department : officeOutAllDepartment) {
            departmentIds.add(department.getId());
        }


        // Brackets are swapped for spaces, so [4, 9] becomes " 4, 9 " before
        // CommonUtils.removeWhiteSpace is applied.
        String strDeptIds = CommonUtils.removeWhiteSpace(departmentIds.toString().trim().replace("[", " ").replace("]", " "));

        // Offline: any refresh spinner and progress dialog are stopped and no request is sent.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            if (swipeRefreshForStoreList.isRefreshing()) {
                swipeRefreshForStoreList.setRefreshing(false);
            }
            hideProgressDialog();
            return;
        }
        showProgressDialog();
        // Arguments include className for the class filter, the search text, a page size of 60 and
        // the current offset.
        ApiController.getAPIInterface().getAllMaterialList(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getSubRoleId(), className, CommonUtils.GetData.getYearId(), strDeptIds,
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(),
                CommonUtils.GetData.getRoleId(), mSearchText,
                60, mOffsetForPagination).enqueue(new Callback<AllMaterialStoreListModel>() {
            @Override
            public void onResponse(Call<AllMaterialStoreListModel> call, Response<AllMaterialStoreListModel> response) {
                isLoading = false;
                hideProgressDialog();
                if (response.body() == null)
                    return;
                // The response is kept in a field because the add button and tooltip logic read
                // its can_create value later.
                allMaterialStoreListModel = response.body();
                if (allMaterialStoreListModel.getStatus() == 0) {


                    // A null data list shows the empty text, stops any refresh spinner and
                    // returns, which also skips the add-button update below.
                    if (allMaterialStoreListModel.getData() == null) {
                        txtNoStoreFound.setVisibility(View.VISIBLE);
                        rvMaterialList.setVisibility(View.GONE);
                        swipeRefreshForStoreList.setRefreshing(false);
                        return;
                    } else {
                        // Only a fresh load replaces the adapter contents; can_edit and can_remove
                        // from the response are passed along with the rows.
                        if (isCallWebServciceFromLoadMore != 1) {
                            if (allMaterialStoreListModel.getData().isEmpty()) {
                                mMaterialStoreListAdapter.setAll(new ArrayList<>(), allMaterialStoreListModel.getCan_edit(), allMaterialStoreListModel.getCan_remove());
                                txtNoStoreFound.setVisibility(View.VISIBLE);
                            } else {
                                mMaterialStoreListAdapter.setAll(allMaterialStoreListModel.getData(), allMaterialStoreListModel.getCan_edit(), allMaterialStoreListModel.getCan_remove());
                                rvMaterialList.setVisibility(View.VISIBLE);
                                txtNoStoreFound.setVisibility(View.GONE);
                            }
                        } else {
                            int start = mMaterialStoreListAdapter.getAll().size();
                            mMaterialStoreListAdapter.getAll().addAll(allMaterialStoreListModel.getData());
                            mMaterialStoreListAdapter.notifyItemRangeInserted(start, allMaterialStoreListModel.getData().size());
                        }
                        // A fresh load resets the scroll listener's page, count and start index so
                        // endless scrolling counts from the first page again.
                        if (mOffsetForPagination == 0) {
                            endlessParentScrollListener.setCurrentPage(0);
                            endlessParentScrollListener.setPreviousTotalItemCount(0);
                            endlessParentScrollListener.setStartingPageIndex(0);
                            endlessParentScrollListener.setLoading(true);
                        }
                        // After one second, and only for a fresh load, the empty text shows when
                        // the layout manager has no visible row (NO_POSITION) and the list shows
                        // otherwise.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();

                                if (isCallWebServciceFromLoadMore == 0) {
                                    if (firstVisiblePos == (RecyclerView.NO_POSITION)) {
                                        txtNoStoreFound.setVisibility(View.VISIBLE);
                                        rvMaterialList.setVisibility(View.GONE);
                                    } else {
                                        txtNoStoreFound.setVisibility(View.GONE);
                                        rvMaterialList.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }, 1 * 1000);

                    }

                    // can_create of 0 hides the add button; any other value shows it.
                    if (allMaterialStoreListModel.getCan_create() == 0) {
                        fabAddMaterialStore.setVisibility(View.GONE);
                    } else {
                        fabAddMaterialStore.setVisibility(View.VISIBLE);
                    }

                    // After 150 ms either the progress dialog is hidden or, for a pull-to-refresh,
                    // the spinner is stopped.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefreshForStoreList.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefreshForStoreList.setRefreshing(false);
                            }
                        }
                    }, 150);
                } else if (Constant.checkJwtTokenStatus(allMaterialStoreListModel.getStatus())) {
                    // On a token status the list call is repeated after a new token is fetched,
                    // with the same search text and the current offset.
                    new JWTAuthorizationManager().callWebServiceToFetchLatestToken(() -> callWebServiceMaterialStoreList(mSearchText), allMaterialStoreListModel.getStatus());
                } else {
                    // Other statuses show no message; only the progress dialog or spinner is
                    // cleared.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefreshForStoreList.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefreshForStoreList.setRefreshing(false);
                            }
                        }
                    }, 150);

                }


            }

            @Override
            public void onFailure(Call<AllMaterialStoreListModel> call, Throwable t) {
                // The loading flag is cleared on failure too, so no request stays marked as in
                // flight.
                isLoading = false;
                hideProgressDialog();
                swipeRefreshForStoreList.setRefreshing(false);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_exam_schedule_exam_list, menu);
        //Set Search Menu
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The menu file is shared; search and filter are made visible here in case it hides them.
        MenuItem mFilterItem = menu.findItem(R.id.action_filter);
        searchItem.setVisible(true);
        mFilterItem.setVisible(true);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            // The search view must come from an expanded action view; without one no listener is
            // set.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submitting a query reloads from offset 0 with that text; returning false
                    // leaves the SearchView's default handling in place.
                    mSearchText = query;
                    isCallWebServciceFromLoadMore = 0;
                    mOffsetForPagination = 0;
                    callWebServiceMaterialStoreList(mSearchText);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing does not search, but clearing the box reloads the full list at once.
                    if (newText.equalsIgnoreCase("")) {
                        isCallWebServciceFromLoadMore = 0;
                        mOffsetForPagination = 0;
                        callWebServiceMaterialStoreList("");
                    }
                    return false;
                }
            });
        }
        if (searchView != null) {

            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            AutoCompleteTextView txtSearch = ((AutoCompleteTextView) searchView.findViewById(R.id.search_src_text));
            try {
                // Reflection sets the cursor drawable on the search field; any failure is
                // swallowed and the default cursor remains.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(txtSearch, R.drawable.searchview_cursor); // custom cursor drawable for the search field
            } catch (Exception e) {
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_filter:
                showBottomSheetDialog();

                // Both branches set EXPANDED, so after showBottomSheetDialog's toggle the sheet
                // always ends expanded.
                if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                return true;
            case R.id.action_calender:
                return true;
            case R.id.actionInfo:
                // Starts the tooltip chain only when no prompt is already showing.
                if (toolTipView == null) {
                    showTooltipForInfoOfMaterialStore(R.id.actionInfo);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void showTooltipForInfoOfMaterialStore(int mView) {
        // The main layout and the filter and search items are disabled for the whole chain and
        // re-enabled only when the search prompt ends.
        CommonUtils.enableDisableView(rlMainMaterialStoreList, false);
        try {
            getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
            getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.i(TAG, "showTooltip: called ############## ");
        // The builder is cleared first, so the null check always passes and a new builder is made
        // on each call.
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            // Admin and faculty see a different secondary text from other users; target, title and
            // colour are the same.
            if (CommonUtils.GetData.isAdminLoggedIn() || CommonUtils.GetData.isFacultyLoggedIn()) {
                //show tooltip for admin and faculty
                toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
                toolTipPromptBuilder.setTarget(mView);
                toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep4InfoForStore));
                toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep4InfoForMaterialStoreMessage));
                toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            } else {
                //show tooltip for parents
                toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
                toolTipPromptBuilder.setTarget(mView);
                toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep4InfoForStore));
                toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep4InfoForParentForMaterialStoreMessage));
                toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_carrot));
            }

            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // When the prompt reports state 4 or 6 it is dismissed and the next step runs:
                    // the filter prompt if the last response says creating is not allowed,
                    // otherwise the add-button prompt.
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // If no list response has arrived yet, the chain goes on to the filter step.
                            if (allMaterialStoreListModel != null) {
                                if (allMaterialStoreListModel.getCan_create() == 0) {
                                    showTooltipForFilterStoreList(R.id.action_filter);
                                } else {
                                    showTooltipForCreateStore(R.id.fabAddMaterialStore);
                                }
                            } else {
                                showTooltipForFilterStoreList(R.id.action_filter);
                            }


                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            // The prompt is stored in toolTipView only when none is held, and each state listener
            // uses that reference to dismiss and finish it.
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Lets an activity supply its own toolbar to getActionBarView.
     */
    public interface IToolbarHolder {
        Toolbar getToolbar();
    }

    public static View getActionBarView(final Activity activity) {
        if (activity instanceof IToolbarHolder) {
            return ((IToolbarHolder) activity).getToolbar();
        }

        // Activities that do not implement IToolbarHolder are searched for a view named
        // action_bar_container, in the app package for this activity and in the platform package
        // otherwise. The lookup can return null, so callers wrap its use in try blocks.
        String packageId = activity instanceof MaterialStoreListActivity ? activity.getPackageName() : "android";
        return activity.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", packageId));
    }

    private void showTooltipForCreateStore(int actionInfo) {
        CommonUtils.enableDisableView(rlMainMaterialStoreList, false);
        // Disabling the menu items waits 300 ms, giving the previous prompt time to close before
        // the views are looked up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(false);
                    getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);

        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(actionInfo);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep1CreateStore));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep1CreateMaterialStoreMessage));
            toolTipPromptBuilder.setFocalColour(mContext.getResources().getColor(R.color.pink));
            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // The create step always hands over to the filter step.
                            showTooltipForFilterStoreList(R.id.action_filter);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Second-to-last step: shows the filter prompt and, when it ends, moves on to the search
     * prompt.
     */
    private void showTooltipForFilterStoreList(int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep2FilterStore));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep2FilterMaterialStoreMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.fbutton_color_sun_flower));


            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // The filter step always hands over to the search step.
                            showTooltipForSearchMaterialStore(R.id.action_search);
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Last step of the chain: it ends by enabling the screen again.
     */
    private void showTooltipForSearchMaterialStore(int mView) {
        Logger.i(TAG, "showTooltip: called ############## ");
        toolTipPromptBuilder = null;
        if (toolTipPromptBuilder == null) {
            toolTipPromptBuilder = new MaterialTapTargetPrompt.Builder(mActivity);
            toolTipPromptBuilder.setTarget(mView);
            toolTipPromptBuilder.setPrimaryText(getString(R.string.toolTipStep5SearchStore));
            toolTipPromptBuilder.setSecondaryText(getString(R.string.toolTipStep5SearchMaterialStoreMessage));
            toolTipPromptBuilder.setFocalColour(ContextCompat.getColor(mContext, R.color.white));


            toolTipPromptBuilder.setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    if (state == 4 || state == 6) {
                        if (toolTipView != null) {
                            toolTipView.dismiss();
                            toolTipView.finish();
                            toolTipView = null;
                            // Turns back on what showTooltipForInfoOfMaterialStore and
                            // showTooltipForCreateStore disabled: the main layout and both menu
                            // items.
                            CommonUtils.enableDisableView(rlMainMaterialStoreList, true);
                            try {
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_filter).setClickable(true);
                                getActionBarView(mActivity).getRootView().findViewById(R.id.action_search).setClickable(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Logger.i(TAG, "onPause: toolTip sets NULL");
                        }
                        if (toolTipPromptBuilder != null) {
                            toolTipPromptBuilder = null;
                            Logger.i(TAG, "toolTipPromptBuilder: toolTip sets NULL");
                        }
                    }
                }
            });
            if (toolTipView == null)
                toolTipView = toolTipPromptBuilder.create();
            toolTipPromptBuilder.show();
        }
    }

    /**
     * Toggles the filter sheet: an expanded sheet collapses and may bring back the add button, any
     * other state expands it and hides the action bar and the add button.
     */
    private void showBottomSheetDialog() {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {

            if (allMaterialStoreListModel != null && allMaterialStoreListModel.getCan_create() == 1) {
                fabAddMaterialStore.setVisibility(View.VISIBLE);
            }
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            getSupportActionBar().hide();
            fabAddMaterialStore.setVisibility(View.GONE);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        mBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The callback is set again on each call, replacing the previous one; it keeps the action
        // bar and add button in step with the sheet's state.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {

                    getSupportActionBar().hide();
                    fabAddMaterialStore.setVisibility(View.GONE);

                }
                // A collapsed sheet still keeps the action bar hidden, and the add button follows
                // can_create of the last response.
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    getSupportActionBar().hide();
                    if (allMaterialStoreListModel != null && allMaterialStoreListModel.getCan_create() == 1) {
                        fabAddMaterialStore.setVisibility(View.VISIBLE);
                    } else {
                        fabAddMaterialStore.setVisibility(View.GONE);
                    }
                }
                // Only a hidden sheet brings back the action bar.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    getSupportActionBar().show();
                    if (allMaterialStoreListModel != null && allMaterialStoreListModel.getCan_create() == 1) {
                        fabAddMaterialStore.setVisibility(View.VISIBLE);
                    } else {
                        fabAddMaterialStore.setVisibility(View.GONE);
                    }


                }
            }

            @Override
            public void onSlide(View view, float v) {
            }
        });
    }

    //When BottomSheet Is Opened Back Button Press Event
    @Override
    public void onBackPressed() {
        // Back leaves the screen only when the sheet is hidden; otherwise it just hides the sheet.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            super.onBackPressed();
            finish();
        } else {
            // The sheet callback then shows the action bar again and sets the add button from
            // can_create.
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        }
    }



}
