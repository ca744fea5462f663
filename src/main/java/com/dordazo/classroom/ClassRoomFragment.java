/*
 * Hosts the classroom home screen. It has a two-tab pager of class lists, a horizontal strip of
 * option cards built from resource arrays, and a button that opens class creation. A department
 * spinner in the host activity's toolbar stores the chosen department and refreshes both list
 * tabs. Other code reaches the live instance through the static classRoomFragment reference.
 * Through that reference it can forward class-detail navigation, scroll events and per-tab class
 * counts.
 */
package com.dordazo.classroom;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.SetSpinners;
import com.dordazo.R;
import com.dordazo.classroom.adapter.ClassOptionsAdapter;
import com.dordazo.classroom.adapter.ClassRoomTabsAdapter;
import com.dordazo.common.fab.FloatingActionButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassRoomFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private ClassRoomTabsAdapter mClassRoomTabAdapter;
    Context mContext;
    private LinearLayout llSpinnerToolbar;
    private Spinner classSelectSpinner;
    TabLayout mPagerSlidingTabs;
    ViewPager mViewPager;
    /**
     * Each new view overwrites this static reference, so it points at the most recently created
     * instance. It is cleared when that instance's view is destroyed.
     */
    public static ClassRoomFragment classRoomFragment;
    private ClassOptionsAdapter adapter;

    private String TAG = "ClassRoomFragment";
    private FloatingActionButton fBtnCreate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.classroom_main, container, false);
        mContext = getActivity();


        classRoomFragment = this;

        mPagerSlidingTabs = (TabLayout) v.findViewById(R.id.tabs_classroom);
        mViewPager = (ViewPager) v.findViewById(R.id.pager);


        // Page titles come from R.array.classesName. The tab setup below relies on that array
        // having at least two entries, since it reads indexes 0 and 1.
        mClassRoomTabAdapter = new ClassRoomTabsAdapter(getChildFragmentManager(), mContext.getResources().getStringArray(R.array.classesName));

        mViewPager.setAdapter(mClassRoomTabAdapter);

        mViewPager.setOnPageChangeListener(this);

        // setupWithViewPager creates one tab per adapter page. setUpTab must run after it because
        // it replaces those tabs' views by index.
        mPagerSlidingTabs.setupWithViewPager(mViewPager);
        setUpTab();

        mViewPager.setCurrentItem(0);
        // setCurrentItem(0) on a pager already at page 0 fires no page-change callback, so the
        // listener is called directly to colour the initial tab titles.
        onPageSelected(0);

        // One option card per title of R.array.class_options, with its icon's resource id as
        // option_id, which is what ClassOptionsAdapter shows and routes by.
        String[] optionTitles = getResources().getStringArray(R.array.class_options);
        // Icons are matched to titles by index. A missing resource at an index yields option_id 0.
        // The TypedArray is recycled once the loop is done.
        TypedArray optionIcons = getResources().obtainTypedArray(R.array.class_option_icons);
        JSONArray optionArray = new JSONArray();
        try {
            for (int i = 0; i < optionTitles.length; i++) {
                optionArray.put(new JSONObject().put("option_title", optionTitles[i]).put("option_id", optionIcons.getResourceId(i, 0)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        optionIcons.recycle();
        adapter = new ClassOptionsAdapter(getActivity(), optionArray);
        RecyclerView rvClassOptions = (RecyclerView) v.findViewById(R.id.rvClassOptions);
        rvClassOptions.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvClassOptions.setAdapter(adapter);
        fBtnCreate = (FloatingActionButton) v.findViewById(R.id.fBtnCreate);

        fBtnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), CreateClassRoomActivity.class));
            }
        });

        return v;
    }

    private void setUpTab() {
        // Builds a custom view for each of the two tabs, with title text from classesName and a
        // count label tinted skylight. updateClassCount later fills the count label.
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_layout, null, false);
            if(i == 0) {
                ((TextView)view.findViewById(R.id.tvTabTitle)).setText(getResources().getStringArray(R.array.classesName)[0]);
            }else{
                ((TextView)view.findViewById(R.id.tvTabTitle)).setText(getResources().getStringArray(R.array.classesName)[1]);
            }
            ((TextView)view.findViewById(R.id.tvClassCount)).setTextColor(getResources().getColor(R.color.skylight));

            mPagerSlidingTabs.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner and its toolbar container live in the activity's layout, not this
        // fragment's. The activity's view must exist before onViewCreated runs.
        classSelectSpinner = (Spinner) getActivity().findViewById(R.id.spinner_layout);
        llSpinnerToolbar = (LinearLayout) getActivity().findViewById(R.id.llSpinnerToolbar);

        new SetSpinners(getActivity(), classSelectSpinner, llSpinnerToolbar, false, false) {
            @Override
            protected void onItemSelect(int position, String itemName) {
                // SetSpinners reports the chosen department's id (named position here), which is
                // kept as the selected department.
                SharedPreferenceUtil.putValue("selected_dept_name", itemName);
                SharedPreferenceUtil.putValue("selected_dept_id", position);
                SharedPreferenceUtil.save();

                // Tab 0 is expected to be a MyClassRoomListTab and tab 1 a ClassRoomListTab. Each
                // is updated only if the adapter returns a non-null page.
                MyClassRoomListTab myClassRoomList = (MyClassRoomListTab) mClassRoomTabAdapter.getItem(0);
                ClassRoomListTab myClassRoomAllList = (ClassRoomListTab) mClassRoomTabAdapter.getItem(1);
                if (myClassRoomList != null) {
                    myClassRoomList.setDepartmentId(String.valueOf(position));
                }

                if (myClassRoomAllList != null) {
                    // The all-classes list reloads with the department id read back from
                    // preferences, which is the value saved just above.
                    myClassRoomAllList.getClassList("https://portal.example/api/v2/view_class", true, String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0)), false);
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The reference is cleared only while it still points at this instance, so a newer
        // instance registered in the meantime keeps its reference.
        if (classRoomFragment == this) {
            classRoomFragment = null;
        }
        super.onDestroyView();
    }


    /**
     * Index 0 opens class detail through the my-classes tab. Any other index goes through the
     * all-classes tab. Both pass empty strings for the two arguments.
     */
    public void takeToClassDetail(int index) {
        if (index == 0) {
            MyClassRoomListTab myClassRoomList = (MyClassRoomListTab) mClassRoomTabAdapter.getItem(index);
            myClassRoomList.takeToClassDetail("", "");
        } else {
            ClassRoomListTab myClassRoomAllList = (ClassRoomListTab) mClassRoomTabAdapter.getItem(index);
            myClassRoomAllList.takeToClassDetail("", "");
        }
    }

    /**
     * The first visible row seen on the previous scroll callback, compared against the next one to
     * tell scroll direction.
     */
    int mLastFirstVisibleItem = 0;

    /**
     * Does nothing for role "4". For other roles it compares the list's first visible row with the
     * last one seen. The delayed runnables have empty bodies, so the only lasting effect is
     * updating mLastFirstVisibleItem.
     */
    public void ParentFrgmentCalled(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!SharedPreferenceUtil.getString("role", "0").equalsIgnoreCase("4")) {
            final int currentFirstVisibleItem = view.getFirstVisiblePosition();

            if (currentFirstVisibleItem > mLastFirstVisibleItem) {

                int delay = 100;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, delay);


            } else if (currentFirstVisibleItem < mLastFirstVisibleItem) {

                int delay = 100;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, delay);

            }

            mLastFirstVisibleItem = currentFirstVisibleItem;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // The selected tab's title turns white and the other tab's turns cus_gray. The loop covers
        // exactly the two tabs built in setUpTab.
        for (int i = 0; i < 2; i++) {
            if(i == position) {
                ((TextView)mPagerSlidingTabs.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.white));
            }else{
                ((TextView)mPagerSlidingTabs.getTabAt(i).getCustomView().findViewById(R.id.tvTabTitle)).setTextColor(getResources().getColor(R.color.cus_gray));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    /**
     * Sets the count label of tab index to count, so updateClassCount(1, 12) shows "12" on the
     * second tab. The write repeats once per pager child view, and does not happen at all if the
     * pager has no child views yet.
     */
    public void updateClassCount(int index, int count) {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            ((TextView)mPagerSlidingTabs.getTabAt(index).getCustomView().findViewById(R.id.tvClassCount)).setText(count+"");
        }
    }
}
