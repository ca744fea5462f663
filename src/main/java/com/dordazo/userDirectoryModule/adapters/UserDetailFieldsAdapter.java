/*
 * Binds each detail entry to a row built from the same layout and view IDs the custom field
 * adapter uses, showing name and value as plain text. The caller's list is kept by reference, so
 * the caller must notify the adapter after changing it.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.UserProfile;

import java.util.List;

/**
 * Shows a user's detail fields (name/value pairs from the profile's user_detail).
 */
public class UserDetailFieldsAdapter extends RecyclerView.Adapter<UserDetailFieldsAdapter.FieldsViewHolder> {

    private Context mContext;
    private List<UserProfile.UserDetailBean> mList;

    public UserDetailFieldsAdapter(Context context, List<UserProfile.UserDetailBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, int position) {
        // These rows never get an underline or a click listener, so nothing needs resetting when a
        // row is reused.
        UserProfile.UserDetailBean field = mList.get(position);
        holder.txtFieldName.setText(field.getName());
        holder.txtFieldValue.setText(field.getValue());
    }

    @Override
    public int getItemCount() {
        // Reads the kept list on each call, so the row count follows changes to it once the
        // adapter is notified.
        return mList.size();
    }

    public class FieldsViewHolder extends RecyclerView.ViewHolder {
        TextView txtFieldName;
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            super(itemView);
            txtFieldName = itemView.findViewById(R.id.txtFieldName);
            txtFieldValue = itemView.findViewById(R.id.txtFieldValue);
        }
    }
}
