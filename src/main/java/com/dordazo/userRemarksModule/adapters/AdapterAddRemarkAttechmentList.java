/*
 * RecyclerView adapter for the same attachment rows, keeping the remark screen's state in
 * AddUserRemarksFacultyAdminActivity instead of the announcement screen's. onCreateViewHolder
 * inflates a row once and the holder caches its views. onBindViewHolder then refills the holder
 * and rewires the delete and preview handlers for the current position. Deletion follows the same
 * rules as the list adapter. An entry is removed at one position from this adapter's array and the
 * screen's upload array, and then a pending selection is dropped or an attachment_id is recorded.
 * Online entries are handed to the delete/edit listener instead. The JSON keys and type codes are
 * shared with that adapter.
 */
package com.dordazo.userRemarksModule.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.common.Utility;
import com.dordazo.galleryModule.GallerySelectPictures;
import com.dordazo.userRemarksModule.AddUserRemarksFacultyAdminActivity;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterAddRemarkAttechmentList extends RecyclerView.Adapter<AdapterAddRemarkAttechmentList.AttechmentViewHolder> {
    public static LayoutInflater inf;
    private String TAG = "AdapterCustomiseUploadData";
    private Activity context;
    private JSONArray jsonArray;
    /**
     * Here check only decides, on delete, between dropping a pending selection and recording the
     * entry's attachment_id; binding ignores it.
     */
    private Boolean check;
    /**
     * Matched case-insensitively against "AddAnnouncement" and "GallerySelectPictures"; other
     * values use the fromOnline branch.
     */
    private String fromWhere;

    OnAnnouncementAttechmentDeleteEdit onAnnouncementAttechmentDeleteEdit;
    OnAnnouncementAttachmentClickListener mOnAnnouncementAttachmentClickListener;

    public interface OnAnnouncementAttachmentClickListener {
        void OnAnnouncementAttechmentClicked(int position, String fileName, String path);
    }

    public interface OnAnnouncementAttechmentDeleteEdit {
        void OnAnnouncementAttechmentDeleteEditClicked(int position, String fileName);
    }

    public AdapterAddRemarkAttechmentList(Activity con, JSONArray jsonArray, Boolean check, String fromWhere, OnAnnouncementAttechmentDeleteEdit onAnnouncementAttechmentDeleteEdit, OnAnnouncementAttachmentClickListener onAnnouncementAttachmentClickListener) {
        this.context = con;
        this.jsonArray = jsonArray;
        this.check = check;
        this.fromWhere = fromWhere;
        this.onAnnouncementAttechmentDeleteEdit = onAnnouncementAttechmentDeleteEdit;
        mOnAnnouncementAttachmentClickListener = onAnnouncementAttachmentClickListener;
        inf = (LayoutInflater) con.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public AttechmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the row; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_remark_attechament_adapter, parent, false);
        return new AttechmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttechmentViewHolder holder, final int position) {

        // Final so the anonymous listeners can capture it; each bind captures the entry currently
        // at this position.
        final JSONObject jsonObject = jsonArray.optJSONObject(position);
        // Rebinding a recycled holder replaces the previous listener, so a delete never acts on an
        // entry bound earlier.
        holder.ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fromWhere.equalsIgnoreCase("AddAnnouncement")) {
                    // The returned array replaces jsonArray, which getItemCount and binding read.
                    jsonArray = Utility.remove(position, jsonArray);
                    // Taken before removing from the upload array. With one upload, deleting
                    // position 0 empties the array, yet the temp entry at 0 is still removed
                    // below.
                    boolean hadUploads = AddUserRemarksFacultyAdminActivity.uploadFileArray != null && AddUserRemarksFacultyAdminActivity.uploadFileArray.length() > 0;
                    if (hadUploads) {
                        AddUserRemarksFacultyAdminActivity.uploadFileArray = Utility.remove(position, AddUserRemarksFacultyAdminActivity.uploadFileArray);
                        // Switches this adapter to the trimmed upload array, so rows now reflect
                        // uploadFileArray.
                        adapterCustomizeUploadData(AddUserRemarksFacultyAdminActivity.uploadFileArray);
                    }

                    if (check) {
                        // The temp entry is removed whenever an upload entry was removed, so
                        // tempArraySelectFile stays aligned with the upload array.
                        if (hadUploads) {
                            AddUserRemarksFacultyAdminActivity.tempArraySelectFile.remove(position);
                        }

                    } else {
                        // Deleting an entry that was not a new selection records its attachment_id
                        // in the screen's deletedFiles.
                        AddUserRemarksFacultyAdminActivity.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                } else if (fromWhere.equalsIgnoreCase("GallerySelectPictures")) {

                    jsonArray = Utility.remove(position, jsonArray);

                    // The gallery's upload array is trimmed without a null or length check.
                    GallerySelectPictures.uploadFileArray = Utility.remove(position, GallerySelectPictures.uploadFileArray);

                    // With no rows left, the gallery's done action is hidden.
                    if (jsonArray.length() < 1) {
                        GallerySelectPictures.action_done.setVisible(false);
                    }

                    if (check) {
                        GallerySelectPictures.tempArraySelectFile.remove(position);

                    } else {
                        GallerySelectPictures.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                } else {
                    // A local entry ("no") is removed here like in the first branch; a server
                    // entry ("yes") is reported to the listener and nothing is removed.
                    if (jsonObject.optString("fromOnline").equalsIgnoreCase("no")) {
                        jsonArray = Utility.remove(position, jsonArray);
                        boolean hadUploads = AddUserRemarksFacultyAdminActivity.uploadFileArray != null && AddUserRemarksFacultyAdminActivity.uploadFileArray.length() > 0;
                        if (hadUploads) {
                            AddUserRemarksFacultyAdminActivity.uploadFileArray = Utility.remove(position, AddUserRemarksFacultyAdminActivity.uploadFileArray);
                            adapterCustomizeUploadData(AddUserRemarksFacultyAdminActivity.uploadFileArray);
                        }

                        if (check) {
                            if (hadUploads) {
                                AddUserRemarksFacultyAdminActivity.tempArraySelectFile.remove(position);
                            }

                        } else {
                            AddUserRemarksFacultyAdminActivity.deletedFiles.add(jsonObject.optString("attachment_id"));
                        }
                    } else if (jsonObject.optString("fromOnline").equalsIgnoreCase("yes")) {
                        onAnnouncementAttechmentDeleteEdit.OnAnnouncementAttechmentDeleteEditClicked(position, jsonObject.optString("file_name"));
                    }
                }
                // Rebinds every row, so the positions captured in the listeners match the trimmed
                // array again.
                notifyDataSetChanged();
            }
        });

        // Views are recycled, and this block sets nothing when the type is unknown, so such a row
        // can show data left from an earlier bind. It binds new files and server attachments
        // alike, whatever check says.
        holder.tvElementAttechmentName.setText(jsonObject.optString("file_name"));
        // Type 1 is an image, 2 a video, 3 a document and 4 audio.
        if (jsonObject.optInt("type") == 1) {
            Logger.e(TAG, "getView: Image");
            if (jsonObject.optString("fromOnline").equalsIgnoreCase("no")) {
                // A local path is wrapped as a file Uri for Glide, while an online path is loaded
                // as a string.
                Glide.with(context).load(Uri.fromFile(new File(jsonObject.optString("file_path")))).into(holder.ivElementAttachment);
            } else {
                Glide.with(context).load(jsonObject.optString("file_path")).into(holder.ivElementAttachment);
            }
            holder.ivElementAttachment.setVisibility(View.VISIBLE);
            holder.ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
        } else if (jsonObject.optInt("type") == 2) {
            Logger.e(TAG, "getView: Video");
            Glide.with(context).load(jsonObject.optString("file_path")).into(holder.ivElementAttachment);

            holder.ivElementAttachment.setVisibility(View.VISIBLE);
            holder.ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);
        } else if (jsonObject.optInt("type") == 3) {
            Logger.e(TAG, "getView: DOC");
            holder.ivElementAttachment.setVisibility(View.GONE);
            holder.ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);
        } else if (jsonObject.optInt("type") == 4) {
            Logger.e(TAG, "getView: Audio");
            holder.ivElementAttachment.setVisibility(View.GONE);
            holder.ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
        }

        // Reports the bound position, name and path when the preview is tapped.
        holder.ivElementAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAnnouncementAttachmentClickListener.OnAnnouncementAttechmentClicked(position, jsonObject.optString("file_name"), jsonObject.optString("file_path"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return jsonArray.length();
    }

    /**
     * Same effect as adapterCustomizeUploadData: the array is replaced and all rows are redrawn.
     */
    public void updateAdapter(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    public void adapterCustomizeUploadData(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class AttechmentViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ImageView ivElementAttechmentThumbnail;
        LinearLayout llElementAttechmentThumbnail;
        ImageView ivElementAttachment;
        TextView tvElementAttechmentName;
        ImageView ivElementAttechmentDelete;

        public AttechmentViewHolder(View itemView) {
            super(itemView);
            ivElementAttechmentThumbnail = (ImageView) itemView
                    .findViewById(R.id.ivElementAttechmentThumbnail);
            llElementAttechmentThumbnail = (LinearLayout) itemView
                    .findViewById(R.id.llElementAttechmentThumbnail);
            ivElementAttachment = (ImageView) itemView
                    .findViewById(R.id.ivElementAttachment);
            tvElementAttechmentName = (TextView) itemView
                    .findViewById(R.id.tvElementAttechmentName);
            ivElementAttechmentDelete = (ImageView) itemView
                    .findViewById(R.id.ivElementAttechmentDelete);
            mView = itemView;
        }

    }
}
