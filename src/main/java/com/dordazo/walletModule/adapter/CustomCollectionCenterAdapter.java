/*
 * Shows collection centers as a single-choice list in a RecyclerView, using the same row layout as
 * the other selection adapters. Each bound row shows the center name and gets a click handler. The
 * handler passes the center id and name to the GenericInterface callback, stores the id as the
 * selection and rebinds all rows. On each bind the row's id is compared with that stored id to
 * choose highlighted or dimmed styling, so the selection survives view recycling.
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
import com.dordazo.model.WalletCollectionCenter;

import java.util.ArrayList;

public class CustomCollectionCenterAdapter extends RecyclerView.Adapter<CustomCollectionCenterAdapter.CustomViewHolder> {
    private ArrayList<WalletCollectionCenter.DataBean> arrayListWalletTransaction;
    private LayoutInflater mLayoutInflater;
    /**
     * Id of the chosen collection center. It is -1 until the first click, so no row is highlighted
     * unless a center's id is -1.
     */
    private int intCollectionCenterId = -1;
    private Context mContext;
    private GenericInterface mGenericInterface;

    public CustomCollectionCenterAdapter(Context context,
                                         ArrayList<WalletCollectionCenter.DataBean> arrayListWalletTransaction,
                                         GenericInterface genericInterface) {
        this.arrayListWalletTransaction = arrayListWalletTransaction;
        this.mContext = context;
        this.mGenericInterface = genericInterface;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.single_item_selection_row, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        holder.txtItemName.setText(arrayListWalletTransaction.get(position).getName());
        // Stores the center id on the text view; this class never reads it back.
        holder.txtItemName.setTag(arrayListWalletTransaction.get(position).getId());

        holder.txtItemName.setOnClickListener(view -> {
            // Reads the item at the position captured when this row was bound, then sends its id
            // and name to the callback before the highlight changes.
            mGenericInterface.onItemSelected(arrayListWalletTransaction.get(position)
                    .getId(), arrayListWalletTransaction.get(position).getName());
            intCollectionCenterId = arrayListWalletTransaction.get(position).getId();
            // Rebinds every row so the old choice loses its highlight and the new one gains it.
            notifyDataSetChanged();
        });

        // Example: with centers of ids 4 and 9 and id 9 clicked, the row for 9 turns primaryBlue
        // at full alpha with its marker visible. The row for 4 stays black at 0.54 alpha with the
        // marker INVISIBLE.
        if (arrayListWalletTransaction.get(position).getId() == intCollectionCenterId) {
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
