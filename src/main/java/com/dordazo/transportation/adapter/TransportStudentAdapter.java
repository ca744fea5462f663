/*
 * Shows students as a paged RecyclerView list with the same loading-footer scheme as the message
 * history adapter. It works directly on the list passed to its constructor, so add and remove
 * change the caller's list as well. Each data row shows name, class, waypoint, route and photo.
 * Its call button reports the row's current adapter position through ClickMethod, and tapping the
 * user area opens UserProfileActivity for that passenger.
 */
package com.dordazo.transportation.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.GraphRequest;
import com.dordazo.R;
import com.dordazo.Utils.Logger;
import com.dordazo.model.TransportationStudentModel;
import com.dordazo.userDirectoryModule.activity.UserProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TransportStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private ClickMethod clickMethod;
    private ArrayList<TransportationStudentModel.DataBean> studentList;
    private boolean isLoadingAdded = false;
    private int status = 1;


    public TransportStudentAdapter(ArrayList<TransportationStudentModel.DataBean> studentAbsentList, ClickMethod clickMethod) {
        // Keeps the caller's list object itself, so changes made from outside show up only after
        // the matching notify call.
        studentList = studentAbsentList;
        this.clickMethod = clickMethod;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == ITEM) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_student_list, viewGroup, false);
            return new DataNewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item_view, viewGroup, false);
            return new ProgressNewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the holder, set by getItemViewType when the holder was created, so
        // the cast below matches the inflated layout.
        switch (holder.getItemViewType()) {
            case ITEM:
                DataNewHolder dataNewHolder = (DataNewHolder) holder;
                dataNewHolder.bindView(position);
                break;
            case LOADING:
                ProgressNewHolder progressHolder = (ProgressNewHolder) holder;
                // The progress holder's bindView does nothing, so the spinner keeps the state its
                // layout gives it.
                progressHolder.bindView(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return (studentList == null) ? 0 : studentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the flag set, the last element is the footer; with 6 elements position 5 is
        // LOADING, and once the flag is cleared every position is ITEM.
        return (position == studentList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(TransportationStudentModel.DataBean smsResult) {
        studentList.add(smsResult);
        notifyItemInserted(studentList.size() - 1);
    }

    public void addAll(List<TransportationStudentModel.DataBean> sendSMSResults) {
        for (TransportationStudentModel.DataBean result : sendSMSResults) {
            add(result);
        }
    }

    public void remove(TransportationStudentModel.DataBean smsResult) {
        int position = studentList.indexOf(smsResult);
        if (position > -1) {
            studentList.remove(position);
            // indexOf finds the first equal element, so with duplicates only that one is removed.
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The flag is cleared first so the rows removed next are not reported as the footer.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The empty DataBean is the footer row and is recognised only by being last while
        // isLoadingAdded is true.
        add(new TransportationStudentModel.DataBean());
    }

    public void removeLoadingFooter() {
        // Removes whatever element is last, so call it only while the footer is last; an empty
        // list makes getItem(-1) throw.
        isLoadingAdded = false;
        int position = studentList.size() - 1;
        Logger.d(GraphRequest.TAG, "removeLoadingFooter: positon >> " + position);
        Logger.d(GraphRequest.TAG, "removeLoadingFooter: sms array list >> " + studentList.size());
        TransportationStudentModel.DataBean result = getItem(position);
        if (result != null) {
            studentList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public TransportationStudentModel.DataBean getItem(int position) {
        Logger.d(GraphRequest.TAG, "getItem: position >> " + position);

        return studentList.get(position);
    }


    public interface ClickMethod {
        void onClick(int position);
    }

    public class DataNewHolder extends RecyclerView.ViewHolder {
        private TextView txtStudentName, txtStudentClass, txtRouteName, txtWayPoint;
        private CircleImageView cvStudentPic;
        private ImageView txtCall;
        private LinearLayout lytUser;

        public DataNewHolder(View itemView) {
            super(itemView);
            txtStudentName = itemView.findViewById(R.id.txtStudentName);
            cvStudentPic = itemView.findViewById(R.id.cvStudentPic);
            txtStudentClass = itemView.findViewById(R.id.txtStudentClass);
            txtRouteName = itemView.findViewById(R.id.txtRouteName);
            txtCall = itemView.findViewById(R.id.txtCall);
            txtWayPoint = itemView.findViewById(R.id.txtWayPoint);
            lytUser = itemView.findViewById(R.id.lytUser);
        }

        public void bindView(final int position) {
            // Read from the list at bind time; the profile click listener below captures this
            // object.
            final TransportationStudentModel.DataBean dataBean = studentList.get(position);
            txtStudentName.setText(dataBean.getPassenger_name());
            txtStudentClass.setText(dataBean.getClassroom_name());
            txtWayPoint.setText(dataBean.getWaypoint_name());
            txtRouteName.setText(dataBean.getRoute_name());

            // A null or empty number hides the call button; otherwise it is shown, because a
            // recycled row may have hidden it.
            if (studentList.get(position).getMobile_number() != null && !(studentList.get(position).getMobile_number().equals(""))) {
                // recycled rows may have hidden the call button
                txtCall.setVisibility(View.VISIBLE);
                // The position is read when the button is pressed, so rows that shifted without a
                // rebind still report their current index.
                txtCall.setOnClickListener(view -> {
                    int current = getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        clickMethod.onClick(current);
                    }
                });
            } else {
                txtCall.setVisibility(View.GONE);
            }

            // While the photo loads the user drawable is shown, and the request is sized to 50 by
            // 50 pixels.
            Glide.with(itemView).load(dataBean.getPassenger_image()).placeholder(R.drawable.user).apply(new RequestOptions().override(50, 50)).into(cvStudentPic);

            // A new listener is set on every bind, replacing the one for the row this view showed
            // before.
            lytUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(lytUser.getContext(), UserProfileActivity.class);
                    // String concatenation turns a null name or id into the text "null" rather
                    // than a missing extra.
                    intent.putExtra("STUDENT_NAME", "" + dataBean.getPassenger_name());
                    intent.putExtra("STUDENT_ID", "" + dataBean.getPassenger_id());
                    intent.putExtra("OPEN_AS_A_PARENT", "1");
                    itemView.getContext().startActivity(intent);
                }
            });
        }

    }


    /**
     * Holder for the footer row; only the spinner is looked up.
     */
    public class ProgressNewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressNewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar);
        }

        public void bindView(final int position) {

        }
    }

}
