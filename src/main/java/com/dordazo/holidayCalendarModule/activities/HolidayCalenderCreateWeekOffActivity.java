/*
 * Lets a user create or edit a recurring weekly day off by choosing a day type, a weekday,
 * optional week frequencies, and an audience of students (picked by class) and staff (picked by
 * job title), then sends the choice to the server. onCreate treats the presence of the
 * "EditHoliday" extra as edit mode and turns either kind of parcel into mHolidayDataBeanFromEdit.
 * Every init step then reads that bean to preselect radio buttons, frequencies and audiences.
 * Selections live in plain lists shared by the row binders, the select-all checkboxes and the
 * checkFromSelectAll flags. Ticking an audience box fetches that audience's options, and the reply
 * fills the lists and, in edit mode, restores the saved picks. On submit, checkValidation gates
 * callWebServiceWeekOffCreateUpdate, which flattens each selection into a comma-separated id
 * string.
 */
package com.dordazo.holidayCalendarModule.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Constant;
import com.dordazo.Utils.JWTAuthorizationManager;
import com.dordazo.Utils.Logger;
import com.dordazo.activity.ParentAppCompatActivity;
import com.dordazo.announcement.adapters.AdapterAnnouncementSelectRole;
import com.dordazo.classroom.utill.CommonUtil;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.holidayCalendarModule.adapters.AdapterHolidayCalenderClassList;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.HolidayClassJobListModel;
import com.dordazo.model.HolidayDataModel;
import com.dordazo.retrofit.retrofitClasses.ApiController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All form state sits in fields that listener callbacks and Retrofit callbacks read and change, so
 * the order in which init methods run and replies arrive decides what is shown and submitted.
 */
public class HolidayCalenderCreateWeekOffActivity extends ParentAppCompatActivity {
    private static final String TAG = HolidayCalenderCreateWeekOffActivity.class.getSimpleName();
    @BindView(R.id.scrollContainer)
    ScrollView scrollContainer;
    @BindView(R.id.viewContainer)
    LinearLayout viewContainer;
    @BindView(R.id.rgDayType)
    RadioGroup rgDayType;
    @BindView(R.id.rbAllOff)
    AppCompatRadioButton rbAllOff;
    @BindView(R.id.rbAlternate)
    AppCompatRadioButton rbAlternate;
    @BindView(R.id.rbHalfDay)
    AppCompatRadioButton rbHalfDay;
    @BindView(R.id.rlayout1)
    RelativeLayout rlayout1;
    @BindView(R.id.rgDay)
    RadioGroup rgDay;
    @BindView(R.id.rbMonday)
    AppCompatRadioButton rbMonday;
    @BindView(R.id.rbTuesday)
    AppCompatRadioButton rbTuesday;
    @BindView(R.id.rbWednesday)
    AppCompatRadioButton rbWednesday;
    @BindView(R.id.rbThursday)
    AppCompatRadioButton rbThursday;
    @BindView(R.id.rbFriday)
    AppCompatRadioButton rbFriday;
    @BindView(R.id.rbSaturday)
    AppCompatRadioButton rbSaturday;
    @BindView(R.id.rbSunday)
    AppCompatRadioButton rbSunday;
    @BindView(R.id.cbStudent)
    CheckBox cbStudent;
    @BindView(R.id.cbStaff)
    CheckBox cbStaff;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.nestedScrollViewDayFrequency)
    NestedScrollView nestedScrollViewDayFrequency;
    @BindView(R.id.rvSelectClass)
    RecyclerView rvSelectClass;
    @BindView(R.id.rvSelectStaff)
    RecyclerView rvSelectStaff;
    @BindView(R.id.rvSelectDayFrequency)
    RecyclerView rvSelectDayFrequency;
    @BindView(R.id.cbSelectAllClass)
    CheckBox cbSelectAllClass;
    @BindView(R.id.cbSelectAllStaff)
    CheckBox cbSelectAllStaff;
    @BindView(R.id.cbSelectAllSelectDayFrequency)
    CheckBox cbSelectAllSelectDayFrequency;
    @BindView(R.id.cardSelectStudent)
    CardView cardSelectStudent;
    @BindView(R.id.cardSelectStaff)
    CardView cardSelectStaff;
    @BindView(R.id.cardSelectDayFrequency)
    CardView cardSelectDayFrequency;
    @BindView(R.id.lytExpandTextClass)
    LinearLayout lytExpandTextClass;
    @BindView(R.id.btToggleTextStudent)
    ImageView btToggleTextStudent;
    @BindView(R.id.lytExpandTextStaff)
    LinearLayout lytExpandTextStaff;
    @BindView(R.id.btToggleTextStaff)
    ImageView btToggleTextStaff;
    @BindView(R.id.lytExpandTextSelectDayFrequency)
    LinearLayout lytExpandTextSelectDayFrequency;
    @BindView(R.id.btToggleTextSelectDayFrequency)
    ImageView btToggleTextSelectDayFrequency;
    @BindView(R.id.lytExpandTextSelectDay)
    LinearLayout lytExpandTextSelectDay;
    @BindView(R.id.btToggleTextSelectDay)
    ImageView btToggleTextSelectDay;
    @BindView(R.id.cardSelectDay)
    CardView cardSelectDay;
    @BindView(R.id.txtSelectStudent)
    TextView txtSelectStudent;
    @BindView(R.id.txtSelectDay)
    TextView txtSelectDay;
    @BindView(R.id.txtSelectDayFrequency)
    TextView txtSelectDayFrequency;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.progressbarSubmit)
    ProgressBar progressbarSubmit;
    /**
     * Built in initRecylerViewSelectClass from mHolidayClassList and mHolidaySelectedClassList;
     * after either list changes, the code calls its notify methods so rows redraw with the new
     * check state.
     */
    private AdapterHolidayCalenderClassList mAdapterHolidayCalenderClassList;
    /**
     * Every classroom returned by the last role-1 fetch; each reply clears the list and refills
     * it, so it never holds results from two fetches.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> mHolidayClassList = new ArrayList<>();
    /**
     * Classrooms the user has ticked; contains() guards every add, so the bean's equality decides
     * what counts as a duplicate, and selectedClassIds() turns this list into the submitted class
     * ids.
     */
    private List<HolidayClassJobListModel.DataBean.ClassroomsBean> mHolidaySelectedClassList = new ArrayList<>();
    /**
     * Job-title list adapter; the same generic adapter class also serves the day-frequency list
     * below.
     */
    private AdapterAnnouncementSelectRole mAdapterHolidayCalenderJobTitle;
    /**
     * Every job title returned by the last fetch for a role other than 1, replaced as a whole on
     * each reply.
     */
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> mHolidayJobTitleList = new ArrayList<>();
    /**
     * Ticked job titles; selectedStaffJobIds() builds the submitted staff string from it.
     */
    private List<HolidayClassJobListModel.DataBean.JobtitlesBean> mHolidaySelectedJobTitleList = new ArrayList<>();
    private AdapterAnnouncementSelectRole mAdapterSelectDayFrequency;
    /**
     * Chosen frequency values taken from mDayFrequency; when the frequency card is visible and
     * this is empty, checkValidation rejects the form.
     */
    private List<String> mSelectedDayFrequency = new ArrayList<>();
    /**
     * Fixed options "1" to "5", rebuilt by initRecylerViewSelectDayFrequency.
     */
    private List<String> mDayFrequency = new ArrayList<>();
    /**
     * Non-null only in edit mode; it drives all preselection and supplies holiday_id on submit.
     */
    private HolidayDataModel.DataBean mHolidayDataBeanFromEdit;
    /**
     * Set only when the parcel is not flagged as a DataBean; its fields are copied into
     * mHolidayDataBeanFromEdit so the rest of the code reads a single type.
     */
    private HolidayDataModel.WeekoffDataBean mWeekoffDataBeanFromEdit;
    /**
     * Cached result of selectedClassIds(), overwritten on every call (the log lines call it too)
     * and reset to "" when the student box is unticked.
     */
    private String selectedClassIds = "";
    /**
     * Cached result of selectedStaffJobIds(), overwritten on every call and reset to "" when the
     * staff box is unticked.
     */
    private String selectedStaffIds = "";
    private String selectedAudiences;
    /**
     * Holds "0", "1" or "2" from the day-type buttons; it stays "" if none is checked.
     */
    private String selectedDayType = "";
    /**
     * Lower-case weekday sent to the server, "" until a day is chosen.
     */
    private String SelectedDayName = "";

    /**
     * Set to 1 by the student box and 2 by the staff box and passed to the fetch; the reply uses
     * the role argument of its own call to decide which list to fill.
     */
    private int selectedRoleId;
    /**
     * Set to 1 when the select-all box has just been ticked and to 0 just before code syncs that
     * box to the row ticks. Its listener clears the whole selection on untick only when the flag
     * is 1. Example: three classes, all ticked. The user unticks one, the flag goes to 0,
     * setChecked(false) fires the listener, nothing is cleared, and the other two stay selected.
     */
    private int checkFromSelectAllClass = 0;
    private int checkFromSelectAllStaff = 0;
    private int checkFromSelectAllDayFrequency = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday_calender_create_week_off);
        // Must come before initialization(), because every @BindView field stays null until bind
        // runs.
        ButterKnife.bind(this);
        if (getIntent().hasExtra("EditHoliday")) {
            // Bundle.getInt returns 0 for a missing key, so any parcel not flagged 1 is read as a
            // WeekoffDataBean.
            if (getIntent().getExtras().getInt("IS_HOLIDAY_DATABEAN") == 1) {
                mHolidayDataBeanFromEdit = getIntent().getExtras().getParcelable("EditHoliday");
            } else {
                mWeekoffDataBeanFromEdit = getIntent().getExtras().getParcelable("EditHoliday");
                // The fields are copied one by one into a fresh DataBean; fields not copied keep
                // the new bean's defaults.
                mHolidayDataBeanFromEdit = new HolidayDataModel.DataBean();
                mHolidayDataBeanFromEdit.setId(mWeekoffDataBeanFromEdit.getId());
                mHolidayDataBeanFromEdit.setDay_name(mWeekoffDataBeanFromEdit.getDay_name());
                mHolidayDataBeanFromEdit.setApplied_classrooms(mWeekoffDataBeanFromEdit.getApplied_classrooms());
                mHolidayDataBeanFromEdit.setApplied_classrooms_ids(mWeekoffDataBeanFromEdit.getApplied_classrooms_ids());
                mHolidayDataBeanFromEdit.setIs_week_off(mWeekoffDataBeanFromEdit.getIs_week_off());
                mHolidayDataBeanFromEdit.setType(mWeekoffDataBeanFromEdit.getType());
                mHolidayDataBeanFromEdit.setUser_role(mWeekoffDataBeanFromEdit.getUser_role());
                mHolidayDataBeanFromEdit.setIs_halfday(mWeekoffDataBeanFromEdit.getIs_halfday());
                mHolidayDataBeanFromEdit.setDay_frequency(mWeekoffDataBeanFromEdit.getDay_frequency());
                mHolidayDataBeanFromEdit.setDay_type(mWeekoffDataBeanFromEdit.getDay_type());
                mHolidayDataBeanFromEdit.setJob_title_ids(mWeekoffDataBeanFromEdit.getJob_title_ids());
            }
        } else {
            // A null bean marks create mode; initToolbar and every init step branch on this null
            // check.
            mHolidayDataBeanFromEdit = null;
            mWeekoffDataBeanFromEdit = null;
        }
        // Runs last, because each init step reads the edit bean set above.
        initialization();

    }

    /**
     * The order matters. The expand-card steps set their sections to GONE before
     * initRecylerViewSelectDayFrequency expands them in edit mode, and initSelectAudience
     * registers the audience listeners before initRecylerViewSelectClass ticks the audience boxes
     * for an edit.
     */
    private void initialization() {
        initToolbar();
        initDayTypeRB();
        initDayNameRB();
        initSelectDayExpandCard();
        initSelectDayFrequencyExpandCard();
        initSelectClassExpandCard();
        initSelectStaffExpandCard();
        initRecylerViewSelectDayFrequency();
        initSelectAudience();
    }

    /**
     * The title is chosen by edit mode; the Up arrow is enabled so onOptionsItemSelected can route
     * it.
     */
    private void initToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (mHolidayDataBeanFromEdit == null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.create_weekoff));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_weekoff));
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's Up arrow goes through onBackPressed, so both ways out show the same
            // quit confirmation.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving always needs confirmation; only the positive button calls finish(), and the
        // current selections are then discarded without being sent.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(getString(R.string.quit_title));
        builder.setMessage(getString(R.string.quit_msg));
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel only closes the dialog and leaves the form as it was.
                dialogInterface.cancel();
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();

    }

    private void initDayTypeRB() {
        //AllOff=0,Alternate=1,HalfDay=2
        if (mHolidayDataBeanFromEdit != null) {
            // Each getDay_type value is compared as a string; a value other than "0", "1" or "2"
            // checks no button and leaves the frequency card as the layout set it.
            if (mHolidayDataBeanFromEdit.getDay_type().equals("0")) {
                rbAllOff.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.GONE);
            } else if (mHolidayDataBeanFromEdit.getDay_type().equals("1")) {
                rbAlternate.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            } else if (mHolidayDataBeanFromEdit.getDay_type().equals("2")) {
                rbHalfDay.setChecked(true);
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        }
        // The value is read from the checked button here because the listeners below are attached
        // afterwards and do not fire for a state that already exists, such as the edit
        // preselection or a layout default.
        if (rbAllOff.isChecked()) {
            selectedDayType = "0";
        } else if (rbAlternate.isChecked()) {
            selectedDayType = "1";
        } else if (rbHalfDay.isChecked()) {
            selectedDayType = "2";
        }
        rbAllOff.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                selectedDayType = "0";
                cardSelectDayFrequency.setVisibility(View.GONE);
                // Switching to all-off clears the frequency choices, so selectedDayFrequencyIds()
                // then sends "" even though the hidden card is skipped during validation.
                mSelectedDayFrequency.clear();
                // This listener needs mAdapterSelectDayFrequency, which
                // initRecylerViewSelectDayFrequency creates later in initialization(), before the
                // user can tap.
                mAdapterSelectDayFrequency.notifyDataSetChanged();
            }
        });

        // Alternate and half-day show the frequency card but keep any frequencies already chosen.
        rbAlternate.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                selectedDayType = "1";
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        });

        rbHalfDay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                selectedDayType = "2";
                cardSelectDayFrequency.setVisibility(View.VISIBLE);
            }
        });


    }
    private void initDayNameRB() {
        if (mHolidayDataBeanFromEdit != null) {
            // Names are compared case-insensitively, but the lower-case form is what gets
            // submitted; an unknown name checks nothing and leaves SelectedDayName as "".
            if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("monday")) {
                rbMonday.setChecked(true);
            } else if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("tuesday")) {
                rbTuesday.setChecked(true);
            } else if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("wednesday")) {
                rbWednesday.setChecked(true);
            } else if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("thursday")) {
                rbThursday.setChecked(true);
            } else if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("friday")) {
                rbFriday.setChecked(true);
            } else if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("saturday")) {
                rbSaturday.setChecked(true);
            } else if (mHolidayDataBeanFromEdit.getDay_name().equalsIgnoreCase("sunday")) {
                rbSunday.setChecked(true);
            }
        }
        // Seeds SelectedDayName from the current check state, for the same reason as the day type
        // above.
        if (rbMonday.isChecked()) {
            SelectedDayName = "monday";
        } else if (rbTuesday.isChecked()) {
            SelectedDayName = "tuesday";
        }else if (rbWednesday.isChecked()) {
            SelectedDayName = "wednesday";
        }else if (rbThursday.isChecked()) {
            SelectedDayName = "thursday";
        }else if (rbFriday.isChecked()) {
            SelectedDayName = "friday";
        }else if (rbSaturday.isChecked()) {
            SelectedDayName = "saturday";
        }else if (rbSunday.isChecked()) {
            SelectedDayName = "sunday";
        }
        // Each listener acts only when b is true; the untick of the previously chosen day arrives
        // with b false and is ignored, so the field always follows the last day ticked.
        rbMonday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "monday";
            }
        });

        rbTuesday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "tuesday";
            }
        });
        rbWednesday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "wednesday";
            }
        });
        rbThursday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "thursday";
            }
        });
        rbFriday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "friday";
            }
        });
        rbSaturday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "saturday";
            }
        });
        rbSunday.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                SelectedDayName = "sunday";
            }
        });

    }


    /**
     * Posting defers the scroll until after the pending layout pass, so getBottom() reflects the
     * section's expanded size; the y offset is the target's bottom edge within its parent.
     */
    public static void nestedScrollTo(final NestedScrollView nested, final View targetView) {
        nested.post(new Runnable() {
            @Override
            public void run() {
                nested.scrollTo(500, targetView.getBottom());
            }
        });
    }

    /**
     * A rotation of exactly 0 means collapsed; the method starts a 200 ms turn and returns true
     * when the caller should expand. A tap during the turn sees an angle in between and takes the
     * collapse branch.
     */
    public boolean toggleArrow(View view) {
        if (view.getRotation() == 0) {
            view.animate().setDuration(200).rotation(180);
            return true;
        } else {
            view.animate().setDuration(200).rotation(0);
            return false;
        }
    }

    /**
     * Expands a section and scrolls to it once the animation ends; edit mode uses it to open
     * sections that hold preselected items, after turning their arrows to 180 so a tap collapses.
     */
    public void expandCards(final NestedScrollView nestedScrollView, final LinearLayout linerlayout) {
        ViewAnimation.expand(linerlayout, new ViewAnimation.AnimListener() {
            @Override
            public void onFinish() {
                nestedScrollTo(nestedScrollView, linerlayout);
            }
        });
    }

    private void initSelectClassExpandCard() {
        // Starts collapsed; both the arrow and the whole card toggle it.
        lytExpandTextClass.setVisibility(View.GONE);
        btToggleTextStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectClassSectionText(btToggleTextStudent);
            }
        });

        cardSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectClassSectionText(btToggleTextStudent);

            }
        });
    }
    private void toggleSelectClassSectionText(View view) {
        // The arrow's old angle decides the direction, and the scroll waits for onFinish so it
        // uses the final height.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTextClass, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollView, lytExpandTextClass);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextClass);
        }
    }

    private void initSelectStaffExpandCard() {
        // Same pattern as the class section: collapsed at start, toggled by the arrow or the card.
        lytExpandTextStaff.setVisibility(View.GONE);
        btToggleTextStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectStaffSectionText(btToggleTextStaff);
            }
        });

        cardSelectStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectStaffSectionText(btToggleTextStaff);

            }
        });
    }
    private void toggleSelectStaffSectionText(View view) {
        // Expands and scrolls nestedScrollView, or collapses, depending on the arrow's angle
        // before the tap.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTextStaff, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollView, lytExpandTextStaff);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextStaff);
        }
    }
    private void initSelectDayFrequencyExpandCard() {
        // Frequency section: collapsed at start, then toggled like the others.
        lytExpandTextSelectDayFrequency.setVisibility(View.GONE);
        btToggleTextSelectDayFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectDayFrequencySectionText(btToggleTextSelectDayFrequency);
            }
        });

        cardSelectDayFrequency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectDayFrequencySectionText(btToggleTextSelectDayFrequency);

            }
        });
    }
    private void toggleSelectDayFrequencySectionText(View view) {
        // Unlike the audience sections, this one scrolls nestedScrollViewDayFrequency after
        // expanding.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTextSelectDayFrequency, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollViewDayFrequency, lytExpandTextSelectDayFrequency);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextSelectDayFrequency);
        }
    }
    private void initSelectDayExpandCard() {
        // Weekday section, toggled by its arrow or card; it also scrolls
        // nestedScrollViewDayFrequency.
        lytExpandTextSelectDay.setVisibility(View.GONE);
        btToggleTextSelectDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelectDaySectionText(btToggleTextSelectDay);
            }
        });

        cardSelectDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectDaySectionText(btToggleTextSelectDay);

            }
        });
    }
    private void toggleSelectDaySectionText(View view) {
        // Same expand-and-scroll or collapse logic as the other sections.
        boolean show = toggleArrow(view);
        if (show) {
            ViewAnimation.expand(lytExpandTextSelectDay, new ViewAnimation.AnimListener() {
                @Override
                public void onFinish() {
                    nestedScrollTo(nestedScrollViewDayFrequency, lytExpandTextSelectDay);
                }
            });
        } else {
            ViewAnimation.collapse(lytExpandTextSelectDay);
        }
    }

    private void initRecylerViewSelectDayFrequency() {
        // Cleared first so a second call does not duplicate the five options.
        mDayFrequency.clear();
        mDayFrequency.add("1");
        mDayFrequency.add("2");
        mDayFrequency.add("3");
        mDayFrequency.add("4");
        mDayFrequency.add("5");

        if (mHolidayDataBeanFromEdit != null) {
            // The split pattern absorbs spaces around commas, so "1, 3 ,5" gives ["1","3","5"];
            // only parts equal to one of the five options are selected, and contains() skips
            // repeats.
            List<String> itemsList = Arrays.asList(mHolidayDataBeanFromEdit.getDay_frequency().split("\\s*,\\s*"));
            for (String frequency : mDayFrequency) {
                for (String newFrequency : itemsList) {
                    if (frequency.equalsIgnoreCase(newFrequency)) {
                        if (!mSelectedDayFrequency.contains(frequency)) {
                            mSelectedDayFrequency.add(frequency);
                        }
                    }
                }
            }
            // Select-all is judged by the number of saved parts, not by matches: "1,2,3,4,5" gives
            // 5 against 5 and ticks it. Its listener is not attached yet, so the flag is set here
            // along with the checkmark.
            if (mDayFrequency.size() == itemsList.size()) {
                checkFromSelectAllDayFrequency = 1;
                cbSelectAllSelectDayFrequency.setChecked(true);
            } else {
                cbSelectAllSelectDayFrequency.setChecked(false);
            }
            // In edit mode both the frequency and weekday sections open so the saved values are
            // visible; this works because their init steps already ran and hid them.
            btToggleTextSelectDayFrequency.setRotation(180);
            expandCards(nestedScrollViewDayFrequency, lytExpandTextSelectDayFrequency);
            btToggleTextSelectDay.setRotation(180);
            expandCards(nestedScrollViewDayFrequency, lytExpandTextSelectDay);

        }
        mAdapterSelectDayFrequency = new AdapterAnnouncementSelectRole<>(mContext, mDayFrequency, new AdapterAnnouncementSelectRole.ViewHolderBinder<String>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<String> viewHolder, final String item, final int position) {
                viewHolder.cb_role.setText(item);
                // The old listener is detached before setChecked, so binding a recycled row does
                // not fire the previous item's listener and change the selection.
                viewHolder.cb_role.setOnCheckedChangeListener(null);
                if (mSelectedDayFrequency.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);

                }
                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Ticking and unticking keep mSelectedDayFrequency free of duplicates
                        // through the contains() guards.
                        if (isChecked) {

                            if (!mSelectedDayFrequency.contains(item)) {
                                mSelectedDayFrequency.add(item);

                            }
                            Logger.d(TAG, "onCheckedChanged: JobTitle==" + mSelectedDayFrequency.toString());
                        } else {
                            if (mSelectedDayFrequency.contains(item)) {
                                mSelectedDayFrequency.remove(item);

                            }
                            Logger.d(TAG, "onCheckedChanged: JobTitle==" + mSelectedDayFrequency.toString());

                        }

                        // Syncs select-all with the flag zeroed first. Example: all five selected,
                        // the user unticks "3", size 4 is not 5, setChecked(false) runs, the
                        // listener sees flag 0, and "1,2,4,5" stay selected.
                        if (mSelectedDayFrequency.size() == mDayFrequency.size()) {
                            checkFromSelectAllDayFrequency = 0;
                            cbSelectAllSelectDayFrequency.setChecked(true);

                        } else {
                            checkFromSelectAllDayFrequency = 0;
                            cbSelectAllSelectDayFrequency.setChecked(false);

                        }
                    }
                });
            }
        });
        rvSelectDayFrequency.setLayoutManager(new LinearLayoutManager(this));
        rvSelectDayFrequency.setAdapter(mAdapterSelectDayFrequency);
        rvSelectDayFrequency.setItemAnimator(new DefaultItemAnimator());
        // Turning off nested scrolling lets the enclosing scroll view do all the scrolling while
        // this list lays out inside it.
        rvSelectDayFrequency.setNestedScrollingEnabled(false);

        // Ticking select-all, by hand or through the sync above, sets the flag and adds every
        // missing option.
        cbSelectAllSelectDayFrequency.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkFromSelectAllDayFrequency = 1;
                for (String i : mDayFrequency) {
                    if (!mSelectedDayFrequency.contains(i)) {
                        mSelectedDayFrequency.add(i);

                    }

                }
                // The list is already complete at this point; only the row checkmarks are redrawn,
                // 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapterSelectDayFrequency.notifyDataSetChanged();
                    }
                }, 500);
            } else {
                // Clears everything only when the untick follows a hand-made select-all (flag 1);
                // a sync-driven untick arrives with flag 0 and is ignored.
                if (checkFromSelectAllDayFrequency == 1) {
                    mSelectedDayFrequency.clear();
                    mAdapterSelectDayFrequency.notifyDataSetChanged();
                    checkFromSelectAllDayFrequency = 0;
                }
            }
        });


    }
    private void initSelectAudience() {
        cbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every tick refetches the class list for role 1 and shows the class card.
                if (isChecked) {
                    cardSelectStudent.setVisibility(View.VISIBLE);
                    selectedRoleId = 1;
                    callWebServiceHolidayClassJobList(selectedRoleId);
                } else {
                    // The flag is zeroed before the select-all untick so that listener does
                    // nothing; the selection is then cleared here directly while the fetched class
                    // list is kept.
                    checkFromSelectAllClass = 0;
                    cbSelectAllClass.setChecked(false);
                    cardSelectStudent.setVisibility(View.GONE);
                    selectedClassIds = "";
                    mHolidaySelectedClassList.clear();
                    mAdapterHolidayCalenderClassList.notifyDataSetChanged();
                }
            }
        });
        cbStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every tick refetches job titles for role 2 and shows the staff card.
                if (isChecked) {
                    cardSelectStaff.setVisibility(View.VISIBLE);
                    selectedRoleId = 2;
                    callWebServiceHolidayClassJobList(selectedRoleId);
                } else {
                    // Same order as for students: the flag is zeroed, select-all is unticked, then
                    // the job-title selection and cached ids are cleared.
                    checkFromSelectAllStaff = 0;
                    cbSelectAllStaff.setChecked(false);
                    cardSelectStaff.setVisibility(View.GONE);
                    selectedStaffIds = "";
                    mHolidaySelectedJobTitleList.clear();
                    mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                }
            }
        });
        // The adapters are built after the audience listeners are attached, and the edit
        // preselection at the end of initRecylerViewSelectClass relies on those listeners to start
        // the fetches.
        initRecylerViewSelectClass();
        initRecyclerViewSelectStaff();


    }


    private void initRecylerViewSelectClass() {
        mAdapterHolidayCalenderClassList = new AdapterHolidayCalenderClassList(mContext,
                mHolidayClassList, mHolidaySelectedClassList, (position, isChecked, departmentId) -> {
            if (isChecked) {
                for (HolidayClassJobListModel.DataBean.ClassroomsBean i : mHolidayClassList) {
                    if (i.getDepartment_id() == departmentId && !mHolidaySelectedClassList.contains(i)) {
                        mHolidaySelectedClassList.add(i);
                    }
                }
            } else {
                for (HolidayClassJobListModel.DataBean.ClassroomsBean i : mHolidayClassList) {
                    if (i.getDepartment_id() == departmentId && mHolidaySelectedClassList.contains(i)) {
                        mHolidaySelectedClassList.remove(i);
                    }
                }
            }
            // Select-all is synced with the flag zeroed, so an untick caused by this sync keeps
            // the remaining selection.
            if (mHolidaySelectedClassList.size() == mHolidayClassList.size()) {
                checkFromSelectAllClass = 0;
                cbSelectAllClass.setChecked(true);
            } else {
                checkFromSelectAllClass = 0;
                cbSelectAllClass.setChecked(false);
            }
            // selectedClassIds() also refreshes the cached selectedClassIds field as a side effect
            // of this log line.
            Logger.d(TAG, "onCBSelectAllCheckListener: === " + selectedClassIds());
            // The adapter's own notifyDataChanged is called 150 ms later to redraw rows and
            // headers.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapterHolidayCalenderClassList.notifyDataChanged();

                }
            }, 150);
        }, new AdapterHolidayCalenderClassList.OnArrowClickListener() {
            @Override
            public void onSubheaderClicked(int position) {
                // A header tap flips the expanded state of the section that holds that position.
                if (mAdapterHolidayCalenderClassList.isSectionExpanded(mAdapterHolidayCalenderClassList.getSectionIndex(position))) {
                    mAdapterHolidayCalenderClassList.collapseSection(mAdapterHolidayCalenderClassList.getSectionIndex(position));
                } else {
                    mAdapterHolidayCalenderClassList.expandSection(mAdapterHolidayCalenderClassList.getSectionIndex(position));
                }
            }
        }, new AdapterHolidayCalenderClassList.ViewHolderBinder() {
            @Override
            public void bind(AdapterHolidayCalenderClassList.JobClassHolder viewHolder, HolidayClassJobListModel.DataBean.ClassroomsBean item, int position) {
                viewHolder.cbRole.setText(item.getClass_name());
                // Detaches the listener before setting the checkmark, for the same recycled-row
                // reason as the frequency rows.
                viewHolder.cbRole.setOnCheckedChangeListener(null);
                if (mHolidaySelectedClassList.contains(item)) {
                    viewHolder.cbRole.setChecked(true);
                } else {
                    viewHolder.cbRole.setChecked(false);

                }
                viewHolder.cbRole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (!mHolidaySelectedClassList.contains(item)) {
                                mHolidaySelectedClassList.add(item);
                            }
                            if (mHolidaySelectedClassList.size() == mHolidayClassList.size()) {
                                checkFromSelectAllClass = 0;
                                cbSelectAllClass.setChecked(true);

                            } else {
                                checkFromSelectAllClass = 0;
                                cbSelectAllClass.setChecked(false);

                            }
                            Logger.d(TAG, "onCheckedChanged: JobTitle==" + selectedClassIds());
                        } else {
                            if (mHolidaySelectedClassList.contains(item)) {
                                mHolidaySelectedClassList.remove(item);
                            }
                            Logger.d(TAG, "onCheckedChanged: Class==" + selectedClassIds());

                        }

                        // Runs for both ticks and unticks; the flag is zeroed first so an
                        // automatic untick of select-all keeps the other classes selected.
                        if (mHolidaySelectedClassList.size() == mHolidayClassList.size()) {
                            checkFromSelectAllClass = 0;
                            cbSelectAllClass.setChecked(true);

                        } else {
                            checkFromSelectAllClass = 0;
                            cbSelectAllClass.setChecked(false);

                        }
                        // The redraw is posted 200 ms later rather than run from inside the
                        // checkbox callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapterHolidayCalenderClassList.notifyDataChanged();

                            }
                        }, 200);
                    }
                });
            }
        });
        rvSelectClass.setLayoutManager(new LinearLayoutManager(this));
        rvSelectClass.setAdapter(mAdapterHolidayCalenderClassList);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectClass.setNestedScrollingEnabled(false);

        // Ticking select-all adds every fetched classroom and redraws at once; unticking clears
        // only when the flag shows a hand-made select-all.
        cbSelectAllClass.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkFromSelectAllClass = 1;
                for (HolidayClassJobListModel.DataBean.ClassroomsBean i : mHolidayClassList) {
                    if (!mHolidaySelectedClassList.contains(i)) {
                        mHolidaySelectedClassList.add(i);
                    }
                }
                mAdapterHolidayCalenderClassList.notifyDataChanged();

            } else {
                if (checkFromSelectAllClass == 1) {
                    mHolidaySelectedClassList.clear();
                    mAdapterHolidayCalenderClassList.notifyDataChanged();
                    checkFromSelectAllClass = 0;
                }
            }
        });

        // In edit mode, role_id 3 ticks the student box at once, which starts the role-1 fetch
        // through its listener. Role_id 2 ticks the staff box 2000 ms later, which keeps the two
        // requests apart in time.
        if (mHolidayDataBeanFromEdit != null) {
            Set<Integer> selectedRoleIds = new HashSet<>();
            for (HolidayDataModel.DataBean.UserRoleBean i : mHolidayDataBeanFromEdit.getUser_role()) {
                selectedRoleIds.add(i.getRole_id());
            }
            if (selectedRoleIds.contains(3)) {
                cbStudent.setChecked(true);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (selectedRoleIds.contains(2)) {
                        cbStaff.setChecked(true);

                    }
                }
            }, 2000);
        }

    }
    private void initRecyclerViewSelectStaff() {
        // Rows show each job title's name and use the shared selection list for their check state.
        mAdapterHolidayCalenderJobTitle = new AdapterAnnouncementSelectRole<>(mContext,
                mHolidayJobTitleList, new AdapterAnnouncementSelectRole.ViewHolderBinder<HolidayClassJobListModel.DataBean.JobtitlesBean>() {
            @Override
            public void bind(AdapterAnnouncementSelectRole.RoleHolder<HolidayClassJobListModel.DataBean.JobtitlesBean> viewHolder, final HolidayClassJobListModel.DataBean.JobtitlesBean item, final int position) {
                viewHolder.cb_role.setText(item.getName());
                // Detaches the listener before setting the checkmark, so binding does not change
                // mHolidaySelectedJobTitleList.
                viewHolder.cb_role.setOnCheckedChangeListener(null);
                if (mHolidaySelectedJobTitleList.contains(item)) {
                    viewHolder.cb_role.setChecked(true);
                } else {
                    viewHolder.cb_role.setChecked(false);

                }
                viewHolder.cb_role.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            if (!mHolidaySelectedJobTitleList.contains(item)) {
                                mHolidaySelectedJobTitleList.add(item);

                            }
                            // The log call goes through selectedStaffJobIds(), which also rewrites
                            // the cached selectedStaffIds.
                            Logger.d(TAG, "onCheckedChanged: JobTitle==" + selectedStaffJobIds());
                        } else {
                            if (mHolidaySelectedJobTitleList.contains(item)) {
                                mHolidaySelectedJobTitleList.remove(item);

                            }
                            Logger.d(TAG, "onCheckedChanged: JobTitle==" + selectedStaffJobIds());

                        }

                        // Select-all is synced after each tick or untick, with the flag zeroed
                        // first so an automatic untick keeps the remaining titles.
                        if (mHolidaySelectedJobTitleList.size() == mHolidayJobTitleList.size()) {
                            checkFromSelectAllStaff = 0;
                            cbSelectAllStaff.setChecked(true);

                        } else {
                            checkFromSelectAllStaff = 0;
                            cbSelectAllStaff.setChecked(false);

                        }
                    }
                });
            }
        });
        rvSelectStaff.setLayoutManager(new LinearLayoutManager(this));
        rvSelectStaff.setAdapter(mAdapterHolidayCalenderJobTitle);
        rvSelectStaff.setItemAnimator(new DefaultItemAnimator());
        rvSelectStaff.setNestedScrollingEnabled(false);

        // Same select-all contract as the frequency list, including the 500 ms delayed redraw
        // after ticking.
        cbSelectAllStaff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkFromSelectAllStaff = 1;
                for (HolidayClassJobListModel.DataBean.JobtitlesBean i : mHolidayJobTitleList) {
                    if (!mHolidaySelectedJobTitleList.contains(i)) {
                        mHolidaySelectedJobTitleList.add(i);

                    }

                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                    }
                }, 500);
            } else {
                if (checkFromSelectAllStaff == 1) {
                    mHolidaySelectedJobTitleList.clear();
                    mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                    checkFromSelectAllStaff = 0;
                }
            }
        });


    }

    /**
     * The ids go through a HashSet, so duplicates drop out and the order follows set iteration,
     * not tick order. Example: ids 12 and 5 give "[12, 5]", the brackets are stripped to "12, 5",
     * and the result is passed through CommonUtils.removeWhiteSpace; an empty selection yields "".
     */
    private String selectedClassIds() {
        Set<String> unique = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.ClassroomsBean i : mHolidaySelectedClassList) {
            unique.add(String.valueOf(i.getId()));
        }
        selectedClassIds = unique.toString();
        selectedClassIds = selectedClassIds.replace("[", "");
        selectedClassIds = selectedClassIds.replace("]", "");
        return selectedClassIds = CommonUtils.removeWhiteSpace(selectedClassIds);
    }

    /**
     * Builds the staff id string the same way as the class ids, then changes it according to the
     * audience boxes.
     */
    private String selectedStaffJobIds() {
        Set<String> unique = new HashSet<>();
        for (HolidayClassJobListModel.DataBean.JobtitlesBean i : mHolidaySelectedJobTitleList) {
            unique.add(String.valueOf(i.getId()));
        }
        selectedStaffIds = unique.toString();
        selectedStaffIds = selectedStaffIds.replace("[", "");
        selectedStaffIds = selectedStaffIds.replace("]", "");
        selectedStaffIds = CommonUtils.removeWhiteSpace(selectedStaffIds);
        // With both boxes ticked, "-3" is appended, so "4,7" becomes "4,7,-3". With only students
        // ticked, the whole string becomes "-3". With staff only or neither, the job-title ids are
        // left as they are. Validation rejects a ticked staff box with no titles, so a submitted
        // string never starts with ",-3".
        if (cbStaff.isChecked()) {
            if (cbStudent.isChecked()) {
                selectedStaffIds = selectedStaffIds + "" + "," + "-3";

            }
        } else {
            if (cbStudent.isChecked()) {
                selectedStaffIds = "-3";
            }

        }

        return selectedStaffIds;
    }
    /**
     * Same flattening as the id helpers: {"1","3"} gives "1,3" in set order, and no frequencies
     * give "".
     */
    private String selectedDayFrequencyIds() {
        Set<String> unique = new HashSet<>();
        for (String frequency : mSelectedDayFrequency) {
            unique.add(frequency);
        }
        String selectedDayFrequencyIds = unique.toString();
        selectedDayFrequencyIds = selectedDayFrequencyIds.replace("[", "");
        selectedDayFrequencyIds = selectedDayFrequencyIds.replace("]", "");
        selectedDayFrequencyIds = CommonUtils.removeWhiteSpace(selectedDayFrequencyIds);

        return selectedDayFrequencyIds;
    }
    /**
     * ButterKnife routes the submit button here; the switch handles only that id.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                checkValidation();
                break;
        }
    }

    /**
     * The frequency card's visibility decides which branch runs; it is visible for alternate and
     * half-day. The checks run in this order: frequency chosen, then an audience box ticked, then
     * at least one item for each ticked box. Only when all pass is the request sent.
     */
    private void checkValidation() {
        if(cardSelectDayFrequency.getVisibility()==View.VISIBLE){
            // These log calls also refresh the cached selectedClassIds and selectedStaffIds
            // fields.
            Logger.d(TAG, "checkValidation: selectedClassIds == " + selectedClassIds());
            Logger.d(TAG, "checkValidation: selectedStaffJobIds == " + selectedStaffJobIds());
            if (mSelectedDayFrequency.isEmpty()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_day_frequency), Toast.LENGTH_SHORT).show();
            } else {
                if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();

                } else {
                    // When both lists are empty, the message depends on which boxes are ticked.
                    if (mHolidaySelectedClassList.isEmpty() && mHolidaySelectedJobTitleList.isEmpty()) {
                        if (cbStudent.isChecked() && cbStaff.isChecked()) {
                            Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
                        } else if (cbStudent.isChecked()) {
                            Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
                        }

                    } else if (cbStudent.isChecked() && mHolidaySelectedClassList.isEmpty()) {
                        Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();

                    } else if (cbStaff.isChecked() && mHolidaySelectedJobTitleList.isEmpty()) {
                        Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();

                    } else {
                        callWebServiceWeekOffCreateUpdate();

                    }

                }

            }
        } else {
            // Same sequence as above without the frequency check, since all-off hides that card.
            Logger.d(TAG, "checkValidation: selectedClassIds == " + selectedClassIds());
            Logger.d(TAG, "checkValidation: selectedStaffJobIds == " + selectedStaffJobIds());

            if (!cbStudent.isChecked() && !cbStaff.isChecked()) {
                Toast.makeText(mContext, getResources().getString(R.string.please_select_class_or_staff), Toast.LENGTH_SHORT).show();

            } else {
                if (mHolidaySelectedClassList.isEmpty() && mHolidaySelectedJobTitleList.isEmpty()) {
                    if (cbStudent.isChecked() && cbStaff.isChecked()) {
                        Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class_one_role), Toast.LENGTH_SHORT).show();
                    } else if (cbStudent.isChecked()) {
                        Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();
                    }

                } else if (cbStudent.isChecked() && mHolidaySelectedClassList.isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_class), Toast.LENGTH_SHORT).show();

                } else if (cbStaff.isChecked() && mHolidaySelectedJobTitleList.isEmpty()) {
                    Toast.makeText(mContext, getResources().getString(R.string.please_select_atleast_one_role), Toast.LENGTH_SHORT).show();

                } else {
                    callWebServiceWeekOffCreateUpdate();

                }

            }
        }

    }
    private void callWebServiceHolidayClassJobList(int selectedRole) {
        // Without a connection the method returns before showing the progress dialog or making a
        // request.
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }
        showProgressDialog();
        ApiController.getAPIInterface().getHolidayClassJobListing(CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserIdAsParentCondition(), CommonUtils.GetData.getYearId(), selectedRole
        ).enqueue(new Callback<HolidayClassJobListModel>() {
            @Override
            public void onResponse(Call<HolidayClassJobListModel> call, Response<HolidayClassJobListModel> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                HolidayClassJobListModel model = response.body();
                if (model == null) {
                    return;
                }
                // Status 0 is treated as success; any other status goes to the token or error
                // branch below.
                if (model.getStatus() == 0) {
                    // The role of this call decides the list; role 1 fills the class list, and any
                    // other value fills the job titles.
                    if (selectedRole == 1) {
                        mHolidayClassList.clear();
                        mHolidayClassList.addAll(model.getData().getClassrooms());
                        // The adapter is set again and notified so the rows are rebuilt from the
                        // refilled list; collapseAllSections then starts every department folded.
                        rvSelectClass.setAdapter(mAdapterHolidayCalenderClassList);
                        mAdapterHolidayCalenderClassList.notifyDataSetChanged();
                        cardSelectStudent.setVisibility(View.VISIBLE);
                        mAdapterHolidayCalenderClassList.collapseAllSections();

                        if (mHolidayDataBeanFromEdit != null) {
                            // Each saved id is matched with Integer.valueOf, so a non-numeric part
                            // throws. An empty string skips the restore.
                            if (!mHolidayDataBeanFromEdit.getApplied_classrooms_ids().equals("")) {
                                List<String> itemsList = Arrays.asList(mHolidayDataBeanFromEdit.getApplied_classrooms_ids().split("\\s*,\\s*"));
                                // The edit bean is never cleared, so unticking and re-ticking the
                                // student box in edit mode restores the saved classes again.
                                for (HolidayClassJobListModel.DataBean.ClassroomsBean i : mHolidayClassList) {
                                    for (String j : itemsList) {
                                        if (i.getId() == Integer.valueOf(j)) {
                                            if (!mHolidaySelectedClassList.contains(i)) {
                                                mHolidaySelectedClassList.add(i);
                                            }
                                        }
                                    }
                                }
                                // The flag is zeroed before setChecked. A tick from here fires the
                                // select-all listener, which adds every class; those are already
                                // present when all were restored.
                                if (mHolidaySelectedClassList.size() == mHolidayClassList.size()) {
                                    checkFromSelectAllClass = 0;
                                    cbSelectAllClass.setChecked(true);

                                } else {
                                    checkFromSelectAllClass = 0;
                                    cbSelectAllClass.setChecked(false);

                                }
                                mAdapterHolidayCalenderClassList.notifyDataSetChanged();
                                // All departments and the class card are opened so the restored
                                // selection is visible.
                                mAdapterHolidayCalenderClassList.expandAllSections();
                                btToggleTextStudent.setRotation(180);
                                expandCards(nestedScrollView, lytExpandTextClass);
                            }
                        }
                    } else {
                        mHolidayJobTitleList.clear();
                        mHolidayJobTitleList.addAll(model.getData().getJobtitles());
                        rvSelectStaff.setAdapter(mAdapterHolidayCalenderJobTitle);
                        mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                        cardSelectStaff.setVisibility(View.VISIBLE);
                        if (mHolidayDataBeanFromEdit != null) {
                            if (!mHolidayDataBeanFromEdit.getJob_title_ids().equals("")) {
                                // Saved job-title ids are restored the same way as class ids, with
                                // the same behaviour on empty or non-numeric parts.
                                List<String> strRoleList = Arrays.asList(mHolidayDataBeanFromEdit.getJob_title_ids().split("\\s*,\\s*"));
                                for (HolidayClassJobListModel.DataBean.JobtitlesBean i : mHolidayJobTitleList) {
                                    for (String j : strRoleList) {
                                        if (i.getId() == Integer.valueOf(j)) {
                                            if (!mHolidaySelectedJobTitleList.contains(i)) {
                                                mHolidaySelectedJobTitleList.add(i);
                                            }
                                        }
                                    }
                                }
                                mAdapterHolidayCalenderJobTitle.notifyDataSetChanged();
                                btToggleTextStaff.setRotation(180);
                                expandCards(nestedScrollView, lytExpandTextStaff);
                                // Select-all is synced after the restore, with the flag zeroed so
                                // an untick here keeps the restored titles.
                                if (mHolidaySelectedJobTitleList.size() == mHolidayJobTitleList.size()) {
                                    checkFromSelectAllStaff = 0;
                                    cbSelectAllStaff.setChecked(true);

                                } else {
                                    checkFromSelectAllStaff = 0;
                                    cbSelectAllStaff.setChecked(false);

                                }
                            }
                        }

                    }
                } else {
                    // For token statuses, a fresh token is fetched and the same call is retried
                    // with the same role argument; the retried reply is routed by that same role.
                    if (Constant.checkJwtTokenStatus(model.getStatus())) {
                        JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                        jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceHolidayClassJobList(selectedRole), model.getStatus());
                    } else {
                        // Any other non-zero status shows the server's message and leaves the
                        // lists unchanged.
                        Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HolidayClassJobListModel> call, Throwable t) {
                hideProgressDialog();
                // Network or parsing failures hide the dialog and are handed to the shared failure
                // handler.
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }

    private void callWebServiceWeekOffCreateUpdate() {
        if (!CommonUtil.isInternetAvailabel(mContext)) {
            return;
        }

        // holiday_id is "" in create mode and the edited record's id in edit mode.
        String holiday_id = mHolidayDataBeanFromEdit == null ? "" : mHolidayDataBeanFromEdit.getId();
        // The submit button is hidden while the request runs, so it cannot be pressed again until
        // a reply or failure restores it.
        btnSubmit.setVisibility(View.GONE);
        progressbarSubmit.setVisibility(View.VISIBLE);

        // Every selection string is rebuilt from current state at call time; the frequency string
        // is sent even for all-off, where it is "" after the switch cleared it.
        ApiController.getAPIInterface().getCreateUpdateWeekOffResponse(
                CommonUtils.GetData.getInstituteId(),
                CommonUtils.GetData.getInstituteUserId(),
                CommonUtils.GetData.getYearId(),
                CommonUtils.GetData.getDepartmentId(),
                selectedStaffJobIds(),
                selectedClassIds(),
                selectedDayType,
                SelectedDayName,
                selectedDayFrequencyIds(),
                holiday_id

        ).enqueue(new Callback<GenericAPIResponse>() {
            @Override
            public void onResponse(Call<GenericAPIResponse> call, Response<GenericAPIResponse> response) {
                hideProgressDialog();
                if (response == null) {
                    return;
                }
                GenericAPIResponse genericResponse = response.body();
                if (genericResponse == null) {
                    btnSubmit.setVisibility(View.VISIBLE);
                    progressbarSubmit.setVisibility(View.GONE);
                    return;
                }
                // On status 0 the server message is shown and the screen closes.
                if (genericResponse.getStatus() == 0) {
                    Toast.makeText(mContext, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (Constant.checkJwtTokenStatus(genericResponse.getStatus())) {
                    JWTAuthorizationManager jwtAuthorizationManager = new JWTAuthorizationManager();
                    // After a token refresh the whole method runs again, so it re-reads the
                    // selections and hides the button again.
                    jwtAuthorizationManager.callWebServiceToFetchLatestToken(() -> callWebServiceWeekOffCreateUpdate(), genericResponse.getStatus());
                } else {
                    Toast.makeText(mContext, genericResponse.getMsg(), Toast.LENGTH_SHORT).show();

                }
                // The button is restored after every non-null reply, including success while the
                // activity finishes.
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<GenericAPIResponse> call, Throwable t) {
                // On failure the button comes back so the user can resubmit the same selections.
                btnSubmit.setVisibility(View.VISIBLE);
                progressbarSubmit.setVisibility(View.GONE);
                CommonUtils.apiResultFailureProcedure(t);

            }
        });
    }


}
