/*
 * Shows lesson-planner attachments in a RecyclerView, one row per AttachmentModal path, picking a
 * preview image and a small type badge from the file extension. onBindViewHolder derives the name
 * and extension from the path and loads drawables or the file itself through Picasso and Glide. It
 * also wires two taps: the preview goes to openAndDownloadFile, and the delete icon reports to the
 * DeleteImageInterface callback. fileName, extension and filePath are shared fields overwritten by
 * every bind and tap, while downloadFileModelList is rebuilt from mInfraList before use so its
 * indexes match adapter positions.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.lessonPlanner.activity.MyLessonPlannerGalleryOpenViewActivity;
import com.dordazo.model.AttachmentModal;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttachmentLessonPlannerAdapter extends RecyclerView.Adapter<AttachmentLessonPlannerAdapter.InfrastructureViewHolder> {
    private static final String TAG = AttachmentLessonPlannerAdapter.class.getSimpleName();
    /**
     * Scratch values holding only the result of the most recent bind or tap; no method can rely on
     * them still describing a given row later.
     */
    String fileName;
    String filePath;
    String extension;
    /**
     * Kept by reference, not copied; getItemCount and every position lookup read it directly, so
     * the RecyclerView must be notified after the caller changes it.
     */
    private List<AttachmentModal> mInfraList;
    /**
     * Parallel to mInfraList: after a rebuild, entry i describes attachment i with its guessed
     * name, extension and original path.
     */
    private List<DownloadFileModel> downloadFileModelList;
    private Context mContext;
    /**
     * Grows by one path on every delete tap and is not cleared here, so each callback receives
     * every path tapped so far, repeats included.
     */
    private ArrayList<String> imageDeleteList = new ArrayList<>();
    private DeleteImageInterface deleteImageInterface;


    /**
     * Receives the accumulated path list and the adapter position of the tapped row; this adapter
     * removes nothing from mInfraList itself.
     */
    public interface DeleteImageInterface {
        void deleteImage(ArrayList<String> imageDeleteList, int pos);
    }

    /**
     * Stores the list and callback as given; context is later used for image loading, colors, the
     * storage folder and starting activities. downloadFileModelList starts empty and is filled on
     * the first bind or tap.
     */
    public AttachmentLessonPlannerAdapter(Context context, List<AttachmentModal> infraModelList, DeleteImageInterface deleteImageInterface) {
        mContext = context;
        mInfraList = infraModelList;
        this.deleteImageInterface = deleteImageInterface;
        downloadFileModelList = new ArrayList<>();
    }

    @Override
    public InfrastructureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_infra, parent, false);
        return new InfrastructureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfrastructureViewHolder holder, final int position) {
        Logger.d(TAG, "## onBindViewHolder >> " + mInfraList.size());
        filePath = mInfraList.get(position).getPath();
        File file = new File(filePath);
        Integer size = Integer.parseInt(String.valueOf(file.length() / 1024));
        // guessFileName takes the last segment of the path. The branches below compare the
        // extension without a dot and ignore case, so a file ending in .PDF takes the pdf branch.
        fileName = URLUtil.guessFileName(filePath, null, null);
        extension = CommonUtils.getFileExt(fileName);
        // Rebuilds this list from mInfraList so its indexes line up with adapter positions.
        rebuildDownloadFileModelList();
        // A recycled holder may still carry the tint of the row it showed before.
        holder.img_AttachementIconType.clearColorFilter();
        // The first matching extension group wins, and each group sets both views:
        // img_InstituteInfra gets the large preview and img_AttachementIconType the badge.
        if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_pdf)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            // Picasso resize works in pixels, so every Picasso-loaded badge is decoded at 60 by 60
            // pixels whatever the screen density.
            Picasso.with(mContext)
                    .load(R.drawable.ic_pdf_new)
                    .placeholder(R.drawable.ic_pdf_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            // Only the pdf, video and doc branches set a color filter; it is cleared before each bind.
            holder.img_AttachementIconType.setColorFilter(mContext.getResources().getColor(R.color.pdf_red));

        } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("MOV")) {
            // Given a local video path, Glide decodes a still frame from the file to use as the
            // preview.
            Glide.with(mContext).load(filePath).into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.ic_video_new)
                    .placeholder(R.drawable.ic_video_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt")
                || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_doc)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.ic_doc_new)
                    .placeholder(R.drawable.ic_doc_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(mContext.getResources().getColor(R.color.doc_blue));
            //All text files
        } else if (extension.equalsIgnoreCase("txt")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_txt)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.ic_txt_new)
                    .placeholder(R.drawable.ic_txt_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            //All PowerPoint files
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_ppt)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.ic_powerpoint_new)
                    .placeholder(R.drawable.ic_powerpoint_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            //All image files
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
            // The placeholder shows while the file decodes; the launcher icon replaces it if
            // loading fails, for example when the path no longer exists on the device.
            Glide.with(mContext).load(filePath)
                    .placeholder(R.drawable.ic_material_img)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.img_InstituteInfra);
            // Loaded through Glide without resize, unlike the Picasso badges of the other
            // branches.
            Glide.with(mContext).load(R.drawable.ic_image_new).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_xls)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.ic_excel_new)
                    .placeholder(R.drawable.ic_excel_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            //RTF Files
        } else if (extension.equalsIgnoreCase("rtf")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_file)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.thumbnail_rtf)
                    .placeholder(R.drawable.thumbnail_rtf)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
            //MP3 Files
        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") ||
                extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") ||
                extension.equalsIgnoreCase("flac")) {
            Picasso.with(mContext)
                    .load(R.drawable.ic_material_audio)
                    .noFade()
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext)
                    .load(R.drawable.ic_mp3_new)
                    .placeholder(R.drawable.ic_mp3_new)
                    .resize(60, 60)
                    .into(holder.img_AttachementIconType);
        } else {
            // Any web URL is treated as a YouTube link
            if (Patterns.WEB_URL.matcher(mInfraList.get(position).getPath()).matches()) {
                holder.img_AttachementIconType.setVisibility(View.VISIBLE);
                // The id extracted from the link is used to build the thumbnail image address that
                // Glide loads as the preview.
                String videoId = CommonUtils.getVideoIdFromYTLink(mInfraList.get(position).getPath());
                String imageUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                Glide.with(mContext).load(imageUrl).into(holder.img_InstituteInfra);
                Picasso.with(mContext)
                        .load(R.drawable.ic_youtube_red_24dp)
                        .placeholder(R.drawable.ic_youtube_red_24dp)
                        .into(holder.img_AttachementIconType);
            } else {
                // A non-URL path with an unknown extension shows the launcher icon and no badge.
                Picasso.with(mContext)
                        .load(R.mipmap.ic_launcher)
                        .noFade()
                        .into(holder.img_InstituteInfra);
                // Cancelling first keeps an earlier Picasso load aimed at this recycled view from
                // landing after the badge has been cleared.
                Picasso.with(mContext).cancelRequest(holder.img_AttachementIconType);
                holder.img_AttachementIconType.setImageDrawable(null);
            }

        }

        //Open or download file
        holder.img_InstituteInfra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind, so rows must be rebound after
                // insertions or removals for the tap to reach the matching entry.
                openAndDownloadFile(position);
            }
        });

        // The delete handler is attached only for admin or faculty users; for anyone else the icon
        // is hidden.
        if (CommonUtils.GetData.isAdminLoggedIn() || CommonUtils.GetData.isFacultyLoggedIn()) {
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is appended before the callback runs, so the list passed on already
                    // includes this row.
                    imageDeleteList.add(mInfraList.get(position).getPath());
                    Logger.i(TAG, "onClick: imageDeleteList >> " + imageDeleteList);
                    Logger.i(TAG, "onClick: position >> " + position);
                    deleteImageInterface.deleteImage(imageDeleteList, position);
                }
            });

        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Opens or downloads the file by extension, using the entry at pos in downloadFileModelList,
     * which is rebuilt from mInfraList first. odf, audio, html and URL rows get no action.
     */
    private void openAndDownloadFile(int pos) {
        // Rebuilt first so pos indexes the current contents of mInfraList rather than a list from
        // an earlier bind.
        rebuildDownloadFileModelList();
        // Recomputed from the row at pos, because the shared extension field holds whatever row
        // was bound last.
        fileName = URLUtil.guessFileName(mInfraList.get(pos).getPath(), null, null);
        extension = CommonUtils.getFileExt(fileName);
        if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("ppt")
                || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("pptx")
                || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls")
                || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("rtf")) {
            // The destination is the lesson-planner folder path with the file name appended
            // directly.
            String folderPath = CommonUtil.getLessonPlannerPath(mContext)
                    + downloadFileModelList.get(pos).getFileName();
            // Arguments are the source path, the file name and the destination built above.
            CommonUtils.downloadFile(downloadFileModelList.get(pos).getFilePath(),
                    downloadFileModelList.get(pos).getFileName(), folderPath);
        } else if (extension.equalsIgnoreCase("pdf")) {
            String folderPath = CommonUtil.getLessonPlannerPath(mContext)
                    + downloadFileModelList.get(pos).getFileName();
            // Only an exact pdf extension reaches this call, even though odf rows show the pdf
            // preview.
            CommonUtils.openNormalPdf(mContext, downloadFileModelList.get(pos).getFilePath(),
                    downloadFileModelList.get(pos).getFileName(),
                    folderPath);
        } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("MOV")) {
            // The whole list goes along with pos so the gallery screen can start at the tapped
            // item and page through the others.
            Intent intent = new Intent(mContext, MyLessonPlannerGalleryOpenViewActivity.class);
            // The cast holds because the field always refers to the ArrayList created in the
            // constructor.
            intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
            intent.putExtra("position", pos);
            mContext.startActivity(intent);
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
            // Images open the same gallery screen as videos, with the same list and starting
            // position.
            Intent intent = new Intent(mContext, MyLessonPlannerGalleryOpenViewActivity.class);
            intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
            intent.putExtra("position", pos);
            mContext.startActivity(intent);
        }
    }

    private void rebuildDownloadFileModelList() {
        // Clearing before refilling keeps the size equal to mInfraList.size(), one entry per
        // attachment in the same order.
        downloadFileModelList.clear();
        for (AttachmentModal attachment : mInfraList) {
            // Uses the same name guessing as onBindViewHolder, so stored names and extensions
            // agree with what the row displayed.
            String name = URLUtil.guessFileName(attachment.getPath(), null, null);
            downloadFileModelList.add(new DownloadFileModel(name, "", CommonUtils.getFileExt(name),
                    attachment.getPath()));
        }
    }

    @Override
    public int getItemCount() {
        return mInfraList.size();
    }

    /**
     * Holds the three ImageViews of one row; the fields stay package-private so the generated
     * binding class can assign them.
     */
    public class InfrastructureViewHolder extends RecyclerView.ViewHolder {
        View view;
        @BindView(R.id.img_InstituteInfra)
        ImageView img_InstituteInfra;
        @BindView(R.id.img_AttachementIconType)
        ImageView img_AttachementIconType;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public InfrastructureViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Fills the @BindView fields through the generated binding, so they are set before the
            // adapter first binds this holder.
            ButterKnife.bind(this, view);
        }
    }
}
