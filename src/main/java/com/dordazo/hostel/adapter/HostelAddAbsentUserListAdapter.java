/*
 * Lists the users picked as absent, each row showing a name and a remove icon. The first
 * constructor takes two parallel lists, names and user ids, shared by reference with the caller;
 * only the names list sets row count and row text. A tap on the icon reports the row position to
 * OnRemoveClickOnImageUser, and the caller edits its lists and refreshes the adapter. The second
 * constructor stores search results and an OnSearchUserOfHostel callback but leaves the name list
 * empty, which gives zero rows.
 */
package com.dordazo.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.hostel.model.HostelSearchUserModel;

import java.util.ArrayList;

public class HostelAddAbsentUserListAdapter
        extends RecyclerView.Adapter<HostelAddAbsentUserListAdapter.ViewHolder> {


    private ArrayList<HostelSearchUserModel.DataBean> hostelSearchUserModelArrayList;

    private OnSearchUserOfHostel onSearchUserOfHostel;


    /**
     * Starts as an empty list and is replaced by the caller's list in the first constructor; row
     * count and each row's text both come from it.
     */
    ArrayList<String>struserName = new ArrayList<>();

    /**
     * The caller keeps these ids aligned by index with struserName; the adapter itself does not
     * read them.
     */
    ArrayList<Integer> intuserId = new ArrayList<>();

    private OnRemoveClickOnImageUser onRemoveClickOnImageUser;

    public HostelAddAbsentUserListAdapter(
            ArrayList<String> tagArraylist,ArrayList<Integer> userIds,OnRemoveClickOnImageUser onImageUser) {
        struserName = tagArraylist;
        intuserId = userIds;
        this.onRemoveClickOnImageUser = onImageUser;


    }

    public HostelAddAbsentUserListAdapter(
            ArrayList<HostelSearchUserModel.DataBean> hostelSearchUserModelArrayList,
            OnSearchUserOfHostel onSearchUserOfHostel)
    {

        this.hostelSearchUserModelArrayList = hostelSearchUserModelArrayList;
        this.onSearchUserOfHostel = onSearchUserOfHostel;

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hostel_absent_add_user_item_list, parent, false);
        return new ViewHolder(view);
    }

    public void setOnSearchUserOfHostel(OnSearchUserOfHostel onSearchUserOfHostel) {
        this.onSearchUserOfHostel = onSearchUserOfHostel;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.txtHostelAbsentUserName.setText(struserName.get(position));

        holder.imgRemoveHostelAbsentUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports the position this row was bound at; for example, tapping the icon on the
                // third row passes 2, which the caller uses as the index into both its name and id
                // lists.
                onRemoveClickOnImageUser.onClickOfImage(position);

            }
        });


    }

    @Override
    public int getItemCount() {
        return struserName.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtHostelAbsentUserName)
        TextView txtHostelAbsentUserName;

        @BindView(R.id.imgRemoveHostelAbsentUserName)
        ImageView imgRemoveHostelAbsentUserName;

        View mView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

    /**
     * Callback carrying a list of user ids.
     */
    public interface OnSearchUserOfHostel {
        void onUserAfteradded(ArrayList<Integer>studeng);
    }

    public interface OnRemoveClickOnImageUser{
        void onClickOfImage(int pos);
    }

}
