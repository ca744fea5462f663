/*
 * Binds a list of target audience members to rows showing name, roll number, due date and time, an
 * avatar, an optional star rating and a coloured status badge. The class is abstract: a tap on a
 * row hands that member's id and current status to updateAudienceStatus, and a long press hands
 * id, due date, time, rating and name to updateDueDateAndRating, both supplied by a subclass.
 * updatAdapter swaps in a new list and redraws every row.
 */
package com.dordazo.calenderModule.target;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

public abstract class TargetAudienceAdapter extends RecyclerView.Adapter<TargetAudienceAdapter.TargetAudienceViewHolder> {
    private List<TargetAudienceModel> targetAudienceList;
    private Map<String, Integer> statusMap;
    private Context context;

    public TargetAudienceAdapter(List<TargetAudienceModel> targetAudienceArray, Context context) {
        this.targetAudienceList = targetAudienceArray;
        this.context = context;
    }

    @NonNull
    @Override
    public TargetAudienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.element_target_audience, parent, false);
        return new TargetAudienceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TargetAudienceViewHolder holder, final int position) {
        holder.tvTargetAudienceName.setText(targetAudienceList.get(position).getAudience_name());
        holder.tvTargetAudienceDueDate.setText(targetAudienceList.get(position).getDue_date());

        // Picasso cancels any earlier request tied to the same image view when a new load starts,
        // so a recycled row does not end up with another member's avatar.
        if (targetAudienceList.get(position).getImage_url() != null && !targetAudienceList.get(position).getImage_url().equalsIgnoreCase("")) {
            // With no image URL any pending load is cancelled and the image view is cleared.
            Picasso.with(context).load(targetAudienceList.get(position).getImage_url()).into(holder.cvElementTargetList);
        } else {
            Picasso.with(context).cancelRequest(holder.cvElementTargetList);
            holder.cvElementTargetList.setImageDrawable(null);
        }
        holder.tvTargetRollNo.setText(targetAudienceList.get(position).getRoll_no());

        // Status 0 shows "P" in blue, 2 shows "PC" in yellow and 3 shows "NC" in red; every other
        // value, 1 included, falls through to "C" in green. Each branch also gives the whole row a
        // border of the matching colour.
        if (targetAudienceList.get(position).getStatus() == 0) {
            holder.tvTargetStats.setText("P");
            holder.tvTargetStats.setBackgroundResource(R.drawable.circle_blue);
            holder.getItemView().setBackgroundResource(R.drawable.border_target);
        } else if (targetAudienceList.get(position).getStatus() == 2) {
            holder.tvTargetStats.setBackgroundResource(R.drawable.round_bg_yellow);
            holder.getItemView().setBackgroundResource(R.drawable.border_yello);
            holder.tvTargetStats.setText("PC");
        } else if (targetAudienceList.get(position).getStatus() == 3) {
            holder.tvTargetStats.setBackgroundResource(R.drawable.round_bg_red_x);
            holder.getItemView().setBackgroundResource(R.drawable.border_red);
            holder.tvTargetStats.setText("NC");
        } else {
            holder.tvTargetStats.setBackgroundResource(R.drawable.round_green_dark);
            holder.getItemView().setBackgroundResource(R.drawable.border_green);
            holder.tvTargetStats.setText("C");

        }

        // A non-empty rating must parse as a float, so "3.5" fills three and a half stars; a null
        // or empty string hides the bar with GONE so it takes no space.
        if (targetAudienceList.get(position).getRatings() != null && !targetAudienceList.get(position).getRatings().equalsIgnoreCase("")) {
            holder.rbTargetRating.setVisibility(View.VISIBLE);
            holder.rbTargetRating.setRating(Float.valueOf(targetAudienceList.get(position).getRatings()));
        } else {
            holder.rbTargetRating.setVisibility(View.GONE);
        }

        // Replaces the date-only text set above with the due date and due time joined by one
        // space; a null time appears as the word "null" through string concatenation.
        holder.tvTargetAudienceDueDate.setText(targetAudienceList.get(position).getDue_date() + " " + targetAudienceList.get(position).getDue_time());
        // position is captured when the row is bound, but the handlers read the list at that index
        // only when pressed, so they see whichever list updatAdapter last set.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                updateDueDateAndRating(
                        targetAudienceList.get(position).getAudience_id(),

                        targetAudienceList.get(position).getDue_date(),
                        targetAudienceList.get(position).getDue_time(),
                        targetAudienceList.get(position).getRatings(),
                        targetAudienceList.get(position).getAudience_name());
                // Returning true consumes the long press, so the plain click listener below does
                // not also fire for it.
                return true;
            }
        });


        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateAudienceStatus(targetAudienceList.get(position).getAudience_id(), targetAudienceList.get(position).getStatus());
            }
        });
    }

    @Override
    public int getItemCount() {
        return targetAudienceList == null ? 0 : targetAudienceList.size();
    }

    /**
     * Keeps its own reference to the row view, set from the constructor, which the adapter uses
     * for row backgrounds and both listeners.
     */
    public class TargetAudienceViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTargetRollNo, tvTargetAudienceName, tvTargetStats, tvTargetAudienceDueDate;
        private RatingBar rbTargetRating;
        private CircleImageView1 cvElementTargetList;
        private View itemView;

        public View getItemView() {
            return itemView;
        }

        public void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public TargetAudienceViewHolder(@NonNull View itemView) {
            super(itemView);
            setItemView(itemView);
            this.tvTargetAudienceName = (TextView) itemView.findViewById(R.id.tvTargetAudienceName);
            this.tvTargetStats = (TextView) itemView.findViewById(R.id.tvTargetStats);
            this.tvTargetAudienceDueDate = (TextView) itemView.findViewById(R.id.tvTargetAudienceDueDate);
            this.cvElementTargetList = (CircleImageView1) itemView.findViewById(R.id.cvElementTargetList);
            this.rbTargetRating = (RatingBar) itemView.findViewById(R.id.rbTargetRating);
            this.tvTargetRollNo = (TextView) itemView.findViewById(R.id.tvTargetRollNo);

        }
    }

    /**
     * Implemented by a subclass; receives the tapped member's id and the status code its badge
     * currently shows.
     */
    protected abstract void updateAudienceStatus(int target_audience_id, int status);

    public void updatAdapter(List<TargetAudienceModel> audienceList) {
        this.targetAudienceList = audienceList;
        notifyDataSetChanged();
    }

    /**
     * Implemented by a subclass; receives the long-pressed member's id, due date, due time, rating
     * string and name as currently stored in the list.
     */
    public abstract void updateDueDateAndRating(int target_audience_id, String dueDate, String time, String ratings, String audienceName);
}
