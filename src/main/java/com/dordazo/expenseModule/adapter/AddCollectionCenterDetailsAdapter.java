/*
 * Lists the expense category of each AddExpenseListModel in a row of the bank account detail
 * layout and, on a tap, reports the row index to an OnItemSelectedListener and shows a short
 * toast. onCreateViewHolder inflates a row whose holder has ButterKnife fill txtBankName;
 * onBindViewHolder sets the text and a click listener. The constructor's list is kept by
 * reference, so the caller's later changes appear once RecyclerView is notified.
 */
package com.dordazo.expenseModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.expenseModule.listner.OnItemSelectedListener;
import com.dordazo.model.AddExpenseListModel;

import java.util.ArrayList;

public class AddCollectionCenterDetailsAdapter extends RecyclerView.Adapter<AddCollectionCenterDetailsAdapter.ViewHolder> {
    private ArrayList<AddExpenseListModel> mAddExpenseList = new ArrayList<>();
    private Context mContext;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Argument order is list, context, listener; the context is used only for the toast.
     */
    public AddCollectionCenterDetailsAdapter(ArrayList<AddExpenseListModel> mAddExpenseList, Context mContext, OnItemSelectedListener mOnItemSelectedListener) {
        this.mAddExpenseList = mAddExpenseList;
        this.mContext = mContext;
        this.mOnItemSelectedListener = mOnItemSelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_bank_acount_details, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // The category text goes into the view whose id is txtBankName, since all these adapters
        // share one row layout.
        viewHolder.txtBankName.setText(mAddExpenseList.get(i).getExpenseCategory());
        // Each bind replaces the row's earlier listener, so a recycled row reports the index it
        // was last bound to.
        viewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemSelectedListener.selectedListItem(i);
                // The toast runs after the listener returns and uses the stored context, not the
                // row view's.
                Toast.makeText(mContext, "Hello", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddExpenseList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.txtBankName)
        TextView txtBankName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife needs a TextView with the txtBankName id in the inflated row, or
            // construction fails.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
