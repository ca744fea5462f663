/*
 * Hosts six inquiry-status tabs in a ViewPager. Each tab is an InquiryListTabFragment built with a
 * status number from 1 to 6 and the current year id. When the view is created, the fragment
 * registers itself with the host InquiryDashboardActivity as its filter receiver, links the pager
 * to the tab strip, and gives each tab a custom layout with a title and a count, restyled on every
 * page change. Filter values from the activity are pushed into all tab fragments. The public hooks
 * update the tab counts, the floating action menu, its web link and the activity's menu and
 * call-log rights.
 */
package com.dordazo.inquiryModule.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.inquiryModule.FilterValueInterface;
import com.dordazo.inquiryModule.activity.CreateNewInquiryActivity;
import com.dordazo.inquiryModule.activity.InquiryDashboardActivity;
import com.dordazo.model.InquiryListModel;
import com.dordazo.webview.AllWebViewUrlClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InquiryDashboardFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener, FilterValueInterface {

    private static final String TAG = "InquiryDashboardFragment";
    private ViewPager viewPagerInquiryStatus;
    private TabLayout tabInquiryStatus;
    private InquiryTabsAdapter inquiryTabsAdapter;
    private FloatingActionMenu floatingActionMenuInquiry;
    private FloatingActionButton fbDetailedInquiry, fbQuickInquiry;
    /**
     * Set by showOrHideFloatingButton and opened in a web view when the detailed-inquiry button is
     * tapped.
     */
    private String url;
    private Activity mActivity;
    private Context mContext;
    /**
     * First set in onAttach, then overwritten by setUserVisibleHint and refreshFragment; read when
     * an adapter builds its tab fragments and when a quick inquiry is started.
     */
    private int yearId;

    public InquiryDashboardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inquiry_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initialization(view);
    }


    private void initialization(View view) {
        mContext = getActivity();
        mActivity = getActivity();
        ((InquiryDashboardActivity) mActivity).setFilterValueInterface(this);
        viewPagerInquiryStatus = (ViewPager) view.findViewById(R.id.viewPagerInquiryStatus);
        // Six pages and a limit of 6 means every other page stays within range from any position,
        // so swiping does not tear down tab fragments.
        viewPagerInquiryStatus.setOffscreenPageLimit(6);

        tabInquiryStatus = (TabLayout) view.findViewById(R.id.tabInquiryStatus);

        inquiryTabsAdapter = new InquiryTabsAdapter(getChildFragmentManager());

        viewPagerInquiryStatus.setAdapter(inquiryTabsAdapter);
        viewPagerInquiryStatus.addOnPageChangeListener(this);

        // setupWithViewPager rebuilds the tabs from the adapter, so setUpTab must run after it or
        // its custom views would be replaced.
        tabInquiryStatus.setupWithViewPager(viewPagerInquiryStatus);

        // setUpTab expects exactly six tabs to exist at this point.
        setUpTab();

        // Page 0 is the tab that setUpTab already styled as selected, so the look is right even if
        // no page-selected event fires.
        viewPagerInquiryStatus.setCurrentItem(0);

        fbDetailedInquiry = view.findViewById(R.id.fbDetailedInquiry);
        fbQuickInquiry = view.findViewById(R.id.fbQuickInquiry);
        floatingActionMenuInquiry = view.findViewById(R.id.floatingActionMenuInquiry);
        fbQuickInquiry.setOnClickListener(this);
        fbDetailedInquiry.setOnClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The year id is read from the activity whenever the visibility hint changes, which again
        // needs InquiryDashboardActivity as host.
        yearId = ((InquiryDashboardActivity) getActivity()).getYearId();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // Integer.parseInt throws NumberFormatException if the stored year id is not a plain
            // integer.
            yearId = getArguments().getInt("yearId");
        } else {
            yearId = Integer.parseInt(CommonUtils.GetData.getYearId());
        }
    }

    public void refreshFragment(int yearId) {
        // This must be assigned before the new adapter is built, because the adapter's field
        // initializers pass yearId to the six new tab fragments.
        this.yearId = yearId;
        inquiryTabsAdapter = new InquiryTabsAdapter(getChildFragmentManager());
        viewPagerInquiryStatus.setAdapter(inquiryTabsAdapter);
        viewPagerInquiryStatus.addOnPageChangeListener(this);
        // getAllFragment always holds six entries, so this gives the same limit of 6 as
        // initialization.
        viewPagerInquiryStatus.setOffscreenPageLimit(inquiryTabsAdapter.getAllFragment().size());
        tabInquiryStatus.setupWithViewPager(viewPagerInquiryStatus);
        setUpTab();
        viewPagerInquiryStatus.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The loop is fixed at six tabs. For example, position 2 turns tab 2's title white with
        // the circular badge, and tabs 0, 1, 3, 4 and 5 turn gray with the grey badge.
        for (int j = 0; j < 6; j++) {
            if (j == position) {
                ((TextView) tabInquiryStatus.getTabAt(j).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
                tabInquiryStatus.getTabAt(j).getCustomView().findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular));
            } else {
                ((TextView) tabInquiryStatus.getTabAt(j).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                tabInquiryStatus.getTabAt(j).getCustomView().findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setUpTab() {
        View view;
        // Indexes 0 to 5 follow the adapter's fragment order; only tab 0 starts in the selected
        // colours, matching setCurrentItem(0).
        for (int i = 0; i < 6; i++) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);
            switch (i) {
                case 0:
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_inquiry);
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
                    view.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular));
                    break;
                case 1:
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_interested);
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    view.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_confirmation);
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    view.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 3:
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_rejected);
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    view.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 4:
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_sortlist);
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    view.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
                case 5:
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setText(R.string.tab_title_admission);
                    ((TextView) view.findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
                    view.findViewById(R.id.tvClassCount).setBackground(getResources().getDrawable(R.drawable.circular_grey));
                    break;
            }
            tabInquiryStatus.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fbQuickInquiry:
                Intent quickInquiry = new Intent(mActivity, CreateNewInquiryActivity.class);
                // Passes the year id as an int extra, so the new inquiry uses the year this
                // dashboard currently shows.
                quickInquiry.putExtra("yearId", yearId);
                startActivity(quickInquiry);
                break;
            case R.id.fbDetailedInquiry:
                // Passes the link last given to showOrHideFloatingButton.
                new AllWebViewUrlClass().callWebIntent(mActivity, 8, url);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //changes in the value of filter
    @Override
    public void inquiryFilter(String standardId, String userId, String formType, String byFilter,
                              String filterFromDate, String filterToDate, int yearId) {
        for (Fragment fragment : inquiryTabsAdapter.getAllFragment()) {
            // Each adapter entry is cast to InquiryListTabFragment, so every entry must be one;
            // setValue stores the filter and callFunction then runs with it.
            InquiryListTabFragment listTab = (InquiryListTabFragment) fragment;
            listTab.setValue(standardId, userId, formType, byFilter, filterFromDate, filterToDate, yearId);
            listTab.callFunction();
        }

    }


    public void showOrHideFloatingButton(boolean toShow, String add_inquiry_link) {

        // Wrapped so that a missing activity, or a failure in the activity update, does not stop
        // the menu's visibility and the link from being set below.
        try {

            ((InquiryDashboardActivity) Objects.requireNonNull(getActivity())).updateCallLogRights(toShow);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (toShow)
            floatingActionMenuInquiry.setVisibility(View.VISIBLE);
        else
            floatingActionMenuInquiry.setVisibility(View.GONE);

        // The link is stored even when the menu is hidden.
        url = add_inquiry_link;
    }

    /**
     * requireNonNull throws NullPointerException when the fragment has no activity.
     */
    public void isAuthorizedToShowMenuItems(boolean showMenuItems) {
        ((InquiryDashboardActivity) Objects.requireNonNull(getActivity())).updateMenuItemView(showMenuItems);
    }

    /**
     * Badges map in tab order: pending, interested, confirmation, rejected, admission, then
     * confirmadmission; the empty-string prefix passes each count to setText as text.
     */
    public void updateClassCount(InquiryListModel.CountsBean inquiry_count) {

        ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabInquiryStatus.getTabAt(0)).getCustomView()).findViewById(R.id.tvClassCount)).setText("" + inquiry_count.getPending());
        ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabInquiryStatus.getTabAt(1)).getCustomView()).findViewById(R.id.tvClassCount)).setText("" + inquiry_count.getInterested());
        ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabInquiryStatus.getTabAt(2)).getCustomView()).findViewById(R.id.tvClassCount)).setText("" + inquiry_count.getConfirmation());
        ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabInquiryStatus.getTabAt(3)).getCustomView()).findViewById(R.id.tvClassCount)).setText("" + inquiry_count.getRejected());
        ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabInquiryStatus.getTabAt(4)).getCustomView()).findViewById(R.id.tvClassCount)).setText("" + inquiry_count.getAdmission());
        ((TextView) Objects.requireNonNull(Objects.requireNonNull(tabInquiryStatus.getTabAt(5)).getCustomView()).findViewById(R.id.tvClassCount)).setText("" + inquiry_count.getConfirmadmission());
        // A failure here is only logged, after all six badges have been set.
        try {
            ((InquiryDashboardActivity) getActivity()).updateFollowupCount(inquiry_count.getInquiry_followup());
        } catch (Exception e) {
            Log.e(TAG, "updateClassCount: " + e.getMessage());
        }
    }

    private class InquiryTabsAdapter extends FragmentStatePagerAdapter {
        /**
         * Holds resource ids turned into strings and is used only for its length, which gives
         * getCount its six pages.
         */
        private final String[] TITLES = {String.valueOf(R.string.tab_title_inquiry),
                String.valueOf(R.string.tab_title_interested),
                String.valueOf(R.string.tab_title_confirmation),
                String.valueOf(R.string.tab_title_rejected),
                String.valueOf(R.string.tab_title_sortlist),
                String.valueOf(R.string.tab_title_admission),

        };
        private List<Fragment> fragments = new ArrayList<>();
        private Fragment mCurrentFragment;
        /**
         * These initializers run when the adapter is constructed, so they use the year id the
         * outer fragment holds at that moment; the numbers 1 to 6 pick each tab's status.
         */
        public InquiryListTabFragment inquiryListTab = InquiryListTabFragment.newInstance(1, yearId);
        public InquiryListTabFragment interestedListTab = InquiryListTabFragment.newInstance(2, yearId);
        public InquiryListTabFragment confirmationListTab = InquiryListTabFragment.newInstance(3, yearId);
        public InquiryListTabFragment rejectedListTab = InquiryListTabFragment.newInstance(4, yearId);
        public InquiryListTabFragment sortListListTab = InquiryListTabFragment.newInstance(5, yearId);
        public InquiryListTabFragment admissionListTab = InquiryListTabFragment.newInstance(6, yearId);

        /**
         * The order of adds sets each tab's position and must match the titles in setUpTab.
         */
        public InquiryTabsAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(inquiryListTab);
            fragments.add(interestedListTab);
            fragments.add(confirmationListTab);
            fragments.add(rejectedListTab);
            fragments.add(sortListListTab);
            fragments.add(admissionListTab);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance for the position instead of creating one.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the adapter hands back its own restored fragment, so keep the list in
            // step with the instance that is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the fragment the pager makes primary before the base class handles it.
            if (getCurrentFragment() != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }

        public List<Fragment> getAllFragment() {
            // Returns the adapter's own list, so callers see any fragment that instantiateItem
            // swapped in.
            return fragments;
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }
    }
}
