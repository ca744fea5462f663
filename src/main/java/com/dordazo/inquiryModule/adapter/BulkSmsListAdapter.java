/*
 * Fills each row of a bulk SMS list from a BulkSmsListModel.DataBean. Each row shows the message,
 * the created-at date and time, and the audience count. It also shows an optional scheduled
 * publish date and time, a published or not-published marker, and one chip per transfer status. A
 * coloured side line is picked from a ten-entry palette by position. The holder's view fields are
 * bound when the holder is built, and the list is held by reference, so the caller must notify the
 * adapter after changing it.
 */
package com.dordazo.inquiryModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.BulkSmsListModel;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BulkSmsListAdapter extends RecyclerView.Adapter<BulkSmsListAdapter.SmsListViewHolder> {

    private static final String TAG = "BulkSmsListAdapter";
    /**
     * This is the caller's list; each bind and each call to getItemCount reads it as it is now.
     */
    private List<BulkSmsListModel.DataBean> bulkSmsModelList;
    private Context mContext;

    public BulkSmsListAdapter(Context context, List<BulkSmsListModel.DataBean> bulkSmsModelList) {
        this.bulkSmsModelList = bulkSmsModelList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public BulkSmsListAdapter.SmsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bulk_sms_list_adapter, parent, false);
        return new BulkSmsListAdapter.SmsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SmsListViewHolder holder, int position) {
        BulkSmsListModel.DataBean model = bulkSmsModelList.get(position);

        Calendar calender =  Calendar.getInstance();
        calender.add(Calendar.DATE, 1);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        System.out.println(calender.getTime());
        Logger.d("### My Date : ", "### My Date "+calender.getTime().toString());

        holder.txtBulkSms.setText(model.getMessage());
        // The created-at string is split on single spaces and needs at least five parts. Parts one
        // to three form the date text and parts four and five form the time text; for example, "a
        // b c d e" gives "a b c" and "d e". Fewer parts throw ArrayIndexOutOfBoundsException.
        String spiltCreatedAtDate[] = model.getCreated_at().split(" ");
        holder.txtCreatedAtDate.setText(spiltCreatedAtDate[0] + " " + spiltCreatedAtDate[1] + " " + spiltCreatedAtDate[2]);
        holder.txtDate.setText(spiltCreatedAtDate[3] + " " + spiltCreatedAtDate[4]);

        // The audience count is shown as its decimal string.
        holder.txtSelectedAudience.setText(String.valueOf(model.getAudience_count()));

        // A non-empty publish timestamp shows the scheduled date and time rows, and an empty one
        // hides both. The timestamp must not be null, because isEmpty is called on it.
        if(!model.getPublish_timestamp().isEmpty() && !model.getPublish_timestamp().equals("") ){
            holder.lytPublishedDate.setVisibility(View.VISIBLE);
            holder.lytPublishedTime.setVisibility(View.VISIBLE);

            // The timestamp is split the same way as the created-at string, so it also needs at
            // least five space-separated parts.
            String spiltPublishedAtDate[] = model.getPublish_timestamp().split(" ");
            holder.txtpublishedDate.setText(spiltPublishedAtDate[0] + " " + spiltPublishedAtDate[1] + " " + spiltPublishedAtDate[2]);
            holder.txtpublishedTime.setText(spiltPublishedAtDate[3] + " " + spiltPublishedAtDate[4]);
        }else{
            holder.lytPublishedDate.setVisibility(View.GONE);
            holder.lytPublishedTime.setVisibility(View.GONE);
        }

        // Status 0 shows the not-published icon and label, and any other value shows the published
        // pair. Each branch sets both pairs, so a recycled row never keeps the previous entry's
        // marker.
        if(model.getStatus() == 0){
            holder.llPublishedDate.setVisibility(View.GONE);
            holder.txtPublishedDate.setText(model.getPublish_timestamp());

            holder.imgNotPublish.setVisibility(View.VISIBLE);
            holder.txtNotPublish.setVisibility(View.VISIBLE);

            holder.imgPublish.setVisibility(View.GONE);
            holder.txtPublish.setVisibility(View.GONE);
        }else{
            holder.llPublishedDate.setVisibility(View.GONE);

            holder.imgPublish.setVisibility(View.VISIBLE);
            holder.txtPublish.setVisibility(View.VISIBLE);

            holder.imgNotPublish.setVisibility(View.GONE);
            holder.txtNotPublish.setVisibility(View.GONE);
        }

        // The transfer status is split on commas, and whitespace around each comma is dropped; "A
        // , B,C" gives the three items "A", "B" and "C". String.split always returns at least one
        // element, so an empty status yields one empty chip.
        List<String> items = Arrays.asList(bulkSmsModelList.get(position).getTransfer_status().split("\\s*,\\s*"));
        if (items.size() > 0)
        {
            // A recycled holder still holds the chips of the row it showed before, so they are
            // cleared first; without this step the chips would pile up.
            if(holder.typeContainer.getChildCount() > 0)
            {
                holder.typeContainer.removeAllViews();
            }

            for (int i = 0; i < items.size(); i++) {
                // item
                final View itemView = LayoutInflater.from(mContext).inflate(R.layout
                        .list_item_sms_type, null);

                // layout params
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The value 15 is applied as raw pixels, not dp, so the right-hand gap between
                // chips changes with screen density.
                int px = 15;
                lParams.setMargins(0, 0, px, 0);

                TextView textView = itemView.findViewById(R.id.txtTypes);
                textView.setText("");
                textView.setText(items.get(i));
                textView.setLayoutParams(lParams);
                holder.typeContainer.addView(itemView);
            }
        }

        // The colour depends only on the adapter position, so the line colours repeat every ten
        // rows.
        holder.lyBgLine.setBackgroundColor(getDarkColorsList(mContext, position, true));
    }

    @Override
    public int getItemCount() {
        return bulkSmsModelList.size();
    }

    public class SmsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtPublishedTypes)
        TextView txtPublishedTypes;
        @BindView(R.id.txtPublishedLaterTypes)
        TextView txtPublishedLaterTypes;
        @BindView(R.id.txtBulkSms)
        TextView txtBulkSms;
        @BindView(R.id.hsv)
        HorizontalScrollView hsv;
        @BindView(R.id.txtCreatedAtDate)
        TextView txtCreatedAtDate;
        @BindView(R.id.typeContainer)
        LinearLayout typeContainer;
        @BindView(R.id.txtPublishedDate)
        TextView txtPublishedDate;
        @BindView(R.id.llPublishedDate)
        LinearLayout llPublishedDate;
        @BindView(R.id.lyBgLine)
        View lyBgLine;
        @BindView(R.id.imgPublish)
        ImageView imgPublish;
        @BindView(R.id.imgNotPublish)
        ImageView imgNotPublish;
        @BindView(R.id.txtPublish)
        TextView txtPublish;
        @BindView(R.id.txtNotPublish)
        TextView txtNotPublish;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtpublishedDate)
        TextView txtpublishedDate;
        @BindView(R.id.txtpublishedTime)
        TextView txtpublishedTime;
        @BindView(R.id.lytPublishedDate)
        LinearLayout lytPublishedDate;
        @BindView(R.id.lytPublishedTime)
        LinearLayout lytPublishedTime;
        @BindView(R.id.txtSelectedAudience)
        TextView txtSelectedAudience;
        @BindView(R.id.lytSelectedAudience)
        LinearLayout lytSelectedAudience;

        public SmsListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //PICKS A DARK OR LIGHT COLOR FROM A FIXED PALETTE BY POSITION
    public static int getDarkColorsList(Context mContext, int rootPosition, boolean isDarkColor) {
        // The position modulo 10 picks a slot. For example, position 23 gives slot 3, which is
        // teal_new in the dark set and orange_light_new in the light set. Slot 9 falls through to
        // the last value of each chain. Some colours appear twice in a set: orange_new is in dark
        // slots 1 and 4, and teal_new is in dark slots 3 and 9.
        int colorPosition = (rootPosition % 10);
        if (isDarkColor) {
            return (colorPosition == 0) ? ContextCompat.getColor(mContext, R.color.deep_blue_new) :
                    (colorPosition == 1) ? ContextCompat.getColor(mContext, R.color.orange_new) :
                            (colorPosition == 2) ? ContextCompat.getColor(mContext, R.color.red_new) :
                                    (colorPosition == 3) ? ContextCompat.getColor(mContext, R.color.teal_new) :
                                            (colorPosition == 4) ? ContextCompat.getColor(mContext, R.color.orange_new) :
                                                    (colorPosition == 5) ? ContextCompat.getColor(mContext, R.color.blue_new) :
                                                            (colorPosition == 6) ? ContextCompat.getColor(mContext, R.color.black_new) :
                                                                    (colorPosition == 7) ? ContextCompat.getColor(mContext, R.color.purple_new) :
                                                                            (colorPosition == 8) ? ContextCompat.getColor(mContext, R.color.pink_new) :
                                                                                    ContextCompat.getColor(mContext, R.color.teal_new);
        } else {
            return (colorPosition == 0) ? ContextCompat.getColor(mContext, R.color.deep_blue_light_new) :
                    (colorPosition == 1) ? ContextCompat.getColor(mContext, R.color.red_light_new) :
                            (colorPosition == 2) ? ContextCompat.getColor(mContext, R.color.teal_light_new) :
                                    (colorPosition == 3) ? ContextCompat.getColor(mContext, R.color.orange_light_new) :
                                            (colorPosition == 4) ? ContextCompat.getColor(mContext, R.color.blue_light_new) :
                                                    (colorPosition == 5) ? ContextCompat.getColor(mContext, R.color.emerald_light_new) :
                                                            (colorPosition == 6) ? ContextCompat.getColor(mContext, R.color.red_light_new) :
                                                                    (colorPosition == 7) ? ContextCompat.getColor(mContext, R.color.purple_light_new) :
                                                                            (colorPosition == 8) ? ContextCompat.getColor(mContext, R.color.pink_light_new) :
                                                                                    ContextCompat.getColor(mContext, R.color.orange_light_new);
        }
    }
}
