/*
 * Inflates each page on demand from element_last_sync_info and adds it to the pager's container.
 * The view itself is returned as the page's key, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.dordazo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dordazo.R;

import java.util.List;

/**
 * Pager of one-line texts, used for the dashboard's "last sync" messages.
 */
public class CustomPagerAdapter extends PagerAdapter {

    private final Activity mActivity;
    /**
     * Stored as given, not copied; getCount reads its current size.
     */
    private final List<String> mTextList;

    public CustomPagerAdapter(Activity activity, List<String> textList) {
        this.mActivity = activity;
        this.mTextList = textList;
    }

    @Override
    public int getCount() {
        return mTextList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly just below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.element_last_sync_info, container, false);
        ((TextView) view.findViewById(R.id.txtLastSyncInfo)).setText(mTextList.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
