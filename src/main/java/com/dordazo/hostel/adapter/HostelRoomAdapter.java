package com.dordazo.hostel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.Logger;
import com.dordazo.databinding.HostelRoomItemBinding;
import com.dordazo.examSchedulerRevised.Utils.ViewAnimation;
import com.dordazo.hostel.adapter.adapterInterface.HostelRoomItemClickListener;
import com.dordazo.hostel.model.FloorListWithRoomDataFile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Lists the rooms of a floor; a room that already holds student data expands to show them in a
 * nested list, otherwise a click asks the listener to load them.
 */
public class HostelRoomAdapter extends RecyclerView.Adapter<HostelRoomAdapter.ViewHolder> {
// variable decelerations

    private ArrayList<FloorListWithRoomDataFile.RoomData> hostelDataArrayList;
    private HostelRoomItemClickListener hostelRoomItemClickListener;
    private Activity mActivity;
    private static final String TAG = "HostelRoomAdapter";
    // Rooms whose section the user has collapsed; other rooms with students are shown open.
    private final Set<FloorListWithRoomDataFile.RoomData> collapsedRooms = new HashSet<>();

    /**
     * class constructor
     *
     * @param hostelDataArrayList list
     */
    public HostelRoomAdapter(Activity mActivity, ArrayList<FloorListWithRoomDataFile.RoomData> hostelDataArrayList, HostelRoomItemClickListener hostelRoomItemClickListener) {
        this.hostelDataArrayList = hostelDataArrayList;
        this.hostelRoomItemClickListener = hostelRoomItemClickListener;
        this.mActivity = mActivity;
        // Logs the whole list, so the log grows with the list's string form.
        Logger.i(TAG, "HostelRoomAdapter: " + this.hostelDataArrayList);
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Data binding inflation; the binding object is kept in the holder so later binds skip
        // view lookups.
        HostelRoomItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.hostel_room_item,
                parent,
                false
        );
        return new ViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Throws if the list shrinks without notifying the adapter.
        FloorListWithRoomDataFile.RoomData hostelData = hostelDataArrayList.get(position);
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
     * View holder for one room item; expands to show
     * the students of the room in a nested list
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // sub components for the layout mapping
        HostelRoomItemBinding itemBinding;
        // Whether this holder's section is currently shown.
        private boolean sectionShown;


        /**
         * constructor for the class ViewHolder
         *
         * @param itemBinding view of type to be inflated for the rendering
         */
        public ViewHolder(HostelRoomItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;

            // Set once per holder, since the listener is the same for every row.
            itemBinding.setPerformClick(hostelRoomItemClickListener);
        }


        public void bindView(FloorListWithRoomDataFile.RoomData hostelData, int position) {
            itemBinding.setPosition(position);
            itemBinding.setRoomData(hostelData);
            // The holder itself is the presenter, so the layout can call checkIsDownload on it.
            itemBinding.setPresenter(this);
            // Applies the bindings now, before the nested list below is measured, rather than on
            // the next frame.
            itemBinding.executePendingBindings();

            // Rooms with no students get no nested adapter; a recycled holder has its nested list
            // cleared and its section collapsed.
            if (hostelData.getData() != null && hostelData.getData().size() > 0) {

                LinearLayoutManager sessionLayoutManager = new LinearLayoutManager(itemBinding.recyclerViewTopicListing.getContext(), RecyclerView.VERTICAL, false);
                // Prefetches every student row at once, since the nested list is laid out in full
                // when expanded.
                sessionLayoutManager.setInitialPrefetchItemCount(hostelData.getData().size());
                LinearLayout.LayoutParams recyclerViewLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemBinding.linearExpandTopicCategoryData.setLayoutParams(recyclerViewLayoutParam);
                itemBinding.recyclerViewTopicListing.setLayoutManager(sessionLayoutManager);
                // The nested list's own size does not depend on its content changes, so item
                // updates skip a full relayout.
                itemBinding.recyclerViewTopicListing.setHasFixedSize(true);

                // set the nested adapter with the room's students
                HostelRoomSubAdapter adapter = new HostelRoomSubAdapter(mActivity, hostelData.getData());
                itemBinding.recyclerViewTopicListing.setAdapter(adapter);
                // Each room gets a fresh view pool, so nested holders are not shared between
                // rooms.
                itemBinding.recyclerViewTopicListing.setRecycledViewPool(new RecyclerView.RecycledViewPool());

                // Shows the section unless the user collapsed this room; toggles only when the
                // shown state differs, so repeated binds keep it.
                if (sectionShown == collapsedRooms.contains(hostelData)) {
                    toggleInstituteSectionText(itemBinding.imgDetailsArrow, itemBinding.linearExpandTopicCategoryData);
                }

            } else {
                itemBinding.recyclerViewTopicListing.setAdapter(null);
                if (sectionShown) {
                    toggleInstituteSectionText(itemBinding.imgDetailsArrow, itemBinding.linearExpandTopicCategoryData);
                }
            }
        }

        private void toggleInstituteSectionText(View view, LinearLayout linearExpandContactInfoData) {
            // toggleArrow reports the new state of the arrow; true means the section should now be
            // shown.
            boolean show = CommonUtils.toggleArrow(view);
            sectionShown = show;
            if (show) {
                ViewAnimation.expandX(linearExpandContactInfoData, () -> {

                });
            } else {
                ViewAnimation.collapse(linearExpandContactInfoData);
            }
        }

        /**
         * Expands or collapses when the room's students are already present; otherwise hands the
         * room and its position to the listener.
         */
        public void checkIsDownload(FloorListWithRoomDataFile.RoomData hostelData, int position) {
            if (hostelData.getData() != null && hostelData.getData().size() > 0) {
                toggleInstituteSectionText(itemBinding.imgDetailsArrow, itemBinding.linearExpandTopicCategoryData);
                if (sectionShown) {
                    collapsedRooms.remove(hostelData);
                } else {
                    collapsedRooms.add(hostelData);
                }
            } else {
                hostelRoomItemClickListener.onItemClick(hostelData, position);
            }

            Logger.i(TAG, "checkIsDownload: " + hostelData);

        }
    }
}
