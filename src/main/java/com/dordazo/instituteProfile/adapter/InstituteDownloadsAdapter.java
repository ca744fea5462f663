/*
 * Lists an institute's files from a list of URLs, choosing a row icon and a download marker from
 * the extension guessed from each URL. Binding checks whether a file with that name already exists
 * under the institute path from CommonUtil, and hides the download icon if so. A tap branches on
 * the same extension: office and text formats go to CommonUtils.downloadFile, pdf goes to
 * openNormalPdf, and images open a gallery activity holding only the image entries. The shared
 * downloadFileModelList is appended to during binding and rebuilt on every image tap before it is
 * sent.
 */
package com.dordazo.instituteProfile.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.instituteProfile.MyGalleryOpenViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstituteDownloadsAdapter extends RecyclerView.Adapter<InstituteDownloadsAdapter.DownloadsViewHolder> {
    private Context mContext;

    /**
     * Held by reference; count and binding read the caller's current list.
     */
    private List<String> mDownloadsList;

    /**
     * Grows with every bind of an image row and is cleared only in the image tap branch, so
     * between taps it can hold the same file more than once.
     */
    private List<DownloadFileModel> downloadFileModelList = new ArrayList<>();


    public class DownloadsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_InstituteDownloads)
        ImageView img_InstituteDownloads;
        @BindView(R.id.img_InstituteDoc)
        ImageView imgInstituteDoc;

        @BindView(R.id.txtDocName)
        TextView txtDocName;
        View view;

        public DownloadsViewHolder(View view) {
            super(view);
            this.view = view;


            ButterKnife.bind(this, view);

        }
    }

    public InstituteDownloadsAdapter(Context context, List<String> downloadsModelList) {
        this.mContext = context;
        downloadFileModelList.clear();
        this.mDownloadsList = downloadsModelList;
    }

    @Override
    public DownloadsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_downloads, parent, false);

        return new DownloadsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DownloadsViewHolder holder, final int position) {
        String imageURL = mDownloadsList.get(position);
        String fileName = URLUtil.guessFileName(imageURL, null, null);
        String fileExt = CommonUtils.getFileExt(fileName);
        // The file name is appended to whatever getInstitutePath returns, with no separator added
        // here.
        String instituteFilePath = CommonUtil.getInstitutePath(mContext) + fileName;

        // Sets the download icon before the type branches. Image rows then hide it regardless, and
        // the other types keep this result.
        if (new File(instituteFilePath).exists()) {
            holder.img_InstituteDownloads.setVisibility(View.GONE);
        } else {
            holder.img_InstituteDownloads.setVisibility(View.VISIBLE);
        }

        // The eight image extensions are compared ignoring case. isImageExt holds the same list
        // and must stay in step with it, or the gallery index computed on tap will not match what
        // is shown here.
        if (fileExt.equalsIgnoreCase("jpg") ||
                (fileExt.equalsIgnoreCase("png") ||
                        (fileExt.equalsIgnoreCase("jpeg") ||
                                (fileExt.equalsIgnoreCase("gif") ||
                                        (fileExt.equalsIgnoreCase("eps") ||
                                                (fileExt.equalsIgnoreCase("bmp") ||
                                                        (fileExt.equalsIgnoreCase("tif") ||
                                                                (fileExt.equalsIgnoreCase("tiff")))
                                                )))))) {
            // Only image rows are added, so this list's indexes differ from adapter positions
            // whenever non-image rows come before an image; the click handler rebuilds it from
            // the full list before opening the gallery.
            downloadFileModelList.add(new DownloadFileModel(fileName, "", fileExt,imageURL));
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(CommonUtils.getFileNameFromURL(mDownloadsList.get(position)));
            // Tints the generic image icon with deep_blue_new before Picasso loads it.
            holder.imgInstituteDoc.setColorFilter(mContext.getResources().getColor(R.color.deep_blue_new));
            Picasso.with(mContext).load(R.drawable.ic_image_new).placeholder(R.drawable.ic_image_new).into(holder.imgInstituteDoc);
            holder.img_InstituteDownloads.setVisibility(View.GONE);
        } else if (fileExt.equalsIgnoreCase("pdf") || fileExt.equalsIgnoreCase("odf")) {
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(CommonUtils.getFileNameFromURL(mDownloadsList.get(position)));
            Picasso.with(mContext).load(R.drawable.ic_institutepdf).placeholder(R.drawable.ic_institutepdf).into(holder.imgInstituteDoc);
        } else if (fileExt.equalsIgnoreCase("doc") || fileExt.equalsIgnoreCase("docx") ||
                (fileExt.equalsIgnoreCase("odt") || (fileExt.equalsIgnoreCase("ods") || (fileExt.equalsIgnoreCase("ppt") ||
                        (fileExt.equalsIgnoreCase("pptx") || (fileExt.equalsIgnoreCase("html") || (fileExt.equalsIgnoreCase("htm") ||
                                (fileExt.equalsIgnoreCase("txt") || (fileExt.equalsIgnoreCase("xls") || (fileExt.equalsIgnoreCase("xlsx")
                                )))))))))) {
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(CommonUtils.getFileNameFromURL(mDownloadsList.get(position)));
            Picasso.with(mContext).load(R.drawable.ic_institutedoc).placeholder(R.drawable.ic_institutedoc).into(holder.imgInstituteDoc);
            // Document rows also load the download drawable into img_InstituteDownloads; whether
            // it shows still depends on the existence check.
            Picasso.with(mContext).load(R.drawable.ic_institutedownloads).placeholder(R.drawable.ic_institutedownloads).into(holder.img_InstituteDownloads);
        } else {
            holder.txtDocName.setVisibility(View.VISIBLE);
            holder.txtDocName.setText(CommonUtils.getFileNameFromURL(mDownloadsList.get(position)));
            // Cancelling any pending Picasso request for this view keeps an earlier load from
            // filling it after it is cleared for an unknown type.
            Picasso.with(mContext).cancelRequest(holder.imgInstituteDoc);
            holder.imgInstituteDoc.setImageDrawable(null);
        }

        // The listener keeps the position from this bind and reads that position's URL again from
        // the list at tap time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String imageURL = mDownloadsList.get(position);

                String fileName = URLUtil.guessFileName(imageURL, null, null);
                String fileExt = CommonUtils.getFileExt(fileName);
                // Makes sure a .mycc folder exists under external storage before any file action;
                // the mkdirs result is not checked.
                File institutePath = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                if (!institutePath.exists()) {
                    institutePath.mkdirs();
                }
                String instituteFilePath = CommonUtil.getInstitutePath(mContext) + fileName;
                // odf is in this group, so an odf row, though shown with the PDF icon, is passed
                // to downloadFile and not openNormalPdf. An extension in none of these branches
                // does nothing on tap.
                if (fileExt.equalsIgnoreCase("doc") || fileExt.equalsIgnoreCase("docx") ||
                        (fileExt.equalsIgnoreCase("odt") || (fileExt.equalsIgnoreCase("ods") || (fileExt.equalsIgnoreCase("ppt") ||
                                (fileExt.equalsIgnoreCase("pptx") || (fileExt.equalsIgnoreCase("html") || (fileExt.equalsIgnoreCase("htm") ||
                                        (fileExt.equalsIgnoreCase("txt") || (fileExt.equalsIgnoreCase("xls") || (fileExt.equalsIgnoreCase("xlsx") ||
                                                (fileExt.equalsIgnoreCase("odf"))
                                        )))))))))) {
                    CommonUtils.downloadFile(imageURL, fileName, instituteFilePath);
                } else if (fileExt.equalsIgnoreCase("pdf")) {
                    CommonUtils.openNormalPdf(imageURL,fileName, instituteFilePath);
                } else if (fileExt.equalsIgnoreCase("jpg") ||
                        (fileExt.equalsIgnoreCase("png") ||
                                (fileExt.equalsIgnoreCase("jpeg") ||
                                        (fileExt.equalsIgnoreCase("gif") ||
                                                (fileExt.equalsIgnoreCase("eps") ||
                                                        (fileExt.equalsIgnoreCase("bmp") ||
                                                                (fileExt.equalsIgnoreCase("tif") ||
                                                                        (fileExt.equalsIgnoreCase("tiff")))
                                                        )))))) {
                    // The gallery list holds only the image entries, so the adapter position is
                    // mapped to this row's index among the images.
                    downloadFileModelList.clear();
                    // Example: for [a.pdf, b.jpg, c.doc, d.png] and a tap at position 3, b.jpg is
                    // added first, then at i = 3 the size is 1, so galleryIndex becomes 1 and the
                    // gallery opens on d.png.
                    int galleryIndex = 0;
                    for (int i = 0; i < mDownloadsList.size(); i++) {
                        String url = mDownloadsList.get(i);
                        String name = URLUtil.guessFileName(url, null, null);
                        String ext = CommonUtils.getFileExt(name);
                        if (isImageExt(ext)) {
                            if (i == position) {
                                galleryIndex = downloadFileModelList.size();
                            }
                            downloadFileModelList.add(new DownloadFileModel(name, "", ext, url));
                        }
                    }
                    Intent intent = new Intent(mContext, MyGalleryOpenViewActivity.class);
                    intent.putExtra("attachmentdata", (ArrayList<DownloadFileModel>) downloadFileModelList);
                    // The index sent is the row's place among the images only, not its adapter
                    // position.
                    intent.putExtra("position", galleryIndex);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per URL in the caller's list.
        return mDownloadsList.size();
    }

    /**
     * Same eight extensions as the bind-time image branch, ignoring case; used to pick and count
     * gallery entries on tap.
     */
    private static boolean isImageExt(String ext) {
        return ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")
                || ext.equalsIgnoreCase("gif") || ext.equalsIgnoreCase("eps") || ext.equalsIgnoreCase("bmp")
                || ext.equalsIgnoreCase("tif") || ext.equalsIgnoreCase("tiff");
    }


}
