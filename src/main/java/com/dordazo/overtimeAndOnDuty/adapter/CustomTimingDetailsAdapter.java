/*
 * Shows one card for each date entry of an overtime or on-duty request: its from and to times,
 * reason, approved hours, description and request status, over a background chosen from the row
 * position. The adminApprove flag decides whether every row shows the approve and reject buttons.
 * A tap on either button reports the row's DatesBean to the OnActionSelection callback, with true
 * for approve and false for reject. The caller can read back the same list that the adapter
 * renders through getLatestArrayList.
 */
package com.dordazo.overtimeAndOnDuty.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.Utils.CommonUtils;
import com.dordazo.model.OvertimeAndOndutyFullDetailsModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;

public class CustomTimingDetailsAdapter extends
        RecyclerView.Adapter<CustomTimingDetailsAdapter.CustomViewHolder> {

    //All Variables
    private ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean> arrayListTimings;
    /**
     * Receives approve and reject taps. The button handlers call it without a null check, so it
     * must be non-null before either button is tapped.
     */
    private OnActionSelection mOnActionSelection;
    /**
     * When adminApprove is 1, every row shows the approve and reject action row. Any other value
     * hides it.
     */
    private int adminApprove,requestActionStatus;

    public CustomTimingDetailsAdapter(int requestActionStatus, ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean> arrayListDatesBeans, OnActionSelection mOnActionSelectio,
                                      int adminApprove) {
        this.requestActionStatus = requestActionStatus;
        this.arrayListTimings = arrayListDatesBeans;
        this.mOnActionSelection = mOnActionSelectio;
        this.adminApprove = adminApprove;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_overtime_od_time, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return arrayListTimings.size();
    }

    /**
     * Returns the list the adapter renders, not a copy, so changes the caller makes to it affect
     * what the rows show.
     */
    public ArrayList<OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean> getLatestArrayList(){
        return arrayListTimings;
    }


    /**
     *    All ViewHolder Class.
     * **/
    public class CustomViewHolder extends
            RecyclerView.ViewHolder {
        @BindView(R.id.viewBackground)
        View viewBackground;
        @BindView(R.id.txtFromTime)
        TextView txtFromTime;
        @BindView(R.id.txtToTime)
        TextView txtToTime;
        @BindView(R.id.linearTimingParent)
        LinearLayout linearTimingParent;
        @BindView(R.id.txtReasonType)
        TextView txtReasonType;
        @BindView(R.id.linearOnDutyOvertimeType)
        LinearLayout linearOnDutyOvertimeType;
        @BindView(R.id.txtApprovedHoursValue)
        TextView txtApprovedHoursValue;
        @BindView(R.id.txtDescriptionTitle)
        TextView txtDescriptionTitle;
        @BindView(R.id.txtDescriptionValue)
        TextView txtDescriptionValue;
        @BindView(R.id.txtRequestStatus)
        TextView txtRequestStatus;
        @BindView(R.id.linearRequestStatusType)
        LinearLayout linearRequestStatusType;
        @BindView(R.id.btnApprove)
        TextView btnApprove;
        @BindView(R.id.btnReject)
        TextView btnReject;
        @BindView(R.id.linearRequestAction)
        LinearLayout linearRequestAction;


        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {
            final OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean mDatesBean = arrayListTimings.get(position);

            // The background drawable comes from CommonUtils, keyed by the row's position.
            viewBackground.setBackground(CommonUtils.getRandomGradientDrawable(MyApplication.getAppContext(), position));
            txtFromTime.setText(mDatesBean.getFrom_time());
            txtToTime.setText(mDatesBean.getTo_time());
            // Adding the value to an empty string turns it into text, so the CharSequence form of
            // setText is called whatever the value's type is.
            txtApprovedHoursValue.setText("" + mDatesBean.getApproved_tot_hrs());
            txtReasonType.setText(mDatesBean.getReason());
            txtDescriptionValue.setText(mDatesBean.getDescription());

            if (adminApprove == 1) {
                linearRequestAction.setVisibility(View.VISIBLE);

            } else {
                linearRequestAction.setVisibility(View.GONE);
            }
            // Status 0 hides the status badge. Statuses 1, 2 and 3 show it as approved, rejected
            // or partially approved, each with its own background. A status with no matching
            // branch leaves the badge as the holder last had it.
            if (mDatesBean.getStatus() == 0) {
                linearRequestStatusType.setVisibility(View.GONE);
            } else if (mDatesBean.getStatus() == 1) {
                linearRequestStatusType.setVisibility(View.VISIBLE);
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.approved));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_sea_green));
            } else if (mDatesBean.getStatus() == 2) {
                linearRequestStatusType.setVisibility(View.VISIBLE);
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.rejecteD));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.gradient_mandy));
            } else if (mDatesBean.getStatus() == 3) {
                linearRequestStatusType.setVisibility(View.VISIBLE);
                txtRequestStatus.setText(MyApplication.getAppContext().getText(R.string.partiallyApproved));
                txtRequestStatus.setBackground(ContextCompat.getDrawable(MyApplication.getAppContext(), R.drawable.background_button_yellow));
            }
            // Each button is given a new handler on every bind, so after recycling a tap always
            // reports the bean of the row now shown.
            btnApprove.setOnClickListener(view -> mOnActionSelection.onActionSelected(true, mDatesBean));
            btnReject.setOnClickListener(view -> mOnActionSelection.onActionSelected(false, mDatesBean));
        }
    }

    /**
     * All Interface
     */
    public interface OnActionSelection {
        /**
         * Called with approved set to true from the approve button and false from the reject
         * button, together with the date entry of the tapped row.
         */
        void onActionSelected(boolean approved, OvertimeAndOndutyFullDetailsModel.DataBean.DatesBean mDatesBean);
    }

}
