/*
 * Fills a RecyclerView list of holiday, half-day, week-off and event rows from a list of
 * HolidayDataModel.DataBean entries, one row per entry. onCreateViewHolder inflates the row
 * layout, and HolidayViewHolder binds its views through Butter Knife. onBindViewHolder then sets
 * every view from the entry at that position, and it reads the previous entry to decide whether
 * the date badge shows. Card taps go to the OnHolidayCardClick given in the constructor. Choices
 * in each row's edit/delete pop-up go to the OnHolidayMenuClickListener set through the setter.
 */
package com.dordazo.holidayCalendarModule.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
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

public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; getItemCount and every bind read this same list, so the
     * caller must notify the adapter after changing it.
     */
    private List<HolidayDataModel.DataBean> mHolidayDataList;
    /**
     * Set only when the constructor's context is that activity; onBindViewHolder asks it for the
     * holiday model that carries the edit and delete rights.
     */
    private HolidayCalenderActivity mHolidayCalenderActivity;
    private OnHolidayCardClick mOnHolidayCardClick;
    private OnHolidayMenuClickListener mOnHolidayMenuClickListener;

    /**
     * Can be set at any time after construction, because the menu button checks for a listener
     * when it is tapped, not when the row is bound.
     */
    public void setOnHolidayMenuClickListener(OnHolidayMenuClickListener onHolidayMenuClickListener) {
        this.mOnHolidayMenuClickListener = onHolidayMenuClickListener;
    }


    public HolidayAdapter(Context context, List<HolidayDataModel.DataBean> holidayDataModelArrayList, HolidayAdapter.OnHolidayCardClick onHolidayCardClick) {
        this.mContext = context;
        this.mHolidayDataList = holidayDataModelArrayList;
        this.mOnHolidayCardClick = onHolidayCardClick;

        if (context instanceof HolidayCalenderActivity)
            mHolidayCalenderActivity = (HolidayCalenderActivity) context;
    }

    @Override
    public HolidayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_holiday_calender, viewGroup, false);
        return new HolidayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HolidayViewHolder holder, final int position) {

        // hide date and month where there's more than one holiday/week off/event on the same day
        if (position == 0) {
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtMonth.setVisibility(View.VISIBLE);
        } else {
            // The start strings are compared case-insensitively with the row above. If items 3 and
            // 4 share a start, row 4 hides its date and month. INVISIBLE keeps their space so the
            // rest of the row stays aligned. This only groups entries correctly when the list is
            // ordered by start.
            if (mHolidayDataList.get(position - 1).getStart().equalsIgnoreCase(mHolidayDataList.get(position).getStart())) {
                holder.txtDate.setVisibility(View.INVISIBLE);
                holder.txtMonth.setVisibility(View.INVISIBLE);
            } else {
                holder.txtDate.setVisibility(View.VISIBLE);
                holder.txtMonth.setVisibility(View.VISIBLE);
            }
        }

        // Half-day (2) and week-off (3) rows show the day name plus a fixed phrase; every other
        // type shows the entry's own title.
        switch (mHolidayDataList.get(position).getType()) {

            case 2: // halfday
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.HalfDay));
                break;

            case 3: // weekoff
                holder.txtEventName.setText(mHolidayDataList.get(position).getDay_name() + " " + mContext.getResources().getString(R.string.is) + " " + mContext.getResources().getString(R.string.WeekOff));
                break;

            default: // holiday, event
                holder.txtEventName.setText(mHolidayDataList.get(position).getTitle());
                break;


        }


        String startDate = "",
                endDate = "",
                startMonth = "",
                endMonth = "";

        // The formatted date is assumed to hold the two-digit day at indices 0–1 and the two-digit
        // month at indices 3–4. These four strings drive both the badge and the range text below.
        startDate = (CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getStart()).substring(0, 2));
        endDate = (CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getEnd()).substring(0, 2));
        startMonth = CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getStart()).substring(3, 5);
        endMonth = CommonUtils.parseDateToddMMyyyy(mHolidayDataList.get(position).getEnd()).substring(3, 5);

        holder.txtDate.setText(startDate);
        // The badge shows the start day and the first three letters of the name getMonth returns
        // for the start month number.
        holder.txtMonth.setText(CommonUtils.getMonth(Integer.parseInt(startMonth)).substring(0, 3));

        // The single-day check compares the day and the month. A multi-day range within one month
        // is labelled with the end month only; across months both months are shown.
        if (startDate.equalsIgnoreCase(endDate) && startMonth.equalsIgnoreCase(endMonth)) {
            // The single-day text is built as HTML so the " | " separator can be grey. For
            // holidays (1) and events (4), is_halfday equal to 1 adds a half-day suffix after the
            // type label.
            switch (mHolidayDataList.get(position).getType()) {
                case 1: //holiday
                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String myStr2 = startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(myStr2), TextView.BufferType.SPANNABLE);
                    } else {
                        String myStr2 = startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday);
                        holder.txtDateRange.setText(Html.fromHtml(myStr2), TextView.BufferType.SPANNABLE);
                    }
                    break;

                case 2: //halfday
                    String myStr2 = startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.HalfDay);
                    holder.txtDateRange.setText(Html.fromHtml(myStr2), TextView.BufferType.SPANNABLE);
                    break;


                case 4: //event
                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String myStr3 = startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(myStr3), TextView.BufferType.SPANNABLE);
                    } else {
                        String myStr3 = startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event);
                        holder.txtDateRange.setText(Html.fromHtml(myStr3), TextView.BufferType.SPANNABLE);
                    }
                    break;

                case 3: // --- weekoff
                    String myStr = startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.WeekOff);
                    holder.txtDateRange.setText(Html.fromHtml(myStr), TextView.BufferType.SPANNABLE);
                    break;

                default:
                    // Unknown types get the date alone, as plain text with no separator or label.
                    holder.txtDateRange.setText(startDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3));
                    break;

            }

        } else {

            // When the range spans two months, the start month name is attached to the start day.
            // So start day 28 of month 1 and end day 02 of month 2 read as "28" plus month 1's
            // name, a dash, then "02" plus month 2's name. A range within one month reads like "10
            // - 14" followed by the single end month name.
            if (!startMonth.equalsIgnoreCase(endMonth))
                startDate = startDate + " " + CommonUtils.getMonth(Integer.parseInt(startMonth)).substring(0, 3);
            // The same per-type labels as the single-day branch, with the date part replaced by
            // the range built above.
            switch (mHolidayDataList.get(position).getType()) {
                case 1: //holiday
                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String myStr4 = startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(myStr4), TextView.BufferType.SPANNABLE);
                    } else {
                        String myStr4 = startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Holiday);
                        holder.txtDateRange.setText(Html.fromHtml(myStr4), TextView.BufferType.SPANNABLE);
                    }

                    break;

                case 2: //halfday
                    String myStr5 = startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.HalfDay);
                    holder.txtDateRange.setText(Html.fromHtml(myStr5), TextView.BufferType.SPANNABLE);
                    break;


                case 4: //Event
                    if (mHolidayDataList.get(position).getIs_halfday() == 1) {
                        String myStr6 = startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event) + " - " + mContext.getResources().getString(R.string.HalfDay);
                        holder.txtDateRange.setText(Html.fromHtml(myStr6), TextView.BufferType.SPANNABLE);
                    } else {
                        String myStr6 = startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.Event);
                        holder.txtDateRange.setText(Html.fromHtml(myStr6), TextView.BufferType.SPANNABLE);
                    }
                    break;

                case 3: //weekoff
                    String myStr7 = startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3) + "<font color=\"grey\"> | </font>" + mContext.getResources().getString(R.string.WeekOff);
                    holder.txtDateRange.setText(Html.fromHtml(myStr7), TextView.BufferType.SPANNABLE);
                    break;

                default:
                    // As in the single-day branch, an unknown type shows only the plain range.
                    holder.txtDateRange.setText(startDate + " - " + endDate + " " + CommonUtils.getMonth(Integer.parseInt(endMonth)).substring(0, 3));
                    break;

            }

        }


        String days = "";
        // A whole count prints without a decimal: 2.0 becomes "2", while 1.5 fails the equality
        // and prints as "1.5".
        if (((int) mHolidayDataList.get(position).getDays() == mHolidayDataList.get(position).getDays())) {
            days = String.valueOf((int) mHolidayDataList.get(position).getDays());
        } else {
            days = String.valueOf(mHolidayDataList.get(position).getDays());
        }

        holder.txtLeaveCount.setText(days);

        // Any count up to 1, including 0.5 and 1, takes the singular label; only counts above 1
        // take the plural.
        if (mHolidayDataList.get(position).getDays() <= 1) {
            holder.txtDay.setText(mContext.getResources().getString(R.string.Day));
        } else {
            holder.txtDay.setText(mContext.getResources().getString(R.string.Days));
        }


        // role apply status
        holder.typeContainer.removeAllViews();
        // The container was emptied just above, so a recycled row cannot keep role chips from the
        // entry it showed before.
        if (mHolidayDataList.get(position).getUser_role().size() > 0) {
            if (holder.typeContainer.getChildCount() > 0)
                holder.typeContainer.removeAllViews();
            for (int i = 0; i < mHolidayDataList.get(position).getUser_role().size(); i++) {
                // Each role chip is inflated without a parent, so its own layout params are
                // dropped. The inner TextView then gets wrap-content params with a 5-pixel right
                // margin to space the chips.
                final View rowView = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_type, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 5, 0);
                TextView txtTypes = rowView.findViewById(R.id.txtTypes);
                txtTypes.setText("");
                txtTypes.setText(mHolidayDataList.get(position).getUser_role().get(i).getRole_name());
                txtTypes.setLayoutParams(params);
                holder.typeContainer.addView(rowView);
            }
        }


        // Badge and title colour follow the type: red for holidays, orange for week-offs, green
        // for events, grey for half-days, and black otherwise.
        switch (mHolidayDataList.get(position).getType()) {
            case 1:// Holiday
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.red_new));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.red_new));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.red_new));
                break;

            case 3://Week off
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.orange_new));
                break;

            case 4: // Event
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.green_700));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.green_700));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.green_700));
                break;

            case 2: // Half day
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.grey_40));
                break;

            default:
                holder.txtEventName.setTextColor(mContext.getResources().getColor(R.color.black_new));
                holder.txtDate.setTextColor(mContext.getResources().getColor(R.color.black_new));
                holder.txtMonth.setTextColor(mContext.getResources().getColor(R.color.black_new));
                break;

        }

        // class wise list apply status
        if (mHolidayDataList.get(position).getApplied_classrooms().isEmpty()) {
            // An empty applied-classrooms string hides the whole class section, so old chips left
            // in a recycled row are never seen.
            holder.llClassContainerMain.setVisibility(View.GONE);
        } else {
            holder.llClassContainerMain.setVisibility(View.VISIBLE);

            // Old class chips are removed only when the section will be shown, because only then
            // do they become visible again.
            if (holder.llClassContainer.getChildCount() > 0)
                holder.llClassContainer.removeAllViews();

            // Splits on commas and any whitespace around them, so "A , B,C" yields "A", "B" and
            // "C".
            List<String> listOfApplied = Arrays.asList(mHolidayDataList.get(position).getApplied_classrooms().split("\\s*,\\s*"));

            for (int i = 0; i < listOfApplied.size(); i++) {
                final View rowView = LayoutInflater.from(mContext).inflate(R.layout.card_holiday_calender_classlist, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 5, 0);
                TextView tv_2 = rowView.findViewById(R.id.txtClassList);
                tv_2.setText("");
                tv_2.setText(listOfApplied.get(i));
                tv_2.setLayoutParams(params);
                holder.llClassContainer.addView(rowView);
            }
        }


        // The click reports the entry found at the position captured when this row was bound.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnHolidayCardClick.holidayCardClickListener(mHolidayDataList.get(position));
            }
        });


        // Parent and student logins hide the role strip and its divider line; every other login
        // shows them.
        if (CommonUtils.GetData.isParentLoggedIn() || CommonUtils.GetData.isStudentLoggedIn()) {
            holder.hsv.setVisibility(View.GONE);
            holder.llDummyLine.setVisibility(View.GONE);

        } else {
            holder.hsv.setVisibility(View.VISIBLE);
            holder.llDummyLine.setVisibility(View.VISIBLE);

        }


        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no menu listener set, a tap on the button does nothing, so no menu opens
                // whose choices would go nowhere.
                if (mOnHolidayMenuClickListener == null)
                    return;
                onHolidayListMenuClick(view, position, mHolidayDataList.get(position));

            }
        });


        // The menu button is shown only when the model grants both update and delete rights. When
        // the model is null, the button keeps whatever visibility it already had.
        if (mHolidayCalenderActivity.getHolidayDataModel() != null)
            if (mHolidayCalenderActivity.getHolidayDataModel().isHoliday_update_rights() && mHolidayCalenderActivity.getHolidayDataModel().isHoliday_delete_rights()) {
                holder.moreOption.setVisibility(View.VISIBLE);
            } else holder.moreOption.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mHolidayDataList.size();
    }

    public interface OnHolidayCardClick {
        void holidayCardClickListener(HolidayDataModel.DataBean holidayDataModel);
    }

    public interface OnHolidayMenuClickListener {
        void onItemClick(View view, PowerMenuItem menuItem, int position, HolidayDataModel.DataBean holidayDataModel);
    }

    /**
     * Keeps the most recently built menu so its item listener can dismiss it after a choice.
     */
    PowerMenu powerMenu;

    /**
     * A new menu is built on every tap, with edit added before delete. The item listener passes
     * the chosen PowerMenuItem together with the row's own position and entry.
     */
    private void onHolidayListMenuClick(final View view, final int mPosition, final HolidayDataModel.DataBean holidayDataModel) {

        powerMenu = new PowerMenu.Builder(mContext)
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.edit), R.drawable.ic_edit_hd_new))
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.delete), R.drawable.ic_delete_button))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(mContext.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // mPosition is the adapter row, not the menu item index given to this
                        // callback; the callback receives the PowerMenuItem itself to tell edit
                        // from delete.
                        mOnHolidayMenuClickListener.onItemClick(view, item, mPosition, holidayDataModel);
                        powerMenu.dismiss();
                    }
                })
                .build();

        if (powerMenu.isShowing()) {
            powerMenu.dismiss();
        } else {
            // Anchors the menu under the tapped button, shifted 370 pixels to the left.
            powerMenu.showAsDropDown(view, -370, 0);

        }

    }

    /**
     * Loads the medium font from the app's assets and spans it over the whole menu item title. The
     * span is inclusive at both ends, so text typed at either end also takes the font.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fonts/CircularStd_Medium.otf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }


    /**
     * Holds the row's views once Butter Knife fills them, and onBindViewHolder reads and changes
     * them on every bind.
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
        @BindView(R.id.llDummyLine)
        LinearLayout llDummyLine;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.llClassContainerMain)
        LinearLayout llClassContainerMain;
        @BindView(R.id.hsvClass)
        HorizontalScrollView hsvClass;
        /**
         * The row's root view, which takes the card click listener.
         */
        View mView;

        public HolidayViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            // Binding must come after mView is set, because every annotated field is looked up
            // inside it.
            ButterKnife.bind(this, mView);
        }
    }
}
