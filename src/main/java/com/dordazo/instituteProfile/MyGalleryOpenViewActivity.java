/*
 * Shows a list of attachments passed in through the intent as a swipeable gallery, opened at the
 * passed position. onCreate sorts each file by its extension into image, video, office,
 * presentation, spreadsheet, pdf, audio or link, and builds one gallery entry per attachment in
 * list order, so a gallery page index is also an index into the attachment list. The same
 * extension tests are repeated three more times: in the tap handler (toggle thumbnails, download,
 * open a PDF or play a link), in the page-change listener, and for the starting page, where they
 * choose the overlay icon. The field flag carries the thumbnail toggle state between taps.
 */
package com.dordazo.instituteProfile;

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
import com.dordazo.instituteProfile.scrollGalleryView.MediaInfo;
import com.dordazo.instituteProfile.scrollGalleryView.ScrollGalleryView;
import com.dordazo.instituteProfile.scrollGalleryView.loader.DefaultImageLoader;
import com.dordazo.model.DownloadFileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Objective: For a user can see gallery full view activity
 */
public class MyGalleryOpenViewActivity extends ParentAppCompatActivity {

    /**
     * Replaced in onCreate by the intent's "attachmentdata" list; its order must match the gallery
     * pages, because every lookup goes through the gallery's current item index.
     */
    private ArrayList<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();

    /**
     * Starting page, read from the intent's "position" extra; Bundle.getInt gives 0 when the key
     * is missing, so the gallery then opens on the first item.
     */
    private int intAttachmentPosition = 0;

    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;

    @BindView(R.id.btnClose)
    ImageView btnClose;

    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;

    /**
     * Thumbnail toggle state for image taps: 1 means the thumbnails are shown, so the first tap on
     * an image hides them and the next tap shows them again.
     */
    int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery_open_view);
        // Must run after setContentView, because the binding looks the views up in the inflated
        // layout; otherwise the three view fields stay null.
        ButterKnife.bind(MyGalleryOpenViewActivity.this);

        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");

        intAttachmentPosition = getIntent().getExtras().getInt("position");

        // Every branch below adds exactly one entry, so entry i always belongs to attachment i;
        // adding or dropping an entry in any branch would make taps and icons refer to the wrong
        // file.
        List<MediaInfo> infos = new ArrayList<>(arrayListDownloadFiles.size());

        for (DownloadFileModel model : arrayListDownloadFiles) {

            // Extensions are compared ignoring case, so "photo.JPG" takes the image branch.
            String fileType = CommonUtils.getExtension(model.getFilePath());

            // Image and video files both get a GlideImageLoader built from the file path, while
            // office, presentation, spreadsheet, PDF and audio files get a fixed icon rendered by
            // toBitmap.
            if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("gif")
                    || fileType.equalsIgnoreCase("eps") || fileType.equalsIgnoreCase("bmp") || fileType.equalsIgnoreCase("tif") || fileType.equalsIgnoreCase("tiff")) {
                // Image
                infos.add(MediaInfo.mediaLoader(new GlideImageLoader(model.getFilePath())));

            } else if (fileType.equalsIgnoreCase("avi") || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("wmv") || fileType.equalsIgnoreCase("mov")
                    || fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("mpg") || fileType.equalsIgnoreCase("mpeg") || fileType.equalsIgnoreCase("3g2")
                    || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("3gp")) {
                // Video
                infos.add(MediaInfo.mediaLoader(new GlideImageLoader(model.getFilePath())));

            } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("rtf")
                    || fileType.equalsIgnoreCase("odt") || fileType.equalsIgnoreCase("ods") || fileType.equalsIgnoreCase("html") || fileType.equalsIgnoreCase("htm")
                    || fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("odf")) {
                // office
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx")) {
                // ppt
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_ppt))));

            } else if (fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx")) {
                // excel
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_excel_new))));

            } else if (fileType.equalsIgnoreCase("pdf")) {
                // pdf
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));

            } else if (fileType.equalsIgnoreCase("mp3") || fileType.equalsIgnoreCase("ogg") || fileType.equalsIgnoreCase("aac") || fileType.equalsIgnoreCase("wma")
                    || fileType.equalsIgnoreCase("flac")) {
                // audio
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));

            } else {
                String strURL = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(model.getFilePath()) + "/" + "0.jpg";
                infos.add(MediaInfo.mediaLoader(new PicassoImageLoader(strURL)));
            }

        }

        // setCurrentItem comes last in the chain so that the starting position refers to media
        // that has already been added.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {
                    // On Click of each file.

                    String fileName = "";

                    // Looks up the attachment through the gallery's current index, which relies on
                    // the one-to-one order built above.
                    String tempFilePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

                    String fileType = CommonUtils.getExtension(tempFilePath);

                    if (fileType.equalsIgnoreCase("avi") || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("wmv") || fileType.equalsIgnoreCase("mov")
                            || fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("mpg") || fileType.equalsIgnoreCase("mpeg") || fileType.equalsIgnoreCase("3g2")
                            || fileType.equalsIgnoreCase("3gp")) {
                        // Video
                        fileName = URLUtil.guessFileName(tempFilePath, null, null);

                        // Creates a hidden ".mycc" folder under the external storage root if it is
                        // missing; the download target itself is built separately from
                        // getInstitutePath.
                        File file = new File(android.os.Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The file name comes from URLUtil.guessFileName on the URL and is
                        // appended to the institute path to form the destination.
                        CommonUtils.downloadFile(tempFilePath, fileName, CommonUtil.getInstitutePath(mContext) + fileName);
                    } else if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("gif")
                            || fileType.equalsIgnoreCase("eps") || fileType.equalsIgnoreCase("bmp") || fileType.equalsIgnoreCase("tif") || fileType.equalsIgnoreCase("tiff")) {
                        // Image
                        if (flag == 1) {
                            // Flips between hiding and showing the thumbnail strip and records the
                            // new state in the field so that the next tap does the opposite.
                            scrollGalleryView.hideThumbnails();
                            flag = 0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            flag = 1;
                        }
                        Logger.d("", "onClick: === Image");
                    } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("odt") || fileType.equalsIgnoreCase("ods")
                            || fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("html") || fileType.equalsIgnoreCase("htm")
                            || fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx")
                            || fileType.equalsIgnoreCase("odf") || fileType.equalsIgnoreCase("rtf")) {
                        // office
                        fileName = URLUtil.guessFileName(tempFilePath, null, null);
                        // Like the preview loop, this list covers odt, ods, html, htm, txt and odf,
                        // so those files show the office preview and download on tap.
                        CommonUtils.downloadFile(tempFilePath, fileName, CommonUtil.getInstitutePath(mContext) + fileName);

                    } else if (fileType.equalsIgnoreCase("pdf")) {
                        // pdf
                        fileName = URLUtil.guessFileName(tempFilePath, null, null);
                        // PDFs go to openNormalPdf rather than downloadFile, with the same name
                        // and destination arguments.
                        CommonUtils.openNormalPdf(tempFilePath, fileName, CommonUtil.getInstitutePath(mContext) + fileName);

                    } else if (fileType.equalsIgnoreCase("mp3") || fileType.equalsIgnoreCase("ogg") || fileType.equalsIgnoreCase("aac") || fileType.equalsIgnoreCase("wma")
                            || fileType.equalsIgnoreCase("flac")) {
                        // audio
                        fileName = URLUtil.guessFileName(tempFilePath, null, null);
                        CommonUtils.downloadFile(tempFilePath, fileName, CommonUtil.getInstitutePath(mContext) + fileName);

                    } else {

                        // This local flag shadows the field of the same name, so the URL check
                        // leaves the thumbnail toggle state untouched.
                        boolean flag = Patterns.WEB_URL.matcher(tempFilePath).matches();
                        if (flag) {
                            // A path that matches Patterns.WEB_URL opens the player with the
                            // extracted video id; any other path only shows the v_premium_material
                            // message.
                            Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                            intent.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(tempFilePath));
                            mContext.startActivity(intent);
                        } else {
                            Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(infos)
                .setCurrentItem(intAttachmentPosition);


        // Keeps the play or download overlay in step with the page the user swipes to; only
        // onPageSelected does any work.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Reads the gallery's current item rather than the position argument; both are
                // expected to point at the newly selected page.
                String tempFilePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

                String fileType = CommonUtils.getExtension(tempFilePath);

                // Icon mapping: video, audio and web links get the play icon, documents (including
                // ppt, xls and pdf) get the download icon, and images and non-URL paths hide the
                // overlay.
                if (fileType.equalsIgnoreCase("avi") || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("wmv") || fileType.equalsIgnoreCase("mov")
                        || fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("mpg") || fileType.equalsIgnoreCase("mpeg") || fileType.equalsIgnoreCase("3g2")
                        || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("3gp")) {
                    // Video play icon
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("gif")
                        || fileType.equalsIgnoreCase("eps") || fileType.equalsIgnoreCase("bmp") || fileType.equalsIgnoreCase("tif") || fileType.equalsIgnoreCase("tiff")) {
                    // Image no icon
                    imgActionPlayDownload.setVisibility(View.GONE);

                } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("odt") || fileType.equalsIgnoreCase("ods")
                        || fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("html") || fileType.equalsIgnoreCase("htm")
                        || fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("pdf")
                        || fileType.equalsIgnoreCase("odf") || fileType.equalsIgnoreCase("rtf")) {
                    // Documents download icon
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (fileType.equalsIgnoreCase("mp3") || fileType.equalsIgnoreCase("ogg") || fileType.equalsIgnoreCase("aac") || fileType.equalsIgnoreCase("wma")
                        || fileType.equalsIgnoreCase("flac")) {
                    // audio play icon
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));

                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    boolean flag = Patterns.WEB_URL.matcher(tempFilePath).matches();
                    if (flag) {
                        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));

                        imgActionPlayDownload.setVisibility(View.VISIBLE);

                    } else {
                        imgActionPlayDownload.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // Closing simply finishes the activity; nothing is saved or cleaned up first.
        btnClose.setOnClickListener(v -> {
            MyGalleryOpenViewActivity.this.finish();
        });

        // Initial icon changes.
        String tempFilePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();

        // The page-change listener is added only after setCurrentItem has run, so it never fires
        // for the starting page, and this block applies the same icon mapping once for that page.
        String fileType = CommonUtils.getExtension(tempFilePath);

        if (fileType.equalsIgnoreCase("avi") || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("wmv") || fileType.equalsIgnoreCase("mov")
                || fileType.equalsIgnoreCase("mp4") || fileType.equalsIgnoreCase("mpg") || fileType.equalsIgnoreCase("mpeg") || fileType.equalsIgnoreCase("3g2")
                || fileType.equalsIgnoreCase("flv") || fileType.equalsIgnoreCase("3gp")) {
            // Video
            // Video play icon
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));

            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("png") || fileType.equalsIgnoreCase("jpeg") || fileType.equalsIgnoreCase("gif")
                || fileType.equalsIgnoreCase("eps") || fileType.equalsIgnoreCase("bmp") || fileType.equalsIgnoreCase("tif") || fileType.equalsIgnoreCase("tiff")) {
            // Image
            // Image no icon
            imgActionPlayDownload.setVisibility(View.GONE);

        } else if (fileType.equalsIgnoreCase("doc") || fileType.equalsIgnoreCase("docx") || fileType.equalsIgnoreCase("odt") || fileType.equalsIgnoreCase("ods")
                || fileType.equalsIgnoreCase("ppt") || fileType.equalsIgnoreCase("pptx") || fileType.equalsIgnoreCase("html") || fileType.equalsIgnoreCase("htm")
                || fileType.equalsIgnoreCase("txt") || fileType.equalsIgnoreCase("xls") || fileType.equalsIgnoreCase("xlsx") || fileType.equalsIgnoreCase("pdf")
                || fileType.equalsIgnoreCase("odf") || fileType.equalsIgnoreCase("rtf")) {
            // Documents
            // Documents download icon
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (fileType.equalsIgnoreCase("mp3") || fileType.equalsIgnoreCase("ogg") || fileType.equalsIgnoreCase("aac") || fileType.equalsIgnoreCase("wma")
                || fileType.equalsIgnoreCase("flac")) {
            // audio
            // audio play icon
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else {
            // link
            boolean flag = Patterns.WEB_URL.matcher(tempFilePath).matches();
            if (flag) {
                imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlayDownload.setVisibility(View.VISIBLE);
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic size,
     * for the fixed document icons; a drawable with no intrinsic size reports -1, and
     * Bitmap.createBitmap rejects sizes that are not positive.
     */
    private Bitmap toBitmap(int drawableRes) {
        Drawable drawable = getResources().getDrawable(drawableRes);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable draws only inside its bounds, which start out empty, so without setting them
        // to the full bitmap the result would stay blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
