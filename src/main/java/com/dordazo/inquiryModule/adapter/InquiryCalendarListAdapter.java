/*
 * Lists institute years for selection and highlights the active one (is_active_year == 1) with a
 * grey background, blue text and a visible check image. Tapping a row sets is_active_year to 1 on
 * every item whose id matches the tapped row's and to 0 on all others, then hands the tapped year
 * to the CloseBottomSheet listener. setListner must be called before any tap, because the click
 * handler calls the listener without a null check. The list changes only through setAll, which
 * copies the items into the adapter's own list and redraws.
 */
package com.dordazo.inquiryModule.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.inquiryModule.fragment.InquiryDashboardFragment;
import com.dordazo.model.InquiryYearsList;

import java.util.ArrayList;

public class InquiryCalendarListAdapter extends RecyclerView.Adapter<InquiryCalendarListAdapter.MyHolder> {

    private Context mContext;
    private CloseBottomSheet listner;
    private Activity activity;
    private ArrayList<InquiryYearsList.InstituteYearsBean> mInquiryYearsLists = new ArrayList<>();
    private GetYearInterface getYearInterface;
    InquiryDashboardFragment mInquiryDashboardFragment;


    /**
     * With this constructor, activity and getYearInterface stay null.
     */
    public InquiryCalendarListAdapter(Context context) {
        mContext = context;
    }


    public InquiryCalendarListAdapter(Context context, GetYearInterface getYearInterface) {
        mContext = context;
        // The cast requires an Activity context.
        activity = (Activity) context;
        this.getYearInterface = getYearInterface;

    }

    public void setListner(CloseBottomSheet listner) {
        this.listner = listner;
    }

    /**
     * The adapter's own list is cleared and refilled, so later changes to the caller's list
     * container do not show. The items themselves are shared.
     */
    public void setAll(ArrayList<InquiryYearsList.InstituteYearsBean> mInquiryYearsLists) {
        this.mInquiryYearsLists.clear();
        this.mInquiryYearsLists.addAll(mInquiryYearsLists);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so a caller changing it must notify the adapter.
     */
    public ArrayList<InquiryYearsList.InstituteYearsBean> getAll() {
        return mInquiryYearsLists;

    }

    @Override
    public InquiryCalendarListAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.inquiry_year_item_view, parent, false);
        return new InquiryCalendarListAdapter.MyHolder(v);
    }

    @Override
    public void onBindViewHolder(final InquiryCalendarListAdapter.MyHolder holder, final int position) {
        if (mInquiryYearsLists.get(position).getIs_active_year() == 1) {
            holder.linearLayoutInquiryYear.setBackgroundColor(Color.parseColor("#e3e3e3"));
            holder.txtYear.setTextColor(Color.parseColor("#296da7"));
            holder.imgSelectYear.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayoutInquiryYear.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.txtYear.setTextColor(Color.parseColor("#000000"));
            holder.imgSelectYear.setVisibility(View.GONE);
        }
        holder.txtYear.setText(mInquiryYearsLists.get(position).getName());
        // The year id is stored as a boxed Integer in the tag, and the click handler unboxes it
        // with (int) to compare ids.
        holder.txtYear.setTag(mInquiryYearsLists.get(position).getId());
        holder.linearLayoutInquiryYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items are matched by id, so every item sharing the tapped id is marked active.
                for (int i = 0; i < mInquiryYearsLists.size(); i++) {
                    if (mInquiryYearsLists.get(i).getId() == (int) holder.txtYear.getTag()) {
                        mInquiryYearsLists.get(i).setIs_active_year(1);
                        Logger.d(String.valueOf(activity), "#### YearId active " + mInquiryYearsLists.get(i).getId());


                    } else {
                        mInquiryYearsLists.get(i).setIs_active_year(0);
                        Logger.d(String.valueOf(activity), "#### YearId unactive " + mInquiryYearsLists.get(i).getId());
                    }
                }
                // No notify call is made here, so the highlight changes only when rows are next
                // bound, for example after setAll.
                listner.close(mInquiryYearsLists.get(position));


            }
        });
    }


    @Override
    public int getItemCount() {
        return mInquiryYearsLists.size();
    }

    public interface GetYearInterface {
        public void getYear(int yearid);
    }

    public interface CloseBottomSheet {
        void close(InquiryYearsList.InstituteYearsBean inquiryYearsList);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView txtYear;
        private LinearLayout linearLayoutInquiryYear;
        private ImageView imgSelectYear;

        public MyHolder(View itemView) {
            super(itemView);
            txtYear = itemView.findViewById(R.id.txt_inquiry_year);
            linearLayoutInquiryYear = itemView.findViewById(R.id.lyt_inquiry_year);
            imgSelectYear = itemView.findViewById(R.id.imgSelectYear);
        }
    }

    public void addFragment(Fragment f, boolean isAddToBack) {

        // mContext must be a FragmentActivity. The fragment replaces whatever is in
        // fragment_container and, if requested, gets an unnamed back-stack entry.
        FragmentTransaction transaction =((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, f);
        if (isAddToBack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

}
