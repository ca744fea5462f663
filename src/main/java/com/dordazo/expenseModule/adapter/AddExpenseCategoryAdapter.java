/*
 * Lists the expense category of each AddExpenseListModel in a row of the bank account detail
 * layout; a tap passes the row index to an OnItemSelectedListener and then shows a short toast.
 * onCreateViewHolder inflates the row and its holder has ButterKnife fill txtBankName;
 * onBindViewHolder fills the text and attaches a click listener. The list from the constructor is
 * held by reference, so the row count follows the caller's list once RecyclerView is notified.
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

public class AddExpenseCategoryAdapter extends RecyclerView.Adapter<AddExpenseCategoryAdapter.AddCategoryViewHolder> {
    /**
     * The empty initial list is always replaced in the constructor; a null argument would make
     * getItemCount throw.
     */
    private ArrayList<AddExpenseListModel> mAddExpenseList = new ArrayList<>();
    private Context mContext;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * Argument order is list, context, listener, unlike the sub-category and account adapters.
     */
    public AddExpenseCategoryAdapter(ArrayList<AddExpenseListModel> mAddExpenseList, Context mContext, OnItemSelectedListener mOnItemSelectedListener) {
        this.mAddExpenseList = mAddExpenseList;
        this.mContext = mContext;
        this.mOnItemSelectedListener = mOnItemSelectedListener;
    }

    @NonNull
    @Override
    public AddCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_bank_acount_details, viewGroup, false);
        return new AddCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddCategoryViewHolder addCategoryViewHolder, final int i) {
        // The category is shown in the view with the txtBankName id because this adapter uses the
        // shared bank row layout.
        addCategoryViewHolder.txtBankName.setText(mAddExpenseList.get(i).getExpenseCategory());
        // A new listener is set on each bind, replacing the one from the row's previous item.
        addCategoryViewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index comes from the bind call, so the listener gets the position the row
                // last had when bound.
                mOnItemSelectedListener.selectedListItem(i);
                Toast.makeText(mContext, "Hello", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddExpenseList.size();
    }

    public class AddCategoryViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.txtBankName)
        TextView txtBankName;

        public AddCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding needs a TextView with the txtBankName id in the row, or construction fails.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
