/*
 * Dialog that shows a preview image for a video and, on tap, opens the video in an external
 * player, downloading it first when no local copy exists. The JSON object given at construction
 * supplies the video URL under "name", and the same URL feeds Glide for the preview. On tap, the
 * file name after the URL's last slash is looked up in the app's gallery folder. A file already
 * there is opened at once; otherwise a non-cancelable progress dialog covers a download to that
 * path, and the success callback opens the result. Both paths hand the file to the player as a
 * FileProvider content Uri with read and write grants.
 */
package com.dordazo.activityDialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.DownloadFileUtility;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;

import org.json.JSONObject;

public class VideoThumbnailActivityDialog extends AppCompatDialog {
    private Context mContext;
    private JSONObject jsonObject;
    private ImageView imgPlay, imgPreview;
    /**
     * Created on the first download and reused for later taps.
     */
    ProgressDialog mProgressDialog = null;

    public VideoThumbnailActivityDialog(Context context,JSONObject jsonObject) {
        super(context);
        this.mContext=context;
        this.jsonObject=jsonObject;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window size and background are set before setContentView, giving a full-width dialog
        // whose look comes only from the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_dialog_video_preview);
        initialization();
    }

    private void initialization() {

        imgPlay = (ImageView) findViewById(R.id.imgPlay);
        imgPreview = (ImageView) findViewById(R.id.imgPreview);
        Glide.with(mContext).load(jsonObject.optString("name")).into(imgPreview);
        clickListener();
    }

    private void clickListener() {

        imgPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String mURl = jsonObject.optString("name");
                String type = jsonObject.optString("type");
                final File galleryDir = new File(CommonUtil.getGalleryPathNew(mContext));
                if (!galleryDir.exists()) {
                    // mkdir creates only this last directory, not any missing parent directories.
                    galleryDir.mkdir();
                }
                // For example, a URL ending in /media/clip.mp4 gives clip.mp4; a URL without a
                // slash gives lastIndexOf -1, so the whole string becomes the name.
                File video = new File(galleryDir, mURl.substring(mURl.lastIndexOf('/') + 1, mURl.length()));
                if (video.exists()) {
                    // The local file is passed to the player as a content Uri of the app's
                    // FileProvider.
                    final Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", video);
                    Intent uriIntent = new Intent(Intent.ACTION_VIEW);
                    uriIntent.setDataAndType(fileUri, "video/*");
                    uriIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uriIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    mContext.startActivity(uriIntent);
                } else {
                    // Same path as video; a file by that name exists only once the download has
                    // written it.
                    final File file = new File(galleryDir, mURl.substring(mURl.lastIndexOf('/') + 1, mURl.length()));
                    if (mProgressDialog == null) {

                        mProgressDialog = new ProgressDialog(mContext);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.setMessage(mContext.getString(R.string.loading));
                    }
                    mProgressDialog.show();

                    // The current time in milliseconds, cast to int, serves as the download id;
                    // the cast keeps only the low 32 bits, so the id can be negative.
                    DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), mURl, file.getAbsolutePath(), new DownloadFileUtility.OnDownloadFileListener() {
                        @Override
                        public void onSuccess(File file1) {

                            Toast.makeText(MyApplication.getAppContext(), mContext.getString(R.string.downloaded), Toast.LENGTH_SHORT).show();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }

                            // Opens the path computed before the download (video) rather than the
                            // file1 passed to the callback.
                            final Uri fileUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", video);
                            Intent uriIntent = new Intent(Intent.ACTION_VIEW);
                            uriIntent.setDataAndType(fileUri, "video/*");
                            uriIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            uriIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            mContext.startActivity(uriIntent);
                        }

                        @Override
                        public void onFailure(Exception exception) {
                            // On failure only the progress dialog and a toast respond, and no file
                            // is opened; a later tap checks the path again and decides anew.
                            exception.printStackTrace();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            Toast.makeText(MyApplication.getAppContext(), mContext.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
