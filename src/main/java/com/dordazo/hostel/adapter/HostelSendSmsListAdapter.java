package com.dordazo.hostel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.hostel.model.HostelSmsHistoryListModel;
import com.dordazo.instituteProfile.Utils.ReadMoreOption;

import java.util.ArrayList;

/**
 * Shows sent hostel SMS entries: sender, recipient count, message, and the creation date and time
 * split into two fields.
 */
public class HostelSendSmsListAdapter extends RecyclerView.Adapter<HostelSendSmsListAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<HostelSmsHistoryListModel.DataBean> hostelsmsHistoryList;
    private static final String TAG = "HostelSendSmsListAdapter";
    private ReadMoreOption readMoreOption;

    /**
     * class constructor
     *
     * @param context             context of application
     * @param dataBeanArrayList sms history list pass to this adapter for the rendering
     */
    public HostelSendSmsListAdapter(Context context,
                                    ArrayList<HostelSmsHistoryListModel.DataBean> dataBeanArrayList) {
        this.mContext = context;
        this.hostelsmsHistoryList = dataBeanArrayList;

    }

    /**
     * The override method of view holder to inflate item layout
     * requirement parameter of view holder class
     *
     * @param parent   container on which view can be rendered
     * @param viewType type of the view to be render on the container
     * @return ViewHolder
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_send_sms_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This method for set all element in view
     * this method is used when to bind view to its requirement and place holder
     *
     * @param holder   viewholder to bind view data and view placeholder
     * @param position adapter item position on which requirement to bound
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final HostelSmsHistoryListModel.DataBean contactBean = hostelsmsHistoryList.get(position);
        // Created_at is expected as "yyyy-MM-dd hh:mm:ss"; hh is the 12-hour field, so a value
        // such as "2000-01-01 15:30:00" depends on how the parser handles an hour above 12.
        Logger.i(TAG, "onBindViewHolder: " + contactBean.getCreated_at());

        holder.txtCreatedBy.setText(contactBean.getSend_by());
        holder.txtSmsCount.setText(String.valueOf(contactBean.getTotal_user()));
        holder.txtMessage.setText(contactBean.getSms_message());

        // Any parse failure falls back to "-" so one bad entry does not break the list.
        try {
            if (contactBean.getCreated_at() != null && !contactBean.getCreated_at().equalsIgnoreCase("")) {
                // Reformats the date only, for example "2000-01-02 10:05:00" becomes "02-01-2000".
                holder.txtDate.setText(CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd hh:mm:ss", "dd-MM-yyyy", contactBean.getCreated_at()));
            } else {
                holder.txtDate.setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtDate.setText("-");

        }

        try {
            if (contactBean.getCreated_at() != null && !contactBean.getCreated_at().equalsIgnoreCase("")) {
                // Same source value, formatted as a 12-hour time with an AM/PM marker, for example
                // "10:05 AM".
                holder.txtTime.setText(CommonUtils.getdatefromoneformattoAnother("yyyy-MM-dd HH:mm:ss", "hh:mm aa", contactBean.getCreated_at()));
            } else {
                holder.txtTime.setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtTime.setText("-");

        }

        // Built again on every bind and kept in a field, so the field always holds the builder of
        // the last bound row.
        readMoreOption = new ReadMoreOption.Builder(mContext)
                .moreLabel(mContext.getResources().getString(R.string.read_more))
                .lessLabel(mContext.getResources().getString(R.string.read_less_))
                .moreLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .lessLabelColor(mContext.getResources().getColor(R.color.deep_blue_new))
                .labelUnderLine(false)
                .moreLabelTextSize(30.0f)
                .lessLabelTextSize(30.0f)
                .build();
        // Replaces the plain text set above with a shortened version and a read-more label; both
        // labels use a 30 px text size.
        readMoreOption.addReadMoreTo(holder.txtMessage, contactBean.getSms_message());


    }

    /**
     * overrides of adapter to get itemcount as
     * it consume onto feed list for the render data
     *
     * @return size of feed list
     */
    @Override
    public int getItemCount() {
        return hostelsmsHistoryList.size();
    }

    /**
     * View holder for one sent sms entry: sender, recipient count,
     * message, and the date and time it was created
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // view binding with butter knife
        @BindView(R.id.lyBgLineSmsList)
        View lyBgLineSmsList;
        @BindView(R.id.txtSmsCount)
        TextView txtSmsCount;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.llCreatedTime)
        LinearLayout llCreatedTime;
        @BindView(R.id.llCreatedDate)
        LinearLayout llCreatedDate;
        @BindView(R.id.txtCreatedBy)
        TextView txtCreatedBy;
        @BindView(R.id.txtMessage)
        TextView txtMessage;
        View mView;

        /**
         * constructor for the class ViewHolder
         *
         * @param itemView view of type to be inflated for the rendering
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            ButterKnife.bind(this, mView);
        }
    }

    /**
     * Picks one of ten colours by index, in a dark or light set. The index wraps every 10, so 13
     * gives the same colour as 3; a negative index keeps its sign after the remainder and falls to
     * the last branch.
     */
    public static int getDarkColorsList(Context context,int colorIndex,boolean isDark) {
        // Java's remainder keeps the sign, so -3 stays -3 and matches none of the numbered cases.
        colorIndex = colorIndex % 10;
        if (isDark) {
            if (colorIndex == 0) {
                return ContextCompat.getColor(context, R.color.deep_blue_new);
            } else if (colorIndex == 1) {
                return ContextCompat.getColor(context, R.color.orange_new);
            } else if (colorIndex == 2) {
                return ContextCompat.getColor(context, R.color.red_new);
            } else if (colorIndex == 3) {
                return ContextCompat.getColor(context, R.color.teal_new);
            } else if (colorIndex == 4) {
                return ContextCompat.getColor(context, R.color.orange_new);
            } else if (colorIndex == 5) {
                return ContextCompat.getColor(context, R.color.blue_new);
            } else if (colorIndex == 6) {
                return ContextCompat.getColor(context, R.color.black_new);
            } else if (colorIndex == 7) {
                return ContextCompat.getColor(context, R.color.purple_new);
            } else if (colorIndex == 8) {
                return ContextCompat.getColor(context, R.color.pink_new);
            } else {
                return ContextCompat.getColor(context, R.color.teal_new);
            }
        } else {
            if (colorIndex == 0) {
                return ContextCompat.getColor(context, R.color.deep_blue_light_new);
            } else if (colorIndex == 1) {
                return ContextCompat.getColor(context, R.color.red_light_new);
            } else if (colorIndex == 2) {
                return ContextCompat.getColor(context, R.color.teal_light_new);
            } else if (colorIndex == 3) {
                return ContextCompat.getColor(context, R.color.orange_light_new);
            } else if (colorIndex == 4) {
                return ContextCompat.getColor(context, R.color.blue_light_new);
            } else if (colorIndex == 5) {
                return ContextCompat.getColor(context, R.color.emerald_light_new);
            } else if (colorIndex == 6) {
                return ContextCompat.getColor(context, R.color.red_light_new);
            } else if (colorIndex == 7) {
                return ContextCompat.getColor(context, R.color.purple_light_new);
            } else if (colorIndex == 8) {
                return ContextCompat.getColor(context, R.color.pink_light_new);
            } else {
                return ContextCompat.getColor(context, R.color.orange_light_new);
            }
        }

    }
}
