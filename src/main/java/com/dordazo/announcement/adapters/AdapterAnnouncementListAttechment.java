/*
 * Shows an announcement's attachments as thumbnails and picks each row's look from the extension
 * of its path. Images and videos get a preview and a type icon, PDFs and documents get an icon
 * plus a file name, and audio gets an icon with the card hidden. While binding, each image, video,
 * PDF or document is recorded in a map keyed by position, and tapping any row opens a gallery over
 * the recorded entries, starting at this row's place among them. Holders capture their layout's
 * default padding and name visibility so each bind can restore both before a branch changes them.
 */
package com.dordazo.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AdapterAnnouncementListAttechment
        extends RecyclerView.Adapter<AdapterAnnouncementListAttechment.AttachmentViewHolder> {

    /**
     * A private list filled in the constructor, so later adds or removals on the caller's list do
     * not reach the adapter.
     */
    private List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> mAttechmentBeanList = new ArrayList<>();
    private ArrayList<DownloadFileModel> downloadFileModelList = new ArrayList<>();
    /**
     * Sorted by adapter position and filled only as rows are bound, so rows not yet bound are
     * absent from the gallery.
     */
    private TreeMap<Integer, DownloadFileModel> downloadFileModelMap = new TreeMap<>();
    private Context mContext;

    public AdapterAnnouncementListAttechment(Context context, List<AnnouncementListModel.DataBean.InstituteDetailsBean.MediaBean> attechmentBeanList) {
        mContext = context;
        mAttechmentBeanList.clear();
        downloadFileModelList.clear();
        mAttechmentBeanList.addAll(attechmentBeanList);
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcement_list_attachment, parent, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, final int position) {

        String url = mAttechmentBeanList.get(position).getPath();

        // Restores the defaults captured in the holder. The PDF, document and audio branches
        // change padding and name visibility, and a recycled holder would otherwise keep those
        // changes.
        holder.thumbAttachmentImage.setPadding(holder.imagePaddingLeft, holder.imagePaddingTop, holder.imagePaddingRight, holder.imagePaddingBottom);
        holder.txtAttechmentName.setVisibility(holder.nameVisibility);

        // The stored file name and type come from URLUtil's guessed file name, while the branch is
        // chosen from the extension of the raw path.
        String fileName = URLUtil.guessFileName(url, null, null);
        String fileType_ = CommonUtils.getFileExt(fileName);

        String path = CommonUtils.getFileExt(mAttechmentBeanList.get(position).getPath());
        // Extensions compare case-insensitively, so JPG and jpg both match. An extension on none
        // of the lists changes neither the image nor the card visibility in this bind.
        if (path.equalsIgnoreCase("jpg") || path.equalsIgnoreCase("png") || path.equalsIgnoreCase("jpeg")
                || path.equalsIgnoreCase("gif") || path.equalsIgnoreCase("eps")
                || path.equalsIgnoreCase("bmp") || path.equalsIgnoreCase("tif") || path.equalsIgnoreCase("tiff") ) {

            Picasso.with(mContext).load(R.drawable.ic_image_new).placeholder(R.drawable.ic_image_new).into(holder.thumbAttachmentTypeIcon);
            // The real image, resized to 60 by 60, goes in the thumbnail; the type icon has its
            // own view.
            Picasso.with(mContext).load(mAttechmentBeanList.get(position).getPath()).resize(60,60).into(holder.thumbAttachmentImage);
            holder.attechmentCard.setVisibility(View.VISIBLE);

            // Entries are keyed by adapter position, so rebinding replaces them and the gallery
            // keeps attachment order.
            downloadFileModelMap.put(position, new DownloadFileModel(fileName, "", fileType_,url));
        } else if (path.equalsIgnoreCase("avi") || path.equalsIgnoreCase("flv")
                || path.equalsIgnoreCase("wmv") || path.equalsIgnoreCase("mov")
                || path.equalsIgnoreCase("mp4") || path.equalsIgnoreCase("mpg") || path.equalsIgnoreCase("mpeg") || path.equalsIgnoreCase("3g2") || path.equalsIgnoreCase("flv") || path.equalsIgnoreCase("3gp")){
            Glide.with(mContext).load(mAttechmentBeanList.get(position).getPath()).into(holder.thumbAttachmentImage);
            Picasso.with(mContext).load(R.drawable.ic_video_new).placeholder(R.drawable.ic_video_new).into(holder.thumbAttachmentTypeIcon);
            holder.attechmentCard.setVisibility(View.VISIBLE);

            downloadFileModelMap.put(position, new DownloadFileModel(fileName, "", fileType_,url));

        } else if (path.equalsIgnoreCase("pdf") || path.equalsIgnoreCase("odf")){

            holder.txtAttechmentName.setVisibility(View.VISIBLE);
            holder.txtAttechmentName.setText(CommonUtils.getFileNameFromURL(mAttechmentBeanList.get(position).getPath()));

            // Fixed padding insets the icon in the thumbnail area; the next bind resets it at the
            // top.
            holder.thumbAttachmentImage.setPadding(25,10,25,35);
            Picasso.with(mContext).load(R.drawable.ic_pdf_new).placeholder(R.drawable.ic_pdf_new).into(holder.thumbAttachmentImage);
            holder.attechmentCard.setVisibility(View.VISIBLE);
            downloadFileModelMap.put(position, new DownloadFileModel(fileName, "", fileType_,url));

        } else if (path.equalsIgnoreCase("doc") || path.equalsIgnoreCase("docx")
                || path.equalsIgnoreCase("odt") || path.equalsIgnoreCase("ods")
                || path.equalsIgnoreCase("ppt") || path.equalsIgnoreCase("pptx")
                || path.equalsIgnoreCase("html") || path.equalsIgnoreCase("htm")
                || path.equalsIgnoreCase("txt") || path.equalsIgnoreCase("xls") || path.equalsIgnoreCase("xlsx")){

            holder.txtAttechmentName.setVisibility(View.VISIBLE);
            holder.txtAttechmentName.setText(CommonUtils.getFileNameFromURL(mAttechmentBeanList.get(position).getPath()));

            holder.thumbAttachmentImage.setPadding(25,10,25,35);
            Picasso.with(mContext).load(R.drawable.ic_doc_new).placeholder(R.drawable.ic_doc_new).into(holder.thumbAttachmentImage);
            holder.attechmentCard.setVisibility(View.VISIBLE);
            downloadFileModelMap.put(position, new DownloadFileModel(fileName, "", fileType_,url));

        } else if (path.equalsIgnoreCase("mp3") || path.equalsIgnoreCase("ogg")
                || path.equalsIgnoreCase("aac") || path.equalsIgnoreCase("wma") || path.equalsIgnoreCase("flac")){

            holder.txtAttechmentName.setVisibility(View.VISIBLE);
            holder.txtAttechmentName.setText(CommonUtils.getFileNameFromURL(mAttechmentBeanList.get(position).getPath()));

            holder.thumbAttachmentImage.setPadding(25,10,25,35);
            Picasso.with(mContext).load(R.drawable.ic_audio_new).placeholder(R.drawable.ic_audio_new).into(holder.thumbAttachmentImage);
            // Audio hides the card and is never added to the gallery map.
            holder.attechmentCard.setVisibility(View.GONE);
        }

        // For example, with an image at 0, audio at 1 and a PDF at 2, the map holds positions 0
        // and 2; tapping position 2 passes both entries with start index 1, because headMap(2)
        // holds only position 0.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery start index is the number of gallery entries before this position.
                CommonUtils.openAnnouncementCarousalsGalleryView(mContext, new ArrayList<>(downloadFileModelMap.values()), downloadFileModelMap.headMap(position).size());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mAttechmentBeanList.size();
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbAttachmentImage, thumbAttachmentTypeIcon;
        LinearLayout imageContainer;
        TextView txtAttechmentName;
        CardView attechmentCard;
        View mView;
        /**
         * Padding and name visibility as inflated, read once so each bind can undo what an earlier
         * bind changed.
         */
        int imagePaddingLeft, imagePaddingTop, imagePaddingRight, imagePaddingBottom, nameVisibility;

        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbAttachmentImage = itemView.findViewById(R.id.thumbAttachmentImage);
            thumbAttachmentTypeIcon = itemView.findViewById(R.id.thumbAttachmentTypeIcon);
            imageContainer = itemView.findViewById(R.id.imageContainer);
            txtAttechmentName = itemView.findViewById(R.id.txtAttechmentName);
            attechmentCard = itemView.findViewById(R.id.attechmentCard);
            imagePaddingLeft = thumbAttachmentImage.getPaddingLeft();
            imagePaddingTop = thumbAttachmentImage.getPaddingTop();
            imagePaddingRight = thumbAttachmentImage.getPaddingRight();
            imagePaddingBottom = thumbAttachmentImage.getPaddingBottom();
            nameVisibility = txtAttechmentName.getVisibility();

            mView = itemView;
        }
    }
}
