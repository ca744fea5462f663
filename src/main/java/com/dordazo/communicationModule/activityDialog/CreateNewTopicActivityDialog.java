/*
 * A screen for starting a new chat topic: the user picks a category from a list fetched from the
 * server, types a title, and searches for users whose results fill one shared list. That list
 * feeds both a suggestion popup under the search box and an expandable section, and the Start Now
 * button sends the title, category and listed user ids over the socket. initialization must run
 * after the views are bound, because it builds the adapters that both web callbacks later refresh.
 * Whether suggestionPopup is null decides if the section toggle responds and if new results build
 * a popup or refresh the open one.
 */
package com.dordazo.communicationModule.activityDialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.Utils.LockableScrollView;
import com.dordazo.authenticationModule.edittextActionDoneUtils.DoneOnEditorActionListener;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.dordazo.communicationModule.adapters.AdapterTopicCategoryListing;
import com.dordazo.communicationModule.popupWindowUtil.SuggetedUserCardPopupInChat;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.model.ChatTopicCategory;
import com.dordazo.model.SearchUserResultInChatModule;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends ParentAppCompatActivity, which supplies the mContext, mActivity and
 * mJwtAuthorizationManager fields used below, since none of them is declared in this class.
 */
public class CreateNewTopicActivityDialog extends ParentAppCompatActivity {

    @BindView(R.id.txtTopicInfo)
    TextView txtTopicInfo;
    @BindView(R.id.txtSelectTopicCategoryData)
    TextView txtSelectTopicCategoryData;
    @BindView(R.id.imgSelectTopic)
    ImageView imgSelectTopic;
    @BindView(R.id.recyclerViewTopicListing)
    RecyclerView recyclerViewTopicListing;
    @BindView(R.id.linearExpandTopicCategoryData)
    LinearLayout linearExpandTopicCategoryData;
    @BindView(R.id.cardSelectTopic)
    CardView cardSelectTopic;
    @BindView(R.id.edtTopic)
    EditText edtTopic;
    @BindView(R.id.btnStartNow)
    Button btnStartNow;
    @BindView(R.id.progressbarStartNow)
    ProgressBar progressbarStartNow;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.imgFilterList)
    ImageButton imgFilterList;
    @BindView(R.id.txtSelectedFilterType)
    TextView txtSelectedFilterType;
    @BindView(R.id.edtSearchUser)
    EditText edtSearchUser;
    @BindView(R.id.btToggleSelectedUserList)
    ImageView btToggleSelectedUserList;
    @BindView(R.id.rvSelectedUser)
    RecyclerView rvSelectedUser;
    @BindView(R.id.lytExpandListSelectedUser)
    LinearLayout lytExpandListSelectedUser;
    @BindView(R.id.cardSearchUser)
    CardView cardSearchUser;
    @BindView(R.id.llPopupRef)
    LinearLayout llPopupRef;
    @BindView(R.id.nestedScrollViewSearchUser)
    NestedScrollView nestedScrollViewSearchUser;
    @BindView(R.id.scrollview)
    LockableScrollView scrollview;

    /**
     * This same list instance is handed to the category adapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<ChatTopicCategory.DataBean> arrayListCategories = new ArrayList<>();
    private AdapterTopicCategoryListing mAdapterTopicCategoryListing;
    /**
     * Stays 0 until a category row is tapped; the tap callback overwrites it with that row's id.
     */
    private int intCategoryId = 0;
    private AdapterSearchUsersForChatModule mSearchItemListAdapter;
    /**
     * Written in onTextChanged and read when the search request is built, so every request uses
     * the text as it was at that moment.
     */
    private String strSearchText;
    /**
     * Shared by the search adapter, the popup (which gets that adapter) and the submit step; each
     * successful search replaces its whole contents.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> arrayListUsersData = new ArrayList<>();
    private boolean mSelectedSearchUserExpand = false;
    /**
     * Non-null only while a popup is open, because the dismiss listener sets it back to null; the
     * rest of the class uses that as a flag.
     */
    private SuggetedUserCardPopupInChat suggestionPopup;
    private Call<SearchUserResultInChatModule> searchUserResultInChatModuleCall; //to cancel the service on search text

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks up every id under the
        // window's decor view.
        setContentView(R.layout.dialog_create_inbox_topic);
        ButterKnife.bind(this);
        initialization();
    }

    /*initialization views and adapter set */
    private void initialization() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.newTopic));
        }

        mAdapterTopicCategoryListing = new AdapterTopicCategoryListing(mContext, arrayListCategories, bean -> {
            intCategoryId = bean.getId();
            txtSelectTopicCategoryData.setText(bean.getCategory_name());
        });
        recyclerViewTopicListing.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTopicListing.setAdapter(mAdapterTopicCategoryListing);


        mSearchItemListAdapter = new AdapterSearchUsersForChatModule(mContext, 1, arrayListUsersData, new HashMap<>());
        rvSelectedUser.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelectedUser.setAdapter(mSearchItemListAdapter);
        // Registers the search watcher, collapses both sections and only then requests categories,
        // so the category adapter exists before any response arrives.
        performSearch();
        initInstituteExpandCard();
        initSearchUserExapandCard();
        callWebServiceGetCategoryList();

        edtTopic.setOnEditorActionListener(new DoneOnEditorActionListener());
        btnStartNow.setOnClickListener(v -> {

            // Trimming makes a title of only spaces count as empty, so it triggers the toast
            // instead of a send.
            String strTopic = edtTopic.getText().toString().trim();
            if (strTopic.isEmpty()) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_topic), Toast.LENGTH_SHORT).show();
            } else {
                // The new topic's members are the users the search found and the form lists.
                ArrayList<Integer> userIDs = new ArrayList<Integer>();
                for (SearchUserResultInChatModule.DataBean user : arrayListUsersData) userIDs.add(user.getInstitute_user_id());

                // The category id is the last one tapped, or 0 if none was tapped, and the id list
                // is empty when no search has returned results.
                SocketIOManager.getInstance(mActivity).createNewTopicInSocketIO(strTopic, intCategoryId, userIDs);
            }
        });
    }

    /*init search user expand card*/
    private void initSearchUserExapandCard() {

        // The section starts hidden while the arrow has rotation 0, and toggleArrow reads rotation
        // 0 as collapsed, so the two must start in agreement.
        lytExpandListSelectedUser.setVisibility(View.GONE);
        btToggleSelectedUserList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the suggestion popup is open, taps on the toggle do nothing.
                if (suggestionPopup == null) {
                    toggleSectionText(btToggleSelectedUserList);
                }
            }
        });
    }

    private void performSearch() {
        edtSearchUser.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(final CharSequence s, int start,
                                      int before, int count) {
                strSearchText = s.toString();

                // Clearing the field closes an open popup; its dismiss listener then nulls
                // suggestionPopup and unlocks the outer scroll view.
                if (strSearchText.isEmpty() && suggestionPopup != null) {
                    if (suggestionPopup.isShowing()) {
                        suggestionPopup.dismiss();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void afterTextChanged(Editable s) {

                // Each edit cancels the previous request, so only the newest text's response
                // normally reaches onResponse; Retrofit reports a cancelled call through
                // onFailure.
                if (searchUserResultInChatModuleCall != null) {
                    searchUserResultInChatModuleCall.cancel();
                }
                // A request is sent only from three characters on: "ab" sends nothing, "abc" sends
                // a search. Because onTextChanged has already stored the text, the request carries
                // the current value.
                if (s.length() > 2) {
                    callWebServiceSearchUserFromServer();
                }
            }
        });
        imgFilterList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    private void toggleSectionText(View view) {

        // toggleArrow both rotates the arrow and decides the direction; the scroll happens only
        // after the expand animation finishes, when the section has its full height.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandListSelectedUser, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    CreateNewTopicActivityDialog.nestedScrollTo(nestedScrollViewSearchUser, lytExpandListSelectedUser);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandListSelectedUser);
        }
    }

    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        // Posting defers the scroll until after the pending layout pass, so getBottom reflects the
        // expanded section; x is a fixed 500 and y is the target's bottom edge.
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    public boolean toggleArrow(View view) {
        // Only an exact rotation of 0 counts as collapsed. The check reads the rotation at tap
        // time, so a tap during the 200 ms animation sees an in-between angle and takes the
        // collapse branch.
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            mSelectedSearchUserExpand = true;
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            mSelectedSearchUserExpand = false;
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Up/home closes the screen, and the event is still passed to the superclass afterwards.
        if (id == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }


    /*WebService call to get suggested user*/
    private void callWebServiceSearchUserFromServer() {
        // With no connection the search is skipped silently, leaving the list and any popup as
        // they are.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }
        searchUserResultInChatModuleCall = ApiController.getAPIInterface().searchUserFromServer(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getInstituteUserId(), strSearchText);
        searchUserResultInChatModuleCall.enqueue(new Callback<SearchUserResultInChatModule>() {
            @Override
            public void onResponse(Call<SearchUserResultInChatModule> call, Response<SearchUserResultInChatModule> response) {
                // A missing body, for example on an error response, is ignored without a message.
                if (response.body() == null) {
                    return;
                }
                final SearchUserResultInChatModule mSearchUserResultInChatModule = response.body();

                if (mSearchUserResultInChatModule.getStatus() == 0) {
                    // Status 0 with an empty result leaves the previous results and popup
                    // untouched.
                    if (mSearchUserResultInChatModule.getData().size() > 0) {
                        // The list is refilled on a worker thread, and join blocks the calling
                        // thread until it is done, so the popup code below always sees the new
                        // contents.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {

                                arrayListUsersData.clear();
                                if (!mSearchUserResultInChatModule.getData().isEmpty()) {
                                    arrayListUsersData.addAll(mSearchUserResultInChatModule.getData());
                                }

                            }
                        };
                        thread.start();
                        try {
                            thread.join();

                            // The first non-empty result builds and shows the popup and locks the
                            // outer scroll view; later results only lock scrolling again and
                            // refresh the shared adapter.
                            if (suggestionPopup == null) {
                                scrollview.setScrollingEnabled(false);
                                suggestionPopup = new SuggetedUserCardPopupInChat(mContext, mSearchItemListAdapter);
                                suggestionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                                // Up to three results wrap their content; four or more get a fixed
                                // 550-pixel height, so seven results still show in a 550-pixel
                                // popup.
                                suggestionPopup.setHeight(arrayListUsersData.size() <= 3 ? ViewGroup.LayoutParams.WRAP_CONTENT : 550);
                                // vertical position 2 places the popup below the anchor
                                suggestionPopup.showOnAnchor(edtSearchUser, 2, 0, true);

                                suggestionPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                                suggestionPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

                                suggestionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        // Clearing the reference lets the next result build a
                                        // fresh popup and lets the section toggle respond again.
                                        suggestionPopup = null;

                                        scrollview.setScrollingEnabled(true);
                                    }
                                });
                                // A non-focusable popup leaves focus and typing in the search box.
                                suggestionPopup.setFocusable(false);
                                suggestionPopup.setElevation(16f);
                                suggestionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            } else {
                                scrollview.setScrollingEnabled(false);
                                mSearchItemListAdapter.notifyDataSetChanged();
                            }


                            mSearchItemListAdapter.notifyDataSetChanged();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (Constant.checkJwtTokenStatus(mSearchUserResultInChatModule.getStatus())) {
                    // When the status marks the token as stale, the token is fetched again and the
                    // search is retried with whatever text is current at retry time.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceSearchUserFromServer(), mSearchUserResultInChatModule.getStatus());
                }

            }

            @Override
            public void onFailure(Call<SearchUserResultInChatModule> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    /*WebService call to get Topic Category list*/
    private void callWebServiceGetCategoryList() {
        // Offline means no categories are requested, and the list stays empty.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }
        Call<ChatTopicCategory> call = ApiController.getAPIInterface().getTopicCategory("1", "1");
        call.enqueue(new Callback<ChatTopicCategory>() {
            @Override
            public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response) {
                if (response.body() == null) {
                    return;
                }
                final ChatTopicCategory mTopicCategory = response.body();

                // Status 0 replaces the categories in place and refreshes the adapter; a token
                // status refreshes the token and retries; any other status shows a generic toast.
                if (mTopicCategory.getStatus() == 0) {
                    arrayListCategories.clear();
                    arrayListCategories.addAll(mTopicCategory.getData());
                    mAdapterTopicCategoryListing.notifyDataSetChanged();

                } else if (Constant.checkJwtTokenStatus(mTopicCategory.getStatus())) {
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceGetCategoryList(), mTopicCategory.getStatus());
                } else {
                    CommonUtils.showSomethingWentWrongToast();
                }

            }

            @Override
            public void onFailure(Call<ChatTopicCategory> call, Throwable t) {
                CommonUtils.apiResultFailureProcedure(t);
            }
        });
    }


    private void initInstituteExpandCard() {
        // The category section also starts collapsed. Tapping the arrow forwards to the card's
        // click, so both go through the same toggle.
        linearExpandTopicCategoryData.setVisibility(View.GONE);

        imgSelectTopic.setOnClickListener(v -> cardSelectTopic.performClick());

        cardSelectTopic.setOnClickListener(v -> toggleInstituteSectionText(imgSelectTopic));
    }

    private void toggleInstituteSectionText(View view) {
        // Follows the same expand-then-scroll pattern as the user section, but uses the
        // CommonUtils helpers and scrolls nestedScrollView instead.
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            ViewAnimation.expand(linearExpandTopicCategoryData, () -> CommonUtils.nestedScrollTo(nestedScrollView, linearExpandTopicCategoryData));
        } else {
            ViewAnimation.collapse(linearExpandTopicCategoryData);
        }
    }


}
