/*
 * Shows departments as rows, each holding its own nested list of standards laid out left to right
 * and wrapped by a flexbox manager. The adapter owns a copy of the department list and a single
 * selected standard id. On each bind it hands that id, the click listener and the department's id
 * to a new GuestCourseAdapter. Changing the selection rebinds every row so the nested lists pick
 * up the new highlight.
 */
package com.dordazo.activityAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dordazo.databinding.ItemDepartmentSectionWithStandardBinding;
import com.dordazo.model.GuestCourseModel;

import java.util.ArrayList;

public class DepartmentSectionAdapter extends RecyclerView.Adapter<DepartmentSectionAdapter.CourseViewHolder> {

    private ArrayList<GuestCourseModel.DepartmentData> guestUserCourseList = new ArrayList<>();
    /**
     * -1 means no standard is highlighted.
     */
    private int selectedStandardId = -1;
    private SetOnItemClick setOnItemClick;

    public interface SetOnItemClick {
        void onItemClick(GuestCourseModel.StandardData standard, int departmentId);
    }

    /**
     * Must be set before rows are bound, since each nested adapter receives the listener at bind
     * time.
     */
    public void setSetOnItemClick(SetOnItemClick setOnItemClick) {

        this.setOnItemClick = setOnItemClick;
    }

    public void setSelectedStandardId(int selectedStandardId) {

        this.selectedStandardId = selectedStandardId;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<GuestCourseModel.DepartmentData> mGuestUserCourseList) {

        // Copies the caller's items, so later changes to that list do not reach the adapter until
        // setDataList is called again.
        guestUserCourseList.clear();
        guestUserCourseList.addAll(mGuestUserCourseList);

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, so the row root's XML layout parameters are not applied.
        ItemDepartmentSectionWithStandardBinding itemDepartmentBinding = ItemDepartmentSectionWithStandardBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new CourseViewHolder(itemDepartmentBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return guestUserCourseList == null ? 0 : guestUserCourseList.size();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {
        private ItemDepartmentSectionWithStandardBinding binding;

        public CourseViewHolder(ItemDepartmentSectionWithStandardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindView(int position) {

            binding.tvDepartmentName.setText(guestUserCourseList.get(position).getName().trim());

            // A new layout manager and a new nested adapter are built on every bind, so rebinding
            // replaces the old ones.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(itemView.getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            binding.rvGuestCourseList.setLayoutManager(layoutManager);
            binding.rvGuestCourseList.setAdapter(new GuestCourseAdapter(guestUserCourseList.get(position).getStandards(), selectedStandardId, setOnItemClick, guestUserCourseList.get(position).getId()));
        }
    }
}
