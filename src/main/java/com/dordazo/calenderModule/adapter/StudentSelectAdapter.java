/*
 * Shows students from a Realm query result as cards with photo, name and city, and opens
 * AttendanceAnalysisActivity for the tapped student. The results object is held by reference, so
 * the row count and row data come from it at the moment each is read. updateAdapter replaces it
 * and redraws every row.
 */
package com.dordazo.calenderModule.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.R;
import com.dordazo.calenderModule.attendance.AttendanceAnalysisActivity;
import com.dordazo.calenderModule.utill.CircleImageView1;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

public class StudentSelectAdapter extends RecyclerView.Adapter<StudentSelectAdapter.StudentSelectViewHolder> {

    private AppCompatActivity mContext;
    private RealmResults<OfflineAudienceResponse> audienceResponses;

    public StudentSelectAdapter(AppCompatActivity mContext, RealmResults<OfflineAudienceResponse> offlineAudienceResponses) {
        this.mContext = mContext;
        this.audienceResponses = offlineAudienceResponses;
    }

    @Override
    public StudentSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.element_student_select, viewGroup, false);
        StudentSelectViewHolder rvh = new StudentSelectViewHolder(view);
        return rvh;
    }

    @Override
    public void onBindViewHolder(final StudentSelectViewHolder studentSelectViewHolder, final int i) {

        String profile_pic = audienceResponses.get(i).getProfile_pic();
        // An empty URL (after trimming) shows the default user image directly. If a non-empty URL
        // fails to load, Picasso falls back to the same image.
        if (!profile_pic.trim().equalsIgnoreCase(""))
            Picasso.with(mContext)
                    .load(profile_pic)
                    .error(R.drawable.user)
                    .into(studentSelectViewHolder.cvStudentPic);
        else
            studentSelectViewHolder.cvStudentPic.setImageResource(R.drawable.user);

        String name = audienceResponses.get(i).getName();
        // A blank name is shown as "N.A." so the card never displays an empty title.
        if (name.trim().equalsIgnoreCase(""))
            studentSelectViewHolder.tvStudentName.setText("N.A.");
        else
            studentSelectViewHolder.tvStudentName.setText(name);

        studentSelectViewHolder.tvStudentCity.setText(audienceResponses.get(i).getCity_name());

        studentSelectViewHolder.studentCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = studentSelectViewHolder.getAdapterPosition();
                // The position is NO_POSITION while the row is being removed or waiting for
                // layout. The size check skips taps on rows that lie beyond the end of the results
                // after they shrank.
                if (position == RecyclerView.NO_POSITION || position >= audienceResponses.size())
                    return;
                Intent intent = new Intent(mContext, AttendanceAnalysisActivity.class);
                // Uses the holder's current adapter position at tap time, not the bind-time one.
                intent.putExtra("studentId", audienceResponses.get(position).getInstitute_user_id());
                // Opens the analysis screen in admin mode for the chosen student's institute user
                // id.
                intent.putExtra("Admin", true);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the held results each time it is called.
        return audienceResponses.size();
    }

    public class StudentSelectViewHolder extends RecyclerView.ViewHolder {
        private TextView tvStudentCity;
        private TextView tvStudentName;
        private CircleImageView1 cvStudentPic;
        private CardView studentCard;

        public StudentSelectViewHolder(View view) {
            super(view);
            tvStudentCity = (TextView) view.findViewById(R.id.tvStudentCity);
            tvStudentName = (TextView) view.findViewById(R.id.tvStudentName);
            cvStudentPic = (CircleImageView1) view.findViewById(R.id.cvStudentPic);
            studentCard = (CardView) view.findViewById(R.id.studentCard);
        }
    }

    /**
     * Replaces the held results and redraws every card. No diffing is done.
     */
    public void updateAdapter(RealmResults<OfflineAudienceResponse> offlineAudienceResponses) {
        this.audienceResponses = offlineAudienceResponses;
        notifyDataSetChanged();
    }
}
