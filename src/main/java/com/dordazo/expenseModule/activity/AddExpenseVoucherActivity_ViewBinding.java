/*
 * Binds the views of the add-expense-voucher screen to fields of AddExpenseVoucherActivity and
 * later clears them, using the ButterKnife library. The two-argument constructor looks up each
 * view by resource id inside a source view, casts it to the expected widget type and stores it on
 * the activity. It also attaches a click listener to the submit button that forwards to the
 * activity's onViewClicked. unbind reverses this: it nulls every view field, detaches the listener
 * and can run only once per binding object, because the stored target doubles as the "still bound"
 * flag.
 */
package com.dordazo.expenseModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordazo.R;

/**
 * Holds the activity being filled in and the one view whose listener it installed, since those two
 * are all that unbind needs to undo the binding.
 */
public class AddExpenseVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by the first unbind call; a null value here is what
   * makes a second unbind throw instead of clearing fields twice.
   */
  private AddExpenseVoucherActivity target;

  /**
   * The submit button as found by id, kept separately from target.btnSubmitExpense so unbind can
   * still remove the click listener after that field has been nulled.
   */
  private View submitExpenseView;

  /**
   * Searches the activity's whole window, starting at its decor view, so it only works once the
   * activity's content view is set; before that, the first required lookup finds nothing and
   * throws.
   */
  public AddExpenseVoucherActivity_ViewBinding(AddExpenseVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException, naming the field from its description string,
   * when the id is absent from source or the view has the wrong widget type. If one throws, the
   * fields assigned before it stay set on the target and no binding object is returned to unbind
   * them.
   */
  public AddExpenseVoucherActivity_ViewBinding(final AddExpenseVoucherActivity target,
      View source) {
    this.target = target;

    // The vendor selector, like the company, category, subcategory, institute, payment-mode and
    // collection-center selectors below, is bound as the same seven views: a label TextView, a
    // TextView for the selected value, an ImageView toggle, a RecyclerView, a LinearLayout, a
    // CardView and a NestedScrollView.
    target.txtInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtInstituteVendor, "field 'txtInstituteVendor'", TextView.class);
    target.txtSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteVendor, "field 'txtSelectInstituteVendor'", TextView.class);
    target.btnToggleInstituteVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteVendor, "field 'btnToggleInstituteVendor'", ImageView.class);
    target.rvSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteVendor, "field 'rvSelectInstituteVendor'", RecyclerView.class);
    target.llExpandInstituteVendor = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteVendor, "field 'llExpandInstituteVendor'", LinearLayout.class);
    target.cardSelectInstituteVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteVendor, "field 'cardSelectInstituteVendor'", CardView.class);
    target.nestedSvInstituteVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteVendor, "field 'nestedSvInstituteVendor'", NestedScrollView.class);
    // Company selector, same seven-view pattern as the vendor group above.
    target.txtInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtInstituteCompany, "field 'txtInstituteCompany'", TextView.class);
    target.txtSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectInstituteCompany, "field 'txtSelectInstituteCompany'", TextView.class);
    target.btnToggleInstituteCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleInstituteCompany, "field 'btnToggleInstituteCompany'", ImageView.class);
    target.rvSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectInstituteCompany, "field 'rvSelectInstituteCompany'", RecyclerView.class);
    target.llExpandInstituteCompany = Utils.findRequiredViewAsType(source, R.id.llExpandInstituteCompany, "field 'llExpandInstituteCompany'", LinearLayout.class);
    target.cardSelectInstituteCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectInstituteCompany, "field 'cardSelectInstituteCompany'", CardView.class);
    target.nestedSvInstituteCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvInstituteCompany, "field 'nestedSvInstituteCompany'", NestedScrollView.class);
    // Category selector; its toggle field is named btnToggleCategory rather than following the
    // group's other names, so the field name and resource id must change together.
    target.txtExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtExpenseCategory, "field 'txtExpenseCategory'", TextView.class);
    target.txtSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseCategory, "field 'txtSelectExpenseCategory'", TextView.class);
    target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
    target.rvSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseCategory, "field 'rvSelectExpenseCategory'", RecyclerView.class);
    target.llExpandExpenseCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseCategory, "field 'llExpandExpenseCategory'", LinearLayout.class);
    target.cardSelectExpenseCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseCategory, "field 'cardSelectExpenseCategory'", CardView.class);
    target.nestedSvExpenseCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseCategory, "field 'nestedSvExpenseCategory'", NestedScrollView.class);
    // Subcategory selector, whose label field is txtExpense while the other six views carry the
    // SubCategory name.
    target.txtExpense = Utils.findRequiredViewAsType(source, R.id.txtExpense, "field 'txtExpense'", TextView.class);
    target.txtSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseSubCategory, "field 'txtSelectExpenseSubCategory'", TextView.class);
    target.btnToggleSubCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleSubCategory, "field 'btnToggleSubCategory'", ImageView.class);
    target.rvSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseSubCategory, "field 'rvSelectExpenseSubCategory'", RecyclerView.class);
    target.llExpandExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseSubCategory, "field 'llExpandExpenseSubCategory'", LinearLayout.class);
    target.cardSelectExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseSubCategory, "field 'cardSelectExpenseSubCategory'", CardView.class);
    target.nestedSvExpenseSubCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseSubCategory, "field 'nestedSvExpenseSubCategory'", NestedScrollView.class);
    // Institute selector; the label is txtInstitute and the remaining views use the
    // ExpenseInstitute names.
    target.txtInstitute = Utils.findRequiredViewAsType(source, R.id.txtInstitute, "field 'txtInstitute'", TextView.class);
    target.txtSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectExpenseInstitute, "field 'txtSelectExpenseInstitute'", TextView.class);
    target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
    target.rvSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectExpenseInstitute, "field 'rvSelectExpenseInstitute'", RecyclerView.class);
    target.llExpandExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandExpenseInstitute, "field 'llExpandExpenseInstitute'", LinearLayout.class);
    target.cardSelectExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectExpenseInstitute, "field 'cardSelectExpenseInstitute'", CardView.class);
    target.nestedSvExpenseInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvExpenseInstitute, "field 'nestedSvExpenseInstitute'", NestedScrollView.class);
    // Title input: a label, an AppCompatEditText for the text itself and its enclosing CardView.
    target.txtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.txtExpenseTitle, "field 'txtExpenseTitle'", TextView.class);
    target.edtExpenseTitle = Utils.findRequiredViewAsType(source, R.id.edtExpenseTitle, "field 'edtExpenseTitle'", AppCompatEditText.class);
    target.cardExpenseTitle = Utils.findRequiredViewAsType(source, R.id.cardExpenseTitle, "field 'cardExpenseTitle'", CardView.class);
    // Description input, bound as the same three-view label, edit text and card group as the
    // title.
    target.txtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.txtExpenseDescription, "field 'txtExpenseDescription'", TextView.class);
    target.edtExpenseDescription = Utils.findRequiredViewAsType(source, R.id.edtExpenseDescription, "field 'edtExpenseDescription'", AppCompatEditText.class);
    target.cardExpenseDescription = Utils.findRequiredViewAsType(source, R.id.cardExpenseDescription, "field 'cardExpenseDescription'", CardView.class);
    // A standalone label TextView with no edit field or card bound alongside it.
    target.txtExpenseOptional = Utils.findRequiredViewAsType(source, R.id.txtExpenseOptional, "field 'txtExpenseOptional'", TextView.class);
    // Date input adds a LinearLayout to the usual label, edit text and card, so it is a four-view
    // group.
    target.txtExpenseDate = Utils.findRequiredViewAsType(source, R.id.txtExpenseDate, "field 'txtExpenseDate'", TextView.class);
    target.edtExpenseDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseDate, "field 'edtExpenseDate'", AppCompatEditText.class);
    target.cardExpenseDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseDate, "field 'cardExpenseDate'", CardView.class);
    target.llExpenseDate = Utils.findRequiredViewAsType(source, R.id.llExpenseDate, "field 'llExpenseDate'", LinearLayout.class);
    // Payment-mode selector, same seven-view pattern as the vendor group.
    target.txtPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtPaymentMode, "field 'txtPaymentMode'", TextView.class);
    target.txtSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.txtSelectPaymentMode, "field 'txtSelectPaymentMode'", TextView.class);
    target.btnTogglePaymentMode = Utils.findRequiredViewAsType(source, R.id.btnTogglePaymentMode, "field 'btnTogglePaymentMode'", ImageView.class);
    target.rvSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMode, "field 'rvSelectPaymentMode'", RecyclerView.class);
    target.llExpandPaymentMode = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMode, "field 'llExpandPaymentMode'", LinearLayout.class);
    target.cardSelectPaymentMode = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMode, "field 'cardSelectPaymentMode'", CardView.class);
    target.nestedSvPaymentMode = Utils.findRequiredViewAsType(source, R.id.nestedSvPaymentMode, "field 'nestedSvPaymentMode'", NestedScrollView.class);
    // Account selector has eight views: the usual seven, with nestedSvAccount as its scroll view,
    // plus an extra LinearLayout, llSelectAccountDetails, bound after them.
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
    target.txtSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.txtSelectAccountDetails, "field 'txtSelectAccountDetails'", TextView.class);
    target.btnToggleAccountDetails = Utils.findRequiredViewAsType(source, R.id.btnToggleAccountDetails, "field 'btnToggleAccountDetails'", ImageView.class);
    target.rvSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.rvSelectAccountDetails, "field 'rvSelectAccountDetails'", RecyclerView.class);
    target.llExpandAccountDetails = Utils.findRequiredViewAsType(source, R.id.llExpandAccountDetails, "field 'llExpandAccountDetails'", LinearLayout.class);
    target.cardSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.cardSelectAccountDetails, "field 'cardSelectAccountDetails'", CardView.class);
    target.nestedSvAccount = Utils.findRequiredViewAsType(source, R.id.nestedSvAccount, "field 'nestedSvAccount'", NestedScrollView.class);
    target.llSelectAccountDetails = Utils.findRequiredViewAsType(source, R.id.llSelectAccountDetails, "field 'llSelectAccountDetails'", LinearLayout.class);
    // Cheque fields are two label, edit text and card groups, for the date and the number,
    // followed by one LinearLayout, llChequeDetails; the number's label id is txtChequeDDNum while
    // its edit field is edtChequeNum.
    target.txtChequeDate = Utils.findRequiredViewAsType(source, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    target.edtChequeDate = Utils.findRequiredViewAsType(source, R.id.edtChequeDate, "field 'edtChequeDate'", AppCompatEditText.class);
    target.cardExpenseChequeDate = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeDate, "field 'cardExpenseChequeDate'", CardView.class);
    target.txtChequeDDNum = Utils.findRequiredViewAsType(source, R.id.txtChequeDDNum, "field 'txtChequeDDNum'", TextView.class);
    target.edtChequeNum = Utils.findRequiredViewAsType(source, R.id.edtChequeNum, "field 'edtChequeNum'", AppCompatEditText.class);
    target.cardExpenseChequeNum = Utils.findRequiredViewAsType(source, R.id.cardExpenseChequeNum, "field 'cardExpenseChequeNum'", CardView.class);
    target.llChequeDetails = Utils.findRequiredViewAsType(source, R.id.llChequeDetails, "field 'llChequeDetails'", LinearLayout.class);
    // Amount input, bound as a label, an AppCompatEditText and a CardView.
    target.txtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
    target.edtExpenseAmount = Utils.findRequiredViewAsType(source, R.id.edtExpenseAmount, "field 'edtExpenseAmount'", AppCompatEditText.class);
    target.cardExpenseAmount = Utils.findRequiredViewAsType(source, R.id.cardExpenseAmount, "field 'cardExpenseAmount'", CardView.class);
    // Collection-center selector, the last seven-view group, same pattern as the vendor group.
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.txtSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtSelectCollectionCenter, "field 'txtSelectCollectionCenter'", TextView.class);
    target.btnToggleCollectionCenter = Utils.findRequiredViewAsType(source, R.id.btnToggleCollectionCenter, "field 'btnToggleCollectionCenter'", ImageView.class);
    target.rvSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.rvSelectCollectionCenter, "field 'rvSelectCollectionCenter'", RecyclerView.class);
    target.llExpandCollectionCenter = Utils.findRequiredViewAsType(source, R.id.llExpandCollectionCenter, "field 'llExpandCollectionCenter'", LinearLayout.class);
    target.cardSelectCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardSelectCollectionCenter, "field 'cardSelectCollectionCenter'", CardView.class);
    target.nestedSvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nestedSvCollectionCenter, "field 'nestedSvCollectionCenter'", NestedScrollView.class);
    // The button is found and cast in two separate steps because the raw View is needed twice,
    // once for the field and once for the listener; the description names both the field and
    // onViewClicked so a missing id reports both bindings.
    View view = Utils.findRequiredView(source, R.id.btnSubmitExpense, "field 'btnSubmitExpense' and method 'onViewClicked'");
    target.btnSubmitExpense = Utils.castView(view, R.id.btnSubmitExpense, "field 'btnSubmitExpense'", Button.class);
    // Stored here because the listener installed next has to be removed in unbind even after the
    // activity's own button field is cleared.
    submitExpenseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit calls
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // target is the final constructor parameter, so this anonymous listener captures the
      // activity itself, not this binding object; it keeps the activity reachable until unbind
      // detaches it.
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view p0 is not passed on to the
        // activity.
        target.onViewClicked();
      }
    });
    // Bound last, after the listener is attached, so a missing scrollView id throws only after the
    // submit listener is already in place.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  /**
   * Must be called at most once per binding object, and only after a constructor has finished;
   * afterwards every view field on the activity is null and any code that reads one throws
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared right away while the fields below are still
    // nulled through this reference.
    AddExpenseVoucherActivity target = this.target;
    // A second call finds target already null and fails here, before touching any activity field
    // or the button listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so even if a later step threw, a repeated call would still
    // stop at the check above.
    this.target = null;

    // Every view field assigned in the constructor is set back to null, in the same order, so the
    // activity no longer holds references to views of its old layout.
    target.txtInstituteVendor = null;
    target.txtSelectInstituteVendor = null;
    target.btnToggleInstituteVendor = null;
    target.rvSelectInstituteVendor = null;
    target.llExpandInstituteVendor = null;
    target.cardSelectInstituteVendor = null;
    target.nestedSvInstituteVendor = null;
    target.txtInstituteCompany = null;
    target.txtSelectInstituteCompany = null;
    target.btnToggleInstituteCompany = null;
    target.rvSelectInstituteCompany = null;
    target.llExpandInstituteCompany = null;
    target.cardSelectInstituteCompany = null;
    target.nestedSvInstituteCompany = null;
    target.txtExpenseCategory = null;
    target.txtSelectExpenseCategory = null;
    target.btnToggleCategory = null;
    target.rvSelectExpenseCategory = null;
    target.llExpandExpenseCategory = null;
    target.cardSelectExpenseCategory = null;
    target.nestedSvExpenseCategory = null;
    target.txtExpense = null;
    target.txtSelectExpenseSubCategory = null;
    target.btnToggleSubCategory = null;
    target.rvSelectExpenseSubCategory = null;
    target.llExpandExpenseSubCategory = null;
    target.cardSelectExpenseSubCategory = null;
    target.nestedSvExpenseSubCategory = null;
    target.txtInstitute = null;
    target.txtSelectExpenseInstitute = null;
    target.btnToggleInstitute = null;
    target.rvSelectExpenseInstitute = null;
    target.llExpandExpenseInstitute = null;
    target.cardSelectExpenseInstitute = null;
    target.nestedSvExpenseInstitute = null;
    target.txtExpenseTitle = null;
    target.edtExpenseTitle = null;
    target.cardExpenseTitle = null;
    target.txtExpenseDescription = null;
    target.edtExpenseDescription = null;
    target.cardExpenseDescription = null;
    target.txtExpenseOptional = null;
    target.txtExpenseDate = null;
    target.edtExpenseDate = null;
    target.cardExpenseDate = null;
    target.llExpenseDate = null;
    target.txtPaymentMode = null;
    target.txtSelectPaymentMode = null;
    target.btnTogglePaymentMode = null;
    target.rvSelectPaymentMode = null;
    target.llExpandPaymentMode = null;
    target.cardSelectPaymentMode = null;
    target.nestedSvPaymentMode = null;
    target.txtAccount = null;
    target.txtSelectAccountDetails = null;
    target.btnToggleAccountDetails = null;
    target.rvSelectAccountDetails = null;
    target.llExpandAccountDetails = null;
    target.cardSelectAccountDetails = null;
    target.nestedSvAccount = null;
    target.llSelectAccountDetails = null;
    target.txtChequeDate = null;
    target.edtChequeDate = null;
    target.cardExpenseChequeDate = null;
    target.txtChequeDDNum = null;
    target.edtChequeNum = null;
    target.cardExpenseChequeNum = null;
    target.llChequeDetails = null;
    target.txtExpenseAmount = null;
    target.edtExpenseAmount = null;
    target.cardExpenseAmount = null;
    target.txtCollectionCenter = null;
    target.txtSelectCollectionCenter = null;
    target.btnToggleCollectionCenter = null;
    target.rvSelectCollectionCenter = null;
    target.llExpandCollectionCenter = null;
    target.cardSelectCollectionCenter = null;
    target.nestedSvCollectionCenter = null;
    // The button field is cleared here, but the listener is still attached to the view until the
    // step below, which is why submitExpenseView is kept separately.
    target.btnSubmitExpense = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous class, and with it the captured activity, from the
    // button view, so later clicks cannot reach onViewClicked on an unbound activity.
    submitExpenseView.setOnClickListener(null);
    // Nulled last, so this binding object holds no view reference after unbinding.
    submitExpenseView = null;
  }
}
