/*
 * Lists the bank name of each AddExpenseListModel in a row of the bank account detail layout and
 * reports taps to an OnItemSelectedListener by index. onCreateViewHolder inflates a row, whose
 * holder has ButterKnife fill txtBankName; onBindViewHolder sets the text and installs a click
 * listener. The list passed to the constructor is kept by reference, so changes the caller makes
 * show once RecyclerView is notified.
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

public class AddAcountDetailAdapter extends RecyclerView.Adapter<AddAcountDetailAdapter.AccountViewHolder> {
    /**
     * The empty initial list is always replaced by the constructor argument; passing null would
     * make getItemCount throw.
     */
    private ArrayList<AddExpenseListModel> mAddExpenseList = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;
    private Context mContext;

    /**
     * Argument order is list, listener, context, which differs from the category and collection
     * center adapters.
     */
    public AddAcountDetailAdapter(ArrayList<AddExpenseListModel> mAddExpenseList, OnItemSelectedListener mOnItemSelectedListener, Context mContext) {
        this.mAddExpenseList = mAddExpenseList;
        this.mContext = mContext;
        this.mOnItemSelectedListener = mOnItemSelectedListener;
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_add_bank_acount_details, viewGroup, false);
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AccountViewHolder accountViewHolder, final int i) {
        accountViewHolder.txtBankName.setText(mAddExpenseList.get(i).getBankName());
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        accountViewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives only the index i captured at bind time, not the model.
                mOnItemSelectedListener.selectedListItem(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAddExpenseList.size();
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.txtBankName)
        TextView txtBankName;


        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills txtBankName from its @BindView id, so the inflated layout must
            // contain a TextView with that id.
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }
}
