/*
 * Shows the members returned by the server for the type and list type held by the hosting
 * UserSummeryDetailsActivity, first sorted by name, with a drop-down to re-sort by name or roll
 * number and a search callback that filters by user name. initialization binds the views, attaches
 * the adapter to arrayListMembers and starts the request, whose response refills and sorts that
 * list. arrayListMembers is the full list shared by everything here: search and sort tasks copy it
 * when they are created, sorting writes the result back on the main thread, and filtering pushes
 * its matches to the adapter through updateList. searchText and menuFilterItem carry the current
 * query and sort key into those tasks, and mUiHandler runs the delayed sort start and overlay
 * hide.
 */
package com.dordazo.userSummery.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.fragment.ParentFragment;
import com.dordazo.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;
import com.dordazo.model.UserSummeryDetailsScreen;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.userSummery.activity.UserSummeryDetailsActivity;
import com.dordazo.userSummery.adapter.CustomUserDetailsInUserSummerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentListFragment extends ParentFragment implements MySearchCallback {

    /**
     * Bound views are set by ButterKnife.bind in initialization and set to null by unbind in
     * onDestroyView, so they can be used only between those two calls.
     */
    @BindView(R.id.llNoUserFound)
    LinearLayout llNoUserFound;
    @BindView(R.id.recycleViewContentListing)
    RecyclerView recycleViewContentListing;
    @BindView(R.id.txtNoUserFound)
    TextView txtNoDataFound;
    @BindView(R.id.txtSortBy)
    TextView txtSortByButton;
    @BindView(R.id.linearProgressDialog)
    LinearLayout linearProgressDialog;
    @BindView(R.id.llRecyclerViewlisting)
    LinearLayout llRecyclerViewlisting;
    PowerMenu powerMenu;
    /**
     * unbinder holds the binding made in initialization, and onDestroyView calls unbind on it,
     * which throws if the bindings are already cleared.
     */
    Unbinder unbinder,unbinder1;
    private CustomUserDetailsInUserSummerAdapter mCustomUserDetailsInUserSummerAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Full, unfiltered member list, passed to the adapter when it is built; it is refilled in
     * place with clear and addAll, so that same object stays with the adapter.
     */
    private ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> arrayListMembers = new ArrayList<>();
    /**
     * Last query from onSearch; FilterBGTask reads it when it runs, and the sort task checks it to
     * decide whether to filter again.
     */
    private String searchText = "";
    /**
     * Sort key chosen in the menu, 0 for name and 1 for roll number; read by SortDataInArrayList
     * in the background.
     */
    private int menuFilterItem = 0;
    ProgressDialog pd = null;
    /**
     * Runs delayed work on the main thread; onDestroyView removes whatever is still pending.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    public StudentListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_summary_list_recyclerview, container, false);

        initialization(view);

        return view;
    }

    /**
     * Views must be bound before the layout manager and adapter are set, and both are in place
     * before the request so the response can notify the adapter.
     */
    private void initialization(View view) {
        unbinder = ButterKnife.bind(this, view);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mCustomUserDetailsInUserSummerAdapter = new CustomUserDetailsInUserSummerAdapter(getContext(), arrayListMembers);
        recycleViewContentListing.setLayoutManager(mLinearLayoutManager);
        recycleViewContentListing.setAdapter(mCustomUserDetailsInUserSummerAdapter);

        pd=new ProgressDialog( getActivity());
        pd.setMessage(getString(R.string.Fetching_data_from_server));
        pd.setCancelable(false);

        callwebServiceForMemberList();
    }

    /*
     * Request member listing*/
    private void callwebServiceForMemberList() {

        // Without connectivity no request is made, and the list and the no-user layout are left as
        // they are.
        if (!CommonUtil.isInternetAvailabel(mContext))
            return;

        // The dialog stays up for the whole request; every return in onResponse and the failure
        // path dismiss it.
        final ProgressDialog pd = new ProgressDialog(mContext);
        pd.setMessage(getString(R.string.Fetching_data_from_server));
        pd.setCancelable(false);
        pd.show();
        // Both casts need the host activity to be UserSummeryDetailsActivity, which supplies the
        // type id and the list type.
        ApiController.getAPIInterface().getUserSummerDetails(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getInstituteUserId(),
                ((UserSummeryDetailsActivity) getActivity()).getStrTypeId(),
                CommonUtils.GetData.getUserId(),
                ((UserSummeryDetailsActivity) getActivity()).getStrListType()).enqueue(new Callback<UserSummeryDetailsScreen>() {

            @Override
            public void onResponse(@NonNull Call<UserSummeryDetailsScreen> call, @NonNull Response<UserSummeryDetailsScreen> response) {

                if (response == null) {
                    pd.dismiss();
                    return;
                }
                UserSummeryDetailsScreen objectBean = response.body();

                if (objectBean == null) {
                    pd.dismiss();
                    return;
                }

                // A null view means the view was destroyed while the call was pending, and the
                // bound fields are null by then.
                if (getView() == null) {
                    pd.dismiss();
                    return;
                }
                if (objectBean.getStatus() == 0) {
                    // A successful response with no members shows the no-user layout and leaves
                    // the old list in place.
                    if (objectBean.getData().getMember().size() > 0) {
                        arrayListMembers.clear();
                        arrayListMembers.addAll(objectBean.getData().getMember());
                        // The label is reset to name because the new list is sorted by name just
                        // below.
                        txtSortByButton.setText(getResources().getString(R.string.Sort_By_)+" "+ getResources().getString(R.string.name)+" \u25BC");

                        //-------------- Sort Items by Name in AlphaBatical Order ----------
                        Collections.sort(arrayListMembers, (s1, s2) -> s1.getUser().compareToIgnoreCase(s2.getUser()));

                        mCustomUserDetailsInUserSummerAdapter.notifyDataSetChanged();
                        llNoUserFound.setVisibility(View.GONE);
                        llRecyclerViewlisting.setVisibility(View.VISIBLE);
                    } else {
                        llNoUserFound.setVisibility(View.VISIBLE);
                        llRecyclerViewlisting.setVisibility(View.GONE);
                    }
                } else if (Constant.checkJwtTokenStatus(objectBean.getStatus())) {
                    // When the status marks a token problem, a new token is fetched and the whole
                    // request is made again, with a dialog of its own.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callwebServiceForMemberList(), objectBean.getStatus());
                } else {
                    CommonUtils.showToast(objectBean.getMsg());
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<UserSummeryDetailsScreen> call, @NonNull Throwable t) {
                // The dialog is dismissed before the shared failure handling runs.
                pd.dismiss();
                CommonUtils.apiResultFailureProcedure(t);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Pending handler posts are removed; callbacks and tasks that
        // finish after this skip the views.
        mUiHandler.removeCallbacksAndMessages(null);
        // After unbind the bound fields are null, which is why later callbacks check getView
        // first.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSearch(String query) {
        // Stored before the task is created, since the task reads this field and not the query
        // argument.
        searchText = query;
        // For an empty query the adapter gets the full list at once, without waiting for the
        // background task.
        if (query.isEmpty())
            mCustomUserDetailsInUserSummerAdapter.updateList(arrayListMembers);

        // Searches run one after another on the serial executor. An empty query still runs the
        // filter, and the filter then matches every member.
        new FilterBGTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Filters the full member list by a case-insensitive substring match on the user name, away
     * from the main thread. It works on a snapshot of the list taken when the task is created
     * and collects the matches into a new list.
     */
    private class FilterBGTask extends AsyncTask<Void, Void, List<UserSummeryDetailsScreen.DataBean.MemberBean>> {
        /**
         * Copied in the constructor on the main thread, so a sort writing arrayListMembers later
         * cannot change the list being iterated.
         */
        private final List<UserSummeryDetailsScreen.DataBean.MemberBean> members = new ArrayList<>(arrayListMembers);

        @Override
        protected List<UserSummeryDetailsScreen.DataBean.MemberBean> doInBackground(Void... voids) {
            List<UserSummeryDetailsScreen.DataBean.MemberBean> arrayListMembersTemp = new ArrayList<>();
            for (UserSummeryDetailsScreen.DataBean.MemberBean bean : members) {

                // searchText is read when the task runs, so a newer query typed before then is the
                // one applied; the query "an" matches both "Anita" and "Joan".
                if (bean.getUser().toLowerCase().contains(searchText.toLowerCase())) {
                    arrayListMembersTemp.add(bean);
                }
            }
            // Returns a list of its own, so later searches do not change what the adapter holds.
            return arrayListMembersTemp;
        }

        @Override
        protected void onPostExecute(List<UserSummeryDetailsScreen.DataBean.MemberBean> dataBeans) {
            super.onPostExecute(dataBeans);
            // Results are dropped when the view is already gone.
            if (getView() == null)
                return;
            mCustomUserDetailsInUserSummerAdapter.updateList(dataBeans);

            // No matches shows the no-user layout in place of the list.
            if (dataBeans.isEmpty()) {
                llNoUserFound.setVisibility(View.VISIBLE);
                llRecyclerViewlisting.setVisibility(View.GONE);
            } else {
                llNoUserFound.setVisibility(View.GONE);
                llRecyclerViewlisting.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.txtSortBy)
    public void onViewClicked() {

        powerMenu = new PowerMenu.Builder(mContext)
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.name)))   // add an item.
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.roll_no)))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(mContext.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE) // sets the menu background color.
                .setOnMenuItemClickListener((position, item) -> {
                    // Menu position 0 picks name and 1 picks roll number; any other position falls
                    // back to name.
                    switch (position) {
                        case 0:
                            menuFilterItem = 0;
                            break;
                        case 1:
                            menuFilterItem = 1;
                            break;
                        default:
                            menuFilterItem = 0;
                    }
                    // The overlay appears at once, and the sort starts 500 ms later through the
                    // handler, so it never starts if the view is destroyed first.
                    linearProgressDialog.setVisibility(View.VISIBLE);
                    mUiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new SortDataInArrayList().execute();
                        }
                    }, 500);
                    // The label takes the title of the clicked item, matching the key just stored.
                    txtSortByButton.setText(getResources().getString(R.string.Sort_By_) + " " + item.getTitle() + " \u25BC");
                    powerMenu.dismiss();
                })
                .build();
        if (powerMenu.isShowing())
            powerMenu.dismiss();
        else {
            powerMenu.showAsDropDown(txtSortByButton, -370, 0);
        }


    }

    /**
     * Sorts a copy of arrayListMembers by the chosen key, 0 for name and 1 for roll number, and
     * copies it back on the main thread. The adapter then shows it, filtered again if search text is set.
     */
    private class SortDataInArrayList extends AsyncTask<Void, Void, Void> {
        /**
         * Copied when the task is created, which is inside the delayed runnable on the main
         * thread.
         */
        private final ArrayList<UserSummeryDetailsScreen.DataBean.MemberBean> sortedMembers = new ArrayList<>(arrayListMembers);
        @Override
        protected void onPreExecute() {
            // The list is hidden while sorting runs, with the overlay shown over it.
            linearProgressDialog.setVisibility(View.VISIBLE);
            recycleViewContentListing.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Key 0 sorts by user name ignoring case; key 1 compares roll numbers as integers,
            // with an empty one counted as 0, so "" comes before "9" and "9" before "10"; any
            // other key leaves the order unchanged.
            if (menuFilterItem == 0) {
                //Sort By Name
                Collections.sort(sortedMembers, (o1, o2) -> o1.getUser().compareToIgnoreCase(o2.getUser()));
            } else if (menuFilterItem == 1) {

                //Sort By Roll No
                Collections.sort(sortedMembers, (o1, o2) -> (Integer.valueOf(o1.getRoll_no().equals("") ? "0" : o1.getRoll_no()).compareTo(Integer.valueOf(o2.getRoll_no().equals("") ? "0" : o2.getRoll_no()))));
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (getView() == null)
                return;
            // Pushes the sorted list, filtered again when search text is entered.
            arrayListMembers.clear();
            // Refilled in place so the list object the adapter was given stays the same.
            arrayListMembers.addAll(sortedMembers);
            if (searchText.isEmpty())
                mCustomUserDetailsInUserSummerAdapter.updateList(arrayListMembers);
            else
                new FilterBGTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
            // The progress overlay stays for one second after the list is shown, and the handler
            // is cancelled if the view is destroyed in the meantime.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    linearProgressDialog.setVisibility(View.GONE);
                }
            }, 1000);
            // The list comes back at once, while the overlay hides one second later.
            recycleViewContentListing.setVisibility(View.VISIBLE);
            super.onPostExecute(aVoid);
        }
    }
}
