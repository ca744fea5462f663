/*
 * Shows a swipeable full-screen gallery of attachments passed in by the launching intent, one page
 * per attachment in list order, so a gallery page index is also an index into the attachment list.
 * Each page's preview and tap action come from the file extension: pictures and videos are
 * previewed from their own path, documents, slides, sheets, PDFs and audio show a fixed icon, and
 * anything else is treated as a YouTube link. On the opening page and on each page selection,
 * overlay buttons are set up to download, open or play the item. Pictures and videos are cached in
 * a Gallery folder on external storage, named by file id, and whether that copy exists decides
 * which overlays show.
 */
package com.dordazo.galleryModule;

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
import com.dordazo.Utils.DownloadFileUtility;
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
import com.dordazo.webserviceConstant.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryOpenAndDownloadViewActivity extends ParentAppCompatActivity {
    private static final String TAG = GalleryOpenAndDownloadViewActivity.class.getName();
    /**
     * Replaced in onCreate by the list from the intent; its order matches the gallery pages, which
     * is why the handlers index it with the gallery's current item.
     */
    private List<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();
    /**
     * Gallery cache folder, written by downloadImage; it is built from the same parts on every
     * call, so a click listener that reads the field later still gets the same folder.
     */
    private String filepath;
    /**
     * Cache file for the page last passed to downloadImage, named by file id plus the normalized
     * extension.
     */
    private File storeImage;
    @BindView(R.id.imgActionPlay)
    ImageView imgActionPlay;
    /**
     * One button is reused for every page: a download icon for documents and uncached media, a
     * play icon for audio and links; each setup sets its icon and visibility and, where needed,
     * its click listener.
     */
    @BindView(R.id.imgActionPlayDownload)
    ImageView imgActionPlayDownload;
    @BindView(R.id.scroll_gallery_view)
    ScrollGalleryView scrollGalleryView;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    /**
     * Made visible only while a picture or video has no cached copy, together with the download
     * button.
     */
    @BindView(R.id.vBackground)
    View vBackground;
    /**
     * Last result of checkExtension, including its leading dot.
     */
    private String extension;
    /**
     * Thumbnail strip state for the picture tap toggle: 1 while the strip is shown, 0 while
     * hidden; it starts at 1.
     */
    int flag = 1;
    /**
     * Page to open first, from the intent's "position" extra; Bundle.getInt gives 0 when that
     * extra is absent.
     */
    private int intAttachmentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_list_open_view);
        // Binding must follow setContentView so the annotated views exist; every listener below
        // uses them.
        ButterKnife.bind(this);

        // The activity needs intent extras holding "attachmentdata"; getExtras() returns null when
        // there are none, and this line then throws. The list also needs at least one item, since
        // the end of onCreate reads the current item from it.
        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        intAttachmentPosition = getIntent().getExtras().getInt("position");

        // One MediaInfo is added per attachment in the same order, keeping pages and list indexes
        // aligned; the branches differ only in which loader supplies the preview.
        List<MediaInfo> infos = new ArrayList<>(arrayListDownloadFiles.size());
        for (DownloadFileModel downloadFileModel : arrayListDownloadFiles) {

            String stringFileNameExtension = CommonUtils.getExtension(downloadFileModel.getFilePath());

            if (stringFileNameExtension.equalsIgnoreCase("jpg") || stringFileNameExtension.equalsIgnoreCase("png")
                    || stringFileNameExtension.equalsIgnoreCase("jpeg") || stringFileNameExtension.equalsIgnoreCase("gif")
                    || stringFileNameExtension.equalsIgnoreCase("eps")
                    || stringFileNameExtension.equalsIgnoreCase("bmp") || stringFileNameExtension.equalsIgnoreCase("tif")
                    || stringFileNameExtension.equalsIgnoreCase("tiff")) {
                Logger.i(TAG, "onCreate: 1 >> " + stringFileNameExtension);
                infos.add(MediaInfo.mediaLoader(new GalleryImageLoader(downloadFileModel.getFilePath())));
            } else if (stringFileNameExtension.equalsIgnoreCase("avi") || stringFileNameExtension.equalsIgnoreCase("flv")
                    || stringFileNameExtension.equalsIgnoreCase("wmv") || stringFileNameExtension.equalsIgnoreCase("mov")
                    || stringFileNameExtension.equalsIgnoreCase("mp4") || stringFileNameExtension.equalsIgnoreCase("mpg")
                    || stringFileNameExtension.equalsIgnoreCase("mpeg") || stringFileNameExtension.equalsIgnoreCase("3g2")
                    || stringFileNameExtension.equalsIgnoreCase("flv") || stringFileNameExtension.equalsIgnoreCase("3gp")) {
                // Video files are also previewed from their own path, through a different loader
                // than pictures.
                infos.add(MediaInfo.mediaLoader(new GlideImageLoader(downloadFileModel.getFilePath())));

            } else if (stringFileNameExtension.equalsIgnoreCase("doc") || stringFileNameExtension.equalsIgnoreCase("docx")
                    || stringFileNameExtension.equalsIgnoreCase("rtf")
                    || stringFileNameExtension.equalsIgnoreCase("odt") || stringFileNameExtension.equalsIgnoreCase("ods")
                    || stringFileNameExtension.equalsIgnoreCase("html")
                    || stringFileNameExtension.equalsIgnoreCase("htm") || stringFileNameExtension.equalsIgnoreCase("txt")) {
                // DefaultImageLoader is given a Bitmap, so the fixed document icon is first drawn
                // into one by toBitmap.
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));

            } else if (stringFileNameExtension.equalsIgnoreCase("ppt") || stringFileNameExtension.equalsIgnoreCase("pptx")) {
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_powerpoint_new))));

            } else if (stringFileNameExtension.equalsIgnoreCase("xls") || stringFileNameExtension.equalsIgnoreCase("xlsx")) {
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_powerpoint_new))));

            } else if (stringFileNameExtension.equalsIgnoreCase("pdf") || stringFileNameExtension.equalsIgnoreCase("odf")) {
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));

            } else if (stringFileNameExtension.equalsIgnoreCase("mp3") || stringFileNameExtension.equalsIgnoreCase("ogg")
                    || stringFileNameExtension.equalsIgnoreCase("aac") || stringFileNameExtension.equalsIgnoreCase("wma")
                    || stringFileNameExtension.equalsIgnoreCase("flac")) {
                infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));

            } else {
                // Any other extension is taken as a YouTube link: the video id pulled from the
                // path is placed between the fixed thumbnail prefix and "/0.jpg", and that image
                // is loaded as the preview.
                String thumbImg = "https://img.youtube.com/vi/" + CommonUtils.getVideoIdFromYTLink(downloadFileModel.getFilePath()) + "/0.jpg";
                infos.add(MediaInfo.mediaLoader(new PicassoImageLoader(thumbImg)));
            }
        }

        // The tap handler runs for the item shown at tap time and dispatches on its extension
        // again; setCurrentItem comes after addMedia, when the page it selects exists.
        scrollGalleryView.setThumbnailSize(200)
                .setZoom(true)
                .addOnImageClickListener(() -> {
                    // The tapped item is found by the gallery's current index, which works because
                    // pages and list share order.
                    String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                    String fileId = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFileId();
                    String stringFileNameExtension = CommonUtils.getExtension(filePath);
                    if (stringFileNameExtension.equalsIgnoreCase("avi") || stringFileNameExtension.equalsIgnoreCase("flv")
                            || stringFileNameExtension.equalsIgnoreCase("wmv") || stringFileNameExtension.equalsIgnoreCase("mov")
                            || stringFileNameExtension.equalsIgnoreCase("mp4") || stringFileNameExtension.equalsIgnoreCase("mpg")
                            || stringFileNameExtension.equalsIgnoreCase("mpeg") || stringFileNameExtension.equalsIgnoreCase("3g2")
                            || stringFileNameExtension.equalsIgnoreCase("flv") || stringFileNameExtension.equalsIgnoreCase("3gp")) {

                        String fileName = URLUtil.guessFileName(filePath, null, null);
                        File file = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // Tapping a video downloads it through CommonUtils.downloadFile into the
                        // material folder, under the name URLUtil guesses from its URL, and the
                        // dimmed background is then hidden.
                        CommonUtils.downloadFile(filePath, fileName, CommonUtil.getMaterialPath(mContext) + fileName);
                        vBackground.setVisibility(View.GONE);

                    } else if (stringFileNameExtension.equalsIgnoreCase("jpg") || stringFileNameExtension.equalsIgnoreCase("png")
                            || stringFileNameExtension.equalsIgnoreCase("jpeg") || stringFileNameExtension.equalsIgnoreCase("gif")
                            || stringFileNameExtension.equalsIgnoreCase("eps")
                            || stringFileNameExtension.equalsIgnoreCase("bmp") || stringFileNameExtension.equalsIgnoreCase("tif")
                            || stringFileNameExtension.equalsIgnoreCase("tiff")) {

                        // Tapping a picture toggles the thumbnail strip; flag holds the current
                        // state so each tap flips it.
                        if (flag == 1) {
                            scrollGalleryView.hideThumbnails();
                            flag = 0;
                        } else {
                            scrollGalleryView.showThumbnails();
                            flag = 1;
                        }
                        Logger.i(TAG, "onCreate: 2 >> " + filePath);
                        Logger.d("", "onClick: === Image");
                    } else if (stringFileNameExtension.equalsIgnoreCase("doc") || stringFileNameExtension.equalsIgnoreCase("docx")
                            || stringFileNameExtension.equalsIgnoreCase("odt")
                            || stringFileNameExtension.equalsIgnoreCase("ods") || stringFileNameExtension.equalsIgnoreCase("ppt")
                            || stringFileNameExtension.equalsIgnoreCase("pptx")
                            || stringFileNameExtension.equalsIgnoreCase("html") || stringFileNameExtension.equalsIgnoreCase("htm")
                            || stringFileNameExtension.equalsIgnoreCase("txt") || stringFileNameExtension.equalsIgnoreCase("xls")
                            || stringFileNameExtension.equalsIgnoreCase("xlsx") || stringFileNameExtension.equalsIgnoreCase("odf")
                            || stringFileNameExtension.equalsIgnoreCase("rtf")) {
                        // Documents, slides and sheets are downloaded into the material folder;
                        // "pdf" is not in this list, so a PDF reaches the next branch instead.
                        String fileName = URLUtil.guessFileName(filePath, null, null);
                        CommonUtils.downloadFile(filePath, fileName, CommonUtil.getMaterialPath(mContext) + fileName);

                    } else if (stringFileNameExtension.equalsIgnoreCase("pdf")) {
                        String fileName = URLUtil.guessFileName(filePath, null, null);
                        String filePathLocal = CommonUtil.getMaterialPath(mContext) + fileName;
                        File file = new File(filePathLocal);

                        Logger.i(TAG, "onCreate: isSecure >>" + arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getSecure());
                        // A PDF goes to openNormalAndSecurePdf with the local target path and the
                        // item's secure value rather than to a plain download.
                        CommonUtils.openNormalAndSecurePdf(filePath, fileName, filePathLocal, arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getSecure());
                    } else if (stringFileNameExtension.equalsIgnoreCase("mp3") || stringFileNameExtension.equalsIgnoreCase("ogg")
                            || stringFileNameExtension.equalsIgnoreCase("aac") || stringFileNameExtension.equalsIgnoreCase("wma")
                            || stringFileNameExtension.equalsIgnoreCase("flac")) {

                        String fileName = URLUtil.guessFileName(filePath, null, null);
                        CommonUtils.downloadFile(filePath, fileName, CommonUtil.getMaterialPath(mContext) + fileName);
                    } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
                        Intent viewPlayerActivity = new Intent(mContext, YoutubeViewPlayerActivity.class);
                        viewPlayerActivity.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(filePath));
                        mContext.startActivity(viewPlayerActivity);
                    } else {
                        // Anything left, such as a path that is not a web URL, only shows the
                        // premium material message.
                        Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                    }
                })
                .setFragmentManager(getSupportFragmentManager())
                .addMedia(infos)
                .setCurrentItem(intAttachmentPosition);

        // Page changes re-run the per-type overlay setup; only onPageSelected does any work.
        scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
                String fileId = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFileId();

                String stringFileNameExtension = CommonUtils.getExtension(filePath);
                // The download button, play overlay and background are hidden first, so that a type
                // with no button never shows the overlay left over from the previous page.
                imgActionPlayDownload.setVisibility(View.GONE);
                imgActionPlay.setVisibility(View.GONE);
                vBackground.setVisibility(View.GONE);

                if (stringFileNameExtension.equalsIgnoreCase("avi") || stringFileNameExtension.equalsIgnoreCase("flv")
                        || stringFileNameExtension.equalsIgnoreCase("wmv") || stringFileNameExtension.equalsIgnoreCase("mov")
                        || stringFileNameExtension.equalsIgnoreCase("mp4") || stringFileNameExtension.equalsIgnoreCase("mpg")
                        || stringFileNameExtension.equalsIgnoreCase("mpeg") || stringFileNameExtension.equalsIgnoreCase("3g2")
                        || stringFileNameExtension.equalsIgnoreCase("flv") || stringFileNameExtension.equalsIgnoreCase("3gp")) {

                    // Videos and pictures go through downloadImage, where the cache check decides
                    // the overlays; the last argument is 1 for video handling and 0 for pictures.
                    downloadImage(filePath, fileId, 1);
                } else if (stringFileNameExtension.equalsIgnoreCase("jpg") || stringFileNameExtension.equalsIgnoreCase("png")
                        || stringFileNameExtension.equalsIgnoreCase("jpeg") || stringFileNameExtension.equalsIgnoreCase("gif")
                        || stringFileNameExtension.equalsIgnoreCase("eps")
                        || stringFileNameExtension.equalsIgnoreCase("bmp") || stringFileNameExtension.equalsIgnoreCase("tif")
                        || stringFileNameExtension.equalsIgnoreCase("tiff")) {
                    Logger.i(TAG, "onCreate: 3 >> " + filePath);
                    downloadImage(filePath, fileId, 0);
                } else if (stringFileNameExtension.equalsIgnoreCase("doc") || stringFileNameExtension.equalsIgnoreCase("docx")
                        || stringFileNameExtension.equalsIgnoreCase("odt")
                        || stringFileNameExtension.equalsIgnoreCase("ods") || stringFileNameExtension.equalsIgnoreCase("ppt")
                        || stringFileNameExtension.equalsIgnoreCase("pptx")
                        || stringFileNameExtension.equalsIgnoreCase("html") || stringFileNameExtension.equalsIgnoreCase("htm")
                        || stringFileNameExtension.equalsIgnoreCase("txt") || stringFileNameExtension.equalsIgnoreCase("xls")
                        || stringFileNameExtension.equalsIgnoreCase("xlsx") || stringFileNameExtension.equalsIgnoreCase("pdf")
                        || stringFileNameExtension.equalsIgnoreCase("odf") || stringFileNameExtension.equalsIgnoreCase("rtf")) {
                    // Unlike the tap handler, this list includes "pdf"; downloadDocument then
                    // splits PDFs from the rest.
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                    // setOnClickListener replaces any listener from an earlier page, and this one
                    // is bound to the item at the selected position.
                    imgActionPlayDownload.setOnClickListener(v -> downloadDocument(arrayListDownloadFiles.get(position)));

                } else if (stringFileNameExtension.equalsIgnoreCase("mp3") || stringFileNameExtension.equalsIgnoreCase("ogg")
                        || stringFileNameExtension.equalsIgnoreCase("aac") || stringFileNameExtension.equalsIgnoreCase("wma")
                        || stringFileNameExtension.equalsIgnoreCase("flac")) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);

                } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
                    imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlayDownload.setVisibility(View.VISIBLE);
                } else {
                    imgActionPlayDownload.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The page listener is added after setCurrentItem, so the opening page gets no
        // onPageSelected call from it; this block repeats the same per-type setup for that page.
        String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String fileId = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFileId();

        String stringFileNameExtension = CommonUtils.getExtension(filePath);
        if (stringFileNameExtension.equalsIgnoreCase("avi") || stringFileNameExtension.equalsIgnoreCase("flv")
                || stringFileNameExtension.equalsIgnoreCase("wmv") || stringFileNameExtension.equalsIgnoreCase("mov")
                || stringFileNameExtension.equalsIgnoreCase("mp4") || stringFileNameExtension.equalsIgnoreCase("mpg")
                || stringFileNameExtension.equalsIgnoreCase("mpeg") || stringFileNameExtension.equalsIgnoreCase("3g2")
                || stringFileNameExtension.equalsIgnoreCase("flv") || stringFileNameExtension.equalsIgnoreCase("3gp")) {

            downloadImage(filePath, fileId, 1);
        } else if (stringFileNameExtension.equalsIgnoreCase("jpg") || stringFileNameExtension.equalsIgnoreCase("png")
                || stringFileNameExtension.equalsIgnoreCase("jpeg") || stringFileNameExtension.equalsIgnoreCase("gif")
                || stringFileNameExtension.equalsIgnoreCase("eps")
                || stringFileNameExtension.equalsIgnoreCase("bmp") || stringFileNameExtension.equalsIgnoreCase("tif")
                || stringFileNameExtension.equalsIgnoreCase("tiff")) {
            downloadImage(filePath, fileId, 0);
            Logger.i(TAG, "onCreate: 4 >> " + filePath);
        } else if (stringFileNameExtension.equalsIgnoreCase("doc") || stringFileNameExtension.equalsIgnoreCase("docx")
                || stringFileNameExtension.equalsIgnoreCase("odt")
                || stringFileNameExtension.equalsIgnoreCase("ods") || stringFileNameExtension.equalsIgnoreCase("ppt")
                || stringFileNameExtension.equalsIgnoreCase("pptx")
                || stringFileNameExtension.equalsIgnoreCase("html") || stringFileNameExtension.equalsIgnoreCase("htm")
                || stringFileNameExtension.equalsIgnoreCase("txt") || stringFileNameExtension.equalsIgnoreCase("xls")
                || stringFileNameExtension.equalsIgnoreCase("xlsx") || stringFileNameExtension.equalsIgnoreCase("pdf")
                || stringFileNameExtension.equalsIgnoreCase("odf") || stringFileNameExtension.equalsIgnoreCase("rtf")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
            // Here the item is looked up at click time through the gallery's current index.
            imgActionPlayDownload.setOnClickListener(v -> downloadDocument(arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem())));

        } else if (stringFileNameExtension.equalsIgnoreCase("mp3") || stringFileNameExtension.equalsIgnoreCase("ogg")
                || stringFileNameExtension.equalsIgnoreCase("aac") || stringFileNameExtension.equalsIgnoreCase("wma")
                || stringFileNameExtension.equalsIgnoreCase("flac")) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);

        } else if (Patterns.WEB_URL.matcher(filePath).matches()) {
            imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
            imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
            imgActionPlayDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size. The drawable
     * needs a positive intrinsic width and height, as createBitmap rejects zero or negative sizes
     * and a plain color drawable reports -1.
     */
    private Bitmap toBitmap(int image) {
        Drawable drawable = getResources().getDrawable(image);
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // A drawable draws only inside its bounds, which start empty; without this call the bitmap
        // would stay blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sends a document item either to the PDF opener or to a plain download, both aimed at the
     * material folder under the name URLUtil guesses from the URL, e.g. a path ending in
     * "/report.pdf" gives "report.pdf".
     */
    private void downloadDocument(DownloadFileModel model) {
        String fileName = URLUtil.guessFileName(model.getFilePath(), null, null);
        String filePathLocal = CommonUtil.getMaterialPath(mContext) + fileName;
        if (CommonUtils.getExtension(model.getFilePath()).equalsIgnoreCase("pdf")) {
            CommonUtils.openNormalAndSecurePdf(model.getFilePath(), fileName, filePathLocal, model.getSecure());
        } else {
            CommonUtils.downloadFile(model.getFilePath(), fileName, filePathLocal);
        }
    }

    /**
     * @param url         - url which hit for download
     * @param currentId   - current file id
     * @param videosImage - 1 for videos, 0 for images
     */
    private void downloadImage(String url, String currentId, int videosImage) {

        // The extension field is shared across pages, so the download callbacks below read a copy
        // taken here, and a later page selection cannot change what they see.
        extension = checkExtension(url);
        String fileExtension = extension;
        // This is the gallery cache directory on external storage, named after the app. The
        // download below writes into this same folder.
        filepath = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/Gallery/";
        // mkdirs also creates any missing parent folders on first use.
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Worked example: a URL ending in "photo.JPEG" with file id "42" gives extension ".jpg"
        // and cache file "42.jpg" in the Gallery folder; the download below writes to the same
        // name, so a finished download is found here the next time.
        storeImage = new File(filepath, currentId + extension);
        Logger.d(TAG, "### file - " + storeImage);
        // A video's play button opens this copy, whether it was there already or the download
        // button below fetches it.
        File video = storeImage;
        // For videos the play overlay runs CommonUtils.downloadFile to the cache path; the
        // listener is set whether or not the file is cached, but this method only makes the
        // overlay visible in the cached and just-downloaded cases.
        if (videosImage == 1) {
            imgActionPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String fileName = URLUtil.guessFileName(url, null, null);
                    File file = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    CommonUtils.downloadFile(url, fileName, video.getPath());
                }
            });
        }

        // A cached file hides the download button and background; only a video can then show the
        // play overlay.
        if (storeImage.exists()) {
            if (videosImage == 1) {
                vBackground.setVisibility(View.GONE);
                imgActionPlayDownload.setVisibility(View.GONE);
                if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")
                        || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                        || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                        || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                    imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlay.setVisibility(View.GONE);
                } else {
                    imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                    imgActionPlay.setVisibility(View.VISIBLE);
                }
            } else {
                imgActionPlayDownload.setVisibility(View.GONE);
                vBackground.setVisibility(View.GONE);
                imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                imgActionPlay.setVisibility(View.GONE);
            }
        } else {
            // With no cached copy, the download button and dimmed background show and the play
            // overlay stays hidden until a download succeeds.
            imgActionPlayDownload.setVisibility(View.VISIBLE);
            imgActionPlay.setVisibility(View.GONE);
            vBackground.setVisibility(View.VISIBLE);
            imgActionPlayDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(filepath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The page index at tap time is kept so the callbacks can tell whether the
                    // user has since swiped away.
                    int downloadPage = scrollGalleryView.getCurrentItem();
                    // The first argument is the current time in milliseconds cast to int, which
                    // keeps only the low 32 bits and can be negative; the target path is the same
                    // file that storeImage names.
                    DownloadFileUtility.downloadFile((int) System.currentTimeMillis(), url, filepath + currentId + fileExtension, new DownloadFileUtility.OnDownloadFileListener() {
                        @Override
                        public void onSuccess(File file) {
                            com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.downloaded, Toast.LENGTH_SHORT).show();
                            // The dialog and toast are handled first, so they still appear after a
                            // swipe, but another page's overlays are left alone.
                            if (scrollGalleryView.getCurrentItem() != downloadPage) {
                                return;
                            }
                            imgActionPlayDownload.setVisibility(View.GONE);
                            vBackground.setVisibility(View.GONE);
                            // checkExtension keeps the leading dot, compare without it
                            String downloadedExtension = fileExtension.startsWith(".") ? fileExtension.substring(1) : fileExtension;
                            if (downloadedExtension.equalsIgnoreCase("jpg") || downloadedExtension.equalsIgnoreCase("png")
                                    || downloadedExtension.equalsIgnoreCase("jpeg") ||
                                    downloadedExtension.equalsIgnoreCase("gif") || downloadedExtension.equalsIgnoreCase("eps")
                                    || downloadedExtension.equalsIgnoreCase("bmp") ||
                                    downloadedExtension.equalsIgnoreCase("tif") || downloadedExtension.equalsIgnoreCase("tiff")) {
                                // A downloaded picture needs no overlay; any other type, which
                                // from this activity's calls means a video, gets the play button.
                                imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                                imgActionPlay.setVisibility(View.GONE);
                            } else {
                                imgActionPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
                                imgActionPlay.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            com.dordazo.classroom.utill.CommonUtil.cancelProgressDialog();
                            Toast.makeText(MyApplication.getAppContext(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                            if (scrollGalleryView.getCurrentItem() != downloadPage) {
                                return;
                            }
                            // A failed download restores the download button and background so the
                            // user can tap again.
                            imgActionPlayDownload.setVisibility(View.VISIBLE);
                            vBackground.setVisibility(View.VISIBLE);
                        }
                    });
                }
            });
        }

    }

    /**
     * Returns the normalized suffix with its leading dot, so ".JPEG" and ".jpeg" both become
     * ".jpg", and ".MP4" becomes ".mp4". The result is also written to the extension field. A
     * suffix not listed below is returned in lower case. A URL with no "." makes lastIndexOf return -1, and
     * substring(-1) then throws StringIndexOutOfBoundsException.
     */
    public String checkExtension(String extensionString) {
        // lastIndexOf takes the last dot anywhere in the string, so whatever follows it is kept:
        // "clip.mp4?t=1" yields ".mp4?t=1", which falls to the default branch.
        String substring = extensionString.substring(extensionString.lastIndexOf("."));
        // Matching is exact and case-sensitive, so only the listed spellings are mapped; the jpeg
        // forms collapse to ".jpg" while ".mpeg" stays ".mpeg", and ".Mp4" is not listed and
        // reaches the default.
        switch (substring) {
            case ".JPG":
                extension = ".jpg";
                break;
            case ".jpg":
                extension = ".jpg";
                break;
            case ".JPEG":
                extension = ".jpg";
                break;
            case ".jpeg":
                extension = ".jpg";
                break;
            case ".PNG":
                extension = ".png";
                break;
            case ".png":
                extension = ".png";
                break;
            case ".3gp":
                extension = ".3gp";
                break;
            case ".3g2":
                extension = ".3g2";
                break;
            case ".mp4":
                extension = ".mp4";
                break;
            case ".mpg":
                extension = ".mpg";
                break;
            case ".mpeg":
                extension = ".mpeg";
                break;
            case ".mov":
                extension = ".mov";
                break;
            case ".flv":
                extension = ".flv";
                break;
            case ".FLV":
                extension = ".flv";
                break;
            case ".wmv":
                extension = ".wmv";
                break;
            case ".MP4":
                extension = ".mp4";
                break;
            case ".mp3":
                extension = ".mp3";
                break;
            case ".MP3":
                extension = ".mp3";
                break;
            default:
                // The default keeps the whole suffix lower-cased, e.g. ".GIF" becomes ".gif" and
                // ".Mp4" becomes ".mp4".
                extension = substring.toLowerCase();
                break;
        }
        return extension;
    }
}
