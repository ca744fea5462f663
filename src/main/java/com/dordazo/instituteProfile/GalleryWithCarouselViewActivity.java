/*
 * Shows a list of attachments from the launching intent as a swipeable carousel, with one page per
 * attachment, starting at a given position. onCreate inflates the layout and binds the views.
 * initialization then reads the extras, installs the inner adapter on the pager held by
 * pagerContainer, and applies the CoverFlow styling. The adapter chooses each page's preview and
 * tap action from the file path's extension. Images are drawn with Picasso, videos are handed to
 * Glide, documents and audio get a fixed icon, and other web URLs are treated as YouTube links.
 * The close button finishes the activity.
 */
package com.dordazo.instituteProfile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.activity.YoutubeViewPlayerActivity;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.model.DownloadFileModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Acts as its own click listener, and btnClose is the only view registered with it.
 */
public class GalleryWithCarouselViewActivity extends ParentAppCompatActivity implements View.OnClickListener {
    private static final String TAG = "GalleryWithCarouselViewActivity";
    @BindView(R.id.pagerContainer)
    PagerContainer pagerContainer;
    @BindView(R.id.btnClose)
    ImageView btnClose;
    /**
     * Starts empty and is replaced by the intent's list in initialization. The adapter reads it
     * for its page count and for each page's file path.
     */
    private List<DownloadFileModel> arrayListDownloadFiles = new ArrayList<>();
    /**
     * Index of the page shown first. Bundle.getInt returns 0 when the position extra is absent, so
     * the carousel then opens on the first page.
     */
    private int intAttachmentPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_viewwith_corausal);
        // Binding must follow setContentView so the ids in the generated binding resolve against
        // the inflated layout. initialization relies on the bound pagerContainer and btnClose.
        ButterKnife.bind(this);
        initialization();
    }

    private void initialization() {
        // Without the attachment extra, the method returns before any adapter is attached and
        // before btnClose gets its click listener.
        if (!getIntent().hasExtra("attachmentdata"))
            return;
        arrayListDownloadFiles = getIntent().getExtras().getParcelableArrayList("attachmentdata");
        intAttachmentPosition = getIntent().getExtras().getInt("position");
        ViewPager pager = pagerContainer.getViewPager();
        pager.setAdapter(new MyPagerAdapter());
        // Called after the adapter is set so the page count is known. ViewPager clamps the index
        // to the valid range, so position 9 with five attachments opens on the fifth page.
        pager.setCurrentItem(intAttachmentPosition);
        // Lets neighbouring pages draw outside the pager's own bounds, so they stay visible beside
        // the current page.
        pager.setClipChildren(false);
        // Keeps up to 15 pages on each side alive, so as many as 31 pages can be instantiated at
        // once. Their image loads start when the pages are built, not when the user views them.
        pager.setOffscreenPageLimit(15);
        btnClose.setOnClickListener(this);
        // Applies the CoverFlow page transform and margin to this pager, after the adapter and
        // starting item are already in place.
        new CoverFlow.Builder()
                .with(pager)
                .scale(0.3f)
                .pagerMargin(getResources().getDimensionPixelSize(R.dimen.pager_margin))
                .spaceSize(0f)
                .build();
    }

    @Override
    public void onClick(final View view) {
        // btnClose is the only id handled; any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.btnClose:
                finish();
        }
    }

    /**
     * Builds one page per attachment. Each page is the inflated item_cover view itself, and that
     * view also serves as the page key.
     */
    private class MyPagerAdapter extends PagerAdapter {
        /**
         * These fields are overwritten on every instantiateItem call. Because neighbouring pages
         * are built ahead, they end up pointing at the most recently inflated page, not the one
         * the user is viewing. The Picasso callbacks therefore hide the spinner captured for their
         * own page rather than reading mProgressBar.
         */
        private ImageView imageView;
        private ProgressBar mProgressBar;

        @Override
        public int getCount() {
            return arrayListDownloadFiles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view as its key, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent; the view is added to the container at the end of this
            // method.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_cover, null);
            imageView = (ImageView) view.findViewById(R.id.image_cover);
            ImageView imgThumbnailIcon = (ImageView) view.findViewById(R.id.img_ThumbnailIcon);
            ImageView imgThumbnailVideoIcon = (ImageView) view.findViewById(R.id.img_ThumbnailVideoIcon);
            mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            final ProgressBar pageProgressBar = mProgressBar;
            // Every branch below, and the tap handler, keys off this value. The checks ignore
            // case, so JPG and jpg match alike. Extension checks run before the web-URL test, so a
            // link whose path ends in .mp4 takes the video branch rather than the YouTube one.
            final String extension = CommonUtils.getExtension(arrayListDownloadFiles.get(position).getFilePath());
            /* ===== Image File =====*/
            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")
                    || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                    || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                    || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Any path containing http, which also covers https, is loaded as a URL with an
                // error icon. Every other path is opened as a local File, scaled with centerCrop
                // and given no error icon.
                if (arrayListDownloadFiles.get(position).getFilePath().contains("https")
                        || arrayListDownloadFiles.get(position).getFilePath().contains("http")) {

                    Picasso.with(mActivity)
                            .load(arrayListDownloadFiles.get(position).getFilePath())
                            .placeholder(R.drawable.img_background_trasparent)
                            .error(R.drawable.icon)
                            .fit()
                            .into(imageView, new Callback() {
                                // The spinner is hidden whichever way the load ends, so it does
                                // not stay up after Picasso finishes.
                                @Override
                                public void onSuccess() {
                                    pageProgressBar.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError() {
                                    pageProgressBar.setVisibility(View.GONE);
                                }
                            });
                } else {
                    Picasso.with(mContext)
                            .load(new File(arrayListDownloadFiles.get(position).getFilePath()))
                            .placeholder(R.drawable.img_background_trasparent)
                            .fit()
                            .centerCrop()
                            .into(imageView, new Callback() {
                                @Override
                                public void onSuccess() {
                                    pageProgressBar.setVisibility(View.GONE);
                                }
                                @Override
                                public void onError() {
                                    pageProgressBar.setVisibility(View.GONE);
                                }
                            });
                }
                // All typed branches set both badge views, because the same layout serves every
                // file type and would otherwise keep its inflated defaults.
                imgThumbnailIcon.setVisibility(View.VISIBLE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);
                /* ===== Video File =======*/
            } else if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv")
                    || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov")
                    || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg")
                    || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2")
                    || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {

                imgThumbnailVideoIcon.setVisibility(View.VISIBLE);
                imgThumbnailIcon.setVisibility(View.GONE);
                // This branch has no load callback, so the spinner is hidden before Glide starts
                // loading the path.
                mProgressBar.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(arrayListDownloadFiles.get(position).getFilePath())
                        .into(imageView);
                /* ===== Document File =======*/
            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")
                    || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods")
                    || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm")
                    || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("odf")) {
                // Documents show a fixed icon drawn at 60x60 pixels inside a 500x500 view. The
                // padding is 60 horizontally and 30 vertically, which leaves a 380x440 content
                // area.
                mProgressBar.setVisibility(View.GONE);
                Picasso.with(mContext)
                        .load(R.drawable.ic_doc_new)
                        .placeholder(R.drawable.ic_doc_new)
                        .resize(60, 60)
                        .into(imageView);
                imageView.setPadding(60, 30, 60, 30);
                imageView.getLayoutParams().height = 500;
                imageView.getLayoutParams().width = 500;
                // Needed because the new size is written directly into the existing layout params,
                // which does not by itself trigger a layout pass.
                imageView.requestLayout();
                imgThumbnailIcon.setVisibility(View.GONE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);

            } else if (extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")) {
                // Presentation files, and the spreadsheet and rtf branches below, use the same
                // document icon, padding and 500x500 sizing as the branch above.
                mProgressBar.setVisibility(View.GONE);
                Picasso.with(mContext)
                        .load(R.drawable.ic_doc_new)
                        .placeholder(R.drawable.ic_doc_new)
                        .resize(60, 60)
                        .into(imageView);
                imageView.setPadding(60, 30, 60, 30);
                imageView.getLayoutParams().height = 500;
                imageView.getLayoutParams().width = 500;
                imageView.requestLayout();
                imgThumbnailIcon.setVisibility(View.GONE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);
            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                mProgressBar.setVisibility(View.GONE);
                Picasso.with(mContext)
                        .load(R.drawable.ic_doc_new)
                        .placeholder(R.drawable.ic_doc_new)
                        .resize(60, 60)
                        .into(imageView);
                imageView.setPadding(60, 30, 60, 30);
                imageView.getLayoutParams().height = 500;
                imageView.getLayoutParams().width = 500;
                imageView.requestLayout();
                imgThumbnailIcon.setVisibility(View.GONE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);
            } else if (extension.equalsIgnoreCase("rtf")) {
                mProgressBar.setVisibility(View.GONE);
                Picasso.with(mContext)
                        .load(R.drawable.ic_doc_new)
                        .placeholder(R.drawable.ic_doc_new)
                        .resize(60, 60)
                        .into(imageView);
                imageView.setPadding(60, 30, 60, 30);
                imageView.getLayoutParams().height = 500;
                imageView.getLayoutParams().width = 500;
                imageView.requestLayout();
                imgThumbnailIcon.setVisibility(View.GONE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);
            } else if (extension.equalsIgnoreCase("pdf")) {
                // PDFs get their own icon with the same padding and sizing as documents.
                mProgressBar.setVisibility(View.GONE);
                Picasso.with(mContext)
                        .load(R.drawable.ic_pdf_new)
                        .placeholder(R.drawable.ic_pdf_new)
                        .resize(60, 60)
                        .into(imageView);
                imageView.setPadding(60, 30, 60, 30);
                imageView.getLayoutParams().height = 500;
                imageView.getLayoutParams().width = 500;
                imageView.requestLayout();
                imgThumbnailIcon.setVisibility(View.GONE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);
            } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg")
                    || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma")
                    || extension.equalsIgnoreCase("flac")) {
                // Audio files get their own icon with the same padding and sizing as documents.
                mProgressBar.setVisibility(View.GONE);
                Picasso.with(mContext)
                        .load(R.drawable.ic_mp3_new)
                        .placeholder(R.drawable.ic_mp3_new)
                        .resize(60, 60)
                        .into(imageView);
                imageView.setPadding(60, 30, 60, 30);
                imageView.getLayoutParams().height = 500;
                imageView.getLayoutParams().width = 500;
                imageView.requestLayout();
                imgThumbnailIcon.setVisibility(View.GONE);
                imgThumbnailVideoIcon.setVisibility(View.GONE);
            } else if (Patterns.WEB_URL.matcher(arrayListDownloadFiles.get(position).getFilePath()).matches()) {
                /* ===== YouTube link =======*/
                imgThumbnailVideoIcon.setVisibility(View.VISIBLE);
                imgThumbnailIcon.setVisibility(View.VISIBLE);
                String videoUrl = arrayListDownloadFiles.get(position).getFilePath();
                // The thumbnail address is built by placing the extracted id between the fixed
                // host path and the 0.jpg image name.
                String videoId = CommonUtils.getVideoIdFromYTLink(videoUrl);
                String videoThumbUrl = "https://img.youtube.com/vi/" + videoId + "/" + "0.jpg";


                // Loaded with no placeholder or callback; the spinner is hidden separately below.
                Picasso.with(mContext)
                        .load(videoThumbUrl).into(imageView);


                // The image badge view is reused here to show a YouTube icon over the thumbnail.
                Picasso.with(mContext)
                        .load(R.drawable.ic_youtube_24dp)
                        .placeholder(R.drawable.ic_youtube_24dp)
                        .into(imgThumbnailIcon);
                mProgressBar.setVisibility(View.GONE);
            } else {
                // An unrecognised path that is not a web URL gets no preview; only the spinner is
                // hidden.
                mProgressBar.setVisibility(View.GONE);
            }
            // The tap action is decided again from the extension captured for this page. Documents,
            // including odt, ods, html, htm, txt, rtf and odf, show the document icon above and
            // are downloaded on tap.
            imageView.setOnClickListener(v -> {
                if (extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv")
                        || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("mov")
                        || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("mpg")
                        || extension.equalsIgnoreCase("mpeg") || extension.equalsIgnoreCase("3g2")
                        || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("3gp")) {
                    String fileURL = arrayListDownloadFiles.get(position).getFilePath();
                    // With a null content disposition and null MIME type, guessFileName derives
                    // the name from the URL's last path segment.
                    String fileName = URLUtil.guessFileName(fileURL, null, null);
                    // Makes sure a .mycc directory exists under external storage before the
                    // download is started.
                    File direct = new File(Environment.getExternalStorageDirectory().getPath(), ".mycc");
                    if (!direct.exists()) {
                        direct.mkdirs();
                    }
                    // The save path is the material path with the file name appended directly; no
                    // separator is added here.
                    CommonUtils.downloadFile(fileURL, fileName, CommonUtil.getMaterialPath(mContext) + fileName);
                } else if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png")
                        || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("gif")
                        || extension.equalsIgnoreCase("eps") || extension.equalsIgnoreCase("bmp")
                        || extension.equalsIgnoreCase("tif") || extension.equalsIgnoreCase("tiff")) {
                    // Tapping an image only logs a message.
                    Logger.d(TAG, "onClick: === Image");
                } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")
                        || extension.equalsIgnoreCase("odt") || extension.equalsIgnoreCase("ods")
                        || extension.equalsIgnoreCase("ppt") || extension.equalsIgnoreCase("pptx")
                        || extension.equalsIgnoreCase("html") || extension.equalsIgnoreCase("htm")
                        || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("xls")
                        || extension.equalsIgnoreCase("xlsx") || extension.equalsIgnoreCase("pdf")
                        || extension.equalsIgnoreCase("odf") || extension.equalsIgnoreCase("rtf")) {
                    // Document taps download the same way as videos, but skip the directory step.
                    String fileURL = arrayListDownloadFiles.get(position).getFilePath();
                    String fileName = URLUtil.guessFileName(fileURL, null, null);
                    CommonUtils.downloadFile(fileURL, fileName, CommonUtil.getMaterialPath(mContext) + fileName);
                } else if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg")
                        || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wma")
                        || extension.equalsIgnoreCase("flac")) {
                    // Audio taps download with the same name and path rules as documents.
                    String fileURL = arrayListDownloadFiles.get(position).getFilePath();
                    String fileName = URLUtil.guessFileName(fileURL, null, null);
                    CommonUtils.downloadFile(fileURL, fileName, CommonUtil.getMaterialPath(mContext) + fileName);
                } else {
                    // Uses the same URL test as the preview branch, so a page shown as a YouTube
                    // thumbnail opens the player with the extracted id. Anything else shows a
                    // toast.
                    if (Patterns.WEB_URL.matcher(arrayListDownloadFiles.get(position).getFilePath()).matches()) {
                        Intent intent = new Intent(mContext, YoutubeViewPlayerActivity.class);
                        intent.putExtra("videoId", CommonUtils.getVideoIdFromYTLink(arrayListDownloadFiles.get(position).getFilePath()));
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(GalleryWithCarouselViewActivity.this, R.string.v_premium_material, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // ViewPager expects the page to be added to the container before it is returned as the
            // key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the page view itself, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
