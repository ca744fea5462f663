/*
 * Shows one card per leave-balance entry in a RecyclerView, with the leave type, the allocated
 * amount and the available balance as text. The adapter reads straight from the list it is given,
 * so the item count and the rows follow that list's current contents. The view holder gets its
 * views from ButterKnife when it is built, so binding rows only sets text.
 */
package com.dordazo.hrmsModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hrmsModule.model.HrmsLeaveBalanceDetailModel;

import java.util.List;

public class FacultyAllLeaveBalanceListAdapter extends RecyclerView.Adapter<FacultyAllLeaveBalanceListAdapter.ViewHolder> {
    HrmsLeaveBalanceDetailModel.ResponceBean hrmsLeaveBalanceDetailModel;
    Context context;
    /**
     * The caller's list is used as is; when its contents change, the adapter must be told through
     * RecyclerView's notify methods, or the displayed rows and the count go out of step.
     */
    private List<HrmsLeaveBalanceDetailModel.ResponceBean> hrmsLeaveBalanceSingleDetailModelList;

    public FacultyAllLeaveBalanceListAdapter(Context context, List<HrmsLeaveBalanceDetailModel.ResponceBean> hrmsLeaveBalanceSingleDetailModelList) {
        this.context = context;
        this.hrmsLeaveBalanceSingleDetailModelList = hrmsLeaveBalanceSingleDetailModelList;
    }



    @Override
    public FacultyAllLeaveBalanceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.faculty_all_leave_balance_adapter, parent, false);
        return new FacultyAllLeaveBalanceListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FacultyAllLeaveBalanceListAdapter.ViewHolder holder, final int position) {

        // Field names do not match the content: the leave type goes in txtVendorName, the
        // allocated amount in txtCompany, and the available balance in txtCategory.
        HrmsLeaveBalanceDetailModel.ResponceBean model = hrmsLeaveBalanceSingleDetailModelList.get(position);
        holder.txtVendorName.setText(model.getLeave_type());
        // Appending "" turns the value into a String, so setText always shows the value as text,
        // whatever its type.
        holder.txtCompany.setText(model.getAllocated()+"");
        holder.txtCategory.setText(model.getAvailable_balance()+"");
    }

    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor must be given a list, even an empty
        // one, which shows no rows.
        return hrmsLeaveBalanceSingleDetailModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.llCompany)
        LinearLayout llCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.materialListCardContainer)
        CardView materialListCardContainer;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all the annotated fields once per inflated row, and
            // it throws if the layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
