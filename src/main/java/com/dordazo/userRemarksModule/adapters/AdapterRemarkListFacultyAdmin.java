/*
 * Shows remarks as cards in a RecyclerView. The constructor reads the current user's rights once
 * to decide whether each card's more button is shown. onBindViewHolder fills a card from the
 * RemarksBean at that position and colours it by remark type. It also nests a flexbox list of the
 * remark's users through AdapterRemarkListSelectedUserFacultyAdminList and wires two clicks.
 * Tapping the card opens RemarkDetailsActivity. Tapping the more button builds a PowerMenu with
 * Edit and Delete and passes the chosen item to the listener set through
 * setOnRemarkMenuClickListener.
 */
package com.dordazo.userRemarksModule.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dordazo.R;
import com.dordazo.Utils.DatabaseUtils;
import com.dordazo.holidayCalendarModule.popupMenuUtils.MenuAnimation;
import com.dordazo.holidayCalendarModule.popupMenuUtils.OnMenuItemClickListener;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenu;
import com.dordazo.holidayCalendarModule.popupMenuUtils.PowerMenuItem;
import com.dordazo.model.RemarkListFacultyAdminModel;
import com.dordazo.userRemarksModule.RemarkDetailsActivity;

import java.util.List;

public class AdapterRemarkListFacultyAdmin extends RecyclerView.Adapter<AdapterRemarkListFacultyAdmin.RemarksViewHolder> {


    /**
     * Used to read strings and colours, to build the nested layout managers and menus, and to
     * start the details activity.
     */
    private Context mContext;
    /**
     * Stored as given, not copied, so changes the caller later makes to this list appear after a
     * notify call.
     */
    private List<RemarkListFacultyAdminModel.RemarksBean> mRemarkList;
    /**
     * Null until setOnRemarkMenuClickListener is called; while it is null, tapping the more button
     * does nothing.
     */
    private OnRemarkMenuClickListener mOnRemarkMenuClickListener;
    /**
     * Holds the most recently built menu so that its own item-click callback can dismiss it.
     */
    private PowerMenu mPowerMenu;

    /**
     * 1 shows the more button on every card and 0 hides it on every card; the value is fixed at
     * construction.
     */
    private int showMoreOption=0;

    public AdapterRemarkListFacultyAdmin(Context context, List<RemarkListFacultyAdminModel.RemarksBean> remarkItemList) {
        mContext = context;
        mRemarkList = remarkItemList;
        // The edit/delete menu is only offered when the current user has that right
        DatabaseUtils databaseUtils = new DatabaseUtils();
        // Any nonzero flag enables the menu; for example, a flag of 2 still sets showMoreOption to
        // 1.
        if (databaseUtils.getCurrentRights().getFlag_user_remark_edit_delete()==0){
            showMoreOption=0;
        }else {
            showMoreOption=1;
        }
    }

    public void setOnRemarkMenuClickListener(OnRemarkMenuClickListener onRemarkMenuClickListener) {
        mOnRemarkMenuClickListener = onRemarkMenuClickListener;
    }

    @NonNull
    @Override
    public RemarksViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // letting RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_remark_list_admin_faculty, parent, false);
        RemarksViewHolder viewHolder = new RemarksViewHolder(view);

        return viewHolder;
    }

    @SuppressLint({"ResourceType", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RemarksViewHolder holder, final int position) {
        // The remark title goes into txtMessageNew, and the creator's name is shown after the
        // GivenBy string and one space.
        holder.txtMessageNew.setText(mRemarkList.get(position).getTitle());
        holder.txtDescription.setText(mRemarkList.get(position).getDescription());
        holder.txtSenderName.setText(mContext.getResources().getString(R.string.GivenBy)+" "+mRemarkList.get(position).getCreator());
        holder.txtRemarkTime.setText(mRemarkList.get(position).getDate());
        holder.txtRemarkCategory.setText(mRemarkList.get(position).getCategory());

        // A new FlexboxLayoutManager and a new nested adapter are made on every bind, so a
        // recycled card never keeps the previous remark's user chips; the chips flow left to right
        // from the start edge.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.rvSelectedUsers.setLayoutManager(flexboxLayoutManager);

        AdapterRemarkListSelectedUserFacultyAdminList adapterRemarkListSelectedUserFacultyAdminList=new AdapterRemarkListSelectedUserFacultyAdminList(mContext,mRemarkList.get(position).getUsers());
        holder.rvSelectedUsers.setAdapter(adapterRemarkListSelectedUserFacultyAdminList);

        holder.txtRemarkType.setText(mRemarkList.get(position).getType());

        // The comparison ignores case, so "positive" and "POSITIVE" both get teal. The strip and
        // the type label always share one colour, and any type string other than Positive,
        // Negative or Nuteral falls through to blue.
        if (mRemarkList.get(position).getType().equalsIgnoreCase("Positive")){
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.teal_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.teal_new)));
        }else if (mRemarkList.get(position).getType().equalsIgnoreCase("Negative")){
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.red_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.red_new)));
        }else if (mRemarkList.get(position).getType().equalsIgnoreCase("Nuteral")){
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.orange_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.orange_new)));
        }else{
            holder.imgTypeStrip.setBackgroundColor(mContext.getResources().getColor(R.color.blue_new));
            holder.txtRemarkType.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.blue_new)));
        }

        holder.moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so a listener set after this card was
                // bound still takes effect.
                if (mOnRemarkMenuClickListener == null) {
                    return;
                }
                // The remark id, its list position and its is_fillup_by_custom_field value go to
                // the menu, which hands them back unchanged to the listener.
                onRemarkListMenuClick(view, mRemarkList.get(position).getId(),position,mRemarkList.get(position).getIs_fillup_by_custom_field());
            }
        });

        // Visibility is set in both branches because a recycled card may have been hidden by an
        // earlier remark that had no description.
        if (mRemarkList.get(position).getDescription().isEmpty()){
            holder.txtDescription.setVisibility(View.GONE);
        }else {
            holder.txtDescription.setVisibility(View.VISIBLE);
        }

        holder.cardBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the remark id is passed to the details screen, under the extra key
                // userRemarkID.
                Intent i = new Intent(mContext, RemarkDetailsActivity.class);
                i.putExtra("userRemarkID",mRemarkList.get(position).getId());
                mContext.startActivity(i);

            }
        });

        // Set on every bind so that a recycled card matches the flag.
        if (showMoreOption==1){
            holder.moreOption.setVisibility(View.VISIBLE);
        }else {
            holder.moreOption.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // One card per remark in the list.
        return mRemarkList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to this adapter; ButterKnife.bind
     * fills the eleven annotated fields from itemView at construction.
     */
    public class RemarksViewHolder extends RecyclerView.ViewHolder {
        View mView;

        @BindView(R.id.imgTypeStrip)
        ImageView imgTypeStrip;
        @BindView(R.id.txtMessageNew)
        TextView txtMessageNew;
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.rvSelectedUsers)
        RecyclerView rvSelectedUsers;
        @BindView(R.id.txtSenderName)
        TextView txtSenderName;
        @BindView(R.id.txtRemarkTime)
        TextView txtRemarkTime;
        @BindView(R.id.txtRemarkType)
        TextView txtRemarkType;
        @BindView(R.id.txtRemarkCategory)
        TextView txtRemarkCategory;

        @BindView(R.id.card_bg)
        LinearLayout cardBg;
        @BindView(R.id.moreOption)
        ImageButton moreOption;
        @BindView(R.id.cardContainer)
        CardView cardContainer;


        public RemarksViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }


    /**
     * item is the Edit or Delete entry the user picked, and implementations tell the two actions
     * apart by it. remarkEditwebviewopt carries the remark's is_fillup_by_custom_field value.
     */
    public interface OnRemarkMenuClickListener {
        void onItemClick(View view, PowerMenuItem item, int remarkId ,int itemPos,int remarkEditwebviewopt);
    }

    /**
     * Builds a new menu on every tap, with Edit first and Delete second; picking an entry forwards
     * it to the listener and then dismisses the menu.
     */
    private void onRemarkListMenuClick(final View view, final int remarkId, final int itemPos, final int remarkEditwebviewopt) {

        mPowerMenu = new PowerMenu.Builder(mContext)
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.edit),R.drawable.ic_edit_hd_new))
                .addItem(new PowerMenuItem(mContext.getResources().getString(R.string.delete), R.drawable.ic_delete_button))
                .setAnimation(MenuAnimation.FADE)
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(mContext.getResources().getColor(R.color.black))
                .setMenuColor(Color.WHITE)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PowerMenuItem>() {
                    @Override
                    public void onItemClick(int position, PowerMenuItem item) {
                        // No null check is made here; this method is only reached after onClick
                        // has confirmed that a listener is set.
                        mOnRemarkMenuClickListener.onItemClick(view, item, remarkId,itemPos,remarkEditwebviewopt);
                        mPowerMenu.dismiss();
                    }
                })
                .build();
        if (mPowerMenu.isShowing()) {
            mPowerMenu.dismiss();
        } else {
            // The menu drops down from the tapped button with a horizontal offset of -370 and no
            // vertical offset.
            mPowerMenu.showAsDropDown(view, -370, 0);
        }
    }


}
