/*
 * Shows a single image full screen in a zoomable TouchImageView and lets the user download it.
 * onCreate reads the "path" extra. When the "check" extra is true, the path is a local file
 * decoded directly; otherwise it is a URL loaded through Picasso. The download action hands the
 * same "path" to the system DownloadManager, which saves the file under a Comments folder below
 * the discussion path.
 */
package com.dordazo.discussionModule.Adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.common.widget.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * This activity is used to show the images in full view mode with download option.
 */
public class DiscussionImageView extends ParentAppCompatActivity {

    private MenuItem item;
    RelativeLayout relativeImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pager);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        relativeImage = findViewById(R.id.relativeImage);


        // Without a "path" extra, nothing is added and the screen stays empty.
        if (getIntent().getStringExtra("path") != null) {
            try {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);

                // The image view is built in code and inserted at index 0, so it sits beneath any
                // other children of relativeImage.
                TouchImageView imageView = new TouchImageView(this);
                imageView.setLayoutParams(lp);
                if (getIntent().getBooleanExtra("check", false)) {
                    imageView.setImageBitmap(CommonUtil.imageSizeFromLocal(new File(getIntent().getStringExtra("path"))));

                } else {
                    Picasso.with(this)
                            .load(getIntent().getStringExtra("path"))
                            .placeholder(R.drawable.progress_animation)
                            .into(imageView);

                }
                relativeImage.addView(imageView, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The item is hidden first, so the download cannot be started again from this menu
            // item while the screen is open.
            case R.id.exam_download:
                menuItem.setVisible(false);
                Toast.makeText(this, R.string.download_started_, Toast.LENGTH_LONG).show();
                downloadImage(this, getIntent().getStringExtra("path"));
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }


    /**
     * This method is used tp setup download manager for the downloading.
     *
     * @param context We have passed the context here.
     * @param url     We have passed the attachment url here for downloading.
     */
    public void downloadImage(Activity context, String url) {
        // The target is the "Comments" subfolder of the discussion path, for example base +
        // "/Comments/".
        String path = CommonUtil.getDiscussionPath(context) +
                "/" + "Comments/";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(getResources().getString(R.string.app_name));
        request.setDescription(getString(R.string.file_being_downloaded));
        // Lets the media scanner index the saved file once the download completes.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // Make sure that the directory exists.
        File directory = new File(path);
        // Creates the folder and any missing parents before the destination is set.
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
        // The file name is guessed from the URL and its extension, so a URL ending in "photo.jpg"
        // is saved as "photo.jpg".
        request.setDestinationInExternalPublicDir(path, URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url)));
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // enqueue returns at once, and the transfer runs in the system download service.
        dm.enqueue(request);
    }

}
