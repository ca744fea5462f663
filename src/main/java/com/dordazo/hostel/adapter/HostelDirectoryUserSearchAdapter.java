/*
 * Lists hostel students in a directory using data binding. Each row is a
 * HostelDirectoryItemBinding whose hostelData variable is set per position, and whose performClick
 * variable holds the listener passed to the constructor. setData replaces the adapter's own list
 * with a copy of the given items and rebinds all rows. loadImage is a static binding adapter that
 * a layout reaches through an imageUrl attribute; it loads a picture with Glide, crops it to a
 * circle and shows a placeholder.
 */
package com.dordazo.hostel.adapter;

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
import com.dordazo.databinding.HostelDirectoryItemBinding;
import com.dordazo.hostel.adapter.adapterInterface.HostelDirectoryItemClickListener;
import com.dordazo.hostel.model.HostelStudentData;

import java.util.ArrayList;

public class HostelDirectoryUserSearchAdapter extends RecyclerView.Adapter<HostelDirectoryUserSearchAdapter.ViewHolder> {

    private static final String TAG = "HostelDirectoryUserSearchAdapter";
    /**
     * Owned by the adapter and changed only through setData, so items are copied in rather than
     * shared with the caller.
     */
    private ArrayList<HostelStudentData> hostelDataArrayList = new ArrayList<>();
    private HostelDirectoryItemClickListener hostelDirectoryItemClickListener ;


    public HostelDirectoryUserSearchAdapter(HostelDirectoryItemClickListener hostelDirectoryItemClickListener) {

        this.hostelDirectoryItemClickListener = hostelDirectoryItemClickListener;
    }

    /**
     * Clearing and then adding leaves exactly the given items in their order; for example, going
     * from 5 items to 3 makes getItemCount return 3. notifyDataSetChanged then rebinds every row,
     * since no finer change is known.
     */
    public void setData(ArrayList<HostelStudentData> hostelDataArrayList) {
        this.hostelDataArrayList.clear();
        this.hostelDataArrayList.addAll(hostelDataArrayList);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HostelDirectoryItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hostel_directory_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HostelStudentData hostelData = hostelDataArrayList.get(position);
        Logger.i(TAG, "onBindViewHolder: " + hostelData);
        holder.bindView(hostelData);
    }

    @Override
    public int getItemCount() {
        return hostelDataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        HostelDirectoryItemBinding directoryItemBinding;

        public ViewHolder(@NonNull HostelDirectoryItemBinding itemView) {
            super(itemView.getRoot());
            this.directoryItemBinding = itemView;

            // The listener does not depend on the bound student, so it is set once when the holder
            // is created rather than on every bind.
            this.directoryItemBinding.setPerformClick(hostelDirectoryItemClickListener);
        }

        public void bindView(HostelStudentData hostelData) {
            directoryItemBinding.setHostelData(hostelData);
            // Applies the new variable at once instead of on the next frame, so a recycled row
            // does not briefly show the previous student.
            directoryItemBinding.executePendingBindings();
        }
    }


    /**
     * Static because data binding calls binding adapters without an adapter instance; an ImageView
     * whose layout sets imageUrl is routed here with that value.
     */
    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        Logger.i(TAG, "loadImage: imageUrl : " + imageUrl);
        // pic_dummy is shown while loading and when loading fails, and circleCropTransform crops
        // the loaded image to a circle before it is set on the view.
        Glide.with(view.getContext())
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.drawable.pic_dummy)
                                .error(R.drawable.pic_dummy))
                .load(imageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(view);
    }

}
