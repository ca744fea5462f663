/*
 * Holds a user's profile as plain fields and nested bean objects, and lets the whole object graph
 * be flattened into an Android Parcel and rebuilt from one. UserProfile carries a status code, a
 * message, one UserBean, many int flags, a few URL strings and several lists of nested detail
 * beans. Its writeToParcel appends a fixed subset of those fields in one order, and the protected
 * Parcel constructor reads them back in exactly that order. Each nested object is written and
 * rebuilt by its own writeToParcel and CREATOR. Each Parcelable bean follows the same pattern for
 * its own fields, so every writer and its matching reader must always change together.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder with a public no-argument constructor, so it can be created empty and filled
 * through setters. Every getter returns the stored reference itself rather than a copy, so a
 * caller that adds to a returned list changes this profile's list as well.
 */
public class UserProfile implements Parcelable {

    /**
     * status and msg are the first two values in the parcel layout. No code here checks or
     * interprets status; it is stored and returned exactly as given.
     */
    private int status;
    private String msg;

    /**
     * Written with writeParcelable, so it may be null: a null user is recorded as such and read
     * back as null.
     */
    private UserBean user;

    /**
     * Kept only in memory: this bean is not Parcelable and is not part of the parcel layout, so an
     * instance built by CREATOR starts with null here.
     */
    private CanSenderReceiverChatBean can_sender_receiver_chat;

    /**
     * A String at this level, while UserBean and ClassDetailsBean keep their own department_id as
     * an int. No code in this class links or converts between them.
     */
    private String department_id;
    private int can_see_fee_detail;

    /**
     * HrmsDetails is not Parcelable and this field is not written to the parcel, so a rebuilt
     * profile has it null.
     */
    private HrmsDetails hrms_details;
    private int can_check_user_detail;

    /**
     * can_check_result_card and can_check_user_wallet are in the parcel layout, as the fifth and
     * sixth values after status, msg and two other ints.
     */
    private int can_check_result_card;
    private int can_check_user_wallet;

    private int can_check_transportation;
    /**
     * Starts as an empty, non-null string. It is the last value written to the parcel, and on
     * reading, readString replaces the initial value with whatever was written, including null.
     */
    private String responsecard_url = "";
    /**
     * This field, fee_url and attendance_url are not in the parcel layout. Field initializers run
     * in every constructor before its body, so an instance from the Parcel constructor holds 0
     * here and empty strings for the two URLs.
     */
    private int can_check_student_exam_progress = 0;
    private String fee_url = "";
    private String attendance_url = "";
    /**
     * These four int flags, like the other ints declared outside the parcel layout, start at 0 and
     * stay 0 on an instance rebuilt from a Parcel.
     */
    private int can_check_transport_details;
    private int can_check_leave_details;
    private int can_check_attendance_details;
    private int can_check_fee_details;

    private int can_check_remark_timeline;
    /**
     * customField and user_detail are parcelled as typed lists, and the six lists below with the
     * generic writeList. The two kinds behave differently for null, as described at the parcel
     * reads.
     */
    private List<CustomFieldBean> customField;
    private List<UserDetailBean> user_detail;
    private List<FeeManagerBean> fee_manager;
    private List<ClassDetailsBean> class_details;
    private List<ExamDetailsBean> exam_details;
    private List<AttendanceDetailsBean> attendance_details;
    /**
     * class_teacher and subject_teacher share the FacultyDetailsBean element type. Both are read
     * back with that class's loader, and only their order in the parcel tells them apart.
     */
    private List<FacultyDetailsBean> class_teacher;
    private List<FacultyDetailsBean> subject_teacher;

    public int getHostel_profile_flag() {
        return hostel_profile_flag;
    }

    public void setHostel_profile_flag(int hostel_profile_flag) {
        this.hostel_profile_flag = hostel_profile_flag;
    }

    /**
     * Declared below its accessors, which Java allows for fields used inside methods. It is not in
     * the parcel layout.
     */
    private int hostel_profile_flag;

    /**
     * Leaves all lists and nested beans null and all ints 0, with only the three URL strings
     * non-null. Callers must set lists or check for null before iterating them.
     */
    public UserProfile(){

    }

    public CanSenderReceiverChatBean getCan_sender_receiver_chat() {
        return can_sender_receiver_chat;
    }

    public void setCan_sender_receiver_chat(CanSenderReceiverChatBean can_sender_receiver_chat) {
        this.can_sender_receiver_chat = can_sender_receiver_chat;
    }

    public HrmsDetails getHrms_details() {
        return hrms_details;
    }

    public void setHrms_details(HrmsDetails hrms_details) {
        this.hrms_details = hrms_details;
    }

    public int getFlag_attendance_machine_report() {
        return flag_attendance_machine_report;
    }

    public void setFlag_attendance_machine_report(int flag_attendance_machine_report) {
        this.flag_attendance_machine_report = flag_attendance_machine_report;
    }

    /**
     * Not part of the parcel layout, so it is 0 after reading from a Parcel.
     */
    private int flag_attendance_machine_report;

    public int getCan_check_remark_timeline() {
        return can_check_remark_timeline;
    }

    public void setCan_check_remark_timeline(int can_check_remark_timeline) {
        this.can_check_remark_timeline = can_check_remark_timeline;
    }



    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }



    public int getCan_see_fee_detail() {
        return can_see_fee_detail;
    }

    public void setCan_see_fee_detail(int can_see_fee_detail) {
        this.can_see_fee_detail = can_see_fee_detail;
    }



    public int getCan_check_transportation() {
        return can_check_transportation;
    }

    public void setCan_check_transportation(int can_check_transportation) {
        this.can_check_transportation = can_check_transportation;
    }

    public int getCan_check_class_details() {
        return can_check_class_details;
    }

    public void setCan_check_class_details(int can_check_class_details) {
        this.can_check_class_details = can_check_class_details;
    }

    /**
     * Not part of the parcel layout, so it is 0 after reading from a Parcel.
     */
    private int can_check_class_details;



    public String getFee_url() {
        return fee_url;
    }

    public void setFee_url(String fee_url) {
        this.fee_url = fee_url;
    }

    public String getAttendance_url() {
        return attendance_url;
    }

    public void setAttendance_url(String attendance_url) {
        this.attendance_url = attendance_url;
    }

    public int getCan_check_student_exam_progress() {
        return can_check_student_exam_progress;
    }

    public void setCan_check_student_exam_progress(int can_check_student_exam_progress) {
        this.can_check_student_exam_progress = can_check_student_exam_progress;
    }

    public int getCan_check_transport_details() {
        return can_check_transport_details;
    }

    public void setCan_check_transport_details(int can_check_transport_details) {
        this.can_check_transport_details = can_check_transport_details;
    }

    public int getCan_check_leave_details() {
        return can_check_leave_details;
    }

    public void setCan_check_leave_details(int can_check_leave_details) {
        this.can_check_leave_details = can_check_leave_details;
    }

    public int getCan_check_attendance_details() {
        return can_check_attendance_details;
    }

    public void setCan_check_attendance_details(int can_check_attendance_details) {
        this.can_check_attendance_details = can_check_attendance_details;
    }

    public int getCan_check_fee_details() {
        return can_check_fee_details;
    }

    public void setCan_check_fee_details(int can_check_fee_details) {
        this.can_check_fee_details = can_check_fee_details;
    }

    /**
     * Static accessor returning the one shared CREATOR instance that Android uses to rebuild
     * UserProfile objects.
     */
    public static Creator<UserProfile> getCREATOR() {
        return CREATOR;
    }

    public int getCan_check_user_wallet() {
        return can_check_user_wallet;
    }

    public void setCan_check_user_wallet(int can_check_user_wallet) {
        this.can_check_user_wallet = can_check_user_wallet;
    }

    public String getResponsecard_url() {
        return responsecard_url;
    }

    public void setResponsecard_url(String responsecard_url) {
        this.responsecard_url = responsecard_url;
    }

    public List<FacultyDetailsBean> getClass_teacher() {
        return class_teacher;
    }

    public void setClass_teacher(List<FacultyDetailsBean> class_teacher) {
        this.class_teacher = class_teacher;
    }

    public int getCan_check_result_card() {
        return can_check_result_card;
    }

    public void setCan_check_result_card(int can_check_result_card) {
        this.can_check_result_card = can_check_result_card;
    }

    public List<FacultyDetailsBean> getSubject_teacher() {
        return subject_teacher;
    }

    public void setSubject_teacher(List<FacultyDetailsBean> subject_teacher) {
        this.subject_teacher = subject_teacher;
    }

    /**
     * The third value in the parcel layout, written right after msg.
     */
    private int can_check_other_detail;




    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }



    public int getCan_check_other_detail() {
        return can_check_other_detail;
    }

    public void setCan_check_other_detail(int can_check_other_detail) {
        this.can_check_other_detail = can_check_other_detail;
    }

    public int getCan_check_user_detail() {
        return can_check_user_detail;
    }

    public void setCan_check_user_detail(int can_check_user_detail) {
        this.can_check_user_detail = can_check_user_detail;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }



    public List<CustomFieldBean> getCustomField() {
        return customField;
    }

    public void setCustomField(List<CustomFieldBean> customField) {
        this.customField = customField;
    }

    public List<UserDetailBean> getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(List<UserDetailBean> user_detail) {
        this.user_detail = user_detail;
    }


    public List<FeeManagerBean> getFee_manager() {
        return fee_manager;
    }

    public void setFee_manager(List<FeeManagerBean> fee_manager) {
        this.fee_manager = fee_manager;
    }


    public List<ClassDetailsBean> getClass_details() {
        return class_details;
    }

    public void setClass_details(List<ClassDetailsBean> class_details) {
        this.class_details = class_details;
    }



    public List<ExamDetailsBean> getExam_details() {
        return exam_details;
    }

    public void setExam_details(List<ExamDetailsBean> exam_details) {
        this.exam_details = exam_details;
    }



    public List<AttendanceDetailsBean> getAttendance_details() {
        return attendance_details;
    }

    public void setAttendance_details(List<AttendanceDetailsBean> attendance_details) {
        this.attendance_details = attendance_details;
    }




    /**
     * Writes a fixed sequence: status, msg, then four ints (other detail, user detail, result
     * card, wallet), then user, two typed lists, six generic lists and finally responsecard_url. A
     * Parcel stores no field names, only values in order. One read that is skipped, added or
     * swapped in the Parcel constructor therefore shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeInt(this.can_check_other_detail);
        dest.writeInt(this.can_check_user_detail);
        dest.writeInt(this.can_check_result_card);
        dest.writeInt(this.can_check_user_wallet);
        // writeParcelable stores the object's class name before its data. This is why the reader
        // passes UserBean's class loader. A null user is recorded as a null name.
        dest.writeParcelable(this.user, flags);

        // writeTypedList writes the element count and then each element without a class name,
        // relying on the reader to supply the CREATOR. A null list is written as count -1.
        dest.writeTypedList(this.customField);
        dest.writeTypedList(this.user_detail);
        // writeList writes each element through writeValue, which tags it with a type marker and,
        // for Parcelables, a class name. That takes more space than a typed list, but readList can
        // rebuild each element with only a class loader. A null list is written as count -1.
        dest.writeList(this.fee_manager);
        dest.writeList(this.class_details);
        dest.writeList(this.exam_details);
        dest.writeList(this.attendance_details);
        dest.writeList(this.class_teacher);
        dest.writeList(this.subject_teacher);
        // Last value in the layout; anything appended after it must also be read after
        // responsecard_url.
        dest.writeString(this.responsecard_url);
    }

    /**
     * Mirror of writeToParcel: each read consumes the next value in the same order and type. For
     * example, a profile with status 1 and msg "ok" is written as int 1 followed by string "ok".
     * The first two reads here pick them up in that sequence, and swapping them would read string
     * data as an int.
     */
    protected UserProfile(Parcel in) {
        this.status = in.readInt();
        this.msg = in.readString();
        this.can_check_other_detail = in.readInt();
        this.can_check_user_detail = in.readInt();
        this.can_check_result_card = in.readInt();
        this.can_check_user_wallet = in.readInt();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable to
        // UserBean and call its CREATOR. A stored null comes back as null.
        this.user = in.readParcelable(UserBean.class.getClassLoader());

        // Typed reads call each bean's CREATOR directly for every element. A count of -1 gives
        // null, so customField and user_detail can be null after reading, just as before writing.
        this.customField = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.user_detail = in.createTypedArrayList(UserDetailBean.CREATOR);
        // Each generic list is created empty first because readList only appends into a list it is
        // given. A list written as null (count -1) therefore reads back as an empty ArrayList of
        // size 0, not as null. Code that treats null and empty differently will see a change after
        // a round trip.
        this.fee_manager = new ArrayList<FeeManagerBean>();
        in.readList(this.fee_manager, FeeManagerBean.class.getClassLoader());
        this.class_details = new ArrayList<ClassDetailsBean>();
        in.readList(this.class_details, ClassDetailsBean.class.getClassLoader());
        this.exam_details = new ArrayList<ExamDetailsBean>();
        in.readList(this.exam_details, ExamDetailsBean.class.getClassLoader());
        this.attendance_details = new ArrayList<AttendanceDetailsBean>();
        in.readList(this.attendance_details, AttendanceDetailsBean.class.getClassLoader());
        // class_teacher was written before subject_teacher, so it must be read first. Both hold
        // FacultyDetailsBean and nothing in the data marks which list an element belonged to.
        this.class_teacher = new ArrayList<FacultyDetailsBean>();
        in.readList(this.class_teacher, FacultyDetailsBean.class.getClassLoader());
        this.subject_teacher = new ArrayList<FacultyDetailsBean>();
        in.readList(this.subject_teacher, FacultyDetailsBean.class.getClassLoader());
        this.responsecard_url = in.readString();
    }

    /**
     * Android finds this public static field by name to build UserProfile instances and arrays
     * from a Parcel. createFromParcel simply runs the protected constructor on the given Parcel.
     */
    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Only allocates an array of the requested size filled with nulls; the caller fills
            // the elements.
            return new UserProfile[size];
        }
    };

    /**
     * 0 tells Android the parcel holds no file descriptors, and none of the written values is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identity, contact and parent-link data of one user. All thirty fields are parcelled, in the
     * order they are declared. Names, mobiles, codes and role names are Strings; ids and counts
     * are ints.
     */
    public static class UserBean implements Parcelable {

        private String student_name;
        private String student_email;
        private String student_mobile;
        private String parent1;
        private String parent1_mobile;
        private String parent2;
        private String parent2_mobile;
        private String gr_no;
        private String roleName;
        private String profile_pic_path;
        /**
         * role_id is an int while subrole_id is a String. Their parcel writes use writeInt and
         * writeString respectively, and the reader must match each.
         */
        private int role_id;
        private String unique_code;
        private String subrole_id;
        private int institute_user_id;
        private int standard_ids;
        private int classroom_ids;
        private int user_id;
        private int remarks_count;
        private int institute_id;
        private int year_id;
        /**
         * An int here, unlike the String department_id on UserProfile itself.
         */
        private int department_id;
        private int parent1_user_id;
        private int parent2_user_id;
        private int parent1_institute_user_id;
        private int parent2_institute_user_id;
        private int parent1_role_id;
        private int parent2_role_id;
        private String parent1_role_name;
        private String parent2_role_name;
        /**
         * Last of the thirty fields and the last value in this bean's parcel layout.
         */
        private int can_change_profile_picture;

        public int getParent1_user_id() {
            return parent1_user_id;
        }

        public void setParent1_user_id(int parent1_user_id) {
            this.parent1_user_id = parent1_user_id;
        }

        public int getParent2_user_id() {
            return parent2_user_id;
        }

        public void setParent2_user_id(int parent2_user_id) {
            this.parent2_user_id = parent2_user_id;
        }

        public int getParent1_institute_user_id() {
            return parent1_institute_user_id;
        }

        public void setParent1_institute_user_id(int parent1_institute_user_id) {
            this.parent1_institute_user_id = parent1_institute_user_id;
        }

        public int getParent2_institute_user_id() {
            return parent2_institute_user_id;
        }

        public void setParent2_institute_user_id(int parent2_institute_user_id) {
            this.parent2_institute_user_id = parent2_institute_user_id;
        }

        public int getParent1_role_id() {
            return parent1_role_id;
        }

        public void setParent1_role_id(int parent1_role_id) {
            this.parent1_role_id = parent1_role_id;
        }

        public int getParent2_role_id() {
            return parent2_role_id;
        }

        public void setParent2_role_id(int parent2_role_id) {
            this.parent2_role_id = parent2_role_id;
        }

        public String getParent1_role_name() {
            return parent1_role_name;
        }

        public void setParent1_role_name(String parent1_role_name) {
            this.parent1_role_name = parent1_role_name;
        }

        public String getParent2_role_name() {
            return parent2_role_name;
        }

        public void setParent2_role_name(String parent2_role_name) {
            this.parent2_role_name = parent2_role_name;
        }



        public int getRemarks_count() {
            return remarks_count;
        }

        public void setRemarks_count(int remarks_count) {
            this.remarks_count = remarks_count;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
        }

        public int getCan_change_profile_picture() {
            return can_change_profile_picture;
        }

        public void setCan_change_profile_picture(int can_change_profile_picture) {
            this.can_change_profile_picture = can_change_profile_picture;
        }

        public int getInstitute_user_id() {
            return institute_user_id;
        }

        public void setInstitute_user_id(int institute_user_id) {
            this.institute_user_id = institute_user_id;
        }

        public int getStandard_ids() {
            return standard_ids;
        }

        public void setStandard_ids(int standard_ids) {
            this.standard_ids = standard_ids;
        }


        public int getClassroom_ids() {
            return classroom_ids;
        }

        public void setClassroom_ids(int classroom_ids) {
            this.classroom_ids = classroom_ids;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }



        public int getYear_id() {
            return year_id;
        }

        public void setYear_id(int year_id) {
            this.year_id = year_id;
        }

        public String getSubrole_id() {
            return subrole_id;
        }

        public void setSubrole_id(String subrole_id) {
            this.subrole_id = subrole_id;
        }



        public String getUnique_code() {
            return unique_code;
        }

        public void setUnique_code(String unique_code) {
            this.unique_code = unique_code;
        }


        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }



        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getStudent_email() {
            return student_email;
        }

        public void setStudent_email(String student_email) {
            this.student_email = student_email;
        }

        public String getStudent_mobile() {
            return student_mobile;
        }

        public void setStudent_mobile(String student_mobile) {
            this.student_mobile = student_mobile;
        }

        public String getParent1() {
            return parent1;
        }

        public void setParent1(String parent1) {
            this.parent1 = parent1;
        }

        public String getParent1_mobile() {
            return parent1_mobile;
        }

        public void setParent1_mobile(String parent1_mobile) {
            this.parent1_mobile = parent1_mobile;
        }

        public String getParent2() {
            return parent2;
        }

        public void setParent2(String parent2) {
            this.parent2 = parent2;
        }

        public String getParent2_mobile() {
            return parent2_mobile;
        }

        public void setParent2_mobile(String parent2_mobile) {
            this.parent2_mobile = parent2_mobile;
        }

        public String getGr_no() {
            return gr_no;
        }

        public void setGr_no(String gr_no) {
            this.gr_no = gr_no;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getProfile_pic_path() {
            return profile_pic_path;
        }

        public void setProfile_pic_path(String profile_pic_path) {
            this.profile_pic_path = profile_pic_path;
        }

        /**
         * Leaves every String null and every int 0; values are set through the setters.
         */
        public UserBean() {
        }


        /**
         * Writes every field in declaration order, mixing writeString and writeInt. The Parcel
         * constructor below must keep the same sequence. Because strings and ints are stored
         * differently, a type mismatch at one position corrupts that value and every value after
         * it. This bean's data sits inside UserProfile's parcel, so the same mismatch would also
         * shift every field the outer profile reads after user.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.student_name);
            dest.writeString(this.student_email);
            dest.writeString(this.student_mobile);
            dest.writeString(this.parent1);
            dest.writeString(this.parent1_mobile);
            dest.writeString(this.parent2);
            dest.writeString(this.parent2_mobile);
            dest.writeString(this.gr_no);
            dest.writeString(this.roleName);
            dest.writeString(this.profile_pic_path);
            dest.writeInt(this.role_id);
            dest.writeString(this.unique_code);
            dest.writeString(this.subrole_id);
            dest.writeInt(this.institute_user_id);
            dest.writeInt(this.standard_ids);
            dest.writeInt(this.classroom_ids);
            dest.writeInt(this.user_id);
            dest.writeInt(this.remarks_count);
            dest.writeInt(this.institute_id);
            dest.writeInt(this.year_id);
            dest.writeInt(this.department_id);
            dest.writeInt(this.parent1_user_id);
            dest.writeInt(this.parent2_user_id);
            dest.writeInt(this.parent1_institute_user_id);
            dest.writeInt(this.parent2_institute_user_id);
            dest.writeInt(this.parent1_role_id);
            dest.writeInt(this.parent2_role_id);
            dest.writeString(this.parent1_role_name);
            dest.writeString(this.parent2_role_name);
            dest.writeInt(this.can_change_profile_picture);
        }

        /**
         * Reads the thirty values in the same order they were written. Any String may come back
         * null if it was null when written.
         */
        protected UserBean(Parcel in) {
            this.student_name = in.readString();
            this.student_email = in.readString();
            this.student_mobile = in.readString();
            this.parent1 = in.readString();
            this.parent1_mobile = in.readString();
            this.parent2 = in.readString();
            this.parent2_mobile = in.readString();
            this.gr_no = in.readString();
            this.roleName = in.readString();
            this.profile_pic_path = in.readString();
            this.role_id = in.readInt();
            this.unique_code = in.readString();
            this.subrole_id = in.readString();
            this.institute_user_id = in.readInt();
            this.standard_ids = in.readInt();
            this.classroom_ids = in.readInt();
            this.user_id = in.readInt();
            this.remarks_count = in.readInt();
            this.institute_id = in.readInt();
            this.year_id = in.readInt();
            this.department_id = in.readInt();
            this.parent1_user_id = in.readInt();
            this.parent2_user_id = in.readInt();
            this.parent1_institute_user_id = in.readInt();
            this.parent2_institute_user_id = in.readInt();
            this.parent1_role_id = in.readInt();
            this.parent2_role_id = in.readInt();
            this.parent1_role_name = in.readString();
            this.parent2_role_name = in.readString();
            this.can_change_profile_picture = in.readInt();
        }

        /**
         * Reached from UserProfile's readParcelable through the class name and class loader. It is
         * also the entry point if a UserBean is parcelled on its own.
         */
        public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
            @Override
            public UserBean createFromParcel(Parcel source) {
                return new UserBean(source);
            }

            @Override
            public UserBean[] newArray(int size) {
                return new UserBean[size];
            }
        };

        /**
         * 0: no file descriptors among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }


    }

    /**
     * One entry of the custom field list, held entirely as Strings. Flags such as is_edit,
     * is_compulsory and is_enter are kept as text; no code here parses or compares them.
     */
    public static class CustomFieldBean implements Parcelable {

        private String name;
        private String key;
        private String is_edit;
        private String is_compulsory;
        private String value;
        private String type;
        private String is_enter;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getIs_edit() {
            return is_edit;
        }

        public void setIs_edit(String is_edit) {
            this.is_edit = is_edit;
        }

        public String getIs_compulsory() {
            return is_compulsory;
        }

        public void setIs_compulsory(String is_compulsory) {
            this.is_compulsory = is_compulsory;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIs_enter() {
            return is_enter;
        }

        public void setIs_enter(String is_enter) {
            this.is_enter = is_enter;
        }


        /**
         * Seven strings in declaration order; each may be null and is read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.key);
            dest.writeString(this.is_edit);
            dest.writeString(this.is_compulsory);
            dest.writeString(this.value);
            dest.writeString(this.type);
            dest.writeString(this.is_enter);
        }

        public CustomFieldBean() {
        }

        /**
         * Reads the seven strings in the order writeToParcel wrote them, so name is first and
         * is_enter last.
         */
        protected CustomFieldBean(Parcel in) {
            this.name = in.readString();
            this.key = in.readString();
            this.is_edit = in.readString();
            this.is_compulsory = in.readString();
            this.value = in.readString();
            this.type = in.readString();
            this.is_enter = in.readString();
        }

        /**
         * Passed directly by UserProfile to createTypedArrayList, which calls createFromParcel
         * once per list element.
         */
        public static final Creator<CustomFieldBean> CREATOR = new Creator<CustomFieldBean>() {
            @Override
            public CustomFieldBean createFromParcel(Parcel source) {
                return new CustomFieldBean(source);
            }

            @Override
            public CustomFieldBean[] newArray(int size) {
                return new CustomFieldBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A name/value pair of Strings, used as an element of UserProfile's user_detail list.
     */
    public static class UserDetailBean implements Parcelable {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }


        /**
         * Writes name then value; the Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.value);
        }

        public UserDetailBean() {
        }

        protected UserDetailBean(Parcel in) {
            this.name = in.readString();
            this.value = in.readString();
        }

        /**
         * Used by UserProfile's createTypedArrayList to rebuild each user_detail element.
         */
        public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
            @Override
            public UserDetailBean createFromParcel(Parcel source) {
                return new UserDetailBean(source);
            }

            @Override
            public UserDetailBean[] newArray(int size) {
                return new UserDetailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Fee figures held as doubles plus a due date kept as a String. Values are stored as given: no
     * arithmetic between due, paid and due_amount happens here, and the date is never parsed.
     */
    public static class FeeManagerBean implements Parcelable {

        private double due;
        private double paid;
        private String due_date;
        private double due_amount;

        public double getDue() {
            return due;
        }

        public void setDue(double due) {
            this.due = due;
        }

        public double getPaid() {
            return paid;
        }

        public void setPaid(double paid) {
            this.paid = paid;
        }

        public String getDue_date() {
            return due_date;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public double getDue_amount() {
            return due_amount;
        }

        public void setDue_amount(double due_amount) {
            this.due_amount = due_amount;
        }


        /**
         * Order is double, double, String, double. The date sits between the numbers, so the
         * reader must take it third, not last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.due);
            dest.writeDouble(this.paid);
            dest.writeString(this.due_date);
            dest.writeDouble(this.due_amount);
        }

        public FeeManagerBean() {
        }

        /**
         * Reads the four values in the written order; reading them by type group instead would
         * misplace due_date.
         */
        protected FeeManagerBean(Parcel in) {
            this.due = in.readDouble();
            this.paid = in.readDouble();
            this.due_date = in.readString();
            this.due_amount = in.readDouble();
        }

        /**
         * Used by readList through the class loader passed in UserProfile's Parcel constructor.
         */
        public static final Creator<FeeManagerBean> CREATOR = new Creator<FeeManagerBean>() {
            @Override
            public FeeManagerBean createFromParcel(Parcel source) {
                return new FeeManagerBean(source);
            }

            @Override
            public FeeManagerBean[] newArray(int size) {
                return new FeeManagerBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One class entry with its name, roll number, class id and department. roll_no is a String
     * while class_id and department_id are ints.
     */
    public static class ClassDetailsBean implements Parcelable {

        private String class_name;
        private String roll_no;
        private int class_id;
        private String department_name;
        private int department_id;

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public int getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(int department_id) {
            this.department_id = department_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getRoll_no() {
            return roll_no;
        }

        public void setRoll_no(String roll_no) {
            this.roll_no = roll_no;
        }


        /**
         * Order is String, String, int, String, int, following declaration order rather than
         * grouping by type. The Parcel constructor follows the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.class_name);
            dest.writeString(this.roll_no);
            dest.writeInt(this.class_id);
            dest.writeString(this.department_name);
            dest.writeInt(this.department_id);
        }

        public ClassDetailsBean() {
        }

        protected ClassDetailsBean(Parcel in) {
            this.class_name = in.readString();
            this.roll_no = in.readString();
            this.class_id = in.readInt();
            this.department_name = in.readString();
            this.department_id = in.readInt();
        }

        /**
         * Rebuilds elements of UserProfile's class_details list when readList resolves them by
         * class name.
         */
        public static final Creator<ClassDetailsBean> CREATOR = new Creator<ClassDetailsBean>() {
            @Override
            public ClassDetailsBean createFromParcel(Parcel source) {
                return new ClassDetailsBean(source);
            }

            @Override
            public ClassDetailsBean[] newArray(int size) {
                return new ClassDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Exam summary. total_exam and total_appeared_exam are ints, total_marks is kept as a String,
     * and avg is a double, so it is parcelled with writeDouble.
     */
    public static class ExamDetailsBean implements Parcelable {

        private int total_exam;
        private int total_appeared_exam;
        private String total_marks;
        private double avg;
        private String class_name;

        public int getTotal_exam() {
            return total_exam;
        }

        public void setTotal_exam(int total_exam) {
            this.total_exam = total_exam;
        }

        public int getTotal_appeared_exam() {
            return total_appeared_exam;
        }

        public void setTotal_appeared_exam(int total_appeared_exam) {
            this.total_appeared_exam = total_appeared_exam;
        }

        public String getTotal_marks() {
            return total_marks;
        }

        public void setTotal_marks(String total_marks) {
            this.total_marks = total_marks;
        }

        public double getAvg() {
            return avg;
        }

        public void setAvg(double avg) {
            this.avg = avg;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }


        /**
         * Order is int, int, String, double, String; the reader uses readDouble at the fourth
         * position to match.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.total_exam);
            dest.writeInt(this.total_appeared_exam);
            dest.writeString(this.total_marks);
            dest.writeDouble(this.avg);
            dest.writeString(this.class_name);
        }

        public ExamDetailsBean() {
        }

        protected ExamDetailsBean(Parcel in) {
            this.total_exam = in.readInt();
            this.total_appeared_exam = in.readInt();
            this.total_marks = in.readString();
            this.avg = in.readDouble();
            this.class_name = in.readString();
        }

        /**
         * Rebuilds elements of UserProfile's exam_details list.
         */
        public static final Creator<ExamDetailsBean> CREATOR = new Creator<ExamDetailsBean>() {
            @Override
            public ExamDetailsBean createFromParcel(Parcel source) {
                return new ExamDetailsBean(source);
            }

            @Override
            public ExamDetailsBean[] newArray(int size) {
                return new ExamDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Attendance counts for one class, all ints except class_name. avg is an int here, unlike the
     * double avg in ExamDetailsBean.
     */
    public static class AttendanceDetailsBean implements Parcelable {

        private int present;
        private int absent;
        private int leave;
        private int taken;
        private int avg;
        private String class_name;

        public int getPresent() {
            return present;
        }

        public void setPresent(int present) {
            this.present = present;
        }

        public int getAbsent() {
            return absent;
        }

        public void setAbsent(int absent) {
            this.absent = absent;
        }

        public int getLeave() {
            return leave;
        }

        public void setLeave(int leave) {
            this.leave = leave;
        }

        public int getTaken() {
            return taken;
        }

        public void setTaken(int taken) {
            this.taken = taken;
        }

        public int getAvg() {
            return avg;
        }

        public void setAvg(int avg) {
            this.avg = avg;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }


        /**
         * Five ints then the class name; the Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.present);
            dest.writeInt(this.absent);
            dest.writeInt(this.leave);
            dest.writeInt(this.taken);
            dest.writeInt(this.avg);
            dest.writeString(this.class_name);
        }

        public AttendanceDetailsBean() {
        }

        protected AttendanceDetailsBean(Parcel in) {
            this.present = in.readInt();
            this.absent = in.readInt();
            this.leave = in.readInt();
            this.taken = in.readInt();
            this.avg = in.readInt();
            this.class_name = in.readString();
        }

        /**
         * Rebuilds elements of UserProfile's attendance_details list.
         */
        public static final Creator<AttendanceDetailsBean> CREATOR = new Creator<AttendanceDetailsBean>() {
            @Override
            public AttendanceDetailsBean createFromParcel(Parcel source) {
                return new AttendanceDetailsBean(source);
            }

            @Override
            public AttendanceDetailsBean[] newArray(int size) {
                return new AttendanceDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A subject name and class name pair. It is the element type of both class_teacher and
     * subject_teacher, so one element does not record which list it came from.
     */
    public static class FacultyDetailsBean implements Parcelable {

        private String subject_name;
        private String class_name;

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }


        /**
         * Writes subject_name then class_name; the reader takes them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.subject_name);
            dest.writeString(this.class_name);
        }

        public FacultyDetailsBean() {
        }

        protected FacultyDetailsBean(Parcel in) {
            this.subject_name = in.readString();
            this.class_name = in.readString();
        }

        /**
         * Rebuilds elements of both teacher lists, since readList resolves both to this class.
         */
        public static final Creator<FacultyDetailsBean> CREATOR = new Creator<FacultyDetailsBean>() {
            @Override
            public FacultyDetailsBean createFromParcel(Parcel source) {
                return new FacultyDetailsBean(source);
            }

            @Override
            public FacultyDetailsBean[] newArray(int size) {
                return new FacultyDetailsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Plain holder of three ints with no Parcelable support. It exists only in memory on the
     * UserProfile that holds it.
     */
    public static class CanSenderReceiverChatBean {

        private int receiver;
        private int parent1;
        private int parent2;

        public int getReceiver() {
            return receiver;
        }

        public void setReceiver(int receiver) {
            this.receiver = receiver;
        }

        public int getParent1() {
            return parent1;
        }

        public void setParent1(int parent1) {
            this.parent1 = parent1;
        }

        public int getParent2() {
            return parent2;
        }

        public void setParent2(int parent2) {
            this.parent2 = parent2;
        }
    }

    /**
     * Plain holder of four ints with no Parcelable support. UserProfile does not include it in its
     * parcel layout.
     */
    public static class HrmsDetails {

        private int hrms_id;
        private int leave_details;
        private int salary_details;
        private int attendance_details;

        public int getHrms_id() {
            return hrms_id;
        }

        public void setHrms_id(int hrms_id) {
            this.hrms_id = hrms_id;
        }

        public int getLeave_details() {
            return leave_details;
        }

        public void setLeave_details(int leave_details) {
            this.leave_details = leave_details;
        }

        public int getSalary_details() {
            return salary_details;
        }

        public void setSalary_details(int salary_details) {
            this.salary_details = salary_details;
        }

        public int getAttendance_details() {
            return attendance_details;
        }

        public void setAttendance_details(int attendance_details) {
            this.attendance_details = attendance_details;
        }
    }
}
