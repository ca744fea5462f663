/*
 * Shows a swipeable gallery of the attachments passed in the launching intent and lets the user
 * act on the one on screen. onCreate reads the attachment list and start index from the intent
 * extras. It builds one preview per attachment in list order, so gallery page i always stands for
 * arrayListDownloadFiles.get(i). The click listener, the page-change listener and the final block
 * in onCreate all look up the current item in that list, check its file extension and choose what
 * to do: download, open a PDF, play a YouTube link, or show or hide the action icon.
 */
package com.dordazo.instituteProfile.Utils;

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

public class MaterialListOpenViewActivity extends ParentAppCompatActivity {

    private static final String TAG = "MaterialListOpenViewActivity";
    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call.
     */
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    /**
     * Action icon over the current item, set to a play or a download drawable or hidden, depending
     * on the extension of the page on screen.
     */
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;


    /**
     * Replaced in onCreate by the list from the intent; every listener indexes it with the
     * gallery's current item, so its order must match the order of the added media.
     */
    private List<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();
    /**
     * Page shown first; Bundle.getInt returns 0 when the "position" key is absent.
     */
    private int intAttachmentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list_open_view);
        // Runs after setContentView, because the bound ids must already be in the inflated layout.
        ButterKnife.bind(this);


        // Needs extras on the intent; without "attachmentdata" the list becomes null and the loop
        // below throws.
        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        intAttachmentPosition = getIntent().getExtras().getInt("position");

        // Every branch below adds exactly one MediaInfo, which keeps page index and list index
        // aligned; for [a.pdf, b.jpg], page 0 shows the PDF icon and page 1 loads b.jpg.
        List<MediaInfo> listOfMediaInfo = new ArrayList<>(arrayListDownloadFiles.size());
        // Images load from the file path with Picasso and videos with Glide. Word, PowerPoint and
        // Excel types share the doc icon, PDFs and audio get their own icons, and anything else is
        // treated as a YouTube link.
        for (DownloadFileModel file : arrayListDownloadFiles) {
            // The checks use equalsIgnoreCase, so "PHOTO.JPG" falls into the image branch just as
            // "photo.jpg" does.
            String extension = CommonUtils.getExtension(file.getFilePath());
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                    extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                    extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                    extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {

                // image
                listOfMediaInfo.add(MediaInfo.mediaLoader(new PicassoImageLoader(file.getFilePath())));

            } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") ||
                    extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
                    extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                    extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                    extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {

                //video
                listOfMediaInfo.add(MediaInfo.mediaLoader(new GlideImageLoader(file.getFilePath())));

            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("rtf") ||
                    extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") ||
                    extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") ||
                    extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("odf")) {

                //word
                listOfMediaInfo.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {

                // ppt
                listOfMediaInfo.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {

                // excel
                listOfMediaInfo.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (extension.equalsIgnoreCase("pdf")) {

                // pdf
                listOfMediaInfo.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));

            } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") ||
                    extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") ||
                    extension.equalsIgnoreCase("flac")) {

                // mp3
                listOfMediaInfo.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));

            } else {

                // YouTube thumbnail
                String videourl = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(file.getFilePath()) + "/0.jpg";
                listOfMediaInfo.add(MediaInfo.mediaLoader(new PicassoImageLoader(videourl)));

            }

        }


        // Media is added before setCurrentItem, so the start index refers to a page that already
        // exists; an index beyond the list size would not match any attachment.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(new ScrollGalleryView.OnImageClickListener() {
                    @Override
                    public void onImageClick() {

                        // The gallery position maps straight to the attachment list because of the
                        // one-to-one loop above. Note that ppt, pptx, xls and xlsx are grouped
                        // with documents in this handler.
                        String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                        String extension = CommonUtils.getExtension(filePath);

                        if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") ||
                                extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
                                extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                                extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                                extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {

                            // Video onClick
                            String fileName = URLUtil.guessFileName(filePath, null, null);

                            // Creates a hidden ".mycc" folder under external storage if it is
                            // missing; the download target itself comes from getMaterialPath.
                            File dir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                            if (!dir.exists())
                                dir.mkdirs();

                            // URLUtil.guessFileName takes the name from the URL's last path
                            // segment, so ".../lesson.mp4" is saved as the material path followed
                            // by "lesson.mp4".
                            CommonUtils.downloadFile(filePath, fileName, CommonUtil.getMaterialPath(mContext) + fileName);

                        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                                extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                                extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                                extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {

                            // Image onClick
                            Logger.d("", "onClick: === Image");

                        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") ||
                                extension.equalsIgnoreCase("rtf") ||
                                extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") ||
                                extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") ||
                                extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") ||
                                extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") ||
                                extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("odf")) {

                            // Word onClick
                            String fileName = URLUtil.guessFileName(filePath, null, null);

                            // Document types here include odt, ods, html, htm, txt, rtf and odf.
                            // Those types get the word preview in the loop, and they download on
                            // tap.
                            CommonUtils.downloadFile(filePath, fileName, CommonUtil.getMaterialPath(mContext) + fileName);


                        } else if (extension.equalsIgnoreCase("pdf")) {
                            // PDF onClick
                            String fileName = URLUtil.guessFileName(filePath, null, null);
                            // Local path that the PDF opener receives alongside the remote path.
                            String filePath1 = CommonUtil.getMaterialPath(mContext) + fileName;
                            File file = new File(filePath1);

                            // For secure document flag
                            Logger.i(TAG, "onCreate: isSecure >>" + arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getSecure());

                            // The secure flag of the current attachment is passed through, so the
                            // helper can choose between normal and secure opening.
                            CommonUtils.openNormalAndSecurePdf(filePath, fileName, filePath1, arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getSecure());
                        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") ||
                                extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") ||
                                extension.equalsIgnoreCase("flac")) {

                            // MP3 onClick
                            String fileName = URLUtil.guessFileName(filePath, null, null);

                            // Audio is handled like video: it is downloaded into the material
                            // folder under its guessed name.
                            CommonUtils.downloadFile(filePath, fileName, CommonUtil.getMaterialPath(mContext) + fileName);
                        } else {
                            // YouTube onClick
                            if (Patterns.WEB_URL.matcher(filePath).matches()) {
                                // Only a string that matches Patterns.WEB_URL opens the player,
                                // with the id taken from the link; any other value falls to the
                                // toast.
                                Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                                intent.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(filePath));
                                mContext.startActivity(intent);
                            } else {
                                // A non-URL path with an unlisted extension shows the
                                // premium-material message instead.
                                Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(listOfMediaInfo)
                .setCurrentItem(intAttachmentPosition);


        // Keeps the action icon in step with the page on screen. The listener is attached after
        // setCurrentItem, so it does not cover the starting page; the block at the end of onCreate
        // handles that page.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Reads the index from the gallery's current item rather than the position
                // argument.
                String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

                String extension = CommonUtils.getExtension(filePath);

                // Video, audio and YouTube URLs get the play icon; documents, PDF included, get
                // the download icon; images and non-URL leftovers hide it. These lists must be
                // kept the same as those in the startup block below.
                if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") ||
                        extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
                        extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                        extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                        extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {
                    // video
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    // Visibility is set again on every page, because a previous image page may
                    // have left the icon GONE.
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                        extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                        extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                        extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                    // image
                    imgActionPlayDownload.setVisibility(View.GONE);
                } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") ||
                        extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") ||
                        extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") ||
                        extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") ||
                        extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") ||
                        extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("pdf") ||
                        extension.equalsIgnoreCase("odf") || extension.equalsIgnoreCase("rtf")) {
                    // document
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") ||
                        extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") ||
                        extension.equalsIgnoreCase("flac")) {
                    // mp3
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    //youtube

                    if (Patterns.WEB_URL.matcher(filePath).matches()) {
                        // The play icon is shown only for a value that matches WEB_URL, the same
                        // test the click handler uses before it opens the player.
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

        // The close button only finishes this activity; no result is set.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Runs the page-change mapping once for the starting item, so the icon is correct before
        // the user swipes.
        String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

        String extension = CommonUtils.getExtension(filePath);

        // This is a copy of the onPageSelected chain; changing the extension groups in one place
        // without the other gives different icons for the first page and later pages.
        if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") ||
                extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov") ||
                extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg") ||
                extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2") ||
                extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {
            // video
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") ||
                extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif") ||
                extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp") ||
                extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
            // image
            imgActionPlayDownload.setVisibility(View.GONE);
        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") ||
                extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods") ||
                extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx") ||
                extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm") ||
                extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls") ||
                extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("pdf") ||
                extension.equalsIgnoreCase("odf") || extension.equalsIgnoreCase("rtf")) {
            // document
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") ||
                extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma") ||
                extension.equalsIgnoreCase("flac")) {
            // mp3
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            //youtube

            if (Patterns.WEB_URL.matcher(filePath).matches()) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Draws a drawable resource into a new ARGB_8888 bitmap at its intrinsic size; a 48x48
     * drawable gives a 48x48 bitmap of 9216 bytes. A drawable with no intrinsic size reports -1,
     * and createBitmap then throws.
     */
    private Bitmap toBitmap(int image) {
        Drawable drawable = getResources().getDrawable(image);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap
                (drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds are set to the full bitmap; without them the drawable paints into its current
        // bounds, which may be empty.
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
