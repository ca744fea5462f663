/*
 * Supplies a two-page tab pager: position 0 holds a MyClassRoomListTab and position 1 a
 * ClassRoomListTab. Both are created once in the constructor and kept in public fields so callers
 * can reach them. The page count comes from the length of the titles array, so titles map to
 * fragments by index.
 */
package com.dordazo.classroom.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dordazo.classroom.ClassRoomListTab;
import com.dordazo.classroom.MyClassRoomListTab;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomTabsAdapter extends FragmentStatePagerAdapter {

    public MyClassRoomListTab myClassFrgment;
    public ClassRoomListTab otherClassFragment;

    List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] TITLES;


    public ClassRoomTabsAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        myClassFrgment = new MyClassRoomListTab();
        otherClassFragment = new ClassRoomListTab();

        fragments.add(myClassFrgment);
        fragments.add(otherClassFragment);

        this.TITLES = titles;

    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

}
