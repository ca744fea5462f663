/*
 * Lists institute departments that can be downloaded for offline use. Each row's download button
 * starts DepartmentDownloadService with the institute, user, year, row position, department and a
 * result receiver. Every bind resets the row to show only the download button. While IsNewInstance
 * is true, any department already stored in Realm for the institute saved in preferences, whose
 * saved position differs from the row's position, shows a refresh icon instead. The percentage
 * shown during a download comes from a local timer, not from the service. updateAdapter swaps in a
 * new list and turns off the stored-department check.
 */
package com.dordazo.calenderModule.ParentDashboardNew;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mpt.storage.SharedPreferenceUtil;
import com.dordazo.DataUtils.DownloadDepartmentData;
import com.dordazo.DataUtils.InstituteDepartments;
import com.dordazo.DataUtils.OfflineDepartmentResponse;
import com.dordazo.DataUtils.OfflineUserResponse;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.inquiryModule.listner.OnRecyclerRowClickListener;
import com.dordazo.services.DepartmentDownloadService;
import com.dordazo.services.DownloadResultReceiver;

import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListAdapter extends RecyclerView.Adapter< DepartmentListAdapter.DepartmentListRowHolder> {


    private OnRecyclerRowClickListener listener;
    List<DownloadDepartmentData> downloadDepartmentDatas;
    RealmList<InstituteDepartments> departmentList;
    private Context context;
    private String TAG = DepartmentListAdapter.class.getSimpleName();
    /**
     * Points at the timer started most recently, from any row.
     */
    public CountDownTimer countDownTimer;
    int[] j;
    /**
     * True until updateAdapter is called. While set, each bind checks the stored departments and
     * may show the refresh icon.
     */
    private Boolean IsNewInstance;
    private String i_id, user_id;
    private DownloadResultReceiver mReceiver;
    private int year_id;
    int percentage = 0;
    List<Integer> integerList;

    public DepartmentListAdapter(Context context, RealmList<InstituteDepartments> departmentList, List<DownloadDepartmentData> downloadDepartmentDatas, OnRecyclerRowClickListener listner, String i_id, String user_id, int year_id, DownloadResultReceiver mReceiver, boolean IsNewInstance) {
        this.departmentList = departmentList;
        this.downloadDepartmentDatas = downloadDepartmentDatas;
        this.context = context;
        this.listener = listner;
        this.i_id = i_id;
        this.user_id = user_id;
        this.year_id = year_id;
        this.mReceiver = mReceiver;
        this.IsNewInstance = IsNewInstance;
        integerList = new ArrayList<>();
    }


    @Override
    public DepartmentListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.department_row_holder, viewGroup, false);
        return new DepartmentListRowHolder(view);
    }

    @Override
    public void onBindViewHolder(final DepartmentListRowHolder holder, final int position) {
        holder.txtDepartmentTitle.setText(downloadDepartmentDatas.get(position).getName());
        // A recycled holder may still have a running timer from the department it showed before.
        // Cancelling it stops old percentages being written into this row.
        if (holder.rowTimer != null) {
            holder.rowTimer.cancel();
            holder.rowTimer = null;
        }
        holder.imgDownloadButton.setVisibility(View.VISIBLE);
        holder.imgRefreshData.setVisibility(View.GONE);
        holder.progressBarDownload.setVisibility(View.GONE);
        holder.txtDownloadPercentage.setVisibility(View.GONE);
        holder.imgDownloadSuccess.setVisibility(View.GONE);
        holder.imgDownloadFailed.setVisibility(View.GONE);
        // The institute id is read from shared preferences and parsed. An empty or non-numeric
        // value makes Integer.valueOf throw NumberFormatException.
        int instituteId = Integer.valueOf(SharedPreferenceUtil.getString("institute_id", ""));
        // This Realm query runs on every bind, even when IsNewInstance is false and the result
        // goes unused.
        RealmResults<OfflineUserResponse> departmentIdList = new DatabaseUtils().getDepartmentFromInstituteIdResult(instituteId);
        if (IsNewInstance) {
            for (int i = 0; i < departmentIdList.size(); i++) {
                RealmList<OfflineDepartmentResponse> list = departmentIdList.get(i).getDepartments();
                for (int k = 0; k < list.size(); k++) {
                    // The refresh icon replaces the download button only when the department is
                    // stored and its recorded position is not this row's position.
                    if (list.get(k).getId() == downloadDepartmentDatas.get(position).getId()) {
                        if (downloadDepartmentDatas.get(position).getPosition() != position) {
                            holder.imgRefreshData.setVisibility(View.VISIBLE);
                            holder.imgDownloadButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // Tapping the failed icon puts the row back in its ready-to-download state.
        holder.imgDownloadFailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imgDownloadButton.setVisibility(View.VISIBLE);
                holder.imgDownloadFailed.setVisibility(View.GONE);
            }
        });
        // Refresh reuses the download path: performClick runs the download listener at once, which
        // starts the service and shows progress, and then the refresh icon is hidden.
        holder.imgRefreshData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imgDownloadButton.performClick();
                holder.imgRefreshData.setVisibility(View.GONE);
            }
        });

        // Passing the row position to the service lets results sent back through mReceiver be
        // matched to this row.
        holder.imgDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DepartmentDownloadService.class);
                intent.putExtra("i_id", i_id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("year_id", year_id);
                intent.putExtra("position", position);
                intent.putExtra("receiver", mReceiver);
                intent.putExtra("departmentName", downloadDepartmentDatas.get(position).getName());
                intent.putExtra("department_id", downloadDepartmentDatas.get(position).getId());
                context.startService(intent);
                // Two toasts are shown in turn: the generic start message, then the department
                // name.
                Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
                Toast.makeText(context, "" + downloadDepartmentDatas.get(position).getName(), Toast.LENGTH_SHORT).show();
                holder.imgDownloadButton.setVisibility(View.GONE);
                holder.progressBarDownload.setVisibility(View.VISIBLE);
                holder.txtDownloadPercentage.setVisibility(View.VISIBLE);
                holder.txtDownloadPercentage.setText("0");
                // Progress text is timed, not measured: over 9.5 s it counts (9500 - remaining) /
                // 100, for example 1500 ms elapsed shows "15" and the last tick about 85 to 95.
                // The timer is also kept in one field, so starting another row replaces that reference.
                countDownTimer = holder.rowTimer = new CountDownTimer(9500, 1000) {
                    public void onTick(long millisUntilFinished) {
                        holder.txtDownloadPercentage.setText("" + ((9500 - millisUntilFinished) / 100));
                    }

                    // Nothing happens on finish, so the progress bar and last percentage stay on
                    // screen until the row is rebound.
                    public void onFinish() {
                    }
                }.start();
            }
        });

    }

    /**
     * Turns off the stored-department check, so later binds show plain download buttons, and
     * rebinds every row against the new list.
     */
    public void updateAdapter(ArrayList<DownloadDepartmentData> departmentsArrayList) {
        IsNewInstance = false;
        this.downloadDepartmentDatas = departmentsArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (downloadDepartmentDatas != null ? downloadDepartmentDatas.size() : 0);
    }

    /**
     * Holds one row's views plus its own timer, so that rebinding can cancel that row's timer
     * without touching other rows.
     */
    public class DepartmentListRowHolder extends RecyclerView.ViewHolder {
        ImageView imgDownloadButton;
        ImageView imgDownloadSuccess;
        ImageView imgDownloadFailed;
        ImageView imgRefreshData;
        TextView txtDepartmentTitle;
        TextView txtDownloadPercentage;
        ProgressBar progressBarDownload;
        CountDownTimer rowTimer;

        public DepartmentListRowHolder(View itemView) {
            super(itemView);
            this.imgDownloadButton = (ImageView) itemView.findViewById(R.id.imgDownloadButton);
            this.imgDownloadSuccess = (ImageView) itemView.findViewById(R.id.imgDownloadSuccess);
            this.imgDownloadFailed = (ImageView) itemView.findViewById(R.id.imgDownloadFailed);
            this.imgRefreshData = (ImageView) itemView.findViewById(R.id.imgRefreshData);
            this.txtDepartmentTitle = (TextView) itemView.findViewById(R.id.txtDepartmentTitle);
            this.txtDownloadPercentage = (TextView) itemView.findViewById(R.id.txtDownloadPercentage);
            this.progressBarDownload = (ProgressBar) itemView.findViewById(R.id.progressBarDownload);

        }

    }

}
