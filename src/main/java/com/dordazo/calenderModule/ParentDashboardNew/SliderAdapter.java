/*
 * Feeds the dashboard ViewPager slider from a list of image and video items. An empty list gives
 * one page with a default parent image. Otherwise each page goes through checkDownloadPath: video
 * thumbnails load by URL and open the gallery viewer on tap, a cached thumbnail file is used when
 * it exists, and anything else is downloaded with Picasso and written as PNG on a background
 * thread. The constructor casts the context to DashboardActivity, so any other activity makes it
 * throw.
 */
package com.dordazo.calenderModule.ParentDashboardNew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.galleryModule.GalleryOpenAndDownloadViewActivity;
import com.dordazo.model.DownloadFileModel;
import com.dordazo.model.DashboardSliderModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class SliderAdapter extends PagerAdapter {

    private ArrayList<DashboardSliderModel.SliderData.ImagesList> imagesLists;
    private AppCompatActivity context;
    private DashboardActivity mDashboardActivity;

    public SliderAdapter(AppCompatActivity context, ArrayList<DashboardSliderModel.SliderData.ImagesList> imagesLists) {
        this.imagesLists = imagesLists;
        this.context = context;
        mDashboardActivity = (DashboardActivity) context;
    }

    @Override
    public int getCount() {
        // An empty list still reports one page for the placeholder: size 0 gives 1, and size 3
        // gives 3.
        if (imagesLists.size() == 0) {
            return imagesLists.size() + 1;
        } else {
            return imagesLists.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own root view, so identity comparison is enough.
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast assumes the root of element_start_imageview is a RelativeLayout; any other root
        // type throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.element_start_imageview, container, false);
        final ImageView imageView = v.findViewById(R.id.img_pager_item);
        final ImageView imgPlay = v.findViewById(R.id.imgPlay);
        final ProgressBar imageProgress = v.findViewById(R.id.imageProgress);
        RelativeLayout rlScrollLayout = v.findViewById(R.id.rlScrollLayout);
        try {
            // The placeholder page shows the default drawable and returns early, already added to
            // the container.
            if (imagesLists.size() == 0 && position == 0) {
                imageView.setVisibility(View.VISIBLE);
                rlScrollLayout.setVisibility(View.GONE);
                imageView.setImageResource(R.drawable.image_parent_default);
                container.addView(v);
                return v;
            } else {
                // A type of "video", in any case, shows the play overlay on top of the thumbnail.
                if (imagesLists.get(position).getType().equalsIgnoreCase("video")) {
                    imgPlay.setVisibility(View.VISIBLE);
                } else {
                    imgPlay.setVisibility(View.GONE);
                }
                imageView.setVisibility(View.VISIBLE);
                rlScrollLayout.setVisibility(View.GONE);
                imageProgress.setVisibility(View.VISIBLE);
                checkDownloadPath(imagesLists.get(position), imageView, imageProgress);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(v);
        return v;
    }

    public void checkDownloadPath(final DashboardSliderModel.SliderData.ImagesList imagesList, final ImageView sliderImage, final ProgressBar imageProgress) {
        final String thumbUrl = imagesList.getThumb_path();
        String imageType = imagesList.getType();
        String galleryPathNew = CommonUtil.getGalleryPathNew(context);
        File videodirectory = new File(galleryPathNew);
        if (!videodirectory.exists()) {
            videodirectory.mkdir();
        }
        // Cached copy of the thumbnail, named after the last path segment of its URL
        File mediaFile = new File(videodirectory, thumbUrl.substring(thumbUrl.lastIndexOf('/') + 1, thumbUrl.length()));
        // Video thumbnails are always loaded by URL with Glide and never cached here; a tap opens
        // the slider's files in the gallery viewer at this one, to play or download it.
        if (imageType.equalsIgnoreCase("video")) {
            imageProgress.setVisibility(View.GONE);
            Glide.with(context).load(thumbUrl).into(sliderImage);
            sliderImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every slider item becomes a DownloadFileModel: its file name is the last
                    // segment of the item's name, followed by its id, type and full name. The
                    // viewer opens at this item's index.
                    ArrayList<DownloadFileModel> files = new ArrayList<>();
                    for (DashboardSliderModel.SliderData.ImagesList item : imagesLists) {
                        files.add(new DownloadFileModel(item.getName().substring(item.getName().lastIndexOf('/') + 1), item.getId(), item.getType(), item.getName()));
                    }
                    context.startActivity(new Intent(context, GalleryOpenAndDownloadViewActivity.class)
                            .putParcelableArrayListExtra("attachmentdata", files).putExtra("position", imagesLists.indexOf(imagesList)));
                }
            });
        } else if (mediaFile.exists()) {
            imageProgress.setVisibility(View.GONE);
            File cachedFile = new File(mediaFile.getAbsolutePath());
            Picasso.with(context)
                    .load(cachedFile)
                    .resize(512, 512)
                    .into(sliderImage);
        } else {
            // The Target shows the bitmap as soon as it arrives, then saves it under the same name
            // that the cache check looks for.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    imageProgress.setVisibility(View.GONE);
                    sliderImage.setImageBitmap(bitmap);
                    String galleryPathNew = CommonUtil.getGalleryPathNew(context);
                    File videodirectory = new File(galleryPathNew);
                    if (!videodirectory.exists()) {
                        videodirectory.mkdir();
                    }
                    final File file = new File(videodirectory, thumbUrl.substring(thumbUrl.lastIndexOf('/') + 1, thumbUrl.length()));
                    // The PNG is written off the UI thread. PNG ignores the quality value of 100.
                    // A failed write is only printed, so the thumbnail is downloaded again next
                    // time.
                    Thread loadThumbImageThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileOutputStream ostream = new FileOutputStream(file);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream);
                                ostream.flush();
                                ostream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    loadThumbImageThread.start();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // On failure the spinner is hidden, and Picasso's error drawable set on the
                    // request is what remains.
                    imageProgress.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Picasso keeps only a weak reference to a Target. Storing it as a view tag keeps it
            // alive until the load completes.
            sliderImage.setTag(R.id.img_pager_item, target);
            // Both the placeholder and the error image use image_place, and the bitmap is resized
            // to 512 by 512 before delivery.
            Picasso.with(context)
                    .load(imagesList.getThumb_path())
                    .placeholder(R.drawable.image_place)
                    .resize(512, 512)
                    .error(R.drawable.image_place)
                    .into(target);
        }
    }
}
