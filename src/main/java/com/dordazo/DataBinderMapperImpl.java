/*
 * Turns Android layout resource ids and view tag strings into the generated data binding classes
 * for this package's 42 layouts. A static SparseIntArray maps each R.layout id to a local constant
 * from 1 to 42. The single-view getDataBinder switches on that constant, checks the root view's
 * tag against the exact tag string for that layout, and builds the matching BindingImpl. Two
 * lazily loaded holder classes serve the reverse lookups: one maps tag strings back to R.layout
 * ids for getLayoutId, the other maps numeric binding property ids to their names for
 * convertBrIdToString. collectDependencies hands back the base adapters mapper, so layouts not
 * listed here can be resolved by that mapper instead.
 */
package com.dordazo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordazo.databinding.ActivityAddOtOdDashbaordBindingImpl;
import com.dordazo.databinding.ActivityAttendanceHistoryBindingImpl;
import com.dordazo.databinding.ActivityAttendanceModuleBindingImpl;
import com.dordazo.databinding.ActivityCustomViewFinderScannerBindingImpl;
import com.dordazo.databinding.ActivityGuestCourseSelectionBindingImpl;
import com.dordazo.databinding.ActivityGuestUserBindingImpl;
import com.dordazo.databinding.ActivityHostelAttendanceHistoryBindingImpl;
import com.dordazo.databinding.ActivityHostelDirectoryBindingImpl;
import com.dordazo.databinding.ActivityHostelSendMessagesListBindingImpl;
import com.dordazo.databinding.ActivityHostelSendSmsBindingImpl;
import com.dordazo.databinding.ActivityHostelStaffSummaryBindingImpl;
import com.dordazo.databinding.ActivityHostelUserBindingImpl;
import com.dordazo.databinding.ActivityHostelUserProfileBindingImpl;
import com.dordazo.databinding.ActivityHostelWalletTransactionListingBindingImpl;
import com.dordazo.databinding.ActivityOfflineCacheManageBindingImpl;
import com.dordazo.databinding.ActivityOvertimeOdDetailsBindingImpl;
import com.dordazo.databinding.ActivityPendingProceedOvertimeOndutyDashboardBindingImpl;
import com.dordazo.databinding.ActivityStartBindingImpl;
import com.dordazo.databinding.ActivityTakeAttendanceBindingImpl;
import com.dordazo.databinding.ActivityTakeAttendanceByAbsentBindingImpl;
import com.dordazo.databinding.ActivityTakeAttendanceInHostelBindingImpl;
import com.dordazo.databinding.ActivityTakeAttendenceInHostelModuleBindingImpl;
import com.dordazo.databinding.AttendanceShowItemLayoutBindingImpl;
import com.dordazo.databinding.BottomSheetSelectionItemBindingImpl;
import com.dordazo.databinding.CustomToolbarBindingImpl;
import com.dordazo.databinding.DialogCustomMessageBindingImpl;
import com.dordazo.databinding.DialogInstituteCodeBindingImpl;
import com.dordazo.databinding.DialogMessageBindingImpl;
import com.dordazo.databinding.FragmentAddOnDutyRequestBindingImpl;
import com.dordazo.databinding.FragmentAddOvertimeRequestBindingImpl;
import com.dordazo.databinding.FragmentHostelFloorListWithRoomBindingImpl;
import com.dordazo.databinding.FragmentPendingOvertimeOndutyBindingImpl;
import com.dordazo.databinding.FragmentProceedOvertimeOndutyBindingImpl;
import com.dordazo.databinding.HostelDirectoryItemBindingImpl;
import com.dordazo.databinding.HostelRoomItemBindingImpl;
import com.dordazo.databinding.HostelRoomSubItemLayoutBindingImpl;
import com.dordazo.databinding.HostelStaffItemLayoutBindingImpl;
import com.dordazo.databinding.ItemCourseSelectionBindingImpl;
import com.dordazo.databinding.ItemDepartmentSectionWithStandardBindingImpl;
import com.dordazo.databinding.LayoutFlashMessageScreenBindingImpl;
import com.dordazo.databinding.LayoutSelectionListItemBindingImpl;
import com.dordazo.databinding.PocketBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once when the class or its holder
 * classes load, so one instance can serve any number of lookups. Adding a layout means adding a
 * constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder and a tag
 * entry in InnerLayoutIdLookup; if any of the four is missing, that layout either yields null or
 * cannot be found by its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * does not hold. 0 therefore means "not one of our layouts", and the positive check in
   * getDataBinder depends on every constant here staying above 0 and unique.
   */
  private static final int LAYOUT_ACTIVITYADDOTODDASHBAORD = 1;

  private static final int LAYOUT_ACTIVITYATTENDANCEHISTORY = 2;

  private static final int LAYOUT_ACTIVITYATTENDANCEMODULE = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMVIEWFINDERSCANNER = 4;

  private static final int LAYOUT_ACTIVITYGUESTCOURSESELECTION = 5;

  private static final int LAYOUT_ACTIVITYGUESTUSER = 6;

  private static final int LAYOUT_ACTIVITYHOSTELATTENDANCEHISTORY = 7;

  private static final int LAYOUT_ACTIVITYHOSTELDIRECTORY = 8;

  private static final int LAYOUT_ACTIVITYHOSTELSENDMESSAGESLIST = 9;

  private static final int LAYOUT_ACTIVITYHOSTELSENDSMS = 10;

  private static final int LAYOUT_ACTIVITYHOSTELSTAFFSUMMARY = 11;

  private static final int LAYOUT_ACTIVITYHOSTELUSER = 12;

  private static final int LAYOUT_ACTIVITYHOSTELUSERPROFILE = 13;

  private static final int LAYOUT_ACTIVITYHOSTELWALLETTRANSACTIONLISTING = 14;

  private static final int LAYOUT_ACTIVITYOFFLINECACHEMANAGE = 15;

  private static final int LAYOUT_ACTIVITYOVERTIMEODDETAILS = 16;

  private static final int LAYOUT_ACTIVITYPENDINGPROCEEDOVERTIMEONDUTYDASHBOARD = 17;

  private static final int LAYOUT_ACTIVITYSTART = 18;

  private static final int LAYOUT_ACTIVITYTAKEATTENDANCE = 19;

  private static final int LAYOUT_ACTIVITYTAKEATTENDANCEBYABSENT = 20;

  private static final int LAYOUT_ACTIVITYTAKEATTENDANCEINHOSTEL = 21;

  private static final int LAYOUT_ACTIVITYTAKEATTENDENCEINHOSTELMODULE = 22;

  private static final int LAYOUT_ATTENDANCESHOWITEMLAYOUT = 23;

  private static final int LAYOUT_BOTTOMSHEETSELECTIONITEM = 24;

  private static final int LAYOUT_CUSTOMTOOLBAR = 25;

  private static final int LAYOUT_DIALOGCUSTOMMESSAGE = 26;

  private static final int LAYOUT_DIALOGINSTITUTECODE = 27;

  private static final int LAYOUT_DIALOGMESSAGE = 28;

  private static final int LAYOUT_FRAGMENTADDONDUTYREQUEST = 29;

  private static final int LAYOUT_FRAGMENTADDOVERTIMEREQUEST = 30;

  private static final int LAYOUT_FRAGMENTHOSTELFLOORLISTWITHROOM = 31;

  private static final int LAYOUT_FRAGMENTPENDINGOVERTIMEONDUTY = 32;

  private static final int LAYOUT_FRAGMENTPROCEEDOVERTIMEONDUTY = 33;

  private static final int LAYOUT_HOSTELDIRECTORYITEM = 34;

  private static final int LAYOUT_HOSTELROOMITEM = 35;

  private static final int LAYOUT_HOSTELROOMSUBITEMLAYOUT = 36;

  private static final int LAYOUT_HOSTELSTAFFITEMLAYOUT = 37;

  private static final int LAYOUT_ITEMCOURSESELECTION = 38;

  private static final int LAYOUT_ITEMDEPARTMENTSECTIONWITHSTANDARD = 39;

  private static final int LAYOUT_LAYOUTFLASHMESSAGESCREEN = 40;

  private static final int LAYOUT_LAYOUTSELECTIONLISTITEM = 41;

  private static final int LAYOUT_POCKETBOTTOMSHEET = 42;

  /**
   * Keyed by the R.layout resource id, with the local constant as the value; the capacity of 42
   * matches the number of puts below and is only a starting size, so more entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs one resource id with exactly one local constant; a repeated resource id would
    // overwrite the earlier value, and a repeated constant would send two layouts to the same
    // switch case and the same BindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_ot_od_dashbaord, LAYOUT_ACTIVITYADDOTODDASHBAORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_history, LAYOUT_ACTIVITYATTENDANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendance_module, LAYOUT_ACTIVITYATTENDANCEMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_view_finder_scanner, LAYOUT_ACTIVITYCUSTOMVIEWFINDERSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guest_course_selection, LAYOUT_ACTIVITYGUESTCOURSESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guest_user, LAYOUT_ACTIVITYGUESTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_attendance_history, LAYOUT_ACTIVITYHOSTELATTENDANCEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_directory, LAYOUT_ACTIVITYHOSTELDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_send_messages_list, LAYOUT_ACTIVITYHOSTELSENDMESSAGESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_send_sms, LAYOUT_ACTIVITYHOSTELSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_staff_summary, LAYOUT_ACTIVITYHOSTELSTAFFSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_user, LAYOUT_ACTIVITYHOSTELUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_user_profile, LAYOUT_ACTIVITYHOSTELUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hostel_wallet_transaction_listing, LAYOUT_ACTIVITYHOSTELWALLETTRANSACTIONLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_cache_manage, LAYOUT_ACTIVITYOFFLINECACHEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overtime_od_details, LAYOUT_ACTIVITYOVERTIMEODDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_proceed_overtime_onduty_dashboard, LAYOUT_ACTIVITYPENDINGPROCEEDOVERTIMEONDUTYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_attendance, LAYOUT_ACTIVITYTAKEATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_attendance_by_absent, LAYOUT_ACTIVITYTAKEATTENDANCEBYABSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_attendance_in_hostel, LAYOUT_ACTIVITYTAKEATTENDANCEINHOSTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_attendence_in_hostel_module, LAYOUT_ACTIVITYTAKEATTENDENCEINHOSTELMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attendance_show_item_layout, LAYOUT_ATTENDANCESHOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_selection_item, LAYOUT_BOTTOMSHEETSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_message, LAYOUT_DIALOGCUSTOMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_institute_code, LAYOUT_DIALOGINSTITUTECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_on_duty_request, LAYOUT_FRAGMENTADDONDUTYREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_overtime_request, LAYOUT_FRAGMENTADDOVERTIMEREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hostel_floor_list_with_room, LAYOUT_FRAGMENTHOSTELFLOORLISTWITHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_overtime_onduty, LAYOUT_FRAGMENTPENDINGOVERTIMEONDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_proceed_overtime_onduty, LAYOUT_FRAGMENTPROCEEDOVERTIMEONDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hostel_directory_item, LAYOUT_HOSTELDIRECTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hostel_room_item, LAYOUT_HOSTELROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hostel_room_sub_item_layout, LAYOUT_HOSTELROOMSUBITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hostel_staff_item_layout, LAYOUT_HOSTELSTAFFITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_selection, LAYOUT_ITEMCOURSESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_section_with_standard, LAYOUT_ITEMDEPARTMENTSECTIONWITHSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flash_message_screen, LAYOUT_LAYOUTFLASHMESSAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_selection_list_item, LAYOUT_LAYOUTSELECTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pocket_bottom_sheet, LAYOUT_POCKETBOTTOMSHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId that was never put in the table, including ids from other modules, comes back
    // as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids that resolved to 1..42 go on; every other value falls through to the final null, so
    // the caller can try other mappers.
    if(localizedLayoutId > 0) {
      // Only the tag on the view passed in is read; it is read once before the switch, so every
      // case compares against the same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag is treated as an error rather than a miss, so the
        // caller gets an exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 42 has its own case, and each case either returns a binding or
      // throws, so once this switch is entered the method never reaches the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDOTODDASHBAORD: {
          // The literal sits on the left of equals, so a tag that is not a String, or is a String
          // with different text, simply fails the match and reaches the throw instead of causing a
          // cast error.
          if ("layout/activity_add_ot_od_dashbaord_0".equals(tag)) {
            return new ActivityAddOtOdDashbaordBindingImpl(component, view);
          }
          // The message names the expected layout and shows the tag that was actually found, which
          // helps tell a wrong view from a view inflated with another layout.
          throw new IllegalArgumentException("The tag for activity_add_ot_od_dashbaord is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEHISTORY: {
          if ("layout/activity_attendance_history_0".equals(tag)) {
            return new ActivityAttendanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATTENDANCEMODULE: {
          if ("layout/activity_attendance_module_0".equals(tag)) {
            return new ActivityAttendanceModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_attendance_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMVIEWFINDERSCANNER: {
          if ("layout/activity_custom_view_finder_scanner_0".equals(tag)) {
            return new ActivityCustomViewFinderScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_view_finder_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESTCOURSESELECTION: {
          if ("layout/activity_guest_course_selection_0".equals(tag)) {
            return new ActivityGuestCourseSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guest_course_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUESTUSER: {
          if ("layout/activity_guest_user_0".equals(tag)) {
            return new ActivityGuestUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guest_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELATTENDANCEHISTORY: {
          if ("layout/activity_hostel_attendance_history_0".equals(tag)) {
            return new ActivityHostelAttendanceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_attendance_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELDIRECTORY: {
          if ("layout/activity_hostel_directory_0".equals(tag)) {
            return new ActivityHostelDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELSENDMESSAGESLIST: {
          if ("layout/activity_hostel_send_messages_list_0".equals(tag)) {
            return new ActivityHostelSendMessagesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_send_messages_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELSENDSMS: {
          if ("layout/activity_hostel_send_sms_0".equals(tag)) {
            return new ActivityHostelSendSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELSTAFFSUMMARY: {
          if ("layout/activity_hostel_staff_summary_0".equals(tag)) {
            return new ActivityHostelStaffSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_staff_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELUSER: {
          if ("layout/activity_hostel_user_0".equals(tag)) {
            return new ActivityHostelUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELUSERPROFILE: {
          if ("layout/activity_hostel_user_profile_0".equals(tag)) {
            return new ActivityHostelUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOSTELWALLETTRANSACTIONLISTING: {
          if ("layout/activity_hostel_wallet_transaction_listing_0".equals(tag)) {
            return new ActivityHostelWalletTransactionListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hostel_wallet_transaction_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINECACHEMANAGE: {
          if ("layout/activity_offline_cache_manage_0".equals(tag)) {
            return new ActivityOfflineCacheManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_cache_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERTIMEODDETAILS: {
          if ("layout/activity_overtime_od_details_0".equals(tag)) {
            return new ActivityOvertimeOdDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overtime_od_details is invalid. Received: " + tag);
        }
        // The tag literal must match the layout resource name character for character; a longer
        // name like this one gets no shortening or normalising.
        case  LAYOUT_ACTIVITYPENDINGPROCEEDOVERTIMEONDUTYDASHBOARD: {
          if ("layout/activity_pending_proceed_overtime_onduty_dashboard_0".equals(tag)) {
            return new ActivityPendingProceedOvertimeOndutyDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_proceed_overtime_onduty_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDANCE: {
          if ("layout/activity_take_attendance_0".equals(tag)) {
            return new ActivityTakeAttendanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDANCEBYABSENT: {
          if ("layout/activity_take_attendance_by_absent_0".equals(tag)) {
            return new ActivityTakeAttendanceByAbsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendance_by_absent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEATTENDANCEINHOSTEL: {
          if ("layout/activity_take_attendance_in_hostel_0".equals(tag)) {
            return new ActivityTakeAttendanceInHostelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendance_in_hostel is invalid. Received: " + tag);
        }
        // The tag text follows the layout name exactly as spelled, so "attendence" here and
        // "attendance" in the case above are two separate layouts with two separate tags.
        case  LAYOUT_ACTIVITYTAKEATTENDENCEINHOSTELMODULE: {
          if ("layout/activity_take_attendence_in_hostel_module_0".equals(tag)) {
            return new ActivityTakeAttendenceInHostelModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_attendence_in_hostel_module is invalid. Received: " + tag);
        }
        // Item-layout cases work like the activity ones: the tag must be the layout name wrapped
        // as "layout/<name>_0", with nothing else accepted.
        case  LAYOUT_ATTENDANCESHOWITEMLAYOUT: {
          if ("layout/attendance_show_item_layout_0".equals(tag)) {
            return new AttendanceShowItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for attendance_show_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSELECTIONITEM: {
          if ("layout/bottom_sheet_selection_item_0".equals(tag)) {
            return new BottomSheetSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_selection_item is invalid. Received: " + tag);
        }
        // A toolbar view reaching this case must carry exactly "layout/custom_toolbar_0"; a view
        // with any other tag, even from a different known layout, throws here instead of being
        // redirected.
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new CustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMMESSAGE: {
          if ("layout/dialog_custom_message_0".equals(tag)) {
            return new DialogCustomMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSTITUTECODE: {
          if ("layout/dialog_institute_code_0".equals(tag)) {
            return new DialogInstituteCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_institute_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDONDUTYREQUEST: {
          if ("layout/fragment_add_on_duty_request_0".equals(tag)) {
            return new FragmentAddOnDutyRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_on_duty_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDOVERTIMEREQUEST: {
          if ("layout/fragment_add_overtime_request_0".equals(tag)) {
            return new FragmentAddOvertimeRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_overtime_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOSTELFLOORLISTWITHROOM: {
          if ("layout/fragment_hostel_floor_list_with_room_0".equals(tag)) {
            return new FragmentHostelFloorListWithRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hostel_floor_list_with_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPENDINGOVERTIMEONDUTY: {
          if ("layout/fragment_pending_overtime_onduty_0".equals(tag)) {
            return new FragmentPendingOvertimeOndutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_overtime_onduty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROCEEDOVERTIMEONDUTY: {
          if ("layout/fragment_proceed_overtime_onduty_0".equals(tag)) {
            return new FragmentProceedOvertimeOndutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_proceed_overtime_onduty is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELDIRECTORYITEM: {
          if ("layout/hostel_directory_item_0".equals(tag)) {
            return new HostelDirectoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hostel_directory_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELROOMITEM: {
          if ("layout/hostel_room_item_0".equals(tag)) {
            return new HostelRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hostel_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELROOMSUBITEMLAYOUT: {
          if ("layout/hostel_room_sub_item_layout_0".equals(tag)) {
            return new HostelRoomSubItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hostel_room_sub_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOSTELSTAFFITEMLAYOUT: {
          if ("layout/hostel_staff_item_layout_0".equals(tag)) {
            return new HostelStaffItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hostel_staff_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESELECTION: {
          if ("layout/item_course_selection_0".equals(tag)) {
            return new ItemCourseSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEPARTMENTSECTIONWITHSTANDARD: {
          if ("layout/item_department_section_with_standard_0".equals(tag)) {
            return new ItemDepartmentSectionWithStandardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_department_section_with_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLASHMESSAGESCREEN: {
          if ("layout/layout_flash_message_screen_0".equals(tag)) {
            return new LayoutFlashMessageScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_flash_message_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSELECTIONLISTITEM: {
          if ("layout/layout_selection_list_item_0".equals(tag)) {
            return new LayoutSelectionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_selection_list_item is invalid. Received: " + tag);
        }
        // Constant 42, the last one, and the top of the 1..42 range the lookup table fills.
        case  LAYOUT_POCKETBOTTOMSHEET: {
          if ("layout/pocket_bottom_sheet_0".equals(tag)) {
            return new PocketBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pocket_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id did not resolve to a local constant.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for known layouts whose first view is tagged alike.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // The null check comes before the map lookup, so a null tag yields 0 here and is never
      // passed to the map.
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys is what first loads that holder class and runs its static
    // block, so the tag map is only built the first time a tag lookup is made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test before unboxing is needed because the map returns null for a missing key;
    // unboxing that null straight into the int result would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // First use here loads InnerBrLookup and fills its table; later calls reuse it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding property names, indexed by the numeric ids 0 to 8; as a nested static
   * class it is loaded on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 9 matches the nine puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is bound to "_all"; ids 1 to 8 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "historyModel");
      sKeys.put(2, "hostelData");
      sKeys.put(3, "itemClickListener");
      sKeys.put(4, "performClick");
      sKeys.put(5, "position");
      sKeys.put(6, "presenter");
      sKeys.put(7, "roomData");
      sKeys.put(8, "subData");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Its 42 keys are the same strings the
   * single-view getDataBinder compares against, and each value is the R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP turns into the matching local constant.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with room for 42 entries, matching the puts below; a repeated tag key would keep
     * only the last layout id put for it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key has the same shape: "layout/", then the resource name, then "_0", and the value
      // is that same resource's id, so a tag and its layout can be traced back and forth.
      sKeys.put("layout/activity_add_ot_od_dashbaord_0", R.layout.activity_add_ot_od_dashbaord);
      sKeys.put("layout/activity_attendance_history_0", R.layout.activity_attendance_history);
      sKeys.put("layout/activity_attendance_module_0", R.layout.activity_attendance_module);
      sKeys.put("layout/activity_custom_view_finder_scanner_0", R.layout.activity_custom_view_finder_scanner);
      sKeys.put("layout/activity_guest_course_selection_0", R.layout.activity_guest_course_selection);
      sKeys.put("layout/activity_guest_user_0", R.layout.activity_guest_user);
      sKeys.put("layout/activity_hostel_attendance_history_0", R.layout.activity_hostel_attendance_history);
      sKeys.put("layout/activity_hostel_directory_0", R.layout.activity_hostel_directory);
      sKeys.put("layout/activity_hostel_send_messages_list_0", R.layout.activity_hostel_send_messages_list);
      sKeys.put("layout/activity_hostel_send_sms_0", R.layout.activity_hostel_send_sms);
      sKeys.put("layout/activity_hostel_staff_summary_0", R.layout.activity_hostel_staff_summary);
      sKeys.put("layout/activity_hostel_user_0", R.layout.activity_hostel_user);
      sKeys.put("layout/activity_hostel_user_profile_0", R.layout.activity_hostel_user_profile);
      sKeys.put("layout/activity_hostel_wallet_transaction_listing_0", R.layout.activity_hostel_wallet_transaction_listing);
      sKeys.put("layout/activity_offline_cache_manage_0", R.layout.activity_offline_cache_manage);
      sKeys.put("layout/activity_overtime_od_details_0", R.layout.activity_overtime_od_details);
      sKeys.put("layout/activity_pending_proceed_overtime_onduty_dashboard_0", R.layout.activity_pending_proceed_overtime_onduty_dashboard);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_take_attendance_0", R.layout.activity_take_attendance);
      sKeys.put("layout/activity_take_attendance_by_absent_0", R.layout.activity_take_attendance_by_absent);
      sKeys.put("layout/activity_take_attendance_in_hostel_0", R.layout.activity_take_attendance_in_hostel);
      sKeys.put("layout/activity_take_attendence_in_hostel_module_0", R.layout.activity_take_attendence_in_hostel_module);
      sKeys.put("layout/attendance_show_item_layout_0", R.layout.attendance_show_item_layout);
      sKeys.put("layout/bottom_sheet_selection_item_0", R.layout.bottom_sheet_selection_item);
      sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      sKeys.put("layout/dialog_custom_message_0", R.layout.dialog_custom_message);
      sKeys.put("layout/dialog_institute_code_0", R.layout.dialog_institute_code);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/fragment_add_on_duty_request_0", R.layout.fragment_add_on_duty_request);
      sKeys.put("layout/fragment_add_overtime_request_0", R.layout.fragment_add_overtime_request);
      sKeys.put("layout/fragment_hostel_floor_list_with_room_0", R.layout.fragment_hostel_floor_list_with_room);
      sKeys.put("layout/fragment_pending_overtime_onduty_0", R.layout.fragment_pending_overtime_onduty);
      sKeys.put("layout/fragment_proceed_overtime_onduty_0", R.layout.fragment_proceed_overtime_onduty);
      sKeys.put("layout/hostel_directory_item_0", R.layout.hostel_directory_item);
      sKeys.put("layout/hostel_room_item_0", R.layout.hostel_room_item);
      sKeys.put("layout/hostel_room_sub_item_layout_0", R.layout.hostel_room_sub_item_layout);
      sKeys.put("layout/hostel_staff_item_layout_0", R.layout.hostel_staff_item_layout);
      sKeys.put("layout/item_course_selection_0", R.layout.item_course_selection);
      sKeys.put("layout/item_department_section_with_standard_0", R.layout.item_department_section_with_standard);
      sKeys.put("layout/layout_flash_message_screen_0", R.layout.layout_flash_message_screen);
      sKeys.put("layout/layout_selection_list_item_0", R.layout.layout_selection_list_item);
      sKeys.put("layout/pocket_bottom_sheet_0", R.layout.pocket_bottom_sheet);
    }
  }
}
