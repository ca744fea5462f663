/*
 * Lists countries with their dial codes in a RecyclerView and reports a tapped row to a listener
 * passed in at construction. Each bind sets the country name and shows the mobile code with a
 * leading "+". It also attaches a click handler that passes the row position and country item to
 * the listener. The updateList method swaps in a new list and redraws every row, and a null list
 * shows no rows.
 */
package com.dordazo.authenticationModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.model.AuthenticationCountryListModel;

import java.util.List;

public class AuthenticationCountryListAdapter extends RecyclerView.Adapter<AuthenticationCountryListAdapter.CountryViewHolder> {
    private List<AuthenticationCountryListModel.CountriesBean> mCountryList ;
    private Context mContext;

    /**
     * Callback for a row tap. It gets the position the row had when it was bound and the country
     * item found at that position.
     */
    public interface OnAuthenticatedCountrySelectLister{
        void OnAuthenticatedCountrySelectClicked(int sclectedOption, AuthenticationCountryListModel.CountriesBean countriesBean);
    }
    private OnAuthenticatedCountrySelectLister mOnAuthenticatedCountrySelectLister;

    public AuthenticationCountryListAdapter(Context context, List<AuthenticationCountryListModel.CountriesBean> countryList, OnAuthenticatedCountrySelectLister onAuthenticatedCountrySelectLister) {
        this.mContext = context;
        this.mCountryList = countryList;
        this.mOnAuthenticatedCountrySelectLister = onAuthenticatedCountrySelectLister;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_authentication_country_list, parent, false);
        return new CountryViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, final int position) {
        holder.txtCountryName.setText(mCountryList.get(position).getName());
        // For example, a mobile code of 91 is shown as "+91".
        holder.txtCountryCode.setText("+"+mCountryList.get(position).getMobile_code());

        // A new handler is set on each bind because holders are reused for other rows. The
        // position is captured at bind time, but the list field is read at click time.
        holder.lytParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null, or the first tap fails here.
                mOnAuthenticatedCountrySelectLister.OnAuthenticatedCountrySelectClicked(position,mCountryList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return mCountryList == null ? 0 : mCountryList.size();
    }

    /**
     * Replaces the list reference and redraws all visible rows. It does no item-by-item diffing.
     */
    public void updateList(List<AuthenticationCountryListModel.CountriesBean> countryList){
        this.mCountryList = countryList;
        notifyDataSetChanged();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtCountryName)
        TextView txtCountryName;
        @BindView(R.id.txtCountryCode)
        TextView txtCountryCode;
        @BindView(R.id.lyt_parent)
        LinearLayout lytParent;

        public CountryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
