/*
 * Shows one chat topic's messages and members, and sends text, picked images, camera photos and
 * documents to it. onCreate reads the topic from the extras, wires the views, and fills both lists
 * from the local database before asking the socket for newer data. Afterwards, the receiver
 * registered between onResume and onPause re-reads the database on each socket broadcast. Every
 * send follows the same order: store a row under a random temporary id, reload the list from the
 * database, then call the socket or upload. selectedMessage holds the one long-pressed message and
 * swaps the normal toolbar for the copy and details actions.
 */
package com.dordazo.communicationModule.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.CustomTypingEditText;
import com.dordazo.Utils.ExpandableTextView;
import com.dordazo.Utils.LoadingDots;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.communicationModule.adapters.CustomChatMessagesDisplayAdapter;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.databaseManager.RoomDatabaseManager;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.roomDatabase.model.RoomMembersDataTable;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;
import com.dordazo.socket.utils.FileOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The messages of one chat topic. They are read from the local chat database, which the socket
 * fills ("broadcastAction_DTCLR" tells this screen to read it again); a sent message is stored
 * at once with status 0 (waiting) and handed to the socket, whose answer marks it sent.
 * Long-pressing a message selects it for copying or for its delivery details.
 */
public class InboxChatMainScreenActivity extends ParentAppCompatActivity {

    private static final String TAG = InboxChatMainScreenActivity.class.getSimpleName();

    /** The topic shown now; a chat push for this topic shows no notification. "" when closed. */
    public static String topicID = "";

    ImageView imgGoBack;
    EmojiTextView txtUserName;
    ImageView imgMenuChat;
    AppBarLayout appBarContainer;
    ExpandableTextView txtTopic;
    ImageView btToggleTextTopic;
    LinearLayout llTopicContainer;
    ImageView imgCloseNavigation;
    RecyclerView mRecyclerViewTopic;
    EmojiTextView txtTopicLogo;
    RecyclerView recyclerViewChatMessages;
    CustomTypingEditText etChatMessage;
    TextView txtTypingUserName;
    LinearLayout linearTypingStatusContainer;
    View viewTypingStatus;
    ImageView imgMessageStatus;
    LoadingDots linearTypingAnimation;
    RecyclerView rvUserList;
    CardView bottomMemberList;
    ImageView ivChatEmoji;
    ConstraintLayout clChatMain;
    TextView txtChatConversationDate;
    LinearLayout llGropuInfo;
    TextView txtUserDetails;
    ImageView ivBottomScroll;
    LinearLayout linearChatMessageMainToolBar;
    ImageView imgBack;
    ImageView imgMenuChatCopyMessage;
    ImageView imgMenuChatDetailsMessage;
    LinearLayout linearChatMessageActionPerform;
    TextView txtSenderName;
    TextView txtChatMessage;
    TextView txtChatDate;
    LinearLayout linearMessageContainer;
    ImageView imgTypingStatus;
    Guideline guideline;
    ImageView imgAttachements;
    RelativeLayout rlChatMessage;
    LinearLayout linearAttachmentCamera;
    LinearLayout linearAttachmentGallery;
    LinearLayout linearAttachmentDocument;
    CardView bottomMemberAttachment;
    ImageView imgSendMessage;
    RelativeLayout relativeSendMessage;
    ImageView imgCamera;
    TextView tvNewMessageCount;
    RelativeLayout rlNotParticipant;

    /**
     * Request codes for the two pickers and the camera; onActivityResult turns a successful camera
     * result into REQUEST_PICK_IMAGE so photos take the image path.
     */
    private static final int REQUEST_PICK_IMAGE = 301;
    private static final int REQUEST_PICK_DOCUMENT = 302;
    private static final int REQUEST_CAMERA = 303;

    private Unbinder unbinder;
    /**
     * The instance copy of the topic; onResume copies it into the static topicID and onPause
     * clears that again.
     */
    private String topicId = "";
    private String topicName = "";
    /**
     * -1 when the extra is absent; only a value above 0 shows the new-message badge.
     */
    private int unreadCount = -1;
    /**
     * The chat adapter built in onCreate is given this list, so loadMessages and the selection
     * code work on the same list the adapter draws.
     */
    private final ArrayList<RoomChatMsgTable> arrayListMessages = new ArrayList<>();
    private final ArrayList<RoomMembersDataTable> arrayListMembers = new ArrayList<>();
    private CustomChatMessagesDisplayAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The long-pressed message, or null when nothing is selected.
     */
    private RoomChatMsgTable selectedMessage;
    /**
     * Set by takePhoto just before the camera starts and read back in onActivityResult.
     */
    private File cameraFile;

    /**
     * The bundle should carry "topicId" and "topicName", and may carry "unreadCount";
     * onBackPressed sets RESULT_OK when the screen closes.
     */
    public static void callActivity(Activity mContext, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, InboxChatMainScreenActivity.class);
        intent.putExtras(bundle);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_chat_main_screen);
        unbinder = ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            topicId = bundle.getString("topicId", "");
            topicName = bundle.getString("topicName", "");
            unreadCount = bundle.getInt("unreadCount", -1);
        }
        topicID = topicId;

        txtUserName.setText(topicName);
        txtTopic.setText(topicName);
        // The logo is the name's first character, or "#" for an empty name; for example, "Science"
        // gives "S".
        txtTopicLogo.setText(topicName.isEmpty() ? "#" : topicName.substring(0, 1));
        if (unreadCount > 0) {
            tvNewMessageCount.setVisibility(View.VISIBLE);
            tvNewMessageCount.setText(String.valueOf(unreadCount));
        } else {
            tvNewMessageCount.setVisibility(View.GONE);
        }

        mLayoutManager = new LinearLayoutManager(this);
        // The list is laid out from its bottom, so a short conversation sits next to the input
        // rather than at the top.
        mLayoutManager.setStackFromEnd(true);
        recyclerViewChatMessages.setLayoutManager(mLayoutManager);
        mAdapter = new CustomChatMessagesDisplayAdapter(this, arrayListMessages);
        recyclerViewChatMessages.setAdapter(mAdapter);
        // The long-press handler reads mAdapter and arrayListMessages, so it is attached only
        // after both exist.
        selectOnLongPress();

        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        rvUserList.setAdapter(new MemberAdapter());

        setClickListeners();
        loadMembers();
        // This must run before lastDate is computed below, because that date comes from the last
        // loaded message.
        loadMessages();

        // Ask the socket for what came while the screen was closed, and for the member list.
        String lastDate = arrayListMessages.isEmpty() ? "" : arrayListMessages.get(arrayListMessages.size() - 1).getMessageDateFromServer();
        // If no messages are stored, lastDate is the empty string; otherwise it is the server date
        // of the newest stored message.
        SocketIOManager.getInstance(this).fetchChatMessageOfParticularTopic(topicId, lastDate, 0);
        SocketIOManager.getInstance(this).fetchGroupMemberListFromSocketIO(topicId);
    }

    private void setClickListeners() {
        imgGoBack.setOnClickListener(v -> onBackPressed());
        imgBack.setOnClickListener(v -> clearSelection());
        // The menu icon and the group-info row open and close the same member card.
        imgMenuChat.setOnClickListener(v -> toggle(bottomMemberList));
        llGropuInfo.setOnClickListener(v -> toggle(bottomMemberList));
        imgAttachements.setOnClickListener(v -> toggle(bottomMemberAttachment));
        // The arrow only forwards a click to the topic text view; that view decides what the click
        // does.
        btToggleTextTopic.setOnClickListener(v -> txtTopic.performClick());
        imgCloseNavigation.setOnClickListener(v -> llTopicContainer.setVisibility(View.GONE));
        // With no messages, this only hides the badge; otherwise it also jumps to the newest
        // message.
        ivBottomScroll.setOnClickListener(v -> {
            tvNewMessageCount.setVisibility(View.GONE);
            if (!arrayListMessages.isEmpty()) recyclerViewChatMessages.scrollToPosition(arrayListMessages.size() - 1);
        });
        linearAttachmentGallery.setOnClickListener(v -> pickAttachment("image/*", REQUEST_PICK_IMAGE));
        linearAttachmentDocument.setOnClickListener(v -> pickAttachment("*/*", REQUEST_PICK_DOCUMENT));
        linearAttachmentCamera.setOnClickListener(v -> takePhoto());
        imgCamera.setOnClickListener(v -> takePhoto());
        imgSendMessage.setOnClickListener(v -> sendMessage());
        relativeSendMessage.setOnClickListener(v -> sendMessage());
        // Does nothing without a selection; otherwise it copies only the message text and then
        // leaves selection mode.
        imgMenuChatCopyMessage.setOnClickListener(v -> {
            if (selectedMessage == null) return;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("message", selectedMessage.getMessage()));
            Toast.makeText(this, getString(R.string.chat_message_copied), Toast.LENGTH_SHORT).show();
            clearSelection();
        });
        // The selected message goes to the details screen as Gson JSON under "msgData". The
        // selection is cleared before the start, so the row is no longer highlighted on return.
        imgMenuChatDetailsMessage.setOnClickListener(v -> {
            if (selectedMessage == null) return;
            Intent intent = new Intent(this, MessageInformationActivity.class);
            intent.putExtra("msgData", new Gson().toJson(selectedMessage));
            clearSelection();
            startActivity(intent);
        });
        // Each change is sent to the socket as 1 (typing) or 0 (stopped), together with this
        // user's socket id and name.
        etChatMessage.setOnTypingChanged((view, isTyping) ->
                SocketIOManager.getInstance(this).sendTypingStatusToSocketIO(topicId, CommonUtils.GetData.getSocketUserId(),
                        CommonUtils.GetData.getInstituteUserName(), isTyping ? 1 : 0));
    }

    /**
     * Flips between VISIBLE and GONE; a view that is INVISIBLE becomes VISIBLE.
     */
    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Reads the topic's messages again, oldest first, and keeps the list at its end. */
    private void loadMessages() {
        // The list is rebuilt from the database on every call; it is never merged with what is
        // already shown.
        List<RoomChatMsgTable> stored = RoomDatabaseManager.getInstance().getNewChatMessagesFromTopicId(topicId, "");
        int oldSize = arrayListMessages.size();
        arrayListMessages.clear();
        // The removal is reported with the old size before any rows are added back, so the
        // adapter's count matches the emptied list.
        mAdapter.notifyItemRangeRemoved(0, oldSize);
        mAdapter.addToEnd(new ArrayList<>(stored), true);
        // This check reads arrayListMessages after addToEnd, so it relies on the adapter holding
        // this same list.
        if (!arrayListMessages.isEmpty()) {
            txtChatConversationDate.setText(CommonUtils.convertTimeStampIntoDate(arrayListMessages.get(arrayListMessages.size() - 1).getMessageDateFromServer()));
            recyclerViewChatMessages.scrollToPosition(arrayListMessages.size() - 1);
            // The newest message from others is reported seen.
            for (int i = arrayListMessages.size() - 1; i >= 0; i--) {
                RoomChatMsgTable msg = arrayListMessages.get(i);
                if (!CommonUtils.GetData.getSocketUserId().equalsIgnoreCase(msg.getSenderId()) && msg.getMessageId() != null && !msg.getMessageId().isEmpty()) {
                    SocketIOManager.getInstance(this).sendSeenStatusOfParticularMessage(msg.getMessageId());
                    break;
                }
            }
        }
    }

    /** The members stored for the topic; a user who is not one of them can read but not write. */
    private void loadMembers() {
        arrayListMembers.clear();
        arrayListMembers.addAll(RoomDatabaseManager.getInstance().getTopicMemberListByTopicID(topicId));
        // The member adapter reads arrayListMembers directly, so it is notified right after the
        // refill.
        rvUserList.getAdapter().notifyDataSetChanged();
        StringBuilder names = new StringBuilder();
        // An empty stored member list counts as membership, so the input stays usable until
        // members are known; a non-empty list needs a match.
        boolean isMember = arrayListMembers.isEmpty();
        for (RoomMembersDataTable member : arrayListMembers) {
            // Names are joined with ", "; for example, members Ana and Ben give "Ana, Ben".
            if (names.length() > 0) names.append(", ");
            names.append(member.getUserName());
            // A match is the socket id against memberId or the institute id against userId, both
            // ignoring case.
            if (CommonUtils.GetData.getSocketUserId().equalsIgnoreCase(member.getMemberId())
                    || CommonUtils.GetData.getInstituteUserId().equalsIgnoreCase(member.getUserId())) {
                isMember = true;
            }
        }
        // With no names, the header falls back to the topic's member count. It stays empty when
        // the topic is not found or its count is 0.
        if (names.length() == 0) {
            RoomTopicDataTable topic = RoomDatabaseManager.getInstance().getTopicInfoByTopicID(topicId);
            if (topic != null && topic.getMcount() > 0) names.append(getString(R.string.chat_member_count, topic.getMcount()));
        }
        txtUserDetails.setText(names.toString());
        // The not-participant bar and the message bar are always set opposite to each other.
        rlNotParticipant.setVisibility(isMember ? View.GONE : View.VISIBLE);
        rlChatMessage.setVisibility(isMember ? View.VISIBLE : View.GONE);
    }

    private void sendMessage() {
        // The text is trimmed, so input made only of spaces is rejected with a toast.
        String message = etChatMessage.getText() == null ? "" : etChatMessage.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(this, getString(R.string.chat_enter_message), Toast.LENGTH_SHORT).show();
            return;
        }
        // The same temporary id goes to both the stored row and the socket send, so the two refer
        // to one message.
        String tempId = UUID.randomUUID().toString();
        String userName = CommonUtils.GetData.getInstituteUserName();
        // The row is stored and the list reloaded before the socket call, so the message appears
        // at once whatever the socket does.
        RoomDatabaseManager.getInstance().storeLocalChatMessageIntoDatabase(message, CommonUtils.GetData.getSocketUserId(), topicId, 0,
                "", tempId, userName, userName, "", "", 0);
        etChatMessage.setText("");
        loadMessages();
        SocketIOManager.getInstance(this).sendChatMessageToSocketIO(message, topicId, 0, tempId);
    }

    private void pickAttachment(String type, int requestCode) {
        bottomMemberAttachment.setVisibility(View.GONE);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // CATEGORY_OPENABLE asks only for content that can be opened as a stream, which the copy
        // in onActivityResult needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, requestCode);
    }

    /** The camera writes its photo to a file of the app's, which is then sent as a picked image is. */
    private void takePhoto() {
        bottomMemberAttachment.setVisibility(View.GONE);
        // Named by the current time in milliseconds inside the app's internal files directory.
        cameraFile = new File(getFilesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a FileProvider content URI for the file, under the authority of the
        // package name plus ".provider", and write permission to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * A picked image or a photo taken (type 1) or document (type 2) is copied to the sender's chat folder, stored
     * as a waiting message of that path, and uploaded from there and sent (offline, by the socket's sync).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // The result is rebuilt as an image pick of cameraFile's URI. A cancelled camera keeps
            // REQUEST_CAMERA and is dropped by the check below.
            data = new Intent().setData(Uri.fromFile(cameraFile));
            requestCode = REQUEST_PICK_IMAGE;
        }
        // Cancelled results, missing data and unknown request codes all end here, with nothing
        // stored.
        if (resultCode != RESULT_OK || data == null || data.getData() == null
                || (requestCode != REQUEST_PICK_IMAGE && requestCode != REQUEST_PICK_DOCUMENT)) return;
        boolean isImage = requestCode == REQUEST_PICK_IMAGE;
        Uri uri = data.getData();
        // Every character outside letters, digits, ".", "_" and "-" becomes "_"; for example, "my
        // photo (1).jpg" becomes "my_photo__1_.jpg". With no last segment, the current time in
        // milliseconds is used.
        String name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : uri.getLastPathSegment().replaceAll("[^A-Za-z0-9._-]", "_");
        // Images and documents are copied into separate sender folders supplied by FileOperation.
        File file = new File(isImage ? FileOperation.getInstance().getSenderImagePath(this) : FileOperation.getInstance().getSenderFilePath(this), name);
        // Copies in 8192-byte blocks; try-with-resources closes both streams even when the copy
        // fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            // On any copy failure, nothing is stored or sent, and the user only sees the generic
            // error toast.
            Logger.i(TAG, "onActivityResult: " + e);
            CommonUtils.showSomethingWentWrongToast();
            return;
        }
        String userName = CommonUtils.GetData.getInstituteUserName();
        String tempId = UUID.randomUUID().toString();
        // The stored message text is the local file path, with type 1 for an image and 2 for a
        // document.
        RoomDatabaseManager.getInstance().storeLocalChatMessageIntoDatabase(file.getAbsolutePath(), CommonUtils.GetData.getSocketUserId(), topicId,
                isImage ? 1 : 2, "", tempId, userName, userName, "", "", 0);
        loadMessages();
        // The row just stored is read back by its temporary id and passed to the upload. The
        // upload takes 1 for images and 3 for documents, unlike the stored types.
        SocketIOManager.getInstance(this).callWebServiceUploadAttachmentIntoServer(RoomDatabaseManager.getInstance().getServerChatMessageByTopicID(topicId, tempId), isImage ? 1 : 3);
    }

    /** A long press on a message selects it and shows the copy and details actions. */
    private void selectOnLongPress() {
        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // A long press between rows finds no child and is ignored, as is a row without an
                // adapter position.
                View child = recyclerViewChatMessages.findChildViewUnder(e.getX(), e.getY());
                if (child == null) return;
                int position = recyclerViewChatMessages.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION) return;
                selectMessage(position);
            }
        });
        recyclerViewChatMessages.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                // Returning false never claims the gesture, so the detector only observes and taps
                // and scrolling still reach the list.
                return false;
            }
        });
    }

    void selectMessage(int position) {
        // Clearing first removes the highlight from any earlier row, so only one message is
        // selected at a time.
        clearSelection();
        selectedMessage = arrayListMessages.get(position);
        selectedMessage.setRowSelected(true);
        mAdapter.setIsMessageSelected(true);
        mAdapter.notifyItemChanged(position);
        linearChatMessageMainToolBar.setVisibility(View.GONE);
        linearChatMessageActionPerform.setVisibility(View.VISIBLE);
    }

    private void clearSelection() {
        if (selectedMessage != null) {
            selectedMessage.setRowSelected(false);
            // After loadMessages rebuilds the list, the old object may no longer be in it; indexOf
            // then gives -1 and no row is redrawn.
            int position = arrayListMessages.indexOf(selectedMessage);
            if (position >= 0) mAdapter.notifyItemChanged(position);
        }
        selectedMessage = null;
        mAdapter.setIsMessageSelected(false);
        linearChatMessageActionPerform.setVisibility(View.GONE);
        linearChatMessageMainToolBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // The first back press only ends a selection; a back press with nothing selected closes
        // the screen with RESULT_OK.
        if (selectedMessage != null) {
            clearSelection();
            return;
        }
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /** Socket packets: new or updated messages, members, typing, and this topic being removed. */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing "messagePacket" extra is parsed as "{}", which gives an empty event
                // name and null data, so it falls to the last branch and reloads messages.
                JSONObject packet = new JSONObject(intent.getStringExtra("messagePacket") == null ? "{}" : intent.getStringExtra("messagePacket"));
                String eventName = packet.optString("en");
                JSONObject data = packet.optJSONObject("data");
                if (eventName.equalsIgnoreCase("TITR") && data != null) {
                    // Typing events for other topics are ignored, and so are echoes of this user's
                    // own typing.
                    if (!data.optString("tid").equalsIgnoreCase(topicId)
                            || data.optString("uid").equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) return;
                    // An "st" of 1 shows the typing row with the "un" name; any other value hides
                    // it.
                    boolean typing = data.optInt("st") == 1;
                    txtTypingUserName.setText(getString(R.string.chat_is_typing, data.optString("un")));
                    linearTypingStatusContainer.setVisibility(typing ? View.VISIBLE : View.GONE);
                } else if (eventName.equalsIgnoreCase("TMLR")) {
                    loadMembers();
                } else if (intent.getBooleanExtra("isRemoved", false) && data != null && data.optString("tid").equalsIgnoreCase(topicId)) {
                    finish();
                } else {
                    loadMessages();
                }
            } catch (Exception e) {
                // Parse errors and view errors in the handler are only logged.
                Logger.i(TAG, "onReceive: " + e);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Set again here because onPause cleared it, so topicID stays empty only while the screen
        // is paused.
        topicID = topicId;
        IntentFilter filter = new IntentFilter("broadcastAction_DTCLR");
        // On API 33 and later, the receiver is registered as not exported, so only broadcasts from
        // within the app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        topicID = "";
        // Each onPause unregisters what the matching onResume registered, so broadcasts sent while
        // paused are not received here.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before onCreate has bound the views.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }

    /** The topic's members, by name and picture. */
    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.MemberHolder> {

        @NonNull
        @Override
        public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_chat_user_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
            // Reads arrayListMembers by position at bind time, so a reload is shown once
            // loadMembers notifies the adapter.
            holder.txtName.setText(arrayListMembers.get(position).getUserName());
            // Glide shows ic_user_class while the picture loads and keeps it if the load fails.
            Glide.with(InboxChatMainScreenActivity.this).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_user_class).error(R.drawable.ic_user_class))
                    .load(arrayListMembers.get(position).getProfilePic()).into(holder.imgProPic);
        }

        @Override
        public int getItemCount() {
            return arrayListMembers.size();
        }

        class MemberHolder extends RecyclerView.ViewHolder {
            final TextView txtName;
            final ImageView imgProPic;

            MemberHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtUserName);
                imgProPic = itemView.findViewById(R.id.imgProPic);
            }
        }
    }
}
