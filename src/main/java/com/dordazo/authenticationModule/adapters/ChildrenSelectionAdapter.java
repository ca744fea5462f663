/*
 * Shows children in a RecyclerView as a single-choice list, where tapping an unmarked child makes
 * it the only marked one and tapping the marked one unmarks it. The selection is stored as a flag
 * on the ChildrenBean items themselves, so it lives in the caller's list, which getArrayList hands
 * back. Each bind sets the row background from that flag, fills in the name and institute, and
 * loads the profile image with Picasso. It then installs a click handler that updates the flags
 * and redraws every row.
 */
package com.dordazo.authenticationModule.adapters;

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

import com.dordazo.R;
import com.dordazo.model.AuthenticationLoginDataModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChildrenSelectionAdapter extends RecyclerView.Adapter<ChildrenSelectionAdapter.ChildrenViewHolder> {

    /**
     * Created once from the constructor context and reused to inflate every row.
     */
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ArrayList<AuthenticationLoginDataModel.ChildrenBean> arrayList;


    public ChildrenSelectionAdapter(Context context, ArrayList<AuthenticationLoginDataModel.ChildrenBean> list) {
        this.mContext = context;
        this.arrayList = list;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ChildrenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childrenSelectionView = mLayoutInflater.inflate(R.layout.single_childern_details_item_view, parent, false);
        return new ChildrenViewHolder(childrenSelectionView);
    }


    @Override
    public void onBindViewHolder(ChildrenViewHolder holder, final int position) {
        // Both branches set a background because a reused holder would otherwise keep the previous
        // row's selected border.
        if (arrayList.get(position).isSelected()) {
            holder.linearChildrenDataContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_inquiry));
        } else {
            holder.linearChildrenDataContainer.setBackground(ContextCompat.getDrawable(mContext, R.drawable.white));
        }
        holder.txtChildrenName.setText(arrayList.get(position).getName());
        holder.txtInstituteName.setText(arrayList.get(position).getInstitute());
        // Any exception thrown while starting the image load is printed and ignored, so the row
        // still shows its text. The user icon serves as both placeholder and error image.
        try {
            Picasso.with(mContext).load(arrayList.get(position).getProfile_image()).error(R.drawable.ic_user_class).placeholder(R.drawable.ic_user_class).into(holder.imgProfilePicture);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, with three children and item 0 selected, tapping item 2 clears all three
        // flags and then sets item 2, so only item 2 is selected. Tapping item 2 again just clears
        // its flag, leaving none selected. A full redraw follows so every background matches its
        // flag.
        holder.itemView.setOnClickListener(view -> {
            if (arrayList.get(position).isSelected()) {
                arrayList.get(position).setSelected(false);
            } else {
                for (int i = 0; i < arrayList.size(); i++) {
                    arrayList.get(i).setSelected(false);
                }
                arrayList.get(position).setSelected(true);
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Returns the same list the taps change, so callers can read which child, if any, is selected.
     */
    public ArrayList<AuthenticationLoginDataModel.ChildrenBean> getArrayList() {
        return arrayList;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read without a check.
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

        public ChildrenViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
