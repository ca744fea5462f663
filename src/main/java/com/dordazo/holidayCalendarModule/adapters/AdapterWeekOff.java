/*
 * Renders week-off entries as cards in a RecyclerView and routes card taps and edit/delete menu
 * choices back to listeners. onBindViewHolder fills a reused adapter_holiday_calender row: it
 * hides the date parts and adds one chip per job role and per comma-separated classroom. It also
 * labels and colours the day by its type code. It shows the hsv row and menu button depending on
 * who is logged in and on the rights in the HolidayCalenderActivity's data model. Card taps go to
 * OnAllWeekOffCardClick. The menu button builds a PowerMenu whose choice goes to
 * OnWeekOffMenuClickListener, which must be set through its setter for the button to do anything.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.dordazo.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnMenuItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.holidayCalendarModule.uitils.CustomTypefaceSpan;
import com.dordazo.model.HolidayDataModel;

import java.util.Arrays;
import java.util.List;

public class AdapterWeekOff extends RecyclerView.Adapter<AdapterWeekOff.HolidayViewHolder> {
    private Context mContext;
    private List<HolidayDataModel.WeekoffDataBean> mHolidayDataList;
    /**
     * Set only when the constructor's context is a HolidayCalenderActivity. onBindViewHolder reads
     * the data model through this field without a null check, so the adapter relies on being
     * created with that activity.
     */
    private HolidayCalenderActivity mHolidayCalenderActivity;
    private OnAllWeekOffCardClick mOnAllWeekOffCardClick;
    /**
     * Optional; while it is null, the menu button ignores clicks.
     */
    private OnWeekOffMenuClickListener mOnWeekOffMenuClickListener;

    public void setOnWeekOffMenuClickListener(OnWeekOffMenuClickListener mOnWeekOffMenuClickListener) {
        this.mOnWeekOffMenuClickListener = mOnWeekOffMenuClickListener;
    }


    /**
     * The card-click listener is called directly on every card tap, so it has to be non-null.
     */
    public AdapterWeekOff(Context mContext, List<HolidayDataModel.WeekoffDataBean> mHolidayDataList, OnAllWeekOffCardClick mOnAllWeekOffCardClick) {
        this.mContext = mContext;
        this.mHolidayDataList = mHolidayDataList;
        this.mOnAllWeekOffCardClick = mOnAllWeekOffCardClick;
        if (mContext instanceof HolidayCalenderActivity) {
            mHolidayCalenderActivity = (HolidayCalenderActivity) mContext;
        }
    }

    @Override
    public HolidayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_holiday_calender, parent, false);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HolidayViewHolder holder, final int position) {

        // Week-off rows carry a day name instead of a date, so the date cell shows a dash and the
        // month, date range and leave count views are hidden. These are set on every bind because
        // holders are reused for other rows.
        holder.txtDate.setVisibility(View.VISIBLE);
        holder.txtDate.setText("-");
        holder.txtMonth.setVisibility(View.GONE);
        holder.txtDateRange.setVisibility(View.GONE);

        holder.countContainer.setVisibility(View.GONE);
        holder.llDateContainer.setVisibility(View.VISIBLE);
        holder.llDaysFrequencyContainer.setVisibility(View.VISIBLE);

        // show the item's job roles
        holder.typeContainer.removeAllViews();
        // Old chips are removed first so a recycled holder does not keep the previous row's roles;
        // with an empty role list the container stays empty.
        if (mHolidayDataList.get(position).getUser_role().size() > 0) {
            if (holder.typeContainer.getChildCount() > 0)
                holder.typeContainer.removeAllViews();
            for (int j = 0; j < mHolidayDataList.get(position).getUser_role().size(); j++) {
                // Each role gets its own card_holiday_calender_type view inflated with no parent,
                // so the layout params, with a 5 px right margin, are set on its TextView
                // directly.
                View item = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 5, 0);
                TextView textView = item.findViewById(R.id.txtTypes);
                textView.setText("");
                textView.setText(mHolidayDataList.get(position).getUser_role().get(j).getRole_name());
                textView.setLayoutParams(layoutParams);
                holder.typeContainer.addView(item);
            }
        }
        // Types 1 to 4 choose the suffix text and the colour. For example, day name Sunday with
        // type 3 gives Sunday, the R.string.is text and the R.string.WeekOff text joined by single
        // spaces, shown in orange_new. Any other type only sets the black_new colour and keeps
        // whatever text the view already had.
        switch (mHolidayDataList.get(position).getType()) {
            case 1:
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " +
                        mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.Holiday));
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.red_new));
                break;

            case 2:
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " +
                        mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.HalfDay));
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                break;

            case 3:
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " +
                        mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.WeekOff));
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                break;

            case 4:
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " +
                        mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.Event));
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.green_700));
                break;

            default:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.black_new));
        }

        // An empty applied_classrooms string hides the whole classroom row. Otherwise the string
        // is split on commas and the spaces around them are dropped, so "7A , 7B,8C" becomes the
        // three chips 7A, 7B and 8C.
        if (mHolidayDataList.get(position).getApplied_classrooms().isEmpty()) {
            holder.llClassContainerMain.setVisibility(View.GONE);
        } else {
            holder.llClassContainerMain.setVisibility(View.VISIBLE);
            if (holder.llClassContainer.getChildCount() > 0)
                holder.llClassContainer.removeAllViews();
            List<String> clsList = Arrays.asList(mHolidayDataList.get(position).getApplied_classrooms().split("\\s*,\\s*"));

            for (int j = 0; j < clsList.size(); j++) {
                View item = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_classlist, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 5, 0);
                TextView textView = item.findViewById(R.id.txtClassList);
                textView.setText("");
                textView.setText(clsList.get(j));
                textView.setLayoutParams(layoutParams);
                holder.llClassContainer.addView(item);
            }

        }


        // An empty day_frequency is shown as the R.string.All text; any other value is shown as
        // given.
        if (mHolidayDataList.get(position).getDay_frequency().isEmpty())
            holder.txtWeekOffFrequency.setText(mContext.getResources().getString(R.string.All));
        else
            holder.txtWeekOffFrequency.setText(mHolidayDataList.get(position).getDay_frequency());

        // hsv is shown only when neither a parent nor a student is logged in. The later check
        // repeats this and also toggles llDummyLine.
        if (!CommonUtils.GetData.isParentLoggedIn() && !CommonUtils.GetData.isStudentLoggedIn()) {
            holder.hsv.setVisibility(View.VISIBLE);
        } else {
            holder.hsv.setVisibility(View.GONE);
        }


        // position is the bind-time index captured by the listener, so the callback receives the
        // item that was at that index when the row was bound.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAllWeekOffCardClick.allWeekOffClickListener(mHolidayDataList.get(position));
            }
        });


        if (!CommonUtils.GetData.isParentLoggedIn() && !CommonUtils.GetData.isStudentLoggedIn()) {
            holder.hsv.setVisibility(View.VISIBLE);
            holder.llDummyLine.setVisibility(View.VISIBLE);
        } else {
            holder.hsv.setVisibility(View.GONE);
            holder.llDummyLine.setVisibility(View.GONE);
        }


        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no registered menu listener, no menu is built at all.
                if (mOnWeekOffMenuClickListener == null) {
                    return;
                }

                onWeekoffListMenuClick(view, position,
                        mHolidayDataList.get(position));
            }
        });

        // The menu button appears only when the model grants both update and delete rights. If the
        // activity has no model yet, the button keeps whatever visibility the reused row last had.
        if (mHolidayCalenderActivity.getHolidayDataModel() != null) {
            if (mHolidayCalenderActivity.getHolidayDataModel().isHoliday_update_rights() &&
                    mHolidayCalenderActivity.getHolidayDataModel().isHoliday_delete_rights()) {
                holder.moreOption.setVisibility(View.VISIBLE);
            } else {
                holder.moreOption.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public int getItemCount() {
        return mHolidayDataList.size();
    }


    /**
     * Holds the most recent menu so its item listener can dismiss it after a choice.
     */
    PowerMenu powerMenu;

    /**
     * Builds a new two-item Edit/Delete menu on every click and passes the bind-time position and
     * the row's data along with the chosen item.
     */
    private void onWeekoffListMenuClick(View view, int mPosition, HolidayDataModel.WeekoffDataBean holidayData) {


        powerMenu = new PowerMenu.Builder(mContext)
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new))
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.delete), R.drawable.ic_delete_button))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(mContext.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // The menu's own item index is not forwarded; the listener tells Edit from
                        // Delete by the PowerMenuItem it receives. The menu is dismissed after the
                        // listener returns.
                        mOnWeekOffMenuClickListener.onItemClick(view, item, mPosition, holidayData);
                        powerMenu.dismiss();
                    }
                })
                .build();
        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            // Anchors the menu under the clicked button, shifted by -370 horizontally and 0
            // vertically.
            powerMenu.showAsDropDown((view), -370, 0);
        }


    }

    /**
     * Loads the font from assets on each call and spans the menu item's whole title with it, from
     * index 0 to the title's length.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/CircularStd_Medium.otf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * The field bindings come from ButterKnife.bind in the constructor; mView keeps the row root
     * so the whole card can take clicks.
     */
    public class HolidayViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtMonth)
        TextView txtMonth;
        @BindView(R.id.txtDateRange)
        TextView txtDateRange;
        @BindView(R.id.txtEventName)
        TextView txtEventName;
        @BindView(R.id.eventListData)
        LinearLayout eventListData;
        @BindView(R.id.txtLeaveCount)
        TextView txtLeaveCount;
        @BindView(R.id.countContainer)
        ConstraintLayout countContainer;
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.typeContainer)
        LinearLayout typeContainer;
        @BindView(R.id.hsv)
        HorizontalScrollView hsv;
        @BindView(R.id.eventListCard)
        CardView eventListCard;
        @BindView(R.id.eventListContainer)
        LinearLayout eventListContainer;
        @BindView(R.id.txtClassList)
        TextView txtClassList;
        @BindView(R.id.llClassContainer)
        LinearLayout llClassContainer;
        @BindView(R.id.llClassContainerMain)
        LinearLayout llClassContainerMain;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;
        @BindView(R.id.txtWeekOffFrequency)
        TextView txtWeekOffFrequency;
        @BindView(R.id.llDaysFrequencyContainer)
        LinearLayout llDaysFrequencyContainer;
        @BindView(R.id.llDateContainer)
        LinearLayout llDateContainer;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.llDummyLine)
        LinearLayout llDummyLine;

        View mView;


        public HolidayViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the WeekoffDataBean of the tapped card.
     */
    public interface OnAllWeekOffCardClick {

        void allWeekOffClickListener(HolidayDataModel.WeekoffDataBean mHolidayData);
    }


    /**
     * Receives the anchor view, the chosen menu item, the bind-time position and the row's data.
     */
    public interface OnWeekOffMenuClickListener {
        void onItemClick(View view, PowerMenuItem item, int position, HolidayDataModel.WeekoffDataBean mHoldayDataModel);
    }
}
