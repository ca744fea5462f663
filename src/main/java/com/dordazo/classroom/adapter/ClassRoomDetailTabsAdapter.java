/*
 * Builds the pages of a classroom detail screen as a swipeable pager with icon tabs. The
 * constructor gives the same argument bundle to each page fragment and appends only the pages that
 * the bundle flags or the current rights enable. Page count and icons come from the caller's icon
 * list, while getItem reads the fragment list, so the two lists line up by index. update stores a
 * string and calls notifyDataSetChanged, which makes the pager call getItemPosition for each live
 * fragment; fragments implementing UpdateableFragmentListener receive the string there.
 */
package com.dordazo.classroom.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.classroom.PracticeModuleFragment;
import com.dordazo.classroom.Test.TestDeshBoardFragment;
import com.dordazo.classroom.materialstore.MaterialStoreListFragment;
import com.dordazo.discussionModule.DiscussionClassRoomFragment;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomDetailTabsAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    public List<Fragment> fragments = new ArrayList<>();
    private List<Integer> tabsIcon;
    public String classId;
    public Bundle bundle;
    public String mGeneralString;
    /**
     * Only stored and returned by the accessors; nothing in this class reads it.
     */
    private int index = 0;

    public ClassRoomDetailTabsAdapter(FragmentManager fm, Bundle bundle, List<Integer> tabsIcon) {
        super(fm);
        this.classId = classId;
        this.bundle = bundle;
        this.tabsIcon = tabsIcon;

        new DiscussionClassRoomFragment().setArguments(bundle);

        PracticeModuleFragment practiceModuleFragment = new PracticeModuleFragment();
        practiceModuleFragment.setArguments(bundle);

        TestDeshBoardFragment testModuleFragment = new TestDeshBoardFragment();
        testModuleFragment.setArguments(bundle);
        MaterialStoreListFragment materialStoreListFragment = new MaterialStoreListFragment();
        materialStoreListFragment.setArguments(bundle);
        DatabaseUtils dbUtil = new DatabaseUtils();
        RightsResponseObj currentRightsObj = dbUtil.getCurrentRights();
        // Tabs are appended in the order discussion, quiz, practice, material, so only enabled tabs take
        // positions and the icon list must follow the same order.
        if (bundle.getBoolean("canDisplayDiscussion"))
            fragments.add(DiscussionClassRoomFragment.newInstance(bundle));
        if (bundle.getBoolean("canDisplayQuiz"))
            fragments.add(testModuleFragment);
        // The practice page needs stored rights whose is_practice is "1", matched ignoring case.
        // With no stored rights the page is left out.
        if (currentRightsObj != null && currentRightsObj.getIs_practice().equalsIgnoreCase("1"))
            fragments.add(practiceModuleFragment);
        if (bundle.getBoolean("canDisplayMaterial"))
            fragments.add(materialStoreListFragment);


    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabsIcon.size();
    }


    @Override
    public int getPageIconResId(int i) {
        return tabsIcon.get(i);
    }


    /**
     * Stores a shared string and refreshes the pages so fragments can pick it up.
     */
    public void update(String string) {
        mGeneralString = string;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pushing the string here lets a refresh reach existing fragments in place. The inherited
        // result is POSITION_UNCHANGED, so no page is recreated.
        if (object instanceof UpdateableFragmentListener) {
            ((UpdateableFragmentListener) object).update(mGeneralString);
        }
        return super.getItemPosition(object);
    }

    /**
     * Fragment listener interface called with the shared string when notifyDataSetChanged() runs.
     */
    public interface UpdateableFragmentListener {
        public void update(String string);
    }

}
