/*
 * Shows each institute of an announcement as a card with its name and a bold departments label
 * followed by the comma-separated names of its departments. Holders get their views through
 * ButterKnife when they are created. onBindViewHolder then fills them from the institute at that
 * position and builds the department text in one reused list.
 */
package com.dordazo.announcement.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.AnnouncementListModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterAnnouncementViewDetailsInstitutes extends RecyclerView.Adapter<AdapterAnnouncementViewDetailsInstitutes.InstitutesViewHolder> {

    private Context mContext;
    private List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean> mInstituteDetailsBeans;
    /**
     * All binds share this scratch list. It is cleared at the start of each bind so that only the
     * current institute's department names get joined.
     */
    private List<String> mDepartmentList = new ArrayList<>();

    public AdapterAnnouncementViewDetailsInstitutes(Context context, List<AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean> instituteDetailsBeans) {
        mContext = context;
        mInstituteDetailsBeans = instituteDetailsBeans;
    }

    @NonNull
    @Override
    public InstitutesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_announcement_view_details_institutes, parent, false);

        return new InstitutesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InstitutesViewHolder holder, int position) {

        holder.txtInstituteName.setText(mInstituteDetailsBeans.get(position).getName());

        // This must run before the loop, because the list still holds the previous row's names.
        mDepartmentList.clear();
        for (AnnouncementListModel.DataBean.InstituteDetailsBean.InstituteListBean.DepartmentListBean departmentListBean
                : mInstituteDetailsBeans.get(position).getDepartment_list()) {

            mDepartmentList.add(departmentListBean.getName());
        }
        // List.toString gives "[Science, Arts]", and removing the brackets leaves "Science, Arts".
        // A department name that itself contains a bracket loses that bracket too.
        String selected3 = mDepartmentList.toString().toString().replace("[", "").replace("]", "");
        // The label is wrapped in b tags so that Html.fromHtml shows it bold. The department names
        // are added as they are, so any markup in them is interpreted as well.
        String department = "<b>" + mContext.getResources().getString(R.string.departments) + "</b> " + selected3;
        holder.txtDepartments.setText(Html.fromHtml(department));
    }

    @Override
    public int getItemCount() {
        return mInstituteDetailsBeans.size();
    }

    public class InstitutesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtInstituteName)
        TextView txtInstituteName;
        @BindView(R.id.txtDepartments)
        TextView txtDepartments;
        @BindView(R.id.cardRoleContainer)
        CardView cardRoleContainer;

        public InstitutesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields from views found in itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
