/*
 * Shows material files in a RecyclerView in one of two row layouts, chosen by isListGrid. For each
 * item it picks a thumbnail, a tinted type icon and overlay icons from the item's extension and
 * file type. Tapping a row's content goes through openAndDownloadMaterialFile. That method either
 * opens MaterialFileListOpenViewActivity with the whole list converted to DownloadFileModel
 * objects, or passes one file to the CommonUtils download or PDF helpers. The more-options button
 * is shown only when the constructor flag is 1; it opens a one-item delete menu and forwards the
 * choice to the caller's OnFileListMenuClickListener. Both bind paths reset every overlay and
 * color filter because RecyclerView reuses holders across rows.
 */
package com.dordazo.materialStoreModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnMenuItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.materialStoreModule.activity.MaterialFileListOpenViewActivity;
import com.dordazo.model.AllMaterialFileListModel;
import com.dordazo.model.AllMaterialStoreListModel;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions handed to binding, clicks and the popup menu all index into mAllMaterialFileList.
 * Changes to that list therefore need a notify call before they show.
 */
public class MaterialFilesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Used for image loading, resources, the popup menu and starting activities, so it must be
     * able to start an activity.
     */
    Context mContext;

    /**
     * The list passed to the constructor is stored by reference, not copied, so the caller's later
     * changes to it are visible here.
     */
    private ArrayList<AllMaterialFileListModel.InfoBean> mAllMaterialFileList = new ArrayList<>();
    private List<AllMaterialStoreListModel.DataBean> dataBeans = new ArrayList<>();
    /**
     * Receives delete-menu choices. While it is null, taps on the more-options button do nothing.
     */
    private OnFileListMenuClickListener mOnFileListMenuClickListener;
    /**
     * Holds the most recently built popup, so its item handler can dismiss it.
     */
    private PowerMenu mPowerMenu;
    private int flag;
    /**
     * Rebuilt from the full list on every content tap, so its indices match adapter positions.
     */
    private ArrayList<DownloadFileModel> downloadFileModelList = new ArrayList<>();

    String filePath = "";
    String fileName = "";
    String ext = "";

    /**
     * 1 shows the more-options button on every row and 0 hides it; the value is set once in the
     * constructor.
     */
    int mFlag = 0;
    private int uplaodMate;
    /**
     * true selects ViewHolderOne with adapter_material_file_list; false selects ViewHolderTwo with
     * the thumbnail list layout.
     */
    boolean isListGrid = true;


    /**
     * Only the exact value 1 enables the more-options button. For example, flag 1 gives mFlag 1,
     * while flag 0 or 2 gives mFlag 0.
     */
    public MaterialFilesListAdapter(Context mContext, ArrayList<AllMaterialFileListModel.InfoBean> allMaterialFileList, int flag) {
        this.mContext = mContext;
        this.mAllMaterialFileList = allMaterialFileList;

        uplaodMate = flag;
        if (uplaodMate == 1)
            mFlag = 1;
        else
            mFlag = 0;

    }

    /**
     * If this is left null, the menu is never built, because both click handlers check for null
     * first.
     */
    public void setOnFileListMenuClickListener(OnFileListMenuClickListener onMenuClickListener) {
        mOnFileListMenuClickListener = onMenuClickListener;
    }


    /**
     * Only holders created after the change get the new layout. onBindViewHolder casts using the
     * current value, so the row views must be recreated after switching; otherwise a holder made
     * under the old value would be cast to the wrong type.
     */
    public void setIsGridList(boolean isListGrid) {
        this.isListGrid = isListGrid;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (!isListGrid) {
            // Inflated with attachToRoot false, because RecyclerView adds the row to its parent
            // itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_file_with_image_thumbnail_list, parent, false);
            return new ViewHolderTwo(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_file_list, parent, false);
            return new ViewHolderOne(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast is valid only if isListGrid has the same value it had when this holder was
        // created.
        if (!isListGrid) {
            initLayoutTwo((ViewHolderTwo) holder, position);
        } else {
            initLayoutOne((ViewHolderOne) holder, position);
        }


    }

    /**
     * Binds a grid-style row. The extension decides the branch, tested in order, so an item whose
     * file type is "link" gets the YouTube look only when its extension matches none of the
     * earlier groups. Every branch sets all three overlays (secure lock, video play, YouTube play)
     * so a reused holder never keeps a previous row's state.
     */
    private void initLayoutOne(ViewHolderOne holder, int position) {
        filePath = mAllMaterialFileList.get(position).getFile_path();
        fileName = URLUtil.guessFileName(filePath, null, null);
        ext = CommonUtils.getFileExt(fileName);

        holder.txtFileName.setText(mAllMaterialFileList.get(position).getMat_name());
        String extentionPath = mAllMaterialFileList.get(position).getFile_path();
        // getExtention() and getFile_type() must be non-null, because equalsIgnoreCase is called
        // on them.
        String extention = mAllMaterialFileList.get(position).getExtention();
        String filetype = mAllMaterialFileList.get(position).getFile_type();
        // Removes any tint left from a previous row. The ppt, xls, rtf and audio branches set no
        // filter of their own, so without this step they would show the old color.
        holder.imgFileTypeIcon.clearColorFilter();

        // Matching ignores case, so "PDF" and "pdf" take the same branch.
        if (extention.equalsIgnoreCase("pdf") || extention.equalsIgnoreCase("odf")) {
            Glide.with(mContext).load(R.drawable.ic_material_pdf).into(holder.imgViewFileThumbnail);
            // The type icon is loaded by Picasso at 60 by 60 pixels, with the same drawable as
            // placeholder, so it is not blank while loading.
            Picasso.with(mContext).load(R.drawable.ic_pdf_new).placeholder(R.drawable.ic_pdf_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.pdf_red));
            // Only the string "1", in any case, counts as secure and shows the lock icon;
            // getSecure() must be non-null here.
            if (mAllMaterialFileList.get(position).getSecure().equalsIgnoreCase("1"))
                holder.imgSecurePdfIcon.setVisibility(View.VISIBLE);
            else
                holder.imgSecurePdfIcon.setVisibility(View.GONE);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("avi") || extention.equalsIgnoreCase("flv") ||
                extention.equalsIgnoreCase("wmv") || extention.equalsIgnoreCase("mov") ||
                extention.equalsIgnoreCase("mp4") || extention.equalsIgnoreCase("mpg") ||
                extention.equalsIgnoreCase("mpeg") || extention.equalsIgnoreCase("3g2") ||
                extention.equalsIgnoreCase("3gp") || extention.equalsIgnoreCase("MOV")) {
            // For videos, the file path itself is handed to Glide as the thumbnail source.
            String videoThumnail=mAllMaterialFileList.get(position).getFile_path();
            Glide.with(mContext).load(videoThumnail).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_video_new).placeholder(R.drawable.ic_video_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
            // The play overlay is shown only in this branch.
            holder.imgViewVideoPlay.setVisibility(View.VISIBLE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("doc") || extention.equalsIgnoreCase("docx")
                || extention.equalsIgnoreCase("odt") || extention.equalsIgnoreCase("ods")
                || extention.equalsIgnoreCase("html") || extention.equalsIgnoreCase("htm")
                || extention.equalsIgnoreCase("txt")) {
            Glide.with(mContext).load(R.drawable.ic_material_doc).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_doc_new).placeholder(R.drawable.ic_doc_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.doc_blue));
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("ppt") || extention.equalsIgnoreCase("pptx")) {
            Glide.with(mContext).load(R.drawable.ic_material_ppt).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_powerpoint_new).placeholder(R.drawable.ic_powerpoint_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("jpg") || extention.equalsIgnoreCase("png") ||
                extention.equalsIgnoreCase("jpeg") || extention.equalsIgnoreCase("gif") ||
                extention.equalsIgnoreCase("eps") || extention.equalsIgnoreCase("bmp") ||
                extention.equalsIgnoreCase("tif") || extention.equalsIgnoreCase("tiff")) {
            // Image files show their own picture, with ic_material_img while it loads and the
            // launcher icon if loading fails.
            Glide.with(mContext).load(extentionPath).placeholder(R.drawable.ic_material_img).error(R.mipmap.ic_launcher).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_image_new).placeholder(R.drawable.ic_image_new).into(holder.imgFileTypeIcon);
            Picasso.with(mContext).load(R.drawable.ic_image_new).placeholder(R.drawable.ic_image_new).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("xls") || extention.equalsIgnoreCase("xlsx")) {
            Glide.with(mContext).load(R.drawable.ic_material_xls).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_excel_new).placeholder(R.drawable.ic_excel_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("rtf")) {
            Glide.with(mContext).load(R.drawable.ic_material_file).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.thumbnail_rtf).placeholder(R.drawable.thumbnail_rtf).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
        } else if (filetype.equalsIgnoreCase("link")) {
            // The video id returned by getVideoIdFromYTLink is placed between the fixed prefix and
            // "/0.jpg". For example, id "abc" gives the prefix followed by "abc/0.jpg".
            String url = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(mAllMaterialFileList.get(position).getFile_path()) + "/0.jpg";

            Glide.with(mContext).load(url).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_youtube_red_24dp).placeholder(R.drawable.ic_youtube_red_24dp).into(holder.imgFileTypeIcon);
            holder.imgViewYoutubePlay.setVisibility(View.VISIBLE);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color._red));
        } else if (extention.equalsIgnoreCase("mp3") || extention.equalsIgnoreCase("ogg") ||
                extention.equalsIgnoreCase("aac") || extention.equalsIgnoreCase("wma") ||
                extention.equalsIgnoreCase("flac")) {
            Glide.with(mContext).load(R.drawable.ic_material_audio).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_mp3_new).placeholder(R.drawable.ic_mp3_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else {
            // Unknown types get only the launcher thumbnail, and imgFileTypeIcon is cleared.
            Picasso.with(mContext).load(R.mipmap.ic_launcher).noFade().into(holder.imgViewFileThumbnail);
            // Stops any Picasso load still pending for this reused icon, so it cannot fill the
            // icon after it is cleared below.
            Picasso.with(mContext).cancelRequest(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setImageDrawable(null);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        }

        // The listener keeps the position passed to this bind and acts on that index when tapped.
        holder.llContentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAndDownloadMaterialFile(position);
            }
        });

        // Visibility follows mFlag, which is fixed at construction, so every row shows the same
        // state.
        if (mFlag == 1)
            holder.imgMoreOptionBtn.setVisibility(View.VISIBLE);
        else
            holder.imgMoreOptionBtn.setVisibility(View.GONE);

        holder.imgMoreOptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, no menu is built, so the later onItemClick call never reaches
                // a null listener.
                if (mOnFileListMenuClickListener == null) {
                    return;
                }
                // The item's getMat_id() becomes the menu's group_id and reaches the listener as
                // materialfileID.
                OnFileListMenuClickListener(view, mAllMaterialFileList.get(position).getMat_id(), position);
            }
        });

    }

    /**
     * Binds a thumbnail-list row using the same ordered extension branches as initLayoutOne. It
     * also fills the extension and uploader labels, and uses llContentCardLayout as the tap target
     * instead of llContentImage.
     */
    private void initLayoutTwo(ViewHolderTwo holder, int position) {
        filePath = mAllMaterialFileList.get(position).getFile_path();
        fileName = URLUtil.guessFileName(filePath, null, null);
        ext = CommonUtils.getFileExt(fileName);

        holder.txtFileName.setText(mAllMaterialFileList.get(position).getMat_name());
        // The raw extension string is shown as the file type label.
        holder.txtFileType.setText(mAllMaterialFileList.get(position).getExtention());
        holder.txtUploadBy.setText(mAllMaterialFileList.get(position).getUpload_by());
        String extentionPath = mAllMaterialFileList.get(position).getFile_path();
        String extention = mAllMaterialFileList.get(position).getExtention();
        String filetype = mAllMaterialFileList.get(position).getFile_type();
        // Resets the tint from any earlier row, for the same reason as in initLayoutOne.
        holder.imgFileTypeIcon.clearColorFilter();

        if (extention.equalsIgnoreCase("pdf") || extention.equalsIgnoreCase("odf")) {
            Glide.with(mContext).load(R.drawable.ic_material_pdf).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_pdf_new).placeholder(R.drawable.ic_pdf_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.pdf_red));
            // As in the grid layout, only "1" shows the secure lock.
            if (mAllMaterialFileList.get(position).getSecure().equalsIgnoreCase("1"))
                holder.imgSecurePdfIcon.setVisibility(View.VISIBLE);
            else
                holder.imgSecurePdfIcon.setVisibility(View.GONE);

            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("avi") || extention.equalsIgnoreCase("flv") ||
                extention.equalsIgnoreCase("wmv") || extention.equalsIgnoreCase("mov") ||
                extention.equalsIgnoreCase("mp4") || extention.equalsIgnoreCase("mpg") ||
                extention.equalsIgnoreCase("mpeg") || extention.equalsIgnoreCase("3g2") ||
                extention.equalsIgnoreCase("3gp") || extention.equalsIgnoreCase("MOV")) {
            String videoThumnail=mAllMaterialFileList.get(position).getFile_path();
            Glide.with(mContext).load(videoThumnail).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_video_new).placeholder(R.drawable.ic_video_new).resize(60, 60).into(holder.imgFileTypeIcon);

            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
            holder.imgViewVideoPlay.setVisibility(View.VISIBLE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("doc") || extention.equalsIgnoreCase("docx")
                || extention.equalsIgnoreCase("odt") || extention.equalsIgnoreCase("ods")
                || extention.equalsIgnoreCase("html") || extention.equalsIgnoreCase("htm")
                || extention.equalsIgnoreCase("txt")) {
            Glide.with(mContext).load(R.drawable.ic_material_doc).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_doc_new).placeholder(R.drawable.ic_doc_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.doc_blue));
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("ppt") || extention.equalsIgnoreCase("pptx")) {
            Glide.with(mContext).load(R.drawable.ic_material_ppt).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_powerpoint_new).placeholder(R.drawable.ic_powerpoint_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("jpg") || extention.equalsIgnoreCase("png") ||
                extention.equalsIgnoreCase("jpeg") || extention.equalsIgnoreCase("gif") ||
                extention.equalsIgnoreCase("eps") || extention.equalsIgnoreCase("bmp") ||
                extention.equalsIgnoreCase("tif") || extention.equalsIgnoreCase("tiff")) {
            Glide.with(mContext).load(extentionPath).placeholder(R.drawable.ic_material_img).error(R.mipmap.ic_launcher).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_image_new).placeholder(R.drawable.ic_image_new).into(holder.imgFileTypeIcon);
            Picasso.with(mContext).load(R.drawable.ic_image_new).placeholder(R.drawable.ic_image_new).into(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("xls") || extention.equalsIgnoreCase("xlsx")) {
            Glide.with(mContext).load(R.drawable.ic_material_xls).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_excel_new).placeholder(R.drawable.ic_excel_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (extention.equalsIgnoreCase("rtf")) {
            Glide.with(mContext).load(R.drawable.ic_material_file).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.thumbnail_rtf).placeholder(R.drawable.thumbnail_rtf).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else if (filetype.equalsIgnoreCase("link")) {
            // Builds the thumbnail URL from the video id in the same way as the grid layout.
            String url = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(mAllMaterialFileList.get(position).getFile_path()) + "/0.jpg";

            Glide.with(mContext).load(url).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_youtube_red_24dp).placeholder(R.drawable.ic_youtube_red_24dp).into(holder.imgFileTypeIcon);
            holder.imgViewYoutubePlay.setVisibility(View.VISIBLE);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgFileTypeIcon.setColorFilter(mContext.getResources().getColor(R.color._red));
        } else if (extention.equalsIgnoreCase("mp3") || extention.equalsIgnoreCase("ogg") ||
                extention.equalsIgnoreCase("aac") || extention.equalsIgnoreCase("wma") ||
                extention.equalsIgnoreCase("flac")) {
            Glide.with(mContext).load(R.drawable.ic_material_audio).into(holder.imgViewFileThumbnail);
            Picasso.with(mContext).load(R.drawable.ic_mp3_new).placeholder(R.drawable.ic_mp3_new).resize(60, 60).into(holder.imgFileTypeIcon);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        } else {
            // Unlike the grid layout, this fallback uses Glide. It also clears imgFileTypeIcon.
            Glide.with(mContext).load(R.mipmap.ic_launcher).into(holder.imgViewFileThumbnail);
            // Cancels a pending Picasso load into this reused icon before clearing it, so an
            // earlier row's icon cannot appear later.
            Picasso.with(mContext).cancelRequest(holder.imgFileTypeIcon);
            holder.imgFileTypeIcon.setImageDrawable(null);
            holder.imgViewVideoPlay.setVisibility(View.GONE);
            holder.imgSecurePdfIcon.setVisibility(View.GONE);
            holder.imgViewYoutubePlay.setVisibility(View.GONE);
        }

        // A tap on the card content opens or downloads the file through the same path as the grid
        // layout.
        holder.llContentCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAndDownloadMaterialFile(position);
            }
        });

        // Same mFlag rule as the grid layout.
        if (mFlag == 1)
            holder.imgMoreOptionBtn.setVisibility(View.VISIBLE);
        else
            holder.imgMoreOptionBtn.setVisibility(View.GONE);

        holder.imgMoreOptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards the menu on a missing listener, just as initLayoutOne does.
                if (mOnFileListMenuClickListener == null) {
                    return;
                }
                OnFileListMenuClickListener(view, mAllMaterialFileList.get(position).getMat_id(), position);
            }
        });

    }

    /**
     * Converts every item into a DownloadFileModel, then acts on the tapped item's file type.
     * "link", "video" and "images" open MaterialFileListOpenViewActivity with the whole list and
     * the tapped index. Other file types are handled by extension: listed documents and audio go
     * to CommonUtils.downloadFile, pdf goes to openNormalAndSecurePdf, and any other extension
     * does nothing.
     */
    private void openAndDownloadMaterialFile(final int pos) {
        // Cleared first so repeated taps do not append duplicates, keeping indices aligned with
        // the adapter list.
        downloadFileModelList.clear();
        for (int i = 0; i < mAllMaterialFileList.size(); i++) {
            // The second argument is always the empty string. Every item's getSecure() must parse
            // as an integer, or Integer.parseInt throws NumberFormatException before anything
            // opens.
            downloadFileModelList.add(new DownloadFileModel(
                    mAllMaterialFileList.get(i).getFile_name(),
                    "",
                    mAllMaterialFileList.get(i).getExtention(),
                    mAllMaterialFileList.get(i).getFile_path(),
                    Integer.parseInt(mAllMaterialFileList.get(i).getSecure())
            ));
        }
        // The file type is matched here, while the row icons are chosen by extension, so the two
        // can disagree for the same item.
        if (mAllMaterialFileList.get(pos).getFile_type().equalsIgnoreCase("link")) {
            Intent intent = new Intent(mContext, MaterialFileListOpenViewActivity.class);
            // The full list goes into the "attachmentdata" extra and the tapped index into
            // "position", so the viewer receives every item rather than just one.
            intent.putExtra("attachmentdata", downloadFileModelList);
            intent.putExtra("position", pos);
            mContext.startActivity(intent);

        } else if (mAllMaterialFileList.get(pos).getFile_type().equalsIgnoreCase("video")) {
            Intent intent = new Intent(mContext, MaterialFileListOpenViewActivity.class);
            intent.putExtra("attachmentdata", downloadFileModelList);
            intent.putExtra("position", pos);
            mContext.startActivity(intent);

        } else if (mAllMaterialFileList.get(pos).getFile_type().equalsIgnoreCase("images")) {
            Intent intent = new Intent(mContext, MaterialFileListOpenViewActivity.class);
            intent.putExtra("attachmentdata", downloadFileModelList);
            intent.putExtra("position", pos);
            mContext.startActivity(intent);

        } else {
            // Only these document extensions are downloaded. An extension such as odt, html or jpg
            // with a non-matching file type falls through every branch, and the tap has no effect.
            if (mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("doc")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("docx")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("ppt")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("pptx")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("txt")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("xls")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("xlsx")
                    || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("rtf")
            ) {
                // The target path is getMaterialPathnew(mContext), then getFileName(), ".", and
                // getFileType(). For example, a name "notes" with type "docx" is saved as that
                // directory followed by "notes.docx".
                String downloadPath = CommonUtil.getMaterialPathnew(mContext) + downloadFileModelList.get(pos).getFileName() + "." +
                        downloadFileModelList.get(pos).getFileType();
                CommonUtils.downloadFile(downloadFileModelList.get(pos).getFilePath(),
                        downloadFileModelList.get(pos).getFileName(), downloadPath);
            } else if (mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("pdf")) {
                // Secure PDFs go to the separate secure-PDF directory and are opened with mode 1;
                // all others use the normal material directory and mode 0.
                if (mAllMaterialFileList.get(pos).getSecure().equalsIgnoreCase("1")) {
                    String downloadPath = CommonUtil.getMaterialSecurePdfPath(mContext) + downloadFileModelList.get(pos).getFileName() + "." +
                            downloadFileModelList.get(pos).getFileType();
                    CommonUtils.openNormalAndSecurePdf(downloadFileModelList.get(pos).getFilePath(),
                            downloadFileModelList.get(pos).getFileName(), downloadPath, 1);
                } else {
                    String downloadPath = CommonUtil.getMaterialPathnew(mContext) + downloadFileModelList.get(pos).getFileName() + "." +
                            downloadFileModelList.get(pos).getFileType();
                    CommonUtils.openNormalAndSecurePdf(downloadFileModelList.get(pos).getFilePath(),
                            downloadFileModelList.get(pos).getFileName(), downloadPath, 0);
                }
            } else if (mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("mp3") || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("ogg") ||
                    mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("aac") || mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("wma") ||
                    mAllMaterialFileList.get(pos).getExtention().equalsIgnoreCase("flac")) {
                // Audio files use the same download path rule as documents.
                String downloadPath = CommonUtil.getMaterialPathnew(mContext) + downloadFileModelList.get(pos).getFileName() + "." +
                        downloadFileModelList.get(pos).getFileType();
                CommonUtils.downloadFile(downloadFileModelList.get(pos).getFilePath(),
                        downloadFileModelList.get(pos).getFileName(), downloadPath);
            }
        }
    }



    /**
     * Builds a new popup with a single delete entry on every call. Choosing the entry forwards the
     * anchor view, the chosen item, the material id and the position to
     * mOnFileListMenuClickListener, then dismisses the popup. Callers must check that the listener
     * is non-null before calling this.
     */
    private void OnFileListMenuClickListener(final View view, final int group_id, final int pos) {
        mPowerMenu = new PowerMenu.Builder(mContext)
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.delete), R.drawable.ic_delete_button)) // add an item.
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(mContext.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE) // change the background color.
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // The listener is called before the popup is dismissed.
                        mOnFileListMenuClickListener.onItemClick(view, item, group_id, pos);
                        mPowerMenu.dismiss();
                    }
                })
                .build();

        if (mPowerMenu.isShowing()) {
            mPowerMenu.dismiss();
        } else {
            // Dropped below the tapped button with an x offset of -370 and no y offset.
            mPowerMenu.showAsDropDown(view, -370, 0);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of mAllMaterialFileList whatever flag holds.
        return (flag == 1 ? mAllMaterialFileList.size() : mAllMaterialFileList.size());
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @FunctionalInterface
    public interface OnFileListMenuClickListener {
        void onItemClick(View view, PowerMenuItem item, int materialfileID, int pos);
    }

    static class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.imgMoreOptionBtn)
        ImageButton imgMoreOptionBtn;
        @BindView(R.id.imgViewFileThumbnail)
        ImageView imgViewFileThumbnail;
        @BindView(R.id.txtFileName)
        TextView txtFileName;
        @BindView(R.id.imgSecurePdfIcon)
        ImageView imgSecurePdfIcon;
        @BindView(R.id.imgFileTypeIcon)
        ImageView imgFileTypeIcon;
        @BindView(R.id.imgViewVideoPlay)
        ImageView imgViewVideoPlay;
        @BindView(R.id.imgViewYoutubePlay)
        ImageView imgViewYoutubePlay;
        @BindView(R.id.llContentImage)
        LinearLayout llContentImage;
        @BindView(R.id.llContentCardLayout)
        LinearLayout llContentCardLayout;
        @BindView(R.id.cardViewFileList)
        CardView cardViewFileList;
        @BindView(R.id.llMainFileList)
        LinearLayout llMainFileList;

        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            // Binding runs once when the holder is created, not on every onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the thumbnail list row. It adds file type and uploader labels and the image
     * container, but has no llContentImage.
     */
    static class ViewHolderTwo extends RecyclerView.ViewHolder {

        @BindView(R.id.imgViewFileThumbnail)
        ImageView imgViewFileThumbnail;
        @BindView(R.id.imgViewVideoPlay)
        ImageView imgViewVideoPlay;
        @BindView(R.id.imgViewYoutubePlay)
        ImageView imgViewYoutubePlay;
        @BindView(R.id.txtFileName)
        TextView txtFileName;
        @BindView(R.id.imgMoreOptionBtn)
        ImageButton imgMoreOptionBtn;
        @BindView(R.id.txtFileType)
        TextView txtFileType;
        @BindView(R.id.txtUploadBy)
        TextView txtUploadBy;
        @BindView(R.id.imgSecurePdfIcon)
        ImageView imgSecurePdfIcon;
        @BindView(R.id.imgFileTypeIcon)
        ImageView imgFileTypeIcon;
        @BindView(R.id.cardViewFileList)
        CardView cardViewFileList;
        @BindView(R.id.llContentCardLayout)
        LinearLayout llContentCardLayout;
        @BindView(R.id.llMainFileList)
        LinearLayout llMainFileList;
        @BindView(R.id.rlImageContainer)
        RelativeLayout rlImageContainer;

        public ViewHolderTwo(@NonNull View itemView) {
            super(itemView);
            // Runs once per holder creation, and every id here must exist in the thumbnail list
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
