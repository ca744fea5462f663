/*
 * Lists the expense sub-category of each AddExpenseListModel in a row of the bank account detail
 * layout and reports taps to an OnItemSelectedListener by index. onCreateViewHolder inflates the
 * row and its holder has ButterKnife fill txtBankName; onBindViewHolder sets the text and a click
 * listener. The constructor's list is kept by reference, so the caller's later changes appear
 * after RecyclerView is notified.
 */
package com.dordazo.expenseModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.expenseModule.listner.OnItemSelectedListener;
import com.dordazo.model.AddExpenseListModel;

import java.util.ArrayList;

public class AddExpenseSubCategoryAdapter extends RecyclerView.Adapter<AddExpenseSubCategoryAdapter.AddSubCategoryViewHolder> {

    /**
     * The empty initial list is always replaced by the constructor argument; null here would make
     * getItemCount throw.
     */
    private ArrayList<AddExpenseListModel> mAddExpenseList = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;
    private Context mContext;

    /**
     * Argument order is list, listener, context, as in the account adapter but not the category
     * adapter.
     */
    public AddExpenseSubCategoryAdapter(ArrayList<AddExpenseListModel> mAddExpenseList, OnItemSelectedListener mOnItemSelectedListener, Context mContext) {
        this.mAddExpenseList = mAddExpenseList;
        this.mOnItemSelectedListener = mOnItemSelectedListener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public AddSubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_bank_acount_details, viewGroup, false);
        return new AddSubCategoryViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull AddSubCategoryViewHolder holder, final int i) {
        // The sub-category text goes into the view with the txtBankName id of the shared row
        // layout.
        holder.txtBankName.setText(mAddExpenseList.get(i).getExpenseSubCategory());
        // Each bind replaces the row's earlier listener, so a recycled row reports the index from
        // its last bind.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemSelectedListener.selectedListItem(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddExpenseList.size();
    }

    public class AddSubCategoryViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.txtBankName)
        TextView txtBankName;

        public AddSubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife needs a TextView with the txtBankName id in the inflated row, or
            // construction fails.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
