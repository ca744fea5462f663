/*
 * Shows expense vouchers as cards in a RecyclerView list and routes the user's actions on them.
 * Each row is filled from the RowsBean at its position, with the amount prefixed by the currency
 * string given at construction. Tapping the card starts a details screen with the row's fields as
 * extras. Tapping the row's menu icon opens a popup whose edit and delete entries follow the
 * permission flags held by the adapter. Edit and confirmed delete go back to the caller through
 * OnExpenseListClick, together with the row and its position, and the adapter itself never changes
 * its list.
 */
package com.dordazo.expenseModule.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.expenseModule.activity.ExpenseListDetailsActivity;
import com.dordazo.model.ExpenseAllVoucherListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class CustomExpenseVoucherListAdapter extends RecyclerView.Adapter<CustomExpenseVoucherListAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list reference, so getItemCount and
     * onBindViewHolder read the caller's list directly.
     */
    private List<ExpenseAllVoucherListModel.RowsBean> expenseAllVoucherListModel = new ArrayList<>();
    private List<ExpenseAllVoucherListModel> expenseVoucherListModel = new ArrayList<>();
    private Context mContext;
    private OnExpenseListClick callback;
    /**
     * Popup opened from a row's menu icon. It is kept in a field so that a later tap on any row's
     * menu icon can find it and close it while it is showing.
     */
    private PopupWindow pWindow;
    /**
     * Permission flags for the whole list. They are read on every menu tap, so they must be
     * non-null by then.
     */
    private ExpenseAllVoucherListModel.FlagsBean mExpenseAllVoucherFlagModel;


    /**
     * Prefix placed directly before each amount with no separator, both on the row and in the
     * amount extra sent to the details screen.
     */
    String currency;

    /**
     * Receives the actions chosen from a row's popup, where pos is the position that was bound
     * when that row's listener was set.
     */
    public interface OnExpenseListClick {
        void onEditTemplate(ExpenseAllVoucherListModel.RowsBean eventBean, int pos);

        void onDeleteTemplate(ExpenseAllVoucherListModel.RowsBean eventBean, int pos);
    }

    public CustomExpenseVoucherListAdapter(Context mContext, List<ExpenseAllVoucherListModel.RowsBean> expenseAllVoucherListModel,
                                           ExpenseAllVoucherListModel.FlagsBean mExpenseAllVoucherFlagModel, OnExpenseListClick callback, String currency) {
        this.mContext = mContext;
        this.expenseAllVoucherListModel = expenseAllVoucherListModel;
        this.callback = callback;
        this.mExpenseAllVoucherFlagModel = mExpenseAllVoucherFlagModel;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_expense_voucher_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The card listener below captures this row object, so the details screen shows the values
        // from this bind.
        final ExpenseAllVoucherListModel.RowsBean allVoucherListModel = expenseAllVoucherListModel.get(position);

        holder.txtTitle.setText(allVoucherListModel.getTitle());
        holder.txtCompany.setText(allVoucherListModel.getCompany());
        holder.txtCategory.setText(allVoucherListModel.getCategory());
        holder.txtSubCategory.setText(allVoucherListModel.getSubcategory());
        holder.txtPaymentType.setText(allVoucherListModel.getPayment_type());
        // Example: a currency of "$" and an amount of 250 give "$250".
        holder.txtAmount.setText(currency + allVoucherListModel.getAmount());
        holder.txtReceiptNo.setText(allVoucherListModel.getReceipt_no());
        holder.txtPaymentDate.setText(allVoucherListModel.getDate());

        // An empty vendor is shown as N/A, but the vendor extra sent to the details screen still
        // carries the empty value.
        if(allVoucherListModel.getVendor().isEmpty()) {
            holder.txtVendorName.setText("N/A");
        }else{
            holder.txtVendorName.setText(allVoucherListModel.getVendor());
        }

        // Each bind sets fresh listeners, replacing those left by whichever row this recycled
        // holder showed before.
        holder.imgExtraMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks the row up again by the captured position when tapped, instead of using
                // the row object captured for the card.
                popUpEditDeleteSpam(expenseAllVoucherListModel.get(position), holder.imgExtraMenu, position);
            }
        });

        holder.cardViewExpenseVoucherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each field is sent under a string key that the details screen must read with the
                // same name. The amount extra already includes the currency prefix.
                Intent intent = new Intent(mContext, ExpenseListDetailsActivity.class);
                intent.putExtra("title", allVoucherListModel.getTitle());
                intent.putExtra("receipt_no", allVoucherListModel.getReceipt_no());
                intent.putExtra("company", allVoucherListModel.getCompany());
                intent.putExtra("vendor", allVoucherListModel.getVendor());
                intent.putExtra("category", allVoucherListModel.getCategory());
                intent.putExtra("subcategory", allVoucherListModel.getSubcategory());
                intent.putExtra("date", allVoucherListModel.getDate());
                intent.putExtra("institute", allVoucherListModel.getInstitute());
                intent.putExtra("description", allVoucherListModel.getDescription());
                intent.putExtra("amount", currency + allVoucherListModel.getAmount());
                intent.putExtra("payment_type", allVoucherListModel.getPayment_type());
                intent.putExtra("cheque_date", allVoucherListModel.getCheque_date());
                intent.putExtra("cheque_no", allVoucherListModel.getCheque_no());
                intent.putExtra("center", allVoucherListModel.getCenter());
                intent.putExtra("payment_mode", allVoucherListModel.getPayment_mode());
                intent.putExtra("account", allVoucherListModel.getAccount());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list size, so changes to that list appear only after
        // the caller notifies the adapter.
        return expenseAllVoucherListModel.size();
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills the annotated fields from the matching
     * ids in the constructor, and onBindViewHolder reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtReceiptNo)
        TextView txtReceiptNo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtSubCategory)
        TextView txtSubCategory;
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.txtPaymentDate)
        TextView txtPaymentDate;
        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.llExpenseSubCategory)
        LinearLayout llExpenseSubCategory;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.llAccountDetails)
        LinearLayout llAccountDetails;
        @BindView(R.id.llView)
        LinearLayout llView;
        @BindView(R.id.llReceiptDetails)
        LinearLayout llReceiptDetails;
        @BindView(R.id.llExpenseAccountDetails)
        LinearLayout llExpenseAccountDetails;
        @BindView(R.id.imgExtraMenu)
        ImageView imgExtraMenu;
        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;
        @BindView(R.id.cardViewExpenseVoucherList)
        CardView cardViewExpenseVoucherList;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the action popup for one row, or dismisses the popup already showing. The layout is
     * inflated from the application context on every call, and the edit and delete entries are
     * then shown or hidden from the permission flags. Both entry listeners close the popup before
     * acting. Edit calls back at once, while delete first asks for confirmation in a dialog built
     * on the adapter's context.
     */
    public void popUpEditDeleteSpam(final ExpenseAllVoucherListModel.RowsBean eventBean, ImageView ivMore, final int pos) {

        // Get the LayoutInflater service
        LayoutInflater inflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.element_edit_dlt_expense, null, false);

        // A second tap on the menu closes the open popup instead of opening another
        if (pWindow != null && pWindow.isShowing()) {
            pWindow.dismiss();
        } else {
            pWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // Set a background so the popup can be dismissed by touching outside
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(),""));
            // Focusable with outside touches enabled, so a tap outside the popup closes it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);

            // Finally, show the popup window on app
            pWindow.showAsDropDown(ivMore);
        }

        // Get the widgets reference from custom view
        TextView txtExpenseEdit = (TextView) customView.findViewById(R.id.txtExpenseEditList);
        TextView txtExpenseDelete = (TextView) customView.findViewById(R.id.txtExpenseDeleteList);
        TextView txtAddExpensePayment = (TextView) customView.findViewById(R.id.txtAddExpensePayment);
        LinearLayout layout = (LinearLayout) customView.findViewById(R.id.layoutExtras);

        // The add-payment entry of this shared layout is always hidden for voucher rows.
        txtAddExpensePayment.setVisibility(View.GONE);

        // Flags are compared to exact values. With both at 0 the whole extras layout is hidden,
        // but an entry is shown only for exactly 1. A flag of 2 with the other at 0 hides both
        // entries while keeping the layout.
        if (mExpenseAllVoucherFlagModel.getCan_edit_expense() == 0 && mExpenseAllVoucherFlagModel.getCan_delete_expense() == 0) {
            layout.setVisibility(View.GONE);
        }

        if (mExpenseAllVoucherFlagModel.getCan_edit_expense() == 1) {
            txtExpenseEdit.setVisibility(View.VISIBLE);
            txtExpenseEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing first means the popup is already gone when the caller handles the
                    // edit.
                    pWindow.dismiss();
                    callback.onEditTemplate(eventBean, pos);
                }
            });
        } else {
            txtExpenseEdit.setVisibility(View.GONE);
        }

        if (mExpenseAllVoucherFlagModel.getCan_delete_expense() == 1) {
            txtExpenseDelete.setVisibility(View.VISIBLE);
            txtExpenseDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the confirmation dialog opens, so the two never
                    // appear on screen together.
                    pWindow.dismiss();

                    new AlertDialog.Builder(mContext)
                            .setTitle(mContext.getString(R.string.dlt_expense_voucher_title))
                            .setMessage(mContext.getString(R.string.dlt_expense_voucher_msg))

                            .setPositiveButton(mContext.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Continue with delete operation
                                    dialog.dismiss();
                                    // Only the positive button reaches the callback. Cancel, or
                                    // dismissing the dialog in any other way, just closes it
                                    // without deleting.
                                    callback.onDeleteTemplate(eventBean, pos);
                                }
                            })

                            .setNegativeButton(mContext.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
            });
        } else {
            txtExpenseDelete.setVisibility(View.GONE);
        }

    }

}
