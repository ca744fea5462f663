/*
 * Displays pending overtime and on-duty requests as cards, each with a horizontally paged strip of
 * time ranges. bindView formats the date and chooses the header text, background and request-type
 * line by whether the type is "onduty". When the request has dates, it builds a MyViewPagerAdapter
 * over them and wires arrow buttons that step the pager. Tapping a card that has dates passes its
 * DataBean to the OnItemClicked callback given at construction; cards without dates get no pages
 * and no tap handler. Each page shows from and to times plus a status label chosen by a numeric
 * code.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;
import com.dordazo.model.PendingOverTimeOnDutyListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CustomPendingRequestOTAndODAdapter extends RecyclerView.Adapter<CustomPendingRequestOTAndODAdapter.CustomViewHolder> {
    private static final String TAG = "CustomPendingRequestOTAndODAdapter";
    /**
     * Read on every bind and count; the adapter keeps the given reference, so changes need a
     * notify call to appear.
     */
    private ArrayList<PendingOverTimeOnDutyListModel.DataBean> arrayList;
    /**
     * Called without a null check, so it must be non-null whenever a bound request has dates.
     */
    private OnItemClicked mOnItemClicked;
    private CommonListener classListener;

    public CustomPendingRequestOTAndODAdapter(ArrayList<PendingOverTimeOnDutyListModel.DataBean> arrayList, OnItemClicked mOnItemClicked) {
        this.arrayList = arrayList;
        this.mOnItemClicked = mOnItemClicked;
    }

    public void setCommonListener(CommonListener classListener) {
        this.classListener = classListener;
    }

    /**
     * Receives the full request bean of a tapped card.
     */
    public interface OnItemClicked {
        void onRequestClicked(PendingOverTimeOnDutyListModel.DataBean dataBean);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_pending_overtime_onduty_item, parent, false);
        return new CustomViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linearHeader)
        LinearLayout linearHeader;
        @BindView(R.id.txtOnDutyOvertimeType)
        TextView txtOnDutyOvertimeType;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtEmployeeName)
        TextView txtEmployeeName;
        @BindView(R.id.imgLeftArrows)
        ImageView imgLeftArrows;
        @BindView(R.id.viewPagerTimings)
        ViewPager viewPagerTimings;
        @BindView(R.id.imgRightArrow)
        ImageView imgRightArrow;
        @BindView(R.id.txtRequestTypeTitle)
        TextView txtRequestTypeTitle;
        @BindView(R.id.txtRequestTypeValue)
        TextView txtRequestTypeValue;
        @BindView(R.id.linearRequestType)
        LinearLayout linearRequestType;

        @BindView(R.id.linearReflectTo)
        LinearLayout linearReflectTo;
        @BindView(R.id.txtReflectToValue)
        TextView txtReflectToValue;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            final PendingOverTimeOnDutyListModel.DataBean clickItem = arrayList.get(position);

            txtReflectToValue.setText(clickItem.getSubtype());

            // Dates arrive as yyyy-MM-dd text and are shown as dd-MM-yyyy; both formatters use the
            // default locale and are created on every bind.
            SimpleDateFormat dateOfJoiningFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date joinDate = dateOfJoiningFormat.parse(clickItem.getDate());
                txtDate.setText(displayFormat.format(joinDate));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }

            txtEmployeeName.setText(clickItem.getName());

            // Matching is case-insensitive, and any other type value is rendered as overtime.
            if (clickItem.getType().equalsIgnoreCase("onduty")) {
                txtOnDutyOvertimeType.setText(" " + MyApplication.getAppContext().getString(R.string.onduty));
                linearHeader.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_blue_without_radius));
                // An empty on-duty type is shown as " - ".
                txtRequestTypeValue.setText(clickItem.getOnduty_type().length() == 0 ? " - " : clickItem.getOnduty_type());
                txtRequestTypeTitle.setText(MyApplication.getAppContext().getString(R.string.requestType));
            } else {
                txtOnDutyOvertimeType.setText(" " + MyApplication.getAppContext().getString(R.string.overtime));
                linearHeader.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_orange_without_radius));
                // Overtime shows approved over requested hours; for example, 4 approved of 6
                // requested reads "4/6".
                txtRequestTypeValue.setText(clickItem.getApproved_total_hours() + "/" + clickItem.getRequest_total_hours());
                txtRequestTypeTitle.setText(MyApplication.getAppContext().getString(R.string.approvedHours));
            }

            // Arrows appear only for two or more dates; a single date gives one page with no
            // navigation.
            if (clickItem.getDates() != null && clickItem.getDates().size() > 0) {
                if (clickItem.getDates().size() > 1) {
                    imgLeftArrows.setVisibility(View.VISIBLE);
                    imgRightArrow.setVisibility(View.VISIBLE);
                } else {
                    imgLeftArrows.setVisibility(View.GONE);
                    imgRightArrow.setVisibility(View.GONE);
                }

                // The cast requires getDates to return an ArrayList. A fresh pager adapter is made
                // on each bind, so a recycled card shows the pages of its new request.
                MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(MyApplication.getAppContext(), (ArrayList<PendingOverTimeOnDutyListModel.DataBean.DatesBean>) clickItem.getDates());
                viewPagerTimings.setAdapter(viewPagerAdapter);

                // The right arrow stops at the last page: with 3 dates, a current item of 2 equals
                // size minus 1, so nothing moves.
                imgRightArrow.setOnClickListener(view -> {
                    if (viewPagerTimings.getCurrentItem() != (clickItem.getDates().size() - 1))
                        viewPagerTimings.setCurrentItem(viewPagerTimings.getCurrentItem() + 1);
                });

                // The left arrow stops at page 0.
                imgLeftArrows.setOnClickListener(view -> {
                    if (viewPagerTimings.getCurrentItem() != 0)
                        viewPagerTimings.setCurrentItem(viewPagerTimings.getCurrentItem() - 1);
                });
                // Only cards with dates get a tap handler.
                itemView.setOnClickListener(view -> {
                    mOnItemClicked.onRequestClicked(clickItem);
                });
            } else {
                // Resetting the pager, the arrows and the tap handler matters because this holder
                // may be recycled from a card that had dates.
                viewPagerTimings.setAdapter(null);
                imgLeftArrows.setVisibility(View.GONE);
                imgRightArrow.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
        }
    }

    /**
     * Makes one page per DatesBean, inflated with the application context passed in from bindView.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private Context context;
        private ArrayList<PendingOverTimeOnDutyListModel.DataBean.DatesBean> datesBeans;

        private MyViewPagerAdapter(Context context, ArrayList<PendingOverTimeOnDutyListModel.DataBean.DatesBean> datesBeans) {
            this.context = context;
            this.datesBeans = datesBeans;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.viewpager_content_overtime_od_time, collection, false);

            TextView txtFromTime = layout.findViewById(R.id.txtFromTime);
            TextView txtToTime = layout.findViewById(R.id.txtToTime);
            TextView txtRequestStatus = layout.findViewById(R.id.txtRequestStatus);

            txtFromTime.setText(datesBeans.get(position).getFrom_time());
            txtToTime.setText(datesBeans.get(position).getTo_time());

            // Status 0 to 3 maps to pending, approved, rejected and partially approved, each with
            // its own background; any other code leaves the label as it was inflated.
            if (datesBeans.get(position).getStatus() == 0) {
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.pending));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            } else if (datesBeans.get(position).getStatus() == 1) {
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.approved));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            } else if (datesBeans.get(position).getStatus() == 2) {
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.rejecteD));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            } else if (datesBeans.get(position).getStatus() == 3) {
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.partiallyApproved));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_scampi));
            }

            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            // The key object is the page view itself, so it can be removed directly.
            container.removeView((View) view);
        }

        @Override
        public int getCount() {
            return datesBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view as its own
            // key.
            return view == object;
        }
    }


}
