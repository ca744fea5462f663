package com.dordazo.hostel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dordazo.R;
import com.dordazo.hostel.adapter.adapterInterface.HostelModuleListener;
import com.dordazo.hostel.model.HostelModuleDataFile;

import java.util.ArrayList;

/**
 * Feeds a fixed list of hostel modules to a RecyclerView; the list is held by reference, so a
 * caller that changes it must notify the adapter itself.
 */
public class HostelModuleAdapter extends RecyclerView.Adapter<HostelModuleAdapter.ViewHolder> {
    // variable decelerations
    private ArrayList<HostelModuleDataFile> moduleDataFileArrayList;
    private HostelModuleListener hostelModuleListener;
    /**
     * Called on every bind, so it must not be null when the adapter is created.
     */
    private ItemViewInterface viewInterface;

    /**
     * class to make interface to set layout params of
     * parent container form to inflated container of this class
     */
    public interface ItemViewInterface {
        void itemInterface(LinearLayout llContainHostelMenu);
    }

    /**
     * class constructor
     *
     * @param moduleDataFileArrayList data feed list
     * @param viewInterface takes interface to set layout params
     */
    public HostelModuleAdapter(ArrayList<HostelModuleDataFile> moduleDataFileArrayList, ItemViewInterface viewInterface) {
        // The list is kept as given, not copied; a null list fails later in getItemCount.
        this.moduleDataFileArrayList = moduleDataFileArrayList;
        this.viewInterface = viewInterface;
    }

    /**
     * sets the listener interface
     * to receive one recycler view item click interaction
     *
     * @param hostelModuleListener listener interface type param
     */
    public void setHostelModuleListener(HostelModuleListener hostelModuleListener) {
        // May be set or replaced at any time; clicks check it at click time, so a null listener
        // just ignores taps.
        this.hostelModuleListener = hostelModuleListener;
    }

    /**
     * inflates one recycle view item for rendering in adapter
     *
     * @param parent   container on which view to be render
     * @param viewType type of view
     * @return ViewHolder return view holder to recyclerview for layout rendering
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the item's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hostel_module_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * binding data to rendered layout
     *
     * @param holder   of resource for rendering here you can get refernce
     *                 of all views of rendered view container
     *
     * @param position loops on each recycle view item one by one to bind value on they container
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(position);
        // Runs after the data bind on every bind, including recycled holders, so the callback may
        // adjust layout params each time a row is shown.
        viewInterface.itemInterface(holder.llContainHostelMenu);
    }

    /**
     * on feed returns size of the feed list
     *
     * @return size of the recycler view feed data list
     */
    @Override
    public int getItemCount() {
        return moduleDataFileArrayList.size();
    }

    /**
     * View holder for one hostel module item:
     * a title, an icon and the icon's background container
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        // sub component of the container
        @BindView(R.id.tvHostelAttendance)
        TextView tvHostelAttendance;
        @BindView(R.id.ivHostelModuleIcon)
        ImageView ivHostelModuleIcon;
        @BindView(R.id.cvRoundHostelIconBackground)
        LinearLayout cvRoundHostelIconBackground;
        @BindView(R.id.llContainHostelMenu)
        LinearLayout llContainHostelMenu;

        /**
         * constructor for the class ViewHolder
         *
         * @param itemView view of type to be inflated for the rendering
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * function to bind the data to its inflated view
         * relative component
         *
         * @param position adapter position of the item
         */
        public void bindView(int position) {
            // The position comes from onBindViewHolder; the item is captured here so the click
            // below reports this exact entry even if the holder is later rebound.
            HostelModuleDataFile hostelModuleDataFile = moduleDataFileArrayList.get(position);
            // set text name according data from feed
            tvHostelAttendance.setText(hostelModuleDataFile.getModuleTitle());
            // set background color to icon background
            cvRoundHostelIconBackground.setBackground(ContextCompat.getDrawable(itemView.getContext(), hostelModuleDataFile.getModuleBackgroundColor()));
            // load the module drawable icon
            Glide.with(itemView.getContext()).load(hostelModuleDataFile.getModuleIconDrawable()).into(ivHostelModuleIcon);
            // action performed on item click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hostelModuleListener != null)
                        hostelModuleListener.onItemClick(hostelModuleDataFile);
                }
            });
        }
    }
}
