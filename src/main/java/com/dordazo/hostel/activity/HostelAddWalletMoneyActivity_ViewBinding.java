/*
 * Looks up each view the wallet top-up screen uses under a given root view and stores it in the
 * matching field of the activity; unbind undoes that. Three views also get a debounced click
 * listener: the cheque date, the payment date and the submit button. All three listeners forward
 * the clicked view to the activity's single onViewClicked method, which must tell them apart by
 * the view. The constructor must run once the layout is in place, and unbind may run only once per
 * binding.
 */
package com.dordazo.hostel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class HostelAddWalletMoneyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HostelAddWalletMoneyActivity target;

  /**
   * The three clickable views are kept here as well as in the activity's fields, so unbind can
   * still remove their listeners after it has cleared those fields.
   */
  private View txtChequeDateView;

  private View txtPaymentDateView;

  private View btnSubmitPaymentView;

  public HostelAddWalletMoneyActivity_ViewBinding(HostelAddWalletMoneyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public HostelAddWalletMoneyActivity_ViewBinding(final HostelAddWalletMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup finds the id under source and casts it to the given class. If the view
    // is absent or of another type, it throws with the quoted description, so a layout change that
    // drops or retypes one of these ids fails here at bind time rather than later.
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.recyclerViewPaymentType = Utils.findRequiredViewAsType(source, R.id.recyclerViewPaymentType, "field 'recyclerViewPaymentType'", RecyclerView.class);
    target.linearPaymentTypeContainer = Utils.findRequiredViewAsType(source, R.id.linearPaymentTypeContainer, "field 'linearPaymentTypeContainer'", LinearLayout.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.cardType, "field 'cardType'", CardView.class);
    target.nsvPaymentType = Utils.findRequiredViewAsType(source, R.id.nsvPaymentType, "field 'nsvPaymentType'", NestedScrollView.class);
    target.etChequeNumber = Utils.findRequiredViewAsType(source, R.id.etChequeNumber, "field 'etChequeNumber'", AppCompatEditText.class);
    // For each clickable view, the view is looked up once untyped, then cast into the field, and
    // the same reference is kept for the listener. The local variable is reused for all three.
    view = Utils.findRequiredView(source, R.id.txtChequeDate, "field 'txtChequeDate' and method 'onViewClicked'");
    target.txtChequeDate = Utils.castView(view, R.id.txtChequeDate, "field 'txtChequeDate'", TextView.class);
    txtChequeDateView = view;
    // The debouncing listener drops further clicks until the main thread has run once after the
    // first, so quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChequeBankName = Utils.findRequiredViewAsType(source, R.id.etChequeBankName, "field 'etChequeBankName'", AppCompatEditText.class);
    target.etChequeBankBranchName = Utils.findRequiredViewAsType(source, R.id.etChequeBankBranchName, "field 'etChequeBankBranchName'", AppCompatEditText.class);
    target.linearChequeDetailsContainer = Utils.findRequiredViewAsType(source, R.id.linearChequeDetailsContainer, "field 'linearChequeDetailsContainer'", LinearLayout.class);
    // The payment date follows the same pattern as the cheque date: typed field, kept reference,
    // and clicks forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtPaymentDate, "field 'txtPaymentDate' and method 'onViewClicked'");
    target.txtPaymentDate = Utils.castView(view, R.id.txtPaymentDate, "field 'txtPaymentDate'", TextView.class);
    txtPaymentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardViewWalletDate = Utils.findRequiredViewAsType(source, R.id.cardViewWalletDate, "field 'cardViewWalletDate'", CardView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
    target.cardViewDescription = Utils.findRequiredViewAsType(source, R.id.cardViewDescription, "field 'cardViewDescription'", CardView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    target.cardViewAmount = Utils.findRequiredViewAsType(source, R.id.cardViewAmount, "field 'cardViewAmount'", CardView.class);
    target.txtCollectionCenter = Utils.findRequiredViewAsType(source, R.id.txtCollectionCenter, "field 'txtCollectionCenter'", TextView.class);
    target.imgCollectionCenter = Utils.findRequiredViewAsType(source, R.id.imgCollectionCenter, "field 'imgCollectionCenter'", ImageView.class);
    target.recyclerViewCollectionCenter = Utils.findRequiredViewAsType(source, R.id.recyclerViewCollectionCenter, "field 'recyclerViewCollectionCenter'", RecyclerView.class);
    target.linearCollectionCenterContainer = Utils.findRequiredViewAsType(source, R.id.linearCollectionCenterContainer, "field 'linearCollectionCenterContainer'", LinearLayout.class);
    target.cardTypeCollectionCenter = Utils.findRequiredViewAsType(source, R.id.cardTypeCollectionCenter, "field 'cardTypeCollectionCenter'", CardView.class);
    target.nsvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.nsvCollectionCenter, "field 'nsvCollectionCenter'", NestedScrollView.class);
    target.imgPaymentModeExpand = Utils.findRequiredViewAsType(source, R.id.imgPaymentModeExpand, "field 'imgPaymentModeExpand'", ImageView.class);
    target.scrollViewParent = Utils.findRequiredViewAsType(source, R.id.scrollViewParent, "field 'scrollViewParent'", ScrollView.class);
    // The submit button uses the same pattern, so submission also arrives through onViewClicked
    // with the button as the argument.
    view = Utils.findRequiredView(source, R.id.btnSubmitPayment, "field 'btnSubmitPayment' and method 'onViewClicked'");
    target.btnSubmitPayment = Utils.castView(view, R.id.btnSubmitPayment, "field 'btnSubmitPayment'", Button.class);
    btnSubmitPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChequeStatus = Utils.findRequiredViewAsType(source, R.id.txtChequeStatus, "field 'txtChequeStatus'", TextView.class);
    target.imgChequeStatusExpand = Utils.findRequiredViewAsType(source, R.id.imgChequeStatusExpand, "field 'imgChequeStatusExpand'", ImageView.class);
    target.recyclerViewChequeStatus = Utils.findRequiredViewAsType(source, R.id.recyclerViewChequeStatus, "field 'recyclerViewChequeStatus'", RecyclerView.class);
    target.linearChequeStatusContainer = Utils.findRequiredViewAsType(source, R.id.linearChequeStatusContainer, "field 'linearChequeStatusContainer'", LinearLayout.class);
    target.nsvChequeStatus = Utils.findRequiredViewAsType(source, R.id.nsvChequeStatus, "field 'nsvChequeStatus'", NestedScrollView.class);
    target.linearPaymentTypeParent = Utils.findRequiredViewAsType(source, R.id.linearPaymentTypeParent, "field 'linearPaymentTypeParent'", LinearLayout.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    // Bound without a cast, so any view type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.checkBoxStudent = Utils.findRequiredViewAsType(source, R.id.checkBoxStudent, "field 'checkBoxStudent'", CheckBox.class);
    target.checkBoxParent1 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent1, "field 'checkBoxParent1'", CheckBox.class);
    target.checkBoxParent2 = Utils.findRequiredViewAsType(source, R.id.checkBoxParent2, "field 'checkBoxParent2'", CheckBox.class);
    target.tvCollectionCenter = Utils.findRequiredViewAsType(source, R.id.tvCollectionCenter, "field 'tvCollectionCenter'", TextView.class);
  }

  @Override
  public void unbind() {
    HostelAddWalletMoneyActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views of a layout it no longer
    // shows.
    target.txtType = null;
    target.recyclerViewPaymentType = null;
    target.linearPaymentTypeContainer = null;
    target.cardType = null;
    target.nsvPaymentType = null;
    target.etChequeNumber = null;
    target.txtChequeDate = null;
    target.etChequeBankName = null;
    target.etChequeBankBranchName = null;
    target.linearChequeDetailsContainer = null;
    target.txtPaymentDate = null;
    target.cardViewWalletDate = null;
    target.etDescription = null;
    target.cardViewDescription = null;
    target.etAmount = null;
    target.cardViewAmount = null;
    target.txtCollectionCenter = null;
    target.imgCollectionCenter = null;
    target.recyclerViewCollectionCenter = null;
    target.linearCollectionCenterContainer = null;
    target.cardTypeCollectionCenter = null;
    target.nsvCollectionCenter = null;
    target.imgPaymentModeExpand = null;
    target.scrollViewParent = null;
    target.btnSubmitPayment = null;
    target.txtChequeStatus = null;
    target.imgChequeStatusExpand = null;
    target.recyclerViewChequeStatus = null;
    target.linearChequeStatusContainer = null;
    target.nsvChequeStatus = null;
    target.linearPaymentTypeParent = null;
    target.txtStudentName = null;
    target.line = null;
    target.checkBoxStudent = null;
    target.checkBoxParent1 = null;
    target.checkBoxParent2 = null;
    target.tvCollectionCenter = null;

    // Listeners are removed through the kept references, since the activity's own fields for these
    // views are already null here. The anonymous listeners hold the activity, so leaving them
    // attached would keep it reachable from the views.
    txtChequeDateView.setOnClickListener(null);
    txtChequeDateView = null;
    txtPaymentDateView.setOnClickListener(null);
    txtPaymentDateView = null;
    btnSubmitPaymentView.setOnClickListener(null);
    btnSubmitPaymentView = null;
  }
}
