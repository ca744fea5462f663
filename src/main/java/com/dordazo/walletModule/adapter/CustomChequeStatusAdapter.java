/*
 * Shows cheque statuses as a single-choice list in a RecyclerView. Binding a row fills in the
 * status name and sets a click handler. The handler reports the status type and name to the
 * GenericInterface callback, stores that type as the selection and rebinds every row. Rebinding
 * compares each row's type with the stored selection to choose the highlighted or dimmed look, so
 * the selection lives in this adapter, not in the recycled views.
 */
package com.dordazo.walletModule.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.interfaces.GenericInterface;
import com.dordazo.model.ChequeStatus;

import java.util.ArrayList;

public class CustomChequeStatusAdapter extends RecyclerView.Adapter<CustomChequeStatusAdapter.CustomViewHolder> {
    private ArrayList<ChequeStatus> arrayListWalletTransaction;
    private LayoutInflater mLayoutInflater;
    /**
     * Status type of the selected row. It stays -1 until a click, so no row is highlighted at
     * first unless some status type is itself -1.
     */
    private int intChequeStatus = -1;
    private Context mContext;
    private GenericInterface mGenericInterface;

    public CustomChequeStatusAdapter(Context context,
                                     ArrayList<ChequeStatus> arrayListWalletTransaction,
                                     GenericInterface genericInterface) {
        this.arrayListWalletTransaction = arrayListWalletTransaction;
        this.mContext = context;
        this.mGenericInterface = genericInterface;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = mLayoutInflater.inflate(R.layout.single_item_selection_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        holder.txtItemName.setText(arrayListWalletTransaction.get(position).getChequeStatusName());
        // The tag holds the status type; no code in this class reads it back.
        holder.txtItemName.setTag(arrayListWalletTransaction.get(position).getChequeStatusType());

        holder.txtItemName.setOnClickListener(view -> {
            mGenericInterface.onItemSelected(arrayListWalletTransaction.get(position)
                    .getChequeStatusType(), arrayListWalletTransaction.get(position).getChequeStatusName());
            intChequeStatus = arrayListWalletTransaction.get(position).getChequeStatusType();
            // A full refresh is needed because the row that was highlighted before must also be
            // rebound to lose its highlight.
            notifyDataSetChanged();
        });

        // Example: after a click on a row of type 2, intChequeStatus is 2. The type-2 row gets
        // primaryBlue text at full alpha with its marker visible. Every other row gets black text
        // at 0.54 alpha with the marker INVISIBLE, which keeps its space so the rows stay the same
        // height.
        if (arrayListWalletTransaction.get(position).getChequeStatusType() == intChequeStatus) {
            holder.txtItemName.setTextColor(ContextCompat.getColor(mContext, R.color.primaryBlue));
            holder.txtItemName.setAlpha(1.0f);
            holder.viewItem.setVisibility(View.VISIBLE);
        } else {
            holder.txtItemName.setTextColor(Color.parseColor("#000000"));
            holder.txtItemName.setAlpha(0.54f);
            holder.viewItem.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return arrayListWalletTransaction.size();
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtItemName)
        TextView txtItemName;
        @BindView(R.id.viewItem)
        View viewItem;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
