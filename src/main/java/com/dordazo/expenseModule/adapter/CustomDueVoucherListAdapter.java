/*
 * Shows a list of expense vouchers in a RecyclerView, one card per voucher, with a due amount or a
 * paid state. onCreateViewHolder inflates the row layout, and ViewHolder binds its fields through
 * ButterKnife. onBindViewHolder fills the texts, picks the paid or due layout by testing whether
 * due_amount is exactly 0.0, and attaches three click handlers. The overflow icon opens a popup
 * whose delete item asks for confirmation before calling onDeleteTemplate, while the pay-due
 * button and the popup's add-payment item both call onEditTemplate. Tapping the card opens
 * DueListDetailsActivity with the row's fields as extras.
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

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.expenseModule.activity.DueListDetailsActivity;
import com.dordazo.model.ExpenseAllDueVoucherListModel;
import com.dordazo.webserviceConstant.MyApplication;

import java.util.List;

public class CustomDueVoucherListAdapter extends RecyclerView.Adapter<CustomDueVoucherListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied; getItemCount and every bind read it directly, so a caller
     * that changes it must notify the adapter itself.
     */
    private List<ExpenseAllDueVoucherListModel.RowsBean> expenseAllDueVoucherListModel;
    /**
     * Flags for the whole list; only getCan_add_expense is read, to decide whether the popup's
     * extras section shows.
     */
    private ExpenseAllDueVoucherListModel.FlagsBean mExpenseAllDueVoucherFlagModel;
    private OnExpenseListClick callback;
    /**
     * One popup shared by all rows; popUpEditDeleteSpam checks whether it is showing to decide
     * between opening a new menu and closing the current one.
     */
    private PopupWindow pWindow;
    /**
     * Prefix placed directly before amounts: with currency "Rs" and a due of 250.0 the row shows
     * "Rs250.0", while the detail extra gets "Rs 250.0".
     */
    String currency;

    public CustomDueVoucherListAdapter(Context mContext, List<ExpenseAllDueVoucherListModel.RowsBean> expenseAllDueVoucherListModel, ExpenseAllDueVoucherListModel.FlagsBean mExpenseAllDueVoucherFlagModel, OnExpenseListClick callback, String currency) {
        this.mContext = mContext;
        this.expenseAllDueVoucherListModel = expenseAllDueVoucherListModel;
        this.mExpenseAllDueVoucherFlagModel = mExpenseAllDueVoucherFlagModel;
        this.callback = callback;
        this.currency = currency;
    }

    /**
     * Implemented by the hosting screen; the adapter never edits or removes rows itself, it only
     * reports the chosen voucher and, for delete, its position.
     */
    public interface OnExpenseListClick {
        void onEditTemplate(ExpenseAllDueVoucherListModel.RowsBean dueVoucher);

        void onDeleteTemplate(ExpenseAllDueVoucherListModel.RowsBean dueVoucher, int position);
    }

    @Override
    public CustomDueVoucherListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it to the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(parent
                .getContext()).inflate(R.layout.adapter_due_expense_voucher_list, parent, false);
        return new CustomDueVoucherListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomDueVoucherListAdapter.ViewHolder holder, final int position) {
        // The row read here is captured by the card listener; the icon and pay-due listeners
        // instead re-read the list at the bind-time position when clicked.
        final ExpenseAllDueVoucherListModel.RowsBean allDueVoucherListModel = expenseAllDueVoucherListModel.get(position);
        holder.txtTitle.setText(allDueVoucherListModel.getTitle());
        holder.txtCompany.setText(allDueVoucherListModel.getCompany());
        holder.txtCategory.setText(allDueVoucherListModel.getCategory());
        holder.txtSubCategory.setText(allDueVoucherListModel.getSubcategory());
        holder.txtPaymentDate.setText(allDueVoucherListModel.getDate());
        // An empty vendor is shown as "N/A"; getVendor must return a non-null string because
        // isEmpty is called on it.
        if (allDueVoucherListModel.getVendor().isEmpty()) {
            holder.txtVendorName.setText("N/A");
        } else {
            holder.txtVendorName.setText(allDueVoucherListModel.getVendor());
        }
        // Only a due amount of exactly 0.0 counts as settled, showing the payment-type label and
        // hiding amount, due label and pay button; any other value, such as 0.01, takes the due
        // branch. Both branches set all four views because a recycled holder still carries the
        // visibility left by its previous row.
        if (allDueVoucherListModel.getDue_amount() == 0.0) {
            holder.txtAmount.setVisibility(View.GONE);
            holder.txtPaymentType.setVisibility(View.VISIBLE);
            holder.txtPaymentDueType.setVisibility(View.GONE);
            holder.llBtnForPayDue.setVisibility(View.GONE);
        } else {
            holder.txtAmount.setVisibility(View.VISIBLE);
            // String concatenation of a double, so "Rs" and 1500.0 give "Rs1500.0" with no space
            // or rounding.
            holder.txtAmount.setText(currency + allDueVoucherListModel.getDue_amount());
            holder.txtPaymentType.setVisibility(View.GONE);
            holder.txtPaymentDueType.setVisibility(View.VISIBLE);
            holder.llBtnForPayDue.setVisibility(View.VISIBLE);
        }
        holder.imgExtraMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpEditDeleteSpam(expenseAllDueVoucherListModel.get(position), holder.imgExtraMenu, position);
            }
        });

        // The pay-due button goes to the same edit callback as the popup's add-payment item.
        holder.llBtnForPayDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickForEditDueVoucher(expenseAllDueVoucherListModel.get(position));
            }
        });
        holder.cardViewExpenseVoucherList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the row into extras for the details screen; id and center_id are
                // converted with String.valueOf, and both amounts are preformatted with the
                // currency prefix, due_amount with a space and amount without one.
                Intent intent = new Intent(mContext, DueListDetailsActivity.class);
                intent.putExtra("title", allDueVoucherListModel.getTitle());
                intent.putExtra("company", allDueVoucherListModel.getCompany());
                intent.putExtra("vendor", allDueVoucherListModel.getVendor());
                intent.putExtra("category", allDueVoucherListModel.getCategory());
                intent.putExtra("subcategory", allDueVoucherListModel.getSubcategory());
                intent.putExtra("date", allDueVoucherListModel.getDate());
                intent.putExtra("institute", allDueVoucherListModel.getInstitute());
                intent.putExtra("description", allDueVoucherListModel.getDescription());
                intent.putExtra("due_amount", currency + " " + String.valueOf(allDueVoucherListModel.getDue_amount()));
                intent.putExtra("id", String.valueOf(allDueVoucherListModel.getId()));
                intent.putExtra("paymentMode", allDueVoucherListModel.getPayment_mode());
                intent.putExtra("cheque_date", allDueVoucherListModel.getCheque_date());
                intent.putExtra("cheque_no", allDueVoucherListModel.getCheque_no());
                intent.putExtra("account", allDueVoucherListModel.getAccount());
                intent.putExtra("vendor_id", allDueVoucherListModel.getVendor_id());
                intent.putExtra("category_id", allDueVoucherListModel.getCategory_id());
                intent.putExtra("subcategory_id", allDueVoucherListModel.getSubcategory_id());
                intent.putExtra("center_id", String.valueOf(allDueVoucherListModel.getCenter_id()));
                intent.putExtra("account_id", allDueVoucherListModel.getAccount_id());
                intent.putExtra("company_id", allDueVoucherListModel.getCompany_id());
                intent.putExtra("institute_id", allDueVoucherListModel.getInstitute_id());
                intent.putExtra("institute", allDueVoucherListModel.getInstitute());
                intent.putExtra("amount", currency + allDueVoucherListModel.getAmount());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's size at the moment RecyclerView asks.
        return expenseAllDueVoucherListModel.size();
    }


    /**
     * Forwards the voucher unchanged to the host's edit callback.
     */
    public void clickForEditDueVoucher(ExpenseAllDueVoucherListModel.RowsBean eventBeans) {
        callback.onEditTemplate(eventBeans);
    }


    /**
     * Builds a fresh menu view on each call. If the shared popup is already showing, this call
     * closes it rather than showing the new one, so a repeated tap on an overflow icon toggles the
     * menu. pos must still be a valid index into the list, since the due amount is re-read from
     * it.
     */
    public void popUpEditDeleteSpam(final ExpenseAllDueVoucherListModel.RowsBean eventBean, ImageView ivMore, final int pos) {
        // Inflates through the application context instead of mContext.
        LayoutInflater layoutInflater = (LayoutInflater) MyApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.element_edit_dlt_expense, null, false);
        if (pWindow == null || !pWindow.isShowing()) {
            pWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            pWindow.setBackgroundDrawable(new BitmapDrawable(MyApplication.getAppContext().getResources(), ""));
            // Focusable together with outside-touchable lets a touch outside the popup close it.
            pWindow.setFocusable(true);
            pWindow.setOutsideTouchable(true);
            pWindow.showAsDropDown(ivMore);
        } else {
            pWindow.dismiss();
        }
        final TextView txtEdit = (TextView) customView.findViewById(R.id.txtExpenseEditList);
        final TextView txtDelete = (TextView) customView.findViewById(R.id.txtExpenseDeleteList);
        final TextView txtAddPayment = (TextView) customView.findViewById(R.id.txtAddExpensePayment);
        final LinearLayout layoutExtras = (LinearLayout) customView.findViewById(R.id.layoutExtras);
        // Edit is always hidden here, and add-payment starts hidden until the due check below.
        txtEdit.setVisibility(View.GONE);
        txtAddPayment.setVisibility(View.GONE);
        // A can_add_expense of 0 hides layoutExtras, and any other value shows it. In both cases
        // delete is visible and add-payment follows the row's due amount: a due of 0.0 gives
        // delete only, a due of 500.0 gives delete and add payment.
        if (mExpenseAllDueVoucherFlagModel.getCan_add_expense() == 0) {
            layoutExtras.setVisibility(View.GONE);
            if (expenseAllDueVoucherListModel.get(pos).getDue_amount() == 0.0) {
                txtDelete.setVisibility(View.VISIBLE);
                txtAddPayment.setVisibility(View.GONE);
            } else {
                txtDelete.setVisibility(View.VISIBLE);
                txtAddPayment.setVisibility(View.VISIBLE);
            }
        } else {
            layoutExtras.setVisibility(View.VISIBLE);
            if (expenseAllDueVoucherListModel.get(pos).getDue_amount() == 0.0) {
                txtDelete.setVisibility(View.VISIBLE);
                txtAddPayment.setVisibility(View.GONE);
            } else {
                txtDelete.setVisibility(View.VISIBLE);
                txtAddPayment.setVisibility(View.VISIBLE);
            }
        }

        txtAddPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the menu first, then hands the voucher to the same edit callback the
                // pay-due button uses.
                pWindow.dismiss();
                callback.onEditTemplate(eventBean);
            }
        });

        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete needs confirmation: only the positive button calls onDeleteTemplate, with
                // the voucher and position captured when the menu opened, and the negative button
                // just closes the dialog.
                pWindow.dismiss();
                new AlertDialog.Builder(mContext)
                        .setTitle(mContext.getString(R.string.dlt_due_voucher_title))
                        .setMessage(mContext.getString(R.string.dlt_due_voucher_msg))
                        .setPositiveButton(mContext.getString(R.string.historyAttendanceDelete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                callback.onDeleteTemplate(eventBean, pos);
                            }
                        })
                        .setNegativeButton(mContext.getString(R.string.historyAttendanceCancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }


    /**
     * Inner holder for one card; each annotated field is filled by ButterKnife from the id shown,
     * so every one of these ids must exist in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtVendorName)
        TextView txtVendorName;
        @BindView(R.id.llVendorDetails)
        LinearLayout llVendorDetails;
        @BindView(R.id.txtCompany)
        TextView txtCompany;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.llExpenseCategory)
        LinearLayout llExpenseCategory;
        @BindView(R.id.txtSubCategory)
        TextView txtSubCategory;
        @BindView(R.id.llExpenseSubCategory)
        LinearLayout llExpenseSubCategory;
        @BindView(R.id.imgExtraMenu)
        ImageView imgExtraMenu;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtPaymentType)
        TextView txtPaymentType;
        @BindView(R.id.llPaymentType)
        LinearLayout llPaymentType;
        @BindView(R.id.txtPaymentDate)
        TextView txtPaymentDate;
        @BindView(R.id.llAccountDetails)
        LinearLayout llAccountDetails;
        @BindView(R.id.llExpenseAccountDetails)
        LinearLayout llExpenseAccountDetails;
        @BindView(R.id.cardViewExpenseVoucherList)
        CardView cardViewExpenseVoucherList;
        @BindView(R.id.txtPaymentDueType)
        TextView txtPaymentDueType;
        @BindView(R.id.llBtnForPayDue)
        LinearLayout llBtnForPayDue;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor guarantees the fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
