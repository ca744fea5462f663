/*
 * Shows a remark's attachments as images in a RecyclerView, loading each path with Glide while a
 * per-row progress bar is visible. An optional listener, set with setOnImageClickListener, is told
 * the index of a tapped image. Without one, taps do nothing. The adapter only reads the list it is
 * given.
 */
package com.dordazo.userRemarksModule.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dordazo.R;
import com.dordazo.model.UserRemarkDetailsModel;

import java.util.List;

public class AdapterRemarkDetailsAttachmentList extends RecyclerView.Adapter<AdapterRemarkDetailsAttachmentList.SelectedUserViewHolder> {

    private List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> mAttachmentBeanList;
    private Context mContext;

    /**
     * Optional, and may stay null or be set after the adapter is attached, since it is read only
     * when a tap happens.
     */
    private OnImageClickListener mOnImageClickListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        mOnImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onImageClick(int pos);
    }


    public AdapterRemarkDetailsAttachmentList(Context context, List<UserRemarkDetailsModel.RemarksBean.AttachmentBean> attachmentBeanList) {
        this.mContext = context;
        this.mAttachmentBeanList = attachmentBeanList;

    }

    @Override
    public SelectedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.remark_details_attechament_adapter, parent, false);
        return new SelectedUserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectedUserViewHolder holder, final int position) {
        // Shown on every bind, so a recycled row that had finished loading shows progress again
        // for its new image.
        holder.progressBar.setVisibility(View.VISIBLE);

        Glide.with(mContext).load(mAttachmentBeanList.get(position).getPath()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
        }).into(holder.ivElementAttachment);

        holder.ivElementAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageClickListener == null) return;
                // Passes the position as bound in onBindViewHolder, not the holder's current
                // adapter position.
                mOnImageClickListener.onImageClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the given list. Changes to that list show only after the owner calls a
        // notify method.
        return mAttachmentBeanList.size();
    }

    public class SelectedUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivElementAttachment)
        ImageView ivElementAttachment;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        View mView;

        public SelectedUserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
