/*
 * Shows one due voucher taken from the launching intent's extras and, while an amount is still
 * owed, offers a button that opens AddExpenseVoucherFromDueListActivity with the same voucher
 * data. onCreate copies every extra into fields, fills the bound text views, then sets the
 * button's visibility from the numeric part of the due amount. The click listener reads those same
 * fields later, and onCreate assigns them all before it installs the listener.
 */
package com.dordazo.expenseModule.activity;

import android.content.Intent;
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

public class DueListDetailsActivity extends ParentAppCompatActivity {

    @BindView(R.id.cardViewExpenseVoucherList)
    CardView cardViewExpenseVoucherList;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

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

    @BindView(R.id.llAmount)
    LinearLayout llAmount;

    @BindView(R.id.txtDueAmount)
    TextView txtDueAmount;

    @BindView(R.id.llDueAmount)
    LinearLayout llDueAmount;

    @BindView(R.id.llBtnForPayDueMoney)
    LinearLayout llBtnForPayDueMoney;

    /**
     * Extras are kept as fields because the click listener reads them after onCreate returns. The
     * id fields are never displayed, only forwarded.
     */
    String Title, dueAmount, vendor, company, category, subcategory, date, institute, amount, description;
    String id, Payment_mode, cheque_date, cheque_no, account, vendor_id, category_id, subcategory_id;
    String center_id, account_id, company_id, institute_id;
    /**
     * Text cut from dueAmount, not a parsed number. It drives the button visibility and is
     * forwarded as due_amount in place of the full display text.
     */
    String doubleDueAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_due_list_details);
        // Binding must follow setContentView, because the views are looked up in the content that
        // call installs.
        ButterKnife.bind(this);

        // Assumes the theme provides an action bar. The up arrow enabled here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.due_voucher_detail));

        // due_amount and description are dereferenced below, so both must be present as Strings or
        // onCreate fails with NullPointerException.
        Bundle bundle = getIntent().getExtras();

        Title = bundle.getString("title");
        dueAmount = bundle.getString("due_amount");
        // the numeric part follows the first space in the due amount text
        doubleDueAmount = dueAmount.split(" ")[1];
        vendor = bundle.getString("vendor");
        company = bundle.getString("company");
        category = bundle.getString("category");
        subcategory = bundle.getString("subcategory");
        date = bundle.getString("date");
        institute = bundle.getString("institute");
        amount = bundle.getString("amount");
        description = bundle.getString("description");
        id = bundle.getString("id");

        Payment_mode = bundle.getString("paymentMode");
        cheque_date = bundle.getString("cheque_date");
        cheque_no = bundle.getString("cheque_no");
        account = bundle.getString("account");
        vendor_id = bundle.getString("vendor_id");
        category_id = bundle.getString("category_id");
        subcategory_id = bundle.getString("subcategory_id");
        center_id = bundle.getString("center_id");
        account_id = bundle.getString("account_id");
        company_id = bundle.getString("company_id");
        institute_id = bundle.getString("institute_id");

        txtTitle.setText(Title);
        txtCompany.setText(company);
        txtVendorName.setText(vendor);
        txtCategory.setText(category);
        txtSubCategory.setText(subcategory);
        txtPaymentDate.setText(date);
        txtInstitute.setText(institute);
        txtAmount.setText(amount);
        txtDueAmount.setText(dueAmount);

        // The test compares text, so only these three exact forms hide the button. "0.00" or "0.0
        // " leaves it visible. The empty case matches a due text with consecutive spaces before
        // the number.
        if ((doubleDueAmount.equalsIgnoreCase("0.0"))
                || (doubleDueAmount.equalsIgnoreCase("0"))
                || (doubleDueAmount.equalsIgnoreCase(""))) {
            llBtnForPayDueMoney.setVisibility(View.GONE);
        } else {
            llBtnForPayDueMoney.setVisibility(View.VISIBLE);
        }

        // isEmpty needs a non-null description. An empty one shows N/A, but the raw empty value is
        // still what gets forwarded on click.
        if (description.isEmpty()) {
            txtDescription.setText("N/A");
        } else {
            txtDescription.setText(description);
        }

        llBtnForPayDueMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Some keys change for the next screen: company is sent as companyName and
                // subcategory as subCategory, while due_amount now carries only the numeric text.
                Intent i = new Intent(mActivity, AddExpenseVoucherFromDueListActivity.class);
                i.putExtra("due_amount", doubleDueAmount);
                i.putExtra("id", id);
                i.putExtra("title", Title);
                i.putExtra("vendor", vendor);
                i.putExtra("companyName", company);
                i.putExtra("category", category);
                i.putExtra("subCategory", subcategory);
                i.putExtra("description", description);
                i.putExtra("amount", amount);
                i.putExtra("date", date);
                i.putExtra("institute", institute);

                i.putExtra("paymentMode", Payment_mode);
                i.putExtra("cheque_date", cheque_date);
                i.putExtra("cheque_no", cheque_no);
                i.putExtra("account", account);
                i.putExtra("vendor_id", vendor_id);
                i.putExtra("category_id", category_id);
                i.putExtra("subcategory_id", subcategory_id);
                i.putExtra("center_id", center_id);
                i.putExtra("account_id", account_id);
                i.putExtra("company_id", company_id);
                i.putExtra("institute_id", institute_id);

                // The next screen's result comes back to this activity tagged with request code
                // 105.
                startActivityForResult(i, 105);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen. Any other item falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
