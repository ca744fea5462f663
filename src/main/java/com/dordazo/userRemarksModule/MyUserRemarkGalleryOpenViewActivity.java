/*
 * Shows the attachments of a user remark as a swipeable gallery and acts on each one according to
 * its file extension. onCreate reads the attachment list and start index from the launching Intent
 * and builds one MediaInfo per file, then hands the list to ScrollGalleryView. The extension is
 * checked again in three places: the tap listener, which downloads, opens a PDF, toggles
 * thumbnails or starts the YouTube player; the page-change listener, which sets the play or
 * download badge; and the end of onCreate, which sets that badge for the first page. The gallery's
 * current page number is used directly as an index into arrayListDownloadFiles, so both lists must
 * stay in the same order and length.
 */
package com.dordazo.userRemarksModule;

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

public class MyUserRemarkGalleryOpenViewActivity extends ParentAppCompatActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate, through the generated binding class, together
     * with the two ImageView fields below.
     */
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;

    /**
     * Replaced in onCreate by the Intent's list. Page i of the gallery shows element i, and every
     * listener reads this list by the current page number.
     */
    private ArrayList<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();
    /**
     * Page shown first. Bundle.getInt returns 0 when the key is absent, so a missing "position"
     * opens the first attachment.
     */
    private int intAttachmentPosition = 0;

    /**
     * Thumbnail strip state for image taps: 1 means shown, 0 means hidden. It starts at 1, so the
     * first tap on an image hides the strip.
     */
    int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView because it looks the bound views up in
        // the inflated layout.
        setContentView(R.layout.activity_my_gallery_open_view);
        ButterKnife.bind(this);

        // The Intent must carry extras with a parcelable list under "attachmentdata", because the
        // size() call below runs on the result without a null check.
        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        intAttachmentPosition = getIntent().getExtras().getInt("position");

        // Exactly one MediaInfo is added per attachment in every branch below, which keeps gallery
        // pages aligned with arrayListDownloadFiles.
        List<MediaInfo> info = new ArrayList<>(arrayListDownloadFiles.size());

        for (DownloadFileModel downloadFileModel : arrayListDownloadFiles) {

            // The extension decides both the loader here and the tap action later. The two
            // extension lists are grouped differently, so a change to one must be checked against
            // the other.
            String ext = CommonUtils.getExtension(downloadFileModel.getFilePath());

            // Image files are loaded from their own path by PicassoImageLoader.
            if (ext.equalsIgnoreCase("jpg")
                    || ext.equalsIgnoreCase("png")
                    || ext.equalsIgnoreCase("jpeg")
                    || ext.equalsIgnoreCase("gif")
                    || ext.equalsIgnoreCase("eps")
                    || ext.equalsIgnoreCase("bmp")
                    || ext.equalsIgnoreCase("tif")
                    || ext.equalsIgnoreCase("tiff")) {

                info.add(MediaInfo.mediaLoader(new PicassoImageLoader(downloadFileModel.getFilePath())));

            } else if (ext.equalsIgnoreCase("avi")
                    || ext.equalsIgnoreCase("flv")
                    || ext.equalsIgnoreCase("wmv")
                    || ext.equalsIgnoreCase("mov")
                    || ext.equalsIgnoreCase("mp4")
                    || ext.equalsIgnoreCase("mpg")
                    || ext.equalsIgnoreCase("mpeg")
                    || ext.equalsIgnoreCase("3g2")
                    || ext.equalsIgnoreCase("flv")
                    || ext.equalsIgnoreCase("3gp")) {

                // Video files are given to GlideImageLoader with their path. The tap listener's
                // video list leaves out the repeated "flv", which has no effect on the match.
                info.add(MediaInfo.mediaLoader(new GlideImageLoader(downloadFileModel.getFilePath())));

            } else if (ext.equalsIgnoreCase("doc")
                    || ext.equalsIgnoreCase("docx")
                    || ext.equalsIgnoreCase("rtf")
                    || ext.equalsIgnoreCase("odt")
                    || ext.equalsIgnoreCase("ods")
                    || ext.equalsIgnoreCase("html")
                    || ext.equalsIgnoreCase("htm")
                    || ext.equalsIgnoreCase("txt")
                    || ext.equalsIgnoreCase("odf")) {

                // Word-processor, HTML and text files get the shared document icon.
                // DefaultImageLoader takes a Bitmap here, so the drawable is first rendered with
                // toBitmap.
                info.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (ext.equalsIgnoreCase("ppt")
                    || ext.equalsIgnoreCase("pptx")) {

                // Slides share the same document icon as the branch above.
                info.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (ext.equalsIgnoreCase("xls")
                    || ext.equalsIgnoreCase("xlsx")) {

                // Spreadsheets also use the document icon.
                info.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (ext.equalsIgnoreCase("pdf")) {

                // PDFs are the only type with their own document icon.
                info.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));

            } else if (ext.equalsIgnoreCase("mp3")
                    || ext.equalsIgnoreCase("ogg")
                    || ext.equalsIgnoreCase("aac")
                    || ext.equalsIgnoreCase("wma")
                    || ext.equalsIgnoreCase("flac")) {

                // Audio files show a fixed audio icon.
                info.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));

            } else {
                // Any other extension is treated as a YouTube link: the extracted video id is
                // placed between the fixed thumbnail prefix and "/0.jpg", and that image is loaded
                // with Picasso.
                String youtubeThumbUrl = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(downloadFileModel.getFilePath()) + "/0.jpg";
                info.add(MediaInfo.mediaLoader(new PicassoImageLoader(youtubeThumbUrl)));
            }
        }

        // addMedia runs before setCurrentItem, so the start index refers to pages that already
        // exist. Thumbnails are 200 in size and zoom is enabled.
        scrollGalleryView
                .setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {

                    // The file is looked up by the gallery's current page, not by anything the
                    // tapped view supplies. Taps are classified with the same extension lists as
                    // the badge, but in a different order of checks.
                    String selectedFile = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                    String ext = CommonUtils.getExtension(selectedFile);

                    // Video tap: the file is downloaded, not streamed.
                    if (ext.equalsIgnoreCase("avi")
                            || ext.equalsIgnoreCase("flv")
                            || ext.equalsIgnoreCase("wmv")
                            || ext.equalsIgnoreCase("mov")
                            || ext.equalsIgnoreCase("mp4")
                            || ext.equalsIgnoreCase("mpg")
                            || ext.equalsIgnoreCase("mpeg")
                            || ext.equalsIgnoreCase("3g2")
                            || ext.equalsIgnoreCase("3gp")) {

                        // With null content-disposition and MIME type, the name comes from the URL
                        // alone, so ".../lecture.mp4" gives "lecture.mp4". The download target is
                        // getUserRemarkPath plus that name.
                        String fileName = URLUtil.guessFileName(selectedFile, null, null);
                        // Makes sure a ".mycc" folder exists in external storage before the
                        // download. Only the video branch does this.
                        File myDirectory = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!myDirectory.exists()) {
                            myDirectory.mkdirs();
                        }
                        CommonUtils.downloadFile(selectedFile, fileName, CommonUtil.getUserRemarkPath(mContext) + fileName);

                    } else if (ext.equalsIgnoreCase("jpg")
                            || ext.equalsIgnoreCase("png")
                            || ext.equalsIgnoreCase("jpeg")
                            || ext.equalsIgnoreCase("gif")
                            || ext.equalsIgnoreCase("eps")
                            || ext.equalsIgnoreCase("bmp")
                            || ext.equalsIgnoreCase("tif")
                            || ext.equalsIgnoreCase("tiff")) {

                        // Image tap: shows or hides the thumbnail strip, and flips flag so the
                        // next tap does the opposite.
                        if (flag == 1) {
                            scrollGalleryView.hideThumbnails();
                            flag = 0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            flag = 1;
                        }

                        Logger.d("", "onClick: === Image");

                    } else if (ext.equalsIgnoreCase("doc")
                            || ext.equalsIgnoreCase("docx")
                            || ext.equalsIgnoreCase("rtf")
                            || ext.equalsIgnoreCase("odt")
                            || ext.equalsIgnoreCase("ods")
                            || ext.equalsIgnoreCase("ppt")
                            || ext.equalsIgnoreCase("pptx")
                            || ext.equalsIgnoreCase("html")
                            || ext.equalsIgnoreCase("htm")
                            || ext.equalsIgnoreCase("txt")
                            || ext.equalsIgnoreCase("xls")
                            || ext.equalsIgnoreCase("xlsx")
                            || ext.equalsIgnoreCase("odf")) {

                        // Office, HTML and text files are downloaded with the same name and target
                        // scheme as videos.
                        String fileName = URLUtil.guessFileName(selectedFile, null, null);
                        CommonUtils.downloadFile(selectedFile, fileName, CommonUtil.getUserRemarkPath(mContext) + fileName);

                    } else if (ext.equalsIgnoreCase("pdf")) {

                        String fileName = URLUtil.guessFileName(selectedFile, null, null);
                        // PDFs go to openNormalPdf instead of downloadFile, with the same name and
                        // path arguments.
                        CommonUtils.openNormalPdf(selectedFile, fileName, CommonUtil.getUserRemarkPath(mContext) + fileName);

                    } else if (ext.equalsIgnoreCase("mp3")
                            || ext.equalsIgnoreCase("ogg")
                            || ext.equalsIgnoreCase("aac")
                            || ext.equalsIgnoreCase("wma")
                            || ext.equalsIgnoreCase("flac")) {

                        // Audio is downloaded like the document types.
                        String fileName = URLUtil.guessFileName(selectedFile, null, null);
                        CommonUtils.downloadFile(selectedFile, fileName, CommonUtil.getUserRemarkPath(mContext) + fileName);

                    } else if (Patterns.WEB_URL.matcher(selectedFile).matches()) {

                        Intent intentVideo = new Intent(mContext, YoutubeViewPlayerActivity.class);
                        intentVideo.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(selectedFile));
                        mContext.startActivity(intentVideo);

                    } else {

                        // Anything else, whether a URL or not, shows the premium-material message.
                        Toast.makeText(mContext, getString(R.string.v_premium_material), Toast.LENGTH_SHORT).show();
                    }
                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(info)
                .setCurrentItem(intAttachmentPosition);

        // Only onPageSelected does any work. It keeps the badge in step with the page as the user
        // swipes.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Reads scrollGalleryView.getCurrentItem() instead of the position argument, then
                // classifies the file the same way as the tap listener.
                String selectedFile = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String ext = CommonUtils.getExtension(selectedFile);

                if (ext.equalsIgnoreCase("avi")
                        || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("wmv")
                        || ext.equalsIgnoreCase("mov")
                        || ext.equalsIgnoreCase("mp4")
                        || ext.equalsIgnoreCase("mpg")
                        || ext.equalsIgnoreCase("mpeg")
                        || ext.equalsIgnoreCase("3g2")
                        || ext.equalsIgnoreCase("flv")
                        || ext.equalsIgnoreCase("3gp")) {

                    // Video, audio and web links all show the play badge.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (ext.equalsIgnoreCase("jpg")
                        || ext.equalsIgnoreCase("png")
                        || ext.equalsIgnoreCase("jpeg")
                        || ext.equalsIgnoreCase("gif")
                        || ext.equalsIgnoreCase("eps")
                        || ext.equalsIgnoreCase("bmp")
                        || ext.equalsIgnoreCase("tif")
                        || ext.equalsIgnoreCase("tiff")) {

                    // Images need no action button, so the badge is removed from the layout.
                    imgActionPlayDownload.setVisibility(View.GONE);


                } else if (ext.equalsIgnoreCase("doc")
                        || ext.equalsIgnoreCase("docx")
                        || ext.equalsIgnoreCase("rtf")
                        || ext.equalsIgnoreCase("odt")
                        || ext.equalsIgnoreCase("ods")
                        || ext.equalsIgnoreCase("ppt")
                        || ext.equalsIgnoreCase("pptx")
                        || ext.equalsIgnoreCase("html")
                        || ext.equalsIgnoreCase("htm")
                        || ext.equalsIgnoreCase("txt")
                        || ext.equalsIgnoreCase("xls")
                        || ext.equalsIgnoreCase("xlsx")
                        || ext.equalsIgnoreCase("pdf")
                        || ext.equalsIgnoreCase("odf")) {

                    // Documents, including PDF, show the download badge even though a PDF tap
                    // opens it instead.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (ext.equalsIgnoreCase("mp3")
                        || ext.equalsIgnoreCase("ogg")
                        || ext.equalsIgnoreCase("aac")
                        || ext.equalsIgnoreCase("wma")
                        || ext.equalsIgnoreCase("flac")) {

                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (Patterns.WEB_URL.matcher(selectedFile).matches()) {

                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else {

                    // Unknown non-URL paths hide the badge, which matches the toast-only tap
                    // branch.
                    imgActionPlayDownload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The close button just finishes the activity. There is no result to return.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The page listener is attached after setCurrentItem, so it never sees the start page. The
        // badge for that page is set here with the same rules, which must be kept in step with
        // onPageSelected.
        String selectedFile = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String ext = CommonUtils.getExtension(selectedFile);

        if (ext.equalsIgnoreCase("avi")
                || ext.equalsIgnoreCase("flv")
                || ext.equalsIgnoreCase("wmv")
                || ext.equalsIgnoreCase("mov")
                || ext.equalsIgnoreCase("mp4")
                || ext.equalsIgnoreCase("mpg")
                || ext.equalsIgnoreCase("mpeg")
                || ext.equalsIgnoreCase("3g2")
                || ext.equalsIgnoreCase("flv")
                || ext.equalsIgnoreCase("3gp")) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (ext.equalsIgnoreCase("jpg")
                || ext.equalsIgnoreCase("png")
                || ext.equalsIgnoreCase("jpeg")
                || ext.equalsIgnoreCase("gif")
                || ext.equalsIgnoreCase("eps")
                || ext.equalsIgnoreCase("bmp")
                || ext.equalsIgnoreCase("tif")
                || ext.equalsIgnoreCase("tiff")) {

            imgActionPlayDownload.setVisibility(View.GONE);


        } else if (ext.equalsIgnoreCase("doc")
                || ext.equalsIgnoreCase("docx")
                || ext.equalsIgnoreCase("rtf")
                || ext.equalsIgnoreCase("odt")
                || ext.equalsIgnoreCase("ods")
                || ext.equalsIgnoreCase("ppt")
                || ext.equalsIgnoreCase("pptx")
                || ext.equalsIgnoreCase("html")
                || ext.equalsIgnoreCase("htm")
                || ext.equalsIgnoreCase("txt")
                || ext.equalsIgnoreCase("xls")
                || ext.equalsIgnoreCase("xlsx")
                || ext.equalsIgnoreCase("pdf")
                || ext.equalsIgnoreCase("odf")) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (ext.equalsIgnoreCase("mp3")
                || ext.equalsIgnoreCase("ogg")
                || ext.equalsIgnoreCase("aac")
                || ext.equalsIgnoreCase("wma")
                || ext.equalsIgnoreCase("flac")) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (Patterns.WEB_URL.matcher(selectedFile).matches()) {

            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else {

            imgActionPlayDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic size,
     * for DefaultImageLoader. The resource must report a positive intrinsic width and height,
     * since createBitmap rejects zero or -1.
     */
    private Bitmap toBitmap(int image) {
        Drawable drawable = getResources().getDrawable(image);

        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // Without bounds the drawable would draw into an empty rectangle. Matching them to the
        // bitmap size makes it fill the whole bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
