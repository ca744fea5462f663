/*
 * Shows a pull-to-refresh list of grouped inbox users, with a search menu in the action bar.
 * onCreate sets the layout, binds the views, sets up the toolbar and the RecyclerView, and then
 * fills the list; a swipe runs the same fill again. The activity owns
 * mInboxStudentParentUserModelLis and gives it to the adapter by reference, so every change to it
 * must be followed by notifyDataSetChanged. The shown search listener only echoes typed or
 * submitted text in a toast.
 */
package com.dordazo.communicationModule.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.communicationModule.adapters.AdapterInboxStudentParentSearch;
import com.dordazo.communicationModule.tempModels.InboxStudentParentUserModel;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InboxSearchForStudentParentActivity extends ParentAppCompatActivity {

    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;
    /**
     * Vertical layout manager, created when the RecyclerView is set up.
     */
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Backing list shared with the adapter by reference. It is cleared and refilled in place and
     * is never reassigned, so the adapter always sees the same object.
     */
    List<InboxStudentParentUserModel> mInboxStudentParentUserModelLis = new ArrayList<>();
    private AdapterInboxStudentParentSearch mAdapterInboxStudentParentSearch;
    @BindView(R.id.txtNoUserFound)
    TextView txtNoUserFound;
    @BindView(R.id.include)
    NestedScrollView include;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_search_for_student_parent);
        initialization();
    }

    private void initialization() {
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initToolbar();
        initInboxSearchForStudentParentListRecylerView();
        // Order matters: the adapter has to exist before the first fill, because the fill ends by
        // calling notifyDataSetChanged on it.
        callWebserviceInboxSearchForStudentParentList();
    }

    /*Initialize Toolbar*/
    private void initToolbar() {
        // Shows the up arrow; a press on it arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.InboxTopics));
    }

    private void initInboxSearchForStudentParentListRecylerView() {
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        rvUserList.setLayoutManager(mLinearLayoutManager);
        mAdapterInboxStudentParentSearch = new AdapterInboxStudentParentSearch(mContext, mInboxStudentParentUserModelLis, new OnItemClickListener() {
            @Override
            public void onSubheaderClicked(int position) {
            }

        });
        rvUserList.setAdapter(mAdapterInboxStudentParentSearch);

        /*on pull to refresh call webservice again*/
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull runs the whole fill again, and the fill turns the spinner off when it
                // ends.
                callWebserviceInboxSearchForStudentParentList();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*Create option Menu to SearchView*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the search menu. The search item may be missing, so the SearchView is looked up
        // only when the item exists.
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            // Effectively final copy, so the anonymous listener can capture it.
            SearchView finalSearchView = searchView;
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // On submit, the field closes back to its icon and the action view collapses
                    // before the query is echoed.
                    if (!finalSearchView.isIconified()) {
                        finalSearchView.setIconified(true);
                    }
                    searchItem.collapseActionView();
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    // Returning false leaves the default submit handling to SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) { /*text Change*/
                    // Each change to the text shows the current text; returning false keeps
                    // SearchView's default handling.
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
        }
        // Links the SearchView to this activity's searchable configuration. It is skipped when no
        // search item was found.
        if (searchView != null)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onCreateOptionsMenu(menu);
    }

    private void callWebserviceInboxSearchForStudentParentList() {
        // Clearing first makes a pull-to-refresh replace the rows instead of adding a second copy.
        mInboxStudentParentUserModelLis.clear();
        // Ten passes, each adding four groups, give 40 group entries in all, and the same groups
        // repeat in every pass.
        for (int i = 0; i < 10; i++) {

            List<InboxStudentParentUserModel.UserBean> userBeans = new ArrayList<>();
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class A", ""));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Class B", ""));
            // Each group is an InboxStudentParentUserModel built from 1, a heading string and its
            // own UserBean list. In this first group the beans leave the fourth string empty.
            mInboxStudentParentUserModelLis.add(new InboxStudentParentUserModel(1, "Class Teacher", userBeans));

            // A new list for each group, so the group just added keeps its own beans.
            userBeans = new ArrayList<>();
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class A", "Maths"));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Class B", "Gujarati"));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Class D", "Maths"));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Class E", "Gujarati"));
            mInboxStudentParentUserModelLis.add(new InboxStudentParentUserModel(1, "Subject Teacher", userBeans));

            userBeans = new ArrayList<>();
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class G", ""));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Class H", ""));
            mInboxStudentParentUserModelLis.add(new InboxStudentParentUserModel(1, "Faculty", userBeans));

            userBeans = new ArrayList<>();
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Librariyan A", "Hindi Lib"));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Librariyan B", "English Lib"));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Librariyan D", "Hindi Lib"));
            userBeans.add(new InboxStudentParentUserModel.UserBean("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Librariyan E", "English Lib"));
            mInboxStudentParentUserModelLis.add(new InboxStudentParentUserModel(1, "Librarian", userBeans));


        }

        // One full refresh after the loop instead of one per insert.
        mAdapterInboxStudentParentSearch.notifyDataSetChanged();
        // Stops the spinner when this run came from a swipe. The first call, from onCreate, is not
        // refreshing, so nothing changes then.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }
}
