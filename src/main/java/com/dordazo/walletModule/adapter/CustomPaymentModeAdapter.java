/*
 * Shows payment modes as a single-choice list in a RecyclerView. Binding a row shows the mode name
 * and sets a click handler. The handler reports the mode id and name to the GenericInterface
 * callback, stores the id as the selection and rebinds every row. Each bind compares the row's id
 * with that stored id to apply highlighted or dimmed styling, so the styling always follows the
 * adapter's selection and not leftover state in recycled views.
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
import com.dordazo.model.PaymentMode;

import java.util.ArrayList;

public class CustomPaymentModeAdapter extends RecyclerView.Adapter<CustomPaymentModeAdapter.CustomViewHolder> {
    private ArrayList<PaymentMode> arrayListPaymentMode;
    private LayoutInflater mLayoutInflater;
    /**
     * Id of the chosen payment mode. It is -1 until a click, so at first no row is highlighted
     * unless a mode's id is -1.
     */
    private int intPaymentModeSelected = -1;
    private Context mContext;
    private final GenericInterface mGenericInterface;

    public CustomPaymentModeAdapter(Context context,
                                    ArrayList<PaymentMode> arrayListPaymentMode,
                                    GenericInterface genericInterface) {
        this.arrayListPaymentMode = arrayListPaymentMode;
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
        holder.txtItemName.setText(arrayListPaymentMode.get(position).getPaymentModeName());
        // The tag carries the mode id; this adapter does not read it back.
        holder.txtItemName.setTag(arrayListPaymentMode.get(position).getPaymentModeId());

        holder.txtItemName.setOnClickListener(view -> {
            mGenericInterface.onItemSelected(arrayListPaymentMode.get(position).getPaymentModeId(),
                    arrayListPaymentMode.get(position).getPaymentModeName());
            intPaymentModeSelected = arrayListPaymentMode.get(position).getPaymentModeId();
            // The previously highlighted row must be rebound too, so all rows are refreshed
            // instead of just the clicked one.
            notifyDataSetChanged();
        });

        // Example: with modes of ids 1, 2 and 3 and mode 3 clicked, the row for mode 3 shows
        // primaryBlue text at full alpha with its marker visible. Rows 1 and 2 show black text at
        // 0.54 alpha with the marker INVISIBLE, which keeps the row height unchanged.
        if (arrayListPaymentMode.get(position).getPaymentModeId() == intPaymentModeSelected) {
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
        return arrayListPaymentMode.size();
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
