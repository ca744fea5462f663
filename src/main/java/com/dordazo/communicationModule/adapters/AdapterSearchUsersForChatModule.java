/*
 * Shows users from a chat search as list rows, marks rows whose user id is a key in a
 * caller-supplied selection map, and narrows the rows by name through a Filter. The full list
 * given to the constructor stays in tempMainList as the filter's source, while mStudentList holds
 * what is shown and is replaced each time a filter result is published. Binding, item count and
 * clicks all read mStudentList, so a click reports the row as currently shown. The selection map
 * is only read here, so the row colours change only when a row is bound again.
 */
package com.dordazo.communicationModule.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.Dashboard.DashboardSubAdapter;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.SearchUserResultInChatModule;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterSearchUsersForChatModule extends RecyclerView.Adapter<AdapterSearchUsersForChatModule.SearchItemViewHolder>
        implements Filterable {
    private final Context mContext;
    /**
     * Zero shows each row's selection strip and any other value hides it; the holder constructor
     * reads it.
     */
    private final int isSelectedStatus;
    private OnSearchItemClickListener mOnSearchItemClickListener;
    private List<SearchUserResultInChatModule.DataBean> mStudentList;
    /**
     * Keyed by user id; only its keys are checked, to choose the row colour.
     */
    private final HashMap<Integer, SearchUserResultInChatModule.DataBean> mDataBeanHashMap;
    /**
     * The filter's source list; it is assigned only here and in the constructor, so every search
     * runs over the full list.
     */
    private List<SearchUserResultInChatModule.DataBean> tempMainList = new ArrayList<>();

    public AdapterSearchUsersForChatModule(Context context, int isSelectedStatus, List<SearchUserResultInChatModule.DataBean> studentList, HashMap<Integer, SearchUserResultInChatModule.DataBean> dataBeanHashMap) {
        this.mContext = context;
        this.isSelectedStatus = isSelectedStatus;
        // Both fields start as the same list instance, so an empty query hands that same instance
        // back to mStudentList.
        this.tempMainList = studentList;
        this.mStudentList = studentList;
        this.mDataBeanHashMap = dataBeanHashMap;
    }

    public void setOnSearchItemClickListener(OnSearchItemClickListener onSearchItemClickListener) {
        mOnSearchItemClickListener = onSearchItemClickListener;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_chat_user_list_item, parent, false);
        return new SearchItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchItemViewHolder holder, final int position) {
        SearchUserResultInChatModule.DataBean dataBean = mStudentList.get(position);
        holder.txtUserName.setText(dataBean.getName());

        // Membership is checked on every bind because rows are recycled; without the else branch a
        // recycled row would keep the previous user's colour.
        if (mDataBeanHashMap.containsKey(dataBean.getUser_id())) {
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primaryBlueLight));
        } else {
            holder.selectorView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.silver));
        }

        // Visibility is set in both branches for the same recycling reason.
        if (dataBean.getClassroom() == null || dataBean.getClassroom().isEmpty()) {
            holder.txtUserClass.setVisibility(View.GONE);
        } else {
            holder.txtUserClass.setVisibility(View.VISIBLE);
        }

        // A null or empty mobile number shows a dash instead.
        if (dataBean.getMobile() != null && !dataBean.getMobile().equalsIgnoreCase("")) {
            holder.txtMobileNo.setText(dataBean.getMobile());
        } else {
            holder.txtMobileNo.setText("-");
        }

        // The label is drawn in black and the class value follows it, so a classroom of "5B" reads
        // " | Class :  5B".
        holder.txtUserClass.setText(Html.fromHtml(" | <font color='#000000'>Class : </font> " + dataBean.getClassroom()));
        holder.txtTypes.setText(String.valueOf(dataBean.getRole_name()));
        // The placeholder shows while Picasso loads, and the same icon replaces the picture if
        // loading fails.
        Picasso.with(mContext).load(dataBean.getProfile_pic()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(holder.imgProPic);

        holder.mView.setOnClickListener(v -> {
            if (mOnSearchItemClickListener == null) return;
            // The position is read at click time, not at bind time, since filtering can shift
            // rows. NO_POSITION, or an index past a smaller published list, ends the click without
            // a callback.
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION || clickedPosition >= mStudentList.size()) return;
            mOnSearchItemClickListener.onItemClick(mStudentList.get(clickedPosition));

        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mStudentList != null ? mStudentList.size() : 0;
    }

    public interface OnSearchItemClickListener {
        void onItemClick(SearchUserResultInChatModule.DataBean selectionModel);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; every instance reads and writes the same adapter
        // fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence searchSequece) {
                String query = searchSequece.toString();
                List<SearchUserResultInChatModule.DataBean> filteredList = new ArrayList<>();
                if (query.equalsIgnoreCase("")) {
                    filteredList = tempMainList;
                } else {
                    for (SearchUserResultInChatModule.DataBean row : tempMainList) {
                        // Matching is a case-insensitive substring test on the name: the query
                        // "SIX" lowers to "six", which is contained in "grade six rep", so that
                        // row is kept.
                        if (row.getName().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                String query = constraint.toString();
                Logger.i(DashboardSubAdapter.class.getSimpleName(), "@@@ Sub Adapter Search Result query : " + query);
                mStudentList = (List<SearchUserResultInChatModule.DataBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class SearchItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProPic)
        CircleImageView imgProPic;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtTypes)
        TextView txtTypes;
        @BindView(R.id.txtUserClass)
        TextView txtUserClass;
        @BindView(R.id.selectorView)
        View selectorView;
        @BindView(R.id.llRoleClass)
        LinearLayout llRoleClass;
        @BindView(R.id.txtMobileNo)
        TextView txtMobileNo;

        /**
         * Keeps the row view as the click target; it is the same view as itemView.
         */
        View mView;

        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must come before the visibility calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);
            mView = itemView;

            // The holder is an inner class so it can read the adapter's final isSelectedStatus,
            // and the strip's visibility is therefore set once per holder.
            if (isSelectedStatus == 0) {
                selectorView.setVisibility(View.VISIBLE);
            } else {
                selectorView.setVisibility(View.GONE);
            }
            llRoleClass.setVisibility(View.VISIBLE);
            txtMobileNo.setVisibility(View.GONE);
        }
    }
}
