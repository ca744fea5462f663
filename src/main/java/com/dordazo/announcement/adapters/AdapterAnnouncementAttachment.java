/*
 * Backs a list of announcement attachments stored as JSON objects in a JSONArray, building one row
 * per entry with a name, a type icon, an optional preview and a delete button. The preview click
 * is forwarded to a click listener with the entry's file_name and file_path. The fromWhere string
 * decides how a delete is handled: it either edits the static arrays of AddAnnouncementActivity or
 * GallerySelectPictures, or hands the delete to a callback. Those static arrays are indexed in
 * step with this adapter's array, so every removal uses the same position in each.
 */
package com.dordazo.announcement.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.announcement.AddAnnouncementActivity;
import com.dordazo.common.Utility;
import com.dordazo.galleryModule.GallerySelectPictures;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterAnnouncementAttachment extends BaseAdapter {

    private Activity context;
    /**
     * Static and reassigned by every constructor call, so all instances inflate with the inflater
     * from the most recently built adapter.
     */
    public static LayoutInflater inf;
    private JSONArray jsonArray;

    /**
     * When true, getView fills in the row's name, icon and preview, and deleting a picked file
     * also trims the temp selection list. When false, the row keeps its inflated defaults and
     * deletes record the entry's attachment_id instead.
     */
    private Boolean check;
    private String TAG = "AdapterCustomiseUploadData";
    /**
     * Compared case-insensitively in the delete handler, so it must not be null; any value other
     * than the two screen names falls to the last branch.
     */
    private String fromWhere;

    OnAnnouncementAttachmentClickListener mOnAnnouncementAttachmentClickListener;
    OnAnnouncementAttechmentDeleteEdit onAnnouncementAttechmentDeleteEdit;

    /**
     * Static; getView keeps each row's preview image in a local variable and does not assign it.
     */
    public static ImageView ivElementAttachment;

    public AdapterAnnouncementAttachment(Activity screen, JSONArray data,
                                         Boolean check, String fromWhere,
                                         OnAnnouncementAttechmentDeleteEdit onAnnouncementAttechmentDeleteEdit,
                                         OnAnnouncementAttachmentClickListener mOnAnnouncementAttachmentClickListener)
    {
        this.context = screen;
        jsonArray = data;
        this.check = check;
        this.fromWhere = fromWhere;
        this.onAnnouncementAttechmentDeleteEdit = onAnnouncementAttechmentDeleteEdit;
        this.mOnAnnouncementAttachmentClickListener = mOnAnnouncementAttachmentClickListener;
        inf = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject yields null for an out-of-range position or a non-object entry.
        return jsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so each row's
        // listeners hold their own position and entry.
        View vi = inf.inflate(R.layout.announcement_attechament_adapter,
                null);

        ImageView ivElementAttechmentThumbnail =  vi.findViewById(R.id.ivElementAttechmentThumbnail);
        LinearLayout lblElementAttechmentMain = vi.findViewById(R.id.llElementAttechmentThumbnail);
        final ImageView ivElementAttachment =  vi.findViewById(R.id.ivElementAttachment);
        TextView tvElementAttechmentName = vi
                .findViewById(R.id.tvElementAttechmentName);
        ImageView ivElementAttechmentDelete = vi
                .findViewById(R.id.ivElementAttechmentDelete);

        // Each entry must be a JSONObject, since the code below calls optString and optInt on it.
        final JSONObject jsonObject = jsonArray.optJSONObject(position);

        ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (fromWhere.equalsIgnoreCase("AddAnnouncement")) {

                    // The removal uses the position captured when the row was bound;
                    // notifyDataSetChanged at the end rebinds rows so later clicks see current
                    // positions.
                    jsonArray = Utility.remove(position, jsonArray);


                    boolean removedFromUpload = false;
                    if (AddAnnouncementActivity.uploadFileArray != null && AddAnnouncementActivity.uploadFileArray.length() > 0) {
                        AddAnnouncementActivity.uploadFileArray = Utility.remove(position, AddAnnouncementActivity.uploadFileArray);
                        removedFromUpload = true;
                        // After this, the adapter shows uploadFileArray rather than the array
                        // shortened above. For example, with 3 entries in both arrays, deleting
                        // position 1 leaves both at 2 and the list shows the upload array.
                        adapterCustomizeUploadData(AddAnnouncementActivity.uploadFileArray);
                    }

                    // Newly picked files drop their temp entry whenever an upload entry was
                    // removed above. Files that came from the server record their
                    // attachment_id so the deletion can be reported later.
                    if (check) {
                        if (removedFromUpload) {

                            // Removes the same position so the temp selection stays parallel to
                            // the upload array; skipped when there was no upload entry to remove.
                            AddAnnouncementActivity.tempArraySelectFile.remove(position);
                        }
                    } else {
                        AddAnnouncementActivity.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }

                } else if (fromWhere.equalsIgnoreCase("GallerySelectPictures")) {

                    jsonArray = Utility.remove(position, jsonArray);
                    // Unlike the AddAnnouncement branch, uploadFileArray is not null-checked here,
                    // so it must exist whenever this screen is the source.
                    GallerySelectPictures.uploadFileArray = Utility.remove(position, GallerySelectPictures.uploadFileArray);

                    // Hides the done action once the last attachment is deleted.
                    if (jsonArray.length() < 1)
                        GallerySelectPictures.action_done.setVisible(false);

                    if (check) {
                        GallerySelectPictures.tempArraySelectFile.remove(position);
                    } else {
                        GallerySelectPictures.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }

                } else {

                    // A local entry ("no") follows the same steps as the AddAnnouncement branch. A
                    // "yes" entry is delegated, and any other value, including a missing key read
                    // as "", removes nothing.
                    if (jsonObject.optString("fromOnline").equalsIgnoreCase("no")) {
                        jsonArray = Utility.remove(position, jsonArray);


                        boolean removedFromUpload = false;
                        if (AddAnnouncementActivity.uploadFileArray != null && AddAnnouncementActivity.uploadFileArray.length() > 0) {
                            AddAnnouncementActivity.uploadFileArray = Utility.remove(position, AddAnnouncementActivity.uploadFileArray);
                            removedFromUpload = true;
                            adapterCustomizeUploadData(AddAnnouncementActivity.uploadFileArray);
                        }

                        if (check) {
                            if (removedFromUpload) {
                                AddAnnouncementActivity.tempArraySelectFile.remove(position);
                            }
                        } else {
                            AddAnnouncementActivity.deletedFiles.add(jsonObject.optString("attachment_id"));
                        }

                    } else if(jsonObject.optString("fromOnline").equalsIgnoreCase("yes")){
                        // The adapter's array is left untouched for server entries; updateAdapter
                        // can replace it once the callback has dealt with the delete.
                        onAnnouncementAttechmentDeleteEdit.OnAnnouncementAttechmentDeleteEditClicked(position,jsonObject.optString("file_name"));

                    }
                }
                // Runs after every branch, so the list redraws even when nothing was removed.
                notifyDataSetChanged();
            }

        });

        if (check) {
            tvElementAttechmentName.setText(jsonObject.optString("file_name"));

            // Codes 1 to 4 pick the preview and icon; any other value leaves the preview and icon
            // as the layout inflated them.
            if (jsonObject.optInt("type") == 1) {

                Logger.e(TAG, "getView: Image");

                // A "no" entry's file_path is loaded as a local File; otherwise the string is
                // passed to Picasso as is. Both cases are resized to 512 by 512.
                if (jsonObject.optString("fromOnline").equalsIgnoreCase("no"))
                    Picasso.with(context).load(new File(jsonObject.optString("file_path"))).resize(512, 512).into(ivElementAttachment);
                else
                    Picasso.with(context).load(jsonObject.optString("file_path")).resize(512, 512).into(ivElementAttachment);

                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);


            } else if (jsonObject.optInt("type") == 2) {
                Logger.e(TAG, "getView: Video");

                // Glide receives file_path unchanged for both local and online videos.
                Glide.with(context).load(jsonObject.optString("file_path")).into(ivElementAttachment);
                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_video);

            } else if (jsonObject.optInt("type") == 3) {
                Logger.e(TAG, "getView: DOC");
                ivElementAttachment.setVisibility(View.GONE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_post_file);

            } else if (jsonObject.optInt("type") == 4) {
                Logger.e(TAG, "getView: Audio");
                ivElementAttachment.setVisibility(View.GONE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }

        }

        // Bound to this row's preview view, held in the local variable set above.
        ivElementAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is invoked without a null check, so it must be supplied to the
                // constructor.
                mOnAnnouncementAttachmentClickListener.OnAnnouncementAttechmentClicked(position,jsonObject.optString("file_name"),jsonObject.optString("file_path"));
            }
        });


        return vi;
    }

    /**
     * Swaps in a new array and redraws; this has the same effect as adapterCustomizeUploadData.
     */
    public void updateAdapter(JSONArray data) {
        jsonArray = data;
        notifyDataSetChanged();
    }

    /**
     * Used by the delete handler to show the shortened upload array after a removal.
     */
    public void adapterCustomizeUploadData(JSONArray data) {
        jsonArray = data;
        notifyDataSetChanged();
    }

    /**
     * Receives the tapped row's position plus the entry's file_name and file_path.
     */
    public interface OnAnnouncementAttachmentClickListener
    {
        void OnAnnouncementAttechmentClicked(int position,String fileName,String filePath);
    }

    /**
     * Handles deletion of server-side ("fromOnline" yes) entries in the default branch, receiving
     * position and file_name.
     */
    public interface OnAnnouncementAttechmentDeleteEdit
    {
        void OnAnnouncementAttechmentDeleteEditClicked(int position,String fileName);
    }

}
