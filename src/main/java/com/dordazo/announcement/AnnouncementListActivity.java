/*
 * Loads the institute's announcements page by page into a list and lets the user edit or delete an
 * announcement, like one, and open a bottom sheet of the users who liked or viewed it. onResume
 * starts the list request unless the user is returning from a view-details click, while
 * pull-to-refresh and the endless scroll listener call the same request after resetting or
 * advancing the offset. Each response clears or appends to mAnnouncementList, the list the adapter
 * was built on, and then notifies the adapter. Every request skips when offline, and on a token
 * status it fetches a new token and repeats itself.
 */
package com.dordazo.announcement;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnykov.fab.FloatingActionButton;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.EndlessParentScrollListener;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.Utils.FragmentBottomSheetDialogFull;
import com.dordazo.announcement.adapters.AdapterAnnouncementList;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.AnnouncementDeleteModel;
import com.dordazo.model.AnnouncementLikeStatusModel;
import com.dordazo.model.AnnouncementLikeViewModel;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on mContext, mActivity and the progress-dialog helpers inherited from
 * ParentAppCompatActivity, none of which are declared here.
 */
public class AnnouncementListActivity extends ParentAppCompatActivity {

    private static final String TAG = "AnnouncementListActivit";
    /**
     * Intent extra key under which the chosen announcement bean is passed to
     * AddAnnouncementActivity from the edit menu; the create button starts the same activity
     * without this extra.
     */
    public static final String EDIT_ANNOUNCEMENT = "EDIT_ANNOUNCEMENT";
    @BindView(R.id.rvAnnouncementList)
    RecyclerView rvAnnouncementList;

    @BindView(R.id.floatingCreateAnnouncement)
    FloatingActionButton floatingCreateAnnouncement;
    @BindView(R.id.txtAnnouncemntNotFound)
    TextView txtAnnouncemntNotFound;

    /**
     * The same list object is handed to the adapter and afterwards is only cleared and refilled,
     * never replaced, so every change must be followed by an adapter notify.
     */
    List<AnnouncementListModel.DataBean.InstituteDetailsBean> mAnnouncementList = new ArrayList<>();
    /**
     * Users shown in the like/view sheet, accumulated across its pages and handed to the sheet
     * when its first page arrives.
     */
    List<AnnouncementLikeViewModel.DataBean.UsersListBean> mAnnouncementLikeViewList = new ArrayList<>();

    /**
     * One sheet instance is reused for every like or view list opened from this screen.
     */
    FragmentBottomSheetDialogFull fragment = new FragmentBottomSheetDialogFull();

    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the latest parsed list response so the enqueue callbacks can read it.
     */
    AnnouncementListModel mAnnouncementListModel;
    AnnouncementLikeViewModel mAnnouncementLikeViewModel;
    AdapterAnnouncementList mAdapterAnnouncementList;
    EndlessParentScrollListener endlessParentScrollListener;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * The flag is 1 while appending a further page and 0 when a response should replace the list;
     * the offset counts items and moves in steps of 10, the page size sent with each request.
     */
    private int isCallWebServciceFromLoadMore = 0, mOffsetForPagination = 0;
    /**
     * Same pair for the like/view sheet; each adapter click resets both to 0 before its first
     * request.
     */
    private int isCallWebServciceFromLoadMoreForLikeView = 0, mOffsetForPaginationLikeView = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_list);
        initialization();
    }

    private void initialization() {
        // Must run before initAnnouncementListRecylerView, which dereferences the bound views.
        ButterKnife.bind(this);

        initToolbar();
        // The adapter has to exist here because onResume, which runs after onCreate, registers a
        // listener on it.
        initAnnouncementListRecylerView();

        mOffsetForPagination = 0;

        floatingCreateAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddAnnouncementActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.announcement));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Set to 1 by the adapter's view-details callback and read by the next onResume to skip one
     * reload.
     */
    int isViewDetailClick = 0;

    @Override
    protected void onResume() {
        super.onResume();

        // Re-registered on every resume; the callback only sets the field and does nothing else.
        mAdapterAnnouncementList.setOnViewDetailsClickListener(new AdapterAnnouncementList.OnViewDetailsClickListener() {
            @Override
            public void onViewDetailsClicked() {
                isViewDetailClick = 1;
            }
        });

        // Example: tapping view details sets the flag to 1, so the next resume only resets it to 0
        // and keeps the current list and scroll position; any later resume reloads the list from
        // the first page.
        if (isViewDetailClick == 0) {
            isCallWebServciceFromLoadMore = 0;
            mOffsetForPagination = 0;
            callWebserviceAnnouncementList();
        } else
            isViewDetailClick = 0;
    }

    private void initAnnouncementListRecylerView() {
        // This layout manager is shared by the recycler view, the endless scroll listener and the
        // delayed empty-state check in the list response.
        mLinearLayoutManager = new LinearLayoutManager(this);

        rvAnnouncementList.setLayoutManager(mLinearLayoutManager);

        // Every like, like-count and view-count callback resets the sheet pagination, so the next
        // request asks for offset 0 and replaces users left over from a different announcement.
        mAdapterAnnouncementList = new AdapterAnnouncementList(mActivity, mAnnouncementList, new AdapterAnnouncementList.OnItemClickListener() {
            @Override
            public void onLikeButtonClicked(int ID, int value, int position) {
                mOffsetForPaginationLikeView = 0;
                isCallWebServciceFromLoadMoreForLikeView = 0;
                callWebserviceAnnouncementLiked(ID, value, position);
            }
        }, new AdapterAnnouncementList.OnTxtCountLikeClickListener() {
            @Override
            public void onTxtCountLikeClicked(int announcementID, int position) {
                mOffsetForPaginationLikeView = 0;
                isCallWebServciceFromLoadMoreForLikeView = 0;
                // "like" picks which user list the server returns, and "Likes" becomes the sheet
                // heading.
                callWebserviceAnnouncementLikeView(announcementID, "like", "Likes");
            }
        }, new AdapterAnnouncementList.OnTxtWatchListViewsClickListener() {
            @Override
            public void onTxtWatchListViewsClicked(int announcementID, int position) {
                mOffsetForPaginationLikeView = 0;
                isCallWebServciceFromLoadMoreForLikeView = 0;
                callWebserviceAnnouncementLikeView(announcementID, "view", "Views");
            }
        });
        rvAnnouncementList.setAdapter(mAdapterAnnouncementList);

        // Edit passes the whole bean to the add screen; delete goes through a confirmation dialog
        // first.
        mAdapterAnnouncementList.setOnAnnouncementMenuClickListener(new AdapterAnnouncementList.OnAnnouncementMenuClickListener() {
            @Override
            public void onItemClick(View v, MenuItem item, int position, int ID, AnnouncementListModel.DataBean.InstituteDetailsBean mInstituteDetailsBean) {
                switch (item.getItemId()) {
                    case R.id.action_edit:
                        Intent intent = new Intent(mContext, AddAnnouncementActivity.class);
                        intent.putExtra(EDIT_ANNOUNCEMENT, mInstituteDetailsBean);
                        startActivity(intent);
                        break;

                    case R.id.action_delete:
                        showAnnouncementDeleteConfirmDialog(ID, position);
                        break;

                    default:
                        break;
                }
            }
        });

        // Pull-to-refresh returns to replace mode at offset 0, so the first page is fetched again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isCallWebServciceFromLoadMore = 0;
                mOffsetForPagination = 0;
                callWebserviceAnnouncementList();
            }
        });

        // Scrolling is observed on the enclosing NestedScrollView rather than the recycler view,
        // and each load-more signal becomes one loadMore call.
        endlessParentScrollListener = new EndlessParentScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                loadMore();
            }
        };

        include.setOnScrollChangeListener(endlessParentScrollListener);
    }

    /**
     * Example: the first load-more moves the offset from 0 to 10 and the second to 20; with the
     * flag at 1 each page of 10 is appended instead of replacing the list.
     */
    private void loadMore() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            // The next scroll to the bottom asks for this page again.
            endlessParentScrollListener.setPreviousTotalItemCount(mAnnouncementList.size() - 1);
            return;
        }
        isCallWebServciceFromLoadMore = 1;
        mOffsetForPagination = mOffsetForPagination + 10;
        callWebserviceAnnouncementList();
    }

    /**
     * Not cancelable, so the dialog closes only through its buttons; yes passes the announcement
     * id and adapter position on to the delete request.
     */
    private void showAnnouncementDeleteConfirmDialog(final int announcementID, final int position) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(AnnouncementListActivity.this);
        builder1.setTitle(R.string.delete_msg);

        builder1.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                callWebserviceAnnouncementDelete(announcementID, position);
            }
        });

        builder1.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder1.setCancelable(false);
        builder1.show();
    }

    private void callWebserviceAnnouncementList() {
        // When offline it stops any pull spinner and returns without sending a request.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        // A load started by the pull gesture already shows the swipe spinner, so the modal
        // progress dialog appears only for other loads; the same test decides which indicator is
        // hidden afterwards.
        if (!swipeRefresh.isRefreshing()) {
            showProgressDialog();
        } else {
            swipeRefresh.setRefreshing(true);
        }

        ApiController.getAPIInterface().getAnnouncementListing(
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getUserId(),
                CommonUtils.GetData.getRoleId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getSubRoleId().isEmpty() ? "0" : CommonUtils.GetData.getSubRoleId(),
                CommonUtils.GetData.getDepartmentId(),
                String.valueOf(mOffsetForPagination),
                String.valueOf(10)).enqueue(new Callback<AnnouncementListModel>() {
            @Override
            public void onResponse(Call<AnnouncementListModel> call, Response<AnnouncementListModel> response) {
                if (response == null) {
                    return;
                }

                mAnnouncementListModel = response.body();
                if (mAnnouncementListModel == null) {
                    if (!swipeRefresh.isRefreshing()) {
                        hideProgressDialog();
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                    return;
                }

                // Status 0 with no data shows the empty text and a toast and hides the indicator
                // at once, before the delayed hiding used on other paths.
                if (mAnnouncementListModel.getStatus() == 0) {
                    if (mAnnouncementListModel.getData() == null) {
                        if (!swipeRefresh.isRefreshing()) {
                            hideProgressDialog();
                        } else {
                            swipeRefresh.setRefreshing(false);
                        }

                        txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                        rvAnnouncementList.setVisibility(View.GONE);

                        Toast.makeText(mContext, getResources().getString(R.string.announcementNotFound), Toast.LENGTH_SHORT).show();
                    } else {

                        if (Constant.checkJwtTokenStatus(mAnnouncementListModel.getStatus())) {
                            JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                            jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                    () -> callWebserviceAnnouncementList(), mAnnouncementListModel.getStatus());

                        } else {

                            // In replace mode the empty text or the list is shown according to
                            // whether this page is empty, and the old rows are cleared; in
                            // load-more mode this is skipped so the page is appended.
                            if (isCallWebServciceFromLoadMore != 1) {
                                if (mAnnouncementListModel.getData().getInstitute_details().isEmpty()) {
                                    txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                                    rvAnnouncementList.setVisibility(View.GONE);

                                } else {
                                    txtAnnouncemntNotFound.setVisibility(View.GONE);
                                    rvAnnouncementList.setVisibility(View.VISIBLE);
                                }

                                mAnnouncementList.clear();

                            }

                            mAnnouncementList.addAll(mAnnouncementListModel.getData().getInstitute_details());

                            // Offset 0 means a fresh first page, so the scroll listener's page
                            // counters restart and it can trigger load-more again from the top.
                            if (mOffsetForPagination == 0) {
                                endlessParentScrollListener.setCurrentPage(0);
                                endlessParentScrollListener.setPreviousTotalItemCount(0);
                                endlessParentScrollListener.setStartingPageIndex(0);
                                endlessParentScrollListener.setLoading(true);
                            }

                            mAdapterAnnouncementList.notifyDataSetChanged();

                            // One second later, once rows have been laid out, a first visible
                            // position of -1 means no row is on screen and the empty text replaces
                            // the list; this runs only in replace mode.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int isFirstPosition = mLinearLayoutManager
                                            .findFirstVisibleItemPosition();

                                    if (isCallWebServciceFromLoadMore == 0) {
                                        if (isFirstPosition == -1) {
                                            txtAnnouncemntNotFound.setVisibility(View.VISIBLE);
                                            rvAnnouncementList.setVisibility(View.GONE);

                                        } else {
                                            txtAnnouncemntNotFound.setVisibility(View.GONE);
                                            rvAnnouncementList.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }, 1000L);
                        }

                        // The server's can_create value, read from every page that has data,
                        // decides whether the create button is shown.
                        if (mAnnouncementListModel.getData().getCan_create() == 1) {
                            floatingCreateAnnouncement.setVisibility(View.VISIBLE);
                        } else {
                            floatingCreateAnnouncement.setVisibility(View.GONE);
                        }

                        // The indicator chosen at request start is hidden 150 ms after the data
                        // has been applied.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!swipeRefresh.isRefreshing()) {
                                    hideProgressDialog();
                                } else {
                                    swipeRefresh.setRefreshing(false);
                                }
                            }
                        }, 150L);
                    }
                } else {

                    // Any non-zero status hides the indicator after the same delay and leaves the
                    // list untouched; a token status also fetches a new token and repeats this request.
                    if (Constant.checkJwtTokenStatus(mAnnouncementListModel.getStatus())) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                () -> callWebserviceAnnouncementList(), mAnnouncementListModel.getStatus());
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!swipeRefresh.isRefreshing()) {
                                hideProgressDialog();
                            } else {
                                swipeRefresh.setRefreshing(false);
                            }
                        }
                    }, 150L);
                }
            }

            @Override
            public void onFailure(Call<AnnouncementListModel> call, Throwable t) {

                // On a transport failure the indicator is hidden and the error is handed to
                // CommonUtils.apiResultFailureProcedure.
                if (!swipeRefresh.isRefreshing()) {
                    hideProgressDialog();
                } else {
                    swipeRefresh.setRefreshing(false);
                }

                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * value is the like state sent to the server for the announcement, and position is the adapter
     * row to update.
     */
    private void callWebserviceAnnouncementLiked(int announcementID, final int value, final int position) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        ApiController.getAPIInterface().getAnnouncementLikeStatus(
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(), String.valueOf(announcementID), String.valueOf(value)).
                enqueue(new Callback<AnnouncementLikeStatusModel>() {
                    @Override
                    public void onResponse(Call<AnnouncementLikeStatusModel> call, Response<AnnouncementLikeStatusModel> response) {
                        if (response == null) {
                            return;
                        }

                        AnnouncementLikeStatusModel mAnnouncementLikeModel = response.body();

                        if (mAnnouncementLikeModel.getStatus() == 0) {
                            // On success the row's bean takes the new like state and the server's
                            // like count, and only that row is redrawn.
                            mAnnouncementList.get(position).setIs_like(value);
                            mAnnouncementList.get(position).setLikes(mAnnouncementLikeModel.getLikes());

                            mAdapterAnnouncementList.notifyItemChanged(position);

                        } else {

                            // A token status fetches a new token and then repeats this like
                            // request with the same id, value and position.
                            if (Constant.checkJwtTokenStatus(mAnnouncementLikeModel.getStatus())) {
                                JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                                jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                        () -> callWebserviceAnnouncementLiked(announcementID, value, position), mAnnouncementLikeModel.getStatus());
                            } else {
                                // Other errors redraw the row from its unchanged bean, so the row
                                // shows the stored like state again.
                                mAdapterAnnouncementList.notifyItemChanged(position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AnnouncementLikeStatusModel> call, Throwable t) {
                        // A transport failure also redraws the row from its unchanged bean before
                        // reporting the error.
                        mAdapterAnnouncementList.notifyItemChanged(position);

                        CommonUtils.apiResultFailureProcedure(t);
                    }
                });
    }

    private void callWebserviceAnnouncementDelete(int announcementID, final int position) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        // The modal dialog stays up for the request and is hidden first thing in both callbacks.
        showProgressDialog();

        ApiController.getAPIInterface().getAnnouncementDeleteStatus(CommonUtils.GetData.getInstituteUserId(),
                String.valueOf(announcementID)).enqueue(new Callback<AnnouncementDeleteModel>() {
            @Override
            public void onResponse(Call<AnnouncementDeleteModel> call,
                                   Response<AnnouncementDeleteModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }

                AnnouncementDeleteModel mAnnouncementDeleteModel = response.body();

                if (mAnnouncementDeleteModel.getStatus() == 0) {
                    CommonUtils.showToast(mAnnouncementDeleteModel.getMsg());

                    // The row is marked deleted with the deleter and time returned by the server
                    // instead of being removed, and is redrawn before the reload below replaces
                    // the data.
                    mAnnouncementList.get(position).setDel_flag(1);
                    mAnnouncementList.get(position).setDeleted_by(mAnnouncementDeleteModel.getData().getDeleted_by());
                    mAnnouncementList.get(position).setDeleted_at(mAnnouncementDeleteModel.getData().getDeleted_at());

                    mAdapterAnnouncementList.notifyItemChanged(position);

                    // on delete announcement call again web service and fetch updated records
                    isCallWebServciceFromLoadMore = 0;
                    mOffsetForPagination = 0;
                    callWebserviceAnnouncementList();

                } else {

                    // A token status fetches a new token and repeats the delete with the same id
                    // and position; other errors only show the server message.
                    if (Constant.checkJwtTokenStatus(mAnnouncementDeleteModel.getStatus())) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                () -> callWebserviceAnnouncementDelete(announcementID, position), mAnnouncementDeleteModel.getStatus());
                    } else {
                        CommonUtils.showToast(mAnnouncementDeleteModel.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AnnouncementDeleteModel> call, Throwable t) {
                hideProgressDialog();

                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }

    /**
     * type names the user list to fetch ("like" or "view"), txtViewLike is the sheet heading, and
     * each request asks for 10 users at the current offset.
     */
    private void callWebserviceAnnouncementLikeView(final int announcementID, final String type, final String txtViewLike) {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        showProgressDialog();

        ApiController.getAPIInterface().getAnnouncementLikeViewListing(String.valueOf(announcementID), type,
                String.valueOf(mOffsetForPaginationLikeView),
                String.valueOf(10)).enqueue(new Callback<AnnouncementLikeViewModel>() {
            @Override
            public void onResponse(Call<AnnouncementLikeViewModel> call, Response<AnnouncementLikeViewModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }

                mAnnouncementLikeViewModel = response.body();

                if (mAnnouncementLikeViewModel.getStatus() == 0) {
                    if (mAnnouncementLikeViewModel.getData() == null) {

                        // With no data, a first-page request shows a toast, while a load-more
                        // request stops silently and leaves the sheet as it is.
                        if (isCallWebServciceFromLoadMoreForLikeView != 1)
                            CommonUtils.showToast(getResources().getString(R.string.no_data_available));

                        return;
                    } else {
                        // A first page clears users from earlier requests; later pages add to the
                        // same list.
                        if (isCallWebServciceFromLoadMoreForLikeView != 1) {
                            mAnnouncementLikeViewList.clear();
                        }

                        mAnnouncementLikeViewList.addAll(mAnnouncementLikeViewModel.getData().getUsers_list());
                        fragment.getAdapterAnnouncementLikeViewList().notifyDataSetChanged();

                        // If no users have been collected, a first-page request shows a toast and
                        // returns, so the sheet is never opened.
                        if (mAnnouncementLikeViewList.size() == 0) {
                            if (isCallWebServciceFromLoadMoreForLikeView != 1)
                                CommonUtils.showToast(getResources().getString(R.string.no_data_available));

                            return;
                        }

                        // Only the first page hands the list and heading to the sheet and shows
                        // it; later pages add to the list handed over then, and the notify above
                        // refreshes the sheet.
                        if (mOffsetForPaginationLikeView == 0) {
                            fragment.setUserList(mAnnouncementLikeViewList);
                            fragment.setTxtViewLike(txtViewLike);
                            fragment.getAdapterAnnouncementLikeViewList().notifyDataSetChanged();
                            fragment.show(getSupportFragmentManager(), "dialog");
                        }

                        // The listener is re-registered on every successful page; each load-more
                        // from the sheet sets append mode, adds 10 to the offset and repeats the
                        // request for the same announcement and type, for example 0, then 10, then
                        // 20.
                        fragment.setLoadMoreListenerFromBottomSheetDialog(new FragmentBottomSheetDialogFull.LoadMoreListenerFromBottomSheetDialog() {
                            @Override
                            public void loadMoreListenerFromBottomSheetDialogClicked() {
                                isCallWebServciceFromLoadMoreForLikeView = 1;
                                mOffsetForPaginationLikeView = mOffsetForPaginationLikeView + 10;
                                callWebserviceAnnouncementLikeView(announcementID, type, txtViewLike);
                            }
                        });
                    }

                } else {

                    // A token status fetches a new token and repeats this request with the same
                    // announcement, type and heading; other errors only show the server message.
                    if (Constant.checkJwtTokenStatus(mAnnouncementLikeViewModel.getStatus())) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(
                                () -> callWebserviceAnnouncementLikeView(announcementID, type, txtViewLike), mAnnouncementLikeViewModel.getStatus());
                    } else {
                        CommonUtils.showToast(mAnnouncementLikeViewModel.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<AnnouncementLikeViewModel> call, Throwable t) {
                // On a transport failure the progress dialog is hidden and the error is reported,
                // and the sheet's list stays unchanged.
                hideProgressDialog();

                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }
}
