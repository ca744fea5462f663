/*
 * Shows a swipeable gallery of the attachments passed in the launching Intent, choosing each
 * entry's preview and tap action from its file extension. onCreate reads the attachment list and
 * the start index, then builds one MediaInfo per entry in list order, so gallery page N always
 * shows list entry N. It then configures the ScrollGalleryView with a tap handler, the media and
 * the start page. A page-change listener, and a block run once after setup, set the play or
 * download overlay for the entry on screen. toBitmap turns icon resources into bitmaps for entries
 * that show a fixed icon, and flag carries the thumbnail-strip state from one image tap to the
 * next.
 */
package com.dordazo.materialStoreModule.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activity.YoutubeViewPlayerActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.instituteProfile.GlideImageLoader;
import com.dordazo.instituteProfile.PicassoImageLoader;
import com.dordazo.instituteProfile.scrollGalleryView.MediaInfo;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.dordazo.instituteProfile.scrollGalleryView.loader.DefaultImageLoader;
import com.dordazo.model.DownloadFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MaterialFileListOpenViewActivity extends ParentAppCompatActivity {
    /**
     * Log tag used when logging the secure flag of a tapped PDF entry.
     */
    private static final String TAG = "MaterialListOpenViewActivity";
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    /**
     * Attachments from the Intent, index-aligned with the gallery pages; the listeners find the
     * shown entry by the gallery's current item.
     */
    private List<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();
    /**
     * Thumbnail strip state used by image taps: 1 means the strip is shown, 0 means it is hidden;
     * it starts at 1 and flips on each image tap.
     */
    int flag = 1;
    /**
     * Index of the entry shown first; it stays 0 if the Intent has no position extra, because
     * getInt returns 0 for a missing key.
     */
    private int intAttachmentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        ButterKnife.bind(this);
        // The launching Intent must carry extras holding a parcelable list under attachmentdata,
        // since the loop below reads its size and entries directly.
        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        intAttachmentPosition = getIntent().getExtras().getInt("position");
        // i always equals infos.size() when add(i, ...) runs, so each add appends and gallery
        // pages keep the list's order.
        int i = 0;
        List<MediaInfo> infos = new ArrayList<>(arrayListDownloadFiles.size());
        for (DownloadFileModel attachmentData : arrayListDownloadFiles) {
            // Every comparison below ignores case, so JPG and jpg take the same branch; the first
            // branch that matches wins.
            String getExtension = CommonUtils.getExtension(attachmentData.getFilePath());
            // Image files are previewed from their own path through PicassoImageLoader.
            if (getExtension.equalsIgnoreCase("jpg") || getExtension.equalsIgnoreCase("png") || getExtension.equalsIgnoreCase("jpeg") || getExtension.equalsIgnoreCase("gif") || getExtension.equalsIgnoreCase("eps") || getExtension.equalsIgnoreCase("bmp") || getExtension.equalsIgnoreCase("tif") || getExtension.equalsIgnoreCase("tiff")) {
                infos.add(i,
                        MediaInfo.mediaLoader(new PicassoImageLoader(attachmentData.getFilePath())
                        )
                );
            } else if (getExtension.equalsIgnoreCase("avi") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("wmv") || getExtension.equalsIgnoreCase("mov") || getExtension.equalsIgnoreCase("mp4") || getExtension.equalsIgnoreCase("mpg") || getExtension.equalsIgnoreCase("mpeg") || getExtension.equalsIgnoreCase("3g2") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("3gp")) {
                // Video files get their preview from the video path through GlideImageLoader.
                infos.add(i, MediaInfo.mediaLoader(new GlideImageLoader(attachmentData.getFilePath())));
            } else if (getExtension.equalsIgnoreCase("doc") || getExtension.equalsIgnoreCase("docx") || getExtension.equalsIgnoreCase("rtf") || getExtension.equalsIgnoreCase("odt") || getExtension.equalsIgnoreCase("ods") || getExtension.equalsIgnoreCase("html") || getExtension.equalsIgnoreCase("htm") || getExtension.equalsIgnoreCase("txt")) {
                // Documents show a fixed icon bitmap instead of their content.
                infos.add(i, MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));
            } else if (getExtension.equalsIgnoreCase("ppt") || getExtension.equalsIgnoreCase("pptx")) {
                // Presentations show the PowerPoint icon.
                infos.add(i, MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_powerpoint_new))));
            } else if (getExtension.equalsIgnoreCase("xls") || getExtension.equalsIgnoreCase("xlsx")) {
                // Spreadsheets are given the same PowerPoint icon as presentations.
                infos.add(i, MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_powerpoint_new))));
            } else if (getExtension.equalsIgnoreCase("pdf") || getExtension.equalsIgnoreCase("odf")) {
                // PDF entries show the PDF icon.
                infos.add(i, MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));
            } else if (getExtension.equalsIgnoreCase("mp3") || getExtension.equalsIgnoreCase("ogg") || getExtension.equalsIgnoreCase("aac") || getExtension.equalsIgnoreCase("wma") || getExtension.equalsIgnoreCase("flac")) {
                // Audio files show the audio icon.
                infos.add(i, MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));
            } else {
                // Any other path is treated as a YouTube link, and its thumbnail URL is the fixed
                // prefix, the extracted video id and /0.jpg; for example, id abc gives a URL
                // ending in vi/abc/0.jpg.
                String videoId = CommonUtils.getVideoIdFromYTLink(attachmentData.getFilePath());
                String videoThumbUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                infos.add(i, MediaInfo.mediaLoader(new PicassoImageLoader(videoThumbUrl)));
            }
            i++;
        }

        // The thumbnail size, zoom and tap handler are set first, then the media, and the start
        // page last, so the index refers to pages that have already been added.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {
                    // Finds the tapped entry by the gallery's current item, which relies on pages
                    // and list entries sharing indexes.
                    String getFilePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

                    String getExtension = CommonUtils.getExtension(getFilePath);
                    // A tapped video is downloaded into the material directory rather than played
                    // in place.
                    if (getExtension.equalsIgnoreCase("avi") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("wmv") || getExtension.equalsIgnoreCase("mov") || getExtension.equalsIgnoreCase("mp4") || getExtension.equalsIgnoreCase("mpg") || getExtension.equalsIgnoreCase("mpeg") || getExtension.equalsIgnoreCase("3g2") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("3gp")) {

                        // With a null content disposition and MIME type, guessFileName takes the
                        // name from the last path segment of the URL; for example, a URL ending in
                        // /lesson.mp4 gives lesson.mp4.
                        String strFileName = URLUtil.guessFileName(getFilePath, null, null);

                        // Creates a hidden .mycc directory, with any missing parents, under the
                        // external storage root if it does not exist yet.
                        File materialStorePath = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!materialStorePath.exists()) {
                            materialStorePath.mkdirs();
                        }

                        // The destination is the material directory string joined directly to the
                        // file name, so that string must end with a path separator.
                        String strDir = CommonUtil.getMaterialPathnew(mContext);
                        CommonUtils.downloadFile(getFilePath, strFileName, strDir + strFileName);
                    } else if (getExtension.equalsIgnoreCase("jpg") || getExtension.equalsIgnoreCase("png") || getExtension.equalsIgnoreCase("jpeg") || getExtension.equalsIgnoreCase("gif") || getExtension.equalsIgnoreCase("eps") || getExtension.equalsIgnoreCase("bmp") || getExtension.equalsIgnoreCase("tif") || getExtension.equalsIgnoreCase("tiff")) {
                        // Tapping an image toggles the thumbnail strip, and flag records which
                        // state it is now in.
                        if (flag == 1) {
                            scrollGalleryView.hideThumbnails();
                            flag = 0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            flag = 1;
                        }
                        Logger.d("", "onClick: === Image");
                    } else if (getExtension.equalsIgnoreCase("doc") || getExtension.equalsIgnoreCase("docx") || getExtension.equalsIgnoreCase("odt") || getExtension.equalsIgnoreCase("ods") || getExtension.equalsIgnoreCase("ppt") || getExtension.equalsIgnoreCase("pptx") || getExtension.equalsIgnoreCase("html") || getExtension.equalsIgnoreCase("htm") || getExtension.equalsIgnoreCase("txt") || getExtension.equalsIgnoreCase("xls") || getExtension.equalsIgnoreCase("xlsx") || getExtension.equalsIgnoreCase("odf") || getExtension.equalsIgnoreCase("rtf")) {

                        // Document types are downloaded to the same directory as videos, without
                        // the directory check.
                        String strFileName = URLUtil.guessFileName(getFilePath, null, null);
                        String strDir = CommonUtil.getMaterialPathnew(mContext);
                        CommonUtils.downloadFile(getFilePath, strFileName, strDir + strFileName);
                    } else if (getExtension.equalsIgnoreCase("pdf")) {

                        // PDFs are handed to openNormalAndSecurePdf along with their source, file
                        // name, destination path and the entry's secure flag.
                        String strFileName = URLUtil.guessFileName(getFilePath, null, null);
                        String strDir = CommonUtil.getMaterialPathnew(mContext);
                        String strNewFilePath = strDir + strFileName;
                        File pdfFile = new File(strNewFilePath);
                        Logger.i(TAG, "onCreate: isSecure >>" + arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getSecure());
                        CommonUtils.openNormalAndSecurePdf(getFilePath, strFileName, strNewFilePath, arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getSecure());

                    } else if (getExtension.equalsIgnoreCase("mp3") || getExtension.equalsIgnoreCase("ogg") || getExtension.equalsIgnoreCase("aac") || getExtension.equalsIgnoreCase("wma") || getExtension.equalsIgnoreCase("flac")) {
                        // Audio files are downloaded in the same way as documents.
                        String strFileName = URLUtil.guessFileName(getFilePath, null, null);
                        String strDir = CommonUtil.getMaterialPathnew(mContext);
                        CommonUtils.downloadFile(getFilePath, strFileName, strDir + strFileName);
                    } else {
                        //Youtube
                        if (Patterns.WEB_URL.matcher(getFilePath).matches()) {
                            // A path that matches Patterns.WEB_URL opens the YouTube player with
                            // the extracted video id; any other path only shows the
                            // premium-material toast.
                            Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                            intent.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(getFilePath));
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(infos)
                .setCurrentItem(intAttachmentPosition);

        // Only onPageSelected does any work here: it refreshes the overlay icon after each page
        // change.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The entry is looked up by the gallery's current item, in the same way as in the
                // tap handler.
                String getFilePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

                String getExtension = CommonUtils.getExtension(getFilePath);


                // Videos, audio and web links get the play icon; documents, spreadsheets,
                // presentations and PDFs get the download icon; images and non-URL paths hide the
                // overlay.
                if (getExtension.equalsIgnoreCase("avi") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("wmv") || getExtension.equalsIgnoreCase("mov") || getExtension.equalsIgnoreCase("mp4") || getExtension.equalsIgnoreCase("mpg") || getExtension.equalsIgnoreCase("mpeg") || getExtension.equalsIgnoreCase("3g2") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("3gp")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (getExtension.equalsIgnoreCase("jpg") || getExtension.equalsIgnoreCase("png") || getExtension.equalsIgnoreCase("jpeg") || getExtension.equalsIgnoreCase("gif") || getExtension.equalsIgnoreCase("eps") || getExtension.equalsIgnoreCase("bmp") || getExtension.equalsIgnoreCase("tif") || getExtension.equalsIgnoreCase("tiff")) {
                    imgActionPlayDownload.setVisibility(View.GONE);
                } else if (getExtension.equalsIgnoreCase("doc") || getExtension.equalsIgnoreCase("docx") || getExtension.equalsIgnoreCase("odt") || getExtension.equalsIgnoreCase("ods") || getExtension.equalsIgnoreCase("ppt") || getExtension.equalsIgnoreCase("pptx") || getExtension.equalsIgnoreCase("html") || getExtension.equalsIgnoreCase("htm") || getExtension.equalsIgnoreCase("txt") || getExtension.equalsIgnoreCase("xls") || getExtension.equalsIgnoreCase("xlsx") || getExtension.equalsIgnoreCase("pdf") || getExtension.equalsIgnoreCase("odf") || getExtension.equalsIgnoreCase("rtf")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (getExtension.equalsIgnoreCase("mp3") || getExtension.equalsIgnoreCase("ogg") || getExtension.equalsIgnoreCase("aac") || getExtension.equalsIgnoreCase("wma") || getExtension.equalsIgnoreCase("flac")) {

                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    if (Patterns.WEB_URL.matcher(getFilePath).matches()) {
                        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                        imgActionPlayDownload.setVisibility(View.VISIBLE);
                    } else {
                        imgActionPlayDownload.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The close button ends the activity.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Set Init Download Button Image : Start
        String getFilePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

        // Uses the same extension-to-icon mapping as onPageSelected, applied once to the entry at
        // the start index.
        String getExtension = CommonUtils.getExtension(getFilePath);
        if (getExtension.equalsIgnoreCase("avi") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("wmv") || getExtension.equalsIgnoreCase("mov") || getExtension.equalsIgnoreCase("mp4") || getExtension.equalsIgnoreCase("mpg") || getExtension.equalsIgnoreCase("mpeg") || getExtension.equalsIgnoreCase("3g2") || getExtension.equalsIgnoreCase("flv") || getExtension.equalsIgnoreCase("3gp")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (getExtension.equalsIgnoreCase("jpg") || getExtension.equalsIgnoreCase("png") || getExtension.equalsIgnoreCase("jpeg") || getExtension.equalsIgnoreCase("gif") || getExtension.equalsIgnoreCase("eps") || getExtension.equalsIgnoreCase("bmp") || getExtension.equalsIgnoreCase("tif") || getExtension.equalsIgnoreCase("tiff")) {
            imgActionPlayDownload.setVisibility(View.GONE);
        } else if (getExtension.equalsIgnoreCase("doc") || getExtension.equalsIgnoreCase("docx") || getExtension.equalsIgnoreCase("odt") || getExtension.equalsIgnoreCase("ods") || getExtension.equalsIgnoreCase("ppt") || getExtension.equalsIgnoreCase("pptx") || getExtension.equalsIgnoreCase("html") || getExtension.equalsIgnoreCase("htm") || getExtension.equalsIgnoreCase("txt") || getExtension.equalsIgnoreCase("xls") || getExtension.equalsIgnoreCase("xlsx") || getExtension.equalsIgnoreCase("pdf") || getExtension.equalsIgnoreCase("odf") || getExtension.equalsIgnoreCase("rtf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (getExtension.equalsIgnoreCase("mp3") || getExtension.equalsIgnoreCase("ogg") || getExtension.equalsIgnoreCase("aac") || getExtension.equalsIgnoreCase("wma") || getExtension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            if (Patterns.WEB_URL.matcher(getFilePath).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }

        }
        //Set Init Download Button Image : End
    }

    /**
     * Draws a drawable resource at its intrinsic size onto a new ARGB_8888 bitmap; for example, a
     * 48x48 icon gives a 48x48 bitmap of 9216 bytes. A drawable without an intrinsic size reports
     * -1, and createBitmap rejects that size.
     */
    private Bitmap toBitmap(int image) {
        Drawable drawable = getResources().getDrawable(image);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Bounds must be set before drawing, because a drawable with empty bounds draws nothing
        // and would leave the bitmap transparent.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
