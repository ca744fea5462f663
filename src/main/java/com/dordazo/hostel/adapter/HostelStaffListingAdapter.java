/*
 * Shows a list of staff entries in a RecyclerView, one row per StaffData, each inflated from a
 * data-binding layout and filled by handing the whole StaffData object to the binding. The adapter
 * keeps the caller's list by reference and reads it on every count and bind, so rows follow
 * whatever the list holds when the RecyclerView asks. The static "imageUrl" binding adapter lets
 * the row layout load a picture through Glide with a dummy placeholder and a circular crop.
 */
package com.dordazo.hostel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.databinding.HostelStaffItemLayoutBinding;
import com.dordazo.hostel.model.HostelStaffListDataFile;

import java.util.ArrayList;

public class HostelStaffListingAdapter extends RecyclerView.Adapter<HostelStaffListingAdapter.ViewHolder> {
    private static final String TAG = HostelStaffListingAdapter.class.getSimpleName();
    private Activity mActivity;
    /**
     * Stored as passed, not copied; if the caller changes this list, it must notify the adapter so
     * counts and rows stay in step.
     */
    private ArrayList<HostelStaffListDataFile.StaffData> hostelDataArrayList;

    public HostelStaffListingAdapter(Activity mActivity, ArrayList<HostelStaffListDataFile.StaffData> hostelDataArrayList) {

        this.hostelDataArrayList = hostelDataArrayList;
        this.mActivity = mActivity;
        Logger.i(TAG, "HostelRoomAdapter: " + this.hostelDataArrayList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row view itself; attaching
        // here would add it twice.
        HostelStaffItemLayoutBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hostel_staff_item_layout, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position comes from the RecyclerView and stays below getItemCount, so get never goes out
        // of range while the list is unchanged.
        HostelStaffListDataFile.StaffData hostelData = hostelDataArrayList.get(position);
        Logger.i(TAG, "onBindViewHolder: " + hostelData);
        holder.bindView(hostelData, position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw a NullPointerException.
        return hostelDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        HostelStaffItemLayoutBinding itemBinding;

        public ViewHolder(@NonNull HostelStaffItemLayoutBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public void bindView(HostelStaffListDataFile.StaffData hostelData, final int position) {
            this.itemBinding.setSubData(hostelData);
            // Applies the new StaffData at once rather than on the next frame, so a recycled row
            // never briefly shows the previous item's values.
            this.itemBinding.executePendingBindings();
        }
    }

    /**
     * Layout attributes written as imageUrl call this. The dummy picture shows while loading and
     * also when a URL is null or fails to load.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String imageUrl) {
        Logger.i(TAG, "loadImage: imageUrl : " + imageUrl);
        // The placeholder and error drawables are set as defaults on the context's request
        // manager; the circular crop is applied only to this request.
        Glide.with(imageView.getContext())

                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.pic_dummy)
                        .error(R.drawable.pic_dummy))
                .load(imageUrl).apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
