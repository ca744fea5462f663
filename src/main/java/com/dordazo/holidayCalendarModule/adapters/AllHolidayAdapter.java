/*
 * Shows holiday entries as a sectioned RecyclerView list, with an expandable subheader for each
 * year and month. The base SectionedRecyclerViewAdapter asks onPlaceSubheaderBetweenItems whether
 * two neighbouring items fall in different months, then creates and binds item and subheader
 * holders. That method sorts the shared list in place, so every bind method indexes the list in
 * whatever order it was last left. An item row shows a date badge, a date-range line with a type
 * label, a day count, role tags and class tags. Row taps go to OnAllHolidayCardClick and subheader
 * taps to OnItemClickListener, while the more-options button opens an edit/delete popup that
 * reports to OnHolidayMenuClickListener.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.holidayCalendarModule.activities.HolidayCalenderActivity;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnMenuItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.holidayCalendarModule.uitils.CustomTypefaceSpan;
import com.dordazo.holidayCalendarModule.uitils.SectionedRecyclerViewAdapter;
import com.dordazo.model.HolidayDataModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class AllHolidayAdapter extends SectionedRecyclerViewAdapter<AllHolidayAdapter.SubheaderHolder, AllHolidayAdapter.HolidayViewHolder> {

    /**
     * Used for inflating views, reading resources and building the popup menu.
     */
    private Context mContext;
    /**
     * The caller's list, stored by reference; it is sorted in place here, and every position in
     * the bind methods and click handlers indexes into it.
     */
    private List<HolidayDataModel.DataBean> mHolidayDataList;
    private OnItemClickListener mOnItemClickListener;
    private OnAllHolidayCardClick mOnAllHolidayCardClick;
    /**
     * Set only when the context is a HolidayCalenderActivity; while it is null,
     * onBindItemViewHolder leaves moreOption's visibility as it was.
     */
    private HolidayCalenderActivity mHolidayCalenderActivity;
    /**
     * Optional; while it is null, a tap on moreOption returns without opening the menu.
     */
    private OnHolidayMenuClickListener mOnHolidayMenuClickListener;

    /**
     * Rebuilt on each menu tap and kept in a field so the item-click callback can dismiss it.
     */
    PowerMenu powerMenu;

    /**
     * The click handlers read the field when a tap happens, so a listener set after binding still
     * takes effect.
     */
    public void setOnHolidayMenuClickListener(OnHolidayMenuClickListener listener) {
        mOnHolidayMenuClickListener = listener;
    }

    /**
     * Keeps references only; no copying or sorting happens here.
     */
    public AllHolidayAdapter(Context context, List<HolidayDataModel.DataBean> holidayDataList, OnItemClickListener
            onItemClickListener, OnAllHolidayCardClick onAllHolidayCardClick) {
        mContext = context;
        mHolidayDataList = holidayDataList;
        mOnItemClickListener = onItemClickListener;
        mOnAllHolidayCardClick = onAllHolidayCardClick;
        if (context instanceof HolidayCalenderActivity) {
            mHolidayCalenderActivity = (HolidayCalenderActivity) context;
        }
    }

    @Override
    public boolean onPlaceSubheaderBetweenItems(int position) {

        Collections.sort(mHolidayDataList, new Comparator<HolidayDataModel.DataBean>() {
            @Override
            public int compare(HolidayDataModel.DataBean s1, HolidayDataModel.DataBean s2) {
                return s1.getStart().substring(0, 7).compareTo(s2.getStart().substring(0, 7));
            }
        });

        // Reads position + 1, so a call with the last index would go past the end of the list.
        HolidayDataModel.DataBean dataBean1 = mHolidayDataList.get(position);
        HolidayDataModel.DataBean dataBean2 = mHolidayDataList.get(position + 1);

        // A subheader goes between two neighbours only when their year or month digits differ.
        return !dataBean1.getStart().substring(0, 7).equalsIgnoreCase(dataBean2.getStart().substring(0, 7));
    }

    @Override
    public HolidayViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        Logger.d( "", "=== onCreateItemViewHolder: ");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_holiday_calender, parent, false);
        return new HolidayViewHolder(v);
    }

    @Override
    public SubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        Logger.d( "", "=== onCreateSubheaderViewHolder: ");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.holiday_calender_item_header, parent, false);
        return new SubheaderHolder(v);
    }

    @Override
    public void onBindItemViewHolder(final HolidayViewHolder holder, final int position) {

        // Hidden badges use INVISIBLE rather than GONE, so the row keeps its layout space.
        // Consecutive entries whose start strings are equal share the first one's badge.
        if (position == 0) {
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtMonth.setVisibility(View.VISIBLE);
        } else {
            String previousStartDate = mHolidayDataList.get(position - 1).getStart();
            String currentStartDate = mHolidayDataList.get(position).getStart();
            if (previousStartDate.equalsIgnoreCase(currentStartDate)) {
                holder.txtDate.setVisibility(View.INVISIBLE);
                holder.txtMonth.setVisibility(View.INVISIBLE);
            } else {
                holder.txtDate.setVisibility(View.VISIBLE);
                holder.txtMonth.setVisibility(View.VISIBLE);
            }
        }
        // Types 2 and 3 build "<day name> is <HalfDay|WeekOff>" from string resources; every other
        // type shows the entry's title.
        switch (mHolidayDataList.get(position).getType()) {
            case 2:
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.HalfDay));
                break;
            case 3:
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.WeekOff));
                break;
            default:
                holder.txtEventName.setText(mHolidayDataList.get(position).getTitle());
        }


        // Takes characters 0–1 as the day and 3–4 as the month of the reformatted start and end,
        // so this depends on parseDateToddMMyyyy returning a dd?MM?yyyy layout.
        String startDate = CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getStart()).substring(0, 2);
        String endDate = CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getEnd()).substring(0, 2);

        String startMonth = CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getStart()).substring(3, 5);
        String endMonth = CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getEnd()).substring(3, 5);

        holder.txtDate.setText(startDate);
        // The month digits, such as "03", go through parseInt to 3, then to getMonth, and the
        // first three characters of the returned name are shown.
        holder.txtMonth.setText((CommonUtils.getMonth(Integer.parseInt(startMonth))).substring(0, 3));

        // The day-of-month and month strings are compared. When both match, a single day is shown;
        // otherwise a "start - end" range is shown. The month printed after the end comes from the
        // end date; a range across months also shows the start month after the start day.
        if (startDate.equalsIgnoreCase(endDate) && startMonth.equalsIgnoreCase(endMonth)) {
            // Every labelled branch puts the type label after a grey "|" through Html.fromHtml.
            // Types 1 and 4 add " - HalfDay" when is_halfday is 1. The default branch shows only
            // the plain date, with no separator.
            switch (mHolidayDataList.get(position).getType()) {
                case 1:
                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String value = startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday) + " - " + mContext.getResources().getString(R.string.HalfDay);

                        holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
                    } else {
                        String value = startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday);
                        holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
                    }

                    break;
                case 2:

                    // This `value` is declared inside the switch block, and case 3 assigns to it
                    // without declaring it, so removing or moving this declaration breaks case 3.
                    String value = startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.HalfDay);
                    holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);

                    break;
                case 3:
                    value = startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.WeekOff);
                    holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
                    break;

                case 4:

                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String value1 = startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(value1), TextView.BufferType.SPANNABLE);
                    } else {
                        String value1 = startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event);
                        holder.txtDateRange.setText(Html.fromHtml(value1), TextView.BufferType.SPANNABLE);
                    }

                    break;
                default:
                    holder.txtDateRange.setText(startDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3));
            }
        } else {
            // A range across months with start day 28 in month 01 and end day 03 in month 02 shows
            // "28 <start month> - 03 <end month>". A range inside one month, such as days 12 to
            // 14, shows "12 - 14 <month>".
            if (!startMonth.equalsIgnoreCase(endMonth))
                startDate = startDate + " " + CommonUtils.getMonth(Integer.parseInt(startMonth)).substring(0, 3);
            switch (mHolidayDataList.get(position).getType()) {
                case 1:
                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String value = startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
                    } else {
                        String value = startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday);
                        holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
                    }

                    break;
                case 2:

                    // As in the single-day branch, case 3 below reuses this declaration.
                    String value = startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.HalfDay);
                    holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);


                    break;
                case 3:

                    value = startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.WeekOff);
                    holder.txtDateRange.setText(Html.fromHtml(value), TextView.BufferType.SPANNABLE);
                    break;

                case 4:

                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String value1 = startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(value1), TextView.BufferType.SPANNABLE);
                    } else {
                        String value1 = startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event);
                        holder.txtDateRange.setText(Html.fromHtml(value1), TextView.BufferType.SPANNABLE);
                    }

                    break;
                default:
                    holder.txtDateRange.setText(startDate + " - " + endDate + " " + (CommonUtils.getMonth(Integer.parseInt(endMonth))).substring(0, 3));
            }
        }


        // Whole day counts print without a decimal part, so 2.0 shows "2", while 1.5 shows "1.5".
        int roundValue = (int) mHolidayDataList.get(position).getDays();
        String value = mHolidayDataList.get(position).getDays() == roundValue ? String.valueOf(roundValue) : String.valueOf(mHolidayDataList.get(position).getDays());
        holder.txtLeaveCount.setText(value);

        // Counts up to 1, including 0.5, take the singular label; 1.5 and above take the plural.
        if (mHolidayDataList.get(position).getDays() <= 1) {
            holder.txtDay.setText(mContext.getResources().getString(R.string.Day));
        } else {
            holder.txtDay.setText(mContext.getResources().getString(R.string.Days));
        }


        // Cleared on every bind because a recycled holder still holds role tags from the item it
        // showed before.
        holder.typeContainer.removeAllViews();
        if (mHolidayDataList.get(position).getUser_role().size() > 0) {

            if (holder.typeContainer.getChildCount() > 0) {
                holder.typeContainer.removeAllViews();
            }

            for (int i = 0; i < mHolidayDataList.get(position).getUser_role().size(); i++) {

                // Inflates one tag per role without a parent, and puts a right margin of 5 pixels
                // on the tag's TextView.
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                margin.setMargins(0, 0, 5, 0);
                TextView textView = view1.findViewById(R.id.txtTypes);
                textView.setText("");
                textView.setText(mHolidayDataList.get(position).getUser_role().get(i).getRole_name());
                textView.setLayoutParams(margin);

                holder.typeContainer.addView(view1);

            }
        }

        // Every branch sets all three colours, so a recycled row never keeps the colour of a
        // previous item's type.
        switch (mHolidayDataList.get(position).getType()) {
            case 1:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.red_new));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.red_new));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.red_new));
                break;
            case 2:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                break;
            case 3:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                break;
            case 4:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.green_700));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.green_700));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.green_700));
                break;
            default:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.black_new));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.black_new));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.black_new));
        }


        // An empty string hides the whole class section. Any old tags left in llClassContainer are
        // then hidden along with their parent rather than removed.
        if (mHolidayDataList.get(position).getApplied_classrooms().isEmpty()) {
            holder.llClassContainerMain.setVisibility(View.GONE);
        } else {
            holder.llClassContainerMain.setVisibility(View.VISIBLE);

            if (holder.llClassContainer.getChildCount() > 0) {
                holder.llClassContainer.removeAllViews();
            }

            // Splits on commas and trims the spaces around each one, so "A , B,C" gives three
            // tags: "A", "B" and "C".
            List<String> classList = Arrays.asList(mHolidayDataList.get(position).getApplied_classrooms().split("\\s*,\\s*"));

            for (int i = 0; i < classList.size(); i++) {

                View view1 = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_classlist, null);
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                margin.setMargins(0, 0, 5, 0);
                TextView textView = view1.findViewById(R.id.txtClassList);
                textView.setText("");
                textView.setText(classList.get(i));
                textView.setLayoutParams(margin);

                holder.llClassContainer.addView(view1);

            }
        }

        // The listeners are replaced on every bind. They capture this bind's position and read the
        // list only when tapped, after any re-sort.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAllHolidayCardClick.allHolidayCardClickListener(mHolidayDataList.get(position));
            }
        });

        // Parent and student logins hide the role-tag strip and the line under it.
        if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
            holder.hsv.setVisibility(View.GONE);
            holder.llDummyLine.setVisibility(View.GONE);
        } else {
            holder.hsv.setVisibility(View.VISIBLE);
            holder.llDummyLine.setVisibility(View.VISIBLE);
        }

        // Opens the popup only when a menu listener is registered.
        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnHolidayMenuClickListener == null) {
                    return;
                }
                onHolidayListMenuClick(v, position, mHolidayDataList.get(position));
            }
        });


        // When there is no activity or it has no holiday model yet, the button's visibility is left as it was.
        if (null != mHolidayCalenderActivity && null != mHolidayCalenderActivity.getHolidayDataModel()) {

            // The button shows only when the model grants both update and delete rights; missing
            // either one hides it.
            if (mHolidayCalenderActivity.getHolidayDataModel().isHoliday_update_rights() && mHolidayCalenderActivity.getHolidayDataModel().isHoliday_delete_rights()) {
                holder.moreOption.setVisibility(View.VISIBLE);
            } else {
                holder.moreOption.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onBindSubheaderViewHolder(final SubheaderHolder subheaderHolder, int nextItemPosition) {

        if (isSectionExpanded(getSectionIndex(subheaderHolder.getAdapterPosition()))) {
            subheaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subheaderHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            subheaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subheaderHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp));
        }

        subheaderHolder.subhederContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position at tap time rather than at bind time, so later
                // inserts or collapses above it are accounted for.
                mOnItemClickListener.onSubheaderClicked(subheaderHolder.getAdapterPosition());
            }
        });

        // nextItemPosition is the first item under this subheader. Its start supplies the month
        // number (characters 5–6, for example "07" gives 7) and the year.
        HolidayDataModel.DataBean dataBean = mHolidayDataList.get(nextItemPosition);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String stringMonth = "";
        // If the start doesn't parse as yyyy-MM-dd, the stack trace is printed and the year stays
        // empty, so the header reads "<month> - ".
        try {
            date = formatter.parse(dataBean.getStart());
            stringMonth = (String) DateFormat.format("yyyy", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        subheaderHolder.mSubheaderText.setText(CommonUtils.getMonth(Integer.parseInt(dataBean.getStart().substring(5, 7))) + " - " + stringMonth);
    }

    @Override
    public int getItemSize() {
        return mHolidayDataList.size();
    }

    /**
     * Builds a new two-item menu (edit, delete) on each call and shows it as a drop-down anchored
     * to the tapped button.
     */
    private void onHolidayListMenuClick(final View view, final int mPosition, final HolidayDataModel.DataBean holidayData) {


        powerMenu = new PowerMenu.Builder(mContext)
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new))
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.delete), R.drawable.ic_delete_button))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(mContext.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE) // sets the menu background color.
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // Forwards the chosen menu item together with the row's bind-time position
                        // and data, then closes the menu. The listener is read again here, after
                        // the null check made when the menu was opened.
                        mOnHolidayMenuClickListener.onItemClick(view, item, mPosition, holidayData);

                        powerMenu.dismiss();
                    }
                })
                .build();

        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            powerMenu.showAsDropDown(view, -370, 0);
        }
    }


    /**
     * Loads the font from the app's assets and applies it to the item's whole title through a span
     * that also covers text typed at either end.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/CircularStd_Medium.otf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }


    /**
     * Receives the data of a tapped holiday row.
     */
    public interface OnAllHolidayCardClick {
        void allHolidayCardClickListener(HolidayDataModel.DataBean holidayData);
    }

    /**
     * The views are filled through ButterKnife.bind by the generated binding class. mView isn't
     * bound; the constructor sets it to the row's root view. The class is non-static, so each
     * holder keeps a reference to its adapter.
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
        @BindView(R.id.txtDay)
        TextView txtDay;
        @BindView(R.id.countContainer)
        ConstraintLayout countContainer;
        @BindView(R.id.typeContainer)
        LinearLayout typeContainer;
        @BindView(R.id.llDummyLine)
        LinearLayout llDummyLine;
        @BindView(R.id.hsv)
        HorizontalScrollView hsv;
        @BindView(R.id.eventListCard)
        CardView eventListCard;
        @BindView(R.id.eventListContainer)
        LinearLayout eventListContainer;
        /**
         * Root row view, used as the target for row taps.
         */
        View mView;
        @BindView(R.id.txtClassList)
        TextView txtClassList;
        @BindView(R.id.llClassContainer)
        LinearLayout llClassContainer;
        @BindView(R.id.llClassContainerMain)
        LinearLayout llClassContainerMain;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;


        public HolidayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

    /**
     * Looks up its three views by id itself instead of through ButterKnife.
     */
    static class SubheaderHolder extends RecyclerView.ViewHolder {

        TextView mSubheaderText;
        ImageView mArrow;
        RelativeLayout subhederContainer;

        SubheaderHolder(View itemView) {
            super(itemView);
            mSubheaderText = itemView.findViewById(R.id.subheaderText);
            mArrow = itemView.findViewById(R.id.arrow);
            subhederContainer = itemView.findViewById(R.id.subhederContainer);
        }
    }

    /**
     * Receives the popup item chosen for a row, with the anchor view, the row position and the
     * row's data.
     */
    public interface OnHolidayMenuClickListener {

        void onItemClick(View v, PowerMenuItem item, int position, HolidayDataModel.DataBean holidayData);

    }
}
