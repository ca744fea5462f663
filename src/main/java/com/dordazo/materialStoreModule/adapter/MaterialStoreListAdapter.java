/*
 * Shows material stores as rows of a RecyclerView, each with class name, store name, creation
 * time, creator and file count, and lets the user open a store or reach edit and delete actions.
 * The host passes the rows and the edit/delete permission flags through setAll, which replaces the
 * list and redraws. Tapping a row records the store's id, name and class id in static fields and
 * starts MaterialFilesListActivity with the id, name and upload access as extras. The more-options
 * button opens a popup whose entries depend on the flags. Edit and confirmed delete are reported
 * back through the OnStoreListOptionClick callback given to the constructor.
 */
package com.dordazo.materialStoreModule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.materialStoreModule.activity.MaterialFilesListActivity;
import com.dordazo.model.AllMaterialStoreListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MaterialStoreListAdapter extends RecyclerView.Adapter<MaterialStoreListAdapter.ViewHolder> {
    private Context mContext;
    private OnStoreListOptionClick mOnStoreListOptionClick;
    /**
     * Static, so every instance of the adapter shares one list; each constructor call replaces it
     * with a new empty list, and setAll fills it.
     */
    private static ArrayList<AllMaterialStoreListModel.DataBean> mAllMaterialListData;
    /**
     * storeId, storeName and classId are static and hold the row last tapped, readable through the
     * static getters without an adapter instance.
     */
    public static int storeId;
    public static String storeName;
    public static int classId;
    private AllMaterialStoreListModel allMaterialStoreListModels;
    /**
     * The popup shown for a row, kept so a second tap on the more button dismisses it instead of
     * opening another.
     */
    private PopupWindow pWindow;
    /**
     * Permission flags from setAll: 1 enables the edit or delete option; any other value counts as
     * disabled.
     */
    int mEdit, mDelet;
    ArrayList<AllMaterialStoreListModel> all = new ArrayList<>();


    /**
     * The shared row list starts empty here and gets its rows from setAll; until then getItemCount
     * returns 0.
     */
    public MaterialStoreListAdapter(Context context, ArrayList<AllMaterialStoreListModel.DataBean> mAllMaterialListData, ArrayList<AllMaterialStoreListModel> mallMaterialStoreListModel,OnStoreListOptionClick onStoreListOptionClick) {
        mContext = context;
        this.mAllMaterialListData = new ArrayList<>();
        mOnStoreListOptionClick = onStoreListOptionClick;
        this.all = mallMaterialStoreListModel;
    }

    /**
     * Refills the shared rows in place (clear, then addAll) instead of swapping the reference, so
     * the list returned by getAll stays the same object. Example: edit=1 and delete=0 show the
     * more button on every row, and its popup offers only edit. notifyDataSetChanged redraws all
     * rows, so new flags apply along with new data.
     */
    public void setAll(List<AllMaterialStoreListModel.DataBean> mAllMaterialListData,int edit,int delet) {
        MaterialStoreListAdapter.mAllMaterialListData.clear();
        MaterialStoreListAdapter.mAllMaterialListData.addAll(mAllMaterialListData);
        this.mDelet = delet;
        this.mEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Returns the live shared list, not a copy; changing it alters what the adapter shows without
     * any notify call.
     */
    public ArrayList<AllMaterialStoreListModel.DataBean> getAll() {
        return mAllMaterialListData;
    }
    /**
     * Inflate the layout and use ButterKnife.
     */
    @Override
    public MaterialStoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_material_store_list, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Method provide view to holder.
     */
    @Override
    public void onBindViewHolder(MaterialStoreListAdapter.ViewHolder holder, final int position) {

        // position is captured at bind time, and the click handlers below look up the row at this
        // same index when they fire.
        holder.txtClassName.setText(mAllMaterialListData.get(position).getClassroom_name());
        holder.txtStoreName.setText(mAllMaterialListData.get(position).getStore_name());
        holder.txtMaterialTime.setText(mAllMaterialListData.get(position).getOn_create());
        holder.txtCreatedByName.setText(mAllMaterialListData.get(position).getCreate_by());
        holder.txtFileCount.setText(mAllMaterialListData.get(position).getFile_count());

        // The more-options button is made visible and given a listener only when an option is
        // enabled; otherwise it is hidden and its listener cleared, so a recycled row keeps no
        // state from an earlier bind.
        if (mEdit == 1 || mDelet == 1) {
            holder.imgMoreOption.setVisibility(View.VISIBLE);
            holder.imgMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopUpEditAndDeleteStoreList(mAllMaterialListData.get(position), holder.imgMoreOption, position, mAllMaterialListData.get(position).getStore_id());
                }
            });
        } else {
            holder.imgMoreOption.setVisibility(View.GONE);
            holder.imgMoreOption.setOnClickListener(null);
        }

        holder.llMainMaterialStoreContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the store id, name and upload access to the files screen. The
                // static fields are set before startActivity, so they already hold this store when
                // the new screen starts.
                Intent intent  = new Intent(mContext, MaterialFilesListActivity.class);
                intent.putExtra("store_id",mAllMaterialListData.get(position).getStore_id());
                intent.putExtra("store_name",mAllMaterialListData.get(position).getStore_name());
                intent.putExtra("can_upload_material",mAllMaterialListData.get(position).getUpload_access());

                setStoreId(mAllMaterialListData.get(position).getStore_id());
                setStoreName(mAllMaterialListData.get(position).getStore_name());
                setClassId(mAllMaterialListData.get(position).getClass_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAllMaterialListData.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view through the ViewHolder binding
     * class; mView keeps the row root.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.txtStoreName)
        TextView txtStoreName;
        @BindView(R.id.txtClassName)
        TextView txtClassName;
        @BindView(R.id.txtCreatedByName)
        TextView txtCreatedByName;
        @BindView(R.id.txtMaterialTime)
        TextView txtMaterialTime;
        @BindView(R.id.imgMoreOption)
        ImageButton imgMoreOption;
        @BindView(R.id.materialListCardContainer)
        CardView materialListCardContainer;
        @BindView(R.id.txtFileCount)
        TextView txtFileCount;
        @BindView(R.id.llFileDetails)
        LinearLayout llFileDetails;
        @BindView(R.id.llMainMaterialStoreContainer)
        LinearLayout llMainMaterialStoreContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mView = itemView;
        }
    }

    /**
     * Implemented by the host to act on a chosen row. Edit gets the row, its position and the
     * store id. Delete gets the row and position, and is called only after the user confirms in a
     * dialog.
     */
    public interface OnStoreListOptionClick {
        void onEditOption(AllMaterialStoreListModel.DataBean mAllMaterialStoreListModel, int pos,int materialStoreId);

        void onDeleteOption(AllMaterialStoreListModel.DataBean mAllMaterialStoreListModel, int pos);

    }

    /**
     * These static getters pair with instance setters that write the same static fields, so a row
     * tap in any adapter changes what every caller reads.
     */
    public static int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public static String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public static int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * Inflates a fresh option view on each call from the application context. If a popup is
     * already showing, it is dismissed; otherwise a new one is created and anchored below the more
     * button.
     */
    public void PopUpEditAndDeleteStoreList(final AllMaterialStoreListModel.DataBean mAllMaterialStoreListModel, ImageView ivMore, int pos,int materialStoreId) {


        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.element_edit_dlt_expense, null, false);
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {

            pWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Making the popup focusable and outside-touchable, together with the background
            // drawable, lets a tap outside or the back key close it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(ivMore);
        }
        TextView txtExpenseEditList = view.findViewById(R.id.txtExpenseEditList);
        TextView txtExpenseDeleteList = view.findViewById(R.id.txtExpenseDeleteList);
        TextView txtAddExpensePayment = view.findViewById(R.id.txtAddExpensePayment);


        LinearLayout layoutExtras=view.findViewById(R.id.layoutExtras);
        // The payment entry in this layout is always hidden here; only the edit and delete entries
        // are used.
        txtAddExpensePayment.setVisibility(View.GONE);
        if(mEdit==0 && mDelet==0){
            layoutExtras.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }

        // Each option's visibility follows its own flag, so edit=0 and delete=1 show only delete.
        // The edit handler dismisses the popup first, then hands the row, position and store id to
        // the callback.
        if (mEdit == 1) {
            ivMore.setVisibility(View.VISIBLE);
            txtExpenseEditList.setVisibility(View.VISIBLE);
            txtExpenseEditList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pWindow.dismiss();
                    mOnStoreListOptionClick.onEditOption(mAllMaterialStoreListModel, pos,materialStoreId);
                }
            });

        } else {
            ivMore.setVisibility(View.VISIBLE);
            txtExpenseEditList.setVisibility(View.GONE);
        }
        if (mDelet == 1) {
            ivMore.setVisibility(View.VISIBLE);
            txtExpenseDeleteList.setVisibility(View.VISIBLE);
            txtExpenseDeleteList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the confirmation dialog opens, so the two are not
                    // on screen together. Only the positive button reaches onDeleteOption; cancel
                    // just dismisses the dialog.
                    pWindow.dismiss();

                    // The dialog is built on mContext, the context given to the constructor,
                    // because an AlertDialog needs a themed context that can show windows.
                    AlertDialog.Builder AlertDialog1 = new AlertDialog.Builder(mContext);
                    AlertDialog1.setTitle(mContext.getString(R.string.material_alert_msg));
                    AlertDialog1.setMessage(mContext.getString(R.string.description_for_discard_this_material));
                    AlertDialog1.setPositiveButton(mContext.getString(R.string.historyAttendanceDelete),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mOnStoreListOptionClick.onDeleteOption(mAllMaterialStoreListModel, pos);
                                }
                            });

                    AlertDialog1.setNegativeButton(mContext.getString(R.string.historyAttendanceCancel),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    AlertDialog1.show();
                }
            });
        } else{
            ivMore.setVisibility(View.VISIBLE);
            txtExpenseDeleteList.setVisibility(View.GONE);
        }


    }


}
