/*
 * Binds the views of an inflated profile layout to fields of UserProfileActivity, and sends taps
 * on twenty of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by id under a root view, checks that it has the type the activity field expects, and
 * assigns it. For each clickable view it also keeps the plain View in a private field here, so
 * that unbind can later detach the listener. unbind reverses both steps: it nulls every activity
 * field, then removes every listener. It works once per binding, and a second call throws.
 */
package com.dordazo.userDirectoryModule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dordazo.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The only state is the bound activity plus one View per clickable control. A null target means
 * the binding has already been cleared.
 */
public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind. Its null check is how a repeated
   * unbind is detected.
   */
  private UserProfileActivity target;

  /**
   * Held apart from the activity's typed field because unbind nulls that field first, and still
   * needs this reference to remove the click listener afterwards.
   */
  private View txtStudentPhoneNumberView;

  /**
   * Only the second of the six numbered cards gets a listener, so it is the only one stored here.
   */
  private View constraintCard2View;

  private View cardViewUserDetailsView;

  private View cardViewExamDetailsView;

  /**
   * Here the text view itself takes the tap, not the card around it.
   */
  private View txtAttendanceAnalysisDetailsView;

  private View txtChangeProfilePictureView;

  private View cardViewWalletTransactionView;

  private View cardViewResultAnalysisView;

  /**
   * Like the other card holders, this is non-null from the end of the constructor until unbind
   * clears it.
   */
  private View cardViewGPSInfoView;

  private View cardViewAttendanceAnalysisPunchInPunchOutWebViewView;

  private View txtFeeManagerDetailsView;

  /**
   * The parent chat and call holders below refer to image views, not cards. They are still stored
   * as plain View, since only setOnClickListener is needed on them.
   */
  private View parent1ChatView;

  private View parent2ChatView;

  private View imgStudentChatButtonView;

  private View parent1CallView;

  private View parent2CallView;

  private View cardViewHostelProfileView;

  private View cardFacultyLeaveDetailsView;

  private View cardFacultySalaryDetailsView;

  /**
   * Last of the twenty stored clickable views. Each one added to the constructor needs a matching
   * field here and a matching pair of lines in unbind.
   */
  private View cardFacultyAttendanceDetailView;

  /**
   * Searches from the window's decor view. Every id must therefore already exist in the activity's
   * window, so this must run after the content view is set, or the first required lookup throws.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a wrong view type throws out of the constructor
   * partway through. Fields and listeners set before that point stay set on the activity, but this
   * binding is never returned, so nothing can unbind them.
   */
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    // A scratch holder reused for each clickable view, across lookup, cast, storage and listener
    // registration.
    View view;
    // findRequiredViewAsType looks up and casts in one call. The quoted text is only used in the
    // exception message when the id is missing or the view has another type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // Clickable views use two steps: findRequiredView returns a plain View, which is kept for
    // unbind, and castView then checks the type for the activity field. The message names both the
    // field and onViewClicked, because both depend on this id.
    view = Utils.findRequiredView(source, R.id.txtStudentPhoneNumber, "field 'txtStudentPhoneNumber' and method 'onViewClicked'");
    target.txtStudentPhoneNumber = Utils.castView(view, R.id.txtStudentPhoneNumber, "field 'txtStudentPhoneNumber'", TextView.class);
    txtStudentPhoneNumberView = view;
    // ButterKnife's debouncing listener runs doClick for the first tap. It ignores further taps
    // until it re-enables itself on a later main-thread post. Its enabled flag is shared by all
    // such listeners, so a quick tap on a second bound view can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty handlers forward the tapped view to the same activity method. The view
        // argument is the only thing that tells the sources apart, so a new clickable id must also
        // be handled there.
        target.onViewClicked(p0);
      }
    });
    target.txtParentDetails = Utils.findRequiredViewAsType(source, R.id.txtParentDetails, "field 'txtParentDetails'", TextView.class);
    // The cast needs the layout element under this id to be a CircleImageView or a subclass of it.
    target.civProfilePic = Utils.findRequiredViewAsType(source, R.id.civProfilePic, "field 'civProfilePic'", CircleImageView.class);
    // The field name and the id differ: mAppBarLayout is bound to R.id.app_bar. Renaming either
    // one means editing this line.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.profileContainer = Utils.findRequiredViewAsType(source, R.id.profileContainer, "field 'profileContainer'", CoordinatorLayout.class);
    // The field named include is typed NestedScrollView. The view under R.id.include must be that
    // type, or castView throws.
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", NestedScrollView.class);
    target.constraintCard1 = Utils.findRequiredViewAsType(source, R.id.constraintCard1, "field 'constraintCard1'", CardView.class);
    view = Utils.findRequiredView(source, R.id.constraintCard2, "field 'constraintCard2' and method 'onViewClicked'");
    target.constraintCard2 = Utils.castView(view, R.id.constraintCard2, "field 'constraintCard2'", CardView.class);
    constraintCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cards 3 to 6 are bound for the activity to use directly and get no click handling.
    target.constraintCard3 = Utils.findRequiredViewAsType(source, R.id.constraintCard3, "field 'constraintCard3'", CardView.class);
    target.constraintCard4 = Utils.findRequiredViewAsType(source, R.id.constraintCard4, "field 'constraintCard4'", CardView.class);
    target.constraintCard5 = Utils.findRequiredViewAsType(source, R.id.constraintCard5, "field 'constraintCard5'", CardView.class);
    target.constraintCard6 = Utils.findRequiredViewAsType(source, R.id.constraintCard6, "field 'constraintCard6'", CardView.class);
    target.txtParent1Name = Utils.findRequiredViewAsType(source, R.id.txtParent1Name, "field 'txtParent1Name'", TextView.class);
    target.txtParent1Contact = Utils.findRequiredViewAsType(source, R.id.txtParent1Contact, "field 'txtParent1Contact'", TextView.class);
    target.txtParent2Name = Utils.findRequiredViewAsType(source, R.id.txtParent2Name, "field 'txtParent2Name'", TextView.class);
    target.txtParent2Contact = Utils.findRequiredViewAsType(source, R.id.txtParent2Contact, "field 'txtParent2Contact'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtGrNumber = Utils.findRequiredViewAsType(source, R.id.txtGrNumber, "field 'txtGrNumber'", TextView.class);
    // The spelling parent1ContectCard is used for both the id and the field. Changing one without
    // the other breaks the lookup or the assignment.
    target.parent1ContectCard = Utils.findRequiredViewAsType(source, R.id.parent1ContectCard, "field 'parent1ContectCard'", CardView.class);
    target.parent2ContectCard = Utils.findRequiredViewAsType(source, R.id.parent2ContectCard, "field 'parent2ContectCard'", CardView.class);
    target.rvAttendanceAnalysis = Utils.findRequiredViewAsType(source, R.id.rvAttendanceAnalysis, "field 'rvAttendanceAnalysis'", RecyclerView.class);
    target.rvExamAnalysis = Utils.findRequiredViewAsType(source, R.id.rvExamAnalysis, "field 'rvExamAnalysis'", RecyclerView.class);
    target.rvClassDetails = Utils.findRequiredViewAsType(source, R.id.rvClassDetails, "field 'rvClassDetails'", RecyclerView.class);
    target.txtUserDetails = Utils.findRequiredViewAsType(source, R.id.txtUserDetails, "field 'txtUserDetails'", TextView.class);
    // The card takes the tap, while the txtUserDetails label just above is bound only as text.
    view = Utils.findRequiredView(source, R.id.cardViewUserDetails, "field 'cardViewUserDetails' and method 'onViewClicked'");
    target.cardViewUserDetails = Utils.castView(view, R.id.cardViewUserDetails, "field 'cardViewUserDetails'", CardView.class);
    cardViewUserDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewExamDetails, "field 'cardViewExamDetails' and method 'onViewClicked'");
    target.cardViewExamDetails = Utils.castView(view, R.id.cardViewExamDetails, "field 'cardViewExamDetails'", CardView.class);
    cardViewExamDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both call icons are typed AppCompatImageView, which is narrower than ImageView. A plain
    // ImageView in the layout under these ids would fail the type check.
    target.imgCallDoubleContact = Utils.findRequiredViewAsType(source, R.id.imgCallDoubleContact, "field 'imgCallDoubleContact'", AppCompatImageView.class);
    target.imgCallSingleContact = Utils.findRequiredViewAsType(source, R.id.imgCallSingleContact, "field 'imgCallSingleContact'", AppCompatImageView.class);
    target.contactLinerCard = Utils.findRequiredViewAsType(source, R.id.contactLinerCard, "field 'contactLinerCard'", LinearLayout.class);
    target.rvFeeManager = Utils.findRequiredViewAsType(source, R.id.rvFeeManager, "field 'rvFeeManager'", RecyclerView.class);
    target.contactCard = Utils.findRequiredViewAsType(source, R.id.contactCard, "field 'contactCard'", ConstraintLayout.class);
    // Unlike most sections, the tap target here is the TextView itself, so taps on the surrounding
    // area are not forwarded.
    view = Utils.findRequiredView(source, R.id.txtAttendanceAnalysisDetails, "field 'txtAttendanceAnalysisDetails' and method 'onViewClicked'");
    target.txtAttendanceAnalysisDetails = Utils.castView(view, R.id.txtAttendanceAnalysisDetails, "field 'txtAttendanceAnalysisDetails'", TextView.class);
    txtAttendanceAnalysisDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtRoleName = Utils.findRequiredViewAsType(source, R.id.txtRoleName, "field 'txtRoleName'", TextView.class);
    target.txtExamAnalysis = Utils.findRequiredViewAsType(source, R.id.txtExamAnalysis, "field 'txtExamAnalysis'", TextView.class);
    target.txtFeeManager = Utils.findRequiredViewAsType(source, R.id.txtFeeManager, "field 'txtFeeManager'", TextView.class);
    target.txtOtherDetails = Utils.findRequiredViewAsType(source, R.id.txtOtherDetails, "field 'txtOtherDetails'", TextView.class);
    // The QR and barcode image views, and the QR card, are display-only here, with no listener.
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    target.cardViewQRCode = Utils.findRequiredViewAsType(source, R.id.cardViewQRCode, "field 'cardViewQRCode'", CardView.class);
    target.imgBarCode = Utils.findRequiredViewAsType(source, R.id.imgBarCode, "field 'imgBarCode'", ImageView.class);
    target.recyclerViewClassTeacherDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewClassTeacherDetails, "field 'recyclerViewClassTeacherDetails'", RecyclerView.class);
    target.linearFacultyClassTeacherContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultyClassTeacherContainer, "field 'linearFacultyClassTeacherContainer'", LinearLayout.class);
    target.recyclerViewSubjectTeacherDetails = Utils.findRequiredViewAsType(source, R.id.recyclerViewSubjectTeacherDetails, "field 'recyclerViewSubjectTeacherDetails'", RecyclerView.class);
    target.linearFacultySubjectTeacherContainer = Utils.findRequiredViewAsType(source, R.id.linearFacultySubjectTeacherContainer, "field 'linearFacultySubjectTeacherContainer'", LinearLayout.class);
    target.cardViewFacultyDetails = Utils.findRequiredViewAsType(source, R.id.cardViewFacultyDetails, "field 'cardViewFacultyDetails'", CardView.class);
    // The profile picture change control is a TextView with a listener. The CircleImageView bound
    // earlier receives no taps through this binding.
    view = Utils.findRequiredView(source, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture' and method 'onViewClicked'");
    target.txtChangeProfilePicture = Utils.castView(view, R.id.txtChangeProfilePicture, "field 'txtChangeProfilePicture'", TextView.class);
    txtChangeProfilePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remarkCount = Utils.findRequiredViewAsType(source, R.id.remarkCount, "field 'remarkCount'", TextView.class);
    target.txtStudentUniqueNumber = Utils.findRequiredViewAsType(source, R.id.txtStudentUniqueNumber, "field 'txtStudentUniqueNumber'", TextView.class);
    target.linearGRNumberContainer = Utils.findRequiredViewAsType(source, R.id.linearGRNumberContainer, "field 'linearGRNumberContainer'", LinearLayout.class);
    target.cardRemark = Utils.findRequiredViewAsType(source, R.id.cardRemark, "field 'cardRemark'", CardView.class);
    target.txtWalletTransaction = Utils.findRequiredViewAsType(source, R.id.txtWalletTransaction, "field 'txtWalletTransaction'", TextView.class);
    // The wallet card is clickable, and its txtWalletTransaction label is not.
    view = Utils.findRequiredView(source, R.id.cardViewWalletTransaction, "field 'cardViewWalletTransaction' and method 'onViewClicked'");
    target.cardViewWalletTransaction = Utils.castView(view, R.id.cardViewWalletTransaction, "field 'cardViewWalletTransaction'", CardView.class);
    cardViewWalletTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtResultAnalysis = Utils.findRequiredViewAsType(source, R.id.txtResultAnalysis, "field 'txtResultAnalysis'", TextView.class);
    // Same pattern: the card is clickable and the txtResultAnalysis label is plain.
    view = Utils.findRequiredView(source, R.id.cardViewResultAnalysis, "field 'cardViewResultAnalysis' and method 'onViewClicked'");
    target.cardViewResultAnalysis = Utils.castView(view, R.id.cardViewResultAnalysis, "field 'cardViewResultAnalysis'", CardView.class);
    cardViewResultAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGPSInfo = Utils.findRequiredViewAsType(source, R.id.txtGPSInfo, "field 'txtGPSInfo'", TextView.class);
    // The GPS info card takes taps, and the label bound just before it does not.
    view = Utils.findRequiredView(source, R.id.cardViewGPSInfo, "field 'cardViewGPSInfo' and method 'onViewClicked'");
    target.cardViewGPSInfo = Utils.castView(view, R.id.cardViewGPSInfo, "field 'cardViewGPSInfo'", CardView.class);
    cardViewGPSInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLeaveAnalysis = Utils.findRequiredViewAsType(source, R.id.txtLeaveAnalysis, "field 'txtLeaveAnalysis'", TextView.class);
    // The leave analysis card gets no listener, unlike the cards around it. Its taps reach
    // onViewClicked only if the activity adds a handler itself.
    target.cardViewLeaveAnalysis = Utils.findRequiredViewAsType(source, R.id.cardViewLeaveAnalysis, "field 'cardViewLeaveAnalysis'", CardView.class);
    target.txtAttendanceAnalysisPunchInPunchOutWebView = Utils.findRequiredViewAsType(source, R.id.txtAttendanceAnalysisPunchInPunchOutWebView, "field 'txtAttendanceAnalysisPunchInPunchOutWebView'", TextView.class);
    // A long id, reused unchanged for the field, the stored holder and the messages.
    view = Utils.findRequiredView(source, R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView, "field 'cardViewAttendanceAnalysisPunchInPunchOutWebView' and method 'onViewClicked'");
    target.cardViewAttendanceAnalysisPunchInPunchOutWebView = Utils.castView(view, R.id.cardViewAttendanceAnalysisPunchInPunchOutWebView, "field 'cardViewAttendanceAnalysisPunchInPunchOutWebView'", CardView.class);
    cardViewAttendanceAnalysisPunchInPunchOutWebViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFeesWebView = Utils.findRequiredViewAsType(source, R.id.txtFeesWebView, "field 'txtFeesWebView'", TextView.class);
    // The fees web-view card is not clickable. The fee manager details text that follows is.
    target.cardViewFeesWebView = Utils.findRequiredViewAsType(source, R.id.cardViewFeesWebView, "field 'cardViewFeesWebView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.txtFeeManagerDetails, "field 'txtFeeManagerDetails' and method 'onViewClicked'");
    target.txtFeeManagerDetails = Utils.castView(view, R.id.txtFeeManagerDetails, "field 'txtFeeManagerDetails'", TextView.class);
    txtFeeManagerDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Parent 1 chat and, below it, parent 2 chat, the student chat button and both call icons are
    // ImageView types that each forward taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.parent1Chat, "field 'parent1Chat' and method 'onViewClicked'");
    target.parent1Chat = Utils.castView(view, R.id.parent1Chat, "field 'parent1Chat'", ImageView.class);
    parent1ChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent2Chat, "field 'parent2Chat' and method 'onViewClicked'");
    target.parent2Chat = Utils.castView(view, R.id.parent2Chat, "field 'parent2Chat'", ImageView.class);
    parent2ChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgStudentChatButton, "field 'imgStudentChatButton' and method 'onViewClicked'");
    target.imgStudentChatButton = Utils.castView(view, R.id.imgStudentChatButton, "field 'imgStudentChatButton'", ImageView.class);
    imgStudentChatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent1Call, "field 'parent1Call' and method 'onViewClicked'");
    target.parent1Call = Utils.castView(view, R.id.parent1Call, "field 'parent1Call'", ImageView.class);
    parent1CallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent2Call, "field 'parent2Call' and method 'onViewClicked'");
    target.parent2Call = Utils.castView(view, R.id.parent2Call, "field 'parent2Call'", ImageView.class);
    parent2CallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hostel profile card gets the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.cardViewHostelProfile, "field 'cardViewHostelProfile' and method 'onViewClicked'");
    target.cardViewHostelProfile = Utils.castView(view, R.id.cardViewHostelProfile, "field 'cardViewHostelProfile'", CardView.class);
    cardViewHostelProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtExamDetails = Utils.findRequiredViewAsType(source, R.id.txtExamDetails, "field 'txtExamDetails'", TextView.class);
    target.txtFacultyLeave = Utils.findRequiredViewAsType(source, R.id.txtFacultyLeave, "field 'txtFacultyLeave'", TextView.class);
    // The faculty leave, salary and attendance cards each get a listener, and their text labels
    // are bound without one.
    view = Utils.findRequiredView(source, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails' and method 'onViewClicked'");
    target.cardFacultyLeaveDetails = Utils.castView(view, R.id.cardFacultyLeaveDetails, "field 'cardFacultyLeaveDetails'", CardView.class);
    cardFacultyLeaveDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFacultySalary = Utils.findRequiredViewAsType(source, R.id.txtFacultySalary, "field 'txtFacultySalary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails' and method 'onViewClicked'");
    target.cardFacultySalaryDetails = Utils.castView(view, R.id.cardFacultySalaryDetails, "field 'cardFacultySalaryDetails'", CardView.class);
    cardFacultySalaryDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtFacultyAttendance = Utils.findRequiredViewAsType(source, R.id.txtFacultyAttendance, "field 'txtFacultyAttendance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail' and method 'onViewClicked'");
    target.cardFacultyAttendanceDetail = Utils.castView(view, R.id.cardFacultyAttendanceDetail, "field 'cardFacultyAttendanceDetail'", CardView.class);
    cardFacultyAttendanceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final lookup. Once this line completes, every activity field is non-null and all twenty
    // holders are set.
    target.llFacultyDetail = Utils.findRequiredViewAsType(source, R.id.llFacultyDetail, "field 'llFacultyDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second call finds target already null and throws, rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a later call hits the guard above even while this run is
    // still going.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any activity code that
    // uses these fields after unbind will see null.
    target.progressbar = null;
    target.txtName = null;
    target.txtStudentPhoneNumber = null;
    target.txtParentDetails = null;
    target.civProfilePic = null;
    target.mAppBarLayout = null;
    target.profileContainer = null;
    target.include = null;
    target.constraintCard1 = null;
    target.constraintCard2 = null;
    target.constraintCard3 = null;
    target.constraintCard4 = null;
    target.constraintCard5 = null;
    target.constraintCard6 = null;
    target.txtParent1Name = null;
    target.txtParent1Contact = null;
    target.txtParent2Name = null;
    target.txtParent2Contact = null;
    target.txtEmail = null;
    target.txtGrNumber = null;
    target.parent1ContectCard = null;
    target.parent2ContectCard = null;
    target.rvAttendanceAnalysis = null;
    target.rvExamAnalysis = null;
    target.rvClassDetails = null;
    target.txtUserDetails = null;
    target.cardViewUserDetails = null;
    target.cardViewExamDetails = null;
    target.imgCallDoubleContact = null;
    target.imgCallSingleContact = null;
    target.contactLinerCard = null;
    target.rvFeeManager = null;
    target.contactCard = null;
    target.txtAttendanceAnalysisDetails = null;
    target.txtRoleName = null;
    target.txtExamAnalysis = null;
    target.txtFeeManager = null;
    target.txtOtherDetails = null;
    target.imgQRCode = null;
    target.cardViewQRCode = null;
    target.imgBarCode = null;
    target.recyclerViewClassTeacherDetails = null;
    target.linearFacultyClassTeacherContainer = null;
    target.recyclerViewSubjectTeacherDetails = null;
    target.linearFacultySubjectTeacherContainer = null;
    target.cardViewFacultyDetails = null;
    target.txtChangeProfilePicture = null;
    target.remarkCount = null;
    target.txtStudentUniqueNumber = null;
    target.linearGRNumberContainer = null;
    target.cardRemark = null;
    target.txtWalletTransaction = null;
    target.cardViewWalletTransaction = null;
    target.txtResultAnalysis = null;
    target.cardViewResultAnalysis = null;
    target.txtGPSInfo = null;
    target.cardViewGPSInfo = null;
    target.txtLeaveAnalysis = null;
    target.cardViewLeaveAnalysis = null;
    target.txtAttendanceAnalysisPunchInPunchOutWebView = null;
    target.cardViewAttendanceAnalysisPunchInPunchOutWebView = null;
    target.txtFeesWebView = null;
    target.cardViewFeesWebView = null;
    target.txtFeeManagerDetails = null;
    target.parent1Chat = null;
    target.parent2Chat = null;
    target.imgStudentChatButton = null;
    target.parent1Call = null;
    target.parent2Call = null;
    target.cardViewHostelProfile = null;
    target.txtExamDetails = null;
    target.txtFacultyLeave = null;
    target.cardFacultyLeaveDetails = null;
    target.txtFacultySalary = null;
    target.cardFacultySalaryDetails = null;
    target.txtFacultyAttendance = null;
    target.cardFacultyAttendanceDetail = null;
    target.llFacultyDetail = null;

    // Each listener is an anonymous class that captures the activity. Removing it stops clicks
    // reaching the activity and ends the view's reference to it. These holders are non-null here,
    // because a constructor that throws never yields a binding to unbind.
    txtStudentPhoneNumberView.setOnClickListener(null);
    txtStudentPhoneNumberView = null;
    constraintCard2View.setOnClickListener(null);
    constraintCard2View = null;
    cardViewUserDetailsView.setOnClickListener(null);
    cardViewUserDetailsView = null;
    cardViewExamDetailsView.setOnClickListener(null);
    cardViewExamDetailsView = null;
    txtAttendanceAnalysisDetailsView.setOnClickListener(null);
    txtAttendanceAnalysisDetailsView = null;
    txtChangeProfilePictureView.setOnClickListener(null);
    txtChangeProfilePictureView = null;
    cardViewWalletTransactionView.setOnClickListener(null);
    cardViewWalletTransactionView = null;
    cardViewResultAnalysisView.setOnClickListener(null);
    cardViewResultAnalysisView = null;
    cardViewGPSInfoView.setOnClickListener(null);
    cardViewGPSInfoView = null;
    cardViewAttendanceAnalysisPunchInPunchOutWebViewView.setOnClickListener(null);
    cardViewAttendanceAnalysisPunchInPunchOutWebViewView = null;
    txtFeeManagerDetailsView.setOnClickListener(null);
    txtFeeManagerDetailsView = null;
    parent1ChatView.setOnClickListener(null);
    parent1ChatView = null;
    parent2ChatView.setOnClickListener(null);
    parent2ChatView = null;
    imgStudentChatButtonView.setOnClickListener(null);
    imgStudentChatButtonView = null;
    parent1CallView.setOnClickListener(null);
    parent1CallView = null;
    parent2CallView.setOnClickListener(null);
    parent2CallView = null;
    cardViewHostelProfileView.setOnClickListener(null);
    cardViewHostelProfileView = null;
    cardFacultyLeaveDetailsView.setOnClickListener(null);
    cardFacultyLeaveDetailsView = null;
    cardFacultySalaryDetailsView.setOnClickListener(null);
    cardFacultySalaryDetailsView = null;
    cardFacultyAttendanceDetailView.setOnClickListener(null);
    // Last of the twenty listener removals. It mirrors the final clickable view set up in the
    // constructor.
    cardFacultyAttendanceDetailView = null;
  }
}
