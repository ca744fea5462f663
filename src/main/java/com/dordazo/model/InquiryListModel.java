/*
 * Holds a page of inquiries together with per-status counts, paging values, a can_create value and
 * two link strings. Data enters through the setters or through JSON, since CountsBean uses a Gson
 * annotation to map a key that is not a legal Java name. Only the InquiryBean items implement
 * Parcelable, so a single list entry can be handed to another component, while the outer model and
 * CountsBean cannot go into a Parcel. InquiryBean's writeToParcel and its Parcel constructor share
 * one fixed sequence of 29 values that must stay identical on both sides.
 */
package com.dordazo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryListModel {

    private int status;
    private String msg;
    /**
     * A separate value from CountsBean's own inquiry_followup; no code here keeps the two in step.
     */
    private int inquiry_followup;
    /**
     * Paging values are held as Strings, so callers that need numbers must parse them.
     */
    private String page_no;
    private String limit;
    /**
     * Stays null until set, so callers must check before reading counts from it.
     */
    private CountsBean counts;
    private List<InquiryBean> inquiry;
    private int can_create;

    /**
     * Starts as an empty string, so the getter returns "" rather than null unless a setter
     * replaces it; add_inquiry_link behaves the same way.
     */
    private String edit_inquiry_link="";

    private String add_inquiry_link="";

    public String getEdit_inquiry_link() {
        return edit_inquiry_link;
    }

    public void setEdit_inquiry_link(String edit_inquiry_link) {
        this.edit_inquiry_link = edit_inquiry_link;
    }

    public String getAdd_inquiry_link() {
        return add_inquiry_link;
    }

    public void setAdd_inquiry_link(String add_inquiry_link) {
        this.add_inquiry_link = add_inquiry_link;
    }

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

    public int getInquiry_followup() {
        return inquiry_followup;
    }

    public void setInquiry_followup(int inquiry_followup) {
        this.inquiry_followup = inquiry_followup;
    }

    public String getPage_no() {
        return page_no;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public CountsBean getCounts() {
        return counts;
    }

    public void setCounts(CountsBean counts) {
        this.counts = counts;
    }

    public List<InquiryBean> getInquiry() {
        return inquiry;
    }

    public void setInquiry(List<InquiryBean> inquiry) {
        this.inquiry = inquiry;
    }

    public int getCan_create() {
        return can_create;
    }

    public void setCan_create(int can_create) {
        this.can_create = can_create;
    }

    /**
     * Per-status counts: five statuses and the confirm-admission count are Strings, while
     * inquiry_followup and total are ints; nothing here ties total to the other values.
     */
    public static class CountsBean {

        private String pending;
        private String interested;
        private String confirmation;
        private String rejected;
        private String admission;
        /**
         * A hyphen cannot appear in a Java identifier, so this annotation binds the JSON key to
         * the field confirmadmission.
         */
        @SerializedName("confirm-admission")
        private String confirmadmission;

        private int inquiry_followup;
        private int total;

        public int getInquiry_followup() {
            return inquiry_followup;
        }

        public void setInquiry_followup(int inquiry_followup) {
            this.inquiry_followup = inquiry_followup;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getPending() {
            return pending;
        }

        public void setPending(String pending) {
            this.pending = pending;
        }

        public String getInterested() {
            return interested;
        }

        public void setInterested(String interested) {
            this.interested = interested;
        }

        public String getConfirmation() {
            return confirmation;
        }

        public void setConfirmation(String confirmation) {
            this.confirmation = confirmation;
        }

        public String getRejected() {
            return rejected;
        }

        public void setRejected(String rejected) {
            this.rejected = rejected;
        }

        public String getAdmission() {
            return admission;
        }

        public void setAdmission(String admission) {
            this.admission = admission;
        }

        public String getConfirmadmission() {
            return confirmadmission;
        }

        public void setConfirmadmission(String confirmadmission) {
            this.confirmadmission = confirmadmission;
        }
    }

    /**
     * One inquiry row in the list. Its Parcel sequence runs 29 values, 14 ints and 15 Strings, so
     * a type mismatch at any position misreads every value after it.
     */
    public static class InquiryBean implements Parcelable {
        private int inquiry_id;
        private String student_name;
        private String parent_name;
        private String student_mobile_no;
        private String parent_mobile_no;
        private int institute_id;
        private int department_id;
        private int year_id;
        private int created_by;
        private String created_by_name;
        private int updated_by;
        private String created_at;
        private String random_number;
        private int inquiry_type;

        private String inquiry_type_name;
        private int is_assigned;
        private String assigned_to_name;
        /**
         * The can_* values are plain ints carried through unchanged; this class attaches no check
         * or meaning to them.
         */
        private int can_edit;
        private int can_delete;
        private int can_assign;

        private int can_add_notes;
        private int notes_show_count;

        /**
         * Leaves ints at 0 and Strings at null for code that fills the bean through setters.
         */
        public InquiryBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes. The payment fields come after
         * notes_show_count, then payment_status_id (int), then standard_id, and parent2_number
         * comes last.
         */
        protected InquiryBean(Parcel in) {
            this.inquiry_id = in.readInt();
            this.student_name = in.readString();
            this.parent_name = in.readString();
            this.student_mobile_no = in.readString();
            this.parent_mobile_no = in.readString();
            this.institute_id = in.readInt();
            this.department_id = in.readInt();
            this.year_id = in.readInt();
            this.created_by = in.readInt();
            this.created_by_name = in.readString();
            this.updated_by = in.readInt();
            this.created_at = in.readString();
            this.random_number = in.readString();
            // inquiry_type is an int and inquiry_type_name a String read right after it; reading
            // them the other way round would break every later value.
            this.inquiry_type = in.readInt();
            this.inquiry_type_name = in.readString();
            this.is_assigned = in.readInt();
            this.assigned_to_name = in.readString();
            this.can_edit = in.readInt();
            this.can_delete = in.readInt();
            this.can_assign = in.readInt();
            this.can_add_notes = in.readInt();
            this.notes_show_count = in.readInt();
            // Four Strings in a row: since they share a type, a reordering would not fail, but
            // would silently place each value in the wrong field, for instance the date into
            // payment_amount.
            this.payment_amount = in.readString();
            this.payment_date = in.readString();
            this.payment_status = in.readString();
            this.receipt_link = in.readString();
            // The only int among the trailing values, sitting between receipt_link and standard_id
            // in both sequences.
            this.payment_status_id = in.readInt();
            this.standard_id = in.readString();
            this.parent2_number = in.readString();
        }

        public String getStandard_id() {
            return standard_id;
        }

        public void setStandard_id(String standard_id) {
            this.standard_id = standard_id;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public String getPayment_date() {
            return payment_date;
        }

        public void setPayment_date(String payment_date) {
            this.payment_date = payment_date;
        }

        public String getPayment_amount() {
            return payment_amount;
        }

        public void setPayment_amount(String payment_amount) {
            this.payment_amount = payment_amount;
        }



        public String getReceipt_link() {
            return receipt_link;
        }

        public void setReceipt_link(String receipt_link) {
            this.receipt_link = receipt_link;
        }

        public int getPayment_status_id() {
            return payment_status_id;
        }

        public void setPayment_status_id(int payment_status_id) {
            this.payment_status_id = payment_status_id;
        }

        /**
         * Declared below their accessors, which Java allows within a class; the Parcel order comes
         * from the two methods, not from where these fields sit.
         */
        private String payment_status;
        private String payment_date;
        private String payment_amount;

        private String receipt_link;
        private int payment_status_id;
        /**
         * Carried as a String rather than an int, both in the bean and in the Parcel.
         */
        private String standard_id;
        private String parent2_number;

        public int getInquiry_id() {
            return inquiry_id;
        }

        public void setInquiry_id(int inquiry_id) {
            this.inquiry_id = inquiry_id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getStudent_mobile_no() {
            return student_mobile_no;
        }

        public void setStudent_mobile_no(String student_mobile_no) {
            this.student_mobile_no = student_mobile_no;
        }

        public String getParent_mobile_no() {
            return parent_mobile_no;
        }

        public void setParent_mobile_no(String parent_mobile_no) {
            this.parent_mobile_no = parent_mobile_no;
        }

        public int getInstitute_id() {
            return institute_id;
        }

        public void setInstitute_id(int institute_id) {
            this.institute_id = institute_id;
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

        public int getCreated_by() {
            return created_by;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public String getCreated_by_name() {
            return created_by_name;
        }

        public void setCreated_by_name(String created_by_name) {
            this.created_by_name = created_by_name;
        }

        public int getUpdated_by() {
            return updated_by;
        }

        public void setUpdated_by(int updated_by) {
            this.updated_by = updated_by;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getRandom_number() {
            return random_number;
        }

        public void setRandom_number(String random_number) {
            this.random_number = random_number;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getInquiry_type_name() {
            return inquiry_type_name;
        }

        public void setInquiry_type_name(String inquiry_type_name) {
            this.inquiry_type_name = inquiry_type_name;
        }

        public int getIs_assigned() {
            return is_assigned;
        }

        public void setIs_assigned(int is_assigned) {
            this.is_assigned = is_assigned;
        }

        public String getAssigned_to_name() {
            return assigned_to_name;
        }

        public void setAssigned_to_name(String assigned_to_name) {
            this.assigned_to_name = assigned_to_name;
        }

        public int getCan_edit() {
            return can_edit;
        }

        public void setCan_edit(int can_edit) {
            this.can_edit = can_edit;
        }

        public int getCan_delete() {
            return can_delete;
        }

        public void setCan_delete(int can_delete) {
            this.can_delete = can_delete;
        }

        public int getCan_assign() {
            return can_assign;
        }

        public void setCan_assign(int can_assign) {
            this.can_assign = can_assign;
        }

        public int getCan_add_notes() {
            return can_add_notes;
        }

        public void setCan_add_notes(int can_add_notes) {
            this.can_add_notes = can_add_notes;
        }

        public int getNotes_show_count() {
            return notes_show_count;
        }

        public void setNotes_show_count(int notes_show_count) {
            this.notes_show_count = notes_show_count;
        }


        /**
         * Any new field must be written here and read in the Parcel constructor at the same
         * position with the same type; appending after parent2_number in both keeps every existing
         * position unchanged.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.inquiry_id);
            dest.writeString(this.student_name);
            dest.writeString(this.parent_name);
            dest.writeString(this.student_mobile_no);
            dest.writeString(this.parent_mobile_no);
            dest.writeInt(this.institute_id);
            dest.writeInt(this.department_id);
            dest.writeInt(this.year_id);
            dest.writeInt(this.created_by);
            dest.writeString(this.created_by_name);
            dest.writeInt(this.updated_by);
            dest.writeString(this.created_at);
            dest.writeString(this.random_number);
            dest.writeInt(this.inquiry_type);

            dest.writeString(this.inquiry_type_name);
            dest.writeInt(this.is_assigned);
            dest.writeString(this.assigned_to_name);
            dest.writeInt(this.can_edit);
            dest.writeInt(this.can_delete);
            dest.writeInt(this.can_assign);
            dest.writeInt(this.can_add_notes);
            dest.writeInt(this.notes_show_count);
            // amount, date, status, receipt link, status id, standard id, parent2 number: the same
            // order the constructor reads.
            dest.writeString(this.payment_amount);
            dest.writeString(this.payment_date);
            dest.writeString(this.payment_status);
            dest.writeString(this.receipt_link);
            dest.writeInt(this.payment_status_id);
            dest.writeString(this.standard_id);
            dest.writeString(this.parent2_number);
        }


        public String getParent2_number() {
            return parent2_number;
        }

        public void setParent2_number(String parent2_number) {
            this.parent2_number = parent2_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform uses this to rebuild a single InquiryBean, or an array of them, from a
         * Parcel.
         */
        public static final Parcelable.Creator<InquiryBean> CREATOR = new Parcelable.Creator<InquiryBean>() {
            @Override
            public InquiryBean createFromParcel(Parcel source) {
                return new InquiryBean(source);
            }

            @Override
            public InquiryBean[] newArray(int size) {
                return new InquiryBean[size];
            }
        };
    }
}
