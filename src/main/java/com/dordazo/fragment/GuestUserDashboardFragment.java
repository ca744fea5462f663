/*
 * Shows the guest user's dashboard: a horizontal option list, a materials card with total and new
 * counts, a bottom sheet of about-us, contact, share and inquiry shortcuts, and two tabbed class
 * lists. onCreateView inflates the layout, and initialization then wires the views, builds the
 * pager and tabs, and reads stored rights and department data through setData. After that,
 * eventListener ties the bottom sheet to the app bar's scroll. Clicks go through onClick, which
 * starts the material store screen, asks the hosting DashboardActivity to open an option, offers a
 * share chooser, or opens a page in a custom tab whose service binding is released in onDestroy.
 * The pager and tab layout are held in static fields so that updateClassCount can set tab counts
 * from outside.
 */
package com.dordazo.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.Dashboard.DashboardElementSubModel;
import com.dordazo.DataUtils.InstituteDepartments;
import com.dordazo.DataUtils.InstituteResponseObj;
import com.dordazo.DataUtils.RightsResponseObj;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.activityAdapter.GuestDashboardOptionsAdapter;
import com.dordazo.calenderModule.ParentDashboardNew.DashboardActivity;
import com.dordazo.classroom.materialstore.FragmentHelperActivity;
import com.dordazo.classroom.model.MaterialStoreModel;
import com.dordazo.model.GuestDashboardOptions;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class GuestUserDashboardFragment extends ParentFragment implements View.OnClickListener {
    private View mView;
    private static final String TAG = GuestUserDashboardFragment.class.getSimpleName();
    private RightsResponseObj instituteResponseObj;
    private CardView cardViewGuestDashboard;
    private CardView cardViewBottom;
    /**
     * Static so the static updateClassCount can reach it; it holds the views of the most recently
     * built instance.
     */
    private static TabLayout tabLayout;
    private static ViewPager viewPager;
    private DashboardActivity mDashboardActivity;
    private RecyclerView recyclerView;
    private ArrayList<GuestDashboardOptions> arrayList = new ArrayList<>();
    private BottomSheetBehavior mBottomSheetBehavior;
    private AppBarLayout appBarLayout;
    private TextView txtMaterialCount;
    private Button btnTotalNewMaterials;
    private TextView txtBackgroundContactUs;
    private TextView txtBackgroundShareApp;
    private TextView txtBackgroundGuestInquiry;
    private TextView txtAboutUsParent;
    private TextView txtContentAboutUs;
    private TextView txtContentShareApp;
    private TextView txtContentGuestInquiry;
    private TextView txtContentContactUs;
    private TextView txtMaterialTitle;
    /**
     * Decimal text of the stored selected_dept_id, or "0" when unset; setData parses it back to
     * match a department row.
     */
    private String departmentId;
    /**
     * Set in setData from the rights row, defaulting to Materials; it stays null when no rights
     * row exists, and onClick passes it as the store name.
     */
    private String materialTitle;
    private RealmList<InstituteDepartments> departmentList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_guest_user_dashboard, container, false);
        // initialization must run before eventListener, which uses the app bar and the bottom
        // sheet behavior that it assigns.
        initialization();
        eventListener();
        return mView;
    }

    @Override
    public void onAttach(Context context)  {
        super.onAttach(context);
        // The host is kept only when it is a DashboardActivity; otherwise mDashboardActivity stays
        // null, yet the option list, about-us and contact-us clicks all call through it.
        if (context instanceof DashboardActivity) {
            mDashboardActivity = (DashboardActivity) context;
        }
    }

    /**
     * Returns a fresh fragment with no arguments; all of its data comes from the local database
     * and shared preferences when its view is built.
     */
    public static GuestUserDashboardFragment getInstance() {
        return new GuestUserDashboardFragment();
    }

    @Override
    public void onDestroy() {
        // Releases the binding made by openChromeExtensionIntent; clearing the field keeps a later
        // call from unbinding the same connection twice.
        if (mCustomTabsServiceConnection != null) {
            mActivity.unbindService(mCustomTabsServiceConnection);
            mCustomTabsServiceConnection = null;
        }
        super.onDestroy();
    }

    private void initialization() {
        appBarLayout = mView.findViewById(R.id.appBarStart);
        recyclerView = mView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        // The guest's option tiles, routed by their icon like the dashboard's tiles.
        ArrayList<DashboardElementSubModel> options = new ArrayList<>();
        DashboardElementSubModel store = new DashboardElementSubModel();
        store.setOptionName(getString(R.string.material_store));
        store.setOptionResourceId(R.drawable.ic_material_store);
        options.add(store);
        recyclerView.setAdapter(new GuestDashboardOptionsAdapter(options) {
            @Override
            public void onOptionSelected(int optionId) {
                // Forwards the chosen option id unchanged to the host activity.
                mDashboardActivity.dashboardOptionSelection(optionId);
            }
        });
        btnTotalNewMaterials = mView.findViewById(R.id.btnTotalNewMaterials);
        btnTotalNewMaterials.setOnClickListener(this);
        cardViewBottom = mView.findViewById(R.id.bottomSheet);
        cardViewGuestDashboard = mView.findViewById(R.id.cardViewGuestDashboard);
        cardViewGuestDashboard.setOnClickListener(this);
        mBottomSheetBehavior = BottomSheetBehavior.from(mView.findViewById(R.id.bottomSheet));
        // A peek height of zero with the collapsed state hides the sheet completely until
        // eventListener expands it.
        mBottomSheetBehavior.setPeekHeight(0);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        txtContentContactUs = mView.findViewById(R.id.txtContentContactUs);
        txtContentAboutUs = mView.findViewById(R.id.txtContentAboutUs);
        txtContentShareApp = mView.findViewById(R.id.txtContentShareApp);
        txtMaterialTitle = mView.findViewById(R.id.txtMaterialTitle);
        txtMaterialCount = mView.findViewById(R.id.txtMaterialCount);
        txtAboutUsParent = mView.findViewById(R.id.txtBackgroundAboutUs);
        txtBackgroundContactUs = mView.findViewById(R.id.txtBackgroundContactUs);
        txtBackgroundShareApp = mView.findViewById(R.id.txtBackgroundShareApp);
        txtBackgroundGuestInquiry = mView.findViewById(R.id.txtBackgroundGuestInquiry);
        txtContentGuestInquiry = mView.findViewById(R.id.txtContentGuestInquiry);
        txtContentAboutUs.setText(getString(R.string.about_us));
        txtContentShareApp.setText(getString(R.string.share_app));
        txtContentContactUs.setText(getString(R.string.contact_us));
        txtAboutUsParent.setOnClickListener(this);
        txtBackgroundContactUs.setOnClickListener(this);
        txtBackgroundShareApp.setOnClickListener(this);
        txtBackgroundGuestInquiry.setOnClickListener(this);

        // Order matters here: the pager needs its adapter before setupWithViewPager creates one
        // tab per page, and setUpTab then replaces those tabs' views, so both tabs must already
        // exist.
        viewPager = mView.findViewById(R.id.viewpager);
        setupViewPager(viewPager);


        tabLayout =  mView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setUpTab();
        setData();
    }

    private void setData() {

        // The material title and the section-a icon colour come from the stored rights row; when
        // that row is missing, the title and icon backgrounds keep their layout defaults.
        instituteResponseObj = new DatabaseUtils().getCurrentRights();
        if (instituteResponseObj != null) {
            // An empty title from the rights row falls back to the fixed text Materials.
            if (instituteResponseObj.getMaterial_title().isEmpty()) {
                materialTitle = "Materials";
                txtMaterialTitle.setText("Materials");
            } else {
                materialTitle = instituteResponseObj.getMaterial_title();
                txtMaterialTitle.setText(materialTitle);
            }

            changeBackgroundColor(txtAboutUsParent, instituteResponseObj.getDashboard_icon_clr_section_a());
            changeBackgroundColor(txtBackgroundContactUs, instituteResponseObj.getDashboard_icon_clr_section_a());
            changeBackgroundColor(txtBackgroundShareApp, instituteResponseObj.getDashboard_icon_clr_section_a());
            changeBackgroundColor(txtBackgroundGuestInquiry, instituteResponseObj.getDashboard_icon_clr_section_a());
        }

        // Both ids default to 0 when unset; they are stored as ints and turned into strings here,
        // so the later Integer.parseInt always succeeds.
        String yearId = String.valueOf(SharedPreferenceUtil.getInt("selected_year_id", 0));
        departmentId = String.valueOf(SharedPreferenceUtil.getInt("selected_dept_id", 0));
        Logger.i(TAG, "setData: departmentId >> " + departmentId + " yearId >> " + yearId);

        DatabaseUtils databaseUtils = new DatabaseUtils();
        departmentList = databaseUtils.getInstituteDepartment(yearId);
        Logger.i(TAG, "setData: departmentList >> " + departmentList);
        if (departmentList != null) {
            // Picks the department whose id equals the selected one; for example, selected_dept_id
            // 12 matches the row with id 12 in that year's list.
            InstituteDepartments instituteDepartments = departmentList.where().equalTo("id", Integer.parseInt(departmentId)).findFirst();
            // When no department matches, the total count is hidden; when the list itself is null,
            // the count and the button stay as the layout has them.
            if (instituteDepartments != null) {
                String total_materials = instituteDepartments.getTotal_materials();
                txtMaterialCount.setText(total_materials + " " + getString(R.string.materials));
                Logger.i(TAG, "setData: total Materials >> " + total_materials);
                String newMaterials = instituteDepartments.getNew_materials();
                if (newMaterials != null) {
                    // The new-materials button shows only for a non-empty count other than 0, so
                    // "3" becomes "3 New"; null, empty or "0" make it invisible while it keeps its
                    // space.
                    if (!newMaterials.isEmpty() && !newMaterials.equalsIgnoreCase("0")) {
                        btnTotalNewMaterials.setText(newMaterials + " New");
                        btnTotalNewMaterials.setVisibility(View.VISIBLE);
                    } else
                        btnTotalNewMaterials.setVisibility(View.INVISIBLE);
                } else
                    btnTotalNewMaterials.setVisibility(View.INVISIBLE);
            } else
                txtMaterialCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Gives each of the two tabs the custom layout and its title; the loop bound matches the two
     * pages added in setupViewPager, and getTabAt returns null for a tab that does not exist.
     */
    private void setUpTab() {
        for (int i = 0; i < 2; i++) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.custom_tab_layout, null, false);

            if (i == 0) {
                TextView textView = view.findViewById(R.id.tvTabTitle);
                textView.setText(getString(R.string.my_classes));
            } else {
                TextView textView = view.findViewById(R.id.tvTabTitle);
                textView.setText(getString(R.string.other_classes));
            }
            tabLayout.getTabAt(i).setCustomView(view);

        }
    }


    /**
     * Static entry point that writes a class count into a tab's tvClassCount; for example,
     * updateClassCount(1, 5) writes 5 into the second tab. It works on the views of the last built
     * instance, so initialization must have run first.
     */
    public static void updateClassCount(int tabPosition, int classCount) {
        for (int i = 0; i < viewPager.getChildCount(); i++) {

            TextView textView = tabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.tvClassCount);
            textView.setText("" + classCount);
        }
    }

    private void eventListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded, so the sheet opens; any
                // scroll away from that collapses it again.
                if (verticalOffset == 0)
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                else
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

    }


    private void setupViewPager(ViewPager viewPager) {
        // getChildFragmentManager ties the child pages to this fragment's child manager rather
        // than the activity's manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Page order sets tab order: index 0 holds this user's classes and index 1 the other
        // classes, matching the titles that setUpTab gives them.
        adapter.addFragment(new GuestClassRoomListFragment(), "My Class");
        adapter.addFragment(new OtherClassListingFragment(), "Other Class");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The new-count button and the materials card open the same store screen.
            case R.id.btnTotalNewMaterials:
            case R.id.cardViewGuestDashboard:
                SharedPreferenceUtil.putValue("fromGuestUserDashBoard", "1");
                // The model is a placeholder store: index "1", the material title as its name,
                // zero counts and every other field empty; it travels as the MaterialStoreList
                // extra with from set to 2.
                MaterialStoreModel materialStoreModel = new MaterialStoreModel();
                materialStoreModel.setIndex("1");
                materialStoreModel.setStoreId("");
                materialStoreModel.setClassId("");
                materialStoreModel.setUserId("");
                materialStoreModel.setStoreName(materialTitle);
                materialStoreModel.setOnCreate("");
                materialStoreModel.setOnUpdate("");
                materialStoreModel.setIsActive("");
                materialStoreModel.setFileCount("0");
                materialStoreModel.setUserImage("");
                materialStoreModel.setUserName("");
                materialStoreModel.setFreeCount("0");
                materialStoreModel.setPremiumCount("0");
                Intent intent = new Intent(mContext, FragmentHelperActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("MaterialStoreList", materialStoreModel);
                startActivity(intent);
                break;
            case R.id.txtBackgroundAboutUs:
                // About-us and contact-us are opened by handing the host a drawable id as the
                // option id.
                mDashboardActivity.dashboardOptionSelection(R.drawable.ic_grid_about);
                break;
            case R.id.txtBackgroundContactUs:
                mDashboardActivity.dashboardOptionSelection(R.drawable.ic_grid_contactus);
                break;
            case R.id.txtBackgroundShareApp:
                // Stays empty when no institute row exists, so the message then has a blank gap
                // where the app link would be.
                String androidId = "";
                // The institute code comes from the stored rights row.
                RightsResponseObj rightsResponseObj1 = new DatabaseUtils().getCurrentRights();
                InstituteResponseObj instituteResponseObj = new DatabaseUtils().getCurrentInstitute();

                if (instituteResponseObj != null) {
                    androidId = instituteResponseObj.getAndroid_link();
                }

                // The message joins the institute name from preferences, the app link, and the
                // institute code from the rights row; the code becomes empty when that row is
                // missing.
                String msg = getString(R.string.i_am_using) + " " + SharedPreferenceUtil.getString("institute_name", "")
                        + " " + getString(R.string.share_mobile_app)
                        + getString(R.string.share_download) + " " + getString(R.string.app_name) + " \n\n"
                        + androidId
                        + "\n\n"
                        + getString(R.string.in_contains_attendance) + "\n"
                        + getString(R.string.join_now_connect) +"\n \n"
                        + getString(R.string.use_institute_code) + " " + (rightsResponseObj1 != null ? rightsResponseObj1.getI_code() : "");

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.putExtra(android.content.Intent.EXTRA_TEXT, msg);
                i.setType("text/*");
                // The chooser lets the user pick the receiving app, and request code 0 is passed
                // along with it.
                startActivityForResult(Intent.createChooser(i, getString(R.string.share_with)), 0);
                break;
            case R.id.txtBackgroundGuestInquiry:
                // Guest inquiry opens a fixed form page in a custom tab.
                openChromeExtensionIntent("http://school.example/inquiry-form.php");

                break;
        }
    }

    private void changeBackgroundColor(TextView txtView, String colorString) {
        // A null or empty colour string returns early and leaves the existing drawable in place.
        if (colorString == null || colorString.isEmpty()) return;
        Drawable draw = getResources().getDrawable(R.drawable.circular_view);
        // Color.parseColor throws IllegalArgumentException for a malformed string, so a missing
        // server colour leaves the icon as it is. MULTIPLY tints the circular drawable rather than
        // replacing it.
        draw.setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.MULTIPLY);
        // The tinted circle goes in the top slot, above the text.
        txtView.setCompoundDrawablesWithIntrinsicBounds(null, draw, null, null);
    }

    private CustomTabsClient mCustomTabsClient;
    private CustomTabsIntent mCustomTabsIntent;
    private CustomTabsSession mCustomTabsSession;
    private CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * The custom tab connection binds only to this fixed browser package.
     */
    private final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    private void openChromeExtensionIntent(String websiteURL) {
        try {
            // A new connection object is created on every call. The earlier connection is
            // unbound first.
            if (mCustomTabsServiceConnection != null) {
                mActivity.unbindService(mCustomTabsServiceConnection);
            }
            mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
                @Override
                public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {

                    mCustomTabsClient = customTabsClient;

                    //  Initialize a session as soon as possible.

                    mCustomTabsSession = mCustomTabsClient.newSession(new CustomTabsCallback());
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                    mCustomTabsClient = null;

                }
            };

            // Binding is asynchronous, and the connected callback runs later on the main thread,
            // so the builder below gets the session from an earlier connection, or null on the
            // first call.
            CustomTabsClient.bindCustomTabsService(mActivity, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(mCustomTabsSession);

            builder.setShowTitle(true);

            // getColor can throw Resources.NotFoundException, which is the only exception caught
            // here; any other exception propagates to the click handler.
            builder.setToolbarColor(getResources().getColor(R.color.primary));

            mCustomTabsIntent = builder.build();

            mCustomTabsIntent.launchUrl(mActivity, Uri.parse(websiteURL));

        } catch (Resources.NotFoundException e) {

            e.printStackTrace();

        }
    }

    /**
     * Pages and titles sit in two parallel lists that addFragment keeps the same length, so one
     * position indexes both.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance added earlier rather than creating a new one; the state adapter
            // may later drop that fragment and restore it.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
