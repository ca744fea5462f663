/*
 * Declares the app's HTTP endpoints for Retrofit, which builds a working client from this
 * interface at runtime. Each method pairs one server operation with a request shape and a response
 * model, and the configured converter parses the reply into that model. Most paths are full URLs,
 * which override the Retrofit base URL; the few relative paths, such as the attendance-setting and
 * chat calls, resolve against that base URL instead. Bodies are form-encoded fields or multipart
 * parts. Call results must be executed or enqueued by the caller, while Observable<Response<T>>
 * results start a request on each subscription and hand back the raw Response. The interface
 * itself holds no state.
 */
package com.dordazo.retrofit.retrofitClasses;

import com.google.gson.JsonObject;
import com.dordazo.DataUtils.MultiInstituteResponse;
import com.dordazo.DataUtils.OfflineAudienceResponse;
import com.dordazo.DataUtils.RightsResponse;
import com.dordazo.attendance.model.AttendanceHistoryModel;
import com.dordazo.attendance.model.ClassWiseTakeAttendanceModel;
import com.dordazo.attendance.model.ClasswiseAttendanceModel;
import com.dordazo.facultyLeaveManagementNew.FacultyHrmsFoldingLeaveMainListModel;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsChatCommentSendSmsUserList;
import com.dordazo.facultyLeaveManagementNew.model.facultyHrmsOnBehalfOfStaffList;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentAddModel;
import com.dordazo.facultyLeaveManagementNew.model.facultyLeaveChatCommentListModel;
import com.dordazo.facultyLeaveManagementNew.model.facultySandwichRuleModel;
import com.dordazo.hostel.model.FloorListWithRoomDataFile;
import com.dordazo.hostel.model.HostelAttendanceHistoryModel;
import com.dordazo.hostel.model.HostelDashboardFlagModel;
import com.dordazo.hostel.model.HostelDataFile;
import com.dordazo.hostel.model.HostelFloorListDataFile;
import com.dordazo.hostel.model.HostelMultipleFloorListModel;
import com.dordazo.hostel.model.HostelMultipleRoomListModel;
import com.dordazo.hostel.model.HostelQrUserDirectorySearch;
import com.dordazo.hostel.model.HostelSearchUserModel;
import com.dordazo.hostel.model.HostelSmsBalanceModel;
import com.dordazo.hostel.model.HostelSmsHistoryListModel;
import com.dordazo.hostel.model.HostelStaffListDataFile;
import com.dordazo.hostel.model.HostelTakeAttendanceDataFile;
import com.dordazo.hostel.model.HostelTypeListDataFile;
import com.dordazo.hostel.model.HostelUserCountForModel;
import com.dordazo.hostel.model.HostelUserDataFile;
import com.dordazo.hostel.model.HostelUserDirectorySearch;
import com.dordazo.hostel.model.HostelWalletTransactionDataFile;
import com.dordazo.hostel.model.HostelWingListDataFile;
import com.dordazo.hostel.model.InstituteDetailDataFile;
import com.dordazo.hostel.model.UserDetailDataFile;
import com.dordazo.hrmsModule.model.FacultyAttandanceHistoryModel;
import com.dordazo.hrmsModule.model.FacultyMonthWiseLeavebalanceSummaryModel;
import com.dordazo.hrmsModule.model.FacultySalaryHistoryModel;
import com.dordazo.hrmsModule.model.FacultySalaryPayrollStructureModel;
import com.dordazo.hrmsModule.model.HrmsLeaveBalanceDetailModel;
import com.dordazo.model.AddVoiceNoteModel;
import com.dordazo.model.AllClassRoomListForFilterModel;
import com.dordazo.model.AllMaterialFileListModel;
import com.dordazo.model.AllMaterialStoreListModel;
import com.dordazo.model.AnnouncementDashboardModel;
import com.dordazo.model.AnnouncementDeleteModel;
import com.dordazo.model.AnnouncementInstituteDataModel;
import com.dordazo.model.AnnouncementLikeStatusModel;
import com.dordazo.model.AnnouncementLikeViewModel;
import com.dordazo.model.AnnouncementListModel;
import com.dordazo.model.AnnouncementUserCountModel;
import com.dordazo.model.AttendanceSyncData;
import com.dordazo.model.AuthenticationCountryListModel;
import com.dordazo.model.AuthenticationLoginDataModel;
import com.dordazo.model.AuthenticationRegisterFirstPhaseModel;
import com.dordazo.model.AuthenticationSendOtpModel;
import com.dordazo.model.AuthenticationSendRegistrationOtpModel;
import com.dordazo.model.AuthenticationUserRegisterModel;
import com.dordazo.model.BulkSmsListModel;
import com.dordazo.model.BulkSmsPublishModel;
import com.dordazo.model.CanteenListModel;
import com.dordazo.model.CanteenMenuListModel;
import com.dordazo.model.ChatConfiguration;
import com.dordazo.model.ChatTopicCategory;
import com.dordazo.model.ChatUploadAttachmentModel;
import com.dordazo.model.CheckGeneralSettingsModel;
import com.dordazo.model.CheckVoiceCallCreditModel;
import com.dordazo.model.ClassDepartmentModel;
import com.dordazo.model.ClassroomListing;
import com.dordazo.model.DashboardSliderModel;
import com.dordazo.model.DriverModel;
import com.dordazo.model.EmoloyeeDataModel;
import com.dordazo.model.ExamResultReportCardModel;
import com.dordazo.model.ExamResultSubjectwiseSummeryModel;
import com.dordazo.model.ExamScheduleListCalendarDataModel;
import com.dordazo.model.ExpenseAllDueVoucherListModel;
import com.dordazo.model.ExpenseAllVoucherListModel;
import com.dordazo.model.ExpenseCategoryListModel;
import com.dordazo.model.ExpenseCollectionCenterModel;
import com.dordazo.model.ExpenseInstituteCompanyDataModel;
import com.dordazo.model.GenericAPIResponse;
import com.dordazo.model.GenericAPIResponseForCreateMsg;
import com.dordazo.model.GetPayableMonthData;
import com.dordazo.model.GetStudentIdDataFile;
import com.dordazo.model.GetUserBalanceModel;
import com.dordazo.model.GuestCourseModel;
import com.dordazo.model.HolidayClassJobListModel;
import com.dordazo.model.HolidayDataModel;
import com.dordazo.model.HolidayEventCreateModel;
import com.dordazo.model.HomeWorkStudentModel;
import com.dordazo.model.HomeworkResponseModel;
import com.dordazo.model.InquiryClassSubjectListModel;
import com.dordazo.model.InquiryDetailDataModel;
import com.dordazo.model.InquiryDetails;
import com.dordazo.model.InquiryFilterDataModel;
import com.dordazo.model.InquiryFollowList;
import com.dordazo.model.InquiryListModel;
import com.dordazo.model.InquiryNotesListing;
import com.dordazo.model.InquirySaveConfirmedAdmissionModel;
import com.dordazo.model.InquiryStoreResponseModel;
import com.dordazo.model.InquiryTemplateListModel;
import com.dordazo.model.InquiryUserModel;
import com.dordazo.model.InquiryYearsList;
import com.dordazo.model.InstituteProfileModel;
import com.dordazo.model.JwtRefreshTokenModel;
import com.dordazo.model.LeaveReason;
import com.dordazo.model.LeaveStatus;
import com.dordazo.model.LessonPlanLecturesModel;
import com.dordazo.model.LessonPlannerSubjectModel;
import com.dordazo.model.LessonPlannerTopicModel;
import com.dordazo.model.LessonSummaryModel;
import com.dordazo.model.LessonSummaryTopicModel;
import com.dordazo.model.LiveLocationVehicleStatus;
import com.dordazo.model.OnDutyDataModel;
import com.dordazo.model.OvertimeAndOndutyFullDetailsModel;
import com.dordazo.model.OvertimeOnDutyActionResultModel;
import com.dordazo.model.PendingOverTimeOnDutyListModel;
import com.dordazo.model.QuizListModel;
import com.dordazo.model.QuizListNewDataFile;
import com.dordazo.model.RemarkListFacultyAdminModel;
import com.dordazo.model.RemarkTimeLineModel;
import com.dordazo.model.RoleList;
import com.dordazo.model.RouteListModel;
import com.dordazo.model.RouteWayPoints;
import com.dordazo.model.SandwichRuleAPI;
import com.dordazo.model.SaveOnDutyRequestModel;
import com.dordazo.model.SearchInquiryListModel;
import com.dordazo.model.SearchUserProfile;
import com.dordazo.model.SearchUserResultInChatModule;
import com.dordazo.model.SendVoiceMessage;
import com.dordazo.model.SocketURL;
import com.dordazo.model.StatusMessageClass;
import com.dordazo.model.StoreVehicleLogModel;
import com.dordazo.model.TimeTableData;
import com.dordazo.model.TransportationAttendanceAbsentPresentModel;
import com.dordazo.model.TransportationAttendanceReportModel;
import com.dordazo.model.TransportationDashBoardModel;
import com.dordazo.model.TransportationRouteWaypointModel;
import com.dordazo.model.TransportationSendAllSmsModel;
import com.dordazo.model.TransportationSendSMSCountModel;
import com.dordazo.model.TransportationSendSmsModel;
import com.dordazo.model.TransportationStudentModel;
import com.dordazo.model.UserRemarkDetailsModel;
import com.dordazo.model.UserRemarkFlagForWebviewModel;
import com.dordazo.model.UserRemarkTypeCategoryModel;
import com.dordazo.model.UserSummeryDetailsScreen;
import com.dordazo.model.VehicleLiveTracking;
import com.dordazo.model.VoiceMessageListModel;
import com.dordazo.model.WalletCollectionCenter;
import com.dordazo.model.WalletTransactionList;
import com.dordazo.transportation.model.TransportationAttendanceModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit creates one implementation of this interface, and every call site goes through it.
 * Adding an endpoint means declaring one more annotated method here. Two methods may share a path
 * and differ only in their fields or response model, as several below do; the server sees the same
 * request either way, and only the client-side parsing changes.
 */
public interface ApiInterface {

    /**
     * The map is written out as form fields with its keys as the field names. A null key or a null
     * value makes Retrofit throw while it builds the request, so every entry must be filled.
     * HashMap iteration order sets the field order in the body, not the order in which the caller
     * put the entries.
     */
    @POST("https://api.edusuite.example/api/v2/login")
    @FormUrlEncoded
    Call<AuthenticationLoginDataModel> getLoginDataCall(@FieldMap HashMap<String, String> params);

    /**
     * The method has no parameters and no form encoding, so Retrofit sends the POST with an empty
     * body. The reply is parsed straight into AuthenticationCountryListModel.
     */
    @POST("https://api.edusuite.example/api/v2/countrylist_v2")
    Call<AuthenticationCountryListModel> getAuthenticationCountryListing();

    /**
     * The int enc is sent as its decimal text, so 1 goes out as "1". A String argument passed as
     * null is left out of the form entirely rather than sent as an empty value, which lets the
     * server tell a missing field from a blank one.
     */
    @POST("https://api.edusuite.example/api/v2/send_otp")
    @FormUrlEncoded
    Call<AuthenticationSendOtpModel> getAuthenticationSendOtpModelCall(@Field("mobile") String mobile,
                                                                       @Field("country_id") String country_id,
                                                                       @Field("i_id") String i_id,
                                                                       @Field("enc") int enc);

    /**
     * The OTP is sent as text, so leading zeros in a code such as "0427" are kept. Parsing it into
     * a number would drop them. The reply uses the generic create-message model rather than a
     * dedicated OTP type.
     */
    @POST("https://api.edusuite.example/api/v2/check_otp")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationCall(@Field("mobile") String mobile,
                                                                @Field("user_id") String user_id,
                                                                @Field("otp") String otp,
                                                                @Field("enc") int enc);

    /**
     * Every field comes from the map, so the map's keys must match the server's field names
     * exactly. Any null key or value makes Retrofit throw before the request is sent.
     */
    @POST("https://api.edusuite.example/api/v2/change_password")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getChangePasswordCall(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This relative path is resolved against the Retrofit base URL, not a full URL like most calls
     * here. The date travels as a plain string, so the caller must format it the way the server
     * expects.
     */
    @POST("attendance/setting")
    @FormUrlEncoded
    Call<LeaveStatus> checkLeaveStatusForAttendance(@Field("institute_id") String institute_id,
                                                    @Field("classroom_id") String classroom_id,
                                                    @Field("date") String date);

    /**
     * This relative path resolves against the base URL. Only the institute_id field is sent, and
     * the reply is parsed into ChatConfiguration.
     */
    @POST("chat/config")
    @FormUrlEncoded
    Call<ChatConfiguration> getChatConfiguration(@Field("institute_id") String institute_id);

    /**
     * The only GET in the interface. It targets a separate host with an explicit port, and its
     * query parameter is written into the annotation. With no parameters, no further query is
     * appended and no body is sent. The reply is parsed into SocketURL.
     */
    @GET("https://chat.edusuite.example:4000/chooseServer?det=other")
    Call<SocketURL> getSocketURL();

    /**
     * This relative path resolves against the base URL. A null name is dropped from the form,
     * while an empty string is still sent as an empty field.
     */
    @POST("chat/search_users")
    @FormUrlEncoded
    Call<SearchUserResultInChatModule> searchUserFromServer(@Field("institute_id") String institute_id,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("name") String name);

    /**
     * When served by Retrofit's RxJava adapter, the Observable emits one Response for any HTTP
     * status, so callers must check isSuccessful and body themselves. Only network or conversion
     * failures arrive as errors. Each subscription makes a new request.
     */
    @POST("https://api.edusuite.example/api/v2/get_dashboard_slider_images")
    @FormUrlEncoded
    Observable<Response<DashboardSliderModel>> getDashboardSliderModel(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This call has the same Observable<Response<T>> shape as the slider call: an error status
     * comes back as a Response value, not an onError. The map needs non-null keys and values.
     */
    @POST("https://api.edusuite.example/api/v2/multiinstitute_base")
    @FormUrlEncoded
    Observable<Response<MultiInstituteResponse>> getInstitute(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The user's rights come back wrapped in a raw Response. A non-2xx reply still emits a value,
     * and its body is then null.
     */
    @POST("https://api.edusuite.example/api/v2/get_user_rights")
    @FormUrlEncoded
    Observable<Response<RightsResponse>> getRights(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This relative chat path resolves against the base URL. The two ids are sent as text form
     * fields.
     */
    @POST("chat/topic_category")
    @FormUrlEncoded
    Call<ChatTopicCategory> getTopicCategory(@Field("institute_id") String institute_id, @Field("year_id") String year_id);

    /**
     * The unnamed file argument must be a MultipartBody.Part that carries its own form name and
     * filename, because Retrofit adds no name for it. Each named RequestBody becomes a part under
     * the given name, with its media type in the part header. Parts go out in parameter order, so
     * the file comes first.
     */
    @Multipart
    @POST("https://api.edusuite.example/api/v2/upload_institute_user_profile_pic")
    Call<GenericAPIResponse> uploadInstituteUserProfilePicture(@Part MultipartBody.Part part,
                                                               @Part("institute_id") RequestBody institute_id,
                                                               @Part("institute_user_id") RequestBody institute_user_id,
                                                               @Part("role_id") RequestBody role_id,
                                                               @Part("subrole_id") RequestBody subrole_id);


    /**
     * The settings are fetched as an Observable of the raw Response, so an HTTP error status
     * reaches the subscriber as a value to inspect.
     */
    @POST("https://api.edusuite.example/api/v2/check_general_settings")
    @FormUrlEncoded
    Observable<Response<CheckGeneralSettingsModel>> getCheckGeneralSettings(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Each element of the file array becomes its own part, and null elements are skipped. Each map
     * entry becomes a text part named by its key; a null key or value throws. If the array is
     * empty and the map is empty as well, the multipart body has no parts and building it fails.
     */
    @POST("https://api.edusuite.example/api/v2/homework/storehomework")
    @Multipart
    Observable<Response<StatusMessageClass>> addHomeWork(@Part MultipartBody.Part[] file, @PartMap HashMap<String, RequestBody> fieldsMap);

    /**
     * The request has the same shape as addHomeWork and differs only in its endpoint, so the same
     * file-array and map rules apply. Any record id must travel inside the map, because there is
     * no separate field for it.
     */
    @POST("https://api.edusuite.example/api/v2/homework/edithomework")
    @Multipart
    Observable<Response<StatusMessageClass>> editHomeWork(@Part MultipartBody.Part[] file, @PartMap HashMap<String, RequestBody> fieldsMap);

    /**
     * Parameter order here is the reverse of the homework uploads. The map's text parts are
     * written first and the single file part last, which sets the order of the parts in the body.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/create_voice_call_template")
    @Multipart
    Call<AddVoiceNoteModel> addVoiceNoteToServer(@PartMap HashMap<String, RequestBody> fieldsMap,
                                                 @Part MultipartBody.Part part);

    /**
     * The fields come from a map, and the reply uses AttendanceSyncData. callAttendanceView and
     * getUploadAttendanceData return the same type, so one parser serves all three calls.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/updated_attendance2_data")
    @FormUrlEncoded
    Call<AttendanceSyncData> getSyncAttendanceData(@FieldMap HashMap<String, String> fieldMap);

    /**
     * The removal reply is parsed as AttendanceHistoryModel, the type the two class-list calls
     * also return, rather than as a generic status.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/remove_attendance2")
    @FormUrlEncoded
    Call<AttendanceHistoryModel> callAttendanceRemove(@FieldMap HashMap<String, String> fieldMap);

    /**
     * This call takes the same map form as the sync call and returns AttendanceSyncData. The two
     * differ only in their endpoint.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/view_attendance_admin2")
    @FormUrlEncoded
    Call<AttendanceSyncData> callAttendanceView(@FieldMap HashMap<String, String> fieldMap);

    /**
     * This call is identical in form to getAttendanceClassList2: same map, same result type,
     * different endpoint. Which one a caller uses decides which server list it gets.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/get_class_attendance_list")
    @FormUrlEncoded
    Call<AttendanceHistoryModel> getAttendanceClassList1(@FieldMap HashMap<String, String> fieldMap);

    /**
     * The second class-list variant. Its request and its parsing are unchanged from
     * getAttendanceClassList1.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/get_class_attendance_list2")
    @FormUrlEncoded
    Call<AttendanceHistoryModel> getAttendanceClassList2(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Attendance goes up as multipart, with the file array as unnamed parts and the map as named
     * text parts. Null array elements are skipped, and a null map key or value throws.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/takeattendance2")
    @Multipart
    Call<AttendanceSyncData> getUploadAttendanceData(@Part MultipartBody.Part[] file, @PartMap HashMap<String, RequestBody> fieldsMap);

    /**
     * departments is a single string, so the caller must join several ids into one value in
     * whatever form the server expects. The reply type is shared with the department and faculty
     * lookups.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_classrooms")
    @FormUrlEncoded
    Call<ClassDepartmentModel> getClassRooms(@Field("institute_id") String institute_id, @Field("year_id") String year_id, @Field("role_id") String role_id, @Field("subrole_id") String subrole_id, @Field("institute_user_id") String institute_user_id, @Field("departments") String departments);

    /**
     * This call sends department_id singular, unlike the plural departments field of the classroom
     * and faculty calls. It returns the same ClassDepartmentModel.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_departments")
    @FormUrlEncoded
    Call<ClassDepartmentModel> getDepartments(@Field("institute_id") String institute_id, @Field("year_id") String year_id, @Field("role_id") String role_id, @Field("subrole_id") String subrole_id, @Field("department_id") String department_id, @Field("institute_user_id") String institute_user_id);

    /**
     * The faculty lookup sends exactly the six fields of getClassRooms and parses into the same
     * model. Only the endpoint differs.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_faculties")
    @FormUrlEncoded
    Call<ClassDepartmentModel> getFacultyData(@Field("institute_id") String institute_id, @Field("year_id") String year_id, @Field("role_id") String role_id, @Field("subrole_id") String subrole_id, @Field("institute_user_id") String institute_user_id, @Field("departments") String departments);

    /**
     * The nine fields are identical to the faculty-wise timetable call, so the endpoint alone
     * picks the grouping. Fields passed as null are left out of the form, which lets the caller
     * send only the classroom or only the faculty filter.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_classwise_data")
    @FormUrlEncoded
    Call<TimeTableData> getTimeTableDataClassWise(@Field("institute_id") String institute_id, @Field("year_id") String year_id, @Field("role_id") String role_id, @Field("institute_user_id") String institute_user_id, @Field("subrole_id") String subrole_id, @Field("departments") String departments, @Field("classroom_id") String classroom_id, @Field("faculty_id") String faculty_id, @Field("date") String date);

    /**
     * This has the same nine fields as the class-wise call and the same TimeTableData result, but
     * a different endpoint.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_facultywise_data")
    @FormUrlEncoded
    Call<TimeTableData> getTimeTableDataFacultyWise(@Field("institute_id") String institute_id, @Field("year_id") String year_id, @Field("role_id") String role_id, @Field("institute_user_id") String institute_user_id, @Field("subrole_id") String subrole_id, @Field("departments") String departments, @Field("classroom_id") String classroom_id, @Field("faculty_id") String faculty_id, @Field("date") String date);

    /**
     * The dashboard announcements come back as a raw Response inside an Observable. The subscriber
     * must check the status and handle a null body.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/dashboard_announcement")
    @FormUrlEncoded
    Observable<Response<AnnouncementDashboardModel>> getAnnouncementDashboardModelCall(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The five identifiers are sent as form fields. The reply lists the institutes, departments
     * and roles used to build an announcement audience.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/get_institutes_lists")
    @FormUrlEncoded
    Call<AnnouncementInstituteDataModel> getInstituteDepartmentRoleListing(@Field("institute_id") String institute_id,
                                                                           @Field("institute_user_id") String institute_user_id,
                                                                           @Field("user_id") String user_id,
                                                                           @Field("role_id") String role_id,
                                                                           @Field("year_id") String year_id);

    /**
     * These fields use i_id rather than institute_id, unlike the announcement calls around this
     * one, so the wire names here must be kept as written.
     */
    @POST("https://api.edusuite.example/api/v2/offlineuserdata_audience_temp")
    @FormUrlEncoded
    Call<OfflineAudienceResponse> getAudienceOfflineData(@Field("i_id") String i_id,
                                                         @Field("year_id") String year_id,
                                                         @Field("user_id") String user_id,
                                                         @Field("department_id") String department_id,
                                                         @Field("standard_id") String standard_id);

    @POST("https://api.edusuite.example/api/v2/announcement/get_users_count")
    @FormUrlEncoded
    Call<AnnouncementUserCountModel> getAnnouncementUserCountListing(@Field("institute_details") String institute_details,
                                                                     @Field("roles") String roles_ids);


    /**
     * offset and limit travel as strings, so the caller turns the numbers into text. For example,
     * offset "20" with limit "10" asks for the ten items that follow the first twenty.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/announcement_list")
    @FormUrlEncoded
    Call<AnnouncementListModel> getAnnouncementListing(@Field("institute_id") String institute_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("user_id") String user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("offset") String offset,
                                                       @Field("limit") String limit);


    /**
     * type is sent beside the announcement id to choose which user list the server returns. The
     * paging fields are strings, as in the announcement list.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/get_like_users")
    @FormUrlEncoded
    Call<AnnouncementLikeViewModel> getAnnouncementLikeViewListing(@Field("announcement_id") String announcement_id,
                                                                   @Field("type") String type,
                                                                   @Field("offset") String offset,
                                                                   @Field("limit") String limit);

    /**
     * like is sent as a string flag, and the reply is parsed into AnnouncementLikeStatusModel.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/like_announcement")
    @FormUrlEncoded
    Call<AnnouncementLikeStatusModel> getAnnouncementLikeStatus(@Field("institute_id") String institute_id,
                                                                @Field("institute_user_id") String institute_user_id,
                                                                @Field("announcement_id") String announcement_id,
                                                                @Field("like") String like);


    /**
     * Thirteen named text parts precede the attachment list. Each list element must be a named
     * MultipartBody.Part, and an empty list adds no file parts. A RequestBody passed as null is
     * omitted, so optional values such as the publish-later date can be left out.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/store_announcement")
    @Multipart
    Call<GenericAPIResponse> getAnnouncementPublishModel(@Part("announcement_id") RequestBody announcement_id,
                                                         @Part("institute_id") RequestBody institute_id,
                                                         @Part("institute_user_id") RequestBody institute_user_id,
                                                         @Part("year_id") RequestBody year_id,
                                                         @Part("department_id") RequestBody department_id,
                                                         @Part("institute_details") RequestBody institute_details,
                                                         @Part("roles") RequestBody roles,
                                                         @Part("description") RequestBody description,
                                                         @Part("audio_name") RequestBody audio_name,
                                                         @Part("publish_later") RequestBody publish_later,
                                                         @Part("publish_later_date") RequestBody publish_later_date,
                                                         @Part("publish_later_time") RequestBody publish_later_time,
                                                         @Part("send_sms") RequestBody send_sms, @Part List<MultipartBody.Part> body);

    /**
     * Only the user and announcement ids are sent. The outcome is parsed into
     * AnnouncementDeleteModel.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/delete_announcement")
    @FormUrlEncoded
    Call<AnnouncementDeleteModel> getAnnouncementDeleteStatus(@Field("institute_user_id") String institute_user_id,
                                                              @Field("announcement_id") String announcement_id);


    /**
     * A single attachment id is sent, and the reply uses the shared GenericAPIResponse.
     */
    @POST("https://api.edusuite.example/api/v2/announcement/delete_announcement_attachment")
    @FormUrlEncoded
    Call<GenericAPIResponse> getAnnouncementAttachmentDeleteModel(@Field("attachment_id") String attachment_id);

    @POST("https://api.edusuite.example/api/v2/attendance/classwise_attendance")
    @FormUrlEncoded
    Call<ClasswiseAttendanceModel> getClassWiseAttendance(@FieldMap HashMap<String, String> fieldMap);

    /**
     * Attendance for a route on a given date is asked for with all ids as strings, and parsed into
     * a transportation model.
     */
    @POST("https://api.edusuite.example/api/v2/attendance_absent_present")
    @FormUrlEncoded
    Call<TransportationAttendanceAbsentPresentModel> getAttendanceAbsentPresent(@Field("institute_id") String institute_id,
                                                                        @Field("route_id") String route_id,
                                                                        @Field("attendance_date") String attendance_date,
                                                                        @Field("institute_user_id") String institute_user_id);

    /**
     * The map-based request returns ClassWiseTakeAttendanceModel. The caller builds the full field
     * set in the map.
     */
    @POST("https://api.edusuite.example/api/v2/attendance/classwise_take_attendance")
    @FormUrlEncoded
    Call<ClassWiseTakeAttendanceModel> getClassWiseTakeAttendance(@FieldMap HashMap<String, String> fieldMap);

    /**
     * This path is also used by getHomeWorkStudent, but with other fields and another result
     * model. The server answers the same path and each method parses its own view of the reply.
     */
    @POST("https://api.edusuite.example/api/v2/homework/homework_users")
    @FormUrlEncoded
    Call<HomeworkResponseModel> getHomeWorkStatus(@Field("institute_user_id") String institute_user_id,
                                                  @Field("institute_id") String institute_id,
                                                  @Field("homework_id") String homework_id,
                                                  @Field("role_id") String role_id);


    /**
     * This overload and the next share one endpoint. Java picks between them by the argument list,
     * and this five-argument form leaves out every SMS and subject field.
     */
    @POST("https://api.edusuite.example/api/v2/homework/change_homework_status")
    @FormUrlEncoded
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String institute_id,
                                                        @Field("homework_id") String homework_id,
                                                        @Field("role_id") String role_id,
                                                        @Field("students") String students);

    /**
     * The longer overload adds subject_id and class_id as ints, so they are always sent, since a
     * primitive cannot be null. The SMS flags are strings and drop out of the form when null.
     */
    @POST("https://api.edusuite.example/api/v2/homework/change_homework_status")
    @FormUrlEncoded
    Call<HomeworkResponseModel> getHomeWorkStatusSubmit(@Field("institute_user_id") String institute_user_id,
                                                        @Field("institute_id") String institute_id,
                                                        @Field("homework_id") String homework_id,
                                                        @Field("role_id") String role_id,
                                                        @Field("students") String students,
                                                        @Field("subject_id") int subject_id,
                                                        @Field("class_id") int class_id,
                                                        @Field("date") String date,
                                                        @Field("send_sms_student") String send_sms_student,
                                                        @Field("send_sms_parent1") String send_sms_parent1,
                                                        @Field("send_sms_parent2") String send_sms_parent2,
                                                        @Field("not_send_sms") String not_send_sms);


    /**
     * All four ids are primitive ints, so each is always present in the form, with 0 sent as "0".
     * Only homework_id can be omitted by passing null.
     */
    @POST("https://api.edusuite.example/api/v2/homework/homework_users")
    @FormUrlEncoded
    Call<HomeWorkStudentModel> getHomeWorkStudent(@Field("institute_id") int institute_id,
                                                  @Field("year_id") int year_id,
                                                  @Field("classroomid") int classroomid,
                                                  @Field("departmentid") int departmentid,
                                                  @Field("subject_id") int subject_id,
                                                  @Field("homework_id") String homework_id);

    /**
     * One field is sent, and the collection centers are parsed into ExpenseCollectionCenterModel.
     */
    @POST("https://api.edusuite.example/api/v2/expense/collectioncenter")
    @FormUrlEncoded
    Call<ExpenseCollectionCenterModel> getExpenseCollectionCenter(@Field("institute_id") String institute_id);


    /**
     * Every filter is a string. Filters passed as null vanish from the form, so the server sees
     * only the ones that are set.
     */
    @POST("https://api.edusuite.example/api/v2/expense/expense_vouchers")
    @FormUrlEncoded
    Call<ExpenseAllVoucherListModel> getExpenseAllVouchersList(@Field("institute_id") String institute_id,
                                                               @Field("user_id") String user_id,
                                                               @Field("paginate") String paginate,
                                                               @Field("title") String title,
                                                               @Field("institute_user_id") String institute_user_id,
                                                               @Field("role_id") String role_id,
                                                               @Field("subrole_id") String subrole_id,
                                                               @Field("mode") String mode,
                                                               @Field("vendor") String vendor,
                                                               @Field("company") String company,
                                                               @Field("mode") String mode1,
                                                               @Field("start_date") String start_date,
                                                               @Field("end_date") String end_date,
                                                               @Field("category") String category,
                                                               @Field("institute") String institute);


    /**
     * Fourteen string fields are sent. Unlike the voucher list, this one has a single mode field.
     * Null filters are omitted from the body.
     */
    @POST("https://api.edusuite.example/api/v2/expense/due_vouchers")
    @FormUrlEncoded
    Call<ExpenseAllDueVoucherListModel> getExpenseAllDueVouchersList(@Field("institute_id") String institute_id,
                                                                     @Field("user_id") String user_id,
                                                                     @Field("paginate") String paginate,
                                                                     @Field("title") String title,
                                                                     @Field("institute_user_id") String institute_user_id,
                                                                     @Field("role_id") String role_id,
                                                                     @Field("subrole_id") String subrole_id,
                                                                     @Field("vendor") String vendor,
                                                                     @Field("company") String company,
                                                                     @Field("mode") String mode,
                                                                     @Field("start_date") String start_date,
                                                                     @Field("end_date") String end_date,
                                                                     @Field("category") String category,
                                                                     @Field("institute") String institute);


    /**
     * The due entry is named by id together with the acting user and institute. This call has the
     * same three fields as getRemoveExpenseVouchersList.
     */
    @POST("https://api.edusuite.example/api/v2/expense/remove_due")
    @FormUrlEncoded
    Call<GenericAPIResponse> getRemoveExpenseDueVouchersList(@Field("id") String id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("institute_id") String institute_id);

    /**
     * This removal has the same field set as the due removal; only the endpoint differs.
     */
    @POST("https://api.edusuite.example/api/v2/expense/remove_expense")
    @FormUrlEncoded
    Call<GenericAPIResponse> getRemoveExpenseVouchersList(@Field("id") String id,
                                                          @Field("institute_user_id") String institute_user_id,
                                                          @Field("institute_id") String institute_id);


    /**
     * The update carries every store_expense field plus id, which names the record being changed.
     * Amount and dates are strings formatted by the caller.
     */
    @POST("https://api.edusuite.example/api/v2/expense/update_expense")
    @FormUrlEncoded
    Call<GenericAPIResponse> getUpdateEditExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                              @Field("institute_id") String institute_id,
                                                              @Field("vendor_id") String vendor_id,
                                                              @Field("name") String name,
                                                              @Field("amount") String amount,
                                                              @Field("description") String description,
                                                              @Field("date") String date,
                                                              @Field("category_id") String category_id,
                                                              @Field("subcategory_id") String subcategory_id,
                                                              @Field("account_id") String account_id,
                                                              @Field("payment_mode") String payment_mode,
                                                              @Field("center_id") String center_id,
                                                              @Field("cheque_no") String cheque_no,
                                                              @Field("cheque_date") String cheque_date,
                                                              @Field("id") String id);


    /**
     * A due entry is stored with nine fields and none of the payment-mode, account or cheque
     * fields that store_expense takes.
     */
    @POST("https://api.edusuite.example/api/v2/expense/store_due")
    @FormUrlEncoded
    Call<GenericAPIResponse> getStoreDueVouchersList(@Field("institute_user_id") String institute_user_id,
                                                     @Field("institute_id") String institute_id,
                                                     @Field("vendor_id") String vendor_id,
                                                     @Field("name") String name,
                                                     @Field("amount") String amount,
                                                     @Field("description") String description,
                                                     @Field("date") String date,
                                                     @Field("category_id") String category_id,
                                                     @Field("subcategory_id") String subcategory_id);


    /**
     * Fourteen fields are sent with no id. Cheque fields passed as null are dropped from the form,
     * so a cash entry can leave them out.
     */
    @POST("https://api.edusuite.example/api/v2/expense/store_expense")
    @FormUrlEncoded
    Call<GenericAPIResponse> getStoreExpenseVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String institute_id,
                                                         @Field("vendor_id") String vendor_id,
                                                         @Field("name") String name,
                                                         @Field("amount") String amount,
                                                         @Field("description") String description,
                                                         @Field("date") String date,
                                                         @Field("category_id") String category_id,
                                                         @Field("subcategory_id") String subcategory_id,
                                                         @Field("account_id") String account_id,
                                                         @Field("payment_mode") String payment_mode,
                                                         @Field("center_id") String center_id,
                                                         @Field("cheque_no") String cheque_no,
                                                         @Field("cheque_date") String cheque_date);

    /**
     * This uses the same endpoint as getStoreExpenseVouchersList with one extra id field. The
     * server receives the same request plus id.
     */
    @POST("https://api.edusuite.example/api/v2/expense/store_expense")
    @FormUrlEncoded
    Call<GenericAPIResponse> getStoreExpenseFromDueVouchersList(@Field("institute_user_id") String institute_user_id,
                                                         @Field("institute_id") String institute_id,
                                                         @Field("vendor_id") String vendor_id,
                                                         @Field("name") String name,
                                                         @Field("amount") String amount,
                                                         @Field("description") String description,
                                                         @Field("date") String date,
                                                         @Field("category_id") String category_id,
                                                         @Field("subcategory_id") String subcategory_id,
                                                         @Field("account_id") String account_id,
                                                         @Field("payment_mode") String payment_mode,
                                                         @Field("center_id") String center_id,
                                                         @Field("cheque_no") String cheque_no,
                                                         @Field("cheque_date") String cheque_date,
                                                         @Field("id") String id);


    /**
     * The institute id and the user id are sent, and the companies are parsed into
     * ExpenseInstituteCompanyDataModel.
     */
    @POST("https://api.edusuite.example/api/v2/expense/institute_companies")
    @FormUrlEncoded
    Call<ExpenseInstituteCompanyDataModel> getExpenseInstituteCompanyList(@Field("institute_id") String institute_id,
                                                                          @Field("user_id") String user_id);


    /**
     * Only company_id is sent, so the category list depends on the company the caller picks.
     */
    @POST("https://api.edusuite.example/api/v2/expense/institute_companies_categories")
    @FormUrlEncoded
    Call<ExpenseCategoryListModel> getExpenseCategoryList(@Field("company_id") String company_id);

    /**
     * The role and identity fields choose which remark categories are returned.
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/remarks_category")
    @FormUrlEncoded
    Call<UserRemarkTypeCategoryModel> getUserRemarkTypeCategoryList(@Field("role_id") String role_id,
                                                                    @Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id);

    /**
     * This upload differs from uploadInstituteUserProfilePicture by sending mobile instead of user
     * and role ids. The unnamed file part must carry its own form name.
     */
    @Multipart
    @POST("https://api.edusuite.example/api/v2/upload_user_profile_pic")
    Call<GenericAPIResponse> getRegisterUploadProfilePicCall(@Part MultipartBody.Part part,
                                                             @Part("institute_id") RequestBody institute_id,
                                                             @Part("mobile") RequestBody mobile);

    /**
     * remark_id is an int and is always sent. The reply is parsed into UserRemarkDetailsModel.
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/remark_detail")
    @FormUrlEncoded
    Call<UserRemarkDetailsModel> getRemarkDetailsFacultyAdminModelList(@Field("role_id") String role_id,
                                                                       @Field("institute_id") String institute_id,
                                                                       @Field("institute_user_id") String institute_user_id,
                                                                       @Field("year_id") String year_id,
                                                                       @Field("remark_id") int remark_id);

    /**
     * Both ids are primitive ints, so neither can be left out of the form.
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/remark_attachment_delete")
    @FormUrlEncoded
    Call<GenericAPIResponse> getRemarkAttachmentDeleteModel(@Field("attachment_id") int attachment_id,
                                                            @Field("remark_id") int remark_id);

    /**
     * The filter lists such as category_ids are single strings joined by the caller. limit and
     * offset are ints, so with limit 10 and offset 20 both go out as "10" and "20".
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/list_remarks")
    @FormUrlEncoded
    Call<RemarkListFacultyAdminModel> getRemarkListFacultyAdminModelList(@Field("role_id") String role_id,
                                                                         @Field("institute_id") String institute_id,
                                                                         @Field("institute_user_id") String institute_user_id,
                                                                         @Field("year_id") String year_id,
                                                                         @Field("search") String search,
                                                                         @Field("category_ids") String category_ids,
                                                                         @Field("type_ids") String type_ids,
                                                                         @Field("from_date") String from_date,
                                                                         @Field("to_date") String to_date,
                                                                         @Field("privacys") String privacys,
                                                                         @Field("limit") int limit,
                                                                         @Field("offset") int offset);


    /**
     * The timeline takes the same filters as the list call and returns RemarkTimeLineModel.
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/user_remarks_timeline")
    @FormUrlEncoded
    Call<RemarkTimeLineModel> getRemarkTimeLineList(@Field("role_id") String role_id,
                                                    @Field("institute_id") String institute_id,
                                                    @Field("institute_user_id") String institute_user_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("search") String search,
                                                    @Field("category_ids") String category_ids,
                                                    @Field("type_ids") String type_ids,
                                                    @Field("from_date") String from_date,
                                                    @Field("to_date") String to_date,
                                                    @Field("privacys") String privacys,
                                                    @Field("limit") int limit,
                                                    @Field("offset") int offset);


    /**
     * This is the institute-wide timeline: it has the same filters but no institute_user_id field,
     * and the same result type as the user timeline.
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/institute_remarks_timeline")
    @FormUrlEncoded
    Call<RemarkTimeLineModel> getRemarkInstituteTimeLineList(@Field("role_id") String role_id,
                                                             @Field("institute_id") String institute_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("search") String search,
                                                             @Field("category_ids") String category_ids,
                                                             @Field("type_ids") String type_ids,
                                                             @Field("from_date") String from_date,
                                                             @Field("to_date") String to_date,
                                                             @Field("privacys") String privacys,
                                                             @Field("limit") int limit,
                                                             @Field("offset") int offset);


    /**
     * The remark id is an int and is always sent with the acting user's id.
     */
    @POST("https://api.edusuite.example/api/v2/user_remark/delete_remark")
    @FormUrlEncoded
    Call<GenericAPIResponse> getDeleteRemarkResponse(@Field("institute_user_id") String institute_user_id,
                                                     @Field("remark_id") int remark_id);

   /**
    * Only institute_id is sent. The reply is a flag model shared with the edit check below.
    */
   @POST("https://api.edusuite.example/api/v2/user-remark/webview/check/custom-field/create")
   @FormUrlEncoded
    Call<UserRemarkFlagForWebviewModel> getAddRemarkFlagForWebview(@Field("institute_id") String institute_id);

    /**
     * This is the same check as the create variant plus remark_id, and it parses into the same
     * UserRemarkFlagForWebviewModel.
     */
    @POST("https://api.edusuite.example/api/v2/user-remark/webview/check/custom-field/edit")
    @FormUrlEncoded
    Call<UserRemarkFlagForWebviewModel> getEditRemarkFlagForWebview(@Field("institute_id") String institute_id,
                                                                    @Field("remark_id") int remark_id);

    /**
     * Six string fields are sent, with department_id first. The classrooms come back in
     * AllClassRoomListForFilterModel.
     */
    @POST("https://api.edusuite.example/api/v2/getClassroomsData")
    @FormUrlEncoded
    Call<AllClassRoomListForFilterModel> getAllClassRoomNameList(@Field("department_id") String department_id,
                                                                 @Field("institute_id") String institute_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("role_id") String role_id,
                                                                 @Field("subrole_id") String subrole_id);

    /**
     * Wallet collection centers come back in their own model, WalletCollectionCenter, separate
     * from the expense collection-center call.
     */
    @POST("https://api.edusuite.example/api/v2/user_wallet/collectioncenter")
    @FormUrlEncoded
    Call<WalletCollectionCenter> getCollectionCenter(@Field("institute_id") String institute_id);

    /**
     * All sixteen fields are strings, including amount, so the caller formats the number. Cheque
     * and bank fields passed as null drop out of the form. send_sms is a plain string flag.
     */
    @POST("https://api.edusuite.example/api/v2/user_wallet/change_amount")
    @FormUrlEncoded
    Call<GenericAPIResponse> doWalletTransaction(@Field("institute_id") String institute_id,
                                                 @Field("year_id") String year_id,
                                                 @Field("institute_user_id") String institute_user_id,
                                                 @Field("amount") String amount,
                                                 @Field("payment_type") String payment_type,
                                                 @Field("type") String type,
                                                 @Field("creator_id") String creator_id,
                                                 @Field("date") String date,
                                                 @Field("description") String description,
                                                 @Field("cheque_status") String cheque_status,
                                                 @Field("cheque_no") String cheque_no,
                                                 @Field("cheque_date") String cheque_date,
                                                 @Field("bank_name") String bank_name,
                                                 @Field("branch_name") String branch_name,
                                                 @Field("collection_center") String collection_center,
                                                 @Field("send_sms") String send_sms);

    /**
     * The SMS and email balance comes back as a raw Response in an Observable. An error status
     * still emits a value.
     */
    @POST("https://api.edusuite.example/api/v2/get_sms_email_balance")
    @FormUrlEncoded
    Observable<Response<GetUserBalanceModel>> getBalance(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Five identity fields are sent, and the history is parsed into WalletTransactionList.
     */
    @POST("https://api.edusuite.example/api/v2/user_wallet/wallet_history")
    @FormUrlEncoded
    Call<WalletTransactionList> getWalletTransactionList(@Field("institute_id") String institute_id,
                                                         @Field("year_id") String year_id,
                                                         @Field("role_id") String role_id,
                                                         @Field("institute_user_id") String institute_user_id,
                                                         @Field("subrole_id") String subrole_id);

    /**
     * Three fields select the institute roles, which come back in RoleList.
     */
    @POST("https://api.edusuite.example/api/v2/get_institute_roles")
    @FormUrlEncoded
    Call<RoleList> getRoleList(@Field("institute_id") String institute_id,
                               @Field("role_id") String role_id,
                               @Field("institute_user_id") String institute_user_id);

    /**
     * Several search keys are sent together. Any passed as null is omitted, so the server receives
     * only the criteria that were filled in.
     */
    @POST("https://api.edusuite.example/api/v2/search_users_2")
    @FormUrlEncoded
    Call<SearchUserProfile> getSearchUserList(@Field("name") String name,
                                              @Field("mobile") String mobile,
                                              @Field("gr_no") String gr_no,
                                              @Field("unique_id") String unique_id,
                                              @Field("institute_id") String institute_id,
                                              @Field("institute_user_id") String institute_user_id,
                                              @Field("user_id") String user_id,
                                              @Field("year_id") String year_id);

    /**
     * The map supplies all fields, and the reply is parsed into GetStudentIdDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/getStudentId")
    @FormUrlEncoded
    Call<GetStudentIdDataFile> getStudentId(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The map-based request returns FacultyAttandanceHistoryModel. The map's keys must match the
     * server's field names.
     */
    @POST("https://api.edusuite.example/api/v2/hrms/attendnace_history")
    @FormUrlEncoded
    Call<FacultyAttandanceHistoryModel> getFacultyAttandanceHistoryDetail(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * list_type is sent as a string beside the class and department ids to choose the list
     * returned.
     */
    @POST("https://api.edusuite.example/api/v2/get_class_details_profile")
    @FormUrlEncoded
    Call<ClassroomListing> getClassListOfUserSummery(@Field("institute_id") String institute_id,
                                                     @Field("year_id") String year_id,
                                                     @Field("institute_user_id") String institute_user_id,
                                                     @Field("department_id") String department_id,
                                                     @Field("list_type") String list_type);


    /**
     * The leave list is requested from a map and parsed into FacultyHrmsFoldingLeaveMainListModel.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/faculty_management_list2")
    @FormUrlEncoded
    Call<FacultyHrmsFoldingLeaveMainListModel> getFacultyLeaveListHrmsData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The monthly leave summary uses a map and returns FacultyMonthWiseLeavebalanceSummaryModel.
     */
    @POST("https://api.edusuite.example/api/v2/hrms/monthly_leave_details")
    @FormUrlEncoded
    Call<FacultyMonthWiseLeavebalanceSummaryModel> getFacultyMonthlyLeaveDetail(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The leave balance detail is requested from a map and parsed into
     * HrmsLeaveBalanceDetailModel.
     */
    @POST("https://api.edusuite.example/api/v2/hrms/leave_details")
    @FormUrlEncoded
    Call<HrmsLeaveBalanceDetailModel> getHrmsLeaveBalanceDetail(@FieldMap HashMap<String, String> fieldsMap);


    /**
     * The salary history comes from a map-built request and parses into FacultySalaryHistoryModel.
     */
    @POST("https://api.edusuite.example/api/v2/hrms/salary_history")
    @FormUrlEncoded
    Call<FacultySalaryHistoryModel> getFacultySalaryHistoryDetail(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The payroll structure comes from a map and parses into FacultySalaryPayrollStructureModel.
     */
    @POST("https://api.edusuite.example/api/v2/hrms/payroll_details")
    @FormUrlEncoded
    Call<FacultySalaryPayrollStructureModel> getFacultySalaryPayrollDetail(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This relative path resolves against the base URL. The three text parts precede the file
     * part, which must carry its own form name and filename.
     */
    @Multipart
    @POST("chat/topic/upload")
    Call<ChatUploadAttachmentModel> uploadImageForChatModule(@Part("file_type") RequestBody file_type,
                                                             @Part("topic_id") RequestBody topic_id,
                                                             @Part("topic_category_id") RequestBody topic_category_id,
                                                             @Part MultipartBody.Part file);

    /**
     * The Java name instituteId is sent under institute_id, because only the annotation sets the
     * wire name.
     */
    @POST("https://api.edusuite.example/api/v2/canteen_manage/canteen_list")
    @FormUrlEncoded
    Call<CanteenListModel> getCanteenListing(@Field("institute_id") String instituteId);

    /**
     * Each camelCase parameter maps to a snake_case field; for example attrMonthNumber goes out as
     * month_number. A null search_text is left out of the form.
     */
    @POST("https://api.edusuite.example/api/v2/canteen_manage/menu_detail")
    @FormUrlEncoded
    Call<CanteenMenuListModel> getCanteenMenuListing(@Field("institute_id") String instituteId,
                                                     @Field("canteen_id") String canteenId,
                                                     @Field("menu_date") String menuDate,
                                                     @Field("search_text") String searchText,
                                                     @Field("month_number") String attrMonthNumber);


    /**
     * A single vehicle id is sent, and the current tracking data comes back in
     * VehicleLiveTracking.
     */
    @POST("https://api.edusuite.example/api/v2/live_track")
    @FormUrlEncoded
    Call<VehicleLiveTracking> getLiveTrackingData(@Field("vehicle_id") String vehicle_id);

    /**
     * vehicle_status is a string, and the reply is parsed into LiveLocationVehicleStatus.
     */
    @POST("https://api.edusuite.example/api/v2/vehicles_status_update")
    @FormUrlEncoded
    Call<LiveLocationVehicleStatus> setLiveLocationSharingStatus(@Field("institute_id") String institute_id,
                                                                 @Field("vehicle_id") String vehicle_id,
                                                                 @Field("route_id") String route_id,
                                                                 @Field("vehicle_status") String vehicle_status,
                                                                 @Field("institute_user_id") String institute_user_id);

    /**
     * All seventeen fields are strings, so coordinates, speed, heading and battery are formatted
     * by the caller. Some wire names are camelCase, such as driverName, and must be kept exactly
     * as written.
     */
    @POST("https://api.edusuite.example/api/v2/tracking_log_data")
    @FormUrlEncoded
    Call<StoreVehicleLogModel> storeVehicleLocationLog(@Field("vehicle_id") String vehicle_id,
                                                       @Field("institute_id") String institute_id,
                                                       @Field("track_date_time") String track_date_time,
                                                       @Field("tracking_date") String tracking_date,
                                                       @Field("tracking_time") String tracking_time,
                                                       @Field("latitude") String latitude,
                                                       @Field("longitude") String longitude,
                                                       @Field("speed") String speed,
                                                       @Field("heading") String heading,
                                                       @Field("route_id") String route_id,
                                                       @Field("driverName") String driverName,
                                                       @Field("vehicleNumber") String vehicleNumber,
                                                       @Field("instituteUserID") String instituteUserID,
                                                       @Field("deviceBattery") String deviceBattery,
                                                       @Field("deviceName") String deviceName,
                                                       @Field("appVersionCode") String appVersionCode,
                                                       @Field("appVersionName") String appVersionName);

    /**
     * The same endpoint serves joinOtherCourse, which returns a raw JsonObject in an Observable.
     * This one parses a Call into AuthenticationUserRegisterModel.
     */
    @POST("https://api.edusuite.example/api/studyplanner/v2/user_registration")
    @FormUrlEncoded
    Call<AuthenticationUserRegisterModel> getUserRegistrationCall(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * subject_ids and classroom_ids are single strings holding several ids joined by the caller.
     * month and status are strings as well.
     */
    @POST("https://api.edusuite.example/api/v2/examscheduler_new/calendar/exam_list")
    @FormUrlEncoded
    Call<ExamScheduleListCalendarDataModel> getExamListDateWise(@Field("user_id") String user_id,
                                                                @Field("inst_user_id") String inst_user_id,
                                                                @Field("i_id") String i_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("month") String month,
                                                                @Field("subject_ids") String subject_ids,
                                                                @Field("standard_id") String standard_id,
                                                                @Field("classroom_ids") String classroom_ids,
                                                                @Field("status") String status);

    /**
     * Four identity fields select the report card, which comes back in ExamResultReportCardModel.
     */
    @POST("https://api.edusuite.example/api/v2/get_resultcard")
    @FormUrlEncoded
    Call<ExamResultReportCardModel> getExamResultReportCardResponse(@Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("year_id") String year_id);

    /**
     * The subject-wise result summary is requested with three ids.
     */
    @POST("https://api.edusuite.example/api/v2/profile_v2/exam_result")
    @FormUrlEncoded
    Call<ExamResultSubjectwiseSummeryModel> getExamResultSubjectwiseSummery(@Field("institute_user_id") String institute_user_id,
                                                                            @Field("institute_id") String institute_id,
                                                                            @Field("year_id") String year_id);

    /**
     * Fifteen string fields are sent. Since one endpoint both creates and updates, hdn_holiday_id
     * goes with every request and drops out of the form only when passed as null.
     */
    @POST("https://api.edusuite.example/api/v2/holiday/create-update-holiday")
    @FormUrlEncoded
    Call<HolidayEventCreateModel> getCreateUpdateHolidayResponce(@Field("institute_id") String institute_id,
                                                                 @Field("institute_user_id") String institute_user_id,
                                                                 @Field("year_id") String year_id,
                                                                 @Field("role") String role,
                                                                 @Field("department_id") String department_id,
                                                                 @Field("student_classrooms") String student_classrooms,
                                                                 @Field("jobtitles") String jobtitles,
                                                                 @Field("type") String type,
                                                                 @Field("start_date") String start_date,
                                                                 @Field("end_date") String end_date,
                                                                 @Field("title") String title,
                                                                 @Field("description") String description,
                                                                 @Field("hdn_holiday_id") String hdn_holiday_id,
                                                                 @Field("make_holiday") String make_holiday,
                                                                 @Field("make_halfday") String make_halfday);

    /**
     * Ten string fields are sent, and weekoff_id is the last. The reply is the shared
     * GenericAPIResponse.
     */
    @POST("https://api.edusuite.example/api/v2/holiday/add_update_weekoff")
    @FormUrlEncoded
    Call<GenericAPIResponse> getCreateUpdateWeekOffResponse(@Field("institute_id") String institute_id,
                                                            @Field("institute_user_id") String institute_user_id,
                                                            @Field("year_id") String year_id,
                                                            @Field("department_id") String department_id,
                                                            @Field("role") String role,
                                                            @Field("student_class") String student_class,
                                                            @Field("day_type") String day_type,
                                                            @Field("day_name") String day_name,
                                                            @Field("day_frequency") String day_frequency,
                                                            @Field("weekoff_id") String weekoff_id);

    /**
     * list_type is an int and is always sent, so 0 goes out as "0".
     */
    @POST("https://api.edusuite.example/api/v2/holiday/get_classrooms_and_jobtitles")
    @FormUrlEncoded
    Call<HolidayClassJobListModel> getHolidayClassJobListing(@Field("institute_id") String institute_id,
                                                             @Field("institute_user_id") String institute_user_id,
                                                             @Field("year_id") String year_id,
                                                             @Field("list_type") int list_type);

    /**
     * Ten filter fields are sent as strings. classroom_ids and jobtitle_ids each hold several ids
     * joined into one value by the caller.
     */
    @POST("https://api.edusuite.example/api/v2/holiday/list1")
    @FormUrlEncoded
    Call<HolidayDataModel> getHolidayListing(@Field("institute_id") String institute_id,
                                             @Field("institute_user_id") String institute_user_id,
                                             @Field("year_id") String year_id,
                                             @Field("roleId") String roleId,
                                             @Field("filter_role") String filter_role,
                                             @Field("month") String month,
                                             @Field("year") String year,
                                             @Field("classroom_ids") String classroom_ids,
                                             @Field("jobtitle_ids") String jobtitle_ids,
                                             @Field("type") String type);

    /**
     * is_week_off is a string flag sent with the holiday id, so one endpoint removes either kind
     * of entry.
     */
    @POST("https://api.edusuite.example/api/v2/holiday/remove-holiday")
    @FormUrlEncoded
    Call<GenericAPIResponse> getDeleteHolidayResponse(@Field("institute_id") String institute_id,
                                                      @Field("holiday_id") String holiday_id,
                                                      @Field("is_week_off") String is_week_off);

    /**
     * create_update_delete is a string sent with holidayId. The wire name holidayId is camelCase,
     * unlike most fields here.
     */
    @POST("https://api.edusuite.example/api/v2/holiday/send_create_holiday_notification")
    @FormUrlEncoded
    Call<GenericAPIResponse> getNotificationForHolidayEventResponse(@Field("institute_id") String institute_id,
                                                                    @Field("institute_user_id") String institute_user_id,
                                                                    @Field("role_id") String role_id,
                                                                    @Field("subrole_id") String subrole_id,
                                                                    @Field("year_id") String year_id,
                                                                    @Field("holidayId") String holidayId,
                                                                    @Field("create_update_delete") String create_update_delete);

    /**
     * This endpoint is shared with fetchSandwichRuleAndConfirmation, which adds leave_group_id and
     * parses into another model.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/check_sandwitch_rules")
    @FormUrlEncoded
    Call<SandwichRuleAPI> fetchSandwichRule(@Field("institute_user_id") String instituteUserId,
                                            @Field("institute_id") String instituteId,
                                            @Field("hrms_id") String hrmsId,
                                            @Field("startdate") String startDate,
                                            @Field("enddate") String endDate,
                                            @Field("is_partial_option_selected") String isPartialOptionSelected);


    /**
     * This method and fetchnewLeaveReason send the same single field to the same endpoint and
     * parse into the same LeaveReason type.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/leave_reason")
    @FormUrlEncoded
    Call<LeaveReason> fetchLeaveReason(@Field("institute_user_id") String instituteUserId);


    /**
     * Apart from its name, this is the same request as fetchLeaveReason.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/leave_reason")
    @FormUrlEncoded
    Call<LeaveReason> fetchnewLeaveReason(@Field("institute_user_id") String instituteUserId);


    /**
     * This is the same sandwich-rule endpoint plus leave_group_id. The reply is read as
     * facultySandwichRuleModel instead of SandwichRuleAPI.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/check_sandwitch_rules")
    @FormUrlEncoded
    Call<facultySandwichRuleModel> fetchSandwichRuleAndConfirmation(@Field("institute_user_id") String instituteUserId,
                                                                    @Field("institute_id") String instituteId,
                                                                    @Field("hrms_id") String hrmsId,
                                                                    @Field("startdate") String startDate,
                                                                    @Field("enddate") String endDate,
                                                                    @Field("is_partial_option_selected") String isPartialOptionSelected,
                                                                    @Field("leave_group_id") String leave_group_id);


    /**
     * The reply is a raw Gson JsonObject, so callers read fields by name and must handle absent
     * members themselves. An error status still emits a Response value.
     */
    @POST("https://api.edusuite.example/api/studyplanner/v2/validate_institute_code")
    @FormUrlEncoded
    Observable<Response<JsonObject>> validateInstituteCode(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The map-based request returns GuestCourseModel inside a raw Response.
     */
    @POST("https://api.edusuite.example/api/studyplanner/v2/register_standards")
    @FormUrlEncoded
    Observable<Response<GuestCourseModel>> getRegisterStandards(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This endpoint is the one getUserRegistrationCall uses, but the body is left as a raw
     * JsonObject in an Observable of Response.
     */
    @POST("https://api.edusuite.example/api/studyplanner/v2/user_registration")
    @FormUrlEncoded
    Observable<Response<JsonObject>> joinOtherCourse(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Four string fields are sent. A null institute_code is omitted from the form rather than sent
     * as empty.
     */
    @POST("https://api.edusuite.example/api/studyplanner/v2/register_phase1")
    @FormUrlEncoded
    Call<AuthenticationRegisterFirstPhaseModel> getRegisterFirstPhaseCall(@Field("mobile") String mobile,
                                                                          @Field("country_id") String country_id,
                                                                          @Field("package_name") String package_name,
                                                                          @Field("institute_code") String institute_code);

    /**
     * The Java parameter otp is sent under the name enc, and its int value goes out as decimal
     * text.
     */
    @POST("https://api.edusuite.example/api/v2/register_otp")
    @FormUrlEncoded
    Call<AuthenticationSendRegistrationOtpModel> getRegisterSendOtpWithInstituteCall(@Field("mobile") String mobile,
                                                                                     @Field("country_id") String country_id,
                                                                                     @Field("i_id") String i_id,
                                                                                     @Field("enc") int otp);

    /**
     * The int parameter i_id_decription is sent under the form name enc.
     */
    @POST("https://api.edusuite.example/api/v2/verify_otp")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getOtpVerificationForRegistrationCall(@Field("mobile") String mobile,
                                                                               @Field("country_id") String country_id,
                                                                               @Field("otp") String otp,
                                                                               @Field("enc") int i_id_decription);

    /**
     * This shares its endpoint with getRegisterSendOtpWithInstituteCall but sends pwd where that
     * call sends enc. It parses into the same model.
     */
    @POST("https://api.edusuite.example/api/v2/register_otp")
    @FormUrlEncoded
    Call<AuthenticationSendRegistrationOtpModel> getRegisterCheckthePasswordCall(@Field("mobile") String mobile,
                                                                                 @Field("country_id") String country_id,
                                                                                 @Field("i_id") String i_id,
                                                                                 @Field("pwd") String pwd);

    /**
     * The call is form-encoded, not multipart, so no file bytes are sent, only metadata such as
     * file_name_list as one string.
     */
    @POST("https://api.edusuite.example/api/v2/upload_material")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getMaterialFileUpload(@Field("class_id") String class_id, @Field("user_id") String user_id, @Field("store_id") String store_id, @Field("types") String types, @Field("name") String name, @Field("file_name_list") String file_name_list, @Field("secure") String secure);

    /**
     * limit and offset are ints and always sent. A null search_store drops out, which leaves the
     * store list unfiltered by text.
     */
    @POST("https://api.edusuite.example/api/v2/list_all_material")
    @FormUrlEncoded
    Call<AllMaterialStoreListModel> getAllMaterialList(@Field("institute_id") String institute_id,
                                                       @Field("subrole_id") String subrole_id,
                                                       @Field("classroom_id") String classroom_id,
                                                       @Field("year_id") String year_id,
                                                       @Field("department_id") String department_id,
                                                       @Field("institute_user_id") String institute_user_id,
                                                       @Field("role_id") String role_id,
                                                       @Field("search_store") String search_store,
                                                       @Field("limit") int limit,
                                                       @Field("offset") int offset);


    /**
     * store_id is an int here, along with the paging ints. The files come back in
     * AllMaterialFileListModel.
     */
    @POST("https://api.edusuite.example/api/v2/list_material")
    @FormUrlEncoded
    Call<AllMaterialFileListModel> getAllMaterialFileList(@Field("user_id") String user_id,
                                                          @Field("store_id") int store_id,
                                                          @Field("limit") int limit,
                                                          @Field("offset") int offset);


    /**
     * mat_id is a primitive int and always present in the form.
     */
    @POST("https://api.edusuite.example/api/v2/delete_material")
    @FormUrlEncoded
    Call<GenericAPIResponse> getDeleteMaterialFile(@Field("user_id") String user_id, @Field("mat_id") int mat_id);

    /**
     * store_id is a String here but an int in getDeleteMaterialStore. can_upload is an int flag.
     */
    @POST("https://api.edusuite.example/api/v2/update_store")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getUpdateMaterialStoreName(@Field("user_id") String user_id, @Field("store_name") String store_name, @Field("store_id") String store_id, @Field("can_upload") int can_upload);


    /**
     * store_id is an int in this call. The reply uses the create-message model.
     */
    @POST("https://api.edusuite.example/api/v2/delete_store")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getDeleteMaterialStore(@Field("user_id") String user_id, @Field("store_id") int store_id);


    /**
     * can_upload is an int and always sent. The remaining six fields are strings.
     */
    @POST("https://api.edusuite.example/api/v2/create_multiple_store ")
    @FormUrlEncoded
    Call<GenericAPIResponseForCreateMsg> getCreateMultipleStore(@Field("institute_id") String institute_id,
                                                                @Field("year_id") String year_id,
                                                                @Field("class_id") String class_id,
                                                                @Field("department_id") String department_id,
                                                                @Field("user_id") String user_id,
                                                                @Field("store_name") String store_name,
                                                                @Field("can_upload") int can_upload);

    /**
     * This sends the same endpoint and wire fields as getDepartments, with camelCase Java names
     * mapped to snake_case keys.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_departments")
    @FormUrlEncoded
    Call<ClassDepartmentModel> getLessonPlannerDepartments(@Field("institute_id") String instituteId,
                                                           @Field("year_id") String yearId,
                                                           @Field("role_id") String roleId,
                                                           @Field("subrole_id") String subroleId,
                                                           @Field("department_id") String departmentId,
                                                           @Field("institute_user_id") String instituteUserId);

    /**
     * This request matches getClassRooms in endpoint and fields, and parses into the same
     * ClassDepartmentModel.
     */
    @POST("https://api.edusuite.example/api/v2/timetable/get_classrooms")
    @FormUrlEncoded
    Call<ClassDepartmentModel> getLessonPlannerClassRooms(@Field("institute_id") String instituteId,
                                                          @Field("year_id") String yearId,
                                                          @Field("role_id") String roleId,
                                                          @Field("subrole_id") String subroleId,
                                                          @Field("institute_user_id") String instituteUserId,
                                                          @Field("departments") String departments);

    /**
     * This endpoint also serves getSummaryTopic, which sends more fields and parses into
     * LessonSummaryTopicModel.
     */
    @POST("https://api.edusuite.example/api/v2/lessonplanning/get_lessons")
    @FormUrlEncoded
    Call<LessonPlannerSubjectModel> getLessonPlannerSubjects(@Field("institute_id") String instituteId,
                                                             @Field("year_id") String yearId,
                                                             @Field("classroom_id") String classroomId);

    /**
     * Six fields pick the lectures for one date, and they come back in LessonPlanLecturesModel.
     */
    @POST("https://api.edusuite.example/api/v2/lessonplanning/get_datewise_lectures")
    @FormUrlEncoded
    Call<LessonPlanLecturesModel> getLessonPlannerTimetableData(@Field("institute_id") String instituteId,
                                                                @Field("year_id") String yearId,
                                                                @Field("departments") String departments,
                                                                @Field("classroom_id") String classroomId,
                                                                @Field("faculty_id") String facultyId,
                                                                @Field("date") String date);

    /**
     * classroom_timeslot_id is an int and always sent. The other ids are strings.
     */
    @POST("https://api.edusuite.example/api/v2/lessonplanning/get_lesson_topics")
    @FormUrlEncoded
    Call<LessonPlannerTopicModel> getLessonPlannerTopic(@Field("year_id") String yearId,
                                                        @Field("date") String date,
                                                        @Field("classroom_timeslot_id") int classroomTimeslotId,
                                                        @Field("lesson_id") String lessonId,
                                                        @Field("institute_id") String instituteId);

    @Multipart
    @POST("https://api.edusuite.example/api/v2/lessonplanning/store_timeslot")
    Call<LessonPlannerTopicModel> setLessonInformation(@Part("lesson_id") RequestBody lesson_id,
                                                       @Part("classwork") RequestBody classwork,
                                                       @Part("homework") RequestBody homework,
                                                       @Part("classwork_attachment_delete_ids") RequestBody classwork_attachment_delete_ids,
                                                       @Part("topics_partial") RequestBody topics_partial,
                                                       @Part("year_id") RequestBody year_id,
                                                       @Part("topics") RequestBody topics,
                                                       @Part("institute_id") RequestBody institute_id,
                                                       @Part("classroom_timeslot_id") RequestBody classroom_timeslot_id,
                                                       @Part("date") RequestBody date,
                                                       @Part("faculty_id") RequestBody faculty_id,
                                                       @Part("homework_attachment_delete_ids") RequestBody homework_attachment_delete_ids,
                                                       @Part MultipartBody.Part[] classwork_attachments,
                                                       @Part MultipartBody.Part[] homework_attachments);

    /**
     * Job-title lists for on-duty come from a map-built request and parse into OnDutyDataModel.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/job-title-lists")
    @FormUrlEncoded
    Call<OnDutyDataModel> getOnDutyContentData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The employee list is requested with a map, and the reply is parsed into EmoloyeeDataModel.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/employee-list")
    @FormUrlEncoded
    Call<EmoloyeeDataModel> getEmployeeData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This call and saveOvertimeData return SaveOnDutyRequestModel, so one reply parser serves
     * both save paths.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/add-onduty")
    @FormUrlEncoded
    Call<SaveOnDutyRequestModel> saveOnDutyData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The overtime save mirrors the on-duty save with its own endpoint.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/add-overtime")
    @FormUrlEncoded
    Call<SaveOnDutyRequestModel> saveOvertimeData(@FieldMap HashMap<String, String> fieldsMap);


    /**
     * Pending overtime and on-duty entries come back together in PendingOverTimeOnDutyListModel.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/details")
    @FormUrlEncoded
    Call<PendingOverTimeOnDutyListModel> getPendingOvertimeAndOnDutyList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The full details of one entry are requested from a map and returned in
     * OvertimeAndOndutyFullDetailsModel.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/onduty-ot-details")
    @FormUrlEncoded
    Call<OvertimeAndOndutyFullDetailsModel> getFullDetailsOfOvertimeAndOD(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The overtime action and the on-duty action share OvertimeOnDutyActionResultModel as their
     * result type.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/request-overtime-approve")
    @FormUrlEncoded
    Call<OvertimeOnDutyActionResultModel> takeActionOvertime(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The on-duty approval mirrors the overtime approval, and only the endpoint differs.
     */
    @POST("https://api.edusuite.example/api/v2/ot-onduty/request-onduty-approve")
    @FormUrlEncoded
    Call<OvertimeOnDutyActionResultModel> takeActionOnDuty(@FieldMap HashMap<String, String> fieldsMap);


    /**
     * Twelve named text parts are followed by two unnamed file arrays, documents and attachments.
     * Each element must carry its own form name. inquiry_data is one RequestBody, so structured
     * data must be serialised by the caller.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/store-quick-inquiry")
    @Multipart
    Call<InquiryStoreResponseModel> storeQuickInquiry(@Part("user_id") RequestBody user_id,
                                                      @Part("institute_id") RequestBody institute_id,
                                                      @Part("institute_user_id") RequestBody institute_user_id,
                                                      @Part("department_id") RequestBody department_id,
                                                      @Part("year_id") RequestBody year_id,
                                                      @Part("inquiry_data") RequestBody inquiry_data,
                                                      @Part("inquiry_form_type") RequestBody inquiry_form_type,
                                                      @Part("standard_id") RequestBody standard_id,
                                                      @Part("user_document_ids") RequestBody user_document_ids,
                                                      @Part("message_template_id") RequestBody message_template_id,
                                                      @Part("include_audience") RequestBody include_audience,
                                                      @Part("inquiry_id") RequestBody inquiry_id,
                                                      @Part MultipartBody.Part[] documents,
                                                      @Part MultipartBody.Part[] attachments);

    /**
     * The Java parameter year is sent under the name year_id.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/notes_detail")
    @FormUrlEncoded
    Call<InquiryNotesListing> getInquiryNoteDetails(@Field("user_id") String user_id,
                                                    @Field("institute_id") String instituteId,
                                                    @Field("department_id") String department_id,
                                                    @Field("year_id") String year,
                                                    @Field("inquiry_id") String inquiry_id);


    /**
     * Three strings name the media to delete. The reply uses the shared GenericAPIResponse.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/delete_media")
    @FormUrlEncoded
    Call<GenericAPIResponse> deleteMediaFileInInquiry(@Field("media_name") String media_name,
                                                      @Field("custom_field_name") String custom_field_name,
                                                      @Field("inquiry_id") String inquiry_id);


    /**
     * Five ids select the inquiry profile returned in InquiryDetails.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/view_inquiry_profile")
    @FormUrlEncoded
    Call<InquiryDetails> getInquiryDetails(@Field("user_id") String user_id,
                                           @Field("institute_id") String institute_id,
                                           @Field("department_id") String department_id,
                                           @Field("year_id") String year_id,
                                           @Field("inquiry_id") String inquiry_id);

    /**
     * Paging uses limit and page_no as strings, so it counts pages rather than the item offsets
     * the announcement calls use.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/inquiry_list_new")
    @FormUrlEncoded
    Call<InquiryListModel> getInquiryListing(@Field("user_id") String user_id,
                                             @Field("institute_id") String institute_id,
                                             @Field("department_id") String department_id,
                                             @Field("year_id") String year_id,
                                             @Field("inquiry_type") String inquiry_type,
                                             @Field("created_by") String created_by,
                                             @Field("limit") String limit,
                                             @Field("page_no") String page_no);

    /**
     * This shares its endpoint with getInquiryListing but sends year_id as an int, adds date and
     * form filters, and leaves out department_id.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/inquiry_list_new")
    @FormUrlEncoded
    Call<InquiryListModel> getFilterInquiryList(@Field("institute_id") String institute_id,
                                                @Field("year_id") int year_id,
                                                @Field("inquiry_type") String inquiry_type,
                                                @Field("user_id") String user_id,
                                                @Field("standard_id") String standard_id,
                                                @Field("creator_id") String creator_id,
                                                @Field("form_type") String form_type,
                                                @Field("start_date") String start_date,
                                                @Field("end_date") String end_date,
                                                @Field("limit") String limit,
                                                @Field("page_no") String page_no);

    /**
     * One field returns the year list for inquiries, parsed into InquiryYearsList.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/get_inquiry_year_list")
    @FormUrlEncoded
    Call<InquiryYearsList> getInquiryYears(@Field("institute_id") String institute_id);

    /**
     * followup_list_type and current_date are strings, and paging again uses limit and page_no.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/show_followup_list")
    @FormUrlEncoded
    Call<InquiryFollowList> getFollowUpList(@Field("user_id") String user_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("institute_id") String institute_id,
                                            @Field("department_id") String department_id,
                                            @Field("year_id") String year_id,
                                            @Field("followup_list_type") String followup_list_type,
                                            @Field("current_date") String current_date,
                                            @Field("limit") String limit,
                                            @Field("page_no") String page_no);

    /**
     * The search text and type are sent with the ids, and matches come back in
     * SearchInquiryListModel.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/inquiry_master_search")
    @FormUrlEncoded
    Call<SearchInquiryListModel> getSearchInquiryList(@Field("institute_id") String institute_id,
                                                      @Field("year_id") String year_id,
                                                      @Field("user_id") String user_id,
                                                      @Field("search") String search,
                                                      @Field("type") String type);

    /**
     * year_id is an int and is always present. The other fields are strings.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/get_class_subject_list")
    @FormUrlEncoded
    Call<InquiryClassSubjectListModel> getInquiryClassSubjectList(@Field("institute_id") String institute_id,
                                                                  @Field("department_id") String department_id,
                                                                  @Field("year_id") int year_id,
                                                                  @Field("standard_id") String standard_id,
                                                                  @Field("institute_user_id") String institute_user_id);

    /**
     * Three ids return the users who created inquiries, parsed into InquiryUserModel.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/inquiry_createdby_user")
    @FormUrlEncoded
    Call<InquiryUserModel> getSearchInquiryUserList(@Field("institute_id") String institute_id,
                                                    @Field("year_id") String year_id,
                                                    @Field("user_id") String user_id);


    /**
     * temp_gr is an int flag and always sent. classrooms and subjects are strings joined by the
     * caller.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/save_confirmed_inquiry")
    @FormUrlEncoded
    Call<InquirySaveConfirmedAdmissionModel> getInquirySaveConfirmedAdmission(@Field("inquiry_id") String inquiry_id,
                                                                              @Field("classrooms") String classrooms,
                                                                              @Field("subjects") String subjects,
                                                                              @Field("gr_no") String gr_no,
                                                                              @Field("temp_gr") int temp_gr);

    /**
     * The filter data is requested with a map and parsed into InquiryFilterDataModel.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/quick-inquiry-filters")
    @FormUrlEncoded
    Call<InquiryFilterDataModel> getInquiryFilterData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The field details come from a map-built request and are returned in InquiryDetailDataModel.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/quick-inquiry-fields-details")
    @FormUrlEncoded
    Call<InquiryDetailDataModel> getInquiryDetailData(@FieldMap HashMap<String, String> fieldsMap);


    /**
     * Only institute_id is sent, and the sent bulk messages return in BulkSmsListModel.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/sent_sms_list")
    @FormUrlEncoded
    Call<BulkSmsListModel> getInquirySendBulkSmsList(@Field("institute_id") String institute_id);


    /**
     * year_id is an int. publish_date and publish_time are strings that drop out of the form when
     * passed as null.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/send_bulk_inquiry_sms")
    @FormUrlEncoded
    Call<BulkSmsPublishModel> getInquirySendBulkSMS(@Field("institute_id") String institute_id,
                                                    @Field("user_id") String user_id,
                                                    @Field("year_id") int year_id,
                                                    @Field("start_date") String start_date,
                                                    @Field("end_date") String end_date,
                                                    @Field("audience") String audience,
                                                    @Field("publish_status") String publish_status,
                                                    @Field("message") String message,
                                                    @Field("inquiry_type") String inquiry_type,
                                                    @Field("publish_date") String publish_date,
                                                    @Field("publish_time") String publish_time);

    /**
     * A single message is sent to the target named by id. Audience and message are strings.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/send_single_sms")
    @FormUrlEncoded
    Call<GenericAPIResponse> getInquirySendSingleSMS(@Field("institute_id") String institute_id,
                                                     @Field("user_id") String user_id,
                                                     @Field("audience") String audience,
                                                     @Field("message") String message,
                                                     @Field("id") String id);

    /**
     * Templates for the institute and year are parsed into InquiryTemplateListModel.
     */
    @POST("https://api.edusuite.example/api/v2/inquiry/sms_template_list")
    @FormUrlEncoded
    Call<InquiryTemplateListModel> getInquiryTemplateList(@Field("institute_id") String institute_id,
                                                          @Field("year_id") String year_id);


    //Hostel API File
    @POST("https://api.edusuite.example/api/v2/institute_hostel/hostel_list")
    @FormUrlEncoded
    Call<HostelDataFile> getHostelList(@Field("staff_id") String staff_id);

    /**
     * The reply model HostelUserDataFile is shared with getHostelUserList, but this request is
     * built from a map.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/hostel_user_attendance")
    @FormUrlEncoded
    Call<HostelUserDataFile> gethostelUserAttendance(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Wings are requested with a map of fields and returned in HostelWingListDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/wing_list")
    @FormUrlEncoded
    Call<HostelWingListDataFile> getHostelWingList(@FieldMap HashMap<String, String> fieldsMap);


    /**
     * Only hostel_id is sent, and the staff come back in HostelStaffListDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/staff_list")
    @FormUrlEncoded
    Call<HostelStaffListDataFile> getHostelStaffList(@Field("hostel_id") String hostel_id);

    /**
     * Only hostel_id is sent. The reply parses into the same type as the attendance call.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/hostel_user_list")
    @FormUrlEncoded
    Call<HostelUserDataFile> getHostelUserList(@Field("hostel_id") String hostel_id);

    /**
     * Floors are requested from a map and returned in HostelFloorListDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/floor_list")
    @FormUrlEncoded
    Call<HostelFloorListDataFile> getHostelFloorList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The map-based request returns floors with their rooms nested in FloorListWithRoomDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/floor_list_with_room")
    @FormUrlEncoded
    Call<FloorListWithRoomDataFile> callFloorListWithRoom(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The multiple-room fetch uses a map and its own result model.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/fetch_multiple_room")
    @FormUrlEncoded
    Call<HostelMultipleRoomListModel> getHostelMultipleRoomList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The multiple-floor fetch takes the same map form as the room fetch.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/fetch_multiple_floor")
    @FormUrlEncoded
    Call<HostelMultipleFloorListModel> getHostelMultipleFloorList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The staff-rights endpoint parses into HostelDashboardFlagModel.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/hostel_staff_right")
    @FormUrlEncoded
    Call<HostelDashboardFlagModel> getHostelDashboardFlagData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Attendance is taken with a map of fields, and the reply is parsed into
     * HostelTakeAttendanceDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/take_attendance")
    @FormUrlEncoded
    Call<HostelTakeAttendanceDataFile> getHostelTakeAttendance(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The attendance edit sends a map and reads only the generic status reply.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/edit_attendance")
    @FormUrlEncoded
    Call<GenericAPIResponse> getUpdateAttendance(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This hostel amount change is separate from doWalletTransaction. It takes a map rather than
     * named fields.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/change_amount")
    @FormUrlEncoded
    Call<GenericAPIResponse> getChangeAmount(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Attendance types are listed from a map request and returned in HostelTypeListDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/attendance_type_list")
    @FormUrlEncoded
    Call<HostelTypeListDataFile> getHostelTypeList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The hostel wallet history parses into HostelWalletTransactionDataFile, not the general
     * WalletTransactionList.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/wallet_history")
    @FormUrlEncoded
    Call<HostelWalletTransactionDataFile> getWalletHistory(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * Three strings select one floor, one date and one attendance type.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/attendance_history")
    @FormUrlEncoded
    Call<HostelAttendanceHistoryModel> getHostelAttendanceHistory(@Field("floor_id") String floor_id,
                                                                  @Field("date") String date,
                                                                  @Field("attendance_type") String attendance_type);

    /**
     * The institute detail is requested with a map and returned in InstituteDetailDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/institute_detail_data")
    @FormUrlEncoded
    Call<InstituteDetailDataFile> getInstituteDetailData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The user detail is requested with a map and returned in UserDetailDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/user_detail_data")
    @FormUrlEncoded
    Call<UserDetailDataFile> getUserDetailData(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The name is sent with floor_id. A null name drops out of the form, while an empty string is
     * still sent.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/attendance_user_suggetion")
    @FormUrlEncoded
    Call<HostelSearchUserModel> getHostelSearchUserList(@Field("floor_id") String floor_id,
                                                        @Field("name") String name);

    /**
     * This call and callUserDataByRoom both return HostelUserDirectorySearch, so one parser
     * handles both.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/user_directory_search")
    @FormUrlEncoded
    Call<HostelUserDirectorySearch> callUserDirectorySearch(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The scanned uid_no is sent as text with hostel_id, and the match comes back in
     * HostelQrUserDirectorySearch.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/search_user_by_uniqueCode")
    @FormUrlEncoded
    Call<HostelQrUserDirectorySearch> getHostelSearchUserByUniqueCode(@Field("hostel_id") String hostel_id,
                                                                      @Field("uid_no") String uid_no);

    /**
     * Room-based lookup uses a map and returns the same type as the directory search.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/user_data_by_room")
    @FormUrlEncoded
    Call<HostelUserDirectorySearch> callUserDataByRoom(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The recipient count is requested with a map and returned in HostelUserCountForModel.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/user_count")
    @FormUrlEncoded
    Call<HostelUserCountForModel> getUserCountOfSmsHostel(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The hostel SMS send returns only the generic status reply.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/send_sms")
    @FormUrlEncoded
    Call<GenericAPIResponse> getSendSmsToHostel(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The map-based history request parses into HostelSmsHistoryListModel.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/sms_history")
    @FormUrlEncoded
    Call<HostelSmsHistoryListModel> getSmsHistoryList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The hostel SMS balance has its own model, separate from the Observable getBalance call.
     */
    @POST("https://api.edusuite.example/api/v2/institute_hostel/sms_balance")
    @FormUrlEncoded
    Call<HostelSmsBalanceModel> getHostelSmsBalance(@FieldMap HashMap<String, String> fieldsMap);

    /*TRANSPORTATION API*/
    @POST("https://api.edusuite.example/api/v2/send_sms")
    @FormUrlEncoded

    Call<TransportationSendAllSmsModel> sendTransportationSMS(
            @Field("institute_id") String institute_id,
            @Field("waypoint_id") String waypoint_id,
            @Field("route_id") String route_id,
            @Field("sms[]") String senderMessage,
            @Field("sms[]") String receiver_userId,
            @Field("sms[]") String drop_list,
            @Field("sms[]") String send_sms,
            @Field("user_msg") String user_msg,
            @Field("type") String type,
            @Field("institute_user_id") String institute_user_id);


    /**
     * Four parameters share the name sms[], so Retrofit writes four separate pairs in parameter
     * order and the server gets a four-item array. A null one is skipped; for example, a null
     * receiver_userId moves drop_list into the second slot. The brackets are URL-encoded in the
     * body.
     */
    @POST("https://api.edusuite.example/api/v2/send_sms_count")
    @FormUrlEncoded

    Call<TransportationSendSMSCountModel> sendTransportationSMSCount(
            @Field("institute_id") String institute_id,
            @Field("waypoint_id") String waypoint_id,
            @Field("route_id") String route_id,
            @Field("sms[]") String senderMessage,
            @Field("sms[]") String receiver_userId,
            @Field("sms[]") String drop_list,
            @Field("sms[]") String send_sms,
            @Field("user_msg") String user_msg,
            @Field("type") String type,
            @Field("institute_user_id") String institute_user_id);

    /**
     * limit and page_no are strings. The sent transportation messages come back in
     * TransportationSendSmsModel.
     */
    @POST("https://api.edusuite.example/api/v2/send_sms_list")
    @FormUrlEncoded

    Call<TransportationSendSmsModel> getTransportationSendSMS(
            @Field("institute_id") String institute_id,
            @Field("limit") String limit,
            @Field("page_no") String page_no,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Four identity fields select the routes, which are returned in RouteListModel.
     */
    @POST("https://api.edusuite.example/api/v2/route_info")
    @FormUrlEncoded

    Call<RouteListModel> getRoutes(@Field("institute_user_id") String institute_user_id,
                                   @Field("institute_id") String institute_id,
                                   @Field("role_id") String role_id,
                                   @Field("subrole_id") String subrole_id);

    /**
     * The GPS dashboard uses the same four identity fields as getRoutes.
     */
    @POST("https://api.edusuite.example/api/v2/gps_dashboard")
    @FormUrlEncoded
    Call<TransportationDashBoardModel> getTransportationDashBoard(@Field("institute_id") String institute_id,
                                                                  @Field("institute_user_id") String institute_user_id,
                                                                  @Field("role_id") String role_id,
                                                                  @Field("subrole_id") String subrole_id);

    /**
     * Two ids return the driver list, parsed into DriverModel.
     */
    @POST("https://api.edusuite.example/api/v2/driver_list")
    @FormUrlEncoded
    Call<DriverModel> getTransportationDriver(@Field("institute_id") String institute_id,
                                              @Field("institute_user_id") String institute_user_id);

    /**
     * Waypoints and passengers for one route are paged with limit and page_no.
     */
    @POST("https://api.edusuite.example/api/v2/get_route_waypoint_passengers_list")
    @FormUrlEncoded
    Call<TransportationRouteWaypointModel> getWayPointList(@Field("institute_id") String institute_id,
                                                           @Field("route_id") String route_id,
                                                           @Field("limit") String limit,
                                                           @Field("page_no") String page_no,
                                                           @Field("institute_user_id") String institute_user_id);

    /**
     * The passenger list has the same paging fields as the waypoint list and its own result model.
     */
    @POST("https://api.edusuite.example/api/v2/get_passengers")
    @FormUrlEncoded
    Call<TransportationStudentModel> getTransportationStudentList(@Field("institute_id") String institute_id,
                                                                  @Field("route_id") String route_id,
                                                                  @Field("limit") String limit,
                                                                  @Field("page_no") String page_no,
                                                                  @Field("institute_user_id") String institute_user_id);

    /**
     * The JSONArray is turned into its JSON text by toString and form-encoded under
     * attendance-data. A null array is left out of the form.
     */
    @POST("https://api.edusuite.example/api/v2/gps_vehicle_attendance")
    @FormUrlEncoded

    Call<TransportationAttendanceModel> getTransportationAttendance(
            @Field("attendance-data") JSONArray array,
            @Field("institute_user_id") String institute_user_id);

    /**
     * The report takes the same four fields as getAttendanceAbsentPresent but parses into
     * TransportationAttendanceReportModel.
     */
    @POST("https://api.edusuite.example/api/v2/attendance_list")
    @FormUrlEncoded

    Call<TransportationAttendanceReportModel> getTransportationAttendanceReportList(
            @Field("institute_id") String institute_id,
            @Field("route_id") String route_id,
            @Field("attendance_date") String attendance_date,
            @Field("institute_user_id") String institute_user_id);

    /**
     * Only route_id is sent, and the route's waypoints come back in RouteWayPoints.
     */
    @POST("https://api.edusuite.example/api/v2/gps_route_waypoints")
    @FormUrlEncoded

    Call<RouteWayPoints> getWayPointsOfRoute(@Field("route_id") String route_id);


    /*Voice/Audio messaging api code started*/
    @POST("https://api.edusuite.example/api/v2/calendar/voice-call-credit-check")
    @FormUrlEncoded
    Call<CheckVoiceCallCreditModel> getCreditCheckOfVoiceCall(@Field("institute_id") String institute_id,
                                                              @Field("institute_user_id") String institute_user_id,
                                                              @Field("role_id") String role_id,
                                                              @Field("subrole_id") String subrole_id,
                                                              @Field("year_id") String year_id);

    /**
     * Only institute_id is sent, and the active voice templates come back in
     * VoiceMessageListModel.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/voice_call_active_templates_listing")
    @FormUrlEncoded
    Call<VoiceMessageListModel> getVoiceMessageList(@Field("institute_id") String institute_id);

    /**
     * The template to delete is named by the announcement_id field. The reply is parsed into
     * SendVoiceMessage.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/delete_voice_call_template")
    @FormUrlEncoded
    Call<SendVoiceMessage> deleteVoiceMessage(@Field("institute_id") String institute_id,
                                              @Field("announcement_id") String announcement_id);

    /**
     * Each array or list field expands to one pair per element under its bracketed name. For
     * example, department_ids {3, 5} yields two department_ids[] pairs. Null elements are skipped,
     * and an empty collection sends no pair, so the server sees that key as absent.
     */
    @POST("https://api.edusuite.example/api/v2/calendar/send_voice_call")
    @FormUrlEncoded
    Call<SendVoiceMessage> sendVoiceMessage(@Field("institute_id") String institute_id,
                                            @Field("year_id") String year_id,
                                            @Field("institute_user_id") String institute_user_id,
                                            @Field("department_ids[]") Integer[] department_ids,
                                            @Field("standard_ids[]") ArrayList<String> standard_ids,
                                            @Field("classroom_ids[]") List<String> classroom_ids,
                                            @Field("subject_ids[]") List<String> subject_ids,
                                            @Field("announcement_id") String announcement_id,
                                            @Field("audience[]") ArrayList<Integer> audience,
                                            @Field("publish_later") String publish_later,
                                            @Field("publish_date") String publish_date,
                                            @Field("publish_time") String publish_time,
                                            @Field("title") String title,
                                            @Field("description") String description);


    /*LESSON SUMMERY*/
    @POST("https://api.edusuite.example/api/v2/lessonplanning/subjectwise_summary")
    @FormUrlEncoded
    Call<LessonSummaryModel> getSummaryLesson(@Field("year_id") String year_id,
                                              @Field("institute_id") String institute_id,
                                              @Field("classroom_id") String classroom_id);

    /**
     * This shares its endpoint with getLessonPlannerSubjects but adds lesson and subject ids, and
     * parses into LessonSummaryTopicModel.
     */
    @POST("https://api.edusuite.example/api/v2/lessonplanning/get_lessons")
    @FormUrlEncoded
    Call<LessonSummaryTopicModel> getSummaryTopic(@Field("lesson_id") String lesson_id,
                                                  @Field("classroom_id") String classroom_id,
                                                  @Field("subject_id") String subject_id,
                                                  @Field("year_id") String year_id,
                                                  @Field("institute_id") String institute_id);

    /**
     * The user detail reply reuses the login model, AuthenticationLoginDataModel, wrapped in a raw
     * Response inside an Observable.
     */
    @POST("https://api.edusuite.example/api/v2/get_user_details")
    @FormUrlEncoded
    Observable<Response<AuthenticationLoginDataModel>> GetUserDetails(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * This Observable form and the Call form below hit the same refresh endpoint, so either style
     * can renew the token.
     */
    @POST("https://api.edusuite.example/api/v2/jwt_refresh_token")
    @FormUrlEncoded
    Observable<Response<JwtRefreshTokenModel>> getJwtRefreshTokenObservable(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The Call form of the token refresh can be executed synchronously. A Call runs only once, so
     * a retry needs clone().
     */
    @POST("https://api.edusuite.example/api/v2/jwt_refresh_token")
    @FormUrlEncoded
    Call<JwtRefreshTokenModel> getJwtRefreshToken(@FieldMap HashMap<String, String> fieldsMap);

    /*Profile API are starting here.......*/
    @POST("https://api.edusuite.example/api/v2/institute_details_2")
    @FormUrlEncoded
    Call<InstituteProfileModel> getInstituteProfile(@Field("userId") String userId,
                                                    @Field("institute_id") String institute_id);

    /**
     * list_type chooses the list returned for the single class. All six fields are strings.
     */
    @POST("https://api.edusuite.example/api/v2/single_class_details")
    @FormUrlEncoded
    Call<UserSummeryDetailsScreen> getUserSummerDetails(@Field("institute_id") String institute_id,
                                                        @Field("year_id") String year_id,
                                                        @Field("institute_user_id") String institute_user_id,
                                                        @Field("class_id") String class_id,
                                                        @Field("user_id") String user_id,
                                                        @Field("list_type") String list_type);


    /**
     * limit and offset are ints and always sent. This endpoint is shared with
     * getTestAndPaperDataList.
     */
    @POST("https://api.edusuite.example/api/v2/quiz_list")
    @FormUrlEncoded
    Call<QuizListModel> getQuizDataList(
            @Field("department_id") String department_id,
            @Field("institute_id") String institute_id,
            @Field("limit") int limit,
            @Field("offset") int offset,
            @Field("year_id") String year_id,
            @Field("institute_user_id") String institute_user_id,
            @Field("class_id") String class_id,
            @Field("role_id") String role_id,
            @Field("subrole_id") String subrole_id);

    /**
     * This is the same endpoint as getQuizDataList, with parent_institute_user_id added and the
     * reply parsed into QuizListNewDataFile.
     */
    @POST("https://api.edusuite.example/api/v2/quiz_list")
    @FormUrlEncoded
    Call<QuizListNewDataFile> getTestAndPaperDataList(
            @Field("department_id") String department_id,
            @Field("institute_id") String institute_id,
            @Field("year_id") String year_id,
            @Field("institute_user_id") String institute_user_id,
            @Field("parent_institute_user_id") String parent_institute_user_id,
            @Field("class_id") String class_id,
            @Field("role_id") String role_id,
            @Field("subrole_id") String subrole_id,
            @Field("limit") int limit,
            @Field("offset") int offset);
    /*Profile API end here.......*/


    @POST("https://api.edusuite.example/api/v2/ot-onduty/get_payable_month")
    @FormUrlEncoded
    Call<GetPayableMonthData> getPayableMonth(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The user list is requested with a map, and the reply is parsed into
     * facultyHrmsOnBehalfOfStaffList.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/ajax-all-user-list")
    @FormUrlEncoded
    Call<facultyHrmsOnBehalfOfStaffList> getUserListForOnBehalfof(@FieldMap HashMap<String, String> fieldsMap
    );

    /**
     * Leave comments come from a map request and parse into facultyLeaveChatCommentListModel.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/get-all-notes")
    @FormUrlEncoded
    Call<facultyLeaveChatCommentListModel> getCommentListInFacultyLeave(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * A comment is added with a map of fields, and the reply is facultyLeaveChatCommentAddModel.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/add-user-notes")
    @FormUrlEncoded
    Call<facultyLeaveChatCommentAddModel> getAddCommentInFacultyLeaveList(@FieldMap HashMap<String, String> fieldsMap);

    /**
     * The SMS user list for comments parses into facultyHrmsChatCommentSendSmsUserList.
     */
    @POST("https://api.edusuite.example/api/v2/faculty_leave/ajax-sms-all-user-list")
    @FormUrlEncoded
    Call<facultyHrmsChatCommentSendSmsUserList> getSendSMSUserListInComment(@FieldMap HashMap<String, String> fieldsMap);

}
