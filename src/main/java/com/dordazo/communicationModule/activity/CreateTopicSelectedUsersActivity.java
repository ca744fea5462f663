/*
 * Screen that names a chat topic and picks its category, either to create a topic for a passed-in
 * list of users or to rename and recategorize an existing topic. onCreate reads the launch bundle
 * to choose the mode. initView then wires the emoji popup, the user list, the character counter
 * and the collapsible category list, and requests the categories from the server. The Next button
 * checks the name and category and hands the request to the socket manager. The screen closes only
 * when a broadcast reports the result; in edit mode that result is also written to the local Room
 * topic table and returned to the caller.
 */
package com.dordazo.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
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
import com.dordazo.common.utils.Utils;
import com.dordazo.communicationModule.adapters.AdapterSearchUsersForChatModule;
import com.dordazo.communicationModule.adapters.AdapterTopicCategoryListing;
import com.dordazo.communicationModule.utils.PageTransformer;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.model.ChatTopicCategory;
import com.dordazo.model.SearchUserResultInChatModule;
import com.dordazo.retrofit.retrofitClasses.ApiController;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.webserviceConstant.MyApplication;
import com.vanniktech.emoji.EmojiPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateTopicSelectedUsersActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private final String TAG = CreateTopicSelectedUsersActivity.class.getSimpleName();
    @BindView(R.id.llTopicNameContainer)
    CardView llTopicNameContainer;
    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;
    @BindView(R.id.recyclerViewTopicListing)
    RecyclerView recyclerViewTopicListing;
    @BindView(R.id.txtSelectTopicCategoryData)
    TextView txtSelectTopicCategoryData;
    @BindView(R.id.linearExpandTopicCategoryData)
    LinearLayout linearExpandTopicCategoryData;
    @BindView(R.id.cardSelectTopic)
    CardView cardSelectTopic;
    @BindView(R.id.imgSelectTopic)
    ImageView imgSelectTopic;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.inboxSelectToolbar)
    Toolbar inboxSelectToolbar;
    @BindView(R.id.edtTopic)
    EditText edtTopic;
    @BindView(R.id.ivChatEmoji)
    ImageView ivChatEmoji;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.cvNext)
    CardView cvNext;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvTopicNameCounter)
    TextView tvTopicNameCounter;
    @BindView(R.id.btnCreateEditTopic)
    TextView btnCreateEditTopic;
    private ArrayList<ChatTopicCategory.DataBean> arrayListCategories = new ArrayList<>();
    /**
     * onClick refuses to go on while this is still -1, so a category must be chosen by the user or
     * loaded from the stored topic in edit mode.
     */
    private int intCategoryId = -1;//Default Value set to -1.
    /**
     * Only the value "1", compared without case, selects edit mode; any other value means create.
     */
    private String isEditFlag = "0";// By Default isEdit Flag set to false.
    /**
     * Filled only in edit mode, where it keys the local lookup, the socket edit request and the
     * Room update.
     */
    private String topicID = "";
    private AdapterSearchUsersForChatModule inboxUserAdapter;
    private AdapterTopicCategoryListing mAdapterTopicCategoryListing;
    /**
     * Users the new topic is created for, parsed from JSON at launch; edit mode never assigns it.
     */
    private ArrayList<SearchUserResultInChatModule.DataBean> arrayListUsersData;
    EmojiPopup emojiPopup;
    /**
     * The bundle travels under the "data" extra. A requestCode of -1 starts the screen without
     * expecting a result; any other value lets the caller receive the edit result set by the
     * receiver.
     */
    public static void callActivity(Activity context, Bundle bundle, int requestCode) {
        if (requestCode != -1) {
            Intent intent = new Intent(context, CreateTopicSelectedUsersActivity.class);
            intent.putExtra("data", bundle);
            context.startActivityForResult(intent, requestCode);
        } else {
            Intent intent = new Intent(context, CreateTopicSelectedUsersActivity.class);
            intent.putExtra("data", bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_topic_with_select_user);
        ButterKnife.bind(this);
        // Intent data must be read before initView, because initView branches on isEditFlag and
        // hands the parsed user list to the adapter.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        // Nothing is parsed unless the bundle contains isEditFlag; otherwise the create-mode
        // defaults stay and arrayListUsersData stays null.
        if (getIntent() != null && getIntent().hasExtra("data")) {
            Bundle mData = getIntent().getBundleExtra("data");
            if (mData.containsKey("isEditFlag")) {
                isEditFlag = mData.getString("isEditFlag");
                // Edit mode hides the user list and its heading, because only the name and
                // category of an existing topic change.
                if (isEditFlag.equalsIgnoreCase("1")) {
                    topicID = mData.getString("topicID");
                    tvTitle.setVisibility(View.GONE);
                    rvUserList.setVisibility(View.GONE);
                    tvToolbarTitle.setText("Edit Topic");
                    btnCreateEditTopic.setText("Edit Topic");
                }else if(getIntent().hasExtra("chatfromUserProfile")){
                    String recivedData=getIntent().getStringExtra("chatfromUserProfile");
                    // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
                    // DataBean objects rather than untyped maps.
                    Type listType = new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>(){}.getType();
                    arrayListUsersData =new Gson().fromJson(recivedData,listType);
                    tvTitle.setVisibility(View.VISIBLE);
                    rvUserList.setVisibility(View.VISIBLE);
                    tvToolbarTitle.setText("Create Topic");
                    btnCreateEditTopic.setText("Create Topic");
                } else {
                    String selectedUsers = mData.getString("selectedUsers");
                    Type listType = new TypeToken<ArrayList<SearchUserResultInChatModule.DataBean>>() {
                    }.getType();
                    arrayListUsersData = new Gson().fromJson(selectedUsers, listType);
                    tvTitle.setVisibility(View.VISIBLE);
                    rvUserList.setVisibility(View.VISIBLE);
                    tvToolbarTitle.setText("Create Topic");
                    btnCreateEditTopic.setText("Create Topic");
                }
            }
        }
    }

    private void initView() {
        ivBack.setOnClickListener(this);
        cvNext.setOnClickListener(this);
        ivChatEmoji.setOnClickListener(this);
        setUpEmojiPopup();
        // Focusing the text field closes an open emoji popup and restores the smile icon.
        // emojiPopup is built just above, so it is not null when this runs.
        edtTopic.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && emojiPopup.isShowing()) {
                emojiPopup.dismiss();
                changeEmojiKeyboardIcon(ivChatEmoji, R.drawable.smile_attachment);
            }
        });

        // Create mode lists the chosen users, while edit mode fills the name and category from the
        // local database instead.
        if (!isEditFlag.equalsIgnoreCase("1")) {

            inboxUserAdapter = new AdapterSearchUsersForChatModule(mActivity, 1, arrayListUsersData, new HashMap<>());
            rvUserList.setLayoutManager(new LinearLayoutManager(mActivity));
            rvUserList.setAdapter(inboxUserAdapter);
        } else {
            refreshData();
        }

        edtTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Logger.i(TAG, "onTextChanged()... " + charSequence.toString());
                // The counter shows the current length against 30; for example, typing "Maths"
                // shows 5/30. It only displays the count and does not cut the input.
                tvTopicNameCounter.setText(edtTopic.length() + "/30");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Choosing a category stores its id, shows its name and toggles the category section by
        // the same path as a tap on the card.
        mAdapterTopicCategoryListing = new AdapterTopicCategoryListing(mContext, arrayListCategories, bean -> {
            intCategoryId = bean.getId();
            txtSelectTopicCategoryData.setText(bean.getCategory_name());
            toggleInstituteSectionText(imgSelectTopic);
        });
        recyclerViewTopicListing.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewTopicListing.setAdapter(mAdapterTopicCategoryListing);

        initInstituteExpandCard();
        // Requested last, so the adapter it notifies already exists and, in edit mode,
        // intCategoryId is already loaded for matching.
        callWebServiceGetCategoryList();
    }
    private void refreshData(){
        // Reads the stored topic synchronously. If no row exists for topicID, the name stays empty
        // and intCategoryId stays -1, so Next will ask for a category.
        RoomTopicDataTable roomTopicDataTable = RoomDatabaseManager.getInstance().getTopicInfoByTopicID(topicID);
        if(roomTopicDataTable!=null){
            intCategoryId = roomTopicDataTable.getTopicCategoryId();
            edtTopic.setText(roomTopicDataTable.getTopicName());
        }
    }

    private void initInstituteExpandCard() {
        linearExpandTopicCategoryData.setVisibility(View.GONE);
        // A tap on the arrow image is forwarded to the card, so both share one toggle handler.
        imgSelectTopic.setOnClickListener(v -> cardSelectTopic.performClick());
        cardSelectTopic.setOnClickListener(v -> toggleInstituteSectionText(imgSelectTopic));
    }
    private void toggleInstituteSectionText(View view) {
        // The result of toggleArrow decides the direction; when expanding, a callback scrolls the
        // nested scroll view to the category section.
        boolean show = CommonUtils.toggleArrow(view);
        if (show) {
            ViewAnimation.expand(linearExpandTopicCategoryData, () -> CommonUtils.nestedScrollTo(nestedScrollView, linearExpandTopicCategoryData));
        } else {
            ViewAnimation.collapse(linearExpandTopicCategoryData);
        }
    }
    private void callWebServiceGetCategoryList() {
        // Without a connection the category list stays empty and no message is shown.
        if (!CommonUtil.isInternetAvailabel(MyApplication.getAppContext())) {
            return;
        }
        ApiController.getAPIInterface().getTopicCategory(CommonUtils.GetData.getInstituteId(), CommonUtils.GetData.getYearId()).enqueue(new Callback<ChatTopicCategory>() {
            @Override
            public void onResponse(Call<ChatTopicCategory> call, Response<ChatTopicCategory> response) {
                // Status 0 means success; the list is refilled in place because the adapter holds
                // this same list object.
                if (response.body() == null) return;
                ChatTopicCategory chatTopicCategory = response.body();
                if (chatTopicCategory.getStatus() == 0) {
                    arrayListCategories.clear();
                    arrayListCategories.addAll(chatTopicCategory.getData());
                    mAdapterTopicCategoryListing.notifyDataSetChanged();
                    // In edit mode the label is filled by matching the id loaded by refreshData;
                    // if no category matches, the label is left unchanged.
                    if (isEditFlag.equalsIgnoreCase("1")) {
                        for (int index = 0; index < arrayListCategories.size(); index++) {
                            if (arrayListCategories.get(index).getId() == intCategoryId) {
                                txtSelectTopicCategoryData.setText(arrayListCategories.get(index).getCategory_name());
                                break;
                            }
                        }
                    }
                } else if (Constant.checkJwtTokenStatus(chatTopicCategory.getStatus())) {
                    // Statuses flagged as token problems refresh the JWT and then rerun this same
                    // request through the callback.
                    mJwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceGetCategoryList(), chatTopicCategory.getStatus());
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.cvNext:
                // Checks run in order: empty name after trimming, then missing category, then edit
                // or create. For example, "  " trims to "" and shows the enter-topic toast.
                String TopicName = edtTopic.getText().toString().trim();
                if (TopicName.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_topic), Toast.LENGTH_SHORT).show();
                } else if (intCategoryId == -1) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.plz_select_category), Toast.LENGTH_SHORT).show();
                } else if (isEditFlag.equalsIgnoreCase("1")) {
                    // The socket call only sends the request; the screen stays open until the
                    // receiver gets the reply broadcast.
                    SocketIOManager.getInstance(mActivity).editTopicInSocketIO(topicID, TopicName, intCategoryId);
                } else {
                    ArrayList<Integer> integers = new ArrayList<>();
                    // Members are sent as their institute user ids, one per selected user, in list
                    // order.
                    for (int index = 0; index < arrayListUsersData.size(); index++) {
                        integers.add(arrayListUsersData.get(index).getInstitute_user_id());
                    }
                    SocketIOManager.getInstance(mActivity).createNewTopicInSocketIO(TopicName, intCategoryId, integers);
                    Toast.makeText(mContext, "Creating new topic...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ivChatEmoji:
                if (emojiPopup.isShowing()) {
                    emojiPopup.dismiss();
                    changeEmojiKeyboardIcon(ivChatEmoji, R.drawable.smile_attachment);
                } else {
                    // Focus is requested before the popup opens, so the focus listener, which
                    // closes an open popup, finds nothing showing yet.
                    edtTopic.setFocusableInTouchMode(true);
                    edtTopic.requestFocus();
                    emojiPopup.toggle();
                    changeEmojiKeyboardIcon(ivChatEmoji, R.drawable.smile_keyboard);
                }
                // The keyboard is shown for the text field after either branch.
                Utils.showKeyboard(this, edtTopic);
                break;
        }
    }

    /**
     * Handles the reply broadcast. An isFlag of "Edit" saves the name and category to the Room
     * topic table and returns them with RESULT_OK; any other isFlag value is reported as a created
     * topic, and intents without isFlag are ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("isFlag")) {
                if (intent.getStringExtra("isFlag").equalsIgnoreCase("Edit")) {
                    // Stores the field's current text with the current category and the current
                    // user's institute user id.
                    RoomDatabaseManager.getInstance().updateTopicTable(topicID, edtTopic.getText().toString(), intCategoryId, CommonUtils.GetData.getInstituteUserId());
                    Intent intentData = new Intent();
                    intentData.putExtra("isEdit", true);
                    intentData.putExtra("topicName", "" + edtTopic.getText().toString());
                    Toast.makeText(context, "Topic is edited.", Toast.LENGTH_SHORT).show();
                    CreateTopicSelectedUsersActivity.this.setResult(Activity.RESULT_OK, intentData);
                    finish();
                } else {
                    Toast.makeText(context, "Topic is created.", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so replies are handled only while the
        // screen is in the foreground. The pair must stay balanced, because unregisterReceiver
        // throws for a receiver that is not registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broadcastAction_ATR");
        registerReceiver(receiver, intentFilter);
    }
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
        CommonUtils.hideSoftKeyboard(mActivity);
    }
    @Override
    protected void onStop() {
        // The null check covers a stop that comes before setUpEmojiPopup has run.
        if (emojiPopup != null) {
            emojiPopup.dismiss();
        }
        super.onStop();
    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId) {
        iconToBeChanged.setImageResource(drawableResourceId);
    }

    private void setUpEmojiPopup() {
        // The popup attaches to the topic name card and types into edtTopic. Its shown and
        // dismissed callbacks keep the emoji icon in step even when the popup closes by other
        // means.
        emojiPopup = EmojiPopup.Builder.fromRootView(llTopicNameContainer)
                .setOnEmojiBackspaceClickListener(v -> {
                    Logger.d(TAG, "Clicked on Backspace");
                })
                .setOnEmojiClickListener((imageView, emoji) ->
                        Logger.d(TAG, "Clicked on emoji"))
                .setOnEmojiPopupShownListener(() ->
                        ivChatEmoji.setImageResource(R.drawable.smile_keyboard))
                .setOnSoftKeyboardOpenListener(keyBoardHeight ->
                        Logger.d(TAG, "Opened soft keyboard"))
                .setOnEmojiPopupDismissListener(() ->
                        ivChatEmoji.setImageResource(R.drawable.smile_attachment))
                .setOnSoftKeyboardCloseListener(() ->
                        Logger.d(TAG, "Closed soft keyboard"))
                .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
                .setPageTransformer(new PageTransformer())
                .build(edtTopic);
    }

}
