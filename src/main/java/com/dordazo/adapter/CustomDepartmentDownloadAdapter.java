/*
 * RecyclerView adapter that lists departments by name, with an icon that shows whether each
 * department has been downloaded. Tapping the icon sends the department id to the
 * OnDepartmentSelection callback. Each bind sets the title, reads the offline departments for the
 * current institute from the database, attaches the icon listener and chooses the icon. Everything
 * in a bind runs inside one try block.
 */
package com.dordazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.DownloadDepartmentData;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.Utils.DatabaseUtils;

import io.realm.RealmResults;

import java.util.List;

public class CustomDepartmentDownloadAdapter extends RecyclerView.Adapter<CustomDepartmentDownloadAdapter.DepartmentListRowHolder> {

    private List<DownloadDepartmentData> arrayList;
    private Context mContext;
    private OnDepartmentSelection mOnDepartmentSelection;
    private RealmResults<OfflineUserResponse> offlineDepartments;

    public interface OnDepartmentSelection {
        void onDepartmentSelected(int departmentSelected);
    }

    public CustomDepartmentDownloadAdapter(Context mContext, List<DownloadDepartmentData> arrayList, OnDepartmentSelection mOnItemSelected) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        this.mOnDepartmentSelection = mOnItemSelected;
    }

    @Override
    public DepartmentListRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        DepartmentListRowHolder mh = null;
        View v;
        v = LayoutInflater.from(mContext).inflate(R.layout.single_download_department_item, viewGroup, false);
        mh = new DepartmentListRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(DepartmentListRowHolder viewHolder, final int i) {

        // Any exception here, for example an institute id that Integer.parseInt cannot parse, is
        // printed and skips the remaining steps, so the row may keep the listener and icon from
        // its earlier use.
        try {

            viewHolder.txtDepartmentTitle.setText(arrayList.get(i).getName());
            // This runs once for every row bound, not once per list.
            offlineDepartments = new DatabaseUtils().getDepartmentFromInstituteIdResult(Integer.parseInt(CommonUtils.GetData.getInstituteId()));

            viewHolder.imgRefreshData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the department's id, not the row position, so the callback does not
                    // depend on list order.
                    mOnDepartmentSelection.onDepartmentSelected(arrayList.get(i).getId());
                }
            });

            // A downloaded department shows the refresh icon, and any other department shows the
            // down arrow, so the same tap means re-download or first download.
            if (arrayList.get(i).isDownloaded()) {
                viewHolder.imgRefreshData.setImageResource(R.drawable.ic_action_refresh);
            } else {
                viewHolder.imgRefreshData.setImageResource(R.drawable.ic_department_down_arrow);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class DepartmentListRowHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDepartmentTitle)
        TextView txtDepartmentTitle;
        @BindView(R.id.imgRefreshData)
        ImageView imgRefreshData;

        public DepartmentListRowHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
