/*
 * Binds a homework card's media list to RecyclerView rows that show each file's name. The adapter
 * holds the lists its creator passes in, so the row count and the names follow that list at bind
 * time. Each tap is forwarded to the creator's OnSubjectItemSelection callback.
 */
package com.dordazo.HomeWorkModule.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.HomeWorkSubjectCardModel;

import java.util.List;

/**
 * The attachments of one homework card, by name. A tap hands over to the card's owner through
 * OnSubjectItemSelection. The shared list of files picked on this device is kept for its owner.
 */
public class HomworkAttachmentAdpter extends RecyclerView.Adapter<HomworkAttachmentAdpter.AttachmentHolder> {

    private final Activity mContext;
    private final List<HomeWorkSubjectCardModel.MediaBean> mMediaList;
    private final List<String> mArrayListFile;
    /**
     * Called on every row tap without a null check, so it must be non-null before any row is
     * tapped.
     */
    private final OnSubjectItemSelection mOnSubjectItemSelection;

    public HomworkAttachmentAdpter(Activity context, List<HomeWorkSubjectCardModel.MediaBean> mediaList, List<String> arrayListFile,
                                   OnSubjectItemSelection onSubjectItemSelection) {
        this.mContext = context;
        this.mMediaList = mediaList;
        this.mArrayListFile = arrayListFile;
        this.mOnSubjectItemSelection = onSubjectItemSelection;
    }

    @NonNull
    @Override
    public AttachmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homework_attachment, parent, false);
        return new AttachmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentHolder holder, int position) {
        holder.txtAttachmentName.setText(mMediaList.get(position).getMedia_name());
        // The callback carries no position or item, so a tap on any row reports the same event.
        holder.itemView.setOnClickListener(view -> mOnSubjectItemSelection.onSubjectItemSelection());
    }

    @Override
    public int getItemCount() {
        // Changes the owner makes to mMediaList show only after the owner notifies the adapter.
        return mMediaList.size();
    }

    public interface OnSubjectItemSelection {
        void onSubjectItemSelection();
    }

    static class AttachmentHolder extends RecyclerView.ViewHolder {
        TextView txtAttachmentName;

        AttachmentHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row only sets its text.
            txtAttachmentName = itemView.findViewById(R.id.txtAttachmentName);
        }
    }
}
