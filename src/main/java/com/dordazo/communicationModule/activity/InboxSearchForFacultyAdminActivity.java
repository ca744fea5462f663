/*
 * Shows a tabbed list of users grouped by role, with one tab per group, plus a search box in the
 * toolbar. onCreate sets the layout and binds the views, then configures the toolbar and builds
 * the groups from fixed sample entries. Each group is packed into a Bundle for its own fragment,
 * and the pager adapter keeps each fragment and its title in parallel lists, which the TabLayout
 * reads for tab labels. Search text from the toolbar or from the search callback is only shown as
 * a toast.
 */
package com.dordazo.communicationModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.communicationModule.fragments.InboxSearchFacultyAdminFragment;
import com.dordazo.communicationModule.tempModels.InboxFacultyAdminUserModel;
import com.dordazo.examSchedulerRevised.CallBacks.OnFragementCallIdCallBack;
import com.dordazo.leaveManagmentModule.callbacks.MySearchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for fragments in two ways: one reports a view id used for sorting,
 * and the other delivers search text.
 */
public class InboxSearchForFacultyAdminActivity extends ParentAppCompatActivity implements OnFragementCallIdCallBack, MySearchCallback {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Stays null until the groups are built, and onSearch checks it before acting.
     */
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Holds one model per tab, in tab order; it is cleared before each build so a rebuild does not
     * add duplicate groups.
     */
    private List<InboxFacultyAdminUserModel> mInboxFacultyAdminUserModelsList = new ArrayList<>();
    /**
     * Keeps the last view id reported through onFragementCallIdCallBackListener.
     */
    private int mTxtSortbyID;
    /**
     * Refers to whichever fragment was attached most recently, which is not necessarily the tab on
     * screen.
     */
    private InboxSearchFacultyAdminFragment mInboxSearchFacultyAdminFragment;

    /**
     * Used as the Context for toasts raised from the search callback.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initialization, because ButterKnife.bind looks up
        // tabs and viewpager in it.
        setContentView(R.layout.activity_inbox_search_for_faculty_admin);
        mActivity = this;

        initialization();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        // Casts every attached fragment to InboxSearchFacultyAdminFragment, so any other fragment
        // class attached to this activity would throw ClassCastException here.
        mInboxSearchFacultyAdminFragment = (InboxSearchFacultyAdminFragment) fragment;
    }

    private void initialization() {
        // Binding must come before the list is built, because that step calls setAdapter on the
        // bound viewpager.
        ButterKnife.bind(this);
        initToolbar();

        callWebserviceInboxSearchForFacultyAdmintList();
    }

    private void initToolbar() {
        // Relies on a support action bar being present when this runs; without one, these calls
        // would throw a NullPointerException.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.InboxTopics));
    }

    @Override
    public void onFragementCallIdCallBackListener(int viewID) {
        // Keeps only the most recent id, so each call overwrites the previous one.
        mTxtSortbyID = viewID;
    }

    @Override
    public void onSearch(String query) {
        // Does nothing for an empty query or before the adapter exists.
        if (query.length() > 0 && mViewPagerAdapter != null) {
            Toast.makeText(mActivity, query, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the search menu, attaches a query listener to its search view, and links the
        // view to this activity's searchable configuration.
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = null;
        // If the menu has no search item, searchView stays null and the searchable-info step below
        // is skipped.
        if (null != searchItem) {
            searchView = (SearchView) searchItem.getActionView();

            // searchView is reassigned and so cannot be captured by the anonymous listener, which
            // is why this final copy exists.
            final SearchView finalSearchView = searchView;

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // On submit, the search box is iconified if it was expanded and the action
                    // item is collapsed before the query is shown. Returning false lets SearchView
                    // run its default submit handling.
                    if (!finalSearchView.isIconified()) {
                        finalSearchView.setIconified(true);
                    }
                    searchItem.collapseActionView();
                    Toast.makeText(mContext, query, Toast.LENGTH_SHORT).show();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Fires on every change to the text, so each keystroke shows a toast.
                    // Returning false leaves suggestion handling to SearchView.
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    return false;
                }
            });

        }

        // Takes the searchable configuration registered for this activity's component name.
        if (searchView != null)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Builds four groups (Liberian, Peon, Student, Parent), then creates one fragment per group
     * and attaches the adapter and tabs. Each group gets 10 loop passes of 4 entries, which is 40
     * entries.
     */
    private void callWebserviceInboxSearchForFacultyAdmintList() {

        // Clearing first keeps exactly four groups even if this method runs again.
        mInboxFacultyAdminUserModelsList.clear();

        /*Liberian add Model*/
        List<InboxFacultyAdminUserModel.UserBean> userBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 7A", "Child 1"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 7B", "Child 2"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 7C", "Child 3"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 7D", "Child 4"));
        }
        // The group name given here becomes the tab title through getSubjectName.
        mInboxFacultyAdminUserModelsList.add(new InboxFacultyAdminUserModel("Liberian", userBeanList));
         /*Liberian add Model*/

        /*Peon add Model*/
        userBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
        }
        mInboxFacultyAdminUserModelsList.add(new InboxFacultyAdminUserModel("Peon", userBeanList));
        // Keeps a reference to the Peon list before userBeanList is pointed at a new list.
        List<InboxFacultyAdminUserModel.UserBean> peonUserBeanList = userBeanList;
         /*Peon add Model*/

        /*Student add Model*/
        userBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
        }
        // The Student tab reuses the Peon list; the list built above is not used.
        mInboxFacultyAdminUserModelsList.add(new InboxFacultyAdminUserModel("Student", peonUserBeanList));
         /*Student add Model*/


        /*Parent add Model*/
        userBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
            userBeanList.add(new InboxFacultyAdminUserModel.UserBean("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
        }
        mInboxFacultyAdminUserModelsList.add(new InboxFacultyAdminUserModel("Parent", userBeanList));
         /*Parent add Model*/


        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        /* One tab per model, titled by its subject name */
        for (int i = 0; i < mInboxFacultyAdminUserModelsList.size(); i++) {
            // Each group gets its own Bundle, under the key "data", which is what the fragment's
            // factory method receives.
            Bundle data = new Bundle();
            data.putParcelable("data", mInboxFacultyAdminUserModelsList.get(i));
            // The fragment and its title are added in the same call, so tab i shows group i's
            // subject name and the adapter's two lists stay the same length.
            mViewPagerAdapter.addFrag(InboxSearchFacultyAdminFragment.newInstance(data), mInboxFacultyAdminUserModelsList.get(i).getSubjectName());
        }
        // The adapter is set before setupWithViewPager so the TabLayout can build its tabs from
        // the adapter's page titles.
        viewpager.setAdapter(mViewPagerAdapter);

        tabs.setupWithViewPager(viewpager);

    }

    /**
     * Serves prebuilt fragments and titles from two parallel lists. The two lists must stay the
     * same length and in the same order, and only addFrag keeps them so.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one; position must lie in 0
            // to getCount() minus 1.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count equals the number of fragments added. Pages added after setAdapter show
            // only after the adapter is told its data changed.
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the title list at the same index as the fragment list, which holds because
            // addFrag appends to both.
            return mFragmentTitleList.get(position);
        }
    }
}
