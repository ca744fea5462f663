/*
 * Shows an announcement's attachments in a swipeable, zoomable gallery and acts on the selected
 * one. onCreate reads the attachment list and the starting position from the intent extras. It
 * maps each file's extension to a thumbnail loader, so the gallery's pages line up index for index
 * with arrayListDownloadFiles. A tap on a page, a page change and the initial setup all look up
 * the current item by that shared index. They classify it by extension again to choose between
 * downloading, opening a PDF, playing a YouTube link or toggling the thumbnails, and to set the
 * play/download icon.
 */
package com.dordazo.announcement;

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

public class MyAnnouncementListGalleryOpenViewActivity extends ParentAppCompatActivity {

  @BindView(R.id.scroll_gallery_view)
  ScrollGalleryView scrollGalleryView;
  @BindView(R.id.btnClose)
  ImageView btnClose;
  @BindView(R.id.imgActionPlayDownload)
  ImageView imgActionPlayDownload;
  /**
   * Attachments as passed in the intent. Its order defines the gallery page indexes used by every
   * handler below.
   */
  private ArrayList<DownloadFileModel> arrayListDownloadFiles = new ArrayList<DownloadFileModel>();
  /**
   * Page shown first, taken from the "position" extra.
   */
  private int intAttachmentPosition = 0;
  /**
   * Thumbnail strip state for image taps: 1 means shown, 0 means hidden. It starts at 1 to match
   * the gallery's initial state.
   */
  int flag = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_gallery_open_view);
    ButterKnife.bind(this);
    // getExtras() must be non-null and carry "attachmentdata" and "position". A missing list makes
    // the size() call below throw, and a missing position falls back to 0.
    arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
    intAttachmentPosition = getIntent().getExtras().getInt("position");

    // Exactly one MediaInfo is added per attachment in the same order, even for unknown types.
    // This keeps getCurrentItem() a valid index into arrayListDownloadFiles.
    List<MediaInfo> infos = new ArrayList<>(arrayListDownloadFiles.size());

    for (DownloadFileModel resourceBean : arrayListDownloadFiles) {
      // Every later branch compares this extension case-insensitively, so "JPG" and "jpg" take the
      // same path.
      String attachmentType = CommonUtils.getExtension(resourceBean.getFilePath());

      if (attachmentType.equalsIgnoreCase("jpg") ||
          attachmentType.equalsIgnoreCase("png") ||
          attachmentType.equalsIgnoreCase("jpeg") ||
          attachmentType.equalsIgnoreCase("gif") ||
          attachmentType.equalsIgnoreCase("eps") ||
          attachmentType.equalsIgnoreCase("bmp") ||
          attachmentType.equalsIgnoreCase("tif") ||
          attachmentType.equalsIgnoreCase("tiff")
      ) {
        // Images load their thumbnail straight from the file path through Picasso.
        infos.add(MediaInfo.mediaLoader(new PicassoImageLoader(resourceBean.getFilePath())));
      } else if (attachmentType.equalsIgnoreCase("avi") ||
          attachmentType.equalsIgnoreCase("flv") ||
          attachmentType.equalsIgnoreCase("wmv") ||
          attachmentType.equalsIgnoreCase("mov") ||
          attachmentType.equalsIgnoreCase("mp4") ||
          attachmentType.equalsIgnoreCase("mpg") ||
          attachmentType.equalsIgnoreCase("mpeg") ||
          attachmentType.equalsIgnoreCase("3g2") ||
          attachmentType.equalsIgnoreCase("flv") ||
          attachmentType.equalsIgnoreCase("3gp")
      ) {
        // Videos go through the Glide-based loader with the raw file path rather than a fixed
        // icon.
        infos.add(MediaInfo.mediaLoader(new GlideImageLoader(resourceBean.getFilePath())));
      } else if (attachmentType.equalsIgnoreCase("doc") ||
          attachmentType.equalsIgnoreCase("docx") ||
          attachmentType.equalsIgnoreCase("rtf") ||
          attachmentType.equalsIgnoreCase("odt") ||
          attachmentType.equalsIgnoreCase("ods") ||
          attachmentType.equalsIgnoreCase("html") ||
          attachmentType.equalsIgnoreCase("htm") ||
          attachmentType.equalsIgnoreCase("txt") ||
          attachmentType.equalsIgnoreCase("odf")) {
        // Word, PowerPoint and Excel files all show the same ic_doc_new bitmap, rendered locally
        // by toBitmap.
        infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));
      } else if (attachmentType.equalsIgnoreCase("ppt") ||
          attachmentType.equalsIgnoreCase("pptx")) {
        infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));
      } else if (attachmentType.equalsIgnoreCase("xls") ||
          attachmentType.equalsIgnoreCase("xlsx")) {
        infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_doc_new))));
      } else if (attachmentType.equalsIgnoreCase("pdf")) {
        infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_pdf_new))));
      } else if (attachmentType.equalsIgnoreCase("mp3") ||
          attachmentType.equalsIgnoreCase("ogg") ||
          attachmentType.equalsIgnoreCase("aac") ||
          attachmentType.equalsIgnoreCase("wma") ||
          attachmentType.equalsIgnoreCase("flac")
      ) {
        // Audio files show a static ic_mp3_new icon.
        infos.add(MediaInfo.mediaLoader(new DefaultImageLoader(toBitmap(R.drawable.ic_mp3_new))));
      } else {
        String url = CommonUtils.getVideoIdFromYTLink(resourceBean.getFilePath());
        String imgURL = "https://img.youtube.com/vi/" + url + "/0.jpg";
        infos.add(MediaInfo.mediaLoader(new PicassoImageLoader(imgURL)));

      }

    }

    // Thumbnails are 200 in size, pinch zoom is on, and the click listener acts on whatever page
    // is current. The chain ends by adding the media and jumping to the position passed in the
    // intent.
    scrollGalleryView.setThumbnailSize(200)
        .setZoom(true).addOnImageClickListener(() -> {
      // The gallery page index is used directly against arrayListDownloadFiles, which relies on
      // the one-to-one order set up above.
      String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
      String attachmentType = CommonUtils.getExtension(filePath);

      if (attachmentType.equalsIgnoreCase("avi") ||
          attachmentType.equalsIgnoreCase("flv") ||
          attachmentType.equalsIgnoreCase("wmv") ||
          attachmentType.equalsIgnoreCase("mov") ||
          attachmentType.equalsIgnoreCase("mp4") ||
          attachmentType.equalsIgnoreCase("mpg") ||
          attachmentType.equalsIgnoreCase("mpeg") ||
          attachmentType.equalsIgnoreCase("3g2") ||
          attachmentType.equalsIgnoreCase("3gp")
      ) {
        // With null content-disposition and MIME type, guessFileName derives the name from the URL
        // alone. For example, .../lesson.mp4 gives lesson.mp4, which is appended to the
        // announcement path as the download target.
        String fileName = URLUtil.guessFileName(filePath, null, null);
        // Ensures a ".mycc" folder exists at the external storage root before the download.
        // mkdirs() returns false rather than throwing when it cannot create the folder, and that
        // result is ignored.
        File myFileDir = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
        if (!myFileDir.exists()) {
          myFileDir.mkdirs(); //creates directory if it doesnt exist
        }
        CommonUtils.downloadFile(filePath, fileName, CommonUtil.getAnnouncementPath(mContext) + fileName);

      } else if (attachmentType.equalsIgnoreCase("jpg") ||
          attachmentType.equalsIgnoreCase("png") ||
          attachmentType.equalsIgnoreCase("jpeg") ||
          attachmentType.equalsIgnoreCase("gif") ||
          attachmentType.equalsIgnoreCase("eps") ||
          attachmentType.equalsIgnoreCase("bmp") ||
          attachmentType.equalsIgnoreCase("tif") ||
          attachmentType.equalsIgnoreCase("tiff")) {
        // Each image tap flips the thumbnail strip. The first tap hides it and sets flag to 0, and
        // the next shows it again and sets flag to 1.
        if (flag == 1) {
          scrollGalleryView.hideThumbnails();
          flag = 0;
        }else {
          scrollGalleryView.showThumbnails();
          flag = 1;
        }
        Logger.d("", "onClick: === Image");
      } else if (attachmentType.equalsIgnoreCase("doc") ||
          attachmentType.equalsIgnoreCase("docx") ||
          attachmentType.equalsIgnoreCase("odt") ||
          attachmentType.equalsIgnoreCase("ods") ||
          attachmentType.equalsIgnoreCase("ppt") ||
          attachmentType.equalsIgnoreCase("pptx") ||
          attachmentType.equalsIgnoreCase("html") ||
          attachmentType.equalsIgnoreCase("htm") ||
          attachmentType.equalsIgnoreCase("txt") ||
          attachmentType.equalsIgnoreCase("xls") ||
          attachmentType.equalsIgnoreCase("xlsx") ||
          attachmentType.equalsIgnoreCase("rtf") ||
          attachmentType.equalsIgnoreCase("odf")
      ) {
        // Office, HTML, text and OpenDocument files are downloaded under their URL-derived name,
        // the same way as videos and audio.
        String fileName = URLUtil.guessFileName(filePath, null, null);
        CommonUtils.downloadFile(filePath, fileName, CommonUtil.getAnnouncementPath(mContext) + fileName);
      } else if (attachmentType.equalsIgnoreCase("pdf")) {
        String fileName = URLUtil.guessFileName(filePath, null, null);
        // PDF is the only type sent to openNormalPdf instead of downloadFile.
        CommonUtils.openNormalPdf(filePath, fileName, CommonUtil.getAnnouncementPath(mContext) + fileName);

      } else if (attachmentType.equalsIgnoreCase("mp3") ||
          attachmentType.equalsIgnoreCase("ogg") ||
          attachmentType.equalsIgnoreCase("aac") ||
          attachmentType.equalsIgnoreCase("wma") ||
          attachmentType.equalsIgnoreCase("flac")
      ) {
        String fileName = URLUtil.guessFileName(filePath, null, null);
        CommonUtils.downloadFile(filePath, fileName, CommonUtil.getAnnouncementPath(mContext) + fileName);
      } else {
        // Remaining paths play in YouTubeViewPlayerActivity only if the whole string matches
        // Patterns.WEB_URL. Otherwise a toast is shown and nothing is opened.
        if (Patterns.WEB_URL.matcher(filePath).matches()) {
          Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
          intent.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(filePath));
          mContext.startActivity(intent);
        } else {
          Toast.makeText(mContext, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
        }
      }

    }).setFragmentManager(getSupportFragmentManager())
        .addMedia(infos).setCurrentItem(intAttachmentPosition);
    // Keeps the overlay icon in step with the page the user swipes to. The scroll callbacks are
    // left empty.
    scrollGalleryView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Reads getCurrentItem() instead of the position argument. Both index the same list, so
        // the attachment used is the same.
        String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
        String attachmentType = CommonUtils.getExtension(filePath);

        // The icon rules use the same extension groups as the tap handler. Video, audio and web
        // links get the play icon. Documents, including pdf, get the download icon. Images and
        // unmatched non-URL paths hide it.
        if (attachmentType.equalsIgnoreCase("avi") ||
            attachmentType.equalsIgnoreCase("flv") ||
            attachmentType.equalsIgnoreCase("wmv") ||
            attachmentType.equalsIgnoreCase("mov") ||
            attachmentType.equalsIgnoreCase("mp4") ||
            attachmentType.equalsIgnoreCase("mpg") ||
            attachmentType.equalsIgnoreCase("mpeg") ||
            attachmentType.equalsIgnoreCase("3g2") ||
            attachmentType.equalsIgnoreCase("flv") ||
            attachmentType.equalsIgnoreCase("3gp")) {
          imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
          imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (attachmentType.equalsIgnoreCase("jpg") ||
            attachmentType.equalsIgnoreCase("png") ||
            attachmentType.equalsIgnoreCase("jpeg") ||
            attachmentType.equalsIgnoreCase("gif") ||
            attachmentType.equalsIgnoreCase("eps") ||
            attachmentType.equalsIgnoreCase("bmp") ||
            attachmentType.equalsIgnoreCase("tif") ||
            attachmentType.equalsIgnoreCase("tiff")
        ) {
          imgActionPlayDownload.setVisibility(View.GONE);
        } else if (attachmentType.equalsIgnoreCase("doc") ||
            attachmentType.equalsIgnoreCase("docx") ||
            attachmentType.equalsIgnoreCase("odt") ||
            attachmentType.equalsIgnoreCase("ods") ||
            attachmentType.equalsIgnoreCase("ppt") ||
            attachmentType.equalsIgnoreCase("pptx") ||
            attachmentType.equalsIgnoreCase("html") ||
            attachmentType.equalsIgnoreCase("htm") ||
            attachmentType.equalsIgnoreCase("txt") ||
            attachmentType.equalsIgnoreCase("xls") ||
            attachmentType.equalsIgnoreCase("xlsx") ||
            attachmentType.equalsIgnoreCase("pdf") ||
            attachmentType.equalsIgnoreCase("rtf") ||
            attachmentType.equalsIgnoreCase("odf")) {
          imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
          imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else if (attachmentType.equalsIgnoreCase("mp3") ||
            attachmentType.equalsIgnoreCase("ogg") ||
            attachmentType.equalsIgnoreCase("aac") ||
            attachmentType.equalsIgnoreCase("wma") ||
            attachmentType.equalsIgnoreCase("flac")) {
          imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
          imgActionPlayDownload.setVisibility(View.VISIBLE);
        } else {
          if (Patterns.WEB_URL.matcher(filePath).matches()) {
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

    // Closing only finishes this activity and returns no result.
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // The page listener is registered after setCurrentItem, so the icon for the first page shown
    // is set here by repeating the same rules once.
    String filePath = arrayListDownloadFiles.get(scrollGalleryView.getCurrentItem()).getFilePath();
    String attachmentType = CommonUtils.getExtension(filePath);

    if (attachmentType.equalsIgnoreCase("avi") ||
        attachmentType.equalsIgnoreCase("flv") ||
        attachmentType.equalsIgnoreCase("wmv") ||
        attachmentType.equalsIgnoreCase("mov") ||
        attachmentType.equalsIgnoreCase("mp4") ||
        attachmentType.equalsIgnoreCase("mpg") ||
        attachmentType.equalsIgnoreCase("mpeg") ||
        attachmentType.equalsIgnoreCase("3g2") ||
        attachmentType.equalsIgnoreCase("flv") ||
        attachmentType.equalsIgnoreCase("3gp")) {
      imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
      imgActionPlayDownload.setVisibility(View.VISIBLE);
    } else if (attachmentType.equalsIgnoreCase("jpg") ||
        attachmentType.equalsIgnoreCase("png") ||
        attachmentType.equalsIgnoreCase("jpeg") ||
        attachmentType.equalsIgnoreCase("gif") ||
        attachmentType.equalsIgnoreCase("eps") ||
        attachmentType.equalsIgnoreCase("bmp") ||
        attachmentType.equalsIgnoreCase("tif") ||
        attachmentType.equalsIgnoreCase("tiff")
    ) {
      imgActionPlayDownload.setVisibility(View.GONE);
    } else if (attachmentType.equalsIgnoreCase("doc") ||
        attachmentType.equalsIgnoreCase("docx") ||
        attachmentType.equalsIgnoreCase("odt") ||
        attachmentType.equalsIgnoreCase("ods") ||
        attachmentType.equalsIgnoreCase("ppt") ||
        attachmentType.equalsIgnoreCase("pptx") ||
        attachmentType.equalsIgnoreCase("html") ||
        attachmentType.equalsIgnoreCase("htm") ||
        attachmentType.equalsIgnoreCase("txt") ||
        attachmentType.equalsIgnoreCase("xls") ||
        attachmentType.equalsIgnoreCase("xlsx") ||
        attachmentType.equalsIgnoreCase("pdf") ||
        attachmentType.equalsIgnoreCase("rtf") ||
        attachmentType.equalsIgnoreCase("odf")) {
      imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_download_new));
      imgActionPlayDownload.setVisibility(View.VISIBLE);
    } else if (attachmentType.equalsIgnoreCase("mp3") ||
        attachmentType.equalsIgnoreCase("ogg") ||
        attachmentType.equalsIgnoreCase("aac") ||
        attachmentType.equalsIgnoreCase("wma") ||
        attachmentType.equalsIgnoreCase("flac")) {
      imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
      imgActionPlayDownload.setVisibility(View.VISIBLE);
    } else {
      if (Patterns.WEB_URL.matcher(filePath).matches()) {
        imgActionPlayDownload.setImageDrawable(getResources().getDrawable(R.drawable.ic_playblue_new));
        imgActionPlayDownload.setVisibility(View.VISIBLE);
      } else {
        imgActionPlayDownload.setVisibility(View.GONE);
      }
    }

  }

  /**
   * Renders a drawable resource into a new ARGB_8888 bitmap at its intrinsic size, at 4 bytes per
   * pixel. For example, a 96x96 icon takes 36,864 bytes. A drawable with no intrinsic size reports
   * -1, and createBitmap throws for that.
   */
  private Bitmap toBitmap(int image) {
    Drawable d1 = getResources().getDrawable(image);
    Canvas canvas = new Canvas();
    Bitmap bm = Bitmap.createBitmap(d1.getIntrinsicWidth(), d1.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    // The canvas must target the bitmap before draw(), or the drawing has nowhere to go.
    canvas.setBitmap(bm);
    //assuming 0,0 to be top left.
    d1.setBounds(0, 0, d1.getIntrinsicWidth(), d1.getIntrinsicHeight());
    // Draws over the full bitmap, because the bounds were set to the same intrinsic width and
    // height just above.
    d1.draw(canvas);
    return bm;
  }

}
