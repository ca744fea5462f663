/*
 * Shows one tab of inquiries (the type and year given to newInstance) as a paged list, 20 rows per
 * request. Rows come either from the plain listing endpoint or, once setValue has stored
 * "byFilter", from the filter endpoint with the stored values. Page 1 replaces the rows and later
 * pages append. Each reply also updates the parent InquiryDashboardFragment's floating button and
 * the item counts. Row taps reach listener with a type string, which opens detail, note, SMS and
 * call screens or the extra-action popup and transfer menu. Those actions, and the assign, remove
 * and transfer calls, act on the row stored in intSelectedPosition.
 */
package com.dordazo.inquiryModule.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.inquiryModule.activity.AddNoteInInquiryActivity;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryDetailsActivity;
import com.dordazo.inquiryModule.activity.SendSMSInInquiryActivity;
import com.dordazo.inquiryModule.adapter.CustomInquiryUserListAdapter;
import com.dordazo.inquiryModule.adapter.InquiryListAdapter;
import com.dordazo.inquiryModule.listner.OnRecyclerRowClickListener;
import com.dordazo.model.InquiryListModel;
import com.dordazo.model.InquiryUserList;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.webserviceConstant.MyApplication;
import com.dordazo.webview.AllWebViewUrlClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryListTabFragment extends InquiryListBaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Filter values stored by setValue. Every filter request, including later pages, refreshes and
   * token retries, resends them unchanged.
   */
  String standardId, userId, formType, filterFromDate, filterToDate;
  /**
   * Request code for the CALL_PHONE request; onRequestPermissionsResult matches on it.
   */
  private static final int CALL_PHONE_PERMISSION = 27;
  private static final String TAG = "InquiryListTabFragment";
  private RecyclerView rvInquiryList;
  private TextView txtNoDataFound;
  private PopupWindow inquiryListTabPopup;
  private PopupWindow longPressActionPopUp;
  private InquiryListAdapter inquiryListAdapter;
  private InquiryListModel inquiryListModel;
  private CustomInquiryUserListAdapter inquiryUserListAdapter;
  /**
   * Next page to request, starting at 1. loadMoreDataFromServer raises it before each scroll
   * fetch, and every reload sets it back to 1.
   */
  private int pageNumber = 1;
  /**
   * Turned off when a successful reply returns no rows, which ends scroll paging until a reload
   * turns it back on.
   */
  private boolean toLoadMorePages = true;
  /**
   * True from the moment a request is sent until its reply or failure. It stops the scroll
   * listener from firing a second fetch while one is pending.
   */
  private boolean isLoading = false;
  /**
   * Set from can_create == 1 in the last successful reply. It gates "Send SMS" and is passed to
   * the details screen.
   */
  private boolean canCreate = false;
  private int firstVisibleInListview = 0;
  /**
   * Tab type read from the arguments. It is sent with every request and hides the matching entry
   * in the transfer menu.
   */
  private int intInquiryType;
  private int yearId;
  /**
   * Index into arrayList of the row that assign, remove, transfer and call act on. The row
   * listener sets it before any action.
   */
  private int intSelectedPosition = 0;
  /**
   * Index into the adapter's filtered list for the two edit actions. It is set only by "Extra
   * Action".
   */
  private int intMoreActionPosition = 0;
  /**
   * arrayList and filteredList hold the same rows and are both handed to the adapter. Every add,
   * clear and remove here changes both together.
   */
  private ArrayList<InquiryListModel.InquiryBean> arrayList = new ArrayList<>();
  private ArrayList<InquiryListModel.InquiryBean> filteredList = new ArrayList<>();
  private SwipeRefreshLayout swipeRefreshLayout;
  private LinearLayoutManager layoutManager;
  /**
   * Load-more runs only while this is empty.
   */
  private String searchText = "";
  /**
   * Only the exact value "byFilter" sends reloads and paging to the filter endpoint. Any other
   * value uses the plain listing.
   */
  private String byFilter = "";
  private ProgressDialog mProgressDialog;

  /**
   * Stores the two arguments under the keys that onCreate reads back. Instances must come from
   * here, because onCreate calls getArguments() without a null check.
   */
  public static InquiryListTabFragment newInstance(int inquiryType, int yearId) {
    InquiryListTabFragment fragment = new InquiryListTabFragment();
    Bundle args = new Bundle();
    args.putInt("inquiryType", inquiryType);
    args.putInt("yearId", yearId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    intInquiryType = getArguments().getInt("inquiryType");
    yearId = getArguments().getInt("yearId");
    Logger.i(TAG, "onCreate: inquiryType >> " + intInquiryType);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_inquiry_list_tab, container, false);
  }

  /**
   * Only logs when the tab becomes visible; loading is driven by onViewCreated and onResume.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      Logger.i(TAG, "isVisibleToUser : " + isVisibleToUser);
    }
  }

  /**
   * Wires the list, adapter and refresh listener, then starts the first page-1 fetch. It runs from
   * onViewCreated, so it repeats whenever the view is rebuilt.
   */
  private void initialization(View view) {
    rvInquiryList = (RecyclerView) view.findViewById(R.id.rvInquiryList);
    txtNoDataFound = (TextView) view.findViewById(R.id.txtNoDataFound);
    swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
    // The adapter gets both lists and row listener. Its confirm callback reloads page 1 in the
    // same way as onRefresh, showing the swipe spinner rather than the progress dialog.
    inquiryListAdapter = new InquiryListAdapter(mContext, arrayList, filteredList, listener, new OnRefreshListFromConfirm() {
      @Override
      public void onrefreshlist() {
        toLoadMorePages = true;
        pageNumber = 1;
        swipeRefreshLayout.setRefreshing(true);
        if (!byFilter.equals("byFilter"))
            callWebServiceFetchInquiryList();
        else
          callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
      }
    });
    rvInquiryList = (RecyclerView) view.findViewById(R.id.rvInquiryList);
    layoutManager = new LinearLayoutManager(mContext);
    rvInquiryList.setLayoutManager(layoutManager);
    rvInquiryList.setAdapter(inquiryListAdapter);

    recyclerViewScrollListener();
    // Empties both lists before the first fetch so a rebuilt view does not show stale rows above
    // the new page 1.
    arrayList.clear();
    filteredList.clear();
    pageNumber = 1;
    toLoadMorePages = true;
    if (byFilter.equalsIgnoreCase("byFilter"))
      callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
    else
      callWebServiceFetchInquiryList();
    // Pull-to-refresh goes to onRefresh in this class.
    swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialization(view);
  }

  public boolean canCreateInquiry() {
    return canCreate;
  }

  /**
   * Fetches pageNumber from the plain listing endpoint. With no connection it stops the spinner
   * and returns without setting isLoading, so a later scroll can try again.
   */
  private void callWebServiceFetchInquiryList() {
    if (!CommonUtil.isInternetAvailabel(mContext)) {
      swipeRefreshLayout.setRefreshing(false);
      return;
    }
    isLoading = true;
    // Exactly one loading indicator is shown: the progress dialog appears only when the swipe
    // spinner is not already running. The reply hides whichever one is up.
    if (!swipeRefreshLayout.isRefreshing())
        showProgressDialog();
    Logger.i(TAG, "### userid : " + CommonUtils.GetData.getUserIdAsParentCondition());
    Logger.i(TAG, "### InstituteId : " + CommonUtils.GetData.getInstituteId());
    Logger.i(TAG, "### DepartmentId : " + CommonUtils.GetData.getDepartmentId());
    Logger.i(TAG, "### yearId : " + yearId);
    Logger.i(TAG, "### intInquiryType : " + String.valueOf(intInquiryType));
    Logger.i(TAG, "### Create userid : " + CommonUtils.GetData.getUserId());
    // The page this request asks for: scrolling may move pageNumber on before the reply arrives.
    final int requestedPageNumber = pageNumber;

    // The page size is sent as the string "20" and the page number as its string form.
    Call<InquiryListModel> requestCall = ApiController.getAPIInterface().getInquiryListing(
        CommonUtils.GetData.getUserIdAsParentCondition(),
        CommonUtils.GetData.getInstituteId(),
        CommonUtils.GetData.getDepartmentId(),
        yearId + "",
        String.valueOf(intInquiryType),
        CommonUtils.GetData.getUserId(),
        "20",
        String.valueOf(pageNumber));

    requestCall.enqueue(new Callback<InquiryListModel>() {
      @Override
      public void onResponse(Call<InquiryListModel> call, Response<InquiryListModel> response) {
        Logger.i(TAG, "### URL : " + call.request().url());
        isLoading = false;
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        } else {
          hideProgressDialog();
        }

        // Clearing isLoading and the indicator comes before these early returns, so a reply with
        // no body still unblocks paging.
        if (response == null) {
          return;
        }
        inquiryListModel = response.body();
        // A tab taken off its dashboard (a year switch) while the request ran has no parent.
        if (inquiryListModel == null || getParentFragment() == null) {
          return;
        }
        if (inquiryListModel.getStatus() == 1) {
          // An empty page ends paging but leaves the rows shown. With 45 rows, pages 1 and 2
          // return 20 each and page 3 returns 5, so paging stays on. The next scroll asks for page
          // 4, gets nothing and turns toLoadMorePages off.
          if (inquiryListModel.getInquiry().size() > 0) {
            // The snapshot, not the live pageNumber, decides between replacing and appending.
            if (requestedPageNumber == 1) {
              arrayList.clear();
              filteredList.clear();
            }
            arrayList.addAll(inquiryListModel.getInquiry());
            filteredList.addAll(inquiryListModel.getInquiry());
            inquiryListAdapter.notifyDataSetChanged();
          } else {
            toLoadMorePages = false;
          }
          // The create permission and add link go to the parent dashboard on every successful
          // reply, even an empty one.
          canCreate = (inquiryListModel.getCan_create() == 1);
          ((InquiryDashboardFragment) getParentFragment()).showOrHideFloatingButton(canCreate, inquiryListModel.getAdd_inquiry_link());
          txtNoDataFound.setVisibility(View.GONE);
          rvInquiryList.setVisibility(View.VISIBLE);
          // Any status-1 reply shows the list view, even when it holds no rows.
          refreshItemCounts(inquiryListModel.getCounts());
        } else if (Constant.checkJwtTokenStatus(inquiryListModel.getStatus())){
          JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
          jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
            callWebServiceFetchInquiryList();
          }, inquiryListModel.getStatus());
        } else {
          // Any other status shows the empty view, but still updates the floating button from the
          // reply's can_create.
          boolean showFloatingButton = (inquiryListModel.getCan_create() == 1);
          ((InquiryDashboardFragment) getParentFragment()).showOrHideFloatingButton(showFloatingButton, inquiryListModel.getAdd_inquiry_link());
          txtNoDataFound.setVisibility(View.VISIBLE);
          rvInquiryList.setVisibility(View.GONE);
        }
      }

      @Override
      public void onFailure(Call<InquiryListModel> call, Throwable t) {
        // A network failure keeps the current rows visible instead of switching to the empty view.
        CommonUtils.apiResultFailureProcedure(t);
        isLoading = false;
        txtNoDataFound.setVisibility(View.GONE);
        rvInquiryList.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        } else {
          hideProgressDialog();
        }
      }
    });
  }

  /**
   * Resets to page 1 and re-runs the filter with the values stored by setValue. toLoadMorePages is
   * reset here too.
   */
  public void callFunction() {
    pageNumber = 1;
    toLoadMorePages = true;
    callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
  }

  /**
   * Stores the filter and year without fetching anything; callFunction or a later refresh sends
   * them. The yearId set here also replaces the one the plain listing sends.
   */
  public void setValue(String standardId, String userId, String formType, String byFilter, String filterFromDate, String filterToDate, int yearId) {
    this.byFilter = byFilter;
    this.standardId = standardId;
    this.userId = userId;
    this.formType = formType;
    this.filterFromDate = filterFromDate;
    this.filterToDate = filterToDate;
    this.yearId = yearId;
  }

  /**
   * Same flow as the plain listing, but with the filter endpoint and the caller's filter values.
   * Unlike the listing, it sets the list and empty views per page (see below).
   */
  private void callWebServiceFetchInquiryFilter(String standardId, String userId, String formType, String filterFromDate, String filterToDate, int yearId) {
    if (!CommonUtil.isInternetAvailabel(mContext)) {
      swipeRefreshLayout.setRefreshing(false);
      return;
    }
    // Snapshot of the requested page, as in the plain listing, so a scroll that moves pageNumber
    // on cannot turn this reply into a replace or an append by mistake.
    final int requestedPageNumber = pageNumber;

    isLoading = true;
    if (!swipeRefreshLayout.isRefreshing())
      showProgressDialog();

    // The year goes as an int here, while the plain listing sends it as a string.
    Call<InquiryListModel> requestCall = ApiController.getAPIInterface().getFilterInquiryList(
        CommonUtils.GetData.getInstituteId(),
        yearId,
        intInquiryType + "",
        CommonUtils.GetData.getUserId(mContext),
        standardId, userId, formType, filterFromDate, filterToDate,
        "20",
        String.valueOf(pageNumber));

    requestCall.enqueue(new Callback<InquiryListModel>() {
      @Override
      public void onResponse(Call<InquiryListModel> call, Response<InquiryListModel> response) {
        Logger.i(TAG, "### URL : " + call.request().url());
        // As in the listing, isLoading and the indicator are cleared before any early return.
        isLoading = false;
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        } else {
          hideProgressDialog();
        }

        if (response == null) {
          return;
        }

        inquiryListModel = response.body();
        // A tab taken off its dashboard (a year switch) while the request ran has no parent.
        if (inquiryListModel == null || getParentFragment() == null) {
          return;
        }
        if (inquiryListModel.getStatus() == 1) {
          // An empty page 1 means the filter matched nothing, so the empty view is shown. An empty
          // later page leaves the rows as they are and turns paging off.
          if (inquiryListModel.getInquiry().size() > 0) {
            if (requestedPageNumber == 1) {
              arrayList.clear();
              filteredList.clear();
            }
            arrayList.addAll(inquiryListModel.getInquiry());
            filteredList.addAll(inquiryListModel.getInquiry());
            inquiryListAdapter.notifyDataSetChanged();
            txtNoDataFound.setVisibility(View.GONE);
            rvInquiryList.setVisibility(View.VISIBLE);
          } else {
              if (requestedPageNumber == 1) {
                  txtNoDataFound.setVisibility(View.VISIBLE);
                  rvInquiryList.setVisibility(View.GONE);
              }
              toLoadMorePages = false;
          }
          // The create permission and counts are refreshed even when the filter returned no rows.
          canCreate = (inquiryListModel.getCan_create() == 1);
          ((InquiryDashboardFragment) getParentFragment()).showOrHideFloatingButton(canCreate, inquiryListModel.getAdd_inquiry_link());
          refreshItemCounts(inquiryListModel.getCounts());
        } else if(Constant.checkJwtTokenStatus(inquiryListModel.getStatus())) {
          JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
          // After a token renewal, the same filter arguments captured by this call are sent again
          // with the current pageNumber.
          jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> {
            callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
          }, inquiryListModel.getStatus());
        } else {
          boolean showFloatingButton = (inquiryListModel.getCan_create() == 1);
          ((InquiryDashboardFragment) getParentFragment()).showOrHideFloatingButton(showFloatingButton, inquiryListModel.getAdd_inquiry_link());
          txtNoDataFound.setVisibility(View.VISIBLE);
          rvInquiryList.setVisibility(View.GONE);
        }
      }

      @Override
      public void onFailure(Call<InquiryListModel> call, Throwable t) {
        CommonUtils.apiResultFailureProcedure(t);
        isLoading = false;
        // On failure, rows already loaded stay visible.
        txtNoDataFound.setVisibility(View.GONE);
        rvInquiryList.setVisibility(View.VISIBLE);
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false);
        } else {
          hideProgressDialog();
        }
      }
    });
  }

  /**
   * If CALL_PHONE is already granted, it opens the number sheet at once. Otherwise it asks for the
   * permission, and the sheet opens from onRequestPermissionsResult once the grant arrives.
   */
  public void getCallPermission() {
    Logger.e(TAG, "getCallPermission: ");
    if (ContextCompat.checkSelfPermission(mContext,
        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

      // Both branches send the same CALL_PHONE request with the same code.
      if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
        ActivityCompat.requestPermissions(getActivity(),
            new String[]{Manifest.permission.CALL_PHONE},
            CALL_PHONE_PERMISSION);
      } else {
        ActivityCompat.requestPermissions(getActivity(),
            new String[]{Manifest.permission.CALL_PHONE},
            CALL_PHONE_PERMISSION);
      }
    } else {
      Logger.e(TAG, "permission already granted");
      displayInquiryCallNo();
    }
  }

  /**
   * ACTION_CALL dials straight away instead of opening the dialer, which is why CALL_PHONE is
   * needed before the sheet is offered.
   */
  private void makeACall(String phoneNumber) {
    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    // Only the call request code is handled. An empty or denied result shows a toast, and no sheet
    // opens.
    switch (requestCode) {
      case CALL_PHONE_PERMISSION:
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Logger.e(TAG, "permission granted");
          displayInquiryCallNo();
        } else {
          Toast.makeText(getActivity(), "Permission denied!", Toast.LENGTH_SHORT).show();
        }
        return;
    }
  }

  /**
   * Kept as a field so the submit handler can dismiss the dialog after assigning.
   */
  private Dialog dialogAssignTo;

  /**
   * With no users loaded, it shows a toast and starts fetching them, so the user must tap Assign
   * again once they arrive. Otherwise the dialog assigns the row at intSelectedPosition to the
   * user picked in the spinner.
   */
  private void openAssignToDialog() {

    if (arrayUserList.size() == 0) {
      Toast.makeText(mContext, "No Users Found", Toast.LENGTH_SHORT).show();
      callWebServiceFetchInquiryUser();
      return;
    }

    dialogAssignTo = new Dialog(mContext);
    dialogAssignTo.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialogAssignTo.setContentView(R.layout.assign_to_dialog);
    dialogAssignTo.setCancelable(true);
    dialogAssignTo.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    dialogAssignTo.show();
    final Spinner spinnerAssignList = (Spinner) dialogAssignTo.findViewById(R.id.spinnerAssignList);
    Button button = (Button) dialogAssignTo.findViewById(R.id.btnSubmit);
    LinearLayout linearLayout = (LinearLayout) dialogAssignTo.findViewById(R.id.llSpinnerToolbar);
    ImageButton ivToolbarSpinner = (ImageButton) dialogAssignTo.findViewById(R.id.ivToolbarSpinner);
    // The user adapter is built once and reused by later dialogs over the same user list.
    if (inquiryUserListAdapter == null) {
      inquiryUserListAdapter = new CustomInquiryUserListAdapter(arrayUserList);
    }
    spinnerAssignList.setAdapter(inquiryUserListAdapter);
    button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        InquiryUserList.InquiryUsersBean inquiryUserModel = (InquiryUserList.InquiryUsersBean) spinnerAssignList.getSelectedItem();
        callWebServiceAssignInquiryToUser(arrayList.get(intSelectedPosition).getInquiry_id(), inquiryUserModel.getUser_id(), inquiryUserModel.getUser_name());
        dialogAssignTo.dismiss();
      }
    });
    // The toolbar row and its icon both open the spinner's dropdown, so the whole header works as
    // the picker.
    linearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        spinnerAssignList.performClick();
      }
    });
    ivToolbarSpinner.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        spinnerAssignList.performClick();
      }
    });
  }

  /**
   * Toggles the extra-action popup: a tap while it is showing only dismisses it. Otherwise a
   * 250-pixel-wide popup opens under the row's more icon. Focusable and outside-touchable let a
   * tap elsewhere close it.
   */
  private void showOnLongPressExtraActions(ImageView ivMore) {
    LayoutInflater layoutInflater
        = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(R.layout.extra_action, null, false);
    if (inquiryListTabPopup != null && inquiryListTabPopup.isShowing()) {
      inquiryListTabPopup.dismiss();
    } else {
      inquiryListTabPopup = new PopupWindow(view, 250,
          ViewGroup.LayoutParams.WRAP_CONTENT, false);
      inquiryListTabPopup.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
      inquiryListTabPopup.setFocusable(true);
      inquiryListTabPopup.setOutsideTouchable(true);
      inquiryListTabPopup.showAsDropDown(ivMore);
    }
    TextView txtAssign = (TextView) view.findViewById(R.id.txtAssign);
    TextView txtEdit = (TextView) view.findViewById(R.id.txtEdit);
    TextView txtEditQuickInquiry = (TextView) view.findViewById(R.id.txtEditQuickInquiry);
    TextView txtRemove = (TextView) view.findViewById(R.id.txtRemove);
    TextView txtConfirmAdmission = (TextView) view.findViewById(R.id.txtConfirmAdmission);
    LinearLayout llContainerConfirmAdmission = (LinearLayout) view.findViewById(R.id.linearConfirmAdmissionContainer);

    // Edit and quick-edit share one visibility, shown only when the row's can_edit is 1.
    if (arrayList.get(intSelectedPosition).getCan_edit() == 1)  // canEdit = 1
      txtEdit.setVisibility(View.VISIBLE);
    else
      txtEdit.setVisibility(View.GONE);
    txtEditQuickInquiry.setVisibility(txtEdit.getVisibility());

    // Remove is hidden when can_delete is 0 or the row's inquiry_type is 6; Assign follows the
    // same rule with can_assign.
    if (arrayList.get(intSelectedPosition).getCan_delete() == 0 || arrayList.get(intSelectedPosition).getInquiry_type() == 6) // canRemove = 0
      txtRemove.setVisibility(View.GONE);
    else
      txtRemove.setVisibility(View.VISIBLE);

    if (arrayList.get(intSelectedPosition).getCan_assign() == 0 || arrayList.get(intSelectedPosition).getInquiry_type() == 6)  //canAssign = 0
      txtAssign.setVisibility(View.GONE);
    else
      txtAssign.setVisibility(View.VISIBLE);

    // All five entries are handled by this fragment's onClick.
    txtAssign.setOnClickListener(this);
    txtEdit.setOnClickListener(this);
    txtEditQuickInquiry.setOnClickListener(this);
    txtRemove.setOnClickListener(this);
    txtConfirmAdmission.setOnClickListener(this);
  }

  /**
   * Stores the row and opens the transfer menu without the tab's own type. On tab type 3, for
   * example, action_confirmation is hidden. Tab types outside 1 to 5 keep all five entries.
   */
  private void showTransferPopupMenu(View view, int position) {
    intSelectedPosition = position;
    PopupMenu popupMenu = new PopupMenu(mContext, view);
    final MenuInflater inflater = popupMenu.getMenuInflater();
    inflater.inflate(R.menu.menu_transfer_action, popupMenu.getMenu());
    switch (intInquiryType) {
      case 1:
        popupMenu.getMenu().findItem(R.id.action_inquiry).setVisible(false);
        break;
      case 2:
        popupMenu.getMenu().findItem(R.id.action_interested).setVisible(false);
        break;
      case 3:
        popupMenu.getMenu().findItem(R.id.action_confirmation).setVisible(false);
        break;
      case 4:
        popupMenu.getMenu().findItem(R.id.action_rejected).setVisible(false);
        break;
      case 5:
        popupMenu.getMenu().findItem(R.id.action_admissions).setVisible(false);
        break;
    }
    popupMenu.setOnMenuItemClickListener(new MyMenuItemClickListener());
    popupMenu.show();

  }

  /**
   * Handles taps in the extra-action popup. Assign and Remove use intSelectedPosition into
   * arrayList, while both edits use intMoreActionPosition into the adapter's filtered list. "Extra
   * Action" sets both to the same row.
   */
  @Override
  public void onClick(View view) {

    switch (view.getId()) {
      case R.id.txtAssign:
        openAssignToDialog();
        inquiryListTabPopup.dismiss();
        break;
      case R.id.txtRemove:
        showDialogTransferRemoveInquiry();
        inquiryListTabPopup.dismiss();
        break;
      case R.id.txtEdit:
        inquiryListTabPopup.dismiss();
        AllWebViewUrlClass awvuc = new AllWebViewUrlClass();
        String randomNumber = inquiryListAdapter.getInquiryFilteredList().get(intMoreActionPosition).getRandom_number();
        // The edit link is built from the last reply model plus the row's random number, and
        // opened by the web-view helper.
        awvuc.callWebIntent(mActivity, awvuc.FLAG_EDIT_INQUIRY_LINK, awvuc.getWebViewUrlEditInquiryLink(inquiryListModel, randomNumber));
        break;
      case R.id.txtEditQuickInquiry:
        // The quick form's edit mode: its "data" extra is the inquiry id.
        inquiryListTabPopup.dismiss();
        Intent editIntent = new Intent(mActivity, CreateNewInquiryActivity.class);
        editIntent.putExtra("data", String.valueOf(inquiryListAdapter.getInquiryFilteredList().get(intMoreActionPosition).getInquiry_id()));
        startActivity(editIntent);
        break;
      case R.id.txtConfirmAdmission:
        // Confirm Admission goes through the same confirm-and-transfer path with target type 6.
        showTransferInquiryDialog(6);
        break;
    }

  }

  /**
   * Resets paging and reloads page 1, whose reply replaces the rows. The swipe spinner is set on
   * first, so the progress dialog stays hidden.
   */
  @Override
  public void onRefresh() {
    toLoadMorePages = true;
    pageNumber = 1;
    swipeRefreshLayout.setRefreshing(true);
    if (!byFilter.equals("byFilter"))
      callWebServiceFetchInquiryList();
    else
      callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
  }

  /**
   * Reloads page 1 every time the tab resumes, so rows changed on the detail, note or edit screens
   * show up on return. It uses the same reset as onRefresh.
   */
  @Override
  public void onResume() {
    toLoadMorePages = true;
    pageNumber = 1;
    swipeRefreshLayout.setRefreshing(true);
    if (!byFilter.equals("byFilter"))
      callWebServiceFetchInquiryList();
    else
      callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
    super.onResume();
  }

  /**
   * Routes row actions by the type string the adapter sends. intSelectedPosition is set first, so
   * later dialogs, transfers and the call sheet all act on this row.
   */
  OnRecyclerRowClickListener listener = new OnRecyclerRowClickListener() {
    @Override
    public void ItemClick(int position, String type, View view, int id) {

      intSelectedPosition = position;
      switch (type) {
        case "Single Press":
          Intent intent = new Intent(mContext, InquiryDetailsActivity.class);
          // The details screen gets the id from the adapter's filtered list and the current create
          // permission. "Add To Schedule" reads the id from arrayList instead.
          intent.putExtra("data", inquiryListAdapter.getInquiryFilteredList().get(position).getInquiry_id());
          intent.putExtra("canCreate",canCreate);
          startActivity(intent);
          break;
        case "Add To Schedule":
          Intent addNoteIntent = new Intent(mActivity, AddNoteInInquiryActivity.class);
          addNoteIntent.putExtra("addFollowUps", "1");
          addNoteIntent.putExtra("inquiryId", arrayList.get(position).getInquiry_id());
          startActivity(addNoteIntent);
          break;
        case "Extra Action":
          intMoreActionPosition = position;
          ImageView ivMore = (ImageView) view;
          showOnLongPressExtraActions(ivMore);
          break;
        case "Transfer To":
          showTransferPopupMenu(view, position);
          break;
        case "Send SMS":
          // SMS is offered only when the last reply allowed creating; otherwise a not-authorised
          // toast shows.
          if(canCreate) {
            Intent intentMessage = new Intent(mActivity, SendSMSInInquiryActivity.class);
            // The row is sent as a Parcelable extra.
            intentMessage.putExtra("audience", filteredList.get(position));
            startActivity(intentMessage);
          }else {
            Toast.makeText(mContext,mContext.getString(R.string.notAuthorisedToSendSMS),Toast.LENGTH_SHORT).show();
          }
          break;
        case "Call":
            getCallPermission();
          break;
      }
    }
  };

  /**
   * Asks for confirmation before moving the selected row to the given type. The message names the
   * target through getInquiryTypeInString. Only the positive button starts the transfer.
   */
  private void showTransferInquiryDialog(final int inquiryType) {

    String dialogMessage = getString(R.string.transfer_message) + " " + getInquiryTypeInString(inquiryType) + " ?";
    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
    builder.setTitle(getString(R.string.transfer_to));
    builder.setMessage(dialogMessage);
    builder.setPositiveButton(getString(R.string.transfer), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        initiateTransferAPI(inquiryType);
        dialog.dismiss();
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Asks for confirmation before removing the row at intSelectedPosition. Cancel only closes the
   * dialog.
   */
  private void showDialogTransferRemoveInquiry() {

    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
    builder.setTitle(getString(R.string.remove));
    builder.setMessage(getString(R.string.removeInquiryMessage));
    builder.setPositiveButton(getString(R.string.remove), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        initiateRemoveInquiryAPI();
        dialog.dismiss();
      }
    });
    builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Maps each transfer menu entry to target types 1 to 5, in menu order. Returning true marks the
   * click as handled.
   */
  private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
      switch (menuItem.getItemId()) {

        case R.id.action_inquiry:
          showTransferInquiryDialog(1);
          return true;

        case R.id.action_interested:
          showTransferInquiryDialog(2);
          return true;

        case R.id.action_confirmation:
          showTransferInquiryDialog(3);
          return true;

        case R.id.action_rejected:
          showTransferInquiryDialog(4);
          return true;

        case R.id.action_admissions:
          showTransferInquiryDialog(5);
          return true;

        default:
          return false;
      }
    }
  }

  /**
   * The row is captured as an object before the call, so it can be removed by reference even if
   * positions shift before the reply.
   */
  private void initiateRemoveInquiryAPI() {

    final InquiryListModel.InquiryBean removedInquiry = arrayList.get(intSelectedPosition);
    callWebServiceRemove(removedInquiry.getInquiry_id() + "", new OnInquiryTransferAPIResult() {
      @Override
      public void onResponse(int statusCode, String message) {
        if (statusCode == 1) {
          // Only on status 1 is the row removed from both lists. Failures, which carry no
          // message, leave the list alone and say something went wrong.
          arrayList.remove(removedInquiry);
          filteredList.remove(removedInquiry);
          inquiryListAdapter.notifyDataSetChanged();
        } else {
          CommonUtils.showSomethingWentWrongToast();
        }
      }
    });
  }

  /**
   * The transferred row is captured up front and removed by reference, as with removal, so a
   * reload or append during the call cannot remove the wrong one.
   */
  private void initiateTransferAPI(int transferTo) {

    final InquiryListModel.InquiryBean transferredInquiry = arrayList.get(intSelectedPosition);
    callWebServiceTransferInquiry(transferredInquiry.getInquiry_id(), transferTo, new OnInquiryTransferAPIResult() {
      @Override
      public void onResponse(int statusCode, String message) {
        // The row is removed only when statusCode is 1, because a transferred inquiry no
        // longer belongs on this tab.
        if (statusCode == 1) {
          arrayList.remove(transferredInquiry);
          filteredList.remove(transferredInquiry);
          inquiryListAdapter.notifyDataSetChanged();
        } else {
          CommonUtils.showSomethingWentWrongToast();
        }
      }
    });
  }

  /**
   * Starts a load-more whenever the last item is on screen. For example, 20 items with the first
   * visible at 14 and 6 visible gives 14 + 6 >= 20. A first position of -1 (no visible row) is
   * excluded. The check runs on every scroll event, and isLoading is what stops repeat requests.
   */
  private void recyclerViewScrollListener() {

    rvInquiryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
            && firstVisibleItemPosition >= 0) {
          loadMoreDataFromServer();
        }

        firstVisibleInListview = firstVisibleItemPosition;
      }

      @Override
      public void onScrollStateChanged(RecyclerView rv, int newState) {
        super.onScrollStateChanged(rv, newState);

      }
    });
  }

  /**
   * Guarded by an empty search, no pending request, a connection and toLoadMorePages. The page
   * number goes up before the request, so each successful call asks for the next page. With no
   * connection it shows a toast and leaves pageNumber unchanged.
   */
  private void loadMoreDataFromServer() {
    if (searchText.isEmpty() && !isLoading) {
      if (Utility.isInternetAvailabel(mActivity)) {
        if (toLoadMorePages) {
          pageNumber = pageNumber + 1;
          if (!byFilter.equals("byFilter"))
            callWebServiceFetchInquiryList();
          else {
            if (pageNumber == 1) {
              filteredList.clear();
              arrayList.clear();
              callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
            } else {
              callWebServiceFetchInquiryFilter(standardId, userId, formType, filterFromDate, filterToDate, yearId);
            }
          }
        }
      } else {
        Toast.makeText(mActivity, R.string.msg_no_internet, Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Callback the adapter uses to ask this tab for a page-1 reload after a confirm action.
   */
  public interface OnRefreshListFromConfirm {
    void onrefreshlist();
  }

  /**
   * Builds one non-cancellable dialog lazily and shows it. Exceptions, such as showing after the
   * window has gone, are printed instead of thrown.
   */
  @Override
  public void showProgressDialog() {
    try {
      if (mProgressDialog == null) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setMessage(getString(R.string.loading));
        mProgressDialog.setCancelable(false);
      }
      mProgressDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Dismisses the dialog and drops it, so the next show builds a new one.
   */
  @Override
  public void hideProgressDialog() {
    try {
      if (mProgressDialog != null) {
        mProgressDialog.dismiss();
        mProgressDialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows a bottom sheet with up to three numbers of the row at intSelectedPosition. A number that
   * is null or empty gets no label. If all three are missing, only the empty message shows.
   * Tapping a label calls that number through makeACall.
   */
  private void displayInquiryCallNo(){
    BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.inquiry_bottom_sheet, null);
    TextView tvStudentNo = view.findViewById(R.id.tv_student_no);
    TextView tvParentNo = view.findViewById(R.id.tv_parent_no);
    TextView tvParentNo2 = view.findViewById(R.id.tv_parent_no2);
    TextView tvEmptyView = view.findViewById(R.id.tv_empty_view);

    if(arrayList.get(intSelectedPosition) != null) {
      if((arrayList.get(intSelectedPosition).getStudent_mobile_no() == null || arrayList.get(intSelectedPosition).getStudent_mobile_no().equalsIgnoreCase("")) && (arrayList.get(intSelectedPosition).getParent_mobile_no() == null || arrayList.get(intSelectedPosition).getParent_mobile_no().equalsIgnoreCase("")) && (arrayList.get(intSelectedPosition).getParent2_number() == null || arrayList.get(intSelectedPosition).getParent2_number().equalsIgnoreCase(""))) {
        tvStudentNo.setVisibility(View.GONE);
        tvParentNo.setVisibility(View.GONE);
        tvParentNo2.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.VISIBLE);
      }else {
        // Each present number sets its own label visible and hides the empty message; absent ones
        // keep the layout's default visibility.
        if(arrayList.get(intSelectedPosition).getStudent_mobile_no() != null && !arrayList.get(intSelectedPosition).getStudent_mobile_no().equalsIgnoreCase("")) {
          tvStudentNo.setText("Student : " + arrayList.get(intSelectedPosition).getStudent_mobile_no());
          tvStudentNo.setVisibility(View.VISIBLE);
          tvEmptyView.setVisibility(View.GONE);
        }
        if(arrayList.get(intSelectedPosition).getParent_mobile_no() != null && !arrayList.get(intSelectedPosition).getParent_mobile_no().equalsIgnoreCase("")) {
          tvParentNo.setText("Parent : " + arrayList.get(intSelectedPosition).getParent_mobile_no());
          tvParentNo.setVisibility(View.VISIBLE);
          tvEmptyView.setVisibility(View.GONE);
        }
        if(arrayList.get(intSelectedPosition).getParent2_number() != null && !arrayList.get(intSelectedPosition).getParent2_number().equalsIgnoreCase("")) {
          tvParentNo2.setText("Parent 2 : " + arrayList.get(intSelectedPosition).getParent2_number());
          tvParentNo2.setVisibility(View.VISIBLE);
          tvEmptyView.setVisibility(View.GONE);
        }
      }
    }else {
      tvStudentNo.setVisibility(View.GONE);
      tvParentNo.setVisibility(View.GONE);
      tvParentNo2.setVisibility(View.GONE);
      tvEmptyView.setVisibility(View.VISIBLE);
    }

    // The tap handlers read the row again when tapped, using the intSelectedPosition value at that
    // moment.
    tvStudentNo.setOnClickListener(view1 -> makeACall(arrayList.get(intSelectedPosition).getStudent_mobile_no()));
    tvParentNo.setOnClickListener(view1 -> makeACall(arrayList.get(intSelectedPosition).getParent_mobile_no()));
    tvParentNo2.setOnClickListener(view1 -> makeACall(arrayList.get(intSelectedPosition).getParent2_number()));

    dialog.setContentView(view);
    dialog.show();
  }


}
