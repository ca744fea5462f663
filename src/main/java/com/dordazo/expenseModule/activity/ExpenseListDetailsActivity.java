/*
 * Shows the details of one expense voucher taken entirely from the launching intent's extras.
 * onCreate writes each extra straight into its bound text view. It then shows or hides the cheque
 * date, cheque number and account rows by the payment_mode extra, and substitutes N/A for an empty
 * description. Only the bound views are kept as fields, and the only action is the up arrow that
 * closes the screen.
 */
package com.dordazo.expenseModule.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordazo.R;
import com.dordazo.activity.ParentAppCompatActivity;

public class ExpenseListDetailsActivity extends ParentAppCompatActivity {

    @BindView(R.id.cardViewExpenseVoucherList)
    CardView cardViewExpenseVoucherList;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtReceiptNo)
    TextView txtReceiptNo;

    @BindView(R.id.txtPaymentDate)
    TextView txtPaymentDate;

    @BindView(R.id.txtVendorName)
    TextView txtVendorName;

    @BindView(R.id.txtCompany)
    TextView txtCompany;

    @BindView(R.id.txtInstitute)
    TextView txtInstitute;

    @BindView(R.id.txtCategory)
    TextView txtCategory;

    @BindView(R.id.txtSubCategory)
    TextView txtSubCategory;

    @BindView(R.id.txtDescription)
    TextView txtDescription;

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.txtPaymentType)
    TextView txtPaymentType;

    @BindView(R.id.llPaymentType)
    LinearLayout llPaymentType;

    @BindView(R.id.txtChequeDate)
    TextView txtChequeDate;

    @BindView(R.id.llChequeDate)
    LinearLayout llChequeDate;

    @BindView(R.id.txtChequeNo)
    TextView txtChequeNo;

    @BindView(R.id.llChequeNum)
    LinearLayout llChequeNum;

    @BindView(R.id.llAccountDetails)
    LinearLayout llAccountDetails;

    @BindView(R.id.txtCollectionCenter)
    TextView txtCollectionCenter;

    @BindView(R.id.txtAccount)
    TextView txtAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_list_details);
        // Binding must come after setContentView so the layout views exist to be found.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.expense_voucher_detail));

        // Values are read as Strings. payment_mode and description are dereferenced below, so both
        // must be present or onCreate throws NullPointerException.
        Bundle bundle = getIntent().getExtras();

        txtTitle.setText(bundle.getString("title"));
        txtReceiptNo.setText(bundle.getString("receipt_no"));
        txtCompany.setText(bundle.getString("company"));
        txtVendorName.setText(bundle.getString("vendor"));
        txtCategory.setText(bundle.getString("category"));
        txtSubCategory.setText(bundle.getString("subcategory"));
        txtPaymentDate.setText(bundle.getString("date"));
        txtInstitute.setText(bundle.getString("institute"));
        txtAmount.setText(bundle.getString("amount"));
        // Cheque text is filled whatever the payment mode. The check below changes only whether
        // the rows holding it are shown.
        txtPaymentType.setText(bundle.getString("payment_type"));
        txtChequeDate.setText(bundle.getString("cheque_date"));
        txtChequeNo.setText(bundle.getString("cheque_no"));

        // payment mode 0 hides the cheque and account details
        if (bundle.getString("payment_mode").equalsIgnoreCase(String.valueOf(0))) {
            llChequeDate.setVisibility(View.GONE);
            llChequeNum.setVisibility(View.GONE);
            llAccountDetails.setVisibility(View.GONE);
        } else {
            llChequeDate.setVisibility(View.VISIBLE);
            llChequeNum.setVisibility(View.VISIBLE);
            llAccountDetails.setVisibility(View.VISIBLE);
        }

        txtCollectionCenter.setText(bundle.getString("center"));
        txtAccount.setText(bundle.getString("account"));

        // An empty description is replaced by N/A. A missing one throws, since isEmpty needs a
        // non-null string.
        if (bundle.getString("description").isEmpty()) {
            txtDescription.setText("N/A");
        } else {
            txtDescription.setText(bundle.getString("description"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate finishes this screen. Other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
