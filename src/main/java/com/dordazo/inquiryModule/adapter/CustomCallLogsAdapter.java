/*
 * Lists call log entries, showing each caller's name, number, call date, formatted duration and a
 * readable call type. A tapped entry is reported to the OnCallLogsSelection passed to the
 * constructor. Rows are inflated with the application context from MyApplication instead of the
 * parent's context, so they take the application theme rather than the activity's. Each
 * CustomViewHolder looks up its views once, and every bind rewrites them.
 */
package com.dordazo.inquiryModule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.CallLogs;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;

public class CustomCallLogsAdapter extends RecyclerView.Adapter<CustomCallLogsAdapter.CustomViewHolder> {

    private static final String TAG = "CustomCallLogsAdapter";
    /**
     * This is the caller's list, not a copy; getItemCount and the click handlers read it as it is
     * at the time they run.
     */
    private ArrayList<CallLogs> arrayCallLogs;
    private OnCallLogsSelection mOnCallLogsSelection;

    public CustomCallLogsAdapter(ArrayList<CallLogs> arrayCallLogs, OnCallLogsSelection onCallLogsSelection){

        this.arrayCallLogs = arrayCallLogs;
        mOnCallLogsSelection = onCallLogsSelection;
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.getAppContext()).inflate
                (R.layout.single_call_logs_item_row, parent, false);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {

        holder.txtCallerName.setText(arrayCallLogs.get(position).getCallerName());
        holder.txtCallerDateAndTime.setText(arrayCallLogs.get(position).getCallDate());
        holder.txtCallerNumber.setText(arrayCallLogs.get(position).getPhoneNumber());
        // The entry's raw duration is passed to CommonUtils.convertSecondsIntoTimeFormat, and only
        // the formatted text is shown.
        holder.txtCallDuration.setText(CommonUtils.convertSecondsIntoTimeFormat(arrayCallLogs.get(position).getCallDuration()));

        // Matching ignores case. An unknown or null type leaves the text empty.
        holder.txtCallType.setText("");
        if(arrayCallLogs.get(position).getCallType() != null) {

            if (arrayCallLogs.get(position).getCallType().equalsIgnoreCase("INCOMING")) {

                holder.txtCallType.setText("Incoming");
            } else if (arrayCallLogs.get(position).getCallType().equalsIgnoreCase("OUTGOING")) {

                holder.txtCallType.setText("Outgoing");
            } else if (arrayCallLogs.get(position).getCallType().equalsIgnoreCase("MISSED")) {

                holder.txtCallType.setText("Missed Call");
            }
        }

        // Each bind sets a new listener, which replaces the one from the row's previous entry. The
        // listener keeps the position from this bind, so if items are inserted or removed without
        // a rebind, a tap reports whatever entry is now at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callback receives the CallLogs object held in the list itself.
                mOnCallLogsSelection.onCallLogsClicked(arrayCallLogs.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {

        return arrayCallLogs.size();
    }

    /*
     * this is a interface which which will be use to redirect callLogs data on select particular
     * call in list
     */

    public interface OnCallLogsSelection{

        /**
         * Runs on the main thread from a row's click listener and receives the tapped entry.
         */
        public void onCallLogsClicked(CallLogs selectedCallLogs);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder{

        TextView txtCallerName, txtCallerNumber, txtCallerDateAndTime, txtCallDuration, txtCallType;
        ImageView imgCreateInquiry;

        public CustomViewHolder(View itemView) {

            super(itemView);

            txtCallerName = (TextView) itemView.findViewById(R.id.txtCallerName);
            txtCallerNumber = (TextView) itemView.findViewById(R.id.txtCallerNumber);
            txtCallerDateAndTime = (TextView) itemView.findViewById(R.id.txtCallerDateAndTime);
            txtCallDuration = (TextView) itemView.findViewById(R.id.txtCallDuration);
            imgCreateInquiry = (ImageView) itemView.findViewById(R.id.imgCreateInquiry);
            txtCallType = (TextView) itemView.findViewById(R.id.txtCallType);
        }
    }
}
