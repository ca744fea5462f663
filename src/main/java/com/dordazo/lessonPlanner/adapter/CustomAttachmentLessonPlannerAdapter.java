/*
 * Shows a list of attachment paths or web links as thumbnail rows, and lets the user open or
 * remove them. onBindViewHolder picks a preview image and a small type icon from the file
 * extension, and falls back to a YouTube thumbnail for web links. A tap goes through
 * openAndDownloadFile, which rebuilds downloadFileModelList from mInfraList. It then downloads
 * documents, opens PDFs, or starts MyGalleryOpenViewActivity for images and videos. mInfraList is
 * the caller's own list, so deletions made here change it too, and each deletion is reported
 * through DeleteImageInterface with every path removed so far.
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
import com.dordazo.instituteProfile.MyGalleryOpenViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CustomAttachmentLessonPlannerAdapter extends RecyclerView.Adapter<CustomAttachmentLessonPlannerAdapter.InfrastructureViewHolder> {

    /**
     * Log tag used by the delete handler.
     */
    private static final String TAG = CustomAttachmentLessonPlannerAdapter.class.getSimpleName();
    /**
     * These hold the values of the most recently bound row, not of any particular row;
     * openAndDownloadFile works out the extension of the tapped row itself.
     */
    String fileName, filePath, extension;
    private Context mContext;
    /**
     * The caller's list itself, not a copy: onBindViewHolder reads it by position and the delete
     * handler removes from it, so the caller sees each removal.
     */
    private List<String> mInfraList;
    /**
     * Receives each delete, after the row has already left mInfraList.
     */
    private DeleteImageInterface deleteImageInterface;
    /**
     * Rebuilt from mInfraList each time a row is tapped, so an index into it matches a list
     * position.
     */
    private List<DownloadFileModel> downloadFileModelList = new ArrayList<>();
    /**
     * Grows by one path per delete and is never cleared in this class, so after two rows are
     * deleted it holds both paths and the callback gets both.
     */
    private ArrayList<String> imageDeleteList = new ArrayList<>();

    public CustomAttachmentLessonPlannerAdapter(Context context, List<String> infraModelList, DeleteImageInterface deleteImageInterface) {
        this.mContext = context;
        this.mInfraList = infraModelList;
        this.deleteImageInterface = deleteImageInterface;
    }


    @Override
    public InfrastructureViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_infra, parent, false);
        return new InfrastructureViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final InfrastructureViewHolder holder, final int position) {
        // The path goes into fields shared by all rows; the click handlers below use the holder
        // position instead of these fields.
        filePath = mInfraList.get(position);
        final File file = new File(filePath);
        long size = file.length();
        // Whole kilobytes, rounded down: a 2,560-byte file gives 2. File.length returns 0 for a
        // path that is not an existing file, such as a web link.
        final Integer file_size = Integer.parseInt(String.valueOf(size / 1024));
        // With no Content-Disposition or MIME type given, the name is taken from the last segment
        // of the path or URL, and its extension drives the branches below.
        fileName = URLUtil.guessFileName(filePath, null, null);
        extension = CommonUtils.getFileExt(fileName);
        // Holders are recycled, and only the PDF, video and document branches set a tint. The old
        // tint is cleared first so that, for example, an image row does not keep a red PDF tint
        // from its previous row.
        holder.img_AttachementIconType.clearColorFilter();

        // Branches are tried in order with case-insensitive matching. A web link is only treated
        // as one when its extension matches none of them, so a link ending in .mp4 is shown as a
        // video.
        if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
            Picasso.with(mContext).load(R.drawable.ic_material_pdf).noFade().into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_pdf_new).placeholder(R.drawable.ic_pdf_new).resize(60, 60).into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(mContext.getResources().getColor(R.color.pdf_red));
        } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov")
                || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("MOV")) {
            // Glide is given the path itself, so the preview comes from the video file rather than
            // from a bundled drawable.
            Glide.with(mContext).load(filePath).into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_video_new).placeholder(R.drawable.ic_video_new).resize(60, 60).into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt")
                || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm")
                || extension.equalsIgnoreCase("txt")) {
            Picasso.with(mContext).load(R.drawable.ic_material_doc).noFade().into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_doc_new).placeholder(R.drawable.ic_doc_new).resize(60, 60).into(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setColorFilter(mContext.getResources().getColor(R.color.doc_blue));
        } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
            Picasso.with(mContext).load(R.drawable.ic_material_ppt).noFade().into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_powerpoint_new).placeholder(R.drawable.ic_powerpoint_new).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg")
                || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
            // The file itself is the preview, with a generic image while it loads and the launcher
            // icon if loading fails.
            Glide.with(mContext).load(filePath)
                    .placeholder(R.drawable.ic_material_img).error(R.mipmap.ic_launcher)
                    .into(holder.img_InstituteInfra);
            Glide.with(mContext).load(R.drawable.ic_image_new).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
            Picasso.with(mContext).load(R.drawable.ic_material_xls).noFade().into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_excel_new).placeholder(R.drawable.ic_excel_new).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("rtf")) {
            Picasso.with(mContext).load(R.drawable.ic_material_file).noFade().into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.thumbnail_rtf).placeholder(R.drawable.thumbnail_rtf).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac")
                || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
            Picasso.with(mContext).load(R.drawable.ic_material_audio).noFade().into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_mp3_new).placeholder(R.drawable.ic_mp3_new).resize(60, 60).into(holder.img_AttachementIconType);
        } else if (Patterns.WEB_URL.matcher(mInfraList.get(position)).matches()) {
            holder.img_AttachementIconType.setVisibility(View.VISIBLE);
            // The thumbnail address is built from the video id that CommonUtils pulls out of the
            // link, placed inside YouTube's image path.
            final String youtubeThumbUrl = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(mInfraList.get(position)) + "/0.jpg";
            Glide.with(mContext).load(youtubeThumbUrl)
                    .into(holder.img_InstituteInfra);
            Picasso.with(mContext).load(R.drawable.ic_youtube_red_24dp).placeholder(R.drawable.ic_youtube_red_24dp).into(holder.img_AttachementIconType);

        } else {
            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.img_InstituteInfra);
            // Cancelling any pending Picasso load stops an icon requested for this holder's
            // earlier row from arriving after the view is blanked.
            Picasso.with(mContext).cancelRequest(holder.img_AttachementIconType);
            holder.img_AttachementIconType.setImageDrawable(null);
        }

        // The listener reads the holder's current position when tapped.
        holder.img_InstituteInfra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION when the holder no longer maps to a row,
                // for instance just after its removal; such taps are ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    openAndDownloadFile(pos);
                }
            }
        });
        // Only admin or faculty logins get a working delete button; for other users the icon is
        // hidden.
        if (CommonUtils.GetData.isAdminLoggedIn() || CommonUtils.GetData.isFacultyLoggedIn()) {

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The path is read before removal, because remove shifts every later row down
                    // by one index.
                    imageDeleteList.add(mInfraList.get(pos));
                    Logger.i(TAG, "onClick: imageDeleteList >> " + imageDeleteList);
                    Logger.i(TAG, "onClick: position >> " + pos);
                    mInfraList.remove(pos);
                    // RecyclerView is told that the row left.
                    notifyItemRemoved(pos);
                    // The callback gets the whole accumulated list and the index the removed row
                    // had, which now belongs to the following row in mInfraList, if there is one.
                    deleteImageInterface.deleteImage(imageDeleteList, pos);
                }
            });
        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Opens or fetches the attachment at pos according to its extension. Documents are downloaded
     * into the material folder and PDFs go to openNormalPdf. Images and videos open the gallery
     * screen at pos with the full list so it can page through them. Any other extension, such as
     * mp3, does nothing.
     */
    private void openAndDownloadFile(int pos) {
        // The model list is rebuilt first so that index pos lines up with mInfraList after any
        // deletes.
        refreshDownloadFileModelList();
        String extension = downloadFileModelList.get(pos).getFileType();

        if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("ppt") ||
                extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("pptx") ||
                extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") ||
                extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("rtf")) {

            // The save target is the material folder path joined with the guessed name, a dot and
            // the extension.
            String savePath = CommonUtil.getMaterialPath(mContext) + downloadFileModelList.get(pos).getFileName() +
                    "." + downloadFileModelList.get(pos).getFileType();
            CommonUtils.downloadFile(downloadFileModelList.get(pos).getFilePath(), downloadFileModelList.get(pos).getFileName(), savePath);
        } else if (extension.equalsIgnoreCase("pdf")) {

            // Unlike the document branch, no extension is appended to the save path here.
            final String savePath = CommonUtil.getMaterialPath(mContext) + downloadFileModelList.get(pos).getFileName();
            CommonUtils.openNormalPdf(downloadFileModelList.get(pos).getFilePath()
                    , downloadFileModelList.get(pos).getFileName(), savePath);
        } else if (!(extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv")
                || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov")
                || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("MOV"))) {
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg")
                    || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                    || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                Intent intent = new Intent(mContext, MyGalleryOpenViewActivity.class);
                // The raw ArrayList cast makes this call use the Serializable overload of
                // putExtra. The gallery receives every attachment, not just the tapped one.
                intent.putExtra("attachmentdata", (ArrayList) downloadFileModelList);
                intent.putExtra("position", pos);
                mContext.startActivity(intent);
            }
        } else {
            // Video extensions open the same gallery screen as images.
            Intent intent = new Intent(mContext, MyGalleryOpenViewActivity.class);
            intent.putExtra("attachmentdata", (ArrayList) downloadFileModelList);
            intent.putExtra("position", pos);
            mContext.startActivity(intent);
        }
    }


    /**
     * Builds one DownloadFileModel per path, in mInfraList order, using the same guessFileName and
     * getFileExt steps as onBindViewHolder. This way the type read in openAndDownloadFile matches
     * the icon shown.
     */
    private void refreshDownloadFileModelList() {
        downloadFileModelList.clear();
        for (String path : mInfraList) {
            String name = URLUtil.guessFileName(path, null, null);
            downloadFileModelList.add(new DownloadFileModel(name, "", CommonUtils.getFileExt(name), path));
        }
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, which shrinks as rows are deleted.
        return mInfraList.size();
    }

    /**
     * Implemented by the owning screen to act on deletions; position is the index the removed row
     * had.
     */
    public interface DeleteImageInterface {
        void deleteImage(ArrayList<String> imageDeleteList, int position);
    }

    /**
     * Holds the preview image, the small type icon and the delete icon, bound by ButterKnife from
     * adapterlayout_insti_infra; view keeps the whole row.
     */
    public class InfrastructureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_InstituteInfra)
        ImageView img_InstituteInfra;

        @BindView(R.id.img_AttachementIconType)
        ImageView img_AttachementIconType;

        @BindView(R.id.img_delete)
        ImageView imgDelete;
        View view;

        public InfrastructureViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
