/*
 * Shows a list of role names, coloring each row's text and background tint by its position through
 * CommonUtils.getDarkColorsList.
 */
package com.dordazo.announcement.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;

import java.util.List;

public class AdapterAnnouncementRoleList extends RecyclerView.Adapter<AdapterAnnouncementRoleList.RoleViewHolder> {

    private Context mContext;
    /**
     * Held by reference; each string is shown as given.
     */
    private List<String> mRolesList;

    public AdapterAnnouncementRoleList(Context context, List<String> list) {
        mContext = context;
        mRolesList = list;
    }

    @NonNull
    @Override
    public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_annoucment_people_list, parent, false);
        return new RoleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoleViewHolder holder, final int position) {

        holder.txtRoles.setText(mRolesList.get(position));
        // Text and tint use the same color, chosen by position, so a row's color depends on where
        // it sits in the list, not on which role it shows.
        holder.txtRoles.setTextColor(CommonUtils.getDarkColorsList(mContext, position,true));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setTint needs API 21, hence the version check. mutate() gives this view's background
            // its own drawable state, so tinting it does not recolor other views that share the
            // same background resource.
            holder.txtRoles.getBackground().mutate().setTint(CommonUtils.getDarkColorsList(mContext, position, true));
        }
    }

    @Override
    public int getItemCount() {
        return mRolesList.size();
    }

    public class RoleViewHolder extends RecyclerView.ViewHolder {

        TextView txtRoles;

        public RoleViewHolder(@NonNull View itemView) {
            super(itemView);
            txtRoles = itemView.findViewById(R.id.txtRoles);
        }
    }
}
