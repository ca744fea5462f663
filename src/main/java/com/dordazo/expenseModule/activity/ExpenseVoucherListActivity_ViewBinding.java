/*
 * Looks up the views of an expense voucher list screen by resource id and stores each in a field
 * of ExpenseVoucherListActivity, then clears those fields on request. Construction does every
 * lookup at once, from either the activity's own window or a view hierarchy passed in. The target
 * activity is the only state, and unbind uses it to know whether the bindings are still live. The
 * activity must create this object after its layout is in place, and call unbind at most once
 * afterwards.
 */
package com.dordazo.expenseModule.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dordazo.R;
import com.dordazo.canteenmodule.CanteenUtils.MaterialSpinner;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release every bound
 * view with one unbind call when its views go away.
 */
public class ExpenseVoucherListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it is non-null between construction and the
     * first unbind, and null afterwards, which is how a repeated unbind is detected.
     */
    private ExpenseVoucherListActivity target;

    /**
     * Uses the activity's window decor view as the lookup root, so the activity's content view
     * must already be set; otherwise none of the ids below are found and the first required lookup
     * throws.
     */
    public ExpenseVoucherListActivity_ViewBinding(ExpenseVoucherListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source for one id, so source must contain the whole layout, including
     * the bottom sheet and its filter sections, not just part of it.
     */
    public ExpenseVoucherListActivity_ViewBinding(ExpenseVoucherListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // text, if the id is missing or the view is not of the given class. Lookups run in order,
        // so a failure leaves the fields assigned before it set and the rest untouched.
        target.tabLayoutExpenseList = Utils.findRequiredViewAsType(source, R.id.tabLayoutExpenseList, "field 'tabLayoutExpenseList'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPagerExpenseList = Utils.findRequiredViewAsType(source, R.id.viewPagerExpenseList, "field 'viewPagerExpenseList'", ViewPager.class);
        // Uses the untyped lookup, so viewBlur stays a plain View and any widget type with this id
        // is accepted; only its absence causes an error.
        target.viewBlur = Utils.findRequiredView(source, R.id.viewBlur, "field 'viewBlur'");
        // From here on the fields belong to the bottom sheet: a clear button, a title, a close
        // button and the toolbar row that holds them.
        target.btnClearFilerExpense = Utils.findRequiredViewAsType(source, R.id.btnClearFilerExpense, "field 'btnClearFilerExpense'", Button.class);
        target.txtBottomSheetToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txtBottomSheetToolbarTitle, "field 'txtBottomSheetToolbarTitle'", TextView.class);
        target.ibBottomSheetClose = Utils.findRequiredViewAsType(source, R.id.ibBottomSheetClose, "field 'ibBottomSheetClose'", ImageButton.class);
        target.bottomSheetToolbar = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_toolbar, "field 'bottomSheetToolbar'", LinearLayout.class);
        // Vendor, company, category, institute and payment method each bind the same six views: a
        // label, a toggle icon, a card, a RecyclerView of choices, an expandable container and a
        // scroll view. Adding another filter means adding the same six lookups and six matching
        // nulls in unbind.
        target.txtSelectFilterVendor = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterVendor, "field 'txtSelectFilterVendor'", TextView.class);
        target.btnToggleFilterVendor = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterVendor, "field 'btnToggleFilterVendor'", ImageView.class);
        target.cardSelectVendor = Utils.findRequiredViewAsType(source, R.id.cardSelectVendor, "field 'cardSelectVendor'", CardView.class);
        target.rvSelectVendor = Utils.findRequiredViewAsType(source, R.id.rvSelectVendor, "field 'rvSelectVendor'", RecyclerView.class);
        target.llExpandVendor = Utils.findRequiredViewAsType(source, R.id.llExpandVendor, "field 'llExpandVendor'", LinearLayout.class);
        target.nestedSvFilterVendor = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterVendor, "field 'nestedSvFilterVendor'", NestedScrollView.class);
        target.txtSelectFilterCompany = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterCompany, "field 'txtSelectFilterCompany'", TextView.class);
        target.btnToggleFilterCompany = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterCompany, "field 'btnToggleFilterCompany'", ImageView.class);
        target.cardSelectCompany = Utils.findRequiredViewAsType(source, R.id.cardSelectCompany, "field 'cardSelectCompany'", CardView.class);
        target.rvSelectCompany = Utils.findRequiredViewAsType(source, R.id.rvSelectCompany, "field 'rvSelectCompany'", RecyclerView.class);
        target.llExpandCompany = Utils.findRequiredViewAsType(source, R.id.llExpandCompany, "field 'llExpandCompany'", LinearLayout.class);
        target.nestedSvFilterCompany = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterCompany, "field 'nestedSvFilterCompany'", NestedScrollView.class);
        // Category and institute look up their RecyclerView before their card, unlike the other
        // filters. Each lookup is independent of the others, so this order changes nothing except
        // which missing view is reported first.
        target.txtSelectFilterCategory = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterCategory, "field 'txtSelectFilterCategory'", TextView.class);
        target.btnToggleCategory = Utils.findRequiredViewAsType(source, R.id.btnToggleCategory, "field 'btnToggleCategory'", ImageView.class);
        target.rvSelectCategory = Utils.findRequiredViewAsType(source, R.id.rvSelectCategory, "field 'rvSelectCategory'", RecyclerView.class);
        target.llExpandCategory = Utils.findRequiredViewAsType(source, R.id.llExpandCategory, "field 'llExpandCategory'", LinearLayout.class);
        target.cardSelectCategory = Utils.findRequiredViewAsType(source, R.id.cardSelectCategory, "field 'cardSelectCategory'", CardView.class);
        target.nestedSvFilterCategory = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterCategory, "field 'nestedSvFilterCategory'", NestedScrollView.class);
        target.txtSelectFilterInstitute = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterInstitute, "field 'txtSelectFilterInstitute'", TextView.class);
        target.btnToggleInstitute = Utils.findRequiredViewAsType(source, R.id.btnToggleInstitute, "field 'btnToggleInstitute'", ImageView.class);
        target.rvSelectInstitute = Utils.findRequiredViewAsType(source, R.id.rvSelectInstitute, "field 'rvSelectInstitute'", RecyclerView.class);
        target.llExpandInstitute = Utils.findRequiredViewAsType(source, R.id.llExpandInstitute, "field 'llExpandInstitute'", LinearLayout.class);
        target.cardSelectInstitute = Utils.findRequiredViewAsType(source, R.id.cardSelectInstitute, "field 'cardSelectInstitute'", CardView.class);
        target.nestedSvFilterInstitute = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterInstitute, "field 'nestedSvFilterInstitute'", NestedScrollView.class);
        target.txtSelectFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txtSelectFilterPaymentMethod, "field 'txtSelectFilterPaymentMethod'", TextView.class);
        target.btnToggleFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.btnToggleFilterPaymentMethod, "field 'btnToggleFilterPaymentMethod'", ImageView.class);
        target.cardSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cardSelectPaymentMethod, "field 'cardSelectPaymentMethod'", CardView.class);
        target.rvSelectPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rvSelectPaymentMethod, "field 'rvSelectPaymentMethod'", RecyclerView.class);
        target.llExpandPaymentMethod = Utils.findRequiredViewAsType(source, R.id.llExpandPaymentMethod, "field 'llExpandPaymentMethod'", LinearLayout.class);
        target.nestedSvFilterPaymentMethod = Utils.findRequiredViewAsType(source, R.id.nestedSvFilterPaymentMethod, "field 'nestedSvFilterPaymentMethod'", NestedScrollView.class);
        // The from and to date filters each bind an editable field, a clear icon and an enclosing
        // card, three views per date.
        target.edtExpenseFromDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseFromDate, "field 'edtExpenseFromDate'", AppCompatEditText.class);
        target.btFilterFromDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterFromDateClear, "field 'btFilterFromDateClear'", ImageView.class);
        target.expenseFromDateCard = Utils.findRequiredViewAsType(source, R.id.expenseFromDateCard, "field 'expenseFromDateCard'", CardView.class);
        target.edtExpenseToDate = Utils.findRequiredViewAsType(source, R.id.edtExpenseToDate, "field 'edtExpenseToDate'", AppCompatEditText.class);
        target.btFilterToDateClear = Utils.findRequiredViewAsType(source, R.id.btFilterToDateClear, "field 'btFilterToDateClear'", ImageView.class);
        target.expenseToDateCard = Utils.findRequiredViewAsType(source, R.id.expenseToDateCard, "field 'expenseToDateCard'", CardView.class);
        // MaterialSpinner comes from the canteen module's utilities, so the status filter's layout
        // must use that exact class for the type check to pass.
        target.spFilterStatus = Utils.findRequiredViewAsType(source, R.id.spFilterStatus, "field 'spFilterStatus'", MaterialSpinner.class);
        target.linearEntryList = Utils.findRequiredViewAsType(source, R.id.linearEntryList, "field 'linearEntryList'", LinearLayout.class);
        target.btnFilterExpenseList = Utils.findRequiredViewAsType(source, R.id.btnFilterExpenseList, "field 'btnFilterExpenseList'", Button.class);
        target.llAllExpenseList = Utils.findRequiredViewAsType(source, R.id.llAllExpenseList, "field 'llAllExpenseList'", LinearLayout.class);
        // The bottom sheet card and the CoordinatorLayout are both bound as fields, which gives
        // the activity direct handles to the sheet and to its parent coordinator.
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", CardView.class);
        target.coordinateLayout = Utils.findRequiredViewAsType(source, R.id.coordinateLayout, "field 'coordinateLayout'", CoordinatorLayout.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", RelativeLayout.class);
    }

    /**
     * Removes the activity's references to every bound view so the views can be released. After
     * this call, any activity code that reads these fields gets null.
     */
    @Override
    public void unbind() {
        ExpenseVoucherListActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must make sure this
        // runs exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields are nulled, so even if clearing were
        // interrupted, a later unbind call would still be rejected.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, in the same order, so every lookup
        // added above needs a matching line here or that view stays referenced after unbind.
        target.tabLayoutExpenseList = null;
        target.appBarLayout = null;
        target.viewPagerExpenseList = null;
        target.viewBlur = null;
        target.btnClearFilerExpense = null;
        target.txtBottomSheetToolbarTitle = null;
        target.ibBottomSheetClose = null;
        target.bottomSheetToolbar = null;
        target.txtSelectFilterVendor = null;
        target.btnToggleFilterVendor = null;
        target.cardSelectVendor = null;
        target.rvSelectVendor = null;
        target.llExpandVendor = null;
        target.nestedSvFilterVendor = null;
        target.txtSelectFilterCompany = null;
        target.btnToggleFilterCompany = null;
        target.cardSelectCompany = null;
        target.rvSelectCompany = null;
        target.llExpandCompany = null;
        target.nestedSvFilterCompany = null;
        target.txtSelectFilterCategory = null;
        target.btnToggleCategory = null;
        target.rvSelectCategory = null;
        target.llExpandCategory = null;
        target.cardSelectCategory = null;
        target.nestedSvFilterCategory = null;
        target.txtSelectFilterInstitute = null;
        target.btnToggleInstitute = null;
        target.rvSelectInstitute = null;
        target.llExpandInstitute = null;
        target.cardSelectInstitute = null;
        target.nestedSvFilterInstitute = null;
        target.txtSelectFilterPaymentMethod = null;
        target.btnToggleFilterPaymentMethod = null;
        target.cardSelectPaymentMethod = null;
        target.rvSelectPaymentMethod = null;
        target.llExpandPaymentMethod = null;
        target.nestedSvFilterPaymentMethod = null;
        target.edtExpenseFromDate = null;
        target.btFilterFromDateClear = null;
        target.expenseFromDateCard = null;
        target.edtExpenseToDate = null;
        target.btFilterToDateClear = null;
        target.expenseToDateCard = null;
        target.spFilterStatus = null;
        target.linearEntryList = null;
        target.btnFilterExpenseList = null;
        target.llAllExpenseList = null;
        target.bottomSheet = null;
        target.coordinateLayout = null;
        target.mainContainer = null;
    }
}
