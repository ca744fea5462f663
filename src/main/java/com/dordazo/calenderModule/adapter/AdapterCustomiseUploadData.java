/*
 * Shows a list of attachments held in a JSONArray and keeps the calling screen's static upload
 * state in step when a row is deleted. With `check` true the items are files picked on the device,
 * with an integer `type` and a `file_path`, and their thumbnails are decoded from disk. With
 * `check` false they are server attachments, with a string `type` and an `attachment_url`, and
 * their previews are loaded through Picasso. The delete icon edits the adapter's array and,
 * depending on `fromWhere`, the static arrays of AddEvent or GallerySelectPictures. In
 * EventDetails, tapping a row opens the local copy of the file if one exists, and otherwise starts
 * a download.
 */
package com.dordazo.calenderModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.Utils.Logger;
import com.dordazo.calenderModule.Event.AddEvent;
import com.dordazo.calenderModule.EventDetails;
import com.dordazo.calenderModule.utill.RetriveFile;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.Utility;
import com.dordazo.discussionModule.DiscussionDetails;
import com.dordazo.galleryModule.GallerySelectPictures;
import com.dordazo.webserviceConstant.MyApplication;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every getView call inflates a fresh row. Click listeners capture that row's position and JSON
 * object, so the row must be rebuilt after any change to the array.
 */
public class AdapterCustomiseUploadData extends BaseAdapter {

    private String TAG = AdapterCustomiseUploadData.class.getSimpleName();

    private Activity context;

    /**
     * Static and shared by all instances. Each constructor overwrites it with an inflater from its
     * own activity.
     */
    public static LayoutInflater inf;
    private JSONArray jsonArray;
    /**
     * Static. Each getView reassigns it to the preview view of the row being built, so afterwards
     * it refers to the last inflated row.
     */
    public static ImageView ivElementAttachment;
    /**
     * True for device-picked files (integer `type` codes 1–4 plus `file_path`). False for server
     * attachments (string `type`, `attachment_url` and `attachment_id`).
     */
    private Boolean check;
    /**
     * Compared case-insensitively with "AddEvent", "GallerySelectPictures" and "EventDetails". It
     * picks which static state a delete touches and whether the small icon is hidden.
     */
    private String fromWhere;

    public AdapterCustomiseUploadData(Activity activity, JSONArray jsonArray, Boolean check, String fromWhere) {
        this.context = activity;
        this.jsonArray = jsonArray;
        this.check = check;
        this.fromWhere = fromWhere;
        inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the caller's array reference itself and redraws. Edits the caller later makes to that
     * array show up on the next redraw.
     */
    public void adapterCustomizeUploadData(JSONArray array) {
        this.jsonArray = array;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject gives null when the position is out of range or the entry is not an
        // object.
        return jsonArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Shared by all rows and set by the most recent click. The download success callback uses
     * the value copied when the download started.
     */
    String localFilePath;
    /**
     * Download target for the latest click, built from `localFilePath`.
     */
    File mFile;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final View rowView;
        // `convertView` is ignored, so scrolling rebuilds the row and decodes its thumbnail again.
        rowView = inf.inflate(R.layout.element_attechment, null);

        final ImageView ivElementAttachmentThumbnail = (ImageView) rowView.findViewById(R.id.ivElementAttechmentThumbnail);
        final LinearLayout llElementAttachmentThumbnail = (LinearLayout) rowView.findViewById(R.id.llElementAttechmentThumbnail);
        ivElementAttachment = (ImageView) rowView.findViewById(R.id.ivElementAttachment);
        final TextView tvElementAttechmentName = (TextView) rowView.findViewById(R.id.tvElementAttechmentName);

        ImageView ivElementAttechmentDelete = (ImageView) rowView.findViewById(R.id.ivElementAttechmentDelete);

        final JSONObject jsonObject = jsonArray.optJSONObject(position);

        ivElementAttechmentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shortened array replaces the adapter's own list before either screen branch
                // runs, so getCount drops by one even when `fromWhere` matches neither screen.
                jsonArray = Utility.remove(position, jsonArray);

                if (fromWhere.equalsIgnoreCase("AddEvent")) {
                    // Checked before anything is removed, so the later `tempArraySelectFile` step
                    // sees the state as it was. Example: with three picked files, deleting
                    // position 1 removes index 1 from both AddEvent arrays, and the adapter is
                    // then pointed at `uploadFileArray`.
                    boolean hadUploadFiles = AddEvent.uploadFileArray != null && AddEvent.uploadFileArray.length() > 0;
                    // A picked-files adapter is pointed at AddEvent's array so both stay in the
                    // same order; nothing is removed from it once it is empty.
                    if (check && hadUploadFiles) {
                        AddEvent.uploadFileArray = Utility.remove(position, AddEvent.uploadFileArray);
                        adapterCustomizeUploadData(AddEvent.uploadFileArray);
                    }

                    if (check) {
                        if (hadUploadFiles) {
                            AddEvent.tempArraySelectFile.remove(position);
                        }
                    } else {
                        // A server attachment is not removed from AddEvent's arrays. Only its
                        // `attachment_id` is queued in `deletedFiles`.
                        AddEvent.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                } else if (fromWhere.equalsIgnoreCase("GallerySelectPictures")) {
                    // Unlike the AddEvent branch, this removal from GallerySelectPictures' array
                    // happens in both modes.
                    GallerySelectPictures.uploadFileArray = Utility.remove(position, GallerySelectPictures.uploadFileArray);
                    // Hides the done action once this adapter's own list is empty.
                    if (jsonArray.length() < 1) {
                        GallerySelectPictures.action_done.setVisible(false);
                    }
                    if (check) {
                        GallerySelectPictures.tempArraySelectFile.remove(position);

                    } else {
                        GallerySelectPictures.deletedFiles.add(jsonObject.optString("attachment_id"));
                    }
                }
                // Rebinds every row so that the positions captured by listeners match the
                // shortened array.
                notifyDataSetChanged();
            }
        });

        if (check) {
            tvElementAttechmentName.setText(jsonObject.optString("file_name"));

            // Codes shown here: 1 image, 2 video, 3 document, 4 audio. Any other value leaves the
            // layout's default icon.
            if (jsonObject.optInt("type") == 1) {
                Logger.e(TAG, "getView: Image");
                // Decodes the whole image file on the calling thread, then center-crops and scales
                // it to 512×512.
                Bitmap bm = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(jsonObject.optString("file_path")), 512, 512);
                ivElementAttachment.setImageBitmap(bm);
                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (jsonObject.optInt("type") == 2) {
                Logger.e(TAG, "getView: Video");
                // Builds a full-screen-size video frame thumbnail from the file path.
                Bitmap bm = ThumbnailUtils.createVideoThumbnail(new File(jsonObject.optString("file_path")).getAbsolutePath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                ivElementAttachment.setImageBitmap(bm);
                ivElementAttachment.setVisibility(View.VISIBLE);
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_video);
            } else if (jsonObject.optInt("type") == 3) {
                Logger.e(TAG, "getView: DOC");
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (jsonObject.optInt("type") == 4) {
                Logger.e(TAG, "getView: Audio");
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }
        } else {
            tvElementAttechmentName.setText(jsonObject.optString("file_name"));

            // Server types are strings; "image" and "images" are both treated as images, ignoring
            // case and surrounding spaces.
            if (jsonObject.optString("type").trim().equalsIgnoreCase("image") || jsonObject.optString("type").trim().equalsIgnoreCase("images")) {
                // On the event details screen the small type-icon container is hidden for images,
                // which show only the large preview.
                if (fromWhere.equalsIgnoreCase("EventDetails")) {
                    llElementAttachmentThumbnail.setVisibility(View.GONE);
                }


                // Loads asynchronously, showing `image_place` while loading and the `action_done`
                // drawable if the load fails.
                Picasso.with(context).load(jsonObject.optString("attachment_url").trim()).placeholder(ContextCompat.getDrawable(context, R.drawable.image_place)).error(ContextCompat.getDrawable(context, R.drawable.action_done)).into(ivElementAttachment);

                ivElementAttachment.setVisibility(View.VISIBLE);

                Logger.e(TAG, "getView: Album2");
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_image_photo_album);
            } else if (jsonObject.optString("type").trim().equalsIgnoreCase("video")) {
                Logger.e(TAG, "getView: Video2");
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_video);
            } else if (jsonObject.optString("type").trim().equalsIgnoreCase("file")) {
                Logger.e(TAG, "getView: File2");
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_post_file);
            } else if (jsonObject.optString("type").trim().equalsIgnoreCase("audio")) {
                Logger.e(TAG, "getView: Audio 2");
                ivElementAttachmentThumbnail.setImageResource(R.drawable.ic_audio_new_small);
            }

            // Both detail screens show attachments read-only, so the delete icon is hidden.
            if (context instanceof EventDetails || context instanceof DiscussionDetails) {
                ivElementAttechmentDelete.setVisibility(View.GONE);
            }

            // Rows respond to taps only on EventDetails.
            if (context instanceof EventDetails) {
                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `localFilePath` joins the folder path and the raw `attachment_file` name
                        // by plain string concatenation. `file1` below is built with File(parent,
                        // child) from the trimmed name.
                        localFilePath = CommonUtil.getMyCCPath(context) + jsonObject.optString("attachment_file");
                        mFile = new File(localFilePath);
                        File file = new File(CommonUtil.getMyCCPath(context));
                        if (!file.exists()) {
                            // mkdir creates only the last directory level, so its parent must
                            // already exist.
                            file.mkdir();
                        }

                        File file1 = new File(file, jsonObject.optString("attachment_file").trim());
                        // Both the trimmed and the untrimmed names must resolve inside the folder.
                        // A name such as "../x" resolves outside it and stops the click with a
                        // toast, before anything is opened or downloaded.
                        if (!isInsideFolder(file, file1) || !isInsideFolder(file, new File(file, jsonObject.optString("attachment_file")))) {
                            Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // An existing local copy is opened directly; a missing one goes to the
                        // download branch.
                        if (file1.exists()) {

                            try {
                                // Create Intent
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uriUrl = null;
                                // On API 23 and above the file is shared as a FileProvider content
                                // URI; below that, a file URI is used.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    Logger.i(TAG, "onClick: >=24");
                                    uriUrl = FileProvider.getUriForFile(context, "com.dordazo.universalschool.provider", file1);
                                } else {
                                    uriUrl = Uri.fromFile(file1);
                                }
                                // Set MimeType
                                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file1.getName()));
                                if (type == null) {
                                    type = "*/*";
                                }
                                intent.setDataAndType(uriUrl, type);
                                // Grant URI access to every app that can open it
                                PackageManager pm = context.getPackageManager();
                                // Read and write access is granted to every package that can
                                // handle the intent, so whichever viewer is chosen can open the
                                // content URI.
                                List<ResolveInfo> resInfoList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                for (ResolveInfo resolveInfo : resInfoList) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    context.grantUriPermission(packageName, uriUrl, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                // Starting of Intent
                                context.startActivity(intent);

                            } catch (Exception e) {
                                // Any failure, such as no activity able to handle the intent, is
                                // logged and ends the click.
                                Logger.e(TAG, "URI Error: " + e.getMessage());
                                Logger.e(TAG, "URI Error: " + e);
                                e.printStackTrace();
                                return;
                            }


                        } else {
                            if (jsonObject.optString("file_path").contains("http://") || jsonObject.optString("file_path").contains("https://") || jsonObject.optString("file_path").contains("HTTP://") || jsonObject.optString("file_path").contains("HTTPS://")) {
                                // When offline, no download is started and no message is shown.
                                if (Utility.isOnline(context)) {

                                    final String downloadPath = localFilePath;
                                    // The download id is the current time in milliseconds cast to
                                    // int, which keeps only its low 32 bits.
                                    DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), jsonObject.optString("file_path"), mFile.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                                        @Override
                                        public void onSuccess(File file) {
                                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                                            // On success the file is opened from the path captured
                                            // when this download started.
                                            CommonUtils.openNormalPdf(jsonObject.optString("file_path"), jsonObject.optString("file_name"), downloadPath);
                                        }

                                        @Override
                                        public void onFailure(Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } else {
                                Toast.makeText(context, R.string.invalid_file_url, Toast.LENGTH_SHORT).show();
                            }


                            // These lines run for every missing local file, after either URL
                            // branch and whatever the network state, so RetriveFile is constructed
                            // on each such tap.
                            Logger.e(TAG, "Download File_URL: " + jsonObject.optString("attachment_url").trim());
                            Logger.e(TAG, "Download File_Type: " + jsonObject.optString("attachment_type").trim());
                            new RetriveFile(context, jsonObject.optString("attachment_url").trim(), jsonObject.optString("attachment_file").trim(), jsonObject.optString("attachment_type").trim());
                        }


                    }
                });
            }
        }

        return rowView;
    }

    /**
     * Same effect as adapterCustomizeUploadData: stores the reference and redraws.
     */
    public void updateAdapter(JSONArray array) {
        this.jsonArray = array;
        notifyDataSetChanged();
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links. The separator is appended so that a
     * base "/a/cc" does not accept "/a/ccx/f". Any IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            String base = folder.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
