/*
 * Binds each string of the phone-number list to a row and, on tap, starts an ACTION_CALL intent
 * for that number, so the call is placed straight away rather than shown in the dialer first. The
 * list and the activity are held by reference, and the item count follows the list's current size.
 */
package com.dordazo.instituteProfile.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;

import java.util.ArrayList;

/**
 * Lists the institute's phone numbers in the call dialog; tapping a number calls it. The dialog
 * is only opened once the call permission is granted.
 */
public class InstituteCallListAdapter extends RecyclerView.Adapter<InstituteCallListAdapter.CallViewHolder> {
    private ArrayList<String> mPhoneNumberList;
    private Activity mActivity;

    public class CallViewHolder extends RecyclerView.ViewHolder {
        TextView txtPhoneNumber;

        public CallViewHolder(View view) {
            super(view);
            txtPhoneNumber = view.findViewById(R.id.txtPhoneNumber);
        }
    }

    public InstituteCallListAdapter(ArrayList<String> phoneNumberList, Activity activity) {
        this.mPhoneNumberList = phoneNumberList;
        this.mActivity = activity;
    }

    @Override
    public CallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapterlayout_insti_call, parent, false);
        return new CallViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CallViewHolder holder, final int position) {
        // The shown text is not trimmed; only the number put into the tel: URI is, so " 98 " is
        // displayed with its spaces but dials 98.
        holder.txtPhoneNumber.setText(mPhoneNumberList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is used, but the list is read again at click
                // time, so it must still hold an item at that index.
                mActivity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mPhoneNumberList.get(position).trim())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPhoneNumberList.size();
    }
}
