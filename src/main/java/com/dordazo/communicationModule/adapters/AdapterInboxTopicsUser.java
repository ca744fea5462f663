package com.dordazo.communicationModule.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.communicationModule.activity.InboxChatMainScreenActivity;
import com.dordazo.socket.SocketIOManager;
import com.dordazo.socket.roomDatabase.model.RoomTopicDataTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterInboxTopicsUser extends RecyclerView.Adapter<AdapterInboxTopicsUser.InboxTopicUserViewHolder> implements Filterable {
    private final String TAG = AdapterInboxTopicsUser.class.getSimpleName();
    private Activity mContext;
    private List<RoomTopicDataTable> arrayListTopicList = new ArrayList<>();
    private List<RoomTopicDataTable> filteredArrayListTopicList;
    private CustomFilter mFilter;
    private int intTypingStatus = 0;
    private String typingUserName, typingTopicId;
    public static final int REQUEST_CODE_CHAT_MAIN_SCREEN = 128;
    public AdapterInboxTopicsUser(Activity mContext, List<RoomTopicDataTable> inboxTopicUserModelsList) {
        arrayListTopicList.clear();
        arrayListTopicList.addAll(inboxTopicUserModelsList);
        filteredArrayListTopicList = inboxTopicUserModelsList;
        this.mContext = mContext;
        mFilter = new CustomFilter(AdapterInboxTopicsUser.this);
    }

    @NonNull
    @Override
    public InboxTopicUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inbox_topics_user_item, parent, false);
        return new AdapterInboxTopicsUser.InboxTopicUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InboxTopicUserViewHolder holder, int position) {
        RoomTopicDataTable mRoomTopicDataTable = filteredArrayListTopicList.get(position);
        if (mRoomTopicDataTable.getTopicName() == null || mRoomTopicDataTable.getTopicName().equalsIgnoreCase("")) {
            holder.txtTopicLogo.setText("#");
        } else {
            if (mRoomTopicDataTable.getTopicName().substring(0, 1).matches("^[a-zA-Z0-9_]*$")) {
                holder.txtTopicLogo.setText(mRoomTopicDataTable.getTopicName().substring(0, 1));
            } else {
                holder.txtTopicLogo.setText(mRoomTopicDataTable.getTopicName().replaceFirst("^\\s*", ""));
            }
        }


        if (mRoomTopicDataTable.getUnreadCount() == 0) {
            holder.txtUnreadCount.setVisibility(View.GONE);
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            holder.txtUnreadCount.setVisibility(View.VISIBLE);
            holder.txtUnreadCount.setText("" + mRoomTopicDataTable.getUnreadCount());
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.BOLD);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
        }

        holder.txtUserName.setText(mRoomTopicDataTable.getTopicName());


        if (intTypingStatus == 1) {
            if (typingTopicId.equalsIgnoreCase(mRoomTopicDataTable.getTopicId())) {
                holder.txtUserMessage.setText(typingUserName + " is typing...");
                holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.BOLD);
                holder.txtUserMessage.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            } else {
                if (mRoomTopicDataTable.getCreatedById().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                    holder.txtUserMessage.setText("You : " + mRoomTopicDataTable.getLastMessageContent());
                } else {
                    holder.txtUserMessage.setText(mRoomTopicDataTable.getCreatedByName() + " : " + mRoomTopicDataTable.getLastMessageContent());
                }
                holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
                holder.txtUserMessage.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        } else {
            if (mRoomTopicDataTable.getCreatedById().equalsIgnoreCase(CommonUtils.GetData.getSocketUserId())) {
                holder.txtUserMessage.setText("You : " + mRoomTopicDataTable.getLastMessageContent());
            } else {
                holder.txtUserMessage.setText(mRoomTopicDataTable.getCreatedByName() + " : " + mRoomTopicDataTable.getLastMessageContent());
            }
            holder.txtUserMessage.setTypeface(holder.txtUnreadCount.getTypeface(), Typeface.NORMAL);
            holder.txtUserMessage.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }

        // message types: 3 = member added notice, 1 = image, 2 = document
        if (mRoomTopicDataTable.getMessageType() == 3) {
            holder.txtUserMessage.setText(displayFromToUserName(mRoomTopicDataTable.getLastMessageContent(), mRoomTopicDataTable.getFrom_un(), mRoomTopicDataTable.getTo_un()));
        } else if (mRoomTopicDataTable.getMessageType() == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder("  Image");
            ImageSpan myImageSpan = new ImageSpan(mContext, R.drawable.ic_chat_img);
            builder.setSpan(myImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.txtUserMessage.setText(builder, TextView.BufferType.SPANNABLE);
        } else if (mRoomTopicDataTable.getMessageType() == 2) {
            SpannableStringBuilder builder = new SpannableStringBuilder("  Document");
            Drawable myDrawable = new ImageSpan(mContext, R.drawable.ic_psd_file).getDrawable();
            myDrawable.setBounds(0, 0, holder.txtUserMessage.getLineHeight(), holder.txtUserMessage.getLineHeight());
            ImageSpan myImageSpan = new ImageSpan(myDrawable);
            builder.setSpan(myImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.txtUserMessage.setText(builder, TextView.BufferType.SPANNABLE);
        }

        holder.txtMessageTime.setText(CommonUtils.convertTimeStampIntoTime(mRoomTopicDataTable.getLastMessageTimeStamp()));


        JSONArray topicObject = null;
        try {
            topicObject = new JSONArray(mRoomTopicDataTable.getTopicMemberList());
            StringBuilder membersList = new StringBuilder();
            if (topicObject.length() > 0) {
                try {
                    for (int i = 0; i < topicObject.length(); i++) {
                        JSONObject jsonObject = (JSONObject) topicObject.get(i);
                        if (i == 0) {
                            membersList.append(jsonObject.optString("un"));
                        } else if (i == 1) {
                            membersList.append(", ");
                            membersList.append(jsonObject.optString("un"));
                            break;
                        }
                    }
                    if (mRoomTopicDataTable.getMcount() > 2) {
                        int remainingParticipentCount = mRoomTopicDataTable.getMcount() - 2;
                        if (remainingParticipentCount != 0) {
                            membersList.append(" & ");
                            membersList.append(remainingParticipentCount);
                            membersList.append(" others");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                membersList.append("-");
            }
            holder.txtNumberOfComment.setText(membersList.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            holder.txtNumberOfComment.setText("-");
        }

        holder.llMainContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
                dialogBuilder.setTitle("Remove Topic");
                dialogBuilder.setMessage("Are you sure? You want to remove " + mRoomTopicDataTable.getTopicName() + "?");
                dialogBuilder.setPositiveButton("YES", (dialog, which) -> {
                    if (dialog != null)
                        dialog.dismiss();

                    SocketIOManager.getInstance(mContext).deleteTopicIntoSocketIO(mRoomTopicDataTable.getTopicId());

                });
                dialogBuilder.setNegativeButton("NO", (dialog, which) -> {
                    if (dialog != null)
                        dialog.dismiss();
                });
                dialogBuilder.show();
                return true;
            }
        });

        holder.llMainContainer.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("topicId", "" + mRoomTopicDataTable.getTopicId());
            bundle.putString("topicName", "" + mRoomTopicDataTable.getTopicName());
            bundle.putString("topicCategoryId", "" + mRoomTopicDataTable.getTopicCategoryId());
            if (mRoomTopicDataTable.getUnreadCount() != 0) {
                bundle.putInt("unreadCount", mRoomTopicDataTable.getUnreadCount());
            } else {
                bundle.putInt("unreadCount", -1);
            }

            InboxChatMainScreenActivity.callActivity(mContext, bundle, REQUEST_CODE_CHAT_MAIN_SCREEN);
        });
    }

    @Override
    public int getItemCount() {
        return filteredArrayListTopicList.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class InboxTopicUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTopicLogo)
        EmojiTextView txtTopicLogo;
        @BindView(R.id.txtRoles)
        TextView txtRoles;
        @BindView(R.id.txtUserName)
        EmojiTextView txtUserName;
        @BindView(R.id.txtUserMessage)
        EmojiTextView txtUserMessage;
        @BindView(R.id.txtUserDetails)
        TextView txtNumberOfComment;
        @BindView(R.id.llMainContainer)
        LinearLayout llMainContainer;
        @BindView(R.id.txtUnreadCount)
        TextView txtUnreadCount;
        @BindView(R.id.txtMessageTime)
        TextView txtMessageTime;

        public InboxTopicUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class CustomFilter extends Filter {
        private AdapterInboxTopicsUser mAdapter;

        private CustomFilter(AdapterInboxTopicsUser mAdapter) {

            this.mAdapter = mAdapter;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            filteredArrayListTopicList.clear();
            final Filter.FilterResults results = new Filter.FilterResults();

            if (constraint.length() == 0) {
                filteredArrayListTopicList.addAll(arrayListTopicList);
            } else {
                final String filterPattern = constraint.toString().toLowerCase().trim();


                for (final RoomTopicDataTable topic : arrayListTopicList) {
                    if (topic.getTopicName().toLowerCase().contains(filterPattern) || topic.getTopicMemberList().toLowerCase().contains(filterPattern)) {
                        filteredArrayListTopicList.add(topic);
                    }
                }
            }
            System.out.println("Count Number " + filteredArrayListTopicList.size());
            results.values = filteredArrayListTopicList;
            results.count = filteredArrayListTopicList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            mAdapter.notifyDataSetChanged();
        }
    }

    private SpannableStringBuilder displayFromToUserName(String lastMessageContent, String from_un, String to_un) {
        Logger.i(TAG, "displayFromToUserName(), called..." + lastMessageContent);
        final SpannableStringBuilder builder = new SpannableStringBuilder();

        String msg = lastMessageContent + " ";
        String[] msgArray = msg.split("\\[\\[([a-z|A-Z|\\.|\\-|\\_|0-9]*)\\]\\]");
        if (msgArray.length > 0) {
            if (2 < msgArray.length) {
                builder.append(msgArray[0]);
                builder.append(from_un);
                builder.append(msgArray[1]);
                builder.append(to_un);
            } else if (1 < msgArray.length) {
                builder.append(msgArray[0]);
                builder.append(from_un);
                builder.append(msgArray[1]);
            } else {
                builder.append(msgArray[0]);
                builder.append(from_un);
            }
        }
        return builder;

    }

    public void updateTypingStatus(int intTypingStatus, String typingTopicId, String typingUserName) {
        this.intTypingStatus = intTypingStatus;
        this.typingUserName = typingUserName;
        this.typingTopicId = typingTopicId;
        for (int i = 0; i < filteredArrayListTopicList.size(); i++) {
            if (typingTopicId.equalsIgnoreCase(filteredArrayListTopicList.get(i).getTopicId())) {
                notifyItemChanged(i);
                break;
            }
        }
    }


}
