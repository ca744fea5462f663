/*
 * Builds the detail screen for one class: a row of icon tabs whose pages come from
 * ClassRoomDetailTabsAdapter. onCreateView reads the caller's arguments and may show a one-time
 * welcome dialog. It then overrides the discussion and quiz flags from the locally stored class
 * record, builds the ordered icon list, and hands the adapter the resolved flags. onPageSelected
 * keeps the tab strip's selected state in step with the pager. Activity results and update calls
 * pass on to the child pages.
 */
package com.dordazo.classroom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.CreatedClassObj;
import com.dordazo.DataUtils.DefaultClassObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.classroom.adapter.ClassRoomDetailTabsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to page changes on its own tab strip so that only the current tab view is marked
 * selected.
 */
public class ClassRoomDetailFragment extends Fragment implements ViewPager.OnPageChangeListener {
    public String classId;
    public String TAG = "ClassRoomDetailFragment";
    public String mClassRoomTitle;
    private PagerSlidingTabStrip mPagerSlidingTabs;
    private ViewPager mViewPager;
    private ClassRoomDetailTabsAdapter mAdapter;
    private Context mContext;
    /**
     * These flags start false and are filled from the arguments, then partly overwritten by the
     * database lookup. They decide which icons go into tabSet.
     */
    private boolean canDisplayDiscussion = false;
    private boolean canDisplayMaterial = false;
    private boolean canDisplayQuiz = false;
    private String canCreateTopic = "";
    private SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;
    private static final String FIRST_TIME_USED_KEY = "PREF_FIRST_TIME_SHOW";
    /**
     * Set in onCreateView and in the dialog's OK handler. Only the value read from the dedicated
     * preferences file decides whether the welcome dialog appears.
     */
    boolean isUsedBefore;
    private TextView lblTemp;
    /**
     * Copied unchanged from the "type" argument into the pages' bundle.
     */
    private int intType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.class_room_detail_main, container, false);
        mContext = getActivity();


        mPagerSlidingTabs = v.findViewById(R.id.tabs_classroom_detail);
        mViewPager = v.findViewById(R.id.pager_class_detail);
        // The host must be a ClassRoomDetaiilActivity, or this cast throws. Its title is blanked,
        // so the tab strip alone identifies the screen.
        ActionBar actionBar = ((ClassRoomDetaiilActivity) getActivity()).getSupportActionBar();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // When from == 1, the flag is read again from a separate preferences file named
        // FIRST_TIME_USED_KEY. That second read decides whether the welcome dialog appears, not
        // this default-preferences value.
        isUsedBefore = mPrefs.getBoolean(FIRST_TIME_USED_KEY, false);


        lblTemp = v.findViewById(R.id.lblTemp);

        if (actionBar != null) {
            actionBar.setTitle("");
        }


        // from is the caller's entry point. 1 means the user has just joined and may see the
        // welcome dialog. 5 preselects the material tab. Missing or any other value opens the
        // first tab.
        Bundle bundle = getArguments();
        int from = 0;
        if (bundle != null) {
            classId = bundle.getString("class_id");
            mClassRoomTitle = bundle.getString("class_name");
            // The class screen opened from a notification has no canCreateTopic: no new topic.
            canCreateTopic = bundle.getString("canCreateTopic", "");
            canDisplayMaterial = bundle.getBoolean("canDisplayMaterial");
            // A class with no stored record (not joined, or opened from a push) shows the discussion
            // tab when its caller says so.
            canDisplayDiscussion = bundle.getBoolean("canDisplayDiscussion");

            intType = bundle.getInt("type");

            lblTemp.setText("Click on "+bundle.getString("class_name") + "  to view members.");
            from = bundle.getInt("from", 0);
        } else {
            classId = "";
        }

        int index = 0;

        // The dialog appears whenever the stored flag is false, so it keeps appearing after each
        // join until the user ticks the checkbox.
        if (from == 1) {
            mPrefs = mContext.getSharedPreferences(FIRST_TIME_USED_KEY, Context.MODE_PRIVATE);
            isUsedBefore = mPrefs.getBoolean(FIRST_TIME_USED_KEY, false);
            if (!isUsedBefore) {
                View checkBoxView = LayoutInflater.from(mContext).inflate(R.layout.dialog_checkbox, null);
                final CheckBox dontShowAgain = checkBoxView.findViewById(R.id.skip);
                new AlertDialog.Builder(mContext)
                        .setView(checkBoxView)
                        .setTitle("Welcome to " + mClassRoomTitle + " Classroom")
                        .setMessage("Congrats! You have Joined!\n\nHere You can participate in Tests,Share Materials, Join Class discussions and also apply for Job/Internships!")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface buttonView, int which) {
                                // The flag is rewritten on every OK. Leaving the box unticked
                                // stores false, so the dialog will show again next time.
                                if (dontShowAgain.isChecked()) {
                                    isUsedBefore = true;
                                } else {
                                    isUsedBefore = false;
                                }

                                mPrefs = mContext.getSharedPreferences(FIRST_TIME_USED_KEY, Context.MODE_PRIVATE);
                                mEditor = mPrefs.edit();
                                mEditor.putBoolean(FIRST_TIME_USED_KEY, isUsedBefore);
                                mEditor.apply();
                                buttonView.dismiss();
                            }
                        })
                        .show();
            }
        } else if (from == 5) {
            // Index 3 is the material tab when all four tabs are shown.
            index = 3;
        }
        // Icon resource ids in display order: discussion, quiz, practice, material. For example,
        // quiz and material allowed with no practice right gives [test, material].
        List<Integer> tabSet = new ArrayList();

        // classId must be a numeric string because it is parsed for the query. Records are scoped
        // to the institute_id saved in shared preferences.
        CreatedClassObj mCreatedClassObj = new DatabaseUtils().getCreatedClassObj(SharedPreferenceUtil.getString("institute_id", "")).where().equalTo("class_id", Integer.valueOf(classId)).findFirst();
        // The created-classes table is checked first. The default-classes table is consulted only
        // when the class is not found there.
        if (mCreatedClassObj != null) {
            if (mCreatedClassObj != null) {
                canDisplayDiscussion = mCreatedClassObj.isCan_display_discussion();
                canDisplayQuiz = mCreatedClassObj.isCan_display_quiz();
            }
        } else {
            DefaultClassObj mDefaultClassObj = new DatabaseUtils().getDefaultClassObj(SharedPreferenceUtil.getString("institute_id", "")).where().equalTo("class_id", Integer.valueOf(classId)).findFirst();
            // If neither table has the class, the flags stay as the caller set them.
            if (mDefaultClassObj != null) {
                canDisplayDiscussion = mDefaultClassObj.isCan_display_discussion();
                canDisplayQuiz = mDefaultClassObj.isCan_display_quiz();
            }
        }

        if (canDisplayDiscussion) {
            tabSet.add(R.drawable.classroom_detail_discuss_tab);
        }

        if (canDisplayQuiz) {
            tabSet.add(R.drawable.classroom_detail_test_tab);
        }

        // The tabs adapter adds the practice page when the rights allow it, and the class's material
        // stores when the caller allows them; they need their icons too.
        RightsResponseObj rights = new DatabaseUtils().getCurrentRights();
        // The practice icon depends on the current user's rights record, where is_practice must
        // equal "1", ignoring case. It does not depend on the class.
        if (rights != null && rights.getIs_practice().equalsIgnoreCase("1")) {
            tabSet.add(R.drawable.classroom_detail_practice_tab);
        }
        if (canDisplayMaterial) {
            tabSet.add(R.drawable.classroom_detail_material_tab);
        }



        // Pages receive the flags as resolved after the database lookup, so they agree with the
        // icons in tabSet, rather than with the raw arguments.
        Bundle bdlTab = new Bundle();
        bdlTab.putString("class_name", bundle.getString("class_name"));
        bdlTab.putString("class_id", classId);
        bdlTab.putString("class_coverphoto", bundle.getString("class_coverphoto"));
        bdlTab.putString("canCreateTopic", canCreateTopic);
        bdlTab.putBoolean("canDisplayDiscussion", canDisplayDiscussion);
        bdlTab.putBoolean("canDisplayQuiz", canDisplayQuiz);
        bdlTab.putBoolean("canDisplayMaterial", canDisplayMaterial);
        bdlTab.putInt("type", intType);


        /*
          Init View & addOnPageChange listener
         */



        mAdapter = new ClassRoomDetailTabsAdapter(getChildFragmentManager(), bdlTab, tabSet);
        mViewPager.setAdapter(mAdapter);
        // Keeps up to four pages on each side of the current one alive, so moving between the tabs
        // of this screen does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mPagerSlidingTabs.setShouldExpand(true);
        // The strip builds its tab views from the pager's adapter, so the adapter must be set
        // before this call.
        mPagerSlidingTabs.setViewPager(mViewPager);
        mPagerSlidingTabs.setOnPageChangeListener(this);
        // A true "flag" argument forces the second tab, overriding the material index chosen for
        // from == 5.
        index = bundle.getBoolean("flag") ? 1 : index;

        /*
        currentItem sets the default navigation tab when page load complete
         */
        if (mAdapter != null) {
            // With tabSet [discussion, test], an index of 3 points past the last page. ViewPager
            // clamps it to the last page, index 1.
            mViewPager.setCurrentItem(index);
        }

        return v;
    }


    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Marks exactly one tab view as selected, matching the pager position, so state-based tab
     * drawables show which page is current.
     */
    @Override
    public void onPageSelected(int position) {

        // The strip's first child is the LinearLayout that holds one view per tab, in page order.
        LinearLayout root = (LinearLayout) mPagerSlidingTabs.getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (i == position) {
                root.getChildAt(i).setSelected(true);
            } else {
                root.getChildAt(i).setSelected(false);
            }
        }

    }

    /**
     * Forwards every result to all child pages, so a tab page that started an activity gets its
     * result even though the host received it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * mAdapter is created only in onCreateView, so this must not be called before the view exists.
     */
    public void update(String txt) {
        mAdapter.update(txt);
    }
}
