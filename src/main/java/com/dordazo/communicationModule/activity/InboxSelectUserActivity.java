/*
 * Lets the user search institute users, pick several of them and pass them on as a JSON list. Text
 * from the SearchView flows through an RxJava observable into a Retrofit search call, and its
 * results fill arrayListUsersData. Tapping a result adds it to dataBeanHashMap, and
 * selectedListUsersData is rebuilt from that map for the horizontal strip. Next turns the
 * selection into JSON with Gson. When the screen was opened with a topicID, it returns that JSON
 * as the activity result; otherwise it starts CreateTopicSelectedUsersActivity. Extras read in
 * onCreate can preload results, preselect a profile user, or load a topic's existing members so
 * they can't be picked again.
 */
package com.dordazo.communicationModule.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.dordazo.communicationModule.adapters.InboxSelectedUserAdapter;
import com.dordazo.model.SearchUserResultInChatModule;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.webserviceConstant.MyApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxSelectUserActivity extends ParentAppCompatActivity implements View.OnClickListener, AdapterSearchUsersForChatModule.OnSearchItemClickListener, InboxSelectedUserAdapter.OnSearchRemoveItemClickListener {
    private final String TAG = InboxSelectUserActivity.class.getSimpleName();

    @BindView(R.id.inboxSelectToolbar)
    Toolbar inboxSelectToolbar;
    @BindView(R.id.userSearch)
    SearchView searchView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rvSelectedUserList)
    RecyclerView rvSelectedUserList;
    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;
    @BindView(R.id.cvNext)
    CardView cvNext;
    @BindView(R.id.llEmptyPlaceHolder)
    LinearLayout llEmptyPlaceHolder;

    /**
     * Adapter for the search results. It receives dataBeanHashMap along with the result list.
     */
    private AdapterSearchUsersForChatModule inboxUserAdapter;
    private InboxSelectedUserAdapter inboxSelectedUserAdapter;
    /**
     * Current search results. Each response replaces them in place, and clearing the query empties
     * them. Their size decides whether the empty placeholder shows.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> arrayListUsersData = new ArrayList<>();
    /**
     * Users shown in the selected strip. The list is rebuilt from dataBeanHashMap values after
     * every add or remove, so its order follows the map's iteration order, not the order of taps.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> selectedListUsersData = new ArrayList<>();
    /**
     * Selected users keyed by getUser_id, which keeps one entry per id even when the same result
     * is tapped twice.
     */
    private HashMap<Integer, SearchUserResultInChatModule.DataBean> dataBeanHashMap = new HashMap<>();
    /**
     * Latest search request, kept so that a newer query can cancel it.
     */
    private Call<SearchUserResultInChatModule> searchUserResultInChatModuleCall;


    private SearchUserResultInChatModule.DataBean mSearchUserDatabean;
    /**
     * Members already in the topic. They are loaded from the Room database when a topicID extra is
     * present and are used to refuse adding them again.
     */
    private ArrayList<RoomMembersDataTable> arrayListPreviousSelectedUsers = new ArrayList<>();
    /**
     * True when the screen was opened with a topicID. Next then returns the selection through
     * setResult instead of opening the next screen.
     */
    private boolean isActivityRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_select_user);
        // Views must be bound before initView, which wires the adapters and listeners to them.
        ButterKnife.bind(this);
        initView();

        // Optional preloaded results arrive as a Gson JSON string under selectedUsers inside the
        // data bundle.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle bundle = getIntent().getBundleExtra("data");
            String arrayListUsersData = bundle.getString("selectedUsers");
            ArrayList<SearchUserResultInChatModule.DataBean> preloadedUsers = new Gson().fromJson(arrayListUsersData, new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>() {
            }.getType());
            if (preloadedUsers != null) {
                this.arrayListUsersData.clear();
                this.arrayListUsersData.addAll(preloadedUsers);
                inboxUserAdapter.notifyDataSetChanged();
            }
        }
        // A user passed from a profile is preselected and shown, and then Next is clicked at once,
        // so this screen forwards that one user and finishes. This runs before the topicID check
        // below, so isActivityRequested is still false at that click.
        if (getIntent().hasExtra("chatfromUserProfile")) {
            mSearchUserDatabean = getIntent().getParcelableExtra("chatfromUserProfile");
            selectedListUsersData.add(mSearchUserDatabean);
            arrayListUsersData.addAll(selectedListUsersData);
            inboxUserAdapter.notifyDataSetChanged();
            inboxSelectedUserAdapter.notifyDataSetChanged();
            cvNext.performClick();
        }

        // A topicID makes the screen return a result and loads the topic's current members for the
        // duplicate check in onItemClick.
        if (getIntent().hasExtra("topicID")) {

            isActivityRequested = true;
            String topicID = getIntent().getStringExtra("topicID");
            arrayListPreviousSelectedUsers.clear();
            arrayListPreviousSelectedUsers.addAll(RoomDatabaseManager.getInstance().getTopicMemberListByTopicID(topicID));
            Logger.i(TAG, "onCreate: arrayListSize >> " + arrayListPreviousSelectedUsers.size());

        }
    }

    private void initView() {
        /*initSearch View */
        initSearchView();

        /*InitUserAdapter */

        inboxUserAdapter = new AdapterSearchUsersForChatModule(mActivity,0, arrayListUsersData, dataBeanHashMap);
        // Taps on results come back through onItemClick.
        inboxUserAdapter.setOnSearchItemClickListener(this);
        rvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvUserList.setAdapter(inboxUserAdapter);

        /*InitSelectedUserList*/

        inboxSelectedUserAdapter = new InboxSelectedUserAdapter(mActivity, selectedListUsersData);
        // Removals from the strip come back through onItemRemoveClick.
        inboxSelectedUserAdapter.setOnSearchRemoveItemClickListener(this);
        rvSelectedUserList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvSelectedUserList.setAdapter(inboxSelectedUserAdapter);

        cvNext.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        // The result list is still empty at this point, so the placeholder starts out visible.
        updateUI();
    }

    private void initSearchView() {


        // Keeps the field expanded and ready for typing, with no submit button.
        searchView.setSubmitButtonEnabled(false);
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setFocusable(true);

        // The close button and the text field are the SearchView's own child views, found by their
        // appcompat ids.
        ImageView clearText = (ImageView) searchView.findViewById(R.id.search_close_btn);
        clearText.setImageResource(R.drawable.ic_close_black_24dp);

        EditText searchEditText = (EditText) searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint("Search users you want to chat with");
        searchEditText.setHintTextColor(ContextCompat.getColor(mActivity, R.color._gray));
        searchEditText.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_14));
        searchEditText.setBackgroundColor(ContextCompat.getColor(mActivity, android.R.color.transparent));
        // Padding values are in pixels.
        searchEditText.setPadding(15, 15, 15, 15);
        // Sets the cursor drawable by reflection on a private TextView field. If that field can't
        // be reached, the exception is only printed and the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(searchEditText, R.drawable.searchview_cursor_blue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The query stream is hooked up last, after the view is configured.
        searchQueryText();
    }

    private void searchQueryText() {

        // Wraps the query listener in an Observable: every text change and every submit emits the
        // current text.
        Observable<String> stringObservable = Observable.create(subscriber -> {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    subscriber.onNext(query);
                    searchView.clearFocus();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    subscriber.onNext(newText);
                    return false;
                }
            });
        });

        // Results are handled on the main thread because they touch adapters and views.
        stringObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            // A request that was already enqueued is cancelled first, so an older pending request
            // cannot deliver after a newer query.
            if ((searchUserResultInChatModuleCall != null) && (searchUserResultInChatModuleCall.isExecuted())) {
                searchUserResultInChatModuleCall.cancel();
            }
            // Example: typing "ab" cancels any pending call but sends nothing and leaves the list
            // as it is; "abc" sends a request; clearing the field empties the results and shows
            // the placeholder.
            if ((!s.equalsIgnoreCase(""))) {
                if ((s.length() > 2)) {
                    callWebServiceSearchUserFromServer(s);
                }
            } else {
                arrayListUsersData.clear();
                inboxUserAdapter.notifyDataSetChanged();
                updateUI();
            }

        });

    }

    private void callWebServiceSearchUserFromServer(String s) {
        // Without a connection the search is skipped silently, and the list keeps its old content.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }

        // The request carries the institute id, the institute user id and the raw query text.
        searchUserResultInChatModuleCall = ApiController.getAPIInterface().searchUserFromServer(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserId(), s);
        searchUserResultInChatModuleCall.enqueue(new Callback<SearchUserResultInChatModule>() {
            @Override
            public void onResponse(Call<SearchUserResultInChatModule> call, Response<SearchUserResultInChatModule> response) {
                // An empty body leaves the list unchanged.
                if (response.body() == null) {
                    return;
                }
                SearchUserResultInChatModule searchUserResultInChatModule = response.body();
                // Status 0 is the success case: the results replace the list, or an empty result
                // clears it.
                if (searchUserResultInChatModule.getStatus() == 0) {

                    if (searchUserResultInChatModule.getData().size() > 0) {
                        arrayListUsersData.clear();
                        arrayListUsersData.addAll(searchUserResultInChatModule.getData());
                        inboxUserAdapter.notifyDataSetChanged();
                        Logger.i(TAG, "@@@Response Result : " + searchUserResultInChatModule.toString());
                    } else {
                        arrayListUsersData.clear();
                        inboxUserAdapter.notifyDataSetChanged();
                    }
                    // The placeholder follows the new list size.
                    updateUI();
                } else if (Constant.checkJwtTokenStatus(searchUserResultInChatModule.getStatus())) {

                    // For a token status, a fresh token is fetched and then the same search is
                    // repeated with the same text.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSearchUserFromServer(s), searchUserResultInChatModule.getStatus());

                }
            }

            // Failures, including cancellation, change nothing.
            @Override
            public void onFailure(Call<SearchUserResultInChatModule> call, Throwable t) {
            }
        });
    }

    private void updateUI() {
        // The placeholder is visible exactly when there are no search results; the selected strip
        // does not affect it.
        if (arrayListUsersData.size() > 0) {
            llEmptyPlaceHolder.setVisibility(View.GONE);
        } else {
            llEmptyPlaceHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(SearchUserResultInChatModule.DataBean searchDataBean) {


        boolean isAlreadyAdded = false;
        // Refuses users who are already in the topic. Each member's userId string is compared,
        // ignoring case, with the tapped result's institute_user_id turned into a string; for
        // example, member id "42" matches institute_user_id 42.
        for (int i = 0; i < arrayListPreviousSelectedUsers.size(); i++) {

            if (arrayListPreviousSelectedUsers.get(i).getUserId().equalsIgnoreCase(searchDataBean.getInstitute_user_id() + "")) {

                isAlreadyAdded = true;
                break;

            }
        }

        if (isAlreadyAdded == false) {

            // Because the map is keyed by getUser_id, a second tap on the same user keeps the
            // first entry.
            if (!dataBeanHashMap.containsKey(searchDataBean.getUser_id())) {
                dataBeanHashMap.put(searchDataBean.getUser_id(), searchDataBean);
            }
            // Rebuilds the strip from the map values.
            selectedListUsersData.clear();
            selectedListUsersData.addAll(dataBeanHashMap.values());
            rvSelectedUserList.setVisibility(View.VISIBLE);
            // When the field held text, clearing it emits an empty string through the search
            // stream, which empties the results and shows the placeholder.
            searchView.setQuery("", true);
            searchView.clearFocus();
            inboxSelectedUserAdapter.notifyDataSetChanged();
            inboxUserAdapter.notifyDataSetChanged();
        } else {

            // The user is already a topic member, so nothing is added.
            Toast.makeText(mActivity, "User already add in this Topic", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onItemRemoveClick(SearchUserResultInChatModule.DataBean searchDataBean) {
        // Removes the user by getUser_id and rebuilds the strip. The strip is hidden once it is
        // empty and shown again on the next add.
        dataBeanHashMap.remove(searchDataBean.getUser_id());
        selectedListUsersData.clear();
        selectedListUsersData.addAll(dataBeanHashMap.values());
        if(selectedListUsersData.size()<=0){
            rvSelectedUserList.setVisibility(View.GONE);
        }
        inboxSelectedUserAdapter.notifyDataSetChanged();
        inboxUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cvNext:
                // Next needs at least one selected user.
                if (selectedListUsersData.size() > 0) {
                    // The selected users go out as a single Gson JSON array string under
                    // selectedUsers.
                    String jsonArray = new Gson().toJson(selectedListUsersData);
                    if (isActivityRequested) {

                        // Opened for a topic: the JSON is handed back to the caller with
                        // RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("selectedUsers", jsonArray);
                        setResult(RESULT_OK, intent);

                    } else {

                        // Otherwise the next screen is started with isEditFlag "0" and the same
                        // JSON.
                        Bundle bundle = new Bundle();
                        bundle.putString("isEditFlag", "0");
                        bundle.putString("selectedUsers", jsonArray);
                        CreateTopicSelectedUsersActivity.callActivity(mActivity, bundle, RESULT_OK);

                    }
                    // Both branches close this screen.
                    finish();
                } else {

                    Toast.makeText(mActivity, "Please Select At List One User", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        CommonUtils.hideSoftKeyboard(mActivity);
    }

    /**
     * Starts the screen with no extras, so it opens empty, and with no topicID, Next opens the
     * create-topic screen.
     */
    public static void callActivity(Context mContext) {
        Intent itemIntent = new Intent(mContext, InboxSelectUserActivity.class);
        mContext.startActivity(itemIntent);
    }
}
