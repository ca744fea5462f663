/*
 * Shows a chat conversation in a RecyclerView, picking one of seven row layouts from whether the
 * current socket user sent the message and from its message type (text, image, file or
 * information). The caller hands in a list that the adapter keeps and grows in place through
 * addToStart and addToEnd; setLayoutManager must be called first for addToStart to scroll. Each
 * bind fills the text, time and delivery icon, then for image and file rows checks the sender and
 * receiver folders to decide between a download icon, a spinner or the content. Downloads started
 * from a row are tracked by file name in donloadProgress and redraw matching rows when they end;
 * tapping a row opens the image preview or the local file unless a selection is active.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.communicationModule.activity.AttachmentPreviewInChatModuleActivity;
import com.dordazo.socket.fileUtils.ChatFileDownloadUtility;
import com.dordazo.socket.roomDatabase.model.RoomChatMsgTable;
import com.dordazo.socket.utils.FileOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CustomChatMessagesDisplayAdapter extends RecyclerView.Adapter<CustomChatMessagesDisplayAdapter.CustomViewHolder> {

    final String TAG = CustomChatMessagesDisplayAdapter.class.getSimpleName();
    /**
     * View type ids returned by getItemViewType and mapped to layouts in onCreateViewHolder: 1 to
     * 3 are the socket user's own text, image and file messages, 4 to 6 the same for other users.
     */
    private final int VIEW_MESSAGE_SENDER = 1;
    private final int VIEW_IMAGE_SENDER = 2;
    private final int VIEW_FILE_SENDER = 3;

    private final int VIEW_MESSAGE_RECEIVER = 4;
    private final int VIEW_IMAGE_RECEIVER = 5;
    private final int VIEW_FILE_RECEIVER = 6;

    /**
     * Used for message type 3 and any other unknown type from either side, so information rows
     * share one layout.
     */
    private final int VIEW_INFORMATION = 7;

    /**
     * The constructor replaces this with the caller's list object itself, so rows added here also
     * appear in the caller's list, and direct changes by the caller need a notify call.
     */
    private ArrayList<RoomChatMsgTable> arrayList = new ArrayList<>();
    private Context mContext;

    private LayoutInflater mLayoutInflater;
    /**
     * Stays null until setLayoutManager is called; until then addToStart never scrolls.
     */
    private RecyclerView.LayoutManager layoutManager;

    void setLayoutManager(RecyclerView.LayoutManager r) {
        layoutManager = r;
    }

    public CustomChatMessagesDisplayAdapter(Context context, ArrayList<RoomChatMsgTable> list) {
        this.arrayList = list;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The incoming rows are copied into a new list before insertion. An empty list inserts nothing
     * and notifies a range of size zero.
     */
    public void addToStart(ArrayList<RoomChatMsgTable> roomDbResponse, boolean scrollToTop) {
        ArrayList<RoomChatMsgTable> tmpList = new ArrayList<RoomChatMsgTable>(roomDbResponse);
        arrayList.addAll(0, tmpList);
        notifyItemRangeInserted(0, tmpList.size());
        if (layoutManager != null && scrollToTop) {
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Appends after the existing rows and notifies only the new range; for example, 10 rows plus 3
     * new ones notifies positions 10 to 12.
     */
    public void addToEnd(ArrayList<RoomChatMsgTable> roomDbResponse, boolean scrollToBottom) {
        if (roomDbResponse.isEmpty()) {
            return;
        }
        // The reversal is done in place on the caller's list, so the caller sees it reversed
        // afterwards too.
        if (scrollToBottom) {
            Collections.reverse(roomDbResponse);//get reverse order of list
        }
        int initialSize = arrayList.size();
        arrayList.addAll(roomDbResponse);
        notifyItemRangeInserted(initialSize, arrayList.size() - initialSize);
    }

    /**
     * While true, the row click listener set in onBindViewHolder does nothing; only
     * setIsMessageSelected changes it.
     */
    private boolean isFirstMessageSelected = false;

    public void setIsMessageSelected(boolean isSelected) {
        isFirstMessageSelected = isSelected;
    }

    public boolean getIsMessageSelected() {
        return isFirstMessageSelected;
    }

    /**
     * Every layout inflated here is wrapped in the same holder, which binds fifteen views as
     * required. So each layout must carry all of those ids even where it hides them; any type
     * outside 1 to 6 gets the information layout.
     */
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = null;
        if (viewType == VIEW_MESSAGE_SENDER) {
            view = mLayoutInflater.inflate(R.layout.single_chat_text_sender_layout, parent, false);
        } else if (viewType == VIEW_IMAGE_SENDER) {
            view = mLayoutInflater.inflate(R.layout.single_chat_image_sender_layout, parent, false);
        } else if (viewType == VIEW_FILE_SENDER) {
            view = mLayoutInflater.inflate(R.layout.single_chat_file_sender_layout, parent, false);
        } else if (viewType == VIEW_MESSAGE_RECEIVER) {
            view = mLayoutInflater.inflate(R.layout.single_chat_text_receiver_layout, parent, false);
        } else if (viewType == VIEW_IMAGE_RECEIVER) {
            view = mLayoutInflater.inflate(R.layout.single_chat_image_receiver_layout, parent, false);
        } else if (viewType == VIEW_FILE_RECEIVER) {
            view = mLayoutInflater.inflate(R.layout.single_chat_file_receiver_layout, parent, false);
        } else {
            view = mLayoutInflater.inflate(R.layout.single_chat_information_layout, parent, false);
        }
        CustomViewHolder mCustomViewHolder = new CustomViewHolder(view);
        return mCustomViewHolder;
    }

    /**
     * Downloads in progress, keyed by file name (the text after the message's last '/') with the
     * latest percent as value. Binding checks only whether a key is present, so two messages whose
     * paths end in the same name share spinner state.
     */
    HashMap<String, Integer> donloadProgress = new HashMap<>();

    /**
     * Redraws every row whose message equals the given one, so rows shifted by inserts are still
     * found; duplicates are all redrawn, and no match redraws nothing.
     */
    private void notifyModelChanged(RoomChatMsgTable model) {
        // Matched by the message's file path, as the screen reloads the list with new row objects.
        for (int index = 0; index < arrayList.size(); index++) {
            if (model.getMessage().equals(arrayList.get(index).getMessage())) {
                notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {

        final RoomChatMsgTable model = arrayList.get(position);
        Logger.i(TAG, "onBindViewHolder(), called..." + model.toString());
        // The else branch is needed to clear the dark background when this reused holder last
        // showed a selected row.
        if (model.isRowSelected()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_light_new));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        holder.txtChatMessage.setText(model.getMessage());
        holder.txtChatDate.setText(CommonUtils.convertTimeStampIntoTime(model.getMessageDateFromServer()));
        holder.txtSenderName.setText(model.getSenderName());

        if (model.getMessageStatus() == 0) {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        } else if (model.getMessageStatus() == 1) {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_sent);
        } else if (model.getMessageStatus() == 2) {
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_delivered);
        } else {//default icon
            holder.imgMessageStatus.setImageResource(R.drawable.ic_chat_waiting);
        }

        // The information text replaces the raw message set above, with its [[...]] placeholders
        // filled by the from and to user names.
        if (model.getMessageType() == 3) {// information message
            holder.txtChatMessage.setText(displayFromToUserName(model.getMessage(), model.getFrom_un(), model.getTo_un()));
        } else if (model.getMessageType() == 1) {// image message

            Logger.i(TAG, "<<<Chat Adapter>>> MessageStatus : " + model.getMessageStatus());
            Logger.i(TAG, "<<<Chat Adapter>>> Message : " + model.getMessage());
            // For example, a message ending in 'img/photo.jpg' gives 'photo.jpg'; with no '/' the
            // whole message is used, since lastIndexOf returns -1 and the substring starts at 0.
            String fileName = model.getMessage().substring(model.getMessage().lastIndexOf('/') + 1);
            Logger.i(TAG, "<<<Chat Adapter>>> fileName " + fileName + " donloadProgress : " + donloadProgress.toString());
            // A present key means a download started from this adapter is still running, so the
            // spinner replaces the download controls whatever the status.
            if (donloadProgress.containsKey(fileName)) {
                holder.ivDownloadIcon.setVisibility(View.GONE);
                holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                holder.progressBarSmall.setVisibility(View.VISIBLE);
            } else {
                holder.progressBarSmall.setVisibility(View.GONE); //if progressBar was visible then hide it.
                // Status 0 is an image not yet sent; it is loaded straight from the message value
                // rather than from the download folders.
                if (model.getMessageStatus() == 0) {
                    holder.ivDownloadIcon.setVisibility(View.GONE);
                    holder.viewBlur.setVisibility(View.GONE);
                    Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(1024).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).centerCrop()).load(model.getMessage()).into(holder.imgChatMessageContent);
                } else {
                    boolean fileNeedDawnload;
                    String imagePath;
                    // For the socket user's own images, the sender folder is checked first and the
                    // receiver folder only if the file is absent there. imagePath therefore points
                    // at the sender folder when the file is found there and at the receiver folder
                    // otherwise; other users' images are looked for only in the receiver folder.
                    if (model.getSenderId().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                        //check for self path and receiver path
                        fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getSenderImagePath(mContext), fileName);
                        if (fileNeedDawnload) {
                            fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverImagePath(mContext), fileName);
                            imagePath = FileOperation.getInstance().getReceiverImagePath(mContext) + fileName;
                        } else {
                            imagePath = FileOperation.getInstance().getSenderImagePath(mContext) + fileName;
                        }
                    } else {
                        fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverImagePath(mContext), fileName);
                        imagePath = FileOperation.getInstance().getReceiverImagePath(mContext) + fileName;
                    }
                    // A file that still needs downloading shows the placeholder under the blur,
                    // with the download icon and ring. Otherwise the image is loaded from
                    // imagePath and those controls are hidden.
                    if (fileNeedDawnload) {
                        holder.ivDownloadIcon.setVisibility(View.VISIBLE);
                        holder.ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                        holder.viewBlur.setVisibility(View.VISIBLE);
                        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(1024).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).centerCrop()).load(R.drawable.image_placeholder).into(holder.imgChatMessageContent);
                    } else {
                        Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(1024).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).centerCrop()).load(imagePath).into(holder.imgChatMessageContent);
                        holder.ivDownloadIcon.setVisibility(View.GONE);
                        holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                        holder.viewBlur.setVisibility(View.GONE);

                    }
                }
            }
        } else if (model.getMessageType() == 2) {// file message

            String path = model.getMessage();
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            // For example, 'docs/report.pdf' shows 'report.pdf' with the label 'PDF'; with no '.'
            // in the path the whole path becomes the label.
            String extension = path.substring(path.lastIndexOf(".") + 1);
            holder.txtChatMessage.setText(fileName);
            holder.cvFileTypeBg.setCardBackgroundColor(FileOperation.getInstance().getFileIcon(mContext, path));
            holder.tvFileTypeName.setText(extension.toUpperCase());

            boolean fileNeedDawnload;
            // Same sender-then-receiver folder check as for images, but only the yes or no result
            // is kept, since a file row shows no preview.
            if (model.getSenderId().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                //check for self path and receiver path
                fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getSenderFilePath(mContext), fileName);
                if (fileNeedDawnload) {
                    fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverFilePath(mContext), fileName);
                }
            } else {
                fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getReceiverFilePath(mContext), fileName);
            }

            if (donloadProgress.containsKey(fileName)) {
                holder.ivFileDownloadIcon.setVisibility(View.GONE);
                holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                holder.progressBarSmall.setVisibility(View.VISIBLE);
            } else {
                if (model.getMessageStatus() == 0) {//when file not upload
                    holder.ivFileDownloadIcon.setVisibility(View.GONE);
                    holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                    holder.progressBarSmall.setVisibility(View.GONE);
                } else {
                    if (fileNeedDawnload) {//when file is not download then show download option
                        holder.ivFileDownloadIcon.setVisibility(View.VISIBLE);
                        holder.ivFileDownloadIconRing.setVisibility(View.VISIBLE);
                        holder.progressBarSmall.setVisibility(View.GONE);
                    } else {//when file is already download
                        holder.ivFileDownloadIcon.setVisibility(View.GONE);
                        holder.ivFileDownloadIconRing.setVisibility(View.GONE);
                        holder.progressBarSmall.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            holder.progressBarSmall.setVisibility(View.GONE); //if progressBar was visible then hide it.
        }

        // Listeners are set on every bind and replace those left by the holder's previous row, so
        // each closure uses this bind's model.
        holder.ivFileDownloadIcon.setOnClickListener(v -> {
            // The spinner is shown at once and the name is recorded before the download starts, so
            // a rebind while it runs keeps showing the spinner.
            holder.ivFileDownloadIcon.setVisibility(View.GONE);
            holder.ivFileDownloadIconRing.setVisibility(View.GONE);
            holder.progressBarSmall.setVisibility(View.VISIBLE);
            String fileName = model.getMessage().substring(model.getMessage().lastIndexOf('/') + 1);
            // Files go to the receiver file folder, the last folder the bind checks, so a finished
            // download hides the download icon on the redraw that follows.
            donloadProgress.put(fileName, 0);
            // When it ends the row is looked up by its message, so rows inserted before the download
            // ends do not change which row is refreshed.
            ChatFileDownloadUtility.downloadFile(4588, model.getMessage(), FileOperation.getInstance().getReceiverFilePath(mContext), fileName, new ChatFileDownloadUtility.OnDownloadFileListener() {
                @Override
                public void onSuccess(File out, String fileName) {
                    // Success and failure both drop the key and redraw matching rows. The bind
                    // then repeats the folder check, so the row returns to whatever that check
                    // reports.
                    donloadProgress.remove(fileName);
                    notifyModelChanged(model);
                }

                @Override
                public void onProgress(String fileName, int percent) {
                    Logger.i(TAG, " <<<File>>> " + percent + " : " + fileName);
                    // Only stores the latest percent under the name the download reports; nothing
                    // is redrawn here, so the spinner shows no percentage.
                    donloadProgress.remove(fileName);
                    donloadProgress.put(fileName, percent);
                }

                @Override
                public void onFailure(Exception e, String fileName) {
                    donloadProgress.remove(fileName);
                    notifyModelChanged(model);
                }
            });
        });

        // Same steps as the file download, but into the receiver image folder, which the image
        // bind uses when the file is not in the sender folder.
        holder.ivDownloadIcon.setOnClickListener(v -> {
            String fileName = model.getMessage().substring(model.getMessage().lastIndexOf('/') + 1);
            holder.ivDownloadIcon.setVisibility(View.GONE);
            holder.ivFileDownloadIconRing.setVisibility(View.GONE);
            holder.progressBarSmall.setVisibility(View.VISIBLE);
            donloadProgress.put(fileName, 0);
            ChatFileDownloadUtility.downloadFile(5858, model.getMessage(), FileOperation.getInstance().getReceiverImagePath(mContext), fileName, new ChatFileDownloadUtility.OnDownloadFileListener() {

                @Override
                public void onSuccess(File out, String fileName) {
                    donloadProgress.remove(fileName);
                    notifyModelChanged(model);
                }

                @Override
                public void onProgress(String fileName, int percent) {
                    donloadProgress.remove(fileName);
                    donloadProgress.put(fileName, percent);
                }

                @Override
                public void onFailure(Exception e, String fileName) {
                    donloadProgress.remove(fileName);
                    notifyModelChanged(model);
                }
            });
        });

        // Image rows open the preview and file rows open the local file, but only when their
        // download icon is hidden; otherwise a toast is shown. Other message types do nothing on
        // tap.
        holder.itemView.setOnClickListener(v -> {
            Logger.i(TAG, "setOnLongClickListener(), called...");
            if (!isFirstMessageSelected) {
                if (model.getMessageType() == 1) {
                    // Visibility of the download icon stands in for the downloaded state, so it
                    // reflects the last bind or click, not a fresh folder check.
                    if (holder.ivDownloadIcon.getVisibility() == View.VISIBLE) {
                        Toast.makeText(mContext, "First Download This File", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(mContext, "Open file", Toast.LENGTH_SHORT).show();
                        ArrayList<String> aList = new ArrayList<>();
                        // Reads from the model bound to this row.
                        aList.add(model.getMessage());
                        Intent intent = new Intent(mContext, AttachmentPreviewInChatModuleActivity.class);
                        // The preview receives a one-item list holding the message value under the
                        // "data" extra, not a resolved local path.
                        intent.putExtra("data", aList);
                        mContext.startActivity(intent);
                    }
                } else if (model.getMessageType() == 2) {
                    if (holder.ivFileDownloadIcon.getVisibility() == View.VISIBLE) {
                        Toast.makeText(mContext, "First Download This File", Toast.LENGTH_LONG).show();
                    } else {
                        String fileName = model.getMessage().substring(model.getMessage().lastIndexOf('/') + 1);
                        // Own files open from the sender folder when present there and from the
                        // receiver folder otherwise, matching where the bind looked for them.
                        String path;
                        //check for if same append in self path then path append self
                        if (model.getSenderId().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                            //check for self path and receiver path
                            boolean fileNeedDawnload = FileOperation.getInstance().needToDownload(FileOperation.getInstance().getSenderFilePath(mContext), fileName);
                            if (fileNeedDawnload) {
                                path = FileOperation.getInstance().getReceiverFilePath(mContext) + fileName;
                            } else {
                                path = FileOperation.getInstance().getSenderFilePath(mContext) + fileName;
                            }
                        } else {
                            path = FileOperation.getInstance().getReceiverFilePath(mContext) + fileName;
                        }
                        FileOperation.getInstance().openFile(mContext, path);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Sender ids are compared ignoring case. For example, an image (type 1) from the socket
        // user gives 2, the same image from someone else gives 5, and type 3 gives 7 on either
        // side.
        if (arrayList.get(position).getSenderId().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
            switch (arrayList.get(position).getMessageType()) {
                case 0:// if messageType == 0 then its message
                    return VIEW_MESSAGE_SENDER;
                case 1:// if messageType == 1 then its image
                    return VIEW_IMAGE_SENDER;
                case 2:// if messageType == 2 then its file
                    return VIEW_FILE_SENDER;
                default:
                    return VIEW_INFORMATION;
            }
        } else {
            switch (arrayList.get(position).getMessageType()) {
                case 0: // if messageType == 0 then its message
                    return VIEW_MESSAGE_RECEIVER;
                case 1:// if messageType == 1 then its image
                    return VIEW_IMAGE_RECEIVER;
                case 2:// if messageType == 2 then its file
                    return VIEW_FILE_RECEIVER;
                default:
                    return VIEW_INFORMATION;
            }
        }
    }

    /**
     * A space is appended first because split drops trailing empty pieces, so a placeholder at the
     * very end still leaves a piece after it. Only the first two pieces and at most two names are
     * used.
     */
    private SpannableStringBuilder displayFromToUserName(String originalStr, String fromUserName, String toUserName) {
        Logger.i(TAG, "displayFromToUserName(), called..." + originalStr);
        SpannableStringBuilder strResult = new SpannableStringBuilder();
        originalStr = originalStr + " ";
        // Placeholders may hold letters, digits, '.', '-', '_' and '|'. Example: '[[a]] added
        // [[b]]' splits into '', ' added ', ' ' and yields from + ' added ' + to; '[[a]] left'
        // yields from + ' left '; text without a placeholder keeps its text with a space and the
        // from name appended.
        String[] split_string = originalStr.split("\\[\\[([a-z|A-Z|\\.|\\-|\\_|0-9]*)\\]\\]");
        if (split_string.length > 0) {
            //the [[...]] placeholders are replaced by the from and to user names
            if (2 < split_string.length) {
                strResult.append(split_string[0]);
                strResult.append(fromUserName);
                strResult.append(split_string[1]);
                strResult.append(toUserName);
            } else if (1 < split_string.length) {
                strResult.append(split_string[0]);
                strResult.append(fromUserName);
                strResult.append(split_string[1]);
            } else {
                strResult.append(split_string[0]);
                strResult.append(fromUserName);
            }
        }
        return strResult;
    }


    /**
     * Views of one chat row. The fields are package-private so
     * CustomChatMessagesDisplayAdapter$CustomViewHolder_ViewBinding can assign and clear them.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtChatMessage)
        EmojiTextView txtChatMessage;
        @BindView(R.id.txtChatDate)
        TextView txtChatDate;
        @BindView(R.id.txtSenderName)
        TextView txtSenderName;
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

        CustomViewHolder(View itemView) {
            super(itemView);
            // Lookup happens once per holder, here; every later bind only updates the views found
            // now.
            ButterKnife.bind(this, itemView);
        }
    }
}
