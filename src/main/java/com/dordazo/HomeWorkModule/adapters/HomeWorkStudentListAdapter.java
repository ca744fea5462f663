/*
 * Shows a list of student rows, each with name, phone numbers, roll number, photo and a coloured
 * homework-status badge, and lets the user cycle that status by tapping the row. The adapter holds
 * two lists: mHomeWorkStudentList is what is displayed and edited, and tempHomeWorkStudentList is
 * the full set that the name filter searches. Filter results are copied into the displayed list,
 * and the count is reported through GetDataInterface. On every bind and every call-icon tap, the
 * displayed list is handed to GetTempDataInterface, so the host can read the current statuses.
 */
package com.dordazo.HomeWorkModule.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordazo.R;
import com.dordazo.model.HomeWorkStudentModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentListAdapter extends RecyclerView.Adapter<HomeWorkStudentListAdapter.Holder> implements Filterable {
    private Context mContext;
    /**
     * The first list is displayed and gets mutated by taps and filtering. The second must keep
     * holding every student, because each query searches only that list.
     */
    private ArrayList<HomeWorkStudentModel.DataBean> mHomeWorkStudentList, tempHomeWorkStudentList;
    private ClickMethod clickMethod;
    private HomeWorkFilter homeWorkFilter;
    private GetDataInterface getData;
    private GetTempDataInterface tempDataInterface;

    public HomeWorkStudentListAdapter(Context context, ArrayList<HomeWorkStudentModel.DataBean> mHomeWorkStudentList,
                                      ArrayList<HomeWorkStudentModel.DataBean> tempAttendanceStudentList,
                                      ClickMethod mClickMethod, GetDataInterface mGetData, GetTempDataInterface mTempDataInterface) {
        // The lists are stored as given, not copied, so the caller's lists are the ones changed.
        this.mHomeWorkStudentList = mHomeWorkStudentList;
        this.clickMethod = mClickMethod;
        this.tempHomeWorkStudentList = tempAttendanceStudentList;
        this.getData = mGetData;
        this.tempDataInterface = mTempDataInterface;
        this.mContext = context;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_homework_report, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // This runs on every bind and passes the displayed list itself, so the host always sees
        // the latest statuses.
        tempDataInterface.getTempData(mHomeWorkStudentList);

        holder.txtStudentName.setText(mHomeWorkStudentList.get(position).getName());
        holder.txtStudentMobile.setText(mHomeWorkStudentList.get(position).getPhone_no());
        holder.txtParentMobile.setText(mHomeWorkStudentList.get(position).getParent_phone());
        // An empty roll number is shown as "Roll No. - NA".
        if (mHomeWorkStudentList.get(position).getRoll_no().isEmpty()) {
            holder.tvRollNumber.setText("Roll No. - NA");
        } else
            holder.tvRollNumber.setText("Roll No. - " + mHomeWorkStudentList.get(position).getRoll_no());


        // A null or empty picture URL falls back to the bundled user drawable.
        if (mHomeWorkStudentList.get(position).getProfile_pic() == null || mHomeWorkStudentList.get(position).getProfile_pic().isEmpty()) {
            Picasso.with(mContext).load(R.drawable.user).into(holder.cvStudentPic);
        } else {
            Picasso.with(mContext).load(mHomeWorkStudentList.get(position).getProfile_pic()).into(holder.cvStudentPic);
        }
        // The status is mapped to badge text and colours: 0 gives "C" in green, 1 gives "PC" in
        // yellow, 2 gives "N" in red, and any other value, such as 3, gives "P" in orange.
        if (mHomeWorkStudentList.get(position).getStatus() == 1) {
            holder.tvElementAttendanceListSelect.setText("PC");
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.background_circle_yellow);
            holder.view.setBackgroundResource(R.drawable.border_yello);

        } else if (mHomeWorkStudentList.get(position).getStatus() == 2) {
            holder.tvElementAttendanceListSelect.setText("N");
            holder.view.setBackgroundResource(R.drawable.border_red);

            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_red_x);
        } else if (mHomeWorkStudentList.get(position).getStatus() == 0) {
            holder.tvElementAttendanceListSelect.setText("C");
            holder.view.setBackgroundResource(R.drawable.border_green);

            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
        } else {
            holder.tvElementAttendanceListSelect.setText("P");
            holder.view.setBackgroundResource(R.drawable.border_orange);
            holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.background_circle_orange);

        }


        // Each tap cycles the status: C -> PC -> N -> P -> C
        holder.view.setOnClickListener(view -> {

            // Tapping replays a fade on the row over 1200 ms, starting from half opacity.
            Animation animation = new AlphaAnimation(0.5f, 1.2f);
            animation.setDuration(1200);
            view.startAnimation(animation);

            // The next state is chosen from the badge text rather than the model status. Because
            // bind derives that text from the status, a row with status 2 shows "N", and one tap
            // moves it to status 3, shown as "P".
            if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("C")) {
                holder.tvElementAttendanceListSelect.setText("PC");
                mHomeWorkStudentList.get(position).setStatus(1);
                // notifyItemChanged makes the RecyclerView rebind this row from the updated
                // status. The two background calls that follow restyle the tapped view straight
                // away.
                notifyItemChanged(position);
                holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_bg_yellow);
                view.setBackgroundResource(R.drawable.border_yello);


            } else if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("PC")) {
                holder.tvElementAttendanceListSelect.setText("N");
                mHomeWorkStudentList.get(position).setStatus(2);
                notifyItemChanged(position);
                holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_red_border);
                view.setBackgroundResource(R.drawable.border_red);

            } else if (holder.tvElementAttendanceListSelect.getText().toString().trim().equals("N")) {
                holder.tvElementAttendanceListSelect.setText("P");
                mHomeWorkStudentList.get(position).setStatus(3);
                notifyItemChanged(position);
                holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.background_circle_orange);
                view.setBackgroundResource(R.drawable.border_orange);

            } else {
                // This branch takes "P" and any other text, and wraps the cycle back to status 0,
                // shown as "C".
                holder.tvElementAttendanceListSelect.setText("C");
                mHomeWorkStudentList.get(position).setStatus(0);
                notifyItemChanged(position);
                holder.tvElementAttendanceListSelect.setBackgroundResource(R.drawable.round_green_dark);
                view.setBackgroundResource(R.drawable.border_green);

            }
        });

        // The host's click handler runs first with the bound position, and then the displayed list
        // is sent to the host again.
        holder.txtCall.setOnClickListener(view -> {
            clickMethod.onClick(position);
            tempDataInterface.getTempData(mHomeWorkStudentList);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than counted.
        return mHomeWorkStudentList != null ? mHomeWorkStudentList.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // The filter is created once and reused on later calls.
        if (homeWorkFilter == null) {
            homeWorkFilter = new HomeWorkFilter(this);
        }
        return homeWorkFilter;
    }

    public interface ClickMethod {
        void onClick(int position);
    }

    /**
     * The holder looks up each child view once per inflated row. Its view field is the whole row,
     * which takes the border background and the status-cycling tap.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView txtStudentName, txtStudentMobile, txtParentMobile, tvElementAttendanceListSelect, tvRollNumber;
        private ImageView txtCall;

        private CircleImageView cvStudentPic;
        private View view;

        public Holder(View itemView) {
            super(itemView);
            view = itemView;
            txtStudentName = itemView.findViewById(R.id.txt_student_name);
            txtStudentMobile = itemView.findViewById(R.id.txt_student_mobile);
            txtParentMobile = itemView.findViewById(R.id.txt_parent_mobile);
            tvElementAttendanceListSelect = itemView.findViewById(R.id.tvElementAttendanceListSelect);
            cvStudentPic = itemView.findViewById(R.id.cvStudentPic);
            tvRollNumber = itemView.findViewById(R.id.tvRollNumber);
            txtCall = itemView.findViewById(R.id.txtCall);
        }

        public View getView() {
            return view;
        }
    }

    public interface GetDataInterface {
        void getData(int count);
    }

    public interface GetTempDataInterface {
        void getTempData(ArrayList<HomeWorkStudentModel.DataBean> tempAttendanceChapterList);
    }

    public class HomeWorkFilter extends Filter {

        /**
         * This field is set by the constructor but not read in the methods here. The filter reads
         * the enclosing adapter's lists directly.
         */
        HomeWorkStudentListAdapter adapter;

        HomeWorkFilter(HomeWorkStudentListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<HomeWorkStudentModel.DataBean> filterList = new ArrayList<>();
            // A null or empty query returns every student in the full list.
            if (charSequence != null && charSequence.length() != 0) {
                // The query is lowercased and trimmed, so " Ra " becomes "ra" and matches names
                // such as "Rahul" and "Ira", ignoring case.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (HomeWorkStudentModel.DataBean dataBean : tempHomeWorkStudentList) {
                    if (dataBean.getName().toLowerCase().contains(filterPattern)) {
                        filterList.add(dataBean);
                    }
                }
            } else {
                filterList.addAll(tempHomeWorkStudentList);
            }
            // The results are built in a new list, so the full list is never changed here.
            FilterResults filterResults = new FilterResults();
            filterResults.values = filterList;
            filterResults.count = filterList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

            // The displayed list is cleared and refilled in place rather than replaced, so the
            // caller's list reference stays in step with what is shown.
            mHomeWorkStudentList.clear();
            mHomeWorkStudentList.addAll((List) filterResults.values);
            // The host learns the match count before the adapter is told to redraw every row.
            getData.getData(filterResults.count);
            notifyDataSetChanged();
        }
    }
}
