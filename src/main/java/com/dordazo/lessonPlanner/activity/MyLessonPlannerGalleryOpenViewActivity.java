/*
 * Shows a swipeable gallery of the attachments passed in the launching intent and gives each file
 * a preview chosen by its extension: Picasso for pictures, GlideImageLoader for videos, a fixed
 * icon for office, text, PDF and audio files, and a YouTube thumbnail for anything else. The
 * preview list is built in the same order as the attachment list, so the gallery's current index
 * is used directly to look up the matching DownloadFileModel in the click and page listeners.
 * Tapping a page downloads, opens or plays the file by its extension, or toggles the thumbnail
 * strip for images. An action image shows a play icon, a download icon or nothing; it is refreshed
 * on each page change and once at the end of onCreate for the start page.
 */
package com.dordazo.lessonPlanner.activity;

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

import io.realm.internal.IOException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This File Use for view open file related layout.
 */
public class MyLessonPlannerGalleryOpenViewActivity extends ParentAppCompatActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; its current index addresses both the preview list and
     * arrayListDownloadFiles.
     */
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    /**
     * Tapping it finishes the activity.
     */
    @BindView(R.id.btnClose)
    ImageView btnClose;

    /**
     * Thumbnail toggle for image taps: 1 while the thumbnails are shown and 0 after they are
     * hidden; it starts at 1, so the first tap hides them.
     */
    int flag=1;
    /**
     * Play or download indicator. The page listener, the start-page block and manageDownloadImage
     * set its icon and visibility, and the click handler hides it after a document or PDF is
     * handled.
     */
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
/*
This Use for Download list and position of selected item.
 */
    private ArrayList<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();
    /**
     * Index of the attachment to show first; it is read from the "position" extra and passed to
     * setCurrentItem.
     */
    private int intAttachmentPosition = 0;

    /**
     * Builds one preview per attachment, wires the gallery's click and page listeners, then sets
     * the action image for the start page. The "attachmentdata" and "position" extras must be
     * present; with no extras getExtras() returns null and these reads throw.
     */
    @Override
    /**
     * Creating the view for it
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // from the window's decor view and fails if any of them is missing.
        setContentView(R.layout.activity_my_gallery_open_view);

        ButterKnife.bind(this);

        //Get list of attachments from intent
        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        //Set position of selected item
        intAttachmentPosition = getIntent().getExtras().getInt("position");

        // The capacity matches the attachment count, and every branch below adds exactly one item,
        // so preview i always belongs to attachment i.
        List<MediaInfo> items = new ArrayList<>(arrayListDownloadFiles.size());
        for (DownloadFileModel downloadFileModel : arrayListDownloadFiles) {

            // Comparisons are case-insensitive, so "JPG" and "jpg" take the same branch; the
            // preview, click and page checks are separate copies, so an extension added to one
            // list is not seen by the others.
            String extension = CommonUtils.getExtension(downloadFileModel.getFilePath());


            //Pick a preview loader depending on the file extension
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                items.add(MediaInfo.mediaLoader(new PicassoImageLoader(downloadFileModel.getFilePath())));
            } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {
                items.add(MediaInfo.mediaLoader(new GlideImageLoader(downloadFileModel.getFilePath())));
            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("rtf")) {
                // Office, text, PDF and audio files get a fixed icon, drawn into a bitmap by
                // toBitmap, instead of a real preview.
                items.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));
            } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
                items.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_powerpoint_new))));
            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                items.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_excel_new))));
            } else if (extension.equalsIgnoreCase("txt")) {
                items.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_txt_new))));
            } else if (extension.equalsIgnoreCase("pdf")) {
                items.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));
            } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
                items.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));
            } else {
                // Every unlisted extension, including odt, ods, html, htm and odf, ends up here.
                // The video id taken from the path is placed into an img.youtube.com thumbnail
                // URL, which Picasso then loads.
                String imgPath = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(downloadFileModel.getFilePath()) + "/0.jpg";
                items.add(MediaInfo.mediaLoader(new PicassoImageLoader(imgPath)));
            }
        }

        // The click handler reads getCurrentItem at tap time, so it acts on whichever page is
        // showing and not on the start position.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {

                    // This lookup relies on items and arrayListDownloadFiles sharing one order;
                    // reordering or filtering only one of them would open the wrong file.
                    String file_url = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                    String extension = CommonUtils.getExtension(file_url);

                    //Video
                    if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("3gp")) {

                        // URLUtil.guessFileName derives the local name from the URL; for example,
                        // a URL ending in "/lesson.mp4" gives "lesson.mp4". The file is then saved
                        // under the lesson-planner path with that name.
                        String fileName = URLUtil.guessFileName(file_url, null, null);
                        File folder = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");

                        if (!folder.exists()) {
                            folder.mkdirs();
                        }


                            // Videos are downloaded on tap, and the action image is left as it is,
                            // unlike in the document and PDF branches.
                            CommonUtils.downloadFile(file_url, fileName, CommonUtil.getLessonPlannerPath(mContext) + fileName);


                        //Image
                    } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {

                        // Each tap on an image flips between hiding and showing the thumbnail
                        // strip and keeps flag in step.
                        if(flag==1){
                            scrollGalleryView.hideThumbnails();
                            flag=0;
                        }else{
                            scrollGalleryView.showThumbnails();
                            flag=1;
                        }
                        Logger.d("", "onClick: === Image");
                        //Document
                    } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") ||
                            extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("odf")) {
                        // Documents, sheets, slides, text and web pages are downloaded under the
                        // name guessed from the URL, then the action image is hidden.
                        String filename = URLUtil.guessFileName(file_url, null, null);
                        CommonUtils.downloadFile(file_url, filename, CommonUtil.getLessonPlannerPath(mContext) + filename);
                        imgActionPlayDownload.setVisibility(View.GONE);

                        //Pdf
                    } else if (extension.equalsIgnoreCase("pdf")) {

                        String fileName = URLUtil.guessFileName(file_url, null, null);

                        // PDFs go through openNormalPdf, which uses the same name and destination
                        // pattern as the downloads, and the action image is then hidden.
                        CommonUtils.openNormalPdf(file_url, fileName, CommonUtil.getLessonPlannerPath(mContext) + fileName);

                        imgActionPlayDownload.setVisibility(View.GONE);


                        //Audio
                    } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {

                        String fileName = URLUtil.guessFileName(file_url, null, null);
                        // Audio is downloaded on tap; the action image keeps its play icon.
                        CommonUtils.downloadFile(file_url, fileName, CommonUtil.getLessonPlannerPath(mContext) + fileName);

                    } else {//else part for video player

                        // For an unlisted extension, the player starts only when the whole path
                        // matches Patterns.WEB_URL; any other path shows the v_premium_material
                        // toast instead.
                        if (Patterns.WEB_URL.matcher(file_url).matches()) {
                            //Start a new Intent to display the video
                            Intent in = new Intent(mContext, YoutubeViewPlayerActivity.class);
                            // The player receives only the extracted video id, not the full URL.
                            in.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(file_url));
                            mContext.startActivity(in);
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
                        }

                    }

                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(items)
                .setCurrentItem(intAttachmentPosition);

        // This listener is added after setCurrentItem, so the start page is handled by the block
        // at the end of onCreate and not here.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The file path decides the branch, while the model's file name is what
                // manageDownloadImage checks on disk.
                String file_url = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String currentFileName = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFileName();
                String extension = CommonUtils.getExtension(file_url);

                // Videos, audio and web links get the play icon, images hide the action image, and
                // documents and PDFs defer to manageDownloadImage.
                if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {

                    imgActionPlayDownload.setVisibility(View.GONE);

                } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") ||
                        extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {

                    // Here "odf" sits in the PDF branch, while the click handler treats it as a
                    // document; both branches lead to manageDownloadImage.
                    manageDownloadImage(currentFileName);

                } else if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
                    manageDownloadImage(currentFileName);

                } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    // An unlisted extension shows the play icon only for a web URL, under the same
                    // test the click handler uses before it starts the player.
                    if (Patterns.WEB_URL.matcher(file_url).matches()) {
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

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing just finishes the activity; no result is set for the caller.
                finish();
            }
        });

        // Repeats the page-selected logic for the start page, read through getCurrentItem after
        // setCurrentItem(intAttachmentPosition) has run.
        String file_url = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String currentFileName = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFileName();
        String extension = CommonUtils.getExtension(file_url);

        if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {

            imgActionPlayDownload.setVisibility(View.GONE);

        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") ||
                extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {

            manageDownloadImage(currentFileName);

        } else if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("odf")) {
            manageDownloadImage(currentFileName);

        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            if (Patterns.WEB_URL.matcher(file_url).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the download icon for a document or PDF page only when no file with that name exists
     * in the lesson-planner directory; an existing local copy hides the action image. The name is
     * appended to the directory path with no separator added here.
     */
    private void manageDownloadImage(String currentFileName) {

        Logger.d(MyLessonPlannerGalleryOpenViewActivity.class.getName(), "##onPageSelected FileName >> " + currentFileName);

        String destination = CommonUtil.getLessonPlannerPath(getApplicationContext()) + currentFileName;
        File myFile = new File(destination);

        Logger.d(MyLessonPlannerGalleryOpenViewActivity.class.getName(), "##onPageSelected file >> " + myFile);

        // The icon is set before the existence check, so a visible action image shows the download
        // drawable and never a play icon left over from an earlier page.
        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
        try {
            if (myFile.exists()) {
                imgActionPlayDownload.setVisibility(View.GONE);
            } else {
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size, for the fixed
     * icons handed to DefaultImageLoader. A drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap then throws.
     */
    private Bitmap toBitmap(int image) {

        Drawable drawable = getResources().getDrawable(image);

        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable's bounds are empty by default, so without this line draw would paint nothing
        // onto the bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
