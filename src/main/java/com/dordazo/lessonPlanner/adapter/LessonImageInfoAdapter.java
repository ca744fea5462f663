/*
 * Shows images from local file paths in a ViewPager, one new ImageView per page loaded by Glide.
 * The view itself is the page key, so isViewFromObject compares by identity and destroyItem
 * removes that view. getItemPosition returns POSITION_NONE, so notifyDataSetChanged drops and
 * rebuilds every page.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Pager of the picked images, one page per file path.
 */
public class LessonImageInfoAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Kept as the caller's list, not a copy, so getCount reads its current size.
     */
    private final List<String> mImageList;

    public LessonImageInfoAdapter(Context context, List<String> imageList) {
        this.mContext = context;
        this.mImageList = imageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each entry is read as a path on the device, not as a URL.
        Glide.with(mContext).load(new File(mImageList.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt when the list changes.
        return POSITION_NONE;
    }
}
