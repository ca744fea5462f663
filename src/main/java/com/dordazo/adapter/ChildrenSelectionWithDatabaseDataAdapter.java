/*
 * RecyclerView adapter that shows one row per ChildResponseObj, with student name, department name
 * and profile picture, and reports a tapped row to the OnChildrenSelection callback.
 * onCreateViewHolder inflates a row, and the holder binds its views by annotation.
 * onBindViewHolder then fills the row from the list entry at that position. The list passed in is
 * kept by reference and returned by getArrayList, so the caller and the adapter share one list.
 */
package com.dordazo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.DataUtils.ChildResponseObj;
import com.dordazo.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChildrenSelectionWithDatabaseDataAdapter extends RecyclerView.Adapter<ChildrenSelectionWithDatabaseDataAdapter.ChildrenViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Kept as given, not copied, so changes made by the caller show up after the adapter is
     * notified.
     */
    private ArrayList<ChildResponseObj> arrayList;
    private OnChildrenSelection mChildrenSelection;

    public interface OnChildrenSelection {
        void onChildSelected(ChildResponseObj object);
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public ChildrenSelectionWithDatabaseDataAdapter(Context mContext, ArrayList<ChildResponseObj> arrayList, OnChildrenSelection mChildrenSelection) {
        this.mContext = mContext;
        this.arrayList = arrayList;
        this.mChildrenSelection = mChildrenSelection;
        // The inflater is created once here and reused for every row.
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ChildrenViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType) {
        // create a new view
        View v = mLayoutInflater.inflate(R.layout.single_childern_details_item_view, parent, false);
        ChildrenViewHolder vh = new ChildrenViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ChildrenViewHolder holder, final int position) {

        // The background is set on every bind, because a recycled row may come back with any
        // earlier background.
        holder.linearChildrenDataContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white));
        holder.txtChildrenName.setText(arrayList.get(position).getStudent_name());
        // The second text line gets the department name, which matches the fixed "Department Name"
        // label set in the holder.
        holder.txtInstituteName.setText(arrayList.get(position).getDepartment_name());
        
        // A failure from the image request is only printed, and the row keeps the texts already
        // set. The error and placeholder drawable is shown while loading and when loading fails.
        try {
            Picasso.with(mContext).load(arrayList.get(position).getProfile_pic())
                    .error(R.drawable.ic_user_class)
                    .placeholder(R.drawable.ic_user_class)
                    .into(holder.imgProfilePicture);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener looks up the entry at the position captured during this bind when the tap
        // happens, not when the listener is set.
        holder.itemView.setOnClickListener(v -> mChildrenSelection.onChildSelected(arrayList.get(position)));

    }

    /**
     * Returns the same list the adapter displays, not a copy.
     */
    public ArrayList<ChildResponseObj> getArrayList() {
        return this.arrayList;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ChildrenViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgProfilePicture)
        CircleImageView imgProfilePicture;
        @BindView(R.id.txtChildrenName)
        TextView txtChildrenName;
        @BindView(R.id.txtInstituteName)
        TextView txtInstituteName;
        @BindView(R.id.linearChildrenDataContainer)
        LinearLayout linearChildrenDataContainer;
        @BindView(R.id.tvLblInsDep)
        TextView tvLblInsDep;

        public ChildrenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The label is fixed in code each time a holder is created, so every row shows the
            // same caption.
            tvLblInsDep.setText("Department Name");
        }
    }
}
