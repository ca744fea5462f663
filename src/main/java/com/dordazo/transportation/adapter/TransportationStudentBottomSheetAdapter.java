/*
 * Lists the passengers at one route waypoint inside a bottom sheet, one row type per passenger
 * with name, class and photo. A call button appears only for passengers with a mobile number, and
 * tapping it passes the row position and that number to the ClickMethod given at construction.
 */
package com.dordazo.transportation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordazo.R;
import com.dordazo.model.TransportationRouteWaypointModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TransportationStudentBottomSheetAdapter extends RecyclerView.Adapter<TransportationStudentBottomSheetAdapter.Holder> {
    /**
     * The empty list here is replaced in the constructor, and the list used afterwards is the
     * caller's own object.
     */
    private ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> showRouteList = new ArrayList<>();
    private ClickMethod clickMethod;

    public TransportationStudentBottomSheetAdapter(ArrayList<TransportationRouteWaypointModel.DataBean.WaypointsBean.PassengersListBean> showRouteList, ClickMethod clickMethod) {
        this.showRouteList = showRouteList;
        this.clickMethod = clickMethod;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_transportation_student_bottom_sheet, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.txtStudentName.setText(showRouteList.get(position).getPassenger_name());
        holder.txtStudentClass.setText(showRouteList.get(position).getClassroom_name());

        Glide.with(holder.itemView).load(showRouteList.get(position).getPassenger_image()).placeholder(R.drawable.user).apply(new RequestOptions().override(50, 50)).into(holder.cvStudentPic);


        // The button is shown only for a non-null, non-empty number; otherwise it is hidden so a
        // recycled row does not keep it.
        if (showRouteList.get(position).getMobile_number() != null && !showRouteList.get(position).getMobile_number().equalsIgnoreCase("")) {
            holder.txtCall.setVisibility(View.VISIBLE);
            // The position is fixed when the row is bound, and the number is read from the list
            // again at tap time.
            holder.txtCall.setOnClickListener(view -> clickMethod.onClick(position, showRouteList.get(position).getMobile_number()));
        } else {
            holder.txtCall.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return showRouteList.size();
    }

    public interface ClickMethod {
        void onClick(int position, String mobileNumber);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtStudentName, txtStudentClass;
        private CircleImageView cvStudentPic;
        private ImageView txtCall;

        public Holder(View itemView) {
            super(itemView);
            txtStudentName = itemView.findViewById(R.id.txtStudentName);
            cvStudentPic = itemView.findViewById(R.id.cvStudentPic);
            txtStudentClass = itemView.findViewById(R.id.txtStudentClass);
            txtCall = itemView.findViewById(R.id.txtCall);
        }
    }


}
