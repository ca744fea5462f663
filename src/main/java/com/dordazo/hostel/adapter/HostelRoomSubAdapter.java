/*
 * Shows the students of one room as a nested list: each row hands a HostelStudentData to the
 * data-binding layout, and a click turns that student into JSON and opens the hostel user profile
 * screen with it. The static loadImage binding adapter lets the row layout load a student's
 * picture from a URL into a circular image.
 */
package com.dordazo.hostel.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.databinding.HostelRoomSubItemLayoutBinding;
import com.dordazo.hostel.activity.HostelUserProfileActivity;
import com.dordazo.hostel.common.Constant;
import com.dordazo.hostel.model.HostelStudentData;

import java.util.ArrayList;

public class HostelRoomSubAdapter extends RecyclerView.Adapter<HostelRoomSubAdapter.ViewHolder> {
// variable decelerations

    private ArrayList<HostelStudentData> hostelDataArrayList;
    /**
     * Used only as the starting point for opening the profile screen from a row click.
     */
    private Activity mActivity;
    private static final String TAG = "HostelRoomSubAdapter";

    /**
     * class constructor
     *
     * @param hostelDataArrayList list
     */
    public HostelRoomSubAdapter(Activity mActivity, ArrayList<HostelStudentData> hostelDataArrayList) {
        // The list is kept as given, so the item count and each bound student are read from it
        // when rows are bound.
        this.hostelDataArrayList = hostelDataArrayList;
        this.mActivity = mActivity;
        Logger.i(TAG, "HostelRoomAdapter: " + this.hostelDataArrayList);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HostelRoomSubItemLayoutBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.hostel_room_sub_item_layout,
                parent,
                false
        );
        return new ViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position comes from RecyclerView and stays below getItemCount, so get never goes past
        // the list's end.
        HostelStudentData hostelData = hostelDataArrayList.get(position);
        Logger.i(TAG, "onBindViewHolder: " + hostelData);
        holder.bindView(hostelData, position);
    }


    /**
     * on feed returns size of the feed list
     *
     * @return size of the recycler view feed data list
     */

    @Override
    public int getItemCount() {
        return hostelDataArrayList.size();
    }


    /**
     * View holder for one student of a room;
     * a click opens the student's hostel profile
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // sub components for the layout mapping
        HostelRoomSubItemLayoutBinding itemBinding;


        /**
         * constructor for the class ViewHolder
         *
         * @param itemBinding view of type to be inflated for the rendering
         */
        public ViewHolder(HostelRoomSubItemLayoutBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;

        }


        public void bindView(HostelStudentData hostelData, int position) {
            itemBinding.setSubData(hostelData);
            // Applies the new student to the views now rather than on the next frame, so a reused
            // row does not briefly show the previous student.
            itemBinding.executePendingBindings();


            // Set Click Item
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole student goes to the profile screen as one JSON string under
                    // "data", with the hostel id also passed on its own under the enum constant's
                    // name.
                    String dataString = new Gson().toJson(hostelData);

                    Bundle bundle = new Bundle();
                    bundle.putString("data", dataString);
                    bundle.putString(Constant.KeyConst.KEY_HOSTEL_ID.name(), hostelData.getStudent_hostel_id());

                    HostelUserProfileActivity.callActivity(mActivity, bundle, -1);
                }
            });


        }
    }

    /**
     * Runs for any ImageView in a data-bound layout that sets the loadImage attribute.
     */
    @BindingAdapter({"loadImage"})
    public static void loadImage(ImageView imageView, String imageUrl) {
        Logger.i(TAG, "loadImage: imageUrl : " + imageUrl);
        // The placeholder and error images are the same dummy picture, so a null, failing or slow
        // URL shows it, and every loaded picture is cropped to a circle.
        Glide.with(imageView.getContext())
                .applyDefaultRequestOptions(
                        new RequestOptions().placeholder(R.drawable.pic_dummy).error(R.drawable.pic_dummy))
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
