/*
 * Builds its whole layout in code: a weighted ViewPager fills the space above a horizontally
 * scrolling row of thumbnail ImageViews. addMedia keeps mMediaList, mThumbnails and the thumbnail
 * click targets in step by index, so page i, thumbnail i and the tap target i all refer to the
 * same item. A page change, whether by swipe, thumbnail tap or setCurrentItem, ends in
 * markThumbnail, which highlights and centres the matching thumbnail. Thumbnail size is read as
 * each thumbnail is made, so it only affects thumbnails added after it is set; zoom is read each
 * time the pager creates a page.
 */
package com.dordazo.instituteProfile.scrollGalleryView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen gallery: a pager with one page per MediaInfo and, below it, a strip of thumbnails
 * that select a page when tapped. A tap on a page is passed to the OnImageClickListeners; with
 * zoom on, a pinch scales the page image.
 */
public class ScrollGalleryView extends LinearLayout {

    /**
     * Called when the image of the current page is tapped.
     */
    public interface OnImageClickListener {
        void onImageClick();
    }

    /**
     * Upper bound of the pinch scale; the lower bound is 1, so a page cannot be shrunk below its
     * fitted size.
     */
    private static final float MAX_ZOOM = 4f;

    /**
     * Pages of the pager, indexed the same as mThumbnails; both lists only grow, through addMedia.
     */
    private final List<MediaInfo> mMediaList = new ArrayList<>();
    private final List<OnImageClickListener> mImageClickListeners = new ArrayList<>();
    private final List<ImageView> mThumbnails = new ArrayList<>();

    private ViewPager mViewPager;
    private HorizontalScrollView mThumbnailScroll;
    private LinearLayout mThumbnailContainer;

    /**
     * Width and height in pixels of each thumbnail's LayoutParams.
     */
    private int mThumbnailSize = 200;
    private boolean mZoomEnabled;
    private FragmentManager mFragmentManager;

    public ScrollGalleryView(Context context) {
        this(context, null);
    }

    public ScrollGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.BLACK);

        // A view without an id has its state skipped on save and restore, so the pager is given a
        // unique one.
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new MediaPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markThumbnail(position);
            }
        });
        // Height 0 with weight 1 gives the pager all the height left over after the thumbnail
        // strip, which wraps its content.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mThumbnailScroll = new HorizontalScrollView(context);
        mThumbnailScroll.setHorizontalScrollBarEnabled(false);
        mThumbnailContainer = new LinearLayout(context);
        mThumbnailContainer.setOrientation(HORIZONTAL);
        mThumbnailContainer.setGravity(Gravity.CENTER_VERTICAL);
        mThumbnailScroll.addView(mThumbnailContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mThumbnailScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public ScrollGalleryView setThumbnailSize(int thumbnailSize) {
        this.mThumbnailSize = thumbnailSize;
        return this;
    }

    public ScrollGalleryView setZoom(boolean zoomEnabled) {
        this.mZoomEnabled = zoomEnabled;
        return this;
    }

    public ScrollGalleryView addOnImageClickListener(OnImageClickListener listener) {
        mImageClickListeners.add(listener);
        return this;
    }

    /**
     * Kept for the screens that host this gallery; pages are plain views, so no fragments are
     * added through it.
     */
    public ScrollGalleryView setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Appends one page and one thumbnail per item, in list order, so page i shows item i.
     */
    public ScrollGalleryView addMedia(List<MediaInfo> infos) {
        for (MediaInfo info : infos) {
            // The index is read before the add, so it equals the new item's position: with 3 items
            // already present, the next thumbnail gets 3.
            addThumbnail(mMediaList.size(), info);
            mMediaList.add(info);
        }
        // The pager's count is mMediaList.size(); ViewPager throws if the count changes without
        // notifyDataSetChanged, so it is called once after the loop.
        mViewPager.getAdapter().notifyDataSetChanged();
        markThumbnail(mViewPager.getCurrentItem());
        return this;
    }

    public ScrollGalleryView setCurrentItem(int position) {
        // false jumps without animation; markThumbnail is also called directly because ViewPager
        // does not report onPageSelected when the position is already the current one.
        mViewPager.setCurrentItem(position, false);
        markThumbnail(position);
        return this;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void showThumbnails() {
        mThumbnailScroll.setVisibility(VISIBLE);
    }

    public void hideThumbnails() {
        mThumbnailScroll.setVisibility(GONE);
    }

    private void addThumbnail(final int position, MediaInfo info) {
        ImageView thumbnail = new ImageView(getContext());
        LayoutParams params = new LayoutParams(mThumbnailSize, mThumbnailSize);
        // Margins are raw pixels: 4 left and right, 8 above and below.
        params.setMargins(4, 8, 4, 8);
        thumbnail.setLayoutParams(params);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The position is fixed per thumbnail, which holds as long as items are only appended; the
        // animated page change fires onPageSelected, which marks the thumbnail.
        thumbnail.setOnClickListener(v -> mViewPager.setCurrentItem(position, true));
        // Thumbnails are filled as soon as they are added, while pages are only loaded when the
        // pager creates them in instantiateItem.
        info.getLoader().loadThumbnail(getContext(), thumbnail);
        mThumbnails.add(thumbnail);
        mThumbnailContainer.addView(thumbnail);
    }

    /**
     * Dims every thumbnail but the one of the shown page and scrolls it into view.
     */
    private void markThumbnail(int position) {
        for (int i = 0; i < mThumbnails.size(); i++) {
            // Unselected thumbnails are drawn at half opacity; a position outside the list leaves
            // every one of them dimmed.
            mThumbnails.get(i).setAlpha(i == position ? 1f : 0.5f);
        }
        if (position >= 0 && position < mThumbnails.size()) {
            ImageView current = mThumbnails.get(position);
            // post waits until layout has given the thumbnail its left edge and the strip its
            // width; the target x centres it, e.g. left 600, strip 1000, thumbnail 200 scrolls to
            // 600 - (1000 - 200) / 2 = 200.
            mThumbnailScroll.post(() -> mThumbnailScroll.smoothScrollTo(
                    current.getLeft() - (mThumbnailScroll.getWidth() - current.getWidth()) / 2, 0));
        }
    }

    private void onImageClicked() {
        for (OnImageClickListener listener : mImageClickListeners) {
            listener.onImageClick();
        }
    }

    private class MediaPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMediaList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object of each page is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is made every time the pager creates a page, and destroyItem drops
            // it, so the loader runs again when a page comes back on screen.
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> onImageClicked());
            if (mZoomEnabled) {
                final ScaleGestureDetector detector = new ScaleGestureDetector(container.getContext(),
                        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            @Override
                            public boolean onScale(ScaleGestureDetector d) {
                                // The new scale is the current one times this step's factor,
                                // clamped to 1..4: at 3.5 a factor of 1.5 gives 5.25, stored as 4.
                                float scale = Math.max(1f, Math.min(MAX_ZOOM, imageView.getScaleX() * d.getScaleFactor()));
                                imageView.setScaleX(scale);
                                imageView.setScaleY(scale);
                                return true;
                            }
                        });
                imageView.setOnTouchListener((View v, MotionEvent event) -> {
                    detector.onTouchEvent(event);
                    // While pinching, the gesture is kept from the click handler and the pager.
                    if (detector.isInProgress()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    // Outside a pinch the event is not consumed, so the click listener and the
                    // pager's swipe still receive it.
                    return false;
                });
            }
            mMediaList.get(position).getLoader().loadMedia(container.getContext(), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView made in instantiateItem; removing it lets the pager drop
            // off-screen pages.
            container.removeView((View) object);
        }
    }
}
