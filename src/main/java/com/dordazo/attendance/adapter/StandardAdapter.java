/*
 * Shows a list of OfflineStandardResponse items as rows of standard names and highlights the one
 * whose standard id equals the standardId passed at construction. onCreateViewHolder inflates the
 * shared row layout into a ViewHolder. onBindViewHolder passes the position to
 * ViewHolder.bindView, which fills in the name, picks the highlighted or dimmed style and sets a
 * click handler. The click handler sends the tapped standard to the CommonListener given by
 * setCommonListener.
 */
package com.dordazo.attendance.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.OfflineStandardResponse;
import com.dordazo.R;
import com.dordazo.attendance.adapterinterface.CommonListener;

import java.util.ArrayList;
import java.util.List;

public class StandardAdapter extends RecyclerView.Adapter<StandardAdapter.ViewHolder> {
    /**
     * The constructor overwrites both defaults after the initializers run, and it keeps the
     * caller's list instance, so later edits to that list show up once RecyclerView is notified.
     */
    private List<OfflineStandardResponse> offlineStandardResponses = new ArrayList<>();
    private String standardId = "";
    private CommonListener commonListener;

    public void setCommonListener(CommonListener classListener) {
        this.commonListener = classListener;
    }

    public StandardAdapter(List<OfflineStandardResponse> offlineStandardResponses, String standardId) {
        this.offlineStandardResponses = offlineStandardResponses;
        this.standardId = standardId;
    }

    @NonNull
    @Override
    public StandardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_class_deparment_item_row, parent, false);
        return new StandardAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull StandardAdapter.ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        return offlineStandardResponses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtElementName)
        TextView txtElementName;
        @BindView(R.id.viewSelected)
        View viewSelected;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bindView(int position) {
            OfflineStandardResponse standardResponse = offlineStandardResponses.get(position);
            txtElementName.setText(standardResponse.getStandard_name());
            // The standard id is compared as text, ignoring case, so a standardId of "3" selects
            // the item whose getStandard_id() gives 3.
            if (standardId.equalsIgnoreCase(String.valueOf(standardResponse.getStandard_id()))) {
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primaryBlue));
                txtElementName.setAlpha(1);
                viewSelected.setVisibility(View.VISIBLE);
            } else {
                // The plain style is set explicitly because holders are reused, and a row recycled
                // from the selected item would otherwise stay blue with the marker visible.
                txtElementName.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
                txtElementName.setAlpha((float) 0.54);
                viewSelected.setVisibility(View.INVISIBLE);
            }
            // A new handler is set on each bind and captures this position's item. commonListener
            // is read when the click happens, so a listener set later still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonListener != null) {
                        commonListener.onItemClick(standardResponse);
                    }
                }
            });
        }
    }

}
