/*
 * Looks up the confirm-admission dialogue's views in a root view, stores each in the dialogue's
 * matching field, and attaches a single click handler to the submit button. The lookups run in
 * order during construction and fail on any missing id or wrong view type. unbind() clears every
 * field, removes the submit listener through its kept reference, and may be called only once.
 */
package com.dordazo.inquiryModule.activityDialogue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Only the dialogue and the submit button are kept, because the submit button is the one view
 * given a listener.
 */
public class ConfirmAdmissionDialogue_ViewBinding implements Unbinder {
  private ConfirmAdmissionDialogue target;

  /**
   * Kept apart from the dialogue's field so the listener can still be removed in unbind() after
   * that field is set to null.
   */
  private View btnSubmitConfirmAdmissionView;

  public ConfirmAdmissionDialogue_ViewBinding(ConfirmAdmissionDialogue target) {
    // Searches the whole window from its decor view, so the dialogue's content view must be set
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmAdmissionDialogue_ViewBinding(final ConfirmAdmissionDialogue target,
      View source) {
    this.target = target;

    // Each call throws if the id is not under the root view or the view is not the requested
    // class, with the quoted text naming the field, so a successful construction never leaves one
    // of these fields null.
    target.txtInquiryType = Utils.findRequiredViewAsType(source, R.id.txtInquiryType, "field 'txtInquiryType'", TextView.class);
    target.linearLayoutView = Utils.findRequiredViewAsType(source, R.id.linearLayoutView, "field 'linearLayoutView'", LinearLayout.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
    target.txtStandardName = Utils.findRequiredViewAsType(source, R.id.txtStandardName, "field 'txtStandardName'", TextView.class);
    target.txtClassName = Utils.findRequiredViewAsType(source, R.id.txtClassName, "field 'txtClassName'", TextView.class);
    target.txtSelectClassName = Utils.findRequiredViewAsType(source, R.id.txtSelectClassName, "field 'txtSelectClassName'", TextView.class);
    target.btnToggleClassName = Utils.findRequiredViewAsType(source, R.id.btnToggleClassName, "field 'btnToggleClassName'", ImageView.class);
    target.rvSelectClassList = Utils.findRequiredViewAsType(source, R.id.rvSelectClassList, "field 'rvSelectClassList'", RecyclerView.class);
    target.llExpandClassList = Utils.findRequiredViewAsType(source, R.id.llExpandClassList, "field 'llExpandClassList'", LinearLayout.class);
    target.cardSelectClassName = Utils.findRequiredViewAsType(source, R.id.cardSelectClassName, "field 'cardSelectClassName'", CardView.class);
    target.nestedSvClassList = Utils.findRequiredViewAsType(source, R.id.nestedSvClassList, "field 'nestedSvClassList'", NestedScrollView.class);
    target.txtSubjectList = Utils.findRequiredViewAsType(source, R.id.txtSubjectList, "field 'txtSubjectList'", TextView.class);
    target.btToggleSubjectList = Utils.findRequiredViewAsType(source, R.id.btToggleSubjectList, "field 'btToggleSubjectList'", ImageView.class);
    target.cbSelectAllSubject = Utils.findRequiredViewAsType(source, R.id.cbSelectAllSubject, "field 'cbSelectAllSubject'", CheckBox.class);
    target.rvSelectSubjectList = Utils.findRequiredViewAsType(source, R.id.rvSelectSubjectList, "field 'rvSelectSubjectList'", RecyclerView.class);
    target.llExpandSubjectList = Utils.findRequiredViewAsType(source, R.id.llExpandSubjectList, "field 'llExpandSubjectList'", LinearLayout.class);
    target.cardViewSubjectList = Utils.findRequiredViewAsType(source, R.id.cardViewSubjectList, "field 'cardViewSubjectList'", CardView.class);
    target.nestedSvSubjectList = Utils.findRequiredViewAsType(source, R.id.nestedSvSubjectList, "field 'nestedSvSubjectList'", NestedScrollView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    target.edtGrNumber = Utils.findRequiredViewAsType(source, R.id.edtGrNumber, "field 'edtGrNumber'", AppCompatEditText.class);
    target.cardViewGrNumber = Utils.findRequiredViewAsType(source, R.id.cardViewGrNumber, "field 'cardViewGrNumber'", CardView.class);
    target.cbTempGrNumber = Utils.findRequiredViewAsType(source, R.id.cbTempGrNumber, "field 'cbTempGrNumber'", CheckBox.class);
    View view;
    // Found as a plain View first so the same reference can be kept for unbind() and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmitConfirmAdmission, "field 'btnSubmitConfirmAdmission' and method 'onViewClicked'");
    target.btnSubmitConfirmAdmission = Utils.castView(view, R.id.btnSubmitConfirmAdmission, "field 'btnSubmitConfirmAdmission'", Button.class);
    btnSubmitConfirmAdmissionView = view;
    // The debouncing listener ignores a repeat click that arrives before the first is handled, so
    // a fast double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the clicked view is not passed on; this handler
        // serves only the submit button.
        target.onViewClicked();
      }
    });
    // These lookups come after the listener setup, but their order does not matter because none of
    // them depends on another.
    target.cardViewPopUpBackGround = Utils.findRequiredViewAsType(source, R.id.cardViewPopUpBackGround, "field 'cardViewPopUpBackGround'", CardView.class);
    target.llMainLayoutOfPopUp = Utils.findRequiredViewAsType(source, R.id.llMainLayoutOfPopUp, "field 'llMainLayoutOfPopUp'", RelativeLayout.class);
    target.txtSubjects = Utils.findRequiredViewAsType(source, R.id.txtSubjects, "field 'txtSubjects'", TextView.class);
    target.llSubjectList = Utils.findRequiredViewAsType(source, R.id.llSubjectList, "field 'llSubjectList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConfirmAdmissionDialogue target = this.target;
    // Guards against a second unbind(), because the first call leaves the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is always caught by the check above.
    this.target = null;

    // After this block all of the dialogue's bound view fields are null, so dialogue code that
    // runs after unbinding and reads them will find null.
    target.txtInquiryType = null;
    target.linearLayoutView = null;
    target.txtStudentName = null;
    target.txtPhoneNumber = null;
    target.txtStandardName = null;
    target.txtClassName = null;
    target.txtSelectClassName = null;
    target.btnToggleClassName = null;
    target.rvSelectClassList = null;
    target.llExpandClassList = null;
    target.cardSelectClassName = null;
    target.nestedSvClassList = null;
    target.txtSubjectList = null;
    target.btToggleSubjectList = null;
    target.cbSelectAllSubject = null;
    target.rvSelectSubjectList = null;
    target.llExpandSubjectList = null;
    target.cardViewSubjectList = null;
    target.nestedSvSubjectList = null;
    target.txtGrNumber = null;
    target.edtGrNumber = null;
    target.cardViewGrNumber = null;
    target.cbTempGrNumber = null;
    target.btnSubmitConfirmAdmission = null;
    target.cardViewPopUpBackGround = null;
    target.llMainLayoutOfPopUp = null;
    target.txtSubjects = null;
    target.llSubjectList = null;

    // Uses the kept reference because the dialogue's btnSubmitConfirmAdmission field is already
    // null at this point.
    btnSubmitConfirmAdmissionView.setOnClickListener(null);
    btnSubmitConfirmAdmissionView = null;
  }
}
