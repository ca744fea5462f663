/*
 * Shows the details of one chat message passed in as JSON and lists per-user information about it
 * as broadcasts arrive. onCreate binds the views with ButterKnife and calls initialization. That
 * sets up the toolbar, decodes the intent's "msgData" extra into a RoomChatMsgTable with Gson and,
 * when this gives a non-null result, passes it to setMsgData. setMsgData sends a message-info
 * request through SocketIOManager, then fills in the date, the status icon and a text, image or
 * file preview. A receiver for "broadcastAction_GMIR" is registered only between onResume and
 * onPause, and it fills the user list from each "messagePacket" extra it gets.
 */
package com.dordazo.communicationModule.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.communicationModule.adapters.CustomMessageInfoUsersAdapter;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.utils.FileOperation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageInformationActivity extends ParentAppCompatActivity {
    private static final String TAG = MessageInformationActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerViewUserList)
    RecyclerView recyclerViewUserList;
    @BindView(R.id.rlFileContainer)
    RelativeLayout rlFileContainer;
    @BindView(R.id.rlImageContainer)
    RelativeLayout rlImageContainer;

    @BindView(R.id.txtChatConversationDate)
    TextView txtChatConversationDate;
    @BindView(R.id.txtChatMessage)
    EmojiTextView txtChatMessage;
    @BindView(R.id.txtChatDate)
    TextView txtChatDate;
    @BindView(R.id.imgMessageStatus)
    ImageView imgMessageStatus;
    @BindView(R.id.linearMessageContainer)
    LinearLayout linearMessageContainer;
    @BindView(R.id.imgChatMessageContent)
    ImageView imgChatMessageContent;
    @BindView(R.id.ivDownloadIcon)
    ImageView ivDownloadIcon;
    @BindView(R.id.ivFileDownloadIcon)
    ImageView ivFileDownloadIcon;
    @BindView(R.id.ivFileDownloadIconRing)
    ImageView ivFileDownloadIconRing;
    @BindView(R.id.progressBarSmall)
    ProgressBar progressBarSmall;
    @BindView(R.id.cvFileTypeBg)
    CardView cvFileTypeBg;
    @BindView(R.id.tvFileTypeName)
    TextView tvFileTypeName;
    @BindView(R.id.viewBlur)
    View viewBlur;
    @BindView(R.id.txtTypingUserName)
    TextView txtTypingUserName;
    @BindView(R.id.imgTypingStatus)
    ImageView imgTypingStatus;

    /**
     * Stays null when the intent has no "msgData" extra or Gson returns null; in that case no
     * preview is filled and no socket request is sent.
     */
    RoomChatMsgTable roomChatMsgTable = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_information);
        // Must come after setContentView, because the ids are looked up in the layout just set;
        // the bound fields stay null until this call.
        ButterKnife.bind(this);

        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar can return null. The up arrow enabled here is
        // handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Message Details");
        }

        if (getIntent().hasExtra("msgData")) {
            // Gson throws on malformed JSON and nothing in this method catches it.
            roomChatMsgTable = new Gson().fromJson(getIntent().getStringExtra("msgData"), RoomChatMsgTable.class);
            if (roomChatMsgTable != null) {
                setMsgData(roomChatMsgTable);
            }
        }
        // The layout manager is set after the preview is filled; an adapter is attached only
        // later, by the broadcast receiver.
        recyclerViewUserList.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void setMsgData(RoomChatMsgTable roomChatMsgTable) {

        // The request is sent before any view is filled. No result comes back here; the user list
        // is filled only by the receiver, which is registered in onResume after this has run.
        SocketIOManager.getInstance(mActivity).fetchMessageInfoFromSocketIO(roomChatMsgTable.getMessageId());

        // Both labels come from the same server timestamp, one formatted as a date and the other
        // as a time of day.
        txtChatConversationDate.setText(CommonUtils.convertTimeStampIntoDate(roomChatMsgTable.getMessageDateFromServer()));
        txtChatDate.setText(CommonUtils.convertTimeStampIntoTime(roomChatMsgTable.getMessageDateFromServer()));
        // Status codes: 0 shows waiting, 1 sent, 2 delivered, and any other value falls back to
        // the waiting icon.
        if (roomChatMsgTable.getMessageStatus() == 0)
            imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        else if (roomChatMsgTable.getMessageStatus() == 1) {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_sent);
        } else if (roomChatMsgTable.getMessageStatus() == 2) {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_delivered);
        } else {
            imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        }
        // Type 1 is an image, 2 a file and 0 text; any other type only hides the progress bar.
        if (roomChatMsgTable.getMessageType() == 1) {

            rlFileContainer.setVisibility(View.GONE);
            rlImageContainer.setVisibility(View.VISIBLE);
            txtChatMessage.setVisibility(View.GONE);

            Logger.i(TAG, "<<<Chat Adapter>>> MessageStatus : " + roomChatMsgTable.getMessageStatus());
            Logger.i(TAG, "<<<Chat Adapter>>> Message : " + roomChatMsgTable.getMessage());

            // Keeps the part after the last '/'. For example, "chat/img/a.jpg" gives "a.jpg"; with
            // no '/', lastIndexOf returns -1, so the whole message is kept. The local folders are
            // checked for this name.
            String name = roomChatMsgTable.getMessage().substring(roomChatMsgTable.getMessage().lastIndexOf('/') + 1);
            progressBarSmall.setVisibility(View.GONE);
            // Images with status 0 load straight from the message value, with no local folder
            // check and no download overlay.
            if (roomChatMsgTable.getMessageStatus() == 0) {
                ivDownloadIcon.setVisibility(View.GONE);
                viewBlur.setVisibility(View.GONE);
                // All three image loads use the same options: full disk caching, a 1024-pixel size
                // limit, the placeholder while loading and on error, and a center crop.
                Glide.with(mContext)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(1024)
                                .placeholder(R.drawable.image_placeholder)
                                .error(R.drawable.image_placeholder)
                                .centerCrop()).load(roomChatMsgTable.getMessage())
                        .into(imgChatMessageContent);

            } else {
                boolean needToDownload = false;
                String fileUri = "";
                // For the user's own messages, the sender image folder is checked first. If that
                // check still reports a download is needed, the receiver folder is checked and its
                // path is used. Other users' messages check only the receiver folder.
                if (roomChatMsgTable.getSenderId().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                    needToDownload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getSenderImagePath(mContext), name);
                    if (needToDownload) {
                        needToDownload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverImagePath(mContext), name);
                        fileUri = FileOperation.getInstance().getReceiverImagePath(mContext) + name;
                    } else {
                        fileUri = FileOperation.getInstance().getSenderImagePath(mContext) + name;
                    }
                } else {
                    needToDownload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverImagePath(mContext), name);
                    fileUri = FileOperation.getInstance().getReceiverImagePath(mContext) + name;
                }

                // While a download is still needed, only the placeholder is loaded under the blur,
                // with the download icon and ring on top; fileUri is not used.
                if (needToDownload) {
                    ivDownloadIcon.setVisibility(View.VISIBLE);
                    ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                    viewBlur.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .applyDefaultRequestOptions(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(1024)
                                    .placeholder(R.drawable.image_placeholder)
                                    .error(R.drawable.image_placeholder)
                                    .centerCrop()).load(R.drawable.image_placeholder)
                            .into(imgChatMessageContent);
                } else {
                    Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(1024)
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder)
                            .centerCrop()).load(fileUri).into(imgChatMessageContent);
                    // A local copy is available, so the download markers and the blur are hidden.
                    ivDownloadIcon.setVisibility(View.GONE);
                    ivFileDownloadIconRing.setVisibility(View.GONE);
                    viewBlur.setVisibility(View.GONE);
                }

            }

        }
        // For File
        else if (roomChatMsgTable.getMessageType() == 2) {
            // txtChatMessage stays visible here because it shows the file name.
            rlImageContainer.setVisibility(View.GONE);
            rlFileContainer.setVisibility(View.VISIBLE);

            String fileUri = roomChatMsgTable.getMessage();
            // For example, "docs/report.pdf" gives name "report.pdf" and type "pdf", which is
            // shown as "PDF". If the value has no '.', the whole value becomes the type.
            String name = fileUri.substring(fileUri.lastIndexOf('/') + 1);
            String fileType = fileUri.substring(fileUri.lastIndexOf(".") + 1);
            txtChatMessage.setText(name);
            // The value returned is used as a color int for the card background.
            cvFileTypeBg.setCardBackgroundColor(FileOperation.getInstance().getFileIcon(mContext, fileUri));
            tvFileTypeName.setText(fileType.toUpperCase());
            boolean needToDownloadFile;
            // Same two-folder lookup as for images, but in the file folders. No path is kept
            // because the file branch loads no preview.
            if (roomChatMsgTable.getSenderId().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                needToDownloadFile = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getSenderFilePath(mContext), name);
                if (needToDownloadFile) {
                    needToDownloadFile = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverFilePath(mContext), name);
                }
            } else {
                needToDownloadFile = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverFilePath(mContext), name);
            }


            // Files with status 0 never show download markers, whatever the folder check returned.
            if (roomChatMsgTable.getMessageStatus() == 0) {
                ivFileDownloadIcon.setVisibility(View.GONE);
                ivFileDownloadIconRing.setVisibility(View.GONE);
                progressBarSmall.setVisibility(View.GONE);
            } else {
                // progressBarSmall is hidden on every path; only the download icon and ring depend
                // on the check.
                if (needToDownloadFile) {
                    ivFileDownloadIcon.setVisibility(View.VISIBLE);
                    ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                    progressBarSmall.setVisibility(View.GONE);
                } else {
                    ivFileDownloadIcon.setVisibility(View.GONE);
                    ivFileDownloadIconRing.setVisibility(View.GONE);
                    progressBarSmall.setVisibility(View.GONE);
                }

            }


        }
        // For Text
        else if (roomChatMsgTable.getMessageType() == 0) {
            // Text messages only set the text; container visibility is left as the layout defines
            // it.
            txtChatMessage.setText(roomChatMsgTable.getMessage());
        } else {
            progressBarSmall.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the toolbar up arrow enabled in initialization; every item, including this one,
        // is still passed to the parent class.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the user list on each broadcast that carries a "messagePacket" extra and ignores
     * intents without it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("messagePacket")) {
                try {
                    JSONObject object = new JSONObject(intent.getStringExtra("messagePacket"));
                    Logger.i(TAG, "onReceive: messagePacket >> " + object.toString());
                    CustomMessageInfoUsersAdapter adapter;

                    // The list is read from data.mdetails. A missing key throws JSONException,
                    // which leaves the current list as it was. A new adapter is built each time,
                    // so earlier entries are replaced, not added to.
                    JSONArray jsonArray = object.getJSONObject("data").getJSONArray("mdetails");
                    adapter = new CustomMessageInfoUsersAdapter(mContext, jsonArray);
                    recyclerViewUserList.setAdapter(adapter);

                } catch (JSONException e) {
                    // Parse failures are only printed; the user sees nothing.
                    e.printStackTrace();
                }
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // Register the receiver to receive broadcasts
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        filter.addAction("broadcastAction_GMIR");
        // Registering here and unregistering in onPause keeps the calls paired, which matters
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(receiver);

    }
}
