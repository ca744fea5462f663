package com.dordazo.activityAdapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dordazo.R;
import com.dordazo.classroom.watchlist.WatchListFragment;
import com.dordazo.classroom.watchlist.WatchlistDiscussionClassRoom;

/* to handle tab watch list in home screen */

public class ClassWatchlistTabsAdapter extends FragmentPagerAdapter {

    Context context;

    /**
     * Shows two tabs: the discussion watchlist and the material watchlist.
     */
    public ClassWatchlistTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new WatchlistDiscussionClassRoom();
            case 1:
                return new WatchListFragment();
            default:
                // Only positions 0 and 1 exist because getCount is 2, so null is never returned.
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.my_discussions : R.string.materials);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager rebuild its pages whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

}
