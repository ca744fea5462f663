/*
 * Shows per-institute recipient counts for an announcement as a collapsible sectioned list and
 * tracks whether the announcement may be published. Consecutive entries with different names start
 * a new section. Each entry row lists its roles with their counts. Each sub-header shows the
 * institute name, the summed recipient count and the SMS balance, which it finds in the second
 * list by institute id. Binding a sub-header also clears the publish flag when the sum exceeds
 * that balance and writes the sum back into the entry. notifyDataChanged resets the flag, so
 * getCanPublish reflects only the sub-headers bound after the reset.
 */
package com.dordazo.announcement.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.holidayCalendarModule.callBacks.OnItemClickListener;
import com.dordazo.holidayCalendarModule.uitils.SectionedRecyclerViewAdapter;
import com.dordazo.model.AnnouncementInstituteDataModel;
import com.dordazo.model.AnnouncementUserCountModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterAnnouncemetRoleCountList extends SectionedRecyclerViewAdapter<AdapterAnnouncemetRoleCountList.SubheaderHolder, AdapterAnnouncemetRoleCountList.RoleCountHolder> {

    private Context mContext;
    private List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> mRoleCountBeanList;
    /**
     * Searched by institute id for each sub-header's SMS balance, so its order does not have to
     * match the count list.
     */
    private List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> mInstituteList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 1, and only a sub-header bind lowers it to 0. Only notifyDataChanged sets it back
     * to 1.
     */
    private int mCanPublish = 1;

    public AdapterAnnouncemetRoleCountList(Context context,
                                           List<AnnouncementUserCountModel.DataBean.InstituteDetailsBean> roleList,
                                           List<AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean> instituteList, OnItemClickListener onItemClickListener) {
        mContext = context;
        mRoleCountBeanList = roleList;
        mInstituteList = instituteList;
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onPlaceSubheaderBetweenItems(int position) {

        // Compares each entry with the one after it. Names that differ only in case, such as "abc"
        // and "ABC", stay in the same section.
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean bean = mRoleCountBeanList.get(position);
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean nextBean = mRoleCountBeanList.get(position + 1);

        return !bean.getName().equalsIgnoreCase(nextBean.getName());

    }

    @Override
    public RoleCountHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_announcement_role_counts, parent, false);

        return new RoleCountHolder(v);
    }

    @Override
    public SubheaderHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_header_announcement, parent, false);

        return new SubheaderHolder(v);
    }

    @Override
    public void onBindItemViewHolder(RoleCountHolder holder, int itemPosition) {

        final AnnouncementUserCountModel.DataBean.InstituteDetailsBean bean = mRoleCountBeanList.get(itemPosition);

        // With no roles the text is cleared, so a recycled holder does not keep the previous row's
        // text.
        if (bean.getRoles().size() > 0) {

            List<String> list = new ArrayList<>();

            for (int i = 0; i < bean.getRoles().size(); i++) {
                // Each role becomes "name : count", for example "Teacher : 12". The list is then
                // joined without brackets, giving "Teacher : 12, Student : 40".
                list.add(bean.getRoles().get(i).getName() + " : " + bean.getRoles().get(i).getCount());
            }
            String instituteString = list.toString().replace("[", "").replace("]", "");

            holder.txtRoleCounts.setText(instituteString);
        } else {
            holder.txtRoleCounts.setText("");
        }
    }

    @Override
    public void onBindSubheaderViewHolder(final SubheaderHolder subheaderHolder, int nextItemPosition) {

        // The arrow shows whether this sub-header's section is expanded, looked up from the
        // holder's current adapter position.
        if (isSectionExpanded(getSectionIndex(subheaderHolder.getAdapterPosition()))) {
            subheaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subheaderHolder.itemView.getContext(),
                    R.drawable.ic_keyboard_arrow_up_black_24dp));
        } else {
            subheaderHolder.mArrow.setImageDrawable(ContextCompat.getDrawable(subheaderHolder.itemView.getContext(),
                    R.drawable.ic_keyboard_arrow_down_black_24dp));
        }

        // A new listener is set on every bind. It reads the adapter position when clicked, not the
        // position at bind time.
        subheaderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onSubheaderClicked(subheaderHolder.getAdapterPosition());
            }
        });

        // nextItemPosition is the first entry of the section, and only that entry's roles are
        // summed. For example, counts of 12 and 40 give 52.
        AnnouncementUserCountModel.DataBean.InstituteDetailsBean instituteDetailsBean = getSubItem(nextItemPosition);

        int count = 0;
        for (AnnouncementUserCountModel.DataBean.InstituteDetailsBean.RolesBean bean : instituteDetailsBean.getRoles()) {
            count += bean.getCount();
        }

        // Publishing is blocked when the institute's SMS balance is below the number of recipients
        int sms_count = 0;
        // Only the pass with i == 0 does any work. The lookup therefore runs once when the entry
        // has at least one role, and not at all when it has none, which leaves sms_count at 0.
        for (int i = 0; i < instituteDetailsBean.getRoles().size(); i++) {

            if (i == 0) {
                for (int j = 0; j < mInstituteList.size(); j++) {

                    // On a match, the balance is kept for display. If 52 recipients face a balance
                    // of 50, the flag drops to 0 and the inner search stops; otherwise the search
                    // goes on through the rest of the list.
                    if (instituteDetailsBean.getInstitute_id() == mInstituteList.get(j).getInstitute_id()) {
                        sms_count = mInstituteList.get(j).getSms_count();
                        if (count > mInstituteList.get(j).getSms_count()) {
                            mCanPublish = 0;
                            break;
                        } else {
                            // Enough balance here; the flag keeps any 0 set by another sub-header.
                        }
                    }
                }
            }


        }


        // The text reads like "School A - 52 users - 50 sms balance", with the labels taken from
        // string resources.
        subheaderHolder.mSubheaderText.setText(mRoleCountBeanList.get(nextItemPosition).getName() + " - " + count +
                " " + mContext.getResources().getString(R.string.users) +
                " - " + sms_count + " "
                + mContext.getResources().getString(R.string.sms_balance));
        // Writes the sum back into the entry, so code that reads the list after binding sees each
        // section's total.
        mRoleCountBeanList.get(nextItemPosition).setTotalCount(count);
    }

    @Override
    public int getItemSize() {
        return mRoleCountBeanList.size();
    }

    public AnnouncementUserCountModel.DataBean.InstituteDetailsBean getSubItem(int position) {
        return mRoleCountBeanList.get(position);
    }

    /**
     * Indexes the SMS list directly by position. Those positions need not line up with the count
     * list, which the sub-headers match by institute id instead.
     */
    public AnnouncementInstituteDataModel.DataBean.InstituteDetailsBean getSubItemForSMS(int position) {
        return mInstituteList.get(position);
    }

    public class RoleCountHolder extends RecyclerView.ViewHolder {

        TextView txtRoleCounts;

        public RoleCountHolder(View itemView) {
            super(itemView);
            txtRoleCounts = itemView.findViewById(R.id.txtRoleCounts);
        }
    }

    public class SubheaderHolder extends RecyclerView.ViewHolder {

        TextView mSubheaderText;
        ImageView mArrow;
        LinearLayout mSubhederContainer;

        SubheaderHolder(View itemView) {
            super(itemView);
            mSubheaderText = (TextView) itemView.findViewById(R.id.subheaderText);
            mArrow = (ImageView) itemView.findViewById(R.id.arrow);
            mSubhederContainer = itemView.findViewById(R.id.subhederContainer);
        }
    }

    @Override
    public void notifyDataChanged() {
        // New counts are judged afresh by the sub-headers bound for them.
        mCanPublish = 1;
        // The reset comes first, so sub-headers bound after this refresh start again from 1.
        super.notifyDataChanged();
    }

    /**
     * 1 means every bound sub-header had enough SMS balance at its last bind, 0 means one of them
     * did not.
     */
    public int getCanPublish() {
        return mCanPublish;
    }
}
