/*
 * Shows chat images as thumbnails in a horizontal list, with a green border around entries flagged
 * as selected and another background around the rest. A click reports only the row position to the
 * listener. The adapter itself never changes the selection flag, so a border changes only when the
 * flag is updated elsewhere and the row is bound again.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.model.ChatImageInformation;

import java.util.ArrayList;

public class ChatImageHorizontalRecyclerViewInfoAdapter extends RecyclerView.Adapter<ChatImageHorizontalRecyclerViewInfoAdapter.ViewHolder> {
    private ArrayList<ChatImageInformation> arrayListImages;
    private Context mContext;
    private LayoutInflater inflater;
    private OnImageItemSelection mOnImageItemSelection;

    public ChatImageHorizontalRecyclerViewInfoAdapter(final Context context, final ArrayList<ChatImageInformation> IMAGES,
                                                      OnImageItemSelection mOnImageItemSelection) {
        this.mContext = context;
        this.arrayListImages = IMAGES;
        this.mOnImageItemSelection = mOnImageItemSelection;
        // The inflater is made once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_chat_image_thumbnail_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // The file name is passed to Glide as the image source, so it must be a path or URL Glide
        // can load.
        String url = arrayListImages.get(position).getFileName();
        Glide.with(mContext).load(url).into(viewHolder.imgContentChat);
        // Both branches set a background because a recycled row would otherwise keep the previous
        // border.
        if (arrayListImages.get(position).isFileSelected()) {
            viewHolder.linearChatImagePreviewContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_green));
        } else {
            viewHolder.linearChatImagePreviewContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_multi_selection));
        }
        // The position captured at bind time is sent rather than the item, so the receiver must
        // map it back to an entry.
        viewHolder.itemView.setOnClickListener(v -> {
            mOnImageItemSelection.onImagePositionSelected(position);
        });

    }

    @Override
    public int getItemCount() {
        return arrayListImages.size();
    }

    public interface OnImageItemSelection {
        void onImagePositionSelected(int imagePosition);
    }

    /**
     * Static because it needs nothing from the adapter; ButterKnife fills its two fields in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearChatImagePreviewContainer)
        LinearLayout linearChatImagePreviewContainer;
        @BindView(R.id.imgContentChat)
        ImageView imgContentChat;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
