/*
 * Lists key-value pairs as RecyclerView rows, each with one name and one value. onBindViewHolder
 * takes the pair at the position and passes it to the holder's bindView. bindView writes the key
 * and shows "-" in place of an empty value. The list is held by reference from the constructor,
 * and getItemCount follows its current size.
 */
package com.dordazo.hostel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.hostel.model.KeyValueData;

import java.util.ArrayList;

public class UserOtherDetailsAdapter extends RecyclerView.Adapter<UserOtherDetailsAdapter.ViewHolder> {

    private Activity mActivity;
    private ArrayList<KeyValueData> customDataArrayList;
    private final static String TAG = UserOtherDetailsAdapter.class.getSimpleName();

    public UserOtherDetailsAdapter(Activity mActivity, ArrayList<KeyValueData> customDataArrayList) {
        this.customDataArrayList = customDataArrayList;
        this.mActivity = mActivity;
        Logger.i(TAG, "customDataArrayList: " + this.customDataArrayList);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated from the parent's context, and attachToRoot false leaves adding it
        // to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        KeyValueData customData = customDataArrayList.get(position);
        Logger.i(TAG, "onBindViewHolder: " + customData);
        holder.bindView(customData, position);
    }

    @Override
    public int getItemCount() {
        return customDataArrayList.size();
    }


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter
     * instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtFieldName)
        TextView txtFieldName;

        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding XML Views
            ButterKnife.bind(this, itemView);
        }

        public void bindView(KeyValueData customData, int position) {
            txtFieldName.setText(customData.getKey());
            // A value equal to the empty string shows "-". Because both branches set the text, a
            // recycled row never keeps an earlier value.
            if (!customData.getValue().equalsIgnoreCase("")) {
                txtFieldValue.setText(customData.getValue());
            }else {
                txtFieldValue.setText("-");

            }

        }
    }

}
