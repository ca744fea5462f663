/*
 * Shows a JSON array of attachment entries as list rows and handles deleting them. getView builds
 * each row from the keys "file_name", "type", "file_path" and "fromOnline", and wires a delete
 * handler and a preview click handler. On delete, fromWhere picks which screen's static state is
 * edited. For the announcement and gallery screens, the entry at the row position is removed from
 * this adapter's array and from that screen's upload array. Then either the pending selection at
 * that position is dropped, or the entry's attachment_id is added to deletedFiles. Otherwise,
 * online entries are passed to the delete/edit listener, and local ones are handled like the
 * announcement case.
 */
package com.dordazo.userRemarksModule.adapters;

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

public class AdapterAddRemarkAttachment extends BaseAdapter {
    /**
     * Static, so it is shared by every instance and holds the inflater from whichever constructor
     * ran last.
     */
    public static LayoutInflater inf;
    private String TAG = "AdapterCustomiseUploadData";
    private Activity context;
    private JSONArray jsonArray;
    /**
     * When true, getView fills the name and preview, and a delete drops the matching pending
     * selection. When false, no row content is set, and a delete records the entry's attachment_id
     * instead.
     */
    private Boolean check;
    /**
     * Compared case-insensitively with "AddAnnouncement" and "GallerySelectPictures"; any other
     * value takes the fromOnline branch of the delete handler.
     */
    private String fromWhere;

    OnAnnouncementAttechmentDeleteEdit onAnnouncementAttechmentDeleteEdit;
    OnAnnouncementAttachmentClickListener mOnAnnouncementAttachmentClickListener;
    /**
     * Static and reassigned near the start of each getView; the loads and the click listener below
     * use it within the same call, so they land on the row being built.
     */
    public static ImageView ivElementAttachment;

    public interface OnAnnouncementAttachmentClickListener {
        void OnAnnouncementAttechmentClicked(int position, String fileName, String path);
    }

    public interface OnAnnouncementAttechmentDeleteEdit {
        void OnAnnouncementAttechmentDeleteEditClicked(int position, String fileName);
    }

    public AdapterAddRemarkAttachment(Activity con, JSONArray jsonArray, Boolean check, String fromWhere, OnAnnouncementAttechmentDeleteEdit onAnnouncementAttechmentDeleteEdit, OnAnnouncementAttachmentClickListener onAnnouncementAttachmentClickListener) {
        this.context = con;
        this.jsonArray = jsonArray;
        this.check = check;
        this.fromWhere = fromWhere;
        this.onAnnouncementAttechmentDeleteEdit = onAnnouncementAttechmentDeleteEdit;
        mOnAnnouncementAttachmentClickListener = onAnnouncementAttachmentClickListener;
        inf = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject gives null for an index out of range or an entry that is not an object.
        return jsonArray.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the passed-in view is never reused.
        View v = inf.inflate(R.layout.add_remark_attechament_adapter, null);
        ImageView ivElementAttechmentThumbnail = (ImageView) v
                .findViewById(R.id.ivElementAttechmentThumbnail);
        LinearLayout llElementAttechmentThumbnail = (LinearLayout) v
                .findViewById(R.id.llElementAttechmentThumbnail);
        ivElementAttachment = (ImageView) v
                .findViewById(R.id.ivElementAttachment);
        TextView tvElementAttechmentName = (TextView) v
                .findViewById(R.id.tvElementAttechmentName);
        ImageView ivElementAttechmentDelete = (ImageView) v
                .findViewById(R.id.ivElementAttechmentDelete);
        // Captured by both click handlers, so each handler acts on the entry that was bound to
        // this row.
        JSONObject jsonObject = jsonArray.optJSONObject(position);
        ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before any removal, because removing at position can empty uploadFileArray.
                // With one upload, deleting row 0 leaves it empty, yet tempArraySelectFile still
                // has its entry 0 removed.
                boolean hadUploadFiles = AddAnnouncementActivity.uploadFileArray != null && AddAnnouncementActivity.uploadFileArray.length() > 0;

                if (fromWhere.equalsIgnoreCase("AddAnnouncement")) {
                    // The returned array replaces jsonArray, which getCount and getView read.
                    jsonArray = Utility.remove(position, jsonArray);
                    if (AddAnnouncementActivity.uploadFileArray != null && AddAnnouncementActivity.uploadFileArray.length() > 0) {
                        AddAnnouncementActivity.uploadFileArray = Utility.remove(position, AddAnnouncementActivity.uploadFileArray);
                        // Points the adapter at the trimmed upload array, so from here the rows
                        // show uploadFileArray rather than the array trimmed above.
                        adapterCustomizeUploadData(AddAnnouncementActivity.uploadFileArray);
                    }

                    if (check) {
                        if (hadUploadFiles) {
                            AddAnnouncementActivity.tempArraySelectFile.remove(position);
                        }

                    } else {
                        AddAnnouncementActivity.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                } else if (fromWhere.equalsIgnoreCase("GallerySelectPictures")) {

                    jsonArray = Utility.remove(position, jsonArray);

                    // There is no null or length guard here, unlike the announcement branch.
                    GallerySelectPictures.uploadFileArray = Utility.remove(position, GallerySelectPictures.uploadFileArray);

                    // Hides the screen's done action once the last row is deleted.
                    if (jsonArray.length() < 1) {
                        GallerySelectPictures.action_done.setVisible(false);
                    }

                    if (check) {
                        GallerySelectPictures.tempArraySelectFile.remove(position);

                    } else {
                        GallerySelectPictures.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                } else {
                    // Local entries ("no") follow the announcement path, and server entries
                    // ("yes") go to the listener with the arrays untouched. Any other value
                    // changes nothing apart from the refresh below.
                    if (jsonObject.optString("fromOnline").equalsIgnoreCase("no")) {
                        jsonArray = Utility.remove(position, jsonArray);
                        if (AddAnnouncementActivity.uploadFileArray != null && AddAnnouncementActivity.uploadFileArray.length() > 0) {
                            AddAnnouncementActivity.uploadFileArray = Utility.remove(position, AddAnnouncementActivity.uploadFileArray);
                            adapterCustomizeUploadData(AddAnnouncementActivity.uploadFileArray);
                        }

                        if (check) {
                            if (hadUploadFiles) {
                                AddAnnouncementActivity.tempArraySelectFile.remove(position);
                            }

                        } else {
                            AddAnnouncementActivity.deletedFiles.add(jsonObject.optString("attachment_id"));
                        }
                    } else if (jsonObject.optString("fromOnline").equalsIgnoreCase("yes")) {
                        onAnnouncementAttechmentDeleteEdit.OnAnnouncementAttechmentDeleteEditClicked(position, jsonObject.optString("file_name"));
                    }
                }
                // Runs on every branch, so getView rebuilds the rows with positions matching the
                // trimmed array.
                notifyDataSetChanged();
            }
        });

        // With check false, the name and preview stay at the layout's defaults.
        if (check) {
            tvElementAttechmentName.setText(jsonObject.optString("file_name"));
            // The type codes are 1 image, 2 video, 3 document and 4 audio; any other value leaves
            // the preview and icon unset.
            if (jsonObject.optInt("type") == 1) {
                Logger.e(TAG, "getView: Image");
                // Local entries are loaded as files, and others as a path string; either way the
                // image is resized to 512 by 512.
                if (jsonObject.optString("fromOnline").equalsIgnoreCase("no")) {
                    Picasso.with(context).load(new File(jsonObject.optString("file_path"))).resize(512, 512).into(ivElementAttachment);
                } else {
                    Picasso.with(context).load(jsonObject.optString("file_path")).resize(512, 512).into(ivElementAttachment);
                }
                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttechmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (jsonObject.optInt("type") == 2) {
                Logger.e(TAG, "getView: Video");
                // The path is passed to Glide as given, whether the entry is local or online.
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
        // Set whatever check is, and reports the position, name and path that were bound.
        ivElementAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAnnouncementAttachmentClickListener.OnAnnouncementAttechmentClicked(position, jsonObject.optString("file_name"), jsonObject.optString("file_path"));
            }
        });
        return v;
    }

    /**
     * Swaps in a new array and redraws; it does the same as adapterCustomizeUploadData.
     */
    public void updateAdapter(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }

    public void adapterCustomizeUploadData(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
        notifyDataSetChanged();
    }
}
