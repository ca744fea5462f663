/*
 * Connects each view field of a SubjectCardHolder to its view in the card layout, then releases
 * those references on unbind. The constructor looks up each id in the source view's hierarchy and
 * casts the view to the field's type. A missing view or a wrong type stops construction, and the
 * quoted field description names the field in the error. unbind can succeed only once per binding,
 * because it clears the target it works on.
 */
package com.dordazo.HomeWorkModule.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordazo.R;

public class HomeWorkSubjectAdapter$SubjectCardHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private HomeWorkSubjectAdapter.SubjectCardHolder target;

  /**
   * Must run on the UI thread; each lookup searches source and its descendants for the given id.
   */
  @UiThread
  public HomeWorkSubjectAdapter$SubjectCardHolder_ViewBinding(HomeWorkSubjectAdapter.SubjectCardHolder target,
      View source) {
    this.target = target;

    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
    target.rvAttechmentName = Utils.findRequiredViewAsType(source, R.id.rvAttechmentName, "field 'rvAttechmentName'", RecyclerView.class);
    target.cardHomeWork = Utils.findRequiredViewAsType(source, R.id.card_HomeWork, "field 'cardHomeWork'", CardView.class);
    target.edtHWDescription = Utils.findRequiredViewAsType(source, R.id.edtHWDescription, "field 'edtHWDescription'", AppCompatEditText.class);
    target.imgAttechment = Utils.findRequiredViewAsType(source, R.id.imgAttechment, "field 'imgAttechment'", ImageView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.imgDone = Utils.findRequiredViewAsType(source, R.id.imgDone, "field 'imgDone'", ImageView.class);
    target.txtHomeworkSave = Utils.findRequiredViewAsType(source, R.id.txtHomeworkSave, "field 'txtHomeworkSave'", TextView.class);
    target.txtGivenByData = Utils.findRequiredViewAsType(source, R.id.txtGivenByData, "field 'txtGivenByData'", TextView.class);
    target.linearGivenByContainer = Utils.findRequiredViewAsType(source, R.id.linearGivenByContainer, "field 'linearGivenByContainer'", LinearLayout.class);
    target.linearMediaContainer = Utils.findRequiredViewAsType(source, R.id.linearMediaContainer, "field 'linearMediaContainer'", LinearLayout.class);
    target.lytHomeWorkContainer = Utils.findRequiredViewAsType(source, R.id.lytHomeWorkContainer, "field 'lytHomeWorkContainer'", LinearLayout.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.imgReport, "field 'imgReport'", ImageView.class);
    target.lytBgBorder = Utils.findRequiredViewAsType(source, R.id.lytBgBorder, "field 'lytBgBorder'", LinearLayout.class);
    // Uses the uncast lookup because the field is a plain View.
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.txtHomeWorkStatus = Utils.findRequiredViewAsType(source, R.id.txtHomeWorkStatus, "field 'txtHomeWorkStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the holder can still be
    // reached for the nulling below.
    HomeWorkSubjectAdapter.SubjectCardHolder target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views.
    target.txtSubjectName = null;
    target.rvAttechmentName = null;
    target.cardHomeWork = null;
    target.edtHWDescription = null;
    target.imgAttechment = null;
    target.imgEdit = null;
    target.imgDone = null;
    target.txtHomeworkSave = null;
    target.txtGivenByData = null;
    target.linearGivenByContainer = null;
    target.linearMediaContainer = null;
    target.lytHomeWorkContainer = null;
    target.imgReport = null;
    target.lytBgBorder = null;
    target.viewBottom = null;
    target.txtHomeWorkStatus = null;
  }
}
