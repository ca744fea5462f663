/*
 * Shows a searchable list of transport staff, where each row shows either driver or coordinator
 * details depending on its role. Two lists work together: tempDriverList is the full source, and
 * arrayDriver holds the rows currently displayed. The filter matches names from the source and
 * refills arrayDriver. It then reports the new count through GetDataInterface and refreshes the
 * view. Tapping a row's call icon passes its position to ClickMethod.
 */
package com.dordazo.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.Utils.ChangeColor;
import com.dordazo.model.DriverModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class DriverDetailsAdapter extends RecyclerView.Adapter<DriverDetailsAdapter.Holder> implements Filterable {

    /**
     * Rows currently shown. Their contents are replaced, not the list object itself, each time the
     * filter publishes results.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> arrayDriver;
    /**
     * Full source list that every filter pass searches. The constructor's first argument is stored
     * here and its second in arrayDriver, so argument order matters.
     */
    private ArrayList<DriverModel.DataBean.DriverListBean> tempDriverList;

    private ClickMethod clickMethod;
    private GetDataInterface getData;
    private GetTempDataInterface tempDataInterface;
    private TransportationDriverFilter transportationDriverFilter;
    /**
     * Set to the position being bound, and the rest of onBindViewHolder reads the row through it.
     */
    private int position;

    public DriverDetailsAdapter(ArrayList<DriverModel.DataBean.DriverListBean> driver, ArrayList<DriverModel.DataBean.DriverListBean> arrayDriver, ClickMethod clickMethod, GetDataInterface getData, GetTempDataInterface tempDataInterface) {
        this.arrayDriver = arrayDriver;
        this.tempDriverList = driver;
        this.clickMethod = clickMethod;
        this.getData = getData;
        this.tempDataInterface = tempDataInterface;
    }

    public DriverDetailsAdapter() {

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_list_view, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int mPosition) {
        position = mPosition;
        // A role equal to "Driver", ignoring case, shows the driver name, photo and number. Any
        // other role shows the coordinator name, photo and mobile. Route, vehicle and role text
        // come from the same fields in both branches.
        if (arrayDriver.get(mPosition).getRole().equalsIgnoreCase("Driver")) {

            // An empty string from the model is displayed as NA in this field and in the four that
            // follow.
            if (!arrayDriver.get(position).getDriver_name().equals("")) {
                holder.txtDriverName.setText(arrayDriver.get(position).getDriver_name());
            } else {
                holder.txtDriverName.setText("NA");
            }

            if (!arrayDriver.get(position).getRoute_name().equals("")) {
                holder.txtRoute.setText(arrayDriver.get(position).getRoute_name());
            } else {
                holder.txtRoute.setText("NA");
            }
            if (!arrayDriver.get(position).getVehicle_name().equals("")) {
                holder.txtVehicleName.setText(arrayDriver.get(position).getVehicle_name());
            } else {
                holder.txtVehicleName.setText("NA");
            }
            if (!arrayDriver.get(position).getVehicle_no().equals("")) {
                holder.txtVehicleNo.setText(arrayDriver.get(position).getVehicle_no());
            } else {
                holder.txtVehicleNo.setText("NA");
            }
            if (!arrayDriver.get(position).getRole().equals("")) {
                holder.txtRole.setText(arrayDriver.get(position).getRole());
            } else {
                holder.txtRole.setText("NA");
            }
            Glide.with(holder.itemView)
                    .load(arrayDriver.get(position).getDriver_photo())
                    .placeholder(R.drawable.user)
                    .into(holder.imgProfile);

            // A non-empty driver number makes the call icon pass mPosition to ClickMethod. An
            // empty number hides the icon.
            if (!arrayDriver.get(position).getDriver_number().equals("") && arrayDriver.get(position) != null) {
                holder.imgCall.setVisibility(View.VISIBLE);
                holder.imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickMethod.onClick(mPosition);
                    }
                });
            } else {
                holder.imgCall.setVisibility(View.GONE);
            }
        } else {
            // Non-driver rows use the coordinator name in the same text view, again with NA when
            // it is empty.
            if (!arrayDriver.get(position).getCoordinator_name().equals("")) {
                holder.txtDriverName.setText(arrayDriver.get(position).getCoordinator_name());
            } else {
                holder.txtDriverName.setText("NA");
            }

            if (!arrayDriver.get(position).getRoute_name().equals("")) {
                holder.txtRoute.setText(arrayDriver.get(position).getRoute_name());
            } else {
                holder.txtRoute.setText("NA");
            }
            if (!arrayDriver.get(position).getVehicle_name().equals("")) {
                holder.txtVehicleName.setText(arrayDriver.get(position).getVehicle_name());
            } else {
                holder.txtVehicleName.setText("NA");
            }
            if (!arrayDriver.get(position).getVehicle_no().equals("")) {
                holder.txtVehicleNo.setText(arrayDriver.get(position).getVehicle_no());
            } else {
                holder.txtVehicleNo.setText("NA");
            }
            if (!arrayDriver.get(position).getRole().equals("")) {
                holder.txtRole.setText(arrayDriver.get(position).getRole());
            } else {
                holder.txtRole.setText("NA");
            }
            Glide.with(holder.itemView)
                    .load(arrayDriver.get(position).getCoordinator_photo())
                    .placeholder(R.drawable.user)
                    .into(holder.imgProfile);

            // Same rule as the driver branch, but based on the coordinator mobile.
            if (!arrayDriver.get(position).getCoordinator_mobile().equals("") && arrayDriver.get(position) != null) {
                holder.imgCall.setVisibility(View.VISIBLE);
                holder.imgCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickMethod.onClick(mPosition);
                    }
                });
            } else {
                holder.imgCall.setVisibility(View.GONE);
            }
        }
        ChangeColor changeColor = new ChangeColor();
        // The colour strip comes from ChangeColor's dark colour list, chosen by row position, so a
        // row's colour depends on where it sits after filtering.
        holder.viewColor.setBackgroundColor(changeColor.getDarkColorsList(holder.itemView.getContext(), position, true));
    }

    @Override
    public int getItemCount() {
        return arrayDriver.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused afterwards, so every search goes through the same
        // filter instance.
        if (transportationDriverFilter == null)
            transportationDriverFilter = new TransportationDriverFilter(this);
        return transportationDriverFilter;
    }

    public interface ClickMethod {
        public void onClick(int position);
    }

    /**
     * Receives filterResults.count after every filter pass.
     */
    public interface GetDataInterface {
        public void getData(int count);
    }

    public interface GetTempDataInterface {
        public void getTempData(ArrayList<DriverModel.DataBean> dataBeanArrayList);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView imgCall;
        private TextView txtDriverName, txtRoute, txtVehicleNo, txtVehicleName, txtRole;
        private CircleImageView imgProfile;
        private View viewColor;

        public Holder(@NonNull View itemView) {
            super(itemView);
            txtDriverName = itemView.findViewById(R.id.txtDriverName);
            txtRoute = itemView.findViewById(R.id.txtRoute);
            txtVehicleNo = itemView.findViewById(R.id.txtVehicleNo);
            txtVehicleName = itemView.findViewById(R.id.txtVehicleName);
            viewColor = itemView.findViewById(R.id.viewColor);
            imgCall = itemView.findViewById(R.id.imgCall);
            imgProfile = itemView.findViewById(R.id.imgProfile);
            txtRole = itemView.findViewById(R.id.txtRole);
        }
    }

    public class TransportationDriverFilter extends Filter {

        DriverDetailsAdapter adapter;

        TransportationDriverFilter(DriverDetailsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<DriverModel.DataBean.DriverListBean> filteredDriverList = new ArrayList<>();
            FilterResults results = new FilterResults();
            // The query is lowercased and trimmed. A null or empty query returns the whole source
            // list. Example: " Ab " becomes "ab", so a driver row whose driver name contains "Cab"
            // matches, while a coordinator row is tested on its coordinator name.
            if (charSequence != null && charSequence.length() != 0) {
                String queryString = charSequence.toString().toLowerCase().trim();
                for (DriverModel.DataBean.DriverListBean item : tempDriverList) {
                    if (item.getRole().equalsIgnoreCase("Driver")) {
                        if (item.getDriver_name().toLowerCase().contains(queryString)) {
                            filteredDriverList.add(item);
                        }
                    } else {
                        if (item.getCoordinator_name().toLowerCase().contains(queryString)) {
                            filteredDriverList.add(item);
                        }
                    }
                }
            } else {
                filteredDriverList.addAll(tempDriverList);
            }
            results.values = filteredDriverList;
            results.count = filteredDriverList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread. arrayDriver is cleared and then refilled. If it were the
            // same object as tempDriverList, this clear would also empty the source and later
            // searches would find nothing.
            arrayDriver.clear();
            if (filterResults.values != null){
                arrayDriver.addAll((List<DriverModel.DataBean.DriverListBean>) filterResults.values);
            }
            // Reports the count before notifyDataSetChanged redraws the rows.
            getData.getData(filterResults.count);
            notifyDataSetChanged();
        }
    }
}
