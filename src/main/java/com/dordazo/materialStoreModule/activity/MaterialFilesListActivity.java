/*
 * Shows the files of one material store: it pulls them from the server in pages of 60, lets the
 * user narrow them by file type with a spinner, switch between a two-column grid and a single
 * list, pull to refresh, and delete a file. Each fetch goes to callWebServiceFileListFetch, which
 * adds rows to infoBeanArrayList (every row fetched) and filteredArrayList (the rows on screen);
 * fillter then rebuilds filteredArrayList from infoBeanArrayList for the chosen type. The flag
 * isCallWebServciceFromLoadMore and mOffsetForPagination decide between replacing and appending.
 * Refresh, a notification broadcast and a successful delete set both back to 0 to force a full
 * reload. The store id comes from intent extras. The broadcast receiver is built in
 * initialization, started in onStart and stopped in onStop, and a static flag marks whether an
 * instance is between onResume and onPause.
 */
package com.dordazo.materialStoreModule.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.authenticationModule.brodCastReciverUtilsForNotification.MyReceiverResponseForNotification;
import com.dordazo.authenticationModule.smsVerifyUtils.OnSmsCatchListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.materialStoreModule.adapter.MaterialFilesListAdapter;
import com.dordazo.materialStoreModule.adapter.MaterialStoreListAdapter;
import com.dordazo.model.AllMaterialFileListModel;
import com.dordazo.model.AllMaterialStoreListModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This Activity is used for display the list of Material Store files
 */

public class MaterialFilesListActivity extends ParentAppCompatActivity {
    /**
     * Shown only when canUploadMaterial is 1; it opens AddFilesForStoreActivity in add mode.
     */
    @BindView(R.id.fabAddMaterialFiles)
    FloatingActionButton fabAddMaterialFiles;
    @BindView(R.id.toolbarFileList)
    Toolbar toolbarFileList;
    @BindView(R.id.txtMaterialStoreName)
    TextView txtMaterialStoreName;
    @BindView(R.id.rlTitleLayout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.spinnerSelectType)
    Spinner spinnerSelectType;
    @BindView(R.id.imgBackArrow)
    ImageView imgBackArrow;
    @BindView(R.id.imgListViewType)
    ImageView imgListViewType;
    @BindView(R.id.rvMaterialFileList)
    RecyclerView rvMaterialFileList;
    @BindView(R.id.txtNoFilesFound)
    TextView txtNoFilesFound;
    @BindView(R.id.imgViewToggleBtn)
    ImageButton imgViewToggleBtn;
    /**
     * Scroll container whose scroll changes drive the endless listener that calls loadMore.
     */
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.llSpinnerToolbar)
    LinearLayout llSpinnerToolbar;
    @BindView(R.id.swipeRefreshForFileList)
    SwipeRefreshLayout swipeRefreshForFileList;
    public AllMaterialFileListModel.InfoBean infoModel;
    String storeName = "";
    /**
     * Every row fetched so far across all pages, unfiltered; fillter always reads from here.
     */
    ArrayList<AllMaterialFileListModel.InfoBean> infoBeanArrayList = new ArrayList<>();
    /**
     * The list handed to every adapter built in this class; it is only cleared and refilled, never
     * reassigned, so the same object stays bound across grid and list switches.
     */
    ArrayList<AllMaterialFileListModel.InfoBean> filteredArrayList = new ArrayList<>();
    ArrayList<AllMaterialStoreListModel.DataBean> dataBeans = new ArrayList<>();
    private ArrayList<AllMaterialStoreListModel.DataBean> mAllMaterialListData;
    private MaterialFilesListAdapter materialFilesListAdapter;
    private int storeIdFromList;
    /**
     * Raw id from the "materialId" extra; it is parsed into storeIdFromList, which the fetch
     * sends.
     */
    private String storeIdFromNotification;
    private String searchText = "";
    /**
     * Offset sent with each fetch; a non-empty page moves it on by 60, and every reload path sets
     * it back to 0.
     */
    private int mOffsetForPagination = 0;
    private boolean toLoadMorePages = true;
    private ArrayList<AllMaterialStoreListModel> allMaterialStoreListForFlags = new ArrayList<>();
    /**
     * Lets the RecyclerView scroll-state listener start only one fetch at a time; a response or
     * failure clears it.
     */
    private boolean isLoading = false;
    private int isLastPage = 0;
    RecyclerView.LayoutManager layoutManager;
    /**
     * true selects the two-column grid and false the single list; the screen opens in grid mode.
     */
    boolean isListGrid = true;
    /**
     * Lower-case spinner label of the active type filter; it starts as "all" so the first page
     * shows every file.
     */
    private String selectedItem = "all";
    private String[] materialCatagory;
    EndlessParentScrollListener endlessParentScrollListener;
    /**
     * Set to 1 only through the "materialId" extra; then back navigation reopens
     * MaterialStoreListActivity.
     */
    int backPressFlag = 0;
    /**
     * Taken from the "can_upload_material" extra; 1 shows the add button, and the value is also
     * given to each adapter.
     */
    int canUploadMaterial;
    public static final String MATERIALFILEUPLOADNOTIFICATION = "firebaseNotificationResponce";

    /**
     * Static, so it is shared by every instance; onResume sets it and onPause clears it.
     */
    private static boolean activityVisible;
    private MyReceiverResponseForNotification mMyReceiverResponseForNotification;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_files_list);
        //for butternife bind
        ButterKnife.bind(this);

        //for getting the intent data for calling the file fetch api in initialization
        if (getIntent().hasExtra("materialId")) {
            // Integer.parseInt throws NumberFormatException if this extra is null or is not a
            // decimal integer.
            storeIdFromNotification = getIntent().getStringExtra("materialId");
            storeIdFromList = Integer.parseInt(storeIdFromNotification);
            backPressFlag = getIntent().getIntExtra("backPressFlag", 0);
        }
        // When both extras are present, this block runs second, so "store_id" overrides the id
        // parsed from "materialId".
        if (getIntent().hasExtra("store_id")) {
            storeIdFromList = getIntent().getIntExtra("store_id", 1003232);
            storeName = getIntent().getStringExtra("store_name");
            canUploadMaterial = getIntent().getIntExtra("can_upload_material", 23);
        }

        // Needs the ButterKnife binding above, since it sets listeners on the bound views and
        // starts the first fetch.
        initialization();
    }

    @Override
    protected void onStart() {
        // The receiver is built in initialization, which onCreate calls, so it exists by the time
        // onStart runs.
        mMyReceiverResponseForNotification.onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        mMyReceiverResponseForNotification.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        activityResumed();
        super.onResume();
    }

    @Override
    protected void onPause() {
        activityPaused();
        super.onPause();
    }

    private void initialization() {

        //for onClick of back icon at the top
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With flag 1 the store list is started before finishing; otherwise the activity
                // just finishes.
                if (backPressFlag == 1) {
                    startActivity(new Intent(mContext, MaterialStoreListActivity.class));
                    finish();
                } else {
                    finish();
                }
            }
        });

        //for setting the material file store title at top
        txtMaterialStoreName.setText(storeName);

        //for setting the layout manager
        setLayoutManager();
        //for setting the adapter
        materialFilesListAdapter = new MaterialFilesListAdapter(mContext, filteredArrayList, canUploadMaterial);
        // The adapter is given the current mode so its rows match the layout manager set just
        // before.
        materialFilesListAdapter.setIsGridList(isListGrid);
        rvMaterialFileList.setAdapter(materialFilesListAdapter);

        //for bean class object of AllMaterialFileListModel
        infoModel = new AllMaterialFileListModel.InfoBean();

        mOffsetForPagination = 0;

        // Any scroll-state change while no fetch is pending starts a fetch at the current offset;
        // isLoading stops a second one until the response comes back.
        rvMaterialFileList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!isLoading) {
                    isLoading = true;
                    callWebServiceFileListFetch();
                }
            }
        });

        swipeRefreshForFileList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reload starts again from offset 0 and replaces the lists
                // instead of appending.
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                callWebServiceFileListFetch();
            }
        });
        // The endless listener counts items through layoutManager as it stands now; the
        // grid/list toggle swaps that field for a new manager and builds the listener again over it.
        endlessParentScrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore();
            }
        };
        // Pages load as the outer NestedScrollView scrolls.
        include.setOnScrollChangeListener(endlessParentScrollListener);

        // A broadcast received while the receiver is started reloads the first page, so newly
        // uploaded files appear.
        mMyReceiverResponseForNotification = new MyReceiverResponseForNotification(mActivity, new OnSmsCatchListener<String>() {
            @Override
            public void onSmsCatch(String message) {
                //for resetting the data from the server
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                callWebServiceFileListFetch();
            }
        });

        // Each tap flips the mode, swaps the layout manager, shows the icon for the other mode,
        // and binds a new adapter over the same filteredArrayList.
        imgListViewType.setOnClickListener(view -> {
            if (isListGrid) {
                isListGrid = false;
                setLayoutManager();
                imgListViewType.setImageResource(R.drawable.ic_gridview_layout);
                // A new adapter has no menu listener, so the listener is set again here or delete
                // would stop working after a switch.
                materialFilesListAdapter = new MaterialFilesListAdapter(mContext, filteredArrayList, canUploadMaterial);
                materialFilesListAdapter.setIsGridList(isListGrid);
                materialFilesListAdapter.setOnFileListMenuClickListener(onFileListMenuClickListener);
                rvMaterialFileList.setAdapter(materialFilesListAdapter);
            } else {
                isListGrid = true;
                setLayoutManager();
                imgListViewType.setImageResource(R.drawable.ic_listview_menu);
                materialFilesListAdapter = new MaterialFilesListAdapter(mContext, filteredArrayList, canUploadMaterial);
                materialFilesListAdapter.setIsGridList(isListGrid);
                materialFilesListAdapter.setOnFileListMenuClickListener(onFileListMenuClickListener);
                rvMaterialFileList.setAdapter(materialFilesListAdapter);
            }
            endlessParentScrollListener = new EndlessParentScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount) {
                    loadMore();
                }
            };
            include.setOnScrollChangeListener(endlessParentScrollListener);
        });

        // Any value other than 1, including the fallback when the extra is missing, hides the add
        // button.
        if (canUploadMaterial == 1) {
            fabAddMaterialFiles.setVisibility(View.VISIBLE);
        } else {
            fabAddMaterialFiles.setVisibility(View.GONE);
        }

        //for inner onClickListener on FAB for material store add button
        fabAddMaterialFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //for the onclick of the add button
                Intent intent = new Intent(mContext, AddFilesForStoreActivity.class);
                // Store and class ids come from static getters on MaterialStoreListAdapter, not
                // from storeIdFromList.
                intent.putExtra("store_id", MaterialStoreListAdapter.getStoreId());
                intent.putExtra("class_id", MaterialStoreListAdapter.getClassId());
                intent.putExtra("is_edit", false);
                intent.putExtra("check", true);
                startActivity(intent);
            }
        });

        // First page load; the offset is reset again because the listeners above could not have
        // fired yet.
        mOffsetForPagination = 0;
        callWebServiceFileListFetch();

        //for the setting the adapter for spinner
        materialCatagory = new String[]{"ALL", "IMAGE", "PDF", "PPT", "DOC", "XLS", "VIDEO", "AUDIO"};
        // The labels are lower-cased when picked, so "ALL" becomes "all" and matches a case in
        // fillter.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_for_material, materialCatagory);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSelectType.setAdapter(adapter);

        spinnerSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Lower-cased label, e.g. "PDF" becomes "pdf", kept so every later page is
                // filtered the same way.
                selectedItem = adapterView.getItemAtPosition(pos).toString().toLowerCase();
                fillter(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Attaches the delete menu handling to the first adapter; the grid and list toggle does
        // the same for each new one.
        materialFilesListAdapter.setOnFileListMenuClickListener(onFileListMenuClickListener);
    }

    /**
     * Rebuilds filteredArrayList from infoBeanArrayList for one type. The extension is the text
     * from the last dot on, lower-cased, and is matched with contains; a label with no case leaves
     * the result empty.
     */
    private void fillter(String item) {
        ArrayList<AllMaterialFileListModel.InfoBean> tempFile = new ArrayList<>();
        // Paths with no dot are skipped in each type case, because substring after lastIndexOf
        // needs a dot.
        switch (item.toLowerCase()) {
            case "image":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    // Example: "uploads/a.b.PNG" gives extension ".png", which the test below
                    // keeps.
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        if (extension.contains(".png") || extension.contains(".jpg") || extension.contains(".jpeg")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            case "xls":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        // Matching uses contains, so ".xlsx" is kept by the "xls" test.
                        if (extension.contains("xls") || extension.contains("xlsx")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            case "ppt":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        // ".pptx" is kept by the "ppt" test for the same reason.
                        if (extension.contains("ppt") || extension.contains("pptx")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            case "pdf":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        // Only an extension containing ".pdf" counts; "report.pdf" gives ".pdf"
                        // and is kept.
                        if (extension.contains(".pdf")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            case "video":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    String type = infoBeanArrayList.get(index).getFile_type();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        // Example: "clip.MP4" lower-cases to ".mp4" and is kept by the "mp4" test.
                        if (extension.contains("avi") || extension.contains("flv") || extension.contains("wmv") || extension.contains("mov") || extension.contains("mp4") || extension.contains("mpg") || extension.contains("mpeg") || extension.contains("3g2") || extension.contains("MOV") || extension.contains("3gp")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            case "audio":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        // Example: "song.flac" gives ".flac", which is kept.
                        if (extension.contains("mp3") || extension.contains("ogg") || extension.contains("aac") || extension.contains("wma") || extension.contains("flac")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            case "doc":
                for (int index = 0; index < infoBeanArrayList.size(); index++) {
                    String filePath = infoBeanArrayList.get(index).getFile_path();
                    if (filePath.contains(".")) {
                        String extension = filePath.substring(filePath.lastIndexOf(".")).toLowerCase();
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response extension : " + extension);
                        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response item : " + item.toLowerCase());
                        // Besides Word files, this group also takes rtf, odt, ods, html, htm and
                        // txt; "notes.docx" matches "doc".
                        if (extension.contains("doc") || extension.contains("docx") || extension.contains("rtf") || extension.contains("odt") || extension.contains("ods") || extension.contains("html") || extension.contains("htm") || extension.contains("txt")) {
                            tempFile.add(infoBeanArrayList.get(index));
                        }
                    }
                }
                break;

            // No filtering: every fetched row is copied.
            case "all":
                tempFile.clear();
                tempFile.addAll(infoBeanArrayList);
                break;
        }
        // Both branches replace filteredArrayList with the result; only the visibility differs:
        // the list when there are rows, the "no files" text when there are none.
        if (tempFile.size() > 0) {
            filteredArrayList.clear();
            filteredArrayList.addAll(tempFile);
            materialFilesListAdapter.notifyDataSetChanged();
            txtNoFilesFound.setVisibility(View.GONE);
            rvMaterialFileList.setVisibility(View.VISIBLE);
        } else {
            filteredArrayList.clear();
            filteredArrayList.addAll(tempFile);
            txtNoFilesFound.setVisibility(View.VISIBLE);
            rvMaterialFileList.setVisibility(View.GONE);
            materialFilesListAdapter.notifyDataSetChanged();
        }
        Logger.i(MaterialFilesListActivity.class.getSimpleName(), "@@@@Filter Response tempFile : " + tempFile);
    }

    /**
     * The manager is kept in the layoutManager field because the endless scroll listener is built
     * over that field.
     */
    private void setLayoutManager() {
        if (isListGrid) {
            // Grid mode uses two columns.
            layoutManager = new GridLayoutManager(mContext, 2);
            rvMaterialFileList.setLayoutManager(layoutManager);
        } else {
            layoutManager = new LinearLayoutManager(mContext);
            rvMaterialFileList.setLayoutManager(layoutManager);
        }
    }

    /**
     * Checks the connection, marks a fetch as pending, steps the offset by one and fetches;
     * offline it only shows a toast.
     */
    private void loadMoreDataFromServer() {
        if (CommonUtil.isInternetAvailabel(mActivity)) {
            isLoading = true;
            mOffsetForPagination = mOffsetForPagination + 1;
            callWebServiceFileListFetch();
        } else {
            Toast.makeText(mContext, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches at the current offset, which the last non-empty page has already moved on by 60.
     */
    private void loadMore() {
        callWebServiceFileListFetch();
    }


    /**
     * Only the menu entry whose title equals the delete string, ignoring case, does anything. The
     * id given with it is sent to the delete API as the material file id.
     */
    MaterialFilesListAdapter.OnFileListMenuClickListener onFileListMenuClickListener = new MaterialFilesListAdapter.OnFileListMenuClickListener() {
        @Override
        public void onItemClick(View v, PowerMenuItem item, int stroreId, int position) {
            // Compared with the localized string resource, so it matches whatever the delete label
            // is in the current language.
            if (item.getTitle().equalsIgnoreCase(getString(R.string.delete))) {
                showDeleteDialogue(stroreId, position);
            }
        }
    };

    /**
     * This method is used for showing the dialogue box for delete the Materail File.
     */
    private void showDeleteDialogue(int stroreId, int position) {
        // Asks for confirmation; only Yes calls the delete API.
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(R.string.material_alert_msg);
        builder1.setMessage(getResources().getString(R.string.description_for_discard_this_file));
        builder1.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //for calling the delete webservice
                callWebServiceMaterialFileDelete(stroreId, position);
            }
        });
        builder1.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Not cancelable, so the dialog can be closed only with Yes or No.
        builder1.setCancelable(false);
        builder1.show();
    }

    //flag telling whether the list is being appended to (1) or reloaded (0)
    private int isCallWebServciceFromLoadMore = 0;

    /**
     * Only hands off to the superclass; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This method is used for calling the Webserivce for fetching file from Material Store
     */
    private void callWebServiceFileListFetch() {
        // Offline, it stops the refresh spinner and hides the progress dialog, then returns
        // without touching the lists or the offset.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            if (swipeRefreshForFileList.isRefreshing()) {
                swipeRefreshForFileList.setRefreshing(false);
            }
            hideProgressDialog();
            return;
        }
        // The progress dialog stays up until a response or failure arrives.
        showProgressDialog();
        // The request sends the user id, the store id, a page size of 60 and mOffsetForPagination.
        Call<AllMaterialFileListModel> mAllMaterialFileLIstCall;
        //for calling the webservice
        mAllMaterialFileLIstCall = ApiController.getAPIInterface().getAllMaterialFileList(CommonUtils.GetData.getUserId(),
                storeIdFromList, 60, mOffsetForPagination);

        // The callbacks below update the lists, the counters and the views.
        mAllMaterialFileLIstCall.enqueue(new Callback<AllMaterialFileListModel>() {
            @Override
            public void onResponse(Call<AllMaterialFileListModel> call, Response<AllMaterialFileListModel> response) {

                // Cleared first so that any later scroll can start the next fetch, whatever the
                // result.
                isLoading = false;
                //for hide the progress dialog
                hideProgressDialog();

                // An empty body leaves the lists and counters as they were.
                if (response.body() == null) {
                    return;
                }

                // Status 0 is success; any other status is either a token-refresh case or an
                // error.
                AllMaterialFileListModel mAllMaterialFileLIst = response.body();

                //for the success response from the server
                if (mAllMaterialFileLIst.getStatus() == 0) {
                    // Either the refresh spinner or the progress dialog is the visible indicator,
                    // so this stops whichever is showing.
                    if (!swipeRefreshForFileList.isRefreshing()) {
                        hideProgressDialog();
                    } else {
                        swipeRefreshForFileList.setRefreshing(false);
                    }
                    // Rows came back: on a reload both lists are cleared first, then the page is
                    // appended to both.
                    if (mAllMaterialFileLIst.getInfo() != null && mAllMaterialFileLIst.getInfo().size() > 0) {


                        // 0 marks a reload, so the rows from before are dropped instead of being
                        // kept above the new page.
                        if (isCallWebServciceFromLoadMore == 0) {
                            infoBeanArrayList.clear();
                            filteredArrayList.clear();
                        }

                        // Each page that brings rows moves the offset on by the page size for the
                        // next request, e.g. 0 then 60 then 120, and later pages append.
                        isCallWebServciceFromLoadMore = 1;
                        mOffsetForPagination = mOffsetForPagination + 60;
                        infoBeanArrayList.addAll(mAllMaterialFileLIst.getInfo());
                        //for adding the material data to all material list
                        filteredArrayList.addAll(mAllMaterialFileLIst.getInfo());

                        // The endless listener's counters are reset only when the offset has just
                        // moved from 0 to 60, that is on the first page of a load.
                        if (mOffsetForPagination == 60) {
                            endlessParentScrollListener.setCurrentPage(0);
                            endlessParentScrollListener.setPreviousTotalItemCount(0);
                            endlessParentScrollListener.setStartingPageIndex(0);
                            endlessParentScrollListener.setLoading(true);
                        }

                        // selectedItem always holds a spinner label, so the filter is applied
                        // again over all the rows now held; the else branch runs only if it is
                        // empty.
                        if (!selectedItem.equalsIgnoreCase("")) {
                            fillter(selectedItem);
                        } else {
                            materialFilesListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A reload that brings no rows leaves the store empty, so the old rows go.
                        if (isCallWebServciceFromLoadMore == 0) {
                            infoBeanArrayList.clear();
                            filteredArrayList.clear();
                            materialFilesListAdapter.notifyDataSetChanged();
                        }
                        // An empty page during appending keeps what is shown; the lists are
                        // cleared only on a reload.
                        if (filteredArrayList.size() > 0) {
                            txtNoFilesFound.setVisibility(View.GONE);
                            rvMaterialFileList.setVisibility(View.VISIBLE);
                        } else {
                            txtNoFilesFound.setVisibility(View.VISIBLE);
                            rvMaterialFileList.setVisibility(View.GONE);
                        }
                    }
                } else if (Constant.checkJwtTokenStatus(mAllMaterialFileLIst.getStatus())) {
                    // For a token status, a new token is fetched and then this same request runs
                    // again with the same offset.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceFileListFetch(), mAllMaterialFileLIst.getStatus());
                } else {
                    // Any other status keeps the current rows and only updates visibility and the
                    // loading indicator.
                    if (filteredArrayList.size() > 0) {
                        txtNoFilesFound.setVisibility(View.GONE);
                        rvMaterialFileList.setVisibility(View.VISIBLE);
                    } else {
                        txtNoFilesFound.setVisibility(View.VISIBLE);
                        rvMaterialFileList.setVisibility(View.GONE);
                    }

                    if (!swipeRefreshForFileList.isRefreshing()) {
                        hideProgressDialog();
                    } else {
                        swipeRefreshForFileList.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<AllMaterialFileListModel> call, Throwable t) {
                // A failure clears isLoading, hides the progress dialog and stops the refresh
                // spinner.
                isLoading = false;
                hideProgressDialog();
                swipeRefreshForFileList.setRefreshing(false);
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * This method is used for calling the Delete File From data base using the API.
     */
    private void callWebServiceMaterialFileDelete(int materialFileId, int position) {
        // Offline, nothing happens and no message is shown.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        // The delete request sends the user id and the material file id taken from the menu click.
        Call<GenericAPIResponse> mDeleteCall = ApiController.getAPIInterface().getDeleteMaterialFile(CommonUtils.GetData.getUserId(), materialFileId);

        mDeleteCall.enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();

                // With no body, the progress dialog is already hidden and the lists stay as they
                // are.
                if (response == null || response.body() == null) {
                    return;
                }


                GenericAPIResponse materialFileDeleteResponse = response.body();

                // Status 0 means the server deleted the file.
                if (materialFileDeleteResponse.getStatus() == 0) {


                    // position comes from the adapter, which shows filteredArrayList, so the file
                    // is removed there and from infoBeanArrayList; the full reload just after this
                    // rebuilds both lists.
                    infoBeanArrayList.remove(filteredArrayList.remove(position));
                    // The removal animation runs, then the rows after the removed one are rebound
                    // so their positions are right.
                    materialFilesListAdapter.notifyItemRemoved(position);
                    materialFilesListAdapter.notifyItemRangeChanged(position, filteredArrayList.size());
                    // Reset so that the reload after the delete replaces both lists from the first
                    // page.
                    isCallWebServciceFromLoadMore = 0;
                    mOffsetForPagination = 0;
                    callWebServiceFileListFetch();


                } else if (Constant.checkJwtTokenStatus(materialFileDeleteResponse.getStatus())) {
                    // After a token refresh, the same delete runs again with the same id and
                    // position.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceMaterialFileDelete(materialFileId, position), materialFileDeleteResponse.getStatus());
                } else {
                    // Any other status shows the server's message and keeps the list as it is.
                    CommonUtils.showToast(materialFileDeleteResponse.getMsg());
                }
            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                hideProgressDialog();
                CommonUtils.showToast(getResources().getString(R.string.something_went_wrong_));
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    /**
     * Method for performing action on menu items
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts like the back key; the item still goes on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs first; with flag 1 the store list is then started,
        // otherwise finish is called.
        super.onBackPressed();
        if (backPressFlag == 1) {
            startActivity(new Intent(mContext, MaterialStoreListActivity.class));
        } else {
            finish();
        }
    }
}
