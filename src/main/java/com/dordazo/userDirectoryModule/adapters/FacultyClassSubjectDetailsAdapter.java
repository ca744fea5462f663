/*
 * Lists a faculty member's class and subject pairs as two-column rows. Each row is inflated from
 * adpterlayout_otherfields with the adapter's own context and bound through ButterKnife.
 * onBindViewHolder then decides which text goes in which column from whether the subject name is
 * empty.
 */
package com.dordazo.userDirectoryModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.UserProfile;

import java.util.List;

public class FacultyClassSubjectDetailsAdapter extends RecyclerView.Adapter<FacultyClassSubjectDetailsAdapter.FieldsViewHolder> {
    private Context mContext;
    private List<UserProfile.FacultyDetailsBean> arrayList;


    public FacultyClassSubjectDetailsAdapter(Context context, List<UserProfile.FacultyDetailsBean> facultyDetailsList) {

        this.mContext = context;
        this.arrayList = facultyDetailsList;
    }

    @Override
    public FieldsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.adpterlayout_otherfields, parent, false);
        return new FacultyClassSubjectDetailsAdapter.FieldsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldsViewHolder holder, final int position) {

        // With a subject, the class goes in the name column and the subject in the value column;
        // for example, class "10A" with subject "Physics" shows 10A beside Physics. With an empty
        // subject, "10A" appears alone in the value column. The subject name must not be null,
        // since isEmpty() is called on it.
        if (arrayList.get(position).getSubject_name().isEmpty()) {
            // This branch clears the name view, so a recycled row does not keep the class name
            // from its previous binding.
            holder.txtFieldName.setText("");
            holder.txtFieldValue.setText(arrayList.get(position).getClass_name());
        } else {
            holder.txtFieldName.setText(arrayList.get(position).getClass_name());
            holder.txtFieldValue.setText(arrayList.get(position).getSubject_name());
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class FieldsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtFieldName)
        TextView txtFieldName;

        @BindView(R.id.txtFieldValue)
        TextView txtFieldValue;

        public FieldsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
