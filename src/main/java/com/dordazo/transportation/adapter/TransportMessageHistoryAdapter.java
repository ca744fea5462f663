/*
 * Shows the history of sent messages as a paged RecyclerView list that can end in a loading footer
 * row. Rows come from the static sendSmsArrayList, which every instance shares and each
 * constructor replaces with a new empty list. add/addAll append and notify insertions, and
 * remove/clear delete and notify removals. addLoadingFooter appends an empty placeholder and sets
 * isLoadingAdded, which makes getItemViewType treat the last position as LOADING;
 * removeLoadingFooter clears the flag and drops the last element. Binding reformats created_at
 * through convertDatePattern and convertTimePattern and fills the text fields, clearing any that
 * are null.
 */
package com.dordazo.transportation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.GraphRequest;
import com.dordazo.R;
import com.dordazo.Utils.ChangeColor;
import com.dordazo.Utils.Logger;
import com.dordazo.model.TransportationSendSmsModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransportMessageHistoryAdapter extends RecyclerView.Adapter<TransportMessageHistoryAdapter.Holder> {
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private ChangeColor changeColor = new ChangeColor();
    private Context context;
    private boolean isLoadingAdded = false;

    /**
     * Static, so every adapter instance reads the same list; building a new adapter swaps in an
     * empty list that older instances then read too.
     */
    public static ArrayList<TransportationSendSmsModel.DataBean> sendSmsArrayList;

    public TransportMessageHistoryAdapter(Context mContext) {
        sendSmsArrayList = new ArrayList<>();
        Logger.d(GraphRequest.TAG, "TransportMessageHistoryAdapter: sendSmsArrayList >> " + sendSmsArrayList);
        context = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // ITEM inflates the message row; any other type, which in practice is LOADING, inflates
        // progress_item_view.
        if (viewType == ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_message_history_list_item,
                    viewGroup,
                    false);
            return new DataViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item_view,
                    viewGroup,
                    false);
            // ProgressViewHolderre extends Holder, so the Holder constructor also runs its
            // findViewById lookups on the progress layout, and any id that layout lacks leaves its
            // field null.
            return new ProgressViewHolderre(view);
        }

    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // Worked out from the position, which gives the same answer getItemViewType gave when
        // RecyclerView created this holder.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM:

                if (sendSmsArrayList.get(position).getCreated_at() != null) {

                    // created_at must hold a date and a time separated by a space, since index 1
                    // is read with no length check.
                    String mCreatedAtSplitData[] = sendSmsArrayList.get(position).getCreated_at().split(" ");
                    Logger.d(GraphRequest.TAG, "onBindViewHolder: date >> " + mCreatedAtSplitData[0]);
                    Logger.d(GraphRequest.TAG, "onBindViewHolder: time >>" + mCreatedAtSplitData[1]);

                    holder.txtTime.setText(convertDatePattern(mCreatedAtSplitData[0]) + " " +
                            convertTimePattern(mCreatedAtSplitData[1]));
                }
                holder.lyBgLine.setBackgroundColor(changeColor.getDarkColorsList(context, position, true));

                // Each field is set when it is non-null and cleared otherwise, so a recycled
                // holder does not keep the previous row's text.
                if (sendSmsArrayList.get(position).getCreated_by() != null) {
                    holder.txtCreatedByName.setText(sendSmsArrayList.get(position).getCreated_by());
                } else {
                    holder.txtCreatedByName.setText("");
                }
                if (sendSmsArrayList.get(position).getMessage() != null) {
                    holder.txtMessage.setText(sendSmsArrayList.get(position).getMessage());
                } else {
                    holder.txtMessage.setText("");
                }

                if (sendSmsArrayList.get(position).getWaypoint_name() != null) {
                    holder.txtWayPoint.setText(sendSmsArrayList.get(position).getWaypoint_name());
                } else {
                    holder.txtWayPoint.setText("");
                }
                if (sendSmsArrayList.get(position).getRoute_name() != null) {
                    holder.txtRouteName.setText(sendSmsArrayList.get(position).getRoute_name());
                } else {
                    holder.txtRouteName.setText("");
                }

                break;

            case LOADING:
                ProgressViewHolderre holderProgress = (ProgressViewHolderre) holder;

                // The size includes the footer placeholder, so 9 messages plus the footer give 10
                // and show the spinner, while 8 plus the footer give 9 and hide it.
                if (sendSmsArrayList.size() < 10) {
                    holderProgress.progressBar.setVisibility(View.GONE);
                } else {
                    holderProgress.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (sendSmsArrayList == null) ? 0 : sendSmsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, and only while isLoadingAdded is true, is LOADING; with 11
        // elements including the footer, position 10 is LOADING and 0 to 9 are ITEM.
        return (position == sendSmsArrayList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(TransportationSendSmsModel.DataBean dataBean) {
        sendSmsArrayList.add(dataBean);
        // Notifies at the new last index, which is where the element was appended.
        notifyItemInserted(sendSmsArrayList.size() - 1);
    }

    public void addAll(List<TransportationSendSmsModel.DataBean> sendSMSResults) {
        // Each element is added and notified one at a time, in the order of the given list.
        for (TransportationSendSmsModel.DataBean result : sendSMSResults) {
            add(result);
        }
    }

    public void remove(TransportationSendSmsModel.DataBean dataBean) {
        // indexOf finds the first element equal to the argument, so with duplicates only that
        // first one is removed; an element not present is ignored.
        int position = sendSmsArrayList.indexOf(dataBean);
        if (position > -1) {
            sendSmsArrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is reset before the removals, so the last remaining row is no longer reported
        // as the footer while rows are being removed.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty DataBean is the footer row, and it is marked LOADING by its position, not by
        // its contents.
        add(new TransportationSendSmsModel.DataBean());
    }

    public void removeLoadingFooter() {
        // Whatever element is last gets removed, so call this only while a footer added by
        // addLoadingFooter is still last; on an empty list position becomes -1 and getItem throws.
        isLoadingAdded = false;

        int position = sendSmsArrayList.size() - 1;
        Logger.d(GraphRequest.TAG, "removeLoadingFooter: positon >> " + position);
        Logger.d(GraphRequest.TAG, "removeLoadingFooter: sms array list >> " + sendSmsArrayList.size());

        TransportationSendSmsModel.DataBean result = getItem(position);

        // A placeholder created by addLoadingFooter is never null, so this check only skips a null
        // element that was added through add.
        if (result != null) {
            sendSmsArrayList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public TransportationSendSmsModel.DataBean getItem(int position) {
        Logger.d(GraphRequest.TAG, "getItem: position >> " + position);
        return sendSmsArrayList.get(position);
    }

    /**
     * Holder for the footer row; it keeps only the spinner on top of the fields inherited from
     * Holder.
     */
    public class ProgressViewHolderre extends Holder {
        public ProgressBar progressBar;

        public ProgressViewHolderre(View v) {
            super(v);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressbar);
        }
    }

    public class DataViewHolder extends Holder {

        public DataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Base holder for both row types; the message row layout supplies the views that
     * onBindViewHolder fills.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtCreatedByName, txtMessage, txtTime, txtCreatedAtDate, txtWayPoint, txtRouteName;
        View lyBgLine;

        public Holder(View itemView) {
            super(itemView);

            lyBgLine = itemView.findViewById(R.id.lyBgLine);
            txtCreatedByName = itemView.findViewById(R.id.txtCreatedByName);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtWayPoint = itemView.findViewById(R.id.txtWayPoint);
            txtRouteName = itemView.findViewById(R.id.txtRouteName);
            txtTime = itemView.findViewById(R.id.txtTime);
        }
    }


    /**
     * Parses a 24-hour "HH:mm:ss" and formats "hh:mm a". For example "09:05:00" becomes "09:05
     * AM", and "13:30:00" becomes "01:30 PM". If parsing fails, format(null) throws.
     */
    private String convertTimePattern(String timeArray) {
        SimpleDateFormat spf = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat spfFinalDateFormat = new SimpleDateFormat("hh:mm a");
        Date newDate = null;
        try {
            newDate = spf.parse(timeArray);
            Logger.d(GraphRequest.TAG, "convertTimePattern: time pars >> " + newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Logger.d(GraphRequest.TAG, "convertTimePattern: time >>" + spfFinalDateFormat.format(newDate));

        return spfFinalDateFormat.format(newDate);
    }

    /**
     * Parses a "yyyy-MM-dd" date and formats it as day, abbreviated month name and four-digit
     * year, using the default locale; as in convertTimePattern, a failed parse leaves newDate null
     * and format(null) throws.
     */
    private String convertDatePattern(String dateArray) {
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat spfFinalDateFormat = new SimpleDateFormat("dd MMM yyyy");
        Date newDate = null;
        try {
            newDate = spf.parse(dateArray);
            Logger.d(GraphRequest.TAG, "convertDatePattern: date >> " + newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Logger.d(GraphRequest.TAG, "convertDatePattern: date formated >> " + spfFinalDateFormat.format(newDate));

        return spfFinalDateFormat.format(newDate);
    }
}
