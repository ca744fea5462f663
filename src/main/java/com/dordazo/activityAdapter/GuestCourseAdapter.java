/*
 * Shows the standards of one department as cards. The card whose standard id equals the selected
 * id gets a highlight colour, and the others are white. Tapping a card passes that standard and
 * the department id to the listener shared from DepartmentSectionAdapter. The selection is fixed
 * per instance, so a new selection needs a new adapter.
 */
package com.dordazo.activityAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.databinding.ItemCourseSelectionBinding;
import com.dordazo.model.GuestCourseModel;

import java.util.ArrayList;

public class GuestCourseAdapter extends RecyclerView.Adapter<GuestCourseAdapter.CourseViewHolder> {

    private ArrayList<GuestCourseModel.StandardData> guestUserCourseList;
    /**
     * -1 is the default for both values. With selectedStandardId at -1, a card is highlighted only
     * if its own id is -1.
     */
    private int selectedStandardId = -1, departmentId = -1;
    private DepartmentSectionAdapter.SetOnItemClick setOnItemClick;

    public GuestCourseAdapter(ArrayList<GuestCourseModel.StandardData> guestUserCourseList, int selectedStandardId, DepartmentSectionAdapter.SetOnItemClick setOnItemClick, int departmentId) {
        this.guestUserCourseList = guestUserCourseList;
        this.selectedStandardId = selectedStandardId;
        this.setOnItemClick = setOnItemClick;
        this.departmentId = departmentId;
    }

    @NonNull
    @Override
    public CourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without a parent, like the department rows.
        ItemCourseSelectionBinding classViewBinding = ItemCourseSelectionBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new CourseViewHolder(classViewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null standards list shows as empty instead of failing.
        return guestUserCourseList == null ? 0 : guestUserCourseList.size();
    }


    public class CourseViewHolder extends RecyclerView.ViewHolder {
        private ItemCourseSelectionBinding binding;

        public CourseViewHolder(ItemCourseSelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bindView(int position) {

            if (selectedStandardId == guestUserCourseList.get(position).getId())
                binding.cvSelected.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.gradient_red_end));
            else
                binding.cvSelected.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));

            binding.tvCourseName.setText(guestUserCourseList.get(position).getName());
            itemView.setOnClickListener(view -> {
                // With no listener set, a tap does nothing; otherwise it reports the standard at
                // the position captured at bind time.
                if (setOnItemClick != null)
                    setOnItemClick.onItemClick(guestUserCourseList.get(position), departmentId);
            });
        }
    }
}
