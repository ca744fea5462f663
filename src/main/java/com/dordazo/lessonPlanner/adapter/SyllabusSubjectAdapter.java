/*
 * Shows one RecyclerView row per subject, labelled with its name, and opens SyllabusLessonActivity
 * when a row is tapped. Each launch carries the tapped subject's id, the class string given to the
 * constructor, and a dataIsset flag of 1 or 0 depending on whether that subject's lesson list is
 * non-empty. The adapter keeps the same list reference it was given, so row count and clicks both
 * read that list's current contents.
 */
package com.dordazo.lessonPlanner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.lessonPlanner.activity.SyllabusLessonActivity;
import com.dordazo.model.LessonPlannerSubjectModel;

import java.util.ArrayList;

public class SyllabusSubjectAdapter extends RecyclerView.Adapter<SyllabusSubjectAdapter.Holder> {
    private Context context;
    private ArrayList<LessonPlannerSubjectModel.DataBean> arraySubjectList;
    /**
     * Passed along unchanged as the "strSelectedClass" extra on every launch, whichever row is
     * tapped.
     */
    private String strSelectClass;

    public SyllabusSubjectAdapter(Context context, String strSelectedClass, ArrayList<LessonPlannerSubjectModel.DataBean> arraySubjectList) {
        this.context = context;
        this.arraySubjectList = arraySubjectList;
        this.strSelectClass = strSelectedClass;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sallybus_subject_item_view, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        holder.txtSubejctName.setText(arraySubjectList.get(position).getSubject_name());
        holder.lytSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SyllabusLessonActivity.class);

                // Extras are looked up by key, so these key strings must match what the receiving
                // activity reads.
                intent.putExtra("subject_id", arraySubjectList.get(position).getSubject_id());
                intent.putExtra("strSelectedClass", strSelectClass);

                // The lesson screen is opened either way; the flag tells it whether lessons exist
                if (arraySubjectList.get(position).getLessons().size() > 0) {
                    intent.putExtra("dataIsset", 1);
                } else {
                    // getLessons() must not return null, or the click throws a
                    // NullPointerException instead of reaching this branch.
                    Toast.makeText(context, R.string.dataNotAvailable, Toast.LENGTH_SHORT).show();
                    intent.putExtra("dataIsset", 0);
                }
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context, and that flag is not set here, so context is expected to be an
                // Activity.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraySubjectList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout lytSubject;
        private TextView txtSubejctName;

        public Holder(View itemView) {
            super(itemView);

            // The casts require these ids to exist in the inflated row layout with these exact
            // view types, otherwise binding a row fails.
            lytSubject = (LinearLayout) itemView.findViewById(R.id.lytSubject);
            txtSubejctName = (TextView) itemView.findViewById(R.id.txtSubejctName);

        }
    }
}
