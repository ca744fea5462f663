/*
 * Turns a list of discussion attachments, held as JSON objects in a JSONArray, into list rows.
 * Each row's label and icons depend on the object's attachment_type. Images and videos are
 * previewed from a local copy when one exists under the discussion folder of the "posted_by" user;
 * otherwise an image gets a thumbnail fetched by URL. The same local-file check decides whether
 * the row shows a download icon.
 */
package com.dordazo.discussionModule.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.R;
import com.dordazo.classroom.utill.CommonUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter with one row per entry of the attachment array.
 */
public class AdapterDiscussionAttachment extends BaseAdapter {
    Activity context;
    /**
     * Holds the caller's array reference, so each getView call reads the array's current contents.
     */
    JSONArray jsonArray;
    public LayoutInflater inf = null;

    public AdapterDiscussionAttachment(Activity context, JSONArray uploadFileArray) {
        this.context = context;
        jsonArray = uploadFileArray;
        inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null when the index is out of range or the entry is not an object.
        return jsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View child, ViewGroup parent) {
        // A new row is inflated on every call, and the passed-in child view is not reused.
        View v = inf.inflate(R.layout.element_discussion_attechment, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.ivElementAttechmentThumbnail);
        final ImageView ivAttachment = (ImageView) v.findViewById(R.id.ivElementAttachment);
        TextView tvElementAttachmentName = (TextView) v.findViewById(R.id.tvElementAttechmentName);
        final LinearLayout llAttechMentPicture = (LinearLayout) v.findViewById(R.id.llElementAttachmentPicture);
        final LinearLayout llElementDiscussionAttachment = (LinearLayout) v.findViewById(R.id.llElementDiscussionAttachment);
        final ImageView ivElementAttechmentDelete = (ImageView) v.findViewById(R.id.ivElementAttechmentDelete);
        final JSONObject jsonObject = jsonArray.optJSONObject(position);
        // Audio rows always show a fixed label. Other types show file_name_display, and optString
        // gives "" when that key is missing.
        if (jsonObject.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
            tvElementAttachmentName.setText("AUDIO FILE");
        } else {
            tvElementAttachmentName.setText(jsonObject.optString("file_name_display"));
        }

        // Builds the local folder from the discussion base path plus the stored poster id. For an
        // id of "42" this is base + "42/", and for a missing id it is base + "/".
        String path = CommonUtil.setDiscussionPath() + SharedPreferenceUtil.getString("posted_by", "") + "/";
        File dir = new File(path);
        final File DBFile = new File(dir, jsonObject.optString("attachment_file"));


        // The block runs later on the UI thread, after the row has been laid out, so the
        // getWidth() call in it can return a measured width rather than 0.
        llElementDiscussionAttachment.post(new Runnable() {
            @Override
            public void run() {
                // Type matching is trimmed and case-insensitive, and both "image" and "images"
                // count as images.
                if (jsonObject.optString("attachment_type").trim().equalsIgnoreCase("image")
                        || jsonObject.optString("attachment_type").trim().equalsIgnoreCase("images")) {
                    ivAttachment.setVisibility(View.VISIBLE);
                    tvElementAttachmentName.setVisibility(View.GONE);
                    imageView.setImageResource(R.drawable.ic_image_photo_album);

                    if (DBFile.exists()) {
                        // The local image is scaled to the width of the row container.
                        ivAttachment.setImageBitmap(CommonUtil.imageSizeInBitmap(ivAttachment, llElementDiscussionAttachment.getWidth(), CommonUtil.imageSizeFromLocal(DBFile)));
                    } else if (!TextUtils.isEmpty(jsonObject.optString("attachment_url")) && !TextUtils.isEmpty(jsonObject.optString("attachment_file"))) {
                        Picasso.with(context)
                                .load(jsonObject.optString("thumb_url"))
                                .placeholder(R.drawable.ic_image_photo_album)
                                .error(R.drawable.ic_image_photo_album)
                                .centerCrop()
                                .fit()
                                .into(ivAttachment);
                    }
                } else if (jsonObject.optString("attachment_type").trim().equalsIgnoreCase("video")) {
                    if (DBFile.exists()) {
                        ivAttachment.setVisibility(View.VISIBLE);
                        llAttechMentPicture.setVisibility(View.GONE);
                        // Extracts a frame from the local video file as a full-screen-size
                        // thumbnail bitmap.
                        Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(DBFile.toString(), MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                        ivAttachment.setImageBitmap(bmThumbnail);
                    } else {
                        ivAttachment.setImageResource(R.drawable.video_place);
                        llAttechMentPicture.setVisibility(View.GONE);
                        ivAttachment.setVisibility(View.VISIBLE);
                    }
                    // These three calls run after either video branch, so the picture strip always
                    // ends up visible with the video icon.
                    imageView.setVisibility(View.VISIBLE);
                    llAttechMentPicture.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_video);
                } else if (jsonObject.optString("attachment_type").trim().equalsIgnoreCase("file")) {
                    imageView.setVisibility(View.VISIBLE);
                    llAttechMentPicture.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_post_file);
                } else if (jsonObject.optString("attachment_type").trim().equalsIgnoreCase("audio")) {
                    imageView.setVisibility(View.VISIBLE);
                    llAttechMentPicture.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.ic_audio_new_small);
                }

                // For every type, a missing local copy turns the delete view into a visible
                // download icon; a present copy hides it.
                if (!DBFile.exists()) {
                    ivElementAttechmentDelete.setVisibility(View.VISIBLE);
                    ivElementAttechmentDelete.setImageResource(R.drawable.ic_download1);
                } else {
                    ivElementAttechmentDelete.setVisibility(View.GONE);
                }

            }
        });
        return v;
    }
}
